/*
 * Syncs customers as sync type 4. Each customer in a page is either upserted as a ContactRecord or
 * deleted by id through saveChanges.
 */
package app.sync;

import app.flow.ProgressCallback;
import app.model2.ContactRecord;
import io.reactivex.Observable;

import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncCustomer;

import java.util.ArrayList;
import java.util.List;

public class CustomerSyncLoader extends BaseSyncLoader {

    public CustomerSyncLoader(ProgressCallback callback) {
        super(callback, 4);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get())
                .syncCustomer(request);
    }

    @Override
    void handleData(Object data, OfflineExtend extend) {
        saveCustomers((List<SyncCustomer>) data, extend);
    }

    void saveCustomers(List<SyncCustomer> data, OfflineExtend extend) {
        List<ContactRecord> changes = new ArrayList<>();
        List deleteIds = new ArrayList<>();

        // The status and id come from customerEntity. Status 0 stores the whole customer, not just
        // the entity, as JSON in the phone field. Status 1 queues the id for deletion, and other
        // values are skipped.
        for (SyncCustomer customer : data) {
            switch (customer.customerEntity.sysStatus) {
                case 0:
                    ContactRecord record = new ContactRecord();
                    record.writeId(customer.customerEntity.customerId);
                    record.writePhone(toJson(customer));
                    changes.add(record);
                    break;
                case 1:
                    deleteIds.add(customer.customerEntity.customerId);
                    break;
            }
        }
        saveChanges(changes, deleteIds, ContactRecord.class);
    }
}
