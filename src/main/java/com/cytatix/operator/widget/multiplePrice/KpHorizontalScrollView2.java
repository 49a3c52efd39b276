/*
 * Horizontal scroll view that, like the first variant, forwards scroll changes to one optional
 * listener. It also lets scroller animation (computeScroll) and relative scrolling (scrollBy) run
 * only when DeviceProperties reports the vendor brand. On other devices, flings and smooth scrolls
 * do not advance, and scrollBy calls are ignored. scrollTo is not overridden, so absolute
 * positioning still works everywhere.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.cytatix.operator.utils.DeviceProperties;

public class KpHorizontalScrollView2 extends HorizontalScrollView {
    boolean scrollEnabled = false;
    //ScrollViewListener用户传过来的对象
    private ScrollViewListener listener = null;


    public KpHorizontalScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void computeScroll() {
        // Skipping super here stops the scroller from advancing, so any animated scroll stays
        // where it is.
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            super.computeScroll();
        }
    }

    /**
     * @method onScrollChanged，监听滚动事件，在该事件中调用用户定义的回调方法
     * ，即观测者的回调方法
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Notification happens before the superclass updates, with null meaning no listener.
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void scrollBy(int x, int y) {
        // The check is repeated on each call rather than cached, so the device answer is read
        // every time.
        if (DeviceProperties.DeviceChecks.isVendorBrand()) {
            super.scrollBy(x, y);
        }
    }

    /**
     * @method 设置监听
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        // The new listener replaces any previous one.
        listener = scrollViewListener;
    }

    /**
     * @method 观察者的回调接口，主要是为了方便获得滑动实时动作
     */
    public interface ScrollViewListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
