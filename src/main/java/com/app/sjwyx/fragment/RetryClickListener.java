/*
 * Retry for MineMyGameFrag's empty view: shows the loading layout, reruns checkAndLoad and turns
 * off further clicks until refreshList makes the view clickable again.
 */
package com.app.sjwyx.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final MineMyGameFrag frag;

	RetryClickListener(MineMyGameFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onClick(View v) {
		frag.loadingLayout.setVisibility(View.VISIBLE);
		frag.checkAndLoad();
		frag.emptyView.setClickable(false);
	}

}
