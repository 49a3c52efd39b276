package com.cytatix.operator.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.customer.MainCustomersFragment;
import com.cytatix.operator.biz.customer.clue.ClueFragment;
import com.cytatix.operator.biz.customer.customerlist.CustomerListFragment;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.customer.visitor.VisitorListFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.DeliveryPresenter;
import com.cytatix.operator.biz.delivery.DeliveryPresenterFactory;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenterFactory;
import com.cytatix.operator.biz.main.speech.SpeechFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragmentMembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.FundAllFlowPresenter;
import com.cytatix.operator.biz.more.fund.allflow.FundAllFlowPresenter_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenterFactory;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.order.MainOrdersFragment;
import com.cytatix.operator.biz.order.log.OrderDeliverysFragment;
import com.cytatix.operator.biz.order.log.OrderFlowsFragment;
import com.cytatix.operator.biz.order.log.OrderOperationsFragment;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailFragment;
import com.cytatix.operator.biz.order.orderdetail.OrderPreviewFragment;
import com.cytatix.operator.biz.order.orderdetail.OrderPreviewFragmentInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListFragment;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenter;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenterFactory;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenterMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListPresenter;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.biz.product.MainProductsFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenterFactory;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterFactory;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.supplier.product.SupplierProductListFragment;
import com.cytatix.operator.biz.supplier.search.SupplierNameSearchFragment;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterFactory2;
import com.cytatix.operator.biz.warehouse.stockCount.StockSheetListPresenter;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;
import helper.OrderHelper;

/**
 * Holds the component implementations and their builders. Each child keeps references to its
 * parents (singleton, activity-retained, activity), so a child can resolve anything its parents
 * provide without rebuilding them.
 */
public final class DaggerAppComponent {

  /**
   * One instance per fragment scope. Dependencies come from the singleton component through its
   * static accessors. The presenters and helpers below are built anew on every call, so two
   * fragments, or two injections of one fragment, never share a presenter created here.
   */
  private static final class FragmentComponentImpl extends FragmentBaseComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;
    private final AppComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityInjectorImpl activityComponent;

    /**
     * The corporation and delivery managers go into the constructor first, and members injection
     * then sets the session manager. The presenter's constructor therefore cannot rely on the
     * session manager.
     */
    private OutBoundDeliveryPresenter provideOutBoundDeliveryPresenter() {
      return injectOutBoundDeliveryPresenterMembers(OutBoundDeliveryPresenterFactory.create(DaggerAppComponent.AppComponentImpl.corporationManagerProvider(singletonComponent).get(),DaggerAppComponent.AppComponentImpl.deliveryManager(singletonComponent)));
    }

    /**
     * Builds a new presenter on every call from the delivery manager alone. No members injection
     * follows, so it gets nothing beyond that constructor argument.
     */
    private CustomerListPresenter provideSelectCustomerPresenter() {
      return new CustomerListPresenter(DaggerAppComponent.AppComponentImpl.deliveryManager(singletonComponent));
    }

