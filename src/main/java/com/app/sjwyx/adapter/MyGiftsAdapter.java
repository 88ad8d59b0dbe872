/*
 * List adapter that shows each CouponInfo in a row with its title, its code, an icon loaded
 * through Universal Image Loader and a copy button. Rows are recycled through GiftViewHolder tags.
 * Each bind attaches a new GiftCopyClickListener that reads the context from this adapter.
 */
package com.app.sjwyx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sjwyx.R;
import com.app.sjwyx.model.CouponInfo;
import com.app.sjwyx.application.MyApplication;
import com.app.sjwyx.util.FadeInImageListener;
import com.app.sjwyx.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 礼包 Adapter
 */
public class MyGiftsAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	/** 礼包信息列表 */
	private List giftInfoList;
	Context context;

	/**
	 * The list is kept by reference, so later changes to it show up once the adapter is told to
	 * refresh.
	 */
	public MyGiftsAdapter(Context context, List giftInfoList, ListView listView) {
		inflater = LayoutInflater.from(context);
		this.giftInfoList = giftInfoList;
		this.context = context;
	}

	/*
	 * （非 Javadoc）
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		return giftInfoList.size();
	}

	/*
	 * （非 Javadoc）
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int index) {
		return giftInfoList.get(index);
	}

	/*
	 * （非 Javadoc）
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int postion) {
		// Row ids are just positions, so an id does not follow an item that moves in the list.
		return postion;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row gets them back
		// from its tag.
		if (convertView == null) {
			holder = new GiftViewHolder();
			convertView = inflater.inflate(R.layout.item_gift_info, null);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.item_apk_info_layout);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.item_gift_info_iconview);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_gift_info_titleview);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.item_gift_info_subtitleview);
			holder.copyButton = (ImageView) convertView
					.findViewById(R.id.item_gift_info_copybtn);
			convertView.setTag(holder);
		} else {
			holder = (GiftViewHolder) convertView.getTag();
		}

		// Elements must be CouponInfo, or this cast throws ClassCastException.
		CouponInfo info = (CouponInfo) giftInfoList.get(position);
		holder.titleView.setText(info.getTitle());
		// The code shown here is also what the copy button puts on the clipboard.
		holder.subtitleView.setText(info.getCode());

		// A new listener per bind ties a recycled row's button to the coupon it now shows, not the
		// one it showed before.
		GiftCopyClickListener listener = new GiftCopyClickListener(this, info);
		holder.copyButton.setOnClickListener(listener);

		// Registers the image loader on first use so that displayImage below does not run against
		// an uninitialised instance.
		if (!ImageLoader.getInstance().isInited()) { // 判断ImageLoader是否初始化
			MyApplication.getInstance().registImageLoader(context);
		}
		// The icon URL is taken from the iconUrl field.
		ImageLoader.getInstance().displayImage(info.getIconUrl(), holder.iconView,
				ToastUtil.getDisplayOptions(20), new FadeInImageListener());

		return convertView;
	}
}
