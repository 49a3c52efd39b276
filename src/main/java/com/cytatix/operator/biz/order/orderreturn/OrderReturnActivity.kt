/*
 * Builds and submits a goods return for one order, with an optional delivery it can be tied to.
 * onPreInit reads the intent extras and takes one of three paths. The first is read-only. The
 * second uses a serialized return task whose deliveries are cut to status 5 or 6 and ordered
 * newest first. The third uses two pending delivery ids, which lock the delivery choice and start
 * loadReturnTask. Presenter results come back through the public callbacks, and refreshDeliveryUi
 * is the point that requests the product list for the current delivery. The reason dialog and the
 * unit picker edit shared state, and submitOrder checks that state before turning it into a
 * ReturnOrderReq.
 */
package com.cytatix.operator.biz.order.orderreturn

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity
import com.cytatix.operator.databinding.ActivityOrderReturnBinding
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ReturnTaskProductExtend
import com.cytatix.operator.remote.model.request.ReturnOrderReq
import com.cytatix.operator.remote.model.response.ReturnOrderInfo
import com.cytatix.operator.remote.model.response.ReturnOrderTaskResp
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.AddReturnReasonDialog
import com.cytatix.operator.widget.BottomListDialog
import com.lzy.imagepicker.bean.MediaItem
import com.paifa.operator.R
import org.greenrobot.eventbus.EventBus
import java.util.Comparator
import javax.inject.Inject

