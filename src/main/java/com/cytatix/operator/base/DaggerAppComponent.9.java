package com.cytatix.operator.base;

import android.app.Activity;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.settle.SettleRecordActivity;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.vat.VatSettingActivity;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity;
import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundActivity;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivity;
import com.cytatix.operator.biz.product.create.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.create.brand.BrandActivity;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.create.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.statistic.CampaignActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity;

/**
 * Holds the nested component implementations. Only ActivityInjectorImpl is shown here. The class
 * is final, so nothing can subclass it to swap in other wiring.
 */
public final class DaggerAppComponent {

  /**
   * Per-activity injector built from an app-level component, a retained component and the activity
   * itself. Each inject overload hands the activity to a matching private injectX method that sets
   * its members. Java picks the overload from the argument's compile-time type, so a caller must
   * pass the concrete activity type. A variable typed as a supertype will not reach that
   * activity's own inject method.
   */
  private static final class ActivityInjectorImpl extends ActivityComponent {
    /**
     * Starts out null because the constructor never assigns it. It can only hold a value if
     * initialize sets it.
     */
    private dagger.internal.d_2 provider;

    /**
     * Lets this instance be passed to child builders the same way as the other component
     * references. Field initializers run before the constructor body, so it is already set by the
     * time initialize runs.
     */
    private final ActivityInjectorImpl activityInjectorImpl = this;

    /**
     * Parent component supplied by the creator of this injector. It is only stored here, never
     * built, and it is final, so it cannot be swapped after construction.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Retained-scope parent, also supplied from outside. Child view-model builders need it along
     * with the app component.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Every non-empty overload follows this pattern: one line that delegates to a private injectX
     * method for that exact type. Adding an activity means adding both the overload and its
     * injectX method.
     */
    @Override
    public void inject(ComboDeliveryOperationActivity activity) {
      injectComboDeliveryOperationActivity(activity);
    }

    @Override
    public void inject(PayStatusActivity activity) {
      injectPayStatusActivity(activity);
    }

    @Override
    public void inject(PortDetailActivity activity) {
      injectPortDetailActivity(activity);
    }

    /**
     * Nothing is set on this activity. The override exists only because ActivityComponent declares
     * it, and calling it has no effect.
     */
    @Override
    public void inject(OfflineProductMultipleSelectActivity activity) {
    }

    @Override
    public void inject(PhoneLoginActivity activity) {
      injectPhoneLoginActivity(activity);
    }

    @Override
    public void inject(CopyProductPriceSettingActivity activity) {
      injectCopyProductPriceSettingActivity(activity);
    }

    @Override
    public void inject(UnitRuleActivity activity) {
      injectUnitRuleActivity(activity);
    }

    @Override
    public void inject(OfflineOrderDetailActivity activity) {
      injectOfflineOrderDetailActivity(activity);
    }

    @Override
    public void inject(CampaignActivity activity) {
      injectCampaignActivity(activity);
    }

    @Override
    public void inject(AddDistributionActivity activity) {
      injectAddDistributionActivity(activity);
    }

    @Override
    public void inject(DeliverPrintSettingActivity activity) {
      injectDeliverPrintSettingActivity(activity);
    }

    @Override
    public void inject(OrderReturnDetailSpecsActivity activity) {
      injectOrderReturnDetailSpecsActivity(activity);
    }

    /**
     * Another no-op override. The activity passes through untouched.
     */
    @Override
    public void inject(OfflineCustomerDetailActivity activity) {
    }

    @Override
    public void inject(StockScanSettingActivity activity) {
      injectStockScanSettingActivity(activity);
    }

    @Override
    public void inject(CloudCustomActivity activity) {
      injectCloudCustomActivity(activity);
    }

    @Override
    public void inject(SkuPriceEditActivity activity) {
      injectSkuPriceEditActivity(activity);
    }

    @Override
    public void inject(CorpServiceActivity activity) {
      injectCorpServiceActivity(activity);
    }

    @Override
    public void inject(StockOrderPlacingActivity activity) {
      injectStockOrderPlacingActivity(activity);
    }

    @Override
    public void inject(SettleRecordActivity activity) {
      injectSettleRecordActivity(activity);
    }

    @Override
    public void inject(SelectProductActivity activity) {
      injectSelectProductActivity(activity);
    }

    @Override
    public void inject(CloudSettingActivity activity) {
      injectCloudSettingActivity(activity);
    }

