/*
 * Drives the replenishment screen: it builds sort options and store and category lists headed by
 * an "All" entry, loads products page by page through the product manager's replenishment loader,
 * and submits selected products to the stock manager. Requests are tracked through
 * compositeDisposable or addDisposable, and onDestroy unregisters the loader's view option when
 * one exists. Submission runs checkOutOfStock first, which either reports the result to the view
 * or falls through to addOutOfStockProducts. buildSelectedRequest turns a selection map into a
 * request that names included or excluded product ids.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.util.LongSparseArray
import app.base.PageViewOption
import app.base.PagedLoader
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.remote.model.ApiRespPageList
import app.base.ResultCallback
import io.reactivex.rxkotlin.addTo
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.LifecycleListener
import com.cytatix.operator.common.date.DateRangeHelper
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.Category
import com.cytatix.operator.pojo.ProductSearchCategoryList
import com.cytatix.operator.pojo.ReStock
import com.cytatix.operator.pojo.Store
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest
import com.cytatix.operator.remote.model.response.CommonResponse
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.SerializeUtils
import com.paifa.operator.R
import javax.inject.Inject

class ReplenishmentPresenter @Inject constructor(private val productManager: ProductManager,
                                                 private val corporationManager: BasicDataManager,
                                                 private val stockManager: StockManager) : BasePresenter<ReplenishmentView>(),
    LifecycleListener {
    /**
     * Created lazily on the first loadProducts call and reused afterwards; loadTask holds the view
     * option registered on it.
     */
    private var productLoader: PagedLoader<ReplenishmentProductRequest, ReStock, ApiRespPageList<ReStock>>? = null
    private var loadTask: PageViewOption<ReStock>? = null

    fun createSortItems(): List<ListSelectBean> {
        // Only the first option, out-of-stock quantity, gets sortType 1 and a true final argument,
        // while the others keep 0 and false; all five have sort enabled.
        val selectBean0 = ListSelectBean(view.context.getString(R.string.out_of_stock_quantity), null, "0", 1, true)
        val selectBean = ListSelectBean(view.context.getString(R.string.stock_num), null, "1", 0, false)
        val selectBean1 = ListSelectBean(view.context.getString(R.string.sale_number), null, "2", 0, false)
        val selectBean2 = ListSelectBean(view.context.getString(R.string.order_count), null, "3", 0, false)
        val selectBean3 = ListSelectBean(view.context.getString(R.string.sale_amount), null, "4", 0, false)
        selectBean0.sort = true
        selectBean0.sortType = 1
        selectBean.sort = true
        selectBean1.sort = true
        selectBean2.sort = true
        selectBean3.sort = true

        return listOf(selectBean0, selectBean, selectBean1, selectBean2, selectBean3)
    }

    fun getPageSizeOptions(): List<DateRangeItem> = DateRangeHelper.getDateRanges(2, 4, 6, 8) as List<DateRangeItem>
    fun addOutOfStockProducts(productRequest: ReplenishmentProductRequest) {
        view.showLoadingDialog("")
        stockManager.batchAddForOutOfStock(productRequest, object : ResultCallback<VoidResp> {
            override fun onResult(data: VoidResp?) {
                // On success the dialog is closed and the view's loading state is shown; on error
                // the dialog is only closed.
                view.dismissDialog()
                view.showLoading()
            }

            override fun onError(t: Throwable?) {
                view.dismissDialog()
            }
        }).addTo(compositeDisposable)

    }

    fun checkOutOfStock(productRequest: ReplenishmentProductRequest) {
        view.showLoadingDialog("")
        stockManager.checkOutOfStock(productRequest, object : ResultCallback<CommonResponse> {
            override fun onResult(t: CommonResponse) {
                // A true result ends the flow with showSubmitResult, while false hands the same
                // request to addOutOfStockProducts, which opens its own loading dialog.
                if (t.result) {
                    view.dismissDialog()
                    view.showSubmitResult(productRequest)
                } else {
                    addOutOfStockProducts(productRequest)
                }
            }

            override fun onError(t: Throwable?) {
                view.dismissDialog()
            }
        }).addTo(compositeDisposable)
    }

    fun loadProductFilter(showProgress: Boolean) {
        if (showProgress)
            view.showLoadingDialog("")
        productManager.initProductFilterDefault(object : ResultCallback<ProductSearchCategoryList> {
            override fun onResult(data: ProductSearchCategoryList) {
                view.dismissDialog()
                // A Category named "All", with no other field set, is inserted at index 0 of the
                // returned list before the list is handed to the view.
                val category = Category()
                category.categoryName = view.context.getString(R.string.all)
                data.categoryList.add(0, category)
                val categoryList = data.categoryList
                view.showCheckedProducts(showProgress, categoryList)
            }

            override fun onError(t: Throwable?) {
                view.dismissDialog()
            }
        }).addTo(compositeDisposable)
    }

    fun loadProducts(request: ReplenishmentProductRequest, clearData: Boolean) {
        // The view option, and so the request it carries, is registered only on the first call;
        // later calls reuse that loader and option, and their request argument is not passed to
        // it.
        if (productLoader == null) {
            productLoader = productManager.replenishmentLoader as PagedLoader<ReplenishmentProductRequest, ReStock, ApiRespPageList<ReStock>>
            loadTask = productLoader?.addViewOption(request, object : ResultCallback<PageViewOption<ReStock>> {
                override fun onResult(t: PageViewOption<ReStock>) {
                    view.showProducts(t.items, t.hasMore(), t.total)
                }

                override fun onError(t: Throwable?) {
                }
            })
        }
        val disposable = if (clearData) productLoader!!.loadNextPage() else productLoader!!.refresh()
        addDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the view option stops the loader from calling showProducts on a destroyed view.
        if (loadTask != null && productLoader != null) {
            productLoader!!.removeViewOption(loadTask!!)
        }
    }

    fun getStoreList(): MutableList<Store> {
        val storeList = corporationManager.cachedHListCopy as MutableList<Store>
        // An "All" store with storeId -1 is inserted at index 0, so choosing it in
        // ReplenishmentFilter reports storeId -1.
        val store = Store()
        store.storeName = view.context.getString(R.string.all)
        store.storeId = -1
        storeList.add(0, store)
        return storeList
    }

    fun buildSelectedRequest(productRequest: ReplenishmentProductRequest, selectProducts: LongSparseArray<ReStock>,
                             less: Boolean): ReplenishmentProductRequest {
        // Fields are set on the object returned by SerializeUtils.copyObject, not on
        // productRequest, and cartId and supplierId come from the stock manager's cart.
        val request = SerializeUtils.copyObject(productRequest) as ReplenishmentProductRequest?
        val cartCopy = stockManager.cartCopy
        request!!.cartId = cartCopy.cartId
        request.supplierId = cartCopy.supplierId
        // With less true, region is 1 and every productId in selectProducts goes to excludeIds;
        // otherwise region is 0 and they go to includeIds. Example: selected products 5 and 9 with
        // less true give excludeIds [5, 9], and an empty map gives an empty list.
        return if (less) {
            request.region = 1
            request.excludeIds = mutableListOf()
            for (i in 0 until selectProducts.size()) {
                request.excludeIds.add(selectProducts.valueAt(i).productId)
            }
            request
        } else {
            request.region = 0
            request.includeIds = mutableListOf()
            for (i in 0 until selectProducts.size()) {
                request.includeIds.add(selectProducts.valueAt(i).productId)
            }
            request
        }
    }

}
