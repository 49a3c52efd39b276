/*
 * Adapts a print-info request to a void callback. On success the list of Base64 strings is stored,
 * DeliverPrintService is started with its key, and the caller is told of success at once, before
 * any printing has run; errors pass straight through.
 */
package com.cytatix.operator.biz.print.deliver

import android.content.Intent
import app.base.ResultCallback
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.remote.model.ApiVoidResp

class PrintInfoCallbackAdapter(private val callback: ResultCallback<ApiVoidResp>?) : ResultCallback<List<String>> {
    override fun onResult(t: List<String>) {
        handleResult(t)
    }

    override fun onError(e: Throwable?) {
        callback?.onError(e)
    }

    fun handleResult(response: List<String>) {
        val intent = Intent(KpApp.getApp(), DeliverPrintService::class.java)
        intent.putExtra("print_info", DeliverPrintUtils.instance.saveInfo(response))
        KpApp.getApp().startService(intent)
        callback?.onResult(ApiVoidResp())
    }

}
