package com.cytatix.operator.base;

import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.WarehouseActivity_MembersInjector;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity_MembersInjector;
import com.cytatix.operator.biz.customer.detail.WeChatBindPresenterImpl;
import com.cytatix.operator.biz.customer.detail.WeChatBindPresenterImplFactory;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenterFactory;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginPresenter_Factory;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenterFactory;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenter;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenter;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterFactory;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundActivity;
import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundActivity_MembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity_MembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenter;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenter_MembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter2;
import com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter_Factory;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateModule_ProvidePresenterFactory;
import com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterFactory;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPricePresenterFactory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.product.create.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.create.barcode.BarcodeActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.brand.BrandPresenter;
import com.cytatix.operator.biz.product.create.brand.BrandPresenter_Factory;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.specification.SpecElementPresenter;
import com.cytatix.operator.biz.product.create.specification.SpecElementPresenterFactory;
import com.cytatix.operator.biz.product.create.specification.SpecElementPresenter_MembersInjector;
import com.cytatix.operator.biz.product.create.specification.SpecSetActivity;
import com.cytatix.operator.biz.product.create.specification.SpecSetActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.ModifyPricePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.ModifyPricePresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenterFactory;
import com.cytatix.operator.biz.product.productDetail.ProductStockPresenterFactory;
import com.cytatix.operator.biz.product.productDetail.StockDetailPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity_MembersInjector;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterFactory;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenterFactory;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockProductPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockProductPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_MembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterFactory;
import com.cytatix.operator.inject.module.AppModuleProvider;

// Generated Dagger component for the app. The activity injector below hands each activity
// its dependencies and builds the presenters they use.
public final class DaggerAppComponent {
  /**
   * Activity-level injector. Each inject...2 method fills the fields of an activity it is given
   * and returns that same instance, so the caller can use the result directly. Each create...
   * method gets a presenter from its factory and, in most cases, runs members injection on it
   * before returning. The activity therefore receives a presenter whose injected fields are
   * already set.
   */
  private static final class ActivityInjectorImpl extends ActivityComponent {
    private dagger.internal.d_2 delegateFactory;

    /**
     * Shared objects come from the application component through its static accessors. Some go
     * through a provider's get() and some are returned directly. This class never stores the
     * resulting values, so every injection reads them again.
     */
    private final AppComponentImpl singletonComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityInjectorImpl self = this;

