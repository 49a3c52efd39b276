/*
 * Binds each live product detail into a grid cell, showing its name, a struck-through line price
 * and its price, and styles the cell by its select flag; a product with flag 1 also shows the
 * tv_overflow view.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class LiveProductAdapter extends BaseQuickAdapter<ServiceFeeTemplate.ProductDetailsBean, BaseViewHolder> {
    LiveProductAdapter(int layoutResId, @Nullable List<ServiceFeeTemplate.ProductDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ServiceFeeTemplate.ProductDetailsBean item) {
        helper.setText(R.id.tv_name, item.subProductName);
        helper.setText(R.id.tv_remark, item.desc);

        TextView tvSymbol = (TextView) helper.getView(R.id.tv_symbol);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvLinePrice = (TextView) helper.getView(R.id.tv_line_price);

        tvLinePrice.setText(LocaleUtils.getYenSymbol() + NumberFormatUtils.formatDecimal(item.linePrice, 2));
        // setFlags replaces the paint's whole flag set with the strike-through flag.
        tvLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tvSymbol.setText(LocaleUtils.getYenSymbol());
        // Both prices are formatted to two decimal places after the currency symbol.
        helper.setText(R.id.tv_price, NumberFormatUtils.formatDecimal(item.productPrice, 2));
        // Cells are recycled, so both branches set every colour and visibility: selected cells
        // turn blue and show the check icon and remark, while the others turn grey and hide them.
        if (item.select) {
            tvSymbol.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue));
            helper.getView(R.id.rl_foot).setSelected(true);
            helper.setVisible(R.id.iv_choose, true);
            helper.setVisible(R.id.tv_remark, true);

        } else {
            tvSymbol.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
            helper.getView(R.id.rl_foot).setSelected(false);
            helper.setVisible(R.id.iv_choose, false);
            helper.setVisible(R.id.tv_remark, false);

        }
        helper.setVisible(R.id.tv_overflow, item.flag == 1);
    }
}
