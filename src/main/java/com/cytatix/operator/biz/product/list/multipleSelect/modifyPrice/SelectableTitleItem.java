/*
 * Keeps a title, an index and a selection flag behind the Selectable interface; the accessors only
 * read or write these public fields.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice;

import app.model.Selectable;

public class SelectableTitleItem implements Selectable {
  /**
   * Set only by the constructor; no Selectable method reads or changes it.
   */
  public int index;
  public String title;
  public boolean selected;

  public SelectableTitleItem(String title, int index) {
    this.title = title;
    this.index = index;
  }

  @Override
  public boolean getSelected() {
    return selected;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
  }
}
