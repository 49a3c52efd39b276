/*
 * Syncs company settings as sync type 0, the only type that checks whether the server is online.
 * Each page stores the poll interval and the company config in DataManager.
 */
package app.sync;

import app.flow.ProgressCallback;
import io.reactivex.Observable;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.OfflineExtend;

public class CorpSyncLoader extends BaseSyncLoader {
    public CorpSyncLoader(ProgressCallback callback) {
        super(callback, 0);
    }

    @Override
    Observable buildCall() {
        return ((KpOperatorApi) apiSupplier.get())
                .syncCorp(request);
    }

    @Override
    void handleData(Object data, OfflineExtend extend) {
        saveCorpConfig((CorpSyncResp) data, extend);
    }

    void saveCorpConfig(CorpSyncResp data, OfflineExtend extend) {
        // The poll interval is stored even when the page carries no config object.
        DataManager.getInstance().putObject("local.offline.poll.time", extend.scheduleSleepTime);
        if (data == null) {
            return;
        }
        DataManager.getInstance().putObject("local.offline.corp.config", data);
    }
}
