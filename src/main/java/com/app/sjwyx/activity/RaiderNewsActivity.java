/*
 * Lists news or guide articles for one game, chosen by the "raiderOrNews" extra, in a
 * pull-to-refresh list that can be pulled from both ends. refreshList submits RaiderFetchTask for
 * normal pages, and requestPage submits RaiderLoadTask for keyword searches. Both run on the
 * thread pool and carry a request code plus this activity. showList, showEmpty and showNoMoreData
 * switch what is visible. items is the list the adapter displays, so showList's
 * notifyDataSetChanged shows whatever it holds. A popup menu built from menuTypes picks the
 * category name, and search looks that name up in typeMap to get the type id it sends.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.adapter.RaiderAndNewsAdapter;
import com.app.sjwyx.adapter.RaiderAndNewsMenuAdapter;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.handler.RaiderNewsHandler;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.SlidingFinishView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RaiderNewsActivity extends BaseFinishActivity implements
        View.OnClickListener {
    private static final String pageName = RaiderNewsActivity.class
            .getSimpleName();

    public RaiderAndNewsAdapter adapter;
    RaiderNewsHandler newsLoader;

    private ImageView backButton;
    private TextView titleView;
    private PullToRefreshListView listView;
    private RelativeLayout reloadLayout;
    private RelativeLayout emptyLayout;
    private LinearLayout searchBar;
    private TextView typeSelector;
    private EditText searchInput;
    private ImageView searchButton;
    String gameId;
    private String gameName;

    int contentType; // 1 = 新闻，2= 攻略
    /**
     * Paging counters start at 1. page and pageSize drive normal loads, and searchPage drives the
     * first search request.
     */
    int page = 1;
    int pageSize = 30;
    int pageStart = 1;
    int searchPage = 1;
    int searchIndex = 1;
    public List items = new ArrayList();
    boolean isFirstLoad = true;
    // 保存菜单类别的信息
    ArrayList menuTypes = new ArrayList();
    /**
     * Maps category name to type id. search only sends a request when the chosen name is a key
     * here.
     */
    HashMap typeMap = new HashMap();
    /**
     * Type id "0" is sent by the first load and by reload.
     */
    String typeId = "0";
    /**
     * Record the active search: search sets all three, and reload clears isSearching.
     */
    boolean isSearching = false;
    String lastTypeId;
    String lastKeyword;

    /**
     * Reads a flat array that alternates name and id, pairing each odd index with the entry before
     * it. For example, {"全部","0","技巧","5"} maps 全部 to 0 and 技巧 to 5 and appends both names to
     * menuTypes. An odd-length array drops its last entry. Repeated calls append names again, and
     * the local map shadows the typeMap field, which this method does not change.
     */
    HashMap parseTypeMap(String[] typeArray) {
        HashMap typeMap = new HashMap();
        for (int i = 0; i < typeArray.length; i++) {
            if (i % 2 != 0) {
                typeMap.put(typeArray[i - 1].trim(), typeArray[i].trim());
                menuTypes.add(typeArray[i - 1].trim());
            }
        }
        return typeMap;
    }

    /**
     * type is the request code, passed last to the task; search sends 5.
     */
    final void requestPage(int type, int page, int pageSize, int contentType,
            String type_id, String game_id, String title) {
        ThreadPoolHolder.getExecutor().submit(
                new RaiderLoadTask(this, page, pageSize, contentType, type_id,
                        game_id, title, type));
    }

    final void refreshList(int requestType, int pageNumber, int pageSize,
            String gameId, int contentType, String typeId) {
        // Codes 1 and 4 swap the list for the loading layout before fetching; other codes leave
        // the current list visible.
        if (requestType == 1 || requestType == 4) {
            reloadLayout.setBackgroundResource(android.R.color.white);
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
        ThreadPoolHolder.getExecutor().submit(
                new RaiderFetchTask(this, pageNumber, pageSize, gameId,
                        contentType, typeId, requestType));
    }

    private void showTypeMenu(TextView typeView) {
        LayoutInflater inflater = LayoutInflater.from(this);
        PopupWindow popup = new PopupWindow(this);
        View v = inflater.inflate(R.layout.layout_raider_typemenu, null);
        popup.setContentView(v);
        // The popup is a quarter of the screen width and half its height; for example, 1080×1920
        // gives 270×960.
        popup.setWidth((int) (0.25 * ToastUtil.getScreenWidth(this)));
        popup.setHeight(ToastUtil.getScreenHeight(this) / 2);
        popup.setAnimationStyle(R.style.translate_down);

        ListView typeList = (ListView) v.findViewById(R.id.type_menu_list);
        typeList.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        RaiderAndNewsMenuAdapter menuListAdapter = new RaiderAndNewsMenuAdapter(
                this, menuTypes);
        typeList.setAdapter(menuListAdapter);
        // PopupWindow needs a background for outside touches to dismiss it on many Android
        // versions.
        popup.setBackgroundDrawable(new ColorDrawable());

        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(typeView, 5, 5);
        popup.setOnDismissListener(new RaiderDismissListener(this, typeView));
        typeList.setOnItemClickListener(new RaiderMenuItemListener(this,
                typeView, menuListAdapter, popup));
    }

    /**
     * Needs a non-empty keyword and a category name present in typeMap. An unknown name sends
     * nothing, shows no message and leaves isSearching as it was. On success it trims the id,
     * sends code 5 with the keyword as title, and records the search.
     */
    private void search(String typeString, String title, int startIndex) {
        if (!"".equals(title) && title != null) {
            String typeId = (String) typeMap.get(typeString);
            if (typeId != null) {
                typeId = typeId.trim();
                requestPage(5, startIndex, pageSize, contentType, typeId,
                        gameId, title);
                isSearching = true;
                lastTypeId = typeId;
                lastKeyword = title;
            }
        } else {
            ToastUtil.show(this, "请输入关键字");
        }
    }

    @Override
    public void initViews() {

        backButton = (ImageView) this.findViewById(R.id.raider_back);
        titleView = (TextView) this.findViewById(R.id.raider_title);
        listView = (PullToRefreshListView) this.findViewById(R.id.pull_refresh_list);
        reloadLayout = (RelativeLayout) this.findViewById(R.id.reload_layout);
        emptyLayout = (RelativeLayout) this.findViewById(R.id.empty_layout);
        searchBar = (LinearLayout) this.findViewById(R.id.search_bar);
        typeSelector = (TextView) this.findViewById(R.id.type);
        searchInput = (EditText) this.findViewById(R.id.input);
        searchButton = (ImageView) this.findViewById(R.id.search);

    }

    @Override
    public void initContent(SlidingFinishView rootView) {
        setContentView(R.layout.activity_raidernews);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
        ToastUtil.hideKeyboard(this);
        Intent intent = getIntent();
        // getExtras() must be non-null. A missing raiderOrNews gives -1, and initData then sets no
        // title.
        gameId = intent.getExtras().getString("gameid");
        gameName = intent.getExtras().getString("gameName");
        contentType = intent.getExtras().getInt("raiderOrNews", -1);
    }

    @Override
    public void initData() {
        if (contentType == 2) {
            titleView.setText(gameName + "攻略");
        } else if (contentType == 1) {
            titleView.setText(gameName + "新闻");
        }
        // 全部 becomes the first menu entry, but this method adds no typeMap entry for it.
        menuTypes.add("全部");
        adapter = new RaiderAndNewsAdapter(this, items, gameName);
        listView.setAdapter(adapter);
        // BOTH allows pulling from the top and from the bottom; RaiderRefreshListener gets each
        // pull.
        listView.setMode(Mode.BOTH);
        newsLoader = new RaiderNewsHandler(this);
        // The first load uses code 1, so the list stays hidden behind the loading layout until a
        // result arrives.
        refreshList(1, page, pageSize, gameId, contentType, typeId);
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(this);
        reloadLayout.setOnClickListener(this);
        typeSelector.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        listView.setOnRefreshListener(new RaiderRefreshListener(this));
    }

    /**
     * Shows the list and search bar, makes the reload area non-clickable, refreshes the adapter
     * and ends any pull animation.
     */
    public void showList() {
        reloadLayout.setBackgroundResource(android.R.color.white);
        searchBar.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        reloadLayout.setClickable(false);
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    /**
     * Failure state: hides the loading layout and search bar and turns the reload area into a
     * clickable retry image. The list's visibility is not changed here.
     */
    public void showEmpty() {
        emptyLayout.setVisibility(View.GONE);
        searchBar.setVisibility(View.GONE);
        reloadLayout.setBackgroundResource(R.drawable.reload);
        reloadLayout.setClickable(true);
        listView.onRefreshComplete();
    }

    public void showNoMoreData() {
        ToastUtil.show(RaiderNewsActivity.this, "没有数据了");
        listView.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.raider_back:
                this.finish();
                this.overridePendingTransition(0, R.anim.slide_out);
                break;
            case R.id.reload_layout:
                // Retry drops any search and reloads with code 1, using the current page and type
                // id.
                isSearching = false;
                refreshList(1, page, pageSize, gameId, contentType, typeId);
                break;
            case R.id.type:
                ToastUtil.hideKeyboard(this);
                showTypeMenu((TextView) v);
                ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.arrow_up, 0);
                break;
            case R.id.search:
                // Each new search restarts from page 1.
                searchPage = 1;
                searchIndex = 1;
                String typeString = typeSelector.getText().toString();
                String title = searchInput.getText().toString();
                search(typeString, title, searchPage);
                // The input is cleared after being read; when the search was sent, the keyword
                // stays in lastKeyword.
                searchInput.setText("");
                ToastUtil.hideSoftInput(this, searchInput);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.hideKeyboard(this);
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
