/*
 * Gives typed references to the views of the offline checkout layout so callers need no per-view
 * id lookups. Callers go through an inflate overload, which inflates
 * R.layout.activity_offline_checkout and hands the root to bind, or call bind on a root they
 * already hold. bind searches the root for each required child id in a fixed order. Only when all
 * are found does it pass them, with the root cast to LinearLayout, to the private constructor,
 * which stores them in final fields. If any child is absent bind throws and no binding object is
 * created, so none exists with only some of its views.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.paifa.operator.R;

/**
 * Implements ViewBinding, whose only method here is getRoot; the class is final and its
 * constructor private, so instances come only from bind, either directly or through inflate.
 */
public final class ActivityOfflineCheckoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the very view bind was given, cast to
     * LinearLayout, so it is the view a caller attaches or sets as content.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds a descendant of the root found by its layout id during bind;
     * all are final and assigned once, and their non-null annotations hold because bind never
     * constructs when any lookup returns null.
     */
    @NonNull
    public final CheckBox cbLocalPrint;

    /**
     * Fields typed as plain View, such as this one and the line and keyboard fields, accept any
     * view class in the layout, whereas the typed fields require the layout element to be that
     * class or a subclass.
     */
    @NonNull
    public final View empty;

    @NonNull
    public final View empty1;

    /**
     * The generic lookup result is cast to NumberEditTextView where bind assigns it, so changing
     * this element in the layout to an unrelated view class fails there with ClassCastException
     * rather than with the missing-view exception.
     */
    @NonNull
    public final NumberEditTextView etFreight;

    @NonNull
    public final NumberEditTextView etReceivable;

    @NonNull
    public final NumberEditTextView etReceived;

    @NonNull
    public final ImageView ivDiscount;

    @NonNull
    public final ImageView ivPayTypeIcon;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final View keyboardBottomLine;

    @NonNull
    public final View lineBatchDeliverWay;

    @NonNull
    public final View lineBottom;

    @NonNull
    public final View lineDeliveryDate;

    @NonNull
    public final View lineHandler;

    @NonNull
    public final View lineReceiveAddress;

    @NonNull
    public final View lineRemark;

    @NonNull
    public final LinearLayout llBatchDeliverWay;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llBottomPrint;

    @NonNull
    public final LinearLayout llDiscount;

    @NonNull
    public final LinearLayout llFreight;

    @NonNull
    public final LinearLayout llFreightPayType;

    @NonNull
    public final LinearLayout llInputReceivable;

    @NonNull
    public final LinearLayout llLastDebt;

    @NonNull
    public final LinearLayout llLocalPrint;

    @NonNull
    public final LinearLayout llOrderDate;

    @NonNull
    public final LinearLayout llPayType;

    @NonNull
    public final LinearLayout llReceived;

    @NonNull
    public final LinearLayout llScrollRootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SimpleActionBar selectCustomerActionBar;

    @NonNull
    public final SettingJumpItem sjDeliveryDate;

    @NonNull
    public final SettingJumpItem sjHandler;

    @NonNull
    public final SettingJumpItem sjReceiveAddress;

    @NonNull
    public final SettingJumpItem sjRemark;

    @NonNull
    public final SettingJumpItem sjStore;

    @NonNull
    public final SettingJumpItem sjWarehouse;

    @NonNull
    public final TextView tvBatchDeliverWay;

    @NonNull
    public final TextView tvBatchDeliverWayHint;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvFreightPayType;

    @NonNull
    public final TextView tvInt;

    @NonNull
    public final TextView tvLastDebt;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvOrderDateHint;

    @NonNull
    public final TextView tvPayType;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSaveDraft;

    @NonNull
    public final TextView tvSavePrint;

    @NonNull
    public final TextView tvTotalMoney;

    /**
     * Called only from bind. Many parameters share a type (View, LinearLayout, TextView,
     * SettingJumpItem), so the argument list in bind must follow this order exactly; swapping two
     * same-typed neighbours would still compile and silently bind each field to the other's view.
     */
    private ActivityOfflineCheckoutBinding(@NonNull LinearLayout rootView,
        @NonNull CheckBox cbLocalPrint, @NonNull View empty, @NonNull View empty1,
        @NonNull NumberEditTextView etFreight, @NonNull NumberEditTextView etReceivable,
        @NonNull NumberEditTextView etReceived, @NonNull ImageView ivDiscount,
        @NonNull ImageView ivPayTypeIcon, @NonNull ImageView ivRightIcon,
        @NonNull View keyboardBottomLine, @NonNull View lineBatchDeliverWay, @NonNull View lineBottom,
        @NonNull View lineDeliveryDate, @NonNull View lineHandler, @NonNull View lineReceiveAddress,
        @NonNull View lineRemark, @NonNull LinearLayout llBatchDeliverWay,
        @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottomPrint,
        @NonNull LinearLayout llDiscount, @NonNull LinearLayout llFreight,
        @NonNull LinearLayout llFreightPayType, @NonNull LinearLayout llInputReceivable,
        @NonNull LinearLayout llLastDebt, @NonNull LinearLayout llLocalPrint,
        @NonNull LinearLayout llOrderDate, @NonNull LinearLayout llPayType,
        @NonNull LinearLayout llReceived, @NonNull LinearLayout llScrollRootView,
        @NonNull NestedScrollView scrollView, @NonNull SimpleActionBar selectCustomerActionBar,
        @NonNull SettingJumpItem sjDeliveryDate, @NonNull SettingJumpItem sjHandler,
        @NonNull SettingJumpItem sjReceiveAddress, @NonNull SettingJumpItem sjRemark,
        @NonNull SettingJumpItem sjStore, @NonNull SettingJumpItem sjWarehouse,
        @NonNull TextView tvBatchDeliverWay, @NonNull TextView tvBatchDeliverWayHint,
        @NonNull TextView tvCustomerName, @NonNull TextView tvDiscount,
        @NonNull TextView tvFreightPayType, @NonNull TextView tvInt, @NonNull TextView tvLastDebt,
        @NonNull TextView tvOrderDate, @NonNull TextView tvOrderDateHint,
        @NonNull TextView tvPayType, @NonNull TextView tvSave, @NonNull TextView tvSaveDraft,
        @NonNull TextView tvSavePrint, @NonNull TextView tvTotalMoney) {
        // Plain assignment with no checks; non-nullness is established by bind before this runs,
        // not here.
        this.rootView = rootView;
        this.cbLocalPrint = cbLocalPrint;
        this.empty = empty;
        this.empty1 = empty1;
        this.etFreight = etFreight;
        this.etReceivable = etReceivable;
        this.etReceived = etReceived;
        this.ivDiscount = ivDiscount;
        this.ivPayTypeIcon = ivPayTypeIcon;
        this.ivRightIcon = ivRightIcon;
        this.keyboardBottomLine = keyboardBottomLine;
        this.lineBatchDeliverWay = lineBatchDeliverWay;
        this.lineBottom = lineBottom;
        this.lineDeliveryDate = lineDeliveryDate;
        this.lineHandler = lineHandler;
        this.lineReceiveAddress = lineReceiveAddress;
        this.lineRemark = lineRemark;
        this.llBatchDeliverWay = llBatchDeliverWay;
        this.llBottom = llBottom;
        this.llBottomPrint = llBottomPrint;
        this.llDiscount = llDiscount;
        this.llFreight = llFreight;
        this.llFreightPayType = llFreightPayType;
        this.llInputReceivable = llInputReceivable;
        this.llLastDebt = llLastDebt;
        this.llLocalPrint = llLocalPrint;
        this.llOrderDate = llOrderDate;
        this.llPayType = llPayType;
        this.llReceived = llReceived;
        this.llScrollRootView = llScrollRootView;
        this.scrollView = scrollView;
        this.selectCustomerActionBar = selectCustomerActionBar;
        this.sjDeliveryDate = sjDeliveryDate;
        this.sjHandler = sjHandler;
        this.sjReceiveAddress = sjReceiveAddress;
        this.sjRemark = sjRemark;
        this.sjStore = sjStore;
        this.sjWarehouse = sjWarehouse;
        this.tvBatchDeliverWay = tvBatchDeliverWay;
        this.tvBatchDeliverWayHint = tvBatchDeliverWayHint;
        this.tvCustomerName = tvCustomerName;
        this.tvDiscount = tvDiscount;
        this.tvFreightPayType = tvFreightPayType;
        this.tvInt = tvInt;
        this.tvLastDebt = tvLastDebt;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderDateHint = tvOrderDateHint;
        this.tvPayType = tvPayType;
        this.tvSave = tvSave;
        this.tvSaveDraft = tvSaveDraft;
        this.tvSavePrint = tvSavePrint;
        this.tvTotalMoney = tvTotalMoney;
    }

    /**
     * Narrows the View return type of ViewBinding to LinearLayout as a covariant override, so
     * callers can use LinearLayout methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no parent type to build layout params from and
     * the root's own layout_ attributes in the XML are not applied at this point.
     */
    @NonNull
    public static ActivityOfflineCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent false, so the null parent is never dereferenced on this path.
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to the inflater and attaches by hand afterwards; passing parent still
     * lets the inflater build layout params of the parent's type from the root's layout_
     * attributes, which the later addView then uses.
     */
    @NonNull
    public static ActivityOfflineCheckoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offline_checkout, parent, false);
        // attachToParent true requires a non-null parent because addView is called on it directly;
        // with false the parent may be null and only shapes the layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind runs, so if bind then throws for a missing child the
        // inflated root stays in the parent.
        return bind(root);
    }

    /**
     * Accepts any view but expects a LinearLayout root containing every required id.
     * findChildViewById searches all descendants, so nesting depth does not matter, and a root
     * that is not a ViewGroup makes the first lookup return null. Lookups run in field order, so
     * when several ids are missing only the earliest is reported; with both et_freight and
     * tv_total_money absent, the message names et_freight.
     */
    @NonNull
    public static ActivityOfflineCheckoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out
        // and its id is reported in the exception below.
        int id;
        // The labelled block lets each null check skip construction and fall through to the throw;
        // since the block ends in a return, code after it runs only on failure, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.cb_local_print;
            // Each lookup assigns id first so that a break leaves id naming exactly this view;
            // adding a view means repeating the same three steps and also extending the
            // constructor's parameter list and the call at its end.
            CheckBox cbLocalPrint = ViewBindings.findChildViewById(rootView, id);
            if (cbLocalPrint == null) {
                break missingId;
            }

            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.empty1;
            View empty1 = ViewBindings.findChildViewById(rootView, id);
            if (empty1 == null) {
                break missingId;
            }

            id = R.id.et_freight;
            NumberEditTextView etFreight = ViewBindings.findChildViewById(rootView, id);
            if (etFreight == null) {
                break missingId;
            }

            id = R.id.et_receivable;
            NumberEditTextView etReceivable = ViewBindings.findChildViewById(rootView, id);
            if (etReceivable == null) {
                break missingId;
            }

            id = R.id.et_received;
            NumberEditTextView etReceived = ViewBindings.findChildViewById(rootView, id);
            if (etReceived == null) {
                break missingId;
            }

            id = R.id.iv_discount;
            ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscount == null) {
                break missingId;
            }

            id = R.id.iv_pay_type_icon;
            ImageView ivPayTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPayTypeIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.keyboard_bottom_line;
            View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (keyboardBottomLine == null) {
                break missingId;
            }

            id = R.id.line_batch_deliver_way;
            View lineBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
            if (lineBatchDeliverWay == null) {
                break missingId;
            }

            id = R.id.line_bottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_delivery_date;
            View lineDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (lineDeliveryDate == null) {
                break missingId;
            }

            id = R.id.line_handler;
            View lineHandler = ViewBindings.findChildViewById(rootView, id);
            if (lineHandler == null) {
                break missingId;
            }

            id = R.id.line_receive_address;
            View lineReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (lineReceiveAddress == null) {
                break missingId;
            }

            id = R.id.line_remark;
            View lineRemark = ViewBindings.findChildViewById(rootView, id);
            if (lineRemark == null) {
                break missingId;
            }

            id = R.id.ll_batch_deliver_way;
            LinearLayout llBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
            if (llBatchDeliverWay == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_bottom_print;
            LinearLayout llBottomPrint = ViewBindings.findChildViewById(rootView, id);
            if (llBottomPrint == null) {
                break missingId;
            }

            id = R.id.ll_discount;
            LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llDiscount == null) {
                break missingId;
            }

            id = R.id.ll_freight;
            LinearLayout llFreight = ViewBindings.findChildViewById(rootView, id);
            if (llFreight == null) {
                break missingId;
            }

            id = R.id.ll_freight_pay_type;
            LinearLayout llFreightPayType = ViewBindings.findChildViewById(rootView, id);
            if (llFreightPayType == null) {
                break missingId;
            }

            id = R.id.ll_input_receivable;
            LinearLayout llInputReceivable = ViewBindings.findChildViewById(rootView, id);
            if (llInputReceivable == null) {
                break missingId;
            }

            id = R.id.ll_last_debt;
            LinearLayout llLastDebt = ViewBindings.findChildViewById(rootView, id);
            if (llLastDebt == null) {
                break missingId;
            }

            id = R.id.ll_local_print;
            LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
            if (llLocalPrint == null) {
                break missingId;
            }

            id = R.id.ll_order_date;
            LinearLayout llOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (llOrderDate == null) {
                break missingId;
            }

            id = R.id.ll_pay_type;
            LinearLayout llPayType = ViewBindings.findChildViewById(rootView, id);
            if (llPayType == null) {
                break missingId;
            }

            id = R.id.ll_received;
            LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
            if (llReceived == null) {
                break missingId;
            }

            id = R.id.ll_scroll_root_view;
            LinearLayout llScrollRootView = ViewBindings.findChildViewById(rootView, id);
            if (llScrollRootView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // This id is camelCase, unlike the snake_case ids around it;
            // R.id.selectCustomerActionBar must match the layout's id spelling exactly, case
            // included.
            id = R.id.selectCustomerActionBar;
            SimpleActionBar selectCustomerActionBar = ViewBindings.findChildViewById(rootView, id);
            if (selectCustomerActionBar == null) {
                break missingId;
            }

            id = R.id.sj_delivery_date;
            SettingJumpItem sjDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (sjDeliveryDate == null) {
                break missingId;
            }

            id = R.id.sj_handler;
            SettingJumpItem sjHandler = ViewBindings.findChildViewById(rootView, id);
            if (sjHandler == null) {
                break missingId;
            }

            id = R.id.sj_receive_address;
            SettingJumpItem sjReceiveAddress = ViewBindings.findChildViewById(rootView, id);
            if (sjReceiveAddress == null) {
                break missingId;
            }

            id = R.id.sj_remark;
            SettingJumpItem sjRemark = ViewBindings.findChildViewById(rootView, id);
            if (sjRemark == null) {
                break missingId;
            }

            id = R.id.sj_store;
            SettingJumpItem sjStore = ViewBindings.findChildViewById(rootView, id);
            if (sjStore == null) {
                break missingId;
            }

            id = R.id.sj_warehouse;
            SettingJumpItem sjWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (sjWarehouse == null) {
                break missingId;
            }

            id = R.id.tv_batch_deliver_way;
            TextView tvBatchDeliverWay = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchDeliverWay == null) {
                break missingId;
            }

            id = R.id.tv_batch_deliver_way_hint;
            TextView tvBatchDeliverWayHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchDeliverWayHint == null) {
                break missingId;
            }

            id = R.id.tv_customer_name;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_freight_pay_type;
            TextView tvFreightPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvFreightPayType == null) {
                break missingId;
            }

            id = R.id.tv_int;
            TextView tvInt = ViewBindings.findChildViewById(rootView, id);
            if (tvInt == null) {
                break missingId;
            }

            id = R.id.tv_last_debt;
            TextView tvLastDebt = ViewBindings.findChildViewById(rootView, id);
            if (tvLastDebt == null) {
                break missingId;
            }

            id = R.id.tv_order_date;
            TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDate == null) {
                break missingId;
            }

            id = R.id.tv_order_date_hint;
            TextView tvOrderDateHint = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDateHint == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_save_draft;
            TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveDraft == null) {
                break missingId;
            }

            id = R.id.tv_save_print;
            TextView tvSavePrint = ViewBindings.findChildViewById(rootView, id);
            if (tvSavePrint == null) {
                break missingId;
            }

            // Last lookup; once it passes, every local declared in the block is non-null, which is
            // what makes the constructor's non-null annotations true.
            id = R.id.tv_total_money;
            TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMoney == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast checks the root's actual class,
            // so a layout whose root is not a LinearLayout fails here with ClassCastException
            // after all child lookups, not with the missing-view message. Arguments follow the
            // constructor's parameter order one for one.
            return new ActivityOfflineCheckoutBinding((LinearLayout) rootView, cbLocalPrint, empty,
                empty1, etFreight, etReceivable, etReceived, ivDiscount, ivPayTypeIcon, ivRightIcon,
                keyboardBottomLine, lineBatchDeliverWay, lineBottom, lineDeliveryDate, lineHandler,
                lineReceiveAddress, lineRemark, llBatchDeliverWay, llBottom, llBottomPrint,
                llDiscount, llFreight, llFreightPayType, llInputReceivable, llLastDebt, llLocalPrint,
                llOrderDate, llPayType, llReceived, llScrollRootView, scrollView, selectCustomerActionBar,
                sjDeliveryDate, sjHandler, sjReceiveAddress, sjRemark, sjStore, sjWarehouse,
                tvBatchDeliverWay, tvBatchDeliverWayHint, tvCustomerName, tvDiscount, tvFreightPayType,
                tvInt, tvLastDebt, tvOrderDate, tvOrderDateHint, tvPayType, tvSave, tvSaveDraft,
                tvSavePrint, tvTotalMoney);
        }
        // Reached only through a break. getResourceName turns the numeric id into the
        // package:type/entry form, for example package:id/et_freight, which reads better in a
        // crash log than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked exception, so neither bind nor inflate declares it; the message
        // built with concat is the only place the missing id's name appears.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
