/*
 * Presenter for CorporationInfoActivity that loads and saves the corporation record, fetches the
 * industry list, and prepares and uploads picked media. Each remote call goes through a DIProvider
 * manager with a ResultCallback, and the returned disposable is passed to addDisposable. Results
 * reach the screen by casting view to CorporationInfoActivity. Uploading has two stages:
 * prepareUpload makes the first item readable as a local file, then uploadMedia sorts all items
 * into video or image files and sends one group.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.base.ResultCallback;
import app.base.ThreadManager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CorpErrorRes;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.VideoUtils;
import com.lzy.imagepicker.bean.MediaItem;
import com.paifa.operator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CorporationInfoPresenter extends BasePresenter {

  /**
   * Shows a loading dialog that only the error branch dismisses here; on success the corporation
   * is bound without dismissing it.
   */
  public void loadCorporation() {
    ((CorporationInfoActivity) view).showLoadingDialog(R.string.loading);
    addDisposable(DIProvider.getStockManager().getSyncManager().loadCorporation(new ResultCallback() {
      @Override
      public void onError(Throwable e) {
        ((CorporationInfoActivity) view).dismissDialog();
        ((CorporationInfoActivity) view).onLoadCorporationFailed();
      }

      @Override
      public void onSuccess(Object o) {
        onCorporationLoaded((Corporation) o);
      }

      public void onCorporationLoaded(Corporation corporation) {
        ((CorporationInfoActivity) view).bindCorporation(corporation);
      }
    }));
  }

  /**
   * Success tells the view the update succeeded; any error goes to onUploadError for code-specific
   * handling.
   */
  public void saveCorporation(Corporation corporation) {
    addDisposable(DIProvider.getStockManager().getSyncManager().updateCorporation2(corporation, new ResultCallback() {
      @Override
      public void onError(Throwable e) {
        onUploadError(e);
      }

      @Override
      public void onSuccess(Object o) {
        onSaved((VoidResp) o);
      }

      public void onSaved(VoidResp resp) {
        ((CorporationInfoActivity) view).onUpdateSucceeded();
      }
    }));
  }

  /**
   * Both outcomes dismiss the loading dialog, but only success passes the raw list to the view.
   */
  public void loadCategories() {
    addDisposable(DIProvider.getStockManager().getCommonManager().fetchIndustryList(new ResultCallback() {
      @Override
      public void onError(Throwable e) {
        ((CorporationInfoActivity) view).dismissDialog();
      }

      @Override
      public void onSuccess(Object o) {
        onCategoriesLoaded((List) o);
      }

      public void onCategoriesLoaded(List categories) {
        ((CorporationInfoActivity) view).dismissDialog();
        ((CorporationInfoActivity) view).onIndustriesLoaded(categories);
      }
    }));
  }

  /**
   * Dismisses the dialog first. Only error code 150020 whose data parses as CorpErrorRes shows the
   * duplicate error with the server message; every other case, including that code with no data,
   * falls to onEmptyAction.
   */
  private void onUploadError(Throwable e) {
    ((CorporationInfoActivity) view).dismissDialog();
    ApiException error = ApiException.wrap(e);
    if (error.getCode() == 150020) {
      CorpErrorRes errorRes = error.getData(CorpErrorRes.class);
      if (errorRes != null) {
        ((CorporationInfoActivity) view).showDuplicateError(errorRes, error.getRespMsg());
      } else {
        ((CorporationInfoActivity) view).onEmptyAction();
      }
    } else {
      ((CorporationInfoActivity) view).onEmptyAction();
    }
  }

  /**
   * Only mediaItems.get(0) is handled, so an empty list throws IndexOutOfBoundsException.
   */
  public void prepareUpload(ArrayList<MediaItem> mediaItems) {
    // Below Android Q the first item is compressed with ffmpeg into a cache file named by a random
    // UUID; a load or compression failure reports an image error instead of uploading.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      String outputFile = FileUtil.getImageCacheDir() + File.separator + UUID.randomUUID().toString() + ".mp4";
      VideoUtils.loadFfmpeg(new VideoUtils.LoadCallback() {
        @Override
        public void onSuccess() {
          VideoUtils.compressVideo(mediaItems.get(0).c, outputFile, mediaItems.get(0).i / 1000,
            new VideoUtils.CompressCallback() {

              @Override
              public void onProgress(int progress) {
                if (view != null) {
                  ((CorporationInfoActivity) view).showCompressProgress(progress);
                }
              }

              @Override
              public void onSuccess() {
                // Pointing c at the output makes uploadMedia send the compressed file, since it
                // reads c whenever a is empty.
                mediaItems.get(0).c = outputFile;
                uploadMedia(mediaItems);
              }

              @Override
              public void onFailure(String errorMsg) {
                ((CorporationInfoActivity) view).onImageError(R.string.add_product_viode_error1);
              }
            });
        }

        @Override
        public void onFailure() {
          ((CorporationInfoActivity) view).onImageError(R.string.add_product_viode_error3);
        }
      });
    } else {
      // On Q and later, an item with empty a uploads directly; otherwise a is appended as a path
      // segment to the external video content URI and copied to a cache file first.
      if (TextUtils.isEmpty(mediaItems.get(0).a)) {
        uploadMedia(mediaItems);
      } else {
        // android10及以上,先拷贝到缓存目录再上传
        ThreadManager.getInstance().runOnWorker(() -> {
          Uri target = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaItems.get(0).a);
          String outputFile = FileUtil.getImageCacheDir() + File.separator + "video_" + System.currentTimeMillis();
          FileUtil.copyUriToFile(target, new File(outputFile));
          ThreadManager.getInstance().runOnMain(() -> {
            // Clearing a makes uploadMedia read the copied file from c instead of calling
            // copyMediaToCache again.
            mediaItems.get(0).a = null;
            mediaItems.get(0).c = outputFile;
            uploadMedia(mediaItems);

          });
        });
      }
    }
  }

  /**
   * Each item gives a File built from c when a is empty or from copyMediaToCache(a) otherwise;
   * null results are skipped.
   */
  public void uploadMedia(ArrayList<MediaItem> mediaItems) {
    List<File> imageFiles = new ArrayList<>();
    List<File> videoFiles = new ArrayList<>();
    for (MediaItem item : mediaItems) {
      File file;
      if (TextUtils.isEmpty(item.a)) {
        file = new File(item.c);
      } else {
        file = FileUtil.copyMediaToCache(item.a);
      }
      if (file != null) {
        if (item.g.contains("video/")) {
          videoFiles.add(file);
        } else {
          imageFiles.add(file);
        }
      }
    }

    // Any video file switches the whole call to the product_video upload, and images gathered
    // alongside are not sent. With no videos, the images go up under product_img_origin even when
    // that list is empty. onImagesLoaded gets true for videos and false for images.
    if (!videoFiles.isEmpty()) {
      addDisposable(DIProvider.getStockManager().getFileManager().addFiles("product_video", videoFiles, new ResultCallback() {
        @Override
        public void onError(Throwable e) {
          ((CorporationInfoActivity) view).onImageError(R.string.add_product_viode_error2);
        }

        @Override
        public void onSuccess(Object o) {
          onUploaded((List) o);
        }

        public void onUploaded(List strings) {
          ((CorporationInfoActivity) view).onImagesLoaded(strings, true);
        }
      }));
    } else {
      addDisposable(DIProvider.getStockManager().getFileManager().addFiles("product_img_origin", imageFiles, new ResultCallback() {
        @Override
        public void onError(Throwable e) {
          ((CorporationInfoActivity) view).onImageError(R.string.add_product_image_error2);
        }

        @Override
        public void onSuccess(Object o) {
          onUploaded((List) o);
        }

        public void onUploaded(List strings) {
          ((CorporationInfoActivity) view).onImagesLoaded(strings, false);
        }
      }));
    }

  }
}
