/*
 * Shows a ranked game list in a pull-to-refresh view, with a keyword search box and a voice-input
 * dialog that fills that box. onActivityCreated must run its steps in order: find the views and
 * build the adapter, attach listeners that reach back into this fragment's package-private fields,
 * then submit the first load with request code 35 and page 1. Each load runs as a LoadRankListTask
 * on the shared thread pool. resetLoadingViews and onGamesLoaded are the two UI end states, and
 * the games list is shared by reference with the adapter.
 */
package com.app.sjwyx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.activity.SearchActivity;
import com.app.sjwyx.adapter.RankGamesAdapter;
import com.app.sjwyx.handler.MultiListHandler;
import com.app.sjwyx.util.ActivityHelper;
import com.app.sjwyx.util.SpeechInputListener;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 大家正在玩Fragment
 * 
 */

public class BotRankGamesFragment extends Fragment {

	private static final String TAG = BotRankGamesFragment.class
			.getSimpleName();

	private View rootView;

	// 分页加载管理
	int page = 1;

	/**
	 * Rows requested per load; onActivityCreated pairs it with page for the first request.
	 */
	int pageSize = 20;

	int firstPage = 1;

	PullToRefreshListView listView;

	RelativeLayout emptyLayout;

	private RelativeLayout progressLayout;

	private RelativeLayout footerLayout;

	private RankGamesAdapter adapter;

	/**
	 * Backing list handed to RankGamesAdapter by reference, so rows added to it only appear after
	 * notifyDataSetChanged.
	 */
	public ArrayList games = new ArrayList();

	private MainFragActivity activity;

	/**
	 * Built at field initialisation with this fragment, before any view exists.
	 */
	MultiListHandler messageHandler = new MultiListHandler(this);

	RecognizerDialog voiceDialog;
	SpeechInputListener recognizerListener;

	ImageView backToTopButton;

	// 是否有更多数据
	boolean hasMoreData = false;

	// 是否正在加载
	boolean isLoading = false;

	private EditText searchInput;

	private ImageView searchButton;

	private ImageView voiceButton;

	/**
	 * Wraps the request in a LoadRankListTask and submits it to the shared executor, so this
	 * returns at once without waiting for the load.
	 */
	final void loadGames(int requestCode, int initialPage,
			int pageSize) {
		LoadRankListTask loadTask = new LoadRankListTask(
				this, initialPage, pageSize, requestCode);
		ThreadPoolHolder.getExecutor().submit(loadTask);
	}

	private void initViews() {
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.list_data);
		emptyLayout = (RelativeLayout) rootView
				.findViewById(R.id.loading_layout);

		footerLayout = (RelativeLayout) rootView
				.findViewById(R.id.footer_layout);
		progressLayout = (RelativeLayout) rootView
				.findViewById(R.id.footer_progress_layout);

		searchInput = (EditText) rootView
				.findViewById(R.id.search_keyword_input);
		searchButton = (ImageView) rootView
				.findViewById(R.id.search_button);
		voiceButton = (ImageView) rootView
				.findViewById(R.id.voice_input_button);

		backToTopButton = (ImageView) rootView
				.findViewById(R.id.backToTopButton);

		adapter = new RankGamesAdapter(activity, games);

		listView.setAdapter(adapter);
		// Mode.BOTH enables both the pull-down and pull-up gestures for the refresh listener
		// attached in bindListeners.
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		// The listener is given searchInput, so recognised speech ends up in the same box that
		// search() reads.
		recognizerListener = new SpeechInputListener(
				searchInput);

		voiceDialog = new RecognizerDialog(activity,
				recognizerListener);

		new ActivityHelper().init(activity);

	}

	/**
	 * Each listener gets this fragment so it can reach its fields and methods; this must run after
	 * initViews, because it uses the views found there.
	 */
	private void bindListeners() {
		// 刷新Listener
		listView.setOnRefreshListener(new RankRefreshListener(
				this));
		// The footer doubles as a retry button; resetLoadingViews and onGamesLoaded switch whether
		// it accepts clicks.
		footerLayout
				.setOnClickListener(new RankRetryClickListener(
						this));

		searchButton
				.setOnClickListener(new RankRefreshClickListener(
						this));

		voiceButton
				.setOnClickListener(new RankShowDialogClickListener(
						this));

		backToTopButton
				.setOnClickListener(new RankScrollToTopClickListener(
						this));

		listView.setOnScrollListener(new RankScrollListener(this));

	}

	final void search() {
		String keyword = searchInput.getText().toString();
		// An empty keyword only shows a prompt and starts nothing.
		if ("".equals(keyword) || keyword == null) {
			ToastUtil.show(activity, "请输入关键字");
			return;
		}
		// Opens SearchActivity with searchType 1, searchGameType 0 and the typed keyword; the box
		// is cleared afterwards, so it is empty when the user comes back.
		Intent intent = new Intent(activity, SearchActivity.class);
		intent.putExtra("searchType", 1);
		intent.putExtra("searchText", keyword);
		intent.putExtra("searchGameType", 0);
		startActivity(intent);
		searchInput.setText("");
	}

	/**
	 * Error state: hides the list, empty and progress layouts, ends the refresh animation and
	 * makes the footer clickable so the user can retry.
	 */
	public void resetLoadingViews() {
		progressLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		footerLayout.setBackgroundResource(R.drawable.white_input_bg);
		listView.onRefreshComplete();
		adapter.notifyDataSetChanged();
		// 开放footerLayout用于显示错误提示
		footerLayout.setClickable(true);

	}

	/**
	 * Success state: shows the list and progress layouts, ends the refresh animation and disables
	 * footer clicks. A false hasGames only adds a toast; the list is still shown.
	 */
	public void onGamesLoaded(boolean hasGames) {
		progressLayout.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		footerLayout.setBackgroundResource(android.R.color.white);
		listView.onRefreshComplete();
		adapter.notifyDataSetChanged();
		footerLayout.setClickable(false);

		if (!hasGames) {
			ToastUtil.show(activity, "抱歉,没有更多数据!!");
		}

		// More than 40 rows sets hasMoreData, and 40 or fewer hides the back-to-top button: 60
		// rows sets the flag, while exactly 40 hides the button.
		if (games.size() > 40) {

			hasMoreData = true;
		} else {
			backToTopButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainFragActivity) getActivity();

		initViews();

		bindListeners();

		// activity and the views must already be set before this load, because the adapter and the
		// later UI updates use them.
		loadGames(35, page, pageSize);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the fragment manager attaches the returned view.
		rootView = inflater.inflate(R.layout.fragment_rank_games, null);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page tracking for the analytics SDK; each onPageEnd pairs with the onPageStart in
		// onResume under the same TAG.
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

}
