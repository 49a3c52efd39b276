/*
 * Binds a list of copyable products, each row showing a selection icon, image, name, attributes, a
 * unit and a price. Each holder finds its product through the view tag set in bind. The adapter
 * pushes ratio and price index into every bind, and picking a unit in the popup changes the
 * product's priceUnitIndex and refreshes every row. Selection taps flip the product's flag and
 * report it through the fragment's callback.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatix.operator.databinding.AdapterCopyProductListBinding;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.popwindow.menu.ConfigBuilder;
import com.cytatix.operator.widget.popwindow.menu.MenuPopup;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

public class CopyProductListAdapter extends BaseRvAdapter<CopyProductListAdapter.CopyProductListViewHolder> {

    private List<CopyProduct> products;
    private Activity activity;
    private double ratio = 1.0;
    private int priceIndex;
    private int saleConfigValue;
    private CopyProductListFragment.CopyProductListCallback callback;
    /**
     * Holds only the most recently created holder, so setCallback reaches that one directly, and
     * earlier holders keep the callback they were given at creation.
     */
    private CopyProductListViewHolder viewHolder;


    CopyProductListAdapter(Activity activity, List<CopyProduct> products) {
        this.products = products;
        this.activity = activity;
        // Read once here and used by every holder as the decimal setting for price text.
        this.saleConfigValue = StoreDataUtils.getSaleConfigValue();
    }

    /**
     * Holds the last inflated binding; createViewHolder must run right after createItemView for
     * the same view so that each holder gets the binding of its own row.
     */
    private AdapterCopyProductListBinding binding;

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterCopyProductListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    protected CopyProductListViewHolder createViewHolder(View v, int viewType) {
        // ratio is copied into the holder here and again on every bind, so a later setRatio
        // takes effect at the next bind or notify.
        viewHolder = new CopyProductListViewHolder(activity, this, binding, ratio, saleConfigValue);
        viewHolder.setCallback(callback);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CopyProductListViewHolder holder, int position) {
        // ratio is refreshed on each bind, so setRatio followed by a notify reprices every visible
        // row.
        holder.ratio = ratio;
        holder.bind(products.get(position), priceIndex);
    }

    public void setCallback(CopyProductListFragment.CopyProductListCallback callback) {
        this.callback = callback;
        if (viewHolder != null) {
            viewHolder.setCallback(callback);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return products != null ? products.size() : 0;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public static class CopyProductListViewHolder extends BaseRvAdapter.BaseViewHolder {

        private Activity activity;
        private CopyProductListAdapter adapter;
        private final AdapterCopyProductListBinding binding;
        private CopyProductListFragment.CopyProductListCallback callback;
        private int saleConfigValue;
        private double ratio;

        CopyProductListViewHolder(Activity activity, CopyProductListAdapter adapter, AdapterCopyProductListBinding binding, double ratio, int saleConfigValue) {
            super(binding.getRoot());
            this.activity = activity;
            this.adapter = adapter;
            this.binding = binding;
            this.saleConfigValue = saleConfigValue;
            this.ratio = ratio;
            binding.tvProductUnit.setOnClickListener(this::onUnitClicked);
            binding.ivSelect.setOnClickListener(this::onSelectClicked);
        }

        @Override
        public int getContentId() {
            return R.id.root;
        }

        private void onUnitClicked(View view) {
            // The tag is set in bind, so it is null before the first bind and the tap is ignored
            // then.
            CopyProduct pp = (CopyProduct) binding.tvProductUnit.getTag();
            if (pp != null && pp.unitList.size() > 1) {
                showUnitMenu(binding.tvProductUnit, pp.unitList);
            }
        }

        private void onSelectClicked(View view) {
            CopyProduct pp = (CopyProduct) binding.tvProductUnit.getTag();
            if (pp != null) {
                // Drawable level 1 means selected; the new state is the opposite of the icon's
                // current level. callback must already be set, because it is called without a null
                // check.
                boolean isSelected = !(binding.ivSelect.getDrawable().getLevel() == 1);
                pp.setSelected(isSelected);
                binding.ivSelect.getDrawable().setLevel(pp.getSelected() ? 1 : 0);
                callback.onProductSelectionChanged(pp);
            }
        }

        public void bind(CopyProduct cp, int priceIndex) {
            binding.ivSelect.setTag(cp);
            binding.ivSelect.getDrawable().setLevel(cp.getSelected() ? 1 : 0);
            binding.tvProductUnit.setTag(cp);
            binding.tvTitle.setText(cp.productName);
            ImageLoader2.getInstance().displayImage("product_img_small", cp.getFirstImage(), binding.ivImage);
            String attrs = ProductUtils.buildAttrText(cp, "  |  ", false);
            binding.tvProductAttr.setText(attrs);
            // priceUnitIndex must be a valid index into a non-empty unitList.
            Product.Unit curUnit = cp.unitList.get(cp.priceUnitIndex);
            binding.tvProductUnit.setText(curUnit.unitName);
            // When priceIndex falls outside the unit's price list, tvPrice is cleared.
            if (curUnit.priceList != null && curUnit.priceList.size() > 0 && priceIndex >= 0 && priceIndex < curUnit.priceList.size()) {
                Product.Unit.Price formatPrice = curUnit.priceList.get(priceIndex);
                showPrice(cp, formatPrice);
            } else {
                binding.tvPrice.setText("");
            }
            // The dropdown arrow appears under the same rule as onUnitClicked, which opens the
            // menu only when there is more than one unit.
            if (cp.unitList.size() > 1) {
                Drawable rightDrawable = activity.getResources().getDrawable(R.mipmap.drop_small_black);
                binding.tvProductUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            } else {
                binding.tvProductUnit.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

        private void updatePriceUnit(TextView tvPriceUnit, int unitIndex, Product.Unit unit) {
            CopyProduct pp = (CopyProduct) tvPriceUnit.getTag();
            // Only the model index changes here; notifyDataSetChanged rebinds all rows, so this
            // row then shows the chosen unit's name and price.
            pp.priceUnitIndex = unitIndex;
            adapter.notifyDataSetChanged();
        }

        /**
         * setCompoundDrawables uses the drawable's bounds as given, so they are set to its
         * intrinsic size first, unlike the WithIntrinsicBounds call in bind.
         */
        private void showDropIcon(TextView tvPriceUnit) {
            Drawable rightDrawable = activity.getResources().getDrawable(R.mipmap.drop_small_black);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            tvPriceUnit.setCompoundDrawables(null, null, rightDrawable, null);
        }

        /**
         * Puts in the up arrow while the popup is open; the dismiss listener brings back the down
         * arrow, and choosing an item calls updatePriceUnit with its index.
         */
        private void showUnitMenu(TextView tvPriceUnit, List<Product.Unit> unitList) {
            MenuPopup.Menu menu = ConfigBuilder.create(activity)
                    .setOffset((int) activity.getResources().getDimension(R.dimen.dp_3), (int) activity.getResources().getDimension(R.dimen.dp_12))
                    .setStyle(1)
                    .setItems(unitList)
                    .setOnItemClickListener((index, item) -> updatePriceUnit(tvPriceUnit, index, (Product.Unit) item))
                    .setOnDismissListener(() -> showDropIcon(tvPriceUnit));


            Drawable rightDrawable = activity.getResources().getDrawable(R.mipmap.up_small_black);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
            tvPriceUnit.setCompoundDrawables(null, null, rightDrawable, null);

            menu.show(binding.tvProductUnit);
        }

        public void setCallback(CopyProductListFragment.CopyProductListCallback callback) {
            this.callback = callback;
        }

        public void showPrice(Product product, Product.Unit.Price price) {
            String priceStr;
            // Bit 0x80 of productStatus chooses the range form. A status of 0x81 gives
            // price.getPriceRange(ratio, saleConfigValue), while 0x01 gives the single value price
            // × ratio formatted with saleConfigValue.
            if (((product.productStatus & 0x80L) != 0L)) {
                priceStr = price.getPriceRange(ratio, saleConfigValue);
            } else {
                priceStr = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(price.price, ratio), saleConfigValue);
            }
            binding.tvPrice.setText(priceStr);
        }
    }
}
