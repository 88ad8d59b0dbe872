// Stand-in for the Umeng feedback SDK (not served by any registry): a conversation kept in memory while the app runs.
package com.umeng.fb.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Conversation {
	private static final Map<String, Conversation> conversations = new HashMap<String, Conversation>();
	private final String id;
	private final List<String> replies = new ArrayList<String>();

	private Conversation(String id) {
		this.id = id;
	}

	public static synchronized Conversation find(String id) {
		Conversation conversation = conversations.get(id);
		if (conversation == null) {
			conversation = new Conversation(id);
			conversations.put(id, conversation);
		}
		return conversation;
	}

	public String getId() {
		return id;
	}

	public List<String> getReplyList() {
		return replies;
	}

	public void addUserReply(String text) {
		replies.add(text);
	}
}
