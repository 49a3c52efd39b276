/*
 * Recycler adapter that lists the SKU detail rows of one inbound product, taking its items from
 * the product's partProduct.skuDetails. Every holder keeps the same StockPartTaskProductExtend and
 * reads the unit name and the batch flag from it. Quantity, auxiliary quantity, spec elements,
 * batch data, remark and image come from each row's own detail. Decimal places are read once at
 * construction and passed to every holder.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.databinding.AdapterStockOrderWarehousingSpecBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class StockOrderWarehousingSpecAdapter extends BaseRvAdapter<StockOrderWarehousingSpecAdapter.StockOrderWarehousingSpecHolder> {
    private Context context;
    /**
     * The same list object as productExtend.partProduct.skuDetails, captured once. Each element is
     * cast to SkuDetailsBean when bound, and a null list yields no rows.
     */
    private final List skuDetails;
    /**
     * Set by createItemView and used by the next createViewHolder, which ignores itemView, so the
     * two calls must come in pairs.
     */
    private AdapterStockOrderWarehousingSpecBinding binding;
    private int decimalPlaces=2;
    private StockPartTaskProductExtend productExtend;

    StockOrderWarehousingSpecAdapter(Context context, StockPartTaskProductExtend productExtend) {
        this.context = context;
        this.productExtend=productExtend;
        // Needs a non-null productExtend and partProduct, or the constructor throws
        // NullPointerException.
        this.skuDetails=productExtend.partProduct.skuDetails;
        decimalPlaces=StoreDataUtils.getProductConfigValue();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockOrderWarehousingSpecBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(StockOrderWarehousingSpecHolder holder, int position) {
        holder.bind((StockPartTaskProductExtend.SkuDetailsBean) skuDetails.get(position));
    }

    @Override
    protected StockOrderWarehousingSpecHolder createViewHolder(View itemView, int viewType) {
        return new StockOrderWarehousingSpecHolder(context, binding,productExtend,decimalPlaces);
    }

    @Override
    public int getItemCount() {
        return skuDetails != null ? skuDetails.size() : 0;
    }


    public static class StockOrderWarehousingSpecHolder extends BaseViewHolder {
        private final Context context;
        private AdapterStockOrderWarehousingSpecBinding binding;
        private StockPartTaskProductExtend productExtend;
        private int decimalPlaces;

        StockOrderWarehousingSpecHolder(Context context, AdapterStockOrderWarehousingSpecBinding binding,StockPartTaskProductExtend productExtend,  int decimalPlaces) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            this.productExtend =productExtend;
            this.decimalPlaces = decimalPlaces;

        }

        public void bind(StockPartTaskProductExtend.SkuDetailsBean detail) {
            Product product =productExtend.product;
            StockPartTaskProductExtend.StockPartProductDto partProduct = productExtend.partProduct;
            //商品数量
            String qty = TextUtils.isEmpty(partProduct.quantityUnitName) ? NumberFormatUtils.formatDecimal(detail.quantity, decimalPlaces) :
                    NumberFormatUtils.formatDecimal(detail.quantity, decimalPlaces) + partProduct.quantityUnitName;
            String auxUnit = TextUtils.isEmpty(detail.auxiliaryUnitName) ? "" :
                    String.format("(%s%s)", NumberFormatUtils.formatDecimal(detail.auxiliaryQuantity, decimalPlaces), detail.auxiliaryUnitName);
            // The quantity carries the product's unit name and the bracketed part carries the
            // detail's own auxiliary unit. For example, quantity "3", unit "kg" and auxiliary "1"
            // "box" give "3kg(1box)"; with no auxiliary unit name the result is just "3kg".
            binding.tvNumber.setText(String.format("%s%s",qty,auxUnit));
            // Spec elements are joined with single spaces; for example, "red" and "XL" give "red
            // XL".
            binding.tvSpec.setText(TextUtils.join(" ", detail.elements));
            //批次信息
            if ((product.batchStatus & 1L) != 0) {
                // Bit 0 of the product's batchStatus controls every row alike. The more marker
                // stays hidden because each row is already a single detail.
                binding.batchView.setVisibility(View.VISIBLE);
                binding.batchView.setFlags(product.batchStatus)
                        .setMoreVisible(false).setBatchNum(detail.batchNo).setExpiryDate(detail.failureTime).setDateInProduced(detail.manufactureTime);
            } else {
                binding.batchView.setVisibility(View.GONE);
            }
            //判断有无商品备注，没有直接不显示
            if (TextUtils.isEmpty(detail.skuRemark)) {
                binding.tvSkuRemark.setVisibility(View.GONE);

            } else {
                binding.tvSkuRemark.setVisibility(View.VISIBLE);
                // Reads as "Remark: ...", as the delivery rows and the product detail show a remark.
                binding.tvSkuRemark.setText(String.format("%s: %s", context.getString(R.string.print_remark), detail.skuRemark));
            }
            // Loads under the original-size key, unlike the small key that the product rows use.
            ImageLoader2.getInstance().displayImage("product_img_origin", detail.image, binding.ivSkuImage);
        }

        @Override
        public int getContentId() {
            return 0;
        }
    }
}
