/*
 * Callbacks the product detail presenter drives: error and printer-error prompts, one printed
 * label per showPrintInfo call, enabled state, search results, categories and field-update
 * confirmations.
 */
package com.cytatix.operator.biz.product.productDetail;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Product;

import java.util.List;

public interface ProductDetailView2 extends BaseView {
    void showError();

    void showPrintInfo(PrintInfo printInfo);

    void onGroupUpdated(String group);

    void setEnabledState(boolean enabled);

    void showSearchResult(List<Product> datas, boolean isShowAll);

    void showCategories(List datas);

    void showPrinterError(int type);
}
