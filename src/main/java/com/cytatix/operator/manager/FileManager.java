package com.cytatix.operator.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import app.base.BasePresenter;
import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import app.model.Action;
import app.model.TextCallback;
import app.res.StringIds;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

import com.google.gson.Gson;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.okhttp.HttpClientManager;
import com.nanchen.compresshelper.CompressHelper;

import com.bumptech.glide.request.transition.Transition;

import image.ImageLoader2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 商品文件上传与下载管理
 */
public class FileManager extends BasePresenter {
  /**
   * Formats the date prefix of generated file names, so every name starts with yyyy-MM-dd.
   */
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * 本地路径， 远程路径
   */
  private HashMap localToRemoteMap = new HashMap();
  /**
   * 图片/视频url，本地路径
   */
  private HashMap urlToLocalMap = new HashMap();
  /** 等待下载的图片/视频，Map<url, 类型> */
  private HashMap pendingDownloads = new HashMap();

  /**
   * Static and shared by every instance; set only by initOssConfig. Upload requests send this
   * value, while remote paths use the session shop id read at call time.
   */
  public static long shopId;
  /**
   * Prefix for every OSS-relative name that resolveUrl returns; it must be set before resolveUrl
   * is called.
   */
  public static String ossUrl;

  /**
   * Upload queue of paths relative to the image dir. Each entry is also the remote name. It is
   * persisted under "local.local.file" and uploaded from the head.
   */
  private List localFiles;
  /**
   * Files added by addFiles that are not uploaded until mergePendingFiles moves them into
   * localFiles.
   */
  private List pendingFiles;
  /**
   * Allows only one upload in flight; uploadDone stops the loop until something resets it.
   */
  private boolean uploading;
  public boolean uploadDone;
  /**
   * Per-url count of failed image downloads, used to give up on a url.
   */
  private HashMap retryCounts = new HashMap();
  /**
   * Holds the most recent load target so the failure handler can clear it.
   */
  private Target imageTarget;

  /**
   * initOssConfig reads the session, so a session must exist before construction.
   */
  public FileManager() {
    initOssConfig();
    localFiles = new ArrayList();
    pendingFiles = new ArrayList();
    uploading = false;
    uploadDone = false;
  }

  @Override
  public void onStart() {
    // Posted to the worker handler, the same queue used by removeFiles, scheduleMergePending and
    // scheduleUpload, so these steps run one after another.
    workerHandler.post(this::reloadFileListFromDb);
  }

  @Override
  public void onStop() {
  }

  /**
   * Leaves localFiles and the persisted queue untouched; clearLocalFiles handles those.
   */
  public void clearAll() {
    pendingFiles.clear();
    localToRemoteMap.clear();
    urlToLocalMap.clear();
    retryCounts.clear();
  }

  /**
   * 清空本地待上传文件列表
   */
  public void clearLocalFiles() {
    localFiles.clear();
  }

  /**
   * 上传本地的异常终止的文件
   *
   */
  private void reloadFileListFromDb() {
    // Restores the upload queue left by an earlier run, then starts uploading at once.
    Logger.info("pfdev-FileManager", "reloadFileListFromDb begin");
    try {
      String data =
          DataManager.getInstance().getStoredValue("local.local.file", true);
      if (!TextUtils.isEmpty(data)) {
        localFiles = (List) JsonHelper.getInstance().fromJson(data, ArrayList.class);
      }
    } catch (Exception e) {
      Logger.logThrowable(e);
    } finally {
      // A failed read or a null parse result ends with an empty list, so later size() and
      // contains() calls never see null.
      if (localFiles == null) {
        localFiles = new ArrayList();
      }
    }
    Logger.infoWithArgs("pfdev-FileManager", "reloadFileListFromDb end size %s", localFiles.size());
    scheduleUpload(0);
  }

  public HashMap getLocalToRemoteMap() {
    return localToRemoteMap;
  }

  public boolean isPendingFile(String file) {
    // resolveUrl relies on this check to serve a not-yet-uploaded file from its local path.
    return localFiles.contains(file) || pendingFiles.contains(file);
  }

  /**
   * 按类型生成远程路径并上传单个文件
   *
   * @param type 业务类型
   * @param file 待上传的文件
   * @param cb 回调
   */
  public Disposable uploadFileToServer(final String type, File file, ResultCallback cb) {
    // The remote path has the form type/shopId/yyyy-MM-dd-<32 hex chars>.
    return uploadFile(file, type + "/" + UserSession.getInstance().getSessionExt().getCorpId()
        + "/" + generateFileName(), cb);
  }

