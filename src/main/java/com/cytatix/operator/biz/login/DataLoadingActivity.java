/*
 * Loads the signed-in session's data on a worker thread before the main screen opens, moving a
 * progress bar as it goes. initData creates the worker thread; startDataLoad preloads and posts
 * loadAllData to it. loadAllData collects tasks from the sync, order and transfer managers, runs
 * each in its own pool thread, and repeats until no tasks remain. Worker threads reach the views
 * only through uiHandler messages whose obj holds a code: 1 to 3 advance the bar, 4 shows a toast,
 * and 999 fills the bar and starts the expiration check. That check may show a renewal dialog, and
 * every path ends in finishLoading, which sets up reporting, printing and location, opens the main
 * screen and finishes.
 */
package com.cytatix.operator.biz.login;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.base.ResultCallback;
import app.core.OperatorConfig;
import com.cytatix.operator.KeepAliveService;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.PurchaseActivity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.statistic.CampaignActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.databinding.ActivityDataLoadingBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.HandlerThreadProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineOrderUploader;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.location.LocationService;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;
import com.tencent.bugly.crashreport.CrashReport;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * 数据加载界面
 */
public class DataLoadingActivity extends DataLoadingHiltBaseActivity {
    /**
     * Despite the field name this is the AppManager, which supplies the sync, order, transfer and
     * print managers used here.
     */
    @Inject
    AppManager dataManager;

    @Inject
    BulletinManager bulletinManager;

    @Inject
    UserSession userManager;

    /**
     * Worker looper created in initData and quit in onRelease; loadAllData runs on it.
     */
    Handler workHandler;
    HandlerThread workThread;

    /**
     * Created during field initialisation with no looper given, so it handles messages on the
     * thread that built the activity.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 进度每次增加剩余部分的 10%，最多增加 5
            double nextProgress = binding.progressBar.getProgress()
                    + Math.min(0.1 * (100 - binding.progressBar.getProgress()), 5.0);
            // The step is the smaller of 10% of what remains and 5, cut to an int: 0 goes to 5, 60
            // goes to 64, and 90 goes to 91. At 91 the step is 0.9, which truncates to 91 again,
            // so only code 999 takes the bar past 91.
            switch ((int) msg.obj) {
                case 2:
                    binding.tvProgress.setText(getString(R.string.loading_corp_basic));
                    binding.progressBar.setProgress((int) nextProgress);
                    break;

                case 3:
                    binding.tvProgress.setText(getString(R.string.loading_shopping_cart));
                    binding.progressBar.setProgress((int) nextProgress);
                    break;

                // Code 1 moves the bar without changing the label.
                case 1:
                    binding.progressBar.setProgress((int) nextProgress);
                    break;
                // Sent once loadAllData finds no tasks left.
                case 999:
                    binding.progressBar.setProgress(100);
                    checkExpiration();
                    break;
                // Code 4 carries error text in the "msg" extra; it shows a toast only and does not
                // move the bar.
                case 4:
                    String toastMsg = msg.getData().getString("msg");
                    if (!TextUtils.isEmpty(toastMsg)) {
                        showToastMessage(toastMsg);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Shared error sink handed to every manager when tasks are collected. onError may run on any
     * thread, so it forwards the text through uiHandler instead of touching views; onResult does
     * nothing.
     */
    ResultCallback errorCallback = new ResultCallback() {
        @Override
        public void onResult(Object o) {

        }

        @Override
        public void onError(Throwable e) {
            ApiException apiException = ApiException.wrap(e);
            sendMessageWithText(4, apiException.getToastMsg());
        }
    };