    @Override
    public void inject(CostSettingActivity activity) {
      injectCostSettingActivity(activity);
    }

    /**
     * No-op. CustomerListActivity gets nothing from this injector.
     */
    @Override
    public void inject(CustomerListActivity activity) {
    }

    @Override
    public void inject(SupplierDefaultPriceSetActivity activity) {
      injectSupplierDefaultPriceSetActivity(activity);
    }

    @Override
    public void inject(BuyPortActivity activity) {
      injectBuyPortActivity(activity);
    }

    @Override
    public void inject(EditSupplierActivity activity) {
      injectEditSupplierActivity(activity);
    }

    @Override
    public void inject(BatchPrintLabelActivity activity) {
      injectBatchPrintLabelActivity(activity);
    }

    @Override
    public void inject(PrintSettingActivity activity) {
      injectPrintSettingActivity(activity);
    }

    @Override
    public void inject(StockProductDetailActivity activity) {
      injectStockProductDetailActivity(activity);
    }

    /**
     * No-op override kept to satisfy ActivityComponent.
     */
    @Override
    public void inject(SpecificationCategoryActivity activity) {
    }

    @Override
    public void inject(OrderReturnRefundActivity activity) {
      injectOrderReturnRefundActivity(activity);
    }

    @Override
    public void inject(BatchUpdateStockActivity activity) {
      injectBatchUpdateStockActivity(activity);
    }

    @Override
    public void inject(HaveCorporationLoginActivity activity) {
      injectHaveCorporationLoginActivity(activity);
    }

    @Override
    public void inject(TransferProductDetailActivity activity) {
      injectTransferProductDetailActivity(activity);
    }

    @Override
    public void inject(NewEditStockActivity activity) {
      injectNewEditStockActivity(activity);
    }

    @Override
    public void inject(FeiEPrintSettingActivity activity) {
      injectFeiEPrintSettingActivity(activity);
    }

    @Override
    public void inject(CorpOpenOfficialActivity activity) {
      injectCorpOpenOfficialActivity(activity);
    }

    @Override
    public void inject(VatSettingActivity activity) {
      injectVatSettingActivity(activity);
    }

    @Override
    public void inject(DeliveryPrintEntryActivity activity) {
      injectDeliveryPrintEntryActivity(activity);
    }

    @Override
    public void inject(ShareProductImageActivity activity) {
      injectShareProductImageActivity(activity);
    }

    @Override
    public void inject(FinancePreviewTemplateActivity activity) {
      injectFinancePreviewTemplateActivity(activity);
    }

    @Override
    public void inject(StockOrderRefundActivity activity) {
      injectStockOrderRefundActivity(activity);
    }

    /**
     * No-op. The activity is left as it was passed in.
     */
    @Override
    public void inject(ProductRecordActivity activity) {
    }

    @Override
    public void inject(OfflineQRCodeActivity activity) {
      injectOfflineQRCodeActivity(activity);
    }

    @Override
    public void inject(OrderReceiptActivity activity) {
      injectOrderReceiptActivity(activity);
    }

    @Override
    public void inject(SaleSettingActivity activity) {
      injectSaleSettingActivity(activity);
    }

    @Override
    public void inject(ComboProductQtyActivity activity) {
      injectComboProductQtyActivity(activity);
    }

    @Override
    public void inject(OfflineScanCodeProductActivity activity) {
      injectOfflineScanCodeProductActivity(activity);
    }

    @Override
    public void inject(BarcodeActivity activity) {
      injectBarcodeActivity(activity);
    }

    @Override
    public void inject(CloudLabelTemplateDetailActivity activity) {
      injectCloudLabelTemplateDetailActivity(activity);
    }

    @Override
    public void inject(DataLoadingActivity activity) {
      injectDataLoadingActivity(activity);
    }

    @Override
    public void inject(OtherExpensesActivity activity) {
      injectOtherExpensesActivity(activity);
    }

    @Override
    public void inject(WarehouseSettingActivity activity) {
      injectWarehouseSettingActivity(activity);
    }

    @Override
    public void inject(SpecGroupManagerActivity activity) {
      injectSpecGroupManagerActivity(activity);
    }

    @Override
    public void inject(BatchInventoryWarningActivity activity) {
      injectBatchInventoryWarningActivity(activity);
    }

