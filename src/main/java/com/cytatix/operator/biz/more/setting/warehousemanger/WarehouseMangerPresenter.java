/*
 * Runs the warehouse list screen's server calls through the sync manager and reports to
 * WarehouseMangerActivity, cast from the inherited view field. Each call opens a loading dialog
 * first and registers its subscription with addDisposable. A successful status change does not
 * dismiss its dialog; it reloads the list, and the reload's callback dismisses it.
 * checkStopWarehouse only decides which dialog the activity shows next; the stop itself is sent
 * later through setWarehouseStatus.
 */
package com.cytatix.operator.biz.more.setting.warehousemanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.List;

public class WarehouseMangerPresenter extends BasePresenter {

    public void loadWarehouses() {
        ((WarehouseMangerActivity) this.view).showLoadingDialog("");

        // Success replaces the shown rows, while failure leaves the screen through goBack.
        addDisposable(DIProvider.getStockManager().getSyncManager().fetchWarehouseList(new ResultCallback<List<Warehouse>>() {
            @Override
            public void onResult(List<Warehouse> warehouses) {
                handleWarehouses(warehouses);
            }


            public void handleWarehouses(List<Warehouse> warehouses) {
                ((WarehouseMangerActivity) view).dismissDialog();

                ((WarehouseMangerActivity) view).setWarehouses(warehouses);
            }

            @Override
            public void onError(Throwable t) {
                ((WarehouseMangerActivity) view).dismissDialog();
                ((WarehouseMangerActivity) view).goBack();
            }
        }));

    }

    /**
     * targetWarehouseId is the transfer target, or 0 when there is none, as the start action
     * passes. warehouseId is the warehouse changed, status is its full new bit set, and
     * warehouseName only titles the error dialog.
     */
    public void setWarehouseStatus(long targetWarehouseId, long warehouseId, long status, String warehouseName) {
        ((WarehouseMangerActivity) this.view).showLoadingDialog("");

        addDisposable(DIProvider.getStockManager().getSyncManager().updateWarehouseStatus(targetWarehouseId, warehouseId, status, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                handleStatusSet(voidResp);
            }

            public void handleStatusSet(VoidResp voidResp) {
                // Only a stop with a transfer target shows the hint dialog; a start passes 0 and
                // goes straight to the reload.
                if (targetWarehouseId != 0) {
                    ((WarehouseMangerActivity) view).showOneButtonDialog("", ((WarehouseMangerActivity) view).getString(R.string.stop_warehouse_hint));
                }

                // Logged for every successful change, whether start or stop.
                StatisticsUtils.onEventPlaceholder("Set_EnterpriseManagement_WarehouseSubmit");

                loadWarehouses();
            }

            @Override
            public void onError(Throwable t) {
                ((WarehouseMangerActivity) view).dismissDialog();

                ApiException apiException = ApiException.wrap(t);
                // Code 150046 gets a dialog only for a stop with a target, titled with the
                // formatted warehouse name and showing the server's message. Any other error just
                // closes the loading dialog.
                if (targetWarehouseId != 0 && apiException.getCode() == 150046) {
                    ((WarehouseMangerActivity) view).showOneButtonDialog(String.format(((WarehouseMangerActivity) view).getString(R.string.stop_warehouse_format), warehouseName), apiException.getMsg());
                }
            }
        }));
    }

    public void checkStopWarehouse(String warehouseName, long warehouseId, long targetWarehouseStatus) {
        ((WarehouseMangerActivity) this.view).showLoadingDialog("");

        // Checks the warehouse before anything changes; no status is sent from here.
        addDisposable(DIProvider.getStockManager().getSyncManager().checkStopWarehouse2(warehouseId, new ResultCallback<CloseWarehouseResp>() {
            @Override
            public void onResult(CloseWarehouseResp closeWarehouseResp) {
                handleCheck(closeWarehouseResp);
            }


            public void handleCheck(CloseWarehouseResp closeWarehouseResp) {
                ((WarehouseMangerActivity) view).dismissDialog();

                // A true result passes count on to showStopWarning, where null or 0 skips the
                // warning. A false result shows the server's msg in a one-button dialog, titled
                // like the warning, and the stop goes no further.
                if (closeWarehouseResp.result) {
                    ((WarehouseMangerActivity) view).showStopWarning(warehouseId, targetWarehouseStatus, String.format(((WarehouseMangerActivity) view).getString(R.string.stop_warehouse_format), warehouseName), closeWarehouseResp.count);
                } else {
                    ((WarehouseMangerActivity) view).showOneButtonDialog(String.format(((WarehouseMangerActivity) view).getString(R.string.stop_warehouse_format), warehouseName), closeWarehouseResp.msg);
                }
            }

            // A failed check only closes the dialog, so the stop is dropped without a message.
            @Override
            public void onError(Throwable t) {
                ((WarehouseMangerActivity) view).dismissDialog();
            }
        }));
    }
}
