/*
 * Binds one list row per product SKU, showing its joined spec elements and its stock in one
 * warehouse. The constructor reads the quantity scale and the available-stock setting once.
 * convert picks the SKU's row for mWarehouseId, or the first row when that id is 0, then formats
 * total and available stock across the product's units. When openAuxUnit is set, it appends
 * auxiliary-unit amounts in parentheses. setWarehouseId changes which row later binds use.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import java.util.Iterator;
import java.util.List;

public class ProductSKUStockAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {
    /**
     * Taken from the product passed to the constructor and used to format every quantity.
     */
    private final List<Product.Unit> mProductUnitList;
    private long mWarehouseId;
    private final int mQtyScale;
    private AppManager dataManager;
    private ModuleFlagChecker stockPermissionUtil;
    private final Product mProduct;
    private final boolean mShowAvailable;
    private final boolean jointMall;
    private final boolean openAuxUnit;

    public ProductSKUStockAdapter(@Nullable List<ProductSkuModel> data, Product product, long warehouseId,
                                  boolean showAvailable, boolean openAuxUnit, boolean jointMall) {
        super(R.layout.item_of_product_sku_stock, data);
        dataManager = DIProvider.getStockManager();
        stockPermissionUtil = DIProvider.getPreferenceHelper();
        mQtyScale = dataManager.getSyncManager().getQtyScale();
        // Available stock is shown only when both the module setting and the caller's
        // showAvailable flag are true.
        mShowAvailable = stockPermissionUtil.isAvailableStock1Enabled() && showAvailable;
        mProduct = product;
        this.jointMall = jointMall;
        this.openAuxUnit = openAuxUnit;
        mWarehouseId = warehouseId;
        mProductUnitList = product.unitList;
    }

    public void setWarehouseId(long warehouseId) {
        mWarehouseId = warehouseId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductSkuModel item) {
        holder.setGone(R.id.tv_available_stock, mShowAvailable);
        holder.setGone(R.id.iv_next, !jointMall);
        holder.setText(R.id.tv_sku_title, TextUtils.join(" ", item.elements));

        ProductSkuModel.Stocks currentStock = null;
        // 如果仓库ID不为0，找出对应仓库的sku库存
        if (mWarehouseId != 0) {
            // An id that matches no row also leaves currentStock null, which clears both texts
            // below.
            for (ProductSkuModel.Stocks stock : item.stocks) {
                if (stock.warehouseId == mWarehouseId) {
                    currentStock = stock;
                    break;
                }
            }
        }
        // 否则取第一条库存
        else if (!item.stocks.isEmpty()) {
            // A SKU with no stock rows keeps currentStock null and shows empty text.
            currentStock = item.stocks.get(0);
        }
        if (currentStock != null) {
            String auxStr = "";
            // For example, an available auxiliary amount of 3 with unit name box becomes (3box),
            // which fills the second slot of available_format.
            if (openAuxUnit) {
                auxStr = String.format("(%s%s)", currentStock.getAvailableAuxStock(), mProduct.auxiliaryUnitName);
            }
            holder.setText(R.id.tv_available_stock,
                    String.format(holder.itemView.getResources().getString(R.string.available_format),
                            ProductUtils.formatQuantityWithUnits(currentStock.getAvailableStock(), mProductUnitList, mQtyScale), auxStr));
            String auxStockNum = "";
            if (openAuxUnit) {
                auxStockNum = String.format("(%s%s)", currentStock.auxiliaryStock, mProduct.auxiliaryUnitName);
            }
            // The total line uses the raw auxiliaryStock field, while the available line above
            // uses getAvailableAuxStock.
            holder.setText(R.id.tv_stock_number, ProductUtils.formatQuantityWithUnits(currentStock.stock, mProductUnitList, mQtyScale)+auxStockNum);
        } else {
            // Both texts are set even when empty because a recycled holder would otherwise keep
            // the previous row's values.
            holder.setText(R.id.tv_available_stock, "");
            holder.setText(R.id.tv_stock_number, "");
        }
    }

}
