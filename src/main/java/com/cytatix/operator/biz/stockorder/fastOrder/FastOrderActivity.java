/*
 * Lists quick orders in a pull-to-refresh list and takes each one through stock entry. A tap on a
 * row opens its details, and its buttons either delete the order or start a paid or unpaid stock
 * entry. Stock entry may first confirm an unshipped delivery. It then picks the receiving
 * warehouse directly, from the stored choice, or through a dialog, keeps it in the warehouse field
 * and asks the presenter to submit. The presenter calls back into the public methods here to check
 * suppliers, point to products that need editing, and poll progress every 500 ms until the entry
 * succeeds or fails. The warehouse chosen last is the one sent when those checks finish.
 */
package com.cytatix.operator.biz.stockorder.fastOrder;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.databinding.ActivityFastStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.DialogFactory;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.base.ThreadManager;

import java.util.List;

import javax.inject.Inject;


/**
 * 快速开单界面Activity
 */
public class FastOrderActivity extends HiltFastOrderActivity {

    /**
     * Created with no rows in initData. onPostInit attaches its click listener, so the adapter
     * must already exist by then.
     */
    private FastOrderAdapter orderAdapter;
    /**
     * Paging flag from the last showOrderList call. It starts true, so the first load-more is
     * allowed.
     */
    private boolean hasMore = true;
    /**
     * Built once, on the first stock entry that needs a choice among several warehouses, then
     * reused. Only its action listener is replaced for each order.
     */
    private UsingWarehouseTransferDialog warehouseDialog;
    /**
     * Built lazily by showProgress. handleFastOrderResult dismisses it on statuses 2 and 3, so
     * showProgress must have run before then.
     */
    private Dialog progressDialog;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Receiving warehouse for the current stock entry. It is set by chooseWarehouseAndOrder or the
     * picker and read by fastStockOrder.
     */
    private Warehouse warehouse;
    /**
     * Filled by FastOrderActivityMembersInjector.injectPresenter and returned unchanged by
     * createPresenter.
     */
    @Inject
    FastOrderPresenter presenter;

    @Override
    protected FastOrderPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityFastStockBinding createBinding() {
        return ActivityFastStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        orderAdapter.setOnItemClickListener((adapter, view, position) -> onOrderItemClick(adapter, view, position));
    }

    private void onOrderItemClick(BaseQuickAdapter adapter, View view, int position) {
        Order order = orderAdapter.getItem(position);
        if (order != null) {
            // The adapter forwards clicks on the row and on its buttons through one listener, so
            // the clicked view's id decides the action. tv_wait_fast_stock submits unpaid (isPaid
            // false) and tv_fast_stock submits paid. Any other view, including the row root, opens
            // the detail screen with fastOrderId.
            int id = view.getId();
            if (id == R.id.tv_del) {
                confirmDeleteOrder(order.fastOrderId);
            } else if (id == R.id.tv_wait_fast_stock) {
                confirmFastStock(order, false);
            } else if (id == R.id.tv_fast_stock) {
                confirmFastStock(order, true);
            } else {
                Intent intent = new Intent(this, FastOrderDetailActivity.class);
                intent.putExtra("fastOrderId", order.fastOrderId);
                startActivity(intent);
            }
        }
    }

