/*
 * Keeps one offline package of static web resources per biz on local storage. Zip packages named
 * by a numeric timestamp collect in zip/biz, either bundled in assets or downloaded. The
 * highest-numbered one is extracted to unzip/biz/<version>, then renamed to www/biz/<version>, and
 * that version is saved in SharedPreferences. unzipLatestResource records serverVersion and
 * extractedPath, and loadIntoWww reads them. start must run before anything else because it sets
 * the lateinit context, prefs and folders. checkUpdate fetches a newer zip, runs the same
 * preparation again and hands currentPath to the caller's callback.
 */
package com.kp.offline

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kp.offline.bean.PackageResp
import com.kp.offline.bean.Resp
import com.kp.offline.utils.AssetUtils
import com.kp.offline.utils.Utils
import com.kp.offline.utils.ZipExtractor
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.io.deleteRecursively

/**
 * 单个资源目录遵循命名规范 "时间戳"
 */
class OfflinePackage(val biz: String) {

    // 文件夹
    private lateinit var contextRef: WeakReference<Context>

    /*
    用于存放从服务器下载的/内置App的zip文件
    例如：数据目录/zip/biz
    */
    private lateinit var zipFolder: File

    /*
    用于存放解压后的文件
    例如：数据目录/unzip/biz/时间戳
    */
    private lateinit var unzipFolder: File

    /*
    用于存放已加载的静态资源
    例如：数据目录/www/biz/时间戳
    */
    private lateinit var wwwFolder: File

    // 服务器版本号
    private var serverVersion = 0L

    // 正在下载中
    @Volatile
    private var downloading = false

    // 服务器版本资源的本地解压缩路径
    private var extractedPath = ""

    // 常量
    private val logTag = "paifa_$biz"
    /**
     * Stores the version last loaded into www; a value of 0 means nothing has been loaded yet.
     */
    private val spVersionKey = "SP_CUR_VER_$biz"
    private val assetDir = biz

    /**
     * The preferences file is named after logTag, so each biz keeps its own version.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * Copies only the highest-versioned bundled zip. Example: assets/biz holds 1700.zip, 1800.zip
     * and a.zip; the filters and the descending sort give [1800.zip, 1700.zip], and only 1800.zip
     * is copied. Nothing happens once the context has been collected.
     */
    private fun copyBundledZips() {
        contextRef.get()?.let {
            Log.v(logTag, "$biz-正在检查内置资源")
            val assetFiles = it.assets.list(assetDir)
            Log.v(logTag, "$biz-当前内置资源包数量：${assetFiles?.size}")
            val localZipFiles = if (assetFiles.isNullOrEmpty()) {
                emptyList()
            } else {
                assetFiles
                    .filter { fileName -> fileName.endsWith(".zip") }
                    .map { fileNameWithExt -> fileNameWithExt.removeSuffix(".zip") }
                    .filter { fileNameWithoutExt -> fileNameWithoutExt.toLongOrNull() != null }
                    .sortedWith(AssetVersionComparator())
                    .map { n -> "$n.zip" }
            }
            Log.v(logTag, "$biz-当前有效资源包数量：${localZipFiles.size}")
            if (localZipFiles.isNotEmpty()) {
                val internalZipFile =
                    File(zipFolder.path, File.separator + localZipFiles.first()) // APP内置的版本最大的资源包
                // The check is by file name only, so a zip of the same version that is already in
                // the folder is never overwritten.
                if (!internalZipFile.exists()) {
                    // 本地的zip文件夹中没有APP内置的版本最大的资源包，则把它拷贝到本地的zip文件夹中
                    Log.v(logTag, "$biz-开始从Assets拷贝")
                    localZipFiles.first().let { fileName ->
                        if (AssetUtils.copyAsset(
                                it,
                                assetDir,
                                fileName,
                                zipFolder.path,
                                true
                            )
                        ) {
                            Log.v(logTag, "$biz-复制Zip包成功")
                        }
                    }
                } else {
                    Log.v(logTag, "$biz-Zip文件已存在，停止拷贝")
                }
            }
        }
    }

    // ---------- 核心流程 ----------

