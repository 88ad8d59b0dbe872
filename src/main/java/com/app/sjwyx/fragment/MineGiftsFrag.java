/*
 * Lists the user's gift codes from a static list that any code can add to through addGift, even
 * while this fragment has no view. The adapter is given that same list. onResume hides the loading
 * layout and redraws, so gifts added while the page was away appear.
 */
package com.app.sjwyx.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.activity.MainFragActivity;
import com.app.sjwyx.adapter.MyGiftsAdapter;
import com.app.sjwyx.model.ActivityItem;
import com.app.sjwyx.model.CouponInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包列表Fragment Class
 * 
 */
public class MineGiftsFrag extends Fragment {

	private static final String TAG = MineGiftsFrag.class
			.getSimpleName();

	private View rootView;

	// 礼包列表成员
	private ListView listView;

	private TextView emptyView;

	private MainFragActivity activity;

	private MyGiftsAdapter adapter;

	private RelativeLayout loadingLayout;

	/**
	 * Static and shared by every instance; addGift inserts into it at index 0.
	 */
	public static List gifts = new ArrayList();

	private void initViews() {
		listView = (ListView) rootView
				.findViewById(R.id.lvGifts);

		emptyView = (TextView) rootView
				.findViewById(R.id.empty_view);

		loadingLayout = (RelativeLayout) rootView
				.findViewById(R.id.loading_layout);

		// 礼包列表数据适配器
		adapter = new MyGiftsAdapter(activity, gifts, listView);

		listView.setAdapter(adapter);
		// The ListView shows emptyView whenever the adapter has no rows.
		listView.setEmptyView(emptyView);

	}

	/**
	 * Puts the newest gift first. The code is also the duplicate key.
	 */
	public static void addGift(ActivityItem activityItem) {

		// An item whose code is already stored is ignored; otherwise its title, code and icon URL
		// are copied into a new CouponInfo.
		if (!containsGift(activityItem)) {
			CouponInfo couponInfo = new CouponInfo();
			couponInfo.setTitle(activityItem.getTitle());
			couponInfo.setCode(activityItem.getCode());
			couponInfo.setIconUrl(activityItem.getIconUrl());
			gifts.add(0, couponInfo);
		}

	}

	/**
	 * Scans the whole list and compares the stored code with the item's code.
	 */
	private static boolean containsGift(ActivityItem activityItem) {
		// The loop does not stop at the first match: the result is true if any stored code equals
		// the item's code, and false for an empty list.
		boolean exists = false;
		for (int i = 0; i < gifts.size(); i++) {
			CouponInfo coupon = (CouponInfo) gifts.get(i);
			if (coupon.getCode().equals(activityItem.getCode())) {
				exists = true;
			}
		}
		return exists;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		activity = (MainFragActivity) getActivity();

		initViews();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mine_gifts, null);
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
		// Hidden every time without a load, since the list is already held in memory.
		loadingLayout.setVisibility(View.GONE);

		adapter.notifyDataSetChanged();

		MobclickAgent.onPageStart(TAG);
	}

}
