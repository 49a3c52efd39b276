package com.cytatix.operator.base;

import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivity;
import com.cytatix.operator.biz.product.create.factory.FactoryActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

/**
 * Holds the Dagger component implementations. ActivityCImpl below builds presenters for activities
 * and fills their injected fields, taking shared managers and helpers from the singleton
 * component.
 */
public final class DaggerAppComponent {

  // Activity-scoped component: member injection for activities and their presenters.
  private static final class ActivityCImpl extends ActivityComponent {
    private dagger.internal.d_2 provider;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Every manager, helper and provider injected below is read through this reference. It is
     * final, so it is fixed once this component has been constructed.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * This is the retained-level parent component. It is final and assigned when this component is
     * constructed.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The activity gets a presenter built by this component and the session manager from the
     * singleton side. The presenter is created without the activity, so it cannot depend on the
     * session manager being set first.
     */
    private SupplierFinanceFlowActivity injectSupplierFinanceFlowActivity(
        SupplierFinanceFlowActivity activity) {
      com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivityInjector.injectPresenter(
          activity, supplierFinanceFlowPresenter());
      com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivityInjector.injectSessionManager(
          activity, singletonCImpl.sessionManagerProvider.get());
      return activity;
    }

    /**
     * This is constructor injection. Each call creates a new presenter, with the corporation
     * manager passed in at construction rather than set afterwards.
     */
    private com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter portManagerPresenter() {
      return new com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter(
          singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * The presenter is built by a factory with no arguments and then member-injected. Its injected
     * fields are therefore still unset while its constructor runs, so the constructor must not use
     * them.
     */
    private com.cytatix.operator.biz.product.list.multipleSelect.download.ProductDownloadPresenter productDownloadPresenter() {
      return injectProductDownloadPresenter(
          com.cytatix.operator.biz.product.list.multipleSelect.download.ProductDownloadPresenterFactory.newInstance());
    }

    /**
     * The presenter comes straight from its factory with no member injection. It receives nothing
     * from this component, unlike presenters wrapped in an inject...Presenter call.
     */
    private ClearSupplierDebtActivity injectClearSupplierDebtActivity(
        ClearSupplierDebtActivity activity) {
      com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivityInjector.injectPresenter(activity,
          com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtPresenterFactory.newInstance());
      return activity;
    }

    /**
     * Only the corporation manager is injected. This activity gets no presenter from this
     * component.
     */
    private EditSupplierActivity injectEditSupplierActivity(EditSupplierActivity activity) {
      com.cytatix.operator.biz.supplier.edit.EditSupplierActivityInjector.injectCorporationManager(
          activity, singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    /**
     * This method sets two fields on a presenter that already exists and returns that same
     * instance. That lets a factory method wrap it around newInstance() in one expression.
     */
    private com.cytatix.operator.biz.offline.checkout.OfflineCheckoutPresenter injectOfflineCheckoutPresenter(
        com.cytatix.operator.biz.offline.checkout.OfflineCheckoutPresenter presenter) {
      com.cytatix.operator.biz.offline.checkout.OfflineCheckoutPresenterInjector.injectOfflineOrderManager(
          presenter, singletonCImpl.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.checkout.OfflineCheckoutPresenterInjector.injectOfflineManager2(
          presenter, singletonCImpl.offlineManager2Provider.get());
      return presenter;
    }

    /**
     * The only dependency is a presenter built by this component.
     */
    private RenewRecordActivity injectRenewRecordActivity(RenewRecordActivity activity) {
      com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivityInjector.injectPresenter(
          activity, renewRecordPresenter());
      return activity;
    }

    /**
     * The only dependency is the API manager, and no presenter is supplied from here.
     */
    private SupplyShelvesActivity injectSupplyShelvesActivity(SupplyShelvesActivity activity) {
      com.cytatix.operator.biz.supply.SupplyShelvesActivityInjector.injectApiManager(
          activity, singletonCImpl.apiManagerProvider.get());
      return activity;
    }

    private com.cytatix.operator.biz.more.setting.portmanager.PortDetailPresenter portDetailPresenter() {
      return new com.cytatix.operator.biz.more.setting.portmanager.PortDetailPresenter(
          singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * This differs from the plain constructor calls nearby. The manager is handed to a factory
     * method that creates the presenter, and no member injection follows.
     */
    private com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter editStorePresenter() {
      return com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenterFactory.newInstance(
          singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * Three managers come from the singleton component, each through its own provider's get()
     * call.
     */
    private CloudCustomActivity injectCloudCustomActivity(CloudCustomActivity activity) {
      com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivityInjector.injectApiManager(
          activity, singletonCImpl.apiManagerProvider.get());
      com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivityInjector.injectCorporationManager(
          activity, singletonCImpl.corporationManagerProvider.get());
      com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivityInjector.injectSessionManager(
          activity, singletonCImpl.sessionManagerProvider.get());
      return activity;
    }

    /**
     * The order, session and corporation managers are injected in that order. Each injector call
     * stands alone, and none of them reads the activity.
     */
    private ElectronicBillActivity injectElectronicBillActivity(ElectronicBillActivity activity) {
      com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivityInjector.injectOrderManager(
          activity, singletonCImpl.orderManagerProvider.get());
      com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivityInjector.injectSessionManager(
          activity, singletonCImpl.sessionManagerProvider.get());
      com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivityInjector.injectCorporationManager(
          activity, singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    /**
     * The loader comes from calling the module's provide method with offlineModule on every
     * injection, not from a stored provider. Each activity injected here triggers its own provide
     * call.
     */
    private OfflineDataLoadingActivity injectOfflineDataLoadingActivity(
        OfflineDataLoadingActivity activity) {
      com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivityInjector.injectDataLoader(activity,
          com.cytatix.operator.inject.module.OfflineModuleFactory.provide(singletonCImpl.offlineModule));
      return activity;
    }

    /**
     * warehouseHelper() is a method on the singleton component, not a provider field. It is
     * invoked once per injection, so a second activity causes a second call.
     */
    private ReplenishmentActivity injectReplenishmentActivity(ReplenishmentActivity activity) {
      com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivityInjector.injectPresenter(
          activity, replenishmentPresenter());
      com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivityInjector.injectWarehouseHelper(
          activity, singletonCImpl.warehouseHelper());
      return activity;
    }

    /**
     * The presenter comes from a no-argument factory with no further injection. The settings
     * helper is obtained by a fresh method call on the singleton component.
     */
    private SwitchCorporationActivity injectSwitchCorporationActivity(
        SwitchCorporationActivity activity) {
      com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivityInjector.injectPresenter(activity,
          com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationPresenterFactory.newInstance());
      com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivityInjector.injectCorporationSettingHelper(
          activity, singletonCImpl.corporationSettingHelper());
      return activity;
    }

    private com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrPresenter productAttrPresenter() {
      return new com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrPresenter(
          singletonCImpl.corporationManagerProvider.get());
    }

    private com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListPresenter expressCompanyListPresenter() {
      return com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListPresenterFactory.newInstance(
          singletonCImpl.orderManagerProvider.get());
    }

    private CloudDecorationActivity injectCloudDecorationActivity(CloudDecorationActivity activity) {
      com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivityInjector.injectApiManager(
          activity, singletonCImpl.apiManagerProvider.get());
      return activity;
    }

    /**
     * The presenter is created by a factory that receives the order manager as an argument.
     */
    private ExpressCompanyListActivity injectExpressCompanyListActivity(
        ExpressCompanyListActivity activity) {
      com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivityInjector.injectPresenter(
          activity, expressCompanyListPresenter());
      return activity;
    }

    /**
     * The offline manager is set before the presenter is built. Building the presenter does not
     * involve the activity, so swapping the two calls does not change what the activity receives.
     */
    private OfflineOrderDetailActivity injectOfflineOrderDetailActivity(
        OfflineOrderDetailActivity activity) {
      com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivityInjector.injectOfflineManager2(
          activity, singletonCImpl.offlineManager2Provider.get());
      com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivityInjector.injectPresenter(
          activity, offlineOrderDetailPresenter());
      return activity;
    }

    /**
     * The presenter comes straight from its factory with no member injection.
     */
    private ResultExpressListActivity injectResultExpressListActivity(
        ResultExpressListActivity activity) {
      com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivityInjector.injectPresenter(activity,
          com.cytatix.operator.biz.delivery.express.select.ResultExpressListPresenterFactory.newInstance());
      return activity;
    }

    /**
     * The presenter comes from a no-argument factory. The API manager arrives separately through
     * its own injector.
     */
    private SwitchStaffActivity injectSwitchStaffActivity(SwitchStaffActivity activity) {
      com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivityInjector.injectPresenter(activity,
          com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffPresenterFactory.newInstance());
      com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivityInjector.injectApiManager(
          activity, singletonCImpl.apiManagerProvider.get());
      return activity;
    }

    /**
     * This is the factory-plus-member-injection pattern. Dependencies are set by
     * injectProductListPresenter after construction.
     */
    private com.cytatix.operator.biz.product.list.ProductListPresenter productListPresenter() {
      return injectProductListPresenter(
          com.cytatix.operator.biz.product.list.ProductListPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.delivery.express.ExpressListPresenter expressListPresenter() {
      return injectExpressListPresenter(
          com.cytatix.operator.biz.delivery.express.ExpressListPresenterFactory.newInstance());
    }

    /**
     * This activity receives a presenter, the corporation manager, and a label print helper
     * obtained by a method call on the singleton component.
     */
    private CloudLabelTemplateDetailActivity injectCloudLabelTemplateDetailActivity(
        CloudLabelTemplateDetailActivity activity) {
      com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivityInjector.injectPresenter(
          activity, cloudLabelTemplateDetailPresenter());
      com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivityInjector.injectCorporationManager(
          activity, singletonCImpl.corporationManagerProvider.get());
      com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivityInjector.injectLabelPrintHelper(
          activity, singletonCImpl.labelPrintHelper());
      return activity;
    }

    private ExpressListActivity injectExpressListActivity(ExpressListActivity activity) {
      com.cytatix.operator.biz.delivery.express.ExpressListActivityInjector.injectPresenter(
          activity, expressListPresenter());
      return activity;
    }

    /**
     * The offline order manager is set first and the offline manager second. The presenter passed
     * in is returned unchanged apart from these two fields.
     */
    private com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter injectOfflineOrderDetailPresenter(
        com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter presenter) {
      com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterInjector.injectOfflineOrderManager(
          presenter, singletonCImpl.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterInjector.injectOfflineManager2(
          presenter, singletonCImpl.offlineManager2Provider.get());
      return presenter;
    }

    private SalePriceScaleActivity injectSalePriceScaleActivity(SalePriceScaleActivity activity) {
      com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivityInjector.injectPresenter(
          activity, salePriceScalePresenter());
      return activity;
    }

    private TaxRateListActivity injectTaxRateListActivity(TaxRateListActivity activity) {
      com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivityInjector.injectPresenter(
          activity, taxRateListPresenter());
      return activity;
    }

    private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter productSharePresenter() {
      return injectProductSharePresenter(
          com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.product.create.factory.FactoryPresenter factoryPresenter() {
      return injectFactoryPresenter(
          com.cytatix.operator.biz.product.create.factory.FactoryPresenterFactory.newInstance());
    }

    private CloudLabelTemplateListActivity injectCloudLabelTemplateListActivity(
        CloudLabelTemplateListActivity activity) {
      com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivityInjector.injectPresenter(
          activity, cloudLabelTemplateListPresenter());
      com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivityInjector.injectCorporationSettingHelper(
          activity, singletonCImpl.corporationSettingHelper());
      return activity;
    }

    /**
     * The order manager is set after construction, so it is not available in the presenter's
     * constructor.
     */
    private com.cytatix.operator.biz.delivery.express.ExpressListPresenter injectExpressListPresenter(
        com.cytatix.operator.biz.delivery.express.ExpressListPresenter presenter) {
      com.cytatix.operator.biz.delivery.express.ExpressListPresenterInjector.injectOrderManager(
          presenter, singletonCImpl.orderManagerProvider.get());
      return presenter;
    }

    /**
     * The offline manager is injected before the presenter. The presenter is built independently
     * of the activity.
     */
    private OfflineOrderPlacingActivity injectOfflineOrderPlacingActivity(
        OfflineOrderPlacingActivity activity) {
      com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityInjector.injectOfflineManager2(
          activity, singletonCImpl.offlineManager2Provider.get());
      com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityInjector.injectPresenter(
          activity, offlineOrderPlacingPresenter());
      return activity;
    }

    /**
     * stockSettingHelper() is a method call on the singleton component. The corporation manager
     * comes through a provider.
     */
    private com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenter injectSalePriceScalePresenter(
        com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenter presenter) {
      com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenterInjector.injectStockSettingHelper(
          presenter, singletonCImpl.stockSettingHelper());
      com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenterInjector.injectCorporationManager(
          presenter, singletonCImpl.corporationManagerProvider.get());
      return presenter;
    }

    /**
     * The corporation manager is set on an existing presenter, which is then returned.
     */
    private com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenter injectTaxRateListPresenter(
        com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenter presenter) {
      com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenterInjector.injectCorporationManager(
          presenter, singletonCImpl.corporationManagerProvider.get());
      return presenter;
    }

    private com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter productSettingPresenter() {
      return injectProductSettingPresenter(
          com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter fastOrderDetailPresenter() {
      return injectFastOrderDetailPresenter(
          com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenterFactory.newInstance());
    }

    /**
     * The settings helper, session manager and presenter are injected in that order. Each call
     * fetches its own value, and none of them reads the activity.
     */
    private CloudPrinterActivity injectCloudPrinterActivity(CloudPrinterActivity activity) {
      com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivityInjector.injectCorporationSettingHelper(
          activity, singletonCImpl.corporationSettingHelper());
      com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivityInjector.injectSessionManager(
          activity, singletonCImpl.sessionManagerProvider.get());
      com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivityInjector.injectPresenter(
          activity, cloudPrinterPresenter());
      return activity;
    }

    private FactoryActivity injectFactoryActivity(FactoryActivity activity) {
      com.cytatix.operator.biz.product.create.factory.FactoryActivityInjector.injectPresenter(
          activity, factoryPresenter());
      return activity;
    }

    /**
     * Two offline managers are set after construction. The presenter must not touch them from its
     * constructor.
     */
    private com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter injectOfflineOrderPlacingPresenter(
        com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter presenter) {
      com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterInjector.injectOfflineManager2(
          presenter, singletonCImpl.offlineManager2Provider.get());
      com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterInjector.injectOfflineProductManager(
          presenter, singletonCImpl.offlineProductManagerProvider.get());
      return presenter;
    }

    /**
     * Both dependencies come from singleton providers. The activity gets no presenter from this
     * component.
     */
    private SaleSettingActivity injectSaleSettingActivity(SaleSettingActivity activity) {
      com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivityInjector.injectCorporationManager(
          activity, singletonCImpl.corporationManagerProvider.get());
      com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivityInjector.injectModuleFlagChecker(
          activity, singletonCImpl.moduleFlagCheckerProvider.get());
      return activity;
    }

    private TranErrorCorrectionActivity injectTranErrorCorrectionActivity(
        TranErrorCorrectionActivity activity) {
      com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivityInjector.injectPresenter(
          activity, tranErrorCorrectionPresenter());
      return activity;
    }

    /**
     * The presenter is built by its constructor with two helpers, each obtained through a separate
     * method call on the singleton component.
     */
    private com.cytatix.operator.biz.stock.product.supplier.ProductSupplierPresenter productSupplierPresenter() {
      return new com.cytatix.operator.biz.stock.product.supplier.ProductSupplierPresenter(
          singletonCImpl.stockSettingHelper(), singletonCImpl.warehouseHelper());
    }

    private com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter fastOrderPresenter() {
      return injectFastOrderPresenter(
          com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterFactory.newInstance());
    }

    /**
     * The settings helper comes from a method call and the corporation manager from a provider.
     */
    private com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter injectCloudPrinterPresenter(
        com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter presenter) {
      com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenterInjector.injectCorporationSettingHelper(
          presenter, singletonCImpl.corporationSettingHelper());
      com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenterInjector.injectCorporationManager(
          presenter, singletonCImpl.corporationManagerProvider.get());
      return presenter;
    }

    /**
     * Only the corporation manager is set, and the same presenter instance is returned.
     */
    private com.cytatix.operator.biz.product.create.factory.FactoryPresenter injectFactoryPresenter(
        com.cytatix.operator.biz.product.create.factory.FactoryPresenter presenter) {
      com.cytatix.operator.biz.product.create.factory.FactoryPresenterInjector.injectCorporationManager(
          presenter, singletonCImpl.corporationManagerProvider.get());
      return presenter;
    }

    /**
     * The presenter is built before the offline order manager is injected. Neither step reads the
     * activity.
     */
    private OfflineOrderReceiptActivity injectOfflineOrderReceiptActivity(
        OfflineOrderReceiptActivity activity) {
      com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivityInjector.injectPresenter(
          activity, offlineOrderReceiptPresenter());
      com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivityInjector.injectOfflineOrderManager(
          activity, singletonCImpl.offlineOrderManagerProvider.get());
      return activity;
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
      com.cytatix.operator.biz.search.SearchActivityInjector.injectPresenter(activity, searchPresenter());
      return activity;
    }

    /**
     * The stock setting helper is set after construction through a method call on the singleton
     * component.
     */
    private com.cytatix.operator.biz.product.correction.TranErrorCorrectionPresenter injectTranErrorCorrectionPresenter(
        com.cytatix.operator.biz.product.correction.TranErrorCorrectionPresenter presenter) {
      com.cytatix.operator.biz.product.correction.TranErrorCorrectionPresenterInjector.injectStockSettingHelper(
          presenter, singletonCImpl.stockSettingHelper());
      return presenter;
    }

    /**
     * This is constructor injection with the pay account helper, which is fetched by a method call
     * on each construction.
     */
    private com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter qrCodePayPresenter() {
      return new com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter(
          singletonCImpl.payAccountHelper());
    }

    /**
     * The presenter comes from a no-argument factory and is then member-injected by
     * injectFlowDetailPresenter.
     */
    private com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter flowDetailPresenter() {
      return injectFlowDetailPresenter(
          com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenterFactory.newInstance());
    }

    /**
     * This activity takes four dependencies, the most of any injector here. Two of them, the
     * settings helper and the module flag checker, come from differently named members of the
     * singleton component.
     */
    private CloudSettingActivity injectCloudSettingActivity(CloudSettingActivity activity) {
      com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivityInjector.injectCorporationManager(
          activity, singletonCImpl.corporationManagerProvider.get());
      com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivityInjector.injectSessionManager(
          activity, singletonCImpl.sessionManagerProvider.get());
      com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivityInjector.injectCorporationSettingHelper(
          activity, singletonCImpl.corporationSettingHelper());
      com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivityInjector.injectModuleFlagChecker(
          activity, singletonCImpl.moduleFlagCheckerProvider.get());
      return activity;
    }

    private FastOrderActivity injectFastOrderActivity(FastOrderActivity activity) {
      com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivityInjector.injectPresenter(
          activity, fastOrderPresenter());
      return activity;
    }

    /**
     * The offline order manager is set, then the offline manager, and the presenter is returned
     * unchanged otherwise.
     */
    private com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter injectOfflineOrderReceiptPresenter(
        com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenter presenter) {
      com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterInjector.injectOfflineOrderManager(
          presenter, singletonCImpl.offlineOrderManagerProvider.get());
      com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptPresenterInjector.injectOfflineManager2(
          presenter, singletonCImpl.offlineManager2Provider.get());
      return presenter;
    }

    /**
     * Unlike every other injector in this component, these two calls never call get() on the
     * provider here. They pass singletonCImpl's provider field itself to dagger.internal.b_2.a.
     * Keep that form when adding another dependency to SearchPresenter unless its injector takes a
     * plain instance.
     */
    private com.cytatix.operator.biz.search.SearchPresenter injectSearchPresenter(
        com.cytatix.operator.biz.search.SearchPresenter presenter) {
      com.cytatix.operator.biz.search.SearchPresenterInjector.injectAppManager(
          presenter, dagger.internal.b_2.a(singletonCImpl.appManagerProvider));
      com.cytatix.operator.biz.search.SearchPresenterInjector.injectOfflineProductManager(
          presenter, dagger.internal.b_2.a(singletonCImpl.offlineProductManagerProvider));
      return presenter;
    }

    /**
     * The warehouse dialog is taken from a singleton provider, not created here.
     */
    private TransferCheckOutActivity injectTransferCheckOutActivity(TransferCheckOutActivity activity) {
      com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivityInjector.injectPresenter(
          activity, transferCheckOutPresenter());
      com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivityInjector.injectWarehouseDialog(
          activity, singletonCImpl.warehouseDialogProvider.get());
      com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivityInjector.injectAppManager(
          activity, singletonCImpl.appManagerProvider.get());
      return activity;
    }

    /**
     * The presenter is created by a no-argument factory and then member-injected by
     * injectScanPresenter.
     */
    private com.cytatix.operator.common.scan.ScanPresenter scanPresenter() {
      return injectScanPresenter(com.cytatix.operator.common.scan.ScanPresenterFactory.newInstance());
    }

    /**
     * The constructor receives both the pay account helper, fetched by a method call, and the
     * corporation manager from its provider.
     */
    private com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter flowTypeListPresenter() {
      return new com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListPresenter(
          singletonCImpl.payAccountHelper(), singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * The presenter comes from this component and the module flag checker from a singleton
     * provider.
     */
    private CloudStockTypeActivity injectCloudStockTypeActivity(CloudStockTypeActivity activity) {
      com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivityInjector.injectPresenter(
          activity, cloudStockTypePresenter());
      com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivityInjector.injectModuleFlagChecker(
          activity, singletonCImpl.moduleFlagCheckerProvider.get());
      return activity;
    }

    /**
     * The app manager is injected before the presenter. Building the presenter does not involve
     * the activity.
     */
    private FastOrderDetailActivity injectFastOrderDetailActivity(FastOrderDetailActivity activity) {
      com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivityInjector.injectAppManager(
          activity, singletonCImpl.appManagerProvider.get());
      com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivityInjector.injectPresenter(
          activity, fastOrderDetailPresenter());
      return activity;
    }

    /**
     * The print helper comes from a method call on the singleton component, and the offline
     * manager comes from a provider.
     */
    private OfflinePrintEntryActivity injectOfflinePrintEntryActivity(OfflinePrintEntryActivity activity) {
      com.cytatix.operator.biz.print.OfflinePrintEntryActivityInjector.injectPrintHelper(
          activity, singletonCImpl.printHelper());
      com.cytatix.operator.biz.print.OfflinePrintEntryActivityInjector.injectOfflineManager2(
          activity, singletonCImpl.offlineManager2Provider.get());
      return activity;
    }
  }
}
