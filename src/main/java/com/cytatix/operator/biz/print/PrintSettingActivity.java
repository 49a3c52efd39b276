/*
 * Print settings screen. It shows the default printer, print mode, service cloud printer, paper
 * size, QR code type and one template row per document type, and it hides rows depending on
 * template size, product version, permissions and restricted mode. Each row click sets
 * hasPendingChanges and opens a sub-screen, usually after putting the template type into the
 * shared PrintSettingHelper. Pressing back with pending changes first saves device print settings
 * and then re-enters onBackPressed. The remote-print switch mirrors bit 0 of the corporation's
 * printFlag and saves changes through updateRemotePrint2. The order-style and order-table rows
 * request storage permission first, then load templates into separate callback classes that reach
 * back through the static bridge methods.
 */
package com.cytatix.operator.biz.print;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.base.TransformCallback;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.printersetting.PrintDeviceActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.databinding.ActivityPrintSettingBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;
import com.permissionx.guolindev.PermissionX;

import logging.Logger;

import java.util.List;

import javax.inject.Inject;

/**
 * desc   : 打印设置
 */

public class PrintSettingActivity extends PrintSettingBaseActivity implements View.OnClickListener {

    /**
     * Holds the default printer, the template cache looked up by type and size, and the save and
     * preview requests used here.
     */
    @Inject ReceiptManager printConfigManager;
    @Inject ModuleFlagChecker featureChecker;
    @Inject BasicDataManager corporationManager;
    @Inject UserSession userSessionManager;

    /**
     * Replaced on every refreshSettingViews call with the manager's current default printer, which
     * may be null.
     */
    Printer currentPrinter;
    /**
     * Read once in onPreInit; refreshSettingViews applies it last so it overrides the other
     * visibility rules.
     */
    private boolean restrictedMode;
    /**
     * Set by every row click, including the hint icon, and cleared in onBackPressed before saving,
     * so the second pass through onBackPressed actually leaves the screen.
     */
    private boolean hasPendingChanges = false;

    /**
     * The permission result goes to loadOrderStyleTemplate, which only loads templates when
     * storage access is granted.
     */
    private void chooseOrderStyle() {
        PermissionX.init(PrintSettingActivity.this)
                .permissions(PermissionConfig.storagePermissions())
                .request((granted, permissions, permissionResults) -> loadOrderStyleTemplate(granted, permissions, permissionResults));
    }

    //=========================模板设置===============================================

