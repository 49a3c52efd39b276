/*
 * Holds print data between a network callback and DeliverPrintService, and wraps print calls on
 * the injected print manager. A list of strings is stored under a numeric key that fits in an
 * intent extra, and the service takes it out by that key.
 */
package com.cytatix.operator.biz.print.deliver

import app.base.ResultCallback
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.remote.model.ApiVoidResp
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode

class DeliverPrintUtils {

    private val taskMap by lazy { ConcurrentHashMap<Long, List<String>>() }

    fun saveInfo(printInfo: List<String>): Long {
        // The key starts at the current time in milliseconds and moves up past any key in use.
        var key = System.currentTimeMillis()
        // putIfAbsent is atomic, so two saves in the same millisecond t get keys t and t+1, even
        // from different threads.
        while (taskMap.putIfAbsent(key, printInfo) != null) key++
        return key
    }

    /**
     * Removing on read makes each key single-use; an unknown key returns null.
     */
    fun takeInfo(key: Long): List<String>? = taskMap.remove(key)

    companion object {
        // A single shared instance, so keys saved by the callback adapter are found by the service
        // in the same process.
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeliverPrintUtils()
        }

        @JvmStatic
        fun deliverCloudPrint(orderId: Long, orderType: Int, printId: Long, printerId: Long, callback: ResultCallback<ApiVoidResp>?) {
            val adapter = VoidCallbackAdapter(callback)
            DIProvider.stockManager.getPrintManager().deliverCloudPrint2(orderId, orderType, printerId, printId, adapter)
        }

        @JvmStatic
        fun fetchPrintInfo(orderId: Long, orderType: Int, printId: Long, pageNum: Int, deviceNo: String, callback: ResultCallback<ApiVoidResp>?) {
            val adapter = PrintInfoCallbackAdapter(callback)
            DIProvider.stockManager.getPrintManager().getDeliverPrintInfo(orderId, orderType, printId, pageNum, deviceNo, adapter)
        }
    }

}
