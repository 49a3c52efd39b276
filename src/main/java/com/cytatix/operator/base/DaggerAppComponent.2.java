package com.cytatix.operator.base;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity_MembersInjector;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivityMembersInjector;
import com.cytatix.operator.biz.customer.company.CompanyMembersPresenterFactory;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity_MembersInjector;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity_MembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity_MembersInjector;
import com.cytatix.operator.biz.customer.settle.SettlePresenter;
import com.cytatix.operator.biz.customer.settle.SettlePresenter_Factory;
import com.cytatix.operator.biz.customer.settle.SettlePresenter_MembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity_MembersInjector;
import com.cytatix.operator.biz.customer.settle.SettleRecordPresenter;
import com.cytatix.operator.biz.customer.settle.SettleRecordPresenter_Factory;
import com.cytatix.operator.biz.customer.settle.SettleRecordPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionPresenterImpl;
import com.cytatix.operator.biz.delivery.express.distribution.DistributionMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanPresenter;
import com.cytatix.operator.biz.more.fund.addflow.AddCustomFlowPresenter;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter2;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenterImpl;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenterImpl_Factory;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenter;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterFactory;
import com.cytatix.operator.biz.more.setting.vat.VatSettingActivity;
import com.cytatix.operator.biz.more.setting.vat.VatSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivity;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenter;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenterMembersInjector;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewMembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivityMembersInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderMembersInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderPresenter_Factory;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivityInjector;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptMembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundMembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity_MembersInjector;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.FeiEPrintSettingMembersInjector;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.FinanceTemplateMembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplatePresenterImpl;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateMembersInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListMembersInjector;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductCategoryPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductCategoryPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntrancePresenterFactory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSpecPresenterFactory;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.AddProductPresenter;
import com.cytatix.operator.biz.product.create.AddProductPresenter_Factory;
import com.cytatix.operator.biz.product.create.AddProductPresenter_MembersInjector;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductPresenterImpl;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductPresenterMembersInjector;
import com.cytatix.operator.biz.product.create.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.create.stock.AddMultiWarehouseStockMembersInjector;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.ModifyPricePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.ModifyPricePresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductPresenterMembersInjector;
import com.cytatix.operator.biz.search.SearchPresenter;
import com.cytatix.operator.biz.search.SearchPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivityInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionPresenter2;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector;
import com.cytatix.operator.biz.transfer.product.ProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenterMembersInjector;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivityMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ModuleFlagChecker;

/**
 * Holds the activity-level injector. Every object wired here is either an app-wide dependency
 * reached through the static AppComponentImpl accessors or a presenter that is built per call.
 */
public final class DaggerAppComponent {
    /**
     * Each inject method fills the fields of an existing activity or presenter in place and
     * returns that same instance, so a caller can pass it on. Each provide or create method builds
     * a new presenter per call, so two activities injected here never share a presenter object
     * built by these methods.
     */
    private static final class ActivityInjectorImpl extends ActivityComponent {
        private dagger.internal.d_2 delegateFactory;
        private final ActivityInjectorImpl self = this;
        /**
         * Every method below reads app-wide dependencies through this reference, so it has to be
         * assigned before any injection runs.
         */
        private final AppComponentImpl singletonComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private FeiEPrintSettingActivity injectFeiEPrintSettingActivity(FeiEPrintSettingActivity activity) {
            // storeManager is passed as the accessor returns it, with no get(), unlike the
            // provider-backed managers below.
            FeiEPrintSettingMembersInjector.injectStoreManager(activity, AppComponentImpl.storeManager(this.singletonComponent));
            return activity;
        }

        private OfflineScanCodeProductActivity injectOfflineScanCodeProductActivity(OfflineScanCodeProductActivity activity) {
            // get() resolves the provider when the activity is injected, not when this component
            // is built. The cast is needed because the accessor's result is not statically typed
            // as OfflineProductManager.
            OfflineScanCodeProductActivityMembersInjector.injectProductManager(activity, (OfflineProductManager)AppComponentImpl.offlineProductManager(this.singletonComponent).get());
            return activity;
        }

        private SettleDetailActivity injectSettleDetailActivity(SettleDetailActivity activity) {
            // A fresh SettlePresenter is built and gets its finance manager before the activity
            // ever sees it.
            SettleDetailActivity_MembersInjector.injectPresenter(activity, this.provideSettleDetailHelper());
            return activity;
        }