    private void refreshSettingViews() {
        // Closes the loading dialog, because this method is also the success path of the template
        // request started in initData.
        dismissDialog();

        // 点餐模式
        binding.sjOrderStyle.setSettingText(getString(corporationManager.getCorpSettingRead().getCloudStoreTemplateStyle() == 1 ? R.string.horizontal_orientation
                : R.string.vertical_orientation));

        currentPrinter = printConfigManager.getDefaultPrinter();
        // With no default printer the print-mode row still shows image-first. Otherwise a mode of
        // 0 shows text-first and any other value shows image-first.
        if (currentPrinter == null) {
            binding.rlPrinter.setSettingText(R.string.no_setting);
            binding.rlPrintMode.setSettingText(getString(R.string.image_mode_first));
        } else {
            binding.rlPrinter.setSettingText(currentPrinter.name);
            binding.rlPrintMode.setSettingText(getString(currentPrinter.mode == 0 ? R.string.text_mode_first
                    : R.string.image_mode_first));
        }
        CloudPrinter serviceCloudPrinter = printConfigManager.getServiceCloudPrinter();
        // Shows "no setting" when there is no service printer, its printerName when that is
        // non-empty, and its deviceNo otherwise.
        binding.rlServicePrinter.setSettingText(printConfigManager.getServiceCloudPrinter() == null ? getString(R.string.no_setting) : !TextUtils.isEmpty(serviceCloudPrinter.printerName) ? serviceCloudPrinter.printerName : serviceCloudPrinter.deviceNo);

        // This one size value drives the paper label, every template lookup below and the
        // customerOrder/billingOrTransfer visibility rules.
        int templateSize = printConfigManager.getDefaultTemplateSize();

        // Stored in the helper singleton so that sub-screens opened from this page read the same
        // size.
        PrintSettingHelper.getInstance().setMediaSize(templateSize);
        binding.rlPaperSize.setSettingText(PrintSettingHelper.getInstance().getPaperSizeLabel(this, templateSize, getString(R.string.print_paper)));
        binding.rlQrCode.setSettingText(PrintSettingHelper.getInstance().getQrCodeName(printConfigManager.getMiniBarcodeType2()));

        // Each template row looks up its type code (0 here, the same code the row's click handler
        // passes) for the current size. A missing template leaves the row text empty rather than
        // showing a stale name.
        PrintTemplate orderTemplate = printConfigManager.getTemplateByTypeSize(0, templateSize);
        if (orderTemplate != null) {
            binding.rlOrderTemplate.setSettingText(orderTemplate.name);
        } else {
            binding.rlOrderTemplate.setSettingText("");
        }

        PrintTemplate purchaseTemplate = printConfigManager.getTemplateByTypeSize(3, templateSize);
        if (purchaseTemplate != null) {
            binding.rlStockOrderTemplate.setSettingText(purchaseTemplate.name);
        } else {
            binding.rlStockOrderTemplate.setSettingText("");
        }
        // The electronic-billing names come from corporation settings rather than from the
        // template cache. TextUtils.isEmpty also treats null as empty, so a null name becomes "".
        String stockOrderTemplateStr = corporationManager.getCorpSettingRead().getStockElectronicTemplateName();
        binding.rlStockOrderElectronicBilling.setSettingText(TextUtils.isEmpty(stockOrderTemplateStr) ? "" : stockOrderTemplateStr);

        String deliveryTemplateStr = corporationManager.getCorpSettingRead().getDeliveryElectronicTemplateName();
        binding.rlDeliveryElectronicBilling.setSettingText(TextUtils.isEmpty(deliveryTemplateStr) ? "" : deliveryTemplateStr);

        String transferElectronicTemplateStr = corporationManager.getCorpSettingRead().getTransferElectronicTemplateName();
        binding.rlTransferElectronicBilling.setSettingText(TextUtils.isEmpty(transferElectronicTemplateStr) ? "" : transferElectronicTemplateStr);

        String purchaseElectronicTemplateStr = corporationManager.getCorpSettingRead().getPurchaseElectronicTemplateName();
        binding.rlPurchaseElectronicBilling.setSettingText(TextUtils.isEmpty(purchaseElectronicTemplateStr) ? "" : purchaseElectronicTemplateStr);

        PrintTemplate purchaseOrderTemplate = printConfigManager.getTemplateByTypeSize(19, templateSize);
        if (purchaseOrderTemplate != null) {
            binding.rlPurchaseOrderTemplate.setSettingText(purchaseOrderTemplate.name);
        } else {
            binding.rlPurchaseOrderTemplate.setSettingText("");
        }

        // Sizes 3, 4 and 5 count as customer-order sizes and size 1 counts as billing/transfer;
        // any other size is neither. For example, size 4 shows the delivery and customer finance
        // rows, while size 1 can show only the transfer row.
        boolean customerOrder = templateSize == 4
                || templateSize == 3
                || templateSize == 5;
        boolean billingOrTransfer = templateSize == 1;
        boolean standardVersion = corporationManager.getCorporation().isStandardVersion();
        // productFlag 第 7 位(0x80)
        boolean canUseModule = AuthorityChecker.hasUltimateDeliveryAuthority() && (corporationManager.getProductSettingCopy().productFlag & 0x80L) != 0L;

        // The stock rows need only the standard version. The delivery rows also need canUseModule
        // and a customer-order size. The transfer row needs isTransferEnabled and either size
        // group.
        binding.rlStockOrderTemplate.setVisibility(standardVersion ? View.VISIBLE : View.GONE);
        binding.rlStockOrderElectronicBilling.setVisibility(standardVersion ? View.VISIBLE : View.GONE);
        binding.rlDeliveryTemplate.setVisibility(standardVersion && canUseModule && customerOrder ? View.VISIBLE : View.GONE);
        binding.rlDeliveryElectronicBilling.setVisibility(standardVersion && canUseModule && customerOrder ? View.VISIBLE : View.GONE);
        binding.rlTransferOrderTemplate.setVisibility(standardVersion && isTransferEnabled() && (customerOrder || billingOrTransfer) ? View.VISIBLE : View.GONE);
        // The transfer electronic row, the pick-order row and the supplier finance row are hidden
        // here whatever the other flags say, even though the text of some of them is filled in
        // below.
        binding.rlTransferElectronicBilling.setVisibility(View.GONE);

        binding.rlCustomerFinanceTemplate.setVisibility(customerOrder ? View.VISIBLE : View.GONE);

        binding.rlPickOrderTemplate.setVisibility(View.GONE);
        binding.rlSupplierFinanceTemplate.setVisibility(View.GONE);

        // These texts are set only for customer-order sizes; for other sizes the rows keep
        // whatever text they had and stay hidden.
        if (customerOrder) {
            PrintTemplate deliveryTemplate = printConfigManager.getTemplateByTypeSize(5, templateSize);
            if (deliveryTemplate != null) {
                binding.rlDeliveryTemplate.setSettingText(deliveryTemplate.name);
            } else {
                binding.rlDeliveryTemplate.setSettingText("");
            }

            PrintTemplate pickOrderTemplate = printConfigManager.getTemplateByTypeSize(6, templateSize);
            if (pickOrderTemplate != null) {
                binding.rlPickOrderTemplate.setSettingText(pickOrderTemplate.name);
            } else {
                binding.rlPickOrderTemplate.setSettingText("");
            }

            binding.rlCustomerFinanceTemplate.setSettingText(getString(R.string.setting));

            // The supplier finance row shows the generic "setting" label, not the template name,
            // and only when a type-9 template exists for this size.
            PrintTemplate supplierFinanceTemplate = printConfigManager.getTemplateByTypeSize(9, templateSize);
            if (supplierFinanceTemplate != null) {
                binding.rlSupplierFinanceTemplate.setSettingText(getString(R.string.setting));
            } else {
                binding.rlSupplierFinanceTemplate.setSettingText("");
            }
        }

        // The transfer text is filled for the same size groups that can make its row visible.
        if (customerOrder || billingOrTransfer) {
            PrintTemplate transferTemplate = printConfigManager.getTemplateByTypeSize(4, templateSize);
            if (transferTemplate != null) {
                binding.rlTransferOrderTemplate.setSettingText(transferTemplate.name);
            } else {
                binding.rlTransferOrderTemplate.setSettingText("");
            }
        }
        // When module 1 is off, these rows stay visible but are disabled, so their clicks are
        // blocked without changing the layout.
        if (!featureChecker.isModule1Enabled()) {
            AuthorityChecker.setViewsEnabled(false,
                    binding.rlStockOrderTemplate,
                    binding.rlDeliveryTemplate,
                    binding.rlTransferOrderTemplate,
                    binding.rlPickOrderTemplate);
        }
        // Uses the cached corporation setting; onResume then loads a fresh copy from the server
        // and refreshes the switch again.
        refreshRemotePrintSwitch(corporationManager.getCorporationSetting());

        // 旧版打印说明
        if (userSessionManager.getTips() != null) {
            // The tip value is cast to String. The tip row is only ever made visible here, never
            // hidden again, so once shown it stays for the life of the screen.
            String oldPrintContent = (String) userSessionManager.getTips().get("old_print_tip");
            if (!TextUtils.isEmpty(oldPrintContent)) {
                binding.tvOrderTips.setText(oldPrintContent);
                binding.tvOrderTips.setVisibility(View.VISIBLE);
            }
        }

        // 受限模式下隐藏出入库、配送、调拨单据设置
        if (restrictedMode) {
            binding.rlStockOrderTemplate.setVisibility(View.GONE);
            binding.rlStockOrderElectronicBilling.setVisibility(View.GONE);
            binding.rlDeliveryTemplate.setVisibility(View.GONE);
            binding.rlDeliveryElectronicBilling.setVisibility(View.GONE);
            binding.rlTransferOrderTemplate.setVisibility(View.GONE);
            binding.rlTransferElectronicBilling.setVisibility(View.GONE);
        }
    }

