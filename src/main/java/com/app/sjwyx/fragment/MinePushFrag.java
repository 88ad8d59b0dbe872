/*
 * Displays the push page layout and only reports page start and end to the analytics SDK under the
 * class name; onActivityCreated adds nothing beyond the superclass call.
 */
package com.app.sjwyx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.sjwyx.R;
import com.umeng.analytics.MobclickAgent;

public class MinePushFrag extends Fragment {

	private static final String TAG = MinePushFrag.class.getSimpleName();

	private View rootView;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the returned view becomes the fragment's content.
		rootView = inflater.inflate(R.layout.fragment_mine_push, null);
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

}
