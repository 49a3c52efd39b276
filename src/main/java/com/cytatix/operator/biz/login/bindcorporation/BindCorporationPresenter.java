/*
 * Fetches the account's corporations, binds one, and turns server error codes into actions on the
 * activity. Both requests show a loading dialog and register the returned disposable through
 * addDisposable. Successes either chain into a bind or hand results to the view, and every failure
 * goes through handleError. loadCorporations calls bindCorporation itself when exactly one
 * finished corporation exists.
 */
package com.cytatix.operator.biz.login.bindcorporation;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;

import app.base.ResultCallback;

import java.util.List;

import javax.inject.Inject;

public class BindCorporationPresenter extends BasePresenter<BindCorporationActivity> {

  @Inject
  BindCorporationPresenter() {
  }

  public void loadCorporations() {
    view.showLoadingDialog("");
    addDisposable(DIProvider.getProductManager().getLoginCorporations(new ResultCallback<List<LoginCorpResp>>() {
      @Override
      public void onResult(List<LoginCorpResp> result) {
        handleCorporations(result);
      }

      public void handleCorporations(List<LoginCorpResp> corporations) {
        // A single entry with finishStatus 1 is bound at once, leaving the loading dialog to
        // bindCorporation; otherwise it goes to registration. Zero or two or more entries all go
        // to the selection screen.
        if (corporations.size() == 1) {
          if (corporations.get(0).finishStatus == 1) {
            bindCorporation(corporations.get(0));
          } else {
            view.navigateToRegisterCorp(corporations.get(0));
          }
        } else {
          view.dismissDialog();
          view.showCorporationList(corporations);
        }
      }

      @Override
      public void onError(Throwable e) {
        view.dismissDialog();
        handleError(e);
      }
    }));
  }

  public void bindCorporation(LoginCorpResp loginCorpResp) {
    view.showLoadingDialog("");
    addDisposable(
        DIProvider.getProductManager().bindCorp(loginCorpResp, new ResultCallback<BindResp>() {
          @Override
          public void onResult(BindResp result) {
            handleBindResult(result);
          }

          public void handleBindResult(BindResp bindResp) {
            view.dismissDialog();
            // corpStatus is read from the request object captured by this callback, since the
            // response is not used for it.
            view.onBindResult(bindResp, loginCorpResp.corpStatus);
          }

          @Override
          public void onError(Throwable e) {
            view.dismissDialog();
            handleError(e);
          }
        }));
  }

  /**
   * wrap turns any throwable into an ApiException. Codes 110030/110040 show its message, 100003
   * finishes as bound, 110009 shows the no-corporation dialog, and 110039 shows getRespMsg. Any
   * other code just finishes the activity; for example, 110009 leads to showNoCorporationDialog
   * and then back navigation.
   */
  public void handleError(Throwable throwable) {
    ApiException apiException = ApiException.wrap(throwable);
    switch (apiException.getCode()) {
      case 110030:
      case 110040:
        view.showErrorDialog(apiException.getMsg());
        break;
      case 100003:
        view.finishWithCorpBound();
        break;
      case 110009:
        view.showNoCorporationDialog();
        break;
      case 110039:
        view.showChooseDialog(apiException.getRespMsg());
        break;
      default:
        view.finish();
    }
  }
}
