/*
 * Singleton that turns print requests into byte data and sends it to Bluetooth or network printers
 * on background handler threads, and also fetches server-rendered print images through Rx API
 * calls. Each print request creates a PrintJob and PrintTask. Building runs on the callback
 * thread, which then posts sending to the print thread. There a PrinterDriver chosen from the
 * printer's type connects, sends, closes and posts status events. The fetch methods subscribe on
 * the print thread's looper and deliver results on the main thread. setStatusLog and recordEvent
 * fill an event list that saveOrderPrintEvents uploads and clearEvents empties.
 */
package com.cytatix.operator.manager;

import android.app.Service;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.LongSparseArray;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import app.model.OrderInfo;

import com.cytatix.operator.pojo.OrderPrintEventItem;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.print.BluetoothPrinter;
import com.cytatix.operator.print.ESCPBuilder;
import com.cytatix.operator.print.LprPrinter;
import com.cytatix.operator.print.RawPrinter;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.PrefsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import logging.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;

public class PrintManager2 {

	/**
	 * Volatile so the double-checked locking in getInstance never hands out a partly constructed
	 * object.
	 */
	private static volatile PrintManager2 instance;
	/**
	 * Log text keyed by JobStatus ordinal; recordEvent copies the text for a status into each
	 * event it records for that status.
	 */
	private final LongSparseArray<String> statusMessages = new LongSparseArray<>();
	/**
	 * Events gathered by recordEvent; saveOrderPrintEvents sends the whole list and does not empty
	 * it.
	 */
	private final List<OrderPrintEventItem> events = new ArrayList<>();
	/**
	 * True only while printOnDevice or sendRawJob runs on the print thread. It is volatile because
	 * submit methods read it on the caller's thread to decide whether to announce PENDING.
	 */
	volatile boolean printing = false;
	private HandlerThread callbackThread;
	private HandlerThread printThread;
	private Handler callbackHandler;
	private Handler printHandler;
	/**
	 * Rx scheduler backed by the print thread's looper, so API subscriptions share that thread
	 * with device sends.
	 */
	private Scheduler scheduler;

	/**
	 * A Handler needs a looper, and HandlerThread.getLooper only yields one for a started thread,
	 * so each handler is built right after its thread is obtained.
	 */
	private PrintManager2() {
		initialize();

		printThread = HandlerThreadProvider.getInstance().createHandlerThread(this.getClass().getSimpleName());
		printHandler = new Handler(printThread.getLooper());

		callbackThread = HandlerThreadProvider.getInstance().createHandlerThread(this.getClass().getSimpleName());
		callbackHandler = new Handler(callbackThread.getLooper());

		scheduler = AndroidSchedulers.from(printThread.getLooper());
	}

	public static PrintManager2 getInstance() {
		if (instance == null) {
			synchronized (PrintManager2.class) {
				if (instance == null) {
					instance = new PrintManager2();
				}
			}
		}
		return instance;
	}

	public void initialize() {

	}

	/**
	 * Lazily initialises the API client, using the stored build_type and falling back to
	 * "release". The fetch methods call getKpApi directly without this check, so they rely on this
	 * method or configApi having run first.
	 */
	public KpOperatorApiManager getApiManager() {
		KpOperatorApiManager apiManager = KpOperatorApiManager.getInstance();

		if (apiManager.getKpApi() == null) {
			String buildType = PrefsUtil.getDefaultPrefs().getString("build_type", "release");
			apiManager.init(buildType);
		}
		return apiManager;
	}

