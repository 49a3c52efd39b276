/*
 * Empty presenter for the detail screen, built through constructor injection.
 */
package com.cytatix.operator.biz.bulletin.detail;

import javax.inject.Inject;

import com.cytatix.operator.base.BasePresenter;

public class MessageDetailPresenter extends BasePresenter {

    @Inject
    public MessageDetailPresenter() {
    }

}
