/*
 * View contract for the entrance screen that receives the traders-and-products count response.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.TradersAndProductsResp;

public interface CopyProductEntranceView extends BaseView {
    void showTradersAndProducts(TradersAndProductsResp resp);
}
