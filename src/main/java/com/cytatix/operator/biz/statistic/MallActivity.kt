/*
 * Opens the mall web page in the embedded web fragment. The address comes from a locally served
 * offline copy, the server address or a debug address, and then gets parameters that depend on
 * whether cloud mode is on. Scanner results are pushed into the page through getScanValue, back
 * presses walk the page history before closing, and activity results are forwarded to the
 * fragment. start launches the screen with the needWXAppJS extra set to true.
 */
package com.cytatix.operator.biz.statistic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.cytatix.operator.base.KpWebViewFragment
import com.cytatix.operator.common.HttpServerManager
import com.cytatix.operator.databinding.ActivityKpWebviewBinding
import com.cytatix.operator.manager.UserSession
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.KeyboardAdjuster
import com.cytatix.operator.utils.PrefsUtil
import com.paifa.operator.R
import logging.Logger
import app.scanner.KeyLifecycleListener
import javax.inject.Inject

class MallActivity : Hilt_MallActivity(), KeyLifecycleListener.ScanCallback {

    private lateinit var webViewBinding: ActivityKpWebviewBinding
    private var webViewFragment: KpWebViewFragment? = null
    @Inject
    lateinit var apiManager: KpOperatorApiManager
    private val tag = ""

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MallActivity::class.java)
            intent.putExtra("needWXAppJS", true)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        webViewFragment = supportFragmentManager.findFragmentById(R.id.fragment_webview) as KpWebViewFragment
        // A null or empty offline path becomes null here, and that null is what triggers the
        // fallback to mallUrl below.
        var activityUrl = HttpServerManager.getOfflinePath(HttpServerManager.primaryKey).takeIf { !it.isNullOrEmpty() }
        val useLocalDebugUrl = PrefsUtil.getDefaultPrefs().getBoolean("using_debug_web", false)
        val debugUrl = PrefsUtil.getDefaultPrefs().getString("debug_web_url", "") ?: ""

        if (activityUrl == null) {
            activityUrl = apiManager.mallUrl
        }
        // Precedence is debug address, then offline path, then mallUrl, and the debug address wins
        // only when the switch is on and the address is non-empty.
        if (useLocalDebugUrl && !TextUtils.isEmpty(debugUrl)) {
            activityUrl = debugUrl
        }
        // A trailing separator is ensured before the parameters are appended, so path/mall becomes
        // path/mall/.
        if (!activityUrl!!.endsWith("/")) {
            activityUrl += "/"
        }
        // Cloud mode uses the manager's mallUrlParams, and otherwise album parameters are built
        // from the session's corpId.
        if (UserSession.isCloudEnabled()) {
            activityUrl += apiManager.mallUrlParams
        } else {
            activityUrl += apiManager.getAlbumParams(UserSession.getInstance().sessionExt.corpId)
        }
        Logger.info(tag, "$activityUrl")
        webViewFragment?.loadUrl(activityUrl)
        KeyboardAdjuster.assistActivity(activity)
    }

    override fun onScanned(scanCode: String?) {
        scanCode?.let {
            // escape the value so it stays inside the quoted JS string argument
            val escaped = it.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            val code = String.format("javascript:getScanValue('%s')", escaped)
            // The callback is null, so the page's return value is ignored, and nothing runs
            // without a fragment and web view.
            webViewFragment?.webView?.evaluateJavascript(code, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (webViewFragment == null) {
            super.onBackPressed()
        } else {
            // The activity closes only when the page has no history left to go back through.
            if (!webViewFragment!!.goBackInWebView()) {
                super.onBackPressed()
            }
        }
    }

    override fun initViews() {
        setScanCallback(this)
    }

    override fun inflateContentBinding(): ViewBinding {
        webViewBinding = ActivityKpWebviewBinding.inflate(layoutInflater)
        return webViewBinding
    }
}
