package com.cytatix.operator.base;

import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenterFactory2;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter_Factory;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingPresenterImpl;
import com.cytatix.operator.biz.product.create.brand.BrandActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stockorder.detail.WarehousingDetailPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.WarehousingDetailPresenterProvider;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager2;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

/**
 * Holds the component implementations. The nested activity component is private and static, so it
 * is reachable only through this class.
 */
public final class DaggerAppComponent {

  /**
   * Activity-scoped component: builds presenters and fills the members of activities and presenters.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Held as a provider and handed on unresolved, unlike the app-wide managers, which are
     * resolved with get at each injection.
     */
    private dagger.internal.d_2 stockCountOrderProvider;
    /**
     * The component keeps a reference to itself, so it can be passed on as the owner of its
     * bindings.
     */
    private final ActivityComponentImpl activityComponentImpl = this;
    /**
     * This reference is final, so it is assigned once at construction. Every inject and presenter
     * method below reads app-wide dependencies through it.
     */
    private final AppComponentImpl appComponentImpl;
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private CheckOutPresenter createCheckOutPresenter() {
      // The presenter is created and then member-injected before it is returned. A caller never
      // sees an instance whose injected fields are unset. Each call builds a new presenter,
      // because nothing here caches the result.
      return injectCheckOutPresenter(com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter_Factory.newInstance());
    }

    private BatchPriceLimitActivity injectBatchPriceLimit(BatchPriceLimitActivity activity) {
      com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity_MembersInjector.injectPresenter(activity, batchPriceLimitPresenter());
      return activity;
    }

