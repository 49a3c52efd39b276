/*
 * Holds the eight child views of a ConstraintLayout cost-setting row, among them a numeric input,
 * a switch, a constraint Group and two plain views, resolved once so callers reach them as final
 * fields. inflate builds the row from its layout and hands the root to bind. bind resolves ids in
 * a fixed order and stops at the first absent one, reporting its resource name in a
 * NullPointerException. The holder is constructed only after all eight views are found, so none of
 * its fields is null.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.paifa.operator.R;

public final class ItemOfCostSetting1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NumberEditTextView etCost;

    /**
     * A ConstraintLayout Group is itself a child view, so it must exist in the layout like the
     * others even though its role is to toggle the visibility of the views it references.
     */
    @NonNull
    public final Group groupCost;

    @NonNull
    public final SwitchCompat scCheck;

    @NonNull
    public final TextView tvFreightRates;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final View vEmpty;

    @NonNull
    public final View viewClick;

    private ItemOfCostSetting1Binding(@NonNull ConstraintLayout rootView,
            @NonNull NumberEditTextView etCost, @NonNull Group groupCost,
            @NonNull SwitchCompat scCheck, @NonNull TextView tvFreightRates,
            @NonNull TextView tvTitle, @NonNull TextView tvUnit, @NonNull View vEmpty,
            @NonNull View viewClick) {
        this.rootView = rootView;
        this.etCost = etCost;
        this.groupCost = groupCost;
        this.scCheck = scCheck;
        this.tvFreightRates = tvFreightRates;
        this.tvTitle = tvTitle;
        this.tvUnit = tvUnit;
        this.vEmpty = vEmpty;
        this.viewClick = viewClick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOfCostSetting1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOfCostSetting1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root here; with attachToParent true the
        // parent must be non-null, because addView is then called on it directly.
        View root = inflater.inflate(R.layout.item_of_cost_setting1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOfCostSetting1Binding bind(@NonNull View rootView) {
        // On a missing view, breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups run in this order and the first absent id wins: with both tv_title and
            // tv_unit missing, the break happens at tv_title and only that name appears in the
            // message.
            id = R.id.et_cost;
            NumberEditTextView etCost = ViewBindings.findChildViewById(rootView, id);
            if (etCost == null) {
                break missingId;
            }

            id = R.id.group_cost;
            Group groupCost = ViewBindings.findChildViewById(rootView, id);
            if (groupCost == null) {
                break missingId;
            }

            id = R.id.sc_check;
            SwitchCompat scCheck = ViewBindings.findChildViewById(rootView, id);
            if (scCheck == null) {
                break missingId;
            }

            id = R.id.tv_freight_rates;
            TextView tvFreightRates = ViewBindings.findChildViewById(rootView, id);
            if (tvFreightRates == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.v_empty;
            // vEmpty and viewClick are typed as plain View, so a widget of any type carrying these
            // ids satisfies the lookup.
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            id = R.id.view_click;
            View viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so a wrong root type
            // surfaces as ClassCastException rather than as the missing-view error.
            return new ItemOfCostSetting1Binding((ConstraintLayout) rootView, etCost, groupCost,
                    scCheck, tvFreightRates, tvTitle, tvUnit, vEmpty, viewClick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
