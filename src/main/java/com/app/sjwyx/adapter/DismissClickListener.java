/*
 * Closes its dialog on click. DownloadAdapter.showDetailDialog attaches it to the close view of
 * the history detail window.
 */
package com.app.sjwyx.adapter;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final DownloadAdapter adapter;
	private final Dialog dialog;

	DismissClickListener(DownloadAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
