/*
 * Builds a screen with a user header, four tabs and a download indicator. The header shows either
 * the signed-in user's nickname and blurred avatar or a guest name with login and register
 * buttons. Each tab is backed by a child fragment placed in botMineContainer, and the indicator is
 * kept in step with the activity's static redDot view. A tab click runs showFragment, which adds
 * the child on first use, and then switchFragment, which shows it and hides the rest. onResume
 * rebuilds the header from the session or the database and passes onResume on to the visible
 * child.
 */
package com.app.sjwyx.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.activity.MoreActivity;
import com.app.sjwyx.activity.UserDetailActivity;
import com.app.sjwyx.activity.UserLoginActivity;
import com.app.sjwyx.activity.UserRegisterActivity;
import com.app.sjwyx.database.UserDao;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.update.StoragePaths;
import com.app.sjwyx.update.UserPrefs;
import com.app.sjwyx.util.ImageBlurUtils;
import com.app.sjwyx.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class BotMineFrag extends Fragment implements View.OnClickListener {
	private RelativeLayout loggedInLayout;
	private RelativeLayout loggedOutLayout;
	private TextView registerButton;
	private TextView loginButton;
	private ImageView settingsButton;
	/**
	 * Index i matches index i in fragments: 0 my games, 1 gifts, 2 push, 3 downloads; highlightTab
	 * and onClick depend on that order.
	 */
	private TextView[] tabTextViews = new TextView[4];
	private TextView usernameText;
	private TextView nicknameText;
	private UserPrefs userSession;
	private FragmentManager fragmentManager;
	/**
	 * Used only for the initial transaction in setupFragments; tab switches build their own.
	 */
	private FragmentTransaction fragmentTransaction;
	public ImageView avatarView;
	public ImageView messageBadge;
	private ImageView indicatorView;
	private ArrayList fragments = new ArrayList();
	public MineMyGameFrag myGameFrag = new MineMyGameFrag();
	private MineGiftsFrag giftsFrag = new MineGiftsFrag();
	private MinePushFrag pushFrag = new MinePushFrag();
	private MineDownloadFrag downloadFrag = new MineDownloadFrag();
	/**
	 * Set in setupFragments; onResume joins it with the user mid to build avatarPath.
	 */
	private File avatarDir;
	private String avatarPath;
	private MainFragActivity activity;
	private View rootView;
	private static final String pageName = BotMineFrag.class
			.getSimpleName();

	/**
	 * Highlight the selected tab. This Method will restore other tab's status.
	 * 
	 * @param idx
	 *            Tab index.
	 */
	private void highlightTab(int idx) {
		// For idx 2, tab 2 turns light blue and tabs 0, 1 and 3 turn black; an index outside 0 to
		// 3 leaves all four black.
		for (int i = 0; i < tabTextViews.length; i++) {
			if (i == idx) {
				tabTextViews[i].setTextColor(getResources().getColor(
						R.color.light_blue));
			} else {
				tabTextViews[i].setTextColor(getResources().getColor(
						android.R.color.black));
			}
		}
	}

	/**
	 * Show current fragment.
	 * 
	 * @param fragment
	 *            Fragment to be shown.
	 */
	private void showFragment(Fragment fragment) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// An added but hidden child gets a direct onResume call, and the transaction commits with
		// nothing in it.
		if (fragment.isAdded()) {
			if (!fragment.isVisible()) {
				fragment.onResume();
			}
		} else {
			transaction.add(R.id.botMineContainer, fragment);
		}
		transaction.commit();
		// Visibility is set in a second transaction, so the other children are hidden whether this
		// one was new or already added.
		switchFragment(fragment);
	}

	/**
	 * Initialize views and components.
	 */
	private void initViews() {
		settingsButton = (ImageView) rootView
				.findViewById(R.id.botMineSettings);
		tabTextViews[0] = (TextView) rootView
				.findViewById(R.id.botMineMyGameTab);
		tabTextViews[1] = (TextView) rootView
				.findViewById(R.id.botMineGiftsTab);
		tabTextViews[2] = (TextView) rootView
				.findViewById(R.id.botMinePushTab);
		tabTextViews[3] = (TextView) rootView
				.findViewById(R.id.botMineDownloadTab);

		loggedInLayout = (RelativeLayout) rootView
				.findViewById(R.id.botMineLoggedInLayout);
		loggedOutLayout = (RelativeLayout) rootView
				.findViewById(R.id.botMineLoggedOutLayout);
		usernameText = (TextView) rootView.findViewById(R.id.userName);
		registerButton = (TextView) rootView
				.findViewById(R.id.botMineRegister);
		loginButton = (TextView) rootView.findViewById(R.id.botMineLogin);
		nicknameText = (TextView) rootView
				.findViewById(R.id.botMineNickName);
		avatarView = (ImageView) rootView
				.findViewById(R.id.botMineAvatar);
		indicatorView = (ImageView) rootView
				.findViewById(R.id.downloadIndicator);
		messageBadge = (ImageView) rootView
				.findViewById(R.id.botDownloadingBadge);
		
		
		updateIndicator(0);
	}
	
	/**
	 * Type 0 mirrors the activity's red dot on the indicator; type 1 hides
	 * the red dot once the indicator is gone.
	 */
	private void updateIndicator(int type) {
		// Nothing changes while the activity's red dot is null. Type 0 copies only VISIBLE and
		// GONE, so an INVISIBLE red dot leaves the indicator as it was.
		if(MainFragActivity.redDot != null) {
			if(type == 0) {
				if(MainFragActivity.redDot.getVisibility() == View.VISIBLE) {
					indicatorView.setVisibility(View.VISIBLE);
				} else if(MainFragActivity.redDot.getVisibility() == View.GONE) {
					indicatorView.setVisibility(View.GONE);
				}
			} else if(type == 1) {
				// The red dot is cleared only once the indicator itself is gone, which
				// switchFragment arranges for the push tab.
				if(indicatorView.getVisibility() == View.GONE && MainFragActivity.redDot != null) {
					MainFragActivity.redDot.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Switch to target fragment and hide others.
	 * 
	 * @param fragment
	 */
	private void switchFragment(Fragment fragment) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

		for (int i = 0; i < fragments.size(); i++) {
			// Children are compared by reference; a fragment not in the list would leave every
			// child hidden.
			if (fragments.get(i) == fragment) {
				transaction.show(fragment);
				// Opening the push tab hides the local indicator and then, through
				// updateIndicator(1), the activity's red dot.
				if(fragment == pushFrag) {
					indicatorView.setVisibility(View.GONE);
					updateIndicator(1);
				}
			} else {
				transaction.hide((Fragment) fragments.get(i));
			}
		}
		transaction.commit();
	}

	private void setupFragments() {
		// Only myGameFrag is added here; the other children join the container the first time
		// their tab is shown.
		avatarDir = new File(StoragePaths.photoImageDir);
		fragments.add(myGameFrag);
		fragments.add(giftsFrag);
		fragments.add(pushFrag);
		fragments.add(downloadFrag);

		fragmentManager = activity.getSupportFragmentManager();
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(R.id.botMineContainer, myGameFrag);
		fragmentTransaction.show(myGameFrag);
		fragmentTransaction.commit();
	}

	/**
	 * Bind click event listeners.
	 */
	private void bindListeners() {
		settingsButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		loggedInLayout.setOnClickListener(this);
		for (int i = 0; i < tabTextViews.length; i++) {
			tabTextViews[i].setOnClickListener(this);
		}
		loggedInLayout.setOnClickListener(this);
	}

	public void showDownloadTab() {
		// The cast relies on setupFragments having put the download fragment at index 3.
		MineDownloadFrag frag = (MineDownloadFrag) fragments.get(3);
		showFragment(frag);
		switchFragment(frag);
		highlightTab(3);
		// The groups are set only after the child has its list; while downloadList is null this
		// step is skipped.
		if (frag.downloadList != null) {
			frag.downloadList.expandGroup(0);
			frag.downloadList.collapseGroup(1);
		}
	}

	public void setBadgeVisible(boolean visible) {
		// Hiding also clears the activity's red dot; showing leaves the red dot untouched.
		if (visible) {
			messageBadge.setVisibility(View.VISIBLE);
		} else {
			messageBadge.setVisibility(View.GONE);
			if(MainFragActivity.redDot != null) {
				MainFragActivity.redDot.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainFragActivity) getActivity();
		// onResume reads the login state from this session, so it is fetched before anything else.
		userSession = UserPrefs.getInstance(activity);
		initViews();
		setupFragments();
		bindListeners();
	}

	@Override
	public void onClick(View v) {
		// One listener serves every button and tab by view id; the download tab also clears the
		// badge.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.botMineSettings:
			intent.setClass(activity, MoreActivity.class);
			startActivity(intent);
			break;
		case R.id.botMineRegister:
			intent.setClass(activity, UserRegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.botMineLogin:
			intent.setClass(activity, UserLoginActivity.class);
			startActivity(intent);
			break;
		case R.id.botMineLoggedInLayout:
			intent.setClass(activity, UserDetailActivity.class);
			startActivity(intent);
			break;
		case R.id.botMineMyGameTab:
			showFragment((Fragment) fragments.get(0));
			highlightTab(0);
			break;
		case R.id.botMineGiftsTab:
			showFragment((Fragment) fragments.get(1));
			highlightTab(1);
			break;
		case R.id.botMinePushTab:
			showFragment((Fragment) fragments.get(2));
			highlightTab(2);
			break;
		case R.id.botMineDownloadTab:
			showFragment((Fragment) fragments.get(3));
			highlightTab(3);
			setBadgeVisible(false);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// onActivityCreated runs after this and finds every view through rootView.
		rootView = inflater.inflate(R.layout.fragment_bot_mine, null);
		return rootView;
	}

	@Override
	public void onResume() {
		// The page start is logged before the super call, which comes last here.
		MobclickAgent.onPageStart(pageName); 
		// Skipped until initViews has found the layouts.
		if (loggedOutLayout != null && loggedInLayout != null) {
			final UserDao dao = new UserDao(activity);
			if (!userSession.isLoginSuccess()) {
				loggedOutLayout.setVisibility(View.VISIBLE);
				loggedInLayout.setVisibility(View.INVISIBLE);
				// On the first signed-out visit a type-0 guest with account, password and mid "0"
				// and a generated nickname is stored. Later visits read the name back from the
				// database.
				if (!dao.hasUserOfType(0)) {
					UserInfo info = new UserInfo();
					info.setType(0);
					info.setAccount("0");
					info.setPassword("0");
					info.setMid("0");
					String nickName = new ToastUtil().createNickname();
					info.setNickname(nickName);
					dao.insertUser(info);
					usernameText.setText(nickName);
				} else {
					usernameText.setText(dao.getCurrentUserName());
				}

			} else {
				// For mid 42 the path is the photo directory followed by "/42.png".
				avatarPath = avatarDir.getAbsolutePath() + "/"
						+ userSession.getUserMid() + ".png";
				loggedOutLayout.setVisibility(View.GONE);
				loggedInLayout.setVisibility(View.VISIBLE);
				nicknameText.setText(userSession.getNickName());
				File avatarFile = new File(avatarPath);
				if (avatarFile.exists()) {
					// The avatar is decoded and blurred with 2.0F only when the file is at least
					// the stored icon length. A shorter file leaves the current image, and a
					// missing file shows the default picture.
					if (avatarFile.length() >= userSession.getUserIconLength()) {
						Bitmap bitmap = BitmapFactory.decodeFile(avatarPath);
						avatarView.setImageBitmap(ImageBlurUtils.blur(activity, bitmap, 2.0F));
					}

				} else {
					avatarView.setImageResource(R.drawable.default_user);
				}

			}
		}
		if (fragments != null) {
			for (int i = 0; i < fragments.size(); i++) {
				// Each visible child gets an extra onResume call from here; at index 3 the badge
				// is cleared as well.
				Fragment frag = (Fragment) fragments.get(i);
				if (frag.isVisible()) {
					if (i == 3) {
						setBadgeVisible(false);
					}
					frag.onResume();
				}
			}
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName); 
	}

}
