/*
 * List adapter for the user's games. Each row shows an icon, a name and a user count, and can be
 * expanded to reveal a grid menu built by MyGameMenuAdapter for that game. Expansion state lives
 * on each GameDetail, so getView reads it on every bind, and per-row listeners carry the position
 * and the game. clickSum increments a game's click count both in memory and through the game DAO.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.database.GameInfoDao;
import com.app.sjwyx.view.WrapContentGridView;

import java.util.List;

public class MyGameAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    List appInfoList;
    Context context;
    ListView listView;
    /**
     * Static, so it holds the menu adapter of whichever row bound last, shared across all
     * MyGameAdapter instances.
     */
    public static MyGameMenuAdapter adapter;
    private GameInfoDao gameDao;
    /**
     * A field rather than a local, so it points at the holder of the most recently bound row.
     */
    GameViewHolder viewHolder = null;
    PackageManager packageManager;

    public MyGameAdapter(Context context, List list, ListView lv) {

        super();
        this.inflater = LayoutInflater.from(context);
        this.appInfoList = list;
        this.context = context;
        this.listView = lv;
        packageManager = context.getPackageManager();
        // One DAO per adapter, reused by every clickSum call.
        gameDao = new GameInfoDao(context);

    }

    /**
     * The click count is a string, e.g. "7" becomes "8", written to both the
     * model and the database.
     */
    final void clickSum(GameDetail game) {
        // A non-numeric click count throws NumberFormatException before the model or the database
        // is changed.
        String clickCount = String.valueOf(Integer.parseInt(game.getClickNum()) + 1);
        game.setClickNum(clickCount);
        this.gameDao.updateClickNum(game.getGameId(), clickCount);
    }

    @Override
    public int getCount() {
        return appInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return appInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            viewHolder = new GameViewHolder();
            convertView = inflater.inflate(R.layout.mygame_list_item, null);

            viewHolder.icon = (ImageView) convertView.findViewById(R.id.mygame_icon);

            viewHolder.nameText = (TextView) convertView.findViewById(R.id.mygame_name);

            viewHolder.versionText = (TextView) convertView.findViewById(R.id.mygame_version);

            viewHolder.sizeText = (TextView) convertView.findViewById(R.id.down_btn);
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.mygame_item_layout);
            viewHolder.tagLayout = (LinearLayout) convertView.findViewById(R.id.down_layout);
            viewHolder.gridView = (WrapContentGridView) convertView.findViewById(R.id.myform);
            viewHolder.descText = (TextView) convertView.findViewById(R.id.desc_text);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (GameViewHolder) convertView.getTag();

        }

        GameDetail game = (GameDetail) appInfoList.get(position);

        // The icon is a drawable already held on the game model, so nothing is loaded here.
        viewHolder.icon.setImageDrawable(game.getIcon());

        viewHolder.versionText.setText(game.getUserCount() + "人正在使用");

        viewHolder.nameText.setText(game.getAppLabel());

        // An expanded row replays the spread animation on every bind while it stays expanded.
        if (game.isExpanded()) {// 展开
            // Only the expanded branch sets itemLayout visible; the collapsed branch leaves its
            // visibility unchanged.
            viewHolder.tagLayout.setVisibility(View.VISIBLE);
            viewHolder.itemLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.mygame_spread_in);
            viewHolder.tagLayout.startAnimation(animation);
            viewHolder.descText.setText("点击收起");
            viewHolder.descText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.menu_colse, 0);

        } else {
            viewHolder.tagLayout.setVisibility(View.GONE);
            viewHolder.descText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.menu_open, 0);
            viewHolder.descText.setText("点击打开");
        }

        // Each bind attaches a new listener holding this row's position and game, so recycled rows
        // never keep a stale one.
        viewHolder.itemLayout.setOnClickListener(new GameCheckClickListener(this, position, game));

        // The view found by the down_btn id gets the listener that launches this row's game.
        viewHolder.sizeText.setOnClickListener(new LaunchGameClickListener(this, game));

        // A new menu adapter is built on each bind for this row's game and is also stored in the
        // static field.
        adapter = new MyGameMenuAdapter(context, game);
        viewHolder.gridView.setAdapter(adapter);

        return convertView;
    }

}
