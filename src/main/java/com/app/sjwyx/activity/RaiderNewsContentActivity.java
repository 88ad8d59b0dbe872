/*
 * Shows one article's HTML in a WebView, chosen by the "articleid" and "name" extras. loadArticle
 * shows the loading layout and submits ContentFetchTask to the thread pool with this activity.
 * showContent or showEmptyState then set the final state. ContentHandler and the back, reload and
 * go_back listener helpers each receive this activity. Before the first load, initContent reads
 * cachedArticle from GameInfoDao by article name.
 */
package com.app.sjwyx.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.database.GameInfoDao;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.view.SlidingFinishView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class RaiderNewsContentActivity extends BaseFinishActivity {
    private static final String pageName = RaiderNewsContentActivity.class
            .getSimpleName();

    private ImageView backButton;
    private TextView titleView;
    private String articleName;
    String articleId;
    String articleContent;
    WebView webView;
    private RelativeLayout loadingLayout;
    private RelativeLayout reloadLayout;
    boolean isLoading = true;
    /**
     * Holds GameInfoDao.findIconUrl(0, name), read in initContent before any fetch.
     */
    String cachedArticle;
    TextView goBackButton;

    @SuppressLint("HandlerLeak")
    Handler handler = new ContentHandler(this);

    /**
     * initData passes type 0. The reload area is reset to white so the retry image is hidden while
     * loading.
     */
    final void loadArticle(int type, String articleId) {
        loadingLayout.setVisibility(View.VISIBLE);
        reloadLayout.setBackgroundResource(android.R.color.white);
        ThreadPoolHolder.getExecutor().submit(
                new ContentFetchTask(this, articleId, type));
    }

    void showContent(String content) {
        // Only a non-empty string switches to the WebView; for "" the screen stays as it is.
        if (!"".equals(content)) {
            webView.setVisibility(View.VISIBLE);
            reloadLayout.setClickable(false);
            loadingLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            webSettings.setDefaultTextEncodingName("utf-8");
            // SINGLE_COLUMN lays the article out to the screen width.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadsImagesAutomatically(true);
            // With a null base URL, relative links and images in the HTML have no base to resolve
            // against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8",
                    null);
            webView.setWebViewClient(new ContentWebViewClient(this));
            webView.setWebChromeClient(new ContentChromeClient(this));
        }
    }

    /**
     * Failure state: the retry image becomes clickable, and the reload listener set in
     * initListeners handles the tap.
     */
    final void showEmptyState() {
        loadingLayout.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        reloadLayout.setBackgroundResource(R.drawable.reload);
        reloadLayout.setClickable(true);
    }

    @Override
    public void initViews() {
        backButton = (ImageView) this.findViewById(R.id.content_back);
        titleView = (TextView) this.findViewById(R.id.content_title);
        webView = (WebView) this.findViewById(R.id.content_webview);
        loadingLayout = (RelativeLayout) this.findViewById(R.id.empty_layout);
        reloadLayout = (RelativeLayout) this.findViewById(R.id.reload_layout);
        goBackButton = (TextView) this.findViewById(R.id.go_back);

    }

    @Override
    public void initContent(SlidingFinishView rootView) {
        setContentView(R.layout.activity_raiderarticlecontent);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
        Intent intent = getIntent();
        articleId = intent.getExtras().getString("articleid");
        articleName = intent.getExtras().getString("name");
        // The lookup uses the article name, not its id, and passes 0 as the first argument; it
        // reads the database on the UI thread.
        cachedArticle = new GameInfoDao(this).findIconUrl(0, articleName);
    }

    @Override
    public void initData() {
        titleView.setText(articleName);
        loadArticle(0, articleId);
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(new ContentFinishListener(this));
        reloadLayout.setOnClickListener(new ContentLoadListener(this));
        goBackButton.setOnClickListener(new ContentBackListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through page history and consumes the key; with no history it reaches
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