	/**
	 * Returns at once with a job id equal to the submit time in milliseconds; the same PrintJob,
	 * and so that id, is carried in every JobStatusEvent for the job.
	 */
	public long printOrderDocument(long orderId, PrintTemplate template, List result, Printer printer) {

		long jobId = System.currentTimeMillis();
		Logger.infoWithArgs("pfdev-PrintManager", "printDocument orderID: %s %s", orderId, template.getName());
		PrintJob job = new PrintJob(jobId, template, printer, PrintJob.JobStatus.PENDING, null, false, 0);
		PrintTask task = new PrintTask(String.valueOf(orderId));
		task.printer = printer;

		// A PENDING event is posted only when another job is currently on the print thread,
		// meaning this one will queue behind it.
		if (printing) {
			// 回调任务状态为PENDING
			ThreadManager.getInstance().postEvent(new JobStatusEvent(job, PrintJob.JobStatus.PENDING));
		}

		// A PARTIAL_WAKE_LOCK keeps the CPU running with the screen off. It is created here but
		// only acquired around each stage on the worker threads.
		PowerManager powerManager = (PowerManager) OperatorConfig.getInstance().getContext()
				.getSystemService(Service.POWER_SERVICE);
		PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "kp7operator:printServiceTag");

		// Byte building is posted to the callback thread, so the shared ESCPBuilder is only driven
		// from that one thread.
		callbackHandler.post(() -> buildAndSendOrder(jobId, wakeLock, printer, result, task, job));

