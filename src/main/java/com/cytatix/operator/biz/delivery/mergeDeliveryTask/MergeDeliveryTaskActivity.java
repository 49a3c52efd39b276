/*
 * Screen that shows the products of several selected delivery tasks as one paged, sortable list,
 * with a colored summary, printing, completion and batch delivery. The task ids and forceMerge
 * flag come from the intent. Every load, print and update request passes the same ids to the
 * presenter, and loads and printing also carry the current sortKey. Leaving takes two steps: a
 * back press first asks the presenter to update the tasks, and only once backConfirmed is set does
 * back close the screen.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.delivery.order.detail.SpecDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.databinding.ActivityMergePickingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 合并拣货界面
 */
public class MergeDeliveryTaskActivity extends BaseMergeDeliveryTaskActivity<ActivityMergePickingBinding, MergeDeliveryTaskPresenter> implements View.OnClickListener {

  private MergeDeliveryTaskAdapter adapter;
  private SimpleListPopupWindow filterPopup;
  /**
   * Sort key sent with every load and with the print request; it starts as productName and changes
   * in onSortSelected.
   */
  private String sortKey = "productName";
  /**
   * Last paging flag received by updateList; onLoadMore checks it before asking for another page.
   */
  private boolean canLoadMore;
  /**
   * Task ids taken from the intent; initData closes the screen when this is null or empty.
   */
  private List<Long> selectedTaskIds;
  /**
   * False until a back press, a completion confirmation or a conflict confirmation; while false,
   * back sends an update instead of closing.
   */
  private boolean backConfirmed;
  private UsingWarehouseTransferDialog warehouseDialog;
  /**
   * Intent extra forwarded to every load request.
   */
  private boolean forceMerge;
  /**
   * Warehouse used for batch delivery; null means none has been chosen, which blocks CONFIRM.
   */
  private Warehouse selectedWarehouse;

  @Inject
  AppManager warehouseManager;

  @Inject
  MergeDeliveryTaskPresenter injectedPresenter;

  @Override
  protected ActivityMergePickingBinding createBinding() {
    return ActivityMergePickingBinding.inflate(getLayoutInflater());
  }

  /**
   * setNewData replaces all rows, so earlier pages stay visible only if the passed list carries
   * them; the summary is redrawn only when showTitle is true.
   */
  public void updateList(List<DvyProductExtend> list, double totalOrderAmount, double totalSheet, double totalQty, boolean canLoadMore,
      boolean showTitle) {
    this.canLoadMore = canLoadMore;
    // Load-more is switched off when no further page exists.
    binding.ptrLayout.setEnableLoadMore(canLoadMore);
    finishRefresh();
    if (showTitle) {
      showSummary(totalOrderAmount, totalSheet, totalQty);
    }

    adapter.setNewData(list);
  }

  public void showMergeError(String message) {
    // A null or empty message falls back to a save-failure toast instead of a dialog.
    if (!TextUtils.isEmpty(message)) {
      OneButtonDialog oneButtonDialog =
          new OneButtonDialog.Builder().setTitle(message).setBottomText(getString(R.string.sure)).create(this);
      // Not cancelable by back or an outside touch, so the user must press the button.
      oneButtonDialog.setCancelable(false);
      oneButtonDialog.setCanceledOnTouchOutside(false);
      oneButtonDialog.show();
    } else {
      showToastResId(R.string.save_failure);
    }
  }

  public void onTasksMerged() {
    // RESULT_OK is set before onBackPressed; if backConfirmed is still false there, that call
    // sends an update rather than closing.
    setResult(Activity.RESULT_OK);
    onBackPressed();
  }

  public void onTasksUpdated() {
    // Re-enters onBackPressed; once backConfirmed is true this reaches super and closes the
    // screen.
    onBackPressed();
  }

  @Override
  protected MergeDeliveryTaskPresenter createPresenter() {
    return injectedPresenter;
  }

  public void finishRefresh() {
    // A zero delay stops both the refresh and load-more indicators at once.
    binding.ptrLayout.finishRefresh(0);
    binding.ptrLayout.finishLoadMore(0);
  }

  @Override
  protected void onPreInit() {
    forceMerge = getIntent().getBooleanExtra("forceMerge", false);
    // The ids arrive as a byte array under selectTaskIds and are deserialized back into a list of
    // Long.
    selectedTaskIds = (List<Long>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("selectTaskIds"));
  }

  @Override
  protected void onPostInit() {
    setClickListeners(this, binding.llFilter, binding.tvPrint, binding.tvCompletePicking, binding.tvBatchDeliveryOrder);
    // The item click listener is attached only if the adapter already exists at this point.
    if (adapter != null) {
      adapter.setOnItemClickListener(this::onItemClick);
    }
  }

