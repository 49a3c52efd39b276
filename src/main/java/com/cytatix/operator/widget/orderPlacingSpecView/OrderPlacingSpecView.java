/*
 * Lets the user enter per-SKU quantities for a product with specifications. It shows either a list
 * body (NormalSpecView) or a grid body (SpecTableView). bindProduct or bindProductWithOptions must
 * run first: it stores the product, scales, quantity editor, keyboard helper and bill type, fixes
 * the body mode once in initSpecViews, and loads the third spec's elements and totals. After that
 * the host forwards refreshes, units, prices, gift and SKU choices through the shared
 * SpecViewCallback. The body reports back through the listener overrides, which keep per-element
 * totals in elementQtyMap and send the overall total to the OrderPlacingSpecListener.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import app.base.ThreadManager;
import app.keyboard.NumberKeyboardHelper;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.OrderSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class OrderPlacingSpecView extends RelativeLayout implements NormalSpecView.OnNormalSpecViewListener,
        BaseSpecTableAdapter.SpecTableListener {
    /**
     * Switch key that picks which of productExtend's records supplies SKU details and totals; the
     * code handles the values 0 through 8.
     */
    private int billType;
    private ProductExtend productExtend;
    /**
     * The active body, either normalSpecView or specTableAdapter, assigned once in initSpecViews;
     * it stays null until then, which is why every forwarder checks it.
     */
    private SpecViewCallback specCallback;
    private NormalSpecView normalSpecView;
    private SpecElementView specElementView;
    private TextView totalQtyView;
    private TextView totalAuxQtyView;
    private TextView unitView;
    private TextView clearView;
    private LinearLayout qtyUnitLayout;
    private NumberKeyboardHelper qtyController;
    private EditText qtyEditText;
    /**
     * Third-spec elements last given to setSpecElements; refreshAll feeds them back in to
     * recompute their totals.
     */
    private List<SpecElement> specElements = null;
    //选中的规格
    private SpecElement selectedElement = null;
    //规格切换时记录数量
    private LongSparseArray<Double> elementQtyMap = new LongSparseArray<>();
    private Product.Unit unit;
    private Product.Unit auxUnit;
    /**
     * Overall quantity published by notifyTotalQty; it is either read from the bill's record or
     * summed from elementQtyMap in onTotalQtyChanged.
     */
    private double totalQty;
    private double totalAuxQty;
    /**
     * Decimal places used when formatting the main quantity; auxQtyScale does the same for the
     * auxiliary quantity.
     */
    private int qtyScale = 2;
    private int auxQtyScale = 2;
    /**
     * Set in bindProductWithOptions from whether the product has any spec, and returned by
     * isReady.
     */
    private boolean hasSpecs = false;
    private boolean auxQtyEnabled = false;
    private boolean productDisabled = false;
    private boolean fromBatch = false;
    private OrderPlacingSpecListener specClickListener;
    private boolean editLimitReached;
    /**
     * Makes setSpecElements select the first element only on its first call, so later refreshes
     * keep the user's selection.
     */
    private boolean firstLoad = true;
    /**
     * Turns true once any element has a uri and is never reset, so later element lists still show
     * images.
     */
    private boolean hasElementImage = false;
    private SpecTableView specTableView;
    private OrderSpecTableAdapter specTableAdapter;
    private ExpandableTextView selectedSpecView;
    private RelativeLayout bodyLayout;
    /**
     * Guards initSpecViews so the body view is created and added only once, even when another
     * product is bound later.
     */
    private boolean initialized;
    private TextView qtyTotalSpecView;
    /**
     * Fixed at the first initSpecViews call, so the mode chosen for the first product bound stays
     * for the life of the view.
     */
    private boolean tableMode;

    public OrderPlacingSpecView(Context context) {
        super(context);

        inflateViews(context);
    }

    public OrderPlacingSpecView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflateViews(context);
    }

    public void refresh() {
        refreshAll(false);
    }

    /**
     * Reloads both totals from the record matching billType and publishes them. Bill types 4 and 5
     * read only totalQty, so totalAuxQty keeps its previous value there. Any other bill type
     * leaves both fields unchanged.
     */
    private void refreshTotals() {
        switch (billType) {
            case 0:
            case 3:
            case 7:
            case 8:
                totalQty = productExtend.saleProduct.totalQty;
                totalAuxQty = productExtend.saleProduct.totalAuxQty;
                break;
            case 1:
                totalQty = productExtend.stockOrderProduct.priceQuantity;
                totalAuxQty = productExtend.stockOrderProduct.auxiliaryQuantity;
                break;
            case 2:
                totalQty = productExtend.transferOrderProductEntity.quantity;
                totalAuxQty = productExtend.transferOrderProductEntity.auxiliaryQuantity;
                break;
            case 4:
                totalQty = productExtend.comboProductData.totalQty;
                break;
            case 5:
                totalQty = productExtend.productLabel.totalQty;
                break;
            case 6:
                totalQty = productExtend.stockPartProductDto.getUseQuantity();
                totalAuxQty = productExtend.stockPartProductDto.getUseAuxQuantity();
        }
        notifyTotalQty(totalQty);
    }

    /**
     * Feeds the grid body; the null check makes it a no-op in list mode. The first spec's elements
     * form one axis and the second spec's the other. A product with a single spec gets an empty
     * second list.
     */
    private void setupSpecTable() {
        if (specTableView == null || specTableAdapter == null) {
            return;
        }

        // The blue theme applies to every bill type except 0, 3 and 4; the stock hint applies to
        // every bill type except 1, 3 and 6.
        if (billType != 0 && billType != 3
                && billType != 4) {
            specTableView.useBlueTheme();
        }
        if (billType != 1 && billType != 3
                && billType != 6) {
            int hintRes = R.string.reality_stock;
            if (billType == 0 && DIProvider.getPreferenceHelper().isAvailableStock1Enabled()) {
                hintRes = R.string.available_stock;
            }
            specTableView.setHint(hintRes, R.mipmap.visual, R.mipmap.unvisual);
        }

        int specCount = productExtend.product.specDetailList.size();
        List<SpecElement> spec1Elements;
        List<SpecElement> spec2Elements;
        if (specCount == 1) {
            spec2Elements = new ArrayList<>();
            spec1Elements = productExtend.product.specDetailList.get(0).specElements;
        } else if (specCount > 1) {
            spec1Elements = productExtend.product.specDetailList.get(0).specElements;
            spec2Elements = productExtend.product.specDetailList.get(1).specElements;
        } else {
            return;
        }

        // Each axis gets one extra trailing element. The first axis always gets a total entry. The
        // second gets a total entry when there are two or more specs, and a fill-in-all entry when
        // there is one.
        SpecElement totalElement = new SpecElement();
        totalElement.setObject(null);
        totalElement.setTitle(getContext().getString(R.string.print_total));
        SpecElement allElement = new SpecElement();
        if (specCount != 1) {
            allElement.setObject(null);
            allElement.setTitle(getContext().getString(R.string.print_total));
        } else {
            allElement.setTitle(getContext().getString(R.string.fill_in_all));
        }

        // These add to copies of the product's spec lists, so the product's own lists stay as they are.
        spec1Elements = new ArrayList<>(spec1Elements);
        spec2Elements = new ArrayList<>(spec2Elements);
        spec1Elements.add(totalElement);
        spec2Elements.add(allElement);

        // The list is a new ArrayList, but the SKU objects in it are the record's own. Moving
        // quantity into value and zeroing quantity therefore changes the bill's SKUs themselves.
        List<OrderDetailSku> itemList = getRealItemDetailList();
        for (OrderDetailSku sku : itemList) {
            sku.setValue(sku.quantity);
            sku.quantity = 0;
        }

        specTableAdapter.setProductMode(productExtend, billType, fromBatch);

        specTableView.setDataAndScroll(new ArrayList<>(spec1Elements), new ArrayList<>(spec2Elements), itemList, qtyController, qtyScale);
    }

    /**
     * Adds up the quantities of all SKUs whose element list contains this element. The inner break
     * counts each SKU at most once. Bill type 6 instead casts the SKU to SkuDetailsBean and takes
     * its use quantity. Example: SKUs of 2 and 3.5 that contain the element, plus one of 4 that
     * does not, give 5.5. That sum is stored under the element id in elementQtyMap and under key 0
     * in the element's own totalQtyMap.
     */
    private void computeElementQty(List<OrderDetailSku> itemDetailList, SpecElement element) {
        double qty = 0;
        for (OrderDetailSku orderDetailSku : itemDetailList) {
            List<Element> elements = orderDetailSku.elements;
            for (Element itemElement : elements) {
                if (itemElement.elementId == element.elementId) {
                    double skuQty = orderDetailSku.quantity;
                    if (billType == 6) {
                        StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean =
                                (StockPartTaskProductExtend.SkuDetailsBean) orderDetailSku;
                        skuQty = skuDetailsBean.getUseQuantity();
                    }
                    qty = DoubleUtils.add2(qty, skuQty);
                    break;
                }
            }
        }

        elementQtyMap.put(element.elementId, qty);
        element.totalQtyMap.put(0L, qty);
    }

    /**
     * Returns a fresh ArrayList over the details of the record chosen by billType. It returns null
     * when that record is null or the bill type is not handled. Adding or removing entries leaves
     * the record's list intact, but the SKU objects are shared.
     */
    private List<OrderDetailSku> getRealItemDetailList() {
        switch (billType) {
            case 0:
            case 3:
            case 7:
            case 8:
                if (productExtend.saleProduct != null) {
                    return new ArrayList<>(productExtend.saleProduct.details);
                }
                break;
            case 4:
                if (productExtend.comboProductData != null) {
                    return new ArrayList<>(productExtend.comboProductData.details);
                }
                break;
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    return new ArrayList<>(productExtend.stockOrderProduct.skuList);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    return new ArrayList<>(productExtend.productLabel.details);
                }
                break;
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    return new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                }
                break;
            case 6:
                if (productExtend.stockPartProductDto != null) {
                    return new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                }
                break;
        }
        return null;
    }

    /**
     * Empties every displayed element's per-element totals and redraws, so the badges no longer
     * show quantities.
     */
    private void clearElementTotals() {
        List<SpecElement> specElements = specElementView.getData();
        for (SpecElement specElement : specElements) {
            specElement.totalQtyMap.clear();
        }

        specElementView.refreshViews();
    }

    /**
     * Runs at the end of initSpecViews. The list body receives specClickListener as it is at that
     * moment, so setOnOrderPlacingSpecClickListener must be called before the first bind for that
     * body to get it.
     */
    private void bindListeners() {
        clearView.setOnClickListener(this::onClearClick);
        if (normalSpecView != null) {
            normalSpecView.setOnNormalSpecViewListener(this);
            normalSpecView.setOnOrderPlacingSpecClickListener(specClickListener);
        }
    }

    /**
     * Requires specDetailList to have at least three specs, because the title is read from index
     * 2. Element images are shown only outside table mode.
     */
    private void setSpecElements(List<SpecElement> elements) {
        this.specElements = elements;
        List<OrderDetailSku> itemDetailList = getRealItemDetailList();
        for (int i = 0; i < elements.size(); ++i) {
            SpecElement element = elements.get(i);
            computeElementQty(itemDetailList, element);

            if (!hasElementImage && !TextUtils.isEmpty(element.uri)) {
                hasElementImage = true;
            }
        }

        specElementView.setTitle(productExtend.product.specDetailList.get(2).specName);
        specElementView.setSpecData(productExtend.product, elements, hasElementImage && !isTableMode(), 2, qtyScale);
        specElementView.setSpecElementViewListener(this::onSpecElementSelected);

        if (firstLoad && elements.size() > 0) {
            firstLoad = false;
            setSpec3Element(elements.get(0));
        }
    }

    /**
     * Chooses the body once. Table mode requires all of the following: the product is not
     * disabled, there are no auxiliary quantities, bit 1 of batchStatus is clear, the
     * corporation's specShowMode is 1, and the bill type is neither 5 nor 6. Otherwise the list
     * body is used.
     */
    private void initSpecViews() {
        if (initialized) {
            return;
        }
        initialized = true;

        tableMode = !productDisabled && !auxQtyEnabled
                && (productExtend.product.batchStatus & 1L) == 0
                && StoreDataUtils.getCorporationSetting().specShowMode == 1
                && billType != 6
                && billType != 5;

        if (!isTableMode()) {
            normalSpecView = new NormalSpecView(getContext());
            specCallback = normalSpecView;
            bodyLayout.addView(normalSpecView);
        } else {
            specTableView = new SpecTableView(getContext());
            specTableAdapter = new OrderSpecTableAdapter();
            specCallback = specTableAdapter;
            specTableAdapter.setTableListener(this);

            specTableView.setSpecTableAdapter(specTableAdapter);
            bodyLayout.addView(specTableView);
            // In grid mode the selected-spec summary text is hidden.
            selectedSpecView.setVisibility(View.GONE);
        }

        bindListeners();
    }

    /**
     * Only finds the fixed child views; the body (list or grid) is added later in initSpecViews.
     */
    private void inflateViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.orderplacing_spec_view, this);

        //初始化View
        specElementView = root.findViewById(R.id.spec3_view);
        totalQtyView = root.findViewById(R.id.tv_total_qty);
        totalAuxQtyView = root.findViewById(R.id.tv_total_aux_qty);
        unitView = root.findViewById(R.id.tv_qty_unit);
        clearView = root.findViewById(R.id.tv_clear);
        qtyUnitLayout = root.findViewById(R.id.ll_qty_unit);
        selectedSpecView = root.findViewById(R.id.tv_selected_spec);
        qtyTotalSpecView = root.findViewById(R.id.tv_qty_total_spec);
        bodyLayout = root.findViewById(R.id.rl_body);
    }

    /**
     * Shows a toast and returns true when the bill only allows price changes, so callers can abort
     * the edit.
     */
    private boolean checkEditLimit() {
        if (editLimitReached) {
            ToastUtils.showShortRes(R.string.editing_order_limit_error);
        }

        return editLimitReached;
    }

    /**
     * Resets the keyboard and focus state, then records the element and pushes it to both the
     * element strip and the active body.
     */
    private void setSpec3Element(SpecElement element) {
        onSpecEditStateChanged(isTableMode(), false);
        this.selectedElement = element;
        specElementView.setSpecElement(selectedElement);
        if (specCallback != null) {
            specCallback.setSpec3Element(selectedElement);
        }
    }

    /**
     * The text update is posted, so it runs on the UI thread after the current message. The
     * listener is told synchronously, before the label changes.
     */
    public void notifyTotalQty(double totalSale) {
        totalQtyView.post(() -> updateQtyText(totalSale));

        if (specClickListener != null) {
            specClickListener.onTotalChanged(totalSale);
        }
    }

    /**
     * Clears the remembered per-element sums and the element badges, then asks the body to clear
     * its own data. Without the map clear, onTotalQtyChanged would add the old sums back in.
     */
    private void onClearConfirmed(Dialog dialog) {
        onSpecEditStateChanged(isTableMode(), false);
        elementQtyMap.clear();
        clearElementTotals();
        if (specCallback != null) {
            specCallback.clearSpecData();
        }
    }

    /**
     * Runs 100 ms after onSpecEditStateChanged. In grid mode the keyboard always opens on focus;
     * in list mode it opens only when isSpecMode is true.
     */
    private void requestFocusAndRefresh(boolean keepFocus, boolean isSpecMode) {
        if (!keepFocus && qtyEditText != null) {
            qtyEditText.requestFocus();
        }

        if (qtyController != null) {
            if (!isTableMode()) {
                qtyController.setShowOnFocus(isSpecMode);
            } else {
                qtyController.setShowOnFocus(true);
            }

        }
    }

    private void onUnitSwitchClick(View view) {
        if (checkEditLimit()) {
            return;
        }

        if (specClickListener != null) {
            specClickListener.onUnitSwitch();
        }
    }

    private void onClearClick(View view) {
        showClearDialog(R.string.clear_order_spec_qty);
    }

    private void onSpecElementSelected(SpecElement element) {
        setSpec3Element(element);
    }

    /**
     * The auxiliary line reads the totalAuxQty field rather than the argument, and is written only
     * when auxiliary quantities are enabled.
     */
    private void updateQtyText(double totalSale) {
        if (totalQtyView != null) {
            totalQtyView.setText(String.format("%s%s", getContext().getString(R.string.selected),
                    NumberFormatUtils.formatDecimal(totalSale, qtyScale)));
        }
        if (auxQtyEnabled && totalAuxQtyView != null) {
            totalAuxQtyView.setText(String.format("(%s%s)", NumberFormatUtils.formatDecimal(totalAuxQty, auxQtyScale), productExtend.product.auxiliaryUnitName));
        }
    }

    /**
     * With onPause set, it only resets the edit state and refreshes the body. Otherwise it first
     * recomputes the third-spec element sums and reloads the totals from the record.
     */
    public void refreshAll(boolean onPause) {
        onSpecEditStateChanged(false, false);
        if (!onPause) {
            if (specElements != null) {
                setSpecElements(specElements);
            }

            refreshTotals();
        }
        if (specCallback != null) {
            specCallback.refreshSpecData();
        }
    }

    public void setUnit(Product.Unit unit, boolean unitChanged) {
        updateUnit(unit, false, unitChanged);
    }

    /**
     * Hides the keyboard and disables show-on-focus at once. Focus and keyboard behaviour are
     * restored after 100 ms, giving the views time to settle before the editor regains focus.
     */
    @Override
    public void onSpecEditStateChanged(boolean isSpecMode, boolean keepFocus) {
        if (normalSpecView != null) {
            normalSpecView.setSetDefaultQty(false);
        }

        if (qtyController != null) {
            qtyController.setShowOnFocus(false);
            qtyController.hideKeyboard();
        }

        ThreadManager.getInstance().scheduleDelayed(() -> {
            requestFocusAndRefresh(keepFocus, isSpecMode);
        }, 100);
    }

    /**
     * Only a main unit updates the unit label, and that unit must be non-null. The auxiliary unit
     * is just stored and forwarded.
     */
    public void updateUnit(Product.Unit unit, boolean isAuxUnit, boolean fromUser) {
        if (isAuxUnit) {
            auxUnit = unit;
        } else {
            this.unit = unit;
        }
        if (specCallback != null) {
            if (!isAuxUnit) {
                specCallback.applyUnit(unit, fromUser);
            } else {
                specCallback.applyAuxUnit(unit, fromUser);
            }
        }

        if (!isAuxUnit && unitView != null) {
            unitView.setText(unit.unitName);
        }
    }

    public void setUnitPrice(Product.Unit.Price price, boolean isAuxUnit, boolean fromUser) {
        if (specCallback != null) {
            specCallback.applyUnitPrice(price, isAuxUnit, fromUser);
        }
    }

    /**
     * When third-spec elements exist, it scans them in order and selects the first one that
     * appears in the SKU. It then passes the SKU's other elements to the body. Example: a SKU with
     * elements red, L and cotton, where cotton is a third-spec element, selects cotton and passes
     * red and L. If no third-spec element matches, nothing happens. Without third-spec elements,
     * all SKU elements are passed.
     */
    public void selectSkuModel(ProductSkuModel skuModel, boolean toggle) {
        if (skuModel == null) {
            return;
        }
        List<Element> elements = skuModel.elements;
        if (specElements != null && !specElements.isEmpty()) {
            boolean match = false;
            for (int i = 0; i < specElements.size(); ++i) {
                SpecElement element = specElements.get(i);
                for (Element skuElement : skuModel.elements) {
                    if (element.elementId == skuElement.elementId) {
                        setSpec3Element(element);
                        elements = new ArrayList<>(skuModel.elements);
                        elements.remove(skuElement);
                        match = true;
                        break;
                    }
                }
                if (match) {
                    break;
                }
            }

            if (!match) {
                return;
            }
        }

        if (specCallback != null) {
            specCallback.applySkuModel(skuModel, elements, toggle);
        }
    }

    public TextView getQtyTotalSpecView() {
        return qtyTotalSpecView;
    }

    /**
     * Only the right-hand button of the dialog clears the quantities.
     */
    public void showClearDialog(int msgRes) {
        ChooseDialog.createBuilder(getContext())
                .setMessageRes(msgRes)
                .setRightListener(this::onClearConfirmed)
                .buildAndShow();
    }

    public void bindProduct(ProductExtend productExtend, int auxQtyScale, int qtyScale, View attachedQtyView,
                            EditText qtyEditText, NumberKeyboardHelper qtyController, int billType) {
        bindProductWithOptions(productExtend, auxQtyScale, qtyScale, attachedQtyView, qtyEditText, qtyController, billType, false);
    }

    /**
     * hasSpecs and auxQtyEnabled are set before the isReady check. A product without specs
     * therefore hides the view and returns, leaving every other field from the previous bind. Bill
     * types 4, 5, 7 and 8 turn auxiliary quantities off. Type 5 also hides the selected-spec
     * summary and the bottom bar.
     */
    public void bindProductWithOptions(ProductExtend productExtend, int auxQtyScale, int qtyScale, View attachedQtyView,
                                       EditText qtyEditText, NumberKeyboardHelper qtyController, int billType,
                                       boolean fromBatch) {
        this.fromBatch = fromBatch;
        hasSpecs = productExtend.product.specDetailList.size() > 0;
        auxQtyEnabled = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
        if (billType == 4
                || billType == 7
                || billType == 8) {
            auxQtyEnabled = false;
        }

        if (billType == 5) {
            auxQtyEnabled = false;
            selectedSpecView.setVisibility(GONE);
            findViewById(R.id.rl_bottom).setVisibility(GONE);
        }
        if (!isReady()) {
            setVisibility(GONE);
            return;
        }
        this.billType = billType;
        this.productExtend = productExtend;
        this.qtyScale = qtyScale;
        this.auxQtyScale = auxQtyScale;
        this.qtyEditText = qtyEditText;
        this.qtyController = qtyController;

        // Always false for bill type 2; for other bill types it is taken from bit 0x80 of
        // productStatus.
        productDisabled = billType == 2
                ? false : (productExtend.product.productStatus & 0x80L) != 0;
        editLimitReached = OrderProductUtil.canOnlyChangeExtendPrice(productExtend);
        initSpecViews();

        // Removes the editor's focus and click listeners before the spec body takes over quantity
        // entry.
        if (qtyEditText != null) {
            qtyEditText.setOnFocusChangeListener(null);
            qtyEditText.setOnClickListener(null);
        }
        if (qtyController != null) {
            qtyController.setShowOnFocus(false);
            // Auto-fill is disabled for bill types 4, 6, 7 and 8, and type 5 starts the keyboard
            // at a quantity of 1.
            qtyController.setAutoFillEnabled(billType != 6
                    && billType != 4
                    && billType != 7
                    && billType != 8);

            if (billType == 5) {
                qtyController.setQuantity(1);
            }
        }
        if (attachedQtyView != null) {
            attachedQtyView.setVisibility(productExtend.product.specDetailList.size() > 0
                    ? GONE : VISIBLE);
        }
        if (productExtend.product.specDetailList.size() == 3) {
            specElementView.setVisibility(View.VISIBLE);
        }
        // The unit drop-down and switch handler are enabled only when the product has more than
        // one unit and the bill type is not 6.
        if (productExtend.product.unitList.size() > 1 && billType != 6) {
            findViewById(R.id.iv_drop).setVisibility(View.VISIBLE);
            qtyUnitLayout.setOnClickListener(this::onUnitSwitchClick);
        }

        // Only index 2 acts: when the third spec has elements, its first element becomes the
        // selection and the element sums are computed.
        for (int i = 1; i < productExtend.product.specDetailList.size(); ++i) {
            Spec specDetail = productExtend.product.specDetailList.get(i);
            if (!specDetail.specElements.isEmpty() && i == 2) {
                selectedElement = specDetail.specElements.get(0);
                setSpecElements(productExtend.product.specDetailList.get(2).specElements);
                if (specCallback != null) {
                    specCallback.setSpec3Element(selectedElement);
                }
                break;
            }
        }

        if (normalSpecView != null) {
            normalSpecView.bindProduct(productExtend, productDisabled, fromBatch, auxQtyScale,
                    qtyScale, qtyController, billType);
        }
        // Returns at once in list mode, because the grid fields are null there.
        setupSpecTable();

        // In grid mode the totals are not reloaded here.
        if (!tableMode) {
            refreshTotals();
        }
    }

    public boolean isReady() {
        return hasSpecs;
    }

    public boolean isTableMode() {
        return tableMode;
    }

    public void setGift(boolean gift) {
        onSpecEditStateChanged(true, false);
        if (specCallback != null) {
            specCallback.setGift(gift);
        }
    }

    public void setOnOrderPlacingSpecClickListener(OrderPlacingSpecListener specClickListener) {
        this.specClickListener = specClickListener;
    }

    public double getTotalAuxQty() {
        return totalAuxQty;
    }

    public double getTotalQty() {
        return totalQty;
    }

    /**
     * In grid mode it returns the adapter's items; otherwise it returns the same copies as
     * getRealItemDetailList, null included.
     */
    public List<OrderDetailSku> getItemDetailList() {
        if (isTableMode()) {
            return specTableAdapter.getItems();
        }

        switch (billType) {
            case 0:
            case 3:
            case 7:
            case 8:
                if (productExtend.saleProduct != null) {
                    return new ArrayList<>(productExtend.saleProduct.details);
                }
                break;
            case 4:
                if (productExtend.comboProductData != null) {
                    return new ArrayList<>(productExtend.comboProductData.details);
                }
                break;
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    return new ArrayList<>(productExtend.stockOrderProduct.skuList);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    return new ArrayList<>(productExtend.productLabel.details);
                }
                break;
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    return new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                }
                break;
            case 6:
                if (productExtend.stockPartProductDto != null) {
                    return new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                }
                break;
        }

        return null;
    }

    public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
        if (specCallback != null) {
            specCallback.setOrderSettingBean(orderSettingBean);
        }
    }

    public void setShowBatch(boolean isShow) {
        if (specCallback != null) {
            specCallback.setShowBatch(isShow);
        }
    }

    public void setWarehouse(Warehouse warehouse) {
        if (specCallback != null) {
            specCallback.setWarehouse(warehouse);
        }
    }

    /**
     * The body's data-changed event reaches the host as onSpecCleared.
     */
    @Override
    public void onSpecDataChanged() {
        if (specClickListener != null) {
            specClickListener.onSpecCleared();
        }
    }

    /**
     * For bill types 0, 1, 2, 3 and 6, it calls the record's total getter and then reads that
     * record's stored auxiliary quantity. Other bill types keep the previous totalAuxQty. totalQty
     * is not recomputed; it is only published again.
     */
    @Override
    public void onPriceRefresh() {
        switch (billType) {
            case 0:
                productExtend.saleProduct.getTotalQty();
                totalAuxQty = productExtend.saleProduct.totalAuxQty;
                break;
            case 1:
                productExtend.stockOrderProduct.getTotalAuxQty();
                totalAuxQty = productExtend.stockOrderProduct.auxiliaryQuantity;
                break;
            case 2:
                productExtend.transferOrderProductEntity.getTotalAuxQty();
                totalAuxQty = productExtend.transferOrderProductEntity.auxiliaryQuantity;
                break;
            case 3:
                productExtend.saleProduct.getTotalQty();
                totalAuxQty = productExtend.saleProduct.totalAuxQty;
                break;
            case 6:
                productExtend.stockPartProductDto.getTotalQty();
                totalAuxQty = productExtend.stockPartProductDto.inputAuxQuantity;
                break;
        }
        notifyTotalQty(totalQty);
    }

    @Override
    public void onSpecFlagChanged(boolean isExpand) {
        if (specClickListener != null) {
            specClickListener.onExpandChanged(isExpand);
        }
    }

    /**
     * The body reports the total for the selected element only, so the overall total is the sum of
     * all remembered element totals. Example: stored A=2 and B=3, with A selected and 5 reported,
     * gives A=5 and a total of 8. Without a selected element, the reported value becomes the total
     * directly.
     */
    @Override
    public void onTotalQtyChanged(double totalSale) {
        if (selectedElement != null) {
            elementQtyMap.put(selectedElement.elementId, totalSale);
            selectedElement.totalQtyMap.put(0L, totalSale);
            specElementView.refreshViews();
            double totalQty = 0;
            for (int i = 0; i < elementQtyMap.size(); ++i) {
                totalQty = DoubleUtils.add2(totalQty, elementQtyMap.valueAt(i));
            }
            this.totalQty = totalQty;
        } else {
            this.totalQty = totalSale;
        }
        notifyTotalQty(this.totalQty);
    }

    /**
     * The body's update event reaches the host as onSpecDetailClick.
     */
    @Override
    public void onSpecUpdated() {
        if (specClickListener != null) {
            specClickListener.onSpecDetailClick();
        }
    }

    /**
     * The body's cleared event reaches the host as onSpecClosed.
     */
    @Override
    public void onSpecCleared() {
        if (specClickListener != null) {
            specClickListener.onSpecClosed();
        }
    }


    /**
     * Host-side events; only onTotalChanged must be implemented, and the rest default to doing
     * nothing.
     */
    public interface OrderPlacingSpecListener {
        default void onSpecCleared() {
        }

        default void onSpecClosed() {
        }

        default void onSpecReset() {
        }

        default void onSpecDetailClick() {
        }

        default void onExpandChanged(boolean isExpand) {
        }

        void onTotalChanged(double totalQty);

        default void onUnitSwitch() {
        }
    }
}
