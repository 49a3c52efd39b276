/*
 * Binds stock-count search results, where each item is a ProductExtend. Each row shows the
 * product's name, combo badge, attributes, video badge, small image and, when the store allows it,
 * its warehouse stock. createItemView keeps the inflated binding in a field and createViewHolder
 * passes that field on, so each createViewHolder must follow the createItemView call for the same
 * row.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.databinding.AdapterStockCountSearchProductListBinding;
import image.ImageLoader2;
import com.cytatix.operator.inject.DIProvider;
import logging.Logger;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import java.util.List;

public class StockCountSearchProductListAdapter extends BaseRvAdapter<StockCountSearchProductListAdapter.StockCountSearchProductListViewHolder> {

    private AdapterStockCountSearchProductListBinding binding;
    private Context context;
    /**
     * The same list object the fragment clears and refills, so rows change only after the fragment
     * calls notifyDataSetChanged.
     */
    private List items;

    StockCountSearchProductListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockCountSearchProductListBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(StockCountSearchProductListViewHolder holder, int position) {
        // Every item must be a ProductExtend, or this cast fails.
        ProductExtend productExtend = (ProductExtend) items.get(position);
        holder.setData(productExtend);
    }

    @Override
    protected StockCountSearchProductListViewHolder createViewHolder(View itemView, int viewType) {
        return new StockCountSearchProductListViewHolder(context, binding);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return items != null ? items.size() : 0;
    }

    public static class StockCountSearchProductListViewHolder extends BaseRvAdapter.BaseViewHolder {

        AdapterStockCountSearchProductListBinding binding;
        private final int scale;
        private final Context context;

        StockCountSearchProductListViewHolder(Context context, AdapterStockCountSearchProductListBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            // Precision is read once when the holder is built, so rows bound later by the same
            // holder keep that scale.
            scale = StoreDataUtils.getQuantityPrecision();
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * A formatting failure is logged and the row shows "err" instead of crashing the list.
         */
        protected String getStock(Product product) {
            try {
                return ProductUtils.formatQuantity(product.searchWarehouseStock, product, scale);
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
            return "err";
        }

        public void setData(ProductExtend productExtend) {
            Product product = productExtend.product;
            // When bit 0x40 of productStatus is clear, the combo badge is hidden and the plain
            // name is shown. For example, a status of 0x41 has the bit set and takes the else
            // branch, which shows the badge and prefixes the name with the space_space string.
            if ((product.productStatus & 0x40L) == 0) {
                binding.tvCombo.setVisibility(View.GONE);
                binding.tvTitle.setText(product.productName);
            } else {
                binding.tvCombo.setVisibility(View.VISIBLE);
                String name = String.format("%s%s",
                        binding.tvTitle.getContext().getString(R.string.space_space), product.productName);
                binding.tvTitle.setText(name);
            }

            binding.tvProductAttr.setText(ProductUtils.getAttrText(product));

            binding.ivVideo.setVisibility(!TextUtils.isEmpty(product.video) ? View.VISIBLE : View.GONE);

            String imageUrl = product.getFirstImage();
            ImageLoader2.getInstance().displayImage("product_img_small", imageUrl, binding.ivImage);

            // Stock is shown only when the corporation is the standard version and module 1 is
            // enabled; otherwise the stock text is blanked.
            if (DIProvider.getStockManager().getSyncManager().getCorporation().isStandardVersion() && DIProvider.getPreferenceHelper().isModule1Enabled()) {
                String assistUnitText = "";
                // The auxiliary text is built as "(" + stock formatted to scale + unit name + ")",
                // with no space between stock and unit, and stays empty when the product has no
                // auxiliary unit.
                if (StoreDataUtils.hasAuxiliaryUnit(product)) {
                    assistUnitText = String.format("(%s%s)",
                            NumberFormatUtils.formatDecimal(product.auxiliaryStock, scale), product.auxiliaryUnitName);
                }
                binding.tvStock.setText(getStock(product));
                binding.tvAssistUnit.setText(assistUnitText);
            } else {
                binding.tvStock.setText("");
            }

            // The background is reset to white on every bind, so a reused row never keeps another
            // colour.
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
        }

    }
}
