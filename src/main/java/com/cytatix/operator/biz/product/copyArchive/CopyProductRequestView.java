/*
 * View contract that receives a raw ApiRespExt result and a separate save-success signal.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.remote.model.ApiRespExt;

public interface CopyProductRequestView extends BaseView {
  void showResult(ApiRespExt value);

  void onSaveSuccess();
}
