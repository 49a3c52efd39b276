/*
 * Builds and rebuilds the flat row list for one product's stock count screen. buildItems clears
 * the list and emits a header, up to two spec selector rows, SKU rows each followed by their batch
 * rows, and a footer. rebuildItems later removes the SKU, batch and footer rows, applies a newly
 * picked spec element to the selector rows and the elements list, and re-adds the SKU rows. The
 * elements list is shared state holding one chosen element per spec level, read by index and
 * written back by resolveElement and updateElementAt. findPositionOfElement then finds the first
 * batch row of the deepest chosen element.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventoryProductBatch;
import com.cytatix.operator.pojo.InventoryProductSku;
import com.cytatix.operator.pojo.ProductSkuModel;

import java.util.Collections;
import java.util.List;

public class StockCountItem implements MultiItemEntity {
  // Item types: 0 header, 1 and 2 spec selectors, 3 sku, 4 batch (base unit only),
  // 5 batch (several units), 6 footer
  private int itemType = 0;
  /**
   * 0 when the row's SKU has a single batch and 1 when it is one of several; only addBatchItem
   * sets it.
   */
  private int batchIndex;
  private InventoryProduct product;
  /**
   * Set on selector rows, and only on the first SKU row added for a model.
   */
  private ProductSkuModel skuModel;
  private InventoryProductSku sku;
  private InventoryProductBatch batch;
  /**
   * Spec element the row belongs to; it is null on batch rows of a product without SKU models.
   */
  private Element element;

  /**
   * Takes the deepest chosen element, which is the first one with a non-zero specId when scanning
   * from the end. Returns the index of the first batch row (type 4 or 5) whose element has that
   * elementId. If no element qualifies, or elements is null or empty, it returns the first batch
   * row of any element, and -1 when nothing matches. Example: elements [A(spec 3), B(spec 0)]
   * selects A, so the first batch row under A is returned.
   */
  public static int findPositionOfElement(List<StockCountItem> items, List<Element> elements) {
    Element element = null;
    if (elements != null && elements.size() > 0) {
      for (int i = elements.size() - 1; i >= 0; i--) {
        if (elements.get(i).specId != 0) {
          element = elements.get(i);
          break;
        }
      }
    }
    for (int i = 0; i < items.size(); i++) {
      StockCountItem item = items.get(i);
      if ((item.getItemType() == 4
          || item.getItemType() == 5)) {
        if (element == null || (item.getElement() != null && element.elementId == item.getElement().elementId)) {
          return i;
        }
      }
    }
    return -1;
  }

  /**
   * Precondition: elements needs an entry for every spec level that gets resolved, because
   * resolveElement reads it by index; an entry with elementId 0 counts as not yet chosen.
   */
  public static void buildItems(List<StockCountItem> items, InventoryProduct product,
      List<Element> elements) {
    items.clear();
    StockCountItem item;

    item = new StockCountItem();
    item.setItemType(0);
    item.setProduct(product);
    items.add(item);

    List<ProductSkuModel> productSkuList = product.productSkuList;
    if (productSkuList != null && productSkuList.size() > 0) {
      // The reversal is made in place on the product's own list, so later reads, rebuildItems
      // included, see the reversed order, and calling buildItems again on the same product flips
      // it back.
      Collections.reverse(productSkuList);
      // With one spec level there is no selector row, and its SKU rows follow the header directly.
      if (productSkuList.size() == 1) {
        ProductSkuModel skuModel2 = productSkuList.get(0);
        List<Element> elements2 = skuModel2.elements;
        if (elements2 != null && elements2.size() > 0) {
          resolveElement(productSkuList, elements, 0);
          addSkuItems(items, product, skuModel2, elements);
        }
      } else {
        // Two or three levels get a type 1 selector for the first level; with more than three
        // levels only the footer follows that selector.
        ProductSkuModel skuModel1 = productSkuList.get(0);
        ProductSkuModel skuModel2 = productSkuList.get(1);
        List<Element> elements1 = skuModel1.elements;
        if (elements1 != null && elements1.size() > 0) {
          Element element1 = resolveElement(productSkuList, elements, 0);
          item = new StockCountItem();
          item.setItemType(1);
          item.setProduct(product);
          item.setElement(element1);
          item.setSkuModel(skuModel1);
          items.add(item);
          List<Element> elements2 = skuModel2.elements;
          if (elements2 != null && elements2.size() > 0) {
            // The second level is resolved even when there are only two levels, so elements[1] is
            // filled before addSkuItems looks up SKUs.
            Element element2 = resolveElement(productSkuList, elements, 1);
            if (productSkuList.size() == 2) {
              addSkuItems(items, product, skuModel2, elements);
            } else if (productSkuList.size() == 3) {
              item = new StockCountItem();
              item.setItemType(2);
              item.setProduct(product);
              item.setElement(element2);
              item.setSkuModel(skuModel2);
              items.add(item);

              resolveElement(productSkuList, elements, 2);
              ProductSkuModel skuModel3 = productSkuList.get(2);
              List<Element> element3s = skuModel3.elements;
              if (element3s != null && element3s.size() > 0) {
                addSkuItems(items, product, skuModel3, elements);
              }
            }
          }
        }
      }
    } else {
      // Without spec models, the batches of the product's first SKU are added directly, with a
      // null element.
      List<InventoryProductSku> skuList = product.inventoryProductSkuList;
      if (skuList != null && skuList.size() > 0) {
        InventoryProductSku sku = skuList.get(0);
        List<InventoryProductBatch> batches = sku.inventoryProductBatchDataList;
        addBatchItems(items, product, null, batches);
      }
    }

    // The footer closes the list in every branch.
    item = new StockCountItem();
    item.setItemType(6);
    item.setProduct(product);
    items.add(item);
  }

  /**
   * Picks the batch row layout: type 5 when any of the unit names 2 to 5 is non-empty, otherwise
   * type 4.
   */
  private static void addBatchItem(List<StockCountItem> items, InventoryProduct product,
      Element element, InventoryProductBatch batch, int batchIndex) {
    StockCountItem item = new StockCountItem();
    if (!TextUtils.isEmpty(product.unit5Name)
        || !TextUtils.isEmpty(product.unit2Name)
        || !TextUtils.isEmpty(product.unit3Name)
        || !TextUtils.isEmpty(product.unit4Name)) {
      item.setItemType(5);
    } else {
      item.setItemType(4);
    }
    item.setElement(element);
    item.setProduct(product);
    item.setBatch(batch);
    item.setBatchIndex(batchIndex);
    items.add(item);
  }

  /**
   * Adds one batch row per batch, with batchIndex 1 when there are several batches and 0 for a
   * lone batch; a null or empty list adds nothing. Example: three batches give three rows, each
   * with batchIndex 1.
   */
  public static void addBatchItems(List<StockCountItem> items, InventoryProduct product,
      Element element, List<InventoryProductBatch> batches) {
    if (batches != null && batches.size() > 0) {
      if (batches.size() > 1) {
        for (InventoryProductBatch batch : batches) {
          addBatchItem(items, product, element, batch, 1);
        }
      } else {
        InventoryProductBatch batch = batches.get(0);
        addBatchItem(items, product, element, batch, 0);
      }
    }
  }

  /**
   * For each element of the model, looks up its SKU using the full elements list and skips
   * elements with no SKU or with a SKU that has no batches. Each SKU kept becomes a type 3 row
   * followed by its batch rows.
   */
  public static void addSkuItems(List<StockCountItem> items, InventoryProduct product,
      ProductSkuModel skuModel, List<Element> elements) {
    List<Element> elementList = skuModel.elements;
    if (elementList != null && elementList.size() > 0) {
      StockCountItem item;
      int index = 0;
      for (Element element : skuModel.elements) {
        InventoryProductSku sku = product.getInventoryProductSku(elements, element);
        if (sku != null) {
          List<InventoryProductBatch> batches = sku.inventoryProductBatchDataList;
          if (batches == null || batches.size() == 0) {
            //商品不显示0库存的批次
            continue;
          }

          item = new StockCountItem();
          item.setItemType(3);
          // index counts SKU rows actually added, not elements, so the model lands on the first
          // visible SKU row even when earlier elements were skipped.
          if (index == 0) {
            item.setSkuModel(skuModel);
          }
          item.setProduct(product);
          item.setSku(sku);
          item.setElement(element);
          items.add(item);
          addBatchItems(items, product, element, sku.inventoryProductBatchDataList);
          index++;
        }
      }
    }
  }

  @Override
  public int getItemType() {
    return itemType;
  }

  /**
   * 获取元素，当第一次读取不到元素时，选择其中一个元素
   */
  private static Element resolveElement(List<ProductSkuModel> skuModels, List<Element> elements,
      int index) {
    // Both lists must hold at least index+1 entries. A chosen elementId of 0 is replaced by the
    // model's first element, and that element is written back into elements so later SKU lookups
    // use it.
    ProductSkuModel skuModel1 = skuModels.get(index);
    Element element1 = elements.get(index);
    if (element1.elementId == 0) {
      element1 = skuModel1.elements.get(0);
      elements.set(index, element1);
    }
    return element1;
  }

  /**
   * Stores element in the first row of the given type and at elements[index]; when no such row
   * exists, neither is changed.
   */
  private static void updateElementAt(List<StockCountItem> items, List<Element> elements,
      int itemType, int index, Element element) {
    for (StockCountItem item : items) {
      if (item.getItemType() == itemType) {
        elements.set(index, element);
        item.setElement(element);
        break;
      }
    }
  }

  /**
   * Expects items built by buildItems for the same product. Header and selector rows (types 0, 1,
   * 2) are kept and everything else is rebuilt for the picked element.
   */
  public static void rebuildItems(List<StockCountItem> items, InventoryProduct product,
      List<Element> elements, Element element) {
    // Walks backwards so that removals don't shift rows not yet checked; StockCountItem keeps
    // identity equals, so remove(Object) drops exactly this row.
    for (int i = items.size() - 1; i >= 0; i--) {
      StockCountItem item = items.get(i);
      if (item.getItemType() == 6
          || item.getItemType() == 3
          || item.getItemType() == 4
          || item.getItemType() == 5) {
        items.remove(item);
      }
    }

    List<ProductSkuModel> productSkuList = product.productSkuList;
    if (productSkuList != null && productSkuList.size() > 0) {
      // With two levels, the pick goes to selector 1 and elements[0] without checking which level
      // it comes from. With one level or more than three levels, only the footer is re-added.
      if (productSkuList.size() == 2) {
        ProductSkuModel skuModel1 = productSkuList.get(0);
        ProductSkuModel skuModel2 = productSkuList.get(1);
        List<Element> elements1 = skuModel1.elements;
        if (elements1 != null && elements1.size() > 0) {
          updateElementAt(items, elements, 1, 0, element);
          List<Element> element2s = skuModel2.elements;
          if (element2s != null && element2s.size() > 0) {
            addSkuItems(items, product, skuModel2, elements);
          }
        }
      } else if (productSkuList.size() == 3) {
        //查找选中的规格
        ProductSkuModel skuModel1 = productSkuList.get(0);
        ProductSkuModel skuModel2 = productSkuList.get(1);
        ProductSkuModel skuModel3 = productSkuList.get(2);
        List<Element> elements1 = skuModel1.elements;
        if (elements1 != null && elements1.size() > 0) {
          // A pick from the first level also resets the second level to its first element; a pick
          // from the second level updates only selector 2. Example: picking first-level X sets
          // elements[0]=X and elements[1] to the first element of level two.
          if (skuModel1.elements.indexOf(element) > -1) {
            updateElementAt(items, elements, 1, 0, element);
            List<Element> element2s = skuModel2.elements;
            if (element2s != null && element2s.size() > 0) {
              updateElementAt(items, elements, 2, 1,
                  skuModel2.elements.get(0));
            }
          } else {
            List<Element> element2s = skuModel2.elements;
            if (element2s != null && element2s.size() > 0) {
              if (skuModel2.elements.indexOf(element) > -1) {
                updateElementAt(items, elements, 2, 1, element);
              }
            }
          }

          // The third level's SKU rows are re-added whichever level the pick came from, as long as
          // the first level has elements.
          List<Element> element3s = skuModel3.elements;
          if (element3s != null && element3s.size() > 0) {
            addSkuItems(items, product, skuModel3, elements);
          }
        }
      }
    }

    StockCountItem item = new StockCountItem();
    item.setItemType(6);
    item.setProduct(product);
    items.add(item);
  }

  public void setItemType(int itemType) {
    this.itemType = itemType;
  }

  public void setProduct(InventoryProduct product) {
    this.product = product;
  }

  public void setSkuModel(ProductSkuModel skuModel) {
    this.skuModel = skuModel;
  }

  public InventoryProduct getProduct() {
    return product;
  }

  public ProductSkuModel getSkuModel() {
    return skuModel;
  }

  public void setSku(InventoryProductSku sku) {
    this.sku = sku;
  }

  public InventoryProductSku getSku() {
    return sku;
  }

  public void setBatch(InventoryProductBatch batch) {
    this.batch = batch;
  }

  public InventoryProductBatch getBatch() {
    return batch;
  }

  public void setElement(Element element) {
    this.element = element;
  }

  public Element getElement() {
    return element;
  }

  public void setBatchIndex(int batchIndex) {
    this.batchIndex = batchIndex;
  }

  public int getBatchIndex() {
    return batchIndex;
  }
}
