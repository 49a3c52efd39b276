/*
 * Runs the screen that builds an outbound delivery order. Each field the user picks (order type,
 * warehouse, handler, delivery method, lender, address, logistics) is held here. For order types 0
 * and 1, typing a long enough number in the order field asks the presenter to look up that order;
 * a match comes back through showExistResult, which fills the form and loads paged product rows
 * into showItems. For type 2, rows come from the product picker or from scans and are kept in
 * dataManager.deliveryManager's product cache; onProductAdded rebuilds the adapter list from that
 * cache. submitOrder packs the form into an OutBoundDeliveryOrder for presenter.showOrder, and
 * showDraft opens the created order's detail screen and closes this one.
 */
package com.cytatix.operator.biz.outBoundDelivery.create

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cytatix.operator.biz.customer.area.SelectAreaDialogFragment
import com.cytatix.operator.biz.delivery.express.InputExpressActivity
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity
import com.cytatix.operator.common.scan.ScanHelper
import com.cytatix.operator.databinding.ActivityOutBoundOrderCreateBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.LenderAddress
import com.cytatix.operator.pojo.LenderBase
import com.cytatix.operator.pojo.LenderClue
import com.cytatix.operator.pojo.LenderCustomer
import com.cytatix.operator.pojo.OrderExpressInfo
import com.cytatix.operator.pojo.OutBoundDeliveryMethod
import com.cytatix.operator.pojo.OutBoundDeliveryOrder
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct
import com.cytatix.operator.pojo.OutBoundType
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.Warehouse
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest
import com.cytatix.operator.remote.model.request.OutBoundDeliveryExpressEntity
import com.cytatix.operator.remote.model.request.OutBoundDeliveryReceiverEntity
import com.cytatix.operator.remote.model.response.OutBoundDeliveryOrderExistResp
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.CodecUtils
import com.cytatix.operator.utils.EditTextUtils
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.OutboundOrderConverter
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.AddOrUpdateCustomerAddressDialog
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.TwoButtonDialog
import com.cytatix.operator.utils.RoleUtil
import com.paifa.operator.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import logging.Logger
import app.base.ThreadManager
import app.scanner.KeyLifecycleListener
import org.greenrobot.eventbus.Subscribe
import java.util.stream.Collectors
import javax.inject.Inject

/**
 * Acts as the view the presenter reports to, the click listener for every form row and the
 * hardware scan callback; getDefaultScanCallback returns this, so scans reach onScanned.
 */
