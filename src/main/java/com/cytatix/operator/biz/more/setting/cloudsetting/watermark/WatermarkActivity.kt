/*
 * Lets the user edit the text watermark kept in the corporation setting, with a live preview and a
 * clear button. The trimmed text goes to WatermarkPresenter when the top bar's right action is
 * tapped. onPostInit wires the text and focus listeners and loads the stored value, and initData
 * wires saving. The presenter calls back onWatermarkSaved once the update succeeds. The text
 * watcher and the focus listener share isFocused to decide whether the clear icon shows.
 */
package com.cytatix.operator.biz.more.setting.cloudsetting.watermark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.cytatix.operator.databinding.ActivityWatermarkSettingBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.widget.SimpleTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WatermarkActivity : Hilt_WatermarkActivity<ActivityWatermarkSettingBinding, WatermarkPresenter>(),
    WatermarkView {
    @Inject
    lateinit var watermarkPresenter: WatermarkPresenter

    @Inject
    lateinit var corporationManager: BasicDataManager

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, WatermarkActivity::class.java)
        }
    }

    override fun createPresenter(): WatermarkPresenter {
        return watermarkPresenter
    }

    /**
     * Reports RESULT_OK to the caller and closes the screen; reached only after the presenter's
     * update succeeds.
     */
    override fun onWatermarkSaved() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun createBinding(): ActivityWatermarkSettingBinding {
        return ActivityWatermarkSettingBinding.inflate(layoutInflater)
    }

    override fun onPostInit() {
        // Registered before the stored value is written by the setText below, so that write also
        // fills the tvWatermark preview; the clear icon stays hidden then because isFocused is
        // still false.
        binding.etWatermark.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvWatermark.text = s.toString()
                binding.ivDelete.visibility =
                    if (TextUtils.isEmpty(s.toString()) || !isFocused) View.GONE else View.VISIBLE
            }
        })
        binding.ivDelete.setOnClickListener { binding.etWatermark.setText("") }

        val corporationSetting = corporationManager.corporationSetting
        if (!TextUtils.isEmpty(corporationSetting.productImageWatermark)) {
            binding.etWatermark.setText(corporationSetting.productImageWatermark)
        }

        binding.etWatermark.setOnFocusChangeListener { v, hasFocus ->
            isFocused = hasFocus
            if (!hasFocus) {
                binding.ivDelete.visibility = View.GONE
            } else if (!TextUtils.isEmpty(binding.etWatermark.text)) {
                binding.ivDelete.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        binding.topBar.setRightOnClickListener {
            watermarkPresenter.saveWatermark(binding.etWatermark.text.toString().trim())
        }
    }

    /**
     * Written only by the focus listener and read by the text watcher, so typing shows the clear
     * icon only while the field has focus.
     */
    private var isFocused: Boolean = false
}
