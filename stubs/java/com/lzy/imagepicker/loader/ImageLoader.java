// Stand-in for the image picker fork's com.lzy.imagepicker.loader.ImageLoader (served by no registry):
// shows a picked item in an ImageView.
package com.lzy.imagepicker.loader;

import android.content.Context;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.MediaItem;

public interface ImageLoader {
    void displayImage(Context context, MediaItem item, ImageView imageView, int width, int height);
}
