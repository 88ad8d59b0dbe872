/*
 * Shows a static about page built on the sliding-close base, whose onCreate runs initContent,
 * initViews, initData and initListeners in that order. The layout is therefore set before the back
 * button is looked up and given its listener. The only state is that button and PAGE_NAME, which
 * pairs the analytics calls in onResume and onPause.
 */
package com.app.sjwyx.activity;

import android.widget.ImageView;

import com.app.sjwyx.R;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.view.SlidingFinishView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 关于我们页面的Activity类
 * 负责展示应用信息和处理用户交互事件
 * 继承自BaseFinishActivity，支持滑动关闭功能
 */
public class AboutUsActivity extends BaseFinishActivity {

    private static final String PAGE_NAME = AboutUsActivity.class.getSimpleName();  // 页面统计名称
    private ImageView backButton;  // 返回按钮

    /**
     * 初始化界面控件
     * 获取布局中的各个UI组件
     */
    @Override
    public void initViews() {
        // Would return null if run before initContent sets about_us_layout; the base class call
        // order prevents that.
        backButton = (ImageView) findViewById(R.id.about_us_back);
    }

    /**
     * 初始化内容视图
     * 设置布局文件并进行基本配置
     * @param slidingFinishView 滑动关闭视图
     */
    @Override
    public void initContent(SlidingFinishView slidingFinishView) {
        setContentView(R.layout.about_us_layout);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * 初始化数据
     * 关于我们页面不需要初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化事件监听器
     * 为各个交互控件设置点击事件处理
     */
    @Override
    public void initListeners() {
        backButton.setOnClickListener(new AboutUsFinishListener(this));
    }

    /**
     * 页面暂停时调用
     * 上报页面统计数据
     */
    @Override
    protected void onPause() {
        super.onPause();
        // PAGE_NAME must match the name passed to onPageStart in onResume, so that both calls
        // refer to the same page record.
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    /**
     * 页面恢复时调用
     * 开始页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

}
