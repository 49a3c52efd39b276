/*
 * Lists the spec rows of one shopping-cart product and lets the user edit main and auxiliary
 * quantities. setProductExtend must run before binding: it stores the product, cart position and
 * scales, and loads the rows. A main-quantity edit passes through a conflict check, a unit-index
 * check, a delivery-quantity check and a stock limit. A rejected edit restores the shown quantity
 * or only shows a toast. An accepted edit copies the product, writes the quantity into the
 * matching SKU, reprices by the new total, and hands the copy to the presenter's
 * updateCartProduct.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.paifa.operator.R;

public class OrderSpecListAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    private boolean mOpenAuxUnit;
    private int position;
    private int mMoneyScale;
    private int mQtyScale;

    private ProductExtend mProductExtend;

    private OnQuantityChangeListener mListener;

    private final ShoppingCartPresenter mPresenter;

    /**
     * Last total main quantity that was repriced. It starts at 0 and is not reset by
     * setProductExtend, so repricing is skipped whenever a new total equals it.
     */
    private double tmpQtyBeforeShift = 0;

    public OrderSpecListAdapter(ShoppingCartPresenter presenter) {
        super(R.layout.adapter_order_spec, null);
        mPresenter = presenter;
    }

    private boolean checkDeliverQuantity(@NonNull  Context context ,
                                         SaleOrderData.Detail detail,
                                         double qty,
                                         String clearGiftSymbol) {
        // detail.unitIndex must lie within unitList; updateOrderProductQty checks this before
        // calling here.
        Product.Unit unit = mProductExtend.product.unitList.get(detail.unitIndex);
        // The caller treats a true result as a rejection and puts the stepper back to the stored
        // quantity.
        return ProductUtils.checkDeliveryQtyError(context,
                DIProvider.getStockManager().getOrderManager().getCartRead(),
                detail.realDeliverQuantity,
                detail.allReturnUnit1Quantity,
                qty,
                unit.unitRatio,
                clearGiftSymbol);
    }

    private void updateOrderProduct(SaleOrderData.Detail detail, boolean forAuxUnit, double qty) {
        ProductExtend productExtend = (ProductExtend) SerializeUtils.copyObject(mProductExtend);

        // Only the first SKU whose skuId matches is changed. With no match, the copy is still
        // repriced and sent unchanged.
        for (OrderDetailSku sku : productExtend.saleProduct.details) {
            if (sku.skuId != detail.skuId) {
                continue;
            }
            if (!forAuxUnit) {
                sku.quantity = qty;
            } else {
                sku.auxiliaryQuantity = qty;
            }
            break;
        }

        // Repricing runs on the copy before the presenter receives it, so the stored
        // mProductExtend is never modified by an edit.
        updatePriceByQty(productExtend);

        mPresenter.updateCartProduct(position, productExtend, false, false);
    }

    private void updateOrderProductQty(AddSubView addSubView, SaleOrderData.Detail detail, double qty) {
        // A product in conflict, status 1, refuses edits and shows the stored quantity again.
        if (mProductExtend.saleProduct.conflictStatus == 1) {
            ToastUtils.showShortRes(R.string.edit_shopping_cart_product_error);
            addSubView.showQty(NumberFormatUtils.formatDecimal(detail.quantity, mQtyScale));
            return;
        }

        int unitIndex = detail.unitIndex;
        // On this error the toast appears but the stepper keeps the typed value.
        if (unitIndex >= mProductExtend.product.unitList.size()) {
            ToastUtils.showShortRes(R.string.add_order_error_hint);
            return;
        }

        if (checkDeliverQuantity(addSubView.getContext(), detail, qty, "")) {
            addSubView.showQty(NumberFormatUtils.formatDecimal(detail.quantity, mQtyScale));
            return;
        }

        //库存不足校验
        double extendDeliveredQuantity = OrderProductUtil.getExtendDeliveredQuantity(mProductExtend, detail);
        // The returned value is what gets saved as the new quantity, so the stock check can
        // replace the typed qty.
        double checkResult = ProductUtils.checkStockLimit(qty,
                extendDeliveredQuantity,
                mProductExtend.product.productStock,
                mProductExtend.product.unitList.get(unitIndex));
        //库存不足&&允许超卖&&无权限超卖，显示qty
        if (checkResult >= 0 && mProductExtend.product.productStock <= 0 && DIProvider.getPreferenceHelper().isAvailableStock1Enabled()
                && !AuthorityChecker
                .hasOrderAuthority(1024L)) {
            addSubView.showQty(NumberFormatUtils.formatDecimal(detail.quantity, mQtyScale));
            return;
        }

        // checkResult rather than qty is written, so any adjustment made by checkStockLimit
        // reaches the cart.
        updateOrderProduct(detail, false, checkResult);
    }

    private void updatePriceByQty(ProductExtend productExtend) {
        //计算新数量  异常判断
        double totalQty = 0;
        for (SaleOrderData.Detail newSpecInfo : productExtend.saleProduct.details) {
            // The total sums main quantities across all rows; for example, rows of 2 and 3 give 5.
            totalQty += newSpecInfo.quantity;
        }
        // An unchanged total skips pricing and the listener. For example, moving one row from 2 to
        // 3 and another from 3 to 2 keeps the total at 5, so the second edit is not repriced.
        if (tmpQtyBeforeShift == totalQty) {
            return;
        }
        tmpQtyBeforeShift = totalQty;
        //应用阶梯
        Product.Unit useUnit = null;
        Product.Unit priceUnit = null;
        if (productExtend.saleProduct != null && !productExtend.saleProduct.details.isEmpty()) {
            // The first row's unit and price unit stand for the whole product. With no rows, both
            // stay null.
            useUnit = productExtend.product.unitList.get(productExtend.saleProduct.details.get(0).unitIndex);
            priceUnit = productExtend.product.unitList.get(productExtend.saleProduct.details.get(0).priceUnitIndex);
        }
        ProductUtils.applyBestPrice(true, productExtend, totalQty, useUnit, priceUnit, null, -1, (productExtendResult, price, qty) ->
        {
            if (mListener != null) {
                // The listener receives the copied product and the qty that applyBestPrice passes
                // back, not the callback's own product argument.
                mListener.onQuantityChanged(productExtend, qty);
            }
        });
    }

    public void setListener(OnQuantityChangeListener listener) {
        this.mListener = listener;
    }

    public void setProductExtend(ProductExtend productExtend, int position, int moneyScale, int qtyScale) {
        this.position = position;
        this.mQtyScale = qtyScale;
        this.mMoneyScale = moneyScale;
        this.mProductExtend = productExtend;
        mOpenAuxUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);

        SaleOrderData saleOrderProduct = this.mProductExtend.saleProduct;
        if (saleOrderProduct != null) {
            setNewData(saleOrderProduct.details);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, SaleOrderData.Detail detail) {
        viewHolder.setText(R.id.tv_spec_name, TextUtils.join(" ", detail.elements));

        String priceText = String.format("%s%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(Double.valueOf(detail.selectPrice), mMoneyScale));
        if (!TextUtils.isEmpty(detail.priceUnitName)) {
            // With a price unit name the text becomes symbol, amount, slash, unit; without one it
            // is symbol and amount only.
            priceText = String.format("%s/%s", priceText, detail.priceUnitName);
        }
        viewHolder.setText(R.id.tv_spec_price, priceText);

        // The ratio and its bounds work as in the offline adapter, but here the label view is also
        // shown or hidden.
        double percent = DoubleUtils.divide2(detail.selectPrice, detail.price);
        if (percent < 1 && percent > 0) {
            viewHolder.setGone(R.id.tv_discount, true);
            String discountStr = String.format(mContext.getString(R.string.order_product_discount_format), detail.priceName,
                    NumberFormatUtils.formatDecimal(Double.valueOf(percent * 100), 2), "%");
            viewHolder.setText(R.id.tv_discount, discountStr.replace(" ", ""));
        } else {
            viewHolder.setGone(R.id.tv_discount, false);
        }

        String status = "";

        if (detail.realDeliverQuantity != 0) {
            viewHolder.setGone(R.id.tv_shipped, true);
            // Shipped quantity goes through ProductUtils.formatQuantity with the product, while
            // the returned amount below is only formatted with the quantity scale.
            String sentQuantity = ProductUtils.formatQuantity(detail.realDeliverQuantity, mProductExtend.product, mQtyScale);
            status = String.format(viewHolder.itemView
                    .getContext()
                    .getString(R.string.sent_format), sentQuantity, "");
        }

        if (detail.allReturnUnit1Quantity > 0) {
            String returnStatus = mContext.getString(R.string.return_status_returned)
                    + NumberFormatUtils
                    .formatDecimal(detail.allReturnUnit1Quantity, mQtyScale);
            if (!TextUtils.isEmpty(status)) {
                // When both shipped and returned text exist, they are joined with a full-width
                // comma in Chinese locales and an ASCII comma otherwise.
                status = status + (LocaleUtils
                        .isChinese() ? "，" : ",") + returnStatus;
            } else {
                status = returnStatus;
            }
        }

        viewHolder.setText(R.id.tv_shipped, status);
        // Hidden when neither shipped nor returned text was built.
        viewHolder.setGone(R.id.tv_shipped, !TextUtils.isEmpty(status));

        TextView tvSpecName = viewHolder.getView(R.id.tv_spec_name);
        // Tapping the name shows the full joined spec name in a toast.
        tvSpecName.setOnClickListener(v -> ToastUtils.showShort(tvSpecName.getText().toString()));

        AddSubView addSubViewNormal = viewHolder.getView(R.id.add_sub_view);
        addSubViewNormal.setQtyParams(BasicDataManager.getOrderSetting().defaultQty, mQtyScale, false, false);
        addSubViewNormal.showQty(NumberFormatUtils.formatDecimal(detail.quantity, mQtyScale));
        // Editing is limited when OrderProductUtil.canOnlyChangeExtendPrice says so for the stored
        // product.
        addSubViewNormal
                .setEditLimited(OrderProductUtil.canOnlyChangeExtendPrice(mProductExtend));
        // Main-quantity edits go through updateOrderProductQty's checks. Auxiliary edits below
        // are only refused for a product in conflict.
        addSubViewNormal.setListener(qty -> updateOrderProductQty(addSubViewNormal, detail, qty));

        if (mOpenAuxUnit) {
            viewHolder.setGone(R.id.tv_aux_unit, true);
            viewHolder.setText(R.id.tv_aux_unit, detail.auxiliaryUnitName);

            AddSubView auxAddSubView = viewHolder.getView(R.id.add_sub_view_aux);
            auxAddSubView.setVisibility(View.VISIBLE);
            auxAddSubView.setQtyParams(BasicDataManager.getOrderSetting().getDefaultAuxQty(), mQtyScale, false, false);
            auxAddSubView.setGrayStyle();
            auxAddSubView.showQty(NumberFormatUtils.formatDecimal(detail.auxiliaryQuantity, mQtyScale));
            auxAddSubView.setListener(qty -> {
                // conflictStatus is read when the edit happens, not at bind time, so a product
                // that enters conflict later is still refused.
                if (mProductExtend.saleProduct.conflictStatus == 1) {
                    ToastUtils.showShortRes(R.string.edit_shopping_cart_product_error);
                    auxAddSubView.showQty(NumberFormatUtils.formatDecimal(detail.auxiliaryQuantity, mQtyScale));
                    return;
                }
                updateOrderProduct(detail, true, qty);
            });
        }
    }

    public interface OnQuantityChangeListener {
        void onQuantityChanged(ProductExtend productExtend, double qty);
    }
}
