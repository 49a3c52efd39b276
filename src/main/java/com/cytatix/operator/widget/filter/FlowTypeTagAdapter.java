/*
 * Turns a FilterItem's children into tags for a FlowLayout, drawing each Selectable option as a
 * text tag that is bold and kpBlue when selected and plain black otherwise. Checkable rows show
 * every option; other rows show at most visibleLimit of them.
 */
package com.cytatix.operator.widget.filter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.Selectable;

import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;
import com.paifa.operator.R;

public class FlowTypeTagAdapter extends TagAdapter {

    private FilterItem item;

    public FlowTypeTagAdapter(FilterItem filterItem) {
        super(filterItem.getChildren());
        item = filterItem;
    }

    @Override
    public int getCount() {
        if (item.isCheckable()) {
            return super.getCount();
        } else {
            // With 12 options and the default limit of 9, only the first 9 are drawn; with 4
            // options all 4 are.
            return Math.min(getTags().size(), item.getVisibleLimit());
        }
    }

    @Override
    public View getView(FlowLayout parent, int position, Object s) {
        return createFlowTypeView(parent, position, (Selectable) s);
    }

    @Override
    public boolean setSelected(int position, Object s) {
        // The selected state comes from the option itself; position is not used.
        return isItemSelected(position, (Selectable) s);
    }

    public View createFlowTypeView(FlowLayout parent, int position, Selectable item) {
        // Inflated without attaching, leaving FlowLayout to add the returned view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_of_fund_choose_flow_type, parent, false);
        TextView textView = view.findViewById(R.id.tv_flow_type);
        textView.setText(item.getTitle());
        textView.setSelected(item.getSelected());
        textView.setTypeface(Typeface.defaultFromStyle(item.getSelected() ? Typeface.BOLD : Typeface.NORMAL));
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), item.getSelected() ? R.color.kpBlue : R.color.black));
        return view;
    }

    public boolean isItemSelected(int position, Selectable item) {
        return item.getSelected();
    }
}
