/*
 * Screen for recording a manual income or expense entry: the user picks a direction tab, a flow
 * type, an amount, a pay type, a store, a date, an optional counterparty, a remark with images
 * and, when tax is on, a tax rate, then saves. The injected presenter loads pay types and flow
 * types and calls back into showSuppliers and showClients, which fill the dialogs and the tag list
 * kept in fields here. saveFlow gathers those fields into one AddCustomFlow request and hands it
 * to the presenter. The presenter's success callback, showLoading, closes the screen with
 * RESULT_OK. onPreInit must run before initData, because initData reads taxEnabled to decide
 * whether the tax row is shown.
 */
package com.cytatix.operator.biz.more.fund.addflow

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.keyboard.NumberKeyboardHelper
import com.flyco.tablayout.listener.OnTabSelectListener
import com.cytatix.operator.biz.more.fund.addflow.select.SelectClientDialogFragment
import com.cytatix.operator.biz.more.fund.addflow.select.SelectTargetViewModel
import com.cytatix.operator.biz.more.fund.addflow.typelist.AddTypeDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.AllocationDialog
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityAddFlowBinding
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.pojo.CustomFlowType
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.pojo.Store
import com.cytatix.operator.pojo.TargetClient
import com.cytatix.operator.pojo.TaxRate
import com.cytatix.operator.remote.model.request.AddCustomFlow
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.DeviceProperties
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.SingleDateChooseDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import com.cytatix.operator.widget.searchTagView.FlowLayout
import com.paifa.operator.R
import javax.inject.Inject

