/*
 * Confirmation dialog shown before a download, sized to 90% of screen width and 30% of screen
 * height, showing the file name taken from the URL and the formatted size. The confirm button
 * hands the URL, name and thumbnail to ConfirmDownloadListener, which does the download and calls
 * startDownload and showToast back on this dialog. The cancel button uses CancelDownloadListener.
 */
package com.app.sjwyx.download;

import android.app.Dialog;
import android.content.Context;
import android.text.format.Formatter;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.app.sjwyx.R;
import com.app.sjwyx.database.GameInfoDao;
import com.app.sjwyx.util.ThreadPoolHolder;
import com.app.sjwyx.util.ToastUtil;

public class DownloadConfirmDialog extends Dialog {

    /**
     * Static and shared across dialogs; in this code only ConfirmDownloadListener writes it, and
     * it sets it to true.
     */
    public static boolean isDownloading = false;


    private final Context context;

    private TextView titleView;

    private TextView messageView;

    private TextView confirmButton;

    private TextView cancelButton;

    public DownloadConfirmDialog(final Context context,
                                 final String url,
                                 long size,
                                 final String thumbnail) {
        super(context, R.style.Translucent_NoTitle);
        setContentView(R.layout.download_confirm);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ToastUtil.getScreenWidth(context) * 0.9);
        params.height = (int) (ToastUtil.getScreenHeight(context) * 0.3);
        getWindow().setAttributes(params);

        this.context = context;

        titleView = (TextView) findViewById(R.id.download_confirm_title);
        // The message view uses the id from the generic dialog layout, so download_confirm must
        // contain that id or setText fails.
        messageView = (TextView) findViewById(R.id.default_dialog_message);
        confirmButton = (TextView) findViewById(R.id.download_confirm_ok);
        cancelButton = (TextView) findViewById(R.id.download_confirm_cancel);

        titleView.setText("下载提示");

        // The size is in bytes; Formatter chooses the unit, such as KB or MB.
        String sizeString = Formatter.formatFileSize(context, size);
        String fileName = FileUtils.getFileNameFromUrl(url);
        messageView.setText(String.format("文件名:%s\n大  小:%s", fileName, sizeString));

        confirmButton.setText("确定");
        confirmButton.setOnClickListener(
                new ConfirmDownloadListener(
                        this,
                        context,
                        url,
                        fileName,
                        thumbnail
                )
        );

        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new CancelDownloadListener(this));
    }

    /**
     * Looks up the game id stored for this file name and submits a GameIdTask to the shared thread
     * pool only when one exists; a null or empty id does nothing.
     */
    final void startDownload(String fileName) {
        GameInfoDao gameInfoDao = new GameInfoDao(context);
        String id=gameInfoDao.getIdByFileName(fileName);
        if (id==null||id.length()<=0){
            return;
        }else {
            ThreadPoolHolder.getExecutor().submit(new GameIdTask(this,id));
        }
    }


    void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
