// Stand-in for NewbieGuide 2.x (com.app.hubert.guide.core.GuideLayout), which no registry serves: the
// dimmed layer of one guide page, with holes over the highlighted views and the guide views beside them.
// Own drawing code.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class GuideLayout extends FrameLayout {

    private final GuidePage page;
    private final Controller controller;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean guidesAdded;
    private float downX;
    private float downY;

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        this.controller = controller;
        setWillNotDraw(false);
        setClickable(true);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(v -> {
            if (page.everywhereCancelable) {
                controller.next();
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!guidesAdded) {
            guidesAdded = true;
            // Guide views are placed from the highlights' positions, known only now.
            post(() -> {
                for (GuidePage.HighlightView highLight : page.highLights) {
                    if (highLight.options != null && highLight.options.relativeGuide != null) {
                        addView(highLight.options.relativeGuide.getGuideLayout(this));
                    }
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(0xb2000000);
        for (GuidePage.HighlightView highLight : page.highLights) {
            RectF rect = highLight.getRectF(this);
            switch (highLight.shape) {
                case CIRCLE:
                    canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clear);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clear);
                    break;
                case ROUND_RECTANGLE:
                    canvas.drawRoundRect(rect, highLight.round, highLight.round, clear);
                    break;
                default:
                    canvas.drawRect(rect, clear);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A tap on a highlight goes to that highlight's own listener.
            for (GuidePage.HighlightView highLight : page.highLights) {
                if (highLight.options != null && highLight.options.onClickListener != null
                        && highLight.getRectF(this).contains(downX, downY)) {
                    highLight.options.onClickListener.onClick(highLight.view);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
