/*
 * Shows search hits as a plain list, binding only each element's name into tv_spec_name of the
 * given layout; the activity attaches click handling through the base adapter's item click
 * listener.
 */
package com.cytatix.operator.biz.product.create.specification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SpecElement;
import com.paifa.operator.R;

import java.util.List;

public class SpecSetSearchAdapter extends BaseQuickAdapter<SpecElement, BaseViewHolder>
{

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The elements to show.
     */
    public SpecSetSearchAdapter(int layoutResId, @Nullable List<SpecElement> data)
    {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SpecElement item)
    {
        baseViewHolder.setText(R.id.tv_spec_name, item.elementName);
    }
}
