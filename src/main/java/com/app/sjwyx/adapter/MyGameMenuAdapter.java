/*
 * Adapter of text menu entries for one game, whose labels are fixed in the constructor from the
 * game's id and installed state. Each bound cell shows its label with a top icon taken from
 * ToastUtil.iconMap, which is loaded on first need. Each bind also attaches a fresh
 * MenuItemClickListener carrying the same GameDetail.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.util.ToastUtil;

/**
 * 游戏菜单适配器
 */
public class MyGameMenuAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private String[] menuItems;

	private GameDetail gameInfo;

	private StringBuilder builder;

	Context context;

	public MyGameMenuAdapter(Context context, GameDetail gameInfo) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.gameInfo = gameInfo;
		// The id must parse as an integer, or parseInt throws NumberFormatException. Only id 57
		// gets the extra 小精灵 entry.
		if (Integer.parseInt(gameInfo.getGameId()) == 57) {
			builder = new StringBuilder("官网,小精灵,礼包,攻略,新闻");
		} else {
			builder = new StringBuilder("官网,礼包,攻略,新闻");
		}
		if (gameInfo.isInstalled()) { // 判断该游戏是否安装
			builder.append(",更新");
		}
		// For example, an installed game with id 57 yields six entries: 官网, 小精灵, 礼包, 攻略, 新闻, 更新. A
		// game with another id that is not installed yields four.
		menuItems = builder.toString().split(",");
	}

	public int getCount() {
		return menuItems.length;
	}

	public Object getItem(int position) {
		return menuItems[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder;
		if (convertView == null) {
			holder = new MenuViewHolder();
			convertView = inflater.inflate(R.layout.item_game_menu, null);
			holder.textView = (TextView) convertView
					.findViewById(R.id.item_game_menu_menuview);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		holder.textView.setText(menuItems[position]);
		if (!ToastUtil.isMapLoaded()) {
			ToastUtil.loadMap();
		}

		// The displayed label is the lookup key, so every label built in the constructor needs an
		// entry in iconMap for the id to unbox.
		int id = ToastUtil.iconMap.get(holder.textView.getText().toString());
		holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
		
		MenuItemClickListener listenser = new MenuItemClickListener(
				this, gameInfo);
		holder.textView.setOnClickListener(listenser);

		return convertView;
	}
}
