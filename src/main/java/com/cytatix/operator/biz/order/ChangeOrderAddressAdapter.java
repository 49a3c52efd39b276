package com.cytatix.operator.biz.order;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.paifa.operator.R;

import java.util.List;

public class ChangeOrderAddressAdapter extends BaseQuickAdapter<CustomerAddressBean, BaseViewHolder> {


    /**
     * data may be null, as the annotation allows.
     */
    public ChangeOrderAddressAdapter(int layoutResId, @Nullable List<CustomerAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CustomerAddressBean item) {
        // Each row shows only the address text.
        helper.setText(R.id.tv_address, item.getAddress());
    }
}
