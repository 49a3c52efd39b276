/*
 * Binds each Order to one swipeable row of a scrolling list. The adapter keeps list-wide settings
 * (search text, money scale, agent mode, offline flag, menu listener) and copies them into the
 * holder on every bind. The holder turns the order's bit flags, amounts and delivery state into
 * labels, colours and visible action buttons. Print buttons start local or cloud printing
 * directly, and the menu icon opens a spinner built by initMenuSpinner. Rules in setData run in a
 * fixed order, and later blocks overwrite what earlier ones set, so moving a block changes which
 * rule wins.
 */
package com.cytatix.operator.biz.order.orderlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.biz.product.create.HistorySpinnerAdapter;
import com.cytatix.operator.biz.order.orderreturn.ReturnStatsFormatter;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.databinding.ItemOfOrderBinding;
import com.cytatix.operator.entity.MenuBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExtendEntity;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.RoleUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BaseBindingAdapter;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Generic over the row binding, the holder type and Order. The constructor hands the model list to
 * setList, and the fields below are pushed into holders at bind time.
 */
public class OrderListBindingAdapter extends BaseBindingAdapter<ItemOfOrderBinding, OrderListBindingAdapter.OrderViewHolder, Order> {

    /**
     * Text highlighted in the remark, order number and customer name. The constructor sets it to
     * empty and setSearchContent replaces it.
     */
    private String searchContent;
    /**
     * Static, so the 18 written by the constructor when the language id is 5 stays for every later
     * instance, and nothing here sets it back to 4.
     */
    private static int textSize = 4;
    /**
     * Decimal places for money amounts. The adapter has no setter for it, so each holder receives
     * 2.
     */
    private int moneyScale = 2;
    private boolean agentERP;
    /**
     * Handed to holders through setDeviceStatus, where it picks the print route and hides the
     * quantity, stock and cloud-print controls.
     */
    private boolean deviceOffline;
    private OnMenuItemSelectedListener onMenuItemSelectedListener;

    /**
     * The language check runs once per construction and only ever raises the shared text size.
     */
    public OrderListBindingAdapter(Context context, List<Order> models) {
        super(context);
        setList(models);
        searchContent = "";
        if (LocaleUtils.getLanguageId() == 5) {
            textSize = 18;
        }
    }

