/*
 * Binds one StockFlow record to a list row, as a BaseQuickAdapter whose convert runs for each
 * bound item. It picks a flow-type label and a quantity string from flowAliasType. It then
 * composes a warehouse or customer line and stores it back on item.warehouseInfo. After that it
 * sets the quantity color and sign, the residue stock, the time with follower name, the order
 * number and the remark. The quantity scale and the multi-warehouse flag come from the stock sync
 * manager once, when the adapter is built, and only tv_warehouse_info is registered for child
 * clicks.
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
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import java.util.List;

/**
 * 库存流水adapter
 */
public class CombineStockFlowAdapter extends BaseQuickAdapter<StockFlow, BaseViewHolder> {
    /**
     * Number of decimal places used for every quantity formatted in convert. It is read once at
     * construction, so a later change in the sync manager is not seen by this adapter.
     */
    private final int mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
    /**
     * Gates every warehouse-name label below; when false, warehouseInfo can only be filled with
     * customer text or left empty.
     */
    private final boolean mMultipleWarehouse = DIProvider.getStockManager().getSyncManager().hasDepartmentFlag();

    public CombineStockFlowAdapter(int layoutResId, List<StockFlow> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StockFlow item) {
        // The item's chosen display unit. unitIndex must be a valid index into unitList or this
        // line throws. Its ratio converts the base quantity into that unit for in-stock and
        // out-stock flows.
        double ratio = item.unitList.get(item.unitIndex).unitRatio;
        String unitName = item.unitList.get(item.unitIndex).unitName;
        String type = "";

        String qty = "";
        // Reset first because rows are recycled: only case 3 turns the profit/loss badge back on,
        // so a row reused from an adjustment would otherwise keep it.
        holder.setGone(R.id.tv_profit_or_loss, false);
        switch (item.flowAliasType) {
            case 0:
                type = mContext.getString(R.string.init_stock);
                // Initial stock is spread across all units by ProductUtils rather than shown in
                // the single chosen unit.
                qty = ProductUtils.formatQuantityWithUnits(item.quantity, item.unitList, mQtyScale);
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                break;
            case 1:
                type = mContext.getString(R.string.flow_type_in_stock_format, item.flowAliasName);
                // Converts the base quantity into the selected unit. For example, quantity 24 with
                // unitRatio 12 gives 2, formatted to mQtyScale places and followed by unitName.
                qty = NumberFormatUtils.formatDecimal(item.quantity / ratio, mQtyScale) + unitName;
                // flowType 6 suppresses the warehouse name for incoming flows even in
                // multi-warehouse mode.
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName) && item.flowType != 6) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                // Customer text is appended after the warehouse text with two spaces between them,
                // or stands alone when no warehouse text was set, so warehouseInfo never starts
                // with the separator.
                if (!TextUtils.isEmpty(item.customerName)) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        item.warehouseInfo += "  " + mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                break;
            case 2:
                type = mContext.getString(R.string.flow_type_out_stock_format, item.flowAliasName);
                qty = NumberFormatUtils.formatDecimal(item.quantity / ratio, mQtyScale) + unitName;
                item.warehouseInfo = (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) ? item.warehouseName : "";
                if (mMultipleWarehouse && !TextUtils.isEmpty(item.warehouseName)) {
                    item.warehouseInfo = mContext.getString(R.string.store_warehouse, item.warehouseName);
                } else {
                    item.warehouseInfo = "";
                }
                if (!TextUtils.isEmpty(item.customerName)) {
                    if (TextUtils.isEmpty(item.warehouseInfo)) {
                        item.warehouseInfo = mContext.getString(R.string.customer_format, item.customerName);
                    } else {
                        item.warehouseInfo += "  " + mContext.getString(R.string.customer_format, item.customerName);
                    }
                }
                break;
            case 3:
                // Adjustments show the profit/loss badge only when the change is not near zero at
                // mQtyScale. A positive quantity selects the profit text and the view's selected
                // state; anything else gets the loss text.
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
            // Unknown types leave type and qty empty and clear warehouseInfo, so a recycled row
            // shows no stale location.
            default:
                item.warehouseInfo = "";
                break;
        }

        holder.setText(R.id.tv_flow_type, type);
        // The > 0 test comes first, so only zero or negative values reach the near-zero check:
        // positive values get color_07C160, near-zero values get black, and the rest get kpRed,
        // e.g. -3 is kpRed.
        holder.setTextColor(R.id.tv_quantity, ContextCompat.getColor(mContext, item.quantity > 0 ? R.color.color_07C160 : (NumberUtils.isNearZero(item.quantity, mQtyScale) ? R.color.black : R.color.kpRed)));
        // Only positive values get an explicit plus sign; other values are shown exactly as qty
        // was formatted.
        holder.setText(R.id.tv_quantity, item.quantity > 0 ? ("+" + qty) : qty);
        if (TextUtils.isEmpty(item.warehouseInfo)) {
            // setVisible(false) hides the view but keeps its layout space, unlike the setGone
            // calls used for the other optional views.
            holder.setVisible(R.id.tv_warehouse_info, false);
        } else {
            holder.setVisible(R.id.tv_warehouse_info, true);
            holder.setText(R.id.tv_warehouse_info, item.warehouseInfo);
        }

        // 库存流水仓库扩展信息
        if (!TextUtils.isEmpty(item.warehouseInfo) && item.showWarehouseInfo) {
            // The extended block appears only when there is composed text and the item's
            // showWarehouseInfo flag is set.
            holder.setGone(R.id.ll_extend_warehouse_info, true);
            holder.setText(R.id.tv_extend_warehouse_info, item.warehouseInfo);
        } else {
            holder.setGone(R.id.ll_extend_warehouse_info, false);
        }

        // A null leftTotalStock means no residue figure; otherwise the residue is spread across
        // unitList like the initial stock.
        if (item.leftTotalStock == null) {
            holder.setGone(R.id.tv_residue_stock, false);
        } else {
            holder.setGone(R.id.tv_residue_stock, true);
            holder.setText(R.id.tv_residue_stock, mContext.getString(R.string.residue_format, ProductUtils.formatQuantityWithUnits(item.leftTotalStock, item.unitList, mQtyScale)));
        }

        // Creation time as HH:mm and the follower name, joined by a vertical bar.
        holder.setText(R.id.tv_follow, String.format("%s | %s", DateUtils.formatTime(item.createTime, "HH:mm"), item.followName));
        if (TextUtils.isEmpty(item.orderNo)) {
            holder.setGone(R.id.tv_order_num, false);
        } else {
            holder.setGone(R.id.tv_order_num, true);
            holder.setText(R.id.tv_order_num, item.orderNo);
        }
        if (TextUtils.isEmpty(item.orderMark)) {
            holder.setGone(R.id.ll_remark, false);
        } else {
            holder.setGone(R.id.ll_remark, true);
            holder.setText(R.id.tv_order_remark, item.orderMark);
        }

        // Registers the warehouse text as a child-click target, so the adapter's child-click
        // listener set by the host receives taps on it.
        holder.addOnClickListener(R.id.tv_warehouse_info);
    }
}
