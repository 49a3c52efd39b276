package com.cytatix.operator.base;

import com.cytatix.operator.biz.PurchaseActivity;
import com.cytatix.operator.biz.PurchaseActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.MessagePresenter;
import com.cytatix.operator.biz.bulletin.MessagePresenter_MembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailPresenter;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity_MembersInjector;
import com.cytatix.operator.biz.customer.address.AddressPresenterFactory;
import com.cytatix.operator.biz.customer.address.CustomerAddressPresenterImpl;
import com.cytatix.operator.biz.customer.category.CustomerCategoryPresenterFactory;
import com.cytatix.operator.biz.customer.category.CustomerCategoryPresenterImpl;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtInjector;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtPresenterFactory;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtInjector;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenter;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenter_MembersInjector;
import com.cytatix.operator.biz.customer.company.CompanyDetailPresenterFactory;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyMembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenterFactory;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter_Factory;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity_MembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.ChooseLoginMembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginPresenter;
import com.cytatix.operator.biz.login.ChooseLoginPresenter_MembersInjector;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_Factory;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpMembersInjector;
import com.cytatix.operator.biz.more.location.MyLocationActivity;
import com.cytatix.operator.biz.more.location.MyLocationActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStorePresenter;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingPresenter;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingPresenterFactory;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortOrderPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingMembersInjector;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity_MembersInjector;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity_MembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenter;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenterFactory;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsPresenter2;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundDetailPresenter;
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsPresenter2;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplatePresenterImpl;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductPresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter_MembersInjector;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenterImpl;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.detail.WarehousingDetailPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.WarehousingDetailPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenterFactory;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtMembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtPresenterFactory;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetPresenter_Factory;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter_MembersInjector;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity_MembersInjector;
import com.cytatix.operator.common.scan.QRCodeScanPresenter;
import com.cytatix.operator.common.scan.QRCodeScanPresenter_MembersInjector;
import com.cytatix.operator.inject.module.ManagerModule_ProvideAccountManagerFactory;
import com.cytatix.operator.inject.module.ManagerModule_ProvidePermissionManagerFactory;

/**
 * Holds the injectors. Each inject method fills the members of an object that already exists and
 * returns that same object, so a caller can create and inject in one expression.
 */
public final class DaggerAppComponent {

// Activity-scoped component: injects activities and builds the presenters they depend on.
private static final class ActivityInjectorImpl extends ActivityComponent {
  /**
   * Unlike the fields below it is not final, so it can be assigned after construction. It must be
   * set before injectStockProductDetailActivity runs, or the get call there throws a
   * NullPointerException.
   */
  private dagger.internal.d_2 delegateFactory;
  /**
   * Always refers to this same instance and adds no state of its own.
   */
  private final ActivityInjectorImpl activityInjectorImpl = this;
  /**
   * Every manager injected below is obtained through this component's providers. This class only
   * passes them on and creates none of them.
   */
  private final SingletonComponentImpl singletonComponentImpl;
  private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

  /**
   * The presenter is built fresh on every call, while the managers come from the singleton
   * component's providers.
   */
  private MessageActivity injectMessageActivity2(MessageActivity instance) {
    MessageActivity_MembersInjector.injectDealerManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    MessageActivity_MembersInjector.injectPresenter(instance, newMessagePresenter());
    MessageActivity_MembersInjector.injectSessionManager(
        instance, singletonComponentImpl.sessionManagerProvider.get());
    MessageActivity_MembersInjector.injectBulletinManager(
        instance, singletonComponentImpl.bulletinManagerProvider.get());
    MessageActivity_MembersInjector.injectApiManager(instance, singletonComponentImpl.apiManagerProvider.get());
    return instance;
  }

  private MessagePresenter injectBulletinPresenter(MessagePresenter instance) {
    // Passes the provider itself rather than its value, so the common manager is resolved only
    // when the presenter calls get, not at injection time.
    MessagePresenter_MembersInjector.injectCommonManager(instance, singletonComponentImpl.commonManagerProvider);
    return instance;
  }

