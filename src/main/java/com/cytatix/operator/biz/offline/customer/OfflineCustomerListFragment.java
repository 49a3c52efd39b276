/*
 * Shows the customer list for an offline sale. The operator can search it, pick a customer for the
 * current cart, or open a customer's details. initData builds the adapter and the search history
 * and asks the presenter for the first list; onPostInit attaches listeners to customerAdapter, so
 * it depends on initData having run first. The presenter answers through showCustomers,
 * refreshCurrentCustomer and onCustomerChanged, and the current-customer strip reads the cart from
 * DIProvider's offline manager. Choosing or opening a customer saves the search text to history.
 */
package com.cytatix.operator.biz.offline.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.customer.customerlist.CustomerListAdapter;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.databinding.FragmentOfflineCustomerListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.OfflineSaleEntity;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.history.HistoryController;
import com.paifa.operator.R;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 离线开单选择客户列表
 */
public class OfflineCustomerListFragment extends InjectableCustomerListFragment implements OfflineCustomerListView,
        View.OnClickListener {

    /**
     * Filled during inject(); createPresenter returns it, so injection must happen before the
     * presenter is created.
     */
    @Inject OfflineCustomerPresenterImpl presenter;
    /**
     * Read in chooseCustomer to check the cart's sale entity before a selection.
     */
    @Inject OfflineManager2 offlineSaleManager;

    private CustomerListAdapter customerAdapter;
    private HistoryController searchHistory;

    @Override
    protected OfflineCustomerPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected FragmentOfflineCustomerListBinding createBinding(LayoutInflater inflater, ViewGroup container,
                                                               Bundle savedInstanceState) {
        return FragmentOfflineCustomerListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {

    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.ivBack,
                binding.tvCancelChoose);
        binding.simpleActionbar.setRightOnClickListener(this::showSearchBar);
        customerAdapter.setOnItemChildClickListener(this::onItemChildClick);
        customerAdapter.setOnItemClickListener(this::onItemClick);
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((OfflineCustomerPresenter) presenter).searchCustomers(s.toString());
            }
        });
        binding.cetSearch.setOnClearListener(this::hideSoftKeyboard);
    }

    @Override
    protected void initData() {
        binding.simpleActionbar.getLeftRelativeLayout().setVisibility(View.GONE);
        // Starts with no data; showCustomers supplies the list later.
        customerAdapter = new CustomerListAdapter(null, true, false, false, false, false, 0, 0);
        customerAdapter.setSortKey("lastSaleTime");
        binding.rvCustomer.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvCustomer.setHasFixedSize(true);
        binding.rvCustomer.addItemDecoration(
                new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvCustomer.setItemAnimator(new DefaultItemAnimator());
        binding.rvCustomer.setAdapter(customerAdapter);

        //搜索历史
        searchHistory = HistoryController.create(requireContext(), binding.cetSearch,
                "local.history.search.customer");
        // Uses the same key as create, then loads the first list with a null query and shows the
        // cart's current customer.
        searchHistory.setCacheKey("local.history.search.customer");
        ((OfflineCustomerPresenter) presenter).searchCustomers(null);
        refreshCurrentCustomer();
    }

    private void showSearchBar(Object o) {
        binding.llSearch.setVisibility(View.VISIBLE);
        EditTextUtils.showKeyboard(binding.cetSearch);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the order-placing icon selects the customer; a tap elsewhere on the row reaches
        // onItemClick and opens details instead.
        if (view.getId() == R.id.iv_order_placing) {
            Customer customer = (Customer) adapter.getItem(position);
            chooseCustomer(customer);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openCustomerDetail(customerAdapter.getItem(position));
    }

    private void hideSoftKeyboard() {
        EditTextUtils.hideKeyboardFor(binding.cetSearch);
    }

    private void chooseCustomer(Customer customer) {
        if (customer == null) {
            return;
        }
        OfflineSaleEntity offlineSaleEntity = offlineSaleManager.getShoppingCart().offlineSaleEntity;
        // A sale that already has a nonzero orderId and a non-empty orderNum keeps its customer.
        // For example, orderId 12 with a number returns here, while orderId 0 falls through to the
        // selection.
        if (offlineSaleEntity.orderId != 0 && !TextUtils.isEmpty(offlineSaleEntity.orderNum)) {
            return;
        }
        ((OfflineCustomerPresenter) presenter).selectCustomer(customer);
        // History is saved only after a selection passes the order check.
        saveSearchHistory();
    }

    private void openCustomerDetail(Customer customer) {
        if (customer == null) {
            return;
        }
        saveSearchHistory();
        Intent intent = new Intent(getActivity(), OfflineCustomerDetailActivity.class);
        // The customer is sent serialized under "customer", with its status also sent separately
        // as "customer_status".
        intent.putExtra("customer", SerializeUtils.serialize(customer));
        intent.putExtra("customer_status", customer.customerEntity.customerStatus);
        startActivity(intent);
    }

    @Override
    public void refreshCurrentCustomer() {
        // Skips every view update once the offline manager is destroyed, including the adapter
        // refresh below.
        if (DIProvider.getOfflineManager().isDestroyed()) {
            return;
        }
        OfflineShoppingCart cart = DIProvider.getOfflineManager().getDataManager().getShoppingCart();
        // A missing cart or a visitor sale hides the strip.
        if (cart == null || cart.offlineSaleEntity.isVisitor()) {
            // 暂无选中的客户
            binding.llCurrentCustomer.setVisibility(View.GONE);
        } else {
            // 有选中的客户，显示当前点单中的客户
            binding.llCurrentCustomer.setVisibility(View.VISIBLE);
            String content = String.format(activity.getString(R.string.current_customer_format),
                    cart.offlineSaleEntity.customerName);
            // Labels longer than 15 characters are cut to their first 15 and passed through
            // dot_format; a 20-character label keeps only 15.
            if (content.length() > 15) {
                binding.tvCurrentCustomer.setText(
                        String.format(activity.getString(R.string.dot_format), content.substring(0, 15)));
            } else {
                binding.tvCurrentCustomer.setText(content);
            }
            // Cancel is shown only for draft sales; INVISIBLE rather than GONE keeps its space in
            // the layout.
            if (!cart.offlineSaleEntity.isDraft()) {
                binding.tvCancelChoose.setVisibility(View.INVISIBLE);
            } else {
                binding.tvCancelChoose.setVisibility(View.VISIBLE);
            }
        }
        // Rebinds every row after the current customer may have changed.
        customerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCustomers(List customers) {
        customerAdapter.setNewData(customers);
        // With an empty query the tourist header is removed and added again, so it never appears
        // twice; any search text removes it.
        if (TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
            customerAdapter.removeAllHeaderView();
            View headerView = getLayoutInflater().inflate(R.layout.layout_of_customer_tourist, null);
            headerView.findViewById(R.id.ll_tourist).setOnClickListener(this);
            customerAdapter.addHeaderView(headerView);
        } else {
            customerAdapter.removeAllHeaderView();
        }
        // The empty view shows for a null or empty list, whatever the header state.
        binding.llEmpty.setVisibility(
                customers == null || customers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCustomerChanged(Customer customer) {
        // Matching the visitor's customerId hides the strip at once; for other customers the strip
        // is updated by refreshCurrentCustomer, which the presenter calls on cart update events.
        if (customer.customerEntity.customerId
                == DIProvider.getOfflineManager().getCorpManager().getVisitor().customerEntity.customerId) {
            binding.llCurrentCustomer.setVisibility(View.GONE);
        }
        // Jumps back to the default tab only when hosted by OfflineSaleActivity.
        if (getActivity() instanceof OfflineSaleActivity) {
            ((OfflineSaleActivity) getActivity()).selectDefaultTab();
        }
    }

    /**
     * requireNonNull throws if the search field has no text object.
     */
    public void saveSearchHistory() {
        searchHistory.addToHistory(
                Objects.requireNonNull(binding.cetSearch.getText()).toString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_choose:
                // Cancelling selects the visitor, going through the same order check as a row
                // selection.
                chooseCustomer(DIProvider.getOfflineManager().getCorpManager().getVisitor());
                break;
            case R.id.ll_tourist:
                openCustomerDetail(DIProvider.getOfflineManager().getCorpManager().getVisitor());
                break;
            case R.id.iv_back:
                binding.llSearch.setVisibility(View.GONE);
                // Clears the field when it has text or no text object, then hides the keyboard.
                if (binding.cetSearch.getText() == null
                        || !TextUtils.isEmpty(binding.cetSearch.getText().toString())) {
                    binding.cetSearch.setText("");
                }
                EditTextUtils.hideKeyboardFor(binding.cetSearch);
                break;
        }
    }
}
