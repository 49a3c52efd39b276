/*
 * View contract for the company picker: the presenter pushes search pages, the common list and the
 * custom list with its maximum size.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

interface ExpressCompanyView extends BaseView {
    void showSearchResult(List<ExpressInfo> pageData, boolean hasMore);

    void showCommonExpress(List<ExpressInfo> items);

    void showCustomExpress(List<ExpressInfo> items, int maxCount);
}
