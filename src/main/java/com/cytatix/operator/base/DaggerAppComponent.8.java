package com.cytatix.operator.base;

import com.google.common.collect.ImmutableMap;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.PurchaseActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
import com.cytatix.operator.biz.customer.settle.SettleDetailActivity;
import com.cytatix.operator.biz.delivery.DeliveryListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpPresenter;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.location.MyLocationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.HttpLogActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsActivity;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.OrderTableTemplateActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.factory.FactoryActivity;
import com.cytatix.operator.biz.product.create.specification.SpecSetActivity;
import com.cytatix.operator.biz.product.create.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter_MembersInjector;
import com.cytatix.operator.biz.statistic.MallActivity;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supplier.product.SupplierProductListActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.manager.CorpManager;
import com.cytatix.operator.manager.TransferManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class DaggerAppComponent {

  /**
   * Activity-level injector. Each inject method fills the passed activity in place; the activity
   * must already exist, since nothing here constructs one. App-wide objects are reached through
   * singletonComponent, and retained-scope objects through activityRetainedComponent.
   */
  private static final class ActivityInjectorImpl extends ActivityComponent {
    /**
     * Source of every app-wide provider used below, such as the TransferManager and CorpManager
     * providers and the register repository. All lookups go through this reference and are not
     * copied into fields of this class.
     */
    private final AppComponentImpl singletonComponent;

    /**
     * Kept only so getHiltInternalFactoryFactory can hand it to ViewModelCBuilder. That ties
     * view-model construction to the retained component instead of this activity-scoped one.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent;


    /**
     * Field injection for SelectDeliverymanActivity. The presenter comes from
     * createDeliverymanSelector on every call, so injecting the same activity twice replaces its
     * presenter with whatever that method returns the second time. The instance is returned so the
     * call can be chained.
     */
    private SelectDeliverymanActivity performInjectSelectDeliverymanActivity(SelectDeliverymanActivity instance) {
      SelectDeliverymanActivity_MembersInjector.injectPresenter(instance, createDeliverymanSelector());
      return instance;
    }

    /**
     * Sets the TransferManager on a presenter that already exists. The manager is fetched from the
     * singleton provider at the moment of injection rather than held by this component, so any
     * scoping of that object is decided by the provider.
     */
    private TransferCheckoutPresenter injectTransferCheckoutPresenter(TransferCheckoutPresenter instance) {
      // The cast narrows the provider's result to TransferManager. If that provider were ever
      // bound to another type, this line would throw ClassCastException during injection rather
      // than at build time.
      TransferCheckoutPresenter_MembersInjector.injectTransferManager(instance, (TransferManager) AppComponentImpl.getTransferManagerProvider(singletonComponent).get());
      return instance;
    }

    /**
     * Builds a new RegisterCorpPresenter on each call through its constructor. The arguments are
     * the CorpManager from the singleton provider, then the register repository, in the order the
     * constructor takes them. Swapping them breaks compilation only if the two parameter types
     * differ.
     */
    private RegisterCorpPresenter createRegisterCorpPresenter() {
      // CorpManager comes from a Provider and is cast like TransferManager above. The repository
      // is taken directly from the singleton component without a provider.
      return new RegisterCorpPresenter((CorpManager) AppComponentImpl.getCorpManagerProvider(singletonComponent).get(), AppComponentImpl.getRegisterRepository(singletonComponent));
    }


    /**
     * Every override in this class follows the same pattern. The interface method forwards the
     * activity unchanged to a fill method, which does the actual member assignment. Renaming
     * either side requires keeping this one-to-one mapping, or the activity silently receives
     * nothing.
     */
    @Override
    public void injectOrderPlacingActivity2(OrderPlacingActivity arg0) {
      fillOrderPlacingActivity2(arg0);
    }

    /**
     * Empty body. Calling this leaves SupplierProductListActivity exactly as it was, so any field
     * it expects to be injected stays at its default value. The same holds for every other
     * override below whose body is empty.
     */
    @Override
    public void injectSupplierProductListActivity(SupplierProductListActivity arg0) {
    }

    @Override
    public void injectStatisticActivity2(StatisticActivity2 arg0) {
      fillStatisticActivity2(arg0);
    }

    @Override
    public void injectOutBoundOrderDetailActivity(OutBoundOrderDetailActivity arg0) {
      fillOutBoundOrderDetailActivity(arg0);
    }

    /**
     * The interface method and the fill method differ in suffix here. The fill method called is
     * the one without the suffix, so matching by name alone would pick the wrong target.
     */
    @Override
    public void injectStockOrderPrintLabelActivity2(StockOrderPrintLabelActivity arg0) {
      fillStockOrderPrintLabelActivity(arg0);
    }

    @Override
    public void injectSupplierDetailActivity(SupplierDetailActivity arg0) {
      fillSupplierDetailActivity(arg0);
    }

    @Override
    public void injectMessageDetailActivity2(MessageDetailActivity arg0) {
      fillMessageDetailActivity(arg0);
    }

    @Override
    public void injectAddProductActivity2(AddProductActivity arg0) {
      fillAddProductActivity(arg0);
    }

    @Override
    public void injectOutBoundSpecsActivity(OutBoundSpecsActivity arg0) {
      fillOutBoundSpecsActivity(arg0);
    }

    @Override
    public void injectVoiceBroadcast(VoiceBroadcastActivity arg0) {
      fillVoiceBroadcastActivity(arg0);
    }

    @Override
    public void injectCopyProductSetting(CopyProductSettingActivity arg0) {
      fillCopyProductSettingActivity(arg0);
    }

    @Override
    public void injectPurchaseActivity2(PurchaseActivity arg0) {
      fillPurchaseActivity(arg0);
    }

    @Override
    public void injectFinanceTemplateActivity2(FinanceTemplateActivity arg0) {
      fillFinanceTemplateActivity2(arg0);
    }

    @Override
    public void injectCustomerRefundActivity(CustomerRefundActivity arg0) {
      fillCustomerRefundActivity(arg0);
    }

    @Override
    public void injectProductMultipleShareActivity2(ProductMultipleShareActivity arg0) {
      fillProductMultipleShareActivity(arg0);
    }

    @Override
    public void injectSpecSet(SpecSetActivity arg0) {
      fillSpecSet(arg0);
    }

    @Override
    public void injectBulkOrderActivity2(BulkOrderActivity arg0) {
      fillBulkOrderActivity(arg0);
    }

    @Override
    public void injectContractListActivity2(ContractListActivity arg0) {
      fillContractListActivity2(arg0);
    }

    @Override
    public void injectShippingOptionActivity2(ShippingOptionActivity arg0) {
      fillShippingOptionActivity(arg0);
    }

    @Override
    public void injectAutoPrintTemplate(AutoPrintTemplateActivity arg0) {
      fillAutoPrintTemplate(arg0);
    }

    @Override
    public void injectAddGraphicDetailsActivity(AddGraphicDetailsActivity arg0) {
      fillAddGraphicDetailsActivity(arg0);
    }

    @Override
    public void injectReplenishmentActivity(ReplenishmentActivity arg0) {
      fillReplenishmentActivity(arg0);
    }

    @Override
    public void injectBindCorporationActivity(BindCorporationActivity arg0) {
      fillBindCorporationActivity(arg0);
    }

    @Override
    public void injectRenewRecordActivity(RenewRecordActivity arg0) {
      fillRenewRecordActivity(arg0);
    }

    @Override
    public void injectTaxRateListActivity(TaxRateListActivity arg0) {
      fillTaxRateListActivity(arg0);
    }

    @Override
    public void injectCustomerSettingActivity(CustomerSettingActivity arg0) {
      fillCustomerSettingActivity(arg0);
    }

    @Override
    public void injectProductDetailActivity2(ProductDetailActivity arg0) {
      fillProductDetailActivity(arg0);
    }

    @Override
    public void injectMallActivity(MallActivity arg0) {
      fillMallActivity(arg0);
    }

    /**
     * Unlike CopyProductDetailActivity, which is routed to fillCopyProductDetailActivity further
     * down, this multi-spec variant gets no members.
     */
    @Override
    public void injectCopyProductDetailMultiSpecActivity(CopyProductDetailMultiSpecActivity arg0) {
    }

    @Override
    public void injectClearSupplierDebtActivity(ClearSupplierDebtActivity arg0) {
      fillClearSupplierDebtActivity(arg0);
    }

    @Override
    public void injectOutBoundDetailSpecs(OutBoundDetailSpecsActivity arg0) {
      fillOutBoundDetailSpecsActivity(arg0);
    }

    /**
     * DeliveryListActivity is left untouched by this call.
     */
    @Override
    public void injectDeliveryListActivity(DeliveryListActivity arg0) {
    }

    @Override
    public void injectEditCustomerCompanyActivity(EditCustomerCompanyActivity arg0) {
      fillEditCustomerCompanyActivity(arg0);
    }

    @Override
    public void injectAddMultiWarehouseStockActivity(AddMultiWarehouseStockActivity arg0) {
      fillAddMultiWarehouseStockActivity(arg0);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      fillMainActivity(arg0);
    }

    @Override
    public void injectDeliveryOrderDetailActivity2(DeliveryOrderDetailActivity arg0) {
      fillDeliveryOrderDetailActivity(arg0);
    }

    /**
     * ShoppingCartMultipleSelectActivity receives no members from this component.
     */
    @Override
    public void injectShoppingCartMultipleSelectActivity(ShoppingCartMultipleSelectActivity arg0) {
    }

    @Override
    public void injectSwitchCorporationActivity(SwitchCorporationActivity arg0) {
      fillSwitchCorporationActivity(arg0);
    }

    @Override
    public void injectRegisterCorpActivity2(RegisterCorpActivity arg0) {
      fillRegisterCorpActivity(arg0);
    }

    /**
     * StockOrderLogActivity receives no members from this component.
     */
    @Override
    public void injectStockOrderLogActivity(StockOrderLogActivity arg0) {
    }

    @Override
    public void injectCloudWarehouseActivity(CloudWarehouseActivity arg0) {
      fillCloudWarehouseActivity(arg0);
    }

    @Override
    public void injectStockFlowActivity(StockFlowActivity arg0) {
      fillStockFlowActivity(arg0);
    }

    @Override
    public void injectStockFindOrderActivity(StockFindOrderActivity arg0) {
      fillStockFindOrderActivity(arg0);
    }

    @Override
    public void injectStockOrderWarehousingActivity2(StockOrderWarehousingActivity arg0) {
      fillStockOrderWarehousingActivity(arg0);
    }

    @Override
    public void injectFinanceTemplateListActivity2(FinanceTemplateListActivity arg0) {
      fillFinanceTemplateListActivity(arg0);
    }

    @Override
    public void injectDownloadProductActivity2(DownloadProductActivity arg0) {
      fillDownloadProductActivity(arg0);
    }

    @Override
    public void injectPrintTemplateListActivity2(PrintTemplateListActivity arg0) {
      fillPrintTemplateListActivity(arg0);
    }

    @Override
    public void injectCustomerAddressActivity(CustomerAddressActivity arg0) {
      fillCustomerAddressActivity(arg0);
    }

    @Override
    public void injectFastOrderActivity2(FastOrderActivity arg0) {
      fillFastOrderActivity(arg0);
    }

    @Override
    public void injectCustomerRechargeActivity(CustomerRechargeActivity arg0) {
      fillCustomerRechargeActivity(arg0);
    }

    @Override
    public void injectChooseCustomerDebtActivity(ChooseCustomerDebtActivity arg0) {
      fillChooseCustomerDebtActivity(arg0);
    }

    @Override
    public void injectCloudPrinterActivity(CloudPrinterActivity arg0) {
      fillCloudPrinterActivity(arg0);
    }

    @Override
    public void injectStockCountOrderDetailActivity(StockCountOrderDetailActivity arg0) {
      fillStockCountOrderDetailActivity(arg0);
    }

    @Override
    public void injectChooseSupplierDebtActivity(ChooseSupplierDebtActivity arg0) {
      fillChooseSupplierDebtActivity(arg0);
    }

    /**
     * ModuleProductListActivity receives no members from this component.
     */
    @Override
    public void injectModuleProductListActivity(ModuleProductListActivity arg0) {
    }

    @Override
    public void injectCustomerTagActivity(CustomerTagActivity arg0) {
      fillCustomerTagActivity(arg0);
    }

    @Override
    public void injectWatermarkActivity(WatermarkActivity arg0) {
      fillWatermarkActivity(arg0);
    }

    @Override
    public void injectProductSupplierActivity2(ProductSupplierActivity arg0) {
      fillProductSupplierActivity(arg0);
    }

    @Override
    public void injectFastOrderDetailActivity2(FastOrderDetailActivity arg0) {
      fillFastOrderDetailActivity(arg0);
    }

    @Override
    public void injectCheckOutSettingActivity(CheckOutSettingActivity arg0) {
      fillCheckOutSettingActivity(arg0);
    }

    @Override
    public void injectFlowTypeListActivity(FlowTypeListActivity arg0) {
      fillFlowTypeListActivity(arg0);
    }

    @Override
    public void injectLabelPrintSettingActivity(LabelPrintSettingActivity arg0) {
      fillLabelPrintSettingActivity(arg0);
    }

    /**
     * HistoryOrderActivity receives no members from this component.
     */
    @Override
    public void injectHistoryOrderActivity(HistoryOrderActivity arg0) {
    }

    @Override
    public void injectCompanyMembersActivity(CompanyMembersActivity arg0) {
      fillCompanyMembersActivity(arg0);
    }

    @Override
    public void injectResultExpressListActivity(ResultExpressListActivity arg0) {
      fillResultExpressListActivity(arg0);
    }

    /**
     * EditCustomerActivity receives no members here, while AddCustomerActivity below is routed to
     * fillAddCustomerActivity.
     */
    @Override
    public void injectEditCustomerActivity(EditCustomerActivity arg0) {
    }

    @Override
    public void injectQRCodePayActivity(QRCodePayActivity arg0) {
      fillQRCodePayActivity(arg0);
    }

    @Override
    public void injectSupplierFinanceFlowActivity(SupplierFinanceFlowActivity arg0) {
      fillSupplierFinanceFlowActivity(arg0);
    }

    @Override
    public void injectMergeDeliveryTaskActivity(MergeDeliveryTaskActivity arg0) {
      fillMergeDeliveryTaskActivity(arg0);
    }

    @Override
    public void injectExpressCompanyListActivity(ExpressCompanyListActivity arg0) {
      fillExpressCompanyListActivity(arg0);
    }

    @Override
    public void injectInvalidBindWeChat(InvalidBindWeChatActivity arg0) {
      fillInvalidBindWeChatActivity(arg0);
    }

    @Override
    public void injectFinanceFlowActivity2(FinanceFlowActivity arg0) {
      fillFinanceFlowActivity(arg0);
    }

    @Override
    public void injectInStockOrderPlacingActivity(InStockOrderPlacingActivity arg0) {
      fillInStockOrderPlacingActivity(arg0);
    }

    /**
     * SupplierListActivity receives no members, while SupplierDetailActivity and the supplier debt
     * screens do get fill calls.
     */
    @Override
    public void injectSupplierListActivity(SupplierListActivity arg0) {
    }

    @Override
    public void injectUploadOrderActivity2(UploadOrderActivity arg0) {
      fillUploadOrderActivity(arg0);
    }

    @Override
    public void injectSettleDetailActivity2(SettleDetailActivity arg0) {
      fillSettleDetailActivity(arg0);
    }

    @Override
    public void injectBatchPriceLimitActivity(BatchPriceLimitActivity arg0) {
      fillBatchPriceLimitActivity(arg0);
    }

    @Override
    public void injectAddCustomerActivity(AddCustomerActivity arg0) {
      fillAddCustomerActivity(arg0);
    }

    @Override
    public void injectOfflineSaleActivity2(OfflineSaleActivity arg0) {
      fillOfflineSaleActivity(arg0);
    }

    /**
     * HttpLogActivity receives no members from this component.
     */
    @Override
    public void injectHttpLogActivity(HttpLogActivity arg0) {
    }

    /**
     * OrderTableTemplateActivity receives no members from this component.
     */
    @Override
    public void injectOrderTableTemplateActivity(OrderTableTemplateActivity arg0) {
    }

    @Override
    public void injectFactoryActivity(FactoryActivity arg0) {
      fillFactoryActivity(arg0);
    }

    @Override
    public void injectAddFlowActivity(AddFlowActivity arg0) {
      fillAddFlowActivity(arg0);
    }

    @Override
    public void injectInStockTaskActivity(InStockTaskActivity arg0) {
      fillInStockTaskActivity(arg0);
    }

    @Override
    public void injectPreviewTemplateNewActivity(PreviewTemplateNewActivity arg0) {
      fillPreviewTemplateNewActivity(arg0);
    }

    /**
     * EditCloudTemplateActivity receives no members from this component.
     */
    @Override
    public void injectEditCloudTemplateActivity(EditCloudTemplateActivity arg0) {
    }

    @Override
    public void injectSalePriceScaleActivity(SalePriceScaleActivity arg0) {
      fillSalePriceScaleActivity(arg0);
    }

    @Override
    public void injectOfflineCheckOutActivity(OfflineCheckOutActivity arg0) {
      fillOfflineCheckOutActivity(arg0);
    }

    @Override
    public void injectLabelTemplateSettingActivity(LabelTemplateSettingActivity arg0) {
      fillLabelTemplateSettingActivity(arg0);
    }

    @Override
    public void injectMessageActivity(MessageActivity arg0) {
      fillMessageActivity(arg0);
    }

    @Override
    public void injectCopyProductEntranceActivity2(CopyProductEntranceActivity arg0) {
      fillCopyProductEntranceActivity(arg0);
    }

    @Override
    public void injectLabelPrintTemplateListActivity(LabelPrintTemplateListActivity arg0) {
      fillLabelPrintTemplateListActivity(arg0);
    }

    @Override
    public void injectProductListActivity(ProductListActivity arg0) {
      fillProductListActivity(arg0);
    }

    @Override
    public void injectClearCustomerDebtActivity(ClearCustomerDebtActivity arg0) {
      fillClearCustomerDebtActivity(arg0);
    }

    @Override
    public void injectShareProductActivity(ShareProductActivity arg0) {
      fillShareProductActivity(arg0);
    }

    @Override
    public void injectDeliveryOperationActivity2(DeliveryOperationActivity arg0) {
      fillDeliveryOperationActivity(arg0);
    }

    /**
     * SpecDeliveryOperationActivity receives no members, while DeliveryOperationActivity above is
     * routed to fillDeliveryOperationActivity.
     */
    @Override
    public void injectSpecDeliveryOperationActivity(SpecDeliveryOperationActivity arg0) {
    }

    @Override
    public void injectCopyProductDetailActivity(CopyProductDetailActivity arg0) {
      fillCopyProductDetailActivity(arg0);
    }

    @Override
    public void injectSwitchStaffActivity(SwitchStaffActivity arg0) {
      fillSwitchStaffActivity(arg0);
    }

    @Override
    public void injectJointMallActivity(JointMallActivity arg0) {
      fillJointMallActivity(arg0);
    }

    /**
     * The only override that goes through a perform method, which returns the instance instead of
     * void. The return value is discarded here because the activity is filled in place.
     */
    @Override
    public void injectSelectDeliverymanActivity(SelectDeliverymanActivity arg0) {
      performInjectSelectDeliverymanActivity(arg0);
    }

    @Override
    public void injectProductAttrSettingActivity2(ProductAttrSettingActivity arg0) {
      fillProductAttrSettingActivity(arg0);
    }

    /**
     * OrderDetailActivity receives no members from this component.
     */
    @Override
    public void injectOrderDetailActivity(OrderDetailActivity arg0) {
    }

    @Override
    public void injectPortManagerActivity(PortManagerActivity arg0) {
      fillPortManagerActivity(arg0);
    }

    @Override
    public void injectCopyProductActivity2(CopyProductActivity arg0) {
      fillCopyProductActivity(arg0);
    }

    @Override
    public void injectStockDetailActivity(StockDetailActivity arg0) {
      fillStockDetailActivity(arg0);
    }

    /**
     * Supplies the view-model factory lookup for activities in this component. The key map passed
     * is always empty, so no view-model keys are registered at this level. Each call creates a new
     * ViewModelCBuilder over the singleton and retained components, so builders are not shared
     * between calls.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // ViewModelCBuilder gets singletonComponent before activityRetainedComponent; its
      // constructor takes them in that order. Passing this activity component instead would not
      // match the retained scope the builder is meant to hang from.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelCBuilder(singletonComponent, activityRetainedComponent));
    }

    @Override
    public void injectInputExpress(InputExpressActivity arg0) {
      fillInputExpressActivity(arg0);
    }

    @Override
    public void injectOfflineOrderReceiptActivity(OfflineOrderReceiptActivity arg0) {
      fillOfflineOrderReceiptActivity(arg0);
    }

    @Override
    public void injectMyLocationActivity(MyLocationActivity arg0) {
      fillMyLocationActivity(arg0);
    }

    @Override
    public void injectCustomerCompanyDetailActivity(CustomerCompanyDetailActivity arg0) {
      fillCustomerCompanyDetailActivity(arg0);
    }

    @Override
    public void injectOrderReturnDetailActivity(OrderReturnDetailActivity arg0) {
      fillOrderReturnDetailActivity(arg0);
    }

    @Override
    public void injectStockOrderDetailNewActivity(StockOrderDetailNewActivity arg0) {
      fillStockOrderDetailNewActivity(arg0);
    }

    @Override
    public void injectCloudLabelTemplateListActivity(CloudLabelTemplateListActivity arg0) {
      fillCloudLabelTemplateListActivity(arg0);
    }

    @Override
    public void injectTransferOrderDetailActivity2(TransferOrderDetailActivity arg0) {
      fillTransferOrderDetailActivity(arg0);
    }

    @Override
    public void injectCurrencySettingActivity(CurrencySettingActivity arg0) {
      fillCurrencySettingActivity(arg0);
    }
  }
}
