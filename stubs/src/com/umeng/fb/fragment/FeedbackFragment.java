// Stand-in for the Umeng feedback SDK (not served by any registry): the feedback screen, built in code.
// It shows the conversation's messages and sends what the user types into the conversation.
package com.umeng.fb.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;

/**
 * Builds the feedback screen in code, and a sent reply only joins the conversation's in-memory
 * list and redraws it, unlike Umeng's SDK, which sends feedback to its server.
 */
public class FeedbackFragment extends Fragment {
	private Conversation conversation;
	private ArrayAdapter<String> adapter;

	public static FeedbackFragment newInstance(String conversationId) {
		FeedbackFragment fragment = new FeedbackFragment();
		Bundle args = new Bundle();
		args.putString("conversation_id", conversationId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		String id = getArguments().getString("conversation_id");
		conversation = id == null ? new FeedbackAgent(getActivity()).getDefaultConversation() : Conversation.find(id);
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		ListView list = new ListView(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				conversation.getReplyList());
		list.setAdapter(adapter);
		root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
		final EditText input = new EditText(getActivity());
		input.setHint("请输入您的反馈");
		root.addView(input);
		Button send = new Button(getActivity());
		send.setText("发送");
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = input.getText().toString().trim();
				if (text.length() > 0) {
					conversation.addUserReply(text);
					input.setText("");
					onRefresh();
				}
			}
		});
		root.addView(send);
		return root;
	}

	public void onRefresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
