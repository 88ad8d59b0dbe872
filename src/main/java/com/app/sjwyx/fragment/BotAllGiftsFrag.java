/*
 * Shows a pull-to-refresh list of gift packages under a search bar with a voice-input button.
 * onActivityCreated takes the host activity, finds the views, attaches the listeners and then
 * calls loadGifts. loadGifts hands a LoadGiftsTask holding this fragment to the shared thread
 * pool. The result comes back through onDataLoaded, which shows the list and refreshes the adapter
 * given the gifts list, or through showErrorState, which swaps in a tappable error layout. The two
 * states differ in which of the loading, content and error layouts are visible and in whether the
 * error layout is clickable.
 */
package com.app.sjwyx.fragment;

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
import com.app.sjwyx.adapter.GiftPackageAdapter;
import com.app.sjwyx.handler.GiftListHandler;
import com.app.sjwyx.util.ActivityHelper;
import com.app.sjwyx.util.SpeechInputListener;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BotAllGiftsFrag extends Fragment {

	/**
	 * The adapter receives this list in initViews; onDataLoaded reads its size to decide hasMore.
	 */
	public List gifts;
	public int currentPage;
	public int pageSize;
	public int initialPage;
	public List extraGifts;
	ImageView backToTopButton;
	EditText searchEditText;
	GiftListHandler dataLoader;
	PullToRefreshListView listView;
	/**
	 * Starts false and is set true only by onDataLoaded once more than 40 gifts are held; nothing
	 * here resets it.
	 */
	boolean hasMore;
	boolean loading;
	MainFragActivity activity;
	private View rootView;
	private RelativeLayout loadingLayout;
	private RelativeLayout errorLayout;
	private RelativeLayout contentLayout;
	private RelativeLayout searchLayout;
	private ImageView searchButton;
	private ImageView voiceButton;
	private GiftPackageAdapter adapter;
	private static final String pageName = BotAllGiftsFrag.class
			.getSimpleName();
	RecognizerDialog recognizerDialog;
	SpeechInputListener searchWatcher;
	
	public BotAllGiftsFrag() {
		currentPage = 1;
		initialPage = 1;
		pageSize = 20;
		dataLoader = new GiftListHandler(this);
		gifts = new ArrayList();
		extraGifts = new ArrayList();
		hasMore = false;
		loading = false;
	}

	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The host must be a MainFragActivity. initViews passes it to the adapter, the recognizer
		// dialog and ActivityHelper, so it is set first.
		activity = (MainFragActivity) getActivity();
		ToastUtil.initActivity(activity);
		initViews();
		bindListeners();
		// Must follow initViews because loadGifts uses loadingLayout, listView and errorLayout;
		// type 1 puts the loading view up for the first load.
		loadGifts(1, currentPage, pageSize);
	}

	/**
	 * Initialize views and components.
	 */
	private void initViews() {
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.botAllGiftsList);
		contentLayout = (RelativeLayout) rootView
				.findViewById(R.id.allGiftsContent);
		loadingLayout = (RelativeLayout) rootView
				.findViewById(R.id.globalLoading);
		errorLayout = (RelativeLayout) rootView
				.findViewById(R.id.botAllGiftsErrLayout);
		searchLayout = (RelativeLayout) rootView
				.findViewById(R.id.botGiftsSearchLayout);
		searchEditText = (EditText) rootView
				.findViewById(R.id.botGiftsSearchEditText);
		searchButton = (ImageView) rootView
				.findViewById(R.id.botGiftsSearchBtn);
		backToTopButton = (ImageView) rootView
				.findViewById(R.id.botGiftsBackToTopBtn);
		voiceButton = (ImageView) rootView.findViewById(R.id.voice_btn);

		adapter = new GiftPackageAdapter(activity, gifts);
		listView.setAdapter(adapter);
		// BOTH lets a pull from either the top or the bottom reach BotAllGiftsRefreshListener.
		listView.setMode(Mode.BOTH);
		searchWatcher=new SpeechInputListener(searchEditText);
		
		recognizerDialog = new RecognizerDialog(activity, searchWatcher);
		new ActivityHelper().init(activity);
		

	}

	/**
	 * Bind click, refresh and scroll event listeners.
	 */
	private void bindListeners() {
		listView.setOnRefreshListener(new BotAllGiftsRefreshListener(this));
		errorLayout.setOnClickListener(new GiftsReloadClickListener(this));
		// Kept unclickable until showErrorState, so tapping the empty error area cannot start a
		// reload while content is shown. Setting the listener made it clickable.
		errorLayout.setClickable(false);
		searchButton.setOnClickListener(new GiftsSearchClickListener(this));
		backToTopButton.setOnClickListener(new GiftsScrollToTopClickListener(
				this));
		listView.setOnScrollListener(new GiftsScrollListener(this));
		voiceButton.setOnClickListener(new GiftsShowDialogClickListener(this));
	}

	/**
	 * With 41 gifts hasMore becomes true and the back-to-top button keeps its state; with 40 or
	 * fewer the button is hidden.
	 */
	public void onDataLoaded() {
		searchLayout.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
		loadingLayout.setVisibility(View.GONE);
		// Stops taps on the hidden error area from starting a reload once content is back.
		errorLayout.setClickable(false);
		listView.onRefreshComplete();
		if (gifts.size() > 40) {
			hasMore = true;
		} else {
			backToTopButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Load a page of gift packages in the background.
	 * 
	 * @param type
	 *            Load type; 1 shows the loading view first.
	 * @param page
	 *            Current page number.
	 * @param size
	 *            Page size.
	 */
	public void loadGifts(int type, int page, int size) {
		// Only type 1 hides the list behind the loading view; other types leave the list on screen
		// while the task runs.
		if (type == 1) {
			loadingLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		// Replaces the net_bg drawable that showErrorState may have set.
		errorLayout.setBackgroundResource(android.R.color.white);
		ThreadPoolHolder.getExecutor().submit(
				new LoadGiftsTask(this, page, size, type));
	}

	/**
	 * Making the error layout clickable lets GiftsReloadClickListener retry, and onRefreshComplete
	 * stops a pull that was still in progress.
	 */
	public void showErrorState() {
		contentLayout.setVisibility(View.GONE);
		searchLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		errorLayout.setBackgroundResource(R.drawable.net_bg);
		errorLayout.setClickable(true);
		listView.onRefreshComplete();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// onActivityCreated runs after this and finds every view through rootView.
		rootView = inflater.inflate(R.layout.fragment_bot_allgifts, null);
		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName); 
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName); 
	}

}