class OrderReturnActivity :
    Hilt_OrderReturnActivity<ActivityOrderReturnBinding, OrderReturnPresenter>(), View.OnClickListener {

    @Inject
    lateinit var presenter: OrderReturnPresenter

    @Inject
    lateinit var sessionManager: UserSession

    @Inject
    lateinit var dataManager: AppManager

    /**
     * Zero means the order id extra was missing or empty, and onPreInit then calls showLoadError,
     * which closes the screen.
     */
    private var orderId: Long = 0
    private var adapter: OrderReturnAdapter? = null
    /**
     * Set by the delivery radio group and by selectDelivery. It controls whether the delivery
     * picker row and the Yes radio are shown.
     */
    private var hasDelivery = false
    /**
     * Comes from the order_return_finish extra. It forces the No radio, marks every loaded product
     * checked, and makes the adapter non-editable.
     */
    private var isReadOnly = false
    /**
     * True only when both pending delivery ids are nonzero. It hides the delivery type group,
     * disables the picker row, and stops initData from adding the radio listener.
     */
    private var isDeliveryLocked = false
    private var returnTask: ReturnOrderTaskResp? = null
    /**
     * The pending ids are held until onReturnTaskLoaded, where selectDelivery(false) looks for the
     * delivery that matches both of them.
     */
    private var pendingDvyOrderId: Long = 0
    private var pendingDvyTaskId: Long = 0
    private var selectedDelivery: ReturnOrderTaskResp.DeliveryTask? = null
    /**
     * The adapter receives this list. refreshDeliveryUi empties it whenever no delivery applies,
     * and onProductsLoaded replaces it.
     */
    private var returnProducts = mutableListOf<ReturnTaskProductExtend>()
    private var reasonDialog: AddReturnReasonDialog? = null
    /**
     * Reset to false on every show. If the dialog is dismissed while it is still false, the
     * dismiss listener restores the images from the backup list.
     */
    private var reasonConfirmed = false

    private var reasonImagesBackup = mutableListOf<MediaBean>()
    /**
     * May hold one placeholder entry with add = true that stands for the add slot. submitOrder
     * leaves that entry out.
     */
    private var reasonImages = mutableListOf<MediaBean>()
    private var reason = ""
    /**
     * The placeholder is only appended while the list holds fewer than this many entries.
     */
    private val maxReasonImages = 9
    /**
     * Generated on the first submit and then reused, so later createOrder calls from this screen
     * send the same value.
     */
    private var sequence = ""

    /**
     * The delivery dialog is built once and reused. The unit dialog is rebuilt on every request.
     */
    private var unitDialog: BottomListDialog<*>? = null
    private var deliveryDialog: BottomListDialog<*>? = null

    override fun createBinding() = ActivityOrderReturnBinding.inflate(layoutInflater)

    override fun createPresenter(): OrderReturnPresenter = presenter

    override fun onPreInit() {
        super.onPreInit()
        // extras!! throws if the activity was started with no extras at all.
        if (intent.extras!!.containsKey("order_id")) {
            orderId = intent.getLongExtra("order_id", 0)
        }
        if (orderId == 0L) {
            showLoadError()
        }
        // In read-only mode the delivery is cleared, so refreshDeliveryUi loads products with
        // delivery ids 0.
        isReadOnly = intent.getBooleanExtra("order_return_finish", false)
        if (isReadOnly) {
            selectedDelivery = null
            refreshDeliveryUi()
        } else {
            if (intent.extras!!.containsKey("order_return_resp") && !isReadOnly) {
                returnTask =
                    SerializeUtils.deserialize(intent.getByteArrayExtra("order_return_resp")) as ReturnOrderTaskResp?
                returnTask?.let {
                    // Only deliveries with orderStatus 5 or 6 are kept. They are sorted so the
                    // largest modifyTime comes first.
                    if (it.deliveryList.isNotEmpty()) {
                        (it.deliveryList
                            .filter { it.orderStatus == 5 || it.orderStatus == 6 }
                            .sortedWith(
                                DeliveryModifyTimeComparator()
                            )).let { sortedList ->
                            it.deliveryList = sortedList
                        }
                    }
                }
                // With initial set to true, the first delivery of the sorted list is selected,
                // which is the newest one. refreshDeliveryUi then loads its products.
                selectDelivery(true)
                refreshDeliveryUi()
            } else {
                pendingDvyOrderId =
                    intent.getLongExtra("order_return_dvy_order_id", 0)
                pendingDvyTaskId =
                    intent.getLongExtra("order_return_dvy_task_id", 0)
                // Both ids must be nonzero. Otherwise this method starts no load, and products
                // load only once the user changes the delivery radio.
                if (pendingDvyOrderId != 0L && pendingDvyTaskId != 0L) {
                    isDeliveryLocked = true
                    val corpId = sessionManager.sessionExt.corpId
                    // The result comes back through onReturnTaskLoaded, which then picks the
                    // delivery matching the pending ids.
                    presenter.loadReturnTask(corpId = corpId, orderId = orderId)
                }
            }
        }
    }

    override fun onPostInit() {
        setClickListeners(
            this, binding.tvSave, binding.sjiOrder, binding.sjiReason
        )
    }

    override fun initData() {
        // When the delivery is locked, the radio group is hidden and gets no listener.
        if (!isDeliveryLocked) {
            binding.rgDeliveryType.setOnCheckedChangeListener { _, checkedId ->
                hasDelivery = checkedId == binding.rbDeliveryYes.id
                if (hasDelivery) {
                    selectDelivery(true)
                } else {
                    selectedDelivery = null
                }
                refreshDeliveryUi()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // images returned by the picker
        if (resultCode == 1004 && data != null && requestCode == 1) {
            val images = data.getSerializableExtra("extra_result_items") as ArrayList<MediaItem>?
            if (images != null && images.size > 0) {
                presenter.uploadImages(images)
            } else {
                showMessage(R.string.add_product_image_error3)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.sji_order -> showDeliveryDialog()
            R.id.sji_reason -> showReasonDialog()
            R.id.tv_save -> submitOrder()
        }
    }

    fun showMessage(msgId: Int) {
        showToastResId(msgId)
    }

    /**
     * When isFront is true, the paths are inserted at the front of the reason images. Otherwise
     * they are appended.
     */
    fun onImagesPicked(imagePath: List<String>, isFront: Boolean) {
        addReasonImages(null, imagePath, isFront)
    }

    fun hideLoading() {
        dismissDialog()
    }

    /**
     * Reloads the return order for the given sale order, then posts an order event of type 2
     * carrying this screen's orderId.
     */
    fun onSaveSuccess(order: ReturnOrderReq, saleOrderId: Long) {
        ToastUtils.showShortRes(R.string.save_succeed)
        val corpId = sessionManager.sessionExt.corpId
        presenter.loadReturnOrder(corpId, saleOrderId)
        dataManager.orderManager.postOrderEvent(OrderManager.OrderEvent(2, orderId))
    }

    /**
     * The refresh event is posted before the detail screen opens and this screen closes.
     */
    fun onSubmitSuccess(orderInfo: ReturnOrderInfo) {
        EventBus.getDefault().post(OrderManager.OrderRefreshEvent(orderInfo.saleOrderId))
        dismissDialog()
        openReturnDetail(orderInfo)
        closeScreen()
    }

    fun onReturnTaskLoaded(returnResp: ReturnOrderTaskResp) {
        returnTask = returnResp
        // The task is always stored. The delivery is reselected only when the task has deliveries
        // and both pending ids are set.
        if (!returnResp.deliveryList.isNullOrEmpty() && pendingDvyOrderId != 0L && pendingDvyTaskId != 0L) {
            selectDelivery(false)
            refreshDeliveryUi()
        }
    }

    /**
     * Each sku gets initMaxUnitAndQty1 with its product's unit list before anything is shown. The
     * adapter is created on the first load, and later loads only replace its data.
     */
    fun onProductsLoaded(datas: List<ReturnTaskProductExtend>) {
        returnProducts = datas
            .onEach { extend ->
                extend.taskProduct.skuList.forEach {
                    it.initMaxUnitAndQty1(extend.product.unitList)
                }
            }
            .toMutableList()
        if (adapter == null) {
            initProductList()
        }
        if (returnProducts.isEmpty()) {
            ToastUtils.showShortRes(R.string.return_order_no_product_available)
            // With nothing to return, a read-only screen leaves at once. An editable screen stays
            // open with only the toast shown.
            if (isReadOnly) {
                onBackPressed()
            }
        }
        if (isReadOnly) {
            returnProducts.forEach { it.taskProduct.isChecked = true }
        }
        // adapter is non-null here, because initProductList ran above on the first call.
        adapter!!.setNewData(returnProducts)
    }

    fun showLoadError() {
        dismissDialog()
        showToastResId(R.string.load_data_error)
        closeScreen()
    }

    /**
     * Checks run in a fixed order: products present, then a non-empty reason, then a nonzero
     * quantity. The first check that fails shows its toast and stops the submit.
     */
    private fun submitOrder() {
        if (returnProducts.isEmpty()) {
            ToastUtils.showShortRes(R.string.return_order_no_product_available)
            return
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShortRes(R.string.sales_return_reason_input_please2)
            return
        }
        // Sums returnQty over the skus of checked products. A total of zero means nothing was
        // entered to return.
        var selectedCount = 0.0
        // For example, two checked products whose skus hold returnQty 1.0 and 2.5 give a total of
        // 3.5. Unchecked products add nothing.
        returnProducts.forEach { extend ->
            if (extend.taskProduct.isReturnChecked) {
                extend.taskProduct.skuList?.forEach { cell ->
                    selectedCount += cell.returnQty
                }
            }
        }
        if (selectedCount == 0.0) {
            ToastUtils.showShortRes(R.string.sales_return_select_products)
            return
        }
        val order = ReturnOrderReq()
        // apply returns the same taskProduct, so the shared product objects are changed in place.
        // Each sku's return unit is converted by setCommitReturnUnitAndQty1, and skus left with a
        // unit1Quantity of 0 are dropped. updateCommitQty1 then recomputes the product total.
        // Products that are unchecked or at zero are left out of the request only, while the field
        // keeps every product with its trimmed sku lists.
        val returnProducts = returnProducts
            .map { detail ->
                val product = detail.taskProduct
                product.apply {
                    skuList = skuList.map { sku ->
                        sku.setCommitReturnUnitAndQty1()
                        sku
                    }.filter { sku -> sku.unit1Quantity > 0 }.toMutableList()
                }
            }
            .onEach { product ->
                product.updateCommitQty1()
            }
            .filter { product ->
                product.isReturnChecked && product.unit1Quantity > 0
            }
        // The sku lists were replaced inside the shown items, so the whole list is redrawn.
        adapter?.notifyDataSetChanged()
        order.products = returnProducts
        order.corpId = sessionManager.sessionExt.corpId
        order.orderId = orderId
        // dvyTaskId falls back to 0 when no task is loaded. dvyOrderId is only set when a delivery
        // is selected.
        order.dvyTaskId = returnTask?.dvyTaskId ?: 0
        selectedDelivery?.let {
            order.dvyOrderId = it.dvyOrderId
        }
        order.reason = reason
        // Leaves out the add placeholder and joins the paths with commas, for example a.jpg,b.jpg.
        order.reasonImage = reasonImages.filter { !it.add }.joinToString(",") { it.path }
        if (TextUtils.isEmpty(sequence)) {
            val currentTimeMillis = System.currentTimeMillis()
            // Integer divisions truncate. For t = 2,000,000: 2,000,000,000 + 2,000,000 + 2,000 + 2
            // gives 2002002002.
            sequence = (currentTimeMillis * 1000
                    + currentTimeMillis
                    + currentTimeMillis / 1000
                    + currentTimeMillis / 1000000).toString()
        }
        order.sequence = sequence
        presenter.createOrder(order)
    }

    private fun openReturnDetail(orderInfo: ReturnOrderInfo) {
        OrderReturnDetailActivity.startWithInfo(this, orderInfo)
    }

    private fun initProductList() {
        // The adapter is editable unless the screen is read-only, and it starts with the list held
        // at that moment.
        adapter = OrderReturnAdapter(!isReadOnly, returnProducts)
        binding.rvProduct.layoutManager = LinearLayoutManager(this)
        binding.rvProduct.setHasFixedSize(true)
        binding.rvProduct.itemAnimator = DefaultItemAnimator()
        binding.rvProduct.adapter = adapter
        // A checkbox tap updates the product's return flag through updateReturnChecked, then
        // refreshes the count of selected products.
        adapter!!.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.cb_select) {
                val extend = returnProducts[i]
                val cb = view as CheckBox
                val isChecked = cb.isChecked
                extend.taskProduct.updateReturnChecked(isChecked)
                updateSelectedCount()
            }
        }
        adapter!!.setReturnListener(object : OrderReturnAdapter.OrderReturnListener {
            // Writes the edited item back at its position so submitOrder sees the change.
            override fun onReturnItemChanged(position: Int, detail: ReturnTaskProductExtend) {
                returnProducts[position] = detail
                updateSelectedCount()
            }

            override fun onQtyAdjusted(productPosition: Int, skuPosition: Int) {
                showUnitPickerDialog(productPosition, skuPosition)
            }
        })
    }

    /**
     * Counts checked products rather than quantities: three checked products show 3. At zero, both
     * labels become INVISIBLE and keep their space in the layout.
     */
    private fun updateSelectedCount() {
        var selectCount = 0
        returnProducts.forEach { extend ->
            if (extend.taskProduct.isReturnChecked) {
                selectCount++
            }
        }
        if (selectCount > 0) {
            binding.tvSelectedTitle.visibility = View.VISIBLE
            binding.tvSelected.visibility = View.VISIBLE
            binding.tvSelected.text = "" + selectCount
        } else {
            binding.tvSelectedTitle.visibility = View.INVISIBLE
            binding.tvSelected.visibility = View.INVISIBLE
        }
    }

    private fun selectDelivery(initial: Boolean) {
        // Every flag is cleared first, so at most one delivery stays marked as selected.
        returnTask?.deliveryList?.forEach { it.selected = false }
        if (initial) {
            selectedDelivery = returnTask?.deliveryList?.firstOrNull()
            selectedDelivery?.let {
                it.selected = true
                hasDelivery = true
            }
        } else {
            // Both pending ids must match one delivery. When no entry matches, no delivery is
            // selected.
            selectedDelivery = returnTask?.deliveryList?.takeIf { it.isNotEmpty() }?.firstOrNull { delivery ->
                delivery.dvyOrderId == pendingDvyOrderId && delivery.dvyTaskId == pendingDvyTaskId
            }
            selectedDelivery?.let {
                it.selected = true
                hasDelivery = true
            }
        }
        // The Yes radio is only offered once some delivery has set hasDelivery.
        binding.rbDeliveryYes.visibility = if (hasDelivery) View.VISIBLE else View.GONE
    }

    private fun refreshDeliveryUi() {
        // Without a delivery, or in read-only mode, the product list is emptied until
        // onProductsLoaded delivers the new list.
        if (hasDelivery && !isReadOnly) {
            binding.rbDeliveryYes.isChecked = true
        } else {
            binding.rbDeliveryNo.isChecked = true
            returnProducts.clear()
        }
        binding.sjiOrder.visibility = if (hasDelivery) View.VISIBLE else View.GONE
        // Locking hides the delivery type group and disables the picker row together with its
        // arrow icon.
        binding.llDeliveryType.visibility = if (isDeliveryLocked) View.GONE else View.VISIBLE
        binding.sjiOrder.isEnabled = !isDeliveryLocked
        binding.sjiOrder.setRightIconVisibility(if (isDeliveryLocked) View.GONE else View.VISIBLE)
        // Read-only mode overrides the visibility set above: only the No radio shows, and the
        // picker row is hidden.
        if (isReadOnly) {
            binding.rbDeliveryYes.visibility = View.GONE
            binding.rbDeliveryNo.visibility = View.VISIBLE
            binding.sjiOrder.visibility = View.GONE
        }

        // Every path through here ends in loadReturnProducts. Without a selected delivery, both
        // delivery ids are sent as 0.
        if (selectedDelivery != null) {
            binding.sjiOrder.setSettingText(selectedDelivery!!.title)
            val corpId = sessionManager.sessionExt.corpId
            presenter.loadReturnProducts(
                corpId = corpId,
                orderId = orderId,
                dvyOrderId = selectedDelivery!!.dvyOrderId,
                dvyTaskId = selectedDelivery!!.dvyTaskId
            )
        } else {
            val corpId = sessionManager.sessionExt.corpId
            presenter.loadReturnProducts(
                corpId = corpId,
                orderId = orderId,
                dvyOrderId = 0,
                dvyTaskId = 0
            )
        }
    }

    private fun showDeliveryDialog() {
        // Does nothing when there is no task or its delivery list is empty, and also when the
        // dialog is already showing.
        if (returnTask == null || returnTask?.deliveryList?.isEmpty() == true) {
            return
        }
        if (deliveryDialog?.isShowing == true) {
            return
        }
        if (deliveryDialog == null) {
            deliveryDialog = BottomListDialog<ReturnOrderTaskResp.DeliveryTask>(
                hostActivity,
                returnTask?.deliveryList,
                getString(R.string.ship_order),
                R.style.BottomDialog
            ).apply {
                // Picking the delivery that is already selected does nothing. Any other pick moves
                // the selected flag to the chosen position and reloads the products.
                setOnItemSelectedListener { position, entity ->
                    if (selectedDelivery != entity) {
                        returnTask?.deliveryList?.forEachIndexed { index, delivery ->
                            delivery.selected = index == position
                        }
                        selectedDelivery = entity as ReturnOrderTaskResp.DeliveryTask
                        refreshDeliveryUi()
                    }
                }
            }
        }
        deliveryDialog?.show()
    }

    private fun showReasonDialog() {
        // The dialog is built once and shares the reasonImages list, which starts with only the
        // add placeholder when it is empty.
        if (reasonDialog == null) {
            if (reasonImages.isEmpty()) {
                reasonImages.add(MediaBean().apply {
                    add = true
                })
            }
            reasonDialog = AddReturnReasonDialog(this, reasonImages, maxReasonImages)
            reasonDialog!!.setListener(object : AddReturnReasonDialog.ReasonListener {
                // The reason is stored trimmed, and the image list is replaced by the one the
                // dialog hands back.
                override fun onReasonConfirmed(content: String, images: MutableList<MediaBean>) {
                    reasonConfirmed = true
                    reason = content.trim()
                    reasonImages = images
                    binding.sjiReason.setSettingText(reason)
                    reasonDialog!!.dismiss()
                }

                // Out-of-range positions are ignored. For example, deleting one of nine real
                // images leaves eight, so a placeholder is added back, giving nine entries.
                override fun onMediaDeleted(position: Int) {
                    if (reasonImages.isNotEmpty() && reasonImages.size > position) {
                        reasonImages.removeAt(position)
                    }
                    if (reasonImages.none { it.add } && reasonImages.size < maxReasonImages) {
                        reasonImages.add(MediaBean().apply {
                            add = true
                        })
                    }
                    reasonDialog!!.setMediaList(reasonImages)
                }
            })
            // The confirm path sets reasonConfirmed before calling dismiss, so this restore only
            // runs when the dialog is closed without confirming.
            reasonDialog!!.setOnDismissListener { _ ->
                if (!reasonConfirmed) {
                    reasonImages.clear()
                    reasonImages.addAll(reasonImagesBackup)
                    notifyReasonDialog()
                }
            }
        }
        reasonDialog?.let {
            // A snapshot is taken before each show, so cancelling undoes any images added or
            // removed during that session.
            reasonImagesBackup.clear()
            reasonImagesBackup.addAll(reasonImages)
            reasonConfirmed = false
            it.setReasonText(reason)
            it.show()
        }
    }

    private fun addReasonImages(activity: Any?, paths: List<String>?, showFirst: Boolean) {
        // With no paths, the dialog is only refreshed with the current list.
        if (paths == null || paths.isEmpty()) {
            notifyReasonDialog()
            return
        }
        if (reasonImages.isNotEmpty()) {
            val lastMedia = reasonImages[reasonImages.size - 1]
            if (lastMedia.add) {
                reasonImages.remove(lastMedia)
            }
        }
        // When showFirst is true, each path is inserted at index 0, so [b, c] added to [a] becomes
        // [c, b, a]. Otherwise [a] becomes [a, b, c].
        for (path in paths) {
            if (showFirst) {
                reasonImages.add(0, MediaBean(path, true))
            } else {
                reasonImages.add(MediaBean(path, false))
            }

        }
        // Every placeholder is removed, and at most one is added back at the end when the list
        // holds between 1 and 8 entries.
        reasonImages.removeAll { media ->
            media.add
        }
        if (reasonImages.size > 0 && reasonImages.size < maxReasonImages) {
            reasonImages.add(MediaBean().apply {
                add = true
            })
        }

        notifyReasonDialog()
    }

    private fun notifyReasonDialog() {
        reasonDialog?.setMediaList(reasonImages)
    }

    private fun showUnitPickerDialog(productPos: Int, skuPos: Int) {
        if (unitDialog != null && unitDialog!!.isShowing) {
            return
        }
        // The unit list is copied, so setting a unit's selected flag does not change the product's
        // own list. Only units with unitIndex up to the sku's maximum available unit are kept. For
        // indexes 0, 1, 2 and a maximum of 1, units 0 and 1 remain.
        val product = returnProducts[productPos].product
        val sku = returnProducts[productPos].taskProduct.skuList[skuPos]
        val units = SerializeUtils
            .copyObject<List<Product.Unit>>(product.unitList)
            .filter {
                it.unitIndex <= sku.maxAvailableUnit.unitIndex
            }
        // The list is indexed by unitIndex, so this step needs each unit's position in the
        // filtered list to equal its unitIndex.
        units[sku.returnUnit.unitIndex].selected = true
        unitDialog = BottomListDialog<Product.Unit>(
            this,
            units,
            getString(R.string.choose_refund_unit),
            R.style.BottomDialog
        ).apply {
            // The chosen unit sets the sku's return unit and quantity. The sku is written back,
            // and only that product row is redrawn.
            setOnItemSelectedListener { position, _ ->
                val unit = units[position]
                sku.setReturnUnitAndQty1(unit)
                val newProduct = returnProducts[productPos]
                newProduct.taskProduct.skuList[skuPos] = sku
                returnProducts[productPos] = newProduct
                adapter!!.notifyItemChanged(productPos)
            }
        }
        unitDialog?.show()
    }

    // orders deliveries by modify time, newest first
    class DeliveryModifyTimeComparator : Comparator<ReturnOrderTaskResp.DeliveryTask> {
        override fun compare(
            o1: ReturnOrderTaskResp.DeliveryTask,
            o2: ReturnOrderTaskResp.DeliveryTask
        ): Int {
            // The arguments are swapped to sort in descending order: a modifyTime of 200 sorts
            // before 100.
            return compareValues(o2.modifyTime, o1.modifyTime)
        }
    }

}
