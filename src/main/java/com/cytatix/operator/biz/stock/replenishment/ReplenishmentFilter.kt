/*
 * Wraps a FilterDialog holding a store list and a category list, and reports the chosen store and
 * category ids to an OnFilterListener when the dialog's result callback fires. The selection
 * callbacks only record the first selected id in fields. The confirm callback then passes those
 * stored ids on and ignores the list it receives.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.app.Activity
import com.cytatix.operator.pojo.Category
import com.cytatix.operator.pojo.Store
import com.cytatix.operator.test.dialog.FilterDialog
import com.cytatix.operator.test.dialog.item.list.ListItemController
import com.paifa.operator.R

class ReplenishmentFilter(private val activity: Activity, private val storeList: List<Store>,
                          private val categoryList: List<Category>) {
    private lateinit var filterDialog: FilterDialog
    /**
     * Both ids start at 0 and keep their last value when a selection callback brings an empty
     * list.
     */
    private var storeId: Long = 0
    private var categoryId: Long = 0
    private var listener: OnFilterListener? = null

    /**
     * The dialog is built here so the lateinit filterDialog is set before showFilterDialog can
     * run.
     */
    init {
        buildFilterDialog()
    }

    private fun buildFilterDialog() {
        val storeItem = ListItemController.ListItemBuilder(storeList, activity.getString(R.string.store))
            .setAlwaysSelect(true).setExpandable(true).setListener { onStoreSelected(it as MutableList<Store>) }.build()
        val categoryItem =
            ListItemController.ListItemBuilder(categoryList, activity.getString(R.string.category))
                .setAlwaysSelect(true).setExpandable(true).setListener { onCategorySelected(it as MutableList<Category>) }.build()
        this.filterDialog = FilterDialog.Builder(activity, listOf(storeItem, categoryItem))
            .setResultCallback { onFilterConfirmed(it as MutableList<MutableList<Any>>) }.setType(2).build()
    }

    private fun onStoreSelected(stores: MutableList<Store>) {
        if (stores.isNotEmpty()) {
            storeId = stores[0].storeId.toLong()
        }
    }

    private fun onCategorySelected(categories: MutableList<Category>) {
        if (categories.isNotEmpty()) {
            categoryId = categories[0].categoryId
        }
    }

    private fun onFilterConfirmed(allSelectedList: MutableList<MutableList<Any>>) {
        // Does nothing until setListener has been given a non-null listener.
        listener?.onFilter(storeId, categoryId)
    }

    fun setListener(listener: OnFilterListener?) {
        this.listener = listener
    }

    fun showFilterDialog() {
        this.filterDialog.show()
    }

    interface OnFilterListener {
        fun onFilter(storeId: Long, categoryId: Long)
    }

}
