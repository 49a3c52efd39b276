/*
 * Connects a page shown in a WebView to native screens, dialogs and services. The page calls the
 * @JavascriptInterface methods, many of which parse a JSON string argument and then post their
 * work to the main thread through ThreadManager.runOnMain before starting activities, showing
 * dialogs or posting events. open() is the main dispatcher: it reads a page key and params, builds
 * a Customer when a customerEntity is present, and hands both to openPage, which maps each key to
 * an activity. Results go back to the page by calling global app.* functions through
 * evaluateJavascript, chiefly app.refreshData after a launched screen returns RESULT_OK. The
 * debt-clearing and mini-program payment flows chain asynchronous callbacks, and each chain
 * dismisses the loading dialog it opened on every exit path.
 */
package com.cytatix.operator.jsInterface

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.base.ResultCallback
import app.base.ThreadManager
import app.core.OperatorConfig
import app.model.Selectable
import app.wechat.api.WeChatApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytatix.operator.base.BaseActivity
import com.cytatix.operator.base.BaseFragment
import com.cytatix.operator.base.KpWebViewActivity
import com.cytatix.operator.biz.MainActivity
import com.cytatix.operator.biz.MainDrawerFragment
import com.cytatix.operator.biz.PurchaseActivity
import com.cytatix.operator.biz.WarehouseActivity
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity
import com.cytatix.operator.biz.customer.balance.CustomerBalanceActivity
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity
import com.cytatix.operator.biz.customer.debtflow.DebtFlowActivity
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity
import com.cytatix.operator.biz.delivery.DeliveryListActivity
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity
import com.cytatix.operator.biz.order.OrderDetailActivity
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.biz.print.PrintSettingHelper
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity
import com.cytatix.operator.biz.product.create.AddProductActivity
import com.cytatix.operator.biz.product.list.ProductListActivity
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.statistic.CampaignActivity
import com.cytatix.operator.biz.statistic.MallActivity
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.common.imagepicker.ProductSkuImagePreviewActivity
import com.cytatix.operator.common.scan.ScanHelper
import com.cytatix.operator.entity.MediaBean
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.manager.AppManager
import com.cytatix.operator.manager.BasicDataManager
import com.cytatix.operator.manager.DataManager
import com.cytatix.operator.manager.FileManager
import com.cytatix.operator.manager.LocaleManager
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.pojo.Customer
import com.cytatix.operator.pojo.CustomerCategory
import com.cytatix.operator.pojo.CustomerTradeCollect
import com.cytatix.operator.pojo.DownMediaBean
import com.cytatix.operator.pojo.KPMiniToken
import com.cytatix.operator.pojo.KpMiniSceneReq
import com.cytatix.operator.pojo.ModelType
import com.cytatix.operator.pojo.PayType
import com.cytatix.operator.pojo.Staff
import com.cytatix.operator.pojo.WebViewBaseEntity
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest
import com.cytatix.operator.remote.model.response.VoidResp
import com.cytatix.operator.utils.AuthorityChecker
import com.cytatix.operator.utils.CodecUtils
import com.cytatix.operator.utils.DownloadHelper
import com.cytatix.operator.utils.FileUtil
import com.cytatix.operator.utils.JsonHelper
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.LocaleUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.PrefsUtil
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.StoreDataUtils
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.utils.location.LocationUtils
import com.cytatix.operator.widget.BottomListDialog
import com.cytatix.operator.widget.OneButtonDialog
import com.cytatix.operator.widget.OpenPayMiniProgramDialog
import com.cytatix.operator.widget.TwoButtonDialog
import com.cytatix.operator.widget.UsingWarehouseTransferDialog
import com.paifa.operator.R
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.abs

class KpWebViewJsInterface {

    /**
     * Only downloadMedia uses this tag, when it logs a failure to parse the media list.
     */
    private val logTag = "pfdev-JSInterface"

    /**
     * Every use goes through ?. or a null check, so with a null WebView the refresh, reload,
     * location push and back navigation do nothing.
     */
    private val webView: WebView?
    private val fragment: BaseFragment

    constructor(fragment: BaseFragment, webView: WebView?) {
        this.fragment = fragment
        this.webView = webView
    }

