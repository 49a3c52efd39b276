/*
 * Gives typed access to the views of the electronic-bill screen layout, whose root is a
 * ConstraintLayout. Each inflate method inflates R.layout.activity_electronic_bill and passes the
 * result to bind. bind checks nineteen children in declaration order, stops at the first absent
 * one and throws an exception naming its id. Otherwise it casts the root and passes every view to
 * the private constructor, so all fields of a returned binding are set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cytatix.operator.widget.ShareOrderView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityElectronicBillBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind casts the view it receives to ConstraintLayout, so
     * the layout must use that root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Group is a ConstraintLayout helper that is itself a view. It is looked up by id like the
     * other fields, and bind requires it just as strictly.
     */
    @NonNull
    public final Group groupMiniProgram;

    @NonNull
    public final Group groupSavePdf;

    @NonNull
    public final Group groupShare;

    /**
     * Declared with the library type SubsamplingScaleImageView, so the view under R.id.iv_img must
     * be that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SubsamplingScaleImageView ivImg;

    @NonNull
    public final ImageView ivMiniProgram;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final ImageView ivSavePdf;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final SimpleActionBar topBar;

    @NonNull
    public final TextView tvMiniProgram;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSavePdf;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTip;

    /**
     * The four view* fields are held as plain View, so bind accepts any view type under those ids.
     */
    @NonNull
    public final View viewMiniProgram;

    @NonNull
    public final View viewSave;

    @NonNull
    public final View viewSavePdf;

    @NonNull
    public final View viewShare;

    @NonNull
    public final ShareOrderView viewShareOrder;

    /**
     * Private, so bind is the only caller. The parameters include several runs of the same type,
     * such as four ImageViews, five TextViews and four Views. Passing two of them in swapped order
     * would compile but would attach views to the wrong fields.
     */
    private ActivityElectronicBillBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupMiniProgram, @NonNull Group groupSavePdf, @NonNull Group groupShare,
            @NonNull SubsamplingScaleImageView ivImg, @NonNull ImageView ivMiniProgram,
            @NonNull ImageView ivSave, @NonNull ImageView ivSavePdf, @NonNull ImageView ivShare,
            @NonNull SimpleActionBar topBar, @NonNull TextView tvMiniProgram,
            @NonNull TextView tvSave, @NonNull TextView tvSavePdf, @NonNull TextView tvShare,
            @NonNull TextView tvTip, @NonNull View viewMiniProgram, @NonNull View viewSave,
            @NonNull View viewSavePdf, @NonNull View viewShare, @NonNull ShareOrderView viewShareOrder) {
        this.rootView = rootView;
        this.groupMiniProgram = groupMiniProgram;
        this.groupSavePdf = groupSavePdf;
        this.groupShare = groupShare;
        this.ivImg = ivImg;
        this.ivMiniProgram = ivMiniProgram;
        this.ivSave = ivSave;
        this.ivSavePdf = ivSavePdf;
        this.ivShare = ivShare;
        this.topBar = topBar;
        this.tvMiniProgram = tvMiniProgram;
        this.tvSave = tvSave;
        this.tvSavePdf = tvSavePdf;
        this.tvShare = tvShare;
        this.tvTip = tvTip;
        this.viewMiniProgram = viewMiniProgram;
        this.viewSave = viewSave;
        this.viewSavePdf = viewSavePdf;
        this.viewShare = viewShare;
        this.viewShareOrder = viewShareOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityElectronicBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityElectronicBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Because attachToRoot is false, inflate
        // returns the layout root, and that root is what bind expects.
        View root = inflater.inflate(R.layout.activity_electronic_bill, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, since addView is called on it
            // directly. Attachment happens before bind, so a missing view still throws after the
            // root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityElectronicBillBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes its id before searching and leaves this block when the view is absent.
        // The exception therefore names the first missing id in the order shown, from
        // group_mini_program down to view_share_order.
        missingId: {
            id = R.id.group_mini_program;
            // findChildViewById has a generic return type, so this assignment casts to Group. A
            // view of another type throws ClassCastException rather than reaching the missing-id
            // path.
            Group groupMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (groupMiniProgram == null) {
                break missingId;
            }

            id = R.id.group_save_pdf;
            Group groupSavePdf = ViewBindings.findChildViewById(rootView, id);
            if (groupSavePdf == null) {
                break missingId;
            }

            id = R.id.group_share;
            Group groupShare = ViewBindings.findChildViewById(rootView, id);
            if (groupShare == null) {
                break missingId;
            }

            id = R.id.iv_img;
            SubsamplingScaleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.iv_mini_program;
            ImageView ivMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (ivMiniProgram == null) {
                break missingId;
            }

            id = R.id.iv_save;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.iv_save_pdf;
            ImageView ivSavePdf = ViewBindings.findChildViewById(rootView, id);
            if (ivSavePdf == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_mini_program;
            TextView tvMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvMiniProgram == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_save_pdf;
            TextView tvSavePdf = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePdf == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.view_mini_program;
            View viewMiniProgram = ViewBindings.findChildViewById(rootView, id);
            if (viewMiniProgram == null) {
                break missingId;
            }

            id = R.id.view_save;
            View viewSave = ViewBindings.findChildViewById(rootView, id);
            if (viewSave == null) {
                break missingId;
            }

            id = R.id.view_save_pdf;
            View viewSavePdf = ViewBindings.findChildViewById(rootView, id);
            if (viewSavePdf == null) {
                break missingId;
            }

            id = R.id.view_share;
            View viewShare = ViewBindings.findChildViewById(rootView, id);
            if (viewShare == null) {
                break missingId;
            }

            id = R.id.view_share_order;
            ShareOrderView viewShareOrder = ViewBindings.findChildViewById(rootView, id);
            if (viewShareOrder == null) {
                break missingId;
            }

            // Only reached once all nineteen lookups have returned a view.
            return new ActivityElectronicBillBinding((ConstraintLayout) rootView, groupMiniProgram,
                    groupSavePdf, groupShare, ivImg, ivMiniProgram, ivSave, ivSavePdf, ivShare,
                    topBar, tvMiniProgram, tvSave, tvSavePdf, tvShare, tvTip, viewMiniProgram,
                    viewSave, viewSavePdf, viewShare, viewShareOrder);
        }
        // The resource name, in package:type/entry form, makes the message identify the layout id.
        // For example, a missing tv_tip yields a message ending in id/tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
