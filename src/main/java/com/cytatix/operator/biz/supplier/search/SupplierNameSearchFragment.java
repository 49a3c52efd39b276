/*
 * Lets the user pick a supplier from a paged, searchable list and returns the choice to the
 * launching activity. The initial selection and an edit flag come from the intent. The presenter
 * loads on start, on pull-to-refresh, on load-more and on each search change, then calls back
 * updateSupplierList or updateEmptyState. In normal mode, tapping a row or the top-bar right
 * button finishes at once with the result. In edit mode those taps only change the selection and
 * show the default switch, and the result is sent on back. The result is the serialized supplier
 * under "supplier_lite".
 */
package com.cytatix.operator.biz.supplier.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.FragmentSupplierNameSearchBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SupplierNameSearchFragment extends SupplierNameSearchBaseFragment implements View.OnClickListener {

    /**
     * This list object is shared with the adapter, so updateSupplierList replaces its contents in
     * place rather than assigning a new list.
     */
    private List supplierNames;
    /**
     * A single request object is passed on every load; search changes mutate its searchText rather
     * than creating a new request.
     */
    private PageRequest pageRequest;
    private SupplierNameSearchAdapter adapter;
    private SupplierName selectedSupplier;
    private boolean isEditMode = false;

    @Inject
    BasicDataManager supplierManager;
    @Inject
    SupplierNameSearchPresenter injectedPresenter;

    public void updateSupplierList(List list, boolean hasMore, boolean isInit) {
        // The app bar is expanded on a refresh or an empty result so the search field is visible
        // again.
        if (isInit || list.size() <= 0) {
            binding.appBarLayout.setExpanded(true);
        }
        // When hasMore is false, load-more is turned off, so the last page ends paging.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        supplierNames.clear();
        supplierNames.addAll(list);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        // After the right button clears the selection this runs with null, and RESULT_OK is sent
        // with no supplier extra.
        if (selectedSupplier != null) {
            intent.putExtra("supplier_lite", SerializeUtils.serialize(selectedSupplier));
        }
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }

    @Override
    protected void onPreInit() {
        // initData hands supplierNames and selectedSupplier to the adapter, so both must be set
        // before it runs.
        selectedSupplier = (SupplierName) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("select_supplier_lite"));

        supplierNames = new ArrayList<>();
        pageRequest = DataManager.getInstance().newSupplierPageRequest();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // The adapter is built in initData, so this setup depends on initData having run first.
        adapter.setOnItemClickListener(this::onItemClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadSuppliers(true, pageRequest);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadSuppliers(false, pageRequest);
            }
        });
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to the search text restarts from the first page with the new text.
                pageRequest.searchText = s.toString();
                presenter.loadSuppliers(true, pageRequest);
            }
        });
        binding.cetSearch.setOnClearListener(this::onClearSearch);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads through the field adapter, not the parameter of the same name; a null item for the
        // position is ignored.
        SupplierName supplierName = this.adapter.getItem(position);
        if (supplierName == null) {
            return;
        }
        selectSupplier(supplierName);
        if (!isEditMode) {
            finishWithResult();
        }
    }

    private void onClearSearch() {
        EditTextUtils.hideKeyboard(activity);
    }

    private void onSupplierDefaultChanged(int position, boolean isDefault) {
        if (selectedSupplier != null) {
            // The position is the adapter layout position, used as an index into the same list.
            // selectedSupplier may be a separate object from the list item, for example the one
            // read from the intent, so its flag is copied here as well.
            if (((SupplierName) supplierNames.get(position)).supplierId == selectedSupplier.supplierId) {
                selectedSupplier.isDefault = isDefault;
            }
        }
    }

    private void onRightClick(View view) {
        // Clears the selection, including the adapter's highlight; the button is only visible when
        // a supplier was passed in.
        selectSupplier(null);
        if (!isEditMode) {
            finishWithResult();
        }
    }

    private void onBackClick(Object o) {
        finishWithResult();
    }

    /**
     * The host hands the back key here: in edit mode it returns the result like the back button,
     * otherwise it closes the screen without one.
     */
    public void onBackPressed() {
        if (isEditMode) {
            finishWithResult();
        } else {
            requireActivity().finish();
        }
    }

    private void selectSupplier(SupplierName supplierName) {
        adapter.setSelectedSupplier(supplierName);
        this.selectedSupplier = supplierName;
    }

    @Override
    protected FragmentSupplierNameSearchBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSupplierNameSearchBinding.inflate(getLayoutInflater());
    }

    public void updateEmptyState() {
        // Both indicators are closed with no delay, because this runs after a refresh, after a
        // load-more, and on errors.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        // The empty icon depends on whether a search is active, for example "no search results"
        // while searchText is non-empty.
        if (TextUtils.isEmpty(pageRequest.searchText)) {
            binding.ivEmpty.setImageResource(R.mipmap.no_customer);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        }
        binding.llEmpty.setVisibility(supplierNames.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected SupplierNameSearchPresenter createPresenter() {
        return injectedPresenter;
    }

    @Override
    protected void initData() {
        isEditMode = requireActivity().getIntent().getBooleanExtra("supplier_edit", false);
        adapter = new SupplierNameSearchAdapter(R.layout.item_of_simple_list_select2, supplierNames, selectedSupplier);
        binding.rvSupplier.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSupplier.setAdapter(adapter);
        // The first load is a refresh, so updateSupplierList gets isInit true and expands the app
        // bar.
        presenter.loadSuppliers(true, pageRequest);
        // The default switch is shown only in edit mode, the same intent extra that sets
        // isEditMode.
        adapter.setShowDefault(requireActivity().getIntent().getBooleanExtra("supplier_edit", false));
        adapter.setListener(this::onSupplierDefaultChanged);
        if (selectedSupplier != null) {
            binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        } else {
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        }
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onRightClick);
        // Only edit mode routes the top-bar back button through finishWithResult so the edited
        // selection is returned.
        if (isEditMode) {
            binding.topBar.setLeftOnClickListener(this::onBackClick);
        }
    }
}
