/*
 * Turns a CpProductSettingEntity into the flat list for the copy settings screen. The list always
 * holds four beans, in this order: basic-info header, its item group, sale-info header, its item
 * group. Each group item stores the entity field name as title, a display label as value, the
 * entity's int state for that field as position, and the entity itself, so a toggle can write back
 * by field name. A field whose state is 2 gets no item, so a group can be shorter than its field
 * list or empty.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.paifa.operator.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CopyProductSettingBean implements Serializable, MultiItemEntity {

  /**
   * Header text; set only on type-0 beans.
   */
  public String title;
  /**
   * Set only on type-1 beans; null on headers.
   */
  private List items;
  /**
   * 0 for a header, 1 for an item group; the adapter reads it as the RecyclerView view type.
   */
  private int itemType = 0;

  public static List buildItems(Context context, CpProductSettingEntity
      entity) {
    List beans = new ArrayList<>();

    CopyProductSettingBean bean = new CopyProductSettingBean();

    bean.itemType = 0;
    bean.title = context.getString(R.string.basic_info);
    beans.add(bean);

    bean = new CopyProductSettingBean();
    bean.itemType = 1;

    // The list is attached to the bean before the add calls, which fill it through the same
    // reference.
    List items = new ArrayList<>();
    bean.items = items;
    beans.add(bean);

    addIntItem(items, entity, "productImg", context.getString(R.string.product_img), entity
        .productImg);

    addIntItem(items, entity, "productName", context.getString(R.string.product_name),
        entity.productName);

    addIntItem(items, entity, "productNo", context.getString(R.string.product_number),
        entity.productNo);

    addIntItem(items, entity, "barcodes", context.getString(R.string.bar_code), entity
        .barcodes);

    addIntItem(items, entity, "brand", context.getString(R.string.brand), entity.brand);

    addIntItem(items, entity, "oem", context.getString(R.string.manufacturer), entity.oem);

    addIntItem(items, entity, "volume", context.getString(R.string.volume), entity.volume);

    addIntItem(items, entity, "weight", context.getString(R.string.weight), entity.weight);

    addIntItem(items, entity, "exp", context.getString(R.string.expiration_date), entity.exp);

    // An attribute label falls back to the generic label plus the index when the entity's name is
    // empty; for example, an empty productAttr3Name gives the product_attr string followed by "3".
    String common = context.getString(R.string.product_attr);
    addIntItem(items, entity, "productAttr1",
        TextUtils.isEmpty(entity.productAttr1Name) ? common + "1" : entity.productAttr1Name,
        entity.productAttr1);

    addIntItem(items, entity, "productAttr2",
        TextUtils.isEmpty(entity.productAttr2Name) ? common + "2" : entity.productAttr2Name,
        entity.productAttr2);

    addIntItem(items, entity, "productAttr3",
        TextUtils.isEmpty(entity.productAttr3Name) ? common + "3" : entity.productAttr3Name,
        entity.productAttr3);

    addIntItem(items, entity, "productAttr4",
        TextUtils.isEmpty(entity.productAttr4Name) ? common + "4" : entity.productAttr4Name,
        entity.productAttr4);

    addIntItem(items, entity, "productAttr5",
        TextUtils.isEmpty(entity.productAttr5Name) ? common + "5" : entity.productAttr5Name,
        entity.productAttr5);

    addIntItem(items, entity, "productAttr6",
        TextUtils.isEmpty(entity.productAttr6Name) ? common + "6" : entity.productAttr6Name,
        entity.productAttr6);

    addIntItem(items, entity, "productAttr7",
        TextUtils.isEmpty(entity.productAttr7Name) ? common + "7" : entity.productAttr7Name,
        entity.productAttr7);

    addIntItem(items, entity, "productAttr8",
        TextUtils.isEmpty(entity.productAttr8Name) ? common + "8" : entity.productAttr8Name,
        entity.productAttr8);

    addIntItem(items, entity, "productDetail", context.getString(R.string.graphic_details),
        entity.productDetail);

    bean = new CopyProductSettingBean();
    bean.itemType = 0;
    bean.title = context.getString(R.string.sale_info);
    beans.add(bean);

    bean = new CopyProductSettingBean();
    bean.itemType = 1;
    items = new ArrayList<>();
    bean.items = items;
    beans.add(bean);

    addIntItem(items, entity, "productSpec", context.getString(R.string.specification),
        entity.productSpec);

    addIntItem(items, entity, "productUnit", context.getString(R.string.unit), entity
        .productUnit);

    addIntItem(items, entity, "auxiliaryUnit", context.getString(R.string.auxiliary_unit),
        entity.auxiliaryUnit);

    // Only the cost item carries a hint, which the row shows as a bracketed remark.
    addItem(items, entity, "productCost", context.getString(R.string.cost), context
            .getString(R.string.product_cost),
        entity.productCost);


    return beans;
  }


  public static void addIntItem(List list, CpProductSettingEntity
      entity, String title, String value, int position) {
    // Passes an empty hint, which the row hides.
    addItem(list, entity, title, value, "", position);
  }


  // a state of 2 means the field is not offered, so no item is added for it
  public static void addItem(List list, CpProductSettingEntity
      entity, String title, String value, String hint, int position) {
    // Any other state, such as 0 or 1, becomes the item's starting toggle level.
    if (position != 2) {
      CopyProductSettingItem item = new CopyProductSettingItem();
      item.title = title;
      item.position = position;
      item.value = value;
      item.hint = hint;
      item.setting = entity;
      list.add(item);
    }
  }

  public List getItems() {
    return items;
  }

  @Override
  public int getItemType() {
    return itemType;
  }
}
