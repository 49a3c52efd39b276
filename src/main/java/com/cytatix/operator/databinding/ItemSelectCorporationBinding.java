/*
 * Binds a corporation selection row whose root is a LinearLayout. inflate builds the layout, and
 * bind finds the logo image, the selected marker, ly_wrap and the name text, in that order. If any
 * of them is absent, bind throws a NullPointerException carrying the resource name of the first
 * missing id. Otherwise it returns a holder whose fields and getRoot all refer into that one tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.paifa.operator.R;

public final class ItemSelectCorporationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A RoundedImageView, so the view declared at iv_corporation_logo must be of that class, or
     * the assignment from the lookup fails with ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivCorporationLogo;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final LinearLayout lyWrap;

    @NonNull
    public final TextView tvCorporationName;

    private ItemSelectCorporationBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView ivCorporationLogo, @NonNull ImageView ivSelected,
            @NonNull LinearLayout lyWrap, @NonNull TextView tvCorporationName) {
        this.rootView = rootView;
        this.ivCorporationLogo = ivCorporationLogo;
        this.ivSelected = ivSelected;
        this.lyWrap = lyWrap;
        this.tvCorporationName = tvCorporationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectCorporationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so the inflater returns the row, not the parent. The row is then
     * added by hand only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemSelectCorporationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_select_corporation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null lookup jumps out of the labeled block with id still set. For example, a missing
     * ly_wrap leaves id equal to R.id.ly_wrap, and the exception names it; tv_corporation_name is
     * then never searched.
     */
    @NonNull
    public static ItemSelectCorporationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_corporation_logo;
            RoundedImageView ivCorporationLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCorporationLogo == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.ly_wrap;
            LinearLayout lyWrap = ViewBindings.findChildViewById(rootView, id);
            if (lyWrap == null) {
                break missingId;
            }

            id = R.id.tv_corporation_name;
            TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
            if (tvCorporationName == null) {
                break missingId;
            }

            // Assumes the layout's outermost element is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemSelectCorporationBinding((LinearLayout) rootView, ivCorporationLogo,
                    ivSelected, lyWrap, tvCorporationName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
