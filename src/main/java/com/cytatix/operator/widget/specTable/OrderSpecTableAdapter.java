/*
 * Specializes the spec grid for order entry. It builds or reuses an order detail model for each
 * cell by matching element ids, and it chooses the model class, decimal input, coloring and hints
 * from orderType. Typed and cascaded quantities are clamped against stock, delivered and original
 * quantities. Callers push the unit, warehouse, sku model and third spec element through the
 * SpecViewCallback methods, and most of those re-render the grid. After applySkuModel, the one
 * cell whose elements match the sku model is filled with a default quantity after a short delay,
 * and then the sku model is cleared.
 */
package com.cytatix.operator.widget.specTable;

import app.base.ThreadManager;
import app.model.TitledObject;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.entity.SpecTableItemModel;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecViewCallback;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class OrderSpecTableAdapter extends BaseSpecTableAdapter implements SpecViewCallback {

    /**
     * When set, checkQuantityLimit bounds order type 0 values by the quantity first recorded on
     * each detail.
     */
    private boolean limitQuantity;
    /**
     * Set by applySkuModel and cleared once the first matching cell is scheduled for a default
     * fill.
     */
    private ProductSkuModel skuModel;
    /**
     * Copied from the substitutePrice flag of applySkuModel; selects the scan branch in
     * scheduleDefaultFill.
     */
    private boolean scanMode;
    private Product.Unit unit;
    private Warehouse warehouse;
    private int orderType;
    /**
     * Default quantity for focus fills, read from the order settings once and reused on later
     * focuses.
     */
    private Integer cachedDefaultQty;
    private ProductExtend product;
    /**
     * Optional third spec; when set it joins every cell's element match and its id becomes the
     * group id.
     */
    private Element spec3Element;

    /**
     * Coloring and hints start on, and setProductMode can turn them off for some order types.
     */
    public OrderSpecTableAdapter() {
        limitQuantity = false;
        setColorEnabled(true);
        setHintEnabled(true);
    }

    public void setProductMode(ProductExtend product, int orderType, boolean limitQuantity) {
        this.orderType = orderType;
        this.limitQuantity = limitQuantity;
        this.product = product;

        // Order types 1 and 3 show neither limit color nor stock hints; 2 and 4 accept decimals,
        // and 4 also drops the color; other types keep the constructor defaults.
        switch (orderType) {
            case 1:
            case 3:
                setColorEnabled(false);
                setHintEnabled(false);
                break;

            case 2:
                setDecimalInput(true);
                break;

            case 4:
                setDecimalInput(true);
                setColorEnabled(false);
                break;

            default:
                break;
        }
    }

    /**
     * Always returns three slots for the stock and fill helpers: a list of two gives {e1, e2,
     * null}, and entries past the third are dropped.
     */
    private Element[] toElementArray(List<Element> elementList) {
        Element element1 = null, element2 = null, element3 = null;
        for (int i = 0; i < elementList.size(); i++) {
            if (i == 0) {
                element1 = elementList.get(i);
            } else if (i == 1) {
                element2 = elementList.get(i);
            } else if (i == 2) {
                element3 = elementList.get(i);
            }
        }
        return new Element[]{element1, element2, element3};
    }

    @Override
    protected void bindItem(int row, int rank, SuperEditText textView, SpecTableItemModel skuDetail) {
        scheduleDefaultFill(row, rank, textView, (OrderDetailSku) skuDetail);
    }

    @Override
    protected OrderDetailSku createItemModel(TitledObject rowElement, TitledObject colElement) {
        // Elements are collected in row, column, third-spec order; a column element whose id is 0
        // is left out.
        List<Element> elements = new ArrayList<>();
        List<OrderDetailSku> detailSkus = getItems();
        OrderDetailSku skuDetail = null;
        if (rowElement.getObject() != null && colElement.getObject() != null) {
            elements.add((Element) rowElement.getObject());
            if (((Element) colElement.getObject()).elementId != 0) {
                elements.add((Element) colElement.getObject());
            }
            if (spec3Element != null) {
                elements.add(spec3Element);
            }

            // The first existing detail with the same element ids is reused: it joins the current
            // group, and if its value is still 0 it takes its quantity field as the value, which
            // is then zeroed. Example: value 0, quantity 3 gives value 3, quantity 0.
            for (OrderDetailSku detailSku : detailSkus) {
                if (ElementSetUtils.haveSameElementIds(elements, detailSku.setUpItemObject())) {
                    detailSku.setId(this.getGroupId());
                    detailSku.setValue(detailSku.getValue() == 0 ? detailSku.quantity: detailSku.getValue());
                    detailSku.quantity = 0d;
                    updateHintValue(detailSku, rowElement, colElement);
                    skuDetail = detailSku;
                    break;
                }
            }
        }

        // With no match, which includes every total cell because those skip the lookup, a new
        // detail of the class for this order type is created and appended to the shared item list.
        if (skuDetail == null) {
            switch (orderType) {
                case 0:
                case 3:
                case 8:
                    skuDetail = new SaleOrderData.Detail();
                    break;

                case 1:
                    skuDetail = new StockOrderProduct.Detail();
                    break;

                case 4:
                    skuDetail = new SubProduct();
                    break;

                default:
                    skuDetail = new TransferOrderProduct.TransferSku();
                    break;
            }
            // Total cells have no elements, so their detail stays unfilled.
            if (elements.size() != 0) {
                skuDetail = ProductUtils.fillOrderDetailSku(skuDetail, product, toElementArray(elements));
            }
            skuDetail.setId(this.getGroupId());
            updateHintValue(skuDetail, rowElement, colElement);
            detailSkus.add(skuDetail);
            // A cell with neither row nor column object, rendered while a sku model is pending,
            // reports that no spec is selected.
            if (skuModel != null && rowElement.getObject() == null && colElement.getObject() == null) {
                if (tableListener != null) {
                    tableListener.onSpecFlagChanged(false);
                }
            }
        }
        return skuDetail;
    }

    @Override
    protected void onItemFocus(SuperEditText editText, boolean hasFocus, SpecTableItemModel detailSku) {
        fillDefaultText(editText, hasFocus, (OrderDetailSku) detailSku);
    }

    @Override
    protected double filterInputValue(SuperEditText editText, SpecTableItemModel skuDetail,
                                      double rawValue) {
        return computeInputValue(editText, (OrderDetailSku) skuDetail, rawValue);
    }

    @Override
    protected double computeCascadeValue(SpecTableItemModel skuDetail, double value) {
        return checkQuantityLimit((OrderDetailSku) skuDetail, value);
    }

    @Override
    protected void clearItem(SpecTableItemModel skuDetail) {
        resetQuantity((OrderDetailSku) skuDetail);
    }

    @Override
    protected double getLimitValue(SpecTableItemModel skuDetail) {
        return calcStockValue((OrderDetailSku) skuDetail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spec_table_item;
    }

    protected void fillDefaultText(SuperEditText editText, boolean hasFocus, OrderDetailSku detailSku) {
        // Fills only on focus gain, only where isShowDefault is true, and only in a cell whose
        // value is 0.
        if (!hasFocus || !isShowDefault() || detailSku.getValue() != 0) {
            return;
        }

        if (cachedDefaultQty == null) {
            OrderSettingBean orderSettingBean = BasicDataManager.getOrderSetting();
            // Types 0 and 3 use the sales default, 1 the stock default, 2 the transfer default and
            // 5 a fixed 1; any other type leaves the cache null, so nothing is filled and the
            // settings are read again on the next focus.
            switch (orderType) {
                case 0:
                case 3:
                    cachedDefaultQty = orderSettingBean.defaultQty;
                    break;

                case 1:
                    cachedDefaultQty = orderSettingBean.defaultStockQty;
                    break;

                case 2:
                    cachedDefaultQty = orderSettingBean.defaultTransferQty;
                    break;

                case 5:
                    cachedDefaultQty = 1;
                    break;
            }
        }
        if (cachedDefaultQty == null) {
            return;
        }
        // Setting the text fires the item watcher, so the default reaches the model and the
        // totals; selecting it lets the next keystroke replace it.
        editText.setText(String.valueOf(cachedDefaultQty));
        editText.selectAll();
    }

    protected double computeInputValue(SuperEditText editText, OrderDetailSku detailSku, double value) {
        // For type 0 with a unit, the original-quantity limit is applied first; then, unless order
        // authority 1024 is granted, the value is clamped against the sku's physical stock in the
        // current unit and the delivered quantity.
        if (orderType == 0 && unit != null) {
            if (limitQuantity && value != 0) {
                value = checkQuantityLimit(detailSku, value);
            }

            if (AuthorityChecker.hasOrderAuthority(1024L)) {
                value = super.filterInputValue(editText, detailSku, value);
            } else {
                boolean restrictStock = DIProvider.getPreferenceHelper().isAvailableStock1Enabled();
                double currentPhysicalStock = ProductUtils.getSkuStockByElements(product, warehouse, toElementArray(detailSku.setUpItemObject()), restrictStock)[0];
                Product.Unit currentUnit = product.product.unitList.get(unit.unitIndex);
                value = ProductUtils.checkStockLimit(value, OrderProductUtil.getExtendDeliveredQuantity(product, (SaleOrderData.Detail) detailSku), currentPhysicalStock, currentUnit);
            }
        } else if (orderType == 1 && unit != null) {
            StockOrderProduct.Detail stockDetail = (StockOrderProduct.Detail) detailSku;
            // For type 1 the received quantity converted by the unit ratio acts as a floor, or as
            // a ceiling when negative. Example: realQuantity 2 with ratio 6 gives 12, so typing 10
            // shows a message and falls back to the detail's quantity field.
            double deliverQuantity = DoubleUtils.multiply2(stockDetail.realQuantity, unit.unitRatio);
            if (deliverQuantity != 0 && ((deliverQuantity > 0 && value < deliverQuantity) || (deliverQuantity < 0 && value > deliverQuantity))) {
                ToastUtils.showShort(KpApp.getApp().getString(R.string.edit_shopping_cart_product_error2, NumberFormatUtils.formatDecimal(deliverQuantity, decimalPlaces)));
                value = stockDetail.quantity;
            } else {
                value = super.filterInputValue(editText, detailSku, value);
            }
        } else {
            value = super.filterInputValue(editText, detailSku, value);
        }

        return value;
    }

    /**
     * Without limitQuantity, or for any type other than 0, the value passes through unchanged.
     */
    protected double checkQuantityLimit(OrderDetailSku skuDetail, double rawValue) {
        if (!limitQuantity) {
            return super.computeCascadeValue(skuDetail, rawValue);
        }
        if (orderType == 0) {
            // The first value seen becomes the reference quantity and is stored on the detail for
            // later checks.
            if (skuDetail.saleOrderSkuQuantity == 0) {
                skuDetail.saleOrderSkuQuantity = skuDetail.getValue();
            }

            double originValue = skuDetail.saleOrderSkuQuantity;
            // A value below 0 or above the reference, or any value when the reference is not
            // positive, shows a message and is replaced by the reference. Example: reference 5 and
            // input 7 give 5.
            if (originValue <= 0 || rawValue < 0 || rawValue > originValue) {
                if (originValue < 0) {
                    ToastUtils.showShortRes(R.string.add_product_error2);
                } else if (rawValue < 0) {
                    ToastUtils.showShortRes(R.string.add_product_error1);
                } else {
                    ToastUtils.showShortRes(R.string.add_product_error);
                }
                rawValue = skuDetail.saleOrderSkuQuantity;
            }
        }
        return super.computeCascadeValue(skuDetail, rawValue);
    }

    /**
     * Limit for the red color: for type 0 the sku's stock in the chosen warehouse, otherwise the
     * cell's hint value.
     */
    protected double calcStockValue(OrderDetailSku skuDetail) {
        double limitValue = 0;
        if (orderType == 0) {
            boolean restrictStock = DIProvider.getPreferenceHelper().isAvailableStock1Enabled();
            limitValue = ProductUtils.getSkuStockByElements(product, warehouse, toElementArray(skuDetail.setUpItemObject()), restrictStock)[0];
        } else {
            limitValue = super.getLimitValue(skuDetail);
        }
        return limitValue;
    }

    /**
     * Runs on each bindItem but fills at most one cell per applySkuModel.
     */
    protected void scheduleDefaultFill(final int row, final int rank, final SuperEditText text, final OrderDetailSku detailSku) {
        // 只有规格与skuModel一致时才填入默认值
        if (skuModel == null || !ElementSetUtils.haveSameElementIds(skuModel.elements, detailSku.elements)) {
            return;
        }

        OrderSettingBean orderSettingBean = BasicDataManager.getOrderSetting();
        // The per-type default is added to the cell's current value unless the scan setting skips
        // it, and a result of 0 falls back to the plain default. Example: value 2, defaultQty 1,
        // not in scan mode and saleOrderScan not 1 gives 3.
        double value = detailSku.getValue();
        switch (orderType) {
            case 0:
            case 3:
            case 8:
                if (!scanMode) {
                    if (orderSettingBean.saleOrderScan != 1) {
                        value = DoubleUtils.add2(value, orderSettingBean.defaultQty);
                    }
                } else {
                    value = DoubleUtils.add2(value, orderSettingBean.getNoneZeroDefaultQty(product.product));
                }
                if (value == 0) {
                    value = orderSettingBean.defaultQty;
                }
                break;
            case 1:
                if (scanMode || orderSettingBean.stockOrderScan != 1) {
                    value = DoubleUtils.add2(value, orderSettingBean.defaultStockQty);
                }
                if (value == 0) {
                    value = orderSettingBean.defaultStockQty;
                }
                break;
            case 2:
                if (scanMode || orderSettingBean.stockOrderScan != 1) {
                    value = DoubleUtils.add2(value, orderSettingBean.defaultTransferQty);
                }
                if (value == 0) {
                    value = orderSettingBean.defaultTransferQty;
                }
                break;
        }

        // Copied into a final local so the lambda can capture it.
        final double value1 = value;
        // 延时填充
        ThreadManager.getInstance().scheduleDelayed(() -> fillQuantityText(detailSku, text, value1, row, rank), 150L);

        // 只填充一次
        skuModel = null;
    }

    private void fillQuantityText(OrderDetailSku detailSku, SuperEditText editText, double value, int row, int rank) {
        // The cell may be re-rendered during the delay, so the view now registered for its row and
        // column is used in place of the captured one.
        SuperEditText editText1 = (SuperEditText) getTextViews().get(itemKey(detailSku.getRow(), detailSku.getRank()));
        if (editText1 != null) {
            editText = editText1;
        }
        // setText fires the item watcher, so the value passes through filterInputValue into the
        // model and the totals before focus moves here.
        editText.setText(NumberFormatUtils.formatDecimal(value, getDecimalPlaces()));
        editText.requestFocus();
        editText.selectAll();

        if (controller != null) {
            controller.postShow();
        }
        if (itemListener != null) {
            itemListener.onItemEdited(row, rank, editText);
        }
        if (tableListener != null) {
            tableListener.onSpecFlagChanged(true);
        }
    }

    private void updateHintValue(OrderDetailSku detailSku, TitledObject rowElement, TitledObject colElement) {
        // Total cells and a disabled hint setting get no hint value.
        if (!isHintEnabled() || rowElement.getObject() == null || colElement.getObject() == null) {
            return;
        }
        Element spec1 = (Element) rowElement.getObject();
        Element spec2 = (Element) colElement.getObject();
        double stockQuantity = calcHintValue(spec1, spec2);
        detailSku.setHintValue(stockQuantity);
    }

    /**
     * Stock is read for the cell's spec combination and shown in the current unit, e.g. 24 base
     * units with a unit ratio of 12 give a hint of 2; the available-stock restriction applies only
     * to type 0.
     */
    private double calcHintValue(Element spec1, Element spec2) {
        // spec2 为0时表示没设置规格2，此时不参与匹配
        Element spec2Element = spec2.elementId == 0 ? null : spec2;
        boolean restrictStock = orderType == 0 && DIProvider.getPreferenceHelper().isAvailableStock1Enabled();
        double stock = ProductUtils.getSkuStockByElements(product, warehouse, new Element[]{spec1, spec2Element, spec3Element}, restrictStock)[0];
        Product.Unit currDisplayUnit = this.unit;
        if (currDisplayUnit != null) {
            return DoubleUtils.divide2(stock, currDisplayUnit.unitRatio);
        }

        return stock;
    }

    @Override
    public void applySkuModel(ProductSkuModel skuModel, List priceList, boolean substitutePrice) {
        // Recording the sku model and then re-rendering lets bindItem find the matching cell and
        // schedule its default fill.
        this.skuModel = skuModel;
        this.scanMode = substitutePrice;
        refreshSpecData();
    }

    @Override
    public void applyUnit(Product.Unit unit, boolean hasPriceFilled) {
        this.unit = unit;
        notifyDataSetChanged();
    }

    @Override
    public void applyAuxUnit(Product.Unit auxUnit, boolean hasPriceFilled) {

    }

    @Override
    public void applyUnitPrice(Product.Unit.Price currUnitPrice, boolean altMode, boolean substitutePrice) {

    }

    @Override
    public void refreshSpecData() {
        notifyDataSetChanged();
    }

    @Override
    public void setOrderSettingBean(OrderSettingBean setting) {

    }

    @Override
    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        notifyDataSetChanged();
    }

    @Override
    public void setShowBatch(boolean showBatch) {
        // do nothing
    }

    /**
     * The third spec's element id becomes the group id, so totals and propagation only count
     * details tied to that spec; null resets the group to 0.
     */
    @Override
    public void setSpec3Element(SpecElement element) {
        this.spec3Element = element;
        this.setGroupId(element != null ? element.elementId : 0L);
        this.notifyDataSetChanged();
    }

    /**
     * Called from clearSpecData, so the quantity field is zeroed along with the value the base
     * class resets.
     */
    protected void resetQuantity(OrderDetailSku skuDetail) {
        skuDetail.quantity = 0;
    }

    @Override
    public void setGift(boolean isGift) {

    }
}
