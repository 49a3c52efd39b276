/*
 * Runs the local offline H5 HTTP servers through OfflineManager and builds the web URLs the app
 * loads. start registers three packages (primary, CRM, third). Each package's callback starts its
 * server and sets that package's entry in statusMap to true. A background coroutine polls
 * statusMap and calls onReady once every entry is true. After start sets started, restart can
 * relaunch the servers and a Timer schedules periodic update checks. The using_h5_offline
 * preference gates start, restart and the offline path; when it is off, URLs fall back to the
 * network H5 address.
 */
package com.cytatix.operator.common

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.kp.offline.OfflineManager
import com.cytatix.operator.remote.KpOperatorApiManager
import com.cytatix.operator.utils.PrefsUtil
import com.cytatix.operator.utils.ToastUtils
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.greenrobot.eventbus.EventBus

object HttpServerManager {
    private val KEY_PRIMARY = "1000"
    private val KEY_CRM = "1003"
    private val KEY_THIRD = "1004"

    private var timer: Timer? = null

    private var startTimeMillis = 0L
    @Volatile
    private var started = false

    /**
     * Ready flags keyed by package key, reset to false by start. allReady uses all, which returns
     * true for an empty map.
     */
    private val statusMap = mutableMapOf<String, Boolean>()

    /**
     * In-memory log with the newest entries first. It is cleared once it passes 50000 characters,
     * before the next insert.
     */
    private val logBuffer = StringBuilder()

    val primaryKey: String get() = KEY_PRIMARY
    val crmKey: String get() = KEY_CRM
    val thirdKey: String get() = KEY_THIRD

    /**
     * Blank or whitespace-only messages are inserted as they are, with no timestamp. Other
     * messages get an HH:mm:ss:SSS prefix and a trailing newline. Every insert goes at index 0, so
     * getLogText returns the newest entry first.
     */
    fun appendLog(log: String) {
        Logger.info("pfdev-Httpserver", log)
        if (logBuffer.length > 50000) logBuffer.clear()
        val time = System.currentTimeMillis()
        val format: Format = SimpleDateFormat("HH:mm:ss:SSS", Locale.CHINA)
        if (TextUtils.isEmpty(log.trim())) {
            logBuffer.insert(0, log)
        } else {
            Logger.info("pfdev-Httpserver", log)
            logBuffer.insert(0, "${format.format(time)} $log\n")
        }
    }

    private fun logOffline(string: String) {
        OfflineManager.appendLog(string)
        Logger.info("pfdev-Httpserver", string)
    }

    private fun checkUpdate() {
        OfflineManager.appendUpdateLog("\n")
        OfflineManager.appendUpdateLog("周期性检查更新中...")
        OfflineManager.checkUpdateAll {
        }
    }

    private fun allReady(): Boolean {
        return this.statusMap.values.all { it == true }
    }

    /**
     * Runs checkUpdateAll on the IO dispatcher and calls restart from its completion callback.
     * restart does nothing if offline mode is off or start has not run.
     */
    fun checkUpdateNow(source: String) {
        OfflineManager.appendUpdateLog("\n主动检查更新，来源：$source")
        GlobalScope.launch(Dispatchers.IO) {
            OfflineManager.checkUpdateAll {
                restart(source)
            }
        }
    }

    fun clearLogBuffer() {
        logBuffer.clear()
    }

    fun clearOffline() {
        OfflineManager.clearUpdateLog()
    }

    fun getUrl(type: String): String {
        return getUrl(type, null)
    }

    fun getUrl(type: String, path: String?): String {
        return buildUrl(type, path, false)
    }

    /**
     * The base is debug_web_url when using_debug_web is on and that value is non-empty. Otherwise
     * it is the CRM local URL, or the network h5Url when the local URL is empty. Example: base B,
     * type "home", path "/a", back true gives "B?t=<now millis>&back=1/#/home/a". The t parameter
     * changes with the current time.
     */
    fun buildUrl(type: String, path: String?, back: Boolean): String {
        val usingH5Offline = PrefsUtil.getDefaultPrefs().getBoolean("using_h5_offline", true)
        val usingDebugWebUrl = PrefsUtil.getDefaultPrefs().getBoolean("using_debug_web", false)
        val debugWebUrl = PrefsUtil.getDefaultPrefs().getString("debug_web_url", "")
        val localUrl = if (usingH5Offline) getOfflinePath(KEY_CRM) else ""
        val networkOrOffline = localUrl.takeIf { !it.isNullOrEmpty() } ?: KpOperatorApiManager.getInstance().h5Url
        val extraUrl = if (back) "&back=1" else ""

        val url = if (usingDebugWebUrl && !TextUtils.isEmpty(debugWebUrl)) {
            debugWebUrl
        } else {
            networkOrOffline
        }
        Logger.info("pfdev-Httpserver", "加载CRM：$url")

        val isDebugInfoShow = PrefsUtil.getDefaultPrefs().getBoolean("webview_debug_info_show", false)
        if (isDebugInfoShow) {
            ToastUtils.showShort(url)
        }

        return String.format("%s?t=%s" + extraUrl + "/#/%s%s", url, System.currentTimeMillis(), type, path ?: "")
    }

