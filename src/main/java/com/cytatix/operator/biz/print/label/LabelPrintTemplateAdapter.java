/*
 * Adapts old-format label templates to rows and checks the row whose templateId matches the
 * presenter's current template. Clicks on rl_content reach the host as child clicks.
 */
package com.cytatix.operator.biz.print.label;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.paifa.operator.R;

public class LabelPrintTemplateAdapter extends BaseQuickAdapter<OldLabelPrintTemplate, BaseViewHolder> {
    private LabelPrintTemplatePresenter presenter;
    /**
     * Read once in the constructor and never updated; it stays 0 when the presenter has no
     * template, so then only a template with id 0 is checked.
     */
    private long mTemplateId;

    public LabelPrintTemplateAdapter(LabelPrintTemplatePresenter presenter) {
        super(R.layout.adapter_item_label_print_template);
        this.presenter = presenter;
        OldLabelPrintTemplate currentTemplate = presenter.getOldTemplate();
        if (currentTemplate != null) {
            mTemplateId = currentTemplate.templateId;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OldLabelPrintTemplate item) {
        // The row text is the paper spec followed by the price text: itemType 0 gives the no-price
        // string, and any other value gives the include-price string.
        helper.setText(R.id.tv_template_name, item.paperSpec + mContext.getString(item.itemType == 0 ? R.string.no_include_price : R.string
                .include_price));
        helper.setChecked(R.id.check, item.templateId == mTemplateId);
        helper.addOnClickListener(R.id.rl_content);
    }

}