    private void confirmDeleteOrder(long fastOrderId) {
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.del_fast_order_hint))
                .create(this);
        // The left button has no action here. Only the right button asks the presenter to delete
        // the order.
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                presenter.deleteFastOrder(fastOrderId);
            }
        });
        dialog.show();
    }

    // 确定快速开单
    private void confirmFastStock(Order order, boolean isPaid) {
        // Status 2 is the value the adapter labels as sent, and it goes straight on. Any other
        // status first shows a confirmation that neither back nor an outside tap can cancel.
        if (order.deliveryStatus == 2) {
            chooseWarehouseAndOrder(order, isPaid);
        } else {
            final TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.delivery_status_hint)).create(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    chooseWarehouseAndOrder(order, isPaid);
                }
            });
            dialog.show();
        }
    }

    public void chooseWarehouseAndOrder(Order order, boolean isPaid) {
        // 是否开启智能管库
        if (!DIProvider.getStockManager().getSyncManager().hasDepartmentFlag()) {
            // Without the department flag no choice is offered. The first warehouse is used and
            // the order is submitted at once.
            warehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
            presenter.submitOrder(order, isPaid);
        } else {
            List<Warehouse> warehouseList = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
            // An empty or null list blocks the order with a toast. Exactly one warehouse is used
            // without showing any dialog.
            if (warehouseList == null || warehouseList.size() == 0) {
                showToastResId(R.string.can_not_order);
                return;
            } else if (warehouseList.size() == 1) {
                warehouse = warehouseList.get(0);
                presenter.submitOrder(order, isPaid);
                return;
            }
            // The stored id is read only when the dialog is first built. Later calls keep whatever
            // warehouse was picked since then.
            if (warehouseDialog == null) {
                // The saved choice is stored per user, with "0" as the default meaning nothing is
                // saved.
                long selectedWarehouseId = Long.parseLong(DataManager.getInstance().getStringForCurrentUser("local.fastOrder.warehouseId", false, "0"));
                if (selectedWarehouseId == 0) {
                    warehouse = warehouseList.get(0);
                    warehouseList.get(0).selected = true;
                } else {
                    boolean isFindWarehouse = false;
                    // The loop does not stop at the first match. If several entries share the id,
                    // each is marked selected and the last one becomes current.
                    for (Warehouse warehouse : warehouseList) {
                        if (selectedWarehouseId == warehouse.warehouseId) {
                            warehouse.selected = true;
                            this.warehouse = warehouse;
                            isFindWarehouse = true;
                        }
                    }
                    // A saved id that is no longer in the list falls back to the first warehouse,
                    // the same as when no id is saved.
                    if (!isFindWarehouse) {
                        warehouse = warehouseList.get(0);
                        warehouseList.get(0).selected = true;
                    }
                }
                warehouseDialog = new UsingWarehouseTransferDialog(hostActivity);//使用仓库dialog
                warehouseDialog.setWarehouseName(warehouse.warehouseName);
                warehouseDialog.setTexts(getString(R.string.please_choose_in_stock_warehouse), "",
                        getString(R.string.please_choose_in_stock_warehouse));
            }
            // The listener is reset on every call, so confirming submits the order and paid flag
            // of this tap, not those of the tap that first built the dialog.
            warehouseDialog.setOnActionListener((clickType, priceType, customFee, inputContent) -> onWarehouseTransferAction(order, isPaid, warehouseList, clickType, priceType, customFee, inputContent));
            warehouseDialog.show();
        }
    }

    private void onWarehouseTransferAction(Order order, boolean isPaid, List<Warehouse> warehouseList, UsingWarehouseTransferDialog.ClickType clickType, long customFee, long specifiedPrice, String productName) {
        switch (clickType) {
            case CONFIRM:
                // Confirming submits with the warehouse field, so the dialog stays open until a
                // warehouse is set.
                if (warehouse == null) {
                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                } else {
                    warehouseDialog.dismiss();
                    presenter.submitOrder(order, isPaid);
                }
                break;
            // PRICE_TYPE opens the warehouse picker. Every other click type is ignored.
            case PRICE_TYPE:
                showWarehouseList(warehouseList);
                break;
            default:
                break;
        }
    }

    private void showWarehouseList(List<Warehouse> warehouseList) {
        // A new bottom list is built each time, over the same list passed in from
        // chooseWarehouseAndOrder.
        BottomListDialog<Warehouse> warehouseBottomListDialog = new BottomListDialog<>(hostActivity, warehouseList, getString(R.string.please_choose_in_stock_warehouse), R.style.BottomDialog);
        warehouseBottomListDialog.setOnItemSelectedListener((position, item) -> onWarehouseSelected(position, (Warehouse) item));
        warehouseBottomListDialog.show();
    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        this.warehouse = warehouse;
        warehouseDialog.setWarehouseName(warehouse.warehouseName);
        // The id is saved under the same per-user key that chooseWarehouseAndOrder reads. This
        // preselects the warehouse the next time the dialog is built from scratch.
        DataManager.getInstance().putStoredValue("local.fastOrder.warehouseId", String.valueOf(this.warehouse.warehouseId), false);
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_ebebeb_height_10dp, true));
        // Rows arrive later through showOrderList. Price and quantity decimals set how each row
        // formats its amount and quantity.
        orderAdapter = new FastOrderAdapter(R.layout.adapter_fast_stock, null, getPriceDecimals(), getQuantityDecimals());
        binding.recyclerView.setAdapter(orderAdapter);
        initRefreshLayout();
        // autoRefresh triggers onRefresh, so the first page is requested as soon as the list is
        // set up.
        binding.ptrLayout.autoRefresh(); //自动刷新
    }

    private void initRefreshLayout() {
        binding.ptrLayout.setEnableLoadMore(true);
        binding.ptrLayout.setOnRefreshListener(this::onRefresh);
        binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true asks the presenter for the first page. onLoadMore passes false to get the next one.
        presenter.refreshPage(true);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When the last load reported no more pages, the footer is closed at once and the
        // presenter is not called.
        if (hasMore) {
            presenter.refreshPage(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }
    //******************************************UI***************************************************

    public void showOrderList(List<Order> orderList, int orderCount, boolean hasMore) {
        // Cached for onLoadMore, and also used to turn off the load-more footer on the last page.
        this.hasMore = hasMore;
        binding.ptrLayout.setEnableLoadMore(hasMore);
        finishRefresh();
        // orderCount comes from the caller, not from orderList, which lets onOrderChanged pass a
        // recomputed total.
        binding.tvOrderCountTitle.setText(String.format(getString(R.string.common_order_count_title), String.valueOf(orderCount)));
        orderAdapter.setNewData(orderList);
    }

    public void finishRefresh() {
        // A delay of 0 closes the header and the footer right away, whichever one started the
        // load.
        binding.ptrLayout.finishRefresh(0);//刷新回调
        binding.ptrLayout.finishLoadMore(0);//加载更多回调
    }

    public void onOrderChanged(long localId, int position, boolean needRemove) {
        // On removal the title count is the adapter's item count minus one, clamped at 0: with 5
        // items it shows 4. The adapter's current data list is shown again as it is.
        if (needRemove) {
            int totalCount = orderAdapter.getItemCount() - 1;
            if (totalCount < 0) {
                totalCount = 0;
            }
            showOrderList(orderAdapter.getData(), totalCount, hasMore);
        } else {
            // Otherwise the existing rows are redrawn in place.
            orderAdapter.notifyDataSetChanged();
        }
    }

    public void showErrorDialog(String msg) {
        OneButtonDialog noticeDialog = new OneButtonDialog.Builder()
                .setTitle(msg)
                .setBottomText(getString(R.string.sure))
                .create(this);
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so its only button both reloads the first page and
        // closes it.
        noticeDialog.setListener(view -> retryLoad(noticeDialog, view));
        noticeDialog.show();
    }

    private void retryLoad(OneButtonDialog noticeDialog, View view) {
        presenter.refreshPage(true);
        noticeDialog.dismiss();
    }

    // 检查供应商
    public void onSupplierValidated(boolean isDeferredOrder, boolean isPaid, long fastOrderId, Order order) {
        // A deferred order goes straight to the warehouse step. Otherwise the left button opens
        // the supplier picker and the right one calls saveNewOrder.
        if (isDeferredOrder) {
            fastStockOrder(order.fastOrderId, fastOrderId, isPaid); // 走确认快速开单的方法
        } else {
            TwoButtonDialog twoButtonDialog
                    = new TwoButtonDialog.Builder().setTitle(getString(R.string.validate_supplier_hint))
                    .setLeftText(getString(R.string.decorrelation)).setRightText(getString(R.string.create_file)).create(this);
            twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    presenter.saveNewOrder(order, isPaid);
                }

                @Override
                public void onLeftClick(View view) {
                    startSelectSupplier(order, isPaid);
                }
            });
            twoButtonDialog.show();
        }
    }

    private void startSelectSupplier(Order order, boolean isPaid) {
        Intent intent = new Intent(this, SupplierListActivity.class);
        intent.putExtra("select_supplier", true);
        // The result comes back through this callback rather than onActivityResult, so the order
        // and paid flag of this request stay attached.
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> onSupplierResult(order, isPaid, resultCode, data));
    }

    private void onSupplierResult(Order order, boolean isPaid, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            // The supplier arrives as a serialized byte array under "supplier". A cancel, missing
            // data or a null result leaves the order untouched.
            Supplier supplier = (Supplier) SerializeUtils.deserialize(data.getByteArrayExtra("supplier"));
            if (supplier != null) {
                presenter.updateFastOrder(order, supplier.supplierId, isPaid);
            }
        }
    }

    // 快速开单检查商品结束
    public void fastStockAfterCheck(boolean isPaid, long fastOrderId, Order order) {
        // Called when the presenter's check finishes, and continues with the warehouse chosen
        // earlier.
        fastStockOrder(order.fastOrderId, fastOrderId, isPaid);
    }

    /**
     * Passes the shared warehouse field to the presenter together with both order ids and the paid
     * flag.
     */
    private void fastStockOrder(long orderId, long fastOrderId, boolean isPaid) {
        //确认快速开单
        presenter.updateWarehouse(orderId, fastOrderId, warehouse, isPaid);
    }

    public void handleFastOrderResult(FastOrderResponse response) {
        // Status 1 updates the bar and polls again, 2 shows the success dialog, and 3 closes the
        // progress and shows an error. Any other value does nothing, which ends the polling.
        switch (response.enterStatus) {
            case 1:
                // The bar exists only after showProgress. Without it the update is skipped, but
                // polling still continues.
                if (progressBar != null) {
                    progressBar.setProgress(response.progress);
                    progressText.setText(String.format("%s%s", response.progress, "%"));
                }
                // Each status-1 reply schedules one more presenter load after 500 ms, registered
                // through addSubscription. For example, a first reply at 30% followed by replies
                // at 60% and then status 2 makes two polls.
                addSubscription(ThreadManager.getInstance().scheduleDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pollFastOrderProgress(response);
                    }
                }, 500));
                break;
            case 2:
                showFastOrderSucceed(response);
                break;
            case 3:
                progressDialog.dismiss();
                // Falls back to the generic error string when errorInfo is null or empty.
                showToastMessage(!TextUtils.isEmpty(response.errorInfo) ? response.errorInfo : getString(R.string.fast_order_error));
                break;
        }
    }

    private void pollFastOrderProgress(FastOrderResponse response) {
        // The poll runs later on a timer, so the presenter is checked before use.
        if (presenter != null) {
            presenter.loadFastOrder(response.fastOrderId);
        }
    }

    private void showFastOrderSucceed(FastOrderResponse response) {
        progressDialog.dismiss();
        StringBuilder builder = new StringBuilder(getString(R.string.fast_order_succeed));
        // A zero balance or zero count leaves that clause out. errorInfo is appended whenever it
        // is non-null, even when empty.
        if (response.balance != 0) {
            builder.append(String.format(getString(R.string.fast_order_succeed1), NumberFormatUtils.formatWithCurrency(response.balance, getPriceDecimals())));
        }
        if (response.count != 0) {
            builder.append(String.format(getString(R.string.fast_order_succeed2), response.count));
        }
        if (response.errorInfo != null) {
            builder.append(response.errorInfo);
        }
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder()
                .setTitle(builder.toString())
                .setBottomText(getString(R.string.sure))
                .create(this);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled, so its button is the only way to close it.
        oneButtonDialog.setListener(view -> dismissOneButtonDialog(oneButtonDialog, view));
        oneButtonDialog.show();
    }

    private static void dismissOneButtonDialog(OneButtonDialog oneButtonDialog, View view) {
        oneButtonDialog.dismiss();
    }

    public void showAddSupplierError(boolean isPaid, Order order, long fastOrderId) {
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.add_supplier_error))
                .setRightText(getString(R.string.yes))
                .setLeftText(getString(R.string.cancel_in_stock))
                .create(this);
        // The left button only closes the dialog. The right one calls updateFastOrder with this
        // order, fastOrderId and the paid flag.
        dialog.setCancelable(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                presenter.updateFastOrder(order, fastOrderId, isPaid);
            }
        });
        dialog.show();
    }

    public void showProgress() {
        // The dialog and its two views are looked up once and then reused. Every call resets the
        // display to 0%.
        if (progressDialog == null) {
            progressDialog = DialogFactory.showProgressDialog(this, false);
            //进度显示
            progressBar = progressDialog.findViewById(R.id.progress);
            progressText = progressDialog.findViewById(R.id.tv_progress);
        }
        progressBar.setProgress(0);
        progressText.setText(String.format("%s%s", 0, "%"));
        progressDialog.show();
    }

    public void dismissProgress() {
        // Does nothing if showProgress never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showGoEditDialog(final String msg, final long productId) {
        final TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(msg)
                .setRightText(getString(R.string.cancel_in_stock))
                .setLeftText(getString(R.string.go_edit))
                .create(this);
        dialog.setCancelable(false);
        // The left button opens the product editor for productId. The right button has no action
        // in this listener.
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                AddProductActivity.launchProductEditor(hostActivity, productId, "", false, false);
            }

            @Override
            public void onRightClick(View view) {
            }
        });
        dialog.show();
    }

    //******************************************UI***************************************************

}
