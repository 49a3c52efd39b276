/*
 * Lists product units by name, each with its barcodes in a nested BarcodeAdapter tagged with the
 * unit row's position. Taps on the add and scan icons go to the adapter's child click listener.
 */
package com.cytatix.operator.biz.product.create.barcode;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.List;

public class BarcodeUnitListAdapter extends BaseQuickAdapter<Product.Unit, BaseViewHolder> {

    public BarcodeUnitListAdapter(int layoutResId, @Nullable List<Product.Unit> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product.Unit item) {
        helper.setText(R.id.tv_title, item.unitName);
        RecyclerView rvBarcode = helper.getView(R.id.rv_barcode);
        // barcodeList must be non-null here; an empty list hides the nested list.
        if (item.barcodeList.size() == 0) {
            rvBarcode.setVisibility(View.GONE);
        } else {
            // The row position becomes the parent index, so delete and click callbacks name the
            // unit.
            BarcodeAdapter adapter = new BarcodeAdapter(R.layout.adapter_item_barcode, item.barcodeList, helper.getAdapterPosition());
            rvBarcode.setVisibility(View.VISIBLE);
            rvBarcode.setLayoutManager(new LinearLayoutManager(mContext));
            // A recycled row already has its divider, so one is added only while none exists.
            if (rvBarcode.getItemDecorationCount() == 0) rvBarcode.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            rvBarcode.setAdapter(adapter);
        }
        // Both ids are registered so one child listener can tell add from scan by view id.
        helper.addOnClickListener(R.id.iv_add, R.id.iv_scan);
    }
}
