/*
 * Screen that lists old label templates supplied by LabelPrintTemplatePresenter; tapping a row
 * saves that template through the presenter and closes the screen. initData builds the list and
 * asks the presenter to load, showing a loading dialog that showTemplates dismisses.
 */
package com.cytatix.operator.biz.print.label;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivityLabelPrintTemplateListBinding;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class LabelPrintTemplateListActivity extends LabelPrintTemplateListActivityBase {
    private LabelPrintTemplateAdapter templateAdapter;
    @Inject
    LabelPrintTemplatePresenter templatePresenter;

    @Override
    protected void onPreInit() {

    }

    @Override
    public void initData() {
        binding.simpleTextActionBar.setTitle(getString(R.string.label_template_setting));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        // The adapter reads the current template from the presenter while it is being constructed,
        // so the injected presenter must already be set here.
        templateAdapter = new LabelPrintTemplateAdapter(templatePresenter);
        templateAdapter.setOnItemChildClickListener(itemChildClickListener);
        binding.recyclerView.setAdapter(templateAdapter);

        // Stays open until showTemplates dismisses it.
        showLoadingDialog("");
        templatePresenter.loadTemplates();
    }

    private final BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = (adapter, view, position) -> onTemplateChildClick(adapter, view, position);

    private void onTemplateChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rl_content) {
            OldLabelPrintTemplate template = (OldLabelPrintTemplate) adapter.getItem(position);
            if (template != null) {
                // The row position is written into the template before saving, so the saved
                // template carries its list index.
                template.index = position;
                templatePresenter.saveTemplate(template);
                finish();
            }
        }
    }

    @Override
    protected ActivityLabelPrintTemplateListBinding createBinding() {
        return ActivityLabelPrintTemplateListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LabelPrintTemplatePresenter createPresenter() {
        // Returns the same injected presenter the adapter reads from.
        return templatePresenter;
    }

    public void showTemplates(List<OldLabelPrintTemplate> templates) {
        dismissDialog();
        // A null list keeps the rows already shown, although the loading dialog is still
        // dismissed.
        if (templates != null) {
            templateAdapter.setNewData(templates);
        }
    }
}
