/*
 * Routes clicks on the customer service chat screen by view id: more menu, sending the typed text,
 * voice input, clearing history from the popup, and going back.
 */
package com.app.sjwyx.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.app.sjwyx.R;
import com.app.sjwyx.database.CustomerMessageDao;
import com.app.sjwyx.util.ToastUtil;

/**
 * 在线客服点击事件监听器
 *
 */
class CustomerEifClickListener implements OnClickListener {

    final CustomerEifActivity activity;

    CustomerEifClickListener(CustomerEifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_eif_more:
                activity.showMoreMenu();
                break;
            case R.id.customer_eif_send:
                activity.sendMessage(activity.inputEditText.getText().toString());
                // After sending, the list scrolls to the last adapter position so the newest entry
                // is visible, and then the soft keyboard is hidden.
                activity.messageList.setSelection(activity.adapter.getCount() - 1);
                // 关闭软键盘
                ToastUtil.hideSoftInput(activity, activity.inputEditText);
                break;
            case R.id.customer_eif_btn_play_voice:
                // The listener is set on every show, so the dialog reports to the activity's
                // current speechListener.
                activity.voiceDialog.setListener(activity.speechListener);
                activity.voiceDialog.show();
                break;
            case R.id.popup_item:
                CustomerMessageDao dao = new CustomerMessageDao(activity);
                int result = dao.deleteMessages(activity.gameId);
                // The in-memory list is emptied, reloaded and redrawn only when the DAO reports
                // deleted rows; the popup is dismissed either way.
                if (result > 0) {
                    activity.messages.clear();
                    activity.loadHistory();
                    activity.adapter.notifyDataSetChanged();
                }
                activity.popupWindow.dismiss();
                break;
            case R.id.customer_eif_back:
                activity.finish();
                activity.overridePendingTransition(0, R.anim.push_center_out);
                break;
        }
    }

}
