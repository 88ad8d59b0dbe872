package com.app.sjwyx.view;

/**
 * Told by RightEditText when its right-hand drawable is tapped.
 */
public interface ClearTextCallback {
	void onClearText();
}
