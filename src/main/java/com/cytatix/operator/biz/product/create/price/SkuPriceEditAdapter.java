/*
 * Binds the price rows of one SKU into editable fields and reports every edit back to
 * SkuPriceEditActivity.onPriceEdited, along with the parent and row positions. Each bind first
 * resets the recycled row to an editable, black, medium-weight state. It then disables or
 * reformats the row according to its price type code and unit index. Full binds go through
 * convert, and binds with payloads go through the same updateData path, so both give the same
 * result.
 */
package com.cytatix.operator.biz.product.create.price;

import app.keyboard.NumberKeyboardHelper;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

public class SkuPriceEditAdapter extends BaseQuickAdapter<ProductSkuModel.PriceList, BaseViewHolder> {
    /**
     * A value of -1 turns off edit reporting, because the watcher checks for it. The value can
     * change after construction through setPosition.
     */
    private int mParentPosition;
    private final int mMoneyScale;
    private final NumberKeyboardHelper mKeyboardUtil;

    public SkuPriceEditAdapter(int layoutResId, @Nullable List<ProductSkuModel.PriceList> data, NumberKeyboardHelper keyboardUtil, int parentPosition, int moneyScale) {
        super(layoutResId, data);
        this.mParentPosition = parentPosition;
        this.mMoneyScale = moneyScale;
        this.mKeyboardUtil = keyboardUtil;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProductSkuModel.PriceList item) {
        updateData(holder, item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload means only a refresh of the existing row. The row is redrawn from
        // mData at that position instead of taking the full bind path.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            updateData(holder, mData.get(position));
        }
    }

    private void updateData(BaseViewHolder holder, ProductSkuModel.PriceList item) {
        holder.setText(R.id.tv_price_name, item.name);
        NumberEditTextView et = holder.getView(R.id.et_price);
        // Watchers are dropped before setText. A watcher left from an earlier bind of this
        // recycled holder would otherwise report the programmatic text as a user edit. The new
        // watcher is added only after all text is set.
        et.removeAllWatchers();
        // Enabled state, background and the sub-label are reset here because a recycled holder may
        // still carry the disabled look of another price type.
        et.setEnabled(true);
        et.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_f5f5f5_round_4dp));
        holder.setGone(R.id.tv_sub_price_name, false);
        // The general decimal filter uses the money scale. Type -2 replaces it below with a scale
        // of 2.
        EditTextUtils.setDecimalFilter(et, 8, mMoneyScale);

        et.setText(NumberFormatUtils.formatDecimal(item.price, mMoneyScale));
        et.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        et.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "Roboto-Medium.ttf"));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Types -5 and -1 lock only rows whose unitIndex is not 0. Types -3 and -4 always show a
        // read-only percentage. Type 0 also locks when corporation cost type 4 is open. Type 999
        // is always locked. Other codes stay editable.
        switch (item.priceTypeCode) {
            case -5:
            case -1:
                if (item.unitIndex != 0) {
                    et.setEnabled(false);
                    et.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                }
                break;
            case -3:
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_proportion_);
                // The price is shown as a percentage with 2 decimals inside a localized format.
                // The field is disabled, so this text never goes through the numeric filter as
                // input.
                String percent = mContext.getString(R.string.fixed_sale_proportion_format, NumberFormatUtils.formatDecimal(item.price, 2)) + "%";
                et.setText(percent);
                et.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                et.setEnabled(false);
                et.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "Roboto-Regular.ttf"));
                et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case -4:
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_proportion_);
                String profitPercent = mContext.getString(R.string.fixed_profit_proportion_format, NumberFormatUtils.formatDecimal(item.price, 2)) + "%";
                et.setText(profitPercent);
                et.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                et.setEnabled(false);
                et.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "Roboto-Regular.ttf"));
                et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
            case -2:
                EditTextUtils.setDecimalFilter(et, 8, 2);
                holder.setGone(R.id.tv_sub_price_name, true);
                holder.setText(R.id.tv_sub_price_name, R.string.fixed_amount_);
                et.setText(NumberFormatUtils.formatDecimal(item.price, 2));
                if(item.unitIndex != 0) {
                    et.setEnabled(false);
                    et.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                }
                break;
            case 0:
                if (AppManager.getInstance().getSyncManager().getCorporationSetting().checkOpenCostType(4)
                        || item.unitIndex != 0) {
                    et.setEnabled(false);
                    et.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                }
                break;
            case 999:
                et.setEnabled(false);
                et.setTextColor(ContextCompat.getColor(mContext, R.color.color_A3A3A3));
                break;
            default:
                break;
        }
        // Known POS devices get no soft input, and every other device uses the shared number
        // keyboard helper.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(et);
        } else {
            mKeyboardUtil.attach(et);
        }
        et.setSelectAllOnFocus(true);
        et.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                String priceStr = s.toString();
                // An empty field re-attaches the number keyboard on non-POS devices.
                if (TextUtils.isEmpty(priceStr) && !DeviceProperties.DeviceChecks.isKnownPosDevice()) {
                    mKeyboardUtil.attach(et);
                }
                // getAdapterPosition returns -1 while the holder is detached or being removed, so
                // no edit is reported for a stale row. The call also assumes mContext is a
                // SkuPriceEditActivity, or the cast fails.
                int childPosition = holder.getAdapterPosition();
                if (mParentPosition != -1 && childPosition != -1) {
                    ((SkuPriceEditActivity) mContext).onPriceEdited(mParentPosition, childPosition, NumberUtils.parseDouble(priceStr), SkuPriceEditAdapter.this);
                }
            }
        });
    }

    public void setPosition(int parentPosition) {
        mParentPosition = parentPosition;
    }
}
