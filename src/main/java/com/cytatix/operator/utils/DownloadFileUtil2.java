/*
 * Downloads a file with HttpClientManager on a worker thread and tracks progress as a percentage.
 * Progress, completion and failure are delivered on the main thread, either to a DownloadListener
 * or, when none is set, as a DownloadEvent posted through ThreadManager. download writes to the
 * target path plus ".tmp" and hands the response to DownloadCallback, which may verify an MD5.
 * Only listener users get the ".tmp" suffix removed in finishDownload. downloadToPath writes
 * straight to the given path through FileDownloadCallback and treats an existing file as already
 * done. Both callbacks report back through reportFailure and triggerSucceed, sharing the mutable
 * filePath and progress fields, so overlapping downloads on one instance share that state.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.utils.okhttp.HttpClientManager;
import com.cytatix.operator.widget.NewVersionDialog;

import app.base.ResultCallback;
import app.base.ThreadManager;

import io.reactivex.disposables.Disposable;

import java.io.File;

import logging.Logger;

import okhttp3.Call;

public class DownloadFileUtil2 {
    /**
     * Percentage derived from bytes read over content length, overwritten on each progress
     * callback.
     */
    private int progress;
    /**
     * Set only by startDownload, so cancel affects downloads started by download, not those
     * started by downloadToPath.
     */
    private Call call;
    private String filePath;
    private DownloadListener listener;
    /**
     * Becomes true only after cancel finds a stored call and call.cancel returns normally.
     */
    public boolean cancelled;

    private AppRelease release;

    /**
     * Posted when no listener is set: with checkFailed false from finishDownload, or with the
     * reportFailure flag from notifyResult.
     */
    public static class DownloadEvent {
        public boolean checkFailed = false;
        public AppRelease release;

        DownloadEvent(AppRelease release) {
            this.release = release;
        }
    }

    public interface DownloadListener {

        void onProgress(int progress);

        void onFinished(String filePath);

        void onResult(boolean success);

    }

    /**
     * Asks the common manager for an app update; errors are ignored, and a usable result may open
     * NewVersionDialog on the most recent activity.
     */
    public static Disposable subscribeUpgradeCheck() {
        return DIProvider.getStockManager().getCommonManager()
                .checkAppUpdate2(new ResultCallback<AppRelease>() {
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onResult(AppRelease result) {
                        handleRelease(result);
                    }

                    public void handleRelease(AppRelease result) {
                        // Shows the dialog only when the result and its appReleaseEntity are
                        // non-null and forceUpgradeFlag is not 1; whether the flag equals 3 is
                        // passed as the dialog's third argument.
                        if (result != null && result.forceUpgradeFlag != 1 && result.appReleaseEntity != null) {
                            NewVersionDialog.show(KpActivityManager.getInstance().getLatestActivity(), result,
                                    result.forceUpgradeFlag == 3);
                        }

                    }
                });
    }

    public DownloadFileUtil2() {
    }

    private void reportProgress() {
        if (listener != null) {
            listener.onProgress(progress);
        }
        // Logs only multiples of 10, e.g. 0, 10 … 100; because consecutive chunks can yield the
        // same percentage, one value may be logged several times.
        if (progress % 10 == 0) {
            Logger.infoWithArgs("DownloadFileUtil", "download progress %s", progress);
        }
    }

    /**
     * The boolean passed to reportFailure arrives here unchanged; without a listener it becomes
     * the event's checkFailed field.
     */
    private void notifyResult(boolean success) {
        if (listener != null) {
            listener.onResult(success);
        } else {
            DownloadEvent event = new DownloadEvent(release);
            event.checkFailed = success;
            ThreadManager.getInstance().postEvent(event);
        }
    }

    private void finishDownload() {
        if (listener != null) {
            // Example: "/d/a.apk.tmp" is renamed to "/d/a.apk" and filePath is updated before
            // onFinished receives it.
            if (filePath.endsWith(".tmp")) {
                String finalPath = filePath.replace(".tmp", "");
                File file = new File(filePath);
                file.renameTo(new File(finalPath));
                filePath = finalPath;
            }
            listener.onFinished(filePath);
        } else {
            // Without a listener, the file keeps its current name and only an event with
            // checkFailed false is posted.
            ThreadManager.getInstance().postEvent(new DownloadEvent(release));
        }
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    String getFilePath() {
        return filePath;
    }

    void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Package-private hook for the callbacks, run on the OkHttp thread; the notification itself is
     * posted to the main thread.
     */
    void reportFailure(boolean reportResult) {
        cleanUpAndReport(reportResult);
    }

    void triggerSucceed() {
        onDownloadSucceed();
    }

    /**
     * Resets the flag first, so it reflects only this call; an exception from call.cancel is
     * logged and rethrown as a RuntimeException.
     */
    public void cancel() {
        cancelled = false;
        if (call != null) {
            try {
                call.cancel();
                Logger.info("DownloadFileUtil", "Download is cancelled.");
                cancelled = true;
            } catch (Exception e) {
                Logger.info("DownloadFileUtil", "Download is cancelled succeed.");
                throw new RuntimeException(e);
            }
        }
    }

    public void download(boolean isFormImage, String url, String fileLocalPath, String expectedMd5) {
        // Cancels any earlier request on this instance before filePath is replaced.
        cancel();
        filePath = fileLocalPath + ".tmp";
        Logger.infoWithArgs("DownloadFileUtil", "download path %s url %s", fileLocalPath, url);
        File file = new File(filePath);
        // An existing .tmp file is reused for form images when no MD5 is given or the MD5 matches,
        // skipping the network; in every other case it is deleted.
        if (file.exists()) {
            if (isFormImage) {
                Logger.info("DownloadFileUtil", "tmp file exists, check download file.");
                if (TextUtils.isEmpty(expectedMd5) || expectedMd5.equals(FileUtil.getFileMd5(new File(filePath)))) {
                    onDownloadSucceed();
                    return;
                }
                file.delete();
            } else {
                Logger.info("DownloadFileUtil", "tmp file exists, deleting.");
                file.delete();
            }
        }
        Logger.info("DownloadFileUtil", "download start");
        // The request is built and enqueued off the calling thread.
        ThreadManager.getInstance().runOnWorker(() -> startDownload(url, expectedMd5));
    }

    private void startDownload(String url, String expectedMd5) {
        FileUtil.deleteFile(FileUtil.getDownloadDir(), false);
        call = HttpClientManager.getInstance().enqueueWithProgress(url, (read, contentLength, done) -> updateProgress(read, contentLength, done),
                new DownloadCallback(this, expectedMd5));
    }

    private void updateProgress(long read, long contentLength, boolean done) {
        // Example: 512 of 2048 bytes gives 25; the multiplication happens in long before the int
        // cast, so large files do not overflow.
        progress = (int) (read * 100 / contentLength);
        // Posted to the main thread so listeners update UI safely.
        ThreadManager.getInstance().runOnMain(() -> reportProgress());
    }

    private void onDownloadSucceed() {
        Logger.info("DownloadFileUtil", "download succeed");
        ThreadManager.getInstance().runOnMain(() -> finishDownload());
    }

    private void cleanUpAndReport(boolean reportResult) {
        // Calls showForceUpdate(false) on the app, then deletes whatever filePath currently names
        // before notifying on the main thread.
        KpApp.getApp().showForceUpdate(false);
        File file = new File(filePath);
        file.delete();
        ThreadManager.getInstance().runOnMain(() -> notifyResult(reportResult));
    }

    /**
     * 以地址中的文件名在表单目录下构建本地路径
     */
    public static String buildLocalPath(String formImagePath) {
        // Example: "forms/a.png" becomes the form directory plus "/a.png"; empty input yields the
        // form directory followed by a separator.
        String apkName = "";
        if (!TextUtils.isEmpty(formImagePath)) {
            int startIndex = formImagePath.lastIndexOf("/");
            if (startIndex + 1 < formImagePath.length()) {
                startIndex++;
            }
            apkName = formImagePath.substring(startIndex);
        }
        return FileUtil.getFormDir() + File.separator + apkName;
    }

    /**
     * @param release App更新信息对象
     */
    public static String buildApkPath(AppRelease release) {
        // A null release gives an empty string; a non-null release must have a non-null
        // appReleaseEntity, whose releaseCode names the file.
        if (release != null) {
            String fileName = FileUtil.getDownloadDir() + File.separator +
                    release.appReleaseEntity.releaseCode + ".apk";
            return fileName;
        }
        return "";
    }

    public void downloadToPath(String url, String filePath) {
        // An existing file counts as finished without any size or MD5 check.
        this.filePath = filePath;
        File file = new File(this.filePath);
        if (file.exists()) {
            onDownloadSucceed();
        } else {
            ThreadManager.getInstance().runOnWorker(() -> downloadToFile(url, file));
        }
    }

    private void downloadToFile(String url, File file) {
        HttpClientManager.getInstance().enqueueWithProgress(url, (read, contentLength, done) -> updateProgressFromFile(read, contentLength, done),
                new FileDownloadCallback(this, file));
    }

    /**
     * Same percentage calculation as updateProgress, but it dispatches only to the listener and
     * never logs.
     */
    private void updateProgressFromFile(long read, long contentLength, boolean done) {
        progress = (int) (read * 100 / contentLength);
        ThreadManager.getInstance().runOnMain(() -> dispatchProgress());
    }

    private void dispatchProgress() {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

}
