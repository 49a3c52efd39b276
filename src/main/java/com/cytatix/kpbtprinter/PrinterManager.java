/*
 * Manages one printer driver and a serial queue of print jobs, reporting connection and print
 * events to a single callback. print() queues a PrintTask on a SerialExecutor, so jobs run one
 * after another on pool threads; connect() instead starts a fresh thread that only runs the
 * connection check. Each task first ensures a connection, then, only when the job's status is 0,
 * hands a decoded bitmap to the driver and prints it, for the job or for each of its pages. Driver
 * events arrive through deviceListener and become callback notices.
 */
package com.cytatix.kpbtprinter;

import android.content.Context;
import android.graphics.Bitmap;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import app.printer.PrinterApi;
import app.printer.PrinterFacade;
import service.PrinterCallback;
import service.PrinterService;
import printer.PrinterAddressStore;
import util.BitmapDecoder;
import bluetooth.BluetoothNameChecker;

import java.util.List;

/**
 * To manage a printer and provide a queue of printing task.
 */
public class PrinterManager implements PrinterService {
	private Context context;
	private PrinterCallback callback;
	private PrinterApi driver;
	private PrinterAddress address;
	private static volatile PrinterManager instance = null;
	private final SerialExecutor queue;

	private PrinterManager(Context context) {
		this.context = context.getApplicationContext();
		// deviceListener is declared further down, but field initializers run before the
		// constructor body, so it is already set here.
		driver = PrinterFacade.getInstance(this.context, deviceListener);
		queue = new SerialExecutor();
	}

