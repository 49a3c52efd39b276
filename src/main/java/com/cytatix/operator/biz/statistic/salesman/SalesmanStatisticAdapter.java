/*
 * Binds each StaffStat row of the salesman ranking list. A row shows an avatar with a fallback
 * taken from the name, the name with the current search keyword highlighted, and sales, profit,
 * quantity and order count in compact number form. The fragment pushes the keyword in through
 * setSearchContent before it reloads, so rows bound after that call pick up the new highlight.
 */
package com.cytatix.operator.biz.statistic.salesman;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.utils.StringUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 统计-业务员排行 列表适配器
 */
@Deprecated
public class SalesmanStatisticAdapter extends BaseQuickAdapter<StaffStat, BaseViewHolder> {

    /**
     * Starts empty, and the fragment resets it to empty on submit, so the highlight follows only
     * the text typed while in search mode.
     */
    private String mSearchContent = "";

    SalesmanStatisticAdapter(int layoutResId, @Nullable List<StaffStat> data) {
        super(layoutResId, data);
    }

    void setSearchContent(String searchContent) {
        mSearchContent = searchContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffStat item) {
        // A null or empty staff name becomes "", so neither the name view nor the avatar
        // abbreviation is given null.
        String name = TextUtils.isEmpty(item.handlerStaffName) ? "" : item.handlerStaffName;
        ImageLoader2.getInstance().displayAvatarSmall(item.handlerStaffPic, helper.getView(R.id.iv_user_head), StringUtils.getAbbreviation(name));
        helper.setText(R.id.tv_user_name, name);
        // 关键字高亮
        EditTextUtils.highlightSubstring(helper.getView(R.id.tv_user_name), mSearchContent);
        // 销售金额
        helper.setText(R.id.tv_sale, NumberFormatUtils.formatCompactDefault(item.receivable));
        // 利润
        helper.setText(R.id.tv_profit, NumberFormatUtils.formatCompactDefault(item.profit));
        // 件数
        helper.setText(R.id.tv_quantity, NumberFormatUtils.formatCompactDefault(item.quantity));
        // 单数
        helper.setText(R.id.tv_order_count, NumberFormatUtils.formatCompactDefault(item.orderCount));

        // The profit value and its title depend on the same authority check, so they are shown or
        // hidden together. The value is always set above, even when it is hidden.
        helper.setVisible(R.id.tv_profit, AuthorityChecker.hasProductAuthority(32L));
        helper.setVisible(R.id.tv_profit_title, AuthorityChecker.hasProductAuthority(32L));
    }


}
