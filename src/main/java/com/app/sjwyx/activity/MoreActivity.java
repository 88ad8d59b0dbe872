/*
 * Builds a screen of menu rows, each routed through onClick to one action: sharing, an about page,
 * a feedback conversation, an update check, or clearing cached files. Clearing goes through a
 * confirmation MessageDialog whose ClearCacheListener is given this activity. clearCacheAsync then
 * hands the deletion to the shared thread pool through ClearCacheTask, off the UI thread.
 * findViewById in initViews only finds the rows once initContent has called setContentView.
 * onResume and onPause bracket the screen in page analytics.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.dialog.MessageDialog;
import com.app.sjwyx.update.UpdateChecker;
import com.app.sjwyx.util.ShareHelper;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.view.SlidingFinishView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.message.PushAgent;

import java.io.File;

public class MoreActivity extends BaseFinishActivity implements
        View.OnClickListener {
    /**
     * Key for page analytics. onResume starts the page and onPause ends it under this same name,
     * so both calls must use the same value.
     */
    private static final String pageName = MoreActivity.class.getSimpleName();

    private ImageView backButton;
    private TextView updateItem;
    private TextView aboutItem;
    private TextView clearCacheItem;
    private TextView feedbackItem;
    private RelativeLayout exitItem;
    private ImageView newVersionBadge;
    private UpdateChecker updateManager;

    MessageDialog confirmDialog;

    /**
     * Walks the tree depth-first and deletes files but never directories, so emptied folders
     * remain. A file is kept when its absolute path contains ".apk" anywhere, ends with ".txt", or
     * contains "ipa" anywhere. For example, /cache/ipad/a.png is kept, /cache/a.png is deleted,
     * and a folder named x.apk protects every file beneath it.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            File[] files = fileOrDirectory.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursive(files[i]);
            }
        } else {
            // 保留 apk、ipa 与 txt 文件
            if (fileOrDirectory.getAbsolutePath().contains(".apk")
                    || fileOrDirectory.getAbsolutePath().endsWith(".txt")
                    || fileOrDirectory.getAbsolutePath().contains("ipa")) {
            } else {
                fileOrDirectory.delete();
            }
        }
    }

    private void showClearCacheDialog() {
        // A new dialog is built on each tap and replaces the field's earlier reference.
        confirmDialog = new MessageDialog(MoreActivity.this, "确定删除?");
        confirmDialog.show();
        confirmDialog.setListener(new ClearCacheListener(this));
    }

    final void clearCacheAsync() {
        // Runs ClearCacheTask on the shared executor and returns at once, so the caller gets no
        // signal when deletion ends.
        ThreadPoolHolder.getExecutor().submit(new ClearCacheTask(this));
    }

    @Override
    public void initViews() {
        updateItem = (TextView) this.findViewById(R.id.up_check);
        aboutItem = (TextView) this.findViewById(R.id.about_tv);

        clearCacheItem = (TextView) this.findViewById(R.id.clear_cache);
        feedbackItem = (TextView) this.findViewById(R.id.feedback_info);
        exitItem = (RelativeLayout) this.findViewById(R.id.exit);
        backButton = (ImageView) this.findViewById(R.id.more_back);

        newVersionBadge = (ImageView) this.findViewById(R.id.new_version_badge);
        // The static flag is read only here, so the badge shows its value at view setup; this
        // screen does not update it later.
        if (UpdateChecker.updateAvailable) {
            newVersionBadge.setVisibility(View.VISIBLE);
        } else {
            newVersionBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void initContent(SlidingFinishView rootView) {
        setContentView(R.layout.activity_more);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
        // onClick on the exit row depends on this checker, so initContent must have run before
        // that row can be tapped.
        updateManager = new UpdateChecker(MoreActivity.this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        updateItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        clearCacheItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        exitItem.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click; only the about and feedback branches use it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.more_back:
                this.finish();
                this.overridePendingTransition(0, R.anim.slide_out);
                break;
            case R.id.up_check:
                // The up_check row opens the share panel; the update check is bound to the exit
                // row below.
                new ShareHelper().showShare(this);
                break;
            case R.id.about_tv:
                intent.setClass(MoreActivity.this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.clear_cache:
                showClearCacheDialog();
                break;
            case R.id.exit:
                updateManager.checkUpdate(MoreActivity.this, true);
                break;
            case R.id.feedback_info:
                intent.setClass(MoreActivity.this, FeedBackFragActivity.class);
                // Passes the id of the default feedback conversation under "conversation_id" to
                // the started activity.
                FeedbackAgent agent = new FeedbackAgent(this);
                Conversation defaultConversation = agent
                        .getDefaultConversation();
                intent.putExtra("conversation_id",
                        defaultConversation.getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends page timing before pausing the session, the reverse of onResume's order.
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
