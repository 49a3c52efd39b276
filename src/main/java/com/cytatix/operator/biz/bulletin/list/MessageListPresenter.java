/*
 * Loads bulletin pages through a shared pager obtained from CommonManager and marks all messages
 * of a type read through BulletinManager, reporting results to MessageListActivity. The first
 * loadList registers a view option with the single listRequest; later calls only ask the pager to
 * refresh or to load the next page, and onDestroy removes that option.
 */
package com.cytatix.operator.biz.bulletin.list;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BulletinListReq;
import com.paifa.operator.R;

import javax.inject.Inject;

public class MessageListPresenter extends BasePresenter {
  private BulletinManager bulletinManager;
  private PagedLoader bulletinSource;
  private BulletinListReq listRequest;
  private PageViewOption listSubscription;

  @Inject public MessageListPresenter(BulletinManager bulletinManager, CommonManager commonManager) {
    this.bulletinManager = bulletinManager;
    bulletinSource = commonManager.getBulletinPager();
    listRequest = new BulletinListReq();
  }

  public void loadList(boolean init) {
    // Registered only once, so results from both refreshes and next-page loads arrive through this
    // one callback.
    if (listSubscription == null) {
      listSubscription = bulletinSource.addViewOption(listRequest, new ResultCallback<PageViewOption>() {
        @Override
        public void onResult(PageViewOption result) {
          ((MessageListActivity) view).showMessages(result.items, result.hasMore());
        }

        @Override
        public void onError(Throwable e) {
          ((MessageListActivity) view).stopRefreshing();
        }
      });
    }
    // init true restarts from the first page and false loads the next page; the returned
    // disposable goes to addDisposable.
    addDisposable(init ? bulletinSource.refresh() : bulletinSource.loadNextPage());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (listSubscription != null) {
      bulletinSource.removeViewOption(listSubscription);
    }
  }

  public void markAllAsRead(int type) {
    // On success the view shows a saved toast and reloads from the first page.
    addDisposable(bulletinManager.fetchPage(type, new ResultCallback<ApiVoidResp>() {
      @Override
      public void onResult(ApiVoidResp apiVoidResp) {
        ((MessageListActivity) view).showToastResId(R.string.save_succeed);
        ((MessageListActivity) view).reloadList();
      }

      @Override
      public void onError(Throwable e) {

      }
    }));
  }

  public void setMessageType(int type) {
    // Must be set before the first loadList, which hands listRequest to the pager.
    listRequest.type = type;
  }
}