    /**
     * Dispatches a page key to a native screen. When a customer is given, only the customer keys
     * from JsMethodNames are checked. Otherwise the order and flow keys are checked, including the
     * literal "orderDetail" and "flowDetail". An unknown key does nothing. A missing required
     * param throws JSONException, and a non-numeric id throws NumberFormatException from toLong;
     * open() catches both.
     */
    @Throws(JSONException::class)
    private fun openPage(params: JSONObject, page: String, customer: Customer?) {
        val activity = fragment.requireActivity()
        if (customer != null) {
            // Passes the whole customer as serialized bytes. On RESULT_OK it asks the page to
            // reload its data instead of reloading the URL.
            if (page == JsMethodNames.instance.balanceKey) {
                val intent = Intent(activity, CustomerBalanceActivity::class.java)
                intent.putExtra("customer", SerializeUtils.serialize(customer))
                ActivityLauncher.forSupportActivity(activity)
                    .startActivityForResult(intent) { resultCode: Int, _: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            refreshWebView()
                        }
                    }
            } else if (page == JsMethodNames.instance.invoiceDebtKey) {
                activity.startActivity(
                    Intent(activity, DebtFlowActivity::class.java).putExtra(
                        "customer_id",
                        customer.customerEntity.customerId
                    )
                )
            } else if (page == JsMethodNames.instance.invoiceCountKey) {
                // On RESULT_OK this finishes the hosting activity rather than refreshing the page,
                // so the web screen is closed.
                val intent =
                    Intent(activity, HistoryOrderActivity::class.java)
                intent.putExtra("customer_id", customer.customerEntity.customerId)
                ActivityLauncher.forSupportActivity(activity)
                    .startActivityForResult(intent) { resultCode: Int, _: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            activity.finish()
                        }
                    }
            } else if (page == JsMethodNames.instance.purchasedHistoryKey) {
                val intent =
                    Intent(activity, ProductRecordActivity::class.java)
                // Here the "productRecordId" extra carries a customer id. openSupplierSupplyRecord
                // reuses the same extra with module 2 to carry a supplier id.
                intent.putExtra("productRecordId", customer.customerEntity.customerId)
                activity.startActivity(intent)
            } else if (page == JsMethodNames.instance.paymentHistoryKey) {
                // The first argument is -1, and the customer id is passed separately. A RESULT_OK
                // from the settle screen triggers app.refreshData.
                var intent = SettleRecordActivity.newIntent(activity, -1, customer.customerEntity.customerId)
                ActivityLauncher.forSupportActivity(activity).startActivityForResult(intent) { resultCode, _ ->
                    if (resultCode == Activity.RESULT_OK) {
                        refreshWebView()
                    }
                }
            } else if (page == JsMethodNames.instance.supplyProductsKey) {
                // Opens the product list with mode 1, filtered by the customer's unionCorpId
                // rather than its customerId.
                ProductListActivity.start(activity, 1, customer.customerEntity.unionCorpId)
            } else if (page == JsMethodNames.instance.shippingAddressKey) {
                // The page sends the address list as a JSON string under "addressList". It is
                // parsed with a Gson TypeToken into the customer before the editor opens, and
                // getString throws if the key is missing.
                val type = object : TypeToken<List<Customer.Address>>() {}.type
                customer.addressList =
                    JsonHelper.getInstance().fromJson(params.getString("addressList"), type)
                openCustomerAddress(activity, customer)
            } else if (page == JsMethodNames.instance.customerCategoryKey) {
                openCustomerCategory(activity, customer)
            } else if (page == JsMethodNames.instance.customerCompanyKey) {
                openCustomerCompany(activity, customer)
            } else if (page == JsMethodNames.instance.mergeCustomerKey) {
                val intent =
                    Intent(activity, ChooseMergeCustomerActivity::class.java)
                intent.putExtra("customer_id", customer.customerEntity.customerId)
                intent.putExtra("choose_merge_customer", true)
                ActivityLauncher.forSupportActivity(activity)
                    .startActivityForResult(intent) { resultCode: Int, _: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            activity.finish()
                        }
                    }
            } else if (page == JsMethodNames.instance.liquidationKey) {
                // tradeCollectEntity has to be filled before openCustomerDebtFlow runs, because
                // that method branches on its arrearSaleOrderStatus and realClearAccountAmount.
                customer.tradeCollectEntity = JsonHelper.getInstance().fromJson(
                    params.getString("tradeCollectEntity"),
                    CustomerTradeCollect::class.java
                )
                openCustomerDebtFlow(activity, customer)
            } else if (page == JsMethodNames.instance.statementKey) {
                val intent =
                    Intent(activity, FinanceFlowActivity::class.java)
                intent.putExtra("customer", SerializeUtils.serialize(customer))
                activity.startActivity(intent)
            }
        } else {
            // With no customerEntity in params, the keys below work only on ids and values taken
            // directly from params.
            if (page == "orderDetail") {
                val id: String = params.getString("order_id")
                // An empty order_id returns silently. A non-numeric one throws at toLong below and
                // ends in open()'s data_error toast.
                if (TextUtils.isEmpty(id)) {
                    return
                }
                val intent =
                    Intent(activity, OrderDetailActivity::class.java)
                intent.putExtra("from_type", 81)
                intent.putExtra("order_id", id.toLong())
                activity.startActivity(intent)
            } else if (page == "flowDetail") {
                // finance_id is passed through as a String, while the order ids in the other
                // branches are converted to Long first.
                var orderId = params.getString("finance_id")
                val intent = Intent(activity, FlowDetailActivity::class.java)
                intent.putExtra("finance_id", orderId)
                activity.startActivity(intent)
            } else if (page == JsMethodNames.instance.remarkEditKey) {
                val intent = Intent(activity, AddRemarkActivity::class.java)
                intent.putExtra("productRemark", params.getString("remark"))
                intent.putExtra("add_remark_type", 44)
                // orderId must be numeric. remark and remarkImage are forwarded unchanged, and
                // getString throws if either key is absent.
                val orderId = params.getString("orderId").toLong()
                intent.putExtra("order_id", orderId)
                intent.putExtra("remark_image", params.getString("remarkImage"))
                ActivityLauncher.forSupportActivity(activity)
                    .startActivityForResult(intent) { resultCode: Int, _: Intent? ->
                        if (resultCode == Activity.RESULT_OK) {
                            // A RESULT_OK here reloads the whole page URL, unlike the customer
                            // branches, which call app.refreshData.
                            webView?.reload()
                        }
                    }
            } else if (page == JsMethodNames.instance.returnOrderDetailKey) {
                val orderId: String = params.getString("order_id")
                OrderReturnDetailActivity.start(activity, orderId.toLong())
            } else if (page == JsMethodNames.instance.orderReturnKey) {
                val orderId: String = params.getString("orderId")
                val dvyOrderId: String = params.getString("dvyOrderId")
                val dvyTaskId: String = params.getString("dvyTaskId")
                openOrderReturn(orderId.toLong(), dvyOrderId.toLong(), dvyTaskId.toLong())
            } else if (page == JsMethodNames.instance.outBoundOrderDetailKey) {
                // Without this authority a toast is shown and nothing opens.
                if (!AuthorityChecker.hasUltimateOutboundDeliveryAuthority()) {
                    ToastUtils.showShortRes(R.string.no_authority_for_outbound)
                    return
                }
                val dvyOrderId = params.getString("associatedOrderId")
                // The page's associatedOrderId is used as the delivery order id. The second
                // argument is fixed at 0.
                OutBoundOrderDetailActivity.start(activity, dvyOrderId.toLong(), 0)
            } else if (page == JsMethodNames.instance.orderReceiptKey) {
                val orderId = params.getString("orderId").toLong()
                val dvyOrderId = params.getString("dvyOrderId").toLong()
                // All three values arrive as strings. The amount is parsed to Double and the ids
                // to Long, so a value like "12.5" for an id would throw here.
                val dvyOrderAmount = params.getString("dvyOrderAmount").toDouble()
                val intent = Intent(activity, OrderReceiptActivity::class.java)
                intent.putExtra("order_id", orderId)
                intent.putExtra("dvyOrderId", dvyOrderId)
                intent.putExtra("dvyOrderAmount", dvyOrderAmount)
                intent.putExtra("type", 1)
                activity.startActivity(intent)
            } else if (page == JsMethodNames.instance.deliveryTaskListKey) {
                // The page's searchText is handed to the delivery list as the search value.
                val taskId: String = params.getString("searchText")
                DeliveryListActivity.start(activity, taskId, true)
            } else if (page == JsMethodNames.instance.electronicBillKey) {
                ElectronicBillActivity.start(activity, null, params.getString("url"))
            } else if (page == JsMethodNames.instance.deliveryBillTemplateKey) {
                // Template type 5 is written to the shared PrintSettingHelper and also passed in
                // the intent, so both the singleton and the new screen agree.
                PrintSettingHelper.getInstance().setTemplateType(5)
                val intent = Intent(activity, PrintTemplateListActivity::class.java)
                intent.putExtra("template_type", 5)
                intent.putExtra("billing", true)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Opens the address editor with the serialized customer, including the addressList that
     * openPage just filled in. On RESULT_OK the page is asked to refresh. Customers with the 0x80
     * status bit set return before any screen opens.
     */
    private fun openCustomerAddress(activity: FragmentActivity, customer: Customer) {
        // 0x80 in customerStatus marks a customer whose details can no longer be edited
        if ((customer.customerEntity.customerStatus and 0x80L) != 0L) {
            return
        }
        val intent = Intent(activity, CustomerAddressActivity::class.java)
        intent.putExtra("customer", SerializeUtils.serialize(customer))
        ActivityLauncher.forSupportActivity(activity)
            .startActivityForResult(intent) { resultCode: Int, _: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    refreshWebView()
                }
            }
    }

    /**
     * Only customerEntity is serialized for the category picker. The picked category comes back as
     * serialized bytes under "customer_category", and the page is updated through
     * app.setCustomerCategory instead of a full refresh.
     */
    private fun openCustomerCategory(activity: FragmentActivity, customer: Customer) {
        val intent = Intent(activity, CustomerCategoryActivity::class.java)
        intent.putExtra("customer", SerializeUtils.serialize(customer.customerEntity))
        ActivityLauncher.forSupportActivity(activity)
            .startActivityForResult(intent) { resultCode: Int, data: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    // obtain selected CustomerCategory object from return intent
                    val category: CustomerCategory? =
                        SerializeUtils.deserialize(data?.getByteArrayExtra("customer_category")) as CustomerCategory?

                    var categoryName = ""
                    // A category id of 0 means no category: the name is filled only for a non-zero
                    // id. A null result or a category with id 0 therefore clears both the id and
                    // the name.
                    var categoryId = 0L
                    category?.let {
                        categoryId = it.categoryId
                        if (categoryId != 0L) categoryName = it.categoryName
                    }

                    val customerEntity: Customer.CustomerInfo = customer.customerEntity
                    // The page is told only when the id changed. For example, with a current id of
                    // 12 and 12 picked again, nothing is sent. Picking none gives id 0 and an
                    // empty name, which are written to the entity and pushed to the page.
                    if (customerEntity.categoryId != categoryId) {
                        customerEntity.categoryId = categoryId
                        customerEntity.categoryName = categoryName
                        val map: MutableMap<String, String> = HashMap()
                        map["categoryName"] = categoryName
                        map["categoryId"] = categoryId.toString()
                        val jsonString: String = JsonHelper.getInstance().toJson(map)
                        // JSONObject.quote turns the JSON text into an escaped JavaScript string
                        // literal, so app.setCustomerCategory receives a string that it must parse
                        // itself, not an object.
                        val jsCode = String.format("javascript:app.setCustomerCategory(%s)", JSONObject.quote(jsonString))
                        webView?.evaluateJavascript(jsCode, null)
                    }
                }
            }
    }

    /**
     * Uses the same 0x80 status guard as the address editor. An existing company (id > 0) opens
     * its detail screen, which finishes the hosting activity on RESULT_OK. A customer with no
     * company goes to the create screen, which requires an authority check.
     */
    private fun openCustomerCompany(activity: FragmentActivity, customer: Customer) {
        val customerEntity = customer.customerEntity
        if ((customerEntity.customerStatus and 0x80L) != 0L) {
            return
        }
        val companyId = customerEntity.companyId
        if (companyId > 0) {
            CustomerCompanyDetailActivity.start(
                activity,
                companyId,
                customerEntity.customerId
            ) { resultCode: Int, _: Intent? -> if (resultCode == Activity.RESULT_OK) activity.finish() }
        } else {
            // Without the authority this returns silently, with no toast.
            if (!AuthorityChecker.hasOrderAuthority(2048L)) {
                return
            }
            EditCustomerCompanyActivity.launch(activity, null, customer, 0)
        }
    }

    /**
     * The screen is launched through the fragment rather than the activity, so the result callback
     * is tied to the fragment. On RESULT_OK the page URL is reloaded.
     */
    private fun openOrderReturn(orderId: Long, dvyOrderId: Long, dvyTaskId: Long) {
        val intent = Intent(fragment.requireActivity(), OrderReturnActivity::class.java)
        intent.putExtra("order_id", orderId)
        intent.putExtra("order_return_dvy_order_id", dvyOrderId)
        intent.putExtra("order_return_dvy_task_id", dvyTaskId)
        ActivityLauncher.forFragment(fragment)
            .startActivityForResult(intent) { resultCode: Int, _: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    webView?.reload()
                }
            }
    }

    /**
     * Reached from openCustomerDebtFlow when the collected amount is negative and bit 1 of
     * customerFlag is set. The title shows the absolute amount, so a realClearAccountAmount of
     * -35.5 is formatted from 35.5 with 2 decimals. The left button does nothing; the right button
     * submits a clear request.
     */
    private fun showDebtClearDialog(customer: Customer) {
        val debtDlg = TwoButtonDialog.Builder().setTitle(
            String.format(
                fragment.getString(R.string.choose_debt_hint),
                LocaleUtils.getCurrencySymbol(),
                NumberFormatUtils.formatDecimal(
                    abs(
                        customer.tradeCollectEntity.realClearAccountAmount
                    ), 2
                )
            )
        ).create(fragment.requireContext())
        debtDlg.setListener(object : TwoButtonDialog.OnButtonClickListener {
            override fun onLeftClick(view: View) {}
            override fun onRightClick(view: View) {
                // The request carries no pay type, no payment, no discount and no store, only the
                // session's corp and staff and the customer id. The server is left to settle the
                // balance.
                val req = ClearDebtOrderRequest()
                var session = UserSession.getInstance()
                req.corpId = session.sessionExt.corpId
                req.followId = session.sessionExt.staffId
                req.followName = session.staffWorkable.staffName
                req.payTypeId = 0L
                req.payTypeName = null
                req.payTime = LocaleManager.getInstance().currentCalendar.time.time
                req.payment = 0.0
                req.balanceDeduct = false
                req.totalDiscountAmount = 0.0
                // A new finance-type sequence id is generated locally for each submission.
                req.sequence = DataManager.getInstance().generateId(ModelType.FINANCE)
                req.storeId = null
                req.storeName = null
                req.customerId = customer.customerEntity.customerId
                req.remark = ""
                req.arrearsSaleOrder = null
                submitClearDebt(req)
            }
        })
        debtDlg.show()
    }


    /**
     * Requires at least one pay type, otherwise it shows pay_way_get_failed. It builds a bottom
     * list of pay types and a confirm dialog whose label shows the chosen one. Confirming submits
     * a clear request carrying that pay type's id and name.
     */
    private fun showReturnMoneyDialog(customer: Customer, payTypes: List<PayType>) {
        if (payTypes.isEmpty()) {
            fragment.showMessage(fragment.getString(R.string.pay_way_get_failed))
            return
        }

        // Shared by the three closures below: the list selection writes it, the confirm handler
        // reads it, and dismissing the confirm dialog clears it.
        var selectedPayType: PayType? = null
        val payWayDylg = BottomListDialog<PayType>(
            fragment.requireContext(),
            payTypes,
            fragment.getString(R.string.please_choose_return_money_way),
            R.style.BottomDialog
        )

        val confirmDylg = UsingWarehouseTransferDialog(fragment.requireContext())
        // CONFIRM submits the request and PRICE_TYPE reopens the pay-type list. Every other click
        // type is ignored.
        confirmDylg.setOnActionListener { clickType: UsingWarehouseTransferDialog.ClickType?, _: Long, _: Long, _: String? ->
            when (clickType){
                UsingWarehouseTransferDialog.ClickType.CONFIRM->{
                    // Confirming with nothing selected shows a hint and leaves the dialog open.
                    if (selectedPayType == null) {
                        fragment.showMessage(fragment.getString(R.string.please_choose_return_money_way))
                        return@setOnActionListener
                    }

                    confirmDylg.dismiss()
                    val req = ClearDebtOrderRequest()
                    var session = UserSession.getInstance()
                    req.corpId = session.sessionExt.corpId
                    req.followId = session.sessionExt.staffId
                    req.followName = session.staffWorkable.staffName
                    req.payTypeId = selectedPayType!!.payTypeId
                    req.payTypeName = selectedPayType!!.payTypeName
                    req.payment = 0.0
                    req.balanceDeduct = false
                    req.storeId = null
                    req.storeName = null
                    req.customerId = customer.customerEntity.customerId
                    req.remark = ""
                    req.totalDiscountAmount = 0.0
                    req.arrearsSaleOrder = null
                    req.payTime = LocaleManager.getInstance().currentCalendar.time.time
                    submitClearDebt(req)
                }
                UsingWarehouseTransferDialog.ClickType.PRICE_TYPE->{
                    payWayDylg.show()
                }
                else->{

                }
            }
        }

        confirmDylg.setOnDismissListener { dialog: DialogInterface? ->
            selectedPayType = null
        }

        val message = String.format(
            fragment.getString(R.string.clear_debt_order_balance_return_customer),
            LocaleUtils.getCurrencySymbol(),
            NumberFormatUtils.formatDecimal(
                abs(customer.tradeCollectEntity.realClearAccountAmount),
                2
            )
        )

        confirmDylg.setContent(0, 0, message)

        if (selectedPayType != null) {
            for (payType in payTypes) {
                if (selectedPayType != null && selectedPayType!!.payTypeId == payType.payTypeId) {
                    payType.setSelected(true)
                    confirmDylg.setWarehouseName(selectedPayType?.payTypeName)
                } else {
                    payType.setSelected(false)
                }
            }
        } else {
            // The first pay type is preselected and its name is shown, so the user can confirm
            // without opening the list. For example, with [Cash, Card], Cash is marked selected.
            payTypes[0].setSelected(true)
            selectedPayType = payTypes[0]
            confirmDylg.setWarehouseName(selectedPayType?.payTypeName)
        }

        // The list holds only the PayType objects passed in, so the cast holds. Each pick replaces
        // the shared selection and updates the label.
        payWayDylg.setOnItemSelectedListener { _: Int, entity: Selectable ->
            selectedPayType = entity as PayType
            confirmDylg.setWarehouseName(selectedPayType?.payTypeName)
        }
        confirmDylg.enablePayTypeSelection()
        confirmDylg.show()
    }

    /**
     * Chooses a clearing flow from the trade summary. If there is no arrears, a message is shown.
     * An amount of 0 or more, for example 120, opens ClearCustomerDebtActivity. A negative amount
     * with bit 1 of customerFlag set goes straight to the confirm dialog. Any other negative
     * amount first loads the pay types and then shows the return-money dialog.
     */
    private fun openCustomerDebtFlow(activity: FragmentActivity, customer: Customer) {
        val tradeCollect = customer.tradeCollectEntity
        if (!tradeCollect.arrearSaleOrderStatus) {
            fragment.showMessage(activity.getString(R.string.no_order_debt))
        } else if (tradeCollect.realClearAccountAmount >= 0) {
            val intent = Intent(activity, ClearCustomerDebtActivity::class.java)
            // The order list is intentionally empty, and clear_model true tells the clearing
            // screen to work on the customer as a whole.
            val list = ArrayList<Any?>()
            intent.putExtra("clear_model", true)
            intent.putExtra("order", SerializeUtils.serialize(list))
            intent.putExtra("customer", SerializeUtils.serialize(customer))
            ActivityLauncher.forSupportActivity(activity).startActivityForResult(
                intent
            ) { resultCode: Int, _: Intent? ->
                if (resultCode == Activity.RESULT_OK) {
                    // The refresh runs 2000 ms after RESULT_OK and is registered with the
                    // fragment's subscriptions.
                    fragment.addSubscription(ThreadManager.getInstance().scheduleDelayed(
                        { refreshWebView() }, 2000)
                    )
                }
            }
        } else if ((DIProvider.stockManager.syncManager.corporationSetting.customerFlag and 1) != 0) {
            showDebtClearDialog(customer)
        } else {
            loadPayTypesForCustomer(customer)
        }
    }

    /**
     * Wraps any throwable into ApiException. The first group of codes shows the server's own
     * message, and 230014 and 230016 show local strings. Any other code, including unknown
     * failures, shows nothing.
     */
    private fun handleApiError(e: Throwable) {
        val apiException = ApiException.wrap(e)
        when (apiException.code) {
            100005, 210028, 210029, 210045, 210104 -> showErrorDialog(apiException.msg)
            230014 -> showErrorDialog(fragment.getString(R.string.phone_is_exist))
            230016 -> showErrorDialog(fragment.getString(R.string.email_is_exist))
            else -> {}
        }
    }

    /**
     * Used by both clearing dialogs. The loading dialog is dismissed on both success and error. On
     * success the page is refreshed 2000 ms later, and errors go through handleApiError.
     */
    fun submitClearDebt(req: ClearDebtOrderRequest) {
        fragment.showLoadingDialog("")
        fragment.addSubscription(DIProvider.stockManager.orderManager.clearDebtSaleOrder2(req, object :
            ResultCallback<VoidResp> {
            override fun onResult(response: VoidResp) {
                fragment.dismissDialog()
                fragment.addSubscription(
                    ThreadManager.getInstance().scheduleDelayed({
                        refreshWebView()
                    }, 2000)
                )
            }

            override fun onError(e: Throwable) {
                fragment.dismissDialog()
                handleApiError(e)
            }
        }))
    }

    /**
     * On error the loading dialog is dismissed with no message. An empty list still reaches
     * showReturnMoneyDialog, which shows pay_way_get_failed.
     */
    fun loadPayTypesForCustomer(customer: Customer) {
        fragment.showLoadingDialog("")
        fragment.addSubscription(
            DIProvider.stockManager.syncManager.getPayTypeList2(true, object :
                ResultCallback<List<PayType>> {
                override fun onResult(response: List<PayType>) {
                    fragment.dismissDialog()
                    showReturnMoneyDialog(customer, response)
                }

                override fun onError(e: Throwable) {
                    fragment.dismissDialog()
                }
            })
        )
    }

    /**
     * Calls the page's global app.refreshData with no result callback. If the WebView is null,
     * nothing happens.
     */
    fun refreshWebView() {
        webView?.evaluateJavascript("javascript:app.refreshData()", null)
    }

    fun showErrorDialog(msg: String?) {
        OneButtonDialog.Builder().setTitle(msg)
            .setBottomText(fragment.getString(R.string.confirm))
            .create(fragment.requireContext()).show()
    }

    /**
     * Backed by the app's default SharedPreferences, not by the WebView's own localStorage. The
     * value is returned synchronously to script, and null is returned when the key is absent.
     */
    @JavascriptInterface
    fun getLocalStorage(key: String?): String? {
        return PrefsUtil.getDefaultPrefs().getString(key, null)
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * an immediate getLocalStorage sees the new value. A null value removes the key.
     */
    @JavascriptInterface
    fun setLocalStorage(option: String?, value: String?) {
        PrefsUtil.getDefaultPrefs().edit().putString(option, value).apply()
    }

    /**
     * Serializes the result and places the JSON inside single quotes, so app.setCurrentLocation
     * receives a string such as {"err":"","data":{"lat":"31.2","lng":"121.4"}}.
     */
    private fun pushLocationToPage(map: Map<String, Any?>) {
        val jsonString: String = JsonHelper.getInstance().toJson(map)
        val jsCode = String.format("javascript:app.setCurrentLocation('%s')", jsonString)
        webView?.evaluateJavascript(jsCode, null)
    }

    /**
     * Returns nothing to the caller. The location is delivered later through pushLocationToPage,
     * using the same err/data shape from all three callbacks. Steps are also appended to
     * HttpServerManager's log.
     */
    @JavascriptInterface
    fun getCurrentLocation() {
        HttpServerManager.appendLog("\n")
        HttpServerManager.appendLog("收到前端定位请求")
        ThreadManager.getInstance().runOnMain {
            LocationUtils.getCurrentLocation(
                "前端采集",
                fragment.requireActivity(),
                object : LocationUtils.LocationCallback {
                    override fun onSuccess(location: Location) {
                        val map: MutableMap<String, Any?> = HashMap()
                        val dataMap: MutableMap<String, Any?> = HashMap()
                        // Coordinates are sent as strings, and err is empty on success.
                        dataMap["lat"] = location.latitude.toString()
                        dataMap["lng"] = location.longitude.toString()
                        map["err"] = ""
                        map["data"] = dataMap
                        // The debug toast appears only when the "webview_debug_info_show"
                        // preference is true.
                        if (PrefsUtil.getDefaultPrefs()
                                .getBoolean("webview_debug_info_show", false)
                        ) {
                            ThreadManager.getInstance().runOnMain {
                                ToastUtils.showShort("APP返回定位：${dataMap["lat"]}, ${dataMap["lng"]}")
                            }
                        }
                        HttpServerManager.appendLog("向前端返回定位：${dataMap["lng"]}, ${dataMap["lat"]}")
                        pushLocationToPage(map)
                    }

                    // On failure, err holds the localized distance_error text followed by "error
                    // code:" and the code, and data is an empty object.
                    override fun onFailure(errCode: Int) {
                        ThreadManager.getInstance().runOnMain {
                            ToastUtils.showShortRes(R.string.distance_error)
                        }
                        HttpServerManager.appendLog("APP返回定位失败")
                        val map: MutableMap<String, Any?> = HashMap()
                        val dataMap: MutableMap<String, Any?> = HashMap()
                        map["err"] = fragment.getString(R.string.distance_error) + "error code:" + errCode
                        map["data"] = dataMap
                        pushLocationToPage(map)
                    }

                    // This callback receives longitude first. The map still stores lat and lng
                    // under their own keys, so the page sees the same shape as from onSuccess.
                    override fun onCoordinate(lng: Double, lat: Double) {
                        val map: MutableMap<String, Any?> = HashMap()
                        val dataMap: MutableMap<String, Any?> = HashMap()
                        dataMap["lat"] = lat.toString()
                        dataMap["lng"] = lng.toString()
                        map["err"] = ""
                        map["data"] = dataMap
                        if (PrefsUtil.getDefaultPrefs()
                                .getBoolean("webview_debug_info_show", false)
                        ) {
                            ToastUtils.showShort("APP返回定位：${dataMap["lng"]}, ${dataMap["lat"]}")
                        }
                        HttpServerManager.appendLog("向前端返回定位(高德)：${dataMap["lng"]}, ${dataMap["lat"]}")
                        pushLocationToPage(map)
                    }
                }
            )
        }
    }

    @JavascriptInterface
    fun showStockBar(visible: Boolean) {
        ThreadManager.getInstance().runOnMain {
            var activity = fragment.requireActivity()
            if (activity is WarehouseActivity) {
                activity.setBottomGroupVisibility(if (visible) View.VISIBLE else View.GONE)
            }
        }
    }

    @JavascriptInterface
    fun scan() {
        ThreadManager.getInstance().runOnMain {
            ScanHelper.startScan(fragment.requireActivity(), 1)
        }
    }

    @JavascriptInterface
    fun back() {
        ThreadManager.getInstance().runOnMain {
            if (!goBackInWebView()) {
                fragment.requireActivity().finish()
            }
        }
    }

    @JavascriptInterface
    fun cancelPDFSharing() {
        FileManager.resetDownloading()
    }

    /**
     * Returns true only when the WebView existed and had history to go back to.
     */
    fun goBackInWebView(): Boolean {
        return if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
            true
        } else false
    }

    @JavascriptInterface
    fun systemShare(content: String) {
        ProductUtils.shareTextInBackground(fragment.requireActivity(), content)
    }

    @JavascriptInterface
    fun saveToAlbum(base64: String) {
        ThreadManager.getInstance().runOnMain {
            try {
                var screenCapBitmap: Bitmap? =
                    FileUtil.decodeBase64Bitmap(base64.replace("data:image/png;base64,", ""))
                FileUtil.saveBitmapToGallery(fragment.requireActivity(), screenCapBitmap)
            } catch (e: Exception) {
                Logger.logThrowable(e)
                fragment.showToastMessage(e.message)
            }
        }
    }

    @JavascriptInterface
    fun open(data: String) {
        try {
            ThreadManager.getInstance().runOnMain {
                val jsonData = JSONObject(data)
                val page = jsonData.getString("page")

                // Posts MainPageEvent and closes the hosting activity unless it is MainActivity
                // itself, which then stays open to show the list.
                if (page == JsMethodNames.instance.customerListKey) {
                    ThreadManager.getInstance().postEvent(MainPageEvent())
                    if (fragment.requireActivity() !is MainActivity) {
                        fragment.requireActivity().finish()
                    }
                    return@runOnMain
                }

                var params: JSONObject? = null
                try {
                    params = jsonData.getJSONObject("params")
                    if (!params.isNull("customerEntity")) {
                        val customerInfo: Customer.CustomerInfo? =
                            JsonHelper.getInstance().fromJson(
                                params.getString("customerEntity"),
                                Customer.CustomerInfo::class.java
                            )
                        // A customerEntity that parses to null shows data_error and opens nothing.
                        if (customerInfo == null) {
                            ThreadManager.getInstance().runOnMain {
                                ToastUtils.showShortRes(R.string.data_error)
                            }
                        } else {
                            val customer: Customer = Customer()
                            customer.customerEntity = customerInfo
                            openPage(params, page, customer)
                        }
                    } else {
                        openPage(params, page, null)
                    }
                } catch (ex: Exception) {
                    if (params != null) {
                        try {
                            val customerEntity =
                                JSONObject(params.getString("customerEntity"))
                            val customerId =
                                customerEntity.getString("customerId")
                            if (customerId.isEmpty()) {
                                val customer = Customer()
                                val customerInfo = Customer.CustomerInfo()
                                customerInfo.categoryName =
                                    customerEntity.getString("categoryName")
                                val categoryIdString =
                                    customerEntity.getString("categoryId")
                                if (categoryIdString.isNotEmpty()) {
                                    customerInfo.categoryId = categoryIdString.toLong()
                                }
                                customer.customerEntity = customerInfo
                                openPage(params, page, customer)
                            } else {
                                ToastUtils.showShortRes(R.string.data_error)
                            }
                        } catch (e: Exception) {
                            ToastUtils.showShortRes(R.string.data_error)
                        }
                    } else {
                        ToastUtils.showShortRes(R.string.data_error)
                    }
                    // The original exception is logged whichever fallback path ran.
                    Logger.logThrowable(ex)
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.logThrowable(e)
        }
    }

    @JavascriptInterface
    fun refreshCustomerList() {
        ThreadManager.getInstance().postEvent(ClueRefreshEvent())
    }

    @JavascriptInterface
    fun close() {
        ThreadManager.getInstance().runOnMain { fragment.requireActivity().finish() }
    }

    @JavascriptInterface
    fun imageViewer(data: String) {
        ThreadManager.getInstance().runOnMain {
            try {
                val jsonObject = JSONObject(data)
                val imageList = jsonObject.getString("images")
                val currentCheckedIndexString = jsonObject.getString("defaultIndex")
                val type = object : TypeToken<List<MediaBean>>() {}.type
                val list = JsonHelper.getInstance().fromJson<MutableList<MediaBean>>(
                    imageList,
                    type
                )
                ProductSkuImagePreviewActivity
                    .startPreview(KpActivityManager.getInstance().latestActivity, list, currentCheckedIndexString.toInt())
            } catch (e: Exception) {
                Logger.logThrowable(e)
            }
        }
    }

    @JavascriptInterface
    fun sendImg(imgUrl: String) {
        ThreadManager.getInstance().runOnMain {
            val intent = Intent()
            intent.putExtra("signImage", imgUrl)
            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
            close()
        }
    }

    @JavascriptInterface
    fun openWebview(data: String) {
        ThreadManager.getInstance().runOnMain {
            val jsonObject = JSONObject(data)
            val title: String? = try {
                jsonObject.getString("title")
            } catch (e:Exception){
                Logger.logThrowable(e)
                null
            }
            KpWebViewActivity.startWithTitle(
                fragment.requireContext(),
                jsonObject.getString("url"),
                title
            )
        }
    }

    @JavascriptInterface
    fun setNotificationColor(data: String) {
        ThreadManager.getInstance().runOnMain {
            if (fragment.isAdded && fragment.requireActivity() is BaseActivity) {
                val activity = fragment.requireActivity() as BaseActivity?
                try {
                    if (data.isNotEmpty()) {
                        activity?.setStatusBarStyle(false, data)
                    } else {
                        activity?.setStatusBarStyle(true, R.color.white)
                    }
                } catch (e: java.lang.Exception) {
                    activity?.setStatusBarStyle(true, R.color.white)
                }
            }
        }

    }

    @JavascriptInterface
    fun purchaseOrderPrint(payOrderId: String) {
        ThreadManager.getInstance().runOnMain {
            PrintEntryActivity.startPrintPayment(
                fragment.requireActivity(),
                payOrderId.toLong()
            )
        }
    }

    @JavascriptInterface
    fun deliveryOrderPrint(data: String) {
        ThreadManager.getInstance().runOnMain {
            try {
                val jsonObject = JSONObject(data)
                val isCloudPrint = jsonObject.getString("isCloud")
                val dvyOrderId = jsonObject.getString("dvyOrderId")
                val productCount = jsonObject.getString("productCount")
                if (isCloudPrint.toBoolean()) {
                    PrintEntryActivity.startPrintCloudPayment(
                        fragment.requireActivity(),
                        dvyOrderId.toLong(),
                        true
                    )
                } else {
                    PrintEntryActivity.startPrintProductCount(
                        fragment.requireActivity(),
                        dvyOrderId.toLong(),
                        productCount.toInt()
                    )
                }
            } catch (e: java.lang.Exception) {
                Logger.logThrowable(e)
            }
        }
    }

    @JavascriptInterface
    fun navigation(data: String) {
        var lat = ""
        var lng = ""
        var label = ""
        try {
            val jsonData = JSONObject(data)
            lat = jsonData.getString("lat")
            lng = jsonData.getString("lng")
            label = jsonData.getString("label")
        } catch (e: java.lang.Exception) {
            Logger.logThrowable(e)
        } finally {
            LocationUtils.openInGoogleMaps(fragment.requireContext(), lat, lng, label)
        }
    }

    @JavascriptInterface
    fun getEnv(): String {
        val env: MutableMap<String, String> = HashMap()
        env["env"] = PrefsUtil.getDefaultPrefs().getString("build_type", "release") ?: "release"
        env["reqUrl"] = DIProvider.apiManager.baseApiUrl
        env["ossUrl"] = DIProvider.apiManager.ossUrl

        return JsonHelper.getInstance().toJson(env)
    }

    @JavascriptInterface
    fun getPrintTemplateId(type: Int): String {
        return when (type) {
            3 -> AppManager.getInstance().syncManager.corpSettingRead.stockElectronicTemplateId
            4 -> AppManager.getInstance().syncManager.corpSettingRead.transferElectronicTemplate
            5 -> AppManager.getInstance().syncManager.corpSettingRead.deliveryElectronicTemplate
            19 -> AppManager.getInstance().syncManager.corpSettingRead.purchaseElectronicTemplate
            else -> 0L
        }.toString()
    }

    /**
     * Returns the current session, staff and app information as JSON for the page.
     */
    @JavascriptInterface
    fun getAuth(): String {
        // Ids are converted to strings, and a null avatar becomes an empty string before
        // serialization.
        var session = UserSession.getInstance()
        val currentStaff: Staff = session.staff
        val sessionExt = session.sessionExt
        val countryId :Long = StoreDataUtils.getCorpRead().countryId
        return JsonHelper.getInstance().toJson(
            WebViewBaseEntity(
                sessionExt.corpId.toString(),
                countryId.toString(),
                currentStaff.staffId.toString(),
                currentStaff.staffName,
                currentStaff.staffAvatar ?: "",
                sessionExt.token,
                OperatorConfig.getInstance().protocolVersion,
                session.device.uuid,
                OperatorConfig.getInstance().flavor,
                LocaleUtils.getLocaleCode(),
                OperatorConfig.getInstance().versionName,
                DIProvider.stockManager.syncManager.taxConfig2,
                session.paiFaFlag,
                currentStaff.role
            )
        )
    }

    @JavascriptInterface
    fun isWXAppInstalled(): Boolean {
        return WeChatApi.getInstance().isWxInstalled()
    }

    /**
     * When the app is not installed, the flow that ends in a QR image dialog runs. Otherwise the
     * payment scene opens directly.
     */
    @JavascriptInterface
    fun openPayment() {
        // 判断微信是否安装
        openPaymentMiniProgram(!isWXAppInstalled())
    }

    @JavascriptInterface
    fun updateToken() {
        UserSession.getInstance().exchangeToken(null)
    }

    @JavascriptInterface
    fun getClueList() {
        ThreadManager.getInstance().postEvent(GetClueListEvent())
    }

    @JavascriptInterface
    fun resetClueList() {
        ThreadManager.getInstance().postEvent(BasicDataManager.ResetClueListEvent())
    }

    @JavascriptInterface
    fun sharePDF(fileUrl: String, fileName: String, isReceipt: Boolean) {
        ThreadManager.getInstance().runOnMain {
            if (!isReceipt) {
                fragment.showLoadingDialog("")
            }
            val title = OperatorConfig.getInstance().context.getString(R.string.share_invoice)
            FileManager.downloadPdf(
                fileUrl,
                fileName,
                title,
                isReceipt
            ) {
                if (!isReceipt) {
                    fragment.dismissDialog()
                }
            }
        }
    }

    @JavascriptInterface
    fun createdProduct(data: String) {
        ThreadManager.getInstance().runOnMain {
            try {
                var json = JSONObject(data)
                val params: JSONObject = json.getJSONObject("params")
                var code = params.getString("barcode")
                AddProductActivity.launchProductEditor(fragment.requireActivity(), -1, code, true, false)
            } catch (e: Exception) {
                Logger.logThrowable(e)
                ToastUtils.showShortRes(R.string.data_error)
            }
        }
    }

    @JavascriptInterface
    fun addSupplier() {
        ThreadManager.getInstance().runOnMain {
            var intent = Intent(fragment.requireActivity(), EditSupplierActivity::class.java)
            fragment.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun openSupplierDetail(supplierId: String) {
        ThreadManager.getInstance().runOnMain {
            SupplierDetailActivity.start(fragment.requireActivity(), supplierId.toLong())
        }
    }

    @JavascriptInterface
    fun openSupplierSupplyRecord(supplierId: String) {
        ThreadManager.getInstance().runOnMain {
            var intent = Intent(fragment.requireActivity(), ProductRecordActivity::class.java)
            intent.putExtra("module", 2)
            intent.putExtra("productRecordId", supplierId.toLong())
            fragment.requireActivity().startActivity(intent)
        }
    }

    @JavascriptInterface
    fun customerUpdated(data: String) {
        try {
            var dataJson = JSONObject(data)
            val type = dataJson.getString("type")
            val customerId = dataJson.getString("customerId")
            val event = BasicDataManager.CustomerEvent(1)
            if (type == "delete") {
                event.action = 3
            } else if (type == "update") {
                event.action = 2
            }
            event.customerId = customerId.toLong()
            ThreadManager.getInstance().postEvent(event)
        } catch (e: Exception) {
            Logger.logThrowable(e)
        }
    }

    /**
     * First step of the payment chain: fetch a mini token, then request a scene, then either open
     * it or fetch a flow code image. The loading dialog opened here stays up through the chain and
     * is dismissed at the final step or on any error.
     */
    private fun openPaymentMiniProgram(requestForwardAuthorizationFlow: Boolean) {
        fragment.showLoadingDialog("")
        fragment.addSubscription(UserSession.getInstance().getMiniToken(object : ResultCallback<KPMiniToken> {
            override fun onResult(response: KPMiniToken) {
                val token: KPMiniToken = response
                var req = KpMiniSceneReq()
                // Company admin name, admin account and company name come from the synced company
                // data. Staff id and device uuid come from the session.
                val syncManager: BasicDataManager = AppManager.getInstance().syncManager
                req.token = token.token
                req.adminName = syncManager.corpRead.adminName
                req.adminPhone = syncManager.corpRead.adminAccount
                req.corpName = syncManager.corpRead.corpName
                req.staffId = UserSession.getInstance().staffRead.getStaffId()
                req.uuid = UserSession.getInstance().device.uuid
                startMiniPayScene(req, requestForwardAuthorizationFlow)
            }

            override fun onError(e: Throwable) {
                fragment.dismissDialog()
            }
        }))
    }

    /**
     * The request is serialized with a plain Gson instance and sent with the fixed scene value 17.
     * The response string is either opened through WeChatApi or passed to forwardRequest.
     */
    private fun startMiniPayScene(req: KpMiniSceneReq, requestForwardAuthorizationFlow: Boolean) {
        val params = Gson().toJson(req)
        val scene = 17
        fragment.addSubscription(UserSession.getInstance().getMiniScene(params, scene,
            object : ResultCallback<String> {
                override fun onResult(response: String) {
                    if (requestForwardAuthorizationFlow) {
                        forwardRequest(response)
                    } else {
                        fragment.dismissDialog()
                        WeChatApi.getInstance().openRouteScene(response)
                    }
                }

                override fun onError(e: Throwable) {
                    fragment.dismissDialog()
                }
            }))
    }

    /**
     * Exchanges the scene response for base64 image data, which is then shown in the payment
     * dialog.
     */
    private fun forwardRequest(url: String) {
        fragment.addSubscription(
            UserSession.getInstance().getMiniFlowCode(
                url,
                object : ResultCallback<String> {
                    override fun onResult(response: String) {
                        fragment.dismissDialog()
                        showPayMiniProgramDialog(response)
                    }

                    override fun onError(e: Throwable) {
                        fragment.dismissDialog()
                    }
                })
        )
    }

    /**
     * Decodes the base64 payload into a bitmap for the dialog. The bitmap is recycled when the
     * dialog is dismissed.
     */
    private fun showPayMiniProgramDialog(imgData: String?) {
        val data: ByteArray? = CodecUtils.decodeBase64(imgData)
        val img = BitmapFactory.decodeByteArray(data, 0, data!!.size)
        val dialog = OpenPayMiniProgramDialog(fragment.requireActivity(), R.style.BottomDialog, img)
        dialog.show()

        dialog.setOnDismissListener {
            img?.recycle()
        }
    }

    @JavascriptInterface
    fun openMiniPay(corpId: String, orderId: String) {
        ThreadManager.getInstance().runOnMain {
            val params: MutableList<Long> = ArrayList()
            // 企业ID
            params.add(corpId.toLong())
            // 订单ID
            params.add(orderId.toLong())
            // 支付scene
            params.add(20000003L)
            val paramString = DIProvider.stockManager.syncManager.encodeIds(params)
            WeChatApi.getInstance().openMainScene(paramString)
        }
    }

    @JavascriptInterface
    fun openDrawerMenu() {
        ThreadManager.getInstance().postEvent(MainDrawerFragment.OpenDrawerEvent(MallActivity::class.java, true))
        ThreadManager.getInstance().postEvent(MainDrawerFragment.OpenDrawerEvent(CampaignActivity::class.java, true))
        ThreadManager.getInstance().postEvent(MainDrawerFragment.OpenDrawerEvent(PurchaseActivity::class.java, true))
        ThreadManager.getInstance().postEvent(MainDrawerFragment.OpenDrawerEvent(WarehouseActivity::class.java, true))
        ThreadManager.getInstance().postEvent(MainDrawerFragment.OpenDrawerEvent(MainActivity::class.java,true))
    }



    @JavascriptInterface
    fun downloadMedia(mediaList :String){
        ThreadManager.getInstance().runOnMain {
            try {
                val type = object : TypeToken<List<DownMediaBean>>() {}.type
                val list = JsonHelper.getInstance().fromJson<List<DownMediaBean>>(
                    mediaList,
                    type
                )
                if (list!!.isNotEmpty()){
                    DownloadHelper.startDownload(fragment.requireActivity(), list)
                }
            }catch (ex:Exception){
                Logger.error(logTag,"转换下载数据出错"+ex.localizedMessage)
            }
        }
    }
}
