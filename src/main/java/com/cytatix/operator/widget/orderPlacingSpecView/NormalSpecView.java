/*
 * Shows one product's spec choices for an order line. The first spec is a list of quantity and
 * price rows driven by Spec1Adapter, and the second spec is a selectable strip in SpecElementView.
 * bindProduct must run first: it stores the product, order type and precisions, creates the
 * adapter and fills both views, and most later calls read the adapter or productExtend without a
 * null check. Bulk quantity and price dialogs write into the ProductExtend sub-object that
 * orderType selects, then redraw the adapter and tell OnNormalSpecViewListener. Per-second-element
 * totals live in each element's totalQtyMap, keyed by the selected third spec element's id, or 0
 * when there is none.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import app.keyboard.NumberKeyboardHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BatchPriceDialog;
import com.cytatix.operator.widget.BatchSpecDialog;
import com.cytatix.operator.widget.BatchSpecPriceDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 开单界面，选择规格加减数量的View
 */
public class NormalSpecView extends RelativeLayout implements Spec1Adapter.SpecQtyListener, SpecViewCallback {

    /**
     * Child views looked up from layout_normal_spec_view in initView. Click handlers for the unit
     * layouts are attached later, in bindProduct, depending on how many units the product has.
     */
    private TextView specTitleView;
    private ScrollRecyclerView specRecyclerView;
    private TextView selectAllView;
    private TextView allPriceView;
    private TextView qtyUnitNameView;
    private TextView priceUnitNameView;
    private LinearLayout unitNameLayout;
    private LinearLayout qtyUnitLayout;
    private LinearLayout priceUnitLayout;
    private ImageView qtyUnitArrow;
    private ImageView priceUnitArrow;

    /**
     * Strip for the second spec's elements; a tap reaches onSpec2Selected through the listener set
     * in initView.
     */
    private SpecElementView spec2View;
    /**
     * Created anew in each bindProduct call and null before it, which is why only setGift and
     * setShowBatch guard against null.
     */
    private Spec1Adapter spec1Adapter;

    /**
     * Set in bindProduct from OrderProductUtil.canOnlyChangeExtendPrice. While true,
     * checkEditingLimit shows a toast and blocks the bulk quantity dialog and the quantity-unit
     * switch, but not the price dialog.
     */
    private boolean editingLimited;
    // 小数点精度, 金额
    private int decimalPlaces = 2;
    // 单价精度
    private int pricePrecision = 2;
    /**
     * Handed to the adapter only when bindProduct creates it, so setSetDefaultQty has an effect
     * only if called before bindProduct.
     */
    private boolean defaultQty = false;
    /**
     * Controls the visibility of the batch price button and unit row, and whether applyUnitPrice
     * touches details and redraws at all.
     */
    private boolean showAllPrice = false;
    /**
     * Fixed by bindProduct; showPriceDialog returns early for gifts on every order type except 1.
     * setGift does not change this field.
     */
    private boolean isGift = false;
    /**
     * Recomputed by computeElementTotals and passed to spec2View.setSpecData; true when any
     * second-spec element has a non-empty uri.
     */
    private boolean hasImage = false;
    /**
     * Currently selected second-spec element. bindProduct defaults it to the first element, and
     * the adapter keeps its own copy through setSpec2Element.
     */
    private SpecElement spec2Element = null;
    /**
     * Selected third-spec element from setSpec3Element; when null, totals are stored and read
     * under key 0.
     */
    private SpecElement spec3Element = null;
    /**
     * For order type 6, the full second-spec list captured on the first refreshSpecList. Later
     * filtering then starts from every element rather than from the list that was already
     * filtered.
     */
    private List cachedElements = null;
    /**
     * Receives the unit-switch and spec-detail clicks from the unit layouts.
     */
    private OrderPlacingSpecView.OrderPlacingSpecListener orderPlacingListener;
    /**
     * Nullable, and every use checks for null. It is also handed to the adapter inside
     * bindProduct, so set it before binding.
     */
    private OnNormalSpecViewListener normalSpecListener;
    /**
     * Selects which ProductExtend sub-object is read and written in the switches below; it is set
     * only by bindProduct.
     */
    private int orderType;

    /**
     * Shared, mutable order-line data. Methods here write quantities and prices straight into its
     * detail lists rather than into copies.
     */
    private ProductExtend productExtend;

    /**
     * Only inflates and wires the views; there is no adapter or product data until bindProduct
     * runs.
     */
    public NormalSpecView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Confirm handler of the order-type-1 price dialog. The adapter applies the price, scaled by
     * the chosen unit ratio, to every row, and the view is redrawn once after all rows.
     */
    private void updateStockSpecPrice(double price, double selectUnitRatio) {
        for (SpecElement detail : spec1Adapter.getData()) {
            spec1Adapter.setStockSpecPrice(price, selectUnitRatio, detail);
        }
        spec1Adapter.notifyDataSetChanged();
        if (normalSpecListener != null) normalSpecListener.onSpecDataChanged();
    }

    /**
     * Editing is reported idle first, then the new selection goes to both the field and the
     * adapter so the rows show that element's quantities.
     */
    private void onSpec2Selected(SpecElement element) {
        notifyListenerIdle();
        setSpec2Element(element);
    }

    private void onAllClick(View v) {
        showSpecSelectDialog();
    }

    private void onPriceViewClick(View v) {
        showPriceDialog();
    }

    private void onPriceUnitClick(View v) {
        if (orderPlacingListener != null) orderPlacingListener.onUnitSwitch();
    }

