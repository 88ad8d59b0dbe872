/*
 * Splash screen. On creation it marks the stored login state as logged out and sets up analytics,
 * push and the toast helper. It then fades the splash image from half to full opacity over 1500
 * ms, and SplashAnimationListener receives the animation's events. The back key is swallowed, so
 * the splash cannot be left that way.
 */
package com.app.sjwyx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.app.sjwyx.R;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.update.UserPrefs;
import com.app.sjwyx.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class StartActivity extends Activity
{
	private static final String pageName=StartActivity.class.getSimpleName();
	
	private ImageView splashImage;
	
	private void initViews()
	{
		splashImage = (ImageView) findViewById(R.id.splash_image);
	}
	
	private UserPrefs sessionManager;
	
	/**
	 * Automatic activity duration tracking is turned off because each screen reports itself
	 * through onPageStart and onPageEnd in onResume and onPause.
	 */
	private void configUmeng(boolean debug)
	{
		MobclickAgent.setDebugMode(debug);
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		setContentView(R.layout.activity_start);
		
		MyApplication.getInstance().setActivity(this);
		
		sessionManager = UserPrefs.getInstance(this);
		// Each launch starts from a logged-out state, whatever was stored before.
		sessionManager.setLoginSuccess(false);
		
		configUmeng(false);
		PushAgent.getInstance(this).onAppStart();
		PushAgent.getInstance(this).enable();

		// init comes before any toast, and cancel drops one that may still be showing.
		ToastUtil.init(this);
		ToastUtil.cancel();
		
		initViews();
		
		Animation my_alpha_animation = new AlphaAnimation(0.5f, 1.0f);
		my_alpha_animation.setDuration(1500);
		splashImage.startAnimation(my_alpha_animation);

		my_alpha_animation.setAnimationListener(new SplashAnimationListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the back press; every other key goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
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
