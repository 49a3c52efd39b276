// Stand-in for NewbieGuide 2.x (com.app.hubert.guide.model.RelativeGuide), which no registry serves: a
// guide view inflated from a layout and placed beside its highlight (above, below, left or right, at a
// distance); subclasses may fill the view and move it. Own code.
package com.app.hubert.guide.model;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RelativeGuide {

    /** Margins of the guide view inside the guide layout. */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    /** The highlight this guide stands beside; set when the page is shown. */
    public HighLight highLight;
    public int layout;
    public int gravity;
    public int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Called with the inflated view before it is placed. */
    protected void onLayoutInflated(View view) {
    }

    /** Called with the computed margins; subclasses may change them. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup viewGroup, View view) {
    }

    /** Inflates the guide view and places it in {@code guideLayout} beside the highlight. */
    public View getGuideLayout(ViewGroup guideLayout) {
        View view = LayoutInflater.from(guideLayout.getContext()).inflate(layout, guideLayout, false);
        onLayoutInflated(view);
        MarginInfo info = new MarginInfo();
        android.graphics.RectF rect = highLight.getRectF(guideLayout);
        switch (gravity) {
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM;
                info.leftMargin = (int) rect.left;
                info.bottomMargin = (int) (guideLayout.getHeight() - rect.top + padding);
                break;
            case Gravity.LEFT:
            case Gravity.START:
                info.gravity = Gravity.RIGHT;
                info.rightMargin = (int) (guideLayout.getWidth() - rect.left + padding);
                info.topMargin = (int) rect.top;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                info.leftMargin = (int) (rect.right + padding);
                info.topMargin = (int) rect.top;
                break;
            default:
                info.leftMargin = (int) rect.left;
                info.topMargin = (int) (rect.bottom + padding);
        }
        offsetMargin(info, guideLayout, view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = info.gravity | (info.gravity == Gravity.RIGHT ? 0 : Gravity.LEFT);
        params.leftMargin = info.leftMargin;
        params.topMargin = info.topMargin;
        params.rightMargin = info.rightMargin;
        params.bottomMargin = info.bottomMargin;
        view.setLayoutParams(params);
        return view;
    }
}