  private ProductSharePresenter injectMultipleShare(ProductSharePresenter instance) {
    ProductSharePresenter_MembersInjector.injectShareManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    // The data manager goes in as a provider and is resolved later. The share manager is resolved
    // here, at injection time.
    ProductSharePresenter_MembersInjector.injectDataManager(instance, singletonComponentImpl.dataManagerProvider);
    return instance;
  }

  private StockOrderRefundActivity injectStockOrderRefundActivity(
      StockOrderRefundActivity instance) {
    // Each injection creates its own presenter, so two activity instances never share one through
    // this method.
    StockOrderRefundActivity_MembersInjector.setPresenter(instance, newStockOrderRefundPresenter());
    return instance;
  }

  private OtherExpensesPresenterImpl newStockCheckoutOther() {
    // The finance manager is passed as a provider and resolved lazily. The corporation manager is
    // resolved now, so it is fixed when the presenter is constructed.
    return new OtherExpensesPresenterImpl(singletonComponentImpl.financeManagerProvider,
        singletonComponentImpl.corporationManagerProvider.get());
  }

  private CostSettingPresenter newCostSettingPresenter() {
    return new CostSettingPresenter(singletonComponentImpl.corporationManagerProvider.get());
  }

  private CheckOutSettingActivity injectCheckOutSettingActivity2(CheckOutSettingActivity instance) {
    CheckOutSettingActivity_MembersInjector.injectSettingManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    CheckOutSettingActivity_MembersInjector.injectWarehouseManager(
        instance, singletonComponentImpl.moduleFlagCheckerProvider.get());
    return instance;
  }

  private DeliveryOrderDetailActivity injectDeliveryOrderDetailActivity2(
      DeliveryOrderDetailActivity instance) {
    DeliveryOrderDetailActivity_MembersInjector.injectDeliveryManager(
        instance, singletonComponentImpl.appManagerProvider.get());
    DeliveryOrderDetailActivity_MembersInjector.injectProductManager(
        instance, singletonComponentImpl.sessionManagerProvider.get());
    DeliveryOrderDetailActivity_MembersInjector.injectConfigHolder(
        instance, singletonComponentImpl.moduleFlagCheckerProvider.get());
    // The presenter is created and has its own members injected before the activity receives it.
    // The presenter's delivery order manager is therefore already set when the activity first sees
    // it.
    DeliveryOrderDetailActivity_MembersInjector.injectTaskPresenter(instance, newDeliveryOrderDetailPresenter());
    DeliveryOrderDetailActivity_MembersInjector.injectUserManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    return instance;
  }

  private EditStoreActivity injectEditStoreActivity(EditStoreActivity instance) {
    EditStoreActivity_MembersInjector.injectPresenter(instance, provideEditStorePresenter());
    EditStoreActivity_MembersInjector.injectWarehouseManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    EditStoreActivity_MembersInjector.injectPermissionManager(
        instance, singletonComponentImpl.moduleFlagCheckerProvider.get());
    return instance;
  }

  private MyLocationActivity injectMyLocationActivity2(MyLocationActivity instance) {
    MyLocationActivity_MembersInjector.injectApiManager(instance, singletonComponentImpl.apiManagerProvider.get());
    return instance;
  }

  private MessageDetailActivity injectMessageDetailActivity2(MessageDetailActivity instance) {
    // Built with a plain constructor and no member injection, so this presenter receives nothing
    // from this component.
    MessageDetailActivity_MembersInjector.injectPresenter(instance, new MessageDetailPresenter());
    MessageDetailActivity_MembersInjector.injectBulletinManager(
        instance, singletonComponentImpl.bulletinManagerProvider.get());
    MessageDetailActivity_MembersInjector.injectApiManager(instance, singletonComponentImpl.apiManagerProvider.get());
    MessageDetailActivity_MembersInjector.injectShopManager(instance, singletonComponentImpl.corporationManagerProvider.get());
    return instance;
  }

