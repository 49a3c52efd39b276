/*
 * Marker contract that adds no methods to LifecycleListener.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.LifecycleListener;

public interface CopyProductHostView extends LifecycleListener {
}
