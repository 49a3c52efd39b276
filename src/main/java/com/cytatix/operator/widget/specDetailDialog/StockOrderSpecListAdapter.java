/*
 * Lists the SKUs of one stock-order product, each row showing its spec name, blue purchase price
 * and an adjustable quantity, plus an auxiliary quantity when the product has an auxiliary unit.
 * setProductExtend must be called before any binding, because convert reads the product, position
 * and scales that it stores, and it also loads the rows. An edit is never written into the
 * adapter's own items. Instead it changes a serialized copy of the product and passes that copy to
 * the listener together with the stored position. While the product's conflict status is 1, edits
 * are refused and the row's earlier value is shown again.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.NumberTextView;
import com.paifa.operator.R;

public class StockOrderSpecListAdapter extends BaseQuickAdapter<StockOrderProduct.Detail, BaseViewHolder> {

    private final StockCommonFragment.OnCommonListener onCommonListener;
    private ProductExtend mProductExtend;
    private boolean mOpenAuxUnit;
    private int mQtyScale;
    /**
     * Index of the product in the caller's list, sent back with every change; it is not a row
     * index inside this adapter.
     */
    private int position;
    private int mMoneyScale;

    public StockOrderSpecListAdapter(StockCommonFragment.OnCommonListener onCommonListener) {
        super(R.layout.adapter_order_spec, null);
        this.onCommonListener = onCommonListener;
    }

    public void setProductExtend(ProductExtend productExtend, int position, int moneyScale, int qtyScale) {
        this.position = position;
        this.mQtyScale = qtyScale;
        this.mMoneyScale = moneyScale;
        mProductExtend = productExtend;
        mOpenAuxUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
        // With no stock-order data the list is not replaced and keeps whatever rows it held
        // before.
        if (productExtend.stockOrderProduct != null) {
            setNewData(productExtend.stockOrderProduct.skuList);
        }
    }

    /**
     * Finds the SKU in the copy by skuId, sets either its main or its auxiliary quantity to qty,
     * and stops at the first match; if no SKU matches, the unchanged copy is still sent.
     */
    private void updateStockOrderProduct(StockOrderProduct.Detail item, boolean updateAux, double qty) {
        // Edit a copy and hand it to the listener
        ProductExtend productExtend = mProductExtend;
        ProductExtend clone = (ProductExtend) SerializeUtils.copyObject(productExtend);
        for (OrderDetailSku sku : clone.stockOrderProduct.skuList) {
            if (sku.skuId != item.skuId) {
                continue;
            }

            if (!updateAux) {
                sku.quantity = qty;
            } else {
                sku.auxiliaryQuantity = qty;
            }
            break;
        }
        if (onCommonListener != null) {
            onCommonListener.onProductChanged(position, clone, false, false);
        }
    }

    @Override
    // Bind labels for each spec
    protected void convert(@NonNull BaseViewHolder helper, StockOrderProduct.Detail item) {
        // The discount label is always hidden for stock-order rows.
        helper.setGone(R.id.tv_discount, false);
        String elementName = TextUtils.join(" ", item.elements);
        helper.setText(R.id.tv_spec_name, elementName);

        // Price text is the currency symbol plus the price formatted to mMoneyScale, followed by
        // "/unit" only when the product has a price unit name.
        String format = String.format("%s%s", LocaleUtils.getCurrencySymbol(),
                NumberFormatUtils.formatDecimal(Double.valueOf(item.purchasePrice), mMoneyScale));
        if (!TextUtils.isEmpty(mProductExtend.stockOrderProduct.priceUnitName)) {
            format = String.format("%s/%s", format, mProductExtend.stockOrderProduct.priceUnitName);
        }
        NumberTextView tvSpecPrice = helper.getView(R.id.tv_spec_price);
        tvSpecPrice.setText(format);
        tvSpecPrice.setTextColor(ContextCompat.getColor(tvSpecPrice.getContext(), R.color.kpBlue));

        AddSubView addSubView = helper.getView(R.id.add_sub_view);
        // Sets the control's default quantity from the order settings; showQty then replaces what
        // is displayed with the SKU's current quantity.
        addSubView.setQty(BasicDataManager.getOrderSetting().defaultStockQty, mQtyScale, false);

        addSubView.setBlueStyle();
        addSubView.showQty(NumberFormatUtils.formatDecimal(item.quantity, mQtyScale));

        // Rows are recycled, so the listener is set again on every bind to capture this row's
        // item.
        addSubView.setListener(value -> {
            // Product is in conflict: reject the edit and restore the shown quantity
            if (mProductExtend.stockOrderProduct.conflictStatus == 1) {
                ToastUtils.showShortRes(R.string.edit_shopping_cart_product_error);
                addSubView.showQty(NumberFormatUtils.formatDecimal(item.quantity, mQtyScale));
                return;
            }
            updateStockOrderProduct(item, false, value);
        });

        // Auxiliary views are only switched on here; when the product has no auxiliary unit they
        // keep the visibility set in the layout.
        if (mOpenAuxUnit) {
            helper.setGone(R.id.tv_aux_unit, true);
            helper.setText(R.id.tv_aux_unit, item.auxiliaryUnitName);
            AddSubView addSubViewAux = helper.getView(R.id.add_sub_view_aux);
            addSubViewAux.setVisibility(View.VISIBLE);
            addSubViewAux.setQtyParams(BasicDataManager.getOrderSetting().getDefaultAuxQty(), mQtyScale, false,
                    false);
            addSubViewAux.setGrayStyle();
            addSubViewAux.showQty(NumberFormatUtils.formatDecimal(item.auxiliaryQuantity, mQtyScale));

            addSubViewAux.setListener(value -> {
                // Uses the same conflict rule as the main quantity, but restores the auxiliary
                // quantity instead.
                if (mProductExtend.stockOrderProduct.conflictStatus == 1) {
                    ToastUtils.showShortRes(R.string.edit_shopping_cart_product_error);
                    addSubViewAux.showQty(NumberFormatUtils.formatDecimal(item.auxiliaryQuantity, mQtyScale));
                    return;
                }
                // Passing true makes the copy's SKU take this value as its auxiliary quantity,
                // leaving its main quantity unchanged.
                updateStockOrderProduct(item, true, value);
            });
        }
    }
}