  private MoreSettingActivity injectMoreSettingActivity(MoreSettingActivity instance) {
    MoreSettingActivity_MembersInjector.injectPresenter(instance, newMoreSettingPresenter());
    MoreSettingActivity_MembersInjector.injectSettingManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    MoreSettingActivity_MembersInjector.injectStockManager(instance, singletonComponentImpl.sessionManagerProvider.get());
    // Calls the module method directly on every injection instead of going through a stored
    // provider. Whether that yields a new object each time depends on the module.
    MoreSettingActivity_MembersInjector.injectAccountManager(instance,
        ManagerModule_ProvideAccountManagerFactory.provideAccountManager(singletonComponentImpl.managerModule));
    MoreSettingActivity_MembersInjector.injectCacheManager(instance, singletonComponentImpl.appManagerProvider.get());
    // Like the account manager above, this is resolved by calling the module on each injection.
    MoreSettingActivity_MembersInjector.injectPermissionManager(instance,
        ManagerModule_ProvidePermissionManagerFactory.providePermissionManager(singletonComponentImpl.managerModule));
    return instance;
  }

  private MoreSettingPresenter injectMoreSettingPresenter(MoreSettingPresenter instance) {
    MoreSettingPresenter_MembersInjector.injectSettingManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    // Passed as a provider, so the data manager is looked up only when the presenter calls get.
    MoreSettingPresenter_MembersInjector.injectDataManager(instance, singletonComponentImpl.dataManagerProvider);
    return instance;
  }

  private ProductSettingActivity injectProductSettingActivity(ProductSettingActivity instance) {
    ProductSettingActivity_MembersInjector.injectDataManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    ProductSettingActivity_MembersInjector.injectPresenter(instance, provideProductSettingPresenter());
    return instance;
  }

  private ProductSettingPresenter injectProductSettingPresenter(
      ProductSettingPresenter instance) {
    ProductSettingPresenter_MembersInjector.injectDataManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    return instance;
  }

  private ProductSupplierActivity injectProductSupplierActivity2(ProductSupplierActivity instance) {
    ProductSupplierActivity_MembersInjector.injectPresenter(instance, createSupplierPresenter());
    return instance;
  }

  private PurchaseActivity injectPurchaseActivity2(PurchaseActivity instance) {
    PurchaseActivity_MembersInjector.injectApiManager(instance, singletonComponentImpl.apiManagerProvider.get());
    return instance;
  }

  private StockProductDetailActivity injectStockProductDetailActivity(
      StockProductDetailActivity instance) {
    // The factory's result is cast. If it yields any other type, injection fails here with a
    // ClassCastException rather than later.
    StockProductDetailActivity_MembersInjector.injectPresenter(
        instance, (StockProductDetailPresenter) delegateFactory.get());
    return instance;
  }

  private WarehousingDetailPresenterImpl injectStockOrderDetailPresenter(
      WarehousingDetailPresenterImpl instance) {
    WarehousingDetailPresenterImpl_MembersInjector.injectRepository(instance, singletonComponentImpl.appManagerProvider.get());
    return instance;
  }

  private StockOrderWarehousingActivity injectStockOrderWarehousingActivity2(
      StockOrderWarehousingActivity instance) {
    StockOrderWarehousingActivity_MembersInjector.injectPresenter(instance, newWarehousingDetailPresenter());
    StockOrderWarehousingActivity_MembersInjector.injectRepository(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    return instance;
  }

  private DeliveryOrderDetailPresenter newDeliveryOrderDetailPresenter() {
    // Construction and member injection happen in one step, so no caller ever receives a presenter
    // whose delivery order manager is unset.
    return injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenter_Factory.newPresenter());
  }

  private DeliveryOrderDetailPresenter injectDeliveryOrderDetailPresenter(
      DeliveryOrderDetailPresenter instance) {
    DeliveryOrderDetailPresenter_MembersInjector.injectDeliveryOrderManager(
        instance, singletonComponentImpl.deliveryManagerProvider);
    return instance;
  }

