/*
 * Process-wide singleton that holds print job lists and PrintInfo objects under generated long ids
 * so they can be handed over and taken back once. It also checks whether a label printer and
 * template are set up. Both maps are created on first use, and the take methods remove the entry,
 * so a second take with the same id returns null. The checks read the label print type from
 * ReceiptManager, treating 0 as cloud and anything else as local Bluetooth. They return true when
 * something is missing and show a dialog or toast.
 */
package com.cytatix.operator.biz.print.label;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import printer.PrinterAddressStore;

import bluetooth.BluetoothNameChecker;

public class PrintJobCache {
    private static PrintJobCache instance;
    /**
     * Raw List values, so callers cast what takeList returns.
     */
    private ConcurrentHashMap<Long, List> listCache;
    private ConcurrentHashMap<Long, PrintInfo> infoCache;

    public static PrintJobCache getInstance() {
        if (instance == null) {
            synchronized (PrintJobCache.class) {
                if (instance == null) {
                    instance = new PrintJobCache();
                }
            }
        }
        return instance;
    }

    private void ensureListCache() {
        if (listCache == null) {
            synchronized (PrintJobCache.class) {
                if (listCache == null) {
                    listCache = new ConcurrentHashMap();
                }
            }
        }
    }

    private void ensureInfoCache() {
        if (infoCache == null) {
            synchronized (PrintJobCache.class) {
                if (infoCache == null) {
                    infoCache = new ConcurrentHashMap();
                }
            }
        }
    }

    /**
     * Example: two lists cached in millisecond 1700 get 1700 and 1701. putIfAbsent reserves each
     * id in one step, so concurrent callers never receive the same id.
     */
    public long cacheList(List list) {
        ensureListCache();
        // The id starts at the current time in milliseconds and moves up while already in use.
        long id = System.currentTimeMillis();
        while (listCache.putIfAbsent(id, list) != null) {
            id++;
        }
        return id;
    }

    public long cacheInfo(PrintInfo info) {
        ensureInfoCache();
        // Uses the same id scheme in a separate map, so a list id and an info id can be equal.
        long id = System.currentTimeMillis();
        while (infoCache.putIfAbsent(id, info) != null) {
            id++;
        }
        return id;
    }

    public List takeList(long id) {
        ensureListCache();
        // Returns null for an id that was never cached or was already taken.
        return listCache.remove(id);
    }

    // 云打印返回500，本地打印返回100
    public int getBatchSize() {
        return DIProvider.getStockManager().getPrintManager().getLabelPrintSettingType() == 0 ? 500 : 100;
    }

    public PrintInfo takeInfo(long id) {
        ensureInfoCache();
        return infoCache.remove(id);
    }

    /**
     * 检测打印机是否已设置好
     *
     * @return true-没有设置打印机
     */
    public boolean checkPrinterConfigured(Context context) {
        // A true result means the printer is not configured, and the configure dialog is already
        // showing.
        ReceiptManager printManager = DIProvider.getStockManager().getPrintManager();
        if (printManager.getLabelPrintSettingType() == 0) {
            CloudPrinter cloudPrinter = printManager.getLabelServiceCloudPrinter();
            if (cloudPrinter == null) {
                showConfigurePrinterDialog(context);
                // 未设置云打印机
                return true;
            }
        } else {
            // The local path reads the address from PrinterAddressStore, and its name must pass
            // BluetoothNameChecker.
            PrinterAddress address = PrinterAddressStore.loadPrinterAddress(context);
            if (address == null || !BluetoothNameChecker.isSupported(address.name)) {
                // 未设置本地打印机
                showConfigurePrinterDialog(context);
                return true;
            }
        }
        return false;
    }

    /**
     * 检测打印模板是否已设置好
     *
     * @return true-没有设置打印模板
     */
    public boolean checkTemplateConfigured(Context context) {
        ReceiptManager printManager = DIProvider.getStockManager().getPrintManager();
        if (printManager.getLabelPrintSettingType() == 0) {
            LabelPrintTemplate cloudTemplate = printManager.getCloudLabelTemplate();
            if (cloudTemplate == null) {
                // 未设置云打印模板
                ToastUtils.showShortRes(R.string.setting_label_template);
                return true;
            }
        } else {
            // The printer is checked again here; if it fails, the method returns true with no
            // toast or dialog.
            PrinterAddress address = PrinterAddressStore.loadPrinterAddress(context);
            if (address == null || !BluetoothNameChecker.isSupported(address.name)) {
                return true;
            }
            LabelPrintTemplate template = printManager.getLocalLabelTemplate();
            if (template == null) {
                ToastUtils.showShortRes(R.string.setting_label_template);
                return true;
            }
        }
        return false;
    }

    private void showConfigurePrinterDialog(Context context) {
        // The dialog can't be cancelled by back or outside touch; only the right button gets a
        // listener here.
        ChooseDialog.createBuilder(context)
                .setMessage(context.getString(R.string.config_label_printer_first))
                .setLeftText(context.getString(R.string.dialog_cancel))
                .setRightText(context.getString(R.string.goto_setting))
                .setRightListener(dlg -> openPrintSetting(context, dlg))
                .setCancelable(false)
                .buildAndShow();
    }

    private static void openPrintSetting(Context context, Dialog dlg) {
        // Opens settings only with common authority 2; otherwise it shows a toast and stays put.
        if (AuthorityChecker.hasCommonAuthority(2L)) {
            context.startActivity(new Intent(context, LabelPrintSettingActivity.class));
        } else {
            ToastUtils.showShort(context.getString(R.string.no_print_setting_authority));
        }
    }

    private PrintJobCache() {
    }
}
