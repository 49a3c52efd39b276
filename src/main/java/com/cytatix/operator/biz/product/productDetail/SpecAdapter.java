/*
 * Fills each spec row, in the layout the caller supplies, with the spec name and its elements
 * joined by a full-width comma. For example, elements [red, blue] display as "red，blue".
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Spec;
import com.paifa.operator.R;

import java.util.List;

public class SpecAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {
    public SpecAdapter(int layoutResId, @Nullable List<Spec> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, Spec model) {
        baseViewHolder.setText(R.id.tv_spec_name, model.specName);
        baseViewHolder.setText(R.id.tv_element_name, TextUtils.join("，", model.specElements));
    }
}
