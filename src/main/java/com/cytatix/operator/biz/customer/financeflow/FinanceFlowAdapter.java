/*
 * Binds finance flow records to list rows, using two row layouts: view type 0 shows one ledger
 * entry and any other type shows an order summary. convert picks the renderer by view type and,
 * for order rows, by the sale flag fixed at construction. The sale and supplier order renderers
 * read different amount fields. Ledger rows first reset their optional views to hidden and empty.
 * A switch on flowType then shows and fills only what that kind of entry needs, with labels
 * depending on mIsSale, orderMark, payTypeId and balanceType. Taps on the flow number and the
 * amount go to an optional callback, which is looked up at click time.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import java.util.List;

public class FinanceFlowAdapter extends BaseMultiItemQuickAdapter<FinanceFlow, BaseViewHolder> {

    /**
     * Decimal places for every formatted amount; fixed to 2 in the constructor, so all money
     * columns share one precision.
     */
    private final int mMoneyScale;
    /**
     * Optional listener for row taps; while it is null, the click handlers bound in
     * showFinanceType do nothing.
     */
    private FinanceFlowCallback mFinanceFlowCallback;
    /**
     * Chooses customer (sale) wording and the sale order renderer when true, and supplier wording
     * and fields when false; it cannot change after construction.
     */
    private final boolean mIsSale;
    /**
     * Colour scheme for the ledger action tag: 1 selects the kpBlue pair, and any other value
     * selects the 4069C1 pair.
     */
    private final int mStyle;

    public void setFinanceFlowCallback(FinanceFlowCallback financeFlowCallback) {
        mFinanceFlowCallback = financeFlowCallback;
    }

    /**
     * Receives the FinanceFlow of the row whose flow number or amount was tapped; only ledger
     * (type 0) rows report taps.
     */
    public interface FinanceFlowCallback {
        void onOrderNumClick(FinanceFlow flow);

        void onExpenseClick(FinanceFlow flow);
    }


    /**
     * Uses style 1, the kpBlue action tag.
     */
    public FinanceFlowAdapter(List<FinanceFlow> data, boolean isSale) {
        this(data, isSale, 1);
    }

    public FinanceFlowAdapter(List<FinanceFlow> data, boolean isSale, int style) {
        super(data);
        // Registers the layouts by view type, so convert can rely on type 0 having the ledger
        // views and type 1 the order views.
        addItemType(0, R.layout.adapter_item_finance_flow);
        addItemType(1, R.layout.item_of_finance_deal_order);
        mMoneyScale = 2;
        mIsSale = isSale;
        mStyle = style;
    }

    @Override
    protected void convert(BaseViewHolder holder, FinanceFlow item) {
        // Type 0 rows get ledger rendering; every other type falls to the order renderers, which
        // differ only by the sale flag.
        if (holder.getItemViewType() == 0) {
            showFinanceType(holder, item);
        } else {
            if (mIsSale) {
                showOrderType(holder, item);
            } else {
                showSupplierOrderType(holder, item);
            }
        }

    }

    /**
     * Rows are recycled, so the first chained call puts every optional view in a known state,
     * hidden and empty. Each flowType case then re-shows and fills the views it uses, and the
     * default case leaves them hidden. In this library's holder, setGone(id, true) makes a view
     * visible and false makes it GONE, while setVisible(id, false) makes it INVISIBLE and keeps
     * its space.
     */
    private void showFinanceType(BaseViewHolder holder, FinanceFlow item) {

        TextView tvAction = holder.getView(R.id.tv_action);
        if (mStyle == 1) {
            tvAction.setTextColor(ContextCompat.getColor(mContext, R.color.kpBlue));
            tvAction.setBackground(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_round_2dp_stroke_kpblue));
        } else {
            tvAction.setTextColor(ContextCompat.getColor(mContext, R.color.color_4069C1));
            tvAction.setBackground(
                    ContextCompat.getDrawable(mContext, R.drawable.shape_round_2dp_stroke_406921));
        }
        // Ledger rows show payTime, while the order renderers show createTime. A negative amount
        // is red and zero or positive is green, so -12.5 is red and 0 is green.
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.payTime, "MM-dd HH:mm"))
                .setText(R.id.tv_handler, item.followName)
                .setText(R.id.tv_expense, NumberFormatUtils.formatDecimal(item.amount, mMoneyScale))
                .setTextColor(R.id.tv_expense,
                        mContext.getResources().getColor(item.amount < 0 ? R.color.kpRed : R.color.kpGreen))
                .setGone(R.id.tv_flow_no, false)
                .setGone(R.id.tv_action, false)
                .setText(R.id.tv_flow_title, "")
                .setVisible(R.id.tv_flow_title, false)
                .setText(R.id.tv_flow_type, "")
                .setVisible(R.id.tv_flow_type, false)
                .setVisible(R.id.iv_arrow, item.mixType != null && item.mixType == 1 && item.detailFlow != null
                        && item.detailFlow.size() > 0)
                .setGone(R.id.iv_flow_arrow, item.orderId != 0
                        || (!TextUtils.isEmpty(item.financeId) && item.financeType > 100) || item.isCustomFlowType());

        // Listeners are rebound on every bind so a recycled holder reports the item it now shows,
        // not the one it showed before.
        holder.getView(R.id.tv_flow_no).setOnClickListener(v -> {
            if (mFinanceFlowCallback != null) {
                mFinanceFlowCallback.onOrderNumClick(item);
            }
        });

        holder.getView(R.id.tv_expense).setOnClickListener(v -> {
            if (mFinanceFlowCallback != null) {
                mFinanceFlowCallback.onExpenseClick(item);
            }
        });

        // flowType selects which optional views appear and which labels they get; an unlisted
        // value keeps only time, handler and amount.
        switch (item.flowType) {
            case 9:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_debt)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type,
                                mIsSale ? R.string.should_receive : R.string.payable);
                break;
            // The title depends on payTypeId: 996 gives a discount label for either side, and 992
            // shows payTypeName only on the sale side. Every other id, including 992 on the
            // supplier side, gives the clear-debt label.
            case 11:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_debt)
                        .setGone(R.id.tv_flow_title, true);

                if (item.payTypeId == 996L) {
                    holder.setText(R.id.tv_flow_title,
                            mIsSale ? R.string.receive_discounts : R.string.pay_discount);
                } else if (item.payTypeId == 992L && mIsSale) {
                    holder.setText(R.id.tv_flow_title, item.payTypeName);
                } else {
                    holder.setText(R.id.tv_flow_title, R.string.clear_debt);
                }

                // The action reads invalid only for orderMark 2, otherwise clear-debt.
                holder.setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action,
                                (item.orderMark == 2) ? R.string.invalid : R.string.clear_debt)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.receive : R.string.pay);
                break;
            case 2:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, R.string.init_balance)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.real_charge_sum : R.string.balance1);
                break;
            // The title is shown only when payTypeName is non-empty, unlike case 1, which always
            // shows it.
            case 0:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, !TextUtils.isEmpty(item.payTypeName))
                        .setText(R.id.tv_flow_title, TextUtils.isEmpty(item.payTypeName) ? "" : item.payTypeName)
                        .setGone(R.id.tv_action, true);
                // Maps orderMark to the action label (1 change order, 2 invalid, 3 sales return, 4
                // receive discount, 5 clear debt). Any other mark hides the action again, undoing
                // the setGone(true) just above.
                switch (item.orderMark) {
                    case 1:
                        holder.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 3:
                        holder.setText(R.id.tv_action, R.string.sales_return);
                        break;
                    case 5:
                        holder.setText(R.id.tv_action, R.string.clear_debt);
                        break;
                    case 2:
                        holder.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 4:
                        holder.setText(R.id.tv_action, R.string.receive_discount);
                        break;
                    default:
                        holder.setGone(R.id.tv_action, false);
                }
                holder.setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.should_receive : R.string.payable);
                break;
            case 1:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, item.payTypeName)
                        .setGone(R.id.tv_action, true);
                // Same orderMark mapping as case 0; only the flow type label differs (receive/pay
                // instead of should-receive/payable).
                switch (item.orderMark) {
                    case 1:
                        holder.setText(R.id.tv_action, R.string.change_order);
                        break;
                    case 3:
                        holder.setText(R.id.tv_action, R.string.sales_return);
                        break;
                    case 5:
                        holder.setText(R.id.tv_action, R.string.clear_debt);
                        break;
                    case 2:
                        holder.setText(R.id.tv_action, R.string.invalid);
                        break;
                    case 4:
                        holder.setText(R.id.tv_action, R.string.receive_discount);
                        break;
                    default:
                        holder.setGone(R.id.tv_action, false);
                        break;
                }
                holder.setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.receive : R.string.pay);
                break;
            // Recharge rows number by balanceFlowNum rather than orderNum. On the sale side,
            // balanceType 1 labels the amount as given, and any other value labels it as real
            // charge. The supplier side always uses balance1.
            case 3:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no,
                                TextUtils.isEmpty(item.balanceFlowNum) ? "" : item.balanceFlowNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, TextUtils.isEmpty(item.payTypeName) ? "" : item.payTypeName)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action,
                                mIsSale ? R.string.customer_recharge : R.string.supplier_recharge)
                        .setGone(R.id.tv_flow_type, true);
                if (mIsSale) {
                    holder.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum
                                    : R.string.real_charge_sum);
                } else {
                    holder.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            // Refund counterpart of case 3, with the same balanceType rule for the flow type
            // label.
            case 4:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no,
                                TextUtils.isEmpty(item.balanceFlowNum) ? "" : item.balanceFlowNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, TextUtils.isEmpty(item.payTypeName) ? "" : item.payTypeName)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action,
                                mIsSale ? R.string.customer_refund : R.string.supplier_refund)
                        .setGone(R.id.tv_flow_type, true);
                if (mIsSale) {
                    holder.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum
                                    : R.string.real_charge_sum);
                } else {
                    holder.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            // Unlike cases 6 and 7, the sale side here always labels real charge, regardless of
            // balanceType.
            case 5:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.sales_return)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.real_charge_sum : R.string.balance1);
                break;
            case 6:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.change_order)
                        .setGone(R.id.tv_flow_type, true);
                if (mIsSale) {
                    holder.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum
                                    : R.string.real_charge_sum);
                } else {
                    holder.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            case 7:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.invalid)
                        .setGone(R.id.tv_flow_type, true);
                if (mIsSale) {
                    holder.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum
                                    : R.string.real_charge_sum);
                } else {
                    holder.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            // Has no action tag, so tv_action stays hidden from the reset.
            case 10:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_income)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.real_charge_sum : R.string.balance1);
                break;
            // The action tag appears only when clearArrearId is non-empty; otherwise it stays
            // hidden from the reset.
            case 8:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, TextUtils.isEmpty(item.orderNum) ? "" : item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.balance_expense);

                if (!TextUtils.isEmpty(item.clearArrearId)) {
                    holder.setGone(R.id.tv_action, true)
                            .setText(R.id.tv_action, R.string.clear_debt);
                }

                holder.setGone(R.id.tv_flow_type, true);
                // Reads the arrow state set before the switch. On the sale side, a row without a
                // mixed detail list (arrow INVISIBLE) gets the balanceType label, and a row with
                // one gets balance1. The supplier side always gets balance1.
                if (mIsSale && holder.getView(R.id.iv_arrow).getVisibility() == View.INVISIBLE) {
                    holder.setText(R.id.tv_flow_type,
                            item.balanceType == 1 ? R.string.give_sum
                                    : R.string.real_charge_sum);
                } else {
                    holder.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            case 14:
                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, TextUtils.isEmpty(item.orderNum) ? "" : item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.clear_debt)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.clear_debt)
                        .setGone(R.id.tv_flow_type, true)
                        .setText(R.id.tv_flow_type, mIsSale ? R.string.real_charge_sum : R.string.balance1);
                break;

            // Voided balance payout; the action is always the invalid label.
            case 15:

                holder.setGone(R.id.tv_flow_no, true)
                        .setText(R.id.tv_flow_no, TextUtils.isEmpty(item.orderNum) ? "" : item.orderNum)
                        .setGone(R.id.tv_flow_title, true)
                        .setText(R.id.tv_flow_title, R.string.invalid_balance_out)
                        .setGone(R.id.tv_action, true)
                        .setText(R.id.tv_action, R.string.invalid)
                        .setGone(R.id.tv_flow_type, true);
                // On the sale side, a non-empty detailFlow forces balance1, like an expanded case
                // 8 row. An empty or null list falls back to the balanceType rule.
                if (mIsSale) {
                    if (item.detailFlow != null && !item.detailFlow.isEmpty()) {
                        holder.setText(R.id.tv_flow_type, R.string.balance1);
                    } else {
                        holder.setText(R.id.tv_flow_type,
                                item.balanceType == 1 ? R.string.give_sum
                                        : R.string.real_charge_sum);
                    }
                } else {
                    holder.setText(R.id.tv_flow_type, R.string.balance1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sale order summary: the title shows the order number, the income column shows receivable in
     * black, and debt shows the outstanding amount. The received amount is written into
     * tv_expense, but that view is then made GONE.
     */
    private void showOrderType(BaseViewHolder holder, FinanceFlow item) {
        holder.setText(R.id.tv_flow_title, item.orderNum)
                .setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"))
                .setText(R.id.tv_handler, item.followName)
                .setText(R.id.tv_expense, NumberFormatUtils.formatDecimal(item.received, mMoneyScale))
                .setText(R.id.tv_income, NumberFormatUtils.formatDecimal(item.receivable, mMoneyScale))
                .setTextColor(R.id.tv_income, mContext.getResources().getColor(R.color.black))
                .setGone(R.id.tv_expense, false)
                .setText(R.id.tv_debt, NumberFormatUtils.formatDecimal(item.debt, mMoneyScale));
    }

    /**
     * Supplier order summary: it fills the same views from realPayAmount and payableAmount and
     * leaves tv_expense visible. It does not set text colours.
     */
    private void showSupplierOrderType(BaseViewHolder holder, FinanceFlow item) {
        holder.setText(R.id.tv_flow_title, item.orderNum)
                .setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "MM-dd HH:mm"))
                .setText(R.id.tv_handler, item.followName)
                .setText(R.id.tv_expense, NumberFormatUtils.formatDecimal(item.realPayAmount, mMoneyScale))
                .setText(R.id.tv_income, NumberFormatUtils.formatDecimal(item.payableAmount, mMoneyScale))
                .setText(R.id.tv_debt, NumberFormatUtils.formatDecimal(item.debt, mMoneyScale));
    }
}
