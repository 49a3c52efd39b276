/*
 * Wraps a country list and resolves the current id to a country that has a telephone code.
 */
package com.cytatix.operator.pojo

import android.text.TextUtils

data class CountryList(val countries:List<Country>,
                       val currentCountryId:Long
) {
    fun getCurrentCountry():Country?
    {
        // An id of 0 returns null without filtering.
        if(currentCountryId==0L){
            return null
        }
        val countryList=countries.filter {
            !TextUtils.isEmpty(it.telephoneCode)
                    && it.countryId==currentCountryId
        }.ifEmpty {
            null
        }
        return countryList?.firstOrNull()
    }
}
