/*
 * Hosts a WebView home page with a custom user agent, hidden zoom buttons and a network-error
 * fallback, and lets the page claim gift rewards. onActivityCreated runs initViews, which
 * configures the WebView and loads the start page only when a network is available. It then runs
 * bindListeners, which attaches the web clients, toggle listeners and a back-key handler on the
 * host activity. claimReward shows a loading dialog and submits a CheckResultTask. The outcome
 * arrives at onRewardSuccess, onRegisterRequired or onRewardFailed, and each dismisses that dialog
 * first, so they rely on claimReward having run.
 */
package com.app.sjwyx.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ZoomButtonsController;

import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.activity.UserRegisterActivity;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.handler.WebHomeHandler;
import com.app.sjwyx.model.ActivityItem;
import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.util.SpeechJsonParser;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

import org.json.JSONException;

public class BotHomeFrag extends Fragment {

	TextView networkErrorText;
	WebView webView;
	MainFragActivity activity;
	private View rootView;
	private WebSettings webSettings;
	private TextView reloadText;
	ProgressBar progressBar;
	RelativeLayout networkErrorLayout;
	ToggleButton firstToggle;
	ToggleButton secondToggle;
	ImageView homeButton;
	ImageView refreshButton;
	/**
	 * reloadPage prefers this to the default site whenever it is non-empty.
	 */
	String homeUrl;
	/**
	 * A new dialog is made on each claimReward call; the result callbacks dismiss the most recent
	 * one.
	 */
	private LoadingDialog loadingDialog;
	private static final String pageName = BotHomeFrag.class
			.getSimpleName();

