/*
 * Runs the supplier edit screen's save, force-save, delete check and disable actions against the
 * sync manager and shows each outcome on the view, which every method casts to
 * EditSupplierActivity. Each action shows a loading dialog, starts one sync call with a
 * ResultCallback and registers the returned subscription through addDisposable. Success dismisses
 * the dialog and calls one view method. Save failures go through handleError and delete or disable
 * failures through handleDeleteError, and each maps API error codes to a toast, a dialog or an
 * exit.
 */
package com.cytatix.operator.biz.supplier.edit

import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.response.VoidResp
import com.paifa.operator.R
import app.base.ResultCallback

class SupplierEditPresenter : BasePresenter<BaseView>() {
    /**
     * The same code, 230028, is passed to both delete calls here and is the only code that
     * handleDeleteError reacts to.
     */
    private val ignoreErrorCodes = listOf(230028)

    fun saveSupplier(supplier: Supplier) {
        (view as EditSupplierActivity).showLoadingDialog("")
        addDisposable(
            DIProvider.stockManager
                .syncManager
                .addSupplier(supplier, object : ResultCallback<VoidResp> {
                    override fun onResult(response: VoidResp) {
                        (view as EditSupplierActivity).dismissDialog()
                        (view as EditSupplierActivity).onSaveSuccess()
                    }

                    // handleError dismisses the loading dialog itself, so this callback leaves
                    // that to it.
                    override fun onError(e: Throwable) {
                        handleError(e)
                    }
                })
        )
    }

    /**
     * Only checks whether the supplier can be deleted: success shows a confirm dialog instead of
     * removing anything, and disableSupplier is the call that runs deleteSuppliers.
     */
    fun deleteSupplier(supplierId: Long) {
        (view as EditSupplierActivity).showLoadingDialog("")
        addDisposable(
            DIProvider.stockManager
                .syncManager
                .checkDeleteSupplier2(
                    supplierId,
                    ignoreErrorCodes,
                    object : ResultCallback<VoidResp> {
                        override fun onResult(response: VoidResp) {
                            (view as EditSupplierActivity).dismissDialog()
                            (view as EditSupplierActivity).showDeleteConfirmDialog((view as EditSupplierActivity).getString(R.string.have_order_delete_confirm))
                        }

                        override fun onError(e: Throwable) {
                            (view as EditSupplierActivity).dismissDialog()
                            handleDeleteError(e)
                        }
                    })
        )
    }

    /**
     * Runs the actual removal through deleteSuppliers, so success reports onDeleteSuccess.
     */
    fun disableSupplier(supplierId: Long) {
        (view as EditSupplierActivity).showLoadingDialog("")
        addDisposable(
            DIProvider.stockManager
                .syncManager
                .deleteSuppliers(
                    supplierId,
                    ignoreErrorCodes,
                    object : ResultCallback<VoidResp> {
                        override fun onResult(response: VoidResp) {
                            (view as EditSupplierActivity).dismissDialog()
                            (view as EditSupplierActivity).onDeleteSuccess()
                        }

                        override fun onError(e: Throwable) {
                            (view as EditSupplierActivity).dismissDialog()
                            handleDeleteError(e)
                        }
                    })
        )
    }

    /**
     * Callers dismiss the dialog first, because for any code other than 230028 this method shows
     * nothing.
     */
    fun handleDeleteError(throwable: Throwable) {
        val apiError = ApiException.wrap(throwable)
        if (apiError.code == 230028) {
            (view as EditSupplierActivity).showErrorDialog(apiError.msg, false)
        }
    }

    /**
     * An unlisted code, or a throwable that wraps to none, only closes the loading dialog and
     * gives no message.
     */
    private fun handleError(throwable: Throwable) {
        (view as EditSupplierActivity).dismissDialog()
        val error = ApiException.wrap(throwable)
        when (error.code) {
            370001 -> (view as EditSupplierActivity).showToastMessage(error.msg)
            370013 -> (view as EditSupplierActivity).showErrorDialog(error.msg, true)
            370014 -> (view as EditSupplierActivity).showErrorDialog(error.msg, true)
            370015 -> (view as EditSupplierActivity).showMessageAndExit(error.msg)
        }
    }

    fun forceSaveSupplier(supplier: Supplier) {

        (view as EditSupplierActivity).showLoadingDialog("")
        // These are the codes that handleError answers with an error dialog or exit, handed to
        // updateSupplier2 as codes to ignore. This method calls updateSupplier2 where saveSupplier
        // calls addSupplier.
        val errorCodeToIgnore = ArrayList<Int>().apply {
            add(370013)
            add(370014)
            add(370015)
        }
        addDisposable(
            DIProvider.stockManager
                .syncManager
                .updateSupplier2(supplier, errorCodeToIgnore, object : ResultCallback<VoidResp> {
                    override fun onResult(response: VoidResp) {
                        (view as EditSupplierActivity).dismissDialog()
                        (view as EditSupplierActivity).onSaveSuccessWithResult()
                    }

                    override fun onError(e: Throwable) {
                        handleError(e)
                    }
                })
        )
    }
}
