/*
 * Grid adapter that shows each unit's name and marks the one cell whose adapter position equals
 * selectUnitIndex, which starts at 0. Setting the index alone does not redraw, so callers rebind
 * afterwards.
 */
package com.cytatix.operator.widget.selectUnitView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.paifa.operator.R;

public class UnitAdapter extends BaseQuickAdapter<Product.Unit, UnitAdapter.UnitAdapterHolder> {

    private int selectUnitIndex = 0;

    public UnitAdapter() {
        super(R.layout.adapter_unit_item, null);
    }

    public void setSelectUnitIndex(int index) {
        selectUnitIndex = index;
    }

    @Override
    protected void convert(@NonNull UnitAdapterHolder helper, Product.Unit item) {
        // An index outside the list marks no cell, and every other cell is explicitly unselected,
        // so recycled views lose an old highlight.
        helper.unitTextView.setSelected(selectUnitIndex == helper.getAdapterPosition());
        helper.unitTextView.setText(item.unitName);
    }

    class UnitAdapterHolder extends BaseViewHolder {

        TextView unitTextView;

        public UnitAdapterHolder(View view) {
            super(view);
            unitTextView = view.findViewById(R.id.tv_unit);
        }
    }
}
