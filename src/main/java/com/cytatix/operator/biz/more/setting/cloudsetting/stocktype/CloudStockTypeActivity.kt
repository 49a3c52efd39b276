/*
 * Lets the user choose between two cloud store stock types: 0 for the physical stock row and 1 for
 * the available stock row. The setting is loaded through the presenter into showCorpSetting, and
 * taps change only the in-memory value. When the user leaves with back, the new value is returned
 * to the caller as the "stock_type" extra if it differs from the loaded one. Nothing is saved to
 * the server here.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.stocktype

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import ui.setClickListeners
import com.cytatix.operator.databinding.ActivityCloudStockTypeBinding
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.utils.ModuleFlagChecker
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CloudStockTypeActivity : Hilt_CloudStockTypeActivity<ActivityCloudStockTypeBinding, CloudStockTypePresenter>(),
    CloudStockTypeView, View.OnClickListener {

    @Inject
    lateinit var cloudStockTypePresenter: CloudStockTypePresenter2


    @Inject
    lateinit var stockPermissionUtil: ModuleFlagChecker

    /**
     * showCorpSetting sets this. onClick and onBackPressed read it, so they need that call to have
     * run.
     */
    lateinit var corporationSetting: CorporationSetting

    /**
     * This is the baseline for onBackPressed. Example: loaded 0, the user taps available (1) then
     * physical (0), so no result is set.
     */
    private var initialStockType:Int = 0

    override fun createBinding() = ActivityCloudStockTypeBinding.inflate(layoutInflater)

    override fun createPresenter() = cloudStockTypePresenter

    override fun onPostInit() {
        setClickListeners(this, binding.llPhysicalStock, binding.llAvailableStock)
    }

    override fun initData() {
        presenter.loadData()
    }

    override fun onClick(v: View) {
        // Only the two rows have this listener, so any view other than the physical row means the
        // available row.
        corporationSetting.cloudStoreStockType = if (v.id == R.id.ll_physical_stock) 0 else 1
        refreshStockViews()
    }

    private fun refreshStockViews() {
        binding.ivAvailable.visibility =
            if (corporationSetting.cloudStoreStockType == 1) View.VISIBLE else View.GONE
        binding.ivStock.visibility =
            if (corporationSetting.cloudStoreStockType == 1) View.GONE else View.VISIBLE
        // The available row is shown only when the module flag allows it, and the flag is
        // rechecked on every refresh.
        binding.llAvailableStock.visibility = if (stockPermissionUtil.isAvailableStock1Enabled) View.VISIBLE else View.GONE
    }

    /**
     * The presenter also calls this when loading fails, so the screen closes in both cases.
     */
    override fun onSaveSuccess() {
        finish()
    }

    override fun showCorpSetting(corporationSetting: CorporationSetting) {
        this.corporationSetting = corporationSetting
        initialStockType = corporationSetting.cloudStoreStockType
        refreshStockViews()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, CloudStockTypeActivity::class.java)
        }
    }

    override fun onBackPressed() {
        if (initialStockType != corporationSetting.cloudStoreStockType) {
            val intent = Intent().apply {
                putExtra("stock_type", corporationSetting.cloudStoreStockType)
            }
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }
}
