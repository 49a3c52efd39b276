/*
 * Screen for offer-unit/order-unit rules, with a switch stored as bit 0x800 of the product flag.
 * initData asks the presenter to fetch the product setting. showProductSetting then shows or hides
 * the rule list and add button and wires the switch, and the first fetch also loads the rules.
 * Adding first checks with the server and opens UnitRuleDialog with ruleId 0, while editing opens
 * it pre-filled with the rule's id. After a save or delete the list is fetched again, and a failed
 * fetch of the setting or the list closes the screen through hideLoading.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.databinding.ActivityUnitRuleBinding
import com.cytatix.operator.pojo.ProductSetting
import com.cytatix.operator.pojo.UnitRule
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp
import com.cytatix.operator.widget.ListDividerDecoration
import com.paifa.operator.R
import javax.inject.Inject

class UnitRuleActivity : Hilt_UnitRuleActivity<ActivityUnitRuleBinding, UnitRulePresenter>(), UnitRuleView {

    /**
     * Injected presenter, handed to the base class through createPresenter.
     */
    @Inject
    lateinit var unitRulePresenter: UnitRulePresenterImpl

    private var productSetting: ProductSetting? = null

    /**
     * The adapter is built on this same list instance, so showUnitRules must change it in place
     * rather than replace it.
     */
    private val unitRules = java.util.ArrayList<UnitRule>()
    private lateinit var unitRuleAdapter: UnitRuleAdapter
    override fun createPresenter() = unitRulePresenter

    override fun createBinding(): ActivityUnitRuleBinding {
        return ActivityUnitRuleBinding.inflate(layoutInflater)
    }

    override fun initData() {
        unitRuleAdapter = UnitRuleAdapter(unitRules)
        binding.listView.run {
            layoutManager = LinearLayoutManager(this@UnitRuleActivity)
            addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true))
        }
        unitRuleAdapter.bindToRecyclerView(binding.listView)
        // Tip row shown below the rules as the adapter footer.
        val footerView = View.inflate(this, R.layout.item_of_unit_rule_tip, null)
        unitRuleAdapter.addFooterView(footerView)
        // true makes the presenter load the rule list once the product setting arrives.
        presenter.setRuleEnabled(true)
    }

    override fun onPostInit() {
        // The right top-bar button asks the server whether a rule may be added before any dialog
        // opens.
        binding.topBar.setRightOnClickListener {
            presenter.checkRuleUsage()
        }
        // Delete goes straight to the presenter with the rule's id and no confirmation. Edit opens
        // the dialog with the rule's current unit names and id.
        unitRuleAdapter.setOnItemChildClickListener { adapter, view, position ->
            val unitRule = unitRules[position]
            when (view.id) {
                R.id.tv_delete -> {
                    presenter.loadRuleById(unitRule.ruleId)
                }
                R.id.tv_edit -> {
                    showUnitRuleDialog(unitRule.priceUnitName, unitRule.quantityUnitName, unitRule.ruleId)
                }
            }
        }
    }

    /**
     * The list is cleared and refilled, not reassigned, so the adapter keeps pointing at the same
     * data.
     */
    override fun showUnitRules(ruleList: MutableList<UnitRule>) {
        this.unitRules.clear()
        this.unitRules.addAll(ruleList)
        unitRuleAdapter.notifyDataSetChanged()
    }

    /**
     * Called after a rule is deleted; it reloads the rules from the server.
     */
    override fun showEmptyState() {
        presenter.refreshUnits()
    }

    /**
     * Closes the whole screen; the presenter calls this when fetching the setting or the rule list
     * fails.
     */
    override fun hideLoading() {
        finish()
    }

    /**
     * An empty msg means a rule may be added, so the dialog opens for a new rule. Any other msg is
     * only shown as a toast.
     */
    override fun showCheckResult(checkAddUnitRuleResp: CheckAddUnitRuleResp) {
        if (TextUtils.isEmpty(checkAddUnitRuleResp.msg)) {
            showUnitRuleDialog(null, null, 0)
        } else {
            showToastMessage(checkAddUnitRuleResp.msg)
        }
    }

    /**
     * ruleId 0 marks a new rule and picks the "add" title. The confirm listener captures this
     * ruleId so the save goes to the same rule.
     */
    private fun showUnitRuleDialog(offerUnitText: String?, orderUnitText: String?, ruleId: Long) {
        val unitRuleDialog = UnitRuleDialog(this)
        unitRuleDialog.setConfirmListener { offerUnit, orderUnit, dialog ->
            saveUnitRule(offerUnit, orderUnit, ruleId, dialog)
        }
        unitRuleDialog.setOfferUnit(offerUnitText)
        unitRuleDialog.setOrderUnit(orderUnitText)
        unitRuleDialog.setDialogTitle(
            if (ruleId == 0L) getString(R.string.add_order_default_unit_rule)
            else getString(R.string.edit_order_default_unit_rule)
        )
        unitRuleDialog.setCanceledOnTouchOutside(false)
        unitRuleDialog.show()
    }

    override fun onSaveSuccess() {
        presenter.refreshUnits()
    }

    /**
     * Rejects null, empty or blank input. For example, "  " trims to "", so a toast is shown and
     * the dialog stays open. The !! calls are reached only for non-null values, because
     * isEmpty(null) is true and || stops there. The untrimmed strings are what get saved.
     */
    private fun saveUnitRule(offerUnit: String?, orderUnit: String?, ruleId: Long, dialog: Dialog) {
        if (TextUtils.isEmpty(offerUnit)
            || TextUtils.isEmpty(offerUnit!!.trim())
            || TextUtils.isEmpty(orderUnit)
            || TextUtils.isEmpty(orderUnit!!.trim())
        ) {
            showToastResId(R.string.input_cant_not_null)
        } else {
            dialog.dismiss()
            presenter.saveRule(offerUnit, orderUnit, ruleId)
        }
    }

    override fun showProductSetting(productSetting: ProductSetting) {
        this.productSetting = productSetting
        // bit 0x800 of productFlag switches the unit rules on
        val enable = (productSetting.productFlag and 0x800L) != 0L
        binding.listView.visibility = if (enable) View.VISIBLE else View.GONE
        binding.topBar.rightImageView.visibility = if (enable) View.VISIBLE else View.GONE
        // The listener is removed before setting isChecked so that showing the fetched state does
        // not fire applyProductSetting again.
        binding.scUnit.setOnCheckedChangeListener(null)
        binding.scUnit.isChecked = enable
        // Toggling sets or clears bit 0x800. For example, a flag of 0x801 becomes 0x001 when
        // unchecked. The presenter then saves the setting and fetches it again to refresh this
        // view.
        binding.scUnit.setOnCheckedChangeListener { buttonView, isChecked ->
            productSetting.productFlag =
                if (isChecked) productSetting.productFlag or 0x800L else productSetting.productFlag and 0x800L.inv()
            presenter.applyProductSetting(productSetting)
        }
    }

    /**
     * Opens this screen; no extras are passed.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            Intent(context, UnitRuleActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }
}
