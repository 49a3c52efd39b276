package com.cytatix.operator.biz.customer.customerlist;

import java.util.Arrays;

import java.util.List;

public abstract class SingleItemLists {
  /**
   * Returns a fixed-size list holding the one element.
   */
  public static List listOf(Object element) {
    return Arrays.asList(new Object[] { element });
  }
}
