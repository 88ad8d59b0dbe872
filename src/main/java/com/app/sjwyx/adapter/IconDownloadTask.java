/*
 * Downloads one icon over HTTP into the owning CustomerEifAdapter's iconFile, then reports back
 * through the Message it was given. On success the message carries adapter.hadImg, and on an HTTP
 * protocol or I/O failure it carries adapter.error. In both cases obj is the ImageView, so the
 * message's target handler knows which view to fill.
 */
package com.app.sjwyx.adapter;

import android.os.Message;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class IconDownloadTask implements Runnable {

	final CustomerEifAdapter adapter;

	private final String url;
	private final Message message;
	private final ImageView imageView;
	private final File iconFile;

	IconDownloadTask(CustomerEifAdapter owner, String url, Message message,
			ImageView imageView) {
		this.adapter = owner;
		this.url = url;
		this.message = message;
		this.imageView = imageView;
		// iconFile is read from the owner once here, and the handler later decodes owner.iconFile,
		// so both name the same file.
		this.iconFile = owner.iconFile;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);

		try {
			HttpResponse response = client.execute(httpGet);
			// Each task writes a file of its own and only a whole icon is moved onto iconFile,
			// which the handler decodes after success, so no row reads another task's half.
			File tempFile = File.createTempFile("icon", null, iconFile.getParentFile());
			try (InputStream inputStream = response.getEntity().getContent();
					FileOutputStream outputStream = new FileOutputStream(tempFile)) {
				byte[] buffer = new byte[2048];
				int len = -1;
				while ((len = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, len);
				}
			}
			tempFile.renameTo(iconFile);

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
		// The message is sent after either outcome. An unchecked exception thrown above would skip
		// this send and leave the view as it was.
		message.sendToTarget();
	}
}
