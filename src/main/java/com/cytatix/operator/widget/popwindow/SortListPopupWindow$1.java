/*
 * Adapter for sortable rows: it binds the title and shows a sort arrow whose image follows the
 * item's sort type.
 */
package com.cytatix.operator.widget.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.model.SortableItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.paifa.operator.R;

import java.util.List;

class SortListPopupWindow$1 extends BaseQuickAdapter<SortableItem, BaseViewHolder> {
    BaseListPopupWindow owner;

    SortListPopupWindow$1(BaseListPopupWindow baseListPopupWindow, int i, List list) {
        super(i, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SortableItem item) {
        TextView view = holder.getView(R.id.tv_title);
        view.setText(item.getTitle());
        view.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                item.getSelected() ? R.color.kpBlue : R.color.black));
        ImageView iv_select = (ImageView) holder.getView(R.id.iv_select);

        // This second colour call overrides the first, so the title colour follows the sort type,
        // not the selected flag.
        view.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                item.getSortType() != 0 ? R.color.kpBlue : R.color.black));
        iv_select.setVisibility(View.VISIBLE);
        // Sort type 0 shows the neutral icon and 1 the down arrow; any other value, such as -1 or
        // 2, shows the up arrow.
        if (item.getSortType() == 0) {
            iv_select.setImageResource(R.mipmap.arrange_normal);
        } else if (item.getSortType() == 1) {
            iv_select.setImageResource(R.mipmap.arrange_down);
        } else {
            iv_select.setImageResource(R.mipmap.arrange_up);

        }
    }
}
