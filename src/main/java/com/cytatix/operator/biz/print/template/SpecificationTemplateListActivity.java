/*
 * Edits the spec detail list held in PrintSettingHelper, which the adapter is built on. Every
 * change to that list mutates the adapter data, refreshes the view, and then calls saveSpecs to
 * write the list back to the singleton. That includes moving a row to the top, deleting, editing,
 * and replacing the list from the category picker. Editing first loads the spec by id to confirm
 * it exists, then opens SpecSetActivity. The add icon opens SpecificationCategoryActivity with the
 * current list and replaces the whole list with the one it returns.
 */
package com.cytatix.operator.biz.print.template;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.product.create.specification.SpecSetActivity;
import com.cytatix.operator.biz.product.create.specification.SpecificationCategoryActivity;
import com.cytatix.operator.databinding.ActivitySpecificationTemplateListBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class SpecificationTemplateListActivity extends SpecificationTemplateListBaseActivity {

    @Inject
    BasicDataManager templateManager;

    /**
     * Its data list starts as the singleton's spec detail list, and saveSpecs writes it back after
     * each change.
     */
    SpecificationTemplateListAdapter adapter;

    private void onRightIconClick(Object o) {
        openSpecCategory();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any click other than tv_del or tv_top, in practice the root view, opens the editor.
        Spec spec = this.adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.tv_del) {
            confirmDeleteSpec(spec);
        } else if (id == R.id.tv_top) {
            // Move the spec to the top of the list
            this.adapter.getData().remove(spec);
            // The row is removed by equality and reinserted at index 0. For example, [A, B, C]
            // with top tapped on C becomes [C, A, B].
            this.adapter.getData().add(0, spec);
            this.adapter.notifyDataSetChanged();
            saveSpecs();
        } else {
            editSpec(spec, position);
        }
    }

    private void editSpec(Spec spec, int position) {
        // The dialog is dismissed on both the error path and the result path.
        showLoadingDialog(R.string.loading);
        addSubscription(templateManager.loadSpecById(spec.specId, new ResultCallback() {
            @Override
            public void onResult(Object obj) {
                onSpecsLoaded((List<Spec>) obj);
            }

            @Override
            public void onError(Throwable error) {
                dismissDialog();
            }

            public void onSpecsLoaded(List<Spec> specs) {
                dismissDialog();
                // The fetched list only decides whether editing is allowed; the spec sent to
                // SpecSetActivity is the row's own spec.
                if (specs != null && !specs.isEmpty()) {
                    Intent intent = new Intent(hostActivity, SpecSetActivity.class);
                    intent.putExtra("spec", SerializeUtils.serialize(spec));
                    ActivityLauncher.forSupportActivity(SpecificationTemplateListActivity.this)
                            .startActivityForResult(intent, (resultCode, data) -> onSpecEdited(position, resultCode, data));
                } else {
                    showToastResId(R.string.edit_spec_error);
                }
            }

            private void onSpecEdited(int position, int resultCode, Intent data) {
                if (resultCode == RESULT_OK && data != null) {
                    Spec editedSpec = (Spec) SerializeUtils.deserialize(data.getByteArrayExtra("spec"));
                    // Keep only the chosen elements
                    Iterator<SpecElement> iterator = editedSpec.specElements.iterator();
                    // For example, elements S (chosen), M (not chosen) and L (chosen) leave S and
                    // L.
                    while (iterator.hasNext()) {
                        SpecElement specElement = iterator.next();
                        if (!specElement.choose) {
                            iterator.remove();
                        }
                    }
                    adapter.getData().set(position, editedSpec);
                    adapter.notifyDataSetChanged();
                    saveSpecs();
                }
            }
        }));
    }

    /**
     * Hands the adapter's whole list to the singleton. Each mutation path calls this after
     * notifyDataSetChanged.
     */
    private void saveSpecs() {
        PrintSettingHelper.getInstance().setSpecDetailList(adapter.getData());
    }

    private void confirmDeleteSpec(Spec spec) {
        TwoButtonDialog buttonDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.del_spec_hint))
                .create(this);
        buttonDialog.setListener(new TwoButtonDialog.EmptyButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                // Matches by specId and removes only the first match.
                Iterator<Spec> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().specId == spec.specId) {
                        iterator.remove();
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                saveSpecs();
            }
        });
        buttonDialog.show();
    }

    private void openSpecCategory() {
        Intent intent = new Intent(this, SpecificationCategoryActivity.class);
        intent.putExtra("spec_template", true);
        // The current list goes to the category screen serialized, so that screen starts from it.
        intent.putExtra("spec", SerializeUtils.serialize(PrintSettingHelper.getInstance().getSpecDetailList()));
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent,
                (resultCode, data) -> onCategoryResult(resultCode, data));
    }

    private void onCategoryResult(int resultCode, Intent intent) {
        // The list is replaced whenever an intent comes back, whatever the result code.
        if (intent != null) {
            List<Spec> specs = (List<Spec>) SerializeUtils.deserialize(intent.getByteArrayExtra("spec"));
            // Clearing and then adding in place keeps the adapter on the same list object.
            adapter.getData().clear();
            adapter.getData().addAll(specs);
            adapter.notifyDataSetChanged();
            saveSpecs();
        }
    }

    @Override
    protected void initData() {
        binding.simpleTextActionBar.setRightOnClickListener(o -> onRightIconClick(o));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new SpecificationTemplateListAdapter(R.layout.adapter_spec_temp_list, PrintSettingHelper.getInstance().getSpecDetailList());
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected ActivitySpecificationTemplateListBinding createBinding() {
        return ActivitySpecificationTemplateListBinding.inflate(getLayoutInflater());
    }

    class SpecificationTemplateListAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {

        SpecificationTemplateListAdapter(int layoutResId, @Nullable List<Spec> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, Spec item) {
            // Registering these views routes their clicks to onItemChildClick.
            helper.addOnClickListener(R.id.root);
            helper.addOnClickListener(R.id.tv_del);
            helper.addOnClickListener(R.id.tv_top);
            helper.setText(R.id.tv_name, item.specName);
            StringBuilder builder = new StringBuilder();
            for (SpecElement element : item.specElements) {
                builder.append(element.elementName);
                builder.append(",");
            }
            String value = builder.toString();
            // Drop the trailing separator
            if (TextUtils.isEmpty(value)) {
                helper.setText(R.id.tv_value, "");
            } else {
                // The names ["S", "M"] build "S,M,", which is trimmed to "S,M". A spec with no
                // elements shows an empty value.
                helper.setText(R.id.tv_value, value.substring(0, value.length() - 1));
            }
        }
    }
}
