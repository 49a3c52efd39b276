package com.cytatix.operator.manager;

import android.os.PowerManager;

import app.model.OrderInfo;

import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;

/**
 * Holds the arguments for one PrintManager2.buildAndSendJob call so that it can run later on another
 * thread. All fields are final and set once in the constructor.
 */
public final class PrintJobRunnable implements Runnable {
    public final PrintManager2 printManager;
    public final long timeoutMs;
    public final PowerManager.WakeLock wakeLock;
    public final Object lock;
    public final PrintJob printJob;
    public final Printer printer;
    public final PrintManager2.PrintTask printCallback;
    public final OrderInfo printListener;
    public final PrintTemplate printTemplate;

    public PrintJobRunnable(PrintManager2 printManager, long timeoutMs, PowerManager.WakeLock wakeLock, Object lock, PrintJob printJob, Printer printer, PrintManager2.PrintTask printCallback, OrderInfo printListener, PrintTemplate printTemplate) {
        this.printManager = printManager;
        this.timeoutMs = timeoutMs;
        this.wakeLock = wakeLock;
        this.lock = lock;
        this.printJob = printJob;
        this.printer = printer;
        this.printCallback = printCallback;
        this.printListener = printListener;
        this.printTemplate = printTemplate;
    }

    @Override
    public final void run() {
        // Passes every field through unchanged, in the order buildAndSendJob takes them.
        printManager.buildAndSendJob(timeoutMs, wakeLock, lock, printJob, printer, printCallback, printListener, printTemplate);
    }
}
