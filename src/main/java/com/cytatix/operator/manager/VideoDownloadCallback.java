/*
 * Streams an HTTP video response into a local .mp4 file, registers it with MediaStore, then
 * reports the outcome to FileManager.finishVideoDownload. A non-success status or any exception
 * sends a false result with a null path. Transport failures reported by OkHttp do the same through
 * onFailure. The constructor's URL, flags and callback are passed through unchanged on every
 * report.
 */
package com.cytatix.operator.manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.core.OperatorConfig;
import app.model.Action;

import com.cytatix.operator.utils.FileUtil;

import logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class VideoDownloadCallback implements Callback {
  final FileManager productManager;
  final String url;
  final boolean showToast;
  /**
   * When true, the path is recorded in FileManager and the download chain continues.
   */
  final boolean saveToLocal;
  final Action callback;

  VideoDownloadCallback(FileManager productManager, String url, boolean showToast,
      boolean saveToLocal, Action callback) {
    this.productManager = productManager;
    this.url = url;
    this.showToast = showToast;
    this.saveToLocal = saveToLocal;
    this.callback = callback;
  }

  @Override
  public void onResponse(Call call, Response response) {
    try {
      String videoPath = FileUtil.getOrCreateSubDir("kuaipi");
      File videoDir = new File(videoPath);
      if (!videoDir.exists()) {
        videoDir.mkdir();
      }
      long currentTime = System.currentTimeMillis();
      long currentSec = currentTime/1000;
      // The name is the epoch second. For example, 5,999 ms gives "5.mp4", so downloads that start
      // within the same second share one path.
      String fileName = currentSec + ".mp4";
      String filePath = videoPath + File.separator + fileName;
      // A non-success status closes the response and throws before any file is opened, so the
      // catch reports failure with a null path.
      if (!response.isSuccessful()) {
        response.close();
        throw new IOException("HTTP " + response.code());
      }
      // Try-with-resources closes both streams before the file's existence and length are read
      // below.
      try (InputStream inputStream = response.body().byteStream();
          FileOutputStream fileOutputStream = new FileOutputStream(new File(filePath))) {
        byte[] buf = new byte[2048];
        int bytesRead;
        while (-1 != (bytesRead = inputStream.read(buf))) {
          fileOutputStream.write(buf, 0, bytesRead);
        }
        fileOutputStream.flush();
      }
      File videoFile = new File(filePath);
      if (videoFile.exists()) {
        ContentValues values = new ContentValues();
        ContentResolver resolver = OperatorConfig.getInstance().getContext().getContentResolver();
        // The DATA column is only set below API 34.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          values.put(MediaStore.Video.Media.DATA, filePath);
        }
        values.put(MediaStore.Video.Media.TITLE, fileName);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        // DATE_TAKEN is in milliseconds, while DATE_ADDED and DATE_MODIFIED use the seconds value.
        values.put(MediaStore.Video.Media.DATE_TAKEN, currentTime);
        values.put(MediaStore.Video.Media.DATE_ADDED, currentSec);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, currentSec);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.SIZE, videoFile.length());
        // MediaPlayer.create returns null when the file can't be opened. Width, height and
        // duration are then left out of the row.
        MediaPlayer mp =
            MediaPlayer.create(OperatorConfig.getInstance().getContext(), Uri.parse(filePath));
        if (mp != null) {
          values.put(MediaStore.Video.Media.WIDTH, mp.getVideoWidth());
          values.put(MediaStore.Video.Media.HEIGHT, mp.getVideoHeight());
          values.put(MediaStore.Video.Media.DURATION, mp.getDuration());
          mp.release();
        }

        FileUtil.copyFileToUri(videoFile, resolver,
            resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values));
        Logger.info("pfdev-FileManager", "视频下载成功：" + filePath);
      }
      // This is also reached when the file no longer exists after writing, and it still reports
      // success with that path.
      productManager.finishVideoDownload(url, true, showToast, saveToLocal, filePath, callback);
    } catch (Exception e) {
      Logger.info("pfdev-FileManager", "视频下载失败：" + e.getLocalizedMessage());
      Logger.logThrowable(e);
      productManager.finishVideoDownload(url, false, showToast, saveToLocal, null, callback);
    }
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // Network-level failures report failure with a null path and are not logged here.
    productManager.finishVideoDownload(url, false, showToast, saveToLocal, null, callback);
  }
}
