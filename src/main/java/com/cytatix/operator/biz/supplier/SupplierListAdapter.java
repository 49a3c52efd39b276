/*
 * Binds each `SupplierListBean` to a row showing name, phone, latest purchase date,
 * permission-gated trade totals, and one action button. `mSelectSupplier` picks between a plain
 * "select" mode and a place-order mode. In place-order mode, `mSupplierId` marks the one row whose
 * button reads "cancel". Taps on `view_place_order` and `ll_supply_record` are registered as child
 * clicks, and `view_place_order` takes its enabled state from the button.
 */
package com.cytatix.operator.biz.supplier;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class SupplierListAdapter extends BaseQuickAdapter<SupplierListBean, BaseViewHolder> {
    private final boolean mSelectSupplier;
    /**
     * -1 means no supplier is current. The setter only stores the id; rows show the change the
     * next time they are bound.
     */
    private long mSupplierId = -1;

    SupplierListAdapter(int layoutResId, @Nullable List<SupplierListBean> data, boolean selectSupplier) {
        super(layoutResId, data);
        mSelectSupplier = selectSupplier;
    }

    public long getCurrentSelectSupplier() {
        return mSupplierId;
    }

    public void setCurrentSelectSupplier(long mSupplierId) {
        this.mSupplierId = mSupplierId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SupplierListBean item) {
        String showStr;
        // An empty supplier name shows just the company name; otherwise both names are combined
        // through the `R.string.dot2` pattern, company first.
        if (TextUtils.isEmpty(item.supplier.supplierName)) {
            showStr = item.supplier.companyName;
        } else {
            showStr = String.format(mContext.getString(R.string.dot2), item.supplier.companyName, item.supplier.supplierName);
        }
        helper.setText(R.id.tv_supplier_name, showStr);
        // 电话号码
        String phone = item.supplier.supplierPhone;
        // A non-empty country prefix is wrapped in parentheses before the number, e.g. country
        // "86" and phone "1234567" give "(86) 1234567".
        if (!TextUtils.isEmpty(item.supplier.phoneCountry)) {
            phone = String.format("(%s) %s", item.supplier.phoneCountry, phone);
        }
        helper.setText(R.id.tv_phone, phone);
        // 最近供货
        if (item.tradeCollect != null && item.tradeCollect.latestPurchaseTime > 0) {
            // `setGone(id, true)` shows the view. The record link and date appear only when
            // `tradeCollect` exists and `latestPurchaseTime > 0`, so a zero timestamp hides them.
            helper.setGone(R.id.ll_supply_record, true);
            helper.setGone(R.id.ll_near_sale, true);
            helper.setText(R.id.tv_near_sale, DateUtils.formatTime(item.tradeCollect.latestPurchaseTime, "yyyy-MM-dd"));
        } else {
            helper.setGone(R.id.ll_supply_record, false);
            helper.setGone(R.id.ll_near_sale, false);
        }
        // Evaluated on every bind with the fixed value 32L; it gates both the totals block and,
        // below, the bottom bar.
        boolean hasAuthority = AuthorityChecker.hasProductAuthority(32L);
        // 权限判断 交易 和 余额负债
        if (hasAuthority) {
            helper.setGone(R.id.ll_deal_total_money, true);
            helper.setGone(R.id.ll_balance_and_debt, true);
            // A missing `tradeCollect` still shows the totals block when permitted, with each
            // amount as "0".
            helper.setText(R.id.tv_deal_total_money, item.tradeCollect == null ? "0" : NumberFormatUtils.formatCompactDefault(item.tradeCollect.purchaseAmount));
            helper.setText(R.id.tv_balance, item.tradeCollect == null ? "0" : NumberFormatUtils.formatCompactDefault(item.tradeCollect.supplierBalance));
            helper.setText(R.id.tv_debt, item.tradeCollect == null ? "0" : NumberFormatUtils.formatCompactDefault(item.tradeCollect.totalDebt));
        } else {
            helper.setGone(R.id.ll_deal_total_money, false);
            helper.setGone(R.id.ll_balance_and_debt, false);
        }

        // 有最近供货或有权限时显示底部栏
        helper.setGone(R.id.ll_bottom, (item.tradeCollect != null && item.tradeCollect.latestPurchaseTime > 0) || hasAuthority);

        TextView tvPlaceAction = helper.getView(R.id.tv_place_order);
        // 停用判断
        if ((item.supplier.stopStatus & 1) != 0) {
            helper.setGone(R.id.ll_stop, true);
            tvPlaceAction.setVisibility(View.GONE);
            tvPlaceAction.setEnabled(false);
        } else {
            if (mSelectSupplier) {// 选择供应商
                helper.setGone(R.id.ll_stop, false);
                tvPlaceAction.setVisibility(View.VISIBLE);
                tvPlaceAction.setText(R.string.select);
                tvPlaceAction.setEnabled(true);
            } else {// 去下单/取消
                // Comparing with the stored id makes exactly the current supplier's row offer
                // "cancel"; this branch does not call `setEnabled` itself.
                if (mSupplierId == item.supplier.supplierId) {
                    helper.setGone(R.id.ll_stop, false);
                    tvPlaceAction.setVisibility(View.VISIBLE);
                    tvPlaceAction.setText(R.string.cancel);
                    OrderProductUtil.updateStockSaveButton(tvPlaceAction);
                } else {
                    helper.setGone(R.id.ll_stop, false);
                    tvPlaceAction.setVisibility(View.VISIBLE);
                    tvPlaceAction.setText(R.string.place_order);
                    OrderProductUtil.updateStockSaveButton(tvPlaceAction);
                }
            }
        }

        // The larger tap area mirrors the button, so a stopped supplier's row cannot trigger the
        // action.
        helper.getView(R.id.view_place_order).setEnabled(tvPlaceAction.isEnabled());

        // These ids reach the adapter's child-click listener, which tells the action area apart
        // from the supply-record link.
        helper.addOnClickListener(R.id.view_place_order, R.id.ll_supply_record);
    }

}