  @Override
  protected void initData() {
    // With no ids there is nothing to merge, so the screen closes before any view setup or load.
    if (selectedTaskIds == null || selectedTaskIds.size() == 0) {
      finish();
      return;
    }

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
    // Starts empty; autoRefresh below fires onRefresh, which asks the presenter for the first
    // page.
    adapter = new MergeDeliveryTaskAdapter(R.layout.adapter_merge_picking_item, null, getQuantityDecimals());
    binding.recyclerView.setAdapter(adapter);

    binding.tvFilter.setText(String.format(getString(R.string.product_filter), getString(R.string.product_name_)));
    initRefreshLayout();
    binding.ptrLayout.autoRefresh();
  }

  @Override
  public void onBackPressed() {
    if (!backConfirmed) {
      backConfirmed = true;
      // The first back press only asks the presenter to update the tasks with false; a later press
      // reaches super.
      presenter.updateTasks(selectedTaskIds, false);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_filter:
        // The popup is built on first use and reused afterwards.
        if (filterPopup == null) {
          showFilterPopup();
        }
        filterPopup.show(this, binding.llFilter);
        break;
      case R.id.tv_print:
        PrintEntryActivity.startPrintDelivery(this, selectedTaskIds, sortKey);
        break;
      case R.id.tv_complete_picking:
        showCompletePickingDialog();
        break;
      case R.id.tv_batch_delivery_order:
        showBatchDeliveryDialog();
        break;
    }
  }

  @Subscribe
  public void onMergeDeliveryTaskConflict(DeliveryManager.TextHolder textHolder) {
    if (textHolder != null) {
      OneButtonDialog oneButtonDialog =
          new OneButtonDialog.Builder().setTitle(textHolder.text).setBottomText(getString(R.string.sure)).create(this);
      oneButtonDialog.setCancelable(false);
      oneButtonDialog.setCanceledOnTouchOutside(false);
      oneButtonDialog.setListener(view -> onConflictConfirm(oneButtonDialog, view));
      oneButtonDialog.show();
    }
  }

