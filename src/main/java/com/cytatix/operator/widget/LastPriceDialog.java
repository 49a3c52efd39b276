/*
 * A bottom dialog that lists a product's most recent price for each SKU, with a total-quantity
 * header. priceType 0 takes the outbound last-price record, and any other value takes the
 * stock-order record. The constructor picks the record, sets the header and gives a copy of the
 * record's SKU list to the inner adapter. The adapter formats each row using the product and the
 * decimal counts stored in fields. Tapping the close icon or the empty area dismisses the dialog.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.LastPriceInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.databinding.DialogLastSpecPriceBinding;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class LastPriceDialog extends BottomViewBindingDialog<DialogLastSpecPriceBinding> {

    /**
     * The adapter reads product, priceDecimals and quantityDecimals while binding rows, so all
     * three are assigned before the adapter is created.
     */
    private final ProductExtend product;
    private final int priceDecimals;
    private final int quantityDecimals;

    public LastPriceDialog(Activity activity, ProductExtend product, int priceType, int priceDecimals, int quantityDecimals) {
        super(activity);
        this.quantityDecimals = quantityDecimals;
        this.priceDecimals = priceDecimals;
        this.product = product;

        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvRecyclerView.setHasFixedSize(true);
        binding.rvRecyclerView.setItemAnimator(new DefaultItemAnimator());

        double totalCount;
        // Any priceType other than 0, including negative values, selects
        // stockOrderProductLastPrice.
        boolean isDetailPrice = priceType == 0;
        // priceType 等于0取出货详单，否则取入货详单
        if (isDetailPrice) {
            totalCount = product.productLastPrice.totalQuantity;
        } else {
            totalCount = product.stockOrderProductLastPrice.totalQuantity;
        }

        // The label string is followed directly by the quantity, which is formatted for this
        // product with quantityDecimals.
        binding.tvLastTotalQty.setText(String.format("%s%s", activity.getString(R.string.last_total_qty), ProductUtils.formatQuantity(totalCount, product.product, quantityDecimals)));
        binding.tvLastTotalQty.setTextColor(ContextCompat.getColor(activity, R.color.kpBlue));

        // A new ArrayList is built, so the adapter does not hold the product's own list.
        ArrayList<LastPriceInfo> lastPriceInfos = isDetailPrice ?
                new ArrayList<>(product.productLastPrice.skuSales) : new ArrayList<>(product.stockOrderProductLastPrice.skuSales);
        binding.rvRecyclerView.setAdapter(new LastSpecPriceAdapter(lastPriceInfos));

        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.vEmpty.setOnClickListener(this::onEmptyClick);
    }

    private void onCloseClick(View v) {
        dismissDialog();
    }

    private void onEmptyClick(View v) {
        dismissDialog();
    }

    @Override
    protected DialogLastSpecPriceBinding inflateBinding(LayoutInflater layoutInflater) {
        return DialogLastSpecPriceBinding.inflate(layoutInflater);
    }

    /**
     * The class is not static because convert reads the dialog's product and decimal fields.
     */
    class LastSpecPriceAdapter extends BaseQuickAdapter<LastPriceInfo, BaseViewHolder> {
        public LastSpecPriceAdapter(@Nullable List<LastPriceInfo> data) {
            super(R.layout.adapter_last_spec_price_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LastPriceInfo item) {
            helper.setText(R.id.tv_spec_name, item.getSkuName(product.product));
            helper.setText(R.id.tv_last_spec_time, DateUtils.formatTime(item.getLastPriceTime(), "yyyy-MM-dd"));

            //最近价格文本
            String lastUnitName = item.getLastUnitName();
            String lastPriceUnitName;
            // An empty price unit name is kept as is, so no slash appears. Otherwise the name
            // becomes a "/name" suffix after the price.
            if (TextUtils.isEmpty(item.getLastPriceUnitName())) {
                lastPriceUnitName = item.getLastPriceUnitName();
            } else {
                lastPriceUnitName = "/" + item.getLastPriceUnitName();
            }

            // The plain format is used when the session lacks flag 16 or when the price unit index
            // is 0 or less. Index 0 is the first unit, which the code treats as the base unit.
            // Otherwise the row also shows the price per base unit.
            if (!UserSession.getInstance().hasPaiFaFlag(16) || item.getLastPriceUnitIndex() <= 0) {
                // For example, price "12", unit "/box", quantity "3" and unit "pcs" give "12/box x
                // 3pcs", plus the currency formatting that NumberFormatUtils applies.
                String rightText = String.format("%s%s x %s%s",
                        NumberFormatUtils.formatWithCurrency(item.getLastPrice(), priceDecimals),
                        lastPriceUnitName,
                        NumberFormatUtils.formatDecimal(item.getLastUnitQuantity(), quantityDecimals),
                        lastUnitName);
                helper.setText(R.id.tv_last_spec, rightText);
            } else {
                // 单位价格转换率
                double unitRatio = item.getLastPriceUnitRatio();
                // 按转换率换算后的价格
                String lastPriceExchangeUnitName = NumberFormatUtils.formatWithCurrency(DoubleUtils.divide2(item.getLastPrice(), unitRatio), priceDecimals);
                //获取基础单位的名字--基础单位都是第一个属性
                String baseUnit = product.product.unitList.get(0).unitName;

                // Example result: "12/box(2/pcs) x 3pcs", with the currency formatting
                // NumberFormatUtils applies.
                String rightText = String.format("%s%s(%s/%s) x %s%s",
                        NumberFormatUtils.formatWithCurrency(item.getLastPrice(), priceDecimals),
                        lastPriceUnitName,
                        lastPriceExchangeUnitName,
                        baseUnit,
                        NumberFormatUtils.formatDecimal(item.getLastUnitQuantity(), quantityDecimals),
                        lastUnitName);
                helper.setText(R.id.tv_last_spec, rightText);
            }
        }
    }
}
