/*
 * Lists the spec rows of one offline order product, with name, price, discount label, shipped
 * quantity and quantity steppers. setProductExtend must run first: it stores the product, its list
 * position and the money and quantity scales, decides whether the auxiliary stepper appears, and
 * loads the rows. A stepper change copies the stored product, writes the new quantity into the
 * matching SKU, and passes the copy with the stored position to the presenter's addProduct. The
 * adapter's own rows are not changed by an edit.
 */
package com.cytatix.operator.widget.specDetailDialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.AddSubView;
import com.paifa.operator.R;

public class OfflineOrderSpecListAdapter extends BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

    private boolean mOpenAuxUnit;
    private int position;
    private int mMoneyScale;
    private int mQtyScale;

    private OfflineProductExtend mOfflineProductExtend;

    private final OfflineShoppingCartPresenter2 mPresenter;

    public OfflineOrderSpecListAdapter(OfflineShoppingCartPresenter2 presenter) {
        super(R.layout.adapter_order_spec, null);
        this.mPresenter = presenter;
    }

    /**
     * Edits go to the object from SerializeUtils.copyObject, not to mOfflineProductExtend, and the
     * presenter receives that copy.
     */
    private void updateOrderProduct(SaleOrderData.Detail detail, boolean forAuxUnit, double qty) {
        OfflineProductExtend productExtend = (OfflineProductExtend) SerializeUtils.copyObject(mOfflineProductExtend);

        // Only the first SKU whose skuId equals the row's is changed. If none matches, the copy
        // goes to the presenter unchanged.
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

        // position is whatever the last setProductExtend stored, so every row edit targets the
        // same cart entry.
        mPresenter.addProduct(productExtend, position);
    }

    public int getPosition() {
        return position;
    }

    public void setProductExtend(OfflineProductExtend productExtend, int position, int moneyScale, int qtyScale) {
        this.position = position;
        this.mQtyScale = qtyScale;
        this.mMoneyScale = moneyScale;
        this.mOfflineProductExtend = productExtend;
        // Computed once per product, and it decides in every later bind whether the auxiliary
        // stepper is shown.
        mOpenAuxUnit = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);

        SaleOrderData saleOrderProduct = this.mOfflineProductExtend.saleProduct;
        // With no sale data the rows from the previous product stay in place.
        if (saleOrderProduct != null) {
            setNewData(saleOrderProduct.details);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, SaleOrderData.Detail detail) {
        viewHolder.setText(R.id.tv_spec_name, TextUtils.join(" ", detail.elements));
        viewHolder.setText(R.id.tv_spec_price, String.format("%s%s", LocaleUtils.getCurrencySymbol(), NumberFormatUtils.formatDecimal(Double.valueOf(detail.selectPrice), mMoneyScale)));

        // percent is selectPrice over price. For example, 80 over 100 gives 0.8, which is shown as
        // 80 formatted with scale 2 next to the price name, with spaces stripped. A ratio of 1 or
        // more, or of 0 or less, clears the label.
        double percent = DoubleUtils.divide2(detail.selectPrice, detail.price);
        if (percent < 1 && percent > 0) {
            String discountStr = String.format(mContext.getString(R.string.order_product_discount_format), detail.priceName,
                    NumberFormatUtils.formatDecimal(Double.valueOf(percent * 100), 2), "%");
            viewHolder.setText(R.id.tv_discount, discountStr.replace(" ", ""));
        } else {
            viewHolder.setText(R.id.tv_discount, "");
        }

        if (detail.realDeliverQuantity != 0) {
            // setGone takes a visibility flag: true shows the view and false hides it.
            viewHolder.setGone(R.id.tv_shipped, true);

            viewHolder.setText(R.id.tv_shipped, String.format(viewHolder.itemView.getContext().getString(R.string.sent_format),
                    NumberFormatUtils.formatDecimal(Double.valueOf(detail.realDeliverQuantity), mQtyScale),
                    ""));
        } else {
            viewHolder.setGone(R.id.tv_shipped, false);
        }

        AddSubView addSubViewNormal = viewHolder.getView(R.id.add_sub_view);
        // Step and scale are set again on each bind because recycled rows reuse the same stepper
        // view.
        addSubViewNormal.setQtyParams(BasicDataManager.getOrderSetting().defaultQty, mQtyScale, false, false);
        addSubViewNormal.showQty(NumberFormatUtils.formatDecimal(detail.quantity, mQtyScale));
        // The lambda captures this row's detail, and each bind replaces the listener, so a
        // recycled view reports edits for its current row.
        addSubViewNormal.setListener(qty -> updateOrderProduct(detail, false, qty));

        if (mOpenAuxUnit) {
            // The auxiliary unit name is shown beside its own stepper, styled gray to set it apart
            // from the main one.
            viewHolder.setGone(R.id.tv_aux_unit, true);
            viewHolder.setText(R.id.tv_aux_unit, detail.auxiliaryUnitName);

            AddSubView auxAddSubView = viewHolder.getView(R.id.add_sub_view_aux);
            auxAddSubView.setVisibility(View.VISIBLE);
            auxAddSubView.setQtyParams(BasicDataManager.getOrderSetting().getDefaultAuxQty(), mQtyScale, false, false);
            auxAddSubView.setGrayStyle();
            auxAddSubView.showQty(NumberFormatUtils.formatDecimal(detail.auxiliaryQuantity, mQtyScale));
            auxAddSubView.setListener(qty -> updateOrderProduct(detail, true, qty));
        }
    }
}
