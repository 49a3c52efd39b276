/*
 * Shows one fast order's header and paged product list, and drives stocking the order in. A tap on
 * either save button first passes a delivery-status prompt, then a warehouse choice, after which
 * the presenter is asked to verify the order. The public methods below continue the flow: supplier
 * checks, shipping, and progress polling. The chosen warehouse is kept in selectedWarehouse and
 * read later by submitOrder. The order given to setOrder is used by the save, supplier and verify
 * steps, so it must be set before either save button is used. Progress appears in one lazily
 * created dialog that is updated while polling.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailProductAdapter;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.databinding.ActivityFastOrderDetailBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.cytatix.operator.widget.DialogFactory;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.base.ThreadManager;

import java.util.List;

import javax.inject.Inject;


/**
 * Implements View.OnClickListener so the delete button and both save buttons share the single
 * onClick dispatcher registered in onPostInit.
 */
public class FastOrderDetailActivity extends FastOrderDetailBaseActivity implements View.OnClickListener {

    @Inject
    FastOrderDetailPresenter presenter;
    @Inject
    AppManager dataManager;
    private StockOrderDetailProductAdapter productAdapter;
    /**
     * Set from each product page load; when false, pull-up loading stops at once instead of asking
     * the presenter for more.
     */
    private boolean hasMore;
    /**
     * Read from the launching Intent and passed unchanged to every load, delete and ship call.
     */
    private long fastOrderId;
    /**
     * Null until setOrder runs; confirmDelivery, bindOrderInfo and the verify, save and submit
     * calls all dereference or pass it.
     */
    private Order order;

    /**
     * Both views come from the progress dialog and stay null until showProgressDialog first runs,
     * which handleEnterStatus checks before updating them.
     */
    private ProgressBar progressBar;
    private TextView progressText;
    private Dialog progressDialog;

    /**
     * Built once on the first save that needs a choice and reused afterwards, so its initial
     * warehouse name is worked out only that first time.
     */
    private UsingWarehouseTransferDialog warehouseDialog;
    /**
     * Warehouse the order will be stocked into; set by each path of checkWarehouseAndSave and by
     * list selection, then handed to shipOrder.
     */
    private Warehouse selectedWarehouse;

    @Override
    protected ActivityFastOrderDetailBinding createBinding() {
        return ActivityFastOrderDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // A missing extra yields 0, which is then used as the id for loading.
        fastOrderId = getIntent().getLongExtra("fastOrderId", 0);
    }

    @Override
    protected void onPostInit() {
        // Both save views share this activity as listener; onClick tells them apart by view id and
        // maps them to now being true or false.
        setClickListeners(this, binding.tvDelete,
                binding.tvSave, binding.tvSave1);
        productAdapter.setOnItemClickListener(this::onProductItemClick);
    }

    @Override
    protected FastOrderDetailPresenter createPresenter() {
        // Returns the injected instance, so injection must have happened before the base class
        // asks for the presenter.
        return presenter;
    }

    /**
     * Ships again with the given supplier and the warehouse already held in selectedWarehouse.
     */
    public void retrySubmit(long supplierId, boolean now) {
        submitOrder(supplierId, now);
    }

    public void finishActivity() {
        onBackPressed();
    }

    /**
     * The list given replaces the adapter's whole contents through setNewData, after both refresh
     * and load-more indicators are closed.
     */
    public void onProductListLoaded(List<ProductExtend> productList, int begin, boolean haseMore) {
        hasMore = haseMore;
        finishRefreshing();
        productAdapter.setNewData(productList);
    }

    public void showProgressDialog() {
        // Created once, with its bar and text looked up once; later calls reuse them.
        if (progressDialog == null) {
            progressDialog = DialogFactory.showProgressDialog(this, false);
            progressBar = progressDialog.findViewById(R.id.progress);
            progressText = progressDialog.findViewById(R.id.tv_progress);
        }
        // Reset on every show so a second run starts from 0 rather than the last value; the text
        // reads "0%".
        progressBar.setProgress(0);
        progressText.setText(String.format("%s%s", 0, "%"));
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void showErrorDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(message)
                .setBottomText(getString(R.string.sure))
                .create(this);
        // Neither back nor an outside touch closes it; only the button does, and that also leaves
        // the screen through onErrorConfirm.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(view -> onErrorConfirm(dialog, view));
        dialog.show();
    }