        private TransferProductDetailActivity injectTransferProductDetailActivity(TransferProductDetailActivity activity) {
            // Both the activity and its presenter receive stockBatchManager, each from its own
            // accessor call.
            ProductDetailActivityMembersInjector.injectManager(activity, AppComponentImpl.stockBatchManager(this.singletonComponent));
            ProductDetailActivityMembersInjector.injectPresenter(activity, this.provideTransferProductHelper());
            return activity;
        }

        /**
         * Two-step construction: the factory builds the presenter, then field injection runs.
         * Injected fields are therefore unset inside the presenter's constructor and can only be
         * used after this method returns.
         */
        private SalePriceScalePresenterImpl providePriceScaleSetting() {
            return this.injectSalePriceScalePresenter(SalePriceScalePresenterImpl_Factory.create());
        }

        // Bridge used by other components to reach the private factory method.
        static FlowTypePresenter2 flowTypeListOf(ActivityInjectorImpl component) {
            // This builds through the same private method that the FlowTypeListActivity injector
            // uses, so both paths produce identically wired presenters.
            return component.createFundAddFlowTypeListPresenter();
        }

        private AboutActivity injectAboutActivity(AboutActivity activity) {
            AboutActivityMembersInjector.injectApiManager(activity, (KpOperatorApiManager)AppComponentImpl.apiManager(this.singletonComponent).get());
            return activity;
        }

        private ComboProductPresenterImpl injectComboSettingHelper(ComboProductPresenterImpl presenter) {
            // The presenter is built by the caller, and only these two fields are set here.
            ComboProductPresenterMembersInjector.injectSettingManager(presenter, (AppManager)AppComponentImpl.appManager(this.singletonComponent).get());
            ComboProductPresenterMembersInjector.injectDataHelper(presenter, (ModuleFlagChecker)AppComponentImpl.moduleFlagChecker(this.singletonComponent).get());
            return presenter;
        }

