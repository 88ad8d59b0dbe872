/*
 * Shows an expandable list with two groups, ongoing downloads and download history. It is fed by
 * DownloadManager2's tasks and by the valid APKs found in the download directory. Each unfinished
 * task gets a DownloadProgressCallback, which posts UI updates back through this fragment's
 * package-private fields. onResume rebuilds both lists in place, because the adapter holds these
 * same list objects, and then registers callbacks again.
 */
package com.app.sjwyx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.adapter.DownloadAdapter;
import com.app.sjwyx.model.AppInfo;
import com.app.sjwyx.download.ApkFileUtils;
import com.app.sjwyx.download.DownloadManager2;
import com.app.sjwyx.download.DownloadState;
import com.app.sjwyx.download.DownloadStorage;
import com.app.sjwyx.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineDownloadFrag extends Fragment {

	private static final String TAG = MineDownloadFrag.class
			.getSimpleName();

	private View rootView;

	// 待下载列表
	List downloadTasks;

	// 顶部显示
	TextView groupHeader;

	// 本地apk列表
	List localApks = new ArrayList();

	/**
	 * Time of the last list redraw; every task's DownloadProgressRunnable shares it to throttle
	 * redraws.
	 */
	long lastUpdateTime = 0;

	private final int refreshIntervalMillis;

	// 设置组分割
	int groupRange;

	// 标记header是否显示
	boolean showHeader;

	/**
	 * currentGroup, groupRange and showHeader drive DownloadListScrollListener; with the
	 * constructor's values of -1, -1 and false, the header stays hidden.
	 */
	int currentGroup;

	String[] groupTitles;

	MainFragActivity activity;

	public ExpandableListView downloadList;

	DownloadAdapter taskAdapter;

	private boolean enableScrollHint;

	public MineDownloadFrag() {
		refreshIntervalMillis = 1000;
		groupRange = -1;
		showHeader = false;
		currentGroup = -1;
		// Group titles in order, downloading first and download history second; both the adapter
		// and the floating header index this array.
		groupTitles = new String[] { "正在下载", "下载历史" };
		enableScrollHint = false;
	}

	private void initViews() {

		downloadList = (ExpandableListView) rootView
				.findViewById(R.id.download_list);

		groupHeader = (TextView) rootView
				.findViewById(R.id.download_header_title);

		groupHeader.setVisibility(View.GONE);

		// The adapter is given this same list reference, so onResume refills it with clear and
		// addAll instead of replacing it.
		downloadTasks = DownloadManager2.getInstance(activity)
				.getAllTasks();

		taskAdapter = new DownloadAdapter(groupTitles, activity,
				downloadTasks, this, localApks);

		downloadList.setAdapter(taskAdapter);

	}

	private void bindListeners() {

		downloadList.setOnGroupExpandListener(new DownloadGroupExpandListener(
				this));

		groupHeader.setOnClickListener(new DownloadCollapseClickListener(
				this));

		// The scroll listener is attached only when enableScrollHint is true, and the constructor
		// sets it to false.
		if (enableScrollHint) {
			downloadList
					.setOnScrollListener(new DownloadListScrollListener(this));
		}
	}

	private void refreshTasks() {
		// Finished tasks get no callback; every other task, paused or failed ones included, gets a
		// new DownloadProgressCallback bound to this fragment.
		for (DownloadTask task : (List<DownloadTask>) downloadTasks) {
			if (!task.getDownloadState().equals(DownloadState.FINISHED)) {
				DownloadManager2.getInstance(activity)
						.addListener(task,
								new DownloadProgressCallback(
										this, task));

			}
		}
	}

	private void loadLocalApks() {
		DownloadStorage downloadStorage = DownloadStorage
				.getInstance(activity);

		File apkDir = new File(downloadStorage.downloadDir);

		// ApkFileFilter keeps only valid .apk files, and each one becomes an AppInfo whose
		// installed flag is looked up by package name.
		File[] files = apkDir.listFiles(new ApkFileFilter(this));
		// Cleared before refilling so that repeated resumes don't duplicate entries.
		localApks.clear();
		for (File file : files) {

			AppInfo appInfo = ApkFileUtils.getApkInfo(activity,
					file.getAbsolutePath());
			appInfo.setInstalled(ApkFileUtils.isInstalled(activity,
					appInfo.getPackageName()));
			localApks.add(appInfo);
		}

		taskAdapter.notifyDataSetChanged();

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = (MainFragActivity) getActivity();

		// initViews must come before refreshTasks and bindListeners, which use the downloadTasks,
		// taskAdapter and views it sets.
		initViews();

		refreshTasks();

		bindListeners();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mine_download, null);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs each time the page is shown, so APKs and tasks added elsewhere appear when the user
		// comes back.
		loadLocalApks();

		downloadTasks.clear();
		downloadTasks.addAll(DownloadManager2.getInstance(activity)
				.getAllTasks());
		taskAdapter.notifyDataSetChanged();

		refreshTasks();

		MobclickAgent.onPageStart(TAG);
	}
}
