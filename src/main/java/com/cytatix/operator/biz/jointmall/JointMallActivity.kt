/*
 * Hosts a web page inside a KpWebViewFragment and lets that page drive native screens through a
 * JavaScript bridge. The companion's launch helpers build an intent carrying the URL. The recruit
 * flow also adds a serialized scan result. handleIntent reads both on creation and on every new
 * intent, keeps the scan result and loads the URL with statistic parameters added. Bridge calls
 * hop to the UI thread through runOnMainUi. The add-customer and relate-customer flows need the
 * stored scan result. They start activities for a result, and the returned code picks the outcome
 * dialog shown by showInviteResultDialog.
 */
package com.cytatix.operator.biz.jointmall

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.cytatix.operator.base.BaseView
import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity
import com.cytatix.operator.biz.MainActivity
import com.cytatix.operator.biz.WarehouseActivity
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity
import com.cytatix.operator.biz.product.list.ProductListActivity
import com.cytatix.operator.databinding.ActivityJointMallBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.SaleEvent
import com.cytatix.operator.pojo.StockEvent
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.BaseDialog
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.InviteSupplierDialog
import com.paifa.operator.R
import java.util.HashMap
import javax.inject.Inject
import app.base.ThreadManager

class JointMallActivity :
    Hilt_JointMallActivity<ActivityJointMallBinding, JointMallPresenter>(),
    BaseView {
    /**
     * createPresenter hands back this injected instance rather than constructing a new presenter.
     */
    @Inject
    lateinit var jointMallPresenter: JointMallPresenter

    @Inject
    lateinit var apiManager: KpOperatorApiManager

    @Inject
    lateinit var activityManager: KpActivityManager

    /**
     * Assigned in initData from the layout's fragment; any access before initData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var webViewFragment: KpWebViewFragment

    /**
     * Scan result restored by handleIntent and replaced on every handled intent;
     * launchEditCustomer and launchRelateCustomer force-unwrap it, so those flows need an intent
     * built by launchJointMallRecruit.
     */
    private var mJointMallInfo: CustomerUnionSupplierScanQrCodeResp? = null

    override fun createBinding(): ActivityJointMallBinding =
        ActivityJointMallBinding.inflate(layoutInflater)

    override fun initData() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_web_view)
        // The layout must declare a KpWebViewFragment under this id, otherwise the cast throws.
        webViewFragment = fragment as KpWebViewFragment
        // Registered before the first loadUrl because WebView only exposes an added interface to
        // pages loaded afterwards; page script calls it as webview.methodName().
        webViewFragment.addJavascriptInterface(JsBridge(), "webview")

        handleIntent(intent)
    }

    override fun createPresenter(): JointMallPresenter {
        return jointMallPresenter
    }

    override fun onBackPressed() {
        // Back walks the web history first and closes the activity only when the fragment reports
        // there is nothing left to go back to.
        if (!webViewFragment.goBackInWebView()) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A reused instance reloads with the new URL and replaces the stored scan result.
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent ?: return

        // Bytes are written by launchJointMallRecruit through SerializeUtils.serialize.
        mJointMallInfo = SerializeUtils.deserialize(intent.getByteArrayExtra("joint_mall_info"))

        // Every intent from createIntent carries this extra; an intent without it throws here.
        val url = intent.getStringExtra("url")!!
        loadUrl(url)
    }

    private fun loadUrl(url: String) {
        // Every load goes through here, including the unionType reload, so statistic parameters
        // are always appended.
        val completeUrl = apiManager.addStatisticParam(url)
        webViewFragment.loadUrl(completeUrl)
        // The fragment's clear is scheduled one second after loading starts, and the handle is
        // registered with addSubscription.
        addSubscription(
            ThreadManager.getInstance().scheduleDelayed({
                webViewFragment.clear()
            }, 1000),
        )
    }

    // Runs on the UI thread; when isLaunch is set, afterwards finishes every activity except the drawer main screen.
    fun runOnMainUi(isLaunch: Boolean, runnable: Runnable) {
        // JavascriptInterface methods are called on a WebView background thread, so UI work and
        // activity starts must be posted here.
        runOnUiThread {
            runnable.run()
            if (isLaunch) {
                // Runs after the runnable has started its target, so the new screen exists before
                // the others are finished.
                activityManager.finishActivitiesMatching {
                    it !is DrawerMenuMainBindingActivity<*>
                }
            }
        }
    }

    /**
     * Only methods annotated with JavascriptInterface are callable from the page; list pages pass
     * true to trim the stack, while customer and supplier flows pass false so this activity stays
     * alive to receive results.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun stockOrderList() {
            runOnMainUi(true) {
                WarehouseActivity.start(this@JointMallActivity, StockEvent(1))
            }
        }

        @JavascriptInterface
        fun saleOrderList() {
            runOnMainUi(true) { MainActivity.start(this@JointMallActivity, SaleEvent(3)) }
        }

        @JavascriptInterface
        fun customerList() {
            runOnMainUi(true) { MainActivity.start(this@JointMallActivity, SaleEvent(1)) }
        }

        @JavascriptInterface
        fun supplierList() {
            runOnMainUi(true) {
                WarehouseActivity.start(this@JointMallActivity, StockEvent(2))
            }
        }

        @JavascriptInterface
        fun goBack() {
            // Closes the activity directly without consulting web history, unlike onBackPressed.
            runOnUiThread { finish() }
        }

        @JavascriptInterface
        fun addCustomer() {
            // startAddCustomer does its own hop to the UI thread.
            startAddCustomer()
        }

        @JavascriptInterface
        fun relateCustomer() {
            runOnMainUi(false) { launchRelateCustomer() }
        }

        @JavascriptInterface
        fun inviteSupplier() {
            runOnMainUi(false) {
                val dialog: BaseDialog = InviteSupplierDialog(this@JointMallActivity)
                // Ratios of 1 size the dialog to the full window in both directions.
                dialog.setWidthRatio(1f)
                dialog.setHeightRatio(1f)
                dialog.show()
            }
        }

        @JavascriptInterface
        fun productList() {
            openProductPage(3)
        }

        @JavascriptInterface
        fun supplyProducts() {
            openProductPage(4)
        }
    }

    /**
     * Shared by the bridge and by openProductSetting, which passes 0; always trims the stack after
     * starting the list.
     */
    fun openProductPage(fromType: Int) {
        runOnMainUi(true) {
            ProductListActivity.start(this@JointMallActivity, fromType)
        }
    }

    companion object {
        private fun loadUnionTypeUrl(activity: JointMallActivity, d: Dialog?) {
            val param: HashMap<String, String> = HashMap()
            // The mall URL is reloaded in this same activity with unionType set to 1, not opened
            // in a new one.
            param["unionType"] = "1"
            val url = activity.apiManager.addParamToUrl(activity.apiManager.jointMallUrl, param)
            activity.loadUrl(url)
        }

        private fun openProductSetting(activity: JointMallActivity, d: Dialog?) {
            activity.openProductPage(0)
        }

        private fun launchEditCustomer(activity: JointMallActivity) {
            // Prefills EditCustomerActivity with the scanned company and admin details; its result
            // goes to onEditCustomerResult.
            val intent = Intent(activity.hostActivity, EditCustomerActivity::class.java)
            intent.putExtra("add_joint_mall_customer", true)
            val qrcodeInfo = activity.mJointMallInfo!!

            intent.putExtra("company_id", qrcodeInfo.storeCorpId)
            intent.putExtra("company_name", qrcodeInfo.corpName)
            intent.putExtra("customer_name", qrcodeInfo.corpAdminName)
            intent.putExtra("customer_phone", qrcodeInfo.corpAdminPhone)
            ActivityLauncher.forSupportActivity(activity)
                .startActivityForResult(intent) { resultCode: Int, data: Intent? ->
                    onEditCustomerResult(
                        activity,
                        resultCode,
                        data,
                    )
                }
        }

        private fun onEditCustomerResult(activity: JointMallActivity, resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing data intent or code extra counts as 0, which showInviteResultDialog
                // treats as success.
                val code = data?.getIntExtra("code", 0) ?: 0
                activity.showInviteResultDialog(code)
            }
        }

        private fun onRelateCustomerResult(activity: JointMallActivity, resultCode: Int, data: Intent?) {
            if (resultCode == Activity.RESULT_OK) {
                // Relating an existing customer reports its outcome with the same code convention
                // as adding one.
                val code = data?.getIntExtra("code", 0) ?: 0
                activity.showInviteResultDialog(code)
            }
        }

        /**
         * JvmStatic lets Java callers invoke it as a plain static method; this entry carries no
         * scan result.
         */
        @JvmStatic
        fun launchJointMall(context: Context) {
            val url = DIProvider.apiManager.jointMallUrl
            context.startActivity(createIntent(context, url))
        }

        @JvmStatic
        fun launchJointMallRecruit(context: Context, qrcodeInfo: CustomerUnionSupplierScanQrCodeResp) {
            val params = HashMap<String, String>()
            // The scanned supplier fields travel to the recruit page as query parameters.
            params["corpLogo"] = qrcodeInfo.corpLogo
            params["corpName"] = qrcodeInfo.corpName
            params["adminName"] = qrcodeInfo.corpAdminName
            params["adminPhone"] = qrcodeInfo.corpAdminPhone
            params["unionJumpPageType"] = qrcodeInfo.unionJumpPageType.toString()

            val url = DIProvider.apiManager.addParamToUrl(DIProvider.apiManager.jointMallRecruitUrl, params)!!
            val intent = createIntent(context, url)
            // Stored so handleIntent can restore the scan result for the later customer flows.
            intent.putExtra("joint_mall_info", SerializeUtils.serialize(qrcodeInfo))

            context.startActivity(intent)
        }

        fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, JointMallActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("auto_load", false)
            return intent
        }
    }

    /**
     * Code 0 gives the success title and the set-products message with both buttons; any other
     * code, for example 2, gives the failure title and the suppliers-full message, and the right
     * button is hidden so only back remains.
     */
    private fun showInviteResultDialog(code: Int) {
        ChooseDialog.createBuilder(this)
            .setTitle(
                getString(
                    if (code == 0
                    ) {
                        R.string.accepted_the_invitation_successfully
                    } else {
                        R.string.failed_to_accept_the_invitation
                    },
                ),
            )
            .setMessage(
                getString(
                    if (code == 0) {
                        R.string.to_set_product_now
                    } else {
                        R.string.the_number_of_suppliers_is_full
                    },
                ),
            )
            .setLeftText(getString(R.string.common_back))
            .setRightText(getString(R.string.goto_setting))
            .setLeftListener { d: Dialog? -> loadUnionTypeUrl(this@JointMallActivity, d) }
            .setRightListener { d: Dialog? -> openProductSetting(this@JointMallActivity, d) }
            .apply {
                if (code != 0) {
                    hideRightButton()
                }
            }
            .buildAndShow()
    }

    private fun startAddCustomer() {
        runOnMainUi(false) {
            launchEditCustomer(this@JointMallActivity)
        }
    }

    /**
     * Force-unwraps mJointMallInfo, so it needs the recruit launch; the result goes to
     * onRelateCustomerResult.
     */
    private fun launchRelateCustomer() {
        ActivityLauncher.forSupportActivity(this)
            .startActivityForResult(JointMallCustomerActivity.createIntent(this, mJointMallInfo!!)) { resultCode: Int,
                data: Intent?,
                ->
                onRelateCustomerResult(
                    this,
                    resultCode,
                    data,
                )
            }
    }
}
