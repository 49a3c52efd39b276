package com.cytatix.operator.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.RecentPrintTemplate;
import com.paifa.operator.R;

import java.util.List;

/**
 * Print template rows (item_of_simple_list_select_lines): the template name, and the check mark on
 * the selected one.
 */
public class TemplateSelectAdapter extends SimpleListSelectAdapter<RecentPrintTemplate> {

    public TemplateSelectAdapter(int layoutResId, @Nullable List<RecentPrintTemplate> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentPrintTemplate item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setGone(R.id.iv_select, item.getSelected());
    }
}
