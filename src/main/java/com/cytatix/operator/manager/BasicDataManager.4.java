package com.cytatix.operator.manager;

import static com.cytatix.operator.remote.KpOperatorApiManager.create;

import app.base.BasePresenter;
import app.base.PagedLoader;
import app.base.ResultCallback;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.pojo.SettingSupplier;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.StaffConfig;
import com.cytatix.operator.pojo.StaffGenericEntity;
import com.cytatix.operator.pojo.TaxConfig;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.remote.model.request.ModuleSettingReq;
import com.cytatix.operator.remote.model.request.ProductFlagSettingReq;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.CorpUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps basic-data API calls and holds cached corporation, staff, warehouse, tax and tag data.
 * Each request method returns its Disposable so the caller can cancel it.
 */
public class BasicDataManager extends BasePresenter {
  private int errorCount = 0;

  private int pageSize = 2;
  /**
   * The corpId is written onto every page request just before it is fetched, so each page uses the
   * session's current corporation.
   */
  private PagedLoader renewPager = new PagedLoader("pfdev-CorporationManager") {
    @Override
    public x7.j_2 fetchPage(PageRequest request) {
      request.corpId = sessionProvider.get().getCorpId();
      return apiProvider.get().getRenewRecord(request);
    }
  };
  private List cachedCList;
  private List warehouseList;
  private List cachedList;
  private List stores;
  private List customerTags;
  private TaxConfig taxConfig;
  private StaffConfig staffConfig;
  private StaffGenericEntity staffGenericEntity;
  private CorporationSetting corporationSetting;
  private List priceFilteredList;

  /**
   * Plain holder for a change notification: a type code plus two long values. The constructor
   * assigns the fields as given and does no checking.
   */
  public static class ChangeEvent {
    public int type;
    public long firstId;
    public long end;

    public ChangeEvent(int type, long firstId, long end) {
      this.type = type;
      this.firstId = firstId;
      this.end = end;
    }
  }

  /**
   * Tests bit 2 of departmentFlag only. corporationSetting must already be set, or this throws
   * NullPointerException.
   */
  public boolean hasDepartmentFlag() {
    return (corporationSetting.departmentFlag & 2L) != 0L;
  }

