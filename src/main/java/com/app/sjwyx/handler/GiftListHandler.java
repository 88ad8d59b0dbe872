/*
 * Delivers gift list results to one of two screens: codes 1 to 4 update a BotAllGiftsFrag, codes
 * 0x1b to 0x1f a SearchActivity. Each constructor sets only one target, so senders must post only
 * the codes for the screen the handler was built with; the other field is null.
 */
package com.app.sjwyx.handler;

import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.activity.SearchActivity;
import com.app.sjwyx.fragment.BotAllGiftsFrag;

import java.util.List;

public class GiftListHandler extends Handler {
	private BotAllGiftsFrag giftFrag;
	// 搜索页面的礼包
	private SearchActivity searchActivity;
	//通用
	private List resultList;

	public GiftListHandler(SearchActivity ctx) {
		searchActivity = ctx;
	}

	public GiftListHandler(BotAllGiftsFrag frag) {
		this.giftFrag = frag;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every obj is read as a List, so every sender must put a List or null there.
		resultList = (List) msg.obj;
		switch (msg.what) {
		//加载
		case 1:
			// Codes 1 and 3 append, while code 2 replaces; a null list leaves the data as is, but
			// onDataLoaded still runs.
			if (resultList != null) {
				giftFrag.gifts.addAll(resultList);
			}
			giftFrag.onDataLoaded();
			break;
		//刷新
		case 2:
			if (resultList != null) {
				giftFrag.gifts.clear();
				giftFrag.gifts.addAll(resultList);
			}
			giftFrag.onDataLoaded();
			break;
		case 3:
			if (resultList != null) {
				giftFrag.gifts.addAll(resultList);
			}
			giftFrag.onDataLoaded();
			break;
		//显示错误
		case 4:
			giftFrag.showErrorState();
			break;
		// 刷新搜索结果
		case 0x1b:
		case 0x1c:
			// An empty or null result keeps the previous search results on screen.
			if (resultList != null&&resultList.size()>0) {
				searchActivity.giftList.clear();
				searchActivity.giftList.addAll(resultList);
			}
			searchActivity.onSearchSuccess();
			break;
		// 加载更多搜索结果
		case 0x1d:
			if (resultList != null&&resultList.size()>0) {
				searchActivity.giftList.addAll(resultList);
			}
			searchActivity.onSearchSuccess();
			break;
		// 搜索失败
		case 0x1e:
			searchActivity.onSearchFailed();
			break;
		// 搜索无更多数据
		case 0x1f:
			searchActivity.onNoData();
			break;

		default:
			break;
		}
		// The superclass call comes after dispatch here, unlike the other handlers.
		super.handleMessage(msg);
	}
}
