/*
 * Gathers a one-time snapshot of app and device facts and turns it into name/value request
 * parameters. The facts are the package and version, model, screen size in pixels and inches, SDK
 * level, operator, network type, last network location and device ids. The constructor reads every
 * value once from the Context passed to the first getInstance call. Later calls return that same
 * snapshot and ignore their Context, so values such as network type or location are not refreshed.
 * toParams only reads the stored fields and can be called any number of times.
 */
package com.app.sjwyx.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.app.sjwyx.model.ObjectPair;

/**
 * Collects the information about current device.
 */
public class DeviceInfo {
	/**
	 * A zero-length array, used only as the monitor for the lazy creation in getInstance.
	 */
	private static Object[] lock = new Object[0];
	private static DeviceInfo instance;
	private String packageName;
	private int versionCode;
	private String versionName;
	/**
	 * Fixed value sent as the os parameter; nothing in this class changes it.
	 */
	private String os = "android";
	private String deviceModel;
	/**
	 * Diagonal in inches, computed by getScreenSize.
	 */
	private double screenSize;
	private int screenWidth;
	private int screenHeight;
	private String osVersion;
	private String mobileOperator;
	/**
	 * Both coordinates stay 0.0 when no network location is available.
	 */
	private double longitude;
	private double latitude;
	private String imei;
	private String wifiMac;
	private String androidId;
	private String networkType;

	private DeviceInfo(Context context) {
		this.packageName = context.getPackageName();

		PackageInfo packageInfo = getPackageInfo(context);
		this.versionCode = packageInfo.versionCode;
		this.versionName = packageInfo.versionName;

		this.deviceModel = Build.MODEL;

		this.screenSize = getScreenSize(context);

		this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		// Stores the integer SDK level as text, e.g. "19", not a release name.
		this.osVersion = String.valueOf(Build.VERSION.SDK_INT);

		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		this.mobileOperator = telephonyManager.getNetworkOperatorName();

		this.networkType = getNetworkType(context);

		// getLocation returns null when the network provider is off, and a 0.0/0.0 pair when it is
		// on but has no last fix, so both cases end as 0.0 here.
		ObjectPair locationInfo = getLocation(context);
		if (locationInfo != null) {
			this.longitude = (Double) locationInfo.getFirst();
			this.latitude = (Double) locationInfo.getSecond();
		} else {
			this.longitude = 0.0;
			this.latitude = 0.0;
		}
		this.imei = telephonyManager.getDeviceId();

		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		wifiMac = wifiManager.getConnectionInfo().getMacAddress();

		this.androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Double-checked lazy creation: the first caller's Context builds the snapshot, and the outer
	 * null check skips locking once the snapshot exists.
	 */
	public static DeviceInfo getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new DeviceInfo(context);
				}
			}
		}

		return instance;
	}

	/**
	 * Queries the telephony device id again on every call instead of reading the cached snapshot.
	 */
	public static String getDeviceId2(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	/**
	 * Returns null if the package manager does not find this app's own package name; the stack
	 * trace is printed and nothing else is done.
	 */
	private static final PackageInfo getPackageInfo(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pi;
	}

	/**
	 * Pythagoras over physical width and height in inches: 1080 px at 480 dpi is 2.25 in and 1920
	 * px at 480 dpi is 4.0 in, so sqrt(5.0625 + 16) ≈ 4.59 in.
	 */
	private static double getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		double screenInches = Math.sqrt(x + y);
		return screenInches;

	}

	/**
	 * Gives the active network's type name, or "unknown" when no network is active.
	 */
	private static String getNetworkType(Context context) {
		ConnectivityManager ConnMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = ConnMgr.getActiveNetworkInfo();
		return activeNetworkInfo == null ? "unknown" : activeNetworkInfo.getTypeName();
	}

	private static ObjectPair getLocation(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Only the network provider is consulted, never GPS.
		if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			return null;
		}
		ObjectPair location = new ObjectPair();
		// Takes the cached last fix and requests no new one, so this call does not wait.
		Location loc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (loc != null) {
			location.setFirst(Double.valueOf(loc.getLongitude()));
			location.setSecond(Double.valueOf(loc.getLatitude()));
		} else {
			location.setFirst(Double.valueOf(0.0));
			location.setSecond(Double.valueOf(0.0));
		}

		return location;
	}

	/**
	 * Emits 16 pairs in a fixed order, with numbers converted by String.valueOf, so a missing
	 * location is sent as "0.0" and screenSize as something like "4.589…".
	 */
	public List<NameValuePair> toParams() {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("packageName", this.packageName));
		nvps.add(new BasicNameValuePair("appVersionCode", String.valueOf(this.versionCode)));
		nvps.add(new BasicNameValuePair("appVersionName", this.versionName));
		nvps.add(new BasicNameValuePair("deviceType", this.deviceModel));
		nvps.add(new BasicNameValuePair("screenSize", String.valueOf(this.screenSize)));
		nvps.add(new BasicNameValuePair("screenWidth", String.valueOf(this.screenWidth)));
		nvps.add(new BasicNameValuePair("screenHeight", String.valueOf(this.screenHeight)));
		nvps.add(new BasicNameValuePair("os", os));
		nvps.add(new BasicNameValuePair("osVersion", osVersion));
		nvps.add(new BasicNameValuePair("mobileOperator", this.mobileOperator));
		nvps.add(new BasicNameValuePair("network", this.networkType));
		nvps.add(new BasicNameValuePair("longitude", String.valueOf(this.longitude)));
		nvps.add(new BasicNameValuePair("latitude", String.valueOf(this.latitude)));
		nvps.add(new BasicNameValuePair("imei", this.imei));
		nvps.add(new BasicNameValuePair("wifiMac", this.wifiMac));
		nvps.add(new BasicNameValuePair("deviceAndroidId", this.androidId));
		return nvps;
	}

}
