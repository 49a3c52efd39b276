package com.cytatix.operator.utils

/**
 * 下载事件
 */
data class ProductDownloadEvent(val hasTask: Boolean, val hasError: Boolean, val status: String)
