/*
 * Callbacks that report a loaded Bitmap, or a saved Bitmap with its path.
 */
package app.callback;

import android.graphics.Bitmap;

/**
 * 图片回调接口
 */
public interface ImageCallback {

    void onImageLoaded(Bitmap bitmap);

    void onImageSaved(String path, Bitmap bitmap);
}
