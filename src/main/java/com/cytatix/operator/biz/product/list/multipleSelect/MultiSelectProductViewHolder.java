/*
 * Reuses the shared product row for multi-select: it fills the base row, turns off swiping and the
 * action buttons, shows a check mark whose state comes from the selection map, and writes the
 * price and unit text built by ProductUtils.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.util.LongSparseArray;
import android.util.Pair;
import android.view.View;

import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class MultiSelectProductViewHolder extends BaseProductViewHolder {

    public MultiSelectProductViewHolder(View itemView) {
        super(itemView);
    }

    public void setData(ProductExtend productExtend, LongSparseArray<Product> selectedProducts,
                        boolean selectAll, int moneyScale, int qtyScale, String searchText) {

        Product product = productExtend.product;
        this.mQtyScale = qtyScale;
        this.mMoneyScale = moneyScale;

        // The scales are stored before this check, so a row with no product still gets them but is
        // otherwise left as it was.
        if (product == null) return;

        setData(productExtend, searchText, moneyScale, qtyScale);

        if (itemView instanceof SwipeMenuLayout) {
            ((SwipeMenuLayout) itemView).setSwipeEnable(false);
        }

        tvWechatShare.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvCopy.setVisibility(View.GONE);
        tvSameProductOrder.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);

        ivCheck.setVisibility(View.VISIBLE);

        if (selectedProducts != null) {
            // 全选时 selectedProducts 中保存的是排除的商品
            boolean isSelected = selectedProducts.get(product.productId) != null;
            // Example: with selectAll true and the product in the map, true != true gives false,
            // so the row shows unticked; with selectAll false and the product in the map, it shows
            // ticked.
            ivCheck.setSelected(selectAll != isSelected);
        }

        boolean isHidden = (productExtend.product.productStatus & 0x80L) != 0;

        // 商品更新上次进价处理
        boolean useLastPrice = orderSettingBean.useLastPrice;
        // Only for a row without status bit 0x80, in module 1, with lastPriceOverCost on, does a
        // changed last cost turn useLastPrice off; otherwise the setting is used as it stands.
        if (!isHidden && module == 1 && useLastPrice && orderSettingBean.lastPriceOverCost) {
            useLastPrice = !ProductUtils.isLastCostChanged(productExtend);
        }

        // 获取处理成字符串的商品价格
        Pair pair;
        pair = ProductUtils.buildPriceDisplay(productExtend, useLastPrice, mMoneyScale, module);

        tvPrice.setText((CharSequence) pair.first);
        tvProductUnit.setText((CharSequence) pair.second);
    }
}
