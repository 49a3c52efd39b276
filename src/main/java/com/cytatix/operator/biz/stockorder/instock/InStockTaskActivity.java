/*
 * Lets an operator fill in and submit an in-stock task for one stock order. The presenter loads
 * the task header into taskBean and the products into productExtends. productExtends stays the
 * master list, and the adapter shows either that list or a keyword-filtered subset produced by
 * typing or scanning. Header edits (warehouse, entry time, remark) change taskBean or entryTime,
 * and per-product quantities come back from a detail screen. Submitting builds a
 * CreateInStockTaskReq from that state and passes it to the presenter's check, whose outcome
 * handleCheckResult turns into dialogs. beforeInit must run before initView, and initView before
 * afterInit, because each uses fields the earlier one set.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ResultCallback;
import app.model.SortableItem;
import app.scanner.KeyLifecycleListener;

import com.annimon.stream.Stream;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.databinding.ActivityInStockTaskBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.LocaleManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.SingleDateChooseDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.MixedSortPopupWindow;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InStockTaskActivity extends InStockHiltActivity implements KeyLifecycleListener.ScanCallback {

    @Inject
    InStockTaskPresenter taskPresenter;
    @Inject
    ProductManager productManager;
    /**
     * Used only to decide whether the warehouse row is shown, through hasDepartmentFlag in
     * initView.
     */
    @Inject
    BasicDataManager configManager;

    private InStockTaskProductAdapter productAdapter;
    /**
     * Master list of loaded products. It is created empty in beforeInit, replaced in
     * onProductsLoaded, and changed in place by the select-all switch, out-of-stock marking and
     * detail results. Submitting and the stock summary always read this list, never the filtered
     * one.
     */
    private List<StockPartTaskProductExtend> productExtends;
    /**
     * Read from the "order_id" extra; it is 0 when the extra is missing.
     */
    private long orderId;
    /**
     * Entry time in epoch milliseconds. It starts at the moment the screen initialises, only the
     * date picker changes it, and it is sent as entryWarehouseTime.
     */
    private long entryTime;
    /**
     * The first sort option until the user picks another in the sort popup.
     */
    protected ListSelectBean sortBean;
    private List<SortableItem> sortList;
    /**
     * Null until onTaskLoaded runs. The remark, warehouse, detail and submit paths read it without
     * a null check, so they rely on the task having loaded.
     */
    private InStockTaskBean taskBean;
    /**
     * Both popups are built on first use and reused on every later open.
     */
    private SimpleListPopupWindow warehousePopup;
    private MixedSortPopupWindow sortPopup;

    /**
     * Stores the order id under "order_id", the key beforeInit reads back.
     */
    public static void start(Context context, long orderId) {
        Intent i = new Intent(context, InStockTaskActivity.class);
        i.putExtra("order_id", orderId);
        context.startActivity(i);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Android applies a theme only to views created after setTheme, so the theme is set before
        // super.initView.
        setTheme(R.style.BlueColorSwitchStyle);
        super.initView(savedInstanceState);
    }

    @Override
    protected InStockTaskPresenter createPresenter() {
        // Returns the injected instance, so injection must be complete before the base class asks
        // for the presenter.
        return taskPresenter;
    }

    public void showSortPopup() {
        // The popup is built once with sortList, and later opens reuse it unchanged. A selection
        // stores sortBean, updates the label, and asks the presenter to reload the task items with
        // the new key and direction.
        if (null == sortPopup) {
            sortPopup = new MixedSortPopupWindow(hostActivity, null);
            sortPopup.setOnItemSelectListener(
                (i, item) -> {
                    sortBean = (ListSelectBean) item;
                    updateSortText();
                    // sort type 2 is sent as 1, any other as 0
                    presenter.loadTaskItems(orderId, sortBean.getSortKey(), sortBean.getSortType() == 2 ? 1 : 0);
                });
            sortPopup.updateData(sortList);
        }
        sortPopup.show(hostActivity, binding.llSort);
    }

    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return this;
    }

    public void refreshStockSummary() {
        // Quantities are computed over the full productExtends, not the filtered list. The pair's
        // first value is shown as-is, and the second is formatted into the residue-stock text.
        Pair pair = presenter.calculateQuantities(productExtends);
        binding.tvStock.setText((CharSequence) pair.first);
        binding.tvResidueStock.setText(getString(R.string.residue_stock_format, pair.second));
    }

    @Override
    public void onScanned(String code) {
        // The scanned code is opened in the search bar and left selected, so the next typing
        // replaces it. Scans filter with isWatchAtBegin set to true, while typed text passes
        // false.
        binding.llSearch.setVisibility(View.VISIBLE);
        binding.etSearch.setTextNotNotify(code);
        binding.etSearch.selectAll();
        searchProducts(code, true);
    }


    @Override
    public void onBackPressed() {
    // Asks before leaving. The right button deletes this order's task through the presenter, and
    // the left keeps the user here. This method itself never calls finish or super.onBackPressed.
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setTitle(getString(R.string.cancel_batch_in_stock)).create(hostActivity);
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onRightClick(View v) {
        presenter.deleteTask(orderId);
      }

      @Override
      public void onLeftClick(View v) {
        // do nothing
      }
    });
    dialog.show();
    }

    /**
     * Only the first non-empty list, in this order, is acted on. Out-of-stock marks products,
     * while unit-difference and over-remaining only show a message. Batch or sub-unit closure lets
     * the user go on with createTask(req). When every list is empty, nothing is shown here, and
     * each list must be non-null because isEmpty is called on it.
     */
    public void handleCheckResult(CheckCreateTaskRes result, CreateInStockTaskReq req) {
        if (!result.outOfStockDetails.isEmpty()) {
            showOutOfStockDialog(result.outOfStockDetails);
        } else if (!result.unitDifferenceDetails.isEmpty()) {
            showOneButtonMessage(getString(R.string.input_aux_qty_hint));
        } else if (!result.batchManageCloseDetails.isEmpty()) {
            showBatchCloseDialog(result.batchManageCloseDetails, req);
        } else if (!result.auxiliaryCloseDetails.isEmpty()) {
            showAuxiliaryCloseDialog(result.auxiliaryCloseDetails, req);
        } else if (!result.overRemainStockDetails.isEmpty()) {
            showOneButtonMessage(getString(R.string.input_number_big_to_no_in_stock_number));
        }
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        orderId = getIntent().getLongExtra("order_id", 0L);
        // Defaults to the current time from LocaleManager's calendar.
        entryTime = LocaleManager.getInstance().getCurrentCalendar().getTime().getTime();

        productExtends = new ArrayList<>();

        // sortList needs at least one entry, because its first item becomes sortBean.
        // updateSortText and loadTask in initView read sortBean.
        sortList = presenter.getSortOptions();
        sortBean = (ListSelectBean) sortList.get(0);
    }

  /**
   * Opens the warehousing detail for the order, then finishes this screen so it leaves the back
   * stack.
   */
  public void openWarehousingDetail(long orderId) {
    Intent intent = new Intent(hostActivity, StockOrderWarehousingActivity.class);
    intent.putExtra("order_id", orderId);
    startActivity(intent);
    finish();
  }

  @Override
    protected void afterInit() {
        super.afterInit();

        // The remark editor starts with the current remark. On RESULT_OK the returned text
        // replaces taskBean.partRemark and the label is styled as in bindTaskInfo: grey
        // placeholder when empty, black text when set. Any other result code leaves the remark
        // unchanged.
        binding.llRemark.setOnClickListener(v -> {
            Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
            intent.putExtra("productRemark", taskBean.partRemark);
            intent.putExtra("add_remark_type", 71);
            ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    taskBean.partRemark = data.getStringExtra("productRemark");
                    if (TextUtils.isEmpty(taskBean.partRemark)) {
                        binding.tvRemark.setText(R.string.add_remark);
                        binding.tvRemark.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F));
                    } else {
                        binding.tvRemark.setText(taskBean.partRemark);
                        binding.tvRemark.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
                    }
                }
            });
        });
        binding.llWarehouse.setOnClickListener(v -> showWarehousePicker());
        binding.ivSort.setOnClickListener(v -> showSortPopup());
        binding.tvSort.setOnClickListener(v -> showSortPopup());
        binding.tvTime.setOnClickListener(v -> showDatePicker());
        binding.ivTime.setOnClickListener(v -> showDatePicker());
        // Sets the select flag on every product and every one of its SKUs, whatever filter is
        // shown. It also clears the out-of-stock marks set by showOutOfStockDialog, then redraws
        // and recomputes the totals.
        binding.scAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Stream.of(productExtends).forEach(each -> {
                each.partProduct.selectAll = isChecked;
                each.partProduct.outStockConflict = false;
                Stream.of(each.partProduct.skuDetails).forEach((v) -> v.selectAll = isChecked);
            });
            productAdapter.notifyDataSetChanged();
            refreshStockSummary();
        });

        binding.tvLabelPrinter.setOnClickListener(v -> {
            StockOrderPrintLabelActivity.startWithProducts(hostActivity, productExtends);
        });

        // If any SKU would go in with a main quantity but no sub-unit quantity, submitting waits
        // for the right button of a confirm dialog via ConfirmSubmitListener. Otherwise it submits
        // at once.
        binding.tvInStock.setOnClickListener(v -> {
            //如果包含子单位，且子单位库存为空，提示用户
            if (hasEmptySubUnitStock()) {
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                    .setTitle(getString(R.string.sub_unit_stock_is_zero)).create(hostActivity);
                dialog.setListener(new ConfirmSubmitListener(this));
                dialog.show();
            } else {
                submitInStockTask();
            }
        });
        // productAdapter is created in initView, which must therefore have run before this
        // point.
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Receives the adapter position, which openProductDetail resolves through the adapter.
            openProductDetail(position);
        });
    }

    @Override
    protected void initView() {
        binding.ivSearch.setOnClickListener(v -> {
            binding.llSearch.setVisibility(View.VISIBLE);
            EditTextUtils.showKeyboard(binding.etSearch);
        });
        // While search is open, the back arrow only closes it. setText("") fires the text watcher,
        // so searchProducts runs with an empty key before the bar is hidden. Otherwise the arrow
        // acts like the back key.
        binding.actionBar.getLeftRelativeLayout().setOnClickListener(v -> {
            if (binding.llSearch.getVisibility() == View.VISIBLE) {
                binding.etSearch.setText("");
                EditTextUtils.hideKeyboardFor(binding.etSearch);
                binding.llSearch.setVisibility(View.GONE);
                binding.ivEmptyImage.setVisibility(View.GONE);
            } else {
                onBackPressed();
            }
        });

        binding.actionBar.setRightOnClickListener(v -> ScanHelper.startScan(this, 6));

        // Every edit refilters the master list with isWatchAtBegin set to false.
        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchProducts(s.toString(), false);
            }
        });

        binding.llWarehouse.setVisibility(configManager.hasDepartmentFlag() ? View.VISIBLE : View.GONE);
        binding.tvTime.setText(DateUtils.formatTime(entryTime, "yyyy-MM-dd HH:mm"));
        updateSortText();
        productAdapter = new InStockTaskProductAdapter(R.layout.item_of_in_stock_task_product);
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvProduct.setAdapter(productAdapter);

        // The first load uses the default sort from beforeInit and the same direction mapping as
        // the sort popup: type 2 is sent as 1, anything else as 0.
        presenter.loadTask(orderId, sortBean.getSortKey(), sortBean.getSortType() == 2 ? 1 : 0);
    }

    @Override
    protected ActivityInStockTaskBinding createBinding() {
        return ActivityInStockTaskBinding.inflate(getLayoutInflater());
    }

    private void bindTaskInfo() {
        // Fills the header from taskBean. An empty supplier falls back to the no-supplier text,
        // and productCount is shown with zero decimals.
        binding.tvWarehouse.setText(getString(R.string.in_stock_warehouse_format, taskBean.warehouseName));
        binding.tvCorpName.setText(TextUtils.isEmpty(taskBean.supplierCompany) ? getString(R.string.no_supplier) : taskBean.supplierCompany);
        binding.tvOrderNumber.setText(taskBean.orderNo);
        binding.tvHandlerPerson.setText(taskBean.followerName);
        if (TextUtils.isEmpty(taskBean.partRemark)) {
            binding.tvRemark.setText(R.string.add_remark);
            binding.tvRemark.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F));
        } else {
            binding.tvRemark.setText(taskBean.partRemark);
            binding.tvRemark.setTextColor(ContextCompat.getColor(hostActivity, R.color.black));
        }
        binding.tvProductNumber.setText(getString(R.string.together_product_count, NumberFormatUtils.formatDecimal(Double.valueOf(taskBean.productCount), 0)));
    }

    private void updateSortText() {
        // Sort type 1 gives the descending text, and any other value gives ascending. When getSort
        // is true, the label is the "press" text plus the title plus the direction; otherwise the
        // direction is dropped and the filter format wraps the title.
        String orderType = getString(sortBean.getSortType() == 1 ? R.string.desc_order : R.string.asc_order);
        binding.tvSort.setText(sortBean.getSort()
            ? getString(R.string.press) + sortBean.getTitle() + orderType
            : getString(R.string.product_filter, sortBean.getTitle()));
    }

    public void onProductsLoaded(List<StockPartTaskProductExtend> extendList) {
        // On the first load the list is empty, so the items are simply added. On later loads,
        // inputs already entered are copied into the matching new items before the old list is
        // cleared, so they survive a reload. If search text is present, the new list is filtered
        // again instead of being shown whole.
        if (!productExtends.isEmpty()) {
            extendList.stream().forEach(each -> syncAcrossList(each));
            productExtends.clear();
        }
        this.productExtends.addAll(extendList);
        refreshStockSummary();
        String search = binding.etSearch.getText().toString();
        if (TextUtils.isEmpty(search)) {
            productAdapter.setNewData(this.productExtends);
        } else {
            searchProducts(search, false);
        }
    }

    public void onTaskLoaded(InStockTaskBean taskBean) {
        // Stores the header before binding it, since bindTaskInfo reads the field.
        this.taskBean = taskBean;
        bindTaskInfo();
    }

    // copies the inputs already made on the current list into the newly loaded item
    private void syncAcrossList(StockPartTaskProductExtend each) {
        // Each new item is compared with every old item: products match by stockOrderProductId and
        // SKUs by stockOrderSkuId. Main quantity, sub-unit quantity and the select flag are copied
        // over. A new product or SKU with no match keeps the values it was loaded with.
        productExtends.stream().forEach(each0 -> {
            if (each.partProduct.stockOrderProductId == each0.partProduct.stockOrderProductId) {
                each.partProduct.inputQuantity = each0.partProduct.inputQuantity;
                each.partProduct.inputAuxQuantity = each0.partProduct.inputAuxQuantity;
                each.partProduct.selectAll = each0.partProduct.selectAll;
                each.partProduct.skuDetails.stream().forEach(each1 -> {
                    each0.partProduct.skuDetails.stream().forEach(each2 -> {
                        if (each1.stockOrderSkuId == each2.stockOrderSkuId) {
                            each1.inputQuantity = each2.inputQuantity;
                            each1.inputAuxQuantity = each2.inputAuxQuantity;
                            each1.selectAll = each2.selectAll;
                        }
                    });
                });
            }
        });
    }

    private void searchProducts(String key, boolean isWatchAtBegin) {
        // productManager does the filtering over the master list, and its result replaces the
        // adapter data. A non-empty key collapses the app bar with animation, and a null or empty
        // result shows the empty image. On error, the shown list stays as it was.
        productManager.filterStockByKeyword(key, isWatchAtBegin, this.productExtends, new ResultCallback<List<StockPartTaskProductExtend>>() {
            @Override
            public void onResult(List<StockPartTaskProductExtend> productBeans) {
                if (!TextUtils.isEmpty(key)) {
                    binding.appBarLayout.setExpanded(false, true);
                }
                binding.ivEmptyImage.setVisibility(productBeans == null || productBeans.isEmpty() ? View.VISIBLE : View.GONE);
                productAdapter.setNewData(productBeans);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void showDatePicker() {
        // The picker opens on the current entryTime. Example: entryTime is day D at 14:30, so the
        // start of day D is 00:00 and the offset is 14:30; if time is midnight of day E, the new
        // entryTime is E at 14:30.
        SingleDateChooseDialog.builder(hostActivity)
            .setTitle(hostActivity.getString(R.string.choose_in_stock_time))
            .setSelectedDate(entryTime)
            .setInitialDate(DateUtils.getNearFutureMillis())
            .setListener(time -> {
                // take the chosen day and keep the current time of day
                entryTime = entryTime + time - DateUtils.getStartOfDayInZone(entryTime).getTime();
                binding.tvTime.setText(DateUtils.formatTime(entryTime, "yyyy-MM-dd HH:mm"));
            })
            .show();
    }

    private void showWarehousePicker() {
        // Selection flags are set from taskBean.warehouseId only when the popup is first built. A
        // pick then updates the id, the name and the label in taskBean and on screen, and that is
        // what submit sends.
        if (null == warehousePopup) {
            List<Warehouse> warehouses = presenter.getFilteredStocks();
            Stream.of(warehouses).forEach(warehouse -> warehouse.selected = warehouse.warehouseId == taskBean.warehouseId);
            warehousePopup = new SimpleListPopupWindow(hostActivity, warehouses);
            warehousePopup.setOnItemSelectListener(
                (position, item) -> {
                    Warehouse warehouse = (Warehouse) item;
                    taskBean.warehouseId = warehouse.warehouseId;
                    taskBean.warehouseName = warehouse.warehouseName;
                    binding.tvWarehouse.setText(getString(R.string.in_stock_warehouse_format, taskBean.warehouseName));
                });
        }
        warehousePopup.show(hostActivity, binding.llWarehouse);
    }

    /**
     * With names A and B, the message is the hint followed by "0、A；1、B。". The right button calls
     * createTask(req) directly, without another check. The dialog cannot be cancelled, so one of
     * its buttons must be pressed.
     */
    private void showAuxiliaryCloseDialog(List<CheckCreateTaskRes.DetailBean> auxiliaryClose, CreateInStockTaskReq req) {
        StringBuilder message = new StringBuilder();
        message.append(getString(R.string.in_task_sub_unit_close_hint));
        for (int index = 0; index < auxiliaryClose.size(); index++) {
            CheckCreateTaskRes.DetailBean bean = auxiliaryClose.get(index);
            message.append(index);
            message.append("、");
            message.append(bean.productName);
            message.append(index == auxiliaryClose.size() - 1 ? "。" : "；");
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder().
            setTitle(message.toString()).create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onRightClick(View view) {
                presenter.createTask(req);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Built the same way as the sub-unit closure dialog, but with the batch hint. The right button
     * likewise goes straight to createTask(req).
     */
    private void showBatchCloseDialog(List<CheckCreateTaskRes.DetailBean> batchManageCloseDetails, CreateInStockTaskReq req) {
        StringBuilder message = new StringBuilder();
        message.append(getString(R.string.in_task_batch_close_hint));
        for (int index = 0; index < batchManageCloseDetails.size(); index++) {
            CheckCreateTaskRes.DetailBean bean = batchManageCloseDetails.get(index);
            message.append(index);
            message.append("、");
            message.append(bean.productName);
            message.append(index == batchManageCloseDetails.size() - 1 ? "。" : "；");
        }

        TwoButtonDialog dialog = new TwoButtonDialog.Builder().
            setTitle(message.toString()).create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {

            @Override
            public void onRightClick(View view) {
                presenter.createTask(req);
            }

            @Override
            public void onLeftClick(View view) {

            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Products whose productId appears in details are flagged, and all others are cleared.
     * List.sort is stable and false orders before true, so conflicting products move to the end
     * while each group keeps its relative order.
     */
    private void showOutOfStockDialog(List<CheckCreateTaskRes.DetailBean> details) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(getString(R.string.out_of_stock_hint)).create(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
        productExtends.stream().forEach(each -> {
            each.partProduct.outStockConflict = details.stream().anyMatch(v -> each.partProduct.productId == v.productId);
        });
        productExtends.sort((o1, o2) -> Boolean.compare(o1.partProduct.outStockConflict, o2.partProduct.outStockConflict));
        productAdapter.notifyDataSetChanged();
    }

    private boolean hasEmptySubUnitStock() {
        // True when any product has a SKU that isPendingAuxSku accepts.
        return Stream.of(productExtends).anyMatch((each) ->  hasPendingSku(each));
    }

    private void showOneButtonMessage(String title) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(title).create(hostActivity);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void openProductDetail(int index) {
        // The item is taken from the adapter, not from productExtends, because the adapter may be
        // showing a filtered subset. The detail screen gets the product and the current warehouse,
        // and its result goes to updateProductFromResult.
        StockPartTaskProductExtend productExtend = productAdapter.getItem(index);
        if (productExtend != null) {
            Intent intent = InStockOrderPlacingActivity.createIntent(hostActivity, productExtend.partProduct, taskBean.warehouseId);
            ActivityLauncher.forSupportActivity(hostActivity).startActivityForResult(intent, (resultCode, data) -> updateProductFromResult(resultCode, data));
        }
    }

    private void updateProductFromResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }

        // Replaces the partProduct of the first product with the same stockOrderProductId. A null
        // DTO or no match leaves the list unchanged, yet the redraw and summary refresh still run.
        StockPartTaskProductExtend.StockPartProductDto partProductDto =
            (StockPartTaskProductExtend.StockPartProductDto) SerializeUtils.deserialize(data.getByteArrayExtra("stockPartProductDto"));
        if (partProductDto != null) {
            for (StockPartTaskProductExtend productExtend : productExtends) {
                if (productExtend.partProduct.stockOrderProductId == partProductDto.stockOrderProductId) {
                    productExtend.partProduct = partProductDto;
                    break;
                }
            }
        }
        productAdapter.notifyDataSetChanged();
        refreshStockSummary();
    }

    void submitInStockTask() {
        // The request header comes from the user session and from taskBean, so the task must have
        // loaded before this runs.
        CreateInStockTaskReq req = new CreateInStockTaskReq();
        req.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        req.entryWarehouseTime = entryTime;
        req.followerId = UserSession.getInstance().getSessionExt().getStaffId();
        req.followerName = UserSession.getInstance().getStaffRead().getStaffName();
        req.stockOrderId = orderId;
        req.version = taskBean.sysVersion;
        req.remark = taskBean.partRemark;
        req.warehouseId = taskBean.warehouseId;
        req.warehouseName = taskBean.warehouseName;

        // Only SKUs whose use quantity is non-zero at getQuantityDecimals precision are sent.
        // Example: SKUs with 0 and 3 send one SKU line. A product whose SKUs are all zero is left
        // out of the request.
        for (StockPartTaskProductExtend productExtend : productExtends) {
            CreateInStockTaskReq.ProductsBean productsBean = new CreateInStockTaskReq.ProductsBean();
            productsBean.productId = productExtend.partProduct.productId;
            productsBean.stockOrderProductId = productExtend.partProduct.stockOrderProductId;
            productsBean.remark = productExtend.partProduct.productRemark;
            for (StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean : productExtend.partProduct.skuDetails) {
                if (!NumberUtils.isNearZero(skuDetailsBean.getUseQuantity(), getQuantityDecimals())) {
                    CreateInStockTaskReq.ProductsBean.PartSkuDetailsBean partSkuDetailsBean = new CreateInStockTaskReq.ProductsBean.PartSkuDetailsBean();
                    partSkuDetailsBean.batchNo = skuDetailsBean.batchNo;
                    partSkuDetailsBean.failureTime = skuDetailsBean.failureTime;
                    partSkuDetailsBean.manufactureTime = skuDetailsBean.manufactureTime;
                    partSkuDetailsBean.realAuxiliaryQuantity = skuDetailsBean.getUseAuxQuantity();
                    partSkuDetailsBean.realQuantity = skuDetailsBean.getUseQuantity();
                    partSkuDetailsBean.image = skuDetailsBean.image;
                    partSkuDetailsBean.skuId = skuDetailsBean.skuId;
                    partSkuDetailsBean.skuRemark = skuDetailsBean.skuRemark;
                    partSkuDetailsBean.stockOrderSkuId = skuDetailsBean.stockOrderSkuId;
                    productsBean.partSkuDetails.add(partSkuDetailsBean);
                }
            }
            if (!productsBean.partSkuDetails.isEmpty()) {
                req.products.add(productsBean);
            }
        }
        // With nothing entered, a toast is shown and no request goes out.
        if (req.products.isEmpty()) {
            showToastResId(R.string.please_input_main_unit_in_stock_number);
            return;
        }
        // The request goes to the presenter's check rather than straight to creation. createTask
        // is called here only from the closure dialogs.
        presenter.checkAndCreateTask(req);
    }

    private boolean isPendingAuxSku(StockPartTaskProductExtend.SkuDetailsBean skuItem) {
        // True only when the main quantity is entered, the sub-unit quantity is zero, and sub-unit
        // stock remains. Example: use 5, aux 0, remaining aux 2 gives true; changing aux to 1 or
        // remaining aux to 0 gives false.
        return !NumberUtils.isNearZero(skuItem.getUseQuantity(), getQuantityDecimals())
            && NumberUtils.isNearZero(skuItem.getUseAuxQuantity(), getQuantityDecimals())
            && !NumberUtils.isNearZero(skuItem.remainAuxiliaryQuantity, getQuantityDecimals());
    }

    private boolean hasPendingSku(StockPartTaskProductExtend each) {
        // Applies isPendingAuxSku to each SKU of one product.
        return Stream.of(each.partProduct.skuDetails).anyMatch((skuItem) -> isPendingAuxSku(skuItem));
    }

}
