/*
 * Receives callbacks from the push SDK by extending its base receiver, and most callbacks only log
 * under one tag once the context (and result object, where there is one) is non-null. A
 * notification click or deletion first cancels all of the app's notifications and then logs which
 * of the two actions happened. Text messages are the only callback that acts on their content: the
 * custom content goes to PushManager unless a stored offline flag reads true. Tag queries are
 * accepted and ignored.
 */
package com.cytatix.operator.receiver;

import android.app.NotificationManager;
import android.content.Context;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.PushManager;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import logging.Logger;

public class KpPushReceiver extends XGPushBaseReceiver {

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.infoWithArgs("pfdev-PushManager", "onDeleteAccountResult %s", s);
    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.infoWithArgs("pfdev-PushManager", "onDeleteAttributeResult %s", s);
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        // Unlike the account and attribute callbacks, the tag callbacks log the int argument
        // rather than the string.
        Logger.infoWithArgs("pfdev-PushManager", "onDeleteTagResult %s", i);
    }

    /**
     * 在通知栏显示收到的通知消息，通知消息的点击动作会回调
     *
     * @param msg     该消息有关的推送消息内容
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult msg) {
        if (context == null || msg == null) {
            return;
        }

        // The manager is fetched and cancelAll runs before the action type is checked, so every
        // notification from this app is removed on a click, on a deletion and on any other action
        // type.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        if (msg.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            //通知被点击
            Logger.infoWithArgs("pfdev-PushManager", "notification clicked %s", msg);
        } else if (msg.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            //通知被清除
            Logger.infoWithArgs("pfdev-PushManager", "notification cleared %s", msg);
        }
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult msg) {
        if (context == null || msg == null) {
            return;
        }

        Logger.infoWithArgs("pfdev-PushManager", "onNotificationShowed %s", msg);
    }

    @Override
    public void onQueryTagsResult(Context context, int errorCode, String tags, String attributeKey) {
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        Logger.infoWithArgs("pfdev-PushManager", "onRegisterResult %s message %s", errorCode, message);
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.infoWithArgs("pfdev-PushManager", "onSetAccountResult %s", s);
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.infoWithArgs("pfdev-PushManager", "onSetAttributeResult %s", s);
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        if (context == null) {
            return;
        }
        Logger.infoWithArgs("pfdev-PushManager", "onSetTagResult %s", i);
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // This callback checks neither context nor message, unlike the other callbacks here.
        Logger.infoWithArgs("pfdev-PushManager", "onMessageReceived %s", message);
        String customContent = message.getCustomContent();
        // The flag is stored as a string and a missing key defaults to "false".
        // Boolean.parseBoolean accepts only a case-insensitive "true", so "TRUE" suppresses
        // handling while "yes" or "1" still lets the message through.
        String isOffline = DataManager.getInstance().getStringOrDefault("local.offline.model", "false");
        if (!Boolean.parseBoolean(isOffline)) {
            // The custom content is passed on unparsed, with true as the second argument on this
            // push path.
            PushManager.getInstance().handlePushMessage(customContent, true);
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        // Only the error code is logged for unregistration, since no result object is delivered.
        Logger.infoWithArgs("pfdev-PushManager", "onUnregisterResult %s", errorCode);
    }

}
