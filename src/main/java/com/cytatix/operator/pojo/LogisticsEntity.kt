/*
 * Describes one logistics option: carrier, destination, fees, shipping mode, expected time window,
 * cargo weight and volume; every field has a default, so an instance can be built with no
 * arguments.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.utils.CodecUtils
import com.paifa.operator.R

data class LogisticsEntity(
        var address: String? = null,
        var cityId: Long = 0,
        var cityName: String? = null,
        var contractName: String? = null,
        var contractPhone: String? = null,
        var countryId: Long = 0,
        var countryName: String = "",
        var districtId: Long = 0,
        var districtName: String = "",
        var logisticsId: Long = 0,
        var logisticsName: String = "",
        var logisticsType: Int = 0,
        var provinceId: Long = 0,
        var provinceName: String? = null,
        var status: Int = 0,
        var shippingFee: Double = 0.0,
        var codServiceFee: Double = 0.0,
        var confStatus: Int = 0,
        var crossBorder: Int = 0,
        var shippingType: Int = 0,
        var expectTimeStart: Long = 0,
        var expectTimeEnd: Long = 0,
        var expectTimeRemark: String = "",
        var totalWeight: Double = 0.0,
        var totalVolume: Double = 0.0
) {
    /**
     * Uses an empty separator, so the parts are joined with nothing between them.
     */
    fun getAddressDetail(): String {
        return CodecUtils.joinNonEmptySeparated("", countryName, provinceName, cityName, districtName, address)
    }


    /**
     * Maps shippingType 0, 1, 2 to ship, truck and aeroplane icons; any other value returns -1,
     * which is no resource id.
     */
    fun getShippingTypeIcon(): Int {
        return when (shippingType) {
            0 -> R.drawable.ship
            1 -> R.drawable.truck
            2 -> R.drawable.aeroplane
            else -> -1
        }
    }
}
