/*
 * Routes account results to one of five screens: registration, login, user detail, name change and
 * a refresh of the main activity's current page. Each constructor sets only one field, so a
 * message code must belong to the screen the handler was built with. obj carries a SettingItem,
 * UserInfo or text depending on the code.
 */
package com.app.sjwyx.handler;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.activity.ChangeNameActivity;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.activity.UserDetailActivity;
import com.app.sjwyx.activity.UserLoginActivity;
import com.app.sjwyx.activity.UserRegisterActivity;
import com.app.sjwyx.model.SettingItem;
import com.app.sjwyx.model.UserInfo;

public class UserAccountHandler extends Handler {
	private UserDetailActivity userDetailActivity;
	private UserRegisterActivity registerActivity;
	private UserLoginActivity loginActivity;
	
	private MainFragActivity mainActivity;
	private ChangeNameActivity changeNameActivity;

	public UserAccountHandler(MainFragActivity activity) {
		this.mainActivity = activity;
	}

	public UserAccountHandler(ChangeNameActivity activity) {
		this.changeNameActivity = activity;
	}

	public UserAccountHandler(UserDetailActivity activity) {
		this.userDetailActivity = activity;
	}

	public UserAccountHandler(UserRegisterActivity ctx) {
		this.registerActivity = ctx;
	}

	public UserAccountHandler(UserLoginActivity ctx) {
		this.loginActivity = ctx;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0x10:
			registerActivity.onRegisterSuccess();
			break;
		case 0x11:
			registerActivity.showRegisterError((SettingItem) msg.obj);
			break;
		case 0x12:
			loginActivity.onLoginResult(true, "登录成功");
			break;
		case 0x13:// 登录错误
			// String.valueOf turns a null obj into "null" instead of throwing.
			loginActivity.onLoginResult(false, String.valueOf(msg.obj));
			break;
		case 0x14:// 退出成功
			userDetailActivity.onLogoutSuccess();
			break;
		case 0x15:// 退出失败
			userDetailActivity.onLogoutFailed();
			break;
		case 0x16:// 修改成功
			changeNameActivity.onModifySuccess();
			break;
		case 0x17:// 修改失败
			// Unlike the codes using String.valueOf, toString here needs a non-null obj.
			changeNameActivity.onModifyFailed(msg.obj.toString());
			break;
		case 0x18:// 填充注册信息
			registerActivity.fillRegisterInfo((UserInfo) msg.obj);
			break;
		case 0x19:
			registerActivity.showErrorMessage(String.valueOf(msg.obj));
			break;
		case 0x1a:
			// Uses the static current page of MainFragActivity, not the activity passed to the
			// constructor.
			MainFragActivity.currentPage.onResume();
			break;
		default:
			break;
		}
	}

}
