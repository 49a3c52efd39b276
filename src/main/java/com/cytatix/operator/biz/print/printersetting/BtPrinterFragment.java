/*
 * Lets the user pick a Bluetooth printer: it scans for nearby named devices, pairs an unbonded one
 * on tap, and saves a bonded one for the mode read from the activity's "setting_printer_type"
 * extra. Scanning waits on a cached permission flag that PrintDeviceActivity seeds and
 * requestBluetoothPermissions updates, and location services are checked on Android 6.0 and later.
 * Scan events arrive through scanCallback, which is registered on the singleton scanner in
 * onViewCreated and removed in onDestroyView. These events update the list adapter, whose rows
 * read pairedDevices and pendingDevice to label paired and pairing devices.
 */
package com.cytatix.operator.biz.print.printersetting;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.core.OperatorConfig;

import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.base.LazyFragment;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ChooseDialog;
import com.paifa.operator.R;

import logging.Logger;

import java.util.List;

import bluetooth.BluetoothNameChecker;
import printer.PrinterAddressStore;

public class BtPrinterFragment extends LazyFragment {

  /**
   * Singleton scanner, so this fragment adds its listener when the view is created and removes it,
   * and stops scanning, when the view is destroyed.
   */
  private final ReceiptManager.BluetoothScanner bluetoothHelper = ReceiptManager.BluetoothScanner.getInstance();
  ListView deviceListView;
  TextView connectedDeviceView;

  /**
   * Set in initData: 0 saves a label printer setting, 1 stores an SPP address and starts the label
   * service, and 2 saves a default printer.
   */
  private int printerType;
  /**
   * Snapshot of bonded devices used only to mark rows as paired; refreshed in loadData and when a
   * bond completes.
   */
  private List<BluetoothDevice> pairedDevices;

  private BluetoothDeviceAdapter deviceAdapter;
  /**
   * Device whose bond is in progress, shown as pairing; cleared when bonding ends either way.
   */
  private BluetoothDevice pendingDevice;

  /**
   * Gates loadData and refreshDevices; it stays false until the activity seeds it or a permission
   * check or request succeeds.
   */
  private boolean permissionGranted;

  private void checkLocationEnabled() {
    // Below Android 6.0 the location check is skipped.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }

    LocationManager locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
    boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean isNetWorkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    Logger.infoWithArgs("pfdev-PrintManager", "GPS是否打开: %s", isGpsEnabled);
    Logger.infoWithArgs("pfdev-PrintManager", "网络定位是否打开: %s", isNetWorkEnabled);

    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    // Both providers must be on; for example, GPS on with network location off still shows the
    // dialog, whose confirm button opens location settings.
    if (!isGpsEnabled || !isNetWorkEnabled) {
      ChooseDialog.createBuilder(requireContext())
              .setMessage(getString(R.string.print_enable_location_permission))
              .setRightListener(chooseDialog -> openLocationSettings(intent, chooseDialog))
              .buildAndShow();
    }
  }

  /**
   * 精确定位设置返回设置界面的回调
   */
  private void onLocationSettingsResult(int resultCode, Intent data) {
    // The result code and data are ignored: returning from settings always rescans, or asks for
    // permission again if it is still missing.
    refreshDevices();
  }

  /**
   * 打开精确定位设置页面
   */
  private void openLocationSettings(Intent intent, Dialog dialog) {
    // The launcher routes the settings screen's result back to onLocationSettingsResult.
    ActivityLauncher.forFragment(this).startActivityForResult(intent, this::onLocationSettingsResult);
  }

  /**
   * Extends an adapter class, so only the four events handled below need overriding.
   */
  ReceiptManager.BluetoothListener scanCallback = new ReceiptManager.BluetoothListenerAdapter() {

    @Override
    public void onStateChanged(boolean enabled) {
      // Scanning starts as soon as Bluetooth turns on, which is how the enableBluetooth path in
      // loadData reaches a scan.
      if (enabled) {
        bluetoothHelper.startScan();
      }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
      // Devices without a name are not listed.
      if (!TextUtils.isEmpty(device.getName())) {
        deviceAdapter.add(device);
      }
    }

    @Override
    public void onDiscoveryStarted() {
      showToastMessage(getString(R.string.scan_nearby_device));
    }

    @Override
    public void onBondStateChanged(BluetoothDevice device) {
      switch (device.getBondState()) {
        case BluetoothDevice.BOND_NONE:
          // With no bond, the pairing label is dropped.
          pendingDevice = null;
          deviceAdapter.notifyDataSetChanged();
          break;
        case BluetoothDevice.BOND_BONDING:
          pendingDevice = device;
          deviceAdapter.notifyDataSetChanged();
          break;
        case BluetoothDevice.BOND_BONDED:
          pendingDevice = null;
          // After a successful bond the paired list is read again so the row shows as paired, and
          // the device is selected at once, saving it for the current printerType.
          pairedDevices = bluetoothHelper.fetchBondedDevices();
          deviceAdapter.notifyDataSetChanged();
          onDeviceSelected(device);
          break;
      }
    }
  };

