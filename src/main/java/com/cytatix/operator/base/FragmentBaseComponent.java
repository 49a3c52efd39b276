/*
 * Fragment-level Hilt component contract. One abstract class implements Hilt's FragmentComponent,
 * the default ViewModel factory entry point, and one injector or entry-point interface for each
 * fragment screen. Hilt-generated fragment bases obtain this component and cast it to their own
 * interface to run injection, so a fragment whose interface is left out of this list fails at that
 * cast. The nested builder binds the Fragment instance when the component is created, which makes
 * that fragment available to every binding the component provides. In Hilt, a fragment component
 * is created from its enclosing activity component and is not built on its own.
 */
package com.cytatix.operator.base;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.biz.MainDrawerInjector;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragmentInjector;
import com.cytatix.operator.biz.delivery.DeliveryListFragmentInjector;
import com.cytatix.operator.biz.order.log.OrderOperationsFragmentComponent;
import com.cytatix.operator.biz.order.orderlist.OrderListInjector;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListFragmentInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentInjector;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockComponent;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragmentComponent;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.FragmentInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartComponent;
import com.cytatix.operator.biz.stock.product.StockProductDetailEntryPoint;

import app.inject.ClueFragmentInjector;

import dagger.BindsInstance;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Several interfaces share a simple name, so all but one are written with their full package. The
 * bare FragmentInjector resolves to the stockShoppingCart.common import. The incomeflow, offline
 * common, offline multipleSelect, order and batchPrintLabel versions are qualified, as are both
 * CustomerListFragmentInjector types. Hilt's FragmentComponent must also be qualified, because
 * this package has its own class named FragmentComponent and an unqualified name would resolve to
 * that class. When adding a screen, qualify its interface if its simple name already appears here.
 */
public abstract class FragmentBaseComponent
        implements
        MainDrawerInjector,
        com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragmentComponent,
        com.cytatix.operator.biz.customer.CustomerFragmentEntryPoint,
        ClueFragmentInjector,
        com.cytatix.operator.biz.customer.customerlist.CustomerListFragmentInjector,
        TransactionFlowFragmentInjector,
        com.cytatix.operator.biz.customer.productrecord.ProductRecordFragmentInjector,
        com.cytatix.operator.biz.customer.visitor.VisitorListFragmentInjector,
        DeliveryListFragmentInjector,
        com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragmentInjector,
        app.voice.SpeechFragmentInjector,
        com.cytatix.operator.biz.more.fund.addflow.select.TargetClientComponent,
        com.cytatix.operator.biz.more.fund.allflow.AllFlowFragmentInjector,
        com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragmentInjector,
        com.cytatix.operator.biz.offline.order.OfflineOrderListInjector,
        com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragmentInjector,
        com.cytatix.operator.biz.offline.product.OfflineProductListFragmentInjector,
        com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragmentInjector,
        com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragmentInjector,
        com.cytatix.operator.biz.order.log.OrderFlowsFragmentComponent,
        com.cytatix.operator.biz.order.log.OrderDeliverysFragmentComponent,
        OrderOperationsFragmentComponent,
        com.cytatix.operator.biz.order.orderdetail.OrderDetailFragmentComponent,
        com.cytatix.operator.biz.order.orderdetail.OrderPreviewFragmentComponent,
        com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentInjector,
        OrderListInjector,
        OutBoundDeliveryOrderListFragmentInjector,
        com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragmentInjector,
        com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsFragmentInjector,
        com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingInjector,
        com.cytatix.operator.biz.product.MainProductsFragmentInjector,
        CopyProductDetailFragmentInjector,
        com.cytatix.operator.biz.product.copyArchive.CopyProductListComponent,
        com.cytatix.operator.biz.product.list.SearchProductListFragmentInjector,
        StockCountSearchProductListFragmentInjector,
        com.cytatix.operator.biz.product.list.multipleSelect.ProductFragmentInjector,
        ProductDetailStockComponent,
        com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragmentListener,
        ShoppingCartFragmentComponent,
        com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartComponent,
        com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragmentInjector,
        com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentInjector,
        com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragmentInjector,
        StockShoppingCartFragmentInjector,
        FragmentInjector,
        TransferShoppingCartComponent,
        StockProductDetailEntryPoint,
        com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragmentComponent,
        com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingComponent,
        com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragmentInjector,
        com.cytatix.operator.biz.supplier.SupplierListFragmentInjector,
        com.cytatix.operator.biz.supplier.product.SupplierProductListFragmentInjector,
        com.cytatix.operator.biz.supplier.search.SupplierNameSearchFragmentComponent,
        com.cytatix.operator.biz.transfer.product.PlacingFragmentInjector,
        com.cytatix.operator.biz.warehouse.stockCount.StockCountFragmentComponent,
        com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragmentComponent,
        com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragmentInjector,
        com.cytatix.operator.biz.more.fund.incomeflow.FragmentInjector,
        com.cytatix.operator.biz.offline.shoppingCart.common.FragmentInjector,
        com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.FragmentInjector,
        com.cytatix.operator.biz.order.FragmentInjector,
        com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragmentInjector,
        com.cytatix.operator.biz.print.label.batchPrintLabel.FragmentInjector,
        com.cytatix.operator.biz.product.list.common.ProductListFragmentInjector,
        com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent
{

    // Member interfaces are implicitly static, so this package-private builder needs no enclosing
    // instance. Redeclaring fragment() adds @BindsInstance, which tells Dagger to bind the
    // argument into the graph as the Fragment, so it must be supplied before build(). It returns
    // the parent builder type, so chained calls continue on FragmentComponentBuilder.
    interface FragmentBaseComponentBuilder extends FragmentComponentBuilder {

        /**
         * Adds an instance of {@link Fragment} to the component at build time.
         *
         * @param fragment object to add to the component
         */
        @Override
        FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
    }

}
