/*
 * Writes the injected presenter directly into the activity's package-private sharePresenter field.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.shareNew;

import dagger.MembersInjector;

public abstract class ShareProductMembersInjector implements MembersInjector<ShareProductActivity> {

    public static void injectPresenter(ShareProductActivity activity, ShareProductPresenter presenter) {
        activity.sharePresenter = presenter;
    }
}
