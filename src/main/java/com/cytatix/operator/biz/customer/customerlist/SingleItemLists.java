package com.cytatix.operator.biz.customer.customerlist;

import com.esotericsoftware.kryo.serializers.e1_2;

import java.util.List;

public abstract class SingleItemLists {
  /**
   * Returns what e1_2.a gives for a one-element array.
   */
  public static List listOf(Object element) {
    return e1_2.a(new Object[] { element });
  }
}
