/*
 * A Dagger-style component that fills the injected fields of a CloudOrderFragment.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

public interface CloudOrderFragmentComponent {
    void injectFragment(CloudOrderFragment fragment);
}