	public static PrinterManager getInstance(Context context) {
		if (instance == null) {
			synchronized (PrinterManager.class) {
				if (instance == null) {
					instance = new PrinterManager(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void connect() {
		// Each call starts its own thread, which is not ordered against queued print tasks.
		new Thread(new ConnectTask()).start();
	}

	@Override
	public void setCallback(PrinterCallback c) {
		callback = c;
	}

	@Override
	public void print(PrintInfo info) {
		queue.execute(new PrintTask(info));
	}

	@Override
	public void close() {
		driver.close();
	}

	/**
	 * Perform a printing task.
	 */
	private class PrintTask implements Runnable {

		private PrintInfo info;

		public PrintTask(PrintInfo info) {
			this.info = info;
		}

		@Override
		public void run() {
			// When the check fails the task ends without sending onPrintDone.
			if (!ensureConnected())
				return;
			// A finished info prints its page list; otherwise the info itself prints. In both
			// cases nothing prints unless the label print mode (status) is 0.
			if (info.isFinished()) {
				if (info.getStatus() == 0) {
					List<PrintInfo> pages = info.getPageList();
					if (pages != null && !pages.isEmpty()) {
						for (int i = 0; i < pages.size(); i++) {
							PrintInfo page = pages.get(i);
							// A page whose description cannot be decoded gets onPrintStart but no
							// success or error notice and is skipped.
							notifyPrintStart(page);
							// unsupported printing.
							if (!printBitmap(page))
								continue;
							boolean isSuccess = driver.printWithListener(page, connectListener);
							if (isSuccess)
								notifyPrintSuccess(page);
							else {
								notifyError(page, -1);
								// Drops jobs still waiting in the queue; this task keeps going
								// with its remaining pages.
								queue.clearQueue();
							}
						}
					}
				}
			} else if (info.getStatus() == 0) {
				notifyPrintStart(info);
				if (printBitmap(info)) {
					boolean isSuccess = driver.printWithListener(info, connectListener);
					if (isSuccess)
						notifyPrintSuccess(info);
					else {
						notifyError(info, -1);
						queue.clearQueue();
					}
					driver.isReady();
				}
			}
			// Sent for the parent job whenever the connection check passed, including when status
			// is not 0 and nothing printed.
			notifyPrintDone(info);
		}
	}

	/**
	 * Connect to the printer.
	 */
	private class ConnectTask implements Runnable {

		@Override
		public final void run() {
			ensureConnected();
		}
	}

	// all for driver management
	private PrinterApi.PrintEventListener deviceListener = new PrinterApi.PrintEventListener() {
		@Override
		public void onStart() {
			notifyConnected();
		}

		@Override
		public void onError() {
			notifyDisconnected();
		}

		@Override
		public void onStatus(PrintInfo info, int status) {
			notifyError(info, status);
		}

		@Override
		public void onFinish() {
			// The driver finishing clears the stored address, and setPrinterAddress then sends
			// onConnectFailed.
			setPrinterAddress(null);
		}

		@Override
		public void onPageDone(int pageCount) {
			// unused.
		}
	};

	private PrinterApi.ProgressListener connectListener = new PrinterApi.ProgressListener() {
		@Override
		public void onComplete() {

		}

		@Override
		public void onFailed() {

		}

		@Override
		public void onProgress(int i) {

		}
	};

	/**
	 * @param info information about printer
	 * @return <b>true</b> if all information is okay; otherwise, return <b>false</b>.
	 */
	private boolean printBitmap(PrintInfo info) {
		// Returns false when there is nothing to decode; the caller then skips printing that info.
		if (info == null || info.getDescription() == null)
			return false;

		Bitmap b = BitmapDecoder.decode(info.getDescription());
		if (b == null)
			return false;
		driver.setLayout(15.0, 30.0, 0, 1);
		driver.cancel();
		// The bitmap's height picks the numbers: 240 px or more gives 0.0, 15.0 and 30.0, while
		// for example 200 px gives 1.5, 12.0 and 27.0.
		driver.printBitmap(b, 0.0, b.getHeight() >= 240 ? 0.0 : 1.5,
		b.getHeight() >= 240 ? 15.0 : 12.0,
		b.getHeight() >= 240 ? 30.0 : 27.0,
		0);
		driver.reset();
		// Returns true once the driver calls are made; their results are not checked.
		return true;
	}

	public boolean ensureConnected() {
		// A busy driver counts as connected: the wait message is sent and true is returned without
		// reconnecting.
		if (checkConnecting())
			return true;
		PrinterAddress address = PrinterAddressStore.loadPrinterAddress(context);
		// With no stored address nothing is attempted and the method still returns true, so
		// printing goes ahead on the current driver state.
		if (address != null) {
			if (!BluetoothNameChecker.isSupported(address.name)) {
				if (callback != null)
					callback.onMessage(context.getString(PrinterStrings.unsupported_bluetooth));

				return false;
			}
			notifyConnecting();
			if (!connectTo(address)) {
				notifyDisconnected();

				return false;
			}
		}

		return true;
	}

	public boolean connectTo(PrinterAddress address) {
		return driver.connectDevice(address.mac);
	}

	public boolean isConnected() {
		return driver.isBusy();
	}

	public boolean checkConnecting() {
		boolean connecting = isConnected();
		if (connecting) {
			if (callback != null)
				callback.onMessage(context.getString(PrinterStrings.wait_connecting_printer));
		}
		return connecting;
	}

	public void notifyPrintStart(PrintInfo info) {
		PrinterCallback c = callback;
		if (c != null)
			c.onPrintStart(info);
	}

	public void notifyPrintSuccess(PrintInfo info) {
		PrinterCallback c = callback;
		if (c != null)
			c.onPrintSuccess(info);
	}

	public void notifyPrintDone(PrintInfo info) {
		PrinterCallback c = callback;
		if (c != null)
			c.onPrintDone(info);
	}

	public void notifyError(PrintInfo info, int error) {
		PrinterCallback c = callback;
		if (c != null)
			c.onPrintError(info, error);
	}

	public void notifyConnecting() {
		PrinterCallback c = callback;
		if (c != null)
			c.onConnecting();
	}

	public void notifyConnected() {
		PrinterCallback c = callback;
		if (c != null)
			c.onConnected();
	}

	public void notifyDisconnected() {
		PrinterCallback c = callback;
		if (c != null)
			c.onDisconnected();
	}

	public void setPrinterAddress(PrinterAddress address) {
		this.address = address;

		// callback.
		if (callback != null)
			callback.onConnectFailed();
	}

	@Override
	public void remove() {
		// Pending jobs are dropped first; a task already running carries on, and its later notices
		// may go nowhere once the callback is cleared.
		queue.clearQueue();
		driver.close();
		callback = null;
	}
}
