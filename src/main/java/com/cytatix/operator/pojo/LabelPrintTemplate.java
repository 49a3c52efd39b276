/*
 * Describes a label print template: paper size, print mode, barcode type and the list of printable
 * items, each keyed by a string such as "productName" or "price". The item getters find the first
 * entry in items with a matching key and cache it in a private field. After items is replaced,
 * revertItem must clear those caches before the getters are used again. Paper size decides the
 * line limit, whether spec and a barcode line show, which items initSelect turns on, and the text
 * initPaperSpec writes.
 */
package com.cytatix.operator.pojo;

import com.annimon.stream.Stream;
import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

/**
 * Description: 标签打印
 */

public class LabelPrintTemplate {
  public long id;
  public long corpId;
  public String name;
  public int paperSpecType;
  /** 50*15， 40*30 etc */
  public String paperSpec;
  public List<ItemsBean> items;
  public int printFieldName;
  public int printWay;//打印方式，1--云打印，2--本地打印
  public String previewUrl;
  public int codeType;//条码类型，0--条形码，1--二维码
  public int rowNums;//1-一行，2-两行，3-三行，4-四行
  public long createTime;
  public long modifyTime;
  public int paidType;//业务类型，1--免费，2--付费
  public boolean customType; // 是否为自定义字段
  public long templateId;

  /**
   * Written and read through JsonHelper.BooleanSerializer instead of Gson's default boolean
   * handling.
   */
  @JsonAdapter(JsonHelper.BooleanSerializer.class) public boolean industryOption;//行业标签字段

  public int width, height;

  /**
   * Gives the line limit for the current paperSpecType. For example, SIZE_40_30 (1) allows 4 lines
   * and SIZE_20_10 (7) allows 1. SIZE_30_25, SIZE_70_38 and any unknown code fall to default and
   * return Integer.MAX_VALUE, which puts no practical cap on lines.
   */
  public int getMaxLine() {
    switch (paperSpecType) {
      case LabelPrintTemplate.PaperSize.SIZE_40_30:
        return 4;
      case LabelPrintTemplate.PaperSize.SIZE_50_15:
        return 3;
      case LabelPrintTemplate.PaperSize.SIZE_30_20:
        return 2;
      case LabelPrintTemplate.PaperSize.SIZE_30_10:
      case LabelPrintTemplate.PaperSize.SIZE_20_10:
        return 1;
      case LabelPrintTemplate.PaperSize.SIZE_70_25:
        return 3;
      default:
        return Integer.MAX_VALUE;
    }
  }

  /**
   * Lazy caches for the item getters below. Null means the item has not been looked up yet or was
   * not found, so a missing key is searched again on every call.
   */
  private ItemsBean productNameItem; //商品名称
  private ItemsBean productNoItem;   //商品编号
  private ItemsBean priceItem;       //销售单价
  private ItemsBean barcodeItem;     //条形码
  private ItemsBean attributesItem;        //商品属性
  private ItemsBean specItem;        //商品规格
  private ItemsBean unitItem;        //商品单位


  /**
   * Returns the first item whose itemKey equals the given key, or null when none matches. An item
   * with a null itemKey throws, because the comparison calls equals on it.
   */
  private ItemsBean getTargetItem(String itemKey) {
    return Stream.of(items).filter(itemsBean -> matchesItemKey(itemKey, itemsBean)).findFirst().orElse(null);
  }


  /**
   * Searches only while the cache is null. Once found, later calls return the cached item even if
   * items has changed, until revertItem clears it; the other getters below work the same way.
   */
  public ItemsBean getProductNameItem() {
    if (productNameItem == null) {
      productNameItem = getTargetItem(ItemKey.PRODUCT_NAME);
    }
    return productNameItem;
  }


  public ItemsBean getProductNoItem() {
    if (productNoItem == null) {
      productNoItem = getTargetItem(ItemKey.PRODUCT_NO);
    }
    return productNoItem;
  }


  public ItemsBean getPriceItem() {
    if (priceItem == null) {
      priceItem = getTargetItem(ItemKey.PRICE);
    }
    return priceItem;
  }


  public ItemsBean getBarCodeItem() {
    if (barcodeItem == null) {
      barcodeItem = getTargetItem(ItemKey.BARCODE);
    }
    return barcodeItem;
  }


  public ItemsBean getAttributesItem() {
    if (attributesItem == null) {
      attributesItem = getTargetItem(ItemKey.ATTR);
    }
    return attributesItem;
  }


  public ItemsBean getSpecItem() {
    if (specItem == null) {
      specItem = getTargetItem(ItemKey.SPEC);
    }
    return specItem;
  }


  public ItemsBean getUnitItem() {
    if (unitItem == null) {
      unitItem = getTargetItem(ItemKey.UNIT);
    }
    return unitItem;
  }


  /**
   * Clears every cached item so the next getter call searches items again; call this after items
   * is replaced or reordered.
   */
  public void revertItem() {
    productNameItem = null;
    productNoItem = null;
    priceItem = null;
    barcodeItem = null;
    attributesItem = null;
    specItem = null;
    unitItem = null;
  }


  /**
   * False only for SIZE_30_10 and SIZE_20_10; includeBarCodeLine below is its exact inverse.
   */
  public boolean showSpec() {
    return paperSpecType != PaperSize.SIZE_30_10 && paperSpecType != PaperSize.SIZE_20_10;
  }


