/*
 * Shows the tax rates fetched by the presenter in a list, and lets the user add or edit a rate
 * through AddOrUpdateTaxDialog and delete one after a confirm dialog. Each user action becomes one
 * presenter call. Each call reports back through one of the view callbacks below. On a successful
 * save those callbacks toast and reload the list, so the screen always shows the server's list
 * rather than patching rows locally. The `rates` list is handed to the adapter and refilled in
 * place.
 */
package com.cytatix.operator.biz.more.setting.vat.rates

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.ActivityVatRatesBinding
import com.cytatix.operator.pojo.TaxRate
import com.cytatix.operator.utils.DoubleUtils
import com.cytatix.operator.utils.TaxRateHelper
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.AddOrUpdateTaxDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.TwoButtonDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TaxRateListActivity : Hilt_TaxRateListActivity<ActivityVatRatesBinding, TaxRateListPresenter>(), TaxRateListView {

    /**
     * Returned from createPresenter, so the base class and this activity drive the same presenter
     * instance.
     */
    @Inject
    lateinit var taxRateListPresenter: TaxRateListPresenter

    private var adapter: TaxRateListAdapter? = null
    /**
     * Kept so onRelease can dismiss a dialog that is still open. It is cleared after each save
     * outcome.
     */
    private var taxDialog: AddOrUpdateTaxDialog? = null

    /**
     * Backing list for the adapter. Positions from row clicks index straight into it, so it must
     * stay in step with what the adapter shows.
     */
    private val rates = mutableListOf<TaxRate>()

    override fun createBinding(): ActivityVatRatesBinding = ActivityVatRatesBinding.inflate(layoutInflater)

    override fun createPresenter(): TaxRateListPresenter = taxRateListPresenter

    override fun onPreInit() {
        super.onPreInit()
        // Starts the first load. The adapter is nullable, so a result arriving before initData
        // attaches it only fills `rates`.
        reloadRates()
    }

    override fun onPostInit() {
        // no-op
    }

    override fun initData() {
        // Passing null opens the dialog in add mode.
        binding.topBar.setRightOnClickListener { showTaxDialog(null) }
        // Header labels are uppercased at runtime from whatever text the layout set.
        binding.tvTaxName.text = binding.tvTaxName.text.toString().uppercase()
        binding.tvRate.text = binding.tvRate.text.toString().uppercase()

        binding.rvRates.layoutManager = LinearLayoutManager(this)
        binding.rvRates.setHasFixedSize(true)
        binding.rvRates.itemAnimator = DefaultItemAnimator()
        binding.rvRates.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_padding_15dp, true))

        adapter = TaxRateListAdapter(rates).apply {
            // A row click and the edit icon both open the dialog in edit mode for that row.
            setOnItemClickListener { _, _, position -> showTaxDialog(rates[position]) }
            setListener(object : TaxRateListAdapter.OnRateActionListener {
                override fun onEdit(position: Int) {
                    val rate = rates[position]
                    showTaxDialog(rate)
                }

                override fun onDelete(position: Int) {
                    showDeleteConfirm(position)
                }
            })
        }
        binding.rvRates.adapter = adapter
    }

    /**
     * A null rate means add and a non-null rate means edit. The choice is captured by the listener
     * closure, not read from the dialog.
     */
    fun showTaxDialog(rate: TaxRate?) {
        taxDialog = AddOrUpdateTaxDialog(this, rate).apply {
            setListener { newRate ->
                // the dialog returns a percentage; the rate is kept as a fraction
                newRate.taxRate = DoubleUtils.divide2(newRate.taxRate, 100.0)
                // The conversion above runs before the duplicate lookup, so both the lookup and
                // the saved value use the fraction.
                if (rate == null) {
                    // In add mode, any existing rate with the same name and rate rejects the entry
                    // and nothing is sent.
                    val existingId = TaxRateHelper.findTaxRateIdByName(newRate.taxName, newRate.taxRate)
                    if (existingId != null) {
                        ToastUtils.showShortRes(R.string.tax_vat_exist)
                        taxDialog = null
                        return@setListener
                    }
                    taxRateListPresenter.addRate(newRate.taxName, newRate.taxRate)
                } else {
                    val existingId = TaxRateHelper.findTaxRateIdByName(newRate.taxName, newRate.taxRate)
                    // In edit mode a match on the rate being edited is allowed, so saving it
                    // unchanged passes. Only a different id blocks the save.
                    if (existingId != null && existingId != rate.taxRateId) {
                        ToastUtils.showShortRes(R.string.tax_vat_exist)
                        taxDialog = null
                        return@setListener
                    }
                    // The dialog's result carries no id of its own, so the edited row's id is
                    // copied in and the update targets that row.
                    newRate.taxRateId = rate.taxRateId
                    taxRateListPresenter.updateRate(newRate)
                }
            }
        }
        taxDialog?.show()
    }

    private fun showDeleteConfirm(position: Int) {
        // The id, not the position, is captured here, because the list can be cleared and refilled
        // by a reload before the user confirms.
        val rateId = rates[position].taxRateId
        val dialog = TwoButtonDialog.Builder().setContent(getString(R.string.tax_rate_delete))
            .setCancelable(true)
            .setRightText(getString(android.R.string.ok))
            .create(hostActivity)
        dialog.setListener(object : TwoButtonDialog.OnButtonClickListener {
            override fun onRightClick(view: View) {
                // If the rate is no longer in the list (index -1), confirming does nothing.
                val current = rates.indexOfFirst { it.taxRateId == rateId }
                if (current >= 0) deleteRateById(current)
            }

            override fun onLeftClick(view: View) {}
        })
        dialog.show()
    }

    private fun deleteRateById(position: Int) {
        // The position is looked up again on confirm from the id captured when delete was tapped.
        taxRateListPresenter.deleteRate(rates[position].taxRateId)
    }

    private fun reloadRates() {
        taxRateListPresenter.loadRates()
    }

    /**
     * Reached when an update fails. It shows the failure toast and drops the dialog reference
     * without reloading.
     */
    override fun showEmptyState() {
        ToastUtils.showShortRes(R.string.save_failure)
        taxDialog = null
    }

    /**
     * Reached when an add succeeds. It shows the success toast and reloads the list.
     */
    override fun hideEmptyState() {
        ToastUtils.showShortRes(R.string.save_succeed)
        reloadRates()
        taxDialog = null
    }

    /**
     * Reached when a delete succeeds. It reloads the list but leaves `taxDialog` as it is.
     */
    override fun showLoading() {
        ToastUtils.showShortRes(R.string.save_succeed)
        reloadRates()
    }

    /**
     * Replaces the whole list and redraws every row. There is no per-item diff.
     */
    override fun showTaxRates(response: List<TaxRate>) {
        rates.clear()
        rates.addAll(response)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Reached when loading the list fails. It shows the load-failure toast and leaves the screen.
     */
    override fun showSaveSuccess() {
        ToastUtils.showShortRes(R.string.tax_load_rates_failed)
        onBackPressed()
    }

    /**
     * Reached when an add fails.
     */
    override fun hideLoading() {
        ToastUtils.showShortRes(R.string.save_failure)
        taxDialog = null
    }

    /**
     * Reached when an update succeeds. It shows the success toast and reloads the list.
     */
    override fun showError() {
        ToastUtils.showShortRes(R.string.save_succeed)
        reloadRates()
        taxDialog = null
    }

    /**
     * Reached when a delete fails. It only shows a toast, so the list stays as it was.
     */
    override fun refreshView() {
        ToastUtils.showShortRes(R.string.save_failure)
    }

    override fun onRelease() {
        super.onRelease()
        // Dismisses a still-open dialog so it does not outlive the screen.
        if (taxDialog?.isShowing == true) {
            taxDialog?.dismiss()
        }
        taxDialog = null
    }
}
