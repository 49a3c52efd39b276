/*
 * Binds each in-stock task row: product image, name, spec text, remaining quantities, editable
 * main and auxiliary quantity steppers, an optional batch and date block, and a remark. Stepper
 * edits are checked against the remaining quantity. Accepted values are written to the row's
 * partProduct and to its first SKU detail, and the hosting InStockTaskActivity is told to refresh
 * its summary. Rows whose product is marked deleted take no edits; a stepper change on them goes
 * to the adapter's item click listener instead. Quantity decimals come from
 * StoreDataUtils.getProductConfigValue throughout.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.AddSubView;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

import image.ImageLoader2;

public class InStockTaskProductAdapter extends BaseQuickAdapter<StockPartTaskProductExtend, BaseViewHolder> {

  /**
   * The null list means the adapter starts with no rows.
   */
  public InStockTaskProductAdapter(int layoutResId) {
    super(layoutResId, null);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, StockPartTaskProductExtend data) {
    // 商品状态位 4 表示已删除
    boolean productDeleted = (data.product.productStatus & 4L) != 0;

    ImageLoader2.getInstance().displayImage("product_img_small", data.product.getFirstImage(), helper.getView(R.id.iv_product_image));
    // BaseQuickAdapter's setGone shows the view when the flag is true and hides it otherwise, so
    // the conflict label appears only for rows with outStockConflict.
    helper.setGone(R.id.tv_conflict, data.partProduct.outStockConflict);
    helper.setText(R.id.tv_product_name, data.product.productName);
    String attrText = ProductUtils.getAttrText(data.product);
    if (TextUtils.isEmpty(attrText)) {
      helper.setGone(R.id.tv_spec, false);
    } else {
      helper.setGone(R.id.tv_spec, true);
      helper.setText(R.id.tv_spec, attrText);
    }

    // 剩余库存
    if (StoreDataUtils.hasAuxiliaryUnit(data.product)) {
      helper.setText(R.id.tv_remain,
          mContext.getString(R.string.in_stock_task_remain2,
              NumberFormatUtils.formatDecimal(data.partProduct.productRemainQuantity, StoreDataUtils.getProductConfigValue()),
              data.partProduct.quantityUnitName,
              NumberFormatUtils.formatDecimal(Double.valueOf(data.partProduct.productRemainAuxiliaryQuantity), StoreDataUtils.getProductConfigValue()),
              data.partProduct.auxiliaryUnitName));
    } else {
      helper.setText(R.id.tv_remain,
          mContext.getString(R.string.in_stock_task_remain1,
              NumberFormatUtils.formatDecimal(Double.valueOf(data.partProduct.productRemainQuantity), StoreDataUtils.getProductConfigValue()),
              data.partProduct.quantityUnitName));
    }

    // 主单位处理
    AddSubView addMainUnit = helper.getView(R.id.add_main_unit);
    addMainUnit.setBlueStyle();

    addMainUnit.showQty(NumberFormatUtils.formatDecimal(data.partProduct.getUseQuantity(), StoreDataUtils.getProductConfigValue()));
    addMainUnit.setQtyParams(1.0, StoreDataUtils.getProductConfigValue(), productDeleted, false);
    addMainUnit.setListener(inputQty -> {
      // For a deleted product the value is not stored. The row is reported to the item click
      // listener, if one is set and the holder still has a position.
      if (productDeleted) {
        int adapterPosition = helper.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && getOnItemClickListener() != null) {
          getOnItemClickListener().onItemClick(InStockTaskProductAdapter.this, null, adapterPosition);
        }
        return;
      }
      // First rejects an entry whose sign is opposite to the remaining quantity, then one whose
      // size exceeds it; both cases put the stored value back in the stepper. With 10 remaining,
      // -2 fails the first test and 12 the second, while 10 passes because the difference is near
      // zero. With 0 remaining, any non-zero entry fails the second test, so only 0 is kept.
      if ((inputQty < 0 && data.partProduct.productRemainQuantity > 0 || inputQty > 0 && data.partProduct.productRemainQuantity < 0) && !NumberUtils.isNearZero(inputQty, StoreDataUtils.getProductConfigValue())) {
        ToastUtils.showShortRes(R.string.input_number_remain_number_abs_same);
        addMainUnit.showQty(NumberFormatUtils.formatDecimal(data.partProduct.getUseQuantity(), StoreDataUtils.getProductConfigValue()));
      } else if (Math.abs(inputQty) > Math.abs(data.partProduct.productRemainQuantity) && !NumberUtils.isNearZero(inputQty - data.partProduct.productRemainQuantity, StoreDataUtils.getProductConfigValue())) {
        ToastUtils.showShort(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format,
            NumberFormatUtils.formatDecimal(Double.valueOf(data.partProduct.productRemainQuantity), StoreDataUtils.getProductConfigValue())));
        addMainUnit.showQty(NumberFormatUtils.formatDecimal(data.partProduct.getUseQuantity(), StoreDataUtils.getProductConfigValue()));
      } else {
        // On acceptance the row and its first SKU stop being select-all and lose the conflict
        // mark. If that SKU was select-all, the auxiliary quantity is first set to the remaining
        // auxiliary amount. The cast to InStockTaskActivity means this adapter has to be used
        // inside that activity.
        data.partProduct.selectAll = false;
        data.partProduct.outStockConflict = false;

        data.partProduct.inputQuantity = inputQty;
        // Only skuDetails.get(0) is updated, so the list must be non-empty whenever a stepper is
        // used. Rows with several SKUs change just the first one.
        data.partProduct.skuDetails.get(0).inputQuantity = inputQty;
        if (data.partProduct.skuDetails.get(0).selectAll) {
          data.partProduct.inputAuxQuantity = data.partProduct.productRemainAuxiliaryQuantity;
          data.partProduct.skuDetails.get(0).inputAuxQuantity = data.partProduct.skuDetails.get(0).remainAuxiliaryQuantity;
        }
        data.partProduct.skuDetails.get(0).selectAll = false;
        addMainUnit.showQty(NumberFormatUtils.formatDecimal(inputQty, StoreDataUtils.getProductConfigValue()));
        ((InStockTaskActivity) mContext).refreshStockSummary();
      }
    });

    if (StoreDataUtils.hasAuxiliaryUnit(data.product)) {
      helper.setGone(R.id.tv_sub_unit, true);
      helper.setGone(R.id.add_sub_unit, true);

      helper.setText(R.id.tv_sub_unit, data.partProduct.auxiliaryUnitName);
      AddSubView addSubUnit = helper.getView(R.id.add_sub_unit);
      addSubUnit.setGrayStyle();

      addSubUnit.showQty(NumberFormatUtils.formatDecimal(data.partProduct.getUseAuxQuantity(), StoreDataUtils.getProductConfigValue()));
      addSubUnit.setQtyParams(1.0, StoreDataUtils.getProductConfigValue(), productDeleted, false);
      addSubUnit.setListener(inputQty -> {
        if (productDeleted) {
          int adapterPosition = helper.getAdapterPosition();
          if (adapterPosition != RecyclerView.NO_POSITION && getOnItemClickListener() != null) {
            getOnItemClickListener().onItemClick(InStockTaskProductAdapter.this, null, adapterPosition);
          }
          return;
        }
        // Same checks as the main unit, but against productRemainAuxiliaryQuantity. A negative
        // product of entry and remainder means opposite signs. With a zero remainder that test is
        // false, so the size test rejects any non-zero entry.
        if (inputQty * data.partProduct.productRemainAuxiliaryQuantity < 0 && !NumberUtils.isNearZero(inputQty, StoreDataUtils.getProductConfigValue())) {
          ToastUtils.showShortRes(R.string.input_number_remain_number_abs_same);
          addSubUnit.showQty(NumberFormatUtils.formatDecimal(data.partProduct.getUseAuxQuantity(), StoreDataUtils.getProductConfigValue()));
        } else if (Math.abs(inputQty) > Math.abs(data.partProduct.productRemainAuxiliaryQuantity) && !NumberUtils.isNearZero(inputQty - data.partProduct.productRemainAuxiliaryQuantity, StoreDataUtils.getProductConfigValue())) {
          ToastUtils.showShort(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format,
              NumberFormatUtils.formatDecimal(Double.valueOf(data.partProduct.productRemainAuxiliaryQuantity), StoreDataUtils.getProductConfigValue())));
          addSubUnit.showQty(NumberFormatUtils.formatDecimal(data.partProduct.getUseAuxQuantity(), StoreDataUtils.getProductConfigValue()));
        } else {
          data.partProduct.selectAll = false;
          data.partProduct.outStockConflict = false;

          // Mirrors the main-unit path: if the first SKU was select-all, the main quantity is set
          // to the remaining main amount before the flag is cleared.
          data.partProduct.inputAuxQuantity = inputQty;
          data.partProduct.skuDetails.get(0).inputAuxQuantity = inputQty;
          if (data.partProduct.skuDetails.get(0).selectAll) {
            data.partProduct.inputQuantity = data.partProduct.productRemainQuantity;
            data.partProduct.skuDetails.get(0).inputQuantity = data.partProduct.skuDetails.get(0).remainQuantity;
          }
          data.partProduct.skuDetails.get(0).selectAll = false;
          addSubUnit.showQty(NumberFormatUtils.formatDecimal(inputQty, StoreDataUtils.getProductConfigValue()));
          InStockTaskActivity inStockTaskActivity = ((InStockTaskActivity) mContext);
          inStockTaskActivity.refreshStockSummary();
        }
      });

    } else {
      helper.setGone(R.id.add_sub_unit, false);
      helper.setGone(R.id.tv_sub_unit, false);
    }
    BatchDateView batchDateView = helper.getView(R.id.batchDateView);
    // The block shows only when the corp-setting product flag has bit 0x8000 set, the product's
    // batchStatus has bit 1 set, and there is at least one SKU detail.
    if (((AppManager.getInstance().getSyncManager().getCorpSettingRead().getProductFlag() & 0x8000L) != 0)
        && (data.product.batchStatus & 1L) != 0 && data.partProduct.skuDetails != null && !data.partProduct.skuDetails.isEmpty()) {
      // The state comes from batchStatus bits 4 and 2: both set gives 0, only 4 gives 1, and
      // anything else keeps 2. So batchStatus 7 gives 0, 5 gives 1 and 3 gives 2.
      int state = 2;
      long batchStatus = data.product.batchStatus;
      boolean hasDateFlag = (batchStatus & 4L) != 0;
      if (hasDateFlag && (batchStatus & 2L) != 0) {
        state = 0;
      } else if (hasDateFlag) {
        state = 1;
      }


      batchDateView.setVisibility(View.VISIBLE);
      // The batch number and dates come from the first SKU; the "more" marker shows when there are
      // further SKUs.
      batchDateView.setMoreVisible(data.partProduct.skuDetails.size() > 1);
      batchDateView.setState(state)
          .setBatchNum(data.partProduct.skuDetails.get(0).batchNo)
          .setExpiryDate(data.partProduct.skuDetails.get(0).failureTime)
          .setDateInProduced(data.partProduct.skuDetails.get(0).manufactureTime);
    } else {
      batchDateView.setVisibility(View.GONE);
    }

    // The dash line shows only when there is a remark and the batch block is visible, so this step
    // must run after the batch visibility is set above.
    if (TextUtils.isEmpty(data.partProduct.productRemark)) {
      helper.setGone(R.id.dash_line, false);
      helper.setGone(R.id.tv_remark, false);
    } else {
      helper.setGone(R.id.dash_line, batchDateView.getVisibility() == View.VISIBLE);
      helper.setGone(R.id.tv_remark, true);
      helper.setText(R.id.tv_remark, data.partProduct.productRemark);
    }

  }
}
