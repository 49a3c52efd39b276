/*
 * Callbacks that SpecAttrPresenter drives: showing the spec list (null on failure), showing a spec
 * detail, load failure, and save success or failure.
 */
package com.cytatix.operator.biz.more.setting.specification;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;

import java.util.List;

public interface SpecAttrView extends BaseView {
    void showSpecs(List<Spec> specs);

    void onSaveSucceeded(SpecDetail specDetail);

    void onSaveFailed();

    void onLoadFailed();

    void showSpecDetail(SpecDetail specDetail);
}
