/*
 * Appends each recognizer result to the given text field and moves the cursor to the end, after
 * SpeechJsonParser converts the result to plain text; the init and error callbacks do nothing.
 */
package com.app.sjwyx.util;

import android.widget.EditText;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

public class SpeechInputListener implements InitListener, RecognizerDialogListener {

	private EditText editText;


	public SpeechInputListener(EditText editText) {
		this.editText = editText;

	}

	@Override
	public void onResult(RecognizerResult result, boolean isLast) {
		// Every chunk is appended without checking isLast, so the text grows as results arrive.
		String input = SpeechJsonParser.parseSpeechText(result.getResultString());
		editText.append(input);
		editText.setSelection(editText.length());
	}

	@Override
	public void onError(SpeechError error) {
	}

	@Override
	public void onInit(int code) {
	}
}
