/*
 * Pairs a product id with a download url that defaults to empty.
 */
package com.cytatix.operator.pojo

data class DownloadProductBean(
    var productId: Long,
    var url: String = ""
)
