/*
 * Shows each entry of the given list as the text of a drop_down_item view.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.sjwyx.R;

import java.util.ArrayList;

/**
 * 攻略和新闻的菜单列表
 */
public class RaiderAndNewsMenuAdapter extends BaseAdapter {

	private ArrayList items;

	private LayoutInflater inflater;

	public RaiderAndNewsMenuAdapter(Context context, ArrayList list) {
		inflater = LayoutInflater.from(context);
		items = list;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int index) {
		return items.get(index);
	}

	public long getItemId(int postion) {
		return postion;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call, and convertView is not reused.
		View view = inflater.inflate(R.layout.drop_down_item, null);
		TextView textView = (TextView) view.findViewById(R.id.textview);
		// Entries must be CharSequence, such as String, or the cast throws ClassCastException.
		textView.setText((CharSequence) items.get(position));
		return view;
	}
}
