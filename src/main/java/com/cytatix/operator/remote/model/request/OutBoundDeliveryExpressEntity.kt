package com.cytatix.operator.remote.model.request

/**
 * 功能说明： 出仓-快递配送-配送信息
 */
class OutBoundDeliveryExpressEntity(var expressNo: String? = null)
