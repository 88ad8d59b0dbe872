/*
 * Shows gift or game search results in a pull-to-refresh list. initContent reads the search text
 * and types from the launching intent. initData picks the adapter and title from searchType and
 * starts the first load with action 27. search hands the request to SearchLoadTask on the shared
 * executor. The outcome comes back through onSearchSuccess, onSearchFailed or onNoData, which
 * switch between the loading, retry and list views and refresh the adapter built over giftList or
 * gameList.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.adapter.GiftPackageAdapter;
import com.app.sjwyx.adapter.RankGamesAdapter;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.handler.GiftListHandler;
import com.app.sjwyx.handler.MultiListHandler;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.SlidingFinishView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class SearchActivity extends BaseFinishActivity
{
	private static final String pageName=SearchActivity.class.getSimpleName();
	
	/**
	 * Filled from the launching intent's extras in initContent; searchType 0 means gifts and 1
	 * means games in initData and onNoData.
	 */
	String searchText;
	int searchType;
	int searchGameType;
	
	private ImageView backButton;
	private TextView titleText;
	private PullToRefreshListView resultList;
	private RelativeLayout loadingLayout;
	private RelativeLayout retryLayout;
	private BaseAdapter adapter;
	
	/**
	 * The first request asks for page 1 with up to 20 items.
	 */
	int pageIndex=1;
	int pageSize=20;
	
	int loadMode=1;
	
	public List giftList=new ArrayList();
	public List gameList=new ArrayList();
	
	GiftListHandler dataLoader=new GiftListHandler(this);
	MultiListHandler dataManager=new MultiListHandler(this);
	
	/**
	 * Action 27 marks the first load and is the only action that shows the full-screen loading
	 * layout; other actions leave the current list on screen while the task runs.
	 */
	final void search(int action,int pageIndex,int pageSize,String keyWord)
	{
		// Clears any failure image left by onSearchFailed before a new attempt.
		retryLayout.setBackgroundResource(android.R.color.white);
		
		switch (action)
		{
		//首次加载时显示加载中布局
		case 27:
			loadingLayout.setVisibility(View.VISIBLE);
			break;
		}
		
		ExecutorService exec=ThreadPoolHolder.getExecutor();
		exec.submit(new SearchLoadTask(this,pageIndex,pageSize,keyWord,action));
	}
	
	@Override
	public void initViews()
	{
		backButton=(ImageView) findViewById(R.id.start_back_img);
		resultList=(PullToRefreshListView) findViewById(R.id.search_result_list);
		retryLayout=(RelativeLayout) findViewById(R.id.start_load_fail_layout);
		loadingLayout=(RelativeLayout) findViewById(R.id.base_loading_layout);
		titleText=(TextView) findViewById(R.id.m_title_text);
	}

	@Override
	public void initContent(SlidingFinishView slidingView)
	{
		setContentView(R.layout.activity_search_result);
		MyApplication.getInstance().setActivity(this);
		PushAgent.getInstance(this).onAppStart();
		
		Intent intent=getIntent();
		searchText=intent.getExtras().getString("searchText");
		searchType=intent.getExtras().getInt("searchType");
		// Defaults to -1 when the extra is absent, so only an explicit 0 selects the ranked-games
		// adapter.
		searchGameType=intent.getExtras().getInt("searchGameType",-1);
	}

	@Override
	public void initData()
	{
		switch(searchType)
		{
		case 0:
			adapter=new GiftPackageAdapter(this, giftList);
			titleText.setText("礼包查询结果");
			break;
		case 1:
			if(searchGameType == 0)
			{
				adapter = new RankGamesAdapter(this, gameList);
			}
			titleText.setText("游戏查询结果");
			break;
		}
		resultList.setAdapter(adapter);
		// BOTH enables both pull-down and pull-up gestures, which SearchRefreshListener receives.
		resultList.setMode(Mode.BOTH);
		
		search(27,pageIndex,pageSize,searchText);
	}

	@Override
	public void initListeners()
	{
		resultList.setOnRefreshListener(new SearchRefreshListener(this));
		backButton.setOnClickListener(new SearchFinishListener(this));
		// The retry layout only reacts to taps while onSearchFailed has made it clickable.
		retryLayout.setOnClickListener(new SearchClickListener(this));
	}
	
	/**
	 * Disabling the retry click stops taps on the hidden failure area from starting another
	 * search.
	 */
	public void onSearchSuccess()
	{
		resultList.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		resultList.onRefreshComplete();
		retryLayout.setClickable(false);
	}
	
	/**
	 * Shows the failure image on the retry layout and makes it tappable, and hides both the list
	 * and the loader; onRefreshComplete stops any pull indicator still running.
	 */
	public void onSearchFailed()
	{
		retryLayout.setBackgroundResource(R.drawable.ic_loading_fail);
		retryLayout.setClickable(true);
		resultList.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
		resultList.onRefreshComplete();
	}
	
	/**
	 * The screen closes only when the list for the current type is still empty, meaning nothing
	 * was ever found. If earlier pages are already shown, it only shows the toast and ends the
	 * refresh. Before finishing, it pauses the calling thread for 500 ms.
	 */
	public void onNoData()
	{
		loadingLayout.setVisibility(View.GONE);
		ToastUtil.show(this, "没有数据!!");
		switch(searchType)
		{
		case 0:
			if(giftList.size() == 0)
			{
				try
				{
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				finish();
			}
			break;
		case 1:
			if(gameList.size() == 0)
			{
				try
				{
					Thread.sleep(500);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				finish();
			}
			break;
		}
		resultList.onRefreshComplete();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
