/*
 * Draws the row of currently selected elements, view type 0. The title switches between a prompt
 * and a "selected" label, and the edit icon shows only when at least one element exists. The
 * elements appear in a three-column nested grid backed by a new SpecSetSubItemAdapter on each
 * bind. Taps on the edit icon go to onChooseSpec, and delete taps inside the grid go to
 * onRemoveElement, both through the listener set by setListener.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SpecSetSelectedItemProvider extends BaseItemProvider<SpecListItem, BaseViewHolder>
{

    private SpecSetSubItemAdapter.OnSubItemClickListener listener;
    /**
     * A single decoration instance with dp_12 spacing on both axes for a three-column grid, reused
     * across binds.
     */
    private final SpaceItemDecoration decoration;


    public SpecSetSelectedItemProvider(Context context)
    {
        mContext = context;
        int spacing = KpApp.getApp().getResources().getDimensionPixelOffset(R.dimen.dp_12);
        decoration = new SpaceItemDecoration(spacing, spacing, 3);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecListItem data, int position)
    {
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivEdit = helper.getView(R.id.iv_edit);

        if (data.spec == null || data.spec.specElements == null || data.spec.specElements.size() == 0)
        {
            tvTitle.setText(mContext.getString(R.string.choose_spec_attr));
            ivEdit.setVisibility(View.GONE);
        } else
        {
            tvTitle.setText(mContext.getString(R.string.selected_));
            ivEdit.setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        // The decoration is removed before being added, so rebinding a recycled view doesn't stack
        // spacing.
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setHasFixedSize(true);
        // The grid gets a separate list holding the same elements, so the nested adapter does not
        // share the spec's own list.
        SpecSetSubItemAdapter adapter = new SpecSetSubItemAdapter(R.layout.adapter_spec_set_sub_choose_item,
            copySpecElements(data.spec.specElements), SpecSetSubItemAdapter.FROM_SPEC_SET_SELECTED);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(listener);
        helper.setOnClickListener(R.id.iv_edit, v -> onEditClick(position, v));
    }

    /**
     * Returns a new list with the same element references; null or empty input gives an empty
     * list.
     */
    public List copySpecElements(List specElements)
    {
        List elements = new ArrayList();
        elements.clear();
        if (specElements != null && specElements.size() > 0)
            elements.addAll(specElements);
        return elements;
    }

    @Override
    public int viewType()
    {
        // Must equal the type value that SpecSetAdapter.getViewType reads for selected rows.
        return 0;
    }

    @Override
    public int layout()
    {
        return R.layout.item_spec_selected;
    }

    private void onEditClick(int position, View v)
    {
        if (listener != null)
        {
            listener.onChooseSpec(v, position);
        }
    }

    public void setListener(SpecSetSubItemAdapter.OnSubItemClickListener listener)
    {
        this.listener = listener;
    }
}
