package com.cytatix.operator.biz.login.register;

import com.cytatix.operator.base.BaseView;

import java.util.List;

public interface RegisterCorpListView extends BaseView {

    void showProgress();

    void hideProgress();

    /**
     * This is a raw List, so this interface does not fix the element type.
     */
    void showRegionList(List regionLists);
}
