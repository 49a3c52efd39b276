/*
 * Lets the operator edit the stock of every SKU of a product at a single warehouse on one screen,
 * laid out as a spec table. onPreInit reads the product, warehouse, units and spec list from the
 * intent and starts loading SKU models. The table is built only when the models arrive, so
 * setupSpecTable, buildSpecTotals and the delayed refreshSpecTable run in that order. With three
 * spec levels, the third level becomes a row of chips above the table. Each chip picks which slice
 * the table edits, and elementStockMap keeps a per-chip total that onTotalQtyChanged sums.
 * saveStock sends the edited value of every SKU not flagged as a total, with its warehouse
 * version, and closes the screen on success.
 */
package com.cytatix.operator.biz.stock.product;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ResultCallback;

import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityBatchUpdateStockBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.paifa.operator.R;

import spectable.SpecTableAdapter2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import remark.RemarkDialog;

// 批量编辑库存
public class BatchUpdateStockActivity extends HiltBatchUpdateStockActivity implements BaseSpecTableAdapter.SpecTableListener, View.OnClickListener {

    private long productId;
    private long warehouseId;
    private String warehouseName;
    @Inject
    ProductManager productManager;
    @Inject
    BasicDataManager warehouseManager;
    private List<Product.Unit> productUnitList;
    private List<Spec> specList;
    private int decimalPlaces;
    private SpecTableView specTableView;
    private SpecTableAdapter2 specAdapter;
    public List<ProductSkuModel> skuModels;
    /**
     * Position of the selected chip inside llSpec3, used to find its quantity label; stays 0 until
     * a chip is tapped.
     */
    private int selectedSpecIndex = 0;
    /**
     * Selected third-level element; stays null when the product has fewer than three spec levels,
     * which makes onTotalQtyChanged show the table's own total.
     */
    private SpecElement selectedElement = null;
    private NumberKeyboardHelper inputHelper;
    /**
     * Stock total per third-level element at this warehouse, keyed by element id; filled by
     * accumulateElementStock when the chips are built and overwritten by onTotalQtyChanged as the
     * table is edited.
     */
    private LongSparseArray<Double> elementStockMap = new LongSparseArray<>();

    @Override
    protected void onPreInit() {
        productId = getIntent().getLongExtra("product_id", 0);
        warehouseId = getIntent().getLongExtra("warehouseId", 0);
        warehouseName = getIntent().getStringExtra("warehouseName");
        // Both lists arrive as serialized byte arrays and are cast back unchecked; the unit list
        // feeds the table adapter and the keyboard rule, and the spec list decides the table
        // layout.
        productUnitList = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        specList = (List<Spec>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        decimalPlaces = getQuantityDecimals();
        // Table construction waits for this asynchronous load, because buildSpecTotals and
        // saveStock iterate skuModels.
        loadSkuModels();
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llAddRemark, binding.ivHistory, binding.tvSave);
    }

    @Override
    protected void initData() {

    }

    private void setupSpecTable() {
        // The warehouse name is shown as subtitle only when the department flag is set; otherwise
        // the subtitle is blanked.
        binding.topBar.setSubTitle(warehouseManager.hasDepartmentFlag() ? warehouseName : "");
        specTableView = new SpecTableView(this);
        specAdapter = new SpecTableAdapter2(this, productUnitList);
        specAdapter.setTableListener(this);
        specTableView.setSpecTableAdapter(specAdapter);
        binding.rlBody.addView(specTableView);
        // The custom number keyboard is created only off known POS devices and for products with
        // fewer than two units; elsewhere inputHelper stays null and each use of it is guarded.
        if (!DeviceProperties.DeviceChecks.isKnownPosDevice() && productUnitList.size() < 2) {
            inputHelper = new NumberKeyboardHelper(this);
            inputHelper.setShowOnFocus(false);
        }
        // 三级规格时显示第三级规格栏
        if (specList.size() == 3) {
            binding.hsSpec3.setVisibility(View.VISIBLE);
        }
        // 设置三级规格的内容
        for (int i = 1; i < specList.size(); i++) {
            Spec spec = specList.get(i);
            if (!spec.specElements.isEmpty()) {
                if (i == 2) {
                    selectedElement = spec.specElements.get(0);
                    Spec spec3 = specList.get(2);
                    bindSpec3Views(spec3.specElements);
                    specAdapter.setSelectedElement(selectedElement);
                    break;
                }
            }
        }

        buildSpecTotals();
    }

