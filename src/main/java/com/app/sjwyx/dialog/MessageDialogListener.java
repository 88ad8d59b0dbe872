/*
 * Callbacks MessageDialog invokes when its confirm or cancel button is tapped.
 */
package com.app.sjwyx.dialog;

public interface MessageDialogListener {
	public void onPositiveClick();

	public void onNegativeClick();
}
