/*
 * Runs print jobs for a Bluetooth printer one at a time on a single background thread and reports
 * progress through a replaceable callback. print() only queues a PrintRunnable, which loads the
 * stored printer address and rejects unsupported device names, connects, may cut and feed paper,
 * then prints either the job's page list or the job itself. The connection is closed after a
 * failed print and whenever the job reports it is not ready. The callback is volatile, and each
 * notifier reads it once, so remove() may clear it while a job runs.
 */
package com.cytatix.kpbtprinter;

import android.content.Context;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import app.printer.BluetoothPrinter2;
import app.printer.PrinterConnection;
import service.PrinterCallback;
import service.PrinterService;
import printer.PrinterAddressStore;
import bluetooth.BluetoothNameChecker;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncPrinter implements PrinterService {
    private Context context;
    private volatile PrinterCallback callback;
    private PrinterConnection printer;
    private ExecutorService executor;
    /**
     * Published through double-checked locking in getInstance; volatile makes a fully built
     * instance visible to threads that skip the lock.
     */
    private static volatile AsyncPrinter instance = null;

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static AsyncPrinter getInstance(Context context) {
        if (instance == null) {
            synchronized (AsyncPrinter.class) {
                if (instance == null) {
                    instance = new AsyncPrinter(context);
                }
            }
        }
        return instance;
    }

    private AsyncPrinter(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        printer = new BluetoothPrinter2();
        // One worker thread means queued jobs print in submission order and never overlap on the
        // connection.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void connect() {
        isReady();
    }

    @Override
    public void setCallback(PrinterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void print(PrintInfo info) {
        // Returns at once; connecting and printing happen later on the executor thread.
        executor.execute(new PrintRunnable(info));
    }

    @Override
    public void close() {
        printer.close();
    }

    /**
     * check the address of printer.
     */
    public boolean checkAddress() {
        // With no stored address this still returns true, and the printer keeps whatever address
        // it was given before.
        PrinterAddress address = PrinterAddressStore.loadPrinterAddress(context);
        if (address != null) {
            // The name must pass one of the two checks; otherwise the job is dropped after a
            // message, with no start, error or disconnect notice.
            if (!BluetoothNameChecker.isTypeOne(address.name)
                    && !BluetoothNameChecker.isTypeTwo(address.name)) {
                if (callback != null) {
                    callback.onMessage(context.getString(PrinterStrings.unsupported_bluetooth));
                }
                return false;
            }

            printer.setAddress(address);
        }
        return true;
    }

    public boolean isReady() {
        return true;
    }

    private void printInfo(PrintInfo info) {
        notifyStart(info);
        boolean isSuccess = printer.print(info);
        if (isSuccess) {
            notifyPrinted(info);
            // notifyPrinted fires onPrintSuccess and notifySuccess fires onPrintDone, so a
            // successful print reports those two events in that order.
            notifySuccess(info);
        } else {
            close();
            notifyError(info, -1);
        }
        // Runs after either outcome: the connection stays open for the next job only when the info
        // reports it is ready.
        if (!info.isReady()) {
            close();
        }
    }

    private void printList(PrintInfo info) {
        List<PrintInfo> pages = info.getPageList();
        // A job with no pages returns before any callback and before the ready check, so the
        // connection is left open.
        if (pages == null || pages.isEmpty())
            return;
        for (int i = 0; i < pages.size(); i++) {
            PrintInfo page = pages.get(i);
            notifyStart(page);
            boolean isSuccess = printer.print(page);
            if (isSuccess) {
                notifyPrinted(page);
                notifySuccess(page);
                if (!info.isReady()) {
                    try {
                        // Waits 500 ms per unit of the page's count before the next page; a count
                        // of 3 gives 1500 ms.
                        Thread.sleep(page.getCount() * 500L);
                    } catch (Throwable t) {
                        // ignore, do nothing.
                    }
                }
            } else {
                notifyError(page, -1);
                close();
                // The first failed page ends the loop; later pages get no callbacks.
                break;
            }
        }
        if (!info.isReady()) {
            close();
        }
    }

    public void notifyStart(PrintInfo info) {
        // Read once into a local so a concurrent remove() cannot null the field between the check
        // and the call.
        PrinterCallback cb = callback;
        if (cb != null) {
            cb.onPrintStart(info);
        }
    }

    public void notifyError(PrintInfo info, int error) {
        PrinterCallback cb = callback;
        if (cb != null) {
            cb.onPrintError(info, error);
        }
    }

    public void notifySuccess(PrintInfo info) {
        PrinterCallback cb = callback;
        if (cb != null) {
            cb.onPrintDone(info);
        }
    }

    public void notifyPrinted(PrintInfo info) {
        PrinterCallback cb = callback;
        if (cb != null) {
            cb.onPrintSuccess(info);
        }
    }

    public void notifyConnecting() {
        PrinterCallback cb = callback;
        if (cb != null) {
            cb.onConnecting();
        }

    }

    public void notifyDisconnected() {
        PrinterCallback cb = callback;
        if (cb != null) {
            cb.onDisconnected();
        }
    }

    @Override
    public void remove() {
        printer.close();
        // Jobs already queued on the executor still run after this, but their notices go nowhere.
        callback = null;
    }

    private class PrintRunnable implements Runnable {
        private PrintInfo info;

        PrintRunnable(PrintInfo info) {
            this.info = info;
        }

        @Override
        public void run() {
            if (checkAddress()) {
                notifyConnecting();

                // A failed connect reports onDisconnected and the job ends without an error
                // callback.
                if (!printer.connect()) {
                    notifyDisconnected();
                } else {
                    // The check is made on the job's title, not the device name.
                    if (BluetoothNameChecker.isTypeOne(info.getTitle())) {
                        printer.cutPaper();
                        printer.feedPaper();
                    }

                    if (info.isFinished()) {
                        printList(info);
                    } else {
                        printInfo(info);
                    }
                }
            }
        }
    }
}
