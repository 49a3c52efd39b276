/*
 * Shows selectable units as chips. A selected unit gets the selected state and white text, and any
 * other unit gets black text. Clicks on the unit label reach the adapter's child-click listener,
 * where the caller changes the selection.
 */
package com.cytatix.operator.biz.product.create.price;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.paifa.operator.R;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<Product.Unit, BaseViewHolder> {

    public UnitAdapter(int layoutResId, @Nullable List<Product.Unit> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Product.Unit item) {
        helper.setText(R.id.tv_unit, item.unitName);
        // Selected state and text colour are both set on each bind, because recycled views would
        // otherwise keep another unit's look.
        helper.getView(R.id.tv_unit).setSelected(item.getSelected());
        helper.setTextColor(R.id.tv_unit, ContextCompat.getColor(mContext,
                item.getSelected() ? R.color.white : R.color.black));
        helper.addOnClickListener(R.id.tv_unit);
    }
}
