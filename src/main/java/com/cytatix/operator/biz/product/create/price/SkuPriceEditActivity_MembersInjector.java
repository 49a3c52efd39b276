/*
 * Sets the activity's productManager field to the given BasicDataManager.
 */
package com.cytatix.operator.biz.product.create.price;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class SkuPriceEditActivity_MembersInjector implements MembersInjector { public static void injectManager(SkuPriceEditActivity instance, BasicDataManager manager) { instance.productManager = manager; }
     }
