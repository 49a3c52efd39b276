/*
 * Binds one StockFlow record to a row of the stock-flow list. convert picks a type label and
 * quantity text from flowAliasType and composes a location line stored on item.warehouseInfo. When
 * that line already holds the warehouse, a customer or supplier goes into a separate line instead.
 * It then adds the auxiliary-unit quantity, specs, combined-product note, residue stock, batch
 * dates, time, follower, order number and remark. Supplier names appear only when AuthorityChecker
 * grants the ultimate in-stock authority. The scale and multi-warehouse flag are read once from
 * the stock sync manager at construction.
 */
package com.cytatix.operator.biz.stock.stockflow;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

import java.util.List;

public class StockFlowAdapter extends BaseQuickAdapter<StockFlow, BaseViewHolder> {
    /**
     * Decimal places for every quantity in convert, read once when the adapter is created.
     */
    private final int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
    private final boolean mMultipleWarehouse = DIProvider.getStockManager().getSyncManager().hasDepartmentFlag();

    public StockFlowAdapter(int layoutResId, List<StockFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockFlow item) {
        double ratio = item.unitList.get(item.unitIndex).unitRatio;
        String unitName = item.unitList.get(item.unitIndex).unitName;
        String type = "";

        String qty = "";
        // Holds customer or supplier text only when warehouseInfo already contains the warehouse
        // label; otherwise that text goes into warehouseInfo itself.
        String customerInfo = "";
        // Both optional labels are hidden first because rows are recycled. Only cases 1 and 2 can
        // show tv_customer_info, and only cases 3 and 7 the profit/loss badge.
        holder.setGone(R.id.tv_profit_or_loss, false);
        holder.setGone(R.id.tv_customer_info, false);
        switch (item.flowAliasType) {
            case 0:
                type = mContext.getString(R.string.init_stock);
                qty = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            case 1:
                type = mContext.getString(R.string.flow_type_in_stock_format, item.flowAliasName);
                // Converts the base quantity into the selected unit, e.g. quantity 24 with
                // unitRatio 12 gives 2 followed by unitName.
                qty = NumberFormatUtils.formatDecimal(item.quantity / ratio, mQtyScale) + unitName;
                // flowType 6 suppresses the warehouse name for incoming flows even in
                // multi-warehouse mode.
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName) && item.flowType != 6) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                // For in-stock, the supplier wins when flowType is 1; otherwise the customer name
                // is used. Without the authority, supplier text is dropped. For example, no
                // warehouse text plus a supplier yields no location line at all.
                if (!TextUtils.isEmpty(item.supplierCompany) && item.flowType == 1) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = AuthorityChecker.hasUltimateInStockAuthority() ? mContext.getString(R.string.supplier_format, item.supplierCompany) : "";
                    } else {
                        if (AuthorityChecker.hasUltimateInStockAuthority()) {
                            customerInfo = mContext.getString(R.string.supplier_format, item.supplierCompany);
                        }
                    }
                } else if (!TextUtils.isEmpty(item.customerName)) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        customerInfo = mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                holder.setText(R.id.tv_customer_info, customerInfo);
                // Visible only when customerInfo was filled above.
                holder.setGone(R.id.tv_customer_info, !TextUtils.isEmpty(customerInfo));
                break;
            case 2:
                type = mContext.getString(R.string.flow_type_out_stock_format, item.flowAliasName);
                qty = NumberFormatUtils.formatDecimal(item.quantity / ratio, mQtyScale) + unitName;
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                // Out-stock reverses the preference: the customer wins when flowType is 2,
                // otherwise the supplier is used under the same authority check.
                if (!TextUtils.isEmpty(item.customerName) && item.flowType == 2) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        customerInfo = mContext.getString(R.string.customer_format, item.customerName);
                    }
                } else if (!TextUtils.isEmpty(item.supplierCompany)) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = AuthorityChecker.hasUltimateInStockAuthority() ? mContext.getString(R.string.supplier_format, item.supplierCompany) : "";
                    } else {
                        if (AuthorityChecker.hasUltimateInStockAuthority()) {
                            customerInfo = mContext.getString(R.string.supplier_format, item.supplierCompany);
                        }
                    }
                }
                holder.setText(R.id.tv_customer_info, customerInfo);
                holder.setGone(R.id.tv_customer_info, !TextUtils.isEmpty(customerInfo));
                break;
            case 3:
                // Same profit/loss badge rule as stock count: shown only when the quantity is not
                // near zero, with the profit text and selected state for positive values.
                holder.setGone(R.id.tv_profit_or_loss, !NumberUtils.isNearZero(item.quantity, mQtyScale));
                holder.setText(R.id.tv_profit_or_loss, item.quantity > 0 ? R.string.simple_profit : R.string.simple_loss);
                holder.getView(R.id.tv_profit_or_loss).setSelected(item.quantity > 0);
                type = mContext.getString(R.string.modify_stock);
                qty = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            case 4:
                type = mContext.getString(R.string.transfer_in);
                qty = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                // Transfers always show the from→to pair, regardless of mMultipleWarehouse and
                // warehouseName.
                item.warehouseInfo = item.fromWarehouseName + "→" + item.toWarehouseName;
                break;
            case 5:
                type = mContext.getString(R.string.transfer_out);
                qty = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                item.warehouseInfo = item.fromWarehouseName + "→" + item.toWarehouseName;
                break;
            case 6:
                // Combine-stock rows put flowAliasName into their own label format and spread the
                // quantity across all units.
                type = mContext.getString(R.string.flow_type_combine_stock_format, item.flowAliasName);
                qty = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            case 7:
                // Stock count reuses the adjustment badge rule before setting its own label.
                holder.setGone(R.id.tv_profit_or_loss, !NumberUtils.isNearZero(item.quantity, mQtyScale));
                holder.setText(R.id.tv_profit_or_loss, item.quantity > 0 ? R.string.simple_profit : R.string.simple_loss);
                holder.getView(R.id.tv_profit_or_loss).setSelected(item.quantity > 0);
                qty = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                type = mContext.getString(R.string.stock_count);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            default:
                // Unknown types leave type and qty empty and clear warehouseInfo, so a recycled
                // row shows no stale location.
                item.warehouseInfo = "";
                break;
        }

        // 判断是否有辅助单位
        if (!TextUtils.isEmpty(item.auxiliaryUnitName)) {
            // The auxiliary quantity is appended in parentheses carrying its own sign. For
            // example, auxiliaryQuantity 3 appends (+3 followed by the auxiliary unit name and a
            // closing parenthesis. The main plus prefix is added later, in front of the whole
            // string.
            if (item.auxiliaryQuantity > 0) {
                qty = qty + "(+" + NumberFormatUtils.formatDecimal(item.auxiliaryQuantity, mQtyScale) + item.auxiliaryUnitName + ")";
            } else {
                qty = qty + "(" + NumberFormatUtils.formatDecimal(item.auxiliaryQuantity, mQtyScale) + item.auxiliaryUnitName + ")";
            }
        }

        // 显示规格
        if (item.elements == null || item.elements.isEmpty()) {
            // Specs are joined with commas; a null or empty list hides the view.
            holder.setGone(R.id.tv_spec, false);
        } else {
            holder.setGone(R.id.tv_spec, true);
            holder.setText(R.id.tv_spec, TextUtils.join(",", item.elements));
        }

        holder.setText(R.id.tv_flow_type, type);
        // The > 0 test comes first, so only zero or negative values reach the near-zero check,
        // which picks black over kpRed.
        holder.setTextColor(R.id.tv_quantity, ContextCompat.getColor(mContext, item.quantity > 0 ? R.color.color_07C160 : (NumberUtils.isNearZero(item.quantity, mQtyScale) ? R.color.black : R.color.kpRed)));
        holder.setText(R.id.tv_quantity, item.quantity > 0 ? ("+" + qty) : qty);
        if (TextUtils.isEmpty(item.combineProductRemark)) {
            holder.setGone(R.id.ll_combine, false);
        } else {
            holder.setGone(R.id.ll_combine, true);
            // The note is split on the full-width colon and its first part is cut to four
            // characters plus an ellipsis, e.g. ABCDEFG：x shows as ABCD...：x. With no colon, the
            // whole note is the first part, and a trailing colon disappears because split drops
            // trailing empty strings.
            String[] spec = item.combineProductRemark.split("：");
            if (spec.length > 0 && spec[0].length() > 4) {
                spec[0] = spec[0].substring(0, 4) + "...";
            }
            holder.setText(R.id.tv_combine_info, TextUtils.join("：", spec));
        }
        if (TextUtils.isEmpty(item.warehouseInfo)) {
            // setVisible(false) keeps the view's layout space, unlike setGone.
            holder.setVisible(R.id.tv_warehouse_info, false);
        } else {
            holder.setVisible(R.id.tv_warehouse_info, true);
            holder.setText(R.id.tv_warehouse_info, item.warehouseInfo);
        }

        // 库存流水仓库扩展信息
        if (!TextUtils.isEmpty(item.warehouseInfo) && item.showWarehouseInfo) {
            // The extended block needs both composed text and the item's showWarehouseInfo flag.
            holder.setGone(R.id.ll_extend_warehouse_info, true);
            holder.setText(R.id.tv_extend_warehouse_info, item.warehouseInfo);
        } else {
            holder.setGone(R.id.ll_extend_warehouse_info, false);
        }

        // Residue is shown when either the total or the auxiliary residue exists. Both views get
        // the same string: tv_residue_stock1 shows when there is no combined-product note, and
        // tv_residue_stock2 when there is one.
        if (item.leftTotalStock == null && item.leftAuxiliaryStock == null) {
            holder.setGone(R.id.tv_residue_stock1, false);
            holder.setGone(R.id.tv_residue_stock2, false);
        } else {
            holder.setGone(R.id.tv_residue_stock1, !TextUtils.isEmpty(item.combineProductRemark));
            holder.setGone(R.id.tv_residue_stock2, TextUtils.isEmpty(item.combineProductRemark));
            // The total is formatted and followed by the first unit's name. With more than one
            // unit, it is repeated across all units in parentheses, and then the auxiliary residue
            // is added. A null value counts as 0 in those parenthesized parts.
            String residueStock = mContext.getString(R.string.residue_format, NumberFormatUtils.formatDecimal(item.leftTotalStock, mQtyScale));
            if (!item.unitList.isEmpty()) {
                residueStock += item.unitList.get(0).unitName;
            }
            if (item.unitList.size() > 1) {
                residueStock += " (" + ProductUtils.formatQuantityWithUnits(item.leftTotalStock == null ? 0 : item.leftTotalStock, item.unitList, mQtyScale) + ")";
            }
            if (!TextUtils.isEmpty(item.auxiliaryUnitName)) {
                residueStock += "(" + NumberFormatUtils.formatDecimal(Double.valueOf(item.leftAuxiliaryStock == null ? 0 : item.leftAuxiliaryStock), mQtyScale) + item.auxiliaryUnitName + ")";
            }
            holder.setText(R.id.tv_residue_stock1, residueStock);
            holder.setText(R.id.tv_residue_stock2, residueStock);
        }

        // 批次状态最低位为 1 时显示批次信息
        if ((item.batchStatus & 1) != 0) {
            // Bit 4 of batchStatus marks a production date and bit 2 an expiry date. For example,
            // status 7 gives state 0 (both), 5 gives state 1 (production only), and 3 or 1 give
            // state 2.
            holder.setGone(R.id.batchDateView, true);
            BatchDateView batchDateView = holder.getView(R.id.batchDateView);
            int batchState;
            boolean enableProductionTime = (item.batchStatus & 4) != 0;
            boolean enableExpirationTime = (item.batchStatus & 2) != 0;
            if (enableProductionTime && enableExpirationTime) {
                batchState = 0;
            } else if (enableProductionTime) {
                batchState = 1;
            } else {
                batchState = 2;
            }
            // The more control is always hidden in this list. The batch number, expiry time and
            // production time come straight from the item.
            batchDateView.setState(batchState)
                    .setMoreVisible(false)
                    .setBatchNum(item.batchNo)
                    .setExpiryDate(item.failureTime)
                    .setDateInProduced(item.manufactureTime);
        } else {
            // Rows without the batch bit hide the view, so a recycled row shows no stale batch.
            holder.setGone(R.id.batchDateView, false);
        }

        // Time and follower go into separate views here, with time as HH:mm.
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.createTime, "HH:mm"));
        holder.setText(R.id.tv_follow, item.followName);
        if (TextUtils.isEmpty(item.orderNo)) {
            holder.setGone(R.id.tv_order_num, false);
            holder.setGone(R.id.iv_next, false);
        } else {
            holder.setGone(R.id.tv_order_num, true);
            holder.setText(R.id.tv_order_num, item.orderNo);
            // The next arrow appears only for rows with an order number whose flowAliasType is 1,
            // 2, 4 or 5: in-stock, out-stock or either transfer.
            holder.setGone(R.id.iv_next, item.flowAliasType == 1
                    || item.flowAliasType == 2
                    || item.flowAliasType == 4
                    || item.flowAliasType == 5);
        }
        if (TextUtils.isEmpty(item.orderMark)) {
            holder.setGone(R.id.ll_remark, false);
        } else {
            holder.setGone(R.id.ll_remark, true);
            holder.setText(R.id.tv_order_remark, item.orderMark);
        }

        // Registers the warehouse text as a child-click target, so the host's child-click listener
        // receives taps on it.
        holder.addOnClickListener(R.id.tv_warehouse_info);
    }
}
