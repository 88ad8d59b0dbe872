/*
 * Lists the user's installed non-system apps that also have a record in the local game database,
 * flags those whose installed version differs from the record, and orders them by click count.
 * checkAndLoad chooses between two background loads on the thread pool or an immediate message 999
 * to messageHandler. The empty view doubles as a retry button through RetryClickListener.
 * onActivityCreated must create messageHandler, permissionState and installedAppDao before
 * checkAndLoad, which uses them.
 */
package com.app.sjwyx.fragment;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.adapter.MyGameAdapter;
import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.database.GameInfoDao;
import com.app.sjwyx.handler.MultiListHandler;
import com.app.sjwyx.update.UpdateChecker;
import com.app.sjwyx.update.UserPrefs;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的游戏Fragment
 * 
 */
public class MineMyGameFrag extends Fragment {

	private static final String TAG = MineMyGameFrag.class
			.getSimpleName();

	private View rootView;

	/**
	 * Backing list shared by reference with MyGameAdapter; onLoadComplete redraws it.
	 */
	public List myGames = new ArrayList();

	MainFragActivity activity;

	MultiListHandler messageHandler;

	private GameInfoDao installedAppDao;

	private ListView listView;

	private MyGameAdapter adapter;

	RelativeLayout loadingLayout;

	TextView emptyView;

	UserPrefs networkState;

	List pendingGames = new ArrayList();

	UpdateChecker permissionState;

	// 去掉版本名中的点号
	private String stripCharacters(String str) {
		// Removes every dot, so "1.2.10" becomes "1210" for the version comparison in
		// scanInstalledApps.
		return str.replace(".", "");
	}

	/**
	 * Keeps the first entry for each package name and removes later ones in place, returning the
	 * same list, so [a, b, a, c, b] becomes [a, b, c]. j runs from the end downward, so a removal
	 * never shifts an index that is still to be checked.
	 */
	List removeDuplicates(List gameList) {

		for (int i = 0; i < gameList.size(); i++) {
			String packageName = ((GameDetail) gameList.get(i))
					.getPackageName();
			for (int j = gameList.size() - 1; j > i; j--) {
				if (packageName.equals(((GameDetail) gameList.get(j))
						.getPackageName())) {
					gameList.remove(j);
				}
			}
		}
		return gameList;
	}

	private void submitLoad(Context context, int pageSize) {
		LoadMyGamesTask loadTask = new LoadMyGamesTask(this,
				context, pageSize);
		ThreadPoolHolder.getExecutor().submit(loadTask);
	}

	/**
	 * Builds the list from PackageManager. Each package without FLAG_SYSTEM whose name exists in
	 * GameInfoDao yields that stored GameDetail, updated with the live label, icon and package
	 * name; packages missing from the database are skipped. A null or empty package list returns
	 * an empty list.
	 */
	List scanInstalledApps(Context context) {

		List installedApps = new ArrayList();

		PackageInfo packageInfo = null;

		List packages = context.getPackageManager()
				.getInstalledPackages(0);

		if (packages != null && packages.size() > 0) {

			for (int i = 0; i < packages.size(); i++) {
				packageInfo = (PackageInfo) packages.get(i);

				// 非系统应用信息
				if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
					String title = packageInfo.applicationInfo.loadLabel(
							context.getPackageManager())
							.toString();
					String packageName = packageInfo.packageName;
					String versionName = packageInfo.versionName;
					int versionCode = packageInfo.versionCode;

					Drawable icon = packageInfo.applicationInfo.loadIcon(context
							.getPackageManager());

					GameInfoDao installedAppDao = new GameInfoDao(
							context);

					if (installedAppDao.existsPackage(packageName)) {
						GameDetail gameInfo = installedAppDao
								.getGameByPackage(packageName);

						gameInfo.setAppLabel(title);

						gameInfo.setPackageName(packageName);

						// 版本号一样, 没有更新
						if (stripCharacters(versionName).equals(
								stripCharacters(gameInfo.getVersion()))
								&& versionCode == Integer.parseInt(gameInfo.getVersionCode())) {
							// Both the dot-free version name and the version code must match to
							// set false: installed "1.2.0" with code 12 against a record of "1.20"
							// and "12" gives false, and any difference gives true.
							// Integer.parseInt throws NumberFormatException if the stored code is
							// not numeric.
							gameInfo.setInstalled(false);
						} else {
							gameInfo.setInstalled(true);
						}
						gameInfo.setIcon(icon);
						gameInfo.setExpanded(false);

						installedApps.add(gameInfo);
					}

				}

			}

		}

