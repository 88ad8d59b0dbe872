package com.app.sjwyx.view;

/**
 * Told by PullDownListview when the header is released in the refresh state.
 */
public interface RefreshListener {
	void onRefresh();
}