    @Override protected ActivityPrintSettingBinding createBinding() {
        return ActivityPrintSettingBinding.inflate(getLayoutInflater());
    }

    @Override public void onRelease() {
        // Clears the shared helper singleton before the base release, so the next screen to use it
        // starts empty.
        PrintSettingHelper.getInstance().clearInstance();
        super.onRelease();
    }

    @Override protected void onPreInit() {
        super.onPreInit();
        // Read before the base init continues, so restrictedMode is already set when onResume
        // first calls refreshSettingViews.
        restrictedMode = corporationManager.isRestrictedMode();
    }

    @Override protected void onPostInit() {
        // Every settings row and the remote-print hint icon share this activity's onClick.
        setClickListeners(this,
                binding.rlPrinter, binding.rlQrCode,
                binding.rlProSetting, binding.rlPaperSize, binding.rlPrintMode,
                binding.ivRemotePrintHint, binding.rlOrderTemplate, binding.rlStockOrderTemplate,
                binding.rlDeliveryTemplate,binding.rlPickOrderTemplate, binding.rlCustomerFinanceTemplate,
                binding.sjOrderTable, binding.rlTransferOrderTemplate,
                binding.rlServicePrinter, binding.rlSupplierFinanceTemplate,
                binding.rlFeiETemplate, binding.sjOrderStyle,
                binding.rlStockOrderElectronicBilling, binding.rlDeliveryElectronicBilling,
                binding.rlTransferElectronicBilling,
                binding.rlPurchaseOrderTemplate, binding.rlPurchaseElectronicBilling);
    }

