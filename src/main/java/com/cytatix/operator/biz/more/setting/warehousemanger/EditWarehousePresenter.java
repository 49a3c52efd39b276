/*
 * Drives the warehouse edit screen. It fetches all staff, then the staff already tied to the
 * warehouse being edited, and sends save and stop requests through the sync manager. Every request
 * first opens a loading dialog on EditWarehouseActivity, reached by casting the inherited view
 * field, and its callback reports back to that activity. Each subscription is registered with
 * addDisposable. A failed load closes the dialog and leaves the screen.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.Collections;
import java.util.List;

public class EditWarehousePresenter extends BasePresenter {

    public void loadEditData() {
        ((EditWarehouseActivity) this.view).showLoadingDialog("");
        // The true flag is passed as is. Staff reach the activity before loadStockItems starts, so
        // within one load onStaffsLoaded always runs before applyChosenStaff.
        addDisposable(DIProvider.getStockManager().getSyncManager().loadAllStaffList(true, new ResultCallback<List<Staff>>() {
            @Override
            public void onResult(List<Staff> staffs) {
                handleStaffs(staffs);
            }


            public void handleStaffs(List<Staff> staffs) {
                // Sorts the callback's list in place, by role ascending and then by createTime
                // descending. For example, (role 2, t 100), (role 1, t 50), (role 1, t 80) become
                // (1, 80), (1, 50), (2, 100).
                Collections.sort(staffs, (o1, o2) -> {
                    if (o1.role != o2.role) {
                        return Integer.compare(o1.role, o2.role);
                    } else {
                        return Long.compare(o2.createTime, o1.createTime);
                    }
                });
                // Drops the first entry after sorting, which is the lowest role with the newest
                // createTime, so that staff never reaches the screen. The list must hold at least
                // one entry for remove(0) to succeed.
                staffs.remove(0);

                ((EditWarehouseActivity) view).onStaffsLoaded(staffs);

                // With a warehouse on the activity, its assigned staff load next and that callback
                // closes the dialog; without one, the dialog is closed here and the chain ends.
                if (((EditWarehouseActivity) view).warehouse != null) {
                    loadStockItems(((EditWarehouseActivity) view).warehouse.warehouseId);
                } else {
                    ((EditWarehouseActivity) view).dismissDialog();
                }
            }


            @Override
            public void onError(Throwable t) {
                ((EditWarehouseActivity) view).dismissDialog();
                ((EditWarehouseActivity) view).onBackPressed();
            }
        }));
    }

    public void loadStockItems(long warehouseId) {
        // The untyped list of the warehouse's staff goes to applyChosenStaff unchanged. The dialog
        // dismissed here is the one loadEditData opened.
        addDisposable(DIProvider.getStockManager().getSyncManager().fetchWarehouseStaff(warehouseId, new ResultCallback<List>() {
            @Override
            public void onResult(List warehouseStaffs) {
                handleStocks(warehouseStaffs);
            }

            public void handleStocks(List warehouseStaffs) {
                ((EditWarehouseActivity) view).dismissDialog();

                ((EditWarehouseActivity) view).applyChosenStaff(warehouseStaffs);

            }

            @Override
            public void onError(Throwable t) {
                ((EditWarehouseActivity) view).dismissDialog();
                ((EditWarehouseActivity) view).onBackPressed();
            }
        }));
    }

    public void saveWarehouse(Warehouse w, List<Long> staffIds) {
        ((EditWarehouseActivity) this.view).showLoadingDialog("");

        // Sends the warehouse and the chosen staff ids through renameWarehouse. On success,
        // closing the dialog is left to onSaveSuccess; on failure, the dialog is dismissed and the
        // screen stays open.
        addDisposable(DIProvider.getStockManager().getSyncManager().renameWarehouse(w, staffIds, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                handleSaved(voidResp);
            }


            public void handleSaved(VoidResp voidResp) {
                ((EditWarehouseActivity) view).onSaveSuccess();
            }

            @Override
            public void onError(Throwable t) {
                ((EditWarehouseActivity) view).dismissDialog();
            }
        }));

    }

    public void stopWarehouseUse(String currentAccountName, long targetWarehouseId, List<Long> staffIds) {
        ((EditWarehouseActivity) this.view).showLoadingDialog("");

        // Passes the account name, the target warehouse id and the staff ids to addWarehouse.
        addDisposable(DIProvider.getStockManager().getSyncManager().addWarehouse(currentAccountName, targetWarehouseId, staffIds, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                handleStopped(voidResp);
            }


            public void handleStopped(VoidResp voidResp) {
                ((EditWarehouseActivity) view).onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                ((EditWarehouseActivity) view).dismissDialog();
                ApiException apiException = ApiException.wrap(t);
                // Only the error with code 150044 shows a dialog with the server's message; every
                // other failure just closes the loading dialog.
                if (apiException.getCode() == 150044) {
                    ((EditWarehouseActivity) view).showErrorDialog(apiException.getMsg());
                }
            }
        }));
    }
}
