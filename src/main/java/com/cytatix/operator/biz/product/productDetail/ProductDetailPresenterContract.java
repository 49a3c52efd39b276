package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.operator.base.LifecycleListener;

/**
 * 商品详情
 */
public interface ProductDetailPresenterContract extends LifecycleListener {
}
