/*
 * Login screen. The login button builds a UserInfo from the account and password inputs, shaking
 * the first empty field instead of sending anything. A valid request shows a progress dialog and
 * runs UserLoginTask on the shared executor, and onLoginResult closes the dialog, shows a message
 * and leaves the screen on success. The account field's callback can open showAccountDialog, which
 * lists the accounts stored by UserDao; AccountSelectListener receives the choice together with
 * the dialog so it can close it.
 */
package com.app.sjwyx.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.adapter.MoreAccountAdapter;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.database.UserDao;
import com.app.sjwyx.dialog.LoadingDialog;
import com.app.sjwyx.handler.UserAccountHandler;
import com.app.sjwyx.model.UserInfo;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;
import com.app.sjwyx.view.RightEditText;
import com.app.sjwyx.view.SlidingFinishView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.concurrent.ExecutorService;

public class UserLoginActivity extends BaseFinishActivity implements View.OnClickListener
{
	private static final String pageName=UserLoginActivity.class.getSimpleName();
	
	private ImageView backButton;
	private TextView loginButton;
	private TextView registerButton;
	private LoadingDialog progressDialog;
	
	RightEditText accountInput;
	EditText passwordInput;
	UserAccountHandler userPresenter=new UserAccountHandler(this);
	
	/**
	 * The dialog is handed to AccountSelectListener so that the selection can dismiss it.
	 */
	private void setupAccountList(Dialog dialog,ListView accountList,List saveAccounts)
	{
		MoreAccountAdapter adapter=new MoreAccountAdapter(this,saveAccounts);
		accountList.setAdapter(adapter);
		adapter.setICallBack(new AccountSelectListener(this,dialog));
	}
	
	private void playShakeAnimation(View view)
	{
		YoYo.with(Techniques.Tada).playOn(view);
	}
	
	/**
	 * A null params means validation failed and the field has already been shaken, so no request
	 * is sent.
	 */
	private void login(UserInfo params)
	{
		if(params != null)
		{
			showProgress();
			ExecutorService exec=ThreadPoolHolder.getExecutor();
			exec.submit(new UserLoginTask(this,params));
		}
	}
	
	/**
	 * The account is checked first, so with both fields empty only the account field shakes. A
	 * complete request carries type 1 alongside the account and password.
	 */
	private UserInfo buildLoginParams()
	{
		UserInfo params=null;
		
		String account=accountInput.getText().toString();
		String password=passwordInput.getText().toString();
		
		if(account != null && !"".equals(account))
		{
			if(password != null && !"".equals(password))
			{
				params=new UserInfo();
				params.setAccount(account);
				params.setPassword(password);
				params.setType(1);
			}
			else
			{
				playShakeAnimation(passwordInput);
			}
		}
		else
		{
			playShakeAnimation(accountInput);
		}
		
		return params;
	}
	
	private void showProgress()
	{
		progressDialog=new LoadingDialog(this);
		progressDialog.show();
	}
	
	/**
	 * Does nothing when no accounts are stored; otherwise the dialog is 80 percent of the screen
	 * width and wraps its height.
	 */
	final void showAccountDialog()
	{
		UserDao userDao=new UserDao(this);
		List saveAccounts=userDao.getSavedAccounts();
		
		if(saveAccounts.size() > 0)
		{
			Dialog accountDialog=new Dialog(this,R.style.base_dialog_theme);
			accountDialog.setContentView(R.layout.dialog_account_list);
			
			ListView accountListView=(ListView) accountDialog.findViewById(R.id.account_list);
			setupAccountList(accountDialog,accountListView,saveAccounts);
			
			WindowManager.LayoutParams params=accountDialog.getWindow().getAttributes();
			params.width=(int)(ToastUtil.getScreenWidth(this)*0.8);
			params.height=WindowManager.LayoutParams.WRAP_CONTENT;
			accountDialog.getWindow().setAttributes(params);
			
			accountDialog.show();
		}
	}
	
	@Override
	public void initViews()
	{
		accountInput=(RightEditText) findViewById(R.id.user_login_account_input);
		passwordInput=(EditText) findViewById(R.id.user_login_password_input);
		
		loginButton=(TextView) findViewById(R.id.user_login_login_button);
		registerButton=(TextView) findViewById(R.id.user_login_reg_button);
		backButton=(ImageView) findViewById(R.id.user_login_back_img);
	}

	@Override
	public void initContent(SlidingFinishView slidingView)
	{
		setContentView(R.layout.activity_user_login);
		MyApplication.getInstance().setActivity(this);
		PushAgent.getInstance(this).onAppStart();
	}

	@Override
	public void initData()
	{
		
	}

	@Override
	public void initListeners()
	{
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		
		accountInput.setICallBack(new UserLoginCallback(this));
	}

	/**
	 * An empty or null message is replaced with a network hint, for example when the task gives no
	 * reply text. The screen closes only when result is true, so after a failure the user can try
	 * again.
	 */
	public void onLoginResult(boolean result,String msg)
	{
		if(progressDialog != null)
		{
			progressDialog.dismiss();
		}
		
		if(msg == null || "".equals(msg))
		{
			ToastUtil.show(this,"请检查网络");
		}
		else
		{
			ToastUtil.show(this,msg);
		}

		if(result == true)
		{
			finish();
			overridePendingTransition(0, R.anim.push_left_out);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.user_login_back_img:
			finish();
			overridePendingTransition(0, R.anim.activity_finish);
			break;
		case R.id.user_login_login_button:
			UserInfo params=buildLoginParams();
			login(params);
			break;
		// This screen finishes after starting registration, so going back from registration does
		// not return here.
		case R.id.user_login_reg_button:
			Intent intent=new Intent(this,UserRegisterActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}
}
