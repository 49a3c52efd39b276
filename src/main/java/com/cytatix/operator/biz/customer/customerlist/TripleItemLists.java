package com.cytatix.operator.biz.customer.customerlist;

import com.esotericsoftware.kryo.serializers.e1_2;

import java.util.List;

public abstract class TripleItemLists {
  /**
   * Passes the three elements to e1_2.a in argument order.
   */
  public static List listOf(Object element1, Object element2, Object element3) {
    return e1_2.a(new Object[] { element1, element2, element3 });
  }
}
