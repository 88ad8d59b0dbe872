/*
 * Shows one game's details. initContent reads the "netid" extra and builds the handler, then
 * initData passes that id to a GameDetailTask on the shared thread pool. Its result comes back
 * through showGameDetail or showError, which switch between the loading, content and error views.
 * showGameDetail fills in the text and icon, sizes the screenshot pager and starts a
 * GameImageLoadTask, and setupScreenshotPager later builds the pager pages from the same detail.
 * downloadBitmap is a blocking helper, and Umeng page and session tracking run in onPause and
 * onResume.
 */
package com.app.sjwyx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.adapter.RankGameContentPageAdapter;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.model.GameDetail;
import com.app.sjwyx.handler.GameContentHandler;
import com.app.sjwyx.util.FadeInImageListener;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.AnimationViewPager;
import com.app.sjwyx.view.PageTransformerType;
import com.app.sjwyx.view.SlidingFinishView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 游戏详情
 */
public class GameContentActivity extends BaseFinishActivity {
	private TextView gameName, gameType, gameSize, downloadButton,
			shareButton;
	private TextView gameDescription;
	private ImageView gameIcon, backButton;
	private static final String TAG = GameContentActivity.class.getSimpleName();
	private AnimationViewPager screenshotPager;
	private RankGameContentPageAdapter pageAdapter;
	private TextView errorText;
	private RelativeLayout loadingLayout;
	private LinearLayout contentLayout;
	private LinearLayout touchArea;
	private ImageView placeholderView;
	GameContentHandler presenter;
	private String netId;

	/**
	 * Submits a GameDetailTask for gameId to the shared executor and returns at once; no bitmap is
	 * loaded in this method.
	 */
	private void loadBitmapInBackground(final String gameId) {
		ThreadPoolHolder.getExecutor().submit(new GameDetailTask(this, gameId));
	}

	/**
	 * Blocking HTTP GET whose response body is decoded into a Bitmap; returns null when the
	 * request throws or the body cannot be decoded. Because it does network I/O, Android requires
	 * it to run off the main thread.
	 */
	Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);

		try {
			HttpResponse response = client.execute(get);
			InputStream inputStream = response.getEntity().getContent();
			bitmap = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Screenshot loading goes to a GameImageLoadTask on the same executor, so showGameDetail
	 * returns without waiting for images.
	 */
	private void loadScreenshots(GameDetail detail) {
		ThreadPoolHolder.getExecutor().submit(new GameImageLoadTask(this, detail));
	}

	@Override
	public void initViews() {
		backButton = (ImageView) findViewById(R.id.ondetail_back);
		placeholderView = (ImageView) findViewById(R.id.repalce_view);
		gameIcon = (ImageView) findViewById(R.id.mydown_icon);
		gameName = ((TextView) findViewById(R.id.mydown_filename));
		gameType = (TextView) findViewById(R.id.game_type);
		gameSize = (TextView) findViewById(R.id.game_size);
		downloadButton = (TextView) findViewById(R.id.download_button);
		shareButton = (TextView) findViewById(R.id.share_button);
		gameDescription = (TextView) findViewById(R.id.game_description);
		screenshotPager = (AnimationViewPager) findViewById(R.id.viewpager);
		touchArea = (LinearLayout) findViewById(R.id.mylay);
		contentLayout = (LinearLayout) findViewById(R.id.down_content);
		loadingLayout = (RelativeLayout) findViewById(R.id.layout_loading);
		errorText = (TextView) findViewById(R.id.data_check);
		// Starting state shows only the loading view; content is INVISIBLE rather than GONE, so it
		// keeps its layout space until showGameDetail reveals it.
		errorText.setVisibility(View.GONE);
		contentLayout.setVisibility(View.INVISIBLE);
		loadingLayout.setVisibility(View.VISIBLE);
	}
	
	public void showGameDetail(GameDetail detail) {
		contentLayout.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		errorText.setVisibility(View.GONE);
		// The image loader is set up lazily here because ImageLoader throws if displayImage is
		// called before it is initialised.
		if (!ImageLoader.getInstance().isInited()) {
			MyApplication.getInstance().registImageLoader(this);
		}
		ImageLoader.getInstance().displayImage(detail.getIconUrl(), gameIcon,
				ToastUtil.getDisplayOptions(20), new FadeInImageListener());
		gameName.setText(detail.getGameName());
		gameType.setText("类型:  " + detail.getRatingCount());
		gameSize.setText(detail.getPublishDate());
		gameDescription.setText(detail.getDownloads());
		// Pager height is 80% of screen width, truncated to int; on a screen 1080 pixels wide that
		// gives 864 pixels, at full parent width.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				(int) (ToastUtil.getScreenWidth(GameContentActivity.this) * 0.8));
		screenshotPager.setLayoutParams(params);
		// This listener carries the detail, unlike the one made in initListeners for the back
		// button, so download and share can act on this game.
		GameContentClickListener clickListener = new GameContentClickListener(
				GameContentActivity.this, detail);
		downloadButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		// Screenshots are requested only once the detail has arrived, because the task is given
		// this detail.
		loadScreenshots(detail);
	}
	
	SlidingFinishView slidingView;

	@Override
	public void initContent(SlidingFinishView slidingView) {
		this.slidingView = slidingView;
		this.setContentView(R.layout.activity_content);
		MyApplication.getInstance().setActivity(GameContentActivity.this);
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		Bundle extras = getIntent().getExtras();
		// Throws NullPointerException if the launching intent has no extras; a missing "netid" key
		// leaves netId null.
		netId = extras.getString("netid");
		presenter = new GameContentHandler(this);
	}

	@Override
	public void initData() {
		loadBitmapInBackground(netId);
	}
	
	public void setupScreenshotPager(GameDetail detail) {
		// The offscreen limit equals the number of intro image URLs, so the pager keeps every
		// screenshot page alive instead of rebuilding it.
		int page = detail.getIntroImageUrls().size();
		// The placeholder is hidden once real pages are about to be attached.
		placeholderView.setVisibility(View.GONE);
		screenshotPager.setPadding(10, 0, 10, 0);
		screenshotPager.setOffscreenPageLimit(page);
		pageAdapter = new RankGameContentPageAdapter(this, detail.getIntroImages(), screenshotPager);
		screenshotPager.setTransitionEffect(PageTransformerType.CubeOut);
		screenshotPager.setAdapter(pageAdapter);
		screenshotPager.setPageMargin(0);
	}

	@Override
	public void initListeners() {
		GameContentClickListener clickListener = new GameContentClickListener(this);
		backButton.setOnClickListener(clickListener);
		// The pager and the surrounding touch area get separate touch listeners, each holding this
		// activity.
		screenshotPager.setOnTouchListener(new SlideModeOffTouchListener(this));
		touchArea.setOnTouchListener(new SlideModeOnTouchListener(this));
	}
	
	/**
	 * Error state hides both the content and the loading view, leaving only the error text
	 * visible.
	 */
	public void showError() {
		contentLayout.setVisibility(View.GONE);
		loadingLayout.setVisibility(View.GONE);
		errorText.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
