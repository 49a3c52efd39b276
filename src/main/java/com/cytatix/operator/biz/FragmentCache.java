package com.cytatix.operator.biz;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytatix.operator.biz.customer.MainCustomersFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.order.MainOrdersFragment;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListFragment;
import com.cytatix.operator.biz.product.MainProductsFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment;

public class FragmentCache {
    private final FragmentManager fragmentManager;

    private Fragment productListFragment;
    private Fragment shoppingCartFragment;
    private Fragment stockOrderShoppingCartFragment;
    private Fragment ordersFragment;
    private Fragment customersFragment;
    private Fragment supplierFragment;
    private Fragment deliveryListFragment;
    private Fragment deliveryOrderListFragment;
    private Fragment allotShoppingCartFragment;
    private Fragment warehouseOrderFragment;
    private Fragment stockCountFragment;
    private Fragment offlineShoppingCartFragment;
    private Fragment offlineCustomerFragment;
    private Fragment offlineProductListFragment;
    private Fragment offlineOrderListFragment;
    private Fragment stockOutOrderListFragment;

    public FragmentCache(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public Fragment getFragment(String key) {
        Fragment fragment = null;
        switch (key) {
            case "ShoppingCartFragment":
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = new MainShoppingCartFragment();
                }
                fragment = shoppingCartFragment;
                break;
            case "AllotShoppingCartFragment":
                if (allotShoppingCartFragment == null) {
                    allotShoppingCartFragment = new TransferShoppingCartFragment();
                }
                fragment = allotShoppingCartFragment;
                break;
            case "StockOrderShoppingCartFragment":
                if (stockOrderShoppingCartFragment == null) {
                    stockOrderShoppingCartFragment = new StockInFragment();
                }
                fragment = stockOrderShoppingCartFragment;
                break;
            case "ProductListFragment":
                if (productListFragment == null) {
                    productListFragment = new MainProductsFragment();
                }
                fragment = productListFragment;
                break;
            case "StockProductListFragment":
                if (productListFragment == null) {
                    productListFragment = new MainProductsFragment();
                }
                fragment = productListFragment;
                break;
            case "OrdersFragment":
                if (ordersFragment == null) {
                    ordersFragment = new MainOrdersFragment();
                }
                fragment = ordersFragment;
                break;
            case "CustomersFragment":
                if (customersFragment == null) {
                    customersFragment = new MainCustomersFragment();
                }
                fragment = customersFragment;
                break;
            case "StockCountFragment":
                if (stockCountFragment == null) {
                    stockCountFragment = new StockCountFragment();
                }
                fragment = stockCountFragment;
                break;
            case "SupplierFragment":
                if (supplierFragment == null) {
                    supplierFragment = new SupplierListFragment();
                }
                fragment = supplierFragment;
                break;
            case "StockOrderFragment":
                if (ordersFragment == null) {
                    ordersFragment = new StockOrderListFragment();
                }
                fragment = ordersFragment;
                break;
            case "DeliveryListFragment":
                if (deliveryListFragment == null) {
                    deliveryListFragment = new DeliveryListFragment();
                }
                fragment = deliveryListFragment;
                break;
            case "DeliveryOrderListFragment":
                if (deliveryOrderListFragment == null) {
                    deliveryOrderListFragment = new DeliveryOrderListFragment();
                }
                fragment = deliveryOrderListFragment;
                break;
            case "WarehouseOrderFragment":
                if (warehouseOrderFragment == null) {
                    warehouseOrderFragment = new WarehouseOrderFragment();
                }
                fragment = warehouseOrderFragment;
                break;

            case "OfflineShoppingCartFragment":
                if (offlineShoppingCartFragment == null) {
                    offlineShoppingCartFragment = new OfflineShoppingCartFragment();
                }
                fragment = offlineShoppingCartFragment;
                break;
            case "OfflineCustomerFragment":
                if (offlineCustomerFragment == null) {
                    offlineCustomerFragment = new OfflineCustomerListFragment();
                }
                fragment = offlineCustomerFragment;
                break;
            case "OfflineProductListFragment":
                if (offlineProductListFragment == null) {
                    offlineProductListFragment = new OfflineProductListFragment();
                }
                fragment = offlineProductListFragment;
                break;

            case "OfflineOrderListFragment":
                if (offlineOrderListFragment == null) {
                    offlineOrderListFragment = new OfflineOrderListFragment();
                }
                fragment = offlineOrderListFragment;
                break;
            case "StockOutOrderListFragment":
                if (stockOutOrderListFragment == null) {
                    stockOutOrderListFragment = new OutBoundDeliveryOrderListFragment();
                }
                fragment = stockOutOrderListFragment;
                break;
        }
        return fragment;
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(savedInstanceState.getString("ProductListFragment")))
                productListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("ProductListFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("ShoppingCartFragment")))
                shoppingCartFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("ShoppingCartFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("OrdersFragment")))
                ordersFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OrdersFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("CustomersFragment")))
                customersFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("CustomersFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("StockOrderShoppingCartFragment")))
                stockOrderShoppingCartFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("StockOrderShoppingCartFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("SupplierFragment")))
                supplierFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("SupplierFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("DeliveryListFragment")))
                deliveryListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("DeliveryListFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("DeliveryOrderListFragment")))
                deliveryOrderListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("DeliveryOrderListFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("AllotShoppingCartFragment")))
                allotShoppingCartFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("AllotShoppingCartFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("WarehouseOrderFragment")))
                warehouseOrderFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("WarehouseOrderFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("StockCountFragment")))
                stockCountFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("StockCountFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("OfflineShoppingCartFragment")))
                offlineShoppingCartFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OfflineShoppingCartFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("OfflineCustomerFragment")))
                offlineCustomerFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OfflineCustomerFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("OfflineProductListFragment")))
                offlineProductListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OfflineProductListFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("OfflineOrderListFragment")))
                offlineOrderListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("OfflineOrderListFragment"));
            if (!TextUtils.isEmpty(savedInstanceState.getString("StockOutOrderListFragment")))
                stockOutOrderListFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("StockOutOrderListFragment"));
        }
    }

    public Fragment takeFragment(String key) {
        Fragment fragment = null;
        switch (key) {
            case "ShoppingCartFragment":
                fragment = shoppingCartFragment;
                shoppingCartFragment = null;
                break;
            case "StockOrderShoppingCartFragment":
                fragment = stockOrderShoppingCartFragment;
                stockOrderShoppingCartFragment = null;
                break;
            case "ProductListFragment":
                fragment = productListFragment;
                productListFragment = null;
                break;
            case "StockProductListFragment":
                fragment = productListFragment;
                productListFragment = null;
                break;
            case "OrdersFragment":
                fragment = ordersFragment;
                ordersFragment = null;
                break;
            case "CustomersFragment":
                fragment = customersFragment;
                customersFragment = null;
                break;
            case "StockCountFragment":
                fragment = stockCountFragment;
                stockCountFragment = null;
                break;
            case "SupplierFragment":
                fragment = supplierFragment;
                supplierFragment = null;
                break;
            case "StockOrderFragment":
                fragment = ordersFragment;
                ordersFragment = null;
                break;
            case "DeliveryListFragment":
                fragment = deliveryListFragment;
                deliveryListFragment = null;
                break;
            case "DeliveryOrderListFragment":
                fragment = deliveryOrderListFragment;
                deliveryOrderListFragment = null;
                break;
            case "AllotShoppingCartFragment":
                fragment = allotShoppingCartFragment;
                allotShoppingCartFragment = null;
                break;
            case "WarehouseOrderFragment":
                fragment = warehouseOrderFragment;
                warehouseOrderFragment = null;
                break;
            case "OfflineShoppingCartFragment":
                fragment = offlineShoppingCartFragment;
                offlineShoppingCartFragment = null;
                break;
            case "OfflineCustomerFragment":
                fragment = offlineCustomerFragment;
                offlineCustomerFragment = null;
                break;
            case "OfflineProductListFragment":
                fragment = offlineProductListFragment;
                offlineProductListFragment = null;
                break;
            case "OfflineOrderListFragment":
                fragment = offlineOrderListFragment;
                offlineOrderListFragment = null;
                break;
            case "StockOutOrderListFragment":
                fragment = stockOutOrderListFragment;
                stockOutOrderListFragment = null;
                break;
        }
        return fragment;
    }
}
