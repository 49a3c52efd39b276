/*
 * Lets the user pick one print template from a list passed in, and returns it to the caller.
 * newIntent serializes the list into the intent, and initData reads it back into the adapter's
 * backing list. A row tap records the choice, and the action bar's right button sends it back as a
 * serialized result.
 */
package com.cytatix.operator.biz.cloudstore.rapidConfiguration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityRapidConfigurationBinding;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class RapidConfigurationActivity extends BaseBindingActivity<ActivityRapidConfigurationBinding> {
    /**
     * Shared with the adapter as its data, so rows and click positions index the same list.
     */
    private final List<PrintTemplate> templates = new ArrayList<>();
    private RapidConfigurationAdapter adapter;
    private PrintTemplate selectedTemplate;

    /**
     * The extra key must match the one initData reads.
     */
    public static Intent newIntent(Context context, List<PrintTemplate> templateList){
        Intent intent = new Intent(context, RapidConfigurationActivity.class);
        intent.putExtra("template_list",  SerializeUtils.serialize(templateList));
        return intent;
    }

    private void onTemplateClicked(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter built on templates, so it indexes this same list.
        selectedTemplate = templates.get(position);
        this.adapter.setSelectTemplate(selectedTemplate);
        // A full rebind clears the previous mark and shows the new one.
        this.adapter.notifyDataSetChanged();
    }


    private void onConfirmClicked(Object o) {
        // Until a row is tapped, no result is set and the screen stays open.
        if (selectedTemplate == null){
            showToastResId(R.string.select_template);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("template", SerializeUtils.serialize(selectedTemplate));
        // The caller gets the choice as serialized bytes under the "template" key and must
        // deserialize it.
        setResult(Activity.RESULT_OK, intent);
        onBackPressed();
    }

    @Override
    protected ActivityRapidConfigurationBinding createBinding() {
        return ActivityRapidConfigurationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Expects the list that newIntent wrote; the cast is unchecked.
        List<PrintTemplate> list = (List<PrintTemplate>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("template_list"));
        templates.addAll(list);
        adapter = new RapidConfigurationAdapter(templates);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onTemplateClicked(quickAdapter, view, position));
        binding.actionBar.setRightOnClickListener(this::onConfirmClicked);
    }
}
