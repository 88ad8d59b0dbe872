/*
 * List adapter over AddressInfo articles, showing each row's title, add time and bracketed click
 * count. Rows are recycled through RaiderViewHolder tags. Each whole row gets a
 * RaiderClickListener that opens the content screen using this adapter's context and name fields.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.AddressInfo;

import java.util.List;

/**
 * 攻略和新闻 Adapter
 */
public class RaiderAndNewsAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/** 攻略和新闻列表 */
	private List raiderNewsList;
	/**
	 * Package-private so RaiderClickListener can start activities from this context and read name.
	 */
	Context context;
	String name;

	/**
	 * A non-empty name replaces each item's title as the one passed to the content screen.
	 */
	public RaiderAndNewsAdapter(Context context, List raiderNewsList,
			String name) {
		inflater = LayoutInflater.from(context);
		this.raiderNewsList = raiderNewsList;
		this.context = context;
		this.name = name;
	}

	public int getCount() {
		// The count is read from the list held by reference, so changes to the list appear after
		// the adapter refreshes.
		return raiderNewsList.size();
	}

	public Object getItem(int index) {
		return raiderNewsList.get(index);
	}

	public long getItemId(int postion) {
		return postion;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RaiderViewHolder holder;
		// Views are inflated and looked up only for a fresh row; a recycled row returns its holder
		// from the tag.
		if (convertView == null) {
			holder = new RaiderViewHolder();
			convertView = inflater.inflate(R.layout.item_raider_news_list,
					null);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.item_apk_info_layout);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_raider_news_list_titleview);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.item_raider_news_list_dateview);
			holder.countView = (TextView) convertView
					.findViewById(R.id.item_raider_news_list_countview);
			convertView.setTag(holder);
		} else {
			holder = (RaiderViewHolder) convertView.getTag();
		}

		// Elements must be AddressInfo. The click count is bracketed, so a clickSum of "12"
		// shows "[12]".
		AddressInfo info = (AddressInfo) raiderNewsList.get(position);
		holder.titleView.setText(info.getTitle());
		holder.dateView.setText(info.getAddTime());
		holder.countView.setText("[" + info.getClickSum() + "]");

		// A fresh listener per bind makes a recycled row open the article it now shows.
		RaiderClickListener listener = new RaiderClickListener(this, info);
		holder.layout.setOnClickListener(listener);

		return convertView;
	}
}