  public Disposable checkFastStockManager(ResultCallback b_) {
    return apiProvider.get()
        .checkCanUseFastStockManger(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onFastStockCheck(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  /**
   * Passes null for both arguments, unlike loadDefaultPriceRatio, which passes true and the
   * current staff id.
   */
  public Disposable loadCorporationDefault(ResultCallback b_) {
    return getStoreList2(null, null, b_);
  }

  /**
   * mini is always sent as false. Only clearScanFlag varies per call.
   */
  public Disposable loadServiceOrderDetail(long orderId, boolean clearScanFlag,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("orderId", orderId);
    params.put("mini", false);
    params.put("clearScanFlag", clearScanFlag);
    return apiProvider.get()
        .getServiceOrderDetail(create(params))
        .n(createFetchFunction())
        .b0(resp -> onServiceOrderDetailLoaded(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  /**
   * True only with two or more entries. priceFilteredList must be set before calling.
   */
  public boolean hasMultipleStaffs() {
    return priceFilteredList.size() > 1;
  }

  public Disposable savePriceRatioSetting(PriceRatioSettingResp req,
      ResultCallback b_) {
    // Overwrites corpId on the caller's request object with the session's corporation before
    // sending.
    req.corpId = UserSession.getInstance().getSession().getCorpId();
    return apiProvider.get()
        .setPriceRatioSetting(req)
        .n(createFetchFunction())
        .b0(resp -> onPriceRatioSettingSaved(this, b_, (ApiVoidResp) resp),
            new SimpleErrorConsumer(b_));
  }

  public Disposable checkCancelSupply2(long supplierId, List cachedList,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap();
    params.put("supplierId", supplierId);
    return apiProvider.get()
        .checkCancelSupply(create(params))
        .n(createFetchFunction())
        .b0(resp -> onCancelSupplyChecked(b_, (ApiVoidResp) resp),
            new SimpleErrorConsumer(b_, cachedList));
  }

  public Disposable loadCurrencyList(ResultCallback b_) {
    return apiProvider.get()
        .getCurrencyList(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onCurrencyListLoaded(b_, (ApiRespList) resp),
            new SimpleErrorConsumer(b_, false));
  }

  public PagedLoader getRenewRecordPager() {
    return renewPager;
  }

  public Disposable checkCategoryReference2(Category category,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap();
    params.put("categoryId", category.categoryId);
    params.put("categoryName", category.categoryName);
    return apiProvider.get()
        .checkCategoryReference(create(params))
        .n(createFetchFunction())
        .b0(resp -> onCategoryReferenceChecked(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadCustomCloudInfo(ResultCallback b_) {
    return apiProvider.get()
        .getCustomCloudInfo(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onCustomCloudInfoLoaded(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public List getCachedList() {
    return cachedList;
  }

  public boolean isSaleStatusEnabled() {
    return isAttrEnabled("saleStatus");
  }

  public Disposable checkCloseCustomerTag2(ResultCallback b_) {
    return apiProvider.get()
        .checkCloseCustomerTag(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onCloseCustomerTagChecked(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadCustomCodeId(Map<String, Object> params,
      ResultCallback b_) {
    return apiProvider.get()
        .getCustomCodeId(create(params))
        .n(createFetchFunction())
        .b0(resp -> onCustomCodeIdLoaded(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadSpecById(long specsId, ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("specId", specsId);
    return apiProvider.get()
        .getSpecForId(create(params))
        .n(createFetchFunction())
        .b0(resp -> onSpecLoaded(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public boolean isSupplierNameEnabled() {
    return isAttrEnabled("supplierName");
  }

  public Disposable checkCustomerNoExists(long customerId, String customerNo,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("customerId", customerId);
    params.put("customerNo", customerNo);
    return apiProvider.get()
        .checkCustomerNoExit(create(params))
        .n(createFetchFunction())
        .b0(resp -> onCustomerNoChecked(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  /**
   * The page path, kpVersion and width are fixed. orderNo and orderId are not sent; they go only
   * to onQrCodeLoaded.
   */
  public Disposable loadQrCode(String scene, String orderNo, long orderId,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("page", "pages/main/index");
    params.put("kpVersion", "7");
    params.put("scene", scene);
    params.put("width", 0);
    return apiProvider.get()
        .getQrCode(create(params))
        .n(createFetchFunction())
        .b0(resp -> onQrCodeLoaded(orderNo, orderId, b_, (ApiResp) resp),
            new SimpleErrorConsumer(b_));
  }

  public Disposable loadSpecList(ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    return apiProvider.get().getSpecList(create(params)).n(createFetchFunction())
        .b0(resp -> onSpecListLoaded(b_, (ApiRespList) resp), new SimpleErrorConsumer(b_));
  }

  /**
   * Null-safe: with no tax config loaded this is false. Any status other than 1 also counts as
   * disabled.
   */
  public boolean isTaxEnabled() {
    return taxConfig != null && taxConfig.getTaxStatus() == 1;
  }

  public boolean hasTaxEnabled() {
    return this.isTaxEnabled();
  }

  /**
   * customer.customerEntity must be non-null, since its customerId is read before the request is
   * built.
   */
  public Disposable checkDeleteCustomer2(Customer customer, List cachedList,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("customerId", customer.customerEntity.customerId);
    return apiProvider.get()
        .checkDeleteCustomer(create(params))
        .n(createFetchFunction())
        .b0(resp -> onDeleteCustomerChecked(b_, (ApiVoidResp) resp),
            new SimpleErrorConsumer(b_, cachedList));
  }

  public Disposable loadCustomer(long customerId, boolean printQuery,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("customerId", customerId);
    params.put("printQuery", printQuery);
    return apiProvider.get()
        .getCustomer(create(params))
        .n(createFetchFunction())
        .b0(resp -> onCustomerLoaded(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadStaff(long staffId, ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("staffId", staffId);
    return apiProvider.get().getStaff(create(params)).n(createFetchFunction()).b0(
        resp -> onStaffLoaded(staffId, b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable checkDeleteProAttrConst(int attrConstType, String attrConstValue,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("attrConstType", attrConstType);
    params.put("attrConstValue", attrConstValue);
    return apiProvider.get()
        .checkDeleteProAttrConst(create(params))
        .n(createFetchFunction())
        .b0(resp -> onProAttrConstChecked(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadCustomerCompany(long companyId, ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("companyId", companyId);
    return apiProvider.get()
        .getCustomerCompany(create(params))
        .n(createFetchFunction())
        .b0(resp -> onCustomerCompanyLoaded(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public StaffConfig getStaffConfig() {
    return staffConfig;
  }

  public Disposable checkDeleteSupplier2(long supplierId, List cachedList,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("supplierId", supplierId);
    return apiProvider.get()
        .checkDeleteSupplier(create(params))
        .n(createFetchFunction())
        .b0(resp -> onDeleteSupplierChecked(b_, (ApiVoidResp) resp),
            new SimpleErrorConsumer(b_, cachedList));
  }

  public Disposable loadCustomerIndustry(ResultCallback b_) {
    return apiProvider.get()
        .getCustomerIndustry(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onCustomerIndustryLoaded(b_, (ApiRespList) resp),
            new SimpleErrorConsumer(b_));
  }

  public StaffGenericEntity getStaffGenericEntity() {
    return this.staffGenericEntity;
  }

  public Disposable saveVisitCloud
      (long accountId, int visitCloudSwitchType, ResultCallback callback) {
    Map<String, Object> map = new HashMap<>();
    map.put("accountId", accountId);
    map.put("visitCloudSwitchType", visitCloudSwitchType);
    return apiProvider.get()
        .setVisitCloud(create(map))
        .n(createFetchFunction())
        .b0(resp -> onVisitCloudSet(callback, (ApiVoidResp) resp),
            new SimpleErrorConsumer(callback));
  }

  /**
   * Sets corpId from the session on a new request, so callers supply only the flag.
   */
  public Disposable checkProductFlagForAuxiliary(long productFlag,
      List cachedList, ResultCallback b_) {
    ProductFlagSettingReq req = new ProductFlagSettingReq();
    req.productFlag = productFlag;
    req.corpId = sessionProvider.get().getCorpId();
    return apiProvider.get()
        .checkForAuxiliary(req)
        .n(createFetchFunction())
        .b0(resp -> onAuxiliaryChecked(this, b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public PagedLoader getCustomerPager() {
    return customerPager;
  }

  /**
   * After the list is flattened into single Staff items, each one passes through isStaffListed and
   * then isStaffAllowed. Both get isOnlyAdmin. Results are delivered to callback through
   * AndroidSchedulers.mainThread().
   */
  public Disposable loadStaffList(boolean isOnlyAdmin, long filterFlag,
      ResultCallback callback) {
    Map<String, Object> map = new HashMap<>();
    map.put("filterFlag", filterFlag);
    return apiProvider.get()
        .getStaffList(create(map))
        .f0(scheduler)
        .E(resp -> listItems((ApiRespList) resp))
        .N(AndroidSchedulers.mainThread())
        .z(staff -> isStaffListed(isOnlyAdmin, (Staff) staff))
        .z(staff -> isStaffAllowed(this, isOnlyAdmin, (Staff) staff))
        .n0()
        .c(callback::onResult, new SimpleErrorConsumer(callback));
  }

  public Disposable saveSettingSupplier(SettingSupplier supplier, ResultCallback b_) {
    return apiProvider.get()
        .settingSupplier(supplier)
        .n(createFetchFunction())
        .b0(resp -> onSupplierSetting(this, b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable checkProductFlagForBatch(long productFlag,
      List cachedList, ResultCallback b_) {
    ProductFlagSettingReq req = new ProductFlagSettingReq();
    req.productFlag = productFlag;
    req.corpId = sessionProvider.get().getCorpId();
    return apiProvider.get()
        .checkForBatch(req)
        .n(createFetchFunction())
        .b0(resp -> onBatchChecked(this, b_, (ApiResp) resp),
            new SimpleErrorConsumer(b_, cachedList));
  }

  public Disposable loadCustomerPageSum(CustomerPageRequest request, ResultCallback b_) {
    return apiProvider.get()
        .getCustomerPageSum(request)
        .n(createFetchFunction())
        .b0(resp -> onCustomerPageSumLoaded(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  /**
   * A filterFlag of 0 is sent, so only isOnlyAdmin narrows the result.
   */
  public Disposable loadAllStaffList(boolean showOnlyAdmin, ResultCallback b_) {
    return loadStaffList(showOnlyAdmin, 0L, b_);
  }

  public Disposable switchCustomerRebateType(long customerId, int sitchType,
      ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("customerId", customerId);
    params.put("sitchType", sitchType);
    return apiProvider.get()
        .switchCustomerRebate(create(params))
        .n(createFetchFunction())
        .b0(b_::onResult, new SimpleErrorConsumer(b_));
  }

  /**
   * Mutates the caller's req by setting corpId from the session.
   */
  public Disposable checkModuleSetting(ModuleSettingReq req, ResultCallback b_) {
    req.corpId = sessionProvider.get().getCorpId();
    return apiProvider.get()
        .checkForModule(req)
        .n(createFetchFunction())
        .b0(resp -> onModuleChecked(this, b_, (ApiVoidResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadCustomerRelaTypeList(ResultCallback b_) {
    return apiProvider.get()
        .getCustomerRelaTypeList(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onCustomerRelaTypeListLoaded(this, b_, (ApiRespList) resp),
            new SimpleErrorConsumer(b_));
  }

  public Disposable loadDefaultPriceRatio(ResultCallback b_) {
    return getStoreList2(true, UserSession.getInstance().getStaffId(), b_);
  }

  public Disposable syncProductEntry2(ResultCallback b_) {
    return apiProvider.get()
        .syncProductEntry(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onProductEntrySynced(this, b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  /**
   * Returns true as soon as either the brand or the manufacturer attribute is found with its
   * status on. If neither key is present, it returns false.
   */
  public boolean isBrandOrManufacturerEnabled() {
    ProductSettingRead productSettingRead = CorpUtils.getProductSettingRead();
    for (ProductSettingRead.AttrRead attrRead : productSettingRead.getAttrReadList()) {
      if ((attrRead.getAttrKey()
          .equals("productBrand") || attrRead.getAttrKey()
          .equals("productManufacturer")) && attrRead.getAttrStatus()) {
        return true;
      }
    }
    return false;
  }

  public List getCachedCList() {
    return (List) ConfigUtils.copyObject(cachedCList);
  }

  public List getCachedHListCopy() {
    return (List) ConfigUtils.copyObject(stores);
  }

  /**
   * The operator id and name come from staffProvider at call time, not from the caller.
   */
  public Disposable unbindPort(long portId, ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("portId", portId);
    params.put("operatorId", staffProvider.get().staffId);
    params.put("operatorName", staffProvider.get().staffName);
    return apiProvider.get()
        .unBindPort(create(params))
        .n(createFetchFunction())
        .b0(resp -> onPortUnbound(b_, (ApiVoidResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadServerOrderScanResult(long orderId, long type,
      long totalSize, ResultCallback b_) {
    // Reset before each polling run so errors from an earlier run do not carry over.
    errorCount = 0;
    // number of polls: totalSize / 3, rounded up
    long offset = totalSize % 3;
    long totalTimes = totalSize / 3;
    if (offset > 0) {
      totalTimes++;
    }
    // Captured as a final copy so the lambdas below can use it; totalTimes itself is reassigned
    // above.
    final long finalTotalTimes = totalTimes;
    Map<String, Object> params = new HashMap<>();
    params.put("orderId", orderId);
    params.put("type", type);
    // The same request is handed to repeatSchedule with 3, and shouldStopPolling decides when to
    // end it. Both shouldStopPolling and onScanResult get the computed poll count.
    return apiProvider.get()
        .getServerOrderScanResult(create(params))
        .f0(scheduler)
        .T(source -> repeatSchedule(3, (x7.j_2) source))
        .h0(resp -> shouldStopPolling(this, finalTotalTimes, (ApiResp) resp))
        .N(AndroidSchedulers.mainThread())
        .b0(resp -> onScanResult(this, b_, finalTotalTimes, (ApiResp) resp),
            new SimpleErrorConsumer(b_));
  }

  public List getCachedBList() {
    return (List) ConfigUtils.copyObject(customerTags);
  }

  /**
   * stores must be set before calling, or this throws NullPointerException.
   */
  public int getCachedHSize() {
    return stores.size();
  }

  public Disposable updateCategory2(Category category, ResultCallback b_) {
    return apiProvider.get()
        .updateCategory(category)
        .n(createFetchFunction())
        .b0(resp -> onCategoryUpdated(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable checkStopWarehouse2(long warehouseId, ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("warehouseId", warehouseId);
    return apiProvider.get()
        .checkStopWarehouse(create(params))
        .n(createFetchFunction())
        .b0(resp -> onStopWarehouseChecked(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadCustomerTagList(ResultCallback b_) {
    return apiProvider.get()
        .getCustomerTagList(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onCustomerTagListLoaded(this, b_, (ApiRespList) resp),
            new SimpleErrorConsumer(b_));
  }

  /**
   * With no warehouse list loaded, this returns an empty list rather than null. Only warehouses
   * kept by filterWarehousesByStatus with status 4 contribute their ids.
   */
  public List getWarehouseIds() {
    List list = new ArrayList();
    if (warehouseList != null) {
      for (Warehouse warehouse : (List<Warehouse>) this.filterWarehousesByStatus(warehouseList, 4)) {
        list.add(warehouse.warehouseId);
      }
    }
    return list;
  }

  public Disposable updateCategoryList2(List list, ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("list", list);
    params.put("parentId", list.size());
    return apiProvider.get()
        .updateCategoryList(create(params))
        .n(createFetchFunction())
        .b0(resp -> onCategoryListUpdated(b_, (ApiVoidResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable checkUnitRuleCount2(ResultCallback b_) {
    return apiProvider.get()
        .checkUnitRuleCount(create(new HashMap<>()))
        .n(createFetchFunction())
        .b0(resp -> onUnitRuleCountChecked(this, b_, (ApiResp) resp),
            new SimpleErrorConsumer(b_));
  }

  public Disposable loadCustomerTagUse(long tagId, ResultCallback b_) {
    Map<String, Object> params = new HashMap<>();
    params.put("tagId", tagId);
    return apiProvider.get()
        .getCustomerTagUse(create(params))
        .n(createFetchFunction())
        .b0(resp -> onCustomerTagUseLoaded(b_, (ApiResp) resp), new SimpleErrorConsumer(b_));
  }

  public Disposable loadStaffWarehouseOnlyStart(ResultCallback b_) {
    return apiProvider.get()
        .getStaffWarehouseOnlyStart(create(paramsProvider.get()))
        .n(createFetchFunction())
        .b0(resp -> onStaffWarehousesLoaded(this, b_, (ApiRespList) resp),
            new SimpleErrorConsumer(b_));
  }

  /**
   * The new flag is set on the object returned by ConfigUtils.copyObject, not assigned to the
   * staffGenericEntity field here. The flag is passed on to onCheckOutConfigUpdated with the
   * response. staffGenericEntity must be loaded first.
   */
  public Disposable updateCheckOutDisplayFlag(int contentDisplayFlag,
      ResultCallback b_) {
    StaffGenericEntity staffPrintEntity =
        (StaffGenericEntity) ConfigUtils.copyObject(staffGenericEntity);
    staffPrintEntity.contentDisplayFlag = contentDisplayFlag;
    return apiProvider.get()
        .updateCheckOutConfig(staffPrintEntity)
        .n(createFetchFunction())
        .b0(resp -> onCheckOutConfigUpdated(this, contentDisplayFlag, b_, (ApiVoidResp) resp),
            new SimpleErrorConsumer(b_));
  }

  public Disposable loadWarehouseById(long warehouseId, ResultCallback b_) {
    return getCustomerTrade2(warehouseId, false, b_);
  }

  /**
   * true keeps only warehouses passing filterWarehousesByStatus with status 4, and false returns
   * the whole list. Unlike getWarehouseIds, nothing here checks warehouseList for null.
   */
  public List getWarehouseList2(boolean isEnable) {
    if (isEnable) {
      return (List) ConfigUtils.copyObject(filterWarehousesByStatus(warehouseList, 4));
    }
    return (List) ConfigUtils.copyObject(warehouseList);
  }
}
