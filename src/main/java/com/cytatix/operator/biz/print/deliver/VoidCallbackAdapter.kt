/*
 * Forwards results and errors unchanged to the wrapped callback and drops both when it is null, so
 * callers may pass no callback.
 */
package com.cytatix.operator.biz.print.deliver

import app.base.ResultCallback
import com.cytatix.operator.remote.model.ApiVoidResp

class VoidCallbackAdapter(private val callback: ResultCallback<ApiVoidResp>?) : ResultCallback<ApiVoidResp> {
    override fun onResult(t: ApiVoidResp) {
        handleResult(t)
    }

    override fun onError(e: Throwable?) {
        callback?.onError(e)
    }

    fun handleResult(response: ApiVoidResp) {
        callback?.onResult(response)
    }

}
