/*
 * Pages lender clues for ClueListFragment through one PagedLoader taken from deliveryManager. The
 * loader is registered with a callback on the first loadClues call and unregistered in onDestroy.
 */
package com.cytatix.operator.biz.outBoundDelivery.create.selectClue

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.manager.DeliveryManager
import com.cytatix.operator.pojo.LenderClue
import com.cytatix.operator.remote.model.ApiRespPageList
import com.cytatix.operator.remote.model.request.LenderReq
import app.base.PageViewOption
import app.base.PagedLoader
import app.base.ResultCallback
import javax.inject.Inject

class ClueListPresenter @Inject
constructor(private val deliveryManager: DeliveryManager) :
    BasePresenter<BaseView>() {
    private var dataLoader: PagedLoader<LenderReq, LenderClue, ApiRespPageList<LenderClue>>? = null
    private var loadTask: PageViewOption<LenderClue>? = null

    // Only the request from the first call is passed to addViewOption; later calls pass theirs
    // nowhere, and the fragment sends the same LenderReq object each time.
    fun loadClues(refresh: Boolean, request: LenderReq) {
        if (dataLoader == null) {
            dataLoader = deliveryManager.clueListPager as PagedLoader<LenderReq, LenderClue, ApiRespPageList<LenderClue>>
            loadTask = dataLoader?.addViewOption(request, object : ResultCallback<PageViewOption<LenderClue>> {

                // Items are cast to MutableList and handed whole to showClues with the page's
                // hasMore flag.
                override fun onResult(response: PageViewOption<LenderClue>) {
                    (view as ClueListFragment).showClues(
                        response.items as MutableList<LenderClue>,
                        response.hasMore()
                    )
                }

                override fun onError(e: Throwable) {
                    (view as ClueListFragment).finishRefreshing()
                }
            })
        }
        // refresh true restarts from the first page; false fetches the next page. The disposable
        // is registered either way.
        if (refresh) {
            addDisposable(dataLoader?.refresh())
        } else {
            addDisposable(dataLoader?.loadNextPage())
        }
    }

    // Removes the registration only if loadClues ever ran.
    override fun onDestroy() {
        super.onDestroy()
        if (loadTask != null) {
            dataLoader?.removeViewOption(loadTask!!)
        }
    }
}
