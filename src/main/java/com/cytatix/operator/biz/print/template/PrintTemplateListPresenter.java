/*
 * Presenter for PrintTemplateListActivity that loads, chooses, saves and deletes print templates
 * for one template type at the current media size. setTemplateType stores the type and calls
 * loadTemplates. That reads the type's TemplateSetting and fetches the template list, which is
 * synced, filtered and shown. saveTemplate and getTemplateId then work on that setting. Every view
 * call casts view to PrintTemplateListActivity, so the attached view must be one.
 */
package com.cytatix.operator.biz.print.template;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

public class PrintTemplateListPresenter extends BasePresenter {
    private final ReceiptManager templateManager;
    private TemplateSetting templateSetting;
    private int templateType;
    private final int printSettingKey;

    private boolean useCustomTemplateId;
    private long customTemplateId;

    public PrintTemplateListPresenter() {
        // The ReceiptManager comes from DIProvider's stock manager and stays fixed for this
        // presenter's lifetime.
        templateManager = DIProvider.getStockManager().getPrintManager();
        // The media size is read once; every lookup, filter and save keys on it, so a later change
        // of size is not seen here.
        printSettingKey = PrintSettingHelper.getInstance().getMediaSize();
    }

    public long getTemplateId() {
        long templateId;
        // With the flag off the id comes from templateSetting, which only loadTemplates assigns,
        // so setTemplateType must run first.
        if (!useCustomTemplateId) {
            templateId = templateSetting.getTemplateId(printSettingKey);
        } else {
            templateId = customTemplateId;
        }
        return templateId;
    }

    public void loadTemplates() {
        // Read synchronously before the list request, so templateSetting is set even if the
        // request fails.
        templateSetting = templateManager.getTemplateSetting(templateType);
        addDisposable(templateManager.getTemplateList2(new ResultCallback<List<PrintTemplate>>() {
            @Override
            public void onResult(List<PrintTemplate> result) {
                // The whole result is synced before filtering narrows it to this type and media
                // size for display.
                templateManager.syncTemplates(result);
                result = templateManager.filterTemplates(result, templateType, printSettingKey);
                ((PrintTemplateListActivity) view).showTemplates(result);
            }

            // A failed load passes null to showTemplates, which therefore must accept null.
            @Override
            public void onError(Throwable e) {
                ((PrintTemplateListActivity) view).showTemplates(null);
            }
        }));
    }

    public void setUseCustomTemplateId(boolean useCustomTemplateId) {
        this.useCustomTemplateId = useCustomTemplateId;
    }

    public void saveTemplate(PrintTemplate template) {
        templateManager.saveTemplateByTypeSize(templateType, printSettingKey, template);
        // Records the template id under the current media size, then persists the whole setting
        // for the type; needs templateSetting loaded.
        templateSetting.setTemplateId(printSettingKey, template.templateId);
        templateManager.saveTemplateSetting(templateType, templateSetting);
    }

    public void setCustomTemplateId(long templateId) {
        customTemplateId = templateId;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
        loadTemplates();
    }

    /**
     * Both outcomes dismiss the dialog and call goBack, passing true only on success.
     */
    public void saveCorporationSetting(String key, Object value) {
        addDisposable(DIProvider.getStockManager().getSyncManager().updateProductFlag2(key, value,
                new ResultCallback<CorporationSetting>() {
                    @Override
                    public void onResult(CorporationSetting result) {
                        ((PrintTemplateListActivity) view).dismissDialog();
                        ((PrintTemplateListActivity) view).goBack(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((PrintTemplateListActivity) view).dismissDialog();
                        ((PrintTemplateListActivity) view).goBack(false);
                    }
                }));
    }

    /**
     * Same outcome handling as saveCorporationSetting, but an empty-message loading dialog is
     * shown first.
     */
    public void updateCorporationSetting(CorporationSetting setting) {
        ((PrintTemplateListActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().updateCorporationSetting4(setting,
                new ResultCallback<CorporationSetting>() {
                    @Override
                    public void onResult(CorporationSetting result) {
                        ((PrintTemplateListActivity) view).dismissDialog();
                        ((PrintTemplateListActivity) view).goBack(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((PrintTemplateListActivity) view).dismissDialog();
                        ((PrintTemplateListActivity) view).goBack(false);
                    }
                }));
    }

    public void deleteTemplate(PrintTemplate template) {
        // 展示加载框
        ((PrintTemplateListActivity) view).showLoadingDialog("");
        addDisposable(templateManager.deleteTemplate(template, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp result) {
                ((PrintTemplateListActivity) view).dismissDialog();
                // Success reloads the setting and list so the shown templates are refreshed; on
                // error only the dialog is dismissed and the list stays as it was.
                loadTemplates();
            }

            @Override
            public void onError(Throwable e) {
                ((PrintTemplateListActivity) view).dismissDialog();
            }
        }));
    }
}