    /**
     * Copies all five adapter settings into the holder before delegating to the base bind, so a
     * reused holder never keeps values from an earlier bind. The offline flag in particular must
     * be set before setData unboxes it.
     */
    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        holder.setAgentERP(agentERP);
        holder.setDeviceStatus(deviceOffline);
        holder.setSearchContent(searchContent);
        holder.setMoneyScale(moneyScale);
        holder.setOnMenuItemSelectedListener(onMenuItemSelectedListener);
        super.onBindViewHolder(holder, position);
    }

    /**
     * Search text and money scale are also set at creation; onBindViewHolder sets them again along
     * with the other settings.
     */
    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.setSearchContent(searchContent);
        holder.setMoneyScale(moneyScale);
        return holder;
    }

    /**
     * One row. The setters refresh its fields on each bind, and mOrder keeps the order last bound
     * so that later click and menu handlers act on it.
     */
    public static class OrderViewHolder extends BaseViewHolder<ItemOfOrderBinding, Order> {

        private Order mOrder;
        /**
         * Boxed flag that setData and print unbox, so setDeviceStatus must run first;
         * onBindViewHolder ensures this.
         */
        private Boolean offLine;
        private String mSearchContent;
        private OnMenuItemSelectedListener onMenuItemSelectedListener;
        private boolean agentERP;
        /**
         * When true, setData forces the delivery label to the completed text.
         */
        private boolean isFastStock;
        private ModuleFlagChecker stockPermissionUtil;
        private int mMoneyScale = 2;

        public OrderViewHolder(Context mContext, ItemOfOrderBinding binding) {
            super(mContext, binding);
            // Read once when the holder is created. A later change to fast stock reaches only
            // holders created afterwards.
            // Offline (the offline order list) the online managers are gone: the offline company's setting tells.
            this.isFastStock = app.core.OperatorConfig.isOfflineMode()
                    ? (DIProvider.getOfflineManager().getCorpManager().getProductSetting().productFlag & 0x40L) != 0L
                    : DIProvider.getStockManager().getSyncManager().isProductOptionEnabled();
            // Source of the module switches: module 1 gates the stock and sent controls, and
            // module 4 gates the express-input button.
            stockPermissionUtil = DIProvider.getPreferenceHelper();
            // This holder receives clicks on these seven views. onClick handles print, service
            // print and the menu itself and passes any other id to the base class.
            setViewClickListener(this, binding.llOutStock, binding.llSendAll, binding.llPrint, binding.llEdit, binding.llServicePrint, binding.llInputExpress, binding.ivMenu);
        }

        @SuppressLint("StringFormatInvalid")
        @Override
        public void setData(Order order, int position) {
            // Stored for the click and menu handlers, which run later and read the order last
            // bound.
            mOrder = order;
            mViewBinding.tvTotal.setTypeface(Typeface.DEFAULT_BOLD);
            mViewBinding.tvMoney.setTypeface(Typeface.DEFAULT_BOLD);
            mViewBinding.tvPrintNumber.setTypeface(Typeface.DEFAULT_BOLD);
            mViewBinding.tvSubOrderNum.setTypeface(Typeface.DEFAULT_BOLD);

            // 设置粗体
            mViewBinding.tvCustomerName.setTypeface(Typeface.DEFAULT_BOLD);
            mViewBinding.tvOrderNumber.setTypeface(Typeface.DEFAULT_BOLD);

            mViewBinding.tvOrderNumber.setText(order.orderNum);

            // The follow-up name shows only with order authority bit 1. Without that authority the
            // text is blanked, not hidden. An empty name is set as is on either path.
            if (!TextUtils.isEmpty(order.followName) && !AuthorityChecker.hasOrderAuthority(1L)) {
                mViewBinding.tvHandler.setText("");
            } else {
                mViewBinding.tvHandler.setText(order.followName);
            }

            mViewBinding.tvOrderTime.setText(DateUtils.formatSmartTime(order.completeStatusTime));

            // When customer status bit 4 is set, the default-customer label replaces the stored
            // name.
            if ((mOrder.customerStatus & 4L) != 0L) {
                mViewBinding.tvCustomerName.setText(mContext.getString(R.string.default_customer));
            } else {
                mViewBinding.tvCustomerName.setText(order.customerName);
            }

            if (TextUtils.isEmpty(order.customerCompany)) {
                mViewBinding.tvCustomerCompany.setVisibility(View.GONE);
            } else {
                mViewBinding.tvCustomerCompany.setVisibility(View.VISIBLE);
                mViewBinding.tvCustomerCompany.setText("@" + order.customerCompany);
            }
            mViewBinding.tvMoney.setText(NumberFormatUtils.formatDecimal(order.receivable, mMoneyScale));
            // Offline rows hide the quantity and its caption. Online rows format the quantity with
            // the precision from the product configuration.
            if (!offLine) {
                mViewBinding.tvTotal.setText(NumberFormatUtils.formatDecimal(mOrder.quantity, StoreDataUtils.getProductConfigValue()));
            } else {
                mViewBinding.tvTotalText.setVisibility(View.GONE);
                mViewBinding.tvTotal.setVisibility(View.GONE);
            }

            // Order tag bit 2 selects the red money line. Example with scale 2: receivable 100 and
            // received 80 gives a debt of 20. Receivable 80 and received 100 gives a refund of 20.
            // Equal amounts also fall to the refund branch, with 0.
            if ((order.orderTag & 2) != 0) {
                mViewBinding.tvDebt.setTextColor(mContext.getResources().getColor(R.color.kpRed));
                if (order.receivable > order.received) {
                    String s = NumberFormatUtils.formatDecimal(DoubleUtils.subtractScaled(mMoneyScale, order.receivable, order.received), mMoneyScale);
                    mViewBinding.tvDebt.setText(mContext.getString(R.string.order_debt_format, s));
                } else {
                    String s;
                    // A refund tip, when present, is appended after a comma inside the same format
                    // argument.
                    if (order.orderExtendEntity != null && !TextUtils.isEmpty(order.orderExtendEntity.refundTips)) {
                        s = mContext.getString(R.string.wait_refund, NumberFormatUtils.formatDecimal(DoubleUtils.subtractScaled(mMoneyScale, order.received, order.receivable), mMoneyScale) + "," + order.orderExtendEntity.refundTips);
                    } else {
                        s = mContext.getString(R.string.wait_refund, NumberFormatUtils.formatDecimal(DoubleUtils.subtractScaled(mMoneyScale, order.received, order.receivable), mMoneyScale));
                    }
                    mViewBinding.tvDebt.setText(s);
                }
            } else {
                mViewBinding.tvDebt.setTextColor(mContext.getResources().getColor(R.color.kpGreen));
                mViewBinding.tvDebt.setText(R.string.no_debt);
            }

            // The store name shows only in retail mode and only when the order has one.
            if (!TextUtils.isEmpty(order.storeName) && StoreDataUtils.isRetailModeEnabled()) {
                mViewBinding.tvStore.setVisibility(View.VISIBLE);
                mViewBinding.tvStore.setText(order.storeName);
            } else {
                mViewBinding.tvStore.setVisibility(View.GONE);
            }

            // 备注
            if (TextUtils.isEmpty(mOrder.remark)) {
                // The remark and its divider line are shown or hidden together.
                mViewBinding.tvRemark.setVisibility(View.GONE);
                mViewBinding.lineRemark.setVisibility(View.GONE);
            } else {
                mViewBinding.tvRemark.setVisibility(View.VISIBLE);
                mViewBinding.lineRemark.setVisibility(View.VISIBLE);
                mViewBinding.tvRemark.setText(mOrder.remark);
            }

            if (order.orderExpressEntities == null || order.orderExpressEntities.isEmpty()) {
                mViewBinding.tvExpress.setVisibility(View.GONE);
            } else {
                // Only the first carrier name is shown, and any further entries become a trailing
                // ellipsis, so two carriers show as the first name followed by three dots.
                mViewBinding.tvExpress.setText(order.orderExpressEntities.get(0).expressName + (order.orderExpressEntities.size() > 1 ? "..." : ""));
                mViewBinding.tvExpress.setVisibility(View.VISIBLE);
            }

            // A print count of zero shows the grey unprinted badge. Any other count fills the
            // format string in orange.
            if (mOrder.printCount == 0) {
                mViewBinding.tvPrintNumber.setText(R.string.unprinted);
                mViewBinding.tvPrintNumber.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F7F7F));
                mViewBinding.tvPrintNumber.setBackgroundResource(R.drawable.shape_round_4dp_stroke_7f7f7f);
            } else {
                mViewBinding.tvPrintNumber.setText(String.format(mContext.getString(R.string.have_to_print_format), mOrder.printCount));
                mViewBinding.tvPrintNumber.setTextColor(ContextCompat.getColor(mContext, R.color.kpOrange));
                mViewBinding.tvPrintNumber.setBackgroundResource(R.drawable.shape_round_4dp_stroke_kp_orange);
            }
            // Highlighting follows the setText calls above, because a later setText would replace
            // any styling put on these views.
            EditTextUtils.highlightSubstring(mViewBinding.tvRemark, mSearchContent);

            EditTextUtils.highlightSubstring(mViewBinding.tvOrderNumber, mSearchContent);

            EditTextUtils.highlightSubstring(mViewBinding.tvCustomerName, mSearchContent);

            // 是否是云销单
            mViewBinding.tvCloud.setVisibility(mOrder.source == 2 ? View.VISIBLE : View.GONE);
            // Hidden on every bind. Only the valid, non-draft branch below may show it again, so a
            // reused row never keeps it from a previous order.
            mViewBinding.llInputExpress.setVisibility(View.GONE);

            // 是否是补货单
            mViewBinding.tvSupplyFlag.setVisibility((mOrder.orderTag & 0x200) != 0 ? View.VISIBLE : View.GONE);

            // 无效
            if ((order.orderStatus & 8) != 0) {
                // Order status bit 8 wins over draft and all delivery states. Amounts go grey, the
                // debt line is cleared but keeps its space, and all action buttons are hidden. In
                // agent mode the menu icon and spinner are hidden too.
                mViewBinding.tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                mViewBinding.tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                mViewBinding.tvTotal.setTextColor(ContextCompat.getColor(getContext(), R.color.color_7F7F7F));
                mViewBinding.tvDebt.setText("");
                mViewBinding.tvDebt.setVisibility(View.INVISIBLE);
                mViewBinding.llOutStock.setVisibility(View.GONE);
                mViewBinding.llSendAll.setVisibility(View.GONE);
                mViewBinding.llPrint.setVisibility(View.GONE);
                mViewBinding.llServicePrint.setVisibility(View.GONE);
                mViewBinding.llEdit.setVisibility(View.GONE);
                mViewBinding.ivSent.setVisibility(View.GONE);
                mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                mViewBinding.tvOrderType.setText(R.string.order_invalid);
                mViewBinding.tvOrderType.setTextColor(mContext.getResources().getColor(R.color.color_7F7F7F));
                if (agentERP) {
                    mViewBinding.ivMenu.setVisibility(View.GONE);
                    mViewBinding.spinner.setVisibility(View.GONE);
                }
            } else {
                if ((order.orderStatus & 1) != 0) {    // 草稿
                    // Draft rows offer print, cloud print and, with order-or-extend authority,
                    // edit. The stock buttons, sent icon and debt line stay off.
                    mViewBinding.tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    mViewBinding.tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    mViewBinding.tvTotal.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    mViewBinding.tvDebt.setText("");
                    mViewBinding.tvDebt.setVisibility(View.INVISIBLE);
                    mViewBinding.llOutStock.setVisibility(View.GONE);
                    mViewBinding.llSendAll.setVisibility(View.GONE);
                    mViewBinding.llPrint.setVisibility(View.VISIBLE);
                    mViewBinding.llServicePrint.setVisibility(View.VISIBLE);
                    mViewBinding.llEdit.setVisibility(AuthorityChecker.hasOrderOrExtendAuthority() ? View.VISIBLE : View.GONE);
                    mViewBinding.ivSent.setVisibility(View.GONE);
                    mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                    mViewBinding.tvOrderType.setText(R.string.order_draft);
                    mViewBinding.tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.kpGreen));
                    if (agentERP) {
                        mViewBinding.ivMenu.setVisibility(View.VISIBLE);
                        mViewBinding.spinner.setVisibility(View.GONE);
                    }
                } else {
                    mViewBinding.tvCustomerName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    mViewBinding.tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    mViewBinding.tvTotal.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    // Shown again here because the invalid and draft branches make it invisible
                    // and holders are reused.
                    mViewBinding.tvDebt.setVisibility(View.VISIBLE);


                    // The express-input button needs all three conditions: online, delivery type 0
                    // and module 4 enabled.
                    if (!offLine && mOrder.deliveryType == 0 && stockPermissionUtil.isModule4Enabled()) {
                        mViewBinding.llInputExpress.setVisibility(View.VISIBLE);
                    }

                    // One-step out-stock needs the standard version, nothing delivered yet,
                    // delivery type 0 and both common authorities 256 and 512. Otherwise send-all
                    // is tried, which needs delivery type 1, authority 512 and at least one
                    // warehouse. This block leaves at most one of the two buttons visible.
                    if (StoreDataUtils.getCorporation().isStandardVersion() && mOrder.deliveryStatus == 0
                            && mOrder.deliveryType == 0
                            && AuthorityChecker.hasCommonAuthority(256L) && AuthorityChecker.hasCommonAuthority(512L)) {
                        // 有一件出库权限，显示一件出库，否则显示一键出货
                        mViewBinding.llOutStock.setVisibility(View.VISIBLE);
                        mViewBinding.llSendAll.setVisibility(View.GONE);
                    } else {
                        if (mOrder.deliveryStatus == 0
                                && mOrder.deliveryType == 1 && AuthorityChecker.hasCommonAuthority(512L)
                                && StoreDataUtils.getWarehouses(false).size() > 0) {
                            mViewBinding.llOutStock.setVisibility(View.GONE);
                            mViewBinding.llSendAll.setVisibility(View.VISIBLE);
                        } else {
                            mViewBinding.llOutStock.setVisibility(View.GONE);
                            mViewBinding.llSendAll.setVisibility(View.GONE);
                        }
                    }

                    mViewBinding.llPrint.setVisibility(View.VISIBLE);
                    mViewBinding.llServicePrint.setVisibility(View.VISIBLE);

                    // Edit requires order authority bit 4, and then either source 2, or source 1
                    // together with order-or-extend authority. Any other source hides it.
                    if (AuthorityChecker.hasOrderAuthority(4L)) {
                        // 云销单允许编辑
                        if (mOrder.source == 2 || (mOrder.source == 1 && AuthorityChecker.hasOrderOrExtendAuthority())) {
                            // The condition reduces to isKpPay() and no refund authority. Such
                            // orders hide edit, while a KpPay order with refund authority keeps
                            // it.
                            mViewBinding.llEdit.setVisibility((mOrder.isKpPay() && (!mOrder.isKpPay() || !AuthorityChecker.hasRefundAuthority())) ? View.GONE : View.VISIBLE);
                        } else {
                            mViewBinding.llEdit.setVisibility(View.GONE);
                        }
                    } else {
                        mViewBinding.llEdit.setVisibility(View.GONE);
                    }

                    // From here on the checks can only hide edit: an upstream status with bit 2 or
                    // 4, extend flag bit 2, or a fully delivered type-1 order each remove it. They
                    // must therefore stay after the grant above.
                    if (mOrder.upperOrderStatuss != null) {
                        for (Integer upperOrderStatus : mOrder.upperOrderStatuss) {
                            if ((upperOrderStatus & 2) != 0 || (upperOrderStatus & 4) != 0) {
                                mViewBinding.llEdit.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }
                    if (mOrder.orderExtendEntity != null && (mOrder.orderExtendEntity.orderFlag & 2) != 0) {
                        mViewBinding.llEdit.setVisibility(View.GONE);
                    }
                    // Delivery status drives the status label. A status outside 0 to 2 leaves the
                    // label and sent icon as the previous bind set them.
                    switch (mOrder.deliveryStatus) {
                        case 0:
                            mViewBinding.ivSent.setVisibility(View.GONE);
                            mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                            mViewBinding.tvOrderType.setText(R.string.delivery_wait);
                            mViewBinding.tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.kpBlue));
                            break;
                        case 1:
                            mViewBinding.ivSent.setVisibility(View.GONE);
                            mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                            // The ratio is truncated to a whole percent: 0.456 gives 45, and 0.999
                            // gives 99.
                            mViewBinding.tvOrderType.setText(mContext.getString(R.string.delivery_ratio_format2, (int) (mOrder.deliveryRatio * 100)));
                            if (!isFastStock) {
                                mViewBinding.tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FF8200));
                            }
                            break;
                        case 2:
                            mViewBinding.ivSent.setVisibility(View.VISIBLE);
                            mViewBinding.tvOrderType.setVisibility(View.GONE);
                            if (mOrder.deliveryType == 1) {
                                mViewBinding.llEdit.setVisibility(View.GONE);
                            }
                            break;
                    }
                    // With module 1 off, the sent icon and both stock buttons are hidden whatever
                    // the blocks above decided.
                    if (!stockPermissionUtil.isModule1Enabled()) {
                        mViewBinding.ivSent.setVisibility(View.GONE);
                        mViewBinding.llOutStock.setVisibility(View.GONE);
                        mViewBinding.llSendAll.setVisibility(View.GONE);
                    }
                    // Offline rows relabel the print button and drop stock, send-all and cloud
                    // print. This matches print(), which sends local offline printing to the
                    // offline entry screen.
                    if (offLine) {
                        mViewBinding.tvPrint.setText(R.string.print);
                        mViewBinding.llOutStock.setVisibility(View.GONE);
                        mViewBinding.llSendAll.setVisibility(View.GONE);
                        mViewBinding.llServicePrint.setVisibility(View.GONE);
                    }
                    // Agent mode turns off swiping, shows the menu icon instead of the sent icon,
                    // and replaces the delivery label with the logistics stage.
                    if (agentERP) {
                        mViewBinding.swipeLayout.setSwipeEnable(false);
                        mViewBinding.ivMenu.setVisibility(View.VISIBLE);
                        mViewBinding.spinner.setVisibility(View.GONE);
                        mViewBinding.ivSent.setVisibility(View.GONE);
                        // A value of -1 means no stage text, either because there is no extend
                        // entity or because the logistics status is outside 0 to 8. The label is
                        // then hidden.
                        int i = -1;
                        if (mOrder.orderExtendEntity != null) {
                            switch (mOrder.orderExtendEntity.logisticsStatus) {
                                case 0:
                                    i = R.string.in_purchasing;
                                    break;
                                case 1:
                                    i = R.string.first_leg_shipped;
                                    break;
                                case 2:
                                    i = R.string.at_transit_warehouse;
                                    break;
                                case 3:
                                    i = R.string.overseas_shipping1;
                                    break;

                                case 4:
                                    i = R.string.to_delivery;
                                    break;
                                case 5:
                                    i = R.string.deliverying;
                                    break;
                                case 6:
                                    i = R.string.completed;
                                    break;
                                case 7:
                                    i = R.string.to_pickup;
                                    break;
                                case 8:
                                    i = R.string.warehouse_picking_count;
                                    break;
                            }
                        }
                        if (i == -1) {
                            mViewBinding.tvOrderType.setVisibility(View.GONE);
                        } else {
                            mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                            mViewBinding.tvOrderType.setTextColor(ContextCompat.getColor(getContext(), R.color.kpBlue));
                            mViewBinding.tvOrderType.setText(i);
                        }

                        // Partly delivered orders show the delivery percentage instead, unless the
                        // logistics stage is 0. With no extend entity the percentage reappears
                        // even though the label was hidden just above. The colour is left from
                        // earlier steps: blue when a stage matched.
                        if (mOrder.deliveryStatus == 1) {
                            if (mOrder.orderExtendEntity == null || mOrder.orderExtendEntity.logisticsStatus != 0) {
                                mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                                mViewBinding.tvOrderType.setText(mContext.getString(R.string.delivery_ratio_format2, (int) (mOrder.deliveryRatio * 100)));
                            }
                        }
                    }
                    // Fast stock overrides every delivery label above with the completed text and
                    // hides the sent icon. Only the text changes, so the colour is whatever an
                    // earlier step set.
                    if (isFastStock) {
                        mViewBinding.tvOrderType.setText(R.string.completed);
                        mViewBinding.tvOrderType.setVisibility(View.VISIBLE);
                        mViewBinding.ivSent.setVisibility(View.GONE);
                    }
                }

                // Runs for both draft and non-draft valid orders. Order tag bit 1 with extend flag
                // 0x10 replaces the label with the return status, blue when finished and red
                // otherwise, after every other label rule.
                if ((mOrder.orderTag & 1) != 0) {
                    if (mOrder.orderExtendEntity != null && (mOrder.orderExtendEntity.orderFlag & 0x10) != 0) {
                        mViewBinding.ivSent.setVisibility(View.GONE);
                        mViewBinding.tvOrderType.setVisibility(View.VISIBLE);

                        boolean state = ReturnStatsFormatter.INSTANCE.isFinished(mContext, mOrder.orderTag,
                                mOrder.orderExtendEntity.orderFlag);
                        String ss = ReturnStatsFormatter.INSTANCE.getStatusText(mContext, mOrder.orderTag,
                                mOrder.orderExtendEntity.orderFlag);

                        mViewBinding.tvOrderType.setTextColor(ContextCompat.getColor(getContext(), state ? R.color.kpBlue : R.color.kpRed));
                        mViewBinding.tvOrderType.setText(ss);
                    }
                }
            }

            // 若存在拆分单
            if ((mOrder.orderTag & 0x400) != 0 && mOrder.saleSubOrders != null &&
                    !mOrder.saleSubOrders.isEmpty()) {
                // Order tag 0x400 with a non-empty sub-order list shows the sub-order count; if
                // either is missing, the count is hidden.
                mViewBinding.tvSubOrderNum.setText(String.format(mContext.getString(R.string.order_sub_num), mOrder.saleSubOrders.size()));
                mViewBinding.tvSubOrderNum.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvSubOrderNum.setVisibility(View.GONE);
            }

            // Common users never see send-all. This runs last, so no branch above can show it
            // again.
            if (RoleUtil.isCommonUser()) {
                mViewBinding.llSendAll.setVisibility(View.GONE);
            }
        }

        /**
         * Builds the agent-mode menu: an optional Edit entry (id -1), then always local print (-2)
         * and cloud print (-3). Example: a non-draft order whose extend flag has bit 4 and whose
         * logistics status is 2 gets no Edit unless canOnlyChangePrice is true, leaving just the
         * two print entries.
         */
        private List<MenuBean> initMenuSpinner() {
            List<MenuBean> beans = new ArrayList<>();
            // 编辑
            if ((mOrder.orderStatus & 1) != 0) {
                MenuBean menuBean = new MenuBean(getContext().getString(R.string.edit), -1);
                beans.add(menuBean);
            } else {
                // Any upstream status with bit 2 or 4 blocks the regular Edit entry, but this scan
                // only runs when an extend entity exists.
                boolean backStatus = false;
                if (mOrder.orderExtendEntity != null && mOrder.upperOrderStatuss != null) {
                    for (Integer upperOrderStatus : mOrder.upperOrderStatuss) {
                        if ((upperOrderStatus & 2) != 0 || (upperOrderStatus & 4) != 0) {
                            backStatus = true;
                            break;
                        }
                    }
                }
                // Without an extend entity no regular Edit is offered. With flag bit 4, Edit needs
                // logistics 0; otherwise Edit is offered unless logistics is 5 or 6.
                if (!backStatus) {
                    OrderExtendEntity orderExtendEntity = mOrder.orderExtendEntity;
                    if (orderExtendEntity != null) {
                        if ((orderExtendEntity.orderFlag & 4) != 0) {
                            if (orderExtendEntity.logisticsStatus == 0) {
                                MenuBean menuBean = new MenuBean(getContext().getString(R.string.edit), -1);
                                beans.add(menuBean);
                            }
                        } else {
                            if (orderExtendEntity.logisticsStatus != 6
                                    && orderExtendEntity.logisticsStatus != 5) {
                                MenuBean menuBean = new MenuBean(getContext().getString(R.string.edit), -1);
                                beans.add(menuBean);
                            }
                        }
                    }
                }
                // A price-only change also gets the Edit entry. The title comparison keeps it from
                // being added twice.
                if (OrderProductUtil.canOnlyChangePrice(mOrder)) {
                    boolean exit = false;
                    for (MenuBean bean : beans) {
                        if (TextUtils.equals(bean.getTitle(), getContext().getString(R.string.edit))) {
                            exit = true;
                            break;
                        }
                    }

                    if (!exit) {
                        MenuBean menuBean = new MenuBean(getContext().getString(R.string.edit), -1);
                        beans.add(menuBean);
                    }

                }
            }
            MenuBean menuBean = new MenuBean(getContext().getString(R.string.local_print), -2);
            beans.add(menuBean);
            menuBean = new MenuBean(getContext().getString(R.string.cloud_print), -3);
            beans.add(menuBean);
            return beans;
        }

        /**
         * Local printing goes to the offline entry screen by order id when offline, and to the
         * online entry with the whole order otherwise. Cloud printing always uses the online cloud
         * entry.
         */
        private void print(boolean isLocal) {
            if (isLocal) {
                if (offLine) {
                    OfflinePrintEntryActivity.startLocal(mContext, mOrder.orderId);
                } else {
                    PrintEntryActivity.startPrintOrder(mContext, mOrder, false);
                }
            } else {
                PrintEntryActivity.startPrintCloud(mContext, mOrder.orderId, false);
            }
        }

        /**
         * Shows the spinner only while its dropdown is open. A 1x1 empty popup anchored under it
         * supplies a dismiss callback that hides the spinner again.
         */
        private void showMenu() {
            mViewBinding.spinner.setVisibility(View.VISIBLE);
            // Language id 5 widens the spinner to dp_220.
            if (LocaleUtils.resolveLanguageId() == 5) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewBinding.spinner.getLayoutParams();
                layoutParams.width = getContext().getResources().getDimensionPixelSize(R.dimen.dp_220);
                mViewBinding.spinner.setLayoutParams(layoutParams);
            }
            PopupWindow popupWindow = new PopupWindow(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_empty, null);
            popupWindow.setContentView(view);
            popupWindow.setWidth(1);
            popupWindow.setHeight(1);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(mViewBinding.spinner);
            // Dismissing the popup, including by a touch outside it, hides the spinner.
            popupWindow.setOnDismissListener(() -> {
                mViewBinding.spinner.setVisibility(View.GONE);
            });
            // 忽略首次选中回调
            AtomicBoolean skipFirst = new AtomicBoolean(true);
            HistorySpinnerAdapter spinnerAdapter = new HistorySpinnerAdapter(getContext(), initMenuSpinner());
            mViewBinding.spinner.clearLastSelection();
            mViewBinding.spinner.setAdapter(spinnerAdapter);
            // A new listener per call captures this call's adapter and skip flag.
            mViewBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView parent, View view, int position, long id) {
                    // The first callback is the spinner's own initial selection after setAdapter,
                    // not a user choice. A fresh flag per showMenu call means each opening skips
                    // exactly one callback.
                    if (skipFirst.get()) {
                        skipFirst.set(false);
                    } else {
                        MenuBean item = (MenuBean) spinnerAdapter.getItem(position);
                        if (item.getMenuId() == -2) {
                            print(true);
                        } else if (item.getMenuId() == -3) {
                            print(false);
                        } else if (onMenuItemSelectedListener != null) {
                            // Entries other than the two print ids go to the listener with the
                            // row's absolute adapter position. With no listener they are ignored.
                            onMenuItemSelectedListener.onMenuItemSelected(getAbsoluteAdapterPosition(), mOrder, item);
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView parent) {

                }
            });
            // Opens the dropdown from code; without this the spinner would only appear closed.
            mViewBinding.spinner.performClick();
        }

        /**
         * Every click ends by closing the swipe layout, so an action taken from the swiped-open
         * buttons leaves the row closed.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_print) {
                print(true);
            } else if (v.getId() == R.id.ll_service_print) {
                print(false);
            } else if (v.getId() == R.id.iv_menu || v.getId() == R.id.tv_total || v.getId() == R.id.tv_express) {
                showMenu();
            } else {
                super.onClick(v);
            }
            mViewBinding.swipeLayout.smoothClose();
        }

        /**
         * Id of the row's root view, supplied to the base holder.
         */
        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * Holder setters only store values; setData reads them on the next bind.
         */
        public void setAgentERP(boolean agentERP) {
            this.agentERP = agentERP;
        }

        public void setSearchContent(String mSearchContent) {
            this.mSearchContent = mSearchContent;
        }

        public void setDeviceStatus(boolean deviceOffline) {
            this.offLine = deviceOffline;
        }

        public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener onMenuItemSelectedListener) {
            this.onMenuItemSelectedListener = onMenuItemSelectedListener;
        }

        public void setMoneyScale(int moneyScale) {
            this.mMoneyScale = moneyScale;
        }
    }

    /**
     * Adapter setters only store the value. Rows already bound keep the old value until they are
     * rebound, since nothing here calls a notify method.
     */
    public void setAgentERP(boolean agentERP) {
        this.agentERP = agentERP;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setDeviceStatus(boolean deviceStatus) {
        this.deviceOffline = deviceStatus;
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener onMenuItemSelectedListener) {
        this.onMenuItemSelectedListener = onMenuItemSelectedListener;
    }

    /**
     * Receives menu choices other than the two print entries, with the absolute adapter position
     * at selection time and the order bound to that row.
     */
    public interface OnMenuItemSelectedListener {
        void onMenuItemSelected(int position, Order order, MenuBean menuBean);
    }
}
