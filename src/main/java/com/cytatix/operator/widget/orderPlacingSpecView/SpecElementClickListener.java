/*
 * Click handler that captures an adapter, a number view, a price view, a layout, a spec element
 * and a SKU when it is constructed. On each click it passes them, together with the clicked view,
 * to Spec1Adapter.onSpecPriceClicked, so all click handling stays in the adapter.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.widget.NumberTextView;

public final class SpecElementClickListener implements View.OnClickListener {

    public final Spec1Adapter adapter;
    public final NumberTextView numberView;
    public final TextView priceView;
    public final LinearLayout layout;
    public final SpecElement element;
    public final OrderDetailSku sku;

    public SpecElementClickListener(Spec1Adapter baseSimpleRecycleViewAdapter, NumberTextView numberTextView, TextView textView, LinearLayout linearLayout, SpecElement specElement, OrderDetailSku orderDetailSku) {
        this.adapter = baseSimpleRecycleViewAdapter;
        this.numberView = numberTextView;
        this.priceView = textView;
        this.layout = linearLayout;
        this.element = specElement;
        this.sku = orderDetailSku;
    }

    @Override
    public final void onClick(View view) {
        Spec1Adapter.onSpecPriceClicked(this.adapter, this.numberView, this.priceView, this.layout, this.element, this.sku, view);
    }
}
