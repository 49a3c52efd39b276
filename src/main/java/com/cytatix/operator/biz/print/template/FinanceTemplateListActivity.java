/*
 * Shows a list of print templates and opens the editor for the one tapped. initData sets up the
 * list and calls loadTemplates, which fetches every template through the injected manager, syncs
 * them, and keeps only the two template types shown here for the current media size before handing
 * them to the adapter. A tap stores the chosen template and its type in the shared
 * PrintSettingHelper singleton, then launches FinanceTemplateActivity. An OK result from the
 * editor triggers another load, so edits appear in the list.
 */
package com.cytatix.operator.biz.print.template;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityPrintTemplateListBinding;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SettingJumpItem;
import com.paifa.operator.R;

import java.util.List;

import javax.inject.Inject;

public class FinanceTemplateListActivity extends FinanceTemplateListBaseActivity {

    /**
     * Used by loadTemplates to fetch the template list and to sync and filter it.
     */
    @Inject
    ReceiptManager templateManager;

    private FinanceTemplateAdapter adapter;

    private int templateType;

    /**
     * Binds only each template's name, as the title of the row's SettingJumpItem.
     */
    class FinanceTemplateAdapter extends BaseQuickAdapter<PrintTemplate, BaseViewHolder> {

        public FinanceTemplateAdapter() {
            super(R.layout.adapter_item_finance_template);
        }

        @Override
        protected void convert(BaseViewHolder helper, PrintTemplate item) {
            SettingJumpItem sjiTemplate = (SettingJumpItem) helper.getView(R.id.sji_template);
            sjiTemplate.setTitle(item.getName());
        }
    }

    /**
     * Called when the editor closes. Only RESULT_OK reloads, so a cancelled edit leaves the list
     * as it was.
     */
    private void onTemplateResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            loadTemplates();
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the activity's own adapter field rather than from the listener's adapter
        // parameter.
        PrintTemplate template = this.adapter.getData().get(position);
        if (template != null) {
            // The type and the template go into the shared helper before the launch, while the
            // intent itself carries only the type.
            PrintSettingHelper.getInstance().setTemplateType(template.type);
            PrintSettingHelper.getInstance().setTemplate(template);
            Intent intent = new Intent(this, FinanceTemplateActivity.class);
            intent.putExtra("template_type", template.type);
            // The callback lambda routes the editor's result code and data to onTemplateResult.
            ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> FinanceTemplateListActivity.this.onTemplateResult(resultCode, data));
        }
    }

    private void loadTemplates() {
        // The loading dialog is dismissed in both the result and the error callback.
        showLoadingDialog(R.string.loading);
        addSubscription(templateManager.getTemplateList2(new ResultCallback<List<PrintTemplate>>() {
            @Override
            public void onResult(List<PrintTemplate> templates) {
                dismissDialog();

                // The full, unfiltered list is synced first. Filtering affects only what the
                // adapter shows.
                templateManager.syncTemplates(templates);
                int mediaSize = PrintSettingHelper.getInstance().getMediaSize();
                // 模板类型 10 与 11 依次合并显示
                List<PrintTemplate> financeTemplates = templateManager.filterTemplates(templates, 10, mediaSize);
                financeTemplates.addAll(templateManager.filterTemplates(templates, 11, mediaSize));

                // setNewData replaces the adapter's list, so a reload does not append duplicates.
                adapter.setNewData(financeTemplates);
            }

            @Override
            public void onError(Throwable t) {
                // On error only the dialog closes, and the adapter keeps whatever it showed
                // before.
                dismissDialog();
            }
        }));
    }

    /**
     * Entry point. pageType and title go into the "type" and "title" extras, which initData reads
     * back.
     */
    public static void start(Activity activity, int pageType, String title) {
        Intent intent = new Intent(activity, FinanceTemplateListActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Defaults to 0 when no "type" extra was passed.
        templateType = getIntent().getIntExtra("type", 0);
        binding.simpleTextActionBar.setTitle(getIntent().getStringExtra("title"));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new FinanceTemplateAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> FinanceTemplateListActivity.this.onItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
        // The adapter is created above before this first load, so onResult always has an adapter
        // to fill.
        loadTemplates();
    }

    @Override
    protected ActivityPrintTemplateListBinding createBinding() {
        return ActivityPrintTemplateListBinding.inflate(getLayoutInflater());
    }
}
