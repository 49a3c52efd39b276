// Stand-in for NewbieGuide 2.x (com.app.hubert.guide.model.GuidePage), which no registry serves: one page
// of a guide, its highlighted views and whether a tap anywhere moves on. Own code.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    /** One highlighted view of a page. */
    public static class HighlightView implements HighLight {
        public final View view;
        public final Shape shape;
        public final int round;
        public final int padding;
        public final HighlightOptions options;

        HighlightView(View view, Shape shape, int round, int padding, HighlightOptions options) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
            this.options = options;
        }

        @Override
        public RectF getRectF(View target) {
            int[] viewLocation = new int[2];
            int[] targetLocation = new int[2];
            view.getLocationInWindow(viewLocation);
            target.getLocationInWindow(targetLocation);
            float left = viewLocation[0] - targetLocation[0];
            float top = viewLocation[1] - targetLocation[1];
            return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
        }
    }

    public final List<HighlightView> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, RelativeGuide relativeGuide) {
        HighlightOptions options = new HighlightOptions.Builder().setRelativeGuide(relativeGuide).build();
        return addHighLightWithOptions(view, shape, 0, 0, options);
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        HighlightView highLight = new HighlightView(view, shape, round, padding, options);
        if (options != null && options.relativeGuide != null) {
            options.relativeGuide.highLight = highLight;
        }
        highLights.add(highLight);
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }
}
