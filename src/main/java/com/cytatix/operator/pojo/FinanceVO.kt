/*
 * Mutable holder pairing a nullable finance number with a nullable id.
 */
package com.cytatix.operator.pojo

class FinanceVO {
    var financeNo: String? = null
    var id: String? = null

    constructor(financeNo: String? = null, id: String? = null) {
        this.financeNo = financeNo
        this.id = id
    }

}
