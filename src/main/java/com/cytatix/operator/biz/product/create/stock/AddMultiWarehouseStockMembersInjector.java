/*
 * Static helpers that write manager instances straight into an AddMultiWarehouseStockActivity's
 * fields: injectStockManager stores a BasicDataManager in warehouseManager, and
 * injectWarehouseManager stores a ProductManager in productStockService.
 */
package com.cytatix.operator.biz.product.create.stock;

import com.cytatix.operator.manager.BasicDataManager;

import com.cytatix.operator.manager.ProductManager;

import dagger.MembersInjector;

public abstract class AddMultiWarehouseStockMembersInjector implements MembersInjector {

    public static void injectStockManager(AddMultiWarehouseStockActivity instance, BasicDataManager stockManager){
        instance.warehouseManager = stockManager;
    }

    public static void injectWarehouseManager(AddMultiWarehouseStockActivity instance, ProductManager productManager){
        instance.productStockService = productManager;
    }

}
