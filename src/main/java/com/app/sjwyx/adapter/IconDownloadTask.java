package com.app.sjwyx.adapter;

import android.os.Message;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * This blocks on the network, so run it off the UI thread. The message must already have a target
 * handler, because sendToTarget posts to it.
 */
class IconDownloadTask implements Runnable {

	final CustomerEifAdapter adapter;

	private final String url;
	private final Message message;
	private final ImageView imageView;

	IconDownloadTask(CustomerEifAdapter owner, String url, Message message,
			ImageView imageView) {
		this.adapter = owner;
		this.url = url;
		this.message = message;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);

		try {
			HttpResponse response = client.execute(httpGet);
			InputStream inputStream = response.getEntity().getContent();
			// Every task writes the same adapter.iconFile, which the handler decodes after
			// success.
			FileOutputStream outputStream = new FileOutputStream(
					adapter.iconFile);

			byte[] buffer = new byte[2048];
			int len = -1;
			// Copies in 2048-byte chunks until read returns -1 at end of stream.
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}

			inputStream.close();
			outputStream.flush();
			outputStream.close();

			// what and obj are set on success and on both caught failures, so the handler always
			// gets the view.
			message.what = adapter.hadImg;
			message.obj = imageView;
		} catch (ClientProtocolException e) {
			message.what = adapter.error;
			message.obj = imageView;
			e.printStackTrace();
		} catch (IOException e) {
			message.what = adapter.error;
			message.obj = imageView;
			e.printStackTrace();
		}
		message.sendToTarget();
	}
}
