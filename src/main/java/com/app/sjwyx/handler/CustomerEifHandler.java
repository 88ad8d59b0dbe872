/*
 * Main-thread handler for the customer chat screen: code 1 appends a ChatMessage to the activity's
 * list, refreshes it and stores the message through CustomerMessageDao; code 2 asks the activity
 * to load more messages.
 */
package com.app.sjwyx.handler;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.activity.CustomerEifActivity;
import com.app.sjwyx.database.CustomerMessageDao;
import com.app.sjwyx.model.ChatMessage;

public class CustomerEifHandler extends Handler {
	private CustomerEifActivity customerActivity;
	
	public CustomerEifHandler(CustomerEifActivity ctx) {
		customerActivity = ctx;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 新添加的消息
		case 1:
			// The list is refreshed before the database insert, so the message appears on screen
			// even if storing it is slow.
			ChatMessage chatMessage = (ChatMessage) msg.obj;
			customerActivity.messages.add(chatMessage);
			customerActivity.refreshList();
			// 向数据库中更新最新数据
			CustomerMessageDao dao = new CustomerMessageDao(customerActivity);
			dao.insertMessage(chatMessage.getGameId(), chatMessage.getSender(),
					chatMessage.getContent(), chatMessage.getType(),
					chatMessage.getTime());
			break;
		// 加载更多消息
		case 2:
			customerActivity.loadMoreMessages();
			break;

		default:
			break;
		}
	}

}
