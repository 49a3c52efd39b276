/*
 * Presenter for the template list. It asks AppManager's print manager for label templates and
 * registers the request with addDisposable. The result is pushed to the attached view, cast to
 * LabelPrintTemplateListActivity. It also reads and saves the older label template through the
 * same print manager.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class LabelPrintTemplatePresenter extends BasePresenter {
    @Inject
    AppManager templateManager;
    @Inject
    UserSession productManager;

    @Inject
    LabelPrintTemplatePresenter() {
    }

    public void loadTemplates() {
        // Both handlers cast view to LabelPrintTemplateListActivity, so only that activity may be
        // attached.
        addDisposable(templateManager.getPrintManager().getLabelPrintTemplateList(
                true,
                new ResultCallback<List<OldLabelPrintTemplate>>() {

                    @Override
                    public void onResult(List<OldLabelPrintTemplate> templateList) {
                        showTemplates(templateList);
                    }

                    private void showTemplates(List<OldLabelPrintTemplate> templateList) {
                        ((LabelPrintTemplateListActivity) view).showTemplates(templateList);
                    }

                    // On failure the view gets null rather than a list, so showTemplates must
                    // accept null.
                    @Override
                    public void onError(Throwable e) {
                        ((LabelPrintTemplateListActivity) view).showTemplates(null);
                    }
                }));
    }

    public OldLabelPrintTemplate getOldTemplate() {
        return templateManager.getPrintManager().getOldLabelTemplate();
    }

    public void saveTemplate(OldLabelPrintTemplate template) {
        templateManager.getPrintManager().saveOldLabelTemplate(template);
    }

}
