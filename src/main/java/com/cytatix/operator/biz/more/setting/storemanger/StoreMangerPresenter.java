/*
 * Drives the store list screen. loadStores fetches the stores, copies them and inserts a title row
 * before the first store with status 2, then hands the list to the activity. deleteStore runs a
 * store count validation whose success opens the add-store editor. Both calls show a loading
 * dialog and dismiss it in either callback. A failed load closes the page, while a failed
 * validation shows a dialog only for error code 510004.
 */
package com.cytatix.operator.biz.more.setting.storemanger;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class StoreMangerPresenter extends BasePresenter {

    /**
     * Any other error code is ignored here, so the user sees no message.
     */
    private void showDeleteError(Throwable throwable) {
        ApiException apiException = ApiException.wrap(throwable);
        switch (apiException.getCode()) {
            case 510004:
                (((StoreMangerActivity) view)).showErrorDialog(apiException.getMsg());
                break;
            default:
                break;
        }
    }

    // Returns the position of the first discontinued store, or -1 if there is none
    private int indexOfDiscontinued(List list) {
        for (int i = 0; i < list.size(); ++i) {
            if (((Store) list.get(i)).storeStatus == 2) {
                return i;
            }
        }
        return -1;
    }

    public void loadStores() {
        ((StoreMangerActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().loadCorporationDefault(new ResultCallback() {

            @Override
            public void onResult(Object t) {
                onLoaded((List) t);
            }

            public void onLoaded(List list) {
                ((StoreMangerActivity) view).dismissDialog();
                // Copies the result so that inserting the title row leaves the list the callback
                // received unchanged.
                List used = new ArrayList(list);
                // Insert a title item before the first discontinued store
                int index = indexOfDiscontinued(used);
                // Example: statuses 0, 0, 2, 2 give index 2, so the title lands at position 2 and
                // the list becomes four stores plus one title.
                if (index != -1) {
                    Store discontinued = DataManager.getInstance().newStore();
                    // Item type 1 makes StoreAdapter inflate the title layout for this row.
                    discontinued.itemType = 1;
                    used.add(index, discontinued);
                }
                ((StoreMangerActivity) view).setStoreList(used);
            }

            @Override
            public void onError(Throwable throwable) {
                ((StoreMangerActivity) view).dismissDialog();
                ((StoreMangerActivity) view).finishPage();
            }
        }));
    }

    public void deleteStore() {
        ((StoreMangerActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().validateStoreCount(new ResultCallback() {

            @Override
            public void onResult(Object t) {
                onDeleted((VoidResp) t);
            }

            public void onDeleted(VoidResp apiVoidResp) {
                ((StoreMangerActivity) view).dismissDialog();
                ((StoreMangerActivity) view).addStore();
            }

            @Override
            public void onError(Throwable throwable) {
                ((StoreMangerActivity) view).dismissDialog();
                showDeleteError(throwable);
            }
        }));
    }
}