    /**
     * The quantity-unit switch is blocked while editing is limited. The price-unit switch in
     * onPriceUnitClick has no such check.
     */
    private void onQtyUnitClick(View v) {
        if (checkEditingLimit()) return;
        if (orderPlacingListener != null) orderPlacingListener.onSpecDetailClick();
    }


    /**
     * 刷新规格数量列表（简单刷新，不重新计算数量）
     */
    private void refreshAdapter() {
        spec1Adapter.notifyDataSetChanged();
    }

    /**
     * Builds a Warehouse carrying only the stock-part task's warehouse id, for the order-type-6
     * quantity dialog; stockPartProductDto must be set.
     */
    private Warehouse getInStockWarehouse() {
        Warehouse warehouse = new Warehouse();
        warehouse.warehouseId = productExtend.stockPartProductDto.warehouseId;
        return warehouse;
    }

    /**
     * Warehouse for the order-type-1 quantity dialog. It prefers the stored
     * "local.stock.warehouse" object, then the first entry of getWarehouseList2(true), then
     * getFirstWarehouse when that list is null or empty.
     */
    private Warehouse getStockSelectWarehouse() {
        Warehouse warehouse = (Warehouse)
                DataManager.getInstance().getObjectWithFlag("local.stock.warehouse", Warehouse.class, false);
        if (warehouse == null) {
            List<Warehouse> warehouseList = DIProvider.getStockManager().getSyncManager().getWarehouseList2(true);
            if (warehouseList == null || warehouseList.size() == 0) {
                warehouse = DIProvider.getStockManager().getSyncManager().getFirstWarehouse();
            } else {
                warehouse = warehouseList.get(0);
            }
        }
        return warehouse;
    }

    /**
     * For each second-spec element, sums the quantities of every SKU detail that
     * ElementSetUtils.hasDistinctElements accepts for some first-spec element, that second element
     * and spec3Element. For example, if details with quantities 2 and 3 pass for element S, S
     * stores 5 under the current third-element key. It also sets hasImage.
     */
    private void computeElementTotals() {
        // Reset before the null check, so an unbound view reports no image.
        hasImage = false;

        if (productExtend == null) return;

        // Order types without a case, such as 8, leave this null. No totals are then written, but
        // the image scan further down still runs.
        List<? extends OrderDetailSku> skuDetail = null;
        switch (orderType) {
            case 0:
            case 3:
                // Copying the list isolates this loop from later changes to the detail list; the
                // detail objects themselves are shared.
                skuDetail = new ArrayList<>(productExtend.saleProduct.details);
                break;
            case 1:
                skuDetail = new ArrayList<>(productExtend.stockOrderProduct.skuList);
                break;
            case 2:
                skuDetail = new ArrayList<>(productExtend.transferOrderProductEntity.skuList);
                break;
            case 4:
                skuDetail = new ArrayList<>(productExtend.comboProductData.details);
                break;
            case 5:
                skuDetail = new ArrayList<>(productExtend.productLabel.details);
                break;
            case 6:
                skuDetail = new ArrayList<>(productExtend.stockPartProductDto.skuDetails);
                break;
            case 7:
                skuDetail = new ArrayList<>(productExtend.outBoundDeliveryOrderProduct.getSkus());
                break;
        }

        if (skuDetail != null) {
            // Key 0 stands for no third element, matching the key onSpecQtyChanged uses.
            long id3 = spec3Element != null ? spec3Element.elementId : 0;
            // Reads specs 0 and 1, so this expects at least two specs. bindProduct calls it only
            // in the two- and three-spec case.
            List<SpecElement> list1 = productExtend.product.specDetailList.get(0).specElements;
            List<SpecElement> list2 = productExtend.product.specDetailList.get(1).specElements;

            for (SpecElement elem2 : list2) {
                if (!hasImage && !TextUtils.isEmpty(elem2.uri)) {
                    hasImage = true;
                }

                double totalQty = 0;
                for (SpecElement elem1 : list1) {
                    for (OrderDetailSku detail : skuDetail) {

                        double qty = detail.quantity;
                        // Stock-part tasks count the use quantity instead of quantity; the cast
                        // relies on order type 6 details being SkuDetailsBean.
                        if (orderType == 6) {
                            qty = ((StockPartTaskProductExtend.SkuDetailsBean) detail).getUseQuantity();
                        }

                        if (!ElementSetUtils.hasDistinctElements(detail.elements, elem1, elem2, spec3Element))
                            continue;
                        totalQty = DoubleUtils.add2(totalQty, qty);

                    }
                }

                // Storing under the third element's id keeps a separate total for each third-spec
                // choice on the same second element.
                elem2.totalQtyMap.put(id3, totalQty);
            }
        }

        // Covers the case where no SKU list was chosen, so image detection still reflects the
        // second spec's elements.
        if (!hasImage) {
            for (SpecElement elem2 : productExtend.product.specDetailList.get(1).specElements) {
                if (!hasImage && !TextUtils.isEmpty(elem2.uri)) {
                    hasImage = true;
                    break;
                }
            }
        }
    }

