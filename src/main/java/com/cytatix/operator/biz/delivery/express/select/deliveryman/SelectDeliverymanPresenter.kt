/*
 * Loads all staff through BasicDataManager and passes only the role-7 entries to the view. A
 * loading dialog shows during the request and is dismissed on both success and error, and an error
 * also closes the screen. The subscription is added to compositeDisposable. The view is cast to
 * DeliverymanListView, so the attached view must implement it.
 */
package com.cytatix.operator.biz.delivery.express.select.deliveryman

import app.base.ResultCallback
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.Staff
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class SelectDeliverymanPresenter @Inject constructor(
    private val corporationManager: BasicDataManager
) : BasePresenter<BaseView>(), LifecycleListener {

    fun loadStaffList() {
        (view as DeliverymanListView).showLoadingDialog("")
        corporationManager.loadAllStaffList(true, object : ResultCallback<List<Staff>> {
            override fun onResult(response: List<Staff>) {
                (view as DeliverymanListView).dismissDialog()
                val staffs = mutableListOf<Staff>()
                response.forEach {
                    // Staff with any other role are dropped. An empty result still reaches
                    // showDeliverymanList as an empty list.
                    if (it.role == 7) {
                        staffs.add(it)
                    }
                }
                (view as DeliverymanListView).showDeliverymanList(staffs)
            }

            override fun onError(e: Throwable?) {
                (view as DeliverymanListView).dismissDialog()
                (view as DeliverymanListView).closeScreen()
            }
        }).addTo(compositeDisposable)

    }

}