  public boolean includeBarCodeLine() {
    return paperSpecType == PaperSize.SIZE_30_10 || paperSpecType == PaperSize.SIZE_20_10;
  }


  /**
   * Public entry point that delegates to itemKeyEquals; the key comes first and the item second.
   */
  public static boolean matchesItemKey(String itemKey, ItemsBean bean) {
    return itemKeyEquals(itemKey, bean);
  }


  /**
   * Calls equals on bean.itemKey, so the bean's key must be non-null, while a null itemKey
   * argument simply gives false.
   */
  private static boolean itemKeyEquals(String itemKey, ItemsBean bean) {
    return bean.itemKey.equals(itemKey);
  }


  /**
   * Always selects the product name item. The price item is selected for SIZE_40_30, SIZE_30_25,
   * SIZE_50_15, SIZE_70_25 and SIZE_30_20, and deselected for SIZE_30_10, SIZE_20_10, SIZE_70_38
   * and any other code. Both items must exist in items: a missing key makes the getter return
   * null, and the assignment then throws.
   */
  public void initSelect() {
    getProductNameItem().select = true;
    switch (paperSpecType) {
      case PaperSize.SIZE_40_30:
      case PaperSize.SIZE_30_25:
      case PaperSize.SIZE_50_15:
      case PaperSize.SIZE_70_25:
      case PaperSize.SIZE_30_20:
        getPriceItem().select = true;
        break;
      case PaperSize.SIZE_30_10:
        getPriceItem().select = false;
        break;
      case PaperSize.SIZE_20_10:
      default:
        getPriceItem().select = false;
        break;
    }
  }


  /**
   * Overwrites paperSpec with text derived from paperSpecType; an unknown type leaves it as an
   * empty string.
   */
  public void initPaperSpec() {
    paperSpec = sizeToSpec(paperSpecType);
  }


  /**
   * Maps a PaperSize code to its width*height text. For example, 3 gives "50mm*15mm" and 8 gives
   * "70mm*38mm"; any code outside 1 to 8 returns "".
   */
  public static String sizeToSpec(int size) {
    String paperSpecStr = "";
    switch (size) {
      case LabelPrintTemplate.PaperSize.SIZE_40_30:
        paperSpecStr = "40mm*30mm";
        break;
      case LabelPrintTemplate.PaperSize.SIZE_30_25:
        paperSpecStr = "30mm*25mm";
        break;
      case LabelPrintTemplate.PaperSize.SIZE_50_15:
        paperSpecStr = "50mm*15mm";
        break;
      case LabelPrintTemplate.PaperSize.SIZE_30_20:
        paperSpecStr = "30mm*20mm";
        break;
      case LabelPrintTemplate.PaperSize.SIZE_30_10:
        paperSpecStr = "30mm*10mm";
        break;
      case LabelPrintTemplate.PaperSize.SIZE_20_10:
        paperSpecStr = "20mm*10mm";
        break;
      case LabelPrintTemplate.PaperSize.SIZE_70_25:
        paperSpecStr = "70mm*25mm";
        break;
      case PaperSize.SIZE_70_38:
        paperSpecStr = "70mm*38mm";
    }
    return paperSpecStr;
  }


  /** 标签条码类型，条形码和二维码 */
  public interface BarCodeType {
    int BARCODE = 0;
    int QRCODE = 1;
  }

  /** 标签打印纸张规格 */
  public interface PaperSize {
    /**
     * Codes stored in paperSpecType; they do not follow size order, for example SIZE_20_10 is 7.
     */
    int SIZE_40_30 = 1;
    int SIZE_30_25 = 2;
    int SIZE_50_15 = 3;
    int SIZE_30_20 = 4;
    int SIZE_30_10 = 5;
    int SIZE_70_25 = 6;
    int SIZE_20_10 = 7;
    int SIZE_70_38 = 8;
  }


  /** 标签item的key */
  public interface ItemKey {
    /**
     * Compared exactly and case-sensitively with ItemsBean.itemKey by getTargetItem.
     */
    String PRODUCT_NAME = "productName";
    String PRODUCT_NO = "productNo";
    String PRICE = "price";
    String BARCODE = "barcode";
    String ATTR = "attributes";
    String SPEC = "spec";
    String UNIT = "unit";
  }


  // 打印方式
  // 1--云打印
  // 2--本地打印
  public interface PrintWay {

    int CLOUD = 1;
    int LOCAL = 2;
  }


  /** 标签打印行数 */
  public interface LabelRow {
    /**
     * Row codes count from 0, so ROW_1 is 0, unlike rowNums above, which counts from 1.
     */
    int ROW_1 = 0;
    int ROW_2 = 1;
    int ROW_3 = 2;
    int ROW_4 = 3;
  }

  /**
   * One printable field of the template, identified by itemKey and matched against the ItemKey
   * values by the getters above.
   */
  public static class ItemsBean {
    public String itemName;
    public String itemKey;
    public int sortNum; // for template customization
    public int line;    // for template customization
    public boolean select; //是否打印
    public long priceTypeId;//商品的价格id
    public List<AttrLabel> attrList;

    public static class AttrLabel {
      public String itemKey;
      public String itemName;
      public long id; // 属性id
    }
  }
}
