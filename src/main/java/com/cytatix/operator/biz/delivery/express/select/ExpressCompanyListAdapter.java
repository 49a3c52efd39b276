/*
 * Recycler adapter for express-company rows that inflates a layout per item type and binds text
 * for section titles and company entries.
 */
package com.cytatix.operator.biz.delivery.express.select;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ExpressInfo;
import com.paifa.operator.R;

import java.util.List;

public class ExpressCompanyListAdapter extends BaseMultiItemQuickAdapter<ExpressInfo, BaseViewHolder> {
    public ExpressCompanyListAdapter(List<ExpressInfo> data) {
        super(data);
        // Type 0 is a section title, 1 a company, and 2 the row ResultExpressListActivity uses to
        // open the full company list.
        addItemType(0, R.layout.item_of_express_title);
        addItemType(1, R.layout.item_of_express_info);
        addItemType(2, R.layout.item_of_express_all);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpressInfo item) {
        // Type 2 and any unknown type bind nothing, so their layout shows as inflated.
        switch (item.type) {
            case 0:
                setTitle(helper, item);
                break;
            case 1:
                setInfo(helper, item);
                break;
            default:
                break;
        }
    }

    private void setInfo(BaseViewHolder helper, ExpressInfo item) {
        helper.setText(R.id.tv_name, item.expName);
    }

    private void setTitle(BaseViewHolder helper, ExpressInfo item) {
        // title holds a string resource id, set by the presenter for the common-list heading, so
        // the resource-id setText overload applies.
        helper.setText(R.id.tv_title, item.title);
    }
}
