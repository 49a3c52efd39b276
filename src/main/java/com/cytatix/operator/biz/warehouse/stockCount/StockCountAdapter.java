/*
 * Binds inventory count sheets into list rows: the adapter reads the list it was given, and each
 * holder fills one row from an InventorySheet. The print button, the service print button and the
 * row root report clicks through the base adapter's item listener with the row's adapter position.
 * Status 0, 1 and 2 each show one of three markers, and quantities use the store's configured
 * decimal places.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytatix.operator.databinding.AdapterStockCountBinding;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.paifa.operator.R;

import java.util.List;

/**
 * 盘存单列表adapter
 */
public class StockCountAdapter extends BaseRvAdapter<StockCountAdapter.StockCountViewHolder> {

  private Context context;
  /**
   * The same list object the fragment appends to, so changes show after the fragment calls
   * notifyDataSetChanged; entries are cast to InventorySheet when bound.
   */
  private List sheets;
  /**
   * Binding from the latest createItemView; createViewHolder wraps whatever binding is stored here
   * at that moment.
   */
  private AdapterStockCountBinding itemBinding;

  StockCountAdapter(Context context, List sheets) {
    this.context = context;
    this.sheets = sheets;
  }

  @Override
  protected View createItemView(ViewGroup parent, int viewType) {
    itemBinding =
        AdapterStockCountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return itemBinding.getRoot();
  }

  @Override
  public void onBindViewHolder(StockCountViewHolder holder, int position) {
    holder.bind((InventorySheet) sheets.get(position));
  }

  @Override
  protected StockCountViewHolder createViewHolder(View itemView, int viewType) {
    return new StockCountViewHolder(context, itemBinding);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty rather than failing.
    return sheets != null ? sheets.size() : 0;
  }

  public static class StockCountViewHolder extends BaseRvAdapter.BaseViewHolder {

    private final Context context;
    AdapterStockCountBinding binding;
    /**
     * 小数位数
     */
    int decimalPlaces;

    StockCountViewHolder(Context context, AdapterStockCountBinding binding) {
      super(binding.getRoot());
      this.context = context;
      this.binding = binding;
      // Read once per holder, so a change to the configured places reaches only holders created
      // afterwards.
      decimalPlaces = StoreDataUtils.getProductConfigValue();

      binding.llPrint.setOnClickListener(this::onPrintClick);
      binding.llServicePrint.setOnClickListener(this::onServicePrintClick);
    }

    /**
     * 打印
     */
    private void onPrintClick(View view) {
      // Both buttons report through the same listener, and the receiver tells them apart by the
      // clicked view's id; the swipe row is closed afterwards even when no listener is set.
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(view, getAdapterPosition());
      }
      binding.swipeLayout.smoothClose();
    }

    /**
     * 服务打印
     */
    private void onServicePrintClick(View view) {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(view, getAdapterPosition());
      }
      binding.swipeLayout.smoothClose();
    }

    public void bind(InventorySheet sheet) {
      binding.tvOrderTime
          .setText(DateUtils.formatTime(sheet.happenTime, "yyyy-MM-dd HH:mm"));
      binding.tvOrderNumber.setText(sheet.inventorySheetNo + " " + sheet.followName);
      binding.tvWarehouseName.setText(sheet.warehouseName);
      binding.tvProfit.setText(
          NumberFormatUtils.formatDecimal(sheet.countQuantityProfit, decimalPlaces));
      binding.tvLoss.setText(
          NumberFormatUtils.formatDecimal(sheet.countQuantityLoss, decimalPlaces));
      binding.tvSpecies.setText(sheet.hadCount + "");
      binding.tvTotal.setText(NumberFormatUtils.formatDecimal(sheet.countQuantity, decimalPlaces));

      // A print count of 0 shows the unprinted text; any other value, e.g. 3, is formatted into
      // the printed-count template.
      binding.tvPrintNumber.setText(
          sheet.printCount == 0 ? context.getString(R.string.unprinted)
              : String.format(context.getString(R.string.have_to_print_format), sheet.printCount));

      binding.tvRemark.setText(sheet.remark);
      binding.tvRemark.setVisibility(TextUtils.isEmpty(sheet.remark) ? View.GONE : View.VISIBLE);

      // Holders are reused, so all three markers are hidden first; a status other than 0, 1 or 2
      // leaves all of them hidden.
      binding.tvInventoryNow.setVisibility(View.GONE);
      binding.tvInventoryPending.setVisibility(View.GONE);
      binding.ivCompleted.setVisibility(View.GONE);

      if (sheet.sheetStatus == 0) {
        //进行中
        binding.tvInventoryNow.setVisibility(View.VISIBLE);
        binding.tvInventoryPending.setVisibility(View.GONE);
        binding.ivCompleted.setVisibility(View.GONE);
      } else if (sheet.sheetStatus == 1) {
        //待处理
        binding.tvInventoryNow.setVisibility(View.GONE);
        binding.tvInventoryPending.setVisibility(View.VISIBLE);
        binding.ivCompleted.setVisibility(View.GONE);
      } else if (sheet.sheetStatus == 2) {
        //已完成
        binding.tvInventoryNow.setVisibility(View.GONE);
        binding.tvInventoryPending.setVisibility(View.GONE);
        binding.ivCompleted.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public int getContentId() {
      // The fragment's click handler treats this id as a request to open the sheet detail.
      return R.id.root;
    }
  }
}
