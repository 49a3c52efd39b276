/*
 * Paged request for logistics options, adding a cart id that defaults to 0.
 */
package com.cytatix.operator.pojo

import com.cytatix.operator.remote.model.PageRequest

class LogisticsListReq constructor(
        var cartId: Long = 0
) : PageRequest()
