/*
 * Shows a print preview once the cloud-store template list has loaded. The loaded list itself is
 * ignored: the corporation's template style picks one of two templates already held by the receipt
 * manager. On error, the loading dialog is closed and the preview is called with null, so nothing
 * is shown.
 */
package com.cytatix.operator.biz.print;

import app.base.ResultCallback;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

class OrderStyleCallback implements ResultCallback<List<PrintTemplate>> {
    final PrintSettingActivity activity;

    OrderStyleCallback(PrintSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<PrintTemplate> templates) {
        onStyleTemplateLoaded(templates);
    }

    public void onStyleTemplateLoaded(List<PrintTemplate> templates) {
        // A style value of 1 selects fourInchTemplate, and any other value selects
        // defaultTemplate. previewTemplate then closes the loading dialog once the image is ready,
        // or when the image request fails.
        PrintTemplate template = activity.corporationManager.getCorpSettingRead().getCloudStoreTemplateStyle() == 1 ? activity.printConfigManager.fourInchTemplate : activity.printConfigManager.defaultTemplate;
        PrintSettingActivity.callPreviewTemplate(activity, template);
    }

    @Override
    public void onError(Throwable t) {
        activity.dismissDialog();
        PrintSettingActivity.callPreviewTemplate(activity, null);
    }
}
