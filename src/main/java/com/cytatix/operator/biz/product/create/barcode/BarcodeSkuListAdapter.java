/*
 * Lists product SKUs. Each row is titled with the SKU's elements joined by commas, and a nested
 * BarcodeAdapter shows that SKU's barcodes for the unit selected by mUnitIndex. The scan icon is
 * hidden, and only the add icon reports to the adapter's child click listener.
 */
package com.cytatix.operator.biz.product.create.barcode;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.List;

public class BarcodeSkuListAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {
    /**
     * Index used to pick the barcode list out of each item's skuUnitBarcodeMaps.
     */
    private int mUnitIndex;

    public BarcodeSkuListAdapter(int layoutResId, @Nullable List<ProductSkuModel> data, int unitIndex) {
        super(layoutResId, data);
        mUnitIndex = unitIndex;
    }

    /**
     * Does not refresh rows, so the caller has to notify the adapter for the new unit to show.
     */
    public void setUnitIndex(int unitIndex) {
        mUnitIndex = unitIndex;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
        // For example, elements "Red" and "L" give the title "Red,L".
        helper.setText(R.id.tv_title, TextUtils.join(",", item.elements));
        helper.setGone(R.id.iv_scan, false);
        RecyclerView rvBarcode = helper.getView(R.id.rv_barcode);
        // A missing or empty barcode list for the chosen unit hides the nested list.
        if (item.skuUnitBarcodeMaps.get(mUnitIndex) == null || item.skuUnitBarcodeMaps.get(mUnitIndex).size() == 0) {
            rvBarcode.setVisibility(View.GONE);
        } else {
            // A new adapter is built on every bind, passing this row's position so barcode
            // callbacks identify the SKU row.
            BarcodeAdapter adapter = new BarcodeAdapter(R.layout.adapter_item_barcode, item.skuUnitBarcodeMaps.get(mUnitIndex),
                    helper.getAdapterPosition());
            rvBarcode.setVisibility(View.VISIBLE);
            rvBarcode.setLayoutManager(new LinearLayoutManager(mContext));
            // Rows are recycled and keep their decorations, so the divider is added only on the
            // first bind to avoid stacked lines.
            if (rvBarcode.getItemDecorationCount() == 0) {
                rvBarcode.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            }
            rvBarcode.setAdapter(adapter);
        }
        helper.addOnClickListener(R.id.iv_add);
    }
}
