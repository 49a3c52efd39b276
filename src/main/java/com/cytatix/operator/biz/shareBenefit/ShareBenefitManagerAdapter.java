/*
 * Renders two kinds of rows over the activity's customer list: type 1 is the stopped-section
 * header with a fixed hint, and type 0 is a swipeable customer row. For customer rows, setData
 * fills in the name, avatar and pending rebate. It sets the swipe action labels by whether the
 * customer is active, and registers child clicks that the activity handles.
 */
package com.cytatix.operator.biz.shareBenefit;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 利益设置adapter
 */
public class ShareBenefitManagerAdapter extends BaseMultiItemQuickAdapter<QrcodeRebateCustomer, BaseViewHolder> {

    public ShareBenefitManagerAdapter(List<QrcodeRebateCustomer> data) {
        super(data);
        addItemType(1, R.layout.item_of_adapter_discontinued_title);
        addItemType(0, R.layout.item_of_share_benefit_manager);
    }

    private void setData(BaseViewHolder helper, QrcodeRebateCustomer item) {
        // Only type 1 counts as active. Active rows show the pending-rebate text and the
        // clear-debt action, with the operation labelled stop_use. Any other type hides both and
        // offers recover instead.
        boolean active = item.type == 1;
        helper.setGone(R.id.tv_benefit, active)
                .setGone(R.id.tv_clear_debt, active)
                .setText(R.id.tv_operation, active ? R.string.stop_use : R.string.recover)
                .setText(R.id.tv_name, TextUtils.isEmpty(item.companyName) ? item.customerName :
                        String.format(helper.itemView.getContext().getString(R.string.name_and_company), item.customerName, item.companyName))
                .setText(R.id.tv_benefit, String.format(helper.itemView.getContext().getString(R.string.wait_to_share_benefit), String.valueOf(item.unfinishedRebate)));
        ImageLoader2.getInstance().displayAvatarSmall(item.customerAvatar, (ImageView) helper.getView(R.id.iv_head), StringUtils.getAbbreviation(item.customerName));
        helper.addOnClickListener(R.id.tv_operation, R.id.tv_clear_debt);
    }

    public void smoothCloseItem(int pos) {
        // The lookup yields null when the row's view is not currently bound, and then nothing is
        // closed.
        ConditionalRunner.runIfNotNull((SwipeMenuLayout) getViewByPosition(pos, R.id.swipe_layout),
                it -> it.smoothClose());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QrcodeRebateCustomer item) {
        if (item.getItemType() == 0) {
            setData(helper, item);
        } else {
            helper.setText(R.id.tv_hint, R.string.is_stop_used);
        }
    }
}
