/*
 * Edits the corporation's VAT registration: the registered switch, tax number label, TRN,
 * international trade switch and registration date. onPreInit reads the starting state from
 * BasicDataManager, and updateFields shows, hides and fills the form from vatRegistered and
 * taxConfig. The registration switch rewrites vatRegistered and calls updateFields again. Saving
 * validates the form and hands a TaxConfig to VatDetailsPresenter; on success the presenter
 * reloads the config and the screen then closes, while a failure only shows a toast.
 */
package com.cytatix.operator.biz.more.setting.vat.details

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.cytatix.operator.databinding.ActivityVatDetailsBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.TaxConfig
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.SingleDateChooseDialog
import com.paifa.operator.R
import javax.inject.Inject

class VatDetailsActivity : Hilt_VatDetailsActivity<ActivityVatDetailsBinding, VatDetailsPresenter>(),
    VatDetailsView {

    @Inject
    lateinit var vatDetailsPresenter: VatDetailsPresenter

    @Inject
    lateinit var corporationManager: BasicDataManager
    /**
     * Mirrors the registration switch and decides which fields updateFields shows.
     */
    private var vatRegistered = false
    private var taxConfig: TaxConfig? = null
    /**
     * Registration date in millis, either picked or loaded from the stored config; 0 means none
     * yet and blocks saving a registered config.
     */
    private var taxRegisterTime = 0L

    override fun createPresenter(): VatDetailsPresenter {
        return vatDetailsPresenter
    }

    override fun createBinding(): ActivityVatDetailsBinding {
        return ActivityVatDetailsBinding.inflate(layoutInflater)
    }

    /**
     * The presenter calls this after the post-save reload succeeds, so a successful save ends by
     * closing this screen.
     */
    override fun showLoading() {
        onBackPressed()
    }

    /**
     * The presenter calls this after a successful save; it shows the success toast and starts the
     * reload whose success reaches showLoading.
     */
    override fun hideLoading() {
        ToastUtils.showShortRes(R.string.save_succeed)
        vatDetailsPresenter.reloadTaxConfig()
    }

    /**
     * The presenter calls this when saving fails; the screen stays open, so the user can retry.
     */
    override fun refreshView() {
        ToastUtils.showShortRes(R.string.save_failure)
    }

    /**
     * Called when the reload after a save fails; by then the save itself has already succeeded.
     */
    override fun showError() {
        ToastUtils.showShortRes(R.string.save_failure)
    }

    override fun onPreInit() {
        super.onPreInit()
        vatRegistered = corporationManager.isTaxEnabled()
        taxConfig = corporationManager.getTaxConfig2()
    }

    override fun onPostInit() {
        binding.tvSave.setOnClickListener { view: View -> onSaveClick(view) }
        binding.scVatRegistered.setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
            onVatRegisteredChanged(
                button, checked
            )
        }
        binding.scUae.setOnCheckedChangeListener { button: CompoundButton, checked: Boolean ->
            onUaeChanged(
                button, checked
            )
        }
        binding.sjiTaxRegisteredOn.setOnClickListener { v: View -> onRegisterDateClick(v) }
    }

    override fun initData() {
        binding.layoutTrn.etTrn.setSelectAllOnFocus(true)
        updateFields()
    }

    private fun onSaveClick(view: View) {
        saveVatDetails()
    }

    private fun onVatRegisteredChanged(button: CompoundButton, isChecked: Boolean) {
        vatRegistered = isChecked
        updateFields()
    }

    private fun onUaeChanged(button: CompoundButton, isChecked: Boolean) {
    }

    private fun onRegisterDateClick(view: View) {
        // Preselects the stored registration date, or the current time if none is stored. A date
        // picked earlier in this session but not yet saved is not used here.
        val initialDate: Long = if (taxConfig != null && (taxConfig?.taxRegisterTime != 0L)) {
            taxConfig!!.taxRegisterTime
        } else {
            System.currentTimeMillis()
        }
        SingleDateChooseDialog.builder(hostActivity)
            .setTitle(hostActivity.getString(R.string.tax_registered_date_choose))
            .setSelectedDate(initialDate)
            .setInitialDate(DateUtils.getFarFutureMillis())
            .setListener { date: Long -> onRegisterDateSelected(date) }
            .setCancelable(false)
            .show()
    }

    private fun onRegisterDateSelected(date: Long) {
        // Kept in this field for saveVatDetails; the stored taxConfig only changes at save time.
        taxRegisterTime = date
        binding.sjiTaxRegisteredOn.setSettingText(
            DateUtils.formatTime(
                date,
                "yyyy-MM-dd"
            )
        )
    }

    private fun saveVatDetails() {
        if (binding.scVatRegistered.isChecked) {
            // Checks run in order and stop at the first failure: an empty TRN, then fewer than 15
            // characters (a 12-character TRN shows the length error), then no date chosen.
            val trn = binding.layoutTrn.etTrn.text.toString().trim()
            if (TextUtils.isEmpty(trn)) {
                ToastUtils.showShortRes(R.string.tax_trn_input)
                binding.layoutTrn.etTrn.requestFocus()
                return
            } else if (trn.length < 15) {
                ToastUtils.showShortRes(R.string.tax_input_error_4)
                binding.layoutTrn.etTrn.requestFocus()
                return
            } else if (taxRegisterTime == 0L) {
                ToastUtils.showShortRes(R.string.tax_registered_date_input)
                return
            }
            // With no stored config, a new TaxConfig is created, so a first-time registration can
            // still be saved.
            if (taxConfig == null) taxConfig = TaxConfig()
            taxConfig?.let {
                it.corpId = corporationManager.corporation.corpId
                // 1 marks the corporation as registered; the unregistered branch writes 0.
                it.taxStatus = 1
                it.internationalTradeStatus = if (binding.scUae.isChecked) 1 else 0
                var taxLabel = binding.setTrnLabel.text.toString().trim()
                // A blank label falls back to the default tax number string.
                if (TextUtils.isEmpty(taxLabel))
                    taxLabel = getString(R.string.tax_number)
                it.taxLabel = taxLabel
                it.taxRegisterNumber = binding.layoutTrn.etTrn.text.toString().trim()
                it.taxRegisterTime = taxRegisterTime
                vatDetailsPresenter.saveTaxConfig(it)
            }
        } else {
            // Unregistering updates an existing config to taxStatus 0 and keeps its other fields.
            // With no stored config there is nothing to clear, so the screen just closes.
            taxConfig?.let {
                taxConfig?.let {
                    it.corpId = corporationManager.corporation
                    .corpId
                    it.taxStatus = 0
                    vatDetailsPresenter.saveTaxConfig(it)
                }
            } ?: onBackPressed()
        }
    }

    private fun updateFields() {
        // Each registration-related view is shown only while vatRegistered is true.
        binding.lineTaxLabel.visibility = if (vatRegistered) View.VISIBLE else View.GONE
        binding.setTrnLabel.visibility = if (vatRegistered) View.VISIBLE else View.GONE
        binding.layoutTrn.llTrn.visibility = if (vatRegistered) View.VISIBLE else View.GONE
        binding.layoutTrn.etTrn.visibility = if (vatRegistered) View.VISIBLE else View.GONE
        binding.tvIntl.visibility = if (vatRegistered) View.VISIBLE else View.GONE
        binding.rlUae.visibility = if (vatRegistered) View.VISIBLE else View.GONE
        binding.sjiTaxRegisteredOn.visibility = if (vatRegistered) View.VISIBLE else View.GONE
        taxConfig?.let {
            // Fields are first reset to defaults, then refilled from the stored config only when
            // registered, so switching off leaves them at their defaults.
            binding.scVatRegistered.isChecked = false
            binding.scUae.isChecked = false
            binding.layoutTrn.etTrn.setText("")
            binding.setTrnLabel.setText(getString(R.string.tax_number))
            binding.sjiTaxRegisteredOn.setSettingText("")

            if (vatRegistered) {
                binding.scVatRegistered.isChecked = true
                binding.scUae.isChecked = it.internationalTradeStatus == 1
                if (!TextUtils.isEmpty(it.taxLabel)) {
                    binding.setTrnLabel.setText("" + it.taxLabel)
                }
                if (!TextUtils.isEmpty(it.taxRegisterNumber)) {
                    binding.layoutTrn.etTrn.setText("" + it.taxRegisterNumber)
                    EditTextUtils.moveCursorToEnd(binding.layoutTrn.etTrn)
                }
                // Loading the stored date into taxRegisterTime lets an unchanged date pass the
                // save check.
                if (it.taxRegisterTime > 0L) {
                    binding.sjiTaxRegisteredOn.setSettingText(
                        DateUtils.formatTime(
                            it.taxRegisterTime, "yyyy-MM-dd"
                        )
                    )
                    taxRegisterTime = it.taxRegisterTime
                }
            }
        } ?: run {
            // With no stored config, the default label is shown and focus moves to the TRN input.
            binding.setTrnLabel.setText(getString(R.string.tax_number))
            binding.layoutTrn.etTrn.requestFocus()
            binding.sjiTaxRegisteredOn.setSettingText("")
        }
    }
}
