/*
 * Screen for picking an express company, handed back to the caller as a serialized ExpressInfo
 * under the "express" extra. The list shows the common companies under a header of custom tags,
 * and switches to paged search results while the search box holds text. Data arrives from the
 * injected presenter through the ExpressCompanyView callbacks, and companyItems is the single list
 * the adapter draws, refilled in place on each mode change or result. The header's tags let the
 * user add, delete or pick a custom company.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivityCompanyExpressListBinding;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.InputDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ExpressCompanyListActivity extends ExpressCompanyBaseActivity
        implements ExpressCompanyView {
    /**
     * The adapter is built over this list object, so the code mutates it in place and calls
     * notifyDataSetChanged rather than assigning a new list.
     */
    private final List<ExpressInfo> companyItems = new ArrayList<>();
    /**
     * Latest common list from showCommonExpress, kept so that leaving search can restore it; null
     * until that list arrives.
     */
    private List<ExpressInfo> allCompanies;
    /**
     * Handed to CustomListAdapter in initCustomHeader; showCustomExpress replaces its contents in
     * place.
     */
    private List<ExpressInfo> customItems = new ArrayList<>();
    private ExpressCompanyListAdapter adapter;
    private CustomListAdapter customAdapter;
    /**
     * Custom-company header, attached while not searching and detached during search.
     */
    private View headerView;

    /**
     * Starts false to match initData, which adds the header and disables paging.
     */
    private boolean searchMode = false;

    @Inject
    ExpressCompanyPresenterImpl expressCompanyPresenter;

    private void setSearching(boolean searching) {
        // The list is rebuilt only when the mode actually changes; passing the current mode just
        // reassigns the flag. Leaving search (true to false) clears the rows, re-adds the header
        // and common list, hides the empty view and turns paging off. Entering search drops the
        // header and rows and turns refresh and load-more on, leaving the rows to
        // showSearchResult.
        if (searchMode != searching) {
            if (searchMode) {
                companyItems.clear();
                adapter.addHeaderView(headerView);
                // Null when the common list has not loaded yet, in which case only the header
                // shows.
                if (allCompanies != null) {
                    companyItems.addAll(allCompanies);
                }

                binding.groupEmpty.setVisibility(View.GONE);
                binding.ptrLayout.setVisibility(View.VISIBLE);
                binding.ptrLayout.setEnableRefresh(false).setEnableLoadMore(false);
            } else {
                adapter.removeHeaderView(headerView);
                companyItems.clear();

                binding.ptrLayout.setEnableRefresh(true).setEnableLoadMore(true);
            }

            adapter.notifyDataSetChanged();
        }

        searchMode = searching;
    }

    private void requestDelete(ExpressInfo info) {
        expressCompanyPresenter.deleteExpress(info);
    }

    private void initCustomHeader() {
        headerView = View.inflate(this, R.layout.layout_of_custom_express_company, null);
        headerView.findViewById(R.id.tv_edit).setOnClickListener(this::toggleEditMode);

        TagFlowLayout tagFlowLayout = headerView.findViewById(R.id.fl_custom);
        customAdapter =
                new CustomListAdapter(customItems, new CustomListAdapter.OnTagClickListener() {
                    @Override
                    public void onDelete(int position, ExpressInfo info) {
                        requestDelete(info);
                    }

                    @Override
                    public void onSelect(int position, ExpressInfo info) {
                        // A type 3 tag opens the create dialog instead of being returned.
                        if (info.type == 3) {
                            showCreateDialog();
                        } else {
                            // An ordinary tag is returned only in delete mode 1; in mode 2 a tap
                            // picks nothing, and deletions arrive through onDelete.
                            if (customAdapter.getDeleteMode() == 1) {
                                returnExpress(info);
                            }
                        }
                    }
                });
        tagFlowLayout.setAdapter(customAdapter);
    }

    private void toggleEditMode(View view) {
        // Flips between 2, labelled stop_edit, and 1, labelled edit; any mode other than 2 becomes
        // 2. The clicked view must be a TextView for the label cast.
        customAdapter.setDeleteMode(customAdapter.getDeleteMode() == 2 ? 1 : 2);
        ((TextView) view).setText(getString(
                customAdapter.getDeleteMode() == 2 ? R.string.stop_edit
                        : R.string.edit));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from this activity's adapter field, not the parameter of the same name. Only type
        // 1 company rows return a result; titles and other types are ignored.
        ExpressInfo info = this.adapter.getData().get(position);

        switch (info.type) {
            case 1:
                returnExpress(info);
                break;
            default:
                break;
        }
    }

    /**
     * Paging listeners: load-more asks for the next page and pull-to-refresh restarts from the
     * first page, both using the text currently in the search box.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        requestSearch(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        requestSearch(true);
    }

    private void showNameHint(String name) {
        // The typed name is ignored; any input routed here shows the same hint toast.
        showToastResId(R.string.input_express_name_hint);
    }

    @Override
    protected ExpressCompanyPresenter createPresenter() {
        // Returns the injected field, which is null until injectActivity has run.
        return expressCompanyPresenter;
    }

    private void onCreateConfirm(Dialog dialog, String name) {
        // The dialog is dismissed before the request; the presenter shows its own loading dialog
        // and reloads the custom tags when creation succeeds.
        dialog.dismiss();
        expressCompanyPresenter.createExpress(name);
    }

    @Override
    public void showCommonExpress(List<ExpressInfo> items) {
        allCompanies = items;
        // Appends without clearing, so the presenter's list, which starts with its title row,
        // lands after whatever companyItems already holds.
        companyItems.addAll(items);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCustomExpress(List<ExpressInfo> items, int maxCount) {
        customItems.clear();
        customItems.addAll(items);
        // maxCount is the server's limit, or 5 when the server sends zero or less.
        customAdapter.setMaxCount(maxCount);
        customAdapter.notifyDataChanged();
    }

    private void requestSearch(boolean clearData) {
        // Goes through the base presenter field, whereas create and delete call
        // expressCompanyPresenter directly.
        presenter.searchExpress(clearData,
                binding.cetSearch.getText().toString());
    }

    @Override
    public void showSearchResult(List<ExpressInfo> pageData, boolean hasMore) {
        // Results that arrive after the search box was cleared are dropped, so they cannot
        // overwrite the restored common list.
        if (!searchMode) {
            return;
        }

        // Replaces every row with pageData, so each result must carry all rows to show, not just
        // the newest page.
        companyItems.clear();
        companyItems.addAll(pageData);
        binding.groupEmpty.setVisibility(companyItems.isEmpty()
                ? View.VISIBLE : View.GONE);
        binding.ptrLayout.setVisibility(companyItems.isEmpty()
                ? View.GONE : View.VISIBLE);
        // Stops both spinners and leaves load-more on only while hasMore is true; after the last
        // page, hasMore false turns it off.
        binding.ptrLayout.finishRefresh().finishLoadMore()
                .setEnableLoadMore(hasMore);

        adapter.notifyDataSetChanged();
    }

    private void returnExpress(ExpressInfo info) {
        Intent intent = new Intent();
        // ResultExpressListActivity.onSelectResult reads this same "express" key when this screen
        // was opened from there.
        intent.putExtra("express", SerializeUtils.serialize(info));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected ActivityCompanyExpressListBinding createBinding() {
        return ActivityCompanyExpressListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        // Empty text leaves search mode. Any other text enters it and requests a load with
        // clearData true for the new query.
        adapter.setOnItemClickListener(this::onItemClick);
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    setSearching(false);
                } else {
                    setSearching(true);
                    presenter.searchExpress(true, s.toString());
                }
            }
        });
        // Both actions stay disabled until setSearching(true) turns them on.
        binding.ptrLayout.setOnLoadMoreListener(this::onLoadMore)
                .setOnRefreshListener(this::onRefresh);

        // Starts the common-list and custom-tag loads; search requests begin only once text is
        // typed.
        presenter.loadData();
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // onPostInit registers listeners on this adapter, so it must exist before that method
        // runs.
        adapter = new ExpressCompanyListAdapter(companyItems);
        adapter.bindToRecyclerView(binding.recyclerView);

        binding.ptrLayout.setEnableRefresh(false).setEnableLoadMore(false);

        initCustomHeader();
        // The header is shown from the start because searchMode begins false.
        adapter.addHeaderView(headerView);
    }

    private void showCreateDialog() {
        // Names are capped at 20 characters. Empty input goes to showNameHint, and the dialog stays
        // open until a valid confirm.
        InputDialog.builder(this).setTitleRes(R.string.create_express_title)
                .setHintRes(R.string.input_express_name_hint).setMaxLength(20).setValidator(TextUtils::isEmpty)
                .setInputListener(this::showNameHint).setOkText(getString(R.string.save))
                .setConfirmListener(this::onCreateConfirm).buildAndShow();
    }
}
