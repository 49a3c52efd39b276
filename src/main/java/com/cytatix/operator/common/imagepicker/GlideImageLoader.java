/*
 * Adapts the image picker's loader interface to ImageLoader2 by turning each picked media item
 * into a MediaStore content URI and handing that URI to ImageLoader2 for display.
 */
package com.cytatix.operator.common.imagepicker;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.MediaItem;
import com.lzy.imagepicker.loader.ImageLoader;

import image.ImageLoader2;

public class GlideImageLoader implements ImageLoader {

    String placeholder = "";

    @Override
    public void displayImage(Context context, MediaItem path, final ImageView imageView, int width, int height) {
        if (path == null) return;

        // The video collection is chosen when g contains "video/", otherwise the images
        // collection; a is appended as the last path segment.
        Uri uri = Uri.withAppendedPath(path.g.contains("video/")?MediaStore.Video.Media.EXTERNAL_CONTENT_URI:MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path.a);
        ImageLoader2.getInstance().displayUri(uri,imageView);
    }


}
