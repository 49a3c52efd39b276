/*
 * Shows a delivery order's detail page in a web view fragment. start passes the order id and the
 * needWXAppJS flag. initData builds the page URL from that id and loads it. Activity results are
 * forwarded to the fragment. Back first steps back through the web view history and leaves the
 * screen only when there is nothing to go back to.
 */
package com.cytatix.operator.biz.delivery.order.detail

import android.content.Context
import android.content.Intent

import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.databinding.ActivityDeliveryOrderDetailWebBinding
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.KeyboardAdjuster
import com.paifa.operator.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class DeliveryOrderDetailWebActivity : Hilt_DeliveryOrderDetailWebActivity<ActivityDeliveryOrderDetailWebBinding>() {

    private var webFragment: KpWebViewFragment? = null

    @Inject
    lateinit var apiManager: KpOperatorApiManager

    override fun initData() {
        // The cast is non-null, so this throws if the layout has no fragment with this id.
        webFragment = supportFragmentManager.findFragmentById(R.id.fragment_webview) as KpWebViewFragment
        // A missing extra gives 0, so the page is requested with "?dvyOrderId=0".
        val orderId = intent.getLongExtra("order_id", 0)
        val params = String.format("?dvyOrderId=%s", orderId)
        var url = HttpServerManager.getUrl("stock-out/delivery-order-detail", params)
        webFragment?.loadUrl(url)
        KeyboardAdjuster.assistActivity(hostActivity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (webFragment != null) {
            // Lets the fragment receive results of activities it started from this host.
            webFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun createBinding(): ActivityDeliveryOrderDetailWebBinding {
        return ActivityDeliveryOrderDetailWebBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // With no fragment, back behaves as normal.
        val webFragment = webFragment ?: return super.onBackPressed()
        // goBackInWebView returning false means there is no web history left, so the activity
        // itself goes back.
        if (!webFragment.goBackInWebView()) {
            super.onBackPressed()
        }
    }

    companion object {
        fun start(context: Context, orderId: Long) {
            val intent = Intent(context, DeliveryOrderDetailWebActivity::class.java)
            // This key must match the one initData reads.
            intent.putExtra("order_id", orderId)
            // 添加wxApp JsBridge Object
            intent.putExtra("needWXAppJS", true)
            context.startActivity(intent)
        }
    }
}
