/*
 * Declares the Retrofit service for the operator client. Retrofit generates the implementation and
 * binds each method to one POST path, resolved against the instance's base URL. A body goes out
 * either as a caller-built OkHttp RequestBody, which is forwarded unchanged, or as a typed request
 * that the configured converter serialises. Most replies arrive as ApiResp-family envelopes inside
 * RxJava 2 Observables; these are cold, so each subscription sends a new request. The interface
 * keeps no state, so the caller supplies every id and cart value on each call. Related calls are
 * linked by shared types and by paired lock and unlock paths.
 */
package com.cytatix.operator.remote;

import com.cytatix.operator.pojo.AgentStaff;
import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.AttrExpandEntityReq;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.BatchOrderReq;
import com.cytatix.operator.pojo.BatchProductPageReq;
import com.cytatix.operator.pojo.BatchProductRequest;
import com.cytatix.operator.pojo.BatchStockProductRequest;
import com.cytatix.operator.pojo.BatchSupplierProductRequest;
import com.cytatix.operator.pojo.BatchUpdateSaleProductListReq;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CheckBatchUpdateProduct;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.City;
import com.cytatix.operator.pojo.CityEntity;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.CombineSkuRes;
import com.cytatix.operator.pojo.CopyProduct;
import com.cytatix.operator.pojo.CorpPromotion;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Country;
import com.cytatix.operator.pojo.CountryEntity;
import com.cytatix.operator.pojo.CountryInfo;
import com.cytatix.operator.pojo.CrmIndustrySettingEntity;
import com.cytatix.operator.pojo.Currency;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerAddressBean;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerStat;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.CustomerTagUseRes;
import com.cytatix.operator.pojo.CustomerTradeCollect;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.DeliOrderDetail;
import com.cytatix.operator.pojo.Delivery;
import com.cytatix.operator.pojo.DeliveryOrder;
import com.cytatix.operator.pojo.DestroyDataCheckRes;
import com.cytatix.operator.pojo.District;
import com.cytatix.operator.pojo.DistrictEntity;
import com.cytatix.operator.pojo.DownloadProductTask;
import com.cytatix.operator.pojo.DownloadProductTaskRes;
import com.cytatix.operator.pojo.DvyProductBatchWarehouse;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.ExpressExtendInfo;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.FastOrderResponse;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowPrintInfo;
import com.cytatix.operator.pojo.GetSearchShareProductIdResp;
import com.cytatix.operator.pojo.HistoryPrice;
import com.cytatix.operator.pojo.InStockSummary;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.Industry;
import com.cytatix.operator.pojo.IndustryConfig;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.Kp6PrintSetting;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.LenderClue;
import com.cytatix.operator.pojo.LenderCustomer;
import com.cytatix.operator.pojo.LogisticsEntity;
import com.cytatix.operator.pojo.LogisticsListReq;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.pojo.MergeCorporation;
import com.cytatix.operator.pojo.MergeStaff;
import com.cytatix.operator.pojo.OfflineCustomerTag;
import com.cytatix.operator.pojo.OfflineOrder;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.pojo.OperationRecord;
import com.cytatix.operator.pojo.Order;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.pojo.OrderExtendEntity;
import com.cytatix.operator.pojo.OutBoundDeliveryOrder;
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProduct;
import com.cytatix.operator.pojo.PaiFaConfSupplier;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.PhoneLocation;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.pojo.ProAttrEntity;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.ProTranslationRes;
import com.cytatix.operator.pojo.ProTranslationUpdateReq;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductRecycle;
import com.cytatix.operator.pojo.ProductSKuStockReq;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.ProductStat;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.ProductSupplierRecord;
import com.cytatix.operator.pojo.Province;
import com.cytatix.operator.pojo.ProvinceEntity;
import com.cytatix.operator.pojo.PurchaseShoppingCart;
import com.cytatix.operator.pojo.PushMsg;
import com.cytatix.operator.pojo.QrCode;
import com.cytatix.operator.pojo.QrcodeRebateCustomer;
import com.cytatix.operator.pojo.RankProductCategory;
import com.cytatix.operator.pojo.ReStock;
import com.cytatix.operator.pojo.RebateOrder;
import com.cytatix.operator.pojo.RecentPrintTemplate;
import com.cytatix.operator.pojo.ReturnOrderProductExtend;
import com.cytatix.operator.pojo.ReturnTaskProductExtend;
import com.cytatix.operator.pojo.SaleFlow;
import com.cytatix.operator.pojo.SaleOrderExt;
import com.cytatix.operator.pojo.SaleParticular;
import com.cytatix.operator.pojo.SaleSummary;
import com.cytatix.operator.pojo.SalesmanRankUrlReq;
import com.cytatix.operator.pojo.SearchProductRes;
import com.cytatix.operator.pojo.SendRecord;
import com.cytatix.operator.pojo.ServerOrderScanResult;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.ServiceOrder;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.SettleRecord;
import com.cytatix.operator.pojo.SharePdfRes;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SortEntity;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.StaffStat;
import com.cytatix.operator.pojo.StockFlow;
import com.cytatix.operator.pojo.StockOrder;
import com.cytatix.operator.pojo.StockOrderOperateRecord;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.StoreCode;
import com.cytatix.operator.pojo.SubPriceEntity;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierExtend;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.pojo.SupplierTradeCollect;
import com.cytatix.operator.pojo.SupplyOrCancelProductRes;
import com.cytatix.operator.pojo.TaxConfig;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.pojo.TodaySummaryStatistic;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrder;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.pojo.ValidateResult;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.pojo.Visitor;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;
import com.cytatix.operator.pojo.WarningSummary;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.ApiRespExtPageList;
import com.cytatix.operator.remote.model.ApiRespExtendList;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiRespPageList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddCustomFlow;
import com.cytatix.operator.remote.model.request.AddCustomerFinanceRequest;
import com.cytatix.operator.remote.model.request.AddOrUpdateStockOrderRequest;
import com.cytatix.operator.remote.model.request.AddOrderExpressReq;
import com.cytatix.operator.remote.model.request.AddSaleOrderReq;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;
import com.cytatix.operator.remote.model.request.AddStockOrderFinanceRequest;
import com.cytatix.operator.remote.model.request.AddSupplierFinanceRequest;
import com.cytatix.operator.remote.model.request.AddTransferOrderReq;
import com.cytatix.operator.remote.model.request.AddWarehouse;
import com.cytatix.operator.remote.model.request.AiProductReportReq;
import com.cytatix.operator.remote.model.request.AiSearchReq;
import com.cytatix.operator.remote.model.request.BalanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.BatchDeleteSupplier;
import com.cytatix.operator.remote.model.request.BatchGenerateProductLabelReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.BulletinListReq;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.request.CalculateTaxRequest;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.CorpCloudProductAttrReq;
import com.cytatix.operator.remote.model.request.CreateDvyOrderReq;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.DebtFlowPageRequest;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliSaveOrderReq;
import com.cytatix.operator.remote.model.request.DeliveryOrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryOrderPageRequest;
import com.cytatix.operator.remote.model.request.DeliveryTaskPageRequest;
import com.cytatix.operator.remote.model.request.DlBatchUpdateBasePriceReq;
import com.cytatix.operator.remote.model.request.DownFromRequest;
import com.cytatix.operator.remote.model.request.DownloadTaskCancelReq;
import com.cytatix.operator.remote.model.request.DownloadTaskCreateReq;
import com.cytatix.operator.remote.model.request.DownloadTaskQueryReq;
import com.cytatix.operator.remote.model.request.EditBatchStockRequest;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.remote.model.request.FastCpBatchCpProductRequest;
import com.cytatix.operator.remote.model.request.FastCpProductRequest;
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.FinancePageRequest;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.FundPageRequest;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.InventoryProductPageRequest;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;
import com.cytatix.operator.remote.model.request.LenderReq;
import com.cytatix.operator.remote.model.request.LocUploadReq;
import com.cytatix.operator.remote.model.request.MergeDeliveryPageRequest;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.request.OfflineReq;
import com.cytatix.operator.remote.model.request.OrderDeliveryAll;
import com.cytatix.operator.remote.model.request.OrderDetailPageRequest;
import com.cytatix.operator.remote.model.request.OrderPageRequest;
import com.cytatix.operator.remote.model.request.OrderRefundReq;
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderExistReq;
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderListPageRequest;
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderObsoleteReq;
import com.cytatix.operator.remote.model.request.OutBoundDeliveryOrderOutReq;
import com.cytatix.operator.remote.model.request.OutBoundOrderDetailReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderProductReq;
import com.cytatix.operator.remote.model.request.PageTransferOrderReq;
import com.cytatix.operator.remote.model.request.PayUpRebateReq;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage;
import com.cytatix.operator.remote.model.request.ProductBatchStockPage2;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.request.ProductVoiceReq;
import com.cytatix.operator.remote.model.request.PropertiesRequest;
import com.cytatix.operator.remote.model.request.RankPageRequest;
import com.cytatix.operator.remote.model.request.RebateCustomersReq;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.remote.model.request.RefundStockOrderReq;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest;
import com.cytatix.operator.remote.model.request.ReturnOrderInfoReq;
import com.cytatix.operator.remote.model.request.ReturnOrderProductListReq;
import com.cytatix.operator.remote.model.request.ReturnOrderRefundReq;
import com.cytatix.operator.remote.model.request.ReturnOrderReq;
import com.cytatix.operator.remote.model.request.ReturnOrderTaskReq;
import com.cytatix.operator.remote.model.request.ReturnOrderUpdateReq;
import com.cytatix.operator.remote.model.request.SaleFlowPageRequest;
import com.cytatix.operator.remote.model.request.ScanCodeAddProductReq;
import com.cytatix.operator.remote.model.request.SearchProductForInventoryPage;
import com.cytatix.operator.remote.model.request.SettleRecordPageReq;
import com.cytatix.operator.remote.model.request.SharePdfRequest;
import com.cytatix.operator.remote.model.request.ShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.StartClearDebtRequest;
import com.cytatix.operator.remote.model.request.StockFlowPageRequest;
import com.cytatix.operator.remote.model.request.StockOrderPageRequest;
import com.cytatix.operator.remote.model.request.StockShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.remote.model.request.SwitchLoginRequest;
import com.cytatix.operator.remote.model.request.TransferShoppingCartPageRequest;
import com.cytatix.operator.remote.model.request.UnitCodeInfoReq;
import com.cytatix.operator.remote.model.request.UpdateFinanceReq;
import com.cytatix.operator.remote.model.request.UpdateInventoryProductReq;
import com.cytatix.operator.remote.model.request.UpdateShoppingCartProductCustomSortReq;
import com.cytatix.operator.remote.model.request.UpdateWarehouse;
import com.cytatix.operator.remote.model.request.VisitorPageRequest;
import com.cytatix.operator.remote.model.response.AccountResp;
import com.cytatix.operator.remote.model.response.AddOrderResp;
import com.cytatix.operator.remote.model.response.AddStockOrderResp;
import com.cytatix.operator.remote.model.response.AddTransferOrderResp;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.AiProductQuota;
import com.cytatix.operator.remote.model.response.AiSearchResult;
import com.cytatix.operator.remote.model.response.AiSpecMatchResp;
import com.cytatix.operator.remote.model.response.ApiMsgResp;
import com.cytatix.operator.remote.model.response.BatchOutOfStockResp;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.BindWxResp;
import com.cytatix.operator.remote.model.response.BulletinSummaryResp;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CheckMergeDeliveryTaskResp;
import com.cytatix.operator.remote.model.response.CheckProductFlagResp;
import com.cytatix.operator.remote.model.response.CheckRechargeScanResp;
import com.cytatix.operator.remote.model.response.CheckStockOrderResp;
import com.cytatix.operator.remote.model.response.CloseWarehouseResp;
import com.cytatix.operator.remote.model.response.ClusterConfigResp;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.remote.model.response.ConfirmOrderResp;
import com.cytatix.operator.remote.model.response.CopyProductExt;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;
import com.cytatix.operator.remote.model.response.CustomCloudInfo;
import com.cytatix.operator.remote.model.response.CustomerFinanceEntity;
import com.cytatix.operator.remote.model.response.CustomerUnionSupplierScanQrCodeResp;
import com.cytatix.operator.remote.model.response.ElectronicBillResp;
import com.cytatix.operator.remote.model.response.ExchangeResp;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.IndustryImage;
import com.cytatix.operator.remote.model.response.InventoryProductExt;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.remote.model.response.LoginResp;
import com.cytatix.operator.remote.model.response.MinProgramStatistResp;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.OrderFinanceSummary;
import com.cytatix.operator.remote.model.response.OrderPayStatusResp;
import com.cytatix.operator.remote.model.response.OrderStatisticsResp;
import com.cytatix.operator.remote.model.response.OutBoundDeliveryOrderExistResp;
import com.cytatix.operator.remote.model.response.PendingOrderStatsResp;
import com.cytatix.operator.remote.model.response.Properties;
import com.cytatix.operator.remote.model.response.ReturnOrderCreateResp;
import com.cytatix.operator.remote.model.response.ReturnOrderInfo;
import com.cytatix.operator.remote.model.response.ReturnOrderTaskResp;
import com.cytatix.operator.remote.model.response.ScanCodeAddProductResp;
import com.cytatix.operator.remote.model.response.StockOrderStatisticsResp;
import com.cytatix.operator.remote.model.response.SyncCategory;
import com.cytatix.operator.remote.model.response.SyncCustomer;
import com.cytatix.operator.remote.model.response.SyncProduct;
import com.cytatix.operator.remote.model.response.SyncStaff;
import com.cytatix.operator.remote.model.response.SyncStore;
import com.cytatix.operator.remote.model.response.SyncWarehouse;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.remote.model.response.ValidatePwdResp;
import com.cytatix.operator.remote.model.response.ValidateResp;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Observable;

/**
 * 操作员API
 */
public interface KpOperatorApi {

    /**
     * Every method in this interface is a POST that returns an Observable. The body is either a
     * prebuilt RequestBody or a typed request object. Almost every response comes in one of the
     * ApiResp envelope types; the few calls that map the body straight onto a data type are noted
     * where they appear.
     */
    @POST("corp/merge/staff_all")
    Observable<ApiResp<MergeStaff>> staffAllData(@Body RequestBody body);

    /**
     * Like staffAllData and corpAllData, this takes a prebuilt RequestBody. Retrofit passes a
     * RequestBody parameter through byte for byte without running the converter, so the caller
     * owns the JSON shape and the content type, and a misspelt field reaches the server unchecked.
     */
    @POST("corp/rela/count_traders_and_products")
    Observable<ApiResp<TradersAndProductsResp>> countTradersAndProducts(@Body RequestBody body);

    /**
     * Pairs with staffAllData. Both read under the corp/merge prefix and each returns one merged
     * object in ApiResp: MergeCorporation here, MergeStaff there. A change to that prefix touches
     * both annotations.
     */
    @POST("corp/merge/corp_all")
    Observable<ApiResp<MergeCorporation>> corpAllData(@Body RequestBody body);

    /**
     * Takes a typed SwitchLoginRequest, so the converter builds the JSON; login further down takes
     * raw JSON instead. Both yield LoginResp, so one handler can process either result. Passing
     * null as the body makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST("auth/app/admin_login")
    Observable<ApiResp<LoginResp>> switchLogin(@Body SwitchLoginRequest switchLoginRequest);

    /**
     * Resolves a barcode under the library prefix to a ProductEntityVo. The sale, stock and
     * transfer barcode searches return ProductExtend instead, so the two kinds of lookup cannot be
     * swapped without changing how the result is mapped.
     */
    @POST("library/get_product_by_barcode")
    Observable<ApiResp<ProductEntityVo>> getProductByBarcode(@Body RequestBody body);

    /**
     * The create call answers with a bare Long in ApiResp. getServiceOrderDetail,
     * cancelServiceOrder and getServerOrderScanResult under the same prefix all take raw JSON, so
     * any value taken from this reply has to be written into those bodies by the caller.
     */
    @POST("marketing/self_service_order/create")
    Observable<ApiResp<Long>> addServiceOrder(@Body AddServiceOrderReq addServiceOrderReq);

    /**
     * Returns AccountResp, the same payload validateAccount yields, so the result of either call
     * can be read with one mapping.
     */
    @POST("auth/account/phone_email/update")
    Observable<ApiResp<AccountResp>> updateAccount(@Body RequestBody body);

    /**
     * Overloads updateStaff(Staff) further down but posts to a different path. Java picks the
     * overload from the argument's static type at compile time, so a RequestBody always lands on
     * the profile path and a Staff object always on corp/staff/update.
     */
    @POST("corp/staff/profile/update")
    Observable<ApiVoidResp> updateStaff(@Body RequestBody body);

    /**
     * Returns a single Visitor. The paged visitor list comes from getVisitorPageList, and
     * deleteTourist posts to the matching del_visit_list path under the same customer prefix.
     */
    @POST("crm/customer/cloud/store/visitor")
    Observable<ApiResp<Visitor>> getNewVisitor(@Body RequestBody body);

    /**
     * Each paged list returns ApiRespPageList and takes its own request type, which carries the
     * paging fields. DeliveryOrderPageRequest and DeliveryTaskPageRequest are separate classes, so
     * the order list and the task list cannot share one request object.
     */
    @POST("dvy/delivery/page_delivery_order")
    Observable<ApiRespPageList<DeliveryOrder>> getPageDeliveryOrder(@Body DeliveryOrderPageRequest deliveryOrderPageRequest);

    @POST("dvy/delivery/page_delivery_task")
    Observable<ApiRespPageList<Delivery>> getPageDeliveryTask(@Body DeliveryTaskPageRequest deliveryTaskPageRequest);

    /**
     * Returns a plain ApiRespList, while queryCustomExpress just below returns ApiRespExtendList
     * with ExpressExtendInfo as its extra part. Both list OrderExpressInfo, so code written for
     * that element type serves both lists.
     */
    @POST("order/express/query_common_express")
    Observable<ApiRespList<OrderExpressInfo>> queryCommonExpress(@Body RequestBody body);

    @POST("order/express/query_custom_express")
    Observable<ApiRespExtendList<OrderExpressInfo, ExpressExtendInfo>> queryCustomExpress(@Body RequestBody body);

    /**
     * Both custom-express edits return ApiVoidResp and send no list back, so the caller only sees
     * the change by calling queryCustomExpress again.
     */
    @POST("order/express/add_custom_express")
    Observable<ApiVoidResp> addCustomExpress(@Body RequestBody body);

    @POST("order/express/delete_custom_express")
    Observable<ApiVoidResp> deleteCustomExpress(@Body RequestBody body);

    /**
     * Returns only the envelope. checkRechargeScan, under the same corp/service prefix, is the
     * variant that yields a CheckRechargeScanResp payload.
     */
    @POST("corp/service/check")
    Observable<ApiVoidResp> checkRecharge(@Body RequestBody body);

    /**
     * Fetches one ServiceFeeTemplate. The fee entries themselves come separately from
     * getServiceFeeList as ServiceFee items.
     */
    @POST("marketing/elec_template/query")
    Observable<ApiResp<ServiceFeeTemplate>> getServeFeeTemplate(@Body RequestBody body);

    @POST("auth/notify/sms")
    Observable<ApiVoidResp> sendSms(@Body RequestBody body);

    @POST("auth/notify/email")
    Observable<ApiVoidResp> sendEmail(@Body RequestBody body);

    /**
     * Each interface method sends exactly one request, so logoutCorp does not also call
     * logoutStaff. The two live under different auth paths, and a caller that needs both must
     * subscribe to both.
     */
    @POST("auth/app/logout")
    Observable<ApiVoidResp> logoutStaff(@Body RequestBody body);

