/*
 * List adapter for gift packages with a grab flow. Each row shows the game icon through the shared
 * image loader, the title, the user count with a badge at 20 or more, the open time, and a grab
 * status chosen from the remaining stock and the grab time. Rows get a detail listener and, when
 * grabbable, a grab listener. getGift shows a loading dialog and runs the fetch on the thread
 * pool, with a handler bound to the gift for the result. createGiftsDialog builds the dialog that
 * shows either a code to copy or a plain message.
 */
package com.app.sjwyx.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.util.DateFormatHelper;
import com.app.sjwyx.util.FadeInImageListener;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;

public class GiftPackageAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    private List giftInfoList;
    private final int sucessCode = 1;
    private final int failCode = 2;
    /**
     * Reassigned by each getGift call, so it refers to the dialog of the most recent fetch.
     */
    LoadingDialog progressDialog;

    /**
     * This constructor leaves inflater and the list null, so getView and getCount work only after
     * the two-argument constructor.
     */
    public GiftPackageAdapter(Context context) {
        super();
        this.context = context;
    }

    public GiftPackageAdapter(Context context, List list) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.giftInfoList = list;
        this.context = context;
    }

    /**
     * Builds the dialog but does not show it; the caller is responsible for showing it.
     */
    final Dialog createGiftsDialog(Context context, String gameTitle,
            CouponInfo giftInfo, String msg) {
        final Dialog dialog = new Dialog(context, R.style.customDialog);

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_gift_package, null);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog takes 90% of the screen width, e.g. a 1080 px screen gives 972, and the cast
        // truncates any fraction.
        lp.width = (int) (0.9 * ToastUtil.getScreenWidth(context));

        dialog.getWindow().setAttributes(lp);

        TextView giftTitle = (TextView) view
                .findViewById(R.id.dialog_gift_title);
        TextView gameName = (TextView) view.findViewById(R.id.dialog_gift_name);
        TextView copyCode = (TextView) view
                .findViewById(R.id.dialog_gift_copy_code);
        TextView giftTips = (TextView) view
                .findViewById(R.id.dialog_gift_copy_desc);
        Button copyButton = (Button) view
                .findViewById(R.id.dialog_gift_copy_btn);

        giftTitle.setText(gameTitle);
        // The caller's game title goes into the title view, and the gift's own title goes into the
        // name view.
        gameName.setText(giftInfo.getTitle());

        // A non-empty msg takes the place of the code: the tip is hidden and the button only
        // dismisses the dialog.
        if (msg != null && !"".equals(msg)) {
            giftTips.setVisibility(View.GONE);
            copyCode.setText(msg);
            copyButton.setText("确定");
            copyButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
        } else {
            // The code shown is the one the copy button copies.
            copyCode.setText("激活码:" + giftInfo.getCode());
            giftTips.setText(giftInfo.getUsageTip());
            copyButton.setText("复制");
            copyButton.setOnClickListener(new CopyCodeClickListener(this, context, giftInfo, dialog));
        }

        return dialog;
    }

    /**
     * GiftFetchHandler is bound to the same gift the runnable fetches, so the result can be
     * matched to it.
     */
    final void getGift(CouponInfo gift) {
        GiftFetchHandler handler = new GiftFetchHandler(this, gift);
        // Kept in a field rather than a local, so code that runs after the fetch can still reach
        // the dialog.
        this.progressDialog = new LoadingDialog(this.context);
        this.progressDialog.show();
        ThreadPoolHolder.getExecutor().submit(new GiftFetchRunnable(this, handler, gift));
    }

    @Override
    public int getCount() {
        return giftInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return giftInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Uses the view holder pattern: a new row inflates giftpackage_list_item and caches its views
     * in the tag, and a recycled row reuses them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GiftPackageViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new GiftPackageViewHolder();
            convertView = inflater.inflate(R.layout.giftpackage_list_item, null);
            viewHolder.layout = (RelativeLayout) convertView
                    .findViewById(R.id.layout_gift_item);
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.gift_list_item_icon);
            viewHolder.badgeIcon = (ImageView) convertView
                    .findViewById(R.id.hot_icon);
            viewHolder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_list_item_title);

            viewHolder.timeText = (TextView) convertView
                    .findViewById(R.id.giftpackage_item_time);
            viewHolder.codeText = (TextView) convertView
                    .findViewById(R.id.giftpackage_item_num);
            viewHolder.statusText = (TextView) convertView
                    .findViewById(R.id.gift_grab_tv);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (GiftPackageViewHolder) convertView.getTag();

        }
        CouponInfo giftPackageInfo = (CouponInfo) giftInfoList.get(position);
        // 设置logo
        if (!ImageLoader.getInstance().isInited()) {
            // Initializes the shared image loader if needed before the first displayImage call.
            MyApplication.getInstance().registImageLoader(context);
        }
        // Loads the icon asynchronously with the display options ToastUtil builds for 20, and
        // fades the image in.
        ImageLoader.getInstance()
                .displayImage(
                        giftPackageInfo.getIconUrl(),
                        viewHolder.icon,
                        ToastUtil.getDisplayOptions(20),
                        new FadeInImageListener());
        // The user count is a string; 20 or more shows the badge, and the same value
        // is printed below.
        if (Integer.parseInt(giftPackageInfo.getUserCount()) >= 20) {
            viewHolder.badgeIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.badgeIcon.setVisibility(View.GONE);
        }

        viewHolder.nameText.setText(giftPackageInfo.getTitle());

        viewHolder.codeText.setText(giftPackageInfo.getUserCount() + "人正在使用");
        // Today's open times show the today prefix and HH:mm, other days MM-dd HH:mm with no year.
        // A ParseException is printed and leaves the recycled row's text in place.
        if (DateFormatHelper.getInstance().isToday(
                giftPackageInfo.getOpenTime())) {
            try {
                viewHolder.timeText.setText("开服时间:"
                        + " 今天 "
                        + DateFormatHelper.getInstance().formatDate(
                                giftPackageInfo.getOpenTime(),
                                "HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            try {
                viewHolder.timeText.setText("开服时间:"
                        + " "
                        + DateFormatHelper.getInstance().formatDate(
                                giftPackageInfo.getOpenTime(),
                                "MM-dd HH:mm"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // The remaining stock is a string; zero or less wins over every other state, even
        // before the grab time is reached.
        if (Integer.parseInt(giftPackageInfo.getSurplusCount()) <= 0) {
            viewHolder.statusText.setText("抢号结束");
            // setClickable(false) keeps the gray states from reacting to taps, even when a
            // recycled row still carries a grab listener from an earlier bind.
            viewHolder.statusText.setClickable(false);
            viewHolder.statusText.setBackgroundResource(R.drawable.bg_play_gray);
            // Padding is set after the background in every branch, because setBackgroundResource
            // can replace the padding with the drawable's own.
            viewHolder.statusText.setPadding(10, 15, 10, 15);

        } else if (giftPackageInfo.getRobTime().getTime() > Calendar
                .getInstance().getTimeInMillis()) {
            // The grab time is compared in milliseconds with the current clock, e.g. a grab time
            // one minute ahead shows the not-yet-open label.
            viewHolder.statusText.setText("即将开放");
            viewHolder.statusText.setClickable(false);
            viewHolder.statusText.setBackgroundResource(R.drawable.bg_play_gray);
            viewHolder.statusText.setPadding(10, 15, 10, 15);

        } else {
            viewHolder.statusText.setText("点击抢号");
            viewHolder.statusText.setClickable(true);
            viewHolder.statusText.setBackgroundResource(R.drawable.items_seletor);
            viewHolder.statusText.setPadding(10, 15, 10, 15);
            // A new listener on each bind carries this row's gift, so a recycled row grabs the
            // gift it now shows.
            viewHolder.statusText.setOnClickListener(new GiftGetClickListener(this, giftPackageInfo));
        }

        // Replaced on every bind, so a recycled row opens details for the gift it now shows, not
        // an earlier one.
        viewHolder.layout.setOnClickListener(new GiftDetailClickListener(this, giftPackageInfo));

        return convertView;
    }

}
