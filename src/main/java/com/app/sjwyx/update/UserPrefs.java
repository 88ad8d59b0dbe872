/*
 * Wraps a private SharedPreferences file with one getter and setter per key. It holds first-run,
 * login and account data plus the pending APK download id. A single shared instance is built from
 * the first context passed to getInstance. Each setter commits synchronously, so the value is
 * written to disk before the setter returns, and each getter supplies its own default when the key
 * is absent.
 */
package com.app.sjwyx.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class UserPrefs {
	
	private SharedPreferences prefs;
	private static UserPrefs instance;
	/**
	 * A zero-length array serves only as a monitor object.
	 */
	private static Object[] lock = new Object[0];
	
	private String prefsFileName = "theGamesAndUserConfig";
	private String firstTimeKey = "firstTimeGetInfo";
	private String firstVisitDownloadKey = "firstVisitDownload";
	private String apkDownloadTimeKey = "updataApk_download";
	private String loginSuccessKey = "loginSucess";
	private String authTokenKey = "authtoken";
	private String accountKey = "account";
	private String userMidKey = "userMid";
	private String nickNameKey = "logingNickName";
	private String userLogoutKey = "userlogout";
	private String userIconLengthKey = "userIconLength";
	private String cpAuthTokenKey = "cpAuthToken";
	
	private UserPrefs(Context context) {
		super();
		this.prefs = context.getSharedPreferences(prefsFileName,
				Context.MODE_PRIVATE);
	}
	
	/**
	 * Once the instance exists, later calls return it and ignore their context argument.
	 */
	public static UserPrefs getInstance(Context context){
		if(null == instance){
			synchronized(lock){
				instance = new UserPrefs(context);
			}
		}
		return instance;
	}
	
	public void setFirstTime(boolean isFirst) {
		Editor editor = prefs.edit();
		editor.putBoolean(firstTimeKey, isFirst);
		editor.commit();
	}

	public boolean isFirstTime() {
		// Defaults to true, so a fresh install counts as a first visit until setFirstTime(false)
		// is called.
		return prefs.getBoolean(firstTimeKey, true);
	}
	
	/**
	 * ApkDownloadCallback passes the DownloadManager id here, not a timestamp.
	 */
	public void setApkDownloadTime(long value) {
		Editor editor = prefs.edit();
		editor.putLong(apkDownloadTimeKey, value);
		editor.commit();
	}

	public long getApkDownloadTime() {
		// Returns 0 when no download has been recorded.
		return prefs.getLong(apkDownloadTimeKey, 0);
	}
	
	public void setLoginSuccess(boolean success) {
		Editor editor = prefs.edit();
		editor.putBoolean(loginSuccessKey, success);
		editor.commit();
	}

	public boolean isLoginSuccess() {
		// An absent value counts as not logged in.
		return prefs.getBoolean(loginSuccessKey, false);
	}
	
	public void setAuthToken(String authToken) {
		Editor editor = prefs.edit();
		editor.putString(authTokenKey, authToken);
		editor.commit();
	}

	public String getAuthToken() {
		// Returns null until a token is stored; getCpAuthToken and getAccount behave the same way.
		return prefs.getString(authTokenKey, null);
	}
	
	public void setCpAuthToken(String cpAuthToken) {
		Editor editor = prefs.edit();
		editor.putString(cpAuthTokenKey, cpAuthToken);
		editor.commit();
	}
	
	public String getCpAuthToken() {
		return prefs.getString(cpAuthTokenKey, null);
	}

	public void setAccount(String account) {
		Editor editor = prefs.edit();
		editor.putString(accountKey, account);
		editor.commit();
	}

	public String getAccount() {
		return prefs.getString(accountKey, null);
	}
	
	public void setUserMid(String userMid) {
		Editor editor = prefs.edit();
		editor.putString(userMidKey, userMid);
		editor.commit();
	}

	public String getUserMid() {
		// Defaults to the string "0", not null.
		return prefs.getString(userMidKey, "0");
	}
	
	public void setNickName(String nickName) {
		Editor editor = prefs.edit();
		editor.putString(nickNameKey, nickName);
		editor.commit();
	}

	public String getNickName() {
		// Defaults to an empty string rather than null.
		return prefs.getString(nickNameKey, "");
	}
	
	public void setUserLogout(boolean userLogout) {
		Editor editor = prefs.edit();
		editor.putBoolean(userLogoutKey, userLogout);
		editor.commit();
	}

	public boolean isUserLogout() {
		// Defaults to true, so with no stored value the user counts as logged out.
		return prefs.getBoolean(userLogoutKey, true);
	}
	
	public void setUserIconLength(long userIconLength) {
		Editor editor = prefs.edit();
		editor.putLong(userIconLengthKey, userIconLength);
		editor.commit();
	}

	public long getUserIconLength() {
		// Returns 0 when no length has been stored.
		return prefs.getLong(userIconLengthKey, 0);
	}

}
