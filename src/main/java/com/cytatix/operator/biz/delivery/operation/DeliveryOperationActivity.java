/*
 * Runs the picking step for one delivery task. The task arrives serialized in the intent, is
 * reloaded by id through the presenter, and is then shown with its products, which can be sorted,
 * searched and matched against scanned barcodes. Picked quantities are kept on the
 * DvyProductExtend objects in dvyProductList, and the adapter, select-all, batch dialogs,
 * sub-screens and warehouse switching all read and write them. Select-all and warehouse changes
 * recompute unit indexes and default quantities capped by the chosen warehouse's stock, passing
 * work between worker and main threads through ThreadManager. Completing checks the totals against
 * the task, asks for confirmation when they differ, and sends a CreateDvyOrderReq in base units;
 * the presenter reports back through onDeliveryCreated or onDeliveryFailed.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.LongSparseArray;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ThreadManager;
import app.scanner.KeyLifecycleListener;
import logging.Logger;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityShipOperationBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.OrderExtendEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.utils.AppUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OutboundOrderConverter;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.cytatix.operator.widget.specificBatches.DeliveryBatchesDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 出库单配货操作
 */
public class DeliveryOperationActivity
        extends DeliveryOperationActivityBase<DeliveryOperationPresenter, ActivityShipOperationBinding>
        implements KeyLifecycleListener.ScanCallback, View.OnClickListener {
    private boolean batchMode;//明细中是否存在批次商品,配货逻辑中有其他处理
    /**
     * Stays true until the first applyDefaultSelection finishes. While it is true, each select-all
     * pass rebuilds unit indexes through resetLocalUnitSelection; after that, only warehouse
     * changes rebuild them.
     */
    private boolean needUnitRefresh = true;
    /**
     * Its stock caps default quantities, and its id and name go into the request. It is chosen in
     * initWarehouse and replaced by changeWarehouse.
     */
    private Warehouse warehouse;
    /**
     * Falls back to productName when the task has none, and is written back to delivery.sortKey
     * when another option is picked.
     */
    private String sortKey;
    /**
     * Read once in initView. When false, zero stock no longer blocks selection, and
     * recheckSelectionAsync skips its stock pass.
     */
    private boolean stockLimitEnabled;
    private SimpleListPopupWindow warehousePopup, filterPopup;
    /**
     * Holds either the list from setDeliveryData or the one from onProductListLoaded, which may be
     * a sorted or search-filtered view of dvyProductList.
     */
    private DeliveryOperationAdapter adapter;
    private RecyclerScroller recyclerHelper;
    private Delivery delivery;
    private SortEntity sortEntity;
    private OrderDetailRemarkImageAdapter remarkImageAdapter, distributionImageAdapter;
    private List<DvyProductExtend> dvyProductList;//拣货任务的商品列表
    /**
     * Supplies the sync manager used for the stock-limit module flag, the fallback warehouse and
     * the department flag that shows the warehouse picker.
     */
    @Inject
    AppManager accountManager;
    /**
     * Checked for function flag 16 in refreshDistribution.
     */
    @Inject
    UserSession permissionManager;
    /**
     * Handed to the base class through createPresenter.
     */
    @Inject
    DeliveryOperationPresenter deliveryOperationPresenter;
    private double pickedQuantity;//产品拣货数量
    private double pickedReturnQuantity;//退货拣货数量
    private int pickedProductCount;//产品拣货种类数量
    @Inject
    ModuleFlagChecker messageHelper;
    private double totalDeliverQty;//发货总数量
    private double totalReturnQty;//退货总数量
    /**
     * Set just before a deliberate exit, so that onBackPressed finishes through the superclass
     * instead of asking the presenter to cancel the task.
     */
    private boolean exitConfirmed;
    private long lastClickTime;//多次点击同一个产品，导致多次弹出下级页面(批次也会多次弹出)
    @Override
    protected void beforeInit() {
        // If this yields null, initView finishes the screen and afterInit returns without wiring
        // any listeners.
        delivery = (Delivery) SerializeUtils.deserialize(getIntent().getByteArrayExtra("Delivery"));
    }

    @Override
    protected ActivityShipOperationBinding createBinding() {
        return ActivityShipOperationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        if (delivery == null) {
            return;
        }
        // Each of these views is routed to onClick, which switches on the view id.
        setClickListeners(this, binding.llWarehouse, binding.llFilter, binding.llAllSelect, binding.tvComplete,
                binding.ivSearchBack, binding.search, binding.llRemark, binding.tvOrderNumber);

        // Starts ScanHelper with this screen as host; onScanned is this screen's ScanCallback.
        binding.simpleTextActionBar.setRightOnClickListener(v -> {
            ScanHelper.start(this);
        });

        // Depends on adapter having been created in initView. A tap opens ordering for a plain
        // product, the batch dialog for a batch-only product, or a sub-screen for other items; the
        // sub-screen's result replaces the row.
        adapter.setOnItemClickListener((view, position) -> {
            DvyProductExtend item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            //检查产品是否被删除
            if (item.deleteFlag == 1) {
                ToastUtils.showShortRes(com.paifa.operator.R.string.product_deleted);
                return;
            }
            // Three traits are read as single bits. When none of them is set, the product has
            // nothing to choose here, so ordering opens directly.
            boolean hasCombo = (item.productDetail.productStatus & 0x40) != 0;
            boolean hasBatch = (item.productDetail.batchStatus & 1) != 0;
            boolean hasSpecification = ((item.productDetail.productStatus & 4) != 0);

            //无规格、无组合、无批次时直接进入下单页面
            if (!hasSpecification && !hasCombo && !hasBatch) {
                ProductExtend specification = new ProductExtend();
                specification.product = item.productDetail;
                OrderPlacingActivity.launch(hostActivity, specification,
                        1, 0, -1L, null, null, false);
            }
            //防止快速重复点击
            else {
                // The one-second guard covers only the branches that open a dialog or a
                // sub-screen. A plain product opens OrderPlacingActivity on every tap.
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - lastClickTime < 1000) {
                    return;
                } else {
                    lastClickTime = currentTimeMillis;
                }
                // Batch products without specifications and with notClick unset pick their batches
                // in a dialog. Everything else, including batch products with specifications, goes
                // to a sub-screen.
                if (!hasSpecification && hasBatch && !item.dvyProduct.notClick) {
                    showSpecificBatchDialog(item);
                    return;
                }
                // Combo takes priority over specification when both bits are set.
                Class clz = hasCombo ? ComboDeliveryOperationActivity.class : SpecDeliveryOperationActivity.class;
                Intent intent = new Intent(this, clz);
                intent.putExtra("showNoStock", adapter.isSelectAll());//库存为0的商品是否展示
                intent.putExtra("warehouseId", warehouse.warehouseId);
                intent.putExtra("DvyProductExtend", SerializeUtils.serialize(item));
                // The sub-screen receives the item serialized and returns an edited copy under the
                // same extra key.
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        DvyProductExtend result = (DvyProductExtend) SerializeUtils.deserialize(data.getByteArrayExtra("DvyProductExtend"));
                        if (result != null) {
                            // position indexes the adapter's current list, so the row is replaced
                            // there. That list may be sorted or filtered, so the full list is then
                            // matched by saleProductId. Only the first match is replaced, and
                            // updateSummary totals that full list.
                            adapter.getDataList().set(position, result);
                            adapter.notifyDataSetChanged();
                            //同步更新本地全量数据
                            for (int i = 0; i < dvyProductList.size(); i++) {
                                DvyProductExtend dvyProductExtend = dvyProductList.get(i);
                                if (dvyProductExtend.dvyProduct.saleProductId == result.dvyProduct.saleProductId) {
                                    dvyProductList.set(i, result);
                                    break;
                                }
                            }
                            updateSummary();
                        }
                    }
                });
            }
        });

        // The setChecked calls in setDeliveryData, showCannotShipDialog and the select-all row
        // fire this listener only when the checked state actually changes.
        binding.cbAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking clears the adapter's select-all first. Both states then reapply default
            // selections on the main thread.
            if (!isChecked) {
                adapter.setSelectAll(false);
            }
            refreshSelectionAsync(isChecked);
        });

        //监听搜索框输入
        binding.etSearch.setDelayTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the full dvyProductList rather than the adapter's list, so the query is
                // not applied to an already filtered view.
                presenter.filterAndShowProducts(dvyProductList, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    @Override
    protected void initView() {
        // A missing task closes the screen at once.
        if (delivery == null) {
            finish();
            return;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(
                new ListDividerDecoration(com.paifa.operator.R.drawable.h_line_d4d4d4_left_15dp, true));
        // Must exist before afterInit attaches its listeners. The quantity decimals control how
        // picked amounts are formatted in rows.
        adapter = new DeliveryOperationAdapter(this, getQuantityDecimals());
        binding.recyclerView.setAdapter(adapter);

        //用于滚动到扫码定位的商品
        recyclerHelper = new RecyclerScroller(binding.recyclerView, true, this);

        // Reloads the task by dvyTaskId. The header, warehouses and list are filled only once
        // setDeliveryData runs.
        presenter.loadDeliveryById(delivery.dvyTaskId);

        //是否启用库存限制
        stockLimitEnabled = (accountManager.getSyncManager().getCorpSettingRead().getModuleFlag()
                & 8) != 0;
    }

    public void close() {
        finish();
    }

    /**
     * Entry point for the loaded task, and the order of steps matters. The header and warehouse
     * are set up before select-all is checked because applyDefaultSelection reads warehouse stock.
     * Both also come before the sort, which receives the warehouse id, or 0 when there is none.
     */
    public void setDeliveryData(Delivery delivery, SortEntity sortEntity, List<DvyProductExtend> dvyProductList) {
        this.delivery = delivery;
        this.sortEntity = sortEntity;
        this.dvyProductList = dvyProductList;

        // An empty or null key falls back to productName, so later sortKey.equals calls have a
        // value to work on.
        sortKey = delivery.sortKey;
        if (TextUtils.isEmpty(sortKey)) {
            sortKey = "productName";
        }

        //判断拣货商品是否存在批次
        if (delivery.orderExtendEntity != null
                && delivery.orderExtendEntity.batchDeliveryType != 0) {
            // 只要有一个批次商品即进入批次模式
            boolean hasBatch = false;
            for (DvyProductExtend dvyProductExtend : dvyProductList) {
                if ((dvyProductExtend.productDetail.batchStatus
                        & 1) != 0) {
                    hasBatch = true;
                    break;
                }
            }
            // Batch mode needs both a non-zero batchDeliveryType and at least one product with the
            // batch bit. It disables the select-all box, so batch quantities come from the batch
            // dialog.
            if (hasBatch) {
                batchMode = true;
                binding.cbAllSelect.setEnabled(false);
            }
        }
        adapter.setData(dvyProductList);

        refreshHeader(dvyProductList);
        initWarehouse();
        initFilterPopup();
        // In batch mode no default quantities are filled in.
        if (!batchMode) {
            //默认全选
            binding.cbAllSelect.setChecked(true);
        }
        presenter.sortProductsAndLoad(dvyProductList, sortKey, warehouse != null ? warehouse.warehouseId : 0);
    }

    @Override
    protected DeliveryOperationPresenter createPresenter() {
        return deliveryOperationPresenter;
    }

    public void onDeliverProductsLoaded(List<DvyProductExtend> dvyProductList) {
        //更新产品数量
        updateProductCount(dvyProductList.size());
        presenter.sortProductsOptionally(dvyProductList, sortKey, warehouse != null ? warehouse.warehouseId : 0, false);
    }

    /**
     * Shared callback for display and submission. With submit unset, the list replaces the adapter
     * data, and the empty hint shows for an empty list. With submit set, the list goes to
     * submitDelivery together with createOrder.
     */
    public void onProductListLoaded(List<DvyProductExtend> dvyProducts, boolean submit, boolean createOrder) {
        if (!submit) {
            //显示商品列表
            binding.hint.setVisibility(dvyProducts.isEmpty() ? View.VISIBLE : View.GONE);
            if (adapter != null) {
                adapter.setData(dvyProducts);
            }
        } else {
            //创建发货单
            submitDelivery(dvyProducts, createOrder);
        }
    }

    /**
     * Turns select-all back on in the adapter and offers to reload the task so quantities can be
     * changed before delivering.
     */
    public void showCannotShipDialog(String title) {
        if (adapter != null) {
            adapter.setSelectAll(true);
        }

        // Keeps the text before the cannot_shipped string and adds a second line. If that string
        // is absent, indexOf returns -1 and substring throws; a null title throws as well. In
        // either case the exception is logged and the title is shown unchanged.
        try {
            title = title.substring(0, title.indexOf(getString(com.paifa.operator.R.string.cannot_shipped)));
            title = String.format("%s\n%s", title, getString(com.paifa.operator.R.string.batch_modify_and_deliver));
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(title)
                .setRightText(getString(com.paifa.operator.R.string.modify_and_deliver))
                .create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                //修改数量发货
                binding.cbAllSelect.setChecked(false);
                presenter.loadDeliveryById(delivery.dvyTaskId);
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
        dialog.show();
    }

    /**
     * Totals are taken from the full dvyProductList, not from the adapter's view. Positive
     * selections add to the delivered total, negative ones add their magnitude to the returned
     * total, and zero rows are skipped. Example: details +2 and +3 of one product and -1 of
     * another give a count of 2, delivered 5 and returned 1.
     */
    public void updateSummary() {
        double deliverQty = 0;
        double returnQty = 0;
        LongSparseArray<Long> skuArray = new LongSparseArray<>();
        if (dvyProductList != null) {
            List<DvyProductExtend> dvyProductList = this.dvyProductList;
            for (DvyProductExtend item : dvyProductList) {
                for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                    if (detail.selectDeliverQuantity == 0) {
                        continue;
                    }
                    // Keyed by productId so that several details of one product are counted once.
                    skuArray.put(detail.productId, detail.productId);
                    if (detail.selectDeliverQuantity > 0) {
                        deliverQty = DoubleUtils.add2(Math.abs(deliverQty), Math.abs(detail.selectDeliverQuantity));
                    } else {
                        returnQty = DoubleUtils.add2(Math.abs(returnQty), Math.abs(detail.selectDeliverQuantity));
                    }
                }
            }
        }
        updateSelectionSummaryValues(skuArray.size(), deliverQty, returnQty);
    }

    /**
     * Stores the totals for checkAndComplete and the confirmation dialog. The complete button is
     * drawn active only when a product is picked, which matches checkAndComplete's early return on
     * a zero count.
     */
    public void updateSelectionSummaryValues(int productCount, double quantity, double returnQuantity) {
        pickedQuantity = quantity;
        this.pickedProductCount = productCount;
        this.pickedReturnQuantity = returnQuantity;
        //有选中商品时完成按钮高亮
        binding.tvComplete.setBackgroundResource(productCount != 0 ? com.paifa.operator.R.drawable.selector_blue_radius
                : com.paifa.operator.R.drawable.shape_d4d4d4_round_4dp);
        binding.tvProductCount.setText(String.valueOf(productCount));
        // Quantities are shown as magnitudes.
        binding.tvProductQty.setText(String.format("%s: %s", getString(com.paifa.operator.R.string.picked_up_qty),
                NumberFormatUtils.formatDecimal(Math.abs(quantity), getQuantityDecimals())));
        binding.tvSalesReturnQty.setText(NumberFormatUtils.formatDecimal(Math.abs(returnQuantity), getQuantityDecimals()));
    }

    private void updateProductCount(int size) {
    }

    /**
     * Does nothing before the list has loaded. Submission goes through the presenter's async sort
     * of the full list; submitDelivery is reached from onProductListLoaded when submit is set.
     */
    private void confirmDelivery(boolean forceCreate) {
        if (dvyProductList != null) {
            presenter.sortProductsAsync(dvyProductList, sortKey, warehouse != null ? warehouse.warehouseId : 0, true, true, forceCreate);
        }
    }

    /**
     * Fills the customer, order and distribution sections from delivery and totals the outstanding
     * amounts per detail.
     */
    private void refreshHeader(List<DvyProductExtend> dvyProductList) {
        binding.llAddress.setVisibility(TextUtils.isEmpty(delivery.customerAddress) ? View.GONE : View.VISIBLE);
        binding.tvAddress.setText(delivery.customerAddress);

        binding.tvOrderNumber.setText(String.format("%s | %s", delivery.saleOrderNo, delivery.followName));

        String customerName = delivery.customerName;
        if (!TextUtils.isEmpty(delivery.customerCompany)) {
            customerName = customerName + " · " + delivery.customerCompany;
        }
        binding.tvCustomerName.setText(customerName);

        // The phone row is only ever made visible here, so it keeps its layout default when the
        // phone is empty or viewing it is not allowed.
        if (!TextUtils.isEmpty(delivery.customerPhone) &&
                UserSession.getInstance().getStaffRead().hasViewCustomerPhone(delivery.customerFollowId)) {
            binding.llCustomerPhone.setVisibility(View.VISIBLE);
            binding.tvCustomerPhone.setText(delivery.customerPhone);
        }

        //设置订单批次出库方式
        if (delivery.orderExtendEntity != null
                && delivery.orderExtendEntity.batchDeliveryType != 0) {
            binding.llOrderBatch.setVisibility(View.VISIBLE);
            // batchDeliveryType 1 is shown as first_out, and any other non-zero value as lifo.
            int batchTypeRes = (delivery.orderExtendEntity.batchDeliveryType
                    == 1)
                    ? com.paifa.operator.R.string.first_out : com.paifa.operator.R.string.lifo;
            binding.tvOrderBatch.setText(getString(batchTypeRes));
        } else {
            binding.llOrderBatch.setVisibility(View.GONE);
        }

        updateProductCount(delivery.productCount);
        binding.tvProductTotalCount.setText(String.format("%s", delivery.productCount));

        // The outstanding amount per detail is should minus real. Positive amounts add to the
        // delivery total, while zero or negative amounts add their magnitude to the return total.
        // Example: should 10 and real 4 add 6 to delivered; should -3 and real 0 add 3 to
        // returned.
        totalDeliverQty = 0;
        totalReturnQty = 0;
        if (dvyProductList != null) {
            for (DvyProductExtend dvyProductExtend : dvyProductList) {
                for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                    double quantity = DoubleUtils.subtract2(
                            detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                    if (quantity > 0) {
                        totalDeliverQty = DoubleUtils.add2(totalDeliverQty, quantity);
                    } else {
                        totalReturnQty = DoubleUtils.add2(totalReturnQty, Math.abs(quantity));
                    }
                }
            }
        }

        binding.llDeliver.setVisibility(totalDeliverQty > 0 ? View.VISIBLE : View.GONE);
        binding.tvProductTotalQty.setText(String.format("/%s",
                NumberFormatUtils.formatDecimal(totalDeliverQty, getQuantityDecimals())));

        // The return row uses INVISIBLE, so it keeps its space when there is no return, unlike the
        // delivery row.
        binding.llSalesReturn.setVisibility(totalReturnQty > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tvSalesReturnTotalQty.setText(String.format("/%s",
                NumberFormatUtils.formatDecimal(totalReturnQty, getQuantityDecimals())));

        // Remark, distribution and picked summary are refreshed after the totals.
        refreshRemark();
        refreshDistribution();

        //更新选中商品信息
        updateSummary();
    }

    /**
     * 刷新配送方式
     */
    private void refreshDistribution() {
        OrderExtendEntity orderExtendEntity = delivery.orderExtendEntity;

        // Without extension data, or with distributeType 0, the whole section is hidden.
        if (orderExtendEntity == null || orderExtendEntity.distributeType == 0) {
            binding.llDistribution.setVisibility(View.GONE);
        } else {
            binding.llDistribution.setVisibility(View.VISIBLE);
            // With function flag 16, the address row is hidden and only the converted type label
            // is shown. The early return also skips the remark and images.
            boolean hasPermission = permissionManager.hasFunctionFlag(16);

            //有该权限时只显示配送方式
            if (hasPermission) {
                binding.llAddress.setVisibility(View.GONE);
                binding.tvDistribution.setText(
                        OutboundOrderConverter.INSTANCE.distributeTypeStringRes(orderExtendEntity.distributeType));
                return;
            }

            // Otherwise the base text is the self-delivery string. For distributeType 2 it is
            // replaced by the location prefix joined to the detail address with a dash.
            String distributeSelfDeliveryStr = getString(com.paifa.operator.R.string.noutoasiakas);
            if (orderExtendEntity.distributeType == 2) {
                //送到指定地点时拼接详细地址
                String locationPrefix = getString(com.paifa.operator.R.string.deliver_to_the_specified_location);
                distributeSelfDeliveryStr =
                        String.format("%s-%s", locationPrefix, orderExtendEntity.getDetailAddress());
            }

            //拼接配送备注
            String distributeText;
            if (!TextUtils.isEmpty(orderExtendEntity.distributeRemark)) {
                // The remark is appended in full-width parentheses; for example, base text X with
                // remark Y gives X（Y）.
                distributeText = String.format("%s（%s）", distributeSelfDeliveryStr, orderExtendEntity.distributeRemark);
            } else {
                distributeText = distributeSelfDeliveryStr;
            }
            binding.tvDistribution.setText(distributeText);

            if (TextUtils.isEmpty(orderExtendEntity.distributeImage)) {
                binding.rvDistributionImage.setVisibility(View.GONE);
            } else {
                binding.rvDistributionImage.setVisibility(View.VISIBLE);
                // The grid, decoration and click handler are set up on first use only. Later
                // refreshes just replace the data, so decorations do not stack.
                if (distributionImageAdapter == null) {
                    binding.rvDistributionImage.addItemDecoration(new SpaceItemDecoration(10, 4));
                    binding.rvDistributionImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
                    distributionImageAdapter = new OrderDetailRemarkImageAdapter();
                    binding.rvDistributionImage.setAdapter(distributionImageAdapter);
                    distributionImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                        previewDistributionImage(adapter, view, position);
                    });
                }
                List<String> images = new ArrayList<>();
                // distributeImage holds comma-separated URLs, and each one becomes a grid cell.
                Collections.addAll(images, orderExtendEntity.distributeImage.split(","));
                distributionImageAdapter.setNewData(images);
            }
        }
    }

    /**
     * 初始化筛选
     */
    private void initFilterPopup() {
        // Marks the option whose key equals sortKey and shows its title in the filter label. When
        // nothing matches, the first option is marked, but the label is left as it is.
        List<ListSelectBean> sortEntityList = presenter.getSortOptions();

        //默认选中方式
        boolean hasSel = false;
        for (int i = 0; i < sortEntityList.size(); i++) {
            ListSelectBean bean = sortEntityList.get(i);
            if (bean.getSortKey().equals(sortKey)) {
                bean.setSelected(true);
                binding.tvFilter.setText(String.format(getString(com.paifa.operator.R.string.product_filter), bean.getTitle()));
                hasSel = true;
                break;
            }
        }

        if (!hasSel) {
            sortEntityList.get(0).setSelected(true);
        }

        filterPopup = new SimpleListPopupWindow(this, sortEntityList);
        // A pick stores the key on both the field and delivery, then re-sorts the adapter's
        // current list, which may be filtered.
        filterPopup.setOnItemSelectListener((position, item) -> {
            ListSelectBean bean = (ListSelectBean) item;
            sortKey = bean.getSortKey();
            delivery.sortKey = sortKey;

            binding.tvFilter.setText(String.format(getString(com.paifa.operator.R.string.product_filter), ((ListSelectBean) item).getTitle()));
            presenter.sortProductsAndLoad(adapter.getDataList(), sortKey, warehouse != null ? warehouse.warehouseId : 0);
        });
    }

    /**
     * 初始化仓库配置数据
     */
    private void initWarehouse() {
        // Without candidates, the sync manager's first warehouse is used and no popup is built, so
        // tapping the warehouse row does nothing.
        List<Warehouse> warehouseList = presenter.getDeliveryCandidates();
        if (warehouseList == null || warehouseList.size() == 0) {
            warehouse = accountManager.getSyncManager().getFirstWarehouse();
        } else {
            warehouse = warehouseList.get(0);
            warehouse.setSelected(true);

            // Selection order: first candidate, then the stored last-used warehouse. Next comes
            // the task's warehouseId when it is non-zero and differs from the current pick, else
            // selectWarehouseId under the same test. Example: current 5, warehouseId 5 and
            // selectWarehouseId 7 end at 7. An id that is not in the list leaves the previous
            // pick.
            String defWarehouseIdStr = DataManager.getInstance().getStoredValue(
                    "local.delivery.operation.warehouse", false);
            if (!TextUtils.isEmpty(defWarehouseIdStr)) {
                selectWarehouseById(warehouseList, Long.valueOf(defWarehouseIdStr));
            }

            //优先使用任务指定的仓库
            if (delivery.warehouseId != 0
                    && delivery.warehouseId != warehouse.warehouseId) {
                selectWarehouseById(warehouseList, delivery.warehouseId);
            } else if (delivery.selectWarehouseId != 0
                    && delivery.selectWarehouseId != warehouse.warehouseId) {
                selectWarehouseById(warehouseList, delivery.selectWarehouseId);
            }

            warehousePopup = new SimpleListPopupWindow(this, warehouseList);
            // In batch mode with a non-zero picked quantity, switching needs confirmation because
            // batch choices were made against the old warehouse. Declining clears the mark on the
            // tapped entry, while confirming wipes batch selections before switching.
            warehousePopup.setOnItemSelectListener((position, item) -> {
                if (batchMode) {
                    if (pickedQuantity != 0) {
                        ChooseDialog.createBuilder(this).setMessage(getString(com.paifa.operator.R.string.switch_warehouse_hint))
                                .setLeftText(getString(com.paifa.operator.R.string.not_switch))
                                .setRightText(getString(com.paifa.operator.R.string.confirm_switch))
                                .setLeftListener(dialog -> ((Warehouse) item).setSelected(false))
                                .setRightListener(dialog -> {
                                    clearBatchSelections();
                                    changeWarehouse(((Warehouse) item));
                                }).buildAndShow();
                        return;
                    }
                }
                changeWarehouse(((Warehouse) item));
            });
        }

        // For source 2, the pick made above is passed through
        // StoreDataUtils.selectCloudWarehouses.
        if (delivery.source == 2) {
            warehouse = StoreDataUtils.selectCloudWarehouses(warehouse, warehouseList);
        }
        binding.tvSelectWarehouse.setText(warehouse.warehouseName);
        adapter.setWarehouse(warehouse);

        // The picker row is shown only when the sync manager reports the department flag.
        binding.llWarehouse.setVisibility(accountManager.getSyncManager().hasDepartmentFlag() ? View.VISIBLE : View.GONE);
    }

    /**
     * 清空批次以及批次商品的所有选择
     */
    private void clearBatchSelections() {
        // Only products with the batch bit are reset: their totals, detail quantities and batch
        // lists. Nothing chosen against the previous warehouse is kept for submission.
        for (DvyProductExtend dvyProductExtend : dvyProductList) {
            if ((dvyProductExtend.productDetail.batchStatus & 1) == 0) {
                continue;
            }
            dvyProductExtend.dvyProduct.selectDeliverQuantity = 0;
            dvyProductExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
            for (DvyProductExtend.DvyProduct.Detail detail : dvyProductExtend.dvyProduct.details) {
                detail.selectDeliverQuantity = 0;
                detail.selectDeliverAuxiliaryQuantity = 0;
                if (detail.skuBatchs != null) {
                    detail.skuBatchs.clear();
                }
                detail.skuBatchs = null;
            }
        }
    }

    /**
     * 改变仓库
     * 切换的仓库要按照切换之后的库存重新分配商品数量
     */
    private void changeWarehouse(Warehouse selectedWarehouse) {
        // Updates the label and adapter, re-sorts the adapter's list only when the key is
        // quantity, and saves the id so the next initWarehouse can preselect it.
        warehouse = selectedWarehouse;
        binding.tvSelectWarehouse.setText(warehouse.warehouseName);
        adapter.setWarehouse(warehouse);

        if (sortKey.equals("quantity")) {
            //尝试重新按配货数量排序
            presenter.sortProductsAndLoad(adapter.getDataList(), sortKey, warehouse != null ? warehouse.warehouseId : 0);
        }

        //记录默认配货仓库
        DataManager.getInstance().putStoredValue(
                "local.delivery.operation.warehouse",
                String.valueOf(warehouse.warehouseId), false);

        // Unit indexes, and with stock limits on the selections too, are then recomputed for the
        // new stock.
        refreshListAsync();
    }

    /**
     * Moves the selected mark from the current warehouse to the first entry with the given id;
     * when none matches, nothing changes.
     */
    private void selectWarehouseById(List<Warehouse> warehouseList, long warehouseId) {
        for (Warehouse item : warehouseList) {
            if (item.warehouseId == warehouseId) {
                if (warehouse != null) {
                    warehouse.setSelected(false);
                }

                warehouse = item;
                item.setSelected(true);
                break;
            }
        }
    }

    /**
     * 可选仓库变了要重新刷新list,实现产品选择的联动
     */
    private void refreshListAsync() {
        // Chain of steps: show loading, reset unit indexes on a worker, then run
        // recheckSelectionAsync on the main thread, which closes the dialog.
        showLoadingDialog("");
        ThreadManager.getInstance().runOnWorker(this::refreshUnitIndexesAsync);
    }

    /**
     * 按当前配货仓库的库存重新计算商品的选择单位
     */
    private void refreshUnitIndexesAsync() {
        // Writes unit indexes on the shared product objects from the worker thread.
        for (DvyProductExtend dvyProduct : dvyProductList) {
            resetLocalUnitSelection(dvyProduct);
        }
        ThreadManager.getInstance().runOnMain(this::recheckSelectionAsync);
    }

    /**
     * The outstanding base quantity (should minus real), less the return quantity for the same SKU,
     * which is taken off before stock is checked. For example, should 10, real 2 and return 3
     * leave 5. Only the first SKU match is used.
     */
    private static double outstandingLessReturns(DvyProductExtend item, DvyProductExtend.DvyProduct.Detail detail) {
        double deliverQuantity = DoubleUtils.subtract2(
                detail.shouldDeliverQuantity, detail.realDeliverQuantity);
        // Returns are considered only when the return total is non-zero. An SKU absent from
        // skuList keeps the plain outstanding amount.
        if (item.returnProduct != null
                && item.returnProduct.quantity != 0) {
            for (DvyProductExtend.ReturnProductDeliverySkuEntity skuEntity : item.returnProduct.skuList) {
                if (skuEntity.skuId == detail.skuId) {
                    if (skuEntity.quantity != 0) {
                        deliverQuantity = DoubleUtils.subtract2(deliverQuantity, skuEntity.quantity);
                    }
                    break;
                }
            }
        }
        return deliverQuantity;
    }

    /**
     * 根据可分配的数量确定本次计算要使用的单位
     */
    private void resetLocalUnitSelection(DvyProductExtend item) {
        // Both indexes are cleared and then rebuilt from every detail; the lowest unit index found
        // across details is kept.
        item.dvyProduct.localUnitIndex = null;
        item.dvyProduct.selectUnitIndex = null;
        for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
            double deliverQuantity = outstandingLessReturns(item, detail);

            boolean hasEnoughQty = false;
            // Stock only caps a positive amount, and only when a warehouse is set. For this
            // warehouse's entry, stock above zero but below the amount caps it and sets
            // hasEnoughQty. Stock at or below zero gives 0, whether or not limits are on. With no
            // entry, the amount stays uncapped. Example: outstanding 10 with stock 8 gives 8 and
            // sets hasEnoughQty.
            if (warehouse != null && deliverQuantity > 0) {
                for (ProductSkuModel productSkuModel : item.productDetail.productSkuModels) {
                    if (detail.skuId == productSkuModel.skuId) {
                        for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                            if (stocks.warehouseId == warehouse.warehouseId) {
                                //未启用库存限制时，库存不足也可以选择
                                boolean hasStock = !stockLimitEnabled || stocks.stock > 0;
                                if (hasStock && stocks.stock > 0) {
                                    if (stocks.stock < deliverQuantity) {
                                        hasEnoughQty = true;
                                        deliverQuantity = stocks.stock;
                                    }
                                } else {
                                    deliverQuantity = 0;
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }

            // findUnitIndex picks the largest unit a capped amount can fill, or the largest unit
            // that divides an uncapped amount evenly.
            if (deliverQuantity > 0) {
                int unitIndex = findUnitIndex(deliverQuantity, hasEnoughQty, item.productDetail.unitList);
                if (unitIndex < item.dvyProduct.getLocalUnitIndex()) {
                    item.dvyProduct.updateLocalUnitIndex(unitIndex);
                }
                //所有规格只取一个选中单位
                if (hasEnoughQty) {
                    // selectUnitIndex is set only by capped details: the lowest index, across
                    // those details, whose ratio divides the capped amount.
                    int noLimitIndex = findUnitIndex(deliverQuantity, false, item.productDetail.unitList);
                    if (item.dvyProduct.selectUnitIndex == null
                            || noLimitIndex < item.dvyProduct.selectUnitIndex) {
                        item.dvyProduct.selectUnitIndex = noLimitIndex;
                    }
                }
            }
        }
    }

    /**
     * 按可分配库存数量查找商品单位
     * 完全分配到的商品单位选择最优单位
     * 部分分配到的商品单位选择最大可配货单位
     */
    private int findUnitIndex(
            double deliverQuantity, boolean partisanship, List<Product.Unit> unitList) {
        // Scans units from the last index down. With partisanship unset, it returns the first
        // index whose unitRatio divides the amount exactly; with it set, the first ratio the
        // amount reaches. It falls back to 0. Example with ratios [1, 6, 24]: 30 unset gives 1 (30
        // % 24 = 6, 30 % 6 = 0), and 20 set gives 1 (20 < 24, 20 ≥ 6).
        for (int i = unitList.size() - 1; i >= 0; i--) {
            Product.Unit item = unitList.get(i);
            if (!partisanship) {
                if (deliverQuantity % item.unitRatio == 0) {
                    return i;
                }
            } else if (deliverQuantity >= item.unitRatio) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 检测库存限制和选择仓库变化后规格的选择校准
     */
    private void recheckSelectionAsync() {
        // Closes the loading dialog from refreshListAsync; refreshSelectionAsync may open a new
        // one. Without stock limits, selections are kept as they are.
        dismissDialog();
        if (!stockLimitEnabled) {
            return;
        }
        // With select-all checked, every default is recomputed against the new stock. Otherwise
        // only selections on out-of-stock SKUs are dropped.
        if (binding.cbAllSelect.isChecked()) {
            refreshSelectionAsync(true);
        } else {
            ThreadManager.getInstance().runOnWorker(this::clearOutOfStockSelections);
        }
    }

    /**
     * 清除配货仓库无库存的商品选择
     */
    private void clearOutOfStockSelections() {
        // Uses the plain outstanding amount, without returns. Where this warehouse's stock for the
        // SKU is zero or less, both the detail and the product total are zeroed. SKUs with no
        // entry for the warehouse are left alone.
        for (DvyProductExtend dvyProduct : dvyProductList) {
            for (DvyProductExtend.DvyProduct.Detail detail : dvyProduct.dvyProduct.details) {
                double deliverQuantity = DoubleUtils.subtract2(
                        detail.shouldDeliverQuantity, detail.realDeliverQuantity);
                if (warehouse != null && deliverQuantity > 0) {
                    for (ProductSkuModel productSkuModel : dvyProduct.productDetail.productSkuModels) {
                        if (detail.skuId == productSkuModel.skuId) {
                            for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                                if (stocks.warehouseId == warehouse.warehouseId) {
                                    if (!(stocks.stock > 0)) {
                                        detail.selectDeliverQuantity = 0;
                                        dvyProduct.dvyProduct.selectDeliverQuantity = 0;
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        ThreadManager.getInstance().runOnMain(this::onStockCheckDone);
    }

    /**
     * Runs on the main thread to close the dialog and redraw after the worker pass.
     */
    private void onStockCheckDone() {
        dismissDialog();

        updateSummary();
        adapter.notifyDataSetChanged();
    }


    /**
     * 按全选状态刷新商品选择
     */
    private void refreshSelectionAsync(boolean checked) {
        // Does nothing before the list has loaded. It shows loading and posts the work through
        // ThreadManager.runOnMain.
        if (dvyProductList != null) {
            showLoadingDialog("");
            ThreadManager.getInstance().runOnMain(() -> applyDefaultSelection(checked));
        }
    }

    /**
     * 按全选状态设置商品的默认配货数量
     */
    private void applyDefaultSelection(boolean checked) {
        // With checked set, each non-deleted detail gets its outstanding amount less returns,
        // capped by warehouse stock and expressed in the unit at selectUnitIndex; product totals
        // are summed from those details. Deleted products get zero even under select-all.
        // Unchecked zeroes every quantity.
        for (DvyProductExtend item : dvyProductList) {
            boolean hasAuxiliaryUnit = StoreDataUtils.hasAuxiliaryUnit(item.productDetail);
            if (needUnitRefresh) {
                resetLocalUnitSelection(item);
            }

            if (checked) {
                if (item.deleteFlag == 1) {
                    for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                        detail.selectDeliverQuantity = 0;
                    }
                    item.dvyProduct.selectDeliverQuantity = 0;
                } else {
                    item.dvyProduct.selectDeliverQuantity = 0;
                    item.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                    // The label moves a matched detail on to the next one. Falling out of the
                    // inner loop means no SKU model matched, and that case is logged and skipped.
                    detailLoop:
                    for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                        for (ProductSkuModel skuModel : item.productDetail.productSkuModels) {
                            if (detail.skuId == skuModel.skuId) {
                                //需要发货的基本数量
                                double deliverQuantity = outstandingLessReturns(item, detail);

                                //仓库中没有该规格的库存记录时按有库存处理
                                boolean hasStock = true;
                                // Same stock rule as resetLocalUnitSelection, except that hasStock
                                // also decides whether the detail may be selected at all.
                                if (warehouse != null && deliverQuantity > 0) {
                                    for (ProductSkuModel productSkuModel : item.productDetail.productSkuModels) {
                                        if (detail.skuId == productSkuModel.skuId) {
                                            for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
                                                if (stocks.warehouseId == warehouse.warehouseId) {
                                                    //未启用库存限制时，库存不足也可以选择
                                                    hasStock = !stockLimitEnabled || stocks.stock > 0;
                                                    if (hasStock && stocks.stock > 0) {
                                                        if (stocks.stock < deliverQuantity) {
                                                            deliverQuantity = stocks.stock;
                                                        }
                                                    } else {
                                                        deliverQuantity = 0;
                                                    }
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }

                                // Example: 12 base units with a selected unit ratio of 6 give a
                                // selection of 2. With limits off and zero stock, hasStock stays
                                // true and the amount becomes 0.
                                if (!hasStock) {
                                    detail.selectDeliverQuantity = 0;
                                } else {
                                    detail.selectDeliverQuantity = DoubleUtils.divide2(
                                            deliverQuantity,
                                            item.productDetail.unitList.get(item.dvyProduct.getSelectUnitIndex()).unitRatio);
                                }

                                // The auxiliary amount is the outstanding auxiliary quantity and
                                // is not capped by stock.
                                if (hasAuxiliaryUnit) {
                                    detail.selectDeliverAuxiliaryQuantity = !hasStock ? 0 :
                                            DoubleUtils.subtract2(
                                                    detail.shouldDeliverAuxiliaryQuantity, detail.realDeliverAuxiliaryQuantity);
                                }
                                if (hasStock) {
                                    item.dvyProduct.selectDeliverQuantity = DoubleUtils.add2(
                                            item.dvyProduct.selectDeliverQuantity,
                                            detail.selectDeliverQuantity);
                                    if (hasAuxiliaryUnit) {
                                        item.dvyProduct.selectDeliverAuxiliaryQuantity = DoubleUtils.add2(
                                                item.dvyProduct.selectDeliverAuxiliaryQuantity,
                                                detail.selectDeliverAuxiliaryQuantity);
                                    }
                                }
                                continue detailLoop;
                            }
                        }
                        Logger.error("pfdev-Delivery", "规格未找到，可能已停用，跳过");
                    }
                }
            } else {
                item.dvyProduct.selectDeliverQuantity = 0;
                if (hasAuxiliaryUnit) {
                    item.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
                }
                for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                    detail.selectDeliverQuantity = 0;

                    if (hasAuxiliaryUnit) {
                        detail.selectDeliverAuxiliaryQuantity = 0;
                    }
                }
            }
        }
        ThreadManager.getInstance().runOnMain(this::onSelectionApplied);
    }

    /**
     * needUnitRefresh is cleared here, so later select-all toggles reuse the unit indexes;
     * refreshUnitIndexesAsync rebuilds them after a warehouse change.
     */
    private void onSelectionApplied() {
        needUnitRefresh = false;
        dismissDialog();
        updateSummary();

        adapter.notifyDataSetChanged();
    }

    // 接收扫码窗口返回的条码
    @Override
    public void onScanned(String barcode) {
        // Clears earlier highlights, then searches the adapter's current list, which may be
        // filtered, off the main thread.
        adapter.getHighlightMap().clear();
        List<DvyProductExtend> dataList = adapter.getDataList();
        if (dataList != null) {
            showLoadingDialog("");
            ThreadManager.getInstance().runOnWorker(() -> locateByBarcode(dataList, barcode));
        }
    }

    /**
     * 根据扫描的条码找到对应的产品
     */
    private void locateByBarcode(List<DvyProductExtend> dataList, String barcode) {
        // Every barcode of every unit of every row is compared. All matching products are
        // highlighted by productId, and position keeps the first matching row, or -1 if there is
        // none.
        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            DvyProductExtend item = dataList.get(i);
            for (Product.Unit unitItem : item.productDetail.unitList) {
                for (Barcode barcodeItem : unitItem.barcodeList) {
                    if (barcodeItem.barcodeValue.equals(barcode)) {
                        if (position == -1) {
                            position = i;
                        }
                        //高亮所有条码匹配的商品，滚动到第一条
                        adapter.getHighlightMap().put(
                                item.productDetail.productId, item.productDetail.productId);
                    }
                }
            }
        }

        int finalPosition = position;
        ThreadManager.getInstance().runOnMain(() -> scrollToBarcodeItem(finalPosition));
    }

    private void scrollToBarcodeItem(int position) {
        dismissDialog();
        // The app bar is collapsed before scrolling to the first match. A miss vibrates and shows
        // an error toast.
        if (position != -1) {
            binding.appBarLayout.setExpanded(false);
            recyclerHelper.scrollToPosition(position);
            adapter.notifyDataSetChanged();
        } else {
            AppUtils.vibrate(this);
            ToastUtils.showShortRes(com.paifa.operator.R.string.delivery_error);
        }
    }

    /**
     * Sends type 25 with the current remark and images. On OK, the returned values overwrite the
     * delivery's remark fields, which submitDelivery later copies into the request.
     */
    private void openRemarkEditor() {
        Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
        intent.putExtra("remark_image", delivery.remarkImage);
        intent.putExtra("productRemark", binding.tvRemark.getText().toString().trim());
        intent.putExtra("add_remark_type", 25);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                delivery.remark = data.getStringExtra("productRemark");
                delivery.remarkImage = data.getStringExtra("remark_image");
                refreshRemark();
            }
        });
    }

    /**
     * 初始化备注显示
     */
    private void refreshRemark() {
        binding.tvRemark.setText(delivery.remark);
        if (TextUtils.isEmpty(delivery.remarkImage)) {
            binding.rvRemarkImage.setVisibility(View.GONE);
        } else {
            binding.rvRemarkImage.setVisibility(View.VISIBLE);
            // Built once, like the distribution grid. remarkImage holds comma-separated URLs.
            if (remarkImageAdapter == null) {
                binding.rvRemarkImage.addItemDecoration(new SpaceItemDecoration(10, 4));
                binding.rvRemarkImage.setLayoutManager(new GridLayoutManager(hostActivity, 4));
                remarkImageAdapter = new OrderDetailRemarkImageAdapter();
                binding.rvRemarkImage.setAdapter(remarkImageAdapter);
                remarkImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    previewRemarkImage(adapter, view, position);
                });
            }
            List<String> images = new ArrayList<>();
            Collections.addAll(images, delivery.remarkImage.split(","));
            remarkImageAdapter.setNewData(images);
        }
    }

    /**
     * 确认完成订单配货
     */
    private void checkAndComplete(boolean createOrder) {
        // Does nothing when no product is picked. A product count that differs from the task needs
        // confirmation unless createOrder is set.
        if (pickedProductCount == 0) {
            return;
        }
        // Otherwise, the base-unit sum of selections plus each non-zero return quantity must equal
        // shouldDeliverQuantity. Example: 2 selected at ratio 6 plus a return quantity of 3 gives
        // 15, and a task total of 15 submits straight away.
        boolean hasDifference = !createOrder && pickedProductCount != delivery.productCount;

        //品项数一致时再比较配货数量
        if (!hasDifference) {
            double deliverQty = 0;
            for (DvyProductExtend item : dvyProductList) {
                for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                    if (detail.selectDeliverQuantity == 0) {
                        continue;
                    }
                    Product.Unit unit = item.productDetail.unitList.get(item.dvyProduct.getSelectUnitIndex());
                    // Selections are in the chosen unit, so they are scaled back to base units
                    // before the comparison.
                    deliverQty = DoubleUtils.add2(deliverQty, DoubleUtils.multiply2(detail.selectDeliverQuantity, unit.unitRatio));
                }

                if (item.returnProduct != null
                        && item.returnProduct.quantity != 0) {
                    deliverQty = DoubleUtils.add2(deliverQty, item.returnProduct.quantity);
                }
            }
            // Compared with != on doubles, so the sum must match exactly after add2 and multiply2.
            hasDifference = deliverQty != delivery.shouldDeliverQuantity;
        }

        if (hasDifference) {
            showCompleteConfirmDialog();
        } else {
            confirmDelivery(createOrder);
        }
    }

    /**
     * 配货数量与任务不一致时，提示用户确认
     */
    private void showCompleteConfirmDialog() {
        //有部分产品被选中拣货或退货，提示用户确认更新订单
        String quantityString = getString(com.paifa.operator.R.string.category1);
        // The delivery and return parts are left empty when their totals are zero.
        Object productCount = pickedProductCount;
        String qtyTitleString = pickedQuantity != 0 ? getString(com.paifa.operator.R.string.deliver) : "";
        String qtyString = pickedQuantity != 0 ?
                NumberFormatUtils.formatDecimal(pickedQuantity, getQuantityDecimals()) : "";
        String returnTitleString = pickedReturnQuantity != 0 ? getString(com.paifa.operator.R.string.delivery_return) : "";
        String returnQtyString = pickedReturnQuantity != 0 ?
                NumberFormatUtils.formatDecimal(pickedReturnQuantity, getQuantityDecimals()) : "";

        String textString = getString(com.paifa.operator.R.string.complete_delivery,
                String.format("%s%s，%s%s，%s%s",
                        quantityString, productCount, qtyTitleString, qtyString, returnTitleString, returnQtyString));

        TwoButtonDialog completeTwoButtonDialog = new TwoButtonDialog.Builder().setTitle(textString).create(this);
        completeTwoButtonDialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                // Confirming submits with forceCreate false.
                confirmDelivery(false);
            }
        });
        completeTwoButtonDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.paifa.operator.R.id.ll_warehouse:
                if (warehousePopup != null) {
                    warehousePopup.show(this, binding.llWarehouse);
                }

                break;
            case com.paifa.operator.R.id.ll_filter:
                // Built on first use if setDeliveryData has not built it yet.
                if (filterPopup == null) {
                    initFilterPopup();
                }
                filterPopup.show(this, binding.llFilter);
                break;
            case com.paifa.operator.R.id.ll_all_select:
                // Batch mode blocks select-all and shows a hint instead.
                if (batchMode) {
                    showToastResId(com.paifa.operator.R.string.all_delivery_hint);
                    return;
                }
                binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
                break;

            case com.paifa.operator.R.id.tv_complete:
                checkAndComplete(false);
                break;

            case com.paifa.operator.R.id.iv_search_back:
                // Closing search empties the field, hides the keyboard and brings back the action
                // bar's scan button.
                if (binding.llSearch.getVisibility() == View.VISIBLE) {
                    binding.etSearch.setText("");
                    EditTextUtils.hideKeyboardFor(binding.etSearch);
                    binding.llSearch.setVisibility(View.GONE);
                    binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
                }
                break;
            case com.paifa.operator.R.id.search:
                binding.llSearch.setVisibility(View.VISIBLE);
                EditTextUtils.showKeyboard(binding.etSearch);
                break;

            case com.paifa.operator.R.id.ll_remark://编辑备注
                openRemarkEditor();
                break;

            case com.paifa.operator.R.id.tv_order_number:
                //跳转到订单详情页面
                Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
                // Opens the sales order by saleOrderId.
                intent.putExtra("order_id", delivery.saleOrderId);
                startActivity(intent);
                break;
            default:

                break;
        }
    }

    /**
     * @param skuBatchs               选中的单位批次
     * @param selectDeliverQuantity   选中的配货数量
     * @param selectAuxiliaryQuantity 选中的辅助单位配货数量
     */
    private void applyBatchSelection(DvyProductExtend item, List<DvyProductExtend.DvyProduct.SkuBatchs> skuBatchs, double selectDeliverQuantity,
                                     double selectAuxiliaryQuantity) {
        // Batch results are written to the first detail only, since this path is reached for batch
        // products without specifications. The product totals take the same values, then the rows
        // and summary redraw.
        DvyProductExtend.DvyProduct.Detail detail = item.dvyProduct.details.get(0);
        detail.skuBatchs = skuBatchs;
        detail.selectDeliverQuantity = selectDeliverQuantity;
        detail.selectDeliverAuxiliaryQuantity = selectAuxiliaryQuantity;

        item.dvyProduct.selectDeliverQuantity = selectDeliverQuantity;
        item.dvyProduct.selectDeliverAuxiliaryQuantity = selectAuxiliaryQuantity;

        adapter.notifyDataSetChanged();
        updateSummary();
    }

    private void showSpecificBatchDialog(DvyProductExtend item) {
        // 供方商品选指定批号，exportWarehouseId 传入 Warehouse.SUPPLIER_WAREHOUSE_ID
        long exportWarehouseId = item.productDetail.checkProductStatus(2048) ?
                Warehouse.SUPPLIER_WAREHOUSE_ID :
                warehouse.warehouseId;

        // The dialog gets the first detail's SKU, the item and the warehouse id chosen above.
        DeliveryBatchesDialog dialog = new DeliveryBatchesDialog(this, item.dvyProduct.details.get(0).skuId, item, exportWarehouseId);
        dialog.setOnBatchesSelectedListener((skuBatchs, selectDeliverQuantity, selectAuxiliaryQuantity) ->
                applyBatchSelection(item, skuBatchs,
                        selectDeliverQuantity, selectAuxiliaryQuantity));
        dialog.showDialog();
    }

    /**
     * 提交创建发货单
     */
    private void submitDelivery(List<DvyProductExtend> selectedList, boolean createOrder) {
        // Returns silently for a null list.
        if (selectedList == null) {
            return;
        }
        // The list is passed through SerializeUtils.copyObject, and the unit conversion below
        // writes to that result rather than to selectedList.
        List<DvyProductExtend> copiedList = (List<DvyProductExtend>) SerializeUtils.copyObject(selectedList);
        CreateDvyOrderReq req = DataManager.getInstance().newCreateDvyOrderReq();
        req.version = delivery.sysVersion;
        req.sortKey = sortKey;
        //设置配货任务ID
        req.taskId = delivery.dvyTaskId;
        req.warehouseId = warehouse.warehouseId;
        req.warehouseName = warehouse.warehouseName;
        for (DvyProductExtend item : copiedList) {
            // The product total is rebuilt in base units. Example: 3 selected at ratio 12 become
            // 36, and 36 is added to the total.
            item.dvyProduct.selectDeliverQuantity = 0;
            List<DvyProductExtend.DvyProduct.Detail> details = new ArrayList<>();
            for (DvyProductExtend.DvyProduct.Detail detail : item.dvyProduct.details) {
                if (detail.selectDeliverQuantity == 0) {
                    continue;
                }
                Product.Unit unit = item.productDetail.unitList.get(item.dvyProduct.getSelectUnitIndex());
                //选中数量换算为基本单位数量
                detail.selectDeliverQuantity = DoubleUtils.multiply2(detail.selectDeliverQuantity, unit.unitRatio);
                //选中商品总数量
                item.dvyProduct.selectDeliverQuantity = DoubleUtils.add2(item.dvyProduct.selectDeliverQuantity, detail.selectDeliverQuantity);
                details.add(detail);
            }

            //只提交有选中数量的规格
            if (details.size() > 0) {
                // Each product in the request carries only the details that have a selection.
                DvyProductExtend.DvyProduct requestProduct =
                        (DvyProductExtend.DvyProduct) SerializeUtils.copyObject(item.dvyProduct);
                requestProduct.details = details;

                req.products.add(requestProduct);
            }
        }
        // When no detail has a selection, no request is sent.
        if (req.products.size() < 1) {
            return;
        }
        // The remark fields come from delivery, including any edits made in openRemarkEditor.
        req.remark = delivery.remark;
        req.remarkImage = delivery.remarkImage;

        presenter.createDvyOrder(req, createOrder);
    }

    /**
     * An error, or an order id of 0, leaves through the superclass's back handling. On success, a
     * dialog that cannot be cancelled offers next steps that depend on ultimate outbound
     * authority.
     */
    public void onDeliveryCreated(boolean hasError, long orderId, int shippingRunOutBehavior) {
        if (hasError || orderId == 0) {
            exitConfirmed = true;
            onBackPressed();
        } else {
            if (!AuthorityChecker.hasUltimateOutboundDeliveryAuthority()) {
                ChooseDialog.createBuilder(hostActivity).setTitleRes(com.paifa.operator.R.string.created_successfully)
                        .setMessageRes(com.paifa.operator.R.string.create_delivery_order_hint)
                        .setLeftText(getString(com.paifa.operator.R.string.common_back))
                        .setRightText(getString(com.paifa.operator.R.string.look_delivery_order))
                        .setCancelable(false)
                        .setLeftListener(this::exitPage)
                        .setRightListener(dialog -> openDeliveryOrderDetailAndExit(orderId, dialog)).buildAndShow();
            } else {
                ChooseDialog.createBuilder(hostActivity).setTitleRes(com.paifa.operator.R.string.created_successfully)
                        .setMessageRes(com.paifa.operator.R.string.create_delivery_order_hint)
                        .setLeftText(getString(com.paifa.operator.R.string.look_delivery_order))
                        .setRightText(getString(com.paifa.operator.R.string.go_out_bound_order))
                        .setCancelable(false)
                        .setLeftListener(dialog -> openDeliveryOrderWebAndExit(orderId, dialog))
                        .setRightListener(dialog -> openOutBoundOrderAndExit(orderId, dialog)).buildAndShow();
            }
        }
    }

    /**
     * 去出库单详情
     */
    private void openOutBoundOrderAndExit(long orderId, Dialog dialog) {
        // Launches the outbound order, then marks the exit as confirmed so that onBackPressed
        // finishes instead of cancelling.
        OutBoundOrderDetailActivity.Launcher.start(hostActivity, orderId, 0L, true);
        exitConfirmed = true;
        onBackPressed();
    }

    /**
     * 去发货订单详情
     */
    private void openDeliveryOrderDetailAndExit(long orderId, Dialog dialog) {
        // Opens the delivery order page and confirms the exit before going back.
        DeliveryOrderDetailWebActivity.Companion.start(hostActivity, orderId);
        exitConfirmed = true;
        onBackPressed();
    }

    /**
     * 去发货订单详情
     */
    private void openDeliveryOrderWebAndExit(long orderId, Dialog dialog) {
        // Same exit path as the other order-opening handlers, used by the dialog shown with
        // ultimate outbound authority.
        DeliveryOrderDetailWebActivity.Companion.start(hostActivity, orderId);
        exitConfirmed = true;
        onBackPressed();
    }

    /**
     * Leaves exitConfirmed unset, so this choice goes through presenter.cancelDelivery, as the
     * back key does.
     */
    private void exitPage(Dialog dialog) {
        onBackPressed();
    }

    /**
     * Shows the error if there is one, then finishes directly without calling cancelDelivery.
     */
    public void onDeliveryFailed(String error) {
        if (!TextUtils.isEmpty(error)) {
            showToastMessage(error);
        }

        finish();
    }

    /**
     * EventBus subscriber. The conflict text is shown in a dialog that back and outside taps
     * cannot close, and its button cancels the task through the presenter.
     */
    @Subscribe
    public void onDeliveryTaskConflict(DeliveryManager.RemarkHolder remark) {
        if (remark != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(remark.text)
                    .setBottomText(getString(com.paifa.operator.R.string.sure))
                    .create(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            dialog.setListener(view -> onDeliveryConflictConfirmed(dialog, view));

            dialog.show();
        }
    }

    private void onDeliveryConflictConfirmed(OneButtonDialog dialog, View view) {
        dialog.dismiss();
        presenter.cancelDelivery(delivery);
    }

    /**
     * Returns this screen, so scans delivered through KeyLifecycleListener reach onScanned.
     */
    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // Unless an exit was confirmed, back asks the presenter to cancel the task, and closing
        // the screen is then left to the presenter.
        if (exitConfirmed) {
            super.onBackPressed();
        } else {
            presenter.cancelDelivery(delivery);
        }
    }

    private void previewRemarkImage(BaseQuickAdapter adapter, View view, int position) {
        // Every remark image URL is wrapped as a MediaBean, and the tapped position chooses the
        // first image shown.
        ArrayList<MediaBean> data = new ArrayList<>();
        for (String url : remarkImageAdapter.getData()) {
            data.add(new MediaBean(url, false));
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", data);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }

    /**
     * 图片预览
     */
    private void previewDistributionImage(BaseQuickAdapter adapter, View view, int position) {
        // Same as previewRemarkImage, but over the distribution grid's images.
        ArrayList<MediaBean> data = new ArrayList<>();
        for (String url : distributionImageAdapter.getData()) {
            data.add(new MediaBean(url, false));
        }
        Intent intent = new Intent(hostActivity, ProductImagePreviewActivity.class);
        intent.putExtra("isProduct", false);
        intent.putExtra("product_photo_look", true);
        intent.putExtra("imagePath", data);
        intent.putExtra("selected_image", position);
        startActivity(intent);
    }
}
