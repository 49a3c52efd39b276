/*
 * Runs the customer list screen: it pages customers through a PagedLoader from BasicDataManager,
 * loads summary totals and filter lists, and carries out customer actions such as merging,
 * disabling, removing and switching the cart customer. Every request returns through a
 * ResultCallback to the bound CustomerListFragment, and each subscription is handed to
 * addDisposable. bindFragment registers the presenter on the EventBus, and onDestroy unregisters
 * it and detaches the page option. Bus events schedule work 500 ms later that reloads the list
 * with the last pageRequest or updates the view, so reloads only make sense after loadCustomerPage
 * has run at least once.
 */
package com.cytatix.operator.biz.customer.customerlist;

import android.content.res.Resources;
import android.text.TextUtils;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CustomerListPresenter extends BasePresenter<CustomerListFragment> {

  /**
   * Supplies the pager, summary totals, filter lists, corporation setting and the customer actions
   * used below.
   */
  @Inject BasicDataManager customerManager;

  /**
   * Created on the first loadCustomerPage call and kept afterwards; currentPage is the view option
   * that registration returned.
   */
  private PagedLoader pager;
  private PageViewOption currentPage;
  /**
   * Both fields are overwritten on each load and read inside the callback when a page arrives, so
   * the callback sees the values from the latest call.
   */
  private CustomerPageRequest pageRequest;
  private boolean refreshing;

  @Inject
  CustomerListPresenter() {
  }

  /**
   * 加载客户分页数据
   *
   * @param pageRequest 分页请求
   * @param refresh 是否刷新
   */
  public void loadCustomerPage(CustomerPageRequest pageRequest, boolean refresh) {
    this.refreshing = refresh;
    this.pageRequest = pageRequest;

    // The view option and its callback are registered only once, with the request passed on that
    // first call.
    if (pager == null) {
      // 第一次初始化PageViewOption，设置回调
      pager = customerManager.getCustomerPager();
      this.currentPage = pager.addViewOption(this.pageRequest, new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption pageViewOption) {
          handlePage(pageViewOption);
        }

        public void handlePage(PageViewOption pageViewOption) {
          if (refreshing) {
            // The count gets one extra when there is no search text, e.g. a total of 20 shows 21
            // without a search and 20 with one.
            view.updateSummaryCount(TextUtils.isEmpty(pageRequest.searchText) ? pageViewOption.total + 1 : pageViewOption.total);
          }

          //联盟客户列表中插入推荐分隔项
          if (refreshing && pageRequest.union == 1) {
            insertUnionDividers(pageViewOption.items);
          }

          view.showCustomers(pageViewOption.items, pageViewOption.hasMore(), refreshing);
        }

        @Override
        public void onError(Throwable t) {
          view.refreshEmptyState();
        }
      });
    }

    // A refresh reloads from the first page; otherwise the next page is appended.
    if (!refresh) {
      addDisposable(pager.loadNextPageFor(currentPage));
    } else {
      addDisposable(pager.reloadFirstPage(currentPage));
    }
  }

  /**
   * 加载客户分页数据Sum
   *
   * @param pageRequest 分页请求
   */
  public void loadCustomerSummary(CustomerPageRequest pageRequest) {
    view.showLoadingDialog("");
    addDisposable(customerManager.loadCustomerPageSum(pageRequest, new ResultCallback<CustomerSum>() {
      @Override
      public void onResult(CustomerSum customerSum) {
        onLoaded(customerSum);
      }

      public void onLoaded(CustomerSum customerSum) {
        view.dismissDialog();
        view.updateSummary(customerSum);
      }

      @Override
      public void onError(Throwable t) {
        view.dismissDialog();
      }
    }));
  }

  public void loadRecentCustomers() {
    // setFilterData takes three slots (staff, customer levels, groups), and each loader fills only
    // its own slot, passing null for the other two; errors are ignored.
    addDisposable(customerManager.loadAllStaffList(true, new ResultCallback<List>() {
      @Override
      public void onResult(List staffs) {
        onLoaded(staffs);
      }

      public void onLoaded(List staffs) {
        view.setFilterData(staffs, null, null);
      }

      @Override
      public void onError(Throwable t) {

      }
    }));
  }

  public void loadCustomerLevelList() {
    // The company id comes from the current session.
    long companyId = DIProvider.getProductManager().getSessionExt().getCorpId();
    addDisposable(customerManager.queryCustomerCategory(companyId, new ResultCallback<List>() {
      @Override
      public void onResult(List customerLevels) {
        onLoaded(customerLevels);
      }

      public void onLoaded(List customerLevels) {
        view.setFilterData(null, customerLevels, null);
      }

      @Override
      public void onError(Throwable t) {

      }
    }));
  }

  public void loadCustomerGroups() {
    addDisposable(customerManager.loadCustomerIndustry(new ResultCallback<List>() {
      @Override
      public void onResult(List beans) {
        onLoaded(beans);
      }

      public void onLoaded(List beans) {
        view.setFilterData(null, null, beans);
      }

      @Override
      public void onError(Throwable t) {

      }
    }));
  }

  public void setDefaultCustomer(long companyId, long defaultCustomerId) {
    view.showLoadingDialog("");
    addDisposable(customerManager.mergeCustomer(companyId, defaultCustomerId, new ResultCallback<VoidResp>() {
      @Override
      public void onResult(VoidResp voidResp) {
        onSaved(voidResp);
      }

      public void onSaved(VoidResp voidResp) {
        view.dismissDialog();
        // On success the dialog is dismissed and the view is closed through closeWithCancel; an
        // error only dismisses the dialog.
        view.closeWithCancel();
      }

      @Override
      public void onError(Throwable t) {
        view.dismissDialog();
      }
    }));
  }

  public void disableCustomer(long companyId, final long customerId) {
    view.showLoadingDialog("");
    addDisposable(customerManager.relevanceJointMall(companyId, customerId, new ResultCallback<VoidResp>() {
      @Override
      public void onResult(VoidResp apiVoidResp) {
        onDisabled(apiVoidResp);
      }

      public void onDisabled(VoidResp apiVoidResp) {
        view.dismissDialog();
        view.finishOk();
      }

      @Override
      public void onError(Throwable t) {
        view.dismissDialog();
        ApiException exception = ApiException.wrap(t);
        // Error code 230076 goes back to the view as a result instead of a toast; any other code
        // shows the exception's toast message.
        if (exception.getCode() == 230076) {
          view.finishWithResult(exception.getCode());
        } else {
          view.showToastMessage(exception.getToastMsg());
        }
      }
    }));
  }

  public void removeCustomer(long companyId, long customerId, long currentOpenedCustomerId) {
    view.showLoadingDialog("");
    addDisposable(customerManager.addCompanyMember2(companyId, customerId, currentOpenedCustomerId, new ResultCallback<VoidResp>() {
      @Override
      public void onResult(VoidResp voidResp) {
        onRemoved(voidResp);
      }

      public void onRemoved(VoidResp voidResp) {
        view.dismissDialog();
      }

      @Override
      public void onError(Throwable t) {
        view.dismissDialog();
      }
    }));
  }

  public void loadCustomerCart(Customer.CustomerInfo customer) {
    view.showLoadingDialog("");
    addDisposable(DIProvider.getStockManager().getOrderManager().updateCartCustomer(customer, new ResultCallback<ShoppingCart>() {
      @Override
      public void onResult(ShoppingCart cart) {
        onCartLoaded(cart);
      }

      public void onCartLoaded(ShoppingCart cart) {
        view.onCartChanged(cart);
      }

      @Override
      public void onError(Throwable t) {
        view.dismissDialog();
      }
    }));
  }

  @Override
  public void register(BaseView view) {
    // Any registration goes through bindFragment, so binding a view always also registers on the
    // EventBus; the cast fails for any view that is not a CustomerListFragment.
    bindFragment((CustomerListFragment) view);
  }

  public void bindFragment(CustomerListFragment fragment) {
    super.register(fragment);
    EventBus.getDefault().register(this);

  }

  /**
   * Each option pairs a label with a sort field key, and only the first (last sale time) starts
   * selected. The balance option appears only when bit 0 of customerFlag is set, e.g. a flag of 5
   * (binary 101) gives 8 options and a flag of 4 gives 7.
   */
  public List<ListSelectBean> buildSortOptions() {
    List<ListSelectBean> stringList = new ArrayList<>();
    Resources resources = KpApp.getAppResources();
    stringList.add(new ListSelectBean(resources.getString(R.string.sort_by_last_sale), "lastSaleTime", true));
    stringList.add(new ListSelectBean(resources.getString(R.string.sort_by_create_time), "createTime", false));
    stringList.add(new ListSelectBean(resources.getString(R.string.sort_by_follow_up), "lastFollowTime", false));
    if ((customerManager.getCorporationSetting().customerFlag & (1 << 0)) != 0) {
      stringList.add(new ListSelectBean(resources.getString(R.string.sort_by_balance), "customerBalance", false));
    }
    stringList.add(new ListSelectBean(resources.getString(R.string.sort_by_most_arrears), "totalSaleDebt", false));
    stringList.add(new ListSelectBean(resources.getString(R.string.sort_by_maximum_turnover), "saleAmount", false));
    stringList.add(new ListSelectBean(resources.getString(R.string.sort_by_most_orders), "orderNum", false));
    stringList.add(new ListSelectBean(resources.getString(R.string.distance_first), "distance", false));

    return stringList;
  }

  @Override
  public void onDestroy() {
    // currentPage is set only after the pager exists, so checking it is enough before removing the
    // view option.
    EventBus.getDefault().unregister(this);
    super.onDestroy();
    if (currentPage != null) {
      pager.removeViewOption(currentPage);
    }
  }

  /**
   * Changes the list in place. For [R, R, N, N], where R is union-recommended, a type 1 header
   * goes in at index 0, giving [H1, R, R, N, N]. The scan then finds the first N at index 3, and a
   * type 2 divider goes in there, giving [H1, R, R, H2, N, N]. If the first item is not
   * recommended nothing changes, and if every item is recommended only the header is added.
   */
  private void insertUnionDividers(List<Customer> list) {
    // Returns early on an empty list, where get(0) would throw.
    if (list.size() == 0) {
      return;
    }
    //给联盟推荐客户加Divider
    if (list.get(0).customerEntity.unionRecommend) {
      Customer splitFlag = new Customer();
      splitFlag.itemType = 1;
      list.add(0, splitFlag);

      int pos = -1;
      // Starts at 1 to skip the header just inserted at index 0.
      for (int i = 1; i < list.size(); i++) {
        if (!list.get(i).customerEntity.unionRecommend) {
          pos = i;
          break;
        }
      }

      if (pos != -1) {
        Customer splitFlagNormal = new Customer();
        splitFlagNormal.itemType = 2;
        list.add(pos, splitFlagNormal);
      }
    }
  }

  @Subscribe
  public void onShoppingCartUpdate(OrderManager.CartSnapshot event) {
    // Only touches the view while one is bound.
    if (view != null) {
      view.showTouristHeader();
      view.refreshAdapter();
    }
  }

  @Subscribe
  public void onShoppingCartCustomerUpdate(OrderManager.CloseEvent event) {
    // The 500 ms delayed task is added as a disposable, so it is tracked with the other
    // subscriptions.
    addDisposable(ThreadManager.getInstance().scheduleDelayed(this::reloadCustomerDisplay, 500L));
  }

  @Subscribe
  public void onCustomerUpdate(BasicDataManager.CustomerEvent event) {
    addDisposable(ThreadManager.getInstance().scheduleDelayed(() -> handleCustomerUpdate(event), 500L));
  }

  private void handleCustomerUpdate(BasicDataManager.CustomerEvent event) {
    // Action 1 re-sorts by create time, 2 reloads the first page with the last request, and 3
    // removes one customer by id; any other action does nothing.
    switch (event.action) {
      case 1:
        view.sortByCreateTime();
        break;
      case 2:
        loadCustomerPage(pageRequest, true);
        break;
      case 3:
        view.removeCustomer(event.customerId);
        break;
    }
  }

  @Subscribe
  public void onDefaultCustomerUpdateEvent(BasicDataManager.EmptyEvent event) {
    addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshOnDefaultCustomerChange, 500L));
  }

  private void reloadCustomerDisplay() {
    view.updateCurrentCustomer();
  }

  private void refreshOnDefaultCustomerChange() {
    // Reuses the last pageRequest stored by loadCustomerPage.
    loadCustomerPage(pageRequest, true);
  }

  @Subscribe
  public void onCustomerCompanyUpdate(BasicDataManager.ChangeEvent event) {
    addDisposable(ThreadManager.getInstance().scheduleDelayed(this::refreshCustomerList, 500L));
  }

  private void refreshCustomerList() {
    loadCustomerPage(pageRequest, true);
  }
}
