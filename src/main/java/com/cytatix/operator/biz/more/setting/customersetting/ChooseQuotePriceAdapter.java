/*
 * Binds QuotePrice rows to two layouts, price-type rows and customer-tag rows, picking one by each
 * item's view type; both share the name field and select marker.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class ChooseQuotePriceAdapter extends BaseMultiItemQuickAdapter<QuotePrice, BaseViewHolder> {

    public ChooseQuotePriceAdapter(List<QuotePrice> data) {
        super(data);
        // 0: price type item, 1: customer tag item
        addItemType(0, R.layout.item_of_choose_quote_price_type);
        // Any QuotePrice whose item type is not 0 or 1 has no registered layout here.
        addItemType(1, R.layout.item_of_choose_quote_customer_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuotePrice item) {
        // Type 0 reads priceType and the other branch reads customerTag, so each item must carry
        // the object matching its type.
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tv_price_name, item.priceType.priceTypeName);
            helper.setGone(R.id.iv_select, item.select);
        } else {
            helper.setText(R.id.tv_price_name, item.customerTag.tagName);
            // The ratio is scaled by 100 before formatting, so 0.85 is passed as 85.0 with 2 as
            // the digit argument.
            helper.setText(R.id.tv_tag_desc, mContext.getString(R.string.customer_tag_desc_format,
                    item.customerTag.priceTypeName,
                    NumberFormatUtils.formatDecimal(Double.valueOf(item.customerTag.priceRatio * 100.0), 2)));
            helper.setGone(R.id.iv_select, item.select);
        }
    }
}
