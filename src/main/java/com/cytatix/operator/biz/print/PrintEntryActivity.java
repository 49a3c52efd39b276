/*
 * Runs one print job and then finishes itself, either by starting the local PrintService or by
 * asking the server to push the job to a bound cloud printer. The is_cloud extra picks the branch.
 * The cloud branch checks template size and the cloud printer, then sends one request for the
 * print type, and its callback toasts and finishes. The local branch waits for storage permission
 * and checks the default printer and template. It then either starts PrintService at once with ids
 * and session values, or first loads the order or finance pages. Every load ends by posting
 * finishRunnable, which builds the JSON on a background HandlerThread and posts sendPrintService
 * back to the main handler. The static start helpers write the extras that the two check methods
 * read back, so keys and print type codes must stay matched on both sides.
 */
package com.cytatix.operator.biz.print;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.NetworkManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PickOrder;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.PrintUrlUtils;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.core.OperatorConfig;
import app.floatwindow.FloatWindowManager;
import app.wechat.api.WeChatApi;
import logging.Logger;
import print.download.PrintResourceManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintEntryActivity extends BaseBizActivity {
    /**
     * The no-argument Handler binds to the thread that constructs the activity, which is the main
     * thread. It carries sendPrintService back from the print thread, and onStop clears it so a
     * send still queued when the activity stops is dropped.
     */
    private final Handler mHandler = new Handler();
    /**
     * Supplies the default printer, template, template size and cloud printer, and sends every
     * cloud print request in this class.
     */
    private final ReceiptManager printerSettings = DIProvider.getStockManager().getPrintManager();
    /**
     * Supplies the corporation, the custom code id and the QR image downloads that loadQrcode uses
     * when printMode is 1.
     */
    private final BasicDataManager cloudPrintManager = DIProvider.getStockManager().getSyncManager();
    /**
     * Print type code from the intent. It selects the size rules in both check methods, the loader
     * in printByType, the JSON builder in generatePrintData and the request in printByCloud.
     */
    private int printType;
    /**
     * Start page for partial printing. 0 means the whole document, and any positive value triggers
     * the partial-print checks in both check methods.
     */
    private int pageNumber;
    /**
     * Set only for remote jobs. SaleOrderLoader compares it with the order's createTime to decide
     * whether detail pages are read from the primary.
     */
    long taskTime;
    long orderId;
    private long taskId;
    /**
     * Defaults to true when the intent has no auto_print extra, and it alone is enough to make
     * SaleOrderLoader ask for a primary read.
     */
    boolean autoPrint;
    /**
     * True only when a start helper passed a non-zero task id. Only then does finishWithPrintError
     * report failures, and only then does sendPrintService pass taskId.
     */
    boolean isRemote;
    /**
     * True when printMode is not 3 and the template type is 0 or 5. It gates the whole QR step in
     * loadQrcode and the print_qrcode flag in the JSON.
     */
    private boolean qrcodeAvailable;
    /**
     * Set from the session function flag for the print type in graphic mode, or forced on for
     * types 17, 18 and 19. When true the service is started without any JSON being built here.
     */
    private boolean localPrintSupported;
    /**
     * True when the downloaded print page path passes PrintUrlUtils for the product count. It is
     * cleared again for partial printing.
     */
    private boolean hasNewPrintResource;
    private String newPrintResourcePath;
    /**
     * True when a printer in mode 0 uses a non-table layout. In that case the JSON omits currency
     * and carries is_text_mode, and partial printing and size 3 are refused.
     */
    private boolean textMode;
    private PrintReceipt receipt;
    /**
     * Mini barcode type from the print settings. 3 turns QR codes off, 1 uses a cached or
     * downloaded image, 0 and 2 draw one locally, and 2 also puts the order id in the URL.
     */
    private int printMode;
    /**
     * Created only in printByLocal, so it is non-null whenever generatePrintData runs. The cloud
     * branch never serializes anything.
     */
    private Gson gson;
    private Printer printer;
    private String htmlTemplateName;
    private PrintTemplate template;

    /**
     * Each load path fills only one of these documents, and sendPrintService serializes whichever
     * one is set.
     */
    Order order;
    StockOrder stockOrder;
    private DeliveryOrder deliveryOrder;
    private PickOrder pickOrder;
    TransferOrder transferOrder;
    /**
     * Product pages for sale, stock and transfer orders, written by the loader callbacks before
     * the print job is posted.
     */
    List products;
    /**
     * Products for print types 5 and 6, written by deliveryOrderCallback or by
     * mergeDeliveryCallback.
     */
    private List deliveryProducts;
    /**
     * Items of the finance page for types 7, 9, 10 and 11, written by financeCallback.
     */
    private List financeList;
    /**
     * Debt totals taken from the page extras only when a finance flow request is present. The
     * income and expense amounts below are taken only for a fund request.
     */
    private String beginDebt;
    private String endDebt;
    private String timeDebt;
    private String incomeAmount;
    private String expendAmount;
    /**
     * Picks the pager for print type 7: 0 for the fund pages, 1 for income flow pages and 2 for
     * pay flow pages. It is -1 when the extra is absent.
     */
    private int corpFinanceType;
    /**
     * Staff whose QR code is printed. It keys the cached image and the share-code request, so each
     * loader sets it before calling loadQrcode.
     */
    long staffId;
    /**
     * Base64 JPEG of the QR code. It stays empty until loadQrcode or qrcodeCallback fills it, and
     * an empty value makes print_qrcode false.
     */
    private String qrcodeImage = "";
    private Customer customer;
    private Supplier supplier;
    /**
     * Pagers for finance pages and merged deliveries. Each keeps the loader so its callback can
     * remove the view option it registered.
     */
    private PagedLoader taskLoader;
    private PagedLoader pickLoader;
    /**
     * View option registered on the active pager. It is kept so the callback can unregister it on
     * both success and failure.
     */
    private PageViewOption currentTask;
    /**
     * Receive flows attached to a sale or stock order. They are added to the JSON extra as
     * receive_flows.
     */
    List financeFlowEntities;
    /**
     * Only the requests whose extras were present are set. financeCallback uses them to decide
     * which totals to read from the page.
     */
    private FinanceFlowPageRequest financeFlowRequest;
    private FinancePageRequest financeRequest;
    private FundPageRequest fundRequest;
    /**
     * Built on the print thread. It is written to print_json for the service only when neither
     * local nor new-resource printing is used.
     */
    String printJson;

    /**
     * Handles the finance pages for types 7, 9, 10 and 11. It unregisters the view option and
     * posts the print job. financeFlowRequest is tested first, so when both requests are set the
     * debt totals are read and the fund totals stay unset.
     */
    private final ResultCallback financeCallback = new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption pageViewOption) {
            financeList = pageViewOption.items;
            taskLoader.removeViewOption(currentTask);
            if (financeFlowRequest != null) {
                beginDebt = pageViewOption.getExtra("beginDebt");
                endDebt = pageViewOption.getExtra("endDebt");
                timeDebt = pageViewOption.getExtra("timeDebt");
            } else if (fundRequest != null) {
                incomeAmount = pageViewOption.getExtra("incomeAmount");
                expendAmount = pageViewOption.getExtra("expendAmount");
            }
            printHandler.post(finishRunnable);
        }

        @Override
        public void onError(Throwable t) {
            // A failed page ends the screen with no print and no remote report.
            taskLoader.removeViewOption(currentTask);
            finish();
        }
    };

    /**
     * Builds the PickOrder for print type 6 from the merged delivery page. Task ids come from the
     * request, the merge number and sale order numbers from the page extras, and the follower is
     * the current staff.
     */
    private final ResultCallback mergeDeliveryCallback = new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption result) {
            deliveryProducts = result.items;
            pickOrder = new PickOrder();
            // The cast holds because this callback is only registered in printByType together with
            // a MergeDeliveryPageRequest.
            pickOrder.taskIds = ((MergeDeliveryPageRequest) result.request).taskIds;
            pickOrder.orderNo = result.getExtra("mergeNo");
            pickOrder.saleOrderNos = result.getExtra("saleOrderNos");
            pickOrder.followerName = DIProvider.getProductManager().getStaffWorkable().staffName;
            printHandler.post(finishRunnable);
            pickLoader.removeViewOption(currentTask);
        }

        @Override
        public void onError(Throwable t) {
            pickLoader.removeViewOption(currentTask);
            finish();
        }
    };

    /**
     * Two-step load for print type 5. It fetches the delivery order, then its product detail, then
     * runs the QR step for the linked sale order. Failure at either step finishes the screen.
     */
    private final ResultCallback deliveryOrderCallback = new ResultCallback<DeliveryOrder>() {
        @Override
        public void onResult(DeliveryOrder result) {
            deliveryOrder = result;
            addSubscription(DIProvider.getStockManager().getDeliveryManager().getDeliveryOrderDetail2(result.dvyOrderId, new ResultCallback<List>() {
                @Override
                public void onResult(List result) {
                    deliveryProducts = result;
                    // staffId must be set before loadQrcode, because it keys both the cached image
                    // and the share-code request.
                    staffId = deliveryOrder.saleOrderFollowId;
                    loadQrcode(deliveryOrder.saleOrderId);
                }

                @Override
                public void onError(Throwable t) {
                    finish();
                }
            }));
        }

        @Override
        public void onError(Throwable t) {
            finish();
        }
    };

    /**
     * Turns downloaded QR bytes into the printable image. Whether decoding succeeds or the request
     * fails, the print job is still posted; it may just lack the QR image.
     */
    private final ResultCallback qrcodeCallback = new ResultCallback<byte[]>() {

        @Override
        public void onResult(byte[] result) {
            onQrcodeBytes(result);
        }

        private void onQrcodeBytes(byte[] result) {
            try {
                // This follows the same pipeline as buildQrcodeBitmap: threshold at 200, a 230 by
                // 230 thumbnail, JPEG at quality 50, then Base64. The result is cached per staff,
                // so later mode 1 jobs for that staff skip the download.
                Bitmap bitmap = BitmapFactory.decodeByteArray(result, 0, result.length);
                bitmap = BitmapUtils.thresholdBitmap(bitmap, 200);
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, 230, 230);
                result = BitmapUtils.compressToJpeg(bitmap, 50);
                qrcodeImage = CodecUtils.encodeBase64(result);
                DataManager.getInstance().putStringForUser("local.store.wxa.blackwhite.image2", qrcodeImage, true, staffId);
            } catch (Exception e) {
                showToastResId(R.string.get_flowercode_failed);
            }
            printHandler.post(finishRunnable);
        }

        @Override
        public void onError(Throwable t) {
            Logger.logThrowable(t);
            printHandler.post(finishRunnable);
        }
    };

    /**
     * Runs on printThread. Every path that finishes loading posts finishRunnable here, so the JSON
     * is built off the main thread.
     */
    Handler printHandler;
    private HandlerThread printThread;

    /**
     * One shared instance, so the loaders and callbacks post the same job through printHandler.
     */
    final Runnable finishRunnable = () -> runPrintJob();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The thread must be running before any path below can post finishRunnable. It is quit in
        // onRelease.
        printThread = new HandlerThread(getClass().getSimpleName());
        printThread.start();
        printHandler = new Handler(printThread.getLooper());

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);
        Logger.info("pfdev-PrintManager", "PrintEntryActivity onCreate");

        printerSettings.ensureServiceBound();

        // Only local jobs wait for storage permission, and a refusal leaves the screen through
        // onPermissionResult. Cloud jobs go straight to their checks.
        if (getIntent().getBooleanExtra("is_cloud", false)) {
            printByCloud();
        } else {
            PermissionX.init(this).permissions(PermissionConfig.storagePermissions()).request(this::onPermissionResult);
        }
        Logger.info("pfdev-PrintManager", "PrintEntryActivity onCreate end");
    }

    private void printByLocal() {
        // Nulls are serialized, null strings go through NullStringToEmptyAdapterFactory, and long
        // values are written as JSON strings, so 64-bit ids reach the template as exact text.
        this.gson = new GsonBuilder().serializeNulls().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                .create();
        boolean entryAvailable = checkLocalPrintEnv();
        if (entryAvailable) {
            // With local or new-resource printing the service starts at once with ids only.
            // Otherwise printByType loads the data so it can be serialized into print_json first.
            if (localPrintSupported || hasNewPrintResource) {
                sendPrintService();
            } else {
                printByType();
            }
        } else {
            // A failed check has already toasted or shown a dialog. This only logs the configured
            // printer and template.
            Logger.infoWithArgs("pfdev-PrintManager", "printer %s template %s",
                    printer == null ? "null" : printer.name + "/" + printer.type,
                    template == null ? "null" : template.getName() + "/" + template.getType());
        }
    }

    private boolean checkLocalPrintEnv() {
        // Reads every extra that any start helper may set. Absent extras take defaults, such as
        // order id -1, auto print true, page number 0 and corpFinanceType -1.
        taskId = getIntent().getLongExtra("task_id", 0);
        autoPrint = getIntent().getBooleanExtra("auto_print", true);

        printType = getIntent().getIntExtra("print_type", 0);
        orderId = getIntent().getLongExtra("order_id", -1);
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        taskTime = getIntent().getLongExtra("task_time", 0);
        corpFinanceType = getIntent().getIntExtra("corpFinanceType", -1);
        fundRequest = (FundPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("CORP_FUND_REQUEST"));
        financeRequest = (FinancePageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("CORP_FINANCE_REQUEST"));
        financeFlowRequest = (FinanceFlowPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
        receipt = (PrintReceipt) SerializeUtils.deserialize(getIntent().getByteArrayExtra("receipt"));
        isRemote = getIntent().getBooleanExtra("is_remote", false);
        int printProductCount = getIntent().getIntExtra("printProductCount", 0);
        pageNumber = getIntent().getIntExtra("pageNumber", 0);

        int size = printerSettings.getDefaultTemplateSize();
        printMode = printerSettings.getMiniBarcodeType2();
        printer = printerSettings.getDefaultPrinter();
        // Type 17 shares the template of type 3. The template must also match the default size, or
        // the setup dialog opens.
        int templateType = printType == 17 ? 3 : printType;
        template = printerSettings.getTemplateByTypeSize(templateType, size);

        // The checks run in order, and the first failure toasts or opens a dialog and finishes:
        // size limits per type, then the template, then the printer, then Bluetooth. Only the
        // template, printer and Bluetooth failures report an error code for remote jobs.
        if ((printType == 10 || printType == 11) && size != 4
                && size != 3) {
            showToastResId(R.string.print_size_not_support2);
            finish();
            return false;
        } else if ((printType == 9 || printType == 6 || printType == 18 || printType == 2 || printType == 7) && size == 4) {
            showToastResId(R.string.print_size_not_support);
            finish();
            return false;
        } else if (printType == 4 && (size == 0 || size == 2)) {
            showToastResId(R.string.print_size_not_support1);
            finish();
            return false;
        } else if (template == null || template.mediaSize != size) {
            showSetupDialog(R.string.config_template_first);
            finishWithPrintError(1);
            return false;
        } else if (printer == null) {
            showSetupDialog(R.string.config_printer_first);
            finishWithPrintError(2);
            return false;
        } else if (printer.type == 1
                && !ReceiptManager.BluetoothScanner.getInstance().isEnabled()) {
            ReceiptManager.BluetoothScanner.getInstance().enableBluetooth(this);
            finishWithPrintError(3);
            finish();
            return false;
        } else {
            // A table layout (specsStyle 3) on a printer in mode 0 only triggers a warning. Text
            // mode is used for other layouts in mode 0, except for types 9, 10 and 11. For
            // example, specsStyle 1, printer mode 0 and print type 0 give text mode, and a
            // template size of 3 then aborts the job.
            if (this.template.body.specsStyle == 3
                    && printer.mode == 0) {
                showToastMessage(getString(R.string.table_print_not_support_text));
            }
            textMode = this.template.body.specsStyle != 3
                    && printer.mode == 0;
            if (textMode && (printType == 10 || printType == 11 || printType == 9)) {
                textMode = false;
            }
            if (textMode && size == 3) {
                showToastResId(R.string.change_print_mode_error);
                finish();
                return false;
            }

            qrcodeAvailable = printMode != 3
                    && (template.getType() == 0 || template.getType() == 5)
                    ;
            if (qrcodeAvailable && textMode) {
                showToastResId(R.string.text_mode_not_supoort_qrcode);
            }
            // Local printing is enabled by one session function flag per print type, and only in
            // graphic mode. Types without a case keep the current value.
            if (!textMode)
                switch (printType) {
                    case 0:
                        localPrintSupported = UserSession.getInstance().hasFunctionFlag(2);
                        break;
                    case 3:
                        localPrintSupported = UserSession.getInstance().hasFunctionFlag(256);
                        break;
                    case 4:
                        localPrintSupported = UserSession.getInstance().hasFunctionFlag(2048);
                        break;
                    case 5:
                        localPrintSupported = UserSession.getInstance().hasFunctionFlag(1024);
                        break;
                    case 9:
                        localPrintSupported = UserSession.getInstance().hasFunctionFlag(128);
                        break;
                    case 10:
                    case 11:
                        localPrintSupported = UserSession.getInstance().hasFunctionFlag(64);
                        break;
                }

            // While no new print resource is known, types 17, 18 and 19 use local printing without
            // needing a flag.
            if (!hasNewPrintResource && (printType == 17 || printType == 18 || printType == 19)) {
                localPrintSupported = true;
            }

            // The downloaded page path is only used when PrintUrlUtils accepts it for this product
            // count.
            if (localPrintSupported) {
                newPrintResourcePath = PrintResourceManager.getInstance().getPrintPagePath();
                hasNewPrintResource = PrintUrlUtils.isPrintUrlValid(newPrintResourcePath, printProductCount);
            }

            // Size 3 needs local printing. A positive page number is only accepted for size 3 or
            // 4, in graphic mode, with local printing. It then drops the new resource so that
            // isWebPrint is sent instead.
            if (!localPrintSupported && size == 3) {
                showToastResId(R.string.change_print_mode_error1);
                finish();
                return false;
            } else if (pageNumber > 0) {
                if (size == 4 || size == 3) {
                    if (textMode) {
                        showToastResId(R.string.partial_print_hint3);
                        finish();
                        return false;
                    } else if (!localPrintSupported) {
                        showToastResId(R.string.partial_print_hint4);
                        finish();
                        return false;
                    } else {
                        hasNewPrintResource = false;  //部分打印 用以前的本地打印
                    }
                } else {
                    showToastResId(R.string.partial_print_hint2_1);
                    finish();
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Offers to open printer or template settings, and the title decides which screen opens.
     * Opening them needs common authority 2. Any way the dialog is dismissed finishes the screen
     * through onDismissDialog.
     */
    private void showSetupDialog(int title) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(title))
                .setRightText(getString(R.string.goto_setting))
                .setLeftText(getString(R.string.cancel))
                .create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                if (AuthorityChecker.hasCommonAuthority(2L)) {
                    if (title == R.string.config_printer_first) {
                        startActivity(new Intent(PrintEntryActivity.this, PrintDeviceActivity.class));
                    } else {
                        startActivity(new Intent(PrintEntryActivity.this, PrintSettingActivity.class));
                    }
                    PrintEntryActivity.this.finish();
                } else {
                    showToastResId(R.string.no_print_setting_authority);
                }
            }

            @Override
            public void onLeftClick(View view) {
                PrintEntryActivity.this.finish();
            }
        });
        dialog.setOnDismissListener(this::onDismissDialog);
        dialog.show();
    }

    /**
     * Skips a second finish when a button has already finished the activity.
     */
    private void onDismissDialog(DialogInterface di) {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Reports a failed remote task with an error code. The codes used here are 1 for no template,
     * 2 for no printer, 3 for Bluetooth off and 5 for a load failure. Local jobs and a task id of
     * 0 report nothing.
     */
    void finishWithPrintError(int errorCode) {
        if (isRemote) {
            long remoteTaskId = getIntent().getLongExtra("task_id", 0);
            if (remoteTaskId == 0) {
                return;
            }
            DIProvider.getStockManager().getPrintManager().reportRemotePrint2(false, remoteTaskId, errorCode, null);
        }
    }

    /**
     * Cloud version of the checks. Types 2, 9, 10 and 11 also accept size 5. A missing cloud
     * printer opens the binding dialog without finishing. Partial printing is refused on device
     * types 2 and 3, and for any size other than 3, 4 or 5.
     */
    private boolean checkCloudPrintEnv() {
        orderId = getIntent().getLongExtra("order_id", -1);
        pageNumber = getIntent().getIntExtra("pageNumber", 0);
        printType = getIntent().getIntExtra("print_type", 0);
        int size = printerSettings.getDefaultTemplateSize();
        int templateType = printType == 17 ? 3 : printType;
        template = printerSettings.getTemplateByTypeSize(templateType, size);

        if ((printType == 10 || printType == 11 || printType == 9 || printType == 2) && size != 4
                && size != 3 && size != 5) {
            showToastResId(R.string.print_size_not_support3);
            finish();
            return false;
        } else if ((printType == 6 || printType == 18 || printType == 7) && size == 4) {
            showToastResId(R.string.print_size_not_support);
            finish();
            return false;
        } else if (printType == 4 && (size == 0 || size == 2)) {
            showToastResId(R.string.print_size_not_support1);
            finish();
            return false;
        } else {
            // The cloud printer is checked before the template, so an unbound device is prompted
            // for first, and no error code is reported on this branch.
            CloudPrinter cloudPrinter = printerSettings.getServiceCloudPrinter();
            if (cloudPrinter == null) {
                showCloudPrinterDialog();
                return false;
            } else if (template == null || template.mediaSize != size) {
                showSetupDialog(R.string.config_template_first);
                return false;
            } else if (pageNumber > 0 && (cloudPrinter.deviceType == 2 || cloudPrinter.deviceType == 3
                    || (size != 4 && size != 3 && size != 5))) {
                showToastResId(R.string.partial_print_hint5);
                finish();
                return false;
            }
            return true;
        }
    }

    /**
     * The dialog cannot be cancelled. Cancel finishes the screen, while the setting button opens
     * the cloud printer screen, and a RESULT_OK from it re-runs printByCloud.
     */
    private void showCloudPrinterDialog() {
        ChooseDialog.createBuilder(this)
                .setMessageRes(R.string.set_cloud_printer_hint)
                .setCancelable(false)
                .setRightText(getString(R.string.goto_setting))
                .setLeftText(getString(R.string.cancel))
                .setLeftListener(this::onDialogCancel)
                .setRightListener(this::openCloudPrinterSetting)
                .buildAndShow();
    }

    private void printByCloud() {
        boolean entryAvailable = checkCloudPrintEnv();
        if (entryAvailable) {
            // Stops a touch outside the window from finishing the screen while the request is in
            // flight.
            setFinishOnTouchOutside(false);
            // Each print type maps to its own server request. The finance types copy their filters
            // from the serialized request, while the others send an order id or a flow key.
            if (printType == 0) {
                printRemoteOrder();
            } else if (printType == 10 || printType == 11) {
                printCustomerFinance();
            } else if (printType == 9) {
                printSupplierFinance();
            } else if (printType == 3) {
                printStockOrder();
            } else if (printType == 17) {
                printWarehousingSheet();
            } else if (printType == 4) {
                printTransferOrder();
            } else if (printType == 5) {
                printPayDetail();
            } else if (printType == 18) {
                printInventorySheet();
            } else if (printType == 2) {
                printCloudPurchaseData();
            }
        } else {
            Logger.infoWithArgs("pfdev-PrintManager", "cloudPrinter %s template %s",
                    printerSettings.getServiceCloudPrinter() == null ? "null" : printerSettings.getServiceCloudPrinter().deviceNo,
                    template == null ? "null" : template.getName() + "/" + template.getType());
        }
    }

    /**
     * Shared by every cloud request. Success toasts that printing has started, and both outcomes
     * finish the screen. Error 290014 also clears the saved cloud printer, so the next cloud job
     * finds none and opens the binding dialog.
     */
    public ResultCallback newCloudPrintCallback() {
        return new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp result) {
                onPrintSent(result);
            }

            @Override
            public void onError(Throwable t) {
                ApiException ex = ApiException.wrap(t);
                if (ex.getCode() == 290014) {
                    showToastMessage(ex.getToastMsg());
                    printerSettings.saveServiceCloudPrinter(null);
                }
                finish();
            }

            private void onPrintSent(ApiVoidResp result) {
                showToastResId(R.string.cloud_printer_start_hint);
                finish();
            }
        };
    }

    private void printPayDetail() {
        // Print type 5 is sent through the delivery order endpoint with the intent's order id.
        CloudPrintOrderReq orderReq = buildCloudRequest(orderId);
        addSubscription(printerSettings.cloudPrintDeliveryOrder2(orderReq, newCloudPrintCallback()));
    }

    private void printCustomerFinance() {
        // The request and customer are read again here, because the cloud branch never runs
        // checkLocalPrintEnv.
        financeFlowRequest = (FinanceFlowPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
        customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        FinanceCloudPrintReq financeCloudPrintReq = new FinanceCloudPrintReq();
        financeCloudPrintReq.customerId = financeFlowRequest.customerId;
        financeCloudPrintReq.templateId = template.templateId;
        financeCloudPrintReq.deviceId = printerSettings.getServiceCloudPrinter().deviceId;
        financeCloudPrintReq.startTime = financeFlowRequest.startTime;
        financeCloudPrintReq.endTime = financeFlowRequest.endTime;
        financeCloudPrintReq.sortDirection = financeFlowRequest.sortDirection;
        financeCloudPrintReq.debt = financeFlowRequest.debt;
        financeCloudPrintReq.staffIds = financeFlowRequest.staffIds;
        financeCloudPrintReq.storeIds = financeFlowRequest.storeIds;
        // Type 10 maps to 2 with counteract detail and to 1 otherwise. Type 11 maps to 4 with
        // included detail and to 3 otherwise. For example, type 11 with includeDetail true sends
        // 4.
        financeCloudPrintReq.type = printType == 10
                ? financeFlowRequest.counteractDetail ? 2 : 1 // 抵消流水：正常流水
                : financeFlowRequest.includeDetail ? 4 : 3;  //含明细，不含明细
        addSubscription(printerSettings.pushFinancePrint(financeCloudPrintReq, newCloudPrintCallback()));
    }

    private void printWarehousingSheet() {
        // The intent's order id travels as partOrderId, while orderId is sent as 0.
        CloudPrintOrderReq orderReq = buildCloudRequest(0);
        orderReq.partOrderId = orderId;
        addSubscription(printerSettings.cloudPrintStockOrder2(orderReq, newCloudPrintCallback()));
    }

    private void printRemoteOrder() {
        // Sale orders go through the remote print endpoint with printModel 1. startPage is set
        // only for a positive page number, so a whole-document job leaves it at its default.
        RemotePrintReq printReq = new RemotePrintReq();
        printReq.printModel = 1;
        printReq.templateId = template.templateId;
        printReq.deviceId = printerSettings.getServiceCloudPrinter().deviceId;
        printReq.orderType = printType;
        printReq.orderId = orderId;
        if (pageNumber > 0) {
            printReq.startPage = pageNumber;
        }
        addSubscription(printerSettings.pushRemotePrint2(printReq, newCloudPrintCallback()));
    }

    private void printCloudPurchaseData() {
        // Type 2 sends the flow key and flow type from startPrintCloudFlow instead of an order id.
        CloudPrintOrderReq orderReq = buildCloudRequestFlow();
        addSubscription(printerSettings.cloudPrintDeliveryOrder2(orderReq, newCloudPrintCallback()));
    }

    private void printInventorySheet() {
        CloudPrintOrderReq orderReq = buildCloudRequest(orderId);
        addSubscription(printerSettings.cloudPrintStockInventoryOrder2(orderReq, newCloudPrintCallback()));
    }

    private void printStockOrder() {
        CloudPrintOrderReq orderReq = buildCloudRequest(orderId);
        addSubscription(printerSettings.cloudPrintStockOrder2(orderReq, newCloudPrintCallback()));
    }

    private void printSupplierFinance() {
        // Unlike the customer version, the type follows flowType rather than the print type, and
        // no debt, staff or store filters are copied.
        financeFlowRequest = (FinanceFlowPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("print_finance_request"));
        supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
        FinanceCloudPrintReq financeCloudPrintReq = new FinanceCloudPrintReq();
        financeCloudPrintReq.supplierId = financeFlowRequest.supplierId;
        financeCloudPrintReq.templateId = template.templateId;
        financeCloudPrintReq.deviceId = printerSettings.getServiceCloudPrinter().deviceId;
        financeCloudPrintReq.startTime = financeFlowRequest.startTime;
        financeCloudPrintReq.endTime = financeFlowRequest.endTime;
        financeCloudPrintReq.sortDirection = financeFlowRequest.sortDirection;
        financeCloudPrintReq.type = financeFlowRequest.flowType == 0
                ? financeFlowRequest.counteractDetail ? 2 : 1
                : financeFlowRequest.includeDetail ? 4 : 3;
        addSubscription(printerSettings.pushSupplierFinancePrint(financeCloudPrintReq, newCloudPrintCallback()));
    }

    private void printTransferOrder() {
        CloudPrintOrderReq orderReq = buildCloudRequest(orderId);
        addSubscription(printerSettings.cloudPrintTransferOrder2(orderReq, newCloudPrintCallback()));
    }

    /**
     * Starts the load for the print type. Every successful path ends by posting finishRunnable,
     * either directly, through loadQrcode, or from a loader callback. Types 9, 10 and 11 share the
     * finance flow pager, type 7 picks its pager by corpFinanceType, and type 2 already has its
     * receipt from the intent.
     */
    private void printByType() {
        Logger.infoWithArgs("pfdev-PrintManager", "printer %s template %s", printer.name, template.getName());
        if (printType == 0) {
            addSubscription(DIProvider.getStockManager().getOrderManager().fetchOrder(orderId,
                    taskId, true, isRemote, true, true, saleOrderLoader));
        } else if (printType == 3) {
            addSubscription(DIProvider.getStockManager().getStockManager().getStockOrder2(orderId, true, true, stockOrderLoader));
        } else if (printType == 10 || printType == 11) {
            taskLoader = DIProvider.getStockManager().getFinanceManager().getFinanceFlowPages();
            currentTask = taskLoader.addViewOption(financeFlowRequest, financeCallback);
            addSubscription(taskLoader.refresh());
        } else if (printType == 9) {
            taskLoader = DIProvider.getStockManager().getFinanceManager().getFinanceFlowPages();
            currentTask = taskLoader.addViewOption(financeFlowRequest, financeCallback);
            addSubscription(taskLoader.refresh());
        } else if (printType == 5) {
            addSubscription(DIProvider.getStockManager().getDeliveryManager().getDeliveryOrder2(orderId, deliveryOrderCallback));
        } else if (printType == 6) {
            // Builds the merged delivery request from the task ids and sort key written by
            // startPrintDelivery, with printStatus 1 and all rows.
            MergeDeliveryPageRequest request = new MergeDeliveryPageRequest();
            request.printStatus = 1;
            request.staffId = DIProvider.getProductManager().getStaffId();
            request.sortKey = getIntent().getStringExtra("sortKey");
            request.taskIds = (List<Long>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("task_ids"));
            request.viewAll = true;
            pickLoader = DIProvider.getStockManager().getDeliveryManager().getMergeDeliveryTaskPager();
            currentTask = pickLoader.addViewOption(request, mergeDeliveryCallback);
            addSubscription(pickLoader.refresh());
        } else if (printType == 4) {
            addSubscription(DIProvider.getStockManager().getTransferManager().queryOrder(orderId, transferOrderLoader));
        } else if (printType == 7) {
            switch (corpFinanceType) {
                case 0:
                    taskLoader = DIProvider.getStockManager().getFinanceManager().getFundPages();
                    currentTask = taskLoader.addViewOption(fundRequest, financeCallback);
                    break;
                case 1:
                    taskLoader = DIProvider.getStockManager().getFinanceManager().getIncomeFlowPages();
                    currentTask = taskLoader.addViewOption(financeRequest, financeCallback);
                    break;
                case 2:
                    taskLoader = DIProvider.getStockManager().getFinanceManager().getPayFlowPages();
                    currentTask = taskLoader.addViewOption(financeRequest, financeCallback);
                    break;
            }
            addSubscription(taskLoader.refresh());
        } else if (printType == 2) {
            // The receipt was deserialized in checkLocalPrintEnv, so there is nothing to load and
            // the job is posted at once.
            printHandler.post(finishRunnable);
        }
    }

    /**
     * The loaders hold this activity and write the loaded order, products and staff straight into
     * its package-private fields.
     */
    private final ResultCallback saleOrderLoader = new SaleOrderLoader(this);
    private final ResultCallback stockOrderLoader = new StockOrderLoader(this);

    private final ResultCallback transferOrderLoader = new TransferOrderLoader(this);

    /**
     * Last step for sale and delivery orders: it fills qrcodeImage, then posts the print job.
     * Without a QR code, or in modes 0 and 2, it posts at once. Mode 1 uses the cached image for
     * staffId, or else downloads one and lets qrcodeCallback post the job.
     */
    void loadQrcode(long saleOrderId) {
        if (qrcodeAvailable) {
            switch (printMode) {
                case 0:
                case 2:
                    qrcodeImage = buildQrcodeBitmap(saleOrderId);
                    break;
                case 1:
                    qrcodeImage = DataManager.getInstance().getStringForUser("local.store.wxa.blackwhite.image2", true, staffId);
                    if (TextUtils.isEmpty(qrcodeImage)) {
                        // A custom cloud needs a code id first and then the image. Otherwise the
                        // share-code image is requested directly.
                        if (cloudPrintManager.getCorporation().isOpenCustomCloud()) {
                            Map data = new HashMap();
                            data.put("type", 1);
                            data.put("corpId", cloudPrintManager.getCorporation().corpId);
                            data.put("staffId", staffId);
                            addSubscription(cloudPrintManager.loadCustomCodeId(data, new ResultCallback<FlowerCodeIdResp>() {
                                @Override
                                public void onResult(FlowerCodeIdResp result) {
                                    onFlowerCodeLoaded(result);
                                }

                                private void onFlowerCodeLoaded(FlowerCodeIdResp result) {
                                    addSubscription(cloudPrintManager.loadQrCode(result.codeId, "", 0L, qrcodeCallback));
                                }

                                // A failed code id lookup still prints the job, only without a QR
                                // code.
                                @Override
                                public void onError(Throwable t) {
                                    Logger.logThrowable(t);
                                    printHandler.post(finishRunnable);
                                    showToastResId(R.string.get_flowercode_failed);
                                }
                            }));
                        } else {
                            addSubscription(cloudPrintManager.getShareQrCode(staffId, 0L, 20000001L,
                                    "", qrcodeCallback));
                        }
                        // the print job is posted once the qrcode request finishes
                        return;
                    }
                    break;
            }
        }
        printHandler.post(finishRunnable);
    }

    /**
     * Runs on the print thread. Only a successful build is handed to the main handler, where
     * sendPrintService starts the service and finishes the activity.
     */
    private void runPrintJob() {
        if (generatePrintData())
            mHandler.post(this::sendPrintService);
    }

    /**
     * Picks the JSON builder by print type, after looking up the HTML template name used for every
     * type. Any exception toasts its message, finishes and returns false. Types with no branch
     * leave printJson unset and still return true.
     */
    private boolean generatePrintData() {
        try {
            htmlTemplateName = printerSettings.getTemplateHtmlName(template);

            if (printType == 0) {
                printJson = getRawOrderData();
            } else if (printType == 3) {
                printJson = getRawStockOrderData();
            } else if (printType == 10 || printType == 11) {
                printJson = buildCustomerFinanceJson(financeFlowRequest, beginDebt, endDebt, timeDebt, financeList, customer, template, gson, textMode);
            } else if (printType == 9) {
                printJson = buildSupplierFinanceJson(financeFlowRequest, beginDebt, endDebt, timeDebt, financeList, supplier, template, gson, textMode);
            } else if (printType == 5) {
                printJson = getRawDeliveryOrderData();
            } else if (printType == 6) {
                printJson = getRawPickOrderData();
            } else if (printType == 4) {
                printJson = getRawTransferOrderData();
            } else if (printType == 7) {
                printJson = getRawFinanceData();
            } else if (printType == 2) {
                printJson = getRawReceiptData();
            }
            return true;
        } catch (Exception e) {
            showToastMessage(e.getMessage());
            finish();
            Logger.info("pfdev-PrintManager", "generate print data error");
            Logger.logThrowable(e);
            return false;
        }
    }

    private void sendPrintService() {
        // Needs the floating window permission. Without it the call returns, and
        // onFloatWindowPermissionResult finishes the screen once the request ends, whatever the
        // result.
        if (!FloatWindowManager.getInstance().checkAndRequestPermission(this, this::onFloatWindowPermissionResult)) {
            return;
        }
        Intent intent = new Intent(hostActivity, PrintService.class);
        Bundle activityBundle = new Bundle();
        activityBundle.putBoolean("isX5Enable", OperatorConfig.isX5Loaded());
        activityBundle.putBoolean("isNewLocalPrint", hasNewPrintResource);
        // Exactly one mode holds. It is new local printing, or web printing (local printing
        // without the new resource), or, when both flags are false, JSON printing from the
        // print_json file.
        activityBundle.putBoolean("isWebPrint", localPrintSupported && !hasNewPrintResource);
        activityBundle.putByteArray("printer", SerializeUtils.serialize(printer));
        activityBundle.putByteArray("template", SerializeUtils.serialize(template));
        activityBundle.putLong("orderId", orderId);
        activityBundle.putInt("pageNumber", pageNumber);
        activityBundle.putInt("printType", printType);
        activityBundle.putLong("staffId", UserSession.getInstance().getStaffId());
        activityBundle.putLong("corpId", UserSession.getInstance().getSessionExt().getCorpId());
        activityBundle.putCharSequence("language", LocaleUtils.getLocaleCode());
        activityBundle.putCharSequence("uuid", UserSession.getInstance().getDevice().uuid);
        activityBundle.putCharSequence("token", UserSession.getInstance().getSessionExt().getToken());
        activityBundle.putCharSequence("baseUrl", KpOperatorApiManager.getInstance().getBaseApiUrl());
        activityBundle.putCharSequence("staffName", UserSession.getInstance().getStaffRead().getStaffName());
        // Printer type 2 sends the current network SSID, and other types send the printer name
        // under the same key.
        activityBundle.putCharSequence("ssid", printerSettings.getDefaultPrinterType() == 2 ?
                NetworkManager.getInstance().getNetworkState().ssid : printer.name);
        activityBundle.putBoolean("isRemote", isRemote);
        if (isRemote) {
            activityBundle.putLong("taskId", taskId);
        }

        if (hasNewPrintResource) {
            activityBundle.putCharSequence("newPrintResourcePath", newPrintResourcePath);
        }

        // In local or new-resource mode only ids, session values and the finance flow request are
        // passed.
        if (localPrintSupported || hasNewPrintResource) {
            if (financeFlowRequest != null) {
                activityBundle.putByteArray("financePageRequest", SerializeUtils.serialize(financeFlowRequest));
            }
        } else {
            // JSON mode writes the payload to a file in the data directory rather than the bundle.
            // It adds the text mode flag, the loaded document and the HTML template name.
            FileUtil.writeFileUtf8(FileUtil.getDataDir() + "/print_json", printJson);

            activityBundle.putBoolean("isTextMode", textMode);
            // The checks run in a fixed order, so a later non-null document would override an
            // earlier one. Each load path fills only one.
            byte[] orderBytes = null;
            if (order != null) {
                orderBytes = SerializeUtils.serialize(order);
            }
            if (stockOrder != null) {
                orderBytes = SerializeUtils.serialize(stockOrder);
            }
            if (deliveryOrder != null) {
                orderBytes = SerializeUtils.serialize(deliveryOrder);
            }
            if (pickOrder != null) {
                orderBytes = SerializeUtils.serialize(pickOrder);
            }
            if (transferOrder != null) {
                orderBytes = SerializeUtils.serialize(transferOrder);
            }
            if (orderBytes != null)
                activityBundle.putByteArray("orderData", orderBytes);
            activityBundle.putCharSequence("htmlTemplateName", htmlTemplateName);
        }

        intent.putExtras(activityBundle);
        startService(intent);
        // The activity ends as soon as the service has been started.
        finish();
    }

    private void onFloatWindowPermissionResult(boolean result) {
        finish();
    }

    /**
     * Base extras for this job, built with its current text mode.
     */
    public Map buildBaseDictDefault() {
        return buildBaseDict(textMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Quitting the looper means jobs posted to printHandler after release are never run.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (printThread != null) {
            printThread.quit();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a sendPrintService still queued on the main handler, so a job stopped before that
        // point is never sent.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {
        // Intentionally ignored.
    }

    /**
     * Storage permission gates the whole local path. On refusal it toasts and leaves through
     * onBackPressed.
     */
    private void onPermissionResult(boolean granted, List instance, List aClass) {
        if (granted) {
            printByLocal();
        } else {
            Logger.info("pfdev-PrintManager", "PrintEntryActivity onCreate no Permissions");
            showToastResId(R.string.external_storage_error);
            onBackPressed();
        }
    }

    private void onDialogCancel(Dialog dialog) {
        finish();
    }

    private void openCloudPrinterSetting(Dialog dialog) {
        // The key includes its leading space and matches the one the cloud start helpers write.
        boolean isCheckout = getIntent().getBooleanExtra(" is_from_checkout", false);
        // Function flag 8 chooses between the cloud printer list and the bind screen. Both receive
        // 2 and the inverse of the checkout flag.
        Intent intent = UserSession.getInstance().hasFunctionFlag(8)
                ? CloudPrinterActivity.createIntent(PrintEntryActivity.this, 2, !isCheckout)
                : BindCloudPrinterActivity.newIntent(PrintEntryActivity.this, 2, !isCheckout);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, PrintEntryActivity.this::onActivityResultHandle);
    }

    private void onActivityResultHandle(int resultCode, Intent data) {
        // RESULT_OK re-runs printByCloud, which re-reads the intent and finds the newly saved
        // cloud printer. Any other result finishes the screen.
        if (resultCode == RESULT_OK) {
            printByCloud();
        } else {
            finish();
        }
    }

    /**
     * Local sale order print. A non-zero taskId marks the job remote and adds taskTime, which
     * SaleOrderLoader uses to choose a primary read.
     */
    public static void startPrintEntry(Context context, final long orderId, final boolean autoPrint,
                                       long taskId, long taskTime, int printProductCount) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 0);
        intent.putExtra("auto_print", autoPrint);
        if (taskId != 0)
            intent.putExtra("is_remote", true);
        if (taskId != 0) {
            intent.putExtra("task_time", taskTime);
        }
        intent.putExtra("task_id", taskId);
        intent.putExtra("printProductCount", printProductCount);
        context.startActivity(intent);
    }

    public static void startPrintOrder(Context context, Order order, boolean autoPrint) {
        Logger.infoWithArgs("pfdev-PrintManager", "--> orderId: %s , orderNum: %s", order.orderId, order.orderNum);
        // Uses no task id, so the job is neither remote nor reported, and the order's product
        // count goes to the new-resource check.
        startPrintEntry(context, order.orderId, autoPrint, 0, 0, order.productCount);
    }

    public static void startPrintCloud(Context context, long orderId, boolean isFromCheckout) {
        startPrintCloudOrder(context, orderId, isFromCheckout, 0);
    }

    /**
     * Cloud sale order print. pageNumber is written only when non-zero, so checkCloudPrintEnv
     * otherwise reads the default 0.
     */
    public static void startPrintCloudOrder(Context context, long orderId, boolean isFromCheckout, int pageNumber) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 0);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        if (pageNumber != 0) intent.putExtra("pageNumber", pageNumber);
        context.startActivity(intent);
    }

    public static void startPrintInventory(Context context, InventorySheet order, boolean autoPrint) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", order.stockInventorySheetId);
        // hadCount becomes the product count that decides whether the downloaded print page can be
        // used.
        intent.putExtra("printProductCount", order.hadCount);
        intent.putExtra("print_type", 18);
        intent.putExtra("auto_print", autoPrint);
        context.startActivity(intent);
    }

    public static void startPrintWarehousing(Context context, WarehousingSheetBean order, boolean autoPrint) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", order.partOrderId);
        intent.putExtra("printProductCount", order.productCount);
        // Type 17 shares the type 3 template and is allowed local printing without a flag.
        intent.putExtra("print_type", 17);
        intent.putExtra("auto_print", autoPrint);
        context.startActivity(intent);
    }

    /**
     * flowKey and flowType are read by buildCloudRequestFlow, and a missing flowType defaults to
     * 1.
     */
    public static void startPrintCloudFlow(Context context, int type, String flowKey) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 2);
        intent.putExtra("flowKey", flowKey);
        intent.putExtra("flowType", type);
        context.startActivity(intent);
    }

    public static void startPrintCloudTransfer(Context context, final long orderId, final boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 4);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    public static void startPrintPayment(Context context, long orderId) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        // Type 19 has no loader or JSON builder. It relies on local printing, which
        // checkLocalPrintEnv turns on for it.
        intent.putExtra("print_type", 19);
        context.startActivity(intent);
    }

    /**
     * The serialized receipt is read back in checkLocalPrintEnv and serialized into the JSON by
     * getRawReceiptData.
     */
    public static void startPrintReceipt(Context context, PrintReceipt receipt) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("receipt", SerializeUtils.serialize(receipt));
        intent.putExtra("print_type", 2);
        context.startActivity(intent);
    }

    public static void startPrintCloudPayment(Context context, long orderId, boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("print_type", 5);
        intent.putExtra("is_cloud", true);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    public static void startPrintCloudPrepay(Context context, long orderId, boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        // Over the cloud, print type 18 is sent through the inventory endpoint in printByCloud.
        intent.putExtra("print_type", 18);
        intent.putExtra("is_cloud", true);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    public static void startPrintProductCount(Context context, long orderId, int producCount) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        // Local print type 5, which loads the delivery order and its products before the QR step.
        intent.putExtra("print_type", 5);
        intent.putExtra("printProductCount", producCount);
        context.startActivity(intent);
    }

    public static void startPrintCloudCheckout(Context context, long orderId, boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        // Over the cloud, type 17 goes through printWarehousingSheet, which sends the id as
        // partOrderId.
        intent.putExtra("print_type", 17);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }

    public static void startPrintCloudStock(Context context, final long orderId, final boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("is_cloud", true);
        intent.putExtra("print_type", 3);
        intent.putExtra(" is_from_checkout", isFromCheckout);
        context.startActivity(intent);
    }


    /**
     * The two flags are independent. isTempPrint starts a local partial print and isForm a cloud
     * one, so both true starts two jobs.
     */
    public static void startPrintOrderPage(Context context, Order order, int pageNumber, boolean isTempPrint, boolean isForm) {
        if (isTempPrint) {
            Intent intent = new Intent(context, PrintEntryActivity.class);
            intent.putExtra("order_id", order.orderId);
            intent.putExtra("print_type", 0);
            intent.putExtra("auto_print", false);
            intent.putExtra("pageNumber", pageNumber);
            context.startActivity(intent);
        }
        if (isForm) {
            startPrintCloudOrder(context, order.orderId, false, pageNumber);
        }
    }

    /**
     * Relies on checkCloudPrintEnv having found a template and a cloud printer. It sends the flow
     * key instead of an order id.
     */
    private CloudPrintOrderReq buildCloudRequestFlow() {
        CloudPrintOrderReq orderReq = new CloudPrintOrderReq();
        orderReq.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        orderReq.templateId = template.templateId;
        orderReq.deviceId = printerSettings.getServiceCloudPrinter().deviceId;
        orderReq.staffId = DIProvider.getProductManager().getStaffId();
        orderReq.flowKey = getIntent().getStringExtra("flowKey");
        orderReq.type = getIntent().getIntExtra("flowType", 1);
        return orderReq;
    }

    /**
     * Shared fields of the cloud order requests, with the same preconditions as the flow version.
     * The caller passes 0 when the id belongs in another field.
     */
    private CloudPrintOrderReq buildCloudRequest(long orderId) {
        CloudPrintOrderReq orderReq = new CloudPrintOrderReq();
        orderReq.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        orderReq.orderId = orderId;
        orderReq.templateId = template.templateId;
        orderReq.deviceId = printerSettings.getServiceCloudPrinter().deviceId;
        orderReq.staffId = DIProvider.getProductManager().getStaffId();
        return orderReq;
    }

    public static void startPrintStockOrder(Context context, StockOrder order, boolean autoPrint) {
        Logger.infoWithArgs("pfdev-PrintManager", "--> orderId: %s , orderNum: %s", order.orderId, order.orderNo);
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("order_id", order.orderId);
        intent.putExtra("auto_print", autoPrint);
        intent.putExtra("printProductCount", order.productCount);
        intent.putExtra("print_type", 3);
        context.startActivity(intent);
    }

    public static void startPrintTransferOrder(Context context, TransferOrder order, boolean autoPrint) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("auto_print", autoPrint);
        intent.putExtra("order_id", order.orderId);
        intent.putExtra("printProductCount", order.productCount);
        intent.putExtra("print_type", 4);
        context.startActivity(intent);
    }

    public static void startPrintCustomerFinance(Context context,
                                                 FinanceFlowPageRequest request,
                                                 Customer customer,
                                                 int printType,
                                                 boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        // The customer id is stamped into the request before it is serialized, so both branches
        // read it from the request.
        request.customerId = customer.customerEntity.customerId;
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        putFinanceFlowExtras(context, intent, request, printType, isFromCheckout);
    }

    public static void startPrintSupplierFinance(Context context,
                                                 FinanceFlowPageRequest request,
                                                 Supplier supplier,
                                                 int printType,
                                                 boolean isFromCheckout) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        request.supplierId = supplier.supplierId;
        intent.putExtra("supplier", SerializeUtils.serialize(supplier));
        putFinanceFlowExtras(context, intent, request, printType, isFromCheckout);
    }

    /**
     * is_cloud takes the isFromCheckout value, so that flag alone decides between cloud and local
     * finance printing. The caller's request is refreshed, set to view all, and limited to 200
     * rows per page before being serialized.
     */
    private static void putFinanceFlowExtras(Context context, Intent intent, FinanceFlowPageRequest request, int printType, boolean isFromCheckout) {
        request.refreshTime();
        request.viewAll = true;
        request.pageSize = 200;
        intent.putExtra("is_cloud", isFromCheckout);
        intent.putExtra("print_type", printType);
        intent.putExtra("print_finance_request", SerializeUtils.serialize(request));
        context.startActivity(intent);
    }

    private String getRawOrderData() {
        Logger.info("pfdev-PrintManager", "getRawOrderData start");
        // Line breaks in the customer name become spaces before serialization, so the field
        // renders as a single line.
        if (!TextUtils.isEmpty(order.customerName))
            order.customerName = order.customerName.replace("\n", " ");
        // The template reads the order and products together with extra, which carries QR data and
        // receive flows, and dict, which carries the localized labels.
        final Map extra = buildBaseDictDefault();
        extra.put("qrcode", qrcodeImage);
        extra.put("print_qrcode", qrcodeAvailable && !TextUtils.isEmpty(qrcodeImage));
        extra.put("qrcode_list", PrintSettingHelper.buildImageList(template.foot.field));
        extra.put("receive_flows", financeFlowEntities);
        final Map dict = buildDictStrings();
        dict.put("freight", getString(R.string.freight));
        dict.put("product_money", getString(R.string.product_money));
        dict.put("order_preferential", getString(R.string.order_preferential));
        dict.put("free", getString(R.string.gift));
        dict.put("special_price", getString(R.string.special_price));
        final Map data = new HashMap();
        data.put("order", order);
        data.put("products", products);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        String ret = gson.toJson(data);
        Logger.info("pfdev-PrintManager", "getRawOrderData end");
        return ret;
    }

    /**
     * Labels shared by every order payload. The scan hint follows printMode: 2 gives the
     * view-order text, and any other mode gives the purchase text.
     */
    private Map buildDictStrings() {
        Map dict = new HashMap();
        dict.put("product_attr", getString(R.string.prod_attr));
        dict.put("draft_order", getString(R.string.order_draft));
        dict.put("powered_by_kp", getString(R.string.powered_by_kp));
        dict.put("scan_qrcode", getString(printMode == 2 ? R.string.scan_to_view_order
                : R.string.scan_to_purchase));
        dict.put("total_qty", getString(R.string.total_qty));
        dict.put("total_amount", getString(R.string.total_amount));
        return dict;
    }

    private String getRawStockOrderData() {
        Logger.info("pfdev-PrintManager", "getRawStockOrderData start");
        if (!TextUtils.isEmpty(stockOrder.supplierCompany))
            stockOrder.supplierCompany = stockOrder.supplierCompany.replace("\n", " ");
        final Map extra = buildBaseDictDefault();
        // Stock orders never carry a QR code, whatever the template allows.
        extra.put("print_qrcode", false);
        extra.put("receive_flows", financeFlowEntities);
        final Map dict = buildDictStrings();
        dict.put("in_stock", getString(R.string.in_stocked));
        dict.put("product_money", getString(R.string.product_money));
        dict.put("order_preferential", getString(R.string.order_preferential));
        dict.put("free", getString(R.string.gift));
        final Map data = new HashMap();
        data.put("stockOrder", stockOrder);
        data.put("products", products);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        String ret = gson.toJson(data);
        Logger.info("pfdev-PrintManager", "getRawStockOrderData end");
        return ret;
    }

    private String getRawTransferOrderData() {
        Logger.info("pfdev-PrintManager", "getRawTransferOrderData start");
        final Map extra = buildBaseDictDefault();
        extra.put("print_qrcode", false);
        final Map dict = buildDictStrings();
        dict.put("from_warehouse", getString(R.string.print_from_warehouse));
        dict.put("to_warehouse", getString(R.string.print_in_warehouse));
        final Map data = new HashMap();
        data.put("transferOrder", transferOrder);
        data.put("products", products);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        String ret = gson.toJson(data);
        Logger.info("pfdev-PrintManager", "getRawTransferOrderData end");
        return ret;
    }

    /**
     * The store URL carries the order id only in printMode 2, and mode 0 passes 0. The bitmap then
     * gets the same threshold, 230 pixel thumbnail and quality 50 JPEG steps as downloaded codes.
     */
    private String buildQrcodeBitmap(long orderId) {
        String qrcodeUrl = WeChatApi.getStoreUrl(staffId, printMode == 2 ? orderId : 0);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.kp_logo);
        Bitmap bp = QrCodeUtils.createQrCodeWithDefaultLogo(qrcodeUrl, logo);

        bp = BitmapUtils.thresholdBitmap(bp, 200);
        bp = ThumbnailUtils.extractThumbnail(bp, 230, 230);
        byte[] result = BitmapUtils.compressToJpeg(bp, 50);
        return CodecUtils.encodeBase64(result);
    }

    private String getRawReceiptData() {
        Logger.info("pfdev-PrintManager", "getRawTransferOrderData start");
        // The receipt payload has no products or QR code, only the receipt, template and receipt
        // labels.
        final Map extra = buildBaseDictDefault();
        extra.put("print_qrcode", false);
        final Map dict = buildDictStrings();
        dict.put("receipt_type_name", getString(R.string.receipt_type_name));
        dict.put("customer_info", getString(R.string.customer_info));
        dict.put("pay_time", getString(R.string.receive_date));
        dict.put("pay_amount", getString(R.string.receive_amount));
        dict.put("chinese_amount", getString(R.string.chinese_amount));
        dict.put("pay_type", getString(R.string.receive_money_way));
        dict.put("remark", getString(R.string.remark));
        dict.put("corporation_sign", getString(R.string.print_corp_sign));
        dict.put("creator", getString(R.string.print_creator));
        final Map data = new HashMap();
        data.put("receipt", receipt);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        String ret = gson.toJson(data);
        Logger.info("pfdev-PrintManager", "getRawTransferOrderData end");
        return ret;
    }

    private String getRawDeliveryOrderData() {
        Logger.info("pfdev-PrintManager", "getRawDeliveryOrderData start");
        final Map extra = buildBaseDictDefault();
        // Delivery orders carry the QR fields like sale orders, using the image from the linked
        // sale order's QR step.
        extra.put("qrcode", qrcodeImage);
        extra.put("print_qrcode", qrcodeAvailable && !TextUtils.isEmpty(qrcodeImage));
        extra.put("qrcode_list", PrintSettingHelper.buildImageList(template.foot.field));
        final Map dict = buildDictStrings();
        final Map data = new HashMap();
        data.put("deliveryOrder", deliveryOrder);
        data.put("products", deliveryProducts);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        String ret = gson.toJson(data);
        Logger.info("pfdev-PrintManager", "getRawDeliveryOrderData end");
        return ret;
    }

    /**
     * The pick payload uses the merged delivery products and base extras only.
     */
    private String getRawPickOrderData() {
        Logger.info("pfdev-PrintManager", "getRawPickOrderData start");
        final Map extra = buildBaseDictDefault();
        final Map dict = buildDictStrings();
        final Map data = new HashMap();
        data.put("pickOrder", pickOrder);
        data.put("products", deliveryProducts);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        String ret = gson.toJson(data);
        Logger.info("pfdev-PrintManager", "getRawPickOrderData end");
        return ret;
    }

    /**
     * Type 7 payload. Its income and expense totals are only set when the page came from a fund
     * request, and its labels cover every fund and flow type.
     */
    private String getRawFinanceData() {
        final Map extra = buildBaseDictDefault();
        extra.put("incomeAmount", incomeAmount);
        extra.put("expendAmount", expendAmount);
        extra.put("corpFinanceType", corpFinanceType);
        final Map dict = new HashMap();
        dict.put("date", getString(R.string.time));
        dict.put("creator", getString(R.string.handler_person));
        dict.put("amount", getString(R.string.amount));
        dict.put("pay_type", getString(R.string.pay_type));
        dict.put("other_info", getString(R.string.other_info));
        dict.put("customer", getString(R.string.print_customer_name));
        dict.put("supplier", getString(R.string.print_provider_name));
        dict.put("detail", getString(R.string.print_detail));
        dict.put("remark", getString(R.string.print_remark));
        dict.put("obsolete_order", getString(R.string.invalid_order));
        dict.put("customer_balance", getString(R.string.customer_balance));
        dict.put("my_balance", getString(R.string.my_balance));
        dict.put("store", getString(R.string.print_store));
        dict.put("warehouse", getString(R.string.print_warehouse));
        dict.put("type", getString(R.string.type));
        dict.put("customer_receipt", getString(R.string.customer_receipt));
        dict.put("customer_refund", getString(R.string.customer_refund));
        dict.put("supplier_pay", getString(R.string.supplier_receipt));
        dict.put("supplier_refund", getString(R.string.supplier_refund));
        dict.put("share_benefit", getString(R.string.share_benefit));
        dict.put("no_know_type", getString(R.string.no_know_type));
        dict.put("total_revenue", getString(R.string.total_revenue));
        dict.put("total_expend", getString(R.string.total_expenditure));
        dict.put("totalReceive", getString(R.string.total_received));
        dict.put("totalPay", getString(R.string.total_paid));
        final Map data = new HashMap();
        data.put("finance_list", financeList);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        return gson.toJson(data);
    }

    /**
     * Changes the caller's request: it resets paging (excludeIds, maxTime), sets view all and 200
     * per page, then serializes it for a local type 7 job.
     */
    public static void startPrintFinance(Context context, FinancePageRequest request, int corpFinanceType) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        request.refreshTime();
        request.viewAll = true;
        request.excludeIds = null;
        request.maxTime = 0L;
        request.pageSize = 200;
        intent.putExtra("CORP_FINANCE_REQUEST", SerializeUtils.serialize(request));
        intent.putExtra("print_type", 7);
        intent.putExtra("corpFinanceType", corpFinanceType);
        context.startActivity(intent);
    }

    /**
     * Same preparation as startPrintFinance, but the request goes under the fund key, which
     * financeCallback checks to read income and expense totals.
     */
    public static void startPrintFund(Context context, FundPageRequest request, int corpFinanceType) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        request.refreshTime();
        request.viewAll = true;
        request.excludeIds = null;
        request.maxTime = 0L;
        request.pageSize = 200;
        intent.putExtra("CORP_FUND_REQUEST", SerializeUtils.serialize(request));
        intent.putExtra("print_type", 7);
        intent.putExtra("corpFinanceType", corpFinanceType);
        context.startActivity(intent);
    }

    /**
     * The task ids are serialized as a list and read back in printByType to build the merged
     * delivery request.
     */
    public static void startPrintDelivery(Context context, List<Long> taskIds, String sortKey) {
        Intent intent = new Intent(context, PrintEntryActivity.class);
        intent.putExtra("task_ids", SerializeUtils.serialize(taskIds));
        intent.putExtra("sortKey", sortKey);
        intent.putExtra("print_type", 6);
        context.startActivity(intent);
    }

    /**
     * Common extra keys for every payload, including the decimal scales for money and quantity.
     * Currency is left out in text mode.
     */
    public static Map buildBaseDict(boolean isTextMode) {
        Map extra = new HashMap();
        extra.put("language", LocaleUtils.getLocaleCode());
        extra.put("money_scale", StoreDataUtils.getSaleConfigValue());
        extra.put("qty_scale", StoreDataUtils.getProductConfigValue());
        extra.put("is_text_mode", isTextMode);
        extra.put("os_version", Build.VERSION.SDK_INT);
        if (!isTextMode) {
            extra.put("currency", LocaleUtils.getCurrencySymbol());
        }
        return extra;
    }

    /**
     * Static and based on the app resources, so it needs no activity instance. dict.detail holds
     * the includeDetail boolean rather than a label.
     */
    public static String buildCustomerFinanceJson(FinanceFlowPageRequest request, String beginDebt, String endDebt, String timeDebt, List financeList, Customer customer, PrintTemplate template, Gson gson, boolean isTextMode) {
        final Resources res = KpApp.getAppResources();
        Map extra = buildBaseDict(isTextMode);
        extra.put("start_time", request.startTime);
        extra.put("end_time", request.endTime);
        extra.put("qrcode_list", PrintSettingHelper.buildImageList(template.foot.field));
        extra.put("start_finance", beginDebt);
        extra.put("end_finance", endDebt);
        extra.put("total_debt", timeDebt);
        extra.put("flow_type", request.flowType);

        final Map dict = new HashMap();
        dict.put("date_range", res.getString(R.string.bill_date));
        dict.put("print_time", res.getString(R.string.print_time1));
        dict.put("serial", res.getString(R.string.serial_no));
        dict.put("date", res.getString(R.string.date));
        dict.put("default_customer", res.getString(R.string.default_customer));
        dict.put("finance_detail", res.getString(R.string.period_bill_detail));
        dict.put("creator", res.getString(R.string.handler_person));
        dict.put("receivable", res.getString(R.string.should_receive1));
        dict.put("received", res.getString(R.string.received1));
        dict.put("payable", res.getString(R.string.payable_money));
        dict.put("paid", res.getString(R.string.paid_money));
        dict.put("return_product", res.getString(R.string.sales_return));
        dict.put("modify_order", res.getString(R.string.change_order));
        dict.put("obsolete_order", res.getString(R.string.invalid));
        dict.put("init_debt", res.getString(R.string.init_debt));
        dict.put("customer_balance", res.getString(R.string.customer_balance));
        dict.put("balance_income", res.getString(R.string.balance_income));
        dict.put("balance_expense", res.getString(R.string.balance_expense));
        dict.put("init_balance", res.getString(R.string.init_balance));
        dict.put("customer_receipt", res.getString(R.string.customer_receipt));
        dict.put("customer_refund", res.getString(R.string.customer_refund));
        dict.put("init", res.getString(R.string.init));
        dict.put("total", res.getString(R.string.print_total));
        dict.put("start_own", res.getString(R.string.date_start_debt));
        dict.put("end_own", res.getString(R.string.date_end_debt));
        dict.put("address", res.getString(R.string.print_address));
        dict.put("powered_by_kp", res.getString(R.string.powered_by_kp));
        dict.put("order", res.getString(R.string.order));
        dict.put("period_start", res.getString(R.string.period_start));
        dict.put("period_end", res.getString(R.string.period_end));
        dict.put("current_period", res.getString(R.string.current_period));
        dict.put("total_debt", res.getString(R.string.total_debt));
        dict.put("order_debt", res.getString(R.string.order_debt));
        dict.put("clear_debt", res.getString(R.string.clear_debt));
        dict.put("receive_discount", res.getString(R.string.receive_discount));
        dict.put("clear_discount", res.getString(R.string.clear_discount));
        dict.put("this_order_debt", res.getString(R.string.simple_this_order_debt));//回款后单据欠款
        dict.put("total_order", res.getString(R.string.total_order));
        dict.put("order_num", res.getString(R.string.order_num));
        dict.put("order_total", res.getString(R.string.order_total));
        dict.put("flow_detail", res.getString(R.string.flow_detail));
        dict.put("product_name", res.getString(R.string.product_name));
        dict.put("detail", request.includeDetail);

        final Map data = new HashMap();
        data.put("finance_list", financeList);
        data.put("customer", customer);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        return gson.toJson(data);
    }

    /**
     * Same shape as the customer builder, with payable labels under the receivable and received
     * keys, and isSupplier set to true.
     */
    public static String buildSupplierFinanceJson(FinanceFlowPageRequest request, String beginDebt, String endDebt, String timeDebt, List financeList, Supplier supplier, PrintTemplate template, Gson gson, boolean isTextMode) {
        final Resources res = KpApp.getAppResources();
        Map extra = buildBaseDict(isTextMode);
        extra.put("start_time", request.startTime);
        extra.put("end_time", request.endTime);
        extra.put("qrcode_list", PrintSettingHelper.buildImageList(template.foot.field));
        extra.put("start_finance", beginDebt);
        extra.put("end_finance", endDebt);
        extra.put("total_debt", timeDebt);
        extra.put("flow_type", request.flowType);

        final Map dict = new HashMap();
        dict.put("date_range", res.getString(R.string.bill_date));
        dict.put("print_time", res.getString(R.string.print_time1));
        dict.put("serial", res.getString(R.string.serial_no));
        dict.put("date", res.getString(R.string.date));
        dict.put("default_supplier", res.getString(R.string.no_supplier));
        dict.put("finance_detail", res.getString(R.string.period_bill_detail));
        dict.put("creator", res.getString(R.string.handler_person));
        dict.put("receivable", res.getString(R.string.should_pay));
        dict.put("received", res.getString(R.string.pay2));
        dict.put("payable", res.getString(R.string.payable_money));
        dict.put("paid", res.getString(R.string.paid_money));
        dict.put("return_product", res.getString(R.string.sales_return));
        dict.put("modify_order", res.getString(R.string.change_order));
        dict.put("obsolete_order", res.getString(R.string.invalid));
        dict.put("init_debt", res.getString(R.string.init_debt));
        dict.put("balance_expense", res.getString(R.string.balance_expense));
        dict.put("supplier_receipt", res.getString(R.string.supplier_receipt));
        dict.put("supplier_refund", res.getString(R.string.supplier_refund));
        dict.put("balance_income", res.getString(R.string.balance_income));
        dict.put("init_balance", res.getString(R.string.init_balance));
        dict.put("init", res.getString(R.string.init));
        dict.put("total", res.getString(R.string.print_total));
        dict.put("start_own", res.getString(R.string.date_start_debt));
        dict.put("end_own", res.getString(R.string.date_end_debt));
        dict.put("address", res.getString(R.string.print_address));
        dict.put("powered_by_kp", res.getString(R.string.powered_by_kp));
        dict.put("order", res.getString(R.string.order));
        dict.put("period_start", res.getString(R.string.period_start));
        dict.put("period_end", res.getString(R.string.period_end));
        dict.put("current_period", res.getString(R.string.current_period));
        dict.put("total_debt", res.getString(R.string.total_debt));
        dict.put("order_debt", res.getString(R.string.order_debt));
        dict.put("clear_debt", res.getString(R.string.clear_debt));
        dict.put("receive_discount", res.getString(R.string.receive_discount));
        dict.put("clear_discount", res.getString(R.string.clear_discount));
        dict.put("this_order_debt", res.getString(R.string.simple_this_order_debt));//回款后单据欠款
        dict.put("total_order", res.getString(R.string.total_order));
        dict.put("order_num", res.getString(R.string.order_num));
        dict.put("order_total", res.getString(R.string.order_total));
        dict.put("flow_detail", res.getString(R.string.flow_detail));
        dict.put("product_name", res.getString(R.string.product_name));
        dict.put("detail", request.includeDetail);
        dict.put("isSupplier", true);

        final Map data = new HashMap();
        data.put("finance_list", financeList);
        data.put("supplier", supplier);
        data.put("template", template);
        data.put("dict", dict);
        data.put("extra", extra);
        return gson.toJson(data);
    }
}