    @Override
    public void inject(LiveOpenActivity activity) {
      injectLiveOpenActivity(activity);
    }

    @Override
    public void inject(ChoosePortActivity activity) {
      injectChoosePortActivity(activity);
    }

    /**
     * No-op override with no delegation.
     */
    @Override
    public void inject(ProductMultipleChoiceActivity activity) {
    }

    @Override
    public void inject(OfflinePrintEntryActivity activity) {
      injectOfflinePrintEntryActivity(activity);
    }

    @Override
    public void inject(OfflineOrderPlacingActivity activity) {
      injectOfflineOrderPlacingActivity(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    @Override
    public void inject(CloudStockTypeActivity activity) {
      injectCloudStockTypeActivity(activity);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(PayCloudStoreActivity activity) {
      injectPayCloudStoreActivity(activity);
    }

    @Override
    public void inject(TransferCheckOutActivity activity) {
      injectTransferCheckOutActivity(activity);
    }

    @Override
    public void inject(DeliverPrintTemplateActivity activity) {
      injectDeliverPrintTemplateActivity(activity);
    }

    /**
     * No-op. FundActivity receives no members from this injector.
     */
    @Override
    public void inject(FundActivity activity) {
    }

    @Override
    public void inject(BrandActivity activity) {
      injectBrandActivity(activity);
    }

    @Override
    public void inject(CloudDecorationActivity activity) {
      injectCloudDecorationActivity(activity);
    }

    /**
     * No-op override kept to satisfy ActivityComponent.
     */
    @Override
    public void inject(OfflineShoppingCartMultipleSelectActivity activity) {
    }

    @Override
    public void inject(CustomerDetailActivity activity) {
      injectCustomerDetailActivity(activity);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(OrderRefundActivity activity) {
      injectOrderRefundActivity(activity);
    }

    @Override
    public void inject(MoreSettingActivity activity) {
      injectMoreSettingActivity(activity);
    }

    @Override
    public void inject(OrderLogActivity activity) {
      injectOrderLogActivity(activity);
    }

    @Override
    public void inject(MarketingActivity activity) {
      injectMarketingActivity(activity);
    }

    @Override
    public void inject(ExpressListActivity activity) {
      injectExpressListActivity(activity);
    }

    @Override
    public void inject(ChooseLoginActivity activity) {
      injectChooseLoginActivity(activity);
    }

    @Override
    public void inject(BatchModifyPriceActivity activity) {
      injectBatchModifyPriceActivity(activity);
    }

    @Override
    public void inject(JointMallQRCodeActivity activity) {
      injectJointMallQRCodeActivity(activity);
    }

    @Override
    public void inject(OutBoundOrderCreateActivity activity) {
      injectOutBoundOrderCreateActivity(activity);
    }

    @Override
    public void inject(PayOrderActivity activity) {
      injectPayOrderActivity(activity);
    }

    @Override
    public void inject(CorpMangerActivity activity) {
      injectCorpMangerActivity(activity);
    }

    @Override
    public void inject(SpecAttrManagerActivity activity) {
      injectSpecAttrManagerActivity(activity);
    }

    @Override
    public void inject(StockCheckOutActivity activity) {
      injectStockCheckOutActivity(activity);
    }

    @Override
    public void inject(OrderReturnActivity activity) {
      injectOrderReturnActivity(activity);
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    @Override
    public void inject(AddStaffActivity activity) {
      injectAddStaffActivity(activity);
    }

    @Override
    public void inject(WarehouseActivity activity) {
      injectWarehouseActivity(activity);
    }

    /**
     * Each call returns a fresh builder, and nothing is cached between calls. All three component
     * levels are passed down, so anything the built component creates can reach app, retained and
     * activity bindings alike.
     */
    @Override
    public ViewModelComponent.Builder viewModelComponentBuilder() {
      return new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl, activityInjectorImpl);
    }

    @Override
    public void inject(CorpUpgradeActivity activity) {
      injectCorpUpgradeActivity(activity);
    }

    @Override
    public void inject(VipWebViewActivity activity) {
      injectVipWebViewActivity(activity);
    }

    @Override
    public void inject(CorpRenewActivity activity) {
      injectCorpRenewActivity(activity);
    }

    @Override
    public void inject(CheckOutActivity activity) {
      injectCheckOutActivity(activity);
    }

    @Override
    public void inject(VatDetailsActivity activity) {
      injectVatDetailsActivity(activity);
    }

    @Override
    public void inject(MessageListActivity activity) {
      injectMessageListActivity(activity);
    }

    @Override
    public void inject(BuyPCActivity activity) {
      injectBuyPCActivity(activity);
    }

    @Override
    public void inject(TranErrorCorrectionActivity activity) {
      injectTranErrorCorrectionActivity(activity);
    }

    @Override
    public void inject(QRCodeActivity activity) {
      injectQRCodeActivity(activity);
    }

    @Override
    public void inject(ElectronicBillActivity activity) {
      injectElectronicBillActivity(activity);
    }

    @Override
    public void inject(JointMallCustomerActivity activity) {
      injectJointMallCustomerActivity(activity);
    }

    /**
     * No-op. The activity gets no members here.
     */
    @Override
    public void inject(ShareBenefitManagerActivity activity) {
    }

    @Override
    public void inject(BindCloudPrinterActivity activity) {
      injectBindCloudPrinterActivity(activity);
    }

    /**
     * No-op override kept to satisfy ActivityComponent.
     */
    @Override
    public void inject(AddTemplateActivity activity) {
    }

    @Override
    public void inject(DeliDeliveryOrderDetailActivity activity) {
      injectDeliDeliveryOrderDetailActivity(activity);
    }

    @Override
    public void inject(EditStoreActivity activity) {
      injectEditStoreActivity(activity);
    }

    @Override
    public void inject(DeliveryOrderDetailWebActivity activity) {
      injectDeliveryOrderDetailWebActivity(activity);
    }

    @Override
    public void inject(SupplyShelvesActivity activity) {
      injectSupplyShelvesActivity(activity);
    }

    @Override
    public void inject(ProductSettingActivity activity) {
      injectProductSettingActivity(activity);
    }

    @Override
    public void inject(OfflineDataLoadingActivity activity) {
      injectOfflineDataLoadingActivity(activity);
    }

    @Override
    public void inject(KpMiniSceneActivity activity) {
      injectKpMiniSceneActivity(activity);
    }

    @Override
    public void inject(LanguageSettingActivity activity) {
      injectLanguageSettingActivity(activity);
    }

    /**
     * No-op. ScanCodeProductActivity gets nothing from this injector.
     */
    @Override
    public void inject(ScanCodeProductActivity activity) {
    }

    /**
     * No-op override with no delegation.
     */
    @Override
    public void inject(StockOrderPayActivity activity) {
    }

    /**
     * No-op. The activity passes through unchanged.
     */
    @Override
    public void inject(StockMultipleChoiceActivity activity) {
    }

    @Override
    public void inject(CustomerCategoryActivity activity) {
      injectCustomerCategoryActivity(activity);
    }

    @Override
    public void inject(SpecificationTemplateListActivity activity) {
      injectSpecificationTemplateListActivity(activity);
    }

    @Override
    public void inject(LogOffActivity activity) {
      injectLogOffActivity(activity);
    }

    /**
     * No-op override kept to satisfy ActivityComponent.
     */
    @Override
    public void inject(ChooseMergeCustomerActivity activity) {
    }

    @Override
    public void inject(FlowDetailActivity activity) {
      injectFlowDetailActivity(activity);
    }

    /**
     * Private, so only code inside DaggerAppComponent can create an injector. The activity
     * argument is used only by initialize and is not kept in a field here.
     */
    private ActivityInjectorImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
      // Both parent references must be assigned before initialize runs. Anything initialize wires
      // up can then read them. Moving these assignments below the call would leave them null
      // during setup.
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      // Runs last in the constructor, after every final field is set. It must stay after the
      // assignments above.
      initialize(activity);
    }

    /**
     * Static nested class, so it holds no hidden link to an enclosing ActivityInjectorImpl. That
     * is why the activity-level component is passed in and stored explicitly, next to the two
     * parent components.
     */
    private static final class IndexedProvider implements dagger.internal.d_2 {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ActivityInjectorImpl activityInjectorImpl;

      /**
       * Fixed at construction and final, so a given provider instance never changes which id it
       * carries.
       */
      private final int id;

      /**
       * Package-private constructor. The three component references and the id are captured once,
       * and none of them can be reassigned afterwards.
       */
      IndexedProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ActivityInjectorImpl activityInjectorImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.activityInjectorImpl = activityInjectorImpl;
        this.id = id;
      }
    }
  }
}
