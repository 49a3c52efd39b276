package app.model;

import com.cytatix.operator.pojo.OfflineProductExtend;

import java.util.List;

/**
 * 离线商品管理界面
 */

public interface OfflineProductView extends ViewCallback {

  /**
   * 更新product信息
   */
  public void showOfflineProducts(boolean success, List<OfflineProductExtend> offlineProductExtend, String message);

  /**
   * 显示离线商品管理
   */
  public void showOfflineProduct(OfflineProductExtend offlineProductExtend);
}
