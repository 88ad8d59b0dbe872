/*
 * Accepts only files whose names end in .apk and that FileUtils also judges to be valid APKs,
 * using the fragment's activity as the context for that check.
 */
package com.app.sjwyx.fragment;

import com.app.sjwyx.download.FileUtils;

import java.io.File;
import java.io.FileFilter;

class ApkFileFilter implements FileFilter {

	final MineDownloadFrag frag;

	ApkFileFilter(MineDownloadFrag frag) {
		this.frag = frag;
	}

	@Override
	public boolean accept(File pathname) {
		return pathname.getName().endsWith(".apk")
				&& FileUtils.isValidApkFile(frag.activity,
						pathname.getAbsolutePath());
	}

}