    @Override protected void initData() {
        showLoadingDialog("");
        // transform runs before onResult and syncs the manager's template cache twice, so
        // refreshSettingViews reads the fresh templates. Errors are ignored.
        addSubscription(printConfigManager.getTemplateList2(new TransformCallback<List<PrintTemplate>>() {
            @Override public List<PrintTemplate> transform(List<PrintTemplate> printTemplates) {
                printConfigManager.syncTemplatesFromList(printTemplates);
                printConfigManager.syncTemplates(printTemplates);
                return printTemplates;
            }

            @Override public void onResult(List<PrintTemplate> templates) {
                refreshSettingViews();
            }

            @Override public void onError(Throwable e) {
            }
        }));
    }

    @Override public void onBackPressed() {
        // The flag is cleared before the save, so the recursive onBackPressed call after either
        // success or failure takes the else branch and leaves the screen.
        if (hasPendingChanges) {
            hasPendingChanges = false;
            showLoadingDialog("");
            addSubscription(printConfigManager.saveDevicePrintSetting2(new ResultCallback<ApiVoidResp>() {
                @Override public void onResult(ApiVoidResp result) {
                    dismissDialog();
                    PrintSettingActivity.this.onBackPressed();
                }

                @Override public void onError(Throwable t) {
                    dismissDialog();
                    PrintSettingActivity.this.onBackPressed();
                }
            }));
        } else {
            // The statistics event is recorded only on the pass that actually leaves the screen.
            StatisticsUtils.onEventPlaceholder("Set_Print_Return");
            super.onBackPressed();
        }
    }

