/*
 * View contract that receives the string results of the single and batch price requests.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;

public interface CopyProductPriceView extends BaseView {
    void showPriceResult(String data);
    void showPriceBatchResult(String data);
}
