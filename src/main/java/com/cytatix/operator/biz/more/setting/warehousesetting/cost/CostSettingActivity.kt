/*
 * Lets the user choose a cost calculation method and, for some methods, an allocation method, then
 * saves both when the back key is pressed. onPreInit copies the stored values from the presenter's
 * corporation setting. initData builds both lists and marks the stored choices. onPostInit wires
 * click handlers that move the single selected mark in each list. Leaving with unchanged values
 * just closes the screen; otherwise the presenter saves the setting, and on success refreshView
 * reports it and finishes with RESULT_OK.
 */
package com.cytatix.operator.biz.more.setting.warehousesetting.cost

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.keyboard.NumberKeyboardHelper
import com.cytatix.operator.adapter.SimpleListSelectAdapter
import com.cytatix.operator.databinding.ActivityCostSettingBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.entity.MultiItemListSelectBean
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.utils.DeviceProperties
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.OneButtonDialog
import com.paifa.operator.R
import javax.inject.Inject

class CostSettingActivity : Hilt_CostSettingActivity<ActivityCostSettingBinding, CostSettingPresenter>(),
    CostSettingView {
    @Inject
    lateinit var costSettingPresenter: CostSettingPresenter
    @Inject
    lateinit var corporationManager: BasicDataManager

    lateinit var adapter: CostSettingAdapter
    lateinit var allocationAdapter: SimpleListSelectAdapter<ListSelectBean>
    /**
     * 1-based index into the cost method list built in initData, so row 0 gives 1 and row 3 gives
     * 4. It must be 1..4 when initData runs, because that method marks row costCalculationType -
     * 1.
     */
    private var costCalculationType: Int = 0
    /**
     * Holds the type of the chosen allocation row (0 not allocated, 1 quantity, 2 price, 3 volume,
     * 4 weight), not its position.
     */
    private var allocateType: Int = 0
    /**
     * Created only when isKnownPosDevice returns false; while null, the adapter disables soft
     * input on the freight rate field instead.
     */
    private var keyboardUtil: NumberKeyboardHelper? = null

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, CostSettingActivity::class.java)
        }
    }

    override fun createBinding(): ActivityCostSettingBinding {
        return ActivityCostSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CostSettingPresenter {
        return costSettingPresenter
    }

    /**
     * initData reads these two fields to mark the selected rows, so they must be set before it
     * runs; edits stay in these fields until onBackPressed.
     */
    override fun onPreInit() {
        costCalculationType = costSettingPresenter.corporationManager.corporationSetting.costCalculationType
        allocateType = costSettingPresenter.corporationManager.corporationSetting.allocateType
    }

    /**
     * Uses the lateinit adapters, so initData must already have run.
     */
    override fun onPostInit() {
        adapter.setOnItemChildClickListener { _, _, position ->
            val previous = adapter.data.firstOrNull { it.selected }
            previous!!.selected = false
            adapter.data[position].selected = true
            adapter.notifyDataSetChanged()
            // Choosing the first method resets allocation to type 0 and marks that row, since
            // updateAllocationVisibility then hides the allocation list.
            if (position == 0) {
                allocateType = 0
                allocationAdapter.data.forEach { it.selected = it.type == 0 }
                allocationAdapter.notifyDataSetChanged()
            }
            // Example: tapping row 2 gives costCalculationType 3, which keeps the allocation list
            // visible.
            costCalculationType = position + 1
            updateAllocationVisibility(costCalculationType)
            // Closes the number keyboard that may be open on the freight rate field.
            keyboardUtil?.hideKeyboard()
        }

        allocationAdapter.setOnItemClickListener { _, _, position ->
            val previous = allocationAdapter.data.firstOrNull { it.selected }
            previous!!.selected = false
            val item = allocationAdapter.data[position]
            item.selected = true
            // Reads the row's type rather than its position, because the volume and weight rows
            // are only present when their product attributes are enabled.
            allocateType = item.type
            allocationAdapter.notifyDataSetChanged()
        }

        binding.topBar.rightRelativeLayout.setOnClickListener {
            showCostWayHint(it)
        }
    }

    private fun showCostWayHint(view: View) {
        OneButtonDialog.Builder()
            .setTitle(getString(R.string.calculate_cost_way_hint))
            .setContentGravity(Gravity.START)
            .create(hostActivity)
            .show()
    }

    override fun initData() {
        // The last argument is the adapter view type; only the fourth row uses type 2, whose
        // layout shows the freight rate field when selected.
        val list = mutableListOf(
            MultiItemListSelectBean(getString(R.string.cost_product_fixed), false, 1),
            MultiItemListSelectBean(getString(R.string.cost_moving_weighted_average), false, 1),
            MultiItemListSelectBean(getString(R.string.cost_new_put_in_storage), false, 1),
            MultiItemListSelectBean(getString(R.string.cost_volume), false, 2)
        )
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            keyboardUtil = NumberKeyboardHelper(hostActivity)
        }
        // Passes the stored freight rate in; typing updates adapter.freightRate, which
        // onBackPressed compares and saves.
        adapter = CostSettingAdapter(list, keyboardUtil, costSettingPresenter.corporationManager.corporationSetting.freightRate)
        // Example: a stored costCalculationType of 2 marks the second row.
        adapter.data[costCalculationType.minus(1)].selected = true

        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4_left_15dp,
                true
            )
        )
        adapter.bindToRecyclerView(binding.rvList)


        /*初始化分摊方式*/
        val typeList = mutableListOf(
            ListSelectBean(getString(R.string.not_allocate), false, 0),
            ListSelectBean(getString(R.string.allocate_by_quantity), false, 1),
            ListSelectBean(getString(R.string.allocate_by_price), false, 2)
        )
        // The volume and weight options are appended only when their attribute exists and
        // attrStatus is true, so the list has 3 to 5 rows.
        val attrReadList = corporationManager.productSettingCopy.attrList
        val forEach = attrReadList.firstOrNull { it.attrKey == "productVolume" }
        forEach?.let {
            if (forEach.attrStatus) {
                typeList.add(ListSelectBean(getString(R.string.allocate_by_volume), false, 3))
            }

        }
        val attrWeight = attrReadList.firstOrNull { it.attrKey == "productWeight" }
        attrWeight?.let {
            if (attrWeight.attrStatus) {
                typeList.add(ListSelectBean(getString(R.string.allocate_by_weight), false, 4))
            }

        }
        allocationAdapter =
            SimpleListSelectAdapter(R.layout.item_of_simple_list_select, typeList)


        // If no row has the stored type (for example 3 while volume is disabled), the row at index
        // 1, type 1, is marked instead.
        val firstOrNull = typeList.firstOrNull { it.type == allocateType }
        if (firstOrNull != null) {
            firstOrNull.selected = true
        } else {
            typeList[1].selected = true
        }

        binding.rvModeList.layoutManager = LinearLayoutManager(this)
        binding.rvModeList.addItemDecoration(
            ListDividerDecoration(
                R.drawable.h_line_d4d4d4_left_15dp,
                true
            )
        )
        allocationAdapter.bindToRecyclerView(binding.rvModeList)
        // Applies the visibility for the stored method before any tap.
        updateAllocationVisibility(costCalculationType)
    }

    /**
     * Methods 1 and 4 hide the allocation list, its hint and its title; methods 2 and 3 show them.
     */
    private fun updateAllocationVisibility(costCalculationType: Int) {
        val visibility =
            if (costCalculationType == 1 || costCalculationType == 4) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.rvModeList.visibility = visibility
        binding.tvAllocationHint.visibility = visibility
        binding.tvAllocationTitle.visibility = visibility
    }


    /**
     * Called by the presenter only after the save callback reports a result.
     */
    override fun refreshView() {
        showToastResId(R.string.save_success)
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Pressing back either leaves the screen or saves the changes. If all three values match the
     * stored setting, it leaves normally. Otherwise it writes them into the setting object taken
     * from corporationManager and asks the presenter to save it. In that case the screen stays
     * open until refreshView finishes it. After an error only the loading dialog closes, so
     * pressing back again retries the save.
     */
    override fun onBackPressed() {
        val setting =
            costSettingPresenter.corporationManager.corporationSetting

        if (setting.allocateType == allocateType && costCalculationType == setting.costCalculationType
            && setting.freightRate == adapter.freightRate
        ) {
            super.onBackPressed()
        } else {
            setting.costCalculationType = costCalculationType
            setting.allocateType = allocateType
            setting.freightRate = adapter.freightRate
            costSettingPresenter.saveCorporationSetting(setting)
        }
    }
}
