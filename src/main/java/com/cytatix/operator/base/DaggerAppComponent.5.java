package com.cytatix.operator.base;

import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.MainActivityMembersInjector;
import com.cytatix.operator.biz.bulletin.contract.BulletinContractPresenter;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskMembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskPresenter_Factory;
import com.cytatix.operator.biz.delivery.operation.DeliveryMembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenterMembersInjector;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagMembers;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortMembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenterImpl;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenter;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenterFactory;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter_Factory;
import com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptPresenter;
import com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptPresenter_Factory;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterFactory;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_Factory;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnPresenter;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailPresenter;
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnSpecsPresenter;
import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundPresenter;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingPresenter;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivityMembersInjector;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelPresenterImpl;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivityInjector;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductCategoryPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductCategoryPresenterFactory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterFactory;
import com.cytatix.operator.biz.product.create.brand.BrandPresenter;
import com.cytatix.operator.biz.product.create.brand.BrandPresenter_MembersInjector;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductPresenterFactory;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductPresenterImpl;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ProductListActivityMembersInjector;
import com.cytatix.operator.biz.product.list.ProductListPresenterImpl;
import com.cytatix.operator.biz.product.list.ProductListPresenterImplMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductShareMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragmentPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragmentPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.CampaignActivity;
import com.cytatix.operator.biz.statistic.CampaignActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.MallActivity;
import com.cytatix.operator.biz.statistic.MallActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity_MembersInjector;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailMembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenterFactory;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter;
import com.cytatix.operator.biz.transfer.product.TransferProductPresenter_Factory;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivityMembersInjector;

/**
 * Holds the component implementations. The activity component below owns no app-wide objects and
 * reads each one through the singleton component.
 */
public final class DaggerAppComponent {