    /*
    1. 找出zip文件夹里面的"版本号最大"的资源包
    2. 如果资源包的版本号大于本地sp保存的版本号，准备开始解压
    3. 解压到unzip文件夹
    */
    private fun unzipLatestResource() {
        contextRef.get()?.let {
            Log.v(logTag, "$biz-开始检查资源")
            // APP内置资源拷贝到zip文件夹
            copyBundledZips()

            // 从zip文件夹中找到"最大的资源包"
            val names = zipFolder.list()
            // Reuses the name, numeric and descending filters from copyBundledZips, so the first
            // entry is the highest version present, whether bundled or downloaded.
            if (names.isNotEmpty()) {
                val zipNames = names.toList()
                    .filter { fwe -> fwe.endsWith(".zip") }
                    .map { fwe -> fwe.removeSuffix(".zip") }
                    .filter { fwe -> fwe.toLongOrNull() != null }
                    .sortedWith(ZipVersionComparator())
                    .map { fwe -> fwe + ".zip" }
                // 没有有效的资源包
                if (zipNames.isEmpty()) return@let

                // Despite the field name, this is the highest local zip version, which may come
                // from assets rather than the server.
                serverVersion = zipNames.first().removeSuffix(".zip").toLong()
                // Points at the same directory as targetDir below, so extraction lands in
                // unzip/biz/<version>.
                extractedPath = unzipFolder.path + File.separator + zipNames.first().removeSuffix(".zip")
                val latestZipPath = zipFolder.path + File.separator + zipNames.first()
                val latestZipFile = File(latestZipPath)
                if (latestZipFile.exists()) {
                    Log.v(logTag, "$biz-待解压资源：${latestZipFile.path}")
                    val toDelDir = wwwFolder.path + File.separator + serverVersion
                    val targetDir = unzipFolder.path + File.separator + serverVersion
                    // Extracts only when the zip is newer than the saved version. Example: saved
                    // 1700 and zip 1800 gives unzip/biz/1800. serverVersion and extractedPath stay
                    // set even when this is skipped.
                    if (serverVersion > localVersion) {
                        OfflineManager.appendLog("$biz-发现服务器新版本：$serverVersion${formatTime(serverVersion)}，本地版本：$localVersion${formatTime(localVersion)}即将解压")
                        // Clears www/<version> so the later rename from unzip into that path can
                        // succeed.
                        if (File(toDelDir).exists()) {
                            OfflineManager.appendLog("$biz-待解压目录已存在，即将删除")
                            File(toDelDir).deleteRecursively()
                        }
                        OfflineManager.appendLog("$biz-开始解压")
                        // Removes a leftover extraction of the same version before writing into
                        // it.
                        if (File(targetDir).exists()) {
                            Log.v(logTag, "$biz-解压目标文件夹已存在，先删除")
                            File(targetDir).deleteRecursively()
                        }
                        ZipExtractor.extract(latestZipFile, extractedPath)
                        if (File(extractedPath).exists()) {
                            OfflineManager.appendLog("$biz-解压成功")
                        }
                    }
                }
            }
        }
    }

    // 删除无用的文件
    private fun cleanOldFiles() {
        // Any .temp file is an unfinished download, see downloadPackage.
        for (it in zipFolder.listFiles()) {
            // 删除未下载完成的临时文件
            if (it.name.endsWith(".temp")) {
                it.delete()
            }
        }
        // The sort is descending by version, and non-numeric names compare as null and sort last.
        // Index 0, the newest zip, is kept. Example: 1700.zip and 1800.zip leaves only 1800.zip.
        for (it in zipFolder.listFiles().sortedWith(ZipFileVersionComparator()).withIndex()) {
            // 删除之前下载的文件
            if (it.index > 0) {
                Log.v(logTag, "$biz-删除文件：${it.value.name}，结果：${it.value.delete()}")
            }
        }
        for (it in unzipFolder.listFiles()) {
            // 删除解压过的压缩包
            Log.v(logTag, "$biz-删除文件夹：${it.name}，结果：${it.deleteRecursively()}")
        }
        // Old www folders are removed only when OfflineManager reports no server running for this
        // biz, and the highest-numbered folder is kept.
        if (!OfflineManager.isServerRunning(biz)) {
            // 服务已经停止，删除旧的资源包
            for (it in wwwFolder.listFiles().sortedWith(FileNameNumberComparator()).withIndex()) {
                if (it.index > 0) {
                    Log.v(logTag, "$biz-删除www文件夹：${it.value.name}，结果：${it.value.deleteRecursively()}")
                }
            }
        }
    }

