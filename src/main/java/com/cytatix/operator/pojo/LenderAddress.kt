/*
 * Lender address parts with region ids and phone, plus one computed display string.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.utils.CodecUtils

class LenderAddress {
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var address: String? = null
    var phone: String? = null
    var phoneCountry: String? = null
    var countryId: Long? = null
    var provinceId: Long? = null
    var cityId: Long? = null
    var districtId: Long? = null


    /**
     * For countryId 17230 the country name is left out; any other value, null included, puts
     * country first in the CodecUtils.joinNonEmpty call.
     */
    val showAddress: String
        get() {
            return when (countryId) {
                17230L -> CodecUtils.joinNonEmpty(province, city, district, address)
                else -> CodecUtils.joinNonEmpty(country, province, city, district, address)
            }
        }
}
