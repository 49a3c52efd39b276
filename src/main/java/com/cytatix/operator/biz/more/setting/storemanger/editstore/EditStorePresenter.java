/*
 * Loads, checks and saves the store shown by EditStoreActivity. loadStore fetches the store, and
 * prepareStore resolves its warehouse ids on an io thread against the warehouse list read in the
 * constructor; the result reaches the activity through setStore. saveStore runs the field checks
 * in order and stops at the first failure with its message. It then saves and either calls
 * onSaveSucceed or shows an error for two known codes. buildWarehouseIds goes the other way,
 * turning the chosen warehouses back into comma separated ids and names.
 */
package com.cytatix.operator.biz.more.setting.storemanger.editstore;

import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.paifa.operator.R;

import app.base.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import io.reactivex.Observable;

public class EditStorePresenter extends BasePresenter {
    private BasicDataManager corporationManager;
    /**
     * Taken from the manager once, at construction, and searched by fillWarehouseList.
     */
    private List warehouseList;

    @Inject
    EditStorePresenter(BasicDataManager warehouseManager) {
        this.corporationManager = warehouseManager;
        warehouseList = warehouseManager.getWarehouseList();
    }

    private Store fillWarehouses(Store store) {
        return fillWarehouseList(store);
    }

    private void onStoreLoaded(Store store) {
        (((EditStoreActivity) view)).setStore(store);
        ((EditStoreActivity) view).dismissDialog();
    }

    /**
     * Fills the store's warehouse list off the main thread, then shows the store.
     */
    private void prepareStore(Store store) {
        // fillWarehouses runs on an io thread, and its result is delivered on the main thread,
        // where the view may be touched. Any exception inside it, such as one from a non-numeric
        // id, closes the page.
        addDisposable(Observable.fromCallable(() -> fillWarehouses(store))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStoreLoaded, throwable -> {
                    ((EditStoreActivity) view).dismissDialog();
                    ((EditStoreActivity) view).closePage();
                }));
    }

    private boolean validateStore(Store store) {
        // && stops at the first failure, so only one message shows. The name pattern is checked
        // only after the name is known to be non-empty.
        return checkNotEmpty(store.storeName, R.string.store_name_tip) &&
                checkNotEmpty(store.warehourseName, R.string.store_warehouse_tip) &&
                checkNotEmpty(store.storeAbbr, R.string.fill_in_the_store_abbreviation) &&
                checkNamePattern(store.storeName);
    }

    private boolean checkNotEmpty(String value, int res) {
        if (TextUtils.isEmpty(value)) {
            ((EditStoreActivity) view).showMessage(((EditStoreActivity) view).getString(res));
            return false;
        }
        return true;
    }

    private boolean checkNamePattern(String name) {
        // Unlike the input filter in the activity, this pattern allows no whitespace, so a name
        // with a space is rejected here with store_name_limit.
        String mPattern = "^[\\u4e00-\\u9fa5a-zA-Z0-9]+$";
        if (!Pattern.matches(mPattern, name)) {
            ((EditStoreActivity) view).showMessage(((EditStoreActivity) view).getString(R.string.store_name_limit));
            return false;
        }
        return true;
    }

    // Resolves the comma separated warehouse ids into warehouse objects
    private Store fillWarehouseList(Store store) {
        // Example: ids "3,7" look up warehouse 3 and then 7 and append each match to
        // store.warehouseList, and an id with no match is skipped. The list is appended to, never
        // cleared.
        if (!TextUtils.isEmpty(store.warehourseIds)) {
            String[] warehouseIds = TextUtils.split(store.warehourseIds,",");
            for (String heavyId : warehouseIds) {
                // A non-numeric part throws NumberFormatException, which reaches the error branch
                // in prepareStore.
                long warehouseId = Long.parseLong(heavyId);
                for (Object warehouse : warehouseList) {
                    if (warehouseId == ((Warehouse) warehouse).warehouseId) {
                        store.warehouseList.add((Warehouse) warehouse);
                        break;
                    }
                }
            }
        }
        return store;
    }

    private void showSaveError(Throwable throwable) {
        ApiException apiException = ApiException.wrap(throwable);
        // Any other code shows nothing once the loading dialog is gone.
        switch (apiException.getCode()) {
            case 510004:
                ((EditStoreActivity) view).showErrorMessage(apiException.getMsg());
                break;
            case 510007:
                ((EditStoreActivity) view).showErrorRes(R.string.can_not_stop_store);
                break;
            default:
                break;
        }
    }

    public void loadStore(Long storeId) {
        (((EditStoreActivity) view)).showLoadingDialog("");
        // The loading dialog stays up through prepareStore and is dismissed in onStoreLoaded or in
        // its error branch.
        addDisposable(corporationManager.getStoreDetail(storeId, new ResultCallback() {
            @Override
            public void onResult(Object t) {
                onStoreFetched((Store) t);
            }

            public void onStoreFetched(Store store) {
                prepareStore(store);
            }

            @Override
            public void onError(Throwable throwable) {
                ((EditStoreActivity) view).dismissDialog();
                ((EditStoreActivity) view).closePage();
            }
        }));
    }

    /**
     * Example: warehouses with ids 3 and 7 named A and B give "3,7" and "A,B". An empty list gives
     * two empty strings, which then fails the warehouse check on save.
     */
    public void buildWarehouseIds(Store store) {
        int size = store.warehouseList.size();
        Long[] warehouseIds = new Long[size];
        String[] warehouseNames = new String[size];
        for (int i = 0; i < size; i++) {
            warehouseIds[i] = (store.warehouseList.get(i)).warehouseId;
            warehouseNames[i] = (store.warehouseList.get(i)).warehouseName;
        }
        store.warehourseIds = TextUtils.join(",", warehouseIds);
        store.warehourseName = TextUtils.join(",", warehouseNames);
    }

    public void saveStore(Store store) {
        // Validation runs before the loading dialog, so a failed check shows only its message.
        if (!validateStore(store)) return;
        (((EditStoreActivity) view)).showLoadingDialog(R.string.saving);
        addDisposable(corporationManager.saveStore(store, new ResultCallback() {
            @Override
            public void onResult(Object t) {
                onSaved((ApiVoidResp) t);
            }

            public void onSaved(ApiVoidResp apiVoidResp) {
                ((EditStoreActivity) view).dismissDialog();
                ((EditStoreActivity) view).showMessage(((EditStoreActivity) view).getString(R.string.save_succeed));
                ((EditStoreActivity) view).onSaveSucceed();
            }

            @Override
            public void onError(Throwable throwable) {
                ((EditStoreActivity) view).dismissDialog();
                showSaveError(throwable);
            }
        }));
    }
}