    /**
     * 数据加载完成后进入主界面
     */
    private void finishLoading() {
        // Any throwable in this block falls to the catch below, which shows a dialog that cannot
        // be cancelled and whose button opens the product list instead.
        try {
            StatisticsUtils.onEvent(String.valueOf(userManager.getStaffId()));

            //设置数据版本
            int version = Integer.parseInt(DateUtils.formatTime(1771983000386L, "yyyyMMdd"));
            PrefsUtil.getDefaultPrefs().edit().putInt("data_version", version).apply();
            // 设置崩溃上报的用户信息
            CrashReport.setUserId(KpApp.getApp(), userManager.getSessionExt().getAccountId() + "/" + userManager.getDevice().uuid);
            // The crash reporter's user id and device id get the same account/uuid string.
            CrashReport.setDeviceId(KpApp.getApp(), userManager.getSessionExt().getAccountId() + "/" + userManager.getDevice().uuid);
            CrashReport.setDeviceModel(KpApp.getApp(), Build.BRAND + Build.MODEL);
            PrintSettingHelper.getInstance();
            // A failure to start location is only logged and does not stop entry to the main
            // screen.
            try {
                startLocationServices();
            } catch (Throwable e) {
                Logger.logThrowable(e);
            }

            int mediaSize = PrintSettingHelper.getInstance().getMediaSize();
            AppManager.getInstance().getPrintManager().setMediaSize(mediaSize);

            // The main screen starts before the managers resume and before finish;
            // overridePendingTransition comes after finish to animate the exit.
            startMainActivity(DataLoadingActivity.this);
            dataManager.resumeAll();
            OfflineOrderUploader.getInstance().startSync();
            dataManager.getPrintManager().onStart();
            finish();

            overridePendingTransition(R.anim.activity_open_in_right, R.anim.activity_open_out_left);
        } catch (Throwable e) {
            Logger.logThrowable(e);
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(getString(R.string.no_auth_of_warehouse))
                    .create(DataLoadingActivity.this);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setListener(DataLoadingActivity.this::goToProductList);
        }
    }

    /**
     * 检查是否需要弹出续费提醒
     */
    private void checkExpiration() {
        // If computeExpireInfo throws, loading goes straight on to finishLoading, so a bad
        // corporation record cannot leave the user stuck on this screen.
        try {
            Pair<Boolean, Pair<Integer, Long>> result = computeExpireInfo();
            if (result.first) {
                showExpireDialog(result.second.first, result.second.second);
            } else {
                finishLoading();
            }
        } catch (Exception e) {
            finishLoading();
        }
    }

    /**
     * 获取需要执行的初始化任务
     */
    private List collectLoadTasks() {
        // The sync manager's list is extended in place with the order and transfer manager tasks.
        List list = dataManager.getSyncManager().loadAllData(errorCallback);
        list.addAll(dataManager.getOrderManager().collectPendingActions(errorCallback));
        list.addAll(dataManager.getTransferManager().createPendingTasks(errorCallback));
        // loadAllData later casts every element to Runnable; an empty list means there is nothing
        // left to load.
        return list;
    }

    /**
     * Maps the stored flag to a screen: stock, ship and warehouse go to the warehouse screen,
     * statistic, purchase and campaign to their own screens, and anything else to MainActivity. If
     * the chosen screen is not among those the user's authorities permit, it falls back to the
     * first permitted one, in the order Main, Warehouse, Statistic, Purchase. For example, flag
     * "purchase" with only sale and statistic authority gives MainActivity. Campaign is never in
     * that list, so a campaign flag also falls back.
     */
    private static Class resolveMainActivityClass() {
        String activityFlag = DataManager.getInstance().getString("local.current.main.activity");
        Class startActivity;
        if ("stock".equals(activityFlag) || "ship".equals(activityFlag) || "warehouse".equals(activityFlag)) {
            startActivity = WarehouseActivity.class;
        } else if ("statistic".equals(activityFlag)) {
            startActivity = StatisticActivity2.class;
        } else if ("purchase".equals(activityFlag)) {
            startActivity = PurchaseActivity.class;
        } else if ("campaign".equals(activityFlag)) {
            startActivity = CampaignActivity.class;
        } else {
            startActivity = MainActivity.class;
        }
        List<Class> activities = new ArrayList<>();
        if (AuthorityChecker.hasSaleAuthority()) {
            activities.add(MainActivity.class);
        }
        if (AuthorityChecker.hasAnyWarehouseAuthority()) {
            activities.add(WarehouseActivity.class);
        }
        if (AuthorityChecker.hasStatisticAuthority()) {
            activities.add(StatisticActivity2.class);
        }
        if (AuthorityChecker.hasPurchaseAuthority()) {
            activities.add(PurchaseActivity.class);
        }
        if (!activities.contains(startActivity)) {
            startActivity = activities.get(0);
        }
        return startActivity;
    }

