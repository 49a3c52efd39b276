/*
 * Syncs custom flow types as sync type 10, which keeps a version rather than a modify time. Each
 * page's list goes to DataManager under a fixed key, with no per-item status handling.
 */
package app.sync;

import app.flow.ProgressCallback;
import io.reactivex.Observable;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import java.util.List;

/**
 * 自定义流水类型同步
 */
public class CustomFlowTypeSyncLoader extends BaseSyncLoader {
    public CustomFlowTypeSyncLoader(ProgressCallback callback) {
        super(callback, 10);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get())
                .syncCustomFlowType(request);
    }

    @Override
    void handleData(Object data, OfflineExtend extend) {
        saveCustomFlowTypes((List) data, extend);
    }

    void saveCustomFlowTypes(List data, OfflineExtend extend) {
        // The list is stored as received, without filtering on any per-item status.
        DataManager.getInstance().putObjectList("local.offline.corp.custom.flow", data);
    }
}
