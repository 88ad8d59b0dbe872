/*
 * Template for pages that close by sliding. onCreate inflates the sliding view, attaches it to the
 * activity, sets the enter animation and then runs the four abstract hooks in a fixed order.
 * Subclasses set their layout in initContent, look up views in initViews, fill them in initData
 * and attach handlers in initListeners, and each step relies on the one before it.
 */
package com.app.sjwyx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.app.sjwyx.R;
import com.app.sjwyx.view.SlidingFinishView;

/**
 * 基础Activity抽象类
 * 提供统一的初始化流程和页面切换动画
 */
public abstract class BaseFinishActivity extends Activity {

    /**
     * 初始化视图控件
     * 子类需要实现此方法来获取布局中的各个控件
     */
    public abstract void initViews();

    /**
     * 初始化页面内容
     * 子类需要实现此方法来设置内容视图和基本配置
     * @param slidingFinishView 滑动关闭视图组件
     */
    public abstract void initContent(SlidingFinishView slidingFinishView);

    /**
     * 初始化数据
     * 子类需要实现此方法来设置页面数据
     */
    public abstract void initData();

    /**
     * 初始化事件监听器
     * 子类需要实现此方法来设置各种交互事件
     */
    public abstract void initListeners();

    /**
     * 处理返回键按下事件
     * 重写以添加自定义的退出动画
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished the activity, replacing the default exit
        // animation with activity_out.
        overridePendingTransition(0, R.anim.activity_out);
    }

    /**
     * Activity创建时调用
     * 初始化页面布局和各种组件
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SlidingFinishView slidingFinishView = (SlidingFinishView) LayoutInflater.from(this).inflate(
                R.layout.base_sliding_layout, null);
        slidingFinishView.attachToActivity(this);
        overridePendingTransition(R.anim.silde_left_in, R.anim.activity_finish);
        // initContent must come first, because findViewById in initViews returns null until a
        // content view is set, and initListeners needs the views that initViews found.
        initContent(slidingFinishView);
        initViews();
        initData();
        initListeners();
    }
}
