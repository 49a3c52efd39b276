/*
 * Binds the activity_rebate_choose_debt layout, whose ConstraintLayout root holds eight required
 * children: a Guideline, a RecyclerView, a SimpleActionBar, four TextViews and a plain View.
 * inflate builds the hierarchy and defers to bind, which resolves the ids in declaration order.
 * bind returns a binding only when every id is present; otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id. Callers then use the public final fields and
 * getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityRebateChooseDebtBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Guideline is still a View in the hierarchy, so it must carry its id and be found like the
     * other children or bind fails.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SimpleActionBar topBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvWaitRebate;

    @NonNull
    public final View viewBottom;

    /**
     * Private and called only from bind, so every field is non-null once an instance exists.
     */
    private ActivityRebateChooseDebtBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineBottom, @NonNull RecyclerView rvList,
            @NonNull SimpleActionBar topBar, @NonNull TextView tvCancel, @NonNull TextView tvNext,
            @NonNull TextView tvNoData, @NonNull TextView tvWaitRebate,
            @NonNull View viewBottom) {
        this.rootView = rootView;
        this.guidelineBottom = guidelineBottom;
        this.rvList = rvList;
        this.topBar = topBar;
        this.tvCancel = tvCancel;
        this.tvNext = tvNext;
        this.tvNoData = tvNoData;
        this.tvWaitRebate = tvWaitRebate;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRebateChooseDebtBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means layout_ attributes on the root are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRebateChooseDebtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the next lines add the root to parent only on request,
        // so attachToParent true with a null parent throws a NullPointerException from addView.
        View root = inflater.inflate(R.layout.activity_rebate_choose_debt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRebateChooseDebtBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with tv_no_data missing, the first five lookups succeed, id is set to
        // R.id.tv_no_data, the check breaks out, and tv_wait_rebate and view_bottom are never
        // searched.
        missingId: {
            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_wait_rebate;
            TextView tvWaitRebate = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitRebate == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ActivityRebateChooseDebtBinding((ConstraintLayout) rootView, guidelineBottom,
                    rvList, topBar, tvCancel, tvNext, tvNoData, tvWaitRebate, viewBottom);
        }
        // Runs only after a break; the message is the fixed prefix followed by the
        // package:type/entry name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
