/*
 * Fragment listing visitor records under three tabs, with pull-to-refresh, paging, search and
 * per-row actions handled through VisitorListPresenter. One VisitorPageRequest is kept; tab
 * selection, search and refresh change it and send it again. Results come back through public
 * methods such as showVisitors, updateTabCounts, onCustomerAdded and showMessageDialog. onPostInit
 * attaches a listener to the adapter that initData creates, so initData must have run first. A row
 * tap can turn an unrecorded visitor into a customer, pick the customer in select mode, add it to
 * the cart, open its details, or confirm delete or block.
 */
package com.cytatix.operator.biz.customer.visitor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.databinding.FragmentVisitorListBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.history.DismissListener;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;


import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class VisitorListFragment extends VisitorListFragmentBase<FragmentVisitorListBinding, VisitorListPresenter> {

    /**
     * Injected instance that createPresenter returns to the base class.
     */
    @Inject
    VisitorListPresenter presenter;

    private VisitorListAdapter adapter;
    /**
     * Backing list given to the adapter. showVisitors refills it in place, and onItemChildClick
     * indexes it by adapter position.
     */
    private List<Customer> customers;
    private ArrayList<CustomTabEntity> tabTitles;
    /**
     * Optional history view closed through onDismiss after add, pick or open actions. Null means
     * there is nothing to close.
     */
    private DismissListener historyView;
    private VisitorPageRequest pageRequest;
    /**
     * Set by each showVisitors call. onLoadMore asks for the next page only while it is true.
     */
    private boolean hasMore = false;
    /**
     * Read once from the activity's selectCustomer intent extra, default false, and passed to both
     * the adapter and the presenter.
     */
    private boolean selectMode;

    @Override
    protected FragmentVisitorListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentVisitorListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        customers = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // Comes from DataManager and is reused and changed for every later load.
        pageRequest = DataManager.getInstance().newVisitorPageRequest();
        selectMode = requireActivity().getIntent().getBooleanExtra("selectCustomer", false);
    }

    @Override
    protected void onPostInit() {
        binding.commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab positions 0, 1 and 2 map to visitRecordType 1, 2 and 3, and switching tabs
                // reloads with the refresh flag true.
                pageRequest.visitRecordType = position + 1;
                presenter.loadPage(true, pageRequest);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadPage(true, pageRequest);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When there is no more data, the footer is finished as no-more-data and the
                // presenter is not called.
                if (hasMore) {
                    presenter.loadPage(false, pageRequest);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Needs the adapter created in initData. All row clicks end up in onItemChildClick.
        adapter.setOnItemClickListener((view, position) -> {
            onItemChildClick(view, position);
        });
    }

    @Override
    protected void initData() {
        // Tabs start with zero counts until updateTabCounts supplies real numbers.
        tabTitles.add(new TabBean(String.format(getString(R.string.visitor_all_num_format), 0)));
        tabTitles.add(new TabBean(String.format(getString(R.string.visitor_tourist_num_format), 0)));
        tabTitles.add(new TabBean(String.format(getString(R.string.visitor_customer_num_format), 0)));
        binding.commonTabLayout.setTabData(tabTitles);

        int layoutRes = R.layout.item_of_visitor_record;
        adapter = new VisitorListAdapter(layoutRes, customers, selectMode);

        binding.rvVisitor.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvVisitor.setHasFixedSize(true);
        binding.rvVisitor.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvVisitor.setItemAnimator(new DefaultItemAnimator());
        binding.rvVisitor.setAdapter(adapter);

        // Select mode is given to the presenter before the first load is requested.
        presenter.setAutoRefresh(this.selectMode);
        presenter.loadPage(true, pageRequest);
    }

    public void updateEmptyState() {
        // Both the refresh and the load-more indicators stop with zero delay, whichever of them
        // started the load.
        binding.refreshLayout.finishLoadMore(0);
        binding.refreshLayout.finishRefresh(0);
        // pageFlag 2 marks an active search, so an empty result shows the no-search-results image
        // instead of the no-visitors one.
        if (pageRequest.pageFlag == 2) {
            binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
        } else {
            binding.ivEmpty.setImageResource(R.mipmap.no_visitors);
        }
        binding.ivEmpty.setVisibility(customers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showVisitors(List<Customer> visitors, boolean hasMore) {
        this.hasMore = hasMore;
        // The list is replaced, not appended, so each delivered list must be the full list to
        // show.
        binding.refreshLayout.setEnableLoadMore(hasMore);
        customers.clear();
        customers.addAll(visitors);
        adapter.notifyDataSetChanged();
        updateEmptyState();
    }

    public void chooseCustomer(Customer customer) {
        // Works only when the host activity is a CustomerListActivity. Any other host fails the
        // cast.
        CustomerListActivity activity = (CustomerListActivity) requireActivity();
        activity.confirmUpdateCustomer(customer.customerEntity);
    }

    public void onCustomerAdded(Customer customer) {
        showToastResId(R.string.add_success);
        presenter.loadPage(true, pageRequest);
    }

    public void showMessageDialog(String message) {
        OneButtonDialog dialog = new OneButtonDialog.Builder()
                .setTitle(message)
                .setBottomText(getString(R.string.confirm))
                .create(activity);
        dialog.show();
    }

    @Override
    protected VisitorListPresenter createPresenter() {
        return presenter;
    }

    public void updateTabCounts(Double countTourists, Double countVisitors, Double countTouristsToBeConverted) {
        tabTitles.clear();
        // Each count is cut to an int, so 12.0 shows as 12, and a null count throws on unboxing.
        // Counts fill the tabs in argument order.
        tabTitles.add(new TabBean(String.format(getString(R.string.visitor_all_num_format), countTourists.intValue())));
        tabTitles.add(new TabBean(String.format(getString(R.string.visitor_tourist_num_format), countVisitors.intValue())));
        tabTitles.add(new TabBean(String.format(getString(R.string.visitor_customer_num_format), countTouristsToBeConverted.intValue())));
        binding.commonTabLayout.setTabData(tabTitles);
    }

    public void setHistoryView(DismissListener historyView) {
        this.historyView = historyView;
    }

    public void search(String searchText) {
        pageRequest.searchText = searchText;
        // An empty or null text sets pageFlag 1 and any other text sets 2, then the list reloads
        // with the refresh flag.
        pageRequest.pageFlag = TextUtils.isEmpty(searchText) ? 1 : 2;
        presenter.loadPage(true, pageRequest);
    }

    private void onItemChildClick(View view, int position) {
        // -1 is the position of a row that is no longer bound, and such clicks are ignored.
        if (position == -1) return;
        Customer customer = customers.get(position);
        switch (view.getId()) {
            case R.id.iv_order_placing:
                // Outside select mode, a cart already tied to an order (nonzero orderId and
                // non-empty orderNum) blocks this button.
                ShoppingCart shoppingCart = DIProvider.getStockManager().getOrderManager().getCart();
                // 非选择客户模式下，购物车已关联订单时不允许再添加客户
                if (!selectMode && shoppingCart.orderId != 0 && !TextUtils.isEmpty(shoppingCart.orderNum)) return;
                if (customer != null) {
                    // 客户不存在，新建一个
                    if (customer.customerEntity.customerId == 0) {
                        // The row's record goes through SerializeUtils.copyObject, and the result,
                        // not the row's object, receives the changes below.
                        Customer clone = (Customer) SerializeUtils.copyObject(customers.get(position));
                        // Adds status bits 0x1 and 0x8. Bit 0x1 is the one the adapter tests for
                        // existing customers.
                        clone.customerEntity.customerStatus |= 9L;
                        List<ProductSetting.PriceType> priceTypeList = DIProvider.getStockManager().getSyncManager().getProductSettingCopy().priceTypeList;
                        long defaultPriceId = DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerPriceId;
                        long defaultTagId = DIProvider.getStockManager().getSyncManager().getCorporationSetting().customerTagId;
                        // A nonzero company default tag wins. Otherwise the tag stays 0, and
                        // defaultPriceTpye becomes the index, not the id, of the matching price
                        // type: ids 5, 7, 9 with default 7 give 1. With no match, defaultPriceTpye
                        // keeps its copied value.
                        clone.customerEntity.customerTagId = 0;
                        if (defaultTagId == 0) {
                            for (int i = 0; i < priceTypeList.size(); i++) {
                                if (priceTypeList.get(i).priceTypeId == defaultPriceId) {
                                    clone.customerEntity.defaultPriceTpye = i;
                                    break;
                                }
                            }
                        } else {
                            clone.customerEntity.customerTagId = defaultTagId;
                        }
                        presenter.addCustomer(clone);
                    }
                    // 已存在的客户
                    else if (selectMode) {
                        chooseCustomer(customer);
                    } else {
                        presenter.addCustomerToCart(customer);
                    }
                    // Runs after any of the three customer branches and closes the history view.
                    refreshHistoryView();
                }
                break;
            case R.id.tv_delete:
            case R.id.tv_black:
                TwoButtonDialog.Builder builder = new TwoButtonDialog.Builder();
                // Delete and block share one dialog. visitCloudSwitchType 1 picks the delete
                // title, any other value picks the block title, and TouristDialogListener handles
                // the buttons.
                builder.setTitle(getString(customer.visitCloudSwitchType == 1 ? R.string.confirm_delete_tourist : R.string.confirm_black_tourist));
                TwoButtonDialog dialog = builder.create(activity);
                dialog.setListener(new TouristDialogListener(this, customer));
                dialog.show();
                break;
            case R.id.root:
                // Rows do not open details in select mode.
                if (selectMode) return;
                if (customer != null) {
                    // For an unrecorded visitor (customerId 0), the Customer object itself and a
                    // true flag are passed. A recorded customer passes null and false.
                    CustomerDetailActivity.start(activity, customer.customerEntity.customerId,
                            customer.customerEntity.customerId != 0 ? null : customer,
                            31,
                            customer.customerEntity.customerId == 0);
                    refreshHistoryView();
                }
                break;

        }
    }

    /**
     * Does nothing when no history view was set.
     */
    private void refreshHistoryView() {
        if (historyView != null) {
            historyView.onDismiss();
        }
    }

    /**
     * Redraws the current rows without reloading, and does nothing before initData has created the
     * adapter.
     */
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
