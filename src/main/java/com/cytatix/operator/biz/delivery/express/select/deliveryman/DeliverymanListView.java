package com.cytatix.operator.biz.delivery.express.select.deliveryman;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Staff;

import java.util.List;

/**
 * 已有配送员列表
 */
public interface DeliverymanListView extends BaseView {
  /**
   * 展示配送员列表
   */
  void showDeliverymanList(List<Staff> datas);
}
