/*
 * Shows a FilterItem's selectable children as text tags, with selected ones bold and blue. It
 * lists all of them only when the item is checkable, and otherwise at most its visible limit.
 */
package com.cytatix.operator.widget.filter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

public class FilterListChildAdapter extends BaseQuickAdapter<Selectable, BaseViewHolder> {

    private final List<Selectable> data;
    private final FilterItem filterEntity;

    public FilterListChildAdapter(@Nullable List<Selectable> data, FilterItem filterEntity) {
        super(R.layout.item_of_fund_choose_flow_type, data);
        // Keeps the adapter's own list, which getItemCount reads.
        this.data = getData();
        this.filterEntity = filterEntity;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Selectable item) {
        // Registers tv_flow_type so taps on it reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_flow_type);

        TextView typeTV = helper.getView(R.id.tv_flow_type);
        typeTV.setText(item.getTitle());
        typeTV.setSelected(item.getSelected());
        typeTV.setTypeface(Typeface.defaultFromStyle(item.getSelected() ? Typeface.BOLD : Typeface.NORMAL));
        typeTV.setTextColor(ContextCompat.getColor(mContext, item.getSelected() ? R.color.kpBlue : R.color.black));
    }

    @Override
    public int getItemCount() {
        // For example, 10 children with a limit of 6 show 6 until isCheckable becomes true.
        return filterEntity.isCheckable() ? super.getItemCount() : Math.min(data.size(), filterEntity.getVisibleLimit());
    }
}
