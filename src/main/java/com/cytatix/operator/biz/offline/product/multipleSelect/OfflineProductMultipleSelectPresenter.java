/*
 * Presenter that adds nothing to BasePresenter; the fragment returns it from createPresenter.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.base.BasePresenter;

import javax.inject.Inject;

public class OfflineProductMultipleSelectPresenter extends BasePresenter
    implements OfflineProductMultipleSelectView{

    @Inject
    OfflineProductMultipleSelectPresenter() {
    }

}
