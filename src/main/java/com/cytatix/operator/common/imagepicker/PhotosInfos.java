package com.cytatix.operator.common.imagepicker;

import android.view.View;

import java.io.Serializable;

/**
 * Where a picture stood on the calling screen (its size and position on the screen), so that
 * PhotoActivity can zoom out of it and back into it.
 */
public class PhotosInfos implements Serializable {
    private final int left;
    private final int top;
    private final int width;
    private final int height;

    public PhotosInfos(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        left = location[0];
        top = location[1];
        width = view.getWidth();
        height = view.getHeight();
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
