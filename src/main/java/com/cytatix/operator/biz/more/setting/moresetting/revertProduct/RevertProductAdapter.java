/*
 * Binds one row per recycled product: name, enabled attribute values, deletion time, deleting
 * staff, thumbnail, search highlighting and a check mark. Selection lives in the adapter's id set
 * but is changed by the fragment, and it is read against the select-all flag. With the flag off
 * the set holds picked ids. With it on the set holds excluded ids. getProductAttr is static and
 * builds the attribute line from the current product settings.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class RevertProductAdapter extends BaseQuickAdapter<ProductRecycle, BaseViewHolder> {

  // 选中的商品
  private LongSparseArray<Long> selectProductIds = new LongSparseArray<>();
  /**
   * Query highlighted in both the name and the attribute views of every row bound after it is set.
   */
  private String searchText;
  /**
   * When true the id set is read as exclusions, so a row is checked only if its id is absent from
   * the set.
   */
  private boolean selectAll;

  RevertProductAdapter() {
    super(R.layout.adapter_revert_product, null);
  }

  LongSparseArray<Long> getSelectProductIds() {
    return selectProductIds;
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  public void setSelectAll(boolean selectAll) {
    this.selectAll = selectAll;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder holder, ProductRecycle item) {
    // A null item returns before any view is set.
    if (item == null) {
      return;
    }
    // The deletion line reads "<delete label>: " followed by deleteTime in yyyy-MM-dd HH:mm form.
    holder.setText(R.id.tv_product_name, item.productName)
        .setText(R.id.tv_product_attr, getProductAttr(item))
        .setText(R.id.tv_del_date, String.format(
            "%s: %s",
            holder.itemView.getContext()
                .getString(R.string.delete),
            DateUtils.formatTime(item.deleteTime, "yyyy-MM-dd HH:mm")))
        .setText(R.id.tv_del_staff_name, item.staffName);

    ImageLoader2.getInstance()
        .displayImage("product_img_small", item.productPic, holder.getView(R.id.iv_product_image));
    EditTextUtils.highlightSubstringWithColor(holder.getView(R.id.tv_product_name), searchText,
        R.color.kpBlue);
    EditTextUtils.highlightSubstringWithColor(holder.getView(R.id.tv_product_attr), searchText,
        R.color.kpBlue);

    // Example: with selectAll on and this id in the set, select is true and the row shows
    // unchecked. With selectAll off the same row shows checked.
    boolean select = selectProductIds.get(item.productId) != null;
    holder.getView(R.id.iv_multiple).setSelected(selectAll ? !select : select);
  }

  /**
   * Walks the settings' attrList by index and takes only enabled slots. Index 0 maps to productNo,
   * and indexes 1 to 8 map to productAttr1 to productAttr8. Other indexes and empty values add
   * nothing. Example: slots 0 and 2 are enabled, productNo is "A1" and productAttr2 is "Red",
   * giving "A1  |  Red". A null product or no match gives "".
   */
  public static String getProductAttr(ProductRecycle product) {
    List<String> attrs = new ArrayList<>();
    if (product != null) {
      ProductSetting setting = DIProvider.getStockManager().getSyncManager().getProductSettingCopy();
      for (int i = 0; i < setting.attrList.size(); i++) {
        if (setting.attrList.get(i).attrStatus) {
          switch (i) {
            case 0:         // 商品编号
              if (!TextUtils.isEmpty(product.productNo)) {
                attrs.add(product.productNo);
              }
              break;
            case 1:
              if (!TextUtils.isEmpty(product.productAttr1)) {
                attrs.add(product.productAttr1);
              }
              break;
            case 2:
              if (!TextUtils.isEmpty(product.productAttr2)) {
                attrs.add(product.productAttr2);
              }
              break;
            case 3:
              if (!TextUtils.isEmpty(product.productAttr3)) {
                attrs.add(product.productAttr3);
              }
              break;
            case 4:
              if (!TextUtils.isEmpty(product.productAttr4)) {
                attrs.add(product.productAttr4);
              }
              break;
            case 5:
              if (!TextUtils.isEmpty(product.productAttr5)) {
                attrs.add(product.productAttr5);
              }
              break;
            case 6:
              if (!TextUtils.isEmpty(product.productAttr6)) {
                attrs.add(product.productAttr6);
              }
              break;
            case 7:
              if (!TextUtils.isEmpty(product.productAttr7)) {
                attrs.add(product.productAttr7);
              }
              break;
            case 8:
              if (!TextUtils.isEmpty(product.productAttr8)) {
                attrs.add(product.productAttr8);
              }
              break;
          }
        }
      }
    }

    return TextUtils.join("  |  ", attrs);
  }
}
