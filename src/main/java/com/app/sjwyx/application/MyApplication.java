/*
 * Sets up process-wide services when the app starts. It records the installed version, configures
 * the shared image loader, and registers push and feedback handlers. onCreate stores the running
 * instance in a static field that getInstance returns. Callers can add activities to a list
 * through setActivity.
 */
package com.app.sjwyx.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.app.sjwyx.activity.FeedBackFragActivity;
import com.app.sjwyx.update.StoragePaths;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.fb.push.FeedbackPush;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * 
 * 单例Application
 */
public class MyApplication extends Application {
	/**
	 * Filled from the package info in onCreate; it stays 0, and versionName stays null, if the
	 * lookup fails.
	 */
	public static int versionCode;
	public static String versionName;
	private static Object[] object = new Object[0];
	private static MyApplication myApplication;

	/**
	 * Returns the instance stored by onCreate. Only when called before onCreate has run does it
	 * construct a new MyApplication, under a lock on the shared empty array.
	 */
	public static MyApplication getInstance() {
		if (myApplication == null) {
			synchronized (object) {
				myApplication = new MyApplication();
			}
		}
		return myApplication;
	}

	/**
	 * getActivities returns this same raw list object, so callers see, and can change, what
	 * setActivity added.
	 */
	private ArrayList activities = new ArrayList();

	public ArrayList getActivities() {
		return activities;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored first, so getInstance returns this object during the setup steps below.
		myApplication = this;
		registImageLoader(this);
		PackageManager pm = this.getApplicationContext().getPackageManager();
		PackageInfo pi = null;
		try {
			pi = pm.getPackageInfo(this.getPackageName(), 0);
			versionCode = pi.versionCode;
			versionName = pi.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		PushAgent mPushAgent = PushAgent.getInstance(this);
		// 23:00 至 7:00 免打扰
		mPushAgent.setNoDisturbMode(23, 0, 7, 0);
		// The push handlers are registered on the same agent after its no-disturb window is set.
		setUmeng(mPushAgent);
		// Feedback push notifications are routed to FeedBackFragActivity.
		FeedbackPush.getInstance(this).init(FeedBackFragActivity.class, true);
	}

	private void setUmeng(PushAgent mPushAgent) {
		mPushAgent.setMessageHandler(new UmengMessageHandlerImpl(this));

		// 设置通知栏点击后内容显示和跳转选项
		mPushAgent.setNotificationClickHandler(new NotificationClickHandler(
				this));
	}

	public void registImageLoader(Context context) {
		// Disk cache files go under StoragePaths.giftsImageDir inside the app's own cache
		// directory.
		File tempDir = StorageUtils.getOwnCacheDirectory(context,
				StoragePaths.giftsImageDir);
		// Limits worked out: the memory cache holds 2 * 1024 * 1024 = 2,097,152 bytes, and the
		// disk cache 50 * 1024 * 1024 = 52,428,800 bytes or 500 files. Images load on three
		// threads, and LIFO order loads the most recently queued image first.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				context)
				.memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3)
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				// 当同一个Uri获取不同大小的图片，缓存到内存时，只缓存一个
				.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
				.memoryCacheSize(2 * 1024 * 1024)
				.discCacheSize(50 * 1024 * 1024)
				// 磁盘缓存的最大值
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				// 将保存的时候的URI名称用MD5 加密
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.discCacheFileCount(500) // 缓存的文件数量
				.discCache(new UnlimitedDiscCache(tempDir))
				.defaultDisplayImageOptions(
						DisplayImageOptions.createSimple())
				.writeDebugLogs()
				// 打印debug log
				.build(); // 开始构建
		// This must run before any ImageLoader display call, which is why onCreate calls it.
		ImageLoader.getInstance().init(configuration);
	}

	public void setActivity(Activity mActivity) {
		this.activities.add(mActivity);
	}
}
