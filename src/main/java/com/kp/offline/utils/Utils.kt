/*
 * Static helpers for HTTP over one shared OkHttp client, and for formatting a millisecond
 * timestamp found in a path. download and post each start a GlobalScope coroutine that only
 * enqueues an asynchronous call, so their results arrive later on OkHttp's callback thread.
 * download calls next directly on that thread, while post routes its result through postReturn to
 * the main dispatcher. Both report failure to next as an empty string rather than throwing.
 * getBuildTime checks a folder name before passing it to formatTimestamp.
 */
package com.kp.offline.utils

import android.util.Log
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.buffer
import okio.sink

class Utils {
    companion object {
        private val TAG = "pfdev-OfflineUtils"
        
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        /**
         * Shared by download and post; connect, read and write are each capped at 60000 ms, so a
         * stalled transfer ends in onFailure or an exception.
         */
        private val httpClient = OkHttpClient.Builder()
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .build()

        fun getTag(): String {
            return TAG
        }

        /**
         * Overwrites the file at downloadPath with the body fetched from url; next receives
         * downloadPath on success or an empty string on failure, on OkHttp's thread.
         */
        fun download(url: String, downloadPath: String, next: (downloadPath: String) -> Unit) {
            GlobalScope.launch {
                // Taken before enqueueing, so the logged totalTime also covers queueing and
                // connecting.
                val startTime = System.currentTimeMillis()
                val request = Request.Builder()
                    .url(url)
                    .build()

                httpClient.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        next("")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        var sink: BufferedSink? = null
                        // Set only after close succeeds, so the finally block can tell success
                        // from any exception in opening, writing or flushing.
                        var written = false
                        try {
                            sink = File(downloadPath).sink().buffer()
                            sink.writeAll(response.body!!.source())
                            // Closing inside the try flushes the buffer here, so a flush failure
                            // counts as failure; the later close in finally then has no effect.
                            sink.close()
                            written = true
                            Log.i("DOWNLOAD", "download success")
                            Log.i("DOWNLOAD", "totalTime=" + (System.currentTimeMillis() - startTime))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.i("DOWNLOAD", "download failed: ${e.localizedMessage}")
                        } finally {
                            // Releases the file when writeAll threw before the first close.
                            sink?.close()
                            response.close()
                            // Runs in finally; next gets an empty string when the body could
                            // not be written.
                            next(if (written) downloadPath else "")
                        }
                    }
                })
            }
        }

        fun formatTimestamp(path: String): String {
            // The text before the first '/' must be epoch milliseconds: "1700000000000/a" formats
            // 1700000000000, while a non-numeric or empty first segment throws
            // NumberFormatException.
            val timestamp = path.split("/").first()
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(timestamp.toLong()))
        }

        /**
         * A loaded package lives in a folder named after its version timestamp (www/biz/<createTime>):
         * that time, formatted; empty when the path names no such folder.
         */
        fun getBuildTime(packagePath: String): String {
            // Only the last segment is checked: "www/biz/1700000000000" yields a date,
            // "www/biz/latest" yields "".
            val name = File(packagePath).name
            return if (name.toLongOrNull() == null) "" else formatTimestamp(name)
        }

        /**
         * next gets the raw response body on the main thread whatever the HTTP status, or an empty
         * string when the call fails.
         */
        fun post(url: String, data: String, next: (data: String) -> Unit) {
            val requestBody = RequestBody.create(JSON_MEDIA_TYPE, data)
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .build()
            try {
                GlobalScope.launch {
                    httpClient.newCall(request).enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            Log.e("OfflineUtils", "请求出错：${e.localizedMessage}")
                            postReturn("", next)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            // Read in full regardless of status code, so non-2xx bodies also reach
                            // next.
                            val resp = response.body!!.string()
                            postReturn(resp, next)
                        }
                    })
                }
            } catch (e: Exception) {
                Log.e("OfflineUtils", "发送请求出错：${e.localizedMessage}")
                postReturn("", next)
            }
        }

        /**
         * Runs next on the main dispatcher; an exception thrown by next is only logged.
         */
        fun postReturn(data: String, next: (data: String) -> Unit) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    next(data)
                } catch (e: Exception) {
                    Log.e(getTag(), "请求出错：${e.localizedMessage}")
                }
            }   
        }
    }
}
