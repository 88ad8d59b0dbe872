/*
 * Delivers list results to one of three screens: codes 0x1b to 0x1f go to a SearchActivity's game
 * list, 0x23 to 0x26 to a BotRankGamesFragment and 0x3e7, 0x3e9 and 0x3ea to a MineMyGameFrag.
 * Each constructor sets only its own target, so a message must carry a code for the screen the
 * handler was built for. obj is read as a List for every code.
 */
package com.app.sjwyx.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.app.sjwyx.activity.SearchActivity;
import com.app.sjwyx.fragment.BotRankGamesFragment;
import com.app.sjwyx.fragment.MineMyGameFrag;

import java.util.List;

public class MultiListHandler extends Handler {
	// 底部标签中游戏排行榜
	private BotRankGamesFragment rankFrag;
	// 搜索活动
	private SearchActivity searchActivity;
	// my game fragment
	private MineMyGameFrag mineGameFrag;

	// context for mine my game fragment
	private Context context;

	public MultiListHandler(Context ctx, MineMyGameFrag mineMyGameFrag) {
		this.context = ctx;
		this.mineGameFrag = mineMyGameFrag;
	}

	public MultiListHandler(SearchActivity ctx) {
		this.searchActivity = ctx;
	}

	public MultiListHandler(BotRankGamesFragment frag) {
		this.rankFrag = frag;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		List resultList = (List<?>) msg.obj;
		switch (msg.what) {
		case 0x1b:// 刷新搜索结果
		case 0x1c:
			// Empty or null results keep the previous list, yet onSearchSuccess is still called.
			if (resultList != null && resultList.size() > 0) {
				searchActivity.gameList.clear();
				searchActivity.gameList.addAll(resultList);
			}
			searchActivity.onSearchSuccess();
			break;
		case 0x1d:// 加载更多搜索结果
			if (resultList != null && resultList.size() > 0) {
				searchActivity.gameList.addAll(resultList);
			}
			searchActivity.onSearchSuccess();
			break;
		case 0x1e:// 搜索失败
			searchActivity.onSearchFailed();
			break;
		case 0x1f:// 搜索无更多数据
			searchActivity.onNoData();
			break;
		// 刷新排行榜列表
		case 0x23:
			// Code 0x23 replaces the ranking list and 0x24 appends to it; 0x26 reports failure
			// through onGamesLoaded(false).
			if (resultList != null) {
				rankFrag.games.clear();
				rankFrag.games.addAll(resultList);
			}
			rankFrag.onGamesLoaded(true);
			break;
		// 加载排行榜列表
		case 0x24:
			if (resultList != null) {
				rankFrag.games.addAll(resultList);
			}
			rankFrag.onGamesLoaded(true);
			break;
		// 重置排行榜页面
		case 0x25:
			rankFrag.resetLoadingViews();
			break;
		case 0x26:
			rankFrag.onGamesLoaded(false);
			break;
		// 刷新已安装游戏列表
		case 0x3e7:
			// The context from the two-argument constructor is what loadApps receives.
			mineGameFrag.loadApps(context);
			break;
		case 0x3e9:
			mineGameFrag.refreshList();
			break;
		case 0x3ea:
			// No null check here: this code must carry a list, possibly empty; an empty one
			// reports onLoadComplete(false) and keeps the old games.
			if (resultList.size() > 0) {
				mineGameFrag.myGames.clear();
				mineGameFrag.myGames.addAll(resultList);
				mineGameFrag.onLoadComplete(true);
			} else {
				mineGameFrag.onLoadComplete(false);
			}
			break;

		default:
			break;
		}
	}
}
