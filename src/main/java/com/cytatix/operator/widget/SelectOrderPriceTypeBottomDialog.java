package com.cytatix.operator.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.databinding.AdapterSelectPriceTypeBinding;
import com.cytatix.operator.databinding.DialogSelectOrderPriceTypeBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog of the order screens that picks the price type of a line: the unit's prices the
 * staff may use, for any of the product's units. Confirm hands the chosen price and its unit's
 * index to the listener.
 */
public class SelectOrderPriceTypeBottomDialog extends BottomViewBindingDialog<DialogSelectOrderPriceTypeBinding> {

    public interface OnPriceTypeSelectedListener {
        void onPriceTypeSelected(Product.Unit.Price price, int unitIndex);
    }

    private final int decimals;
    private final PriceAdapter adapter = new PriceAdapter();
    private Product product;
    private int unitIndex;
    private Product.Unit.Price selectedPrice;
    private OnPriceTypeSelectedListener listener;

    /**
     * decimals is the number of decimals prices show with.
     */
    public SelectOrderPriceTypeBottomDialog(Activity activity, int decimals) {
        super(activity);
        this.decimals = decimals;
        binding.rvPriceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvPriceRecycler.setAdapter(adapter);
        binding.selectUnitView.setOnUnitSelectListener((unit, index) -> {
            unitIndex = index;
            showPrices();
        });
        setClickListeners(v -> dismissDialog(), binding.ivCancel, binding.tvCancel);
        binding.tvSure.setOnClickListener(v -> confirm());
    }

    @Override
    protected DialogSelectOrderPriceTypeBinding inflateBinding(LayoutInflater inflater) {
        return DialogSelectOrderPriceTypeBinding.inflate(inflater);
    }

    public void setOnPriceTypeSelectedListener(OnPriceTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The product, the unit whose prices show first and the price chosen now. While an order is
     * edited (editLimited) the unit can't be switched.
     */
    public void setData(Product product, int unitIndex, Product.Unit.Price selectedPrice, boolean editLimited) {
        this.product = product;
        this.unitIndex = unitIndex;
        this.selectedPrice = selectedPrice;
        boolean severalUnits = product.unitList != null && product.unitList.size() > 1;
        binding.rlSelectUnit.setVisibility(severalUnits ? View.VISIBLE : View.GONE);
        binding.lineUnit.setVisibility(severalUnits ? View.VISIBLE : View.GONE);
        binding.selectUnitView.setEditLimited(editLimited);
        binding.selectUnitView.refreshUnits(product.unitList, unitIndex);
        showPrices();
    }

    /** Lists the chosen unit's prices, keeping the chosen price type when the unit has it. */
    private void showPrices() {
        List<Product.Unit.Price> prices = new ArrayList<>(ProductUtils.getSelectablePrices(product.unitList.get(unitIndex)));
        Product.Unit.Price match = null;
        for (Product.Unit.Price price : prices) {
            if (selectedPrice != null && price.priceTypeId == selectedPrice.priceTypeId) {
                match = price;
                break;
            }
        }
        selectedPrice = match != null ? match : (prices.isEmpty() ? null : prices.get(0));
        adapter.setPrices(prices);
    }

    private void confirm() {
        dismissDialog();
        if (listener != null && selectedPrice != null) {
            listener.onPriceTypeSelected(selectedPrice, unitIndex);
        }
    }

    private class PriceAdapter extends RecyclerView.Adapter<PriceAdapter.Holder> {
        private List<Product.Unit.Price> prices = new ArrayList<>();

        void setPrices(List<Product.Unit.Price> prices) {
            this.prices = prices;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(AdapterSelectPriceTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Product.Unit.Price price = prices.get(position);
            boolean selected = price == selectedPrice;
            holder.binding.tvPriceTypeTitle.setText(price.getTitle());
            holder.binding.tvPrice.setText(NumberFormatUtils.formatDecimal(price.price, decimals));
            int color = ContextCompat.getColor(context, selected ? R.color.kpOrange : R.color.color_191919);
            holder.binding.tvPriceTypeTitle.setTextColor(color);
            holder.binding.tvPrice.setTextColor(color);
            holder.binding.getRoot().setOnClickListener(v -> {
                selectedPrice = price;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return prices.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final AdapterSelectPriceTypeBinding binding;

            Holder(AdapterSelectPriceTypeBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
