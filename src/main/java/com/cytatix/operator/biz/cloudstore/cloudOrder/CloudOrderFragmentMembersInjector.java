/*
 * Sets CloudOrderFragment's package-visible presenter field directly; injectPresenter is static,
 * so callers need no instance of this abstract class.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import dagger.MembersInjector;

public abstract class CloudOrderFragmentMembersInjector
  implements MembersInjector<CloudOrderFragment> {

  public static void injectPresenter(CloudOrderFragment instance,
      CloudOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
