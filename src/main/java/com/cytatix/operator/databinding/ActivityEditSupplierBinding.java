/*
 * Gives typed access to the views of the supplier-editing layout, so callers need no casts. Both
 * inflate methods inflate R.layout.activity_edit_supplier and pass the new root to bind; bind can
 * also be called directly on an existing view tree. bind checks each required child in a fixed
 * order and throws on the first one that is absent, so any binding it returns has every field set.
 * The private constructor sets each final field once.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

public final class ActivityEditSupplierBinding implements ViewBinding {
    /**
     * The layout root is private and reached only through getRoot. bind casts the view it receives
     * to LinearLayout, and that cast runs only after every child lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNext;

    /**
     * Holds a nested binding object rather than a view. bind builds it by passing the view found
     * under R.id.layout_trn to LayoutTrnBinding.bind.
     */
    @NonNull
    public final LayoutTrnBinding layoutTrn;

    @NonNull
    public final View lineTrn;

    @NonNull
    public final LinearLayout llBalance;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llVat;

    @NonNull
    public final RelativeLayout lySupplierStatus;

    @NonNull
    public final RelativeLayout rlArea;

    /**
     * Typed as LinearLayout, while rlArea is a RelativeLayout. The view under
     * R.id.rl_tax_treatment must therefore be a LinearLayout, or the typed assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rlTaxTreatment;

    @NonNull
    public final SwitchCompat scSupplierStatus;

    @NonNull
    public final SettingEditItem seiAddress;

    @NonNull
    public final SettingEditItem seiCompanyName;

    @NonNull
    public final SettingEditItem seiInitBalance;

    @NonNull
    public final SettingEditItem seiInitDebt;

    @NonNull
    public final SettingEditItem seiName;

    @NonNull
    public final SettingEditItem seiPhone;

    @NonNull
    public final SettingEditItem seiRemark;

    @NonNull
    public final SimpleActionBar topBar;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTreatment;

    /**
     * Because the constructor is private, bind is the only way to create an instance. Arguments
     * are positional, so swapping two of the seven SettingEditItem arguments would still compile
     * but would attach views to the wrong fields.
     */
    private ActivityEditSupplierBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
            @NonNull LayoutTrnBinding layoutTrn, @NonNull View lineTrn, @NonNull LinearLayout llBalance,
            @NonNull LinearLayout llPhone, @NonNull LinearLayout llVat,
            @NonNull RelativeLayout lySupplierStatus, @NonNull RelativeLayout rlArea,
            @NonNull LinearLayout rlTaxTreatment, @NonNull SwitchCompat scSupplierStatus,
            @NonNull SettingEditItem seiAddress, @NonNull SettingEditItem seiCompanyName,
            @NonNull SettingEditItem seiInitBalance, @NonNull SettingEditItem seiInitDebt,
            @NonNull SettingEditItem seiName, @NonNull SettingEditItem seiPhone,
            @NonNull SettingEditItem seiRemark, @NonNull SimpleActionBar topBar,
            @NonNull TextView tvArea, @NonNull TextView tvDelete, @NonNull TextView tvSave,
            @NonNull TextView tvTreatment) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.layoutTrn = layoutTrn;
        this.lineTrn = lineTrn;
        this.llBalance = llBalance;
        this.llPhone = llPhone;
        this.llVat = llVat;
        this.lySupplierStatus = lySupplierStatus;
        this.rlArea = rlArea;
        this.rlTaxTreatment = rlTaxTreatment;
        this.scSupplierStatus = scSupplierStatus;
        this.seiAddress = seiAddress;
        this.seiCompanyName = seiCompanyName;
        this.seiInitBalance = seiInitBalance;
        this.seiInitDebt = seiInitDebt;
        this.seiName = seiName;
        this.seiPhone = seiPhone;
        this.seiRemark = seiRemark;
        this.topBar = topBar;
        this.tvArea = tvArea;
        this.tvDelete = tvDelete;
        this.tvSave = tvSave;
        this.tvTreatment = tvTreatment;
    }

    /**
     * Narrows ViewBinding.getRoot to LinearLayout, so callers can use the root as that type
     * directly.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditSupplierBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on it
     * with no check.
     */
    @NonNull
    public static ActivityEditSupplierBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
        // parent and still return the inflated root. With true it would return parent, and bind
        // would receive the wrong view.
        View root = inflater.inflate(R.layout.activity_edit_supplier, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If a required view is missing, the exception
            // is thrown after the root is already in parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditSupplierBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before searching and breaks out of this block when nothing is
        // found. Because the checks run top to bottom, only the first gap is reported: if both
        // tv_area and tv_save were absent, the error names tv_area.
        missingId: {
            id = R.id.iv_next;
            // findChildViewById returns a generic type, so the assignment acts as a cast. A view
            // of another type under this id throws ClassCastException instead of leaving the
            // block.
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.layout_trn;
            View layoutTrn = ViewBindings.findChildViewById(rootView, id);
            if (layoutTrn == null) {
                break missingId;
            }
            // The nested binding is built as soon as its view is found. If that call throws, bind
            // exits before the later lookups run.
            LayoutTrnBinding binding_layoutTrn = LayoutTrnBinding.bind(layoutTrn);

            id = R.id.line_trn;
            View lineTrn = ViewBindings.findChildViewById(rootView, id);
            if (lineTrn == null) {
                break missingId;
            }

            id = R.id.ll_balance;
            LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
            if (llBalance == null) {
                break missingId;
            }

            id = R.id.ll_phone;
            LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
            if (llPhone == null) {
                break missingId;
            }

            id = R.id.ll_vat;
            LinearLayout llVat = ViewBindings.findChildViewById(rootView, id);
            if (llVat == null) {
                break missingId;
            }

            id = R.id.ly_supplier_status;
            RelativeLayout lySupplierStatus = ViewBindings.findChildViewById(rootView, id);
            if (lySupplierStatus == null) {
                break missingId;
            }

            id = R.id.rl_area;
            RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
            if (rlArea == null) {
                break missingId;
            }

            id = R.id.rl_tax_treatment;
            LinearLayout rlTaxTreatment = ViewBindings.findChildViewById(rootView, id);
            if (rlTaxTreatment == null) {
                break missingId;
            }

            id = R.id.sc_supplier_status;
            SwitchCompat scSupplierStatus = ViewBindings.findChildViewById(rootView, id);
            if (scSupplierStatus == null) {
                break missingId;
            }

            id = R.id.sei_address;
            SettingEditItem seiAddress = ViewBindings.findChildViewById(rootView, id);
            if (seiAddress == null) {
                break missingId;
            }

            id = R.id.sei_company_name;
            SettingEditItem seiCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (seiCompanyName == null) {
                break missingId;
            }

            id = R.id.sei_init_balance;
            SettingEditItem seiInitBalance = ViewBindings.findChildViewById(rootView, id);
            if (seiInitBalance == null) {
                break missingId;
            }

            id = R.id.sei_init_debt;
            SettingEditItem seiInitDebt = ViewBindings.findChildViewById(rootView, id);
            if (seiInitDebt == null) {
                break missingId;
            }

            id = R.id.sei_name;
            SettingEditItem seiName = ViewBindings.findChildViewById(rootView, id);
            if (seiName == null) {
                break missingId;
            }

            id = R.id.sei_phone;
            SettingEditItem seiPhone = ViewBindings.findChildViewById(rootView, id);
            if (seiPhone == null) {
                break missingId;
            }

            id = R.id.sei_remark;
            SettingEditItem seiRemark = ViewBindings.findChildViewById(rootView, id);
            if (seiRemark == null) {
                break missingId;
            }

            id = R.id.top_bar;
            SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_area;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_treatment;
            TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
            if (tvTreatment == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view, which is why all public fields
            // are non-null.
            return new ActivityEditSupplierBinding((LinearLayout) rootView, ivNext,
                    binding_layoutTrn, lineTrn, llBalance, llPhone, llVat, lySupplierStatus, rlArea,
                    rlTaxTreatment, scSupplierStatus, seiAddress, seiCompanyName, seiInitBalance,
                    seiInitDebt, seiName, seiPhone, seiRemark, topBar, tvArea, tvDelete, tvSave,
                    tvTreatment);
        }
        // getResourceName returns the full name in package:type/entry form. A missing tv_save
        // therefore yields a message ending in id/tv_save instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
