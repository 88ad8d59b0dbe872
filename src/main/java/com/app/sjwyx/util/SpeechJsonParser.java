/*
 * Turns speech-recognizer JSON into plain text, and a reply's data into an ActivityItem.
 */
package com.app.sjwyx.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.app.sjwyx.model.ActivityItem;
import com.app.sjwyx.model.ContactInfo;

/**
 * 解析语音识别结果.
 */
public class SpeechJsonParser {

	/**
	 * Joins the first candidate word of each ws entry, so
	 * {"ws":[{"cw":[{"w":"a"}]},{"cw":[{"w":"b"}]}]} gives "ab". On any parse error the trace is
	 * printed and the text gathered so far is returned, which can be empty or partial.
	 */
	public static String parseSpeechText(String json) {
		StringBuffer ret = new StringBuffer();
		try {
			JSONTokener tokener = new JSONTokener(json);
			JSONObject joResult = new JSONObject(tokener);
			JSONArray words = joResult.getJSONArray("ws");
			for (int i = 0; i < words.length(); i++) {
				JSONObject joWords = words.getJSONObject(i);
				JSONObject joWord = joWords.getJSONArray("cw").getJSONObject(0);
				ret.append(joWord.getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}

	/**
	 * The JSON is read from the reply's data field, and the msg becomes the usage tip.
	 */
	public static ActivityItem parseAppItem(ContactInfo contactInfo) throws JSONException {
		String json = contactInfo.getData();
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(json);
			// All three keys are required, because getString throws if any one is missing.
			String code = jsonObject.getString("code");
			String iconUrl = jsonObject.getString("iconUrl");
			String name = jsonObject.getString("name");
			ActivityItem item = new ActivityItem();
			item.setCode(code);
			item.setTitle(name);
			item.setIconUrl(iconUrl);
			item.setUsageTip(contactInfo.getMsg());
			return item;
		} catch (Exception e) {
			// passes the checked JSON error on to the caller unwrapped
			throw SpeechJsonParser.<RuntimeException> sneakyThrow(e);
		}
	}

	/**
	 * The cast to T is erased, so the original throwable propagates unchanged; the declared
	 * RuntimeException return only lets callers write throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