    /**
     * Opens the batch quantity and batch-details dialog. Only order types 1 and 6 pass a
     * warehouse; all others pass null. On confirm, applyEditedQty writes the entered values into
     * every row.
     */
    private void showSpecSelectDialog() {
        if (checkEditingLimit()) return;
        // Editing is reported as started before the dialog opens.
        notifyEditState(true, false);
        Warehouse warehouse = null;
        switch (orderType) {
            case 1:
                warehouse = getStockSelectWarehouse();
                break;
            case 6:
                warehouse = getInStockWarehouse();
                break;
        }

        BatchSpecDialog selectDialog = new BatchSpecDialog(KpActivityManager.getInstance().getTopActivity(),
                productExtend.product, spec1Adapter.getSelectQtyUnit(), warehouse, orderType);
        selectDialog.setConfirmListener((qtyInput, auxQtyInput, batchNo, manufacturingTime, expiryTime) ->
                applyEditedQty(qtyInput, auxQtyInput, batchNo, manufacturingTime, expiryTime));
        selectDialog.showDialog();
    }

    /**
     * Order type 1 always gets the spec price dialog routed to updateStockSpecPrice. Other types
     * need order authority 512, a non-gift line and a false product status check for 1024 before
     * the batch sale price dialog opens. Editing is reported as started even when one of these
     * checks returns early.
     */
    private void showPriceDialog() {
        notifyEditState(true, false);
        if (orderType != 1) {
            if (!AuthorityChecker.hasOrderAuthority(512L)) {
                ToastUtils.showShortRes(R.string.no_sale_update_order_price);
                return;
            }

            if (isGift) return;
            if (productExtend.product.checkProductStatus(1024)) {
                return;
            }
            BatchPriceDialog batchPriceDialog = new BatchPriceDialog(KpActivityManager.getInstance().getTopActivity(),
                    spec1Adapter.getSelectedPrice(), spec1Adapter.getSelectPriceUnit(), spec1Adapter.isHasChangePriceType(),
                    orderType, pricePrecision);
            batchPriceDialog.setListener((price, isAll) -> applySalePrice(price, isAll));
            batchPriceDialog.showDialog();
            return;
        }

        BatchSpecPriceDialog dialog = new BatchSpecPriceDialog(KpActivityManager.getInstance().getTopActivity(),
                spec1Adapter.getSelectPriceUnit());
        dialog.setOnPriceConfirmListener(((price, ratio) -> updateStockSpecPrice(price, ratio)));
        dialog.showDialog();
    }

    /**
     * Keeps the field and the adapter in step. It does not change the highlighted element in
     * spec2View.
     */
    private void setSpec2Element(SpecElement element2) {
        spec2Element = element2;
        spec1Adapter.setSpec2Element(element2);
    }

    /**
     * Only forwards to the listener; nothing is stored here.
     */
    private void setTotalQty(double total) {
        if (normalSpecListener != null) normalSpecListener.onTotalQtyChanged(total);
    }

    /**
     * Only called from setSpec3Element, so spec3Element is already set. For order type 6, it keeps
     * the second-spec elements that share at least one stock-part SKU with the current third
     * element, reselects the first survivor if the current choice was removed, and rebinds the
     * strip. Example: SKUs {S, X} and {M, Y} with third element X leave only S. Other types just
     * redraw the strip.
     */
    private void refreshSpecList() {
        if (orderType == 6) {
            if (cachedElements == null) {
                cachedElements = spec2View.getData();
            }

            List<SpecElement> data = new ArrayList<>(cachedElements);

            Iterator<SpecElement> iterator1 = data.iterator();
            while (iterator1.hasNext()) {
                // This local shadows the field of the same name only inside the loop; the check
                // after the loop reads the field, the current selection.
                SpecElement spec2Element = iterator1.next();
                boolean contain = false;
                Iterator<StockPartTaskProductExtend.SkuDetailsBean> skuBeanIterator = productExtend.stockPartProductDto.skuDetails.iterator();
                while (skuBeanIterator.hasNext()) {
                    StockPartTaskProductExtend.SkuDetailsBean skuDetailsBean = skuBeanIterator.next();
                    //判断sku转换在包含规格3的前提下中是否包含规格2
                    Iterator<Element> skuBeanSpecElementIterator = skuDetailsBean.elements.iterator();
                    while (skuBeanSpecElementIterator.hasNext()) {
                        Element skuBeanSpec3Element = skuBeanSpecElementIterator.next();
                        // Once a SKU containing the third element is found, that same SKU's
                        // elements are scanned again for the candidate. The outer scan then stops
                        // either way, so only the first matching element decides for that SKU.
                        if (skuBeanSpec3Element.elementId == spec3Element.elementId) {
                            //检查是否包含规格2
                            Iterator<Element> skuBeanSpec2ElementIterator = skuDetailsBean.elements.iterator();
                            while (skuBeanSpec2ElementIterator.hasNext()) {
                                Element skuBeanSpec2Element = skuBeanSpec2ElementIterator.next();
                                if (skuBeanSpec2Element.elementId == spec2Element.elementId) {
                                    contain = true;
                                    break;
                                }
                            }
                            break;

                        }
                    }

                    if (contain) break;
                }

                if (!contain) {
                    iterator1.remove();
                }
            }

            boolean contain = false;

            for (SpecElement elem2 : data) {
                if (elem2.elementId == spec2Element.elementId) {
                    contain = true;
                    break;
                }
            }

            // When nothing survives, the selection is left as it was, and the strip is still
            // rebound with the empty list.
            if (!contain && !data.isEmpty()) {
                setSpec2Element(data.get(0));
            }

            spec2View.setSpecData(productExtend.product, data, hasImage, 1, decimalPlaces);
        } else {
            spec2View.refreshViews();
        }
    }

    private void notifyListenerIdle() {
        notifyEditState(false, false);
    }

