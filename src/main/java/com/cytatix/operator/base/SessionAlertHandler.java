/*
 * Turns bus events into the operator app's reactions: API errors, network-loss and offline hints,
 * push messages, and order and print notices become dialogs, sounds, notifications or
 * task-clearing screen switches. The constructor registers the instance on the default EventBus,
 * and each @Subscribe method routes one event type. API errors pass onApiException's filter and
 * reach handleApiException 300 ms later. Network and offline events are resolved by
 * checkSessionStatus, onShowOffLineHintDialogEvent and the EmptyNetworkHolderF handler, using the
 * session state, stored offline flags, staff authority and corporation type. The dialog fields are
 * shared across handlers, and isDialogShownFor decides before each show whether to keep the
 * current dialog or replace it.
 */
package com.cytatix.operator.base;

import app.core.OperatorConfig;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.NotificationCompat;

import app.base.ThreadManager;
import app.model2.MemoRecord;

import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.WelcomeActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.wechat.WeChatLoginActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.print.PrintEntryActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.common.HttpServerManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PushManager;
import com.cytatix.operator.manager.RealmSchemaManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.RemotePrintTask;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.utils.AppUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.DownloadFileUtil2;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.MoneyVoiceHelper;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SoundPlayer;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.NewVersionDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import json.JsonConverter;
import logging.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

/**
 * Central handler for session, network and push alerts. Every dialog is shown on the activity
 * returned by getLatestActivity. Each dialog field holds at most one live dialog, and its dismiss
 * listener sets the field back to null.
 */
public class SessionAlertHandler {

    /**
     * onApiException drops every ApiException whose code is not listed here. Listed codes without
     * their own case in handleApiException, such as 150025 or 110016, fall to its default
     * one-button dialog.
     */
    public static final List handledCodes = Arrays.asList(
            150025,
            170013,
            110016,
            150027,
            150026,
            330002,
            110023,
            100034,
            110008,
            110005,
            1,
            100046,
            1002,
            1003
    );

    /**
     * Application context used for string resources and for the WelcomeActivity intent. Every
     * dialog is built on an activity instead, since a dialog needs an activity window.
     */
    private final Context appContext;
    /**
     * Used only to call openDatabase before staff lookups and before the renew flow; the rest of
     * the class reaches storage through DataManager.getInstance().
     */
    @Inject
    DataManager dataManager;
    /**
     * The providers are resolved with get() at each use, not once at construction.
     */
    @Inject
    Provider<AppManager> apiManagerProvider;
    @Inject
    Provider<UserSession> sessionManagerProvider;
    @Inject
    Provider<KpOperatorApiManager> apiClientProvider;
    private ChooseDialog restartDialog;
    /**
     * Shared by every caller of showOneButtonDialog, so a second message for the same activity is
     * dropped while the first one is still showing there.
     */
    private OneButtonDialog generalDialog;
    private TwoButtonDialog networkSettingDialog;
    private TwoButtonDialog enterOnLineDialog;
    private TwoButtonDialog offlineConfirmDialog;
    /**
     * Filled only for code 330002, and checked together with generalDialog and knownErrorDialog
     * before a restart dialog is allowed.
     */
    private ChooseDialog chooseDialog;
    private TwoButtonDialog networkOutageDialog;
    private OneButtonDialog offlineFailedDialog;
    /**
     * Time in milliseconds of the last checkSessionStatus call that passed its five-second guard;
     * the initial 0 lets the first call through.
     */
    private long lastAlertTime = 0;
    private TwoButtonDialog renewDialog;
    /**
     * knownErrorDialog and renewDialog are both filled by showCorpRenewDialog; which one depends
     * on whether the error payload carries renew data.
     */
    private OneButtonDialog knownErrorDialog;
    private ChooseDialog versionUpdateDialog;
    /**
     * Set by UpdateCheckCallback: true after a release is found, false after a failed check. While
     * it is true, showChooseDialog shows nothing.
     */
    private boolean forceUpdate = false;
    private TwoButtonDialog networkTimeoutDialog;

    /**
     * Set from outside through setPendingSync. Code 1003 triggers a network check, and a
     * ClusterConfigEvent triggers fetchClusterConfig, only when this is true.
     */
    private boolean pendingSync;
    /**
     * Time in milliseconds of the last ForegroundEvent that arrived while the session state was 4.
     * A value of 0 means none has been recorded, so onForegroundEvent cannot restart on its first
     * event.
     */
    private long lastForegroundTime;

    @Inject
    SessionAlertHandler(Context context) {
        appContext = context;
        // Registering here means subscriptions start as soon as the injector builds the instance.
        // @Subscribe methods without a thread mode run on the thread that posts the event.
        EventBus.getDefault().register(this);
    }

