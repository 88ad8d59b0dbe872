/*
 * Collects stateless helpers. Toasts are shown one at a time through a shared static Toast, and
 * screen size comes from display metrics. Others hide the keyboard, check the network, format file
 * sizes and give image-loader options, random strings and toggle preferences. The static iconMap
 * stays empty until loadMap fills it from StoragePaths, and isMapLoaded reports whether that has
 * happened.
 */
package com.app.sjwyx.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.app.sjwyx.update.StoragePaths;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Toasts, screen and keyboard helpers, and the icons of the my-games menu.
 */
public class ToastUtil {
	/**
	 * Holds the application context, so a toast does not keep an activity alive. It stays null
	 * until init runs.
	 */
	private static Context appContext;
	/**
	 * The toast currently on show, kept so the next show or cancel can remove it.
	 */
	private static Toast toast;
	/** Menu label to icon, filled from StoragePaths.tabNames and tabIcons. */
	public static Map<String, Integer> iconMap = new HashMap<String, Integer>();
	/**
	 * 26 lower-case letters, 26 upper-case letters and 10 digits, 62 characters in all.
	 */
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	/** One toast at a time: a new one replaces the one on show. */
	public static void show(Context context, String text) {
		cancel();
		// Before init runs, the caller's own context is used instead.
		toast = Toast.makeText(appContext != null ? appContext : context, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void cancel() {
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
	}

	/**
	 * Does the same as init: only the application context is stored.
	 */
	public static void initActivity(Activity activity) {
		init(activity);
	}

	public static void trackActivity(Activity activity) {
		init(activity);
	}

	public static int getScreenWidth(Context context) {
		return metrics(context).widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return metrics(context).heightPixels;
	}

	private static DisplayMetrics metrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/**
	 * Thresholds are powers of 1024, for example 512 gives "512B", 1536 gives "1.50KB" and 3145728
	 * gives "3.00MB".
	 */
	public static String formatFileSize(long size) {
		DecimalFormat format = new DecimalFormat("0.00");
		if (size < 1024) {
			return size + "B";
		} else if (size < 1024 * 1024) {
			return format.format(size / 1024.0) + "KB";
		}
		return format.format(size / (1024.0 * 1024)) + "MB";
	}

	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With nothing focused, the decor view's window token is used so the keyboard can still be
		// hidden.
		hideSoftInput(activity, focus != null ? focus : activity.getWindow().getDecorView());
	}

	public static void hideSoftInput(Context context, View view) {
		InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo is null when no network is active, which counts as offline.
		return info != null && info.isConnected();
	}

	/** Cached, with corners rounded by the given radius. */
	public static DisplayImageOptions getDisplayOptions(int cornerRadius) {
		// Images are cached in both memory and on disk.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(cornerRadius)).build();
	}

	/** Letters and digits, as the register form accepts them. */
	public static String randomString(int length) {
		// Each character is drawn independently from CHARS, so a length of 0 gives an empty
		// string.
		Random random = new Random();
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < length; i++) {
			builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
		}
		return builder.toString();
	}

	/** A guest's name until the user logs in. */
	public String createNickname() {
		// Gives "游客" followed by six random letters or digits.
		return "游客" + randomString(6);
	}

	public static boolean isMapLoaded() {
		return !iconMap.isEmpty();
	}

	public static void loadMap() {
		// Names and icons pair by index, so tabIcons must be at least as long as tabNames. Calling
		// this again just rewrites the same keys.
		for (int i = 0; i < StoragePaths.tabNames.length; i++) {
			iconMap.put(StoragePaths.tabNames[i], StoragePaths.tabIcons[i]);
		}
	}

	/** The home tab's toggles, kept across starts. */
	public static void setFirstToggleState(Context context, boolean checked) {
		// commit writes synchronously. Both toggles live in the "toggleState" file, under the keys
		// "first" and "second".
		context.getSharedPreferences("toggleState", Context.MODE_PRIVATE).edit().putBoolean("first", checked).commit();
	}

	public static void setSecondToggleState(Context context, boolean checked) {
		context.getSharedPreferences("toggleState", Context.MODE_PRIVATE).edit().putBoolean("second", checked).commit();
	}
}