        private FinanceFlowActivity injectFinanceFlowActivity(FinanceFlowActivity activity) {
            // The three fields are set independently; none of the three values depends on another.
            FinanceFlowActivity_MembersInjector.injectSessionManager(activity, (SessionManager)AppComponentImpl.sessionManager(this.singletonComponent).get());
            FinanceFlowActivity_MembersInjector.injectStoreManager(activity, AppComponentImpl.storeManager(this.singletonComponent));
            FinanceFlowActivity_MembersInjector.injectUserManager(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return activity;
        }

        private OrderLogActivity injectOrderLogActivity(OrderLogActivity activity) {
            OrderLogActivityInjector.injectManager(activity, (AppManager)AppComponentImpl.appManager(this.singletonComponent).get());
            OrderLogActivityInjector.injectUtils(activity, (ModuleFlagChecker)AppComponentImpl.moduleFlagChecker(this.singletonComponent).get());
            return activity;
        }

        private SettlePresenter injectSettleDetailHelper(SettlePresenter presenter) {
            // Only the manager field is set, and it comes from financeManager rather than a
            // provider.
            SettlePresenter_MembersInjector.injectManager(presenter, AppComponentImpl.financeManager(this.singletonComponent));
            return presenter;
        }

        private TransferProductDetailPresenter injectTransferProductHelper(TransferProductDetailPresenter presenter) {
            TransferProductDetailPresenterMembersInjector.injectManager(presenter, AppComponentImpl.stockBatchManager(this.singletonComponent));
            return presenter;
        }

        private SearchPresenter provideSearchProvider() {
            // Same two-step pattern: construct first, then inject fields.
            return this.injectSearchPresenter(SearchPresenterFactory.create());
        }

        // Bridge used by other components to reach the private members injector.
        static StockProductDetailPresenter stockCountOf(ActivityInjectorImpl component, StockProductDetailPresenter presenter) {
            // Returns the same presenter instance that was passed in, now with its members set.
            return component.injectStockCountPresenter(presenter);
        }

        private AddCustomerActivity injectAddCustomerActivity(AddCustomerActivity activity) {
            AddCustomerActivity_MembersInjector.injectCustomerRepo(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            AddCustomerActivity_MembersInjector.injectSessionManager(activity, (SessionManager)AppComponentImpl.sessionManager(this.singletonComponent).get());
            return activity;
        }

        private CompanyMembersActivity injectCompanyMembersActivity(CompanyMembersActivity activity) {
            // The presenter comes straight from its factory with no field injection here, so it
            // must be usable as constructed.
            CompanyMembersActivityMembersInjector.injectPresenter(activity, CompanyMembersPresenterFactory.create());
            return activity;
        }

        private FinancePreviewTemplateActivity injectFinancePreviewTemplateActivity(FinancePreviewTemplateActivity activity) {
            FinancePreviewTemplateMembersInjector.injectTemplateManager(activity, AppComponentImpl.storeManager(this.singletonComponent));
            FinancePreviewTemplateMembersInjector.injectManager(activity, AppComponentImpl.financeManager(this.singletonComponent));
            return activity;
        }

        private OrderPlacingActivity injectOrderPlacingActivity2(OrderPlacingActivity activity) {
            // Each manager is resolved with a separate get() call at injection time. The presenter
            // is fully injected by provideOrderPlacingHelper before it is stored on the activity.
            OrderPlacingActivity_MembersInjector.injectOrderSettings(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            OrderPlacingActivity_MembersInjector.injectCartManager(activity, (OrderManager)AppComponentImpl.orderManager(this.singletonComponent).get());
            OrderPlacingActivity_MembersInjector.injectPresenter(activity, this.provideOrderPlacingHelper());
            OrderPlacingActivity_MembersInjector.injectScanManager(activity, (SessionManager)AppComponentImpl.sessionManager(this.singletonComponent).get());
            return activity;
        }

        private SettleRecordActivity injectSettleRecordActivity(SettleRecordActivity activity) {
            // The record presenter arrives with both of its repositories already injected.
            SettleRecordActivity_MembersInjector.injectPresenter(activity, this.provideSettleRecordHelper());
            return activity;
        }

        private UnitRuleActivity injectUnitRuleActivity(UnitRuleActivity activity) {
            UnitRuleActivity_MembersInjector.injectPresenter(activity, this.provideUnitRuleHelper());
            return activity;
        }

        private SelectDeliverymanPresenter createDeliverymanSelector() {
            // Constructor injection: the corporation manager is available inside the constructor,
            // unlike the field-injected presenters here.
            return new SelectDeliverymanPresenter((CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
        }

        private AddDistributionPresenterImpl createDistributionService() {
            // Each call constructs a new presenter, so every AddDistributionActivity gets its own
            // instance.
            return new AddDistributionPresenterImpl((OrderManager)AppComponentImpl.orderManager(this.singletonComponent).get());
        }

        private AddDistributionActivity injectAddDistributionActivity(AddDistributionActivity activity) {
            // The presenter is created inside this call, immediately before injection.
            DistributionMembersInjector.injectPresenter(activity, this.createDistributionService());
            return activity;
        }

        private ContractListActivity injectContractListActivity2(ContractListActivity activity) {
            // The contract presenter is obtained from provideBulletinContract at injection time.
            ContractListActivity_MembersInjector.injectPresenter(activity, this.provideBulletinContract());
            return activity;
        }

        private FinanceTemplateActivity injectFinanceTemplateActivity2(FinanceTemplateActivity activity) {
            FinanceTemplateMembersInjector.injectStoreManager(activity, AppComponentImpl.storeManager(this.singletonComponent));
            return activity;
        }

        private OrderPlacingPresenter injectOrderPlacingHelper(OrderPlacingPresenter presenter) {
            // productManager is passed directly, while the other four values are resolved from
            // providers with get().
            OrderPlacingPresenter_MembersInjector.injectProductRepository(presenter, AppComponentImpl.productManager(this.singletonComponent));
            OrderPlacingPresenter_MembersInjector.injectRepository(presenter, (AppManager)AppComponentImpl.appManager(this.singletonComponent).get());
            OrderPlacingPresenter_MembersInjector.injectCartManager(presenter, (OrderManager)AppComponentImpl.orderManager(this.singletonComponent).get());
            OrderPlacingPresenter_MembersInjector.injectOrderSettings(presenter, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            OrderPlacingPresenter_MembersInjector.injectStockSettings(presenter, (ModuleFlagChecker)AppComponentImpl.moduleFlagChecker(this.singletonComponent).get());
            return presenter;
        }

        private SettleRecordPresenter injectSettleRecordHelper(SettleRecordPresenter presenter) {
            // The settle-record repository comes from financeManager and the staff repository from
            // the corporation manager provider.
            SettleRecordPresenter_MembersInjector.injectSettleRecordRepository(presenter, AppComponentImpl.financeManager(this.singletonComponent));
            SettleRecordPresenter_MembersInjector.injectStaffRepository(presenter, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return presenter;
        }

        private UploadOrderActivity injectUploadOrderActivity(UploadOrderActivity activity) {
            // newInstance() yields a presenter with no members injected here, so it needs nothing
            // beyond what its constructor sets.
            UploadOrderMembersInjector.injectPresenter(activity, UploadOrderPresenter_Factory.newInstance());
            return activity;
        }

        private SettlePresenter provideSettleDetailHelper() {
            // Pairs the factory-built SettlePresenter with injectSettleDetailHelper, so its
            // manager field is always set before use.
            return this.injectSettleDetailHelper(SettlePresenter_Factory.create());
        }

        private AddCustomFlowPresenter createAddFlowModel() {
            // Both dependencies go through the constructor, the finance one directly and the
            // corporation one via get().
            return new AddCustomFlowPresenter(AppComponentImpl.financeManager(this.singletonComponent), (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
        }

        private AddFlowActivity injectAddFlowActivity(AddFlowActivity activity) {
            // The presenter is built first. The activity then receives its own corporation manager
            // through a separate get() call.
            AddFlowActivity_MembersInjector.injectPresenter(activity, this.createAddFlowModel());
            AddFlowActivity_MembersInjector.injectManager(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return activity;
        }

        private CopyProductActivity injectCopyProductActivity(CopyProductActivity activity) {
            // The copy presenter is obtained from provideCopyArchiveHelper when the activity is
            // injected.
            CopyProductMembersInjector.injectPresenter(activity, this.provideCopyArchiveHelper());
            return activity;
        }

        private FinanceTemplateListActivity injectFinanceTemplateListActivity(FinanceTemplateListActivity activity) {
            FinanceTemplateListMembersInjector.injectTemplateManager(activity, AppComponentImpl.storeManager(this.singletonComponent));
            return activity;
        }

        private OrderReceiptActivity injectOrderReceiptActivity(OrderReceiptActivity activity) {
            OrderReceiptMembersInjector.injectStoreManager(activity, AppComponentImpl.storeManager(this.singletonComponent));
            OrderReceiptMembersInjector.injectSessionManager(activity, (SessionManager)AppComponentImpl.sessionManager(this.singletonComponent).get());
            OrderReceiptMembersInjector.injectCorporationManager(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            // lePayProvider is passed as returned by the accessor, without get().
            OrderReceiptMembersInjector.injectLePayProvider(activity, AppComponentImpl.lePayProvider(this.singletonComponent));
            return activity;
        }

        private ShareProductActivity injectShareProductActivity(ShareProductActivity activity) {
            ShareProductMembersInjector.injectPresenter(activity, this.provideShareProductHelper());
            return activity;
        }

        private VatDetailsActivity injectVatDetailsActivity(VatDetailsActivity activity) {
            // The presenter is injected before the manager, and it arrives with its own
            // corporation manager already set.
            VatDetailsActivityMembersInjector.injectPresenter(activity, this.provideVatDetailsHelper());
            VatDetailsActivityMembersInjector.injectManager(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return activity;
        }

        private SettleRecordPresenter provideSettleRecordHelper() {
            // Two-step build: the presenter's repositories are unset until
            // injectSettleRecordHelper returns.
            return this.injectSettleRecordHelper(SettleRecordPresenter_Factory.create());
        }

        private AddProductPresenter provideProductAddHelper() {
            // newInstance() builds the presenter, and its three manager fields are then set by
            // injectProductCreateHelper.
            return this.injectProductCreateHelper(AddProductPresenter_Factory.newInstance());
        }

        private AddGraphicDetailsActivity injectAddGraphicDetailsActivity2(AddGraphicDetailsActivity activity) {
            AddGraphicDetailsActivityMembersInjector.injectProductManager(activity, (AppManager)AppComponentImpl.appManager(this.singletonComponent).get());
            return activity;
        }

        private CopyProductDetailActivity injectCopyProductDetailActivity(CopyProductDetailActivity activity) {
            // The spec presenter comes from newInstance() with no further field injection.
            CopyProductDetailMembersInjector.injectPresenter(activity, CopyProductSpecPresenterFactory.newInstance());
            return activity;
        }

        private FlowDetailActivity injectFlowDetailActivity(FlowDetailActivity activity) {
            FlowDetailActivity_MembersInjector.injectFinanceManager(activity, AppComponentImpl.storeManager(this.singletonComponent));
            FlowDetailActivity_MembersInjector.injectShopManager(activity, (SessionManager)AppComponentImpl.sessionManager(this.singletonComponent).get());
            // The presenter is built last, after the activity's two manager fields are set.
            FlowDetailActivity_MembersInjector.injectPresenter(activity, this.provideFundFlowDetailPresenter());
            return activity;
        }

        private OrderRefundActivity injectOrderRefundActivity(OrderRefundActivity activity) {
            OrderRefundActivity_MembersInjector.injectPresenter(activity, this.provideOrderRefundHelper());
            return activity;
        }

        private ShareProductImageActivity injectShareProductImageActivity(ShareProductImageActivity activity) {
            ShareProductImageActivity_MembersInjector.injectImageManager(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            ShareProductImageActivity_MembersInjector.injectProductCacheManager(activity, (SessionManager)AppComponentImpl.sessionManager(this.singletonComponent).get());
            return activity;
        }

        private VatDetailsPresenter injectVatDetailsHelper(VatDetailsPresenter presenter) {
            VatDetailsPresenterMembersInjector.injectManager(presenter, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return presenter;
        }

        private ShareProductPresenter provideShareProductHelper() {
            // Field injection follows construction, so the data and product managers are unset
            // inside the presenter's constructor.
            return this.injectShareProductHelper(ShareProductPresenterFactory.create());
        }

        private AutoPrintTemplatePresenterImpl createCloudTemplate() {
            // Constructor injection with storeManager passed directly.
            return new AutoPrintTemplatePresenterImpl(AppComponentImpl.storeManager(this.singletonComponent));
        }

        private AddMultiWarehouseStockActivity injectAddMultiWarehouseStockActivity2(AddMultiWarehouseStockActivity activity) {
            // stockManager is resolved from the corporation manager provider, while
            // warehouseManager comes directly from productManager.
            AddMultiWarehouseStockMembersInjector.injectStockManager(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            AddMultiWarehouseStockMembersInjector.injectWarehouseManager(activity, AppComponentImpl.productManager(this.singletonComponent));
            return activity;
        }

        private CopyProductEntranceActivity injectCopyProductEntranceActivity(CopyProductEntranceActivity activity) {
            // The entrance presenter is used as its factory returns it, with no field injection.
            CopyProductEntranceMembersInjector.injectPresenter(activity, CopyProductEntrancePresenterFactory.create());
            return activity;
        }

        private FlowDetailPresenter injectFlowDetailHelper(FlowDetailPresenter presenter) {
            // The finance service is taken directly from financeManager, and the flow-type manager
            // from a provider's get().
            FlowDetailPresenter_MembersInjector.injectFinanceService(presenter, AppComponentImpl.financeManager(this.singletonComponent));
            FlowDetailPresenter_MembersInjector.injectFlowTypeManager(presenter, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return presenter;
        }

        private OrderRefundPresenter injectOrderRefundHelper(OrderRefundPresenter presenter) {
            // Unlike the other injectors here, these four arguments are passed through
            // dagger.internal.b_2.a and are not resolved with get() at this point.
            OrderRefundMembersInjector.injectCorporationManager(presenter, dagger.internal.b_2.a(AppComponentImpl.corporationManager(this.singletonComponent)));
            OrderRefundMembersInjector.injectOfflineDataService(presenter, dagger.internal.b_2.a(AppComponentImpl.offlineDataService(this.singletonComponent)));
            OrderRefundMembersInjector.injectOrderManager(presenter, dagger.internal.b_2.a(AppComponentImpl.orderManager(this.singletonComponent)));
            OrderRefundMembersInjector.injectOfflineOrderService(presenter, dagger.internal.b_2.a(AppComponentImpl.offlineOrderService(this.singletonComponent)));
            return presenter;
        }

        private ShareProductPresenter injectShareProductHelper(ShareProductPresenter presenter) {
            // The data manager is resolved with get(), and the product manager is passed directly.
            ShareProductPresenterMembersInjector.injectDataManager(presenter, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            ShareProductPresenterMembersInjector.injectProductManager(presenter, AppComponentImpl.productManager(this.singletonComponent));
            return presenter;
        }

        private VatSettingActivity injectVatSettingActivity(VatSettingActivity activity) {
            VatSettingActivityMembersInjector.injectManager(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return activity;
        }

        private ShippingOptionPresenter2 createShippingOptionHelper() {
            // Constructor injection: each call yields a new helper that holds its own resolved
            // OrderManager.
            return new ShippingOptionPresenter2((OrderManager)AppComponentImpl.orderManager(this.singletonComponent).get());
        }

        private BatchInventoryWarningPresenter provideInventoryWarning() {
            // Two-step construction: the presenter's injected fields are unset until
            // injectInventoryWarningPresenter returns.
            return this.injectInventoryWarningPresenter(BatchInventoryWarningPresenterFactory.create());
        }

        private AddProductActivity injectAddProductActivity2(AddProductActivity activity) {
            // The presenter is built and field-injected before the activity's own six fields are
            // set.
            AddProductActivity_MembersInjector.injectPresenter(activity, this.provideProductAddHelper());
            AddProductActivity_MembersInjector.injectProductManager(activity, (AppManager)AppComponentImpl.appManager(this.singletonComponent).get());
            // stockManager is passed directly, while the other managers are resolved with get().
            AddProductActivity_MembersInjector.injectStockManager(activity, AppComponentImpl.stockManager(this.singletonComponent));
            AddProductActivity_MembersInjector.injectShopConfig(activity, (SessionManager)AppComponentImpl.sessionManager(this.singletonComponent).get());
            AddProductActivity_MembersInjector.injectSpecHelper(activity, (ModuleFlagChecker)AppComponentImpl.moduleFlagChecker(this.singletonComponent).get());
            AddProductActivity_MembersInjector.injectSkuManager(activity, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return activity;
        }

        private CopyProductCategoryPresenter injectCopyProductHelper(CopyProductCategoryPresenter presenter) {
            // Only the data manager field is set, from the app manager provider.
            CopyProductCategoryPresenterMembersInjector.injectDataManager(presenter, (AppManager)AppComponentImpl.appManager(this.singletonComponent).get());
            return presenter;
        }

        private FlowTypeListActivity injectFlowTypeListActivity(FlowTypeListActivity activity) {
            // This uses the same factory method as flowTypeListOf.
            FlowTypeListActivity_MembersInjector.injectPresenter(activity, this.createFundAddFlowTypeListPresenter());
            return activity;
        }

        private OrderReturnActivity injectOrderReturnActivity(OrderReturnActivity activity) {
            // The presenter is injected first. The session and app managers are then resolved
            // separately for the activity.
            OrderReturnActivity_MembersInjector.injectPresenter(activity, this.provideOrderReturnHelper());
            OrderReturnActivity_MembersInjector.injectHelper(activity, (SessionManager)AppComponentImpl.sessionManager(this.singletonComponent).get());
            OrderReturnActivity_MembersInjector.injectManager(activity, (AppManager)AppComponentImpl.appManager(this.singletonComponent).get());
            return activity;
        }

        private ShippingOptionActivity injectShippingOptionActivity2(ShippingOptionActivity activity) {
            // The slot named presenter receives an OrderManager, and the helper slot receives the
            // newly built ShippingOptionPresenter2. Each of the two holds an OrderManager resolved
            // by its own get() call.
            ShippingOptionActivityInjector.injectPresenter(activity, (OrderManager)AppComponentImpl.orderManager(this.singletonComponent).get());
            ShippingOptionActivityInjector.injectHelper(activity, this.createShippingOptionHelper());
            return activity;
        }

        private VipWebViewActivity injectVipWebViewActivity(VipWebViewActivity activity) {
            VipWebViewMembersInjector.injectApiManager(activity, (KpOperatorApiManager)AppComponentImpl.apiManager(this.singletonComponent).get());
            return activity;
        }

        private SpecAttrPresenter provideSpecificationHelper() {
            // Construct-then-inject: SpecAttrPresenter fields are only usable after
            // injectSpecAttrPresenter returns.
            return this.injectSpecAttrPresenter(SpecAttrPresenterFactory.create());
        }

        private ModifyPricePresenter provideModifyPriceHelper() {
            // newInstance() builds the presenter, and injectModifyPricePresenter then sets its
            // fields.
            return this.injectModifyPricePresenter(ModifyPricePresenter_Factory.newInstance());
        }

        private AddProductPresenter injectProductCreateHelper(AddProductPresenter presenter) {
            // These three fields must all be set before the presenter is handed to
            // AddProductActivity, which happens in provideProductAddHelper.
            AddProductPresenter_MembersInjector.injectProductManager(presenter, (AppManager)AppComponentImpl.appManager(this.singletonComponent).get());
            AddProductPresenter_MembersInjector.injectStockManager(presenter, AppComponentImpl.stockManager(this.singletonComponent));
            AddProductPresenter_MembersInjector.injectSkuManager(presenter, (CorporationManager)AppComponentImpl.corporationManager(this.singletonComponent).get());
            return presenter;
        }
    }
}
