/*
 * Builds typed references to the views of the fragment_all_flow layout. The inflate overloads
 * create the view tree from that layout, optionally add it to a parent, and hand the root to bind.
 * bind looks up each required child by id in a fixed order and passes them all to the private
 * constructor. If any lookup finds nothing, bind throws a NullPointerException naming that id
 * rather than returning a partly filled holder. Because bind casts the root to LinearLayout, a
 * layout whose root is another type fails with a ClassCastException.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, whether called directly or through inflate, so every field is
 * non-null once an object exists and keeps pointing at the same view for the holder's whole life.
 */
public final class FragmentAllFlowBinding implements ViewBinding {
    /**
     * Private, and handed out through getRoot() as the ViewBinding interface requires; it is the
     * same object that bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flFund;

    @NonNull
    public final ImageView ivAddFund;

    @NonNull
    public final ImageView ivDate;

    @NonNull
    public final ImageView ivMoreType;

    @NonNull
    public final ImageView ivType;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llMoreType;

    @NonNull
    public final LinearLayout llTwoDate;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDate1;

    @NonNull
    public final TextView tvDate2;

    @NonNull
    public final TextView tvMoreType;

    @NonNull
    public final TextView tvNoData;

    @NonNull
    public final TextView tvType;

    /**
     * Only assigns; every null check has already happened in bind before this can run.
     */
    private FragmentAllFlowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFund,
            @NonNull ImageView ivAddFund, @NonNull ImageView ivDate, @NonNull ImageView ivMoreType,
            @NonNull ImageView ivType, @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
            @NonNull LinearLayout llMoreType, @NonNull LinearLayout llTwoDate, @NonNull LinearLayout llType,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecord, @NonNull TextView tvDate,
            @NonNull TextView tvDate1, @NonNull TextView tvDate2, @NonNull TextView tvMoreType,
            @NonNull TextView tvNoData, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.flFund = flFund;
        this.ivAddFund = ivAddFund;
        this.ivDate = ivDate;
        this.ivMoreType = ivMoreType;
        this.ivType = ivType;
        this.llDate = llDate;
        this.llFilter = llFilter;
        this.llMoreType = llMoreType;
        this.llTwoDate = llTwoDate;
        this.llType = llType;
        this.refreshLayout = refreshLayout;
        this.rvRecord = rvRecord;
        this.tvDate = tvDate;
        this.tvDate1 = tvDate1;
        this.tvDate2 = tvDate2;
        this.tvMoreType = tvMoreType;
        this.tvNoData = tvNoData;
        this.tvType = tvType;
    }

    /**
     * Returns the LinearLayout that bind was given, so callers can attach it or return it from a
     * fragment's view-creation step.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root gets no layout params from a container and comes
     * back unattached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentAllFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater returns the parent
        // instead of the inflated layout, and bind needs the layout's own root; a non-null parent
        // is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_all_flow, parent, false);
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllFlowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the constructor and
        // falls through to the throw below. Lookups run in field order, so only the first missing
        // id is reported, even if several are absent.
        missingId: {
            id = R.id.fl_fund;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no descendant has the id. Its result is cast to the declared type, so a view of
            // another class under this id raises a ClassCastException here.
            FrameLayout flFund = ViewBindings.findChildViewById(rootView, id);
            if (flFund == null) {
                break missingId;
            }

            id = R.id.iv_add_fund;
            ImageView ivAddFund = ViewBindings.findChildViewById(rootView, id);
            if (ivAddFund == null) {
                break missingId;
            }

            id = R.id.iv_date;
            ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
            if (ivDate == null) {
                break missingId;
            }

            id = R.id.iv_more_type;
            ImageView ivMoreType = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreType == null) {
                break missingId;
            }

            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_more_type;
            LinearLayout llMoreType = ViewBindings.findChildViewById(rootView, id);
            if (llMoreType == null) {
                break missingId;
            }

            id = R.id.ll_two_date;
            LinearLayout llTwoDate = ViewBindings.findChildViewById(rootView, id);
            if (llTwoDate == null) {
                break missingId;
            }

            id = R.id.ll_type;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
            if (rvRecord == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_date1;
            TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate1 == null) {
                break missingId;
            }

            id = R.id.tv_date2;
            TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDate2 == null) {
                break missingId;
            }

            id = R.id.tv_more_type;
            TextView tvMoreType = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreType == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view.
            return new FragmentAllFlowBinding((LinearLayout) rootView, flFund, ivAddFund, ivDate, ivMoreType, ivType,
                    llDate, llFilter, llMoreType, llTwoDate, llType, refreshLayout, rvRecord, tvDate, tvDate1, tvDate2,
                    tvMoreType, tvNoData, tvType);
        }
        // getResourceName turns the numeric id into its full resource name. For example, a missing
        // tv_date1 yields a message ending in ":id/tv_date1", which is easier to trace than the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
