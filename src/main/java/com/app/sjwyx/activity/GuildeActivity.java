/*
 * Shows three swipeable guide pages in a ViewPager. onCreate sets the fade transition and layout,
 * registers the activity with the application and starts push. initPages then inflates each page
 * from one shared layout, gives it its own background and foreground image, and hands the list to
 * a GuildeAdapter. Only the third page wires up a button, whose listener holds this activity.
 */
package com.app.sjwyx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.sjwyx.R;
import com.app.sjwyx.adapter.GuildeAdapter;
import com.app.sjwyx.application.MyApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

/**
 * 三张引导界面
 */
public class GuildeActivity extends Activity {
	private static final String TAG = GuildeActivity.class.getSimpleName();
	private ImageView skipButton;
	private ViewPager viewPager;
	/**
	 * These three arrays and the loop bound in initPages must all stay at 3; a larger index would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	private View[] pageViews = new View[3];
	private RelativeLayout[] pageLayouts = new RelativeLayout[3];
	private ImageView[] pageImages = new ImageView[3];
	private ArrayList pageList = new ArrayList<>();

	private void initPages() {
		viewPager = (ViewPager) findViewById(R.id.guilde_viewpager);
		for (int i = 0; i < 3; i++) {
			// Inflated with a null parent, so the root's layout attributes from the XML are not
			// applied to each page.
			pageViews[i] = LayoutInflater.from(this).inflate(
					R.layout.layout_guilde, null);
			pageLayouts[i] = (RelativeLayout) pageViews[i]
					.findViewById(R.id.bg_images);
			pageImages[i] = (ImageView) pageViews[i]
					.findViewById(R.id.screen_baby);
			if (i == 0) {
				pageLayouts[0].setBackgroundResource(R.drawable.first_bg);
				pageImages[0].setImageResource(R.drawable.firstscreen);
			} else if (i == 1) {
				pageLayouts[1].setBackgroundResource(R.drawable.secondbg);
				pageImages[1].setImageResource(R.drawable.secondscreen);
			} else if (i == 2) {
				// Only the last page looks up screen_btn and sets its image and click listener; on
				// the first two pages that view keeps whatever the layout gives it.
				skipButton = (ImageView) pageViews[2]
						.findViewById(R.id.screen_btn);
				pageLayouts[2].setBackgroundResource(R.drawable.threebg);
				pageImages[2].setImageResource(R.drawable.thirdscreen);
				skipButton.setImageResource(R.drawable.second_btn);
				skipButton.setOnClickListener(new GuildeClickListener(
						GuildeActivity.this));
			}
			pageList.add(pageViews[i]);
		}
		GuildeAdapter adapter = new GuildeAdapter(pageList);
		viewPager.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.activity_fadein, R.anim.activity_out);
		setContentView(R.layout.activity_guilde);
		MyApplication.getInstance().setActivity(GuildeActivity.this);
		PushAgent mPushAgent = PushAgent.getInstance(this);
		mPushAgent.onAppStart();
		initPages();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
	}
}
