/*
 * Android service that drives a label printer from intents carrying a handle type and a
 * PrintJobCache key. It picks a PrinterService from the saved printer address and registers itself
 * as that printer's callback. Printer events become toasts, float-window statuses and a foreground
 * notification. In custom mode, labels go to the print manager in batches of five, and each
 * onPrintDone pulls the next batch until pendingLabels is empty. UI work is posted to a
 * main-looper handler created in onCreate.
 */
package com.cytatix.operator.biz.print.label;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.base.ResultCallback;
import app.core.OperatorConfig;

import com.cytatix.kpbtprinter.AsyncPrinter;
import com.cytatix.kpbtprinter.PrinterManager;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.floatwindow.PrintFloatView;
import com.paifa.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import printer.PrinterAddressStore;

import service.PrinterCallback;
import service.PrinterService;

import io.reactivex.Observable;

import bluetooth.BluetoothNameChecker;

public class LabelPrintService extends Service implements PrinterCallback {
    /**
     * Created once by ensureFloatView and reused across commands. If creation fails, the field
     * stays null and the command is dropped.
     */
    private PrintFloatView printFloatView;
    /**
     * Labels of the current custom job that have not yet been sent; sendNextBatch removes up to
     * five per call.
     */
    private List<ProductLabel> pendingLabels;
    private PrinterService printer;
    /**
     * Main-looper handler, so toasts and float-view updates run on the UI thread whichever thread
     * a printer callback arrives on.
     */
    private Handler handler;
    /**
     * Re-read from the corp settings on every command and copied into each PrintInfo through
     * setStatus.
     */
    private int printMode;
    /**
     * True for a custom list job. It switches on batching and stops CONNECTING and PRINTING
     * statuses from being posted.
     */
    private boolean customPrint;
    /**
     * Cleared at the start of each command, so the connect-success toast shows at most once per
     * command while CONNECTED is posted every time.
     */
    private boolean connected;
    /**
     * The whole label list of the running custom job; its size is the total in the progress text.
     */
    private List<ProductLabel> jobLabels;

    public LabelPrintService() {
        this.jobLabels = null;
        this.pendingLabels = null;
        this.printMode = 0;
        this.customPrint = false;
        this.connected = false;
    }

    /**
     * 预检查打印机，没有可用的打印机时直接返回 false（handleType 不为 3 时按连接失败处理）
     */
    private boolean ensurePrinter(int handleType) {
        PrinterService printerService = resolvePrinter();

        // A missing address, or a name that matches none of the three checks, gives null. A
        // disconnect request then ends quietly; any other type reports a connect failure.
        if (printerService == null) {
            if (handleType != 3) {
                onConnectFailed();
            }
            return false;
        }
        // The printers are swapped only when the resolved instance differs: the old one is
        // detached with remove, and the new one gets this service as its callback.
        if (printerService != printer) {
            if (printer != null)
                printer.remove();
            printer = printerService;
            printer.setCallback(this);
        }
        return true;
    }

    /**
     * 打印类型判断
     */
    private PrinterService resolvePrinter() {
        PrinterService printerService = null;
        PrinterAddress address = PrinterAddressStore.loadPrinterAddress(this);

        if (address != null) {
            if (BluetoothNameChecker.isTypeOne(address.name)) {
                printerService = AsyncPrinter.getInstance(this);
            } else if (BluetoothNameChecker.isTypeTwo(address.name)) {
                printerService = AsyncPrinter.getInstance(this);
            } else if (BluetoothNameChecker.isTypeThree(address.name)) {
                printerService = PrinterManager.getInstance(this);
            }
        }
        return printerService;
    }

