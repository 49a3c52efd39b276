// Stand-in for NewbieGuide 2.x (com.app.hubert.guide.model.HighlightOptions): what goes with a highlight,
// the guide view beside it and a click listener on it. Own code.
package com.app.hubert.guide.model;

import android.view.View;

public class HighlightOptions {

    public RelativeGuide relativeGuide;
    public View.OnClickListener onClickListener;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public Builder setOnClickListener(View.OnClickListener listener) {
            options.onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
