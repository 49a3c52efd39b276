/*
 * Shows a loading dialog and reloads every offline data set through the injected registry on an io
 * thread. On the main thread it then opens the offline sale screen and closes itself. Any error
 * shows its message as a toast and closes the screen instead.
 */
package com.cytatix.operator.biz.offline.load;

import android.content.Intent;
import android.os.Bundle;

import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class OfflineDataLoadingActivity extends OfflineDataLoadingBase {

  @Inject
  OfflineManagerRegistry offlineDataManager;

  @Override
  protected void initView(Bundle savedInstanceState) {
    showLoadingDialog("");

    // The work runs on Schedulers.io() because loadOfflineData blocks until the registry reports
    // ready, and results come back on the main thread so they can touch the UI.
    addSubscription(
      Observable.fromCallable(this::loadOfflineData).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onDataLoaded, this::onLoadError));
  }

  private Boolean loadOfflineData() {
    offlineDataManager.reloadAll();
    // busy-wait until all offline data is ready
    while (!offlineDataManager.allReady()) {

    }
    return true;
  }

  private void onDataLoaded(Boolean loaded) {
    dismissDialog();
    startActivity(new Intent(this, OfflineSaleActivity.class));
    finish();
  }

  private void onLoadError(Throwable throwable) {
    showToastMessage(throwable.getMessage());
    finish();
  }

  /**
   * Back presses are ignored while loading.
   */
  @Override
  public void onBackPressed() {

  }
}
