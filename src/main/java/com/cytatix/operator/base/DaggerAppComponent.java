package com.cytatix.operator.base;


import com.cytatix.operator.biz.bulletin.MessagePresenterFactory;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenterProvider;
import com.cytatix.operator.biz.login.PresenterFactory;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientPresenter2;
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenterFactory;
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsPresenterImpl;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelPresenterImpl_Factory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterFactory;
import com.cytatix.operator.biz.product.list.ProductListPresenterModule;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenterFactory;

import com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenterMembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineProductPresenterMembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineMultipleSelectPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_MembersInjector;

import com.cytatix.operator.biz.customer.customerlist.CustomerListPresenterFactory;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenterFactory;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailPresenterFactory;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineMultipleSelectPresenterImpl;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineMultipleSelectPresenter_Factory;
import com.cytatix.operator.biz.offline.product.OfflineProductPresenter;
import com.cytatix.operator.biz.offline.product.OfflineProductPresenterFactory;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenterImpl;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerPresenterFactory;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_Factory;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyPresenterImpl;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyPresenterFactory;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter_Factory;
import com.cytatix.operator.biz.customer.category.CustomerCategoryPresenter_Factory;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterFactory;
import com.cytatix.operator.biz.bulletin.contract.ContractListPresenter;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenterFactory;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterFactory;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateModule;
import com.cytatix.operator.biz.product.create.specification.SpecCategoryPresenterFactory;
import com.cytatix.operator.inject.module.OfflineCorpManagerProvider;
import com.cytatix.operator.inject.module.OrderManagerProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.cytatix.operator.biz.customer.address.AddressMembersInjector;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivityMembersInjector;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailMembersInjector;
import com.cytatix.operator.biz.customer.detail.CustomerDetailMembersInjector;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeMembersInjector;
import com.cytatix.operator.biz.customer.receipt.RefundActivityMembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity_MembersInjector;
import com.cytatix.operator.biz.jointmall.JointMallActivityMembersInjector;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivityMembersInjector;
import com.cytatix.operator.biz.login.SplashActivity_MembersInjector;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity_MembersInjector;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivityMembersInjector;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_MembersInjector;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corporation.MiniSceneActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingMembers;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivityInjector;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingMembersInjector;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivityInjector;
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenter;
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity_MembersInjector;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingMembers;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivityInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivityInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter_MembersInjector;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivityInjector;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivityMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivityMembersInjector;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivityInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterMembersInjector;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivityMembersInjector;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivityMembersInjector;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionPresenterMembersInjector;
import com.cytatix.operator.biz.product.create.brand.BrandActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.factory.FactoryActivityInjector;
import com.cytatix.operator.biz.product.create.factory.FactoryPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivityMembersInjector;
import com.cytatix.operator.biz.search.SearchActivityInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutMembersInjector;
import com.cytatix.operator.biz.statistic.StatisticActivity2_MembersInjector;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity_MembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivityInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivityInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderMembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtMembersInjector;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivityInjector;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowMembersInjector;
import com.cytatix.operator.biz.supply.SupplyShelvesMembersInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivityMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailMembersInjector;
import com.cytatix.operator.inject.module.ActivityManagerProvider;
import com.cytatix.operator.inject.module.DataManagerProvider;
import com.cytatix.operator.inject.module.OfflineManagerProvider;
import com.cytatix.operator.inject.module.RealmSchemaManagerProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.PayType;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.inject.ClueFragmentMembersInjector;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.MainActivityMembersInjector;
import com.cytatix.operator.biz.MainDrawerFragment;
import com.cytatix.operator.biz.MainDrawerFragmentMembersInjector;
import com.cytatix.operator.biz.PurchaseActivity;
import com.cytatix.operator.biz.PurchaseActivityMembersInjector;
import com.cytatix.operator.biz.WarehouseActivity;
import com.cytatix.operator.biz.WarehouseActivityMembersInjector;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.MessageActivityMembersInjector;
import com.cytatix.operator.biz.bulletin.MessagePresenter;
import com.cytatix.operator.biz.bulletin.MessagePresenterMembersInjector;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity;
import com.cytatix.operator.biz.bulletin.contract.ContractListActivity_MembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailMembersInjector;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailPresenter;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity;
import com.cytatix.operator.biz.bulletin.list.MessageListActivity_MembersInjector;
import com.cytatix.operator.biz.cloudstore.EditCloudTemplateActivity;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragment;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderFragmentMembersInjector;
import com.cytatix.operator.biz.cloudstore.cloudOrder.CloudOrderPresenterFactory;
import com.cytatix.operator.biz.customer.CustomerListActivity;
import com.cytatix.operator.biz.customer.MainCustomersFragment;
import com.cytatix.operator.biz.customer.address.AddressPresenterFactory;
import com.cytatix.operator.biz.customer.address.CustomerAddressActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryActivity;
import com.cytatix.operator.biz.customer.category.CustomerCategoryPresenterImpl;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtInjector;
import com.cytatix.operator.biz.customer.clearadebt.ChooseCustomerDebtPresenterFactory;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtActivity;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtInjector;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenter;
import com.cytatix.operator.biz.customer.clearadebt.ClearCustomerDebtPresenter_MembersInjector;
import com.cytatix.operator.biz.customer.clue.ClueFragment;
import com.cytatix.operator.biz.customer.company.CompanyDetailPresenterFactory;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivity;
import com.cytatix.operator.biz.customer.company.CompanyMembersActivityMembersInjector;
import com.cytatix.operator.biz.customer.company.CompanyMembersPresenterFactory;
import com.cytatix.operator.biz.customer.company.CustomerCompanyDetailActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyActivity;
import com.cytatix.operator.biz.customer.company.EditCustomerCompanyMembersInjector;
import com.cytatix.operator.biz.customer.customerlist.CustomerListFragment;
import com.cytatix.operator.biz.customer.customerlist.CustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.customer.customerlist.CustomerListPresenter;
import com.cytatix.operator.biz.customer.customerlist.CustomerListPresenterMembersInjector;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatActivity;
import com.cytatix.operator.biz.customer.detail.InvalidBindWeChatMembersInjector;
import com.cytatix.operator.biz.customer.detail.WeChatBindPresenterImpl;
import com.cytatix.operator.biz.customer.detail.WeChatBindPresenterImplFactory;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity;
import com.cytatix.operator.biz.customer.edit.AddCustomerActivity_MembersInjector;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity;
import com.cytatix.operator.biz.customer.financeflow.FinanceFlowActivity_MembersInjector;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment;
import com.cytatix.operator.biz.customer.financeflow.TransactionFlowFragment_MembersInjector;
import com.cytatix.operator.biz.customer.historyorder.HistoryOrderActivity;
import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragment;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordFragmentMembersInjector;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordPresenterFactory;
import com.cytatix.operator.biz.customer.receipt.CustomerRechargeActivity;
import com.cytatix.operator.biz.customer.receipt.CustomerRefundActivity;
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
import com.cytatix.operator.biz.customer.visitor.VisitorListFragment;
import com.cytatix.operator.biz.customer.visitor.VisitorListFragment_MembersInjector;
import com.cytatix.operator.biz.customer.visitor.VisitorListPresenter_Factory;
import com.cytatix.operator.biz.delivery.DeliveryListActivity;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.biz.delivery.DeliveryListFragment_MembersInjector;
import com.cytatix.operator.biz.delivery.DeliveryPresenter;
import com.cytatix.operator.biz.delivery.DeliveryPresenterFactory;
import com.cytatix.operator.biz.delivery.DeliveryPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.express.ExpressListActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressActivity;
import com.cytatix.operator.biz.delivery.express.InputExpressMembersInjector;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenterFactory;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenterImpl;
import com.cytatix.operator.biz.delivery.express.InputExpressPresenterMembersInjector;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionActivity;
import com.cytatix.operator.biz.delivery.express.distribution.AddDistributionPresenterImpl;
import com.cytatix.operator.biz.delivery.express.distribution.DistributionMembersInjector;
import com.cytatix.operator.biz.delivery.express.select.ExpressCompanyListActivity;
import com.cytatix.operator.biz.delivery.express.select.ResultExpressListActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanActivity_MembersInjector;
import com.cytatix.operator.biz.delivery.express.select.deliveryman.SelectDeliverymanPresenter;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskActivity;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskMembersInjector;
import com.cytatix.operator.biz.delivery.mergeDeliveryTask.MergeDeliveryTaskPresenter_Factory;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryMembersInjector;
import com.cytatix.operator.biz.delivery.operation.ComboDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryMembersInjector;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenter;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenterFactory;
import com.cytatix.operator.biz.delivery.operation.DeliveryOperationPresenterMembersInjector;
import com.cytatix.operator.biz.delivery.operation.SpecDeliveryOperationActivity;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListFragment_MembersInjector;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenter;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenterFactory;
import com.cytatix.operator.biz.delivery.order.DeliveryOrderListPresenter_MembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivity;
import com.cytatix.operator.biz.delivery.order.detail.DeliveryOrderDetailWebActivityMembersInjector;
import com.cytatix.operator.biz.jointmall.JointMallActivity;
import com.cytatix.operator.biz.jointmall.customer.JointMallCustomerActivity;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.login.ChooseLoginMembersInjector;
import com.cytatix.operator.biz.login.ChooseLoginPresenter;
import com.cytatix.operator.biz.login.PresenterMembersInjector;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.DataLoadingActivity_MembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity;
import com.cytatix.operator.biz.login.HaveCorporationLoginActivity_MembersInjector;
import com.cytatix.operator.biz.login.HaveCorporationLoginPresenter_Factory;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginActivity;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter;
import com.cytatix.operator.biz.login.phone.PhoneLoginPresenter_Factory;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpMembersInjector;
import com.cytatix.operator.biz.login.register.RegisterCorpPresenter;
import com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationActivity;
import com.cytatix.operator.biz.main.speech.SpeechFragment;
import com.cytatix.operator.biz.more.fund.FundActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddCustomFlowPresenter;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment;
import com.cytatix.operator.biz.more.fund.addflow.select.TargetClientFragment_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypeListActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.addflow.typelist.FlowTypePresenter2;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragment;
import com.cytatix.operator.biz.more.fund.allflow.AllFlowFragmentMembersInjector;
import com.cytatix.operator.biz.more.fund.allflow.FundAllFlowPresenter;
import com.cytatix.operator.biz.more.fund.allflow.FundAllFlowPresenter_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailActivity_MembersInjector;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter;
import com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter_MembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragment;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowFragmentMembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowMembersInjector;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenter;
import com.cytatix.operator.biz.more.fund.incomeflow.IncomeFlowPresenterFactory;
import com.cytatix.operator.biz.more.location.MyLocationActivity;
import com.cytatix.operator.biz.more.location.MyLocationMembersInjector;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.biz.more.setting.SettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudCustomActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudDecorationActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.CloudSettingActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehouseMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypeActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkActivity;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkMembersInjector;
import com.cytatix.operator.biz.more.setting.cloudsetting.watermark.WatermarkPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.BuyPCPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpOpenOfficialPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpRenewPresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenterFactory2;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradeActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenter;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpUpgradePresenterFactory;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.LiveOpenActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStoreActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.cloud.PayCloudStorePresenter;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerSettingActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagActivity;
import com.cytatix.operator.biz.more.setting.customersetting.CustomerTagMembers;
import com.cytatix.operator.biz.more.setting.moresetting.CurrencySettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.HttpLogActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.LanguageSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter_Factory;
import com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.BuyPortPresenterFactory;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivity;
import com.cytatix.operator.biz.more.setting.portmanager.ChoosePortActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.portmanager.PayOrderActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortDetailActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortManagerActivity;
import com.cytatix.operator.biz.more.setting.portmanager.PortOrderPresenter;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordActivity;
import com.cytatix.operator.biz.more.setting.portmanager.RenewRecordPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter;
import com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity;
import com.cytatix.operator.biz.more.setting.productsetting.attr.ProductAttrSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRuleActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.productsetting.unitrule.UnitRulePresenterImpl;
import com.cytatix.operator.biz.more.setting.salesetting.SaleSettingActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScaleActivity;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenterImpl;
import com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenterImpl_Factory;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenter;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterFactory;
import com.cytatix.operator.biz.more.setting.specification.SpecAttrPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenter;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterFactory;
import com.cytatix.operator.biz.more.setting.specification.SpecDetailPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecGroupManagerActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.vat.VatSettingActivity;
import com.cytatix.operator.biz.more.setting.vat.VatSettingActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivity;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsActivityMembersInjector;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenter;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenterFactory;
import com.cytatix.operator.biz.more.setting.vat.details.VatDetailsPresenterMembersInjector;
import com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity;
import com.cytatix.operator.biz.more.setting.voicebroadcast.VoiceBroadcastActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingActivity_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter_Factory;
import com.cytatix.operator.biz.more.setting.warehousesetting.WarehouseSettingPresenter_MembersInjector;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.cost.CostSettingPresenter;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingActivity;
import com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingMembersInjector;
import com.cytatix.operator.biz.more.vip.VipWebViewActivity;
import com.cytatix.operator.biz.more.vip.VipWebViewMembersInjector;
import com.cytatix.operator.biz.offline.OfflineSaleActivity;
import com.cytatix.operator.biz.offline.OfflineSaleMembersInjector;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivity;
import com.cytatix.operator.biz.offline.checkout.OfflineCheckOutActivityMembersInjector;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerDetailActivity;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragment;
import com.cytatix.operator.biz.offline.customer.OfflineCustomerListFragmentMembersInjector;
import com.cytatix.operator.biz.offline.load.OfflineDataLoadingActivity;
import com.cytatix.operator.biz.offline.order.OfflineOrderListFragment;
import com.cytatix.operator.biz.offline.order.OfflineOrderListMembers;
import com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailActivity;
import com.cytatix.operator.biz.offline.order.orderReceipt.OfflineOrderReceiptActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingActivity;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter;
import com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenterFactory;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragment;
import com.cytatix.operator.biz.offline.product.OfflineProductListFragmentMembersInjector;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivity;
import com.cytatix.operator.biz.offline.product.OfflineScanCodeProductActivityMembersInjector;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectActivity;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragment;
import com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectFragmentMembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment;
import com.cytatix.operator.biz.offline.shoppingCart.common.OfflineCommonShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.offline.shoppingCart.multipleSelect.OfflineShoppingCartMultipleSelectFragmentMembersInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderActivity;
import com.cytatix.operator.biz.offline.upload.UploadOrderMembersInjector;
import com.cytatix.operator.biz.offline.upload.UploadOrderPresenter_Factory;
import com.cytatix.operator.biz.order.MainOrdersFragment;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.order.electronicbill.ElectronicBillActivity;
import com.cytatix.operator.biz.order.log.OrderDeliverysFragment;
import com.cytatix.operator.biz.order.log.OrderDeliverysFragmentInjector;
import com.cytatix.operator.biz.order.log.OrderFlowsFragment;
import com.cytatix.operator.biz.order.log.OrderFlowsFragmentInjector;
import com.cytatix.operator.biz.order.log.OrderLogActivity;
import com.cytatix.operator.biz.order.log.OrderLogActivityInjector;
import com.cytatix.operator.biz.order.log.OrderOperationsFragment;
import com.cytatix.operator.biz.order.log.OrderOperationsFragmentInjector;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailFragment;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailFragmentInjector;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailPresenter;
import com.cytatix.operator.biz.order.orderdetail.OrderDetailPresenterInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListFragment;
import com.cytatix.operator.biz.order.orderlist.OrderListFragmentMembersInjector;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenter;
import com.cytatix.operator.biz.order.orderlist.OrderListPresenterMembersInjector;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptActivity;
import com.cytatix.operator.biz.order.orderreceipt.OrderReceiptMembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundMembersInjector;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter;
import com.cytatix.operator.biz.order.orderrefund.OrderRefundPresenter_Factory;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreturn.OrderReturnPresenter;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreturn.detail.OrderReturnDetailPresenter;
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity;
import com.cytatix.operator.biz.order.orderreturn.detail.specs.OrderReturnDetailSpecsActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundActivity;
import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundActivity_MembersInjector;
import com.cytatix.operator.biz.order.orderreturn.refund.OrderReturnRefundPresenter;
import com.cytatix.operator.biz.order.pay.paystatus.PayStatusActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivity;
import com.cytatix.operator.biz.order.pay.qrcode.QRCodePayActivityMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListFragment;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryOrderListMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenter;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenterFactory;
import com.cytatix.operator.biz.outBoundDelivery.OutBoundDeliveryPresenterMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreateActivityMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenter;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenterFactory;
import com.cytatix.operator.biz.outBoundDelivery.create.OutBoundOrderCreatePresenterMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListFragmentMembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsActivity;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsFragment;
import com.cytatix.operator.biz.outBoundDelivery.create.specs.OutBoundSpecsPresenter2;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundDetailPresenter;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.OutBoundOrderDetailActivity_MembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsActivity;
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsActivity_MembersInjector;
import com.cytatix.operator.biz.outBoundDelivery.detail.specs.OutBoundDetailSpecsPresenter2;
import com.cytatix.operator.biz.print.DeliveryPrintEntryActivity;
import com.cytatix.operator.biz.print.DeliveryPrintEntryMembersInjector;
import com.cytatix.operator.biz.print.FeiEPrintSettingActivity;
import com.cytatix.operator.biz.print.FeiEPrintSettingMembersInjector;
import com.cytatix.operator.biz.print.FinanceTemplateActivity;
import com.cytatix.operator.biz.print.FinanceTemplateMembersInjector;
import com.cytatix.operator.biz.print.OfflinePrintEntryActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity;
import com.cytatix.operator.biz.print.PrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.CloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.bind.BindCloudPrinterActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.cloudprinter.template.AutoPrintTemplatePresenterImpl;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.DeliverPrintSettingPresenter;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplateActivity_MembersInjector;
import com.cytatix.operator.biz.print.deliver.template.DeliverPrintTemplatePresenterImpl;
import com.cytatix.operator.biz.print.label.LabelPrintSettingActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplateListActivity;
import com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity_MembersInjector;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingPresenterImpl;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelActivity;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragment;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelFragmentMembersInjector;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter;
import com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenterFactory;
import com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListActivity;
import com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivity;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelActivityMembersInjector;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelPresenterImpl;
import com.cytatix.operator.biz.print.label.stockOrderPrintLabel.StockOrderPrintLabelPresenterImpl_MembersInjector;
import com.cytatix.operator.biz.print.template.AddTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateActivity;
import com.cytatix.operator.biz.print.template.FinancePreviewTemplateMembersInjector;
import com.cytatix.operator.biz.print.template.FinanceTemplateListActivity;
import com.cytatix.operator.biz.print.template.FinanceTemplateListMembersInjector;
import com.cytatix.operator.biz.print.template.OrderTableTemplateActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivity;
import com.cytatix.operator.biz.print.template.PreviewTemplateNewActivityInjector;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivity;
import com.cytatix.operator.biz.print.template.PrintTemplateListActivityMembersInjector;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListActivity;
import com.cytatix.operator.biz.print.template.SpecificationTemplateListMembersInjector;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragment;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingFragmentMembersInjector;
import com.cytatix.operator.biz.print.template.columnsetting.ColumnSettingPresenterFactory;
import com.cytatix.operator.biz.product.MainProductsFragment;
import com.cytatix.operator.biz.product.MainProductsFragment_MembersInjector;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity_MembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductCategoryPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductCategoryPresenterFactory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductCategoryPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailFragmentMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductDetailMultiSpecActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntranceMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductEntrancePresenterFactory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragment;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductListPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPricePresenterFactory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductPriceSettingMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingActivity;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenter;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterFactory;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSettingPresenterMembersInjector;
import com.cytatix.operator.biz.product.copyArchive.CopyProductSpecPresenterFactory;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.AddProductPresenter;
import com.cytatix.operator.biz.product.create.AddProductPresenter_Factory;
import com.cytatix.operator.biz.product.create.AddProductPresenter_MembersInjector;
import com.cytatix.operator.biz.product.create.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.create.barcode.BarcodeActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.brand.BrandActivity;
import com.cytatix.operator.biz.product.create.brand.BrandPresenter;
import com.cytatix.operator.biz.product.create.brand.BrandPresenter_Factory;
import com.cytatix.operator.biz.product.create.brand.BrandPresenter_MembersInjector;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductPresenterFactory;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductPresenterImpl;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductPresenterMembersInjector;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductQtyActivity;
import com.cytatix.operator.biz.product.create.comboSetting.ComboProductQtyActivityMembersInjector;
import com.cytatix.operator.biz.product.create.factory.FactoryActivity;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.specification.SpecElementPresenter;
import com.cytatix.operator.biz.product.create.specification.SpecCategoryPresenterInjector;
import com.cytatix.operator.biz.product.create.specification.SpecSetActivity;
import com.cytatix.operator.biz.product.create.specification.SpecSetActivity_MembersInjector;
import com.cytatix.operator.biz.product.create.specification.SpecificationCategoryActivity;
import com.cytatix.operator.biz.product.create.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.create.stock.AddMultiWarehouseStockMembersInjector;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivityMembersInjector;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.list.ProductListActivityMembersInjector;
import com.cytatix.operator.biz.product.list.ProductListPresenterImpl;
import com.cytatix.operator.biz.product.list.ProductListPresenterImplMembersInjector;
import com.cytatix.operator.biz.product.list.ScanCodeProductActivity;
import com.cytatix.operator.biz.product.list.SearchPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.SearchProductListFragment;
import com.cytatix.operator.biz.product.list.SearchProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.SearchProductPresenterImpl;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragment;
import com.cytatix.operator.biz.product.list.StockCountSearchProductListFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.product.list.common.ProductListFragment_MembersInjector;
import com.cytatix.operator.biz.product.list.common.ProductListPresenter;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterFactory;
import com.cytatix.operator.biz.product.list.common.ProductListPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductFragmentMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoicePresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.bulkOrder.BulkOrderPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningActivityMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.inventoryWarning.BatchInventoryWarningPresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.BatchModifyPriceActivity_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.ModifyPricePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.ModifyPricePresenter_Factory;
import com.cytatix.operator.biz.product.list.multipleSelect.modifyPrice.ModifyPricePresenter_MembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductShareMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenterMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductMembersInjector;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductPresenter;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductPresenterFactory;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductPresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivity;
import com.cytatix.operator.biz.product.productDetail.NewEditStockActivityMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivityMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterFactory;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragment;
import com.cytatix.operator.biz.product.productDetail.ProductDetailStockFragmentMembersInjector;
import com.cytatix.operator.biz.product.productDetail.ProductStockPresenterFactory;
import com.cytatix.operator.biz.product.productDetail.StockDetailActivity;
import com.cytatix.operator.biz.product.productDetail.StockDetailPresenter;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.search.SearchPresenter;
import com.cytatix.operator.biz.search.SearchPresenterFactory;
import com.cytatix.operator.biz.shareBenefit.ShareBenefitManagerActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.CheckOutSettingActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivity;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionActivityInjector;
import com.cytatix.operator.biz.shoppingCart.checkout.shippingOption.ShippingOptionPresenter2;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingPresenter_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingPresenter_Factory;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.MainShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.CommonShoppingCartMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.ShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.common.ShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect.ShoppingCartMultipleSelectFragment;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivity;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesActivityMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.OtherExpensesPresenterImpl;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragment;
import com.cytatix.operator.biz.shoppingCart.stockCheckout.other.type.CustomTypeDialogFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockInFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.StockShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.CommonFragmentMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenter;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice.StockMultipleChoiceActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckOutActivity;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter;
import com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartFragment_MembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenter;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenterFactory;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.TransferShoppingCartPresenterMembersInjector;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialogModule;
import com.cytatix.operator.biz.shoppingCart.transferShoppingCart.WarehouseDialog_MembersInjector;
import com.cytatix.operator.biz.staff.add.AddStaffActivity;
import com.cytatix.operator.biz.staff.add.AddStaffActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.CampaignActivity;
import com.cytatix.operator.biz.statistic.CampaignActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.MallActivity;
import com.cytatix.operator.biz.statistic.MallActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.MarketingActivity;
import com.cytatix.operator.biz.statistic.MarketingActivity_MembersInjector;
import com.cytatix.operator.biz.statistic.StatisticActivity2;
import com.cytatix.operator.biz.stock.product.BatchUpdateStockActivity;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment_MembersInjector;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity;
import com.cytatix.operator.biz.stock.product.supplier.ProductSupplierActivity_MembersInjector;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentActivity;
import com.cytatix.operator.biz.stock.replenishment.ReplenishmentPresenter;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailPresenterFactory;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderWarehousingActivityMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.WarehousingDetailPresenterImpl;
import com.cytatix.operator.biz.stockorder.detail.WarehousingDetailPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.detail.WarehousingDetailPresenterProvider;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderActivity;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenterFactory;
import com.cytatix.operator.biz.stockorder.findOrder.StockFindOrderPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailActivity;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailMembersInjector;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenter;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenterFactory;
import com.cytatix.operator.biz.stockorder.findOrder.detail.DeliDeliveryOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment;
import com.cytatix.operator.biz.stockorder.instock.InStockOrderPlacingFragment_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockProductPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockProductPresenter_Factory;
import com.cytatix.operator.biz.stockorder.instock.InStockProductPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_Factory;
import com.cytatix.operator.biz.stockorder.instock.InStockTaskPresenter_MembersInjector;
import com.cytatix.operator.biz.stockorder.log.StockOrderLogActivity;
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
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity;
import com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundActivity_MembersInjector;
import com.cytatix.operator.biz.stockorder.pay.StockOrderPayActivity;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.SupplierListFragment;
import com.cytatix.operator.biz.supplier.SupplierListFragment_MembersInjector;
import com.cytatix.operator.biz.supplier.SupplierListPresenter_Factory;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtMembersInjector;
import com.cytatix.operator.biz.supplier.cleardebt.ChooseSupplierDebtPresenterFactory;
import com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetActivity_MembersInjector;
import com.cytatix.operator.biz.supplier.priceset.SupplierDefaultPriceSetPresenter_Factory;
import com.cytatix.operator.biz.supplier.product.SupplierProductListActivity;
import com.cytatix.operator.biz.supplier.product.SupplierProductListFragment;
import com.cytatix.operator.biz.supplier.product.SupplierProductListFragmentMembersInjector;
import com.cytatix.operator.biz.supplier.product.SupplierProductListPresenter;
import com.cytatix.operator.biz.supplier.product.SupplierProductListPresenterFactory;
import com.cytatix.operator.biz.supplier.product.SupplierProductListPresenterMembersInjector;
import com.cytatix.operator.biz.supplier.search.SupplierNameSearchFragment;
import com.cytatix.operator.biz.supplier.search.SupplierNameSearchFragmentMembersInjector;
import com.cytatix.operator.biz.supply.SupplyShelvesActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivity;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailActivityMembersInjector;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenter;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenterFactory;
import com.cytatix.operator.biz.transfer.orderDetail.TransferOrderDetailPresenterMembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferOrderPlacingFragment;
import com.cytatix.operator.biz.transfer.product.PlacingFragmentMembersInjector;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailActivity;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenter;
import com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenterMembersInjector;
import com.cytatix.operator.biz.userinfo.about.AboutActivity;
import com.cytatix.operator.biz.userinfo.about.AboutActivityMembersInjector;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivity;
import com.cytatix.operator.biz.userinfo.logoff.LogOffActivityMembersInjector;
import com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragment;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountFragmentMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountOrderDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterFactory2;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterFactory;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailActivity;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenterMembersInjector;
import com.cytatix.operator.biz.warehouse.stockCount.StockSheetListPresenter;
import com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterMembersInjector2;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragment;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderListFragmentMembersInjector;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenter;
import com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterFactory;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderFragment;
import com.cytatix.operator.biz.warehouse.warehouseorder.WarehouseOrderMembersInjector;
import com.cytatix.operator.common.notice.BulletinManager;
import com.cytatix.operator.common.notice.BulletinManagerFactory;
import com.cytatix.operator.common.notice.BulletinManager_MembersInjector;
import com.cytatix.operator.common.scan.OfflineQRCodeActivity;
import com.cytatix.operator.common.scan.OfflineQRCodeMembersInjector;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.common.scan.QRCodeActivityMembersInjector;
import com.cytatix.operator.common.screenShot.ScreenShotHelper;
import com.cytatix.operator.common.screenShot.ScreenShotHelperFactory;
import com.cytatix.operator.inject.module.ApiManagerProvider;
import com.cytatix.operator.inject.module.AppModule;
import com.cytatix.operator.inject.module.BindCloudPrinterReqProvider;
import com.cytatix.operator.inject.module.CommonManagerProvider;
import com.cytatix.operator.inject.module.CorporationManagerProvider;
import com.cytatix.operator.inject.module.DeliSaveOrderReqProvider;
import com.cytatix.operator.inject.module.DeliveryManagerProvider;
import com.cytatix.operator.inject.module.FileManagerProvider;
import com.cytatix.operator.inject.module.FinanceManagerProvider;
import com.cytatix.operator.inject.module.LabelPrintTemplateProvider;
import com.cytatix.operator.inject.module.MainManagerProvider;
import com.cytatix.operator.inject.module.ManagerModule;
import com.cytatix.operator.inject.module.OfflineManager2Provider;
import com.cytatix.operator.inject.module.OfflineModule;
import com.cytatix.operator.inject.module.OfflinePrintManagerProvider;
import com.cytatix.operator.inject.module.OfflineProductManagerProvider;
import com.cytatix.operator.inject.module.PayTypeProvider;
import com.cytatix.operator.inject.module.PrintManagerProvider;
import com.cytatix.operator.inject.module.PrintModule;
import com.cytatix.operator.inject.module.ProductManagerProvider;
import com.cytatix.operator.inject.module.SessionManagerProvider;
import com.cytatix.operator.inject.module.StockManagerProvider;
import com.cytatix.operator.inject.module.TransferManagerProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.CommonManager;
import com.cytatix.operator.manager.DeliveryManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.FinanceManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineManager2;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest_Factory;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.ModuleFlagCheckerFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Map;
import java.util.Set;
import app.voice.SpeechFragment_MembersInjector;