  /**
   * 批量将文件上传至服务器
   *
   * @param bizType 业务类型，使用服务器接口定义
   * @param files 本地文件路径
   * @param cb 回调 实际上传的文件名：上传时会按特定规则多套一层文件夹，实例化后数组长度为files列表长度
   * @return 取消对象
   */
  public Disposable addFiles(final String bizType, final List files, ResultCallback cb) {
    // Copying and resizing run on a scheduler worker; cb is always called on the main thread.
    return scheduler.createWorker().schedule(() -> {
      copyFilesToLocal(files, bizType, cb);
    });
  }

  /**
   * The copy goes to the image dir under the same relative path it will have remotely, so one
   * queue string names both the local file and the remote key.
   */
  private void copyFilesToLocal(final List files, final String bizType, ResultCallback cb) {
    long shopId = UserSession.getInstance().getSessionExt().getCorpId();
    try {
      List targetFiles = new ArrayList();
      for (File file : (List<File>) files) {
        String targetType = bizType;
        // Original product images are stored in the product_img folder.
        if (bizType.equals("product_img_origin")) {
          targetType = "product_img";
        }
        // 生成文件名
        String imagePath = targetType + "/" + shopId + "/" + generateFileName();
        // 复制文件到文件夹
        String targetFile = FileUtil.getImageDir() + "/" + imagePath;
        // 商品主图需要压缩
        if (targetType == "product_img") {
          Logger.info("pfdev-FileManager", "压缩前大小: " + Formatter
              .formatFileSize(OperatorConfig.getInstance().getContext(), file.length()));
          // The returned file replaces file, so the copy and the size log use it.
          file = new CompressHelper.Builder(OperatorConfig.getInstance().getContext()).setQuality(90).build()
              .compressToFile(file);
          Logger.info("pfdev-FileManager", "压缩后大小: " + Formatter
              .formatFileSize(OperatorConfig.getInstance().getContext(), file.length()));
        }
        FileUtil.copyFile(file.getPath(), targetFile);
        targetFiles.add(imagePath);
        Logger.infoWithArgs("pfdev-FileManager", "addFiles %s", targetFile);
      }
      // Nothing is queued for upload here; scheduleMergePending starts it. Clearing uploadDone
      // keeps the next uploadNextFile from returning early.
      pendingFiles.addAll(targetFiles);
      uploadDone = false;
      FileUtil.deleteFile(FileUtil.getImageCacheDir(), false);
      ThreadManager.getInstance().runOnMain(() -> {
        // The list holds one relative path per input file, in input order.
        notifyAddSuccess(cb, targetFiles);
      });
    } catch (Exception e) {
      // Files copied before the failure stay in the image dir. They are not in pendingFiles, but a
      // later scanLocalFiles queues them.
      Logger.logThrowable(e);
      ThreadManager.getInstance().runOnMain(() -> {
        notifyAddError(cb, e);
      });
    }
    Logger.info("pfdev-FileManager", "addFiles end");
  }

  private static void notifyAddError(final ResultCallback cb, Exception e) {
    cb.onError(e);
  }

  private static void notifyAddSuccess(final ResultCallback cb, List targetFiles) {
    cb.onResult(targetFiles);
  }

  /**
   * 为图片和视频生成待上传的远程路径映射
   *
   * @param imgFileList 图片列表
   * @param videoFileList 视频列表
   * @param cb 回调
   * @return 取消对象
   */
  public Disposable prepareFiles(final List imgFileList, List videoFileList,
      ResultCallback cb) {
    return scheduler.createWorker().schedule(() -> {
      registerFiles(imgFileList, videoFileList, cb);
    });
  }

  /**
   * Only records local-to-remote mappings; nothing is copied or uploaded here. Image names come
   * first in the result, then video names.
   */
  private void registerFiles(List<File> imgFileList, List<File> videoFileList, ResultCallback cb) {
    long shopId = UserSession.getInstance().getSessionExt().getCorpId();
    try {
      List imageFiles = new ArrayList();
      addPendingFileMappings("product_img_origin", imgFileList, shopId, imageFiles);
      addPendingFileMappings("product_video", videoFileList, shopId, imageFiles);
      uploadDone = false;
      FileUtil.deleteFile(FileUtil.getImageCacheDir(), false);
      ThreadManager.getInstance().runOnMain(() -> {
        notifyUploadSuccess(cb, imageFiles);
      });
    } catch (Exception e) {
      Logger.logThrowable(e);
      ThreadManager.getInstance().runOnMain(() -> {
        notifyUploadError(cb, e);
      });
    }
  }

  private static void notifyUploadError(final ResultCallback cb, Exception e) {
    cb.onError(e);
  }

  private static void notifyUploadSuccess(final ResultCallback cb, List imageFiles) {
    cb.onResult(imageFiles);
  }

