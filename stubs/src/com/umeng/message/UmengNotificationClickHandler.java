// Stand-in for the Umeng push SDK (not served by any registry): what a click on a pushed notification does.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

/**
 * Here go_activity launches the app; Umeng's handler opens the message's named activity instead.
 */
public class UmengNotificationClickHandler {
	public void dealWithCustomAction(Context context, UMessage msg) {
	}

	public void launchApp(Context context, UMessage msg) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (intent != null) {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	public void openUrl(Context context, UMessage msg) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url))
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public void handleMessage(Context context, UMessage msg) {
		if ("go_url".equals(msg.after_open)) {
			openUrl(context, msg);
		} else if ("go_custom".equals(msg.after_open)) {
			dealWithCustomAction(context, msg);
		} else {
			launchApp(context, msg);
		}
	}
}
