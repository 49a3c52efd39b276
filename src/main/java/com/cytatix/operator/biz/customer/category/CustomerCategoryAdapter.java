/*
 * Selectable list adapter for customer categories that sends clicks on each row's body, edit and
 * delete views to the one registered item-click listener. The listener tells these apart by view
 * id. Rows whose categoryId is 0 cannot be swiped open, so they show no edit or delete actions.
 */
package com.cytatix.operator.biz.customer.category;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import app.model.Selectable;

import java.util.List;

public class CustomerCategoryAdapter<T extends Selectable> extends SimpleListSelectAdapter<T> implements BaseQuickAdapter.OnItemClickListener {

    public CustomerCategoryAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes this adapter as the source and does nothing when no listener is registered.
        OnItemClickListener listener = getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(this, view, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        super.convert(helper, item);
        SwipeMenuLayout menuLayout = (SwipeMenuLayout) helper.getView(R.id.swipe_layout);
        menuLayout.setSwipeEnable(((CustomerCategory) item).categoryId != 0);
        // Looked up with indexOf when the row is bound and captured by the lambdas below, so
        // clicks report the position as of the last bind.
        int pos = getData().indexOf(item);
        helper.getView(R.id.ly_customer_wrap).setOnClickListener(v -> onItemClick(this, v, pos));
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            // The swipe menu is closed before the click is dispatched, on both edit and delete.
            menuLayout.smoothClose();
            onItemClick(this, v, pos);
        });

        helper.getView(R.id.tv_delete).setOnClickListener(v -> {
            menuLayout.smoothClose();
            onItemClick(this, v, pos);
        });
    }
}