class AddFlowActivity : Hilt_AddFlowActivity<ActivityAddFlowBinding, AddFlowPresenter>(),
        AddFlowView, View.OnClickListener {
    /**
     * The tag adapter holds this same list object, so showClients refills it in place rather than
     * replacing it, and then only needs notifyDataChanged.
     */
    private var flowTypes = ArrayList<CustomFlowType>()
    private var flowTypeAdapter: FlowTypeTagAdapter = FlowTypeTagAdapter(flowTypes)
    private var storeDialog: BottomListDialog<Store>? = null
    private var payTypeDialog: BottomListDialog<PayType>? = null
    private var selectedPayType: PayType? = null
    private var selectedFlowType: CustomFlowType? = null
    /**
     * Set by refreshStores from initData, and read without a null check in saveFlow.
     */
    private lateinit var selectStore: Store
    private var remarkImageAdapter: OrderDetailRemarkImageAdapter? = null
    /**
     * Comma-separated image paths returned by the remark editor; null or empty means no images.
     */
    private var remarkImages: String? = null
    private lateinit var targetViewModel: SelectTargetViewModel
    private var dateDialog: SingleDateChooseDialog? = null
    private var clientDialog: SelectClientDialogFragment? = null
    private var allocationDialog: AllocationDialog? = null
    private var taxDialog: BottomListDialog<TaxRate>? = null
    private var taxRates: MutableList<TaxRate> = mutableListOf()
    /**
     * Filled in onPreInit; when true, taxRates always ends with a synthetic tax-exempt entry whose
     * id is -1.
     */
    private var taxEnabled = false
    private var selectedTaxRate: TaxRate? = null

    @Inject
    lateinit var presenter: AddCustomFlowPresenter

    @Inject
    lateinit var corporationManager: BasicDataManager

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_save -> saveFlow()
            R.id.iv_type -> FlowTypeListActivity.start(this, getFlowDirection())
            R.id.tv_pay_type, R.id.iv_arrow -> payTypeDialog?.show()
            R.id.sj_store -> storeDialog?.show()
            R.id.sj_time -> showDatePicker()
            R.id.sj_remark -> openRemarkEditor()
            R.id.sj_target -> {
                // The argument is the direction minus one, so the expense tab (2) passes 1 and the
                // income tab (1) passes 0.
                clientDialog = SelectClientDialogFragment(getFlowDirection() - 1)
                clientDialog!!.show(supportFragmentManager, "")
            }
            R.id.sj_tax -> showTaxDialog()
        }
    }

    override fun createPresenter(): AddCustomFlowPresenter = presenter

    override fun createBinding(): ActivityAddFlowBinding {
        return ActivityAddFlowBinding.inflate(layoutInflater)
    }

    /**
     * Sets up today's date, the tab colours, the amount field, the stores and the pay-type
     * request. The tax row is shown only when onPreInit enabled tax, and legacy mode hides both
     * tax widgets even then.
     */
    override fun initData() {
        targetViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[SelectTargetViewModel::class.java]
        binding.sjTime.setSettingText(
                DateUtils.formatTime(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd"
                )
        )
        binding.flType.adapter = flowTypeAdapter
        binding.topBar.setTitlesRes(getString(R.string.expense), getString(R.string.income))
        with(binding.topBar.tabLayout) {
            setIndicatorColor(ContextCompat.getColor(hostActivity, R.color.kpBlue))
            setTextSelectColor(ContextCompat.getColor(hostActivity, R.color.kpBlue))
            setTextUnselectColor(ContextCompat.getColor(hostActivity, R.color.color_7F7F7F))
        }
        // Known POS devices get no soft input on the amount field; other devices attach the app's
        // number keyboard to it instead.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(binding.etAmount)
        } else {
            NumberKeyboardHelper(hostActivity).apply {
                attach(binding.etAmount)
                postShow()
            }
        }
        binding.etAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        EditTextUtils.setDecimalFilter(binding.etAmount, 8, 2)
        binding.etAmount.requestFocus()
        // Shrink the hint text for this setting so it fits the input field
        if (LocaleUtils.getCurrencyIndex() == 5) {
            val span = SpannableStringBuilder(binding.etAmount.hint.toString())
            span.setSpan(
                    AbsoluteSizeSpan(15, true),
                    0,
                    binding.etAmount.hint.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.etAmount.hint = span
        }
        refreshStores()
        presenter.loadPayTypeList()
        if (taxEnabled) {
            binding.sjTax.isVisible = true
            updateTaxUi()
        }
        // Runs after the tax block, so legacy mode wins over an enabled tax setting.
        if (corporationManager.isLegacyMode) {
            binding.sjTax.isVisible = false
            binding.llInclusive.isVisible = false
        }
    }

    /**
     * When tax is on, every rate with defaultTax == 1 is assigned to selectedTaxRate in turn, so
     * with several defaults the last one is preselected. The exempt entry is appended after that
     * loop and is never the default.
     */
    override fun onPreInit() {
        taxEnabled = corporationManager.hasTaxEnabled()
        if (taxEnabled) {
            taxRates.addAll(corporationManager.getTaxRates() as List<TaxRate>)
            if (taxRates.isNotEmpty()) {
                taxRates.forEach {
                    if (it.defaultTax == 1) {
                        selectedTaxRate = it
                    }
                }
            }
            taxRates.add(TaxRate().apply {
                taxRateId = -1L
                setTaxName(getString(R.string.tax_exempt))
            })
        }
    }

    override fun onPostInit() {
        setClickListeners(
                this,
                binding.sjRemark,
                binding.ivType,
                binding.sjStore,
                binding.sjTime,
                binding.tvPayType,
                binding.tvSave,
                binding.sjTarget,
                binding.sjTax
        )
        binding.topBar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {
            }

            override fun onTabSelect(position: Int) {
                updateTypeUi()
            }
        })
        // A tag whose flowTypeId is 0 opens the add-type dialog instead of being selected.
        // Otherwise the old selection's flag is cleared before the new one is set, so at most one
        // tag is marked. Returning false leaves the click to the layout's default handling.
        binding.flType.setOnTagClickListener { _: View?, position: Int, _: FlowLayout? ->
            if (flowTypes[position].flowTypeId == 0L) {
                showAddTypeDialog()
            } else {
                selectedFlowType?.isSelect = false
                selectedFlowType = flowTypes[position]
                selectedFlowType!!.isSelect = true
            }
            flowTypeAdapter.notifyDataChanged()
            false
        }
        // Save is enabled only for numeric text greater than zero, so "0" or "0.00" keeps it
        // disabled.
        binding.etAmount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.tvSave.isEnabled = NumberUtils.isNumericInput(s.toString()) &&
                        NumberUtils.parseDouble(s.toString()) > 0
            }
        })
        // The counterparty picked in SelectClientDialogFragment arrives through the shared view
        // model, not a callback; the value is assumed non-null.
        targetViewModel.target.observe(this) {
            updateTarget(it!!)
        }
    }

    /**
     * Receives the pay-type list, preselects its first entry and builds the chooser dialog.
     * first() throws if the list is empty.
     */
    override fun showSuppliers(payList: MutableList<PayType>) {
        selectedPayType = payList.first()
        selectedPayType?.setSelected(true)
        payTypeDialog = BottomListDialog(
                hostActivity,
                payList,
                getString(R.string.choose_receive_type),
                R.style.BottomDialog
        )
        payTypeDialog!!.setOnItemSelectedListener { position, entity -> onPayTypeSelected(position, entity as PayType) }
        binding.tvPayType.text = selectedPayType?.title
    }

    private fun onPayTypeSelected(position: Int, entity: PayType) {
        binding.tvPayType.text = entity.title
        selectedPayType = entity
    }

    /**
     * With exactly one entry nothing is selected. Otherwise the previous selection is matched
     * again by flowTypeId, so the same type stays selected after a reload. If there is no match,
     * the first entry is selected.
     */
    override fun showClients(customFlowTypeList: List<CustomFlowType>) {
        flowTypes.clear()
        flowTypes.addAll(customFlowTypeList)

        if (flowTypes.size == 1) {
            selectedFlowType = null
        } else {
            if (selectedFlowType != null) {
                selectedFlowType = flowTypes.firstOrNull {
                    it.flowTypeId == selectedFlowType!!.flowTypeId
                }
            }
            if (selectedFlowType == null) {
                selectedFlowType = flowTypes.first()
            }
            selectedFlowType!!.isSelect = true
        }

        flowTypeAdapter.notifyDataChanged()
    }

    /**
     * Returns silently when the pay type or flow type is missing. The counterparty is optional and
     * fills receiver fields for expenses (type 2) and payer fields otherwise.
     */
    private fun saveFlow() {
        selectedPayType ?: return
        selectedFlowType ?: return
        val addCustomFlow = AddCustomFlow()
        addCustomFlow.type = getFlowDirection()
        targetViewModel.target.value?.let { client ->
            val supplier = client.supplier
            // A supplier takes priority. For a customer, customerId is used unless it is 0, in
            // which case accountId is sent.
            val clientId: Long = if (supplier == null) {
                val customerEntity = client.customer.customerEntity
                if (customerEntity.customerId != 0L) {
                    customerEntity.customerId
                } else {
                    customerEntity.accountId
                }
            } else {
                supplier.supplier.supplierId
            }
            val name: String = getClientName(client)
            if (addCustomFlow.type == 2) {
                addCustomFlow.receiver = name
                addCustomFlow.receiverId = clientId
            } else {
                addCustomFlow.payerId = clientId
                addCustomFlow.payer = name
            }
        }
        addCustomFlow.imageUri = remarkImages
        addCustomFlow.flowType = selectedFlowType!!.flowType
        addCustomFlow.payTypeId = selectedPayType!!.payTypeId
        addCustomFlow.payTypeName = selectedPayType!!.payTypeName
        addCustomFlow.remark = binding.sjRemark.value
        // The remark row shows a placeholder when empty; that placeholder is sent as an empty
        // remark.
        if (addCustomFlow.remark == getString(R.string.add_remark)) {
            addCustomFlow.remark = ""
        }
        addCustomFlow.storeId = selectStore.storeId.toLong()
        addCustomFlow.storeName = selectStore.storeName
        addCustomFlow.amount = NumberUtils.parseDouble(binding.etAmount.text.toString())
        // If the chosen day string equals today's, the current time with its time of day is sent;
        // any other day is sent as the millis that DateUtils.parseDate gives for that "yyyy-MM-dd"
        // string.
        addCustomFlow.createTime = if (DateUtils.formatTime(
                        System.currentTimeMillis(),
                        "yyyy-MM-dd"
                ) != binding.sjTime.value
        ) DateUtils.parseDate(
                "yyyy-MM-dd",
                binding.sjTime.value
        ).time else System.currentTimeMillis()

        // Tax fields are sent only when a rate is selected, the exempt entry (id -1) included;
        // inclusive is sent as 1 or 0 from the toggle.
        selectedTaxRate?.let {
            addCustomFlow.taxRateId = it.taxRateId
            addCustomFlow.taxInclusive = if (binding.tbInclusive.isChecked) 1 else 0
        }

        presenter.saveCustomFlow(addCustomFlow)
    }

    /**
     * A supplier without a supplierName shows only its company name, otherwise "company.supplier".
     * A customer without a companyName shows only its name, otherwise "customer.company".
     */
    private fun getClientName(client: TargetClient): String {
        val name: String = if (client.customer == null) {
            if (TextUtils.isEmpty(client.supplier.supplier.supplierName)) {
                client.supplier.supplier.companyName
            } else {
                String.format(
                        "%s.%s",
                        client.supplier.supplier.companyName,
                        client.supplier.supplier.supplierName
                )
            }
        } else {
            if (TextUtils.isEmpty(client.customer.customerEntity.companyName)) {
                client.customer.customerEntity.customerName
            } else {
                String.format(
                        "%s.%s",
                        client.customer.customerEntity.customerName,
                        client.customer.customerEntity.companyName
                )
            }
        }
        return name
    }

    /**
     * Used as the save-success callback: it shows the saved toast, sets RESULT_OK and closes the
     * screen.
     */
    override fun showLoading() {
        showToastResId(R.string.save_succeed)
        this.setResult(RESULT_OK)
        finish()
    }

    override fun closeScreen() {
        dismissDialog()
        finish()
    }

    /**
     * Assumes showAllocationDialog has already created the dialog.
     */
    override fun dismissAllocationDialog() {
        allocationDialog!!.dismiss()
    }

    private fun showAddTypeDialog() {
        // Both the type-name check and the allocation check use the direction of the tab that is
        // current when the dialog was opened.
        val dialog = AddTypeDialog(context, null, 1, getFlowDirection(), object : AddTypeDialog.OnAffirmListener {
            override fun onAffirm(dialog: AddTypeDialog, typeName: String?, onlyInside: Boolean) {
                // A name is rejected when it is empty or blank, or matches, ignoring leading and
                // trailing spaces, a type already loaded for this direction.
                if (!TextUtils.isEmpty(typeName?.trim()) && flowTypes.firstOrNull { it.flowTypeName == typeName?.trim() } == null) {
                    presenter.addFlowType(getFlowDirection(), typeName!!, if (onlyInside) 1 else 0)
                    dialog.dismiss()
                } else {
                    showToastResId(
                            if (TextUtils.isEmpty(typeName?.trim())) {
                                R.string.plz_input_the_type_name
                            } else {
                                R.string.the_type_already_exists
                            }
                    )
                }
            }

            override fun onUseAllocationChanged(dialog: AddTypeDialog, on: Boolean) {
                // The allocation chooser appears only when the switch is turned on and the
                // presenter reports quantity-based allocation.
                if (on && presenter.isAllocateByQuantity()) {
                    showAllocationDialog(dialog)
                }
            }
        })
        dialog.show()
    }

    private fun onStoreSelected(position: Int, entity: Store?) {
        selectStore = entity!!
        binding.sjStore.setSettingText(entity.storeName)
    }

    /**
     * Expects at least one cached store, because first() throws on an empty list. With exactly one
     * store the row is hidden and no dialog is built; with more stores the first one is
     * preselected and the rest can be picked.
     */
    private fun refreshStores() {
        val stores = presenter.corporationManager.getCachedHListCopy() as List<Store>
        binding.sjStore.isVisible = stores.size != 1
        selectStore = stores!!.first().also { it.selected = true }
        if (stores.size > 1) {
            storeDialog = BottomListDialog(
                    this,
                    stores,
                    getString(R.string.choose_store),
                    R.style.BottomDialog
            )
            storeDialog!!.setOnItemSelectedListener { position, entity -> onStoreSelected(position, entity as Store?) }
        }
        binding.sjStore.setSettingText(selectStore.storeName)
    }

    /**
     * Built once and reused, so the earliest selectable date stays fixed at the time the picker
     * first opened.
     */
    private fun showDatePicker() {
        if (dateDialog == null) {
            val date = System.currentTimeMillis()
            dateDialog = SingleDateChooseDialog.builder(hostActivity).setInitialDate(DateUtils.getFarFutureMillis()).setMinDate(date)
                .setSelectedDate(date).setDateType(1).setListener(::onDatePicked)
                .build()
        }
        dateDialog?.show()
    }

    private fun onDatePicked(date: Long) {
        val format = DateUtils.formatTime(date, "yyyy-MM-dd")
        binding.sjTime.setSettingText(format)
    }

    private fun updateTarget(target: TargetClient) {
        binding.sjTarget.setSettingText(getClientName(target))
        // clientDialog is assigned in onClick; when this screen holds it, it is closed once a
        // target arrives.
        clientDialog?.dismiss()
    }

    // 2 = expense tab, 1 = income tab
    private fun getFlowDirection() = if (binding.topBar.currentPosition == 0) {
        2
    } else {
        1
    }

    /**
     * The adapter, grid and spacing are set up on the first call only; later calls just swap the
     * data. Tapping an image opens the preview with every current image, starting at the tapped
     * position.
     */
    private fun refreshRemarkImages() {
        if (remarkImageAdapter == null) {
            binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
            binding.rvRemarkImage.layoutManager = GridLayoutManager(hostActivity, 4)
            remarkImageAdapter = OrderDetailRemarkImageAdapter()
            binding.rvRemarkImage.adapter = remarkImageAdapter
            remarkImageAdapter!!.setOnItemClickListener { _, _, position ->
                val imageList = ArrayList<MediaBean>()
                remarkImageAdapter!!.data.forEach {
                    imageList.add(MediaBean(it, false))
                }
                val intent = Intent(this@AddFlowActivity.hostActivity, ProductImagePreviewActivity::class.java)
                intent.putExtra("isProduct", false)
                intent.putExtra("product_photo_look", true)
                intent.putExtra("imagePath", imageList)
                intent.putExtra("selected_image", position)
                startActivity(intent)
            }
        }
        var images: List<String> = ArrayList()
        if (!TextUtils.isEmpty(remarkImages)) {
            images = remarkImages!!.split(",").toList()
        }
        remarkImageAdapter!!.setNewData(images)
        binding.rvRemarkImage.isVisible = images.isNotEmpty()
    }

    /**
     * Pushes the current tab's direction to the presenter each time the screen returns to the
     * front, for example after FlowTypeListActivity closes.
     */
    override fun onResume() {
        super.onResume()
        presenter.setFlowType(getFlowDirection())
    }

    /**
     * The placeholder text is passed as an empty remark. On RESULT_OK the remark changes only if
     * one came back, but the images are always replaced, and a null result clears them.
     */
    private fun openRemarkEditor() {
        val remarkIntent = Intent(this, AddRemarkActivity::class.java)
        remarkIntent.putExtra("add_remark_type", 55)
        val remark = binding.sjRemark.value
        remarkIntent.putExtra("productRemark", if (remark == getString(R.string.add_remark)) "" else remark)
        remarkIntent.putExtra("remark_image", remarkImages)
        ActivityLauncher.forActivity(this).startActivityForResult(remarkIntent) { resultCode, data ->
            if (resultCode == RESULT_OK) {
                val remarkStr = data.getStringExtra("productRemark")
                if (remarkStr != null) {
                    binding.sjRemark.setSettingText(remarkStr)
                }
                remarkImages = data.getStringExtra("remark_image")
                refreshRemarkImages()
            }
        }
    }

    /**
     * taxRates is empty only when tax is disabled, because enabling it always appends the exempt
     * entry. The dialog is rebuilt each time it is not showing, so the selected flags match
     * selectedTaxRate.
     */
    private fun showTaxDialog() {
        if (taxDialog == null || !taxDialog!!.isShowing) {
            if (taxRates.isEmpty()) {
                return
            }
            selectedTaxRate?.let { entity ->
                for (taxRate in taxRates) {
                    taxRate.setSelected(taxRate.taxRateId == entity.taxRateId)
                }
            }
            taxDialog = BottomListDialog(hostActivity, taxRates, getString(R.string.tax_vat_rate_choose), R.style.BottomDialog)
            taxDialog?.setOnItemSelectedListener { position, entity -> onTaxRateSelected(position, entity as TaxRate) }
            if (!taxDialog!!.isShowing) {
                taxDialog?.show()
            }
        }
    }

    /**
     * Picking the rate that is already selected skips the UI refresh.
     */
    private fun onTaxRateSelected(position: Int, entity: TaxRate) {
        if (selectedTaxRate != entity) {
            selectedTaxRate = entity
            updateTaxUi()
        }
    }

    /**
     * The inclusive toggle is hidden for the exempt entry (id -1), since no inclusive flag is
     * needed without a rate.
     */
    private fun updateTaxUi() {
        selectedTaxRate?.let {
            binding.sjTax.setSettingText(it.title)
            binding.llInclusive.isVisible = it.taxRateId != -1L
        }
    }

    /**
     * Choosing a method writes allocateType into the corporation setting and sends it through the
     * presenter. Cancelling calls resetAllocation on the add-type dialog so its switch does not
     * stay on without a method.
     */
    private fun showAllocationDialog(addTypeDialog: AddTypeDialog) {
        allocationDialog = AllocationDialog(
                this,
                1,
                presenter.getAllocationMethods().toMutableList(),
                object : AllocationDialog.OnSelectListener {
                    override fun onAllocationSelected(allocateType: Int) {
                        val cor = presenter.corporationManager.getCorporationSetting()
                        cor.allocateType = allocateType
                        presenter.updateCorporationSetting(cor!!)
                    }

                    override fun onCancel() {
                        addTypeDialog.resetAllocation()
                    }
                })
        allocationDialog!!.show()
    }

    /**
     * Switching tabs clears the selected type and relabels the amount hint and the counterparty
     * row, for example "payee" on expense (2) and "payer" on income (1). It then has the presenter
     * load that direction's types.
     */
    private fun updateTypeUi() {
        selectedFlowType = null
        binding.etAmount.hint = getString(if (getFlowDirection() == 2) R.string.plz_input_expenditure_type else R.string.plz_input_income_type)
        binding.sjTarget.setTitle(getString(if (getFlowDirection() == 2) R.string.payee else R.string.payer))
        binding.sjTarget.setSettingText(getString(if (getFlowDirection() == 2) R.string.select_payee else R.string.select_payer))
        presenter.setFlowType(getFlowDirection())
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AddFlowActivity::class.java)
        }
    }
}
