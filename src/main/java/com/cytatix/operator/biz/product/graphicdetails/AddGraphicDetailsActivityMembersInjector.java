/*
 * Assigns the given AppManager to the activity's productManager field, which uploadImages later
 * uses to reach the file manager.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import com.cytatix.operator.manager.AppManager;

import dagger.MembersInjector;

public abstract class AddGraphicDetailsActivityMembersInjector implements MembersInjector {
  public static void injectProductManager(AddGraphicDetailsActivity instance,
      AppManager productManager) {
    instance.productManager = productManager;
  }
}
