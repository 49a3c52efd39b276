/*
 * Binds one list row per first-level spec element of a single product. On each row the user edits
 * quantities, auxiliary quantities, prices, batches and remarks for one SKU. Every edit is written
 * into the detail list inside productExtend that the integer type selects. A row's SKU is its
 * element combined with the shared spec2Element and spec3Element, and getDataDetail matches
 * details by that combination. The init*DataDetail methods create and append missing details on
 * first use. setQty then re-sums quantities for the listeners, and setData must run before any row
 * binds.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.common.imagepicker.ProductSkuImagePreviewActivity;
import com.cytatix.operator.entity.OrderSettingBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.OutBoundDeliveryOrderProductDetail;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductLastPrice;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockOrderProductLastPrice;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.TransferOrderProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.OrderProductUtil;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.BasePopup;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.StockSpecUpdateDialog;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.UpdateSpecPriceDialog;
import com.cytatix.operator.widget.specificBatches.SpecificBatchDialog;
import com.cytatix.operator.widget.specificBatches.SpecificBatchesDialog;
import com.paifa.operator.R;
import app.keyboard.NumberKeyboardHelper;
import app.base.ThreadManager;
import image.ImageLoader2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rows are SpecElements and convert rebuilds all of a row's controls on each bind, so per-row
 * state lives in the element (its cached productSkuModel and price-warning flag) or in the detail
 * it maps to, rather than in the recycled view.
 */
public class Spec1Adapter extends BaseQuickAdapter<SpecElement, BaseViewHolder> {

  /**
   * Receives the running quantity of details that match any row under the current spec2/spec3
   * selection; setQty sends it after each detail it sums.
   */
  public interface SpecQtyListener {
    void onSpecQtyChanged(double quantity);
  }

  /**
   * Besides the values in the trailing comment, the switches also use 5 to 8;
   * getOrderDetailSkuList maps 7 and 8 onto saleProduct.details, while 6 works on
   * stockPartProductDto.skuDetails.
   */
  private int type; // 0销售单;1采购单;2调拨单;3销售退货单;4组合订单
  private ProductExtend productExtend;
  private NumberKeyboardHelper keyboardUtil;
  /**
   * Decimal places for quantities, used by the input filter and by every formatDecimal call on
   * quantity fields; setData replaces the default.
   */
  private int mQtyScale = 2;
  /**
   * Decimal places for money values shown in the price views and passed to the price dialogs.
   */
  private int mMoneyScale = 2;
  /**
   * Its unitIndex keys skuUnitPriceMaps and last-price matching; the price paths read unitIndex
   * without a null check, so it must be set before rows bind with per-SKU pricing on.
   */
  private Product.Unit selectPriceUnit;
  /**
   * Unit the quantities are entered in; changeColor multiplies by its unitRatio to compare with
   * stock, and setSaleQty skips the stock-limit check while it is null.
   */
  private Product.Unit selectQtyUnit;
  private NormalSpecView.OnNormalSpecViewListener onNormalSpecViewListener;
  private SpecQtyListener onSpecQtyListener;
  private OrderSettingBean orderSettingBean;
  private boolean isGift = false;
  /**
   * Price type chosen by the host; initSaleOrderDataDetail and setOrderSpecPriceData match list
   * prices by its priceTypeId.
   */
  private Product.Unit.Price selectedPrice;
  /**
   * When false, fresh sale prices are multiplied by the product's cart price-tag ratio; when true
   * the list price is used unchanged.
   */
  private boolean hasChangePriceType;  //主动设置改变所选价格
  /**
   * When set, the sale price dialog does nothing and setSaleQty caps each SKU at its
   * saleOrderSkuQuantity.
   */
  private boolean isKpPay = false;
  private boolean isOpenAux = false;
  /**
   * Computed only for type 2 in setData; when true, initTransferBatch turns the quantity controls
   * into triggers for the batch dialog.
   */
  private boolean openBatch = false;
  /**
   * Controls the batch label's visibility in initBatch and the placeholder spacing in initAuxView.
   */
  private boolean showBatch = false;
  private Warehouse warehouse;
  /**
   * Gates the POS focus handler's default-quantity fill. The delayed task in convert sets it true
   * once the last row has bound; setSetDefaultQty can also set it.
   */
  private boolean setDefaultQty = false;
  /**
   * Whether each row shows and stores its own SKU price; setData forces it off for types other
   * than 0, 1 and 3, and for type 1 without purchase-price access.
   */
  private boolean multiSpecPrice = false;
  /**
   * Computed only for type 1; gates the purchase-price view and the purchasePrice given to new
   * stock details.
   */
  private boolean hasPurchasePrice = false; // 采购价
  /**
   * Set from a product status check in setData. It blocks the sale price dialog, skips last-price
   * reuse in setGift_, and sends initMultiSpecPrice straight to the stored or default price.
   */
  private boolean specialPrice = false; // 特染
  /**
   * When true, the steppers toast and return, the quantity field is disabled and the POS focus
   * handler skips select-all.
   */
  private boolean isEditLimited;  //编辑限制

  /**
   * Set in setData when the corporation's cost calculation type equals 4. It switches stock SKU
   * cost to the model's purchasePrice and shows the cost label on purchase rows.
   */
  private boolean openFreight = false; // 打开货运

  /**
   * Package-private, so only classes in this package create it; setData must follow before rows
   * bind because convert reads productExtend.
   */
  Spec1Adapter(int layoutResId, @Nullable List<SpecElement> data) {
    super(layoutResId, data);
  }

  /**
   * Loads the per-order context and derives the feature flags that convert and the price paths
   * read. hasPurchasePrice is worked out before the multiSpecPrice override because that override
   * depends on it. Example: type 1 without purchase access ends with multiSpecPrice false, type 2
   * always ends false, and types 0 and 3 keep the caller's value. The focus listener is registered
   * only when a keyboard helper is given.
   */
  public void setData(ProductExtend productExtend, boolean multiSpecPrice, boolean isKpPay, int mMoneyScale, int mQtyScale,
      NumberKeyboardHelper keyboardUtil, int type) {
    this.type = type;
    this.isKpPay = isKpPay;
    this.productExtend = productExtend;
    this.mQtyScale = mQtyScale;
    this.mMoneyScale = mMoneyScale;
    this.keyboardUtil = keyboardUtil;
    if(type == 1){
      hasPurchasePrice = AuthorityChecker.hasProductAuthority(32L)
          && DIProvider.getPreferenceHelper().isModule2Enabled();  //采购单
    }
    this.multiSpecPrice = multiSpecPrice;
    // Evaluated per product; later it blocks stepper clicks and disables the quantity field.
    this.isEditLimited = OrderProductUtil.canOnlyChangeExtendPrice(productExtend);
    // Keeps per-SKU pricing only for types 0 and 3, and for type 1 when purchase prices are
    // allowed.
    if((type ==1 && !hasPurchasePrice) || (type != 0 && type!= 3 && type != 1)){
      this.multiSpecPrice=false;
    }
    if(type == 2){
      // Tests one bit of the product's batchStatus mask; for other types openBatch keeps its
      // previous value.
      openBatch = (productExtend.product.batchStatus & 1L) != 0L;
    }
    isOpenAux = StoreDataUtils.hasAuxiliaryUnit(productExtend.product);
    // Types 4, 5, 7 and 8 never show the auxiliary-quantity controls, whatever the product
    // defines.
    if(type == 4 || type == 5 || type == 7 || type == 8){  //组合订单不需要辅单位
      isOpenAux = false;
    }
    specialPrice = productExtend.product.checkProductStatus(1024);  //特染商品
    openFreight =  StoreDataUtils.getCorpSettingRead().getCostCalculationType() == 4; //货运成本
    // Records whichever EditText gains focus through the keyboard helper as the order manager's
    // current input view; the type 0 and 3 steppers set it the same way before changing text.
    View.OnFocusChangeListener onFocusChangeListener = (v, hasFocus) -> {
      if (v instanceof EditText && hasFocus) {
        AppManager.getInstance().getOrderManager().setInputView((EditText) v);
      }
    };
    if (keyboardUtil != null) {
      keyboardUtil.setFocusChangeListener(onFocusChangeListener);
    }
  }

  public Product.Unit getSelectPriceUnit() {
    return selectPriceUnit;
  }

  /**
   * Rebinds every row because prices and last-price matches depend on the unit index.
   */
  public void setSelectPriceUnit(Product.Unit selectPriceUnit) {
    this.selectPriceUnit = selectPriceUnit;
    notifyDataSetChanged();
  }

  public Product.Unit getSelectQtyUnit() {
    return selectQtyUnit;
  }

  /**
   * Rebinds every row so stock colouring and combo prices use the new unit.
   */
  public void setSelectQtyUnit(Product.Unit selectQtyUnit) {
    this.selectQtyUnit = selectQtyUnit;
    notifyDataSetChanged();
  }

  public void setOnNormalSpecViewListener(NormalSpecView.OnNormalSpecViewListener onNormalSpecViewListener) {
    this.onNormalSpecViewListener = onNormalSpecViewListener;
  }

  public void setOnSpecQtyListener(SpecQtyListener onSpecQtyListener) {
    this.onSpecQtyListener = onSpecQtyListener;
  }

  /**
   * Must be set before type 0 rows bind and before the stepper and location handlers of types 0 to
   * 4 run, since those read it without a null check; types 5, 7 and 8 can load it themselves.
   */
  public void setOrderSettingBean(OrderSettingBean orderSettingBean) {
    this.orderSettingBean = orderSettingBean;
  }

  public void setGift(boolean gift) {
    // setGift_ rewrites prices on the calling thread and the list refreshes afterwards. Callers get
    // control back after every price has changed.
    setGift_(gift);
    this.notifyDataSetChanged();
  }

