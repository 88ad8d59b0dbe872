/*
 * Closes the dialog it was built with when the view it is set on is clicked, for dialogs that
 * GiftPackageAdapter builds.
 */
package com.app.sjwyx.adapter;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

	final GiftPackageAdapter adapter;
	private final Dialog dialog;

	DismissDialogClickListener(GiftPackageAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
