/*
 * Binds the layout_of_deal_order_guide layout, exposing its root LinearLayout and the TextView
 * tvSettingGuideKnow. Both inflate overloads end in bind. bind finds tv_setting_guide_know by id
 * and throws NullPointerException with that view's resource name if it is absent.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class LayoutOfDealOrderGuideBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSettingGuideKnow;

    /**
     * Only bind calls this, after tvSettingGuideKnow was found non-null.
     */
    private LayoutOfDealOrderGuideBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSettingGuideKnow) {
        this.rootView = rootView;
        this.tvSettingGuideKnow = tvSettingGuideKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOfDealOrderGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOfDealOrderGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below so that bind always receives the inflated root
        // itself; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_of_deal_order_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOfDealOrderGuideBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id left in id for the error below.
        int id;
        // A single lookup, so a failure always reports tv_setting_guide_know.
        missingId: {
            id = R.id.tv_setting_guide_know;
            TextView tvSettingGuideKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingGuideKnow == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new LayoutOfDealOrderGuideBinding((LinearLayout) rootView, tvSettingGuideKnow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
