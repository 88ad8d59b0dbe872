/*
 * Shows a site inside a WebView, titled with the site name and loading the URL from the intent
 * extras "name" and "siteUrl". Page events go to OfficalWebViewClient and OfficalChromeClient.
 * requestGift opens a loading dialog and runs OfficalLoadTask on the thread pool with a
 * WebHomeHandler. onGiftSuccess, onGiftFailure and openRegister each dismiss that loading dialog,
 * so they assume a request is under way. createGiftDialog builds the coupon dialog for both
 * outcomes, and the back key and go_back step through page history before leaving.
 */
package com.app.sjwyx.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.app.sjwyx.R;
import com.app.sjwyx.model.ActivityItem;
import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.handler.WebHomeHandler;
import com.app.sjwyx.util.SpeechJsonParser;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.SlidingFinishView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.lang.reflect.Field;

import org.json.JSONException;

public class OfficalWebActivity extends BaseFinishActivity implements
        View.OnClickListener {
    private static final String pageName = OfficalWebActivity.class
            .getSimpleName();

    private ImageView backButton;
    private TextView titleView;
    private String siteName;
    private String siteUrl;
    WebView webView;
    TextView goBackView;
    ProgressBar progressBar;

    private LoadingDialog loadingDialog;

    /**
     * Has two modes. With null or empty info, it shows the coupon's title, code and tip with a
     * copy button, so coupon must then be non-null. Otherwise it shows only info with a confirm
     * button that closes the dialog, and coupon is never read, which is why onGiftFailure can pass
     * null. The width is 90% of the screen; for example, 1080 px gives 972.
     */
    private Dialog createGiftDialog(Context context, String title,
            CouponInfo coupon, String info) {
        Dialog dialog = new Dialog(context, R.style.layout_dialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the layout root's own size params are dropped; the
        // window width is set explicitly just below.
        View v = inflater.inflate(R.layout.layout_dialog_coupon, null);
        dialog.setContentView(v);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (ToastUtil.getScreenWidth(context) * 0.9);
        dialog.getWindow().setAttributes(lp);

        TextView titleTv = (TextView) v.findViewById(R.id.coupon_title);
        TextView descriptionTv = (TextView) v
                .findViewById(R.id.coupon_description);
        TextView statusTv = (TextView) v.findViewById(R.id.coupon_status);
        TextView useTipTv = (TextView) v.findViewById(R.id.coupon_usetip);
        Button button = (Button) v.findViewById(R.id.coupon_button);
        titleTv.setText(title);
        if (info == null || "".equals(info)) {
            descriptionTv.setText(coupon.getTitle());
            statusTv.setText("激活码:" + coupon.getCode());
            button.setText("复制");
            useTipTv.setText(coupon.getUsageTip());
            button.setOnClickListener(new CopyClickListener(this, context,
                    coupon, dialog));
        } else {
            statusTv.setText(info);
            button.setText("确定");
            useTipTv.setVisibility(View.GONE);
            descriptionTv.setVisibility(View.GONE);
            button.setOnClickListener(new DismissClickListener(this, dialog));
        }
        return dialog;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void applySettings(WebSettings wSet) {
        // Images load automatically only from KitKat on; older versions do not fetch them
        // automatically.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

            wSet.setLoadsImagesAutomatically(true); // 支持自动加载图片
        } else {

            wSet.setLoadsImagesAutomatically(false);
        }
        wSet.setPluginState(WebSettings.PluginState.ON); // 设置支持flash插件
        wSet.setLoadWithOverviewMode(true); // 自适应屏幕尺寸
        wSet.setDefaultTextEncodingName("utf-8");
        wSet.setJavaScriptEnabled(true);
        wSet.setJavaScriptCanOpenWindowsAutomatically(true); // 设置支持JavaScript，弹出窗口，增强页面支持
        wSet.setBuiltInZoomControls(true);
        wSet.setUseWideViewPort(true); // 设置页面自适应屏幕大小

        String userAgent = wSet.getUserAgentString();
        // Appends the package name with no separator to the default agent, e.g. "...Mobile
        // Safari/537.36com.app.sjwyx".
        wSet.setUserAgentString(userAgent + "com.app.sjwyx");
        // Must run after webView is found, because the pre-Honeycomb branch builds a
        // ZoomButtonsController on it.
        configZoom(wSet);
    }

    void requestGift(String passport) {
        // Each call replaces the field with a new LoadingDialog, and the result callbacks dismiss
        // whichever one is current.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        WebHomeHandler officalHandler = new WebHomeHandler(this);
        ThreadPoolHolder.getExecutor().submit(
                new OfficalLoadTask(this, officalHandler, passport));
    }

    @TargetApi(11)
    private void configZoom(WebSettings wSet) {
        // From API 11 the built-in zoom buttons are hidden by the setting. Before that, a
        // ZoomButtonsController with hidden controls is put into WebView's private
        // mZoomButtonsController field by reflection. Any failure there is only logged, and the
        // default controls stay.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

            wSet.setDisplayZoomControls(false);
        } else {
            try {
                Field mZoomControlsField = WebView.class
                        .getDeclaredField("mZoomButtonsController");
                mZoomControlsField.setAccessible(true);
                ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                        webView);
                mZoomButtonsController.getZoomControls().setVisibility(
                        View.GONE);
                mZoomControlsField.set(webView, mZoomButtonsController);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
        // Settings are applied before loadUrl, so JavaScript, the user agent and zoom already hold
        // for the first page.
        applySettings(webView.getSettings()); // 启用JavaScript

        webView.loadUrl(siteUrl);
        webView.setWebViewClient(new OfficalWebViewClient(this));
        webView.setWebChromeClient(new OfficalChromeClient(this));
    }

    @Override
    public void initViews() {
        backButton = (ImageView) this.findViewById(R.id.offical_back);
        titleView = (TextView) this.findViewById(R.id.offical_title);
        goBackView = (TextView) this.findViewById(R.id.go_back);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        webView = (WebView) this.findViewById(R.id.mywebview);
    }

    /**
     * Dismisses the loading dialog created in requestGift, so this must only run after a gift
     * request. The icon URL is kept, which the dialog does not show, and the code is shown. If
     * parsing fails, the loading dialog closes and no dialog appears.
     */
    public void onGiftSuccess(ContactInfo info) {
        loadingDialog.dismiss();
        CouponInfo coupon = new CouponInfo();
        try {
            ActivityItem item = SpeechJsonParser.parseAppItem(info);
            coupon.setTitle(item.getTitle());
            coupon.setIconUrl(item.getIconUrl());
            coupon.setCode(item.getCode());
            coupon.setUsageTip(item.getUsageTip());
            // Passing null as info selects the coupon mode of createGiftDialog.
            Dialog dialog = createGiftDialog(OfficalWebActivity.this, "领取成功",
                    coupon, null);
            dialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initContent(SlidingFinishView rootView) {
        setContentView(R.layout.activity_offical);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
        // getExtras() is used directly, so this activity must be started with extras; a missing
        // key gives a null name or URL.
        siteName = getIntent().getExtras().getString("name");
        siteUrl = getIntent().getExtras().getString("siteUrl");
    }

    @Override
    public void initData() {
		// The title appends 官网 to the site name; a null name shows as "null官网".
		titleView.setText(siteName + "官网");
		loadPage();
    }

    public void onGiftFailure(ContactInfo info) {
        loadingDialog.dismiss();
        // The failure text shown to the user is taken from the msg field of info, when the
        // request got a reply.
        Dialog dialog = createGiftDialog(OfficalWebActivity.this, "领取失败", null,
                info != null ? info.getMsg() : "请检测网络");
        dialog.show();
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(this);
        goBackView.setOnClickListener(this);
    }

    /**
     * The register screen opens on top of this one, which stays on the back stack.
     */
    public void openRegister() {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, UserRegisterActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.offical_back:
                this.finish();
                this.overridePendingTransition(0, R.anim.slide_out);
                break;
            case R.id.go_back:
                // go_back only steps back in page history; with no history the tap does nothing.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases it when this screen closes.
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history and consumes the key. Only when there is no
        // history does it reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }
}
