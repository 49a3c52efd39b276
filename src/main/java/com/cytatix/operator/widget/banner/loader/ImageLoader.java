/*
 * Supplies a plain ImageView as each page view, leaving loadImage for subclasses to fill that view
 * with an image.
 */
package com.cytatix.operator.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载器，页面视图为ImageView
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
