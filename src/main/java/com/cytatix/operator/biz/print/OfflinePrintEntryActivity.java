/*
 * Prints an offline order or a receipt: it reads the print type and either an order id or a
 * serialized receipt from the intent, loads printer and template from the offline ReceiptManager,
 * turns the data into JSON and hands everything to PrintService. initView starts a worker
 * HandlerThread, then prepareAndPrint builds Gson and validates settings, and dispatchPrint either
 * loads the order first (type 0) or goes straight to the worker (type 2). On the worker,
 * generatePrintData fills htmlTemplateName and printData, and startPrintService is then posted to
 * the main thread, where it writes the JSON to a file, bundles the serialized template, printer
 * and order, starts the service, finishes and marks the order printed. Fields written in one step
 * are read by later steps on other threads, so this order of steps must hold.
 */
package com.cytatix.operator.biz.print;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import app.base.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.PrintReceipt;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.print.PrintService;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.json.NullStringToEmptyAdapterFactory;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import app.floatwindow.FloatWindowManager;

import javax.inject.Inject;
import javax.inject.Named;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import logging.Logger;

public class OfflinePrintEntryActivity extends OfflinePrintEntryBaseActivity {

    /**
     * 0 prints an order, 2 prints a receipt; dispatchPrint does nothing for other values.
     */
    private int printType;
    /**
     * Defaults to -1 when the extra is missing, as it is for receipt prints.
     */
    private long orderId;
    private Printer printer;
    private PrintTemplate template;
    /**
     * Computed in initPrintParams; true only when the printer's mode is 0 and the body specsStyle
     * is not 3.
     */
    private boolean textMode;
    /**
     * Taken from getMiniBarcodeType2, not from the template size; it picks the QR caption and
     * decides whether the QR text-mode warning shows.
     */
    private int mediaSize;
    private Gson gson;
    private String htmlTemplateName;
    /**
     * Built on the worker thread and read on the main thread by startPrintService.
     */
    private String printData;

    private Order order;
    /**
     * Filled once by loadOrderData and never cleared; serialized into the order JSON.
     */
    private final List products = new ArrayList<>();

    private PrintReceipt receipt;
    private final List receiveFlows = new ArrayList<>();
    /**
     * Runs printTask on handlerThread's looper, off the main thread; mainHandler is created with
     * the activity, so it posts back to the main thread.
     */
    private Handler workHandler;
    private HandlerThread handlerThread;
    private final Handler mainHandler = new Handler();
    @Inject
    OfflineManager2 offlineOrderManager;
    @Inject
    @Named("offline")
    ReceiptManager offlineDataManager;

    /**
     * One runnable serves both print types, since generatePrintData branches on printType itself.
     */
    private final Runnable printTask = this::generateAndPrint;

    private void generateAndPrint() {
        // The service starts only on success; on failure generatePrintData has already shown the
        // error and finished.
        if (generatePrintData()) {
            mainHandler.post(this::startPrintService);
        }
    }

    /**
     * Used as the dismiss listener, so any way the settings dialog closes also ends the activity.
     */
    private void closeDialog(DialogInterface dialog) {
        finish();
        dialog.dismiss();
    }

    /**
     * Permission callback; the result is ignored and the activity finishes either way.
     */
    private void finishOnResult(boolean result) {
        finish();
    }

    //启动小票打印service
    private void startPrintService() {
        // The service starts only when the FloatWindowManager check passes right away; otherwise
        // only the callback above is involved.
        if (FloatWindowManager.getInstance().checkAndRequestPermission(this, this::finishOnResult)) {
            Intent intent = new Intent(hostActivity, PrintService.class);
            Bundle bundle = new Bundle();

            // The JSON goes through a file in the data directory, while the bundle carries only
            // flags and serialized objects.
            FileUtil.writeFileUtf8(FileUtil.getDataDir() + "/print_json", printData);
            bundle.putBoolean("isTextMode", textMode);
            bundle.putBoolean("offline", true);
            bundle.putInt("printType", printType);
            bundle.putByteArray("template", SerializeUtils.serialize(template));
            bundle.putByteArray("printer", SerializeUtils.serialize(printer));
            // order stays null for receipt prints, so "orderData" is present only for order
            // prints.
            byte[] orderData = order != null ? SerializeUtils.serialize(order) : null;
            if (orderData != null) {
                bundle.putByteArray("orderData", orderData);
            }
            bundle.putCharSequence("htmlTemplateName", htmlTemplateName);
            intent.putExtras(bundle);
            startService(intent);
            finish();

            // The order is marked printed as soon as the service is asked to start, whatever the
            // print outcome; receipt prints reach this with the default id -1.
            offlineOrderManager.updatePrintStatus(orderId, true);
        }
    }

