// Stand-in for NewbieGuide 2.x (com.app.hubert.guide.core.Controller), which no registry serves: shows
// the pages of a guide one after the other over the anchor view and removes them. Own code.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Builder builder;
    private GuideLayout current;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    private SharedPreferences prefs() {
        return builder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void show() {
        if (current != null || builder.guidePages.isEmpty()) {
            return;
        }
        if (!builder.alwaysShow && builder.label != null && prefs().getBoolean(builder.label, false)) {
            return;
        }
        View anchor = builder.anchor != null ? builder.anchor : builder.activity.getWindow().getDecorView();
        if (!(anchor instanceof ViewGroup)) {
            return;
        }
        // Views are measured only once the anchor is laid out.
        anchor.post(() -> {
            index = 0;
            showPage((ViewGroup) anchor);
            if (builder.label != null) {
                prefs().edit().putBoolean(builder.label, true).apply();
            }
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
        });
    }

    private void showPage(ViewGroup anchor) {
        current = new GuideLayout(builder.activity, builder.guidePages.get(index), this);
        anchor.addView(current, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the next page, or removes the guide after the last one. */
    void next() {
        if (current != null && index + 1 < builder.guidePages.size()) {
            ViewGroup anchor = (ViewGroup) current.getParent();
            anchor.removeView(current);
            index++;
            showPage(anchor);
        } else {
            remove();
        }
    }

    public void remove() {
        if (current == null) {
            return;
        }
        if (current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