	/**
	 * Initialize views and components.
	 */
	private void initViews() {
		webView = (WebView) rootView.findViewById(R.id.webView);
		progressBar = (ProgressBar) rootView
				.findViewById(R.id.botHomeProgressBar);
		networkErrorText = (TextView) rootView
				.findViewById(R.id.botNetworkErrorText);
		reloadText = (TextView) rootView.findViewById(R.id.reLoad);
		networkErrorLayout = (RelativeLayout) rootView
				.findViewById(R.id.botNetworkErrorLayout);
		firstToggle = (ToggleButton) rootView
				.findViewById(R.id.botShowSubNavToggle);
		secondToggle = (ToggleButton) rootView
				.findViewById(R.id.botHomeMoreToggle);
		homeButton = (ImageView) rootView.findViewById(R.id.homeTab_btn);
		refreshButton = (ImageView) rootView
				.findViewById(R.id.homeTab_refurbish_btn);

		webSettings = webView.getSettings();
		configureWebSettings(webSettings);
		
		if (ToastUtil.isNetworkAvailable(activity)) {
			networkErrorLayout.setVisibility(View.GONE);
			reloadText.setVisibility(View.VISIBLE);
			webView.loadUrl("http://www.gamesite.example");
		} else {
			// Offline, the error layout is shown but its text and the reload link stay hidden, and
			// no page is loaded here.
			networkErrorText.setVisibility(View.GONE);
			reloadText.setVisibility(View.GONE);
			networkErrorLayout.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebSettings(WebSettings webSettings) {
		// Images load automatically only on API 19 and up; below that the setting is switched off.
		if (Build.VERSION.SDK_INT >= 19) {
			webSettings.setLoadsImagesAutomatically(true);
		} else {
			webSettings.setLoadsImagesAutomatically(false);
		}
		webSettings.setPluginState(WebSettings.PluginState.ON);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		String oldAgent = webSettings.getUserAgentString();
		// The package name is appended with no separator, directly after the last character of the
		// previous agent string.
		webSettings.setUserAgentString(oldAgent + "com.app.sjwyx");
		// Reads the webSettings field rather than the parameter, so callers set that field first,
		// as initViews and reloadPage both do.
		disableZoomControls();
	}

	/**
	 * The dialog is 90% of the screen width, so a 1080 px screen gives 972. A non-empty
	 * hostAddress shows only that text with a dismiss button. Otherwise the coupon's title, tip
	 * and code are shown with a copy button, and coupon must not be null.
	 */
	private Dialog createRewardDialog(Context context, String type,
			final CouponInfo coupon, String hostAddress) {

		final Dialog dialog = new Dialog(context, R.style.DialogTheme);
		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.layout_reward_dialog, null);
		dialog.setContentView(layout);
		// The window attributes are read, given the new width and set back so the width takes
		// effect.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (ToastUtil.getScreenWidth(context) * 0.9);
		dialog.getWindow().setAttributes(lp);

		TextView dialogType = (TextView) layout
				.findViewById(R.id.rewardDialogType);

		TextView titleText = (TextView) layout
				.findViewById(R.id.rewardDialogTitle);

		TextView codeText = (TextView) layout
				.findViewById(R.id.rewardDialogCode);

		TextView contentText = (TextView) layout
				.findViewById(R.id.rewardDialogContent);

		Button confirmBtn = (Button) layout
				.findViewById(R.id.rewardDialogConfirmBtn);

		// The type text is shown in both branches.
		dialogType.setText(type);
		
		if (hostAddress != null && !"".equals(hostAddress)) {
			titleText.setVisibility(View.GONE);
			contentText.setVisibility(View.GONE);
			codeText.setText(hostAddress);
			confirmBtn.setText("确定");

			// In this branch the button only closes the dialog.
			confirmBtn.setOnClickListener(new DismissDialogClickListener(this,
					dialog));

		} else {
			titleText.setText(coupon.getTitle());
			contentText.setText(coupon.getUsageTip());
			codeText.setText("激活码:" + coupon.getCode());
			confirmBtn.setText("复制");

			/** 复制激活码 **/
			confirmBtn.setOnClickListener(new CopyCodeClickListener(this,
					context, coupon, dialog));

		}

		return dialog;
	}

	void claimReward(String url) {
		// The dialog stays up until a result callback dismisses it.
		loadingDialog = new LoadingDialog(activity);
		loadingDialog.show();

		// The handler is built with this fragment and passed, with the url, to the background
		// task.
		WebHomeHandler handler = new WebHomeHandler(this);
		ThreadPoolHolder.getExecutor().submit(
				new CheckResultTask(this, handler, url));
	}

	/**
	 * Bind click, web view, key and toggle listeners.
	 */
	private void bindListeners() {
		reloadText.setOnClickListener(new HomeReloadClickListener(this));

		webView.setWebViewClient(new HomeWebViewClient(this));

		webView.setWebChromeClient(new HomeWebChromeClient(this));

		// Registers on the host activity a back-key handler that refers to this fragment.
		activity.setKeyHandler(new BackKeyHandler(this));

		firstToggle
				.setOnCheckedChangeListener(new FirstToggleCheckedListener(this));

		secondToggle
				.setOnCheckedChangeListener(new SecondToggleCheckedListener(this));
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void disableZoomControls() {
		// From API 11 the settings flag hides the zoom buttons. Older versions lack it, so the
		// WebView's private mZoomButtonsController field is replaced by reflection with a
		// controller whose controls are already hidden. Any failure is printed and the default
		// controls remain.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setDisplayZoomControls(false);
		} else {
			// Hide original zoom controls
			try {
				Field nField = WebView.class
						.getDeclaredField("mZoomButtonsController");
				nField.setAccessible(true);
				ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
						webView);
				mZoomButtonsController.getZoomControls().setVisibility(
						View.GONE);
				try {
					nField.set(webView, mZoomButtonsController);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void reloadPage() {
		// Does nothing until initViews has found the views; it also expects homeButton,
		// refreshButton and reloadText to be set by then.
		if (networkErrorLayout != null && webView != null) {
			homeButton.setImageResource(R.drawable.home_dark);
			refreshButton.setImageResource(R.drawable.refresh_highlight);
			networkErrorLayout.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			reloadText.setVisibility(View.VISIBLE);

			// The settings are applied again before every reload.
			webSettings = webView.getSettings();
			configureWebSettings(webSettings);
			if (homeUrl != null && !"".equals(homeUrl)) {
				webView.loadUrl(homeUrl);
			} else {
				webView.loadUrl("http://www.gamesite.example");
			}
		}
	}

	/**
	 * Handle success state after data returned.
	 */
	public void onRewardSuccess(ContactInfo result) {
		// Dismissed before parsing, so a JSONException leaves no dialog on screen; the error is
		// only printed.
		loadingDialog.dismiss();
		CouponInfo coupon = new CouponInfo();
		try {
			ActivityItem item = SpeechJsonParser.parseAppItem(result);
			coupon.setTitle(item.getTitle());
			coupon.setIconUrl(item.getIconUrl());
			coupon.setCode(item.getCode());
			coupon.setUsageTip(item.getUsageTip());
			// A null hostAddress selects the coupon branch with the copy button.
			createRewardDialog(activity, "领取成功", coupon, null).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public void onRegisterRequired() {
		// Closes the loading dialog and opens registration instead of showing any dialog.
		loadingDialog.dismiss();
		Intent intent = new Intent(activity, UserRegisterActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * The msg from the result is passed as hostAddress. When it is non-empty, the dialog shows
	 * only that text and the coupon title is never displayed.
	 */
	public void onRewardFailed(ContactInfo result) {
		loadingDialog.dismiss();
		// The coupon matters only when the message is empty, because createRewardDialog then reads
		// its fields; a non-empty message leaves it unused.
		CouponInfo coupon = new CouponInfo();
		coupon.setTitle("xxxx");
		// A request that failed on the way has no reply to show.
		createRewardDialog(activity, "领取失败", coupon, result != null ? result.getMsg() : "请检测网络").show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainFragActivity) getActivity();
		// activity must be set before initViews, which uses it for the network check, and
		// bindListeners needs the views initViews finds.
		initViews();
		bindListeners();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// onActivityCreated runs after this and finds every view through rootView.
		rootView = inflater.inflate(R.layout.fragment_bot_home, null);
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
