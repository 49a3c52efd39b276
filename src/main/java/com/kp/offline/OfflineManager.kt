/*
 * Runs one local HTTP server per offline web package and keeps two newest-first text logs. A
 * caller calls init first, because every other path reads the context or updateUrl that init sets.
 * After that, addPackage registers packages, startServer and restartAll bind servers, and
 * getLocalUrl serves the address. The packages and servers maps are shared state that most methods
 * guard with the object's lock. checkUpdateAll instead copies the package list under the lock and
 * runs the checks later in a coroutine.
 */
package com.kp.offline

import android.content.Context
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.kp.offline.utils.Utils
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import server.ManageServer

object OfflineManager {
    lateinit var updateUrl: String
    private lateinit var context: WeakReference<Context>

    private var packages: HashMap<String, OfflinePackage> = HashMap()
    private var servers: HashMap<String, ManageServer> = HashMap()
    private var logBuffer = StringBuilder()
    private var updateLogBuffer = StringBuilder()

    // Each package's local server listens on its numeric biz id plus this offset
    private const val portOffset: Int = 1099
    private const val indexFileName = "index.html"

    /**
     * Newest entries go first. Once the buffer passes 10000 characters it is wiped, not trimmed. A
     * blank or whitespace-only entry is inserted as-is, with no timestamp or newline.
     */
    fun appendLog(log: String) {
        if (logBuffer.length > 10000) {
            logBuffer.clear()
        }
        val millis = System.currentTimeMillis()
        val dataFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        if (TextUtils.isEmpty(log.trim())) {
            logBuffer.insert(0, log)
        } else {
            logBuffer.insert(0, dataFormat.format(millis) + " $log\n")
        }
    }

    /**
     * Works the same way as appendLog, but for update-check messages and with a 100000-character
     * limit.
     */
    fun appendUpdateLog(log: String) {
        if (updateLogBuffer.length > 100000) {
            updateLogBuffer.clear()
        }
        val millis = System.currentTimeMillis()
        val dataFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
        if (TextUtils.isEmpty(log.trim())) {
            updateLogBuffer.insert(0, log)
        } else {
            updateLogBuffer.insert(0, dataFormat.format(millis) + " $log\n")
        }
    }

    fun getUpdateLog(): String {
        return updateLogBuffer.toString()
    }

    fun clearUpdateLog() {
        updateLogBuffer.clear()
    }

    @Synchronized
    private fun stopServer(biz: String) {
        try {
            if (servers.containsKey(biz)) {
                // The entry is removed before stop is called, so a stop that throws still leaves
                // biz unregistered.
                val httpd = servers.remove(biz)
                appendLog("$biz-当前服务正在运行，即将停止")
                httpd?.stop()
            }
        } catch (e: Exception) {
            appendLog("$biz-停止服务器出错：${e.localizedMessage}")
        }
    }

    /**
     * This is true while a server is registered for biz; stopServer, stopAll and init remove
     * entries.
     */
    @Synchronized
    fun isServerRunning(biz: String): Boolean {
        return servers.containsKey(biz)
    }

    @Synchronized
    private fun restartPackage(biz: String) {
        // startServer stops the server again itself, so this first stop only matters when no
        // usable path is recorded.
        stopServer(biz)
        if (packages.isNotEmpty() && packages.containsKey(biz)) {
            val path = packages[biz]?.currentPath
            if (!TextUtils.isEmpty(path)) {
                startServer(biz, path!!, "重启")
            }
        }
    }

    @Synchronized
    fun restartAll(source: String) {
        appendLog("即将重启所有服务器：$source")
        // restartPackage changes servers but never packages, so iterating packages here is not
        // disturbed.
        for ((_, offlinePackage) in packages) {
            restartPackage(offlinePackage.biz)
        }
    }


    /**
     * Any running server for biz is stopped first, so a restart replaces it. The port is biz as an
     * integer plus portOffset, so biz "1" gets port 1100. A non-numeric biz throws inside the try
     * and is only logged.
     */
    @Synchronized
    fun startServer(biz: String, packagePath: String, tag: String) {
        stopServer(biz)
        val context: Context? = this.context.get()
        if (File(packagePath).exists()) {
            try {
                appendLog("$biz-正在[$tag]本地服务器，路径：$packagePath")
                val server = ManageServer(
                    packagePath, biz.toInt() + portOffset
                )
                server.start()
                // Registration happens only after start returns, so isServerRunning never reports
                // a server that failed to start.
                servers[biz] = server
                appendLog("$biz-服务器创建成功：$packagePath (${Utils.getBuildTime(packagePath)})")
            } catch (e: Exception) {
                appendLog("$biz-启动服务器出错：${e.localizedMessage}")
            }
        } else {
            appendLog("$biz-目录不存在，无法启动本地服务器：$packagePath")
        }
    }