/**
 * Dagger/Hilt component for the app. Component objects nest: one app component, then retained
 * components that each share it, then activity and view model components that share both. Child
 * components reach app bindings through the appComponentImpl field they hold.
 */
public final class DaggerAppComponent {

  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private PrintModule printModule;

    private ManagerModule managerModule;

    private OfflineModule offlineModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module throws NullPointerException here instead of failing later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Only the application context module is required. checkBuilderRequirement throws
     * IllegalStateException if it was never set. The other modules are always default instances,
     * because the builder has no setters for them.
     */
    public ApplicationComponentBase build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (printModule == null) {
        this.printModule = new PrintModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (offlineModule == null) {
        this.offlineModule = new OfflineModule();
      }
      return new AppComponentImpl(appModule, applicationContextModule, printModule, managerModule, offlineModule);
    }
  }

  private static final class AppComponentImpl extends ApplicationComponentBase {
    /**
     * A field initializer runs before the constructor body, so this is already set when initialize
     * hands it to the providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final AppModule appModule;

    private final ManagerModule managerModule;

    private final PrintModule printModule;

    private final OfflineModule offlineModule;

    private Provider dataManagerProvider;

    private Provider sessionManagerProvider;

    private Provider apiManagerProvider;

    private Provider sessionAlertHandlerProvider;

    private Provider moduleFlagCheckerProvider;

    private Provider bulletinManagerProvider;

    private Provider corporationManagerProvider;

    private Provider warehouseDialogProvider;

    private Provider payTypeProvider;

    private Provider screenShotHelperProvider;

    private Provider offlineManager2Provider;

    private Provider offlineProductManagerProvider;

    private Provider labelPrintTemplateProvider;

    private Provider deliSaveOrderReqProvider;

    private Provider orderManagerProvider;

    private Provider offlineCorpManagerProvider;

    private AppComponentImpl(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam,
        PrintModule printModuleParam, ManagerModule managerModuleParam,
        OfflineModule offlineModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.appModule = appModuleParam;
      this.managerModule = managerModuleParam;
      this.printModule = printModuleParam;
      this.offlineModule = offlineModuleParam;

      initialize(appModuleParam, applicationContextModuleParam, printModuleParam, managerModuleParam, offlineModuleParam);

    }

    /**
     * Nothing caches the created managers. Every call runs the module method again with the
     * current data or session manager.
     */
    private BindCloudPrinterReq createBindCloudPrinterReq() {
      return BindCloudPrinterReqProvider.provideBindCloudPrinterReq(printModule, (UserSession) sessionManagerProvider.get());
    }

    private CommonManager createCommonManager() {
      return CommonManagerProvider.provideCommonManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    private DeliveryManager createDeliveryManager() {
      return DeliveryManagerProvider.provideDeliveryManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    private FileManager createFileManager() {
      return FileManagerProvider.provideFileManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    private FinanceManager createFinanceManager() {
      return FinanceManagerProvider.provideFinanceManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam, final PrintModule printModuleParam,
        final ManagerModule managerModuleParam, final OfflineModule offlineModuleParam) {
      // Each provider only records its id here and builds nothing. Dependencies are read from the
      // fields of appComponentImpl at get() time. All fields must be assigned before any get(), and
      // that holds because initialize runs inside the constructor.
      this.dataManagerProvider = new SwitchingProvider<>(appComponentImpl, 1);
      this.sessionManagerProvider = new SwitchingProvider<>(appComponentImpl, 2);
      this.apiManagerProvider = new SwitchingProvider<>(appComponentImpl, 3);
      // DoubleCheck.provider creates the value once, under a lock, and then returns the cached
      // instance. Only the bindings wrapped this way (ids 0, 4, 5, 7 and 10) act as one instance per
      // component. The bare SwitchingProviders call their module
      // method again on every get().
      this.sessionAlertHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 0));
      this.moduleFlagCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
      this.bulletinManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
      this.corporationManagerProvider = new SwitchingProvider<>(appComponentImpl, 6);
      this.warehouseDialogProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
      this.payTypeProvider = new SwitchingProvider<>(appComponentImpl, 9);
      this.screenShotHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
      this.offlineManager2Provider = new SwitchingProvider<>(appComponentImpl, 13);
      this.offlineProductManagerProvider = new SwitchingProvider<>(appComponentImpl, 15);
      this.labelPrintTemplateProvider = new SwitchingProvider<>(appComponentImpl, 16);
      this.deliSaveOrderReqProvider = new SwitchingProvider<>(appComponentImpl, 17);
      this.orderManagerProvider = new SwitchingProvider<>(appComponentImpl, 18);
      this.offlineCorpManagerProvider = new SwitchingProvider<>(appComponentImpl, 19);
    }

    private BulletinManager injectBulletinManager(BulletinManager instance) {
      BulletinManager_MembersInjector.injectRemoteProvider(instance, dataManagerProvider);
      BulletinManager_MembersInjector.injectSessionProvider(instance, sessionManagerProvider);
      return instance;
    }

    private SessionAlertHandler injectSessionAlertHandler(SessionAlertHandler instance) {
      BaseApp_MembersInjector.injectProviderA(instance, dataManagerProvider);
      BaseApp_MembersInjector.injectProviderB(instance, sessionManagerProvider);
      BaseApp_MembersInjector.injectProviderC(instance, apiManagerProvider);
      // This calls the module method directly, not through dataManagerProvider, so each injected
      // handler makes its own call to provideDataManager.
      BaseApp_MembersInjector.injectManager(instance, DataManagerProvider.provideDataManager(appModule));
      return instance;
    }

    private KpApp injectKpApp2(KpApp instance) {
      // The config manager comes from the cached provider (id 0), so the app and any other user
      // share one SessionAlertHandler.
      AppMembersInjector.injectConfigManager(instance, (SessionAlertHandler) sessionAlertHandlerProvider.get());
      AppMembersInjector.injectDataManager(instance, RealmSchemaManagerProvider.provideRealmSchemaManager(appModule));
      return instance;
    }

    private WarehouseDialog injectWarehouseDialog(WarehouseDialog instance) {
      // Every call asks the module for a TransferManager. Only the DoubleCheck around id 7 keeps
      // this to one call per component.
      WarehouseDialog_MembersInjector.injectManager(instance, createTransferManager());
      return instance;
    }

    private ReceiptManager createOfflinePrintManager() {
      // The offline print manager is built on the offline registry and not on AppManager, unlike
      // createPrintManager below.
      return OfflinePrintManagerProvider.provideOfflinePrintManager(offlineModule, OfflineManagerProvider.provideOfflineManager(appModule));
    }

    private ReceiptManager createPrintManager() {
      return PrintManagerProvider.providePrintManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    private ProductManager createProductManager() {
      return ProductManagerProvider.provideProductManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    private StockManager createStockManager() {
      return StockManagerProvider.provideStockManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    private OrderManager createOrderManager() {
      return OrderManagerProvider.provideOrderManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    private TransferManager createTransferManager() {
      return TransferManagerProvider.provideTransferManager(managerModule, (AppManager) dataManagerProvider.get());
    }

    @Override
    public KpOperatorApiManager getApiManager() {
      // Providers are held as raw types, so each getter casts. If a switch case returned another
      // type, a ClassCastException would surface here and not in the provider.
      return (KpOperatorApiManager) apiManagerProvider.get();
    }

    @Override
    public AppManager getMainManager() {
      return (AppManager) dataManagerProvider.get();
    }

    @Override
    public void initialize(KpApp kpApp) {
      injectKpApp2(kpApp);
    }

    @Override
    public BulletinManager getBulletinManager() {
      return (BulletinManager) bulletinManagerProvider.get();
    }

    @Override
    public UserSession getSessionManager() {
      return (UserSession) sessionManagerProvider.get();
    }

    @Override
    public ModuleFlagChecker getUtilsManager() {
      return (ModuleFlagChecker) moduleFlagCheckerProvider.get();
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Always returns an empty immutable set, so no entries are registered under this key.
      return ImmutableSet.of();
    }

    @Override
    public OfflineManagerRegistry getOfflineManager() {
      // This goes straight to the module on each call. No instance is held by this component.
      return OfflineManagerProvider.provideOfflineManager(appModule);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder. The component does not keep or reuse retained components.
      return new ActivityRetainedComponentBuilder(appComponentImpl);
    }

    /**
     * One provider class serves every app-level binding by switching on id. An id has to match the
     * case used in initialize. An id with no case throws AssertionError when get() is called, not
     * when the provider is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // The handler is built from the application context and then gets provider fields rather
          // than resolved values. Data, session and API managers are therefore looked up only when
          // the handler asks for them.
          return (T) appComponentImpl.injectSessionAlertHandler(ContextFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule)));

          case 1:
          return (T) MainManagerProvider.provideMainManager(appComponentImpl.appModule);

          case 2:
          return (T) SessionManagerProvider.provideSessionManager(appComponentImpl.appModule);

          case 3:
          return (T) ApiManagerProvider.provideApiManager(appComponentImpl.appModule);

          case 4:
          return (T) ModuleFlagCheckerFactory.newInstance();

          case 5:
          // BulletinManager is built with the application context and then given providers, not
          // instances. Its data and session managers are resolved on each use, not at
          // construction.
          return (T) appComponentImpl.injectBulletinManager(BulletinManagerFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule)));

          case 6:
          // BasicDataManager is not cached. Each get() runs the module method with the current
          // data manager, so callers such as the activity injectors may not share one instance.
          return (T) CorporationManagerProvider.provideCorporationManager(appComponentImpl.managerModule, (AppManager) appComponentImpl.dataManagerProvider.get());

          case 7:
          // WarehouseDialog is cached (id 7), so its TransferManager is made once, when the dialog
          // is first requested.
          return (T) appComponentImpl.injectWarehouseDialog(WarehouseDialogModule.provideWarehouseDialog());

          case 9:
          return (T) PayTypeProvider.providePayType(appComponentImpl.printModule);

          case 10:
          return (T) ScreenShotHelperFactory.newInstance();

          case 13:
          // Each offline binding fetches the registry again from appModule. Whether that returns
          // one shared registry is up to the module method.
          return (T) OfflineManager2Provider.provideOfflineManager2(appComponentImpl.offlineModule, OfflineManagerProvider.provideOfflineManager(appComponentImpl.appModule));

          case 15:
          return (T) OfflineProductManagerProvider.provideOfflineProductManager(appComponentImpl.offlineModule, OfflineManagerProvider.provideOfflineManager(appComponentImpl.appModule));

          case 16:
          // This depends on both the session and corporation managers, and both are resolved at
          // each get() because neither provider is cached.
          return (T) LabelPrintTemplateProvider.provideLabelPrintTemplate(appComponentImpl.printModule, (UserSession) appComponentImpl.sessionManagerProvider.get(), (BasicDataManager) appComponentImpl.corporationManagerProvider.get());

          case 17:
          return (T) DeliSaveOrderReqProvider.provideDeliSaveOrderReq(appComponentImpl.printModule, (UserSession) appComponentImpl.sessionManagerProvider.get());

          case 18:
          return (T) appComponentImpl.createOrderManager();

          case 19:
          return (T) OfflineCorpManagerProvider.provideOfflineCorpManager(appComponentImpl.offlineModule, OfflineManagerProvider.provideOfflineManager(appComponentImpl.appModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedComponentImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Cached with DoubleCheck, so one ActivityRetainedLifecycle exists per retained component and every
      // activity under it sees the same one.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 exists at this level. Any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelCImpl extends ViewModelComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    /**
     * Both view model maps are always empty, so no view model is registered with this component.
     */
    @Override
    public Map getHiltViewModelMap() {
      return ImmutableMap.of();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }
  }


  /**
   * The saved state handle and viewModelLifecycle must both be set before build(), which fails
   * otherwise. Each build() creates a new ViewModelCImpl from the current values, and if a value
   * is set twice the last one is kept.
   */
  private static final class ViewModelComponentBuilder implements ViewModelComponentBase.ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;
    private final AppComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    @Override
    public ViewModelComponentBase build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type. A forgotten
      // setter therefore fails here and does not surface later as a null inside the component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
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
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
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
   * Each build() returns a new FragmentCImpl.
   */
  private static final class FragmentComponentBuilder implements FragmentBaseComponent.FragmentBaseComponentBuilder {
    private Fragment fragment;
    private final AppComponentImpl singletonComponent;
    private final ActivityRetainedComponentImpl activityRetainedComponent;
    private final ActivityCImpl activityComponent;

    @Override
    public FragmentBaseComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonComponent, activityRetainedComponent, activityComponent, fragment);
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      // A null fragment fails here with NullPointerException, not later in build().
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentComponentBuilder(AppComponentImpl singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ActivityCImpl activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityComponent = activityComponent;
    }
  }

  /**
   * Follows the same contract as the fragment builder. activity() must be called with a non-null
   * activity before build(), and each build() returns a new ActivityCImpl.
   */
  private static final class ActivityComponentBuilder implements ActivityComponent.ActivityComponentBuilder {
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
      return new ActivityCImpl(singletonComponent, activityRetainedComponent, activity);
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
  private static final class ActivityRetainedComponentBuilder implements FragmentComponent.FragmentComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final AppComponentImpl singletonComponent;

    @Override
    public FragmentComponent build() {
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


  private static final class ActivityCImpl extends ActivityComponent {
    private final AppComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private Provider selectPresenterProvider;

    private InStockProductPresenter createInStockProductPresenter() {
      return injectInStockOrderPresenter(InStockProductPresenter_Factory.newInstance());
    }

    private CloudWarehouseActivity injectCloudWarehouseActivity2(CloudWarehouseActivity instance) {
      CloudWarehouseMembersInjector.injectRouter(instance, cloudWarehousePresenter());
      CloudWarehouseMembersInjector.injectUserManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private FastOrderDetailPresenter injectFastOrderDetailPresenter(FastOrderDetailPresenter instance) {
      FastOrderDetailPresenterMembersInjector.injectOrderManager(instance, singletonCImpl.createStockManager());
      FastOrderDetailPresenterMembersInjector.injectSettingManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private OfflineQRCodeActivity injectOfflineQRCodeActivity2(OfflineQRCodeActivity instance) {
      // Both offline bindings are unscoped, so each injection makes new module calls through the
      // registry.
      OfflineQRCodeMembersInjector.injectOfflineManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      OfflineQRCodeMembersInjector.injectStorage(instance, (OfflineProductManager) singletonCImpl.offlineProductManagerProvider.get());
      return instance;
    }

    private SelectProductActivity injectSelectProductActivity2(SelectProductActivity instance) {
      SelectProductMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      SelectProductMembersInjector.injectPermissionManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private TransferOrderDetailPresenter injectTransferOrderDetailPresenter(
        TransferOrderDetailPresenter instance) {
      TransferOrderDetailPresenterMembersInjector.injectTransferOrderManager(instance, singletonCImpl.createTransferManager());
      TransferOrderDetailPresenterMembersInjector.injectWarehouseManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * This is constructed directly with a fresh lookup of the corporation manager. Each call
     * returns a separate presenter.
     */
    private RenewRecordPresenter createPortManagerViewModelHelper() {
      return new RenewRecordPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private InStockTaskPresenter createInStockTaskPresenter() {
      return injectInStockPresenter(InStockTaskPresenter_Factory.newInstance());
    }

    private ComboDeliveryOperationActivity injectComboDeliveryOperationActivity2(
        ComboDeliveryOperationActivity instance) {
      ComboDeliveryMembersInjector.injectUserManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    private FastOrderPresenter injectFastOrderPresenter(FastOrderPresenter instance) {
      FastOrderPresenterMembersInjector.injectManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    private OfflineSaleActivity injectOfflineSaleActivity2(OfflineSaleActivity instance) {
      OfflineSaleMembersInjector.injectShoppingCartManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      return instance;
    }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      // All three values come from the app component. Only the module flag checker is cached
      // there, so the data and session managers follow their module methods.
      SettingActivityMembersInjector.injectSessionManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      SettingActivityMembersInjector.injectPreferenceHelper(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      SettingActivityMembersInjector.injectDeviceUtils(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    private TransferOrderDetailActivity injectTransferOrderDetailActivity2(
        TransferOrderDetailActivity instance) {
      TransferOrderDetailActivityMembersInjector.injectPresenter(instance, provideTransferOrderDetailHelper());
      return instance;
    }

    private ReplenishmentPresenter createReplenishmentPresenter() {
      // Each presenter triggers its own ProductManager, BasicDataManager and StockManager calls.
      // Nothing is shared between two presenters.
      return new ReplenishmentPresenter(singletonCImpl.createProductManager(), (BasicDataManager) singletonCImpl.corporationManagerProvider.get(), singletonCImpl.createStockManager());
    }

    private void initialize(final Activity activityParam) {
      // The presenter is created only when this provider's get() is called, not when the activity
      // component is built.
      this.selectPresenterProvider = new IndexedProvider(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
    }

    private ComboProductQtyActivity injectComboProductQtyActivity2(ComboProductQtyActivity instance) {
      ComboProductQtyActivityMembersInjector.injectSettingManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      // Each injection makes its own ProductManager call, so two activities do not share one
      // through this path.
      ComboProductQtyActivityMembersInjector.injectProductManager(instance, singletonCImpl.createProductManager());
      ComboProductQtyActivityMembersInjector.injectComboPresenter(instance, provideComboSettingHelper());
      return instance;
    }

        private FeiEPrintSettingActivity injectFeiEPrintSettingActivity(FeiEPrintSettingActivity activity) {
            FeiEPrintSettingMembersInjector.injectPrintDataManager(activity, singletonCImpl.createPrintManager());
            return activity;
        }

        private OfflineScanCodeProductActivity injectOfflineScanCodeProductActivity(OfflineScanCodeProductActivity activity) {
            OfflineScanCodeProductActivityMembersInjector.injectProductManager(activity, (OfflineProductManager) singletonCImpl.offlineProductManagerProvider.get());
            return activity;
        }

        private SettleDetailActivity injectSettleDetailActivity(SettleDetailActivity activity) {
            // A fresh SettlePresenter is built and gets its finance manager before the activity
            // ever sees it.
            SettleDetailActivity_MembersInjector.injectPresenter(activity, provideSettleDetailHelper());
            return activity;
        }

        private TransferProductDetailActivity injectTransferProductDetailActivity(TransferProductDetailActivity activity) {
            com.cytatix.operator.biz.transfer.product.ProductDetailActivityMembersInjector.injectPresenter(activity, injectTransferProductHelper(com.cytatix.operator.biz.transfer.product.TransferProductDetailPresenterFactory.create()));
            com.cytatix.operator.biz.transfer.product.ProductDetailActivityMembersInjector.injectManager(activity, singletonCImpl.createTransferManager());
            return activity;
        }

        /**
         * Two-step construction: the factory builds the presenter, then field injection runs.
         * Injected fields are therefore unset inside the presenter's constructor and can only be
         * used after this method returns.
         */
        private SalePriceScalePresenterImpl providePriceScaleSetting() {
            return this.injectSalePriceScalePresenter(SalePriceScalePresenterImpl_Factory.newInstance());
        }

        // Bridge used by other components to reach the private factory method.
        static FlowTypePresenter2 flowTypeListOf(ActivityCImpl component) {
            // This builds through the same private method that the FlowTypeListActivity injector
            // uses, so both paths produce identically wired presenters.
            return component.createFundAddFlowTypeListPresenter();
        }

        private AboutActivity injectAboutActivity(AboutActivity activity) {
            AboutActivityMembersInjector.injectApiManager(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
            return activity;
        }

        private ComboProductPresenterImpl injectComboSettingHelper(ComboProductPresenterImpl presenter) {
            // The presenter is built by the caller, and only these two fields are set here.
            ComboProductPresenterMembersInjector.injectSettingManager(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
            ComboProductPresenterMembersInjector.injectDataHelper(presenter, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
            return presenter;
        }

        private FinanceFlowActivity injectFinanceFlowActivity(FinanceFlowActivity activity) {
            // The three fields are set independently; none of the three values depends on another.
            FinanceFlowActivity_MembersInjector.injectSessionManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
            FinanceFlowActivity_MembersInjector.injectStoreManager(activity, singletonCImpl.createPrintManager());
            FinanceFlowActivity_MembersInjector.injectUserManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            return activity;
        }

        private OrderLogActivity injectOrderLogActivity(OrderLogActivity activity) {
            OrderLogActivityInjector.injectManager(activity, (AppManager) singletonCImpl.dataManagerProvider.get());
            OrderLogActivityInjector.injectUtils(activity, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
            return activity;
        }

        private SettlePresenter injectSettleDetailHelper(SettlePresenter presenter) {
            SettlePresenter_MembersInjector.injectManager(presenter, singletonCImpl.createFinanceManager());
            return presenter;
        }

        private TransferProductDetailPresenter injectTransferProductHelper(TransferProductDetailPresenter presenter) {
            TransferProductDetailPresenterMembersInjector.injectWarehouseManager(presenter, singletonCImpl.createTransferManager());
            return presenter;
        }

        private SearchPresenter provideSearchProvider() {
            // Same two-step pattern: construct first, then inject fields.
            return this.injectSearchPresenter(SearchPresenterFactory.newInstance());
        }

        // Bridge used by other components to reach the private members injector.
        static StockProductDetailPresenter stockCountOf(ActivityCImpl component, StockProductDetailPresenter presenter) {
            // Returns the same presenter instance that was passed in, now with its members set.
            return component.injectStockCountPresenter(presenter);
        }

        private AddCustomerActivity injectAddCustomerActivity(AddCustomerActivity activity) {
            AddCustomerActivity_MembersInjector.injectCustomerRepo(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            AddCustomerActivity_MembersInjector.injectSessionManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
            return activity;
        }

        private CompanyMembersActivity injectCompanyMembersActivity(CompanyMembersActivity activity) {
            // The presenter comes straight from its factory with no field injection here, so it
            // must be usable as constructed.
            CompanyMembersActivityMembersInjector.injectPresenter(activity, CompanyMembersPresenterFactory.newInstance());
            return activity;
        }

        private FinancePreviewTemplateActivity injectFinancePreviewTemplateActivity(FinancePreviewTemplateActivity activity) {
            FinancePreviewTemplateMembersInjector.injectTemplateManager(activity, singletonCImpl.createPrintManager());
            FinancePreviewTemplateMembersInjector.injectManager(activity, singletonCImpl.createFinanceManager());
            return activity;
        }

        private OrderPlacingActivity injectOrderPlacingActivity2(OrderPlacingActivity activity) {
            OrderPlacingActivity_MembersInjector.injectOrderSettings(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            OrderPlacingActivity_MembersInjector.injectCartManager(activity, singletonCImpl.createOrderManager());
            OrderPlacingActivity_MembersInjector.injectPresenter(activity, provideOrderPlacingHelper());
            OrderPlacingActivity_MembersInjector.injectScanManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
            return activity;
        }

        private SettleRecordActivity injectSettleRecordActivity(SettleRecordActivity activity) {
            // The record presenter arrives with both of its repositories already injected.
            SettleRecordActivity_MembersInjector.injectPresenter(activity, provideSettleRecordHelper());
            return activity;
        }

        private UnitRuleActivity injectUnitRuleActivity(UnitRuleActivity activity) {
            UnitRuleActivity_MembersInjector.injectPresenter(activity, provideUnitRuleHelper());
            return activity;
        }

        private SelectDeliverymanPresenter createDeliverymanSelector() {
            // Constructor injection: the corporation manager is available inside the constructor,
            // unlike the field-injected presenters here.
            return new SelectDeliverymanPresenter((BasicDataManager) this.singletonCImpl.corporationManagerProvider.get());
        }

        private AddDistributionPresenterImpl createDistributionService() {
            // Each call constructs a new presenter, so every AddDistributionActivity gets its own
            // instance.
            return new AddDistributionPresenterImpl(this.singletonCImpl.createOrderManager());
        }

        private AddDistributionActivity injectAddDistributionActivity(AddDistributionActivity activity) {
            // The presenter is created inside this call, immediately before injection.
            DistributionMembersInjector.injectPresenter(activity, createDistributionService());
            return activity;
        }

        private ContractListActivity injectContractListActivity2(ContractListActivity activity) {
            // The contract presenter is obtained from provideBulletinContract at injection time.
            ContractListActivity_MembersInjector.injectPresenter(activity, provideBulletinContract());
            return activity;
        }

        private FinanceTemplateActivity injectFinanceTemplateActivity2(FinanceTemplateActivity activity) {
            FinanceTemplateMembersInjector.injectDataManager(activity, singletonCImpl.createPrintManager());
            return activity;
        }

        private OrderPlacingPresenter injectOrderPlacingHelper(OrderPlacingPresenter presenter) {
            OrderPlacingPresenter_MembersInjector.injectCartManager(presenter, singletonCImpl.createOrderManager());

            OrderPlacingPresenter_MembersInjector.injectProductRepository(presenter, singletonCImpl.createProductManager());
            OrderPlacingPresenter_MembersInjector.injectRepository(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
            OrderPlacingPresenter_MembersInjector.injectOrderSettings(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            OrderPlacingPresenter_MembersInjector.injectStockSettings(presenter, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
            return presenter;
        }

        private SettleRecordPresenter injectSettleRecordHelper(SettleRecordPresenter presenter) {
            SettleRecordPresenter_MembersInjector.injectStaffRepository(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

            SettleRecordPresenter_MembersInjector.injectSettleRecordRepository(presenter, singletonCImpl.createFinanceManager());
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
            return this.injectSettleDetailHelper(SettlePresenter_Factory.newInstance());
        }

        private AddCustomFlowPresenter createAddFlowModel() {
            // Both dependencies go through the constructor, the finance one directly and the
            // corporation one via get().
            return new AddCustomFlowPresenter(this.singletonCImpl.createFinanceManager(), (BasicDataManager) this.singletonCImpl.corporationManagerProvider.get());
        }

        private AddFlowActivity injectAddFlowActivity(AddFlowActivity activity) {
            AddFlowActivity_MembersInjector.injectPresenter(activity, createAddFlowModel());
            AddFlowActivity_MembersInjector.injectManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            return activity;
        }

        private CopyProductActivity injectCopyProductActivity(CopyProductActivity activity) {
            // The copy presenter is obtained from provideCopyArchiveHelper when the activity is
            // injected.
            CopyProductMembersInjector.injectPresenter(activity, provideCopyArchiveHelper());
            return activity;
        }

        private FinanceTemplateListActivity injectFinanceTemplateListActivity(FinanceTemplateListActivity activity) {
            FinanceTemplateListMembersInjector.injectTemplateManager(activity, singletonCImpl.createPrintManager());
            return activity;
        }

        private OrderReceiptActivity injectOrderReceiptActivity(OrderReceiptActivity activity) {
            OrderReceiptMembersInjector.injectPrintManager(activity, singletonCImpl.createPrintManager());
            OrderReceiptMembersInjector.injectAccountManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
            OrderReceiptMembersInjector.injectShopConfig(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            OrderReceiptMembersInjector.injectLePayProvider(activity, singletonCImpl.payTypeProvider);
            return activity;
        }

        private ShareProductActivity injectShareProductActivity2(ShareProductActivity activity) {
            ShareProductMembersInjector.injectPresenter(activity, provideShareProductHelper());
            return activity;
        }

        private VatDetailsActivity injectVatDetailsActivity(VatDetailsActivity activity) {
            // The presenter is injected before the manager, and it arrives with its own
            // corporation manager already set.
            VatDetailsActivityMembersInjector.injectPresenter(activity, provideVatDetailsHelper());
            VatDetailsActivityMembersInjector.injectManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            return activity;
        }

        private SettleRecordPresenter provideSettleRecordHelper() {
            // Two-step build: the presenter's repositories are unset until
            // injectSettleRecordHelper returns.
            return this.injectSettleRecordHelper(SettleRecordPresenter_Factory.newInstance());
        }

        private AddProductPresenter provideProductAddHelper() {
            // newInstance() builds the presenter, and its three manager fields are then set by
            // injectProductCreateHelper.
            return this.injectProductCreateHelper(AddProductPresenter_Factory.newInstance());
        }

        private AddGraphicDetailsActivity injectAddGraphicDetailsActivity2(AddGraphicDetailsActivity activity) {
            AddGraphicDetailsActivityMembersInjector.injectProductManager(activity, (AppManager) singletonCImpl.dataManagerProvider.get());
            return activity;
        }

        private CopyProductDetailActivity injectCopyProductDetailActivity(CopyProductDetailActivity activity) {
            // The spec presenter comes from newInstance() with no further field injection.
            CopyProductDetailMembersInjector.injectPresenter(activity, CopyProductSpecPresenterFactory.newInstance());
            return activity;
        }

        private FlowDetailActivity injectFlowDetailActivity(FlowDetailActivity activity) {
            FlowDetailActivity_MembersInjector.injectFinanceManager(activity, singletonCImpl.createPrintManager());
            FlowDetailActivity_MembersInjector.injectShopManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
            // The presenter is built last, after the activity's two manager fields are set.
            FlowDetailActivity_MembersInjector.injectPresenter(activity, flowDetailPresenter());
            return activity;
        }

        private OrderRefundActivity injectOrderRefundActivity(OrderRefundActivity activity) {
            OrderRefundActivity_MembersInjector.injectPresenter(activity, createOrderRefundPresenter());
            return activity;
        }

        private ShareProductImageActivity injectShareProductImageActivity2(ShareProductImageActivity activity) {
            ShareProductImageActivity_MembersInjector.injectImageManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            ShareProductImageActivity_MembersInjector.injectProductCacheManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
            return activity;
        }

        private ShareProductPresenter provideShareProductHelper() {
            // Field injection follows construction, so the data and product managers are unset
            // inside the presenter's constructor.
            return this.injectShareProductHelper(ShareProductPresenterFactory.create());
        }

        private AutoPrintTemplatePresenterImpl createCloudTemplate() {
            // Constructor injection with storeManager passed directly.
            return new AutoPrintTemplatePresenterImpl(this.singletonCImpl.createPrintManager());
        }

        private AddMultiWarehouseStockActivity injectAddMultiWarehouseStockActivity2(AddMultiWarehouseStockActivity activity) {
            AddMultiWarehouseStockMembersInjector.injectWarehouseManager(activity, singletonCImpl.createProductManager());

            AddMultiWarehouseStockMembersInjector.injectStockManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            return activity;
        }

        private CopyProductEntranceActivity injectCopyProductEntranceActivity(CopyProductEntranceActivity activity) {
            // The entrance presenter is used as its factory returns it, with no field injection.
            CopyProductEntranceMembersInjector.injectPresenter(activity, CopyProductEntrancePresenterFactory.newInstance());
            return activity;
        }

        private FlowDetailPresenter injectFlowDetailHelper(FlowDetailPresenter presenter) {
            FlowDetailPresenter_MembersInjector.injectFinanceService(presenter, singletonCImpl.createFinanceManager());
            FlowDetailPresenter_MembersInjector.injectFlowTypeManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            return presenter;
        }

        private OrderRefundPresenter injectOrderRefundHelper(OrderRefundPresenter presenter) {
            OrderRefundMembersInjector.injectOnlineDataService(presenter, DoubleCheck.lazy(singletonCImpl.corporationManagerProvider));
            OrderRefundMembersInjector.injectOfflineDataService(presenter, DoubleCheck.lazy(singletonCImpl.offlineCorpManagerProvider));
            OrderRefundMembersInjector.injectOrderService(presenter, DoubleCheck.lazy(singletonCImpl.orderManagerProvider));
            OrderRefundMembersInjector.injectOfflineOrderService(presenter, DoubleCheck.lazy(singletonCImpl.offlineManager2Provider));
            return presenter;
        }

        private ShareProductPresenter injectShareProductHelper(ShareProductPresenter presenter) {
            ShareProductPresenterMembersInjector.injectDataManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            ShareProductPresenterMembersInjector.injectProductManager(presenter, singletonCImpl.createProductManager());
            return presenter;
        }

        private VatSettingActivity injectVatSettingActivity(VatSettingActivity activity) {
            VatSettingActivityMembersInjector.injectManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            return activity;
        }

        private ShippingOptionPresenter2 createShippingOptionHelper() {
            // Constructor injection: each call yields a new helper that holds its own resolved
            // OrderManager.
            return new ShippingOptionPresenter2(this.singletonCImpl.createOrderManager());
        }

        private BatchInventoryWarningPresenter provideInventoryWarning() {
            // Two-step construction: the presenter's injected fields are unset until
            // injectInventoryWarningPresenter returns.
            return this.injectInventoryWarningPresenter(BatchInventoryWarningPresenterFactory.create());
        }

        private AddProductActivity injectAddProductActivity2(AddProductActivity activity) {
            // The presenter is built and field-injected before the activity's own six fields are
            // set.
            AddProductActivity_MembersInjector.injectPresenter(activity, provideProductAddHelper());
            AddProductActivity_MembersInjector.injectProductManager(activity, (AppManager) singletonCImpl.dataManagerProvider.get());
            AddProductActivity_MembersInjector.injectStockManager(activity, singletonCImpl.createFileManager());
            AddProductActivity_MembersInjector.injectShopConfig(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
            AddProductActivity_MembersInjector.injectSpecHelper(activity, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
            AddProductActivity_MembersInjector.injectSkuManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            return activity;
        }

        private CopyProductCategoryPresenter injectCopyProductHelper(CopyProductCategoryPresenter presenter) {
            CopyProductCategoryPresenterMembersInjector.injectDataManager(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
            return presenter;
        }

        private FlowTypeListActivity injectFlowTypeListActivity(FlowTypeListActivity activity) {
            // This uses the same factory method as flowTypeListOf.
            FlowTypeListActivity_MembersInjector.injectPresenter(activity, this.createFundAddFlowTypeListPresenter());
            return activity;
        }

        private OrderReturnActivity injectOrderReturnActivity(OrderReturnActivity activity) {
            OrderReturnActivity_MembersInjector.injectPresenter(activity, createOrderReturnPresenter());
            OrderReturnActivity_MembersInjector.injectHelper(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
            OrderReturnActivity_MembersInjector.injectManager(activity, (AppManager) singletonCImpl.dataManagerProvider.get());
            return activity;
        }

        private ShippingOptionActivity injectShippingOptionActivity2(ShippingOptionActivity activity) {
            ShippingOptionActivityInjector.injectHelper(activity, createShippingOptionHelper());

            ShippingOptionActivityInjector.injectPresenter(activity, singletonCImpl.createOrderManager());
            return activity;
        }

        private VipWebViewActivity injectVipWebViewActivity(VipWebViewActivity activity) {
            VipWebViewMembersInjector.injectApiManager(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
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
            AddProductPresenter_MembersInjector.injectSkuManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

            // These three fields must all be set before the presenter is handed to
            // AddProductActivity, which happens in provideProductAddHelper.
            AddProductPresenter_MembersInjector.injectProductManager(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
            AddProductPresenter_MembersInjector.injectStockManager(presenter, singletonCImpl.createFileManager());
            return presenter;
        }

    /**
     * The presenter comes straight from its factory with no members-injection pass. It therefore
     * gets no fields from this component.
     */
    private CopyProductPriceSettingActivity injectCopyProductPriceSetting2(
        CopyProductPriceSettingActivity instance) {
      CopyProductPriceSettingMembersInjector.injectPresenter(instance, CopyProductPricePresenterFactory.newInstance());

      CopyProductPriceSettingMembersInjector.injectSettings(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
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
      OrderReturnDetailActivity_MembersInjector.injectPresenter(instance, createOrderReturnDetailPresenter());
      OrderReturnDetailActivity_MembersInjector.injectHelper(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private SkuPriceEditActivity injectSkuPriceEdit2(SkuPriceEditActivity instance) {
      SkuPriceEditActivity_MembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * The provided value is computed on every injection by AppModuleProvider.provide over the app
     * module. Two injections therefore make two calls, and nothing here caches the result.
     */
    private VoiceBroadcastActivity injectVoiceBroadcast2(VoiceBroadcastActivity instance) {
      VoiceBroadcastActivity_MembersInjector.injectShopManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      VoiceBroadcastActivity_MembersInjector.injectSequenceManager(instance, DataManagerProvider.provideDataManager(singletonCImpl.appModule));
      VoiceBroadcastActivity_MembersInjector.injectPermissionHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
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
      AddStaffActivity_MembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      AddStaffActivity_MembersInjector.injectUserManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private CopyProductSettingActivity injectCopyProductSetting2(
        CopyProductSettingActivity instance) {
      CopyProductSettingMembersInjector.injectPresenter(instance, provideCopyArchiveProductHelper());
      return instance;
    }

    /**
     * The product presenter is created as part of this injection. Each InStockOrderPlacingActivity
     * gets its own instance and never shares one with another activity through this code.
     */
    private InStockOrderPlacingActivity injectInStockOrderPlacing2(
        InStockOrderPlacingActivity instance) {
      InStockOrderPlacingActivity_MembersInjector.injectProductPresenter(instance, createInStockProductPresenter());
      InStockOrderPlacingActivity_MembersInjector.injectStockManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      InStockOrderPlacingActivity_MembersInjector.injectUtilHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    private OrderReturnDetailSpecsActivity injectOrderReturnDetailSpecs2(
        OrderReturnDetailSpecsActivity instance) {
      OrderReturnDetailSpecsActivity_MembersInjector.injectPresenter(instance, provideOrderReturnSpecsHelper());
      return instance;
    }

    private SpecAttrManagerActivity injectSpecAttrManager2(SpecAttrManagerActivity instance) {
      SpecAttrManagerActivityMembersInjector.injectPresenter(instance, provideSpecificationHelper());
      return instance;
    }

    /**
     * onManager is read directly from the singleton component, while the other four values go
     * through provider get(). A changed binding has to keep the same accessor style or be updated
     * here.
     */
    private WarehouseActivity injectWarehouse2(WarehouseActivity instance) {
      WarehouseActivityMembersInjector.injectShoppingCartManager(instance, singletonCImpl.createStockManager());
      WarehouseActivityMembersInjector.injectServiceManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      WarehouseActivityMembersInjector.injectPermissionManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      WarehouseActivityMembersInjector.injectLoginManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      WarehouseActivityMembersInjector.injectWarehouseDialog(instance, (WarehouseDialog) singletonCImpl.warehouseDialogProvider.get());
      return instance;
    }

    /**
     * The data store is injected before the presenter reaches SpecSetActivity. Opening
     * SpecSetActivity twice makes two factory calls and two injection passes, which gives two
     * separate presenters.
     */
    private SpecElementPresenter createSpecSetPresenter() {
      return  injectSpecSetPresenter(SpecCategoryPresenterFactory.newSpecCategoryPresenter());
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
      CopyProductSettingPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * Only the product repository is set, and it comes from the app manager provider. The
     * presenter's other fields are left as the factory produced them.
     */
    private InStockProductPresenter injectInStockOrderPresenter(InStockProductPresenter instance) {
      InStockProductPresenter_MembersInjector.injectProductRepository(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    private OrderReturnRefundActivity injectOrderReturnRefund2(OrderReturnRefundActivity instance) {
      OrderReturnRefundActivity_MembersInjector.injectPresenter(instance, createOrderReturnRefundPresenter());
      OrderReturnRefundActivity_MembersInjector.injectHelper(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * This sets the data store directly from the singleton accessor and does not go through a
     * provider.
     */
    private SpecAttrPresenter injectSpecAttrPresenter(SpecAttrPresenter instance) {
      SpecAttrPresenterMembersInjector.injectManager(instance, singletonCImpl.createProductManager());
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
      WarehouseSettingActivity_MembersInjector.injectShopManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      WarehouseSettingActivity_MembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      WarehouseSettingActivity_MembersInjector.injectResourceHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    /**
     * This builds a new checkout presenter and runs members injection on it on every call.
     */
    private StockCheckOutPresenter createStockCheckoutPresenter() {
      return  injectStockCheckOutPresenter(StockCheckOutPresenterFactory.create());
    }

    private BarcodeActivity injectBarcode2(BarcodeActivity instance) {
      BarcodeActivity_MembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

      BarcodeActivity_MembersInjector.injectDataStore(instance, singletonCImpl.createProductManager());
      return instance;
    }

    private CorpMangerActivity injectCorpManger2(CorpMangerActivity instance) {
      CorpMangerActivityMembersInjector.injectServiceManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      CorpMangerActivityMembersInjector.injectHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      CorpMangerActivityMembersInjector.injectConfig(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * The task presenter is created during injection. The task helper slot gets the data store
     * directly, and the stock manager comes through provider get().
     */
    private InStockTaskActivity injectInStockTask2(InStockTaskActivity instance) {
      InStockTaskActivity_MembersInjector.injectTaskPresenter(instance, createInStockTaskPresenter());
      InStockTaskActivity_MembersInjector.injectTaskHelper(instance, singletonCImpl.createProductManager());
      InStockTaskActivity_MembersInjector.injectStockManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private OtherExpensesActivity injectOtherExpenses2(OtherExpensesActivity instance) {
      OtherExpensesActivityMembersInjector.injectPresenter(instance, newStockCheckoutOther());
      return instance;
    }

    private SpecGroupManagerActivity injectSpecGroupManager2(SpecGroupManagerActivity instance) {
      SpecGroupManagerActivityMembersInjector.injectPresenter(instance, createSpecGroupPresenter());
      return instance;
    }

    /**
     * Both managers come from provider get() at injection time, and the presenter keeps whatever
     * values those calls return.
     */
    private WarehouseSettingPresenter injectWarehouseSettingPresenter(
        WarehouseSettingPresenter instance) {
      WarehouseSettingPresenter_MembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      WarehouseSettingPresenter_MembersInjector.injectSettingManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * This builds the stock-count presenter anew and injects it before returning, so callers
     * always get a fully injected instance.
     */
    private StockCountPresenter createStockCountPresenter() {
      return  injectStockCountPresenter2(StockCountPresenterFactory.create());
    }

    private StockCountPresenter injectStockCountPresenter2(StockCountPresenter instance) {
      com.cytatix.operator.biz.warehouse.stockCount.StockCountPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * The factory result is passed through injectBrandHelper before it is handed out.
     */
    private BrandPresenter createBrandPresenter() {
      return  injectBrandHelper(BrandPresenter_Factory.create());
    }

    private BatchInventoryWarningActivity injectBatchInventoryWarning2(
        BatchInventoryWarningActivity instance) {
      BatchInventoryWarningActivityMembersInjector.injectPresenter(instance, provideInventoryWarning());
      return instance;
    }

    private CorpOpenOfficialActivity injectCorpOpenOfficial2(CorpOpenOfficialActivity instance) {
      CorpOpenOfficialActivityMembersInjector.injectPresenter(instance, provideCorpManagerOptionsHelper());
      return instance;
    }

    /**
     * The task repository is the stock manager (in-stock tasks). The stock repository comes from the
     * corporation manager provider.
     */
    private InStockTaskPresenter injectInStockPresenter(InStockTaskPresenter instance) {
      InStockTaskPresenter_MembersInjector.injectStockRepository(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

      InStockTaskPresenter_MembersInjector.injectTaskRepository(instance, singletonCImpl.createStockManager());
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
      SpecDetailPresenterMembersInjector.injectManager(instance, singletonCImpl.createProductManager());
      return instance;
    }

    private WatermarkActivity injectWatermark2(WatermarkActivity instance) {
      WatermarkMembersInjector.injectPresenter(instance, createWatermarkPresenter());
      WatermarkMembersInjector.injectCorpManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * The data store is passed to newInstance as a constructor argument rather than set by members
     * injection, so the presenter has it from construction.
     */
    private StockDetailPresenter createProductDetailPresenter() {
      return ProductStockPresenterFactory.newInstance(singletonCImpl.createProductManager());
    }

    /**
     * This runs injectBulkOrderFragment on the factory output. The presenter is new on every call.
     */
    private BulkOrderPresenter createBulkOrderPresenter() {
      return  injectBulkOrderFragment(BulkOrderPresenterFactory.newInstance());
    }

    /**
     * The product manager slot is filled with the data store read directly from the singleton
     * component.
     */
    private BatchInventoryWarningPresenter injectInventoryWarningPresenter(
        BatchInventoryWarningPresenter instance) {
      BatchInventoryWarningPresenterMembersInjector.injectProductManager(instance, singletonCImpl.createProductManager());
      return instance;
    }

    private CorpRenewActivity injectCorpRenew2(CorpRenewActivity instance) {
      CorpRenewActivityMembersInjector.injectPresenter(instance, provideCorpRenewPresenter());
      return instance;
    }

    /**
     * The presenter is built and fully injected by createExpressPresenter before the permission
     * manager is set on the activity.
     */
    private InputExpressActivity injectInputExpress2(InputExpressActivity instance) {
      InputExpressMembersInjector.injectPresenter(instance, createExpressPresenter());
      InputExpressMembersInjector.injectPermissionManager(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    /**
     * The presenter is created first. The session slot then gets the app manager and the manager
     * slot gets the session manager.
     */
    private OutBoundOrderCreateActivity injectOutBoundOrderCreate2(
        OutBoundOrderCreateActivity instance) {
      OutBoundOrderCreateActivityMembersInjector.injectPresenter(instance, newOutBoundCreatePresenter());
      OutBoundOrderCreateActivityMembersInjector.injectSession(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      OutBoundOrderCreateActivityMembersInjector.injectManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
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
      return  injectExpressPresenter(InputExpressPresenterFactory.newInstance());
    }

    /**
     * This builds a new presenter and passes it through injectFindOrderFragment before returning
     * it.
     */
    private StockFindOrderPresenter createStockFindOrderPresenter() {
      return  injectFindOrderFragment(StockFindOrderPresenterFactory.newInstance());
    }

    /**
     * The corporation manager is a constructor argument here and there is no members-injection
     * pass. The value is fixed when the presenter is created.
     */
    private BuyPCPresenter createCorpManagerPresenter() {
      return  BuyPCPresenterFactory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private BatchModifyPriceActivity injectBatchModifyPrice2(
        BatchModifyPriceActivity instance) {
      BatchModifyPriceActivity_MembersInjector.injectPresenter(instance, provideModifyPriceHelper());
      return instance;
    }

    private CorpServiceActivity injectCorpService2(CorpServiceActivity instance) {
      CorpServiceActivityMembersInjector.injectPresenter(instance, corpServicePresenter());

      CorpServiceActivityMembersInjector.injectServiceManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * The express manager comes from the order manager provider, and the order-express manager is
     * the expressHelper accessor. The shop manager comes from the session manager provider.
     */
    private InputExpressPresenterImpl injectExpressPresenter(InputExpressPresenterImpl instance) {
      InputExpressPresenterMembersInjector.injectExpressManager(instance, singletonCImpl.createOrderManager());
      InputExpressPresenterMembersInjector.injectOrderExpressManager(instance, singletonCImpl.createDeliveryManager());
      InputExpressPresenterMembersInjector.injectShopManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * This uses the same three sources as the outbound-create activity injection: app manager,
     * express helper and session manager.
     */
    private OutBoundOrderCreatePresenter injectOutBoundCreatePresenter(
        OutBoundOrderCreatePresenter instance) {
      OutBoundOrderCreatePresenterMembersInjector.injectSession(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      OutBoundOrderCreatePresenterMembersInjector.injectHelper(instance, singletonCImpl.createDeliveryManager());
      OutBoundOrderCreatePresenterMembersInjector.injectManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private SpecElementPresenter injectSpecSetPresenter(SpecElementPresenter instance) {
      SpecCategoryPresenterInjector.injectSpecManager(instance, singletonCImpl.createProductManager());
      return instance;
    }

    /**
     * The WeChat bind presenter is made new on every call and injected before it is returned.
     */
    private WeChatBindPresenterImpl createCustomerDetailPresenter() {
      return  injectWeChatBindPresenter(WeChatBindPresenterImplFactory.newInstance());
    }

    private StockOrderDetailPresenter createStockOrderDetailPresenter() {
      return  injectStockOrderDetailHelper(StockOrderDetailPresenterFactory.newInstance());
    }

    /**
     * As with BuyPCPresenter, the corporation manager goes in through the factory's create()
     * argument and not through a member injector.
     */
    private BuyPortPresenter createPortManagerPresenter() {
      return  BuyPortPresenterFactory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * The data store fills the product-manager slot and the corporation manager fills the
     * setting-manager slot.
     */
    private ModifyPricePresenter injectModifyPricePresenter(ModifyPricePresenter instance) {
      ModifyPricePresenter_MembersInjector.injectProductManager(instance, singletonCImpl.createProductManager());
      ModifyPricePresenter_MembersInjector.injectSettingManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private CorpUpgradeActivity injectCorpUpgrade2(CorpUpgradeActivity instance) {
      CorpUpgradeActivityMembersInjector.injectPresenter(instance, provideCorpUpgradePresenter());
      return instance;
    }

    /**
     * The manager is set first. The settings slot then receives a fresh WeChat bind presenter from
     * createCustomerDetailPresenter.
     */
    private InvalidBindWeChatActivity injectInvalidBindWeChat2(
        InvalidBindWeChatActivity instance) {
      InvalidBindWeChatMembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      InvalidBindWeChatMembersInjector.injectSettings(instance, createCustomerDetailPresenter());
      return instance;
    }

    private OutBoundOrderDetailActivity injectOutBoundOrderDetail2(
        OutBoundOrderDetailActivity instance) {
      OutBoundOrderDetailActivity_MembersInjector.injectPresenter(instance, newOutBoundDetailPresenter());
      OutBoundOrderDetailActivity_MembersInjector.injectManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private SpecificationTemplateListActivity injectSpecificationTemplateList2(
        SpecificationTemplateListActivity instance) {
      SpecificationTemplateListMembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * The presenter comes from the label module's providePresenter() and then goes through members
     * injection.
     */
    private LabelPrintTemplatePresenter createLabelPresenter() {
      return  injectLabelPresenter(LabelPrintTemplateModule.providePresenter());
    }

    /**
     * newInstance() takes no arguments, so the presenter's dependencies arrive only through
     * injectOrderPlacingFragment.
     */
    private StockOrderPlacingPresenter createStockOrderPlacingPresenter() {
      return  injectOrderPlacingFragment(StockOrderPlacingPresenter_Factory.create());
    }

    /**
     * Held as a provider and handed on unresolved, unlike the app-wide managers, which are
     * resolved with get at each injection.
     */

    private CheckOutPresenter createCheckOutPresenter() {
      // The presenter is created and then member-injected before it is returned. A caller never
      // sees an instance whose injected fields are unset. Each call builds a new presenter,
      // because nothing here caches the result.
      return injectCheckOutFragment(CheckOutPresenterFactory.newCheckOutPresenter());
    }

    private BatchPriceLimitActivity injectBatchPriceLimit(BatchPriceLimitActivity activity) {
      BatchPriceLimitMembersInjector.injectPresenter(activity, createPriceLimitPresenter());
      return activity;
    }

    private CostSettingActivity injectCostSetting(CostSettingActivity activity) {
      CostSettingActivity_MembersInjector.injectPresenter(activity, newCostSettingPresenter());
      CostSettingActivity_MembersInjector.injectSettingManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    private OutBoundSpecsActivity injectOutBoundSpecs(OutBoundSpecsActivity activity) {
      OutBoundSpecsActivityMembersInjector.injectTokenManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      OutBoundSpecsActivityMembersInjector.injectPresenter(activity, newOutBoundSpecsCreatePresenter());
      return activity;
    }

    private SplashActivity injectSplash(SplashActivity activity) {
      SplashActivity_MembersInjector.injectOperatorApi(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      SplashActivity_MembersInjector.injectInitManager(activity, RealmSchemaManagerProvider.provideRealmSchemaManager(singletonCImpl.appModule));
      SplashActivity_MembersInjector.injectManagerProvider(activity, singletonCImpl.sessionManagerProvider);
      SplashActivity_MembersInjector.injectScreenShot(activity, (ScreenShotHelper) singletonCImpl.screenShotHelperProvider.get());
      return activity;
    }

    private LabelTemplateSettingPresenterImpl labelTemplateSettingPresenter() {
      // Dependencies are passed through the constructor here rather than injected afterwards. The
      // presenter therefore has both managers from the moment it exists. The print manager comes
      // from a direct accessor with no get call, unlike the corporation manager.
      return new LabelTemplateSettingPresenterImpl((BasicDataManager) singletonCImpl.corporationManagerProvider.get(), singletonCImpl.createPrintManager());
    }

    private com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter injectBatchPriceLimitPresenter(com.cytatix.operator.biz.product.list.multipleSelect.priceLimit.BatchPriceLimitPresenter presenter) {
      BatchPriceLimitPresenterMembersInjector.injectDataManager(presenter, singletonCImpl.createProductManager());
      return presenter;
    }

    private CurrencySettingActivity injectCurrencySetting(CurrencySettingActivity activity) {
      CurrencySettingActivity_MembersInjector.injectSettingManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    private JointMallActivity injectJointMall(JointMallActivity activity) {
      // The presenter is built with a plain constructor and gets no member injection here.
      // Anything it needs from the app component must come through the activity.
      JointMallActivityMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.jointmall.JointMallPresenter());
      JointMallActivityMembersInjector.injectApiManager(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      JointMallActivityMembersInjector.injectActivityManager(activity, ActivityManagerProvider.provideActivityManager(singletonCImpl.appModule));
      return activity;
    }

    private PayCloudStoreActivity injectPayCloudStore(PayCloudStoreActivity activity) {
      PayCloudStoreActivityMembersInjector.injectPresenter(activity, newCloudSettingPresenter());
      return activity;
    }

    private StatisticActivity2 injectStatisticActivity(StatisticActivity2 activity) {
      StatisticActivity2_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      StatisticActivity2_MembersInjector.injectStaffManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return activity;
    }

    private com.cytatix.operator.biz.more.setting.corpmanger.CorpServicePresenter corpServicePresenter() {
      // Creation goes through CorpServicePresenterFactory, which takes the corporation manager as
      // its only argument. No member injection follows.
      return CorpServicePresenterFactory.create((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter stockOrderRefundPresenter() {
      return new com.cytatix.operator.biz.stockorder.orderrefund.StockOrderRefundPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get(), singletonCImpl.createStockManager());
    }

    private com.cytatix.operator.biz.more.setting.portmanager.ChoosePortPresenter choosePortPresenter() {
      return new com.cytatix.operator.biz.more.setting.portmanager.ChoosePortPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private BatchPrintLabelActivity injectBatchPrintLabel(BatchPrintLabelActivity activity) {
      BatchPrintLabelActivity_MembersInjector.injectPresenter(activity, createBatchPrintLabelPresenter());
      return activity;
    }

    private CustomerAddressActivity injectCustomerAddress(CustomerAddressActivity activity) {
      AddressMembersInjector.injectPresenter(activity, AddressPresenterFactory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
      return activity;
    }

    private JointMallCustomerActivity injectJointMallCustomer(JointMallCustomerActivity activity) {
      JointMallCustomerActivityMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.jointmall.customer.JointMallCustomerPresenter());
      return activity;
    }

    private PayOrderActivity injectPayOrder(PayOrderActivity activity) {
      PayOrderActivityMembersInjector.injectPresenter(activity, newPortManagerPresenter());
      PayOrderActivityMembersInjector.injectBase(activity, (SessionAlertHandler) singletonCImpl.sessionAlertHandlerProvider.get());
      return activity;
    }

    private StockCheckOutActivity injectStockCheckOut(StockCheckOutActivity activity) {
      StockCheckOutActivityMembersInjector.injectPresenter(activity, createStockCheckoutPresenter());
      StockCheckOutActivityMembersInjector.injectDataManager(activity, (AppManager) singletonCImpl.dataManagerProvider.get());
      StockCheckOutActivityMembersInjector.injectHelper(activity, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return activity;
    }

    private WarehousingDetailPresenterImpl warehousingDetailPresenter() {
      // The presenter comes from WarehousingDetailPresenterProvider and is then member-injected.
      // The static type returned is WarehousingDetailPresenterImpl, so callers depend on that
      // concrete class.
      return injectStockOrderDetailPresenter(WarehousingDetailPresenterProvider.newInstance());
    }

    private com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter injectBatchPrintLabelPresenter(com.cytatix.operator.biz.print.label.batchPrintLabel.BatchPrintLabelPresenter presenter) {
      BatchPrintLabelPresenterMembersInjector.injectLabelPrintManager(presenter, singletonCImpl.createPrintManager());

      BatchPrintLabelPresenterMembersInjector.injectProductManager(presenter, singletonCImpl.createProductManager());
      return presenter;
    }

    private CustomerCategoryActivity injectCustomerCategory(CustomerCategoryActivity activity) {
      CustomerCategoryActivityMembersInjector.injectPresenter(activity, newCustomerCategoryPresenter());
      return activity;
    }

    private PayStatusActivity injectPayStatus(PayStatusActivity activity) {
      PayStatusActivityMembersInjector.injectHelper(activity, qrCodePayPresenter());
      PayStatusActivityMembersInjector.injectManager(activity, singletonCImpl.createPrintManager());
      return activity;
    }

    private com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter injectStockCheckOutPresenter(com.cytatix.operator.biz.shoppingCart.stockCheckout.StockCheckOutPresenter presenter) {
      StockCheckOutPresenterMembersInjector.injectDataManager(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
      return presenter;
    }

    private com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailPresenter cloudLabelTemplateDetailPresenter() {
      return new com.cytatix.operator.biz.print.label.cloud.detail.CloudLabelTemplateDetailPresenter(singletonCImpl.createPrintManager(), (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private BatchUpdateStockActivity injectBatchUpdateStock(BatchUpdateStockActivity activity) {
      BatchUpdateStockActivity_MembersInjector.injectProductManager(activity, singletonCImpl.createProductManager());
      BatchUpdateStockActivity_MembersInjector.injectStockManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    private CustomerCompanyDetailActivity injectCustomerCompanyDetail2(CustomerCompanyDetailActivity activity) {
      // The presenter comes straight from its factory and is not member-injected here. It receives
      // nothing from the app component through this path.
      CustomerCompanyDetailMembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.company.CustomerCompanyPresenterFactory.newInstance());
      return activity;
    }

    private KpMiniSceneActivity injectMiniScene(KpMiniSceneActivity activity) {
      MiniSceneActivity_MembersInjector.injectTokenManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      MiniSceneActivity_MembersInjector.injectUserManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    private PhoneLoginActivity injectPhoneLogin(PhoneLoginActivity activity) {
      PhoneLoginActivityMembersInjector.injectPresenter(activity, newPhoneLoginPresenter());
      return activity;
    }

    private StockCountOrderDetailActivity injectStockCountOrderDetail(StockCountOrderDetailActivity activity) {
      StockCountOrderDetailMembersInjector.injectPresenterProvider(activity, selectPresenterProvider);

      StockCountOrderDetailMembersInjector.injectPresenter(activity, createStockCountPresenter());
      return activity;
    }

    private com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowPresenter supplierFinanceFlowPresenter() {
      return new com.cytatix.operator.biz.supplier.financeflow.SupplierFinanceFlowPresenter2(singletonCImpl.createFinanceManager());
    }

    private BindCloudPrinterActivity injectBindCloudPrinter(BindCloudPrinterActivity activity) {
      BindCloudPrinterActivity_MembersInjector.injectCloudPrinterManager(activity, singletonCImpl.createPrintManager());
      BindCloudPrinterActivity_MembersInjector.injectPresenter(activity, cloudPrinterBindPresenter());
      return activity;
    }

    private com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter2 cloudPrinterBindPresenter() {
      com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter2 presenter =
          com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter_Factory.newInstance();
      com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter_MembersInjector.injectCloudPrinterManager(presenter, singletonCImpl.createPrintManager());
      com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter_MembersInjector.injectBindRequest(presenter, singletonCImpl.createBindCloudPrinterReq());
      com.cytatix.operator.biz.print.cloudprinter.bind.CloudPrinterBindPresenter_MembersInjector.injectSessionManager(presenter, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return presenter;
    }

    private CustomerDetailActivity injectCustomerDetail(CustomerDetailActivity activity) {
      CustomerDetailMembersInjector.injectPresenter(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      CustomerDetailMembersInjector.injectUserManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    private LabelPrintSettingActivity injectLabelPrintSetting(LabelPrintSettingActivity activity) {
      LabelPrintSettingActivity_MembersInjector.injectPrintManager(activity, singletonCImpl.createPrintManager());
      LabelPrintSettingActivity_MembersInjector.injectStockManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    private com.cytatix.operator.biz.login.phone.PhoneLoginPresenter injectPhoneLoginPresenter(com.cytatix.operator.biz.login.phone.PhoneLoginPresenter presenter) {
      PhoneLoginPresenter_MembersInjector.injectAccountManager(presenter, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return presenter;
    }

    private com.cytatix.operator.biz.more.setting.moresetting.MoreSettingPresenter moreSettingPresenter() {
      return injectMoreSettingPresenter(MoreSettingPresenter_Factory.newInstance());
    }

    private com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter cloudPrinterPresenter() {
      return injectCloudPrinterPresenter(com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter_Factory.newInstance());
    }

    private CustomerRechargeActivity injectCustomerRecharge(CustomerRechargeActivity activity) {
      // Like the refund screen, the recharge screen gets a factory-built presenter with no further
      // injection.
      CustomerRechargeMembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.receipt.ReceiptPresenterFactory.newInstance());
      return activity;
    }

    private LabelPrintTemplateListActivity injectLabelPrintTemplateList(LabelPrintTemplateListActivity activity) {
      LabelPrintTemplateListActivity_MembersInjector.injectPresenter(activity, createLabelPresenter());
      return activity;
    }

    private PortDetailActivity injectPortDetail2(PortDetailActivity activity) {
      PortDetailMembersInjector.injectPresenter(activity, portDetailPresenter());
      return activity;
    }

    private StockDetailActivity injectStockDetail(StockDetailActivity activity) {
      StockDetailActivityMembersInjector.injectProductStockManager(activity, singletonCImpl.createProductManager());
      StockDetailActivityMembersInjector.injectAppConfigManager(activity, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());

      StockDetailActivityMembersInjector.injectPresenter(activity, createProductDetailPresenter());
      return activity;
    }

    private com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenter offlineCheckOutPresenter() {
      return injectOfflineCheckOutPresenter(OfflineCheckOutPresenterFactory.providePresenter());
    }

    private BindCorporationActivity injectBindCorporation(BindCorporationActivity activity) {
      // The bind-corporation presenter is handed over without any injected dependencies. Anything
      // it needs must be obtained elsewhere.
      BindCorporationActivity_MembersInjector.injectPresenter(activity, com.cytatix.operator.biz.login.bindcorporation.BindCorporationPresenterFactory.createPresenter());
      return activity;
    }

    private CustomerRefundActivity injectCustomerRefund(CustomerRefundActivity activity) {
      RefundActivityMembersInjector.injectPresenter(activity, com.cytatix.operator.biz.customer.receipt.RefundPresenterFactory.newInstance());
      return activity;
    }

    private PortManagerActivity injectPortManager(PortManagerActivity activity) {
      PortManagerMembersInjector.injectMembers(activity, portManagerPresenter());
      return activity;
    }

    private StockFindOrderActivity injectStockFindOrder(StockFindOrderActivity activity) {
      StockFindOrderMembersInjector.injectPresenter(activity, createStockFindOrderPresenter());
      return activity;
    }

    private com.cytatix.operator.biz.shoppingCart.transferCheckout.TransferCheckoutPresenter transferCheckoutPresenter() {
      return injectTransferCheckoutPresenter(TransferCheckoutPresenterFactory.newInstance());
    }

    private com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenter cloudWarehousePresenter() {
      return new com.cytatix.operator.biz.more.setting.cloudsetting.cloudwarehouse.CloudWarehousePresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private BrandActivity injectBrand(BrandActivity activity) {
      BrandActivity_MembersInjector.injectPresenter(activity, createBrandPresenter());
      return activity;
    }

    private CustomerSettingActivity injectCustomerSetting(CustomerSettingActivity activity) {
      CustomerSettingMembers.injectShoppingCartManager(activity, singletonCImpl.createOrderManager());
      CustomerSettingMembers.injectCustomerManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    /**
     * Fills an already constructed activity and returns the same instance, so callers can chain
     * it. Two of the three values are resolved now with get(). The third is passed as the provider
     * itself, so the activity resolves it only when it asks.
     */
    private LabelTemplateSettingActivity injectLabelTemplateSettingActivity2(LabelTemplateSettingActivity instance) {
      LabelTemplateSettingActivity_MembersInjector.injectLabelManager(instance, labelTemplateSettingPresenter());
      LabelTemplateSettingActivity_MembersInjector.injectStockManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      LabelTemplateSettingActivity_MembersInjector.injectPrintManager(instance, singletonCImpl.createPrintManager());
      return instance;
    }

    /**
     * The printer binding goes in as a provider and the session binding as a resolved value. Keep
     * that split if fields are added, because the activity's field types depend on it.
     */
    private PreviewTemplateNewActivity injectPreviewTemplateNewActivity2(PreviewTemplateNewActivity instance) {
      PreviewTemplateNewActivityInjector.injectTemplate(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());

      PreviewTemplateNewActivityInjector.injectPrinter(instance, singletonCImpl.createPrintManager());
      return instance;
    }

    /**
     * The order manager goes in as a provider and is not resolved here, so building this presenter
     * never forces that binding to be created.
     */
    private StockFindOrderPresenter injectFindOrderFragment(StockFindOrderPresenter instance) {
      StockFindOrderPresenterMembersInjector.injectOrderManager(instance, singletonCImpl.createStockManager());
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
      return injectTransferOrderDetailPresenter(TransferOrderDetailPresenterFactory.newInstance());
    }

    private ComboProductPresenterImpl provideComboSettingHelper() {
      return injectComboSettingHelper(ComboProductPresenterFactory.newInstance());
    }

    /**
     * Only one member is filled here. Anything else the presenter needs must come from its
     * constructor or be set by the caller.
     */
    private BrandPresenter injectBrandHelper(BrandPresenter instance) {
      BrandPresenter_MembersInjector.injectDataService(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Each injection of this activity builds its own presenter, because the helper result is not
     * kept in a field.
     */
    private CustomerTagActivity injectCustomerTagActivity2(CustomerTagActivity instance) {
      CustomerTagMembers.injectPresenterImpl(instance, com.cytatix.operator.biz.more.setting.customersetting.CustomerTagPresenterImpl_Factory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
      return instance;
    }

    private LanguageSettingActivity injectLanguageSettingActivity2(LanguageSettingActivity instance) {
      LanguageSettingActivity_MembersInjector.injectLanguageManager(instance, singletonCImpl.createPrintManager());
      return instance;
    }

    /**
     * The four members are independent, so their order carries no meaning. Only the printer
     * binding stays lazy, as a provider. The other three are resolved immediately.
     */
    private PrintSettingActivity injectPrintSettingActivity2(PrintSettingActivity instance) {
      PrintSettingActivity_MembersInjector.injectPrinterManager(instance, singletonCImpl.createPrintManager());
      PrintSettingActivity_MembersInjector.injectPrintHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      PrintSettingActivity_MembersInjector.injectCorporationManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

      PrintSettingActivity_MembersInjector.injectSettingManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private StockFlowActivity injectStockFlowActivity2(StockFlowActivity instance) {
      StockFlowActivityMembersInjector.injectPresenter(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Uses constructor injection instead of members injection. Both arguments are resolved when
     * the presenter is built.
     */
    private ContractListPresenter provideBulletinContract() {
      return new ContractListPresenter((BulletinManager) singletonCImpl.bulletinManagerProvider.get(), singletonCImpl.createCommonManager());
    }

    /**
     * The presenter is built fresh inside this call before it is handed to the activity. The
     * activity therefore always gets a new, fully injected presenter.
     */
    private BulkOrderActivity injectBulkOrderActivity2(BulkOrderActivity instance) {
      BulkOrderActivity_MembersInjector.injectStockHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());

      BulkOrderActivity_MembersInjector.injectPresenter(instance, createBulkOrderPresenter());
      return instance;
    }

    /**
     * All three values are resolved at injection time. This activity cannot be injected unless the
     * singleton graph can produce each of them at that moment.
     */
    private DataLoadingActivity injectDataLoadingActivity(DataLoadingActivity instance) {
      DataLoadingActivity_MembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      DataLoadingActivity_MembersInjector.injectBulletinManager(instance, (BulletinManager) singletonCImpl.bulletinManagerProvider.get());
      DataLoadingActivity_MembersInjector.injectUserManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private LiveOpenActivity injectLiveOpenActivity(LiveOpenActivity instance) {
      LiveOpenActivityMembersInjector.injectPresenter(instance, CorpServicePresenterFactory2.create((BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
      return instance;
    }

    private PrintTemplateListActivity injectPrintTemplateListActivity2(PrintTemplateListActivity instance) {
      PrintTemplateListActivityMembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is built first, then three singleton values are resolved. The last value is a
     * provider, so it stays unresolved until the activity uses it.
     */
    private StockOrderDetailNewActivity injectStockOrderDetailNewActivity2(StockOrderDetailNewActivity instance) {
      StockOrderDetailNewActivityMembersInjector.injectPresenter(instance, createStockOrderDetailPresenter());
      StockOrderDetailNewActivityMembersInjector.injectUserManager(instance, singletonCImpl.createStockManager());
      StockOrderDetailNewActivityMembersInjector.injectRepository(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      StockOrderDetailNewActivityMembersInjector.injectConfig(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    private OrderPlacingPresenter provideOrderPlacingHelper() {
      return injectOrderPlacingHelper(OrderPlacingPresenter_Factory.create());
    }

    /**
     * Constructor-injected with a value resolved at this moment. Later changes to the binding do
     * not reach an instance that already exists.
     */
    private UnitRulePresenterImpl provideUnitRuleHelper() {
      return new UnitRulePresenterImpl((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private CopyProductCategoryPresenter provideCopyArchiveHelper() {
      return injectCopyProductHelper(CopyProductCategoryPresenterFactory.newInstance());
    }

    /**
     * Both members receive the singleton providers wrapped by DoubleCheck.lazy, not resolved
     * values. Nothing is built from these bindings when this presenter is injected.
     */
    private BulkOrderPresenter injectBulkOrderFragment(BulkOrderPresenter instance) {
      BulkOrderPresenterMembersInjector.injectShopOfflineManager(instance, DoubleCheck.lazy(singletonCImpl.orderManagerProvider));
      BulkOrderPresenterMembersInjector.injectProductManager(instance, DoubleCheck.lazy(singletonCImpl.offlineManager2Provider));
      return instance;
    }

    /**
     * The presenter comes from a helper call made during injection. The warehouse value is
     * resolved now.
     */
    private DeliDeliveryOrderDetailActivity injectDeliDeliveryOrderDetailActivity(
        DeliDeliveryOrderDetailActivity instance) {
      DeliDeliveryOrderDetailMembersInjector.injectPresenter(instance, newFindOrderDetail());
      DeliDeliveryOrderDetailMembersInjector.injectWarehouseManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is resolved, but the session binding is handed over as a provider. The
     * activity must call get() on it to reach the object.
     */
    private LogOffActivity injectLogOffActivity(LogOffActivity instance) {
      LogOffActivityMembersInjector.injectPresenter(instance, com.cytatix.operator.biz.userinfo.logoff.LogOffPresenterFactory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
      LogOffActivityMembersInjector.injectManagerProvider(instance, singletonCImpl.sessionManagerProvider);
      return instance;
    }

    private ProductAttrSettingActivity injectProductAttrSettingActivity(
        ProductAttrSettingActivity instance) {
      ProductAttrSettingActivity_MembersInjector.injectPresenter(instance, new com.cytatix.operator.biz.more.setting.productsetting.attr.AttrSettingPresenterImpl((BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
      ProductAttrSettingActivity_MembersInjector.injectCorporationManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Only a provider is stored, so this presenter can be injected even before the order manager
     * has been created.
     */
    private StockOrderDetailPresenter injectStockOrderDetailHelper(StockOrderDetailPresenter instance) {
      StockOrderDetailMembersInjector.injectOrderManager(instance, singletonCImpl.createStockManager());
      return instance;
    }

    private OrderRefundPresenter createOrderRefundPresenter() {
      return injectOrderRefundHelper(OrderRefundPresenter_Factory.newInstance());
    }

    private VatDetailsPresenter provideVatDetailsHelper() {
      return injectVatDetailsPresenter(VatDetailsPresenterFactory.create());
    }

    private VatDetailsPresenter injectVatDetailsPresenter(VatDetailsPresenter instance) {
      VatDetailsPresenterMembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private CopyProductSettingPresenter provideCopyArchiveProductHelper() {
      return injectCopyProductArchive(CopyProductSettingPresenterFactory.newInstance());
    }

    /**
     * Each injection creates a separate presenter, so no state carries over between two instances
     * of this activity.
     */
    private BuyPCActivity injectBuyPCActivity2(BuyPCActivity instance) {
      BuyPCActivityMembersInjector.injectPresenter(instance, createCorpManagerPresenter());
      return instance;
    }

    /**
     * Both members are providers. Injecting this presenter resolves neither dependency.
     */
    private DeliDeliveryOrderDetailPresenter injectDeliDeliveryOrderDetailPresenter(
        DeliDeliveryOrderDetailPresenter instance) {
      DeliDeliveryOrderDetailPresenterMembersInjector.injectOrderManager(instance, singletonCImpl.createStockManager());
      DeliDeliveryOrderDetailPresenterMembersInjector.injectRequestProvider(instance, singletonCImpl.deliSaveOrderReqProvider);
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      MainActivityMembersInjector.injectUserManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity2(ProductDetailActivity instance) {
      ProductDetailActivityMembersInjector.injectAccountManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * The presenter is created before the two singleton values are resolved. Each call is
     * independent of the others, so reordering them changes nothing except which failure surfaces
     * first.
     */
    private StockOrderPlacingActivity injectStockOrderPlacingActivity2(StockOrderPlacingActivity instance) {
      StockOrderPlacingActivity_MembersInjector.injectPresenter(instance, createStockOrderPlacingPresenter());
      StockOrderPlacingActivity_MembersInjector.injectStockSettings(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      StockOrderPlacingActivity_MembersInjector.injectOrderSettings(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Takes the order data as a resolved value at construction time. It is built anew on every
     * call.
     */
    private OrderReturnDetailPresenter createOrderReturnDetailPresenter() {
      return new OrderReturnDetailPresenter(singletonCImpl.createOrderManager());
    }

    private WarehouseSettingPresenter provideWarehouseSettingHelper() {
      return injectWarehouseSettingPresenter(WarehouseSettingPresenter_Factory.newWarehouseSettingPresenter());
    }

    private BuyPortActivity injectBuyPortActivity(BuyPortActivity instance) {
      BuyPortMembersInjector.injectMembers(instance, createPortManagerPresenter());
      return instance;
    }

    /**
     * The presenter is built with new and gets no members injection here. It has only what its
     * constructor sets up. The printer binding is passed as a provider.
     */
    private DeliverPrintSettingActivity injectDeliverPrintSettingActivity(DeliverPrintSettingActivity instance) {
      DeliverPrintSettingActivity_MembersInjector.injectPrinterManager(instance, singletonCImpl.createPrintManager());
      DeliverPrintSettingActivity_MembersInjector.injectPresenter(instance, new DeliverPrintSettingPresenter());
      return instance;
    }

    private MallActivity injectMallActivity2(MallActivity instance) {
      MallActivity_MembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      return instance;
    }

    private ProductListActivity injectProductListActivity2(ProductListActivity instance) {
      ProductListActivityMembersInjector.injectPresenter(instance, provideProductListPresenter());

      ProductListActivityMembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Fills only the order manager member, resolved now. The presenter is not created here and
     * must be passed in by the caller.
     */
    private StockOrderPlacingPresenter injectOrderPlacingFragment(StockOrderPlacingPresenter instance) {
      StockOrderPlacingPresenter_MembersInjector.injectOrderManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    private WatermarkPresenter createWatermarkPresenter() {
      return new WatermarkPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private CorpOpenOfficialPresenter provideCorpManagerOptionsHelper() {
      return CorpOpenOfficialPresenterFactory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private CampaignActivity injectCampaignActivity2(CampaignActivity instance) {
      CampaignActivity_MembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      return instance;
    }

    private DeliverPrintTemplateActivity injectDeliverPrintTemplateActivity(DeliverPrintTemplateActivity instance) {
      DeliverPrintTemplateActivity_MembersInjector.injectManager(instance, singletonCImpl.createPrintManager());

      DeliverPrintTemplateActivity_MembersInjector.injectPresenter(instance, newDeliverPrintTemplatePresenter());
      return instance;
    }

    private MarketingActivity injectMarketingActivity2(MarketingActivity instance) {
      MarketingActivity_MembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      return instance;
    }

    private ProductListPresenterImpl injectProductListFragment(ProductListPresenterImpl instance) {
      ProductListPresenterImplMembersInjector.injectManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * The spec binding goes in as a provider and the presenter is built fresh. That presenter's
     * own members are filled by a separate helper.
     */
    private StockOrderPrintLabelActivity injectStockOrderPrintLabelActivity(StockOrderPrintLabelActivity instance) {
      StockOrderPrintLabelActivityMembersInjector.injectManager(instance, singletonCImpl.createProductManager());
      StockOrderPrintLabelActivityMembersInjector.injectPresenter(instance, createStockOrderPrintLabelPresenter());
      return instance;
    }

    private OrderReturnPresenter createOrderReturnPresenter() {
      return new OrderReturnPresenter(singletonCImpl.createOrderManager());
    }

    private CorpRenewPresenter provideCorpRenewPresenter() {
      return CorpRenewPresenterFactory.create((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * Six members are filled, and the presenter is built midway through the sequence. Only the
     * last member is a provider. The other five singleton values must all be available at
     * injection time.
     */
    private CheckOutActivity injectCheckOutActivity(CheckOutActivity instance) {
      CheckOutActivityMembersInjector.injectCartManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      CheckOutActivityMembersInjector.injectConfigManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      CheckOutActivityMembersInjector.injectLePayProvider(instance, singletonCImpl.payTypeProvider);
      CheckOutActivityMembersInjector.injectPresenter(instance, createCheckOutPresenter());
      CheckOutActivityMembersInjector.injectWarehouseManager(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      CheckOutActivityMembersInjector.injectSettingManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * The third member receives a newly built presenter, not a singleton value. The rest are
     * resolved from the singleton component.
     */
    private DeliveryOperationActivity injectDeliveryOperationActivity2(DeliveryOperationActivity instance) {
      DeliveryMembersInjector.injectUserManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      DeliveryMembersInjector.injectStockManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      DeliveryMembersInjector.injectDataManager(instance, newDeliveryOperationPresenter());
      DeliveryMembersInjector.injectPrinterManager(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    /**
     * The presenter comes straight from newInstance() and is not members-injected here. It starts
     * with only its constructor state.
     */
    private MergeDeliveryTaskActivity injectMergeDeliveryTaskActivity2(MergeDeliveryTaskActivity instance) {
      MergeDeliveryTaskMembersInjector.injectManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      MergeDeliveryTaskMembersInjector.injectPresenter(instance, MergeDeliveryTaskPresenter_Factory.newInstance());
      return instance;
    }

    private ProductMultipleShareActivity injectProductMultipleShareActivity2(ProductMultipleShareActivity instance) {
      ProductShareMembersInjector.injectShareManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      ProductShareMembersInjector.injectPresenter(instance, productSharePresenter());
      return instance;
    }

    /**
     * Both members are providers. Injecting this presenter builds neither the order manager nor
     * the printer binding.
     */
    private StockOrderPrintLabelPresenterImpl injectStockOrderPrintLabelPresenterImpl(StockOrderPrintLabelPresenterImpl instance) {
      StockOrderPrintLabelPresenterImpl_MembersInjector.injectCartManager(instance, singletonCImpl.createStockManager());
      StockOrderPrintLabelPresenterImpl_MembersInjector.injectPrintManager(instance, singletonCImpl.createPrintManager());
      return instance;
    }

    /**
     * Both constructor arguments are resolved at this call, so they must already be buildable when
     * the presenter is requested.
     */
    private OrderReturnRefundPresenter createOrderReturnRefundPresenter() {
      return new OrderReturnRefundPresenter(singletonCImpl.createOrderManager(), (AppManager) singletonCImpl.dataManagerProvider.get());
    }

    private CorpUpgradePresenter provideCorpUpgradePresenter() {
      return CorpUpgradePresenterFactory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * All three members are resolved now. The presenter passed in must already be constructed by
     * the caller.
     */
    private CheckOutPresenter injectCheckOutFragment(CheckOutPresenter instance) {
      CheckOutPresenterMembersInjector.injectCartManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      CheckOutPresenterMembersInjector.injectConfigManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      CheckOutPresenterMembersInjector.injectSettingCache(instance, singletonCImpl.createOrderManager());
      return instance;
    }

    /**
     * Fills two resolved members into a presenter built elsewhere and returns the same instance.
     */
    private DeliveryOperationPresenter injectDeliveryOperationHelper(DeliveryOperationPresenter instance) {
      DeliveryOperationPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      DeliveryOperationPresenterMembersInjector.injectSettingsManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

  /**
   * The presenter is built fresh on every call, while the managers come from the singleton
   * component's providers.
   */
  private MessageActivity injectMessageActivity2(MessageActivity instance) {
    MessageActivityMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());

    MessageActivityMembersInjector.injectDealerManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    MessageActivityMembersInjector.injectBulletinManager(instance, (BulletinManager) singletonCImpl.bulletinManagerProvider.get());
    MessageActivityMembersInjector.injectSessionManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
    MessageActivityMembersInjector.injectPresenter(instance, newMessagePresenter());
    return instance;
  }

  private MessagePresenter injectBulletinPresenter(MessagePresenter instance) {
    MessagePresenterMembersInjector.injectCommonManager(instance, singletonCImpl.createCommonManager());
    return instance;
  }

  private ProductSharePresenter injectMultipleShare(ProductSharePresenter instance) {
    ProductSharePresenterMembersInjector.injectShareManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    ProductSharePresenterMembersInjector.injectDataManager(instance, singletonCImpl.createProductManager());
    return instance;
  }

  private StockOrderRefundActivity injectStockOrderRefundActivity(
      StockOrderRefundActivity instance) {
    // Each injection creates its own presenter, so two activity instances never share one through
    // this method.
    StockOrderRefundActivity_MembersInjector.setPresenter(instance, stockOrderRefundPresenter());
    return instance;
  }

  private OtherExpensesPresenterImpl newStockCheckoutOther() {
    // The finance manager is passed as a provider and resolved lazily. The corporation manager is
    // resolved now, so it is fixed when the presenter is constructed.
    return new OtherExpensesPresenterImpl(singletonCImpl.createFinanceManager(), (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
  }

  private CostSettingPresenter newCostSettingPresenter() {
    return new CostSettingPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
  }

  private CheckOutSettingActivity injectCheckOutSettingActivity2(CheckOutSettingActivity instance) {
    CheckOutSettingActivityMembersInjector.injectSettingManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    CheckOutSettingActivityMembersInjector.injectWarehouseManager(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
    return instance;
  }

  private DeliveryOrderDetailActivity injectDeliveryOrderDetailActivity2(
      DeliveryOrderDetailActivity instance) {
    DeliveryOrderDetailActivityMembersInjector.injectUserManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
    DeliveryOrderDetailActivityMembersInjector.injectAccountManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
    DeliveryOrderDetailActivityMembersInjector.injectPermissionManager(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
    DeliveryOrderDetailActivityMembersInjector.injectPresenter34(instance, newDeliveryOrderDetailPresenter());
    DeliveryOrderDetailActivityMembersInjector.injectSettingManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    return instance;
  }

  private EditStoreActivity injectEditStoreActivity(EditStoreActivity instance) {
    EditStoreActivity_MembersInjector.injectPresenter(instance, editStorePresenter());
    EditStoreActivity_MembersInjector.injectWarehouseManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    EditStoreActivity_MembersInjector.injectPermissionManager(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
    return instance;
  }

  private MyLocationActivity injectMyLocationActivity2(MyLocationActivity instance) {
    MyLocationMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
    return instance;
  }

  private MessageDetailActivity injectMessageDetailActivity2(MessageDetailActivity instance) {
    // Built with a plain constructor and no member injection, so this presenter receives nothing
    // from this component.
    MessageDetailMembersInjector.injectPresenter(instance, new MessageDetailPresenter());
    MessageDetailMembersInjector.injectBulletinManager(instance, (BulletinManager) singletonCImpl.bulletinManagerProvider.get());
    MessageDetailMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
    MessageDetailMembersInjector.injectShopManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    return instance;
  }

  private MoreSettingActivity injectMoreSettingActivity2(MoreSettingActivity instance) {
    MoreSettingActivity_MembersInjector.injectPresenter(instance, moreSettingPresenter());
    MoreSettingActivity_MembersInjector.injectSettingManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    MoreSettingActivity_MembersInjector.injectStockManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
    MoreSettingActivity_MembersInjector.injectAccountManager(instance, DataManagerProvider.provideDataManager(singletonCImpl.appModule));
    MoreSettingActivity_MembersInjector.injectCacheManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
    MoreSettingActivity_MembersInjector.injectPermissionManager(instance, DataManagerProvider.provideDataManager(singletonCImpl.appModule));
    return instance;
  }

  private MoreSettingPresenter injectMoreSettingPresenter(MoreSettingPresenter instance) {
    MoreSettingPresenter_MembersInjector.injectSettingManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    MoreSettingPresenter_MembersInjector.injectInventoryManager(instance, singletonCImpl.createProductManager());
    return instance;
  }

  private ProductSettingActivity injectProductSettingActivity(ProductSettingActivity instance) {
    ProductSettingActivityMembersInjector.injectPresenter(instance, productSettingPresenter());

    ProductSettingActivityMembersInjector.injectDataManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    return instance;
  }

  private ProductSettingPresenter injectProductSettingPresenter(
      ProductSettingPresenter instance) {
    ProductSettingPresenterMembersInjector.injectDataManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    return instance;
  }

  private ProductSupplierActivity injectProductSupplierActivity2(ProductSupplierActivity instance) {
    ProductSupplierActivity_MembersInjector.injectPresenter(instance, new com.cytatix.operator.biz.stock.product.supplier.ProductSupplierPresenterImpl(singletonCImpl.createProductManager(), singletonCImpl.createStockManager()));
    return instance;
  }

  private PurchaseActivity injectPurchaseActivity2(PurchaseActivity instance) {
    PurchaseActivityMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
    return instance;
  }

  private StockProductDetailActivity injectStockProductDetailActivity(
      StockProductDetailActivity instance) {
    StockProductDetailMembersInjector.injectPresenter(instance, injectStockCountPresenter(com.cytatix.operator.biz.warehouse.stockCount.StockProductDetailPresenterFactory.create()));
    return instance;
  }

  private WarehousingDetailPresenterImpl injectStockOrderDetailPresenter(
      WarehousingDetailPresenterImpl instance) {
    WarehousingDetailPresenterMembersInjector.injectRepository(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
    return instance;
  }

  private StockOrderWarehousingActivity injectStockOrderWarehousingActivity2(
      StockOrderWarehousingActivity instance) {
    StockOrderWarehousingActivityMembersInjector.injectRepository(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

    StockOrderWarehousingActivityMembersInjector.injectPresenter(instance, warehousingDetailPresenter());
    return instance;
  }

  private DeliveryOrderDetailPresenter newDeliveryOrderDetailPresenter() {
    // Construction and member injection happen in one step, so no caller ever receives a presenter
    // whose delivery order manager is unset.
    return injectDeliveryOrderDetailPresenter(DeliveryOrderDetailPresenterFactory.newInstance());
  }

  private DeliveryOrderDetailPresenter injectDeliveryOrderDetailPresenter(
      DeliveryOrderDetailPresenter instance) {
    DeliveryOrderDetailPresenterMembersInjector.injectDeliveryOrderManager(instance, singletonCImpl.createDeliveryManager());
    return instance;
  }

  private DeliveryOrderDetailWebActivity injectDeliveryOrderDetailWebActivity2(
      DeliveryOrderDetailWebActivity instance) {
    DeliveryOrderDetailWebActivityMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
    return instance;
  }

  private DeliveryPrintEntryActivity injectDeliveryPrintEntryActivity(
      DeliveryPrintEntryActivity instance) {
    DeliveryPrintEntryMembersInjector.injectPrintDataManager(instance, singletonCImpl.createPrintManager());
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
    ClearCustomerDebtInjector.injectPayType(instance, (PayType) singletonCImpl.payTypeProvider.get());
    return instance;
  }

  private ClearCustomerDebtPresenter injectClearDebtPresenter(ClearCustomerDebtPresenter instance) {
    ClearCustomerDebtPresenter_MembersInjector.injectCustomerManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    ClearCustomerDebtPresenter_MembersInjector.injectReceivableManager(instance, singletonCImpl.createFinanceManager());
    ClearCustomerDebtPresenter_MembersInjector.injectDebtOrderManager(instance, singletonCImpl.createOrderManager());
    return instance;
  }

  private DeliDeliveryOrderDetailPresenter newFindOrderDetail() {
    // Creation is followed immediately by member injection, so the returned presenter is always
    // fully injected.
    return injectDeliDeliveryOrderDetailPresenter(DeliDeliveryOrderDetailPresenterFactory.newInstance());
  }

  private NewEditStockActivity injectNewEditStockActivity(NewEditStockActivity instance) {
    NewEditStockActivityMembersInjector.injectAppConfigManager(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
    return instance;
  }

  private DeliveryOperationPresenter newDeliveryOperationPresenter() {
    return injectDeliveryOperationHelper(DeliveryOperationPresenterFactory.newInstance());
  }

  private OutBoundDetailPresenter newOutBoundDetailPresenter() {
    // Arguments must stay in constructor order: app manager, delivery manager provider, order
    // manager, session manager. Only the delivery manager is passed lazily.
    return new OutBoundDetailPresenter((AppManager) singletonCImpl.dataManagerProvider.get(), singletonCImpl.createDeliveryManager(), singletonCImpl.createOrderManager(), (UserSession) singletonCImpl.sessionManagerProvider.get());
  }

  private OutBoundOrderCreatePresenter newOutBoundCreatePresenter() {
    return injectOutBoundCreatePresenter(OutBoundOrderCreatePresenterFactory.newInstance());
  }

  private OutBoundDetailSpecsPresenter2 newOutBoundSpecsPresenter() {
    // Each call returns a new presenter holding the data manager provider, not a resolved manager.
    return new OutBoundDetailSpecsPresenter2(singletonCImpl.createProductManager());
  }

  private OutBoundSpecsPresenter2 newOutBoundSpecsCreatePresenter() {
    return new OutBoundSpecsPresenter2(singletonCImpl.createProductManager());
  }

  private SupplierDetailActivity injectSupplierDetailActivity2(SupplierDetailActivity instance) {
    SupplierDetailActivity_MembersInjector.injectManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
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
    SupplierDefaultPriceSetActivity_MembersInjector.injectPresenter(instance, SupplierDefaultPriceSetPresenter_Factory.newInstance());

    SupplierDefaultPriceSetActivity_MembersInjector.injectDataManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    return instance;
  }

  private EditCustomerCompanyActivity injectEditCustomerCompanyActivity2(
      EditCustomerCompanyActivity instance) {
    // The factory takes no arguments, so this presenter carries no injected managers.
    EditCustomerCompanyMembersInjector.injectPresenter(instance, CompanyDetailPresenterFactory.newInstance());
    return instance;
  }

  private CustomerCategoryPresenterImpl newCustomerCategoryPresenter() {
    return CustomerCategoryPresenter_Factory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
  }

  private ChoosePortActivity injectChoosePortActivity(ChoosePortActivity instance) {
    ChoosePortActivityMembersInjector.injectPresenter(instance, choosePortPresenter());
    return instance;
  }

  private PortOrderPresenter newPortManagerPresenter() {
    return new PortOrderPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
  }

  private DownloadProductPresenter injectDownloadProductPresenter(
      DownloadProductPresenter instance) {
    DownloadProductPresenterMembersInjector.injectProductManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    DownloadProductPresenterMembersInjector.injectManager(instance, singletonCImpl.createProductManager());
    return instance;
  }

  private DownloadProductActivity injectDownloadProductActivity2(
      DownloadProductActivity instance) {
    DownloadProductActivityMembersInjector.injectProductManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    DownloadProductActivityMembersInjector.injectPresenter(instance, provideMultipleDownloadPresenter());
    DownloadProductActivityMembersInjector.injectManager(instance, singletonCImpl.createProductManager());
    return instance;
  }

  private StockProductDetailPresenter injectStockCountPresenter(
      StockProductDetailPresenter instance) {
    StockProductDetailPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
    StockProductDetailPresenterMembersInjector.injectProductManager(instance, singletonCImpl.createProductManager());
    return instance;
  }

  private QRCodeActivity injectQRCodeActivity(QRCodeActivity instance) {
    QRCodeActivityMembersInjector.injectProductManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
    QRCodeActivityMembersInjector.injectPresenter(instance, new com.cytatix.operator.common.scan.QRCodePresenter());
    return instance;
  }

  private StockScanSettingActivity injectStockScanSettingActivity(
      StockScanSettingActivity instance) {
    StockScanSettingMembersInjector.injectPresenter(instance, new com.cytatix.operator.biz.more.setting.warehousesetting.scansetting.StockScanSettingPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
    StockScanSettingMembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    return instance;
  }

  private PayCloudStorePresenter newCloudSettingPresenter() {
    // Both managers are resolved before construction, so the presenter holds fixed instances.
    return new PayCloudStorePresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get(), (UserSession) singletonCImpl.sessionManagerProvider.get());
  }

  private DeliverPrintTemplatePresenterImpl newDeliverPrintTemplatePresenter() {
    // Holds the provider, so the manager is resolved each time the presenter calls get.
    return new DeliverPrintTemplatePresenterImpl(singletonCImpl.createPrintManager());
  }

  private PhoneLoginPresenter newPhoneLoginPresenter() {
    return injectPhoneLoginPresenter(PhoneLoginPresenter_Factory.newPresenter());
  }

  private MessageListActivity injectMessageListActivity2(MessageListActivity instance) {
    MessageListActivity_MembersInjector.injectPresenter(instance, new com.cytatix.operator.biz.bulletin.list.MessageListPresenter((BulletinManager) singletonCImpl.bulletinManagerProvider.get(), singletonCImpl.createCommonManager()));
    return instance;
  }

  private QRCodePayActivity injectQRCodePayActivity2(QRCodePayActivity instance) {
    QRCodePayActivityMembersInjector.injectManager(instance, singletonCImpl.createPrintManager());
    QRCodePayActivityMembersInjector.injectSession(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    // A new presenter is created on each injection and is not shared with other activity
    // instances.
    QRCodePayActivityMembersInjector.injectHelper(instance, qrCodePayPresenter());
    return instance;
  }

  private ChooseLoginActivity injectChooseLoginActivity2(ChooseLoginActivity instance) {
    ChooseLoginMembersInjector.injectPresenter(instance, newChooseLoginPresenter());
    ChooseLoginMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
    return instance;
  }

  private ChooseLoginPresenter injectChooseLoginPresenter(ChooseLoginPresenter instance) {
    PresenterMembersInjector.injectManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
    return instance;
  }

  private OfflineCheckOutActivity injectOfflineCheckOutActivity(OfflineCheckOutActivity instance) {
    OfflineCheckOutActivityMembersInjector.injectOfflineDataHolder(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
    OfflineCheckOutActivityMembersInjector.injectOfflineDataManager(instance, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
    OfflineCheckOutActivityMembersInjector.injectOfflineOrderManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
    OfflineCheckOutActivityMembersInjector.injectCheckoutPresenter(instance, offlineCheckOutPresenter());
    return instance;
  }

  private RegisterCorpActivity injectRegisterCorpActivity2(RegisterCorpActivity instance) {
    // A new view model factory is created for every injected activity.
    RegisterCorpMembersInjector.injectDependency(instance, createRegisterCorpPresenter());
    return instance;
  }

    /**
     * The activity gets a presenter built by this component and the session manager from the
     * singleton side. The presenter is created without the activity, so it cannot depend on the
     * session manager being set first.
     */
    private SupplierFinanceFlowActivity injectSupplierFinanceFlowActivity(
        SupplierFinanceFlowActivity activity) {
      SupplierFinanceFlowMembersInjector.injectPresenter(activity, supplierFinanceFlowPresenter());
      SupplierFinanceFlowMembersInjector.injectManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return activity;
    }

    /**
     * This is constructor injection. Each call creates a new presenter, with the corporation
     * manager passed in at construction rather than set afterwards.
     */
    private com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter portManagerPresenter() {
      return new com.cytatix.operator.biz.more.setting.portmanager.PortManagerPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * The presenter comes straight from its factory with no member injection. It receives nothing
     * from this component, unlike presenters wrapped in an inject...Presenter call.
     */
    private ClearSupplierDebtActivity injectClearSupplierDebtActivity(
        ClearSupplierDebtActivity activity) {
      ClearSupplierDebtMembersInjector.injectPresenter(activity, com.cytatix.operator.biz.supplier.cleardebt.ClearSupplierDebtPresenterFactory.newInstance());
      return activity;
    }

    /**
     * Only the corporation manager is injected. This activity gets no presenter from this
     * component.
     */
    private EditSupplierActivity injectEditSupplierActivity(EditSupplierActivity activity) {
      EditSupplierActivityInjector.injectCorporationManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    /**
     * The only dependency is a presenter built by this component.
     */
    private RenewRecordActivity injectRenewRecordActivity(RenewRecordActivity activity) {
      RenewRecordActivityInjector.injectPresenter(activity, createPortManagerViewModelHelper());
      return activity;
    }

    /**
     * The only dependency is the API manager, and no presenter is supplied from here.
     */
    private SupplyShelvesActivity injectSupplyShelvesActivity(SupplyShelvesActivity activity) {
      SupplyShelvesMembersInjector.injectApiManager(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      return activity;
    }

    private com.cytatix.operator.biz.more.setting.portmanager.PortDetailPresenter portDetailPresenter() {
      return new com.cytatix.operator.biz.more.setting.portmanager.PortDetailPresenter((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * This differs from the plain constructor calls nearby. The manager is handed to a factory
     * method that creates the presenter, and no member injection follows.
     */
    private com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStorePresenter editStorePresenter() {
      return EditStorePresenter_Factory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    /**
     * Three managers come from the singleton component, each through its own provider's get()
     * call.
     */
    private CloudCustomActivity injectCloudCustomActivity2(CloudCustomActivity activity) {
      CloudCustomActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      CloudCustomActivity_MembersInjector.injectCorpManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      CloudCustomActivity_MembersInjector.injectLoginManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return activity;
    }

    /**
     * The order, session and corporation managers are injected in that order. Each injector call
     * stands alone, and none of them reads the activity.
     */
    private ElectronicBillActivity injectElectronicBillActivity(ElectronicBillActivity activity) {
      ElectronicBillActivityInjector.injectPrintService(activity, singletonCImpl.createOrderManager());
      ElectronicBillActivityInjector.injectAccountManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      ElectronicBillActivityInjector.injectCloudManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return activity;
    }

    /**
     * The loader comes from calling the module's provide method with offlineModule on every
     * injection, not from a stored provider. Each activity injected here triggers its own provide
     * call.
     */
    private OfflineDataLoadingActivity injectOfflineDataLoadingActivity(
        OfflineDataLoadingActivity activity) {
      OfflineDataLoadingMembers.injectOfflineDataManager(activity, OfflineManagerProvider.provideOfflineManager(singletonCImpl.appModule));
      return activity;
    }

    /**
     * warehouseHelper() is a method on the singleton component, not a provider field. It is
     * invoked once per injection, so a second activity causes a second call.
     */
    private ReplenishmentActivity injectReplenishmentActivity(ReplenishmentActivity activity) {
      ReplenishmentActivityInjector.injectPresenter(activity, createReplenishmentPresenter());
      ReplenishmentActivityInjector.injectStockManager(activity, singletonCImpl.createStockManager());
      return activity;
    }

    /**
     * The presenter comes from a no-argument factory with no further injection. The settings
     * helper is obtained by a fresh method call on the singleton component.
     */
    private SwitchCorporationActivity injectSwitchCorporationActivity(
        SwitchCorporationActivity activity) {
      SwitchCorporationMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.login.switchcorporation.SwitchCorporationPresenter2());
      SwitchCorporationMembersInjector.injectCorpDataManager(activity, singletonCImpl.createPrintManager());
      return activity;
    }

    private ExpressCompanyPresenterImpl expressCompanyListPresenter() {
      return ExpressCompanyPresenterFactory.create(singletonCImpl.createOrderManager());
    }

    private CloudDecorationActivity injectCloudDecorationActivity2(CloudDecorationActivity activity) {
      CloudDecorationActivity_MembersInjector.injectApiManager(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      return activity;
    }

    /**
     * The presenter is created by a factory that receives the order manager as an argument.
     */
    private ExpressCompanyListActivity injectExpressCompanyListActivity(
        ExpressCompanyListActivity activity) {
      ExpressCompanyMembersInjector.injectPresenter(activity, expressCompanyListPresenter());
      return activity;
    }

    /**
     * The offline manager is set before the presenter is built. Building the presenter does not
     * involve the activity, so swapping the two calls does not change what the activity receives.
     */
    private OfflineOrderDetailActivity injectOfflineOrderDetailActivity(
        OfflineOrderDetailActivity activity) {
      OfflineOrderDetailActivityInjector.injectOfflineManager(activity, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      OfflineOrderDetailActivityInjector.injectPresenterImpl(activity, injectOfflineOrderDetailPresenterImpl(com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterFactory.newInstance()));
      return activity;
    }

    /**
     * The presenter comes straight from its factory with no member injection.
     */
    private ResultExpressListActivity injectResultExpressListActivity(
        ResultExpressListActivity activity) {
      ResultExpressListActivity_MembersInjector.injectPresenter(activity, com.cytatix.operator.biz.delivery.express.select.ResultExpressPresenterFactory.create());
      return activity;
    }

    /**
     * The presenter comes from a no-argument factory. The API manager arrives separately through
     * its own injector.
     */
    private SwitchStaffActivity injectSwitchStaffActivity(SwitchStaffActivity activity) {
      SwitchStaffActivityMembersInjector.injectSwitchStaffPresenter(activity, new com.cytatix.operator.biz.userinfo.switchuser.SwitchStaffPresenter());
      SwitchStaffActivityMembersInjector.injectApiManager(activity, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      return activity;
    }

    /**
     * This activity receives a presenter, the corporation manager, and a label print helper
     * obtained by a method call on the singleton component.
     */
    private CloudLabelTemplateDetailActivity injectCloudLabelTemplateDetailActivity(
        CloudLabelTemplateDetailActivity activity) {
      CloudLabelTemplateDetailActivityMembersInjector.injectPresenter(activity, cloudLabelTemplateDetailPresenter());
      CloudLabelTemplateDetailActivityMembersInjector.injectTemplateManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      CloudLabelTemplateDetailActivityMembersInjector.injectProvider(activity, singletonCImpl.labelPrintTemplateProvider);
      return activity;
    }

    private ExpressListActivity injectExpressListActivity(ExpressListActivity activity) {
      ExpressListMembersInjector.injectPresenter(activity, injectExpressListPresenterImpl(com.cytatix.operator.biz.delivery.express.ExpressListPresenterFactory.newInstance()));
      return activity;
    }

    private SalePriceScaleActivity injectSalePriceScaleActivity(SalePriceScaleActivity activity) {
      SalePriceScaleActivityInjector.injectPresenterImpl(activity, providePriceScaleSetting());
      return activity;
    }

    private TaxRateListActivity injectTaxRateListActivity(TaxRateListActivity activity) {
      TaxRateListActivityMembersInjector.injectPresenter(activity, taxRateListPresenter());
      return activity;
    }

    private com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenter productSharePresenter() {
      return injectMultipleShare(
          com.cytatix.operator.biz.product.list.multipleSelect.share.ProductSharePresenterFactory.create());
    }

    private com.cytatix.operator.biz.product.create.factory.FactoryPresenter factoryPresenter() {
      return injectFactoryPresenter(
          com.cytatix.operator.biz.product.create.factory.FactoryPresenterFactory.newInstance());
    }

    private CloudLabelTemplateListActivity injectCloudLabelTemplateListActivity(
        CloudLabelTemplateListActivity activity) {
      CloudLabelTemplateListActivityMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.print.label.cloud.CloudLabelTemplateListPresenter(singletonCImpl.createPrintManager()));
      CloudLabelTemplateListActivityMembersInjector.injectLabelPrintManager(activity, singletonCImpl.createPrintManager());
      return activity;
    }

    /**
     * The offline manager is injected before the presenter. The presenter is built independently
     * of the activity.
     */
    private OfflineOrderPlacingActivity injectOfflineOrderPlacingActivity(
        OfflineOrderPlacingActivity activity) {
      OfflineOrderPlacingActivityInjector.injectOrderPlacingPresenter(activity, provideOfflineOrderPlacingHelper());
      OfflineOrderPlacingActivityInjector.injectOfflineProductManager(activity, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      return activity;
    }

    /**
     * stockSettingHelper() is a method call on the singleton component. The corporation manager
     * comes through a provider.
     */
    private SalePriceScalePresenterImpl injectSalePriceScalePresenter(SalePriceScalePresenterImpl presenter) {
      com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenterImpl_MembersInjector.injectSettingManager(presenter, singletonCImpl.createProductManager());
      com.cytatix.operator.biz.more.setting.salesetting.salePriceScale.SalePriceScalePresenterImpl_MembersInjector.injectDataManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return presenter;
    }

    /**
     * The corporation manager is set on an existing presenter, which is then returned.
     */
    private com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenter injectTaxRateListPresenter(
        com.cytatix.operator.biz.more.setting.vat.rates.TaxRateListPresenter presenter) {
      TaxRateListPresenterMembersInjector.injectManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return presenter;
    }

    private com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenter productSettingPresenter() {
      return injectProductSettingPresenter(
          com.cytatix.operator.biz.more.setting.productsetting.ProductSettingPresenterFactory.create());
    }

    private com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenter fastOrderDetailPresenter() {
      return injectFastOrderDetailPresenter(
          com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailPresenterFactory.newInstance());
    }

    /**
     * The settings helper, session manager and presenter are injected in that order. Each call
     * fetches its own value, and none of them reads the activity.
     */
    private CloudPrinterActivity injectCloudPrinterActivity2(CloudPrinterActivity activity) {
      CloudPrinterActivityInjector.injectPrinterManager(activity, singletonCImpl.createPrintManager());
      CloudPrinterActivityInjector.injectCorporationManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      CloudPrinterActivityInjector.injectCloudPrinterPresenter(activity, cloudPrinterPresenter());
      return activity;
    }

    private FactoryActivity injectFactoryActivity(FactoryActivity activity) {
      FactoryActivityInjector.injectPresenter(activity, factoryPresenter());
      return activity;
    }

    /**
     * Two offline managers are set after construction. The presenter must not touch them from its
     * constructor.
     */
    private com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter injectOfflineOrderPlacingPresenter(
        com.cytatix.operator.biz.offline.orderPlacing.OfflineOrderPlacingPresenter presenter) {
      OfflineOrderPlacingPresenter_MembersInjector.injectOfflineProductManager(presenter, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      OfflineOrderPlacingPresenter_MembersInjector.injectShoppingCartManager(presenter, (OfflineProductManager) singletonCImpl.offlineProductManagerProvider.get());
      return presenter;
    }

    /**
     * Both dependencies come from singleton providers. The activity gets no presenter from this
     * component.
     */
    private SaleSettingActivity injectSaleSettingActivity(SaleSettingActivity activity) {
      SaleSettingMembersInjector.injectCorporationManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      SaleSettingMembersInjector.injectModuleFlagChecker(activity, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return activity;
    }

    private TranErrorCorrectionActivity injectTranErrorCorrectionActivity(
        TranErrorCorrectionActivity activity) {
      TranErrorCorrectionActivityMembersInjector.injectPresenter(activity, injectTranErrorCorrectionPresenter(com.cytatix.operator.biz.product.correction.TranErrorCorrectionPresenterFactory.newPresenter()));
      return activity;
    }

    private com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenter fastOrderPresenter() {
      return injectFastOrderPresenter(
          com.cytatix.operator.biz.stockorder.fastOrder.FastOrderPresenterFactory.create());
    }

    /**
     * The settings helper comes from a method call and the corporation manager from a provider.
     */
    private com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter injectCloudPrinterPresenter(
        com.cytatix.operator.biz.print.cloudprinter.CloudPrinterPresenter presenter) {
      CloudPrinterPresenter_MembersInjector.injectPrinterManager(presenter, singletonCImpl.createPrintManager());
      CloudPrinterPresenter_MembersInjector.injectCloudService(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return presenter;
    }

    /**
     * Only the corporation manager is set, and the same presenter instance is returned.
     */
    private com.cytatix.operator.biz.product.create.factory.FactoryPresenter injectFactoryPresenter(
        com.cytatix.operator.biz.product.create.factory.FactoryPresenter presenter) {
      FactoryPresenterMembersInjector.injectDataManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return presenter;
    }

    /**
     * The presenter is built before the offline order manager is injected. Neither step reads the
     * activity.
     */
    private OfflineOrderReceiptActivity injectOfflineOrderReceiptActivity(
        OfflineOrderReceiptActivity activity) {
      com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptMembersInjector.injectOrderReceiptPresenter(activity, injectOrderReceiptPresenterImpl(com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptPresenterFactory.create()));
      com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptMembersInjector.injectOfflineManager(activity, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
      return activity;
    }

    private SearchActivity injectSearchActivity(SearchActivity activity) {
      SearchActivityInjector.injectPresenter(activity, provideSearchProvider());
      return activity;
    }

    /**
     * The stock setting helper is set after construction through a method call on the singleton
     * component.
     */
    private com.cytatix.operator.biz.product.correction.TranErrorCorrectionPresenter injectTranErrorCorrectionPresenter(
        com.cytatix.operator.biz.product.correction.TranErrorCorrectionPresenter presenter) {
      TranErrorCorrectionPresenterMembersInjector.injectProductManager(presenter, singletonCImpl.createProductManager());
      return presenter;
    }

    /**
     * This is constructor injection with the pay account helper, which is fetched by a method call
     * on each construction.
     */
    private com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter qrCodePayPresenter() {
      return new com.cytatix.operator.biz.order.pay.qrcode.QRCodePayPresenter(singletonCImpl.createFinanceManager());
    }

    /**
     * The presenter comes from a no-argument factory and is then member-injected by
     * injectFlowDetailPresenter.
     */
    private com.cytatix.operator.biz.more.fund.flowdetail.FlowDetailPresenter flowDetailPresenter() {
      return injectFlowDetailHelper(
          FlowDetailPresenter_Factory.newInstance());
    }

    /**
     * This activity takes four dependencies, the most of any injector here. Two of them, the
     * settings helper and the module flag checker, come from differently named members of the
     * singleton component.
     */
    private CloudSettingActivity injectCloudSettingActivity2(CloudSettingActivity activity) {
      CloudSettingActivity_MembersInjector.injectCorpManager(activity, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      CloudSettingActivity_MembersInjector.injectLoginManager(activity, (UserSession) singletonCImpl.sessionManagerProvider.get());
      CloudSettingActivity_MembersInjector.injectSettingManager(activity, singletonCImpl.createPrintManager());
      CloudSettingActivity_MembersInjector.injectAppSettings(activity, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return activity;
    }

    private FastOrderActivity injectFastOrderActivity(FastOrderActivity activity) {
      FastOrderActivityMembersInjector.injectPresenter(activity, fastOrderPresenter());
      return activity;
    }

    /**
     * Unlike every other injector in this component, these two calls never call get() on the
     * provider here. They pass singletonCImpl's provider field itself to DoubleCheck.lazy.
     * Keep that form when adding another dependency to SearchPresenter unless its injector takes a
     * plain instance.
     */
    private com.cytatix.operator.biz.search.SearchPresenter injectSearchPresenter(
        com.cytatix.operator.biz.search.SearchPresenter presenter) {
      com.cytatix.operator.biz.search.SearchPresenterMembersInjector.injectProductManager(presenter, DoubleCheck.lazy(singletonCImpl.dataManagerProvider));
      com.cytatix.operator.biz.search.SearchPresenterMembersInjector.injectOfflineProductManager(presenter, DoubleCheck.lazy(singletonCImpl.offlineProductManagerProvider));
      return presenter;
    }

    /**
     * The warehouse dialog is taken from a singleton provider, not created here.
     */
    private TransferCheckOutActivity injectTransferCheckOutActivity(TransferCheckOutActivity activity) {
      TransferCheckOutMembersInjector.injectPresenter(activity, transferCheckoutPresenter());
      TransferCheckOutMembersInjector.injectWarehouseDialog(activity, (WarehouseDialog) singletonCImpl.warehouseDialogProvider.get());
      TransferCheckOutMembersInjector.injectTransferManager(activity, (AppManager) singletonCImpl.dataManagerProvider.get());
      return activity;
    }

    /**
     * The presenter comes from this component and the module flag checker from a singleton
     * provider.
     */
    private CloudStockTypeActivity injectCloudStockTypeActivity(CloudStockTypeActivity activity) {
      CloudStockTypeMembersInjector.injectPresenter(activity, new com.cytatix.operator.biz.more.setting.cloudsetting.stocktype.CloudStockTypePresenter2((BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
      CloudStockTypeMembersInjector.injectPermissionManager(activity, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return activity;
    }

    /**
     * The app manager is injected before the presenter. Building the presenter does not involve
     * the activity.
     */
    private FastOrderDetailActivity injectFastOrderDetailActivity(FastOrderDetailActivity activity) {
      FastOrderDetailActivityInjector.injectPresenter(activity, fastOrderDetailPresenter());
      FastOrderDetailActivityInjector.injectDataManager(activity, (AppManager) singletonCImpl.dataManagerProvider.get());
      return activity;
    }

    /**
     * The print helper comes from a method call on the singleton component, and the offline
     * manager comes from a provider.
     */
    private OfflinePrintEntryActivity injectOfflinePrintEntryActivity2(OfflinePrintEntryActivity activity) {
      OfflinePrintEntryActivity_MembersInjector.injectOfflineManager(activity, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      OfflinePrintEntryActivity_MembersInjector.injectOfflinePrinterManager(activity, singletonCImpl.createOfflinePrintManager());
      return activity;
    }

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
      TransferCheckoutPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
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
      return new RegisterCorpPresenter((UserSession) singletonCImpl.sessionManagerProvider.get(), singletonCImpl.createCommonManager());
    }

    /**
     * Every override in this class follows the same pattern. The interface method forwards the
     * activity unchanged to a fill method, which does the actual member assignment. Renaming
     * either side requires keeping this one-to-one mapping, or the activity silently receives
     * nothing.
     */
    @Override
    public void injectOrderPlacingActivity(OrderPlacingActivity arg0) {
      injectOrderPlacingActivity2(arg0);
    }

    /**
     * Empty body. Calling this leaves SupplierProductListActivity exactly as it was, so any field
     * it expects to be injected stays at its default value. The same holds for every other
     * override below whose body is empty.
     */
    @Override
    public void injectActivity(SupplierProductListActivity arg0) {
    }

    @Override
    public void injectStatisticActivity2(StatisticActivity2 arg0) {
      injectStatisticActivity(arg0);
    }

    @Override
    public void injectActivity(OutBoundOrderDetailActivity arg0) {
      injectOutBoundOrderDetail2(arg0);
    }

    /**
     * The interface method and the fill method differ in suffix here. The fill method called is
     * the one without the suffix, so matching by name alone would pick the wrong target.
     */
    @Override
    public void injectActivity(StockOrderPrintLabelActivity arg0) {
      injectStockOrderPrintLabelActivity(arg0);
    }

    @Override
    public void inject(SupplierDetailActivity arg0) {
      injectSupplierDetailActivity2(arg0);
    }

    @Override
    public void injectActivity(MessageDetailActivity arg0) {
      injectMessageDetailActivity2(arg0);
    }

    @Override
    public void inject(AddProductActivity arg0) {
      injectAddProductActivity2(arg0);
    }

    @Override
    public void injectOutBoundSpecsActivity(OutBoundSpecsActivity arg0) {
      injectOutBoundSpecs(arg0);
    }

    @Override
    public void injectMembers(VoiceBroadcastActivity arg0) {
      injectVoiceBroadcast2(arg0);
    }

    @Override
    public void injectSetting(CopyProductSettingActivity arg0) {
      injectCopyProductSetting2(arg0);
    }

    @Override
    public void inject(PurchaseActivity arg0) {
      injectPurchaseActivity2(arg0);
    }

    @Override
    public void injectActivity(FinanceTemplateActivity arg0) {
      injectFinanceTemplateActivity2(arg0);
    }

    @Override
    public void injectActivity(CustomerRefundActivity arg0) {
      injectCustomerRefund(arg0);
    }

    @Override
    public void injectActivity(ProductMultipleShareActivity arg0) {
      injectProductMultipleShareActivity2(arg0);
    }

    @Override
    public void injectSpecSetActivity(SpecSetActivity arg0) {
      injectSpecSet2(arg0);
    }

    @Override
    public void inject(BulkOrderActivity arg0) {
      injectBulkOrderActivity2(arg0);
    }

    @Override
    public void injectActivity(ContractListActivity arg0) {
      injectContractListActivity2(arg0);
    }

    @Override
    public void injectActivity(ShippingOptionActivity arg0) {
      injectShippingOptionActivity2(arg0);
    }

    @Override
    public void inject(AutoPrintTemplateActivity arg0) {
      injectAutoPrintTemplate2(arg0);
    }

    @Override
    public void inject(AddGraphicDetailsActivity arg0) {
      injectAddGraphicDetailsActivity2(arg0);
    }

    @Override
    public void injectActivity(ReplenishmentActivity arg0) {
      injectReplenishmentActivity(arg0);
    }

    @Override
    public void injectActivity(BindCorporationActivity arg0) {
      injectBindCorporation(arg0);
    }

    @Override
    public void inject(RenewRecordActivity arg0) {
      injectRenewRecordActivity(arg0);
    }

    @Override
    public void injectActivity(TaxRateListActivity arg0) {
      injectTaxRateListActivity(arg0);
    }

    @Override
    public void injectCustomerSettingActivity(CustomerSettingActivity arg0) {
      injectCustomerSetting(arg0);
    }

    @Override
    public void inject(ProductDetailActivity arg0) {
      injectProductDetailActivity2(arg0);
    }

    @Override
    public void injectMallActivity(MallActivity arg0) {
      injectMallActivity2(arg0);
    }

    /**
     * Unlike CopyProductDetailActivity, which is routed to fillCopyProductDetailActivity further
     * down, this multi-spec variant gets no members.
     */
    @Override
    public void injectActivity(CopyProductDetailMultiSpecActivity arg0) {
    }

    @Override
    public void injectInto(ClearSupplierDebtActivity arg0) {
      injectClearSupplierDebtActivity(arg0);
    }

    @Override
    public void injectActivity(OutBoundDetailSpecsActivity arg0) {
      injectOutBoundDetailSpecs2(arg0);
    }

    /**
     * DeliveryListActivity is left untouched by this call.
     */
    @Override
    public void inject(DeliveryListActivity arg0) {
    }

    @Override
    public void injectEditCustomerCompany(EditCustomerCompanyActivity arg0) {
      injectEditCustomerCompanyActivity2(arg0);
    }

    @Override
    public void inject(AddMultiWarehouseStockActivity arg0) {
      injectAddMultiWarehouseStockActivity2(arg0);
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void inject(DeliveryOrderDetailActivity arg0) {
      injectDeliveryOrderDetailActivity2(arg0);
    }

    /**
     * ShoppingCartMultipleSelectActivity receives no members from this component.
     */
    @Override
    public void injectActivity(ShoppingCartMultipleSelectActivity arg0) {
    }

    @Override
    public void injectActivity(SwitchCorporationActivity arg0) {
      injectSwitchCorporationActivity(arg0);
    }

    @Override
    public void injectActivity(RegisterCorpActivity arg0) {
      injectRegisterCorpActivity2(arg0);
    }

    /**
     * StockOrderLogActivity receives no members from this component.
     */
    @Override
    public void injectStockOrderLogActivity(StockOrderLogActivity arg0) {
    }

    @Override
    public void inject(CloudWarehouseActivity arg0) {
      injectCloudWarehouseActivity2(arg0);
    }

    @Override
    public void injectStockFlowActivity(StockFlowActivity arg0) {
      injectStockFlowActivity2(arg0);
    }

    @Override
    public void injectActivity(StockFindOrderActivity arg0) {
      injectStockFindOrder(arg0);
    }

    @Override
    public void injectWarehousingActivity(StockOrderWarehousingActivity arg0) {
      injectStockOrderWarehousingActivity2(arg0);
    }

    @Override
    public void inject(FinanceTemplateListActivity arg0) {
      injectFinanceTemplateListActivity(arg0);
    }

    @Override
    public void injectDownloadProductActivity(DownloadProductActivity arg0) {
      injectDownloadProductActivity2(arg0);
    }

    @Override
    public void inject(PrintTemplateListActivity arg0) {
      injectPrintTemplateListActivity2(arg0);
    }

    @Override
    public void inject(CustomerAddressActivity arg0) {
      injectCustomerAddress(arg0);
    }

    @Override
    public void inject(FastOrderActivity arg0) {
      injectFastOrderActivity(arg0);
    }

    @Override
    public void injectActivity(CustomerRechargeActivity arg0) {
      injectCustomerRecharge(arg0);
    }

    @Override
    public void inject(ChooseCustomerDebtActivity arg0) {
      injectChooseCustomerDebtActivity2(arg0);
    }

    @Override
    public void injectCloudPrinterActivity(CloudPrinterActivity arg0) {
      injectCloudPrinterActivity2(arg0);
    }

    @Override
    public void injectActivity(StockCountOrderDetailActivity arg0) {
      injectStockCountOrderDetail(arg0);
    }

    @Override
    public void injectChooseSupplierDebtActivity(ChooseSupplierDebtActivity arg0) {
      injectChooseSupplierDebtActivity2(arg0);
    }

    /**
     * ModuleProductListActivity receives no members from this component.
     */
    @Override
    public void inject(ModuleProductListActivity arg0) {
    }

    @Override
    public void injectCustomerTagActivity(CustomerTagActivity arg0) {
      injectCustomerTagActivity2(arg0);
    }

    @Override
    public void inject(WatermarkActivity arg0) {
      injectWatermark2(arg0);
    }

    @Override
    public void injectActivity(ProductSupplierActivity arg0) {
      injectProductSupplierActivity2(arg0);
    }

    @Override
    public void inject(FastOrderDetailActivity arg0) {
      injectFastOrderDetailActivity(arg0);
    }

    @Override
    public void inject(CheckOutSettingActivity arg0) {
      injectCheckOutSettingActivity2(arg0);
    }

    @Override
    public void inject(FlowTypeListActivity arg0) {
      injectFlowTypeListActivity(arg0);
    }

    @Override
    public void inject(LabelPrintSettingActivity arg0) {
      injectLabelPrintSetting(arg0);
    }

    /**
     * HistoryOrderActivity receives no members from this component.
     */
    @Override
    public void inject(HistoryOrderActivity arg0) {
    }

    @Override
    public void injectCompanyMembers(CompanyMembersActivity arg0) {
      injectCompanyMembersActivity(arg0);
    }

    @Override
    public void inject(ResultExpressListActivity arg0) {
      injectResultExpressListActivity(arg0);
    }

    /**
     * EditCustomerActivity receives no members here, while AddCustomerActivity below is routed to
     * fillAddCustomerActivity.
     */
    @Override
    public void injectEditCustomer(EditCustomerActivity arg0) {
    }

    @Override
    public void inject(QRCodePayActivity arg0) {
      injectQRCodePayActivity2(arg0);
    }

    @Override
    public void injectActivity(SupplierFinanceFlowActivity arg0) {
      injectSupplierFinanceFlowActivity(arg0);
    }

    @Override
    public void injectActivity(MergeDeliveryTaskActivity arg0) {
      injectMergeDeliveryTaskActivity2(arg0);
    }

    @Override
    public void injectActivity(ExpressCompanyListActivity arg0) {
      injectExpressCompanyListActivity(arg0);
    }

    @Override
    public void inject(InvalidBindWeChatActivity arg0) {
      injectInvalidBindWeChat2(arg0);
    }

    @Override
    public void inject(FinanceFlowActivity arg0) {
      injectFinanceFlowActivity(arg0);
    }

    @Override
    public void inject(InStockOrderPlacingActivity arg0) {
      injectInStockOrderPlacing2(arg0);
    }

    /**
     * SupplierListActivity receives no members, while SupplierDetailActivity and the supplier debt
     * screens do get fill calls.
     */
    @Override
    public void injectActivity(SupplierListActivity arg0) {
    }

    @Override
    public void inject(UploadOrderActivity arg0) {
      injectUploadOrderActivity(arg0);
    }

    @Override
    public void inject(SettleDetailActivity arg0) {
      injectSettleDetailActivity(arg0);
    }

    @Override
    public void injectActivity(BatchPriceLimitActivity arg0) {
      injectBatchPriceLimit(arg0);
    }

    @Override
    public void injectAddCustomer(AddCustomerActivity arg0) {
      injectAddCustomerActivity(arg0);
    }

    @Override
    public void injectActivity(OfflineSaleActivity arg0) {
      injectOfflineSaleActivity2(arg0);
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
    public void inject(OrderTableTemplateActivity arg0) {
    }

    @Override
    public void inject(FactoryActivity arg0) {
      injectFactoryActivity(arg0);
    }

    @Override
    public void inject(AddFlowActivity arg0) {
      injectAddFlowActivity(arg0);
    }

    @Override
    public void injectTaskActivity(InStockTaskActivity arg0) {
      injectInStockTask2(arg0);
    }

    @Override
    public void onPreviewResult(PreviewTemplateNewActivity arg0) {
      injectPreviewTemplateNewActivity2(arg0);
    }

    /**
     * EditCloudTemplateActivity receives no members from this component.
     */
    @Override
    public void injectEditCloudTemplate(EditCloudTemplateActivity arg0) {
    }

    @Override
    public void injectActivity(SalePriceScaleActivity arg0) {
      injectSalePriceScaleActivity(arg0);
    }

    @Override
    public void injectActivity(OfflineCheckOutActivity arg0) {
      injectOfflineCheckOutActivity(arg0);
    }

    @Override
    public void inject(LabelTemplateSettingActivity arg0) {
      injectLabelTemplateSettingActivity2(arg0);
    }

    @Override
    public void inject(MessageActivity arg0) {
      injectMessageActivity2(arg0);
    }

    @Override
    public void injectEntrance(CopyProductEntranceActivity arg0) {
      injectCopyProductEntranceActivity(arg0);
    }

    @Override
    public void inject(LabelPrintTemplateListActivity arg0) {
      injectLabelPrintTemplateList(arg0);
    }

    @Override
    public void injectProductListActivity(ProductListActivity arg0) {
      injectProductListActivity2(arg0);
    }

    @Override
    public void inject(ClearCustomerDebtActivity arg0) {
      injectClearCustomerDebtActivity2(arg0);
    }

    @Override
    public void injectShareProductActivity(ShareProductActivity arg0) {
      injectShareProductActivity2(arg0);
    }

    @Override
    public void inject(DeliveryOperationActivity arg0) {
      injectDeliveryOperationActivity2(arg0);
    }

    /**
     * SpecDeliveryOperationActivity receives no members, while DeliveryOperationActivity above is
     * routed to fillDeliveryOperationActivity.
     */
    @Override
    public void injectSpecActivity(SpecDeliveryOperationActivity arg0) {
    }

    @Override
    public void injectDetail(CopyProductDetailActivity arg0) {
      injectCopyProductDetailActivity(arg0);
    }

    @Override
    public void inject(SwitchStaffActivity arg0) {
      injectSwitchStaffActivity(arg0);
    }

    @Override
    public void injectJointMallActivity(JointMallActivity arg0) {
      injectJointMall(arg0);
    }

    @Override
    public void injectJointMallQRCodeActivity(com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivity arg0) {
      com.cytatix.operator.common.scan.jointmall.JointMallQRCodeActivityMembersInjector.injectPresenter(arg0, new com.cytatix.operator.common.scan.jointmall.JointMallQRCodePresenter());
    }

    /**
     * The only override that goes through a perform method, which returns the instance instead of
     * void. The return value is discarded here because the activity is filled in place.
     */
    @Override
    public void inject(SelectDeliverymanActivity arg0) {
      performInjectSelectDeliverymanActivity(arg0);
    }

    @Override
    public void injectActivity(ProductAttrSettingActivity arg0) {
      injectProductAttrSettingActivity(arg0);
    }

    /**
     * OrderDetailActivity receives no members from this component.
     */
    @Override
    public void injectActivity(OrderDetailActivity arg0) {
    }

    @Override
    public void inject(PortManagerActivity arg0) {
      injectPortManager(arg0);
    }

    @Override
    public void injectActivity(CopyProductActivity arg0) {
      injectCopyProductActivity(arg0);
    }

    @Override
    public void inject(StockDetailActivity arg0) {
      injectStockDetail(arg0);
    }

    /**
     * Supplies the view-model factory lookup for activities in this component. The key map passed
     * is always empty, so no view-model keys are registered at this level. Each call creates a new
     * ViewModelComponentBuilder over the singleton and retained components, so builders are not shared
     * between calls.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // ViewModelComponentBuilder gets singletonCImpl before activityRetainedCImpl; its
      // constructor takes them in that order. Passing this activity component instead would not
      // match the retained scope the builder is meant to hang from.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableMap.of(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(InputExpressActivity arg0) {
      injectInputExpress2(arg0);
    }

    @Override
    public void injectActivity(OfflineOrderReceiptActivity arg0) {
      injectOfflineOrderReceiptActivity(arg0);
    }

    @Override
    public void injectMyLocationActivity(MyLocationActivity arg0) {
      injectMyLocationActivity2(arg0);
    }

    @Override
    public void injectCustomerCompanyDetail(CustomerCompanyDetailActivity arg0) {
      injectCustomerCompanyDetail2(arg0);
    }

    @Override
    public void inject(OrderReturnDetailActivity arg0) {
      injectOrderReturnDetail2(arg0);
    }

    @Override
    public void injectStockOrderDetailActivity(StockOrderDetailNewActivity arg0) {
      injectStockOrderDetailNewActivity2(arg0);
    }

    @Override
    public void inject(CloudLabelTemplateListActivity arg0) {
      injectCloudLabelTemplateListActivity(arg0);
    }

    @Override
    public void injectActivity(TransferOrderDetailActivity arg0) {
      injectTransferOrderDetailActivity2(arg0);
    }

    @Override
    public void injectCurrencySettingActivity(CurrencySettingActivity arg0) {
      injectCurrencySetting(arg0);
    }

    /**
     * Every non-empty overload follows this pattern: one line that delegates to a private injectX
     * method for that exact type. Adding an activity means adding both the overload and its
     * injectX method.
     */
    @Override
    public void inject(ComboDeliveryOperationActivity activity) {
      injectComboDeliveryOperationActivity2(activity);
    }

    @Override
    public void inject(PayStatusActivity activity) {
      injectPayStatus(activity);
    }

    @Override
    public void injectPortDetail(PortDetailActivity activity) {
      injectPortDetail2(activity);
    }

    /**
     * Nothing is set on this activity. The override exists only because ActivityComponent declares
     * it, and calling it has no effect.
     */
    @Override
    public void inject(OfflineProductMultipleSelectActivity activity) {
    }

    @Override
    public void injectPhoneLoginActivity(PhoneLoginActivity activity) {
      injectPhoneLogin(activity);
    }

    @Override
    public void injectPriceSetting(CopyProductPriceSettingActivity activity) {
      injectCopyProductPriceSetting2(activity);
    }

    @Override
    public void injectActivity(UnitRuleActivity activity) {
      injectUnitRuleActivity(activity);
    }

    @Override
    public void injectActivity(OfflineOrderDetailActivity activity) {
      injectOfflineOrderDetailActivity(activity);
    }

    @Override
    public void injectCampaignActivity(CampaignActivity activity) {
      injectCampaignActivity2(activity);
    }

    @Override
    public void injectActivity(AddDistributionActivity activity) {
      injectAddDistributionActivity(activity);
    }

    @Override
    public void inject(DeliverPrintSettingActivity activity) {
      injectDeliverPrintSettingActivity(activity);
    }

    @Override
    public void inject(OrderReturnDetailSpecsActivity activity) {
      injectOrderReturnDetailSpecs2(activity);
    }

    /**
     * Another no-op override. The activity passes through untouched.
     */
    @Override
    public void injectDetailActivity(OfflineCustomerDetailActivity activity) {
    }

    @Override
    public void injectActivity(StockScanSettingActivity activity) {
      injectStockScanSettingActivity(activity);
    }

    @Override
    public void injectCloudCustomActivity(CloudCustomActivity activity) {
      injectCloudCustomActivity2(activity);
    }

    @Override
    public void inject(SkuPriceEditActivity activity) {
      injectSkuPriceEdit2(activity);
    }

    @Override
    public void inject(CorpServiceActivity activity) {
      injectCorpService2(activity);
    }

    @Override
    public void injectStockOrderPlacingActivity(StockOrderPlacingActivity activity) {
      injectStockOrderPlacingActivity2(activity);
    }

    @Override
    public void inject(SettleRecordActivity activity) {
      injectSettleRecordActivity(activity);
    }

    @Override
    public void injectSelectProduct(SelectProductActivity activity) {
      injectSelectProductActivity2(activity);
    }

    @Override
    public void injectCloudSettingActivity(CloudSettingActivity activity) {
      injectCloudSettingActivity2(activity);
    }

    @Override
    public void injectCostSettingActivity(CostSettingActivity activity) {
      injectCostSetting(activity);
    }

    /**
     * No-op. CustomerListActivity gets nothing from this injector.
     */
    @Override
    public void injectCustomerListActivity(CustomerListActivity activity) {
    }

    @Override
    public void injectActivity(SupplierDefaultPriceSetActivity activity) {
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
      injectBatchPrintLabel(activity);
    }

    @Override
    public void injectPrintSettingActivity(PrintSettingActivity activity) {
      injectPrintSettingActivity2(activity);
    }

    @Override
    public void inject(StockProductDetailActivity activity) {
      injectStockProductDetailActivity(activity);
    }

    /**
     * No-op override kept to satisfy ActivityComponent.
     */
    @Override
    public void injectActivity(SpecificationCategoryActivity activity) {
    }

    @Override
    public void inject(OrderReturnRefundActivity activity) {
      injectOrderReturnRefund2(activity);
    }

    @Override
    public void injectBatchUpdateStockActivity(BatchUpdateStockActivity activity) {
      injectBatchUpdateStock(activity);
    }

    @Override
    public void injectHaveCorpLogin(HaveCorporationLoginActivity activity) {
      injectHaveCorporationLogin2(activity);
    }

    @Override
    public void injectProductDetail(TransferProductDetailActivity activity) {
      injectTransferProductDetailActivity(activity);
    }

    @Override
    public void inject(NewEditStockActivity activity) {
      injectNewEditStockActivity(activity);
    }

    @Override
    public void injectActivity(FeiEPrintSettingActivity activity) {
      injectFeiEPrintSettingActivity(activity);
    }

    @Override
    public void inject(CorpOpenOfficialActivity activity) {
      injectCorpOpenOfficial2(activity);
    }

    @Override
    public void injectActivity(VatSettingActivity activity) {
      injectVatSettingActivity(activity);
    }

    @Override
    public void injectActivity(DeliveryPrintEntryActivity activity) {
      injectDeliveryPrintEntryActivity(activity);
    }

    @Override
    public void injectShareProductImageActivity(ShareProductImageActivity activity) {
      injectShareProductImageActivity2(activity);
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
    public void injectActivity(ProductRecordActivity activity) {
    }

    @Override
    public void inject(OfflineQRCodeActivity activity) {
      injectOfflineQRCodeActivity2(activity);
    }

    @Override
    public void injectActivity(OrderReceiptActivity activity) {
      injectOrderReceiptActivity(activity);
    }

    @Override
    public void inject(SaleSettingActivity activity) {
      injectSaleSettingActivity(activity);
    }

    @Override
    public void injectComboProductQtyActivity(ComboProductQtyActivity activity) {
      injectComboProductQtyActivity2(activity);
    }

    @Override
    public void inject(OfflineScanCodeProductActivity activity) {
      injectOfflineScanCodeProductActivity(activity);
    }

    @Override
    public void inject(BarcodeActivity activity) {
      injectBarcode2(activity);
    }

    @Override
    public void inject(CloudLabelTemplateDetailActivity activity) {
      injectCloudLabelTemplateDetailActivity(activity);
    }

    @Override
    public void injectDataLoading(DataLoadingActivity activity) {
      injectDataLoadingActivity(activity);
    }

    @Override
    public void inject(OtherExpensesActivity activity) {
      injectOtherExpenses2(activity);
    }

    @Override
    public void injectWarehouseSettingActivity(WarehouseSettingActivity activity) {
      injectWarehouseSetting2(activity);
    }

    @Override
    public void inject(SpecGroupManagerActivity activity) {
      injectSpecGroupManager2(activity);
    }

    @Override
    public void injectActivity(BatchInventoryWarningActivity activity) {
      injectBatchInventoryWarning2(activity);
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
    public void injectActivity(ProductMultipleChoiceActivity activity) {
    }

    @Override
    public void injectOfflinePrintEntryActivity(OfflinePrintEntryActivity activity) {
      injectOfflinePrintEntryActivity2(activity);
    }

    @Override
    public void injectActivity(OfflineOrderPlacingActivity activity) {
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
      injectPayCloudStore(activity);
    }

    @Override
    public void inject(TransferCheckOutActivity activity) {
      injectTransferCheckOutActivity(activity);
    }

    @Override
    public void injectActivity(DeliverPrintTemplateActivity activity) {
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
      injectBrand(activity);
    }

    @Override
    public void injectCloudDecorationActivity(CloudDecorationActivity activity) {
      injectCloudDecorationActivity2(activity);
    }

    /**
     * No-op override kept to satisfy ActivityComponent.
     */
    @Override
    public void injectActivity(OfflineShoppingCartMultipleSelectActivity activity) {
    }

    @Override
    public void inject(CustomerDetailActivity activity) {
      injectCustomerDetail(activity);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplash(activity);
    }

    @Override
    public void injectActivity(OrderRefundActivity activity) {
      injectOrderRefundActivity(activity);
    }

    @Override
    public void injectMoreSettingActivity(MoreSettingActivity activity) {
      injectMoreSettingActivity2(activity);
    }

    @Override
    public void inject(OrderLogActivity activity) {
      injectOrderLogActivity(activity);
    }

    @Override
    public void injectMarketingActivity(MarketingActivity activity) {
      injectMarketingActivity2(activity);
    }

    @Override
    public void inject(ExpressListActivity activity) {
      injectExpressListActivity(activity);
    }

    @Override
    public void injectChooseLoginActivity(ChooseLoginActivity activity) {
      injectChooseLoginActivity2(activity);
    }

    @Override
    public void injectActivity(BatchModifyPriceActivity activity) {
      injectBatchModifyPrice2(activity);
    }

    @Override
    public void inject(OutBoundOrderCreateActivity activity) {
      injectOutBoundOrderCreate2(activity);
    }

    @Override
    public void inject(PayOrderActivity activity) {
      injectPayOrder(activity);
    }

    @Override
    public void inject(CorpMangerActivity activity) {
      injectCorpManger2(activity);
    }

    @Override
    public void inject(SpecAttrManagerActivity activity) {
      injectSpecAttrManager2(activity);
    }

    @Override
    public void inject(StockCheckOutActivity activity) {
      injectStockCheckOut(activity);
    }

    @Override
    public void inject(OrderReturnActivity activity) {
      injectOrderReturnActivity(activity);
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
      injectSettingActivity2(activity);
    }

    @Override
    public void inject(AddStaffActivity activity) {
      injectAddStaff2(activity);
    }

    @Override
    public void inject(WarehouseActivity activity) {
      injectWarehouse2(activity);
    }

    @Override
    public void injectCorpUpgradeActivity(CorpUpgradeActivity activity) {
      injectCorpUpgrade2(activity);
    }

    @Override
    public void injectActivity(VipWebViewActivity activity) {
      injectVipWebViewActivity(activity);
    }

    @Override
    public void inject(CorpRenewActivity activity) {
      injectCorpRenew2(activity);
    }

    @Override
    public void inject(CheckOutActivity activity) {
      injectCheckOutActivity(activity);
    }

    @Override
    public void injectActivity(VatDetailsActivity activity) {
      injectVatDetailsActivity(activity);
    }

    @Override
    public void injectMessageListActivity(MessageListActivity activity) {
      injectMessageListActivity2(activity);
    }

    @Override
    public void injectBuyPCActivity(BuyPCActivity activity) {
      injectBuyPCActivity2(activity);
    }

    @Override
    public void injectActivity(TranErrorCorrectionActivity activity) {
      injectTranErrorCorrectionActivity(activity);
    }

    @Override
    public void inject(QRCodeActivity activity) {
      injectQRCodeActivity(activity);
    }

    @Override
    public void injectActivity(ElectronicBillActivity activity) {
      injectElectronicBillActivity(activity);
    }

    @Override
    public void injectJointMallCustomerActivity(JointMallCustomerActivity activity) {
      injectJointMallCustomer(activity);
    }

    /**
     * No-op. The activity gets no members here.
     */
    @Override
    public void injectActivity(ShareBenefitManagerActivity activity) {
    }

    @Override
    public void injectBindCloudPrinterActivity(BindCloudPrinterActivity activity) {
      injectBindCloudPrinter(activity);
    }

    /**
     * No-op override kept to satisfy ActivityComponent.
     */
    @Override
    public void onAddTemplateResult(AddTemplateActivity activity) {
    }

    @Override
    public void injectActivity(DeliDeliveryOrderDetailActivity activity) {
      injectDeliDeliveryOrderDetailActivity(activity);
    }

    @Override
    public void injectMembers(EditStoreActivity activity) {
      injectEditStoreActivity(activity);
    }

    @Override
    public void injectDeliveryOrderDetailWebActivity(DeliveryOrderDetailWebActivity activity) {
      injectDeliveryOrderDetailWebActivity2(activity);
    }

    @Override
    public void injectShelves(SupplyShelvesActivity activity) {
      injectSupplyShelvesActivity(activity);
    }

    @Override
    public void inject(ProductSettingActivity activity) {
      injectProductSettingActivity(activity);
    }

    @Override
    public void injectActivity(OfflineDataLoadingActivity activity) {
      injectOfflineDataLoadingActivity(activity);
    }

    @Override
    public void inject(KpMiniSceneActivity activity) {
      injectMiniScene(activity);
    }

    @Override
    public void injectLanguageSettingActivity(LanguageSettingActivity activity) {
      injectLanguageSettingActivity2(activity);
    }

    /**
     * No-op. ScanCodeProductActivity gets nothing from this injector.
     */
    @Override
    public void injectScanCodeProductActivity(ScanCodeProductActivity activity) {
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
    public void injectActivity(StockMultipleChoiceActivity activity) {
    }

    @Override
    public void injectActivity(CustomerCategoryActivity activity) {
      injectCustomerCategory(activity);
    }

    @Override
    public void inject(SpecificationTemplateListActivity activity) {
      injectSpecificationTemplateList2(activity);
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
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private ActivityCImpl(AppComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl, Activity activity) {
      // Both parent references must be assigned before initialize runs. Anything initialize wires
      // up can then read them. Moving these assignments below the call would leave them null
      // during setup.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs last in the constructor, after every final field is set. It must stay after the
      // assignments above.
      initialize(activity);
    }

    /**
     * Static nested class, so it holds no hidden link to an enclosing ActivityCImpl. That
     * is why the activity-level component is passed in and stored explicitly, next to the two
     * parent components.
     */
    private static final class IndexedProvider implements Provider {
      private final AppComponentImpl singletonCImpl;

      private final ActivityRetainedComponentImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Fixed at construction and final, so a given provider instance never changes which id it
       * carries.
       */
      private final int id;

      /**
       * Package-private constructor. The three component references and the id are captured once,
       * and none of them can be reassigned afterwards.
       */
      IndexedProvider(AppComponentImpl singletonCImpl,
          ActivityRetainedComponentImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Each call runs the switch again, so every request builds a new object and nothing here
        // caches it. The id is fixed for the provider's life, and only id 0 has a case.
        switch (id) {
          case 0: {
            // A new StockCountPresenterFactory.create() result is passed on every call, so two
            // gets never share that value.
            return stockCountOf(
                activityCImpl,
                StockProductDetailPresenterFactory.create()
                );
          }
          default: {
            // An id with no case fails at the first get with an AssertionError carrying the id,
            // instead of quietly returning null to the caller.
            throw new AssertionError(id);
          }
        }
      }
    }

    private WeChatBindPresenterImpl injectWeChatBindPresenter(WeChatBindPresenterImpl instance) {
      com.cytatix.operator.biz.customer.detail.WeChatBindPresenterImplMembersInjector.injectUserManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private LabelPrintTemplatePresenter injectLabelPresenter(LabelPrintTemplatePresenter instance) {
      com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter_MembersInjector.injectTemplateManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      com.cytatix.operator.biz.print.label.LabelPrintTemplatePresenter_MembersInjector.injectSettingManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenter injectOfflineCheckOutPresenter(com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenter instance) {
      com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterMembersInjector.injectOfflineDataManager(instance, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
      com.cytatix.operator.biz.offline.checkout.OfflineCheckOutPresenterMembersInjector.injectOfflineOrderManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      return instance;
    }

    private FlowTypePresenter2 createFundAddFlowTypeListPresenter() {
      return new FlowTypePresenter2(singletonCImpl.createFinanceManager(), (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private OrderReturnDetailSpecsPresenterImpl provideOrderReturnSpecsHelper() {
      return new OrderReturnDetailSpecsPresenterImpl(singletonCImpl.createProductManager());
    }

    private ProductListPresenterImpl provideProductListPresenter() {
      return injectProductListFragment(ProductListPresenterModule.providePresenter());
    }

    private StockOrderPrintLabelPresenterImpl createStockOrderPrintLabelPresenter() {
      return injectStockOrderPrintLabelPresenterImpl(StockOrderPrintLabelPresenterImpl_Factory.create());
    }

    private MessagePresenter newMessagePresenter() {
      return injectBulletinPresenter(MessagePresenterFactory.create());
    }

    private ClearCustomerDebtPresenter newClearCustomerDebtPresenter() {
      return injectClearDebtPresenter(ClearCustomerDebtPresenterProvider.newInstance());
    }

    private DownloadProductPresenter provideMultipleDownloadPresenter() {
      return injectDownloadProductPresenter(DownloadProductPresenterFactory.newInstance());
    }

    private ChooseLoginPresenter newChooseLoginPresenter() {
      return injectChooseLoginPresenter(PresenterFactory.newInstance());
    }

    private TaxRateListPresenter taxRateListPresenter() {
      return injectTaxRateListPresenter(TaxRateListPresenterFactory.create());
    }

    private com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl injectOfflineOrderDetailPresenterImpl(com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterImpl instance) {
      com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterMembersInjector.injectOrderManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      com.cytatix.operator.biz.offline.order.detail.OfflineOrderDetailPresenterMembersInjector.injectCustomerManager(instance, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl injectExpressListPresenterImpl(com.cytatix.operator.biz.delivery.express.ExpressListPresenterImpl instance) {
      com.cytatix.operator.biz.delivery.express.ExpressListPresenterMembersInjector.injectExpressManager(instance, singletonCImpl.createOrderManager());
      return instance;
    }

    private com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptPresenterImpl injectOrderReceiptPresenterImpl(com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptPresenterImpl instance) {
      com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptPresenter_MembersInjector.injectReceiptManager(instance, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
      com.cytatix.operator.biz.offline.order.orderReceipt.OrderReceiptPresenter_MembersInjector.injectProductManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      return instance;
    }
  }

  /**
   * One instance per fragment scope. Dependencies come from the singleton component through its
   * static accessors. The presenters and helpers below are built anew on every call, so two
   * fragments, or two injections of one fragment, never share a presenter created here.
   */
  private static final class FragmentCImpl extends FragmentBaseComponent {
    /**
     * Points at this same object and never changes, since it is final and set to this.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Every manager passed to fragments and presenters in this class is taken from this app
     * component.
     */
    private final AppComponentImpl singletonCImpl;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Used for presenters that belong to the activity, in injectBatchPrintLabelFragment and
     * injectCustomTypeDialogFragment.
     */
    private final ActivityCImpl activityCImpl;

    private BatchPrintLabelFragment injectBatchPrintLabelFragment(
        BatchPrintLabelFragment instance) {
      // This presenter also comes through the activity component, not from a local factory.
      BatchPrintLabelFragmentMembersInjector.injectPresenter(instance, activityCImpl.createBatchPrintLabelPresenter());
      return instance;
    }

    private ProductDetailStockFragment injectProductDetailStockFragment(
        ProductDetailStockFragment instance) {
      ProductDetailStockFragmentMembersInjector.injectWarehouseManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private SearchProductPresenterImpl createProductListPresenter() {
      // The factory builds the presenter, and its members are set before it is returned, so a
      // caller never holds a presenter that is only partly injected.
      return injectProductListMembers(com.cytatix.operator.biz.product.list.SearchPresenterFactory.newInstance());
    }

    private CloudOrderFragment injectCloudOrderFragment(CloudOrderFragment instance) {
      // The presenter comes straight from its factory; no members are set on it here.
      CloudOrderFragmentMembersInjector.injectPresenter(instance, CloudOrderPresenterFactory.newInstance());
      return instance;
    }

    /**
     * Sets seven members. The presenter comes from provideProductListPresenter, and the rest come
     * from the app component.
     */
    private ProductListFragment injectProductListFragment(ProductListFragment instance) {
      ProductListFragment_MembersInjector.injectProductSettingsManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      ProductListFragment_MembersInjector.injectProductListPresenter(instance, provideProductListPresenter());

      // The names of these slots don't follow the types: the sort manager slot gets the
      // DataManager binding, the settings slot gets BasicDataManager and the shopping cart slot
      // gets UserSession. Keep these pairings when editing.
      ProductListFragment_MembersInjector.injectProductSortManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      ProductListFragment_MembersInjector.injectShoppingCartManager(instance, singletonCImpl.createProductManager());
      ProductListFragment_MembersInjector.injectProductOrderManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      ProductListFragment_MembersInjector.injectProductDataManager(instance, singletonCImpl.createPrintManager());
      ProductListFragment_MembersInjector.injectProductUiHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    /**
     * Builds the presenter through its factory, then sets its StockOrderManager,
     * BasicDataManager and ModuleFlagChecker before returning it.
     */
    private StockOrderListPresenter createStockOrderListPresenter() {
      return injectStockOrderListMembers(StockOrderListPresenterFactory.provide());
    }

    /**
     * The presenter comes from provideCluePresenter. The API and corporation managers come from
     * the app component.
     */
    private ClueFragment injectClueFragment2(ClueFragment instance) {
      ClueFragmentMembersInjector.injectPresenter(instance, new app.inject.CluePresenter());
      ClueFragmentMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      ClueFragmentMembersInjector.injectStockManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Sets the three managers on a ProductListPresenter and returns the same instance.
     */
    private ProductListPresenter injectProductCommonMembers(ProductListPresenter instance) {
      ProductListPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      ProductListPresenterMembersInjector.injectLabelManager(instance, singletonCImpl.createPrintManager());
      ProductListPresenterMembersInjector.injectSettingManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * Builds the presenter through its factory and sets its DataManager before returning it.
     */
    private WarehousingSheetPresenterImpl createStockOrderLogPresenter() {
      return injectStockOrderLogMembers(WarehousingPresenterFactory.newInstance());
    }

    /**
     * The managers are set before the presenter from provideSelectClueHelper.
     */
    private ClueListFragment injectClueListFragment2(ClueListFragment instance) {
      ClueListFragmentMembersInjector.injectPresenter(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      ClueListFragmentMembersInjector.injectTokenManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      ClueListFragmentMembersInjector.injectAdapterFactory(instance, new com.cytatix.operator.biz.outBoundDelivery.create.selectClue.ClueListPresenter(singletonCImpl.createDeliveryManager()));
      return instance;
    }

    /**
     * Sets the DataManager, the presenter from provideMultipleSelectPresenter, and the
     * BasicDataManager.
     */
    private ProductMultipleChoiceFragment injectProductMultipleChoiceFragment(
        ProductMultipleChoiceFragment instance) {
      ProductFragmentMembersInjector.injectFragmentApi(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      ProductFragmentMembersInjector.injectFragmentManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      ProductFragmentMembersInjector.injectFragmentPresenter(instance, provideMultipleSelectPresenter());
      return instance;
    }

    /**
     * Builds the presenter through its factory and runs injectStockShoppingCart on it before
     * returning it.
     */
    private StockShoppingCartPresenter createStockShoppingCartPresenter() {
      return injectStockShoppingCartPresenter(StockShoppingCartPresenterFactory.newInstance());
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
      ProductMultipleChoicePresenterMembersInjector.injectApi(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      ProductMultipleChoicePresenterMembersInjector.injectUserManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      ProductMultipleChoicePresenterMembersInjector.injectProductService(instance, singletonCImpl.createProductManager());
      return instance;
    }

    /**
     * Builds the presenter through its factory and runs injectSupplierProductHelper on it before
     * returning it.
     */
    private SupplierProductListPresenter createSupplierProductPresenter() {
      return injectSupplierProductListPresenter(SupplierProductListPresenterFactory.newInstance());
    }

    private CommonShoppingCartFragment injectCommonShoppingCartFragment(
        CommonShoppingCartFragment instance) {
      CommonShoppingCartMembersInjector.injectShoppingCartManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      CommonShoppingCartMembersInjector.injectPresenter(instance, provideShoppingCartCommonHelper());
      return instance;
    }

    private ProductRecordFragment injectProductRecordFragment(ProductRecordFragment instance) {
      // The presenter comes straight from its factory; no members are set on it here.
      ProductRecordFragmentMembersInjector.injectPresenter(instance, ProductRecordPresenterFactory.create());
      return instance;
    }

    /**
     * Sets the DataManager and UserSession on an existing shopping cart presenter.
     */
    private ShoppingCartPresenter provideShoppingCartCommonHelper() {
      return injectShoppingCartMembers(com.cytatix.operator.biz.shoppingCart.shoppingCart.common.ShoppingCartPresenterFactory.create());
    }

    private ShoppingCartPresenter injectShoppingCartMembers(ShoppingCartPresenter instance) {
      ShoppingCartPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      ShoppingCartPresenterMembersInjector.injectSettingsManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private SearchProductListFragment injectSearchProductListFragment2(
        SearchProductListFragment instance) {
      SearchProductListFragmentMembersInjector.injectManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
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
      CopyProductDetailFragmentMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      CopyProductDetailFragmentMembersInjector.injectHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    private SpeechFragment injectSpeechFragment(SpeechFragment instance) {
      SpeechFragment_MembersInjector.injectPresenter(instance, new app.voice.VoiceSearchPresenter());
      return instance;
    }

    /**
     * Builds the presenter through its factory and runs injectTransferShoppingCartHelper on it
     * before returning it.
     */
    private TransferShoppingCartPresenter createTransferShoppingCartPresenter() {
      return injectTransferShoppingCartPresenter(TransferShoppingCartPresenterFactory.newInstance());
    }

    private CopyProductListFragment injectCopyProductListFragment(
        CopyProductListFragment instance) {
      CopyProductListFragmentMembersInjector.injectPresenter(instance, provideCopyArchiveHelper());
      return instance;
    }

    private StockCommonFragment injectStockCommonFragment(StockCommonFragment instance) {
      CommonFragmentMembersInjector.injectPresenter(instance, provideStockCommonPresenter());
      return instance;
    }

    /**
     * Only the DataManager is set on this presenter.
     */
    private CopyProductListPresenter injectCopyArchiveMembers(CopyProductListPresenter instance) {
      CopyProductListPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * Sets the DataManager and UserSession on an existing stock common presenter.
     */
    private StockCommonPresenter injectStockShoppingCartCommonMembers(
        StockCommonPresenter instance) {
      StockCommonPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      StockCommonPresenterMembersInjector.injectSettingManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    private CustomTypeDialogFragment injectCustomTypeDialogFragment(
        CustomTypeDialogFragment instance) {
      // This presenter comes from the activity component this fragment component was built with,
      // not from a factory here. Fragments in the same component reach it through that same
      // object.
      CustomTypeDialogFragmentMembersInjector.injectPresenter(instance, new FlowTypePresenter2(singletonCImpl.createFinanceManager(), (BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
      return instance;
    }

    private StockCountFragment injectStockCountFragment(StockCountFragment instance) {
      StockCountFragmentMembersInjector.injectPresenter(instance, provideStockSheetListPresenter());
      StockCountFragmentMembersInjector.injectManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    private CustomerListFragment injectCustomerListFragment2(CustomerListFragment instance) {
      CustomerListFragmentMembersInjector.injectPresenter(instance, customerListPresenter());
      CustomerListFragmentMembersInjector.injectCustomerManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Only the DataManager is set on this presenter.
     */
    private StockSheetListPresenter injectStockCountGroupMembers(StockSheetListPresenter instance) {
      StockCountPresenterMembersInjector2.injectManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * This type is written out in full because two classes share the simple name
     * CustomerListFragment. The imported one, from customer.customerlist, is handled by
     * injectCustomerListFragment.
     */
    private com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragment injectSelectCustomerListFragment(
        com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragment instance) {
      com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragmentMembersInjector.injectPresenter(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragmentMembersInjector.injectTokenManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragmentMembersInjector.injectAdapterFactory(instance, provideSelectCustomerPresenter());
      return instance;
    }

    private StockCountSearchProductListFragment injectStockCountSearchProductListFragment2(
        StockCountSearchProductListFragment instance) {
      // createProductListPresenter is called on every injection, so each fragment gets its own
      // SearchProductPresenterImpl. Two fragments never share one through this path.
      StockCountSearchProductListFragmentMembersInjector.injectPresenter(instance, createProductListPresenter());
      return instance;
    }

    private CustomerListPresenter injectCustomerMembers(CustomerListPresenter instance) {
      CustomerListPresenterMembersInjector.injectCustomerManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Only the DataManager is set. createProductListPresenter uses this for every
     * SearchProductPresenterImpl it builds.
     */
    private SearchProductPresenterImpl injectProductListMembers(SearchProductPresenterImpl instance) {
      SearchPresenterMembersInjector.injectCartManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    private DeliveryListFragment injectDeliveryListFragment(DeliveryListFragment instance) {
      DeliveryListFragment_MembersInjector.injectPresenter(instance, provideDeliveryPresenter());
      DeliveryListFragment_MembersInjector.injectSessionManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());

      DeliveryListFragment_MembersInjector.injectDataManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      DeliveryListFragment_MembersInjector.injectPermissionChecker(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    private StockInFragment injectStockInFragment(StockInFragment instance) {
      StockInFragmentMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      return instance;
    }

    /**
     * Sets the DataManager and OrderManager on an existing delivery presenter.
     */
    private DeliveryPresenter injectDeliveryMembers(DeliveryPresenter instance) {
      DeliveryPresenter_MembersInjector.injectDeliveryManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      DeliveryPresenter_MembersInjector.injectOrderManager(instance, singletonCImpl.createOrderManager());
      return instance;
    }

    private StockOrderListFragment injectStockOrderListFragment(StockOrderListFragment instance) {
      // A new StockOrderListPresenter is built for each fragment injected here; none is reused
      // across calls.
      StockOrderListMembersInjector.injectPresenter(instance, createStockOrderListPresenter());
      StockOrderListMembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private DeliveryOrderListFragment injectDeliveryOrderListFragment(
        DeliveryOrderListFragment instance) {
      DeliveryOrderListFragment_MembersInjector.injectPresenter(instance, provideDeliveryOrderPresenter());
      DeliveryOrderListFragment_MembersInjector.injectSessionManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * StockOrderManager comes from a typed getter. The other two members go through providers and
     * casts.
     */
    private StockOrderListPresenter injectStockOrderListMembers(StockOrderListPresenter instance) {
      StockOrderListPresenter_MembersInjector.setStockOrderManager(instance, singletonCImpl.createStockManager());
      StockOrderListPresenter_MembersInjector.setCorporationManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      StockOrderListPresenter_MembersInjector.setFeatureConfig(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    /**
     * Only the DataManager is set on this presenter.
     */
    private DeliveryOrderListPresenter injectDeliveryOrderMembers(DeliveryOrderListPresenter instance) {
      DeliveryOrderListPresenter_MembersInjector.injectSessionManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    /**
     * Only the module flag checker and BasicDataManager are set; this fragment gets no presenter
     * here.
     */
    private StockOrderPlacingFragment injectStockOrderPlacingFragment(
        StockOrderPlacingFragment instance) {
      StockOrderPlacingFragment_MembersInjector.injectShopSettings(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      StockOrderPlacingFragment_MembersInjector.injectShopManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Only the module flag checker and BasicDataManager are set; this fragment gets no presenter
     * here.
     */
    private InStockOrderPlacingFragment injectInStockOrderPlacingFragment(
        InStockOrderPlacingFragment instance) {
      InStockOrderPlacingFragment_MembersInjector.injectUtilHelper(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      InStockOrderPlacingFragment_MembersInjector.injectStockManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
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
      IncomeFlowFragmentMembersInjector.injectStoreManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      IncomeFlowFragmentMembersInjector.injectPayTypeProvider(instance, singletonCImpl.payTypeProvider);
      return instance;
    }

    private WarehousingSheetPresenterImpl injectStockOrderLogMembers(
        WarehousingSheetPresenterImpl instance) {
      WarehousingSheetPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      return instance;
    }

    private IncomeFlowPresenter injectIncomeFlowMembers(IncomeFlowPresenter instance) {
      IncomeFlowMembersInjector.injectFinanceService(instance, singletonCImpl.createFinanceManager());
      IncomeFlowMembersInjector.injectStoreManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Sets the BasicDataManager and ProductManager; this fragment gets no presenter here.
     */
    private StockProductDetailFragment injectStockProductDetailFragment2(
        StockProductDetailFragment instance) {
      StockProductDetailFragment_MembersInjector.injectStockManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      StockProductDetailFragment_MembersInjector.injectProductManager(instance, singletonCImpl.createProductManager());
      return instance;
    }

    /**
     * Sets six app-wide managers. Each one is fetched from its provider again on every injection.
     */
    private MainDrawerFragment injectMainDrawerFragment(MainDrawerFragment instance) {
      MainDrawerFragmentMembersInjector.injectBulletinManager(instance, (BulletinManager) singletonCImpl.bulletinManagerProvider.get());
      MainDrawerFragmentMembersInjector.injectServiceManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      MainDrawerFragmentMembersInjector.injectLoginManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      MainDrawerFragmentMembersInjector.injectApiManager(instance, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      MainDrawerFragmentMembersInjector.injectPermissionManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      MainDrawerFragmentMembersInjector.injectSettings(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

    private StockShoppingCartFragment injectStockShoppingCartFragment(
        StockShoppingCartFragment instance) {
      StockShoppingCartFragmentMembersInjector.injectCart(instance, createStockShoppingCartPresenter());
      // A new StockShoppingCartPresenter is built for every injection.
      StockShoppingCartFragmentMembersInjector.injectPresenter(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      StockShoppingCartFragmentMembersInjector.injectCartUtils(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      return instance;
    }

        private MainProductsFragment injectMainProductsFragment2(MainProductsFragment fragment) {
            MainProductsFragment_MembersInjector.injectManager(fragment, (AppManager) singletonCImpl.dataManagerProvider.get());
            return fragment;
        }

        private StockShoppingCartPresenter injectStockShoppingCartPresenter(StockShoppingCartPresenter presenter) {
            StockShoppingCartPresenterMembersInjector.injectDataManager(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
            return presenter;
        }

        private MainShoppingCartFragment injectMainShoppingCartFragment2(MainShoppingCartFragment fragment) {
            ShoppingCartFragmentMembersInjector.injectDataManager(fragment, (AppManager) singletonCImpl.dataManagerProvider.get());
            ShoppingCartFragmentMembersInjector.injectAuthorityManager(fragment, (UserSession) singletonCImpl.sessionManagerProvider.get());
            ShoppingCartFragmentMembersInjector.injectSettingManager(fragment, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            // mainShoppingCartPresenter() creates and injects a new presenter for this call.
            // Injecting the same fragment twice replaces the first presenter with a second,
            // separate one.
            ShoppingCartFragmentMembersInjector.injectPresenter(fragment, mainShoppingCartPresenter());
            ShoppingCartFragmentMembersInjector.injectBulletinManager(fragment, (BulletinManager) singletonCImpl.bulletinManagerProvider.get());
            return fragment;
        }

        private SupplierListFragment injectSupplierListFragment2(SupplierListFragment fragment) {
            SupplierListFragment_MembersInjector.injectSupplierManager(fragment, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

            // The presenter comes straight from its factory and no member injection runs on it, so
            // nothing is injected into it here. Only the fragment receives the corporation
            // manager.
            SupplierListFragment_MembersInjector.injectPresenter(fragment, SupplierListPresenter_Factory.newInstance());
            return fragment;
        }

        private SupplierNameSearchFragment injectSupplierNameSearchFragment2(SupplierNameSearchFragment fragment) {
            SupplierNameSearchFragmentMembersInjector.injectSupplierManager(fragment, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

            SupplierNameSearchFragmentMembersInjector.injectPresenter(fragment, com.cytatix.operator.biz.supplier.search.SupplierNameSearchPresenterFactory.newInstance());
            return fragment;
        }

        private OfflineCommonShoppingCartFragment injectOfflineCommonShoppingCartFragment2(OfflineCommonShoppingCartFragment fragment) {
            OfflineCommonShoppingCartFragment_MembersInjector.injectPresenterImpl(fragment, injectCommonShoppingCartPresenterImpl(com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenterImpl_Factory.newInstance()));
            return fragment;
        }

        private SupplierProductListFragment injectSupplierProductListFragment2(SupplierProductListFragment fragment) {
            SupplierProductListFragmentMembersInjector.injectPresenter(fragment, createSupplierProductPresenter());
            SupplierProductListFragmentMembersInjector.injectDataManager(fragment, singletonCImpl.createProductManager());
            return fragment;
        }

        private SupplierProductListPresenter injectSupplierProductListPresenter(SupplierProductListPresenter presenter) {
            SupplierProductListPresenterMembersInjector.injectProductService(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
            SupplierProductListPresenterMembersInjector.injectDataManager(presenter, singletonCImpl.createProductManager());
            SupplierProductListPresenterMembersInjector.injectSettingsManager(presenter, (UserSession) singletonCImpl.sessionManagerProvider.get());
            return presenter;
        }

        private OfflineCustomerListFragment injectOfflineCustomerListFragment2(OfflineCustomerListFragment fragment) {
            OfflineCustomerListFragmentMembersInjector.injectPresenter(fragment, offlineCustomerListPresenter());
            OfflineCustomerListFragmentMembersInjector.injectSaleManager(fragment, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            return fragment;
        }

        private TargetClientFragment injectTargetClientFragment2(TargetClientFragment fragment) {
            // The presenter comes from targetClientPresenter(), which builds a new one on each
            // call.
            TargetClientFragment_MembersInjector.injectPresenter(fragment, new com.cytatix.operator.biz.more.fund.addflow.select.TargetClientPresenter2((BasicDataManager) singletonCImpl.corporationManagerProvider.get()));
            return fragment;
        }

        private OfflineCustomerPresenterImpl injectOfflineCustomerListPresenter(OfflineCustomerPresenterImpl presenter) {
            OfflineCustomerPresenterMembersInjector.injectSaleManager(presenter, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            OfflineCustomerPresenterMembersInjector.injectCartManager(presenter, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
            return presenter;
        }

        private TransactionFlowFragment injectTransactionFlowFragment2(TransactionFlowFragment fragment) {
            // Factory-only presenter: no member injection runs on it.
            TransactionFlowFragment_MembersInjector.injectPresenter(fragment, com.cytatix.operator.biz.customer.financeflow.FinanceFlowPresenterFactory.createPresenter());
            return fragment;
        }

        private OfflineOrderListFragment injectOfflineOrderListFragment2(OfflineOrderListFragment fragment) {
            // A new, injected presenter is made for this fragment on every call.
            OfflineOrderListMembers.injectPresenter(fragment, injectOfflineOrderListPresenterImpl(com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterFactory.newInstance()));
            OfflineOrderListMembers.injectOfflineOrderManager(fragment, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            return fragment;
        }

        private TransferOrderListFragment injectTransferOrderListFragment2(TransferOrderListFragment fragment) {
            TransferOrderListFragmentMembersInjector.injectPresenter(fragment, createTransferOrderPresenter());

            TransferOrderListFragmentMembersInjector.injectWarehouseDialog(fragment, (WarehouseDialog) singletonCImpl.warehouseDialogProvider.get());
            return fragment;
        }

        private OfflineOrderPlacingFragment injectOfflineOrderPlacingFragment2(OfflineOrderPlacingFragment fragment) {
            OfflineOrderPlacingFragment_MembersInjector.injectOfflineProductManager(fragment, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            return fragment;
        }

        private TransferOrderPlacingFragment injectTransferOrderPlacingFragment2(TransferOrderPlacingFragment fragment) {
            PlacingFragmentMembersInjector.injectManager(fragment, singletonCImpl.createTransferManager());
            return fragment;
        }

        private OfflineProductListFragment injectOfflineProductListFragment2(OfflineProductListFragment fragment) {
            OfflineProductListFragmentMembersInjector.injectPresenter(fragment, offlineProductListPresenter());
            OfflineProductListFragmentMembersInjector.injectOfflineManager(fragment, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            return fragment;
        }

        private TransferShoppingCartFragment injectTransferShoppingCartFragment2(TransferShoppingCartFragment fragment) {
            // The presenter is built first with its own transfer repository. The fragment then
            // gets its repository and dialog from the same bindings.
            TransferShoppingCartFragment_MembersInjector.injectPresenter(fragment, createTransferShoppingCartPresenter());
            TransferShoppingCartFragment_MembersInjector.injectManager(fragment, singletonCImpl.createTransferManager());
            TransferShoppingCartFragment_MembersInjector.injectWarehouseDialog(fragment, (WarehouseDialog) singletonCImpl.warehouseDialogProvider.get());
            return fragment;
        }

        private OfflineProductPresenter injectOfflineProductListPresenter(OfflineProductPresenter presenter) {
            OfflineProductPresenterMembersInjector.injectProductManager(presenter, (OfflineProductManager) singletonCImpl.offlineProductManagerProvider.get());
            OfflineProductPresenterMembersInjector.injectOfflineManager(presenter, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            OfflineProductPresenterMembersInjector.injectCartManager(presenter, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
            return presenter;
        }

        private TransferShoppingCartPresenter injectTransferShoppingCartPresenter(TransferShoppingCartPresenter presenter) {
            TransferShoppingCartPresenterMembersInjector.injectTransferCartManager(presenter, singletonCImpl.createTransferManager());
            TransferShoppingCartPresenterMembersInjector.injectTransferOrderRepository(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
            TransferShoppingCartPresenterMembersInjector.injectProductManager(presenter, singletonCImpl.createProductManager());
            TransferShoppingCartPresenterMembersInjector.injectDataChangeManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());

            // A new page request from its factory is made for each presenter, so two transfer cart
            // presenters never share one request object.
            TransferShoppingCartPresenterMembersInjector.injectPageRequest(presenter, TransferShoppingCartPageRequest_Factory.newInstance());
            TransferShoppingCartPresenterMembersInjector.injectShoppingCartSettings(presenter, (UserSession) singletonCImpl.sessionManagerProvider.get());
            return presenter;
        }

        private OfflineProductMultipleSelectFragment injectOfflineProductMultipleSelectFragment2(OfflineProductMultipleSelectFragment fragment) {
            OfflineProductMultipleSelectFragmentMembersInjector.injectOfflineManager(fragment, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            OfflineProductMultipleSelectFragmentMembersInjector.injectProductManager(fragment, (OfflineProductManager) singletonCImpl.offlineProductManagerProvider.get());
            // The presenter is taken straight from its factory with no member injection. Only the
            // fragment receives the offline managers.
            OfflineProductMultipleSelectFragmentMembersInjector.injectPresenter(fragment, com.cytatix.operator.biz.offline.product.multipleSelect.OfflineProductMultipleSelectPresenterFactory.newInstance());
            return fragment;
        }

        private VisitorListFragment injectVisitorListFragment2(VisitorListFragment fragment) {
            // Factory-only presenter. It is new on each injection and nothing is injected into it.
            VisitorListFragment_MembersInjector.injectPresenter(fragment, VisitorListPresenter_Factory.newInstance());
            return fragment;
        }

        private OfflineShoppingCartFragment injectOfflineShoppingCartFragment2(OfflineShoppingCartFragment fragment) {
            OfflineShoppingCartFragment_MembersInjector.injectPresenter(fragment, injectOfflineShoppingCartPresenter2(com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2Factory.newInstance()));
            OfflineShoppingCartFragment_MembersInjector.injectOfflineProductManager(fragment, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            return fragment;
        }

        private WarehouseOrderFragment injectWarehouseOrderFragment2(WarehouseOrderFragment fragment) {
            WarehouseOrderMembersInjector.injectOrderManager(fragment, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            return fragment;
        }

        private OfflineShoppingCartMultipleSelectFragment injectOfflineShoppingCartMultipleSelectFragment2(OfflineShoppingCartMultipleSelectFragment fragment) {
            // The fragment gets OfflineProductManager itself, while its presenter receives
            // OfflineManager2. The two dependencies are split between fragment and presenter.
            OfflineShoppingCartMultipleSelectFragmentMembersInjector.injectPresenter(fragment, offlineShoppingCartMultipleSelectPresenter());
            OfflineShoppingCartMultipleSelectFragmentMembersInjector.injectProductManager(fragment, (OfflineProductManager) singletonCImpl.offlineProductManagerProvider.get());
            return fragment;
        }

        /**
         * Presenter helpers follow one pattern: a bare instance from the factory's newInstance(),
         * then the matching inject method sets its fields. Skipping the second step leaves every
         * injected field of the presenter unset.
         */
        private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter mainShoppingCartPresenter() {
            return injectMainShoppingCartPresenter(com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterFactory.newInstance());
        }

        private com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter injectMainShoppingCartPresenter(
            com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenter presenter) {
            com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterMembersInjector.injectDataManager(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
            com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterMembersInjector.injectSettingManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            com.cytatix.operator.biz.shoppingCart.shoppingCart.ShoppingCartPresenterMembersInjector.injectCartStateManager(presenter, singletonCImpl.createOrderManager());
            return presenter;
        }

        private OfflineMultipleSelectPresenterImpl injectOfflineShoppingCartMultipleSelectPresenter(OfflineMultipleSelectPresenterImpl presenter) {
            OfflineMultipleSelectPresenter_MembersInjector.injectCartManager(presenter, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
            return presenter;
        }

        private OfflineCustomerPresenterImpl offlineCustomerListPresenter() {
            return injectOfflineCustomerListPresenter(OfflineCustomerPresenterFactory.newInstance());
        }

        private OrderDeliverysFragment injectOrderDeliverysFragment2(OrderDeliverysFragment fragment) {
            // Factory-only presenter. Nothing is injected into it, and each fragment injection
            // makes a new one.
            OrderDeliverysFragmentInjector.injectPresenter(fragment, com.cytatix.operator.biz.order.log.OrderDeliverysPresenterFactory.provideDeliverysPresenter());
            return fragment;
        }

        private OrderDetailFragment injectOrderDetailFragment2(OrderDetailFragment fragment) {
            OrderDetailFragmentInjector.injectPrintManager(fragment, singletonCImpl.createPrintManager());
            OrderDetailFragmentInjector.injectTkManager(fragment, (UserSession) singletonCImpl.sessionManagerProvider.get());
            OrderDetailFragmentInjector.injectDataManager(fragment, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            // The presenter is created and fully injected here, before the fragment's repository
            // field is set on the next line.
            OrderDetailFragmentInjector.injectPresenter(fragment, orderDetailPresenter());
            OrderDetailFragmentInjector.injectAdManager(fragment, singletonCImpl.createOrderManager());
            OrderDetailFragmentInjector.injectUtils(fragment, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
            return fragment;
        }

        private OfflineProductPresenter offlineProductListPresenter() {
            return injectOfflineProductListPresenter(OfflineProductPresenterFactory.newInstance());
        }

        private OrderDetailPresenter injectOrderDetailPresenter(OrderDetailPresenter presenter) {
            OrderDetailPresenterInjector.injectRepository(presenter, singletonCImpl.createOrderManager());
            OrderDetailPresenterInjector.injectDataManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            OrderDetailPresenterInjector.injectTkManager(presenter, (UserSession) singletonCImpl.sessionManagerProvider.get());
            OrderDetailPresenterInjector.injectAdManager(presenter, singletonCImpl.createDeliveryManager());
            return presenter;
        }

        private OfflineMultipleSelectPresenterImpl offlineShoppingCartMultipleSelectPresenter() {
            return injectOfflineShoppingCartMultipleSelectPresenter(OfflineMultipleSelectPresenter_Factory.newInstance());
        }

        private OrderFlowsFragment injectOrderFlowsFragment2(OrderFlowsFragment fragment) {
            // Factory-only presenter, new on each fragment injection.
            OrderFlowsFragmentInjector.injectPresenter(fragment, com.cytatix.operator.biz.order.log.OrderFlowsPresenterFactory.provideFlowsPresenter());
            return fragment;
        }

        private OrderListFragment injectOrderListFragment2(OrderListFragment fragment) {
            OrderListFragmentMembersInjector.injectPresenter(fragment, orderListPresenter());
            OrderListFragmentMembersInjector.injectManager(fragment, (UserSession) singletonCImpl.sessionManagerProvider.get());
            OrderListFragmentMembersInjector.injectSettings(fragment, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
            return fragment;
        }

        /**
         * Each call makes a separate presenter, so two detail fragments never share one.
         */
        private OrderDetailPresenter orderDetailPresenter() {
            return injectOrderDetailPresenter(OrderDetailPresenterFactory.provideDetailPresenter());
        }

        private OrderListPresenter injectOrderListPresenter(OrderListPresenter presenter) {
            OrderListPresenterMembersInjector.injectPermissionManager(presenter, (UserSession) singletonCImpl.sessionManagerProvider.get());
            OrderListPresenterMembersInjector.injectCustomerManager(presenter, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
            OrderListPresenterMembersInjector.injectOrderRepository(presenter, singletonCImpl.createDeliveryManager());
            OrderListPresenterMembersInjector.injectSettingsHelper(presenter, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
            OrderListPresenterMembersInjector.injectOrderManager(presenter, singletonCImpl.createOrderManager());
            return presenter;
        }

        /**
         * Each call makes a separate presenter, so two order list fragments never share one.
         */
        private OrderListPresenter orderListPresenter() {
            return injectOrderListPresenter(OrderListPresenterFactory.createPresenter());
        }

        /**
         * A new presenter from the factory, passed through injectCustomerListPresenter before it
         * is returned.
         */
        private CustomerListPresenter customerListPresenter() {
            return injectCustomerMembers(CustomerListPresenterFactory.newCustomerListPresenter());
        }

        private OrderOperationsFragment injectOrderOperationsFragment2(OrderOperationsFragment fragment) {
            // Factory-only presenter, new on each fragment injection.
            OrderOperationsFragmentInjector.injectPresenter(fragment, com.cytatix.operator.biz.order.log.OrderOperationsPresenterFactory.provideOperationsPresenter());
            return fragment;
        }

    /**
     * The corporation and delivery managers go into the constructor first, and members injection
     * then sets the session manager. The presenter's constructor therefore cannot rely on the
     * session manager.
     */
    private OutBoundDeliveryPresenter provideOutBoundDeliveryPresenter() {
      return injectOutBoundDeliveryPresenterMembers(OutBoundDeliveryPresenterFactory.newInstance((BasicDataManager) singletonCImpl.corporationManagerProvider.get(), singletonCImpl.createDeliveryManager()));
    }

    /**
     * Builds a new presenter on every call from the delivery manager alone. No members injection
     * follows, so it gets nothing beyond that constructor argument.
     */
    private com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListPresenter provideSelectCustomerPresenter() {
      return new com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListPresenter(singletonCImpl.createDeliveryManager());
    }

    /**
     * Sets three fields on an existing fragment and returns the same object. Each manager is
     * fetched through its provider at injection time and is not cached in this component.
     */
    private OrderPlacingFragment injectOrderPlacingMembers(OrderPlacingFragment instance) {
      OrderPlacingFragment_MembersInjector.injectStockSettings(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      OrderPlacingFragment_MembersInjector.injectCartManager(instance, singletonCImpl.createOrderManager());
      OrderPlacingFragment_MembersInjector.injectOrderSettings(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * newInstance takes no arguments. The app and print managers arrive only through the members
     * injection that follows, so they are not available to the presenter's constructor.
     */
    private ProductDetailPresenter provideProductDetailPresenter() {
      return injectProductDetailPresenterMembers(ProductDetailPresenterFactory.newProductDetailPresenter());
    }

    private DeliveryPresenter provideDeliveryPresenter() {
      return injectDeliveryMembers(DeliveryPresenterFactory.newInstance());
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
      OutBoundDeliveryOrderListMembersInjector.injectSession(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      OutBoundDeliveryOrderListMembersInjector.injectManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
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
      OutBoundDeliveryPresenterMembersInjector.injectManager(instance, (UserSession) singletonCImpl.sessionManagerProvider.get());
      return instance;
    }

    /**
     * The fund flow helper is built per injection by provideFundAllFlowHelper. The pay type is
     * passed as returned by payTypeProvider, without a get().
     */
    private AllFlowFragment injectAllFlowMembers(AllFlowFragment instance) {
      AllFlowFragmentMembersInjector.injectManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      AllFlowFragmentMembersInjector.injectPresenter(instance, injectFundFlowMembers(com.cytatix.operator.biz.more.fund.allflow.FundAllFlowPresenter_Factory.create()));
      AllFlowFragmentMembersInjector.injectPayTypeProvider(instance, singletonCImpl.payTypeProvider);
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
      FundAllFlowPresenter_MembersInjector.injectOrderManager(instance, singletonCImpl.createFinanceManager());

      FundAllFlowPresenter_MembersInjector.injectFundManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    /**
     * Completes a presenter that was built with no constructor arguments. Nothing besides these
     * two managers is set here.
     */
    private ProductDetailPresenter injectProductDetailPresenterMembers(
        ProductDetailPresenter instance) {
      ProductDetailPresenterMembersInjector.injectDataManager(instance, (AppManager) singletonCImpl.dataManagerProvider.get());
      ProductDetailPresenterMembersInjector.injectPrintManager(instance, singletonCImpl.createPrintManager());
      return instance;
    }

    private StockSheetListPresenter provideStockSheetListPresenter() {
      return injectStockCountGroupMembers(StockCountPresenterFactory2.create());
    }

    /**
     * The public inject overrides below are the entry points for fragments. Each one hands the
     * fragment to its matching private injector and mutates it in place, returning nothing.
     */
    @Override
    public void injectFragment(OfflineShoppingCartMultipleSelectFragment fragment) {
      injectOfflineShoppingCartMultipleSelectFragment2(fragment);
    }

    @Override
    public void injectFragment(CustomerListFragment fragment) {
      injectCustomerListFragment2(fragment);
    }

    @Override
    public void inject(OutBoundDeliveryOrderListFragment fragment) {
      injectOutBoundDeliveryOrderListMembers(fragment);
    }

    @Override
    public void inject(CustomTypeDialogFragment fragment) {
      injectCustomTypeDialogFragment(fragment);
    }

    @Override
    public void inject(OfflineCommonShoppingCartFragment fragment) {
      injectOfflineCommonShoppingCartFragment2(fragment);
    }

    @Override
    public void injectFragment(SupplierListFragment fragment) {
      injectSupplierListFragment2(fragment);
    }

    @Override
    public void injectMainProductsFragment(MainProductsFragment fragment) {
      injectMainProductsFragment2(fragment);
    }

    @Override
    public void injectFragment(CopyProductDetailFragment fragment) {
      injectCopyProductDetailFragment(fragment);
    }

    @Override
    public void injectFragment(OfflineOrderPlacingFragment fragment) {
      injectOfflineOrderPlacingFragment2(fragment);
    }

    @Override
    public void inject(OfflineProductListFragment fragment) {
      injectOfflineProductListFragment2(fragment);
    }

    @Override
    public void injectFragment(CloudOrderFragment fragment) {
      injectCloudOrderFragment(fragment);
    }

    @Override
    public void inject(TransferShoppingCartFragment fragment) {
      injectTransferShoppingCartFragment2(fragment);
    }

    @Override
    public void injectFragment(ColumnSettingFragment fragment) {
      injectColumnSettingFragment(fragment);
    }

    /**
     * Injects nothing, so OutBoundSpecsFragment receives no members from this component.
     */
    @Override
    public void injectOutBoundSpecsFragment(OutBoundSpecsFragment fragment) {}

    @Override
    public void inject(TargetClientFragment fragment) {
      injectTargetClientFragment2(fragment);
    }

    @Override
    public void injectFragment(SupplierNameSearchFragment fragment) {
      injectSupplierNameSearchFragment2(fragment);
    }

    @Override
    public void inject(MainDrawerFragment fragment) {
      injectMainDrawerFragment(fragment);
    }

    @Override
    public void inject(BatchPrintLabelFragment fragment) {
      injectBatchPrintLabelFragment(fragment);
    }

    @Override
    public void inject(OrderFlowsFragment fragment) {
      injectOrderFlowsFragment2(fragment);
    }

    @Override
    public void inject(OrderListFragment fragment) {
      injectOrderListFragment2(fragment);
    }

    @Override
    public void inject(StockShoppingCartFragment fragment) {
      injectStockShoppingCartFragment(fragment);
    }

    @Override
    public void injectStockCountSearchProductListFragment(StockCountSearchProductListFragment fragment) {
      injectStockCountSearchProductListFragment2(fragment);
    }

    @Override
    public void inject(DeliveryOrderListFragment fragment) {
      injectDeliveryOrderListFragment(fragment);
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
    public void injectFragment(ShoppingCartMultipleSelectFragment fragment) {}

    /**
     * Delegates to the activity component, so fragments take their view model factory from the
     * same source as their host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(SpeechFragment fragment) {
      injectSpeechFragment(fragment);
    }

    @Override
    public void injectFragment(CopyProductListFragment fragment) {
      injectCopyProductListFragment(fragment);
    }

    @Override
    public void injectOrderPlacingFragment(OrderPlacingFragment fragment) {
      injectOrderPlacingMembers(fragment);
    }

    @Override
    public void inject(CommonShoppingCartFragment fragment) {
      injectCommonShoppingCartFragment(fragment);
    }

    @Override
    public void injectClueFragment(ClueFragment fragment) {
      injectClueFragment2(fragment);
    }

    @Override
    public void inject(OrderDetailFragment fragment) {
      injectOrderDetailFragment2(fragment);
    }

    @Override
    public void inject(com.cytatix.operator.biz.order.orderdetail.OrderPreviewFragment fragment) {
      com.cytatix.operator.biz.order.orderdetail.OrderPreviewFragmentInjector.injectApiManager(fragment, (KpOperatorApiManager) singletonCImpl.apiManagerProvider.get());
      com.cytatix.operator.biz.order.orderdetail.OrderPreviewFragmentInjector.injectPrintManager(fragment, singletonCImpl.createPrintManager());
    }

    @Override
    public void inject(com.cytatix.operator.biz.product.productDetail.ProductDetailFragment fragment) {
      ProductDetailPresenter presenter = ProductDetailPresenterFactory.newProductDetailPresenter();
      ProductDetailPresenterMembersInjector.injectDataManager(presenter, (AppManager) singletonCImpl.dataManagerProvider.get());
      ProductDetailPresenterMembersInjector.injectPrintManager(presenter, singletonCImpl.createPrintManager());
      com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector.injectPriceSettingsManager(fragment, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector.injectCorpManager(fragment, (AppManager) singletonCImpl.dataManagerProvider.get());
      com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector.injectShopSettingsManager(fragment, singletonCImpl.createPrintManager());
      com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector.injectProductDetailPresenter(fragment, presenter);
      com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector.injectAccountManager(fragment, (UserSession) singletonCImpl.sessionManagerProvider.get());
      com.cytatix.operator.biz.product.productDetail.ProductDetailFragmentMembersInjector.injectFeatureManager(fragment, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
    }

    @Override
    public void injectFragment(StockOrderWarehousingFragment fragment) {
      injectStockOrderWarehousingFragment(fragment);
    }

    @Override
    public void inject(WarehouseOrderFragment fragment) {
      injectWarehouseOrderFragment2(fragment);
    }

    @Override
    public void injectFragment(ProductMultipleChoiceFragment fragment) {
      injectProductMultipleChoiceFragment(fragment);
    }

    /**
     * The fully qualified parameter type separates this CustomerListFragment from the
     * customer-list one imported above, because the two share a simple name.
     */
    @Override
    public void injectCustomerListFragment(com.cytatix.operator.biz.outBoundDelivery.create.selectCustomer.CustomerListFragment fragment) {
      injectSelectCustomerListFragment(fragment);
    }

    @Override
    public void inject(OfflineProductMultipleSelectFragment fragment) {
      injectOfflineProductMultipleSelectFragment2(fragment);
    }

    @Override
    public void injectFragment(OfflineCustomerListFragment fragment) {
      injectOfflineCustomerListFragment2(fragment);
    }

    @Override
    public void injectFragment(SupplierProductListFragment fragment) {
      injectSupplierProductListFragment2(fragment);
    }

    @Override
    public void inject(OrderOperationsFragment fragment) {
      injectOrderOperationsFragment2(fragment);
    }

    @Override
    public void injectFragment(ProductRecordFragment fragment) {
      injectProductRecordFragment(fragment);
    }

    @Override
    public void inject(ProductDetailStockFragment fragment) {
      injectProductDetailStockFragment(fragment);
    }

    @Override
    public void onFragmentReady(StockOrderPlacingFragment fragment) {
      injectStockOrderPlacingFragment(fragment);
    }

    @Override
    public void inject(StockCountFragment fragment) {
      injectStockCountFragment(fragment);
    }

    @Override
    public void inject(DeliveryListFragment fragment) {
      injectDeliveryListFragment(fragment);
    }

    @Override
    public void inject(MainShoppingCartFragment fragment) {
      injectMainShoppingCartFragment2(fragment);
    }

    @Override
    public void inject(TransferOrderListFragment fragment) {
      injectTransferOrderListFragment2(fragment);
    }

    @Override
    public void inject(IncomeFlowFragment fragment) {
      injectIncomeFlowFragment(fragment);
    }

    @Override
    public void injectFragment(OfflineOrderListFragment fragment) {
      injectOfflineOrderListFragment2(fragment);
    }

    @Override
    public void inject(OfflineShoppingCartFragment fragment) {
      injectOfflineShoppingCartFragment2(fragment);
    }

    @Override
    public void inject(VisitorListFragment fragment) {
      injectVisitorListFragment2(fragment);
    }

    @Override
    public void inject(StockOrderListFragment fragment) {
      injectStockOrderListFragment(fragment);
    }

    @Override
    public void injectFragment(StockCommonFragment fragment) {
      injectStockCommonFragment(fragment);
    }

    @Override
    public void injectPlacingFragment(TransferOrderPlacingFragment fragment) {
      injectTransferOrderPlacingFragment2(fragment);
    }

    @Override
    public void injectClueListFragment(ClueListFragment fragment) {
      injectClueListFragment2(fragment);
    }

    @Override
    public void injectPlacingFragment(InStockOrderPlacingFragment fragment) {
      injectInStockOrderPlacingFragment(fragment);
    }

    @Override
    public void inject(StockInFragment fragment) {
      injectStockInFragment(fragment);
    }

    @Override
    public void inject(OrderDeliverysFragment fragment) {
      injectOrderDeliverysFragment2(fragment);
    }

    /**
     * Injects nothing, so MainCustomersFragment receives no members from this component.
     */
    @Override
    public void injectFragment(MainCustomersFragment fragment) {}

    @Override
    public void injectStockProductDetailFragment(StockProductDetailFragment fragment) {
      injectStockProductDetailFragment2(fragment);
    }

    @Override
    public void injectSearchProductListFragment(SearchProductListFragment fragment) {
      injectSearchProductListFragment2(fragment);
    }

    @Override
    public void inject(ProductListFragment fragment) {
      injectProductListFragment(fragment);
    }

    /**
     * Injects nothing, so MainOrdersFragment receives no members from this component.
     */
    @Override
    public void injectFragment(MainOrdersFragment fragment) {}

    @Override
    public void inject(TransactionFlowFragment fragment) {
      injectTransactionFlowFragment2(fragment);
    }

    /**
     * Stores the parent components that every inject and provide method above resolves through.
     */
    private FragmentCImpl(AppComponentImpl singletonCImpl,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    private TransferOrderPresenter injectTransferOrderHelper(TransferOrderPresenter instance) {
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterMembersInjector.injectOrderManager(instance, singletonCImpl.createTransferManager());
      com.cytatix.operator.biz.warehouse.tansferOrder.TransferOrderPresenterMembersInjector.injectWarehouseManager(instance, (BasicDataManager) singletonCImpl.corporationManagerProvider.get());
      return instance;
    }

    private CopyProductListPresenter provideCopyArchiveHelper() {
      return injectCopyArchiveMembers(CopyProductListPresenterFactory.newInstance());
    }

    private TargetClientPresenter2 targetClientPresenter() {
      return new TargetClientPresenter2((BasicDataManager) singletonCImpl.corporationManagerProvider.get());
    }

    private com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenterImpl injectCommonShoppingCartPresenterImpl(com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenterImpl instance) {
      com.cytatix.operator.biz.offline.shoppingCart.common.CommonShoppingCartPresenterImpl_MembersInjector.injectOfflineManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterImpl injectOfflineOrderListPresenterImpl(com.cytatix.operator.biz.offline.order.OfflineOrderListPresenterImpl instance) {
      com.cytatix.operator.biz.offline.order.OfflineOrderMembersInjector.injectOrderManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      com.cytatix.operator.biz.offline.order.OfflineOrderMembersInjector.injectUtils(instance, (ModuleFlagChecker) singletonCImpl.moduleFlagCheckerProvider.get());
      com.cytatix.operator.biz.offline.order.OfflineOrderMembersInjector.injectOfflineManager(instance, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
      return instance;
    }

    private com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2 injectOfflineShoppingCartPresenter2(com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2 instance) {
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2_MembersInjector.injectOfflineManager(instance, (OfflineManager2) singletonCImpl.offlineManager2Provider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2_MembersInjector.injectProductManager(instance, (OfflineProductManager) singletonCImpl.offlineProductManagerProvider.get());
      com.cytatix.operator.biz.offline.shoppingCart.OfflineShoppingCartPresenter2_MembersInjector.injectCorpManager(instance, (OfflineCorpManager) singletonCImpl.offlineCorpManagerProvider.get());
      return instance;
    }
  }
}
