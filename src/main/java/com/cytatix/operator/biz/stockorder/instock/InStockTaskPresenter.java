/*
 * Drives the in-stock task screen and reaches InStockTaskActivity by casting the base presenter's
 * view, so it must be attached to that activity. Each remote call shows a loading dialog, runs
 * through the injected StockManager with a ResultCallback, and registers its disposable with the
 * base presenter; callbacks dismiss the dialog and pass results back to the activity. Creating a
 * task goes through a check first, and loading a task chains a second request for its product
 * lines. calculateQuantities turns those lines into text for entered and remaining amounts, and
 * the BasicDataManager supplies warehouses and sort options.
 */
package com.cytatix.operator.biz.stockorder.instock;

import android.text.TextUtils;
import android.util.Pair;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.InStockTaskBean;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.CreateInStockTaskReq;
import com.cytatix.operator.remote.model.response.CheckCreateTaskRes;
import com.cytatix.operator.remote.model.response.CommonResponse;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.paifa.operator.R;
import app.base.ResultCallback;
import app.core.OperatorConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InStockTaskPresenter extends BasePresenter {

    @Inject
    BasicDataManager stockRepository;

    @Inject
    StockManager taskRepository;

    @Inject
    public InStockTaskPresenter() {
    }

    /**
     * Only when all five problem lists in the check result are empty is the same request passed on
     * to createTask; otherwise the dialog is dismissed and the activity receives both the result
     * and the request.
     */
    public void checkAndCreateTask(CreateInStockTaskReq req) {
        InStockTaskActivity activity = (InStockTaskActivity) view;
        activity.showLoadingDialog("");

        this.addDisposable(this.taskRepository.checkCreateTask2(req, new ResultCallback<CheckCreateTaskRes>() {
            @Override
            public void onResult(CheckCreateTaskRes checkCreateTaskRes) {
                //判断是否可以创建
                if (checkCreateTaskRes.auxiliaryCloseDetails.isEmpty() &&
                        checkCreateTaskRes.unitDifferenceDetails.isEmpty() &&
                        checkCreateTaskRes.batchManageCloseDetails.isEmpty() &&
                        checkCreateTaskRes.outOfStockDetails.isEmpty() &&
                        checkCreateTaskRes.overRemainStockDetails.isEmpty()) {
                    // The dialog stays up here; createTask shows it again, and only createTask's
                    // callbacks dismiss it.
                    createTask(req);
                } else {
                    ((InStockTaskActivity) view).dismissDialog();

                    ((InStockTaskActivity) view).handleCheckResult(checkCreateTaskRes, req);
                }
            }

            // A failed check only clears the dialog; no task is created and the screen stays open.
            @Override
            public void onError(Throwable throwable) {
                ((InStockTaskActivity) view).dismissDialog();
            }
        }));

    }

    /**
     * Sends the request with no check of its own. On success, the id from the response opens the
     * warehousing detail.
     */
    public void createTask(CreateInStockTaskReq req) {
        InStockTaskActivity activity = (InStockTaskActivity) view;
        activity.showLoadingDialog("");

        this.addDisposable(this.taskRepository.createInStockTask2(req, new ResultCallback<CommonResponse>() {
            @Override
            public void onResult(CommonResponse commonResponse) {
                ((InStockTaskActivity) view).dismissDialog();

                ((InStockTaskActivity) view).openWarehousingDetail(commonResponse.id);
            }

            @Override
            public void onError(Throwable throwable) {
                ((InStockTaskActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * Loads the task header and then its product lines, using the same id, name and type. The
     * dialog opened here is left for loadTaskItems to close, and a failure of either request
     * finishes the activity.
     */
    public void loadTask(long id, String name, int type) {
        ((InStockTaskActivity) this.view).showLoadingDialog("");
        this.addDisposable(this.taskRepository.getInStockTaskBean2(id, new ResultCallback<InStockTaskBean>() {
            @Override
            public void onResult(InStockTaskBean inStockTaskBean) {
                // The product request starts before onTaskLoaded runs, so it is already pending
                // while the activity applies the task bean.
                loadTaskItems(id, name, type);
                ((InStockTaskActivity) view).onTaskLoaded(inStockTaskBean);
            }

            @Override
            public void onError(Throwable throwable) {
                ((InStockTaskActivity) view).dismissDialog();
                ((InStockTaskActivity) view).finish();
            }
        }));
    }

    /**
     * name and type are passed to the product query unchanged, and the resulting list goes to
     * onProductsLoaded.
     */
    public void loadTaskItems(long id, String name, int type) {
        InStockTaskActivity activity = (InStockTaskActivity) view;
        activity.showLoadingDialog("");

        this.addDisposable(this.taskRepository.getInStockTaskProduct2(id, name, type, new ResultCallback<List<StockPartTaskProductExtend>>() {
            @Override
            public void onResult(List<StockPartTaskProductExtend> products) {
                ((InStockTaskActivity) view).dismissDialog();
                // 在这里处理返回的 list
                ((InStockTaskActivity) view).onProductsLoaded((products));
            }

            @Override
            public void onError(Throwable t) {
                ((InStockTaskActivity) view).dismissDialog();
                ((InStockTaskActivity) view).finish();
            }
        }));
    }

    /**
     * Returns a Pair of text: first the amounts entered for this run, second the amounts still
     * left to stock, both built by buildQuantityText. Each line feeds four totals: entered main,
     * entered auxiliary, remaining main and remaining auxiliary, where remaining means the remain
     * value minus the entered value. Main amounts are grouped by quantityUnitName, or summed as a
     * bare number when that name is empty. Auxiliary amounts are grouped by auxiliaryUnitName.
     * Only amounts near zero at the precision are skipped.
     */
    public Pair calculateQuantities(List<StockPartTaskProductExtend> products) {
        // The same precision decides which amounts count as zero and how many decimals are
        // printed.
        int decimalLength = StoreDataUtils.getQuantityPrecision();
        // Insertion order is kept so that auxiliary groups, which buildQuantityText prints
        // unsorted, appear in the order their units were first seen.
        Map<String, StockPartTaskProductExtend.StockPartProductDto> map = new LinkedHashMap<>();
        Map<String, StockPartTaskProductExtend.StockPartProductDto> auxiliaryMap = new LinkedHashMap<>();
        Map<String, StockPartTaskProductExtend.StockPartProductDto> surplusMap = new LinkedHashMap<>();
        Map<String, StockPartTaskProductExtend.StockPartProductDto> surplusAuxiliaryMap = new LinkedHashMap<>();
        // Holds totals for lines without a main unit name; with no unit to group under, they are
        // printed as a plain number.
        double remainQuantity = 0d;
        double usedQuantity = 0d;

        for (StockPartTaskProductExtend product : products) {
            // Example: line A in box with 2 entered of 5 remaining, line B in box with 1 of 1,
            // line C with no unit and 3 of 3. Entered gives box 3 plus a bare 3. Remaining gives
            // box 3 only, since B and C leave 0.
            StockPartTaskProductExtend.StockPartProductDto v = product.partProduct;

            //当前本次 是否有录入主数量
            if (TextUtils.isEmpty(v.quantityUnitName) && !NumberUtils.isNearZero(v.getUseQuantity(), decimalLength)) {
                usedQuantity = DoubleUtils.add2(usedQuantity, v.getUseQuantity());
            } else if (!NumberUtils.isNearZero(v.getUseQuantity(), decimalLength)) {
                // Lines that share a unit name merge into one entry, whatever product they belong
                // to.
                StockPartTaskProductExtend.StockPartProductDto temp = map.get(v.quantityUnitName);

                if (temp == null) {
                    // The first line for a unit seeds the group with the object returned by
                    // copyObject, and that object's quantity field then serves as the running
                    // total.
                    StockPartTaskProductExtend.StockPartProductDto temp2 = SerializeUtils.copyObject(v);
                    temp2.quantity = temp2.getUseQuantity();
                    map.put(v.quantityUnitName, temp2);
                } else {
                    temp.quantity = DoubleUtils.add2(temp.quantity, v.getUseQuantity());
                    // A merged group keeps the highest quantityUnitIndex among its lines, and
                    // buildQuantityText sorts on that index.
                    if (v.quantityUnitIndex > temp.quantityUnitIndex) {
                        temp.quantityUnitIndex = v.quantityUnitIndex;
                    }
                }
            }

            // 当前本次 是否有录入辅数量
            if (!NumberUtils.isNearZero(v.getUseAuxQuantity(), decimalLength)) {
                // Runs for every line, including those whose main amount was summed as a bare
                // number.
                StockPartTaskProductExtend.StockPartProductDto temp = auxiliaryMap.get(v.auxiliaryUnitName);

                if (temp == null) {
                    StockPartTaskProductExtend.StockPartProductDto temp2 = SerializeUtils.copyObject(v);
                    temp2.quantity = v.getUseAuxQuantity();
                    auxiliaryMap.put(v.auxiliaryUnitName, temp2);
                } else {
                    temp.quantity = DoubleUtils.add2(temp.quantity, v.getUseAuxQuantity());
                }
            }

            //剩余可入库 //当前是否可入库
            // 是否录入数量
            // 剩余可入库
            if (TextUtils.isEmpty(v.quantityUnitName) && !NumberUtils.isNearZero(v.productRemainQuantity - v.getUseQuantity(), decimalLength)) {
                // Entering more than remains gives a negative remainder, which is not near zero
                // and so is still added.
                remainQuantity = DoubleUtils.add2(remainQuantity, (v.productRemainQuantity - v.getUseQuantity()));
            } else if (!NumberUtils.isNearZero(v.productRemainQuantity - v.getUseQuantity(), decimalLength)) {
                StockPartTaskProductExtend.StockPartProductDto temp = surplusMap.get(v.quantityUnitName);

                if (temp == null) {
                    StockPartTaskProductExtend.StockPartProductDto temp2 = SerializeUtils.copyObject(v);
                    temp2.quantity = v.productRemainQuantity - temp2.getUseQuantity();
                    surplusMap.put(v.quantityUnitName, temp2);
                } else {
                    temp.quantity = DoubleUtils.add2(temp.quantity, (v.productRemainQuantity - v.getUseQuantity()));
                    if (v.quantityUnitIndex > temp.quantityUnitIndex) {
                        temp.quantityUnitIndex = v.quantityUnitIndex;
                    }
                }
            }

            // 当前是否可入库辅数量
            if (!NumberUtils.isNearZero(v.productRemainAuxiliaryQuantity - v.getUseAuxQuantity(), decimalLength)) {
                StockPartTaskProductExtend.StockPartProductDto temp = surplusAuxiliaryMap.get(v.auxiliaryUnitName);

                if (temp == null) {
                    StockPartTaskProductExtend.StockPartProductDto temp2 = SerializeUtils.copyObject(v);
                    temp2.quantity = v.productRemainAuxiliaryQuantity - v.getUseAuxQuantity();
                    surplusAuxiliaryMap.put(v.auxiliaryUnitName, temp2);
                } else {
                    temp.quantity = DoubleUtils.add2(temp.quantity, (v.productRemainAuxiliaryQuantity - v.getUseAuxQuantity()));
                }
            }
        }
        String quantity = buildQuantityText(map, auxiliaryMap, usedQuantity, decimalLength);
        String surplusQuantity = buildQuantityText(surplusMap, surplusAuxiliaryMap, remainQuantity, decimalLength);
        Pair<String, String> result = new Pair<>(quantity, surplusQuantity);
        return result;
    }

    private static double getQuantityUnitIndex(StockPartTaskProductExtend.StockPartProductDto dto) {
        return dto.quantityUnitIndex;
    }

    /**
     * Joins, without separators, the main unit groups sorted by quantityUnitIndex from high to
     * low, then the bare total if it is non-zero, then the auxiliary groups. Each number is
     * formatted by formatDecimal and followed by its unit name. Example: box 2 at index 1, piece 5
     * at index 0 and bag 4 give 2box5piece(4bag); bag 4 alone gives 4bag.
     */
    private String buildQuantityText(Map<String, StockPartTaskProductExtend.StockPartProductDto> map, Map<String, StockPartTaskProductExtend.StockPartProductDto> auxiliaryMap, double usedQuantity, int decimalLength) {
        StringBuilder sb = new StringBuilder();
        map.values().stream().sorted(Comparator.comparingDouble(InStockTaskPresenter::getQuantityUnitIndex).reversed()).forEach(v ->
                sb.append(NumberFormatUtils.formatDecimal(v.quantity, decimalLength)).append(v.quantityUnitName));

        if (!NumberUtils.isNearZero(usedQuantity, decimalLength)) {
            sb.append(NumberFormatUtils.formatDecimal(usedQuantity, decimalLength));
        }

        if (!auxiliaryMap.isEmpty()) {
            // Parentheses appear only when something precedes the auxiliary amounts.
            if (sb.length() > 0) {
                sb.append("(");
                auxiliaryMap.values().stream().forEach(v ->
                        sb.append(NumberFormatUtils.formatDecimal(v.quantity, decimalLength)).append(v.auxiliaryUnitName));
                sb.append(")");
            } else {
                auxiliaryMap.values().stream().forEach(v ->
                        sb.append(NumberFormatUtils.formatDecimal(v.quantity, decimalLength)).append(v.auxiliaryUnitName));
            }
        }

        // When nothing was appended, every amount was absent or near zero, and the text shown is
        // "0".
        return TextUtils.isEmpty(sb.toString()) ? "0" : sb.toString();
    }

    /**
     * Fetches the warehouse list with the flag true and keeps those that pass
     * filterWarehousesByStatus with status 4; the raw List leaves element types to the caller.
     */
    public List getFilteredStocks() {
        List warehouses = this.stockRepository.getWarehouseList2(true);
        return this.stockRepository.filterWarehousesByStatus(warehouses, 4);
    }

    /**
     * Releases the task lock and closes the screen on success; on failure the screen stays open.
     */
    public void deleteTask(long id) {
        ((InStockTaskActivity) this.view).showLoadingDialog("");
        this.addDisposable(this.taskRepository.releaseTaskLock2(id, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp apiVoidResp) {
                ((InStockTaskActivity) view).dismissDialog();
                ((InStockTaskActivity) view).finish();
            }

            @Override
            public void onError(Throwable throwable) {
                ((InStockTaskActivity) view).dismissDialog();
            }
        }));
    }

    /**
     * Builds five fixed options first, then one per enabled product attribute in attrList order,
     * skipping productVolume and productWeight. Only the creation-time option is constructed with
     * true and given sort type 1. Time, remaining quantity and purchase price get setSort(true);
     * name and category do not.
     */
    public List getSortOptions() {
        List<ListSelectBean> optionList = new ArrayList<>();
        ListSelectBean byTimeOption = new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time), "createTime", true);
        byTimeOption.setSortType(1);
        byTimeOption.setSort(true);
        optionList.add(byTimeOption);
        ListSelectBean byNoPutNumberOption = new ListSelectBean(KpApp.getAppResources().getString(R.string.no_in_stock_number), "remainQuantity", false);
        byNoPutNumberOption.setSort(true);
        optionList.add(byNoPutNumberOption);
        ListSelectBean byPriceOption = new ListSelectBean(KpApp.getAppResources().getString(R.string.purchasing_price), "purchasePrice", false);
        byPriceOption.setSort(true);
        optionList.add(byPriceOption);
        optionList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        optionList.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));

        // Attribute options use attrKeyValue as their label and attrKey as their field key.
        for (ProductSetting.Attr attr : stockRepository.getProductSettingCopy().attrList) {
            if (attr.attrStatus && !attr.attrKey.equals("productVolume") && !attr.attrKey.equals("productWeight")) {
                String tag = attr.attrKeyValue;
                // productNo is the one attribute whose label comes from string resources instead
                // of attrKeyValue.
                if (attr.attrKey.equals("productNo")) {
                    tag = OperatorConfig.getInstance().getResources().getString(R.string.product_number);
                }
                optionList.add(new ListSelectBean(tag, attr.attrKey, false));
            }
        }
        return optionList;
    }
}
