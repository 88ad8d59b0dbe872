/*
 * Wraps a plain Dialog that shows a message with two text buttons, sized to 90% of the screen
 * width. Clicks go through PositiveClickListener and NegativeClickListener, which read the
 * package-private listener field, so setListener must be called before a button is tapped.
 */
package com.app.sjwyx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.util.ToastUtil;

public class MessageDialog {

	private Dialog dialog;

	private View contentView;

	private TextView positiveButton;

	private TextView negativeButton;

	/**
	 * Package-private so the click classes can read it; a click while it is null throws
	 * NullPointerException.
	 */
	MessageDialogListener listener;

	public MessageDialog(Context context, String message) {

		dialog = new Dialog(context, R.style.Translucent_NoTitle);
		contentView = LayoutInflater.from(context).inflate(R.layout.default_dialog, null);

		TextView textView = (TextView) contentView.findViewById(R.id.default_dialog_message);
		textView.setText(message);

		positiveButton = (TextView) contentView.findViewById(R.id.default_dialog_ok);
		negativeButton = (TextView) contentView.findViewById(R.id.default_dialog_cancel);

		positiveButton.setOnClickListener(new PositiveClickListener(this));
		negativeButton.setOnClickListener(new NegativeClickListener(this));

		dialog.setContentView(contentView);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// For example, a 1080-pixel-wide screen gives a dialog 972 pixels wide.
		params.width = (int) (ToastUtil.getScreenWidth(context) * 0.9);
		dialog.getWindow().setAttributes(params);
	}

	public void show() {
		if (dialog != null) {
			dialog.show();
		}
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void setListener(MessageDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * Changes only the label; a click still calls onPositiveClick.
	 */
	public void setPositiveText(String txt) {
		if (positiveButton != null) {
			positiveButton.setText(txt);
		}
	}

	public void setNegativeText(String txt) {
		if (negativeButton != null) {
			negativeButton.setText(txt);
		}
	}
}
