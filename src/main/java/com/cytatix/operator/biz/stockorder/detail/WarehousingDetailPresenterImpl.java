/*
 * Presenter that drives the warehousing detail screen through the stock manager of AppManager.
 * Each method builds a request, registers it with addDisposable, and on result or error casts the
 * inherited view to WarehousingDetailView to update it, so the attached view must implement that
 * interface. Only loadElectronicBill and voidOrder open a loading dialog themselves; the other
 * methods only hide loading. loadWarehousingSheets keeps the last applied page in pageNum, both to
 * compute the next page and to drop stale results.
 */
package com.cytatix.operator.biz.stockorder.detail;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class WarehousingDetailPresenterImpl extends BasePresenter implements WarehousingDetailPresenter {
    @Inject
    AppManager repository;
    /**
     * The last page whose result was shown. It starts at 1 and changes only inside a result
     * callback, so a failed request leaves it unchanged and the next load-more asks for the same
     * page again.
     */
    private int pageNum = 1;

    @Inject
    WarehousingDetailPresenterImpl() {

    }

    @Override
    public void loadWarehousingSheets(long sheetId, boolean isInit) {
        // This local shadows the field. An initial load asks for page 1; otherwise it asks for the
        // page after the last one shown.
        int pageNum = 1;
        if (!isInit) pageNum = this.pageNum + 1;
        // Copied into a final local so the callback can compare against it.
        final int initPageNum = pageNum;
        WarehousingSheetPageReq pageReq = new WarehousingSheetPageReq();
        pageReq.corpId = UserSession.getInstance().getSessionExt().getCorpId();
        pageReq.partOrderId = sheetId;
        pageReq.pageNum = initPageNum;
        addDisposable(repository.getStockManager().stockPartProductPageList2(pageReq, new ResultCallback<List<StockPartTaskProductExtend>>() {
            @Override
            public void onResult(List<StockPartTaskProductExtend> datas) {
                ((WarehousingDetailView) view).hideLoading();
                // Drops a result for a page that was already applied. For example, with pageNum at
                // 2, two load-more calls both request page 3; the first result sets pageNum to 3
                // and is shown, and the second then matches and is ignored. Page 1 always passes
                // and resets paging. Loading is hidden before this check, so a dropped result
                // still hides it.
                if (initPageNum != 1 && WarehousingDetailPresenterImpl.this.pageNum == initPageNum) {
                    return;
                }
                WarehousingDetailPresenterImpl.this.pageNum = initPageNum;
                ((WarehousingDetailView) view).showSheets(datas, WarehousingDetailPresenterImpl.this.pageNum == 1);
            }

            @Override
            public void onError(Throwable t) {
                ((WarehousingDetailView) view).hideLoading();
            }
        }));
    }

    @Override
    public void updateRemark(long stockPartOrderId, String text) {
        // The staff id comes from the current session. On success the view is given the submitted
        // text, whatever Boolean the response carries.
        long currentStaffId = UserSession.getInstance().getStaffId();
        addDisposable(repository.getStockManager().stockPartOrderUpdateRemark2(currentStaffId, stockPartOrderId, text, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                ((WarehousingDetailView) view).showRemarkUpdated(text);
                ((WarehousingDetailView) view).hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                ((WarehousingDetailView) view).hideLoading();
            }
        }));

    }

    @Override
    public void loadSheetDetail(long stockPartOrderId) {
        addDisposable(repository.getStockManager().stockPartOrderQuery2(stockPartOrderId,new ResultCallback<WarehousingSheetBean>(){
            @Override
            public void onResult(WarehousingSheetBean data) {
                ((WarehousingDetailView) view).showSheetDetail(data);
                ((WarehousingDetailView) view).hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                ((WarehousingDetailView) view).hideLoading();
            }
        }));
    }

    @Override
    public void loadElectronicBill(long stockPartOrderId) {
        ((WarehousingDetailView) view).showLoadingDialog("");
        // The dialog is opened before the request and dismissed on both outcomes.
        addDisposable(repository.getStockManager().stockPartOrderElectronic2(stockPartOrderId, new ResultCallback<ElectronicBillResp>() {
            @Override
            public void onResult(ElectronicBillResp electronicBillResp) {
                ((WarehousingDetailView) view).dismissDialog();
                ((WarehousingDetailView) view).showElectronicBill(electronicBillResp);
            }

            @Override
            public void onError(Throwable t) {
                ((WarehousingDetailView) view).dismissDialog();
            }
        }));
    }

    @Override
    public void voidOrder(WarehousingSheetBean sheetBean) {
        ((WarehousingDetailView) view).showLoadingDialog("");
        // The session's staff id and name are sent with the order and part order ids, so
        // getStaffWorkable must return a non-null object here.
        long staffId=UserSession.getInstance().getStaffId();
        String staffName=UserSession.getInstance().getStaffWorkable().staffName;
        addDisposable(repository.getStockManager().stockPartOrderObsolete2(sheetBean.orderId,sheetBean.partOrderId, staffId, staffName, new ResultCallback<VoidResp>() {
            @Override
            public void onResult(VoidResp voidResp) {
                // On success the bean is marked with status 1 locally and shown again, with no
                // reload from the server.
                sheetBean.orderStatus=1;
                ((WarehousingDetailView) view).showSheetDetail(sheetBean);
                ((WarehousingDetailView) view).dismissDialog();
                ToastUtils.showShortRes(R.string.order_is_obsoleted);
            }

            @Override
            public void onError(Throwable t) {
                ((WarehousingDetailView) view).dismissDialog();
                // Runs after the dialog has been dismissed.
                handleError(t);
            }
        }));
    }

    private void handleError(Throwable t) {
        ApiException apiException=ApiException.wrap(t);
        // Only STOCKORDER_IS_OVERLIMIT_3_MONTH produces a message. Any other error ends with the
        // dialog dismissed and nothing shown by this presenter.
        if(apiException.getCode()==ApiException.LogicErrorCode.STOCKORDER_IS_OVERLIMIT_3_MONTH){
            ((WarehousingDetailView) view).showMessage(apiException.getMsg());
        }
    }
}
