/*
 * List adapter for per-warehouse stock rows. setProduct supplies the rows together with the
 * auxiliary-unit setting, and convert reads that setting to fill each row's title and stock text.
 */
package com.cytatix.operator.biz.stock.product;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.List;

public class WarehouseStockAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {
    private boolean openAuxUnit;

    private String auxiliaryUnitName;

    public WarehouseStockAdapter() {
        super(R.layout.item_of_warehouse_stock);
    }

    /**
     * Replaces the rows first; the unit name is updated only when the product has an auxiliary
     * unit, and it is displayed only in that case.
     */
    public void setProduct(List<Warehouse> list, Product product) {
        setNewData(list);
        openAuxUnit = StoreDataUtils.hasAuxiliaryUnit(product);
        if (openAuxUnit) {
            this.auxiliaryUnitName = product.auxiliaryUnitName;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Warehouse item) {
        // setGone's flag here means visible, so the next arrow shows on real warehouses and is
        // hidden on the supplier row.
        helper.setGone(R.id.iv_next, item.warehouseId != Warehouse.SUPPLIER_WAREHOUSE_ID);
        int itemCount = this.getItemCount();
        // When the list holds one real warehouse, its row is titled with the generic stock label;
        // the supplier row always shows its own name.
        if (itemCount == 1 && item.warehouseId != Warehouse.SUPPLIER_WAREHOUSE_ID) {
            helper.setText(R.id.tv_sku_title, mContext.getString(R.string.stock));
        } else {
            helper.setText(R.id.tv_sku_title, item.warehouseName);
        }
        String subtitle = item.getSubtitle();
        // For example, an auxiliaryStock of 2.5 with unit box appends (2.5box) after the subtitle.
        String auxStockNum = openAuxUnit ? String.format("(%s%s)", item.auxiliaryStock, auxiliaryUnitName) : "";
        helper.setText(R.id.tv_stock_number, subtitle + auxStockNum);
    }
}
