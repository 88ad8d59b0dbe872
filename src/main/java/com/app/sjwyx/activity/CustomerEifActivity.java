/*
 * Runs a per-game support chat. The game name and id come from the launching intent, the messages
 * list is handed to the adapter, and a CustomerMessageDao keyed by gameId stores each message. On
 * start, loadHistory either stores and shows a greeting or loads the latest stored rows.
 * sendMessage appends the user's text to the list, saves it and queues a CustomerEifLoadTask on
 * the shared thread pool. loadMoreMessages reloads a growing window of rows from the database, and
 * refreshList redraws the list and scrolls to the newest entry.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.adapter.CustomerEifAdapter;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.database.CustomerMessageDao;
import com.app.sjwyx.handler.CustomerEifHandler;
import com.app.sjwyx.model.ChatMessage;
import com.app.sjwyx.util.ActivityHelper;
import com.app.sjwyx.util.SpeechInputListener;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.PullDownListview;
import com.app.sjwyx.view.SlidingFinishView;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户服务聊天界面Activity
 * 负责与游戏客服进行文字和语音聊天交互
 * 支持发送消息、语音输入、历史消息加载等功能
 * 继承自BaseFinishActivity，支持滑动关闭功能
 */
public class CustomerEifActivity extends BaseFinishActivity {
    private static final String PAGE_NAME = CustomerEifActivity.class.getSimpleName();  // 页面统计名称
    private ImageView backButton;         // 返回按钮
    private ImageView moreButton;         // 更多功能按钮
    private ImageView voiceButton;        // 语音输入按钮
    private TextView gameNameText;         // 游戏名称文本
    private TextView sendButton;          // 发送按钮
    PullDownListview messageList;           // 消息列表
    EditText inputEditText;             // 消息输入框
    CustomerEifAdapter adapter;                // 消息列表适配器
    RecognizerDialog voiceDialog;       // 讯飞语音识别对话框
    SpeechInputListener speechListener;  // 语音输入监听器
    String gameName;                    // 游戏名称
    String gameId;                      // 游戏ID
    public List messages = new ArrayList();     // 消息列表
    /**
     * Size of the window loadMoreMessages asks the database for; it starts at 20 and grows by 10
     * each time a reload reaches older messages.
     */
    private int loadLimit = 20;         // 每次加载消息的数量限制
    CustomerEifHandler chatHelper = new CustomerEifHandler(CustomerEifActivity.this);  // 客服聊天辅助类
    /**
     * Shared by the back, send, more and voice buttons and by the popup menu item.
     */
    private CustomerEifClickListener clickListener = new CustomerEifClickListener(CustomerEifActivity.this);  // 点击事件监听器

    PopupWindow popupWindow;            // 弹出窗口
    private TextView popupItem;         // 弹出菜单项