    private CostSettingActivity injectCostSetting(CostSettingActivity activity) {
      com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity_MembersInjector.injectPresenter(activity, costSettingPresenter());
      // The provider's get result is cast to the manager type. If the binding behind
      // corporationManagerProvider stops producing a CorporationManager, this throws a
      // ClassCastException when the activity is injected, not at build time. The same holds for
      // every cast of a provider result in this class.
      com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity_MembersInjector.injectCorporationManager(activity, (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
      return activity;
    }

    private com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter injectCustomerDetailPresenter(com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter presenter) {
      com.cytatix.operator.biz.customer.detail.CustomerDetailPresenter_MembersInjector.injectCorporationManager(presenter, (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
      return presenter;
    }

    private OutBoundSpecsActivity injectOutBoundSpecs(OutBoundSpecsActivity activity) {
      // The session manager is set before the presenter is built, but neither argument reads the
      // activity. Swapping these two calls changes nothing that this method itself depends on.
      com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity_MembersInjector.injectSessionManager(activity, (SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
      com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity_MembersInjector.injectPresenter(activity, outBoundSpecsPresenter());
      return activity;
    }

    private SplashActivity injectSplash(SplashActivity activity) {
      // The splash dependency is produced from the app module on every injection. It is not read
      // from a stored provider, so nothing here keeps it between calls.
      com.cytatix.operator.biz.login.SplashActivity_MembersInjector.injectSplashDependency(activity, com.cytatix.operator.inject.module.SplashDependencyFactory.provide(AppComponentImpl.appModule(appComponentImpl)));
      com.cytatix.operator.biz.login.SplashActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) AppComponentImpl.apiManagerProvider(appComponentImpl).get());
      // The activity receives the session manager provider itself, not a resolved value, so it
      // decides when to call get. Every other session manager injection in this class calls get at
      // injection time instead.
      com.cytatix.operator.biz.login.SplashActivity_MembersInjector.injectSessionManagerProvider(activity, AppComponentImpl.sessionManagerProvider(appComponentImpl));
      com.cytatix.operator.biz.login.SplashActivity_MembersInjector.injectScreenShotManager(activity, (com.cytatix.operator.common.screenShot.ScreenShotManager) AppComponentImpl.screenShotManagerProvider(appComponentImpl).get());
      return activity;
    }

    private LabelTemplateSettingPresenterImpl labelTemplateSettingPresenter() {
      // Dependencies are passed through the constructor here rather than injected afterwards. The
      // presenter therefore has both managers from the moment it exists. The print manager comes
      // from a direct accessor with no get call, unlike the corporation manager.
      return new LabelTemplateSettingPresenterImpl((CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get(), AppComponentImpl.printManager(appComponentImpl));
    }

    private com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelPresenter stockOrderPrintLabelPresenter() {
      return injectStockOrderPrintLabelPresenter(com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.login.LoginPresenter loginPresenter() {
      return injectLoginPresenter(com.cytatix.operator.biz.login.LoginPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter injectBatchPriceLimitPresenter(com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter presenter) {
      // Only the product manager is injected. Other presenter state is left to the presenter's own
      // construction.
      com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter_MembersInjector.injectProductManager(presenter, AppComponentImpl.productManager(appComponentImpl));
      return presenter;
    }

    private CurrencySettingActivity injectCurrencySetting(CurrencySettingActivity activity) {
      com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity_MembersInjector.injectCorporationManager(activity, (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
      return activity;
    }

    private JointMallActivity injectJointMall(JointMallActivity activity) {
      // The presenter is built with a plain constructor and gets no member injection here.
      // Anything it needs from the app component must come through the activity.
      com.cytatix.operator.biz.jointmall.JointMallActivity_MembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.jointmall.JointMallPresenter());
      com.cytatix.operator.biz.jointmall.JointMallActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) AppComponentImpl.apiManagerProvider(appComponentImpl).get());
      com.cytatix.operator.biz.jointmall.JointMallActivity_MembersInjector.injectJointMallDependency(activity, com.cytatix.operator.inject.module.JointMallDependencyFactory.provide(AppComponentImpl.appModule(appComponentImpl)));
      return activity;
    }

    private PayCloudStoreActivity injectPayCloudStore(PayCloudStoreActivity activity) {
      com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity_MembersInjector.injectPresenter(activity, payCloudStorePresenter());
      return activity;
    }

    private StatisticActivity2 injectStatisticActivity(StatisticActivity2 activity) {
      com.cytatix.operator.biz.statistic.StatisticActivity2_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) AppComponentImpl.apiManagerProvider(appComponentImpl).get());
      com.cytatix.operator.biz.statistic.StatisticActivity2_MembersInjector.injectSessionManager(activity, (SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
      return activity;
    }

    private com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter corpServicePresenter() {
      // Creation goes through CorpServicePresenterFactory2, which takes the corporation manager as
      // its only argument. No member injection follows.
      return CorpServicePresenterFactory2.newInstance((CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
    }

    private com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter stockOrderRefundPresenter() {
      return new com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter((CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get(), AppComponentImpl.stockOrderManager(appComponentImpl));
    }

    private com.cytatix.operator.biz.more.setting.portmanager.ChoosePortPresenter choosePortPresenter() {
      return new com.cytatix.operator.biz.more.setting.portmanager.ChoosePortPresenter((CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
    }

    private BatchPrintLabelActivity injectBatchPrintLabel(BatchPrintLabelActivity activity) {
      com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity_MembersInjector.injectPresenter(activity, batchPrintLabelPresenter());
      return activity;
    }

    private CustomerAddressActivity injectCustomerAddress(CustomerAddressActivity activity) {
      com.cytatix.operator.biz.customer.address.CustomerAddressActivity_MembersInjector.injectPresenter(activity, customerAddressPresenter());
      return activity;
    }

    private JointMallCustomerActivity injectJointMallCustomer(JointMallCustomerActivity activity) {
      // The customer presenter is constructed directly, with no dependencies injected into it
      // here.
      com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity_MembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.jointmall.customer.JointMallCustomerPresenter());
      return activity;
    }

    private PayOrderActivity injectPayOrder(PayOrderActivity activity) {
      com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity_MembersInjector.injectPresenter(activity, payOrderPresenter());
      // The pay manager is resolved with get at injection time. A later change to the binding does
      // not reach an activity that was already injected.
      com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity_MembersInjector.injectPayManager(activity, (PayManager) AppComponentImpl.payManagerProvider(appComponentImpl).get());
      return activity;
    }

    private StockCheckOutActivity injectStockCheckOut(StockCheckOutActivity activity) {
      // Three fields are injected here. The presenter is built between the two resolved managers,
      // and none of the arguments reads fields set by an earlier line.
      com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity_MembersInjector.injectDataManager2(activity, (DataManager2) AppComponentImpl.dataManager2Provider(appComponentImpl).get());
      com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity_MembersInjector.injectPresenter(activity, stockCheckOutPresenter());
      com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity_MembersInjector.injectModuleFlagChecker(activity, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(appComponentImpl).get());
      return activity;
    }

    private com.cytatix.operator.biz.userinfo.logoff.LogoffPresenter logoffPresenter() {
      // The logoff presenter receives its corporation manager through the factory call, so there
      // is no separate member-injection step for it.
      return com.cytatix.operator.biz.userinfo.logoff.LogoffPresenter_Factory.newInstance((CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
    }

    private WarehousingDetailPresenterImpl warehousingDetailPresenter() {
      // The presenter comes from WarehousingDetailPresenterProvider and is then member-injected.
      // The static type returned is WarehousingDetailPresenterImpl, so callers depend on that
      // concrete class.
      return injectWarehousingDetailPresenter(WarehousingDetailPresenterProvider.newInstance());
    }

    private com.cytatix.operator.biz.customer.clearadebt.ClearDebtPresenter clearDebtPresenter() {
      return injectClearDebtPresenter(com.cytatix.operator.biz.customer.clearadebt.ClearDebtPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter injectBatchPrintLabelPresenter(com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter presenter) {
      // Both managers come from direct accessors on the app component, with no cast needed,
      // because those accessors already return the manager types.
      com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter_MembersInjector.injectProductManager(presenter, AppComponentImpl.productManager(appComponentImpl));
      com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter_MembersInjector.injectPrintManager(presenter, AppComponentImpl.printManager(appComponentImpl));
      return presenter;
    }

    private CustomerCategoryActivity injectCustomerCategory(CustomerCategoryActivity activity) {
      com.cytatix.operator.biz.customer.category.CustomerCategoryActivity_MembersInjector.injectPresenter(activity, customerCategoryPresenter());
      return activity;
    }

    private JointMallQRCodeActivity injectJointMallQRCode(JointMallQRCodeActivity activity) {
      // The QR code presenter is created with new on every injection, so each activity instance
      // gets its own presenter.
      com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity_MembersInjector.injectPresenter(activity, new com.cytatix.operator.common.scan.jointmall.JointMallQRCodePresenter());
      return activity;
    }

    private PayStatusActivity injectPayStatus(PayStatusActivity activity) {
      com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.printManager(appComponentImpl));
      com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity_MembersInjector.injectPresenter(activity, payStatusPresenter());
      return activity;
    }

    private com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter injectStockCheckOutPresenter(com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter presenter) {
      // The presenter gets the same DataManager2 binding as StockCheckOutActivity. Whether that is
      // one shared instance depends on how the provider is bound, not on anything in this method.
      com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter_MembersInjector.injectDataManager2(presenter, (DataManager2) AppComponentImpl.dataManager2Provider(appComponentImpl).get());
      return presenter;
    }

    private com.cytatix.operator.biz.bulletin.list.BulletinListPresenter bulletinListPresenter() {
      // The bulletin manager comes from a provider, while the data source comes from a direct
      // accessor. Both are fixed at construction.
      return new com.cytatix.operator.biz.bulletin.list.BulletinListPresenter((BulletinManager) AppComponentImpl.bulletinManagerProvider(appComponentImpl).get(), AppComponentImpl.bulletinDataSource(appComponentImpl));
    }

    private com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.ScanSettingPresenter scanSettingPresenter() {
      return new com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.ScanSettingPresenter((CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
    }

    private com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailPresenter cloudLabelTemplateDetailPresenter() {
      return new com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailPresenter(AppComponentImpl.printManager(appComponentImpl), (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
    }

    private BatchUpdateStockActivity injectBatchUpdateStock(BatchUpdateStockActivity activity) {
      com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity_MembersInjector.injectProductManager(activity, AppComponentImpl.productManager(appComponentImpl));
      com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity_MembersInjector.injectCorporationManager(activity, (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
      return activity;
    }

    private CustomerCompanyDetailActivity injectCustomerCompanyDetail(CustomerCompanyDetailActivity activity) {
      // The presenter comes straight from its factory and is not member-injected here. It receives
      // nothing from the app component through this path.
      com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity_MembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.company.CustomerCompanyDetailPresenter_Factory.newInstance());
      return activity;
    }

    private KpMiniSceneActivity injectMiniScene(KpMiniSceneActivity activity) {
      // Both managers are resolved now and stored on the activity. The activity does not see a
      // later rebinding of either provider.
      com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity_MembersInjector.injectSessionManager(activity, (SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
      com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity_MembersInjector.injectCorporationManager(activity, (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
      return activity;
    }

    private PhoneLoginActivity injectPhoneLogin(PhoneLoginActivity activity) {
      com.cytatix.operator.biz.login.phone.PhoneLoginActivity_MembersInjector.injectPresenter(activity, phoneLoginPresenter());
      return activity;
    }

    private StockCountOrderDetailActivity injectStockCountOrderDetail(StockCountOrderDetailActivity activity) {
      com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity_MembersInjector.injectPresenter(activity, stockCountOrderDetailPresenter());
      // The field is passed as a provider, not as the result of get, so the activity resolves the
      // stock count order only when it asks for it. Replacing this with a resolved value would
      // change when that lookup happens.
      com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity_MembersInjector.injectStockCountOrderProvider(activity, stockCountOrderProvider);
      return activity;
    }

    private com.cytatix.operator.biz.bulletin.BulletinPresenter bulletinPresenter() {
      return injectBulletinPresenter(com.cytatix.operator.biz.bulletin.BulletinPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowPresenter supplierFinanceFlowPresenter() {
      return new com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowPresenter(AppComponentImpl.supplierManager(appComponentImpl));
    }

    private com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplatePresenter cloudLabelTemplatePresenter() {
      return new com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplatePresenter(AppComponentImpl.printManager(appComponentImpl));
    }

    private BindCloudPrinterActivity injectBindCloudPrinter(BindCloudPrinterActivity activity) {
      // The print manager is injected before the presenter, and the presenter gets its own print
      // manager in injectBindCloudPrinterPresenter. The activity and the presenter therefore each
      // receive a print manager from the same accessor.
      com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.printManager(appComponentImpl));
      com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity_MembersInjector.injectPresenter(activity, bindCloudPrinterPresenter());
      return activity;
    }

    private CustomerDetailActivity injectCustomerDetail(CustomerDetailActivity activity) {
      com.cytatix.operator.biz.customer.detail.CustomerDetailActivity_MembersInjector.injectCorporationManager(activity, (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
      com.cytatix.operator.biz.customer.detail.CustomerDetailActivity_MembersInjector.injectSessionManager(activity, (SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
      return activity;
    }

    private LabelPrintSettingActivity injectLabelPrintSetting(LabelPrintSettingActivity activity) {
      com.cytatix.operator.biz.print.label.LabelPrintSettingActivity_MembersInjector.injectPrintManager(activity, AppComponentImpl.printManager(appComponentImpl));
      com.cytatix.operator.biz.print.label.LabelPrintSettingActivity_MembersInjector.injectCorporationManager(activity, (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
      return activity;
    }

    private com.cytatix.operator.biz.login.phone.PhoneLoginPresenter injectPhoneLoginPresenter(com.cytatix.operator.biz.login.phone.PhoneLoginPresenter presenter) {
      com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_MembersInjector.injectSessionManager(presenter, (SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
      return presenter;
    }

    private com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailPresenter injectStockCountOrderDetailPresenter(com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailPresenter presenter) {
      com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailPresenter_MembersInjector.injectDataManager2(presenter, (DataManager2) AppComponentImpl.dataManager2Provider(appComponentImpl).get());
      return presenter;
    }

    private com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter moreSettingPresenter() {
      return injectMoreSettingPresenter(MoreSettingPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.more.setting.vat.rates.TaxRatePresenter taxRatePresenter() {
      return injectTaxRatePresenter(com.cytatix.operator.biz.more.setting.vat.rates.TaxRatePresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter cloudPrinterPresenter() {
      return injectCloudPrinterPresenter(com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenter injectBindCloudPrinterPresenter(com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenter presenter) {
      // Three managers are injected into this presenter. Only the session manager goes through a
      // provider get. The cloud printer and print managers use direct accessors.
      com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenter_MembersInjector.injectCloudPrinterManager(presenter, AppComponentImpl.cloudPrinterManager(appComponentImpl));
      com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenter_MembersInjector.injectPrintManager(presenter, AppComponentImpl.printManager(appComponentImpl));
      com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterPresenter_MembersInjector.injectSessionManager(presenter, (SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
      return presenter;
    }

    private CustomerRechargeActivity injectCustomerRecharge(CustomerRechargeActivity activity) {
      // Like the refund screen, the recharge screen gets a factory-built presenter with no further
      // injection.
      com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity_MembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.receipt.CustomerRechargePresenter_Factory.newInstance());
      return activity;
    }

    private LabelPrintTemplateListActivity injectLabelPrintTemplateList(LabelPrintTemplateListActivity activity) {
      com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity_MembersInjector.injectPresenter(activity, labelPrintTemplateListPresenter());
      return activity;
    }

    private PortDetailActivity injectPortDetail(PortDetailActivity activity) {
      com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity_MembersInjector.injectPresenter(activity, portDetailPresenter());
      return activity;
    }

    private StockDetailActivity injectStockDetail(StockDetailActivity activity) {
      com.cytatix.operator.biz.product.productDetail.StockDetailActivity_MembersInjector.injectPresenter(activity, stockDetailPresenter());
      com.cytatix.operator.biz.product.productDetail.StockDetailActivity_MembersInjector.injectProductManager(activity, AppComponentImpl.productManager(appComponentImpl));
      com.cytatix.operator.biz.product.productDetail.StockDetailActivity_MembersInjector.injectModuleFlagChecker(activity, (ModuleFlagChecker) AppComponentImpl.moduleFlagCheckerProvider(appComponentImpl).get());
      return activity;
    }

    private com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenter offlineCheckOutPresenter() {
      return injectOfflineCheckOutPresenter(com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.product.correction.ErrorCorrectionPresenter errorCorrectionPresenter() {
      return injectErrorCorrectionPresenter(com.cytatix.operator.biz.product.correction.ErrorCorrectionPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter cloudStockTypePresenter() {
      return new com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter((CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
    }

    private BindCorporationActivity injectBindCorporation(BindCorporationActivity activity) {
      // The bind-corporation presenter is handed over without any injected dependencies. Anything
      // it needs must be obtained elsewhere.
      com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity_MembersInjector.injectPresenter(activity,
          com.cytatix.operator.biz.login.bindcorporation.BindCorporationPresenter_Factory.newInstance());
      return activity;
    }

    private CustomerRefundActivity injectCustomerRefund(CustomerRefundActivity activity) {
      com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity_MembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.receipt.CustomerRefundPresenter_Factory.newInstance());
      return activity;
    }

    private com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter injectLabelPrintTemplateListPresenter(com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter presenter) {
      // The template list presenter receives DataManager2 and SessionManager after construction.
      // Code that runs inside its constructor cannot use them yet.
      com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter_MembersInjector.injectDataManager2(presenter, (DataManager2) AppComponentImpl.dataManager2Provider(appComponentImpl).get());
      com.cytatix.operator.biz.print.label.LabelPrintTemplateListPresenter_MembersInjector.injectSessionManager(presenter, (SessionManager) AppComponentImpl.sessionManagerProvider(appComponentImpl).get());
      return presenter;
    }

    private PortManagerActivity injectPortManager(PortManagerActivity activity) {
      com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity_MembersInjector.injectPresenter(activity, portManagerPresenter());
      return activity;
    }

    private StockFindOrderActivity injectStockFindOrder(StockFindOrderActivity activity) {
      com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity_MembersInjector.injectPresenter(activity, stockFindOrderPresenter());
      return activity;
    }

    private com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter offlineOrderDetailPresenter() {
      return injectOfflineOrderDetailPresenter(com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter transferCheckoutPresenter() {
      return injectTransferCheckoutPresenter(com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenter cloudWarehousePresenter() {
      return new com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenter((CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
    }

    private BrandActivity injectBrand(BrandActivity activity) {
      com.cytatix.operator.biz.product.create.brand.BrandActivity_MembersInjector.injectPresenter(activity, brandPresenter());
      return activity;
    }

    private CustomerSettingActivity injectCustomerSetting(CustomerSettingActivity activity) {
      // The order manager and corporation manager are both resolved at injection time. An empty or
      // failing provider surfaces here, while the activity is being injected.
      com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity_MembersInjector.injectOrderManager(activity, (OrderManager) AppComponentImpl.orderManagerProvider(appComponentImpl).get());
      com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity_MembersInjector.injectCorporationManager(activity, (CorporationManager) AppComponentImpl.corporationManagerProvider(appComponentImpl).get());
      return activity;
    }
  }
}
