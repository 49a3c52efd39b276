package com.cytatix.operator.base;

import com.cytatix.operator.biz.customer.customerlist.CustomerListPresenter;
import com.cytatix.operator.biz.customer.customerlist.CustomerListPresenter_Factory;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment_MembersInjector;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowPresenter_Factory;
import com.cytatix.operator.biz.customer.visitor.VisitorListFragment;
import com.cytatix.operator.biz.customer.visitor.VisitorListFragment_MembersInjector;
import com.cytatix.operator.biz.customer.visitor.VisitorListPresenter_Factory;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowPresenter_Factory;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment_MembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter_Factory;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment_MembersInjector;
import com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter;
import com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter_Factory;
import com.cytatix.operator.biz.offline.order.OfflineOrderListPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment_MembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineProductListPresenter;
import com.cytatix.operator.biz.offline.product.OfflineProductListPresenter_Factory;
import com.cytatix.operator.biz.offline.product.OfflineProductListPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment_MembersInjector;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectPresenter_Factory;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter_Factory;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectPresenter_MembersInjector;
import com.cytatix.operator.biz.order.log.OrderDeliverysFragment;
import com.cytatix.operator.biz.order.log.OrderDeliverysFragment_MembersInjector;
import com.cytatix.operator.biz.order.log.OrderDeliverysPresenter_Factory;
import com.cytatix.operator.biz.order.log.OrderFlowsFragment;
import com.cytatix.operator.biz.order.log.OrderFlowsFragment_MembersInjector;
import com.cytatix.operator.biz.order.log.OrderFlowsPresenter_Factory;
import com.cytatix.operator.biz.order.log.OrderOperationsFragment;
import com.cytatix.operator.biz.order.log.OrderOperationsFragment_MembersInjector;
import com.cytatix.operator.biz.order.log.OrderOperationsPresenter_Factory;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailFragment;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailFragment_MembersInjector;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailPresenter;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailPresenter_Factory;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment_MembersInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenter;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenter_Factory;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenter_MembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.SelectCluePresenter;
import com.cytatix.operator.biz.product.MainProductsFragment;
import com.cytatix.operator.biz.product.MainProductsFragment_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyArchivePresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyArchivePresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.supplier.SupplierListFragment_MembersInjector;
import com.cytatix.operator.biz.supplier.SupplierListPresenter_Factory;
import com.cytatix.operator.biz.supplier.product.SupplierProductListFragment;
import com.cytatix.operator.biz.supplier.product.SupplierProductListFragment_MembersInjector;
import com.cytatix.operator.biz.supplier.product.SupplierProductListPresenter;
import com.cytatix.operator.biz.supplier.product.SupplierProductListPresenter_MembersInjector;
import com.cytatix.operator.biz.supplier.search.SupplierNameSearchFragment;
import com.cytatix.operator.biz.supplier.search.SupplierNameSearchFragment_MembersInjector;
import com.cytatix.operator.biz.supplier.search.SupplierNameSearchPresenter_Factory;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment_MembersInjector;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment_MembersInjector;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;
import com.cytatix.operator.utils.DataHelper;
import presenter.CorporationPresenter;

public final class DaggerAppComponent {

    /**
     * Fragment-level component. Each inject...2 method fills the injectable fields of a fragment
     * that already exists and hands back that same instance; it never creates the fragment. The
     * presenter helpers further down build a new presenter on every call, since no presenter is
     * kept in a field here.
     */
    private static final class FragmentCImpl extends AppFragmentComponent {
        private final FragmentCImpl fragmentCImpl = this;
        /**
         * Every manager, repository and dialog injected below is obtained through this reference,
         * so all fragment injections draw on the same singleton-level bindings.
         */
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;

        private MainProductsFragment injectMainProductsFragment2(MainProductsFragment fragment) {
            // The provider result is cast to the field type. If the binding yields another type,
            // this throws ClassCastException when the fragment is injected.
            MainProductsFragment_MembersInjector.injectAppManager(fragment, (AppManager) SingletonCImpl.appManagerProvider(singletonCImpl).get());
            return fragment;
        }