    /**
     * 恢复输入焦点并设置键盘显示
     *
     * @param isRequestFocus 为 false 时将焦点转移至空输入框
     * @param isAutoKeyboard 获取焦点时是否自动弹出键盘
     */
    private void restoreInputFocus(boolean isRequestFocus, boolean isAutoKeyboard) {
        // 当不需要显示键盘时，将焦点转移至空输入框
        if (!isRequestFocus) {
            binding.etEmpty.requestFocus();
        }
        // 同步更新键盘的自动弹出策略
        if (inputHelper != null) {
            inputHelper.setShowOnFocus(isAutoKeyboard);
        }
    }

    @Override
    public void onSpecEditStateChanged(boolean isRequestFocus, boolean isAutoKeyboard) {
        // Hides the keyboard at once, then restores focus after 100 ms; restoreInputFocus receives
        // isAutoKeyboard as its focus flag and isRequestFocus as its keyboard flag, so the call
        // (true, false) from onSpec3Selected moves focus to etEmpty and turns auto-show back on.
        if (inputHelper != null) {
            inputHelper.setShowOnFocus(false);
            inputHelper.hideKeyboard();
        }
        if (binding != null) {
            binding.etEmpty.postDelayed(() -> restoreInputFocus(isAutoKeyboard, isRequestFocus), 100);
        }
    }

    @Override
    public void onSpecFlagChanged(boolean isSpec) {

    }

