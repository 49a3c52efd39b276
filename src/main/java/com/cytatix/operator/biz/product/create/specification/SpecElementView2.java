/*
 * Callbacks through which SpecElementPresenter delivers a newly created element or a loaded spec
 * detail, after dismissing its loading dialog.
 */
package com.cytatix.operator.biz.product.create.specification;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;

public interface SpecElementView2 extends BaseView {
    void onElementSaved(SpecElement spec);
    void onDetailLoaded(SpecDetail detail);
}
