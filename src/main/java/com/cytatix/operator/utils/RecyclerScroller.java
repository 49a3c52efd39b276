/*
 * Moves a RecyclerView so a chosen adapter position becomes the first visible item, either
 * instantly or with smooth scrolling. The constructor installs its own LinearLayoutManager and a
 * scroll listener, so this class must own the list's layout. Targets at or above the first visible
 * item, or inside the visible range, are handled in one call. A target below the last visible item
 * is first scrolled into view, and the listener then aligns it to the top: in onScrolled for
 * instant mode, or once the scroll goes idle for smooth mode.
 */
package com.cytatix.operator.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 这个类的目的是将指定ItemView定位到第一可见位置。
 */
public class RecyclerScroller {
    private RecyclerView recyclerView;

    /**
     * Remembered so the listener can align the same position after the first scroll step.
     */
    private int targetPosition = 0;
    private boolean instantScroll; //是否马上定位
    private LinearLayoutManager layoutManager;
    /**
     * Raised only in the below-visible case and cleared as soon as the listener handles it.
     */
    private boolean needsAlign = false; //如果目标位置处于可见位置之后，先滑动过去再对齐

    public RecyclerScroller(RecyclerView recyclerView, boolean instantScroll, Context context) {
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(new ScrollListener());
        this.instantScroll = instantScroll;
        layoutManager = new LinearLayoutManager(context);
        this.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 马上定位
     */
    private void scrollInstant(int position) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        // Covers targets at or above the first visible item; RecyclerView's position scroll is
        // relied on to bring it in.
        if (position <= firstPosition) {
            // 第一可见位置之上，直接定位
            recyclerView.scrollToPosition(position);
        } else if (position <= lastPosition) {
            // 可见位置内部，获取到目标项对首个项的偏移数并未完全可见项的偏移量而得出的总偏移数
            int top = recyclerView.getChildAt(position - firstPosition).getTop();
            // The child index is relative to the first visible item; e.g. first 10, target 13 uses
            // child 3 and scrolls by its top offset in pixels.
            recyclerView.scrollBy(0, top);
        } else {
            // 末尾可见位置之下，先定位，然后在滚动监听中对齐targetPosition
            recyclerView.scrollToPosition(position);
            needsAlign = true;
        }
    }

    /**
     * 平滑定位
     */
    private void scrollSmooth(int position) {
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        if (position <= firstPosition) {
            // 第一可见位置之上，直接定位
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastPosition) {
            // 可见位置内部, 总偏移数=到目标项对首个项的偏移数+未完全可见项的偏移量
            int top = recyclerView.getChildAt(position - firstPosition).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // 末尾可见位置之下，先定位，然后在滚动监听中对齐targetPosition
            recyclerView.smoothScrollToPosition(position);
            needsAlign = true;
        }
    }

    public void scrollToPosition(int position) {
        targetPosition = position;
        // Stops any scroll in progress so the visible positions read next are settled and an
        // earlier smooth scroll does not keep moving the list.
        recyclerView.stopScroll();
        if (instantScroll) {
            scrollInstant(position);
        } else {
            scrollSmooth(position);
        }
    }

    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Smooth mode waits for the idle state so the final layout is known before measuring
            // the target's offset.
            if (needsAlign && newState == RecyclerView.SCROLL_STATE_IDLE && !instantScroll) {
                needsAlign = false;
                final int top2 = targetPosition - layoutManager.findFirstVisibleItemPosition();
                // If the target is not among the attached children, for example after a data
                // change, no alignment is done.
                if (top2 >= 0 && top2 < RecyclerScroller.this.recyclerView.getChildCount()) {
                    int top = RecyclerScroller.this.recyclerView.getChildAt(top2).getTop();
                    RecyclerScroller.this.recyclerView.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Instant mode aligns on the first onScrolled call after scrollToPosition has laid out
            // the target.
            if (needsAlign && instantScroll) {
                needsAlign = false;
                final int top2 = targetPosition - layoutManager.findFirstVisibleItemPosition();
                if (top2 >= 0 && top2 < RecyclerScroller.this.recyclerView.getChildCount()) {
                    int top = RecyclerScroller.this.recyclerView.getChildAt(top2).getTop();
                    RecyclerScroller.this.recyclerView.scrollBy(0, top);
                }
            }
        }
    }
}
