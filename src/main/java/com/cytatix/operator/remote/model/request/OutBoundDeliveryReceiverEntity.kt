package com.cytatix.operator.remote.model.request

/**
 * 功能说明： 出仓-快递配送-客户信息
 */
class OutBoundDeliveryReceiverEntity(
    var phoneCountry: String? = null,
    var receiverAddress: String? = null,
    var receiverCityId: Long = 0,
    var receiverCountryId: Long = 0,
    var receiverDistrictId: Long = 0,
    var receiverCityName: String? = null,
    var receiverCountryName: String? = null,
    var receiverDistrictName: String? = null,
    var receiverName: String? = null,
    var receiverPhone: String? = null,
    var receiverProvinceId: Long = 0,
    var receiverProvinceName: String? = null,
    var receiverType: Int = 0,
    var receiverBizId: Long? = 0,
    var receiverCompanyName: String? = null
)