    /**
     * Reached from handleApiException for code 1002. It picks one of four branches from the
     * session state and offline readiness, and sets OperatorConfig's network hint code to match.
     * Three cases match no branch and change only lastAlertTime: state 3; state 4 with
     * HaveCorporationLoginActivity on top; and state 4 with the offline model flag already set.
     */
    private void checkSessionStatus() {
        long time = System.currentTimeMillis();
        // Ignore calls that come within five seconds of the previous one.
        if (Math.abs(time - lastAlertTime) < 5000) {
            return;
        }
        // Example: after a pass at 10000 ms, a call at 13000 ms returns (difference 3000 < 5000),
        // while a call at 15000 ms passes and is stored here. Math.abs also treats a backward
        // clock jump of under five seconds as too soon.
        lastAlertTime = time;
        Activity topActivity = KpActivityManager.getInstance().getLatestActivity();
        // First branch: state 4, not on HaveCorporationLoginActivity, and offline model flag
        // unset. In addition, the offline sync flag is set, order or extend authority is present,
        // and a loaded corporation has a corpType other than 1. This is the case where the outage
        // dialog can offer offline mode, and it is shown with openService false.
        if (sessionManagerProvider.get().getSessionState() == 4 &&
                !(topActivity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) &&
                AuthorityChecker.hasOrderOrExtendAuthority() &&
                apiManagerProvider.get().getSyncManager().getCorporation() != null &&
                apiManagerProvider.get().getSyncManager().getCorporation().corpType != 1) {
            OperatorConfig.setNetworkHintCode(2);
            // The dialog is shown once per day; afterwards only the offline hint is posted.
            if (!Boolean.parseBoolean(DataManager.getInstance().getStringForCurrentUser(
                    "local.offline.network_outage_error_and_off_line" + DateUtils.getTodayString(), false, "false"))) {
                showNetworkOutageDialog(topActivity, false);
                // DateUtils.getTodayString() is part of the key, so each day uses a fresh key that
                // starts unset. Storing "true" here sends later calls on the same day to the
                // sticky NetworkHintEvent.
                DataManager.getInstance().putStoredValue("local.offline.network_outage_error_and_off_line" +
                        DateUtils.getTodayString(), "true", false);
            } else {
                EventBus.getDefault().postSticky(new NetworkManager.NetworkHintEvent());
            }
        } else if (sessionManagerProvider.get().getSessionState() == 4 &&
                !(topActivity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                (!Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) ||
                        !AuthorityChecker.hasOrderOrExtendAuthority() ||
                        apiManagerProvider.get().getSyncManager().getCorporation() == null ||
                        apiManagerProvider.get().getSyncManager().getCorporation().corpType == 1)) {
            // Second branch: the same state-4 situation when offline is not available, because the
            // sync flag is unset, authority is missing, no corporation is loaded, or corpType is
            // 1. It sets hint code 1 and shows the plain network-setting dialog, limited to once
            // per day under its own key.
            OperatorConfig.setNetworkHintCode(1);
            if (!Boolean.parseBoolean(DataManager.getInstance().getStringForCurrentUser("local.offline.network_outage_error" +
                    DateUtils.getTodayString(), false, "false"))) {
                showNetworkSettingDialog(topActivity);
                DataManager.getInstance().putStoredValue("local.offline.network_outage_error" + DateUtils.getTodayString(), "true", false);
            } else {
                EventBus.getDefault().postSticky(new NetworkManager.NetworkHintEvent());
            }
        } else if (sessionManagerProvider.get().getSessionState() != 3 &&
                sessionManagerProvider.get().getSessionState() != 4 &&
                canEnterOfflineAfterSync()) {
            // Third branch, for states other than 3 and 4. canEnterOfflineAfterSync switches to
            // the last session as a side effect. When offline is possible, the outage dialog is
            // shown with openService true so that cancelling calls recoverSession. No daily limit
            // applies here.
            OperatorConfig.setNetworkHintCode(2);
            showNetworkOutageDialog(topActivity, true);
        } else if (sessionManagerProvider.get().getSessionState() != 3 &&
                sessionManagerProvider.get().getSessionState() != 4) {
            // Fourth branch: states other than 3 and 4 without offline readiness.
            // canEnterOfflineAfterSync has already run in the previous condition, so
            // recoverSession runs after any session switch it made, and before the settings dialog
            // appears.
            OperatorConfig.setNetworkHintCode(1);
            sessionManagerProvider.get().recoverSession();
            showNetworkSettingDialog(topActivity);
        }
    }

    /**
     * Called from the enter-offline button of the confirm, outage and timeout dialogs. Before the
     * offline loading screen starts, the session is set to state 4 and persisted, the offline
     * model flag is stored and the sticky FlagHolder is removed. This puts the stored state in
     * place before the new task begins.
     */
    private void enterOfflineMode(Activity activity, boolean openService) {
        sessionManagerProvider.get().setSessionStatus(4);
        sessionManagerProvider.get().persistSession();
        DataManager.getInstance().putObject("local.offline.model", true);
        EventBus.getDefault().removeStickyEvent(OfflineCorpManager.FlagHolder.class);
        OperatorConfig.setOfflineMode(true);
        Intent intent = new Intent(activity, OfflineDataLoadingActivity.class);
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so the user cannot
        // navigate back to the online screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // When leaving DataLoadingActivity, destroyAll runs through refreshData after 1000 ms;
        // from any other screen it runs at once.
        if (activity instanceof DataLoadingActivity) {
            ThreadManager.getInstance().scheduleDelayed(this::refreshData, 1000);
        } else {
            apiManagerProvider.get().destroyAll();
        }
        // openService selects which log text is written; both texts carry the corp id, corp name
        // and staff id from the session.
        Logger.errorWithArgs("KpApp", openService ?
                "exit corp enter service off line corpId:%s corpName:%s staffId:%s" :
                " login enter service off line corpId:%s corpName:%s staffId:%s",
                sessionManagerProvider.get().getSessionExt().getCorpId(),
                sessionManagerProvider.get().getSessionExt().getCorpName(),
                sessionManagerProvider.get().getSessionExt().getStaffId());
    }

