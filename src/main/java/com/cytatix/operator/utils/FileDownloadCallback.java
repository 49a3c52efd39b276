/*
 * OkHttp callback for downloadToPath that writes a successful response body to the downloader's
 * current file path and then reports success. On any exception it deletes the partial file and
 * reports failure. A non-successful status or a network failure reports failure without writing
 * anything.
 */
package com.cytatix.operator.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import logging.Logger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文件下载回调
 */
class FileDownloadCallback implements okhttp3.Callback {
    final DownloadFileUtil2 downloader;
    final File file;

    FileDownloadCallback(DownloadFileUtil2 downloader, File file) {
        this.downloader = downloader;
        this.file = file;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response is closed here before returning, because this branch does not reach the
        // try-with-resources below.
        if (!response.isSuccessful()) {
            response.close();
            downloader.reportFailure(false);
            return;
        }
        try (InputStream is = response.body().byteStream();
             FileOutputStream fos = new FileOutputStream(new File(downloader.getFilePath()))) {
            byte[] bt = new byte[2048];
            int i;
            while (-1 != (i = is.read(bt))) {
                fos.write(bt, 0, i);
            }
            fos.flush();
            fos.close();
            is.close();
            // Success is reported only after the streams are flushed and closed, so listeners see
            // a complete file.
            downloader.triggerSucceed();
        } catch (Exception e) {
            Logger.logThrowable(e);
            // Deletes the File given at construction, which downloadToPath built from the same
            // path the stream was writing.
            if (file.exists()) {
                file.delete();
            }
            downloader.reportFailure(false);
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, java.io.IOException e) {
        Logger.logThrowable(e);
        // Reported with false, the same as every other failure path in this callback.
        downloader.reportFailure(false);
    }

}