    /**
     * Every call in this class passes false for limited.
     */
    private void notifyEditState(boolean editing, boolean limited) {
        if (normalSpecListener != null) {
            normalSpecListener.onSpecEditStateChanged(editing, limited);
        }
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.layout_normal_spec_view, this);
        specTitleView = root.findViewById(R.id.tv_spec1_title);
        specRecyclerView = root.findViewById(R.id.rv_spec1);
        selectAllView = root.findViewById(R.id.tv_all);
        allPriceView = root.findViewById(R.id.tv_all_price);
        qtyUnitNameView = root.findViewById(R.id.tv_qty_unit_name);
        priceUnitNameView = root.findViewById(R.id.tv_price_unit_name);
        unitNameLayout = root.findViewById(R.id.ll_unit_name);
        qtyUnitLayout = root.findViewById(R.id.ll_qty_unit);
        priceUnitLayout = root.findViewById(R.id.ll_price_unit);
        spec2View = root.findViewById(R.id.spec2_view);
        qtyUnitArrow = root.findViewById(R.id.iv_qty_unit_arrow);
        priceUnitArrow = root.findViewById(R.id.iv_price_unit_arrow);

        // Second-spec taps go through onSpec2Selected, which updates the adapter's filter.
        spec2View.setSpecElementViewListener(this::onSpec2Selected);
        specRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The list is bounded by the layout rather than by its rows, so changes in row count do
        // not trigger a relayout of this view.
        specRecyclerView.setHasFixedSize(true);
        specRecyclerView.setItemAnimator(new DefaultItemAnimator());
        specRecyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