    private void initHandler() {
        if (printer != null)
            printer.remove();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 查看浮窗是否可用
     */
    private boolean ensureFloatView() {
        boolean success = false;
        try {
            // Constructed only once. If construction throws, a toast resource is shown and false
            // makes onStartCommand ignore the intent.
            if (printFloatView == null) {
                printFloatView = new PrintFloatView(this);
            }
            success = true;
        } catch (Exception e) {
            ToastUtils.showShortRes(R.string.need_float_window_authority);
        }
        return success;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the platform passes when it restarts a sticky service, is skipped.
        // The superclass result decides the restart behavior.
        if (intent != null && ensureFloatView()) {
            handleIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 服务启动事件处理器
     * handleType：0=连接打印机，3=断开连接，2=打印单个 PrintInfo，1=打印商品标签列表
     * 根据handleType采取不同的操作
     */
    private void handleIntent(Intent intent) {
        int handleType = 0;
        printMode = StoreDataUtils.getCorpSettingRead().getProductLabelPrintMode();
        connected = false;
        Bundle extras = intent.getExtras();
        // With no extras, handleType stays 0, so a bare intent is a connect request.
        if (intent.getExtras() != null) {
            handleType = extras.getInt("handle_type", 0);
        }

        if (!LabelPrintService.this.ensurePrinter(handleType)) return;

        if (handleType == 0) {
            printer.connect();
        } else if (handleType == 3) {
            printer.close();
        } else {
            // Every type other than 0 and 3 reaches here and reads the key; a type other than 1 or
            // 2 does nothing further.
            long key = extras.getLong("print_info_key");
            if (handleType == 2) {
                PrintInfo printInfo = PrintJobCache.getInstance().takeInfo(key);
                // A null from takeInfo ends the command before the float view is shown.
                if (printInfo == null) {
                    return;
                }
                resetFloatView();
                PrinterAddress address = PrinterAddressStore.loadPrinterAddress(this);
                printInfo.setTitle(address.name);
                printInfo.setStatus(printMode);
                printer.print(printInfo);
            } else if (handleType == 1) {
                List<ProductLabel> productLabels = PrintJobCache.getInstance().takeList(key);
                if (productLabels != null && !productLabels.isEmpty()) {
                    customPrint = extras.getBoolean("customType", false);
                    // Non-custom jobs print the whole list at once and skip the busy check below.
                    if (!customPrint) {
                        resetFloatView();
                        LabelPrintService.this.printLabels(productLabels);
                        return;
                    }
                    // A new custom job is refused with a toast while the float view is still
                    // attached in any status except CONNECT_FAILED. This means a failed connection
                    // never blocks a new job.
                    if (printFloatView != null && printFloatView.isAttachedToWindow() && printFloatView.getStatus() != PrintJob.JobStatus.CONNECT_FAILED) {
                        ToastUtils.showShortRes(R.string.wait_until_last_order_finish);
                    } else {
                        resetFloatView();
                        jobLabels = productLabels;
                        // pendingLabels holds its own copy of the labels, so draining it leaves
                        // jobLabels intact for the progress total.
                        if (pendingLabels == null) {
                            pendingLabels = new ArrayList();
                        }
                        pendingLabels.clear();
                        pendingLabels.addAll(jobLabels);
                        LabelPrintService.this.sendNextBatch();
                    }
                }
            }
        }
    }

    /**
     * 重置打印浮窗
     */
    private void resetFloatView() {
        try {
            if (printFloatView != null) {
                printFloatView.show();
            }
            // An exception from show or postStatus is logged, not thrown, so the caller still goes
            // on to print.
            postStatus(PrintJob.JobStatus.RENDERING_WEB);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * 分批发送，这是所打印的商品标签的信息
     */
    private void sendNextBatch() {
        ArrayList<ProductLabel> batchLabels = new ArrayList<>();
        // Takes min(5, size) labels from the front of the list. For example, 12 pending labels go
        // out as 5, 5 and 2, one batch per onPrintDone.
        if (pendingLabels.size() < 5) {
            batchLabels.addAll(pendingLabels);
            pendingLabels.clear();
        } else {
            Iterator<ProductLabel> labelIterator = pendingLabels.iterator();
            while (labelIterator.hasNext() && batchLabels.size() != 5) {
                batchLabels.add(labelIterator.next());
                labelIterator.remove();
            }
        }
        if (batchLabels.isEmpty()) {
            return;
        }
        if (printFloatView != null) {
            // Posted after this batch was removed, so the progress count already includes it.
            handler.post(LabelPrintService.this::updateProgress);
        }

        // Each batch goes to the print manager first. The labels it returns, not the input, are
        // what printLabels prints.
        AppManager.getInstance().getPrintManager().batchLabelGenerate2(batchLabels, new ResultCallback<List<ProductLabel>>() {
            @Override
            public void onResult(List<ProductLabel> result) {
                handleResult(result);
            }

            public void handleResult(List<ProductLabel> result) {
                onLabelsSent(LabelPrintService.this, result);
            }

            @Override
            public void onError(Throwable e) {
                // Marks the job SEND_FAILED and requests no further batch, so the remaining labels
                // stay in pendingLabels.
                setJobStatus(LabelPrintService.this, PrintJob.JobStatus.SEND_FAILED);
                showForegroundNotification(null, PrintJob.JobStatus.SEND_FAILED);
            }
        });
    }

    static void onLabelsSent(LabelPrintService service, List<ProductLabel> labels) {
        service.printLabels(labels);
    }

    static void setJobStatus(LabelPrintService service, PrintJob.JobStatus status) {
        service.postStatus(status);
    }

    /**
     * 在浮窗中显示打印的进度
     */
    private void updateProgress() {
        if (printFloatView != null) {
            // The sent count is the jobLabels size minus the pendingLabels size; for example, 12
            // labels with 7 pending gives 5/12.
            String text = String.format("%s：%s/%s", new Object[]{getString(R.string.being_sent),
                    Integer.valueOf(jobLabels.size() - pendingLabels.size()), Integer.valueOf(jobLabels.size())});
            printFloatView.setStateText(text);
        }
    }

    private void printLabels(List<ProductLabel> labels) {
        PrinterAddress address = PrinterAddressStore.loadPrinterAddress(this);
        // The address is read once for all labels. Each label becomes a ready PrintInfo on an io
        // thread, the list is gathered on the main thread, and a single container PrintInfo
        // holding them as pages is printed. An exception during mapping reaches the error
        // consumer.
        Observable.fromIterable(labels)
                .subscribeOn(Schedulers.io())
                .map(label -> buildPrintInfo(address, label))
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(pageList -> buildBatchPrintInfo(address, pageList),
                        throwable -> {
                            logError(throwable);
                            postStatus(PrintJob.JobStatus.SEND_FAILED);
                            showForegroundNotification(null, PrintJob.JobStatus.SEND_FAILED);
                        });

    }

    private PrintInfo buildPrintInfo(PrinterAddress address, ProductLabel label) {
        // The product id becomes the PrintInfo id string. Image, instructions and times come from
        // the label, and sleepTime becomes the start time.
        PrintInfo printInfo = new PrintInfo(String.valueOf(label.productId),
                label.labelImage, label.instructions, label.times);
        printInfo.setStartTime(label.sleepTime);
        printInfo.setTitle(address.name);
        printInfo.setReady(true);
        printInfo.setStatus(printMode);
        return printInfo;
    }

    private void buildBatchPrintInfo(PrinterAddress address, List pageList) {
        // A finished container job whose page list carries the per-label PrintInfos; an empty list
        // still leads to a print call.
        PrintInfo printInfo = new PrintInfo();
        printInfo.setTitle(address.name);
        printInfo.setFinished(true);
        printInfo.setStatus(printMode);
        printInfo.setPageList(pageList);
        printer.print(printInfo);
    }

    private static void logError(Throwable throwable) {
    }

    public void showForegroundNotification(PrintInfo printInfo, PrintJob.JobStatus status) {
        Bitmap large = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        String name = printInfo == null ? "" : printInfo.getTitle();
        Notification notification = new NotificationCompat.Builder(OperatorConfig.getInstance().getContext(), "default_channel_id")
                .setLargeIcon(large)
                .setContentTitle(PrintFloatView.getStatusText(status))
                .setSmallIcon(R.mipmap.t)
                .setContentText(name)
                .setSound(null)
                .build();
        // Every call uses the same id, so each new status replaces the shown notification instead
        // of adding another.
        startForeground(1122, notification);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LocaleUtils.wrapWithLocale(newBase);
        super.attachBaseContext(context);
    }

    @Override
    public void onConnecting() {
        if (!customPrint) {
            postStatus(PrintJob.JobStatus.CONNECTING);
        }
    }

    @Override
    public void onConnected() {
        if (!connected) {
            connected = true;
            onMessage(getString(R.string.connect_printer_success));
        }
        postStatus(PrintJob.JobStatus.CONNECTED);
    }

    @Override
    public void onDisconnected() {
        onMessage(getString(R.string.disconnect_printer));
        postStatus(PrintJob.JobStatus.DISCONNECTED);
    }

    @Override
    public void onConnectFailed() {
        onMessage(getString(R.string.connect_printer_failed));
        postStatus(PrintJob.JobStatus.CONNECT_FAILED);
        // Besides posting the status, this sends a broadcast with action
        // label_print_service_action and print_opt_key 1. It also runs from ensurePrinter when no
        // printer matches.
        Intent intent = new Intent();
        intent.setAction("label_print_service_action");
        Bundle bundle = new Bundle();
        bundle.putInt("print_opt_key", 1);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    public void onPrintStart(PrintInfo printInfo) {
        if (!customPrint) {
            postStatus(PrintJob.JobStatus.PRINTING);
        }
        showForegroundNotification(printInfo, PrintJob.JobStatus.PRINTING);
    }

    @Override
    public void onPrintSuccess(PrintInfo printInfo) {
        // While custom batches remain, intermediate successes are silent; only the last batch
        // shows a toast and COMPLETED.
        if (customPrint && pendingLabels != null && !pendingLabels.isEmpty()) {
            return;
        }
        onMessage(getString(R.string.print_success));
        postStatus(PrintJob.JobStatus.COMPLETED);
        showForegroundNotification(printInfo, PrintJob.JobStatus.COMPLETED);
    }

    @Override
    public void onPrintDone(PrintInfo printInfo) {
        if (customPrint && pendingLabels != null && !pendingLabels.isEmpty()) {
            // Completing one batch is what triggers the next. A non-custom job, or the last batch,
            // ends with COMPLETED.
            sendNextBatch();
            return;
        }
        postStatus(PrintJob.JobStatus.COMPLETED);
        showForegroundNotification(printInfo, PrintJob.JobStatus.COMPLETED);
    }

    @Override
    public void onPrintError(PrintInfo printInfo, int error) {
        onMessage(getString(R.string.print_failed) + error);
        postStatus(PrintJob.JobStatus.SEND_FAILED);
        showForegroundNotification(printInfo, PrintJob.JobStatus.SEND_FAILED);
    }

    @Override
    public void onMessage(String tip) {
        this.handler.post(() -> showToast(tip));
    }

    private void showToast(String tip) {
        Toast.makeText(getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
    }

    private void postStatus(PrintJob.JobStatus status) {
        handler.post(() -> this.updateFloatStatus(status));
    }

    private void updateFloatStatus(PrintJob.JobStatus status) {
        try {
            // Statuses are dropped while the float view is missing or detached.
            if (printFloatView != null && printFloatView.isAttachedToWindow()) {
                printFloatView.setLabelPrintStatus(status);
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (printer != null) {
            printer.remove();
        }
        // After the printer is detached, System.exit ends the whole process, not just this
        // service.
        System.exit(0);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        System.exit(0);
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