  private DeliveryOrderDetailWebActivity injectDeliveryOrderDetailWebActivity(
      DeliveryOrderDetailWebActivity instance) {
    DeliveryOrderDetailWebActivity_MembersInjector.injectApiManager(instance, singletonComponentImpl.apiManagerProvider.get());
    return instance;
  }

  private DeliveryPrintEntryActivity injectDeliveryPrintEntryActivity(
      DeliveryPrintEntryActivity instance) {
    // The provider is handed over unresolved, so nothing is fetched from it while the activity is
    // being injected.
    DeliveryPrintEntryActivity_MembersInjector.injectHfManager(instance, singletonComponentImpl.hfManagerProvider);
    return instance;
  }

  private ChooseCustomerDebtActivity injectChooseCustomerDebtActivity2(
      ChooseCustomerDebtActivity instance) {
    // The presenter comes from a factory that takes no arguments, so it receives no managers from
    // this component.
    ChooseCustomerDebtInjector.injectPresenter(instance, ChooseCustomerDebtPresenterFactory.newInstance());
    return instance;
  }

  private ClearCustomerDebtActivity injectClearCustomerDebtActivity2(
      ClearCustomerDebtActivity instance) {
    ClearCustomerDebtInjector.injectPresenter(instance, newClearCustomerDebtPresenter());
    // Resolved here, so the activity holds one fixed value from the moment it is injected.
    ClearCustomerDebtInjector.injectPayType(instance, singletonComponentImpl.payTypeProvider.get());
    return instance;
  }

  private ClearCustomerDebtPresenter injectClearDebtPresenter(ClearCustomerDebtPresenter instance) {
    ClearCustomerDebtPresenter_MembersInjector.injectCustomerManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    ClearCustomerDebtPresenter_MembersInjector.injectReceivableManager(
        instance, singletonComponentImpl.financeManagerProvider);
    ClearCustomerDebtPresenter_MembersInjector.injectDebtOrderManager(
        instance, singletonComponentImpl.orderManagerProvider.get());
    return instance;
  }

  private DeliDeliveryOrderDetailPresenter newFindOrderDetail() {
    // Creation is followed immediately by member injection, so the returned presenter is always
    // fully injected.
    return injectFindOrderDetailFragment(DeliDeliveryOrderDetailPresenterFactory.create());
  }

  private NewEditStockActivity injectNewEditStockActivity(NewEditStockActivity instance) {
    NewEditStockActivity_MembersInjector.injectAppConfigManager(
        instance, singletonComponentImpl.moduleFlagCheckerProvider.get());
    return instance;
  }

  private DeliveryOperationPresenter newDeliveryOperationPresenter() {
    return injectDeliveryOperationHelper(DeliveryOperationPresenterFactory.newInstance());
  }

  private OutBoundDetailPresenter newOutBoundDetailPresenter() {
    // Arguments must stay in constructor order: app manager, delivery manager provider, order
    // manager, session manager. Only the delivery manager is passed lazily.
    return new OutBoundDetailPresenter(singletonComponentImpl.appManagerProvider.get(),
        singletonComponentImpl.deliveryManagerProvider, singletonComponentImpl.orderManagerProvider.get(),
        singletonComponentImpl.sessionManagerProvider.get());
  }

  private OutBoundOrderCreatePresenter newOutBoundCreatePresenter() {
    return injectOutBoundCreatePresenter(OutBoundOrderCreatePresenterFactory.create());
  }

  private OutBoundDetailSpecsPresenter2 newOutBoundSpecsPresenter() {
    // Each call returns a new presenter holding the data manager provider, not a resolved manager.
    return new OutBoundDetailSpecsPresenter2(singletonComponentImpl.dataManagerProvider);
  }

  private OutBoundSpecsPresenter2 newOutBoundSpecsCreatePresenter() {
    return new OutBoundSpecsPresenter2(singletonComponentImpl.dataManagerProvider);
  }

