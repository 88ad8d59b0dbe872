/*
 * Checks for a newer version of the app and prompts the user to download it. checkUpdate runs
 * UpdateFetchTask on a shared pool, and the result reaches UpdateHandler on the thread that built
 * this checker. The handler compares version codes, then version names, and calls checkApkUpdate
 * or showNoUpdate. A forced check shows a loading dialog, ignores the twelve-hour prompt interval
 * and reports when no update exists; unforced checks stay silent.
 */
package com.app.sjwyx.update;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Handler;

import com.app.sjwyx.model.UserProfile;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.dialog.MessageDialog;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;

public class UpdateChecker {
	
	/**
	 * checkUpdate sets this before the fetch is queued, and it is read when the result arrives.
	 */
	boolean forceUpdate;
	Context context;
	
	public static final String TAG = UpdateChecker.class.getSimpleName();
	LoadingDialog loadingDialog;
	private SharedPreferences prefs;
	public String prefsName = "apkConfig";
	public String allUpdateTimeKey = "sjwyxAllGameUpdateTime";
	public String apkUpdateTimeKey = "apkUpdateTime";
	public String needGuideKey = "needGuilde";
	/**
	 * Static, so every checker shares it; it is set each time a fetched version is compared.
	 */
	public static boolean updateAvailable = false;
	
	/**
	 * Created with the checker, so results are handled on that thread's Looper.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new UpdateHandler(this);
	
	public UpdateChecker(Context context) {
		super();
		this.context = context;
		if(prefs == null){
			prefs = context.getSharedPreferences(prefsName,
					Context.MODE_PRIVATE);
		}
	}

	
	void checkApkUpdate(Context context, UserProfile info) {
		MessageDialog dialog = new MessageDialog(context, info.getDescription());
		// The dialog is always built but shown only when a prompt is due or the check is forced;
		// its listener is attached either way.
		if (isUpdateDue() || forceUpdate) {
			dialog.show();
			// Only unforced prompts restart the interval, so a manual check does not delay the
			// next automatic prompt.
			if(!forceUpdate){
				Editor editor = prefs.edit();
				editor.putLong(apkUpdateTimeKey, System.currentTimeMillis());
				editor.commit();
			}
		}

		dialog.setListener(new ApkDownloadCallback(this, context, info, dialog));
	}
	
	void showNoUpdate(boolean forceUpdate, Context context){
		
		if (forceUpdate){
			ToastUtil.show(context,
						"无需更新!");
		}
		
	}
	
	//比较版本号
	final boolean compareVersions(String versionName, String versionUpdataString, UserProfile info) {
		// Compares the dot-separated parts left to right as integers and stops at the first
		// difference. For 1.2 against 1.3, part 0 is equal and at part 1 the 2 is lower, so the
		// prompt is shown, i stays at 1 and the check below is skipped. For 1.2 against 1.2.1 the
		// loop ends with i at 2, the shorter length, so no update is reported.
		boolean updateAva = false;
		String version0[] = versionName.split("\\.");
		String version1[] = versionUpdataString.split("\\.");
		int i = 0;
		for (; i < version0.length && i < version1.length; i++) {
			if (Integer.valueOf(version0[i]) != Integer.valueOf(version1[i])) {
				if (Integer.valueOf(version0[i]) < Integer
						.valueOf(version1[i])) {
					checkApkUpdate(context,
							info);
					updateAva = true;
					updateAvailable = true;
					break;
				} else if (Integer.valueOf(version0[i]) > Integer
						.valueOf(version1[i])) {
					updateAvailable = false;
					showNoUpdate(forceUpdate, context);
					break;
				}
			}
		}
		// No part differs: the same version, answered as an older one.
		if (i == Math.min(version0.length, version1.length)) {
			updateAvailable = false;
			showNoUpdate(forceUpdate, context);
		}
		return updateAva;
	}
	
	private void showLoading(Context context){
		loadingDialog = new LoadingDialog(context);
		loadingDialog.show();
	}
	
	/**
	 * 距上次提示是否已满12小时
	 */
	private boolean isUpdateDue() {
		long lastUpdate = prefs.getLong(apkUpdateTimeKey, 0);
		long now = System.currentTimeMillis();
		// Twelve hours is 43,200,000 ms. With no stored time the default of 0 makes the first
		// check due.
		if(now - lastUpdate >= 12 * 3600 * 1000 ){
			return true;
		}
		return false;
	}
	
	public void setAllUpdateTime(Context context,long allUpdateTime) {
		Editor editor = prefs.edit();
		editor.putLong(allUpdateTimeKey, allUpdateTime);
		editor.commit();
	}
	
	public void checkUpdate(Context context, boolean forceUpdate){
		
		// UpdateHandler dismisses this dialog when any result message arrives.
		if(forceUpdate){
			showLoading(context);
		}
		this.forceUpdate = forceUpdate;
		ExecutorService exs = ThreadPoolHolder.getExecutor();
		exs.submit(new UpdateFetchTask(this));
	}
	
	public void setNeedGuide(boolean isFirst) {
		Editor editor = prefs.edit();
		editor.putBoolean(needGuideKey, isFirst);
		editor.commit();
	}

	public boolean needGuide() {
		// Defaults to true until setNeedGuide stores a value.
		return prefs.getBoolean(needGuideKey, true);
	}
	
	/**
	 * 判断是否升级	升级
	 * @param context
	 */
	public boolean isAllUpdateDue(Context context) {
		long goodsUpdateTime = prefs.getLong(allUpdateTimeKey, 0);
		long nowTime = Calendar.getInstance().getTimeInMillis();
		// Counts whole elapsed days, truncated: 23 hours gives 0 and is not due, while 25 hours
		// gives 1. With no stored time the check is always due.
		long tmp = (nowTime - goodsUpdateTime) / 1000 / 60 / 60 / 24;
		if(tmp > 0){
			return true;
		}
		return false;
	}

}
