/*
 * Wraps the print settings screen's layout, whose root is a LinearLayout holding 27 required child
 * views, 21 of them SettingJumpItem rows. inflate builds the view tree from the layout resource
 * and always hands its root to bind. bind looks up each child by ID in a fixed order and, only
 * when every lookup succeeds, passes all of them to the private constructor, which stores them in
 * final public fields. If any lookup fails, bind throws instead of returning, so a returned
 * instance has every field set.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Holds no state beyond the views found at bind time, and no field changes after construction, so
 * one instance stays tied to one inflated view tree.
 */
public final class ActivityPrintSettingBinding implements ViewBinding {
    /**
     * Private; getRoot returns it with the narrower LinearLayout type, which the ViewBinding
     * interface allows.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only ImageView here; like every field, it is found by a single ID and is never null
     * after construction.
     */
    @NonNull
    public final ImageView ivRemotePrintHint;

    /**
     * One of two LinearLayout children, with llSaleElectronicBilling. Each is found by its own ID
     * under the root, not by position.
     */
    @NonNull
    public final LinearLayout llRemotePrint;

    @NonNull
    public final LinearLayout llSaleElectronicBilling;

    /**
     * First of 21 SettingJumpItem fields. They share one type, so the compiler cannot catch two of
     * them swapped between the constructor's parameter list and the call at the end of bind.
     */
    @NonNull
    public final SettingJumpItem rlCustomerFinanceTemplate;

    @NonNull
    public final SettingJumpItem rlDeliveryElectronicBilling;

    @NonNull
    public final SettingJumpItem rlDeliveryTemplate;

    @NonNull
    public final SettingJumpItem rlFeiETemplate;

    @NonNull
    public final SettingJumpItem rlOrderTemplate;

    @NonNull
    public final SettingJumpItem rlPaperSize;

    @NonNull
    public final SettingJumpItem rlPickOrderTemplate;

    @NonNull
    public final SettingJumpItem rlPrintMode;

    @NonNull
    public final SettingJumpItem rlPrinter;

    @NonNull
    public final SettingJumpItem rlProSetting;

    @NonNull
    public final SettingJumpItem rlPurchaseElectronicBilling;

    @NonNull
    public final SettingJumpItem rlPurchaseOrderTemplate;

    @NonNull
    public final SettingJumpItem rlQrCode;

    @NonNull
    public final SettingJumpItem rlServicePrinter;

    @NonNull
    public final SettingJumpItem rlStockOrderElectronicBilling;

    @NonNull
    public final SettingJumpItem rlStockOrderTemplate;

    @NonNull
    public final SettingJumpItem rlSupplierFinanceTemplate;

    @NonNull
    public final SettingJumpItem rlTransferElectronicBilling;

    @NonNull
    public final SettingJumpItem rlTransferOrderTemplate;

    /**
     * Found under R.id.simpleTextActionBar, an ID name the other bindings here also use. The print
     * template list layout declares a SubTitleActionBar under that same ID, so the field type
     * depends on the layout, not on the ID.
     */
    @NonNull
    public final SimpleActionBar simpleTextActionBar;

    @NonNull
    public final SettingJumpItem sjOrderStyle;

    @NonNull
    public final SettingJumpItem sjOrderTable;

    /**
     * Typed as SwitchCompat, the toggle itself. llRemotePrint and ivRemotePrintHint are separate
     * fields found by their own IDs.
     */
    @NonNull
    public final SwitchCompat tbRemotePrint;

    @NonNull
    public final TextView tvOrderTips;

