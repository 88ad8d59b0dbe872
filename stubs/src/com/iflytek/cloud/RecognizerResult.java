// Stand-in for the iFlytek speech SDK (not served by any registry): a recognition result in the
// SDK's JSON form, {"ws":[{"cw":[{"w":"..."}]}]}.
package com.iflytek.cloud;

public class RecognizerResult {
	private final String json;

	public RecognizerResult(String json) {
		this.json = json;
	}

	public String getResultString() {
		return json;
	}
}