  /**
   * Rewrites stored prices for the gift state without rebinding; setGift wraps it with a refresh.
   * Types 0 and 3 change selectPrice on every sale detail, type 1 changes purchasePrice on every
   * stock detail, and other types only record the flag. Because it touches all details, a caller
   * that wants to keep one row's edited price has to save and restore it around the call.
   */
  public void setGift_(boolean gift) {
    this.isGift = gift;
    switch (type) {
      case 0:
      case 3:
        if (isGift) {// 设置成赠品
          // Gift details are priced at zero, while list price, price type and name are kept so
          // that leaving gift mode can rebuild the price from them.
          for (SaleOrderData.Detail detail : productExtend.saleProduct.details) {
            detail.selectPrice = 0;
          }
        }else{       // 设置成非赠品
          for (SaleOrderData.Detail detail : productExtend.saleProduct.details) { //取消赠品时优先使用最后售价，否则为当前规格价格
            boolean set = false;
            // The last sale price is reused only when the product is not special-priced and
            // isHasChangePriceType is false. That needs type 0 with useLastPrice and recorded last
            // sales, so type 3 always falls through to the list-price formula.
            if (!specialPrice && !isHasChangePriceType()) {
              for (ProductLastPrice.SkuProductSale skuSale : productExtend.productLastPrice.skuSales) {
                // A last sale counts only if it is for this SKU and was recorded in the currently
                // selected price unit.
                if (detail.skuId == skuSale.skuId && skuSale.lastPriceUnitIndex == selectPriceUnit.unitIndex) {
                  detail.selectPrice = skuSale.lastSaleSelectPrice;
                  detail.priceTypeId = skuSale.lastPriceTypeId; //价格名称（扩展最新价中的价格名称）
                  // Restores the list price and price name of the last-used price type from the
                  // SKU model with the same element IDs, so the discount label (selectPrice over
                  // price) stays meaningful.
                  for (ProductSkuModel model : productExtend.product.productSkuModels) {
                    if (ElementSetUtils.haveSameElementIds(model.elements, detail.elements)) {
                      for (ProductSkuModel.PriceList price : model.priceList) {
                        if (price.priceTypeId == skuSale.lastPriceTypeId) {
                          detail.price = price.price;
                          detail.priceName = price.name;
                          break;
                        }
                      }
                      break;
                    }
                  }
                  set = true;
                  break;
                }
              }
            }
            if (set) {
              continue;
            }
            // Fallback is the list price, scaled by the product's cart price-tag ratio unless the
            // price type was changed. Example: price 10 with ratio 0.9 gives 9.0; with
            // hasChangePriceType set it gives 10.
            detail.selectPrice = hasChangePriceType
                ? detail.price : DoubleUtils.multiply2(detail.price, ProductUtils.getCartPriceTagRatio(productExtend.product));
          }
        }
        break;
      case 1:
        if (isGift) {
          for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
            detail.purchasePrice = 0;
          }
        } else {
          for (StockOrderProduct.Detail detail : productExtend.stockOrderProduct.skuList) {
            // Uses the last purchase data only when the settings enable useStockLastPrice and
            // last-price data exists for the product.
            if (orderSettingBean.useStockLastPrice && productExtend.stockOrderProductLastPrice != null) {
              boolean set = false;
              for (StockOrderProductLastPrice.StockSkuProductSale skuSale : productExtend.stockOrderProductLastPrice
                  .skuSales) {
                if (detail.skuId == skuSale.skuId && skuSale.lastPriceUnitIndex == selectPriceUnit.unitIndex) {
                  // Takes skuSale.purchaseOrigionPrice here, whereas initMultiSpecPrice uses
                  // lastPurchasePrice for the same last-sale record.
                  detail.purchasePrice = skuSale.purchaseOrigionPrice;
                  set = true;
                  break;
                }
              }
              if (set) {
                continue;
              }
            }
            // Without a matching last purchase, the SKU's stored skuCost becomes the purchase
            // price again.
            detail.purchasePrice = detail.skuCost;
          }
        }
        break;
      default:
        break;
    }
  }

  public boolean isGift() {
    return isGift;
  }


  public boolean isOpenAux() {
    return isOpenAux;
  }

  public Product.Unit.Price getSelectedPrice() {
    return selectedPrice;
  }

  /**
   * 主动设置改变所选价格
   */
  public boolean isHasChangePriceType() {
    // Returns false only for a type 0 order whose settings enable useLastPrice and whose product
    // has recorded last sales, while hasChangePriceType is false. Every other case counts as
    // changed. Example: type 3 always returns true, so last prices are never applied to it.
    if (!hasChangePriceType && type == 0 && orderSettingBean.useLastPrice && productExtend.productLastPrice != null && !productExtend.productLastPrice.skuSales.isEmpty()){
      return false;
    }
    return true;
  }


  /**
   * Stores the host's chosen price type without rebinding; the next bind or newly created detail
   * reads it.
   */
  public void setSelectPriceType(Product.Unit.Price selectedPrice, boolean hasChangedType) {
    this.selectedPrice = selectedPrice;
    this.hasChangePriceType = hasChangedType;
  }

  /**
   * Re-sums the quantities of itemList and reports them. The total goes to onTotalQtyChanged and
   * is returned so the caller can store it on the product. Type 6 counts getUseQuantity instead of
   * quantity. With spec3Element set, only details containing that element are summed. An empty
   * list reports 0 and never calls the spec-quantity listener.
   */
  public double setQty(List<? extends OrderDetailSku> itemList) {
    double sumQty = 0;
    double spec2Qty = 0;
    for (OrderDetailSku item : itemList) {
      double qty;
      if(type != 6){
        qty = item.quantity;
      }else{
        qty =((StockPartTaskProductExtend.SkuDetailsBean)item).getUseQuantity();
      }
      if (spec3Element != null) {
        // 只统计包含第三规格的数量
        for (Element element : item.elements) {
          // Element IDs are compared, so any detail carrying the selected third-level element
          // counts, whatever its other elements are.
          if (element.elementId == spec3Element.elementId) {
            sumQty = DoubleUtils.add2(sumQty, qty);
            break;
          }
        }
      }else{
        sumQty = DoubleUtils.add2(sumQty, qty);
      }
      // spec2Qty accumulates across the outer loop and the listener fires after each detail with
      // the running value, so the last call carries the full sum. A detail is added once for every
      // row it matches under the current spec2/spec3 pair.
      if (onSpecQtyListener != null) {
        for (SpecElement specElement : getData()) {
          if (ElementSetUtils.hasDistinctElements(item.elements,specElement,spec2Element,spec3Element)) {
            spec2Qty = DoubleUtils.add2(spec2Qty, qty);
          }
        }
        onSpecQtyListener.onSpecQtyChanged(spec2Qty);
      }
    }
    setTotalQty(sumQty);
    return sumQty;
  }

  /**
   * Only forwards to the host; callers decide where the sum is stored.
   */
  private void setTotalQty(double sumQty) {
    if (onNormalSpecViewListener != null) {
      onNormalSpecViewListener.onTotalQtyChanged(sumQty);
    }
  }

  /**
   * Shared second- and third-level selections. With a row's element they identify one SKU for
   * getDataDetail, getSpecName and the stock lookups. Null leaves that level out of the name and
   * out of the spec3 filter in setQty.
   */
  private SpecElement spec2Element = null;
  private SpecElement spec3Element = null;

  /**
   * Changing the second level changes which SKU every row maps to. With per-SKU pricing on, the
   * cached productSkuModel links are dropped and resolved again on the next bind.
   */
  public void setSpec2Element(SpecElement spec2Element) {
    this.spec2Element = spec2Element;
    //切换规格聚合时  切换个规格聚合的规格绑定
    if (multiSpecPrice) {
      for (SpecElement element : getData()) {
        element.productSkuModel = null;
      }
    }
    filterSpecElement();
  }

  /**
   * Same as setSpec2Element for the third level; filterSpecElement then refilters or rebinds the
   * rows.
   */
  public void setSpec3Element(SpecElement spec3Element) {
    this.spec3Element = spec3Element;
    //切换规格聚合时  切换个规格聚合的规格绑定
    if (multiSpecPrice) {
      for (SpecElement element : getData()) {
        element.productSkuModel = null;
      }
    }
    filterSpecElement();
  }

  /**
   * Sets havePictures as soon as any row carries an image URI, before the list reaches the base
   * adapter; this check only ever sets the flag to true.
   */
  @Override
  public void setNewData(@Nullable List<SpecElement> data) {
    for (SpecElement element : data) {
      if (!TextUtils.isEmpty(element.uri)) {
        havePictures = true;
        break;
      }
    }
    super.setNewData(data);
  }

  /**
   * Full row list captured on the first type 6 filter, so later filters start from every row
   * rather than from a list that is already filtered.
   */
  private List<SpecElement> specElementList = null;

  /**
   * For type 6, keeps only rows that have a stock-part detail under the current spec2/spec3
   * selection and replaces the data through setNewData; other types just rebind. Example: three
   * rows where only two have skuDetails for the chosen size leaves two rows.
   */
  private void filterSpecElement() {
    if (type == 6) {
      if (specElementList == null) {
        specElementList = getData();
      }
      // Works on a copy so removing rows never changes specElementList.
      List<SpecElement> filterSpecElementList = new ArrayList<>(specElementList);
      Iterator<SpecElement> iterator = filterSpecElementList.iterator();
      while (iterator.hasNext()) {
        SpecElement element = iterator.next();
        OrderDetailSku detail = getDataDetail(element, productExtend.stockPartProductDto.skuDetails);
        if (detail == null) {
          iterator.remove();
        }
      }
      this.setNewData(filterSpecElementList);
    } else {
      notifyDataSetChanged();
    }
  }

  /**
   * Joins the row name with the selected upper levels, e.g. Red, L and Cotton give Red/L/Cotton;
   * levels that are not selected are skipped.
   */
  private String getSpecName(SpecElement spec1Element) {
    String name = spec1Element.elementName;
    if (spec2Element != null) {
      name += "/" + spec2Element.elementName;
    }
    if (spec3Element != null) {
      name += "/" + spec3Element.elementName;
    }
    return name;
  }

  /**
   * Always three entries in row, spec2, spec3 order; the last two may be null and are passed on as
   * they are to the ProductUtils lookups.
   */
  private Element[] getSpecElements(Element spec1Element) {
    return new Element[]{spec1Element, spec2Element, spec3Element};
  }

  /**
   * Runs on every row bind and resets each control because views are recycled. Order matters.
   * Price, batch and aux setup come first. The quantity watchers are attached only after the
   * stored quantity is written into the field. initTransferBatch runs late so it can replace the
   * stepper listeners set earlier.
   */
  @Override
  protected void convert(@NonNull BaseViewHolder holder, SpecElement element) {
    TextView tvSpecTitle = holder.getView(R.id.tv_spec_title);
    tvSpecTitle.setText(element.elementName);
    tvSpecTitle.setOnClickListener(v -> {
      // Shows the full element name in a hint popup anchored to the title.
      BasePopup basePopup = new BasePopup(KpApp.getApp(), R.layout.layout_hint, false, false);
      ((TextView) basePopup.getContentView().findViewById(R.id.tv_hint)).setText(element.elementName);
      ScreenUtils2.showPopupWindow(KpActivityManager.getInstance().getLatestActivity(), tvSpecTitle, basePopup.getPopupWindow());
    });

    TextView tvSpecPrice = holder.getView(R.id.tv_spec_price);
    NumberEditTextView etQty = holder.getView(R.id.et_qty);
    etQty.setSelectAllOnFocus(true);

    // Types 2 and 4 get a decimal keypad, and types 5 and 3 get integer input without the decimal
    // filter. Every other type, 2 and 4 included, is filtered to mQtyScale decimals. Type 8
    // switches back to a decimal keypad after the filter.
    if (type == 2 || type == 4) {// 调拨单  组合订单
      etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
    if(type == 5 || type == 3) {// 打印标签    销售退货单
      etQty.setInputType(InputType.TYPE_CLASS_NUMBER);
    } else {
      EditTextUtils.setDecimalFilter(etQty, 8, mQtyScale);
    }
    if(type == 8) {// 加工入库
      etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
    // Looked up once per bind and null when the SKU has no detail yet; the listeners below resolve
    // it again through getOrderDetailSku when it was null, so they see details created later.
    OrderDetailSku dataDetail = getDataDetail(element, getOrderDetailSkuList());
    // Hides the total-stock label for types 1, 3, 5, 6, 7 and 8; for the others it follows the
    // corporation's standard-version flag.
    boolean isStandardVersion = type != 3  &&  type != 1 && type != 6
        && DIProvider.getStockManager().getSyncManager().getCorporation().isStandardVersion();
    if(type == 5 || type == 7  || type == 8) {  //打印标签 出库  生产入库
      isStandardVersion = false;
    }
    holder.setGone(R.id.tv_total_stock2, isStandardVersion);

    // 价格
    initMultiSpecPrice(holder, element, dataDetail);
    // 批次
    initBatch(holder, element, dataDetail);
    // 辅助单位
    if (isOpenAux) {
      initAuxView(holder, element, dataDetail, isStandardVersion);
    }

    // 数量
    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
      // Known POS devices keep the system keyboard off. Once setDefaultQty is on, they fill an
      // empty or zero field with the type's default quantity when it gains focus. Other devices
      // hand the field to the custom number keyboard.
      EditTextUtils.disableSoftInput(etQty);
      etQty.setOnFocusChangeListener((v, hasFocus) -> {
        if (hasFocus && setDefaultQty && NumberUtils.parseDouble(etQty.getText().toString()) == 0) {
          switch (type) {
            case 0:
            case 3:
              etQty.setText(String.valueOf(orderSettingBean.defaultQty));
              break;
            case 1:
              etQty.setText(String.valueOf(orderSettingBean.defaultStockQty));
              break;
            case 2:
              etQty.setText(String.valueOf(orderSettingBean.defaultTransferQty));
              break;
            case 4:
            case 5:
              etQty.setText("");
              break;
            case 7:
            case 8:
              etQty.setText("0");
              break;
            default:
              break;
          }
          // Select-all is skipped when the order is edit-limited.
          if (!isEditLimited) {
            etQty.selectAll();
          }
        }
      });
    } else {
      if (keyboardUtil != null) {
        keyboardUtil.attach(etQty);
      }
    }

    ImageView ivSubduction = holder.getView(R.id.iv_subduction);
    ImageView ivAdd = holder.getView(R.id.iv_add);

    // Decrements by the type's default step. Types 0, 1, 3 and 6 are not clamped and can go below
    // zero, while 2, 4, 5, 7 and 8 stop at zero. Example: current 1 and step 2 give -1 for type 0
    // but 0 for type 2. Setting the text fires the quantity watcher, which stores the value.
    ivSubduction.setOnClickListener(v -> {
      if (isEditBlocked()) {
        return;
      }
      // Reports the edit-state change to the host through onSpecEditStateChanged before the text
      // changes.
      hideKeyboard(true, true);
      switch (type) {
        case 0:
        case 3:
          // Marks this field as the order manager's input view, the same as focusing it would.
          AppManager.getInstance().getOrderManager().setInputView(etQty);
          // A zero defaultQty falls back to a step of 1.
          double subtract = DoubleUtils.subtract2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
              orderSettingBean.defaultQty == 0 ? 1 : orderSettingBean.defaultQty);
          etQty.setText(NumberFormatUtils.formatDecimal(subtract, mQtyScale));
          break;
        case 1:
          etQty.setText(NumberFormatUtils.formatDecimal(
              DoubleUtils.subtract2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
                  orderSettingBean.defaultStockQty), mQtyScale));
          break;
        case 2:
          double subtract1 = DoubleUtils.subtract2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
              orderSettingBean.defaultTransferQty);
          etQty.setText(NumberFormatUtils.formatDecimal(subtract1 < 0 ? 0 : subtract1, mQtyScale));
          break;
        case 4:
          double subtract2 = DoubleUtils.subtract2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
              orderSettingBean.defaultComboQty);
          etQty.setText(NumberFormatUtils.formatDecimal(subtract2 < 0 ? 0 : subtract2, mQtyScale));
          break;
        case 5:
        case 7:
        case 8:
          // Types 5, 7 and 8 may run without settings from the host, so the settings are loaded
          // from BasicDataManager on first use and kept.
          if (orderSettingBean == null) {
            orderSettingBean = BasicDataManager.getOrderSetting();
          }
          double subtract3 = DoubleUtils.subtract2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
              orderSettingBean.defaultOutBoundQty);
          etQty.setText(NumberFormatUtils.formatDecimal(subtract3 < 0 ? 0 : subtract3, mQtyScale));
          break;
        case 6:
          etQty.setText(NumberFormatUtils.formatDecimal(
              DoubleUtils.subtract2(NumberUtils.parseDouble(etQty.getText().toString().trim()), 1), mQtyScale));
          break;
        default:
          break;
      }
    });

    // Increments by the type's default step; types 5 and 6 always add 1, and type 7 refuses to go
    // past the detail's outbound limit.
    ivAdd.setOnClickListener(v -> {
      if (isEditBlocked()) {
        return;
      }
      hideKeyboard(true, true);
      switch (type) {
        case 0:
        case 3:// 销售退货单
          AppManager.getInstance().getOrderManager().setInputView(etQty); //选中数量
          etQty.setText(NumberFormatUtils.formatDecimal(
              DoubleUtils.add2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
                  orderSettingBean.getNoneZeroDefaultQty(productExtend.product)), mQtyScale));
          break;
        case 1:
          etQty.setText(NumberFormatUtils.formatDecimal(
              DoubleUtils.add2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
                  orderSettingBean.defaultStockQty), mQtyScale));
          break;
        case 2:
          etQty.setText(NumberFormatUtils.formatDecimal(
              DoubleUtils.add2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
                  orderSettingBean.defaultTransferQty), mQtyScale));
          break;
        case 4:
          etQty.setText(NumberFormatUtils.formatDecimal(
              DoubleUtils.add2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
                  orderSettingBean.defaultComboQty), mQtyScale));
          break;
        case 5:
        case 6:
          etQty.setText(NumberFormatUtils.formatDecimal(
              DoubleUtils.add2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
                  1), mQtyScale));
          break;
        case 7:
          // Type 7 details live in saleProduct.details (see getOrderDetailSkuList). The step is
          // applied only when the found detail is an OutBoundDeliveryOrderProductDetail; otherwise
          // the click does nothing.
          OrderDetailSku outboundDetail = getDataDetail(element, getOrderDetailSkuList());
          if(outboundDetail instanceof OutBoundDeliveryOrderProductDetail){
            double outboundQtyLimit = ((OutBoundDeliveryOrderProductDetail)outboundDetail).getOutboundQtyLimit();//可用库存
            double add = DoubleUtils.add2(NumberUtils.parseDouble(etQty.getText().toString().trim()),1);
            // Example: limit 5 and current 5 make add 6, so a toast shows the limit with
            // selectQtyUnit's name and the field is left unchanged.
            if (type == 7 && add > outboundQtyLimit) { // 出库最大数量
              ToastUtils.showShort(mContext.getString(R.string.outbound_max_available)
                  + NumberFormatUtils.formatDecimal(outboundQtyLimit,mQtyScale)
                  +  selectQtyUnit.unitName);
              return;
            }
            etQty.setText(NumberFormatUtils.formatDecimal(add,mQtyScale));
          }
          break;
        case 8: // 加工入库
          if (orderSettingBean == null) {
            orderSettingBean = BasicDataManager.getOrderSetting();
          }
          etQty.setText(NumberFormatUtils.formatDecimal(
              DoubleUtils.add2(NumberUtils.parseDouble(etQty.getText().toString().trim()),
                  orderSettingBean.defaultOutBoundQty), mQtyScale));
          break;
        default:
          break;
      }
    });

    // Stock label for every type except 1, 5 and 6.
    if (type != 1
        && type != 6
        && type != 5) {
      String format;
      boolean isAvailable = false;
      // Only type 0 with the available-stock preference shows available stock; every other type
      // shows real stock.
      if(type == 0 && DIProvider.getPreferenceHelper().isAvailableStock1Enabled()){
        isAvailable = true;
        format = mContext.getString(R.string.available_format);
      }else{
        format = mContext.getString(R.string.reality_format);
      }
      // Index 0 is the SKU quantity and index 1 the auxiliary quantity, for the row's three-level
      // combination in the selected warehouse.
      double[] stock = ProductUtils.getSkuStockByElements(productExtend, warehouse, getSpecElements(element),
              isAvailable);
      String strAux = "";
      // With an auxiliary unit, the aux stock and unit name are appended in parentheses after the
      // main figure.
      if (isOpenAux) {
        strAux = String.format("(%s%s)", NumberFormatUtils.formatDecimal(stock[1], mQtyScale),
            productExtend.product.auxiliaryUnitName);
      }
      final String finalTotalStock = String.format(format, ProductUtils
          .formatQuantity(stock[0], productExtend.product, mQtyScale), strAux);
      TextView tvStock = holder.getView(R.id.tv_total_stock2);
      tvStock.setText(finalTotalStock);
      tvStock.setOnClickListener(v -> {
        BasePopup basePopup = new BasePopup(KpApp.getApp(), R.layout.layout_hint, false, false);
        ((TextView) basePopup.getContentView().findViewById(R.id.tv_hint)).setText(finalTotalStock);
        ScreenUtils2.showPopupWindow(KpActivityManager.getInstance().getLatestActivity(), tvStock,
            basePopup.getPopupWindow());
      });
    }

    // Drops watchers left from the row this recycled view showed before, so the setText below
    // cannot write into another SKU's detail.
    etQty.removeAllWatchers();
    if (type != 6) {// 可编辑 显示
      // A zero or missing quantity shows as empty, except for type 8, which shows 0.
      if (dataDetail != null && dataDetail.quantity != 0) {
        etQty.setText(NumberFormatUtils.formatDecimal(dataDetail.quantity, mQtyScale));
        // Only types 0 and 2 colour the field against stock when binding.
        if(type == 0 || type == 2){
          changeColor(dataDetail.quantity,element,etQty);
        }
      } else {
        if(type == 8){
          etQty.setText("0");
        }else{
          etQty.setText("");
        }
      }
    } else {
      // Type 6 shows the detail's use quantity instead of quantity.
      StockPartTaskProductExtend.SkuDetailsBean bean =
          (StockPartTaskProductExtend.SkuDetailsBean) dataDetail;
      if (bean != null && bean.getUseQuantity() != 0) {
        etQty.setText(NumberFormatUtils.formatDecimal(bean.getUseQuantity(), mQtyScale));
      } else {
        etQty.setText("");
      }
    }

    // Cleared again so the field's own textWatcher is added first and the store watcher second,
    // each exactly once.
    etQty.removeAllWatchers();
    etQty.addTextChangedListener(etQty.textWatcher);
    // Stores each edit into the row's detail according to type. Types 7 and 8 go through
    // setSaleQty with a SaleOrderData.Detail cast, matching the list getOrderDetailSkuList returns
    // for them.
    etQty.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        double number = NumberUtils.parseDouble(s.toString());
        OrderDetailSku currentDetail = getOrderDetailSku(element, dataDetail);

        switch (type) {
          case 0: // 销售单
          case 3: // 销售退货
          case 7: // 出库单
          case 8: // 加工入库单
            setSaleQty(true, number, element, etQty, tvSpecPrice, (SaleOrderData.Detail) currentDetail);
            break;
          case 1: // 采购单
            setStockQty(false, number, element, (StockOrderProduct.Detail) currentDetail);
            break;
          case 2: // 调拨单
            setTransferQty(true, false, number, element, (TransferOrderProduct.TransferSku) currentDetail);
            changeColor(number,element,etQty);
            break;
          case 4: // 组合订单
            setComBoQty(true, number, element, (SubProduct) currentDetail);
            break;
          case 5:// 打印标签
            setPrintLabelQty(true, number, element, currentDetail);
            break;
          case 6://出入库单
            setInStockQty(false, number, etQty, (StockPartTaskProductExtend.SkuDetailsBean) currentDetail);
            break;
          default:
            break;
        }
      }
    });

    // 用于实现刚进入添加界面的时候，数量为0的时候，不会触发修改事件
    // 当绑定最后一个元素的时候，就代表所有元素都已经绑定了，所以设置setDefaultQty，开启键盘
    int sPosition = holder.getAdapterPosition();
    // Only the final row schedules the task, and the 100 ms delay lets the remaining bind work
    // finish before default-quantity filling and show-on-focus are turned on.
    if (sPosition == getData().size() - 1) {
      etQty.postDelayed(() -> {
        setDefaultQty = true;
        //规格绑定完成，获取焦点时可显示键盘
        if (keyboardUtil != null) {
          keyboardUtil.setShowOnFocus(true);
        }
      }, 100);
    }

    // Links quantity and auxiliary quantity for types 0, 1 and 3 only. One AuxQtyWatcher on both
    // fields warns when the stored values have opposite signs. It is added after the store
    // watchers, so it reads the new values.
    if (isOpenAux && (type != 2 && type != 4 && type != 5 && type != 6 && type != 7 && type!= 8)) { // 关联数量和辅助数量
      AuxQtyWatcher textWatcher = new AuxQtyWatcher(element, dataDetail);
      NumberEditTextView etAuxQty = holder.getView(R.id.et_aux_qty);
      etQty.addTextChangedListener(textWatcher);
      etAuxQty.addTextChangedListener(textWatcher);
    }

    // 初始化调拨管理
    if (type == 2) {
      // Runs after the steppers are wired so batch mode can replace their listeners.
      initTransferBatch(holder, element, dataDetail);
    }

    // 规格图片
    ImageView ivSpecImage = holder.getView(R.id.iv_spec_image);
    // Shows the image view whenever any row has an image; the preview opens at this row's adapter
    // position as it is at click time.
    if (havePictures) {
      ivSpecImage.setVisibility(View.VISIBLE);
      ivSpecImage.setOnClickListener(v -> {
        ProductSkuImagePreviewActivity.startFromProduct(KpActivityManager.getInstance().getLatestActivity(),
            productExtend.product, 0, holder.getAdapterPosition());
      });
      ImageLoader2.getInstance().displayImage("product_img_small",
          element.uri, ivSpecImage);
    } else {
      ivSpecImage.setVisibility(View.GONE);
    }

    // 备注
    TextView tvSpecRemark = holder.getView(R.id.tv_spec_remark);
    // Remarks are offered for types 0, 1, 3 and 6.
    if (type == 0 || type == 3
        || type == 1 || type == 6) {
      tvSpecRemark.setVisibility(View.VISIBLE);
      String remark = dataDetail == null ? "" : dataDetail.skuRemark;
      tvSpecRemark.setText(TextUtils.isEmpty(remark) ? mContext.getString(R.string.add_remark) : remark);
      final OrderDetailSku finalDataDetail = dataDetail;
      // On click, types 0, 1 and 3 create the detail first if it is missing, so the remark has
      // somewhere to be stored. Type 6 uses an existing detail only, and toRemark ignores a null
      // one.
      tvSpecRemark.setOnClickListener(v -> {
        OrderDetailSku dataDetail1 = getOrderDetailSku(element, finalDataDetail);
        switch (type) {
          case 0:
          case 3:
            dataDetail1 = initSaleOrderDataDetail(element, (SaleOrderData.Detail) dataDetail1);
            break;
          case 1:
            dataDetail1 = initStockOrderDataDetail(element, (StockOrderProduct.Detail) dataDetail1);
            break;
          default:
            break;
        }
        toRemark(tvSpecRemark, dataDetail1);
      });
    } else {
      tvSpecRemark.setVisibility(View.GONE);
    }
    // Disables direct entry for edit-limited orders; the steppers enforce the same rule through
    // isEditBlocked.
    etQty.setEnabled(!isEditLimited);
  }

  /**
   * Makes sure a transfer detail exists, then stores number as quantity or, when equalAuxiliaryQty
   * is true, as auxiliary quantity. With isRefreshPrice set, a quantity change re-sums the
   * transfer total and an aux change asks the host to refresh prices.
   */
  TransferOrderProduct.TransferSku setTransferQty(boolean isRefreshPrice, boolean equalAuxiliaryQty, double number, SpecElement element,
      TransferOrderProduct.TransferSku dataDetail) {
    TransferOrderProduct.TransferSku detail = initTransferOrderDataDetail(element, dataDetail);
    if (!equalAuxiliaryQty) {
      detail.quantity = number;
    } else {
      detail.auxiliaryQuantity = number;
    }
    if (isRefreshPrice) {
      if (!equalAuxiliaryQty) {
        productExtend.transferOrderProductEntity.quantity = setQty(productExtend.transferOrderProductEntity.skuList);
      } else {
        if (onNormalSpecViewListener != null) {
          onNormalSpecViewListener.onPriceRefresh();
        }
      }
    }
    return detail;
  }

  /**
   * Created once with its listener; the listener works only from the callback arguments and
   * adapter fields, so it holds no single row's state.
   */
  private StockSpecUpdateDialog updateStockSpecOrderDialog;

  /**
   * Opens the purchase SKU editor for a row after making sure a stock detail exists. It passes the
   * matching last purchase if that was recorded in the current price unit. Under freight costing
   * with per-SKU pricing, it also passes the model's cost.
   */
  private void showUpdateStockSpecBottomDialog(BaseViewHolder baseViewHolder, SpecElement element,
      OrderDetailSku dataDetail) {
    if (updateStockSpecOrderDialog == null) {
      updateStockSpecOrderDialog =
          new StockSpecUpdateDialog(KpActivityManager.getInstance().getLatestActivity(), type, mMoneyScale, mQtyScale);
      updateStockSpecOrderDialog.setListener((adapterPosition, gift, skuEntity) -> {
        // When the dialog turns a gift row back into a normal one, setGift(false) resets
        // purchasePrice on every detail, so the dialog's price is saved first and written back
        // afterwards.
        if (isGift && !gift) {// 取消赠品
          double purchasePrice = skuEntity.purchasePrice;
          setGift(false);
          skuEntity.purchasePrice = purchasePrice;
          if (onNormalSpecViewListener != null) {
            onNormalSpecViewListener.onSpecUpdated();
          }
        } else {
          notifyDataSetChanged();
        }
        // Products with an auxiliary unit need a price refresh after any change made in the
        // dialog.
        if (isOpenAux) {
          if (onNormalSpecViewListener != null) {
            onNormalSpecViewListener.onPriceRefresh();
          }
        }
        // Re-sums the list the dialog edited: stock order details for type 1, stock-part details
        // for type 6.
        switch (type) {
          case 1:
            setQty(productExtend.stockOrderProduct.skuList);
            break;
          case 6:
            setQty(productExtend.stockPartProductDto.skuDetails);
            break;
        }
      });
    }
    // 初始化
    StockOrderProduct.Detail detail = initStockOrderDataDetail(element, (StockOrderProduct.Detail) dataDetail);
    // 拿到上一次采购
    StockOrderProductLastPrice.StockSkuProductSale lastSale = null;
    // Only the first sale with this skuId is considered; it is used only if it was recorded in the
    // selected price unit, otherwise lastSale stays null.
    if (productExtend.stockOrderProductLastPrice != null) {  //采购单最后售价
      for (StockOrderProductLastPrice.StockSkuProductSale sale : productExtend.stockOrderProductLastPrice.skuSales) {
        if (sale.skuId == detail.skuId) {
          if (sale.lastPriceUnitIndex == selectPriceUnit.unitIndex) {
            lastSale = sale;
          }
          break;
        }
      }
    }
    // 货运设置的成本价
    Double costPrice = null;
    // Cost is passed only under freight costing with per-SKU pricing and a resolved model;
    // otherwise the dialog gets null.
    if(openFreight && multiSpecPrice &&
            element.productSkuModel != null){
      costPrice =  element.productSkuModel.cost;
    }
    updateStockSpecOrderDialog.bindProduct(baseViewHolder.getAdapterPosition(), getSpecName(element), element.uri,
        isGift, productExtend, selectPriceUnit, selectQtyUnit, detail, lastSale,costPrice);
    updateStockSpecOrderDialog.showDialog();
  }


  /**
   * Returns the row's stock detail, creating and appending it when missing.
   */
  StockOrderProduct.Detail getStockOrderProductDetail(SpecElement element) {
    return initStockOrderDataDetail(element, null);
  }
  private UpdateSpecPriceDialog updateOrderSpecPriceBottomDialog;

  /**
   * Opens the sale price editor for a row. Pay mode returns silently, a missing order authority
   * shows a toast, and special pricing returns silently. The price listener is replaced on each
   * call so the shared dialog writes to the row that opened it.
   */
  private void showUpdateOrderSpecPriceBottomDialog(NumberTextView tvQty, TextView tvSpecPrice,
      LinearLayout llPriceWarning, SpecElement element, OrderDetailSku dataDetail) {
    if (isKpPay) {
      return;
    }

    if (AuthorityChecker.hasOrderAuthority(512L)) {
      if (specialPrice) {
        return;
      }
      if (updateOrderSpecPriceBottomDialog == null) {
        updateOrderSpecPriceBottomDialog = new UpdateSpecPriceDialog(
            KpActivityManager.getInstance().getLatestActivity(), type, mMoneyScale, mQtyScale);
      }

      updateOrderSpecPriceBottomDialog.setPriceListener(price -> {
        updateSingleSpecPrice(tvQty, tvSpecPrice, llPriceWarning, element, dataDetail, price);
      });

      // Makes sure a sale detail exists so the dialog always has a price to show.
      SaleOrderData.Detail detail = initSaleOrderDataDetail(element, (SaleOrderData.Detail) getOrderDetailSku(element, dataDetail));
      // The variable named qty carries the current selling price, and origionPrice carries the
      // list price.
      double qty = detail.selectPrice;
      double origionPrice = detail.price;
      // The dialog repeats the warning only for unsaved rows (saleProductId 0) whose price was not
      // edited and whose element flagged a last-price change.
      boolean isShowLastPriceWaring =
          !detail.hasUpdatePrice && element.isShowLastPriceWaring && detail.saleProductId == 0;

      ProductLastPrice.SkuProductSale lastSale = null;
      // Same rule as the purchase dialog: the first sale with this skuId decides, and only if its
      // price unit matches.
      if (productExtend.productLastPrice != null) {
        for (ProductLastPrice.SkuProductSale sale : productExtend.productLastPrice.skuSales) {
          if (sale.skuId == detail.skuId) {
            if (sale.lastPriceUnitIndex == selectPriceUnit.unitIndex) {
              lastSale = sale;
            }
            break;
          }
        }
      }

      updateOrderSpecPriceBottomDialog.bindSpec(detail.priceName, getSpecName(element), selectPriceUnit, origionPrice,
              qty, isShowLastPriceWaring, lastSale);
      updateOrderSpecPriceBottomDialog.showDialog();
    } else {
      ToastUtils.showShortRes(R.string.no_sale_update_order_price);
    }
  }

  /**
   * Static entry that forwards to the private dialog method with the given row views.
   */
  static void onSpecPriceClicked(Spec1Adapter adapter, NumberTextView tvQty, TextView tvSpecPrice,
      LinearLayout llPriceWarning, SpecElement element, OrderDetailSku dataDetail, View v) {
    adapter.showUpdateOrderSpecPriceBottomDialog(tvQty, tvSpecPrice, llPriceWarning, element, dataDetail);
  }

  /**
   * Cost per selected price unit: base-unit cost times unitRatio, e.g. 2.5 with a ratio of 12
   * gives 30.0.
   */
  private double getStockSkuModelUnitCost(ProductSkuModel model) {
    return DoubleUtils.multiply2(getStockSkuModelCost(model), getSelectPriceUnit().unitRatio);
  }

  /**
   * Freight costing uses the model's purchasePrice as the cost basis; otherwise its cost.
   */
  private double getStockSkuModelCost(ProductSkuModel model) {
    if(openFreight ){
      return model.purchasePrice;
    }else{
      return model.cost;
    }
  }

  /**
   * Applies a price picked in the dialog. It shows the price, hides the last-price warning and
   * stores it as a manually updated selectPrice. The discount label is then updated from
   * selectPrice divided by list price, e.g. 8 over 10 gives a ratio of 0.8.
   */
  public void updateSingleSpecPrice(NumberTextView tvQty, TextView tvSpecPrice, LinearLayout llPriceWarning,
      SpecElement element, OrderDetailSku dataDetail, double price) {
    tvQty.setText(NumberFormatUtils.formatDecimal(price, mMoneyScale));
    llPriceWarning.setVisibility(View.GONE);
    SaleOrderData.Detail detail = setSaleSpecPrice(price, element, (SaleOrderData.Detail) getOrderDetailSku(element,
        dataDetail), false, true);
    setSpecDiscount(tvSpecPrice, DoubleUtils.divide2(detail.selectPrice, detail.price), detail.priceName);
  }

  /**
   * 初始化多规格商品价格
   */
  private void initMultiSpecPrice(BaseViewHolder baseViewHolder, SpecElement element, OrderDetailSku dataDetail) {
    final NumberTextView tvSpecPrice = baseViewHolder.getView(R.id.tv_spec_price);
    tvSpecPrice.setVisibility(multiSpecPrice ? View.VISIBLE : View.GONE);
    // Per-SKU pricing only: resolves and caches the SKU model for this row, then fills the price
    // view by the type's rules.
    if (multiSpecPrice) {
      TextView tvDiscount = baseViewHolder.getView(R.id.tv_spec_discount);
      // Cached on the element; setSpec2Element and setSpec3Element clear it when the combination
      // changes.
      if (element.productSkuModel == null) {
        for (ProductSkuModel model : productExtend.product.productSkuModels) {
          if (ElementSetUtils.hasDistinctElements(model.elements, element, spec2Element, spec3Element)) {
            element.productSkuModel = model;
            break;
          }
        }
      }
      if (element.productSkuModel != null) {//多规格商品价格
        switch (type) {
          case 0: // 开单
          case 3: //销售退货
            LinearLayout llPriceWarning = baseViewHolder.getView(R.id.ll_price_warning);
            tvSpecPrice.setOnClickListener(v -> showUpdateOrderSpecPriceBottomDialog(tvSpecPrice, tvDiscount,
                llPriceWarning, element, dataDetail));

            // Stored or default pricing applies when the product is special-priced, the row's
            // price was edited, the price type counts as changed, or the product is a gift.
            // Otherwise the last sale price may be used.
            if(specialPrice || (dataDetail != null && dataDetail.hasUpdatePrice) || isHasChangePriceType() ||  isGift) {
              setOrderSpecPriceData(tvSpecPrice, tvDiscount, llPriceWarning, element, dataDetail);
            } else {
              if (productExtend.productLastPrice != null) {
                boolean updateLastPrice = false; //最后售价
                ProductLastPrice.SkuProductSale skuProductSale = null;
                // Finds the last sale of this SKU that was recorded in the selected price unit.
                for (ProductLastPrice.SkuProductSale sale : productExtend.productLastPrice.skuSales) {
                  if (element.productSkuModel.skuId == sale.skuId
                      && sale.lastPriceUnitIndex == selectPriceUnit.unitIndex) {
                    skuProductSale = sale;
                    break;
                  }
                }
                if (skuProductSale != null) {
                  ProductSkuModel.PriceList tempPriceList = null;
                  // Looks up the list price of the last sale's price type in this unit's price
                  // list.
                  for (ProductSkuModel.PriceList priceList : element.productSkuModel.skuUnitPriceMaps.get(selectPriceUnit.unitIndex)) {
                    if (priceList.priceTypeId == skuProductSale.lastPriceTypeId) {
                      tempPriceList = priceList;
                      break;
                    }
                  }
                  if (tempPriceList != null) {
                    // Flags a warning when the cost or the list price differs from the values at
                    // the last sale; both are exact double comparisons.
                    if (skuProductSale.lastCost != element.productSkuModel.cost) {//成本发生变化时显示警告
                      updateLastPrice = true;
                    }
                    //售价判断
                    if (!updateLastPrice &&  skuProductSale.lastSalePrice != tempPriceList.price) {
                      updateLastPrice = true;
                    }

                    // 已保存过的规格不显示警告
                    if(dataDetail!= null && ((SaleOrderData.Detail) dataDetail).saleProductId != 0){
                      updateLastPrice = false;
                    }
                    element.isShowLastPriceWaring = updateLastPrice;

                    // The condition reduces to not (lastPriceOverCost and updateLastPrice), so the
                    // last price is applied unless that setting is on and a change was flagged.
                    // Example: with the setting on and the cost changed, the row falls through to
                    // the stored or default price; with the setting off the last price is always
                    // applied.
                    if (!(orderSettingBean.lastPriceOverCost //商品最后售价高于成本拦截
                        && (updateLastPrice || !orderSettingBean.lastPriceOverCost))) {
                      // 没有 修改过价格的非赠品 开启了最后售价
                      SaleOrderData.Detail detail = initSaleOrderDataDetail(element, (SaleOrderData.Detail) dataDetail);
                      // The detail was found or created just above; its price type, list price and
                      // selling price are overwritten with the last-sale values.
                      detail.priceName = tempPriceList.name;
                      detail.priceTypeId = tempPriceList.priceTypeId;
                      detail.price = tempPriceList.price;
                      detail.selectPrice = skuProductSale.lastSaleSelectPrice;//最后售价
                      setSpecDiscount(tvDiscount, DoubleUtils.divide2(detail.selectPrice, detail.price),
                          detail.priceName);
                      tvSpecPrice.setText(NumberFormatUtils.formatDecimal(detail.selectPrice, mMoneyScale));
                      llPriceWarning.setVisibility(updateLastPrice ? View.VISIBLE : View.GONE);
                      // Leaves the switch, skipping the fallback pricing call below.
                      break;
                    }
                  }
                }
                setOrderSpecPriceData(tvSpecPrice, tvDiscount, llPriceWarning, element, dataDetail);
              } else {
                setOrderSpecPriceData(tvSpecPrice, tvDiscount, llPriceWarning, element, dataDetail);
              }
            }
            break;
          case 1://采购单
            // Purchase pricing; tapping the price opens the stock SKU dialog.
            if(hasPurchasePrice){
              tvSpecPrice.setOnClickListener(v -> {
                showUpdateStockSpecBottomDialog(baseViewHolder, element, dataDetail);
              });
              boolean set =  false;
              // Applies the last purchase price to both the original and the current price, so the
              // discount label hides. It needs no manual edit, the useStockLastPrice setting,
              // last-price data and a non-gift product.
              if((dataDetail == null || !dataDetail.hasUpdatePrice) && orderSettingBean.useStockLastPrice && productExtend.stockOrderProductLastPrice != null && !isGift) {
                for (StockOrderProductLastPrice.StockSkuProductSale skuSale : productExtend.stockOrderProductLastPrice.skuSales) {
                  if (skuSale.skuId == element.productSkuModel.skuId && skuSale.lastPriceUnitIndex == selectPriceUnit.unitIndex ) {
                    StockOrderProduct.Detail detail = initStockOrderDataDetail(element, (StockOrderProduct.Detail) dataDetail);
                    detail.purchaseOrigionPrice = skuSale.lastPurchasePrice;
                    detail.purchasePrice = skuSale.lastPurchasePrice;
                    tvSpecPrice.setText(NumberFormatUtils.formatDecimal(detail.purchasePrice, mMoneyScale));
                    setSpecDiscount(tvDiscount, DoubleUtils.divide2(detail.purchasePrice, detail.purchaseOrigionPrice), mContext.getString(R.string.origin_price));
                    set = true;
                    break;
                  }
                }
              } if(!set){
                // Runs when no last purchase price was applied.
                setStockOrderSpecPriceData(tvSpecPrice, tvDiscount, element, (StockOrderProduct.Detail) dataDetail);
              }
              //成本价格
              if(openFreight && hasPurchasePrice){
                TextView tvCost = baseViewHolder.getView(R.id.tv_spec_cost);
                tvCost.setVisibility(View.VISIBLE);
                double cost = element.productSkuModel.cost;//成本
                String costStr = String.format("%s: %s",
                        mContext.getString(R.string.cost),
                        NumberFormatUtils.formatDecimal(cost, mMoneyScale));
                Product.Unit unit = productExtend.product.unitList.get(0);
                if (!TextUtils.isEmpty(unit.unitName)) {
                  costStr = String.format("%s/%s",costStr,unit.unitName);
                }
                tvCost.setText(costStr);
              }
            }
            break;
        }
      } else {
        // No SKU model matches this combination, so the price shows as 0.
        tvSpecPrice.setText("0");
      }
    }
  }

  /**
   * Displays the sale price without creating a detail. With no detail, it shows the selected price
   * type's list price, scaled by the cart ratio unless the type was changed, or 0 for gifts and
   * empty price maps. With a detail, it shows the stored selectPrice and its ratio to the list
   * price. The last-price warning is cleared in both cases.
   */
  private void setOrderSpecPriceData(final NumberTextView tvSpecPrice, TextView tvDiscount, LinearLayout llWarning,
      SpecElement element, OrderDetailSku tempDetail) {
    llWarning.setVisibility(View.GONE);  //warning警告是否隐藏
    element.isShowLastPriceWaring = false;
    if (tempDetail == null) {
      if (!isGift && !element.productSkuModel.skuUnitPriceMaps.isEmpty()) {
        for (ProductSkuModel.PriceList priceList : element.productSkuModel.skuUnitPriceMaps.get(selectPriceUnit.unitIndex)) {
          if (priceList.priceTypeId == selectedPrice.priceTypeId) {
            // Example: list price 20 and ratio 0.95 display 19.00 with a 0.95 discount label; with
            // the price type changed the ratio is 1.0 and no label shows.
            double priceRatio = hasChangePriceType ? 1.0 : ProductUtils.getCartPriceTagRatio(productExtend.product);
            double price = DoubleUtils.multiply2(priceList.price, priceRatio);
            // A zero list price passes 0 so the discount label hides.
            setSpecDiscount(tvDiscount, priceList.price == 0 ? 0.0 : priceRatio, selectedPrice.getTitle());
            tvSpecPrice.setText(NumberFormatUtils.formatDecimal(price, mMoneyScale));
            return;
          }
        }
      } else {
        tvSpecPrice.setText("0");
      }
    } else {
      SaleOrderData.Detail saleDetail = (SaleOrderData.Detail) tempDetail;
      setSpecDiscount(tvDiscount, DoubleUtils.divide2(saleDetail.selectPrice, saleDetail.price),
          saleDetail.priceName);
      tvSpecPrice.setText(NumberFormatUtils.formatDecimal(saleDetail.selectPrice, mMoneyScale));//规格售价
    }
  }

  /**
   * Displays the purchase price. A row without a detail shows 0 for gifts or the model's unit
   * cost, with no discount label. A row with a detail shows its purchasePrice and the ratio to
   * purchaseOrigionPrice.
   */
  private void setStockOrderSpecPriceData(final NumberTextView tvSpecPrice, TextView tvDiscount,
      SpecElement element, StockOrderProduct.Detail tempDetail) {
    if (tempDetail == null) {
      tvSpecPrice.setText(NumberFormatUtils.formatDecimal(isGift ? 0 : getStockSkuModelUnitCost(element.productSkuModel), mMoneyScale));//采购单多价格
      tvDiscount.setVisibility(View.GONE);
    } else {
      tvSpecPrice.setText(NumberFormatUtils.formatDecimal(tempDetail.purchasePrice, mMoneyScale));
      setSpecDiscount(tvDiscount, DoubleUtils.divide2(tempDetail.purchasePrice, tempDetail.purchaseOrigionPrice),
          mContext.getString(R.string.origin_price));
    }
  }

  /**
   * Shows a price-name times percentage label only for ratios other than 0 and 1 whose percentage
   * does not format to exactly 100. Names longer than four characters are cut with an ellipsis,
   * e.g. Wholesale becomes Whol... before the percentage.
   */
  private void setSpecDiscount(TextView tvDiscount, double discount, String tempName) {
    if (discount != 1 && discount != 0) {
      tvDiscount.setVisibility(View.VISIBLE);
      String payDiscount = NumberFormatUtils.formatDecimal(DoubleUtils.multiply2(discount, 100), 2);
      if(payDiscount.equals("100")){
        tvDiscount.setVisibility(View.GONE);
      }else {
        if (tempName.length() > 4) {
          tempName = String.format("%s...", tempName.substring(0, 4));
        }
        tvDiscount.setText(String.format("%s x %s%s", tempName, payDiscount, "%"));
      }
    } else {
      tvDiscount.setVisibility(View.GONE);
    }
  }

  /**
   * 辅助数量初始化
   *
   * @param baseViewHolder ViewHolder
   * @param dataDetail     数据
   */
  private void initAuxView(BaseViewHolder baseViewHolder, SpecElement element, OrderDetailSku dataDetail,
      boolean isStandardVersion) {
    // Shows and wires the auxiliary-quantity controls for a row. The steppers use the default aux
    // step, or 1 without settings, the field shows the stored aux quantity, and a watcher stores
    // edits by type.
    TextView tvAuxQtyUnit = baseViewHolder.getView(R.id.tv_aux_qty_unit);
    LinearLayout llAuxQty = baseViewHolder.getView(R.id.ll_aux_qty);

    NumberEditTextView etAuxQty = baseViewHolder.getView(R.id.et_aux_qty);
    ImageView ivAuxAdd = baseViewHolder.getView(R.id.iv_aux_add);
    ImageView ivAuxSubduction = baseViewHolder.getView(R.id.iv_aux_subduction);

    etAuxQty.setSelectAllOnFocus(true);
    llAuxQty.setVisibility(View.VISIBLE);
    tvAuxQtyUnit.setVisibility(View.VISIBLE);

    // 不显示批次时占位
    if (!showBatch) {
      // INVISIBLE keeps the batch label's space instead of removing it.
      baseViewHolder.getView(R.id.tv_batch).setVisibility(View.INVISIBLE);
    }

    // 非标准版不显示总库存
    if (!isStandardVersion) {
      // Likewise keeps the stock label's space instead of removing it.
      baseViewHolder.getView(R.id.tv_total_stock2).setVisibility(View.INVISIBLE);
    }

    tvAuxQtyUnit.setText(productExtend.product.auxiliaryUnitName);

    if (type == 2 || type == 4) {
      etAuxQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
    EditTextUtils.setDecimalFilter(etAuxQty, 8, mQtyScale);

    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
      EditTextUtils.disableSoftInput(etAuxQty);
    } else {
      if (keyboardUtil != null) {
        keyboardUtil.attach(etAuxQty);
      }
    }

    // Only type 2 clamps the aux decrement at zero.
    ivAuxSubduction.setOnClickListener(v -> {
      hideKeyboard(true, true);
      double number = DoubleUtils.subtract2(NumberUtils.parseDouble(etAuxQty.getText().toString().trim()),
          orderSettingBean != null ? orderSettingBean.getDefaultAuxQty(): 1);
      if (type == 2 && number < 0) {
        number = 0;
      }
      etAuxQty.setText(NumberFormatUtils.formatDecimal(number, mQtyScale));
    });

    ivAuxAdd.setOnClickListener(v -> {
      hideKeyboard(true, true);
      etAuxQty.setText(NumberFormatUtils.formatDecimal(
          DoubleUtils.add2(NumberUtils.parseDouble(etAuxQty.getText().toString().trim()),
              orderSettingBean != null ? orderSettingBean.getDefaultAuxQty(): 1), mQtyScale));
    });

    // Drops watchers of a previously bound row before the stored value is written.
    etAuxQty.removeAllWatchers();
    if (type != 6) {
      if (dataDetail != null && dataDetail.auxiliaryQuantity != 0) {
        etAuxQty.setText(NumberFormatUtils.formatDecimal(dataDetail.auxiliaryQuantity, mQtyScale));
      } else {
        etAuxQty.setText("");
      }
    } else {
      StockPartTaskProductExtend.SkuDetailsBean bean =
          (StockPartTaskProductExtend.SkuDetailsBean) dataDetail;
      if (bean != null && bean.getUseAuxQuantity() != 0) {
        etAuxQty.setText(
            NumberFormatUtils.formatDecimal(bean.getUseAuxQuantity(), mQtyScale));
      } else {
        etAuxQty.setText("");
      }
    }
    etAuxQty.addTextChangedListener(etAuxQty.textWatcher);

    // Type 1 passes true to setStockQty, which selects its auxiliary branch; type 6 does the same
    // with setInStockQty.
    etAuxQty.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        double number = NumberUtils.parseDouble(s.toString());
        OrderDetailSku currentDetail = getOrderDetailSku(element, dataDetail);
        switch (type) {
          case 0:
          case 3:
            setSaleAuxQty(true, number, element, (SaleOrderData.Detail) currentDetail);
            break;
          case 1:
            setStockQty(true, number, element, (StockOrderProduct.Detail) currentDetail);
            break;
          case 2:
            setTransferQty(true, true, number, element, (TransferOrderProduct.TransferSku) currentDetail);
            break;
          case 6:
            setInStockQty(true, number, etAuxQty, (StockPartTaskProductExtend.SkuDetailsBean) currentDetail);
        }
      }
    });
  }

  /**
   * 销售单 设置辅助数量
   *
   * @param refreshPrice 是否刷新价格视图
   * @param number       数量
   * @param element      规格
   * @param dataDetail   规格详情
   */
  void setSaleAuxQty(boolean refreshPrice, double number, SpecElement element,
      SaleOrderData.Detail dataDetail) {
    // Creates the detail if needed; aux changes leave totals alone and only ask the host to
    // refresh prices.
    SaleOrderData.Detail detail = initSaleOrderDataDetail(element, dataDetail);
    detail.auxiliaryQuantity = number;
    if (refreshPrice) {
      if (onNormalSpecViewListener != null) {
        onNormalSpecViewListener.onPriceRefresh();
      }
    }
  }

  /**
   * 采购单 设置数量或辅助数量
   *
   * @param refreshPrice 是否为辅助数量
   * @param number       数量
   * @param element      规格
   * @param dataDetail   规格详情
   */
  void setStockQty(boolean refreshPrice, double number, SpecElement element, StockOrderProduct.Detail dataDetail) {
    // Despite its name, refreshPrice selects the field. True stores the auxiliary quantity and
    // refreshes prices; false stores the quantity and re-sums priceQuantity. Going below a
    // positive real quantity, or above a negative one, shows a toast but the value is still
    // stored. Example: realQuantity 5 and input 3 toast and save 3.
    StockOrderProduct.Detail detail = initStockOrderDataDetail(element, dataDetail);
    if (refreshPrice) {
      double realAuxiliaryQuantity = detail.realAuxiliaryQuantity;
      if (realAuxiliaryQuantity != 0) {
        if ((realAuxiliaryQuantity > 0 && number < realAuxiliaryQuantity)
            || (realAuxiliaryQuantity < 0 && number > realAuxiliaryQuantity)) {
          ToastUtils.showShort(mContext.getString(R.string.edit_shopping_cart_product_error2,
              NumberFormatUtils.formatDecimal(realAuxiliaryQuantity, mQtyScale)));
        }
      }
      detail.auxiliaryQuantity = number;
      if (onNormalSpecViewListener != null) {
        onNormalSpecViewListener.onPriceRefresh();
      }
    } else {
      double realQuantity = detail.realQuantity;
      if (realQuantity != 0) {
        if ((realQuantity > 0 && number < realQuantity) || (realQuantity < 0 && number > realQuantity)) {
          ToastUtils.showShort(mContext.getString(R.string.edit_shopping_cart_product_error2,
              NumberFormatUtils.formatDecimal(realQuantity, mQtyScale)));
        }
      }
      detail.quantity = number;
      productExtend.stockOrderProduct.priceQuantity = setQty(productExtend.stockOrderProduct.skuList);
    }
  }

  /**
   * Convenience form without views or a known detail; the stock-limit write-back and colouring are
   * skipped because etQty is null.
   */
  SaleOrderData.Detail setSaleQty(boolean refreshPrice, double number, SpecElement element) {
    return setSaleQty(refreshPrice, number, element, null, null, null);
  }

  /**
   * 设置商品数量
   *
   * @param refreshPrice   是否刷新价格视图
   * @param number         数量
   * @param spec1Element   第一分类规格
   * @param etQty          数量输入框
   * @param tvPrice        价格视图
   * @param sourceDetail   规格数据实体类
   */
  public SaleOrderData.Detail setSaleQty(boolean refreshPrice, double number, SpecElement spec1Element,
                                         SuperEditText etQty, TextView tvPrice, SaleOrderData.Detail sourceDetail) {
    // Posts the order manager's reset event before any change is made.
    ThreadManager.getInstance().postEvent(new OrderManager.ResetEvent());
    SaleOrderData.Detail detail = initSaleOrderDataDetail(spec1Element, sourceDetail);
    double inputQty = number;
    // Caps the input against stock unless the user holds order authority 1024, and only for
    // nonzero input with a quantity unit chosen. A capped value is written back with
    // setTextNotNotify so the watcher does not run again.
    if (number != 0 && selectQtyUnit != null && !AuthorityChecker.hasOrderAuthority(1024L)) {// 检查是否超过限制
      boolean isCheckAvailable = DIProvider.getPreferenceHelper().isAvailableStock1Enabled();
      // Combines the quantity already delivered for this detail with the SKU stock in the selected
      // warehouse; checkStockLimit works in the unit taken from the product's own unit list.
      double extendedQty = OrderProductUtil.getExtendDeliveredQuantity(productExtend, detail);
      double availableQty = ProductUtils.getSkuStockByElements(productExtend, warehouse,
          getSpecElements(spec1Element),
          isCheckAvailable )[0];
      Product.Unit originalUnit = productExtend.product.unitList.get(selectQtyUnit.unitIndex);
      number = ProductUtils.checkStockLimit(number, extendedQty, availableQty, originalUnit);
      if (number != inputQty) {
        if (etQty != null) {
          etQty.setTextNotNotify(number != 0 ? NumberFormatUtils.formatDecimal(number, mQtyScale) : "");
          EditTextUtils.moveCursorToEnd(etQty);
        }
      }
    }
    // In pay mode the first call records the current quantity as the cap. Input outside 0 to the
    // cap, or a cap that is not positive, shows one of three toasts and resets to the cap.
    // Example: cap 3 and input 5 give 3; input -1 shows the negative-input toast and also gives 3.
    if (isKpPay) { // 校验KP支付数量
      if (detail.saleOrderSkuQuantity == 0) {
        detail.saleOrderSkuQuantity = detail.quantity;
      }
      if (detail.saleOrderSkuQuantity <= 0 || number < 0 || number > detail.saleOrderSkuQuantity) {
        if(detail.saleOrderSkuQuantity < 0){
          ToastUtils.showShortRes(R.string.add_product_error2);
        }else if (number < 0) {
          ToastUtils.showShortRes(R.string.add_product_error1);
        } else {
          ToastUtils.showShortRes(R.string.add_product_error);
        }
        number = detail.saleOrderSkuQuantity;
        if (etQty != null) {
          etQty.setTextNotNotify(
              number != 0 ? NumberFormatUtils.formatDecimal(number, mQtyScale) : "");
          EditTextUtils.moveCursorToEnd(etQty);
        }
      }
    }
    //规格数量改变时，超卖判断
    changeColor(number,spec1Element,etQty);
    detail.quantity = number;
    if (refreshPrice) {
      // Re-sums every sale detail into totalQty and reports it.
      productExtend.saleProduct.totalQty = setQty(productExtend.saleProduct.details);
    }
    return detail;
  }

  /**
   * Combo quantity: finds or creates the SubProduct and, with per-SKU pricing on, copies the SKU
   * model's prices into it. It then stores number and, if asked, re-sums totalQty.
   */
  void setComBoQty(boolean refreshPrice, double number, SpecElement element, SubProduct productSku) {
    SubProduct dataDetail = productSku;
    if (dataDetail == null) {
      dataDetail = getDataDetail(element, productExtend.comboProductData.details);

      // 没要转化过的，需要转成字段里面的内容
      if (dataDetail == null) {
        SubProduct newDetail = (SubProduct) ProductUtils.fillOrderDetailSku(new SubProduct(), productExtend, getSpecElements(element));
        newDetail.quantity = number;
        if (multiSpecPrice) {
          if (element.productSkuModel != null) {
            // Uses selectQtyUnit's index, not selectPriceUnit's, to pick the price list.
            for (ProductSkuModel.PriceList priceList : element.productSkuModel.skuUnitPriceMaps.get(selectQtyUnit.unitIndex)) {
              Product.Unit.Price price = new Product.Unit.Price();
              price.price = priceList.price;
              price.unitIndex = priceList.unitIndex;
              price.priceTypeId = priceList.priceTypeId;
              newDetail.priceList.add(price);
            }
          }
        }
        productExtend.comboProductData.details.add(newDetail);
        dataDetail = newDetail;
      }
    }

    dataDetail.quantity = number;
    if (refreshPrice) {
      productExtend.comboProductData.totalQty = setQty(productExtend.comboProductData.details);
    }
  }

  /**
   * Outbound quantity: returns at once when there is no outbound product. When no detail was
   * passed and none matches, it appends a new one with this quantity and the row image, and
   * re-sums the total if asked.
   */
  void setOutBoundDeliveryQty(boolean refreshPrice,double number,SpecElement element, OutBoundDeliveryOrderProductDetail productSku){
    if (productSku == null) {
      OutBoundDeliveryOrderProductDetail dataDetail = null;
      if(productExtend.outBoundDeliveryOrderProduct != null){
        dataDetail = getDataDetail(element, productExtend.outBoundDeliveryOrderProduct.getSkus());
      }else{
        return;
      }
      // 没要转化过的，需要转成字段里面的内容
      if (dataDetail == null) {
        OutBoundDeliveryOrderProductDetail productDetail = (OutBoundDeliveryOrderProductDetail) ProductUtils.fillOrderDetailSku(new OutBoundDeliveryOrderProductDetail(),
            productExtend,getSpecElements(element));
        productExtend.outBoundDeliveryOrderProduct.getSkus().add(productDetail);
        productDetail.quantity = number;
        productDetail.skuImage = element.uri;
        if (refreshPrice) {
          productExtend.outBoundDeliveryOrderProduct.setQuantity(setQty(productExtend.outBoundDeliveryOrderProduct.getSkus()));
        }
      }
    }
  }

  /**
   * Print-label quantity: finds or creates a plain OrderDetailSku and stores number.
   */
  void setPrintLabelQty(boolean refreshPrice, double number, SpecElement element, OrderDetailSku productSku) {
    OrderDetailSku dataDetail = productSku;
    if (dataDetail == null) {
      dataDetail = getDataDetail(element, productExtend.productLabel.details);

      // 没要转化过的，需要转成字段里面的内容
      if (dataDetail == null) {
        OrderDetailSku newDetail = ProductUtils.fillOrderDetailSku(new OrderDetailSku(), productExtend, getSpecElements(element));
        productExtend.productLabel.details.add(newDetail);
        dataDetail = newDetail;
      }
    }

    dataDetail.quantity = number;
    if (refreshPrice) {
      // The label total is truncated to an int, e.g. 2.7 becomes 2.
      productExtend.productLabel.totalQty = (int) setQty(productExtend.productLabel.details);
    }
  }

  /**
   * 设置 数量或辅助数量
   *
   * @param refreshPrice 是否为辅助数量
   * @param number       数量
   * @param etInStockQty 数量输入框
   * @param dataDetail   规格详情
   */
  void setInStockQty(boolean refreshPrice, double number, SuperEditText etInStockQty, StockPartTaskProductExtend.SkuDetailsBean dataDetail) {
    // Rejects input whose sign differs from remainQuantity, or whose magnitude exceeds the
    // remaining quantity or aux quantity; it restores the field and returns without storing.
    // Accepted input clears the product-level select-all and conflict flags, then updates
    // inputQuantity or inputAuxQuantity.
    if (dataDetail != null) {
      //判断用户输入的实数是否和剩余数实际相反
      if ((number > 0 && dataDetail.remainQuantity < 0)
          || (number < 0 && dataDetail.remainQuantity > 0)) {
        ToastUtils.showShortRes(R.string.input_number_remain_number_abs_same);
        if (etInStockQty != null) {
          double sourceUnit;
          if (!refreshPrice) {
            sourceUnit = dataDetail.getUseQuantity();
          } else {
            sourceUnit = dataDetail.getUseAuxQuantity();
          }
          if ((sourceUnit > 0 && dataDetail.remainQuantity < 0) ||
              (sourceUnit < 0 && dataDetail.remainQuantity > 0)) {
            // The restored value is the field's previous use value unless that also has the wrong
            // sign, in which case remainQuantity is used; setText fires the watcher again with
            // that value.
            sourceUnit = dataDetail.remainQuantity;
          }
          etInStockQty.setText(NumberFormatUtils.formatDecimal(sourceUnit, mQtyScale));
          EditTextUtils.moveCursorToEnd(etInStockQty);
        }
        return;
      }

      //判断输入绝对值是否大于剩余数量
      boolean integral = (!refreshPrice && Math.abs(number) > Math.abs(dataDetail.remainQuantity))
          || (refreshPrice && Math.abs(number) > Math.abs(dataDetail.remainAuxiliaryQuantity));
      // Example: remaining 10 and input 12 toast the limit and restore the previous use value, or
      // 10 if that also exceeds it.
      if (integral) {
        String no_in_stock_ = NumberFormatUtils.formatDecimal((!refreshPrice
                ? dataDetail.remainQuantity :
                dataDetail.remainAuxiliaryQuantity),
            mQtyScale);
        ToastUtils.showShort(mContext.getString(R.string.input_number_big_to_no_in_stock_number_format, no_in_stock_));
        //文本框重新赋值
        if (etInStockQty != null) {
          double sourceUnit;
          if (!refreshPrice) {
            sourceUnit = dataDetail.getUseQuantity();
          } else {
            sourceUnit = dataDetail.getUseAuxQuantity();
          }
          //判断辅助数量和数量的其中
          if (!refreshPrice && Math.abs(sourceUnit) > Math.abs(dataDetail.remainQuantity)) {
            sourceUnit = dataDetail.remainQuantity;
          } else if (refreshPrice && Math.abs(sourceUnit) > Math.abs(dataDetail.remainAuxiliaryQuantity)) {
            sourceUnit = dataDetail.remainAuxiliaryQuantity;
          }
          etInStockQty.setText(NumberFormatUtils.formatDecimal(sourceUnit, mQtyScale));
          EditTextUtils.moveCursorToEnd(etInStockQty);
        }
        return;
      }

      productExtend.stockPartProductDto.selectAll = false;
      productExtend.stockPartProductDto.outStockConflict = false;

      // A row in select-all mode first copies its remaining amounts into both inputs, so the other
      // field keeps its full value after this one is overwritten.
      if (dataDetail.selectAll) {
        dataDetail.selectAll = false;
        dataDetail.inputQuantity = dataDetail.remainQuantity;
        dataDetail.inputAuxQuantity = dataDetail.remainAuxiliaryQuantity;
        if (onNormalSpecViewListener != null) {
          onNormalSpecViewListener.onPriceRefresh();
        }
      }
      StockPartTaskProductExtend.SkuDetailsBean skuDetailBean = dataDetail;
      if (!refreshPrice) {
        skuDetailBean.inputQuantity = number;
      } else {
        skuDetailBean.inputAuxQuantity = number;
      }
      if (!refreshPrice) {
        StockPartTaskProductExtend.StockPartProductDto stockPartProductDto =
            productExtend.stockPartProductDto;
        // Quantity edits re-sum the product's inputQuantity; aux edits only ask for a price
        // refresh.
        stockPartProductDto.inputQuantity = setQty(stockPartProductDto.skuDetails);
      } else {
        if (onNormalSpecViewListener != null) {
          onNormalSpecViewListener.onPriceRefresh();
        }
      }
    }
  }

  /**
   * 调拨单初始化批次和序列号
   *
   * @param baseViewHolder ViewHolder
   * @param dataDetail     数据
   */
  private void initTransferBatch(BaseViewHolder baseViewHolder, SpecElement element, OrderDetailSku dataDetail) {
    // For batch-managed transfers, typing is turned off (TYPE_NULL, no focus handler). The
    // quantity field, the aux field and all steppers open the batch dialog instead, replacing the
    // stepper listeners convert set earlier.
    if (openBatch) {
      TransferBatchClickListener listener = new TransferBatchClickListener(element, (TransferOrderProduct.TransferSku) dataDetail
          , baseViewHolder.getAdapterPosition());

      ImageView ivAdd = baseViewHolder.getView(R.id.iv_add);
      ImageView ivSubduction = baseViewHolder.getView(R.id.iv_subduction);

      NumberEditTextView etQty = baseViewHolder.getView(R.id.et_qty);
      etQty.setSelectAllOnFocus(false);
      etQty.setOnFocusChangeListener(null);
      etQty.setInputType(InputType.TYPE_NULL);
      etQty.setOnClickListener(listener);
      ivAdd.setOnClickListener(listener);
      ivSubduction.setOnClickListener(listener);

      if (openBatch) {
        ImageView ivAuxAdd = baseViewHolder.getView(R.id.iv_aux_add);
        ImageView ivAuxSubduction = baseViewHolder.getView(R.id.iv_aux_subduction);
        NumberEditTextView etAuxQty = baseViewHolder.getView(R.id.et_aux_qty);
        etAuxQty.setSelectAllOnFocus(false);
        etAuxQty.setOnFocusChangeListener(null);
        etAuxQty.setInputType(InputType.TYPE_NULL);
        etAuxQty.setOnClickListener(listener);
        ivAuxAdd.setOnClickListener(listener);
        ivAuxSubduction.setOnClickListener(listener);
      }
    }
  }

  /**
   * 调拨单 批次 监听
   */
  private class TransferBatchClickListener implements View.OnClickListener {

    /**
     * Starts as the bound detail, which may be null, and is replaced by the created detail on
     * first click, so later clicks reuse it.
     */
    TransferOrderProduct.TransferSku transferSku;
    /**
     * Adapter position at bind time, used to rebind the row after a batch choice.
     */
    private int position;
    private final SpecElement element;


    public TransferBatchClickListener(SpecElement spec1Element, TransferOrderProduct.TransferSku dataDetail, int adapterPosition) {
      position = adapterPosition;
      element = spec1Element;
      transferSku = dataDetail;
    }

    @Override
    public void onClick(View v) {
      // Creates and appends the transfer detail if none exists yet.
      transferSku = initTransferOrderDataDetail(element, transferSku);
      SpecificBatchDialog specificBatchDialog =
          new SpecificBatchDialog(KpActivityManager.getInstance().getLatestActivity(), transferSku.skuId, productExtend, transferSku);
      specificBatchDialog.setSelectListener((batches, quantity, auxiliaryQuantity) -> {
        updateTransferSku(batches, quantity, auxiliaryQuantity);
      });
      specificBatchDialog.showDialog();
    }

    /**
     * Stores the chosen batches and the quantities the dialog computed, rebinds the row, re-sums
     * the transfer total and asks the host to refresh prices.
     */
    private void updateTransferSku(List batches, double quantity, double auxiliaryQuantity) {
      // 设置批次和数量
      transferSku.batchDetails = batches;
      transferSku.quantity = quantity;
      transferSku.auxiliaryQuantity = auxiliaryQuantity;

      notifyItemChanged(position);
      productExtend.transferOrderProductEntity.quantity = setQty(productExtend.transferOrderProductEntity.skuList);
      if (onNormalSpecViewListener != null) {
        onNormalSpecViewListener.onPriceRefresh();
      }
    }
  }

  /**
   * 关联数量和辅助数量
   */
  private class AuxQtyWatcher extends SimpleTextWatcher {
    /**
     * Bound detail; for types 0, 1 and 3 it is replaced on the first change by the detail found or
     * created for the row.
     */
    SpecElement element;
    OrderDetailSku dataDetail;

    public AuxQtyWatcher(SpecElement element, OrderDetailSku dataDetail) {
      this.element = element;
      this.dataDetail = dataDetail;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after the store watchers on both fields, then compares the stored quantity with the
        // stored aux quantity.
        switch (type) {
          case 0:
          case 3:
            dataDetail = initSaleOrderDataDetail(element, (SaleOrderData.Detail) dataDetail);
            break;
          case 1:
            dataDetail = initStockOrderDataDetail(element, (StockOrderProduct.Detail) dataDetail);
            break;
          default:
            break;
        }
        // 检查数量和辅助数量
        double pNum, sNum;
        if(type != 6){
          pNum = dataDetail.quantity;
        }else{
             pNum =((StockPartTaskProductExtend.SkuDetailsBean)dataDetail).getUseQuantity();
        }
        if(type != 6) {
          sNum = dataDetail.auxiliaryQuantity;
        } else{
          sNum = ((StockPartTaskProductExtend.SkuDetailsBean)dataDetail).getUseAuxQuantity();
        }
        // Opposite signs only show a hint and the values stay stored, e.g. quantity 2 with aux -1.
        boolean veto = (pNum > 0 && sNum < 0) // 数量和辅助数量符号不能相反
                ||(pNum< 0 && sNum > 0) ;
        if (veto) {// 输入规则不对
          ToastUtils.showShortRes(R.string.input_aux_qty_hint);
        }
    }
  }

  /**
   * 隐藏键盘
   */
  private void hideKeyboard(boolean syncEdit, boolean restore) {
    // Only forwards the edit-state change to the host; nothing here hides a keyboard directly.
    if (onNormalSpecViewListener != null) {
      onNormalSpecViewListener.onSpecEditStateChanged(syncEdit, restore);
    }
  }

  /**
   * Toasts when the order is edit-limited and returns the flag, so stepper handlers can return
   * early.
   */
  private boolean isEditBlocked() {
    if (isEditLimited) {
      ToastUtils.showShortRes(R.string.editing_order_limit_error);
    }
    return isEditLimited;
  }

  /**
   * Rebinds so stock labels and colours use the new warehouse.
   */
  public void setWarehouse(Warehouse warehouse) {
    this.warehouse = warehouse;
    notifyDataSetChanged();
  }

  /**
   * Lets the host turn default-quantity filling on or off directly.
   */
  public void setSetDefaultQty(boolean setDefaultQty) {
    this.setDefaultQty = setDefaultQty;
  }

  /**
   * Rebinds so every row shows or hides its batch controls.
   */
  public void setShowBatch(boolean showBatch) {
    this.showBatch = showBatch;
    notifyDataSetChanged();
  }

  /**
   * Stores a manual sale price for a row. When isDetailData is false, number is a percentage of
   * the list price, e.g. list 20 and 85 give 17. A nonzero price on a gift product first clears
   * the gift state, which rewrites every detail. Only then is this detail set, so its price
   * survives.
   */
  SaleOrderData.Detail setSaleSpecPrice(double number, SpecElement element, SaleOrderData.Detail dataDetail,
      boolean skipRefreshTotal,boolean isDetailData) {
    SaleOrderData.Detail detail = initSaleOrderDataDetail(element, dataDetail);
    if(!isDetailData) {//不是详情数据
      number = DoubleUtils.divide2(DoubleUtils.multiply2(detail.price, number), 100);
    }

    if (isGift && number != 0) {// 取消赠品
      setGift(false);
      if (onNormalSpecViewListener != null) {
        onNormalSpecViewListener.onSpecUpdated();
      }
    }
    detail.selectPrice = number;
    detail.hasUpdatePrice = true;

    // skipRefreshTotal suppresses the onSpecDataChanged notification to the host.
    if (!skipRefreshTotal) {
      if (onNormalSpecViewListener != null) {
        onNormalSpecViewListener.onSpecDataChanged();
      }
    }
    return detail;
  }

  /**
   * Stores a manual purchase price. A nonzero price on a gift clears the gift state first, so the
   * reset does not overwrite this value; the host is then notified.
   */
  StockOrderProduct.Detail setStockSpecPrice(double number, SpecElement element, StockOrderProduct.Detail dataDetail) {
    if (isGift && number != 0) {// 取消赠品
      setGift(false);
      if (onNormalSpecViewListener != null) {
        onNormalSpecViewListener.onSpecUpdated();
      }
    }
    StockOrderProduct.Detail detail = initStockOrderDataDetail(element, dataDetail);
    detail.purchasePrice = number;
    detail.hasUpdatePrice = true;
    if (onNormalSpecViewListener != null) {
      onNormalSpecViewListener.onSpecDataChanged();
    }
    return detail;
  }

  /**
   * Variant that also sets the original price and does not notify the host; its detail is found or
   * created before the gift reset, which the assignments below then override.
   */
  StockOrderProduct.Detail setStockSpecPrice(double numberOne, double number, SpecElement element) {
    StockOrderProduct.Detail detail = initStockOrderDataDetail(element, null);
    if (isGift && number != 0) {// 取消赠品
      setGift(false);
      if (onNormalSpecViewListener != null) {
        onNormalSpecViewListener.onSpecUpdated();
      }
    }
    detail.purchasePrice = number;
    detail.purchaseOrigionPrice = numberOne;
    detail.hasUpdatePrice = true;
    return detail;
  }

  /**
   * Finds the row's sale detail or creates one. A new detail is filled from the product and the
   * three spec elements, priced from the SKU model when per-SKU pricing is on, and appended to
   * saleProduct.details. Either way the image and aux unit name are refreshed.
   */
  private SaleOrderData.Detail initSaleOrderDataDetail(SpecElement element, SaleOrderData.Detail dataDetail) {
    if (dataDetail == null) {
      dataDetail = getDataDetail(element, productExtend.saleProduct.details);
      if (dataDetail == null) {
        SaleOrderData.Detail newDetail = new SaleOrderData.Detail();
        newDetail.hasUpdatePrice = false;
        newDetail = (SaleOrderData.Detail) ProductUtils.fillOrderDetailSku(newDetail, productExtend, getSpecElements(element));

        if (multiSpecPrice) {
          if (element.productSkuModel == null) {
            for (ProductSkuModel model : productExtend.product.productSkuModels) {
              if (ElementSetUtils.hasDistinctElements(model.elements, element, spec2Element, spec3Element)) {
                element.productSkuModel = model;
                break;
              }
            }
          }
          if (element.productSkuModel != null) {
            newDetail.skuId = element.productSkuModel.skuId;
            newDetail.cost = element.productSkuModel.cost;
            if (!element.productSkuModel.skuUnitPriceMaps.isEmpty()) {
              // If no price type matches selectedPrice, the filled price is kept and selectPrice
              // is derived from it.
              for (ProductSkuModel.PriceList price : element.productSkuModel.skuUnitPriceMaps.get(selectPriceUnit.unitIndex)) {
                if (price.priceTypeId == selectedPrice.priceTypeId) {
                  newDetail.price = price.price;
                  newDetail.priceName = price.name;
                  newDetail.priceTypeId = price.priceTypeId;
                  break;
                }
              }
              // A gift gives 0, a changed price type gives the list price, and otherwise the list
              // price is multiplied by the cart ratio.
              newDetail.selectPrice =
                  isGift ? 0 : hasChangePriceType ? newDetail.price : DoubleUtils.multiply2(newDetail.price, ProductUtils.getCartPriceTagRatio(productExtend.product));
            }
          }
        }

        productExtend.saleProduct.details.add(newDetail);
        dataDetail = newDetail;
      }
    }
    dataDetail.image = getSpecUrl(element);
    dataDetail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;

    return dataDetail;
  }

  /**
   * Stock counterpart: a new detail takes the model's cost basis as both skuCost and
   * purchaseOrigionPrice. When purchase prices are allowed it also gets the unit cost as
   * purchasePrice, or 0 for gifts.
   */
  private StockOrderProduct.Detail initStockOrderDataDetail(SpecElement spec1Element, StockOrderProduct.Detail dataDetail) {
    if (dataDetail == null) {
      dataDetail = getDataDetail(spec1Element, productExtend.stockOrderProduct.skuList);
      if (dataDetail == null) {
        StockOrderProduct.Detail newDetail = new StockOrderProduct.Detail();
        newDetail.hasUpdatePrice = false;
        newDetail = (StockOrderProduct.Detail) ProductUtils.fillOrderDetailSku(newDetail, productExtend, getSpecElements(spec1Element));

        if (multiSpecPrice && spec1Element.productSkuModel != null) {
          newDetail.skuId = spec1Element.productSkuModel.skuId;
          // Example: a base cost of 2.5 sets both fields to 2.5, while purchasePrice with unit
          // ratio 12 becomes 30.0.
          newDetail.purchaseOrigionPrice = newDetail.skuCost = getStockSkuModelCost(spec1Element.productSkuModel);
          if(hasPurchasePrice) {
            newDetail.purchasePrice = isGift ? 0 : getStockSkuModelUnitCost(spec1Element.productSkuModel);
          }
        }

        productExtend.stockOrderProduct.skuList.add(newDetail);
        dataDetail = newDetail;
      }
    }

    dataDetail.image = getSpecUrl(spec1Element);
    dataDetail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;

    return dataDetail;
  }

  /**
   * Lookup only; stock-part details are not created here.
   */
  StockPartTaskProductExtend.SkuDetailsBean getInStockProductDetail(SpecElement spec1Element) {
    return getDataDetail(spec1Element, productExtend.stockPartProductDto.skuDetails);
  }

  /**
   * Transfer counterpart; new details get no price, and only the aux unit name is refreshed.
   */
  TransferOrderProduct.TransferSku initTransferOrderDataDetail(SpecElement element, TransferOrderProduct.TransferSku productSku) {
    TransferOrderProduct.TransferSku dataDetail = productSku;
    if (dataDetail == null) {
      dataDetail = getDataDetail(element, productExtend.transferOrderProductEntity.skuList);
      if (dataDetail == null) {
        TransferOrderProduct.TransferSku newDetail = new TransferOrderProduct.TransferSku();
        newDetail = (TransferOrderProduct.TransferSku) ProductUtils.fillOrderDetailSku(newDetail, productExtend, getSpecElements(element));
        productExtend.transferOrderProductEntity.skuList.add(newDetail);
        dataDetail = newDetail;
      }
    }

    dataDetail.auxiliaryUnitName = productExtend.product.auxiliaryUnitName;
    return dataDetail;
  }

  /**
   * 定位到指定规格并设置其数量
   *
   * @param specification 规格
   * @param scanCode      是否为扫码
   */
  public void setSkuLocationData(Element specification, boolean scanCode) {
    // Notifies the host, then looks for the row with the given element ID. Only a row whose
    // quantity field is on screen is handled; otherwise the host gets onSpecFlagChanged(false) at
    // once.
    hideKeyboard(true, true);
    if (specification != null) {
      for (int i = 0; i < getData().size(); i++) {
        SpecElement specElement = getData().get(i);
        if (specElement.elementId == specification.elementId) {
          // 只处理屏幕中可见的
          final NumberEditTextView etView = (NumberEditTextView) getViewByPosition(i, R.id.et_qty);
          if (etView != null) {
            final int index = i;
            // Waits 150 ms and fetches the view again, since the row may have been rebound or
            // scrolled away meanwhile; the host then learns whether the view was still there.
            etView.postDelayed(() -> {
              final NumberEditTextView etView1 = (NumberEditTextView) getViewByPosition(index, R.id.et_qty);
              if (etView1 != null) {
                OrderDetailSku input = getDataDetail(specElement, getOrderDetailSkuList());
                double num = 0;
                switch (type) {//规格的数量
                  case 0:
                  case 3:// 销售单
                  case 8:// 加工入库
                    // Example, type 0 with defaultQty 1: an existing 3 becomes 4 on a scan, and
                    // also on manual location unless saleOrderScan is 1, where it stays 3. A new
                    // row starts at 1 either way.
                    int defaultQty = 0;
                    if (this.orderSettingBean != null) {
                      if(type == 8){
                        defaultQty = orderSettingBean.defaultOutBoundQty;
                      }else{
                        defaultQty = orderSettingBean.defaultQty;
                      }
                    }
                    if (input != null) {
                      num = input.quantity;
                    } else {
                      num = defaultQty;
                    }
                    if (scanCode) {
                      if (input != null) {
                        num = DoubleUtils.add2(num, defaultQty);
                      }
                    } else {
                      if (input != null && this.orderSettingBean != null && this.orderSettingBean.saleOrderScan != 1) {
                        num = DoubleUtils.add2(num, defaultQty);
                      } else if (num == 0) {
                        num = defaultQty;
                      }
                    }
                    break;
                  case 1:  // 采购单
                    if (input != null) {//输入的数量
                      num = input.quantity;
                    } else {
                      num = this.orderSettingBean.defaultStockQty;
                    }
                    if (scanCode) {
                      if (input != null) {
                        // Scans on purchase orders add the non-zero default step, while manual
                        // location adds defaultStockQty.
                        num = DoubleUtils.add2(num, this.orderSettingBean.getNoneZeroDefaultQty(productExtend.product));
                      }
                    } else {
                      if (input != null && this.orderSettingBean.stockOrderScan != 1) {
                        num = DoubleUtils.add2(num, this.orderSettingBean.defaultStockQty);
                      } else if (num == 0) {
                        num = this.orderSettingBean.defaultStockQty;
                      }
                    }
                    break;
                  case 2: // 调拨单
                    if (input != null) {
                      num = input.quantity;
                    } else {
                      num = this.orderSettingBean.defaultTransferQty;
                    }
                    if (scanCode) {
                      if (input != null) {
                        num = DoubleUtils.add2(num, this.orderSettingBean.defaultTransferQty);
                      }
                    } else {
                      if (input != null && this.orderSettingBean.stockOrderScan != 1) {
                        num = DoubleUtils.add2(num, this.orderSettingBean.defaultTransferQty);
                      } else if (num == 0) {
                        num = this.orderSettingBean.defaultTransferQty;
                      }
                    }
                    break;
                  default:
                    break;
                }
                // Turns off show-on-focus during a scan so requestFocus does not open the
                // keyboard; it is turned back on below.
                if (this.keyboardUtil != null && scanCode) {
                  this.keyboardUtil.setShowOnFocus(false);
                }
                // setText fires the quantity watcher, so the new number is stored as if typed.
                etView1.setText(NumberFormatUtils.formatDecimal(num, mQtyScale));
                etView1.requestFocus();//让规格数量有焦点，可以输入
                etView1.selectAll();//直接选中数量
                if (this.keyboardUtil != null) {
                  if (!scanCode) {
                    //显示键盘
                    this.keyboardUtil.postShow();
                  } else {
                    //隐藏键盘
                    this.keyboardUtil.hideKeyboard();
                  }
                  this.keyboardUtil.setShowOnFocus(true);
                }
              }
              if (onNormalSpecViewListener != null) {
                onNormalSpecViewListener.onSpecFlagChanged(etView1 != null);
              }
            }, 150);
            return;
          }
          break;
        }
      }
    }
    if (onNormalSpecViewListener != null) {
      onNormalSpecViewListener.onSpecFlagChanged(false);
    }
  }

  /**
   * Opens the remark editor for a detail and writes the result back to both the label and
   * skuRemark. Does nothing without a current activity or detail. Types 0 and 3 send remark type
   * 27, all others 78.
   */
  public void toRemark(TextView tvSpecRemark, OrderDetailSku dataDetail) {
    Activity bottomActivity = KpActivityManager.getInstance().getLatestActivity();
    if (bottomActivity == null || dataDetail == null) {
      return;
    }
    Intent intent = new Intent(bottomActivity, AddRemarkActivity.class);
    int remarkType;
    switch (type) {
      case 0:
      case 3:
        remarkType = 27;
        break;
      default:
        remarkType = 78;
    }
    intent.putExtra("add_remark_type", remarkType);
    String remark = tvSpecRemark.getText().toString();
    // The placeholder label text is sent as an empty remark.
    remark = remark.equals(bottomActivity.getString(R.string.add_remark)) ? "" : remark;
    intent.putExtra("productRemark", remark);
    ActivityLauncher.forActivity(bottomActivity).startActivityForResult(intent, (resultCode, data) -> {
      if (resultCode == Activity.RESULT_OK && data != null) {
        String resultRemark = data.getStringExtra("productRemark");
        // An empty result shows the placeholder again.
        tvSpecRemark.setText(TextUtils.isEmpty(resultRemark) ? bottomActivity.getString(R.string.add_remark) : resultRemark);
        dataDetail.skuRemark = resultRemark;
      }
    });
  }

  /**
   * Set once any list given to setNewData contained an element with an image URI; decides whether
   * every row shows an image view.
   */
  private boolean havePictures;

  public boolean isOpenBatch() {
    return openBatch;
  }

  private void initBatch(BaseViewHolder baseViewHolder, SpecElement element, OrderDetailSku dataDetail) {
    // Batch controls show only while showBatch is on. Types 0 and 3 open a batch picker; types 1
    // and 6 use the stock batch summary views.
    TextView tvBatch = baseViewHolder.getView(R.id.tv_batch);
    tvBatch.setVisibility(showBatch ? View.VISIBLE : View.GONE);
    if (!showBatch) { // 条件不满足不显示批次
      return;
    }

    switch (type) {
      case 0:
      case 3:
        String batchStr;
        // The label shows the number of selected batches next to the selected_ text, or the
        // select_batch text when there are none.
        if (dataDetail != null && !((SaleOrderData.Detail) dataDetail).batchDetails.isEmpty()) {
          batchStr = String.format("%s(%s)", mContext.getString(R.string.selected_),
              ((SaleOrderData.Detail) dataDetail).batchDetails.size());
        } else {
          batchStr = mContext.getString(R.string.select_batch);
        }
        tvBatch.setText(batchStr);
        tvBatch.setOnClickListener(v -> {
          // Creates the detail if needed and resolves the SKU model that the dialog needs.
          SaleOrderData.Detail detailData = initSaleOrderDataDetail(element, (SaleOrderData.Detail) dataDetail);
          if (element.productSkuModel == null) {
            for (ProductSkuModel skuModel : productExtend.product.productSkuModels) {
              if (ElementSetUtils.hasDistinctElements(skuModel.elements,element, spec2Element, spec3Element)) {
                element.productSkuModel = skuModel;
                break;
              }
            }
          }
          // When batch choice is not enabled, the dialog is pinned to the cart's warehouse and its
          // selector is disabled.
          boolean isBatchEnabled = checkSaleOrderBatchEnabled();
          Warehouse tempWarehouse = null;
          if(!isBatchEnabled){
            ShoppingCart cart = DIProvider.getStockManager().getOrderManager().getCart();
            tempWarehouse = new Warehouse();
            tempWarehouse.warehouseId = cart.warehouseId;
            tempWarehouse.warehouseName = cart.warehouseName;
          }
          SpecificBatchesDialog dialog =
              new SpecificBatchesDialog(KpActivityManager.getInstance().getLatestActivity(), false,
                  detailData.skuId, productExtend.product, null);
          dialog.bind(detailData, element.productSkuModel, selectQtyUnit, tempWarehouse);
          // Confirmed batches replace the detail's list and update the label.
          dialog.setOnBatchesConfirmListener(batchDetails -> {
            detailData.batchDetails = batchDetails;
            String batchConfirmStr = !batchDetails.isEmpty() ? String.format("%s(%s)", mContext.getString(R.string.selected_), batchDetails.size())
                : mContext.getString(R.string.select_batch);
            tvBatch.setText(batchConfirmStr);
          });

          if(!isBatchEnabled) {
            dialog.setWarehouseSelectorEnabled(false);
          }
          dialog.showDialog();
        });
        break;
      case 1:  // 采购单
        initStockBatch(baseViewHolder, element, (StockOrderProduct.Detail) dataDetail);
        break;
      case 6:
        initInStockBatch(baseViewHolder, element, (StockPartTaskProductExtend.SkuDetailsBean) dataDetail);
        break;
      default:
        break;
    }
  }

  /**
   * Drafts always allow batch selection. Otherwise it needs a nonzero deliveryType and no sale
   * detail with a nonzero realDeliverQuantity. Example: a non-draft order with one detail already
   * delivered 1 returns false.
   */
  private boolean checkSaleOrderBatchEnabled() {
    ShoppingCart cart = DIProvider.getStockManager().getOrderManager().getCart();
    boolean isBatchEnabled = cart.isDraft();
    if (!isBatchEnabled) { // 非草稿单  则查看发货方式加载详情中商品所有实际发货数量都为0，
      isBatchEnabled = cart.deliveryType != 0;
      if(isBatchEnabled){
        for(SaleOrderData.Detail item : productExtend.saleProduct.details){
          if(item.realDeliverQuantity != 0){
            isBatchEnabled = false;
            break;
          }
        }
      }
    }
    return isBatchEnabled;
  }

  //采购单批次
  private void initStockBatch(BaseViewHolder baseViewHolder, SpecElement element,
      StockOrderProduct.Detail stockOrderItemDetail) {
    // Purchase rows show the batch summary only when a detail exists; tapping the label opens the
    // stock SKU dialog in either case.
    TextView tvBatch = baseViewHolder.getView(R.id.tv_batch);
    tvBatch.setText(R.string.update_batch);
    tvBatch.setVisibility(View.VISIBLE);
    baseViewHolder.setGone(R.id.bd_batch_date, stockOrderItemDetail != null);
    if (stockOrderItemDetail != null) {
      BatchDateView bdBatchDate = baseViewHolder.getView(R.id.bd_batch_date);
      boolean dateEnable = (productExtend.product.batchStatus & 4L) != 0;
      boolean numEnable = (productExtend.product.batchStatus & 2L) != 0;
      if (dateEnable) {
        bdBatchDate.setExpiryDate(stockOrderItemDetail.failureTime);
        bdBatchDate.setDateInProduced(stockOrderItemDetail.manufactureTime);
      }
      if (numEnable) {
        bdBatchDate.setBatchNum(stockOrderItemDetail.batchNo);
      }
      // Both flags give state 0, only the date flag gives 1, and anything else (number only or
      // neither) gives 2.
      int state = dateEnable && numEnable ? 0 : dateEnable ? 1 : 2;
      bdBatchDate.setState(state);
      bdBatchDate.setMoreVisible(false);
    }
    tvBatch.setOnClickListener(v -> {
      hideKeyboard(true, false);
      showUpdateStockSpecBottomDialog(baseViewHolder, element, stockOrderItemDetail);
    });
  }

  //库存任务单 -  采购入库
  private void initInStockBatch(BaseViewHolder baseViewHolder, SpecElement element,
      StockPartTaskProductExtend.SkuDetailsBean detailsBean) {
    // Stock-part rows show the summary and attach click handlers only when a detail exists;
    // tapping the label or the summary opens the stock SKU dialog.
    baseViewHolder.setGone(R.id.bd_batch_date, detailsBean != null);
    TextView tvBatch = baseViewHolder.getView(R.id.tv_batch);
    tvBatch.setText(R.string.update_batch);
    tvBatch.setVisibility(View.VISIBLE);
    if (detailsBean != null) {
      BatchDateView bdBatchDate = baseViewHolder.getView(R.id.bd_batch_date);
      boolean dateEnable = (productExtend.product.batchStatus & 4L) != 0;
      boolean numEnable = (productExtend.product.batchStatus & 2L) != 0;
      if (dateEnable) {
        bdBatchDate.setExpiryDate(detailsBean.failureTime);
        bdBatchDate.setDateInProduced(detailsBean.manufactureTime);
      }
      if (numEnable) {
        bdBatchDate.setBatchNum(detailsBean.batchNo);
      }
      int state = dateEnable && numEnable ? 0 : dateEnable ? 1 : 2;
      bdBatchDate.setState(state);
      bdBatchDate.setMoreVisible(false);
      tvBatch.setOnClickListener(v -> {
        hideKeyboard(true, false);
        showUpdateStockSpecBottomDialog(baseViewHolder, element, detailsBean);
      });

      bdBatchDate.setOnClickListener(v -> {
        hideKeyboard(true, false);
        showUpdateStockSpecBottomDialog(baseViewHolder, element, detailsBean);
      });

    }
  }

  private String getSpecUrl(SpecElement specElement) {
    // Picks the first non-empty URI from the row, then spec2, then spec3, and falls back to an
    // empty string.
    if (!TextUtils.isEmpty(specElement.uri)) {
      return specElement.uri;
    }

    if (spec2Element != null && !TextUtils.isEmpty(spec2Element.uri)) {
      return spec2Element.uri;
    }

    if (spec3Element != null && !TextUtils.isEmpty(spec3Element.uri)) {
      return spec3Element.uri;
    }

    return "";
  }

  private <T extends OrderDetailSku> T getDataDetail(SpecElement element, List<T> dataList) {
    // Linear scan that returns the first detail whose elements match the row plus the current
    // spec2/spec3 selection, or null when none does.
    for (T data : dataList) {
      if(ElementSetUtils.hasDistinctElements(data.elements,element, spec2Element, spec3Element)) {
        return data;
      }
    }

    return null;
  }

  private OrderDetailSku getOrderDetailSku(SpecElement element, OrderDetailSku dataDetail) {
    // Uses the detail captured at bind time and searches the list only when that is null.
    return dataDetail == null ? getDataDetail(element, getOrderDetailSkuList()) : dataDetail;
  }

  private List<? extends OrderDetailSku> getOrderDetailSkuList() {
    // Type 6 and any unlisted type get this empty list, so lookups through it return null.
    List<? extends OrderDetailSku> detailSkuList = new ArrayList<>();
    switch (type) {
      case 0:
      case 3:
      case 7:
      case 8:
        detailSkuList = productExtend.saleProduct.details;
        break;
      case 1:
        detailSkuList = productExtend.stockOrderProduct.skuList;
        break;
      case 2:
        detailSkuList = productExtend.transferOrderProductEntity.skuList;
        break;
      case 4:
        detailSkuList = productExtend.comboProductData.details;
        break;
      case 5:
        detailSkuList = productExtend.productLabel.details;
        break;
      default:
        break;
    }
    return detailSkuList;
  }

  private void changeColor(double num, SpecElement element, EditText etQty) {
    // Converts to base units and compares with the SKU's stock, turning the text red when it is
    // higher. Example: 2 in a unit with ratio 12 is 24, which shows red against stock 20. Only
    // type 0 with the preference compares against available stock.
    if(etQty != null){
      if(selectQtyUnit != null){  //换算成基本单位
        num = DoubleUtils.multiply2(num, selectQtyUnit.unitRatio);
      }
      int isCheckAvailable = (type == 0 && DIProvider.getPreferenceHelper().isAvailableStock1Enabled())?  1:0;
      double availableQty = ProductUtils.getSkuStockByElements(productExtend, warehouse,
          getSpecElements(element),
          isCheckAvailable != 0)[0];
      if (num > availableQty) {
        etQty.setTextColor(mContext.getResources().getColor(R.color.kpRed));
      } else {
        etQty.setTextColor(mContext.getResources().getColor(R.color.black));
      }
    }
  }

}
