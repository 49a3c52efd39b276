/*
 * Builds a bare presenter; its managers stay unset until the members injector fills them.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.shareNew;

import dagger.internal.Factory;

public abstract class ShareProductPresenterFactory implements Factory<ShareProductPresenter> {

    public static ShareProductPresenter create() {
        return new ShareProductPresenter();
    }
}
