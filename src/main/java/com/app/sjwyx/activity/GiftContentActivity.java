/*
 * Shows one gift's details and lets the user exchange it for an activation code. initContent reads
 * the "prodId" and "title" extras, and initData shows the loading view, disables the copy button
 * and submits a GiftLoadTask. That task's outcome arrives at showGiftDetail or showEmptyState.
 * exchangeGift opens a LoadingDialog and submits a GiftRequestTask, and the dialog field is later
 * closed by showExchangeError, onExchangeSuccess or gotoRegister, so those three must follow an
 * exchangeGift call. onDestroy releases the WebView.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.model.ActivityItem;
import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.EventInfo;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.handler.GiftContentHandler;
import com.app.sjwyx.util.DateFormatHelper;
import com.app.sjwyx.util.FadeInImageListener;
import com.app.sjwyx.util.SpeechJsonParser;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.SlidingFinishView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;

public class GiftContentActivity extends BaseFinishActivity {
	private static final String TAG = GiftContentActivity.class.getSimpleName();
	private TextView titleText, openTimeText, grabTimeText;
	private ImageView backButton, giftImage;
	private TextView giftName;
	TextView copyButton;
	private WebView webView;
	private LinearLayout progressLayout;
	private RelativeLayout loadingView;
	private RelativeLayout emptyLayout;
	String prodId;
	/**
	 * Both selectors are compile-time constants (final fields set from literals), which is what
	 * lets updateTimeText use them as switch case labels.
	 */
	private final int typeOpenTime = 0x01, typeGrabTime = 0x02;
	private String title;
	private LoadingDialog dialog;
	GiftContentHandler presenter;
	
	/**
	 * Writes the date into the open-time or grab-time label chosen by typeOfTime. A date that
	 * isToday accepts is shown as "今天" plus "HH:mm", and any other date as "MM-dd  HH:mm"; for
	 * example, 5 March 14:30 gives "开服时间:03-05  14:30". A ParseException is printed and leaves the
	 * label unchanged, and any other type value does nothing.
	 */
	private void updateTimeText(int typeOfTime, Date dateToParseFrom) {
		switch (typeOfTime) {
		case typeOpenTime:
			if (DateFormatHelper.getInstance().isToday(dateToParseFrom)) {
				try {
					String timeString = DateFormatHelper.getInstance()
							.formatDate(dateToParseFrom, "HH:mm");
					openTimeText.setText("开服时间:" + "今天" + "   " + timeString);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				String dateString;
				try {
					dateString = DateFormatHelper.getInstance().formatDate(
							dateToParseFrom, "MM-dd  HH:mm");
					openTimeText.setText("开服时间:" + dateString);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}

			}
			break;
		case typeGrabTime:
			if (DateFormatHelper.getInstance().isToday(dateToParseFrom)) {
				try {
					String timeString = DateFormatHelper.getInstance()
							.formatDate(dateToParseFrom, "HH:mm");
					grabTimeText.setText("开抢时间:" + "今天" + "   " + timeString);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				String dateString;
				try {
					dateString = DateFormatHelper.getInstance().formatDate(
							dateToParseFrom, "MM-dd  HH:mm");
					grabTimeText.setText("开抢时间:" + dateString);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}

			}
			break;

		default:
			break;
		}
	}

	final void exchangeGift(EventInfo info) {
		// The handler is built around this gift's info; the dialog stays up until one of the
		// result callbacks dismisses it.
		GiftContentHandler handler = new GiftContentHandler(this, info);
		dialog = new LoadingDialog(this);
		dialog.show();
		ThreadPoolHolder.getExecutor().submit(new GiftRequestTask(this, handler, info));
	}

	private void fetchGiftDetail() {
		ThreadPoolHolder.getExecutor().submit(new GiftLoadTask(this));
	}

	@Override
	public void initViews() {
		backButton = (ImageView) findViewById(R.id.giftdetail_back);
		titleText = (TextView) findViewById(R.id.giftdetail_title);
		giftImage = (ImageView) findViewById(R.id.giftdetail_giftimage);
		giftName = (TextView) findViewById(R.id.giftdetail_giftname);
		openTimeText = (TextView) findViewById(R.id.giftdetail_opentime);
		grabTimeText = (TextView) findViewById(R.id.giftdetail_grabtime);
		copyButton = (TextView) findViewById(R.id.giftdetail_copygift);
		webView = (WebView) findViewById(R.id.giftdetail_webview);
		progressLayout = (LinearLayout) findViewById(R.id.giftdetail_content);
		loadingView = (RelativeLayout) findViewById(R.id.layout_loading);
		emptyLayout = (RelativeLayout) findViewById(R.id.layout_icon);
	}

	public void showGiftDetail(EventInfo giftDetail) {
		loadingView.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		if (!ImageLoader.getInstance().isInited()) {
			MyApplication.getInstance().registImageLoader(this);
		}
		ImageLoader.getInstance().displayImage(giftDetail.getIconUrl(),
				giftImage, ToastUtil.getDisplayOptions(20), new FadeInImageListener());
		giftName.setText(giftDetail.getGameName());
		// Clicks are enabled only here, after initData disabled them, so the copy button cannot
		// act before a detail has loaded.
		copyButton.setClickable(true);
		updateTimeText(typeOpenTime, giftDetail.getOpenTime());
		updateTimeText(typeGrabTime, giftDetail.getRobTime());
		// A null intro leaves the WebView blank, but its client and the copy listener are still
		// set.
		if (giftDetail.getGiftIntro() != null) {
			webView.loadDataWithBaseURL(null, giftDetail.getGiftIntro(),
					"text/html", "utf-8", null);
		}
		webView.setWebViewClient(new GiftWebViewClient(this, giftDetail));
		// This listener carries the gift; the one from initListeners has none and serves only the
		// back button.
		GiftDialogClickListener listener = new GiftDialogClickListener(
				GiftContentActivity.this, giftDetail);
		copyButton.setOnClickListener(listener);
	}

	public void showExchangeError(ContactInfo info) {
		dialog.dismiss();
		// With a null info the toast asks the user to check the network; otherwise it shows the
		// returned message.
		ToastUtil.show(this, info != null ? info.getMsg() : "请检测网络");
	}
	
	public void onExchangeSuccess(ContactInfo info, EventInfo event) {
		dialog.dismiss();
		// The parsed item's code is shown on the copy button and its usage tip as a toast; on a
		// JSONException neither changes, although the dialog is already dismissed.
		try {
			ActivityItem item = SpeechJsonParser.parseAppItem(info);
			copyButton.setText("点击复制" + "  " + "激活码:" + item.getCode());
			ToastUtil.show(this, item.getUsageTip());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initContent(SlidingFinishView slidingView) {
		this.setContentView(R.layout.activity_giftcontent);
		MyApplication.getInstance().setActivity(GiftContentActivity.this);
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// Throws NullPointerException if the intent carries no extras; missing keys leave prodId
		// or title null.
		prodId = extras.getString("prodId");
		title = extras.getString("title");
		presenter = new GiftContentHandler(this);
	}

	@Override
	public void initData() {
		// Depends on initViews and initContent having run first, since it uses the views and the
		// title they set.
		titleText.setText(title);
		loadingView.setVisibility(View.VISIBLE);
		progressLayout.setVisibility(View.INVISIBLE);
		copyButton.setClickable(false);
		fetchGiftDetail();
	}

	@Override
	public void initListeners() {
		GiftDialogClickListener listener = new GiftDialogClickListener(this);
		backButton.setOnClickListener(listener);
	}

	public void showEmptyState() {
		loadingView.setVisibility(View.GONE);
		progressLayout.setVisibility(View.GONE);
		// Only the background changes here; emptyLayout's visibility is left as the layout defines
		// it.
		emptyLayout.setBackgroundResource(R.drawable.empty);
	}

	public void gotoRegister() {
		dialog.dismiss();
		Intent intent = new Intent(GiftContentActivity.this,
				UserRegisterActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy runs.
		webView.destroy();
		super.onDestroy();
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
