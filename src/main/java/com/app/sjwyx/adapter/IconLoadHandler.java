/*
 * Applies icon download results on the thread whose Looper the no-argument Handler constructor
 * bound it to. A hadImg message decodes the owner's iconFile into the ImageView in msg.obj, an
 * error message sets the default header drawable, and any other what is ignored.
 */
package com.app.sjwyx.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.app.sjwyx.R;

class IconLoadHandler extends Handler {

	final CustomerEifAdapter owner;

	IconLoadHandler(CustomerEifAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == owner.hadImg) { // 下载完成
			// Decodes the owner's single iconFile, whose path is the same for every message.
			Bitmap bitmap = BitmapFactory.decodeFile(owner.iconFile
					.getAbsolutePath());
			((ImageView) msg.obj).setImageBitmap(bitmap);
		} else if (msg.what == owner.error) { // 抛出异常
			((ImageView) msg.obj).setImageResource(R.drawable.selector_header);
		}
	}
}
