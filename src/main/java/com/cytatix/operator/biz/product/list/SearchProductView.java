/*
 * Screen contract the search presenter drives: search and scan results, a close request when a
 * search or scan fails, paged product data, and hiding the page-loading indicator.
 */
package com.cytatix.operator.biz.product.list;

import app.base.PageViewOption;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;

import java.util.List;

public interface SearchProductView extends BaseView {

    void showSearchResult(List productList, String searchText);

    /**
     * barcode receives the presenter's search text, which is empty for a plain scan.
     */
    void showScanResult(ScanCodeAddProductResp resp, String barcode);

    void close();

    /**
     * 展示商品分页数据
     *
     * @param pageViewOption 商品分页数据
     */
    void showProductPage(PageViewOption pageViewOption);

    void hidePageLoading();
}
