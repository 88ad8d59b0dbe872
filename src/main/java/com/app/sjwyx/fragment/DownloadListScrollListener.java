/*
 * Shows the floating group header while the first visible row lies inside the current group's
 * range; it hides the header otherwise, or whenever showHeader is false.
 */
package com.app.sjwyx.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.app.sjwyx.R;

class DownloadListScrollListener implements AbsListView.OnScrollListener {

	final MineDownloadFrag frag;

	DownloadListScrollListener(MineDownloadFrag frag) {
		this.frag = frag;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		frag.groupHeader.setVisibility(View.GONE);
		if (frag.showHeader) {
			// The range is inclusive: with currentGroup 0 and groupRange 5, rows 0 through 5 show
			// the header titled groupTitles[0]. currentGroup must be a valid index into
			// groupTitles whenever showHeader is true.
			if (firstVisibleItem >= frag.currentGroup
					&& firstVisibleItem <= frag.currentGroup
							+ frag.groupRange) {
				frag.groupHeader.setVisibility(View.VISIBLE);
				frag.groupHeader
						.setText(frag.groupTitles[frag.currentGroup]);
				frag.groupHeader.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.run, 0,
						R.drawable.more_down_arrow_white, 0);
			} else {
				frag.groupHeader.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
