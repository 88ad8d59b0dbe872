/*
 * Fetches the version XML on a worker thread, parses it into a UserProfile and sends the outcome
 * to the checker's handler. A what of 39 carries the parsed profile; 40 marks a network or parse
 * failure.
 */
package com.app.sjwyx.update;

import android.os.Message;

import com.app.sjwyx.model.UserProfile;
import com.app.sjwyx.api.HttpUtil;
import com.app.sjwyx.util.VersionXmlParser;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.ClientProtocolException;
import org.xmlpull.v1.XmlPullParserException;

class UpdateFetchTask implements Runnable {
	
	final UpdateChecker checker;
	
	UpdateFetchTask(UpdateChecker checker){
		this.checker = checker;
	}
	
	@Override
	public void run() {
		// The message is obtained up front so one is sent on every path, which lets the handler
		// dismiss the loading dialog even on failure.
		Message msg = checker.handler.obtainMessage();
		try (InputStream is = HttpUtil
					.openStream("http://www.update-server.example/download/app/version.xml")) {
			// A null stream leaves what at 0, so the handler does nothing beyond dismissing the
			// dialog.
			if (is != null) {
				UserProfile info = VersionXmlParser
						.parseVersionInfo(is);
				msg.what = 39;
				msg.obj = info;
			}
		} catch (ClientProtocolException e) {
			msg.what = 40;
			e.printStackTrace();
		} catch (IOException e) {
			msg.what = 40;
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			msg.what = 40;
			e.printStackTrace();
		}
		msg.sendToTarget();
	}

}
