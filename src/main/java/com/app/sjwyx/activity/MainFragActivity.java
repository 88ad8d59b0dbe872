/*
 * Hosts the four-tab main screen: a CancelSlidingViewPager holds the home, rank, gift and mine
 * fragments, and tab text views switch pages through selectTab. onCreate wires views and
 * listeners, runs a startup check that may submit a GameCheckTask, registers install, connectivity
 * and download-complete receivers, and starts an update check; onDestroy unregisters the
 * receivers. redDot, mineFragment, currentPage and uiHandler are static, so they are shared at
 * class level. onKeyDown handles press-back-twice-to-exit, but only after setKeyHandler has
 * supplied a handler.
 */
package com.app.sjwyx.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.app.sjwyx.R;
import com.app.sjwyx.adapter.MyFragmentPageAdapter;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.database.UserDao;
import com.app.sjwyx.fragment.BotAllGiftsFrag;
import com.app.sjwyx.fragment.BotHomeFrag;
import com.app.sjwyx.fragment.BotMineFrag;
import com.app.sjwyx.fragment.BotRankGamesFragment;
import com.app.sjwyx.handler.CrashHandler;
import com.app.sjwyx.handler.UserAccountHandler;
import com.app.sjwyx.receiver.InstallReceiver;
import com.app.sjwyx.receiver.NetWorkReceiver;
import com.app.sjwyx.receiver.UpdataDownloadReceiver;
import com.app.sjwyx.update.UpdateChecker;
import com.app.sjwyx.update.UserPrefs;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.CancelSlidingViewPager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainFragActivity extends FragmentActivity {
	public static ImageView redDot;
	public CancelSlidingViewPager viewPager;
	public BotHomeFrag homeFragment = new BotHomeFrag();
	private BotRankGamesFragment rankFragment = new BotRankGamesFragment();
	private BotAllGiftsFrag giftsFragment = new BotAllGiftsFrag();
	public static BotMineFrag mineFragment = new BotMineFrag();
	/** The fragment of the tab on show, kept by selectTab. */
	public static Fragment currentPage;
	private TextView[] tabTexts = new TextView[4];
	List fragments = new ArrayList<>();
	boolean backPressed = false;
	private KeyEventHandler keyHandler;
	private InstallReceiver installReceiver = new InstallReceiver(this);
	private NetWorkReceiver netWorkReceiver = new NetWorkReceiver(this);
	private UpdataDownloadReceiver downloadReceiver;
	public static Handler uiHandler = new InitHandler();

	/**
	 * The first tab starts selected and home is the current page until selectTab runs; the order
	 * of adds below fixes tab indexes 0 to 3.
	 */
	private void initViews() {
		redDot = (ImageView) findViewById(R.id.red_dot);
		redDot.setVisibility(View.GONE);
		tabTexts[0] = (TextView) findViewById(R.id.top_item_home);
		tabTexts[1] = (TextView) findViewById(R.id.top_item_paihang);
		tabTexts[2] = (TextView) findViewById(R.id.top_item_gift);
		tabTexts[3] = (TextView) findViewById(R.id.top_item_gerenxinsxi);
		tabTexts[0].setSelected(true);
		tabTexts[0].setTextColor(getResources().getColor(R.color.choose_blue));

		fragments.add(homeFragment);
		fragments.add(rankFragment);
		fragments.add(giftsFragment);
		fragments.add(mineFragment);
		currentPage = homeFragment;
		viewPager = (CancelSlidingViewPager) findViewById(R.id.main_viewpager);
		viewPager.setAdapter(new MyFragmentPageAdapter(
				getSupportFragmentManager(), fragments));
		// With a limit of 4, the pager keeps every fragment alive instead of rebuilding it when
		// swiping.
		viewPager.setOffscreenPageLimit(fragments.size());
		viewPager.setCanScroll(true);
	}

	/**
	 * position must be 0 to 3. The reference comparison matches only the chosen tab because the
	 * four views are distinct. For example, selectTab(2) highlights the gift tab, greys the other
	 * three and jumps to page 2 without animation.
	 */
	void selectTab(int position) {
		for (int i = 0; i < tabTexts.length; i++) {
			if (tabTexts[i] == tabTexts[position]) {
				tabTexts[i].setSelected(true);
				tabTexts[i].setTextColor(getResources().getColor(
						R.color.choose_blue));
			} else {
				tabTexts[i].setSelected(false);
				tabTexts[i].setTextColor(getResources().getColor(
						R.color.text_color_3));
			}
		}
		currentPage = (Fragment) fragments.get(position);
		viewPager.setCurrentItem(position, false);
	}

	private void checkUpdateAsync(Context mContext, UserInfo user, boolean auto) {
		ThreadPoolHolder.getExecutor().submit(new GameCheckTask(this, mContext, user, auto));
	}

	private void setupListeners() {
		MainTabClickListener tabListener = new MainTabClickListener(this);
		for (int i = 0; i < tabTexts.length; i++) {
			tabTexts[i].setOnClickListener(tabListener);
		}
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}
	
	/**
	 * Needs initViews to have set redDot first. Showing the dot also turns on the mine fragment's
	 * badge, but hiding it leaves that badge as it is.
	 */
	static void setRedDotVisible(boolean visble) {
		if (visble) {
			redDot.setVisibility(View.VISIBLE);
			mineFragment.setBadgeVisible(true);
		} else {
			redDot.setVisibility(View.GONE);
		}
	}

	private void registerInstallReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
		// Package broadcasts carry a package: data URI, so without this scheme the filter would
		// match none of them.
		intentFilter.addDataScheme("package");
		registerReceiver(installReceiver, intentFilter);
	}

	private void registerDownloadReceiver() {
		IntentFilter intentFilter = new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		registerReceiver(downloadReceiver, intentFilter);
	}

	private void registerNetworkReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(netWorkReceiver, intentFilter);
	}

	private UserPrefs userSettings;

	public void checkStartupTasks(Context mContext, boolean auto) {
		// Marks the check as done, then acts only when login has not succeeded, a user of type 1
		// is stored and the user has not logged out. The stored mid picks that user, who is passed
		// to checkUpdateAsync.
		startupChecked = true;
		if (!userSettings.isLoginSuccess()) {
			UserDao dao = new UserDao(this);
			if (dao.hasUserOfType(1)
					&& !userSettings.isUserLogout()) {
				UserInfo user = dao.getUserByMid(userSettings.getUserMid());
				checkUpdateAsync(mContext, user, auto);
			}
		}
	}
	
	public void setKeyHandler(KeyEventHandler handler) {
		keyHandler = handler;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| LayoutParams.SOFT_INPUT_ADJUST_PAN);
		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_out);
		setContentView(R.layout.activity_main);
		// userSettings must be set before checkStartupTasks, which reads it.
		userSettings = UserPrefs.getInstance(this);
		MyApplication.getInstance().setActivity(MainFragActivity.this);
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(getApplicationContext());
		// initViews fills tabTexts and viewPager, which setupListeners needs, so this order must
		// hold.
		initViews();
		setupListeners();
		checkStartupTasks(this, false);
		registerInstallReceiver();
		registerNetworkReceiver();
		downloadReceiver = new UpdataDownloadReceiver();
		registerDownloadReceiver();

		UpdateChecker checker = new UpdateChecker(this);
		checker.checkUpdate(this, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(installReceiver);
		unregisterReceiver(netWorkReceiver);
		if (downloadReceiver != null)
			unregisterReceiver(downloadReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyHandler != null) {
			// The key handler gets the event first, together with the home fragment; a true result
			// consumes the event.
			if (keyHandler.onKeyEvent(keyCode, event, homeFragment)) {
				return true;
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				// A second back press while the flag is still set clears the login flag, stops
				// ShareSDK, finishes every tracked activity and ends the process.
				if (backPressed) {
					userSettings.setLoginSuccess(false);
					ShareSDK.stopSDK();
					for (int i = 0; i < MyApplication.getInstance()
							.getActivities().size(); i++) {
						((Activity) MyApplication.getInstance().getActivities().get(i))
								.finish();
					}
					System.exit(0);
					return true;
				}
				// The first press sets the flag, shows a toast and schedules a ResetFlagTask 2000
				// ms later on a new Timer, giving a two-second window for the exit press.
				backPressed = true;
				ToastUtil.show(this, "再按一次退出");
				Timer timer = new Timer();
				TimerTask task = new ResetFlagTask(this);
				timer.schedule(task, 2000);
				return true;
			}
		}
		// With no key handler set, every key, back included, takes the default path.
		return super.onKeyDown(keyCode, event);
	}
	
	public boolean startupChecked = false;
	UserAccountHandler startupChecker = new UserAccountHandler(this);
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Any new intent switches to the mine tab (index 3) without animation and opens its
		// download tab.
		if (viewPager.getCurrentItem() != 3) {
			viewPager.setCurrentItem(3, false);
		}
		mineFragment.showDownloadTab();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
