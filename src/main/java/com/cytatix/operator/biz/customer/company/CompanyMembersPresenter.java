/*
 * Drives the company members screen by loading members with statistics, then recommended
 * customers, and by adding or removing members through the sync manager, with results going to a
 * CompanyMembersView. It also listens on the default EventBus for BasicDataManager change events
 * and reloads when one concerns the view's company; that reload is how an add or remove reaches
 * the screen. registerView subscribes to the bus and onDestroy unsubscribes, so each registration
 * must be matched by onDestroy.
 */
package com.cytatix.operator.biz.customer.company;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.VoidResp;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompanyMembersPresenter extends BasePresenter implements CompanyMembersPresenterApi{
    @Inject
    CompanyMembersPresenter() {
    }

    /**
     * Adds the member. The dialog is dismissed on either outcome. The view gets no callback; the
     * list reloads on the manager's change event.
     */
    public void updateMember(long customerId, long companyId, long corpMemberId) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().addCompanyMember2(customerId, companyId,corpMemberId,
                new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp data) {
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissDialog();
                    }
                }));
    }

    /**
     * Removes the member. The dialog is dismissed on either outcome, with no view callback.
     */
    public void deleteMember(long customerId, long companyId, long corpMemberId) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().removeCompanyMember(customerId, companyId,corpMemberId,
                new ResultCallback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp data) {
                        view.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissDialog();
                    }
                }));
    }

    /**
     * Chains two requests under one loading dialog. On success it shows the members and the
     * statistics cast from the response's extend field, then calls loadCustomerList, whose
     * callbacks close the dialog. On failure the dialog closes, showLoadError runs and the
     * customer list is not requested.
     */
    public void loadMembers(long companyId, long customerId) {
        view.showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().fetchCompanyMembers(companyId, customerId,
                new ResultCallback<ApiRespExtendList>() {
                    @Override
                    public void onSuccess(ApiRespExtendList data) {
                        ((CompanyMembersView) view).showMembersWithStatistics(data.data, (CompanyMembersStatistics) data.extend);
                        loadCustomerList(companyId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissDialog();
                        ((CompanyMembersView) view).showLoadError();
                    }
                }));
    }

    /**
     * Closes the dialog that loadMembers left open, on both outcomes; the raw List from
     * loadRecommendMembers goes to showCustomerList without element checks, and an error only
     * closes the dialog.
     */
    public void loadCustomerList(long companyId) {
        addDisposable(DIProvider.getStockManager().getSyncManager().loadRecommendMembers(companyId, new ResultCallback<List>() {
            @Override
            public void onSuccess(List data) {
                view.dismissDialog();
                ((CompanyMembersView) view).showCustomerList(data);
            }

            @Override
            public void onError(Throwable t) {
                view.dismissDialog();
            }
        }));
    }

    @Override
    public void register(BaseView view) {
        // The cast means any view other than a CompanyMembersView fails here with
        // ClassCastException.
        registerView((CompanyMembersView)view);
    }

    public void registerView(CompanyMembersView view) {
        super.register(view);
        // EventBus throws if the same subscriber registers twice, so this presenter must not be
        // registered again before onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onCustomerCompanyUpdate(BasicDataManager.ChangeEvent event) {
        // Reloads only for events whose end equals the view's company id and whose type is 2,
        // passing event.firstId as the customer id; for example, an event with end 42 and type 2
        // while the view shows company 42 calls loadMembers(42, firstId).
        if (event.end == ((CompanyMembersView) view).getCompanyId() && event.type == 2) {
            loadMembers(event.end, event.firstId);
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first means no change event can start a reload once destruction has begun.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
