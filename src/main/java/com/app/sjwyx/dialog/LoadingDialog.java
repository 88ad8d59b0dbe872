/*
 * Shows a loading dialog in the translucent no-title style that taps outside the dialog do not
 * dismiss.
 */
package com.app.sjwyx.dialog;

import android.app.Dialog;
import android.content.Context;

import com.app.sjwyx.R;

public class LoadingDialog extends Dialog {
	public LoadingDialog(Context context) {
		super(context, R.style.Translucent_NoTitle);
		setContentView(R.layout.dpl_dialog_loading);
		setCanceledOnTouchOutside(false);
	}
}
