/*
 * Binds the volume price rows into editable fields whose text is written straight back into each
 * item's strPrice, with no callback to the activity. Each bind resets filter, keyboard, enabled
 * state, hint and text size, then locks rows by price type code and unit index. A locked row shows
 * a hint instead of a value.
 */
package com.cytatix.operator.biz.product.create.price;

import app.keyboard.NumberKeyboardHelper;

import android.text.Editable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

public class VolumeSetPriceAdapter extends BaseQuickAdapter<ProductSkuModel.PriceList, BaseViewHolder> {

    private final NumberKeyboardHelper mKeyboardUtil;
    private final int mMoneyScale;

    public VolumeSetPriceAdapter(int layoutResId, @Nullable List<ProductSkuModel.PriceList> data, NumberKeyboardHelper keyboardUtil, int moneyScale) {
        super(layoutResId, data);
        this.mMoneyScale = moneyScale;
        this.mKeyboardUtil = keyboardUtil;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ProductSkuModel.PriceList priceList) {
        baseViewHolder.setText(R.id.tv_price, priceList.name);
        NumberEditTextView priceEdit = baseViewHolder.getView(R.id.et_price);
        // The old watcher holds the item from the holder's previous bind. Removing it first keeps
        // the setText calls below from overwriting that other item's strPrice.
        priceEdit.removeAllWatchers();
        // This scale applies to every row, except editable -2 rows, which switch to 2 decimals
        // below.
        EditTextUtils.setDecimalFilter(priceEdit, 8, mMoneyScale);
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(priceEdit);
        } else {
            mKeyboardUtil.attach(priceEdit);
        }
        priceEdit.setEnabled(true);
        // strPrice, not the numeric price, is shown, so a partly typed value survives rebinding.
        priceEdit.setText(priceList.strPrice);
        // Hint and size are reset because a recycled holder may still carry a locked row's hint
        // and 14sp size.
        priceEdit.setHint("");
        priceEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Locked rows are cleared while no watcher is attached, so clearing them leaves their
        // strPrice untouched. Types -5, -1, -2 and 0 lock only rows whose unitIndex is not 0. Type
        // 0 also locks when corporation cost type 4 is open. Types -4 and -3 always show their
        // percentage as a hint.
        switch (priceList.priceTypeCode) {
            case -5:
            case -1:
                if (priceList.unitIndex != 0) {
                    priceEdit.setEnabled(false);
                    priceEdit.setText("");
                    priceEdit.setHint(R.string.valume_set_hint);
                    priceEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                break;
            case -4:
                priceEdit.setEnabled(false);
                priceEdit.setText("");
                // The percentage goes in the hint rather than the text, so it cannot be edited or
                // written into strPrice.
                priceEdit.setHint(mContext.getString(R.string.fixed_profit_proportion_format,
                        NumberFormatUtils.formatDecimal(priceList.price, 2)) + "%");
                priceEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case -3:
                priceEdit.setEnabled(false);
                priceEdit.setText("");
                priceEdit.setHint(mContext.getString(R.string.fixed_sale_proportion_format,
                        NumberFormatUtils.formatDecimal(priceList.price, 2)) + "%");
                priceEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                break;
            case -2:
                if (priceList.unitIndex != 0) {
                    priceEdit.setEnabled(false);
                    priceEdit.setText("");
                    priceEdit.setHint(R.string.valume_set_hint);
                    priceEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    EditTextUtils.setDecimalFilter(priceEdit, 8, 2);
                }
                break;
            case 0:
                if (priceList.unitIndex != 0) {
                    priceEdit.setEnabled(false);
                    priceEdit.setText("");
                    priceEdit.setHint(R.string.valume_set_hint);
                    priceEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else if (AppManager.getInstance().getSyncManager().getCorporationSetting().checkOpenCostType(4)) {
                    priceEdit.setEnabled(false);
                    priceEdit.setText("");
                    priceEdit.setHint(R.string.no_edit);
                    priceEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                break;
            default:
                break;
        }
        priceEdit.setSelectAllOnFocus(true);
        // Added last, so only user edits, or later programmatic changes, update strPrice.
        priceEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                priceList.strPrice = s.toString();
            }
        });
    }
}
