/*
 * Interface the fragment component is cast to; BaseHiltFragment calls injectFragment once per
 * fragment, on attach.
 */
package com.cytatix.operator.biz.offline.orderPlacing;

public interface OfflineOrderPlacingFragmentInjector {

  void injectFragment(OfflineOrderPlacingFragment fragment);
}
