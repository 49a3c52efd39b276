/*
 * Callbacks SpecDetailPresenter uses to report whether saving a spec detail succeeded or failed.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SpecDetail;

public interface SpecDetailView extends BaseView {
    void onSaveFailed();

    void onSpecDetailSaved(SpecDetail specDetail);
}
