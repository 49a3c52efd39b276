package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video player of the product media preview: a VideoView that shows the video at the size
 * worked out for the screen.
 */
public class KpCustomVideoView extends VideoView {

    private int videoWidth;
    private int videoHeight;

    public KpCustomVideoView(Context context) {
        super(context);
    }

    public KpCustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the video at this size in pixels; 0 keeps the size the layout offers. */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
