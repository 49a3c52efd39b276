/*
 * Lets the user choose which elements of one spec are selected. It works on a deserialized spec
 * and a spec detail that the presenter loads. onPreInit reads the spec and detail list from the
 * intent, or from a one-time shared cache. initData builds the list, the search adapters and the
 * add dialog, then requests the detail; onPostInit attaches listeners to that dialog and search
 * adapter, so initData must run first. Every selection change edits spec.specElements and ends in
 * refreshList, which rebuilds the flat rows. Save returns the serialized spec as the result, and
 * adding an element keeps the target group id in the dialog tag until the presenter reports the
 * created element.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.databinding.ActivitySpecSetBinding;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import app.core.OperatorConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SpecSetActivity
    extends SpecSetActivityBase
    implements SpecElementView2, SpecSetSubItemAdapter.OnSubItemClickListener
{
    private EditDialog addDialog;
    /**
     * Working spec that selections edit; it is what onSaveClick returns and what the child screens
     * receive.
     */
    private Spec spec;
    /**
     * Snapshot taken in onPreInit before any edit, read only by toggleElement to restore the
     * picture of a re-added element.
     */
    private Spec originalSpec;
    /**
     * Raw detail list as received; it is only forwarded to the attribute manager screen.
     */
    private List specDetailList;
    /**
     * Latest detail from the presenter or the manager screen; it is null until onDetailLoaded
     * runs, and refreshList reads it.
     */
    private SpecDetail specDetail;
    /**
     * Row list shared with the adapter; refreshList clears and refills it in place, so the adapter
     * keeps the same list reference.
     */
    private List<SpecListItem> items = new ArrayList<>();
    private SpecSetAdapter adapter;
    /**
     * Defaults to true but is overwritten from the "editable" extra in onPreInit.
     */
    private boolean editable = true;
    private List<SpecElement> searchResults = new ArrayList<>();
    private SpecSetSearchAdapter searchAdapter;
    @Inject
    SpecElementPresenter presenter;

    /**
     * Hands the detail list, spec and editable flag to the manager screen; an OK result there
     * replaces specDetail through onSpecDetailResult.
     */
    private void openSpecManager(View v) {
        Intent intent = new Intent(hostActivity, SpecAttrManagerActivity.class);
        intent.putExtra("spec_detail_list", SerializeUtils.serialize(specDetailList));
        intent.putExtra("spec", SerializeUtils.serialize(spec));
        intent.putExtra("editable", editable);

        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onSpecDetailResult);
    }

    /**
     * A search pick only ever adds: an element that is already selected is left untouched, and the
     * search box is cleared in either case.
     */
    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int i) {
        SpecElement element = (SpecElement) adapter.getItem(i);
        if (!element.getSelected()) {
            element.setSelected(true);
            toggleElement(element);
        }
        clearSearch(null);
    }

    private void onSaveClick(View v)
    {
        // Only the spec goes back to the caller; specDetail is not part of the result.
        Intent intent = new Intent();
        intent.putExtra("spec", SerializeUtils.serialize(spec));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initData()
    {
        // Editing needs both the intent flag and product authority 2L; without it the top-bar
        // button that opens the manager is hidden and the adapter gets canEdit false.
        boolean canEdit = editable &&
            AuthorityChecker.hasProductAuthority(2L);
        binding.topBar.setTitle(spec.specName);
        binding.topBar.getTitleView().setMaxEms(8);

        if (!canEdit)
        {
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        }
        // A single dialog serves every group; the group it adds to is carried in its tag.
        addDialog = new EditDialog
            (
                this,
                getString(R.string.add_new_spec),
                getString(R.string.input_spec_attr_name),
                ""
            );

        adapter = new SpecSetAdapter(this, items, 2, canEdit, false);
        // Passing the activity as listener routes clicks from both row providers back to
        // onItemChildClick, onChooseSpec and onRemoveElement.
        adapter.setOnItemClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration
            (
                new SpaceItemDecoration
                    (
                        getResources().getDimensionPixelOffset(R.dimen.dp_8),
                        1
                    )
            );
        binding.recyclerView.setAdapter(adapter);

        searchAdapter = new SpecSetSearchAdapter(R.layout.adapter_spec_set_search, searchResults);
        binding.rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSearchResult.setAdapter(searchAdapter);
        // The list stays empty until onDetailLoaded receives this detail and calls refreshList.
        presenter.loadSpecDetail(spec.specId);
    }

    @Override
    protected void onPreInit()
    {
        super.onPreInit();
        // With using_local_cache set, the list is copied from OperatorConfig and the shared field
        // is then nulled, so that cache is consumed once; otherwise the list comes serialized in
        // the intent.
        if (getIntent().getBooleanExtra("using_local_cache", false))
        {
            this.specDetailList = (List) SerializeUtils.copyObject(OperatorConfig.getInstance().specDetails);
            OperatorConfig.getInstance().specDetails = null;
        } else
        {
            this.specDetailList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        }
        this.spec = (Spec) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec"));
        this.originalSpec = (Spec) SerializeUtils.copyObject(this.spec);
        this.editable = getIntent().getBooleanExtra("editable", true);
    }

    @Override
    protected void onPostInit()
    {
        super.onPostInit();
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::openSpecManager);

        binding.cetSearch.setDelayTextChangedListener(search_watcher);
        binding.cetSearch.setOnClearListener(this::hideKeyboard);
        binding.tvCancel.setOnClickListener(this::clearSearch);

        addDialog.setOnConfirmListener(this::addNewElement);
        searchAdapter.setOnItemClickListener(this::onSearchItemClick);
        binding.tvSave.setOnClickListener(this::onSaveClick);

    }

    @Override
    protected SpecPresenterContract createPresenter()
    {
        return this.presenter;
    }

    @Override
    protected ActivitySpecSetBinding createBinding()
    {
        return ActivitySpecSetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed()
    {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
            .setTitle(getString(R.string.spec_set_save_tips))
            .setLeftText(getString(R.string.cancel))
            .setRightText(getString(R.string.confirm))
            .create(this);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener()
        {
            @Override
            public void onLeftClick(View v)
            {
            }

            @Override
            public void onRightClick(View v)
            {
                // The qualified call is needed because a plain super inside the anonymous listener
                // would refer to the listener's own superclass.
                SpecSetActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos, int position)
    {
        // Row index 0 is ignored; for other rows, position picks the element inside that row's
        // nested adapter.
        if (pos != 0)
        {
            SpecElement element = (SpecElement) adapter.getItem(position);
            // The add chip opens the dialog instead of toggling; the 40-character limit matches
            // the check in addNewElement, and the tag records the row's group for addNewElement
            // and onElementSaved.
            if (element.isAddFlag)
            {
                addDialog.show();
                addDialog.setMaxLength(40);
                addDialog.setInputText("");
                addDialog.setTag(items.get(pos).group.specGroupId);
            } else
            {
                // toggleElement adds or removes according to the element's current selected flag.
                toggleElement(element);
            }
        }
    }

    @Override
    public void onDetailLoaded(SpecDetail specDetail)
    {
        this.specDetail = specDetail;
        refreshList();
    }

    @Override
    public void onElementSaved(SpecElement element)
    {
        // The group is found again from the dialog tag; the new element goes first in that group,
        // and the detail's element status is reset before the rows are rebuilt.
        long groupId = (long) addDialog.getTag();
        for (SpecGroup specGroup : specDetail.proSpecGroups)
        {
            if (specGroup.specGroupId == groupId)
            {
                specGroup.addNewFirst(element);
                specDetail.resetElementStatus(element);

                refreshList();
                break;
            }
        }
    }

    private void addNewElement(String result)
    {
        // Names are trimmed, must be non-empty, at most 40 characters and unique in the target
        // group; for example "  Red " becomes "Red" (3 characters), and if the group already has
        // "Red" a toast shows and the dialog stays open.
        result = result.trim();
        if (TextUtils.isEmpty(result))
        {
            ToastUtils.showShortRes(R.string.spec_attr_name_tips);
            return;
        }
        if (result.length() > 40)
        {
            ToastUtils.showShort(String.format(getString(R.string.input_spec_attr_limit), 40));

            return;
        }

        long groupId = (long) addDialog.getTag();
        for (SpecGroup specGroup : specDetail.proSpecGroups)
        {
            if (specGroup.specGroupId == groupId)
            {
                if (specGroup.nameExist(result))
                {
                    ToastUtils.showShortRes(R.string.input_spec_ele_name_exist);
                    return;
                }
                presenter.createElement(spec, specGroup, result);
                break;
            }
        }

        // The dialog closes once the request is sent; the element only appears after
        // onElementSaved.
        addDialog.dismiss();
    }

    private void onSpecResult(int rc, Intent intent) {
        if (rc == RESULT_OK)
        {
            // The spec returned by the choose screen replaces the working one, and the rows are
            // rebuilt from the existing detail.
            spec = (Spec) SerializeUtils.deserialize(intent.getByteArrayExtra("spec"));
            onDetailLoaded(specDetail);
        }
    }

    @Override
    public void onChooseSpec(View v, int pos)
    {
        Intent intent = new Intent(hostActivity, CurChooseSpecActivity.class);
        intent.putExtra("spec", SerializeUtils.serialize(spec));

        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onSpecResult);
    }

    @Override
    public void onRemoveElement(View view, SpecElement element)
    {
        // Group rows (type 1) only clear the selected flag of elements with the same elementId;
        // the selected row (type 0) drops the element from its spec list, a removal that depends
        // on SpecElement equality.
        for (SpecListItem item : items)
        {
            if (item.type == 1 && item.group != null && item.group.specGroupElements != null)
            {
                if (item.group.specGroupElements.size() > 0)
                {
                    for (SpecElement e : item.group.specGroupElements)
                    {
                        if (e.elementId == element.elementId)
                        {
                            e.setSelected(false);
                        }
                    }
                }
            } else if (item.type == 0)
            {
                if (item.spec != null && item.spec.specElements != null)
                {
                    item.spec.specElements.remove(element);
                }
            }
        }

        refreshList();
    }

    private SimpleTextWatcher search_watcher = new SimpleTextWatcher()
    {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Empty text becomes null before the search; the results list and the cancel button
            // are visible only while text is present.
            String content = s.toString().isEmpty() ? null : s.toString();
            if (TextUtils.isEmpty(content))
            {
                binding.rvSearchResult.setVisibility(View.GONE);
                binding.tvCancel.setVisibility(View.GONE);
            } else
            {
                binding.rvSearchResult.setVisibility(View.VISIBLE);
                binding.tvCancel.setVisibility(View.VISIBLE);
            }

            showSearchResult(content);
        }
    };

    private void hideKeyboard()
    {
        EditTextUtils.hideKeyboard(hostActivity);
    }

    private void showSearchResult(String query)
    {
        // The search runs over the current rows, so it reflects the latest refreshList.
        List<SpecElement> searchElements = SpecListItem.searchElements(items, query);
        searchAdapter.setNewData(searchElements);
    }

    /**
     * Shared by the cancel button and by search picks, which pass a null view.
     */
    private void clearSearch(View view)
    {
        binding.cetSearch.setText("");
        EditTextUtils.hideKeyboard(hostActivity);
    }

    private void toggleElement(SpecElement element)
    {
        // The selection list is created on first use, so later code can assume spec.specElements
        // is non-null.
        List<SpecElement> elements = spec.specElements;
        if (elements == null)
        {
            elements = new ArrayList<>();
            spec.specElements = elements;
        }
        if (element.getSelected())
        {
            boolean alreadyExist = false;
            for (SpecElement e : elements)
            {
                if (e.elementName != null && e.elementName.equals(element.elementName))
                {
                    alreadyExist = true;
                    break;
                }
            }
            if (!alreadyExist)
            {
                // reuse the picture of the same-named element from the spec as it was opened
                if (originalSpec != null && originalSpec.specElements != null &&
                    !originalSpec.specElements.isEmpty())
                {
                    for (SpecElement a : originalSpec.specElements)
                    {
                        if (a.elementName != null && a.elementName.equals(element.elementName))
                        {
                            // Only the uri of the first same-named original element is copied.
                            element.uri = a.uri;
                            break;
                        }
                    }
                }
                elements.add(0, element);
            }
        } else
        {
            for (int i = elements.size() - 1; i >= 0; i--)
            {
                SpecElement e = elements.get(i);
                if (e.elementName != null && e.elementName.equals(element.elementName))
                {
                    elements.remove(e);
                }
            }
        }

        refreshList();
    }

    private void refreshList()
    {
        items.clear();

        // The rows are built from a copy of specDetail, not the stored object; this needs
        // specDetail to be loaded first.
        SpecDetail specDetailTemp = (SpecDetail) SerializeUtils.copyObject(specDetail);
        List<SpecListItem> flatItems = SpecListItem.buildSpecItems(this, spec, specDetailTemp.proSpecGroups);
        items.addAll(flatItems);
        // The save state is recomputed on every rebuild, so every selection change passes through
        // here.
        updateSaveButton();
        adapter.notifyDataSetChanged();
    }

    private void onSpecDetailResult(int rc, Intent intent)
    {
        if (rc == RESULT_OK)
        {
            onDetailLoaded((SpecDetail) SerializeUtils.deserialize(intent.getByteArrayExtra("spec_detail")));
        }
    }

    private void updateSaveButton()
    {
        // Save is enabled only while at least one element is selected.
        boolean enable = spec != null && spec.specElements != null &&
            spec.specElements.size() != 0;
        binding.tvSave.setEnabled(enable);
    }

}