    /**
     * Shown from onShowOffLineHintDialogEvent. openService is true only on the path where
     * canEnterOfflineAfterSync has just switched to the last session, and only then does
     * cancelling call recoverSession.
     */
    private void showOfflineConfirmDialog(Activity activity, boolean openService) {
        if (isDialogShownFor(offlineConfirmDialog, activity)) {
            return;
        }
        offlineConfirmDialog = new TwoButtonDialog.Builder()
                .setTitle(appContext.getString(R.string.service_off_line_hint))
                .setContent(appContext.getString(R.string.service_off_line_dialog_content))
                .setRightText(appContext.getString(R.string.enter_off_line))
                .setContentGravity(Gravity.START)
                .setAutoTextSize(false)
                .create(activity);
        offlineConfirmDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(final View pDialog) {
                if (openService) {
                    sessionManagerProvider.get().recoverSession();
                }
                Logger.error("KpApp", openService ? "exit corp cancel enter service off line" : "login cancel enter service off line");
            }

            @Override
            public void onRightClick(final View pDialog) {
                enterOfflineMode(activity, openService);
            }
        });
        offlineConfirmDialog.setOnDismissListener(dialog -> onOfflineConfirmDismiss(dialog));
        // Not cancelable, so the back key or an outside tap does not close it.
        offlineConfirmDialog.setCancelable(false);
        offlineConfirmDialog.show();
    }

    /**
     * canCancelable true makes the dialog non-cancelable and gives its confirm a logout. False
     * leaves it cancelable with an empty confirm. Example: code 110023 on an ordinary screen calls
     * this with (true, true), so confirm logs the staff out locally and opens SwitchStaffActivity.
     * (true, false) logs out the corporation and opens ChooseLoginActivity.
     */
    private void showOneButtonDialog(Activity activity, String pMessage, boolean canCancelable, boolean changeStaff) {
        if (isDialogShownFor(generalDialog, activity)) {
            return;
        }
        generalDialog = new OneButtonDialog.Builder()
                .setTitle(pMessage)
                .create(activity);
        generalDialog.setListener(view -> onGeneralDialogConfirm(canCancelable, changeStaff, activity, view));
        generalDialog.setOnDismissListener(dialog -> onGeneralDialogDismiss(dialog));
        generalDialog.setCancelable(!canCancelable);
        generalDialog.show();
    }

    /**
     * Used for code 330002. Its single right button starts the app-update check through
     * fetchUpdateInfo.
     */
    private void showChooseDialog(Activity activity, String pMessage) {
        if (isDialogShownFor(chooseDialog, activity)) {
            return;
        }
        // Checked after isDialogShownFor, so a choose dialog on another live activity is dismissed
        // even when forceUpdate then blocks the new one.
        if (forceUpdate) {
            return;
        }
        chooseDialog = ChooseDialog.createBuilder(activity)
                .hideLeftButton()
                .setTitle(pMessage)
                .setCancelable(false)
                .setRightListener(dialog -> fetchUpdateInfo(activity, dialog))
                .buildAndShow();
        chooseDialog.setOnDismissListener(dialog -> onChooseDialogDismiss(dialog));
    }

    /**
     * Reads the CorpSyncResp stored under the corp-config key; canEnterOfflineAfterSync treats a
     * null result as offline not possible.
     */
    public static CorpSyncResp getCorpSyncConfig() {
        return (CorpSyncResp) DataManager.getInstance().getObject("local.offline.corp.config", CorpSyncResp.class);
    }

    /**
     * Builds the tap action of the repayment notification. The base is the offline path for the
     * third key when that path is non-empty, else the report URL. With base B, path P, statistic
     * parameter S and remind id R, the url is B + "/#" + P + S + "&remindId=" + R.
     */
    private PendingIntent buildRepaymentIntent(Activity activity, String remindId, String path) {
        Intent intent = new Intent(activity, KpWebViewActivity.class);
        String offlinePath = HttpServerManager.INSTANCE.getOfflinePath(HttpServerManager.INSTANCE.getThirdKey());
        String url = (TextUtils.isEmpty(offlinePath) ? apiClientProvider.get().getReportUrl() : offlinePath)
                + "/#" + path + apiClientProvider.get().getStatisticParam("8.1.6.8") + "&remindId=" + remindId;
        intent.putExtra("url", url);
        intent.putExtra("no_action_bar", false);
        intent.putExtra("needReportJS", true);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for the same
        // KpWebViewActivity target, because extras are not compared. As a result, only the latest
        // repayment notification keeps a live tap action.
        PendingIntent pendingIntent = PendingIntent.getActivity(KpApp.getApp(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    /**
     * Looks up the first MemoRecord whose id equals the given id through RealmSchemaManager and
     * parses its body as Staff JSON; returns null when no record matches.
     */
    public static Staff getStaffById(long id) {
        MemoRecord record = RealmSchemaManager.getInstance().queryFirst(2, MemoRecord.class, "id", id);
        if (record == null) {
            return null;
        }
        String staffMapString;
        staffMapString = record.readBody();
        return JsonConverter.parseObject(staffMapString, Staff.class);
    }

    private void onRenewDialogDismiss(DialogInterface pDialog) {
        renewDialog = null;
    }

    /**
     * Listener of the known-error dialog: logs out the corporation, then clears the task and opens
     * ChooseLoginActivity.
     */
    private void goToChooseLogin(Activity activity, View pDialog) {
        sessionManagerProvider.get().logoutCorporation();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private void onKnownErrorDismiss(DialogInterface pDialog) {
        knownErrorDialog = null;
    }

    /**
     * Scheduled by enterOfflineMode 1000 ms after leaving DataLoadingActivity.
     */
    private void refreshData() {
        apiManagerProvider.get().destroyAll();
    }

    private void onOfflineConfirmDismiss(DialogInterface pDialog) {
        offlineConfirmDialog = null;
    }

    /**
     * With canCancelable false nothing happens here. Otherwise changeStaff chooses between two
     * task-clearing paths: a local staff logout leading to SwitchStaffActivity, or a corporation
     * logout leading to ChooseLoginActivity.
     */
    private void onGeneralDialogConfirm(boolean canCancelable, boolean changeStaff, Activity activity, View pDialog) {
        if (canCancelable) {
            if (changeStaff) {
                sessionManagerProvider.get().logoutStaffLocal();
                Intent intent = new Intent(activity, SwitchStaffActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } else {
                sessionManagerProvider.get().logoutCorporation();
                Intent intent = new Intent(activity, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
    }

    private void onGeneralDialogDismiss(DialogInterface pDialog) {
        generalDialog = null;
    }

    /**
     * Starts checkAppUpdate2 with an UpdateCheckCallback bound to this handler and the dialog's
     * activity. The callback sets forceUpdate and may show a forced NewVersionDialog.
     */
    private void fetchUpdateInfo(Activity activity, Dialog pDialog) {
        apiManagerProvider.get().getCommonManager().checkAppUpdate2(new UpdateCheckCallback(this, activity));
    }

    private void onChooseDialogDismiss(DialogInterface pDialog) {
        chooseDialog = null;
    }

    /**
     * Confirm action for code 1: local staff logout, then SwitchStaffActivity in a cleared task.
     */
    private void goToSwitchStaff(Activity activity, View pDialog) {
        sessionManagerProvider.get().logoutStaffLocal();
        Intent intent = new Intent(activity, SwitchStaffActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Runs 300 ms after onApiException accepted the event. The top activity is therefore read
     * again here, and the event is dropped if there is none or it is finishing or destroyed.
     */
    private void handleApiException(ApiException pEvent) {
        Integer status = sessionManagerProvider.get().getSessionState();
        Logger.infoWithArgs("KpApp", "handle global apiException %s sessionStatus %s", pEvent, status);
        Activity topActivity = KpActivityManager.getInstance().getLatestActivity();
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            return;
        }
        String message = pEvent.getMsg();
        switch (pEvent.getCode()) {
            case 1:
                // This dialog is not kept in a field, so isDialogShownFor does not guard it, and
                // it is not cancelable.
                OneButtonDialog userNotExistedDialog = new OneButtonDialog.Builder()
                        .setTitle(message)
                        .create(topActivity);
                userNotExistedDialog.setListener(view -> goToSwitchStaff(topActivity, view));
                userNotExistedDialog.setCancelable(false);
                userNotExistedDialog.show();
                break;
            case 1002:
                // Goes through the five-second guard in checkSessionStatus.
                checkSessionStatus();
                break;
            case 1003:
                Logger.error("KpApp", "接口请求超时，网络检测");
                // Without a pending sync the timeout is only logged.
                if (pendingSync) {
                    NetworkTimeoutManager.getInstance().checkNetwork();
                }
                break;
            case 100046:
                // Posted before any dialog is chosen. This is the only code that onApiException
                // lets through while the state is 4 and offline mode is on.
                EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(false));
                boolean timeOutError = Boolean.parseBoolean(DataManager.getInstance().getStringForCurrentUser("local.offline.push_api_error",
                        false, "false"));
                // For the push message list, the flag is stored per user and is not cleared
                // anywhere in this class, so that URL reaches the offline hint once. Every other
                // URL forwards its message as the keyword each time.
                if (pEvent.getUrl().contains("notify/push/msg_list")) {
                    // The push list error is only reported once.
                    if (!timeOutError) {
                        DataManager.getInstance().putStoredValue("local.offline.push_api_error", "true", false);
                        // Called directly rather than posted, so the hint logic runs synchronously
                        // inside this delayed task.
                        onShowOffLineHintDialogEvent(new OfflineCorpManager.KeywordHolder());
                    }
                } else {
                    onShowOffLineHintDialogEvent(new OfflineCorpManager.KeywordHolder(message));
                }
                break;
            case 110023:
            case 170013:
                // In offline mode both codes are ignored entirely. Otherwise 110023 stores the
                // other-device flag and its message before a dialog is chosen.
                if (OperatorConfig.isOfflineMode()) {
                    return;
                }
                if (pEvent.getCode() == 110023) {
                    DataManager.getInstance().putStoredValue("local.staff.login_other_device", "true", false);
                    DataManager.getInstance().putStoredValue("local.staff.login_other_device_msg", message, false);
                }
                // Outside the phone, choose-login and switch-staff screens, the dialog forces a
                // staff switch. On those screens it only informs, except that 110023 on
                // SwitchStaffActivity shows nothing.
                if (!(topActivity instanceof PhoneLoginActivity) && !(topActivity instanceof ChooseLoginActivity) && !(topActivity instanceof
                        SwitchStaffActivity)) {
                    showOneButtonDialog(topActivity, message, true, true);
                } else {
                    if (pEvent.getCode() == 110023 && (topActivity instanceof SwitchStaffActivity)) {
                        return;
                    }
                    showOneButtonDialog(topActivity, message, false, false);
                }
                break;
            case 150027:
                // The dialog type depends on whether the error carries loginCheckCorpExecRes.
                showCorpRenewDialog(topActivity, pEvent);
                break;
            case 330002:
                showChooseDialog(topActivity, message);
                break;
            default:
                // The ternary passes false on the phone and choose-login screens, giving a
                // cancelable dialog with no action. Any other screen gets a non-cancelable dialog
                // whose confirm logs out the corporation.
                showOneButtonDialog(topActivity, message, topActivity instanceof PhoneLoginActivity || topActivity instanceof
                        ChooseLoginActivity ? false : true, false);
                break;
        }
    }

    /**
     * Confirm of the corporation version-change dialog: logs out the corporation and restarts at
     * ChooseLoginActivity.
     */
    private void onVersionUpdateConfirm(Activity activity, Dialog pDialog) {
        sessionManagerProvider.get().logoutCorporation();
        Intent intent = new Intent(activity, ChooseLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    private void onVersionDialogDismiss(DialogInterface pDialog) {
        versionUpdateDialog = null;
    }

    /**
     * Bit 4 of voiceBroadcast picks a spoken amount over a fixed sound. The staff config is read
     * when the scheduled task runs, not when the event arrived.
     */
    private void playPayVoice(OrderManager.TextEvent pEvent) {
        if ((apiManagerProvider.get().getSyncManager().getStaffConfig().voiceBroadcast & 4) != 0) {
            MoneyVoiceHelper.speakMoney(pEvent.text, "receipt_succeed");
        } else {
            SoundPlayer.getInstance().playSound("pay_cloud_order");
        }
    }

    private void onEnterOnLineDismiss(DialogInterface pDialog) {
        enterOnLineDialog = null;
    }

    /**
     * Restarts through DataLoadingActivity.startMainActivity on the activity that showed the
     * restart dialog.
     */
    private static void restartLoading(Activity activity, Dialog pDialog) {
        DataLoadingActivity.startMainActivity(activity);
    }

    private void onRestartDialogDismiss(DialogInterface pDialog) {
        restartDialog = null;
    }

    private void onNetworkSettingDismiss(DialogInterface pDialog) {
        networkSettingDialog = null;
    }

    private void onNetworkOutageDismiss(DialogInterface pDialog) {
        networkOutageDialog = null;
    }

    private void onNetworkTimeoutDismiss(DialogInterface pDialog) {
        networkTimeoutDialog = null;
    }

    private void onOfflineFailedDismiss(DialogInterface pDialog) {
        offlineFailedDialog = null;
    }

    /**
     * Shown for hint code 1. The left button opens Wi-Fi settings from the same activity, and the
     * right button has no action of its own.
     */
    private void showNetworkSettingDialog(Activity pActivity) {
        if (isDialogShownFor(networkSettingDialog, pActivity)) {
            return;
        }
        networkSettingDialog = new TwoButtonDialog.Builder()
                .setTitle(appContext.getString(R.string.network_outage_please_check))
                .setRightText(appContext.getString(R.string.i_know))
                .setLeftText(appContext.getString(R.string.go_setting_network))
                .create(pActivity);
        networkSettingDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(final View pDialog) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                pActivity.startActivity(intent);
            }

            @Override
            public void onRightClick(final View pDialog) {
            }
        });
        networkSettingDialog.setOnDismissListener(dialog -> onNetworkSettingDismiss(dialog));
        networkSettingDialog.setCancelable(false);
        networkSettingDialog.show();
    }

    /**
     * Offers offline mode with a close button. Left opens wireless settings and, like the close
     * button, calls recoverSession when openService is true and logs the cancel. Right enters
     * offline mode.
     */
    private void showNetworkOutageDialog(Activity activity, boolean openService) {
        if (isDialogShownFor(networkOutageDialog, activity)) {
            return;
        }
        networkOutageDialog = new TwoButtonDialog.Builder()
                .setTitle(appContext.getString(R.string.dialog_network_outage_please_check_and_enter_off_line))
                .setTitleGravity(Gravity.START)
                .setContent(appContext.getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                .setContentGravity(Gravity.START)
                .setRightText(appContext.getString(R.string.enter_off_line))
                .setLeftText(appContext.getString(R.string.go_setting_network))
                .setShowCloseButton(true)
                .create(activity);
        networkOutageDialog.setListener(new TwoButtonDialog.CloseButtonListener() {
            @Override
            public void onLeftClick(final View pDialog) {
                if (openService) {
                    sessionManagerProvider.get().recoverSession();
                }
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                activity.startActivity(intent);
                Logger.error("KpApp", openService ? "no login cancel enter service off line" : "login cancel enter service off " +
                        "line");
            }

            @Override
            public void onRightClick(final View pDialog) {
                enterOfflineMode(activity, openService);
            }

            @Override
            public void onCloseClick(final View pDialog) {
                if (openService) {
                    sessionManagerProvider.get().recoverSession();
                }
                Logger.error("KpApp", openService ? "no login cancel enter service off line" : "login cancel enter service off " +
                        "line");
            }
        });
        networkOutageDialog.setOnDismissListener(dialog -> onNetworkOutageDismiss(dialog));
        networkOutageDialog.setCancelable(false);
        networkOutageDialog.show();
    }

    /**
     * Same choices as the outage dialog but without a close button, and its left button only
     * acknowledges rather than opening settings.
     */
    private void showNetworkTimeoutDialog(Activity activity, boolean openService) {
        if (isDialogShownFor(networkTimeoutDialog, activity)) {
            return;
        }
        networkTimeoutDialog = new TwoButtonDialog.Builder()
                .setTitle(appContext.getString(R.string.dialog_network_timeout_off_line))
                .setTitleGravity(Gravity.START)
                .setContent(appContext.getString(R.string.network_outage_please_check_and_enter_off_line_hint))
                .setContentGravity(Gravity.START)
                .setRightText(appContext.getString(R.string.enter_off_line))
                .setLeftText(appContext.getString(R.string.i_know))
                .create(activity);
        networkTimeoutDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(final View pDialog) {
                if (openService) {
                    sessionManagerProvider.get().recoverSession();
                }
                Logger.error("KpApp", openService ? "no login cancel enter service off line" : "login cancel enter service off " +
                        "line");
            }

            @Override
            public void onRightClick(final View pDialog) {
                enterOfflineMode(activity, openService);
            }
        });
        networkTimeoutDialog.setOnDismissListener(dialog -> onNetworkTimeoutDismiss(dialog));
        networkTimeoutDialog.setCancelable(false);
        networkTimeoutDialog.show();
    }

    /**
     * Has no button listener and keeps the default cancelability. It logs the failure each time it
     * is actually shown.
     */
    private void showOfflineFailedDialog(Activity activity) {
        if (isDialogShownFor(offlineFailedDialog, activity)) {
            return;
        }
        offlineFailedDialog = new OneButtonDialog.Builder()
                .setTitle(appContext.getString(R.string.service_error_try_on_ten_min))
                .create(activity);
        offlineFailedDialog.setOnDismissListener(dialog -> onOfflineFailedDismiss(dialog));
        offlineFailedDialog.show();
        Logger.error("KpApp", "login enter service off line failed");
    }

    @Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.NetworkCodeHolder pEvent) {
        Activity topActivity = KpActivityManager.getInstance().getLatestActivity();
        switch (pEvent.code) {
            case 1:
                showNetworkSettingDialog(topActivity);
                break;
            case 2:
                showNetworkOutageDialog(topActivity, false);
                break;
            case 3:
                showNetworkTimeoutDialog(topActivity, false);
                break;
        }
    }

    /**
     * Returns true when the dialog is already showing on the given activity; a dialog
     * showing on another, still alive activity is dismissed.
     */
    private boolean isDialogShownFor(Dialog dialog, Activity activity) {
        boolean isShowing = dialog != null && dialog.isShowing();
        if (!isShowing) {
            return false;
        }
        // The casts require the dialog's context to be a ContextWrapper whose base context is an
        // Activity; any other context throws ClassCastException.
        ContextWrapper wrapper = (ContextWrapper) dialog.getContext();
        Activity dialogActivity = (Activity) wrapper.getBaseContext();
        if (dialogActivity.equals(activity)) {
            return true;
        }
        // A dialog on a finishing or destroyed activity is left alone, and the caller still gets
        // false and replaces the field. Example: a dialog is showing on A and the call comes for B
        // while A is alive. A's dialog is dismissed, false is returned, and the caller builds a
        // new one on B.
        if (!dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
            // Clearing the listener first keeps the old dialog's dismiss callback from nulling the
            // field after the caller has stored the replacement.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        return false;
    }

    /**
     * Null entries count as not showing; restartEvent uses this to stay silent while another of
     * its listed dialogs is up.
     */
    private boolean anyDialogShowing(Dialog... dialogs) {
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Has side effects even when it returns false: it switches to the last session, opens the
     * database and pre-processes the stored staff's authority. It returns true only when
     * switchToLastSession succeeds and the offline model flag is unset. The offline sync flag must
     * also be set, the staff must have order bit 32 or extend bit 32768, and the stored corp
     * config must have a corpType other than 1.
     */
    private boolean canEnterOfflineAfterSync() {
        boolean canOfflineAfterSync = false;
        if (sessionManagerProvider.get().switchToLastSession()) {
            dataManager.openDatabase();
            Staff staff = getStaffById(sessionManagerProvider.get().getStaffId());
            if (staff != null) {
                staff.preProcessAuthority();
            }
            CorpSyncResp corpSyncResp = getCorpSyncConfig();
            if (!Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                    Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) &&
                    ((staff != null && (staff.hasOrderAuthority(32L) ||
                            staff.hasOrderExtendAuthority(32768L))) &&
                            corpSyncResp != null &&
                            corpSyncResp.corporation.corpType != 1)) {
                canOfflineAfterSync = true;
            }
        }
        return canOfflineAfterSync;
    }

    private void showCorpRenewDialog(Activity activity, ApiException pEvent) {
        // getData parses the error payload as CorpServiceErrorRes. Without loginCheckCorpExecRes
        // there is nothing to renew with, so only a message dialog appears, and its confirm logs
        // out the corporation.
        CorpServiceErrorRes errorData = (CorpServiceErrorRes) pEvent.getData(CorpServiceErrorRes.class);
        if (errorData == null || errorData.loginCheckCorpExecRes == null) {
            if (isDialogShownFor(knownErrorDialog, activity)) {
                return;
            }
            knownErrorDialog = new OneButtonDialog.Builder()
                    .setTitle(pEvent.getMsg())
                    .setBottomText(activity.getString(R.string.i_know))
                    .create(activity);
            knownErrorDialog.setListener(view -> goToChooseLogin(activity, view));
            knownErrorDialog.setOnDismissListener(dialog -> onKnownErrorDismiss(dialog));
            knownErrorDialog.setCancelable(false);
            knownErrorDialog.show();
            return;
        }
        if (isDialogShownFor(renewDialog, activity)) {
            return;
        }
        renewDialog = new TwoButtonDialog.Builder()
                .setTitle(pEvent.getMsg())
                .setRightText(activity.getString(R.string.renew_now))
                .setLeftText(activity.getString(R.string.no_renew_now))
                .create(activity);
        // Left declines the renewal and logs out. Right sets the token from the error payload and
        // persists the session before KpOperatorApiManager.config() runs, so configuration happens
        // after the new token is stored.
        renewDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(final View pDialog) {
                sessionManagerProvider.get().logoutCorporation();
                Intent intent = new Intent(activity, ChooseLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void onRightClick(final View pDialog) {
                dataManager.openDatabase();
                CorpServiceErrorRes.LoginCheckCorpExecResBean errorBean = errorData.loginCheckCorpExecRes;
                ServiceFee renewFee = errorBean.checkCorpExecRes;
                Corporation newCorp = errorBean.corporationEntity;
                String corpAdmin = errorBean.adminPhone;
                // The admin phone arrives separately in the payload and is copied onto the
                // corporation before the corporation is handed to the renew screens.
                newCorp.adminPhone = corpAdmin;
                Staff corpStaff = new Staff(errorBean.staffId, errorBean.staffName);
                sessionManagerProvider.get().getSessionExt().setToken(errorData.loginCheckCorpExecRes.token);
                sessionManagerProvider.get().persistSession();
                KpOperatorApiManager.getInstance().config();
                // Type 1 opens ChoosePortActivity with the template and the maximum port count.
                // Type 2 opens CorpRenewActivity with staff and corporation serialized into
                // extras. Any other type logs out, as the left button does.
                switch (renewFee.type) {
                    case 1:
                        ChoosePortActivity.launch(activity, renewFee.templateId, renewFee.renewMaxPortNum, true, false, corpStaff, newCorp);
                        break;
                    case 2:
                        Intent intent = new Intent(activity, CorpRenewActivity.class);
                        intent.putExtra("template_id", renewFee.templateId);
                        intent.putExtra("staff", SerializeUtils.serialize(corpStaff));
                        intent.putExtra("corporation", SerializeUtils.serialize(newCorp));
                        activity.startActivity(intent);
                        break;
                    default:
                        sessionManagerProvider.get().logoutCorporation();
                        Intent intent1 = new Intent(activity, ChooseLoginActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent1);
                        break;
                }
            }
        });
        renewDialog.setOnDismissListener(dialog -> onRenewDialogDismiss(dialog));
        renewDialog.setCancelable(false);
        renewDialog.show();
    }

    /**
     * Read-only check of the shared one-button dialog field for callers outside this class.
     */
    public boolean isGeneralDialogShowing() {
        return generalDialog != null && generalDialog.isShowing();
    }

    /**
     * Controls whether code 1003 checks the network and whether a ClusterConfigEvent fetches the
     * cluster config.
     */
    public void setPendingSync(boolean pendingSync) {
        this.pendingSync = pendingSync;
    }

    /**
     * Called by UpdateCheckCallback after both a result and an error.
     */
    public void setForceUpdate(boolean pForceUpdate) {
        forceUpdate = pForceUpdate;
        Logger.infoWithArgs("KpApp", "showForceUpdate %s", forceUpdate);
    }

    @Subscribe
    public void oPayAuditStatusEvent(BasicDataManager.KeyEvent2 pEvent) {
        try {
            NotificationManager manager = (NotificationManager) KpApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new NotificationCompat.Builder(KpApp.getApp(), "default_channel_id")
                    .setContentTitle(KpApp.getAppResources().getString(R.string.kp_remind))
                    .setContentText(pEvent.key)
                    .setContentIntent(PendingIntent.getActivity(KpApp.getApp(), 0, new Intent(KpApp.getApp(), KpMiniSceneActivity.class),
                            PendingIntent.FLAG_CANCEL_CURRENT))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .build();
            manager.notify(AppUtils.randomInt(0, 10000), notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onApiException(ApiException pEvent) {
        if (!handledCodes.contains(pEvent.getCode())) {
            return;
        }
        if (sessionManagerProvider.get().getSessionState() == 4 && OperatorConfig.isOfflineMode() &&
                pEvent.getCode() != 100046) {
            return;
        }
        ThreadManager.getInstance().scheduleDelayed(() -> handleApiException(pEvent), 300);
    }

    @Subscribe
    public void onCorVersionUpdateEvent(BasicDataManager.SyncEvent pEvent) {
        Activity topActivity = KpActivityManager.getInstance().getLatestActivity();
        if (isDialogShownFor(versionUpdateDialog, topActivity)) {
            return;
        }
        ChooseDialog.Builder builder = ChooseDialog.createBuilder(topActivity).hideLeftButton();
        String message = pEvent.upgrade ? topActivity.getString(R.string.cor_version_upgrade_hint) : topActivity.getString(R.string
                .cor_version_demotion_hint);
        versionUpdateDialog = builder.setTitle(message).setCancelable(false).setRightListener(dialog -> onVersionUpdateConfirm
                (topActivity, dialog)).build();
        versionUpdateDialog.setOnDismissListener(dialog -> onVersionDialogDismiss(dialog));
        versionUpdateDialog.show();
    }

    @Subscribe
    public void onForceToExitEvent(BasicDataManager.ForceExitEvent pEvent) {
        showOneButtonDialog(KpActivityManager.getInstance().getLatestActivity(), pEvent.message, true, false);
    }

    @Subscribe
    public void onForegroundEvent(KpActivityManager.ForegroundEvent foregroundEvent) {
        if (foregroundEvent.isForeground && lastForegroundTime != 0 &&
                sessionManagerProvider.get().getSessionState() == 4 &&
                System.currentTimeMillis() - lastForegroundTime > 10 * 60 * 1000) {
            KpActivityManager.getInstance().getLatestActivity().startActivity(new Intent(appContext, WelcomeActivity.class));
        } else if (sessionManagerProvider.get().getSessionState() == 4) {
            lastForegroundTime = System.currentTimeMillis();
        }
    }

    @Subscribe
    public void onNewCloudOrder(OrderManager.RefreshAllEvent pEvent) {
        try {
            if (AuthorityChecker.hasSaleAuthority() && (apiManagerProvider.get().getSyncManager().getStaffConfig().voiceBroadcast &
                    1) != 0) {
                SoundPlayer.getInstance().playSound("new_cloud_order");
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Subscribe
    public void onNewCloudPayOrder(OrderManager.TextEvent pEvent) {
        try {
            if (AuthorityChecker.hasSaleAuthority()) {
                if ((apiManagerProvider.get().getSyncManager().getStaffConfig().voiceBroadcast &
                        2) != 0) {
                    int delay = 0;
                    // Leave room for the new order sound when both broadcasts are enabled.
                    if ((apiManagerProvider.get().getSyncManager().getStaffConfig().voiceBroadcast &
                            1) != 0) {
                        delay = 4000;
                    }
                    ThreadManager.getInstance().scheduleDelayed(() -> playPayVoice(pEvent), delay);
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Subscribe
    public void onNewDeliveryTask(OrderManager.TargetIdEvent pEvent) {
        try {
            if ((apiManagerProvider.get().getSyncManager().getStaffConfig().voiceBroadcast &
                    8) != 0) {
                SoundPlayer.getInstance().playSound("sale_order_sound");
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Subscribe()
    public void onPrepareOnLineEvent(OfflineCorpManager.OfflineCorpMarker pEvent) {
        Activity activity = KpActivityManager.getInstance().getLatestActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (isDialogShownFor(enterOnLineDialog, activity)) {
            return;
        }
        enterOnLineDialog = new TwoButtonDialog.Builder()
                .setTitle(activity.getString(R.string.enter_on_line_title))
                .setRightText(activity.getString(R.string.enter_on_line))
                .setContent(activity.getString(R.string.enter_on_line_hint))
                .create(activity);
        enterOnLineDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(final View pDialog) {
            }

            @Override
            public void onRightClick(final View pDialog) {
                Intent intent = new Intent(activity, UploadOrderActivity.class);
                activity.startActivity(intent);
            }
        });
        enterOnLineDialog.setOnDismissListener(dialog -> onEnterOnLineDismiss(dialog));
        enterOnLineDialog.show();
    }

    @Subscribe
    public void onRemotePrintEvent(RemotePrintTask pEvent) {
        if (KpActivityManager.getInstance().getLatestActivity() == null) {
            return;
        }
        if (System.currentTimeMillis() - pEvent.time > 1000 * 60 * 10) {
            return;
        }
        CorporationSetting corpSetting = apiManagerProvider.get().getSyncManager().getCorporationSetting();
        if ((corpSetting.departmentFlag & 0x400L) != 0 &&
                (corpSetting.printFlag & 1) != 0 &&
                !TextUtils.isEmpty(corpSetting.remotePrints) &&
                Long.parseLong(corpSetting.remotePrints) == sessionManagerProvider.get().getStaffId()) {
            if (pEvent.orderType == 0) {
                PrintEntryActivity.startPrintEntry(KpActivityManager.getInstance().getLatestActivity(), pEvent.orderId, false, pEvent.taskId,
                        pEvent.time, 0);
            }
        }
    }

    @Subscribe
    public void onRepaymentRemindEvent(BasicDataManager.RepaymentRemindEvent pEvent) {
        if (pEvent.data != null) {
            try {
                String remindId = pEvent.data.getString("remindId");
                String jumpUrl = pEvent.data.getString("remindJumpURL");
                NotificationManager manager = (NotificationManager) KpApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = new NotificationCompat.Builder(KpApp.getApp(), "default_channel_id")
                        .setContentTitle(KpApp.getAppResources().getString(R.string.kp_remind))
                        .setContentText(KpApp.getApp().getString(R.string.repayment_remind_hint))
                        .setContentIntent(buildRepaymentIntent(KpActivityManager.getInstance().getLatestActivity(), remindId, jumpUrl))
                        .setWhen(System.currentTimeMillis())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .build();
                manager.notify(AppUtils.randomInt(0, 10000), notification);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onServiceOrderPayPushEvent(BasicDataManager.ServiceOrderPayEvent pEvent) {
        showOneButtonDialog(KpActivityManager.getInstance().getLatestActivity(), pEvent.message, true, false);
    }

    @Subscribe
    public void onShowOffLineHintDialogEvent(OfflineCorpManager.KeywordHolder pEvent) {
        Activity topActivity = KpActivityManager.getInstance().getLatestActivity();
        if (sessionManagerProvider.get().getSessionState() == 4 &&
                !(topActivity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) &&
                AuthorityChecker.hasOrderOrExtendAuthority() &&
                apiManagerProvider.get().getSyncManager().getCorporation() != null &&
                apiManagerProvider.get().getSyncManager().getCorporation().corpType != 1) {
            showOfflineConfirmDialog(topActivity, false);
        } else if (sessionManagerProvider.get().getSessionState() == 4 &&
                !(topActivity instanceof HaveCorporationLoginActivity) &&
                !Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false")) &&
                (!Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) ||
                        !AuthorityChecker.hasOrderOrExtendAuthority() ||
                        apiManagerProvider.get().getSyncManager().getCorporation() == null ||
                        apiManagerProvider.get().getSyncManager().getCorporation().corpType == 1)) {
            showOfflineFailedDialog(topActivity);
        } else if (sessionManagerProvider.get().getSessionState() != 3 &&
                sessionManagerProvider.get().getSessionState() != 4 &&
                canEnterOfflineAfterSync()) {
            showOfflineConfirmDialog(topActivity, true);
        } else if (sessionManagerProvider.get().getSessionState() != 3 &&
                sessionManagerProvider.get().getSessionState() != 4) {
            // With an empty keyword nothing happens. Otherwise the message is toasted, a
            // WeChatLoginActivity on top is finished, and recoverSession runs after
            // canEnterOfflineAfterSync, which may have switched sessions.
            if (!TextUtils.isEmpty(pEvent.keyword)) {
                ToastUtils.showLong(pEvent.keyword);
                if (topActivity instanceof WeChatLoginActivity) {
                    topActivity.finish();
                }
                sessionManagerProvider.get().recoverSession();
                Logger.error("KpApp", "exit corp enter service off line failed");
            }
        }
    }

    @Subscribe
    public void onStaffAuthUpdate(UserSession.StaffAuthUpdateEvent userUpdateEvent) {
        sessionManagerProvider.get().fetchStaffInfo();
    }

    @Subscribe
    public void onTourist(OrderManager.EmptyEvent pEvent) {
        try {
            if ((apiManagerProvider.get().getSyncManager().getCorporationSetting().cloudStoreFlag & 1L) == 0 &&
                    (apiManagerProvider.get().getSyncManager().getStaffConfig().voiceBroadcast & 0x10) != 0) {
                SoundPlayer.getInstance().playSound("tourist_voice");
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Subscribe
    public void onUnBindPdaEvent(BasicDataManager.TextEvent pEvent) {
        showOneButtonDialog(KpActivityManager.getInstance().getLatestActivity(), pEvent.text, true, false);
    }

    @Subscribe
    public void onUnBindPortEvent(BasicDataManager.DataChangedEvent pEvent) {
        if (pEvent.id == sessionManagerProvider.get().getSessionExt().getPortId()) {
            if (pEvent.id != 0) {
                showOneButtonDialog(KpActivityManager.getInstance().getLatestActivity(), pEvent.name, true, true);
            }
        }
    }

    @Subscribe
    public void restartEvent(PushManager.SyncEvent pEvent) {
        if (anyDialogShowing(generalDialog, knownErrorDialog, chooseDialog)) {
            return;
        }
        Activity activity = KpActivityManager.getInstance().getLatestActivity();
        if (activity instanceof DataLoadingActivity) {
            return;
        }
        if (isDialogShownFor(restartDialog, activity)) {
            return;
        }
        restartDialog = ChooseDialog.createBuilder(activity)
                .hideLeftButton()
                .setTitleRes(R.string.company_setting_change_hint)
                .setCancelable(false)
                .setRightListener(dialog -> restartLoading(activity, dialog))
                .buildAndShow();
        restartDialog.setOnDismissListener(dialog -> onRestartDialogDismiss(dialog));
    }

    @Subscribe()
    public void startDownloadNewVersionEvent(PushManager.DailyResetEvent pEvent) {
        DownloadFileUtil2.subscribeUpgradeCheck();
    }

    @Subscribe
    public void update(DownloadFileUtil2.DownloadEvent pEvent) {
        if (KpActivityManager.getInstance().getLatestActivity() == null || KpActivityManager.getInstance().getLatestActivity().isFinishing()) {
            return;
        }
        if (pEvent.release == null) {
            return;
        }
        String key = PrefsUtil.getDefaultPrefs().getString("IgnoreNewVersion", "");
        if (key.equals(DownloadFileUtil2.buildApkPath(pEvent.release))) {
            return;
        }
        if (pEvent.checkFailed) {
            ToastUtils.showShortRes(R.string.check_failure);
        } else {
            NewVersionDialog.show(KpActivityManager.getInstance().getLatestActivity(), pEvent.release, false);
        }
    }

    @Subscribe
    public void startDownloadNewVersionEvent(UserSession.ClusterConfigEvent loginCheckEvent) {
        if (pendingSync) {
            sessionManagerProvider.get().fetchClusterConfig();
        }
    }

    @Subscribe
    public void onUnBindPortEvent(UserSession.OtherDeviceEvent userOtherDeviceLoginEvent) {
        showOneButtonDialog(KpActivityManager.getInstance().getLatestActivity(), userOtherDeviceLoginEvent.message, true, true);
    }

    @Subscribe
    public void onNetworkOutageShowDialogEvent(NetworkManager.EmptyNetworkHolderF pEvent) {
        Activity topActivity = KpActivityManager.getInstance().getLatestActivity();
        if (sessionManagerProvider.get().getSessionState() == 4 &&
                !(topActivity instanceof HaveCorporationLoginActivity) &&
                !OperatorConfig.isOfflineMode() &&
                Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.sync.success2", "false")) &&
                AuthorityChecker.hasOrderOrExtendAuthority() && !apiManagerProvider.get().getSyncManager().getCorpRead().isCacheNull() && apiManagerProvider
                .get().getSyncManager().getCorpRead().getCorpType() != 1) {
            OperatorConfig.setNetworkHintCode(3);
            if (!Boolean.parseBoolean(DataManager.getInstance().getStringForCurrentUser(
                    "local.offline.network_time_out_error_and_off_line" + DateUtils.getTodayString(), false, "false"))) {
                Logger.error("KpApp", "网络异常，登陆状态，弹窗提示设置网络和进入离线");
                showNetworkTimeoutDialog(topActivity, false);
                DataManager.getInstance().putStoredValue("local.offline.network_time_out_error_and_off_line" +
                        DateUtils.getTodayString(), "true", false);
            } else {
                Logger.error("KpApp", "网络异常，登录状态，顶部提示进入离线");
                EventBus.getDefault().postSticky(new NetworkManager.NetworkHintEvent());
            }
        } else if (sessionManagerProvider.get().getSessionState() != 3 &&
                sessionManagerProvider.get().getSessionState() != 4 &&
                canEnterOfflineAfterSync()) {
            Logger.error("KpApp", "网络异常，非登陆状态，弹窗提示设置网络和进入离线");
            OperatorConfig.setNetworkHintCode(3);
            showNetworkTimeoutDialog(topActivity, true);
        } else if (sessionManagerProvider.get().getSessionState() != 3 &&
                sessionManagerProvider.get().getSessionState() != 4) {
            Logger.error("KpApp", "网络异常，非登陆状态");
            sessionManagerProvider.get().recoverSession();
        }
    }

}
