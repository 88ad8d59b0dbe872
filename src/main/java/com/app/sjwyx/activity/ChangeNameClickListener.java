/*
 * On click, submits the nickname change, passing the activity as context together with the
 * UserInfo returned by buildUserInfo.
 */
package com.app.sjwyx.activity;

import android.view.View;
import android.view.View.OnClickListener;

class ChangeNameClickListener implements OnClickListener {
final ChangeNameActivity activity;
ChangeNameClickListener(ChangeNameActivity parent){
    this.activity = parent;
}

@Override
public void onClick(View arg0) {
    activity.submitNickname(activity, activity.buildUserInfo());
}
}
