package cache;

import com.cytatix.operator.pojo.ShoppingCart;

/**
 * Where the current sales cart is read from.
 */
public interface IShoppingCacheProvider {
    ShoppingCart getShoppingCart();
}
