package com.cytatix.operator.biz.customer.customerlist;

import java.util.Arrays;

import java.util.List;

public abstract class TripleItemLists {
  /**
   * Returns a fixed-size list of the three elements in argument order.
   */
  public static List listOf(Object element1, Object element2, Object element3) {
    return Arrays.asList(new Object[] { element1, element2, element3 });
  }
}
