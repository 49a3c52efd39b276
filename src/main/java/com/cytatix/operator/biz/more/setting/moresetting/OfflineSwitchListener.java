/*
 * Handles the two buttons of the offline-mode confirmation dialog, working on the settings
 * activity's fields directly. The right button stores the offline flag, clears runtime state and
 * OfflineCorpManager's sticky flag, switches the global config to offline, and restarts the task
 * at OfflineDataLoadingActivity. The left button puts the switch back off.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import app.core.OperatorConfig;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.widget.TwoButtonDialog;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

class OfflineSwitchListener implements TwoButtonDialog.OnButtonClickListener {
    final MoreSettingActivity activity;

    OfflineSwitchListener(MoreSettingActivity activity) {this.activity = activity;}

    @Override public void onRightClick(View v) {
        activity.settingManager.putObject("local.offline.model", true);
        activity.offlineManager.destroyAll();
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        OperatorConfig.setOfflineMode(true);
        Intent intent = new Intent(activity.hostActivity, OfflineDataLoadingActivity.class);
        // NEW_TASK with CLEAR_TASK removes the whole back stack, so the loading screen becomes the
        // only activity left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Logger.errorWithArgs(MoreSettingActivity.getTag(), "switch staff enter service off line corpId:%s corpName:%s staffId:%s", UserSession
                .getInstance()
                .getSessionExt().getCorpId(), UserSession.getInstance().getSessionExt()
                .getCorpName(), UserSession
                .getInstance().getSessionExt().getStaffId());
    }

    @Override public void onLeftClick(View v) {
        // Unchecking calls onOffLineChecked with false, which does nothing, so no further checks
        // run.
        activity.binding.scOffLine.setChecked(false);
    }
}
