/*
 * Settings screen for label printing, covering cloud or local printer type, the printer, the label
 * template and the product label print mode. On each resume it reads the stored printer type from
 * ReceiptManager and redraws the printer and template rows through refreshPrinterDisplay. When no
 * template is stored, that method loads one from the server. The print mode lives in the
 * corporation setting from BasicDataManager: initData shows the cached value, then reloads it from
 * the server. Choosing mode 1 saves it remotely and starts LabelPrintService; both bottom dialogs
 * are built on first use and then reused.
 */
package com.cytatix.operator.biz.print.label;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.base.ResultCallback;
import app.model.Selectable;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.databinding.ActivityLabelPrintSettingBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.paifa.operator.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class LabelPrintSettingActivity extends LabelTemplateSettingActivityBase implements View
        .OnClickListener {

    /**
     * Source of the stored printer type, the saved cloud and Bluetooth printers, the saved
     * templates and the template loaders for both paths.
     */
    @Inject
    ReceiptManager printSettingManager;

    /**
     * Holds the corporation setting with productLabelPrintMode and performs the remote update of
     * that field.
     */
    @Inject
    BasicDataManager corporationManager;

    /**
     * Built on the first tap, so its items' initial selected flags come from printerType at that
     * moment only.
     */
    private BottomListDialog printerTypeDialog;
    /**
     * Also built once and reused; loadCorporationSetting sets it to null so the next open reflects
     * the reloaded mode.
     */
    private BottomListDialog printModeDialog;
    /**
     * May be null before any setting is cached; readers then fall back to mode 0.
     */
    private CorporationSetting corporationSetting;
    /**
     * 0 means cloud and 1 means local. It is read from ReceiptManager on every resume and written in
     * onPrinterTypeSelected.
     */
    private int printerType;

    @Override
    public void onRelease() {
        // Clears the shared PrintSettingHelper settings before the base class releases the screen.
        PrintSettingHelper.getInstance().resetSettings();
        super.onRelease();
    }

    @Override
    public void onBackPressed() {
        StatisticsUtils.onEventPlaceholder("Set_Print_Return");
        super.onBackPressed();
    }

    @Override
    protected ActivityLabelPrintSettingBinding createBinding() {
        return ActivityLabelPrintSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        // All four rows go to onClick, which branches on the view id.
        setClickListeners(this, binding.rlPrinter,
                binding.rlLabelTemplate,
                binding.rlType,
                binding.rlLabelPrintType);
    }

    @Override
    protected void initData() {
        // The cached setting fills the mode row at once; loadCorporationSetting then replaces it
        // with the server copy.
        corporationSetting = corporationManager.getCorporationSetting();
        refreshPrintModeText();
        loadCorporationSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so a printer or template picked in a screen opened from
        // onClick shows up on return.
        loadPrinterType();
    }

    private void loadPrinterType() {
        printerType = printSettingManager.getLabelPrintSettingType();
        refreshPrinterDisplay();
    }

    private void refreshPrinterDisplay() {
        // Only 0 takes the cloud branch; any other value is treated as local here.
        if (printerType == 0) {
            binding.rlType.setSettingText(R.string.cloud_printer);

            // 打印机
            CloudPrinter cloudPrinter = printSettingManager.getLabelServiceCloudPrinter();
            // No printer shows the not-set text, and an empty printerName falls back to deviceNo.
            String printerName = cloudPrinter == null ? getString(R.string.no_setting) :
                    !TextUtils.isEmpty(cloudPrinter.printerName) ? cloudPrinter.printerName :
                            cloudPrinter.deviceNo;
            binding.rlPrinter.setSettingText(printerName);

            // 模板
            LabelPrintTemplate template = printSettingManager.getCloudLabelTemplate();
            if (template != null) {
                // With a device type 4 printer, a cached template that is not custom is removed
                // from storage as well, so the load below picks a replacement.
                if (cloudPrinter != null && cloudPrinter.deviceType == 4 && !template
                        .customType) {
                    // 打印机类型为4时只保留自定义模板，清除非自定义模板
                    printSettingManager.saveLabelCloudTemplate(null);
                    template = null;
                }
            }
            if (template != null) {
                showCloudTemplate(template);
            } else {
                // When nothing is cached, or the cache was just cleared, the template is fetched
                // and shown once the request finishes.
                loadCloudTemplate(cloudPrinter);
            }

        } else {
            binding.rlType.setSettingText(R.string.local_printer);

            // 打印机
            PrinterAddress printerAddress = printSettingManager.getBluetoothAddress();
            String printerName = printerAddress == null ? getString(R.string.no_setting) :
                    printerAddress.name;
            binding.rlPrinter.setSettingText(printerName);

            // 模板
            LabelPrintTemplate template = printSettingManager.getLocalLabelTemplate();
            if (template != null) {
                showLocalTemplate(template);
            } else {
                loadLocalTemplate();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_type:
                showPrinterTypeDialog();
                break;
            case R.id.rl_printer:
                // Only exactly 1 opens the local device screen; every other value opens the cloud
                // printer list.
                if (printerType == 1) {
                    // 本地打印机
                    intent = new Intent(this, PrintDeviceActivity.class);
                    intent.putExtra("setting_printer_type", 1);
                    intent.putExtra(PrintDeviceActivity.SELECT_PRINTER_TYPE_KEY, 1);
                    startActivity(intent);
                } else {
                    // 云打印机
                    CloudPrinterActivity.start(this, 1, true);
                }
                break;
            case R.id.rl_label_template:
                // The template list is started with 1 for cloud and 2 for any other type.
                CloudLabelTemplateListActivity.start(this, printerType == 0 ? 1 : 2);
                break;
            case R.id.rl_label_print_type:
                showPrintModeDialog();
                break;
            default:
                break;
        }
    }

    /* load cloud template */
    private void loadCloudTemplate(CloudPrinter cloudPrinter) {
        // Every callback path below dismisses this loading dialog, on error as well as on result.
        showLoadingDialog("");
        // Type 4 printers take their template from loadLocalLabelTemplateList; the first entry
        // becomes the cloud template, and an empty list leaves the row not set.
        if (cloudPrinter != null && cloudPrinter.deviceType == 4) {
            addSubscription(printSettingManager.loadLocalLabelTemplateList(true, true,
                    new ResultCallback<List<LabelPrintTemplate>>() {
                        @Override
                        public void onError(Throwable error) {
                            dismissDialog();
                            binding.rlLabelTemplate.setSettingText(R.string.no_setting);
                        }

                        @Override
                        public void onResult(List<LabelPrintTemplate> result) {
                            dismissDialog();
                            if (!result.isEmpty()) {
                                // Saved first and then read back, so the row shows exactly what
                                // storage now holds.
                                printSettingManager.saveLabelCloudTemplate(result.get(0));
                                showCloudTemplate(printSettingManager.getCloudLabelTemplate());
                            } else {
                                binding.rlLabelTemplate.setSettingText(R.string.no_setting);
                            }
                        }
                    }));
        } else {
            addSubscription(printSettingManager.getCloudTemplateList2(true,
                    new ResultCallback<List<LabelPrintTemplate>>() {
                        @Override
                        public void onError(Throwable error) {
                            dismissDialog();
                            binding.rlLabelTemplate.setSettingText(R.string.no_setting);
                        }

                        @Override
                        public void onResult(List<LabelPrintTemplate> result) {
                            dismissDialog();
                            // The returned list is not read; the row shows whatever the manager
                            // now stores as the cloud template, or not set if that is still null.
                            showCloudTemplate(printSettingManager.getCloudLabelTemplate());
                        }
                    }));
        }
    }

    /* load local template */
    private void loadLocalTemplate() {
        showLoadingDialog("");
        addSubscription(printSettingManager.loadLocalLabelTemplates(true, new ResultCallback<List<LabelPrintTemplate>>() {
            @Override
            public void onError(Throwable error) {
                dismissDialog();
                binding.rlLabelTemplate.setSettingText(R.string.no_setting);
            }

            @Override
            public void onResult(List<LabelPrintTemplate> result) {
                dismissDialog();
                // As in the cloud path, the stored local template is read again rather than the
                // returned list.
                LabelPrintTemplate template = printSettingManager.getLocalLabelTemplate();
                showLocalTemplate(template);
            }
        }));
    }

    private void showCloudTemplate(LabelPrintTemplate template) {
        String displayText = template == null ? getString(R.string.no_setting) : template.name;
        binding.rlLabelTemplate.setSettingText(displayText);
    }

    private void showLocalTemplate(LabelPrintTemplate template) {
        String displayText = template == null ? getString(R.string.no_setting) : template.name;
        binding.rlLabelTemplate.setSettingText(displayText);
    }

    /* 商品标签打印方式 */
    private void showPrintModeDialog() {
        if (printModeDialog == null) {
            // With no setting loaded, mode 0 is preselected.
            int selected = corporationSetting != null ? corporationSetting.productLabelPrintMode : 0;
            CommonListSelect select1 = new CommonListSelect(0, getString(R.string.label_print_type1), selected == 0);
            CommonListSelect select2 = new CommonListSelect(1, getString(R.string.label_print_type2), selected == 1);
            List<CommonListSelect> types = Arrays.asList(select1, select2);
            // The two strings are joined with no separator between them.
            String title = getString(R.string.select) + getString(R.string.print_mode);
            printModeDialog = new BottomListDialog<>(this, types, title, R.style
                    .BottomDialog);
            printModeDialog.setOnItemSelectedListener((position, item) -> {
                CommonListSelect type = (CommonListSelect) item;
                onPrintModeSelected(position, type);
            });
        }
        printModeDialog.show();
    }

    /* 选择标签打印机类型：1-本地、0-云打印 */
    private void showPrinterTypeDialog() {
        if (printerTypeDialog == null) {
            PrinterTypeItem type1 = new PrinterTypeItem(getString(R.string.cloud_printer),
                    0, printerType == 0);
            PrinterTypeItem type2 = new PrinterTypeItem(getString(R.string.local_printer),
                    1, printerType == 1);
            List<PrinterTypeItem> types = Arrays.asList(type1, type2);
            printerTypeDialog = new BottomListDialog<>(this, types, getString(R.string
                    .select_printer_type), R.style.BottomDialog);
            printerTypeDialog.setOnItemSelectedListener((position, item) -> {
                PrinterTypeItem type = (PrinterTypeItem) item;
                onPrinterTypeSelected(position, type);
            });
        }
        printerTypeDialog.show();
    }

    private void onPrinterTypeSelected(int index, PrinterTypeItem type) {
        // Saved before refreshing, so this refresh and later resumes read the same type; the index
        // argument is not used.
        printerType = type.type;
        printSettingManager.saveLabelPrintSettingType(printerType);
        refreshPrinterDisplay();
    }

    // 商品标签打印方式
    private void onPrintModeSelected(int index, CommonListSelect type) {
        // The row changes before the server confirms; on failure saveLabelPrintMode shows the mode
        // from corporationSetting again.
        binding.rlLabelPrintType.setSettingText(type.getTitle());
        saveLabelPrintMode(type.getType());
        if (type.getType() == 1) {
            // 启动打印服务
            startLabelPrintService();
        }
    }

    /**
     * Entry for the printer type dialog, where type is 0 for cloud or 1 for local as set in
     * showPrinterTypeDialog.
     */
    private static class PrinterTypeItem implements Selectable {
        int type;
        String title;
        boolean selected;

        PrinterTypeItem(String title, int type, boolean selected) {
            this.title = title;
            this.type = type;
            this.selected = selected;
        }

        @Override
        public boolean getSelected() {
            return selected;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public void setTitle(String title) {
        }
    }

    /**
     * 保存商品标签打印方式
     *
     * @param mode 打印方式
     */
    private void saveLabelPrintMode(int mode) {
        // This loading dialog is closed by onResult, or on error by the dismissDialog inside
        // refreshPrintModeText.
        showLoadingDialog("");
        addSubscription(corporationManager.updateProductFlagExtendField("productLabelPrintMode", mode, new ResultCallback<VoidResp>() {
            @Override
            public void onError(Throwable error) {
                // corporationSetting is not changed by this method, so the row goes back to the
                // last loaded mode.
                refreshPrintModeText();
            }

            @Override
            public void onResult(VoidResp result) {
                dismissDialog();
            }
        }));
    }

    private void loadCorporationSetting() {
        addSubscription(corporationManager.loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override
            public void onError(Throwable error) {
                refreshPrintModeText();
            }

            @Override
            public void onResult(CorporationSetting result) {
                // 重建对话框
                printModeDialog = null;
                corporationSetting = result;
                refreshPrintModeText();
            }
        }));
    }

    private void refreshPrintModeText() {
        // Also ends the loading dialogs left open by the error paths of saveLabelPrintMode and
        // loadCorporationSetting.
        dismissDialog();
        int printMode = corporationSetting != null ? corporationSetting.productLabelPrintMode : 0;
        binding.rlLabelPrintType.setSettingText(printMode == 0 ? getString(R.string.label_print_type1) : getString(R.string.label_print_type2));
        // The service is started on every refresh while the mode is 1, including the first one in
        // initData and each reload.
        if (printMode == 1) {
            // 启动打印服务
            startLabelPrintService();
        }
    }

    private void startLabelPrintService() {
        Intent startIntent = new Intent(hostActivity, LabelPrintService.class);
        Bundle bundle = new Bundle();
        // handle_type 3 is the only extra the service receives.
        bundle.putInt("handle_type", 3);
        startIntent.putExtras(bundle);
        startService(startIntent);
    }
}
