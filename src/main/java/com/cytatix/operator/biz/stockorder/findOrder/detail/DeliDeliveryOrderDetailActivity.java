/*
 * Shows one delivery order that arrives serialized in the intent: a header with totals and save
 * status sits above its product lines. The user can save the order, or save it and confirm
 * stock-in. Both buttons go through saveOrder, which uses a warehouse directly when there is no
 * choice to make. Otherwise it opens a warehouse dialog, and the choice made there is remembered
 * for the current user. The presenter sends the save and calls onSaveSuccess, which switches the
 * header to saved and hides both buttons.
 */
package com.cytatix.operator.biz.stockorder.findOrder.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.databinding.ActivityDeliDeliveryDetailBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Describe: dl_单据详情
 */
public class DeliDeliveryOrderDetailActivity extends DeliDeliveryOrderDetailBaseActivity implements View.OnClickListener {
    /**
     * Filled by Hilt during injection; warehouseManager's sync manager decides how the warehouse
     * is chosen.
     */
    @Inject
    DeliDeliveryOrderDetailPresenter presenter;
    @Inject
    AppManager warehouseManager;

    /**
     * Assigned in createHeaderView; updateSaveStatus uses it, so the header must be built before
     * any status update.
     */
    private TextView statusView;

    private DeliOrderDetail orderDetail;

    /**
     * Built on the first save that has several warehouses, then reused; its listener keeps the
     * warehouse list fetched at that moment.
     */
    private UsingWarehouseTransferDialog warehouseDialog;
    private Warehouse selectedWarehouse;
    /**
     * Whether the save shown in the dialog also confirms stock-in. It is set on every saveOrder call.
     */
    private boolean pendingIsOk;