  private void showBatchDeliveryDialog() {
    warehouseDialog = new UsingWarehouseTransferDialog(hostActivity);
    // Without the department flag the first warehouse is fixed and locked; with exactly one
    // warehouse that one is preselected; otherwise nothing is selected and confirm starts
    // disabled.
    if (!DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
      selectedWarehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
      warehouseDialog.setWarehouseLocked(true);
      warehouseDialog.setWarehouseName(selectedWarehouse.warehouseName);
      warehouseDialog.setConfirmEnabled(true);
    } else if (DIProvider.getStockManager().getSyncManager().getWarehouseList2(true).size() == 1) {
      selectedWarehouse = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true).get(0);
      warehouseDialog.setWarehouseName(selectedWarehouse.warehouseName);
      warehouseDialog.setConfirmEnabled(true);
    } else {
      selectedWarehouse = null;
      warehouseDialog.setConfirmEnabled(false);
      warehouseDialog.setWarehouseName(null);
    }
    warehouseDialog.setTexts(this.getString(R.string.sure_delivery), "", this.getString(R.string.please_choose_delivery_warehouse));
    warehouseDialog.setOnActionListener(this::onWarehouseDialogClick);
    warehouseDialog.show();
  }

  private void showCompletePickingDialog() {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setTitle(getString(R.string.complete_picking_hint_title))
        .setContent(getString(R.string.complete_picking_hint)).create(this);
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View v) {

      }

      @Override
      public void onRightClick(View v) {
        // Confirming marks back as confirmed and sets RESULT_OK before sending the update with
        // true.
        backConfirmed = true;
        setResult(Activity.RESULT_OK);
        presenter.updateTasks(selectedTaskIds, true);
      }
    });
    dialog.show();
  }

  private void showFilterPopup() {
    filterPopup = new SimpleListPopupWindow(this, presenter.buildSelectItems());
    filterPopup.setOnItemSelectListener((pos, item) -> onSortSelected(pos, (ListSelectBean) item));
  }

  private void onWarehouseDialogClick(UsingWarehouseTransferDialog.ClickType clickType, long outWarehouseId, long inWarehouseId,
      String inAccountId) {
    switch (clickType) {
      case CONFIRM:
        // Covers the dialog opening with no warehouse when none was then picked from the list.
        if (selectedWarehouse == null) {
          showMessage(getString(R.string.please_choose_delivery_warehouse));
          return;
        }
        warehouseDialog.dismiss();
        presenter.mergeTasks(selectedTaskIds, selectedWarehouse);
        break;
      // PRICE_TYPE is the dialog action that opens the warehouse picker here.
      case PRICE_TYPE:
        showWarehouseList();
        break;
    }
  }

  private void onSortSelected(int pos, ListSelectBean bean) {
    sortKey = bean.getSortKey();
    binding.tvFilter.setText(String.format(getString(R.string.product_filter), bean.getTitle()));
    // A new sort passes true, as a pull-to-refresh does, unlike load-more, which passes false.
    presenter.loadTasks(selectedTaskIds, sortKey, forceMerge, true);
  }

  private void initRefreshLayout() {
    binding.ptrLayout.setEnableLoadMore(true);
    binding.ptrLayout.setOnRefreshListener(this::onRefresh);
    binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    DvyProductExtend dvyProductExtends = this.adapter.getItem(position);
    if (dvyProductExtends == null) {
      return;
    }
    long productStatus = dvyProductExtends.productDetail.productStatus;
    // only products with status flag 4 open the spec detail screen
    if ((productStatus & 4L) != 0L) {
      // For example, status 5 (binary 101) has that bit and opens the detail screen, while status
      // 3 (binary 011) does not.
      Intent intent = new Intent(this, SpecDeliveryOrderDetailActivity.class);
      intent.putExtra("mergeDeliveryTask", true);
      // The product is passed as a serialized byte array under DvyProductExtend, together with a
      // mergeDeliveryTask flag.
      intent.putExtra("DvyProductExtend", SerializeUtils.serialize(dvyProductExtends));
      startActivity(intent);
    }
  }

  private void onConflictConfirm(OneButtonDialog oneButtonDialog, View view) {
    oneButtonDialog.dismiss();
    // Sets backConfirmed before the update, so a following onBackPressed closes the screen instead
    // of sending another update.
    backConfirmed = true;
    presenter.updateTasks(selectedTaskIds, false);
  }

  private void onRefresh(RefreshLayout refreshLayout) {
    presenter.loadTasks(selectedTaskIds, sortKey, forceMerge, true);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    if (canLoadMore) {
      presenter.loadTasks(selectedTaskIds, sortKey, forceMerge, false);
    } else {
      // With no further page the load-more indicator is stopped straight away.
      refreshLayout.finishLoadMore();
    }
  }

  private void onWarehouseSelected(int pos, Warehouse warehouse) {
    selectedWarehouse = warehouse;
    // The chosen warehouse is what CONFIRM later passes to mergeTasks.
    warehouseDialog.setWarehouseName(warehouse.warehouseName);
  }

  private void showSummary(double totalOrderAmount, double totalSheet, double totalQty) {
    String order = getString(R.string.order_count) + " ";
    String sheet = getString(R.string.sheet1);
    String qty = getString(R.string.qty1);
    // Order count and sheet total show no decimals, while quantity uses getQuantityDecimals().
    String orderValue = NumberFormatUtils.formatDecimal(totalOrderAmount, 0);
    String sheetValue = NumberFormatUtils.formatDecimal(totalSheet, 0);
    String qtyValue = NumberFormatUtils.formatDecimal(totalQty, getQuantityDecimals());

    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(order);
    builder.append(orderValue);
    builder.append(sheet);
    builder.append(sheetValue);
    builder.append(qty);
    builder.append(qtyValue);

    // Span offsets follow the append order: with a 6-character order label and orderValue 12, the
    // order span covers 6 to 8, and the sheet span starts at 8 plus the sheet label's length.
    int orderStart = order.length();
    int orderEnd = orderStart + orderValue.length();
    int sheetStart = orderEnd + sheet.length();
    int sheetEnd = sheetStart + sheetValue.length();
    int qtyStart = sheetEnd + qty.length();
    int qtyEnd = qtyStart + qtyValue.length();

    // Only the numbers are colored kpBlue; the labels keep the default text color.
    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.kpBlue)), orderStart, orderEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.kpBlue)), sheetStart, sheetEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.kpBlue)), qtyStart, qtyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    binding.tvFilterTitle.setText(builder);
  }

  private void showWarehouseList() {
    List<Warehouse> warehouses = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
    // With one warehouse or none there is nothing to choose, so no picker opens.
    if (warehouses.size() <= 1) {
      return;
    }
    BottomListDialog listDialog = new BottomListDialog<Warehouse>(hostActivity, warehouses, getString(R.string.choose_warehouse),
        R.style.BottomDialog);
    listDialog.setOnItemSelectedListener((pos, item) -> onWarehouseSelected(pos, (Warehouse) item));
    listDialog.show();
  }
}