        private StockShoppingCartPresenter injectStockShoppingCartPresenter(StockShoppingCartPresenter presenter) {
            StockShoppingCartPresenter_MembersInjector.injectAppManager(presenter, (AppManager) SingletonCImpl.appManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private MainShoppingCartFragment injectMainShoppingCartFragment2(MainShoppingCartFragment fragment) {
            MainShoppingCartFragment_MembersInjector.injectAppManager(fragment, (AppManager) SingletonCImpl.appManagerProvider(singletonCImpl).get());
            MainShoppingCartFragment_MembersInjector.injectSessionManager(fragment, (SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get());
            MainShoppingCartFragment_MembersInjector.injectCorporationManager(fragment, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            // mainShoppingCartPresenter() creates and injects a new presenter for this call.
            // Injecting the same fragment twice replaces the first presenter with a second,
            // separate one.
            MainShoppingCartFragment_MembersInjector.injectPresenter(fragment, mainShoppingCartPresenter());
            MainShoppingCartFragment_MembersInjector.injectBulletinManager(fragment, (BulletinManager) SingletonCImpl.bulletinManagerProvider(singletonCImpl).get());
            return fragment;
        }

        private SupplierListFragment injectSupplierListFragment2(SupplierListFragment fragment) {
            // The presenter comes straight from its factory and no member injection runs on it, so
            // nothing is injected into it here. Only the fragment receives the corporation
            // manager.
            SupplierListFragment_MembersInjector.injectPresenter(fragment, SupplierListPresenter_Factory.newInstance());
            SupplierListFragment_MembersInjector.injectCorporationManager(fragment, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            return fragment;
        }

        private MainShoppingCartPresenter injectMainShoppingCartPresenter(MainShoppingCartPresenter presenter) {
            MainShoppingCartPresenter_MembersInjector.injectAppManager(presenter, (AppManager) SingletonCImpl.appManagerProvider(singletonCImpl).get());
            MainShoppingCartPresenter_MembersInjector.injectCorporationManager(presenter, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            MainShoppingCartPresenter_MembersInjector.injectOrderManager(presenter, (OrderManager) SingletonCImpl.orderManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private SupplierNameSearchFragment injectSupplierNameSearchFragment2(SupplierNameSearchFragment fragment) {
            SupplierNameSearchFragment_MembersInjector.injectPresenter(fragment, SupplierNameSearchPresenter_Factory.newInstance());
            SupplierNameSearchFragment_MembersInjector.injectCorporationManager(fragment, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            return fragment;
        }

        private OfflineCommonShoppingCartFragment injectOfflineCommonShoppingCartFragment2(OfflineCommonShoppingCartFragment fragment) {
            // The fragment's only injected field is a presenter built and injected on this call.
            OfflineCommonShoppingCartFragment_MembersInjector.injectPresenter(fragment, offlineCommonShoppingCartPresenter());
            return fragment;
        }

        private SupplierProductListFragment injectSupplierProductListFragment2(SupplierProductListFragment fragment) {
            SupplierProductListFragment_MembersInjector.injectPresenter(fragment, supplierProductListPresenter());
            // The repository comes from a direct call rather than a provider's get(). Whether the
            // fragment and its presenter end up with the same repository depends on what that call
            // returns.
            SupplierProductListFragment_MembersInjector.injectProductRepository(fragment, SingletonCImpl.productRepository(singletonCImpl));
            return fragment;
        }

        private OfflineCommonShoppingCartPresenter injectOfflineCommonShoppingCartPresenter(OfflineCommonShoppingCartPresenter presenter) {
            OfflineCommonShoppingCartPresenter_MembersInjector.injectOfflineManager2(presenter, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            return presenter;
        }

        private SupplierProductListPresenter injectSupplierProductListPresenter(SupplierProductListPresenter presenter) {
            SupplierProductListPresenter_MembersInjector.injectAppManager(presenter, (AppManager) SingletonCImpl.appManagerProvider(singletonCImpl).get());
            SupplierProductListPresenter_MembersInjector.injectProductRepository(presenter, SingletonCImpl.productRepository(singletonCImpl));
            SupplierProductListPresenter_MembersInjector.injectSessionManager(presenter, (SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private OfflineCustomerListFragment injectOfflineCustomerListFragment2(OfflineCustomerListFragment fragment) {
            // The fragment and its presenter each fetch OfflineManager2 from the same provider.
            // They hold one shared instance only if that binding is scoped to return one.
            OfflineCustomerListFragment_MembersInjector.injectOfflineManager2(fragment, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            OfflineCustomerListFragment_MembersInjector.injectPresenter(fragment, offlineCustomerListPresenter());
            return fragment;
        }

        private TargetClientFragment injectTargetClientFragment2(TargetClientFragment fragment) {
            // The presenter comes from targetClientPresenter(), which builds a new one on each
            // call.
            TargetClientFragment_MembersInjector.injectPresenter(fragment, targetClientPresenter());
            return fragment;
        }

        private OfflineCustomerListPresenter injectOfflineCustomerListPresenter(OfflineCustomerListPresenter presenter) {
            OfflineCustomerListPresenter_MembersInjector.injectOfflineManager2(presenter, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            OfflineCustomerListPresenter_MembersInjector.injectOfflineCorpManager(presenter, (OfflineCorpManager) SingletonCImpl.offlineCorpManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private TransactionFlowFragment injectTransactionFlowFragment2(TransactionFlowFragment fragment) {
            // Factory-only presenter: no member injection runs on it.
            TransactionFlowFragment_MembersInjector.injectPresenter(fragment,
                    TransactionFlowPresenter_Factory.newInstance());
            return fragment;
        }

        private OfflineOrderListFragment injectOfflineOrderListFragment2(OfflineOrderListFragment fragment) {
            OfflineOrderListFragment_MembersInjector.injectOfflineManager2(fragment, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            // A new, injected presenter is made for this fragment on every call.
            OfflineOrderListFragment_MembersInjector.injectPresenter(fragment, offlineOrderListPresenter());
            return fragment;
        }

        private TransferOrderListFragment injectTransferOrderListFragment2(TransferOrderListFragment fragment) {
            // WarehouseDialog is fetched from a singleton-level provider, like the managers. This
            // fragment and TransferShoppingCartFragment draw from the same binding.
            TransferOrderListFragment_MembersInjector.injectWarehouseDialog(fragment, (WarehouseDialog) SingletonCImpl.warehouseDialogProvider(singletonCImpl).get());
            TransferOrderListFragment_MembersInjector.injectPresenter(fragment, transferOrderListPresenter());
            return fragment;
        }

        private OfflineOrderListPresenter injectOfflineOrderListPresenter(OfflineOrderListPresenter presenter) {
            OfflineOrderListPresenter_MembersInjector.injectOfflineManager2(presenter, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            OfflineOrderListPresenter_MembersInjector.injectDataHelper(presenter, (DataHelper) SingletonCImpl.dataHelperProvider(singletonCImpl).get());
            OfflineOrderListPresenter_MembersInjector.injectOfflineCorpManager(presenter, (OfflineCorpManager) SingletonCImpl.offlineCorpManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private TransferOrderListPresenter injectTransferOrderListPresenter(TransferOrderListPresenter presenter) {
            // The repository comes from a direct call on singletonCImpl, not from a provider's
            // get(), so no cast is involved.
            TransferOrderListPresenter_MembersInjector.injectTransferRepository(presenter, SingletonCImpl.transferRepository(singletonCImpl));
            TransferOrderListPresenter_MembersInjector.injectCorporationManager(presenter, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private OfflineOrderPlacingFragment injectOfflineOrderPlacingFragment2(OfflineOrderPlacingFragment fragment) {
            // This fragment's only injected field is OfflineManager2. No presenter is set here.
            OfflineOrderPlacingFragment_MembersInjector.injectOfflineManager2(fragment, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            return fragment;
        }

        private TransferOrderPlacingFragment injectTransferOrderPlacingFragment2(TransferOrderPlacingFragment fragment) {
            // This fragment's only injected field is the transfer repository. It has no presenter
            // field set here.
            TransferOrderPlacingFragment_MembersInjector.injectTransferRepository(fragment, SingletonCImpl.transferRepository(singletonCImpl));
            return fragment;
        }

        private OfflineProductListFragment injectOfflineProductListFragment2(OfflineProductListFragment fragment) {
            OfflineProductListFragment_MembersInjector.injectOfflineManager2(fragment, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            OfflineProductListFragment_MembersInjector.injectPresenter(fragment, offlineProductListPresenter());
            return fragment;
        }

        private TransferShoppingCartFragment injectTransferShoppingCartFragment2(TransferShoppingCartFragment fragment) {
            // The presenter is built first with its own transfer repository. The fragment then
            // gets its repository and dialog from the same bindings.
            TransferShoppingCartFragment_MembersInjector.injectPresenter(fragment, transferShoppingCartPresenter());
            TransferShoppingCartFragment_MembersInjector.injectTransferRepository(fragment, SingletonCImpl.transferRepository(singletonCImpl));
            TransferShoppingCartFragment_MembersInjector.injectWarehouseDialog(fragment, (WarehouseDialog) SingletonCImpl.warehouseDialogProvider(singletonCImpl).get());
            return fragment;
        }

        private OfflineProductListPresenter injectOfflineProductListPresenter(OfflineProductListPresenter presenter) {
            OfflineProductListPresenter_MembersInjector.injectOfflineManager2(presenter, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            OfflineProductListPresenter_MembersInjector.injectOfflineProductManager(presenter, (OfflineProductManager) SingletonCImpl.offlineProductManagerProvider(singletonCImpl).get());
            OfflineProductListPresenter_MembersInjector.injectOfflineCorpManager(presenter, (OfflineCorpManager) SingletonCImpl.offlineCorpManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private TransferShoppingCartPresenter injectTransferShoppingCartPresenter(TransferShoppingCartPresenter presenter) {
            // A new page request from its factory is made for each presenter, so two transfer cart
            // presenters never share one request object.
            TransferShoppingCartPresenter_MembersInjector.injectPageRequest(presenter,
                    TransferShoppingCartPageRequest_Factory.newInstance());
            TransferShoppingCartPresenter_MembersInjector.injectAppManager(presenter, (AppManager) SingletonCImpl.appManagerProvider(singletonCImpl).get());
            TransferShoppingCartPresenter_MembersInjector.injectTransferRepository(presenter, SingletonCImpl.transferRepository(singletonCImpl));
            TransferShoppingCartPresenter_MembersInjector.injectProductRepository(presenter, SingletonCImpl.productRepository(singletonCImpl));
            TransferShoppingCartPresenter_MembersInjector.injectCorporationManager(presenter, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            TransferShoppingCartPresenter_MembersInjector.injectSessionManager(presenter, (SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private OfflineProductMultipleSelectFragment injectOfflineProductMultipleSelectFragment2(OfflineProductMultipleSelectFragment fragment) {
            OfflineProductMultipleSelectFragment_MembersInjector.injectOfflineManager2(fragment, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            OfflineProductMultipleSelectFragment_MembersInjector.injectOfflineProductManager(fragment, (OfflineProductManager) SingletonCImpl.offlineProductManagerProvider(singletonCImpl).get());
            // The presenter is taken straight from its factory with no member injection. Only the
            // fragment receives the offline managers.
            OfflineProductMultipleSelectFragment_MembersInjector.injectPresenter(fragment,
                    OfflineProductMultipleSelectPresenter_Factory.newInstance());
            return fragment;
        }

        private VisitorListFragment injectVisitorListFragment2(VisitorListFragment fragment) {
            // Factory-only presenter. It is new on each injection and nothing is injected into it.
            VisitorListFragment_MembersInjector.injectPresenter(fragment, VisitorListPresenter_Factory.newInstance());
            return fragment;
        }

        private OfflineShoppingCartFragment injectOfflineShoppingCartFragment2(OfflineShoppingCartFragment fragment) {
            OfflineShoppingCartFragment_MembersInjector.injectOfflineManager2(fragment, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            OfflineShoppingCartFragment_MembersInjector.injectPresenter(fragment, offlineShoppingCartPresenter());
            return fragment;
        }

        private WarehouseOrderFragment injectWarehouseOrderFragment2(WarehouseOrderFragment fragment) {
            // This fragment's only injected field is the corporation manager.
            WarehouseOrderFragment_MembersInjector.injectCorporationManager(fragment, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            return fragment;
        }

        private OfflineShoppingCartMultipleSelectFragment injectOfflineShoppingCartMultipleSelectFragment2(OfflineShoppingCartMultipleSelectFragment fragment) {
            OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectOfflineProductManager(fragment, (OfflineProductManager) SingletonCImpl.offlineProductManagerProvider(singletonCImpl).get());
            // The fragment gets OfflineProductManager itself, while its presenter receives
            // OfflineManager2. The two dependencies are split between fragment and presenter.
            OfflineShoppingCartMultipleSelectFragment_MembersInjector.injectPresenter(fragment, offlineShoppingCartMultipleSelectPresenter());
            return fragment;
        }

        /**
         * Presenter helpers follow one pattern: a bare instance from the factory's newInstance(),
         * then the matching inject method sets its fields. Skipping the second step leaves every
         * injected field of the presenter unset.
         */
        private MainShoppingCartPresenter mainShoppingCartPresenter() {
            return injectMainShoppingCartPresenter(MainShoppingCartPresenter_Factory.newInstance());
        }

        private OfflineShoppingCartMultipleSelectPresenter injectOfflineShoppingCartMultipleSelectPresenter(OfflineShoppingCartMultipleSelectPresenter presenter) {
            OfflineShoppingCartMultipleSelectPresenter_MembersInjector.injectOfflineManager2(presenter, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            return presenter;
        }

        private OfflineCommonShoppingCartPresenter offlineCommonShoppingCartPresenter() {
            return injectOfflineCommonShoppingCartPresenter(OfflineCommonShoppingCartPresenter_Factory.newInstance());
        }

        private OfflineShoppingCartPresenter injectOfflineShoppingCartPresenter(OfflineShoppingCartPresenter presenter) {
            OfflineShoppingCartPresenter_MembersInjector.injectOfflineManager2(presenter, (OfflineManager2) SingletonCImpl.offlineManager2Provider(singletonCImpl).get());
            OfflineShoppingCartPresenter_MembersInjector.injectOfflineProductManager(presenter, (OfflineProductManager) SingletonCImpl.offlineProductManagerProvider(singletonCImpl).get());
            OfflineShoppingCartPresenter_MembersInjector.injectOfflineCorpManager(presenter,
                    (OfflineCorpManager) SingletonCImpl.offlineCorpManagerProvider(singletonCImpl).get());
            return presenter;
        }

        private OfflineCustomerListPresenter offlineCustomerListPresenter() {
            return injectOfflineCustomerListPresenter(OfflineCustomerListPresenter_Factory.newInstance());
        }

        private OrderDeliverysFragment injectOrderDeliverysFragment2(OrderDeliverysFragment fragment) {
            // Factory-only presenter. Nothing is injected into it, and each fragment injection
            // makes a new one.
            OrderDeliverysFragment_MembersInjector.injectPresenter(fragment, OrderDeliverysPresenter_Factory.newInstance());
            return fragment;
        }

        private OfflineOrderListPresenter offlineOrderListPresenter() {
            return injectOfflineOrderListPresenter(OfflineOrderListPresenter_Factory.newInstance());
        }

        /**
         * A new presenter from the factory, passed through injectAllFlowPresenter before it is
         * returned.
         */
        private AllFlowPresenter allFlowPresenter() {
            return injectAllFlowPresenter(AllFlowPresenter_Factory.newInstance());
        }

        private OrderDetailFragment injectOrderDetailFragment2(OrderDetailFragment fragment) {
            OrderDetailFragment_MembersInjector.injectSessionManager(fragment, (SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get());
            OrderDetailFragment_MembersInjector.injectOrderManager(fragment, (OrderManager) SingletonCImpl.orderManagerProvider(singletonCImpl).get());
            OrderDetailFragment_MembersInjector.injectDataHelper(fragment, (DataHelper) SingletonCImpl.dataHelperProvider(singletonCImpl).get());
            OrderDetailFragment_MembersInjector.injectCorporationManager(fragment, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            // The presenter is created and fully injected here, before the fragment's repository
            // field is set on the next line.
            OrderDetailFragment_MembersInjector.injectPresenter(fragment, orderDetailPresenter());
            OrderDetailFragment_MembersInjector.injectOrderDetailRepository(fragment, SingletonCImpl.orderDetailRepository(singletonCImpl));
            return fragment;
        }

        private OfflineProductListPresenter offlineProductListPresenter() {
            return injectOfflineProductListPresenter(OfflineProductListPresenter_Factory.newInstance());
        }

        private SelectCluePresenter selectCluePresenter() {
            // Constructor injection: the repository is passed in at construction, so this
            // presenter has it before any method runs. The field-injected presenters only get
            // theirs after their inject step.
            return new SelectCluePresenter(SingletonCImpl.customerRepository(singletonCImpl));
        }

        private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter presenter) {
            OrderDetailPresenter_MembersInjector.injectOrderManager(presenter, (OrderManager) SingletonCImpl.orderManagerProvider(singletonCImpl).get());
            OrderDetailPresenter_MembersInjector.injectCorporationManager(presenter, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            OrderDetailPresenter_MembersInjector.injectSessionManager(presenter, (SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get());
            OrderDetailPresenter_MembersInjector.injectCustomerRepository(presenter, SingletonCImpl.customerRepository(singletonCImpl));
            return presenter;
        }

        private OfflineShoppingCartMultipleSelectPresenter offlineShoppingCartMultipleSelectPresenter() {
            return injectOfflineShoppingCartMultipleSelectPresenter(OfflineShoppingCartMultipleSelectPresenter_Factory.newInstance());
        }

        private CorporationPresenter corporationPresenter() {
            // Built by constructor with the corporation manager from the singleton provider. No
            // member-injection step follows, so the constructor argument is all this method
            // supplies.
            return new CorporationPresenter((CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
        }

        private OrderFlowsFragment injectOrderFlowsFragment2(OrderFlowsFragment fragment) {
            // Factory-only presenter, new on each fragment injection.
            OrderFlowsFragment_MembersInjector.injectPresenter(fragment, OrderFlowsPresenter_Factory.newInstance());
            return fragment;
        }

        private OfflineShoppingCartPresenter offlineShoppingCartPresenter() {
            return injectOfflineShoppingCartPresenter(OfflineShoppingCartPresenter_Factory.newInstance());
        }

        /**
         * A new presenter from the factory, passed through injectCommonShoppingCartPresenter
         * before it is returned.
         */
        private CommonShoppingCartPresenter commonShoppingCartPresenter() {
            return injectCommonShoppingCartPresenter(CommonShoppingCartPresenter_Factory.newInstance());
        }

        private OrderListFragment injectOrderListFragment2(OrderListFragment fragment) {
            // orderListPresenter() builds and injects a new presenter. It receives its own session
            // manager and data helper from the same providers the fragment uses on the next two
            // lines.
            OrderListFragment_MembersInjector.injectPresenter(fragment, orderListPresenter());
            OrderListFragment_MembersInjector.injectSessionManager(fragment, (SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get());
            OrderListFragment_MembersInjector.injectDataHelper(fragment, (DataHelper) SingletonCImpl.dataHelperProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Each call makes a separate presenter, so two detail fragments never share one.
         */
        private OrderDetailPresenter orderDetailPresenter() {
            return injectOrderDetailPresenter(OrderDetailPresenter_Factory.newInstance());
        }

        /**
         * A new presenter from the factory, passed through injectCopyArchivePresenter before it is
         * returned.
         */
        private CopyArchivePresenter copyArchivePresenter() {
            return injectCopyArchivePresenter(CopyArchivePresenter_Factory.newInstance());
        }

        private OrderListPresenter injectOrderListPresenter(OrderListPresenter presenter) {
            OrderListPresenter_MembersInjector.injectDataHelper(presenter, (DataHelper) SingletonCImpl.dataHelperProvider(singletonCImpl).get());
            OrderListPresenter_MembersInjector.injectCustomerRepository(presenter, SingletonCImpl.customerRepository(singletonCImpl));
            OrderListPresenter_MembersInjector.injectOrderManager(presenter, (OrderManager) SingletonCImpl.orderManagerProvider(singletonCImpl).get());
            OrderListPresenter_MembersInjector.injectSessionManager(presenter, (SessionManager) SingletonCImpl.sessionManagerProvider(singletonCImpl).get());
            OrderListPresenter_MembersInjector.injectCorporationManager(presenter, (CorporationManager) SingletonCImpl.corporationManagerProvider(singletonCImpl).get());
            return presenter;
        }

        /**
         * Each call makes a separate presenter, so two order list fragments never share one.
         */
        private OrderListPresenter orderListPresenter() {
            return injectOrderListPresenter(OrderListPresenter_Factory.newInstance());
        }

        /**
         * A new presenter from the factory, passed through injectCustomerListPresenter before it
         * is returned.
         */
        private CustomerListPresenter customerListPresenter() {
            return injectCustomerListPresenter(CustomerListPresenter_Factory.newInstance());
        }

        private OrderOperationsFragment injectOrderOperationsFragment2(OrderOperationsFragment fragment) {
            // Factory-only presenter, new on each fragment injection.
            OrderOperationsFragment_MembersInjector.injectPresenter(fragment, OrderOperationsPresenter_Factory.newInstance());
            return fragment;
        }
    }
}
