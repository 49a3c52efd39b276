/*
 * Binds a smaller cost-setting row with just a switch, a title and a click area under a
 * ConstraintLayout root. The inflate overloads create the row and pass its root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOfCostSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat scCheck;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewClick;

    private ItemOfCostSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat scCheck, @NonNull TextView tvTitle, @NonNull View viewClick) {
        this.rootView = rootView;
        this.scCheck = scCheck;
        this.tvTitle = tvTitle;
        this.viewClick = viewClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfCostSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfCostSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here; attachToParent true must come with a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_of_cost_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfCostSettingBinding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // Setting id before each lookup keeps the error message in step: if only view_click is
            // missing, id was last set to it and getResourceName reports that entry.
            id = R.id.sc_check;
            SwitchCompat scCheck = ViewBindings.findChildViewById(rootView, id);
            if (scCheck == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_click;
            View viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new ItemOfCostSettingBinding((ConstraintLayout) rootView, scCheck, tvTitle,
                    viewClick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
