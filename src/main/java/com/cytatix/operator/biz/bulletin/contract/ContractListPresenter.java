/*
 * Loads contract bulletins through the shared bulletin pager from CommonManager, using one request
 * whose type is fixed when the presenter is created. The first load registers a view option whose
 * callback sends results or errors to ContractListActivity. Later loads only call refresh or
 * loadNextPage on the pager. onDestroy removes that view option, and markAsRead reports a bulletin
 * to BulletinManager.
 */
package com.cytatix.operator.biz.bulletin.contract;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.remote.model.request.BulletinListReq;

import javax.inject.Inject;

import app.model.Bulletin2;
import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

public class ContractListPresenter extends BasePresenter {

    private PagedLoader repository;
    private BulletinListReq listRequest;
    private PageViewOption subscription;
    private BulletinManager bulletinManager;

    @Inject
    public ContractListPresenter(BulletinManager bulletinManager, CommonManager commonManager) {
        this.bulletinManager = bulletinManager;
        repository = commonManager.getBulletinPager();
        listRequest = new BulletinListReq();
        // Every load made by this presenter uses this single request with type 4.
        listRequest.type = 4;
    }

    /**
     * 加载合同列表，reset 为 true 时重新加载，否则加载下一页
     */
    public void loadContracts(boolean reset) {
        // The callback is registered only once; later calls reuse the existing subscription and
        // only trigger loading.
        if (subscription == null) {
            subscription = repository.addViewOption(listRequest, new ResultCallback<PageViewOption<BulletinStaffMsg>>() {
                @Override
                public void onResult(PageViewOption<BulletinStaffMsg> result) {
                    ((ContractListActivity) view).showContracts(result.items, result.hasMore());
                }

                @Override
                public void onError(Throwable error) {
                    ((ContractListActivity) view).finishLoadingState();
                }
            });
        }
        // The returned work goes to addDisposable. reset true calls refresh, and false calls
        // loadNextPage.
        addDisposable(reset ? repository.refresh() : repository.loadNextPage());
    }

    public void markAsRead(Bulletin2 bulletin) {
        bulletinManager.reportSkimmed(bulletin);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription stays null if loadContracts was never called, so there is nothing to
        // remove.
        if (subscription != null) {
            repository.removeViewOption(subscription);
        }
    }

}
