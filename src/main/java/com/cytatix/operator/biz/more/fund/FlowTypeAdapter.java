/*
 * Binds selectable flow-type labels in a list, showing the chosen item as selected.
 */
package com.cytatix.operator.biz.more.fund;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

public class FlowTypeAdapter extends BaseQuickAdapter<Selectable, BaseViewHolder> {

    public FlowTypeAdapter(int layoutResId, @Nullable List<Selectable> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Selectable item) {
        helper.setText(R.id.tv_flow_type, item.getTitle());
        // A selected item gets the selected view state and the kpBlue color, any other gets
        // color_888888, so the label's look follows getSelected on every rebind.
        helper.getView(R.id.tv_flow_type).setSelected(item.getSelected());
        helper.setTextColor(R.id.tv_flow_type, ContextCompat.getColor(mContext,
                item.getSelected() ? R.color.kpBlue : R.color.color_888888));
        // Registers the label as a child-click target, so taps reach the adapter's item-child
        // click listener rather than the plain item click listener.
        helper.addOnClickListener(R.id.tv_flow_type);
    }
}
