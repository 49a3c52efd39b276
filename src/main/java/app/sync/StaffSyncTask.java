/*
 * Pulls staff rows from the remote operator API and stores them as local memo records. buildCall
 * issues the syncStaff request, and handleData receives the untyped payload. handleStaffList then
 * sorts the rows into upserts and deletions and passes both lists to saveChanges in a single call.
 */
package app.sync;

import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncStaff;

import app.flow.ProgressCallback;
import app.model2.MemoRecord;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class StaffSyncTask extends BaseSyncLoader {
    public StaffSyncTask(ProgressCallback progressCallback) {
        // Each sync task gives the base loader its own constant: 1 here, 2 for stores and 3 for
        // warehouses.
        super(progressCallback, 1);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get()).syncStaff(request);
    }

    @Override
    void handleData(Object data, OfflineExtend offlineExtend) {
        // The cast is unchecked, so a payload with another element type only fails once elements
        // are read in the loop.
        handleStaffList((List<SyncStaff>) data, offlineExtend);
    }

    void handleStaffList(List<SyncStaff> staff, OfflineExtend offlineExtend) {
        List<MemoRecord> records = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        for (Staff r : staff) {
            // status 0 is stored, status 1 is removed, others are skipped
            switch (r.sysStatus) {
                case 0:
                    MemoRecord record = new MemoRecord();
                    record.writeId(r.staffId);
                    // The whole row is serialized to JSON as the record body and keyed by staffId,
                    // so later fields need no schema change here.
                    record.writeBody(toJson(r));
                    records.add(record);
                    break;

                case 1:
                    deleteIds.add(r.staffId);
                    break;
            }
        }

        // Both lists are always passed, even when empty; an empty input gives two empty lists.
        saveChanges(records, deleteIds, MemoRecord.class);
    }
}
