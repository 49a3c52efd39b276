/*
 * Horizontal scroll view that reports every scroll position change to one optional listener. The
 * listener is called with the new and old offsets before the superclass handles the change.
 */
package com.cytatix.operator.widget.multiplePrice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class KpHorizontalScrollView extends HorizontalScrollView {
    //ScrollviewListener用户传过来的对象
    private ScrollViewListener listener = null;
    /**
     * @method 构造函数
     */
    public KpHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @method onScrollChanged，监听滚动事件，在该事件中调用用户定义的回调方法
     * ，即观测者的回调方法
     *
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // A null listener means nobody is notified.
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }
    /**
     * @method 设置监听
     */
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        // Replaces any earlier listener; passing null stops notifications.
        listener = scrollViewListener;
    }
    /**
     * @method 观察者的回调接口，主要是为了方便获得滑动实时动作
     */
    public interface ScrollViewListener {
        /**
         * Arguments are the new and previous horizontal and vertical scroll offsets.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
