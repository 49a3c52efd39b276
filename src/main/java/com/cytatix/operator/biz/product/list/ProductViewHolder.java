/*
 * Fills one product row from a ProductExtend, building on the base holder's common view. It adds
 * price text, permission-based price visibility and per-type hiding of row actions. setData stores
 * the scales and context, zeroes stock values when no warehouses exist, then decides whether to
 * use the last price. It builds the price and unit strings through ProductUtils. setFromType must
 * be called before setData for the action hiding to match.
 */
package com.cytatix.operator.biz.product.list;

import android.util.Pair;
import android.view.View;

import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

public class ProductViewHolder extends BaseProductViewHolder {

    private int fromType;

    public ProductViewHolder(View view) {
        super(view);
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    @Override
    public void setData(ProductExtend extend, String searchText, int mMoneyScale, int mQtyScale) {
        Product product = extend.product;
        context = itemView.getContext();
        this.mQtyScale = mQtyScale;
        this.mMoneyScale = mMoneyScale;
        // A row without a product keeps its previous view contents, although the scales and
        // context have already been updated.
        if (product == null) {
            return;
        }
        // With an empty warehouse list, the lock and warehouse stock are set to 0 on the product
        // object itself before the common view reads them.
        if (DIProvider.getStockManager().getSyncManager().getWarehouseList2(true).isEmpty()) {
            product.productLockStock = 0d;
            product.searchWarehouseStock = 0d;
        }

        setCommonView(product, extend.saleProduct, searchText);

        // Bit 0x80 of productStatus marks stock management. In module 1 with both last-price
        // settings on, an unmanaged product uses the last price only when ProductUtils reports
        // that its last cost has not changed; otherwise the order setting alone decides.
        boolean manageStock =
            (extend.product.productStatus & 0x80L) != 0;
        boolean useLastPrice;
        if (!manageStock && (module == 1)
            && orderSettingBean.useLastPrice && orderSettingBean.lastPriceOverCost) {
            useLastPrice = !ProductUtils.isLastCostChanged(extend);
        } else {
            useLastPrice = orderSettingBean.useLastPrice;
        }
        Pair priceDisplay = ProductUtils.buildPriceDisplay(extend,
            useLastPrice, mMoneyScale, module);

        // In module 6, price views follow authority 64. Without it the label switches to cost and
        // authority 32 governs instead. The supply-price-change hint is shown only when the
        // product flags a change.
        if (module == 6) {
            AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 64L,
                tvPrice, tvPriceSymbol, tvProductUnit, tvPriceType);

            if (!AuthorityChecker.hasProductAuthority(64L)) {
                tvPriceType.setText(String.format("%s:", itemView.getContext().getString(R.string.cost)));
                AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L,
                    tvPrice, tvProductUnit, tvPriceType);
            }

            tvLabelPrint.setVisibility(View.VISIBLE);

            boolean isPriceChange = product.supplyPriceChange;
            if (isPriceChange) {
                tvPriceChangeHint.setText(R.string.supply_price_change);
            }
            llPriceChangeHint.setVisibility(isPriceChange ? View.VISIBLE : View.GONE);
        }

        tvPrice.setText((CharSequence) priceDisplay.first);

        tvProductUnit.setText((CharSequence) priceDisplay.second);

        // Types 1 and 2 hide every row action, including the label print that module 6 just made
        // visible.
        if (fromType == 1 || fromType == 2) {
            empty.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
            tvLabelPrint.setVisibility(View.GONE);
            tvWechatShare.setVisibility(View.GONE);
            llMultipleChoice.setVisibility(View.GONE);
            tvSameProductOrder.setVisibility(View.GONE);
        }
    }
}
