/*
 * Holds one selectable entry for the Selectable contract: a title, a selection flag and an extra
 * integer position, each read and written through plain accessors without checks.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import app.model.Selectable;

public class SelectableItem implements Selectable {
  private int position;
  private boolean selected;
  private String title;

  public int getPosition() {
    return position;
  }

  public void setPosition(int position) {
    this.position = position;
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