    private void dispatchPrint() {
        if (printType == 0) {
            loadOrderData();
        } else if (printType == 2) {
            workHandler.post(printTask);
        }
    }

    private void loadOrderData() {
        addSubscription(offlineOrderManager.loadOrder(orderId,
                new ResultCallback<OfflineOrder>() {
                    @Override
                    public void onError(Throwable throwable) {
                        finish();
                    }

                    @Override
                    public void onResult(OfflineOrder offlineOrder) {
                        // Products and receive flows are appended to activity-level lists, and
                        // flows with flowType 0 are skipped. The error callback (the error consumer
                        // already toasts and logs) finishes, so no print is started.
                        order = offlineOrder.saleEntity;
                        for (OfflineProductExtend ope : offlineOrder.products) {
                            ProductExtend pe = new ProductExtend();
                            pe.product = ope.product;
                            pe.saleProduct = ope.saleProduct;
                            products.add(pe);
                        }
                        for (FinanceFlow ff : offlineOrder.financeFlows) {
                            if (ff.flowType == 0) continue;
                            SaleOrderExt.ReceiveFlow receiveFlow = new SaleOrderExt.ReceiveFlow();
                            receiveFlow.amount = ff.amount;
                            receiveFlow.flowType = ff.flowType;
                            // Ids are turned into strings, for example payTypeId 12 becomes "12".
                            receiveFlow.payTypeId = String.valueOf(ff.payTypeId);
                            receiveFlow.payTypeName = ff.payTypeName;
                            receiveFlow.followId = String.valueOf(ff.followId);
                            receiveFlow.followName = ff.followName;
                            receiveFlow.remark = ff.remark;
                            receiveFlow.orderMark = ff.orderMark;
                            receiveFlows.add(receiveFlow);
                        }
                        workHandler.post(printTask);
                    }
                }));
    }

    /**
     * 初始化打印参数
     */
    private boolean initPrintParams() {
        printType = getIntent().getIntExtra("print_type", 0);
        orderId = getIntent().getLongExtra("order_id", -1);

        receipt = (PrintReceipt) SerializeUtils.deserialize(getIntent().getByteArrayExtra("receipt"));

        int size = offlineDataManager.getDefaultTemplateSize();
        mediaSize = offlineDataManager.getMiniBarcodeType2();
        printer = offlineDataManager.getDefaultPrinter();
        template = offlineDataManager.getTemplateByTypeSize(printType, size);

        // The template must exist and match the default size; for example default size 4 with a
        // template of mediaSize 3 fails.
        if (template == null || template.mediaSize != size) {
            ToastUtils.showShortRes(R.string.config_template_first);
            return false;
        }

        if (printer == null) {
            showSettingDialog(R.string.config_printer_first);
            return false;
        }

        if (printType == 2 &&
                size != 4) {
            showToastResId(R.string.print_size_not_support);
            finish();
            return false;
        }

        if (printer.type == 1 &&
                !ReceiptManager.BluetoothScanner.getInstance().isEnabled()) {
            ReceiptManager.BluetoothScanner.getInstance().enableBluetooth(this);
            finish();
            return false;
        }

        // This only warns; with specsStyle 3 and mode 0, textMode below works out to false, so
        // printing continues outside text mode.
        if (template.body.specsStyle == 3 && printer.mode == 0) {
            showToastMessage(getString(R.string.table_print_not_support_text));
        }

        textMode = template.body.specsStyle != 3 && printer.mode == 0;
        // The QR warning needs all three: mediaSize other than 3, template type 0 or 5, and text
        // mode.
        if (mediaSize != 3) {
            if ((template.getType() == 0 || template.getType() == 5) && textMode) {
                showToastResId(R.string.text_mode_not_supoort_qrcode);
            }
        }

        // Strips footer fields of types 1065, 1066 and 1070 from the loaded template object;
        // removing through the iterator avoids a ConcurrentModificationException during the loop.
        for (Iterator<PrintTemplate.Field> iterator = template.foot.field.iterator(); iterator.hasNext(); ) {
            PrintTemplate.Field field = iterator.next();
            if (field.type == 1065 ||
                    field.type == 1066 ||
                    field.type == 1070) {
                iterator.remove();
            }
        }

        return true;
    }