    @Override public void onClick(View v) {
        // Set before the switch, so even a row that only opens a dialog counts as a pending
        // change.
        hasPendingChanges = true;
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_printer:
                startActivity(new Intent(this, PrintDeviceActivity.class));
                return;
            case R.id.rl_paper_size:
                // 纸张大小
                startActivity(new Intent(this, PaperSizeActivity.class));
                return;
            case R.id.rl_order_template:
                // 销售单据模板设置
                PrintSettingHelper.getInstance().setTemplateType(0);
                startActivity(new Intent(this, PrintTemplateListActivity.class).putExtra("template_type", 0));
                return;
            case R.id.rl_stock_order_template:
                // 采购出入库单据模板设置
                PrintSettingHelper.getInstance().setTemplateType(3);
                startActivity(new Intent(this, PrintTemplateListActivity.class).putExtra("template_type", 3));
                return;
            case R.id.rl_delivery_template:
                // 配送模板设置
                PrintSettingHelper.getInstance().setTemplateType(5);
                startActivity(new Intent(this, PrintTemplateListActivity.class).putExtra("template_type", 5));
                return;
            case R.id.rl_pick_order_template:
                // 拣货单打印模板设置
                PrintSettingHelper.getInstance().setTemplateType(6);
                startActivity(new Intent(this, PrintTemplateListActivity.class).putExtra("template_type", 6));
                return;
            case R.id.rl_customer_finance_template:
                // 客户对账单打印模板设置
                FinanceTemplateListActivity.start(this, 0, getString(R.string.finance_template_setting1));
                return;
            case R.id.rl_transfer_order_template:
                // 调拨单据模板设置
                PrintSettingHelper.getInstance().setTemplateType(4);
                startActivity(new Intent(this, PrintTemplateListActivity.class).putExtra("template_type", 4));
                return;
            case R.id.rl_purchase_order_template:
                // 采购单单据模板设置
                PrintSettingHelper.getInstance().setTemplateType(19);
                startActivity(new Intent(this, PrintTemplateListActivity.class).putExtra("template_type", 19));
                return;
            case R.id.rl_qr_code:
                // 小票二维码设置
                startActivity(new Intent(this, PrintQrCodeActivity.class));
                return;
            case R.id.rl_pro_setting:
                // 其它设置
                startActivity(new Intent(this, PrintProSettingsActivity.class));
                return;
            case R.id.sj_order_style:
                // 点餐模式
                StatisticsUtils.onEventPlaceholder("Set_OnlineStore_BilltypeClick");
                // Type 0 is set before the permission request, so the helper already holds it when
                // the cloud-store templates load.
                PrintSettingHelper.getInstance().setTemplateType(0);
                chooseOrderStyle();
                return;
            case R.id.iv_remote_print_hint:
                showHintDialog(getString(R.string.remote_print_hint));
                return;
            case R.id.rl_print_mode:
                startActivity(new Intent(this, PrintModeActivity.class));
                return;
            case R.id.rl_stock_order_electronic_billing:
                // 出入库电子单据模板设置
                PrintSettingHelper.getInstance().setTemplateType(3);
                // The "billing" extra marks the electronic-billing variant, which shares its type
                // code (3 here) with the matching print-template row.
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 3)
                        .putExtra("billing", true));
                return;
            case R.id.rl_transfer_electronic_billing:
                // 调拨电子销货单模板设置
                PrintSettingHelper.getInstance().setTemplateType(4);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 4)
                        .putExtra("billing", true));
                return;
            case R.id.rl_purchase_electronic_billing:
                // 采购电子销货单模板设置
                PrintSettingHelper.getInstance().setTemplateType(19);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 19)
                        .putExtra("billing", true));
                return;
            case R.id.rl_delivery_electronic_billing:
                // 配送单电子销货单模板设置
                PrintSettingHelper.getInstance().setTemplateType(5);
                startActivity(new Intent(this, PrintTemplateListActivity.class)
                        .putExtra("template_type", 5)
                        .putExtra("billing", true));
                return;
            case R.id.rl_supplier_finance_template:
                // Supplier finance passes type 9 both to the helper and as an extra, but opens
                // FinanceTemplateActivity instead of the template list.
                PrintSettingHelper.getInstance().setTemplateType(9);
                intent = new Intent(this, FinanceTemplateActivity.class);
                intent.putExtra("template_type", 9);
                startActivity(intent);
                return;
            case R.id.rl_service_printer:
                CloudPrinterActivity.start(this, 2, true);
                return;
            case R.id.rl_fei_e_template:
                // 飞E云印设置
                intent = new Intent(this, FeiEPrintSettingActivity.class);
                startActivity(intent);
                return;
            case R.id.sj_order_table:
                openOrderTableSetting();
                return;
        }
    }

    /**
     * On grant, a loading dialog is shown and the template list is handed to
     * TableTemplateCallback; on denial, only a toast appears and nothing is loaded.
     */
    private void openOrderTableTemplate(boolean granted, @NonNull List<String> permissionsNeedExplain, @NonNull List<String> permissionsDeniedForever) {
        if (granted) {
            showLoadingDialog("");
            addSubscription(printConfigManager.getTemplateList2(new TableTemplateCallback(PrintSettingActivity.this)));
        } else {
            showToastResId(R.string.external_storage_error);
        }
    }

    @Override protected void onResume() {
        // Refreshes from cached data each time the user returns from a sub-screen, then fetches
        // the corporation setting so the remote-print switch matches the server.
        super.onResume();
        refreshSettingViews();
        loadCorporationSetting();
    }

    /**
     * Same permission gate as openOrderTableTemplate, but it loads the cloud-store template list
     * into OrderStyleCallback.
     */
    private void loadOrderStyleTemplate(boolean granted, @NonNull List<String> permissionsNeedExplain, @NonNull List<String> permissionsDeniedForever) {
        if (granted) {
            showLoadingDialog("");
            addSubscription(printConfigManager.getCloudStoreTemplateList2(new OrderStyleCallback(PrintSettingActivity.this)));
        } else {
            showToastResId(R.string.external_storage_error);
        }
    }

    private void loadCorporationSetting() {
        // A successful load only redraws the remote-print switch. Errors are ignored, so the
        // switch keeps the state from the cached setting.
        addSubscription(corporationManager.loadCorporationSetting(new ResultCallback<CorporationSetting>() {
            @Override public void onResult(CorporationSetting corporationSetting) {
                callRefreshRemotePrint(PrintSettingActivity.this, corporationSetting);
            }

            @Override public void onError(Throwable t) {

            }
        }));
    }

    /**
     * 远程打印开关状态改变
     */
    private void onRemotePrintToggled(CompoundButton buttonView, boolean isChecked) {
        // restoreSetting is the opposite of the new state: switching on sends false and switching
        // off sends true.
        saveRemotePrint(!isChecked, isChecked);
    }

    private void refreshRemotePrintSwitch(CorporationSetting corporationSetting) {
        // The whole remote-print row is shown only when bit 0x400 of departmentFlag is set.
        binding.llRemotePrint.setVisibility((corporationSetting.departmentFlag & 0x400L) != 0 ? View.VISIBLE : View.GONE);
        // The listener is removed before setChecked and put back afterwards, so a programmatic
        // update does not trigger a save.
        binding.tbRemotePrint.setOnCheckedChangeListener(null);
        // printFlag 第 0 位为远程打印开关
        binding.tbRemotePrint.setChecked(
                (corporationSetting.printFlag & 1) != 0
                        && !TextUtils.isEmpty(corporationSetting.remotePrints)
                        && Long.parseLong(corporationSetting.remotePrints) == userSessionManager.getStaffId());
        binding.tbRemotePrint.setOnCheckedChangeListener((buttonView, isChecked) -> onRemotePrintToggled(buttonView, isChecked));
    }

    private void saveRemotePrint(boolean restoreSetting, boolean newStatus) {
        showLoadingDialog(R.string.saving);
        // Starts from the cached printFlag and changes only bit 0. For example, 6 becomes 7 when
        // switching on, and 7 becomes 6 when switching off.
        int printFlag = corporationManager.getCorporationSetting().printFlag;
        if (newStatus) {
            printFlag |= 1;
        } else {
            printFlag &= ~1;
        }

        addSubscription(corporationManager.updateRemotePrint2(restoreSetting, printFlag, new ResultCallback<CommonResponse>() {
            @Override public void onResult(CommonResponse commonResponse) {
                // When the server rejects the change, a non-cancelable dialog shows its message.
                // The left button redraws the switch from the cached setting, undoing the toggle
                // on screen. The right button retries with restoreSetting true and the same
                // requested state.
                if (!commonResponse.result) {
                    dismissDialog();
                    ChooseDialog.createBuilder(PrintSettingActivity.this).setMessage(String.format(getString(R.string.update_remote_print_hint), commonResponse.msg)).setCancelable(false)
                            .setLeftListener(dialog -> {
                                callRefreshRemotePrint(PrintSettingActivity.this, corporationManager.getCorporationSetting());
                            })
                            .setRightListener(dialog -> {
                                showLoadingDialog(R.string.saving);
                                callSaveRemotePrint(PrintSettingActivity.this, true, newStatus);
                            })
                            .buildAndShow();
                } else {
                    // On success the setting is reloaded from the server, so the switch reflects
                    // the stored state rather than the cached copy.
                    addSubscription(corporationManager.loadCorporationSetting(new ResultCallback<CorporationSetting>() {
                        @Override public void onResult(CorporationSetting corporationSetting) {
                            dismissDialog();
                            callRefreshRemotePrint(PrintSettingActivity.this, corporationSetting);
                        }

                        @Override public void onError(Throwable t) {
                            dismissDialog();
                        }
                    }));
                }
            }

            // A failed request redraws the switch from the cached setting, which puts the toggle
            // back to its previous position.
            @Override public void onError(Throwable t) {
                dismissDialog();
                callRefreshRemotePrint(PrintSettingActivity.this, corporationManager.getCorporationSetting());
            }
        }));
    }

    private void openOrderTableSetting() {
        PermissionX.init(PrintSettingActivity.this)
                .permissions(PermissionConfig.storagePermissions())
                .request((granted, permissions, permissionResults) -> openOrderTableTemplate(granted, permissions, permissionResults));
    }

    private void showHintDialog(String hint) {
        // The hint dialog can be closed only through its button, not by back or an outside touch.
        OneButtonDialog oneButtonDialog = new OneButtonDialog.Builder().setTitle(hint).create(this);
        oneButtonDialog.setCancelable(false);
        oneButtonDialog.setCanceledOnTouchOutside(false);
        oneButtonDialog.show();
    }

    private void previewTemplate(PrintTemplate template) {
        // A null template does nothing; this is how the order-style error path ends without a
        // preview.
        if (template != null) {
            WebPrinter printer = new WebPrinter();
            printer.staffId = UserSession.getInstance().getStaffId();
            printer.corpId = UserSession.getInstance().getSessionExt().getCorpId();
            // The request uses the fixed order id 999 and the fixed printer name "app_screenshots"
            // together with the chosen templateId, the staff and corporation ids, and the current
            // locale.
            printer.orderId = 999L;
            printer.templateId = template.templateId;
            printer.language = LocaleUtils.getLocaleCode();
            printer.printer = "app_screenshots";
            // The server returns the rendered page as base64. It is decoded and written to a file
            // on a worker thread, then shown on the main thread.
            addSubscription(printConfigManager.getOrderPic(printer, new ResultCallback<WebPrintBase64Res>() {
                @Override public void onResult(WebPrintBase64Res webPrintBase64Res) {
                    onImageReceived(webPrintBase64Res);
                }

                public void onImageReceived(WebPrintBase64Res webPrintBase64Res) {
                    ThreadManager.getInstance().runOnWorker(() -> saveImage(webPrintBase64Res, template));
                }

                @Override public void onError(Throwable t) {
                    dismissDialog();
                    // A failed image request closes the whole settings screen, not just the
                    // dialog.
                    finish();
                }

                private void saveImage(WebPrintBase64Res webPrintBase64Res, PrintTemplate printTemplate) {
                    // The flag becomes true only if decoding, creating the directory and saving
                    // the file all succeed. Any exception is logged and leaves it false, even if
                    // path was already set.
                    boolean decodeBase64Bitmap = false;
                    String path = "";
                    try {
                        Bitmap bitmap = FileUtil.decodeBase64Bitmap(webPrintBase64Res.data);
                        String root = FileUtil.getOrCreateSubDir("data/print");
                        // Fixed file name, so each preview overwrites the previous image.
                        path = root + "/previewTemplate.jpg";
                        FileUtil.saveBitmapToPng(path, bitmap, false);
                        decodeBase64Bitmap = true;
                    } catch (Exception e) {
                        Logger.logThrowable(e);
                    }

                    // Copied into effectively final locals so the main-thread lambda can capture
                    // them.
                    boolean finalDecodeBase64Bitmap = decodeBase64Bitmap;
                    String finalPath = path;
                    ThreadManager.getInstance().runOnMain(() -> showPreview(finalDecodeBase64Bitmap, finalPath, printTemplate));
                }

                private void showPreview(boolean success, String path, PrintTemplate template) {
                    PrintSettingActivity.this.dismissDialog();
                    // On failure the dialog closes without a preview or any message.
                    if (success) {
                        KpWebViewActivity.startWithFlags(PrintSettingActivity.this, "file://" + path, PrintSettingActivity.this.getString(R.string.print_preview),
                                "EditCloudTemplateActivity", template, true, true, true, false);
                    }
                }
            }));
        }
    }

    /**
     * These static bridges let the separate callback classes and listener lambdas reach this
     * activity's private methods.
     */
    static void callRefreshSettings(PrintSettingActivity activity) {
        activity.refreshSettingViews();
    }

    static void callPreviewTemplate(PrintSettingActivity activity, PrintTemplate template) {
        activity.previewTemplate(template);
    }

    static void callRefreshRemotePrint(PrintSettingActivity activity, CorporationSetting corporationSetting) {
        activity.refreshRemotePrintSwitch(corporationSetting);
    }

    static void callSaveRemotePrint(PrintSettingActivity activity, boolean restoreSetting, boolean newStatus) {
        activity.saveRemotePrint(restoreSetting, newStatus);
    }

    private boolean isTransferEnabled() {
        // All three must hold: the transfer authority, the department flag and more than one staff
        // member.
        return AuthorityChecker.hasUltimateTransferAuthority() && corporationManager.hasDepartmentFlag() && corporationManager.hasMultipleStaffs();
    }
}