  // Activity-scoped component: members injection of activities and creation of their presenters.
  private static final class ActivityInjectorImpl extends ActivityComponent {
    private dagger.internal.d_2 provider;
    private final ActivityInjectorImpl activityComponent = this;
    /**
     * Every inject, create and provide method below reads its shared dependencies through this
     * field. It is final, so one activity component always resolves against the same singleton
     * graph.
     */
    private final SingletonComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Fills an already constructed activity and returns the same instance, so callers can chain
     * it. Two of the three values are resolved now with get(). The third is passed as the provider
     * itself, so the activity resolves it only when it asks.
     */
    private LabelTemplateSettingActivity injectLabelTemplateSettingActivity2(LabelTemplateSettingActivity instance) {
      LabelTemplateSettingActivity_MembersInjector.injectLabelManager(instance, provideLabelManager());
      // The value is resolved at injection time. If the singleton graph cannot build it yet,
      // injecting this activity fails before the activity uses any field.
      LabelTemplateSettingActivity_MembersInjector.injectStockManager(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      LabelTemplateSettingActivity_MembersInjector.injectPrintManager(instance, SingletonComponentImpl.printerManagerProvider(singletonComponent));
      return instance;
    }

    /**
     * The printer binding goes in as a provider and the session binding as a resolved value. Keep
     * that split if fields are added, because the activity's field types depend on it.
     */
    private PreviewTemplateNewActivity injectPreviewTemplateNewActivity2(PreviewTemplateNewActivity instance) {
      PreviewTemplateNewActivityInjector.injectPrinter(instance, SingletonComponentImpl.printerManagerProvider(singletonComponent));
      PreviewTemplateNewActivityInjector.injectTemplate(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The order manager goes in as a provider and is not resolved here, so building this presenter
     * never forces that binding to be created.
     */
    private StockFindOrderPresenter injectFindOrderFragment(StockFindOrderPresenter instance) {
      StockFindOrderPresenterMembersInjector.injectOrderManager(instance, SingletonComponentImpl.orderManagerProvider(singletonComponent));
      return instance;
    }

    /**
     * Builds the presenter and then members-injects it before returning it. Callers never see a
     * half-filled instance. Nothing here stores the result, so each call runs the factory and
     * injection again.
     */
    private OfflineOrderPlacingPresenter provideOfflineOrderPlacingHelper() {
      return injectOfflineOrderPlacingPresenter(OfflineOrderPlacingPresenterFactory.create());
    }

    private TransferOrderDetailPresenter provideTransferOrderDetailHelper() {
      return injectTransferOrderDetail(TransferOrderDetailPresenterFactory.create());
    }

    private ComboProductPresenterImpl provideComboSettingHelper() {
      return injectComboSettingHelper(ComboProductPresenterFactory.create());
    }

    /**
     * Only one member is filled here. Anything else the presenter needs must come from its
     * constructor or be set by the caller.
     */
    private BrandPresenter injectBrandHelper(BrandPresenter instance) {
      BrandPresenter_MembersInjector.injectDataService(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Each injection of this activity builds its own presenter, because the helper result is not
     * kept in a field.
     */
    private CustomerTagActivity injectCustomerTagActivity2(CustomerTagActivity instance) {
      CustomerTagMembers.injectPresenter(instance, newCustomerSettingPresenter());
      return instance;
    }

    private LanguageSettingActivity injectLanguageSettingActivity(LanguageSettingActivity instance) {
      LanguageSettingActivity_MembersInjector.injectPreferenceManager(instance, SingletonComponentImpl.printerManagerProvider(singletonComponent));
      return instance;
    }

    /**
     * The four members are independent, so their order carries no meaning. Only the printer
     * binding stays lazy, as a provider. The other three are resolved immediately.
     */
    private PrintSettingActivity injectPrintSettingActivity(PrintSettingActivity instance) {
      PrintSettingActivity_MembersInjector.injectSettingManager(instance, SingletonComponentImpl.printerManagerProvider(singletonComponent));
      PrintSettingActivity_MembersInjector.injectPrintHelper(instance, SingletonComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      PrintSettingActivity_MembersInjector.injectPrinterManager(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      PrintSettingActivity_MembersInjector.injectCorporationManager(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private StockFlowActivity injectStockFlowActivity(StockFlowActivity instance) {
      StockFlowActivityMembersInjector.injectCorporationManager(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The instance comes from the factory's newInstance() and is then members-injected. Both steps
     * run on every call, so two callers never share a presenter.
     */
    private OrderReceiptPresenter createOrderReceiptPresenter() {
      return injectOrderReceiptPresenter(OrderReceiptPresenter_Factory.newInstance());
    }

    private TransferProductPresenter createTransferProductPresenter() {
      return injectTransferProductPresenter(TransferProductPresenter_Factory.newInstance());
    }

    /**
     * Uses constructor injection instead of members injection. The first argument is resolved now
     * and the second is passed as a provider, so the presenter decides when that one is built.
     */
    private BulletinContractPresenter provideBulletinContract() {
      return new BulletinContractPresenter(SingletonComponentImpl.bulletinManagerProvider(singletonComponent).get(), SingletonComponentImpl.repositoryProvider(singletonComponent));
    }

    /**
     * The presenter is built fresh inside this call before it is handed to the activity. The
     * activity therefore always gets a new, fully injected presenter.
     */
    private BulkOrderActivity injectBulkOrderActivity2(BulkOrderActivity instance) {
      BulkOrderActivity_MembersInjector.injectPresenter(instance, provideBulkOrderPresenter());
      BulkOrderActivity_MembersInjector.injectStockHelper(instance, SingletonComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * All three values are resolved at injection time. This activity cannot be injected unless the
     * singleton graph can produce each of them at that moment.
     */
    private DataLoadingActivity injectDataLoadingActivity(DataLoadingActivity instance) {
      DataLoadingActivity_MembersInjector.injectDataManager2(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      DataLoadingActivity_MembersInjector.injectBulletinManager(instance, SingletonComponentImpl.bulletinManagerProvider(singletonComponent).get());
      DataLoadingActivity_MembersInjector.injectDataManager(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private LiveOpenActivity injectLiveOpenActivity(LiveOpenActivity instance) {
      LiveOpenActivityMembersInjector.injectPresenter(instance, createLiveOpenPresenter());
      return instance;
    }

    private PrintTemplateListActivity injectPrintTemplateListActivity2(PrintTemplateListActivity instance) {
      PrintTemplateListActivityMembersInjector.injectManager(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The presenter is built first, then three singleton values are resolved. The last value is a
     * provider, so it stays unresolved until the activity uses it.
     */
    private StockOrderDetailNewActivity injectStockOrderDetailNewActivity2(StockOrderDetailNewActivity instance) {
      StockOrderDetailNewActivityMembersInjector.injectPresenter(instance, createStockOrderDetailPresenter());
      StockOrderDetailNewActivityMembersInjector.injectConfig(instance, SingletonComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      StockOrderDetailNewActivityMembersInjector.injectRepository(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      StockOrderDetailNewActivityMembersInjector.injectUserManager(instance, SingletonComponentImpl.orderManagerProvider(singletonComponent));
      return instance;
    }

    private OrderPlacingPresenter provideOrderPlacingHelper() {
      return injectOrderPlacingHelper(OrderPlacingPresenter_Factory.newInstance());
    }

    /**
     * Constructor-injected with a value resolved at this moment. Later changes to the binding do
     * not reach an instance that already exists.
     */
    private UnitRulePresenterImpl provideUnitRuleHelper() {
      return new UnitRulePresenterImpl(SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    private CopyProductCategoryPresenter provideCopyArchiveHelper() {
      return injectCopyProductHelper(CopyProductCategoryPresenterFactory.create());
    }

    /**
     * Both members receive the singleton providers wrapped by dagger.internal.b_2.a, not resolved
     * values. Nothing is built from these bindings when this presenter is injected.
     */
    private BulkOrderPresenter injectBulkOrderFragment(BulkOrderPresenter instance) {
      BulkOrderPresenterMembersInjector.injectOrderData(instance, dagger.internal.b_2.a(SingletonComponentImpl.orderDataProvider(singletonComponent)));
      BulkOrderPresenterMembersInjector.injectOfflineManager(instance, dagger.internal.b_2.a(SingletonComponentImpl.offlineManagerProvider(singletonComponent)));
      return instance;
    }

    /**
     * The presenter comes from a helper call made during injection. The warehouse value is
     * resolved now.
     */
    private DeliDeliveryOrderDetailActivity injectDeliDeliveryOrderDetailActivity(
        DeliDeliveryOrderDetailActivity instance) {
      DeliDeliveryOrderDetailMembersInjector.injectPresenter(instance, newFindOrderDetail());
      DeliDeliveryOrderDetailMembersInjector.injectWarehouseManager(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      return instance;
    }

    /**
     * The presenter is resolved, but the session binding is handed over as a provider. The
     * activity must call get() on it to reach the object.
     */
    private LogOffActivity injectLogOffActivity(LogOffActivity instance) {
      LogOffActivityMembersInjector.injectPresenter(instance, createLogOffPresenter());
      LogOffActivityMembersInjector.injectManagerProvider(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent));
      return instance;
    }

    private ProductAttrSettingActivity injectProductAttrSettingActivity(
        ProductAttrSettingActivity instance) {
      ProductAttrSettingActivity_MembersInjector.injectPresenter(instance, createProductAttrPresenter());
      ProductAttrSettingActivity_MembersInjector.injectCorporationManager(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Only a provider is stored, so this presenter can be injected even before the order manager
     * has been created.
     */
    private StockOrderDetailPresenter injectStockOrderDetailHelper(StockOrderDetailPresenter instance) {
      StockOrderDetailPresenter_MembersInjector.injectOrderManager(instance, SingletonComponentImpl.orderManagerProvider(singletonComponent));
      return instance;
    }

    private OrderRefundPresenter createOrderRefundPresenter() {
      return injectOrderRefundPresenter(OrderRefundPresenter_Factory.newInstance());
    }

    private VatDetailsPresenter provideVatDetailsHelper() {
      return injectVatDetailsPresenter(VatDetailsPresenterFactory.create());
    }

    private CopyProductSettingPresenter provideCopyArchiveProductHelper() {
      return injectCopyProductArchive(CopyProductSettingPresenterFactory.create());
    }

    /**
     * Each injection creates a separate presenter, so no state carries over between two instances
     * of this activity.
     */
    private BuyPCActivity injectBuyPCActivity(BuyPCActivity instance) {
      BuyPCActivityMembersInjector.injectPresenter(instance, createCorpManagerPresenter());
      return instance;
    }

    /**
     * Both members are providers. Injecting this presenter resolves neither dependency.
     */
    private DeliDeliveryOrderDetailPresenter injectDeliDeliveryOrderDetailPresenter(
        DeliDeliveryOrderDetailPresenter instance) {
      DeliDeliveryOrderDetailPresenterMembersInjector.injectOrderManager(instance, SingletonComponentImpl.orderManagerProvider(singletonComponent));
      DeliDeliveryOrderDetailPresenterMembersInjector.injectDeliveryService(instance, SingletonComponentImpl.deliveryServiceProvider(singletonComponent));
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectDataManager2(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      MainActivityMembersInjector.injectSessionManager(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity2(ProductDetailActivity instance) {
      ProductDetailActivityMembersInjector.injectSessionManager(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The presenter is created before the two singleton values are resolved. Each call is
     * independent of the others, so reordering them changes nothing except which failure surfaces
     * first.
     */
    private StockOrderPlacingActivity injectStockOrderPlacingActivity(StockOrderPlacingActivity instance) {
      StockOrderPlacingActivity_MembersInjector.injectPresenter(instance, createOrderPlacingPresenter());
      StockOrderPlacingActivity_MembersInjector.injectStockSettings(instance, SingletonComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      StockOrderPlacingActivity_MembersInjector.injectOrderSettings(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Takes the order data as a resolved value at construction time. It is built anew on every
     * call.
     */
    private OrderReturnDetailPresenter createOrderReturnDetailPresenter() {
      return new OrderReturnDetailPresenter(SingletonComponentImpl.orderDataProvider(singletonComponent).get());
    }

    private WarehouseSettingPresenter provideWarehouseSettingHelper() {
      return injectWarehouseSettingPresenter(WarehouseSettingPresenter_Factory.create());
    }

    /**
     * The factory receives an already resolved value, so the factory itself never touches the
     * singleton component.
     */
    private CorpServicePresenter provideCorpManagerPrinterHelper() {
      return CorpServicePresenterFactory.create(SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    private BuyPortActivity injectBuyPortActivity(BuyPortActivity instance) {
      BuyPortMembersInjector.injectPresenter(instance, createBuyPortPresenter());
      return instance;
    }

    /**
     * The presenter is built with new and gets no members injection here. It has only what its
     * constructor sets up. The printer binding is passed as a provider.
     */
    private DeliverPrintSettingActivity injectDeliverPrintSettingActivity(DeliverPrintSettingActivity instance) {
      DeliverPrintSettingActivity_MembersInjector.injectPrinterManager(instance, SingletonComponentImpl.printerManagerProvider(singletonComponent));
      DeliverPrintSettingActivity_MembersInjector.injectPresenter(instance, new DeliverPrintSettingPresenter());
      return instance;
    }

    private MallActivity injectMallActivity2(MallActivity instance) {
      MallActivity_MembersInjector.injectApiManager(instance, SingletonComponentImpl.kpOperatorApiManagerProvider(singletonComponent).get());
      return instance;
    }

    private ProductListActivity injectProductListActivity2(ProductListActivity instance) {
      ProductListActivityMembersInjector.injectManager(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      ProductListActivityMembersInjector.injectPresenter(instance, provideProductListPresenter());
      return instance;
    }

    /**
     * Fills only the order manager member, resolved now. The presenter is not created here and
     * must be passed in by the caller.
     */
    private OrderPlacingFragmentPresenter injectOrderPlacingFragment(OrderPlacingFragmentPresenter instance) {
      OrderPlacingFragmentPresenter_MembersInjector.injectOrderManager(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      return instance;
    }

    /**
     * The product spec binding is passed as a provider, so building this presenter does not create
     * that object.
     */
    private OrderReturnSpecsPresenter createOrderReturnSpecsPresenter() {
      return new OrderReturnSpecsPresenter(SingletonComponentImpl.productSpecProvider(singletonComponent));
    }

    private WatermarkPresenter createWatermarkPresenter() {
      return new WatermarkPresenter(SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    private CorpOpenOfficialPresenter provideCorpManagerOptionsHelper() {
      return CorpOpenOfficialPresenterFactory.create(SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    private CampaignActivity injectCampaignActivity(CampaignActivity instance) {
      CampaignActivity_MembersInjector.injectApiManager(instance, SingletonComponentImpl.kpOperatorApiManagerProvider(singletonComponent).get());
      return instance;
    }

    private DeliverPrintTemplateActivity injectDeliverPrintTemplateActivity(DeliverPrintTemplateActivity instance) {
      DeliverPrintTemplateActivity_MembersInjector.injectPresenter(instance, newDeliverPrintTemplatePresenter());
      DeliverPrintTemplateActivity_MembersInjector.injectPrinterManager(instance, SingletonComponentImpl.printerManagerProvider(singletonComponent));
      return instance;
    }

    private MarketingActivity injectMarketingActivity(MarketingActivity instance) {
      MarketingActivity_MembersInjector.injectApiManager(instance, SingletonComponentImpl.kpOperatorApiManagerProvider(singletonComponent).get());
      return instance;
    }

    private ProductListPresenterImpl injectProductListFragment(ProductListPresenterImpl instance) {
      ProductListPresenterImplMembersInjector.injectManager(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      return instance;
    }

    /**
     * The spec binding goes in as a provider and the presenter is built fresh. That presenter's
     * own members are filled by a separate helper.
     */
    private StockOrderPrintLabelActivity injectStockOrderPrintLabelActivity(StockOrderPrintLabelActivity instance) {
      StockOrderPrintLabelActivityMembersInjector.injectProductSpec(instance, SingletonComponentImpl.productSpecProvider(singletonComponent));
      StockOrderPrintLabelActivityMembersInjector.injectPresenter(instance, createStockOrderPrintLabelPresenter());
      return instance;
    }

    private OrderReturnPresenter createOrderReturnPresenter() {
      return new OrderReturnPresenter(SingletonComponentImpl.orderDataProvider(singletonComponent).get());
    }

    private CorpRenewPresenter provideCorpRenewPresenter() {
      return CorpRenewPresenterFactory.create(SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    /**
     * Six members are filled, and the presenter is built midway through the sequence. Only the
     * last member is a provider. The other five singleton values must all be available at
     * injection time.
     */
    private CheckOutActivity injectCheckOutActivity(CheckOutActivity instance) {
      CheckOutActivityMembersInjector.injectCartManager(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      CheckOutActivityMembersInjector.injectConfigManager(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      CheckOutActivityMembersInjector.injectSettingManager(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      CheckOutActivityMembersInjector.injectPresenter(instance, createCheckOutPresenter());
      CheckOutActivityMembersInjector.injectWarehouseManager(instance, SingletonComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      CheckOutActivityMembersInjector.injectLePayProvider(instance, SingletonComponentImpl.lePayProvider(singletonComponent));
      return instance;
    }

    /**
     * The third member receives a newly built presenter, not a singleton value. The rest are
     * resolved from the singleton component.
     */
    private DeliveryOperationActivity injectDeliveryOperationActivity2(DeliveryOperationActivity instance) {
      DeliveryMembersInjector.injectUserManager(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      DeliveryMembersInjector.injectStockManager(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      DeliveryMembersInjector.injectDataManager(instance, newDeliveryOperationPresenter());
      DeliveryMembersInjector.injectPrinterManager(instance, SingletonComponentImpl.moduleFlagCheckerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * The presenter comes straight from newInstance() and is not members-injected here. It starts
     * with only its constructor state.
     */
    private MergeDeliveryTaskActivity injectMergeDeliveryTaskActivity2(MergeDeliveryTaskActivity instance) {
      MergeDeliveryTaskMembersInjector.injectManager(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      MergeDeliveryTaskMembersInjector.injectPresenter(instance,
          MergeDeliveryTaskPresenter_Factory.newInstance());
      return instance;
    }

    private ProductMultipleShareActivity injectProductMultipleShareActivity2(ProductMultipleShareActivity instance) {
      ProductShareMembersInjector.injectManager(instance, SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
      ProductShareMembersInjector.injectPresenter(instance, createProductSharePresenter());
      return instance;
    }

    /**
     * Both members are providers. Injecting this presenter builds neither the order manager nor
     * the printer binding.
     */
    private StockOrderPrintLabelPresenterImpl injectStockOrderPrintLabelPresenterImpl(StockOrderPrintLabelPresenterImpl instance) {
      StockOrderPrintLabelPresenterImpl_MembersInjector.injectOrderManager(instance, SingletonComponentImpl.orderManagerProvider(singletonComponent));
      StockOrderPrintLabelPresenterImpl_MembersInjector.injectPrinterManager(instance, SingletonComponentImpl.printerManagerProvider(singletonComponent));
      return instance;
    }

    /**
     * Both constructor arguments are resolved at this call, so they must already be buildable when
     * the presenter is requested.
     */
    private OrderReturnRefundPresenter createOrderReturnRefundPresenter() {
      return new OrderReturnRefundPresenter(SingletonComponentImpl.orderDataProvider(singletonComponent).get(), SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
    }

    private CorpUpgradePresenter provideCorpUpgradePresenter() {
      return CorpUpgradePresenterFactory.create(SingletonComponentImpl.corporationManagerProvider(singletonComponent).get());
    }

    /**
     * All three members are resolved now. The presenter passed in must already be constructed by
     * the caller.
     */
    private CheckOutPresenter injectCheckOutFragment(CheckOutPresenter instance) {
      CheckOutPresenterMembersInjector.injectCartManager(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      CheckOutPresenterMembersInjector.injectSettingCache(instance, SingletonComponentImpl.orderDataProvider(singletonComponent).get());
      CheckOutPresenterMembersInjector.injectConfigManager(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Fills two resolved members into a presenter built elsewhere and returns the same instance.
     */
    private DeliveryOperationPresenter injectDeliveryOperationHelper(DeliveryOperationPresenter instance) {
      DeliveryOperationPresenterMembersInjector.injectDataManager(instance, SingletonComponentImpl.dataManager2Provider(singletonComponent).get());
      DeliveryOperationPresenterMembersInjector.injectSettingsManager(instance, SingletonComponentImpl.sessionManagerProvider(singletonComponent).get());
      return instance;
    }
  }
}
