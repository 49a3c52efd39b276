/*
 * Holds extra delivery order data as mutable fields: address parts with their ids, contact
 * details, amounts such as fees, VAT, debt and receivables, counts, a version and the linked
 * return orders.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.remote.model.response.ReturnOrderInfo

/**
 * Every property except returnOrders has a default, so callers must pass returnOrders; as a plain
 * class it gets no generated equals, hashCode, copy or toString.
 */
class DeliveryOrderExtend(
    var addressPhoneCountry: String? = null,
    var codAndShip: Double = 0.0,
    var codFee: Double = 0.0,
    var contractName: String? = null,
    var contractPhone: String? = null,
    var debt: Double = 0.0,
    var deductionAmount: Double = 0.0,
    var disAccount: Double = 0.0,
    var distributeAddress: String? = null,
    var distributeCity: String? = null,
    var distributeCityId: Long = 0L,
    var distributeCountry: String? = null,
    var distributeCountryId: Long = 0L,
    var distributeDistrict: String? = null,
    var distributeDistrictId: Long = 0L,
    var distributeImage: String? = null,
    var distributeProvince: String? = null,
    var distributeProvinceId: Long = 0L,
    var distributeRemark: String? = null,
    var distributeType: Long = 0L,
    var dvyOrderFlowCount: Long = 0L,
    var receivable: Double = 0.0,
    var received: Double = 0.0,
    var returnTotalAmount: Double = 0.0,
    var shippingFee: Double = 0.0,
    var storeId: Long = 0L,
    var storeName: String? = null,
    var totalAmount: Double = 0.0,
    var totalSkuCount: Long = 0L,
    var vat: Double = 0.0,
    var version: Int = 0,
    var returnOrders: List<ReturnOrderInfo>,
) {
}
