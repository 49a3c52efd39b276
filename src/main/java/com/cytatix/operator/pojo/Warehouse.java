/*
 * Holds one warehouse's data and shows it in list UIs through the Selectable and TitledItem
 * contracts. The warehouse name is the title, the preformatted stockFormat text is the subtitle,
 * and a selection flag is kept on the object. Fields marked with Expose(serialize=false,
 * deserialize=false) are skipped by Gson in both directions when Gson honours Expose annotations.
 */
package com.cytatix.operator.pojo;

import app.model.Selectable;
import app.model.TitledItem;

import com.google.gson.annotations.Expose;

public class Warehouse implements Selectable, TitledItem {
  public static long SUPPLIER_WAREHOUSE_ID = 99999;

  public long corpId;
  public String warehouseName;
  public long warehouseStatus;
  public String warehouseAddr;
  public int sysStatus;
  public long sysVersion;
  public long sysSequence;
  public long createTime;
  public long modifyTime;
  public long provinceId;
  public long cityId;
  public long districtId;
  public long countryId;
  public long warehouseId;

  @Expose(deserialize = false, serialize = false)
  public String warehouseNameOriginal;
  @Expose(deserialize = false, serialize = false)
  public int warehouseType;

  @Expose(deserialize = false, serialize = false)
  public double warehouseStock;
  @Expose(deserialize = false, serialize = false)
  public double warehouseLockStock;
  @Expose(deserialize = false, serialize = false)
  public int deliveryMode;

  @Expose(deserialize = false, serialize = false)
  public double auxiliaryStock;
  @Expose(deserialize = false, serialize = false)
  public double lockAuxiliaryStockStock;

  @Expose(deserialize = false, serialize = false)
  public boolean selected;

  @Expose(deserialize = false, serialize = false)
  public String stockFormat;

  public interface Status {
    int DEFAULT = 1;
    int DISABLE = 2;
    int PENDING = 4;
  }

  public Warehouse() {
  }

  public Warehouse(long warehouseId, String warehouseName) {
    this.warehouseId = warehouseId;
    this.warehouseName = warehouseName;
  }

  /**
   * Free stock is total minus locked: 10 in stock with 3 locked gives 7. The result goes negative
   * if the locked amount is greater than the stock.
   */
  public double getAvailableStock() {
    return warehouseStock - warehouseLockStock;
  }

  @Override
  public String getTitle() {
    return warehouseName;
  }

  @Override
  public String getSubtitle() {
    return stockFormat;
  }

  @Override
  public boolean getSelected() {
    return selected;
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Writes straight into warehouseName, so getTitle and toString return the new value.
   */
  @Override
  public void setTitle(String title) {
    warehouseName = title;
  }

  /**
   * Replaces stockFormat, which getSubtitle returns.
   */
  public void setSubtitle(String subtitle) {
    stockFormat = subtitle;
  }

  /**
   * Returns only the name, which is null when no name was set, so anything that renders via
   * toString shows just the warehouse name.
   */
  @Override
  public String toString() {
    return warehouseName;
  }
}
