/*
 * Loads and saves the corporation setting through the sync manager and forwards each outcome to a
 * single CloudStoreView. A caller first passes its view to removeListener, which stores it, then
 * calls loadSetting or updateCorporationSetting. Both requests put their handles into one shared
 * CompositeDisposable, and addListener disposes all of them. The last setting loaded or saved is
 * kept in a field.
 */
package com.cytatix.operator.biz.cloudstore;

import android.app.Activity;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.CorporationSetting;

import app.base.ResultCallback;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class CloudStorePresenterImpl implements CloudStorePresenter {

    /**
     * Set only by removeListener. The callbacks use it without a null check, so it must be set
     * before any request completes.
     */
    private CloudStoreView view;
    private CompositeDisposable disposables;
    private CorporationSetting setting;
    private Activity activity = null;

    private void disposeRequests() {
        // Does nothing when no request was ever added, because the container is only created on
        // first use.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void addListener(BaseView view) {
        disposeRequests();
    }

    @Override
    public void loadSetting() {
         addDisposable(DIProvider.getStockManager().getSyncManager().loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                onSettingLoaded(result);
            }

            public void onSettingLoaded(CorporationSetting setting) {
                CloudStorePresenterImpl.this.setting = setting;
                view.onLoadSuccess(setting);
            }

            @Override
            public void onError(Throwable throwable) {
                view.onLoadError();
            }
        }));
    }

    @Override
    public void removeListener(BaseView view) {
        this.view = (CloudStoreView) view;
    }

    protected void addDisposable(Disposable disposable) {
        // Created on first use. Once disposeRequests has run, this container stays disposed, and
        // RxJava disposes any handle added after that at once.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void updateCorporationSetting(CorporationSetting setting) {
         addDisposable(DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(setting, new ResultCallback<CorporationSetting>() {
            @Override
            public void onResult(CorporationSetting result) {
                onSettingUpdated(result);
            }

            public void onSettingUpdated(CorporationSetting setting) {
                CloudStorePresenterImpl.this.setting = setting;
                // A CloudSettingActivity host gets the fresh setting as a load result; any other
                // host gets onSaveSuccess.
                if (activity instanceof CloudSettingActivity) {
                    view.onLoadSuccess(setting);
                } else {
                    view.onSaveSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.onUpdateError();
            }
        }));
    }
}
