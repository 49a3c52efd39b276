package com.cytatix.operator.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.cytatix.operator.databinding.BannerBinding;

/**
 * A banner of pages that, while auto-play runs, turns to the next page at a fixed interval and
 * starts over after the last one.
 */
public class Banner extends FrameLayout {
    private static final long DELAY_MS = 3000;

    private final BannerBinding binding;
    private final RunnablePoster poster = new RunnablePoster();
    private final Runnable turnTask = this::turnPage;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = BannerBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void turnPage() {
        PagerAdapter adapter = binding.bannerViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            binding.bannerViewPager.setCurrentItem((binding.bannerViewPager.getCurrentItem() + 1) % count);
        }
        poster.postDelayed(turnTask, DELAY_MS);
    }

    public void startAutoPlay() {
        poster.removeCallbacks(turnTask);
        poster.postDelayed(turnTask, DELAY_MS);
    }

    public void stopAutoPlay() {
        poster.removeCallbacks(turnTask);
    }
}
