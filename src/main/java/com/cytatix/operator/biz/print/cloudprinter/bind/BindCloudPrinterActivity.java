/*
 * Registers a new cloud printer or edits an existing one, depending on the "editable" intent
 * extra. In register mode the device number is typed or scanned. A check-code field appears when
 * that number has 9, 11 or 14 characters, and Save sends both to the presenter's registerPrinter,
 * with the reply arriving in onPrinterRegistered. In edit mode the printer arrives serialized in
 * the intent and the number field is locked. Save then updates either just the name or, for device
 * type 6, name, density, rotation and paper cut.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import app.scanner.KeyLifecycleListener;

import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityBindCloudPrinterBinding;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PermissionDialogs;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import javax.inject.Inject;

public class BindCloudPrinterActivity extends Hilt_BindCloudPrinterActivity implements CloudPrinterBindView,
    KeyLifecycleListener.ScanCallback, View.OnClickListener {
  @Inject ReceiptManager printerManager;
  @Inject CloudPrinterBindPresenter2 bindPresenter;
  /**
   * When true, editingPrinter must be non-null, because initData, initViews and onClick
   * dereference it in that mode.
   */
  private boolean editable = false;
  private CloudPrinter editingPrinter;
  private int printerType;
  /**
   * When false, the caller expects a result: going back sets RESULT_CANCELED, and a first service
   * printer registration sets RESULT_OK.
   */
  private boolean fromType = true;

  /**
   * Never sets "editable", so screens opened through here or through start always begin in
   * register mode.
   */
  public static Intent newIntent(Activity activity, int type, boolean fromType) {
    Intent intent = new Intent(activity, BindCloudPrinterActivity.class);
    intent.putExtra("from_type", fromType);
    intent.putExtra("printer_type", type);
    return intent;
  }

  public static void start(Activity activity, int type, boolean fromType) {
    activity.startActivity(newIntent(activity, type, fromType));
  }

  @Override
  protected ActivityBindCloudPrinterBinding createBinding() {
    return ActivityBindCloudPrinterBinding.inflate(getLayoutInflater());
  }

  @Override
  protected CloudPrinterBindPresenter createPresenter() {
    // Returns the injected CloudPrinterBindPresenter2, which the base class then uses through the
    // CloudPrinterBindPresenter interface.
    return bindPresenter;
  }

  private void focusDeviceName() {
    EditTextUtils.showKeyboard(binding.etDeviceName);
  }

  @Override
  protected void initEvents() {
    super.initEvents();
    editable = getIntent().getBooleanExtra("editable", false);
    fromType = getIntent().getBooleanExtra("from_type", true);
    // printer_type falls back to 2 and from_type to true when the extras are absent.
    printerType = getIntent().getIntExtra("printer_type", 2);
    if (editable) {
      editingPrinter = (CloudPrinter) SerializeUtils.deserialize(getIntent().getByteArrayExtra("CloudPrinter"));
      // A null deserialization result closes the screen and stops this setup before edit mode can
      // use a missing printer.
      if (editingPrinter == null) {
        finish();
        return;
      }
    }
  }

  @Override
  protected void initData() {
    setClickListeners(this, binding.ivScan, binding.tvSave, binding.llSingle, binding.llTwo);
    EditTextUtils.limitInputLength(binding.etDeviceName, 40);
    if (!editable) {
      // 输入设备标识码时，自动带出第二个输入框，让用户输入身份验证码
      binding.etDeviceNo.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Save becomes enabled as soon as the number is non-empty and disabled again when it is
          // cleared.
          binding.tvSave.setEnabled(s.length() > 0);
          //当输入框的值是编号格式时，出现第二个输入框
          if (s.length() == 9 || s.length() == 11 || s.length() == 14) {
            binding.etCheckNo.setVisibility(View.VISIBLE);
            binding.lineCheckNo.setVisibility(View.VISIBLE);

            int hintId = 0;
            // Each of the three qualifying lengths maps to its own hint, for example 11 characters
            // selects input_check_no_hint_sw, so hintId never stays 0 here.
            switch (s.length()) {
              case 9:
                hintId = R.string.input_check_no_hint;
                break;
              case 11:
                hintId = R.string.input_check_no_hint_sw;
                break;
              case 14:
                hintId = R.string.input_check_no_hint_ws;
                break;
            }
            binding.etCheckNo.setHint(hintId);
          } else {
            binding.etCheckNo.setVisibility(View.GONE);
            binding.lineCheckNo.setVisibility(View.GONE);
          }
          // Past 40 characters, the last character is dropped and a toast is shown; the resulting
          // setText fires this watcher again with 40 characters, which passes.
          if (s.length() > 40) {
            showToastResId(R.string.device_no_input_hint);
            binding.etDeviceNo.setText(s.subSequence(0, s.length() - 1));
            EditTextUtils.moveCursorToEnd(binding.etDeviceNo);
          }
        }
      });

      binding.etCheckNo.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          if (s.length() > 40) {
            showToastResId(R.string.device_no_input_hint);
            binding.etCheckNo.setText(s.subSequence(0, s.length() - 1));
            EditTextUtils.moveCursorToEnd(binding.etCheckNo);
          }
        }
      });
    } else {
      // Only device type 6 gets the density check; other edited printers change just their name.
      if (editingPrinter.deviceType == 6) {
        // 打印浓度校验
        binding.seiPrintingDensity.getEditText().addTextChangedListener(new SimpleTextWatcher() {
          private String previousText;
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The text before each edit is kept so that an out-of-range value can be rolled back.
            previousText = s.toString();
            super.beforeTextChanged(s, start, count, after);
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            int density = NumberUtils.parseInt(s.toString());
            // Empty text is allowed while typing; for example, typing 3 after 1 gives 31, which is
            // outside 1 to 30, so the field reverts to 1.
            if (!TextUtils.isEmpty(s) && (density < 1 || density > 30)) {
              binding.seiPrintingDensity.getEditText().setText(previousText);
              EditTextUtils.moveCursorToEnd(binding.seiPrintingDensity.getEditText());
              showToastResId(R.string.printing_density_hint);
            }
          }
        });
      }
    }
  }

  @Override
  protected void initViews() {
    // In register mode Save starts disabled until a number is typed; in edit mode it is enabled at
    // once.
    binding.tvSave.setEnabled(editable);
    // Printer type 2 labels the single option as order; every other type labels it as label.
    binding.tvSingle.setText(printerType == 2 ? R.string.order : R.string.label);
    binding.cbSingle.setChecked(true);
    if (editable) {
      binding.llTop.setVisibility(View.GONE);
      binding.ivScan.setVisibility(View.GONE);
      binding.etDeviceNo.setEnabled(false);
      binding.simpleActionBar.setTitle(R.string.cloud_service_printer_update);
      binding.etDeviceNo.setText(editingPrinter.deviceNo);
      binding.etDeviceName.setText(editingPrinter.printerName);
      EditTextUtils.moveCursorToEnd(binding.etDeviceName);
      // 延迟弹出软键盘
      binding.etDeviceName.postDelayed(this::focusDeviceName, 100);

      if (editingPrinter.deviceType == 6) {
        // 打印浓度
        binding.llExtraInfo.setVisibility(View.VISIBLE);
        // cutPage 1 and rotate 90 show as checked switches, the reverse of the mapping onClick
        // applies when saving.
        binding.scPaperCut.setChecked(editingPrinter.cutPage == 1);
        binding.scRotate.setChecked(editingPrinter.rotate == 90);
        binding.seiPrintingDensity.setText(String.valueOf(editingPrinter.concentration));
      }
    }
  }

  @Override
  public void onPrinterRegistered(CloudPrinter cloudPrinter) {
    showToastResId(R.string.register_success);
    if (printerType == 2) {
      if (printerManager.getServiceCloudPrinter() == null) {
        printerManager.saveServiceCloudPrinter(cloudPrinter);
        if (!fromType) {
          setResult(Activity.RESULT_OK);
        }
        finish();
      }
    }
    if (printerType == 1) {
      if (printerManager.getLabelServiceCloudPrinter() == null) {
        printerManager.saveLabelServicePrinter(cloudPrinter);
        finish();
      }
    }
    if (printerType == 3) {
      if (printerManager.getDeliverCloudPrinter() == null) {
        printerManager.saveDeliverCloudPrinter(cloudPrinter);
        finish();
      }
    }

    binding.etDeviceNo.setText("");
    binding.etCheckNo.setText("");
    binding.etDeviceName.setText("");
  }

  @Override
  public void showErrorDialog(String errorMsg) {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(errorMsg)
        .setRightText(getString(R.string.contact_customer_service))
        .create(activity);
    // The left button's handler is empty; the right button, labelled contact customer service,
    // calls PermissionDialogs.requestPermissions.
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View view) {
      }

      @Override
      public void onRightClick(View view) {
        PermissionDialogs.requestPermissions(BindCloudPrinterActivity.this);
      }
    });
    dialog.show();
  }

  @Override
  public void goBack() {
    onBackPressed();
  }

  @Override
  public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
    return this;
  }

  @Override
  public void onScanned(final String result) {
    if (result.contains("token=")) {// 扫身份验证二维码，token 为 Base64 编码的 设备编号:验证码
      // indexOf("token=") + 6 skips "token=", so "x?token=abc" yields "abc".
      String val = result.substring(result.indexOf("token=") + 6);
      String decodeVal;
      try {
        // An invalid Base64 payload throws IllegalArgumentException and the scan is dropped,
        // leaving both fields unchanged.
        decodeVal = new String(Base64.decode(val.getBytes(), Base64.DEFAULT));
      } catch (IllegalArgumentException e) {
        return;
      }
      // If the decoded text has no colon, the whole value becomes the device number and the check
      // field is left as it was.
      String[] values = decodeVal.split(":");
      binding.etDeviceNo.setText(values[0]);
      if (values.length >= 2) {
        binding.etCheckNo.setText(values[1]);
      }
    } else if (result.contains(":")) {// 扫身份验证二维码格式如 设备编号:验证码
      // For example, "A1:B2" fills A1 and B2, while "A1:" splits into one element because
      // String.split drops trailing empty strings, so only the device number is set.
      String[] values = result.split(":");
      if (values.length >= 2) {
        binding.etDeviceNo.setText(values[0]);
        binding.etCheckNo.setText(values[1]);
      } else {
        binding.etDeviceNo.setText(values[0]);
      }
    } else {
      binding.etDeviceNo.setText(result);
    }
    // Every branch ends here except the Base64 failure, which returns first.
    EditTextUtils.moveCursorToEnd(binding.etDeviceNo);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Only a caller that passed fromType false gets RESULT_CANCELED.
    if (!fromType) {
      setResult(RESULT_CANCELED);
    }
  }

  @Override
  public void onClick(View v) {
    int vId = v.getId();
    if (vId == R.id.iv_scan) {
      ScanHelper.startScan(this, false);
    } else if (vId == R.id.ll_single) {
      // The two options behave as a radio pair: checking one clears the other.
      binding.cbSingle.setChecked(true);
      binding.cbTwo.setChecked(false);
    } else if (vId == R.id.ll_two) {
      binding.cbSingle.setChecked(false);
      binding.cbTwo.setChecked(true);
    } else if (vId == R.id.tv_save) {
      EditTextUtils.hideKeyboard(this.activity);
      String deviceName = binding.etDeviceName.getText().toString();
      if (editable) {
        if (editingPrinter.deviceType == 6) {
          // 需要显示并更新浓度
          int density = NumberUtils.parseInt(binding.seiPrintingDensity.getText().toString());
          // A parsed density of 0 blocks the save with a toast; the watcher already keeps typed
          // values within 1 to 30.
          if (density == 0) {
            showToastResId(R.string.printing_density_hint1);
            return;
          }
          // The changes go into the copyObject result, not into editingPrinter itself.
          CloudPrinter cloudPrinter = SerializeUtils.copyObject(editingPrinter);
          cloudPrinter.printerName = deviceName;
          cloudPrinter.concentration = density;
          cloudPrinter.rotate = binding.scRotate.isChecked() ? 90 : 0;
          cloudPrinter.cutPage = binding.scPaperCut.isChecked() ? 1 : 0;
          presenter.updatePrinter(cloudPrinter);
        } else {
          presenter.updatePrinterName(editingPrinter.deviceId, deviceName);
        }
      } else {
        // Type argument: with the single option checked, printer type 2 sends 1 and any other type
        // sends 2; with the second option checked it sends 3. For example, type 1 with single
        // checked sends 2.
        presenter.registerPrinter(binding.etDeviceNo.getText().toString(), binding.etCheckNo.getText().toString(), deviceName, binding.cbSingle.isChecked() ? printerType == 2 ? 1 : 2 : 3);
      }
    }
  }
}
