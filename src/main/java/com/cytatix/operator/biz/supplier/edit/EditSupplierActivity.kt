/*
 * Creates or edits one supplier record on Android. onPreInit builds the working Supplier from the
 * "supplier" intent extra, or from a new instance, and reads the VAT setup from
 * corporationManager. initData and fillDataToView then fill the views, and onPostInit wires the
 * click listeners. A supplierId of 0 marks an unsaved supplier: its save mutates the held object
 * and calls presenter.saveSupplier, while an existing one is saved from a
 * SerializeUtils.copyObject result through presenter.forceSaveSupplier. The presenter reports back
 * through the public on… and show… methods, and most paths dereference supplier with !!, so they
 * depend on onPreInit having set it.
 */
package com.cytatix.operator.biz.supplier.edit

import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment
import com.cytatix.operator.databinding.ActivityEditSupplierBinding
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.pojo.Country
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.pojo.TaxConfig
import com.cytatix.operator.pojo.VatType
import com.cytatix.operator.pojo.VatTypeEnum
import com.cytatix.operator.utils.CodecUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DeviceProperties
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.KeyCodeUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.TaxRateHelper
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.location.LocationUtils
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.OneButtonDialog
import com.cytatix.operator.widget.TwoButtonDialog
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EditSupplierActivity :
        Hilt_EditSupplierActivity<ActivityEditSupplierBinding, SupplierEditPresenter>() {

    /**
     * Working supplier; it is null only until onPreInit fills it, and a supplierId of 0 means it
     * has never been saved.
     */
    private var supplier: Supplier? = null
    /**
     * Fraction digits passed to the decimal filters on the initial debt and balance fields;
     * onPreInit fixes it at 2 before fillDataToView applies it.
     */
    private var decimalPlaces = 0

    /**
     * Built on the first display of the country list and reused afterwards, so its filter is set
     * up only once.
     */
    private var countryDialog: BottomListDialog<Country>? = null

    // ==== VAT / TAX ====
    @Inject
    lateinit var corporationManager: BasicDataManager

    /**
     * Replaced every time showVatTypeDialog opens; it is kept so a second tap while it is showing
     * is ignored.
     */
    private var vatDialog: BottomListDialog<VatType>? = null
    /**
     * Treatments offered in the VAT dialog; it stays empty when no tax config is returned, and
     * then the dialog never opens.
     */
    private var vatTypes: MutableList<VatType> = ArrayList()
    /**
     * Chosen treatment; it decides whether the TRN row is shown and checked, and it is written to
     * the supplier on save only when vatEnabled.
     */
    private var selectedVatType: VatType? = null
    private var vatEnabled: Boolean = false
    private var taxConfig: TaxConfig? = null

    /**
     * 地址控件回调
     */
    private val areaListener = object : SelectAreaDialogFragment.OnAddressSelectedListener {
        // Copies each level's id and name from the dialog result into supplier, then rebuilds the
        // area label from the four names joined by spaces.
        override fun onAddressSelected(address: Customer.Address, addressString: String) {
            supplier!!.countryId = address.countryId
            supplier!!.countryName = address.country
            supplier!!.provinceId = address.provinceId
            supplier!!.provinceName = address.province
            supplier!!.cityId = address.cityId
            supplier!!.cityName = address.city
            supplier!!.districtId = address.districtId
            supplier!!.districtName = address.district
            binding.tvArea.text = CodecUtils.joinNonEmptySeparated(
                " ",
                supplier!!.countryName,
                supplier!!.provinceName,
                supplier!!.cityName,
                supplier!!.districtName
            )
        }
    }

    //<editor-fold desc="===== 业务方法">
    private fun saveNewSupplier() {
        // A trim predicate of ch <= ' ' strips control characters as well as spaces from both
        // ends; every text field below is read the same way.
        val companyName = binding.seiCompanyName.editText.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(companyName)) {
            showMessage(getString(R.string.please_input_company_name))
            return
        }

        // Read even when the TRN row is hidden; refreshVatViews empties it for treatments that
        // need no TRN, so those save an empty string.
        val trn = binding.layoutTrn.etTrn.text.toString().trim()
        // 校验VAT/TRN
        if (vatEnabled) {
            val vatType = selectedVatType
            // Only the three registered treatments demand a TRN. It must be non-empty and at least
            // 15 characters long: an empty value stops with tax_trn_input, and a 14-character
            // value stops with tax_input_error_4 and moves focus to the field.
            if (vatType != null && (vatType.vatType === VatTypeEnum.VAT_REG || vatType.vatType === VatTypeEnum.GCC_VAT_REG || vatType.vatType === VatTypeEnum.VAT_REG_DES)
            ) {
                if (TextUtils.isEmpty(trn)) {
                    ToastUtils.showShortRes(R.string.tax_trn_input)
                    return
                }
                if (trn.length < 15) {
                    ToastUtils.showShortRes(R.string.tax_input_error_4)
                    binding.layoutTrn.etTrn.requestFocus()
                    return
                }
            }
        }

        // The new-supplier path writes straight into the held supplier object.
        supplier?.let {
            it.companyName = companyName
            it.supplierName = binding.seiName.editText.text.toString().trim { ch -> ch <= ' ' }
            it.supplierPhone = binding.seiPhone.editText.text.toString().trim { ch -> ch <= ' ' }
            it.phoneCountry = binding.seiPhone.countryView.text.toString().trim { ch -> ch <= ' ' }
            it.address = binding.seiAddress.editText.text.toString().trim { ch -> ch <= ' ' }
            it.remark = binding.seiRemark.editText.text.toString().trim { ch -> ch <= ' ' }
            // Initial debt and balance are set only here, because fillDataToView hides those
            // fields when editing.
            it.initialDebt =
                NumberUtils.parseDouble(binding.seiInitDebt.editText.text.toString())
            it.initialBalance =
                NumberUtils.parseDouble(binding.seiInitBalance.editText.text.toString())

            // 同步VAT/TRN
            if (vatEnabled) {
                selectedVatType?.let { vt ->
                    it.vatType = vt.vatType.vatType
                    it.vatTrn = trn
                }
            }

            presenter.saveSupplier(it)
        }
    }

    private fun setSaveListener() {
        binding.topBar.setRightOnClickListener { onRightClick() }
        binding.tvSave.setOnClickListener { onRightClick() }
        // Checked means stopStatus 0, enabled. Unchecked means 1, and the label is blanked because
        // no stop date exists yet for a change made on this screen.
        binding.scSupplierStatus.setOnCheckedChangeListener { _, isChecked ->
            supplier!!.stopStatus = if (isChecked) 0 else 1
            if (supplier!!.stopStatus == 1) {
                binding.scSupplierStatus.text = ""
            } else {
                binding.scSupplierStatus.setText(R.string.enabled)
            }
        }
        binding.rlArea.setOnClickListener(this::onAreaSelected)

        binding.tvDelete.setOnClickListener { presenter.disableSupplier(supplier?.supplierId!!) }

        // VAT Treatment line click
        binding.rlTaxTreatment.setOnClickListener { showVatTypeDialog() }
    }

    /**
     * An id of 0 goes to the new-supplier save and any other id goes to the edit save; both the
     * top bar button and the save text land here.
     */
    private fun onRightClick() {
        if (supplier?.supplierId!! == 0L) run { saveNewSupplier() }
        else
            run { saveEditedSupplier() }
    }

    private fun fillDataToView() {
        // New supplier: the status switch is made unclickable and the money fields get a decimal
        // filter with the arguments 10 and decimalPlaces. Existing supplier: the stored values are
        // loaded, with the cursor placed after each one.
        if (supplier?.supplierId!! == 0L) {
            binding.topBar.setTitle(R.string.add_supplier)
            binding.scSupplierStatus.setClickable(false)
            EditTextUtils.setDecimalFilter(
                binding.seiInitDebt.editText,
                10,
                decimalPlaces
            )
            EditTextUtils.setDecimalFilter(
                binding.seiInitBalance.editText,
                10,
                decimalPlaces
            )
        } else {
            binding.topBar.setTitle(R.string.edit_supplier)
            binding.seiCompanyName.editText.setText(supplier?.companyName)
            EditTextUtils.moveCursorToEnd(binding.seiCompanyName.editText)
            binding.seiName.editText.setText(supplier?.supplierName)
            EditTextUtils.moveCursorToEnd(binding.seiName.editText)
            binding.seiPhone.editText.setText(supplier?.supplierPhone)
            binding.seiPhone.countryView.setText(supplier?.phoneCountry)
            EditTextUtils.moveCursorToEnd(binding.seiPhone.editText)
            binding.tvArea.setText(
                CodecUtils.joinNonEmptySeparated(
                    " ",
                    supplier?.countryName,
                    supplier?.provinceName,
                    supplier?.cityName,
                    supplier?.districtName
                )
            )
            binding.seiAddress.editText.setText(supplier?.address)
            EditTextUtils.moveCursorToEnd(binding.seiAddress.editText)
            binding.seiRemark.editText.setText(supplier?.remark)
            EditTextUtils.moveCursorToEnd(binding.seiRemark.editText)

            // Opening figures cannot be edited later, so their fields and the balance block are
            // hidden.
            binding.seiInitDebt.visibility = View.GONE
            binding.seiInitBalance.visibility = View.GONE
            binding.llBalance.visibility = View.GONE
        }

        // When VAT is off, the TRN views are left as laid out.
        if (vatEnabled) {
            refreshVatViews()
        }

        // A supplierStatus of 3 hides the status row entirely. Otherwise the switch mirrors
        // stopStatus, and a stopped supplier shows its stopTime formatted as yyyy-MM-dd.
        if (supplier?.supplierStatus != 3) {
            binding.lySupplierStatus.visibility = View.VISIBLE
            if (supplier?.stopStatus == 1) {
                binding.scSupplierStatus.isChecked = false
                binding.scSupplierStatus.text = String.format(
                    getString(R.string.supplier_stop_supplier_date),
                    DateUtils.formatTime(
                        supplier!!.stopTime,
                        "yyyy-MM-dd"
                    )
                )
            } else {
                binding.scSupplierStatus.isChecked = true
                binding.scSupplierStatus.setText(R.string.enabled)
            }
        } else {
            binding.lySupplierStatus.visibility = View.GONE
        }
    }

    /**
     * Seeds the dialog with the stored address so it opens at the current choice; areaListener
     * writes the pick back.
     */
    private fun onAreaSelected(v: View) {
        val dialog = SelectAreaDialogFragment()

        val item = Customer.Address()
        item.countryId = supplier!!.countryId
        item.country = supplier!!.countryName
        item.provinceId = supplier!!.provinceId
        item.province = supplier!!.provinceName
        item.cityId = supplier!!.cityId
        item.city = supplier!!.cityName
        item.districtId = supplier!!.districtId
        item.district = supplier!!.districtName
        dialog.setAddress(item)

        dialog.setCallback(areaListener)
        dialog.show(supportFragmentManager, "address")
    }

    /**
     * Only a new supplier may change the phone country, which matches initData removing the
     * drawable when editing.
     */
    private fun onPhoneCountryClick(v: View) {
        if (supplier?.supplierId!! == 0L) {
            showCountryListDialog()
        }
    }

    /**
     * When countries are not loaded yet, the fetch calls onCountryListLoaded, which re-enters this
     * method; the return keeps the dialog from opening before the list exists.
     */
    private fun showCountryListDialog() {
        // load the country list first, then come back here
        if (!LocationUtils.isCountryLoaded()) {
            LocationUtils.fetchCountryList(this) { country -> onCountryListLoaded(country) }
            return
        }
        if (countryDialog == null) {
            countryDialog = BottomListDialog(
                this,
                LocationUtils.getCountryList(),
                getString(R.string.please_choose_country),
                R.style.BottomDialog
            )
            countryDialog?.setOnItemSelectedListener { position, _ ->
                run {
                    // position indexes the filtered list, so the item is read through
                    // getItem rather than the full country list.
                    val country = countryDialog!!.getItem(position) as Country
                    // Also records the choice in LocationUtils.selectedCountry, state kept outside
                    // this activity.
                    LocationUtils.selectedCountry = country
                    binding.seiPhone.setCountryText(country.telephoneCode)
                }
            }
            countryDialog?.initFilter()
        }
        countryDialog?.show()
    }

    fun onDeleteSuccess() {
        showMessage(getString(R.string.delete_success))
        onBackPressed()
    }

    fun onSaveSuccess() {
        showMessage(getString(R.string.save_success))
        onBackPressed()
    }

    /**
     * Unlike onSaveSuccess, this sets RESULT_OK before leaving, so the caller is told that
     * something changed.
     */
    fun onSaveSuccessWithResult() {
        showMessage(getString(R.string.save_success))
        setResult(RESULT_OK)
        onBackPressed()
    }

    /**
     * The right button asks the presenter to delete by supplierId, and the left button has no
     * action of its own.
     */
    fun showDeleteConfirmDialog(deleteAlertMsg: String) {
        val twoButtonDialog =
            TwoButtonDialog.Builder().setTitle(deleteAlertMsg).create(hostActivity)
        twoButtonDialog.setListener(object : TwoButtonDialog.OnButtonClickListener {
            override fun onRightClick(v: View) {
                presenter.deleteSupplier(supplier?.supplierId!!)
            }

            override fun onLeftClick(v: View) {
            }
        })
        twoButtonDialog.show()
    }

    /**
     * With callback true, the button reads i_know and confirming returns RESULT_OK and leaves.
     * With false, it reads confirm and confirming only closes the dialog.
     */
    fun showErrorDialog(tip: String, callback: Boolean) {
        val oneButtonDialog = OneButtonDialog.Builder()
            .setTitle(tip)
            .setBottomText(
                getString(
                    if (callback)
                        R.string.i_know
                    else
                        R.string.confirm
                )
            )
            .create(hostActivity)
        oneButtonDialog.setListener { v -> onErrorDialogConfirm(callback, v) }
        oneButtonDialog.show()
    }

    private fun onErrorDialogConfirm(callback: Boolean, v: View?) {
        if (callback) {
            setResult(RESULT_OK)
            onBackPressed()
        }
    }

    /**
     * Shows the message, returns RESULT_OK and leaves in one step.
     */
    fun showMessageAndExit(msg: String) {
        showMessage(msg)
        setResult(RESULT_OK)
        onBackPressed()
    }
    //</editor-fold>

    //<editor-fold desc="===== VAT 辅助方法">
    private fun refreshVatViews() {
        // Does nothing while no treatment is selected. The TRN row is hidden first, then shown
        // again only for the three registered treatments.
        selectedVatType?.let { vt ->
            binding.tvTreatment.text = vt.title
            // trn visibility
            binding.lineTrn.visibility = View.GONE
            binding.layoutTrn.root.visibility = View.GONE
            if (vt.vatType === VatTypeEnum.VAT_REG || vt.vatType === VatTypeEnum.GCC_VAT_REG || vt.vatType === VatTypeEnum.VAT_REG_DES) {
                binding.lineTrn.visibility = View.VISIBLE
                binding.layoutTrn.root.visibility = View.VISIBLE
                supplier?.let {
                    // toString() on vatTrn turns a null value into the text "null".
                    binding.layoutTrn.etTrn.setText(it.vatTrn.toString())
                }
            } else {
                // Clearing the field keeps an earlier TRN from being saved for a treatment that
                // needs none.
                binding.layoutTrn.etTrn.setText("")
            }
        }
    }

    private fun showVatTypeDialog() {
        // Skips reopening while the dialog is showing, and skips opening at all when there are no
        // treatments to offer.
        if (vatDialog?.isShowing == true) return
        if (vatTypes.isEmpty()) return
        // bind selected
        selectedVatType?.let { sel ->
            for (vt in vatTypes) {
                vt.selected = (vt.vatType === sel.vatType)
            }
        }
        vatDialog = BottomListDialog(
            hostActivity,
            vatTypes,
            getString(R.string.tax_vat_choose),
            R.style.BottomDialog
        )
        // Picking the entry already chosen changes nothing. A different pick replaces the
        // selection and empties supplier.vatTrn, so the TRN field refreshes blank.
        vatDialog?.setOnItemSelectedListener { _, item ->
            if (this.selectedVatType != item) {
                this.selectedVatType = item as VatType
                // Clear TRN when the VAT type changes
                supplier?.let { it.vatTrn = "" }
                refreshVatViews()
            }
        }
        if (vatDialog?.isShowing == false) {
            vatDialog?.show()
        }
    }
    //</editor-fold>

    private fun saveEditedSupplier() {
        // The edit path fills in the object returned by SerializeUtils.copyObject rather than the
        // held supplier, and sends that to forceSaveSupplier.
        val supplierCopy = SerializeUtils.copyObject(supplier) as Supplier?
        val companyName = binding.seiCompanyName.editText.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(companyName)) {
            showMessage(getString(R.string.please_input_company_name))
            return
        }

        val trn = binding.layoutTrn.etTrn.text.toString().trim()

        // 校验VAT/TRN
        if (vatEnabled) {
            val vatType = selectedVatType
            if (vatType != null && (vatType.vatType === VatTypeEnum.VAT_REG || vatType.vatType === VatTypeEnum.GCC_VAT_REG || vatType.vatType === VatTypeEnum.VAT_REG_DES)
            ) {
                if (TextUtils.isEmpty(trn)) {
                    ToastUtils.showShortRes(R.string.tax_trn_input)
                    return
                }
                if (trn.length < 15) {
                    ToastUtils.showShortRes(R.string.tax_input_error_4)
                    binding.layoutTrn.etTrn.requestFocus()
                    return
                }
            }
        }

        // No initialDebt or initialBalance is set here, since those fields are hidden when
        // editing.
        supplierCopy!!.let {
            it.companyName = companyName
            it.supplierName = binding.seiName.editText.text.toString().trim { ch -> ch <= ' ' }
            it.supplierPhone = binding.seiPhone.editText.text.toString().trim { ch -> ch <= ' ' }
            it.phoneCountry = binding.seiPhone.countryView.text.toString().trim { ch -> ch <= ' ' }
            it.address = binding.seiAddress.editText.text.toString().trim { ch -> ch <= ' ' }
            it.remark = binding.seiRemark.editText.text.toString().trim { ch -> ch <= ' ' }

            // 同步VAT/TRN
            if (vatEnabled) {
                selectedVatType?.let { vt ->
                    it.vatType = vt.vatType.vatType
                    it.vatTrn = trn
                }
            }

            presenter.forceSaveSupplier(it)
        }
    }

    //<editor-fold desc="===== OVERRIDE">
    override fun onPreInit() {
        decimalPlaces = 2
        // The extra is a byte array; when deserializing gives null, DataManager supplies a new
        // supplier, which is then saved through the new-supplier path.
        supplier = SerializeUtils.deserialize(intent.getByteArrayExtra("supplier")) as Supplier?
        if (supplier == null) {
            supplier = DataManager.getInstance().newSupplier()
        }

        // init VAT list
        vatEnabled = corporationManager.isTaxEnabled
        taxConfig = corporationManager.getTaxConfig2()
        // The offered treatments depend on whether internationalTradeStatus equals 1. Without a
        // tax config, vatTypes stays empty.
        taxConfig?.let {
            val isInternational = (it.internationalTradeStatus == 1)
            vatTypes = TaxRateHelper.getVatTypes(isInternational).toMutableList()
        }
        if (vatEnabled) {
            // default selected: use supplier's saved vatType when editing; non-VAT when adding
            val sup = supplier
            // A new supplier starts as NON_VAT_REG, and an existing one starts from its stored
            // vatType as mapped by TaxRateHelper.toVatType.
            selectedVatType = if (sup != null && sup.supplierId == 0L) {
                VatType(VatTypeEnum.NON_VAT_REG)
            } else {
                TaxRateHelper.toVatType(sup!!.vatType)
            }
        }
    }

    override fun onPostInit() {
        super.onPostInit()
        // Listeners are attached only after super.onPostInit has run.
        setSaveListener()
    }

    override fun createPresenter(): SupplierEditPresenter {
        return SupplierEditPresenter()
    }
    //</editor-fold>

    private fun onCountryListLoaded(country: Country?) {
        showCountryListDialog()
    }

    /**
     * Shows the phone code of the loaded default country, and does nothing if no country came
     * back.
     */
    private fun onPhoneCountryLoaded(country: Country?) {
        if (country != null) {
            binding.seiPhone.setCountryText(country.telephoneCode)
        }
    }

    override fun initData() {
        setTheme(R.style.BlueColorSwitchStyle)
        immersionBar.keyboardEnable(true).init()
        // Length caps: 40 for company and name, 30 for phone, 200 for address and remark.
        binding.seiCompanyName.addFilter(InputFilter.LengthFilter(40))
        binding.seiName.addFilter(InputFilter.LengthFilter(40))
        binding.seiPhone.addFilter(InputFilter.LengthFilter(30))
        binding.seiAddress.addFilter(InputFilter.LengthFilter(200))
        binding.seiRemark.addFilter(InputFilter.LengthFilter(200))
        // shrink the title for some languages
        if (LocaleUtils.resolveLanguageId() == 4 || LocaleUtils.resolveLanguageId() == 5) {
            binding.topBar.titleView?.maxWidth = 440
            binding.topBar.titleView?.textSize = 16f
        }
        fillDataToView()
        if (supplier?.supplierId!! != 0L) {
            // 编辑供应商的时候电话号码列表不可点击
            binding.seiPhone.countryView.setCompoundDrawables(null, null, null, null)
        }
        binding.seiPhone.countryView.setOnClickListener(this::onPhoneCountryClick)
        // Only a new supplier loads countries, and onPhoneCountryLoaded then fills the default
        // phone code.
        if (supplier?.supplierId!! == 0L) {
            LocationUtils.loadCountries(
                this,
                false
            ) { country -> onPhoneCountryLoaded(country) }
        }
        // 如果有VAT/Tax权限且已配置，就显示vat模块
        if (vatEnabled) {
            // This only controls visibility; validation and saving still follow vatEnabled.
            binding.llVat.visibility = View.VISIBLE
        }
        // Runs after the vatEnabled check, so legacy mode hides the VAT section even when tax is
        // enabled.
        if (corporationManager.isLegacyMode()) {
            binding.llVat.visibility = View.GONE
        }
    }

    override fun createBinding() = ActivityEditSupplierBinding.inflate(layoutInflater)

    /**
     * On other devices every key keeps its default handling. On vendor-brand devices a confirm key
     * saves as the top bar button does and is consumed, and all other keys fall through to the
     * default.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only vendor brand devices map the confirm key to saving; others keep default key handling.
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event)
        }
        // a confirm key saves the supplier
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            onRightClick()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
