/*
 * Shows a web page inside a scanner activity and feeds native input into it. Launcher.start builds
 * the intent, and initView finds the KpWebViewFragment and loads the page through handleIntent;
 * onNewIntent loads again for each new intent. Scans reach onScanned once initData registers the
 * activity as scan callback, and are passed to the page as a JavaScript call. Back presses first
 * step back through the web view's history.
 */
package com.cytatix.operator.biz

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.base.ThreadManager
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.databinding.ActivityPurchaseBinding
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.KeyboardAdjuster
import com.paifa.operator.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scanner.KeyLifecycleListener

@AndroidEntryPoint
class PurchaseActivity : ScannerActivity(), KeyLifecycleListener.ScanCallback {

    private lateinit var webViewBinding: ActivityPurchaseBinding
    /**
     * Holds the url extra last read by handleIntent, or null when the intent carried none.
     */
    private var url: String? = null
    private var webFragment: KpWebViewFragment? = null

    @Inject
    lateinit var apiManager: KpOperatorApiManager

    override fun inflateContentBinding(): ViewBinding {
        webViewBinding = ActivityPurchaseBinding.inflate(
            layoutInflater
        )
        return webViewBinding
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cast requires the layout to hold a KpWebViewFragment under this id, and every later
        // web call goes through this reference.
        webFragment = supportFragmentManager.findFragmentById(R.id.fragment_webview) as KpWebViewFragment
        KeyboardAdjuster.assistActivity(activity)

        // Runs after webFragment is set, so the first load has a fragment to go to.
        handleIntent(intent)
    }

    override fun initData() {
        setScanCallback(this)
    }

    /**
     * A null code is dropped. Backslashes are escaped before quotes so that the added escape
     * backslashes are not doubled; the scan a'b becomes getScanValue('a\'b').
     */
    override fun onScanned(code: String?) {
        if (code != null) {
            // Escape the scanned text so it stays inside the JavaScript string literal
            val exeScript = String.format(
                "javascript:getScanValue('%s')",
                code.replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\r", "\\r").replace("\n", "\\n")
            )
            webFragment?.webView?.evaluateJavascript(exeScript, null)
        }
    }

    companion object Launcher {
        /**
         * needWXAppJS is set to true on every launch, but url is added only when non-null; without
         * it handleIntent falls back to the purchase page.
         */
        fun start(context: Context, url: String?) {
            val intent = Intent(context, PurchaseActivity::class.java)
            intent.putExtra("needWXAppJS", true)
            if (url != null) {
                intent.putExtra("url", url)
            }
            context.startActivity(intent)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webFragment?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * goBackInWebView returning false means the page had no history left. Both branches then close
     * the drawer or exit, and post an OpenDrawerEvent naming this activity.
     */
    override fun onBackPressed() {
        if (webFragment == null) {
            KpApp.getApp().closeDrawerOrExit(this, drawerLayout)
            ThreadManager.getInstance()
                .postEvent(MainDrawerFragment.OpenDrawerEvent(PurchaseActivity::class.java, true))
        } else {
            if (!webFragment!!.goBackInWebView()) {
                KpApp.getApp().closeDrawerOrExit(this, drawerLayout)
                ThreadManager.getInstance().postEvent(
                    MainDrawerFragment.OpenDrawerEvent(
                        PurchaseActivity::class.java, true
                    )
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        url = intent.getStringExtra("url")
        // Without a url extra the default purchase page is loaded
        var loadUrl = url
        if (loadUrl == null) {
            loadUrl = HttpServerManager.getUrl("purchase")
        }
        webFragment?.loadUrl(loadUrl)
    }

}