		return job.jobId;
	}

	/**
	 * A null order is allowed; the task id then becomes the string "null". highVip and disCash are
	 * only stored on the PrintJob.
	 */
	public long printObjectDocument(OrderInfo order, PrintTemplate template, Object object, Printer printer, boolean highVip,
			long disCash) {
		long jobId = System.currentTimeMillis();
		String orderNo = order != null ? order.getOrderNo() : "null";
		Logger.infoWithArgs("pfdev-PrintManager", "printDocument %s %s %s", orderNo, template.getName(),
				template.getTemplateId());
		PrintJob job = new PrintJob(jobId, template, printer, PrintJob.JobStatus.PENDING, order, highVip, disCash);
		PrintTask task = new PrintTask(orderNo);
		task.printer = printer;

		if (printing) {
			// 回调任务状态为PENDING
			ThreadManager.getInstance().postEvent(new JobStatusEvent(job, PrintJob.JobStatus.PENDING));
		}

		PowerManager powerManager = (PowerManager) OperatorConfig.getInstance().getContext()
				.getSystemService(Service.POWER_SERVICE);
		PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "kp7operator:printServiceTag");
		callbackHandler.post(() -> buildAndSendJob(jobId, wakeLock, object, job, printer, task, order, template));

		return job.jobId;
	}

	/**
	 * Runs on the callback thread. A Bitmap is rasterised; any other object is cast to String and
	 * rendered with the template, so a non-String non-Bitmap throws ClassCastException.
	 */
	void buildAndSendJob(long jobId, PowerManager.WakeLock wakeLock, Object object, PrintJob job, Printer printer, PrintTask task,
			OrderInfo order, PrintTemplate template) {

		Logger.infoWithArgs("pfdev-PrintManager", "print job %s start", jobId);
		wakeLock.acquire();

		boolean isBitmap = object instanceof Bitmap;
		if (isBitmap) {
			// The builder is a shared instance, so the target printer must be set before every
			// build.
			ESCPBuilder.getInstance().setPrinter(printer);
			task.setData(ESCPBuilder.getInstance().buildBitmap((Bitmap) object));
		} else {
			ESCPBuilder.getInstance().setPrinter(printer);
			task.setData(ESCPBuilder.getInstance().buildTemplate(order, template, (String) object, jobId));
		}

		// The Bitmap is recycled once its bytes exist, so callers must not use it after submitting
		// it.
		if (isBitmap) {
			((Bitmap) object).recycle();
		}

		// The wake lock is released before the hand-off and reacquired on the print thread,
		// keeping acquire and release paired within each thread's stage.
		wakeLock.release();
		printHandler.post(() -> printOnDevice(wakeLock, printer, job, task, jobId));
	}

	/**
	 * Same two-stage flow as buildAndSendJob, but the bytes come from a list of items and nothing
	 * is recycled.
	 */
	private void buildAndSendOrder(long jobId, PowerManager.WakeLock wakeLock, Printer printer, List result,
			PrintTask task, PrintJob job) {
		Logger.infoWithArgs("pfdev-PrintManager", "print job %s start", jobId);
		wakeLock.acquire();

		ESCPBuilder.getInstance().setPrinter(printer);
		task.setData(ESCPBuilder.getInstance().buildItems(result));

		wakeLock.release();
		printHandler.post(() -> sendRawJob(wakeLock, printer, job, task, jobId));
	}

	// worker thread
	private void printOnDevice(PowerManager.WakeLock wakeLock, Printer printer, PrintJob job, PrintTask task, long jobId) {
		// Set before the wake lock and cleared after the job ends, so submissions made meanwhile
		// report PENDING.
		printing = true;
		wakeLock.acquire();

		// Null means the printer type is neither 1 nor 2. The task is then marked PRINTER_NOTFOUND
		// through ThreadManager instead of EventBus, which drivers use.
		PrinterDriver driver = PrinterDriverFactory.create(printer);
		if (driver != null) {
			driver.print(job, task);
		} else {
			task.status = PrintJob.JobStatus.PRINTER_NOTFOUND;
			ThreadManager.getInstance().postEvent(new JobStatusEvent(job, task.status));
		}

		wakeLock.release();
		printing = false;
		Logger.infoWithArgs("pfdev-PrintManager", "print job %s end", jobId);
	}

	/**
	 * Same steps as printOnDevice; only the order path posts to this method.
	 */
	private void sendRawJob(PowerManager.WakeLock wakeLock, Printer printer, PrintJob job, PrintTask task, long jobId) {
		printing = true;
		wakeLock.acquire();

		PrinterDriver driver = PrinterDriverFactory.create(printer);
		if (driver != null) {
			driver.print(job, task);
		} else {
			task.status = PrintJob.JobStatus.PRINTER_NOTFOUND;
			ThreadManager.getInstance().postEvent(new JobStatusEvent(job, task.status));
		}

		wakeLock.release();
		printing = false;
		Logger.infoWithArgs("pfdev-PrintManager", "print job %s end", jobId);
	}

	/**
	 * Status payload posted both on the default EventBus by drivers and through ThreadManager by
	 * the manager.
	 */
	public static class JobStatusEvent {
		public JobStatusEvent(PrintJob job, PrintJob.JobStatus status) {
			this.job = job;
			this.status = status;
		}

		public PrintJob job;
		public PrintJob.JobStatus status;
	}

	/**
	 * Type 1 gives Bluetooth. Type 2 gives LPR on port 515 and raw socket printing on any other
	 * port, e.g. type 2 port 9100 gives RawPrinter. Any other type gives null.
	 */
	public static class PrinterDriverFactory {
		public static PrinterDriver create(Printer printer) {
			PrinterDriver driver = null;

			if (printer.type == 1) {
				driver = new BluetoothPrinter(printer);
			} else if (printer.type == 2) {
				if (printer.port == 515) {
					driver = new LprPrinter(printer);
				} else {
					driver = new RawPrinter(printer);
				}
			}

			return driver;
		}
	}

	/**
	 * Subclasses supply connect, send and close; print drives them in order and reports each step
	 * as a status.
	 */
	public static abstract class PrinterDriver {
		protected Printer printer;
		protected PrintJob job;
		protected PrintTask task;

		public PrinterDriver(Printer printer) {
			this.printer = printer;
		}

		/**
		 * Sequence is CONNECTING, connect, SENDING, send, close, then COMPLETED or SEND_FAILED. A
		 * failed connect reports CONNECT_FAILED and skips close. The job and task are stored first
		 * so subclasses can read the task's data. The method returns true only on COMPLETED.
		 */
		public boolean print(PrintJob job, PrintTask task) {
			this.job = job;
			this.task = task;
			updateStatus(PrintJob.JobStatus.CONNECTING);

			boolean connected = connect();
			if (connected) {
				updateStatus(PrintJob.JobStatus.SENDING);
				boolean sent = send();

				if (sent) {
					close();
					updateStatus(PrintJob.JobStatus.COMPLETED);
					return true;
				} else {
					close();
					updateStatus(PrintJob.JobStatus.SEND_FAILED);
				}
			} else {
				updateStatus(PrintJob.JobStatus.CONNECT_FAILED);
			}

			return false;
		}

		protected abstract boolean connect();

		protected abstract boolean send();

		protected abstract boolean close();

		/**
		 * Keeps task.status in step with the event just posted.
		 */
		protected void updateStatus(PrintJob.JobStatus status) {
			task.status = status;
			EventBus.getDefault().post(new JobStatusEvent(job, status));
		}
	}

	/**
	 * One submitted print: the byte chunks to send plus length counters.
	 */
	public static class PrintTask {
		public PrintTask(String taskId) {
			this.taskId = taskId;
		}

		public String taskId;
		public PrintJob.JobStatus status = PrintJob.JobStatus.PENDING;
		/**
		 * Chunks from ESCPBuilder, sent in array order.
		 */
		public byte[][] data;
		public int totalLength;
		public int sentLength;
		public int pendingLength;

		/**
		 * totalLength is the sum of chunk sizes, e.g. chunks of 10 and 20 bytes give 30. The sent
		 * and pending counters restart at 0 for the new data.
		 */
		public void setData(byte[][] data) {
			this.data = data;

			totalLength = 0;
			for (byte[] item : data) {
				totalLength += item.length;
			}

			sentLength = 0;
			pendingLength = 0;
		}

		/**
		 * Assigned by the submit methods right after construction.
		 */
		public Printer printer;
	}

	/**
	 * Type 9 queries supplier flow with a flow-type filter; any other type queries customer flow.
	 * printer and print are fixed so the server returns an image instead of printing.
	 */
	public Disposable fetchFinanceFlowPic(int type, String language, long corpId, long templateId,
			FinanceFlowPageRequest request, ResultCallback<WebPrintBase64Res> callback) {
		Map<String, Object> requestParams = new HashMap<>();
		if (type == 9) {
			requestParams.put("supplierId", request.supplierId);
			requestParams.put("searchFlowType", request.searchFlowType);
		} else {
			requestParams.put("customerId", request.customerId);
		}
		requestParams.put("corpId", corpId);
		requestParams.put("endTime", request.endTime);
		requestParams.put("startTime", request.startTime);
		requestParams.put("sortDirection", request.sortDirection);
		requestParams.put("debt", request.debt);
		requestParams.put("storeIds", request.storeIds);
		requestParams.put("staffIds", request.staffIds);
		requestParams.put("templateId", templateId);
		requestParams.put("printer", "app_screenshots");
		requestParams.put("print", 1);
		requestParams.put("language", language);
		int flowPrintType;
		// flowType 0 gives 2 with counteractDetail and 1 without; other flow types give 4 with
		// includeDetail and 3 without. For example, flowType 1 without details gives 3.
		if (request.flowType == 0) {
			flowPrintType = request.counteractDetail ? 2 : 1;
		} else {
			flowPrintType = request.includeDetail ? 4 : 3;
		}
		requestParams.put("type", flowPrintType);
		Logger.infoWithArgs("pfdev-PrintManager", "--> %s", requestParams.toString());

		// Both endpoints subscribe on the print thread and call back on the main thread; errors go
		// to SimpleErrorConsumer with the same callback.
		if (type == 9) {
			return (KpOperatorApiManager.getInstance().getKpApi())
					.getSupplierFinancePicJson(KpOperatorApiManager.create(requestParams)).subscribeOn(scheduler)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(resp -> onSupplierFinancePicResp(callback, resp),
							new SimpleErrorConsumer(callback));
		}
		return (KpOperatorApiManager.getInstance().getKpApi())
				.getFinancePicJson(KpOperatorApiManager.create(requestParams)).subscribeOn(scheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(resp -> onFinancePicResp(callback, resp),
						new SimpleErrorConsumer(callback));
	}

	/**
	 * Returns null for any type other than 0, 3, 4, 5, 17, 18 or 19, and no request is made for
	 * them.
	 */
	public Disposable fetchPicByType(int type, WebPrinter printer, ResultCallback<WebPrintBase64Res> callback) {
		Logger.infoWithArgs("pfdev-PrintManager", "--> %s", printer.toString());

		Disposable disposable = null;
		switch (type) {
			case 0:
				// A positive startPage asks for the PDF endpoint; a null or zero startPage uses
				// the image endpoint.
				if (printer.startPage != null && printer.startPage > 0) {
					disposable = fetchOrderPdf(printer, callback);
				} else {
					disposable = fetchOrderPic(printer, callback);
				}
				break;
			case 3:
				disposable = fetchStockOrderPic(printer, callback);
				break;
			case 4:
				disposable = fetchTransferOrderPic(printer, callback);
				break;
			case 5:
				disposable = fetchDeliveryOrderPic(printer, callback);
				break;
			case 17:
				// Type 17 reuses the stock order endpoint by moving orderId into partOrderId and
				// zeroing orderId. This changes the caller's WebPrinter object.
				printer.partOrderId = printer.orderId;
				printer.orderId = 0;
				disposable = fetchStockOrderPic(printer, callback);
				break;
			case 18:
				disposable = fetchStockInventoryPic(printer, callback);
				break;
			case 19:
				disposable = fetchPurchaseOrderPic(printer, callback);
				break;
			default:
				break;
		}

		return disposable;
	}

	/**
	 * Each fetch helper follows this pattern: request on the print thread's scheduler, response
	 * and errors handled on the main thread.
	 */
	private Disposable fetchOrderPic(WebPrinter printer, ResultCallback<WebPrintBase64Res> callback) {
		return KpOperatorApiManager.getInstance().getKpApi().getOrderPicJson(printer).subscribeOn(scheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(resp -> onOrderPicResp(callback, resp),
						new SimpleErrorConsumer(callback));
	}

	/**
	 * Only resp.data is passed on; no other field of the response is read here.
	 */
	private static void onOrderPicResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	private Disposable fetchOrderPdf(WebPrinter printer, ResultCallback<WebPrintBase64Res> callback) {
		return KpOperatorApiManager.getInstance().getKpApi().getOrderPdfJson(printer)
				.subscribeOn(scheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(resp -> onOrderPdfResp(callback, resp),
						new SimpleErrorConsumer(callback));
	}

	private static void onOrderPdfResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	private static void onFinancePicResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	private static void onSupplierFinancePicResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	private Disposable fetchTransferOrderPic(WebPrinter printer, ResultCallback<WebPrintBase64Res> callback) {
		return KpOperatorApiManager.getInstance().getKpApi().getTransferOrderPicJson(printer).subscribeOn(scheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(resp -> onTransferOrderPicResp(callback, resp),
						new SimpleErrorConsumer(callback));
	}

	private static void onTransferOrderPicResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	private Disposable fetchStockOrderPic(WebPrinter printer, ResultCallback<WebPrintBase64Res> callback) {
		return KpOperatorApiManager.getInstance().getKpApi().getStockOrderPicJson(printer).subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resp -> onStockOrderPicResp(callback, resp),
                    new SimpleErrorConsumer(callback));
	}

	private static void onStockOrderPicResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	private Disposable fetchDeliveryOrderPic(WebPrinter printer, ResultCallback<WebPrintBase64Res> callback) {
		return KpOperatorApiManager.getInstance().getKpApi().getDeliveryOrderPicJson(printer)
				.subscribeOn(scheduler)
				.observeOn(AndroidSchedulers.mainThread()).subscribe(resp -> onDeliveryOrderPicResp(callback, resp),
						new SimpleErrorConsumer(callback));
	}

	private static void onDeliveryOrderPicResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	private Disposable fetchPurchaseOrderPic(WebPrinter printer, final ResultCallback<WebPrintBase64Res> callback) {
		return KpOperatorApiManager.getInstance().getKpApi().getPurchaseOrderPicJson(printer)
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resp -> onPurchaseOrderPicResp(callback, resp),
                    new SimpleErrorConsumer(callback));
	}

	private static void onPurchaseOrderPicResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	private Disposable fetchStockInventoryPic(WebPrinter printer, ResultCallback<WebPrintBase64Res> callback) {
		return KpOperatorApiManager.getInstance().getKpApi().getStockInventoryPicJson(printer).subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(resp -> onStockInventoryPicResp(callback, resp),
                    new SimpleErrorConsumer(callback));
	}

	private static void onStockInventoryPicResp(ResultCallback<WebPrintBase64Res> callback, ApiResp<WebPrintBase64Res> resp) {
		callback.onResult(resp.data);
	}

	/**
	 * Tokens and timeout are applied on every call, but the base URL is only replaced when it
	 * differs from the current one.
	 */
	public void configApi(String apiUrl, String srvToken, String sessionToken, String refreshToken, long timeout) {

		BaseApiManager apiManager = getApiManager();
		apiManager.configToken(srvToken, sessionToken, refreshToken, timeout);

		String curApiUrl = apiManager.getBaseApiUrl();
		if (curApiUrl.equals(apiUrl) == false) {
			apiManager.setApiUrl(apiUrl);
		}
	}

	/**
	 * The live events list goes into the request body; it is not cleared here, so clearEvents must
	 * be called to start a new batch. wifiSsid is left out when null or empty.
	 */
	public Disposable saveOrderPrintEvents(long orderId, long operatorId, int type, String wifiSsid, String operatorName) {
		Map<String, Object> map = new HashMap<>();
		map.put("operatorId", operatorId);
		map.put("operatorName", operatorName);
		map.put("orderId", orderId);
		if (!TextUtils.isEmpty(wifiSsid)) {
			map.put("wifiSsid", wifiSsid);
		}
		map.put("type", type);
		map.put("events", this.events);
		return KpOperatorApiManager.getInstance().getKpApi().saveOrderPrintEvent(KpOperatorApiManager.create(map))
            .subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
            .subscribe(PrintManager2::onPrintEventSaved,
                    new SimpleErrorConsumer(null, null));
	}

	private static void onPrintEventSaved(ApiVoidResp response) {

	}

	/**
	 * The event type is the enum ordinal, so reordering JobStatus changes the values uploaded. Log
	 * text set earlier for the same status is attached. For example, setStatusLog(SEND_FAILED,
	 * "timeout") then recordEvent(SEND_FAILED) records an event whose log is "timeout".
	 */
	public void recordEvent(PrintJob.JobStatus status) {
		int eventType = status.ordinal();
		OrderPrintEventItem event = new OrderPrintEventItem();
		event.eventType = eventType;
		event.eventTime = System.currentTimeMillis();
		String log = statusMessages.get(eventType);
		if (!TextUtils.isEmpty(log)) {
			event.log = log;
		}
		events.add(event);
	}

	/**
	 * A later call for the same status overwrites its text, which stays until clearEvents.
	 */
	public void setStatusLog(PrintJob.JobStatus type, String log) {
		int eventType = type.ordinal();
		statusMessages.put(eventType, log);
	}

	/**
	 * Clears both log text and recorded events, so texts from one batch do not attach to the next.
	 */
	public void clearEvents() {
		statusMessages.clear();
		events.clear();
	}

	/**
	 * Exposed so other code can post work in order with the build stage.
	 */
	public Handler getCallbackHandler() {
		return callbackHandler;
	}

	public Handler getPrintHandler() {
		return printHandler;
	}
}
