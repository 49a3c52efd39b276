/*
 * Binds each batch detail row into a BatchDateView. The quantity is formatted at the scale from
 * the sync manager with the main unit appended, and an auxiliary quantity is added in parentheses
 * when an auxiliary unit is set. Status flags and unit names come from setBatchStatus, so rows
 * bound before that call use 0 and no units.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.paifa.operator.R;

import java.util.List;

public class FastBatchAdapter extends BaseQuickAdapter<SaleOrderData.SaleProductBatchDetailEntity,
    BaseViewHolder> {
  private long batchStatus;
  private String unitName;
  private String auxiliaryUnitName;
  /**
   * Read once at construction, so a later scale change does not affect an existing adapter.
   */
  private final int mQtyScale;

  public FastBatchAdapter(@Nullable List<SaleOrderData.SaleProductBatchDetailEntity> data) {
    super(R.layout.item_of_batch, data);
    mQtyScale = DIProvider.getStockManager().getSyncManager().getQtyScale();
  }

  /**
   * Only stores values; rows already bound are not redrawn until the adapter is notified.
   */
  public void setBatchStatus(long batchStatus, String unitName, String auxiliaryUnitName) {
    this.batchStatus = batchStatus;
    this.unitName = unitName;
    this.auxiliaryUnitName = auxiliaryUnitName;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.SaleProductBatchDetailEntity item) {
    String batchQty;
    // An empty or null unit name shows the bare number. Otherwise the unit follows with no space,
    // for example 12 with unit kg gives "12kg".
    if (TextUtils.isEmpty(unitName)) {
      batchQty = NumberFormatUtils.formatDecimal(item.quantity, mQtyScale);
    } else {
      batchQty = NumberFormatUtils.formatDecimal(item.quantity, mQtyScale) + unitName;
    }
    // Stays empty without an auxiliary unit, giving text like "12kg", or "12kg(3box)" when one is
    // set.
    String auxiliaryQty = "";
    if (!TextUtils.isEmpty(auxiliaryUnitName)) {
      auxiliaryQty = String.format("(%s%s)",
          NumberFormatUtils.formatDecimal(item.auxiliaryQuantity, mQtyScale),
          auxiliaryUnitName);
    }
    ((BatchDateView) helper.getView(R.id.batch_view))
        .setFlags(batchStatus)
        .setMoreText(String.format("%s%s", batchQty, auxiliaryQty))
        .setBatchNum(item.batchNo)
        .setExpiryDate(item.failureTime)
        .setDateInProduced(item.manufactureTime);
  }
}
