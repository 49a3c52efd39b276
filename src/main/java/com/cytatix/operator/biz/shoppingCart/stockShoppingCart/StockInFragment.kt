/*
 * Hosts a web view child fragment that shows the stock-in list page and links native features to
 * it. The page gets a JavaScript interface named webview. Scanned barcodes are pushed into the
 * page through app.getScanValue. Back presses and activity results are handed to the web fragment.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.databinding.FragmentStockInBinding
import com.cytatix.operator.jsInterface.KpWebViewJsInterface
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.KeyboardAdjuster
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import app.scanner.KeyLifecycleListener.ScanCallback
import javax.inject.Inject

@AndroidEntryPoint
class StockInFragment : Hilt_StockInFragment<FragmentStockInBinding>(), ScanCallback {

    @Inject
    lateinit var apiManager: KpOperatorApiManager
    private var webFragment: KpWebViewFragment? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentStockInBinding {
        return FragmentStockInBinding.inflate(inflater)
    }

    override fun initViews() {
        webFragment =
            childFragmentManager.findFragmentById(R.id.fragment_webview) as KpWebViewFragment
        webFragment?.let {
            it.addJavascriptInterface(KpWebViewJsInterface(this, it.webView), "webview")
            it.loadUrl(HttpServerManager.getUrl("stock-in/list"))
        }
        KeyboardAdjuster.assistActivity(activity)
    }

    /**
     * 返回网页上一级
     */
    fun canGoBack(): Boolean {
        // Falls back to false when webFragment is null.
        return webFragment?.goBackInWebView() ?: false
    }

    override fun onScanned(barCode: String?) {
        if (barCode != null) {
            // Escape the value so it stays inside the JS string literal
            val escaped = barCode.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            // Example: barcode 12'3 becomes javascript:app.getScanValue('12\'3').
            val js = String.format("javascript:app.getScanValue('%s')", escaped)
            // The null callback means the script's return value is ignored.
            webFragment?.webView?.evaluateJavascript(js, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go only to the web fragment; super is not called.
        webFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun getScanCallback(): ScanCallback? {
        return this
    }
}