  /**
   * 按类型命名文件，并统一加入本地映射map中
   *
   * @param postTypeProductOrigin 图片类型，product_img_origin=原始图片，product_video=视频
   * @param fileList 文件列表
   * @param shopId 店铺ID
   * @param resultFileList 返回的OSS地址列表
   */
  private void addPendingFileMappings(String postTypeProductOrigin, List<File> fileList,
      long shopId, List resultFileList) {
    for (File file : fileList) {
      // product_img_origin maps to product_img and product_video stays product_video; any other
      // type is used unchanged.
      String type = postTypeProductOrigin.equals("product_img_origin") ? "product_img"
          : postTypeProductOrigin;
      if (postTypeProductOrigin.equals("product_video")) {
        type = "product_video";
      }
      String file2 = type + "/" + shopId + "/" + generateFileName();
      // A path that is already mapped keeps its first remote name, but the newly generated name is
      // still added to the result list.
      if (!localToRemoteMap.containsKey(file.getPath())) {
        Logger.infoWithArgs("pfdev-FileManager", "新建了待上传文件映射：%s - %s", file.getPath(), file2);
        localToRemoteMap.put(file.getPath(), file2);
      }
      resultFileList.add(file2);
    }
  }

  /**
   * 上传单个文件
   *
   * @param file 上传文件
   * @return 取消对象
   */
  Disposable uploadFile(final File file, final String uploadFileUrl, ResultCallback cb) {
    // Uses the static shopId, not the session, and calls cb on the main thread with the remote
    // path.
    List<MultipartBody.Part> parts =
        buildUploadParts(uploadFileUrl, file);
    Logger.info("pfdev-FileManager", "uploading file: " + uploadFileUrl);
    return apiProvider.get().uploadFiles(shopId, parts).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(value -> callSuccess(cb, uploadFileUrl, value), new SimpleErrorConsumer(cb));
  }

  /**
   * 生成指定文件的地址
   */
  public static String getUrl(String url) {
    // Video names get the snapshot query; use resolveUrl(url, true) for the raw video address.
    return resolveUrl(url, false);
  }

  /**
   * The response body is ignored; any success reports only the remote path. cb may be null.
   */
  private static void callSuccess(ResultCallback cb, String file, ApiVoidResp resp) {
    if (cb != null) {
      cb.onResult(file);
    }
  }

  /**
   * 执行真正的文件上传
   * 先从当前文件列表中由前向后挨个上传至oss，在列表变为空时，全部上传完毕
   */
  private void uploadNextFile() {
    // Returns early while an upload is in flight or the queue has drained. Adding, registering,
    // scanning or a retry clears uploadDone.
    if (uploading || uploadDone) {
      Logger.infoWithArgs("pfdev-FileManager", "uploadFileToServer noop uploading %s uploaded %s",
          uploading, uploadDone);
      return;
    }
    Logger.info("pfdev-FileManager", "uploadFileToServer begin");
    // 现在正在上传中，开始上传
    uploading = true;
    // This is the live queue, not a copy, so the size logged after success reflects removeFiles.
    final List pendingUpload = localFiles;
    if (pendingUpload.size() > 0) {
      // Always takes the head. Failed files move to the tail, so one bad file cannot block the
      // rest.
      final String file = (String) pendingUpload.get(0);
      try {
        String localFileFilename = FileUtil.getImageDir() + File.separator + file;
        final File localFile = new File(localFileFilename);
        if (localFile.exists()) {
          List<MultipartBody.Part> parts =
              buildUploadParts(file, localFile);
          Logger.infoWithArgs("pfdev-FileManager", "uploadFileToServer %s %s %s ", file, localFile.length(),
              pendingUpload.size());
          // 上传文件至服务器
          apiProvider.get().uploadFiles(shopId, parts).subscribeOn(scheduler).subscribe(value -> {
            Logger.infoWithArgs("pfdev-FileManager", "uploadFileToServer success", file);
            removeFiles(file);
            Logger.info("pfdev-FileManager", "图片上传成功，剩余待上传：" + pendingUpload.size());
            uploading = false;
            scheduleUpload(200);
          }, throwable -> {
            retryUpload(file, throwable);
          });
        } else {
          // Only the queue entry is dropped; the loop continues on the next scheduleUpload call.
          Logger.infoWithArgs("pfdev-FileManager", "uploadFileToServer %s not exist", file);
          removeFiles(file);
          uploading = false;
          scheduleUpload(0);
        }
      } catch (Exception e) {
        // Errors while building the request take the same retry path as failed requests.
        retryUpload(file, e);
      }
    } else {
      Logger.info("pfdev-FileManager", "uploadFileToServer uploaded");
      // Before the rescan, an empty queue marks the run as done. Leftover files in the image dir
      // clear uploadDone again and restart the loop.
      uploading = false;
      uploadDone = true;
      scanLocalFiles();
    }
  }