    /**
     * Private, so bind is the only way in. The parameter order must match the argument list in
     * bind: most parameters share the SettingJumpItem type, so a swapped pair would still compile
     * and bind the wrong rows.
     */
    private ActivityPrintSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivRemotePrintHint, @NonNull LinearLayout llRemotePrint,
            @NonNull LinearLayout llSaleElectronicBilling,
            @NonNull SettingJumpItem rlCustomerFinanceTemplate,
            @NonNull SettingJumpItem rlDeliveryElectronicBilling,
            @NonNull SettingJumpItem rlDeliveryTemplate, @NonNull SettingJumpItem rlFeiETemplate,
            @NonNull SettingJumpItem rlOrderTemplate, @NonNull SettingJumpItem rlPaperSize,
            @NonNull SettingJumpItem rlPickOrderTemplate, @NonNull SettingJumpItem rlPrintMode,
            @NonNull SettingJumpItem rlPrinter, @NonNull SettingJumpItem rlProSetting,
            @NonNull SettingJumpItem rlPurchaseElectronicBilling,
            @NonNull SettingJumpItem rlPurchaseOrderTemplate, @NonNull SettingJumpItem rlQrCode,
            @NonNull SettingJumpItem rlServicePrinter,
            @NonNull SettingJumpItem rlStockOrderElectronicBilling,
            @NonNull SettingJumpItem rlStockOrderTemplate,
            @NonNull SettingJumpItem rlSupplierFinanceTemplate,
            @NonNull SettingJumpItem rlTransferElectronicBilling,
            @NonNull SettingJumpItem rlTransferOrderTemplate,
            @NonNull SimpleActionBar simpleTextActionBar, @NonNull SettingJumpItem sjOrderStyle,
            @NonNull SettingJumpItem sjOrderTable, @NonNull SwitchCompat tbRemotePrint,
            @NonNull TextView tvOrderTips) {
        this.rootView = rootView;
        this.ivRemotePrintHint = ivRemotePrintHint;
        this.llRemotePrint = llRemotePrint;
        this.llSaleElectronicBilling = llSaleElectronicBilling;
        this.rlCustomerFinanceTemplate = rlCustomerFinanceTemplate;
        this.rlDeliveryElectronicBilling = rlDeliveryElectronicBilling;
        this.rlDeliveryTemplate = rlDeliveryTemplate;
        this.rlFeiETemplate = rlFeiETemplate;
        this.rlOrderTemplate = rlOrderTemplate;
        this.rlPaperSize = rlPaperSize;
        this.rlPickOrderTemplate = rlPickOrderTemplate;
        this.rlPrintMode = rlPrintMode;
        this.rlPrinter = rlPrinter;
        this.rlProSetting = rlProSetting;
        this.rlPurchaseElectronicBilling = rlPurchaseElectronicBilling;
        this.rlPurchaseOrderTemplate = rlPurchaseOrderTemplate;
        this.rlQrCode = rlQrCode;
        this.rlServicePrinter = rlServicePrinter;
        this.rlStockOrderElectronicBilling = rlStockOrderElectronicBilling;
        this.rlStockOrderTemplate = rlStockOrderTemplate;
        this.rlSupplierFinanceTemplate = rlSupplierFinanceTemplate;
        this.rlTransferElectronicBilling = rlTransferElectronicBilling;
        this.rlTransferOrderTemplate = rlTransferOrderTemplate;
        this.simpleTextActionBar = simpleTextActionBar;
        this.sjOrderStyle = sjOrderStyle;
        this.sjOrderTable = sjOrderTable;
        this.tbRemotePrint = tbRemotePrint;
        this.tvOrderTips = tvOrderTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and attach false, so the root's own layout_ attributes are not
        // applied by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false even when attachToParent is true, then adds the view below,
        // so root is always the layout's own root. parent still supplies layout params. A true
        // flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_print_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, the root is already inside parent by the time bind runs, so
        // if bind throws, the inflated tree stays attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityPrintSettingBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the ID of the lookup
        // that failed.
        int id;
        // Labeled block: each failed lookup breaks to the code after it, and only a full set of 27
        // views reaches the return inside.
        missingId: {
            // Lookups run in alphabetical order of ID name, so when several views are absent, the
            // error reports the one whose name sorts first.
            id = R.id.iv_remote_print_hint;
            // findChildViewById is generic, so this assignment casts to ImageView. A view of
            // another type under this ID throws ClassCastException here rather than the
            // NullPointerException below.
            ImageView ivRemotePrintHint = ViewBindings.findChildViewById(rootView, id);
            if (ivRemotePrintHint == null) {
                break missingId;
            }

            id = R.id.ll_remote_print;
            LinearLayout llRemotePrint = ViewBindings.findChildViewById(rootView, id);
            if (llRemotePrint == null) {
                break missingId;
            }

            id = R.id.ll_sale_electronic_billing;
            LinearLayout llSaleElectronicBilling = ViewBindings.findChildViewById(rootView, id);
            if (llSaleElectronicBilling == null) {
                break missingId;
            }

            id = R.id.rl_customer_finance_template;
            SettingJumpItem rlCustomerFinanceTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomerFinanceTemplate == null) {
                break missingId;
            }

            id = R.id.rl_delivery_electronic_billing;
            SettingJumpItem rlDeliveryElectronicBilling = ViewBindings.findChildViewById(rootView, id);
            if (rlDeliveryElectronicBilling == null) {
                break missingId;
            }

            id = R.id.rl_delivery_template;
            SettingJumpItem rlDeliveryTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlDeliveryTemplate == null) {
                break missingId;
            }

            id = R.id.rl_fei_e_template;
            SettingJumpItem rlFeiETemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlFeiETemplate == null) {
                break missingId;
            }

            id = R.id.rl_order_template;
            SettingJumpItem rlOrderTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlOrderTemplate == null) {
                break missingId;
            }

            id = R.id.rl_paper_size;
            SettingJumpItem rlPaperSize = ViewBindings.findChildViewById(rootView, id);
            if (rlPaperSize == null) {
                break missingId;
            }

            id = R.id.rl_pick_order_template;
            SettingJumpItem rlPickOrderTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlPickOrderTemplate == null) {
                break missingId;
            }

            id = R.id.rl_print_mode;
            SettingJumpItem rlPrintMode = ViewBindings.findChildViewById(rootView, id);
            if (rlPrintMode == null) {
                break missingId;
            }

            id = R.id.rl_printer;
            SettingJumpItem rlPrinter = ViewBindings.findChildViewById(rootView, id);
            if (rlPrinter == null) {
                break missingId;
            }

            id = R.id.rl_pro_setting;
            SettingJumpItem rlProSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlProSetting == null) {
                break missingId;
            }

            id = R.id.rl_purchase_electronic_billing;
            SettingJumpItem rlPurchaseElectronicBilling = ViewBindings.findChildViewById(rootView, id);
            if (rlPurchaseElectronicBilling == null) {
                break missingId;
            }

            id = R.id.rl_purchase_order_template;
            SettingJumpItem rlPurchaseOrderTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlPurchaseOrderTemplate == null) {
                break missingId;
            }

            id = R.id.rl_qr_code;
            SettingJumpItem rlQrCode = ViewBindings.findChildViewById(rootView, id);
            if (rlQrCode == null) {
                break missingId;
            }

            id = R.id.rl_service_printer;
            SettingJumpItem rlServicePrinter = ViewBindings.findChildViewById(rootView, id);
            if (rlServicePrinter == null) {
                break missingId;
            }

            id = R.id.rl_stock_order_electronic_billing;
            SettingJumpItem rlStockOrderElectronicBilling = ViewBindings.findChildViewById(rootView, id);
            if (rlStockOrderElectronicBilling == null) {
                break missingId;
            }

            id = R.id.rl_stock_order_template;
            SettingJumpItem rlStockOrderTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlStockOrderTemplate == null) {
                break missingId;
            }

            id = R.id.rl_supplier_finance_template;
            SettingJumpItem rlSupplierFinanceTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlSupplierFinanceTemplate == null) {
                break missingId;
            }

            id = R.id.rl_transfer_electronic_billing;
            SettingJumpItem rlTransferElectronicBilling = ViewBindings.findChildViewById(rootView, id);
            if (rlTransferElectronicBilling == null) {
                break missingId;
            }

            id = R.id.rl_transfer_order_template;
            SettingJumpItem rlTransferOrderTemplate = ViewBindings.findChildViewById(rootView, id);
            if (rlTransferOrderTemplate == null) {
                break missingId;
            }

            id = R.id.simpleTextActionBar;
            SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
            if (simpleTextActionBar == null) {
                break missingId;
            }

            id = R.id.sj_order_style;
            SettingJumpItem sjOrderStyle = ViewBindings.findChildViewById(rootView, id);
            if (sjOrderStyle == null) {
                break missingId;
            }

            id = R.id.sj_order_table;
            SettingJumpItem sjOrderTable = ViewBindings.findChildViewById(rootView, id);
            if (sjOrderTable == null) {
                break missingId;
            }

            id = R.id.tb_remote_print;
            SwitchCompat tbRemotePrint = ViewBindings.findChildViewById(rootView, id);
            if (tbRemotePrint == null) {
                break missingId;
            }

            // Last lookup; if only this one fails, id is left as R.id.tv_order_tips and the
            // message names it.
            id = R.id.tv_order_tips;
            TextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTips == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after all 27 lookups succeed, so a root of
            // another type fails only once every child has been found. The argument order mirrors
            // the constructor exactly.
            return new ActivityPrintSettingBinding((LinearLayout) rootView, ivRemotePrintHint,
                    llRemotePrint, llSaleElectronicBilling, rlCustomerFinanceTemplate,
                    rlDeliveryElectronicBilling, rlDeliveryTemplate, rlFeiETemplate, rlOrderTemplate, rlPaperSize,
                    rlPickOrderTemplate, rlPrintMode, rlPrinter, rlProSetting,
                    rlPurchaseElectronicBilling, rlPurchaseOrderTemplate, rlQrCode, rlServicePrinter,
                    rlStockOrderElectronicBilling, rlStockOrderTemplate, rlSupplierFinanceTemplate,
                    rlTransferElectronicBilling, rlTransferOrderTemplate, simpleTextActionBar,
                    sjOrderStyle, sjOrderTable, tbRemotePrint, tvOrderTips);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full name
        // (package, type and entry) for the message. The local String shares its name with the
        // block label, which compiles because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no throws clause. bind returns normally only
        // with every field non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
