/*
 * Holds direct references to the views of an outbound delivery order row, so callers can fill in
 * order number, state, time, receiving party, warehouse, delivery method, remark and associated PO
 * without repeated lookups. Either inflate method builds the layout and passes its root to bind.
 * bind looks up every required child by id and stops at the first one that is absent. If all are
 * found, it gives them to the private constructor, and the resulting object's fields and getRoot
 * all point into that one view tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.paifa.operator.R;

public final class ItemOutboundDeliveryOrderBinding implements ViewBinding {
    /**
     * The outermost view of the layout, returned by getRoot; it is the very view that bind
     * received.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final View lineRemark;

    @NonNull
    public final LinearLayout llReceivingParty;

    @NonNull
    public final LinearLayout llShippingWarehouse;

    @NonNull
    public final LinearLayout llStockOutState;

    /**
     * bind sets this to the root view itself, so it is the same object as rootView, not a separate
     * child.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView tvAssociatedPo;

    @NonNull
    public final TextView tvDeliveryMethod;

    @NonNull
    public final TextView tvDeliveryMethodHeader;

    @NonNull
    public final TextView tvOrderNumber;

    @NonNull
    public final TextView tvOrderState;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvReceivingCompany;

    @NonNull
    public final TextView tvReceivingParty;

    @NonNull
    public final TextView tvReceivingPartyHeader;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvShippingWarehouse;

    @NonNull
    public final TextView tvShippingWarehouseHeader;

    @NonNull
    public final TextView tvStockOutState;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     */
    private ItemOutboundDeliveryOrderBinding(@NonNull RelativeLayout rootView, @NonNull View line,
            @NonNull View lineRemark, @NonNull LinearLayout llReceivingParty,
            @NonNull LinearLayout llShippingWarehouse, @NonNull LinearLayout llStockOutState,
            @NonNull RelativeLayout root, @NonNull TextView tvAssociatedPo,
            @NonNull TextView tvDeliveryMethod, @NonNull TextView tvDeliveryMethodHeader,
            @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderState,
            @NonNull TextView tvOrderTime, @NonNull TextView tvReceivingCompany,
            @NonNull TextView tvReceivingParty, @NonNull TextView tvReceivingPartyHeader,
            @NonNull TextView tvRemark, @NonNull TextView tvShippingWarehouse,
            @NonNull TextView tvShippingWarehouseHeader, @NonNull TextView tvStockOutState) {
        this.rootView = rootView;
        this.line = line;
        this.lineRemark = lineRemark;
        this.llReceivingParty = llReceivingParty;
        this.llShippingWarehouse = llShippingWarehouse;
        this.llStockOutState = llStockOutState;
        this.root = root;
        this.tvAssociatedPo = tvAssociatedPo;
        this.tvDeliveryMethod = tvDeliveryMethod;
        this.tvDeliveryMethodHeader = tvDeliveryMethodHeader;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderState = tvOrderState;
        this.tvOrderTime = tvOrderTime;
        this.tvReceivingCompany = tvReceivingCompany;
        this.tvReceivingParty = tvReceivingParty;
        this.tvReceivingPartyHeader = tvReceivingPartyHeader;
        this.tvRemark = tvRemark;
        this.tvShippingWarehouse = tvShippingWarehouse;
        this.tvShippingWarehouseHeader = tvShippingWarehouseHeader;
        this.tvStockOutState = tvStockOutState;
    }

    /**
     * Returns the RelativeLayout at the top of the row, which is the view to add to a list or
     * container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to resolve the root's layout_* attributes against
     * and drops them; the row is not attached anywhere.
     */
    @NonNull
    public static ItemOutboundDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOutboundDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params built from it. attachToRoot
        // stays false because with true the inflater would return the parent, not the row that
        // bind needs.
        View root = inflater.inflate(R.layout.item_outbound_delivery_order, parent, false);
        // The row is added by hand only when asked, so attachToParent true requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id before searching, and a null result breaks out of the labeled
     * block with that id still set. Example: if every view down to tv_receiving_party_header is
     * present but tv_remark is missing, id is R.id.tv_remark at the break, and the message ends
     * with tv_remark's full resource name. Lookups after the first failure are never made.
     */
    @NonNull
    public static ItemOutboundDeliveryOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.line;
            // findChildViewById searches the children of rootView and their descendants, so a
            // match on rootView itself does not count.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line_remark;
            View lineRemark = ViewBindings.findChildViewById(rootView, id);
            if (lineRemark == null) {
                break missingId;
            }

            id = R.id.ll_receiving_party;
            LinearLayout llReceivingParty = ViewBindings.findChildViewById(rootView, id);
            if (llReceivingParty == null) {
                break missingId;
            }

            id = R.id.ll_shipping_warehouse;
            LinearLayout llShippingWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (llShippingWarehouse == null) {
                break missingId;
            }

            id = R.id.ll_stock_out_state;
            LinearLayout llStockOutState = ViewBindings.findChildViewById(rootView, id);
            if (llStockOutState == null) {
                break missingId;
            }

            // The root entry needs no lookup and records no id, because it is rootView itself. A
            // root that is not a RelativeLayout throws ClassCastException here, after the five
            // lookups above have already passed.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.tv_associated_po;
            TextView tvAssociatedPo = ViewBindings.findChildViewById(rootView, id);
            if (tvAssociatedPo == null) {
                break missingId;
            }

            id = R.id.tv_delivery_method;
            TextView tvDeliveryMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryMethod == null) {
                break missingId;
            }

            id = R.id.tv_delivery_method_header;
            TextView tvDeliveryMethodHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryMethodHeader == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_state;
            TextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderState == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_receiving_company;
            TextView tvReceivingCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivingCompany == null) {
                break missingId;
            }

            id = R.id.tv_receiving_party;
            TextView tvReceivingParty = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivingParty == null) {
                break missingId;
            }

            id = R.id.tv_receiving_party_header;
            TextView tvReceivingPartyHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivingPartyHeader == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_shipping_warehouse;
            TextView tvShippingWarehouse = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingWarehouse == null) {
                break missingId;
            }

            id = R.id.tv_shipping_warehouse_header;
            TextView tvShippingWarehouseHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingWarehouseHeader == null) {
                break missingId;
            }

            id = R.id.tv_stock_out_state;
            TextView tvStockOutState = ViewBindings.findChildViewById(rootView, id);
            if (tvStockOutState == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; rootView is cast again for the
            // private field, giving the same object as root.
            return new ItemOutboundDeliveryOrderBinding((RelativeLayout) rootView, line, lineRemark,
                    llReceivingParty, llShippingWarehouse, llStockOutState, root, tvAssociatedPo,
                    tvDeliveryMethod, tvDeliveryMethodHeader, tvOrderNumber, tvOrderState,
                    tvOrderTime, tvReceivingCompany, tvReceivingParty, tvReceivingPartyHeader,
                    tvRemark, tvShippingWarehouse, tvShippingWarehouseHeader, tvStockOutState);
        }
        // Reached only through a break; getResourceName turns the recorded int into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning a partly filled binding, so a
        // returned binding always has every field set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
