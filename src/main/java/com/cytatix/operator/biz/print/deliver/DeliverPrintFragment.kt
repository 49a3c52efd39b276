/*
 * Shows the deliver print settings layout inside a fragment: the base class gets its presenter
 * from the injected field and its view from a binding inflated with attachToParent false, so the
 * layout is returned rather than added to the container here.
 */
package com.cytatix.operator.biz.print.deliver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytatix.operator.base.BaseMvpBindingFragment
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.databinding.ActivityDeliverPrintSettingBinding
import javax.inject.Inject

class DeliverPrintFragment : BaseMvpBindingFragment<ActivityDeliverPrintSettingBinding, DeliverPrintSettingPresenter>(), BaseView {

    @Inject
    lateinit var deliverPrintSettingPresenter: DeliverPrintSettingPresenter

    /**
     * The injected field is read here, so injection must finish before the base class asks for the
     * presenter.
     */
    override fun createPresenter(): DeliverPrintSettingPresenter {
        return deliverPrintSettingPresenter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ActivityDeliverPrintSettingBinding {
        return ActivityDeliverPrintSettingBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        TODO("Not yet implemented")
    }
}
