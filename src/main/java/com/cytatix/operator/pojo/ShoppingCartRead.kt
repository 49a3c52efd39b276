/*
 * Gives read-only access to the shopping cart held by an IShoppingCacheProvider, forwarding each
 * getter and flag check to the provider's current cart at call time. Nothing is cached here, so a
 * replaced cart shows up on the next call.
 */
package com.cytatix.operator.pojo

import cache.IShoppingCacheProvider

class ShoppingCartRead(
    private var shoppingCacheProvider: IShoppingCacheProvider
) {

    /**
     * Check this before the other members, since each of them dereferences shoppingCart directly.
     */
    fun cacheIsNull() = shoppingCacheProvider.shoppingCart == null

    fun getCartId() = shoppingCacheProvider.shoppingCart.cartId

    fun getSortKey() = shoppingCacheProvider.shoppingCart.sortKey

    fun getCustomerId() = shoppingCacheProvider.shoppingCart.customerId

    fun getCustomerTagId() = shoppingCacheProvider.shoppingCart.customerTagId

    fun getCustomerTagPriceRatio() = shoppingCacheProvider.shoppingCart.customerTagPriceRatio

    fun getCustomerDefaultPriceIndex() =
        shoppingCacheProvider.shoppingCart.customerDefaultPriceIndex

    fun getDeliveryType() = shoppingCacheProvider.shoppingCart.deliveryType

    fun getProductCount() = shoppingCacheProvider.shoppingCart.productCount

    fun getOrderId() = shoppingCacheProvider.shoppingCart.orderId

    fun isDraft() = shoppingCacheProvider.shoppingCart.isDraft()

    fun isKpPay() = shoppingCacheProvider.shoppingCart.isKpPay()

    fun isVisitor() = shoppingCacheProvider.shoppingCart.isVisitor()
}
