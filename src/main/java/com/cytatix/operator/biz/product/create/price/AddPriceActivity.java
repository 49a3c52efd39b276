/*
 * Edits one price tier for up to three units of a product and returns the edited units to the
 * caller. The intent carries the serialized unit list and selected_position, the index of the tier
 * inside each unit's priceList. initData fills one field per unit, and edits are written straight
 * into the deserialized Price objects. A change in a smaller unit recomputes the next larger
 * unit's price through its unitRatio. Back serializes the units and returns them with result code
 * 20005 and the same index.
 */
package com.cytatix.operator.biz.product.create.price;

import app.keyboard.NumberKeyboardHelper;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityAddPriceBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

/**
 * 描    述：单位价格
 */
@Deprecated
public class AddPriceActivity extends BaseBindingActivity<ActivityAddPriceBinding> {

    private List<Product.Unit.Price> priceList;
    private List<Product.Unit> units;
    private int selectedPosition;

    @Override
    protected void onPreInit() {
        selectedPosition = getIntent().getIntExtra("selected_position", 0);
        priceList = (List<Product.Unit.Price>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("price_list"));
        units = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
    }

    @Override
    protected void initData() {
        // Without units there is nothing to edit, so the screen leaves at once through
        // onBackPressed.
        if (units == null) {
            onBackPressed();
            return;
        }

        binding.simpleTextActionBar.setTitle(getIntent().getStringExtra("price_title"));

        binding.etOne.setSelectAllOnFocus(true);
        binding.etTwo.setSelectAllOnFocus(true);
        binding.etThree.setSelectAllOnFocus(true);

        // Only indexes 0 to 2 have fields, so any further units are neither shown nor edited. Each
        // unit needs a priceList entry at selectedPosition.
        for (int i = 0; i < units.size(); i++) {
            Product.Unit productUnit = units.get(i);
            String price = NumberFormatUtils.formatDecimal(productUnit.priceList.get(selectedPosition).price, getPriceDecimals());

            if (i == 0) {
                //最小单位
                binding.tvOne.setText(productUnit.unitName);
                binding.etOne.setText(price);
            } else if (i == 1) {
                //次小单位
                binding.llTwo.setVisibility(View.VISIBLE);
                binding.line2.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(String.format("%s (=%s%s)", productUnit.unitName
                        , NumberFormatUtils.formatDecimal(productUnit.unitRatio, getQuantityDecimals())
                        , units.get(i - 1).unitName));
                binding.etTwo.setText(price);
            } else if (i == 2) {
                //次次单位
                Product.Unit preProductUnit = units.get(i - 1);
                binding.llThree.setVisibility(View.VISIBLE);
                binding.line3.setVisibility(View.VISIBLE);
                // Shows the third unit's ratio divided by the second's: ratios 12 and 120 give
                // "(=10" followed by the second unit's name.
                binding.tvThree.setText(String.format("%s (=%s%s)", productUnit.unitName
                        , NumberFormatUtils.formatDecimal(DoubleUtils.divide2(productUnit.unitRatio, preProductUnit.unitRatio), getQuantityDecimals())
                        , preProductUnit.unitName));
                binding.etThree.setText(price);
            }
        }

        // Known POS devices get no soft keyboard. Other devices get a NumberKeyboardHelper
        // attached to all three fields and shown through postShow.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etOne);
            EditTextUtils.disableSoftInput(binding.etTwo);
            EditTextUtils.disableSoftInput(binding.etThree);
        } else {
            NumberKeyboardHelper keyboardUtil = new NumberKeyboardHelper(this);
            keyboardUtil.attach(binding.etOne, binding.etTwo, binding.etThree);
            keyboardUtil.postShow();
        }

        EditTextUtils.setDecimalFilter(binding.etOne, 8, getPriceDecimals());
        EditTextUtils.setDecimalFilter(binding.etTwo, 8, getPriceDecimals());
        EditTextUtils.setDecimalFilter(binding.etThree, 8, getPriceDecimals());
        EditTextUtils.moveCursorToEnd(binding.etOne);
        binding.etOne.selectAll();

        // The watchers are added after the initial setText calls, so filling the fields does not
        // trigger any recalculation.
        binding.etOne.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePrice(0, s);
            }
        });

        binding.etTwo.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePrice(1, s);
            }
        });

        binding.etThree.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePrice(2, s);
            }
        });
    }

    /**
     * Stores the typed price for the unit at position, then pushes it one level up. The setText on
     * the next field fires that field's watcher, so an edit in the first field cascades to the
     * third. Changes never flow down: editing the second or third field leaves the smaller units
     * alone. With ratios 12 and 120, typing 2.5 in the first field sets 30 in the second, which
     * then sets 30 × (120 / 12) = 300 in the third.
     */
    private void updatePrice(int position, CharSequence s) {
        Product.Unit productUnit = units.get(position);
        Product.Unit.Price price = productUnit.priceList.get(selectedPosition);
        price.price = NumberUtils.parseDouble(s.toString());
        if (position == 0) {
            if (units.size() > 1) {
                Product.Unit tempProductUnit = units.get(1);
                Product.Unit.Price tempPrice = tempProductUnit.priceList.get(selectedPosition);
                tempPrice.price = DoubleUtils.multiply2(price.price, tempProductUnit.unitRatio);
                binding.etTwo.setText(NumberFormatUtils.formatDecimal(tempPrice.price, getPriceDecimals()));
            }
        } else if (position == 1) {
            if (units.size() > 2) {
                Product.Unit tempProductUnit = units.get(2);
                Product.Unit.Price tempPrice = tempProductUnit.priceList.get(selectedPosition);
                tempPrice.price = DoubleUtils.multiply2(price.price
                        , DoubleUtils.divide2(tempProductUnit.unitRatio, productUnit.unitRatio));
                binding.etThree.setText(NumberFormatUtils.formatDecimal(tempPrice.price, getPriceDecimals()));
            }
        }
    }

    @Override
    protected ActivityAddPriceBinding createBinding() {
        return ActivityAddPriceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("product_unit_list", SerializeUtils.serialize(units));
        intent.putExtra("selected_position", selectedPosition);
        // The caller must check for result code 20005; selected_position is sent back unchanged.
        setResult(20005, intent);
        super.onBackPressed();
    }
}
