/*
 * Data class carrying staff, corporation, token, region, language and version values; every
 * parameter has a default, so it can be built with no arguments, and taxConfig, paiFaFlag and role
 * are read-only.
 */
package com.cytatix.operator.pojo

data class WebViewBaseEntity(
    var corpId: String = "",
    var countryId: String = "",
    var staffId: String = "",
    var staffName: String = "",
    var staffAvatar: String = "",
    var token: String = "",
    var source: Int = 0,
    var uuid: String = "",
    var region:String="",
    var language: String = "",
    var version: String = "",
    val taxConfig: TaxConfig? = null,
    val paiFaFlag: Int = -1,
    val role:Int = 4
)
