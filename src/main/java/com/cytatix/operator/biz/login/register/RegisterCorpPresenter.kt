/*
 * Backs the company registration screen. It submits the completed company data through UserSession
 * and loads the industry list through CommonManager. Each request shows a loading dialog on the
 * view, which is cast to RegisterCorpListView. The dialog is dismissed on both success and error
 * before any result is passed back.
 */
package com.cytatix.operator.biz.login.register

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.CommonManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Industry
import com.cytatix.operator.remote.model.response.LoginCorpResp
import com.cytatix.operator.remote.model.response.VoidResp
import javax.inject.Inject

class RegisterCorpPresenter @Inject constructor(
    private val mSessionManager: UserSession, private val mCommonManager: CommonManager
) : BasePresenter<BaseView>(), RegisterCorpView {

    /**
     * On success, the view's showProgress moves on to the binding step. On error, only the dialog
     * is dismissed, so the screen stays open for another attempt.
     */
    override fun showCorpInfo(registerCorp: LoginCorpResp) {
        (view as RegisterCorpListView).showLoadingDialog("")
        addDisposable(mSessionManager.perfectCorpInfo(
            registerCorp,
            object : ResultCallback<VoidResp> {
                override fun onResult(response: VoidResp) {
                    (view as RegisterCorpListView).dismissDialog()
                    (view as RegisterCorpListView).showProgress()
                }

                override fun onError(e: Throwable) {
                    (view as RegisterCorpListView).dismissDialog()
                }
            })
        )
    }

    /**
     * Fetches the industry list for the industry choice. A failure closes the registration
     * screen through hideProgress.
     */
    override fun onRegisterSuccess() {
        (view as RegisterCorpListView).showLoadingDialog("")
        addDisposable(mCommonManager.fetchIndustryList(
            object : ResultCallback<MutableList<Industry>> {
                // The fetched list goes to showRegionList, which replaces the activity's industry
                // list.
                override fun onResult(response: MutableList<Industry>) {
                    (view as RegisterCorpListView).dismissDialog()
                    (view as RegisterCorpListView).showRegionList(response)
                }

                override fun onError(e: Throwable) {
                    (view as RegisterCorpListView).dismissDialog()
                    (view as RegisterCorpListView).hideProgress()
                }
            })
        )
    }

}
