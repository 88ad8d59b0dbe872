/*
 * Lists saved accounts in the login screen's account picker, one row for each element of the given
 * list. Each row shows the UserInfo's account name and gets its own AccountClickListener built
 * around this adapter. The listener callback is set separately through setICallBack.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.UserInfo;

import java.util.List;

/**
 * The saved accounts of the login screen's picker, one account name a row.
 */
public class MoreAccountAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * An untyped list whose elements getView casts to UserInfo, so any other element type fails
	 * when its row is bound.
	 */
	private final List accounts;
	ViewClickCallback iCallBack;

	public MoreAccountAdapter(Context context, List accounts) {
		this.context = context;
		this.accounts = accounts;
	}

	public void setICallBack(ViewClickCallback iCallBack) {
		this.iCallBack = iCallBack;
	}

	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return accounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are only stable while the list is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; the cast requires the root of account_list_item to be
		// a TextView.
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.account_list_item, parent, false));
		row.setText(((UserInfo) accounts.get(position)).getAccount());
		// A new listener is created on every bind, recycled rows included, replacing the previous
		// one.
		row.setOnClickListener(new AccountClickListener(this));
		return row;
	}
}
