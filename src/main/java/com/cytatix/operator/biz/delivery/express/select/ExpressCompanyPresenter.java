/*
 * Presenter contract for the company picker: load the initial lists, and search with either a
 * fresh first page or the next page.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.base.LifecycleListener;

interface ExpressCompanyPresenter extends LifecycleListener {
    void loadData();

    void searchExpress(boolean clearData, String text);
}