    @Synchronized
    fun stopAll() {
        try {
            appendLog("即将停止所有本地服务器")
            for ((_, server) in servers) {
                server.stop()
            }
            // Reached only if every stop succeeded, because an exception jumps straight to the
            // catch.
            servers.clear()
            appendLog("所有本地服务器已清理")
        } catch (e: Exception) {
            appendLog("停止服务器出错：${e.localizedMessage}")
        }
    }

    @Synchronized
    fun init(context: Context, updateUrl: String): OfflineManager {
        this.context = WeakReference(context)
        this.updateUrl = updateUrl
        // The logs are cleared before stopAll, so the fresh log begins with the shutdown messages.
        logBuffer.clear()
        updateLogBuffer.clear()
        stopAll()
        // Clears again in case stopAll threw partway and left entries behind.
        servers.clear()
        packages.clear()
        return this
    }

    @Synchronized
    fun addPackage(biz: String, next: (String) -> Unit) {
        if (!packages.containsKey(biz)) {
            val offlinePackage = OfflinePackage(biz)
            val context = this.context.get()
            if (null != context) {
                appendLog("$biz-添加到packageList")
                packages[biz] = offlinePackage
                offlinePackage.start(context) { packagePath: String ->
                    next.invoke(packagePath)
                }
            }
        } else {
            val offlinePackage = packages[biz]
            if (null != offlinePackage) {
                next.invoke(offlinePackage.currentPath)
            }
        }
    }

    @Synchronized
    fun getLocalUrl(biz: String): String {
        var url = ""
        if (isServerRunning(biz)) {
            val offlinePackage = packages[biz]
            if (null != offlinePackage) {
                val indexFile = offlinePackage.currentPath + File.separator + indexFileName
                val file = File(indexFile)
                if (file.exists()) {
                    url = "http://127.0.0.1:${biz.toInt() + portOffset}"
                } else {
                    appendLog("$biz-错误，本地Index文件不存在，$indexFile")
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            appendLog("$biz-错误，获取本地服务地址失败")
        }
        return url
    }

    fun checkUpdateAll(next: () -> Unit) {
        GlobalScope.launch {
            // The lock is held only long enough to copy the list, so the delays and checks run
            // without blocking the synchronized methods.
            for (offlinePackage in synchronized(this@OfflineManager) { packages.values.toList() }) {
                delay(500)
                // The callback runs once for each package that reports a new version, so next may
                // fire several times in one pass.
                offlinePackage.checkUpdate {
                    appendUpdateLog("${offlinePackage.biz}-周期检查获取到新版本")
                    next.invoke()
                }
            }
        }
    }

    fun getLocalIp(context: Context): String {
        val wifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager // 获取WIFI服务
        val wifiInfo = wifiManager.connectionInfo // 获取WIFI连接信息
        val ipAddress = wifiInfo.ipAddress // 获取IP地址（int格式）
        return String.format(
            "%d.%d.%d.%d",
            ipAddress and 0xff,
            (ipAddress shr 8) and 0xff,
            (ipAddress shr 16) and 0xff,
            (ipAddress shr 24) and 0xff
        )
    }

    fun getLog(): String {
        return logBuffer.toString()
    }

    @Synchronized
    fun getStatusReport(): String {
        var report = ""
        // Only registered servers are listed. getLocalUrl may log errors and return an empty url,
        // and that entry is still reported. Re-entering the lock inside getLocalUrl is allowed
        // because the lock is reentrant.
        for ((biz, _) in servers) {
            val url = getLocalUrl(biz)
            report += "$biz: $url\n"
            if (packages.containsKey(biz)) {
                val offlinePackage = packages[biz]
                if (null != offlinePackage) {
                    val time = Utils.getBuildTime(offlinePackage.currentPath)
                    if (!TextUtils.isEmpty(time)) {
                        report += " - 加载路径：${offlinePackage.currentPath}\n - 构建时间：$time\n"
                    }
                    report += "\n"
                }
            }
        }
        return report
    }

}
