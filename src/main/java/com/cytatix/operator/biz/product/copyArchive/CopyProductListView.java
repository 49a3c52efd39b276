/*
 * View contract for the copy-product list. It receives copy settings, category lists with notify
 * and refresh flags, further UpperCorpEntity items, and a sync-share message.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

import java.util.List;

public interface CopyProductListView extends BaseView {
  void showProductSetting(CpProductSettingEntity setting);

  void showProductList(List<Category> copyProducts, boolean notify,
      Category category, boolean refresh);

  void showMoreProducts(List<UpperCorpEntity> copyProduct, boolean notify);

  void showSyncShare(String msg);
}
