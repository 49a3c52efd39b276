/*
 * Shows a bottom dialog that lists the sub-products of a combo product. The constructor stores the
 * product and mode, then initViews fills a recycler list through ComboChildProductListAdapter and
 * sets the product name. Tapping the empty area or the cancel button closes the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.product.create.ComboChildProductListAdapter;
import com.cytatix.operator.databinding.DialogComboDetailBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SubProduct;
import com.paifa.operator.R;

/**
 * desc:   套餐明细弹窗
 */

public class ComboDetailDialog extends BottomViewBindingDialog<DialogComboDetailBinding> implements View.OnClickListener {
    private final Product product;
    /**
     * Passed straight to ComboChildProductListAdapter; the dialog does not read it anywhere else.
     */
    private final int mode;

    public ComboDetailDialog(Activity context, Product product, int mode) {
        super(context);
        this.mode = mode;
        this.product = product;
        // Must come after both fields are assigned, because initViews reads product and mode.
        initViews();
    }

    private void initViews() {
        // products without the combo status bit are not shown
        if ((product.productStatus & 0x40L) == 0L) {
            // dismissDialog does not return from initViews, so the list and the name below are
            // still filled in.
            dismissDialog();
        }

        BaseQuickAdapter<SubProduct, BaseViewHolder> adapter = new ComboChildProductListAdapter(mode, ComboChildProductListAdapter.Type.other.ordinal());
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.rvRecyclerView.setHasFixedSize(true);
        binding.rvRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.rvRecyclerView.setAdapter(adapter);
        adapter.setNewData(product.subProducts);

        binding.tvProductName.setText(product.productName);
        setClickListeners(this, binding.vEmpty, binding.tvCancel);
    }

    @Override
    protected DialogComboDetailBinding inflateBinding(LayoutInflater inflater) {
        return DialogComboDetailBinding.inflate(inflater);
    }

    @Override
    public void onClick(View v) {
        // The empty backdrop view and the cancel text both close the dialog; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.v_empty:
            case R.id.tv_cancel:
                dismissDialog();
                break;
        }
    }
}
