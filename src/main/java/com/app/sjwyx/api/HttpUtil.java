package com.app.sjwyx.api;

import android.content.Context;

import com.app.sjwyx.update.UserPrefs;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.FileEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

/**
 * Plain GETs of files and the avatar upload.
 */
public class HttpUtil {

	/** The body of a GET; a reply other than 200 is an error. */
	public static InputStream openStream(String url) throws IOException {
		return execute(new HttpGet(url)).getEntity().getContent();
	}

	/** Saves url into target and keeps its length, which the avatar views check the file against. */
	public void downloadFile(Context context, File target, String url) throws IOException {
		InputStream in = openStream(url);
		FileOutputStream out = new FileOutputStream(target);
		try {
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
		} finally {
			out.close();
			in.close();
		}
		UserPrefs.getInstance(context).setUserIconLength(target.length());
	}

	/** Sends the picture as the logged-in user's avatar. */
	public boolean uploadAvatar(Context context, File file) throws IOException, JSONException {
		UserPrefs prefs = UserPrefs.getInstance(context);
		HttpPost post = new HttpPost("http://pay.accountsdk.example/paysdk/user/avatar/upload.do?mid="
				+ URLEncoder.encode(prefs.getUserMid(), "UTF-8") + "&authtoken="
				+ URLEncoder.encode(String.valueOf(prefs.getAuthToken()), "UTF-8"));
		post.setEntity(new FileEntity(file, "image/png"));
		String reply = EntityUtils.toString(execute(post).getEntity(), "UTF-8");
		return "success".equals(new JSONObject(reply).getString("result"));
	}

	/** Sends the request; a reply other than 200 is an error. */
	static HttpResponse execute(HttpUriRequest request) throws IOException {
		HttpResponse response = new DefaultHttpClient().execute(request);
		if (response.getStatusLine().getStatusCode() != 200) {
			throw new ClientProtocolException(request.getURI() + ": " + response.getStatusLine());
		}
		return response;
	}
}
