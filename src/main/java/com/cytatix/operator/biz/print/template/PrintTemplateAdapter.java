/*
 * Binds one list row per print template, marking the row whose id matches the presenter's current
 * template as checked. A caption under the name shows the part name, the replica name or both,
 * chosen by media size. Edit and delete controls are shown, and their clicks registered, only
 * outside billing mode and for templates whose wmsDeliveryOrder is neither 1 nor 2.
 */
package com.cytatix.operator.biz.print.template;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.pojo.PrintTemplate;
import com.paifa.operator.R;

public class PrintTemplateAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {

    private final PrintTemplateListPresenter presenter;
    private boolean billing;

    public PrintTemplateAdapter(PrintTemplateListPresenter presenter, boolean isBilling) {
        super(R.layout.adapter_item_print_template);
        this.presenter = presenter;
        this.billing = isBilling;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintTemplate item) {
        helper.setText(R.id.tv_template_name, item.getName());
        helper.setChecked(R.id.check, item.getTemplateId() == presenter.getTemplateId());

        String part = "";
        // Media size 5 combines part and replica names, sizes above 2 show only the part, and
        // sizes up to 2 show only the replica.
        if (item.mediaSize == 5) {
            part = String.format("%s, %s", PrintSettingHelper.getInstance().getPartName(item.mediaPart), PrintSettingHelper.getInstance().getReplicaName(item.replica));
        } else if (item.mediaSize > 2) {
            part = PrintSettingHelper.getInstance().getPartName(item.mediaPart);
        } else {
            part = PrintSettingHelper.getInstance().getReplicaName(item.replica);
        }

        helper.setText(R.id.tv_template_media_part, part);
        // In this BaseViewHolder the boolean means visible, so the caption shows only when it is
        // non-empty.
        helper.setGone(R.id.tv_template_media_part, !TextUtils.isEmpty(part));
        helper.addOnClickListener(R.id.rl_content);

        // Here setGone(..., false) hides both controls, and their click listeners are not added,
        // so these templates cannot be edited or deleted from the list.
        if (billing || item.wmsDeliveryOrder == 1 || item.wmsDeliveryOrder == 2) {
            helper.setGone(R.id.tv_del, false);
            helper.setGone(R.id.iv_edit, false);
        } else {
            helper.setGone(R.id.tv_del, true);
            helper.setGone(R.id.iv_edit, true);
            helper.addOnClickListener(R.id.iv_edit);
            helper.addOnClickListener(R.id.tv_del);
        }
    }
}
