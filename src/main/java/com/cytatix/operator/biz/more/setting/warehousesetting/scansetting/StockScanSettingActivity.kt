/*
 * Shows three stock-order scan modes (0, 1, 2), each with its own icon, starting from the
 * corporation setting's stockOrderScan. On back press, an unchanged mode closes the screen. A
 * changed mode goes to the injected presenter, whose success callback calls refreshView to return
 * RESULT_OK and finish.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.scansetting

import android.app.Activity
import android.view.View
import com.cytatix.operator.databinding.ActivityStockScanSettingBinding
import com.cytatix.operator.manager.BasicDataManager
import javax.inject.Inject

class StockScanSettingActivity : Hilt_StockScanSettingActivity<ActivityStockScanSettingBinding, StockScanSettingPresenter>(), StockScanSettingView {


    @Inject
    lateinit var stockScanSettingPresenter: StockScanSettingPresenter

    override fun createBinding(): ActivityStockScanSettingBinding {
        return ActivityStockScanSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): StockScanSettingPresenter = stockScanSettingPresenter

    @Inject
    lateinit var corporationManager: BasicDataManager

    /**
     * Read once, on first access in initData, and kept as the baseline that onBackPressed compares
     * against.
     */
    private val initialScan by lazy { corporationManager.corporationSetting.stockOrderScan }
    private var currentScan = 0

    override fun initData() {
        // Assigned before setScanMode because that method picks the icon from currentScan, not
        // from its argument.
        currentScan = initialScan
        setScanMode(currentScan)
    }

    override fun refreshView() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // 判断是否有更改
        if(currentScan != initialScan){
            // The screen stays open here and closes only when the presenter's success callback
            // calls refreshView.
            stockScanSettingPresenter.updateStockOrderScan(currentScan);
        }else{
            super.onBackPressed()
        }
    }

    private fun setScanMode(newScan:Int){
        // 将选择按钮隐藏
        binding.ivAddCart.visibility=View.GONE;
        binding.ivToOrder.visibility=View.GONE;
        binding.ivToOrderAdd.visibility=View.GONE;
        // 显示对应
        when(currentScan){
            0->{
                binding.ivAddCart.visibility=View.VISIBLE;
            }
            1->{
                binding.ivToOrder.visibility=View.VISIBLE;
            }
            2->{
                binding.ivToOrderAdd.visibility=View.VISIBLE;
            }
        }
        this.currentScan = newScan;
    }

    companion object {


    }
}
