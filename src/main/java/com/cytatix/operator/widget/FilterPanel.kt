/*
 * Builds a filter dialog with debt, store and staff sections, and reports the chosen values to a
 * listener when the dialog confirms. Each section's controller callback turns its current
 * selection into stored state: store ids, staff ids and a debt bit mask. The dialog's result
 * callback then passes that stored state to FilterConfirmListener. The dialog is built once in
 * init, so show() can be called at any time after construction.
 */
package com.cytatix.operator.widget

import android.app.Activity
import com.cytatix.operator.pojo.SimpleSelectBean
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Store
import com.cytatix.operator.test.dialog.FilterDialog
import com.cytatix.operator.test.dialog.item.list.ListItemController
import com.paifa.operator.R

class FilterPanel(
    private val context: Activity,
    private val storeList: List<Store>,
    private val staffList: List<Staff>
) {
    /**
     * Bitwise OR of the ids of the chosen debt options, or 0 when none are chosen.
     */
    private var selectDebt: Long = 0
    private lateinit var filterDialog: FilterDialog
    private var confirmListener: FilterConfirmListener? = null
    /**
     * Null rather than an empty list when no store is chosen; selectStaff follows the same rule.
     */
    private var selectStores: List<Long>? = null
    private var selectStaff: List<Long>? = null

    init {
        buildFilterDialog()
    }

    private fun buildFilterDialog() {
        // Option ids are distinct powers of two, so applyDebtFlags can OR them into a single mask
        // without overlap.
        val debtList = listOf(
            SimpleSelectBean(
                context.getString(R.string.have_debt),
                1L,
                false
            ),
            SimpleSelectBean(context.getString(R.string.have_refund), 2L, false),
            SimpleSelectBean(context.getString(R.string.not_debt), 4L, false)
        )

        // 门店
        val storeController =
            ListItemController.ListItemBuilder(storeList, context.getString(R.string.store))
                .setAlwaysSelect(true)
                .setExpandable(true)
                .setPackCount(9)
                .setListener {
                    applyStoreIds(it as List<Store>)
                }.build()

        // 经手人
        val staffController =
            ListItemController.ListItemBuilder(staffList, context.getString(R.string.handler_person))
                .setExpandable(true)
                .setPackCount(9)
                .setAlwaysSelect(true)
                .setListener {
                    applyStaffIds(it as List<Staff>)
                }.build()

        // 债务
        val debtController = ListItemController.ListItemBuilder(
            debtList,
            context.getString(R.string.debt)
        ).setHint(context.getString(R.string.multiple_choices))
            .setMultipleChoice(true)
            .setListener {
                applyDebtFlags(it as List<SimpleSelectBean>)
            }.build()
        // With exactly one store there is nothing to pick, so the store section is left out;
        // otherwise the order is debt, store, staff.
        val controllers =
            if (storeList.size == 1) listOf(debtController, staffController) else listOf(
                debtController,
                storeController,
                staffController
            )

        filterDialog = FilterDialog.Builder(context, controllers)
            .setResultCallback { notifyConfirmListener(it as List<*>) }
            .setTitle(null)
            .setType(1)
            .build()
    }

    private fun applyStoreIds(list: List<Store>) {
        selectStores = if (list.isEmpty()) null else list.map { it.storeId }
    }

    private fun applyStaffIds(list: List<Staff>) {
        selectStaff = if (list.isEmpty()) null else list.map { it.staffId }
    }

    private fun applyDebtFlags(list: List<SimpleSelectBean>) {
        // For example, choosing the first and third options gives 1 or 4 = 5, and an empty list
        // gives 0.
        var selectFlags = 0L
        list.forEach { selectFlags = selectFlags or it.id.toLong() }

        selectDebt = selectFlags
    }

    /**
     * Reports the values last stored by the section callbacks, so the listener sees each section's
     * latest selection.
     */
    private fun notifyConfirmListener(list: List<*>) {
        confirmListener?.onConfirm(selectStores, selectStaff, selectDebt)
    }

    /**
     * Can be set after construction; while it is null, confirmation is not reported.
     */
    fun setConfirmListener(listener: FilterConfirmListener?) {
        confirmListener = listener
    }

    fun show() {
        filterDialog.show()
    }

    interface FilterConfirmListener {
        fun onConfirm(storeIds: List<Long>?, staffIds: List<Long>?, debtFlags: Long)
    }
}