  private SupplierDetailActivity injectSupplierDetailActivity2(SupplierDetailActivity instance) {
    SupplierDetailActivity_MembersInjector.injectManager(instance, singletonComponentImpl.sessionManagerProvider.get());
    return instance;
  }

  private ChooseSupplierDebtActivity injectChooseSupplierDebtActivity2(
      ChooseSupplierDebtActivity instance) {
    // Built by a factory with no arguments, so nothing from this component reaches the presenter.
    ChooseSupplierDebtMembersInjector.injectPresenter(instance, ChooseSupplierDebtPresenterFactory.newInstance());
    return instance;
  }

  private SupplierDefaultPriceSetActivity injectSupplierDefaultPriceSetActivity(
      SupplierDefaultPriceSetActivity instance) {
    SupplierDefaultPriceSetActivity_MembersInjector.injectDataManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    SupplierDefaultPriceSetActivity_MembersInjector.injectPresenter(
        instance, SupplierDefaultPriceSetPresenter_Factory.newInstance());
    return instance;
  }

  private EditCustomerCompanyActivity injectEditCustomerCompanyActivity2(
      EditCustomerCompanyActivity instance) {
    // The factory takes no arguments, so this presenter carries no injected managers.
    EditCustomerCompanyMembersInjector.injectPresenter(instance, CompanyDetailPresenterFactory.newInstance());
    return instance;
  }

  private CustomerAddressPresenterImpl newCustomerAddressHelper() {
    // The factory receives the resolved manager, not its provider, so the value is fixed at
    // creation.
    return AddressPresenterFactory.newInstance(singletonComponentImpl.corporationManagerProvider.get());
  }

  private CustomerCategoryPresenterImpl newCustomerCategoryPresenter() {
    return CustomerCategoryPresenterFactory.newInstance(singletonComponentImpl.corporationManagerProvider.get());
  }

  private CustomerSettingPresenter newCustomerSettingPresenter() {
    return CustomerSettingPresenterFactory.newInstance(singletonComponentImpl.corporationManagerProvider.get());
  }

  private ChoosePortActivity injectChoosePortActivity(ChoosePortActivity instance) {
    ChoosePortActivity_MembersInjector.injectPresenter(instance, newChoosePortPresenter());
    return instance;
  }

  private PortOrderPresenter newPortManagerPresenter() {
    return new PortOrderPresenter(singletonComponentImpl.corporationManagerProvider.get());
  }

  private DownloadProductPresenter injectDownloadProductPresenter(
      DownloadProductPresenter instance) {
    DownloadProductPresenter_MembersInjector.injectProductManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    // Passed as a provider, so the second manager is resolved only on use, while the product
    // manager above is resolved now.
    DownloadProductPresenter_MembersInjector.injectManager(
        instance, singletonComponentImpl.dataManagerProvider);
    return instance;
  }

  private DownloadProductActivity injectDownloadProductActivity2(
      DownloadProductActivity instance) {
    DownloadProductActivity_MembersInjector.injectProductManager(
        instance, singletonComponentImpl.corporationManagerProvider.get());
    DownloadProductActivity_MembersInjector.injectPresenter(
        instance, provideMultipleDownloadPresenter());
    // The activity keeps the provider, not a resolved manager.
    DownloadProductActivity_MembersInjector.injectManager(
        instance, singletonComponentImpl.dataManagerProvider);
    return instance;
  }

  private StockProductDetailPresenter injectStockCountPresenter(
      StockProductDetailPresenter instance) {
    StockProductDetailPresenter_MembersInjector.injectDataManager(
        instance, singletonComponentImpl.appManagerProvider.get());
    // The product manager slot receives the data manager provider, unresolved, while the data
    // manager slot receives a value resolved now.
    StockProductDetailPresenter_MembersInjector.injectProductManager(
        instance, singletonComponentImpl.dataManagerProvider);
    return instance;
  }

