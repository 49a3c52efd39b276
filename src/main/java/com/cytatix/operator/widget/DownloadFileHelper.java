/*
 * Wraps a file download with a progress dialog and forwards the outcome to one OnDownloadListener.
 * download shows the dialog and starts the downloader. It then installs callbacks that update
 * progress, close the dialog and report success or failure. Any dismissal of the dialog cancels
 * the downloader.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cytatix.operator.utils.DownloadFileUtil2;

import logging.Logger;

/**
 * 下载文件助手。
 */
public class DownloadFileHelper {

    private DownloadFileUtil2 downloader;
    private DownloadingDialog downloadingDialog;
    private OnDownloadListener listener;
    /**
     * Passed unchanged as the first argument of every downloader.download call.
     */
    private final boolean allowNetworks;

    public DownloadFileHelper(Context context, boolean allowNetworks) {
        this.allowNetworks = allowNetworks;
        downloadingDialog = new DownloadingDialog(context);
        // A stray tap outside cannot dismiss the dialog and so cannot cancel the download through
        // the dismiss listener.
        downloadingDialog.setCanceledOnTouchOutside(false);
        downloader = new DownloadFileUtil2();
    }

    /**
     * 下载取消时处理。
     */
    private void onDownloadCancelled(DialogInterface dialog) {
        Logger.info("DownloadFileUtil", "User click cancel download");
        downloader.cancel();
    }

    /**
     * 下载文件。
     *
     * @param url      URL。
     * @param saveDir  保存路径。
     * @param fileName 文件名。
     */
    public void download(String url, String saveDir, String fileName) {
        // An empty or null URL returns without showing the dialog or starting anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        downloadingDialog.show();
        // Runs on every dismissal, including the ones in the callbacks below, so downloader.cancel
        // is also called after a download ends.
        downloadingDialog.setOnDismissListener(DownloadFileHelper.this::onDownloadCancelled);
        downloader.download(allowNetworks, url, saveDir, fileName);
        downloader.setListener(new DownloadFileUtil2.DownloadListener() {
            @Override
            public void onResult(boolean result) {
                if (downloadingDialog != null) {
                    downloadingDialog.dismiss();
                }
                // A result for a download the user cancelled is not reported.
                if (listener != null && !downloader.cancelled) {
                    listener.onFinished(result);
                }
            }

            @Override
            public void onFinished(String message) {
                // Despite its name, this callback carries a failure message and is forwarded to
                // onFailed. The dialog is dismissed only while showing. When the base context is
                // an Activity, it is dismissed only if that Activity is not finishing or
                // destroyed.
                if (downloadingDialog != null && downloadingDialog.isShowing()) {
                    Context context = downloadingDialog.getContext();
                    context = ((ContextWrapper) context).getBaseContext();
                    if (context instanceof Activity) {
                        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                            downloadingDialog.dismiss();
                        }
                    } else {
                        downloadingDialog.dismiss();
                    }
                }
                if (listener != null) {
                    listener.onFailed(message);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (downloadingDialog != null) {
                    downloadingDialog.setProgress(progress);
                }
            }
        });
    }

    /**
     * 设置OnDownloadListener接口。
     */
    public void setListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    public interface OnDownloadListener {

        void onFailed(String failed);

        void onFinished(boolean result);
    }
}
