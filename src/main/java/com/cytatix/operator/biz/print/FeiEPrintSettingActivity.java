/*
 * Settings screen for the cloud receipt printer of template type 13. It has rows for the service
 * printer, the order template and the mini barcode type. initData loads the template list and
 * keeps the type 13 template as currentTemplate. updateViews fills the rows from currentTemplate,
 * or leaves the screen when none was found. Template edits reload the list, and barcode changes
 * save the template and show the returned copy. PrintSettingHelper's media size is set to 0 before
 * template editing, and onBackPressed puts the default template size back.
 */
package com.cytatix.operator.biz.print;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.base.ResultCallback;

import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.databinding.ActivityFeiEPrintSettingBinding;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class FeiEPrintSettingActivity extends FeiEPrintSettingHiltActivity<ActivityFeiEPrintSettingBinding> implements View.OnClickListener {

    @Inject
    ReceiptManager printDataManager;

    /**
     * Written by the list load and by a successful save; stays null until the first load finds a
     * type 13 template.
     */
    private PrintTemplate currentTemplate;

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.rlServicePrinter, binding.rlQrCode, binding.rlOrderTemplate);
    }

    @Override
    protected void initData() {
        loadTemplates();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_service_printer) {
            CloudPrinterActivity.start(this, 2, true);
        } else if (id == R.id.rl_order_template) {
            // The shared helper is primed with media size 0, the current template and type 13
            // before the editor opens; onBackPressed restores the default size.
            PrintSettingHelper.getInstance().setMediaSize(0);
            PrintSettingHelper.getInstance().setTemplate(currentTemplate);
            PrintSettingHelper.getInstance().setTemplateType(13);
            ActivityLauncher.forSupportActivity(this).startActivityForResult(
                    new Intent(this, AddTemplateActivity.class)
                            .putExtra("template_type", 13),
                    this::onTemplateResult);
        } else if (id == R.id.rl_qr_code) {
            // The current barcode type is sent as the starting choice; the result comes back in
            // onQrCodeResult.
            ActivityLauncher.forSupportActivity(this).startActivityForResult(
                    new Intent(this, PrintQrCode2Activity.class)
                            .putExtra("CodeType", currentTemplate.miniBarcodeType),
                    this::onQrCodeResult);
        }
    }

    @Override
    protected ActivityFeiEPrintSettingBinding createBinding() {
        return ActivityFeiEPrintSettingBinding.inflate(getLayoutInflater());
    }

    private void onQrCodeResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A result without the extra counts as type 3, and nothing is saved when the chosen
            // type equals the current one.
            int miniBarcodeType = data.getIntExtra("CodeType", 3);
            if (miniBarcodeType != currentTemplate.miniBarcodeType) {
                updateMiniBarcodeType(miniBarcodeType);
            }
        }
    }

    private void onTemplateResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Only a confirmed edit triggers a reload; a cancelled editor leaves the screen as it
            // is.
            loadTemplates();
        }
    }

    private void updateMiniBarcodeType(int miniBarcodeType) {
        showLoadingDialog("");
        // The new value is set on the template before the save. On error the previous value is
        // restored and the views are not refreshed.
        final int previousMiniBarcodeType = currentTemplate.miniBarcodeType;
        currentTemplate.miniBarcodeType = miniBarcodeType;
        // The request goes through addSubscription.
        addSubscription(printDataManager.saveTemplate2(currentTemplate, new ResultCallback<PrintTemplate>() {

            @Override
            public void onResult(PrintTemplate printTemplate) {
                dismissDialog();
                onSaveSuccessful(printTemplate);
            }

            @Override
            public void onError(Throwable e) {
                currentTemplate.miniBarcodeType = previousMiniBarcodeType;
                dismissDialog();
            }
        }));
    }

    private void loadTemplates() {
        showLoadingDialog("");
        addSubscription(printDataManager.getTemplateList2(new ResultCallback<List<PrintTemplate>>() {
            @Override
            public void onError(Throwable e) {
                // A failed load leaves the screen through onBackPressed, which also restores the
                // default media size.
                dismissDialog();
                onBackPressed();
            }

            @Override
            public void onResult(List<PrintTemplate> printTemplates) {
                dismissDialog();
                onLoadPrintTemplateSuccessful(printTemplates);
            }

        }));
    }

    private void onLoadPrintTemplateSuccessful(List<PrintTemplate> printTemplates) {
        // 13 is the FeiE order template type
        for (PrintTemplate template : printTemplates) {
            // The first type 13 template wins. If none matches on a reload, the previous
            // currentTemplate is kept.
            if (template.type == 13) {
                currentTemplate = template;
                break;
            }
        }
        updateViews();
    }

    private void onSaveSuccessful(PrintTemplate printTemplate) {
        // The server's returned template replaces the local one, so the rows show what was
        // actually saved.
        currentTemplate = printTemplate;
        updateViews();
    }

    private void updateViews() {
        // The barcode row is shown only when the store's corp data reports cloud support.
        binding.rlQrCode.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.rlServicePrinter.setSettingText(R.string.setting);
        if (currentTemplate != null) {
            binding.rlOrderTemplate.setSettingText(currentTemplate.name);
            binding.rlQrCode.setSettingText(PrintSettingHelper.getInstance().getQrCodeName(currentTemplate.miniBarcodeType));
        } else {
            // Without a type 13 template there is nothing to configure, so the screen backs out.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Undoes the media size 0 set before template editing; every exit through back passes
        // here.
        PrintSettingHelper.getInstance().setMediaSize(printDataManager.getDefaultTemplateSize());
        super.onBackPressed();
    }
}