  private QRCodeActivity injectQRCodeActivity(QRCodeActivity instance) {
    QRCodeActivity_MembersInjector.injectProductManager(instance, singletonComponentImpl.appManagerProvider.get());
    QRCodeActivity_MembersInjector.injectPresenter(instance, provideScanPresenter());
    return instance;
  }

  private QRCodeScanPresenter injectQRScanPresenter(QRCodeScanPresenter instance) {
    QRCodeScanPresenter_MembersInjector.injectDataManager(instance, singletonComponentImpl.appManagerProvider.get());
    return instance;
  }

  private StockScanSettingActivity injectStockScanSettingActivity(
      StockScanSettingActivity instance) {
    StockScanSettingMembersInjector.injectPresenter(instance, newStockScanSettingPresenter());
    StockScanSettingMembersInjector.injectManager(instance, singletonComponentImpl.corporationManagerProvider.get());
    return instance;
  }

  private PayCloudStorePresenter newCloudSettingPresenter() {
    // Both managers are resolved before construction, so the presenter holds fixed instances.
    return new PayCloudStorePresenter(singletonComponentImpl.corporationManagerProvider.get(),
        singletonComponentImpl.sessionManagerProvider.get());
  }

  private DeliverPrintTemplatePresenterImpl newDeliverPrintTemplatePresenter() {
    // Holds the provider, so the manager is resolved each time the presenter calls get.
    return new DeliverPrintTemplatePresenterImpl(singletonComponentImpl.hfManagerProvider);
  }

  private PhoneLoginPresenter newPhoneLoginPresenter() {
    return injectPhoneLoginPresenter(PhoneLoginPresenter_Factory.newPresenter());
  }

  private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
    MessageListActivity_MembersInjector.injectPresenter(instance, newMessageListPresenter());
    return instance;
  }

  private QRCodePayActivity injectQRCodePayActivity2(QRCodePayActivity instance) {
    // The manager goes in as a provider, while the session value is resolved at injection time.
    QRCodePayActivity_MembersInjector.injectManager(instance, singletonComponentImpl.hfManagerProvider);
    QRCodePayActivity_MembersInjector.injectSession(instance, singletonComponentImpl.corporationManagerProvider.get());
    // A new presenter is created on each injection and is not shared with other activity
    // instances.
    QRCodePayActivity_MembersInjector.injectHelper(instance, createQrCodePayPresenter());
    return instance;
  }

  private ChooseLoginActivity injectChooseLoginActivity(ChooseLoginActivity instance) {
    ChooseLoginMembersInjector.injectPresenter(instance, newChooseLoginPresenter());
    ChooseLoginMembersInjector.injectApiManager(instance, singletonComponentImpl.apiManagerProvider.get());
    return instance;
  }

  private ChooseLoginPresenter injectChooseLoginPresenter(ChooseLoginPresenter instance) {
    ChooseLoginPresenter_MembersInjector.injectSessionManager(
        instance, singletonComponentImpl.sessionManagerProvider.get());
    return instance;
  }

  private OfflineCheckOutActivity injectOfflineCheckOutActivity(OfflineCheckOutActivity instance) {
    OfflineCheckOutActivity_MembersInjector.injectModuleFlagChecker(
        instance, singletonComponentImpl.moduleFlagCheckerProvider.get());
    // The two offline managers come from separate providers and are injected into separate
    // members.
    OfflineCheckOutActivity_MembersInjector.injectOfflineManager(
        instance, singletonComponentImpl.offlineManagerProvider.get());
    OfflineCheckOutActivity_MembersInjector.injectOfflineManager2(
        instance, singletonComponentImpl.offlineManager2Provider.get());
    // The presenter is created fresh on each injection.
    OfflineCheckOutActivity_MembersInjector.injectPresenter(instance, newOfflineCheckOutPresenter());
    return instance;
  }

  private RegisterCorpActivity injectRegisterCorpActivity2(RegisterCorpActivity instance) {
    // A new view model factory is created for every injected activity.
    RegisterCorpMembersInjector.injectDependency(instance, createRegisterViewModelFactory());
    return instance;
  }
}
}
