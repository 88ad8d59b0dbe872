/*
 * Sends form-encoded POSTs and turns the JSON reply into a result object. postSimpleResult adds
 * the saved auth token and fills a Credentials from result and data. postBaseResult fills a
 * ContactInfo from status, data and msg. Both share post, which relies on HttpUtil.execute to
 * reject non-200 replies.
 */
package com.app.sjwyx.api;

import android.content.Context;

import com.app.sjwyx.model.ContactInfo;
import com.app.sjwyx.model.Credentials;
import com.app.sjwyx.update.UserPrefs;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Form POSTs to the two servers. The account service answers {"result": "success"|reason code,
 * "data": ...}, the portal {"status": "1"|"0", "data": ..., "msg": ...}.
 */
class ApiService {

	/** Account service: the saved authtoken names the logged-in user. */
	Credentials postSimpleResult(Context context, String url, List<NameValuePair> params)
			throws IOException, JSONException {
		// Copying into a new list keeps the caller's list unchanged when the token is appended.
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		if (params != null) {
			form.addAll(params);
		}
		// With no saved token, the request goes out without an authtoken field.
		String token = UserPrefs.getInstance(context).getAuthToken();
		if (token != null) {
			form.add(new BasicNameValuePair("authtoken", token));
		}
		JSONObject reply = post(url, form);
		Credentials credentials = new Credentials();
		// A missing "result" throws JSONException, while a missing "data" becomes an empty string.
		credentials.setResult(reply.getString("result"));
		credentials.setData(reply.optString("data"));
		return credentials;
	}

	/** Portal: status, data and message. */
	ContactInfo postBaseResult(String url, List<NameValuePair> params) throws IOException, JSONException {
		// A null params list is sent as an empty form rather than failing.
		JSONObject reply = post(url, params == null ? new ArrayList<NameValuePair>() : params);
		ContactInfo info = new ContactInfo();
		info.setStatus(reply.getString("status"));
		info.setData(reply.optString("data"));
		info.setMsg(reply.optString("msg"));
		return info;
	}

	private JSONObject post(String url, List<NameValuePair> form) throws IOException, JSONException {
		HttpPost post = new HttpPost(url);
		// The form is encoded as UTF-8 so Chinese field values survive.
		post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
		// A non-200 reply surfaces as a ClientProtocolException from execute before any JSON is
		// parsed.
		return new JSONObject(EntityUtils.toString(HttpUtil.execute(post).getEntity(), "UTF-8"));
	}
}
