/*
 * Creates or edits one product, or a combo product, on a single scrolling form. initEvents reads
 * the intent extras, initViews wires the inputs and asks the presenter for price-ratio settings,
 * and onPriceRatioLoaded then has the presenter load the product, which bindProduct spreads over
 * every section. All editors share the mutable product field: view watchers, popups and activity
 * results write into it. Saving runs validateAndSave, collectProductForSave on an io thread,
 * onPriceCheckResult, uploadMediaThenSubmit and submitProduct, and finishSave picks the next
 * screen by save type. AI search, scanning, suppliers, units, specs and batches all feed the same
 * product object.
 */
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
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.AIAddProductHintDialog;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.paifa.operator.R;

import app.base.ResultCallback;


import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import java.util.Iterator;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceItemModel;
import app.scanner.KeyLifecycleListener;
import app.base.ThreadManager;
import android.app.Dialog;
import android.view.Gravity;
import com.cytatix.operator.biz.product.graphicdetails.AddGraphicDetailsActivity;
import com.cytatix.operator.entity.AttrCustomBean;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.entity.SingleSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.AttrExpandEntity;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.PermissionConfig;
import com.lzy.imagepicker.ImagePicker;
import com.permissionx.guolindev.PermissionX;
import remark.RemarkDialog;
import androidx.fragment.app.FragmentActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.lzy.imagepicker.bean.MediaItem;
import android.net.Uri;
import android.view.ViewGroup;
import com.cytatix.operator.inject.DIProvider;
import com.bin.david.form.data.table.TableData;
import com.cytatix.operator.pojo.ProductSettingRead;
import com.cytatix.operator.utils.BarcodeChecker;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.TaxRateHelper;
import com.cytatix.operator.widget.AddBarcodeDialog;
import com.cytatix.operator.widget.AddUnitDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import io.reactivex.Observable;
import com.cytatix.operator.utils.StoreDataUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.cytatix.operator.biz.product.productDetail.SpecAdapter;
import com.cytatix.operator.entity.PriceCustomBean;
import com.cytatix.operator.widget.ListDividerDecoration;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import com.cytatix.operator.biz.product.create.specification.SpecificationCategoryActivity;
import com.cytatix.operator.common.scan.ScanHelper;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.SpecElement;
import android.app.Activity;
import com.cytatix.operator.biz.product.create.barcode.BarcodeActivity;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.biz.more.setting.specification.SpecificationListActivity;
import com.cytatix.operator.common.scan.QRCodeActivity;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.response.AiSearchResult;
import com.cytatix.operator.widget.NewTwoButtonDialog;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import com.cytatix.operator.biz.product.create.brand.BrandActivity;
import com.cytatix.operator.biz.product.create.category.ChooseCategoryActivity;
import com.cytatix.operator.biz.product.create.factory.FactoryActivity;
import com.cytatix.operator.biz.product.create.stock.AddMultiWarehouseStockActivity;
import com.cytatix.operator.biz.product.create.stock.AddStockActivity;
import com.cytatix.operator.biz.shoppingCart.shoppingCart.selectProduct.SelectProductActivity;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.KeyCodeUtils;
import com.cytatix.operator.widget.BasePopup;
import com.cytatix.operator.databinding.MultiplePriceGridviewBinding;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.RoleUtil;

/**
 * 新建或编辑货品的 Activity
 */

