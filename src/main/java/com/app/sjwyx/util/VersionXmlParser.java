/*
 * Reads an update-description XML stream into a UserProfile and returns it once the whole document
 * has been consumed.
 */
package com.app.sjwyx.util;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.app.sjwyx.model.UserProfile;

/**
 * 解析版本信息的XML
 */
public class VersionXmlParser {

	/**
	 * Each tag fills the field of its name. Other tags are ignored; a repeated tag overwrites, a
	 * missing one leaves the default.
	 */
	public static UserProfile parseVersionInfo(InputStream xmlFile)
            throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		// The stream is decoded as UTF-8.
		parser.setInput(xmlFile, "UTF-8");
		UserProfile info = new UserProfile();
		int eventType = parser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if ("versionCode".equals(parser.getName())) {
					// nextText reads the element's text and leaves the parser on the end tag, so
					// the next() call at the bottom of the loop moves past it.
					info.setVersionCode(parser.nextText());
				} else if ("versionName".equals(parser.getName())) {
					info.setVersionName(parser.nextText());
				} else if ("description".equals(parser.getName())) {
					// Each backslash followed by n in the text becomes a real line break, so
					// "a\nb" written literally yields two lines.
					info.setDescription(parser.nextText().replace("\\n", "\n"));
				} else if ("apkUrl".equals(parser.getName())) {
					info.setApkUrl(parser.nextText());
				}
				break;
			default:
				break;
			}
			eventType = parser.next();
		}
		return info;
	}

}
