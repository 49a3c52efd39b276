/*
 * Multi-type adapter for the spec screen: each row's type field picks between the
 * selected-elements provider and the selectable-group provider. Both providers are built in the
 * constructor before finishInitialize, because registerItemProvider registers those fields.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class SpecSetAdapter extends MultipleItemRvAdapter<SpecListItem, BaseViewHolder>
{

    private final SpecSetSelectedItemProvider mSpecSetSelectedItemProvider;
    private final SpecSelectableProvider mSpecSetSelectableItemProvider;


    public SpecSetAdapter(Context context, @Nullable List<SpecListItem> data, int from, boolean editable, boolean quoteSpecAttr)
    {
        super(data);
        // The context is set before the providers are created, since both receive it.
        mContext = context;
        mSpecSetSelectedItemProvider = new SpecSetSelectedItemProvider(mContext);
        mSpecSetSelectableItemProvider = new SpecSelectableProvider(mContext, from, editable, quoteSpecAttr);
        finishInitialize();
    }

    @Override
    protected int getViewType(SpecListItem item)
    {
        return item.type;
    }

    @Override
    public void registerItemProvider()
    {
        mProviderDelegate.registerProvider(mSpecSetSelectedItemProvider);
        mProviderDelegate.registerProvider(mSpecSetSelectableItemProvider);
    }

    /**
     * One listener fans out to both providers, so the host receives every row callback.
     */
    public void setOnItemClickListener(SpecSetSubItemAdapter.OnSubItemClickListener listener)
    {
        mSpecSetSelectedItemProvider.setListener(listener);
        mSpecSetSelectableItemProvider.setItemListener(listener);
    }
}
