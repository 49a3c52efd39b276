/*
 * Recycler adapter that lists inbound products, one row per StockPartTaskProductExtend in an
 * untyped list. Each row shows the image, the name, optional attributes, quantity with unit and
 * auxiliary quantity, optional batch data taken from the first SKU detail, and an optional remark.
 * A video icon opens a preview of the row's product through the view tag that bind sets. Decimal
 * places are read from StoreDataUtils once, at construction, and copied into every holder.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.databinding.AdapterStockOrderWarehousingProductBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class StockOrderWarehousingProductAdapter extends BaseRvAdapter<StockOrderWarehousingProductAdapter.StockOrderWarehousingProductHolder> {
    private Context context;
    /**
     * An untyped list. onBindViewHolder casts each element to StockPartTaskProductExtend, so an
     * element of any other type throws ClassCastException when its row binds.
     */
    private List items;
    /**
     * Holds the binding from the latest createItemView call. createViewHolder ignores itemView and
     * uses this field, so each holder gets the right binding only if the two calls come in pairs.
     */
    private AdapterStockOrderWarehousingProductBinding binding;
    private int decimalPlaces=2;

    StockOrderWarehousingProductAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        // Replaces the initial 2 with the stored setting.
        decimalPlaces= StoreDataUtils.getProductConfigValue();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockOrderWarehousingProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(StockOrderWarehousingProductHolder holder, int position) {
        holder.bind((StockPartTaskProductExtend) items.get(position));
    }

    @Override
    protected StockOrderWarehousingProductHolder createViewHolder(View itemView, int viewType) {
        return new StockOrderWarehousingProductHolder(context, binding,decimalPlaces);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }


    public static class StockOrderWarehousingProductHolder extends BaseViewHolder {
        private final Context context;
        private AdapterStockOrderWarehousingProductBinding binding;
        private int decimalPlaces;

        StockOrderWarehousingProductHolder(Context context, AdapterStockOrderWarehousingProductBinding binding,int decimalPlaces) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            this.decimalPlaces = decimalPlaces;
            // A static method reference is enough because the product is read from the clicked
            // view's tag, not from the holder.
            binding.ivVideo.setOnClickListener(StockOrderWarehousingProductHolder::previewImage);

        }

        private static void previewImage(View view) {
            ProductUtils.previewProductImage((Product) view.getTag());
        }

        public void bind(StockPartTaskProductExtend data) {
            Product product = data.product;
            ImageLoader2.getInstance().displayImage("product_img_small", product.getFirstImage(), binding.ivImg);
            binding.tvName.setText(product.productName);

            //判断有无属性，没有则不现实属性tv
            String attrText = ProductUtils.getAttrText(product);
            if (!TextUtils.isEmpty(attrText)) {
                binding.tvAttr.setText(attrText);
                binding.tvAttr.setVisibility(View.VISIBLE);
            } else {
                binding.tvAttr.setVisibility(View.GONE);
            }

            //判断有无商品视频，没有则隐藏商品视频预览
            binding.ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);
            // The tag is reset on every bind so that a recycled row previews its current product,
            // not an earlier one.
            binding.ivVideo.setTag(product);
            StockPartTaskProductExtend.StockPartProductDto partProduct = data.partProduct;
            //商品数量
            binding.tvNum.setText(NumberFormatUtils.formatDecimal(partProduct.priceQuantity, decimalPlaces));
            //商品单位
            binding.tvUnitSymbol.setText(partProduct.quantityUnitName);
            //辅助单位数量
            binding.tvAssistUnit.setText(TextUtils.isEmpty(partProduct.auxiliaryUnitName) ? "" :
                    String.format("(%s%s)", NumberFormatUtils.formatDecimal(partProduct.auxiliaryQuantity, decimalPlaces), partProduct.auxiliaryUnitName));
            //批次信息
            if ((product.batchStatus & 1L) != 0) {
                // Only bit 0 of batchStatus decides visibility: 5 (binary 101) shows the batch
                // view and 4 hides it. The full value is passed to setFlags.
                binding.batchView.setVisibility(View.VISIBLE);
                // Needs at least one SKU detail, because get(0) throws on an empty list. Only the
                // first detail's batch number and dates are shown, and the more marker appears
                // when there are two or more details.
                StockOrderProduct.Detail detail = partProduct.skuDetails.get(0);
                binding.batchView.setFlags(product.batchStatus)
                        .setMoreVisible(partProduct.skuDetails.size() > 1)
                        .setBatchNum(detail.batchNo).setExpiryDate(detail.failureTime).setDateInProduced(detail.manufactureTime);
            } else {
                // Visibility is set on both branches so a recycled row does not keep the previous
                // product's batch view.
                binding.batchView.setVisibility(View.GONE);
            }
            // 商品备注
            if (TextUtils.isEmpty(partProduct.remark)) {
                binding.tvRemark.setVisibility(View.GONE);
            } else {
                binding.tvRemark.setVisibility(View.VISIBLE);
                binding.tvRemark.setText(partProduct.remark);
            }
        }


        @Override
        public int getContentId() {
            return R.id.root;
        }
    }
}
