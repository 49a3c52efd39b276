/*
 * A list adapter that draws one product row in either out-of-stock or over-stock mode, chosen by a
 * flag the activity sets through setOutStock. Every row shows the name, attributes and image. When
 * alarm data is present, out-of-stock rows get a red hint: either the sale-out date, or the alarm
 * balance with the first unit name. Over-stock rows get a black hint with the stock amount. Both
 * modes show the stock quantity.
 */
package com.cytatix.operator.biz.stockWarning;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

/**
 * 缺货商品列表适配器
 */
public class OutStockAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

    /**
     * Changing this flag does not notify the list; the rows pick up the new mode when the activity
     * loads new data.
     */
    private boolean outStock;

    /**
     * Decimal places for quantities; the money scale below is used only for the over-stock stock
     * amount.
     */
    private int mQtyScale;
    private int mMoneyScale;

    OutStockAdapter(int layoutResId, @Nullable List<ProductExtend> data,
                    boolean outStock, int qtyScale, int moneyScale) {
        super(layoutResId, data);
        this.outStock = outStock;
        mQtyScale = qtyScale;
        mMoneyScale = moneyScale;
    }

    void setOutStock(boolean outStock) {
        this.outStock = outStock;
    }

    @Override protected void convert(BaseViewHolder helper, ProductExtend item) {
        // Rows with no item or no product return early without setting any view.
        if (item == null) return;
        Product product = item.product;
        if (product == null) return;
        //标题
        helper.setText(R.id.tv_title, product.productName);
        //属性相关
        helper.setText(R.id.tv_product_attr, ProductUtils.getAttrText(product));
        //图片
        String url = product.getFirstImage();
        ImageLoader2.getInstance().displayImage("product_img_small", url, (ImageView) helper.getView(R.id.iv_image));
        //提醒文字
        if (item.productAlarm != null) {
            TextView hintText = helper.getView(R.id.tv_hint);
            if (outStock) {
                // When the alarm is off, the hint shows the sale-out time formatted as "MM月dd日".
                // When it is on, it shows the alarm balance and the first unit name, or an empty
                // unit if the product has none.
                if (!item.productAlarm.enableAlarm) {
                    hintText.setText(String.format(helper.itemView.getContext().getString(R.string.enable_alarm),
                            DateUtils.formatTime(item.productAlarm.saleoutTime, "MM月dd日")));
                } else {
                    hintText.setText(String.format(helper.itemView.getContext().getString(R.string.enable_alarm1),
                            NumberFormatUtils.formatDecimal(item.productAlarm.alarmBalance, mQtyScale),
                            product.unitList.size() > 0 ? product.unitList.get(0).unitName : ""));
                }
                hintText.setTextColor(
                        ContextCompat.getColor(helper.itemView.getContext(), R.color.kpRed));
            } else {
                // The over-stock hint formats the stock amount with the money scale, not the
                // quantity scale.
                hintText.setTextColor(ContextCompat.getColor(helper.itemView.getContext(), R.color.black));
                hintText.setText(String.format("%s: %s", helper.itemView.getContext().getString(R.string.stock_amount),
                        NumberFormatUtils.formatDecimal(item.productAlarm.productStockAmount, mMoneyScale)));
            }
            // The stock line is written in both modes, using the product's quantity formatting.
            helper.setText(R.id.tv_stock, String.format("%s:  %s", helper.itemView.getContext().getString(R.string.stock),
                    ProductUtils.formatQuantity(item.productAlarm.productStock, product, mQtyScale)));
        } else {
            // Without alarm data the texts are cleared so a reused row shows no values from an
            // earlier product.
            helper.setText(R.id.tv_hint, "");
            helper.setText(R.id.tv_stock, "");
            helper.setText(R.id.tv_stock, "");
        }
    }
}
