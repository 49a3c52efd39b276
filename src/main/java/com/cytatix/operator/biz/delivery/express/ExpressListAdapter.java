/*
 * Binds each OrderExpressInfo to a row of item_of_express_list and registers the three child views
 * whose taps ExpressListActivity handles by view id.
 */
package com.cytatix.operator.biz.delivery.express;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.paifa.operator.R;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<OrderExpressInfo, BaseViewHolder> {
    ExpressListAdapter(int layoutResId, @Nullable List<OrderExpressInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderExpressInfo item) {
        helper.setText(R.id.tv_express_name, item.expressName);
        helper.setText(R.id.tv_express_number, item.expressNo);
        helper.setText(R.id.tv_express_phone, item.expressPhone);
        // A missing distributor shows as empty text.
        helper.setText(R.id.tv_deliveryman, item.distributor == null ? "" : item.distributor);
        // The detail link is hidden for expressType 0 and shown otherwise.
        helper.setGone(R.id.ll_look_detail, item.expressType == 0);

        // These ids must match the cases in ExpressListActivity's child click switch.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.tv_copy_express_number);
        helper.addOnClickListener(R.id.ll_look_detail);
    }
}