		// Sorted before returning, so callers get the list in descending click order.
		sortApps(installedApps);

		return installedApps;

	}

	// 根据点击次数降序排序
	private void sortApps(List list) {
		// Each pass moves the largest remaining click count to index i by swapping, which gives
		// descending order: counts 3, 9, 5 become 9, 5, 3. The counts are parsed with
		// Integer.parseInt, which throws on non-numeric text.
		for (int i = 0; i < list.size(); i++) {
			for (int j = i; j < list.size(); j++) {
				if (Integer.parseInt(((GameDetail) list.get(j)).getClickNum())
						> Integer.parseInt(((GameDetail) list.get(i)).getClickNum())) {
					GameDetail game = (GameDetail) list
							.get(j);
					list.set(j, (GameDetail) list.get(i));
					list.set(i, game);
				}
			}
		}
	}

	/**
	 * A first run submits a load with 50. Otherwise a load with 51 is submitted only when
	 * permissionState reports an update is due; if none is due, message 999 goes to messageHandler
	 * without any load.
	 */
	final void checkAndLoad() {

		networkState = UserPrefs.getInstance(activity);

		if (networkState.isFirstTime()) {
			submitLoad(activity, 50);
		} else {
			if (permissionState.isAllUpdateDue(activity)) {
				submitLoad(activity, 51);
			} else {
				Message msg = messageHandler.obtainMessage();
				msg.what = 999;
				msg.sendToTarget();
			}
		}

	}

	private void initViews() {
		listView = (ListView) rootView
				.findViewById(R.id.lvMyGames);

		loadingLayout = (RelativeLayout) rootView
				.findViewById(R.id.loading_layout);

		emptyView = (TextView) rootView
				.findViewById(R.id.empty_view);

		adapter = new MyGameAdapter(activity, myGames, listView);

		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);

	}

	private void bindListeners() {
		emptyView
				.setOnClickListener(new RetryClickListener(this));
	}

	/**
	 * With stored games, message 999 is sent to messageHandler; with none, the loading layout is
	 * hidden and the empty view becomes clickable for a retry.
	 */
	public void refreshList() {
		if (installedAppDao.hasGames()) {
			Message msg = messageHandler.obtainMessage();
			msg.what = 999;
			msg.sendToTarget();
		} else {
			loadingLayout.setVisibility(View.GONE);
			emptyView.setClickable(true);
		}
	}

	/**
	 * Submits a LoadMyGameListTask to the shared executor and returns at once.
	 */
	public void loadApps(final Context context) {
		LoadMyGameListTask loadTask = new LoadMyGameListTask(
				this, context);
		ThreadPoolHolder.getExecutor().submit(loadTask);
	}

	/**
	 * Hides the loading layout, redraws the list and turns off the empty view's retry click.
	 */
	public void onLoadComplete(boolean hasUpdateNotification) {

		loadingLayout.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		emptyView.setClickable(false);

	}

	/**
	 * Sends the same message as the non-loading branch of checkAndLoad, on demand.
	 */
	public void notifyRefresh() {
		Message messageRefresh = messageHandler.obtainMessage();
		messageRefresh.what = 999;
		messageRefresh.sendToTarget();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = (MainFragActivity) getActivity();

		// Created here rather than at field initialisation because it needs the activity.
		messageHandler = new MultiListHandler(activity, this);

		permissionState = new UpdateChecker(activity);

		installedAppDao = new GameInfoDao(activity);

		initViews();

		bindListeners();

		checkAndLoad();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mine_game, null);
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
		MobclickAgent.onPageStart(TAG);
	}

}
