/*
 * Presenter for the rebate debt-clearing screen that calls the finance and sync managers and
 * reports back to a RebateClearDebtActivity view. Each request's handle goes to addDisposable, and
 * each callback casts the presenter's view to that activity before updating it. Paying up shows a
 * loading dialog first and closes it on either outcome, but reports success only when a result
 * arrives.
 */
package cytatix.rebate;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.shareBenefit.clearDebt.RebateClearDebtActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;

import app.base.ResultCallback;

import java.util.List;

public class RebateClearDebtPresenter extends BasePresenter {
   public void payUpRebate(PayUpRebateReq req) {
      ((RebateClearDebtActivity)this.view).showLoadingDialog("");
      this.addDisposable(DIProvider.getStockManager().getFinanceManager().clearRebateDebt(req, new ResultCallback() {
         @Override
         public void onResult(Object result) {
            this.handleResult((ApiVoidResp)result);
         }

         public void handleResult(ApiVoidResp resp) {
            ((RebateClearDebtActivity)RebateClearDebtPresenter.this.view).dismissDialog();
            ((RebateClearDebtActivity)RebateClearDebtPresenter.this.view).onSaveSuccess();
         }

         @Override
         public void onError(Throwable e) {
            ((RebateClearDebtActivity)RebateClearDebtPresenter.this.view).dismissDialog();
         }
      }));
   }

   public void loadRebateList() {
      // No loading dialog is shown here, yet both outcomes dismiss one. On failure the view
      // navigates back instead of receiving a list.
      this.addDisposable(DIProvider.getStockManager().getSyncManager().getPayTypeList2(true, new ResultCallback() {
         @Override
         public void onResult(Object result) {
            this.handleRebateList((List)result);
         }

         public void handleRebateList(List list) {
            ((RebateClearDebtActivity)RebateClearDebtPresenter.this.view).dismissDialog();
            ((RebateClearDebtActivity)RebateClearDebtPresenter.this.view).setPayTypes(list);
         }

         @Override
         public void onError(Throwable e) {
            ((RebateClearDebtActivity)RebateClearDebtPresenter.this.view).dismissDialog();
            ((RebateClearDebtActivity)RebateClearDebtPresenter.this.view).goBack();
         }
      }));
   }
}