    /**
     * Clears the task stack, opens the chosen screen, posts two sticky events so subscribers that
     * register later still get them, and starts LocationService only when the config enables
     * location upload.
     */
    public static void startMainActivity(Context activity) {
        Logger.stopFirstTimer();
        Class klass = resolveMainActivityClass();
        Intent intent = new Intent(activity, klass);
        intent.putExtra("is_main_activity", true);
        // 清空任务栈后启动主界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("needWXAppJS", true);
        activity.startActivity(intent);
        EventBus.getDefault().postSticky(new UserSession.SessionReadyEvent());
        EventBus.getDefault().postSticky(new UserSession.CheckStaffPasswordEvent());
        if (OperatorConfig.getInstance().isLocationUploadEnabled()) {
            activity.startService(new Intent(activity, LocationService.class));
        }
    }

    /**
     * Returns (show, (whole days left, expireDate modulo one day)); the all-false pair means no
     * dialog. There is no reminder for corpType 3, for expireType 1, when already expired, or when
     * a reminder was already given on the same day as serverTime.
     */
    private Pair<Boolean, Pair<Integer, Long>> computeExpireInfo() {
        // 不弹出续费窗口: Boolean:false; Integer: 0; Long: 0
        Pair<Boolean, Pair<Integer, Long>> extra = new Pair<>(false, new Pair<>(0, 0l));
        Corporation corporation = dataManager.getSyncManager().getCorporation();
        if (corporation.corpType == 3) {
            return extra;
        }
        if (corporation.expireType == 1) {
            return extra;
        }
        long expireDate = corporation.expireDate;
        long serverTime = corporation.serverTime;
        long dValue = expireDate - serverTime;
        if (dValue <= 0) {
            // 已过期，不提醒
            return extra;
        }

        // 是否是同一天提醒
        String value = DataManager.getInstance().getString("local.corporation.corp.expire_time");
        // An empty stored value counts as never reminded.
        long lastTime = !TextUtils.isEmpty(value) ? Long.parseLong(value) : 0l;
        if (lastTime != 0 && DateUtils.isSameDay(lastTime, serverTime)) {
            // 已经提醒过了
            return extra;
        }

        // 试用版提前 6 天提醒，其余提前 7 天
        int day = corporation.corpType == 1 ? 6 : 7;
        // Integer division floors the result: 5.5 days gives 5, which is within both limits, and 8
        // days exceeds both. Less than a full day gives 0.
        int remainDay = (int) (dValue / (24 * 3600 * 1000));
        if (remainDay > day) {
            // 不在提醒范围内
            return extra;
        }
        long dayRemainTime = expireDate % (24 * 3600 * 1000);
        // Stores serverTime before returning true, so reopening the same day skips the dialog.
        DataManager.getInstance().putObject("local.corporation.corp.expire_time", serverTime);
        return new Pair<>(true, new Pair<>(remainDay, dayRemainTime));
    }

