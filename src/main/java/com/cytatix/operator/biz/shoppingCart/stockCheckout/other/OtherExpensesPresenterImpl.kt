/*
 * Loads the two lists the other-expenses screen needs and hands them to its view. showEmpty
 * fetches pay types and showTotal fetches flow types for a given direction. Each shows a loading
 * dialog first, casts view to OtherExpensesListView at every callback, and adds the returned
 * subscription to compositeDisposable. The screen calls showEmpty first.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other

import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.FinanceManager
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.PayType
import javax.inject.Inject

/**
 * Implements OtherExpensesView, the interface the screen uses to call it.
 */
class OtherExpensesPresenterImpl @Inject constructor(private val financeManager: FinanceManager,
                                                     private val corporationManager: BasicDataManager) : BasePresenter<BaseView>(), OtherExpensesView {

    /**
     * Loads flow types for flowDirection. Success passes them to showExpenses. Failure calls
     * closeScreen, which in OtherExpensesActivity closes the screen.
     */
    override fun showTotal(flowDirection: Int) {
        //获取流水类型
        (view as OtherExpensesListView).showLoadingDialog("")
        // Only the success path dismisses the dialog here. On error, closeScreen does the
        // dismissing before it finishes the screen.
        financeManager.getFlowTypeList2(flowDirection, object : ResultCallback<List<CustomFlowType>> {
            override fun onResult(response: List<CustomFlowType>) {
                (view as OtherExpensesListView).dismissDialog()
                (view as OtherExpensesListView).showExpenses(response)
            }

            override fun onError(e: Throwable) {
                (view as OtherExpensesListView).closeScreen()
            }
        }).addTo(compositeDisposable)
    }

    override fun showEmpty() {
        (view as OtherExpensesListView).showLoadingDialog("")
        // Same pattern for pay types: success goes to showTypes, which then chains showTotal(2).
        // Failure also ends in closeScreen.
        corporationManager.getPayTypeList2(true, object : ResultCallback<List<PayType>> {
            override fun onResult(response: List<PayType>) {
                (view as OtherExpensesListView).dismissDialog()
                (view as OtherExpensesListView).showTypes(response)
            }

            // As in showTotal, no dismiss happens here; closeScreen handles it.
            override fun onError(e: Throwable?) {
               (view as OtherExpensesListView).closeScreen()
            }
        }).addTo(compositeDisposable)
    }
}
