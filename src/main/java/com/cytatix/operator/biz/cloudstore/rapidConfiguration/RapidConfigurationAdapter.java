/*
 * Shows print templates by name and marks the one whose id equals the stored selection.
 */
package com.cytatix.operator.biz.cloudstore.rapidConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.PrintTemplate;
import com.paifa.operator.R;

import java.util.List;

public class RapidConfigurationAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {
    /**
     * -1 stands for no selection, so no row is marked until setSelectTemplate runs, unless a
     * template's id is -1.
     */
    private long selectId = -1;

    public RapidConfigurationAdapter(@Nullable List<PrintTemplate> data) {
        super(R.layout.item_of_rapid_configuration, data);
    }

    public void setSelectTemplate(PrintTemplate template) {
        // Only stores the id; callers must notify the adapter for the rows to redraw.
        this.selectId = template.templateId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PrintTemplate item) {
        helper.setText(R.id.tv_title, item.name)
                .setVisible(R.id.iv_select, item.templateId == selectId);
    }
}