    /**
     * Fallback target when finishLoading fails; it also clears the task stack.
     */
    private void goToProductList(View v) {
        startActivity(new Intent(DataLoadingActivity.this, ProductListActivity.class)
                .putExtra("is_main_activity", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
        overridePendingTransition(R.anim.activity_open_in_right, R.anim.activity_open_out_left);
    }

    /**
     * Calls finishLoading first, so the main screen opens whether or not a dialer exists; with no
     * dialer app only a toast appears.
     */
    private void onDialClicked(Dialog dialog) {
        finishLoading();
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
            intent.setFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
            DataLoadingActivity.this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortRes(R.string.current_not_dial);
        }
    }

    private void onDialogCancelled(Dialog dialog) {
        finishLoading();
    }

    /**
     * 开始加载数据
     */
    private void startDataLoad() {
        Logger.info("pfdev-DataLoadingActivity", "DataManager start");
        // Code 2 sets the corp-basic label before any task runs.
        sendProgress(2);
        // preloadAll runs on the calling thread, before the work is handed to the worker.
        dataManager.getSyncManager().preloadAll();
        workHandler.post(DataLoadingActivity.this::loadAllData);
    }

    private void sendProgress(int msgCode) {
        sendMessageWithText(msgCode, null);
    }

    /**
     * The code travels in obj, not in what, and text is attached only when non-empty. The field is
     * read once into a local, because onRelease nulls it; messages sent after release are dropped.
     */
    private void sendMessageWithText(int msgCode, String hint) {
        Message message = new Message();
        message.obj = msgCode;
        if (!TextUtils.isEmpty(hint)) {
            Bundle data = new Bundle();
            data.putString("msg", hint);
            message.setData(data);
        }
        Handler handler = uiHandler;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    protected void onRelease() {
        // None of these messages set what, so they all have what 0 and this drops every pending
        // one. Nulling the field then makes later worker posts no-ops.
        uiHandler.removeMessages(0);
        uiHandler = null;
        if (workThread != null) {
            workThread.quit();
        }
        super.onRelease();
    }

    private void showExpireDialog(int days, long remainTime) {
        Corporation corporation = dataManager.getSyncManager().getCorporation();
        String content;
        // Zero days means less than a day is left, which uses the time-worded text; otherwise the
        // day count is formatted in. corpType 1 uses the trial strings.
        if (days == 0) {
            content = corporation.corpType == 1 ? getString(R.string.trial_business_overdue_reminder_time) : getString(R.string.formal_business_overdue_reminder_time);
        } else {
            content = corporation.corpType == 1 ? String.format(getString(R.string.trial_business_overdue_reminder), days) : String.format(getString(R.string.formal_business_overdue_reminder), days);
        }
        // Both buttons go on to finishLoading, and taps outside the dialog do not dismiss it.
        ChooseDialog.Builder builder = ChooseDialog.createBuilder(this)
                .setTitle(getString(corporation.corpType==1 ? R.string.open_reminder : R.string.expiration_reminder))
                .setMessage(content)
                .setLeftText(getString(R.string.latter_dispose))
                .setRightText(getString(corporation.corpType == 1 ? R.string.dial_open : R.string.dial_renewal))
                .setRightListener(this::onDialClicked)
                .setLeftListener(this::onDialogCancelled);
        Dialog dialog = builder.build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Counts the latch down even if the task throws, so the wait in loadAllData ends. The progress
     * post after the finally block runs only when the task completes normally.
     */
    private class CountDownTask implements Runnable {
        private final CountDownLatch latch;

        private final Runnable task;

        @Override
        public void run() {
            try {
                task.run();
            } finally {
                latch.countDown();
            }
            sendProgress(2);
        }

        private CountDownTask(CountDownLatch latch, Runnable task) {
            this.latch = latch;
            this.task = task;
        }
    }

    /**
     * Runs on the worker thread. It runs every task at once, waits for all of them, then calls
     * itself to collect again; posting 999 happens only when a round comes back empty. For
     * example, 3 tasks, then 0 tasks, gives one pool of 3 and then 999. An interruption is logged
     * and 999 is never sent.
     */
    private void loadAllData() {
        List loadingTasks = collectLoadTasks();
        if (loadingTasks.isEmpty()) {
            Logger.info("pfdev-DataLoadingActivity", "DataManager all ready");
            sendProgress(999);
        } else {
            // The pool has one thread per task, so all tasks run concurrently; it is shut down
            // after each round.
            ExecutorService threadPool = Executors.newFixedThreadPool(loadingTasks.size());
            final CountDownLatch latch = new CountDownLatch(loadingTasks.size());
            for (Object obj : loadingTasks) {
                Runnable task = (Runnable) obj;
                threadPool.execute(new CountDownTask(latch, task));
            }
            try {
                latch.await();
                loadAllData();
            } catch (InterruptedException e) {
                Logger.logThrowable(e);
            } finally {
                threadPool.shutdown();
            }
        }
    }

    /**
     * The empty body means providers passed through this overload are never added.
     */
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }

    @Override
    protected ActivityDataLoadingBinding createBinding() {
        return ActivityDataLoadingBinding.inflate(getLayoutInflater());
    }


    /**
     * The empty body means the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * The worker thread must exist before startDataLoad posts to workHandler; the bulletin manager
     * is released before loading starts.
     */
    @Override
    protected void initData() {
        // 加载数据的线程和UI线程分开
        workThread = HandlerThreadProvider.getInstance().createHandlerThread(getClass().getSimpleName());
        workHandler = new Handler(workThread.getLooper());

        bulletinManager.release();
        startDataLoad();
    }

    /**
     * Acts only while the app is in the foreground. On API 34 and above both location permissions
     * are required or it returns; on API 26 and above KeepAliveService starts as a foreground
     * service.
     */
    private void startLocationServices() {
        if (KpActivityManager.getInstance().isAppForeground()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }

            Intent startService = new Intent(this, KeepAliveService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(startService);
            } else {
                startService(startService);
            }
        }
    }

}
