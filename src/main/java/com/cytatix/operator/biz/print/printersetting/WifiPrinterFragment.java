/*
 * Shows a list of network printers found by a scan, marks the saved printer for the current
 * printer type, and saves a tapped entry. initViews picks a ReceiptManager by offline mode, and
 * initData needs that manager already set. initData then reads the "setting_printer_type" intent
 * extra, loads the saved printer and binds the adapter. loadData starts a scan, and its results or
 * errors come back through scanCallback; an empty result shows one placeholder Printer with an
 * empty address.
 */
package com.cytatix.operator.biz.print.printersetting;

import app.core.OperatorConfig;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public class WifiPrinterFragment extends LazyFragment {

  ListView listView;
  TextView connectedDeviceText;

  private PrinterAdapter adapter;
  /**
   * Set in onDestroy and checked by scanCallback, so a scan result that arrives after destruction
   * does not touch the adapter or views.
   */
  private volatile boolean destroyed = false;
  private Printer selectedPrinter;
  private int printerType;
  private ReceiptManager printerManager;

  private final ResultCallback scanCallback = new ResultCallback() {
    @Override
    public void onResult(Object o) {
      if (!destroyed) {
        updatePrinterList((List) o);
      }
    }

    @Override
    public void onError(Throwable throwable) {
      if (!destroyed) {
        showScanError();
      }
    }
  };
  /**
   * Stops the scan, then shows the placeholder row and closes the loading dialog through
   * updatePrinterList. Unlike scanCallback, it does not check destroyed.
   */
  private final DialogInterface.OnCancelListener cancelListener =
      new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          printerManager.cancelScan();
          updatePrinterList(new ArrayList<>());
        }
      };

  /**
   * In offline mode the print manager comes from the offline manager; otherwise it comes from the
   * stock manager.
   */
  public ReceiptManager createPrinterManager() {
    return !OperatorConfig.isOfflineMode() ? DIProvider.getStockManager().getPrintManager()
        : DIProvider.getOfflineManager().getPrintManager();
  }

  /**
   * Passes cacheable true, the same as the first scan from loadData.
   */
  public void rescan() {
    scanDevices(true);
  }

  /** 当前fragment销毁时，取消搜索 */
  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyed = true;
    printerManager.cancelScan();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_wifi_printer;
  }

  @Override
  protected void initViews() {
    printerManager = createPrinterManager();
  }

  @Override
  public void initData() {
    listView = rootView.findViewById(R.id.lv_printers);
    connectedDeviceText = rootView.findViewById(R.id.tv_connected_device);
    printerType =
        requireActivity().getIntent().getIntExtra("setting_printer_type", 0);
    // Types 0 and 2 load the saved printer using type 2. Type 1, or any other value, leaves
    // selectedPrinter null, so the connected label is blank.
    switch (printerType) {
      case 0: //默认
        selectedPrinter = printerManager.getDefaultPrinterByType(2);
        break;
      case 2:
        selectedPrinter = printerManager.getDeliverPrinterByType(2);
        break;
      case 1:
        break;
    }
    if (selectedPrinter == null) {
      connectedDeviceText.setText("");
    } else {
      connectedDeviceText.setText(selectedPrinter.addr + ":" + selectedPrinter.port);
    }

    adapter = new PrinterAdapter(getContext());
    listView.setAdapter(adapter);
    listView.setOnItemClickListener((parent, view, position, id) -> onPrinterSelected(parent, view, position, id));
  }

  private void onPrinterSelected(AdapterView<?> parent, View view, int position, long id) {
    Printer printer = adapter.getItem(position);
    // The placeholder row has an empty address, so tapping it changes nothing.
    if (TextUtils.isEmpty(printer.addr)) {
      return;
    }
    selectedPrinter = adapter.getItem(position);
    // Type 1 clears the selection, shows a toast and returns before the label is changed. A type
    // outside 0 to 2 saves nothing but still updates the label and the check marks.
    switch (printerType) {
      case 0: //默认
        printerManager.saveDefaultPrinterSetting(selectedPrinter);
        break;

      case 2:
        printerManager.saveDefaultPrinter(selectedPrinter);
        break;

      case 1:
        selectedPrinter = null;
        showToastResId(R.string.label_printer_cant_support_wifi);
        return;
    }

    connectedDeviceText.setText(selectedPrinter.addr + ":" + selectedPrinter.port);
    adapter.notifyDataSetChanged();
  }

  /**
   * A null list keeps the current rows. Every path still closes the loading dialog.
   */
  private void updatePrinterList(List list) {
    if (list != null) {
      // An empty result becomes one row whose empty address makes getView show the "no network
      // printer" text.
      if (list.size() == 0) {
        // no printers are found
        Printer printer = new Printer("");
        adapter.clear();
        adapter.add(printer);
      } else {
        adapter.clear();
        adapter.addAll(list);
      }
    }
    dismissDialog();
  }

  @Override
  protected void loadData() {
    // Scans only when the default or the delivery printer type equals 2.
    if (printerManager.getDefaultPrinterType() == 2
        || printerManager.getDeliverPrintType() == 2) {
      scanDevices(true);
    }
  }

  /**
   * Each scan opens a cancelable loading dialog first. Canceling it runs cancelListener.
   */
  private void scanDevices(boolean cacheable) {
    showLoadingDialog(getString(R.string.scan_nearby_device), true, cancelListener);
    printerManager.searchPrintersAsync(cacheable, scanCallback);
  }

  private void showScanError() {
    dismissDialog();
    // Replaces the list with the placeholder row before the dialog opens. The right button scans
    // again with cacheable false, and the left button does nothing.
    updatePrinterList(new ArrayList<>());
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setTitle(getString(R.string.scan_printer_error))
        .setContent(getString(R.string.scan_printer_error1))
        .create(getActivity());
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onRightClick(View rightBtn) {
        scanDevices(false);
      }

      @Override
      public void onLeftClick(View leftBtn) {
      }
    });
    dialog.show();
  }

  private class PrinterAdapter extends ArrayAdapter<Printer> {

    public PrinterAdapter(Context context) {
      super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      Printer printer = getItem(position);
      if (convertView == null) {
        convertView =
            LayoutInflater.from(getContext())
                .inflate(R.layout.adapter_item_wifi_device, parent, false);
      }

      ImageView imageView = convertView.findViewById(R.id.iv_selected);
      TextView tvWifiAddr = convertView.findViewById(R.id.tv_ip_addr);
      tvWifiAddr.setText(TextUtils.isEmpty(printer.addr) ? getString(R.string.no_find_network_printer) : printer.addr + ":" + printer.port);
      //默认打印机
      if (selectedPrinter != null
          && printer.addr.equals(selectedPrinter.addr)
          && printer.port == selectedPrinter.port) {
        imageView.setVisibility(View.VISIBLE);
      } else {
        imageView.setVisibility(View.GONE);
      }

      return convertView;
    }
  }
}
