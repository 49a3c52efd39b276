/*
 * Pulls store rows from the remote operator API and stores them as local tag records. buildCall
 * issues the syncStore request, and handleData casts the payload and forwards it. handleStoreList
 * then splits the rows into records to save and ids to delete, and hands both to saveChanges
 * together.
 */
package app.sync;

import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncStore;

import app.flow.ProgressCallback;
import app.model2.TagRecord;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class StoreSyncTask extends BaseSyncLoader {
    public StoreSyncTask(ProgressCallback progressCallback) {
        // 2 is this task's distinct constant for the base loader, next to 1 for staff and 3 for
        // warehouses.
        super(progressCallback, 2);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get()).syncStore(request);
    }

    @Override
    void handleData(Object data, OfflineExtend offlineExtend) {
        // The unchecked cast means a wrongly typed payload only fails inside the loop below.
        handleStoreList((List<SyncStore>) data, offlineExtend);
    }

    void handleStoreList(List<SyncStore> store, OfflineExtend offlineExtend) {
        List<TagRecord> records = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();

        for (SyncStore r : store) {
            // status 0 is stored, status 1 is removed, others are skipped
            switch (r.sysStatus) {
                case 0:
                    TagRecord record = new TagRecord();
                    record.writeId(r.storeId);
                    // The full row goes into the tag field as JSON, keyed by storeId.
                    record.writeTag(toJson(r));
                    records.add(record);
                    break;

                case 1:
                    deleteIds.add(r.storeId);
                    break;
            }
        }

        // Saves and deletes reach saveChanges in one call, with TagRecord telling it which table
        // to use.
        saveChanges(records, deleteIds, TagRecord.class);
    }
}
