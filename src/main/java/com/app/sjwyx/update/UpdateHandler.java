/*
 * Receives the fetch result on the thread that created the checker and dismisses any loading
 * dialog. For a successful fetch it compares the installed version with the server's. A higher
 * server code prompts a download, a lower one reports no update, and equal codes defer to
 * compareVersions on the version names.
 */
package com.app.sjwyx.update;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.model.UserProfile;

class UpdateHandler extends Handler {
	final UpdateChecker checker;
	
	UpdateHandler(UpdateChecker checker){
		super();
		this.checker = checker;
	}
	
	public void handleMessage(Message msg) {
		if (checker.loadingDialog != null && checker.loadingDialog.isShowing()) {
			checker.loadingDialog.dismiss();
		}
		// Only 39 is handled; 40 and 0 leave after the dialog is closed.
		switch (msg.what) {
		case 39: {
			final UserProfile result = (UserProfile) msg.obj;
			PackageManager manager;
			PackageInfo info = null;

			try {
				manager = checker.context.getPackageManager();
				info = manager.getPackageInfo(
						checker.context.getPackageName(),
						0);
				// versionCode is the installed package's integer; the server value arrives as a
				// string and is parsed here.
				int versionCode = info.versionCode;
				int versionUpdataCode = Integer.valueOf(result
						.getVersionCode());
				if (versionCode < versionUpdataCode) {
					checker.checkApkUpdate(checker.context,
							result);
					UpdateChecker.updateAvailable = true;
				} else if (versionCode > versionUpdataCode) {
					UpdateChecker.updateAvailable = false;
					checker.showNoUpdate(checker.forceUpdate, checker.context);
				}
				else if(versionCode == versionUpdataCode){
				// 这里再加上比较版本号,保证码不变的情况下
					checker.compareVersions(info.versionName, result.getVersionName(), result);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			break;
		}
		}
	}
}