    @POST("auth/pai_fa/app/logout_corp")
    Observable<ApiVoidResp> logoutCorp(@Body RequestBody body);

    /**
     * Returns ValidateResp. validateAccount returns AccountResp and validatePwd returns
     * ValidatePwdResp, so these validation calls each have their own payload type and cannot stand
     * in for one another.
     */
    @POST("auth/pai_fa/app/validate")
    Observable<ApiResp<ValidateResp>> validate(@Body RequestBody body);

    /**
     * Lists the corporations tied to the login as LoginCorpResp entries. checkExitCorp,
     * registerCorp and perfectCorpInfo use the same type, so an entry picked here can be posted on
     * as the body of perfectCorpInfo.
     */
    @POST("auth/pai_fa/app/belong_corporations")
    Observable<ApiRespList<LoginCorpResp>> getLoginCorporations(@Body RequestBody body);

    /**
     * Returns an ExchangeResp. The interface stores nothing, so keeping whatever comes back and
     * attaching it to later requests is left to the caller or the OkHttp client.
     */
    @POST("auth/pai_fa/app/exchange")
    Observable<ApiResp<ExchangeResp>> exchangeToken(@Body RequestBody body);

    @POST("auth/app/exit_corps")
    Observable<ApiResp<LoginCorpResp>> checkExitCorp(@Body RequestBody body);

    /**
     * Returns a BindResp in ApiResp. As with most auth calls here, the body is raw JSON that the
     * caller assembles.
     */
    @POST("auth/pai_fa/app/bind")
    Observable<ApiResp<BindResp>> bind(@Body RequestBody body);

    /**
     * Retrofit adds the three timeout headers, each set to 60000, as ordinary request headers;
     * they change nothing unless the OkHttp client reads them. The same set recurs on the print,
     * bill, export and upload calls below, while getClusterConfig uses 30000.
     */
    @POST("corp/pai_fa/register")
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    Observable<ApiResp<LoginCorpResp>> registerCorp(@Body RequestBody body);


    /**
     * Yields the same LoginResp as switchLogin. The body is a prebuilt RequestBody, so field names
     * must match the server's JSON exactly, with no converter between caller and wire to catch a
     * mistake.
     */
    @POST("auth/pai_fa/app/login")
    Observable<ApiResp<LoginResp>> login(@Body RequestBody body);

    /**
     * Posts a LoginCorpResp as the request body, the type that registerCorp and
     * getLoginCorporations return. An object received from either can be completed and sent back
     * here.
     */
    @POST("corp/pai_fa/register/update")
    Observable<ApiVoidResp> perfectCorpInfo(@Body LoginCorpResp loginCorpResp);

    @POST("basic/pai_fa_release/upgrade/query")
    Observable<ApiResp<AppRelease>> checkAppUpdate(@Body RequestBody body);

    /**
     * Returns AccountResp, like updateAccount, but sits under the corp/staff prefix rather than
     * the auth/account prefix that updateAccount uses.
     */
    @POST("corp/staff/validate")
    Observable<ApiResp<AccountResp>> validateAccount(@Body RequestBody body);

    /**
     * The city, province and district lists each take raw JSON and return ApiRespList of City,
     * Province and District. Their offline copies come from syncCity, syncProvince and
     * syncDistrict near the end, which return CityEntity, ProvinceEntity and DistrictEntity, so
     * the two sources need separate mappings.
     */
    @POST("basic/city/list")
    Observable<ApiRespList<City>> getCityList(@Body RequestBody body);

    @POST("notify/push/register")
    Observable<ApiVoidResp> registerPush(@Body RequestBody body);

    /**
     * Returns BulletinConfig. The bulletin messages themselves come from getBulletinList,
     * queryOneBulletin and queryBulletinSummary under basic/bulletin.
     */
    @POST("basic/bulletin/config")
    Observable<ApiResp<BulletinConfig>> bulletinConfig(@Body RequestBody body);

    @POST("corp/pai_fa/staff/password/update")
    Observable<ApiVoidResp> updatePwd(@Body RequestBody body);

    @POST("corp/pai_fa/staff/password/reset")
    Observable<ApiVoidResp> resetPwd(@Body RequestBody body);

    /**
     * Returns ValidatePwdResp, so it is the only password call here with a typed payload.
     * updatePwd, resetPwd and delPwd return ApiVoidResp under a different corp prefix, and only
     * their envelope reports the outcome.
     */
    @POST("corp/staff/password/auth")
    Observable<ApiResp<ValidatePwdResp>> validatePwd(@Body RequestBody body);

    @POST("corp/pai_fa/staff/password/delete")
    Observable<ApiVoidResp> delPwd(@Body RequestBody body);

    /**
     * Posts to the general corp/setting/update path. updateProductFlag a few lines down is the
     * call that targets the product setting path, and the two take separate raw bodies.
     */
    @POST("corp/setting/update")
    Observable<ApiVoidResp> updateProductFlagExtend(@Body RequestBody body);

    /**
     * updateProductPrice, updateProductAttr and updateProductFlag each post raw JSON to their own
     * corp/product/setting subpath and return nothing. updateProductSetting further down sends a
     * whole ProductSetting to the parent path instead.
     */
    @POST("corp/product/setting/update_price")
    Observable<ApiVoidResp> updateProductPrice(@Body RequestBody body);

    @POST("corp/product/setting/update_attr")
    Observable<ApiVoidResp> updateProductAttr(@Body RequestBody body);

    @POST("corp/product/setting/update_product_flag")
    Observable<ApiVoidResp> updateProductFlag(@Body RequestBody body);

    /**
     * Returns an AgentStaff. queryAgentStaffPhone further down returns the same type from a
     * corp/cloud_store path, so both results fit one model.
     */
    @POST("basic/agent/staff/query_by_id")
    Observable<ApiResp<AgentStaff>> getAgentStaff(@Body RequestBody body);

    /**
     * getPayTypeListAll and getPayTypeList hit the query/all and query/list paths and both return
     * PayType lists. Which entries each leaves out is decided on the server, so the caller chooses
     * by path, not by type.
     */
    @POST("corp/pay_type/query/all")
    Observable<ApiRespList<PayType>> getPayTypeListAll(@Body RequestBody body);

    @POST("corp/pay_type/query/list")
    Observable<ApiRespList<PayType>> getPayTypeList(@Body RequestBody body);

    @POST("corp/pay_type/update")
    Observable<ApiVoidResp> updatePayType(@Body RequestBody body);

    /**
     * Only the add call takes a typed PayType; update and delete take raw JSON. A PayType read
     * from a list can be posted here directly, but it must be serialised by hand for
     * updatePayType.
     */
    @POST("corp/pay_type/add")
    Observable<ApiVoidResp> addPayType(@Body PayType payType);

    @POST("corp/pay_type/delete")
    Observable<ApiVoidResp> delPayType(@Body RequestBody body);

    /**
     * Add, update and delete all answer with ApiResp<Integer>. getTaxRateList wraps its list as
     * ApiResp<List<TaxRate>> rather than ApiRespList, so it is unwrapped like a single payload
     * that happens to be a list.
     */
    @POST("corp/tax_rate/add")
    Observable<ApiResp<Integer>> addTaxRate(@Body RequestBody body);

    @POST("corp/tax_rate/query_list")
    Observable<ApiResp<List<TaxRate>>> getTaxRateList(@Body RequestBody body);

    /**
     * Takes a typed TaxRate, so an entry from getTaxRateList can be edited and posted back;
     * addTaxRate and delTaxRate take raw JSON instead.
     */
    @POST("corp/tax_rate/update")
    Observable<ApiResp<Integer>> updateTaxRate(@Body TaxRate taxRate);

    @POST("corp/tax_rate/delete")
    Observable<ApiResp<Integer>> delTaxRate(@Body RequestBody body);

    /**
     * Returns the Corporation type that updateCorporation later accepts as its body, so a
     * read-modify-write runs through these two calls.
     */
    @POST("corp/corporation/info")
    Observable<ApiResp<Corporation>> getCorporation(@Body RequestBody body);

    @POST("corp/corporation/setting/list")
    Observable<ApiResp<CorporationSetting>> getCorporationSetting(@Body RequestBody body);

    /**
     * updateCorporationSetting, updateCorporationNumberDim and updateSaleStock all take the
     * CorporationSetting type that getCorporationSetting returns. An object read there can be
     * changed and posted to whichever of the three paths fits; each returns only ApiVoidResp.
     */
    @POST("corp/corporation/setting/update")
    Observable<ApiVoidResp> updateCorporationSetting(@Body CorporationSetting corporationSetting);

    @POST("corp/corporation/setting/system/update")
    Observable<ApiVoidResp> updateCorporationNumberDim(@Body CorporationSetting corporationSetting);

    @POST("corp/corporation/setting/update_sale_stock")
    Observable<ApiVoidResp> updateSaleStock(@Body CorporationSetting corporationSetting);

    /**
     * Returns TaxConfig. updateTaxConfig near the end posts the same type back and answers with
     * ApiResp<Integer>.
     */
    @POST("corp/tax_config/query")
    Observable<ApiResp<TaxConfig>> getTaxConfig(@Body RequestBody body);

    //获取打印模板
    @POST("corp/print/template/list")
    Observable<ApiRespList<PrintTemplate>> getTemplateList(@Body RequestBody body);

    /**
     * Returns one PrintTemplate, while getTemplateList above returns the list. saveTemplate and
     * savePreviewTemplate both accept that type, so a fetched template can be edited, previewed
     * and saved without conversion.
     */
    @POST("corp/print/template/query")
    Observable<ApiResp<PrintTemplate>> getTemplate(@Body RequestBody body);

    /**
     * Returns the saved PrintTemplate in ApiResp, whereas savePreviewTemplate just below takes the
     * same input and yields only a Long.
     */
    @POST("corp/print/template/save")
    Observable<ApiResp<PrintTemplate>> saveTemplate(@Body PrintTemplate printTemplate);

    //获取临时的打印模板id
    @POST("corp/print/template/save_preview")
    Observable<ApiResp<Long>> savePreviewTemplate(@Body PrintTemplate printTemplate);

    @POST("corp/print/template/del")
    Observable<ApiVoidResp> delTemplate(@Body RequestBody body);

    /**
     * Releases a port binding. The port list and detail come from getPortList and getPortDetail,
     * and getRenewPortList returns Port entries from a renewal path.
     */
    @POST("corp/port/release_bind")
    Observable<ApiVoidResp> unBindPort(@Body RequestBody body);

    @POST("corp/print/template/last_use_template")
    Observable<ApiRespList<RecentPrintTemplate>> getRecentTemplate(@Body RequestBody body);

    /**
     * Returns PrintTemplate entries, like getTemplateList, but from the cloud_store subpath, so
     * both lists share one element type.
     */
    @POST("corp/print/template/cloud_store/list")
    Observable<ApiRespList<PrintTemplate>> getCloudStoreTemplateList(@Body RequestBody body);

    /**
     * Starts a family of calls under prt/remote_print. Each posts a typed request with the long
     * timeout headers and returns ApiVoidResp, so the client learns nothing back beyond the
     * envelope status.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/remote_print/save")
    Observable<ApiVoidResp> pushRemotePrint(@Body RemotePrintReq remotePrintReq);

    /**
     * pushRemoteFinancePrint and pushRemoteSupplierFinancePrint take the same FinanceCloudPrintReq
     * and differ only by the supplier_finance path segment. Choosing the method chooses which
     * server path receives the same request.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/remote_print/finance/save")
    Observable<ApiVoidResp> pushRemoteFinancePrint(@Body FinanceCloudPrintReq financeCloudPrintReq);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/remote_print/supplier_finance/save")
    Observable<ApiVoidResp> pushRemoteSupplierFinancePrint(@Body FinanceCloudPrintReq financeCloudPrintReq);

    /**
     * The five cloudPrint calls from here on take one CloudPrintOrderReq and differ only in path
     * segment: stockInventory, stock, transfer, delivery and flowFinance. Calling the wrong one
     * sends a well-formed request to the wrong document path, and the type system cannot catch it.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/remote_print/stockInventory/save")
    Observable<ApiVoidResp> cloudPrintStockInventoryOrder(@Body CloudPrintOrderReq orderReq);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/remote_print/stock/save")
    Observable<ApiVoidResp> cloudPrintStockOrder(@Body CloudPrintOrderReq orderReq);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/remote_print/transfer/save")
    Observable<ApiVoidResp> cloudPrintTransferOrder(@Body CloudPrintOrderReq orderReq);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/remote_print/delivery/save")
    Observable<ApiVoidResp> cloudPrintDeliveryOrder(@Body CloudPrintOrderReq orderReq);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/remote_print/flowFinance/save")
    Observable<ApiVoidResp> cloudPrintFlowFinance(@Body CloudPrintOrderReq orderReq);

    @POST("auth/account/bind_wx")
    Observable<ApiResp<BindWxResp>> bindWx(@Body RequestBody body);

    @POST("auth/account/unbind_wx")
    Observable<ApiVoidResp> unbindWx(@Body RequestBody body);

    // 设置部门
    @POST("corp/store/save")
    Observable<ApiVoidResp> saveStore(@Body Store store);

    // 获取部门列表
    @POST("corp/store/get_stores")
    Observable<ApiRespList<Store>> getStoreList(@Body RequestBody body);

    // 获取部门详情
    @POST("corp/store/get_store_by_id")
    Observable<ApiResp<Store>> getStoreDetail(@Body RequestBody body);

    /**
     * Returns Staff entries for a store. queryStoreStaffWarehouse just below returns Store
     * entries, although its path also names staff, so the two results are read with different
     * types.
     */
    @POST("corp/store/query_store_staff")
    Observable<ApiRespList<Staff>> queryStoreStaff(@Body RequestBody body);

    @POST("corp/store/query_store_staff_warehouse")
    Observable<ApiRespList<Store>> queryStoreStaffWarehouse(@Body RequestBody body);

    // 添加仓库
    @POST("corp/warehouse/add")
    Observable<ApiVoidResp> addWarehouse(@Body AddWarehouse addWarehouse);

    // 修改仓库：开启、关闭
    @POST("corp/warehouse/update")
    Observable<ApiVoidResp> updateWarehouseStatus(@Body UpdateWarehouse updateWarehouseRequest);

    // 修改仓库：名字
    @POST("corp/warehouse/update")
    Observable<ApiVoidResp> updateWarehouseName(@Body UpdateWarehouse updateWarehouse);

    // 获取仓库列表
    @POST("corp/warehouse/get_warehouses")
    Observable<ApiRespList<Warehouse>> getWarehouseList(@Body RequestBody body);

    /**
     * Returns Warehouse entries from a by-staff path. getWarehouseList above returns the same type
     * without that qualifier in its path.
     */
    @POST("corp/warehouse/get_warehouses_by_staff")
    Observable<ApiRespList<Warehouse>> getStaffWarehouseOnlyStart(@Body RequestBody body);

    /**
     * updateWarehouseStatus and updateWarehouseName above post the same UpdateWarehouse type to
     * the same corp/warehouse/update path. They are one request under two names, so the fields set
     * on the object decide what changes. This check returns a CloseWarehouseResp.
     */
    @POST("corp/warehouse/check_close")
    Observable<ApiResp<CloseWarehouseResp>> checkStopWarehouse(@Body RequestBody body);

    // 添加员工
    @POST("corp/staff/add")
    Observable<ApiVoidResp> addStaff(@Body Staff staff);

    /**
     * Overload of updateStaff that takes a Staff object. addStaff above takes the same type, so a
     * Staff from getStaff or getStaffList can be edited and sent here.
     */
    @POST("corp/staff/update")
    Observable<ApiVoidResp> updateStaff(@Body Staff staff);

    /**
     * Changes only the staff price type, through raw JSON. Other staff fields go through
     * updateStaff(Staff).
     */
    @POST("corp/staff/staff_price/update")
    Observable<ApiVoidResp> updateStaffPriceTypeId(@Body RequestBody body);

    @POST("corp/staff/delete")
    Observable<ApiVoidResp> deleteStaff(@Body RequestBody body);

    @POST("corp/staff/query_detail/id")
    Observable<ApiResp<Staff>> getStaff(@Body RequestBody body);

    /**
     * Returns a Staff list. queryStoreStaff and getWarehouseStaffList do the same for store and
     * warehouse membership, and all three share the Staff element type.
     */
    @POST("corp/staff/query_list")
    Observable<ApiRespList<Staff>> getStaffList(@Body RequestBody body);

    // 交换管理员账号
    @POST("corp/staff/exchange_admin")
    Observable<ApiVoidResp> exchangeAdmin(@Body RequestBody body);

    @POST("basic/phone_location/query_location")
    Observable<ApiResp<PhoneLocation>> getPhoneLocation(@Body RequestBody body);

    // 查询区域列表
    @POST("basic/country/list")
    Observable<ApiRespList<Country>> getCountryList();

    // 查询地址详情
    @POST("basic/geo/analyze")
    Observable<ApiResp<CountryInfo>> searchCountry(@Body RequestBody body);

    // 查询地址列表
    @POST("basic/country/list_v3")
    Observable<ApiRespList<Country>> getCountryListV3();

    // 查询省份数据
    @POST("basic/province/list")
    Observable<ApiRespList<Province>> getProvinceList(@Body RequestBody body);

    // 获取行业列表
    @POST("basic/sys_industry/list")
    Observable<ApiRespList<Industry>> getIndustryList();

    // 绑定云打印设备
    @POST("prt/remote_device/bind")
    Observable<ApiResp<Boolean>> bindRemoteDevice(@Body BindCloudPrinterReq bindPrinterReq);

    // 查询云打印设备列表
    @POST("prt/remote_device/list")
    Observable<ApiRespList<CloudPrinter>> getCloudPrinterList(@Body RequestBody req);
    // 根据设备编号获取云打印设备
    @POST("prt/remote_device/get_device_by_no")
    Observable<ApiResp<CloudPrinter>> findCloudPrinter(@Body RequestBody req);

    // 设置当前使用
    @POST("prt/remote_device/setUsing")
    Observable<ApiVoidResp> setCloudPrinter(@Body RequestBody req);

    // 更新设备名称
    @POST("prt/remote_device/update_name")
    Observable<ApiVoidResp> updateRemoteDevice(@Body RequestBody req);

    // 删除云打印设备
    @POST("prt/remote_device/app_delete")
    Observable<ApiVoidResp> deleteRemoteDevice(@Body RequestBody req);

    // 更新打印设置
    @POST("prt/remote_device/update_deshi_config")
    Observable<ApiVoidResp> updateDdeShiConfig(@Body CloudPrinter cloudPrinter);

    /**
     * Returns a QrCode in ApiResp. getFlowCodeId and getCustomCodeId further down return
     * FlowerCodeIdResp from separate code paths.
     */
    @POST("corp/corporation/wx/qr_code")
    Observable<ApiResp<QrCode>> getQrCode(@Body RequestBody req);

    /**
     * The parameter is named map but typed RequestBody, so it is forwarded as raw JSON like the
     * others. This v2 local list and getCloudTemplateList both return LabelPrintTemplate entries.
     */
    @POST("corp/print/label_template/local_list_v2")
    Observable<ApiRespList<LabelPrintTemplate>> getLocalLabelTemplateList(@Body RequestBody map);

    @POST("corp/print/label_template/list")
    Observable<ApiRespList<LabelPrintTemplate>> getCloudTemplateList(@Body RequestBody req);

