/*
 * Helpers for APK files: reading an archive's label, icon, package and version into an AppInfo,
 * starting the system installer for a file path, and checking whether a package is installed.
 * getApkInfo returns null when PackageManager cannot parse the archive.
 */
package com.app.sjwyx.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.app.sjwyx.model.AppInfo;

import java.io.File;
import java.util.List;

public class ApkFileUtils {
	public static AppInfo getApkInfo(Context context, String apkfile) {
        PackageManager packageManager = context.getPackageManager();
        int flags = PackageManager.GET_ACTIVITIES;
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkfile, flags);
        AppInfo appinfo = null;
        if (packageInfo != null) {
            appinfo = new AppInfo();
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            // Pointing both source paths at the archive lets PackageManager load the label and
            // icon from the uninstalled file.
            appInfo.sourceDir = apkfile;
            appInfo.publicSourceDir = apkfile;
            appinfo.setTitle(packageManager.getApplicationLabel(appInfo).toString());
            File file = new File(apkfile);
            if (file.exists()) {
                long size = file.length();
                appinfo.setSize(size);
            } else {
                // A missing file reports size 0 rather than failing.
                appinfo.setSize(0L);
            }
            appinfo.setIcon(packageManager.getApplicationIcon(appInfo));
            appinfo.setFilePath(apkfile);
            appinfo.setPackageName(appInfo.packageName);
            appinfo.setVersionCode(packageInfo.versionCode);
            appinfo.setVersionName(packageInfo.versionName);
            appinfo.setInstalled(false);

        }
        return appinfo;
    }
	public static void installApk(Context context,String path) {
	       Intent i = new Intent(Intent.ACTION_VIEW);  

	       i.setDataAndType(Uri.parse("file://" + path),"application/vnd.android.package-archive");  
	       // NEW_TASK is needed when context is not an Activity, such as an application context.
	       i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
	       context.startActivity(i);  
    }
	
	/**
	 * 
	 * 判断某个应用程序是否已安装。
	 * 
	 * @param context
	 * @param packageName
	 *            包名
	 * @return true为是，false为否
	 */
	public static boolean isInstalled(Context context, String packageName) {
		// 获取packagemanager
		final PackageManager packageManager = context.getPackageManager();
		// 获取所有已安装程序的包信息
		List pinfo = packageManager.getInstalledPackages(0);
		// Linear scan over every installed package; when the list is not empty, a null packageName
		// throws NullPointerException on the first entry.
		for (int i = 0; i < pinfo.size(); i++) {
			if (packageName
					.equals(((PackageInfo) pinfo.get(i)).packageName))
				return true;
		}
		return false;
	}
}
