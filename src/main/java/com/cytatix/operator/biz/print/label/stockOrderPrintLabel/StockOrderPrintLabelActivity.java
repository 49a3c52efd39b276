/*
 * Lets the user pick stock-order products, set how many labels each gets, and print them. Products
 * arrive serialized in the intent from startWithProducts, or, without that extra, from
 * presenter.loadCart, which calls back showCartItems. Per-product label state lives in
 * selectedLabels, keyed by stockOrderProductId. That same map is handed to the adapter, which
 * edits it as quantities are typed in rows. Printing flattens selected labels into a list for
 * presenter.printLabels. The presenter's showPrintedItems then starts LabelPrintService and resets
 * the selection. Typed search and scans filter the full product list through ProductManager.
 */
package com.cytatix.operator.biz.print.label.stockOrderPrintLabel;

import app.keyboard.NumberKeyboardHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.print.label.BatchUpdateLabelDialog;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.PrintJobCache;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.databinding.ActivityStockOrderPrintLabelBinding;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener;

public class StockOrderPrintLabelActivity extends HiltStockOrderPrintLabelActivity
    implements StockOrderPrintLabelView, KeyLifecycleListener.ScanCallback {

  @Inject
  ProductManager productSearchManager;

  @Inject
  StockOrderPrintLabelPresenterImpl presenter;
  private StockOrderPrintLabelAdapter adapter;
  private NumberKeyboardHelper keyboardUtil = null;
  private List<ProductExtend> productList = null;

  /**
   * Entries are never removed, and deselection only clears ProductLabel.selected. A product
   * therefore keeps its edited counts while it is deselected or filtered out of view.
   */
  private final LongSparseArray<ProductLabel> selectedLabels = new LongSparseArray<>();

  public static void start(Activity activity) {
    startWithProducts(activity, null);
  }

  /**
   * A null list starts the activity without the extra, so initView loads the cart instead. Every
   * quantity is passed through Math.abs, so negative use quantities become positive label counts.
   */
  public static void startWithProducts(Activity activity, List<StockPartTaskProductExtend> products) {
    Intent intent = new Intent(activity, StockOrderPrintLabelActivity.class);
    if (products != null) {
      List<ProductExtend> productExtendList = new ArrayList<>();
      for (StockPartTaskProductExtend p : products) {
        ProductExtend productExtend = new ProductExtend();
        productExtend.product = p.product;
        productExtend.stockOrderProduct = new StockOrderProduct();
        productExtend.stockOrderProduct.quantityUnitName = p.partProduct.quantityUnitName;
        productExtend.stockOrderProduct.quantity = Math.abs(p.partProduct.getUseQuantity());
        productExtend.stockOrderProduct.stockOrderProductId = p.partProduct.stockOrderProductId;

        for (StockPartTaskProductExtend.SkuDetailsBean d : p.partProduct.skuDetails) {
          StockOrderProduct.Detail detail = new StockOrderProduct.Detail();
          detail.skuId = d.skuId;
          detail.elements = d.elements;
          detail.quantity = Math.abs(d.getUseQuantity());

          productExtend.stockOrderProduct.skuList.add(detail);
        }

        productExtendList.add(productExtend);
      }
      // This is reached only for a non-null but empty list, in which case the activity is not
      // started at all.
      if (productExtendList.isEmpty()) {
        ToastUtils.showShortRes(R.string.choose_product);
        return;
      }

      // The extra key must match the one read in initView.
      intent.putExtra("productExtendList", SerializeUtils.serialize(productExtendList));
    }
    activity.startActivity(intent);
  }

  @Override
  public void showCartItems(List<ProductExtend> products) {
    // The unfiltered list is kept as the source that later searches filter from.
    productList = products;
    adapter.setNewData(products);
    // 默认全选中
    setAllSelected(true);
  }

  @Override
  public void showPrintedItems(List<ProductLabel> products) {
    startPrintService(products);
  }

  /**
   * Selecting all touches only the items currently in the adapter, which may be a filtered subset.
   * Those items get a new label or have their existing label re-selected. Deselecting clears every
   * label in the map, including hidden ones.
   */
  public void setAllSelected(boolean allSelected) {
    if (allSelected) {
      for (ProductExtend p : adapter.getData()) {
        ProductLabel label = selectedLabels.get(p.stockOrderProduct.stockOrderProductId);
        if (label == null) {
          addProductLabel(p);
        } else {
          label.selected = true;
        }
      }
    } else {
      clearSelection();
    }
    adapter.notifyDataSetChanged();
    updateSelectCount();
  }

  /**
   * The label count is the stock quantity converted to the display unit when the unit ratio
   * exceeds 1, formatted with no decimals, and parsed back to an int. For example, quantity 24
   * with ratio 12 gives 2 labels.
   */
  private void addProductLabel(ProductExtend p) {
    ProductLabel label = ProductLabel.createProductLabel(p.product, 0);

    double qty = p.stockOrderProduct.quantity;
    if (p.stockOrderProduct.quantityUnitRatio > 1) {
      qty = DoubleUtils.divide2(qty, p.stockOrderProduct.quantityUnitRatio);
    }
    label.times = NumberUtils.parseInt(NumberFormatUtils.formatDecimal(Math.abs(qty), 0));

    label.selected = true;
    label.totalQty = label.times;
    label.unitIndex = p.stockOrderProduct.quantityUnitIndex;

    // Bit 4 of productStatus marks SKU products, the same bit the adapter uses to show the spec
    // chooser. The SKU list goes through SerializeUtils.copyObject before it is added to
    // label.details.
    if ((p.product.productStatus & 4L) != 0) {
      List<StockOrderProduct.Detail> detailList = SerializeUtils.copyObject(p.stockOrderProduct.skuList);
      label.details.addAll(detailList);
    }
    selectedLabels.put(p.stockOrderProduct.stockOrderProductId, label);
  }

  @Override
  protected StockOrderPrintLabelPresenter createPresenter() {
    return presenter;
  }

  @Override
  public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
    return this;
  }

  public void updateSelectCount() {
    binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
  }

  /**
   * Plain labels get times and totalQty set to vol. SKU labels get every detail quantity set to
   * vol, and totalQty becomes vol times the detail count. For example, three SKUs with vol 5 give
   * totalQty 15. For SKU labels, times is left unchanged.
   */
  private void setVolumeForSelected(int vol) {
    for (int i = 0; i < selectedLabels.size(); i++) {
      ProductLabel label = selectedLabels.valueAt(i);
      if (label.selected) {
        if (label.details.isEmpty()) {
          label.totalQty = vol;
          label.times = vol;
          continue;
        }

        // SKU产品
        label.totalQty = 0;
        for (OrderDetailSku detailSku : label.details) {
          detailSku.quantity = vol;
          label.totalQty += vol;
        }
      }
    }

    adapter.notifyDataSetChanged();
  }

  @Override
  protected void afterInit() {
    binding.llAllSelect.setOnClickListener(this::onSelectAllClicked);
    binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);
    binding.tvVolumeSet.setOnClickListener(this::showVolumeDialog);
    binding.tvPrint.setOnClickListener(this::onPrintClicked);
    binding.ivSearch.setOnClickListener(this::showSearchBar);
    binding.actionBar.getLeftRelativeLayout().setOnClickListener(this::onBackClicked);
    binding.actionBar.setRightOnClickListener(this::openScanner);
    binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        loadSearchResults(s.toString(), false);
      }
    });
  }

  private void onSelectAllClicked(View v) {
    binding.cbAllSelect.toggle();
  }

  private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
    setAllSelected(isChecked);
  }

  private void showVolumeDialog(View v) {
    if (getSelectedCount() == 0) {
      showToastResId(R.string.choose_product);
      return;
    }
    // This counts the print lines that will be affected: one per plain label and one per SKU
    // detail. For example, two plain labels plus one label with three SKUs give 5.
    int qty = 0;
    for (int i = 0; i < selectedLabels.size(); i++) {
      ProductLabel label = selectedLabels.valueAt(i);
      if (label.selected) {
        if (label.details.isEmpty()) {
          qty++;
          continue;
        }

        qty += label.details.size();
      }
    }

    BatchUpdateLabelDialog dialog = new BatchUpdateLabelDialog(this, qty);
    dialog.setCallback(this::setVolumeForSelected);
    dialog.showDialog();
  }

  private void onPrintClicked(View v) {
    printSelectedLabels();
  }

  private void showSearchBar(View v) {
    binding.llSearch.setVisibility(View.VISIBLE);
    EditTextUtils.showKeyboard(binding.etSearch);
  }

  private void onBackClicked(View v) {
    // Back first closes an open search bar and only leaves the screen when no search is showing.
    if (binding.llSearch.getVisibility() == View.VISIBLE) {
      closeSearch();
    } else {
      onBackPressed();
    }
  }

  private void openScanner(Object v) {
    ScanHelper.startScan(this, 6);
  }

  public int getSelectedCount() {
    int picked = 0;
    for (int i = 0; i < selectedLabels.size(); i++) {
      if (selectedLabels.valueAt(i).selected) {
        picked++;
      }
    }
    return picked;
  }

  /**
   * 获取被选中的项
   */
  private void printSelectedLabels() {
    List<ProductLabel> selectedList = new ArrayList<>();
    int printedQty = 0;
    for (int i = 0; i < selectedLabels.size(); i++) {
      ProductLabel label = selectedLabels.valueAt(i);
      if (label.selected) {
        if (label.details.isEmpty()) {
          if (label.times != 0) {
            selectedList.add(label);
            printedQty += label.times;
          }
        } else {
          // SKU标签
          for (OrderDetailSku detailSku : label.details) {
            if (detailSku.quantity != 0) {
              ProductLabel detailLabel = new ProductLabel();
              detailLabel.skuId = detailSku.skuId;
              detailLabel.productId = label.productId;
              detailLabel.times = (int) detailSku.quantity;
              detailLabel.unitIndex = label.unitIndex;

              selectedList.add(detailLabel);
              printedQty += detailLabel.times;
            }
          }
        }
      }
    }

    presenter.printLabels(selectedList, printedQty);
  }

  private void startPrintService(List<ProductLabel> products) {
    Intent intent = new Intent(this, LabelPrintService.class);
    Bundle bundle = new Bundle();
    bundle.putInt("handle_type", 1);
    // The list is not put in the intent. PrintJobCache stores it and returns a long key, which the
    // service receives under print_info_key.
    bundle.putLong("print_info_key", PrintJobCache.getInstance().cacheList(products));
    intent.putExtras(bundle);
    startService(intent);

    // After a print job starts, every selection is cleared and the search bar is reset.
    setAllSelected(false);
    closeSearch();
  }

  private void closeSearch() {
    clearSelection();
    binding.etSearch.setText("");
    // Unchecking select-all fires its listener if the box was checked, which runs
    // setAllSelected(false) as well.
    binding.cbAllSelect.setChecked(false);
    updateSelectCount();
    EditTextUtils.hideKeyboardFor(binding.etSearch);
    binding.llSearch.setVisibility(View.GONE);
    binding.ivEmptyImage.setVisibility(View.GONE);
  }

  /**
   * Filtering always runs against the full productList, not the current adapter data. A result
   * replaces the adapter data, clears all selections, and shows the empty image when nothing
   * matched. Errors leave the list unchanged.
   */
  private void loadSearchResults(String keyword, boolean exactMatchBarcode) {
    if (productList == null || productList.isEmpty()) {
      return;
    }
    productSearchManager.filterByKeyword(keyword, exactMatchBarcode, productList, new ResultCallback<List<ProductExtend>>() {
      @Override
      public void onResult(List<ProductExtend> result) {
        clearSelection();
        binding.cbAllSelect.setChecked(false);
        binding.ivEmptyImage.setVisibility(result == null || result.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setNewData(result);
        updateSelectCount();
      }

      @Override
      public void onError(Throwable e) {
      }
    });
  }

  private void clearSelection() {
    for (int i = 0; i < selectedLabels.size(); i++) {
      ProductLabel label = selectedLabels.valueAt(i);
      label.selected = false;
    }
  }

  @Override
  public void onScanned(String scannedContent) {
    binding.llSearch.setVisibility(View.VISIBLE);
    binding.etSearch.setTextNotNotify(scannedContent);
    binding.etSearch.selectAll();
    if (keyboardUtil != null) {
      keyboardUtil.hideKeyboard();
    }
    loadSearchResults(scannedContent, true);
  }

  @Override
  protected void initView() {
    // The key matches startWithProducts. The extra is absent when the activity is launched through
    // start, so productList stays null and the cart is loaded.
    byte[] products = getIntent().getByteArrayExtra("productExtendList");
    productList = (List<ProductExtend>) SerializeUtils.deserialize(products);

    // The on-screen number keyboard is created only on devices that are not recognized as known
    // POS devices. Otherwise keyboardUtil stays null when handed to the adapter.
    if (!DeviceProperties.DeviceChecks.isKnownPosDevice()) {
      keyboardUtil = new NumberKeyboardHelper(this);
      keyboardUtil.setHideOnFocusLoss(true);
      keyboardUtil.hideKeyboard();
    }

    binding.etSearch.setSelectAllOnFocus(true);

    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

    // The adapter receives the same selectedLabels instance, so quantities typed in rows are
    // visible to the print and count methods here.
    adapter = new StockOrderPrintLabelAdapter(R.layout.adapter_stock_order_print_label, selectedLabels, this, keyboardUtil);
    adapter.setOnItemChildClickListener(this::onItemChildClicked);
    binding.recyclerView.setAdapter(adapter);

    if (productList == null) {
      presenter.loadCart();
    } else {
      showCartItems(productList);
    }
  }

  private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
    ProductExtend product = this.adapter.getItem(position);
    if (product == null) {
      return;
    }

    // Before toggling one row, the listener is detached so that unchecking select-all does not run
    // setAllSelected(false), which would clear every other selection. The listener is then
    // attached again. A product without a label is added already selected.
    ProductLabel label = selectedLabels.get(product.stockOrderProduct.stockOrderProductId);
    if (label != null) {
      binding.cbAllSelect.setOnCheckedChangeListener(null);
      binding.cbAllSelect.setChecked(false);
      binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllToggled);
      label.selected = !label.selected;
    } else {
      addProductLabel(product);
    }

    this.adapter.notifyItemChanged(position);
    updateSelectCount();
  }

  private void onSelectAllToggled(CompoundButton buttonView, boolean isChecked) {
    setAllSelected(isChecked);
  }

  @Override
  public void onPrintSuccess() {
    // This is the same reset as after starting the print service: all labels are deselected and
    // the search is closed.
    setAllSelected(false);
    closeSearch();
  }

  @Override
  protected ActivityStockOrderPrintLabelBinding createBinding() {
    return ActivityStockOrderPrintLabelBinding.inflate(getLayoutInflater());
  }
}
