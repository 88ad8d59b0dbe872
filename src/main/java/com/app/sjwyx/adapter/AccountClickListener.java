/*
 * Forwards each click to the MoreAccountAdapter's iCallBack through onViewClick, and does nothing
 * while that callback is null.
 */
package com.app.sjwyx.adapter;

import android.view.View;

class AccountClickListener implements View.OnClickListener {

	final MoreAccountAdapter adapter;

	AccountClickListener(MoreAccountAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.iCallBack != null) {
			adapter.iCallBack.onViewClick(v);
		}
	}

}
