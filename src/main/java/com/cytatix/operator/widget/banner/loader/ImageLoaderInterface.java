/*
 * Contract for banner pages: createImageView builds a page view and loadImage loads the given
 * path, which may be of any type, into it.
 */
package com.cytatix.operator.widget.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 描述：ImageLoader接口，创建页面视图并加载图片到其中
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void loadImage(Context context, Object path, View imageView);

    View createImageView(Context context);

}
