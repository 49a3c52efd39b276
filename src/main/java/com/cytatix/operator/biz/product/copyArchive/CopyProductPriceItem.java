/*
 * Builds the rows of the copy price-ratio screen, one per price kind, and binds each row to a
 * shared FastCpBatchCpProductRequest through a ratio key. Cost always comes first, then the
 * limited price when the order setting enables it, then each enabled price type in list order.
 * Every row except cost reads its starting ratio back from the request. Cost is forced to 100 and
 * written into the request before any other row is read.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Context;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class CopyProductPriceItem {
  private String name;
  private String ratioKey;
  private Double ratio;
  private FastCpBatchCpProductRequest request;

  /**
   * priceTypes must hold only ProductSetting.PriceType elements, because any other element fails
   * the cast in the loop. Every returned item holds the same request reference, so a ratio set on
   * the request is visible through all rows.
   */
  public static List buildPriceItems(Context context, List priceTypes,
      FastCpBatchCpProductRequest request) {
    List priceItems = new ArrayList();
    // 总是加载成本设置
    CopyProductPriceItem costItem = new CopyProductPriceItem();
    costItem.setName(context.getString(R.string.cost));
    costItem.setRatioKey("costRatio");
    costItem.setRatio(100d);
    // Overwrites any earlier costRatio in the request, so each build resets the cost ratio to 100.
    request.setValueByKey(costItem.getRatioKey(), costItem.getRatio());
    costItem.setRequest(request);

    priceItems.add(costItem);
    // Reads the global order setting, so the limited-price row appears only while limitedPrice is
    // on.
    if (BasicDataManager.getOrderSetting().limitedPrice) {
      CopyProductPriceItem priceItem = new CopyProductPriceItem();
      priceItem.setName(context.getString(R.string.limited_price));
      priceItem.setRatioKey("salePriceRatio");
      priceItem.setRequest(request);
      // The starting ratio is whatever the request already holds under salePriceRatio.
      priceItem.setRatio(request.getValueByKey(priceItem.getRatioKey()));
      priceItems.add(priceItem);
    }
    // An empty priceTypes list yields only the cost row, plus the limited-price row when it is
    // enabled.
    for (int position = 0; position < priceTypes.size(); position++) {
      ProductSetting.PriceType priceType = (ProductSetting.PriceType) priceTypes.get(position);
      if (priceType.priceTypeStatus) {
        CopyProductPriceItem priceItem = new CopyProductPriceItem();
        priceItem.setName(priceType.priceTypeName);
        // The key follows list position, not the count of enabled types. With three types where
        // the second is disabled, the rows use price1Ratio and price3Ratio, and no row uses
        // price2Ratio.
        priceItem.setRatioKey(String.format("price%dRatio", position + 1));
        priceItem.setRatio(request.getValueByKey(priceItem.getRatioKey()));
        priceItem.setRequest(request);
        priceItems.add(priceItem);
      }
    }
    return priceItems;
  }

  public String getRatioKey() {
    return ratioKey;
  }

  public Double getRatio() {
    return ratio;
  }

  public FastCpBatchCpProductRequest getRequest() {
    return request;
  }

  public String getName() {
    return name;
  }

  public void setRatioKey(String ratioKey) {
    this.ratioKey = ratioKey;
  }

  public void setRatio(Double ratio) {
    this.ratio = ratio;
  }

  public void setRequest(FastCpBatchCpProductRequest request) {
    this.request = request;
  }

  public void setName(String name) {
    this.name = name;
  }
}
