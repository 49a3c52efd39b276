/*
 * Handles the template list loaded for the order-table row. Every template of type 16 is placed in
 * the PrintSettingHelper singleton and the table-template editor is started. On error, only the
 * loading dialog is closed.
 */
package com.cytatix.operator.biz.print;

import android.content.Intent;

import app.base.ResultCallback;
import com.cytatix.operator.biz.print.template.OrderTableTemplateActivity;
import com.cytatix.operator.pojo.PrintTemplate;

import java.util.List;

class TableTemplateCallback implements ResultCallback<List<PrintTemplate>> {
    final PrintSettingActivity activity;

    TableTemplateCallback(PrintSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<PrintTemplate> templates) {
        onTemplatesLoaded(templates);
    }

    public void onTemplatesLoaded(List<PrintTemplate> printTemplates) {
        // The whole list is scanned, so each type-16 template overwrites the helper's template and
        // starts the editor once; a list without type 16 opens nothing.
        for (PrintTemplate template : printTemplates) {
            if (template.type == 16) {
                PrintSettingHelper.getInstance().setTemplateType(16);
                PrintSettingHelper.getInstance().setTemplate(template);
                activity.startActivity(new Intent(activity.hostActivity, OrderTableTemplateActivity.class));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        activity.dismissDialog();
    }
}
