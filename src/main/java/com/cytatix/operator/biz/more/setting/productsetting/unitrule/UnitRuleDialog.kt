/*
 * Dialog with two text fields for an offer unit and an order unit. Save hands both texts and the
 * dialog to the listener set with setConfirmListener, which decides whether to dismiss it. Cancel
 * simply dismisses. Callers fill the fields and title before show, which then moves the cursor and
 * raises the keyboard on the offer field.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.cytatix.operator.databinding.DialogUnitRuleBinding
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.widget.BaseViewBindingDialog
import com.paifa.operator.R

class UnitRuleDialog(context: Context, themeStyleRes: Int) :
    BaseViewBindingDialog<DialogUnitRuleBinding>(context, themeStyleRes) {

    /**
     * While no listener is set, Save does nothing.
     */
    private var confirmListener: OnConfirmListener? = null

    /**
     * Uses R.style.common_dialog as the theme.
     */
    constructor(context: Context) : this(context, R.style.common_dialog)

    fun interface OnConfirmListener {
        fun onConfirm(offerUnit: String?, orderUnit: String?, dialog: Dialog)
    }

    fun setConfirmListener(listener: OnConfirmListener) {
        confirmListener = listener
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogUnitRuleBinding {
        return DialogUnitRuleBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

    /**
     * Save does not dismiss the dialog itself, so the listener can keep it open when the input is
     * rejected.
     */
    override fun initData() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvSave.setOnClickListener {
            if (null != confirmListener) {
                confirmListener!!.onConfirm(
                    binding.etOfferUnit.text.toString(),
                    binding.etOrderUnit.text.toString(),
                    this@UnitRuleDialog
                )
            }
        }
    }

    override fun initListeners() {
        // Sizes the dialog width to wrap its content.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun initEvents() {}

    /**
     * A null text leaves the field untouched, so a new rule starts with empty fields.
     */
    fun setOfferUnit(offerUnitText: String?) {
        offerUnitText?.let { binding.etOfferUnit.setText(it) }
    }

    fun setOrderUnit(orderUnitText: String?) {
        orderUnitText?.let { binding.etOrderUnit.setText(it) }
    }

    fun setDialogTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * The focus work is posted 200 ms after the dialog is shown, so it runs only once show has
     * returned.
     */
    override fun show() {
        super.show()

        binding.etOfferUnit.postDelayed({
            EditTextUtils.moveCursorToEnd(binding.etOfferUnit)
            EditTextUtils.showKeyboard(binding.etOfferUnit)
        }, 200)
    }
}