    /**
     * Sets three fields on an existing fragment and returns the same object. Each manager is
     * fetched through its provider at injection time and is not cached in this component.
     */
    private OrderPlacingFragment injectOrderPlacingMembers(OrderPlacingFragment instance) {
      OrderPlacingFragment_MembersInjector.injectDataHelper(instance, DaggerAppComponent.AppComponentImpl.dataHelperProvider(singletonComponent).get());
      OrderPlacingFragment_MembersInjector.injectOrderManager(instance, DaggerAppComponent.AppComponentImpl.orderManagerProvider(singletonComponent).get());
      OrderPlacingFragment_MembersInjector.injectCorporationManager(instance, DaggerAppComponent.AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * newInstance takes no arguments. The app and print managers arrive only through the members
     * injection that follows, so they are not available to the presenter's constructor.
     */
    private ProductDetailPresenter provideProductDetailPresenter() {
      return injectProductDetailPresenterMembers(ProductDetailPresenterFactory.newInstance());
    }

    private DeliveryPresenter provideDeliveryPresenter() {
      return injectDeliveryMembers(DeliveryPresenterFactory.create());
    }

    /**
     * The print manager is passed directly, while the API manager goes through a provider's get().
     * Each call matches how the singleton component exposes that dependency.
     */
    private OrderPreviewFragment injectOrderPreviewMembers(OrderPreviewFragment instance) {
      OrderPreviewFragmentInjector.injectPrintManager(instance, DaggerAppComponent.AppComponentImpl.printManager(singletonComponent));
      OrderPreviewFragmentInjector.injectApiManager(instance, DaggerAppComponent.AppComponentImpl.apiManagerProvider(singletonComponent).get());
      return instance;
    }

    private ProductListPresenter provideProductListPresenter() {
      return injectProductCommonMembers(ProductListPresenterFactory.create());
    }

    private DeliveryOrderListPresenter provideDeliveryOrderPresenter() {
      return injectDeliveryOrderMembers(DeliveryOrderListPresenterFactory.create());
    }

    /**
     * The presenter is injected last. It is a fresh instance from provideOutBoundDeliveryPresenter
     * and already carries its corporation, delivery and session managers when the fragment
     * receives it.
     */
    private OutBoundDeliveryOrderListFragment injectOutBoundDeliveryOrderListMembers(
        OutBoundDeliveryOrderListFragment instance) {
      OutBoundDeliveryOrderListMembersInjector.injectCorporationManager(instance, DaggerAppComponent.AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      OutBoundDeliveryOrderListMembersInjector.injectSessionManager(instance, DaggerAppComponent.AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      OutBoundDeliveryOrderListMembersInjector.injectPresenter(instance, provideOutBoundDeliveryPresenter());
      return instance;
    }

    private ProductMultipleChoicePresenter provideMultipleSelectPresenter() {
      return injectMultipleSelectMembers(ProductMultipleChoicePresenterFactory.createPresenter());
    }

    private IncomeFlowPresenter provideIncomeFlowPresenter() {
      return injectIncomeFlowMembers(IncomeFlowPresenterFactory.create());
    }

    /**
     * Sets only the session manager. The other two managers were passed to the constructor in
     * provideOutBoundDeliveryPresenter.
     */
    private OutBoundDeliveryPresenter injectOutBoundDeliveryPresenterMembers(
        OutBoundDeliveryPresenter instance) {
      OutBoundDeliveryPresenterMembersInjector.injectSessionManager(instance, DaggerAppComponent.AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Takes three constructor arguments in a fixed order: the value from orderHelperDependency,
     * then the order manager, then the corporation manager. Any reordering must follow the
     * OrderHelper constructor signature.
     */
    private OrderHelper provideOrderHelper() {
      return new OrderHelper(DaggerAppComponent.AppComponentImpl.orderHelperDependency(singletonComponent), DaggerAppComponent.AppComponentImpl.orderManagerProvider(singletonComponent).get(), DaggerAppComponent.AppComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    /**
     * The fund flow helper is built per injection by provideFundAllFlowHelper. The pay type is
     * passed as returned by payTypeProvider, without a get().
     */
    private AllFlowFragment injectAllFlowMembers(AllFlowFragment instance) {
      AllFlowFragmentMembersInjector.injectCorporationManager(instance, DaggerAppComponent.AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      AllFlowFragmentMembersInjector.injectFundAllFlowHelper(instance, provideFundAllFlowHelper());
      AllFlowFragmentMembersInjector.injectPayType(instance, DaggerAppComponent.AppComponentImpl.payTypeProvider(singletonComponent));
      return instance;
    }

    /**
     * Sets six fields in order. The presenter is created during this sequence, so each injection
     * of this fragment gets its own ProductDetailPresenter with its app and print managers already
     * set.
     */
    private ProductDetailFragment injectProductDetailMembers(ProductDetailFragment instance) {
      ProductDetailFragmentMembersInjector.injectAppManager(instance, DaggerAppComponent.AppComponentImpl.appManagerProvider(singletonComponent).get());
      ProductDetailFragmentMembersInjector.injectPrintManager(instance, DaggerAppComponent.AppComponentImpl.printManager(singletonComponent));
      ProductDetailFragmentMembersInjector.injectSessionManager(instance, DaggerAppComponent.AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      ProductDetailFragmentMembersInjector.injectDataHelper(instance, DaggerAppComponent.AppComponentImpl.dataHelperProvider(singletonComponent).get());
      ProductDetailFragmentMembersInjector.injectPresenter(instance, provideProductDetailPresenter());
      ProductDetailFragmentMembersInjector.injectCorporationManager(instance, DaggerAppComponent.AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private StockCommonPresenter provideStockCommonPresenter() {
      return injectStockShoppingCartCommonMembers(StockCommonPresenterFactory.newInstance());
    }

    /**
     * Sets the fund manager and the corporation manager on an existing FundAllFlowPresenter and
     * returns the same instance.
     */
    private FundAllFlowPresenter injectFundFlowMembers(FundAllFlowPresenter instance) {
      FundAllFlowPresenter_MembersInjector.injectFundManager(instance, DaggerAppComponent.AppComponentImpl.fundManager(singletonComponent));
      FundAllFlowPresenter_MembersInjector.injectCorporationManager(instance, DaggerAppComponent.AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Completes a presenter that was built with no constructor arguments. Nothing besides these
     * two managers is set here.
     */
    private ProductDetailPresenter injectProductDetailPresenterMembers(
        ProductDetailPresenter instance) {
      ProductDetailPresenterMembersInjector.injectAppManager(instance, DaggerAppComponent.AppComponentImpl.appManagerProvider(singletonComponent).get());
      ProductDetailPresenterMembersInjector.injectPrintManager(instance, DaggerAppComponent.AppComponentImpl.printManager(singletonComponent));
      return instance;
    }

    private StockSheetListPresenter provideStockSheetListPresenter() {
      return injectStockSheetListMembers(StockCountPresenterFactory2.create());
    }

    /**
     * The public inject overrides below are the entry points for fragments. Each one hands the
     * fragment to its matching private injector and mutates it in place, returning nothing.
     */
    @Override
    public void injectOfflineShoppingCartMultipleSelectFragment(OfflineShoppingCartMultipleSelectFragment fragment) {
      injectOfflineShoppingCartMultipleSelectMembers(fragment);
    }

    @Override
    public void injectCustomerListFragment(CustomerListFragment fragment) {
      injectCustomerListMembers(fragment);
    }

    @Override
    public void injectOutBoundDeliveryOrderListFragment(OutBoundDeliveryOrderListFragment fragment) {
      injectOutBoundDeliveryOrderListMembers(fragment);
    }

    @Override
    public void injectCustomTypeDialogFragment(CustomTypeDialogFragment fragment) {
      injectCustomTypeDialogMembers(fragment);
    }

    @Override
    public void injectProductDetailFragment(ProductDetailFragment fragment) {
      injectProductDetailMembers(fragment);
    }

    @Override
    public void injectOfflineCommonShoppingCartFragment(OfflineCommonShoppingCartFragment fragment) {
      injectOfflineCommonShoppingCartMembers(fragment);
    }

    @Override
    public void injectSupplierListFragment(SupplierListFragment fragment) {
      injectSupplierListMembers(fragment);
    }

    @Override
    public void injectMainProductsFragment(MainProductsFragment fragment) {
      injectMainProductsMembers(fragment);
    }

    @Override
    public void injectCopyProductDetailFragment(CopyProductDetailFragment fragment) {
      injectCopyProductDetailMembers(fragment);
    }

    @Override
    public void injectOfflineOrderPlacingFragment(OfflineOrderPlacingFragment fragment) {
      injectOfflineOrderPlacingMembers(fragment);
    }

    @Override
    public void injectOfflineProductListFragment(OfflineProductListFragment fragment) {
      injectOfflineProductListMembers(fragment);
    }

    @Override
    public void injectCloudOrderFragment(CloudOrderFragment fragment) {
      injectCloudOrderMembers(fragment);
    }

    @Override
    public void injectTransferShoppingCartFragment(TransferShoppingCartFragment fragment) {
      injectTransferShoppingCartMembers(fragment);
    }

    @Override
    public void injectColumnSettingFragment(ColumnSettingFragment fragment) {
      injectColumnSettingMembers(fragment);
    }

    /**
     * Injects nothing, so OutBoundSpecsFragment receives no members from this component.
     */
    @Override
    public void injectOutBoundSpecsFragment(OutBoundSpecsFragment fragment) {}

    @Override
    public void injectTargetClientFragment(TargetClientFragment fragment) {
      injectTargetClientMembers(fragment);
    }

    @Override
    public void injectSupplierNameSearchFragment(SupplierNameSearchFragment fragment) {
      injectSupplierNameSearchMembers(fragment);
    }

    @Override
    public void injectMainDrawerFragment(MainDrawerFragment fragment) {
      injectMainDrawerMembers(fragment);
    }

    @Override
    public void injectBatchPrintLabelFragment(BatchPrintLabelFragment fragment) {
      injectBatchPrintLabelMembers(fragment);
    }

    @Override
    public void injectOrderFlowsFragment(OrderFlowsFragment fragment) {
      injectOrderFlowsMembers(fragment);
    }

    @Override
    public void injectOrderListFragment(OrderListFragment fragment) {
      injectOrderListMembers(fragment);
    }

    @Override
    public void injectStockShoppingCartFragment(StockShoppingCartFragment fragment) {
      injectStockShoppingCartMembers(fragment);
    }

    @Override
    public void injectStockCountSearchProductListFragment(StockCountSearchProductListFragment fragment) {
      injectStockCountSearchProductListMembers(fragment);
    }

    @Override
    public void injectDeliveryOrderListFragment(DeliveryOrderListFragment fragment) {
      injectDeliveryOrderListMembers(fragment);
    }

    @Override
    public void injectAllFlowFragment(AllFlowFragment fragment) {
      injectAllFlowMembers(fragment);
    }

    /**
     * Injects nothing, so ShoppingCartMultipleSelectFragment receives no members from this
     * component.
     */
    @Override
    public void injectShoppingCartMultipleSelectFragment(ShoppingCartMultipleSelectFragment fragment) {}

    /**
     * Delegates to the activity component, so fragments take their view model factory from the
     * same source as their host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectSpeechFragment(SpeechFragment fragment) {
      injectSpeechMembers(fragment);
    }

    @Override
    public void injectCopyProductListFragment(CopyProductListFragment fragment) {
      injectCopyProductListMembers(fragment);
    }

    @Override
    public void injectOrderPlacingFragment(OrderPlacingFragment fragment) {
      injectOrderPlacingMembers(fragment);
    }

    @Override
    public void injectCommonShoppingCartFragment(CommonShoppingCartFragment fragment) {
      injectCommonShoppingCartMembers(fragment);
    }

    @Override
    public void injectClueFragment(ClueFragment fragment) {
      injectClueMembers(fragment);
    }

    @Override
    public void injectOrderDetailFragment(OrderDetailFragment fragment) {
      injectOrderDetailMembers(fragment);
    }

    @Override
    public void injectStockOrderWarehousingFragment(StockOrderWarehousingFragment fragment) {
      injectStockOrderWarehousingMembers(fragment);
    }

    @Override
    public void injectWarehouseOrderFragment(WarehouseOrderFragment fragment) {
      injectWarehouseOrderMembers(fragment);
    }

    @Override
    public void injectProductMultipleChoiceFragment(ProductMultipleChoiceFragment fragment) {
      injectProductMultipleChoiceMembers(fragment);
    }

    /**
     * The fully qualified parameter type separates this CustomerListFragment from the
     * customer-list one imported above, because the two share a simple name.
     */
    @Override
    public void injectSelectCustomerListFragment(com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragment fragment) {
      injectSelectCustomerListMembers(fragment);
    }

    @Override
    public void injectOfflineProductMultipleSelectFragment(OfflineProductMultipleSelectFragment fragment) {
      injectOfflineProductMultipleSelectMembers(fragment);
    }

    @Override
    public void injectOfflineCustomerListFragment(OfflineCustomerListFragment fragment) {
      injectOfflineCustomerListMembers(fragment);
    }

    @Override
    public void injectSupplierProductListFragment(SupplierProductListFragment fragment) {
      injectSupplierProductListMembers(fragment);
    }

    @Override
    public void injectOrderOperationsFragment(OrderOperationsFragment fragment) {
      injectOrderOperationsMembers(fragment);
    }

    @Override
    public void injectProductRecordFragment(ProductRecordFragment fragment) {
      injectProductRecordMembers(fragment);
    }

    @Override
    public void injectProductDetailStockFragment(ProductDetailStockFragment fragment) {
      injectProductDetailStockMembers(fragment);
    }

    @Override
    public void injectStockOrderPlacingFragment(StockOrderPlacingFragment fragment) {
      injectStockOrderPlacingMembers(fragment);
    }

    @Override
    public void injectStockCountFragment(StockCountFragment fragment) {
      injectStockCountMembers(fragment);
    }

    @Override
    public void injectDeliveryListFragment(DeliveryListFragment fragment) {
      injectDeliveryListMembers(fragment);
    }

    @Override
    public void injectMainShoppingCartFragment(MainShoppingCartFragment fragment) {
      injectMainShoppingCartMembers(fragment);
    }

    @Override
    public void injectTransferOrderListFragment(TransferOrderListFragment fragment) {
      injectTransferOrderListMembers(fragment);
    }

    @Override
    public void injectIncomeFlowFragment(IncomeFlowFragment fragment) {
      injectIncomeFlowFragmentMembers(fragment);
    }

    @Override
    public void injectOfflineOrderListFragment(OfflineOrderListFragment fragment) {
      injectOfflineOrderListMembers(fragment);
    }

    @Override
    public void injectOfflineShoppingCartFragment(OfflineShoppingCartFragment fragment) {
      injectOfflineShoppingCartMembers(fragment);
    }

    @Override
    public void injectOrderPreviewFragment(OrderPreviewFragment fragment) {
      injectOrderPreviewMembers(fragment);
    }

    @Override
    public void injectVisitorListFragment(VisitorListFragment fragment) {
      injectVisitorListMembers(fragment);
    }

    @Override
    public void injectStockOrderListFragment(StockOrderListFragment fragment) {
      injectStockOrderListMembers(fragment);
    }

    @Override
    public void injectStockCommonFragment(StockCommonFragment fragment) {
      injectStockCommonFragmentMembers(fragment);
    }

    @Override
    public void injectTransferOrderPlacingFragment(TransferOrderPlacingFragment fragment) {
      injectTransferOrderPlacingMembers(fragment);
    }

    @Override
    public void injectClueListFragment(ClueListFragment fragment) {
      injectClueListMembers(fragment);
    }

    @Override
    public void injectInStockOrderPlacingFragment(InStockOrderPlacingFragment fragment) {
      injectInStockOrderPlacingMembers(fragment);
    }

    @Override
    public void injectStockInFragment(StockInFragment fragment) {
      injectStockInMembers(fragment);
    }

    @Override
    public void injectOrderDeliverysFragment(OrderDeliverysFragment fragment) {
      injectOrderDeliverysMembers(fragment);
    }

    /**
     * Injects nothing, so MainCustomersFragment receives no members from this component.
     */
    @Override
    public void injectMainCustomersFragment(MainCustomersFragment fragment) {}

    @Override
    public void injectStockProductDetailFragment(StockProductDetailFragment fragment) {
      injectStockProductDetailMembers(fragment);
    }

    @Override
    public void injectSearchProductListFragment(SearchProductListFragment fragment) {
      injectSearchProductListMembers(fragment);
    }

    @Override
    public void injectProductListFragment(ProductListFragment fragment) {
      injectProductListMembers(fragment);
    }

    /**
     * Injects nothing, so MainOrdersFragment receives no members from this component.
     */
    @Override
    public void injectMainOrdersFragment(MainOrdersFragment fragment) {}

    @Override
    public void injectTransactionFlowFragment(TransactionFlowFragment fragment) {
      injectTransactionFlowMembers(fragment);
    }

    /**
     * Stores the parent components that every inject and provide method above resolves through.
     */
    private FragmentComponentImpl(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityInjectorImpl activityComponent, Fragment fragment) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * The saved state handle and viewModelLifecycle must both be set before build(), which fails
   * otherwise. Each build() creates a new ViewModelCImpl from the current values, and if a value
   * is set twice the last one is kept.
   */
  private static final class ViewModelComponentBuilder implements ViewModelComponentBase.Builder {
    private SavedStateHandle savedStateHandle;
    private r7.c_2 viewModelLifecycle;
    private final AppComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public ViewModelComponentBase build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. A forgotten
      // setter therefore fails here and does not surface later as a null inside the component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, r7.c_2.class);
      return new ViewModelCImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      // checkNotNull throws NullPointerException on null, so a null handle never reaches the
      // builder state. build() can rely on any value it finds being non-null.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(r7.c_2 lifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }

    private ViewModelComponentBuilder(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * The fragment is the only required input, and the parent components come from the constructor.
   * Each build() returns a new FragmentComponentImpl.
   */
  private static final class FragmentComponentBuilder implements FragmentBaseComponent.Builder {
    private Fragment fragment;
    private final AppComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityInjectorImpl activityComponent;

    @Override
    public FragmentBaseComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment fails here with NullPointerException, not later in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentComponentBuilder(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityInjectorImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Follows the same contract as the fragment builder. activity() must be called with a non-null
   * activity before build(), and each build() returns a new ActivityInjectorImpl.
   */
  private static final class ActivityComponentBuilder implements ActivityComponent.Builder {
    private Activity activity;
    private final AppComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityInjectorImpl(singletonComponent, activityRetainedComponent, activity);
    }

    private ActivityComponentBuilder(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }
  }

  /**
   * The holder is required. build() throws IllegalStateException if savedStateHandleHolder was
   * never called, and passing null to it throws NullPointerException at once.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedComponent.Builder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final AppComponentImpl singletonComponent;

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    private ActivityRetainedComponentBuilder(AppComponentImpl singletonComponent) {
      this.singletonComponent = singletonComponent;
    }
  }
}
