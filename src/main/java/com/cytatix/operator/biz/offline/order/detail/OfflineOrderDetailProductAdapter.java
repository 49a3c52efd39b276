/*
 * Recycler adapter that draws each OfflineProductExtend through OrderDetailProductAdapterHolder.
 * Each row gets the item's product and sale product plus one show-sent flag shared by all rows.
 * Changing the flag through setShowSentAnd redraws every row.
 */
package com.cytatix.operator.biz.offline.order.detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailProductAdapterHolder;
import com.cytatix.operator.pojo.OfflineProductExtend;

public class OfflineOrderDetailProductAdapter extends BaseQuickAdapter<OfflineProductExtend,
        OrderDetailProductAdapterHolder> {

    /**
     * convert reads this flag for every row. It stays false until setShowSentAnd is called.
     */
    private boolean mShowSent = false;

    OfflineOrderDetailProductAdapter(int layoutResId) {
        // The data list is passed as null, so the adapter starts with no items until they are
        // supplied.
        super(layoutResId, null);
    }

    void setShowSentAnd(boolean showSent) {
        this.mShowSent = showSent;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(OrderDetailProductAdapterHolder holder, OfflineProductExtend item) {
        holder.setData(item.product, item.saleProduct, mShowSent, false, true, true);
    }
}
