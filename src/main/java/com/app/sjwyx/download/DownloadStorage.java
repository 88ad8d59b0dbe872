/*
 * Lazily created singleton that picks the storage root and prepares the download folders. The
 * constructor uses external storage when it is mounted and present, and otherwise the app's
 * internal files directory. It then creates the images and download directories and writes the
 * launcher icon as a PNG logo if none exists. With root B, images go to B/.images, downloads to
 * B/Down/HotGame and the logo to B/.images/logo.png.
 */
package com.app.sjwyx.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.app.sjwyx.R;
import com.app.sjwyx.update.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DownloadStorage {

	private static DownloadStorage instance;

	private static final Object lock = new Object();

	private final Context context;

	public final String baseDir;
	public final String imagesDir;
	public final String downloadDir;
	public final String logoFile;

	private DownloadStorage(Context context) {
		this.context = context;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.getExternalStorageDirectory().exists()) {// 如果有SD卡
            this.baseDir =StoragePaths.externalRootDir;
		} else {							// 没有SD卡，就放在系统盘上
            this.baseDir=context.getFilesDir().getAbsolutePath()+StoragePaths.rootDirName;
		}
		imagesDir = baseDir + "/.images";
		downloadDir = baseDir + "/Down/HotGame";
		logoFile=imagesDir+"/logo.png";
		File file;
		file=new File(imagesDir);
		if (!file.exists()){
			file.mkdirs();
		}
		file=new File(downloadDir);
		if (!file.exists()){
			file.mkdirs();
		}
		file=new File(logoFile);
		if (!file.exists()){
			// An I/O failure is printed and the constructor still finishes, leaving the logo
			// missing or empty.
			try {
				file.createNewFile();
				Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_launcher);
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only the first caller's context is kept; later arguments are ignored.
	 */
	public static DownloadStorage getInstance(Context context) {
		if (null == instance) {
			synchronized (lock) {
				if (null == instance) {
					instance = new DownloadStorage(context);
				}
			}
		}
		return instance;
	}
}