    /**
     * Downloads to <version>.zip.temp and renames the file to <version>.zip only on success. A
     * file with the final name is therefore a finished download.
     */
    private fun downloadPackage(
        remoteVersion: Long,
        remoteUrl: String,
        callback: () -> Unit
    ) {
        val toSavePath = zipFolder.path + File.separator + remoteVersion + ".zip"
        val toTempSavePath = toSavePath + ".temp"
        // With the zip already present, the callback reruns preparation without a network call,
        // and downloading stays false.
        if (File(toSavePath).exists()) {
            // 跳过下载，直接重新加载
            OfflineManager.appendUpdateLog("$biz-资源包已存在，停止下载，开始重新加载")
            callback.invoke()
            return
        }
        if (File(toTempSavePath).exists()) {
            // 没下完，删除重新下
            OfflineManager.appendUpdateLog("$biz-临时资源包已存在，即将删除")
            File(toTempSavePath).delete()
        }
        // Makes checkUpdate return early while this download is in flight.
        downloading = true
        OfflineManager.appendUpdateLog("$biz-开始下载新资源包")
        // A non-empty result string is treated as success, and an empty one as failure.
        Utils.download(remoteUrl, toTempSavePath) { // 下载结束
            downloading = false
            if (!TextUtils.isEmpty(it)) {
                OfflineManager.appendUpdateLog("$biz-资源包下载成功：$biz-${it}")
                // 重命名并触发自动重新加载
                File(toTempSavePath).renameTo(File(toSavePath))
                OfflineManager.appendUpdateLog("$biz-重命名成功，开始重新加载：$toSavePath")
                callback.invoke()
            } else {
                OfflineManager.appendUpdateLog("$biz-资源包下载出错")
            }
        }
    }

    /**
     * Read from prefs on every access, so it reflects saveVersion immediately.
     */
    private val localVersion: Long
        get() =
            prefs.getLong(spVersionKey, 0)

    /**
     * Clears the state left by an earlier run, then creates data/zip/biz, data/unzip/biz and
     * data/www/biz.
     */
    private fun initFolders() {
        serverVersion = 0
        extractedPath = ""
        contextRef.get()?.let {
            val dataDirPath = AssetUtils.getDataDirPath(it)
            zipFolder = File("$dataDirPath${File.separator}zip${File.separator}$biz")
            unzipFolder = File("$dataDirPath${File.separator}unzip${File.separator}$biz")
            wwwFolder = File("$dataDirPath${File.separator}www${File.separator}$biz")
            if (!zipFolder.exists()) {
                zipFolder.mkdirs()
            }
            if (!unzipFolder.exists()) {
                unzipFolder.mkdirs()
            }
            if (!wwwFolder.exists()) {
                wwwFolder.mkdirs()
            }

        }
    }

    /**
     * Does nothing unless unzipLatestResource found a valid zip.
     */
    private fun loadIntoWww() {
        contextRef.get()?.let {
            if (!TextUtils.isEmpty(extractedPath) && serverVersion > 0) {
                val toLoadPath = wwwFolder.path + File.separator + localVersion
                // The load is skipped when the highest zip is not newer than the saved version and
                // that version's www folder exists.
                if (serverVersion <= localVersion && File(toLoadPath).exists()) {
                    // 无需加载
                } else {
                    OfflineManager.appendLog("$biz-加载资源到www目录中，版本：$serverVersion (${formatTime(serverVersion)})")
                    val latestFolderPath = wwwFolder.path + File.separator + serverVersion
                    // The version is saved only if the rename succeeds, so prefs never names a
                    // folder that was not moved. Example: serverVersion 1800 moves unzip/biz/1800
                    // to www/biz/1800 and saves 1800.
                    if (File(extractedPath).renameTo(File(latestFolderPath))) { // 加载到www路径下
                        OfflineManager.appendLog("$biz-已加载到www目录，记录当前版本号：$serverVersion${formatTime(serverVersion)}")
                        saveVersion(serverVersion)
                    }
                }
            }
        }
    }

    private fun saveVersion(ts: Long) {
        // commit writes synchronously, so currentPath read right after returns the new folder.
        prefs.edit().putLong(spVersionKey, ts).commit()
    }

    /**
     * The order matters. cleanOldFiles empties the unzip folder, so running it before loadIntoWww
     * would discard the extraction.
     */
    private fun prepareResources() {
        unzipLatestResource()
        loadIntoWww()
        cleanOldFiles()
    }

