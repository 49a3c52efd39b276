/*
 * Screen backed by JointMallQRCodePresenter, which Hilt injects into a field; initData does no
 * setup.
 */
package com.cytatix.operator.common.scan.jointmall

import com.cytatix.operator.base.BaseView
import com.cytatix.operator.databinding.ActivityJointMallQRCodeBinding

import javax.inject.Inject

class JointMallQRCodeActivity : Hilt_JointMallQRCodeActivity<ActivityJointMallQRCodeBinding, JointMallQRCodePresenter>(), BaseView {
    override fun createBinding(): ActivityJointMallQRCodeBinding {
        return ActivityJointMallQRCodeBinding.inflate(
            layoutInflater
        )
    }

    @Inject
    lateinit var jointMallQRCodePresenter: JointMallQRCodePresenter

    /**
     * Returns the injected instance, so injection must finish before the base class asks for the
     * presenter.
     */
    override fun createPresenter(): JointMallQRCodePresenter {
        return jointMallQRCodePresenter
    }

    override fun initData() {
    }

}
