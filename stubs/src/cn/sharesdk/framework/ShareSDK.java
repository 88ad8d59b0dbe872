// Stand-in for ShareSDK (not served by any registry): the SDK keeps no state here.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static void initSDK(Context context) {
	}

	public static void stopSDK() {
	}
}
