/*
 * Lets the user choose which warehouses the cloud store setting covers. initData fills the list
 * with usable warehouses and asks the presenter to load the corporation setting. showSetting then
 * stores that setting and ticks the warehouses whose ids it lists. Taps toggle rows. The top bar's
 * right button writes the ticked ids into the setting and asks the presenter to save it. The
 * presenter reports back through showLoading on success, showError for a rejected warehouse, and
 * finishView when loading fails.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.biz.staff.add.ChooseWarehouseAdapter
import com.cytatix.operator.databinding.ActivityCloudWarehouseBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.CorporationSetting
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CloudWarehouseActivity : Hilt_CloudWarehouseActivity<ActivityCloudWarehouseBinding, CloudWarehousePresenter>(),
    CloudWarehouseSettingView {

    @Inject
    lateinit var cloudWarehousePresenter: CloudWarehousePresenter

    @Inject
    lateinit var corporationManager: BasicDataManager

    private var corporationSetting: CorporationSetting? = null

    /**
     * The adapter below is built on this same list instance, so the list must be changed in place
     * (addAll, flag edits) and never reassigned.
     */
    private var warehouses: MutableList<Warehouse> = ArrayList()

    private val warehouseAdapter = ChooseWarehouseAdapter(R.layout.item_of_receive_way, warehouses)

    override fun createBinding() = ActivityCloudWarehouseBinding.inflate(layoutInflater)
    override fun createPresenter(): CloudWarehousePresenter = cloudWarehousePresenter

    override fun onPostInit() {
        // This only flips the row's flag; nothing is saved until the top bar button is pressed.
        warehouseAdapter.setOnItemClickListener { _, _, position ->
            warehouses[position].selected = !warehouses[position].selected
            warehouseAdapter.notifyItemChanged(position, "")
        }

        binding.topBar.setRightOnClickListener {
            if (warehouses.none { it.selected }) {
                showToastResId(R.string.plz_choose_warehouse)
            } else {
                // This needs showSetting to have stored the setting first. Example: ticked
                // warehouses with ids 3 and 7 give "3,7".
                corporationSetting!!.cloudStoreWarehouseIds = warehouses.filter { it.selected }.map { it.warehouseId }.joinToString(",") { it.toString() }
                presenter.showCorporationSetting(corporationSetting!!)
            }
        }
    }

    override fun initData() {
        // Example: status 1 or 8 is kept, while status 2, 4 or 6 is dropped.
        warehouses.addAll(corporationManager.getWarehouseList2(false).filter {
            val status = it.warehouseStatus
            // Leave out warehouses flagged with status bit 2 or 4
            (status and 2L) == 0L && (status and 4L) == 0L
        })
        if (LocaleUtils.resolveLanguageId()==5) {
            binding.topBar.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f)
        }
        binding.rvWarehouse.layoutManager = LinearLayoutManager(this@CloudWarehouseActivity)
        binding.rvWarehouse.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        warehouseAdapter.bindToRecyclerView(binding.rvWarehouse)
        // Despite its name, this call loads the setting. It runs after the list is filled so that
        // showSetting can tick the loaded entries.
        presenter.showSaveSuccess()
    }

    override fun showSetting(corporationSetting: CorporationSetting) {
        this.corporationSetting = corporationSetting
        val selectedIds = corporationSetting.cloudStoreWarehouseIds ?: ""
        warehouses.forEach {
            // This matches whole comma-separated tokens, so id 3 is ticked by "3,7" but not by
            // "37". A null value is treated as an empty string.
            it.selected = selectedIds.split(",").contains(it.warehouseId.toString())
        }
        warehouseAdapter.notifyDataSetChanged()
    }

    /**
     * The presenter calls this once the save succeeds: it confirms, returns RESULT_OK to the
     * caller and closes the screen.
     */
    override fun showLoading() {
        showToastResId(R.string.save_succeed)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun finishView() = finish()

    override fun showError(msg: String) {
        ChooseDialog.createBuilder(this).hideLeftButton().setMessage(msg).buildAndShow()
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, CloudWarehouseActivity::class.java)
    }
}