    public void goBack() {
        onBackPressed();
    }

    /**
     * Confirming resubmits through the presenter with the stored order, the same supplier and the
     * same flag; the left button takes no action here.
     */
    public void showAddSupplierError(boolean now, long supplierId) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.add_supplier_error))
                .setRightText(getString(R.string.yes))
                .setLeftText(getString(R.string.cancel_in_stock))
                .create(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                // Nothing to do.
            }

            @Override
            public void onRightClick(View view) {
                presenter.submitOrder(order, supplierId, now);
            }
        });
        dialog.show();
    }

    public void setOrder(Order order) {
        // The header views are rebound each time an order is set.
        this.order = order;
        bindOrderInfo();
    }

    public void finishRefreshing() {
        // A zero delay closes the indicators immediately; both are closed because either a
        // pull-down or a pull-up may have started the load.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    /**
     * The left button opens the product editor for the given product id; the right button takes no
     * action here.
     */
    public void showEditProductDialog(String remarkMsg, long id) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(remarkMsg)
                .setRightText(getString(R.string.cancel_in_stock))
                .setLeftText(getString(R.string.go_edit))
                .create(this);
        dialog.setCancelable(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
                AddProductActivity.launchProductEditor(hostActivity, id, "", false, false);
            }

            @Override
            public void onRightClick(View view) {
                // Nothing to do.
            }
        });
        dialog.show();
    }

    public void checkWarehouseAndSave(boolean now) {
        // Without the flag, the first warehouse from the sync manager is used and no dialog
        // appears.
        boolean multiWarehouse = dataManager.getSyncManager().hasDepartmentFlag();

        if (!multiWarehouse) {
            selectedWarehouse = dataManager.getSyncManager().getFirstWarehouse();
            presenter.verifyOrder(order, now);
            return;
        }

        // 获取仓库基本信息
        List<Warehouse> warehouses = dataManager.getSyncManager().getWarehouseList2(true);
        // With no warehouses, saving cannot go on; only a toast is shown.
        if (warehouses == null || warehouses.size() == 0) {
            showToastResId(R.string.can_not_order);
            return;
        }

        // A single warehouse is taken without asking.
        if (warehouses.size() == 1) {
            selectedWarehouse = warehouses.get(0);
            presenter.verifyOrder(order, now);
            return;
        }

        // 仓库选择框初始化
        if (warehouseDialog == null) {
            // The last chosen warehouse id is stored per user as a string, defaulting to "0"; for
            // example "17" parses to 17, and the warehouse with that id is marked selected.
            String json = DataManager.getInstance().getStringForCurrentUser("local.fastOrder.warehouseId", false, "0");
            long warehouseId = Long.parseLong(json);

            boolean exist = false;
            // 0 means nothing is stored, so the first warehouse is preselected.
            if (warehouseId == 0) {
                selectedWarehouse = warehouses.get(0);
                warehouses.get(0).selected = true;
            } else {
                // The loop does not break, so if several entries share the id, each gets its
                // selected flag and the last one ends as selectedWarehouse.
                for (Warehouse warehouse : warehouses) {
                    if (warehouseId == warehouse.warehouseId) {
                        warehouse.selected = true;
                        selectedWarehouse = warehouse;
                        exist = true;
                    }
                }

                // A stored id no longer in the list falls back to the first warehouse.
                if (!exist) {
                    selectedWarehouse = warehouses.get(0);
                    warehouses.get(0).selected = true;
                }
            }

            warehouseDialog = new UsingWarehouseTransferDialog(hostActivity);
            warehouseDialog.setWarehouseName(selectedWarehouse.warehouseName);
            warehouseDialog.setTexts(getString(R.string.please_choose_in_stock_warehouse), "",
                    getString(R.string.please_choose_in_stock_warehouse));
        }
        // The listener is set on every call, not only at creation, so the callback sees this
        // call's now flag and warehouse list.
        warehouseDialog.setOnActionListener((type, firstId, secondId, text) -> onWarehouseTransferConfirm(now, warehouses, type, firstId, secondId, text));
        warehouseDialog.show();
    }

    public void handleSupplierValidation(long supplierId, boolean isAvailable, boolean now) {
        // An available supplier ships straight away; otherwise the user chooses between picking
        // another supplier from the list (left) and the presenter's saveOrder (right).
        if (isAvailable) {
            submitOrder(supplierId, now);
        } else {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.validate_supplier_hint))
                    .setRightText(getString(R.string.create_file))
                    .setLeftText(getString(R.string.decorrelation))
                    .create(this);

            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View view) {
                    selectSupplier(now);
                }

                @Override
                public void onRightClick(View view) {
                    presenter.saveOrder(order, now);
                }
            });

            dialog.show();
        }
    }

    public void handleEnterStatus(FastOrderResponse response) {
        // Status 1 updates the bar and text, for example progress 40 shows "40%", and schedules
        // another query 500 ms later through addSubscription.
        if (response.enterStatus == 1) {
            if (progressBar != null) {
                progressBar.setProgress(response.progress);
                progressText.setText(String.format("%s%s", response.progress, "%"));
            }

            // 延迟后再次查询入库进度
            addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> queryStatus(response), 500L));
        } else if (response.enterStatus == 2) {
            // Status 2 stops polling and shows the result.
            showSucceedDialog(response);
        } else if (response.enterStatus == 3) {
            // Status 3 closes the progress dialog and toasts the error, or a generic message when
            // it is empty; any other status does nothing and schedules no further query.
            progressDialog.dismiss();
            String errorInfo = response.errorInfo;
            if (TextUtils.isEmpty(errorInfo)) {
                errorInfo = getString(R.string.fast_order_error);
            }
            showToastMessage(errorInfo);
        }
    }

    private void initRefreshLayout() {
        // Pull-down reloads the first page; pull-up fetches the next page only while hasMore is
        // true.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initData() {
        // The adapter starts with no data and is filled by onProductListLoaded.
        productAdapter = new StockOrderDetailProductAdapter(null, 2);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 1));
        binding.rvProduct.setAdapter(productAdapter);

        initRefreshLayout();
        // The header and the product list are requested separately; the product load passes true
        // as onRefresh does, while load-more passes false.
        presenter.loadOrder(fastOrderId);
        presenter.loadDetail(fastOrderId, true);

        // Only this save button's visibility depends on the authority check; the other save button
        // and delete are not gated here.
        AuthorityChecker.setVisibilityByAuthority(3, 64L, binding.tvSave);
    }

    /**
     * 处理存货批次展开简易规格项点击逻辑
     *
     * @param adapter 适配器
     * @param view    item 视图
     * @param i       点击下标
     */
    private void onProductItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The click is ignored when the first detail has no spec elements and there is no further
        // batch, so details must hold at least one entry. For example, zero elements with
        // productBatchInfo null returns, while zero elements with hasMore true opens the spec
        // screen.
        ProductExtend productExtend = productAdapter.getItem(i);
        boolean hasSpec = productExtend.saleProduct.details.get(0).elements.size() == 0;
        boolean hasBatch = productExtend.saleProduct.productBatchInfo != null;
        boolean hasMoreBatch = hasBatch && productExtend.saleProduct.productBatchInfo.hasMore;
        if (hasSpec && !hasMoreBatch) {
            return;
        }
        // This clears the field on the adapter's own item before it is serialized as bytes into
        // the Intent under "product".
        productExtend.product.productSkuModels = null;
        Intent intent = new Intent(hostActivity, FastStockOrderProductSpecActivity.class);
        byte[] productByte = SerializeUtils.serialize(productExtend);
        intent.putExtra("product", productByte);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // tv_save passes true and tv_save1 passes false; that flag is carried through the whole
        // save flow.
        switch (view.getId()) {
            case R.id.tv_save:
                confirmDelivery(true);
                break;
            case R.id.tv_save1:
                confirmDelivery(false);
                break;
            case R.id.tv_delete:
                showDeleteDialog();
                break;
        }
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog() {
        // Only the right button deletes, using the id from the Intent.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.del_fast_order_hint)).create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.deleteFastOrder(fastOrderId);
            }

            @Override
            public void onLeftClick(View view) {
                // Nothing to do.
            }
        });
        dialog.show();
    }

    /**
     * 判断发货状态并提示
     *
     * @param now 是否选择后保存
     */
    private void confirmDelivery(boolean now) {
        // A deliveryStatus of 2 skips the prompt; any other value asks first, and only the right
        // button continues to the warehouse step.
        if (order.deliveryStatus == 2) {
            checkWarehouseAndSave(now);
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.delivery_status_hint))
                .create(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                checkWarehouseAndSave(now);
            }
        });

        dialog.show();
    }

    /**
     * 选择供应商
     *
     * @param now 是否立即确认
     */
    private void selectSupplier(boolean now) {
        Intent intent = new Intent(FastOrderDetailActivity.this, SupplierListActivity.class);
        // The flag asks the list for a selection; the result comes back through onSupplierResult
        // with the same now flag.
        intent.putExtra("select_supplier", true);
        ActivityLauncher.forSupportActivity(this)
                .startActivityForResult(intent, (resultCode, data) -> onSupplierResult(now, resultCode, data));
    }

    /**
     * 使用正确的供应商提交入库单
     *
     * @param now 是否立即入库
     */
    private void submitOrder(long supplierId, boolean now) {
        // selectedWarehouse must already be set by the warehouse step; it is passed as the object,
        // not as an id.
        presenter.shipOrder(fastOrderId, supplierId, selectedWarehouse, now);
    }

    private void bindOrderInfo() {
        // The company row is shown only when there is a company name.
        if (!TextUtils.isEmpty(order.corpName)) {
            binding.tvCompany.setVisibility(View.VISIBLE);
            binding.tvCompany.setText(order.corpName);
        } else {
            binding.tvCompany.setVisibility(View.GONE);
        }
        // Without a phone, only the name shows; otherwise the name and phone are joined by one
        // space, for example name A and phone 123 give "A 123".
        String cloudUserAndPhone = TextUtils.isEmpty(order.cloudStoreContactPhone) ? order.cloudStoreContactName :
                String.format("%s %s", order.cloudStoreContactName, order.cloudStoreContactPhone);
        binding.tvUserNameAndPhone.setText(cloudUserAndPhone);

        if (TextUtils.isEmpty(order.corpAddress)) {
            binding.tvAddress.setVisibility(View.GONE);
        } else {
            binding.tvAddress.setVisibility(View.VISIBLE);
            binding.tvAddress.setText(order.corpAddress);
        }

        // A source other than 2 with no order number matches none of the branches below, so the
        // text stays empty.
        String orderNumDescription = "";
        // 云端单据且单号为空
        if (order.source == 2 && TextUtils.isEmpty(order.orderNum)) {
            orderNumDescription = getString(R.string.cloud_order);
        }
        // 云端单据有单号，单号后标注云端单据
        else if (order.source == 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumDescription = String.format(getString(R.string.space_format), order.orderNum, getString(R.string.cloud_order));
        }
        // 非云端单据，直接显示单号
        else if (order.source != 2 && !TextUtils.isEmpty(order.orderNum)) {
            orderNumDescription = order.orderNum;
        }
        binding.tvOrderNumber.setText(orderNumDescription);

        binding.tvTime.setText(DateUtils.formatTime(order.createTime, "yyyy-MM-dd HH:mm"));
        // The handler row shows whenever a handler id or name exists. Otherwise it is hidden only
        // when bit 1 of orderStatus is set and deliveryStatus is 0: orderStatus 3 with
        // deliveryStatus 0 hides it, while orderStatus 2 shows the row with the name as stored,
        // possibly empty.
        if (order.followId > 0 || !TextUtils.isEmpty(order.followName)) {
            binding.llHandlerPerson.setVisibility(View.VISIBLE);
            binding.tvHandlerPerson.setText(order.followName);
        } else if ((order.orderStatus & 1) != 0 && order.deliveryStatus == 0) {
            // 无经办人时，按订单状态标志位与发货状态决定是否隐藏
            binding.llHandlerPerson.setVisibility(View.GONE);
        } else {
            binding.llHandlerPerson.setVisibility(View.VISIBLE);
            binding.tvHandlerPerson.setText(order.followName);
        }

        if (!TextUtils.isEmpty(order.storeName)) {
            binding.tvStoreName.setText(order.storeName);
            binding.llStoreName.setVisibility(View.VISIBLE);
        } else {
            binding.llStoreName.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(order.remark)) {
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(order.remark);
        }
    }

    // region Listener.

    private void onSupplierResult(boolean now, int result, Intent data) {
        // A cancelled pick or an empty result ends the flow without submitting.
        if (result != Activity.RESULT_OK || data == null) {
            return;
        }
        // 获取供应商对象
        byte[] supplierArray = data.getByteArrayExtra("supplier");
        // The supplier arrives serialized as bytes under "supplier"; a null result also ends the
        // flow without submitting.
        Supplier selectedSupplier = (Supplier) SerializeUtils.deserialize(supplierArray);
        if (selectedSupplier == null) {
            return;
        }
        // 保存入库单
        presenter.submitOrder(order, selectedSupplier.supplierId, now);
    }

    /**
     * 仓库选择弹窗回调
     *
     * @param now       是否立即入库
     * @param warehouse 仓库列表
     * @param type      回调类型
     */
    private void onWarehouseTransferConfirm(boolean now, List<Warehouse> warehouse,
                                            UsingWarehouseTransferDialog.ClickType type, long firstId, long secondId, String text) {
        // CONFIRM continues to verification only once a warehouse is set; PRICE_TYPE opens the
        // warehouse list; any other type does nothing.
        switch (type) {
            case CONFIRM:
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                    return;
                }
                warehouseDialog.dismiss();
                presenter.verifyOrder(order, now);
                break;
            case PRICE_TYPE:
                showWarehouseList(warehouse);
                break;
        }
    }

    private void onWarehouseSelected(int pos, Warehouse warehouse) {
        // The pick applies at once, before confirm, and is stored per user as a string so the
        // dialog preselects it the next time it is built.
        selectedWarehouse = warehouse;
        warehouseDialog.setWarehouseName(warehouse.warehouseName);
        // 缓存当前仓库
        DataManager.getInstance().putStoredValue("local.fastOrder.warehouseId",
                String.valueOf(selectedWarehouse.warehouseId), false);
    }

    private void queryStatus(FastOrderResponse response) {
        // The delayed poll skips the query when no presenter is present.
        if (presenter == null) {
            return;
        }
        // Uses the id carried by the response rather than fastOrderId.
        presenter.loadFastOrder(response.fastOrderId);
    }

    /**
     * 下拉刷新回调
     *
     * @param refreshLayout 刷新布局
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadDetail(fastOrderId, true);
    }

    /**
     * 上拉加载回调
     *
     * @param refreshLayout 刷新布局
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Without more pages, the load-more indicator is closed at once instead of staying open.
        if (hasMore) {
            presenter.loadDetail(fastOrderId, false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Both confirm handlers dismiss the dialog and then leave the screen.
     */
    private void onSuccessConfirm(OneButtonDialog dialog, View view) {
        dialog.dismiss();
        onBackPressed();
    }

    private void onErrorConfirm(OneButtonDialog dialog, View view) {
        dialog.dismiss();
        onBackPressed();
    }
    // endregion

    private void showSucceedDialog(FastOrderResponse response) {
        // Relies on the progress dialog having been shown before polling; the message starts with
        // the success text, followed by balance, count and any error info.
        progressDialog.dismiss();
        StringBuilder builder = new StringBuilder(getString(R.string.fast_order_succeed));
        // A zero balance or count adds nothing; a nonzero balance is formatted with currency,
        // using the decimal count from getPriceDecimals.
        if (response.balance != 0) {
            builder.append(String.format(getString(R.string.fast_order_succeed1), NumberFormatUtils.formatWithCurrency(response.balance, getPriceDecimals())));
        }
        if (response.count != 0) {
            builder.append(String.format(getString(R.string.fast_order_succeed2), response.count));
        }
        // Any non-null errorInfo is appended even on success, including an empty one.
        if (response.errorInfo != null) {
            builder.append(response.errorInfo);
        }
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(builder.toString())
                .setBottomText(getString(R.string.sure))
                .create(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setListener(view -> onSuccessConfirm(dialog, view));
        dialog.show();
    }

    private void showWarehouseList(List<Warehouse> list) {
        // Each call builds a new list dialog over the given list, and the pick goes to
        // onWarehouseSelected.
        BottomListDialog<Warehouse> dialog = new BottomListDialog<>(hostActivity, list, getString(R.string.please_choose_in_stock_warehouse), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, item) -> onWarehouseSelected(position, (Warehouse) item));
        dialog.show();
    }

}
