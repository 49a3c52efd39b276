// Stand-in for the image picker fork's com.lzy.imagepicker.ImagePicker (a fork of lzy ImagePicker that no
// registry serves). Picking from the device's gallery or camera is a device service, so this plain
// stand-in keeps the options the app sets and hands the pick to the system's own picker or camera through
// ImagePickerActivity; the caller gets request code 1, result code 1004 and the picked MediaItems under
// "extra_result_items", as the app expects. Own code, written from the app's calls.
package com.lzy.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lzy.imagepicker.bean.MediaItem;
import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {

    static final int REQUEST_CODE = 1;
    static final int RESULT_CODE_ITEMS = 1004;
    static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private final ImageLoader imageLoader = new FileImageLoader();
    int selectLimit;
    boolean multiMode;
    boolean showCamera;
    boolean showVideo;
    boolean crop;
    int outputWidth;
    int outputHeight;
    int cropWidth;
    int cropHeight;

    private ImagePicker() {
        init();
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** Puts every option back to its default: nine images, several at once, camera offered, no video, no crop. */
    public void init() {
        selectLimit = 9;
        multiMode = true;
        showCamera = true;
        showVideo = false;
        crop = false;
        outputWidth = 0;
        outputHeight = 0;
        cropWidth = 0;
        cropHeight = 0;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setSelectLimit(int limit) {
        selectLimit = limit;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** Size in pixels of a cropped image. */
    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /** Shape of the crop frame; its ratio is the ratio of a cropped image. */
    public void setCropSize(int width, int height) {
        cropWidth = width;
        cropHeight = height;
    }

    /** Opens the camera ({@code takePhoto}) or the gallery; the result comes back to {@code activity}. */
    public void start(Activity activity, boolean takePhoto) {
        activity.startActivityForResult(intent(activity, takePhoto ? ImagePickerActivity.MODE_PHOTO : ImagePickerActivity.MODE_PICK), REQUEST_CODE);
    }

    /** As {@link #start(Activity, boolean)}, with the result coming back to {@code fragment}. */
    public void start(Fragment fragment, boolean takePhoto) {
        fragment.startActivityForResult(intent(fragment.requireContext(), takePhoto ? ImagePickerActivity.MODE_PHOTO : ImagePickerActivity.MODE_PICK), REQUEST_CODE);
    }

    /** Opens the camera to record one video. */
    public void recordVideo(Activity activity) {
        activity.startActivityForResult(intent(activity, ImagePickerActivity.MODE_VIDEO), REQUEST_CODE);
    }

    private static Intent intent(Context context, int mode) {
        return new Intent(context, ImagePickerActivity.class).putExtra(ImagePickerActivity.EXTRA_MODE, mode);
    }

    /** Shows an item from its file, or from the media store when it has no file. */
    private static class FileImageLoader implements ImageLoader {
        @Override
        public void displayImage(Context context, MediaItem item, ImageView imageView, int width, int height) {
            if (item == null) {
                return;
            }
            boolean video = item.g != null && item.g.startsWith("video/");
            if (!TextUtils.isEmpty(item.c)) {
                Bitmap bitmap = video
                        ? ThumbnailUtils.createVideoThumbnail(item.c, MediaStore.Images.Thumbnails.MINI_KIND)
                        : decode(item.c, width, height);
                imageView.setImageBitmap(bitmap);
            } else if (!TextUtils.isEmpty(item.a) && !video) {
                imageView.setImageURI(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.a));
            }
        }

        private static Bitmap decode(String path, int width, int height) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
