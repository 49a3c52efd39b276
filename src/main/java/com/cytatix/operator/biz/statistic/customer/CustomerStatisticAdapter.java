/*
 * Binds one customer statistics row: the avatar, the name, an optional company line, four figures
 * in compact number form, and a profit column shown only when an authority check passes. The
 * fragment pushes the current search text in through setSearchContent. Each bind then highlights
 * that text inside the name and the company.
 */
package com.cytatix.operator.biz.statistic.customer;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StringUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * Function：客户统计
 */
@Deprecated
public class CustomerStatisticAdapter extends BaseQuickAdapter<CustomerStat, BaseViewHolder> {

    /**
     * Read on every bind, so rows bound after a change use the new text, and rows already on
     * screen keep their old highlight until they are rebound.
     */
    private String mSearchContent = "";

    CustomerStatisticAdapter(int layoutResId, @Nullable List<CustomerStat> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerStat item) {
        ImageLoader2.getInstance().displayAvatarSmall(item.customerPic, (ImageView) helper.getView(R.id.iv_user_head),
                StringUtils.getAbbreviation(item.customerName));
        helper.setText(R.id.tv_user_name, item.customerName);
        EditTextUtils.highlightSubstring((TextView) helper.getView(R.id.tv_user_name), mSearchContent);

        // With BaseViewHolder.setGone, false hides the company view as GONE and true shows it, so
        // a row without a company leaves no empty space for it.
        if (TextUtils.isEmpty(item.customerCompany)) {
            helper.setGone(R.id.tv_company_name, false);
        } else {
            helper.setGone(R.id.tv_company_name, true);
            // The company is wrapped in the dot1 format string first, and highlighting runs after
            // setText because it is given the TextView, not the string.
            helper.setText(R.id.tv_company_name, String.format(mContext.getString(R.string.dot1), item.customerCompany));
            EditTextUtils.highlightSubstring((TextView) helper.getView(R.id.tv_company_name), mSearchContent);
        }
        helper.setText(R.id.tv_sale, NumberFormatUtils.formatCompactDefault(item.receivable));
        helper.setText(R.id.tv_profit, NumberFormatUtils.formatCompactDefault(item.profit));
        helper.setText(R.id.tv_quantity, NumberFormatUtils.formatCompactDefault(item.quantity));
        helper.setText(R.id.tv_order_count, NumberFormatUtils.formatCompactDefault(item.orderCount));
        // setVisible switches between VISIBLE and INVISIBLE, so when the check fails the profit
        // value and its title still keep their layout space and the other columns stay aligned.
        helper.setVisible(R.id.tv_profit, AuthorityChecker.hasProductAuthority(32L));
        helper.setVisible(R.id.tv_profit_title, AuthorityChecker.hasProductAuthority(32L));
    }

    void setSearchContent(String searchContent) {
        mSearchContent = searchContent;
    }
}
