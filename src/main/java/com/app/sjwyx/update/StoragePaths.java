/*
 * Holds shared path and name constants for the app's external storage, along with the tab labels
 * and icons. externalRootDir and the paths built from it are read once, when the class
 * initializes.
 */
package com.app.sjwyx.update;

import android.os.Environment;

import com.app.sjwyx.R;

public class StoragePaths {
    
    /**
     * tabNames and tabIcons are parallel arrays of seven entries each: index i pairs a label with
     * its icon.
     */
    public static String[] tabNames = { "官网", "聊天室", "小精灵", "礼包", "攻略","新闻","更新" };;
    public static int[] tabIcons = { R.drawable.gw, R.drawable.chat,
            R.drawable.jl, R.drawable.gift, R.drawable.game,R.drawable.news,R.drawable.update };
    public static String rootDirName = "/sjwyx";
    /**
     * This path is relative to external storage, not absolute; ApkDownloadCallback passes it as a
     * public-directory type.
     */
    public static String updateDir = rootDirName + "/update";
    public static String apkName = "sjwyx.apk";
    public static String externalRootDir = Environment
            .getExternalStorageDirectory() + rootDirName;
    /**
     * 礼包的图片缓存目录
     */
    public static final String giftsImageDir = rootDirName
            + "/.images/giftsImage";
    /**
     * 小精灵－－资讯的图片缓存目录
     */
    public static final String eifImageDir = externalRootDir
            + "/.images/eifImage";
    /**
     * 照片缓存
     */
    public static final String photoImageDir = externalRootDir + "/.photoImage";
    /**
     * 日志目录
     */
    public static final String logDir = externalRootDir + "/log";
    /**
     * 日志
     */
    public static final String logFile = logDir + "/Log.txt";
}
