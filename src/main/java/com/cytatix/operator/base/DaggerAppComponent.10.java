package com.cytatix.operator.base;

import app.inject.ClueFragmentMembersInjector;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.MainDrawerFragmentMembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragmentMembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenterFactory;
import com.cytatix.operator.biz.customer.clue.ClueFragment;
import com.cytatix.operator.biz.customer.customerlist.CustomerListFragment;
import com.cytatix.operator.biz.customer.customerlist.CustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.customer.customerlist.CustomerListPresenter;
import com.cytatix.operator.biz.customer.customerlist.CustomerListPresenterMembersInjector;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragmentMembersInjector;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordPresenterFactory;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragment_MembersInjector;
import com.cytatix.operator.biz.delivery.DeliveryPresenter;
import com.cytatix.operator.biz.delivery.DeliveryPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment_MembersInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenter_MembersInjector;
import com.cytatix.operator.biz.main.speech.SpeechFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.AddFlowSelectPresenter;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragmentMembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowMembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragmentMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.SelectCustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragmentMembersInjector;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragmentMembersInjector;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingPresenterFactory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.SearchPresenterFactory;
import com.cytatix.operator.biz.product.list.SearchPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.SearchProductPresenterImpl;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment_MembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.ShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.ShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenterFactory;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragmentMembersInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingFragment;
import com.cytatix.operator.biz.stockorder.log.StockOrderWarehousingMembersInjector;
import com.cytatix.operator.biz.stockorder.log.WarehousingPresenterFactory;
import com.cytatix.operator.biz.stockorder.log.WarehousingSheetPresenterImpl;
import com.cytatix.operator.biz.stockorder.log.WarehousingSheetPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListFragment;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListMembersInjector;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenterFactory;
import com.cytatix.operator.biz.stockorder.orderlist.StockOrderListPresenter_MembersInjector;
import com.cytatix.operator.biz.supplier.product.SupplierProductListPresenter;
import com.cytatix.operator.biz.supplier.product.SupplierProductListPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragmentMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockSheetListPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockSheetListPresenterMembersInjector;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenter;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterFactory;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleFlagChecker;
import speech.SpeechFragmentMembersInjector;

/**
 * Holds the component implementations that wire app-wide managers and presenters into fragments
 * and presenters.
 */
public final class DaggerAppComponent {

  /**
   * Activity-level component. It gives presenters to fragment components and hands out indexed
   * providers.
   */
  private static final class ActivityInjectorImpl extends ActivityComponent {
    /**
     * This is the only field here that is not final, so it can be assigned after construction.
     */
    private dagger.internal.d_2 delegateFactory;

    /**
     * Points at this same object and never changes, since it is final and set to this.
     */
    private final ActivityInjectorImpl self = this;

    /**
     * App-level component. Every app-wide manager used below is reached through its providers or
     * getters.
     */
    private final AppComponentImpl singletonComponent;

    // Builds the binding chosen by providerId each time it is asked for.
    private static final class IndexedProvider implements dagger.internal.d_2 {
      private final AppComponentImpl applicationComponent;

      private final ActivityInjectorImpl activityComponent;

      private final int providerId;

      @Override
      public Object get() {
        // Each call runs the switch again, so every request builds a new object and nothing here
        // caches it. The id is fixed for the provider's life, and only id 0 has a case.
        switch (providerId) {
          case 0: {
            // A new StockCountPresenterFactory.create() result is passed on every call, so two
            // gets never share that value.
            return stockCountOf(
                activityComponent,
                StockCountPresenterFactory.create()
                );
          }
          default: {
            // An id with no case fails at the first get with an AssertionError carrying the id,
            // instead of quietly returning null to the caller.
            throw new AssertionError(providerId);
          }
        }
      }
    }
  }

  /**
   * Fragment-level component. Each inject method sets fields on an instance that already exists
   * and returns that same instance, so it can be used inside an expression such as the create
   * methods.
   */
  private static final class FragmentComponentImpl extends FragmentBaseComponent {
    /**
     * Points at this same object and never changes, since it is final and set to this.
     */
    private final FragmentComponentImpl self = this;

    /**
     * Every manager passed to fragments and presenters in this class is taken from this app
     * component.
     */
    private final AppComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Used for presenters that belong to the activity, in injectBatchPrintLabelFragment and
     * injectCustomTypeDialogFragment.
     */
    private final ActivityInjectorImpl activityComponent;

