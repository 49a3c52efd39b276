/*
 * View contract that shows a loaded CpProductSettingEntity, or an empty state when no setting
 * exists.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public interface CopyProductSettingLoadView extends BaseView {
  void showSettingDetail(CpProductSettingEntity setting);

  void showEmptySetting();
}
