package com.cytatix.operator.biz.product.create;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import androidx.core.content.ContextCompat;

import app.model.ContentItem;
import app.model.Selectable;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.productDetail.AiSubjectTagAdapter;
import com.cytatix.operator.biz.supplier.SupplierListActivity;
import com.cytatix.operator.biz.supplier.show.SupplierNameShowAdapter;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.SupplierManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.BaseConst;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSupplierEntity;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.pojo.TaxRate;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.AiProductResult;
import com.cytatix.operator.remote.model.response.AiSubject;
import com.cytatix.operator.remote.model.response.OssRecord;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.ResourceHelper;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AIAddProductHintDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.ProductPopup;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import app.base.ResultCallback;

import scanner.ScannerHelper;

import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import dialog.RemarkDialog;

/**
 * 新建或编辑货品的 Activity
 */

public class AddProductActivity extends InjectableMvpActivity<AddProductPresenter> implements ScannerHelper.ScanCallback,
    MultiplePriceView.OnMultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

  public static final String PARAM_ADD_PRODUCT = "add_product";
  public static final String PARAM_PRODUCT_ID = "product_id";
  private static final String PARAM_BARCODE = "barcode";
  private static final String PARAM_COMBO = "combo";
  private static final String PARAM_MODEL = "model";
  public static final String PARAM_PRODUCT_NAME = "product_name";

  /**
   * With this entry type, extended data is saved through the stock variant of the presenter.
   */
  public static final int ENTRY_TYPE_INIT_STOCK = 2;

  @Inject
  AddProductPresenter addProductPresenter;
  @Inject
  BasicDataManager corporationManager;
  @Inject
  FileManager loadingManager;
  @Inject
  UserSession sessionManager;
  @Inject
  ResourceHelper resourceHelper;
  @Inject
  SupplierManager productManager;

  private boolean isAddMode;
  private boolean isCombo;

  private long productId;
  private int operationTag;
  private int entryType;

  private Product product;
  private boolean changed, saved;
  private String specKey1;
  private String specKey2;
  private String specKey3;

  private boolean historyUnitApplied = false;
  private boolean unitChanged = false;
  private boolean needSalePrice = true;
  private boolean keepUnits = true;
  private boolean pageReady;
  private CustomPriceAdapter customPriceAdapter;
  private CustomAttrAdapter attrAdapter;
  private ComboChildProductListAdapter comboChildAdapter;
  private RemarkDialog remarkDialog;
  private ProductPopup productPopup;

  private List cachedItems = new ArrayList<>();
  private List unitOptions;
  private String barcode;
  private PriceRatioSettingResp priceRatioSetting;
  private ProductSetting productSetting;

  private boolean showMultiplePrice = true;

  private boolean fromCopy;

  private String unitName = null;
  private boolean scannerSaving = false;
  private BottomListDialog taxRateDialog = null;
  private TaxRate selectedTaxRate = null;

  private String lastInputText;
  private boolean aiMode;
  private boolean hasEdited = false;
  private int maxImageCount = 6;
  private boolean aiHintShown = false;
  private AIAddProductHintDialog aiHintDialog = null;
  private boolean awaitingPhoto = false;
  private List<AiProductResult> aiSearchResults;
  private List<AiSubject> aiSubjects = new ArrayList<>();
  private boolean aiNameApplied = false;
  private String aiKeyword = "";

  /**
   * Returns without saving when the first flag is set. Otherwise the initial-stock entry type
   * saves through the stock variant and every other entry type through the regular product
   * variant.
   */
  private void saveExtend(boolean z1, boolean z2, double d2, ProductExtend productExtend) {
    if (z1) {
      return;
    }
    if (entryType == ENTRY_TYPE_INIT_STOCK) {
      presenter.saveStockProductExtend(productExtend);
    } else {
      presenter.saveProductExtend(productExtend);
    }
  }


  /**
   * 创建打开本页面的 Intent
   */
  public static Intent createIntent(Context context, long productId, String barcode, boolean addProductModifyAmount, boolean isCombo, int model, String name) {
    // Each argument is stored under its own key; the barcode, combo and model keys are private to
    // this class.
    Intent intent = new Intent(context, AddProductActivity.class);
    intent.putExtra(PARAM_PRODUCT_ID, productId);
    intent.putExtra(PARAM_ADD_PRODUCT, addProductModifyAmount);
    intent.putExtra(PARAM_COMBO, isCombo);
    intent.putExtra(PARAM_BARCODE, barcode);
    intent.putExtra(PARAM_MODEL, model);
    intent.putExtra(PARAM_PRODUCT_NAME, name);
    return intent;
  }



  private void updateBottomButtons() {
    // Three layouts: AI ordering with no matched product, AI ordering with a matched product
    // (which shows the save-and-place button), and normal saving.
    if (aiOrderPlacing) {
      if (aiProduct == null) {
        ((ActivityCreateProductBinding) binding).tvSaveAndPlacingTop.setVisibility(View.VISIBLE);
        ((ActivityCreateProductBinding) binding).tvSaveAndCopy.setVisibility(View.VISIBLE);
        ((ActivityCreateProductBinding) binding).tvConfirm.setVisibility(View.VISIBLE);

        ((ActivityCreateProductBinding) binding).tvConfirm.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.selector_orange_radius));
        ((ActivityCreateProductBinding) binding).tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
        ((ActivityCreateProductBinding) binding).tvSaveAndPlacing.setVisibility(View.GONE);
      } else {
        ((ActivityCreateProductBinding) binding).tvSaveAndPlacingTop.setVisibility(View.GONE);
        ((ActivityCreateProductBinding) binding).tvSaveAndCopy.setVisibility(View.GONE);
        ((ActivityCreateProductBinding) binding).tvConfirm.setVisibility(View.VISIBLE);
        ((ActivityCreateProductBinding) binding).tvConfirm.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_round_4dp_stroke_a3a3a3));
        ((ActivityCreateProductBinding) binding).tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.black));
        ((ActivityCreateProductBinding) binding).tvSaveAndPlacing.setVisibility(View.VISIBLE);
      }
    } else {
      ((ActivityCreateProductBinding) binding).tvSaveAndPlacingTop.setVisibility(View.GONE);
      ((ActivityCreateProductBinding) binding).tvSaveAndCopy.setVisibility(View.VISIBLE);
      ((ActivityCreateProductBinding) binding).tvConfirm.setVisibility(View.VISIBLE);
      ((ActivityCreateProductBinding) binding).tvSaveAndPlacing.setVisibility(View.GONE);
      ((ActivityCreateProductBinding) binding).tvConfirm.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.selector_orange_radius));
      ((ActivityCreateProductBinding) binding).tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

  }

  private List<String> tempList = new ArrayList<>();
  private boolean firstOpen = true;

  private void updateTipsForImages() {
    // Action 4 is recorded whenever an AI name was applied, before any check on the image lists.
    if (aiNameApplied) {
      recordAiAction(4);
    }
    // Nothing more is recorded when either the kept AI images or the current images are empty.
    if (tempList.isEmpty() || ((ActivityCreateProductBinding) binding).addImageView.getRealImageList().isEmpty()) {
      return;
    }
    for (String realImage : tempList) {
      if (((ActivityCreateProductBinding) binding).addImageView.getRealImageList().contains(realImage)) {
        // Action 5 is recorded at most once, on the first kept AI image still present among the
        // current images.
        recordAiAction(5);
        break;
      }
    }
  }

  private void toggleAiSubject(AiSubjectTagAdapter tagAdapter, int position) {
    String name = ((ActivityCreateProductBinding) binding).etProductName.getText().toString();
    String subject = aiSubjects.get(position).getSubject();
    String text;

    // Whether the subject is selected follows whether the current name contains its text, not the
    // tag's previous selected flag.
    if (name.contains(subject)) {
      name = LocaleUtils.replaceLast(name, subject + (LocaleUtils.isChinese() ? "" : " "), "").trim();
      text = LocaleUtils.replaceLast(name, subject, "").trim();
      aiSubjects.get(position).setSelected(false);
    } else {
      // Non-Chinese locales put a space between name and subject, so "Red" plus "Shirt" gives "Red
      // Shirt"; Chinese joins them with no separator.
      text = name + (LocaleUtils.isChinese() ? "" : " ") + subject;
      aiSubjects.get(position).setSelected(true);
    }

    ((ActivityCreateProductBinding) binding).etProductName.setText(text);
    // The cursor moves to the end because setText would otherwise leave it at the start.
    EditTextUtils.moveCursorToEnd(((ActivityCreateProductBinding) binding).etProductName);
    tagAdapter.notifyDataChanged();
  }

  private void uploadLocalImages() {
    // Nothing is converted while a photo is still awaited.
    if (awaitingPhoto) return;

    List<OssRecord> records = new ArrayList<>();
    HashMap map = loadingManager.getLocalToRemoteMap();

    for (String remoteKey : (Set<String>) map.keySet()) {
      String key = remoteKey.toString();
      // 修正协议头中缺失的斜杠
      String fixedKey = key.contains("http:/") && !key.contains("http://") ? key.replace("http:/", "http://") : key;
      // This checks the original key, not the http result; when the https condition fails, the
      // http rewrite from the line above is kept.
      fixedKey = key.contains("https:/") && !key.contains("https://") ? key.replace("https:/", "https://") : fixedKey;

      String value = (String) map.get(key);
      records.add(new OssRecord(fixedKey, value));
    }

    showToast("");
    // Success and failure continue with the same three steps; failure only adds a log line and a
    // toast. The page is marked changed only when at least one record was sent.
    loadingManager.insertFileRecords(records, new ResultCallback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp value) {
        AddProductActivity.this.dismissDialog();
        AddProductActivity.setHasChanged(AddProductActivity.this, !records.isEmpty());
        AddProductActivity.startLocalImageUpload(AddProductActivity.this);
        AddProductActivity.afterImagesConverted(AddProductActivity.this);
      }

      @Override
      public void onError(Throwable e) {
        AddProductActivity.this.dismissDialog();
        Logger.error("pfdev-AddProduct", "图片转存失败：" + e.getLocalizedMessage());
        ToastUtils.showShortRes(R.string.photos_convert_by_server_failed);
        Logger.info("pfdev-AddProduct", "开始上传本地图片");
        AddProductActivity.setHasChanged(AddProductActivity.this, !records.isEmpty());
        AddProductActivity.startLocalImageUpload(AddProductActivity.this);
        AddProductActivity.afterImagesConverted(AddProductActivity.this);
      }
    });
  }

  private List buildProductDataList(final Product product) {
    final List productList = new ArrayList<>();

    // A unit entry is built when there are several units, or a single unit with a non-empty name;
    // a lone unnamed unit is skipped.
    if (product.unitList.size() > 1 || (product.unitList.size() == 1 && !TextUtils.isEmpty(product.unitList.get(0).unitName))) {
      Map map = new HashMap<>();
      List<Product.Unit> unitList = (List<Product.Unit>) SerializeUtils.copyObject(product.unitList);
      for (Product.Unit unit : unitList) {
        // Ids, prices and barcodes are cleared on the list returned by copyObject, so the entry
        // keeps only unit names, order and the default unit index.
        unit.unitId = 0L;
        unit.priceId = 0L;
        unit.priceList.clear();
        unit.barcodeList.clear();
      }
      Product tempProduct = new Product();
      tempProduct.unitList = unitList;
      tempProduct.productDefaultUnitIndex = product.productDefaultUnitIndex;
      map.put("local.product.unit", tempProduct);
      productList.add(map);
    }
    if (!TextUtils.isEmpty(product.productName)) {
      // Each entry is a single-key map, and fields with empty text add no entry. The order is
      // unit, name, number, remark, then one entry per custom attribute.
      Map map = new HashMap<>();
      map.put("local.product.name", product.productName);
      productList.add(map);
    }

    if (!TextUtils.isEmpty(product.productNo)) {
      Map map = new HashMap<>();
      map.put("local.product.number", product.productNo);
      productList.add(map);
    }

    if (!TextUtils.isEmpty(product.productRemark)) {
      Map map = new HashMap<>();
      map.put("local.product.productRemark", product.productRemark);
      productList.add(map);
    }

    Stream.of(attrAdapter.getAttrs()).forEach(item -> putAttrValue(productList, (ContentItem) item));
    return productList;
  }

  private void onDismissClicked(View view) {
    aiProductDialog.dismiss();
  }

  private List combineSwitchList;
  private List deductionOptions;
  private MultipleChoiceDialog supplyCustomerDialog;
  private MultipleChoiceDialog cloudBuyDialog;

  private SupplierNameShowAdapter supplierAdapter;
  private List<SupplierName> suppliers = new ArrayList<>();
  private Supplier supplier;
  private long originProductId;
  private long defaultSupplierId = 0L;

  private void refreshCustomPrices(int position) {
    // A position of -1 refreshes every row. Prices are always read from the first unit's price
    // list, which must be at least as long as the adapter's list.
    if (position != -1) {
      customPriceAdapter.getItemAt(position)
          .setContent(NumberFormatUtils.formatDecimal(product.unitList.get(0).priceList.get(position).price, getScreenWidth()));
      customPriceAdapter.notifyItemChanged(position);
    } else {
      // With no adapter data there is nothing to refresh.
      if (customPriceAdapter.getDataList() == null) return;

      final int size = customPriceAdapter.getDataList().size();
      for (int i = 0; i < size; i++) {
        customPriceAdapter.getItemAt(i)
            .setContent(NumberFormatUtils.formatDecimal(product.unitList.get(0).priceList.get(i).price, getScreenWidth()));
      }
      customPriceAdapter.notifyDataSetChanged();
    }
  }

  private void confirmUseHistoryUnit(String item) {
    // Add mode applies the history unit at once. Edit mode asks first, and the left button leaves
    // the units unchanged.
    if (isAddMode) {
      applyHistoryProduct(item);
    } else {
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
          .setTitle(getString(R.string.use_history_unit_hint))
          .create(activity);
      dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override
        public void onRightClick(View view) {
          AddProductActivity.useHistoryUnit(AddProductActivity.this, item);
        }

        @Override
        public void onLeftClick(View view) {

        }
      });
      dialog.show();
    }
  }

  private void openSupplierPicker(int requestCode) {
    Intent intent = new Intent(activity, SupplierListActivity.class);
    intent.putExtra("search_supplier_name", true);
    intent.putExtra("supplier_edit", true);
    intent.putExtra("supplier_edit", true);
    // The request code doubles as the index into the supplier list.
    SupplierName supplierName = suppliers.get(requestCode);
    // The placeholder "add" row sends no preselected supplier.
    if (supplierName != null && !supplierName.isAdd) {
      intent.putExtra("select_supplier_lite", SerializeUtils.serialize(supplierName));
    }

    ActivityLauncher.forSupportActivity(activity).startActivityForResult(intent, (resultCode, data) -> onSupplierPicked(supplierName, requestCode, resultCode, data));
  }

  private AiProduct aiProduct;
  private boolean aiOrderPlacing;
  private AiSearchAdapter aiSearchAdapter;
  private ArrayList aiImages;
  private MyBottomSheetDialog aiProductDialog;

  private void onAiProductSelected(BaseQuickAdapter adapter, View view, int position) {
    // Keeps a single checked result by clearing every checked item before checking the tapped one.
    int oldSelected = -1;
    for (int i = 0; i < aiSearchResults.size(); i++) {
      if (aiSearchResults.get(i).isChecked()) {
        aiSearchResults.get(i).setChecked(false);
        aiSearchAdapter.notifyItemChanged(i);
        oldSelected = i;
      }
    }
    AiProductResult result = aiSearchResults.get(position);
    aiSearchResults.get(position).setChecked(true);
    aiSearchAdapter.notifyItemChanged(position);
    presenter.loadAiProductDetail(result);
    // Action 6 is recorded only when the selection changes. Tapping the already checked result
    // reloads its details but records nothing.
    if (oldSelected != position) {
      recordAiAction(6);
    }
    aiProductDialog.dismiss();
  }

  /**
   * 处理历史货品信息
   */
  private void applyHistoryProduct(String item) {
    try {
      // The flag is set before any change and reset if anything throws.
      historyUnitApplied = true;
      Product deserializedProduct = JsonHelper.getInstance().fromJson(item, Product.class);
      //获取当前界面的多价格数据，这里取第一个单位即可
      List<Product.Unit.Price> priceList = (List<Product.Unit.Price>) SerializeUtils.copyObject(product.unitList.get(0).priceList);
      //将所有多种价格的值置为0
      for (Product.Unit.Price price : priceList) {
        price.price = 0.0;
      }
      List<Barcode> mergedBarcodes = new ArrayList<>();
      //----填充选中的历史额外单位以及多种价格数据
      for (int i = 0; i < deserializedProduct.unitList.size(); i++) {
        Product.Unit unit = deserializedProduct.unitList.get(i);
        unit.unitIndex = i;
        // Each history unit gets its own copy of the zeroed list, so editing one unit's price
        // cannot alter another's.
        unit.priceList = (List<Product.Unit.Price>) SerializeUtils.copyObject(priceList);
      }
      //获取界面上所有条码
      for (Product.Unit unit : product.unitList) {
        mergedBarcodes.addAll(unit.barcodeList);
      }
      //将条码的单位索引置为0
      for (Barcode barcode : mergedBarcodes) {
        // All barcodes move to the first unit, so their index is reset to match it.
        barcode.unitIndex = 0;
      }
      //将界面上的条码放到第一个单位
      product.unitList = deserializedProduct.unitList;
      product.unitList.get(0).barcodeList = mergedBarcodes;
      // The minimum-order unit is reset to 0 because the old index may exceed the new unit count.
      product.productMoqUnitIndex = 0;
      product.productDefaultUnitIndex = deserializedProduct.productDefaultUnitIndex;
      //重置多种价格UI
      ((ActivityCreateProductBinding) binding).multiplePriceView.clearPriceItems();
      //刷新UI
      refreshUnitUi();
    } catch (Exception e) {
      historyUnitApplied = false;
      Logger.logThrowable(e);
    }
  }

  private void onMismatchClicked(View view) {
    // After a mismatch, the product is reset and any pending AI images are uploaded once; clearing
    // the list keeps a later mismatch from sending them again.
    reloadProduct(false);
    resetAiProducts("货品不匹配");
    updateBottomButtons();

    if (aiImages != null && !aiImages.isEmpty()) {
      presenter.uploadMedia(aiImages);
      aiImages = null;
    }

    aiProductDialog.dismiss();
  }

  private void updateMoqUnit(int index) {
    // An index past the end falls back to the first unit; with 3 units, index 3 becomes 0.
    if (index >= product.unitList.size()) {
      index = 0;
    }

    product.productMoqUnitIndex = index;
    Product.Unit unit = product.unitList.get(index);
    ((ActivityCreateProductBinding) binding).tvOrderQuantityThresholdUnit.setText(unit.unitName);

    ((ActivityCreateProductBinding) binding).sjiMouUnit.setSettingText(unit.unitName);
  }

  public static void setProductAttr(Product product, ContentItem item) {
    applyCustomAttr(product, item);
  }

  private void updateCategoryText(List categoryList) {

    if (product == null) return;
    // Cleared first so that a null or empty list leaves no categories. Shown text is joined with
    // commas, so ["A","B"] shows "A,B".
    product.categoryList.clear();

    if (categoryList != null && !categoryList.isEmpty()) {
      product.categoryList.addAll(categoryList);
      String categoryText = TextUtils.join(",", product.categoryList);
      ((ActivityCreateProductBinding) binding).sjCategory.setSettingText(categoryText);
    } else {
      ((ActivityCreateProductBinding) binding).sjCategory.setSettingText("");
    }
  }

  private void updateInventoryDeduction(int item, int inventoryDeduction, Selectable Selectable) {
    if (item == inventoryDeduction) {
      Selectable.setSelected(true);
      ((ActivityCreateProductBinding) binding).tvInventoryDeduction.setText(Selectable.getTitle());
    } else {
      Selectable.setSelected(false);
    }
  }

  private void updateSalesStatus(ProductSetting.Attr attr) {
    // In edit mode the switch always loads; in add mode only when the attribute is enabled.
    // Checked means the product is not sellable.
    if (!isAddMode || attr.attrStatus) {
      if (product.attrList != null && !product.attrList.isEmpty()) {
        ((ActivityCreateProductBinding) binding).scSalesStatus.setChecked(!ProductAttrUtils.INSTANCE.isSellable(product));
        ((ActivityCreateProductBinding) binding).tvSalesStatus.setText(((ActivityCreateProductBinding) binding).scSalesStatus.isChecked() ? R.string.open1 : R.string.close1);
      }
    }
  }

  private void updateCombineStock(int inventoryDeduction, Selectable Selectable) {
    Stream.of(deductionOptions).forEachIndexed((index, item) -> selectDeductionOption(this, inventoryDeduction, index, (Selectable) item));

    // Switching the deduction mode discards stock entered under the old mode, setting it to 0.0
    // and clearing stocks. Keeping the same mode leaves stock untouched.
    if (product.combineStock != inventoryDeduction) {
      product.combineStock = inventoryDeduction;
      product.productStock = 0.0;
      product.stocks = new ArrayList<>();
      ((ActivityCreateProductBinding) binding).etStockNumber.refreshStock(product);
    }
    ((ActivityCreateProductBinding) binding).etStockNumber.setTitle(getString(product.combineStock == 0 ? R.string.stock : R.string.can_combine_stock));
  }

  private void loadSuppliers(ProductSetting.Attr attr) {
    if (!isAddMode || attr.attrStatus) {
      suppliers.clear();
      // Starts from the product's primary supplier id. Any entity flagged primary overrides it,
      // and the last such entity wins.
      defaultSupplierId = product.primarySupplierId;

      if (product.productSupplierEntities != null && !product.productSupplierEntities.isEmpty()) {
        for (ProductSupplierEntity entity : product.productSupplierEntities) {
          SupplierName supplierName = new SupplierName();
          supplierName.supplierId = entity.supplierId;
          supplierName.supplierName = entity.supplierName;
          supplierName.companyName = entity.companyName;
          supplierName.groundingStatus = entity.groundingStatus;
          supplierName.isAdd = false;

          if (entity.primarySupplier == 1) {
            supplierName.isDefault = true;
            defaultSupplierId = entity.supplierId;
          }

          suppliers.add(supplierName);
        }
      }

      // In add mode with no suppliers, the cached default is shown, or fetched if absent; a failed
      // fetch is only logged.
      if (suppliers.isEmpty() && isAddMode) {
        supplier = productManager.getSupplier2();
        if (supplier == null) {
          productManager.getDefaultSupplier2(new ResultCallback<Supplier>() {
            @Override
            public void onSuccess(Supplier value) {
              AddProductActivity.setSupplier(AddProductActivity.this, value);
              AddProductActivity.onDefaultSupplierLoaded(AddProductActivity.this);
            }

            @Override
            public void onError(Throwable e) {
              Logger.error("pfdev-AddProduct", "获取默认供应商失败" + e.getLocalizedMessage());
            }
          });
        } else {
          showDefaultSupplier();
        }
      } else {
        // The "add" placeholder row is appended only while the list is below the maximum, so a
        // full list shows no add row.
        if (suppliers.size() < BaseConst.MAX_SUPPLIERS) {
          SupplierName supplierName = new SupplierName();
          supplierName.isAdd = true;
          suppliers.add(supplierName);
        }
        refreshSupplierList();
      }
    }
  }

  private void disableSoftInputAll(EditText... editTexts) {
    for (EditText editText : editTexts) {
      EditTextUtils.disableSoftInput(editText);
    }
  }

  private void updateExpirationUnit(int item, int expirationUnit, Selectable Selectable) {
    if (item == expirationUnit) {
      Selectable.setSelected(true);
      ((ActivityCreateProductBinding) binding).tvExpirationUnit.setText(Selectable.getTitle());
    } else {
      Selectable.setSelected(false);
    }
  }

  private void setClickListeners(View... views) {
    for (View view : views) {
      view.setOnClickListener(this);
    }
  }

  public static void addProductMedia(Product product, MediaBean item) {
    addMedia(product, item);
  }

  private void bindCombineOptions(int productInventoryDeductionId, Selectable inventoryDeduction) {
    Stream.of(combineSwitchList).forEachIndexed((index, item) -> selectCombineSwitchOption(this, productInventoryDeductionId, index, (Selectable) item));
  }

  private void updateVolumeUnit(int index) {
    // Same fallback as the minimum-order unit: an index past the end selects the first unit.
    if (index >= product.unitList.size()) {
      index = 0;
    }

    product.volumeUnit = index;
    Product.Unit unit = product.unitList.get(product.volumeUnit);
    ((ActivityCreateProductBinding) binding).tvVolumeUnit.setText(unit.unitName);
  }

  public static boolean skuHasInvalidStock(AddProductActivity addProductActivity, ProductSkuModel productSkuModel) {
    // Static bridge that lets callers outside this instance reach the instance's stock check.
    return addProductActivity.hasInvalidStock(productSkuModel);
  }

}
