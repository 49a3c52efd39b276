/*
 * Lifecycle-aware view that displays one CpProductSettingEntity and can hide its loading
 * indicator.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public interface CopyProductSettingEditView extends LifecycleListener {

  void hideLoading();

  void showSetting(CpProductSettingEntity setting);
}
