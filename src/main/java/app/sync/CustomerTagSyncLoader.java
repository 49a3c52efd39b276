/*
 * Syncs customer tags as sync type 7. Each tag in a page is either upserted as a TicketRecord or
 * deleted by tagId through saveChanges.
 */
package app.sync;

import app.flow.ProgressCallback;
import app.model2.TicketRecord;
import io.reactivex.Observable;

import com.cytatix.operator.pojo.OfflineCustomerTag;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import java.util.ArrayList;
import java.util.List;

public class CustomerTagSyncLoader extends BaseSyncLoader {
    public CustomerTagSyncLoader(ProgressCallback callback) {
        super(callback, 7);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get())
                .syncCustomerTag(request);
    }

    @Override
    void handleData(Object data, OfflineExtend extend) {
        saveCustomerTags((List<OfflineCustomerTag>) data, extend);
    }

    void saveCustomerTags(List<OfflineCustomerTag> data, OfflineExtend extend) {
        List<TicketRecord> changes = new ArrayList<>();
        List deleteIds = new ArrayList<>();

        // sysStatus 0 stores the whole tag as JSON in the code field, keyed by tagId. sysStatus 1
        // queues tagId for deletion, and other values are skipped.
        for (OfflineCustomerTag customerTag : data) {
            switch (customerTag.sysStatus) {
                case 0:
                    TicketRecord record = new TicketRecord();
                    record.writeId(customerTag.tagId);
                    record.writeCode(toJson(customerTag));
                    changes.add(record);
                    break;
                case 1:
                    deleteIds.add(customerTag.tagId);
                    break;
            }
        }
        saveChanges(changes, deleteIds, TicketRecord.class);
    }
}
