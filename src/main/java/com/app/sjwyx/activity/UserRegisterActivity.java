/*
 * Registration screen. It reads the account, password and optional invite code, validates them,
 * and submits a UserInfo to a RegisterCheckTask on the shared executor while a loading dialog is
 * shown. The agreement link runs a RegisterTask the same way. The public fill, error and success
 * methods each dismiss that dialog, so each must follow a showLoadingDialog call. Analytics page
 * timing starts in onResume and ends in onPause.
 */
package com.app.sjwyx.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.SettingItem;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.handler.UserAccountHandler;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.util.Validator;
import com.app.sjwyx.view.PwdEditText;
import com.app.sjwyx.view.RightEditText;
import com.app.sjwyx.view.SlidingFinishView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 注册界面
 * 
 */
public class UserRegisterActivity extends BaseFinishActivity implements
		View.OnClickListener {

	/** PresenterHandler */
	UserAccountHandler presenter = new UserAccountHandler(this);

	/** 统计页面名称 */
	private static final String TAG = UserRegisterActivity.class
			.getSimpleName();
	/** 帐号输入框 */
	RightEditText accountEdit;
	/** 密码输入框 */
	private PwdEditText passwordEdit;
	/** 邀请码输入框 */
	private EditText inviteCodeEdit;
	/** 协议复选框 */
	private CheckBox agreeCheckBox;
	/** 注册按钮 */
	private TextView registerButton;
	/** 协议链接 */
	private TextView helpButton;
	/** 直接登录 */
	private TextView loginLink;
	/** 返回按钮 */
	private ImageView backButton;
	/** 加载对话框 */
	private LoadingDialog loadingDialog;

	/**
	 * 后台加载数据
	 * 
	 * @param context
	 */
	private void runBackgroundTask(Context context) {
		showLoadingDialog();
		// The click returns at once; the dialog stays up until one of the public result methods
		// dismisses it.
		ThreadPoolHolder.getExecutor().submit(new RegisterTask(this, context));
	}

	/**
	 * 执行Techniques.Tada动画
	 * 
	 * @param target
	 *            目标视图
	 */
	private void playTadaAnimation(View target) {
		// Shakes the field that failed validation, alongside the toast.
		YoYo.with(Techniques.Tada).playOn(target);
	}

	/**
	 * 处理注册信息输入，提取输入框输入的内容，并生成注册信息对象
	 * 
	 * @return 用户信息对象
	 */
	private UserInfo collectRegisterInput() {
		// 保存输入框信息
		String account = accountEdit.getText().toString();
		// Checks run in order (account, then password, then agreement) and stop at the first
		// failure by returning null; for example, a 5-character account fails before the password
		// is checked.
		String password = passwordEdit.getText().toString();
		// 存放邀请码
		String inviteCode = inviteCodeEdit.getText().toString();
		// 检测账号长度是否符合要求
		if (account.length() > 20 || account.length() < 6) {
			// Lengths 6 to 20 inclusive pass; 5 or 21 characters end here.
			ToastUtil.show(UserRegisterActivity.this, "帐号长度不正确");
			playTadaAnimation(accountEdit);
			return null;
		} else {
			// 检测账号合法性
			boolean isAlnum = Validator.isAlphanumeric(account);
			// Reached only for a valid length; Validator.isAlphanumeric decides which characters
			// are allowed.
			if (!isAlnum) {
				ToastUtil.show(UserRegisterActivity.this, "帐号无效..");
				playTadaAnimation(accountEdit);
				return null;
			}
		}
		// 检测密码长度是否符合要求
		if (password.length() > 20 || password.length() < 6) {
			// Same 6 to 20 inclusive length rule as the account.
			ToastUtil.show(UserRegisterActivity.this, "密码长度不正确");
			playTadaAnimation(passwordEdit);
			return null;
		} else {
			// 检测密码合法性
			boolean isAlnum = Validator.isAlphanumeric(password);
			if (!isAlnum) {
				ToastUtil.show(UserRegisterActivity.this, "密码无效..");
				playTadaAnimation(passwordEdit);
				return null;
			}
		}
		// 检测协议是否被勾选
		if (!agreeCheckBox.isChecked()) {
			ToastUtil.show(UserRegisterActivity.this, "请勾选协议");
			return null;
		}
		UserInfo regInfo = new UserInfo();
		regInfo.setAccount(account);
		regInfo.setPassword(password);
		regInfo.setType(1);
		// The invite code goes into the nickname field, and only when it is non-empty; an empty
		// box leaves nickname unset.
		if (inviteCode != null && !"".equals(inviteCode)) {
			regInfo.setNickname(inviteCode);

		}
		return regInfo;
	}

	/**
	 * 尝试注册，如果检测到数据合法，那么进行注册操作
	 */
	private void attemptRegister() {
		// Null means validation failed and a toast was already shown, so nothing more happens.
		UserInfo regInfo = collectRegisterInput();
		if (regInfo != null) {
			showLoadingDialog();
			ThreadPoolHolder.getExecutor().submit(
					new RegisterCheckTask(this, regInfo));
		}
	}

	/**
	 * 显示加载对话框
	 */
	private void showLoadingDialog() {
		// Each call builds a new dialog and overwrites loadingDialog, so the dismiss calls below
		// close only the most recent one.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
	}

	@Override
	public void initViews() {
		// Each cast must match the view class in activity_userregister, or it throws
		// ClassCastException.
		accountEdit = (RightEditText) findViewById(R.id.signup_account_editText);
		passwordEdit = (PwdEditText) findViewById(R.id.signup_password_editText);
		agreeCheckBox = (CheckBox) findViewById(R.id.signup_checkbox);
		inviteCodeEdit = (EditText) findViewById(R.id.signup_invite_code_editText);
		registerButton = (TextView) findViewById(R.id.signup_done_textView);
		loginLink = (TextView) findViewById(R.id.signup_login_link_textView);
		helpButton = (TextView) findViewById(R.id.signup_agreement_link_textView);
		backButton = (ImageView) findViewById(R.id.signup_back_imageView);
	}

	/**
	 * 填充注册信息
	 * 
	 * @param userInfo
	 *            注册信息
	 */
	public void fillRegisterInfo(UserInfo userInfo) {
		// Dismisses first, so a showLoadingDialog call must come before this; with a null
		// loadingDialog this line throws.
		loadingDialog.dismiss();
		accountEdit.setText(userInfo.getAccount());
		passwordEdit.setText(userInfo.getPassword());
		inviteCodeEdit.setText(userInfo.getNickname());
		// Puts each cursor at the end of its filled text; for example, an 8-character account
		// places the cursor at 8.
		accountEdit.setSelection(accountEdit.getText().toString().length());
		passwordEdit.setSelection(passwordEdit.getText().toString().length());
		inviteCodeEdit
				.setSelection(inviteCodeEdit.getText().toString().length());
	}

	/**
	 * 显示注册失败错误信息
	 * 
	 * @param result
	 *            失败信息
	 */
	public void showRegisterError(SettingItem result) {
		loadingDialog.dismiss();
		// A null result still reports the failure, just without a server message.
		if (result != null) {
			ToastUtil.show(UserRegisterActivity.this, "失败了,"
					+ result.getMessage());
		} else {
			ToastUtil.show(UserRegisterActivity.this, "失败了");
		}
	}

	@Override
	public void initContent(SlidingFinishView view) {
		// Sets the layout that initViews looks up its fields in, and registers this screen with
		// the application instance.
		setContentView(R.layout.activity_userregister);
		MyApplication.getInstance().setActivity(this);
		PushAgent.getInstance(this).onAppStart();
	}

	/**
	 * 显示错误信息
	 * 
	 * @param str
	 *            错误信息
	 */
	public void showErrorMessage(String str) {
		loadingDialog.dismiss();
		if (str != null) {
			ToastUtil.show(UserRegisterActivity.this, str);
		} else {
			ToastUtil.show(UserRegisterActivity.this, "失败了");
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void initListeners() {
		// All four views share this activity as their click handler; onClick tells them apart by
		// id.
		registerButton.setOnClickListener(this);
		loginLink.setOnClickListener(this);
		backButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		// 设置回调
		accountEdit.setICallBack(new UserRegisterCallback(this));
	}

	/**
	 * 显示注册成功消息
	 */
	public void onRegisterSuccess() {
		loadingDialog.dismiss();
		ToastUtil.show(UserRegisterActivity.this, "注册成功");
		// Closes the screen with a zoom-out exit instead of the slide-out used by the back button.
		finish();
		overridePendingTransition(0,R.anim.activity_zoom_out);
	}

	@Override
	public void onClick(View arg0) {
		Intent intent;
		switch (arg0.getId()) {
		case R.id.signup_back_imageView:
			finish();
			overridePendingTransition(0,R.anim.activity_out_right);
			break;

		// 立即注册
		case R.id.signup_done_textView:
			attemptRegister();
			break;

		// 直接登录
		case R.id.signup_login_link_textView:
			// Opens login and finishes this screen, so going back does not return to registration.
			intent = new Intent(UserRegisterActivity.this,
					UserLoginActivity.class);
			startActivity(intent);
			finish();
			break;

		// 注册协议
		case R.id.signup_agreement_link_textView:
			// The agreement link runs RegisterTask in the background behind the loading dialog.
			runBackgroundTask(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The page end is recorded before the session pause, the reverse of the start-then-resume
		// order in onResume.
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);// 统计时长
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG); // 统计页面
		MobclickAgent.onResume(this);// 统计时长
	}

}