        // The batch quantity and batch price buttons are shown or hidden later, in bindProduct, by
        // order type and row count.
        selectAllView.setOnClickListener(this::onAllClick);
        allPriceView.setOnClickListener(this::onPriceViewClick);
    }

    /**
     * Returns true when editing is limited, after showing a toast, so callers can simply return.
     */
    private boolean checkEditingLimit() {
        if (editingLimited) ToastUtils.showShortRes(R.string.editing_order_limit_error);
        return editingLimited;
    }

    /**
     * 批量设置数量（sale，retail，refund，update，stock，转仓，组合，标签）
     *
     * @param qtyInput              数量
     * @param auxQtyInput           辅助数量
     * @param batchNo               批号
     * @param manufacturingDateTime 生产日
     * @param expiryDateTime        失效日
     */
    private void applyEditedQty(String qtyInput, String auxQtyInput, String batchNo, long manufacturingDateTime,
                                long expiryDateTime) {
        // Auxiliary quantity is read only when the adapter has aux enabled; otherwise it stays 0.
        // Empty input is passed to NumberUtils as is. isLast marks the final row for the adapter
        // setters.
        double qty = NumberUtils.parseDouble(qtyInput);
        double auxQty = 0;
        if (spec1Adapter.isOpenAux()) {
            auxQty = NumberUtils.parseDouble(auxQtyInput);
        }
        // The row count is read once; each row is then handled by the branch for the current order
        // type. Order type 8 shares the sale branch here.
        int size = spec1Adapter.getData().size();
        for (int i = 0; i < size; i++) {
            boolean isLast = i == (size - 1);
            SpecElement item1 = spec1Adapter.getData().get(i);
            switch (orderType) {
                case 0:
                case 3:
                case 8:
                    SaleOrderData.Detail detail = spec1Adapter.setSaleQty(isLast, qty, item1);
                    if (spec1Adapter.isOpenAux()) {
                        spec1Adapter.setSaleAuxQty(isLast, auxQty, item1, detail);
                    }
                    break;
                // A non-zero received quantity, scaled by the chosen unit ratio, is a floor for
                // positive rows and a ceiling for negative rows. Example: realQuantity 3 with
                // ratio 2 gives 6, so entering 4 shows a toast and the row keeps its existing
                // quantity.
                case 1:
                    StockOrderProduct.Detail itemDetail = spec1Adapter.getStockOrderProductDetail(item1);
                    double realInputQty = DoubleUtils.multiply2(itemDetail.realQuantity,
                            spec1Adapter.getSelectQtyUnit().unitRatio);
                    double rowQty = qty;
                    if (realInputQty != 0) {
                        if ((realInputQty > 0 && rowQty < realInputQty) ||
                                (realInputQty < 0 && rowQty > realInputQty)) {
                            ToastUtils.showShort(getContext()
                                    .getString(R.string.edit_shopping_cart_product_error2,
                                            NumberFormatUtils.formatDecimal(realInputQty, decimalPlaces)));
                            rowQty = itemDetail.quantity;
                        }
                    }

                    // Only non-empty text and non-zero dates overwrite, so dialog fields left
                    // blank keep each row's current values.
                    if (!TextUtils.isEmpty(batchNo)) {
                        itemDetail.batchNo = batchNo;
                    }
                    if (!TextUtils.isEmpty(qtyInput)) {
                        itemDetail.quantity = rowQty;
                    }
                    if (!TextUtils.isEmpty(auxQtyInput)) {
                        itemDetail.auxiliaryQuantity = auxQty;
                    }
                    if (expiryDateTime != 0) {
                        itemDetail.failureTime = expiryDateTime;
                    }
                    if (manufacturingDateTime != 0) {
                        itemDetail.manufactureTime = manufacturingDateTime;
                    }
                    //全局priceQuantity
                    productExtend.stockOrderProduct.priceQuantity =
                            spec1Adapter.setQty(productExtend.stockOrderProduct.skuList);

                    // With auxiliary units on, the listener is notified once per row, not once per
                    // batch.
                    if (spec1Adapter.isOpenAux()) {
                        if (normalSpecListener != null) normalSpecListener.onSpecUpdated();
                    }
                    break;
                case 2:
                    TransferOrderProduct.TransferSku transferSku = spec1Adapter.setTransferQty(isLast, false, qty, item1, null);
                    if (spec1Adapter.isOpenAux()) {
                        spec1Adapter.setTransferQty(isLast, true, auxQty, item1, transferSku);
                    }
                    break;
                case 4:
                    spec1Adapter.setComBoQty(isLast, qty, item1, null);
                    break;
                case 5:
                    spec1Adapter.setPrintLabelQty(isLast, qty, item1, null);
                    break;
                // Unlike order type 1, every field is overwritten unconditionally, including an
                // empty batch number and zero dates, and the row's selectAll flag is cleared.
                case 6: {
                    StockPartTaskProductExtend.SkuDetailsBean
                            inStockDetail = spec1Adapter.getInStockProductDetail(item1);
                    inStockDetail.batchNo = batchNo;
                    inStockDetail.failureTime = expiryDateTime;
                    inStockDetail.manufactureTime = manufacturingDateTime;
                    inStockDetail.inputQuantity = qty;
                    inStockDetail.inputAuxQuantity = auxQty;
                    inStockDetail.selectAll = false;
                    //全局inputQuantity
                    productExtend.stockPartProductDto.inputQuantity =
                            spec1Adapter.setQty(productExtend.stockPartProductDto.skuDetails);

                    if (spec1Adapter.isOpenAux()) {
                        if (normalSpecListener != null) normalSpecListener.onSpecUpdated();
                    }
                    break;
                }
                case 7:
                    spec1Adapter.setOutBoundDeliveryQty(isLast, qty, item1, null);
                    break;
            }
        }
        // A single redraw after all rows have been written.
        spec1Adapter.notifyDataSetChanged();
    }

    /**
     * 批量设置销售价格
     *
     * @param price     价格
     * @param hasUpdate 列表项是否修改过金额
     */
    private void applySalePrice(double price, boolean hasUpdate) {
        // Every row is passed null for its detail and true for the fourth flag; hasUpdate is
        // forwarded as given. The view is redrawn and the listener told once, after the loop.
        for (SpecElement detail : spec1Adapter.getData()) {
            spec1Adapter.setSaleSpecPrice(price, detail, null, true, hasUpdate);
        }
        spec1Adapter.notifyDataSetChanged();
        if (normalSpecListener != null) normalSpecListener.onSpecDataChanged();
    }

    /**
     * Must run before most other methods. It stores the settings, builds a new adapter and fills
     * the list and strip from specDetailList. It then picks the default second element and sets
     * button and unit-row visibility by order type, unit count, authority and batch mode.
     * Listener, default-quantity and spec3 settings made earlier are copied into the new adapter.
     */
    public void bindProduct(ProductExtend productExtend,    // 商品信息
                            boolean showAllPrice,           // 是否显示改全部价格按钮
                            boolean isGiftProduct,          // 是否是赠品的信息
                            int pricePrecision,            // 单价小数点位数
                            int decimalPlaces,              // 金额小数点位数
                            NumberKeyboardHelper helper,    // 弹窗键盘帮助类
                            int orderType) {   // orderType 订单类型
        this.orderType = orderType;
        this.isGift = isGiftProduct;
        this.productExtend = productExtend;
        this.decimalPlaces = decimalPlaces;
        this.pricePrecision = pricePrecision;
        this.showAllPrice = showAllPrice;
        // Editing is limited to extended price when OrderProductUtil says so; checkEditingLimit
        // enforces this.
        editingLimited = OrderProductUtil.canOnlyChangeExtendPrice(productExtend);
        // Order types 1 and 6 use the stock row layout; all others use the sale row layout.
        int layoutResId = (orderType != 1 && orderType != 6) ?
                R.layout.adapter_order_placing_spec : R.layout.adapter_order_placing_spec_stock;
        // Starts without rows; setNewData below fills them once the spec count is known.
        spec1Adapter = new Spec1Adapter(layoutResId, null);
        spec1Adapter.setSetDefaultQty(defaultQty);
        spec1Adapter.setOnSpecQtyListener(this);
        spec1Adapter.setSpec3Element(spec3Element);
        spec1Adapter.setOnNormalSpecViewListener(normalSpecListener);
        spec1Adapter.bindToRecyclerView(specRecyclerView);
        spec1Adapter.setData(productExtend, showAllPrice, isGiftProduct, this.pricePrecision, this.decimalPlaces, helper, orderType);
        //规格视图
        switch (productExtend.product.specDetailList.size()) {
            case 1:
                spec1Adapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
                specTitleView.setText(productExtend.product.specDetailList.get(0).specName);
                break;
            case 2:
            case 3:
                specTitleView.setText(productExtend.product.specDetailList.get(0).specName);
                spec2View.setVisibility(VISIBLE);
                spec2View.setTitle(productExtend.product.specDetailList.get(1).specName);
                spec1Adapter.setNewData(productExtend.product.specDetailList.get(0).specElements);
                computeElementTotals();
                spec2View.setSpecData(productExtend.product,    // 商品
                        productExtend.product.specDetailList.get(1).specElements,   // 商品规格选项列表
                        hasImage,   // 是否有图
                        1,
                        decimalPlaces);             // 精度
                break;
        }

        // Only index 1 does any work. It selects the first element of the second spec and stops;
        // if that spec has no elements, the loop runs on without effect.
        for (int i = 1; i < productExtend.product.specDetailList.size(); i++) {
            Spec detail = productExtend.product.specDetailList.get(i);
            if (detail.specElements.isEmpty()) continue;
            SpecElement item = detail.specElements.get(0);
            if (i == 1) {
                spec2Element = item;
                spec1Adapter.setSpec2Element(spec2Element);
                spec2View.setSpecElement(spec2Element);
                break;
            }
        }
        // The batch quantity button is hidden with fewer than two rows.
        selectAllView.setVisibility(spec1Adapter.getItemCount() < 2 ? GONE : VISIBLE);

        // The batch price button and unit row are shown only for order types 0, 1 and 3 and when
        // showAllPrice is set.
        boolean canShow = orderType == 0 ||
                orderType == 1 ||
                orderType == 3;
        allPriceView.setVisibility(canShow && showAllPrice && spec1Adapter.getItemCount() > 1 ? VISIBLE : GONE);
        unitNameLayout.setVisibility(canShow && showAllPrice ? VISIBLE : GONE);

        // Order type 1 replaces the visibility above. It needs product authority 32 and the
        // module2 preference, and without them the price-unit layout is hidden.
        if (orderType == 1) {

            boolean hasUpdatePrice = AuthorityChecker.hasProductAuthority(32L)
                    && DIProvider.getPreferenceHelper().isModule2Enabled();
            if (hasUpdatePrice) {
                allPriceView.setText(R.string.batch_update_price2);
            } else {
                priceUnitLayout.setVisibility(GONE);
            }
            allPriceView.setVisibility(hasUpdatePrice && showAllPrice && spec1Adapter.getItemCount() > 1 ?
                    VISIBLE : GONE);
        } else if (orderType == 4 ||
                orderType == 5) {
            selectAllView.setText(R.string.volume_set);
        }

        // Outside order type 6, a product with at most one unit gets no unit arrows or click
        // handlers. The unit row is hidden if that single unit has an empty name. Order type 6
        // always shows the row but hides the price unit and disables quantity-unit clicks.
        if (orderType != 6) {
            if (productExtend.product.unitList.size() <= 1) {
                qtyUnitArrow.setVisibility(GONE);
                priceUnitArrow.setVisibility(GONE);
                qtyUnitLayout.setOnClickListener(null);
                priceUnitLayout.setOnClickListener(null);
                if (!productExtend.product.unitList.isEmpty() &&
                        TextUtils.isEmpty(productExtend.product.unitList.get(0).unitName)) {
                    unitNameLayout.setVisibility(GONE);
                }
            } else {
                qtyUnitArrow.setVisibility(VISIBLE);
                priceUnitArrow.setVisibility(VISIBLE);
                priceUnitLayout.setOnClickListener(this::onPriceUnitClick);
                qtyUnitLayout.setOnClickListener(this::onQtyUnitClick);
            }
        } else {
            priceUnitLayout.setVisibility(GONE);
            unitNameLayout.setVisibility(VISIBLE);
            qtyUnitArrow.setVisibility(GONE);
            qtyUnitLayout.setOnClickListener(null);
        }
        // Batch mode hides the batch quantity button last, overriding the visibility set earlier.
        if (spec1Adapter.isOpenBatch()) {
            selectAllView.setVisibility(GONE);
        }
    }

    /**
     * 设置位置列表的过滤
     *
     * @param productSkuModel 拆分SKU
     * @param element2Datas   扫描结果元素
     * @param immediate       是否立即刷新
     */
    @Override
    public void applySkuModel(ProductSkuModel productSkuModel,
                              List element2Datas,
                              boolean immediate) {
        Element settingElement3 = null;


        List<SpecElement> tmpSpec2Elements = spec2View.getData();
        if (tmpSpec2Elements != null && !tmpSpec2Elements.isEmpty()) {
            boolean spec3Found = false;

            for (int i = 0; i < tmpSpec2Elements.size(); i++) {
                SpecElement spec2Elem = tmpSpec2Elements.get(i);
                if (spec3Found) break;

                for (int j = 0; j < element2Datas.size(); j++) {
                    Element spec3Elem = (Element) element2Datas.get(j);
                    if (spec2Elem.elementId != spec3Elem.elementId) continue;

                    spec3Found = true;
                    // Selection goes to the field and adapter only; the strip's highlight is not
                    // changed here.
                    setSpec2Element(spec2Elem);
                    if (element2Datas.size() == 2) {
                        settingElement3 = (Element) element2Datas.get(j == 0 ? 1 : 0);
                    }
                    break;
                }
            }

            if (!spec3Found) return;
        } else {
            if (element2Datas.size() == 1) {
                settingElement3 = (Element) element2Datas.get(0);
            }
        }

        spec1Adapter.setSkuLocationData(settingElement3, immediate);
    }

    /**
     * 设置数量单位
     *
     * @param unit        单位信息
     * @param immediately 是否立即刷新，未使用
     */
    @Override
    public void applyUnit(Product.Unit unit, boolean immediately) {
        // The adapter's quantity unit changes first, then the label shows the quantity-unit
        // caption and the unit name.
        notifyListenerIdle();
        spec1Adapter.setSelectQtyUnit(unit);
        qtyUnitNameView.setText(String.format("%s: %s",
                getContext().getString(R.string.qty_unit_name), unit.unitName));
    }

    /**
     * 设置价格类型
     *
     * @param priceType      价格分组
     * @param isAll          是否应用全部产品
     * @param hasUpdatePrice 是否修改过价格
     */
    @Override
    public void applyUnitPrice(Product.Unit.Price priceType, boolean isAll, boolean hasUpdatePrice) {
        // The adapter always gets the new price type. Details and the redraw are touched only when
        // showAllPrice is set, and sale details are re-priced only when isAll is set.
        spec1Adapter.setSelectPriceType(priceType, hasUpdatePrice);
        if (showAllPrice) {
            if (isAll) {
                // 按选中的价格类型更新销售明细的价格
                detailLoop:
                for (SaleOrderData.Detail saleOrderDetail : productExtend.saleProduct.details) {
                    // Set on every detail, even one that finds no matching SKU model or price
                    // type.
                    saleOrderDetail.hasUpdatePrice = hasUpdatePrice;
                    for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                        if (skuModel.skuUnitPriceMaps.isEmpty() ||
                                !ElementSetUtils.haveSameElementIds(skuModel.elements, saleOrderDetail.elements))
                            continue;

                        List<ProductSkuModel.PriceList> priceLists =
                                skuModel.skuUnitPriceMaps.get(spec1Adapter.getSelectPriceUnit().unitIndex);
                        for (ProductSkuModel.PriceList priceList : priceLists) {
                            if (priceList.priceTypeId != priceType.priceTypeId) continue;

                            saleOrderDetail.priceName = priceType.name;
                            saleOrderDetail.priceTypeId = priceType.priceTypeId;
                            saleOrderDetail.price = priceList.price;
                            saleOrderDetail.selectPrice = hasUpdatePrice ? priceList.price : DoubleUtils.multiply2(priceList.price,
                                    ProductUtils.getCartPriceTagRatio(productExtend.product));
                            // Moves to the next detail after the first match, so later SKU models
                            // cannot overwrite it.
                            continue detailLoop;
                        }
                    }
                }
                if (normalSpecListener != null) normalSpecListener.onSpecDataChanged();
            }

            // Posted, so the rows redraw after the detail changes above have finished.
            specRecyclerView.post(this::refreshAdapter);
        }
    }

    @Override
    public void refreshSpecData() {
        // Redraws both views from the current data without recomputing totals.
        spec1Adapter.notifyDataSetChanged();
        spec2View.refreshViews();
    }

    /**
     * 清除数据
     */
    @Override
    public void clearSpecData() {
        switch (orderType) {
            case 0:
            case 3:
                if (productExtend.saleProduct != null) {
                    notifyListenerIdle();
                    productExtend.saleProduct.details.clear();
                    productExtend.saleProduct.totalQty = 0;
                    productExtend.saleProduct.totalAuxQty = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2View.refreshViews();
                    setTotalQty(productExtend.saleProduct.totalQty);
                }
                break;
            case 1:
                if (productExtend.stockOrderProduct != null) {
                    notifyListenerIdle();
                    productExtend.stockOrderProduct.skuList.clear();
                    productExtend.stockOrderProduct.priceQuantity = 0;
                    productExtend.stockOrderProduct.auxiliaryQuantity = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2View.refreshViews();
                    setTotalQty(productExtend.stockOrderProduct.priceQuantity);
                }
                break;
            case 2:
                if (productExtend.transferOrderProductEntity != null) {
                    notifyListenerIdle();
                    productExtend.transferOrderProductEntity.skuList.clear();
                    productExtend.transferOrderProductEntity.quantity = 0;
                    productExtend.transferOrderProductEntity.auxiliaryQuantity = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2View.refreshViews();
                    setTotalQty(productExtend.transferOrderProductEntity.quantity);
                }
                break;
            case 4:
                if (productExtend.comboProductData != null) {
                    notifyListenerIdle();
                    productExtend.comboProductData.details.clear();
                    productExtend.comboProductData.totalQty = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2View.refreshViews();
                    setTotalQty(productExtend.comboProductData.totalQty);
                }
                break;
            case 5:
                if (productExtend.productLabel != null) {
                    notifyListenerIdle();
                    productExtend.productLabel.details.clear();
                    productExtend.productLabel.totalQty = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2View.refreshViews();
                    setTotalQty(productExtend.productLabel.totalQty);
                }
                break;
            case 6:
                // Stock-part SKU rows are kept rather than removed; only their input quantities
                // and flags are reset.
                if (productExtend.stockPartProductDto != null) {
                    notifyListenerIdle();
                    productExtend.stockPartProductDto.selectAll = false;
                    productExtend.stockPartProductDto.outStockConflict = false;
                    for (StockPartTaskProductExtend.SkuDetailsBean skuDetail : productExtend.stockPartProductDto.skuDetails) {
                        skuDetail.selectAll = false;
                        skuDetail.inputQuantity = 0;
                        skuDetail.inputAuxQuantity = 0;
                    }
                    productExtend.stockPartProductDto.inputQuantity = 0;
                    productExtend.stockPartProductDto.inputAuxQuantity = 0;
                    spec1Adapter.notifyDataSetChanged();
                    spec2View.refreshViews();
                    setTotalQty(productExtend.stockPartProductDto.inputQuantity);
                }
                break;
            case 7:
                if (productExtend.outBoundDeliveryOrderProduct != null) {
                    notifyListenerIdle();
                    productExtend.outBoundDeliveryOrderProduct.getSkus().clear();
                    productExtend.outBoundDeliveryOrderProduct.setQuantity(0);
                    spec1Adapter.notifyDataSetChanged();
                    spec2View.refreshViews();
                    setTotalQty(productExtend.outBoundDeliveryOrderProduct.getQuantity());
                }
                break;
        }
        // The clearing above still runs without a listener; only the notifications are skipped.
        if (normalSpecListener == null) return;
        if (StoreDataUtils.hasAuxiliaryUnit(productExtend.product)) {
            normalSpecListener.onSpecUpdated();
        }
        normalSpecListener.onSpecCleared();
    }

    /**
     * 设置价格单位
     *
     * @param unit        单位信息
     * @param notify      是否刷新商品信息列表
     */
    @Override
    public void applyAuxUnit(Product.Unit unit, boolean notify) {
        notifyListenerIdle();
        priceUnitNameView.setText(String.format("%s: %s", getContext()
                .getString(orderType == 1 ? R.string.price_unit_name1 : R.string.price_unit_name),
                unit.unitName));
        if (notify) {
            switch (orderType) {
                case 0:
                case 3:
                    detailLoop:
                    for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
                        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                            if (skuModel.skuUnitPriceMaps.isEmpty() ||
                                    !ElementSetUtils.haveSameElementIds(skuModel.elements, detail.elements))
                                continue;
                            List<ProductSkuModel.PriceList> priceLists =
                                    skuModel.skuUnitPriceMaps.get(unit.unitIndex);
                            for (ProductSkuModel.PriceList priceList : priceLists) {
                                if (priceList.priceTypeId != detail.priceTypeId) continue;

                                detail.price = priceList.price;
                                detail.selectPrice = detail.hasUpdatePrice ? priceList.price :
                                        DoubleUtils.multiply2(priceList.price,
                                                ProductUtils.getCartPriceTagRatio(productExtend.product));
                                continue detailLoop;
                            }
                        }
                    }
                    break;
                case 1:
                    for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
                        // The manual-price flag is cleared on every stock detail, including those
                        // with no matching SKU model.
                        detail.hasUpdatePrice = false;
                        for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
                            if (!ElementSetUtils.haveSameElementIds(skuModel.elements, detail.elements))
                                continue;
                            // Example: a current price unit with ratio 1, a new unit with ratio 12
                            // and purchasePrice 2 give 24, stored both as the price and as the
                            // original price.
                            double multipleRatio = DoubleUtils.divide2(unit.unitRatio,
                                    spec1Adapter.getSelectPriceUnit().unitRatio);
                            detail.purchaseOrigionPrice = detail.purchasePrice = DoubleUtils.multiply2(detail.purchasePrice,
                                    multipleRatio);
                            // Only the first matching SKU model rescales, so a price is never
                            // multiplied twice.
                            break;
                        }
                    }
                    break;
            }
            if (normalSpecListener != null) normalSpecListener.onSpecDataChanged();
        }
        spec1Adapter.setSelectPriceUnit(unit);
    }

    @Override
    public void onSpecQtyChanged(double total) {
        Element spec3 = spec3Element != null ? spec3Element : null;
        long spec3Id = spec3 != null ? spec3.elementId : 0;
        SpecElement spec2 = spec2Element != null ? spec2Element : null;
        if (spec2 != null) spec2.totalQtyMap.put(spec3Id, total);

        spec2View.refreshViews();
    }

    @Override
    public void setGift(boolean isGift) {
        if (spec1Adapter != null) spec1Adapter.setGift(isGift);
    }

    /**
     * Set this before bindProduct so the new adapter also receives it.
     */
    public void setOnNormalSpecViewListener(OnNormalSpecViewListener listener) {
        normalSpecListener = listener;
    }

    public void setOnOrderPlacingSpecClickListener(OrderPlacingSpecView.OrderPlacingSpecListener listener) {
        orderPlacingListener = listener;
    }

    @Override
    public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
        // Needs an adapter, so call only after bindProduct.
        spec1Adapter.setOrderSettingBean(orderSettingBean);
    }

    public void setSetDefaultQty(boolean setDefaultQty) {
        // Read only when bindProduct builds the adapter.
        this.defaultQty = setDefaultQty;
    }

    @Override
    public void setShowBatch(boolean showBatch) {
        // Ignored before bindProduct, since there is no adapter yet.
        if (spec1Adapter != null) spec1Adapter.setShowBatch(showBatch);
    }

    @Override
    public void setSpec3Element(SpecElement element) {
        spec3Element = element;
        if (spec1Adapter != null) spec1Adapter.setSpec3Element(element);
        computeElementTotals();
        refreshSpecList();
        spec2View.setElementId(element.elementId);
    }

    @Override
    public void setWarehouse(Warehouse warehouse) {
        // Needs an adapter, so call only after bindProduct.
        spec1Adapter.setWarehouse(warehouse);
    }

    /**
     * Callbacks from this view to its host; the adapter also receives the instance set here.
     */
    public interface OnNormalSpecViewListener {
        /**
         * Reports the line total after clearSpecData; a cleared line reports 0.
         */
        void onTotalQtyChanged(double total);

        /**
         * 批量修改列表项的金额
         */
        void onSpecDataChanged();

        /**
         * editing is true when a bulk dialog is about to open and false once a selection, unit
         * change or clear happens.
         */
        void onSpecEditStateChanged(boolean editing, boolean orderLimit);

        void onSpecUpdated(); // 数量或辅助单位更新

        void onSpecFlagChanged(boolean flag);

        void onSpecCleared(); // 清除商品

        void onPriceRefresh();
    }
}
