/*
 * Pulls warehouse rows from the remote operator API and stores them as local label records.
 * buildCall issues the syncWarehouse request, and handleData casts the untyped payload and
 * forwards it. handleWarehouseList sorts each row by status into a record to save or an id to
 * delete, then passes both lists to saveChanges at once.
 */
package app.sync;

import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncWarehouse;

import app.flow.ProgressCallback;
import app.model2.LabelRecord;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class WarehouseSyncTask extends BaseSyncLoader {
    public WarehouseSyncTask(ProgressCallback progressCallback) {
        // 3 is this task's constant for the base loader, distinct from the staff and store tasks.
        super(progressCallback, 3);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get()).syncWarehouse(request);
    }

    @Override
    void handleData(Object data, OfflineExtend offlineExtend) {
        // Unchecked cast: elements are only type-checked when the loop reads them as Warehouse.
        handleWarehouseList((List<SyncWarehouse>) data, offlineExtend);
    }

    void handleWarehouseList(List<SyncWarehouse> warehouse, OfflineExtend offlineExtend) {
        List<LabelRecord> records = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        // The loop variable is typed as Warehouse, so each SyncWarehouse element is read through
        // that type.
        for (Warehouse r : warehouse) {
            // status 0 is stored, status 1 is removed, others are skipped
            switch (r.sysStatus) {
                case 0:
                    LabelRecord record = new LabelRecord();
                    record.writeId(r.warehouseId);
                    // The whole row is serialized to JSON into the caption field, keyed by
                    // warehouseId.
                    record.writeCaption(toJson(r));
                    records.add(record);
                    break;

                case 1:
                    deleteIds.add(r.warehouseId);
                    break;
            }
        }

        // Both lists always go to saveChanges, even when empty.
        saveChanges(records, deleteIds, LabelRecord.class);
    }
}
