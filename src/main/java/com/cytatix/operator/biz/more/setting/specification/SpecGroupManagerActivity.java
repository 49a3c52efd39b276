/*
 * Edits one group of a specification detail: adding elements, renaming the group and changing its
 * status, reordering elements by long-press drag, removing elements not yet saved and flipping an
 * element's status. The detail comes from OperatorConfig or a serialized extra, and the "index"
 * extra picks the group from proSpecGroups. The adapter works on the group's own element list, so
 * each change lands in specDetail. Back stamps the group's modify time and saves the whole detail
 * through the presenter; on success the saved detail is returned under "spec_detail", which
 * SpecAttrManagerActivity reads.
 */
package com.cytatix.operator.biz.more.setting.specification;

import app.core.OperatorConfig;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivitySpecGroupManagerBinding;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.EditSpecGroupDialog;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.Date;

import javax.inject.Inject;

public class SpecGroupManagerActivity extends SpecGroupManagerHiltActivity implements SpecDetailView,
    SpecGroupManagerAdapter.ElementClickListener {

    @Inject
    SpecDetailPresenter presenter;
    private SpecGroupManagerAdapter adapter;

    private EditDialog addElementDialog;
    private EditSpecGroupDialog editGroupDialog;

    private SpecDetail specDetail;
    private SpecGroup specGroup;
    /**
     * Position of specGroup within specDetail.proSpecGroups, taken from the "index" extra with a
     * default of 0.
     */
    private int groupIndex;

    private RecyclerScroller dragHelper;

    @Override
    protected ActivitySpecGroupManagerBinding createBinding() {
        return ActivitySpecGroupManagerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SpecDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onSpecDetailSaved(SpecDetail detail) {
        Intent intent = new Intent();
        intent.putExtra("spec_detail", SerializeUtils.serialize(detail));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSaveFailed() {
        // Closes through the base handling, since this class's onBackPressed would start another
        // save.
        super.onBackPressed();
    }


    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Any exception here, such as a missing detail or an index past the end of proSpecGroups,
        // is swallowed and leaves specGroup null, which closes the page without saving.
        try {
            boolean usingLocalCache = getIntent().getBooleanExtra("using_local_cache", false);
            if (usingLocalCache) {
                specDetail = (SpecDetail) SerializeUtils.copyObject(OperatorConfig.getInstance().selectedSpecDetail);
                // Cleared after reading so a later launch cannot pick up this detail.
                OperatorConfig.getInstance().selectedSpecDetail = null;
            } else {
                specDetail = (SpecDetail) SerializeUtils
                    .deserialize(getIntent().getByteArrayExtra("spec_detail"));
            }
            groupIndex = getIntent().getIntExtra("index", 0);
            specGroup = specDetail.proSpecGroups.get(groupIndex);
        } catch (Exception e) {

        }
        if (specGroup == null) {
            super.onBackPressed();
        }
    }

    @Override
    protected void initData() {
        // The page is already closing when onPreInit found no group, so no views or dialogs are
        // set up.
        if (specGroup == null) {
            return;
        }
        binding.simpleTextActionBar.setTitle(R.string.spec_group_manage);
        refreshGroupHeader(specGroup);

        binding.simpleTextActionBar.getRightRelativeLayout().setOnClickListener(v -> {
            showAddElementDialog(v);
        });

        binding.ivEdit.setOnClickListener(v -> {
            showEditGroupDialog(v);
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

        binding.recyclerView.setLongPressDragEnabled(true);
        binding.recyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Rows of different view types never swap.
                if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
                    return false;
                }

                // Adapter positions count header views, so the header count is subtracted to get
                // indexes into the element list; with one header, adapter position 3 is element 2.
                int fromPosition = srcHolder.getAdapterPosition() - binding.recyclerView.getHeaderCount();
                int toPosition = targetHolder.getAdapterPosition() - binding.recyclerView.getHeaderCount();

                SpecElement srcItem = adapter.getItem(fromPosition);
                SpecElement targetItem = adapter.getItem(toPosition);

                // The move is refused when either element has an empty name.
                if (TextUtils.isEmpty(srcItem.elementName) || TextUtils.isEmpty(targetItem.elementName)) {
                    return false;
                }
                EditTextUtils.moveItem(adapter.getData(), fromPosition, toPosition);
                adapter.notifyItemMoved(fromPosition, toPosition);
                // Renumbers the group's elements after their order changed.
                specGroup.resetIndex();
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        });

        adapter = new SpecGroupManagerAdapter(R.layout.adapter_spec_group_manager, null);
        adapter.setSpecGroupManageListener(this);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> removeElement(baseQuickAdapter, view, i));
        binding.recyclerView.setAdapter(adapter);

        dragHelper = new RecyclerScroller(binding.recyclerView, true, this);
        // setNewData hands the group's element list itself to the adapter, so moves and removals
        // through adapter.getData() change specGroup.specGroupElements directly.
        adapter.setNewData(specGroup.specGroupElements);

        addElementDialog = new EditDialog(this, getString(R.string.add_new_spec), getString(R.string.input_spec_attr_name), "");
        addElementDialog.setOnConfirmListener(input -> {
            addElement(input);
        });
        editGroupDialog = new EditSpecGroupDialog(this, getString(R.string.spec_add_update_group), getString(R.string
            .input_spec_group_name_hint),
            specGroup.specGroupName);
        editGroupDialog.setOnConfirmListener(input -> {
            updateGroup(input);
        });
    }

    private void showAddElementDialog(View view) {
        addElementDialog.show();
        addElementDialog.setMaxLength(40);
        addElementDialog.setInputText("");
    }

    private void showEditGroupDialog(View view) {
        editGroupDialog.show();
        editGroupDialog.setMaxLength(40);
        // The status checkbox is hidden for groups of type 0, and it starts checked when the
        // group's status is 0.
        editGroupDialog.setSelectVisibility(specGroup.specGroupType == 0 ? View.GONE : View.VISIBLE);
        boolean selected = specGroup.specGroupStatus == 0;
        editGroupDialog.setSelected(selected);
        editGroupDialog.setInputText(specGroup.specGroupName);
    }

    private void removeElement(BaseQuickAdapter adapter, View itemView, int position) {
        SpecElement specElement = this.adapter.getData().get(position);
        // Elements with a non-zero elementId are left in place; only ones whose elementId is 0 are
        // removed.
        if (specElement != null && specElement.elementId != 0) {
            return;
        }

        this.adapter.getData().remove(position);
        this.adapter.notifyDataSetChanged();
    }

    private void addElement(String input) {
        input = input.trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShortRes(R.string.spec_attr_name_tips);
            return;
        }
        if (input.length() > 40) {
            ToastUtils.showShort(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }
        // Null means the group already holds an element with this name.
        SpecElement element = specGroup.addNewFirst(input);
        if (element == null) {
            ToastUtils.showShortRes(R.string.input_spec_ele_name_exist);
            return;
        }
        specDetail.resetElementStatus(element);
        adapter.notifyDataSetChanged();
        addElementDialog.dismiss();
    }

    private void updateGroup(String input) {
        input = input.trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShortRes(R.string.input_spec_group_name);
            return;
        }
        if (input.length() > 40) {
            ToastUtils.showShort(String.format(getString(R.string.input_spec_attr_limit), 40));
            return;
        }

        // Checked means status 0 and unchecked 1; refreshGroupHeader shows the status label only
        // for 1.
        int groupStatus = editGroupDialog.isSelected() ? 0 : 1;
        // False means the new name clashes with an existing group.
        boolean result = specDetail.updateGroup(specGroup, input, groupStatus);
        if (!result) {
            ToastUtils.showShortRes(R.string.input_spec_group_name_exist);
            return;
        }
        refreshGroupHeader(specGroup);
        adapter.notifyDataSetChanged();
        editGroupDialog.dismiss();
    }

    private void refreshGroupHeader(SpecGroup group) {
        binding.tvSpecName.setText(getString(R.string.spec_group_name) + "：" + group.specGroupName);
        binding.tvStatus.setVisibility(group.specGroupStatus == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Epoch milliseconds; the page closes only once the presenter reports onSpecDetailSaved or
        // onSaveFailed.
        specGroup.modifyTime = new Date().getTime();
        presenter.saveSpecDetail(specDetail);
    }

    @Override
    public void onElementClick(SpecElement element) {
        // Flips 0 to 1 and any other value to 0, so 1 becomes 0 and 2 also becomes 0.
        element.elementStatus = element.elementStatus == 0 ? 1 : 0;
        specDetail.resetElementStatus(element);
        adapter.notifyDataSetChanged();
    }
}
