/*
 * Runs print jobs one at a time in a service. A client binds through a Messenger, starts the
 * service with an intent whose extras describe the job, and receives results as Messages on the
 * reply Messenger it registered. Web jobs fetch a finished base64 image or PDF from PrintManager2.
 * Other jobs load an HTML template in a WebView placed in a PrintFloatView; calls from the page
 * through WebJsBridge drive each step, and the page is then drawn into a bitmap. PrintManager2
 * does the printing and posts JobStatusEvents on EventBus, which onPrintEvent turns into
 * float-view status, client reports and saved print events.
 */
package com.cytatix.operator.print;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import app.model.OrderInfo;

import app.base.ResultCallback;
import app.core.OperatorConfig;
import com.paifa.operator.R;
import app.res.StringIds;
import logging.Logger;

import com.cytatix.operator.manager.PrintManager2;
import com.cytatix.operator.pojo.PickOrder;
import com.cytatix.operator.pojo.PrintJob;
import com.cytatix.operator.pojo.PrintJob.JobStatus;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.floatwindow.PrintFloatView;
import com.tencent.mars.xlog.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;

/**
 * Job parameters live in instance fields that each accepted start command overwrites, so callbacks
 * of a running job read whatever the latest intent set.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class PrintService extends Service {

  private static final String TAG = "pfdev-PrintManager";

  /**
   * When set, applyExtras takes its web branch (finance request, no order), and loadTemplate loads
   * a URL built from newPrintResourcePath instead of a bundled asset, unless text mode is on.
   */
  private boolean isNewLocalPrint;
  private String newPrintResourcePath;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Resources looked up through this service, such as the notification title, go through the
    // context returned by LocaleUtils.wrapWithLocale.
    super.attachBaseContext(LocaleUtils.wrapWithLocale(newBase));
  }

  /**
   * Exposed to the page as the JavaScript object "wx"; the page calls loadEnd, then renderEnd with
   * the rendered HTML, then callback with its size, or onJsError. JavascriptInterface methods run
   * on the WebView's bridge thread, so each posts its work to handler, because the WebView may
   * only be touched on the main thread.
   */
  public class WebJsBridge {

    @JavascriptInterface
    public void renderEnd(String html) {
      Logger.info(TAG, "render template end");
      handler.post(() -> renderHtml(html));
    }

    private void renderHtml(String html) {
      try {
        // In text mode the rendered HTML goes straight to PrintManager2 and the WebView is not
        // reloaded.
        if (isTextMode) {
          printManager.printObjectDocument(order, template, html, printer, isRemote, taskId);
        } else {
          // Strips the @...@ markers before display, so "@center@Total@/center@" becomes "Total";
          // the android_asset base URL lets relative references resolve against bundled assets.
          String body = html
              .replace("@title@", "")
              .replace("@/title@", "")
              .replace("@center@", "")
              .replace("@/center@", "")
              .replace("@page@", "");

          if (webView == null) {
            ToastUtils.showShortRes(StringIds.generate_raw_data_failed);
            // reportTaskFailed sends this code only when the job is remote; local jobs see only
            // the toast.
            reportTaskFailed(12);
            return;
          }
          Logger.info(TAG, "load html start");
          webView.loadDataWithBaseURL(
              "file:///android_asset/", body, "text/html", "utf-8", null);
        }
      } catch (Exception e) {
        Logger.logThrowable(e);
        reportTaskFailed(12);
        ToastUtils.showShortRes(StringIds.generate_raw_data_failed);
      }
    }

    @JavascriptInterface
    public void printLog(String msg) {
      Logger.info(TAG, msg);
    }

    @JavascriptInterface
    public void callback(String width, String height, Object object) {
      // Both sizes arrive as strings; a non-numeric value throws NumberFormatException out of the
      // bridge call and no snapshot is scheduled.
      bitmapWidth = Integer.parseInt(width);
      bitmapHeight = Integer.parseInt(height);
      // 按页面高度延迟截图
      int delay = bitmapHeight > 20000 ? 4000 : 2000;
      // Taller pages wait longer before the snapshot: height 15000 waits 2000 ms, 25000 waits 4000
      // ms, and 35000 passes both tests and waits 4000 + 3000 = 7000 ms.
      delay = bitmapHeight > 30000 ? (delay + 3000) : delay;

      // The delayed task reads the fields, not these arguments, so a second callback before it
      // fires changes the size used.
      handler.postDelayed(this::printPageBitmap, delay);
    }

    private void printPageBitmap() {
      printBitmap(bitmapWidth, bitmapHeight);
    }

    @JavascriptInterface
    public void onJsError(String msg) {
      Log.e(TAG, msg);
      ToastUtils.showShort(msg);
      // The event carries no job, so onPrintEvent updates the status, stops the foreground state
      // and saves events, but reportPrintEvent sends nothing to the client.
      handler.post(this::reportRenderFailure);
    }

    private void reportRenderFailure() {
      onPrintEvent(new PrintManager2.JobStatusEvent(null, JobStatus.RENDER_FAILED));
    }

    @JavascriptInterface
    public void loadEnd() {
      Logger.info(TAG, "load template End");
      handler.post(this::renderTemplate);
    }

    private void renderTemplate() {
      if (webView == null) {
        ToastUtils.showShortRes(StringIds.generate_raw_data_failed);
        reportTaskFailed(12);
        return;
      }
      Logger.info(TAG, "render template start");
      // printJsonPath holds the text read from the print_json file, not a path, and is spliced
      // unquoted into the call, so that text must be a valid JavaScript expression.
      webView.evaluateJavascript("javascript:render(" + printJsonPath + ")", null);
    }
  }

  /**
   * Created with the service on the main thread, so every posted task runs on the main looper.
   */
  private final Handler handler = new Handler();

  /**
   * Page size from the latest callback; also the pixel size of the snapshot bitmap.
   */
  int bitmapWidth;
  int bitmapHeight;

  /**
   * 网络版打印
   */
  private boolean isWebPrint;
  private FinanceFlowPageRequest financePageRequest;

  private long corpId;
  private PrintTemplate template;
  private String ssid;
  private String uuid;
  private String token;
  private String staffName;
  private String language;
  private String baseUrl;
  private long staffId;
  private long orderId;
  private boolean offline;
  private Printer printer;
  private OrderInfo order;
  private boolean isTextMode;

  private PowerManager.WakeLock wakeLock;

  /**
   * Set only by a message with what 1; until then sendToClient drops every result.
   */
  private Messenger replyMessenger;
  /**
   * Its handler holds the service only through a WeakReference.
   */
  private final Messenger messenger = new Messenger(new PrintServiceHandler(this));

  /**
   * Shared singleton; events recorded and cleared on it span jobs.
   */
  private final PrintManager2 printManager = PrintManager2.getInstance();

  private WebView webView;
  private int printType;

  private PrintFloatView floatView;

  /**
   * When true, failures and completion also go to the client as task results (action 4) carrying
   * taskId.
   */
  private boolean isRemote;
  private long taskId;
  private String printJsonPath;
  private String htmlTemplateName;
  /**
   * Greater than zero marks a paged web job: it becomes startPage and the response is handled as a
   * PDF.
   */
  private int pageNumber;

  @Override
  public IBinder onBind(Intent intent) {
    // Clients talk to the service only through Messages handled by PrintServiceHandler.
    return messenger.getBinder();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Logger.info(TAG, "PrintService onCreate");
    // Registers so onPrintEvent receives PrintManager2's status events on the main thread.
    EventBus.getDefault().register(this);
    PowerManager pm =
        (PowerManager) OperatorConfig.getInstance().getContext().getSystemService(Context.POWER_SERVICE);
    // Created once per service; it is only acquired, with a timeout, in startPrintFlow.
    wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PrintService");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Logger.info(TAG, "PrintService onDestroy");
    // Ends the whole process after teardown, so no job state survives to the next start.
    System.exit(0);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
  public void onPrintEvent(PrintManager2.JobStatusEvent event) {
    Logger.infoWithArgs(TAG, "onPrintEvent status: %s  orderId: %s", event.status.ordinal(), orderId);
    // Every status, terminal or not, is first recorded and shown in the float view before the
    // switch.
    updateStatus(event.status);
    // Terminal statuses stop the foreground notification, report to the client with code 7, 8, 9
    // or 10 for the failures and 0 for COMPLETED, then save print events; PENDING and SENDING only
    // show a toast.
    switch (event.status) {
      case PENDING:
        ToastUtils.showShortRes(StringIds.enqueue_print_task);
        break;
      case SENDING:
        ToastUtils.showShortRes(StringIds.start_print);
        break;
      case SEND_FAILED:
        ToastUtils.showShortRes(StringIds.print_data_send_failed);
        stopForeground(true);
        reportPrintEvent(event, false, 7);
        reportFinished();
        break;
      case CONNECT_FAILED:
        ToastUtils.showShortRes(StringIds.connect_printer_failed);
        stopForeground(true);
        reportPrintEvent(event, false, 8);
        reportFinished();
        break;
      case PRINTER_NOTFOUND:
        ToastUtils.showShortRes(StringIds.need_reconfig_printer);
        stopForeground(true);
        reportPrintEvent(event, false, 9);
        reportFinished();
        break;
      case RENDER_FAILED:
        stopForeground(true);
        reportPrintEvent(event, false, 10);
        reportFinished();
        break;
      case COMPLETED:
        stopForeground(true);
        reportPrintEvent(event, true, 0);
        reportFinished();
        break;
      default:
        break;
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Logger.info(TAG, "PrintService onStartCommand");
    // Only a parsed and accepted intent starts a job; a rejected one still returns the super
    // result.
    if (applyExtras(intent)) {
      try {
        startPrintFlow();
        startNotification();
      } catch (Exception e) {
        notifyNotSucceed();
        ToastUtils.showShortRes(StringIds.need_float_window_authority);
        reportExtrasFailure(intent, 6);
        Logger.logThrowable(e);
      }
    }
    return super.onStartCommand(intent, flags, startId);
  }

  private boolean applyExtras(Intent intent) {
    if (intent == null || intent.getExtras() == null) {
      return false;
    }
    Bundle params = intent.getExtras();
    // A new job is refused while the float view is attached with any status other than
    // CONNECT_FAILED; that failure is the only state a new job may start over.
    if (floatView != null && floatView.isAttachedToWindow() &&
        floatView.getStatus() != JobStatus.CONNECT_FAILED) {
      notifyNotSucceed();
      ToastUtils.showShortRes(StringIds.wait_until_last_order_finish);
      reportExtrasFailure(intent, 11);
      return false;
    }
    // Keys missing from the bundle become null, 0 or false, replacing the previous job's values.
    ssid = params.getString("ssid");
    uuid = params.getString("uuid");
    token = params.getString("token");
    staffName = params.getString("staffName");
    language = params.getString("language");
    baseUrl = params.getString("baseUrl");
    corpId = params.getLong("corpId", 0);
    staffId = params.getLong("staffId", 0);
    orderId = params.getLong("orderId", 0);
    offline = params.getBoolean("offline", false);

    // 获取参数
    isWebPrint = params.getBoolean("isWebPrint", false);
    taskId = params.getLong("taskId", 0);
    isRemote = params.getBoolean("isRemote", false);
    isTextMode = params.getBoolean("isTextMode", false);
    pageNumber = params.getInt("pageNumber", 0);
    printType = params.getInt("printType", 0);
    isNewLocalPrint = params.getBoolean("isNewLocalPrint", false);
    // Without the flag, newPrintResourcePath keeps the value from an earlier job.
    if (isNewLocalPrint) {
      newPrintResourcePath = params.getString("newPrintResourcePath", "");
    }

    // Plain local jobs deserialize printer, template and order; web and new-local jobs take a
    // finance page request instead and leave order, htmlTemplateName and printJsonPath as they
    // were.
    if (!isWebPrint && !isNewLocalPrint) {
      htmlTemplateName = params.getString("htmlTemplateName");
      printJsonPath = FileUtil.readFileUtf8(FileUtil.getDataDir() + "/print_json");
      try {
        printer = (Printer) SerializeUtils.deserialize(params.getByteArray("printer"));
        template = (PrintTemplate) SerializeUtils.deserialize(params.getByteArray("template"));
        order = (OrderInfo) SerializeUtils.deserialize(params.getByteArray("orderData"));
        return true;
      } catch (Exception e) {
        Logger.logThrowable(e);
      }
    } else {
      try {
        financePageRequest = (FinanceFlowPageRequest)
            SerializeUtils.deserialize(params.getByteArray("financePageRequest"));
        printer = (Printer)
            SerializeUtils.deserialize(params.getByteArray("printer"));
        template = (PrintTemplate)
            SerializeUtils.deserialize(params.getByteArray("template"));
        return true;
      } catch (Exception e) {
        Logger.logThrowable(e);
      }
    }
    return false;
  }

  private void startPrintFlow() {
    // Timed acquire: the lock is let go by itself after 60 seconds, even if the job runs longer.
    wakeLock.acquire(60000);

    // 初始化打印窗口
    if (floatView == null) {
      floatView = new PrintFloatView(this);
    }

    // 配置接口
    if (!offline) {
      printManager.clearEvents();
      printManager.configApi(baseUrl, language, token, uuid, corpId);
    }

    if (isWebPrint) {
      loadPrintJson();
    } else {
      initWebView();
    }

    floatView.show();
  }

  private void loadPrintJson() {
    Logger.info(TAG, "load PicJson start");
    updateStatus(JobStatus.RENDERING_WEB);

    // Template types 10, 11 and 9 fetch through the finance-flow request; every other type is
    // requested by printType with a WebPrinter describing the order.
    if (template.getType() == 10
        || template.getType() == 11
        || template.getType() == 9) {
      printManager.fetchFinanceFlowPic(template.getType(),
          language,
          corpId,
          template.templateId,
          financePageRequest,
          new ResultCallback<WebPrintBase64Res>() {
            @Override
            public void onResult(WebPrintBase64Res res) {
              Logger.infoWithArgs(TAG, "load PicJson end  response: %s",
                  !TextUtils.isEmpty(res.data) ? res.data.length() : 0);
              Bitmap bitmap = FileUtil.decodeBase64Bitmap(res.data);
              // No order is passed for web jobs; result bundles then fall back to the orderId
              // field.
              printManager.printObjectDocument(null, template, bitmap, printer, isRemote, taskId);
            }

            @Override
            public void onError(Throwable t) {
              Logger.info(TAG, "load PicJson failed");
              updateStatus(JobStatus.RENDER_FAILED);
              reportFinished();
            }
          });
    } else {
      WebPrinter object = new WebPrinter();
      object.corpId = corpId;
      object.staffId = staffId;
      object.orderId = orderId;
      object.language = language;
      object.templateId = template.templateId;
      // taskId is sent only for remote jobs; startPage only for a positive pageNumber.
      if (isRemote) {
        object.taskId = taskId;
      }

      // 设置分页起始页码
      if (pageNumber > 0) {
        object.startPage = pageNumber;
      }

      printManager.fetchPicByType(printType, object, new ResultCallback<WebPrintBase64Res>() {
        @Override
        public void onResult(WebPrintBase64Res res) {
          if (pageNumber > 0) {
            Logger.info(TAG, "load PdfJson end");
            handlePdfData(res.data);
          } else {
            Logger.info(TAG, "load PicJson end");
            Bitmap bitmap = FileUtil.decodeBase64Bitmap(res.data);
            printManager.printObjectDocument(null, template, bitmap, printer, isRemote, taskId);
          }
        }

        @Override
        public void onError(Throwable t) {
          Logger.info(TAG, "load PicJson failed");
          updateStatus(JobStatus.RENDER_FAILED);
          // Remote tasks also get code 10 as a task result before events are saved.
          if (isRemote) {
            reportTaskFailed(10);
          }
          reportFinished();
        }
      });
    }
  }

  private void handlePdfData(String data) {
    // The PDF goes to PrintManager2's callback handler, and printPdfFile hands the page bitmaps to
    // its print handler, so file work and printing run on those handlers' threads.
    printManager.getCallbackHandler().post(() -> printPdfFile(data));
  }

  private void printPdfFile(String pdfStr) {
    // Every paged job writes the same data/print/temp.pdf, replacing the previous file.
    String path = FileUtil.getOrCreateSubDir("data/print")
        + "/temp.pdf";
    FileUtil.base64ToFile(pdfStr, path);
    List<Bitmap> pdfBitmapList = FileUtil.loadPdfPages(OperatorConfig.getInstance().getContext(), path);
    printManager.getPrintHandler().post(() -> printPages(pdfBitmapList));
  }

  private void printPages(List<Bitmap> pdfBitmapList) {
    // Pages are printed by orderId and template; isRemote and taskId are not passed on.
    printManager.printOrderDocument(orderId, template, pdfBitmapList, printer);
  }


  private void initWebView() {
    if (webView != null) {
      // A previous job's WebView is torn down so only one is attached to the float view.
      releaseWebView();
    }
    webView = new WebView(this);
    Logger.info(TAG, "initWebView");
    webView.setInitialScale(100);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
    // The name "wx" is the object the page scripts call back through.
    webView.addJavascriptInterface(new WebJsBridge(), "wx");
    WebSettings settings = webView.getSettings();
    settings.setLoadWithOverviewMode(false);
    settings.setDefaultTextEncodingName("utf-8");
    settings.setJavaScriptEnabled(true);
    settings.setUseWideViewPort(true);
    settings.setAllowFileAccess(true); // 设置可以访问文件
    // Fixes text at 100 percent so layout, and with it the snapshot size, ignores the user's font
    // scale.
    settings.setTextZoom(100);
    settings.setSupportZoom(true);// 设置可以支持缩放
    settings.setBuiltInZoomControls(true);// 设置出现缩放工具
    settings.setDisplayZoomControls(false);// 设置不显示缩放按钮
    // Placed in the float view before loading; the snapshot later draws whatever this view has
    // laid out.
    floatView.showWebView(webView);

    handler.postDelayed(this::loadTemplate, 20);
  }

  private void loadTemplate() {
    Logger.infoWithArgs(TAG, "load template start isTextMode: %s", isTextMode);
    // New-local jobs outside text mode load a built URL; all others load the named bundled
    // template.
    if (isNewLocalPrint && !isTextMode) {
      String url = PrintUrlUtils.buildPrintUrlFull(newPrintResourcePath, printType, uuid,
          token, corpId, staffId, orderId, template, financePageRequest);
      webView.loadUrl(url);
    } else {
      webView.loadUrl("file:///android_asset/" + htmlTemplateName);
    }
  }

  private void printBitmap(int width, int height) {
    Logger.info(TAG, "printBitmap start");
    if (webView == null) {
      return;
    }
    // ARGB_4444 uses 2 bytes per pixel, so a 576 x 20000 page needs 576 * 20000 * 2 = 23,040,000
    // bytes, sized straight from the page's callback.
    Bitmap screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
    Canvas canvas = new Canvas(screenshot);
    // Drawing happens here on the main thread; only printing moves to an io thread.
    webView.draw(canvas);

    // Printing runs on an io thread, then the WebView is released back on the main thread.
    Observable.just(screenshot)
        .subscribeOn(Schedulers.io())
        .map(this::renderBitmap)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onRenderDone);
  }

  /**
   * The return value is only passed through; onRenderDone ignores it.
   */
  private Object renderBitmap(Bitmap bitmap) {
    Object printObject = printManager.printObjectDocument(order, template, bitmap, printer, isRemote, taskId);
    return printObject;
  }

  private void onRenderDone(Object printObject) {
    releaseWebView();
  }

  /**
   * 释放WebView
   */
  public void releaseWebView() {
    // Requires floatView and webView to be set; printBitmap checks webView before its chain
    // reaches here.
    floatView.clearWebView();
    webView.destroy();
    webView = null;
  }

  private void updateStatus(JobStatus status) {
    // The event is recorded even when the float view is hidden; the view is updated only while
    // attached.
    printManager.recordEvent(status);
    if (floatView != null && floatView.isAttachedToWindow()) {
      floatView.setStatus(status);
    }
  }

  private void sendToClient(Bundle bundle, int action) {
    // Without a registered reply Messenger the result is dropped; a RemoteException from a gone
    // client is printed and ignored.
    if (replyMessenger != null) {
      Message msg = Message.obtain(null, action);
      msg.setData(bundle);
      try {
        replyMessenger.send(msg);
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  private Bundle buildResultBundle(OrderInfo order, PrintTemplate template, boolean succeed) {
    Bundle bundle = new Bundle();
    // Falls back to the orderId field when there is no order object, as for web jobs.
    bundle.putLong("order_id", order != null ? order.getOrderId() : orderId);
    bundle.putInt("template_type", template.type);
    bundle.putBoolean("is_succeed", succeed);
    bundle.putBoolean("isWebPrint", isWebPrint);
    bundle.putBoolean("isNewLocalPrint", isNewLocalPrint);
    bundle.putLong("task_id", taskId);
    // For template type 6 the order must be a PickOrder; its taskIds are serialized into the
    // bundle.
    if (template.type == 6 && order != null) {
      bundle.putByteArray("task_ids", SerializeUtils.serialize(((PickOrder) order).taskIds));
    }
    return bundle;
  }

  private void sendResult(OrderInfo order, PrintTemplate template, int action, boolean succeed) {
    Bundle bundle = buildResultBundle(order, template, succeed);
    sendToClient(bundle, action);
  }

  private void reportPrintEvent(PrintManager2.JobStatusEvent event, boolean succeed, int errCode) {
    PrintJob job = event.job;
    // A job-less event, as from onJsError, reports nothing to the client.
    if (job == null) {
      return;
    }
    // Remote jobs get a task result (action 4) in addition to the order result (action 2).
    if (job.isRemote) {
      sendTaskResult(succeed, errCode, job.taskId, 4);
    }
    sendResult(job.printObject, job.template, 2, succeed);
  }

  private void sendTaskResult(boolean succeed, int errCode, long taskId, int action) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_succeed", succeed);
    bundle.putInt("error_type", errCode);
    bundle.putLong("task_id", taskId);
    bundle.putBoolean("isWebPrint", isWebPrint);
    bundle.putBoolean("isNewLocalPrint", isNewLocalPrint);
    sendToClient(bundle, action);
  }

  private void reportTaskFailed(int errCode) {
    if (!isRemote) {
      return;
    }
    sendTaskResult(false, errCode, taskId, 4);
  }

  private void reportExtrasFailure(Intent i, int errCode) {
    if (i == null || i.getExtras() == null) {
      return;
    }
    Bundle b = i.getExtras();
    // Only remote intents get a task failure. The task id is read from the intent because the
    // fields may not have been set yet.
    if (!b.getBoolean("isRemote", false)) {
      return;
    }
    sendTaskResult(false, errCode, b.getLong("taskId", 0), 4);
  }

  private void reportFinished() {
    if (offline) {
      return;
    }
    // Uses the template field, so a template must have been deserialized before any terminal
    // event.
    printManager.saveOrderPrintEvents(orderId, staffId, template.type, ssid, staffName);
  }

  public void startNotification() {
    Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
    // The order number is shown only when an order was deserialized; otherwise the text is empty.
    String name = order == null ? "" : order.getOrderNo();
    Notification notification = new NotificationCompat.Builder(OperatorConfig.getInstance().getContext(), "default_channel_id")
        .setLargeIcon(icon)
        .setContentTitle(getString(StringIds.printing))
        .setSmallIcon(R.drawable.ic_notification_small)
        .setContentText(name)
        .setSound(null)
        .build();
    // Foreground id 1122 is the one stopForeground(true) later removes with its notification.
    startForeground(1122, notification);
  }

  @Override
  public boolean onUnbind(Intent intent) {
    Logger.info(TAG, "PrintService onUnbind");
    // Unbinding, like destruction, terminates the whole process.
    System.exit(0);
    return super.onUnbind(intent);
  }

  private void notifyNotSucceed() {
    // Web jobs get no failure bundle here; template must already be set since its type is read.
    if (!isWebPrint) {
      Bundle bundle = new Bundle();
      bundle.putBoolean("is_succeed", false);
      bundle.putBoolean("isWebPrint", isWebPrint);
      bundle.putBoolean("isNewLocalPrint", isNewLocalPrint);
      bundle.putInt("template_type", template.type);
      bundle.putLong("order_id", order != null ? order.getOrderId() : orderId);
      sendToClient(bundle, 2);
    }
  }

  /**
   * Holds the service weakly so the Messenger's handler does not keep a destroyed service
   * reachable.
   */
  static class PrintServiceHandler extends Handler {
    private final WeakReference serviceRef;

    PrintServiceHandler(PrintService service) {
      this.serviceRef = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
      // what 3 stops the service and exits the process; what 1 stores the client's replyTo as the
      // target for all results; other codes go to the default handling.
      switch (msg.what) {
        case 3:
          ((PrintService) this.serviceRef.get()).stopSelf();
          System.exit(0);
          break;
        case 1:
          ((PrintService) this.serviceRef.get()).replyMessenger = msg.replyTo;
          break;
        default:
          super.handleMessage(msg);
      }
    }
  }

}