    private void showSettingDialog(int msgId) {
        // Right button opens the printer screen for config_printer_first and print settings for
        // any other message, but only with common authority 2; without it a toast shows and the
        // dialog stays open.
        TwoButtonDialog dialog =
                new TwoButtonDialog.Builder().setTitle(getString(msgId))
                        .setRightText(getString(R.string.goto_setting))
                        .setLeftText(getString(R.string.cancel))
                        .create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                if (AuthorityChecker.hasCommonAuthority(2L)) {
                    if (msgId == R.string.config_printer_first) {
                        startActivity(new Intent(OfflinePrintEntryActivity.this, PrintDeviceActivity.class));
                    } else {
                        startActivity(new Intent(OfflinePrintEntryActivity.this, PrintSettingActivity.class));
                    }
                    finish();
                } else {
                    showToastResId(R.string.no_print_setting_authority);
                }

            }
        });

        dialog.setOnDismissListener(this::closeDialog);
        dialog.show();
    }

    public static void startRemote(Context context, long orderId, long taskId) {
        Intent intent = new Intent(context, OfflinePrintEntryActivity.class);
        intent.putExtra("order_id", orderId);
        // Remote and local launches both print an order, so the type is always 0 here.
        intent.putExtra("print_type", 0);
        // A taskId of 0, as passed by startLocal, means a local print. is_remote is set only for
        // nonzero ids, but task_id is always sent.
        if (taskId != 0) {
            intent.putExtra("is_remote", true);  //标记为远程打印
        }
        intent.putExtra("task_id", taskId);
        context.startActivity(intent);
    }


    public static void startLocal(Context context, long orderId) {
        startRemote(context, orderId, 0);
    }

    /**
     * Receipt prints send no order_id, so orderId keeps its default of -1.
     */
    public static void startWithReceipt(Context context, PrintReceipt receipt) {
        Intent intent = new Intent(context, OfflinePrintEntryActivity.class);
        intent.putExtra("receipt", SerializeUtils.serialize(receipt));
        intent.putExtra("print_type", 2);
        context.startActivity(intent);
    }

    /**
     * Localized labels shared by both JSON builders; the QR caption depends on mediaSize, where 2
     * gives the view-order text and any other value the purchase text.
     */
    private Map buildCommonDict() {
        Map dict = new HashMap();
        dict.put("product_attr", getString(R.string.prod_attr));
        dict.put("draft_order", getString(R.string.order_draft));
        dict.put("powered_by_kp", getString(R.string.powered_by_kp));
        dict.put("scan_qrcode", getString(mediaSize == 2 ? R.string.scan_to_view_order :
                R.string.scan_to_purchase));
        dict.put("total_qty", getString(R.string.total_qty));
        dict.put("total_amount", getString(R.string.total_amount));

        return dict;
    }

    /**
     * Runs on the worker thread; any exception, including one from the JSON builders, is shown as
     * a toast, logged, and ends the activity.
     */
    private boolean generatePrintData() {
        try {
            htmlTemplateName = offlineDataManager.getTemplateHtmlName(template);
            if (printType == 0) {
                printData = getRawOrderData();
            } else if (printType == 2) {
                printData = getRawTransferOrderData();
            }

            // Every percent sign is escaped, for example "50%" becomes "50%25".
            printData = printData.replace("%", "%25");
            return true;
        } catch (Exception e) {
            showToastMessage(e.getMessage());
            finish();

            Logger.info("pfdev-PrintManager", "generate print data error");
            Logger.logThrowable(e);
            return false;
        }
    }


    /**
     * Needs order set by loadOrderData. Newlines in the customer name become spaces, so "A\nB"
     * becomes "A B".
     */
    private String getRawOrderData() {
        Logger.info("pfdev-PrintManager", "getRawOrderData start");
        if (!TextUtils.isEmpty(order.customerName)) {
            order.customerName = order.customerName.replace("\n", " ");
        }

        Map dict;
        Map extra;

        dict = buildBaseParams();
        dict.put("print_qrcode", false);
        // Built after initPrintParams has already removed the excluded footer field types.
        dict.put("qrcode_list", PrintSettingHelper.buildImageList(template.foot.field));
        dict.put("receive_flows", receiveFlows);

        extra = buildCommonDict();
        extra.put("freight", getString(R.string.freight));
        extra.put("product_money", getString(R.string.product_money));
        extra.put("order_preferential", getString(R.string.order_preferential));

        Map data = new HashMap();
        data.put("order", order);
        data.put("products", products);
        data.put("template", template);
        data.put("dict", extra);
        // The names cross over: labels from buildCommonDict go under "dict", and base params go
        // under "extra".
        data.put("extra", dict);

        String jsonStr = gson.toJson(data);
        Logger.info("pfdev-PrintManager", "getRawOrderData end");

        return jsonStr;
    }

    /**
     * Receipt JSON carries the receipt and receipt labels only, with no products or receive flows;
     * the dict and extra keys cross over as in getRawOrderData.
     */
    private String getRawTransferOrderData() {
        Logger.info("pfdev-PrintManager", "getRawTransferOrderData start");
        Map dict;
        Map extra;

        dict = buildBaseParams();
        dict.put("print_qrcode", false);

        extra = buildCommonDict();
        extra.put("receipt_type_name", getString(R.string.receipt_type_name));
        extra.put("customer_info", getString(R.string.customer_info));
        extra.put("pay_time", getString(R.string.receive_date));
        extra.put("pay_amount", getString(R.string.receive_amount));
        extra.put("chinese_amount", getString(R.string.chinese_amount));
        extra.put("pay_type", getString(R.string.receive_money_way));
        extra.put("remark", getString(R.string.remark));
        extra.put("corporation_sign", getString(R.string.print_corp_sign));
        extra.put("creator", getString(R.string.print_creator));

        Map data = new HashMap();
        data.put("receipt", receipt);
        data.put("template", template);
        data.put("dict", extra);
        data.put("extra", dict);

        String jsonStr = gson.toJson(data);
        Logger.info("pfdev-PrintManager", "getRawTransferOrderData end");
        return jsonStr;
    }

    private void prepareAndPrint() {
        // Nulls are written out, null strings become empty through the factory, and longs are
        // written as strings, so 123L becomes "123"; the worker thread uses this later.
        gson = new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                .create();

        if (initPrintParams()) {
            dispatchPrint();
        } else {
            // On failure the printer name and type and the template name and type are logged, or
            // "null" for each that is missing.
            String tmp = printer == null ? "null" : printer.name + "/" + printer.type;
            String logLine = template != null ? template.getName() + "/" + template.getType() : "null";

            Logger.infoWithArgs("pfdev-PrintManager", "printer %s template %s", tmp, logLine);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);

        Logger.info("pfdev-PrintManager", "PrintEntryActivity onCreate");

        // The worker must exist before prepareAndPrint, because dispatchPrint can post to
        // workHandler right away.
        handlerThread = new HandlerThread(getClass().getSimpleName());
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());

        // Called before prepareAndPrint reads printer and template from the offline manager.
        offlineDataManager.ensureServiceBound();

        prepareAndPrint();
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (handlerThread != null) {
            // Quitting the looper drops any printTask still queued.
            handlerThread.quit();
        }
    }

    /**
     * Reads textMode, so it gives a valid value only after initPrintParams has run.
     */
    public Map buildBaseParams() {
        Map dict = new HashMap();
        dict.put("language", LocaleUtils.getLocaleCode());
        dict.put("money_scale", getPriceDecimals());
        dict.put("qty_scale", getQuantityDecimals());
        dict.put("is_text_mode", textMode);
        dict.put("os_version", Build.VERSION.SDK_INT);

        return dict;
    }

}
