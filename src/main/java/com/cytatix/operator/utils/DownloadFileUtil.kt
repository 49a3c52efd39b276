/*
 * Publishes a file from app storage into the shared Downloads collection through MediaStore, then
 * opens it with another app. saveAndOpen sanitizes the name and reuses an existing Downloads row
 * unless forceCopy is set. Otherwise it calls copyToDownloads, which gets a pending row from
 * insertUniqueDownload, streams the bytes in, clears the pending flag and requests a media scan.
 * Name clashes are handled in two ways: a lookup before each insert, and a retry after a
 * constraint error. Both rename through buildIndexedFileName.
 */
package com.cytatix.operator.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteConstraintException
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.paifa.operator.R
import logging.Logger
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * 文件下载工具类
 */
object DownloadFileUtil {

    private const val TAG = "DownloadFileUtil"

    /**
     * 将文件从应用私有目录复制到系统目录 Download
     *
     * @param context        上下文
     * @param sourceFilePath 源文件路径
     * @param targetFileName 保存到系统目录的文件名
     * @return 返回生成的文件 Uri
     */
    fun copyToDownloads(context: Context, sourceFilePath: String, targetFileName: String): Uri? {
        val srcFile = File(sourceFilePath)
        // Fails early, with a toast, when the source is missing or unreadable, so no Downloads row
        // is ever created.
        if (!srcFile.exists() || !srcFile.canRead()) {
            Logger.info(TAG, "源文件不存在或不可读：$sourceFilePath")
            ToastUtils.showShort(context.getString(R.string.file_open_failed))
            return null
        }
        // Holds the row's Uri only while it is still pending, so the catch block can delete a
        // half-written row but never a finished one.
        var pendingUri: Uri? = null
        try {
            val cleanFileName = sanitizeFileName(targetFileName)
            // A null result returns at once without showing a toast.
            val uri = insertUniqueDownload(context, cleanFileName) ?: return null
            pendingUri = uri
            val resolver: ContentResolver = context.contentResolver
            FileInputStream(srcFile).use { fis ->
                (resolver.openOutputStream(uri) ?: throw IOException("无法打开输出流: $uri")).use { os ->
                    fis.copyTo(os, DEFAULT_BUFFER_SIZE)
                }
            }
            // 4. 重要：将 pending 状态改为 0，表示写入完成
            val updateValues = ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }
            resolver.update(uri, updateValues, null, null)
            // Cleared before scanning so that a failure in the scan step does not delete the
            // completed file.
            pendingUri = null
            // 5. 通知媒体库更新
            MediaScannerConnection.scanFile(
                context, arrayOf(FileUtil.getFilePathFromUri(context, uri)), null, null
            )
            return uri

        } catch (e: Exception) {
            Logger.logThrowable(e)
            // runCatching swallows any delete error so the failure toast is still shown.
            pendingUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
            ToastUtils.showShort(context.getString(R.string.file_open_failed_hint))
        }
        return null
    }


    /**
     * 保存并打开文件
     * @param context        上下文
     * @param sourceFilePath 源文件路径
     * @param targetFileName 保存到系统目录的文件名
     * @param forceCopy      是否强制重新拷贝新文件
     */
    fun saveAndOpen(
        context: Context,
        sourceFilePath: String,
        targetFileName: String,
        forceCopy: Boolean
    ) {
        val cleanFileName = sanitizeFileName(targetFileName)
        // Looks up the sanitized name, the same name copyToDownloads stores; sanitizing it again
        // there leaves it unchanged. The lookup may also delete a row whose file is gone.
        val existingUri = if (!forceCopy) findExistingDownload(context, cleanFileName) else null

        // 直接打开已存在的文件
        val finalUri = existingUri ?: copyToDownloads(context, sourceFilePath, cleanFileName)

        if (finalUri != null) {
            // Taken from the unsanitized name; getMimeType lowercases the extension itself.
            val mimeType = getMimeType(targetFileName)
            openWithExternalApp(context, finalUri, mimeType)
        }
    }

    /**
     * Returns a pending Downloads row under a name no existing row in Download/ uses. The lookup
     * path and the insert-conflict path share retryCount, so 99 renames is the whole budget. The
     * caller must finish or delete the returned row. A null from insert is returned immediately
     * without retrying.
     */
    private fun insertUniqueDownload(context: Context, fileName: String): Uri? {
        val resolver = context.contentResolver
        val collection = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        var currentName = fileName
        var retryCount = 1
        val maxRetry = 99
        while (retryCount <= maxRetry) {
            // --- 场景 A: 预判去重 (Lookup First) ---
            // 同名文件已存在时直接生成新文件名

            if (findExistingDownload(context, currentName, resolver, collection) != null) {
                // A hit means the file still exists on disk. Rows whose file is missing are
                // deleted by the lookup, and the same name then falls through to insert.
                currentName = buildIndexedFileName(currentName, retryCount)
                retryCount++
                Logger.info(TAG, "文件名已存在，直接生成新文件名:$currentName")
                continue
            }
            // --- 场景 B: 尝试创建 (Insert) ---
            val newValues = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, currentName)
                put(
                    MediaStore.Downloads.MIME_TYPE, getMimeType(currentName)
                ) // 可选：添加 MimeType
                put(
                    MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS
                )
                // Keeps the entry hidden from other apps until copyToDownloads sets the flag back
                // to 0 after writing.
                put(MediaStore.Downloads.IS_PENDING, 1)
            }
            try {
                val insertUri = resolver.insert(collection, newValues)
                return insertUri
            } catch (e: SQLiteConstraintException) {
                // --- 场景 C: 插入时文件名冲突 ---
                Logger.infoWithArgs(TAG, "文件名冲突，重试第 $retryCount 次: $currentName", e)

                currentName = buildIndexedFileName(currentName, retryCount)
                retryCount++
            }
        }
        Logger.error(TAG, "达到最大重试次数，无法生成唯一文件名: $fileName")
        return null
    }

    /**
     * 高级：使用正则增加文件名后缀
     * 如果已有后缀，则在原始整数上+1
     */
    private fun buildIndexedFileName(name: String, retryCount: Int): String {
        // The last dot splits off the extension; a name without a dot keeps an empty extension.
        // Example: "report.pdf" with retryCount 1 becomes "report(1).pdf". That name then gives
        // "report(2).pdf", because an existing trailing number is incremented and retryCount is
        // ignored. Whitespace before the parentheses is dropped, so "a (3).txt" becomes
        // "a(4).txt".
        val extension = name.substringAfterLast('.', "")
        val baseName = name.substringBeforeLast('.', name)

        // 正则表达式：匹配并提取括号内的数字
        // 解释：匹配末尾是否紧挨着 (数字)
        val numberRegex = Regex("\\s*\\((\\d+)\\)$")

        val matchResult = numberRegex.find(baseName)

        val newBaseName = if (matchResult != null) {
            // A. 已经是 "xxx(1)" 格式 -> 取出 1 -> 加 1 -> 变 "xxx(2)"
            val oldNumber = matchResult.groupValues[1].toInt()
            val newNumber = oldNumber + 1

            // 将末尾的 "(1)" 替换为 "(2)"
            baseName.replace(numberRegex, "($newNumber)")
        } else {
            // B. 普通格式 "xxx" -> 尝试变成 "xxx(retryCount)"
            "$baseName($retryCount)"
        }

        // 重新拼回扩展名
        return if (extension.isNotEmpty()) "$newBaseName.$extension" else newBaseName
    }


    /**
     * 使用外部应用打开文件
     */
    private fun openWithExternalApp(context: Context, uri: Uri, mimeType: String) {
        val openIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            // NEW_TASK lets this start from a non-Activity context, and the read grant lets the
            // receiving app open the content Uri.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        if (openIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(openIntent)
        } else {
            val chooser = Intent.createChooser(openIntent, context.getString(R.string.select_application))
            if (chooser.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooser)
            } else {
                ToastUtils.showShort(context.getString(R.string.no_app_to_open))
            }
        }
    }

    /**
     * 查找系统目录 Download 下是否存在指定名称的文件
     */
    private fun findExistingDownload(
        context: Context,
        fileName: String,
        resolver: ContentResolver? = null,
        uri: Uri? = null
    ): Uri? {
        val resolverInner = resolver ?: context.contentResolver
        val uriInner = uri ?: MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

        val selection =
            "${MediaStore.Downloads.DISPLAY_NAME} = ? AND \n${MediaStore.Downloads.RELATIVE_PATH} = ?"
        // The relative path is compared with a trailing slash appended to the Download directory
        // name.
        val selectionArgs = arrayOf(fileName, Environment.DIRECTORY_DOWNLOADS + "/")
        val silentUri = resolverInner
            .query(uriInner, null, selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads.DATA)
                    val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
                    // 物理文件清理逻辑
                    val oldPath = cursor.getString(pathColumn)
                    val fileId = cursor.getLong(idColumn)
                    // Only the first matching row is examined; returns inside the inline use block
                    // return from this method. An existing file yields its content Uri. A missing
                    // file gets its stale row deleted and yields null, so the name can be reused.
                    // A delete failure is logged and also yields null.
                    if (File(oldPath).exists()) {
                        Logger.info(TAG, "已存在同名文件，直接读取：$fileName")
                        return ContentUris.withAppendedId(uriInner, fileId)
                    } else
                        try {
                            val deleteUri = ContentUris.withAppendedId(uriInner, fileId)
                            resolverInner.delete(deleteUri, null, null)
                            Logger.info(TAG, "已清理 MediaStore 幽灵记录: $oldPath")
                            return null
                        } catch (e: Exception) {
                            Logger.logThrowable(e)
                            return null
                        }

                }
                return null
            }
        return silentUri
    }

    /**
     * 获取文件 Uri
     */
    fun getFileUri(context: Context, file: File): Uri {
        // The authority must match a FileProvider declared for the app, otherwise getUriForFile
        // throws.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0+ (API 24+) 使用 FileProvider
            FileProvider.getUriForFile(
                context, "com.paifa.operator.downloadFileProvider", file
            )
        } else {
            // Android 7.0 以下可直接用 file 协议
            Uri.fromFile(file)
        }
    }

    /**
     * 获取文件的 MIME 类型
     */
    fun getMimeType(fileName: String): String {
        // Example: "Report.PDF" gives "pdf" and "application/pdf"; an unknown or missing extension
        // falls back to "application/octet-stream".
        val extension = fileName.substringAfterLast('.', "").lowercase()
        val mimeTypeMap = android.webkit.MimeTypeMap.getSingleton()
        return mimeTypeMap.getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }


    /**
     * 将字母、数字、中文、下划线、连字符和点以外的字符替换为 _，并转为小写
     */
    fun sanitizeFileName(name: String): String {
        return name.replace(Regex("[^a-zA-Z0-9\\u4e00-\\u9fa5_\\-.]"), "_").lowercase()
    }
}
