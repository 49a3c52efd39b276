/*
 * Short-lived screen that prints a delivery order and then closes. Its launch intent carries the
 * order id, the copy count, the print mode read from the stock manager's print settings, and a
 * wait flag. In mode 0 the screen uses the cloud template and cloud printer; in any other mode it
 * uses the local template and printer and picks a print type from the printer name. If the
 * template or printer is missing, a non-cancelable dialog offers the settings screen. When the
 * wait flag is set, printCallback closes the screen after the request answers; otherwise the
 * screen closes right after sending.
 */
package com.cytatix.operator.biz.print;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import app.base.ResultCallback;

import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintUtils;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import javax.inject.Inject;

public class DeliveryPrintEntryActivity extends DeliveryPrintEntryHiltActivity {

    @Inject
    ReceiptManager printDataManager;
    /**
     * Filled from the intent in initView, and read later by printCallback to decide whether to
     * show the cloud hint.
     */
    int printMode = 0;

    /**
     * Extra keys here must match the reads in initView; the show_loading extra carries
     * isRedirectNum.
     */
    private static Intent createIntent(Context context, long orderId, int printNumber, int type, boolean isRedirectNum) {
        Intent intent = new Intent(context, DeliveryPrintEntryActivity.class);
        intent.putExtra("local.deliver.print.setting.type", type);
        intent.putExtra("order_id", orderId);
        intent.putExtra("number", printNumber);
        intent.putExtra("show_loading", isRedirectNum);
        return intent;
    }


    /**
     * Opens print settings and closes this screen, so returning from settings does not come back
     * to a half-finished print.
     */
    private void openPrintSettings(Dialog dialog) {
        DeliverPrintSettingActivity.start(this);
        finish();
    }

    /**
     * Cancel only closes the screen; nothing is printed.
     */
    private void dismissConfigDialog(Dialog dialog) {
        finish();
    }

    public static void start(Context context, long orderId, int printNumber, boolean isRedirectNum) {
        Intent intent = createIntent(context, orderId, printNumber,
                DIProvider.getStockManager().getPrintManager().getDeliverPrintSettingType(), isRedirectNum);
        context.startActivity(intent);
    }

    private void showConfigPrinterDialog() {
        ChooseDialog.createBuilder(this)
                .setMessage(getString(R.string.config_delivery_printer_first))
                .setLeftText(getString(R.string.dialog_cancel))
                .setRightText(getString(R.string.goto_setting))
                .setRightListener(this::openPrintSettings)
                .setLeftListener(this::dismissConfigDialog)
                .setCancelable(false)
                .buildAndShow();
    }

    /**
     * Only passed to the print utilities when isRedirectNum is true; success and error both
     * dismiss the loading dialog and finish.
     */
    private final ResultCallback printCallback = new ResultCallback<ApiVoidResp>() {
        @Override
        public void onError(Throwable e) {
            dismissDialog();
            finish();
        }

        @Override
        public void onResult(ApiVoidResp object) {
            // 0 is the cloud printer mode
            if (printMode == 0) {
                showToastResId(R.string.cloud_printer_start_hint);
            }
            dismissDialog();
            finish();
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_print_entry);
        setFinishOnTouchOutside(false);
        printMode = getIntent().getIntExtra("local.deliver.print.setting.type", 0);
        long orderId = getIntent().getLongExtra("order_id", 0);
        int printNumber = getIntent().getIntExtra("number", 0);
        boolean isRedirectNum = getIntent().getBooleanExtra("show_loading", false);
        // Missing extras default to 0, so an intent without an order id or copy count closes the
        // screen without printing.
        if (orderId == 0 || printNumber == 0) {
            finish();
            return;
        }
        if (printMode == 0) {
            PrintTemplate usingTemplate = printDataManager.getDeliverCloudTemplate();
            CloudPrinter cloudPrinter = printDataManager.getDeliverCloudPrinter();
            // Printing needs both a cloud template and a cloud printer; if either is missing, the
            // screen stays open behind the settings dialog.
            if (cloudPrinter == null || usingTemplate == null) {
                showConfigPrinterDialog();
                return;
            }
            showLoadingDialog("");
            DeliverPrintUtils.deliverCloudPrint(orderId, printNumber, usingTemplate.templateId, cloudPrinter.deviceId, isRedirectNum ? printCallback : null);
            // With no callback there is nothing to wait for, so the loading dialog is removed and
            // the screen closes at once.
            if (!isRedirectNum) {
                dismissDialog();
                finish();
            }
        } else {
            PrintTemplate usingTemplate = printDataManager.getDeliverTemplate();
            Printer printer = printDataManager.getDeliverPrinter();
            if (printer == null || usingTemplate == null) {
                showConfigPrinterDialog();
                return;
            }
            int type = 1;
            // Print type 2 in settings, or a printer with no name, forces type 1. Otherwise a name
            // containing Q053C gives 2 and one containing KP02 gives 3, checked in that order.
            // Example: printer KP02-A with print type 1 gives 3, and any other name stays at 1.
            if (printDataManager.getDeliverPrintType() == 2 || TextUtils.isEmpty(printer.name)) {
                type = 1;
            } else if (printer.name.contains("Q053C")) {
                type = 2;
            } else if (printer.name.contains("KP02")) {
                type = 3;
            }
            showLoadingDialog("");
            DeliverPrintUtils.fetchPrintInfo(orderId, printNumber, usingTemplate.templateId, type, printer.name, isRedirectNum ? printCallback : null);
            // As in the cloud path, closing is deferred only when a callback will do it.
            if (!isRedirectNum) {
                dismissDialog();
                finish();
            }
        }
    }
}
