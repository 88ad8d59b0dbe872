/*
 * Hosts the library's feedback fragment in a plain FragmentActivity, so it sets the same enter and
 * exit animations as BaseFinishActivity by hand instead of inheriting them. onCreate sets the
 * layout, builds the fragment from the conversation_id extra, adds it to feed_back_content and
 * then wires the close button. onNewIntent later refreshes that same fragment.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.app.sjwyx.R;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.fragment.FeedbackFragment;
import com.umeng.message.PushAgent;

/**
 * 反馈与建议页面的Activity类
 * 负责展示反馈片段并处理用户交互
 * 集成友盟反馈组件
 */
public class FeedBackFragActivity extends FragmentActivity {

    private ImageView backButton;             // 返回按钮
    /**
     * Assigned in onCreate and reused by onNewIntent, which relies on onCreate having run first.
     */
    private FeedbackFragment feedbackFragment;  // 反馈片段实例

    /**
     * 初始化界面控件
     * 获取布局中的各个UI组件
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.feed_back_close);
        backButton.setOnClickListener(new FeedBackCloseListener(FeedBackFragActivity.this));
    }

    /**
     * 处理返回键按下事件
     * 添加自定义退出动画效果
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_out);
    }

    /**
     * Activity创建时调用
     * 初始化页面布局并添加反馈片段
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.silde_left_in, R.anim.activity_finish);
        setContentView(R.layout.feed_back_layout);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
        // A missing conversation_id extra passes null to newInstance.
        feedbackFragment = FeedbackFragment.newInstance(getIntent().getStringExtra("conversation_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.feed_back_content,
                feedbackFragment).commit();
        ToastUtil.trackActivity(this);
        initViews();
    }

    /**
     * 处理新Intent事件
     * 当通过Intent重新启动Activity时调用，用于刷新反馈内容
     * @param intent 新的Intent对象
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is neither read nor stored, so the fragment keeps the conversation it was
        // created with and is only asked to refresh.
        feedbackFragment.onRefresh();
    }

    /**
     * Activity暂停时调用
     * 暂停统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Reports session-level analytics only; unlike the other pages, this one starts and ends
        // no page name.
        MobclickAgent.onPause(this);
    }

    /**
     * Activity恢复时调用
     * 开始统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
