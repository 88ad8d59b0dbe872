// Stand-in for the Umeng push SDK (not served by any registry): a pushed message.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
	/** "custom" for a custom message, "notification" for a notification. */
	public String display_type;
	/** What a click on the notification does: "go_app", "go_url" or "go_custom". */
	public String after_open;
	public String title;
	public String text;
	public String url;
	public String custom;
	public Map<String, String> extra;
}