    /**
     * Versions are treated as epoch milliseconds, and the result has a leading space for appending
     * to log text.
     */
    private fun formatTime(time: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val date = Date(time)
        return " (${sdf.format(date)})"
    }

    // ---------- 更新 ----------

    private class AssetVersionComparator : Comparator<String> {
        // 版本号倒序排
        override fun compare(p0: String, p1: String) = compareValues(
            p1.toLong(),
            p0.toLong()
        )
    }

    /**
     * Same descending order as AssetVersionComparator; callers filter out non-numeric names first
     * because toLong would throw.
     */
    private class ZipVersionComparator : Comparator<String> {
        // 版本号倒序排
        override fun compare(p0: String, p1: String): Int {
            return compareValues(
                p1.toLong(),
                p0.toLong()
            )
        }
    }

    /**
     * Uses toLongOrNull, so stray non-numeric files sort after versioned zips instead of throwing.
     */
    private class ZipFileVersionComparator : Comparator<File> {
        override fun compare(p0: File, p1: File): Int {
            return compareValues(
                p1.name.removeSuffix(".zip").toLongOrNull(),
                p0.name.removeSuffix(".zip").toLongOrNull()
            )
        }
    }

    /**
     * Used for www folders, whose names have no .zip suffix.
     */
    private class FileNameNumberComparator : Comparator<File> {
        override fun compare(p0: File, p1: File): Int {
            return compareValues(
                p1.name.toLongOrNull(),
                p0.name.toLongOrNull()
            )
        }
    }

    /**
     * Posts {"platform": biz} as JSON to OfflineManager.updateUrl. The response's createTime is
     * both the version compared with localVersion and the zip file name. Only a newer createTime
     * with a non-null releaseUrl starts a download.
     */
    fun checkUpdate(nextFunction: (String) -> Unit) {
        if (downloading) {
            OfflineManager.appendUpdateLog("$biz-下载中，退出检查更新")
            return
        }
        OfflineManager.appendUpdateLog("\n")
        OfflineManager.appendUpdateLog("$biz-正在检查资源更新，本地版本：$localVersion${formatTime(localVersion)}")
        val body = mutableMapOf<String, String>().apply { put("platform", biz) }
        val bodyJson = Gson().toJson(body)
        OfflineManager.appendUpdateLog("$biz-请求更新中：${OfflineManager.updateUrl} - body:{${bodyJson}}")
        Utils.post(OfflineManager.updateUrl, bodyJson) {
            val remoteUpdateInfo =
                Gson().fromJson<Resp<PackageResp>>(it, object : TypeToken<Resp<PackageResp>>() {}.type)
            OfflineManager.appendUpdateLog("$biz-请求结果：${Gson().toJson(remoteUpdateInfo)}")
            remoteUpdateInfo?.data?.let { pkg ->
                if (pkg.createTime > localVersion) {
                    OfflineManager.appendUpdateLog("$biz-发现新版本资源：${pkg.createTime}${formatTime(pkg.createTime)}，当前本地版本：${localVersion}${formatTime(localVersion)}")
                    pkg.releaseUrl?.let { url ->
                        downloadPackage(pkg.createTime, url) {
                            OfflineManager.appendUpdateLog("$biz-下载完成，即将重新和加载")
                            OfflineManager.appendLog("$biz-下载完成，重新检索和加载中...")
                            prepareResources()
                            // The callback may fire a second time here, after the start call, with
                            // the updated path.
                            nextFunction.invoke(currentPath)
                        }
                    }
                } else {
                    OfflineManager.appendUpdateLog("$biz-未发现新版本，当前服务器版本：${pkg.createTime}${formatTime(pkg.createTime)}")
                }
            }
        }
    }

    /**
     * Empty until some version has been saved.
     */
    val currentPath: String
        get() = if (localVersion != 0L) {
            wwwFolder.path + File.separator + localVersion
        } else {
            ""
        }

    /**
     * Preparation runs synchronously and the callback gets the current path, possibly empty,
     * before the update check starts.
     */
    fun start(context: Context, nextFunction: (String) -> Unit) {
        contextRef = WeakReference(context)
        prefs = context.getSharedPreferences(logTag, Context.MODE_PRIVATE)
        initFolders()
        prepareResources()
        nextFunction.invoke(currentPath)
        checkUpdate(nextFunction)
    }

    companion object

}