    private BatchPrintLabelFragment injectBatchPrintLabelFragment(
        BatchPrintLabelFragment instance) {
      // This presenter also comes through the activity component, not from a local factory.
      BatchPrintLabelFragmentMembersInjector.injectPresenter(instance, ActivityInjectorImpl.getBatchPrintLabel(activityComponent));
      return instance;
    }

    private ProductDetailStockFragment injectProductDetailStockFragment(
        ProductDetailStockFragment instance) {
      // The provider's get returns Object, so the cast states the expected type. A binding of
      // another type fails here with ClassCastException at injection time, not later when the
      // field is used.
      ProductDetailStockFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private SearchProductPresenterImpl createProductListPresenter() {
      // The factory builds the presenter, and its members are set before it is returned, so a
      // caller never holds a presenter that is only partly injected.
      return injectProductListMembers(SearchPresenterFactory.newInstance());
    }

    private CloudOrderFragment injectCloudOrderFragment(CloudOrderFragment instance) {
      // The presenter comes straight from its factory; no members are set on it here.
      CloudOrderFragmentMembersInjector.injectPresenter(instance, CloudOrderPresenterFactory.create());
      return instance;
    }

    /**
     * Sets seven members. The presenter comes from provideProductListPresenter, and the rest come
     * from the app component.
     */
    private ProductListFragment injectProductListFragment(ProductListFragment instance) {
      // The names of these slots don't follow the types: the sort manager slot gets the
      // DataManager binding, the settings slot gets CorporationManager and the shopping cart slot
      // gets SessionManager. Keep these pairings when editing.
      ProductListFragment_MembersInjector.injectProductSortManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      ProductListFragment_MembersInjector.injectProductSettingsManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      ProductListFragment_MembersInjector.injectProductListPresenter(instance, provideProductListPresenter());
      ProductListFragment_MembersInjector.injectProductUiHelper(instance, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      ProductListFragment_MembersInjector.injectShoppingCartManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      // These managers come from typed getters on the app component, so no cast is needed. The
      // provider-based values in this method are cast.
      ProductListFragment_MembersInjector.injectProductDataManager(instance, AppComponentImpl.getProductDataManager(singletonComponent));
      ProductListFragment_MembersInjector.injectProductOrderManager(instance, AppComponentImpl.getProductManager(singletonComponent));
      return instance;
    }

    /**
     * Builds the presenter through its factory, then sets its StockOrderManager,
     * CorporationManager and ModuleFlagChecker before returning it.
     */
    private StockOrderListPresenter createStockOrderListPresenter() {
      return injectStockOrderListMembers(StockOrderListPresenterFactory.provide());
    }

    /**
     * The presenter comes from provideCluePresenter. The API and corporation managers come from
     * the app component.
     */
    private ClueFragment injectClueFragment(ClueFragment instance) {
      ClueFragmentMembersInjector.injectPresenter(instance, provideCluePresenter());
      ClueFragmentMembersInjector.injectApiManager(instance, (KpOperatorApiManager) AppComponentImpl.apiManagerProvider(singletonComponent).get());
      ClueFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Sets the three managers on a ProductListPresenter and returns the same instance.
     */
    private ProductListPresenter injectProductCommonMembers(ProductListPresenter instance) {
      ProductListPresenterMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      ProductListPresenterMembersInjector.injectProductDataManager(instance, AppComponentImpl.getProductDataManager(singletonComponent));
      ProductListPresenterMembersInjector.injectSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Builds the presenter through its factory and sets its DataManager before returning it.
     */
    private WarehousingSheetPresenterImpl createStockOrderLogPresenter() {
      return injectStockOrderLogMembers(WarehousingPresenterFactory.createPresenter());
    }

    /**
     * The managers are set before the presenter from provideSelectClueHelper.
     */
    private ClueListFragment injectClueListFragment(ClueListFragment instance) {
      ClueListFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      ClueListFragmentMembersInjector.injectSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      ClueListFragmentMembersInjector.injectPresenter(instance, provideSelectClueHelper());
      return instance;
    }

    /**
     * Sets the DataManager, the presenter from provideMultipleSelectPresenter, and the
     * CorporationManager.
     */
    private ProductMultipleChoiceFragment injectProductMultipleChoiceFragment(
        ProductMultipleChoiceFragment instance) {
      ProductFragmentMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      ProductFragmentMembersInjector.injectPresenter(instance, provideMultipleSelectPresenter());
      ProductFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Builds the presenter through its factory and runs injectStockShoppingCart on it before
     * returning it.
     */
    private StockShoppingCartPresenter createStockShoppingCartPresenter() {
      return injectStockShoppingCart(StockShoppingCartPresenterFactory.newInstance());
    }

    private ColumnSettingFragment injectColumnSettingFragment(ColumnSettingFragment instance) {
      // The presenter comes straight from its factory; no members are set on it here.
      ColumnSettingFragmentMembersInjector.injectPresenter(instance, ColumnSettingPresenterFactory.newInstance());
      return instance;
    }

    /**
     * Sets the data, session and product managers on an existing multiple-choice presenter.
     */
    private ProductMultipleChoicePresenter injectMultipleSelectMembers(
        ProductMultipleChoicePresenter instance) {
      ProductMultipleChoicePresenterMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      ProductMultipleChoicePresenterMembersInjector.injectSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      ProductMultipleChoicePresenterMembersInjector.injectProductManager(instance, AppComponentImpl.getProductManager(singletonComponent));
      return instance;
    }

    /**
     * Builds the presenter through its factory and runs injectSupplierProductHelper on it before
     * returning it.
     */
    private SupplierProductListPresenter createSupplierProductPresenter() {
      return injectSupplierProductHelper(SupplierProductListPresenterFactory.newInstance());
    }

    private CommonShoppingCartFragment injectCommonShoppingCartFragment(
        CommonShoppingCartFragment instance) {
      CommonShoppingCartMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      CommonShoppingCartMembersInjector.injectPresenter(instance, provideShoppingCartCommonHelper());
      return instance;
    }

    private ProductRecordFragment injectProductRecordFragment(ProductRecordFragment instance) {
      // The presenter comes straight from its factory; no members are set on it here.
      ProductRecordFragmentMembersInjector.injectPresenter(instance, ProductRecordPresenterFactory.create());
      return instance;
    }

    private AddFlowSelectPresenter createAddFlowSelectPresenter() {
      // This presenter takes CorporationManager through its constructor, not through member
      // injection, so the manager is set before any other code on the new presenter can run.
      return new AddFlowSelectPresenter((CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    /**
     * Sets the DataManager and SessionManager on an existing shopping cart presenter.
     */
    private ShoppingCartPresenter injectShoppingCartMembers(ShoppingCartPresenter instance) {
      ShoppingCartPresenterMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      ShoppingCartPresenterMembersInjector.injectSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private SearchProductListFragment injectSearchProductListFragment(
        SearchProductListFragment instance) {
      SearchProductListFragmentMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Builds the presenter through its factory and runs injectTransferOrderHelper on it before
     * returning it.
     */
    private TransferOrderPresenter createTransferOrderPresenter() {
      return injectTransferOrderHelper(TransferOrderPresenterFactory.createPresenter());
    }

    private CopyProductDetailFragment injectCopyProductDetailFragment(
        CopyProductDetailFragment instance) {
      CopyProductDetailFragmentMembersInjector.injectPresenter(instance, provideProductDetailPresenter());
      CopyProductDetailFragmentMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      CopyProductDetailFragmentMembersInjector.injectModuleFlagChecker(instance, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      return instance;
    }

    private SpeechFragment injectSpeechFragment(SpeechFragment instance) {
      SpeechFragmentMembersInjector.injectPresenter(instance, provideSpeechPresenter());
      return instance;
    }

    /**
     * Builds the presenter through its factory and runs injectTransferShoppingCartHelper on it
     * before returning it.
     */
    private TransferShoppingCartPresenter createTransferShoppingCartPresenter() {
      return injectTransferShoppingCartHelper(TransferShoppingCartPresenterFactory.create());
    }

    private CopyProductListFragment injectCopyProductListFragment(
        CopyProductListFragment instance) {
      CopyProductListFragmentMembersInjector.injectPresenter(instance, provideCopyArchiveHelper());
      return instance;
    }

    private StockCommonFragment injectStockCommonFragment(StockCommonFragment instance) {
      StockCommonFragmentMembersInjector.injectPresenter(instance, provideStockCommonPresenter());
      return instance;
    }

    /**
     * Only the DataManager is set on this presenter.
     */
    private CopyProductListPresenter injectCopyArchiveMembers(CopyProductListPresenter instance) {
      CopyProductListPresenterMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Sets the DataManager and SessionManager on an existing stock common presenter.
     */
    private StockCommonPresenter injectStockShoppingCartCommonMembers(
        StockCommonPresenter instance) {
      StockCommonPresenterMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      StockCommonPresenterMembersInjector.injectSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private CustomTypeDialogFragment injectCustomTypeDialogFragment(
        CustomTypeDialogFragment instance) {
      // This presenter comes from the activity component this fragment component was built with,
      // not from a factory here. Fragments in the same component reach it through that same
      // object.
      CustomTypeDialogFragmentMembersInjector.injectPresenter(instance, ActivityInjectorImpl.flowTypeListOf(activityComponent));
      return instance;
    }

    private StockCountFragment injectStockCountFragment(StockCountFragment instance) {
      StockCountFragmentMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      StockCountFragmentMembersInjector.injectPresenter(instance, provideStockCountPresenter());
      return instance;
    }

    private CustomerListFragment injectCustomerListFragment(CustomerListFragment instance) {
      CustomerListFragmentMembersInjector.injectPresenter(instance, provideCustomerListHelper());
      CustomerListFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Only the DataManager is set on this presenter.
     */
    private StockSheetListPresenter injectStockCountGroupMembers(StockSheetListPresenter instance) {
      StockSheetListPresenterMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * This type is written out in full because two classes share the simple name
     * CustomerListFragment. The imported one, from customer.customerlist, is handled by
     * injectCustomerListFragment.
     */
    private com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragment injectSelectCustomerListFragment(
        com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragment instance) {
      SelectCustomerListFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      SelectCustomerListFragmentMembersInjector.injectSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      SelectCustomerListFragmentMembersInjector.injectPresenter(instance, provideSelectCustomerPresenter());
      return instance;
    }

    private StockCountSearchProductListFragment injectStockCountSearchProductListFragment(
        StockCountSearchProductListFragment instance) {
      // createProductListPresenter is called on every injection, so each fragment gets its own
      // SearchProductPresenterImpl. Two fragments never share one through this path.
      StockCountSearchProductListFragmentMembersInjector.injectPresenter(instance, createProductListPresenter());
      return instance;
    }

    private CustomerListPresenter injectCustomerMembers(CustomerListPresenter instance) {
      CustomerListPresenterMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Only the DataManager is set. createProductListPresenter uses this for every
     * SearchProductPresenterImpl it builds.
     */
    private SearchProductPresenterImpl injectProductListMembers(SearchProductPresenterImpl instance) {
      SearchPresenterMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      return instance;
    }

    private DeliveryListFragment injectDeliveryListFragment(DeliveryListFragment instance) {
      DeliveryListFragment_MembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      DeliveryListFragment_MembersInjector.injectPresenter(instance, provideDeliveryPresenter());
      DeliveryListFragment_MembersInjector.injectSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      DeliveryListFragment_MembersInjector.injectModuleFlagChecker(instance, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      return instance;
    }

    private StockInFragment injectStockInFragment(StockInFragment instance) {
      StockInFragmentMembersInjector.injectApiManager(instance, (KpOperatorApiManager) AppComponentImpl.apiManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Sets the DataManager and OrderManager on an existing delivery presenter.
     */
    private DeliveryPresenter injectDeliveryMembers(DeliveryPresenter instance) {
      DeliveryPresenter_MembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      DeliveryPresenter_MembersInjector.injectOrderManager(instance, (OrderManager) AppComponentImpl.orderManagerProvider(singletonComponent).get());
      return instance;
    }

    private StockOrderListFragment injectStockOrderListFragment(StockOrderListFragment instance) {
      // A new StockOrderListPresenter is built for each fragment injected here; none is reused
      // across calls.
      StockOrderListMembersInjector.injectPresenter(instance, createStockOrderListPresenter());
      StockOrderListMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private DeliveryOrderListFragment injectDeliveryOrderListFragment(
        DeliveryOrderListFragment instance) {
      DeliveryOrderListFragment_MembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      DeliveryOrderListFragment_MembersInjector.injectPresenter(instance, provideDeliveryOrderPresenter());
      return instance;
    }

    /**
     * StockOrderManager comes from a typed getter. The other two members go through providers and
     * casts.
     */
    private StockOrderListPresenter injectStockOrderListMembers(StockOrderListPresenter instance) {
      StockOrderListPresenter_MembersInjector.injectStockOrderManager(instance, AppComponentImpl.getStockOrderManager(singletonComponent));
      StockOrderListPresenter_MembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      StockOrderListPresenter_MembersInjector.injectModuleFlagChecker(instance, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Only the DataManager is set on this presenter.
     */
    private DeliveryOrderListPresenter injectDeliveryOrderMembers(DeliveryOrderListPresenter instance) {
      DeliveryOrderListPresenter_MembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Only the module flag checker and CorporationManager are set; this fragment gets no presenter
     * here.
     */
    private StockOrderPlacingFragment injectStockOrderPlacingFragment(
        StockOrderPlacingFragment instance) {
      StockOrderPlacingFragmentMembersInjector.injectModuleFlagChecker(instance, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      StockOrderPlacingFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Only the module flag checker and CorporationManager are set; this fragment gets no presenter
     * here.
     */
    private InStockOrderPlacingFragment injectInStockOrderPlacingFragment(
        InStockOrderPlacingFragment instance) {
      InStockOrderPlacingFragmentMembersInjector.injectModuleFlagChecker(instance, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      InStockOrderPlacingFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private StockOrderWarehousingFragment injectStockOrderWarehousingFragment(
        StockOrderWarehousingFragment instance) {
      // A new WarehousingSheetPresenterImpl is built for every injection, with its DataManager
      // already set.
      StockOrderWarehousingMembersInjector.injectPresenter(instance, createStockOrderLogPresenter());
      return instance;
    }

    private IncomeFlowFragment injectIncomeFlowFragment(IncomeFlowFragment instance) {
      IncomeFlowFragmentMembersInjector.injectPresenter(instance, provideIncomeFlowPresenter());
      IncomeFlowFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      // PayTypeProvider comes from a typed getter, unlike the CorporationManager provider above,
      // which returns Object and needs a cast.
      IncomeFlowFragmentMembersInjector.injectPayTypeProvider(instance, AppComponentImpl.getPayTypeProvider(singletonComponent));
      return instance;
    }

    private WarehousingSheetPresenterImpl injectStockOrderLogMembers(
        WarehousingSheetPresenterImpl instance) {
      WarehousingSheetPresenterMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      return instance;
    }

    private IncomeFlowPresenter injectIncomeFlowMembers(IncomeFlowPresenter instance) {
      // FundManager comes from a typed getter. CorporationManager goes through a provider and a
      // cast.
      IncomeFlowMembersInjector.injectFundManager(instance, AppComponentImpl.getFundManager(singletonComponent));
      IncomeFlowMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Sets the CorporationManager and ProductManager; this fragment gets no presenter here.
     */
    private StockProductDetailFragment injectStockProductDetailFragment(
        StockProductDetailFragment instance) {
      StockProductDetailFragment_MembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      StockProductDetailFragment_MembersInjector.injectProductManager(instance, AppComponentImpl.getProductManager(singletonComponent));
      return instance;
    }

    /**
     * Sets six app-wide managers. Each one is fetched from its provider again on every injection.
     */
    private MainDrawerFragment injectMainDrawerFragment(MainDrawerFragment instance) {
      MainDrawerFragmentMembersInjector.injectBulletinManager(instance, (BulletinManager) AppComponentImpl.bulletinManagerProvider(singletonComponent).get());
      MainDrawerFragmentMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      MainDrawerFragmentMembersInjector.injectSessionManager(instance, (SessionManager) AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      MainDrawerFragmentMembersInjector.injectApiManager(instance, (KpOperatorApiManager) AppComponentImpl.apiManagerProvider(singletonComponent).get());
      MainDrawerFragmentMembersInjector.injectCorporationManager(instance, (CorporationManager) AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      MainDrawerFragmentMembersInjector.injectModuleFlagChecker(instance, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      return instance;
    }

    private StockShoppingCartFragment injectStockShoppingCartFragment(
        StockShoppingCartFragment instance) {
      StockShoppingCartFragmentMembersInjector.injectDataManager(instance, (DataManager) AppComponentImpl.dataManagerProvider(singletonComponent).get());
      // A new StockShoppingCartPresenter is built for every injection.
      StockShoppingCartFragmentMembersInjector.injectPresenter(instance, createStockShoppingCartPresenter());
      StockShoppingCartFragmentMembersInjector.injectModuleFlagChecker(instance, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      return instance;
    }
  }
}
