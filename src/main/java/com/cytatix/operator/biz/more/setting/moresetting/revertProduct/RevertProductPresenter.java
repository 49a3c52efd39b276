/*
 * Runs the data side of the recycled-product screen and sends every result to the bound fragment.
 * The first loadPage registers one view option with the product manager's recycle page loader and
 * keeps it. Later forced loads swap that option's request and reload its first page, while
 * unforced loads fetch the next page. It is registered on EventBus in bindView and unregistered in
 * onDestroy. In between, each product event reloads the first page one second later with the last
 * request. Staff loading and the batch save each report back through the fragment.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;
import app.base.ThreadManager;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.Staff;
import com.paifa.operator.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RevertProductPresenter extends BasePresenter {

  /**
   * Loader and option are set together on the first loadPage. onDestroy removes the option from
   * this loader.
   */
  private PagedLoader requestManager;
  private PageViewOption staffSelectRequest;
  /**
   * Last request used for a forced load. reloadPage reuses it.
   */
  private BatchProductPageReq request;

  @Override
  public void register(BaseView view) {
    bindView((RevertProductFragment) view);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (staffSelectRequest != null) {
      requestManager.removeViewOption(staffSelectRequest);
    }
    EventBus.getDefault().unregister(this);
  }

  @Subscribe
  public void onProductUpdate(ProductManager.ProductEvent event) {
    // The one-second delay goes through addDisposable like the other calls.
    addDisposable(ThreadManager.getInstance().scheduleDelayed(this::reloadPage, 1000L));
  }

  private void reloadPage() {
    loadPage(request, true);
  }

  /**
   * showDialog wraps the request in a loading dialog that is dismissed on success or error. An
   * error leaves the fragment's staff list as it was.
   */
  public void loadStaffs(boolean showDialog) {
    if (showDialog) {
      ((RevertProductFragment) view).showLoadingDialog(R.string.loading);
    }

    addDisposable(DIProvider.getStockManager().getSyncManager().loadAllStaffList(true, new ResultCallback<List<Staff>>() {
      @Override
      public void onResult(List<Staff> staffList) {
        if (showDialog) {
          ((RevertProductFragment) view).dismissDialog();
        }
        ((RevertProductFragment) view).setStaffs(staffList);
      }

      @Override
      public void onError(Throwable error) {
        if (showDialog) {
          ((RevertProductFragment) view).dismissDialog();
        }
      }
    }));
  }

  public void loadPage(BatchProductPageReq request, boolean force) {
    // Setup runs when either the loader or the stored request is missing. Any earlier option is
    // removed first so results are not delivered through two options.
    if (requestManager == null || this.request == null) {
      if (requestManager != null && staffSelectRequest != null) {
        requestManager.removeViewOption(staffSelectRequest);
      }
      this.request = request;
      requestManager = DIProvider.getStockManager().getProductManager().getRecyclePageLoader();
      staffSelectRequest = requestManager.addViewOption(this.request, new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption pageViewOption) {
          ((RevertProductFragment) view).showProducts(pageViewOption.items, pageViewOption.hasMore(), pageViewOption.total);
        }

        @Override
        public void onError(Throwable error) {
          if (view != null) {
            ((RevertProductFragment) view).stopRefreshing();
          }
        }
      });
    }
    // A forced load points the kept option at the given request and restarts from page one.
    // Otherwise the loader fetches its next page with the request it already holds.
    if (force) {
      staffSelectRequest.request = request;
      this.request = request;
      addDisposable(requestManager.reloadFirstPage(staffSelectRequest));
    } else {
      addDisposable(requestManager.loadNextPage());
    }
  }

  /**
   * On success the fragment clears its selection. An error only closes the saving dialog.
   */
  public void saveProducts(BatchProductPageReq request) {
    ((RevertProductFragment) view).showLoadingDialog(R.string.saving);
    addDisposable(DIProvider.getStockManager().getProductManager().batchRecycleProduct(request, new ResultCallback<List<ProductExtend>>() {
      @Override
      public void onResult(List<ProductExtend> productBatchResults) {
        ((RevertProductFragment) view).dismissDialog();
        ((RevertProductFragment) view).onSaveSuccess();
      }

      @Override
      public void onError(Throwable error) {
        ((RevertProductFragment) view).dismissDialog();
      }
    }));
  }

  /**
   * register goes through this method, so every bound view also registers this presenter on
   * EventBus. onDestroy undoes that.
   */
  public void bindView(RevertProductFragment view) {
    super.register(view);
    EventBus.getDefault().register(this);
  }
}