    /**
     * 发送消息
     * 将消息添加到列表、保存到数据库，并异步提交
     * @param message 要发送的消息内容
     */
    void sendMessage(String message) {
        // For a non-empty message, "".endsWith(message) is false, so the branch runs; an empty
        // string goes to the toast instead.
        if (!"".endsWith(message) && message != null) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setSender("用户");
            chatMessage.setContent(message);
            // Type 1 marks the user's own messages and loadHistory uses type 0 for the game-side
            // greeting; the same value is written to the database.
            chatMessage.setType(1);
            chatMessage.setTime(System.currentTimeMillis()+"");
            messages.add(chatMessage);
            inputEditText.setText("");
            adapter.notifyDataSetChanged();
            CustomerMessageDao dao = new CustomerMessageDao(CustomerEifActivity.this);
            // The database row is written before the task is queued, so the row exists whatever
            // the task later does.
            dao.insertMessage(gameId, "用户", message, 1, System.currentTimeMillis()+"");
            submitMessage(message);
        } else {
            ToastUtil.show(CustomerEifActivity.this, "不能发送空消息喔");
        }
    }

    /**
     * 提交消息异步处理
     * 使用线程池执行器提交消息任务
     * @param message 消息内容
     */
    private void submitMessage(String message) {
        ThreadPoolHolder.getExecutor().submit(new CustomerEifLoadTask(CustomerEifActivity.this, message));
    }

    /**
     * 加载历史消息
     * 从数据库查询历史消息或在首次启动时添加欢迎消息
     */
    final void loadHistory() {
        CustomerMessageDao dao = new CustomerMessageDao(CustomerEifActivity.this);
        // A game with no stored rows gets the greeting, but the list shows it only if the insert
        // returned a positive row id; a failed insert leaves the chat empty.
        if (!(dao.hasMessages(gameId))) {
            long result = dao.insertMessage(gameId, gameName, "您好，有什么问题呢？", 0, System.currentTimeMillis()+"");
            if (result > 0) {
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.setSender(gameName);
                chatMessage.setContent("您好，有什么问题呢？");
                chatMessage.setTime(System.currentTimeMillis()+"");
                chatMessage.setType(0);
                messages.add(chatMessage);
            }
        } else {
            List tempMessages = dao.getLatestMessages(gameId);
            messages.addAll(tempMessages);
        }
        // Scrolls to the last item so the newest message is visible, and is skipped on an empty
        // list, where count - 1 would be -1.
        if (adapter.getCount() > 0) {
            messageList.setSelection(adapter.getCount() - 1);
        }
    }

    /**
     * 显示更多菜单
     * 在更多按钮下方弹出菜单窗口
     */
    final void showMoreMenu() {
        popupWindow = new PopupWindow(this);
        // The menu is a third of the screen width, so 1080 pixels gives 360, and its height
        // follows the content.
        popupWindow.setWidth(ToastUtil.getScreenWidth(this) / 3);
        popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        View popupView = LayoutInflater.from(this).inflate(R.layout.more_pop_menu, null);
        popupWindow.setContentView(popupView);
        popupWindow.setAnimationStyle(R.style.myPopupWindow_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable colorDrawable = new ColorDrawable();
        // A background drawable, together with outside-touchable and focusable, lets a touch
        // outside the popup or the back key close it.
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.showAsDropDown(moreButton);
        // A new PopupWindow and view are built on each call, so the item listener is attached
        // again each time.
        popupItem = (TextView) popupView.findViewById(R.id.popup_item);
        popupItem.setOnClickListener(clickListener);
    }

    /**
     * 初始化界面控件
     * 获取布局中的各个UI组件
     */
    @Override
    public void initViews() {
        backButton = (ImageView) findViewById(R.id.customer_eif_back);
        moreButton = (ImageView) findViewById(R.id.customer_eif_more);
        inputEditText = (EditText) findViewById(R.id.customer_eif_input_content_et);
        sendButton = (TextView) findViewById(R.id.customer_eif_send);
        messageList = (PullDownListview) findViewById(R.id.customer_eif_chat_list);
        gameNameText = (TextView) findViewById(R.id.customer_eif_title);
        voiceButton = (ImageView) findViewById(R.id.customer_eif_btn_play_voice);
    }

    /**
     * 初始化内容视图
     * 设置布局文件并进行基本配置
     * @param slidingFinishView 滑动关闭视图
     */
    @Override
    public void initContent(SlidingFinishView slidingFinishView) {
        setContentView(R.layout.customer_eif_layout);
        MyApplication.getInstance().setActivity(this);
        PushAgent.getInstance(this).onAppStart();
        ToastUtil.trackActivity(this);
        Intent intent = getIntent();
        // Both extras are read before initData, which uses gameName for the title and gameId for
        // the adapter and for every DAO call; the intent must carry extras.
        gameName = intent.getExtras().getString("gameName");
        gameId = intent.getExtras().getString("gameId");
    }

    /**
     * 初始化数据
     * 设置页面初始数据和语音识别功能
     */
    @Override
    public void initData() {
        gameNameText.setText(gameName);
        // Receives the messages list; later edits to that list are followed by
        // notifyDataSetChanged.
        adapter = new CustomerEifAdapter(CustomerEifActivity.this, messages, gameId);
        messageList.setAdapter(adapter);
        messageList.setOverScrollMode(PullDownListview.OVER_SCROLL_NEVER);
        speechListener = new SpeechInputListener(inputEditText);
        // The recognizer dialog is given the listener that holds the input box.
        voiceDialog = new RecognizerDialog(CustomerEifActivity.this, speechListener);
        new ActivityHelper().attach(this);
        // Must come after the adapter is set, because loadHistory reads adapter.getCount to decide
        // whether to scroll.
        loadHistory();
    }

    /**
     * 初始化事件监听器
     * 为各个交互控件设置点击事件处理
     */
    @Override
    public void initListeners() {
        backButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        voiceButton.setOnClickListener(clickListener);
        messageList.setOnRefreshListener(new CustomerEifCallback(CustomerEifActivity.this));
    }

    /**
     * 刷新消息列表
     * 通知适配器数据已更新并滚动到最新消息位置
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
        if (adapter.getCount() > 0) {
            messageList.setSelection(adapter.getCount() - 1);
        }
    }

    /**
     * 加载更多历史消息
     * 下拉刷新时加载更多历史消息
     */
    public void loadMoreMessages() {
        CustomerMessageDao dao = new CustomerMessageDao(CustomerEifActivity.this);
        // Needs at least one message, since it reads item 0; that item's id is the baseline for
        // telling whether the reload reached older rows.
        ChatMessage lastMessage = (ChatMessage) adapter.getItem(0);
        int firstId = lastMessage.getId();
        // Reloads the newest loadLimit messages, at least ten more than the list shows, and
        // replaces the whole list, rather than prepending only the older part.
        List recentMessages = dao.getRecentMessages(Math.max(loadLimit, messages.size() + 10), gameId);
        if (recentMessages != null && recentMessages.size() > 0) {
            messages.clear();
            messages.addAll(recentMessages);
            adapter.notifyDataSetChanged();
            ChatMessage msg = (ChatMessage) messages.get(0);
            int tempFirstId = msg.getId();
            // A smaller first id means older messages arrived. For example, a first id of 25
            // before and 15 after raises the limit from 20 to 30 for the next pull.
            if (firstId > tempFirstId) {
                loadLimit += 10;
            } else if (firstId == tempFirstId) {
                // An equal first id means the database had nothing older, so the limit stays and
                // the user is told; a larger id leaves both unchanged.
                ToastUtil.show(CustomerEifActivity.this, "没有了");
            }
        }
        // Ends the pull-down state whether or not any rows came back.
        messageList.onRefreshFinished();
    }

    /**
     * Activity销毁时调用
     */
    @Override
    protected void onDestroy() {
        ToastUtil.trackActivity(this);
        super.onDestroy();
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
