/*
 * Static setter that writes a FlowTypePresenter2 directly into CustomTypeDialogFragment's
 * presenter field, so that field must be visible within this package.
 */
package com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type;

import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;

import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter2;

import dagger.MembersInjector;

public abstract class CustomTypeDialogFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(CustomTypeDialogFragment fragment, FlowTypePresenter2 presenter) {
    fragment.presenter = presenter;
  }
}
