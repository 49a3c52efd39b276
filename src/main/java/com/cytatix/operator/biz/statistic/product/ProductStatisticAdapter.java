/*
 * Binds each product statistic row in the list. It loads the row's small image and builds a
 * display name from the product name plus whichever number and attribute fields the product
 * settings enable. It then highlights the current search text in that name and fills
 * compact-formatted sales, profit, quantity and order counts. The product settings are captured
 * once when the adapter is constructed and reused for every row. The fragment pushes the search
 * text through setSearchContent before reloading, and convert reads it for each row it binds.
 */
package com.cytatix.operator.biz.statistic.product;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

@Deprecated
public class ProductStatisticAdapter extends BaseQuickAdapter<ProductStat, BaseViewHolder> {
    /**
     * Read once at construction. The position of each entry in attrList decides which item field
     * it controls in convert.
     */
    private ProductSetting mProductSetting = DIProvider.getStockManager().getSyncManager().getProductSettingCopy();
    /**
     * Term highlighted in product names; empty until the fragment sets one.
     */
    private String mSearchContent = "";


    ProductStatisticAdapter(int layoutResId, @Nullable List<ProductStat> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the term. Rows already on screen keep their old highlight until they are
     * rebound, which the fragment's reload causes.
     */
    void setSearchContent(String searchContent) {
        this.mSearchContent = searchContent;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductStat item) {
        ImageLoader2.getInstance()
            .displayImage("product_img_small", item.productPic, (ImageView) helper.getView(R.id.iv_product_image));
        // Product name followed by the number and attributes enabled in the product settings
        StringBuilder builder = new StringBuilder(item.productName);
        // Index i of attrList maps to a fixed field: 0 is the product number, and 1 to 8 are
        // productAttr1 to productAttr8. Further entries fall to the default branch and add
        // nothing, and disabled entries are skipped. For example, if only entries 0 and 2 are
        // enabled and productAttr2 is empty, the name becomes "name number".
        for (int i = 0; i < mProductSetting.attrList.size(); i++) {
            if (!mProductSetting.attrList.get(i).attrStatus) {
                continue;
            }
            switch (i) {
                case 0:
                    // Null or empty values add nothing, so no stray spaces are appended.
                    if (!TextUtils.isEmpty(item.productNo)) {
                        builder.append(" ").append(item.productNo);
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(item.productAttr1)) {
                        builder.append(" ").append(item.productAttr1);
                    }
                    break;
                case 2:
                    if (!TextUtils.isEmpty(item.productAttr2)) {
                        builder.append(" ").append(item.productAttr2);
                    }
                    break;
                case 3:
                    if (!TextUtils.isEmpty(item.productAttr3)) {
                        builder.append(" ").append(item.productAttr3);
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(item.productAttr4)) {
                        builder.append(" ").append(item.productAttr4);
                    }
                    break;
                case 5:
                    if (!TextUtils.isEmpty(item.productAttr5)) {
                        builder.append(" ").append(item.productAttr5);
                    }
                    break;
                case 6:
                    if (!TextUtils.isEmpty(item.productAttr6)) {
                        builder.append(" ").append(item.productAttr6);
                    }
                    break;
                case 7:
                    if (!TextUtils.isEmpty(item.productAttr7)) {
                        builder.append(" ").append(item.productAttr7);
                    }
                    break;
                case 8:
                    if (!TextUtils.isEmpty(item.productAttr8)) {
                        builder.append(" ").append(item.productAttr8);
                    }
                    break;
                default:
                    break;
            }
        }
        helper.setText(R.id.tv_product_name, builder.toString());
        // Called after setText so it works on the full built name, attributes included, not just
        // the bare product name.
        EditTextUtils.highlightSubstring(helper.getView(R.id.tv_product_name), mSearchContent);

        helper.setText(R.id.tv_sale, NumberFormatUtils.formatCompactDefault(item.receivable));
        helper.setText(R.id.tv_profit, NumberFormatUtils.formatCompactDefault(item.profit));
        helper.setText(R.id.tv_quantity, NumberFormatUtils.formatCompactDefault(item.quantityOfBaseUnit));
        helper.setText(R.id.tv_order_count, NumberFormatUtils.formatCompactDefault(item.orderCount));

        // The profit value and its title are shown only when the user holds product authority 32.
        // Both lines query the same flag, so they always appear or hide together.
        helper.setVisible(R.id.tv_profit, AuthorityChecker.hasProductAuthority(32L));
        helper.setVisible(R.id.tv_profit_title, AuthorityChecker.hasProductAuthority(32L));
    }
}
