/*
 * Receives the result of the update check started by SessionAlertHandler.fetchUpdateInfo. A
 * release with an appReleaseEntity sets the owner's forceUpdate flag and shows a forced
 * NewVersionDialog on the captured activity; an error clears the flag.
 */
package com.cytatix.operator.base;

import android.app.Activity;

import app.base.ResultCallback;

import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.widget.NewVersionDialog;

class UpdateCheckCallback implements ResultCallback {

    final SessionAlertHandler owner;
    final Activity activity;

    UpdateCheckCallback(SessionAlertHandler handler, Activity activity) {
        owner = handler;
        this.activity = activity;
    }

    @Override
    public void onResult(Object arg) {
        handleRelease((AppRelease) arg);
    }

    public void handleRelease(AppRelease pData) {
        // A null result, or one without appReleaseEntity, leaves forceUpdate unchanged and shows
        // nothing.
        if (pData == null || pData.appReleaseEntity == null) {
            return;
        }
        owner.setForceUpdate(true);
        NewVersionDialog.show(activity, pData, true);
    }

    @Override
    public void onError(Throwable pTemp) {
        owner.setForceUpdate(false);
    }

}