  /**
   * 文件上传失败重试
   *
   * @param file 失败文件路径
   * @param e 失败原因
   */
  private void retryUpload(String file, Throwable e) {
    Logger.logThrowable(e);
    // 失败的话放到最后再尝试
    localFiles.remove(file);
    localFiles.add(file);
    uploading = false;
    uploadDone = false;
    scheduleUpload(5 * 1000);
  }

  /**
   * 扫描本地文件夹文件，加入上传列表，一般是指有异常情况时，保险起见，做一次全量扫描
   */
  private void scanLocalFiles() {
    try {
      Logger.info("pfdev-FileManager", "scan local file start");
      // Called only when the queue is empty, so every file found is queued once. Stripping the dir
      // and its separator turns "<imageDir>/product_img/42/x" into "product_img/42/x".
      List files = FileUtil.listFilesRecursive(FileUtil.getImageDir());
      if (files.size() > 0) {
        uploadDone = false;
        for (String file : (List<String>) files) {
          Logger.infoWithArgs("pfdev-FileManager", "scan local file %s", file);
          localFiles.add(file.substring(FileUtil.getImageDir().length() + 1));
        }
        DataManager.getInstance()
            .putString("local.local.file", new Gson().toJson(localFiles));
      }
      // Restarts the loop only if something was queued.
      if (localFiles.size() > 0) {
        scheduleUpload(0);
      }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.logThrowable(e);
    }
  }

  /**
   * 从本地删除文件
   *
   * @param files 要删除的文件
   */
  public void removeFiles(final String... files) {
    // Deletion is asynchronous on the worker handler; the caller returns before any file is
    // removed.
    workerHandler.post(() -> deleteFiles(files));
  }

  private void deleteFiles(String[] files) {
    for (String file : files) {
      File fl = new File(FileUtil.getImageDir() + File.separator + file);
      if (fl.exists()) {
        fl.delete();
      }
      localFiles.remove(file);
      pendingFiles.remove(file);
      // The queue is persisted after each file, so a crash mid-loop keeps the removals already
      // done.
      DataManager.getInstance()
          .putString("local.local.file", new Gson().toJson(localFiles));
      Logger.infoWithArgs("pfdev-FileManager", "remove file %s", file);
    }
  }

  public void scheduleMergePending() {
    workerHandler.post(() -> mergePendingFiles());
  }

  /**
   * Moves every pending file into the upload queue, persists the queue, then starts uploading.
   */
  private void mergePendingFiles() {
    localFiles.addAll(pendingFiles);
    pendingFiles.clear();
    DataManager.getInstance()
        .putString("local.local.file", JsonHelper.getInstance().toJson(localFiles));
    scheduleUpload(0);
  }

  public boolean hasPendingFiles() {
    return !(localFiles.isEmpty()) || !pendingFiles.isEmpty();
  }

  void scheduleUpload(long delay) {
    // Every upload step runs through workerHandler, serialised with queue edits posted there.
    workerHandler.postDelayed(() -> uploadNextFile(), delay);
  }

  /**
   * 初始化OSS地址和店铺ID
   */
  public static void initOssConfig() {
    // Both static fields are overwritten on each call, so all instances see the newest values.
    ossUrl = KpOperatorApiManager.getInstance().getOssUrl();
    shopId = UserSession.getInstance().getSessionExt().getCorpId();
  }

  /**
   * 获取PDF在本地分享目录中的保存路径
   *
   * @param pdfFileName PDF生成后返回的文件名
   * @return 本地保存路径
   */
  private static String getPdfPath(String pdfFileName) {
    File sharePdfDir = new File(FileUtil.getShareDir());
    // Creates the share dir on first use.
    if (!sharePdfDir.exists()) {
      sharePdfDir.mkdirs();
    }
    String localUri = sharePdfDir.getPath() + File.separator + pdfFileName;
    // "Report" becomes "<shareDir>/Report.pdf", while "Report.pdf" is kept as it is.
    String pdfName = localUri.endsWith(".pdf") ? localUri : localUri + ".pdf";
    return pdfName;
  }