    /**
     * The order travels as a byte array under "deli_order_detail", and onPreInit reads it back
     * with SerializeUtils.
     */
    public static void start(Context context, DeliOrderDetail data) {
        Intent intent = new Intent(context, DeliDeliveryOrderDetailActivity.class);
        intent.putExtra("deli_order_detail", SerializeUtils.serialize(data));
        context.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        // initData and saveOrder read orderDetail, so they rely on this having filled it first.
        orderDetail = (DeliOrderDetail) SerializeUtils.deserialize(getIntent().getByteArrayExtra("deli_order_detail"));
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvSure, binding.tvSave);
    }

    @Override
    protected void initData() {
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false));
        BaseQuickAdapter<DeliOrderDetail.DetailListBean, BaseViewHolder> adapter = new DeliDeliveryOrderAdapter(orderDetail.detailList);
        adapter.bindToRecyclerView(binding.listView);
        // The header becomes the list's first row, above the product lines.
        adapter.addHeaderView(createHeaderView(orderDetail));
    }

    @Override
    protected DeliDeliveryOrderDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save) {
            // Save sends isOk false and confirm sends true; the value ends up as the request's
            // stockStatus.
            saveOrder(false);
        } else if (id == R.id.tv_sure) {
            saveOrder(true);
        }
    }

    @Override
    protected ActivityDeliDeliveryDetailBinding createBinding() {
        return ActivityDeliDeliveryDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * 点击确认入库 或 保存
     */
    public void saveOrder(boolean isOk) {
        // Without the department flag there is no warehouse choice: the sync manager's first
        // warehouse is used at once.
        if(!warehouseManager.getSyncManager().hasDepartmentFlag()){
            //不支持仓库业务
            selectedWarehouse = warehouseManager.getSyncManager().getFirstWarehouse();
            presenter.saveOrder(orderDetail.orderNo,isOk,selectedWarehouse.warehouseId);
        }else {
            // With the flag set, the size of this list decides the path: no warehouses shows a
            // toast and stops, exactly one is saved with directly, and more than one opens the
            // dialog.
            List<Warehouse> warehouseList = warehouseManager.getSyncManager().getWarehouseList2(true);
            if (warehouseList == null || warehouseList.size() == 0) {
                showToastResId(R.string.can_not_order);
                return;
            }

            if (warehouseList.size() == 1) {
                //只有一个仓库
                selectedWarehouse = warehouseList.get(0);
                presenter.saveOrder(orderDetail.orderNo, isOk, selectedWarehouse.warehouseId);
                return;
            }

            // The default selection is worked out only when the dialog is first built; later calls
            // reuse the dialog and keep its current selection.
            if (warehouseDialog == null) {
                // The last chosen id is read for the current user, with "0" as the default. For
                // example, a stored 42 selects the warehouse with id 42, while 0 or an id missing
                // from the list falls back to the first entry.
                long lastId = Long.parseLong(DataManager.getInstance().getStringForCurrentUser
                        ("local.dl.warehouseId",false, "0"));
                if (lastId == 0) {
                    selectedWarehouse = warehouseList.get(0);
                    warehouseList.get(0).selected = true;
                } else {
                    boolean flag = false;
                    // The loop has no break. If several entries share the id, each one gets
                    // selected set, and the last match becomes selectedWarehouse.
                    for (Warehouse warehouse : warehouseList) {
                        if (lastId == warehouse.warehouseId) {
                            warehouse.selected = true;
                            selectedWarehouse = warehouse;
                            flag = true;
                        }
                    }
                    if (!flag) {
                        selectedWarehouse = warehouseList.get(0);
                        warehouseList.get(0).selected = true;
                    }
                }

                warehouseDialog = new UsingWarehouseTransferDialog(hostActivity);
                warehouseDialog.setWarehouseName(selectedWarehouse.warehouseName);
                warehouseDialog.setTexts(getString(R.string.please_choose_in_stock_warehouse)
                        , "", getString(R.string.please_choose_in_stock_warehouse));
                // The lambda reads the pendingIsOk field when a button is pressed, so it follows
                // the most recent saveOrder call and not the one that built the dialog.
                warehouseDialog.setOnActionListener((clickType, fromWarehouseId, toWarehouseId, toWarehouseName) -> {
                    onWarehouseDialogClick(pendingIsOk,warehouseList,clickType,fromWarehouseId,toWarehouseId,toWarehouseName);
                });
            }
            // Set before show, so confirming saves with the flag of the button that opened the
            // dialog this time.
            pendingIsOk = isOk;
            warehouseDialog.show();
        }

    }

    private void onWarehouseDialogClick(boolean isOk,List<Warehouse> warehouseList, UsingWarehouseTransferDialog.ClickType type,
                                        long fromWarehouseId, long toWarehouseId, String toWarehouseName) {
        switch (type) {
            case PRICE_TYPE: {
                showWarehouseList(warehouseList);
                break;
            }
            case CONFIRM: {
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_in_stock_warehouse));
                } else {
                    // isOk comes from pendingIsOk, and the warehouse is whatever selectedWarehouse
                    // holds at the moment of the click.
                    warehouseDialog.dismiss();
                    //点击确定仓库先保存
                    presenter.saveOrder(orderDetail.orderNo,isOk,selectedWarehouse.warehouseId);
                }
                break;
            }
            default:
                break;
        }
    }

    private void showWarehouseList(List<Warehouse> warehouseList) {

        BottomListDialog<Warehouse> d = new BottomListDialog<Warehouse>(hostActivity, warehouseList
                ,getString(R.string.please_choose_in_stock_warehouse),
                R.style.BottomDialog);
        d.setOnItemSelectedListener((position, warehouse) -> {
            onWarehouseSelected(position, (Warehouse) warehouse);
        });
        d.show();

    }

    private void onWarehouseSelected(int position, Warehouse warehouse) {
        // Updates the shared selection and the dialog label, but not the entries' selected flags.
        // The id is stored as text for the next time the dialog is first built.
        selectedWarehouse = warehouse;
        warehouseDialog.setWarehouseName(selectedWarehouse.warehouseName);
        //存储上次选择的仓库
        DataManager.getInstance().putStoredValue("local.dl.warehouseId",
                String.valueOf(selectedWarehouse.warehouseId),false);
    }


    private View createHeaderView(DeliOrderDetail orderDetail) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.deli_order_detail_head, null, false);
        TextView orderNoView = headerView.findViewById(R.id.tv_order_no);
        TextView productTypeView = headerView.findViewById(R.id.tv_product_type_num);
        TextView totalQtyView = headerView.findViewById(R.id.tv_total_num);
        TextView totalMountView = headerView.findViewById(R.id.tv_total_amount);
        statusView = headerView.findViewById(R.id.tv_status);

        orderNoView.setText(orderDetail.orderNo);
        productTypeView.setText(String.valueOf(orderDetail.productTypeCount));
        totalQtyView.setText(String.valueOf(orderDetail.count));
        totalMountView.setText(String.valueOf(orderDetail.money));

        updateSaveStatus(orderDetail.saveStatus);
        return headerView;
    }

    private void updateSaveStatus(int status) {
        // Status 0 gives the orange not-saved look and shows both buttons. Status 1 gives the
        // green saved look and hides both buttons. Any other value, such as 2, gets the green
        // saved look but keeps both buttons visible.
        statusView.setBackgroundResource(status == 0 ?
                R.drawable.shape_ffe9d3_round_2dp : R.drawable.shape_dbffdb_round_2dp);
        statusView.setTextColor(getResources().getColor(status == 0 ?
                R.color.color_FF8200 : R.color.kpGreen));
        statusView.setText(getString(status == 0 ? R.string.not_save : R.string.saved));
        //更新按钮状态
        binding.tvSave.setVisibility((status == 1 ? View.GONE : View.VISIBLE));
        binding.tvSure.setVisibility((status == 1 ? View.GONE : View.VISIBLE));

    }

    public void onSaveSuccess() {
        // Called by the presenter after a successful save; passing 1 marks the header saved and
        // hides both buttons, so no further save can start from this screen.
        updateSaveStatus(1);
    }
}
