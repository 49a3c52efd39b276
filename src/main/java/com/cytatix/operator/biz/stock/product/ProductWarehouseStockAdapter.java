/*
 * Binds one row per warehouse for a single product, reusing the SKU stock row layout. setProduct
 * must be called before any row binds, since convert reads mProduct on every row. Each row shows
 * either the warehouse name or a plain stock title, then total and available stock, and sets the
 * next-arrow from product flags, a product authority and the warehouse status. When the product
 * has an auxiliary unit name and the product setting flag 0x2000 is set, auxiliary amounts are
 * appended in parentheses.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.paifa.operator.R;

import java.util.List;

public class ProductWarehouseStockAdapter extends BaseQuickAdapter<Warehouse, BaseViewHolder> {

    private AppManager dataManager;
    private ModuleFlagChecker stockPermissionUtil;
    private final int mQtyScale;
    private Product mProduct;

    public ProductWarehouseStockAdapter() {
        // Starts with no data; rows arrive through setProduct.
        super(R.layout.item_of_product_sku_stock, null);
        dataManager = DIProvider.getStockManager();
        stockPermissionUtil = DIProvider.getPreferenceHelper();
        mQtyScale = dataManager.getSyncManager().getQtyScale();
    }

    public void setProduct(Product product, List<Warehouse> data) {
        // The product is set before setNewData so that rows bound by the new data already see it.
        mProduct = product;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Warehouse item) {
        // Warehouse names are shown when the department flag is set or more than one warehouse is
        // listed. A single warehouse without the flag gets the generic stock title instead.
        if (AppManager.getInstance().getSyncManager().hasDepartmentFlag() || getData().size() > 1) {
            helper.setText(R.id.tv_sku_title, item.warehouseName);
        } else {
            helper.setText(R.id.tv_sku_title, mContext.getString(R.string.stock));
        }

        TextView tvStock = (TextView) helper.getView(R.id.tv_stock_number);
        // The stock text uses 12sp when the available-stock line is also shown and 14sp otherwise.
        if (stockPermissionUtil.isAvailableStock1Enabled()) {
            tvStock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            tvStock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        // 根据商品状态显示隐藏 iv_next
        if ((mProduct.productStatus & 4L) != 0 || (mProduct.batchStatus & 1L) != 0) {
            // Reached when productStatus has bit 4 or batchStatus has bit 1 set, whatever the
            // warehouse.
            helper.setGone(R.id.iv_next, true);
        } else {
            // Requires authority 16, warehouse status bit 4 clear, and a warehouse other than the
            // supplier warehouse. Failing any of these passes false.
            if (AuthorityChecker.hasProductAuthority(16L) && (item.warehouseStatus & 4L) == 0 && item.warehouseId != Warehouse.SUPPLIER_WAREHOUSE_ID) {
                // This reduces to: 0x40 clear, or combineStock not 1. For example, productStatus
                // 0x40 with combineStock 1 passes false.
                helper.setGone(R.id.iv_next, (mProduct.productStatus & 0x40L) == 0 ||
                        ((mProduct.productStatus & 0x40L) != 0 &&
                                mProduct.combineStock != 1));

            } else {
                helper.setGone(R.id.iv_next, false);
            }
        }

        helper.setGone(R.id.tv_available_stock, stockPermissionUtil.isAvailableStock1Enabled());
        if (!TextUtils.isEmpty(mProduct.auxiliaryUnitName) &&
                (StoreDataUtils.getProductSettingRead().getProductFlag() & 0x2000L) != 0) {

            // The available auxiliary amount is auxiliaryStock minus lockAuxiliaryStockStock, for
            // example 10 and 3 give 7, formatted at mQtyScale.
            helper.setText(R.id.tv_available_stock, String.format(mContext.getString(R.string.available_stock_fotmat),
                    ProductUtils.formatQuantity(item.getAvailableStock(), mProduct, mQtyScale)
                            + "(" + NumberFormatUtils.formatDecimal((item.auxiliaryStock - item.lockAuxiliaryStockStock),
                            mQtyScale) + mProduct.auxiliaryUnitName + ")"));
            // The total line is getSubtitle plus the full auxiliaryStock.
            helper.setText(R.id.tv_stock_number, item.getSubtitle() + "(" + NumberFormatUtils.formatDecimal(item.auxiliaryStock,
                    mQtyScale) + mProduct.auxiliaryUnitName + ")");
        } else {
            // When combineStock is 1, warehouseStock is shown through the can_be_combine template
            // in place of the subtitle.
            if (mProduct.combineStock == 1) {
                helper.setText(R.id.tv_stock_number, String.format(mContext.getString(R.string.can_be_combine),
                        ProductUtils.formatQuantity(item.warehouseStock, mProduct, mQtyScale)));
            } else {
                helper.setText(R.id.tv_stock_number, item.getSubtitle());
            }

            helper.setText(R.id.tv_available_stock,
                    String.format(mContext.getString(R.string.available_stock_fotmat),
                            ProductUtils.formatQuantity((item.getAvailableStock()), mProduct, mQtyScale)));
        }
    }


}
