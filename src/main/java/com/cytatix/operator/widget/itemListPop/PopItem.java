/*
 * Holds a popup row's label and its icon resource value; index starts at -1.
 */
package com.cytatix.operator.widget.itemListPop;

public class PopItem {

  public String text;
  public int iconRes;
  int index;

  public PopItem(String text, int iconRes) {
    this.text = text;
    this.iconRes = iconRes;

    this.index = -1;
  }
}
