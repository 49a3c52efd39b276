/*
 * Shows one editable price row per PriceSetItem and writes each edit back into that item and its
 * supplier. Each row's field is attached to a shared number keyboard. The row bound to a holder is
 * kept as the field's tag, and a text watcher uses that tag to store the parsed value under the
 * item's ratio key.
 */
package com.cytatix.operator.biz.supplier.priceset;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.databinding.AdapterSupplierDefaultPriceSetBinding;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

public class SupplierDefaultPriceSetAdapter extends BaseRvAdapter<SupplierDefaultPriceSetAdapter.DefaultPriceSetHolder> {

    private final Activity activity;
    private final NumberKeyboardHelper keyboardHelper;
    private List<PriceSetItem> items;

    /**
     * Holds the binding from the latest createItemView call; createViewHolder passes it to the new
     * holder, so the two calls must come in pairs for each view.
     */
    private AdapterSupplierDefaultPriceSetBinding binding;

    SupplierDefaultPriceSetAdapter(Activity activity, NumberKeyboardHelper keyboardHelper,
                                   List<PriceSetItem> items) {
        this.activity = activity;
        this.items = items;
        this.keyboardHelper = keyboardHelper;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterSupplierDefaultPriceSetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(DefaultPriceSetHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    protected DefaultPriceSetHolder createViewHolder(View itemView, int viewType) {
        // Every holder formats values with one decimal place, whatever number precision is chosen
        // on the screen.
        return new DefaultPriceSetHolder(activity, keyboardHelper, binding, 1);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items != null ? items.size() : 0;
    }

    public static class DefaultPriceSetHolder extends BaseRvAdapter.BaseViewHolder {

        private final Activity activity;
        private final NumberKeyboardHelper keyboardHelper;
        private final AdapterSupplierDefaultPriceSetBinding binding;
        private int decimalPlaces;

        DefaultPriceSetHolder(Activity activity, NumberKeyboardHelper keyboardHelper, AdapterSupplierDefaultPriceSetBinding binding,
                              int decimalPlaces) {
            super(binding.getRoot());
            this.activity = activity;
            this.binding = binding;
            this.decimalPlaces = decimalPlaces;
            this.keyboardHelper = keyboardHelper;
            // The field takes input from the shared number keyboard, which starts hidden.
            keyboardHelper.attach(binding.etCost);
            keyboardHelper.hideKeyboard();

            binding.etCost.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Object tag = binding.etCost.getTag();
                    // A null tag means no row is bound, or bind is replacing the text, so the
                    // change is not stored.
                    if (tag != null) {
                        PriceSetItem item = (PriceSetItem) tag;
                        // Empty text stores null, which clears the ratio; otherwise the parsed
                        // number goes to both the item and the supplier under the same key.
                        Double price = TextUtils.isEmpty(s.toString()) ? null : NumberUtils.parseDouble(s.toString());
                        item.setValue(price);

                        item.getSupplier().setValueByKey(item.getRatioKey(), price);
                    }
                }
            });
        }

        @Override
        public int getContentId() {
            return 0;
        }


        public void bind(PriceSetItem item) {
            binding.tvTitle.setText(item.getTitle());

            // The tag is cleared during setText, because setText fires the watcher. Otherwise
            // this text would be written into the previously bound item, or rounded into this one.
            binding.etCost.setTag(null);
            binding.etCost.setText(item.getValue() != null ? NumberFormatUtils.formatDecimal(item.getValue(), decimalPlaces) : "");
            binding.etCost.setTag(item);

        }
    }
}