  /**
   * A tap pairs an unbonded device or selects a bonded one; a tap while bonding is in progress
   * does nothing.
   */
  private void onDeviceClick(AdapterView<?> parent, View view, int position, long id) {
    BluetoothDevice device = deviceAdapter.getItem(position);
    if (device != null) {
      if (device.getBondState() == BluetoothDevice.BOND_NONE) {
        bluetoothHelper.pair(device);
      } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
        onDeviceSelected(device);
      }
    }
  }

  /**
   * Used for printerType 2; unlike saveLabelPrinter it stores through saveDefaultPrinter, and a
   * device with a null name gets model 2.
   */
  private void saveBluetoothPrinter(BluetoothDevice device) {
    connectedDeviceView.setText(device.getName());

    // 按设备名称决定打印机型号：匹配时为 4，否则为 2
    boolean isBrandPrinter = device.getName() != null && device.getName().contains("kuaipi");
    Printer printerInfo = new Printer(1, device.getName(),
        1, device.getAddress(),
        0,
        isBrandPrinter ? 4 : 2);
    getPrintManager().saveDefaultPrinter(printerInfo);
  }

  private void connectSppPrinter(BluetoothDevice device) {
    // Only names accepted by BluetoothNameChecker are saved; others get an error toast and the
    // service is not started.
    if (BluetoothNameChecker.isSupported(device.getName())) {
      //保存当前数据
      connectedDeviceView.setText(device.getName());
      PrinterAddress printerAddress = new PrinterAddress(device.getName(), device.getAddress(),
          PrinterAddress.AddressType.SPP);
      PrinterAddressStore.savePrinterAddress(getActivity(), printerAddress);
    } else {
      showToastResId(R.string.bluetooth_device_error);
      return;
    }

    // After saving, this starts LabelPrintService with handle_type 0.
    Intent intent = new Intent(getActivity(), LabelPrintService.class);
    Bundle bundle = new Bundle();
    bundle.putInt("handle_type", 0);
    intent.putExtras(bundle);
    getActivity().startService(intent);
  }

  /**
   * Used for printerType 0; builds the same Printer values as saveBluetoothPrinter but stores them
   * with saveDefaultPrinterSetting.
   */
  private void saveLabelPrinter(BluetoothDevice device) {
    connectedDeviceView.setText(device.getName());
    // 按设备名称决定打印机型号：匹配时为 4，否则为 2
    boolean isBrandPrinter = device.getName() != null && device.getName().contains("kuaipi");
    Printer printerInfo = new Printer(1, device.getName(), 1, device.getAddress(),
            0,
            isBrandPrinter ? 4 : 2);
    getPrintManager().saveDefaultPrinterSetting(printerInfo);
  }

  private void onDeviceSelected(BluetoothDevice device) {
    // Any printerType other than 0, 1 or 2 leaves the selection unsaved.
    switch (printerType) {
      case 0:
        saveLabelPrinter(device);
        break;
      case 1:
        connectSppPrinter(device);
        break;
      case 2:
        saveBluetoothPrinter(device);
        break;
    }
  }

  public ReceiptManager getPrintManager() {
    // Picks the online or offline manager at each call, so a mode switch applies to the next read
    // or save.
    if (!OperatorConfig.isOfflineMode()) {
      return DIProvider.getStockManager().getPrintManager();
    } else {
      return DIProvider.getOfflineManager().getPrintManager();
    }
  }

  public boolean hasBluetoothPermissions(FragmentActivity context) {
    // Before Android 12 only the two location permissions are checked; from Android 12 the three
    // Bluetooth permissions must also be granted, and all must hold for true.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
      return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
              && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    return ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
  }

  public void requestBluetoothPermissions(FragmentActivity context) {
    // A cached true goes straight to the location check; otherwise the grants are read again
    // before asking.
    if (!permissionGranted) {
      permissionGranted = hasBluetoothPermissions(context);

      if (permissionGranted) {
        checkLocationEnabled();
        return;
      }

      PermissionUtils permissionUtils = new PermissionUtils() {
        @Override
        public void onPermissionGranted() {
          // On grant the flag is set and refreshDevices starts a scan; a denial leaves the flag
          // false, so the next call asks again.
          permissionGranted = true;
          refreshDevices();
        }

        @Override
        public void onPermissionDenied() {
        }
      };
      // The permissions requested match those that hasBluetoothPermissions checks for the same
      // version.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        permissionUtils.requestPermissionsWithSettings(context, R.string.request_bluetooth_permission, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
      } else {
        permissionUtils.requestPermissionsWithSettings(context, R.string.request_bluetooth_permission, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
      }
    } else {
      checkLocationEnabled();
    }
  }

  /**
   * Lets PrintDeviceActivity seed the flag from hasBluetoothPermissions before scanning is
   * attempted.
   */
  public void setPermissionGranted(boolean b) {
    this.permissionGranted = b;
  }

  public void refreshDevices() {
    if (permissionGranted) {
      // The running scan is stopped and the list emptied before restarting, so results from the
      // earlier scan do not remain.
      bluetoothHelper.stopScan();
      deviceAdapter.clear();
      bluetoothHelper.startScan();
      checkLocationEnabled();
    } else {
      // Without permission this only requests it; a grant calls back into refreshDevices.
      requestBluetoothPermissions(getActivity());
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Pairs with the registration in onViewCreated, so the singleton scanner stops calling into
    // this fragment once its view is gone.
    bluetoothHelper.unregister(getActivity());
    bluetoothHelper.stopScan();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bluetoothHelper.register(getActivity(), scanCallback);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_bt_printer;
  }

  @Override
  protected void initViews() {
  }

  @Override
  public void initData() {
    // deviceAdapter is created below in this method, and both the scan callback and row clicks add
    // to it or read from it.
    deviceListView = (ListView) rootView.findViewById(R.id.lv_printers);
    connectedDeviceView = (TextView) rootView.findViewById(R.id.tv_connected_device);
    // Read from the hosting activity's intent, defaulting to 0.
    printerType = requireActivity().getIntent().getIntExtra("setting_printer_type", 0);

    // Shows the printer already saved for this mode, or the not-connected text when none is
    // stored.
    switch (printerType) {
      case 0:
        Printer printer = getPrintManager().getDefaultPrinterByType(1);
        if (printer == null) {
          connectedDeviceView.setText(R.string.ununited);
        } else {
          connectedDeviceView.setText(printer.name);
        }
        break;
      case 1:
        PrinterAddress address = PrinterAddressStore.loadPrinterAddress(getActivity());
        if (address == null) {
          connectedDeviceView.setText(R.string.ununited);
        } else {
          connectedDeviceView.setText(address.name);
        }
        break;
      case 2:
        Printer delivePrinter = getPrintManager().getDeliverPrinterByType(1);
        if (delivePrinter == null) {
          connectedDeviceView.setText(R.string.ununited);
        } else {
          connectedDeviceView.setText(delivePrinter.name);
        }
        break;
    }

    deviceAdapter = new BluetoothDeviceAdapter(getActivity());
    deviceListView.setAdapter(deviceAdapter);
    deviceListView.setOnItemClickListener((parent, view, position, id) -> onDeviceClick(parent, view, position, id));
  }

  @Override
  protected void loadData() {
    // Nothing loads until permission is held; refreshDevices or a granted request starts scanning
    // later.
    if (!permissionGranted) {
      return;
    }

    pairedDevices = bluetoothHelper.fetchBondedDevices();
    // If Bluetooth is off it asks to enable it, and onStateChanged starts the scan once it turns
    // on.
    if (bluetoothHelper.isEnabled()) {
      bluetoothHelper.startScan();
    } else {
      bluetoothHelper.enableBluetooth(getActivity());
    }
  }

  /**
   * Rows show each device's name, or its address when the name is empty, with a state label taken
   * from pairedDevices and pendingDevice.
   */
  class BluetoothDeviceAdapter extends ArrayAdapter<BluetoothDevice> {


    public BluetoothDeviceAdapter(Context context) {
      super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      BluetoothDevice device = getItem(position);

      // A row is inflated only when no recycled view is supplied.
      if (convertView == null) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        convertView = inflater.inflate(R.layout.adapter_item_bt_device, parent, false);
      }

      TextView name = (TextView) convertView.findViewById(R.id.tv_device_name);
      TextView state = (TextView) convertView.findViewById(R.id.tv_state);
      name.setText(TextUtils.isEmpty(device.getName()) ? device.getAddress() : device.getName());
      // The state label is hidden first so a recycled row does not keep an earlier label.
      state.setVisibility(View.GONE);
      if (pairedDevices != null) {
        for (BluetoothDevice bluetoothDevice : pairedDevices) {
          if (device.getAddress().equals(bluetoothDevice.getAddress())) {
            state.setText(getString(R.string.paired_device));
            state.setVisibility(View.VISIBLE);
          }
        }
      }
      // Checked after the paired loop, so a device that is both paired and pending shows as
      // pairing.
      if (pendingDevice != null && device.getAddress().equals(pendingDevice.getAddress())) {
        state.setText(R.string.pairing_device);
        state.setVisibility(View.VISIBLE);
      }
      return convertView;
    }
  }
}
