/*
 * Runs the renewal record screen. It pages through records from the manager's renew-record pager,
 * refreshes after order updates that arrive over EventBus, and checks one order's state before
 * offering cancel or pay. Events arrive only after attachView, reached through register; onDestroy
 * unregisters and detaches the page view option. Each network call goes through addDisposable and
 * reports to the attached RenewRecordActivity.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.request.RenewRecordRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.paifa.operator.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import javax.inject.Inject;

public class RenewRecordPresenter extends BasePresenter {
  private PageViewOption recordPage;
  private PagedLoader subscriptions;
  private BasicDataManager manager;

  @Inject
  public RenewRecordPresenter(BasicDataManager manager) {
    this.manager = manager;
    subscriptions = manager.getRenewRecordPager();
  }

  @Subscribe
  public void onServiceOrderUpdate(BasicDataManager.ServiceOrderUpdateEvent e) {
    // An order update schedules a reload from page one after a delay of 1000 instead of reloading
    // at once.
    addDisposable(ThreadManager.getInstance().scheduleDelayed(this::reloadOnUpdate, 1000));
  }

  private void reloadOnUpdate() {
    loadRecords(true);
  }

  public void attachView(RenewRecordActivity viewRef) {
    super.register(viewRef);
    EventBus.getDefault().register(this);
  }

  @Override
  public void register(BaseView view) {
    // Routes the base class's register through attachView so EventBus registration always
    // accompanies it; a view that is not a RenewRecordActivity fails the cast.
    attachView((RenewRecordActivity) view);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);

    if (recordPage != null) {
      subscriptions.removeViewOption(recordPage);
    }
  }

  public void renewOrder(long corpId, long subId) {
    ((RenewRecordActivity) view).showLoadingDialog("");
    // Calls cancelServiceOrder with the given corp and sub ids. Success refreshes the list so the
    // changed record shows, and failure only closes the loading dialog.
    addDisposable(manager.cancelServiceOrder(corpId, subId, new ResultCallback<VoidResp>() {
      @Override
      public void onResult(VoidResp data) {
        ((RenewRecordActivity) view).dismissDialog();
        loadRecords(true);
      }

      @Override
      public void onError(Throwable error) {
        ((RenewRecordActivity) view).dismissDialog();
      }
    }));
  }

  public void loadRecords(boolean refresh) {
    // The request and callback are registered with the pager only once; after that, every page it
    // delivers goes to showOrders.
    if (recordPage == null) {
      RenewRecordRequest request = new RenewRecordRequest();
      recordPage = subscriptions.addViewOption(request, new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption data) {
          ((RenewRecordActivity) view).showOrders(data.items, data.hasMore());
        }

        @Override
        public void onError(Throwable error) {
          ((RenewRecordActivity) view).updateEmptyView();
        }
      });
    }

    addDisposable(refresh ? subscriptions.refresh() :
        subscriptions.loadNextPage());
  }

  /**
   * checkOrder picks the status that is read. For example, checkOrder true with orderStatus 3
   * opens the cancel dialog, and checkOrder false with payStatus 2 shows the paid hint instead of
   * calling payOrder.
   */
  public void checkOrderStatus(long orderId, long subId, boolean checkOrder) {
    ((RenewRecordActivity) view).showLoadingDialog("");
    addDisposable(manager.loadServiceOrderDetail(orderId, false, new ResultCallback<ApiResp<ServiceOrder>>() {
      @Override
      public void onResult(ApiResp<ServiceOrder> data) {
        ((RenewRecordActivity) view).dismissDialog();

        if (checkOrder) {
          // Any orderStatus other than 3 leads to the closed hint.
          if (data.data.orderStatus == 3) {
            ((RenewRecordActivity) view).showCancelOrderDialog(orderId, subId);
          } else {
            ((RenewRecordActivity) view).showHintDialog(((RenewRecordActivity) view).getString(R.string.renew_order_closed_hint));
          }
        } else {
          // just check if paid and go to pay
          if (data.data.payStatus == 2) {
            ((RenewRecordActivity) view).showHintDialog(((RenewRecordActivity) view).getString(R.string.renew_order_paid_hint));
          } else {
            ((RenewRecordActivity) view).payOrder(orderId);
          }
        }

      }

      // A failed lookup only closes the loading dialog and shows no hint.
      @Override
      public void onError(Throwable error) {
        ((RenewRecordActivity) view).dismissDialog();
      }
    }));
  }
}
