/*
 * When the splash animation ends, opens the guide screen if UpdateChecker says one is needed, or
 * the main screen otherwise, and finishes the splash activity.
 */
package com.app.sjwyx.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.app.sjwyx.update.UpdateChecker;

class SplashAnimationListener implements  Animation.AnimationListener{
	final StartActivity activity;
	SplashAnimationListener(StartActivity parent){
		activity = parent;
	}
	@Override
	public void onAnimationEnd(Animation arg0) {
		final Intent mainIntent = new Intent();
        if(new UpdateChecker(activity).needGuide()) {
        	mainIntent.setClass(activity, GuildeActivity.class);
        } else {
        	mainIntent.setClass(activity, MainFragActivity.class);
        }
        activity.startActivity(mainIntent);
        // Finishing removes the splash screen from the back stack, so Back from the next screen
        // does not return to it.
        activity.finish();
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}
	
}
