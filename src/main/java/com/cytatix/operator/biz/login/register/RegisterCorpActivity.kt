/*
 * Collects the remaining company registration details (company name, admin name, industry and
 * area) and submits them through RegisterCorpPresenter. The LoginCorpResp arrives serialized in
 * the Intent and is restored in onPreInit with its industry cleared. It is the one object that the
 * fields and pickers write back into. The industry list arrives from the presenter through
 * showRegionList and feeds the industry dialog, while the area dialog updates mAddress. The submit
 * button is enabled only while all four fields are non-empty. After a successful submit, the
 * presenter's showProgress call opens BindCorporationActivity, and that activity's result can
 * close this screen.
 */
package com.cytatix.operator.biz.login.register

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jakewharton.rxbinding2.widget.textChanges
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity
import com.cytatix.operator.databinding.ActivityRegisterCorpBinding
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.Industry
import com.cytatix.operator.remote.model.response.LoginCorpResp
import com.cytatix.operator.utils.CodecUtils
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.IndustryDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import ui.setClickListeners
import javax.inject.Inject

@AndroidEntryPoint
class RegisterCorpActivity :
    Hilt_RegisterCorpActivity<ActivityRegisterCorpBinding, RegisterCorpView>(),
    RegisterCorpListView, View.OnClickListener {

    /**
     * Restored from the Intent in onPreInit. The submit click and the industry picker edit it in
     * place before it is passed to the presenter.
     */
    private lateinit var mRegisterCorp: LoginCorpResp
    /**
     * Holds the area ids chosen in the area dialog. It is seeded from the restored response and
     * copied onto mRegisterCorp only on submit.
     */
    private lateinit var mAddress: Customer.Address

    /**
     * 列表
     */
    private val industries: MutableList<Industry> = ArrayList()

    @Inject
    lateinit var presenter: RegisterCorpPresenter

    /**
     * combineLatest in onPostInit calls this with each field's latest text. It returns true only
     * when none of the four is empty, so a blank area name, for example, keeps the submit button
     * disabled.
     */
    private fun validateInputs(
        corpName: CharSequence,
        adminName: CharSequence,
        industryName: CharSequence,
        areaName: CharSequence
    ): Boolean {
        return !TextUtils.isEmpty(corpName)
                && !TextUtils.isEmpty(adminName)
                && !TextUtils.isEmpty(industryName)
                && !TextUtils.isEmpty(areaName)
    }

    /**
     * Shows the address as its non-empty parts in country, province, city, district order, joined
     * by single spaces.
     */
    private fun onAreaSelected(address: Customer.Address, areaString: String) {
        this.mAddress = address
        binding.etAreaName.setText(
            CodecUtils.joinNonEmptySeparated(
                " ",
                address.country,
                address.province,
                address.city,
                address.district
            )
        )
    }

    private fun onBindResult(resultCode: Int, data: Intent?) {
        // Only result code 10018 closes this screen; any other result leaves it open.
        if (resultCode == 10018) {
            finish()
        }
    }


    override fun createPresenter(): RegisterCorpView = presenter

    /**
     * The presenter calls this after a successful submit. It opens BindCorporationActivity and
     * passes that activity's result to onBindResult.
     */
    override fun showProgress() {
        val intent = Intent(hostActivity, BindCorporationActivity::class.java)
        ActivityLauncher.forSupportActivity(hostActivity)
            .startActivityForResult(intent) { resultCode, data -> onBindResult(resultCode, data) }
    }

    /**
     * The presenter calls this when the industry list cannot be loaded, which closes the screen.
     */
    override fun hideProgress() {
        finish()
    }

    /**
     * Replaces the list rather than appending to it, so a repeated fetch does not duplicate
     * entries in the industry dialog.
     */
    override fun showRegionList(regionList: MutableList<Industry>) {
        industries.clear()
        industries.addAll(regionList)
    }

    override fun onPreInit() {
        super.onPreInit()
        // The industry choice is reset so the user picks it again here. The area ids are carried
        // over into mAddress so the area dialog receives them.
        mRegisterCorp = SerializeUtils.deserialize(intent.getByteArrayExtra(CORPORATION))
        mRegisterCorp.industryName = null
        mRegisterCorp.mainIndustryId = 0
        mAddress = Customer.Address().apply {
            countryId = mRegisterCorp.countryId
            provinceId = mRegisterCorp.provinceId
            cityId = mRegisterCorp.cityId
            districtId = mRegisterCorp.districtId
        }
    }

    override fun onPostInit() {
        super.onPostInit()
        setClickListeners(this, binding.tvExperience, binding.rlIndustry, binding.rlArea)
        // combineLatest emits only after each of the four text streams has emitted once, then
        // recomputes validity on every later change. The subscription is handed to
        // addSubscription.
        val valid = Observable.combineLatest(
            binding.etCorpName.textChanges(),
            binding.etAdminName.textChanges(),
            binding.etIndustryName.textChanges(),
            binding.etAreaName.textChanges(),
            this::validateInputs
        )
        addSubscription(valid.subscribe{binding.tvExperience.setEnabled(it)})
    }

    override fun initData() {
        // Submit starts disabled until the validity stream enables it. The admin name starts empty
        // and is capped at 40 characters.
        binding.tvExperience.setEnabled(false)
        binding.etCorpName.setText(mRegisterCorp.corpName)
        binding.etAdminName.setText("")
        EditTextUtils.limitInputLength(binding.etAdminName, 40)
        if (mRegisterCorp.industryName != null) {
            binding.etIndustryName.setText(mRegisterCorp.industryName)
        }
        binding.etAreaName.setText(mRegisterCorp.address)
        // Starts the industry list fetch; the result comes back through showRegionList.
        presenter.onRegisterSuccess()
        EditTextUtils.moveCursorToEnd(binding.etCorpName)
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        when (view.id) {
            R.id.rl_industry -> showIndustryDialog()
            R.id.tv_experience -> {
                // The trimmed names and the chosen area ids are written into mRegisterCorp just
                // before it is sent. Edits in the fields therefore reach it only on submit.
                mRegisterCorp.corpName = binding.etCorpName.text.toString().trim()

                mRegisterCorp.corpAdminName = binding.etAdminName.text.toString().trim ()

                mRegisterCorp.countryId = mAddress.countryId
                mRegisterCorp.provinceId = mAddress.provinceId
                mRegisterCorp.cityId = mAddress.cityId
                mRegisterCorp.districtId = mAddress.districtId

                presenter.showCorpInfo(mRegisterCorp)
            }
            R.id.rl_area -> {
                // Each click creates a new dialog, gives it the current mAddress, and gets the
                // choice back through onAreaSelected.
                val areaFragment = SelectAreaDialogFragment()
                areaFragment.setAddress(mAddress)
                areaFragment.setCallback { address, areaString -> onAreaSelected(address, areaString) }
                areaFragment.show(supportFragmentManager, "address")
            }
        }
    }

    override fun createBinding(): ActivityRegisterCorpBinding =
        ActivityRegisterCorpBinding.inflate(layoutInflater)

    private fun showIndustryDialog() {
        val dialog = IndustryDialog(
            hostActivity,
            industries,
            R.style.BottomDialog
        )
        // Preselects the current top-level industry and passes 0 for the second and third levels.
        dialog.setSelectedIds(mRegisterCorp.mainIndustryId, 0, 0, true)
        dialog.setOnIndustrySelectListener { topIndustry, secondIndustry, thirdIndustry ->
            onIndustrySelected(
                topIndustry,
                secondIndustry,
                thirdIndustry
            )
        }
        dialog.show()
    }

    private fun onIndustrySelected(
        topIndustry: Industry?,
        secondIndustry: Industry?,
        thirdIndustry: Industry?
    ) {
        // A null top industry resets the id to 0 and the name to empty. That empties the field, so
        // validateInputs disables submit.
        if (topIndustry == null) {
            mRegisterCorp.mainIndustryId = 0
            mRegisterCorp.industryName = ""
        } else {
            mRegisterCorp.mainIndustryId = topIndustry.industryId
            mRegisterCorp.industryName = topIndustry.getIndustryName()
        }

        binding.etIndustryName.setText(mRegisterCorp.industryName)
    }

    /**
     * Back does nothing here because super is not called, so the screen closes only through the
     * flow's own finish calls.
     */
    override fun onBackPressed() {

    }

    companion object {

        private const val CORPORATION = "corporation"

        @JvmStatic
        fun start(context: Activity, registerCorp: LoginCorpResp) {
            startWithFinish(context, registerCorp, true)
        }

        @JvmStatic
        fun startWithFinish(context: Activity, registerCorp: LoginCorpResp, finish: Boolean) {
            val intent = Intent(context, RegisterCorpActivity::class.java)
            intent.putExtra(CORPORATION, SerializeUtils.serialize(registerCorp))
            context.startActivity(intent)
            if (finish) {
                context.finish()
            }
        }
    }
}
