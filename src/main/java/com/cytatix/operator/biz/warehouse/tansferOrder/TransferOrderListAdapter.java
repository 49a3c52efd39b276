/*
 * Binds transfer order rows in a swipeable list, showing warehouse names, the formatted quantity,
 * order number, operator, time, remark, status badge and print count, plus the edit, confirm and
 * print actions. Edit and confirm appear only for status 0 orders whose source or destination
 * warehouse is in the list given to setWarehouseList. Membership for each warehouse id is cached
 * in warehouseTag, and the cache is cleared whenever that list is replaced. Each bind highlights
 * searchText in the order number and remark and registers click listeners on the content and
 * action views.
 */
package com.cytatix.operator.biz.warehouse.tansferOrder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.ConditionalRunner;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class TransferOrderListAdapter extends BaseQuickAdapter<TransferOrder, BaseViewHolder> {
  private List<Warehouse> warehouseList;
  /**
   * Scale passed to NumberFormatUtils.formatDecimal for each order's quantity.
   */
  private int qtyScale;
  private String searchText;

  /**
   * Maps a warehouse id to whether it is in warehouseList; isInclude fills it lazily.
   */
  private LongSparseArray<Boolean> warehouseTag = new LongSparseArray();

  public TransferOrderListAdapter(int layoutResId,
      @Nullable List<TransferOrder> data, int qtyScale) {
    super(layoutResId, data);
    this.qtyScale = qtyScale;
  }

  /**
   * Linear scan of warehouseList; setWarehouseList must run before any row binds, because a null
   * list throws here.
   */
  private boolean find(long warehouseId) {
    for (Warehouse warehouse : warehouseList) {
      if (warehouse.warehouseId == warehouseId) {
        return true;
      }
    }
    return false;
  }

  /**
   * Scans the list on the first query for an id and stores the answer; later queries read the
   * cache. Example: an id bound twice is scanned once, then returned from the stored flag.
   */
  private boolean isInclude(long warehouseId) {
    if (warehouseTag.indexOfKey(warehouseId) < 0) {
      boolean include = find(warehouseId);
      warehouseTag.put(warehouseId, include);
      return include;
    }
    return warehouseTag.get(warehouseId);
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  public void setWarehouseList(List<Warehouse> warehouseList) {
    this.warehouseList = warehouseList;
    // Cached answers describe the previous list, so they are dropped here.
    warehouseTag.clear();
  }

  public void smoothCloseItem(int position) {
    // getViewByPosition may give null for a row that is not currently bound, so the close runs
    // only through runIfNotNull.
    SwipeMenuLayout layout = (SwipeMenuLayout) getViewByPosition(position, R.id.swipe_layout);
    ConditionalRunner.runIfNotNull(layout, new ConditionalRunner.ObjectCallback<SwipeMenuLayout>() {
      @Override
      public void accept(SwipeMenuLayout swipeMenuLayout) {
        swipeMenuLayout.smoothClose();
      }
    });
  }

  @Override
  protected void convert(BaseViewHolder baseViewHolder, TransferOrder item) {
    Context context = getRecyclerView().getContext();
    Resources resources = context.getResources();
    baseViewHolder.setText(R.id.tv_in, item.toWarehouseName)
        .setText(R.id.tv_out, item.fromWarehouseName)
        .setText(R.id.tv_total, NumberFormatUtils.formatDecimal(item.quantity, qtyScale))
        .setText(R.id.tv_num, item.orderNo)
        .setText(R.id.tv_operator, item.followerName)
        .setText(R.id.tv_time, DateUtils.formatSmartTime(item.createTime));

    if (TextUtils.isEmpty(item.remark)) {
      baseViewHolder.getView(R.id.tv_remark).setVisibility(View.GONE);
    } else {
      baseViewHolder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
      baseViewHolder.setText(R.id.tv_remark, item.remark);
    }

    TextView tvStatus = (TextView) baseViewHolder.getView(R.id.tv_status);
    // Status 0 shows an orange pending badge, 1 hides the badge and shows the completed icon, and
    // 2 shows a grey invalid badge.
    switch (item.orderStatus) {
      case 0:
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(R.string.confirmation);
        tvStatus.setTextColor(resources.getColor(R.color.color_FF8200));
        tvStatus.setBackground(resources.getDrawable(R.drawable.shape_ffe9d3_round_2dp));
        baseViewHolder.setVisible(R.id.iv_completed, false);
        break;
      case 1:
        tvStatus.setVisibility(View.GONE);
        baseViewHolder.setVisible(R.id.iv_completed, true);
        break;
      case 2:
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(R.string.order_invalid);
        tvStatus.setTextColor(resources.getColor(R.color.color_7F7F7F));
        tvStatus.setBackground(resources.getDrawable(R.drawable.shape_eaf1ff_round_2dp));
        baseViewHolder.setVisible(R.id.iv_completed, false);
        break;
    }

    // Edit needs the source warehouse and confirm needs the destination warehouse to be in
    // warehouseList, and both need status 0; the print actions are hidden only for status 2.
    baseViewHolder.getView(R.id.ll_edit).setVisibility(isInclude(item.fromWarehouseId)
        && item.orderStatus == 0 ? View.VISIBLE : View.GONE);
    baseViewHolder.getView(R.id.ll_confirm).setVisibility(isInclude(item.toWarehouseId)
        && item.orderStatus == 0 ? View.VISIBLE : View.GONE);
    baseViewHolder.getView(R.id.ll_print).setVisibility(
        item.orderStatus == 2 ? View.GONE : View.VISIBLE);
    baseViewHolder.getView(R.id.ll_service_print).setVisibility(
        item.orderStatus == 2 ? View.GONE : View.VISIBLE);

    baseViewHolder.addOnClickListener(R.id.cl_content, R.id.ll_print, R.id.ll_confirm,
        R.id.ll_edit, R.id.ll_service_print);

    TextView tvPrintNumber = (TextView) baseViewHolder.getView(R.id.tv_print_number);
    // A zero count shows the unprinted label; otherwise the count fills the print format string.
    if (item.printCount == 0) {
      tvPrintNumber.setText(R.string.unprinted);
      tvPrintNumber.setTextColor(resources.getColor(R.color.color_FF9800));
    } else {
      tvPrintNumber.setText(String.format(context.getString(R.string.have_to_print_format),
          item.printCount));
      tvPrintNumber.setTextColor(resources.getColor(R.color.color_7F7F7F));
    }

    // Runs after the order number and remark text are set, so the highlight applies to the text
    // just bound.
    EditTextUtils.highlightSubstringWithColor((TextView) baseViewHolder.getView(R.id.tv_num),
        searchText, R.color.kpBlue);
    EditTextUtils.highlightSubstringWithColor((TextView) baseViewHolder.getView(R.id.tv_remark),
        searchText, R.color.kpBlue);
  }
}