    /**
     * Posts a whole LabelPrintTemplate, the type both label template lists return, so an entry
     * read from either can be edited and sent back. deleteCloudTemplate below takes raw JSON
     * instead.
     */
    @POST("corp/print/label_template/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCloudTemplate(@Body LabelPrintTemplate labelPrintTemplate);

    @POST("corp/print/label_template/delete")
    Observable<ApiVoidResp> deleteCloudTemplate(@Body RequestBody req);

    // 注销
    @POST("corp/corporation/cancelAccount")
    Observable<ApiVoidResp> cancelAccount(@Body RequestBody body);

    // 体验
    @POST("corp/corporation/trial_live")
    Observable<ApiVoidResp> liveTrial(@Body RequestBody body);

    // 产品库相关接口
    @POST("product/search/category/count")
    Observable<ApiRespList<Category>> getCategoryProductCount(@Body RequestBody body);

    // 查询分类列表
    @POST("product/category/list")
    Observable<ApiRespList<Category>> getCategoryList(@Body RequestBody body);

    /**
     * Returns Category entries from a name query, the same type that getCategoryList and
     * getCategoryProductCount return, so results from any of the three fit one list model.
     */
    @POST("product/query/category_name")
    Observable<ApiRespList<Category>> queryCategoryName(@Body RequestBody body);

    // 更新分类名称
    @POST("product/category/update")
    Observable<ApiResp<Category>> updateCategory(@Body Category category);

    // 更新分类名称
    @POST("product/category/update/list")
    Observable<ApiVoidResp> updateCategoryList(@Body RequestBody body);

    // 递归添加商品分类
    @POST("product/category/recursive_add")
    Observable<ApiResp<Category>> recursiveAddCategory(@Body RecursiveAddCategoryRequest requestParam);

    /**
     * The plain add returns ApiVoidResp, so no Category comes back. recursiveAddCategory above
     * returns ApiResp<Category>, and updateCategory returns the updated Category.
     */
    @POST("product/category/add")
    Observable<ApiVoidResp> addCategory(@Body Category category);

    // 删除分类
    @POST("product/category/delete")
    Observable<ApiVoidResp> delCategory(@Body RequestBody body);

    @POST("product/filter/init")
    Observable<ApiResp<ProductSearchCategoryList>> initProductFilter(@Body RequestBody body);

    // 查询商品
    @POST("product/get_product_detail")
    Observable<ApiResp<Product>> getProduct(@Body RequestBody body);

    // 新增商品
    @POST("product/product_v2/add")
    Observable<ApiResp<Long>> addProduct(@Body Product product);

    // 新增组商品
    @POST("product/product_combine/add")
    Observable<ApiResp<Long>> addComboProduct(@Body Product product);

    // 更新商品
    @POST("product/product_combine/update")
    Observable<ApiVoidResp> updateComboProduct(@Body Product product);

    // 更新商品
    @POST("product/product_v2/update")
    Observable<ApiVoidResp> updateProduct(@Body Product product);

    // 更新商品属性
    @POST("corp/product/cloud/attr/update")
    Observable<ApiVoidResp> cloudAttrUpdate(@Body CorpCloudProductAttrReq corpCloudProductAttrReq);

    /**
     * Returns ProAttrEntity entries. Changes go back through cloudAttrUpdate above as a
     * CorpCloudProductAttrReq, a different type, so list entries are converted before they are
     * posted.
     */
    @POST("corp/product/cloud/attr/list")
    Observable<ApiRespList<ProAttrEntity>> getCloudAttrList(@Body RequestBody body);

    /**
     * Posts a full ProductSetting, the type getProductSetting returns. The narrower
     * updateProductPrice, updateProductAttr and updateProductFlag calls post raw JSON to subpaths
     * of this one.
     */
    @POST("corp/product/setting/update")
    Observable<ApiVoidResp> updateProductSetting(@Body ProductSetting productSetting);

    // 更新商品
    @POST("product/update/list")
    Observable<ApiVoidResp> updateProducts(@Body RequestBody body);

    // 批量更新产品
    @POST("product/batch/update_product")
    Observable<ApiVoidResp> batchUpdateProducts(@Body BatchProductRequest batchProductRequest);

    // 批量校验
    @POST("product/check/batch/update_product")
    Observable<ApiResp<CheckBatchUpdateProduct>> checkProductForBatch(@Body BatchProductRequest batchProductRequest);

    // 查询商品
    @POST("product/product_v2/query/place_an_order/batch_stock")
    Observable<ApiRespPageList<ProBatchStockEntity>> getProductBatchStockPageList(@Body ProductBatchStockPage productBatchStockPage);

    // 查询商品
    @POST("product/product_v2/query/pro_batch_stock")
    Observable<ApiRespPageList<ProBatchStockEntity>> getProductBatchStockPageListNotSku(@Body ProductBatchStockPage2 productBatchStockPage2);

    // 查询商品列表
    @POST("product/default/or/search/list")
    Observable<ApiRespPageList<ProductExtend>> getProductPageList(@Body ProductPageRequest productPageRequest);

    // 删除商品列表
    @POST("product/delete")
    Observable<ApiVoidResp> deleteProduct(@Body RequestBody body);

    // 批量回收商品
    @POST("product/batch/recycle_product")
    Observable<ApiResp<List<Product>>> batchRecycleProduct(@Body BatchProductPageReq batchProductPageReq);

    // 查询回收站商品
    @POST("product/query/recycle_product")
    Observable<ApiRespPageList<ProductRecycle>> getProductRecyclePageList(@Body ProductPageRequest productPageRequest);

    // 查询列表统计
    @POST("product/default/or/search/list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSum(@Body ProductPageRequest productPageRequest);

    // 查询列表统计
    @POST("product/stock_product/search_or_list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSumForStock(@Body ProductPageRequest productPageRequest);

    // 查询列表统计
    @POST("product/transfer_product/search_or_list/sum")
    Observable<ApiResp<ProductSum>> getProductPageSumForTransfer(@Body ProductPageRequest productPageRequest);

    // 查询最近销售商品列表
    @POST("product/recently/list")
    Observable<ApiRespPageList<ProductExtend>> getProductRecordPageList(@Body ProductRecordPageRequest productPageRequest);

    // 查询最近进货商品列表
    @POST("product/recently/stock_list")
    Observable<ApiRespPageList<ProductExtend>> getStockProductRecordPageList(@Body ProductRecordPageRequest productPageRequest);

    // 查询进货列表
    @POST("product/stock_product/search_or_list")
    Observable<ApiRespPageList<ProductExtend>> getStockProductPageList(@Body ProductPageRequest productPageRequest);

    /**
     * getProductPageList, getStockProductPageList, this transfer list and their three sum calls
     * all take ProductPageRequest. A list and its matching sum can be driven by one request
     * object, so the rows and the totals describe the same filter.
     */
    @POST("product/transfer_product/search_or_list")
    Observable<ApiRespPageList<ProductExtend>> getTransferProductPageList(@Body ProductPageRequest productPageRequest);

    /**
     * Pages the sale cart's products with a ShoppingCartPageRequest. The stock and transfer carts
     * use getStockShoppingCartProducts and getTransferShoppingCartProducts, each with a different
     * request type.
     */
    @POST("order/shopping_cart/product/query_list")
    Observable<ApiRespPageList<ProductExtend>> getShoppingCartProducts(@Body ShoppingCartPageRequest shoppingCartPageRequest);

    // 获取消息列表
    @POST("notify/push/msg_list")
    Observable<ApiRespList<PushMsg>> getPushMessageList(@Body RequestBody body);

    /**
     * Returns a ProductSupplierRecord for one product. Supplier-side product data comes instead
     * from getSupplierProduct and getSupplierProductHistoryPrice.
     */
    @POST("product/query/product_supplier_record")
    Observable<ApiResp<ProductSupplierRecord>> getProductSupplier(@Body RequestBody body);

    /**
     * 获取商品详情
     */
    @POST("product/info/extend")
    Observable<ApiResp<ProductExtend>> getProductExtend(@Body RequestBody body);

    /**
     * 编辑商品获取产品不缓存
     */
    @POST("product/query_modify_product")
    Observable<ApiResp<ProductExtend>> queryModifyProduct(@Body ProductPageRequest body);

    // 扫码查找商品
    @POST("product/sale_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchProductByBarcode(@Body RequestBody body);

    // 扫码查找商品
    @POST("product/stock_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchStockProductByBarcode(@Body RequestBody body);

    // 扫码查找商品（调拨页面）
    @POST("product/transfer_product/search_barcode")
    Observable<ApiResp<ProductExtend>> searchTransferProductByBarcode(@Body RequestBody body);

    // 扫码查找商品（搜索商品快速添加）
    @POST("product/search_product_for_inventory")
    Observable<ApiRespPageList<ProductExtend>> searchProductForInventory(@Body SearchProductForInventoryPage page);

    // 查询缺货列表
    @POST("product/outofstock/list")
    Observable<ApiRespPageList<ReStock>> getReplenishmentList(@Body ReplenishmentProductRequest requestParam);

    // 补充缺货列表添加商品到购物车
    @POST("stockorder/stockorder_cart/batch_add_for_outofstock")
    Observable<ApiResp<BatchOutOfStockResp>> batchAddForOutOfStock(@Body ReplenishmentProductRequest requestParam);

    // 查询超储列表
    @POST("product/overstock/search_list")
    Observable<ApiRespPageList<ProductExtend>> getOverStockPageList(@Body PageRequest pageRequest);

    // 查询缺货列表
    @POST("product/outofstock/search_list")
    Observable<ApiRespPageList<ProductExtend>> getOutOfStockPageList(@Body PageRequest pageRequest);

    // 查询缺货列表状态
    @POST("product/outofstock/status")
    Observable<ApiResp<Boolean>> getReplenishmentStatus(@Body RequestBody body);

    /******************************  订单模块   *****************************/
    @POST("order/sale_order/product/query_list")
    Observable<ApiRespPageList<ProductExtend>> getOrderDetailProducts(@Body OrderDetailPageRequest orderDetailPageRequest);

    /**
     * Shares OrderDetailPageRequest with getOrderDetailProducts above. The same request type pages
     * sale order lines or stock order lines, depending only on which method is called.
     */
    @POST("stockorder/stockorder/page_product")
    Observable<ApiRespPageList<ProductExtend>> getStockOrderDetailProducts(@Body OrderDetailPageRequest orderDetailPageRequest);

    /**
     * Returns the export as a String payload in ApiResp. DownFromRequest is used by no other call
     * in this interface.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("task/order_task/export_saleorder_table_app")
    Observable<ApiResp<String>> getDownFormUrl(@Body DownFromRequest downFromRequest);

    // 获取电子面单
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("order/sale_order/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getElectronicBill(@Body RequestBody body);

    // 获取电子面单Pdf的base64字符串
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/export_sale_or_delivery_order_pdf")
    Observable<ApiResp<WebPrintBase64Res>> getElectronicBillPdfBase64(@Body RequestBody body);

    /******************************  订单模块   *****************************/

    @POST("order/sale_order/cash")
    Observable<ApiResp<Order>> addOrderFinance(@Body RequestBody body);

    /******************************  订单模块   *****************************/

    @POST("flow/financeflow/query/order")
    Observable<ApiRespList<FinanceFlow>> getOrderFinanceList(@Body RequestBody body);

    /**
     * Stock-order payments are read from flow/stockfinanceflow, while getOrderFinanceList above
     * reads sale-order flows from flow/financeflow. Both return FinanceFlow lists, so the path
     * prefix, not the type, tells the two record sets apart.
     */
    @POST("flow/stockfinanceflow/query/order")
    Observable<ApiRespList<FinanceFlow>> getStockOrderPayRecord(@Body RequestBody body);


    /******************************  物流   *****************************/
    @POST("order/pai_fa/config/logistics/query_by_page")
    Observable<ApiRespPageList<LogisticsEntity>> getLogistics(@Body LogisticsListReq logisticsListReq);


    // 底部购物车
    @POST("order/shopping_cart/query")
    Observable<ApiResp<ShoppingCart>> getShoppingCart(@Body RequestBody body);

    // 底部购物车
    @POST("order/shopping_cart/reset")
    Observable<ApiResp<ShoppingCart>> resetShoppingCart(@Body RequestBody body);

    // 底部购物车
    @POST("order/shopping_cart/update")
    Observable<ApiResp<ShoppingCart>> updateShoppingCart(@Body ShoppingCart requestParam);

    // 底部购物车
    @POST("order/shopping_cart/calculate_tax")
    Observable<ApiResp<ShoppingCart>> updateShoppingCartTax(@Body CalculateTaxRequest requestParam);

    // 底部购物车 添加商品
    @POST("order/shopping_cart/product/add_update")
    Observable<ApiResp<UpdateOrderProductResp>> updateShoppingCartProduct(@Body ProductExtend productExtend);

    // 底部购物车 获取商品详情
    @POST("order/shopping_cart/product/refresh")
    Observable<ApiResp<ProductExtend>> refreshShoppingCartProduct(@Body RequestBody body);

    // 获取当前的index
    @POST("order/shopping_cart/product/index")
    Observable<ApiResp<Integer>> getShoppingCartProductIndex(@Body RequestBody body);

    // 删除商品
    @POST("order/shopping_cart/product/delete")
    Observable<ApiResp<UpdateOrderProductResp>> deleteShoppingCartProduct(@Body RequestBody body);

    // 入账
    @POST("order/shopping_cart/product/batch_add")
    Observable<CommonResponse> batchAdd(@Body BatchOrderReq batchOrderReq);

    // 入账
    @POST("order/shopping_cart/product/check_batch_add")
    Observable<CommonResponse> batchAddCheck(@Body BatchOrderReq batchOrderReq);

    // 入账列表数据编辑
    @POST("order/shopping_cart/product/batch_update")
    Observable<ApiResp<CommonResponse>> batchUpdateShoppingCartProduct(@Body BatchUpdateSaleProductListReq batchUpdateSaleProductListReq);

    // 开始批量编辑（获取商品列表，待编辑）
    @POST("order/shopping_cart/product/start_batch_update")
    Observable<ApiResp<CommonResponse>> startBatchUpdate(@Body BatchUpdateSaleProductListReq batchUpdateSaleProductListReq);

    // 底部购物车 自定义排序
    @POST("order/shopping_cart/product/custom_sort")
    Observable<ApiVoidResp> updateShoppingCartProductCustomSort(@Body UpdateShoppingCartProductCustomSortReq custom_sort);

    // 修改商品的价格索引
    @POST("order/shopping_cart/update/product_price_index")
    Observable<ApiVoidResp> updateShoppingCartProductPriceIndex(@Body RequestBody body);

    // 底部购物车全部删除
    @POST("order/shopping_cart/delete")
    Observable<ApiVoidResp> deleteShoppingCart(@Body RequestBody body);

    /**
     * Validates the whole sale cart and returns ValidateShoppingCartRes. The v2 path just below
     * returns the same type for batch-warehouse carts, and validateWholeOrderBatchWarehouse does
     * the same for an existing order.
     */
    @POST("order/shopping_cart/validate_whole_cart")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeCart(@Body RequestBody body);

    @POST("order/shopping_cart/validate_whole_cart_v2")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeCartForBatchWarehouse(@Body RequestBody body);

    /**
     * verifyUpdateOrderCustomer and verifyUpdateOrderFollow sit on the verify subpaths of
     * updateOrderCustomer and updateOrderFollow below. The verify calls return ValidateResult
     * while the updates return only the envelope, so only the verify step carries a payload.
     */
    @POST("order/sale_order/update_customer/verify")
    Observable<ApiResp<ValidateResult>> verifyUpdateOrderCustomer(@Body RequestBody body);

    @POST("order/sale_order/update_follow/verify")
    Observable<ApiResp<ValidateResult>> verifyUpdateOrderFollow(@Body RequestBody body);

    @POST("order/sale_order/update_customer")
    Observable<ApiVoidResp> updateOrderCustomer(@Body RequestBody body);

    @POST("order/sale_order/update_follow")
    Observable<ApiVoidResp> updateOrderFollow(@Body RequestBody body);

    /**
     * The remark, customer, follow and address changes each post raw JSON and return ApiVoidResp.
     * To see the new values, the caller reloads the order through getOrder or queryBaseOrder.
     */
    @POST("order/sale_order/update_remark")
    Observable<ApiVoidResp> updateOrderRemark(@Body RequestBody body);

    @POST("order/sale_order/update_address")
    Observable<ApiVoidResp> changeOrderAddress(@Body RequestBody body);

    /******************************  购物车操作   *****************************/

    // 获取商品详情
    @POST("stockorder/stockorder_cart/single_prodcut")
    Observable<ApiResp<ProductExtend>> getStockProductExtend(@Body RequestBody body);

    // 底部购物车
    @POST("stockorder/stockorder_cart/query")
    Observable<ApiResp<StockShoppingCart>> getStockShoppingCart(@Body RequestBody body);

    // 底部购物车
    @POST("stockorder/stockorder_cart/reset")
    Observable<ApiResp<StockShoppingCart>> resetStockShoppingCart(@Body RequestBody body);

    // 底部购物车
    @POST("stockorder/stockorder_cart/update")
    Observable<ApiResp<StockShoppingCart>> updateStockShoppingCart(@Body RequestBody body);

    // 底部购物车 添加商品
    @POST("stockorder/stockorder_cart/add_or_update_product")
    Observable<ApiResp<UpdateStockOrderProductResp>> updateStockShoppingCartProduct(@Body StockOrderProduct stockOrderProduct);

    // 底部购物车 获取商品详情
    @POST("stockorder/stockorder_cart/refresh_product")
    Observable<ApiResp<ProductExtend>> refreshStockShoppingCartProduct(@Body RequestBody body);

    /**
     * Declared as ApiResp<ApiVoidResp>, an envelope whose payload is itself an envelope type.
     * checkStockCart and validateTransferWholeCart use the same shape, so their results unwrap the
     * same way.
     */
    @POST("stockorder/stockorder_cart/validate_whole_cart")
    Observable<ApiResp<ApiVoidResp>> stockValidateWholeCart(@Body RequestBody body);

    /**
     * Applies a BatchStockProductRequest to the stock cart and returns the resulting
     * StockShoppingCart, the same type getStockShoppingCart returns.
     */
    @POST("stockorder/stockorder_cart/batch/list")
    Observable<ApiResp<StockShoppingCart>> stockBatchOperation(@Body BatchStockProductRequest batchStockProductRequest);

    // 删除商品
    @POST("stockorder/stockorder_cart/delete_product")
    Observable<ApiResp<StockShoppingCart>> deleteStockShoppingCartProduct(@Body RequestBody body);

    /******************************  购物车操作   *****************************/

    /******************************  进货模块   *****************************/

    @POST("stockorder/stockorder/query")
    Observable<ApiRespExt<StockOrder, SaleOrderExt>> getStockOrder(@Body RequestBody body);

    /**
     * Takes OrderPageRequest, the request type of getOrderPageList and getOrderStatistics. One
     * filter object can drive the list, its sums and these pending counts.
     */
    @POST("order/pai_fa/order/pending_stats")
    Observable<ApiResp<PendingOrderStatsResp>> pendingOrderStats(@Body OrderPageRequest requestParam);

    @POST("order/pai_fa/order/create_purchase_order")
    Observable<ApiResp<Integer>> createPurchaseOrder(@Body RequestBody body);

    @POST("order/pai_fa/order/logistics/update_status")
    Observable<ApiVoidResp> updateOrderStatisticsStatus(@Body RequestBody body);

    /**
     * Takes StockOrderPageRequest like getStockOrderPageList just below, so one filter object
     * yields both the page and its StockOrderStatisticsResp totals.
     */
    @POST("stockorder/stockorder/query_sum")
    Observable<ApiResp<StockOrderStatisticsResp>> getStockOrderStatistics(@Body StockOrderPageRequest body);

    // 查询订单列表
    @POST("stockorder/stockorder/page_list")
    Observable<ApiRespPageList<StockOrder>> getStockOrderPageList(@Body StockOrderPageRequest orderPageRequest);

    // 编辑订单
    @POST("stockorder/stockorder/start_edit")
    Observable<ApiResp<StockShoppingCart>> startEditStockOrder(@Body RequestBody body);

    // 新增进货单
    @POST("stockorder/stockorder/add")
    Observable<ApiResp<AddStockOrderResp>> addStockOrder(@Body AddOrUpdateStockOrderRequest body);

    // 更新进货单
    @POST("stockorder/stockorder/update")
    Observable<ApiResp<AddStockOrderResp>> updateStockOrder(@Body AddOrUpdateStockOrderRequest requestParam);

    /**
     * Returns AddStockOrderResp, the type addStockOrder and updateStockOrder also return, so the
     * three stock-order writes can share result handling.
     */
    @POST("stockorder/stockorder/pay")
    Observable<ApiResp<AddStockOrderResp>> addStockOrderFinance(@Body AddStockOrderFinanceRequest body);

    @POST("stockorder/stockorder/update_stock_order_supplier")
    Observable<ApiVoidResp> updateOrderSupplier(@Body RequestBody body);

    // 判断是否可编辑
    @POST("stockorder/stockorder/validate_can_edit")
    Observable<ApiResp<ValidateResult>> checkCanEditStockOrder(@Body RequestBody body);

    @POST("stockorder/stockorder/check_unpriced_product")
    Observable<ApiResp<CheckStockOrderResp>> checkHavePurchasePrice(@Body RequestBody body);

    // 进货单报表打印
    @POST("stockorder/stockorder/report_print")
    Observable<ApiVoidResp> reportStockPrint(@Body RequestBody body);

    // 进货单入库
    @POST("stockorder/stockorder/entry_warehouse")
    Observable<ApiVoidResp> inStock(@Body RequestBody body);

    // 进货单由出库单新增
    @POST("stockorder/stockorder/add_by_stockout")
    Observable<ApiVoidResp> addByStockOut(@Body RequestBody body);

    /**
     * copyStockOrder, startEditStockOrder and returnProduct all return StockShoppingCart, the type
     * getStockShoppingCart returns. Copying, editing and returning an order each come back as a
     * loaded stock cart.
     */
    @POST("stockorder/stockorder/copy_stock_order")
    Observable<ApiResp<StockShoppingCart>> copyStockOrder(@Body RequestBody body);

    // 更新进货单备注
    @POST("stockorder/stockorder/update_remark")
    Observable<ApiVoidResp> updateStockRemark(@Body RequestBody body);

    /**
     * payClearDebtStockOrder and clearDebtStockOrder take the same ClearDebtOrderRequest but post
     * to different paths. startClearStockOrderDebt below takes StartClearDebtRequest, the type
     * startClearSaleOrderDebt also uses on the sale side.
     */
    @POST("stockorder/stockorder/clear_arrears_by_pay")
    Observable<ApiVoidResp> payClearDebtStockOrder(@Body ClearDebtOrderRequest body);

    @POST("stockorder/stockorder/clear_account")
    Observable<ApiVoidResp> clearDebtStockOrder(@Body ClearDebtOrderRequest body);

    @POST("stockorder/stockorder/start_arrears_order")
    Observable<ApiVoidResp> startClearStockOrderDebt(@Body StartClearDebtRequest body);

    /**
     * Sale-side counterpart of payClearDebtStockOrder, taking the same ClearDebtOrderRequest. The
     * other sale debt calls, clearDebtSaleOrder, clearOrderLock, clearOrderPay and
     * clearOrderUnLock, take that type too.
     */
    @POST("order/sale_order/clear_arrears_by_pay")
    Observable<ApiVoidResp> receiveClearDebtOrder(@Body ClearDebtOrderRequest body);

    @POST("order/sale_order/ex_warehouse_sale_order")
    Observable<ApiVoidResp> outStockOrder(@Body RequestBody body);

    // 退货
    @POST("stockorder/stockorder/charge_back")
    Observable<ApiResp<StockShoppingCart>> returnProduct(@Body RequestBody body);

    /**
     * Takes a RefundStockOrderReq. Sale orders use refundSaleOrder with OrderRefundReq, and return
     * orders use returnOrderRefund with ReturnOrderRefundReq.
     */
    @POST("stockorder/stockorder/refund_stock_order")
    Observable<ApiVoidResp> refundStockOrder(@Body RefundStockOrderReq requestParam);

    /**
     * Returns StockOrderOperateRecord entries. Sale-order history comes from getOperationRecords
     * as OperationRecord, a different type.
     */
    @POST("stockorder/stockorder/operation_list")
    Observable<ApiRespList<StockOrderOperateRecord>> getStockOrderOperateRecord(@Body RequestBody body);

    // 获取电子面单
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("stockorder/stockorder/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getStockElectronicBill(@Body RequestBody body);

    /******************************  客户模块   *****************************/

    // 获取客户分类
    @POST("crm/customer_category/query")
    Observable<ApiRespList<CustomerCategory>> queryCustomerCategory(@Body RequestBody body);

    // 查找客户
    @POST("crm/customer/customer/query")
    Observable<ApiResp<Customer>> getCustomer(@Body RequestBody body);

    // 查询客户地址
    @POST("crm/customer/query_customer_address_info")
    Observable<ApiRespList<CustomerAddressBean>> getCustomerAddressList(@Body RequestBody body);

    // 查找客户
    @POST("crm/customer/query_tourist_info")
    Observable<ApiResp<Customer>> getTourist(@Body RequestBody body);

    // 新增客户
    @POST("crm/customer/customer/register")
    Observable<ApiResp<Customer>> addCustomer(@Body Customer customer);

    // 更新客户
    @POST("crm/customer/customer/update")
    Observable<ApiVoidResp> updateCustomer(@Body Customer customer);

    // 合并客户
    @POST("crm/customer_modify/merge")
    Observable<ApiVoidResp> mergeCustomer(@Body RequestBody body);

    /**
     * addSupplier and updateSupplier take a full Supplier, but the reads return other types:
     * SupplierExtend from getSupplier and SupplierListBean from getSupplierList; only
     * getDefaultSupplier returns Supplier. A read result may therefore need converting before it
     * is posted here.
     */
    @POST("crm/supplier/add")
    Observable<ApiVoidResp> addSupplier(@Body Supplier supplier);

    @POST("crm/supplier/update")
    Observable<ApiVoidResp> updateSupplier(@Body Supplier supplier);

    /**
     * Paged with SupplierPageRequest. The name-only list, getSupplierNameList, takes the generic
     * PageRequest instead.
     */
    @POST("crm/supplier/query_list")
    Observable<ApiRespPageList<SupplierListBean>> getSupplierList(@Body SupplierPageRequest supplierPageRequest);


    @POST("crm/supplier/query_supplier_detail")
    Observable<ApiResp<SupplierExtend>> getSupplier(@Body RequestBody body);

    @POST("crm/supplier/query_company_name")
    Observable<ApiRespPageList<SupplierName>> getSupplierNameList(@Body PageRequest requestParam);

    // 批量删除供应商
    @POST("crm/supplier/batch_delete")
    Observable<ApiVoidResp> batchDeleteSupplier(@Body BatchDeleteSupplier body);

    // 查询是否可以删除
    @POST("crm/supplier/validate_del_supplier")
    Observable<ApiVoidResp> checkDeleteSupplier(@Body RequestBody body);

    // 查询客户列表
    @POST("crm/customer/customer/query_by_page_v2")
    Observable<ApiRespPageList<Customer>> getCustomerPageList(@Body CustomerPageRequest customerPageRequest);

    @POST("crm/supplier/query_paifa_default_supplier")
    Observable<ApiResp<Supplier>> getDefaultSupplier(@Body RequestBody body);

    /**
     * Takes CustomerPageRequest like getCustomerPageList above, so one request object gives both
     * the page and its CustomerSum. getVisitAndCustomerList also takes that type.
     */
    @POST("crm/customer/customer/query_sum")
    Observable<ApiResp<CustomerSum>> getCustomerPageSum(@Body CustomerPageRequest customerPageRequest);

    // 查询是否可以删除
    @POST("crm/customer/validate_del_customer")
    Observable<ApiVoidResp> checkDeleteCustomer(@Body RequestBody body);

    @POST("crm/customer/corp/store/del_visit_list")
    Observable<ApiVoidResp> deleteTourist(@Body RequestBody body);

    // 关联供应商
    @POST("crm/supplier/add/associated_supplier")
    Observable<ApiResp<Long>> addAssociatedSupplier(@Body RequestBody body);

    /**
     * Returns CommonResponse inside ApiResp. It shares the associated_supplier stem with
     * addAssociatedSupplier, which returns a Long, and setAssociatedSupplier, which returns
     * nothing.
     */
    @POST("crm/supplier/validate_associated_supplier")
    Observable<ApiResp<CommonResponse>> validateAssociatedSupplier(@Body RequestBody body);

    @POST("crm/supplier/set/associated_supplier")
    Observable<ApiVoidResp> setAssociatedSupplier(@Body RequestBody body);

    // 查询客户来源和品项
    @POST("corp/product/get/customer_rela_type")
    Observable<ApiRespList<CustomerRelaType>> getCustomerRelaTypeList(@Body RequestBody body);

    // 作废
    @POST("order/sale_order/obsolete")
    Observable<ApiVoidResp> obsoleteOrder(@Body RequestBody body);

    /**
     * Confirms a cloud order through raw JSON. Unconfirmed cloud orders are listed by
     * getCloudOrderPageList.
     */
    @POST("order/sale_order/confirm")
    Observable<ApiVoidResp> confirmCloudOrder(@Body RequestBody body);

    @POST("crm/customer_union/relate_customer_supplier")
    Observable<ApiVoidResp> relevanceJointMall(@Body RequestBody body);

    @POST("crm/customer_union/cancel_supply")
    Observable<ApiVoidResp> cancelSupply(@Body RequestBody body);

    /**
     * Takes a typed SettingSupplier and returns ApiResp<Boolean>. querySettingSupplier near the
     * end returns the same type, so a value read there can be edited and posted back.
     */
    @POST("crm/customer_union/setting_supplier")
    Observable<ApiResp<Boolean>> settingSupplier(@Body SettingSupplier body);

    @POST("crm/customer_union/invite_supplier")
    Observable<ApiResp<InviteSupplierRes>> inviteSupplier(@Body RequestBody body);

    /**
     * getUniCorpList and getUniSupplierCorpList both return CustomerUnionCorpRes lists from
     * separate paths, so their results fit one model.
     */
    @POST("crm/customer_union/query_uni_corp_list")
    Observable<ApiRespList<CustomerUnionCorpRes>> getUniCorpList(@Body RequestBody body);

    @POST("crm/customer_union/query_uni_supplier_corp_list")
    Observable<ApiRespList<CustomerUnionCorpRes>> getUniSupplierCorpList(@Body RequestBody body);

    /**
     * Returns only the envelope, like cancelSupply. It uses the check_pending_order path under the
     * same customer_union prefix.
     */
    @POST("crm/customer_union/check_pending_order")
    Observable<ApiVoidResp> checkCancelSupply(@Body RequestBody body);

    /**
     * Returns CustomerUnionSupplierScanQrCodeResp for a typed UnitCodeInfoReq.
     */
    @POST("crm/customer_union/supplier_scan_qrcode")
    Observable<ApiResp<CustomerUnionSupplierScanQrCodeResp>> getUnitCodeInfo(@Body UnitCodeInfoReq unitCodeInfoReq);

    /**
     * Its declared type is not an ApiResp envelope: the reply body is mapped straight onto
     * OrderExpressInfo. It shares AddOrderExpressReq with addOrderExpress but posts under the
     * delivery prefix.
     */
    @POST("dvy/delivery/express/add_order_express")
    Observable<OrderExpressInfo> addDeliveryOrderExpress(@Body AddOrderExpressReq body);

    /**
     * Deletes an order express record through raw JSON. getSaleOrderExpressList lists these
     * records with an ExpressListRequest.
     */
    @POST("order/express/delete_order_express")
    Observable<ApiVoidResp> deleteOrderExpress(@Body RequestBody body);

    @POST("order/express/query_express")
    Observable<ApiResp<ExpressDetail>> getSaleOrderExpressDetail(@Body RequestBody body);

    /**
     * As with addDeliveryOrderExpress, the reply is mapped straight onto OrderExpressInfo with no
     * envelope, so checks that callers run on ApiResp envelopes do not apply to this result.
     */
    @POST("order/express/add_order_express")
    Observable<OrderExpressInfo> addOrderExpress(@Body AddOrderExpressReq body);

    @POST("order/express/query_order_express")
    Observable<ApiRespList<OrderExpressInfo>> getSaleOrderExpressList(@Body ExpressListRequest body);

    /**
     * Lists CustomerTag entries. addOrUpdateCustomerTag and deleteCustomerTag take raw JSON, and
     * checkAddCustomerTag, checkCloseCustomerTag and getCustomerTagUse are the count checks around
     * them.
     */
    @POST("crm/customer_tag/list")
    Observable<ApiRespList<CustomerTag>> getCustomerTagList(@Body RequestBody body);

    // 老板控制isVisitCloud 是否允许访问云店
    @POST("crm/customer/customer/update_visit_cloud_switch")
    Observable<ApiVoidResp> setVisitCloud(@Body RequestBody body);

    @POST("crm/customer_tag/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerTag(@Body RequestBody body);

    /**
     * Takes the nested Customer.Address type, so an address held in a Customer object can be
     * posted as is. The address list itself comes from getCustomerAddressList as
     * CustomerAddressBean, a separate type.
     */
    @POST("crm/customer/address/add_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerAddress(@Body Customer.Address body);

    @POST("crm/customer_tag/delete")
    Observable<ApiVoidResp> deleteCustomerTag(@Body RequestBody body);

    @POST("crm/customer/delete_address")
    Observable<ApiVoidResp> deleteCustomerAddress(@Body RequestBody body);

    /**
     * destroyData returns CommonResponse in ApiResp, and destroyDataCheck just below returns
     * DestroyDataCheckRes. They share the destroy_data path stem.
     */
    @POST("corp/corporation/destroy_data")
    Observable<ApiResp<CommonResponse>> destroyData(@Body RequestBody body);

    @POST("corp/corporation/destroy_data_check")
    Observable<ApiResp<DestroyDataCheckRes>> destroyDataCheck(@Body RequestBody body);

    /**
     * Posts the Corporation type that getCorporation returns.
     */
    @POST("corp/corporation/edit")
    Observable<ApiVoidResp> updateCorporation(@Body Corporation body);


    @POST("flow/financeflow/confirm")
    Observable<ApiVoidResp> financeFlowConfirm(@Body RequestBody body);

    /**
     * getInStockTaskBean and getInStockTaskProduct read a task and its product lines.
     * checkCanBatchInStock and releaseTaskLock use the task_lock check and release paths under the
     * same prefix.
     */
    @POST("stockorder/stock_part/task/query")
    Observable<ApiResp<InStockTaskBean>> getInStockTaskBean(@Body RequestBody body);

    @POST("stockorder/stock_part/task_product/query")
    Observable<ApiRespList<StockPartTaskProductExtend>> getInStockTaskProduct(@Body RequestBody body);

    /**
     * Checks the task_lock path and returns ValidateResult. releaseTaskLock further down posts to
     * task_lock/release under the same prefix, so the two paths belong together.
     */
    @POST("stockorder/stock_part/task_lock/check")
    Observable<ApiResp<ValidateResult>> checkCanBatchInStock(@Body RequestBody body);

    /**
     * Takes the same CreateInStockTaskReq as createInStockTask just below, so one request object
     * can go to the pre-validation path and then to create. The check returns CheckCreateTaskRes;
     * the create returns a CommonResponse.
     */
    @POST("stockorder/stock_part/order/create_pre_valid")
    Observable<ApiResp<CheckCreateTaskRes>> checkCreateTask(@Body CreateInStockTaskReq body);

    // 创建进货任务
    @POST("stockorder/stock_part/order/create")
    Observable<ApiResp<CommonResponse>> createInStockTask(@Body CreateInStockTaskReq body);

    /**
     * Returns ApiResp<Integer> from dvy/wms, a different subpath from the dvy/delivery task lists.
     */
    @POST("dvy/wms/count_delivery_task")
    Observable<ApiResp<Integer>> countDeliveryTask(@Body RequestBody body);

    /**
     * createDeliveryDraft and createDeliveryOrder take the same CreateDvyOrderReq, so one object
     * can be saved as a draft or submitted. batchCreateDeliveryOrder takes raw JSON instead, and
     * all three return CommonResponse in ApiResp.
     */
    @POST("dvy/delivery/create_delivery_draft")
    Observable<ApiResp<CommonResponse>> createDeliveryDraft(@Body CreateDvyOrderReq body);

    @POST("dvy/delivery/batch_create_delivery_order")
    Observable<ApiResp<CommonResponse>> batchCreateDeliveryOrder(@Body RequestBody body);

    @POST("dvy/delivery/create_delivery_order")
    Observable<ApiResp<CommonResponse>> createDeliveryOrder(@Body CreateDvyOrderReq body);

    /**
     * Paged by WarehousingSheetPageReq, but answered as ApiResp<List<...>> rather than
     * ApiRespPageList. Its result unwraps like a single payload instead of through the page-list
     * envelope. stockPartProductPageList below has the same shape.
     */
    @POST("stockorder/stock_part/order/query_by_page")
    Observable<ApiResp<List<WarehousingSheetBean>>> stockPartOrderPageList(@Body WarehousingSheetPageReq warehousingSheetPageReq);

    @POST("stockorder/stock_part/order/query")
    Observable<ApiResp<WarehousingSheetBean>> stockPartOrderQuery(@Body RequestBody warehousingSheetPageReq);

    @POST("stockorder/stock_part/order_product/query_by_page")
    Observable<ApiResp<List<StockPartTaskProductExtend>>> stockPartProductPageList(@Body WarehousingSheetPageReq warehousingSheetPageReq);

    /**
     * Returns ElectronicBillResp, like getElectronicBill and getStockElectronicBill. Those two
     * carry the long timeout headers; this one does not.
     */
    @POST("stockorder/stock_part/order_electronic/query")
    Observable<ApiResp<ElectronicBillResp>> stockPartOrderElectronic(@Body RequestBody body);

    /**
     * Posts to the same stock_part/order/report_print path as reportInStockPrint near the end, so
     * both methods send identical requests and a path change must be made in both.
     */
    @POST("stockorder/stock_part/order/report_print")
    Observable<ApiVoidResp> stockPartOrderReportPrint(@Body RequestBody body);

    @POST("stockorder/stock_part/order/obsolete")
    Observable<ApiVoidResp> stockPartOrderObsolete(@Body RequestBody body);

    /**
     * Returns ApiResp<Boolean>, while the stock-order remark update above returns only the
     * envelope.
     */
    @POST("stockorder/stock_part/order/update_remark")
    Observable<ApiResp<Boolean>> stockPartOrderUpdateRemark(@Body RequestBody body);

    @POST("stockorder/stock_part/task_lock/release")
    Observable<ApiVoidResp> releaseTaskLock(@Body RequestBody body);

    /**
     * addDistribute and updateDistribute post an OrderExtendEntity, whereas deleteDistribute takes
     * raw JSON.
     */
    @POST("order/order_extend/add_distribute")
    Observable<ApiVoidResp> addDistribute(@Body OrderExtendEntity orderExtendEntity);

    @POST("order/order_extend/delete_distribute")
    Observable<ApiVoidResp> deleteDistribute(@Body RequestBody body);

    @POST("order/order_extend/update_distribute")
    Observable<ApiVoidResp> updateDistribute(@Body OrderExtendEntity orderExtendEntity);

    // 查询支付记录
    @POST("order/sale_order/query_pay_order")
    Observable<ApiResp<OrderPayStatusResp>> getPayOrderStatus(@Body RequestBody body);


    // 查询欠款单
    @POST("order/sale_order/query_arrears")
    Observable<ApiRespPageList<DebtOrder>> getDebtSaleOrder(@Body DebtOrderPageRequest requestParam);

    /**
     * Shares DebtOrderPageRequest with getDebtSaleOrder above. Both return DebtOrder pages and
     * differ only in the sale or stock path.
     */
    @POST("stockorder/stockorder/query_arrears")
    Observable<ApiRespPageList<DebtOrder>> getDebtStockOrder(@Body DebtOrderPageRequest requestParam);


    /**
     * Takes an OrderDeliveryAll and returns CommonResponse in ApiResp, like the other
     * delivery-order creators under dvy/delivery.
     */
    @POST("dvy/delivery/sale_order/create_delivery_order")
    Observable<ApiResp<CommonResponse>> orderDeliveryAll(@Body OrderDeliveryAll body);


    @POST("corp/meta_data/industry_image")
    Observable<ApiRespList<IndustryImage>> getIndustryImage(@Body RequestBody body);

    /**
     * updatePayFlow posts to flow/stockfinanceflow and updateIncomeFlow to flow/financeflow, both
     * with the same UpdateFinanceReq. Throughout this interface those two prefixes separate
     * pay-side records from income-side ones, as getPayFlowDetail and getIncomeFlowDetail show.
     */
    @POST("flow/stockfinanceflow/update")
    Observable<ApiVoidResp> updatePayFlow(@Body UpdateFinanceReq updateFinanceReq);

    @POST("flow/financeflow/update")
    Observable<ApiVoidResp> updateIncomeFlow(@Body UpdateFinanceReq updateFinanceReq);

    // 添加客户财务
    @POST("crm/customer/customer/gathering_or_refund_v2")
    Observable<ApiResp<Object>> addCustomerFinance(@Body AddCustomerFinanceRequest requestParam);

    /**
     * Returns a Product for a supplier product. getSupplierProductPageList lists these products as
     * ProductExtend.
     */
    @POST("product/pai_fa/supplier_product/query")
    Observable<ApiResp<Product>> getSupplierProduct(@Body RequestBody body);

    @POST("product/pai_fa/supplier_product/history_price")
    Observable<ApiResp<HistoryPrice>> getSupplierProductHistoryPrice(@Body RequestBody body);

    /**
     * Returns ValidateResult, the check type that several can-edit and verify calls share.
     */
    @POST("corp/product/setting/check_change_model")
    Observable<ApiResp<ValidateResult>> checkCanUseFastStockManger(@Body RequestBody body);

    /**
     * Takes AddSupplierFinanceRequest and returns nothing. addCustomerFinance above returns
     * ApiResp<Object>; with an untyped payload, the caller gets whatever the converter makes of an
     * Object field and cannot read named fields from it directly.
     */
    @POST("crm/supplier/gathering_or_refund")
    Observable<ApiVoidResp> addSupplierFinance(@Body AddSupplierFinanceRequest body);

    // 订单支付
    @POST("order/sale_order/order_scan_pay")
    Observable<ApiResp<OrderPayStatusResp>> getOrderMicroPay(@Body RequestBody body);


    // 订单支付
    @POST("order/sale_order/order_micro_pay")
    Observable<ApiResp<OrderPayStatusResp>> getOrderScanPayInfo(@Body RequestBody body);

    /**
     * cashAddLock and cashRemoveLock post to the add_lock and remove_lock paths for order
     * payments, as refundAddLock and refundRemoveLock do for refunds. Keep each pair's paths in
     * step when either one changes.
     */
    @POST("order/sale_order/pay/cash_add_lock")
    Observable<ApiVoidResp> cashAddLock(@Body RequestBody body);

    @POST("order/sale_order/pay/cash_remove_lock")
    Observable<ApiVoidResp> cashRemoveLock(@Body RequestBody body);

    @POST("order/sale_order/pay/refund_sale_order_add_lock")
    Observable<ApiVoidResp> refundAddLock(@Body RequestBody body);

    @POST("order/sale_order/pay/refund_sale_order_remove_lock")
    Observable<ApiVoidResp> refundRemoveLock(@Body RequestBody body);

    /**
     * getOrderPicJson and getPdfBase64Json take a WebPrinter and return WebPrintBase64Res.
     * getOrderPdfJson further down posts to the same pdf path, so both names send identical
     * requests.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getOrderPicJson(@Body WebPrinter webPrinter);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/get_pdf_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getPdfBase64Json(@Body WebPrinter webPrinter);

    // 应付账款
    @POST("wms/purchase_order/customer_debt_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierDebtFlowPageList(@Body DebtFlowPageRequest body);

    /**
     * Returns a CustomerCompany. addOrUpdateCustomerCompany further down posts the same type back.
     */
    @POST("crm/customer_company/query")
    Observable<ApiResp<CustomerCompany>> getCustomerCompany(@Body RequestBody body);

    // 查询设备列表
    @POST("corp/port/list_by_page")
    Observable<ApiRespPageList<Port>> getPortList(@Body PageRequest pageRequest);

    // 查询设备详情
    @POST("corp/port/query")
    Observable<ApiResp<Port>> getPortDetail(@Body RequestBody body);

    /**
     * Both share-url calls take FinanceFlowPageRequest, the request type of the customer and
     * supplier finance lists, so the filter used for a list can be reused to get its share link.
     * Each returns a String payload.
     */
    @POST("flow/financeflow/share_customer_check")
    Observable<ApiResp<String>> getFinanceFlowShareUrl(@Body FinanceFlowPageRequest requestParam);

    @POST("flow/stockfinanceflow/share_supplier_check")
    Observable<ApiResp<String>> getSupplierFinanceFlowShareUrl(@Body FinanceFlowPageRequest requestParam);

    /**
     * Takes raw JSON, unlike the picture calls that take a WebPrinter. It and getFinancePicJson
     * are the finance variants.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/supplier_finance/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getSupplierFinancePicJson(@Body RequestBody body);


    /**
     * Returns the added InventoryProduct, while updateInventoryProduct just below returns only the
     * envelope.
     */
    @POST("stockorder/stock_inventory/add_inventory_product")
    Observable<ApiResp<InventoryProduct>> addInventoryProduct(@Body RequestBody requestParam);

    @POST("stockorder/stock_inventory/update_inventory_product")
    Observable<ApiVoidResp> updateInventoryProduct(@Body UpdateInventoryProductReq requestParam);

    @POST("stockorder/fast_order/submit")
    Observable<ApiVoidResp> submitFastOrder(@Body RequestBody requestParam);

    /**
     * Declared as ApiRespExtendList with InventoryProductExt as its second type, so each result
     * carries the product list together with InventoryProductExt data.
     */
    @POST("stockorder/stock_inventory/inventory_product_page_list")
    Observable<ApiRespExtendList<InventoryProduct, InventoryProductExt>> inventoryProductPageList(@Body InventoryProductPageRequest requestParam);

    @POST("stockorder/stock_inventory/inventory_sheet_detail")
    Observable<ApiResp<InventorySheet>> inventorySheetDetail(@Body RequestBody map);

    @POST("stockorder/stock_inventory/inventory_product_detail")
    Observable<ApiResp<InventoryProduct>> inventoryProductDetail(@Body RequestBody map);

    /**
     * Answered as ApiResp<List<InventorySheet>> despite taking a page request, the same shape as
     * the stock_part page calls.
     */
    @POST("stockorder/stock_inventory/inventory_sheet_page_list")
    Observable<ApiResp<List<InventorySheet>>> inventorySheetPageList(@Body InventorySheetPageRequest sheetPageRequest);

    /**
     * Takes no parameters. Retrofit still sends a POST, with an empty request body and no content
     * type, so nothing in the body identifies the sheet.
     */
    @POST("stockorder/stock_inventory/create_inventory_order")
    Observable<ApiResp<InventorySheet>> createInventoryOrder();

    /**
     * updateInventoryOrder and inventoryProfitDeal post a whole InventorySheet, the type that
     * createInventoryOrder and inventorySheetDetail return, so a sheet read back can be changed
     * and sent again.
     */
    @POST("stockorder/stock_inventory/update_inventory_order")
    Observable<ApiResp<InventorySheet>> updateInventoryOrder(@Body InventorySheet map);

    @POST("stockorder/stock_inventory/del_inventory_order")
    Observable<ApiResp<Boolean>> delInventoryOrder(@Body RequestBody map);

    /**
     * Deleting a product line returns the updated InventorySheet, while deleting the whole sheet
     * above returns only a Boolean.
     */
    @POST("stockorder/stock_inventory/del_inventory_product")
    Observable<ApiResp<InventorySheet>> delInventoryProduct(@Body RequestBody map);

    @POST("stockorder/stock_inventory/inventory_profit_deal")
    Observable<ApiVoidResp> inventoryProfitDeal(@Body InventorySheet map);

    /**
     * Posts to the same add_print_count path as reportInventoryPrint near the end, so the two
     * methods send identical requests.
     */
    @POST("stockorder/stock_inventory/add_print_count")
    Observable<ApiVoidResp> stockInventoryAddPrintCount(@Body RequestBody map);


    /**
     * Returns ApiRespExt pairing the task's product list with a SortEntity.
     * getDeliveryTaskDetailPage returns the same DvyProductExtend type as a plain list.
     */
    @POST("dvy/delivery/delivery_task_detail")
    Observable<ApiRespExt<List<DvyProductExtend>, SortEntity>> getDeliveryTaskDetail(@Body RequestBody map);


    @POST("dvy/delivery/delivery_operation")
    Observable<ApiRespList<SendRecord>> getSendRecords(@Body RequestBody map);

    @POST("dvy/delivery/delivery_task_detail_page")
    Observable<ApiRespList<DvyProductExtend>> getDeliveryTaskDetailPage(@Body RequestBody map);

    /**
     * getDeliveryOrderDetailPage and getPurchaseOrderDetailPage take the same
     * DeliveryOrderDetailPageRequest but post under dvy and wms respectively; both page
     * DvyProductExtend.
     */
    @POST("dvy/delivery/delivery_order_detail_page")
    Observable<ApiRespPageList<DvyProductExtend>> getDeliveryOrderDetailPage(@Body DeliveryOrderDetailPageRequest map);

    @POST("wms/purchase_order/purchase_order_detail_page")
    Observable<ApiRespPageList<DvyProductExtend>> getPurchaseOrderDetailPage(@Body DeliveryOrderDetailPageRequest map);

    /**
     * Pages a merge delivery task with MergeDeliveryPageRequest. checkMergeDelivery and
     * completeMergeDelivery below use the check and complete paths of the same merge delivery
     * stem.
     */
    @POST("dvy/delivery/merge_delivery_task")
    Observable<ApiRespPageList<DvyProductExtend>> getPageMergeDeliveryTask(@Body MergeDeliveryPageRequest map);


    @POST("dvy/delivery/one_delivery_task")
    Observable<ApiResp<Delivery>> getDeliveryTask(@Body RequestBody map);

    /**
     * Returns CheckMergeDeliveryTaskResp, while completeMergeDelivery just below returns only the
     * envelope.
     */
    @POST("dvy/delivery/check_merge_delivery")
    Observable<ApiResp<CheckMergeDeliveryTaskResp>> checkMergeDelivery(@Body RequestBody map);

    @POST("dvy/delivery/complete_merge_delivery")
    Observable<ApiVoidResp> completeMergeDelivery(@Body RequestBody map);


    /**
     * checkTaskLock returns CommonResponse from check_task_lock, and delDeliveryLock posts to
     * del_delivery_lock. These are the lock check and lock removal paths for delivery tasks.
     */
    @POST("dvy/delivery/check_task_lock")
    Observable<ApiResp<CommonResponse>> checkTaskLock(@Body RequestBody map);

    @POST("dvy/delivery/del_delivery_lock")
    Observable<ApiVoidResp> delDeliveryLock(@Body RequestBody map);

    @POST("dvy/delivery/one_delivery_order")
    Observable<ApiResp<DeliveryOrder>> getDeliveryOrder(@Body RequestBody map);

    /**
     * Returns a PurchaseShoppingCart from wms, separate from the stock cart that
     * getStockShoppingCart returns.
     */
    @POST("wms/purchase_cart/query")
    Observable<ApiResp<PurchaseShoppingCart>> getPurchaseShoppingCart(@Body RequestBody map);

    @POST("dvy/delivery/delivery_order_detail")
    Observable<ApiRespList<DvyProductExtend>> getDeliveryOrderDetail(@Body RequestBody map);


    @POST("stats/stats/get_month_sale_stats")
    Observable<ApiResp<SaleParticular>> getSaleParticular(@Body RequestBody requestBody);

    /**
     * obsoleteDeliveryOrder, reportDeliveryPrintCount and remarkDeliveryOrder each post raw JSON
     * under dvy/delivery and return only the envelope.
     */
    @POST("dvy/delivery/obsolete_delivery_order")
    Observable<ApiVoidResp> obsoleteDeliveryOrder(@Body RequestBody requestBody);

    @POST("dvy/delivery/report_print")
    Observable<ApiVoidResp> reportDeliveryPrintCount(@Body RequestBody requestBody);

    @POST("dvy/delivery/remark_delivery_order")
    Observable<ApiVoidResp> remarkDeliveryOrder(@Body RequestBody requestBody);

    /**
     * deliverCloudPrint returns nothing, while getDeliverPrintInfo returns a list of Strings; both
     * post raw JSON under the product_label paths.
     */
    @POST("prt/product_label/delivery_label_yun_print")
    Observable<ApiVoidResp> deliverCloudPrint(@Body RequestBody requestBody);

    @POST("prt/product_label/delivery_label_print")
    Observable<ApiResp<List<String>>> getDeliverPrintInfo(@Body RequestBody requestBody);

    /**
     * Returns OldLabelPrintTemplate, a separate type from the LabelPrintTemplate used by the label
     * template calls above.
     */
    @POST("prt/product_label/print_label_template")
    Observable<ApiRespList<OldLabelPrintTemplate>> labelPrintTemplateList(@Body RequestBody requestBody);

    /**
     * The cloud label calls return ApiResp<Boolean>. batchCloudLabelPrint carries the long timeout
     * headers, while the single cloudPrintLabel just below does not.
     */
    @POST("prt/product_label/batch_generate_by_yun")
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    Observable<ApiResp<Boolean>> batchCloudLabelPrint(@Body BatchGenerateProductLabelReq requestBody);

    @POST("prt/product_label/generate_by_yun")
    Observable<ApiResp<Boolean>> cloudPrintLabel(@Body GenPrintLabelRequest requestBody);

    /**
     * batchLabelGenerate and batchLabelGenerateV2 take BatchGenerateProductLabelReq and return
     * ProductLabel lists with long timeouts. genProductLabel and genProductLabelV2 take
     * GenPrintLabelRequest and return LabelPrintData.
     */
    @POST("prt/product_label/batch_generate")
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    Observable<ApiRespList<ProductLabel>> batchLabelGenerate(@Body BatchGenerateProductLabelReq requestBody);

    @POST("prt/product_label/generate")
    Observable<ApiRespList<LabelPrintData>> genProductLabel(@Body GenPrintLabelRequest requestBody);

    /**
     * batchCustomLabelPrint and customLabelPrint post to the same custom_label_print path with
     * different request and response types. The server sees one URL, so only the body tells the
     * two uses apart.
     */
    @POST("prt/custom_label/custom_label_print")
    Observable<ApiRespList<ProductLabel>> batchCustomLabelPrint(@Body BatchGenerateProductLabelReq requestBody);

    @POST("prt/product_label/generate_v2")
    Observable<ApiRespList<LabelPrintData>> genProductLabelV2(@Body GenPrintLabelRequest requestBody);

    @POST("prt/product_label/batch_generate_v2")
    @Headers({"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    Observable<ApiRespList<ProductLabel>> batchLabelGenerateV2(@Body BatchGenerateProductLabelReq requestBody);

    @POST("prt/custom_label/custom_label_print")
    Observable<ApiRespList<LabelPrintData>> customLabelPrint(@Body GenPrintLabelRequest requestBody);

    /**
     * The salesman, product and customer rankings share RankPageRequest, so one request can query
     * all three; each returns its own stat type.
     */
    @POST("stats/stats/query_by_salesman")
    Observable<ApiRespPageList<StaffStat>> getStaffStatPageList(@Body RankPageRequest requestBody);

    /**
     * Returns an export link as a String payload for a SalesmanRankUrlReq.
     */
    @POST("task/stats_task/export_all_follow_sale_order_sku_flow_list")
    Observable<ApiResp<String>> getSalesmanRankExcelUrl(@Body SalesmanRankUrlReq requestBody);


    @POST("stats/stats/query_by_product")
    Observable<ApiRespPageList<ProductStat>> getProdStatPageList(@Body RankPageRequest requestBody);

    @POST("stats/stats/query_by_customer")
    Observable<ApiRespPageList<CustomerStat>> getCustStatPageList(@Body RankPageRequest requestBody);

    @POST("product/buy/list")
    Observable<ApiRespPageList<ProductExtend>> getLastBuyProductPageList(@Body ProductPageRequest requestBody);

    /**
     * getRebateCustomers pages QrcodeRebateCustomer entries. getRebateOrders, clearRebateDebt and
     * the lock and unlock calls below act on rebate orders.
     */
    @POST("marketing/marketing/qrcode_rebate_customers")
    Observable<ApiRespPageList<QrcodeRebateCustomer>> getRebateCustomers(@Body RebateCustomersReq requestBody);

    @POST("marketing/marketing/rebate_orders")
    Observable<ApiRespList<RebateOrder>> getRebateOrders(@Body RequestBody requestBody);

    @POST("marketing/marketing/pay_up_rebate")
    Observable<ApiVoidResp> clearRebateDebt(@Body PayUpRebateReq requestBody);

    /**
     * getRebateLock and unlockRebate post to the rebate_orders_lock and rebate_orders_unlock
     * paths; clearRebateDebt between them takes a PayUpRebateReq.
     */
    @POST("marketing/marketing/rebate_orders_lock")
    Observable<ApiVoidResp> getRebateLock(@Body RequestBody requestBody);

    @POST("marketing/marketing/rebate_orders_unlock")
    Observable<ApiVoidResp> unlockRebate(@Body RequestBody requestBody);

    /**
     * returnOrderConfirm and returnOrderCanceled take the same ReturnOrderUpdateReq and both
     * return ApiResp<Boolean>. The only difference is the path segment, confirm or obsolete.
     */
    @POST("order/return_order/order/confirm")
    Observable<ApiResp<Boolean>> returnOrderConfirm(@Body ReturnOrderUpdateReq requestBody);

    @POST("order/return_order/order/obsolete")
    Observable<ApiResp<Boolean>> returnOrderCanceled(@Body ReturnOrderUpdateReq requestBody);

    @POST("order/sale_order/operation/query/list")
    Observable<ApiRespList<OperationRecord>> getOperationRecords(@Body RequestBody requestBody);

    @POST("order/return_order/order_product/query_by_page")
    Observable<ApiRespPageList<ReturnOrderProductExtend>> getReturnOrderProductList(@Body ReturnOrderProductListReq requestBody);

    /**
     * Creates a return order from a ReturnOrderReq and returns ReturnOrderCreateResp.
     * getReturnOrderInfo and returnOrderRefund take their own request types.
     */
    @POST("order/return_order/order/create")
    Observable<ApiResp<ReturnOrderCreateResp>> returnOrderCreate(@Body ReturnOrderReq requestBody);

    @POST("order/return_order/order/query")
    Observable<ApiResp<ReturnOrderInfo>> getReturnOrderInfo(@Body ReturnOrderInfoReq requestBody);

    @POST("order/return_order/order/refund")
    Observable<ApiResp<Boolean>> returnOrderRefund(@Body ReturnOrderRefundReq requestBody);

    /**
     * The transfer cart calls mirror the sale and stock carts, with query, update, product add or
     * update, delete, reset, refresh and whole-cart validation. They return TransferCart or its
     * product types.
     */
    @POST("transfer/transfer_order_cart/query")
    Observable<ApiResp<TransferCart>> getTransferShoppingCart(@Body RequestBody requestBody);

    @POST("transfer/transfer_order_cart/delete_product")
    Observable<ApiResp<TransferCart>> deleteTransferOrderProduct(@Body RequestBody requestBody);

    @POST("transfer/transfer_order_cart/page_product")
    Observable<ApiRespPageList<ProductExtend>> getTransferShoppingCartProducts(@Body TransferShoppingCartPageRequest requestBody);

    @POST("transfer/transfer_order_cart/update")
    Observable<ApiResp<TransferCart>> updateTransferCart(@Body TransferCart requestBody);

    /**
     * Returns UpdateTransferOrderProductResp, matching the sale cart's UpdateOrderProductResp and
     * the stock cart's UpdateStockOrderProductResp.
     */
    @POST("transfer/transfer_order_cart/add_or_update_product")
    Observable<ApiResp<UpdateTransferOrderProductResp>> updateTransferOrderProduct(@Body TransferOrderProduct requestBody);

    @POST("transfer/transfer_order/query")
    Observable<ApiResp<TransferOrder>> queryTransferOrder(@Body RequestBody requestBody);

    /**
     * addTransferOrder and updateTransferOrder take the same AddTransferOrderReq and both return
     * AddTransferOrderResp.
     */
    @POST("transfer/transfer_order/add")
    Observable<ApiResp<AddTransferOrderResp>> addTransferOrder(@Body AddTransferOrderReq requestBody);

    @POST("transfer/transfer_order/update")
    Observable<ApiResp<AddTransferOrderResp>> updateTransferOrder(@Body AddTransferOrderReq requestBody);

    @POST("transfer/transfer_order/confirm")
    Observable<ApiVoidResp> confirmTransferOrder(@Body RequestBody requestBody);

    /**
     * editTransferOrder, copyTransferOrder and resetTransferCart return TransferCart, the type
     * getTransferShoppingCart returns. checkOrderCanEdit returns ApiMsgResp, as
     * validateTransferStock does.
     */
    @POST("transfer/transfer_order/start_edit")
    Observable<ApiResp<TransferCart>> editTransferOrder(@Body RequestBody requestBody);

    @POST("transfer/transfer_order/validate_can_edit")
    Observable<ApiResp<ApiMsgResp>> checkOrderCanEdit(@Body RequestBody requestBody);

    @POST("transfer/transfer_order/copy_order")
    Observable<ApiResp<TransferCart>> copyTransferOrder(@Body RequestBody requestBody);

    @POST("transfer/transfer_order_cart/reset")
    Observable<ApiResp<TransferCart>> resetTransferCart(@Body RequestBody requestBody);

    @POST("transfer/transfer_order/update_remark")
    Observable<ApiVoidResp> updateTransferOrderRemark(@Body RequestBody requestBody);

    @POST("transfer/transfer_order/obsolete")
    Observable<ApiVoidResp> obsoleteTransferOrder(@Body RequestBody requestBody);

    /**
     * Pages a transfer order's products with PageTransferOrderProductReq. The cart's products come
     * from getTransferShoppingCartProducts, which takes a different request type.
     */
    @POST("transfer/transfer_order/page_product")
    Observable<ApiRespPageList<ProductExtend>> getTransferOrderProduct(@Body PageTransferOrderProductReq requestBody);

    @POST("transfer/transfer_order/page_list")
    Observable<ApiRespPageList<TransferOrder>> getTransferOrderLisst(@Body PageTransferOrderReq requestBody);

    @POST("transfer/transfer_order/add_up_print_count")
    Observable<ApiVoidResp> reportTransferPrintCount(@Body RequestBody requestBody);

    @POST("marketing/exhibition/get_recommend_live_list")
    Observable<ApiRespPageList<ExhibitionPlay>> getNearLive(@Body NearLiveRequest requestBody);

    @POST("transfer/transfer_order_cart/validate_whole_cart")
    Observable<ApiResp<ApiVoidResp>> validateTransferWholeCart(@Body RequestBody requestBody);

    /**
     * Returns the TransferCart, the same type as the cart query, after the batch quantity clear.
     */
    @POST("transfer/transfer_order_cart/clear_batch_product_quantity")
    Observable<ApiResp<TransferCart>> clearBatchInfo(@Body RequestBody requestBody);

    /**
     * Returns only the envelope from the confirm_order_pre_post_validate path.
     * confirmTransferOrder posts the actual confirmation.
     */
    @POST("transfer/transfer_order_cart/confirm_order_pre_post_validate")
    Observable<ApiVoidResp> checkTransferCart(@Body RequestBody requestBody);

    @POST("transfer/transfer_order_cart/refresh_product")
    Observable<ApiResp<ProductExtend>> refreshProduct(@Body RequestBody requestBody);

    @POST("transfer/transfer_order_cart/validate_cart_product_stock")
    Observable<ApiResp<ApiMsgResp>> validateTransferStock(@Body RequestBody requestBody);

    /**
     * getFastOrders pages Order entries with the generic PageRequest. getFastOrderDetail returns a
     * single Order, and getFastOrderDetailProducts pages its lines.
     */
    @POST("stockorder/fast_order/page_fast_order")
    Observable<ApiRespPageList<Order>> getFastOrders(@Body PageRequest requestBody);

    @POST("stockorder/fast_order/page_fast_order_product")
    Observable<ApiRespPageList<ProductExtend>> getFastOrderDetailProducts(@Body FastOrderDetailRequest requestBody);

    @POST("stockorder/fast_order/fast_order_detail")
    Observable<ApiResp<Order>> getFastOrderDetail(@Body RequestBody requestBody);

    /**
     * Returns a FastOrderResponse, whereas submitFastOrder and delFastOrder return only the
     * envelope.
     */
    @POST("stockorder/fast_order/status")
    Observable<ApiResp<FastOrderResponse>> checkFastOrderStatus(@Body RequestBody requestBody);

    @POST("stockorder/fast_order/delete_fast_order")
    Observable<ApiVoidResp> delFastOrder(@Body RequestBody requestBody);

    @POST("crm/customer/visit_customer_list")
    Observable<ApiRespPageList<Customer>> getVisitAndCustomerList(@Body CustomerPageRequest requestBody);

    @POST("crm/customer/corp/store/visit_list")
    Observable<ApiRespPageList<Customer>> getVisitorPageList(@Body VisitorPageRequest requestBody);

    /**
     * getCopySetting returns the CpProductSettingEntity that setCopySetting sends back.
     */
    @POST("product/cp/product/get_copy_setting")
    Observable<ApiResp<CpProductSettingEntity>> getCopySetting(@Body RequestBody requestBody);

    /**
     * Returns ApiRespExtPageList, pairing pages of CopyProduct with CopyProductExt data.
     */
    @POST("product/cp/product/fast_cp_product_list")
    Observable<ApiRespExtPageList<CopyProduct, CopyProductExt>> fastCpProductList(@Body FastCpProductRequest requestBody);

    /**
     * Posts the CpProductSettingEntity type that getCopySetting returns, so a setting read there
     * can be changed and written back.
     */
    @POST("product/cp/product/set_copy_setting")
    Observable<ApiVoidResp> setCopySetting(@Body CpProductSettingEntity requestBody);

    /**
     * getMultiPriceMessage and batchCpProduct take the same FastCpBatchCpProductRequest and both
     * return a String payload, so one request object serves both calls.
     */
    @POST("product/cp/product/get_multi_price_message")
    Observable<ApiResp<String>> getMultiPriceMessage(@Body FastCpBatchCpProductRequest requestBody);

    @POST("product/cp/product/get_upper_corp_category_list")
    Observable<ApiRespList<Category>> getUpperCorpCategoryList(@Body RequestBody requestBody);

    @POST("basic/district/list")
    Observable<ApiRespList<District>> getDistrictList(@Body RequestBody requestBody);

    /**
     * Returns ApiRespExtendList of Customer members with CompanyMembersStatistics as the extra
     * type. getRecommendCompanyMember returns a plain Customer list.
     */
    @POST("crm/customer_company/query_members")
    Observable<ApiRespExtendList<Customer, CompanyMembersStatistics>> getCompanyMembers(@Body RequestBody requestBody);

    @POST("crm/customer_company/match_members")
    Observable<ApiRespList<Customer>> getRecommendCompanyMember(@Body RequestBody requestBody);

    @POST("crm/customer_company/add_member")
    Observable<ApiVoidResp> addCompanyMember(@Body RequestBody requestBody);

    @POST("crm/customer_company/remove_member")
    Observable<ApiVoidResp> removeCompanyMember(@Body RequestBody requestBody);

    @POST("crm/customer_company/create_or_update")
    Observable<ApiVoidResp> addOrUpdateCustomerCompany(@Body CustomerCompany customerCompany);

    /**
     * Returns CheckRechargeScanResp; it is the payload-carrying counterpart of checkRecharge.
     */
    @POST("corp/service/check_scan")
    Observable<ApiResp<CheckRechargeScanResp>> checkRechargeScan(@Body RequestBody requestBody);

    @POST("corp/corporation/corp_exec/check")
    Observable<ApiRespList<ServiceFee>> getServiceFeeList(@Body RequestBody requestBody);

    /**
     * Pages ServiceOrder entries with the generic PageRequest. getServiceOrderDetail and
     * getServerOrderScanResult return single records.
     */
    @POST("marketing/self_service_order/query_by_page")
    Observable<ApiRespPageList<ServiceOrder>> getRenewRecord(@Body PageRequest requestBody);

    @POST("marketing/self_service_order/query")
    Observable<ApiResp<ServiceOrder>> getServiceOrderDetail(@Body RequestBody requestBody);

    @POST("marketing/self_service_order/cancel")
    Observable<ApiVoidResp> cancelServiceOrder(@Body RequestBody requestBody);

    /**
     * Returns ServerOrderScanResult from the polling path. Each subscription sends one request, so
     * polling again means subscribing again or repeating the Observable.
     */
    @POST("marketing/self_service_order/polling")
    Observable<ApiResp<ServerOrderScanResult>> getServerOrderScanResult(@Body RequestBody requestBody);

    @POST("corp/port/query_renewal_port")
    Observable<ApiRespList<Port>> getRenewPortList(@Body RequestBody requestBody);

    /**
     * Returns Barcode entries from a barcode query under product_v2.
     */
    @POST("product/product_v2/query/barcode")
    Observable<ApiRespList<Barcode>> getSameBarcodeByOtherProduct(@Body RequestBody requestBody);

    /**
     * Shares BatchProductRequest with batchUpdateProducts, checkProductForBatch and
     * getShareProductId, and returns SupplyOrCancelProductRes.
     */
    @POST("product/product_v2/supply_or_cancel_product")
    Observable<ApiResp<SupplyOrCancelProductRes>> supplyOrCancelProduct(@Body BatchProductRequest requestBody);

    /**
     * queryComboSku and getCombineAssemblyStock read combined products. The latter returns
     * ProductSkuStock, as getProductSkuStock does for ordinary products.
     */
    @POST("product/product_combine/query_combine_sku")
    Observable<ApiRespList<CombineSkuRes>> queryComboSku(@Body RequestBody requestBody);

    @POST("product/product_combine/query/combine_assembly_stock")
    Observable<ApiRespList<ProductSkuStock>> getCombineAssemblyStock(@Body RequestBody requestBody);

    @POST("prt/remote_print/report")
    Observable<ApiVoidResp> reportRemotePrint(@Body RequestBody body);

    /**
     * chargeBackOrder, copyOrder and editOrder all return ShoppingCart, the type getShoppingCart
     * returns, so each result arrives as a sale cart.
     */
    @POST("order/sale_order/charge_back")
    Observable<ApiResp<ShoppingCart>> chargeBackOrder(@Body RequestBody requestBody);

    /**
     * Returns only the envelope and posts under the stockorder prefix, while copyOrder just below
     * posts under order/sale_order.
     */
    @POST("stockorder/stockorder/check_warehouse_is_usable_and_is_have_auth_of_order")
    Observable<ApiVoidResp> checkCopy(@Body RequestBody requestBody);

    @POST("order/sale_order/copy_order")
    Observable<ApiResp<ShoppingCart>> copyOrder(@Body RequestBody requestBody);

    /**
     * Returns ConfirmOrderResp. deleteDraft below removes a draft instead of confirming it.
     */
    @POST("order/sale_order/confirm_draft")
    Observable<ApiResp<ConfirmOrderResp>> confirmDraftOrder(@Body RequestBody requestBody);

    /**
     * updateOrder and addOrder take the same AddSaleOrderReq and return AddOrderResp, so one
     * request object can create or update depending on the method called.
     */
    @POST("order/sale_order/update")
    Observable<ApiResp<AddOrderResp>> updateOrder(@Body AddSaleOrderReq requestBody);

    @POST("order/sale_order/add")
    Observable<ApiResp<AddOrderResp>> addOrder(@Body AddSaleOrderReq requestBody);

    @POST("order/sale_order/delete_draft")
    Observable<ApiVoidResp> deleteDraft(@Body RequestBody requestBody);

    @POST("order/sale_order/start_edit")
    Observable<ApiResp<ShoppingCart>> editOrder(@Body RequestBody requestBody);

    /**
     * Returns ValidateResult from the validate_can_edit path, which pairs by path with editOrder's
     * start_edit. The stock and transfer orders have their own pairs.
     */
    @POST("order/sale_order/validate_can_edit")
    Observable<ApiResp<ValidateResult>> checkLock(@Body RequestBody requestBody);

    @POST("order/sale_order/validate_whole_order")
    Observable<ApiResp<ValidateShoppingCartRes>> validateWholeOrderBatchWarehouse(@Body RequestBody requestBody);

    /**
     * queryBaseOrder returns a plain Order, while getOrder just below returns ApiRespExt with
     * SaleOrderExt as extra data.
     */
    @POST("order/sale_order/query_base")
    Observable<ApiResp<Order>> queryBaseOrder(@Body RequestBody requestBody);

    @POST("order/sale_order/query")
    Observable<ApiRespExt<Order, SaleOrderExt>> getOrder(@Body RequestBody requestBody);

    /**
     * Returns DvyProductBatchWarehouse entries from the sale-order warehouse check under
     * dvy/delivery.
     */
    @POST("dvy/delivery/sale_order/check_product_warehouse")
    Observable<ApiRespList<DvyProductBatchWarehouse>> checkProductWarehouse(@Body RequestBody requestBody);

    /**
     * The path starts with a slash, so Retrofit treats it as absolute. Only the host of the base
     * URL is kept and any path part of the base URL is dropped, unlike every other call here.
     */
    @POST("/corp/server/ping")
    Observable<ApiVoidResp> checkServerError(@Body RequestBody requestBody);

    /**
     * addExpandAttr takes an AttrExpandEntity. batchUpdateExpandAttr and updateExpandAttr take
     * AttrExpandEntityReq, and getExpandAttrList returns AttrExpandEntity lists.
     */
    @POST("corp/attr_expand/add")
    Observable<ApiVoidResp> addExpandAttr(@Body AttrExpandEntity attrExpandEntity);

    /**
     * Custom finance flow types are added, updated, deleted and listed by addFlowType,
     * updateFlowType, deleteFlowType and getFlowTypeList. Only updateFlowType takes the typed
     * CustomFlowType.
     */
    @POST("corp/finance_flow_type/add")
    Observable<ApiVoidResp> addFlowType(@Body RequestBody body);

    /**
     * Returns a Long in ApiResp for a log record sent as raw JSON.
     */
    @POST("basic/kp_log/add")
    Observable<ApiResp<Long>> addLogRecord(@Body RequestBody body);

    /**
     * addOrUpdateSpec posts a Spec to product/spec_info_edit. specInfoEdit instead posts a
     * SpecDetail to the basis_info path and returns the SpecDetail.
     */
    @POST("product/spec_info_edit")
    Observable<ApiVoidResp> addOrUpdateSpec(@Body Spec spec);

    /**
     * Unit rules are added or updated here through raw JSON, counted by checkUnitRuleCount, listed
     * by getUnitRuleList and removed by deleteUnitRule.
     */
    @POST("corp/default_unit_rule/add_or_update")
    Observable<ApiVoidResp> addOrUpdateUnitRule(@Body RequestBody body);

    @POST("product/basis_info/add/spec_group_element")
    Observable<ApiResp<SpecElement>> addSpecGroupElement(@Body RequestBody body);

    /**
     * Returns a Long in ApiResp, like addProduct and addComboProduct.
     */
    @POST("product/product_v2/add_spec_product")
    Observable<ApiResp<Long>> addSpecProduct(@Body Product product);

    @POST("product/cp/product/batch_cp_product")
    Observable<ApiResp<String>> batchCpProduct(@Body FastCpBatchCpProductRequest requestBody);

    @POST("product/product_combine/batch_query_price")
    Observable<ApiResp<List<SubPriceEntity>>> batchQueryPrice(@Body RequestBody body);

    /**
     * Takes BatchSupplierProductRequest. syncSupplierProduct near the end posts raw JSON to the
     * single sync path.
     */
    @POST("product/pai_fa/supplier_product/batch_sync")
    Observable<ApiVoidResp> batchSyncSupplierProduct(@Body BatchSupplierProductRequest batchSupplierProductRequest);

    @POST("corp/attr_expand/upsert")
    Observable<ApiVoidResp> batchUpdateExpandAttr(@Body AttrExpandEntityReq attrExpandEntityReq);

    /**
     * batchUpdateStock posts raw JSON, while updateStock and editBatchStock take the typed
     * EditStockRequest and EditBatchStockRequest.
     */
    @POST("product/stock/batch_update")
    Observable<ApiVoidResp> batchUpdateStock(@Body RequestBody body);

    @POST("marketing/marketing/bind_corp")
    Observable<ApiVoidResp> bindStoreCode(@Body RequestBody body);

    /**
     * Image download tasks are created with createDownloadTask, queried with queryDownloadTask and
     * cancelled here, each with its own request type. downloadProduct takes the create request
     * type for a single download.
     */
    @POST("product/image_download/cancel_task")
    Observable<ApiVoidResp> cancelDownloadTask(@Body DownloadTaskCancelReq downloadTaskCancelReq);

    @POST("marketing/marketing/update_qrcode_handler")
    Observable<ApiVoidResp> changeBindHandPerson(@Body RequestBody body);

    /**
     * checkAddCustomerAddress and checkAddCustomerTag return CommonResponse from count-check paths
     * next to the matching add calls.
     */
    @POST("crm/customer/address_count_check")
    Observable<ApiResp<CommonResponse>> checkAddCustomerAddress(@Body RequestBody body);

    @POST("crm/customer_tag/count_check")
    Observable<ApiResp<CommonResponse>> checkAddCustomerTag(@Body RequestBody body);

    @POST("product/category/check_reference")
    Observable<ApiResp<ValidateResult>> checkCategoryReference(@Body RequestBody body);

    /**
     * Returns an Integer count of customers that use a tag. getCustomerTagUse returns a
     * CustomerTagUseRes from a related path.
     */
    @POST("crm/customer_tag/count_used_by_id")
    Observable<ApiResp<Integer>> checkCloseCustomerTag(@Body RequestBody body);

    @POST("crm/customer/match_customer_no")
    Observable<ApiResp<Boolean>> checkCustomerNoExit(@Body RequestBody body);

    @POST("product/basis_info/get/pro_attr_const/product_count")
    Observable<ApiResp<Integer>> checkDeleteProAttrConst(@Body RequestBody body);

    /**
     * checkDeliveryOrderExist is overloaded. This version takes OutBoundDeliveryOrderExistReq and
     * posts to exist; the next takes OutBoundDeliveryOrderObsoleteReq and posts to obsolete. Java
     * picks the overload by argument type at compile time, so the request class alone decides
     * which path is hit.
     */
    @POST("wms/outbound_delivery_order/exist")
    Observable<ApiResp<OutBoundDeliveryOrderExistResp>> checkDeliveryOrderExist(@Body OutBoundDeliveryOrderExistReq outBoundDeliveryOrderExistReq);

    @POST("wms/outbound_delivery_order/obsolete")
    Observable<ApiResp<Boolean>> checkDeliveryOrderExist(@Body OutBoundDeliveryOrderObsoleteReq outBoundDeliveryOrderObsoleteReq);

    @POST("flow/financeflow/exist")
    Observable<ApiResp<Boolean>> checkFlowExist(@Body RequestBody body);

    /**
     * checkForAuxiliary and checkForBatch take ProductFlagSettingReq and return
     * CheckProductFlagResp. checkForModule takes ModuleSettingReq, which updateForModule also
     * takes.
     */
    @POST("corp/corporation/setting/check_for_auxiliary_unit")
    Observable<ApiResp<CheckProductFlagResp>> checkForAuxiliary(@Body ProductFlagSettingReq productFlagSettingReq);

    @POST("corp/corporation/setting/check_for_batch")
    Observable<ApiResp<CheckProductFlagResp>> checkForBatch(@Body ProductFlagSettingReq productFlagSettingReq);

    @POST("corp/corporation/setting/check_for_module")
    Observable<ApiVoidResp> checkForModule(@Body ModuleSettingReq moduleSettingReq);

    /**
     * Takes the same ReplenishmentProductRequest as batchAddForOutOfStock and
     * getReplenishmentList, so one request can be checked here and then added.
     */
    @POST("stockorder/stockorder_cart/check_batch_add_for_outofstock")
    Observable<ApiResp<CommonResponse>> checkOutOfStock(@Body ReplenishmentProductRequest requestParam);

    /**
     * Returns ApiResp<Boolean> for a CheckProductNameAndNumber.
     */
    @POST("product/product_v2/query/product_info_exists")
    Observable<ApiResp<Boolean>> checkProductNameExists(@Body CheckProductNameAndNumber checkProductNameAndNumber);

    @POST("corp/corporation/show/corp_no_annual_fee")
    Observable<ApiResp<CorpPromotion>> checkPromotionStatus(@Body RequestBody body);

    @POST("stockorder/stockorder_cart/validate_whole_cart_v1")
    Observable<ApiResp<ApiVoidResp>> checkStockCart(@Body RequestBody body);

    @POST("corp/default_unit_rule/count_check")
    Observable<ApiResp<CheckAddUnitRuleResp>> checkUnitRuleCount(@Body RequestBody body);

    @POST("order/sale_order/clear_arrears_sale_order")
    Observable<ApiVoidResp> clearDebtSaleOrder(@Body ClearDebtOrderRequest body);

    /**
     * clearOrderLock, clearOrderPay and clearOrderUnLock take one ClearDebtOrderRequest and map to
     * the add_lock, pay and remove_lock paths for clearing a sale order. The lock call returns
     * OrderFinanceSummary and the pay call returns OrderPayStatusResp.
     */
    @POST("order/sale_order/clear_order_add_lock")
    Observable<ApiResp<OrderFinanceSummary>> clearOrderLock(@Body ClearDebtOrderRequest body);

    @POST("order/sale_order/clear_order_pay")
    Observable<ApiResp<OrderPayStatusResp>> clearOrderPay(@Body ClearDebtOrderRequest body);

    @POST("order/sale_order/clear_order_remove_lock")
    Observable<ApiVoidResp> clearOrderUnLock(@Body ClearDebtOrderRequest body);

    @POST("order/sale_order/close_pay_order")
    Observable<ApiVoidResp> closePayOrder(@Body RequestBody body);

    @POST("library/copy_product_by_id")
    Observable<ApiResp<Boolean>> copyProductById(@Body RequestBody body);

    @POST("product/image_download/create_task")
    Observable<ApiResp<DownloadProductTaskRes>> createDownloadTask(@Body DownloadTaskCreateReq downloadTaskCreateReq);

    /**
     * createOrUpdateCustomerCategory and deleteCustomerCategory both take CustomerCategory, the
     * element type that queryCustomerCategory returns.
     */
    @POST("crm/customer_category/create_or_update")
    Observable<ApiResp<CustomerCategory>> createOrUpdateCustomerCategory(@Body CustomerCategory customerCategory);

    /**
     * Takes FinanceFlowPageRequest with the long timeout headers and returns a Long.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("order/statement_order/create")
    Observable<ApiResp<Long>> createStatementOrder(@Body FinanceFlowPageRequest requestParam);

    @POST("product/spec_info_delete")
    @Deprecated
    Observable<ApiVoidResp> delSpec(@Body RequestBody body);

    /**
     * deleteCustomFlow and saveCustomFlow act on custom finance flows under flow/financeflow;
     * saveCustomFlow takes an AddCustomFlow.
     */
    @POST("flow/financeflow/delete_custom_flow")
    Observable<ApiVoidResp> deleteCustomFlow(@Body RequestBody body);

    @POST("crm/customer_category/delete")
    Observable<ApiResp<Boolean>> deleteCustomerCategory(@Body CustomerCategory customerCategory);

    @POST("crm/customer_company/delete")
    Observable<ApiVoidResp> deleteCustomerCompany(@Body RequestBody body);

    @POST("corp/finance_flow_type/delete")
    Observable<ApiVoidResp> deleteFlowType(@Body RequestBody body);

    @POST("product/basis_info/delete/pro_attr_const")
    Observable<ApiVoidResp> deleteProAttrConst(@Body RequestBody body);

    @POST("product/basis_info/spec_info_delete")
    Observable<ApiVoidResp> deleteSpecInfo(@Body RequestBody body);

    @POST("corp/default_unit_rule/delete")
    Observable<ApiVoidResp> deleteUnitRule(@Body RequestBody body);

    @POST("third/dl/submit_fast_order")
    Observable<ApiVoidResp> deliSubmitFastOrder(@Body DeliSaveOrderReq deliSaveOrderReq);

    @POST("dvy/delivery/express/distribute_complete")
    Observable<ApiVoidResp> distributeComplete(@Body RequestBody body);

    @POST("product/dl_batch/update_price")
    Observable<ApiVoidResp> dlBatchUpdatePrice(@Body DlBatchUpdateBasePriceReq dlBatchUpdateBasePriceReq);

    @POST("third/dl/query_delivery")
    Observable<ApiResp<DeliOrderDetail>> dlStockFindOrder(@Body RequestBody body);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("product/image_download/download_single")
    Observable<ApiResp<String>> downloadProduct(@Body DownloadTaskCreateReq downloadTaskCreateReq);

    @POST("product/update/sku_batch_no_stock")
    Observable<ApiVoidResp> editBatchStock(@Body EditBatchStockRequest editBatchStockRequest);

    /**
     * Takes a PropertiesRequest and returns Properties entries.
     */
    @POST("basic/get_basic_application_properties")
    Observable<ApiRespList<Properties>> getAppProperties(@Body PropertiesRequest propertiesRequest);

    /**
     * Pages BulletinStaffMsg entries. markBulletin and reportBulletin post under the same
     * basic/bulletin prefix.
     */
    @POST("basic/bulletin/msg/page_list")
    Observable<ApiRespPageList<BulletinStaffMsg>> getBulletinList(@Body BulletinListReq bulletinListReq);

    @POST("order/sale_order/query/unconfirm_cloud")
    Observable<ApiRespPageList<Order>> getCloudOrderPageList(@Body PageRequest pageRequest);

    /**
     * getClueListForOutbound and getCostumerListForOutbound take the same LenderReq and page
     * LenderClue and LenderCustomer respectively.
     */
    @POST("crm/light_crm/clue/list_by_page")
    Observable<ApiRespPageList<LenderClue>> getClueListForOutbound(@Body LenderReq lenderReq);

    /**
     * Besides timeout headers of 30000, this call sends BASE_URL_TYPE and PATH headers, with PATH
     * repeating the annotated path. Retrofit only attaches them, so any switch to another base URL
     * depends on the OkHttp client reading them.
     */
    @Headers(value = {"BASE_URL_TYPE: clusterConfig", "PATH: config/cluster/config", "CONNECT_TIMEOUT: 30000",
            "READ_TIMEOUT: 30000", "WRITE_TIMEOUT: 30000"})
    @POST("config/cluster/config")
    Observable<ApiResp<ClusterConfigResp>> getClusterConfig(@Body RequestBody body);

    /**
     * getCorpSpecList and getCorpSpecListById read specs under product/basis_info, while
     * getSpecList and getSpecForId read similar paths directly under product.
     */
    @POST("product/basis_info/specification/corporation")
    Observable<ApiRespList<Spec>> getCorpSpecList(@Body RequestBody body);

    @POST("product/basis_info/spec/corporation/spec_id")
    Observable<ApiResp<SpecDetail>> getCorpSpecListById(@Body RequestBody body);

    @POST("corp/industry_config/get_corp_template_app")
    Observable<ApiResp<IndustryConfig>> getCorpTemplate(@Body RequestBody body);

    @POST("crm/light_crm/customer/list_by_page")
    Observable<ApiRespPageList<LenderCustomer>> getCostumerListForOutbound(@Body LenderReq lenderReq);

    /**
     * Returns ApiRespExt pairing a Product with a list of the nested ProductSetting.Attr type.
     */
    @POST("product/cp/product/cp_product_detail")
    Observable<ApiRespExt<Product, List<ProductSetting.Attr>>> getCpProduct(@Body RequestBody body);

    @POST("basic/currency/list_v2")
    Observable<ApiRespList<Currency>> getCurrencyList(@Body RequestBody body);

    @POST("corp/mini_custom/litter_info")
    Observable<ApiResp<CustomCloudInfo>> getCustomCloudInfo(@Body RequestBody body);

    @POST("corp/wx_code/encode_custom")
    Observable<ApiResp<FlowerCodeIdResp>> getCustomCodeId(@Body RequestBody body);

    /**
     * The customer balance, debt and finance lists each return pages of FinanceFlow or
     * CustomerFinanceEntity, each with its own request type. The supplier side has matching calls
     * under flow/stockfinanceflow.
     */
    @POST("flow/financeflow/customer_balance_detail")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerBalanceFlowPageList(@Body BalanceFlowPageRequest balanceFlowPageRequest);

    @POST("order/sale_order/debt_detail")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerDebtFlowPageList(@Body DebtFlowPageRequest body);

    @POST("flow/financeflow/customer_finance_order_detail_v1")
    Observable<ApiRespPageList<CustomerFinanceEntity>> getCustomerFinanceFlowOrderDetailPageList(@Body FinanceFlowPageRequest requestParam);

    @POST("flow/financeflow/customer_finance_order_v1")
    Observable<ApiRespPageList<CustomerFinanceEntity>> getCustomerFinanceFlowOrderPageList(@Body FinanceFlowPageRequest requestParam);

    @POST("flow/financeflow/customer_finance")
    Observable<ApiRespPageList<FinanceFlow>> getCustomerFinanceFlowPageList(@Body FinanceFlowPageRequest requestParam);

    @POST("crm/industry/setting/list")
    Observable<ApiRespList<CrmIndustrySettingEntity>> getCustomerIndustry(@Body RequestBody body);

    @POST("crm/customer_tag/used_customer_count")
    Observable<ApiResp<CustomerTagUseRes>> getCustomerTagUse(@Body RequestBody body);

    @POST("crm/customer/customer/finance")
    Observable<ApiResp<CustomerTradeCollect>> getCustomerTrade(@Body RequestBody body);

    /**
     * getDeliveryElectronicBill and getDeliveryOrderPicJson carry the long timeout headers, like
     * the other bill and picture calls.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("dvy/delivery/query/electronic_bill")
    Observable<ApiResp<ElectronicBillResp>> getDeliveryElectronicBill(@Body RequestBody body);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/delivery/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getDeliveryOrderPicJson(@Body WebPrinter webPrinter);

    @POST("corp/attr_expand/query")
    Observable<ApiRespList<AttrExpandEntity>> getExpandAttrList(@Body RequestBody body);

    @POST("order/express/query_express_corp")
    Observable<ApiRespList<ExpressInfo>> getExpressCorp(@Body RequestBody body);

    /**
     * getExpressCorp returns ExpressInfo as a list, while getExpressCorpList pages the same type
     * with PageRequest.
     */
    @POST("third/express/list_express_corp")
    Observable<ApiRespPageList<ExpressInfo>> getExpressCorpList(@Body PageRequest pageRequest);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/finance/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getFinancePicJson(@Body RequestBody body);

    @POST("salesbooster/corp_limit/get")
    Observable<ApiResp<AiProductQuota>> getFindProductQuota(@Body RequestBody body);

    @POST("corp/wx_code/encode")
    Observable<ApiResp<FlowerCodeIdResp>> getFlowCodeId(@Body FlowerCodeIdReq flowerCodeIdReq);

    @POST("flow/financeflow/print_detail/query")
    Observable<ApiResp<FlowPrintInfo>> getFlowPrintInfo(@Body RequestBody body);

    @POST("corp/finance_flow_type/list")
    Observable<ApiRespList<CustomFlowType>> getFlowTypeList(@Body RequestBody body);

    /**
     * Pages merged FinanceFlow records with FundPageRequest; the income and pay lists use
     * FinancePageRequest instead.
     */
    @POST("flow/financeflow/search/merge/param")
    Observable<ApiRespPageList<FinanceFlow>> getFundPageList(@Body FundPageRequest fundPageRequest);

    /**
     * getInStockParticular returns the nested InStockSummary.InStockSummaryEntity rows, and
     * getInStockSummary returns the enclosing InStockSummary.
     */
    @POST("stats/stats/stock/query_stock_order_detail")
    Observable<ApiRespList<InStockSummary.InStockSummaryEntity>> getInStockParticular(@Body RequestBody body);

    @POST("stats/stats/stock/query_stock_order_stats")
    Observable<ApiResp<InStockSummary>> getInStockSummary(@Body RequestBody body);

    @POST("flow/financeflow/query/id")
    Observable<ApiResp<FinanceFlow>> getIncomeFlowDetail(@Body RequestBody body);

    @POST("flow/financeflow/search/param")
    Observable<ApiRespPageList<FinanceFlow>> getIncomeFlowPageList(@Body FinancePageRequest financePageRequest);

    /**
     * getKPMiniFlowCode and getKPMiniScene carry a BASE_URL_TYPE header and a PATH header equal to
     * their annotated paths, as getClusterConfig does. Both return a String payload.
     */
    @Headers(value = {"BASE_URL_TYPE: kpmini", "PATH: minimain/qrcode/generate_qr_code"})
    @POST("minimain/qrcode/generate_qr_code")
    Observable<ApiResp<String>> getKPMiniFlowCode(@Body RequestBody body);

    @Headers(value = {"BASE_URL_TYPE: kpmini", "PATH: minimain/qrcode/encode"})
    @POST("minimain/qrcode/encode")
    Observable<ApiResp<String>> getKPMiniScene(@Body RequestBody body);

    @POST("auth/base/kp_mini_token")
    Observable<ApiResp<KPMiniToken>> getKPMiniToken(@Body RequestBody body);

    @POST("corp/staff/print_settings")
    Observable<ApiResp<Kp6PrintSetting>> getKp6PrintSetting(@Body RequestBody body);

    @POST("basic/pay/merchant_info")
    Observable<ApiResp<MerchantInfo>> getMerchantInfo(@Body RequestBody body);

    @POST("marketing/min_program_bom/gather_redpack")
    Observable<ApiResp<MinProgramStatistResp>> getMiniProgramStatisticInfo(@Body RequestBody body);

    @POST("prt/jolimark_print/product/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getMultiProductShareImage(@Body RequestBody body);

    /**
     * Takes OrderPageRequest and pages Order entries; getOrderStatistics and pendingOrderStats
     * take the same request.
     */
    @POST("order/sale_order/query_list")
    Observable<ApiRespPageList<Order>> getOrderPageList(@Body OrderPageRequest orderPageRequest);

    /**
     * Posts to the same pdf path as getPdfBase64Json above, with the same WebPrinter body and
     * reply type.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/get_pdf_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getOrderPdfJson(@Body WebPrinter webPrinter);

    @POST("order/sale_order/query_sum")
    Observable<ApiResp<OrderStatisticsResp>> getOrderStatistics(@Body OrderPageRequest orderPageRequest);

    /**
     * Outbound delivery orders are listed, detailed and read by getOutBoundDeliveryOrderPage,
     * getOutboundOrderDetails and getOutboundOrderInfo; the last two share OutBoundOrderDetailReq.
     */
    @POST("wms/outbound_delivery_order/list")
    Observable<ApiRespPageList<OutBoundDeliveryOrder>> getOutBoundDeliveryOrderPage(@Body OutBoundDeliveryOrderListPageRequest outBoundDeliveryOrderListPageRequest);

    @POST("wms/outbound_delivery_order/details")
    Observable<ApiRespPageList<OutBoundDeliveryOrderProduct>> getOutboundOrderDetails(@Body OutBoundOrderDetailReq outBoundOrderDetailReq);

    @POST("wms/outbound_delivery_order/info")
    Observable<ApiResp<OutBoundDeliveryOrder>> getOutboundOrderInfo(@Body OutBoundOrderDetailReq outBoundOrderDetailReq);

    @POST("prt/jolimark_print/paifa/product/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getPaifaProductShareImage(@Body RequestBody body);

    @POST("flow/stockfinanceflow/query/id")
    Observable<ApiResp<FinanceFlow>> getPayFlowDetail(@Body RequestBody body);

    @POST("flow/stockfinanceflow/search/param")
    Observable<ApiRespPageList<FinanceFlow>> getPayFlowPageList(@Body FinancePageRequest financePageRequest);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/get_paifa_pdf")
    Observable<ApiResp<SharePdfRes>> getPdfPaifa(@Body SharePdfRequest sharePdfRequest);

    /**
     * Returns a PriceRatioSettingResp, and setPriceRatioSetting posts the same type back.
     */
    @POST("corp/price_ratio_setting/get")
    Observable<ApiResp<PriceRatioSettingResp>> getPriceRatioSetting(@Body RequestBody body);

    @POST("product/basis_info/query/pro_attr_const")
    Observable<ApiRespList<ProAttrConstEntity>> getProAttrConstList(@Body RequestBody body);

    @POST("salesbooster/img/get_product_detail")
    Observable<ApiResp<AiProduct>> getProductDetailByOfferId(@Body RequestBody body);

    @POST("third/alibaba/cross_border/product_detail/format/query")
    Observable<ApiResp<AiProduct>> getProductDetailFrom1688(@Body RequestBody body);

    @POST("corp/product/setting/get")
    Observable<ApiResp<ProductSetting>> getProductSetting(@Body RequestBody body);

    /**
     * Takes ProductSKuStockReq and returns ProductSkuStock entries.
     */
    @POST("product/query/product_sku_stock")
    Observable<ApiRespList<ProductSkuStock>> getProductSkuStock(@Body ProductSKuStockReq productSKuStockReq);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/purchase/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getPurchaseOrderPicJson(@Body WebPrinter webPrinter);

    @POST("product/sale/ranking/category")
    Observable<ApiResp<RankProductCategory>> getRankCategoryList(@Body RequestBody body);

    /**
     * getReturnOrderTask and getReturnOrderTaskDetail take the same ReturnOrderTaskReq and return
     * the task and its ReturnTaskProductExtend lines.
     */
    @POST("order/return_task/task/query")
    Observable<ApiResp<ReturnOrderTaskResp>> getReturnOrderTask(@Body ReturnOrderTaskReq returnOrderTaskReq);

    @POST("order/return_task/task_product/query")
    Observable<ApiRespList<ReturnTaskProductExtend>> getReturnOrderTaskDetail(@Body ReturnOrderTaskReq returnOrderTaskReq);

    @POST("flow/saleorderflow/search/param")
    Observable<ApiRespPageList<SaleFlow>> getSaleFlowPageList(@Body SaleFlowPageRequest saleFlowPageRequest);

    @POST("stats/stats/query_sale_stats_app")
    Observable<ApiResp<SaleSummary>> getSaleSummary(@Body RequestBody body);

    /**
     * getSettleRecord returns one SettleRecord and getSettleRecordList pages them;
     * obsoleteSettleRecord answers with SettleRecord entries.
     */
    @POST("flow/settle_record/detail")
    Observable<ApiResp<SettleRecord>> getSettleRecord(@Body RequestBody body);

    @POST("flow/settle_record/list")
    Observable<ApiRespPageList<SettleRecord>> getSettleRecordList(@Body SettleRecordPageReq settleRecordPageReq);

    /**
     * Takes BatchProductRequest and returns GetSearchShareProductIdResp.
     */
    @POST("product/get/search/share_product_id")
    Observable<ApiResp<GetSearchShareProductIdResp>> getShareProductId(@Body BatchProductRequest batchProductRequest);

    @POST("product/spec/corporation/spec_id")
    Observable<ApiResp<List<Spec>>> getSpecForId(@Body RequestBody body);

    @POST("product/specification/corporation")
    @Deprecated
    Observable<ApiRespList<Spec>> getSpecList(@Body RequestBody body);

    /**
     * getStaffConfig returns StaffConfig, and updateStaffConfig returns a StaffConfig as well. The
     * generic staff config uses getStaffGenericConfig and updateCheckOutConfig with
     * StaffGenericEntity.
     */
    @POST("corp/staff_conf/get")
    Observable<ApiResp<StaffConfig>> getStaffConfig(@Body RequestBody body);

    @POST("corp/staff_conf/staff_generic/get")
    Observable<ApiResp<StaffGenericEntity>> getStaffGenericConfig(@Body RequestBody body);

    @POST("flow/skustockflow/page_list")
    Observable<ApiRespPageList<StockFlow>> getStockFlowPageList(@Body StockFlowPageRequest stockFlowPageRequest);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/stockInventory/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getStockInventoryPicJson(@Body WebPrinter webPrinter);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/stock/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getStockOrderPicJson(@Body WebPrinter webPrinter);

    /**
     * Pages the stock cart's products with StockShoppingCartPageRequest.
     */
    @POST("stockorder/stockorder_cart/page_product")
    Observable<ApiRespPageList<ProductExtend>> getStockShoppingCartProducts(@Body StockShoppingCartPageRequest stockShoppingCartPageRequest);

    @POST("marketing/marketing/app_scan_code")
    Observable<ApiResp<StoreCode>> getStoreCode(@Body RequestBody body);

    @POST("marketing/marketing/corp_bind_recode_list")
    Observable<ApiRespPageList<StoreCode>> getStoreCodeList(@Body PageRequest pageRequest);

    /**
     * The supplier balance, finance and finance-order lists sit under flow/stockfinanceflow,
     * mirroring the customer lists under flow/financeflow.
     */
    @POST("flow/stockfinanceflow/supplier_balance_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierBalanceFlowPageList(@Body BalanceFlowPageRequest balanceFlowPageRequest);

    @POST("product/pai_fa/supplier_conf/category/count")
    Observable<ApiRespList<Category>> getSupplierCategoryProductCount(@Body RequestBody body);

    @POST("flow/stockfinanceflow/supplier_finance_order_detail")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowOrderDetailList(@Body FinanceFlowPageRequest requestParam);

    @POST("flow/stockfinanceflow/supplier_finance_order")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowOrderList(@Body FinanceFlowPageRequest requestParam);

    @POST("flow/stockfinanceflow/supplier_balance_finance")
    Observable<ApiRespPageList<FinanceFlow>> getSupplierFinanceFlowPageList(@Body FinanceFlowPageRequest requestParam);

    @POST("product/pai_fa/supplier_product/query_by_page")
    Observable<ApiRespPageList<ProductExtend>> getSupplierProductPageList(@Body ProductPageRequest productPageRequest);

    @POST("crm/supplier/finance")
    Observable<ApiResp<SupplierTradeCollect>> getSupplierTrade(@Body RequestBody body);

    @POST("stats/stats/stock/query_day_stats")
    Observable<ApiResp<TodaySummaryStatistic>> getTodaySummaryStat(@Body RequestBody body);

    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @POST("prt/jolimark_print/transfer/get_pic_base64_json")
    Observable<ApiResp<WebPrintBase64Res>> getTransferOrderPicJson(@Body WebPrinter webPrinter);

    @POST("corp/default_unit_rule/list")
    Observable<ApiRespList<UnitRule>> getUnitRuleList(@Body RequestBody body);

    @POST("prt/jolimark_print/get_w3m_res_by_text")
    Observable<ApiResp<String>> getW3mResByText(@Body RequestBody body);

    @POST("corp/warehouse/query_warehouse_staff")
    Observable<ApiRespList<Staff>> getWarehouseStaffList(@Body RequestBody body);

    @POST("stats/stats/stock/query_product_stock_alarm_stats")
    Observable<ApiRespList<WarningSummary>> getWarningSummary(@Body RequestBody body);

    @POST("basic/bulletin/msg/mark")
    Observable<ApiVoidResp> markBulletin(@Body RequestBody body);

    /**
     * Posts an AiSpecMatchResp and receives the same type back.
     */
    @POST("product/pai_fa/spec/match")
    Observable<ApiResp<AiSpecMatchResp>> matchSpecFor1688(@Body AiSpecMatchResp aiSpecMatchResp);

    @POST("stockorder/stockorder/obsolete")
    Observable<ApiVoidResp> obsolete(@Body RequestBody body);

    @POST("flow/settle_record/obsolete")
    Observable<ApiRespList<SettleRecord>> obsoleteSettleRecord(@Body RequestBody body);

    @POST("product/basis_info/open_or_stop/spec_group")
    Observable<ApiResp<Boolean>> optSpecGroupStatus(@Body RequestBody body);

    @POST("product/basis_info/open_or_stop/spec")
    Observable<ApiResp<Boolean>> optSpecStatus(@Body RequestBody body);

    /**
     * outboundOrderCreate takes an OutBoundDeliveryOrder and returns a Long; outboundOrderOut
     * takes OutBoundDeliveryOrderOutReq and returns a Boolean.
     */
    @POST("wms/outbound_delivery_order/create")
    Observable<ApiResp<Long>> outboundOrderCreate(@Body OutBoundDeliveryOrder outBoundDeliveryOrder);

    @POST("wms/outbound_delivery_order/out")
    Observable<ApiResp<Boolean>> outboundOrderOut(@Body OutBoundDeliveryOrderOutReq outBoundDeliveryOrderOutReq);

    @POST("product/search_4_voice")
    Observable<ApiResp<SearchProductRes>> productMatchName(@Body ProductVoiceReq productVoiceReq);

    @POST("corp/cloud_store/query_agent_staff_phone")
    Observable<ApiResp<AgentStaff>> queryAgentStaffPhone(@Body RequestBody body);

    @POST("basic/bulletin/msg/query_summary")
    Observable<ApiResp<BulletinSummaryResp>> queryBulletinSummary(@Body RequestBody body);

    @POST("product/image_download/query_task")
    Observable<ApiResp<DownloadProductTask>> queryDownloadTask(@Body DownloadTaskQueryReq downloadTaskQueryReq);

    @POST("order/sale_order/query_used_by_product_id_only_order")
    Observable<ApiResp<Boolean>> queryHasAddOrder(@Body RequestBody body);

    @POST("basic/bulletin/query_one")
    Observable<ApiResp<Bulletin>> queryOneBulletin(@Body RequestBody body);

    @POST("product/translation_correct/query")
    Observable<ApiResp<ProTranslationRes>> queryProductTranslation(@Body RequestBody body);

    @POST("crm/customer_union/query_setting_supplier")
    Observable<ApiResp<SettingSupplier>> querySettingSupplier(@Body RequestBody body);

    @POST("product/pai_fa/supplier_conf/query")
    Observable<ApiResp<PaiFaConfSupplier>> querySupplierConf(@Body RequestBody body);

    @POST("order/sale_order/refresh_cost")
    Observable<ApiVoidResp> refreshOrderCost(@Body RequestBody body);

    /**
     * Takes OrderRefundReq. refundAddLock and refundRemoveLock use the lock paths of the same
     * refund_sale_order stem.
     */
    @POST("order/sale_order/refund_sale_order")
    Observable<ApiVoidResp> refundSaleOrder(@Body OrderRefundReq orderRefundReq);

    @POST("product/repair/product_stock")
    Observable<ApiVoidResp> repairProductStock(@Body RequestBody body);

    @POST("basic/bulletin/record/report")
    Observable<ApiVoidResp> reportBulletin(@Body BulletinRecord bulletinRecord);

    /**
     * Same path as stockPartOrderReportPrint above, so the two send identical requests.
     */
    @POST("stockorder/stock_part/order/report_print")
    Observable<ApiVoidResp> reportInStockPrint(@Body RequestBody body);

    /**
     * Same path as stockInventoryAddPrintCount above, so the two send identical requests.
     */
    @POST("stockorder/stock_inventory/add_print_count")
    Observable<ApiVoidResp> reportInventoryPrint(@Body RequestBody body);

    /**
     * Reports a position through raw JSON. uploadLocationList posts a LocUploadReq to a crm path
     * instead.
     */
    @POST("notify/deviceLogin/position/report")
    Observable<ApiVoidResp> reportLocation(@Body RequestBody body);

    @POST("order/sale_order/add_up_print_count")
    Observable<ApiVoidResp> reportOrderPrintCount(@Body RequestBody body);

    @POST("product/product_v2/reset_stock_zero_flow")
    Observable<ApiResp<Boolean>> resetStockZeroFlow(@Body RequestBody body);

    @POST("order/return_order/order/return_remain/all")
    Observable<ApiVoidResp> returnOrderAll(@Body RequestBody body);

    @POST("flow/financeflow/save_custom_flow")
    Observable<ApiVoidResp> saveCustomFlow(@Body AddCustomFlow addCustomFlow);

    @POST("corp/print_upload/save_device_print_setting")
    Observable<ApiVoidResp> saveDevicePrintSetting(@Body RequestBody body);

    @POST("corp/print_upload/save_order_print_event")
    Observable<ApiVoidResp> saveOrderPrintEvent(@Body RequestBody body);

    @POST("product/basis_info/save/pro_attr_const")
    Observable<ApiVoidResp> saveProAttrConst(@Body RequestBody body);

    @POST("salesbooster/img/save_productid_offerid")
    Observable<ApiVoidResp> saveProductIdOfferId(@Body RequestBody body);

    /**
     * Returns ScanCodeAddProductResp for a typed ScanCodeAddProductReq.
     */
    @POST("stockorder/stock_inventory/scan_code_add_product")
    Observable<ApiResp<ScanCodeAddProductResp>> scanCodeAddProduct(@Body ScanCodeAddProductReq scanCodeAddProductReq);

    @POST("third/alibaba/cross_border/search_product/all_in_one")
    Observable<ApiResp<AiSearchResult>> searchAiProduct(@Body AiSearchReq aiSearchReq);

    @POST("corp/price_ratio_setting/update")
    Observable<ApiVoidResp> setPriceRatioSetting(@Body PriceRatioSettingResp priceRatioSettingResp);

    /**
     * specInfoEdit returns the edited SpecDetail, the same type that getCorpSpecListById returns.
     */
    @POST("product/basis_info/spec_info_edit")
    Observable<ApiResp<SpecDetail>> specInfoEdit(@Body SpecDetail specDetail);

    /**
     * Takes StartClearDebtRequest, like startClearStockOrderDebt.
     */
    @POST("order/sale_order/start_clear_arrears_order")
    Observable<ApiVoidResp> startClearSaleOrderDebt(@Body StartClearDebtRequest body);

    @POST("crm/customer/customer/update_customer_switch")
    Observable<ApiVoidResp> switchCustomerRebate(@Body RequestBody body);

    /**
     * The offline sync calls from here on take an OfflineReq. Most return ApiRespExt pairing an
     * entity list with OfflineExtend data. syncCorp returns a single CorpSyncResp, and syncOrder
     * uploads an OfflineOrder with no payload back.
     */
    @POST("product/offline/categories/sync")
    Observable<ApiRespExt<List<SyncCategory>, OfflineExtend>> syncCategory(@Body OfflineReq offlineReq);

    @POST("basic/offline/city/sync")
    Observable<ApiRespExt<List<CityEntity>, OfflineExtend>> syncCity(@Body OfflineReq offlineReq);

    @POST("corp/offline/corp_and_setting/sync")
    Observable<ApiRespExt<CorpSyncResp, OfflineExtend>> syncCorp(@Body OfflineReq offlineReq);

    @POST("basic/offline/country/sync")
    Observable<ApiRespExt<List<CountryEntity>, OfflineExtend>> syncCountry(@Body OfflineReq offlineReq);

    @POST("corp/offline/finance_flow_type/sync")
    Observable<ApiRespExt<List<CustomFlowType>, OfflineExtend>> syncCustomFlowType(@Body OfflineReq offlineReq);

    @POST("crm/offline/customers/sync")
    Observable<ApiRespExt<List<SyncCustomer>, OfflineExtend>> syncCustomer(@Body OfflineReq offlineReq);

    @POST("crm/offline/customer_tag/sync")
    Observable<ApiRespExt<List<OfflineCustomerTag>, OfflineExtend>> syncCustomerTag(@Body OfflineReq offlineReq);

    @POST("basic/offline/district/sync")
    Observable<ApiRespExt<List<DistrictEntity>, OfflineExtend>> syncDistrict(@Body OfflineReq offlineReq);

    /**
     * This sync call sends data up rather than pulling entities down: it posts an OfflineOrder and
     * gets only the envelope back.
     */
    @POST("order/offline/sale_order/sync")
    Observable<ApiVoidResp> syncOrder(@Body OfflineOrder offlineOrder);

    @POST("product/offline/products/sync")
    Observable<ApiRespExt<List<SyncProduct>, OfflineExtend>> syncProduct(@Body OfflineReq offlineReq);

    @POST("corp/rela/sync_product_entry")
    Observable<ApiResp<Boolean>> syncProductEntry(@Body RequestBody body);

    @POST("basic/offline/province/sync")
    Observable<ApiRespExt<List<ProvinceEntity>, OfflineExtend>> syncProvince(@Body OfflineReq offlineReq);

    @POST("corp/offline/staffs/sync")
    Observable<ApiRespExt<List<SyncStaff>, OfflineExtend>> syncStaff(@Body OfflineReq offlineReq);

    @POST("corp/offline/stores/sync")
    Observable<ApiRespExt<List<SyncStore>, OfflineExtend>> syncStore(@Body OfflineReq offlineReq);

    @POST("product/pai_fa/supplier_product/sync")
    Observable<ApiVoidResp> syncSupplierProduct(@Body RequestBody body);

    @POST("corp/offline/warehouses/sync")
    Observable<ApiRespExt<List<SyncWarehouse>, OfflineExtend>> syncWarehouse(@Body OfflineReq offlineReq);

    /**
     * Posts the StaffGenericEntity type that getStaffGenericConfig returns.
     */
    @POST("corp/staff_conf/staff_generic/update")
    Observable<ApiVoidResp> updateCheckOutConfig(@Body StaffGenericEntity staffGenericEntity);

    @POST("corp/attr_expand/update")
    Observable<ApiVoidResp> updateExpandAttr(@Body AttrExpandEntityReq attrExpandEntityReq);

    @POST("corp/finance_flow_type/update")
    Observable<ApiVoidResp> updateFlowType(@Body CustomFlowType customFlowType);

    @POST("corp/corporation/setting/update_for_module")
    Observable<ApiVoidResp> updateForModule(@Body ModuleSettingReq moduleSettingReq);

    @POST("corp/corporation/guest_price/update")
    Observable<ApiVoidResp> updateGuestPrice(@Body RequestBody body);

    @POST("wms/outbound_delivery_order/update_remark")
    Observable<ApiResp<Boolean>> updateOutboundOrderRemark(@Body RequestBody body);

    @POST("product/product_v2/update/on_and_off_shelves")
    Observable<ApiVoidResp> updateProductOnLine(@Body RequestBody body);

    @POST("product//translation_correct/update")
    Observable<ApiVoidResp> updateProductTranslation(@Body ProTranslationUpdateReq proTranslationUpdateReq);

    /**
     * Returns CommonResponse in ApiResp, unlike the other corporation setting updates, which
     * return only the envelope.
     */
    @POST("corp/corporation/setting/update_remote_print")
    Observable<ApiResp<CommonResponse>> updateRemotePrint(@Body RequestBody body);

    @POST("corp/staff_conf/upsert_voice_broadcast")
    Observable<ApiResp<StaffConfig>> updateStaffConfig(@Body RequestBody body);

    @POST("product/stock/update")
    Observable<ApiVoidResp> updateStock(@Body EditStockRequest editStockRequest);

    /**
     * Returns ApiResp<Integer> for a TaxConfig.
     */
    @POST("corp/tax_config/update")
    Observable<ApiResp<Integer>> updateTaxConfig(@Body TaxConfig taxConfig);

    @POST("kp-server-et/et/upload_et_data_post")
    Observable<ApiVoidResp> uploadEtDataPost(@Body RequestBody body);

    /**
     * A multipart upload. corpId is appended to the URL as a query parameter, and each
     * MultipartBody.Part in the list is added in list order with the headers it already carries. A
     * null or empty list adds no parts, and OkHttp refuses to build a multipart body with none, so
     * the request fails instead of uploading.
     */
    @Headers(value = {"CONNECT_TIMEOUT: 60000", "READ_TIMEOUT: 60000", "WRITE_TIMEOUT: 60000"})
    @Multipart
    @POST("file/oss/corp/upload")
    Observable<ApiVoidResp> uploadFiles(@Query("corpId") long corpId, @Part List<MultipartBody.Part> parts);

    /**
     * Records an upload through raw JSON; uploadFiles above sends the files themselves.
     */
    @POST("oss/upload_record/insert")
    Observable<ApiVoidResp> uploadFilesInsert(@Body RequestBody body);

    @POST("crm/crm_staff/trace/report")
    Observable<ApiVoidResp> uploadLocationList(@Body LocUploadReq locUploadReq);

    @POST("et/et/upload_scan_create_product")
    Observable<ApiResp<Boolean>> uploadScanReport(@Body AiProductReportReq aiProductReportReq);

    /**
     * upperCorpList returns UpperCorpEntity entries, and upperLowerShareUrl returns a String
     * payload under corp/rela.
     */
    @POST("corp/rela/upper_corp_list")
    Observable<ApiRespList<UpperCorpEntity>> upperCorpList(@Body RequestBody body);

    @POST("corp/rela/upper_lower_share_url")
    Observable<ApiResp<String>> upperLowerShareUrl(@Body RequestBody body);

    /**
     * Returns only the envelope from the store count check.
     */
    @POST("corp/store/validate_store_count")
    Observable<ApiVoidResp> validateStoreCount(@Body RequestBody body);
}