    /**
     * The presenter comes straight from its factory with no members-injection pass. It therefore
     * gets no fields from this component.
     */
    private CopyProductPriceSettingActivity injectCopyProductPriceSetting2(
        CopyProductPriceSettingActivity instance) {
      CopyProductPriceSettingActivity_MembersInjector.injectSettings(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      CopyProductPriceSettingActivity_MembersInjector.injectPresenter(instance, CopyProductPricePresenterFactory.create());
      return instance;
    }

    /**
     * The login presenter is built with newInstance() and no arguments. Nothing from the singleton
     * component reaches it here.
     */
    private HaveCorporationLoginActivity injectHaveCorporationLogin2(
        HaveCorporationLoginActivity instance) {
      HaveCorporationLoginActivity_MembersInjector.injectPresenter(instance, HaveCorporationLoginPresenter_Factory.newInstance());
      return instance;
    }

    /**
     * Two separate values are injected. The presenter comes from a local provide... method and the
     * helper slot gets the session manager. Keep each value with the injector method it is passed
     * to now.
     */
    private OrderReturnDetailActivity injectOrderReturnDetail2(
        OrderReturnDetailActivity instance) {
      OrderReturnDetailActivity_MembersInjector.injectPresenter(instance, provideOrderReturnDetailHelper());
      OrderReturnDetailActivity_MembersInjector.injectHelper(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private SkuPriceEditActivity injectSkuPriceEdit2(SkuPriceEditActivity instance) {
      SkuPriceEditActivity_MembersInjector.injectManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The provided value is computed on every injection by AppModuleProvider.provide over the app
     * module. Two injections therefore make two calls, and nothing here caches the result.
     */
    private VoiceBroadcastActivity injectVoiceBroadcast2(VoiceBroadcastActivity instance) {
      VoiceBroadcastActivity_MembersInjector.injectProvidedValue(instance,
          AppModuleProvider.provide(AppComponentImpl.appModule(singletonComponent)));
      VoiceBroadcastActivity_MembersInjector.injectCorporationManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      VoiceBroadcastActivity_MembersInjector.injectModuleFlagChecker(instance, AppComponentImpl.dataHelperProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The factory result goes through data-store injection before it is returned.
     * SpecGroupManagerActivity therefore never holds this presenter with its data store unset.
     */
    private SpecDetailPresenter createSpecGroupPresenter() {
      return  injectSpecGroupPresenter(SpecDetailPresenterFactory.create());
    }

    /**
     * This builds a new presenter on every call and runs members injection on it before handing it
     * out.
     */
    private BatchPriceLimitPresenter createPriceLimitPresenter() {
      return  injectBatchPriceLimitPresenter(BatchPriceLimitPresenterFactory.create());
    }

    /**
     * The API manager and the user manager are fetched independently from their providers on each
     * injection.
     */
    private AddStaffActivity injectAddStaff2(AddStaffActivity instance) {
      AddStaffActivity_MembersInjector.injectApiManager(instance, AppComponentImpl.apiManagerProvider(singletonComponent).get());
      AddStaffActivity_MembersInjector.injectUserManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private CopyProductSettingActivity injectCopyProductSetting2(
        CopyProductSettingActivity instance) {
      CopyProductSettingActivity_MembersInjector.injectPresenter(instance, provideCopyArchiveProductHelper());
      return instance;
    }

    /**
     * The product presenter is created as part of this injection. Each InStockOrderPlacingActivity
     * gets its own instance and never shares one with another activity through this code.
     */
    private InStockOrderPlacingActivity injectInStockOrderPlacing2(
        InStockOrderPlacingActivity instance) {
      InStockOrderPlacingActivity_MembersInjector.injectProductPresenter(instance, createInStockProductPresenter());
      InStockOrderPlacingActivity_MembersInjector.injectUtilHelper(instance, AppComponentImpl.dataHelperProvider(singletonComponent).get());
      InStockOrderPlacingActivity_MembersInjector.injectStockManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private OrderReturnDetailSpecsActivity injectOrderReturnDetailSpecs2(
        OrderReturnDetailSpecsActivity instance) {
      OrderReturnDetailSpecsActivity_MembersInjector.injectPresenter(instance, provideOrderReturnSpecsHelper());
      return instance;
    }

    private SpecAttrManagerActivity injectSpecAttrManager2(SpecAttrManagerActivity instance) {
      SpecAttrManagerActivity_MembersInjector.injectPresenter(instance, provideSpecificationHelper());
      return instance;
    }

    /**
     * onManager is read directly from the singleton component, while the other four values go
     * through provider get(). A changed binding has to keep the same accessor style or be updated
     * here.
     */
    private WarehouseActivity injectWarehouse2(WarehouseActivity instance) {
      WarehouseActivity_MembersInjector.injectOnManager(instance, AppComponentImpl.onManager(singletonComponent));
      WarehouseActivity_MembersInjector.injectDataManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
      WarehouseActivity_MembersInjector.injectCorporationManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      WarehouseActivity_MembersInjector.injectSessionManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      WarehouseActivity_MembersInjector.injectWarehouseDialog(instance, AppComponentImpl.warehouseDialogProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The data store is injected before the presenter reaches SpecSetActivity. Opening
     * SpecSetActivity twice makes two factory calls and two injection passes, which gives two
     * separate presenters.
     */
    private SpecElementPresenter createSpecSetPresenter() {
      return  injectSpecSetPresenter(SpecElementPresenterFactory.create());
    }

    /**
     * This runs members injection on the factory output before returning it, the same pattern as
     * the other create... methods.
     */
    private BatchPrintLabelPresenter createBatchPrintLabelPresenter() {
      return  injectBatchPrintLabelPresenter(BatchPrintLabelPresenterFactory.create());
    }

    /**
     * The settings slot receives whatever createCloudTemplate() builds. The template object is
     * made again for each activity instance.
     */
    private AutoPrintTemplateActivity injectAutoPrintTemplate2(
        AutoPrintTemplateActivity instance) {
      AutoPrintTemplateActivity_MembersInjector.injectSettings(instance, createCloudTemplate());
      return instance;
    }

    /**
     * This is members injection for a presenter instance that is already constructed. Only the
     * data manager is set, and the instance is returned unchanged otherwise.
     */
    private CopyProductSettingPresenter injectCopyProductArchive(
        CopyProductSettingPresenter instance) {
      CopyProductSettingPresenter_MembersInjector.injectDataManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Only the product repository is set, and it comes from the app manager provider. The
     * presenter's other fields are left as the factory produced them.
     */
    private InStockProductPresenter injectInStockOrderPresenter(InStockProductPresenter instance) {
      InStockProductPresenter_MembersInjector.injectProductRepository(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
      return instance;
    }

    private OrderReturnRefundActivity injectOrderReturnRefund2(OrderReturnRefundActivity instance) {
      OrderReturnRefundActivity_MembersInjector.injectPresenter(instance, provideOrderReturnRefundHelper());
      OrderReturnRefundActivity_MembersInjector.injectHelper(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * This sets the data store directly from the singleton accessor and does not go through a
     * provider.
     */
    private SpecAttrPresenter injectSpecAttrPresenter(SpecAttrPresenter instance) {
      SpecAttrPresenter_MembersInjector.injectDataStore(instance, AppComponentImpl.dataStore(singletonComponent));
      return instance;
    }

    /**
     * There are four injections, and the presenter is built first through a local provide...
     * method. The session, data and module-flag values are fetched fresh from the singleton
     * component.
     */
    private WarehouseSettingActivity injectWarehouseSetting2(
        WarehouseSettingActivity instance) {
      WarehouseSettingActivity_MembersInjector.injectPresenter(instance, provideWarehouseSettingHelper());
      WarehouseSettingActivity_MembersInjector.injectSessionManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      WarehouseSettingActivity_MembersInjector.injectDataManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
      WarehouseSettingActivity_MembersInjector.injectModuleFlagChecker(instance, AppComponentImpl.dataHelperProvider(singletonComponent).get());
      return instance;
    }

    /**
     * This builds a new checkout presenter and runs members injection on it on every call.
     */
    private StockCheckOutPresenter createStockCheckoutPresenter() {
      return  injectStockCheckOutPresenter(StockCheckOutPresenterFactory.create());
    }

    /**
     * The factory returns a CloudPrinterBindPresenter2, which is passed through members injection
     * before being returned.
     */
    private CloudPrinterBindPresenter2 createCloudPrinterBindPresenter() {
      return  injectCloudPrinterBindPresenter(CloudPrinterBindPresenter_Factory.create());
    }

    private BarcodeActivity injectBarcode2(BarcodeActivity instance) {
      BarcodeActivity_MembersInjector.injectDataStore(instance, AppComponentImpl.dataStore(singletonComponent));
      BarcodeActivity_MembersInjector.injectManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private CorpMangerActivity injectCorpManger2(CorpMangerActivity instance) {
      CorpMangerActivity_MembersInjector.injectServiceManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      CorpMangerActivity_MembersInjector.injectHelper(instance, AppComponentImpl.dataHelperProvider(singletonComponent).get());
      CorpMangerActivity_MembersInjector.injectConfig(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The task presenter is created during injection. The task helper slot gets the data store
     * directly, and the stock manager comes through provider get().
     */
    private InStockTaskActivity injectInStockTask2(InStockTaskActivity instance) {
      InStockTaskActivity_MembersInjector.injectTaskPresenter(instance, createInStockTaskPresenter());
      InStockTaskActivity_MembersInjector.injectTaskHelper(instance, AppComponentImpl.dataStore(singletonComponent));
      InStockTaskActivity_MembersInjector.injectStockManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private OtherExpensesActivity injectOtherExpenses2(OtherExpensesActivity instance) {
      OtherExpensesActivity_MembersInjector.injectPresenter(instance, newStockCheckoutOther());
      return instance;
    }

    private SpecGroupManagerActivity injectSpecGroupManager2(SpecGroupManagerActivity instance) {
      SpecGroupManagerActivity_MembersInjector.injectPresenter(instance, createSpecGroupPresenter());
      return instance;
    }

    /**
     * Both managers come from provider get() at injection time, and the presenter keeps whatever
     * values those calls return.
     */
    private WarehouseSettingPresenter injectWarehouseSettingPresenter(
        WarehouseSettingPresenter instance) {
      WarehouseSettingPresenter_MembersInjector.injectDataManager(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
      WarehouseSettingPresenter_MembersInjector.injectSettingManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * This builds the stock-count presenter anew and injects it before returning, so callers
     * always get a fully injected instance.
     */
    private StockCountPresenter createStockCountPresenter() {
      return  injectStockCountPresenter(StockCountPresenterFactory.create());
    }

    /**
     * The factory result is passed through injectBrandHelper before it is handed out.
     */
    private BrandPresenter createBrandPresenter() {
      return  injectBrandHelper(BrandPresenter_Factory.create());
    }

    private BatchInventoryWarningActivity injectBatchInventoryWarning2(
        BatchInventoryWarningActivity instance) {
      BatchInventoryWarningActivity_MembersInjector.injectPresenter(instance, provideInventoryWarning());
      return instance;
    }

    private CorpOpenOfficialActivity injectCorpOpenOfficial2(CorpOpenOfficialActivity instance) {
      CorpOpenOfficialActivity_MembersInjector.injectPresenter(instance, provideCorpManagerFactoryHelper());
      return instance;
    }

    /**
     * The task repository is onManager, read directly. The stock repository comes from the
     * corporation manager provider.
     */
    private InStockTaskPresenter injectInStockPresenter(InStockTaskPresenter instance) {
      InStockTaskPresenter_MembersInjector.injectTaskRepository(instance, AppComponentImpl.onManager(singletonComponent));
      InStockTaskPresenter_MembersInjector.injectStockRepository(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private OutBoundDetailSpecsActivity injectOutBoundDetailSpecs2(
        OutBoundDetailSpecsActivity instance) {
      OutBoundDetailSpecsActivity_MembersInjector.injectPresenter(instance, newOutBoundSpecsPresenter());
      return instance;
    }

    /**
     * This is the injection step used by createSpecGroupPresenter. Changing which fields it sets
     * changes what SpecGroupManagerActivity's presenter receives.
     */
    private SpecDetailPresenter injectSpecGroupPresenter(SpecDetailPresenter instance) {
      SpecDetailPresenter_MembersInjector.injectDataStore(instance, AppComponentImpl.dataStore(singletonComponent));
      return instance;
    }

    private WatermarkActivity injectWatermark2(WatermarkActivity instance) {
      WatermarkActivity_MembersInjector.injectPresenter(instance, provideWatermarkHelper());
      WatermarkActivity_MembersInjector.injectCorpManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The data store is passed to newInstance as a constructor argument rather than set by members
     * injection, so the presenter has it from construction.
     */
    private StockDetailPresenter createProductDetailPresenter() {
      return ProductStockPresenterFactory.newInstance(AppComponentImpl.dataStore(singletonComponent));
    }

    /**
     * This runs injectBulkOrderFragment on the factory output. The presenter is new on every call.
     */
    private BulkOrderPresenter createBulkOrderPresenter() {
      return  injectBulkOrderFragment(BulkOrderPresenterFactory.create());
    }

    /**
     * The product manager slot is filled with the data store read directly from the singleton
     * component.
     */
    private BatchInventoryWarningPresenter injectInventoryWarningPresenter(
        BatchInventoryWarningPresenter instance) {
      BatchInventoryWarningPresenter_MembersInjector.injectProductManager(instance, AppComponentImpl.dataStore(singletonComponent));
      return instance;
    }

    private CorpRenewActivity injectCorpRenew2(CorpRenewActivity instance) {
      CorpRenewActivity_MembersInjector.injectPresenter(instance, provideCorpManagerSettingsHelper());
      return instance;
    }

    /**
     * The presenter is built and fully injected by createExpressPresenter before the permission
     * manager is set on the activity.
     */
    private InputExpressActivity injectInputExpress2(InputExpressActivity instance) {
      InputExpressActivity_MembersInjector.injectPresenter(instance, createExpressPresenter());
      InputExpressActivity_MembersInjector.injectPermissionManager(instance, AppComponentImpl.dataHelperProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The presenter is created first. The session slot then gets the app manager and the manager
     * slot gets the session manager.
     */
    private OutBoundOrderCreateActivity injectOutBoundOrderCreate2(
        OutBoundOrderCreateActivity instance) {
      OutBoundOrderCreateActivity_MembersInjector.injectPresenter(instance, newOutBoundCreatePresenter());
      OutBoundOrderCreateActivity_MembersInjector.injectSession(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
      OutBoundOrderCreateActivity_MembersInjector.injectManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private SpecSetActivity injectSpecSet2(SpecSetActivity instance) {
      SpecSetActivity_MembersInjector.injectPresenter(instance, createSpecSetPresenter());
      return instance;
    }

    /**
     * Members injection sets the presenter's three managers before the presenter is returned to
     * InputExpressActivity.
     */
    private InputExpressPresenterImpl createExpressPresenter() {
      return  injectExpressPresenter(InputExpressPresenterFactory.create());
    }

    /**
     * This builds a new presenter and passes it through injectFindOrderFragment before returning
     * it.
     */
    private StockFindOrderPresenter createStockFindOrderPresenter() {
      return  injectFindOrderFragment(StockFindOrderPresenterFactory.create());
    }

    /**
     * The corporation manager is a constructor argument here and there is no members-injection
     * pass. The value is fixed when the presenter is created.
     */
    private BuyPCPresenter createCorpManagerPresenter() {
      return  BuyPCPresenterFactory.create(AppComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    private BatchModifyPriceActivity injectBatchModifyPrice2(
        BatchModifyPriceActivity instance) {
      BatchModifyPriceActivity_MembersInjector.injectPresenter(instance, provideModifyPriceHelper());
      return instance;
    }

    private CorpServiceActivity injectCorpService2(CorpServiceActivity instance) {
      CorpServiceActivity_MembersInjector.injectServiceManager(instance, provideCorpManagerPrinterHelper());
      CorpServiceActivity_MembersInjector.injectPresenter(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The express manager comes from the order manager provider, and the order-express manager is
     * the expressHelper accessor. The shop manager comes from the session manager provider.
     */
    private InputExpressPresenterImpl injectExpressPresenter(InputExpressPresenterImpl instance) {
      InputExpressPresenterImpl_MembersInjector.injectExpressManager(instance, AppComponentImpl.orderManagerProvider(singletonComponent).get());
      InputExpressPresenterImpl_MembersInjector.injectOrderExpressManager(instance, AppComponentImpl.expressHelper(singletonComponent));
      InputExpressPresenterImpl_MembersInjector.injectShopManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * This uses the same three sources as the outbound-create activity injection: app manager,
     * express helper and session manager.
     */
    private OutBoundOrderCreatePresenter injectOutBoundCreatePresenter(
        OutBoundOrderCreatePresenter instance) {
      OutBoundOrderCreatePresenter_MembersInjector.injectSession(instance, AppComponentImpl.appManagerProvider(singletonComponent).get());
      OutBoundOrderCreatePresenter_MembersInjector.injectHelper(instance, AppComponentImpl.expressHelper(singletonComponent));
      OutBoundOrderCreatePresenter_MembersInjector.injectManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private SpecElementPresenter injectSpecSetPresenter(SpecElementPresenter instance) {
      SpecElementPresenter_MembersInjector.injectDataStore(instance, AppComponentImpl.dataStore(singletonComponent));
      return instance;
    }

    /**
     * The WeChat bind presenter is made new on every call and injected before it is returned.
     */
    private WeChatBindPresenterImpl createCustomerDetailPresenter() {
      return  injectWeChatBindPresenter(WeChatBindPresenterImplFactory.create());
    }

    private StockOrderDetailPresenter createStockOrderDetailPresenter() {
      return  injectStockOrderDetailHelper(StockOrderDetailPresenterFactory.create());
    }

    /**
     * As with BuyPCPresenter, the corporation manager goes in through the factory's create()
     * argument and not through a member injector.
     */
    private BuyPortPresenter createPortManagerPresenter() {
      return  BuyPortPresenterFactory.create(AppComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    /**
     * The data store fills the product-manager slot and the corporation manager fills the
     * setting-manager slot.
     */
    private ModifyPricePresenter injectModifyPricePresenter(ModifyPricePresenter instance) {
      ModifyPricePresenter_MembersInjector.injectProductManager(instance, AppComponentImpl.dataStore(singletonComponent));
      ModifyPricePresenter_MembersInjector.injectSettingManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    private CorpUpgradeActivity injectCorpUpgrade2(CorpUpgradeActivity instance) {
      CorpUpgradeActivity_MembersInjector.injectPresenter(instance, provideCorpManagerOptionsHelper());
      return instance;
    }

    /**
     * The manager is set first. The settings slot then receives a fresh WeChat bind presenter from
     * createCustomerDetailPresenter.
     */
    private InvalidBindWeChatActivity injectInvalidBindWeChat2(
        InvalidBindWeChatActivity instance) {
      InvalidBindWeChatActivity_MembersInjector.injectManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      InvalidBindWeChatActivity_MembersInjector.injectSettings(instance, createCustomerDetailPresenter());
      return instance;
    }

    private OutBoundOrderDetailActivity injectOutBoundOrderDetail2(
        OutBoundOrderDetailActivity instance) {
      OutBoundOrderDetailActivity_MembersInjector.injectPresenter(instance, newOutBoundDetailPresenter());
      OutBoundOrderDetailActivity_MembersInjector.injectManager(instance, AppComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private SpecificationTemplateListActivity injectSpecificationTemplateList2(
        SpecificationTemplateListActivity instance) {
      SpecificationTemplateListActivity_MembersInjector.injectManager(instance, AppComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The presenter comes from the label module's providePresenter() and then goes through members
     * injection.
     */
    private LabelPrintTemplatePresenter createLabelPresenter() {
      return  injectLabelPresenter(LabelPrintTemplateModule_ProvidePresenterFactory.providePresenter());
    }

    /**
     * newInstance() takes no arguments, so the presenter's dependencies arrive only through
     * injectOrderPlacingFragment.
     */
    private StockOrderPlacingPresenter createStockOrderPlacingPresenter() {
      return  injectOrderPlacingFragment(StockOrderPlacingPresenter_Factory.newInstance());
    }
  }
}
