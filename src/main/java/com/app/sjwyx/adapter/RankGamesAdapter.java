/*
 * List adapter for a game ranking: each GameDetail row shows an icon loaded through Universal
 * Image Loader plus text fields, and carries two listeners built per bind. Tapping the name view
 * starts a download through RankGameDownloadListener. Tapping the whole row layout opens the
 * game's detail screen through RankGameDetailListener. Both listeners read the context from this
 * adapter.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.util.FadeInImageListener;
import com.app.sjwyx.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 排行榜 Adapter
 */
public class RankGamesAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /** 游戏信息列表 */
    private List gameInfoList;
    Context context;

    /**
     * The list is held by reference, so its size and items are read fresh on every call.
     */
    public RankGamesAdapter(Context context, final List gameInfoList) {
        inflater = LayoutInflater.from(context);
        this.gameInfoList = gameInfoList;
        this.context = context;
    }

    /*
     * （非 Javadoc）
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return gameInfoList.size();
    }

    /*
     * （非 Javadoc）
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(final int index) {
        return gameInfoList.get(index);
    }

    /*
     * （非 Javadoc）
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(final int postion) {
        // Ids are positions, so an item keeps no stable id when the list is reordered.
        return postion;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        RankGameViewHolder holder;
        // Only a fresh row is inflated and searched; a recycled row reuses the holder stored as
        // its tag.
        if (convertView == null) {
            holder = new RankGameViewHolder();
            convertView = inflater.inflate(R.layout.item_rank_game, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.item_rank_game_layout);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_rank_game_iconview);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_rank_game_nameview);
            holder.categoryView = (TextView) convertView.findViewById(R.id.item_rank_game_categoryview);
            holder.sizeView = (TextView) convertView.findViewById(R.id.item_rank_game_sizeview);
            holder.hotView = (TextView) convertView.findViewById(R.id.item_rank_game_hotview);
            convertView.setTag(holder);
        } else {
            holder = (RankGameViewHolder) convertView.getTag();
        }

        // Elements must be GameDetail, or this cast throws ClassCastException.
        GameDetail info = (GameDetail) gameInfoList.get(position);

        // The image loader is registered on first use, before displayImage runs.
        if (!ImageLoader.getInstance().isInited()) { // 判断ImageLoader是否初始化
            MyApplication.getInstance().registImageLoader(context);
        }
        ImageLoader.getInstance().displayImage(info.getIconUrl(), holder.iconView,
                ToastUtil.getDisplayOptions(20), new FadeInImageListener());

        // Labels and fields differ. The category view shows the game name, the size view the
        // rating count, and the hot view "热度:" followed by the list's jifen.
        holder.categoryView.setText(info.getGameName());
        holder.sizeView.setText(info.getRatingCount());
        holder.hotView.setText("热度:" + info.getUserCount());

        // New listeners per bind keep a recycled row's taps on the game it now shows. The download
        // listener sits on the name view, not on a separate button.
        RankGameDownloadListener downloadListener = new RankGameDownloadListener(this, info);
        holder.nameView.setOnClickListener(downloadListener);

        RankGameDetailListener detailListener = new RankGameDetailListener(this, info);
        holder.layout.setOnClickListener(detailListener);

        return convertView;
    }
}
