/*
 * Lists warehouses and runs the start, stop, edit and add actions on them. Row clicks from
 * WarehouseMangerAdapter arrive in onItemClick: start goes straight to the presenter, stop has the
 * presenter check first, and edit or add open EditWarehouseActivity and reload the list on
 * RESULT_OK. Stopping passes through UsingWarehouseTransferDialog, where another warehouse must be
 * picked from a BottomListDialog before the status change is sent. The warehouses list is shared
 * with the adapter, and selectedWarehouse holds the pick until the transfer dialog is dismissed.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.Selectable;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityWarehouseMangerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.UsingWarehouseTransferDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class WarehouseMangerActivity extends BaseMvpBindingActivity<ActivityWarehouseMangerBinding, WarehouseMangerPresenter> {

    private WarehouseMangerAdapter adapter;
    /**
     * The same instance the adapter reads; setWarehouses refills it in place.
     */
    private List<Warehouse> warehouses;
    private UsingWarehouseTransferDialog transferDialog;
    /**
     * Rebuilt each time the transfer dialog opens, so it is null until the first stop action.
     */
    private BottomListDialog warehouseListDialog;
    /**
     * The transfer target picked in warehouseListDialog; it is reset to null when transferDialog
     * is dismissed.
     */
    private Warehouse selectedWarehouse;

    public void goBack() {
        onBackPressed();
    }

    @Override
    protected WarehouseMangerPresenter createPresenter() {
        return new WarehouseMangerPresenter();
    }

    /**
     * Receives the presenter's check result. A null or zero count skips the warning and opens the
     * transfer dialog. A count of 1 shows one hint and larger counts show another. Continuing from
     * the warning opens the same transfer dialog.
     */
    public void showStopWarning(long warehouseId, long targetWarehouseStatus, String title, Integer count) {
        if (count == null || count == 0) {
            showTransferDialog(warehouseId, targetWarehouseStatus, title);
            return;
        }

        ChooseDialog.createBuilder(this)
                .setTitle(title)
                .setMessage(count == 1 ? getString(R.string.the_warehouse_is_use_in_cloud_store_hint) :
                        getString(R.string.the_warehouse_is_the_only_use_in_cloud_store_hint))
                .setRightText(getString(R.string.continue_to_stop_warehosue))
                .setRightListener(dialog -> onStopConfirmed(warehouseId, targetWarehouseStatus, title, dialog))
                .buildAndShow();
    }

    public void showOneButtonDialog(String title, String content) {
        new OneButtonDialog.Builder()
                .setTitle(title)
                .setContent(content)
                .create(hostActivity).show();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Created here so the list exists before initData hands it to the adapter.
        warehouses = new ArrayList<>();
        transferDialog = new UsingWarehouseTransferDialog(hostActivity);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Needs adapter, which initData creates, and transferDialog from onPreInit.
        adapter.setOnItemClickListener(this::onItemClick);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
        transferDialog.setOnActionListener(this::onTransferAction);
        transferDialog.setOnDismissListener(this::onTransferDismiss);
    }

    private void onItemClick(View view, int position) {
        long targetWarehouseStatus;
        int id = view.getId();
        if (id == R.id.tv_start_use) {
            // clear the stop flags (2 and 4)
            targetWarehouseStatus = warehouses.get(position).warehouseStatus & ~6L;
            // For example, status 6 becomes 0 and 7 becomes 1. The 0 passed as target warehouse id
            // means no transfer, so the presenter skips its stop hint and its error dialog.
            presenter.setWarehouseStatus(0, warehouses.get(position).warehouseId,
                    targetWarehouseStatus, warehouses.get(position).warehouseName);
        } else if (id == R.id.tv_stop_use) {
            // flag 4: stop at wee hours
            targetWarehouseStatus = warehouses.get(position).warehouseStatus | 4L;
            // For example, status 0 becomes 4 and 2 becomes 6. Nothing is sent yet; the presenter
            // checks first and may lead to showStopWarning.
            presenter.checkStopWarehouse(warehouses.get(position).warehouseName, warehouses.get(position).warehouseId, targetWarehouseStatus);
        } else if (id == R.id.tv_edit) {
            Intent intent = new Intent(hostActivity, EditWarehouseActivity.class);
            // The warehouse is sent serialized under the "warehouse" key for the edit screen.
            intent.putExtra("warehouse", SerializeUtils.serialize(warehouses.get(position)));

            ActivityLauncher.forSupportActivity(hostActivity)
                    .startActivityForResult(intent, this::onEditResult);
        }
    }

    private void onEditResult(int resultCode, Intent data) {
        // The whole list reloads only on RESULT_OK; a cancelled edit leaves it as it is.
        if (resultCode == RESULT_OK) {
            presenter.loadWarehouses();
        }
    }

    private void onAddClick(View view) {
        Intent intent = new Intent(hostActivity, EditWarehouseActivity.class);

        ActivityLauncher.forSupportActivity(hostActivity)
                .startActivityForResult(intent, this::onAddResult);
    }

    private void onAddResult(int resultCode, Intent data) {
        // Same rule as for edits: reload only when the add screen returns RESULT_OK.
        if (resultCode == RESULT_OK) {
            presenter.loadWarehouses();
        }
    }

    private void onTransferAction(UsingWarehouseTransferDialog.ClickType clickType, long warehouseId, long targetWarehouseStatus, String warehouseName) {
        switch (clickType) {
            case PRICE_TYPE:
                // Opens the chooser that showWarehouseChooser built; showTransferDialog builds it
                // right after showing the transfer dialog.
                warehouseListDialog.show();
                break;
            case CONFIRM:
                // Confirming without a pick shows a message and keeps the transfer dialog open.
                if (selectedWarehouse == null) {
                    showMessage(getString(R.string.please_choose_tran_warehouse));
                    return;
                }
                transferDialog.dismiss();
                // The picked warehouse goes first as the transfer target, followed by the
                // warehouse being stopped and its new status with flag 4 set.
                presenter.setWarehouseStatus(selectedWarehouse.warehouseId, warehouseId, targetWarehouseStatus, warehouseName);
                break;
            default:
                break;
        }
    }

    private void onTransferDismiss(DialogInterface dialog) {
        selectedWarehouse = null;
    }

    private void onStopConfirmed(long warehouseId, long targetWarehouseStatus, String title, Dialog dialog) {
        showTransferDialog(warehouseId, targetWarehouseStatus, title);
    }

    private void showTransferDialog(long warehouseId, long targetWarehouseStatus, String title) {
        transferDialog.setContent(warehouseId, targetWarehouseStatus, title);
        // An empty name clears any choice still shown from an earlier run.
        transferDialog.setWarehouseName("");
        transferDialog.show();

        showWarehouseChooser(warehouseId);
    }

    private void showWarehouseChooser(long warehouseId) {
        // A local list that shadows the field; it holds only candidate transfer targets.
        List<Warehouse> warehouses = new ArrayList<>();
        // Candidates come from the sync manager's getWarehouseList, not from this screen's list.
        List<Warehouse> all = DIProvider.getStockManager().getSyncManager().getWarehouseList();
        for (int i = 0; i < all.size(); ++i) {
            Warehouse w = all.get(i);
            // skip the warehouse itself and those flagged to stop at wee hours
            if (warehouseId != w.warehouseId && ((w.warehouseStatus & 4L) == 0)) {
                // Marks the current pick as selected and clears the flag on every other candidate,
                // writing to the Warehouse objects the sync manager returned. For example,
                // stopping id 1 with id 3 picked gives [2 unselected, 3 selected] when neither has
                // flag 4.
                if (selectedWarehouse != null && selectedWarehouse.warehouseId == w.warehouseId) {
                    w.setSelected(true);
                } else {
                    w.setSelected(false);
                }

                warehouses.add(w);
            }
        }

        // Each call replaces the previous chooser with a new one.
        warehouseListDialog = new BottomListDialog(hostActivity, warehouses, getString(R.string.please_choose_warehouse), R.style.BottomDialog);
        warehouseListDialog.setOnItemSelectedListener(this::onWarehouseChosen);
    }

    private void onWarehouseChosen(int index, Selectable selectable) {
        Warehouse tran = (Warehouse) selectable;
        // Kept for the CONFIRM click, while its name is shown in the transfer dialog.
        selectedWarehouse = tran;
        transferDialog.setWarehouseName(tran.warehouseName);
    }

    @Override
    protected void initData() {
        adapter = new WarehouseMangerAdapter(hostActivity, warehouses);
        binding.rvWarehouse.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvWarehouse.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        binding.rvWarehouse.setItemAnimator(new DefaultItemAnimator());
        binding.rvWarehouse.setHasFixedSize(true);
        binding.rvWarehouse.setAdapter(adapter);

        // First load of the list; later loads follow edits, additions and status changes.
        presenter.loadWarehouses();
    }

    @Override
    protected ActivityWarehouseMangerBinding createBinding() {
        return ActivityWarehouseMangerBinding.inflate(getLayoutInflater());
    }

    public void setWarehouses(List<Warehouse> warehouses) {
        // Refilling in place keeps the adapter's reference valid; assigning a new list to the
        // field would leave the adapter on the old one.
        this.warehouses.clear();
        this.warehouses.addAll(warehouses);
        adapter.notifyDataSetChanged();
    }
}
