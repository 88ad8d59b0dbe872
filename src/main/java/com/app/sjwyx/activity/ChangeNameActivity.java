/*
 * Edits the user's nickname. The current name arrives in the launching intent and is shown with
 * the cursor at its end. The confirm path runs buildUserInfo, which calls getNewName, and then
 * submitNickname, which shows a loading dialog and hands a ChangeNameTask to the shared thread
 * pool. onModifySuccess and onModifyFailed dismiss that dialog and report the outcome, and success
 * also finishes the page. originalName is set in initContent and read by initData and getNewName,
 * so both rely on the base class calling initContent first.
 */
package com.app.sjwyx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.handler.UserAccountHandler;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.SlidingFinishView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 修改昵称页面的Activity类
 * 负责处理用户昵称的修改功能
 * 继承自BaseFinishActivity，支持滑动关闭功能
 */
public class ChangeNameActivity extends BaseFinishActivity {

    private static final String PAGE_NAME = ChangeNameActivity.class.getSimpleName();  // 页面统计名称
    private EditText nameInput;              // 名称输入框
    private TextView cancelButton;           // 取消按钮
    private String originalName;             // 原始用户名
    private TextView confirmButton;          // 确认按钮
    /**
     * Created anew by each showLoading call and null until the first submit, which is why both
     * result callbacks check it before dismissing.
     */
    private LoadingDialog loadingDialog; // 加载对话框

    /**
     * 处理昵称修改请求
     * 显示加载状态并提交用户信息进行修改
     * @param context 上下文对象
     * @param userInfo 用户信息对象
     */
    final void submitNickname(final Context context, UserInfo userInfo) {
        // A null userInfo means buildUserInfo found nothing to change, so no dialog is shown and
        // no task is queued.
        if (userInfo != null) {
            showLoading();
            ThreadPoolHolder.getExecutor().submit(new ChangeNameTask(this, context, userInfo));
        }
    }

    /**
     * 构建用户信息对象
     * 从输入框获取新的昵称并创建用户信息对象
     * @return 用户信息对象，如果输入无效则返回null
     */
    final UserInfo buildUserInfo() {
        String newName = getNewName();
        UserInfo userInfo = null;
        // Rejects both the unchanged case, where getNewName returned null, and an empty box; in
        // either case no UserInfo is built and the caller gets null.
        if (newName != null && !"".equals(newName)) {
            userInfo = new UserInfo();
            userInfo.setNickname(newName);
        }
        return userInfo;
    }

    /**
     * 获取新昵称
     * 从输入框获取新昵称并验证是否需要修改
     * @return 新昵称，如果无需修改则返回null
     */
    private String getNewName() {
        String trim = nameInput.getText().toString();
        // Compares the raw text with no trimming, so "abc" against "abc " counts as a change.
        if (originalName.equals(trim)) {
            ToastUtil.show(ChangeNameActivity.this, "无需修改");
            return null;
        }
        return trim;
    }

    /**
     * 显示加载对话框
     * 在执行耗时操作时展示加载状态
     */
    private void showLoading() {
        loadingDialog = new LoadingDialog(ChangeNameActivity.this);
        loadingDialog.show();
    }

    /**
     * 初始化界面控件
     * 获取布局中的各个UI组件
     */
    @Override
    public void initViews() {
        nameInput = (EditText) findViewById(R.id.change_name_edit);
        cancelButton = (TextView) findViewById(R.id.change_name_cancel);
        confirmButton = (TextView) findViewById(R.id.change_name_ok);
    }

    /**
     * 用户账户处理器
     */
    UserAccountHandler nicknameService;

    /**
     * 初始化内容视图
     * 设置布局文件并进行基本配置
     * @param slidingFinishView 滑动关闭视图
     */
    @Override
    public void initContent(SlidingFinishView slidingFinishView) {
        setContentView(R.layout.change_name_layout);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
        nicknameService = new UserAccountHandler(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry key_user_name in its extras, because initData and
        // getNewName both call methods on originalName.
        originalName = bundle.getString("key_user_name");
    }

    /**
     * 修改失败回调方法
     * 隐藏加载对话框并提示用户修改失败
     * @param errorMessage 错误信息
     */
    public void onModifyFailed(String errorMessage) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(ChangeNameActivity.this, "修改失败:" + errorMessage);
    }

    /**
     * 初始化数据
     * 设置输入框的初始内容
     */
    @Override
    public void initData() {
        nameInput.setText(originalName);
        // Puts the cursor after the last character; for example, a 5-character name gives position
        // 5.
        nameInput.setSelection(originalName.length());
    }

    /**
     * 初始化事件监听器
     * 为各个交互控件设置点击事件处理
     */
    @Override
    public void initListeners() {
        cancelButton.setOnClickListener(new ChangeNameCloseListener(this));
        confirmButton.setOnClickListener(new ChangeNameClickListener(this));
    }

    /**
     * 修改成功回调方法
     * 隐藏加载对话框，提示用户修改成功并关闭当前页面
     */
    public void onModifySuccess() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil.show(ChangeNameActivity.this, "修改成功");
        // finish comes before overridePendingTransition so that the activity_finish exit animation
        // replaces the default one for this close.
        finish();
        overridePendingTransition(0, R.anim.activity_finish);
    }

    /**
     * Activity暂停时调用
     * 上报页面统计数据并暂停统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
        MobclickAgent.onPause(this);
    }

    /**
     * Activity恢复时调用
     * 开始页面统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
        MobclickAgent.onResume(this);
    }

}
