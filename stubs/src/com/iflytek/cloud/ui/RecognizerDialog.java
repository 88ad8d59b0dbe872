// Stand-in for the iFlytek speech dialog (not served by any registry). There is no recogniser
// here: the dialog takes typed text in place of speech and hands it to the listener as a result
// in the SDK's JSON form, one word per character.
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog {
	private final AlertDialog dialog;
	private final EditText input;
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		input = new EditText(context);
		dialog = new AlertDialog.Builder(context).setTitle("语音输入").setView(input)
				.setPositiveButton("完成", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						recognize(input.getText().toString());
					}
				}).create();
		initListener.onInit(0);
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	public void show() {
		input.setText("");
		dialog.show();
	}

	private void recognize(String speech) {
		try {
			JSONArray words = new JSONArray();
			for (int i = 0; i < speech.length(); i++) {
				JSONArray candidates = new JSONArray().put(new JSONObject().put("w", speech.substring(i, i + 1)));
				words.put(new JSONObject().put("cw", candidates));
			}
			listener.onResult(new RecognizerResult(new JSONObject().put("ws", words).toString()), true);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
