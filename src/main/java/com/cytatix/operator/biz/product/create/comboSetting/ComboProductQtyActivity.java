/*
 * Lets the user enter a quantity for a combo product, either as one number in etQty or through the
 * spec view, pick a unit and a warehouse, and save the result to the product manager's combo
 * cache. initData configures the input and asks the presenter to load the product. The presenter
 * calls back onProductLoaded, which builds productExtend, restores the unit and quantity from
 * saved combo data, binds the spec view, loads warehouses and applies a scanned barcode. saveCombo
 * validates the quantity, rebuilds the combo details, stamps each one with unit and product
 * fields, then calls updateComboCache and closes the screen. The spec view's isReady decides which
 * input path is used throughout.
 */
package com.cytatix.operator.biz.product.create.comboSetting;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.databinding.ActivityComboProductQtyBinding;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.ComboProductData;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.Product.Unit;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.orderPlacingSpecView.OrderPlacingSpecView;
import com.cytatix.operator.widget.orderPlacingSpecView.SpecListenerUtils;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import app.keyboard.NumberKeyboardHelper;
import app.model.Selectable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ComboProductQtyActivity extends ComboProductQtyBaseActivity
    implements ComboProductQtyView, OrderPlacingSpecView.OrderPlacingSpecListener,
    View.OnClickListener {

  @Inject
  AppManager settingManager;
  @Inject
  ProductManager productManager;
  @Inject
  ComboProductPresenterImpl comboPresenter;

  /**
   * Index into product.unitList; it is set in onProductLoaded and applyUnit and copied onto every
   * saved detail.
   */
  private int selectedUnitIndex;
  private Product product;
  private ProductExtend productExtend;
  /**
   * The warehouse whose label is shown in both stock rows; it is chosen in loadWarehouses and
   * replaced by onWarehouseSelected.
   */
  private Warehouse selectedWarehouse;
  /**
   * Stays null on known POS devices, where soft input is disabled instead, so callers check it for
   * null.
   */
  private NumberKeyboardHelper keyboardHelper;
  /**
   * Created only when there are several warehouses and the department flag is set, so the click
   * handlers check it for null.
   */
  private SimpleListPopupWindow warehousePopup;
  /**
   * When true, saveCombo keeps each detail's existing priceList instead of copying the unit's;
   * onProductLoaded sets it from bit 0x80 of productStatus.
   */
  private boolean keepPriceList = false;

  /**
   * Dialog selection path; it passes true to applyUnit, whereas the barcode path in selectUnit
   * passes false.
   */
  private void onUnitSelected(int index, Selectable item) {
    applyUnit(index, true);
  }

  /**
   * Runs through post after onProductLoaded; the null check covers a binding that is gone by the
   * time the posted call runs.
   */
  private void focusQtyInput() {
    if (binding != null) {
      binding.etQty.requestFocus();
      binding.etQty.selectAll();
    }
  }

  /**
   * Without a ready spec view, the quantity comes from etQty; otherwise it is the spec view's
   * total. A zero quantity is rejected unless, in table mode, a non-total row has a value, or, in
   * the other spec mode, an existing detail has a nonzero quantity.
   */
  private void saveCombo() {
    double qty;
    if (!binding.spec.isReady()) {
      //读取统一数量填入
      qty = NumberUtils.parseDouble(binding.etQty.getText().toString());
    } else {
      qty = binding.spec.getTotalQty();
    }
    if (qty == 0) {
      if (!binding.spec.isReady()) {
        showToastResId(R.string.input_qty_hint);
        binding.etQty.selectAll();
        return;
      }
      if (binding.spec.isTableMode()) {
        boolean hasValue = false;
        for (OrderDetailSku groupDetail : binding.spec.getItemDetailList()) {
          if (!groupDetail.isTotal() && groupDetail.getValue() != 0 && groupDetail.getValue() != 0) {
            hasValue = true;
            break;
          }
        }
        if (!hasValue) {
          showToastResId(R.string.input_qty_hint);
          return;
        }
      } else {
        boolean hasValue = false;
        for (SubProduct orderDetailSku : productExtend.comboProductData.details) {
          if (orderDetailSku.quantity != 0) {
            hasValue = true;
            break;
          }
        }
        if (!hasValue) {
          showToastResId(R.string.input_qty_hint);
          return;
        }
      }
    }

    // On the plain path, a single detail for the first SKU is created only when none exist. In
    // table mode, all details are replaced by the non-total rows that have a value, with each
    // value copied into quantity. The other spec mode keeps the details unchanged.
    if (!binding.spec.isReady()) {
      if (productExtend.comboProductData.details.isEmpty()) {
        SubProduct subProduct = new SubProduct();
        subProduct.quantity = qty;
        if (!product.productSkuModels.isEmpty()) {
          subProduct.skuId = product.productSkuModels.get(0).skuId;
        }
        productExtend.comboProductData.details.add(subProduct);
      }
    } else {
      if (binding.spec.isTableMode()) {
        productExtend.comboProductData.details.clear();
        for (OrderDetailSku groupDetail : binding.spec.getItemDetailList()) {
          if (!groupDetail.isTotal() && groupDetail.getValue() != 0) {
            groupDetail.quantity = groupDetail.getValue();
            productExtend.comboProductData.details.add((SubProduct) groupDetail);
          }
        }
      }
    }

    Unit unit = product.unitList.get(selectedUnitIndex);
    // An iterator is used so zero-quantity details can be removed inside the loop. Details with no
    // elements take the overall quantity, so typing 5 on the plain path sets the single detail to
    // 5, while a total of 0 removes such details.
    for (Iterator<SubProduct> it = productExtend.comboProductData.details.iterator();
        it.hasNext();
    ) {
      SubProduct orderDetailSku = it.next();
      if (orderDetailSku.elements.isEmpty()) {
        orderDetailSku.quantity = qty;
      }

      if (orderDetailSku.quantity == 0) {
        it.remove();
      } else {
        orderDetailSku.unitIndex = selectedUnitIndex;
        orderDetailSku.unitName = unit.unitName;
        orderDetailSku.unitRatio = unit.unitRatio;
        // The unit's priceList is copied only when keepPriceList is false.
        if (!keepPriceList) {
          orderDetailSku.priceList = unit.priceList;
        }
        orderDetailSku.productName = product.productName;
        orderDetailSku.productNo = product.productNo;
        orderDetailSku.productAttr1 = product.productAttr1;
        orderDetailSku.productAttr2 = product.productAttr2;
        orderDetailSku.productAttr3 = product.productAttr3;
        orderDetailSku.productAttr4 = product.productAttr4;
        orderDetailSku.productAttr5 = product.productAttr5;
        orderDetailSku.productAttr6 = product.productAttr6;
        orderDetailSku.productAttr7 = product.productAttr7;
        orderDetailSku.productAttr8 = product.productAttr8;

        orderDetailSku.productId = product.productId;
        orderDetailSku.video = product.video;
        orderDetailSku.imageList = product.imageList;
      }
    }
    // Writes productExtend to the combo cache, then leaves the screen.
    productManager.updateComboCache(productExtend);
    onBackPressed();
  }

  /**
   * Does nothing for one unit or none. The list handed to the dialog is built from
   * SerializeUtils.copyObject of unitList, with the current unit marked as selected.
   */
  private void showUnitDialog() {
    if (product.unitList.size() <= 1) {
      return;
    }
    List<Unit> unitList = new ArrayList<>((Collection<Unit>) SerializeUtils.copyObject(product.unitList));
    unitList.get(selectedUnitIndex).setSelected(true);
    BottomListDialog<Unit> dialog = new BottomListDialog<>(this, unitList, getString(R.string.select_unit), R.style.BottomDialog);
    dialog.setOnItemSelectedListener(this::onUnitSelected);
    dialog.show();
  }

  /**
   * Makes the plain total label visible when the spec view is not ready, or the spec view's own
   * label otherwise, and writes the same text to both.
   */
  private void showQtyTotal(double qty) {
    if (!binding.spec.isReady()) {
      binding.tvQtyTotal.setVisibility(View.VISIBLE);
    } else {
      binding.spec.getQtyTotalSpecView().setVisibility(View.VISIBLE);
    }
    String s = String.format("%s: %s", getString(R.string.qty_total),
        ProductUtils.formatQuantity(qty, product, getQuantityDecimals()));
    binding.tvQtyTotal.setText(s);
    binding.spec.getQtyTotalSpecView().setText(s);
  }

  /**
   * Both total labels are hidden first. They are shown again only when getUnitQtyIfFull returns
   * something other than -1 for the typed quantity and the current unit.
   */
  private void updateQtyTotal(double qty) {
    if (binding == null) {
      return;
    }
    binding.tvQtyTotal.setVisibility(View.GONE);
    binding.spec.getQtyTotalSpecView().setVisibility(View.GONE);

    double unitQtyIfFull =
        ProductUtils.getUnitQtyIfFull(product, qty, selectedUnitIndex);
    if (unitQtyIfFull != -1) {
      showQtyTotal(unitQtyIfFull);
    }
  }

  /**
   * Both stock labels show the selected warehouse's name, which getWarehouseList has suffixed with
   * its stock. The spec view is told the warehouse only when it is ready.
   */
  private void showWarehouseStock() {
    binding.tvTotalStock.setText(selectedWarehouse.warehouseName);
    binding.tvTotalStock1.setText(selectedWarehouse.warehouseName);

    if (binding.spec.isReady()) {
      binding.spec.setWarehouse(selectedWarehouse);
    }
  }

  private void selectUnit(int index) {
    applyUnit(index, false);
  }

  /**
   * Stores the index, then refreshes the unit price at quantity 1.0 with the default price type,
   * the unit label and the spec view's unit; isCustomSearch is forwarded to spec.setUnit.
   */
  private void applyUnit(int index, boolean isCustomSearch) {
    selectedUnitIndex = index;
    Unit unit = product.unitList.get(index);
    binding.pdView.setUnitPrice(unit, 1.0, ProductUtils.getDefaultPriceTypeIndex(),
        getPriceDecimals());
    binding.tvQtyUnit.setText(unit.unitName);
    binding.spec.setUnit(unit, isCustomSearch);
  }

  @Override
  public void onSpecClosed() {
    SpecListenerUtils.notifySecond(this);
  }

  @Override
  protected ComboProductPresenter createPresenter() {
    return comboPresenter;
  }

  @Override
  public void onSpecDetailClick() {
    SpecListenerUtils.notifyFourth(this);
  }

  @Override
  public void onTotalChanged(double total) {
  }

  @Override
  public void onUnitSwitch() {
    showUnitDialog();
  }

  /**
   * Other methods read product and productExtend, which are first set here. The combo data from
   * the product manager goes through SerializeUtils.copyObject before it is kept in productExtend.
   */
  @Override
  public void onProductLoaded(Product product) {
    this.product = product;
    if ((product.productStatus & 0x80L) != 0) {
      keepPriceList = true;
    } else {
      keepPriceList = false;
    }
    productExtend = new ProductExtend();
    productExtend.product = product;
    productExtend.comboProductData =
        (ComboProductData) SerializeUtils.copyObject(productManager.getComboProductData(productExtend.product, true));

    // Falls back to unit 0 when the default index is out of range; for example, a default of 3
    // with two units gives 0.
    selectedUnitIndex =
        product.productDefaultUnitIndex < product.unitList.size() ? product.productDefaultUnitIndex
            : 0;
    Unit unit = product.unitList.get(selectedUnitIndex);
    binding.pdView.bindProduct(product, 4,
        getPriceDecimals(), getQuantityDecimals());
    // Saved combo details override the unit with the first detail's unitIndex when that index is
    // in range, and prefill etQty with totalQty.
    if (!productExtend.comboProductData.details.isEmpty()) {
      int index = productExtend.comboProductData.details.get(0).unitIndex;
      if (index < product.unitList.size()) {
        selectedUnitIndex = index;
        unit = product.unitList.get(index);
      }

      binding.etQty.setText(NumberFormatUtils
          .formatDecimal(productExtend.comboProductData.totalQty, getQuantityDecimals()));
    }

    if (!TextUtils.isEmpty(unit.unitName)) {
      binding.tvQtyUnit.setText(unit.unitName);
    }

    // The unit arrow is hidden when there is nothing to switch to; showUnitDialog also returns
    // early in that case.
    if (product.unitList.size() <= 1) {
      binding.ivQtyUnit.setVisibility(View.GONE);
    }

    // isReady is checked only after this bindProduct call, and loadWarehouses relies on it through
    // showWarehouseStock.
    binding.spec.bindProduct(productExtend, getPriceDecimals(),
        getQuantityDecimals(), binding.llQty,
        binding.etQty, keyboardHelper,
        4
    );
    binding.spec.setOrderSettingBean(BasicDataManager.getOrderSetting());
    //选中
    binding.spec.setUnit(unit, false);

    loadWarehouses();
    // With a ready spec view, the plain stock row is hidden and the spec storage row appears only
    // under the department flag. Otherwise the plain input gets the number keyboard, if one
    // exists.
    if (binding.spec.isReady()) {
      binding.spec.setOnOrderPlacingSpecClickListener(this);
      binding.rlStock.setVisibility(View.GONE);
      if (settingManager.getSyncManager().hasDepartmentFlag()) {
        binding.rlSpecStorage.setVisibility(View.VISIBLE);
      }
    } else {
      binding.rlStock.setVisibility(View.VISIBLE);
      binding.rlSpecStorage.setVisibility(View.GONE);
      // attach keyboard helper with our quantity edit text view
      if (keyboardHelper != null) {
        keyboardHelper.attach(binding.etQty);
        keyboardHelper.postShow();
      }
    }

    // Runs after the default and saved units are applied, so a matching barcode overrides them.
    handleBarcodeIntent();

    // Added after the setText above, so the prefilled text does not trigger updateQtyTotal; later
    // edits do.
    binding.etQty.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        double qty = NumberUtils.parseDouble(s.toString());
        updateQtyTotal(qty);
      }
    });

    // Posting defers focus and select-all until the current UI work has finished.
    binding.etQty.post(this::focusQtyInput);
  }

  @Override
  public void onBackRequested() {
    onBackPressed();
  }

  @Override
  public void onSpecReset() {
    SpecListenerUtils.notifyThird(this);
  }

  @Override
  public void onExpandChanged(boolean isExpand) {
    SpecListenerUtils.notifyFifth(this, isExpand);
  }

  @Override
  protected void onPostInit() {
    // onClick dispatches these four views by id.
    setClickListeners(this, binding.llQtyUnit,
        binding.llTotalStock,
        binding.llTotalStock1,
        binding.tvSave);
  }

  /**
   * On known POS devices soft input is disabled and no keyboard helper is created. etQty selects
   * all on focus and gets a decimal filter using the quantity decimal count. The product id extra
   * defaults to 0 when it is absent.
   */
  @Override
  protected void initData() {
    if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
      EditTextUtils.disableSoftInput(binding.etQty);
    } else {
      keyboardHelper = new NumberKeyboardHelper(this);
      keyboardHelper.setResetTextOnShow(true);
    }
    //每次进入，默认全选第一个输入框
    binding.etQty.setSelectAllOnFocus(true);
    binding.etQty.selectAll();
    EditTextUtils.setDecimalFilter(binding.etQty, 8, getQuantityDecimals());

    presenter.loadProduct(getIntent().getLongExtra("product_id", 0L));
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_qty_unit:
        showUnitDialog();
        break;
      case R.id.ll_total_stock:
        if (warehousePopup != null) {
          warehousePopup.show(this, binding.rlStock);
        }
        break;
      case R.id.ll_total_stock1:
        if (warehousePopup != null) {
          warehousePopup.show(this, binding.rlSpecStorage);
        }
        break;
      case R.id.tv_save:
        saveCombo();
        break;
    }
  }

  @Override
  public void onSpecCleared() {
    SpecListenerUtils.notifyFirst(this);
  }

  @Override
  protected ActivityComboProductQtyBinding createBinding() {
    return ActivityComboProductQtyBinding.inflate(getLayoutInflater());
  }

  /**
   * Scans units in order, and each unit's barcodes in order. The first unit holding a barcode
   * equal to the barcode extra is selected; with no match, the unit stays as it is.
   */
  private void handleBarcodeIntent() {
    String barCode = getIntent().getStringExtra("barcode");
    if (!TextUtils.isEmpty(barCode)) {
      for (int i = 0; i < product.unitList.size(); i++) {
        Unit unit = product.unitList.get(i);
        for (int j = 0; j < unit.barcodeList.size(); j++) {
          if (unit.barcodeList.get(j).barcodeValue.equals(barCode)) {
            selectUnit(i);
            return;
          }
        }
      }
    }
  }

  /**
   * Stock totals are computed only under the department flag; otherwise null is passed, which
   * getWarehouseList does not read in that case. A null or empty list falls back to the sync
   * manager's first warehouse; otherwise the first entry is chosen.
   */
  private void loadWarehouses() {
    boolean hasDepartment = settingManager.getSyncManager().hasDepartmentFlag();
    double[] stocks = hasDepartment ? ProductUtils.calcTotalStocks(product) : null;
    List<Warehouse> warehouseList =
        presenter.getWarehouseList(product, stocks, getQuantityDecimals());
    if (warehouseList == null || warehouseList.size() == 0) {
      selectedWarehouse = settingManager.getSyncManager().getFirstWarehouse();
    } else {
      selectedWarehouse = warehouseList.get(0);
      // there are warehouses and the department open, support select warehouse
      if (warehouseList.size() > 1 && hasDepartment) {
        selectedWarehouse.setSelected(true);
        // A stored id replaces the default when it matches an entry. It is parsed with
        // Long.parseLong, which matches the String.valueOf form written by onWarehouseSelected.
        String local =
            DataManager.getInstance().getStoredValue("local.order.combo.product.warehouse", false);
        if (!TextUtils.isEmpty(local)) {
          long localId = Long.parseLong(local);
          for (Warehouse warehouse : warehouseList) {
            if (warehouse.warehouseId == localId) {
              this.selectedWarehouse.setSelected(false);
              this.selectedWarehouse = warehouse;
              this.selectedWarehouse.setSelected(true);
              break;
            }
          }
        }
        warehousePopup = new SimpleListPopupWindow(this, warehouseList);
        warehousePopup
            .setOnItemSelectListener((pos, object) -> onWarehouseSelected(pos, (Warehouse) object));
      }
    }

    // Without the department flag no warehouse is shown: the drop arrows and the spec storage row
    // are hidden, and the label shows the product's overall stock.
    if (hasDepartment) {
      showWarehouseStock();
      binding.ivDrop.setVisibility(View.VISIBLE);
      binding.ivDrop1.setVisibility(View.VISIBLE);
    } else {
      binding.ivDrop.setVisibility(View.GONE);
      binding.ivDrop1.setVisibility(View.GONE);
      binding.rlSpecStorage.setVisibility(View.GONE);
      binding.tvTotalStock
          .setText(
              String.format("%s:  %s", getString(R.string.reality_stock),
                  ProductUtils.formatStock(product, getQuantityDecimals())));
    }
  }

  private void onWarehouseSelected(int position, Warehouse warehouse) {
    selectedWarehouse = warehouse;
    showWarehouseStock();
    // remember the selected warehouse
    DataManager.getInstance().putStoredValue("local.order.combo.product.warehouse",
        String.valueOf(selectedWarehouse.warehouseId), false);
  }
}
