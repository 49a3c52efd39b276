/*
 * Lets the user view and edit one specification's detail: its name, its groups and each group's
 * attribute elements, with a search box that scrolls to a matching group. The spec and the list of
 * all specs arrive either through intent extras or through fields of the shared OperatorConfig.
 * The presenter then loads the full SpecDetail, which showSpecDetail flattens into list rows for
 * SpecSetAdapter. Adding attributes and groups and renaming the spec change specDetail in place,
 * and tapping a group opens SpecGroupManagerActivity, whose returned detail replaces the current
 * one. Pressing back saves specDetail through the presenter, and on success the saved detail goes
 * back to the caller serialized under "spec_detail".
 */
package com.cytatix.operator.biz.more.setting.specification;

import app.core.OperatorConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.specification.SpecListItem;
import com.cytatix.operator.biz.product.create.specification.SpecSetAdapter;
import com.cytatix.operator.biz.product.create.specification.SpecSetSearchAdapter;
import com.cytatix.operator.biz.product.create.specification.SpecSetSubItemAdapter;
import com.cytatix.operator.databinding.ActivitySpecAttrManagerBinding;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.EditSpecGroupDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 规格属性管理页面
 */
public class SpecAttrManagerActivity extends SpecAttrManagerHiltActivity implements SpecAttrView,
    SpecSetSubItemAdapter.OnSubItemClickListener {

    @Inject
    SpecAttrPresenter presenter;

    /**
     * All specs, used only to reject a new spec name that another spec already has; initData and
     * showSpecs keep it non-null.
     */
    private List<Spec> specDetails;
    /**
     * Spec being managed; its specId drives the detail load and its specElements list records the
     * attribute elements the user has selected.
     */
    private Spec spec;
    /**
     * Full detail that every edit changes and that back saves; it is null until the presenter's
     * load reaches showSpecDetail, so the dialogs that need it return early before then.
     */
    private SpecDetail specDetail;

    private SpecSetAdapter adapter;
    /**
     * Flattened rows shown by SpecSetAdapter, rebuilt from specDetail's groups in showSpecDetail
     * and also the source that the search filters.
     */
    private List<SpecListItem> items = new ArrayList<>();
    private List<SpecElement> searchItems = new ArrayList<>();

    /**
     * Group whose add row was tapped last; addAttr puts the new element into this group.
     */
    private SpecGroup selectedGroup;
    private EditDialog addAttrDialog;
    private EditDialog editNameDialog;
    private EditSpecGroupDialog addGroupDialog;
    private SpecSetSearchAdapter searchAdapter;

    /**
     * Read from the "editable" extra, defaulting to true, and combined with a permission check
     * when the list adapter is built.
     */
    private boolean editable = true;

    @Override
    protected ActivitySpecAttrManagerBinding createBinding() {
        return ActivitySpecAttrManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SpecAttrPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSaveSucceeded(SpecDetail detail) {
        Intent intent = new Intent();
        // Same key and serialized form that handleGroupResult reads, so a caller of this page gets
        // the saved detail back the same way.
        intent.putExtra("spec_detail", SerializeUtils.serialize(detail));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSaveFailed() {
        // Uses the base back handling directly because this class's onBackPressed saves instead of
        // closing, which would start another save.
        super.onBackPressed();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        // With the local-cache flag the data comes from OperatorConfig fields, which are cleared
        // once read so a later screen does not pick up stale values.
        if (getIntent().getBooleanExtra("using_local_cache", false)) {
            specDetails = (List<Spec>) SerializeUtils.copyObject(OperatorConfig.getInstance().specs);
            spec = (Spec) SerializeUtils.copyObject(OperatorConfig.getInstance().selectedSpec);
            OperatorConfig.getInstance().specs = null;
            OperatorConfig.getInstance().selectedSpec = null;
        } else {
            specDetails = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
            spec = (Spec) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
        }

        editable = getIntent().getBooleanExtra("editable", true);
    }

    /**
     * Uses searchAdapter and the three dialogs, so it needs initData to have created them first.
     */
    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.topBar.setTitle(R.string.specification_management);
        // When resolveLanguageId returns 5, the title drops to 15sp and the right text to 12sp.
        if (LocaleUtils.resolveLanguageId() == 5) {
            binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.topBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        binding.topBar.getRightRelativeLayout().setOnClickListener(v -> {
            showAddGroupDialog(v);
        });

        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty query becomes null, hides the result list and the cancel button, and is
                // still passed on to the filter.
                String searchValue = TextUtils.isEmpty(s.toString()) ? null : s.toString();
                if (TextUtils.isEmpty(searchValue)) {
                    binding.rvSearchResult.setVisibility(View.GONE);
                    binding.tvCancel.setVisibility(View.GONE);
                } else {
                    binding.rvSearchResult.setVisibility(View.VISIBLE);
                    binding.tvCancel.setVisibility(View.VISIBLE);
                }

                filterSpecElements(searchValue);
            }
        });

        binding.cetSearch.setOnClearListener(this::hideKeyboard);

        searchAdapter.setOnItemClickListener((adapter1, view, position) -> scrollToElement(adapter1, view, position));

        binding.tvCancel.setOnClickListener(view -> {
            clearSearch(view);
        });
        binding.ivEdit.setOnClickListener(view -> {
            showEditSpecName(view);
        });

        addAttrDialog.setOnConfirmListener(input -> {
            addAttr(input);
        });
        addGroupDialog.setOnConfirmListener(input -> {
            addGroup(input);
        });
        editNameDialog.setOnConfirmListener(input -> {
            updateSpecName(input);
        });

    }

    @Override
    protected void initData() {
        addAttrDialog = new EditDialog(this, getString(R.string.add_new_spec), getString(R.string.input_spec_attr_name), "");
        editNameDialog = new EditDialog(this, getString(R.string.spec_name_modify), getString(R.string.input_spec_name_hint), "");
        addGroupDialog = new EditSpecGroupDialog(this, getString(R.string.spec_add_new_group), getString(R.string.input_spec_group_name_hint), "");

        // The list adapter allows edits only when the "editable" extra is true and
        // AuthorityChecker.hasProductAuthority(2L) also holds.
        adapter = new SpecSetAdapter(this, items, 3, editable && AuthorityChecker.hasProductAuthority(2L), true);
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_8), 1));
        binding.recyclerView.setAdapter(adapter);

        searchAdapter = new SpecSetSearchAdapter(R.layout.adapter_spec_set_search, searchItems);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchResult.setAdapter(searchAdapter);

        // spec must be non-null here, since its specId is read without a check.
        presenter.loadSpecDetail(spec.specId);

        // Without a passed-in spec list the presenter fetches it, and showSpecs replaces this
        // empty placeholder when the list arrives.
        if (specDetails == null || specDetails.isEmpty()) {
            presenter.loadSpecs();
            specDetails = new ArrayList<>();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the page directly; it closes only when the presenter reports
        // onSaveSucceeded or onSaveFailed.
        presenter.saveSpecDetail(specDetail);
    }

    @Override
    public void onChooseSpec(View itemView, int position) {
        // The current detail travels through OperatorConfig.selectedSpecDetail rather than the
        // intent, and position tells the group screen which proSpecGroups entry to edit; that
        // screen's onPreInit reads and clears the field.
        Intent intent = new Intent(hostActivity, SpecGroupManagerActivity.class);
        intent.putExtra("using_local_cache", true);
        OperatorConfig.getInstance().selectedSpecDetail = specDetail;
        intent.putExtra("index", position);
        ActivityLauncher.forSupportActivity(SpecAttrManagerActivity.this)
            .startActivityForResult(intent, (resultCode, data) -> handleGroupResult(resultCode, data));

    }

    @Override
    public void onRemoveElement(View itemView, SpecElement item) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position, int childPosition) {
        // position is the group row and childPosition the element's place in the adapter passed
        // in, which holds that row's elements.
        SpecElement element = (SpecElement) adapter.getItem(childPosition);
        // 新增规格属性
        if (element.isAddFlag) {
            if (specDetail == null || specDetail.proSpecGroups == null) {
                return;
            }

            // position is used directly as the index into proSpecGroups.
            selectedGroup = specDetail.proSpecGroups.get(position);
            if (selectedGroup == null) {
                return;
            }
            addAttrDialog.show();
            addAttrDialog.setMaxLength(40);
            addAttrDialog.setInputText("");

        } else {
            // 切换规格属性选中状态
            List<SpecElement> selectedList = spec.specElements;
            // A selected element is put at the front of spec.specElements; an unselected one is
            // removed from it by name.
            if (element.getSelected()) {
                selectedList.add(0, element);
            } else {
                // Walks backward so removing an entry does not shift the ones still to be checked;
                // every entry with the same name goes, not just the first.
                for (int i = selectedList.size() - 1; i >= 0; i--) {
                    Element e = selectedList.get(i);
                    if (e.elementName.equals(element.elementName)) {
                        selectedList.remove(e);
                    }
                }
            }
            // Uses this.adapter because the parameter named adapter hides the field.
            this.adapter.notifyDataSetChanged();
        }
    }

    private void showAddGroupDialog(View view) {
        if (specDetail == null) {
            return;
        }

        addGroupDialog.show();
        addGroupDialog.setSelected(true);
        addGroupDialog.setMaxLength(40);
        addGroupDialog.setInputText("");

    }

    private void hideKeyboard() {
        EditTextUtils.hideKeyboard(hostActivity);
    }

    private void scrollToElement(BaseQuickAdapter adapter, View view, int position) {
        // Clearing the text makes the text watcher hide the result list and the cancel button.
        binding.cetSearch.setText("");
        EditTextUtils.hideKeyboard(hostActivity);
        SpecElement item = searchAdapter.getItem(position);
        if (specDetail.proSpecGroups == null || specDetail.proSpecGroups.size() <= 0) {
            return;
        }
        // Finds the first group holding an element whose name equals the tapped result and scrolls
        // the outer scroll view to the top of the list child at that group's index; if that child
        // view is not found nothing scrolls, and the search stops at the first match either way.
        for (SpecGroup specGroup : specDetail.proSpecGroups) {
            List<SpecElement> groupList = specGroup.specGroupElements;
            if (groupList == null || groupList.size() <= 0) {
                continue;
            }
            for (SpecElement element : groupList) {
                if (element.elementName != null && element.elementName.equals(item.elementName)) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    View childAt = layoutManager.getChildAt(specDetail.proSpecGroups.indexOf(specGroup));
                    if (childAt != null) {
                        binding.scrollView.scrollTo(0, childAt.getTop());
                    }
                    return;

                }

            }
        }
    }

    private void clearSearch(View view) {
        binding.cetSearch.setText("");
        EditTextUtils.hideKeyboard(hostActivity);
    }

    private void showEditSpecName(View view) {
        if (specDetail == null) {
            return;
        }

        editNameDialog.show();
        editNameDialog.setMaxLength(40);
        editNameDialog.setInputText(specDetail.specName);
    }

    /**
     * Same checks as the other name inputs on this page: trim, reject empty, reject more than 40
     * characters.
     */
    private void addAttr(String input) {
        input = input.trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShortRes(R.string.spec_attr_name_tips);
            return;
        }

        if (input.length() > 40) {
            ToastUtils.showShort(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }
        // addNewFirst returns null when the group already has an element with this name; adding
        // "Red" twice, for example, shows the exists message the second time.
        SpecElement add = selectedGroup.addNewFirst(input);
        if (add == null) {
            ToastUtils.showShortRes(R.string.input_spec_ele_name_exist);
            return;
        }
        specDetail.resetElementStatus(add);
        adapter.notifyDataSetChanged();
        addAttrDialog.dismiss();
    }

    private void addGroup(String input) {
        input = input.trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShortRes(R.string.input_spec_group_name);
            return;
        }

        if (input.length() > 40) {
            ToastUtils.showShort(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }
        // A checked dialog box means status 0, unchecked means 1.
        int groupStatus = addGroupDialog.isSelected() ? 0 : 1;
        // A false result means a group with this name already exists; on success the whole list is
        // rebuilt so the new group appears.
        boolean result = specDetail.addNewGroup(input, groupStatus);
        if (!result) {
            ToastUtils.showShortRes(R.string.input_spec_group_name_exist);
            return;
        }
        showSpecDetail(specDetail);
        addGroupDialog.dismiss();
    }

    private void updateSpecName(String input) {
        input = input.trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShortRes(R.string.input_spec_name_tip);
            return;
        }

        if (input.length() > 40) {
            ToastUtils.showShort(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }

        // Checked against every spec in specDetails; until loadSpecs answers, that list may still
        // be the empty placeholder from initData.
        boolean exist = SpecDetail.findSpec(specDetails, input);
        if (exist) {
            ToastUtils.showShortRes(R.string.input_spec_name_exist);
            return;
        }

        specDetail.specName = input;
        refreshSpecName();
        adapter.notifyDataSetChanged();
        editNameDialog.dismiss();
    }

    @Override
    public void showSpecs(List<Spec> specs) {
        specDetails = specs;
        if (specDetails == null) {
            specDetails = new ArrayList<>();
        }
    }

    @Override
    public void showSpecDetail(SpecDetail detail) {
        if (detail == null) {
            // A missing detail leaves the page without saving, through the base back handling.
            super.onBackPressed();
            return;
        }

        specDetail = detail;
        refreshSpecName();

        items.clear();
        items.addAll(SpecListItem.buildGroupItems(specDetail.proSpecGroups));
        adapter.notifyDataSetChanged();
    }

    private void handleGroupResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Reads the detail that SpecGroupManagerActivity.onSpecDetailSaved puts under
            // "spec_detail"; any other result code leaves the current detail unchanged.
            SpecDetail detail = (SpecDetail) SerializeUtils.deserialize(data.getByteArrayExtra("spec_detail"));
            showSpecDetail(detail);
        }
    }

    private void filterSpecElements(String search) {
        // A null search, from a cleared box, goes to searchElements as is.
        searchAdapter.setNewData(SpecListItem.searchElements(items, search));

    }

    private void refreshSpecName() {
        binding.tvSpecName.setText(getString(R.string.spec_name) + "：" + specDetail.specName);
    }

    @Override
    public void onLoadFailed() {
        // Goes through this class's onBackPressed, which asks the presenter to save specDetail.
        onBackPressed();
    }
}
