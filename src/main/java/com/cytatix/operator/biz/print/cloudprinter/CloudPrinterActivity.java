/*
 * Screen that lists cloud printers of one kind and lets the user make one the default, delete it
 * or edit it. For bosses opened with fromType true, it also edits the corporation's auto-print
 * setting for cloud orders. printerType picks the default read from ReceiptManager: 2 the service
 * printer, 1 the label printer, any other value the delivery printer. Loading and saving go
 * through CloudPrinterPresenter, and the public show, bind and on methods take loaded data back
 * into the page. Auto-print edits stay in corporationSetting and the two check boxes until back is
 * pressed; onBackPressed then validates them, folds the boxes into soAutoPrintType and saves.
 */
package com.cytatix.operator.biz.print.cloudprinter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.databinding.ActivityCloudPrinterBinding;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.CloudAutoPrintTipDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CloudPrinterActivity extends CloudPrinterActivityBase implements BaseView,
        View.OnClickListener {

    @Inject
    ReceiptManager printerManager;
    @Inject

    UserSession corporationManager;
    @Inject
    CloudPrinterPresenter cloudPrinterPresenter;

    /**
     * Extra from_type. With printerType 2, true allows auto-print editing, and false makes
     * choosing a printer return RESULT_OK and close.
     */
    private boolean fromType;

    /**
     * Extra printer_type, 2 when absent; 2 and 1 pick the service and label defaults, and any
     * other value picks the delivery default.
     */
    private int printerType;

    /**
     * 云打印机列表（总）
     */
    private final List<CloudPrinter> printers = new ArrayList<>();
    /**
     * 打印模板列表（总）
     */
    private final List<PrintTemplate> templates = new ArrayList<>();
    /**
     * Built in initData over the printers list itself, so in-place changes to that list plus a
     * notify redraw the rows.
     */
    private CloudPrinterAdapter adapter;

    /**
     * Fixed in onPreInit as printerType 2, fromType true and notBoss false; it gates the
     * auto-print header, the label lookups and the save on back.
     */
    private boolean autoPrintAvailable;
    private CorporationSetting originalSetting;
    /**
     * Null until bindSetting runs; every auto-print path reads and mutates this one instance,
     * which is what saveCorporationSetting receives.
     */
    private CorporationSetting corporationSetting;

    /**
     * These extra keys must match the ones read in onPreInit.
     */
    public static Intent createIntent(Context context, int printerType, boolean fromType) {
        Intent intent = new Intent(context, CloudPrinterActivity.class);
        intent.putExtra("from_type", fromType);
        intent.putExtra("printer_type", printerType);
        return intent;
    }

    public static void start(Context context, int printerType, boolean fromType) {
        context.startActivity(createIntent(context, printerType, fromType));
    }

    @Override
    protected CloudPrinterPresenter createPresenter() {
        return cloudPrinterPresenter;
    }

    @Override
    protected void onPreInit() {
        fromType = getIntent().getBooleanExtra("from_type", false);
        printerType = getIntent().getIntExtra("printer_type", 2);
        // Reads the injected corporationManager, so injection must be complete before this runs.
        autoPrintAvailable = printerType == 2 && fromType && !corporationManager.getStaffRead().notBoss();
        cloudPrinterPresenter.setPrinterType(printerType);
    }

    @Override
    protected ActivityCloudPrinterBinding createBinding() {
        return ActivityCloudPrinterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.sjiTemplate, binding.tvBind, binding.sjiCloudPrinter, binding.cbPrintPrepaidCloudOrder, binding.cbPrintUnpaidCloudOrder, binding.llPrintUnpaidCloudOrder, binding.llPrintPrepaidCloudOrder);
        binding.refreshLayout
                .setOnRefreshListener(this::onRefresh)
                .setEnableLoadMore(false);
        // adapter is created in initData, so this line relies on initData having run first.
        adapter.setOnItemChildClickListener(this::onChildClick);
    }

    @Override
    protected void initData() {
        adapter = new CloudPrinterAdapter(printers);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.addItemDecoration(new ListDividerDecoration(R
                .drawable.h_line_d4d4d4_left_15dp, true));
        adapter.bindToRecyclerView(binding.listView);
        adapter.setDefaultPrint(printerType == 2 ? printerManager.getServiceCloudPrinter() : (printerType == 1 ? printerManager.getLabelServiceCloudPrinter() : printerManager.getDeliverCloudPrinter()));

        // Hidden outright when auto-print is not available.
        binding.llAutoPrint.setVisibility(autoPrintAvailable ? View.VISIBLE : View.GONE);
        binding.clHeader.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        cloudPrinterPresenter.loadPrinterList();
    }


    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes printers, the list the adapter draws, so it is read before any removal.
        CloudPrinter printer = printers.get(position);

        switch (view.getId()) {
            case R.id.tv_delete:
                // Hands the device id and row position to the presenter; the row stays in printers
                // until onPrinterRemoved is called with that position.
                cloudPrinterPresenter.selectPrinter(printer.deviceId, position);
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(hostActivity, BindCloudPrinterActivity.class);
                intent.putExtra("editable", true);
                // The printer is passed to the bind page as serialized bytes under the
                // CloudPrinter key.
                intent.putExtra("CloudPrinter", SerializeUtils.serialize(printer));
                startActivity(intent);
                break;
            case R.id.cl_content:
                // Tapping a row makes that printer the default through the presenter; the page may
                // then close straight away.
                cloudPrinterPresenter.savePrinter(printer);

                finishIfNeeded();

                break;
            default:
        }
    }

    private void finishIfNeeded() {
        // Only a service-printer visit without fromType closes here: printerType 2 with fromType
        // false returns RESULT_OK, while printerType 1 stays open.
        if (!fromType && printerType == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void hideRefreshing() {
        binding.refreshLayout.finishRefresh();
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resolved again on each resume, so a default changed while the page was paused is shown.
        CloudPrinter defaultPrinter = printerType == 2 ? printerManager.getServiceCloudPrinter() : (printerType == 1 ? printerManager.getLabelServiceCloudPrinter() : printerManager.getDeliverCloudPrinter());
        showDefaultPrinter(defaultPrinter);
        // The first resume of an auto-print page loads the setting instead of the list; later
        // resumes, and pages without auto-print, reload the printers.
        if (autoPrintAvailable && corporationSetting == null) {
            cloudPrinterPresenter.loadCorporationSetting(true);
        } else {
            cloudPrinterPresenter.loadPrinterList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sji_template:
                openTemplatePicker();
                break;
            case R.id.tv_bind:
                openBindPrinter();
                break;
            case R.id.sji_cloud_printer:
                showPrinterPicker();
                break;
            case R.id.ll_print_prepaid_cloud_order:
                // Tapping the surrounding row toggles its check box.
                binding.cbPrintPrepaidCloudOrder.setChecked(!binding.cbPrintPrepaidCloudOrder.isChecked());
                break;
            case R.id.ll_print_unpaid_cloud_order:
                binding.cbPrintUnpaidCloudOrder.setChecked(!binding.cbPrintUnpaidCloudOrder.isChecked());
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {// 保存打印配置
        setResult(RESULT_CANCELED);
        // This branch never calls super.onBackPressed, so the page closes only through a later
        // finish, as in finishActivity.
        if (autoPrintAvailable && corporationSetting != null) {
            // With the switch bit set, back is refused with a dialog until an order type, a
            // template and a printer are all chosen, checked in that order.
            if ((corporationSetting.cloudStoreFlag & 0x4000L) != 0L) {
                if (!binding.cbPrintUnpaidCloudOrder.isChecked() && !binding.cbPrintPrepaidCloudOrder.isChecked()) {
                    showGiveUpDialog(getString(R.string.to_set_cloud_order_type), getString(R.string.set_cloud_order_type_tip), false);
                    return;
                } else if (corporationSetting.aoAutoPrintTemplate == 0L) {
                    showGiveUpDialog(getString(R.string.select_print_template), getString(R.string.select_print_template_tip), true);
                    return;
                } else if (corporationSetting.aoAutoPrintDeviceId == 0L) {
                    showGiveUpDialog(getString(R.string.select_printer), getString(R.string.select_printer_tip), false);
                    return;
                }
            } else {
                // With the switch bit clear, the prepaid box is cleared so bit 1 is dropped below;
                // the unpaid box is left as it is.
                binding.cbPrintPrepaidCloudOrder.setChecked(false);
            }
            // Bit 1 follows the prepaid box and bit 2 the unpaid box; other bits are kept. For
            // example, type 2 with only prepaid checked gives 2|1 = 3, then 3 & ~2 = 1.
            corporationSetting.soAutoPrintType = binding.cbPrintPrepaidCloudOrder.isChecked() ? (corporationSetting.soAutoPrintType | 1) : (corporationSetting.soAutoPrintType & ~1);
            corporationSetting.soAutoPrintType = binding.cbPrintUnpaidCloudOrder.isChecked() ? (corporationSetting.soAutoPrintType | 2) : (corporationSetting.soAutoPrintType & ~2);
            cloudPrinterPresenter.saveCorporationSetting(corporationSetting);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The right button keeps the user setting and opens the template page only when openNext is
     * true; the left button discards the auto-print choices.
     */
    private void showGiveUpDialog(String title, String content, boolean openNext) {
        ChooseDialog.createBuilder(this)
                .setLeftText(getString(R.string.give_up_set))
                .setTitle(title)
                .setMessage(content)
                .setRightListener(dialog -> onTemplateTipResult(openNext, dialog))
                .setLeftListener(this::discardSettings)
                .buildAndShow();
    }

    /**
     * Reached only through onBackPressed's branch where corporationSetting is non-null. It clears
     * the 0x4000 switch bit and both order-type bits, then saves.
     */
    private void discardSettings(Dialog dialog) {
        CorporationSetting setting = corporationSetting;
        setting.cloudStoreFlag = setting.cloudStoreFlag & ~0x4000L;
        setting.soAutoPrintType = setting.soAutoPrintType&~1;
        setting.soAutoPrintType = setting.soAutoPrintType&~2;
        cloudPrinterPresenter.saveCorporationSetting(setting);
    }

    private void onTemplateTipResult(boolean openNext, Dialog dialog) {
        if (openNext) {
            openTemplatePicker();
        }
    }

    /**
     * 显示自动打印提示弹窗
     */
    private void showAutoPrintTip(boolean bindPrinter) {
        // bindPrinter chooses both the confirm label and whether confirming opens the bind page.
        CloudAutoPrintTipDialog.Builder builder = CloudAutoPrintTipDialog.newBuilder(this);
        builder
                .setConfirmText(getString(bindPrinter ? R.string.to_bind_cloud_printer : R.string.i_know))
                .setRightListener(dialog -> onBindTipResult(bindPrinter, dialog))
                .buildAndShow();
    }

    private void onBindTipResult(boolean bindPrinter, Dialog dialog) {
        if (bindPrinter) {
            openBindPrinter();
        }
    }

    /**
     * 显示打印机选择弹窗
     */
    private void showPrinterPicker() {
        if (printers.isEmpty()) {
            return;
        }
        // Works on a copy, so setting isSelect for the dialog leaves the listed printers
        // untouched.
        List<CloudPrinter> clone = SerializeUtils.copyObject(printers);
        // Preselects the copy whose deviceId equals aoAutoPrintDeviceId; if none matches, nothing
        // is preselected.
        CloudPrinter item = Stream.of(clone)
                .filter(this::isSelectedPrinter)
                .findFirst()
                .orElse(null);
        if (item != null) {
            item.isSelect = true;
        }
        BottomListDialog<CloudPrinter> dialog = new BottomListDialog<>(this, clone, getString(R.string.cloud_order_printer), R.style.BottomDialog);
        dialog.setOnItemSelectedListener((position, selected) -> setAutoPrintDevice(position, (CloudPrinter) selected));
        dialog.show();
    }

    private boolean isSelectedPrinter(CloudPrinter printer) {
        return printer.deviceId == corporationSetting.aoAutoPrintDeviceId;
    }

    /**
     * 打开模板选择页面
     */
    private void openTemplatePicker() {
        // Passes the current template id; the result comes back to onTemplateSelected.
        ActivityLauncher.forSupportActivity(this)
                .startActivityForResult(AutoPrintTemplateActivity.newIntent(this, corporationSetting.aoAutoPrintTemplate), (resultCode, data) -> onTemplateSelected(resultCode, data));
    }

    private void onTemplateSelected(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // The chosen template arrives serialized under the template key; a null result leaves
            // the setting unchanged.
            PrintTemplate template = (PrintTemplate) SerializeUtils.deserialize(data.getByteArrayExtra("template"));
            if (template != null) {
                corporationSetting.aoAutoPrintTemplate = template.templateId;
                // Template id 0 is shown as not set.
                if (corporationSetting.aoAutoPrintTemplate == 0) {
                    binding.sjiTemplate.setSettingText(R.string.no_setting);
                } else {
                    binding.sjiTemplate.setSettingText(template.name);
                }
            }
        }
    }

    private void openBindPrinter() {
        BindCloudPrinterActivity.start(hostActivity, printerType, fromType);
    }

    /**
     * 显示打印机列表
     */
    public void showPrinters(List<CloudPrinter> list) {
        // The contents are replaced in place because the adapter holds this same list instance.
        printers.clear();
        printers.addAll(list);
        adapter.notifyDataSetChanged();
        binding.refreshLayout.finishRefresh();
        // Resolved again after the new rows arrive, so the default tick matches them.
        CloudPrinter defaultPrinter = printerType == 2 ? printerManager.getServiceCloudPrinter() : (printerType == 1 ? printerManager.getLabelServiceCloudPrinter() : printerManager.getDeliverCloudPrinter());
        showDefaultPrinter(defaultPrinter);
        refreshPrinterLabel();
    }

    public void onPrinterRemoved(int position) {
        // Removing by index shifts later rows up, so position must still refer to the row that was
        // clicked.
        printers.remove(position);
        adapter.notifyDataSetChanged();
        refreshPrinterLabel();
    }

    public void onLoadError() {
        finish();
    }

    /**
     * The templates are kept only to resolve the template label.
     */
    public void showTemplates(List<PrintTemplate> list) {
        templates.clear();
        templates.addAll(list);

        refreshTemplateLabel();
    }

    private void refreshPrinterLabel() {
        // Does nothing without auto-print, where corporationSetting may never be loaded.
        if (autoPrintAvailable) {
            CloudPrinter printer = Stream.of(printers)
                    .filter(this::isAutoPrintPrinter)
                    .findFirst()
                    .orElse(null);
            // Falls back to the first printer and writes its id into the setting; for example, a
            // saved id 7 with printers 3 and 5 becomes 3.
            if (printer == null && !printers.isEmpty()) {
                corporationSetting.aoAutoPrintDeviceId = printers.get(0).deviceId;
                printer = printers.get(0);
            }
            // An empty list leaves printer null, so the stored id is reset to 0 and shown as not
            // set.
            if (corporationSetting.aoAutoPrintDeviceId == 0 || printer == null) {
                corporationSetting.aoAutoPrintDeviceId = 0;
                binding.sjiCloudPrinter.setSettingText(R.string.no_setting);
            } else {
                binding.sjiCloudPrinter.setSettingText(TextUtils.isEmpty(printer.printerName) ? printer.deviceNo : printer.printerName);
            }
        }
    }

    private boolean isAutoPrintPrinter(CloudPrinter printer) {
        return printer.deviceId == corporationSetting.aoAutoPrintDeviceId;
    }

    private void refreshTemplateLabel() {
        if (autoPrintAvailable) {
            PrintTemplate template = Stream.of(templates)
                    .filter(this::isAutoPrintTemplate)
                    .findFirst()
                    .orElse(null);
            // Unlike the printer label there is no fallback: a template id missing from the list
            // is reset to 0.
            if (corporationSetting.aoAutoPrintTemplate == 0 || template == null) {
                corporationSetting.aoAutoPrintTemplate = 0;
                binding.sjiTemplate.setSettingText(R.string.no_setting);
            } else {
                binding.sjiTemplate.setSettingText(template.name);
            }
        }
    }

    /**
     * position is unused; the picked copy's deviceId is enough because all matching is by id.
     */
    private void setAutoPrintDevice(int position, CloudPrinter value) {
        corporationSetting.aoAutoPrintDeviceId = value.deviceId;
        refreshPrinterLabel();
    }

    private boolean isAutoPrintTemplate(PrintTemplate x) {
        return x.templateId == corporationSetting.aoAutoPrintTemplate;
    }

    public void bindSetting(CorporationSetting setting) {
        // The listener is detached first, so setting the switch from loaded data does not run
        // onAutoPrintToggled and change the flag.
        binding.scAutoPrint.setOnCheckedChangeListener(null);
        binding.scAutoPrint.setChecked((setting.cloudStoreFlag & 0x4000L) != 0L);
        binding.scAutoPrint.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onAutoPrintToggled(buttonView, isChecked);
        });
        corporationSetting = setting;
        // Header visibility follows the 0x4000 bit, the same bit the switch shows.
        binding.llAutoPrint.setVisibility((setting.cloudStoreFlag & 0x4000L) != 0L ? View.VISIBLE : View.GONE);
        binding.clHeader.requestLayout();
        // Bit 2 drives the unpaid box and bit 1 the prepaid box, matching how onBackPressed writes
        // them back.
        binding.cbPrintUnpaidCloudOrder.setChecked((corporationSetting.soAutoPrintType & 2) != 0);
        binding.cbPrintPrepaidCloudOrder.setChecked((corporationSetting.soAutoPrintType & 1) != 0);
        corporationSetting = setting;
        if (originalSetting == null) {
            originalSetting = setting;
        }
    }

    private void onAutoPrintToggled(CompoundButton buttonView, boolean isChecked) {
        binding.llAutoPrint.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // Switching on with no printers rebinds the unchanged setting, which turns the switch back
        // to the stored bit, and offers to bind a printer.
        if (isChecked && (printers == null || printers.isEmpty())) {
            bindSetting(corporationSetting);
            showAutoPrintTip(true);
        } else {
            if (isChecked) {
                showAutoPrintTip(false);
                // A fresh switch-on defaults to prepaid orders only.
                binding.cbPrintPrepaidCloudOrder.setChecked(true);
                binding.cbPrintUnpaidCloudOrder.setChecked(false);
            }
            // Only this branch changes the 0x4000 bit; the no-printer branch leaves it unchanged.
            corporationSetting.cloudStoreFlag = isChecked ? (corporationSetting.cloudStoreFlag | 0x4000L) : (corporationSetting.cloudStoreFlag & (~0x4000L));
        }
    }

    public void showDefaultPrinter(CloudPrinter defaultPrinter) {
        // Shows the printer name, or its device number when the name is empty, or not set when
        // there is no default.
        binding.tvPrinter.setText(defaultPrinter == null ? getString(R.string.no_setting) : TextUtils.isEmpty(defaultPrinter.printerName) ? defaultPrinter.deviceNo : defaultPrinter.printerName);
        adapter.setDefaultPrint(defaultPrinter);
        adapter.notifyDataSetChanged();

    }
}
