/*
 * Binds one row per price type being changed in a batch price edit, showing an operator sign, a
 * numeric input and, in proportion mode, a chooser for the base price type. The row layout depends
 * on the shared modifyPriceType. The base price type and a one-time focus request also shape each
 * row, and each setter rebinds every row. Typed values go straight into each
 * ChangePrice.inputValue, so the caller reads results from the same data list. Picking a base
 * price in the dialog writes into the row's item and rebinds only that row.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.keyboard.NumberKeyboardHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.BatchProductRequest.ChangePrice;
import com.cytatix.operator.pojo.ProductSetting.PriceType;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.List;

public class BatchModifyPriceAdapter extends BaseQuickAdapter<ChangePrice, BaseViewHolder> {
  /**
   * May be null; convert then only calls EditTextUtils.disableSoftInput on each input and attaches
   * no keyboard.
   */
  private final NumberKeyboardHelper keyboardUtil;
  /**
   * Mode code matching the switch in convert; 1 and 5 are treated as ratios, and 2, 3 and 4 as
   * amounts.
   */
  private int modifyPriceType;
  /**
   * Candidate base price types for the chooser dialog; changBasePriceType changes their selected
   * flags.
   */
  private final List<PriceType> mPriceList;
  /**
   * One-shot request to focus the row whose priceIndex is -2; convert clears it once that row is
   * bound.
   */
  private boolean limitedPriceFocus;
  /**
   * Row whose priceTypeCode equals this type's code is locked to 100 in mode 5; while it is null,
   * every row is locked.
   */
  private PriceType basePriceType;

  public BatchModifyPriceAdapter(@Nullable List<ChangePrice> data, NumberKeyboardHelper keyboardUtil, int modifyPriceType,
                                 List<PriceType> priceList) {
    super(R.layout.adapter_batch_modify_price_item, data);
    mPriceList = SerializeUtils.copyObject(priceList);
    this.keyboardUtil = keyboardUtil;
    this.modifyPriceType = modifyPriceType;
  }

  /**
   * 切换基准价格
   */
  private void changBasePriceType(ChangePrice changePrice, int layoutPosition) {
    if (mPriceList == null) {
      return;
    }

    for (PriceType priceType : mPriceList) {
      priceType.setSelected((changePrice.priceType == priceType.priceTypeCode));
    }

    BottomListDialog<PriceType> selectDialog = new BottomListDialog<>(mContext, mPriceList,
        mContext.getString(R.string.please_choose), R.style.BottomDialog);
    selectDialog.setOnItemSelectedListener((position, item) -> {
      PriceType priceType = (PriceType) item;
      changePrice.priceType = priceType.priceTypeCode;
      changePrice.basePriceName = priceType.priceTypeName;
      notifyItemChanged(layoutPosition);
    });
    selectDialog.show();
  }

  /**
   * All rows are rebound, because whether a row is locked in mode 5 depends on this value.
   */
  public void setBasePriceType(PriceType basePriceType) {
    this.basePriceType = basePriceType;
    notifyDataSetChanged();
  }

  public void setLimitedPriceFocus(boolean limitedPriceFocus) {
    this.limitedPriceFocus = limitedPriceFocus;
    notifyDataSetChanged();
  }

  /**
   * Rebinds every row because the sign, the hint, the input limits and the visible controls all
   * follow the mode.
   */
  public void setModifyPriceType(int modifyPriceType) {
    this.modifyPriceType = modifyPriceType;
    notifyDataSetChanged();
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, ChangePrice item) {
    helper.setText(R.id.tv_title, item.priceTypeName);
    helper.setText(R.id.tv_price_type, item.basePriceName);
    RelativeLayout rlSelectPrice = helper.getView(R.id.rl_select_price);
    TextView tvMulti = helper.getView(R.id.tv_ride);
    TextView tvPer = helper.getView(R.id.tv_percent);
    ImageView ivSelect = helper.getView(R.id.iv_select_price);
    NumberEditTextView etPrice = helper.getView(R.id.et_price);
    LinearLayout llEditPrice = helper.getView(R.id.ll_edit_price);
    if (keyboardUtil == null) {
      EditTextUtils.disableSoftInput(etPrice);
    } else {
      keyboardUtil.attach(etPrice);
    }

    // Ratio modes pass 4 and 2 to the decimal filter, while other modes pass 8 and the store's
    // sale config value.
    boolean isRatio = modifyPriceType == 1 || modifyPriceType == 5;
    EditTextUtils.setDecimalFilter(etPrice, isRatio ? 4 : 8, isRatio ? 2 : StoreDataUtils.getSaleConfigValue());
    etPrice.setHint(isRatio ? R.string.ratio : R.string.enter_amount);
    etPrice.setSelectAllOnFocus(true);
    CharSequence charSequence = etPrice.getHint();
    // Rebuilds the hint with a 13dp size span so the placeholder is smaller than typed text.
    SpannableStringBuilder span = new SpannableStringBuilder(charSequence);
    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
    span.setSpan(absoluteSizeSpan, 0, charSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    etPrice.setHint(span);

    switch (modifyPriceType) {
      case 1:
        tvMulti.setText("x");
        tvMulti.setVisibility(View.VISIBLE);
        tvPer.setVisibility(View.VISIBLE);
        ivSelect.setVisibility(View.VISIBLE);
        rlSelectPrice.setVisibility(View.VISIBLE);
        rlSelectPrice.setBackgroundResource(R.drawable.shape_f5f5f5_round_4dp);
        // Only proportion mode lets the base price be changed; the other branches clear the
        // listener so a recycled view keeps no stale click handler.
        rlSelectPrice.setOnClickListener(v -> changBasePriceType(item, helper.getAdapterPosition()));
        break;
      case 2:
        tvMulti.setText("+");
        tvPer.setVisibility(View.GONE);
        ivSelect.setVisibility(View.GONE);
        tvMulti.setVisibility(View.VISIBLE);
        rlSelectPrice.setVisibility(View.VISIBLE);
        rlSelectPrice.setBackgroundResource(R.color.white);
        rlSelectPrice.setOnClickListener(null);
        break;
      case 3:
        tvMulti.setText("-");
        tvPer.setVisibility(View.GONE);
        ivSelect.setVisibility(View.GONE);
        tvMulti.setVisibility(View.VISIBLE);
        rlSelectPrice.setVisibility(View.VISIBLE);
        rlSelectPrice.setBackgroundResource(R.color.white);
        rlSelectPrice.setOnClickListener(null);
        break;
      case 4:
        tvPer.setVisibility(View.GONE);
        tvMulti.setVisibility(View.GONE);
        rlSelectPrice.setVisibility(View.GONE);
        break;
      case 5:
        tvMulti.setText("x");
        tvMulti.setVisibility(View.VISIBLE);
        tvPer.setVisibility(View.VISIBLE);
        ivSelect.setVisibility(View.GONE);
        rlSelectPrice.setVisibility(View.VISIBLE);
        etPrice.setGravity(Gravity.END);
        rlSelectPrice.setBackgroundResource(R.color.white);
        rlSelectPrice.setOnClickListener(null);
        break;
      default:
        break;
    }

    // The view may have been bound to another item before, so old watchers must go or they would
    // write into that item's inputValue.
    etPrice.removeAllWatchers();
    // the base price itself stays at 100 percent and cannot be edited
    if (modifyPriceType == 5 && (basePriceType == null || basePriceType.priceTypeCode == item.priceIndex)) {
      etPrice.setText("100");
      item.inputValue = "100";
      llEditPrice.setBackgroundResource(R.color.white);
      etPrice.setEnabled(false);
      if (keyboardUtil != null) {
        keyboardUtil.hideKeyboard();
      }
    } else {
      etPrice.setEnabled(true);
      // Text is set before the watchers are added, so restoring the value does not echo back into
      // the item.
      etPrice.setText(item.inputValue);
      llEditPrice.setBackgroundResource(R.drawable.shape_f5f5f5_round_4dp);
      etPrice.addTextChangedListener(etPrice.textWatcher);
      etPrice.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          item.inputValue = s.toString();
        }
      });
      if (limitedPriceFocus && item.priceIndex == -2) {
        // Cleared before requesting focus, so later rebinds of the same row do not grab focus
        // again.
        limitedPriceFocus = false;
        etPrice.requestFocus();
        etPrice.selectAll();
      }
    }
  }
}
