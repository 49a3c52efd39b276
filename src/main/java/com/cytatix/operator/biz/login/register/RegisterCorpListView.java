/*
 * View contract that shows and hides progress and receives the list of industries the registration
 * form offers.
 */
package com.cytatix.operator.biz.login.register;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Industry;

import java.util.List;

public interface RegisterCorpListView extends BaseView {

    void showProgress();

    void hideProgress();

    /**
     * The industries the registration form offers.
     */
    void showRegionList(List<Industry> regionLists);
}
