/*
 * Names the multiple-select presenter's type while adding nothing to LifecycleListener.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.base.LifecycleListener;

interface OfflineProductMultipleSelectView extends LifecycleListener {
}
