package com.cytatix.operator.widget.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.databinding.LayoutOfAdContentBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Bulletin;

/**
 * The cart banner bulletin above an empty cart: its text runs along one line, with its button when
 * the bulletin has one, and the close icon hides it. The banner comes back no sooner than the
 * bulletin's gap time.
 */
public class ADContentView extends FrameLayout {
    private final LayoutOfAdContentBinding binding;
    private final TextView contentView;

    public ADContentView(Context context) {
        this(context, null);
    }

    public ADContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutOfAdContentBinding.inflate(LayoutInflater.from(context), this, true);
        contentView = new TextView(context);
        contentView.setSingleLine(true);
        contentView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        contentView.setMarqueeRepeatLimit(-1);
        binding.flContent.addView(contentView);
        binding.ivCancel.setOnClickListener(v -> setAD(null));
        setVisibility(GONE);
    }

    /**
     * Shows the bulletin's banner; null hides it.
     */
    public void setAD(Bulletin ad) {
        if (ad == null) {
            contentView.setSelected(false);
            setVisibility(GONE);
            return;
        }
        contentView.setText(ad.position7Content);
        binding.tvButton.setText(ad.position7ButtonContent);
        binding.tvButton.setVisibility(ad.position7ButtonStatus && !TextUtils.isEmpty(ad.position7ButtonContent) ? View.VISIBLE : View.GONE);
        setVisibility(VISIBLE);
    }

    /**
     * Shows the cart banner when it is due, and runs the text.
     */
    public void start() {
        BulletinManager bulletinManager = DIProvider.getBulletinManager();
        if (bulletinManager.shouldShowCartBanner()) {
            setAD(bulletinManager.getCartBannerBulletin());
            bulletinManager.markCartBannerShown();
        }
        contentView.setSelected(getVisibility() == VISIBLE);
    }

    /** Stops the running text. */
    public void stop() {
        contentView.setSelected(false);
    }
}
