/*
 * Resizes an ImageView to fill one bound while keeping the image's aspect ratio, writing the
 * result into its RelativeLayout params, so the view's parent must be a RelativeLayout.
 */
package com.cytatix.operator.utils;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageSizeUtils {
    /**
     * 调整图片
     * @param size 图片大小
     * @param imageView Imageview
     */
    public static void adjustImageSize(int[] size, ImageView imageView, int maxWidth, int maxHeight) {
        // size holds width then height; e.g. 300x600 with maxHeight 400 gives r 0.5, width 200,
        // height 400.
        float r = 1f * size[0] / size[1];
        int width, height;
        if (r < 1) {
            width = (int) (maxHeight * r);
            height = maxHeight;
        } else {
            width = maxWidth;
            height = (int) (maxWidth / r);
        }


        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageView.requestLayout();
    }
}
