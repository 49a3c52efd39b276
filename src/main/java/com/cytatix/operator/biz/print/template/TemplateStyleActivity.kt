/*
 * Lets the user choose between template styles 0 and 1, stored in PrintSettingHelper's
 * templateStyle. The value is loaded in onPreInit. The two checkboxes act as a radio pair through
 * their listeners and initData. onBackPressed writes the choice back and reports RESULT_OK only
 * when it changed.
 */
package com.cytatix.operator.biz.print.template

import android.app.Activity
import android.view.View

import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.biz.print.PrintSettingHelper
import com.cytatix.operator.databinding.ActivityTemplateStyleBinding
import com.cytatix.operator.manager.AppManager
import com.paifa.operator.R

import kotlin.properties.Delegates

class TemplateStyleActivity : BaseBindingActivity<ActivityTemplateStyleBinding>(), View.OnClickListener {
    /**
     * Delegates.notNull throws if these are read before onPreInit assigns them.
     */
    private var oldTemplateStyle: Int by Delegates.notNull<Int>()
    private var templateStyle: Int by Delegates.notNull<Int>()

    override fun onPreInit() {
        templateStyle = PrintSettingHelper.getInstance().templateStyle
        oldTemplateStyle = templateStyle
    }

    override fun onPostInit() {
        setClickListeners(this, binding.llGeneralStyle, binding.llTableStyle)
        // Checking a box records its style, and initData then unchecks the other box. Setting a
        // box to its current state does not fire its listener again, so the calls settle.
        binding.cbGeneralStyle.setOnCheckedChangeListener { cb, isChecked ->
            if (isChecked) {
                templateStyle = 0
                initData()
            }
        }

        binding.cbTableStyle.setOnCheckedChangeListener { cb, isChecked ->
            if (isChecked) {
                templateStyle = 1
                initData()
            }
        }
    }

    override fun initData() {
        binding.cbGeneralStyle.isChecked = templateStyle == 0
        binding.cbTableStyle.isChecked = templateStyle == 1
        // When the special flag is on, forcing the table box checked fires its listener and sets
        // templateStyle to 1. A saved 0 therefore becomes 1, and back press returns RESULT_OK.
        if (AppManager.getInstance().syncManager.isSpecialFlagEnabled()) {
            binding.llGeneralStyle.visibility = View.GONE
            binding.ivGeneral.visibility = View.GONE
            binding.cbGeneralStyle.isChecked = false
            binding.cbTableStyle.isChecked = true
        }
    }

    override fun createBinding(): ActivityTemplateStyleBinding {
        return ActivityTemplateStyleBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        PrintSettingHelper.getInstance().templateStyle = templateStyle
        if (oldTemplateStyle != templateStyle) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    /**
     * Row clicks only set the boxes; the checked listeners update templateStyle.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_general_style -> {
                binding.cbTableStyle.isChecked = false
                binding.cbGeneralStyle.isChecked = true
            }
            R.id.ll_table_style -> {
                binding.cbTableStyle.isChecked = true
                binding.cbGeneralStyle.isChecked = false
            }
        }
    }


}
