/*
 * List adapter for a chat-style message list tied to one game. Each row shows either a top layout
 * with sender, content, game icon and time, or a bottom layout with content and time, chosen by
 * the message type. The game icon URL comes from the message database, and the icon is read from a
 * local cache file or downloaded on the shared thread pool. Each download task gets a message
 * obtained from this adapter's IconLoadHandler.
 */
package com.app.sjwyx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.ChatMessage;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.database.CustomerMessageDao;
import com.app.sjwyx.update.StoragePaths;
import com.app.sjwyx.util.DateFormatHelper;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class CustomerEifAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds ChatMessage items; getView casts each element without checking its type.
     */
    private List chatUserList;

    /**
     * The game whose icon URL is looked up for every type 0 row, so all such rows show the same
     * icon.
     */
    private String gameId;

    public CustomerEifAdapter(Context context, List list, String gameId) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.chatUserList = list;
        this.gameId = gameId;
    }

    /**
     * Shared by all rows and overwritten on each setIcon call; because gameId is fixed, every call
     * resolves to the same file.
     */
    File iconFile;
    int hadImg = 0;
    int error = 1;
    /**
     * Built with this adapter; each download task receives a message obtained from it.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new IconLoadHandler(this);

    // 下载游戏图标并缓存到本地
    private void setIcon(ImageView view) {
        // The URL is looked up anew on each call, and a call happens for every type 0 row that
        // binds.
        CustomerMessageDao customerMessageDao = new CustomerMessageDao(context);
        String logoUrl = customerMessageDao.getGameIconUrl(gameId);
        // 截取文件名称
        String iconName = logoUrl.substring(logoUrl.lastIndexOf("/") + 1, logoUrl.lastIndexOf("."));
        File file = new File(StoragePaths.eifImageDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The cached file always gets a .jpg extension, whatever the source format.
        iconFile = new File(StoragePaths.eifImageDir + "/" + iconName + ".jpg");
        Message msg = handler.obtainMessage();

        // 判断文件是否存在,不存在则下载
        if (!iconFile.exists()) {

            // Creates the empty target file before the download task is submitted, so the file
            // already exists while the download runs.
            try {
                iconFile.delete();
                iconFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // The download runs on the shared thread pool with this adapter, the URL, the handler
            // message and the row's image view.
            ThreadPoolHolder.getExecutor().submit(new IconDownloadTask(this, logoUrl, msg, view));
        } else {
            // Files under 100 bytes count as incomplete, such as the empty file created above. The
            // file is deleted and setIcon recurses once, and the recursive call then takes the
            // download branch.
            if (iconFile.length() < 100) {
                iconFile.delete();
                setIcon(view);
            } else {
                // Decodes on the calling thread; decodeFile returns null for data it cannot read,
                // which clears the image view.
                Bitmap bmp = BitmapFactory.decodeFile(iconFile.getAbsolutePath());
                view.setImageBitmap(bmp);
            }
        }
    }

    @Override
    public int getCount() {
        return chatUserList.size();
    }

    @Override
    public Object getItem(int position) {
        return chatUserList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the view holder pattern: a new row inflates eif_list_item and caches its child views in
     * the tag, and a recycled row reuses them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ItemViewHolder();
            convertView = inflater.inflate(R.layout.eif_list_item, null);
            viewHolder.layoutTop = (RelativeLayout) convertView.findViewById(R.id.eif_layout_top);
            viewHolder.layoutBottom = (RelativeLayout) convertView.findViewById(R.id.eif_layout_bottom);
            viewHolder.infoView = (TextView) convertView.findViewById(R.id.eif_list_item_info);
            viewHolder.sizeView = (TextView) convertView.findViewById(R.id.eif_list_item_size);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.eif_list_item_name);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.eif_list_item_icon);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.eif_list_item_time);
            viewHolder.countView = (TextView) convertView.findViewById(R.id.eif_list_item_count);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();

        }

        // Both layouts are reset to visible before the type switch; a type other than 0 or 1
        // leaves both showing with the recycled row's old text.
        viewHolder.layoutTop.setVisibility(View.VISIBLE);
        viewHolder.layoutBottom.setVisibility(View.VISIBLE);
        ChatMessage chatUser = (ChatMessage) chatUserList.get(position);
        switch (chatUser.getType()) {
        case 0:
            viewHolder.layoutTop.setVisibility(View.VISIBLE);
            viewHolder.layoutBottom.setVisibility(View.GONE);
            viewHolder.infoView.setText(chatUser.getSender() + "精灵");
            viewHolder.sizeView.setText(chatUser.getContent());

            // 设置logo
            if (!ImageLoader.getInstance().isInited()) {
                // Initializes the shared image loader if it is not set up yet, before this row
                // binds.
                MyApplication.getInstance().registImageLoader(context);
            }
            setIcon(viewHolder.icon);
            try {
                String timeFormat;
                // The time is epoch milliseconds held as a string. A time from today shows the
                // today prefix plus HH:mm, and other days show yyyy-MM-dd. A non-numeric time
                // throws NumberFormatException, which is printed and leaves the recycled row's
                // text in place.
                if (DateFormatHelper.getInstance().isToday(
                        new Date(Long.parseLong(chatUser.getTime()))))
                    timeFormat = "今天 "
                            + DateFormatHelper.getInstance().formatDate(
                                    new Date(Long.valueOf(chatUser.getTime())),
                                    "HH:mm");
                else
                    timeFormat = DateFormatHelper.getInstance().formatDate(
                            new Date(Long.valueOf(chatUser.getTime())),
                            "yyyy-MM-dd");

                viewHolder.timeView.setText(timeFormat);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            break;
        case 1:
            // Type 1 rows show only the content and a time, and that time goes into countView
            // instead of timeView.
            viewHolder.layoutTop.setVisibility(View.GONE);
            viewHolder.layoutBottom.setVisibility(View.VISIBLE);
            viewHolder.nameView.setText(chatUser.getContent());
            try {
                String timeFormat;
                if (DateFormatHelper.getInstance().isToday(
                        new Date(Long.parseLong(chatUser.getTime()))))
                    timeFormat = "今天 "
                            + DateFormatHelper.getInstance().formatDate(
                                    new Date(Long.valueOf(chatUser.getTime())),
                                    "HH:mm");
                else
                    timeFormat = DateFormatHelper.getInstance().formatDate(
                            new Date(Long.valueOf(chatUser.getTime())),
                            "yyyy-MM-dd");

                viewHolder.countView.setText(timeFormat);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            break;
        }

        return convertView;
    }

}
