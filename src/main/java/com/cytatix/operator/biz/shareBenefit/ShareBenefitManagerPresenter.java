/*
 * Loads rebate customers a page at a time through a PagedLoader, for the current corporation and
 * search text. It also runs the rebate status switch and the rebate lock that comes before
 * clearing debt. The loader and its view option are created on the first loadCustomers call and
 * reused after that. Each result gets a header inserted before the first stopped customer, then
 * goes to the activity together with the total unfinished rebate. onDestroy removes the view
 * option.
 */
package com.cytatix.operator.biz.shareBenefit;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;

import java.util.ArrayList;
import java.util.List;

import app.base.PageViewOption;
import app.base.PagedLoader;
import app.base.ResultCallback;

public class ShareBenefitManagerPresenter extends BasePresenter {

    private PagedLoader customerListUseCase;
    private PageViewOption customerListTask;

    private RebateCustomersReq customerRequest = new RebateCustomersReq();

    public ShareBenefitManagerPresenter() {
        // corpId is fixed at construction from the session; only searchText changes afterwards.
        customerRequest.corpId = DIProvider.getProductManager().getSessionExt().getCorpId();
    }

    private void handleError(Throwable e) {
        ApiException error = ApiException.wrap(e);
        // Only the two rebate-lock error codes show a dialog with the server message. Any other
        // failure just leaves the loading dialog dismissed.
        switch (error.getCode()) {
            case ApiException.LogicErrorCode.REBATE_GET_LOCK_ERROR:
            case ApiException.LogicErrorCode.REBATE_GET_LOCK_FAILED:
                ((ShareBenefitManagerActivity) view).showErrorDialog(error.getRespMsg());
                break;
            default:
                break;
        }
    }

    /**
     * Returns the index of the first customer with type 2, or -1 when there is none, including for
     * an empty list.
     */
    private int indexOfFirstDisabled(List<QrcodeRebateCustomer> customers) {
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).type == 2) {
                return i;
            }
        }

        return -1;
    }

    public void setRebateStatus(long customerId, int type) {
        ((ShareBenefitManagerActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getSyncManager().switchCustomerRebateType(customerId, type, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp resp) {
                ((ShareBenefitManagerActivity) view).dismissDialog();
                // On success the list reloads from the first page to show the new status. On
                // failure the list is left as it is.
                loadCustomers(true);
            }

            @Override
            public void onError(Throwable e) {
                ((ShareBenefitManagerActivity) view).dismissDialog();
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (customerListTask != null) {
            customerListUseCase.removeViewOption(customerListTask);
        }
    }

    public void loadCustomers(boolean refresh) {
        // Created lazily, so the first call, from the activity's auto refresh, registers the
        // callback once. Later calls only refresh or load the next page.
        if (customerListUseCase == null) {
            customerListUseCase = DIProvider.getStockManager().getFinanceManager().getRebateCustomerPages();
            customerListTask = customerListUseCase.addViewOption(customerRequest, new ResultCallback<PageViewOption>() {
                @Override
                public void onResult(PageViewOption result) {
                    // Example: types [1, 1, 2, 2] give index 2, so the header is inserted to make
                    // [1, 1, header, 2, 2]. A list with no type 2 gets no header. Working on a
                    // copy keeps the insertion out of result.items.
                    List<QrcodeRebateCustomer> customers = new ArrayList<>(result.items);
                    int index = indexOfFirstDisabled(customers);
                    if (index != -1) {
                        QrcodeRebateCustomer discontinued = new QrcodeRebateCustomer();
                        discontinued.itemType = 1;
                        customers.add(index, discontinued);
                    }
                    ((ShareBenefitManagerActivity) view).showCustomers(customers, result.hasMore());
                    ((ShareBenefitManagerActivity) view).showTotalUnfinishedRebate(result.getDoubleExtra("totalUnfinishedRebate"));
                }

                @Override
                public void onError(Throwable e) {
                    ((ShareBenefitManagerActivity) view).finishRefresh();
                }
            });
        }

        // The returned work is kept through addDisposable, as with every request in this
        // presenter.
        addDisposable(refresh ? customerListUseCase.refresh() : customerListUseCase.loadNextPage());
    }

    public void clearDebt(QrcodeRebateCustomer customer) {
        ((ShareBenefitManagerActivity) view).showLoadingDialog("");
        addDisposable(DIProvider.getStockManager().getFinanceManager().lockRebate(customer.customerId, customer.customerName, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp resp) {
                ((ShareBenefitManagerActivity) view).dismissDialog();
                ((ShareBenefitManagerActivity) view).openDebtList(customer);
            }

            @Override
            public void onError(Throwable e) {
                ((ShareBenefitManagerActivity) view).dismissDialog();
                handleError(e);
            }
        }));
    }

    public String getSearchText() {
        return customerRequest.searchText;
    }

    public void setSearchText(String searchText) {
        customerRequest.searchText = searchText;
        // Any change to the text restarts loading from the first page.
        loadCustomers(true);
    }
}