  private static Uri getFileUri(Context context, File pdfFile) {
    Uri fileUri;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      fileUri = FileProvider
          .getUriForFile(context, OperatorConfig.getInstance().getContext().getPackageName() + ".fileprovider",
              pdfFile);
    } else {
      fileUri = Uri.fromFile(pdfFile);
    }
    return fileUri;
  }

  /**
   * 分享指定的文件
   *
   * @param file 发送文件
   * @param chooseTitle 选择发送App弹出框标题
   */
  private static void shareFile(File file, String chooseTitle) {
    // Does nothing when the file does not exist.
    if (file.exists()) {
      Intent intent = new Intent(android.content.Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_STREAM, getFileUri(OperatorConfig.getInstance().getContext(), file));
      // 临时授予读取权限
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // The activity is started from the application context, which needs FLAG_ACTIVITY_NEW_TASK
      // on both intents.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setType("application/pdf");
      Intent i = Intent.createChooser(intent, chooseTitle);
      i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      OperatorConfig.getInstance().getContext().startActivity(i);
    }
  }

  /**
   * One flag covers all PDF downloads; while it is set, every other download request only gets its
   * callback.
   */
  private static boolean downloading = false;

  /** 重置PDF下载状态 */
  public static void resetDownloading() {
    downloading = false;
  }

  /**
   * 生成指定文件的地址
   *
   * @param fileName 文件名
   * @param skipVideoSnapshot 为true时视频不追加截帧参数
   * @return 真实下载路径
   */
  public static String resolveUrl(String fileName, boolean skipVideoSnapshot) {
    // null and "" both resolve to "".
    if(TextUtils.isEmpty(fileName)){
      return "";
    }
    // Skipped once isOfflineMode is true; after that, pending files fall through to the remote
    // address.
    if (!OperatorConfig.isOfflineMode() && AppManager.getInstance()
            .getFileManager() != null && AppManager.getInstance()
            .getFileManager()
            .isPendingFile(fileName)) { // 尚未上传的文件，使用本地路径
      return FileUtil.getImageDir() + File.separator + fileName;
    }
    if (fileName.startsWith("http") || fileName.startsWith("/storage")) {
      return fileName; // 网络图或本地文件
    }
    if (!skipVideoSnapshot && fileName.contains("video")) { // 视频使用截帧作为封面
      // With skipVideoSnapshot false, any name containing "video" resolves to a cover image rather
      // than the video itself.
      fileName = String.format("%s%s", fileName , "?x-oss-process=video/snapshot,t_1000,m_fast,h_400,f_png");
    }
    // A relative name is simply appended, so ossUrl must end with its own separator.
    return ossUrl + fileName;
  }

  /** 构建单个文件的上传表单 */
  private static List buildUploadParts(String file, File localFile) {
    return buildMultipartBody(new String[] { file }, new File[] { localFile });
  }

  /**
   * 多部分头类型表单数据封装
   *
   * @param remoteFileUrls 远程文件地址
   * @param files 待上传文件
   * @return 多部分表单数据
   */
  private static List buildMultipartBody(String[] remoteFileUrls, File[] files) {
    // The two arrays must have the same length. Each part is named "files" and carries its remote
    // path as the filename.
    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
    for (int i = 0; i < files.length; i++) {
      File localFile = files[i];
      String contentType;
      // Decided from the path: anything under product_video is sent as video/mp4.
      if(localFile.getPath().contains("product_video"))
      {
        contentType = "video/mp4";
      }else {
        String mimeType = FileUtil.getImageMimeType(localFile.getPath());
        // 默认为jpg文件
        if (TextUtils.isEmpty(mimeType)) {
          contentType = "image/jpg";
        }else{
          // HEIF images are declared as image/jpg.
          if(mimeType.equals("image/heif")) {
            contentType = "image/jpg";
          } else {
            contentType = mimeType;
          }
          Logger.infoWithArgs("pfdev-FileManager","uploadFile contentType: %s",mimeType);
        }
      }
      RequestBody body = RequestBody.create(MediaType.parse(contentType), localFile);
      String fileName = remoteFileUrls[i];
      multipartBuilder.addFormDataPart("files", fileName, body);
    }
    multipartBuilder.setType(MultipartBody.FORM);
    MultipartBody build = multipartBuilder.build();
    // Only the parts are returned; the caller builds the final request from them.
    return build.parts();
  }

  /**
   * 将本地图片转换成Base64编码：
   *
   * @param imgFile 图片文件
   * @return data:image/%s;base64,%s
   */
  public static String toBase64DataUri(File imgFile) {
    // Returns "" on failure. A null file ends in the outer catch, because Uri.fromFile rejects
    // null.
    String imageText = "";
    try {
      if (imgFile != null) {
        Logger.info("pfdev-FileManager", "uploadSingleFile size: " + Formatter
            .formatFileSize(OperatorConfig.getInstance().getContext(), imgFile.length()));
        int imgCompressedCount = 1;
        // Each pass replaces imgFile and repeats until the file is at most 100 * 1024 = 102400
        // bytes.
        while (imgFile.length() > 100 * 1024) { // 大于100k的图片都需要压缩
          imgFile = new CompressHelper.Builder(OperatorConfig.getInstance().getContext())
              .setQuality(65)
              .build()
              .compressToFile(imgFile);
          Logger.info("pfdev-FileManager", "uploadSingleFile compressed size: " + Formatter
              .formatFileSize(OperatorConfig.getInstance().getContext(),
                  imgFile.length()) + " " + imgCompressedCount + " time.");
          imgCompressedCount++;
        }
        try (InputStream inputStream = new FileInputStream(imgFile)) {
          // After the loop the file is under 100 KB, so the int cast holds.
          byte[] buffer = new byte[(int) imgFile.length()];
          inputStream.read(buffer);
          imageText = Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (IOException e) {
          Logger.logThrowable(e);
          return "";
        }
      }
      // The subtype comes from the file extension, so photo.png gives "data:image/png;base64,...".
      imageText =
          String.format("data:image/%s;base64,%s",
              MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(imgFile).toString()),
              imageText);
    } catch (Exception e) {
      Logger.logThrowable(e);
    }
    return imageText;
  }

  /** 随机生成文件名：日期-去掉横线的UUID */
  public String generateFileName() {
    Date date = new Date();
    String dateStr = dateFormat.format(date);
    String guid = UUID.randomUUID().toString().replace("-", "");
    return dateStr + "-" + guid;
  }

  /**
   * 根据Url下载PDF，然后分享
   *
   * @param url pdf路径，为空则直接分享pdfName路径下的本地文件
   * @param pdfName pdfName, 如: ReportSettlement.pdf
   * @param silent 是否静默下载
   */
  public static void downloadPdf(String url, final String pdfName, final String chooseTitle,
      final boolean silent, final Action callback) {
    // A non-empty url that is not http(s) only triggers the callback; nothing is downloaded or
    // shared.
    if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
      callback.call();
      return;
    }
    final String localUri = getPdfPath(pdfName);
    final File pdfFile = new File(localUri);
    // A file already in the share dir is reused. The callback fires before the share sheet opens.
    if (pdfFile.exists()) {
      // 文件已存在，不需要下载
      Logger.info("pfdev-FileManager", "PDF文件已存在，不需要下载");
      if (!silent) {
        callback.call();
        shareFile(pdfFile, chooseTitle);
      } else {
        callback.call();
      }
    } else {
      if (downloading) {
        Logger.info("pfdev-FileManager", "正在下载中，请不要重复操作");
        callback.call();
        return;
      }
      // 文件不存在，执行下载
      Logger.info("pfdev-FileManager", "开始下载PDF文件，url: " + url + ", 下载路径：" + localUri);
      // Set before enqueueing and cleared in both OkHttp callbacks.
      downloading = true;
      Callback okCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          // Any partial file is removed so a later call does not mistake it for a finished
          // download.
          downloading = false;
          if (pdfFile.exists()) {
            pdfFile.delete();
          }
          Logger.info("pfdev-FileManager", "下载PDF失败：" + e.getLocalizedMessage());
          callback.call();
        }

        @Override
        public void onResponse(Call call, Response response) {
          final File futureStudioIconFile = new File(localUri);
          if (futureStudioIconFile.exists()) {
            // Deletes any leftover file before writing the new body in 2048-byte chunks.
            futureStudioIconFile.delete();
          }
          try (final InputStream inputStream = response.body().byteStream();
              final FileOutputStream fileOutputStream = new FileOutputStream(futureStudioIconFile)) {
            if (!response.isSuccessful()) {
              throw new IOException("HTTP " + response.code());
            }
            int len = 0;
            byte[] buffer = new byte[2048];
            while (-1 != (len = inputStream.read(buffer))) {
              fileOutputStream.write(buffer, 0, len);
            }
            fileOutputStream.flush();
          } catch (Exception e) {
            Logger.info("pfdev-FileManager", "下载PDF失败：" + e.getLocalizedMessage());
            // A failed write leaves no partial PDF behind.
            if (futureStudioIconFile.exists()) {
              futureStudioIconFile.delete();
            }
          } finally {
            // Cleared in finally so a failed write does not block later downloads. A non-silent
            // caller is called back only when the file was written.
            downloading = false;
            if (!silent) {
              if (futureStudioIconFile.exists()) {
                callback.call();
                shareFile(futureStudioIconFile, chooseTitle);
              }
            } else {
              callback.call();
              return;
            }
          }
        }
      };
      HttpClientManager.getInstance().enqueue(url, okCallback);
      return;
    }
  }

  private static void showSaveVideoToast(boolean isSuccess) {
    ToastUtils.showShortRes(
        isSuccess ? StringIds.save_video_succeed_base : StringIds.save_video_failed_base);
  }

  /**
   * A failure only shows a toast; the callback runs on success and only when it is non-null.
   */
  private static void notifySavePhotoResult(boolean saved, TextCallback callback, String path) {
    if (!saved) {
      ToastUtils.showShortRes(StringIds.ai_photo_save_failed);
    }
    if (saved && callback != null) {
      callback.onSubmit(path);
    }
  }

  /** 在后台保存图片，完成后在主线程回调保存路径 */
  private static void savePhoto(Bitmap bitmap, Context context, int saveType, boolean recycle,
      TextCallback callback) {
    boolean saved = false;
    String path = "";
    if (bitmap != null) {
      try {
        path = FileUtil.saveBitmapToPictures(context, bitmap, saveType);
        saved = true;
      } catch (Exception e) {
        Logger.logThrowable(e);
      }
    }
    if (recycle && bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }
    // Effectively final copies that the lambda can capture.
    boolean result = saved;
    String savedPath = path;
    ThreadManager.getInstance().runOnMain(() -> notifySavePhotoResult(result, callback, savedPath));
  }

  private void scheduleSavePhoto(Context context, Bitmap bitmap, boolean recycle, int saveType,
      long delay, TextCallback callback) {
    ThreadManager.getInstance()
        .runOnWorkerDelayed(() -> savePhoto(bitmap, context, saveType, recycle, callback), delay);
  }

  /** 执行下载 */
  public void downloadImage(String url, final Action callback) {
    // imageTarget is overwritten on each call, so only the latest load can be cleared.
    Log.i("pfdev-FileManager", String.format("开始下载图片：%s", url));
    imageTarget = ImageLoader2.getInstance()
        .loadIntoTarget(OperatorConfig.getInstance().getContext(), url, new SimpleTarget() {
          @Override
          public void onResourceReady(Object resource, Transition transition) {
            // The loader is expected to deliver a Bitmap.
            Bitmap bitmap = (Bitmap) resource;
            handleBitmap(bitmap, transition);
          }

          @Override
          public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // 释放加载目标
            ImageLoader2.getInstance()
                    .clearTargetAsync(OperatorConfig.getInstance().getContext(), imageTarget);
            // 失败后重试，超过次数则跳过
            if (retryCounts.containsKey(url) && (int) retryCounts.get(url) > 2) {
              Log.i("pfdev-FileManager", String.format("图片下载失败，已超过重试次数，直接跳过：%s", url));
              pendingDownloads.remove(url);
            } else {
              Log.i("pfdev-FileManager", String.format("图片下载失败，重试中：%s", url));
              if (!retryCounts.containsKey(url)) {
                retryCounts.put(url, 0);
              } else {
                int newRetryCount = (int) retryCounts.get(url) + 1;
                retryCounts.put(url, newRetryCount);
              }
            }
            Log.i("pfdev-FileManager", String.format("开始下一轮图片处理"));
            // A url still in pendingDownloads is the first key again, so the retry happens here.
            flushDownloads(callback);
          }

          public void handleBitmap(Bitmap resource, Transition glideAnimation) {
            // The bitmap is saved after 50 ms and recycled afterwards.
            scheduleSavePhoto(OperatorConfig.getInstance().getContext(), resource, true, 0, 50, new TextCallback() {
              @Override
              public void onSubmit(String str) {
                onSavedToLocal(str);
              }

              private void onSavedToLocal(String saveImagePath) {
                Log.i("pfdev-FileManager", String.format("图片下载成功，添加到本地映射：%s，%s", url, saveImagePath));
                // The url maps to the saved path, which flushDownloads later copies into the
                // upload dir.
                FileManager.this.urlToLocalMap.put(url, saveImagePath);
                FileManager.this.pendingDownloads.remove(url);
                flushDownloads(callback);
              }
            });
          }
        });
  }

  /**
   * downloadOnly marks a call made by flushDownloads; it records the local path and continues the
   * chain.
   */
  public void downloadVideo(final String url, final boolean showToast, final boolean downloadOnly, final Action callback) {
    Log.i("pfdev-FileManager", String.format("开始下载视频：%s", url));
    ThreadManager.getInstance().runOnWorker(() -> {
      downloadVideoNow(url, showToast, downloadOnly, callback);
    });
  }

  private void downloadVideoNow(final String url, final boolean showToast, final boolean downloadOnly, final Action callback) {
    HttpClientManager.getInstance().enqueueWithProgress(url, (bytesRead, contentLength, done) -> {
      logDownloadProgress(bytesRead, contentLength, done);
    }, new VideoDownloadCallback(this, url, showToast, downloadOnly, callback));
  }

  /**
   * Runs on the OkHttp callback thread; only the toast is moved to the main thread.
   */
  void finishVideoDownload(String url, boolean success, boolean showToast, boolean downloadOnly, String filePath, Action callback) {
    if (showToast) {
      ThreadManager.getInstance().runOnMain(() -> {
        showSaveVideoToast(success);
      });
    }
    if (downloadOnly) {
      if (filePath != null) {
        Log.i("pfdev-FileManager", String.format("视频下载成功，添加到本地映射：%s，%s", url, filePath));
        urlToLocalMap.put(url, filePath);
      }
      // Removed even on failure, so a failed video is not retried and the chain moves on.
      pendingDownloads.remove(url);
      flushDownloads(callback);
    } else {
      if (callback != null) {
        callback.call();
      }
    }
  }

  /**
   * Downloads run one at a time: only the first pending entry starts, and its completion calls
   * back here.
   */
  private void flushDownloads(Action callback) {
    if (!pendingDownloads.isEmpty()) {
      for (Object next : pendingDownloads.keySet()) {
        String key = next.toString();
        String fileUrl = (String) pendingDownloads.get(key);
        // The map value is the type: "product_img_origin" downloads an image, and any other value
        // a video.
        if (fileUrl == "product_img_origin") {
          downloadImage(key, callback);
        } else {
          downloadVideo(key, false, true, callback);
        }
        break;
      }
    } else {
      // With a null callback, nothing is copied and both maps stay filled.
      if (callback != null) {
        // 复制本地的文件
        for (Object next : localToRemoteMap.keySet()) {
          String key = next.toString();
          String formatUrl = key;
          if (formatUrl.startsWith("https") && !formatUrl.startsWith("https://")) {
            formatUrl = formatUrl.replace("https:/", "https://");
          } else if (formatUrl.startsWith("http") && !formatUrl.startsWith("http://")) {
            formatUrl = formatUrl.replace("http:/", "http://");
          }
          if (urlToLocalMap.containsKey(formatUrl)) {
            String fileUrl = (String) localToRemoteMap.get(key);
            String targetFilePath = (FileUtil.getImageDir() + "/" + fileUrl);
            // Each downloaded file is copied under its remote path in the image dir, where
            // scanLocalFiles queues it for upload.
            FileUtil.copyFile((String) urlToLocalMap.get(formatUrl), targetFilePath);
          }
        }
        Logger.info("pfdev-FileManager", "清空url-oss-local映射");
        localToRemoteMap.clear();
        urlToLocalMap.clear();
        callback.call();
      }
    }
  }

  /**
   * 提交文件记录
   */
  public Disposable insertFileRecords(List recordList, ResultCallback cb) {
    // Sends {"recordList": recordList}; the response is ignored and cb gets VoidResp.DEFAULT on
    // the main thread.
    Map<String, Object> param = new HashMap<>();
    param.put("recordList", recordList);
    return apiProvider.get().uploadFilesInsert(KpOperatorApiManager.create(param))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            value -> notifyInsertSuccess(cb, value),
            new SimpleErrorConsumer(cb));
  }

  private static void logDownloadProgress(long bytesRead, long contentLength, boolean done) {
    Logger.info("downloadVideo", "" + (int) (bytesRead * 100L / contentLength));
  }

  private static void notifyInsertSuccess(ResultCallback cb, ApiVoidResp v) {
    if (cb != null) {
      cb.onResult(VoidResp.DEFAULT);
    }
  }

  /**
   * 压缩图片并转换为Base64编码
   *
   * @param imageFiles 待压缩图片
   * @param cb 回调
   * @return 任务Disposable，取消时调用
   */
  public static Disposable compressImage(File imageFiles, ResultCallback cb) {
    Logger.info("pfdev-FileManager", "开始压缩图片");
    // The elapsed time logged on completion is measured from this point.
    final long start = System.currentTimeMillis();
    return Observable.fromCallable(() -> new CompressHelper.Builder(OperatorConfig.getInstance().getContext()).build()
            .compressToFile(imageFiles)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(compressedFile ->
            onImageCompressed(imageFiles, start, cb, compressedFile), throwable -> {
          Logger.logThrowable(throwable);
          if (cb != null) {
            cb.onError(new Exception(OperatorConfig.getInstance().getContext().getString(StringIds.file_compress_failed)));
          }
        });
  }

  private static void onImageCompressed(File imageFiles, long start, ResultCallback cb, File compressedFile) {
    String binaryCode = toBase64DataUri(imageFiles);
    Logger.info("pfdev-FileManager", "图片压缩结束，耗时：" + (System.currentTimeMillis() - start) + "ms");
    if (cb != null) {
      // An empty Base64 result is reported as a compression error.
      if(!TextUtils.isEmpty(binaryCode)) {
        cb.onResult(binaryCode);
      }
      else {
        cb.onError(new Exception(OperatorConfig.getInstance().getContext().getString(StringIds.file_compress_failed)));
      }
    }
  }

}
