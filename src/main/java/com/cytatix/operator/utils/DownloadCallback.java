/*
 * OkHttp callback that streams a successful response body to the downloader's file path and checks
 * it against an expected MD5 when one is given. It reports the outcome through reportFailure or
 * triggerSucceed. When the downloader has no path yet, one is built from the last segment of the
 * request URL. That name becomes new_version.apk unless it contains ".apk", and the result is
 * placed in the download directory. The response is closed in the finally block however onResponse
 * exits.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import logging.Logger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文件下载回调
 */
class DownloadCallback implements okhttp3.Callback {
    /**
     * Owns the mutable file path read and written here, and receives the success or failure
     * report.
     */
    final DownloadFileUtil2 downloader;
    final String expectedMd5;

    DownloadCallback(DownloadFileUtil2 downloader, String expectedMd5) {
        this.downloader = downloader;
        this.expectedMd5 = expectedMd5;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            if (!response.isSuccessful()) {
                downloader.reportFailure(false);
                return;
            }
            if (TextUtils.isEmpty(downloader.getFilePath())) {
                // Takes only the path part of the request URL, without the query.
                downloader.setFilePath(response.request().url().url().getPath());
                if (!TextUtils.isEmpty(downloader.getFilePath())) {
                    // Example: "/files/app.apk" gives index 6, and since 7 < 13 the slash is
                    // skipped, leaving "app.apk"; a path ending in "/" keeps the index on the
                    // slash, the name becomes "/", and it falls to the default name.
                    int startIndex = downloader.getFilePath().lastIndexOf("/");
                    if (startIndex + 1 < downloader.getFilePath().length()) {
                        startIndex++;
                    }
                    downloader.setFilePath(downloader.getFilePath().substring(startIndex));
                }
                if (TextUtils.isEmpty(downloader.getFilePath()) ||
                        !TextUtils.isEmpty(downloader.getFilePath()) && !downloader.getFilePath().contains(".apk")) {
                    downloader.setFilePath("new_version.apk");//地址中没有apk文件名时使用默认名
                }
                downloader.setFilePath(FileUtil.getDownloadDir() + File.separator + downloader.getFilePath());
            }
            try (InputStream is = response.body().byteStream();
                 FileOutputStream fos = new FileOutputStream(new File(downloader.getFilePath()))) {
                // Copies in 2048-byte chunks until read returns -1 at the end of the body.
                byte[] bt = new byte[2048];
                int i;
                while (-1 != (i = is.read(bt))) {
                    fos.write(bt, 0, i);
                }
                fos.flush();
                fos.close();
                is.close();
            }

            // An empty expected MD5 skips verification; a mismatch reports failure with true, the
            // only place true is passed, unlike the false used for transport errors.
            if (!TextUtils.isEmpty(this.expectedMd5)) {
                String fileMd5 = FileUtil.getFileMd5(new File(downloader.getFilePath()));
                if (!this.expectedMd5.equals(fileMd5)) {
                    downloader.reportFailure(true);
                    return;
                }
            }
            downloader.triggerSucceed();
        } catch (Exception e) {
            // Any exception, including a write error or a null body, is logged and reported as an
            // ordinary failure.
            Logger.logThrowable(e);
            downloader.reportFailure(false);
        } finally {
            response.close();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, java.io.IOException e) {
        // Network-level failure, such as a connection error or a cancelled call; no file was
        // written here.
        downloader.reportFailure(false);
        Log.e("DownloadFileUtil", "download onFailure %s", e);
    }
}