class OutBoundOrderCreateActivity
    : Hilt_OutBoundOrderCreateActivity<ActivityOutBoundOrderCreateBinding,
    OutBoundOrderDetailView>(), OutBoundOrderCreateView,
    View.OnClickListener, KeyLifecycleListener.ScanCallback {

    // Injected instance that createPresenter hands to the base class; every lookup, page load and
    // submit goes through it.
    @Inject
    lateinit var presenter: OutBoundOrderCreatePresenter

    // Its deliveryManager holds the product cache that the picker, scan and spec screens write to
    // and that onProductAdded reads back.
    @Inject
    lateinit var dataManager: AppManager

    // Source of the corpId put on the submitted order and on each detail page request.
    @Inject
    lateinit var sessionManager: UserSession

    private val tag = "pfdev-Outbound"
    // Replaced as a whole each time showSelected runs.
    private var warehouseList: MutableList<Warehouse> = ArrayList()
    // Warehouse whose id is loaded through presenter.showOrderLoading and submitted with the
    // order.
    private var warehouse: Warehouse? = null
    private var warehouseDialog: BottomListDialog<Warehouse>? = null
    // Holds exactly three entries, codes 0, 1 and 2, built once in initData.
    private var typeList: MutableList<OutBoundType> = ArrayList()
    private var outBoundType: OutBoundType? = null
    private var typeDialog: BottomListDialog<OutBoundType>? = null
    // Built in initData in the order 3, 4, 5, 0; refreshOrderTypeView picks the first entry for
    // type 2.
    private var deliveryMethodList: MutableList<OutBoundDeliveryMethod> = ArrayList()
    private var deliveryMethod: OutBoundDeliveryMethod? = null
    private var deliveryMethodDialog: BottomListDialog<OutBoundDeliveryMethod>? = null
    // Set only by the two event subscribers; submitOrder sends it as a receiver only when its
    // address is not null.
    private var lender: LenderBase? = null
    private var lenderDialog: SelectLenderDialog? = null
    private var expressInfo: OrderExpressInfo? = null
    // Last staff list from showProducts; resetOrderState replays it to pick the default handler
    // again.
    private var handlerList: List<Staff>? = null
    private var handler: Staff? = null
    private var handlerDialog: BottomListDialog<Staff>? = null
    // Recipient address, typed in the address dialog or filled by applyExistingOrder; cleared by
    // resetOrderState.
    private var address: Customer.Address? = null
    private var addressDialog: AddOrUpdateCustomerAddressDialog? = null
    // This same list instance is given to the adapter in initViews, so it is always changed in
    // place (clear, addAll, set, removeAt) and never reassigned, followed by an adapter notify
    // call.
    private var products: MutableList<ProductExtend> = ArrayList()
    private var adapter: OutboundOrderCreateAdapter? = null
    // Built by applyExistingOrder and reused by onRefresh to ask for further pages of the same
    // order.
    private var detailRequest: DeliveryOrderDetailPageRequest? = null
    private var hasMore = false
    private var unitDialog: BottomListDialog<Product.Unit>? = null
    // True while the form shows a looked-up order; showWarehouseDialog and
    // showDeliveryMethodDialog return early while it is set.
    private var fromExistingOrder = false
    // Product count and quantity from the lookup response; refreshTotal shows these for types 0
    // and 1, and resetOrderState zeroes them.
    private var productCount = 0
    private var productQuantity = 0.0
    // Scan lock, set when a barcode is sent to the presenter and cleared in showProductDetail or
    // showEmptyProducts, so a second scan is ignored until the first is answered.
    @Volatile
    private var scanBusy = false
    // Time in ms of the last accepted scan; 0 means no scan has been accepted yet.
    private var lastScanTime: Long = 0
    // Read once in initData from a bit of the corp settings; it only switches the lender field
    // hint.
    private var leadsEnabled = false
    // Minimum gap in ms between two accepted scans, compared in onScanned.
    private val scanIntervalMillis = 1000

    override fun createPresenter(): OutBoundOrderCreatePresenter {
        return presenter
    }

    // Replaces the whole product list with the given rows. Only one row is rebound when an index
    // is given, there is more than one row and the size is unchanged; otherwise the whole list is
    // redrawn. Example: 3 rows before, 3 after, selectedIndex 1 rebinds row 1 only, while 3 rows
    // becoming 4 redraws all. An empty result hides the product area, shows a toast for type 1 and
    // resets the order state.
    override fun showItems(
        selectedIndex: Int,
        productExtendList: List<ProductExtend>,
        hasMore: Boolean,
        scrollToResult: Boolean
    ) {
        dismissDialog()
        this.hasMore = hasMore
        binding.refreshLayout.setEnableLoadMore(hasMore)
        // Size must be read before clear, since the row-only refresh depends on comparing old and
        // new counts.
        val oldSize = products.size
        products.clear()
        products.addAll(productExtendList)
        if (selectedIndex != -1 && products.size > 1 && oldSize == products.size) {
            // 更新同一个商品条目（如数量/单位变化）
            adapter?.notifyItemChanged(selectedIndex)
        } else {
            adapter?.notifyDataSetChanged()
        }
        finishRefresh()
        // After an empty result, resetOrderState also clears the cache and the linked fields, and
        // selectAll on the order field lets the user type over the old number.
        if (productExtendList.isEmpty()) {
            binding.llProducts.visibility = View.GONE
            if (outBoundType?.type == 1) {
                ToastUtils.showShortRes(R.string.stock_out_order_type_return_empty)
            }
            resetOrderState()
            binding.seiOrder.editText.selectAll()
        } else {
            binding.llProducts.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.VISIBLE
        }
        refreshProductViews()
    }

    // Receives the warehouse list and chooses which warehouse to show. The first time, it restores
    // the id and type saved in DataManager; later, it keeps the current choice if the new list
    // still contains it. Otherwise it falls back to the first entry. The picker dialog and its
    // arrow exist only when there is more than one warehouse.
    override fun showSelected(warehouseList: List<Warehouse>) {
        this.warehouseList = warehouseList.toMutableList()
        binding.sjiWarehouse.setRightIconVisibility(if (warehouseList.size > 1) View.VISIBLE else View.GONE)
        if (warehouseList.size > 1) {
            warehouseDialog =
                BottomListDialog(this, warehouseList, getString(R.string.choose_warehouse),
                    R.style.BottomDialog)
            warehouseDialog?.setOnItemSelectedListener { pos, t ->
                onWarehouseSelected(pos, t as Warehouse)
            }
        }
        // Restore path; a stored pair is used only when both warehouseId and warehouseType match,
        // and empty or unparsable stored text leaves the warehouse unset.
        if (warehouse == null) {
            val warehouseId = DataManager.getInstance().getStoredValue("local.checkout.warehouse", false)
            val warehouseType = DataManager.getInstance().getStoredValue("local.checkout.warehouse.type", false)
            if (!TextUtils.isEmpty(warehouseId)) {
                val id = NumberUtils.parseLong(warehouseId)
                val type = NumberUtils.parseInt(warehouseType)
                for (w in warehouseList) {
                    if (w.warehouseId == id && w.warehouseType == type) {
                        warehouse = w
                        warehouse!!.setSelected(true)
                        break
                    }
                }
            }
        } else {
            // Every entry's selected flag is rewritten so only the entry matching the current
            // warehouse by id and type stays marked.
            var matched = false
            for (w in warehouseList) {
                if (warehouse != null && w.warehouseId == warehouse!!.warehouseId && w.warehouseType == warehouse!!.warehouseType) {
                    w.setSelected(true)
                    matched = true
                } else {
                    w.setSelected(false)
                }
            }
            if (!matched) {
                warehouse = null
            }
        }
        // Fallback: when nothing matched, the first entry is used; with an empty list the
        // warehouse stays null and nothing is loaded.
        if (warehouse == null && !warehouseList.isEmpty()) {
            warehouse = warehouseList[0]
            warehouse?.setSelected(true)
        }
        // setWarehouse also calls presenter.showOrderLoading, so each call to this method triggers
        // a load for the chosen warehouse.
        if (warehouse != null) {
            setWarehouse(warehouse)
        }
    }

    // The dialog is built only with non-null items, so t is force-unwrapped.
    private fun onWarehouseSelected(pos: Int, t: Warehouse?) {
        setWarehouse(t!!)
    }

    // Shows the warehouse name (empty when null) and, for a non-null warehouse, marks it selected
    // and asks the presenter to load data for its id.
    private fun setWarehouse(w: Warehouse?) {
        warehouse = w
        val showName = if ((warehouse == null)) "" else warehouse!!.warehouseName

        if (warehouse != null) {
            warehouse!!.selected = true
            presenter.showOrderLoading(warehouse!!.warehouseId)
        }
        binding.sjiWarehouse.setSettingText(showName)
    }

    // Receives the staff list for the handler field. With no current handler it defaults to
    // DIProvider.productManager.staff; otherwise it keeps the handler whose staffId is in the
    // list. If neither applies it falls back to the first entry, and it shows a toast when the
    // list is empty and no handler was found. The picker dialog is built only for more than one
    // entry.
    override fun showProducts(handlerList: List<Staff>) {
        this.handlerList = handlerList
        if (handlerList.size > 1) {
            handlerDialog =
                BottomListDialog(activity, handlerList, getString(R.string.handler_person),
                    R.style.BottomDialog)
            handlerDialog?.setOnItemSelectedListener { pos, t ->
                onHandlerSelected(pos, t as Staff)
            }
        }
        // The default comes from the injected product manager, not from the list, so its selected
        // flag is set on that object rather than on a list entry.
        if (handler == null) {
            handler = DIProvider.productManager.staff
            handler?.setSelected(true)
        } else {
            var matched = false
            for (li in handlerList) {
                if (handler != null && li.staffId == handler!!.staffId) {
                    li.setSelected(true)
                    matched = true
                } else {
                    li.setSelected(false)
                }
            }
            // A handler missing from the new list is dropped, which lets the first-entry fallback
            // below replace it.
            if (!matched) {
                handler = null
            }
        }

        if (handler == null && !handlerList.isEmpty()) {
            handler = handlerList[0]
            handler?.setSelected(true)
        }

        if (handler != null) {
            binding.sjiHandler.setSettingText(handler?.staffName)
        } else {
            binding.sjiHandler.setSettingText("")
            showToastResId(R.string.warehouse_not_handler)
        }
        binding.sjiHandler.setRightIconVisibility(if (handlerList.size > 1) View.VISIBLE else View.GONE)
    }

    // Called when a scan finds nothing; clearing the lock lets the next scan through.
    override fun showEmptyProducts() {
        scanBusy = false
    }

    // Empties the cache's product list before handing the id to presenter.showOrderDeleted.
    override fun showOrderId(orderId: Long) {
        dataManager.deliveryManager.products.clear()
        presenter.showOrderDeleted(orderId)
    }

    // Success path of submitOrder: toast, close the loading dialog, then open the detail screen,
    // which also closes this one.
    override fun showDraft(orderInfo: OutBoundDeliveryOrder) {
        ToastUtils.showShortRes(R.string.stock_out_order_created)
        dismissDialog()
        openOrderDetail(orderInfo)
    }

    override fun showSaved() {
    }

    override fun hideProgress() {
        dismissDialog()
        binding.seiOrder.editText.selectAll()
    }

    // Load failure: shows an error toast and closes the screen.
    override fun clearForm() {
        dismissDialog()
        showToastResId(R.string.load_data_error)
        closeScreen()
    }

    override fun createBinding(): ActivityOutBoundOrderCreateBinding {
        return ActivityOutBoundOrderCreateBinding.inflate(layoutInflater)
    }

    // Posts a CartSnapshot with null through ThreadManager before the base class releases the
    // screen.
    override fun onRelease() {
        ThreadManager.getInstance().postEvent(OrderManager.CartSnapshot(null))
        super.onRelease()
    }

    // Builds the fixed type and delivery method lists, picks their defaults (type 0, method 4) and
    // calls presenter.showProgress.
    override fun initData() {
        super.initData()
        // leadsEnabled is true when bit 0x80000 of departmentFlag is set.
        leadsEnabled = (StoreDataUtils.getCorpSettingRead().departmentFlag and 0x80000L) != 0L
        val typeSale: OutBoundType =
            OutBoundType(0,
                getString(R.string.stock_out_order_type_sale))
        typeSale.setSelected(true)
        outBoundType = typeSale
        typeList.add(typeSale)
        val typeReturn: OutBoundType =
            OutBoundType(1,
                getString(R.string.stock_out_order_type_return))
        typeList.add(typeReturn)
        // Type 2's label depends on RoleUtil.isCommonUser; its code stays 2 either way.
        val typeTemp: OutBoundType =
            OutBoundType(2, getString(if ((RoleUtil.isCommonUser())
            )
                R.string.stock_out_order_type_temp
            else
                R.string.stock_out_order_type_temp_old))
        typeList.add(typeTemp)
        refreshOrderTypeView()

        // Each method's label comes from OutboundOrderConverter.distributeTypeStringRes for its
        // code, so list order (3, 4, 5, 0) sets the dialog order.
        val methodHandDeliveryOrder =
            OutBoundDeliveryMethod(
                3,
                getString(
                    OutboundOrderConverter
                        .distributeTypeStringRes(3)
                )
            )
        deliveryMethodList.add(methodHandDeliveryOrder)
        val methodByOneself =
            OutBoundDeliveryMethod(
                4,
                getString(
                    OutboundOrderConverter
                        .distributeTypeStringRes(4)
                )
            )
        // Method 4 is the starting choice for types 0 and 1; choosing type 2 switches to the first
        // entry, code 3.
        methodByOneself.setSelected(true)
        deliveryMethod = methodByOneself
        deliveryMethodList.add(methodByOneself)
        val methodByDriver =
            OutBoundDeliveryMethod(5,
                getString(OutboundOrderConverter
                    .distributeTypeStringRes(5)))
        deliveryMethodList.add(methodByDriver)
        val methodByTransfer =
            OutBoundDeliveryMethod(
                0,
                getString(
                    OutboundOrderConverter
                        .distributeTypeStringRes(0)
                )
            )
        deliveryMethodList.add(methodByTransfer)
        refreshDeliveryMethodText()
        // Called last, after the type and method defaults exist.
        presenter.showProgress()
    }

    // Wires row clicks, the order-number watcher, focus handling and load-more paging.
    override fun initEvents() {
        super.initEvents()
        setClickListeners(this, binding.llShowMore, binding.sjiOrderType, binding.sjiWarehouse,
            binding.seiOrder, binding.sjiLogistic, binding.sjiHandler,
            binding.clDeliveryAddress, binding.sjiDeliveryMethod, binding.tvAddProduct,
            binding.tvSave, binding.ivScan, binding.llLenderName)
        // For types 0 and 1, text reaching the threshold length is sent to presenter.showError
        // with the type code as a lookup. Any other non-empty edit resets the form, so changing
        // even one digit drops a loaded order. Example: for type 0, the 12th character starts a
        // lookup, and deleting back to 11 characters resets the form. Empty text neither looks up
        // nor resets.
        binding.seiOrder.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                var shouldReset = s.toString().isNotEmpty()
                // Type 0 looks up at 12 or more characters, type 1 at 11 or more; every longer
                // edit looks up again.
                if (outBoundType?.type == 0) {
                    // 编号达到长度后自动按编号查询订单
                    if (s.toString().length >= 12) {
                        outBoundType?.let {
                            presenter.showError(it.type, s.toString())
                            shouldReset = false
                        }
                    }
                } else if (outBoundType?.type == 1) {
                    if (s.toString().length >= 11) {
                        outBoundType?.let {
                            presenter.showError(it.type, s.toString())
                            shouldReset = false
                        }
                    }
                }
                // A reset runs only when no lookup was started, so a lookup result is not cleared
                // by the same keystroke.
                if (shouldReset) {
                    resetOrderState()
                }
            }
        })
        binding.seiOrder.editText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            this.onSeiOrderFocusChange(v, hasFocus)
        }
        // Paging is only turned on through setEnableLoadMore in showItems.
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> this.onRefresh(refreshLayout) }
    }

    // Builds the adapter on the shared products list and routes its row callbacks. The
    // stock-out-now switch is shown only when AuthorityChecker allows authority 524288.
    override fun initViews() {
        adapter = OutboundOrderCreateAdapter(products)
        outBoundType?.let {
            adapter!!.mOutboundType = it.type
        }

        refreshOrderTypeView()
        binding.rvProducts.layoutManager = LinearLayoutManager(this)
        binding.rvProducts.setHasFixedSize(true)
        binding.rvProducts.itemAnimator = DefaultItemAnimator()
        binding.rvProducts.adapter = adapter
        binding.tvAddressAdd.setTextSize(15f)
        binding.tvRecipientAddress.setTextSize(15f)
        // A row tap opens the placing screen for that product; see onProductItemClick.
        adapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?
            , position: Int ->
            this.onProductItemClick(adapter,
                view,
                position)
        })
        adapter?.setOutboundCreateListener(object : OutboundOrderCreateAdapter.OutboundCreateListener {
            override fun onSkuClick(position: Int) {
                val extend: ProductExtend = products[position]
                startSpecsActivity(extend, position)
            }

            // When bit 4 of productStatus is set, the specs screen opens instead of the unit
            // picker.
            override fun onUnitSelect(position: Int) {
                val extend: ProductExtend = products[position]
                val product: Product = extend.product
                if ((product.productStatus and 4L) != 0L) {
                    startSpecsActivity(extend, position)
                } else {
                    showUnitDialog(position)
                }
            }

            // Deleting goes through updateProduct with remove true, which drops the row from both
            // the list and the cache.
            override fun onDelete(position: Int) {
                val extend: ProductExtend = products[position]
                updateProduct(extend, position, true)
            }

            // Copies outboundQty into quantity before the cache is updated; submitOrder keeps only
            // rows whose quantity is above 0, so without this an edited row would be sent with its
            // old quantity.
            override fun onQtyUpdated(position: Int, productExtend: ProductExtend) {
                productExtend.outBoundDeliveryOrderProduct.quantity =
                    productExtend.outBoundDeliveryOrderProduct.outboundQty
                OutboundOrderConverter.refreshSaleDetails(productExtend)
                products.set(position, productExtend)
                dataManager.deliveryManager
                    .addProduct(products.get(position))
                refreshTotal()
                refreshProductViews()
            }
        })
        if (AuthorityChecker.hasOrderExtendAuthority(524288L)) {
            binding.scStockoutNow.visibility = View.VISIBLE
        } else {
            binding.scStockoutNow.visibility = View.GONE
        }
    }

    // Clears everything tied to a looked-up order or picked products: totals, address, lender,
    // handler, rows and cache. The order type, warehouse, delivery method and logistics are kept.
    // It restores the picker arrows that applyExistingOrder hid.
    private fun resetOrderState() {
        fromExistingOrder = false
        productCount = 0
        productQuantity = 0.0
        address = null
        refreshRecipientView()
        lender = null
        refreshLenderView()
        // Setting handler to null before replaying the list makes showProducts pick the default
        // handler again.
        handler = null
        if (handlerList != null) {
            showProducts(handlerList!!)
        }
        products.clear()
        binding.tvTotal.visibility = View.GONE
        adapter?.notifyDataSetChanged()
        binding.sjiWarehouse.setRightIconVisibility(View.VISIBLE)
        binding.sjiDeliveryMethod.setRightIconVisibility(View.VISIBLE)
        // The cache must be cleared along with the list, or the next onProductAdded would bring
        // the old rows back.
        dataManager.deliveryManager.clearProducts()
        binding.refreshLayout.visibility = View.GONE
        refreshProductViews()
    }

    // Syncs product-area visibility with the type and the row count. Type 2 always shows the add
    // row, labelled by whether rows exist. Other types show the product area only when rows exist.
    // The bottom bar with the save button appears only when rows exist.
    private fun refreshProductViews() {
        if (outBoundType?.type == 2) {
            binding.llAddProduct.visibility = View.VISIBLE
            binding.llProducts.visibility = View.VISIBLE
            binding.tvAddProduct.visibility = View.VISIBLE
            if (!products.isEmpty()) {
                binding.tvAddProduct.text = getString(R.string.add_product_more)
            } else {
                binding.tvAddProduct.text = getString(R.string.add_product2)
            }
        } else {
            binding.llAddProduct.visibility = View.GONE
        }
        if (outBoundType?.type == 2 || !products.isEmpty()) {
            binding.llProducts.visibility = View.VISIBLE
        } else {
            binding.llProducts.visibility = View.GONE
        }
        if (!products.isEmpty()) {
            binding.llBottom.visibility = View.VISIBLE
            binding.tvAddProduct.requestFocus()
        } else {
            binding.llBottom.visibility = View.GONE
        }
    }

    // Redraws the form for the current type. Types 0 and 1 show the order-number field with a
    // type-specific title and hint, and the delivery address. Type 2 hides that field, shows the
    // scan icon and the lender block, lets the adapter edit rows and forces the first delivery
    // method. The order field is emptied here; by the watcher's rules, empty text neither looks up
    // nor resets.
    private fun refreshOrderTypeView() {
        if (outBoundType != null) {
            binding.sjiOrderType.setSettingText(outBoundType!!.title)
            val isExistingOrder = outBoundType!!.type == 2
            binding.seiOrder.setText("")
            binding.seiOrder.visibility = if (isExistingOrder) View.GONE else View.VISIBLE
            binding.lineOrder.visibility = if (isExistingOrder) View.GONE else View.VISIBLE
            binding.seiOrder.editText.selectAll()
            binding.seiOrder.setEditable(outBoundType!!.type != 2)
            // Type 2 passes (true, false) and the other types pass (false, true).
            adapter?.setCanUpdate(
                outBoundType!!.type == 2,
                outBoundType!!.type != 2
            )
            adapter?.mOutboundType = outBoundType!!.type
            binding.ivScan.visibility = if (isExistingOrder) View.VISIBLE else View.GONE
            val orderHint: Int = when (outBoundType!!.type) {
                0 -> R.string.associated_po_delivery
                1 -> R.string.associated_po_purchase
                else -> R.string.associated_po_other
            }
            binding.seiOrder.setTitle(getString(orderHint))
            // 出库-临时单，隐藏配送地址，选择出借人
            binding.clDeliveryAddress.visibility = if (outBoundType!!.type == 2) View.GONE else View.VISIBLE
            binding.llLenderInfo.visibility = if (outBoundType!!.type == 2) View.VISIBLE else View.GONE
            binding.tvLenderCustomer.setHint(
                if (leadsEnabled) R.string.select_leads else R.string.select_customer
            )
            // The localized "please input" prefix is added only for Chinese locales; other locales
            // show the bare title as hint.
            val hintPrefix = if (LocaleUtils.isChinese()) getString(R.string.input_please) else ""
            binding.seiOrder.editText.hint = hintPrefix + getString(orderHint)
            refreshProductViews()
            // Type 2 always takes the first delivery method (code 3 by initData's order),
            // replacing the user's earlier choice.
            if (isExistingOrder) {
                deliveryMethod = deliveryMethodList.firstOrNull()
                refreshDeliveryMethodText()
            }
        }
    }

    // Shows the recipient's name line and joined address, or the add prompt when no address is
    // set.
    fun refreshRecipientView() {
        if (address != null) {
            val province: String? = address!!.province
            val city: String? = address!!.city
            val district: String? = address!!.district
            val detail: String? = address!!.address
            // For countryId 17230 the country name is left out of the joined address; for any
            // other id it goes first. CodecUtils.joinNonEmpty receives the possibly null parts.
            val combined: String = if (address!!.countryId == 17230L) {
                CodecUtils.joinNonEmpty(province, city, district, detail)
            } else {
                val country: String? = address!!.country
                CodecUtils.joinNonEmpty(country, province, city, district, detail)
            }
            // With a phone country code the line reads name, two spaces, (code) and the phone;
            // e.g. name "A", code "1", phone "555" gives "A  (1)555", and without a code "A 555".
            val contactLine: String = if (!(address?.addressPhoneCountry).isNullOrEmpty()) {
                String.format("%s  (%s)%s", address?.name, address?.addressPhoneCountry, address?.phone)
            } else {
                String.format("%s %s", address?.name, address?.phone)
            }
            binding.tvRecipientNamePhone.text = contactLine
            binding.tvRecipientAddress.text = combined
            binding.tvRecipientNamePhone.visibility = View.VISIBLE
            binding.tvRecipientAddress.visibility = View.VISIBLE
            binding.tvAddressAdd.visibility = View.GONE
            binding.tvAddressRightIcon.visibility = View.GONE
        } else {
            binding.tvRecipientNamePhone.visibility = View.GONE
            binding.tvRecipientAddress.visibility = View.GONE
            binding.tvAddressAdd.visibility = View.VISIBLE
            binding.tvAddressRightIcon.visibility = View.VISIBLE
        }
    }

    // Fills the lender block. A tourist customer shows "/" for address and phone. Otherwise the
    // address and phone rows appear only when they have text. A null lender blanks and hides
    // everything.
    private fun refreshLenderView() {
        if (lender != null) {
            binding.tvLenderCustomer.text = lender!!.customerName
            if (!TextUtils.isEmpty(lender!!.companyName)) {
                binding.tvLenderCompany.visibility = View.VISIBLE
                binding.tvLenderCompany.text = "@" + lender!!.companyName
            } else {
                binding.tvLenderCompany.visibility = View.GONE
            }
            if (lender is LenderCustomer && (lender as LenderCustomer).isTourist) {
                binding.sjiLenderAddress.setSettingText("/")
                binding.sjiLenderPhone.setSettingText("/")
                binding.sjiLenderAddress.visibility = View.VISIBLE
                binding.lineLenderAddress.visibility = View.VISIBLE
                binding.sjiLenderPhone.visibility = View.VISIBLE
                binding.lineLenderPhone.visibility = View.VISIBLE
            } else {
                if (!TextUtils.isEmpty(lender!!.address.showAddress)) {
                    binding.sjiLenderAddress.setSettingText(lender!!.address.showAddress)
                    binding.sjiLenderAddress.visibility = View.VISIBLE
                    binding.lineLenderAddress.visibility = View.VISIBLE
                } else {
                    binding.sjiLenderAddress.visibility = View.GONE
                    binding.lineLenderAddress.visibility = View.GONE
                }
                var phone: String? = lender!!.address.phone
                if (phone == null) {
                    phone = ""
                }
                // The phone gets a "(code) " prefix only when both parts are non-empty; e.g. code
                // "86", phone "555" becomes "(86) 555".
                if (!TextUtils.isEmpty(lender!!.address.phoneCountry) && !TextUtils.isEmpty(phone)) {
                    phone = java.lang.String.format("(%s) %s", lender!!.address.phoneCountry, phone)
                }
                if (!TextUtils.isEmpty(phone)) {
                    binding.sjiLenderPhone.setSettingText(phone)
                    binding.sjiLenderPhone.visibility = View.VISIBLE
                    binding.lineLenderPhone.visibility = View.VISIBLE
                } else {
                    binding.sjiLenderPhone.visibility = View.GONE
                    binding.lineLenderPhone.visibility = View.GONE
                }
            }
        } else {
            binding.tvLenderCustomer.text = ""
            binding.tvLenderCompany.text = ""
            binding.sjiLenderPhone.setSettingText("")
            binding.sjiLenderAddress.setSettingText("")
            binding.tvLenderCompany.visibility = View.GONE
            binding.sjiLenderPhone.visibility = View.GONE
            binding.lineLenderPhone.visibility = View.GONE
            binding.sjiLenderAddress.visibility = View.GONE
            binding.lineLenderAddress.visibility = View.GONE
        }
    }

    // A null method leaves the previous text on screen.
    private fun refreshDeliveryMethodText() {
        if (deliveryMethod != null) {
            binding.sjiDeliveryMethod.setSettingText(deliveryMethod!!.title)
        }
    }

    // Shows the row count and total quantity. Types 0 and 1 use the totals from the lookup
    // response. Type 2 counts rows and sums each row's outboundQty; e.g. rows of 1.5 and 2 give 2
    // products, total 3.5, formatted with quantityDecimals. The text is hidden when the count is 0
    // or less and the amount is not above 0.
    private fun refreshTotal() {
        var quantity = productCount
        var amount = productQuantity
        if (outBoundType != null && outBoundType!!.type == 2) {
            amount = 0.0
            for (extend in products) {
                val product = extend.outBoundDeliveryOrderProduct
                if (product != null) {
                    amount += product.outboundQty
                }
            }
            quantity = products.size
        }
        val totalText =
            if (LocaleUtils.isChinese()) String.format(getString(R.string.product_sum)
                + "%s（" + getString(R.string.total) + "%s）",
                quantity,
                NumberFormatUtils.formatDecimal(amount, quantityDecimals)) else String.format(("%s "
                + getString(R.string.product_sum)
                + ", " + getString(R.string.total) + " %s"),
                quantity,
                NumberFormatUtils.formatDecimal(amount, quantityDecimals))
        binding.tvTotal.text = String.format(totalText)
        if (quantity <= 0 && !(amount > 0.0)) {
            binding.tvTotal.visibility = View.GONE
        } else {
            binding.tvTotal.visibility = View.VISIBLE
        }
    }

    // Confirms leaving. The right button clears the cache so the picked products do not carry
    // over, then finishes; the left button only closes the dialog.
    private fun showCancelConfirm() {
        val deleteDialog: TwoButtonDialog = TwoButtonDialog.Builder().setTitle(getString(R.string
                .stock_out_order_confirm_cancel))
                .setContent(getString(R.string.stock_out_order_confirm_cancel_content)).create(activity)
        deleteDialog.setListener(object : TwoButtonDialog.OnButtonClickListener {
            override fun onRightClick(view: View) {
                dataManager.deliveryManager
                    .clearProducts()
                finish()
            }

            override fun onLeftClick(view: View) {}
        })
        deleteDialog.show()
    }

    // Back never leaves directly; it always goes through the confirm dialog.
    override fun onBackPressed() {
        showCancelConfirm()
    }

    // Builds a fresh dialog on each open, after syncing each type's selected flag to the current
    // type code.
    private fun showOrderTypeDialog() {
        if (typeDialog != null && typeDialog!!.isShowing) {
            return
        }
        if (!typeList.isEmpty()) {
            if (outBoundType != null) {
                for (type in typeList) {
                    type.setSelected(type.type == outBoundType!!.type)
                }
            }
            typeDialog =
                BottomListDialog(activity, typeList, getString(R.string.stock_out_order_type_choose),
                    R.style.BottomDialog)
            typeDialog?.setOnItemSelectedListener { p, t ->
                onOrderTypeSelected(p, t as OutBoundType)
            }
            if (typeDialog != null && !typeDialog!!.isShowing) {
                typeDialog!!.show()
            }
        }
    }

    // On a real change, resetOrderState runs while the old type is still set, then the field
    // switches and refreshOrderTypeView redraws for the new type; picking the same type changes
    // nothing.
    private fun onOrderTypeSelected(pos: Int, t: OutBoundType) {
        val changed = outBoundType != t
        if (changed) {
            for (i in typeList) {
                i.setSelected(false)
            }
            typeList[pos].setSelected(true)
            resetOrderState()
        }
        outBoundType = t
        if (changed) {
            refreshOrderTypeView()
        }
    }

    // The pick comes back through onSelectCustomerUpdate or onSelectClueUpdate, not through this
    // dialog object.
    private fun showLenderDialog() {
        lenderDialog = SelectLenderDialog()
        lenderDialog!!.show(supportFragmentManager, "lender")
    }

    // The dialog exists only when showProducts got more than one handler, so with one or none a
    // tap does nothing.
    private fun showHandlerDialog() {
        if (handlerDialog != null && !handlerDialog!!.isShowing) {
            handlerDialog!!.show()
        }
    }

    private fun onHandlerSelected(pos: Int, t: Staff) {
        handler = t
        binding.sjiHandler.setSettingText(handler?.staffName)
    }

    // Locked while a looked-up order is shown, and a no-op with a single warehouse since no dialog
    // is built then.
    private fun showWarehouseDialog() {
        if (fromExistingOrder) {
            return
        }
        if (warehouseDialog != null && warehouseDialog!!.isShowing) {
            return
        }
        if (warehouseDialog != null) {
            warehouseDialog!!.show()
        }
    }

    // Only type 2 opens the picker. On RESULT_OK it rebuilds the rows from the cache the picker
    // wrote to, with productId 0, so no single row is targeted and a success toast shows when the
    // cache is non-empty.
    private fun openSelectProduct() {
        if (outBoundType != null && outBoundType!!.type == 2) {
            val intent = Intent(this, SelectProductActivity::class.java)
            intent.putExtra("module", 10)
            intent.putExtra("select_Product", true)
            intent.putExtra("show_add_qty_view", true)
            intent.putExtra("spec_type", 8)
            ActivityLauncher.forSupportActivity(this)
                .startActivityForResult(intent) { resultCode, data ->
                    if (resultCode == RESULT_OK) {
                        onProductAdded(false, 0L)
                    }
                }
        }
    }

    private fun openExpressInput() {
        val intent: Intent = InputExpressActivity.newIntent(this, 3,
            System.currentTimeMillis(), 0L, false, false)
        ActivityLauncher.forSupportActivity(this)
            .startActivityForResult(intent) { resultCode, data -> onExpressResult(resultCode, data) }
    }

    // On RESULT_OK, reads the "express" bytes back into an OrderExpressInfo; the row shows name
    // and number joined directly, e.g. "X" and "123" give "X123".
    private fun onExpressResult(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            expressInfo =
                SerializeUtils.deserialize(data?.getByteArrayExtra("express")) as OrderExpressInfo?
            if (expressInfo != null) {
                binding.sjiLogistic.setSettingText(if ((expressInfo != null)) expressInfo!!.expressName + expressInfo!!.expressNo else getString(R.string.entering_logistics_hint))
            }
        }
    }

    // Opens a non-cancelable address dialog seeded with the current address or a new one. Save
    // stores the address and redraws the recipient row. Select opens the area picker; a picked
    // area copies its country, province, city and district names and ids into the dialog's
    // address. That address is also stored under "local.customer.add.address" to seed the next
    // empty one.
    private fun showAddressDialog() {
        if (addressDialog != null && addressDialog!!.isShowing) {
            return
        }

        val tmpAddress = address ?: Customer.Address()
        addressDialog = AddOrUpdateCustomerAddressDialog(activity, tmpAddress, true)
        addressDialog!!.setCancelable(false)
        addressDialog?.setListener(object : AddOrUpdateCustomerAddressDialog.OnAddressActionListener {
            override fun onSave(address: Customer.Address) {
                this@OutBoundOrderCreateActivity.address = address
                refreshRecipientView()
                addressDialog?.dismiss()
            }

            override fun onSelect(address: Customer.Address) {
                val fragment = SelectAreaDialogFragment()
                val savedAddress = DataManager.getInstance()
                    .getObjectWithFlag("local.customer.add.address", Customer.Address::class.java, false) as Customer.Address?
                fragment.setAddress(if (TextUtils.isEmpty(address.country) && savedAddress != null) savedAddress else address)
                fragment.setCallback { addressSelected, areaName ->
                    if (addressSelected != null) {
                        address.countryId = addressSelected.countryId
                        address.country = addressSelected.country
                        address.provinceId = addressSelected.provinceId
                        address.province = addressSelected.province
                        address.cityId = addressSelected.cityId
                        address.city = addressSelected.city
                        address.districtId = addressSelected.districtId
                        address.district = addressSelected.district
                        DataManager.getInstance()
                            .putObjectWithFlag("local.customer.add.address", address, false)
                        addressDialog?.setAddressValue(address)
                    }
                }
                fragment.show(supportFragmentManager, "address")
            }
        })
        addressDialog?.show()
    }

    // Locked while a looked-up order is shown; otherwise syncs each method's selected flag to the
    // current code and builds a fresh dialog.
    private fun showDeliveryMethodDialog() {
        if (fromExistingOrder) {
            return
        }
        if (deliveryMethodList.isEmpty()) {
            return
        }
        if (deliveryMethod != null) {
            for (m in deliveryMethodList) {
                m.setSelected(m.type == deliveryMethod!!.type)
            }
        }
        deliveryMethodDialog =
            BottomListDialog(activity, deliveryMethodList, getString(R.string.stock_out_order_delivery_method_select),
                R.style.BottomDialog)
        deliveryMethodDialog?.setOnItemSelectedListener { pos, t ->
            onDeliveryMethodSelected(pos, t as OutBoundDeliveryMethod)
        }
        if (deliveryMethodDialog != null && !deliveryMethodDialog!!.isShowing) {
            deliveryMethodDialog!!.show()
        }
    }

    private fun onDeliveryMethodSelected(pos: Int, t: OutBoundDeliveryMethod) {
        deliveryMethod = t
        refreshDeliveryMethodText()
    }

    // Both ends are finished, since showItems serves the first page and later pages alike.
    private fun finishRefresh() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    private fun onSeiOrderFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            EditTextUtils.moveCursorToEnd(binding.seiOrder.editText)
        }
    }

    // Asks for the next page of the looked-up order, passing false as the last argument where
    // applyExistingOrder's first request passes true; with no more pages the spinner just stops.
    private fun onRefresh(refreshLayout: RefreshLayout) {
        if (hasMore) {
            detailRequest?.let {
                presenter.showDetailPage(outBoundType?.type, it, false)
            }
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    // Passes a new ProductExtend that carries only the row's productId, so the placing screen gets
    // no quantities or units from this row.
    private fun onProductItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val extend: ProductExtend = ProductExtend()
        val product: Product = Product()
        product.productId = products[position].product.productId
        extend.product = product
        OrderPlacingActivity.launch(this, extend, 1, 0, -1L, null, null, false)
    }

    // Opens the unit picker for a row with two or more units. The saved unitIndex is used as a
    // position in unitList to mark the current choice. The picked unit is applied in
    // updateSelectedUnit.
    private fun showUnitDialog(position: Int) {
        if (unitDialog != null && unitDialog!!.isShowing) {
            return
        }
        val extend: ProductExtend = products[position]
        if (extend.product.unitList.size <= 1) {
            return
        }
        val outProduct = extend.outBoundDeliveryOrderProduct
        val units: List<Product.Unit> = extend.product.unitList!!
        for (unit in units) {
            unit.setSelected(false)
        }
        val selectedUnit = outProduct.selectedUnit
        if (selectedUnit != null) {
            units[selectedUnit.unitIndex].setSelected(true)
        }
        unitDialog =
            BottomListDialog(activity, units, getString(R.string.choose_outbound_unit),
                R.style.BottomDialog)
        unitDialog?.setOnItemSelectedListener { pos, unit ->
            updateSelectedUnit(units, position, pos, unit as Product.Unit)
        }
        unitDialog?.show()
    }

    // Applies the unit at pos to the row's outbound product, writes the row back to the cache so
    // later rebuilds keep it, and refreshes that row and the total.
    private fun updateSelectedUnit(units: List<Product.Unit>, position: Int, pos: Int, unit: Product.Unit?) {
        val selected = units[pos]
        val product = products[position].outBoundDeliveryOrderProduct
        product.updateSelectedUnit(selected!!)
        dataManager.deliveryManager.addProduct(products[position])
        adapter?.notifyItemChanged(position)
        refreshTotal()
    }

    // Removes the row when asked or when its quantity is exactly 0.0, else stores it; both paths
    // update the cache as well. removeAt shifts the positions of later rows, matched by
    // notifyItemRemoved.
    private fun updateProduct(extend: ProductExtend, position: Int, remove: Boolean) {
        if (remove || extend.outBoundDeliveryOrderProduct.quantity == 0.0) {
            dataManager.deliveryManager.removeProduct(extend.product.productId)
            products.removeAt(position)
            runOnUiThread { adapter?.notifyItemRemoved(position) }
        } else {
            products[position] = extend
            dataManager.deliveryManager.addProduct(extend)
            runOnUiThread { adapter?.notifyItemChanged(position) }
        }
        refreshTotal()
        refreshProductViews()
    }

    // A scan answer arrived, so the lock is released before handing the product to
    // ProductUtils.handleScanMatch with module 10.
    override fun showProductDetail(scanProduct: ProductExtend, barCode: String) {
        scanBusy = false
        ProductUtils.handleScanMatch(this, scanProduct, barCode, 10, { flag, success, num, product ->
            onScanProductResult(flag, success, num, product)
        })
    }

    // When flag is false the scanned product goes into the cache. If a row with the same productId
    // already exists, that row is merged instead of the fresh scan result, so its current data is
    // carried. Then the converter posts a sale-product event for the scan; a true flag does
    // nothing here.
    private fun onScanProductResult(flag: Boolean, fromAdd: Boolean, pos: Double, scanProduct: ProductExtend) {
        if (!flag) {
            Logger.info(tag, "获取到条码对应商品，添加到出库车")
            var saleProduct = scanProduct
            if (!products.isEmpty()) {
                saleProduct =
                    products.stream().filter { p -> p.product.productId == scanProduct.product.productId }.collect(Collectors.toList<ProductExtend>())
                        .stream().findFirst().orElse(scanProduct)
            }
            dataManager.deliveryManager.addOrMergeProduct(saleProduct, true)
            OutboundOrderConverter.postSaleProductEvent(scanProduct)
        }
    }

    private fun openScan() {
        ScanHelper.startScan(this)
    }

    // Builds the order from the form and sends it. Nothing happens without rows. Only rows with
    // quantity above 0 are sent, and each carries its selected unit's index. The result arrives in
    // showDraft.
    private fun submitOrder() {
        if (products.isEmpty()) {
            return
        }
        val orderNo: String
        // Type 2 reads its number from seiOrderTemp; the other types from the lookup field.
        if (outBoundType?.type == 2) {
            orderNo = binding.seiOrderTemp.editText.text.toString().trim()
        } else {
            orderNo = binding.seiOrder.editText.text.toString().trim()
        }

        val orderInfo: OutBoundDeliveryOrder = OutBoundDeliveryOrder()
        orderInfo.corpId = sessionManager.sessionExt.corpId
        orderInfo.orderNo = orderNo
        orderInfo.outboundType = outBoundType?.type ?: 0
        orderInfo.outboundWay = if ((binding.scStockoutNow.isChecked)) 1 else 0 //1 立即出库，0正常出库
        orderInfo.distributeType = deliveryMethod?.type ?: 0
        // Only the express number is copied into the express entry.
        if (expressInfo != null) {
            val expList = ArrayList<OutBoundDeliveryExpressEntity>()
            val exp: OutBoundDeliveryExpressEntity = OutBoundDeliveryExpressEntity()
            exp.expressNo = expressInfo!!.expressNo
            expList.add(exp)
            orderInfo.expresses = expList
        }
        if (handler != null) {
            orderInfo.followId = handler!!.staffId
            orderInfo.followName = handler!!.staffName
        }
        val detailList: MutableList<OutBoundDeliveryOrderProduct> = mutableListOf()
        for (product in products) {
            val dp = product.outBoundDeliveryOrderProduct
            val selUnit = dp.selectedUnit
            if (selUnit != null) {
                dp.unitIndex = selUnit.unitIndex
            }
            detailList.add(dp)
        }
        val details: MutableList<OutBoundDeliveryOrderProduct> =
            ArrayList<OutBoundDeliveryOrderProduct>(detailList)
        orderInfo.products = details.stream().filter { p: OutBoundDeliveryOrderProduct -> p.quantity > 0.0 }
            .collect(Collectors.toList())
        // 添加出借方
        if (lender != null) {
            if (lender!!.address != null) {
                val receiver: LenderAddress = lender!!.address
                val receiverEntity: OutBoundDeliveryReceiverEntity = OutBoundDeliveryReceiverEntity()
                receiverEntity.receiverAddress = receiver.address
                receiverEntity.receiverCityId = receiver.cityId ?: 0L
                receiverEntity.receiverCountryId = receiver.countryId ?: 0L
                receiverEntity.receiverDistrictId = receiver.districtId ?: 0L
                receiverEntity.receiverProvinceId = receiver.provinceId ?: 0L
                receiverEntity.receiverPhone = receiver.phone

                receiverEntity.phoneCountry = receiver.phoneCountry

                receiverEntity.receiverName = lender!!.customerName
                receiverEntity.receiverCompanyName = lender!!.companyName
                receiverEntity.receiverType = if ((lender is LenderClue)
                ) 1
                else if ((lender is LenderCustomer)) 2
                else 0
                receiverEntity.receiverBizId = if ((lender is LenderClue)
                ) (lender as LenderClue).clueId
                else
                    if ((lender is LenderCustomer)
                    ) (lender as LenderCustomer).customerId
                    else 0L
                val receivers: ArrayList<OutBoundDeliveryReceiverEntity> =
                    ArrayList<OutBoundDeliveryReceiverEntity>()
                receivers.add(receiverEntity)
                orderInfo.receivers = receivers
            }
        }
        // 添加收货地址
        if (address != null) {
            val add: Customer.Address? = address
            val receiverCustomer: OutBoundDeliveryReceiverEntity = OutBoundDeliveryReceiverEntity()
            receiverCustomer.receiverAddress = add!!.address
            receiverCustomer.receiverCityId = add.cityId
            receiverCustomer.receiverCountryId = add.countryId
            receiverCustomer.receiverDistrictId = add.districtId
            receiverCustomer.receiverProvinceId = add.provinceId
            receiverCustomer.receiverPhone = add.phone
            receiverCustomer.phoneCountry = add.addressPhoneCountry
            receiverCustomer.receiverName = add.name
            receiverCustomer.receiverType = 0
            receiverCustomer.receiverBizId = 0L
            val receivers: ArrayList<OutBoundDeliveryReceiverEntity> =
                ArrayList()
            receivers.add(receiverCustomer)
            orderInfo.receivers = receivers
        }
        orderInfo.remark = binding.etRemark.text.toString().trim()
        if (warehouse != null) {
            orderInfo.warehouseId = warehouse!!.warehouseId
            orderInfo.warehouseName = warehouse!!.warehouseName
        }
        // The loading dialog stays up until the presenter answers through showDraft or a
        // dialog-closing callback.
        showLoadingDialog(R.string.data_loading)
        presenter.showOrder(orderInfo)
    }

    override fun getDefaultScanCallback(): KeyLifecycleListener.ScanCallback {
        return this
    }

    // Only type 2 accepts scans, and only when no scan is pending and more than scanIntervalMillis
    // have passed since the last accepted one. Example: accepted at t=5000 ms, a scan at 5600 is
    // ignored (gap 600), one at 6200 goes through if the first was answered.
    override fun onScanned(barCode: String) {
        if (TextUtils.isEmpty(barCode)) {
            showToastResId(R.string.code_is_empty)
            return
        }
        if (outBoundType?.type == 2) {
            if (!scanBusy && (lastScanTime == 0L || System.currentTimeMillis() - lastScanTime > scanIntervalMillis)) {
                if (presenter != null) {
                    scanBusy = true
                    lastScanTime = System.currentTimeMillis()
                    presenter.showMessage(barCode)
                }
            }
        }
    }

    // Rebuilds the adapter rows from the cache, so the cache is the source of truth for type 2.
    // Entries without a sale product or with totalQty 0.0 are removed first. When isLoading and
    // productId is set, that product is removed; otherwise a success toast shows. Each remaining
    // entry is converted back into an outbound row.
    private fun onProductAdded(isLoading: Boolean, productId: Long) {
        val productList = dataManager.deliveryManager.products
        var insertPosition = -1
        // This check runs before the filter, so a cache holding only empty entries ends up passing
        // an empty list to showItems, which resets the form.
        if (productList.isNotEmpty()) {
            // 先过滤本地对象缓存中数量为空的值
            dataManager.deliveryManager.products
                .removeIf { p: ProductExtend -> p.saleProduct == null || p.saleProduct.totalQty == 0.0 }
            if (isLoading && productId != 0L) {
                dataManager.deliveryManager.removeProduct(productId)
            } else {
                ToastUtils.showShortRes(R.string.add_success)
            }
            val tempProducts = dataManager.deliveryManager.products
            val outBoundProductList: MutableList<ProductExtend> = ArrayList()
            for (extend in tempProducts) {
                val outBoundProduct: ProductExtend =
                    OutboundOrderConverter.buildFromSaleProduct(extend!!)
                outBoundProductList.add(outBoundProduct)
            }
            // Finds the last cache index of productId; the rows are built in cache order, so that
            // index points at the same row and lets showItems rebind just that row when the count
            // is unchanged.
            if (!isLoading && productId != 0L && dataManager.deliveryManager.findProduct(productId) != null) {
                var itemPosition = 0
                for (p in dataManager.deliveryManager.products) {
                    if (p.product.productId == productId) {
                        insertPosition = itemPosition
                    }
                    itemPosition++
                }
            }
            showItems(insertPosition, outBoundProductList, false, true)
        } else {
            showItems(-1, ArrayList(), false, true)
        }
        refreshTotal()
        refreshProductViews()
    }

    // Cart updates with updateType 3 remove the given product; any other type re-reads the cache
    // and may target that product's row.
    @Subscribe
    fun onProductPlaced(event: OrderManager.CartProductUpdate) {
        var isLoading = false
        if (event.updateType == 3) {
            isLoading = true
        }
        onProductAdded(isLoading, event.productId)
    }

    // For request 80 with RESULT_OK, reads the edited product and its index, rebuilds the outbound
    // row and stores it through updateProduct, which removes the row if its quantity is 0.0.
    // Missing extras skip the update, and any exception is logged and ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 80 && data != null) {
            try {
                val extend: ProductExtend? =
                    SerializeUtils.deserialize(
                        data.getByteArrayExtra("outbound_product")
                    ) as ProductExtend?
                val index = data.getIntExtra("index", -1)
                if (index != -1 && extend != null) {
                    products[index] =
                        (OutboundOrderConverter.buildFromSaleProduct(extend))
                    updateProduct(products[index], index, false)
                }
            } catch (throwable: java.lang.Exception) {
                Logger.logThrowable(throwable)
            }
        }
    }

    // Rows are editable on the specs screen except for type 2; the unit index comes from the first
    // sale detail, or 0 when there are no details.
    private fun startSpecsActivity(productExtend: ProductExtend, index: Int) {
        val canEdit = !(outBoundType != null && outBoundType!!.type == 2)
        val details = productExtend.saleProduct.details
        val unitIndex = if (details != null) details[0].unitIndex else 0
        OutBoundSpecsActivity.start(activity, productExtend, index, unitIndex, canEdit)
    }

    // Passes the order as serialized bytes under "outbound_order", then closes this screen.
    private fun openOrderDetail(order: OutBoundDeliveryOrder) {
        val intent = Intent(this, OutBoundOrderDetailActivity::class.java)
        intent.putExtra("outbound_order", SerializeUtils.serialize(order))
        startActivity(intent)
        closeScreen()
    }

    @Subscribe
    fun onSelectCustomerUpdate(event: CustomerSelectedEvent) {
        lender = event.customer
        refreshLenderView()
    }

    @Subscribe
    fun onSelectClueUpdate(event: ClueSelectedEvent) {
        lender = event.customer
        refreshLenderView()
    }

    // For a scan matching more than one product: flag true opens the product search list for the
    // barcode. Otherwise it opens the detailed placing screen, using the existing row when one has
    // the same productId so its current values are shown.
    @Subscribe
    fun onMultiSpecProductScanned(event: OrderManager.ProductSelection) {
        if (event.product != null) {
            if (event.flag) {
                Logger.info(tag, "扫码成功（出库），发现多个商品，即将跳转商品搜索列表")
                val intent: Intent = Intent(this, ScanCodeProductActivity::class.java)
                intent.putExtra("module", 10)
                intent.putExtra("barcode", event.name)
                startActivity(intent)
            } else {
                Logger.info(tag, "扫码成功（出库），多规格，即将跳转下单页面")
                var productExtend = event.product
                if (!products.isEmpty()) {
                    val extendProducts =
                        products.stream().filter { p -> p.product.productId == event.product.product.productId }
                            .collect(Collectors.toList())
                    if (!extendProducts.isEmpty()) {
                        productExtend = extendProducts[0]
                    }
                }
                OutboundOrderConverter.refreshSaleDetails(productExtend)
                OrderPlacingActivity.launchDetailed(this, productExtend, 0, 0, -1L, event.name, null, false, 8)
            }
        }
    }

    // Routes each registered row by view id; ids not listed are ignored.
    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.ll_show_more -> toggleMoreFields()
            R.id.sji_order_type -> showOrderTypeDialog()
            R.id.sji_warehouse -> showWarehouseDialog()
            R.id.sei_order -> {
                binding.seiOrder.getEditText().requestFocus()
                EditTextUtils.moveCursorToEnd(binding.seiOrder.getEditText())
            }

            R.id.sji_logistic -> openExpressInput()
            R.id.sji_handler -> showHandlerDialog()
            R.id.cl_delivery_address -> showAddressDialog()
            R.id.sji_delivery_method -> showDeliveryMethodDialog()
            R.id.iv_scan -> openScan()
            R.id.ll_lender_name -> showLenderDialog()
            R.id.tv_add_product -> openSelectProduct()
            R.id.tv_save -> submitOrder()
            else -> {}
        }
    }

    // The selected state of ivShowMore is the toggle: selected means logistics and remark are
    // shown.
    private fun toggleMoreFields() {
        if (binding.ivShowMore.isSelected()) {
            binding.ivShowMore.setSelected(false)
            binding.tvShowMore.setText(R.string.expandable_more)
            binding.sjiLogistic.setVisibility(View.GONE)
            binding.etRemark.setVisibility(View.GONE)
            binding.lineLogistic.setVisibility(View.GONE)
            binding.lineRemark.setVisibility(View.GONE)
        } else {
            binding.ivShowMore.setSelected(true)
            binding.tvShowMore.setText(R.string.pack_up)
            binding.sjiLogistic.setVisibility(View.VISIBLE)
            binding.etRemark.setVisibility(View.VISIBLE)
            binding.lineLogistic.setVisibility(View.VISIBLE)
            binding.lineRemark.setVisibility(View.VISIBLE)
        }
    }

    // Fills the form from a found order and locks warehouse and delivery method. Matching
    // warehouses are chosen by id only, and each match calls setWarehouse, which loads for that
    // warehouse. The address is filled only when name, phone and address are all non-empty and the
    // case fits the check below. Then the first detail page is requested.
    private fun applyExistingOrder(resp: OutBoundDeliveryOrderExistResp) {
        fromExistingOrder = true
        productCount = resp.productCount
        productQuantity = resp.productQuantity
        for (w in warehouseList) {
            if (w.warehouseId == resp.warehouseId) {
                setWarehouse(w)
            }
        }
        for (m in deliveryMethodList) {
            if (m.type == resp.distributeType) {
                deliveryMethod = m
                refreshDeliveryMethodText()
            }
        }
        // && binds tighter than ||, so the address is filled for type 0 with method 4 or 3, or for
        // type 2 with method 0.
        if (outBoundType != null && outBoundType!!.type == 0 && (resp.distributeType == 4 || resp.distributeType == 3) || outBoundType != null && outBoundType!!.type == 2 && resp.distributeType == 0) {
            if (!TextUtils.isEmpty(resp.contractName) && !TextUtils.isEmpty(resp.contractPhone) && !TextUtils.isEmpty(
                    resp.distributeAddress)) {
                val address: Customer.Address = Customer.Address()
                this.address = address
                address.addressPhoneCountry = resp.addressPhoneCountry
                address.name = resp.contractName
                address.phone = resp.contractPhone
                address.address = resp.distributeAddress
                address.city = resp.distributeCity
                address.cityId = resp.distributeCityId
                address.country = resp.distributeCountry
                address.countryId = resp.distributeCountryId
                address.district = resp.distributeDistrict
                address.districtId = resp.distributeDistrictId
                address.province = resp.distributeProvince
                address.provinceId = resp.distributeProvinceId
                refreshRecipientView()
            }
        }
        showLoadingDialog(R.string.data_loading)
        detailRequest = DeliveryOrderDetailPageRequest()
        detailRequest!!.corpId = sessionManager.sessionExt.corpId
        detailRequest!!.orderId = resp.orderId
        // Keeps the request in detailRequest so onRefresh can page on from it; the rows arrive in
        // showItems.
        presenter.showDetailPage(outBoundType?.type, detailRequest!!, true)
        // Hidden arrows show the fields are locked; resetOrderState shows them again.
        binding.sjiWarehouse.setRightIconVisibility(View.GONE)
        binding.sjiDeliveryMethod.setRightIconVisibility(View.GONE)
        refreshTotal()
    }

    // Result 1 applies the found order; 2 reports a failed bind and any other value reports not
    // found, both resetting the form and selecting the order text for retyping.
    override fun showExistResult(result: OutBoundDeliveryOrderExistResp) {
        when (result.type) {
            1 -> applyExistingOrder(result)
            2 -> {
                dismissDialog()
                ToastUtils.showShortRes(R.string.stock_out_bind_order_failed)
                resetOrderState()
                binding.seiOrder.editText.selectAll()
            }

            else -> {
                dismissDialog()
                resetOrderState()
                ToastUtils.showShortRes(R.string.stock_out_bind_order_not_found)
                binding.seiOrder.editText.selectAll()
            }
        }
    }

    // Event-bus payload read by onSelectClueUpdate, carrying the chosen clue as the lender.
    class ClueSelectedEvent(val customer: LenderClue)

    // Event-bus payload read by onSelectCustomerUpdate, carrying the chosen customer as the
    // lender.
    class CustomerSelectedEvent(val customer: LenderCustomer)
}