public class AddProductActivity extends InjectableMvpActivity<AddProductPresenter> implements KeyLifecycleListener.ScanCallback,
    MultiplePriceView.OnMultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

  /**
   * Extra keys written by createIntent. initEvents reads the same extras through the literal
   * strings "product_id", "add_product", "combo", "barcode", "model" and "product_name", so a
   * renamed key has to be changed in both places, or the value quietly falls back to its default.
   */
  public static final String PARAM_ADD_PRODUCT = "add_product";
  public static final String PARAM_PRODUCT_ID = "product_id";
  private static final String PARAM_BARCODE = "barcode";
  private static final String PARAM_COMBO = "combo";
  private static final String PARAM_MODEL = "model";
  public static final String PARAM_PRODUCT_NAME = "product_name";

  /**
   * Value of entryType (the "model" extra) that makes saveExtend store the extension through
   * saveStockProductExtend. bindProduct also shows the save-and-placing button whenever entryType
   * equals 2.
   */
  public static final int ENTRY_TYPE_INIT_STOCK = 2;

  /**
   * Injected presenter that createPresenter hands to the base class; the rest of the class reaches
   * it through the inherited presenter field.
   */
  @Inject
  AddProductPresenter addProductPresenter;
  /**
   * Gives access to the product manager (current product, refresh, combo cache, AI action reports)
   * and to the sync manager that the stock button consults for the department flag.
   */
  @Inject
  AppManager dataManager;
  /**
   * Holds the map from local media paths to uploaded remote addresses. fillImageList and
   * uploadLocalImages read it, fillAiProduct clears it, and the discard path of onBackPressed
   * clears the local files.
   */
  @Inject
  FileManager loadingManager;
  @Inject
  UserSession userSession;
  /**
   * Its isModule1Enabled result is one of the conditions for showing the initial stock and
   * auxiliary stock inputs.
   */
  @Inject
  ModuleFlagChecker permissionChecker;
  /**
   * Source of corporation settings, the default supplier, tax rates, extension attributes and the
   * product setting copy that are read across the form.
   */
  @Inject
  BasicDataManager productManager;

  /**
   * Comes from the "add_product" extra and is true when that extra is absent. Add mode creates a
   * product; otherwise the presenter loads intentProductId and saving goes through updateProduct.
   */
  private boolean isAddMode; //是否是新增商品
  /**
   * Starts from the "combo" extra. bindProduct turns it on when product status bit 64 is set, and
   * nothing turns it off again, so a reload keeps combo mode.
   */
  private boolean isCombo; // 是否为组合商品

  /**
   * Id sent with presenter.submitProduct in add mode. bindAiProductView copies it from the view
   * object passed to bindProduct, for example when reloadProduct copies a product.
   */
  private long productId; // 当前正在编辑的商品ID
  private int operationTag;
  private int entryType;

  /**
   * The product being edited. bindProduct replaces it, most handlers mutate it in place, and
   * collectProductForSave works on a deep copy, so a rejected save leaves it as it was.
   */
  private Product product; // 当前操作的商品对象
  /**
   * saved is set by finishSave or by confirming the discard dialog; until then onBackPressed asks
   * before leaving. changed is set once local image records have been inserted, and onBackPressed
   * uploads local images only while it is false.
   */
  private boolean changed, saved;
  /**
   * Attribute names of the first, second and third SKU attribute levels of the AI product.
   * parseAiSkus fills them and setSpecDetailList passes them to buildSpecsFromSkuAttrs.
   */
  private String specKey1;
  private String specKey2;
  private String specKey3;

  /**
   * Set while applyHistoryProduct copies units from a history entry, and cleared again if that
   * copy throws.
   */
  private boolean historyUnitApplied = false;
  private boolean unitChanged = false;
  private boolean needSalePrice = true;
  private boolean keepUnits = true;
  private boolean pageReady;
  /**
   * Adapter of rvPrice, used for products with one unit. Row i edits
   * unitList.get(0).priceList.get(i), so refreshCustomPrices, updateCustomPrices and
   * onPriceChanged all assume both lists share the same order and length.
   */
  private CustomPriceAdapter customPriceAdapter;
  private CustomAttrAdapter attrAdapter;
  /**
   * Created in bindProductView only for combos. Its data becomes subProducts when saving, and
   * validateAndSave refuses to save a combo whose adapter has no items.
   */
  private ComboChildProductListAdapter comboChildAdapter;
  private RemarkDialog remarkDialog;

  /**
   * Titles of the sliding tabs, rebuilt by buildTabTitles and pushed to the tab layout by
   * setupTabLayout.
   */
  private List<String> cachedItems = new ArrayList<>();
  private List unitOptions;
  /**
   * Barcode from the "barcode" extra. bindProduct adds it to the main unit when no unit has it
   * yet, clearBarcodes nulls it, and finishSave passes it to handleScanMatch.
   */
  private String barcode; //扫码时候的条码
  /**
   * Price ratio settings, loaded before the product. onPriceRatioLoaded stores them and only then
   * starts the product load, so the handlers that run after bindProduct read them without a null
   * check.
   */
  private PriceRatioSettingResp priceRatioSetting;
  /**
   * 商品设置，用于初始化商品时的UI显示和默认单位等数据
   */
  private ProductSetting productSetting;

  private boolean showMultiplePrice = true;

  /**
   * Set by reloadProduct. When true, the next add-mode submit tells the presenter that the product
   * is a copy.
   */
  private boolean fromCopy;

  private String unitName = null;
  private boolean scannerSaving = false;
  /**
   * The tax rate list dialog, recreated on each showTaxRateDialog call. selectedTaxRate is the
   * rate shown in sjiTax and written into the product by updateTaxView.
   */
  private BottomListDialog taxRateDialog = null;
  private TaxRate selectedTaxRate = null;

  private String lastInputText;
  private boolean aiMode;
  private boolean hasEdited = false;
  /**
   * Number of media slots in the image grid. fillAiProduct gives one slot to the AI main video
   * when there is one and the rest to images.
   */
  private int maxImageCount = 6;
  private boolean aiHintShown = false;
  /**
   * Created on the first tap of the AI help row, and dismissed in onRelease if it is still
   * showing.
   */
  private AIAddProductHintDialog aiHintDialog = null;
  /**
   * True from the moment the AI photo picker starts until the next onActivityResult, which then
   * treats the result as a recognition photo. uploadLocalImages does nothing while it is true.
   */
  private boolean awaitingPhoto = false;
  /**
   * Results of the last AI search. The list dialog adapter wraps this same list, so check marks
   * set on its items survive reopening the dialog.
   */
  private List<AiProductResult> aiSearchResults; //ai搜索结果
  /**
   * Subject words of the AI product, shown as tags; tapping a tag adds it to the product name or
   * removes it.
   */
  private List<AiSubject> aiSubjects = new ArrayList<>();
  /**
   * When true, updateTipsForImages reports AI action 4 before it looks at the images.
   */
  private boolean aiNameApplied = false;
  private String aiKeyword = "";

  /**
   * Image addresses compared with the grid in updateTipsForImages; action 5 is reported when any
   * of them is still in the grid.
   */
  private List<String> tempList = new ArrayList<>();
  private boolean firstOpen = true;

  /**
   * Holds the day, month and year choices built in initEvents for the shelf-life unit. The
   * selected index plus one is saved as shelfLifeType, and refreshBatchViews maps the saved value
   * back to a selection.
   */
  private List<Selectable> combineSwitchList; // 组合开关
  /**
   * The two combo stock deduction choices built in initEvents; the index of the chosen item is
   * stored as product.combineStock.
   */
  private List<Selectable> deductionOptions; // 抵扣方式
  /**
   * Created when the presenter's list arrives in showSupplyCustomerDialog or
   * showCloudBuyPermissionDialog. onClick asks for the list only while the dialog is null and
   * simply reopens it afterwards.
   */
  private MultipleChoiceDialog supplyCustomerDialog;
  private MultipleChoiceDialog cloudBuyDialog;

  /**
   * Rows of the supplier list. Real suppliers come first and, while the list is under
   * BaseConst.MAX_SUPPLIERS, a trailing row with isAdd true acts as the add button.
   * defaultSupplierId mirrors the row marked isDefault and becomes primarySupplierId on save.
   */
  private SupplierNameShowAdapter supplierAdapter;
  private List<SupplierName> suppliers = new ArrayList<>();
  private Supplier supplier;
  private long originProductId;
  private long defaultSupplierId = 0L;

  /**
   * AI product detail last applied by fillAiProduct. Its offerId goes into the saved copy, and
   * updateBottomButtons picks the button layout by whether it is null.
   */
  private AiProduct aiProduct;
  /**
   * ai下单拍照模式
   */
  private boolean aiOrderPlacing;
  private AiSearchAdapter aiSearchAdapter; //ai商品搜索adapter
  /**
   * Images from the "ai_photograph_images" extra or picked for recognition. onMismatchClicked
   * uploads them as ordinary media and then drops the reference, so they are uploaded only once.
   */
  private ArrayList aiImages;
  private MyBottomSheetDialog aiProductDialog; // AI商品列表弹窗

    /**
     * Adapter attached to rvCustom in initViews. Its items hold both the eight built-in custom
     * attributes and the extension attributes, which are read back during save.
     */
    private CustomAttrAdapter customAttrAdapter;
    /**
     * RemarkDialog reused for the unit and remark history pickers; the cache key passed in
     * showAttrDialog decides which history it shows.
     */
    private RemarkDialog pickerDialog;

    /**
     * Two choices for the base of a proportional commission (sale price, profit). In
     * collectProductForSave a selected first item saves salesCommissionsType 2, and anything else
     * saves 3.
     */
    private List<Selectable> attrList;// 销售佣金比例方式选项
    /**
     * Once the user confirms switching from no specs to specs, checkSpecification skips that
     * confirmation.
     */
    private boolean hasSpecs = false;

    /**
     * True until bindProduct has put the intent's product name into the product, so that name is
     * applied only on the first bind.
     */
    private boolean autoSaveEnabled = true;
    /**
     * Product id from the intent, -1 when absent. In add mode -1 means a blank product, and any
     * other value means the loaded product is reset as a copy.
     */
    private long intentProductId; // 商品号
    /**
     * Batch setting status taken from productSetting in bindProduct. Values 1 to 4 choose the
     * batch controls in refreshBatchViews and the bit handling in collectProductForSave.
     */
    private int batchMode;//批量模式
    private long originId;
    /**
     * Set by the unit dialog callbacks after a unit is saved or deleted.
     */
    private boolean edited = false;
    private boolean firstShow = true;
    private boolean needRefresh = false;

    /**
     * Returned by isSkuStockValid; while it is true the name and number fields do not open their
     * history spinners on focus.
     */
    private boolean isSaving = false;
    /**
     * Whether the supplier attribute is enabled; a change rebuilds the tab titles so that the
     * supplier tab appears or disappears.
     */
    private boolean supplierAttrEnabled = false;

    /**
     * When false, choosing album or camera shows the AI out-of-limit dialog instead of the picker.
     */
    private boolean recordEnabled = true;
    private boolean extraFlag = false;
    private boolean aiProductLoaded = false;

    /**
     * True when productFlagExtend has bit 4; without it updateMinPurchaseUnitText leaves the unit
     * label unchanged.
     */
    private boolean hasExtendFlag = false;
    private MultipleChoiceDialog multipleChoiceDialog;
    /**
     * Set through setReadOnly. It blocks scanning or adding combo children and is passed on to the
     * child adapter.
     */
    private boolean comboChildLocked; //组合商品中的子商品不可编辑
    /**
     * Warns when the proportion exceeds 100. bindProductView removes it before writing the saved
     * proportion and adds it back afterwards, so loading a product does not trigger the warning.
     */
    private SimpleTextWatcher fixedProportionWatcher;
    /**
     * Guards bindPriceWatchers, because bindProduct runs again on every reload or copy and the
     * listeners would otherwise stack up.
     */
    private boolean priceWatchersBound = false;
    /**
     * Cleared when the price mode may not change; taps on the price-type row are then ignored.
     */
    private boolean priceTypeEditable = true;

    private String searchKeyword = "";
    /**
     * Expand key of the international freight attribute, set by updateIntlExpress.
     * prepareProductFields stores the freight field under this key.
     */
    private String pendingTitle;
    private boolean exitDirectly;
    private boolean aiEnabled = false;
    /**
     * Set for AI order placing. bindProduct starts presenter.aiRecognize once and then clears it.
     */
    private boolean aiImageMode;

    private List itemList = new ArrayList<>();

    /**
     * 部门标志是否包含 0x200000 位
     */
    private boolean hasDepartmentFeature = false;

    /**
     * Read from "local.product.volume_max_unit", which finishSave writes. When true, deleting a
     * unit moves the volume unit to the last unit, otherwise to the first.
     */
    private boolean autoCalcEnabled = true;

    /**
     * 打开界面传递过来的商品名称
     */
    private String productName = null;

    private List dataList = new ArrayList<>();

    /**
     * Picks which product field a unit popup edits: MQU edits productMoqUnitIndex, VOLUME edits
     * volumeUnit and WEIGHT edits weightUnit.
     */
    enum UnitType {
        MQU,
        /**
         * 体积单位
         */
        VOLUME,
        /**
         * 重量单位
         */
        WEIGHT,
    }

  /**
   * Callback that finishSave gives to ProductUtils.handleScanMatch. A failed match stores nothing;
   * otherwise the extension goes through the stock path when entryType is ENTRY_TYPE_INIT_STOCK
   * and through the normal path in every other case.
   */
  private void saveExtend(boolean failed, boolean forbidKeepQuantityConversion, double quantity, ProductExtend productExtend) {
    if (failed) {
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
    // model becomes entryType (the launch helpers pass -1), and name is copied into the product
    // once by bindProduct. Extras not set here keep the defaults read in initEvents.
    Intent intent = new Intent(context, AddProductActivity.class);
    intent.putExtra(PARAM_PRODUCT_ID, productId);
    intent.putExtra(PARAM_ADD_PRODUCT, addProductModifyAmount);
    intent.putExtra(PARAM_COMBO, isCombo);
    intent.putExtra(PARAM_BARCODE, barcode);
    intent.putExtra(PARAM_MODEL, model);
    intent.putExtra(PARAM_PRODUCT_NAME, name);
    return intent;
  }



  /**
   * Three layouts. In AI order placing before a match, the top placing button shows with an orange
   * confirm. After a match the top and copy buttons hide, confirm becomes outlined and the bottom
   * placing button appears. Outside AI placing only copy and the orange confirm show.
   */
  private void updateBottomButtons() {
    if (aiOrderPlacing) {
      if (aiProduct == null) {
        binding.tvSaveAndPlacingTop.setVisibility(View.VISIBLE);
        binding.tvSaveAndCopy.setVisibility(View.VISIBLE);
        binding.tvConfirm.setVisibility(View.VISIBLE);

        binding.tvConfirm.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.selector_orange_radius));
        binding.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.tvSaveAndPlacing.setVisibility(View.GONE);
      } else {
        binding.tvSaveAndPlacingTop.setVisibility(View.GONE);
        binding.tvSaveAndCopy.setVisibility(View.GONE);
        binding.tvConfirm.setVisibility(View.VISIBLE);
        binding.tvConfirm.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_round_4dp_stroke_a3a3a3));
        binding.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.black));
        binding.tvSaveAndPlacing.setVisibility(View.VISIBLE);
      }
    } else {
      binding.tvSaveAndPlacingTop.setVisibility(View.GONE);
      binding.tvSaveAndCopy.setVisibility(View.VISIBLE);
      binding.tvConfirm.setVisibility(View.VISIBLE);
      binding.tvSaveAndPlacing.setVisibility(View.GONE);
      binding.tvConfirm.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.selector_orange_radius));
      binding.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

  }

  /**
   * Reports AI usage steps by code through updateDjValue. The loop stops at the first image that
   * is still in the grid, so action 5 is reported at most once per call even when several images
   * match.
   */
  private void updateTipsForImages() {
    if (aiNameApplied) {
      updateDjValue(4);
    }
    if (tempList.isEmpty() || binding.addImageView.getRealImageList().isEmpty()) {
      return;
    }
    for (String realImage : tempList) {
      if (binding.addImageView.getRealImageList().contains(realImage)) {
        updateDjValue(5);
        break;
      }
    }
  }

  /**
   * Adds one AI subject to the name or removes it. In English a space separates the words: name
   * "Red" with subject "Cup" becomes "Red Cup" and the tag is selected. Tapping again finds "Cup",
   * replaceLast strips it and the result is trimmed to "Red", and the tag is cleared.
   */
  private void toggleAiSubject(AiSubjectTagAdapter tagAdapter, int position) {
    String name = binding.etProductName.getText().toString();
    String subject = aiSubjects.get(position).getSubject();
    String text;

    if (name.contains(subject)) {
      name = LocaleUtils.replaceLast(name, subject + (LocaleUtils.isChinese() ? "" : " "), "").trim();
      text = LocaleUtils.replaceLast(name, subject, "").trim();
      aiSubjects.get(position).setSelected(false);
    } else {
      text = name + (LocaleUtils.isChinese() ? "" : " ") + subject;
      aiSubjects.get(position).setSelected(true);
    }

    binding.etProductName.setText(text);
    EditTextUtils.moveCursorToEnd(binding.etProductName);
    tagAdapter.notifyDataChanged();
  }

  /**
   * Sends every local-to-remote path pair to the server as OssRecord entries, putting back a slash
   * that is missing after "http:" or "https:". Both callbacks run the same follow-up (mark changed
   * when any record was sent, merge pending files, refresh the product list, report AI tips), so a
   * failed insert only adds a log line and a toast.
   */
  private void uploadLocalImages() {
    if (awaitingPhoto) return;

    List<OssRecord> records = new ArrayList<>();
    HashMap map = loadingManager.getLocalToRemoteMap();

    for (String remoteKey : (Set<String>) map.keySet()) {
      String key = remoteKey.toString();
      // 修正协议头中缺失的斜杠
      String fixedKey = key.contains("http:/") && !key.contains("http://") ? key.replace("http:/", "http://") : key;
      fixedKey = key.contains("https:/") && !key.contains("https://") ? key.replace("https:/", "https://") : fixedKey;

      String value = (String) map.get(key);
      records.add(new OssRecord(fixedKey, value));
    }

    showLoadingDialog("");
    loadingManager.insertFileRecords(records, new ResultCallback<VoidResp>() {
      @Override
      public void onSuccess(VoidResp value) {
        AddProductActivity.this.dismissDialog();
        AddProductActivity.setChanged(AddProductActivity.this, !records.isEmpty());
        AddProductActivity.this.scheduleDataSync();
        AddProductActivity.this.updateTipsForImages();
      }

      @Override
      public void onError(Throwable e) {
        AddProductActivity.this.dismissDialog();
        Logger.error("pfdev-AddProduct", "图片转存失败：" + e.getLocalizedMessage());
        ToastUtils.showShortRes(R.string.photos_convert_by_server_failed);
        Logger.info("pfdev-AddProduct", "开始上传本地图片");
        AddProductActivity.setChanged(AddProductActivity.this, !records.isEmpty());
        AddProductActivity.this.scheduleDataSync();
        AddProductActivity.this.updateTipsForImages();
      }
    });
  }

  /**
   * Builds the history entries that submitProduct saves: one single-key map per filled field,
   * keyed by the same "local.product.*" keys that the spinners and the RemarkDialog read. The unit
   * entry is a copy with ids, prices and barcodes stripped, so applying it later brings back the
   * unit structure without old ids or barcodes.
   */
  private List buildProductDataList(final Product product) {
    final List productList = new ArrayList<>();

    // A single unit counts only when it has a name, so a blank default unit is not recorded.
    if (product.unitList.size() > 1 || (product.unitList.size() == 1 && !TextUtils.isEmpty(product.unitList.get(0).unitName))) {
      Map map = new HashMap<>();
      List<Product.Unit> unitList = (List<Product.Unit>) SerializeUtils.copyObject(product.unitList);
      for (Product.Unit unit : unitList) {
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

    // Each custom attribute adds its own entry through addCustomAttr; hidden or blank ones are
    // skipped there.
    Stream.of(customAttrAdapter.getAttrs()).forEach(item -> addCustomAttr(productList, (ContentItem) item));
    return productList;
  }

  private void onDismissClicked(View view) {
    aiProductDialog.dismiss();
  }

  /**
   * Position -1 rewrites every row from the main unit's prices at the price precision, and any
   * other value rewrites only that row. A null data list means bindProductView has not filled the
   * adapter yet, so nothing is refreshed.
   */
  private void refreshCustomPrices(int position) {
    if (position != -1) {
      customPriceAdapter.getItemAt(position)
          .setContent(NumberFormatUtils.formatDecimal(product.unitList.get(0).priceList.get(position).price, getPriceDecimals()));
      customPriceAdapter.notifyItemChanged(position);
    } else {
      if (customPriceAdapter.getDataList() == null) return;

      final int size = customPriceAdapter.getDataList().size();
      for (int i = 0; i < size; i++) {
        customPriceAdapter.getItemAt(i)
            .setContent(NumberFormatUtils.formatDecimal(product.unitList.get(0).priceList.get(i).price, getPriceDecimals()));
      }
      customPriceAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Applying a unit history replaces all units and zeroes the prices. When editing an existing
   * product the user confirms first; in add mode it applies at once. The dialog's left button does
   * nothing.
   */
  private void confirmUseHistoryUnit(String item) {
    if (isAddMode) {
      applyHistoryProduct(item);
    } else {
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
          .setTitle(getString(R.string.use_history_unit_hint))
          .create(activity);
      dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
        @Override
        public void onRightClick(View view) {
          applyHistoryProduct(item);
        }

        @Override
        public void onLeftClick(View view) {

        }
      });
      dialog.show();
    }
  }

  /**
   * requestCode is the row index in suppliers, not an activity request code. Tapping the trailing
   * add row sends no current selection, while a real row passes its supplier so the picker can
   * show it. The result goes to onSupplierResult together with the same row.
   */
  private void openSupplierPicker(int requestCode) {
    Intent intent = new Intent(activity, SupplierListActivity.class);
    intent.putExtra("search_supplier_name", true);
    intent.putExtra("supplier_edit", true);
    intent.putExtra("supplier_edit", true);
    SupplierName supplierName = suppliers.get(requestCode);
    if (supplierName != null && !supplierName.isAdd) {
      intent.putExtra("select_supplier_lite", SerializeUtils.serialize(supplierName));
    }

    ActivityLauncher.forSupportActivity(activity).startActivityForResult(intent, (resultCode, data) -> onSupplierResult(supplierName, requestCode, resultCode, data));
  }

  /**
   * Radio-style selection: every checked row is cleared and redrawn, then the tapped row is
   * checked and the presenter loads its detail. Action 6 is reported only when the selection
   * really changes; tapping the already checked row 0 does not report it.
   */
  private void onAiProductSelected(BaseQuickAdapter adapter, View view, int position) {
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
    if (oldSelected != position) {
      updateDjValue(6);
    }
    aiProductDialog.dismiss();
  }

  /**
   * 处理历史货品信息
   */
  private void applyHistoryProduct(String item) {
    // Reads a history product from JSON and keeps only its units. Every unit gets a fresh index
    // and zeroed copies of the current price types, all barcodes on screen move to the first unit,
    // and the minimum order unit resets to 0 because the old index may not exist in the new list.
    // An exception thrown while parsing leaves the product unchanged and is only logged.
    try {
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
        unit.priceList = (List<Product.Unit.Price>) SerializeUtils.copyObject(priceList);
      }
      //获取界面上所有条码
      for (Product.Unit unit : product.unitList) {
        mergedBarcodes.addAll(unit.barcodeList);
      }
      //将条码的单位索引置为0
      for (Barcode barcode : mergedBarcodes) {
        barcode.unitIndex = 0;
      }
      //将界面上的条码放到第一个单位
      product.unitList = deserializedProduct.unitList;
      product.unitList.get(0).barcodeList = mergedBarcodes;
      product.productMoqUnitIndex = 0;
      product.productDefaultUnitIndex = deserializedProduct.productDefaultUnitIndex;
      //重置多种价格UI
      binding.multiplePriceView.clearPriceItems();
      //刷新UI
      refreshProductViews();
    } catch (Exception e) {
      historyUnitApplied = false;
      Logger.logThrowable(e);
    }
  }

  /**
   * The user rejects every AI match. The form reloads as a blank product, the AI state is dropped,
   * and the photos taken for recognition are uploaded as ordinary product media, then forgotten so
   * they are not uploaded twice.
   */
  private void onMismatchClicked(View view) {
    reloadProduct(false);
    resetAiProducts("货品不匹配");
    updateBottomButtons();

    if (aiImages != null && !aiImages.isEmpty()) {
      presenter.uploadMedia(aiImages);
      aiImages = null;
    }

    aiProductDialog.dismiss();
  }

  /**
   * An index past the end falls back to the main unit; with two units, index 2 becomes 0. Both the
   * threshold unit label and the unit row then show the chosen unit's name.
   */
  private void updateMoqUnit(int index) {
    if (index >= product.unitList.size()) {
      index = 0;
    }

    product.productMoqUnitIndex = index;
    Product.Unit unit = product.unitList.get(index);
    binding.tvOrderQuantityThresholdUnit.setText(unit.unitName);

    binding.sjiMouUnit.setSettingText(unit.unitName);
  }

  /**
   * Public entry used to write one custom attribute into a product; the key mapping itself is in
   * applyCustomAttr.
   */
  public static void setProductAttr(Product product, ContentItem item) {
    applyCustomAttr(product, item);
  }

  /**
   * Replaces the product's categories with the given list and shows them comma-joined; null or
   * empty clears both. Does nothing before a product is bound.
   */
  private void updateCategoryText(List categoryList) {

    if (product == null) return;
    product.categoryList.clear();

    if (categoryList != null && !categoryList.isEmpty()) {
      product.categoryList.addAll(categoryList);
      String categoryText = TextUtils.join(",", product.categoryList);
      binding.sjCategory.setSettingText(categoryText);
    } else {
      binding.sjCategory.setSettingText("");
    }
  }

  /**
   * Called for each deduction option with its index: only the option whose index equals
   * inventoryDeduction is selected, and its title is shown.
   */
  private void updateInventoryDeduction(int item, int inventoryDeduction, Selectable Selectable) {
    if (item == inventoryDeduction) {
      Selectable.setSelected(true);
      binding.tvInventoryDeduction.setText(Selectable.getTitle());
    } else {
      Selectable.setSelected(false);
    }
  }

  /**
   * Runs in edit mode, or in add mode when the sale status attribute is enabled. The switch is
   * checked when ProductAttrUtils reports the product as not sellable, and prepareProductFields
   * later saves the switch state as status 1 or 0.
   */
  private void updateSalesStatus(ProductSetting.Attr attr) {
    if (!isAddMode || attr.attrStatus) {
      if (product.attrList != null && !product.attrList.isEmpty()) {
        binding.scSalesStatus.setChecked(!ProductAttrUtils.INSTANCE.isSellable(product));
        binding.tvSalesStatus.setText(binding.scSalesStatus.isChecked() ? R.string.open1 : R.string.close1);
      }
    }
  }

  /**
   * Picking a different deduction mode for a combo resets its stock to 0 and clears its warehouse
   * stocks; picking the current mode keeps them. The stock title follows the mode: 0 shows the
   * plain stock label, any other value the combinable stock label.
   */
  private void updateCombineStock(int inventoryDeduction, Selectable Selectable) {
    Stream.of(deductionOptions).forEachIndexed((index, item) -> updateInventoryDeduction(index, inventoryDeduction, item));

    if (product.combineStock != inventoryDeduction) {
      product.combineStock = inventoryDeduction;
      product.productStock = 0.0;
      product.stocks = new ArrayList<>();
      binding.etStockNumber.setProduct(product);
    }
    binding.etStockNumber.setTitle(getString(product.combineStock == 0 ? R.string.stock : R.string.can_combine_stock));
  }

  /**
   * Runs in edit mode, or in add mode when the supplier attribute is on. Rows come from the
   * product's supplier entities, and primarySupplier 1 marks the default. A new product without
   * suppliers gets the cached default supplier, or fetches it asynchronously, through
   * addDefaultSupplier; if that fetch fails only a log line is written and no rows are added.
   */
  private void loadSuppliers(ProductSetting.Attr attr) {
    if (!isAddMode || attr.attrStatus) {
      suppliers.clear();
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

      if (suppliers.isEmpty() && isAddMode) {
        supplier = productManager.getSupplier2();
        if (supplier == null) {
          productManager.getDefaultSupplier2(new ResultCallback<Supplier>() {
            @Override
            public void onSuccess(Supplier value) {
              AddProductActivity.accessSetSupplier(AddProductActivity.this, value);
              AddProductActivity.this.addDefaultSupplier();
            }

            @Override
            public void onError(Throwable e) {
              Logger.error("pfdev-AddProduct", "获取默认供应商失败" + e.getLocalizedMessage());
            }
          });
        } else {
          addDefaultSupplier();
        }
      } else {
        if (suppliers.size() < BaseConst.MAX_SUPPLIERS) {
          SupplierName supplierName = new SupplierName();
          supplierName.isAdd = true;
          suppliers.add(supplierName);
        }
        refreshSupplierList();
      }
    }
  }

  /**
   * Used on known POS devices so that the numeric fields do not raise the soft keyboard.
   */
  private void disableSoftInputAll(EditText... editTexts) {
    for (EditText editText : editTexts) {
      EditTextUtils.disableSoftInput(editText);
    }
  }

  /**
   * Called for each shelf-life unit option: only the option at expirationUnit is selected, and its
   * title is shown as the unit.
   */
  private void updateExpirationUnit(int item, int expirationUnit, Selectable Selectable) {
    if (item == expirationUnit) {
      Selectable.setSelected(true);
      binding.tvExpirationUnit.setText(Selectable.getTitle());
    } else {
      Selectable.setSelected(false);
    }
  }

  /**
   * Registers the activity as the click listener of each view; onClick then dispatches on the view
   * id.
   */
  private void setClickListeners(View... views) {
    for (View view : views) {
      view.setOnClickListener(this);
    }
  }

  public static void addProductMedia(Product product, MediaBean item) {
    addMedia(product, item);
  }

  /**
   * Marks the chosen shelf-life unit in combineSwitchList after a popup pick. The value reaches
   * the product only when collectProductForSave runs.
   */
  private void bindCombineOptions(int productInventoryDeductionId, Selectable inventoryDeduction) {
    Stream.of(combineSwitchList).forEachIndexed((index, item) -> updateExpirationUnit(index, productInventoryDeductionId, item));
  }

  /**
   * An out-of-range index falls back to 0 before volumeUnit is stored, so the unit lookup below
   * stays inside the list.
   */
  private void updateVolumeUnit(int index) {
    if (index >= product.unitList.size()) {
      index = 0;
    }

    product.volumeUnit = index;
    Product.Unit unit = product.unitList.get(product.volumeUnit);
    binding.tvVolumeUnit.setText(unit.unitName);
  }

  /**
   * True when any warehouse stock entry of the SKU has a non-zero main or auxiliary quantity at
   * the quantity precision.
   */
  public static boolean skuHasInvalidStock(AddProductActivity addProductActivity, ProductSkuModel productSkuModel) {
    return addProductActivity.hasAnyStock(productSkuModel);
  }

    /**
     * Only add mode with a view object changes anything. reloadProduct passes one when copying;
     * its productId then becomes the id sent on submit, and the product is filled from the view
     * object.
     */
    private void bindAiProductView(ProductEntityVo productEntity) {
        if (isAddMode && productEntity != null) {
            // AI新增商品：隐藏“保存并复制”，显示AI提示和“保存并上架”，右上角为清空按钮
            binding.tvSaveAndCopy.setVisibility(View.GONE);
            binding.llAiCopyHint.setVisibility(View.VISIBLE);
            binding.tvSaveAndPlacing.setVisibility(View.VISIBLE);
            binding.simpleTextActionBar.setTitle(R.string.ai_add_product);
            binding.simpleTextActionBar.showRightTextRes(R.string.clear, R.color.black);
            binding.simpleTextActionBar.setRightOnClickListener(this::onDisabledOption);

            this.productId = productEntity.productId;
            ProductUtils.fillProductFromVo(product, productEntity);
        }
    }

    /**
     * 按字段键把值填入单位或备注
     */
    private void applyLocalField(String key, String value) {
        // Callback of the history RemarkDialog, where the cache key that opened it selects the
        // field. Keys other than the unit and remark keys are ignored.
        switch (key) {
            case "local.product.unit":
                confirmUseHistoryUnit(value);
                break;
            case "local.product.productRemark":
                binding.etRemark.setText(value);
                EditTextUtils.moveCursorToEnd(binding.etRemark);
                break;
        }
    }

    /**
     * 更新重量单位
     */
    private void updateWeightUnit(int index) {
        // An out-of-range index falls back to the main unit. A unit without a name shows "Kg";
        // otherwise the weight_unit string is formatted with the unit name.
        if (index >= product.unitList.size()) {
            index = 0;
        }

        product.weightUnit = index;
        Product.Unit unit = product.unitList.get(index);
        String unitName = unit.unitName;

        // 更新UI显示
        binding.tvWeightUnit.setText(TextUtils.isEmpty(unitName) ? "Kg" : getString(R.string.weight_unit, unitName));
    }

    /**
     * 设置商品名称和货号的下拉建议列表与焦点行为
     */
    private void setupNameAndNumberSpinners() {
        // 设置商品名称的下拉建议列表
        HistorySpinnerAdapter nameAdapter = new HistorySpinnerAdapter(activity, findUnitsByName("local.product.name"));
        binding.nameSpinner.setAdapter(nameAdapter);
        // Focus handlers open the history list after a short delay, and leaving the field runs the
        // duplicate check when the settings ask for it.
        binding.etProductName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(nameAdapter, v, hasFocus));

        // 设置商品货号的下拉建议列表
        HistorySpinnerAdapter numberAdapter = new HistorySpinnerAdapter(activity, findUnitsByName("local.product.number"));
        binding.numberSpinner.setAdapter(numberAdapter);
        binding.etProductNumber.setOnFocusChangeListener((v, hasFocus) -> onProductNumberFocusChanged(numberAdapter, v, hasFocus));
    }

    /**
     * 弹出AI商品搜索结果列表
     */
    private void showAiProductDialog() {
        // The dialog object is kept, but its content is rebuilt on every call so the adapter wraps
        // the current aiSearchResults. The footer view adds 65dp of blank space after the last
        // row.
        if (aiProductDialog == null) {
            aiProductDialog = new MyBottomSheetDialog(this);
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_of_ai_add_product_list, null);
        aiProductDialog.setContentView(view);

        // 绑定关闭按钮点击事件
        view.findViewById(R.id.iv_close).setOnClickListener(this::onDismissClicked);
        RecyclerView rvProducts = view.findViewById(R.id.rv_products);
        // 创建AI商品搜索结果适配器
        aiSearchAdapter = new AiSearchAdapter(aiSearchResults);
        // 添加底部留白的空占位视图
        View emptyView = getLayoutInflater().inflate(R.layout.layout_of_empty_65dp_view, rvProducts, false);
        aiSearchAdapter.addFooterView(emptyView);
        // 设置AI商品列表项点击监听
        aiSearchAdapter.setOnItemClickListener((adapter, v, position) -> onAiProductSelected(adapter, v, position));
        // 设置RecyclerView布局管理，使用两列网格布局展示商品
        rvProducts.setLayoutManager(new GridLayoutManager(this, 2));
        // 设置RecyclerView固定大小
        rvProducts.setHasFixedSize(true);
        // 设置RecyclerView动画效果，采用默认动画
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        // 给RecyclerView绑定数据适配器，显示商品列表
        rvProducts.setAdapter(aiSearchAdapter);
        // 绑定“商品不匹配”文本点击事件
        ((TextView) view.findViewById(R.id.tv_product_not_match)).setOnClickListener(v -> onMismatchClicked(v));
        // 设置弹窗背景透明
        aiProductDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(Color.TRANSPARENT);
        aiProductDialog.show();
    }

    /**
     * 关闭弹窗，选中输入框文字并延迟弹出软键盘
     */
    private static void dismissAndFocusText(OneButtonDialog dialog, EditText editText, View v) {
        // The keyboard is requested 100 ms after the dialog is dismissed, through the
        // ThreadManager delay; a null field only closes the dialog.
        dialog.dismiss();

        if (editText != null) {
            editText.selectAll();
            ThreadManager.getInstance().scheduleDelayed(() -> showSoftKeyboard(editText), 100L);
        }
    }

    /**
     * 显示软键盘
     */
    private static void showSoftKeyboard(EditText editText) {
        EditTextUtils.showKeyboard(editText);
    }

    /**
     * 初始化分类的tab
     */
    private void setupTabLayout() {
        // Called from initViews and again whenever the supplier attribute toggles; the tab
        // listener scrolls the form with scrollToSection.
        binding.kpSlidingTabLayout.setVisibility(View.VISIBLE);
        KpSlidingTabLayout kpSlidingTabLayout = binding.kpSlidingTabLayout;
        kpSlidingTabLayout.setTitles(cachedItems.toArray(new String[cachedItems.size()]));
        binding.kpSlidingTabLayout.setListener(this::scrollToSection);
    }

    /**
     * 关闭批次管理的确认弹窗
     */
    private void showBatchCloseDialog(final boolean batchFlag) {
        // batchFlag is true when the batch switch itself was turned off, and false when a batch
        // checkbox was tapped. For the checkbox case, confirming turns the switch off with its
        // listener detached, so onCheckedChanged does not run again; both cases then hide the
        // batch options. Cancelling re-checks the switch in the switch case.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_close_hint_title)).setContent(getString(R.string.batch_close_hint_content)).setRightText(getString(R.string.confirm_close1)).create(activity);
        dialog.setCancelable(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                if (!batchFlag) {
                    binding.scBatch.setOnCheckedChangeListener(null);
                    binding.scBatch.setChecked(false);
                    binding.scBatch.setOnCheckedChangeListener(AddProductActivity.this);
                }
                refreshStatus(AddProductActivity.this, false);
            }

            @Override
            public void onLeftClick(View v) {
                if (batchFlag) {
                    binding.scBatch.setChecked(true);
                }
            }
        });

        dialog.show();
    }

    /**
     * 配置 SmartTable 表格的样式
     * 包括单元格背景、网格线、字体和内边距
     */
    private void setupSmartTable() {
        // Cell colours: on odd rows, columns before index specDetailList.size() - 1 are white and
        // the rest light; even rows are white throughout. With 2 spec levels, column 0 of row 1 is
        // white and column 1 onward is light.
        BaseCellBackgroundFormat<CellInfo> bgFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }

            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                if (cellInfo.row % 2 == 1) {
                    if (cellInfo.col < AddProductActivity.accessProduct(AddProductActivity.this).specDetailList.size() - 1) {
                        return ContextCompat.getColor(AddProductActivity.this.activity, R.color.white);
                    } else {
                        return ContextCompat.getColor(AddProductActivity.this.activity, R.color.color_F9FAFC);
                    }
                }
                return ContextCompat.getColor(AddProductActivity.this.activity, R.color.white);
            }
        };

        binding.smartTable.getConfig().setContentCellBackgroundFormat(bgFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(this.getResources().getColor(R.color.color_EBEBEB)))
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setShowTableTitle(false)
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(this, 1.0F), ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(this, 1.0F), ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(this, 14.0F), ContextCompat.getColor(this, R.color.black)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 14.0F), ContextCompat.getColor(this, R.color.black)))
                .setHorizontalPadding(DensityUtils.dp2px(this, 22.0F))
                .setVerticalPadding(DensityUtils.dp2px(this, 12.0F))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(this, 22.0F))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(this, 12.0F));
    }

    /**
     * 根据所选项切换商品状态中的 128 标志位
     */
    private void setProductStatusFlag(int paramIndex, Selectable selectable) {
        // Index 0 clears status bit 0x80 (128) and index 1 sets it; picking the mode already in
        // force returns before any work. The loading dialog shown here is closed by the delayed
        // dismiss that updateSpecPriceMode schedules.
        boolean isOnlyOnline = product.checkProductStatus(128);
        if (paramIndex == 0 && !isOnlyOnline || (paramIndex == 1 && isOnlyOnline)) {
            return;
        }

        showLoadingDialog("");
        if (paramIndex == 0) {
            product.productStatus &= ~0x80L;
        } else {
            product.productStatus |= 0x80L;
        }

        updateSpecPriceMode();

        updateVolumeAndFreight();
    }

    /**
     * 显示抵扣方式选择弹窗
     */
    private void showWarehousePopup() {
        // 判断抵扣方式选项控件在屏幕的哪侧
        int[] point = new int[2];
        // When the deduction row lies in the lower half of the screen, the app bar collapses and
        // the scroll view moves the row toward mid-screen before the popup opens. The target
        // offset adds the nested tops of the sale section, the combo block and the row, subtracts
        // half the available height, then adds the app bar's screen position and height.
        binding.llDeduction.getLocationOnScreen(point);
        int availableHeight = ScreenUtils2.getAvailableHeight(this);
        boolean isBottom = point[1] > (availableHeight / 2);
        if (isBottom) {
            //希望能滚动到的点
            int[] appbarPoint = new int[2];
            binding.appBarLayout.getLocationOnScreen(appbarPoint);
            binding.appBarLayout.setExpanded(false);
            int scrollY = binding.llSaleInfo.getTop() + binding.llCombo.getTop() + binding.llDeduction.getTop() - (availableHeight / 2) + appbarPoint[1] + binding.appBarLayout.getHeight();
            binding.scrollView.scrollTo(0, scrollY);
        }
        SimpleListPopupWindow popupWindow = new SimpleListPopupWindow(activity, deductionOptions);
        popupWindow.setOnItemSelectListener((position, item) -> updateCombineStock(position, item));
        popupWindow.show(activity, binding.llDeduction);
    }

    /**
     * Public entry that appends one custom attribute's history entry; see addCustomAttr.
     */
    public static void applyContentToList(List<ContentItem> exists, ContentItem item) {
        addCustomAttr(exists, item);
    }

    /**
     * 验证并收集商品数据
     *
     * @return 返回一个Pair，第一个元素是状态标志(1表示成功，2表示限价错误, 3表示售价校验未通过)<br>
     * ，第二个元素是收集的商品数据
     */
    private Pair<Integer, Product> collectProductForSave() {

        // Works on a deep copy of product, so a rejected save leaves the form state untouched.
        // validateAndSave runs this through Observable.fromCallable on the io scheduler and
        // receives the Pair on the main thread. Status 2 carries no product, while status 3
        // carries the copy so the zero-price dialog can still save it.
        Product newProduct = (Product) SerializeUtils.copyObject(product);
        if (aiProduct != null) {
            newProduct.offerId = aiProduct.getOfferId();
        }

        String productName = binding.etProductName.getText().toString().trim();
        String productNumber = binding.etProductNumber.getText().toString().trim();
        String productBrand = binding.sjBrand.getValue();
        String productFactor = binding.sjFactory.getValue();
        String productLength = binding.productVolume.etProductLength.getText().toString().trim();
        String productWidth = binding.productVolume.etProductWidth.getText().toString().trim();
        String productHeight = binding.productVolume.etProductHeight.getText().toString().trim();
        String productWeight = binding.etProductWeight.getText().toString().trim();
        String subUnit = binding.seiSubUnit.getText();
        String remark = binding.etRemark.getText().toString().trim();
        String cost = binding.etCost.getText().toString().trim();
        String ship = binding.etVolumeFreight.getText().toString().trim();
        String fixedAmount = binding.etFixedAmount.getText().toString().trim();
        String fixedProportion = binding.etFixedProportion.getText().toString().trim();
        String stockWarning = binding.etStockWarning.getText().toString().trim();
        String moqQty = binding.etOrderQuantityThreshold.getText().toString().trim();
        String limitPrice = binding.etLimitedPrice.getText().toString().trim();
        String shelfLife = binding.etExpiration.getText().toString().trim();
        String porchase = binding.etPurchasePrice.getText().toString().trim();
        String miniMultiple = binding.etMinPurchaseMultiple.getText().toString().trim();

        if (isCombo) {
            newProduct.subProducts = comboChildAdapter.getData();
        }

        // region 媒体文件（图片、视频）
        {
            newProduct.video = "";
            newProduct.imageList.clear();
            // Only real grid entries with a path are copied. A video replaces video, so with
            // several videos the last one wins; submitProduct rebuilds the image list with remote
            // paths later.
            Stream.of(binding.addImageView.getImageBeanList()).filter(AddProductActivity::isLocalMedia).forEach(v -> addProductMedia(newProduct, v));
        }
        // endregion

        // region 商品单位
        {
            newProduct.unitList.stream().forEach((Product.Unit p) -> {
                // The purchase price field is per base unit, and each unit stores it scaled by its
                // ratio: 2.5 with unitRatio 12 gives 30.
                setPurchasePrice(porchase, p);
            });
        }
        // endregion

        // region 基础信息
        {
            newProduct.productName = productName;
            newProduct.productRemark = remark;
            newProduct.productCostPrice = NumberUtils.parseDouble(cost);
            newProduct.volumeFreight = NumberUtils.parseDouble(ship);
            newProduct.productMoqQty = NumberUtils.parseDouble(moqQty);
            newProduct.alarmStockCount = NumberUtils.parseDouble(stockWarning);
            newProduct.productLimitPrice = NumberUtils.parseDouble(limitPrice);
            newProduct.productNo = productNumber;
            newProduct.productBrand = productBrand;
            newProduct.productManufacturer = productFactor;
            newProduct.productWeight = NumberUtils.parseDouble(productWeight);
            newProduct.productLength = NumberUtils.parseDouble(productLength);
            newProduct.productWidth = NumberUtils.parseDouble(productWidth);
            newProduct.productHigh = NumberUtils.parseDouble(productHeight);
            newProduct.auxiliaryUnitName = subUnit;
            newProduct.miniMultiple = NumberUtils.parseDouble(miniMultiple);
            // A zero minimum purchase multiple is saved as 1, matching the field watcher in
            // initData that also rewrites 0 to 1.
            if (newProduct.miniMultiple == 0) {
                newProduct.miniMultiple = 1;
            }
        }
        // endregion

        // region 自定义属性
        {
            Stream.of(customAttrAdapter.getAttrs()).forEach(v -> applyCustomAttrOf(newProduct, (ContentItem) v));
        }
        // endregion

        // region 销售佣金
        if (!newProduct.checkProductStatus(128)) {
            // The commission comes from these fields only while status bit 128 is clear; in
            // per-SKU price mode the per-SKU commissions stay as they are. A fixed amount saves
            // type 1, and a proportion saves type 2 or 3 depending on which base option is
            // selected.
            if (binding.cbFixedAmount.isChecked()) {
                newProduct.salesCommissionsType = 1;
                newProduct.salesCommissions = NumberUtils.parseDouble(fixedAmount);
            } else {
                if (attrList.get(0).getSelected()) {
                    newProduct.salesCommissionsType = 2;
                    newProduct.salesCommissions = NumberUtils.parseDouble(fixedProportion);
                } else {
                    newProduct.salesCommissionsType = 3;
                    newProduct.salesCommissions = NumberUtils.parseDouble(fixedProportion);
                }
            }
        }
        // endregion

        // region 批号效期
        {
            // Each mode owns different bits of batchStatus. Mode 3 sets or clears bits 1 and 2
            // together (mask 3), mode 2 bits 1 and 4 (mask 5), and mode 1 sets bit 1 from the
            // switch and bits 2 and 4 from their checkboxes. Other bits keep their loaded values,
            // and refreshBatchViews reads the same bits back.
            switch (batchMode) {
                case 3:
                    if (binding.scBatch.isChecked()) {
                        newProduct.batchStatus |= 3L;
                    } else {
                        newProduct.batchStatus &= ~3L;
                    }
                    break;
                case 2:
                    if (binding.scBatch.isChecked()) {
                        newProduct.batchStatus |= 5L;
                    } else {
                        newProduct.batchStatus &= ~5L;
                    }
                    break;
                case 1:
                    if (binding.scBatch.isChecked()) {
                        newProduct.batchStatus |= 1L;
                    } else {
                        newProduct.batchStatus &= ~1L;
                    }

                    if (binding.cbBatchNumber.isChecked()) {
                        newProduct.batchStatus |= 2L;
                    } else {
                        newProduct.batchStatus &= ~2L;
                    }

                    if (binding.cbBatchDate.isChecked()) {
                        newProduct.batchStatus |= 4L;
                    } else {
                        newProduct.batchStatus &= ~4L;
                    }
                    break;
                default:
                    break;
            }
            newProduct.shelfLife = NumberUtils.parseInt(shelfLife);
        }
        // endregion

        // region 组合开关
        {
            // Writes shelfLifeType as the selected option index plus one (day 1, month 2, year 3);
            // with nothing selected the loaded value stays.
            Stream.of(combineSwitchList).forEachIndexed((index, item) -> applyOptionOf(newProduct, index, item));
        }
        //endregion

        // region 特价
        if (binding.scSpecialPrice.isChecked()) {
            // Bit 0x400 (1024) follows the special price switch, and bindProductView reads it back
            // with checkProductStatus(1024).
            newProduct.productStatus |= 0x400L;
        } else {
            newProduct.productStatus &= ~0x400L;
        }
        // endregion

        // region 线上商城
        if (binding.switchStoreOnline.isChecked()) {
            // 线上商城
            newProduct.productStatus |= 1L;
        } else {
            newProduct.productStatus &= ~1L;
        }
        // endregion

        // region 推荐商品
        if (binding.scRecommendProduct.isChecked()) {
            // 推荐商品
            newProduct.productStatus |= 2L;

            // recommendType is a bit set (1 new, 2 hot, 4 promotion), each bit taken from its
            // checkbox while the recommend switch is on. Turning the switch off clears both the
            // type and status bit 2.
            if (binding.cbNewProduct.isChecked()) {
                newProduct.recommendType |= 1;
            } else {
                newProduct.recommendType &= ~1;
            }

            if (binding.cbHotProduct.isChecked()) {
                newProduct.recommendType |= 2;
            } else {
                newProduct.recommendType &= ~2;
            }

            if (binding.cbPromotionProduct.isChecked()) {
                newProduct.recommendType |= 4;
            } else {
                newProduct.recommendType &= ~4;
            }
        } else {
            newProduct.recommendType = 0;
            newProduct.productStatus &= ~2L;
        }
        // endregion

        // region 同步状态
        newProduct.syncStatus = binding.scAllowSync.isChecked();
        // endregion

        // region 商品库存
        if (!isCombo && isAddMode
                && !newProduct.stocks.isEmpty()) {
            // 商品库存数据去除为0的数据
            Iterator<ProductStock> iteratorStock = newProduct.stocks.iterator();
            // Only new non-combo products send stock. Zero quantities are dropped first, and a
            // warehouse left without details is dropped too; a warehouse with details of 0 and 5
            // keeps only the 5.
            while (iteratorStock.hasNext()) {
                ProductStock productStock = iteratorStock.next();
                if (productStock.details.isEmpty()) {
                    iteratorStock.remove();
                    continue;
                }
                Iterator<ProductStock.Detail> iteratorDetail = productStock.details.iterator();
                while (iteratorDetail.hasNext()) {
                    ProductStock.Detail detail = iteratorDetail.next();
                    if (detail.stock == 0) {
                        iteratorDetail.remove();
                    }
                }
                if (productStock.details.isEmpty()) {
                    iteratorStock.remove();
                }
            }
            // 转换库存数据
            if (newProduct.specDetailList.isEmpty()) {
                // Without specs, one SKU holds one Stocks entry per remaining warehouse, using the
                // warehouse-level main and auxiliary quantities.
                newProduct.productSkuModels.clear();
                ProductSkuModel productSkuModel = new ProductSkuModel();
                for (ProductStock productStock : newProduct.stocks) {
                    productSkuModel.stocks.add(new ProductSkuModel.Stocks(productStock.warehouseStock, productStock.auxiliaryStock, productStock.warehouseId));
                }
                newProduct.productSkuModels.add(productSkuModel);
            } else {
                // With specs, each detail is matched to the SKU whose element ids form the same
                // set and is appended to that SKU's stocks; a detail without a matching SKU is
                // skipped.
                for (ProductStock productStock : newProduct.stocks) {
                    for (ProductStock.Detail detail : productStock.details) {
                        for (ProductSkuModel productSkuModel : newProduct.productSkuModels) {
                            if (ElementSetUtils.haveSameElementIds(productSkuModel.elements, detail.elements)) {
                                productSkuModel.stocks.add(new ProductSkuModel.Stocks(detail.stock, detail.auxiliaryStock, productStock.warehouseId));
                                break;
                            }

                        }
                    }
                }
            }
        }
        // endregion

        // region 商品价格
        if (!product.checkProductStatus(128)) {
            // Price checks apply in the shared price mode (bit 128 clear). Multi-unit products,
            // and non-combo products when product flag 4 is set, take their prices from the
            // multiple price view, matched by unit id and price type id.
            boolean limitPriceEnabled = binding.llLimitedPrice.getVisibility() == View.VISIBLE;
            boolean normalPriceEnabled = newProduct.unitList.size() > 1
                    || (!isCombo && (productSetting.productFlag & 4L) != 0L);

            if (limitPriceEnabled || normalPriceEnabled) {
                for (Product.Unit unit : newProduct.unitList) {
                    for (Product.Unit.Price p : unit.priceList) {
                        if (normalPriceEnabled) {
                            for (MultiplePriceItemModel priceItemModel : binding.multiplePriceView.getMultiplePriceItemModels()) {
                                if (priceItemModel.getUnitId() == unit.getUnitId() && priceItemModel.getPriceTypeId() == p.priceTypeId) {
                                    p.price = NumberUtils.parseDouble(priceItemModel.getValue());
                                    break;
                                }
                            }
                        }


                        // A limit price above any enabled price of the main unit (unitIndex 0)
                        // stops the save with status 2; a limit of 10 against a price of 8 does.
                        boolean priceTypeEnabled = PriceTypeUtils.isPriceTypeEnabled(p.priceTypeId);
                        if (limitPriceEnabled && unit.unitIndex == 0 && priceTypeEnabled && NumberUtils.parseDouble(limitPrice) > p.price) {
                            return new Pair<>(2, null);
                        }
                    }
                }
            }

            // Any enabled price that is zero at the price precision returns status 3, so the user
            // can confirm saving a zero price.
            for (Product.Unit unit : newProduct.unitList) {
                for (Product.Unit.Price p : unit.priceList) {
                    boolean priceTypeEnabled = PriceTypeUtils.isPriceTypeEnabled(p.priceTypeId);
                    if (NumberUtils.isNearZero(p.price, getPriceDecimals()) && priceTypeEnabled) {
                        return new Pair<>(3, newProduct);
                    }
                }
            }


        } else {
            // In per-SKU price mode only the zero-price check runs, over every SKU price list; the
            // limit price check does not apply.
            for (ProductSkuModel productSkuModel : product.productSkuModels) {
                for (ProductSkuModel.PriceList priceList : productSkuModel.priceList) {
                    if (NumberUtils.isNearZero(priceList.price, getPriceDecimals()) && PriceTypeUtils.isPriceTypeEnabled(priceList.priceTypeId)) {
                        return new Pair<>(3, newProduct);
                    }
                }
            }
        }
        // endregion

        return new Pair<>(1, newProduct);
    }

    /**
     * Resets the price-type arrow when its popup closes; showPriceTypePopup selects it on opening.
     */
    private void resetPriceTypeSelection() {
        binding.sjiPriceType.getRightIcon().setSelected(false);
    }

    /**
     * Explains the combo stock deduction modes in a one-button dialog.
     */
    private void showStockDeductionDialog() {
        new OneButtonDialog.Builder().setContentGravity(Gravity.START)
                .setTitle(getString(R.string.combine_stock_deduction_type_hint))
                .create(activity).show();
    }

    /**
     * Per-option step of the commission base popup: the chosen option is selected and its title
     * shown in tvPriceType.
     */
    private void updatePriceTypeItem(int index, int selectedIndex, Selectable item) {
        if (index == selectedIndex) {
            item.setSelected(true);
            binding.tvPriceType.setText(item.getTitle());
        } else {
            item.setSelected(false);
        }
    }

    private void showExpirationPopup() {
        int[] location = new int[2];
        binding.llExpiration.getLocationOnScreen(location);
        int screenHeight = ScreenUtils2.getAvailableHeight(this);
        // 锚点位于屏幕下半部分时，先收起标题栏并滚动，让弹窗有足够空间
        if (location[1] > screenHeight / 2) {
            int[] appBarLocation = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLocation);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0,
                    binding.llStockInfo.getTop()
                    + binding.llExpiration.getTop()
                    - screenHeight / 2 + appBarLocation[1]
                    + binding.appBarLayout.getHeight());
        }
        // Picking an option marks it selected in combineSwitchList; the product gets the value
        // only when collectProductForSave runs.
        SimpleListPopupWindow window = new SimpleListPopupWindow(activity, combineSwitchList);
        window.setOnItemSelectListener((position, item) -> bindCombineOptions(position, item));
        window.show(activity, binding.llExpiration);
    }

    /**
     * Last step before the presenter. Images are rebuilt with remote paths where uploaded, history
     * entries are saved, and the product is registered as current with the save flag. For a
     * non-combo without an AI offer id, the first image still pending in the file manager goes to
     * the presenter. Add mode submits with productId and fromCopy, edit mode updates, and combos
     * use saveProduct in both modes.
     */
    private void submitProduct(Product product, int flag, Object extraFlag) {
        this.fillImageList(product);
        Logger.info("pfdev-AddProduct", "当前主图数量：" + product.imageList.size() + ", 视频路径：" + product.video);
        this.presenter.saveLocalSettings(buildProductDataList(product));
        this.dataManager.getProductManager().setCurrentProduct(product, flag);
        if (!this.isCombo) {
            if (product.offerId == 0L) {
                Iterator<String> it = product.imageList.iterator();
                while (it.hasNext()) {
                    String imagePath = it.next();
                    if (AppManager.getInstance().getFileManager().isPendingFile(imagePath)) {
                        this.presenter.setMediaPath(imagePath);
                        break;
                    }
                }
            }
            if (this.isAddMode) {
                this.presenter.submitProduct(product, this.productId, flag,
                        this.fromCopy);
            } else {
                this.presenter.updateProduct(product, flag);
            }
        } else {
            this.presenter.saveProduct(this.isAddMode, product, flag);
        }
    }

    /**
     * Selects the commission base option at position after a popup pick; collectProductForSave
     * reads that selection to choose type 2 or 3.
     */
    private void selectFixedProportion(int position, Selectable item) {
        Stream.of(attrList).forEachIndexed((index, item1) ->
                updatePriceTypeItem(index, position, item1));
    }

    /**
     * The RemarkDialog is created once with the price precision. The cache key picks which history
     * it shows and which field applyLocalField fills.
     */
    private void showAttrDialog(String title, String hint) {
        if (pickerDialog == null) {
            pickerDialog = new RemarkDialog(activity, getPriceDecimals());
        }
        pickerDialog.setOnRemarkSelectedListener((text, text1) -> applyLocalField(text, text1));
        pickerDialog.setTitleAndCacheKey(title, hint);
        pickerDialog.showDialog();
    }

    /**
     * Zero is judged at the quantity precision, so a stock that rounds to zero counts as empty.
     */
    private boolean hasNonZeroStock(ProductSkuModel.Stocks stocks) {
        return !NumberUtils.isNearZero(stocks.stock, getQuantityDecimals())
                || !NumberUtils.isNearZero(stocks.auxiliaryStock, getQuantityDecimals());
    }

    /**
     * Marks the row whose unitIndex equals the field's current unit, so the popup opens with the
     * current choice checked.
     */
    private static void addUnitSelectItem(List list, int selectedIndex, Product.Unit unit) {
        list.add(new ListSelectBean(unit.unitName, unit.unitIndex == selectedIndex));
    }

    /**
     * Modal tip whose single button closes it, selects the text of the field in question and
     * raises the keyboard (see dismissAndFocusText).
     */
    private void showTipDialog(String message, EditText editText) {
        OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(message)
                .setBottomText(getString(R.string.i_know)).create(activity);
        dialog.setCancelable(false);
        dialog.setListener(view -> dismissAndFocusText(dialog, editText, view));
        dialog.show();
    }

    /**
     * Reached through skuHasInvalidStock from checkSkuStock, one SKU at a time.
     */
    private boolean hasAnyStock(ProductSkuModel model) {
        return Stream.of(model.stocks).anyMatch(item -> checkStock(this, item));
    }

    /**
     * MQU sets the moq unit and the weight unit, then continues into the VOLUME case, so one pick
     * in the unit row moves all three: choosing unit 1 there leaves productMoqUnitIndex,
     * weightUnit and volumeUnit at 1 and recomputes freight. VOLUME alone changes the volume unit
     * and freight, and WEIGHT only the weight unit.
     */
    private void onUnitTypeSelected(UnitType type, int index, Selectable item) {
        switch (type) {
            case MQU:
                product.productMoqUnitIndex = index;
                updateMoqUnit(index);
                updateWeightUnit(index);
                // fall through
            case VOLUME:
                binding.tvVolumeUnit.setText(item.getTitle());
                product.volumeUnit = index;
                updateVolumeAndFreight();
                break;
            case WEIGHT:
                updateWeightUnit(index);
                break;
            default:
                break;
        }
    }

    /**
     * Public wrapper over updatePriceTypeItem for callers outside this class.
     */
    public static void handlePriceTypeSelected(AddProductActivity activity, int type, int position, Selectable item) {
        activity.updatePriceTypeItem(type, position, item);
    }

    /**
     * reloadProduct hides the custom attribute items and schedules this call one second later to
     * show them again.
     */
    private void setAttrAdapterEnabled() {
        customAttrAdapter.setItemVisible(true);
    }

    /**
     * Storage permission gate for the detail image editor. The current detail list goes in
     * serialized, and onActivityResult reads the edited list when the result code is 20007.
     */
    private void onGraphicPermissionResult(boolean granted, List grantedList, List deniedList) {
        if (granted) {
            Intent intent = new Intent(this.activity, AddGraphicDetailsActivity.class);
            intent.putExtra("product_image_list",
                    SerializeUtils.serialize(this.product.detailImageList));
            this.startActivityForResult(intent, 20007);
        } else {
            this.showToastResId(R.string.external_storage_error);
        }
    }

    /**
     * The popup preselects the current mode from status bit 128: clear means the shared default
     * price, set means prices per spec. The row's arrow stays selected while the popup is open.
     */
    private void showPriceTypePopup() {
        int[] location = new int[2];
        binding.sjiPriceType.getLocationOnScreen(location);
        int screenHeight = ScreenUtils2.getAvailableHeight(this);
        if (location[1] > screenHeight / 2) {
            int[] appBarLocation = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLocation);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0,
                    binding.llSaleInfo.getTop()
                    + binding.sjiPriceType.getTop()
                    - screenHeight / 2 + appBarLocation[1]
                    + binding.appBarLayout.getHeight());
        }
        List list = new ArrayList<>();
        if (!product.checkProductStatus(128)) {
            list.add(new SingleSelectBean(getString(R.string.diff_spec_default_price), true));
            list.add(new SingleSelectBean(getString(R.string.diff_spec_diff_price), false));
        } else {
            list.add(new SingleSelectBean(getString(R.string.diff_spec_default_price), false));
            list.add(new SingleSelectBean(getString(R.string.diff_spec_diff_price), true));
        }
        SimpleListPopupWindow window = new SimpleListPopupWindow(activity, list);
        window.setOnItemSelectListener((position, item) -> setProductStatusFlag(position, item));
        window.setOnDismissListener(() -> resetPriceTypeSelection());
        window.show(activity, binding.sjiPriceType);
        binding.sjiPriceType.getRightIcon().setSelected(true);
    }

    /**
     * Public wrapper over applyCustomAttr, used by the attribute stream in collectProductForSave.
     */
    public static void applyCustomAttrOf(Product product, ContentItem item) {
        applyCustomAttr(product, item);
    }

    static boolean accessIsCombo(AddProductActivity activity) {
        return activity.isCombo;
    }

    /**
     * Writes an extension attribute into the product under its expand key only when its item is
     * visible and has content; a hidden or empty item leaves any stored value untouched.
     */
    private static void applyAttrExpand(Product product, ContentItem item) {
        AttrCustomBean bean = (AttrCustomBean) item;
        if (bean.getAttrExpand() != null && bean.isVisible() && bean.getContent() != null) {
            AttrExpandEntity attrExpand = bean.getAttrExpand();
            ProductAttrUtils.INSTANCE.putAttr(product, attrExpand.getExpandKey(), bean.getContent());
        }
    }

    /**
     * Right button of the permission explanation dialog: continues to the picker, which requests
     * the permissions itself.
     */
    private void onAutoCalcConfirm(boolean enabled, Dialog dialog) {
        requestVideoRecord(enabled);
    }

    /**
     * Opens the commission base choices. When the row is in the lower half of the screen, the app
     * bar collapses and the view scrolls it toward mid-screen first.
     */
    private void showFixedProportionPopup() {
        int[] location = new int[2];
        binding.llFixedProportion.getLocationOnScreen(location);
        int screenHeight = ScreenUtils2.getAvailableHeight(this);
        if (location[1] > screenHeight / 2) {
            int[] appBarLocation = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLocation);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0,
                    binding.llSaleInfo.getTop()
                    + binding.llSalesCommissions.getTop()
                    + binding.llFixedProportion.getTop()
                    - screenHeight / 2 + appBarLocation[1]
                    + binding.appBarLayout.getHeight());
        }
        SimpleListPopupWindow window = new SimpleListPopupWindow(activity, attrList);
        window.setOnItemSelectListener((position, item) -> selectFixedProportion(position, item));
        window.show(activity, binding.llFixedProportion);
    }

    static PriceRatioSettingResp accessPriceRatioSetting(AddProductActivity activity) {
        return activity.priceRatioSetting;
    }

    private static void markSelected(CustomerRelaType type) {
        type.selected = true;
    }

    private static void onDialogCancel(Dialog dialog) {}

    /**
     * At most one tax dialog opens at a time, and nothing opens when no rates exist. With a
     * current rate, the item with the same id is marked. A pick that is not the current rate
     * object clears every mark, marks the new rate and writes it into the product through
     * updateTaxView.
     */
    private void showTaxRateDialog() {
        if (this.taxRateDialog != null && this.taxRateDialog.isShowing()) {
            return;
        }
        List taxRates = productManager.getTaxRates();
        if (taxRates != null && !taxRates.isEmpty()) {
            if (selectedTaxRate != null) {
                for (TaxRate rate : (List<TaxRate>) taxRates) {
                    rate.setSelected(rate.getTaxRateId() == selectedTaxRate.getTaxRateId());
                }
            }
            (this.taxRateDialog = new BottomListDialog<>(activity, taxRates, getString(R.string.tax_vat_rate_choose),
                    R.style.BottomDialog)).setOnItemSelectedListener(new BottomListDialog.OnItemSelectedListener() {
                @Override
                public void onSelected(int position, Selectable item) {
                    onTaxRateClick(position, (TaxRate) item);
                }

                public void onTaxRateClick(int position, TaxRate rate) {
                    if (AddProductActivity.accessSelectedTaxRate(AddProductActivity.this) != rate) {
                        for (TaxRate rate1 : (List<TaxRate>) taxRates) {
                            rate1.setSelected(false);
                        }
                        ((TaxRate) taxRates.get(position)).setSelected(true);
                        AddProductActivity.setSelectedTaxRate(AddProductActivity.this, rate);
                        AddProductActivity.this.updateTaxView();
                    }
                }
            });
            if (this.taxRateDialog != null && !this.taxRateDialog.isShowing()) {
                this.taxRateDialog.show();
            }
        }
    }

    public static void applyOptionOf(Product product, int index, Selectable item) {
        setShelfLifeType(product, index, item);
    }

    static Product accessProduct(AddProductActivity activity) {
        return activity.product;
    }

    private static void markSelectedIfMatch(CustomerRelaType type, Long id) {
        if (type.cusRelaTypeId == id.longValue()) {
            type.selected = true;
        }
    }

    /**
     * After storage permission is granted, the picker opens for a single item without cropping,
     * and useCamera is forwarded to ImagePicker.start. awaitingPhoto makes onActivityResult send
     * the pick to AI recognition.
     */
    private void onImagePermissionResult(boolean useCamera, boolean granted, List grantedList, List deniedList) {
        if (granted) {
            awaitingPhoto = true;
            ImagePicker.getInstance().setSelectLimit(1);
            ImagePicker.getInstance().setShowCamera(false);
            ImagePicker.getInstance().setCrop(false);
            ImagePicker.getInstance().start(this, useCamera);
        } else {
            ToastUtils.showShortRes(R.string.external_storage_error);
        }
    }

    /**
     * A popup needs at least two units. The edited field's current index preselects its row, the
     * form first scrolls when the anchor is in the lower half, and the volume popup anchors to
     * llVolume instead of the tapped view.
     */
    private void showUnitPopup(View view, UnitType type) {
        if (product.unitList.size() <= 1) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenHeight = ScreenUtils2.getAvailableHeight(this);
        int selectedIndex = 0;
        if (location[1] > screenHeight / 2) {
            int[] appBarLocation = new int[2];
            binding.appBarLayout.getLocationOnScreen(appBarLocation);
            binding.appBarLayout.setExpanded(false);
            binding.scrollView.scrollTo(0,
                    binding.llSaleInfo.getTop() + view.getTop()
                    - screenHeight / 2 + appBarLocation[1]
                    + binding.appBarLayout.getHeight());
        }
        List list = new ArrayList<>();
        switch (type) {
            case MQU:
                selectedIndex = product.productMoqUnitIndex;
                break;
            case VOLUME:
                selectedIndex = product.volumeUnit;
                break;
            case WEIGHT:
                selectedIndex = product.weightUnit;
                break;
            default:
                break;
        }
        int checkedIndex = selectedIndex;
        product.unitList.forEach(unit -> addUnitSelectItem(list, checkedIndex, unit));
        SimpleListPopupWindow window = new SimpleListPopupWindow(activity, list);
        window.setOnItemSelectListener((position, item) -> onUnitTypeSelected(type, position, item));
        window.show(activity, type == UnitType.VOLUME ? binding.llVolume : view);
    }

    static ProductSetting accessProductSetting(AddProductActivity activity) {
        return activity.productSetting;
    }

    /**
     * Cloud buy dialog for assigned customers: a type is selected only when its id is in
     * cusRelaTypeIds.
     */
    private void refreshSelection(CustomerRelaType type) {
        type.selected = false;
        product.cusRelaTypeIds.stream().forEach(id -> markSelectedIfMatch(type, id));
    }

    private void onSellingPointResult(int resultCode, Intent data) {
        // A cancelled result or missing data keeps the previous selling point.
        if (resultCode == RESULT_OK && data != null) {
            // The remark screen returns the text under "productRemark", the same key that sent the
            // old text in openSellingPointRemark.
            this.product.sellingPoint = data.getStringExtra("productRemark");
            this.binding.sjSellingPoint
                    .setSettingText(this.product.sellingPoint);
        }
    }

    /**
     * Plain launcher: entryType is -1 and there is no preset name.
     */
    public static void launchProductEditor(Context context, long id, String barcode, boolean addProductModifyAmount, boolean isCombo) {
        context.startActivity(createIntent(context, id, barcode, addProductModifyAmount, isCombo, -1, null));
    }

    public static void dispatchListLoaded(AddProductActivity activity, List list) {
        activity.updateCategoryText(list);
    }

    static TaxRate accessSelectedTaxRate(AddProductActivity activity) {
        return activity.selectedTaxRate;
    }

    private static boolean isUnselected(CustomerRelaType type) {
        return !type.selected;
    }

    /**
     * Used by updateSkuCost to find the price entry with price type code 999 among the main unit's
     * SKU prices.
     */
    private static boolean isBasePriceItem(ProductSkuModel.PriceList list) {
        return list.priceTypeCode == 999;
    }

    public static void launchProductEditorWithType(Context context, long id, String barcode, boolean addProductModifyAmount, boolean isCombo, int type) {
        context.startActivity(createIntent(context, id, barcode, addProductModifyAmount, isCombo, type, null));
    }

    public static boolean checkStock(AddProductActivity activity, ProductSkuModel.Stocks stocks) {
        return activity.hasNonZeroStock(stocks);
    }

    static boolean accessFirstShow(AddProductActivity activity) {
        return activity.firstShow;
    }

    private void collectSelectedId(CustomerRelaType type) {
        if (type.selected) {
            product.cusRelaTypeIds.add(Long.valueOf(type.cusRelaTypeId));
        }
    }

    /**
     * Cost of one SKU is the freight share plus a base price. With status bit 2048 the base is the
     * code-999 price of the main unit, and when that entry is missing the cost becomes 0 without
     * freight; otherwise the base is the SKU's purchase price. Purchase 20 plus freight 0.5 gives
     * 20.5 at 2 decimals.
     */
    private void updateSkuCost(double extraCost, ProductSkuModel model) {
        double cost;
        if (product.checkProductStatus(2048)) {
            ProductSkuModel.PriceList priceList = model.skuUnitPriceMaps.get(0).stream()
                    .filter(item -> isBasePriceItem(item)).findAny().orElse(null);
            cost = DoubleUtils.round(priceList == null ? 0.0 : extraCost + priceList.price, getPriceDecimals());
        } else {
            cost = DoubleUtils.round(model.purchasePrice + extraCost, getPriceDecimals());
        }
        model.cost = cost;
    }

    public static void startWithTypeAndExtra(Context context, long id, String barcode, boolean addProductModifyAmount, boolean isCombo, int type,
            String extra) {
        context.startActivity(createIntent(context, id, barcode, addProductModifyAmount, isCombo, type, extra));
    }

    static void accessSetSupplier(AddProductActivity activity, Supplier supplier) {
        activity.supplier = supplier;
    }

    /**
     * If any type is left unselected, the product is limited to the selected type ids
     * (customerStatus 2). If all are selected, the id list stays empty and customerStatus becomes
     * 1, shown as all customers; showCloudBuyPermissionDialog turns this back into selections when
     * the dialog opens.
     */
    private void applyCustomerTypes(List<CustomerRelaType> list) {
        product.cusRelaTypeIds.clear();
        if (list.stream().anyMatch(type -> isUnselected(type))) {
            list.stream().forEach(type -> collectSelectedId(type));
            binding.sjiCloudBuyPermission
                    .setSettingText(R.string.assign_customer);
            product.customerStatus = 2;
        } else {
            binding.sjiCloudBuyPermission
                    .setSettingText(R.string.all_customer);
            product.customerStatus = 1;
        }
    }

    /**
     * Six ratio slots map to the first six price entries of this unit in the SKU's price map, and
     * a ratio of 0 leaves that price alone. Price = cost × ratio × unitRatio, rounded to
     * numPrecision: cost 10, price1Ratio 1.2 and unitRatio 6 give 72.
     */
    private void applyUnitPriceRatio(ProductSkuModel model, Product.Unit unit) {
        if (priceRatioSetting.price1Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(0);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price1Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price2Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(1);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price2Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price3Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(2);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price3Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price4Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(3);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price4Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price5Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(4);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price5Ratio * unit.unitRatio, setting.numPrecision);
        }
        if (priceRatioSetting.price6Ratio != 0.0) {
            ProductSkuModel.PriceList list = model.skuUnitPriceMaps.get(unit.unitIndex).get(5);
            double cost = model.cost;
            PriceRatioSettingResp setting = priceRatioSetting;
            list.price = DoubleUtils.round(cost * setting.price6Ratio * unit.unitRatio, setting.numPrecision);
        }
    }

    /**
     * Launches in add mode with id -1. The ai_order_placing flag makes initEvents turn on AI image
     * mode, and a non-empty image list is serialized for it to read.
     */
    public static void startForAiOrder(Context context, boolean aiOrderPlacing, ArrayList list) {
        Intent intent = createIntent(context, -1L, null, true, false, -1, null);
        intent.putExtra("ai_order_placing", aiOrderPlacing);
        if (list != null && !list.isEmpty()) {
            intent.putExtra("ai_photograph_images", SerializeUtils.serialize(list));
        }
        context.startActivity(intent);
    }

    static void accessSetNeedRefresh(AddProductActivity activity, boolean value) {
        activity.needRefresh = value;
    }

    private static void selectOptionByTitle(String title, AttrExpandEntity.AttrExpandOption option) {
        if (TextUtils.equals(title, option.getTitle())) {
            option.setSelected(true);
        }
    }

    /**
     * Applies the ratio prices for every unit, then derives the SKU's limit price from its cost
     * when a sale price ratio is set; cost 10 with ratio 0.9 gives 9.
     */
    private void applyPriceRatios(ProductSkuModel model) {
        product.unitList.stream().forEach(unit -> applyUnitPriceRatio(model, unit));
        PriceRatioSettingResp setting = priceRatioSetting;
        double salePriceRatio = setting.salePriceRatio;
        if (salePriceRatio != 0.0) {
            model.limitPrice = DoubleUtils.round(model.cost * salePriceRatio, setting.numPrecision);
        }
    }

    /**
     * Opens the detail image editor once storage permission is granted.
     */
    private void pickImages() {
        PermissionX.init(this)
                .permissions(PermissionConfig.storagePermissions())
                .request((granted, grantedList, deniedList) -> onGraphicPermissionResult(granted, grantedList, deniedList));
    }

    static void accessSetEdited(AddProductActivity activity, boolean value) {
        activity.edited = value;
    }

    /**
     * Keeps the first five history entries; the text argument plays no part.
     */
    private static boolean isWithinLimit(int count, String text) {
        return count < 5;
    }

    /**
     * Any supplier row, including the add row, opens the supplier picker for that row.
     */
    private void onAttrItemClick(BaseQuickAdapter adapter, View view, int position) {
        openSupplierPicker(position);
    }

    /**
     * Stops when prepareProductFields rejects the supplier list. Otherwise every real grid entry
     * becomes a MediaItem with its c field set to the path and g set to "video/" for videos, and
     * the callback given to processMediaFiles submits the product.
     */
    private void uploadMediaThenSubmit(Product product, int status) {
        if (!prepareProductFields(product)) {
            return;
        }

        List<MediaItem> localSelectedImages = new ArrayList<>();
        for (MediaBean mediaBean : binding.addImageView.getWebPhotos()) {
            if (!mediaBean.add) {
                MediaItem mediaItem = new MediaItem();
                mediaItem.c = mediaBean.path;
                if (mediaBean.video) {
                    mediaItem.g = "video/";
                }
                localSelectedImages.add(mediaItem);
            }
        }

        presenter.processMediaFiles(localSelectedImages, false, mediaUrls ->
                submitProduct(product, status, mediaUrls)
        );
    }

    private static void markSelectedCorp(CustomerUnionCorpRes res, Long uniCorpId) {
        if (res.uniCorpId == uniCorpId.longValue()) {
            res.selected = true;
        }
    }

    private void resetSavingFlag() {
        isSaving = false;
    }

    /**
     * Applies the picker result to one supplier row. No supplier returned means removal: the add
     * row is ignored, a real row is removed, a removed default passes to the first remaining row
     * (or 0), and an add row is restored under the cap. A supplier already listed replaces its
     * row, unless the add row was tapped, which is ignored. A new supplier takes the tapped row or
     * follows the add row, and the first supplier becomes default.
     */
    private void onSupplierResult(SupplierName selectedSupplier, int position, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            SupplierName pickedSupplier = (SupplierName) SerializeUtils.deserialize(data.getByteArrayExtra("supplier_lite"));
            int tempIndex = -1;
            if (pickedSupplier == null) {
                // 供应商为空
                if (selectedSupplier.isAdd) {
                    return;
                } else {
                    suppliers.remove(position);
                    refreshSupplierList();
                }

                if (selectedSupplier.isDefault) {
                    if (suppliers.size() > 0) {
                        defaultSupplierId = suppliers.get(0).supplierId;
                    } else {
                        defaultSupplierId = 0;
                    }
                }

                // 补回添加按钮
                SupplierName addSupplier = null;
                for (SupplierName supplier : suppliers) {
                    if (supplier.isAdd) {
                        addSupplier = supplier;
                    }
                }
                if (addSupplier == null && suppliers.size() < BaseConst.MAX_SUPPLIERS) {
                    addSupplier = new SupplierName();
                    addSupplier.isAdd = true;
                    suppliers.add(addSupplier);
                }

            } else {
                if (suppliers != null && !suppliers.isEmpty()) {
                    for (int i = 0; i < suppliers.size(); i++) {
                        SupplierName oldSupplier = suppliers.get(i);
                        if (oldSupplier.supplierId == pickedSupplier.supplierId) {
                            tempIndex = i;
                            break;
                        }
                    }
                }

                if (selectedSupplier.isAdd && tempIndex != -1) {
                    return;
                }

                if (tempIndex != -1) {
                    suppliers.set(tempIndex, pickedSupplier);
                } else {
                    pickedSupplier.groundingStatus = 1;
                    SupplierName addObject = null;
                    // 去掉添加按钮
                    for (SupplierName supplier : suppliers) {
                        if (supplier.isAdd) {
                            addObject = supplier;
                        }
                    }
                    if (addObject != null) {
                        suppliers.remove(addObject);
                    }

                    // 还未选中供应商
                    if (suppliers.isEmpty()) {
                        pickedSupplier.isDefault = true;
                        suppliers.add(pickedSupplier);
                    } else if (selectedSupplier.isAdd) {
                        suppliers.add(pickedSupplier);
                    } else {
                        suppliers.set(position, pickedSupplier);
                    }

                    if (suppliers.size() < BaseConst.MAX_SUPPLIERS) {
                        suppliers.add(addObject);
                    }
                }
                // A returned default moves the default mark: every row's isDefault is reset to
                // whether its id matches.
                if (pickedSupplier.isDefault) {
                    defaultSupplierId = pickedSupplier.supplierId;
                    for (SupplierName supplierItem : suppliers) {
                        supplierItem.isDefault = supplierItem.supplierId == defaultSupplierId;
                    }
                }

                refreshSupplierList();
            }
        }
    }

    /**
     * Right button of the ratio change dialog: the multiple price view recomputes prices for unit
     * indexes 0 through size minus 2 (0 and 1 with three units), then redraws.
     */
    private void refreshUnitPrices(Dialog dialog) {
        if (product.unitList.size() > 1) {
            for (int i = 0; i < product.unitList.size() - 1; i++) {
                binding.multiplePriceView.updatePricesForUnit(i);
            }
            binding.multiplePriceView.refreshAdapter();
        }
    }

    /**
     * Turns one visible, non-blank custom attribute into a history entry. productAttr1 to
     * productAttr8 map to local.product.attr1 to attr8, and any other key also falls back to
     * attr1.
     */
    private static void addCustomAttr(List list, ContentItem contentItem) {
        AttrCustomBean attrBean = (AttrCustomBean) contentItem;
        if (attrBean != null && attrBean.isVisible()
                && attrBean.getAttr() != null
                && attrBean.getContent() != null
                && !TextUtils.isEmpty(attrBean.getContent().trim())) {
            String localKey = "";
            switch (attrBean.getAttr().attrKey) {
                case "productAttr1":
                default:
                    localKey = "local.product.attr1";
                    break;
                case "productAttr2":
                    localKey = "local.product.attr2";
                    break;
                case "productAttr3":
                    localKey = "local.product.attr3";
                    break;
                case "productAttr4":
                    localKey = "local.product.attr4";
                    break;
                case "productAttr5":
                    localKey = "local.product.attr5";
                    break;
                case "productAttr6":
                    localKey = "local.product.attr6";
                    break;
                case "productAttr7":
                    localKey = "local.product.attr7";
                    break;
                case "productAttr8":
                    localKey = "local.product.attr8";
                    break;
            }
            Map<String, String> attrMap = new HashMap<>();
            attrMap.put(localKey, attrBean.getContent());
            list.add(attrMap);
        }
    }

    /**
     * Switches the price UI between the shared mode (bit 128 clear) and the per-spec table. Shared
     * mode drops every SKU price list and shows the single price fields according to authority and
     * settings. Per-spec mode gives SKUs fresh zero prices (all of them in add mode, only empty
     * ones when editing), hides the single price fields, and shows the table when price or cost
     * authority exists.
     */
    private void updateSpecPriceMode() {
        if (!product.checkProductStatus(128)) {
            Iterator<ProductSkuModel> iterator = product.productSkuModels.iterator();
            while (iterator.hasNext()) {
                iterator.next().priceList = new ArrayList<>();
            }
            binding.sjiPriceType.setSettingText(R.string.diff_spec_default_price);
            binding.multiplePriceView.setPriceAuthority(AuthorityChecker.hasProductAuthority(64L));
            binding.llPurchasePrice.setVisibility(AuthorityChecker.hasProductAuthority(32L)
                    && !product.checkProductStatus(2048)
                    && productManager.getCorporationSetting().checkOpenCostType(4) ? View.VISIBLE : View.GONE);
            AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 32L, binding.llCost);
            binding.llLimitedPrice.setVisibility(BasicDataManager.getOrderSetting().limitedPrice
                    && AuthorityChecker.hasProductAuthority(64L) ? View.VISIBLE : View.GONE);
            if ((productSetting.productFlag & 4L) == 0L && product.unitList.size() < 2) {
                AuthorityChecker.setVisibilityByAuthority(View.INVISIBLE, 64L, binding.rvPrice);
            }
            // The commission row returns in shared mode when product flag 0x80000 is set and
            // authority 1024 is present.
            if (!product.checkProductStatus(128)
                    && (productManager.getProductSettingCopy().productFlag & 0x80000L) != 0L
                    && AuthorityChecker.hasProductAuthority(1024L)) {
                binding.llSalesCommissions.setVisibility(View.VISIBLE);
            } else {
                binding.llSalesCommissions.setVisibility(View.GONE);
            }
            binding.llTable.setVisibility(View.GONE);
        } else {
            if (isAddMode) {
                for (ProductSkuModel productSkuModel : product.productSkuModels) {
                    productSkuModel.cost = 0.0;
                    productSkuModel.limitPrice = 0.0;
                    productSkuModel.salesCommissions = 0.0;
                    productSkuModel.purchasePrice = 0.0;
                    productSkuModel.salesCommissionsType = 1;
                    productSkuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                }
            } else {
                for (ProductSkuModel productSkuModel : product.productSkuModels) {
                    if (productSkuModel.priceList.isEmpty()) {
                        productSkuModel.cost = 0.0;
                        productSkuModel.limitPrice = 0.0;
                        productSkuModel.purchasePrice = 0.0;
                        productSkuModel.salesCommissions = 0.0;
                        productSkuModel.salesCommissionsType = 1;
                        productSkuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                    }
                }
            }
            // Called after the price lists change, so the per-unit skuUnitPriceMaps read by the
            // table and ratio code match them.
            product.initSkuUnitPriceMap();
            binding.sjiPriceType.setSettingText(R.string.diff_spec_diff_price);
            binding.multiplePriceView.setPriceAuthority(false);
            binding.llCost.setVisibility(View.GONE);
            binding.llPurchasePrice.setVisibility(View.GONE);
            binding.llLimitedPrice.setVisibility(View.GONE);
            binding.rvPrice.setVisibility(View.GONE);
            binding.llSalesCommissions.setVisibility(View.GONE);
            if (!AuthorityChecker.hasProductAuthority(32L) && !AuthorityChecker.hasProductAuthority(64L)) {
                binding.llTable.setVisibility(View.GONE);
            } else {
                binding.llTable.setVisibility(View.VISIBLE);
                showSkuTable();
            }
        }
        binding.multiplePriceView.refreshUnitHeaders(false);
        // Closes, one second later, the loading dialog that callers such as setProductStatusFlag
        // and rebuildSkuModels opened.
        addSubscription(ThreadManager.getInstance().scheduleDelayed(this::dismissCurrentDialog, 1000L));
    }

    /**
     * Gathers up to three attribute levels from the AI SKUs. The first non-empty attribute name of
     * each level becomes specKey1 to specKey3, and values are collected in a map keyed by value
     * text, so a repeated value keeps the last entry. Outside Chinese and without the super flag,
     * translated names and values replace the originals when present. The presenter then matches
     * the list against existing specs.
     */
    private void parseAiSkus() {
        if (aiProduct.getProductSkuInfos() == null || aiProduct.getProductSkuInfos().isEmpty()) {
            return;
        }
        specKey1 = "";
        specKey2 = "";
        specKey3 = "";
        Map<String, AiProduct.ProductSkuInfosBean.SkuAttributesBean> populations = new HashMap<>();
        for (AiProduct.ProductSkuInfosBean productSkuInfosBean : aiProduct.getProductSkuInfos()) {
            if (productSkuInfosBean.getSkuAttributes().size() > 0) {//取第一级
                if (TextUtils.isEmpty(specKey1)) {
                    specKey1 = productSkuInfosBean.getSkuAttributes().get(0).getAttributeName();
                }
                AiProduct.ProductSkuInfosBean.SkuAttributesBean skuAttributesBean = productSkuInfosBean.getSkuAttributes().get(0);
                populations.put(skuAttributesBean.getValue(), skuAttributesBean);
            }

            if (productSkuInfosBean.getSkuAttributes().size() > 1) {//取第二级
                if (TextUtils.isEmpty(specKey2)) {
                    specKey2 = productSkuInfosBean.getSkuAttributes().get(1).getAttributeName();
                }
                AiProduct.ProductSkuInfosBean.SkuAttributesBean skuAttributesBean = productSkuInfosBean.getSkuAttributes().get(1);
                populations.put(skuAttributesBean.getValue(), skuAttributesBean);
            }

            if (productSkuInfosBean.getSkuAttributes().size() > 2) {//取第三级
                if (TextUtils.isEmpty(specKey3)) {
                    specKey3 = productSkuInfosBean.getSkuAttributes().get(2).getAttributeName();
                }
                AiProduct.ProductSkuInfosBean.SkuAttributesBean skuAttributesBean = productSkuInfosBean.getSkuAttributes().get(2);
                populations.put(skuAttributesBean.getValue(), skuAttributesBean);
            }
        }
        if (!LocaleUtils.isChinese() && !UserSession.getInstance().hasSuperFlag()) {
            for (AiProduct.ProductSkuInfosBean.SkuAttributesBean skuAttributesBean : populations.values()) {
                skuAttributesBean.setAttributeName(TextUtils.isEmpty(skuAttributesBean.getAttributeNameTrans())
                        ? skuAttributesBean.getAttributeName()
                        : skuAttributesBean.getAttributeNameTrans());
                skuAttributesBean.setValue(TextUtils.isEmpty(skuAttributesBean.getValueTrans())
                        ? skuAttributesBean.getValue()
                        : skuAttributesBean.getValueTrans());
            }
        }
        List<AiProduct.ProductSkuInfosBean.SkuAttributesBean> skuKeyValueName = new ArrayList<>(populations.values());
        presenter.matchSpecs(skuKeyValueName);
    }

    /**
     * Opens the remark editor in mode 77 with the current selling point; onSellingPointResult
     * reads the reply.
     */
    private void openSellingPointRemark() {
        Intent intent = new Intent(activity, AddRemarkActivity.class);
        intent.putExtra("add_remark_type", 77);
        intent.putExtra("productRemark", product.sellingPoint);
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, (resultCode, data) -> onSellingPointResult(resultCode, data));
    }

    static void setHasSpecs(AddProductActivity that, boolean hasSpecs) {
        that.hasSpecs = hasSpecs;
    }

    static void setChanged(AddProductActivity that, boolean changed) {
        that.changed = changed;
    }

    /**
     * Rebuilds uniCorpIds from the selected stores and shows their count. Status bit 0x1000 is set
     * exactly when at least one store is selected.
     */
    private void updateSupplyStores(List<CustomerUnionCorpRes> unionCorpList) {
        product.uniCorpIds.clear();
        unionCorpList.stream().forEach(this::collectSelectedCorp);
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));

        if (product.uniCorpIds.isEmpty()) {
            product.productStatus &= ~0x1000L;
        } else {
            product.productStatus |= 0x1000L;
        }
    }

    public static void dispatchItemSelected(AddProductActivity objectOnClick, int flag, int tag, Selectable data) {
        objectOnClick.updateInventoryDeduction(flag, tag, data);
    }

    static void setSelectedTaxRate(AddProductActivity activity, TaxRate taxRate) {
        activity.selectedTaxRate = taxRate;
    }

    private void collectSelectedCorp(CustomerUnionCorpRes corpRes) {
        if (corpRes.selected) {
            product.uniCorpIds.add(Long.valueOf(corpRes.uniCorpId));
        }
    }

    static void submitProductFrom(AddProductActivity activity, Product product, int status) {
        activity.uploadMediaThenSubmit(product, status);
    }

    static void callHotlineFrom(AddProductActivity activity) {
        activity.callHotline();
    }

    /**
     * Fills the base info section from productSetting's attribute list. Visibility follows each
     * attribute's enabled flag; edit mode always shows the stored value, add mode only when the
     * attribute is enabled. The eight built-in custom attributes plus the extension attributes go
     * to customAttrAdapter, and rvCustom shows only if any item is visible.
     */
    private void bindProductInfo() {
        binding.tvProductName
                .setText(isCombo ? R.string.combo_product_name : R.string.product_name);
        binding.etProductName
                .setHint(isCombo ? R.string.input_combo_product_name : R.string.input_product_name);
        binding.etProductName.setText(product.productName);
        binding.etProductName.setSelectAllOnFocus(true);
        binding.sjCategory.setSettingText(TextUtils.join(",", product.categoryList));
        List list = new ArrayList<>();
        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            AttrCustomBean attrBean = new AttrCustomBean(attr);
            switch (attr.attrKey) {
                case "productManufacturer":
                    binding.sjFactory.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (isAddMode && !attr.attrStatus) {
                        break;
                    }
                    binding.sjFactory.setSettingText(product.productManufacturer);
                    break;
                case "productNo":
                    binding.llProductNumber.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAddMode || attr.attrStatus) {
                        binding.etProductNumber.setText(product.productNo);
                    }
                    binding.etProductNumber.setSelectAllOnFocus(true);
                    break;
                case "sellingPoint":
                    binding.sjSellingPoint.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (isAddMode && !attr.attrStatus) {
                        break;
                    }
                    binding.sjSellingPoint.setSettingText(product.sellingPoint);
                    break;
                case "saleStatus":
                    binding.rlSalesStatus.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    updateSalesStatus(attr);
                    break;
                case "productAttr1":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr1);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr2":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr2);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr3":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr3);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr4":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr4);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr5":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr5);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr6":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr6);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr7":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr7);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productAttr8":
                    if (!isAddMode || attr.attrStatus) {
                        attrBean.setContent(product.productAttr8);
                    }
                    if (attrBean.isVisible()) {
                        list.add(attrBean);
                    }
                    break;
                case "productBrand":
                    binding.sjBrand.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (isAddMode && !attr.attrStatus) {
                        break;
                    }
                    binding.sjBrand.setSettingText(product.productBrand);
                    break;
                case "supplierName": {
                    binding.tvSupplierInfo.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    binding.rvSuppliers.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    loadSuppliers(attr);
                    boolean attrStatus = attr.attrStatus;
                    // 供应商开关变化时刷新供应商区域
                    if (attrStatus != supplierAttrEnabled) {
                        supplierAttrEnabled = attrStatus;
                        buildTabTitles();
                        setupTabLayout();
                    }
                    break;
                }
                default:
                    break;
            }
        }
        list.addAll(buildCustomAttrList());
        customAttrAdapter.setData(list);
        binding.rvCustom.setVisibility(View.GONE);
        for (ContentItem contentItem : (List<ContentItem>) list) {
            if (contentItem.isVisible()) {
                binding.rvCustom.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Edit mode copies supplier ids from the entities into product.suppliers;
        // prepareProductFields later rebuilds that list from the supplier rows on the copy being
        // saved.
        if (!isAddMode) {
            List<ProductSupplierEntity> productSupplierEntities = product.productSupplierEntities;
            if (productSupplierEntities != null && !productSupplierEntities.isEmpty()) {
                product.suppliers = new ArrayList<>();
                for (ProductSupplierEntity entity : product.productSupplierEntities) {
                    product.suppliers.add(Long.valueOf(entity.supplierId));
                }
            }
        }
    }

    public static void dispatchOptionSelected(AddProductActivity objectOnClick, int flag, int tag, Selectable data) {
        objectOnClick.updateExpirationUnit(flag, tag, data);
    }

    static void updateProductViewsFrom(AddProductActivity activity) {
        activity.refreshProductViews();
    }

    /**
     * Checks storage permission, plus camera when recording, before anything is shown. With
     * everything granted it goes straight on; otherwise an explanation dialog comes first, and its
     * right button continues.
     */
    private void requestMediaPermission(boolean recordVideo) {
        boolean permissionGranted = PermissionUtils.hasPermissions(activity, PermissionConfig.storagePermissions());

        if (recordVideo && permissionGranted) {
            permissionGranted = PermissionUtils.hasPermissions(activity, new String[]{"android.permission.CAMERA"});
        }

        if (permissionGranted) {//已有所需权限
            requestVideoRecord(recordVideo);
        } else {
            ChooseDialog.createBuilder(activity).setTitleRes(R.string.apply_for_permission).setMessageRes(R.string.media_permission_hint).setRightListener(dialog ->
                    onAutoCalcConfirm(recordVideo, dialog)
            ).setLeftListener(dialog ->
                    onDialogCancel(dialog)
            ).buildAndShow();
        }
    }

    /**
     * Stops with the out-of-limit dialog when AI recording is disabled. Otherwise it reports
     * action 0 for camera or 1 for album, then requests storage permission on the latest activity
     * before opening the picker.
     */
    private void requestVideoRecord(boolean recordVideo) {
        if (!recordEnabled) {
            showAiOutOfLimitDialog();
            return;
        }

        updateDjValue(recordVideo ? 0 : 1);

        PermissionX.init((FragmentActivity) KpActivityManager.getInstance().getLatestActivity()).permissions(PermissionConfig.storagePermissions()).request((granted, grantedList, deniedList) ->
                onImagePermissionResult(recordVideo, granted, grantedList, deniedList)
        );
    }

    /**
     * Merges pending file records and asks the product manager to refresh after local images were
     * recorded.
     */
    private void scheduleDataSync() {
        loadingManager.scheduleMergePending();
        dataManager.getProductManager().onRefresh();
    }

    static void setSaved(AddProductActivity that, boolean saved) {
        that.saved = saved;
    }

    /**
     * The store dialog starts from the product: a store is selected only when its id is in
     * uniCorpIds.
     */
    private void resetCorpSelection(CustomerUnionCorpRes corpRes) {
        corpRes.selected = false;
        product.uniCorpIds.stream().forEach(uniCorpId -> markSelectedCorp(corpRes, uniCorpId));
    }

    /**
     * Opens the add or edit dialog for one unit; the listener updates prices, SKU data and
     * unit-dependent labels after a save or delete.
     */
    private void showAddUnitDialog(int unitIndex, boolean isAdd) {
        AddUnitDialog dialog = new AddUnitDialog(activity, isAdd);
        dialog.setUnit(product, unitIndex, isAdd);
        dialog.setUnitListener(new AddUnitDialog.UnitActionListener() {
            @Override
            public void onUnitSaved(boolean isVolumeUnit) {

                // Marks the form edited and refreshes unit-dependent labels before any price items
                // are added.
                accessSetEdited(AddProductActivity.this, true);
                updateProductViewsFrom(AddProductActivity.this);
                if (isAdd) {
                    updateUnitIcons();
                    binding.multiplePriceView.addPriceItemsForUnit(unitIndex);

                    // In per-SKU price mode each SKU gets one entry per price type for unit index
                    // unitIndex + 1, converted from the unitIndex prices by the ratio of the two
                    // units: a price of 5 at ratio 1, with the next unit at ratio 12, becomes 60.
                    if (product.checkProductStatus(128)) {
                        for (ProductSkuModel sku : product.productSkuModels) {
                            List<ProductSkuModel.PriceList> priceLists = sku.skuUnitPriceMaps.get(unitIndex);

                            List<ProductSettingRead.PriceTypeRead> allPricesReads = DIProvider.getStockManager().getSyncManager().getProductSettingRead().getPriceTypeReadList();
                            for (ProductSettingRead.PriceTypeRead priceTypeRead : allPricesReads) {
                                ProductSkuModel.PriceList defaultPriceList = new ProductSkuModel.PriceList();
                                defaultPriceList.name = priceTypeRead.getPriceTypeName();
                                defaultPriceList.sysVersion = 0L;
                                defaultPriceList.unitIndex = unitIndex + 1;
                                defaultPriceList.priceTypeCode = priceTypeRead.getPriceTypeCode();
                                defaultPriceList.priceTypeId = priceTypeRead.getPriceTypeId();
                                if (null != priceLists)
                                    for (ProductSkuModel.PriceList priceList : priceLists) {
                                        if (priceList.priceTypeCode == priceTypeRead.getPriceTypeCode())
                                            defaultPriceList.price = priceList.price * product.unitList.get(unitIndex + 1).unitRatio / product.unitList.get(unitIndex).unitRatio;
                                    }
                                sku.priceList.add(defaultPriceList);
                            }
                        }
                        product.initSkuUnitPriceMap();
                    }
                }

                refreshVolumeAndFreight(AddProductActivity.this);
                dialog.dismiss();
                if (isVolumeUnit) {
                    refreshVolumeAndFreight(AddProductActivity.this);
                }
                callUpdateMinPurchaseUnitText(AddProductActivity.this);
            }

            @Override
            public void onUnitDeleted(long unitId) {

                // Deleting a unit moves the volume unit to the last remaining unit when
                // autoCalcEnabled is true, else to 0. It then removes that unit's price items, its
                // SKU prices in per-SKU price mode (bit 128), and its SKU barcodes when barcodes
                // are kept per SKU (bit 256).
                accessSetEdited(AddProductActivity.this, true);
                product.volumeUnit = autoCalcEnabled ? product.unitList.size() - 1 : 0;
                updateUnitIcons();
                updateProductViewsFrom(AddProductActivity.this);
                binding.multiplePriceView.removePriceItemsByUnit(unitId);

                if (product.checkProductStatus(128)) {
                    for (ProductSkuModel sku : product.productSkuModels) {
                        sku.priceList.removeIf(price -> price.unitIndex == unitIndex);
                    }
                    product.initSkuUnitPriceMap();
                }

                if (product.checkProductStatus(256)) {
                    for (ProductSkuModel sku : product.productSkuModels) {
                        sku.skuBarcodes.removeIf(barcode -> barcode.unitIndex == unitIndex);
                    }
                }

                refreshVolumeAndFreight(AddProductActivity.this);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Unit picked in the barcode dialog: the barcode is added to that unit's list, and the row
     * refreshes only when BarcodeChecker reports that it was added.
     */
    private void onBarcodeAdded(AddBarcodeDialog dialog, String barcodeStr, Product.Unit unit, int unitIndex) {
        dialog.dismiss();
        if (BarcodeChecker.addBarcodeToUnit(unitIndex, product.unitList, barcodeStr)) {
            refreshBarcodeDisplay();
        }
    }

    /**
     * Only batch mode 1 has number and date checkboxes: enabling ticks both and shows them,
     * disabling unticks and hides them. Other modes ignore the call.
     */
    private void setBatchEnabled(boolean isBatchEnabled) {
        if (batchMode == 1) {
            binding.cbBatchNumber.setChecked(isBatchEnabled);
            binding.cbBatchDate.setChecked(isBatchEnabled);
            binding.llBatchType.setVisibility(isBatchEnabled ? View.VISIBLE : View.GONE);

        }
    }


    /**
     * Any edit to the dimensions, freight rate or purchase price recomputes volume, freight and
     * cost.
     */
    private void watchRecalcFields(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    refreshVolumeAndFreight(AddProductActivity.this);
                }
            });
        }
    }


    /**
     * Clear button of the AI title bar: reloads a blank product.
     */
    private void onDisabledOption(Object option) {
        reloadProduct(false);
    }

    /**
     * Volume is length × width × height divided by 1000000: 50 × 40 × 30 gives 0.06. With cost
     * type 4 on and not a combo, freight per main unit is volume × freight rate ÷ the volume
     * unit's ratio, so 0.06 × 100 ÷ 12 = 0.5. That freight then updates every SKU cost when the
     * table shows, or else the cost field.
     */
    private void updateVolumeAndFreight() {
        double length = NumberUtils.parseDouble(binding.productVolume.etProductLength.getText().toString());
        double width = NumberUtils.parseDouble(binding.productVolume.etProductWidth.getText().toString());
        double height = NumberUtils.parseDouble(binding.productVolume.etProductHeight.getText().toString());
        double equalVolume = DoubleUtils.divide2(DoubleUtils.multiply2(length, DoubleUtils.multiply2(width, height)), 1000000);
        binding.tvVolume.setText(getString(R.string.equal_volume_unit, NumberFormatUtils.formatDecimal(equalVolume, 6)));

        if (productManager.getCorporationSetting().checkOpenCostType(4) && !isCombo) {
            double freightTotal = equalVolume * NumberUtils.parseDouble(binding.etVolumeFreight.getText().toString());
            double freight = freightTotal / product.unitList.get(product.volumeUnit).unitRatio;
            freight = DoubleUtils.round(freight, 6);
            binding.tvFreightCost.setText(NumberUtils.isNearZero(freight, getPriceDecimals()) ? "0" : NumberFormatUtils.formatDecimal(freight, getPriceDecimals()));

            if (binding.llTable.getVisibility() == View.VISIBLE) {
                double finalFreight = freight;
                product.productSkuModels.stream().forEach(skuModel -> updateSkuCost(finalFreight, skuModel));
                // Ratio prices follow the new costs only when cost is the ratio base
                // (basePriceCode 0).
                if (priceRatioSetting.basePriceCode == 0) {
                    refreshAllSkuModels();
                }
                showSkuTable();
            } else if (binding.multiplePriceView.getVisibility() == View.VISIBLE && product.checkProductStatus(2048)) {
                double costPrice = freight + product.unitList.get(0).priceList.get(6).price;
                costPrice = DoubleUtils.round(costPrice, getPriceDecimals());
                binding.etCost.setText(NumberUtils.isNearZero(costPrice, getPriceDecimals()) ? "0" : NumberFormatUtils.formatDecimal(costPrice, getPriceDecimals()));
            } else {
                double costPrice = freight + NumberUtils.parseDouble(binding.etPurchasePrice.getText().toString());
                binding.etCost.setText(NumberUtils.isNearZero(costPrice, getPriceDecimals()) ? "0" : NumberFormatUtils.formatDecimal(costPrice, getPriceDecimals()));
            }
        }
    }

    /**
     * 去掉开头为0的字符
     *
     * @param editTexts 待过滤的输入框
     */
    private void stripLeadingZeros(EditText... editTexts) {
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Removes one leading zero per change. The setText fires the watcher again, so
                    // "007" becomes "07" and then "7", while a lone "0" stays.
                    if (s.length() > 1 && s.toString().startsWith("0")) {
                        editText.setText(s.subSequence(1, s.length()));
                        EditTextUtils.moveCursorToEnd(editText);
                    }
                }
            });
        }
    }

    private void performNameSpinnerClick() {
        binding.nameSpinner.performClick();
    }

    /**
     * The label shows the product's default unit, and only when the extended flag is on.
     */
    private void updateMinPurchaseUnitText() {
        if (!hasExtendFlag) {
            return;
        }
        Product.Unit unit = product.unitList.get(product.getProductDefaultUnitIndex());
        binding.tvMinPurchaseMultipleUnit.setText(unit.unitName);
    }

    /**
     * Attached once. Dimension, freight and purchase fields recompute freight and cost. The cost
     * watcher runs only when cost is the ratio base (basePriceCode 0): it updates single-unit
     * custom prices, multi-unit price items by price type code 1 to 6, and the limit price.
     */
    private void bindPriceWatchers() {
        if (priceWatchersBound) {
            return;
        }
        priceWatchersBound = true;
        // 监听产品信息输入
        watchRecalcFields(binding.productVolume.etProductLength, binding.productVolume.etProductWidth, binding.productVolume.etProductHeight, binding.etVolumeFreight, binding.etPurchasePrice);
        binding.etCost.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (priceRatioSetting.basePriceCode != 0) {
                    return;
                }

                double price = NumberUtils.parseDouble(s.toString());
                if (binding.rvPrice.getVisibility() == View.VISIBLE) {
                    updateCustomPrices(price, -1);
                }


                // Each unit's item is cost × the ratio of its price type × unitRatio at
                // numPrecision: cost 10, price2Ratio 1.5 and unit ratio 2 show 30. Prices without
                // a matching item in the view are skipped.
                if ((productSetting.productFlag & 4L) != 0 && !accessIsCombo(AddProductActivity.this) && !product.checkProductStatus(128)) {
                    product.unitList.forEach(unit -> {
                        unit.priceList.forEach(price1 -> {
                            MultiplePriceItemModel priceItemModel = binding.multiplePriceView.getMultiplePriceItemModels().stream()
                                    .filter(multipleItem -> unit.getUnitId() == multipleItem.getUnitId() && price1.priceTypeId == multipleItem.getPriceTypeId())
                                    .findFirst().orElse(null);
                            if(priceItemModel == null) return;
                            switch (price1.priceTypeCode) {
                                case 1:
                                    if (priceRatioSetting.price1Ratio != 0) {
                                        priceItemModel.setValue(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price1Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 2:
                                    if (priceRatioSetting.price2Ratio != 0) {
                                        priceItemModel.setValue(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price2Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 3:
                                    if (priceRatioSetting.price3Ratio != 0) {
                                        priceItemModel.setValue(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price3Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 4:
                                    if (priceRatioSetting.price4Ratio != 0) {
                                        priceItemModel.setValue(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price4Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 5:
                                    if (priceRatioSetting.price5Ratio != 0) {
                                        priceItemModel.setValue(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price5Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                                case 6:
                                    if (priceRatioSetting.price6Ratio != 0) {
                                        priceItemModel.setValue(NumberFormatUtils.formatDecimal(price * priceRatioSetting.price6Ratio * unit.unitRatio, priceRatioSetting.numPrecision));
                                    }
                                    break;
                            }
                        });

                    });
                    binding.multiplePriceView.refreshAdapter();
                }

                if (priceRatioSetting.salePriceRatio != 0) {
                    binding.etLimitedPrice.setText(NumberFormatUtils.formatDecimal(price * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision));
                }
            }
        });
    }

    /**
     * Scrolls the name row up, handles history picks with ProductNameSelectListener, and opens the
     * list 50 ms later only when the name is empty and history exists.
     */
    private void setupNameSpinner(HistorySpinnerAdapter adapter) {
        binding.scrollView.scrollTo(0, binding.llName.getTop());
        binding.nameSpinner.setOnItemSelectedListener(new ProductNameSelectListener(this, adapter));
        if (TextUtils.isEmpty(binding.etProductName.getText().toString()) && adapter.getCount() > 0) {
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::performNameSpinnerClick, 50));
        }
    }

    /**
     * Leaves the page with a toast when any SKU lacks main-unit prices. Under five rows the table
     * is 39.5dp × (rows + 1) high, so 3 rows give 158dp; five or more rows get a fixed 237dp. The
     * table is redrawn 500 ms later.
     */
    private void showSkuTable() {
        if (!ProductUtils.hasUnitPriceForAllSkus(product.productSkuModels, 0)) {
            ToastUtils.showShortRes(R.string.error_of_unit);
            activity.onBackPressed();
            return;
        }
        List rows = ProductUtils.buildPriceTableRows(product.productSkuModels, getPriceDecimals(), 0, product.unitList.get(0).unitRatio,
                product.checkProductStatus(2048), productManager.getCorporationSetting().checkOpenCostType(4));
        List columns = ProductUtils.buildColumnList(this, product.specDetailList, true, product.checkProductStatus(2048),
                productManager.getCorporationSetting().checkOpenCostType(4));
        TableData tableData = new TableData(getString(R.string.diff_spec_diff_price), rows, columns);

        ViewGroup.LayoutParams layoutParams = binding.smartTable.getLayoutParams();
        if (rows.size() < 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = EditTextUtils.dpToPx(this, 39.5f * (rows.size() + 1));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = EditTextUtils.dpToPx(this, 237f);
        }

        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(tableData);
        addSubscription(ThreadManager.getInstance().scheduleDelayed(this::refreshSkuTable, 500L));
    }

    private void refreshSkuTable() {
        binding.smartTable.invalidate();
    }

    /**
     * The image grid takes the same number of slots that fillAiProduct shares between the main
     * video and the images.
     */
    private void setupImageSection() {
        binding.addImageView.setMaxImgCount(maxImageCount);
    }

    /**
     * Shows the selected rate and writes it into the product; nothing happens without a selection.
     */
    private void updateTaxView() {
        if (selectedTaxRate != null) {
            binding.sjiTax.setSettingText(selectedTaxRate.getTitle());
            if (product != null) {
                TaxRateHelper.INSTANCE.setProductTaxRate(product, selectedTaxRate);
            }
        }
    }

    /**
     * Opens the dialer with the support number; if the dialer cannot start, only a toast is shown.
     */
    private void callHotline() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            String uri = "tel:4000000000";
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortRes(R.string.make_call_error);
        }
    }

    /**
     * Gaining focus opens the name history unless a save is running. Losing focus runs the
     * duplicate check, passing null for the number, when product flag 0x200 is set.
     */
    private void onNameFocusChanged(HistorySpinnerAdapter adapter, View v, boolean hasFocus) {
        if (hasFocus && !isSkuStockValid()) {
            addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> setupNameSpinner(adapter), 100));
        } else if (!hasFocus) {
            if ((productSetting.productFlag & 0x200L) != 0) {
                presenter.checkProductDuplicate(intentProductId, binding.etProductName.getText().toString().trim(), null);
            }
        }
    }

    /**
     * Drops the AI match and its subject tags and clears the name; the tag argument only goes to
     * the log.
     */
    private void resetAiProducts(String tag) {
        Logger.info("pfdev-AddProduct", "重置AI货品中（" + tag + ")");
        aiProduct = null;
        aiProductLoaded = false;
        binding.etProductName.setText("");
        binding.tvAiProducts.setVisibility(View.GONE);
        aiSubjects.clear();
        binding.rlAiSubjects.setVisibility(View.GONE);
    }


    /**
     * Fills the online, recommend, cloud buy, sync and remark controls. The recommend switch's
     * listener is removed while its state is set, so loading does not reach onCheckedChanged,
     * which would tick the new-product box.
     */
    private void bindProductToView() {
        if (product.productMoqQty != 0) {
            binding.etOrderQuantityThreshold.setText(NumberFormatUtils.formatDecimal(product.productMoqQty, getPriceDecimals()));
        }
        if (isCombo || (productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
            binding.tvOrderQuantityThresholdUnit.setVisibility(View.GONE);
        }
        binding.etOrderQuantityThreshold.setSelectAllOnFocus(true);
        // 是否上架商品
        binding.switchStoreOnline.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.switchStoreOnline.setEnabled(AuthorityChecker.hasProductAuthority(8L));
        // A new product with intentProductId of -1 defaults the online switch to the authority check.
        // Otherwise it mirrors product status bit 1.
        if (isAddMode && intentProductId == -1) {
            binding.switchStoreOnline.setChecked(AuthorityChecker.hasProductAuthority(8L));
        } else {
            binding.switchStoreOnline.setChecked(product.checkProductStatus(1));
        }
        binding.llRecommendProduct.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() ? View.VISIBLE : View.GONE);
        binding.scRecommendProduct.setOnCheckedChangeListener(null);
        if (product.checkProductStatus(2)) {
            binding.scRecommendProduct.setChecked(true);
            binding.llRecommendProductType.setVisibility(View.VISIBLE);
            binding.cbNewProduct.setChecked((product.recommendType & 1) != 0);
            binding.cbHotProduct.setChecked((product.recommendType & 2) != 0);
            binding.cbPromotionProduct.setChecked((product.recommendType & 4) != 0);
        } else {
            binding.scRecommendProduct.setChecked(false);
            binding.llRecommendProductType.setVisibility(View.GONE);
            binding.cbNewProduct.setChecked(false);
            binding.cbHotProduct.setChecked(false);
            binding.cbPromotionProduct.setChecked(false);
        }
        binding.scRecommendProduct.setOnCheckedChangeListener(this);
        if (StoreDataUtils.getCorpRead().isHasCloud() && AuthorityChecker.hasProductAuthority(8L) &&
                (StoreDataUtils.getCorpSettingRead().getCloudStoreFlag() & 0x80000L) != 0) {
            binding.sjiCloudBuyPermission.setVisibility(View.VISIBLE);
        } else {
            binding.sjiCloudBuyPermission.setVisibility(View.GONE);
        }
        binding.sjiCloudBuyPermission.setSettingText(getString(product.customerStatus == 2 ? R.string.assign_customer : R.string.all_customer));

        binding.scAllowSync.setVisibility(isCombo || (productSetting.showFlag & 1L) == 0 ? View.GONE : View.VISIBLE);
        binding.scAllowSync.setChecked(product.syncStatus);
        // Common users never see the sync switch, whatever the settings say.
        if (RoleUtil.isCommonUser()) {
            binding.scAllowSync.setVisibility(View.GONE);
        }

        binding.etRemark.setText(product.productRemark);
        binding.scSalesStatus.setOnCheckedChangeListener(this);
    }


    static void refreshStatus(AddProductActivity activity, boolean batchEnabled) {
        activity.setBatchEnabled(batchEnabled);
    }


    /**
     * 从无规格改为有规格给出提示：
     */
    private void checkSpecification() {
        // No confirmation when specs are already on (hasSpecs or status bit 4). Confirming drops
        // stock and SKUs before the spec editor opens, and rebuildSkuModels then builds SKUs from
        // the chosen specs.
        if (hasSpecs || product.checkProductStatus(4)) {
            openSpecification();
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.no_spec_to_multi_spec_hint)).setRightText(getString(R.string.confirm_change)).setTitleGravity(Gravity.START).create(activity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                setHasSpecs(AddProductActivity.this, true);
                accessProduct(AddProductActivity.this).stocks = new ArrayList<>();
                accessProduct(AddProductActivity.this).productSkuModels = new ArrayList<>();
                refreshVolumeAndFreight(AddProductActivity.this);
                openSpecification();
            }
        });
        dialog.show();
    }

    private void openNumberSpinner() {
        binding.numberSpinner.performClick();
    }

    /**
     * Checks run in order and the first failure stops with a message: empty name, empty unit names
     * with several units, duplicate unit names, an auxiliary unit equal to a unit name, main and
     * auxiliary stock not filled together, and a combo without children. Then the loading dialog
     * shows and collectProductForSave runs on an io thread. saveFlag 1 is confirm, 2 save and
     * copy, 3 save and placing.
     */
    private void validateAndSave(int saveFlag) {
        if (TextUtils.isEmpty(binding.etProductName.getText().toString().trim())) {
            showToastResId(isCombo ? R.string.combo_name_hint : R.string.product_name_hint);
            EditTextUtils.moveCursorToEnd(binding.etProductName);
            return;
        }

        if ((productSetting.productFlag & 4L) != 0L && product.unitList.size() > 1
                && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
            return;
        }

        Set<String> nameSet = new HashSet<>();
        for (Product.Unit unit : product.unitList) {
            nameSet.add(unit.unitName);
        }

        // Duplicate names shrink the set: units "box" and "box" give a set of 1 against 2 units.
        if (nameSet.size() != product.unitList.size()) {
            showToastResId(R.string.the_units_repeat);
            return;
        }

        //编辑的辅助单位名称不可与主单位一致
        String auxiliaryUnitName = binding.seiSubUnit.getText();
        if (!TextUtils.isEmpty(auxiliaryUnitName) && 0 != (productManager.getProductSettingCopy().productFlag & 4L)) {
            for (String name : nameSet) {
                if (name.equals(auxiliaryUnitName)) {
                    showToastResId(R.string.sub_unit_hint);
                    EditTextUtils.moveCursorToEnd(binding.seiSubUnit.getEditText());
                    binding.scrollView.scrollTo(0, binding.tvSaleInfo.getTop() + binding.seiSubUnit.getTop());
                    return;
                }
            }
        }

        //添加商品如果有设置副单位的名称并且填写了数量，那主单位的数量也不为空
        if (isAddMode && !TextUtils.isEmpty(product.auxiliaryUnitName)) {
            for (ProductStock stock : product.stocks) {
                // Per warehouse, both stocks must be zero or both non-zero; main 0 with auxiliary
                // 3 asks for the main stock.
                if (NumberUtils.isNearZero(stock.warehouseStock, getQuantityDecimals() ) && !NumberUtils.isNearZero(stock.auxiliaryStock, getQuantityDecimals() )) {
                    showMessage(getString(R.string.please_input_base_unit_stock));
                    return;
                } else if (!NumberUtils.isNearZero(stock.warehouseStock, getQuantityDecimals() ) && NumberUtils.isNearZero(stock.auxiliaryStock, getQuantityDecimals() )) {
                    showMessage(getString(R.string.please_input_sub_unit_stock));
                    return;
                }
            }
        }

        if (isCombo && comboChildAdapter.getItemCount() == 0) {
            ToastUtils.showShortRes(R.string.add_combo_product_error);
            return;
        }

        showLoadingDialog(R.string.saving);
        addSubscription(Observable.fromCallable(() -> collectProductForSave()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> onPriceCheckResult(saveFlag, result)));
    }


    static void refreshVolumeAndFreight(AddProductActivity activity) {
        activity.updateVolumeAndFreight();
    }


    /**
     * Same as the name spinner: scroll, attach the pick handler, and open the list after 50 ms
     * when the number is empty and history exists.
     */
    private void setupNumberSpinner(HistorySpinnerAdapter numberAdapter) {
        binding.scrollView.scrollTo(0, binding.llProductNumber.getTop());
        binding.numberSpinner.setOnItemSelectedListener(new ProductNumberSelectListener(this, numberAdapter));
        if (TextUtils.isEmpty(binding.etProductNumber.getText().toString()) && numberAdapter.getCount() > 0) {
            // 延迟 50 ms 打开编号下拉列表
            addSubscription(ThreadManager.getInstance().scheduleDelayed(this::openNumberSpinner, 50L));
        }
    }

    /**
     * Fills the sale, price, volume, cost and commission sections from product and productSetting.
     * A non-null productEntityVo (copy or AI) makes the multiple price view show the product's
     * prices even in add mode.
     */
    private void bindProductView(ProductEntityVo productEntityVo) {
        // 供货其他门店
        binding.sjiSupplyOtherStore.setVisibility(!isCombo && AuthorityChecker.hasProductAuthority(2048L)
                && !product.checkProductStatus(2048)
                && (productSetting.showFlag & 4L) != 0 ? View
                .VISIBLE : View.GONE);
        binding.sjiSupplyOtherStore.setSettingText(String.valueOf(product.uniCorpIds.size()));

        // 商品规格
        if (isCombo || ((productSetting.productFlag & 8L) == 0 || (productManager.getCorporationSetting().departmentFlag & 4L) == 0) || (!isAddMode && product
                .checkProductStatus(2048) && product.specDetailList.isEmpty())) {
            // 组合品不显示规格
            binding.llSpec.setVisibility(View.GONE);
        } else if (!isAddMode && product.checkProductStatus(2048) && !product
                .specDetailList.isEmpty()) {
            // 跨店商品，显示可供货的规格
            binding.llSpec.setVisibility(View.VISIBLE);
            binding.sjiSpecification.setVisibility(View.GONE);
            binding.llSupplySpec.setVisibility(View.VISIBLE);
            binding.rvSpec.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvSpec.setAdapter(new SpecAdapter(R.layout.item_of_product_detail_spec, product.specDetailList));
        } else {
            binding.llSpec.setVisibility(View.VISIBLE);
            binding.sjiSpecification.setVisibility(View.VISIBLE);
            binding.llSupplySpec.setVisibility(View.GONE);
            binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
        }

        if (isCombo) {
            if (isAddMode) {
                // 组合商品默认单位为“组”
                product.unitList.get(0).unitName = getString(R.string.combo_unit);
                binding.seiUnit.setText(R.string.combo_unit);
            } else {
                binding.seiUnit.setText(product.unitList.get(0).unitName);
            }
            binding.llCombo.setVisibility(View.VISIBLE);
            binding.llDeduction.setVisibility(productManager.getCorporation().isStandardVersion() ? View.VISIBLE : View.GONE);
            //库存抵消选项在创建组合品的时候才能修改
            binding.ivInventoryDeduction.setVisibility(isAddMode ? View.VISIBLE : View.GONE);
            if (product.combineStock == 0) {
                binding.tvInventoryDeduction.setText(R.string.combine_deduction_by_create);
                deductionOptions.get(0).setSelected(true);
                deductionOptions.get(1).setSelected(false);
                binding.etStockNumber.setTitle(getString(R.string.stock));
            } else {
                binding.tvInventoryDeduction.setText(R.string.combine_deduction_by_sale);
                deductionOptions.get(0).setSelected(false);
                deductionOptions.get(1).setSelected(true);
                binding.etStockNumber.setTitle(getString(R.string.can_combine_stock));
            }

            // 初始化组合商品子商品列表
            comboChildAdapter = new ComboChildProductListAdapter(getQuantityDecimals(), ComboChildProductListAdapter.Type
                    .product.ordinal());
            // Read-only combos pass their lock to the adapter, and the divider is added only once
            // across rebinds.
            comboChildAdapter.setHasAddOrder(comboChildLocked);
            binding.rvComboChildProduct.setLayoutManager(new LinearLayoutManager(this));
            binding.rvComboChildProduct.setHasFixedSize(true);
            if (binding.rvComboChildProduct.getItemDecorationCount() == 0) {
                binding.rvComboChildProduct.addItemDecoration(new ListDividerDecoration(R.drawable
                        .h_line_d4d4d4_left_15dp, true));
            }
            binding.rvComboChildProduct.setAdapter(comboChildAdapter);
        } else {
            binding.llCombo.setVisibility(View.GONE);
        }

        // 多价格设置
        // 有自定义规格时显示价格模式选择
        if (product.specDetailList != null && !product.specDetailList.isEmpty() && ((productManager.getCorporationSetting()
                .departmentFlag & 0x10000L) != 0)) {
            binding.sjiPriceType.setVisibility(View.VISIBLE);
        } else {
            binding.sjiPriceType.setVisibility(View.GONE);
        }
        // The price mode cannot change when editing an existing non-combo product in per-SKU price
        // mode, or for any product with status bit 2048.
        if ((!isCombo && !isAddMode && product.checkProductStatus(128)) ||
                product.checkProductStatus(2048)) {
            priceTypeEditable = false;
            binding.sjiPriceType.getRightIcon().setVisibility(View.GONE);
        }

        // 多价格
        binding.multiplePriceView.getMultiplePriceItemModels().clear();
        if (!isAddMode || productEntityVo != null) {
            binding.multiplePriceView.setMultiplePriceItemModels(PriceTypeUtils.buildProductPrices(product,
                    getPriceDecimals()));
        }
        binding.multiplePriceView.setupPriceView(
                product.checkProductStatus(2048),
                productManager.getCorporationSetting().checkOpenCostType(4),
                priceRatioSetting);
        binding.multiplePriceView.setProduct(product, false);
        // The multiple price view shows for non-combos with product flag 4 or at least two units.
        // rvPrice below is its counterpart for combos and single-unit products, and also needs
        // price authority 64.
        binding.multiplePriceView.setVisibility(!isCombo && ((productSetting.productFlag &
                4L) != 0 || product.unitList.size()
                >= 2) ? View.VISIBLE : View.GONE);

        // 副单位
        binding.seiSubUnit.setVisibility(!isCombo && (productSetting.productFlag & 0x2000L) != 0
                ? View.VISIBLE : View.GONE);
        binding.seiSubUnit.setText(TextUtils.isEmpty(product.auxiliaryUnitName) ? "" : product.auxiliaryUnitName);
        // hasExtendFlag gates updateMinPurchaseUnitText.
        hasExtendFlag = (productSetting.productFlagExtend & 4L) != 0;
        // 最小采购量
        Product.Unit productDefaultUnit = product.unitList.get(product.getProductDefaultUnitIndex());
        binding.etMinPurchaseMultiple.setSelectAllOnFocus(true);
        // A new product starts with a minimum purchase multiple of 1.
        binding.etMinPurchaseMultiple.setText(isAddMode ? "1" : NumberFormatUtils.formatDecimal(product
                .miniMultiple, getQuantityDecimals()));
        binding.tvMinPurchaseMultipleUnit.setText(productDefaultUnit.unitName);
        if (product.checkProductStatus(2048)) {
            binding.seiSubUnit.getEditText().setFocusableInTouchMode(false);
            binding.seiSubUnit.getEditText().setFocusable(false);
        }
        binding.seiSubUnit.getEditText().setSelectAllOnFocus(true);

        // 销售价格
        List<PriceCustomBean> priceCustomBeans = new ArrayList<>();
        // One row per price type the user may see, plus a purchase price row built with 999L for
        // products with status bit 2048 when cost authority 32 is present.
        for (ProductSetting.PriceType priceType :
                productSetting.priceTypeAuthorityList()) {
            priceCustomBeans.add(new PriceCustomBean(priceType));
        }
        // 跨店商品可设置采购价
        if (product.checkProductStatus(2048) &&
                AuthorityChecker.hasProductAuthority(32L)) {
            priceCustomBeans.add(new PriceCustomBean(new ProductSetting.PriceType(999L, getString(R.string
                    .purchase_price), true)));
        }

        customPriceAdapter.setData(priceCustomBeans);
        refreshCustomPrices(-1);
        binding.rvPrice.setVisibility(!isCombo && ((productSetting.productFlag & 4L) != 0
                || product.unitList.size() >= 2) || !AuthorityChecker
                .hasProductAuthority(64L)
                ? View.GONE : View.VISIBLE);

        // 体积运费
        if (productManager.getCorporationSetting().checkOpenCostType(4) && !isCombo) {
            binding.llVolumeFreight.setVisibility(View.VISIBLE);
            if (isAddMode) {
                // 新增商品的时候，优先取默认的体积运费，体积运费默认为0，则不带出
                binding.etVolumeFreight.setText(productManager.getCorporationSetting().freightRate == 0 ? "" :
                        NumberFormatUtils.formatDecimal(productManager.getCorporationSetting().freightRate,
                                getPriceDecimals()));
            } else {
                binding.etVolumeFreight.setText(product.volumeFreight == 0 ? "" : NumberFormatUtils.formatDecimal
                        (product.volumeFreight, getPriceDecimals()));
            }
        } else {
            binding.llVolumeFreight.setVisibility(View.GONE);
            binding.etVolumeFreight.setText("");
        }

        // 商品属性
        for (int i = 0; i < productSetting.attrList.size(); i++) {
            ProductSetting.Attr attr = productSetting.attrList.get(i);
            switch (attr.attrKey) {
                case "productVolume": {
                    // 商品体积
                    binding.llProductVolume.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    // Volume inputs are filled in edit mode, or in add mode when enabled; zero
                    // values show as empty.
                    if (!isAddMode || attr.attrStatus) {
                        binding.productVolume.etProductLength.setText(product.productLength == 0 ? "" :
                                NumberFormatUtils.formatDecimal(product.productLength, 2));
                        binding.productVolume.etProductWidth.setText(product.productWidth == 0 ? "" :
                                NumberFormatUtils.formatDecimal(product.productWidth, 2));
                        binding.productVolume.etProductHeight.setText(product.productHigh == 0 ? "" :
                                NumberFormatUtils.formatDecimal(product.productHigh, 2));

                    }
                    binding.productVolume.etProductLength.setSelectAllOnFocus(true);
                    binding.productVolume.etProductWidth.setSelectAllOnFocus(true);
                    binding.productVolume.etProductHeight.setSelectAllOnFocus(true);
                    binding.tvVolume.setText(getString(R.string.equal_volume_unit, NumberFormatUtils.formatDecimal
                            (product.getTotalVolume(), 6)));
                    binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.getRealVolumeUnit())
                            .unitName) ? "" : product.unitList.get(product.getRealVolumeUnit()).unitName);
                }
                break;
                case "productWeight": {
                    // 商品毛重
                    binding.llProductWeight.setVisibility(attr.attrStatus ? View.VISIBLE : View.GONE);
                    if (!isAddMode || attr.attrStatus) {
                        binding.etProductWeight.setText(product.productWeight == 0 ? "" : NumberFormatUtils
                                .formatDecimal(product.productWeight, 3));
                    }
                    binding.etProductWeight.setSelectAllOnFocus(true);
                    updateWeightUnit(product.weightUnit);
                }
                break;
                default:
                    break;
            }
        }

        // 运费成本
        binding.llFreightCost.setVisibility(productManager.getCorporationSetting().checkOpenCostType(4)
                && !isCombo ? View.VISIBLE : View.GONE);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R
                .string.unit_format, product.unitList.get(0).unitName));
        double freightCost = product.getFreightCost(getPriceDecimals());
        binding.tvFreightCost.setText(NumberUtils.isNearZero(freightCost, getPriceDecimals()) ? "" : NumberFormatUtils
                .formatDecimal(freightCost, getPriceDecimals()));

        // 价格 采购价
        binding.llPurchasePrice.setVisibility(!isCombo && AuthorityChecker.hasProductAuthority(32L)
                && !product.checkProductStatus(2048) &&
                productManager.getCorporationSetting().checkOpenCostType(4) ? View.VISIBLE :
                View.GONE);
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R
                .string.unit_format, product.unitList.get(0).unitName));
        binding.etPurchasePrice.setText(product
                .unitList.get(0).purchasePrice == 0 ? "" : NumberFormatUtils.formatDecimal(product.unitList.get(0)
                .purchasePrice, getPriceDecimals()));
        binding.etPurchasePrice.setSelectAllOnFocus(true);

        // 价格 成本价
        if (productManager.getCorporationSetting().checkOpenCostType(4) && !isCombo) {
            binding.viewCostUp.setVisibility(View.VISIBLE);
            binding.etCost.setEnabled(false);
            binding.etCost.setHint("");
        } else {
            binding.viewCostUp.setVisibility(View.GONE);
            binding.etCost.setEnabled(true);
            binding.etCost.setSelectAllOnFocus(true);
        }

        binding.etCost.setText(product
                .productCostPrice == 0 ? "" : NumberFormatUtils.formatDecimal(product
                .productCostPrice, getPriceDecimals()));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string
                .unit_format, product.unitList.get(0).unitName));
        binding.llCost.setVisibility(AuthorityChecker.hasProductAuthority(32L) &&
                !isCombo ? View.VISIBLE : View.GONE);

        binding.llLimitedPrice.setVisibility(BasicDataManager.getOrderSetting().limitedPrice && AuthorityChecker
                .hasProductAuthority(64L) ? View.VISIBLE : View.GONE);
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R
                .string.unit_format, product.unitList.get(0).unitName));
        binding.etLimitedPrice.setText(product.productLimitPrice == 0 ? "" : NumberFormatUtils.formatDecimal(product
                .productLimitPrice, getPriceDecimals()));
        binding.etLimitedPrice.setSelectAllOnFocus(true);

        // 销售提成
        if (!isCombo && (isCombo || product.checkProductStatus(128)) || (productSetting
                .productFlag & 0x80000L) == 0 || !AuthorityChecker
                .hasProductAuthority(1024L)) {
            // The commission section hides for a non-combo in per-SKU price mode, when product
            // flag 0x80000 is off, or without authority 1024.
            binding.llSalesCommissions.setVisibility(View.GONE);
        } else {
            binding.llSalesCommissions.setVisibility(View.VISIBLE);
        }
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R
                .string.unit_format, product.unitList.get(0).unitName));

        // 销售提成
        switch (product.salesCommissionsType) {
            // Commission types: 1 is a fixed amount, 2 a proportion of the first base option, 3 of
            // the second. The proportion watcher is detached before the stored value is written
            // and reattached below.
            case 1: {
                // 固定金额
                binding.cbFixedAmount.setChecked(true);
                binding.cbFixedProportion.setChecked(false);
                attrList.get(0).setSelected(true);
                attrList.get(1).setSelected(false);
                binding.tvPriceType.setText(attrList.get(0).getTitle());
                binding.etFixedAmount.setText(product
                        .salesCommissions == 0 ? "" : NumberFormatUtils.formatDecimal(product
                        .salesCommissions, 2));
                binding.etFixedProportion.setEnabled(false);
            }
            break;
            case 2: {
                // 比例，第一种价格类型
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                attrList.get(0).setSelected(true);
                attrList.get(1).setSelected(false);
                binding.tvPriceType.setText(attrList.get(0).getTitle());
                binding.etFixedProportion.removeTextChangedListener(fixedProportionWatcher);
                binding.etFixedProportion.setText(product
                        .salesCommissions == 0 ? "" : NumberFormatUtils.formatDecimal(product
                        .salesCommissions, 2));
                binding.etFixedAmount.setEnabled(false);
            }
            break;
            case 3: {
                // 比例，第二种价格类型
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                attrList.get(0).setSelected(false);
                attrList.get(1).setSelected(true);
                binding.tvPriceType.setText(attrList.get(1).getTitle());
                binding.etFixedProportion.removeTextChangedListener(fixedProportionWatcher);
                binding.etFixedProportion.setText(product
                        .salesCommissions == 0 ? "" : NumberFormatUtils.formatDecimal(product
                        .salesCommissions, 2));
                binding.etFixedAmount.setEnabled(false);
            }
            break;
        }
        binding.etFixedAmount.setSelectAllOnFocus(true);
        binding.etFixedProportion.addTextChangedListener(fixedProportionWatcher);
        binding.etFixedProportion.setSelectAllOnFocus(true);

        if (!isCombo) {
            updateIntlExpress();
        }

        // 特价
        if ((productSetting.productFlag & 0x100000L) != 0 && AuthorityChecker
                .hasProductAuthority(64L)) {
            binding.llSpecialPrice.setVisibility(View.VISIBLE);
        } else {
            binding.llSpecialPrice.setVisibility(View.GONE);
        }
        binding.scSpecialPrice.setChecked(product.checkProductStatus(1024));

        // The price mode UI is applied last so it can override the single price field visibility
        // set above.
        updateSpecPriceMode();

        // 条形码
        refreshBarcodeDisplay();

        // 最小采购量单位
        updateMoqUnit(product.productMoqUnitIndex);

        updateTaxVisibility();
    }

    static void callUpdateMinPurchaseUnitText(AddProductActivity addProductActivity) {
        addProductActivity.updateMinPurchaseUnitText();
    }

    /**
     * 展示商品创建时价格为0的提示
     */
    private void showNullPriceDialog(Product createProduct, int saveMode) {
        // Shown when an enabled price is zero. Continue shows the loading dialog again and submits
        // the copy anyway; return leaves the user on the form.
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.price_is_null_hint))
                .setRightText(getString(R.string.continue_save)).setLeftText(getString(R.string.return_input)).create
                        (activity);
        dialog.setCancelable(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                showLoadingDialog(R.string.saving);
                submitProductFrom(AddProductActivity.this, createProduct, saveMode);
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        dialog.show();
    }


    /**
     * Losing focus runs the duplicate check, passing null for the name, when product flag 0x40000
     * is set.
     */
    private void onProductNumberFocusChanged(HistorySpinnerAdapter productSpinnerAdapter, View v, boolean hasFocus) {
        if (hasFocus) {
            // 获得焦点，延迟设置编码下拉列表
            if (!isSkuStockValid()) {
                addSubscription(ThreadManager.getInstance().scheduleDelayed(() -> setupNumberSpinner
                        (productSpinnerAdapter), 100L));
            }
        } else //处理商品编码
        if ((productSetting.productFlag & 0x40000L) != 0) {
            presenter.checkProductDuplicate(intentProductId, null,
                    binding.etProductNumber.getText().toString().trim());
        }
    }


    /**
     * 启用条码扫描
     */
    private void startBarcodeScan(View view) {
        // With status bit 256 the barcodes belong to SKUs and the row's right icon is an arrow
        // instead of the scanner, so the tap does nothing here.
        if (product.checkProductStatus(256)) {
            return;
        }
        ScanHelper.startScan(this);
    }

    /**
     * Clears the barcodes where they are kept (units or SKUs, by bit 256), forgets the intent
     * barcode and blanks the row.
     */
    private void clearBarcodes() {
        if (product != null) {
            if (!product.checkProductStatus(256)) {
                for (Product.Unit unit : product.unitList) {
                    unit.barcodeList.clear();
                }
            } else {
                for (ProductSkuModel skuModel : product.productSkuModels) {
                    skuModel.skuBarcodes.clear();
                }
            }
        }
        barcode = null;

        binding.sjiBarcode.setTitle(getString(R.string.barcode));
        binding.sjiBarcode.setSettingText("");
    }

    /**
     * Counts barcodes across units, or across SKUs with bit 256, and shows the first one found.
     * Two units with 2 and 1 barcodes show the title with "(3)" and the first barcode of the first
     * unit.
     */
    private void refreshBarcodeDisplay() {
        binding.sjiBarcode.setRightIcon(product.
                checkProductStatus(256) ? R.mipmap.next : R.mipmap.scan);

        String barcode = "";

        int barcodeCount = 0;
        if (!product.checkProductStatus(256)) {
            for (Product.Unit unit : product.unitList) {
                barcodeCount += unit.barcodeList.size();
                if (TextUtils.isEmpty(barcode) && unit.barcodeList.size() > 0) {
                    barcode = unit.barcodeList.get(0).barcodeValue;
                }
            }
        } else {
            for (ProductSkuModel skuModel : product.productSkuModels) {
                barcodeCount += skuModel.skuBarcodes.size();
                if (TextUtils.isEmpty(barcode) && skuModel.skuBarcodes.size() > 0) {
                    barcode = skuModel.skuBarcodes.get(0).barcodeValue;
                }
            }
        }

        binding.sjiBarcode.setTitle(barcodeCount > 0 ?
                String.format("%s (%s)", getString(R.string.barcode), barcodeCount) :
                getString(R.string.barcode));
        binding.sjiBarcode.setSettingText(barcode);
    }

    /**
     * Sends copies of the existing SKUs holding only elements and stocks, plus the current specs;
     * the edited specs return with result code 10011.
     */
    private void openSpecification() {
        Intent intent = new Intent(activity, SpecificationCategoryActivity.class);
        intent.putExtra("add_product", isAddMode);

        // 带入原有 SKU 的规格和库存
        List<ProductSkuModel> existSkus = new ArrayList<>();
        if (product.productSkuModels.size() > 0) {
            for (ProductSkuModel model : product.productSkuModels) {
                ProductSkuModel skuModel = new ProductSkuModel();
                skuModel.elements = model.elements;
                skuModel.stocks = model.stocks;
                existSkus.add(skuModel);
            }
        }
        intent.putExtra("product_product_skus", SerializeUtils.serialize(existSkus));
        intent.putExtra("spec", SerializeUtils.serialize(product.specDetailList));
        startActivityForResult(intent, 0);
    }

    /**
     * 根据规格重建 SKU 列表
     */
    private void rebuildSkuModels(List specList) {

        // Shows the price mode row only when specs exist and department flag 0x10000 is set.
        product.specDetailList = specList;

        if (product.specDetailList != null && !product.specDetailList.isEmpty()
                && (productManager.getCorporationSetting().departmentFlag & 0x10000L) != 0L) {
            binding.sjiPriceType.setVisibility(VISIBLE);
        } else {
            binding.sjiPriceType.setVisibility(GONE);
        }

        final List<ProductSkuModel> productSkuModels = new ArrayList<>();
        // Builds one SKU per combination of spec elements: 2 colours × 3 sizes give 6 SKUs. No
        // specs clears status bits 0x180 (128 and 256), turning off per-SKU prices and per-SKU
        // barcodes. In per-SKU price mode each new SKU gets fresh prices for all units.
        switch (product.specDetailList.size()) {
            case 0:
                product.productStatus &= ~0x180L;
                break;
            case 1:
                for (SpecElement e : product.specDetailList.get(0).specElements) {
                    ProductSkuModel skuModel = DataManager.getInstance().newProductSkuModel();
                    skuModel.elements.add(e);
                    if (product.checkProductStatus(128)) {
                        skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                    }
                    productSkuModels.add(skuModel);
                }
                break;
            case 2:
                for (SpecElement e1 : product.specDetailList.get(0).specElements) {
                    for (SpecElement e2 : product.specDetailList.get(1).specElements) {
                        ProductSkuModel skuModel = DataManager.getInstance().newProductSkuModel();
                        skuModel.elements.add(e1);
                        skuModel.elements.add(e2);
                        if (product.checkProductStatus(128)) {
                            skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                        }
                        productSkuModels.add(skuModel);
                    }
                }
                break;
            case 3:
                for (SpecElement e1 : product.specDetailList.get(0).specElements) {
                    for (SpecElement e2 : product.specDetailList.get(1).specElements) {
                        for (SpecElement e3 : product.specDetailList.get(2).specElements) {
                            ProductSkuModel skuModel = DataManager.getInstance().newProductSkuModel();
                            skuModel.elements.add(e1);
                            skuModel.elements.add(e2);
                            skuModel.elements.add(e3);
                            if (product.checkProductStatus(128)) {
                                skuModel.priceList = PriceTypeUtils.buildPriceListForUnits(product.unitList);
                            }
                            productSkuModels.add(skuModel);
                        }
                    }
                }
                break;
        }
        // 保持原来的数据
        if (!isAddMode) {
            // When editing, a new SKU with the same element ids as an old one keeps its cost,
            // number, prices, barcodes and commission. An unmatched SKU copies the first old SKU's
            // commission type and, unless that type is 1, its amount.
            nextSku:
            for (ProductSkuModel newSkuModel : productSkuModels) {
                for (ProductSkuModel old : product.productSkuModels) {
                    if (ElementSetUtils.haveSameElementIds(newSkuModel.elements, old.elements)) {
                        newSkuModel.cost = old.cost;
                        newSkuModel.skuNo = old.skuNo;
                        newSkuModel.purchasePrice = old.purchasePrice;
                        newSkuModel.limitPrice = old.limitPrice;
                        newSkuModel.priceList = old.priceList;
                        newSkuModel.skuBarcodes = old.skuBarcodes;
                        newSkuModel.salesCommissions = old.salesCommissions;
                        newSkuModel.salesCommissionsType = old.salesCommissionsType;
                        continue nextSku;
                    }
                }
                //如果不存在,将第一项的销售佣金赋值到此新增项
                if (!product.productSkuModels.isEmpty()) {
                    if (product.productSkuModels.get(0).salesCommissionsType != 1) {
                        newSkuModel.salesCommissions = product.productSkuModels.get(0).salesCommissions;
                    }
                    newSkuModel.salesCommissionsType = product.productSkuModels.get(0).salesCommissionsType;
                }
            }
        }
        product.productSkuModels.clear();
        product.productSkuModels.addAll(productSkuModels);

        if (product.checkProductStatus(128)) {
            product.initSkuUnitPriceMap();
        }
        // The loading dialog is closed by the delayed dismiss scheduled in updateSpecPriceMode.
        showLoadingDialog("");
        updateStockNumberVisibility();
        updateSpecPriceMode();

        binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));

        refreshBarcodeDisplay();

        binding.etStockNumber.setProduct(product);
        updateSubUnitVisibility();
    }

    /**
     * Starts over with a blank product. fromCopy true binds it with a view object carrying
     * productId, so bindAiProductView keeps that id; without productSetting nothing is bound.
     * Custom attribute items hide and come back after one second.
     */
    private void reloadProduct(boolean fromCopy) {
        clearBarcodes();
        this.searchKeyword = "";
        this.fromCopy = fromCopy;
        this.customAttrAdapter.setItemVisible(false);
        this.aiProductLoaded = false;
        if (fromCopy) {
            ProductEntityVo productEntityVo = new ProductEntityVo();
            productEntityVo.productId = this.productId;
            bindProduct(DataManager.getInstance().newProduct(), productSetting, productEntityVo);
        } else if (productSetting != null) {
            bindProduct(DataManager.getInstance().newProduct(), productSetting, null);
        }
        ThreadManager.getInstance().scheduleDelayed(() -> setAttrAdapterEnabled(), 1000L);
    }

    /**
     * Positions 0 to 4 map to the base, sale, supplier, stock and other sections; any other
     * position only collapses the app bar.
     */
    private void scrollToSection(int position) {
        binding.appBarLayout.setExpanded(false);
        switch (position) {
            default:
                return;
            case 0:
                binding.scrollView.scrollTo(0, binding.llBaseInfo.getTop());
                return;
            case 1:
                binding.scrollView.scrollTo(0, binding.tvSaleInfo.getTop());
                return;
            case 2:
                binding.scrollView.scrollTo(0, binding.tvSupplierInfo.getTop());
                return;
            case 3:
                binding.scrollView.scrollTo(0, binding.tvStockInfo.getTop());
                return;
            case 4:
                binding.scrollView.scrollTo(0, binding.tvOtherInfo.getTop());
                return;
        }
    }

    private void scrollToSupplier() {
        binding.appBarLayout.setExpanded(false);
        binding.scrollView.scrollTo(0, binding.tvSupplierInfo.getTop());
    }

    /**
     * When no row is default, the first row becomes default unless it is the add row. The adapter
     * and list decoration are created on the first call; later calls hand the same list to the
     * adapter.
     */
    private void refreshSupplierList() {
        if (suppliers != null && !suppliers.isEmpty()) {
            boolean hasDefault = false;
            for (SupplierName supplierName : suppliers) {
                if (supplierName.isDefault) {
                    hasDefault = true;
                    break;
                }
            }
            // 没有默认供应商时，把第一个设为默认
            if (!hasDefault && !suppliers.get(0).isAdd) {
                suppliers.get(0).isDefault = true;
                defaultSupplierId = suppliers.get(0).supplierId;
            }
        }
        if (supplierAdapter == null) {
            supplierAdapter = new SupplierNameShowAdapter(suppliers);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            binding.rvSuppliers.setLayoutManager(linearLayoutManager);
            binding.rvSuppliers.setHasFixedSize(true);
            binding.rvSuppliers.setItemAnimator(new DefaultItemAnimator());
            binding.rvSuppliers.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
            binding.rvSuppliers.setAdapter(supplierAdapter);
            supplierAdapter.setOnItemClickListener((adapter, view, position) -> {
                onAttrItemClick(adapter, view, position);
            });
        } else {
            supplierAdapter.setNewData(suppliers);
        }
    }

    /**
     * Batch controls per mode: 1 shows the switch with number and date checkboxes, 2 a batch-date
     * switch that is on when bits 1 and 4 are set, 3 a batch-number switch that is on when bits 1
     * and 2 are set, and 4 hides batches. The section shows only for non-combos without bit 2048
     * that have authority 16.
     */
    private void refreshBatchViews() {
        switch (batchMode) {
            case 1:
                binding.llBatch.setVisibility(product.checkProductStatus(2048)
                        || isCombo || !AuthorityChecker.hasProductAuthority(16L)
                        ? GONE : VISIBLE);
                binding.llBatchType.setVisibility((product.batchStatus & 1L) != 0 ? VISIBLE : GONE);
                binding.scBatch.setOnCheckedChangeListener(null);
                binding.scBatch.setText(R.string.batch_management);
                binding.scBatch.setChecked((product.batchStatus & 1L) != 0);
                binding.cbBatchNumber.setChecked((product.batchStatus & 2L) != 0);
                binding.cbBatchDate.setChecked((product.batchStatus & 4L) != 0);
                binding.scBatch.setOnCheckedChangeListener(this);
                break;
            case 2:
                binding.llBatch.setVisibility(product.checkProductStatus(2048)
                        || isCombo || !AuthorityChecker.hasProductAuthority(16L)
                        ? GONE : VISIBLE);
                //批次效期
                binding.llBatchType.setVisibility(GONE);
                binding.scBatch.setOnCheckedChangeListener(null);
                binding.scBatch.setText(R.string.batch_date_hint);
                binding.scBatch.setChecked((product.batchStatus & 1L) != 0 && (product.batchStatus & 4L) != 0);
                binding.scBatch.setOnCheckedChangeListener(this);
                break;
            case 3:
                binding.llBatch.setVisibility(product.checkProductStatus(2048)
                        || isCombo || !AuthorityChecker.hasProductAuthority(16L)
                        ? GONE : VISIBLE);
                //生产批号
                binding.llBatchType.setVisibility(GONE);
                binding.scBatch.setOnCheckedChangeListener(null);
                binding.scBatch.setText(R.string.batch_number_hint);
                binding.scBatch.setChecked((product.batchStatus & 1L) != 0 && (product.batchStatus & 2L) != 0);
                binding.scBatch.setOnCheckedChangeListener(this);
                break;
            case 4:
                binding.llBatch.setVisibility(GONE);
                binding.scBatch.setChecked(false);
                break;
        }

        //效期设置
        binding.llExpiration.setVisibility((isCombo
                || (productSetting.productFlag & 0x4000L) == 0 ? GONE : VISIBLE));

        // A shelf life of 0 leaves the field as it is.
        int expirationValue = product.shelfLife;
        if (expirationValue != 0) {
            binding.etExpiration.setText(String.valueOf(expirationValue));
        }
        //效期单位
        switch (product.shelfLifeType) {
            // shelfLifeType 3 selects year and 2 month; any other value, including 0, selects day.
            case 3:
                combineSwitchList.get(0).setSelected(false);
                combineSwitchList.get(1).setSelected(false);
                combineSwitchList.get(2).setSelected(true);
                binding.tvExpirationUnit.setText(combineSwitchList.get(2).getTitle());
                break;
            case 2:
                combineSwitchList.get(0).setSelected(false);
                combineSwitchList.get(1).setSelected(true);
                combineSwitchList.get(2).setSelected(false);
                binding.tvExpirationUnit.setText(combineSwitchList.get(1).getTitle());
                break;
            default:
                combineSwitchList.get(0).setSelected(true);
                combineSwitchList.get(1).setSelected(false);
                combineSwitchList.get(2).setSelected(false);
                binding.tvExpirationUnit.setText(combineSwitchList.get(0).getTitle());
                break;
        }
        binding.etExpiration.setSelectAllOnFocus(true);

        //库存预警
        binding.llStockWarning.setVisibility((productSetting.productFlag & 0x10L) == 0 ? GONE : VISIBLE);
        binding.tvStockWarningUnit.setText(product.unitList.get(0).unitName);
        if (product.alarmStockCount != 0) {
            binding.etStockWarning.setText(NumberFormatUtils.formatDecimal(product.alarmStockCount,
                    getQuantityDecimals()));
        }
        binding.etStockWarning.setSelectAllOnFocus(true);
        updateStockNumberVisibility();
        binding.etStockNumber.setProduct(product);
        updateSubUnitVisibility();
        // The stock header shows while any stock-related row is visible.
        binding.tvStockInfo.setVisibility(
                binding.llBatch.getVisibility() != GONE || binding.llExpiration.getVisibility() != GONE
                        || binding.llStockWarning.getVisibility() != GONE
                        || binding.etStockNumber.getVisibility() != GONE
                        || binding.llSubUnitStock.getVisibility() != GONE
                        ? VISIBLE : GONE);
    }


    /**
     * Initial stock is entered only when adding, with authority 16, module 1 enabled and batch
     * management off.
     */
    private void updateStockNumberVisibility() {
        boolean isShow = isAddMode && AuthorityChecker.hasProductAuthority(16L) && permissionChecker.isModule1Enabled() && !binding.scBatch.isChecked();
        binding.etStockNumber.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Auxiliary stock is entered only for new products without specs or department flag, with the
     * auxiliary unit enabled and named, under the same authority, module and batch conditions as
     * stock.
     */
    private void updateSubUnitVisibility() {
        boolean isShow = (productSetting.productFlag & 0x2000L) != 0
                && !TextUtils.isEmpty(product.auxiliaryUnitName)
                && isAddMode
                && AuthorityChecker.hasProductAuthority(16L)
                && permissionChecker.isModule1Enabled()
                && product.specDetailList.size() == 0
                && !productManager.hasDepartmentFlag()
                && !binding.scBatch.isChecked();
        binding.llSubUnitStock.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * True for any real grid entry with a path; the add placeholder and empty paths are skipped.
     */
    private static boolean isLocalMedia(MediaBean medias) {
        return !medias.add && !TextUtils.isEmpty(medias.path);
    }

    private static void setPurchasePrice(String priceText, Product.Unit unit) {
        unit.purchasePrice = NumberUtils.parseDouble(priceText) * unit.unitRatio;
    }

    private static void addMedia(Product product, MediaBean medias) {
        if (medias.video) {
            product.video = medias.path;
        } else {
            product.imageList.add(medias.path);
        }
    }

    /**
     * Inverse of addCustomAttr: productAttr2 to productAttr8 go to their fields and any other key
     * to productAttr1. Items without an attribute, such as extension attributes, are skipped here
     * and saved by applyAttrExpand.
     */
    private static void applyCustomAttr(Product product, ContentItem item) {
        AttrCustomBean attrBean = (AttrCustomBean) item;
        if (attrBean.getAttr() != null) {
            switch (attrBean.attr.attrKey) {
                case "productAttr2":
                    product.productAttr2 = attrBean.getContent();
                    break;
                case "productAttr3":
                    product.productAttr3 = attrBean.getContent();
                    break;
                case "productAttr4":
                    product.productAttr4 = attrBean.getContent();
                    break;
                case "productAttr5":
                    product.productAttr5 = attrBean.getContent();
                    break;
                case "productAttr6":
                    product.productAttr6 = attrBean.getContent();
                    break;
                case "productAttr7":
                    product.productAttr7 = attrBean.getContent();
                    break;
                case "productAttr8":
                    product.productAttr8 = attrBean.getContent();
                    break;
                default:
                    product.productAttr1 = attrBean.getContent();
                    break;
            }
        }
    }

    /**
     * Entry point once the ratios have loaded: editing loads by id, adding loads by barcode and
     * id.
     */
    public void onPriceRatioLoaded(PriceRatioSettingResp resp) {
        priceRatioSetting = resp;
        if (!isAddMode) {
            presenter.loadProduct(intentProductId);
        } else {
            presenter.loadProductByCode(barcode, intentProductId);
        }
    }

    /**
     * Rewrites main-unit prices of types 1 to 6 as basePrice × ratio at numPrecision, skipping
     * types with ratio 0 and the base type itself. startIndex is the edited row: -1 redraws all
     * rows, otherwise every other row; startIndex 2 of 5 redraws rows 0–1 and 3–4.
     */
    private void updateCustomPrices(double basePrice, int startIndex) {
        for (int i = 0; i < customPriceAdapter.getDataList().size(); i++) {
            PriceCustomBean xb = customPriceAdapter.getDataList().get(i);
            Product.Unit.Price price = product.unitList.get(0).priceList.get(i);
            switch (xb.priceType.priceTypeCode) {
                case 1:
                    if (priceRatioSetting.price1Ratio != 0 && priceRatioSetting.basePriceCode != 1) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price1Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 2:
                    if (priceRatioSetting.price2Ratio != 0 && priceRatioSetting.basePriceCode != 2) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price2Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 3:
                    if (priceRatioSetting.price3Ratio != 0 && priceRatioSetting.basePriceCode != 3) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price3Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 4:
                    if (priceRatioSetting.price4Ratio != 0 && priceRatioSetting.basePriceCode != 4) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price4Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 5:
                    if (priceRatioSetting.price5Ratio != 0 && priceRatioSetting.basePriceCode != 5) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price5Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                case 6:
                    if (priceRatioSetting.price6Ratio != 0 && priceRatioSetting.basePriceCode != 6) {
                        price.price = DoubleUtils.round(basePrice * priceRatioSetting.price6Ratio, priceRatioSetting.numPrecision);
                        xb.setContent(NumberFormatUtils.formatDecimal(price.price, priceRatioSetting.numPrecision));
                    }
                    break;
                default:
                    break;
            }

        }
        if (startIndex == -1) {
            customPriceAdapter.notifyDataSetChanged();
        } else if (startIndex == 0) { // 第一个条目为基准，只用更新后面的条目
            customPriceAdapter.notifyItemRangeChanged(1, customPriceAdapter.getDataList().size() - 1);
        } else if (startIndex == customPriceAdapter.getDataList().size() - 1) {
            customPriceAdapter.notifyItemRangeChanged(0, startIndex);
        } else {
            customPriceAdapter.notifyItemRangeChanged(0, startIndex);
            customPriceAdapter.notifyItemRangeChanged(startIndex + 1,
                    customPriceAdapter.getDataList().size() - startIndex - 1);
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Also closes the AI help dialog if it is still showing.
        if (aiHintDialog != null && aiHintDialog.isShowing()) {
            aiHintDialog.dismiss();
        }
    }

    /**
     * Returns false, after closing the loading dialog and scrolling to suppliers, when a user with
     * the super flag has no real supplier. Otherwise it copies supplier ids and the default, the
     * sales status switch as 1 or 0, the international freight under pendingTitle, and the
     * extension attributes into target.
     */
    private boolean prepareProductFields(Product target) {
        if (UserSession.getInstance().hasSuperFlag()) {
            if (suppliers.isEmpty() || (suppliers.size() == 1 && suppliers.get(0).isAdd)) {
                scrollToSupplier();
                dismissDialog();
                ToastUtils.showShortRes(R.string.please_add_supplier_info);
                return false;
            }
        }
        target.suppliers = new ArrayList<>();
        for (SupplierName item : suppliers) {
            if (!item.isAdd) {
                target.suppliers.add(item.supplierId);
            }
        }
        target.primarySupplierId = defaultSupplierId;
        int status = binding.scSalesStatus.isChecked() ? 1 : 0;
        ProductAttrUtils.INSTANCE.setSaleStatus(target, String.valueOf(status));
        if (!TextUtils.isEmpty(pendingTitle)) {
            String sp = binding.etIntlExpress.getText().toString().trim();
            ProductAttrUtils.INSTANCE.putAttrValue(target, pendingTitle, sp);
        }
        Stream.of(customAttrAdapter.getAttrs()).forEach(item -> applyAttrExpand(target, (ContentItem) item));
        return true;
    }

    /**
     * Only the selected option writes shelfLifeType, as its index plus one.
     */
    private static void setShelfLifeType(Product target, int index, Selectable item) {
        if (item.getSelected()) {
            target.shelfLifeType = index + 1;
        }
    }

    /**
     * Adds the default supplier as the default row with groundingStatus 1, then the add row while
     * under the cap; supplier must be set before this runs.
     */
    private void addDefaultSupplier() {
        SupplierName item = new SupplierName();
        item.isDefault = true;
        item.supplierId = supplier.supplierId;
        item.supplierName = supplier.supplierName;
        item.companyName = supplier.companyName;
        item.groundingStatus = 1;
        defaultSupplierId = item.supplierId;
        suppliers.add(item);
        if (suppliers.size() < BaseConst.MAX_SUPPLIERS) {
            SupplierName add = new SupplierName();
            add.isAdd = true;
            suppliers.add(add);
        }
        refreshSupplierList();
    }

    private void buildTabTitles() {
        cachedItems.clear();
        cachedItems.add(getString(R.string.base_info));
        cachedItems.add(getString(R.string.sale_info));
        // The supplier tab is inserted third only when supplierAttrEnabled is true, so every later
        // tab shifts by one position.
        if (supplierAttrEnabled) {
            cachedItems.add(getString(R.string.supplier_infos2));
        }
        cachedItems.add(getString(R.string.stock_info));
        cachedItems.add(getString(R.string.other_info));
    }

    /**
     * Brand picker result; a cancelled pick keeps the old brand.
     */
    private void onBrandResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            binding.sjBrand.setSettingText(data.getStringExtra("brand"));
        }
    }

    /**
     * The unit pick icons show only with two or more units, since a single unit has nothing to
     * choose.
     */
    private void updateUnitIcons() {
        boolean showUnitConversion = product.unitList.size() > 1;
        binding.ivVolumeUnit.setVisibility(showUnitConversion ? View.VISIBLE : View.GONE);
        binding.ivWeightUnit.setVisibility(showUnitConversion ? View.VISIBLE : View.GONE);
        binding.sjiMouUnit.setRightIconVisibility(showUnitConversion ? View.VISIBLE : View.GONE);
    }

    /**
     * Factory picker result; a cancelled pick keeps the old factory.
     */
    private void onFactoryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            binding.sjFactory.setSettingText(data.getStringExtra("factory"));
        }
    }

    /**
     * Prefers the uploaded address for each real grid entry, looked up with "//" collapsed to "/";
     * entries without an upload keep their local path. A video sets video and images are appended
     * in grid order.
     */
    private void fillImageList(Product target) {
        target.imageList.clear();
        List addImageList = binding.addImageView.getImageBeanList();
        Logger.info("pfdev-AddProduct", "当前图片/视频总数：" + addImageList.size());
        HashMap map = loadingManager.getLocalToRemoteMap();
        if (!addImageList.isEmpty()) {
            for (Iterator it = addImageList.iterator(); it.hasNext(); ) {
                MediaBean mb = (MediaBean) it.next();
                if (!mb.add) {
                    if (!map.isEmpty() && map.containsKey(mb.path.replace("//", "/"))) {
                        String remote = (String) map.get(mb.path.replace("//", "/"));
                        if (mb.video) {
                            target.video = remote;
                        } else {
                            target.imageList.add(remote);
                        }
                    } else if (mb.video) {
                        target.video = mb.path;
                    } else {
                        target.imageList.add(mb.path);
                    }
                }
            }
        }
    }

    /**
     * With price authority the user chooses between converting prices by the new ratio
     * (refreshUnitPrices) and keeping them; without it only a warning shows.
     */
    private void showUnitChangeDialog() {
        if (binding != null) {
            if (binding.multiplePriceView.getLatestPriceAuthority()) {
                ChooseDialog.createBuilder(AddProductActivity.this)
                        .setMessage(getString(R.string.unit_ratio_change_hint))
                        .setRightText(getString(R.string.automatic_conversion))
                        .setLeftText(getString(R.string.remain_unchanged))
                        .setCancelable(false)
                        .setRightListener(dialog -> refreshUnitPrices(dialog))
                        .build().show();
            } else {
                new OneButtonDialog.Builder()
                        .setTitle(getString(R.string.spec_price_updated_warnming))
                        .create(activity)
                        .show();
            }
        }
    }

    /**
     * Loads the stored history list for a key and keeps its first five entries.
     */
    private List findUnitsByName(String kw) {
        List names = DataManager.getInstance().getStringList(kw, false);
        return new ArrayList<>(Stream.of(names)
                .filterIndexed((index, item) -> isWithinLimit(index, (String) item))
                .toList());
    }

    private void dismissCurrentDialog() {
        dismissDialog();
    }

    /**
     * The international freight row shows only when the session has flag 32 and the attribute
     * exists with status 1. Its key goes to pendingTitle for saving, and editing shows the stored
     * value at price precision.
     */
    private void updateIntlExpress() {
        AttrExpandEntity internationalFreight = ProductAttrUtils.INSTANCE.getInternationalFreightAttr();
        if (userSession.hasPaiFaFlag(32) && internationalFreight != null && internationalFreight.getStatus() == 1) {
            pendingTitle = internationalFreight.getExpandKey();
            binding.llIntlExpress.setVisibility(View.VISIBLE);
            binding.etIntlExpress.setSelectAllOnFocus(true);
            EditTextUtils.setDecimalFilter(binding.etIntlExpress, 8, 2);
            binding.tvIntlExpress.setText(internationalFreight.getExpandName());
            if (!isAddMode) {
                double freightValue = ProductAttrUtils.INSTANCE.getAttrDouble(product, pendingTitle);
                binding.etIntlExpress.setText(NumberFormatUtils.formatDecimal(Double.valueOf(freightValue), getPriceDecimals()));
            }
        } else {
            binding.llIntlExpress.setVisibility(View.GONE);
        }
    }

    /**
     * Reapplies unit-dependent labels after units change. The moq, weight and volume units are all
     * set to the default unit index, and the unit icons update one second later.
     */
    private void refreshProductViews() {
        ActivityCreateProductBinding binding = this.binding;
        binding.multiplePriceView.setProduct(product, true);
        refreshBarcodeDisplay();
        refreshCustomPrices(-1);
        updateMoqUnit(product.productDefaultUnitIndex);
        updateWeightUnit(product.productDefaultUnitIndex);
        updateVolumeUnit(product.productDefaultUnitIndex);
        binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" :
                product.unitList.get(product.volumeUnit).unitName);
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" :
                getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.etStockNumber.setProduct(product);
        ThreadManager.getInstance().scheduleDelayed(() -> updateUnitIcons(), 1000L);
    }

    /**
     * Name of the first unit in the first stored unit history entry, or the "dozen" string when
     * there is no history or it cannot be parsed.
     */
    private String getDefaultUnitName() {
        String unitName = getString(R.string.dozen);
        try {
            List jsonList = DataManager.getInstance().getStringList("local.product.unit", false);
            if (jsonList != null && jsonList.size() > 0) {
                Product product = (Product) JsonHelper.getInstance().fromJson((String) jsonList.get(0), Product.class);
                if (product.unitList != null && product.unitList.size() > 0) {
                    unitName = product.unitList.get(0).unitName;
                }
            }
        } catch (Exception e) {
            isSaving = false;
            Logger.logThrowable(e);
        }

        return unitName;
    }

    /**
     * Status 1 continues to media upload and submit; 2 shows the limit price tip and focuses that
     * field; 3 asks whether to save with a zero price.
     */
    private void onPriceCheckResult(int type, Pair data) {
        switch ((int) data.first) {
            case 1:
                uploadMediaThenSubmit((Product) data.second, type);
                break;
            case 2:
                dismissDialog();
                showTipDialog(getString(R.string.limited_price_hint),
                        binding.etLimitedPrice);
                break;
            case 3:
                dismissDialog();
                showNullPriceDialog(((Product) data.second), type);
                break;
        }
    }

    /**
     * The tax row shows only when tax is enabled and legacy mode is off. A stored rate id other
     * than -2 is looked up, otherwise the default rate is used.
     */
    private void updateTaxVisibility() {
        binding.sjiTax.setVisibility(View.GONE);
        if (productManager.hasTaxEnabled()) {
            binding.sjiTax.setVisibility(View.VISIBLE);
            if (TaxRateHelper.INSTANCE.getProductTaxRateId(product) != -2) {
                selectedTaxRate = TaxRateHelper.INSTANCE.findTaxRateById(TaxRateHelper.INSTANCE.getProductTaxRateId(product));
            } else {
                selectedTaxRate = TaxRateHelper.INSTANCE.findDefaultTaxRate();
            }
            updateTaxView();
        }

        if (productManager.isLegacyMode()) {
            binding.sjiTax.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards an AI usage step code to the product manager's reportAiProductAction.
     */
    private void updateDjValue(int djValue) {
        dataManager.getProductManager().reportAiProductAction(djValue);
    }

    /**
     * Opens the screen named by an action key; the keys are the strings onClick passes to
     * presenter.updateProductTags. The table and SKU price screens receive the freight per main
     * unit, computed like updateVolumeAndFreight but without rounding: 50 × 40 × 30 ÷ 1000000 ×
     * 100 ÷ 12 = 0.5. The barcode screen first requires unit names when several units exist.
     */
    public void handleLocalAction(String action) {
        Intent intent;
        double freight;
        switch (action) {
            case "local.big_data.sku_model.to_table_full":
                intent = new Intent(this, TableFullActivity.class);
                intent.putExtra("product", product.productStatus);
                intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                intent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));
                if (StoreDataUtils.getCorpSettingRead().checkOpenCostType(4)) {
                    freight = NumberUtils.parseDouble(binding.productVolume.etProductLength.getText().toString().trim())
                            * NumberUtils.parseDouble(binding.productVolume.etProductWidth.getText().toString().trim())
                            * NumberUtils.parseDouble(binding.productVolume.etProductHeight.getText().toString().trim()) / 1000000.0
                            * NumberUtils.parseDouble(binding.etVolumeFreight.getText().toString());
                    intent.putExtra("freight_cost", freight / product.unitList.get(product.volumeUnit).unitRatio);
                }
                startActivityForResult(intent, 0);
                break;

            case "local.big_data.sku_model.to_sku_price_edit":
                intent = SkuPriceEditActivity.newIntent(this, SerializeUtils.serialize(product.unitList),
                        SerializeUtils.serialize(product.specDetailList), 66, product.productStatus);
                if (StoreDataUtils.getCorpSettingRead().checkOpenCostType(4)) {
                    freight = NumberUtils.parseDouble(binding.productVolume.etProductLength.getText().toString().trim())
                            * NumberUtils.parseDouble(binding.productVolume.etProductWidth.getText().toString().trim())
                            * NumberUtils.parseDouble(binding.productVolume.etProductHeight.getText().toString().trim()) / 1000000.0
                            * NumberUtils.parseDouble(binding.etVolumeFreight.getText().toString());
                    intent.putExtra("freight_cost", freight / product.unitList.get(product.volumeUnit).unitRatio);
                }
                startActivityForResult(intent, 0);
                break;
            case "local.big_data.sku_model.to_barcode":
                if ((productSetting.productFlag & 4L) != 0L && product.unitList.size() > 1
                        && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                    return;
                }
                startActivityForResult(BarcodeActivity.createIntent(activity, product.unitList,
                        product.specDetailList, product.productStatus, product.productId), 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected AddProductPresenter createPresenter() {
        return addProductPresenter;
    }

    /**
     * Binds a loaded product; null means it does not exist and the page closes. Then it sets the
     * copy or sync defaults, commission types, title, AI view, save buttons, combo cache, default
     * unit name and price types, the intent barcode, images, and every section, in that order.
     */
    public void bindProduct(Product product, ProductSetting productSetting, ProductEntityVo vo) {
        dismissDialog();
        if (product == null) {
            //商品或者组合不存在，则退出界面
            exitWithoutSaving();
            return;
        }
        if (autoSaveEnabled && !TextUtils.isEmpty(productName)) {
            product.productName = productName;
            autoSaveEnabled = false;
        }
        this.product = product;
        this.productSetting = productSetting;

        // isCombo only grows here: status bit 64 turns it on.
        if (!isCombo) {
            isCombo = product.checkProductStatus(64);
        }
        // A intentProductId other than -1 means the product is a copy, so it is reset for copying
        // instead of getting the new-product sync default.
        if (isAddMode && intentProductId != -1) {
            ProductUtils.resetProductForCopy(this.product);
        } else if (isAddMode) {
            this.product.syncStatus = !isCombo && (productSetting.showFlag & 1L) != 0L;
        }
        //设置默认的商品的抽成比例
        if (!product.checkProductStatus(128) && product.salesCommissionsType == 0) {
            // Commission type 0 becomes 1: on the product in shared price mode, or on every SKU
            // when editing in per-SKU mode and the first SKU has 0.
            product.salesCommissionsType = 1;
        } else if (product.checkProductStatus(128) && !isAddMode && product.productSkuModels.size() > 0) {
            if (product.productSkuModels.get(0).salesCommissionsType == 0) {
                for (ProductSkuModel model : product.productSkuModels) {
                    model.salesCommissionsType = 1;
                }
            }
        }

        if (isCombo) { // 设置标题
            binding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_combo : R.string.edit_combo);
        } else {
            binding.simpleTextActionBar.setTitle(isAddMode ? R.string.add_product : R.string.edit_product);
        }
        // Save and copy hides only for combos when corporation product flag 0x1000 is off.
        binding.tvSaveAndCopy.setVisibility(isCombo && (productManager.getCorporationSetting().productFlag & 0x1000L) == 0L ? View.GONE : View.VISIBLE);
        bindAiProductView(vo);

        if (binding.tvSaveAndPlacing.getVisibility() == View.GONE && entryType == 2) {
            binding.tvSaveAndPlacing.setVisibility(View.VISIBLE);
        }
        // entryType 1 shows placing only when the shopping cart is open in a MainActivity found
        // through KpActivityManager at position 2, or, with a QRCodeActivity at position 2, in a
        // MainActivity at position 3.
        if (binding.tvSaveAndPlacing.getVisibility() == View.GONE && entryType == 1) {
            Activity mainActivity = KpActivityManager.getInstance().getActivityAt(2, MainActivity.class);
            Activity scanActivity = KpActivityManager.getInstance().getActivityAt(2, QRCodeActivity.class);
            Activity topActivity = KpActivityManager.getInstance().getActivityAt(3, MainActivity.class);
            if (mainActivity != null) {
                if (((MainActivity) mainActivity).isShoppingCartShown()) {
                    binding.tvSaveAndPlacing.setVisibility(View.VISIBLE);
                }
            } else if (scanActivity != null && topActivity != null) {
                if (((MainActivity) topActivity).isShoppingCartShown()) {
                    binding.tvSaveAndPlacing.setVisibility(View.VISIBLE);
                }
            }
        }
        // With placing visible, confirm becomes the outlined secondary button.
        if (binding.tvSaveAndPlacing.getVisibility() == View.VISIBLE) {
            binding.tvConfirm.setTextColor(ContextCompat.getColor(activity, R.color.black));
            binding.tvConfirm.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_round_4dp_stroke_a3a3a3));
        }
        if (isCombo) {
            // the children of a combo opened before are dropped, so their products can be picked again
            dataManager.getProductManager().clearComboCache();
            dataManager.getProductManager().setSubProductList(this.product.subProducts);
        }
        // A new product with product flag 4 and a blank main unit name takes the default unit
        // name.
        if (isAddMode && (productSetting.productFlag & 4L) != 0L) {
            Product.Unit unit = this.product.unitList.get(0);
            if (TextUtils.isEmpty(unit.unitName)) {
                unit.unitIndex = 0;
                unit.unitName = getDefaultUnitName();
            }
        }
        // A single unit without prices gets a zero price for each configured price type, so later
        // code can index the main price list by position.
        if (this.product.unitList.size() == 1 && this.product.unitList.get(0).priceList.isEmpty()) {
            for (ProductSetting.PriceType priceType : productSetting.priceTypeList) {
                Product.Unit.Price price = DataManager.getInstance()
                        .newPrice(0, priceType.priceTypeName, 0, priceType.priceTypeId, priceType.priceTypeCode);
                this.product.unitList.get(0).priceList.add(price);
            }
        }
        // The intent barcode is added to the main unit unless some unit already has it.
        if (!TextUtils.isEmpty(barcode)) {
            boolean existBarcode = false;
            for (Product.Unit unit : this.product.unitList) {
                for (Barcode b : unit.barcodeList) {
                    if (b.barcodeValue.equals(barcode)) {
                        existBarcode = true;
                        break;
                    }
                }
            }
            if (!existBarcode) {
                Barcode b = new Barcode();
                b.unitIndex = 0;
                b.barcodeValue = barcode;
                this.product.unitList.get(0).barcodeList.add(b);
            }
        }
        batchMode = productSetting.getBatchSettingStatus(); //获取批次管理状态
        binding.addImageView.getImageBeanList().clear();
        // Images are reloaded from the product after the grid is cleared.
        binding.addImageView.appendImages(this.product, null, false);
        // bindProductView fills the price adapter and combo adapter that refreshProductViews then
        // reads, so these calls keep this order.
        bindProductInfo();
        bindProductView(vo);
        refreshBatchViews();
        bindProductToView();
        bindPriceWatchers();
        refreshProductViews();
        // AI order placing starts recognition once, after the first bind.
        if (aiImageMode) {
            aiImageMode = false;
            presenter.aiRecognize();
        }
    }

    /**
     * With several units a dialog asks which unit gets the barcode; with one unit it goes straight
     * to the main unit.
     */
    public void checkBarcodeInput(String barcode) {
        if (product.unitList.size() > 1) {
            AddBarcodeDialog addBarcodeDialog = new AddBarcodeDialog(activity);
            addBarcodeDialog.setUnitSelectListener((unit, position) -> onBarcodeAdded(addBarcodeDialog, barcode, unit, position));
            addBarcodeDialog.setUnitList(product.unitList);
            addBarcodeDialog.show();
        } else {
            // 只有一个单位时直接添加到主单位
            if (BarcodeChecker.addBarcodeToUnit(0, product.unitList, barcode)) {
                refreshBarcodeDisplay();
            }
        }
    }

    /**
     * The batchMode parameter is a boolean that hides the field. Turning on: true shows a notice,
     * false continues to checkSpecification. Turning off: true unticks the switch with a message,
     * false calls setBatchEnabled(true).
     */
    public void onBatchSwitchChanged(boolean batchMode, boolean isChecked) {
        if (isChecked) {
            if (batchMode) {
                new OneButtonDialog.Builder().setTitle(getString(R.string.have_in_combo_hint))
                        .create(activity).show();
            } else {
                checkSpecification();
            }
        } else {
            if (batchMode) {
                binding.scBatch.setChecked(false);
                showMessage(getString(R.string.product_in_combo_batch_open_failed));
            } else {
                setBatchEnabled(true);
            }
        }
    }

    /**
     * The AI add row applies only to new non-combo products, where aiEnabled decides its
     * visibility.
     */
    public void refreshAiAddVisibility() {
        if (isAddMode && !isCombo) {
            binding.llAiAdd.setVisibility(aiEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns isSaving; the focus handlers skip their history lists while it is true.
     */
    public boolean isSkuStockValid() {
        return isSaving;
    }

    /**
     * The right button dials the support line.
     */
    public void showAiOutOfLimitDialog() {
        NewTwoButtonDialog dialog = new NewTwoButtonDialog.Builder()
                .setRightText(getString(R.string.ai_search_out_of_limit)).setCloseVisible(true)
                .setContent(getString(R.string.ai_search_out_of_limit_desc))
                .setTitle(getString(R.string.contact_customer_service))
                .setIconRes(R.mipmap.ic_call).create(activity);
        dialog.setListener(new NewTwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                callHotlineFrom(AddProductActivity.this);
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        dialog.show();
    }

    @Override
    public void onUnitSelected(int unitIndex, boolean canEdit) {
        showAddUnitDialog(unitIndex, canEdit);
    }


    /**
     * The name always goes to the main unit, whatever unit is passed, and every unit label is
     * rewritten. An out-of-range volumeUnit falls back to 0, and the minimum purchase label
     * refreshes when the default unit is the main one.
     */
    @Override
    public void onUnitNameChanged(Product.Unit unit, String name) {
        product.unitList.get(0).unitName = name;
        updateMoqUnit(product.productMoqUnitIndex);
        updateWeightUnit(product.weightUnit);
        binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
        binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
        binding.etStockNumber.setProduct(product);
        if (product.volumeUnit >= product.unitList.size()) {
            product.volumeUnit = 0;
        }
        binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);
        if (product.productDefaultUnitIndex == 0) {
            updateMinPurchaseUnitText();
        }
    }

    public void exitWithoutSaving() {
        dismissDialog();
        exitDirectly = true;
        onBackPressed();
    }

    public void setBrandText(String brandName) {
        binding.sjBrand.setSettingText(brandName);
    }

    /**
     * Builds the spec list from the matched AI attribute names and the three spec keys set by
     * parseAiSkus.
     */
    public void setSpecDetailList(List names) {
        product.specDetailList = ProductUtils.buildSpecsFromSkuAttrs(names, specKey1, specKey2, specKey3);
        binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
    }


    public void showImageError(int errorMessageResId) {
        showToastResId(errorMessageResId);
        if (binding != null) {
            binding.addImageView.setLoading(false);
        }
        dismissDialog();
    }

    public void onImagesLoaded(List images, boolean clear) {
        if (binding != null) {
            binding.addImageView.appendImages(product, images, clear);
        }
        dismissDialog();
    }

    public void showToastMessage(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * Only single-unit products copy rows into the main unit's prices. Editing the base price type
     * (the one matching basePriceCode) recomputes the other types and the limit price: base 100
     * with salePriceRatio 0.8 sets the limit to 80.
     */
    public void onPriceChanged(String priceStr, int index) {
        if (product.unitList == null || product.unitList.size() != 1) {
            return;
        }
        //更新主单位对应位置的价格
        Product.Unit.Price price = product.unitList.get(0).priceList.get(index);
        price.price = NumberUtils.parseDouble(priceStr);
        if (customPriceAdapter.getItemAt(index).priceType.priceTypeCode != priceRatioSetting.basePriceCode) {
            return;
        }
        updateCustomPrices(price.price, index);
        if (priceRatioSetting.salePriceRatio != 0) {
            binding.etLimitedPrice.setText(NumberFormatUtils.formatDecimal(price.price * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision));
        }
    }

    public void onAiSearchClick() {
        showAiOutOfLimitDialog();
    }

    /**
     * A new search clears the form, checks the first result and fills from its detail when
     * included, else loads it. Action 3 is reported even when no results came back.
     */
    public void onAiSearchResult(AiSearchResult result) {
        reloadProduct(false);
        aiSearchResults = result.getSearchResult();
        if (aiSearchResults != null && !aiSearchResults.isEmpty()) {
            binding.tvAiProducts.setVisibility(View.VISIBLE);
            AiProductResult first = aiSearchResults.get(0);
            first.setChecked(true);
            if (result.getFirstDetail() != null) {
                fillAiProduct(result.getFirstDetail());
            } else {
                presenter.loadAiProductDetail(first);
            }
        }
        updateDjValue(3);
    }

    @Override
    public KeyLifecycleListener.ScanCallback getDefaultScanCallback() {
        return this;
    }

    /**
     * Replaces the categories with the single chosen one.
     */
    public void onCategoryChosen(Category category) {
        List<Category> list = new ArrayList<>();
        list.add(category);
        updateCategoryText(list);
    }

    public void resetBatchSwitch() {
        binding.scBatch.setChecked(false);
    }

    /**
     * New SKU list: per-SKU products rebuild the price map and redraw the table, others only
     * refresh the barcode row.
     */
    public void onSkuListChanged(List<ProductSkuModel> list, boolean isSkuProduct) {
        product.productSkuModels = list;
        if (isSkuProduct) {
            product.initSkuUnitPriceMap();
            showSkuTable();
        } else {
            refreshBarcodeDisplay();
        }
    }

    /**
     * Ignores empty codes (with a toast), a product not yet bound, and per-SKU barcodes. A code
     * that BarcodeChecker reports unique among units goes to checkBarcodeInput; otherwise the
     * presenter checks it against the product id.
     */
    @Override
    public void onScanned(String barcode) {
        if (TextUtils.isEmpty(barcode)) {
            showToastResId(R.string.code_is_empty);
            return;
        }
        if (product == null) {
            return;
        }
        if (product.checkProductStatus(256)) {
            return;
        }
        if (BarcodeChecker.checkUnitBarcodeUnique(product.unitList, barcode)) {
            checkBarcodeInput(barcode);
        } else {
            presenter.checkBarcode(product.productId, barcode);
        }
    }

    /**
     * Recomputes every SKU's ratio prices and limit price from its cost.
     */
    public void refreshAllSkuModels() {
        product.productSkuModels.stream().forEach(model -> applyPriceRatios(model));
    }

    // 检查库存有效性
    public boolean checkSkuStock() {
        // True when product-level stock or any SKU warehouse stock is non-zero at the quantity
        // precision; used before turning batches off.
        if (!NumberUtils.isNearZero(product.productStock, getQuantityDecimals()) || !NumberUtils.isNearZero(product.auxiliaryStock, getQuantityDecimals())) {
            return true;
        }
        return Stream.of(product.productSkuModels).anyMatch((ProductSkuModel p) -> skuHasInvalidStock(this, p));
    }

    /**
     * Offers to open the spec list so the user can clear the specs in use; an empty message shows
     * nothing.
     */
    public void showSpecInUseDialog(String message) {
        dismissDialog();
        if (!TextUtils.isEmpty(message)) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message)
                    .setRightText(getString(R.string.go_clear))
                    .setLeftText(getString(R.string.cancel)).create(activity);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                    startActivity(new Intent(activity, SpecificationListActivity.class));
                }
            });
            dialog.show();
        }
    }

    /**
     * Results are told apart by result code, not request code, except the media pick, which also
     * needs request code 1. A pending AI photo takes precedence over everything else. Without
     * data, result code 10016 reloads SKUs and any other result only clears a stale AI photo wait.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (product == null) {
            return;
        }
        if (data != null) {
            if (awaitingPhoto) {
                awaitingPhoto = false;
                // Only an actual pick (1004) starts recognition; a cancel just clears the wait.
                if (resultCode == 1004) {
                    resetAiProducts("选择完图片");
                    ArrayList<MediaItem> result = (ArrayList<MediaItem>) data.getSerializableExtra("extra_result_items");
                    if (result != null && result.size() > 0) {
                        aiImages = result;
                        presenter.processMediaFiles(result, true, null);
                    }
                }
                return;
            }
            switch (resultCode) {
                case 1004: {
                    if (requestCode == 1) {
                        ArrayList items = (ArrayList) data.getSerializableExtra("extra_result_items");
                        if (items != null && items.size() > 0) {
                            // An item whose g field contains "video/" goes to handleSelectedVideo
                            // with a compress message; otherwise the images upload directly.
                            if (!((MediaItem) items.get(0)).g.contains("video/")) {
                                binding.addImageView.setLoading(true);
                                presenter.uploadMedia(items);
                            } else {
                                showLoadingDialog(getString(R.string.compress));
                                presenter.handleSelectedVideo(items);
                            }
                        } else {
                            showImageError(R.string.add_product_image_error3);
                        }
                    }
                    break;
                }
                case 20006: {
                    // The whole product is replaced by the editor's copy, and the unit-dependent
                    // labels are then refreshed one by one.
                    product = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
                    refreshBarcodeDisplay();
                    refreshCustomPrices(-1);

                    updateMoqUnit(product.productDefaultUnitIndex);
                    updateWeightUnit(product.productDefaultUnitIndex);
                    binding.tvStockWarningUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : product.unitList.get(0).unitName);
                    binding.tvLimitedPriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.tvFixedAmountUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.tvVolumeUnit.setText(TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName) ? "" : product.unitList.get(product.volumeUnit).unitName);
                    binding.tvFreightCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.tvCostUnit.setText(TextUtils.isEmpty(product.unitList.get(0).unitName) ? "" : getString(R.string.unit_format, product.unitList.get(0).unitName));
                    binding.etStockNumber.setProduct(product);
                    break;
                }
                case 2008: {
                    // 添加品类
                    updateCategoryText((List<Category>) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category")));
                    break;
                }
                case 20003:
                    binding.addImageView.setImageBeanList((List) data.getSerializableExtra("imagePath"));
                    break;
                case 20005: {
                    // 单位管理
                    List<Product.Unit> units = (List<Product.Unit>) SerializeUtils.deserialize(data.getByteArrayExtra("product_unit_list"));
                    product.unitList = units;
                    refreshCustomPrices(data.getIntExtra("selected_position", -1));
                    break;
                }
                case 20004:
                    // Barcode editor result: with bit 256 the barcodes live on SKUs, so the SKU
                    // list is reloaded; otherwise the returned units replace the current ones.
                    product.productStatus = data.getLongExtra("product_status", product.productStatus);
                    if (product.checkProductStatus(256)) {
                        presenter.loadProductsByName("local.big_data.sku_model.to_add_product", false);
                    } else {
                        try {
                            List<Product.Unit> list = (List<Product.Unit>) SerializeUtils.deserialize(data.getByteArrayExtra("product_unit_list"));
                            product.unitList = list;
                            refreshBarcodeDisplay();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger.logThrowable(e);
                        }
                    }
                    break;
                case 10011: {
                    // 填写规格
                    rebuildSkuModels((List) SerializeUtils.deserialize(data.getByteArrayExtra("spec")));
                    break;
                }
                // The stock editor returns a product that replaces the current one, with the
                // current SKU list kept on it.
                case 20009: {
                    Product b = (Product) SerializeUtils.deserialize(data.getByteArrayExtra("product"));
                    if (b != null) {
                        b.productSkuModels = this.product.productSkuModels;
                        product = b;
                    }
                    binding.etStockNumber.setProduct(product);
                    break;
                }
                case 20007:
                    product.detailImageList = (List) SerializeUtils.deserialize(data.getByteArrayExtra("product_image_list"));
                    break;
            }
            return;
        }
        if (resultCode == 10016) {
            presenter.loadProductsByName("local.big_data.sku_model.to_add_product", true);
            return;
        }
        if (awaitingPhoto) awaitingPhoto = false;
    }

    @Override
    public void onBackPressed() {
        // An unsaved page confirms before leaving. Confirming marks it saved and changed, drops
        // local files and calls onBackPressed again, which then skips the image upload and
        // finishes.
        if (!saved) {
            TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(isAddMode ? isCombo ? R.string.cancel_add_combo: R.string.cancel_add_product
                    : isCombo ? R.string.cancel_edit_combo : R.string.cancel_edit_product)).create(activity);
            dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                @Override
                public void onRightClick(View view) {
                    AddProductActivity.setSaved(AddProductActivity.this, true);
                    AddProductActivity.setChanged(AddProductActivity.this, true);
                    loadingManager.clearLocalFiles();
                    onBackPressed();
                }

                @Override
                public void onLeftClick(View view) {

                }
            });
            dialog.show();
        } else {
            // A saved page uploads its local image records once before finishing.
            if (!changed) {
                uploadLocalImages();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean checked) {
        // Turning recommend on ticks new product by default; turning it off clears all three
        // types.
        if (b.getId() == R.id.sc_recommend_product) {
            binding.llRecommendProductType.setVisibility(StoreDataUtils.getCorpRead().isHasCloud() && checked ? View.VISIBLE : View.GONE);
            if (!checked) {
                binding.cbNewProduct.setChecked(false);
                binding.cbHotProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
            } else {
                binding.cbNewProduct.setChecked(true);
            }
        } else if (b.getId() == R.id.sc_batch) {
            updateStockNumberVisibility();
            updateSubUnitVisibility();
            if (checked && !isAddMode && (product.batchStatus & 1L) == 0) {
                presenter.checkProductStock(intentProductId, false);
            } else if (!checked && !isAddMode && (product.batchStatus & 1L) != 0 && checkSkuStock()) {
                showBatchCloseDialog(true);
            } else {
                setBatchEnabled(checked);
            }
        } else if (b.getId() == R.id.sc_sales_status){
            binding.tvSalesStatus.setText(binding.scSalesStatus.isChecked() ? R.string.product_on_sale : R.string.product_sale_off);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; several rows share a handler with their icon.
        switch (v.getId()) {
            case R.id.iv_expiration_unit:
            case R.id.tv_expiration_unit: {
                showExpirationPopup();
                break;
            }

            case R.id.iv_price_type:
            case R.id.tv_price_type:{
                showFixedProportionPopup();
                break;
            }
            case R.id.ib_scan: {
                ScanHelper.startScan(AddProductActivity.this);
                updateDjValue(2);
                break;
            }

            case R.id.sji_supply_other_store: {// 供应给其他门店
                if (supplyCustomerDialog == null) {
                    presenter.loadUnitList();
                } else {
                    supplyCustomerDialog.showDialog();
                }
                break;
            }

            case R.id.sji_cloud_buy_permission: {// 云购权限
                if (cloudBuyDialog == null) {
                    presenter.loadTagList();
                } else {
                    cloudBuyDialog.showDialog();
                }
                break;
            }

            case R.id.sji_price_type: {
                if (!priceTypeEditable) {
                    return;
                }
                showPriceTypePopup();
                break;
            }
            case R.id.sji_specification: {
                if (product == null) {
                    return;
                }
                // Existing products check stock with the presenter before specs may change; new
                // products go straight to the prompt.
                if (!isAddMode) {
                    presenter.checkProductStock(intentProductId, true);
                    break;
                }
                checkSpecification();
                break;
            }
            case R.id.iv_special_price: {
                new OneButtonDialog.Builder().setTitle(getString(R.string.special_offer))
                        .setContent(getString(R.string.special_price_hint))
                        .setBottomText(getString(R.string.choose_spec_limit_close)).create(activity).show();
                break;
            }
            case R.id.ll_new_product:
                binding.cbNewProduct.setChecked(true);
                binding.cbHotProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_hot_product:
                binding.cbHotProduct.setChecked(true);
                binding.cbNewProduct.setChecked(false);
                binding.cbPromotionProduct.setChecked(false);
                break;
            case R.id.ll_promotion_product:
                binding.cbPromotionProduct.setChecked(true);
                binding.cbNewProduct.setChecked(false);
                binding.cbHotProduct.setChecked(false);
                break;
            // Both SKU screens need named units when several units exist.
            case R.id.tv_look_change:
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1
                        && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                    return;
                }
                presenter.updateProductTags("local.big_data.sku_model.to_sku_price_edit", product.productSkuModels);
                break;
            case R.id.sji_barcode: {// 条码设置
                presenter.updateProductTags("local.big_data.sku_model.to_barcode", product.productSkuModels);
                break;
            }

            case R.id.ib_album:// 打开相册
                requestMediaPermission(false);
                break;
            case R.id.ib_camera:// 使用相机
                requestMediaPermission(true);
                break;
            case R.id.sj_category: {// 商品分类
                if (product == null) {
                    return;
                }
                if (product.categoryList == null) product.categoryList = new ArrayList<>();
                Intent value = new Intent(activity, ChooseCategoryActivity.class);
                value.putExtra("changeCategory", false);
                value.putExtra("choose_category", SerializeUtils.serialize(product.categoryList));
                startActivityForResult(value, 0);
                break;
            }

            case R.id.tv_ai_products: {
                showAiProductDialog();
                break;
            }
            case R.id.del_ai_copy_hint: {
                binding.llAiCopyHint.setVisibility(View.GONE);
                break;
            }
            case R.id.iv_sales_status_title:
            case R.id.tv_sales_status_title: {
                BasePopup popup = new BasePopup(this, R.layout.dialog_sales_status, false);
                TextView tvHint = (TextView) popup.getContentView().findViewById(R.id.tv_hint);
                if (tvHint != null) {
                    tvHint.setText(R.string.off_sales_hint);
                }
                LinearLayout.LayoutParams viewDivideLayoutParams = (LinearLayout.LayoutParams)popup.getContentView().findViewById(R.id.view_left).getLayoutParams();
                int iconLocateOnWindow[] = new int[2];
                binding.ivSalesStatusTitle.getLocationOnScreen(iconLocateOnWindow);
                viewDivideLayoutParams.width = iconLocateOnWindow[0] - EditTextUtils.dpToPx(this, 24.0F);
                ScreenUtils2.showPopupWindow(this, binding.ivSalesStatusTitle, popup.getPopupWindow());
                break;
            }
            case R.id.iv_inventory_deduction:
            case R.id.tv_inventory_deduction: {
                if (!isAddMode) {
                    return;
                }
                showWarehousePopup();
                break;
            }
            case R.id.iv_full: {
                if ((productSetting.productFlag & 4L) != 0 && product.unitList.size() > 1
                        && binding.multiplePriceView.checkUnitNameEmpty(R.string.unit_name_hint1)) {
                    return;
                }
                presenter.updateProductTags("local.big_data.sku_model.to_table_full", product.productSkuModels);
                break;
            }

            case R.id.iv_subjects_cancel: {
                binding.rlAiSubjects.setVisibility(View.GONE);
                break;
            }
            case R.id.cl_about_ai: {
                if (aiHintDialog == null) {
                    aiHintDialog = new AIAddProductHintDialog(this);
                }
                aiHintDialog.show();
                break;
            }
            case R.id.sji_graphic_details: {// 图文详情
                pickImages();
                break;
            }
            case R.id.sji_tax: {// 税率
                showTaxRateDialog();
                break;
            }
            case R.id.tv_save_and_copy: {// 保存并复制
                validateAndSave(2);
                break;
            }

            case R.id.tv_save_and_placing: {// 保存并上架
                validateAndSave(3);
                break;
            }
            case R.id.tv_save_and_placing_top: {
                validateAndSave(3);
                break;
            }
            case R.id.tv_confirm: {
                validateAndSave(1);
                break;
            }
            // Fixed amount and proportion are exclusive: choosing one clears and disables the
            // other field.
            case R.id.cb_fixed_amount:
                binding.cbFixedAmount.setChecked(true);
                binding.cbFixedProportion.setChecked(false);
                binding.etFixedAmount.setEnabled(true);
                binding.etFixedProportion.setEnabled(false);
                binding.etFixedProportion.setText("");
                break;
            case R.id.cb_fixed_proportion:
                binding.cbFixedAmount.setChecked(false);
                binding.cbFixedProportion.setChecked(true);
                binding.etFixedAmount.setEnabled(false);
                binding.etFixedAmount.setText("");
                binding.etFixedProportion.setEnabled(true);
                break;
            case R.id.tv_volume_unit:
            case R.id.iv_volume_unit: {
                showUnitPopup(binding.llProductVolume, UnitType.VOLUME);
                break;
            }
            case R.id.tv_weight_unit:
            case R.id.iv_weight_unit: {
                showUnitPopup(binding.llProductWeight, UnitType.WEIGHT);
                break;
            }
            case R.id.sj_factory:// 添加选择厂家
                Intent inputIntent = FactoryActivity.createIntent(activity, binding.sjFactory.getValue());
                ActivityLauncher.forSupportActivity(activity).startActivityForResult(inputIntent, this::onFactoryResult);
                break;
            case R.id.sj_brand:// 添加选择品牌
                inputIntent = BrandActivity.newIntent(activity, binding.sjBrand.getValue());
                ActivityLauncher.forSupportActivity(activity).startActivityForResult(inputIntent, this::onBrandResult);
                break;
            case R.id.sj_selling_point://卖点
                openSellingPointRemark();
                break;
            case R.id.sji_mou_unit: {//计量单位的popup
                showUnitPopup(binding.sjiMouUnit, UnitType.MQU);
                break;
            }
            // Cost is read-only when it is computed from freight; tapping the covered row explains
            // that.
            case R.id.ll_cost:
            case R.id.view_cost_up:
                if (!binding.etCost.isEnabled()) {
                    showToastResId(R.string.no_edit1);
                }
                break;
            case R.id.ll_freight_cost:
                showToastResId(R.string.no_edit1);
                break;
            // The stock button opens the multi-warehouse editor when the department flag is set
            // (combos must have children first), or the spec stock editor when specs exist; both
            // return under 20009.
            case R.id.et_stock_number: {
                if (!product.specDetailList.isEmpty() || dataManager.getSyncManager().hasDepartmentFlag()) {
                    Intent intent;
                    if (dataManager.getSyncManager().hasDepartmentFlag()) {
                        if (isCombo && comboChildAdapter.getItemCount() == 0) {
                            ToastUtils.showShortRes(R.string.add_combo_product_error);
                            return;
                        }
                        if (isCombo)
                            product.subProducts = comboChildAdapter.getData();
                        intent = AddMultiWarehouseStockActivity.createIntent(activity, product, isCombo);
                    } else {
                        intent = AddStockActivity.newIntent(activity, product, 0);
                    }
                    startActivityForResult(intent, 20009);
                }
                break;
            }
            case R.id.ll_batch_number: {
                // Unticking batch number needs confirmation only for an existing product whose
                // saved bit 2 is on and which has stock; otherwise it toggles, and in mode 1
                // unticking both boxes turns the switch off. With the date box still on only the
                // number is unticked; with it off the whole batch closes.
                if (!binding.cbBatchNumber.isChecked() || isAddMode || (product.batchStatus & 2L) == 0 || !checkSkuStock()) {
                    binding.cbBatchNumber.setChecked(!binding.cbBatchNumber.isChecked());
                    if (batchMode == 1 && !binding.cbBatchNumber.isChecked() && !binding.cbBatchDate.isChecked()) {
                        binding.scBatch.setChecked(false);
                    }
                } else {
                    if (binding.cbBatchDate.isChecked()) {
                        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_number_close_hint)).create(activity);
                        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onRightClick(View view) {
                                binding.cbBatchNumber.setChecked(false);
                            }

                            @Override
                            public void onLeftClick(View view) {

                            }
                        });
                        dialog.show();
                    } else {
                        showBatchCloseDialog(false);
                    }
                }
                break;
            }
            case R.id.ll_batch_date: {
                // Same rules as the batch number row, for the date box and saved bit 4.
                if (!binding.cbBatchDate.isChecked() || isAddMode || (product.batchStatus & 4L) == 0 || !checkSkuStock()) {
                    binding.cbBatchDate.setChecked(!binding.cbBatchDate.isChecked());
                    if (batchMode == 1 && !binding.cbBatchNumber.isChecked() && !binding.cbBatchDate.isChecked()) {
                        binding.scBatch.setChecked(false);
                    }
                } else {
                    if (binding.cbBatchNumber.isChecked()) {
                        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_number_date_hint)).create(activity);
                        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                            @Override
                            public void onRightClick(View view) {
                                binding.cbBatchDate.setChecked(false);
                            }

                            @Override
                            public void onLeftClick(View view) {

                            }
                        });
                        dialog.show();
                    } else {
                        showBatchCloseDialog(false);
                    }
                }
                break;
            }
            case R.id.iv_deduction_hint:
                showStockDeductionDialog();
                break;

            // Unit history is unavailable for products with bit 2048.
            case R.id.l_unit_title: {// 属性库 单位设置
                if (product.checkProductStatus(2048)) {
                    return;
                }
                showAttrDialog(getString(R.string.unit), "local.product.unit");
                break;
            }
            case R.id.iv_history_product_remark: {// 属性库 备注设置
                showAttrDialog(getString(R.string.remark), "local.product.productRemark");
                break;
            }
            // Scanning children uses request 61; locked combos refuse with a toast.
            case R.id.iv_scan_child_product: {
                if (comboChildLocked) {
                    ToastUtils.showShortRes(R.string.update_combo_child_product_error);
                    return;
                }
                ScanHelper.startScanForResult(AddProductActivity.this, 61);
                break;
            }
            case R.id.iv_add_child_product: {
                if (comboChildLocked) {
                    ToastUtils.showShortRes(R.string.update_combo_child_product_error);
                } else {
                    Intent intent = new Intent(activity, SelectProductActivity.class);
                    intent.putExtra("module", 7);
                    intent.putExtra("combo", true);
                    intent.putExtra("select_Product", true);
                    intent.putExtra("show_add_qty_view", true);
                    startActivity(intent);
                }
                break;
            }

            default:
                break;
        }

    }



    /**
     * On vendor-brand devices the confirm key saves like the confirm button; other keys and
     * devices go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!DeviceProperties.DeviceChecks.isVendorBrand()) {
            return super.onKeyDown(keyCode, event);
        }
        if (KeyCodeUtils.isConfirmKey(keyCode)) {
            validateAndSave(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish save product
     *
     * @param product saved product
     */
    public void finishSave(Product product, int saveType) {
        // Reports success and remembers whether the volume used a non-main unit. Then save type 2
        // opens a fresh copy editor and closes this one, 3 starts scan matching with a copy
        // stripped of stock and SKUs, and any other type closes.
        dismissDialog();
        saved = true;
        showToastResId(R.string.save_succeed);
        setResult(RESULT_OK);
        if (productManager.getCorporationSetting().checkOpenCostType(4) && !isCombo) {
            DataManager.getInstance().putObject("local.product.volume_max_unit", product.volumeUnit != 0);
        }
        if (saveType == 2) {
            AddProductActivity.launchProductEditor(activity, product.productId, "", true, isCombo);
            onBackPressed();
        } else if (saveType == 3) {
            ProductExtend extend = new ProductExtend();
            extend.matchStatus = 1;
            Product parcelProduct = (Product) SerializeUtils.copyObject(product);
            List<Spec> specDetailList = parcelProduct.specDetailList;
            // A product with specs is sent with productStatus 4.
            if (specDetailList != null && !specDetailList.isEmpty()) {
                parcelProduct.productStatus = 4L;
            }
            parcelProduct.stocks = new ArrayList<>();
            parcelProduct.productSkuModels = new ArrayList<>();
            extend.product = parcelProduct;
            ProductUtils.handleScanMatch(activity, extend, barcode, entryType, this::saveExtend);
        } else {
            onBackPressed();
        }
    }

    /**
     * The limit price follows the base price when a sale price ratio is set; 50 × 0.9 gives 45.
     */
    @Override
    public void onBasePriceChanged(double basePrice) {
        if (priceRatioSetting.salePriceRatio != 0) {
            binding.etLimitedPrice.setText(NumberFormatUtils.formatDecimal(basePrice * priceRatioSetting.salePriceRatio, priceRatioSetting.numPrecision));
        }
    }


    /**
     * Reads the intent extras and builds the fixed option lists. Missing extras fall back to add
     * mode, id -1, not a combo and entryType -1.
     */
    @Override
    protected void initEvents() {
        hasDepartmentFeature = (productManager.getCorporationSetting().departmentFlag & 0x200000L) != 0L;
        intentProductId = getIntent().getLongExtra("product_id", -1L);
        barcode = getIntent().getStringExtra("barcode");
        isAddMode = getIntent().getBooleanExtra("add_product", true);
        productName = getIntent().getStringExtra("product_name");
        isCombo = getIntent().getBooleanExtra("combo", false);
        entryType = getIntent().getIntExtra("model", -1);
        aiOrderPlacing = getIntent().getBooleanExtra("ai_order_placing", false);
        if (aiOrderPlacing) {
            aiImageMode = true;
            byte[] bytes = getIntent().getByteArrayExtra("ai_photograph_images");
            aiImages = (ArrayList<String>) SerializeUtils.deserialize(bytes);
        }
        attrList = new ArrayList<>();
        attrList.add(new SingleSelectBean(getString(R.string.sale_price), false));
        attrList.add(new SingleSelectBean(getString(R.string.profit), false));
        combineSwitchList = new ArrayList<>();
        combineSwitchList.add(new SingleSelectBean(getString(R.string.day_), false));
        combineSwitchList.add(new SingleSelectBean(getString(R.string.month), false));
        combineSwitchList.add(new SingleSelectBean(getString(R.string.year), false));
        deductionOptions = new ArrayList<>();
        deductionOptions.add(new SingleSelectBean(getString(R.string.combine_deduction_by_create), false));
        deductionOptions.add(new SingleSelectBean(getString(R.string.combine_deduction_by_sale), false));
        DataManager manager = DataManager.getInstance();
        // Stored as a string; anything other than "true" (case-insensitive) reads as false.
        autoCalcEnabled = Boolean.parseBoolean(manager.getStringOrDefault("local.product.volume_max_unit", "true"));
        presenter.setComboMode(isAddMode);

    }

    public void showCompressProgress(int progress) {
        showTipText(String.format("%s%s%s", getString(R.string.compress), progress, "%"));
    }


    /**
     * Applies an AI product to the blank form: clears media and specs, then fills name or subject
     * tags, number, brand, media within maxImageCount, detail images, minimum order, specs when
     * product flag 8 is on, and dimensions. A null product only clears the name.
     */
    public void fillAiProduct(AiProduct product) {
        loadingManager.clearAll();
        binding.addImageView.clearImages();
        binding.sjiSpecification.setSettingText("");
        if (product != null) {
            aiProduct = product;
            List<String> keys = new ArrayList<>();
            // Chinese uses the subject list, other languages split the translated subject on
            // spaces, and duplicates are dropped.
            if (LocaleUtils.isChinese()) {
                for (String s : product.getSubjectList()) {
                    if (!keys.contains(s)) {
                        keys.add(s);
                    }
                }

            } else {
                if (!TextUtils.isEmpty(product.getSubjectTrans())) {
                    for (String s : product.getSubjectTrans().split(" ")) {
                        if (!keys.contains(s)) {
                            keys.add(s);
                        }
                    }
                }
            }
            if (!keys.isEmpty()) {
                aiSubjects.clear();
                for (String key : keys) {
                    String text = LocaleUtils.isChinese() ? key : LocaleUtils.capitalize(key);
                    aiSubjects.add(new AiSubject(text));
                }
                binding.etProductName.setText("");
                binding.rlAiSubjects.setVisibility(View.VISIBLE);
                AiSubjectTagAdapter tagAdapter = new AiSubjectTagAdapter(aiSubjects);
                binding.tflSubjects.setAdapter(tagAdapter);
                tagAdapter.setOnTagClickListener(position -> toggleAiSubject(tagAdapter, position));
                EditTextUtils.moveCursorToEnd(binding.etProductName);

            } else {
                binding.etProductName.setText(product.getSubject());
            }
            if (!TextUtils.isEmpty(product.getProductCargoNumber())) {
                binding.etProductNumber.setText("" + product.getProductCargoNumber());
            }

            if (product.getProductAttribute() != null && !product.getProductAttribute().isEmpty()) {
                for (AiProduct.ProductAttributeBean productAttribute : product.getProductAttribute()) {
                    // The brand attribute is matched in Chinese or English, and only the first
                    // match is used.
                    if (TextUtils.equals(productAttribute.getAttributeName(), "品牌") || TextUtils.equals(productAttribute.getAttributeName(), "Brand")) {
                        presenter.addBrand(productAttribute.getValue());
                        binding.sjBrand.setSettingText(productAttribute.getValue());
                        break;
                    }
                }
            }
            if (userSession.hasSuperFlag()) {
                presenter.loadCategoryForProduct(0L);
            }

            List<String> videos = new ArrayList<>();
            if (!TextUtils.isEmpty(product.getMainVideo())) {
                videos.add(product.getMainVideo());
                binding.addImageView.appendImages(this.product, videos, true);
            }
            List<String> images = new ArrayList<>();
            if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
                // Images fill the slots the video leaves: 6 slots with a video allow at most 5
                // images.
                int max = maxImageCount - videos.size();
                int size = Math.min(product.getProductImages().size(), max);
                if (size > 0) {
                    images.addAll(product.getProductImages().subList(0, size));
                }
            }
            binding.addImageView.appendImages(this.product, images, false);
            if (this.product.detailImageList != null) {
                this.product.detailImageList.clear();
            }

            if (product.getRichTexts() != null && !product.getRichTexts().isEmpty()) {
                if (this.product.detailImageList == null) {
                    this.product.detailImageList = new ArrayList<>();
                }
                for (AiProduct.RichTextsBean bean : product.getRichTexts()) {
                    this.product.detailImageList.add(bean.getUrl());
                }
            }
            if (product.getMinOrderQuantity() > 0) {
                binding.etOrderQuantityThreshold.setText("" + product.getMinOrderQuantity());
            }

            if ((productSetting.productFlag & 8L) != 0L) {
                parseAiSkus();
            }
            binding.multiplePriceView.setProduct(this.product, false);
            binding.tvVolumeUnit.setText(this.product.unitList.get(0).unitName);
            binding.productVolume.etProductLength.setText(product.getLength() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getLength(), 2));
            binding.productVolume.etProductWidth.setText(product.getWidth() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getWidth(), 2));
            binding.productVolume.etProductHeight.setText(product.getHeight() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getHeight(), 2));
            binding.tvWeightUnit
                    .setText(TextUtils.isEmpty(this.product.unitList.get(0).unitName) ? "g" : getString(R.string.weight_unit, this.product.unitList.get(0).unitName));
            binding.etProductWeight.setText(product.getWeight() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getWeight(), getQuantityDecimals()));
            binding.tvCostUnit
                    .setText(!TextUtils.isEmpty(this.product.unitList.get(0).unitName) ? getString(R.string.unit_format, this.product.unitList.get(0).unitName) : "");

        } else {
            binding.etProductName.setText("");
        }
        updateBottomButtons();
    }

    @Override
    protected void initData() {
        binding.sjiBarcode.getRightIcon().setOnClickListener(this::startBarcodeScan);
        fixedProportionWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Warns for a proportion above 100 but keeps the text.
                if (!TextUtils.isEmpty(s)) {
                    double rate = Double.parseDouble(s.toString().trim());
                    if (rate > 100) {
                        showToastResId(R.string.fixed_proportion_hint);
                    }
                }
            }
        };

        stripLeadingZeros(binding.etExpiration);

        // Typing the main unit name writes it to unit 0 and refreshes every unit label.
        binding.seiUnit.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                accessProduct(AddProductActivity.this).unitList.get(0).unitName = s.toString();
                binding.etStockNumber.setProduct(accessProduct(AddProductActivity.this));
                binding.tvLimitedPriceUnit
                        .setText(TextUtils.isEmpty(accessProduct(AddProductActivity.this).unitList.get(0).unitName)
                                ? ""
                                : getString(R.string.unit_format, accessProduct(AddProductActivity.this).unitList.get(0).unitName));
                binding.tvFixedAmountUnit
                        .setText(TextUtils.isEmpty(accessProduct(AddProductActivity.this).unitList.get(0).unitName)
                                ? ""
                                : getString(R.string.unit_format, accessProduct(AddProductActivity.this).unitList.get(0).unitName));
                binding.tvVolumeUnit
                        .setText(TextUtils.isEmpty(accessProduct(AddProductActivity.this).unitList.get(accessProduct(AddProductActivity.this).volumeUnit).unitName) ?
                                ""
                                : accessProduct(AddProductActivity.this).unitList.get(accessProduct(AddProductActivity.this).volumeUnit).unitName);
                binding.tvFreightCostUnit.setText(TextUtils.isEmpty(accessProduct(AddProductActivity.this).unitList.get(0).unitName) ?
                        ""
                        : getString(R.string.unit_format, accessProduct(AddProductActivity.this).unitList.get(0).unitName));
                binding.tvPurchasePriceUnit.setText(TextUtils.isEmpty(accessProduct(AddProductActivity.this).unitList.get(0).unitName) ?
                        ""
                        : getString(R.string.unit_format, accessProduct(AddProductActivity.this).unitList.get(0).unitName));
                binding.tvCostUnit.setText(TextUtils.isEmpty(accessProduct(AddProductActivity.this).unitList.get(0).unitName) ?
                        ""
                        : getString(R.string.unit_format, accessProduct(AddProductActivity.this).unitList.get(0).unitName));
                binding.tvStockWarningUnit
                        .setText(!TextUtils.isEmpty(accessProduct(AddProductActivity.this).unitList.get(0).unitName) ? accessProduct(AddProductActivity.this).unitList.get(0).unitName : "");
                updateMoqUnit(accessProduct(AddProductActivity.this).productDefaultUnitIndex);
                updateWeightUnit(accessProduct(AddProductActivity.this).productDefaultUnitIndex);
            }
        });

        // The auxiliary unit name also decides whether the auxiliary stock row shows; clearing it
        // while auxiliary stock exists shows a warning.
        binding.seiSubUnit.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                accessProduct(AddProductActivity.this).auxiliaryUnitName = s.toString();
                binding.tvSubUnit.setText(accessProduct(AddProductActivity.this).auxiliaryUnitName);
                updateSubUnitVisibility();
                binding.etStockNumber.setProduct(accessProduct(AddProductActivity.this));
                if (TextUtils.isEmpty(accessProduct(AddProductActivity.this).auxiliaryUnitName)
                        && !NumberUtils.isNearZero(accessProduct(AddProductActivity.this).auxiliaryStock, getQuantityDecimals())) {
                    ToastUtils.showLongRes(R.string.sub_unit_stock_clear_hint);
                }
            }
        });

        //辅助单位数据监听
        binding.etSubUnitStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                double stock = NumberUtils.parseDouble(s.toString());
                accessProduct(AddProductActivity.this).updateAuxiliaryStock(stock);
            }
        });

        // A zero multiple is replaced by 1 as it is typed.
        binding.etMinPurchaseMultiple.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && NumberUtils.parseInt(s.toString()) == 0) {
                    binding.etMinPurchaseMultiple.setText("1");
                    EditTextUtils.moveCursorToEnd(binding.etMinPurchaseMultiple);
                }
            }
        });
        ActivityCreateProductBinding views = binding;
        // The price grid's unit title is bound from the same root, so its click also reaches
        // onClick.
        MultiplePriceGridviewBinding bind = MultiplePriceGridviewBinding.bind(views.getRoot());
        //注册点击事件
        setClickListeners(
                views.sjiGraphicDetails, views.sjiSpecification, views.sjCategory,
                views.sjiBarcode, views.ivHistoryProductRemark, views.tvSaveAndCopy,
                views.tvConfirm, views.etStockNumber, bind.lUnitTitle,
                views.delAiCopyHint, views.llNewProduct, views.llHotProduct,
                views.llPromotionProduct, views.tvSaveAndPlacing, views.ivScanChildProduct,
                views.ivAddChildProduct, views.sjiPriceType, views.tvLookChange,
                views.ivFull, views.tvPriceType, views.ivPriceType,
                views.cbFixedAmount, views.cbFixedProportion, views.llBatchNumber,
                views.llBatchDate, views.ivExpirationUnit, views.tvExpirationUnit,
                views.ivDeductionHint, views.tvInventoryDeduction, views.ivInventoryDeduction,
                views.sjBrand, views.sjFactory, views.sjiSupplyOtherStore,
                views.ivSpecialPrice, views.sjiCloudBuyPermission, views.tvVolumeUnit,
                views.ivVolumeUnit, views.llFreightCost, views.llCost,
                views.viewCostUp, views.sjSellingPoint, views.sjiMouUnit,
                views.tvWeightUnit, views.ivWeightUnit, views.sjiTax,
                views.tvSalesStatusTitle, views.ivSalesStatusTitle,
                views.ivSubjectsCancel, views.clAboutAi, views.ibScan,
                views.ibAlbum, views.ibCamera, views.tvAiProducts, views.tvSaveAndPlacingTop);

    }

    @Override
    protected ActivityCreateProductBinding createBinding() {
        return ActivityCreateProductBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets input limits and decimal filters, adapters, table style and tabs, then asks for the
     * price ratios that start the product load.
     */
    @Override
    protected void initViews() {
        EditTextUtils.limitInputLengthWithToast(binding.etProductName, 200,
                getString(R.string.word_number_hint, 200));
        EditTextUtils.limitInputLengthWithToast(binding.etProductNumber, 40,
                getString(R.string.word_number_hint, 40));
        EditTextUtils.limitInputLengthWithToast(binding.seiUnit.getEditText(), 6,
                getString(R.string.word_single_number_hint, 6));
        EditTextUtils.limitInputLengthWithToast(binding.seiSubUnit.getEditText(), 6,
                getString(R.string.word_single_number_hint, 6));
        EditTextUtils.limitInputLength(binding.etExpiration, 8);
        EditTextUtils.limitInputLength(binding.etRemark, 200);

        // Price and amount fields take getPriceDecimals() as their last filter argument and quantity
        // fields take getQuantityDecimals(); a new field of either kind should use the same value so
        // its input matches the other fields.
        EditTextUtils.setDecimalFilter(binding.etVolumeFreight, 8, getPriceDecimals());
        EditTextUtils.setDecimalFilter(binding.etPurchasePrice, 8, getPriceDecimals());
        EditTextUtils.setDecimalFilter(binding.etCost, 8, getPriceDecimals());
        EditTextUtils.setDecimalFilter(binding.etLimitedPrice, 8, getPriceDecimals());
        EditTextUtils.setDecimalFilter(binding.etFixedAmount, 8, getPriceDecimals());
        EditTextUtils.setDecimalFilter(binding.etFixedProportion, 8, 2);
        EditTextUtils.setDecimalFilter(binding.etSubUnitStock, 8, getQuantityDecimals());
        EditTextUtils.setDecimalFilter(binding.etStockWarning, 8, getQuantityDecimals());
        EditTextUtils.setDecimalFilter(binding.etOrderQuantityThreshold, 8, getQuantityDecimals());
        EditTextUtils.setDecimalFilter(binding.etMinPurchaseMultiple, 8, 0);
        EditTextUtils.setDecimalFilter(binding.etProductWeight, 8, 3);
        EditTextUtils.setDecimalFilter(binding.productVolume.etProductLength, 8, 2);
        EditTextUtils.setDecimalFilter(binding.productVolume.etProductWidth, 8, 2);
        EditTextUtils.setDecimalFilter(binding.productVolume.etProductHeight, 8, 2);

        // Known POS devices keep the soft keyboard down on the numeric fields.
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            disableSoftInputAll(
                    binding.productVolume.etProductLength,
                    binding.productVolume.etProductWidth,
                    binding.productVolume.etProductHeight,
                    binding.etProductWeight,
                    binding.etExpiration,
                    binding.etVolumeFreight,
                    binding.etPurchasePrice,
                    binding.etCost,
                    binding.etLimitedPrice,
                    binding.etFixedAmount,
                    binding.etFixedProportion,
                    binding.etStockWarning,
                    binding.etOrderQuantityThreshold);
        }

        // init image view
        binding.addImageView.init(activity);
        setupImageSection();

        setupNameAndNumberSpinners();

        //custom
        customAttrAdapter = new CustomAttrAdapter();
        customAttrAdapter.setActivity(this);
        customAttrAdapter.setScrollView(binding.scrollView);
        customAttrAdapter.setRecyclerView(binding.rvCustom);
        binding.rvCustom.setAdapter(customAttrAdapter);

        //price
        customPriceAdapter = new CustomPriceAdapter();
        customPriceAdapter.setMaxLength(getPriceDecimals());
        customPriceAdapter.setListener(this);
        binding.rvPrice.setAdapter(customPriceAdapter);
        //stock
        binding.etStockNumber.setQtyScale(getQuantityDecimals());

        binding.multiplePriceView.setPrecisions(getPriceDecimals(), getQuantityDecimals(),
                productManager.getCorporationSetting().unitNumber);
        binding.multiplePriceView.setOnMultiplePriceViewListener(this);

        setupSmartTable();

        setupTabLayout();

        AuthorityChecker.setVisibilityByAuthority(4, 512L, binding.llRemark);

        presenter.loadPriceRatioSettings();

        refreshAiAddVisibility();
    }

    /**
     * New combos recompute each main price type as the sum of child price × quantity: children at
     * 3 × 2 and 5 × 1 give 11. A child without that price type adds nothing.
     */
    public void onSubProductsChanged(java.util.List<SubProduct> subProductList) {
        if (comboChildAdapter != null) {
            comboChildAdapter.setNewData(subProductList);
            if (isAddMode) {
                // recalculate the main unit's price fields as sum(price per type × qty) across all combo children
                boolean empty = subProductList == null || subProductList.isEmpty();
                for (Product.Unit.Price mainPrice : product.unitList.get(0).priceList) {
                    mainPrice.price = 0;
                    if (!empty) {
                        for (SubProduct sp : subProductList) {
                            for (Product.Unit.Price p : sp.priceList) {
                                if (p.priceTypeId == mainPrice.priceTypeId) {
                                    mainPrice.price = DoubleUtils.add2(mainPrice.price, DoubleUtils.multiply2(p.price, sp.quantity));
                                    break;
                                }
                            }
                        }
                    }
                }
                refreshCustomPrices(-1);
            }
        }
    }

    /**
     * Marks the stores already assigned, then replaces the dialog; the choice goes to
     * updateSupplyStores.
     */
    public void showSupplyCustomerDialog(List<CustomerUnionCorpRes> corpList) {
        corpList.stream().forEach(customUnionCropRes -> resetCorpSelection(customUnionCropRes));
        supplyCustomerDialog = new MultipleChoiceDialog(activity, getString(R.string.choose_supply_customers), corpList);
        supplyCustomerDialog.setListener(selectedCorps -> updateSupplyStores((List<CustomerUnionCorpRes>) selectedCorps));
        supplyCustomerDialog.showDialog();
    }

    /**
     * customerStatus 1 (all customers) preselects every type; otherwise only the stored ids are
     * selected.
     */
    public void showCloudBuyPermissionDialog(List<CustomerRelaType> customerRelaTypeList) {
        if (product.customerStatus == 1) {
            customerRelaTypeList.stream().forEach(customerRelaType -> markSelected(customerRelaType));
        } else {
            customerRelaTypeList.stream().forEach(customerRelaType -> refreshSelection(customerRelaType));
        }
        cloudBuyDialog = new MultipleChoiceDialog(activity, getString(R.string.set_cloud_buy_permission), customerRelaTypeList,
                getString(R.string.all_customer));
        cloudBuyDialog.setListener(selectedTypes -> applyCustomerTypes((List<CustomerRelaType>) selectedTypes));
        cloudBuyDialog.showDialog();
    }

    public void setReadOnly(boolean readOnly) {
        comboChildLocked = readOnly;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showLong(message);
    }

    /**
     * Lists extension attributes with status 1, except international freight, which has its own
     * row. Editing fills the stored value and, for type 1 options, selects the option with that
     * title.
     */
    public List<AttrCustomBean> buildCustomAttrList() {
        List<AttrCustomBean> list = new ArrayList<>();
        List<AttrExpandEntity> infos = productManager.getAttrExpandList();
        AttrExpandEntity financialAttr = ProductAttrUtils.INSTANCE.getInternationalFreightAttr();
        if (infos == null || infos.isEmpty()) {
            return list;
        }
        for (AttrExpandEntity info : infos) {
            AttrCustomBean bean = new AttrCustomBean(null, info);
            if (financialAttr != null && financialAttr.getExpandId() == info.getExpandId()) {
                continue; // skip 国际运费
            }

            if (info.getStatus() == 1) { //is available
                if (!isAddMode) {
                    String content = ProductAttrUtils.INSTANCE.getAttrValue(product, info.getExpandKey(), "");
                    bean.setContent(content);
                    if (info.getType() == 1) {
                        info.getOptionList().forEach(option -> {
                            selectOptionByTitle(content, option);
                        });
                    }
                }
                list.add(bean);
            }
        }
        return list;
    }

    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {

    }
}
