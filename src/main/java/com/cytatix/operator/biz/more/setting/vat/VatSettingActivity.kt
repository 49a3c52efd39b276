/*
 * Shows the VAT settings screen, whose tax-rates entry is visible only while BasicDataManager
 * reports tax as enabled. Tapping the rates entry opens the tax rate list. Tapping the setting
 * entry opens the VAT details screen for a result, and when that screen returns, the rates entry's
 * visibility is recomputed from the manager.
 */
package com.cytatix.operator.biz.more.setting.vat

import android.content.Intent
import android.view.View
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivity
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivity
import com.cytatix.operator.databinding.ActivityVatSettingBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.TaxConfig
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.paifa.operator.R
import javax.inject.Inject

class VatSettingActivity : Hilt_VatSettingActivity<ActivityVatSettingBinding>(),
    View.OnClickListener {

    @Inject
    lateinit var corporationManager: BasicDataManager

    private var taxConfig: TaxConfig? = null

    override fun onPreInit() {
        super.onPreInit()
        taxConfig = corporationManager.getTaxConfig2()
    }

    override fun onPostInit() {
        setClickListeners(this, binding.sjiTaxRates, binding.sjiTaxSetting)
    }

    override fun initData() {
        if (corporationManager.isTaxEnabled()) {
            binding.sjiTaxRates.visibility = View.VISIBLE
        } else {
            binding.sjiTaxRates.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.sji_tax_rates) {
            startActivity(Intent(hostActivity, TaxRateListActivity::class.java))
        } else if (id == R.id.sji_tax_setting) {
            // The callback runs once the details screen finishes, so a registration saved or
            // cleared there shows or hides the rates entry without reloading this screen.
            ActivityLauncher.forSupportActivity(this).startActivityForResult(
                Intent(hostActivity, VatDetailsActivity::class.java)
            ) { resultCode: Int, data: Intent -> updateTaxRatesVisibility(resultCode, data) }
        }
    }

    /**
     * resultCode and data are ignored; visibility follows isTaxEnabled alone, the same rule
     * initData applies.
     */
    private fun updateTaxRatesVisibility(resultCode: Int, data: Intent) {
        if (corporationManager.isTaxEnabled()) {
            binding.sjiTaxRates.visibility = View.VISIBLE
        } else {
            binding.sjiTaxRates.visibility = View.GONE
        }
    }

    override fun createBinding(): ActivityVatSettingBinding {
        return ActivityVatSettingBinding.inflate(layoutInflater)
    }
}
