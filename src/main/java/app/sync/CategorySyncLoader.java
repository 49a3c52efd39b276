/*
 * Syncs product categories as sync type 6. Each category in a page is either upserted as a
 * ProfileRecord or deleted by its id through saveChanges.
 */
package app.sync;

import app.flow.ProgressCallback;
import app.model2.ProfileRecord;
import io.reactivex.Observable;

import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncCategory;

import java.util.ArrayList;
import java.util.List;

public class CategorySyncLoader extends BaseSyncLoader {

    public CategorySyncLoader(ProgressCallback callback) {
        super(callback, 6);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get())
                .syncCategory(request);
    }

    @Override
    void handleData(Object data, OfflineExtend extend) {
        saveCategories((List<SyncCategory>) data, extend);
    }

    void saveCategories(List<SyncCategory> data, OfflineExtend extend) {
        List<ProfileRecord> changes = new ArrayList<>();
        List deleteIds = new ArrayList<>();

        // sysStatus 0 stores the whole category as JSON in the name field, keyed by categoryId.
        // sysStatus 1 queues the id for deletion. Any other status is skipped.
        for (SyncCategory category : data) {
            switch (category.sysStatus) {
                case 0:
                    ProfileRecord record = new ProfileRecord();
                    record.writeId(category.categoryId);
                    record.writeName(toJson(category));
                    changes.add(record);
                    break;
                case 1:
                    deleteIds.add(category.categoryId);
                    break;
            }
        }
        saveChanges(changes, deleteIds, ProfileRecord.class);
    }
}
