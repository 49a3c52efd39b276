/*
 * Feeds the port manager screen a paged port list from the manager's port pager, plus the service
 * fee list. attachView registers the presenter on the default EventBus, so order-update and
 * data-changed events schedule a delayed full reload. onDestroy unregisters it and removes its
 * page view option from the pager.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.remote.model.PageRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class PortManagerPresenter extends BasePresenter {
  private PageViewOption portPage;
  private PagedLoader subscriptions;
  private BasicDataManager manager;

  @Inject
  public PortManagerPresenter(BasicDataManager manager) {
    this.manager = manager;
    // The pager is obtained from the manager rather than created here, which is why onDestroy
    // removes only this presenter's view option.
    subscriptions = manager.getPortPager();
  }

  @Subscribe
  public void onServiceOrderUpdate(BasicDataManager.ServiceOrderUpdateEvent e) {
    addDisposable(ThreadManager.getInstance().scheduleDelayed(this::reloadOnOrderUpdate, 1000));
  }

  @Subscribe
  public void onUnBindPort(BasicDataManager.DataChangedEvent e) {
    // Only events whose id is 0 schedule the reload; any other id is ignored.
    if (e.id == 0) {
      addDisposable(ThreadManager.getInstance().scheduleDelayed(this::reloadOnUnbind, 1000));
    }
  }

  private void reloadOnOrderUpdate() {
    loadPorts(true);
  }

  private void reloadOnUnbind() {
    loadPorts(true);
  }

  @Override
  public void register(BaseView view) {
    attachView((PortManagerActivity) view);
  }

  public void attachView(PortManagerActivity viewRef) {
    super.register(viewRef);
    EventBus.getDefault().register(this);
  }

  public void loadPorts(boolean refresh) {
    // The view option is registered on the first call only. For example, loadPorts(false) first
    // registers the option and then calls loadNextPage; later calls just refresh or page.
    if (portPage == null) {
      PageRequest request = new PageRequest();

      portPage = subscriptions.addViewOption(request, new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption data) {
          ((PortManagerActivity) view).showPorts(data.items, data.hasMore());
        }

        @Override
        public void onError(Throwable error) {
          ((PortManagerActivity) view).updateEmptyView();
        }
      });
    }

    addDisposable(refresh ? subscriptions.refresh() : subscriptions.loadNextPage());
  }

  public void loadPortList() {
    addDisposable(manager.loadServiceFeeList(new ResultCallback<List>() {
      @Override
      public void onResult(List data) {
        ((PortManagerActivity) view).updateServiceFees(data);
      }

      // Errors are ignored, so the service fee list stays as it was.
      @Override
      public void onError(Throwable error) {
      }
    }));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    EventBus.getDefault().unregister(this);

    // Null if loadPorts was never called, in which case there is nothing to remove.
    if (portPage != null) {
      subscriptions.removeViewOption(portPage);
    }
  }
}
