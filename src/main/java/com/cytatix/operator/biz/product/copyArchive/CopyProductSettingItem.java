/*
 * Plain mutable row holder that pairs a copy setting with its list position, title, hint and text
 * value.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

public class CopyProductSettingItem {
  public CpProductSettingEntity setting;
  public int position;
  public String title;
  public String hint;
  public String value;
}