    @Override
    public void onTotalQtyChanged(double totalStockValue) {
        double totalStock = totalStockValue;
        // With a third level, the table total belongs only to the selected chip: it is stored for
        // that element, shown on the chip (hidden at zero), and the footer shows the sum over all
        // chips. Example: map {A: 5, B: 3}, table on B reports 4, map becomes {A: 5, B: 4} and the
        // footer shows 9.
        if (selectedElement != null) {
            elementStockMap.put(selectedElement.elementId, totalStockValue);
            View selectedSpec3View = binding.llSpec3.getChildAt(selectedSpecIndex);
            if (selectedSpec3View != null) {
                TextView tvSpecQty = selectedSpec3View.findViewById(R.id.tv_spec_qty);
                if (tvSpecQty != null) {
                    tvSpecQty.setVisibility(totalStockValue != 0 ? View.VISIBLE : View.GONE);
                    tvSpecQty.setText(NumberFormatUtils.formatDecimal(totalStockValue, decimalPlaces));
                }
            }
            totalStock = 0;
            // 累加各三级规格的数量
            for (int i = 0; i < elementStockMap.size(); i++) {
                totalStock = DoubleUtils.add2(totalStock, elementStockMap.valueAt(i));
            }
        }
        binding.tvTotalStock.setText(ProductUtils.formatQuantityWithUnits(totalStock, productUnitList, decimalPlaces));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_history) {
            // Picks a previously used remark; its cache key is the same one saveStock records
            // successful remarks under.
            RemarkDialog cancelRemarkDialog = new RemarkDialog(this, decimalPlaces);
            cancelRemarkDialog.setOnRemarkSelectedListener(this::onRemarkSelected);
            cancelRemarkDialog.setTitleAndCacheKey(getString(R.string.remark), "local.product.stock.edit");
            cancelRemarkDialog.showDialog();
        } else if (id == R.id.ll_add_remark) {
            Intent addRemarkIntent = new Intent(this, AddRemarkActivity.class);
            addRemarkIntent.putExtra("add_remark_type", 27);
            String content = binding.tvRemark.getText().toString();
            // The placeholder text is not a real remark, so it is passed on as empty.
            if (content.equals(getString(R.string.add_remark))) {
                content = "";
            }
            addRemarkIntent.putExtra("productRemark", content);
            ActivityLauncher.forSupportActivity(this).startActivityForResult(addRemarkIntent, this::onRemarkResult);

        } else if (id == R.id.tv_save) {
            saveStock();
        }
    }

    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            // An empty result puts the placeholder back, which the add-remark and save paths then
            // treat as no remark.
            binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }

    private void onRemarkSelected(String key, String remark) {
        binding.tvRemark.setText(remark);
    }

    private void onSpec3Selected(int specIndex, TextView tvName, SpecElement element, View selectIndex) {
        // Hides the keyboard and parks focus on etEmpty before the table switches to the new
        // element's data.
        onSpecEditStateChanged(true, false);
        selectedSpecIndex = specIndex;
        // Grays every other chip name and highlights the tapped one, so only one chip looks
        // selected.
        for (int i = 0; i < binding.llSpec3.getChildCount(); i++) {
            if (specIndex != i) {
                View view = binding.llSpec3.getChildAt(i);
                TextView specName = view.findViewById(R.id.tv_spec_name);
                specName.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F));
            }
        }
        tvName.setTextColor(ContextCompat.getColor(this, R.color.kpBlue));
        selectedElement = element;
        specAdapter.setSelectedElement(element);
    }

    private void refreshSpecTable(List<SpecElement> topSpec, List<SpecElement> sideSpec) {
        if (specTableView != null) {
            // Save stays disabled from buildSpecTotals until the table actually holds data.
            binding.tvSave.setEnabled(true);
            // 设置数据与列表数据
            specTableView.setDataAndScroll(new ArrayList<>(topSpec), new ArrayList<>(sideSpec), skuModels, inputHelper,
                    decimalPlaces);
        }
    }

    private void accumulateElementStock(List<ProductSkuModel> skuModels, SpecElement element) {
        // Sums the stock of the first entry for this warehouse across every SKU that contains the
        // element; SKUs without such an entry add nothing. Example: two matching SKUs at 2 and 3.5
        // give 5.5.
        double stock = 0;
        for (ProductSkuModel skuModel : skuModels) {
            for (Element element1 : skuModel.elements) {
                if (element1.elementId == element.elementId) {
                    for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                        if (stocks.warehouseId == warehouseId) {
                            stock = DoubleUtils.add2(stock, stocks.stock);
                            break;
                        }
                    }
                    break;
                }
            }
        }

        elementStockMap.put(element.elementId, stock);
    }

    private void bindSpec3Views(List<SpecElement> specElements) {
        binding.llSpec3.removeAllViews();
        View position = null;
        for (int i = 0; i < specElements.size(); i++) {
            SpecElement specElement = specElements.get(i);
            // The element's total is computed before the chip is drawn, so the label below can
            // read it from the map.
            accumulateElementStock(skuModels, specElement);
            View view = LayoutInflater.from(this).inflate(R.layout.item_spec3_view, binding.llSpec3, false);
            TextView tvSpecQty = view.findViewById(R.id.tv_spec_qty);
            TextView tvSpecName = view.findViewById(R.id.tv_spec_name);
            final int currentPosition = i;
            if (currentPosition == 0) {
                position = view;
            }
            Double stockCount = elementStockMap.get(specElement.elementId);
            // Chips with zero or missing stock hide their quantity label, the same rule
            // onTotalQtyChanged applies.
            if (stockCount != null && stockCount != 0) {
                tvSpecQty.setText(NumberFormatUtils.formatDecimal(stockCount, decimalPlaces));
            } else {
                tvSpecQty.setVisibility(View.GONE);
            }
            tvSpecName.setText(specElement.elementName);
            binding.llSpec3.addView(view);
            // Each listener captures its own position and element, so a tap selects that chip's
            // slice.
            view.setOnClickListener(v -> {
                onSpec3Selected(currentPosition, tvSpecName, specElement, v);
            });
        }
        // The first chip is clicked after layout, so onSpec3Selected runs for index 0 and the
        // table starts on that slice; with no elements nothing is selected.
        if (position != null) {
            View viewPosition = position;
            position.post(viewPosition::performClick);
        }
    }

    /**
     * 加载 sku list
     */
    private void loadSkuModels() {
        showLoadingDialog("");
        addSubscription(productManager.loadSkuModelsAsync("local.big_data.sku_model.to_batch_update_stock", new ResultCallback<List<ProductSkuModel>>() {
            @Override
            public void onResult(List<ProductSkuModel> result) {
                dismissDialog();
                //设置到全局变量中
                skuModels = result;
                onSkuModelsLoaded();
            }

            @Override
            public void onError(Throwable error) {
                // A load error only disables save; skuModels stays null and setupSpecTable is not
                // run.
                dismissDialog();
                binding.tvSave.setEnabled(false);
            }
        }));
    }

    private void onSkuModelsLoaded() {
        setupSpecTable();
    }

    private void saveStock() {
        List<ProductStock.Detail> details = new ArrayList<>();
        for (ProductSkuModel model : skuModels) {
            // Models flagged as totals are skipped; only the remaining SKUs are sent.
            if (model.isTotal()) {
                continue;
            }
            ProductStock.Detail detail = new ProductStock.Detail();
            detail.skuId = model.skuId;
            detail.stock = model.getValue();
            detail.elements = model.elements;

            // The version comes from the first stock entry for this warehouse; with none, the
            // detail keeps its default version.
            for (ProductSkuModel.Stocks stock : model.stocks) {
                if (stock.warehouseId == warehouseId) {
                    detail.version = stock.version;
                    break;
                }
            }

            details.add(detail);
        }

        ProductStock productStock = new ProductStock();
        productStock.warehouseId = warehouseId;
        productStock.details = details;
        showLoadingDialog(R.string.saving);
        // The request holds a single ProductStock, for this one warehouse.
        List<ProductStock> productStocks = new ArrayList<>();
        productStocks.add(productStock);
        String remarkText = binding.tvRemark.getText().toString();
        String remark = remarkText.equals(getString(R.string.add_remark)) ? "" : remarkText;
        addSubscription(productManager.batchUpdateStock(
                productStocks,
                productId,
                remark,
                new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp result) {
                        // Non-empty remarks are stored as recent items under the key the history
                        // dialog reads.
                        if (!TextUtils.isEmpty(remark)) {
                            DataManager.getInstance().addRecentItemDefault("local.product.stock.edit", remark, false);
                        }
                        dismissDialog();
                        // RESULT_OK tells the caller that stock changed before this screen closes.
                        setResult(Activity.RESULT_OK);
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On failure only the loading dialog closes; the screen stays open with
                        // the edits kept.
                        dismissDialog();
                    }
                }));
    }

    /**
     * 根据规格型号结合计算一级二级规格合计
     */
    private void buildSpecTotals() {
        List<SpecElement> topSpecElements;
        List<SpecElement> leftSpecElements;

        int specDetailListSize = specList.size();
        // 单规格时,计算出topSpecElements
        if (specDetailListSize == 1) {
            topSpecElements = specList.get(0).specElements;
            // 将逻辑的左侧规格设置为空
            leftSpecElements = new ArrayList<>();
        } else if (specDetailListSize > 1) {
            // 填充规格一
            topSpecElements = specList.get(0).specElements;
            // 填充规格二
            leftSpecElements = specList.get(1).specElements;
        } else {
            return;
        }
        // 添加合计表头
        SpecElement skuTotalElement = new SpecElement();
        skuTotalElement.setObject(null);
        skuTotalElement.setTitle(getString(R.string.print_total));
        // 添加竖向合计表头
        SpecElement skuTotalElementHas = new SpecElement();
        // With one spec level there is no second axis, so the side header is labelled as a
        // fill-all row instead of a total.
        if (specDetailListSize != 1) {
            skuTotalElementHas.setObject(null);
            skuTotalElementHas.setTitle(getString(R.string.print_total));
        } else {
            skuTotalElementHas.setTitle(getString(R.string.fill_in_all_update));
        }
        // The total header is appended to the first level's own element list inside specList, not
        // to a copy.
        topSpecElements.add(skuTotalElement);
        leftSpecElements.add(skuTotalElementHas);

        // Each SKU's editable value starts at its stock for this warehouse; SKUs with no entry
        // keep their current value.
        for (ProductSkuModel skuModel : skuModels) {
            for (ProductSkuModel.Stocks stock : skuModel.stocks) {
                if (stock.warehouseId == warehouseId) {
                    skuModel.setValue(stock.stock);
                    break;
                }
            }
        }
        binding.tvSave.setEnabled(false);
        // The table is filled 50 ms later from the view's message queue, and save is re-enabled
        // only then.
        specTableView.postDelayed(() -> refreshSpecTable(topSpecElements, leftSpecElements), 50);
    }

    @Override
    protected ActivityBatchUpdateStockBinding createBinding() {
        return ActivityBatchUpdateStockBinding.inflate(getLayoutInflater());
    }
}
