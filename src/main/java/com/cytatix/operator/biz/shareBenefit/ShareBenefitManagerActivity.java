/*
 * Shows the paged list of rebate customers with their unfinished rebate, and supports
 * pull-to-refresh, load-more, search and swipe actions. All data work is delegated to
 * ShareBenefitManagerPresenter. initViews builds the adapter over the customers list, then
 * initData wires the listeners and starts the first refresh. The presenter calls back into
 * showCustomers, showTotalUnfinishedRebate, finishRefresh, showErrorDialog and openDebtList. A
 * row's swipe actions either lock the customer's rebate to open the debt list, or, after
 * confirmation, switch the customer between active and stopped.
 */
package com.cytatix.operator.biz.shareBenefit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.shareBenefit.clearDebt.debtList.RebateDebtListActivity;
import com.cytatix.operator.databinding.ActivityShareBenefitBinding;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.RebateHintDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 分享利益
 */
public class ShareBenefitManagerActivity extends HiltBaseActivity<ShareBenefitManagerPresenter> implements View.OnClickListener {

    ActivityShareBenefitBinding binding;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned. It
     * also holds the stopped-section header row that the presenter inserts.
     */
    List<QrcodeRebateCustomer> customers;
    ShareBenefitManagerAdapter adapter;

    /**
     * Example: an empty list with search text "ab" shows the no-search-results image and the hint
     * text. An empty list with no search text shows no_documents and hides the hint.
     */
    private void updateEmptyView() {
        if (customers.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            boolean searching = !TextUtils.isEmpty(presenter.getSearchText());
            binding.ivEmpty.setImageResource(
                    searching ? R.mipmap.no_search_results : R.mipmap.no_documents);
            binding.tvEmpty.setVisibility(searching ? View.VISIBLE : View.GONE);
        } else {
            binding.llEmpty.setVisibility(View.GONE);
        }
    }

    private void onRefreshRequested(RefreshLayout layout) {
        presenter.loadCustomers(true);
    }

    private void onLoadMoreRequested(RefreshLayout layout) {
        presenter.loadCustomers(false);
    }

    private void showSearchBar(Object o) {
        binding.llSearch.setVisibility(View.VISIBLE);
        EditTextUtils.showKeyboard(binding.cetSearch);
    }

    private void hideKeyboard() {
        EditTextUtils.hideKeyboard(activity);
    }

    /**
     * pos indexes the same list the adapter shows, header row included, so customers.get(pos)
     * returns the tapped row. The open swipe menu is closed before the action runs.
     */
    private void onItemChildClick(BaseQuickAdapter l, View v, int pos) {
        adapter.smoothCloseItem(pos);
        QrcodeRebateCustomer customer = customers.get(pos);
        int id = v.getId();
        if (id == R.id.tv_clear_debt) {
            presenter.clearDebt(customer);
        } else if (id == R.id.tv_operation) {
            showStatusConfirmDialog(customer);
        }
    }

    private void changeRebateStatus(QrcodeRebateCustomer customer, Dialog dialog) {
        // Toggles the type: a stopped customer (2) is sent 1, and any other type is sent 2. For
        // example, an active customer with type 1 becomes 2.
        presenter.setRebateStatus(customer.customerId, customer.type == 2 ? 1 : 2);
    }

    @Override
    protected ActivityShareBenefitBinding inflateContentBinding() {
        return binding = ActivityShareBenefitBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected void initData() {
        super.initData();

        setClickListeners(this, binding.ivQuestion, binding.ivExitSearch);
        binding.ptrLayout
                .setOnRefreshListener(this::onRefreshRequested)
                .setOnLoadMoreListener(this::onLoadMoreRequested);

        binding.actionBar.setRightOnClickListener(this::showSearchBar);
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.setSearchText(s.toString());
            }
        });
        binding.cetSearch.setOnClearListener(this::hideKeyboard);

        // The adapter must already exist at this point; it is created in initViews.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // This triggers the refresh listener set above, which performs the first page load.
        binding.ptrLayout.autoRefresh();
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        customers = new ArrayList<>();

        adapter = new ShareBenefitManagerAdapter(customers);
        adapter.bindToRecyclerView(binding.recyclerView);

        binding.ptrLayout.setEnableLoadMore(true);
    }

    /**
     * The contents are replaced in place with whatever list the presenter passes, for refresh and
     * load-more alike. hasMore switches load-more off at the last page. Both refresh and load-more
     * indicators are stopped before the empty view is recomputed.
     */
    public void showCustomers(List<QrcodeRebateCustomer> list, boolean hasMore) {
        customers.clear();
        customers.addAll(list);
        adapter.notifyDataSetChanged();
        binding.ptrLayout.setEnableLoadMore(hasMore);
        finishRefresh();
        updateEmptyView();
    }

    public void finishRefresh() {
        binding.ptrLayout.finishRefresh().finishLoadMore();
    }

    public void showErrorDialog(String message) {
        new OneButtonDialog.Builder().setTitle(message).create(ShareBenefitManagerActivity.this).show();
    }

    public void openDebtList(QrcodeRebateCustomer customer) {
        RebateDebtListActivity.start(customer, ShareBenefitManagerActivity.this);
    }

    private void showStatusConfirmDialog(QrcodeRebateCustomer qrcodeRebateCustomer) {
        // Type 1 (active) gets the stop-rebate message and any other type gets the reopen message,
        // each formatted with the customer name.
        String message = qrcodeRebateCustomer.type == 1 ? String.format(getString(R.string.stop_rebate_hint), qrcodeRebateCustomer.customerName) :
                String.format(getString(R.string.open_rebate_hint), qrcodeRebateCustomer.customerName);
        ChooseDialog.createBuilder(this)
                .setMessage(message)
                .setRightListener(dialog -> changeRebateStatus(qrcodeRebateCustomer, dialog))
                .buildAndShow();
    }

    public void showTotalUnfinishedRebate(double totalUnfinishedRebate) {
        // The amount goes through String.valueOf, so 12.5 is shown as "12.5" with no fixed number
        // of decimals.
        binding.tvWaitShareBenefit.setText(String.format(getString(R.string.wait_to_share_benefit), String.valueOf(totalUnfinishedRebate)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: a successful return, for example from the debt list, reloads
        // the list from the first page.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadCustomers(true);
        }
    }

    @Override
    protected ShareBenefitManagerPresenter createPresenter() {
        return new ShareBenefitManagerPresenter();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Hiding the bar leaves the presenter's search text unchanged, so the filtered list stays.
        if (id == R.id.iv_exit_search) {
            binding.llSearch.setVisibility(View.GONE);
            EditTextUtils.hideKeyboardFor(binding.cetSearch);
        } else if (id == R.id.iv_question) {
            new RebateHintDialog(this).show();
        }
    }

}