    fun getLogText(): String {
        return logBuffer.toString()
    }

    fun getOfflineInfo(): String? {
        return OfflineManager.getLog()
    }

    /**
     * Returns an empty string when offline mode is off. buildUrl treats that empty value as
     * missing.
     */
    fun getOfflinePath(biz: String): String {
        val usingH5Offline = PrefsUtil.getDefaultPrefs().getBoolean("using_h5_offline", true)
        return if (!usingH5Offline) "" else OfflineManager.getLocalUrl(biz)
    }

    fun getOfflineVersion(): String? {
        return OfflineManager.getStatusReport()
    }

    fun getOfflineState(): String? {
        return OfflineManager.getUpdateLog()
    }

    /**
     * Exits quietly before start has set started. restartAll runs on the IO dispatcher, so the
     * caller is not blocked.
     */
    fun restart(source: String) {
        val usingH5Offline = PrefsUtil.getDefaultPrefs().getBoolean("using_h5_offline", true)
        if (!usingH5Offline) return
        if (!started) {
            return
        }
        logOffline("\n")
        logOffline("重启所有服务器中，来源：$source")
        GlobalScope.launch(Dispatchers.IO) {
            OfflineManager.restartAll(source)
        }
    }

    /**
     * The first log line is written even when offline mode is off. The flags are reset before the
     * polling coroutine is launched, so earlier true values cannot make it finish early. started
     * becomes true only after all three packages are registered.
     */
    fun start(context: Context, onReady: () -> Unit) {
        logOffline("启动本地HTTP服务器中")
        val usingH5Offline = PrefsUtil.getDefaultPrefs().getBoolean("using_h5_offline", true)
        if (!usingH5Offline) return
        startTimeMillis = System.currentTimeMillis()
        this.statusMap[KEY_PRIMARY] = false
        this.statusMap[KEY_THIRD] = false
        this.statusMap[KEY_CRM] = false
        GlobalScope.launch(Dispatchers.IO) {
            // Poll until every local server has reported that it is running
            while (!allReady()) {
                delay(10)
            }
            // This is measured after every server reports ready. Going over 5000 ms only logs an
            // error; onReady still runs, and the polling loop itself has no timeout.
            if (System.currentTimeMillis() - startTimeMillis > 5000) {
                Log.e("pfdev-Httpserver", "Http服务器启动时间超过5秒")
            }
            logOffline("HttpServerManager初始化完成，耗时：${System.currentTimeMillis() - startTimeMillis}ms")
            onReady.invoke()
        }
        val baseApiUrl = KpOperatorApiManager.getInstance().baseApiUrl
        var latestReleaseUrl = baseApiUrl + "basic/app_release/query/latest"

        OfflineManager.init(context, latestReleaseUrl)

        OfflineManager.addPackage(KEY_PRIMARY) {
            OfflineManager.startServer(primaryKey, it, "初始化")
            this.statusMap[primaryKey] = true
        }

        OfflineManager.addPackage(KEY_THIRD) {
            OfflineManager.startServer(thirdKey, it, "初始化")
            EventBus.getDefault().post(CommonHelper())
            this.statusMap[thirdKey] = true
        }

        OfflineManager.addPackage(KEY_CRM) {
            OfflineManager.startServer(crmKey, it, "初始化")
            EventBus.getDefault().post(CommonConstants())
            this.statusMap[crmKey] = true
        }

        started = true

        // Cancelling the previous timer keeps repeated start calls from stacking schedules.
        timer?.cancel()
        timer = Timer()
        // The first delay is 10000 × 1000 = 10,000,000 ms, about 2.8 hours. The period is
        // 600,000,000 ms, about 6.9 days.
        timer?.schedule(PeriodicCheckTask(), 10000 * 1000L, 600000 * 1000L)
    }

    /**
     * Posts the same two events as the CRM and third callbacks. started stays true, so a later
     * restart still proceeds.
     */
    fun stop() {
        OfflineManager.stopAll()
        EventBus.getDefault().post(CommonConstants())
        EventBus.getDefault().post(CommonHelper())
        timer?.cancel()
    }

    /**
     * Runs on the Timer's thread. checkUpdate passes an empty callback, so unlike checkUpdateNow
     * no restart follows.
     */
    private class PeriodicCheckTask : TimerTask() {
        override fun run() {
            checkUpdate()
        }
    }

}
