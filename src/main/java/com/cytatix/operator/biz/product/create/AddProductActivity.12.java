package com.cytatix.operator.biz.product.create;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.cytatix.operator.biz.product.productDetail.AiSubjectTagAdapter;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.databinding.MultiplePriceGridviewBinding;
import com.cytatix.operator.entity.SingleSelectBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.AiSubject;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.scanner.KeyLifecycleListener;

/**
 * 创建商品
 */
public class AddProductActivity extends InjectableMvpActivity
        implements KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @Inject
    UserSession dataManager;

    @Inject
    BasicDataManager productManager;

    @Inject
    ProductManager loadingManager;

    private ProductSetting productSetting;

    /**
     * 当前编辑的商品
     **/
    private Product product;

    /**
     * Holds the last non-null AI result passed to fillAiProduct.
     */
    private AiProduct aiProduct;

    private List<SingleSelectBean> attrList;

    private List<SingleSelectBean> combineSwitchList;

    private List<SingleSelectBean> deductionOptions;

    private CustomAttrAdapter attrAdapter;

    private SimpleTextWatcher fixedProportionWatcher;

    private String barcode;

    /**
     * 是否新增商品
     */
    private boolean isAddMode;

    /**
     * 是否是组合商品
     */
    private boolean isCombo;

    /**
     * Null unless the screen was opened in AI order-placing mode.
     */
    private ArrayList<String> aiImages;

    /**
     * 部门标志是否包含 0x200000 位
     */
    private boolean hasDepartmentFeature = false;

    /**
     * Defaults to true. initEvents overwrites it from the cache.
     */
    private boolean autoCalcEnabled = true;

    /**
     * 打开界面传递过来的商品名称
     */
    private String productName = null;

    private int entryType;

    /**
     * ai下单拍照模式
     */
    private boolean aiOrderPlacing;

    private boolean aiImageMode;

    /**
     * Total slots shared by the main video and the product images.
     */
    private int maxImageCount = 6;

    /**
     * -1 when no product id was passed.
     */
    private long productId2;

    private List dataList = new ArrayList<>();

    private List<AiSubject> aiSubjects = new ArrayList<>();


    @Override
    protected void initEvents() {
        // Only bit 0x200000 of the company's department flag is tested. All other bits are
        // ignored.
        hasDepartmentFeature = (productManager.getCompany().getDepartmentFlag() & 0x200000L) != 0L;
        productId2 = getIntent().getLongExtra("product_id", -1L);
        barcode = getIntent().getStringExtra("barcode");
        // Defaults to add mode when the extra is absent.
        isAddMode = getIntent().getBooleanExtra("add_product", true);
        productName = getIntent().getStringExtra("product_name");
        isCombo = getIntent().getBooleanExtra("combo", false);
        // -1 when no "model" extra was passed.
        entryType = getIntent().getIntExtra("model", -1);
        aiOrderPlacing = getIntent().getBooleanExtra("ai_order_placing", false);
        // The photographed images are read only in AI order-placing mode. Otherwise aiImages stays
        // null.
        if (aiOrderPlacing) {
            aiImageMode = true;
            // The image list arrives as a serialized byte array and is cast back to
            // ArrayList<String>.
            byte[] bytes = getIntent().getByteArrayExtra("ai_photograph_images");
            aiImages = (ArrayList<String>) SerializeUtils.deserialize(bytes);
        }
        // Each option list below follows the resource order it is built in, and every entry starts
        // unselected.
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
        // The cached value is a string. A missing key gives "true", and any stored value other
        // than "true" (case ignored) parses to false.
        autoCalcEnabled = Boolean.parseBoolean(manager.getStringOrDefault("local.product.volume_max_unit", "true"));
        ((AddProductPresenter) presenter).setComboMode(isAddMode);

    }

    public void showCompressProgress(int progress) {
        // For example, progress 45 shows the compress label followed by "45%".
        showTipText(String.format("%s%s%s", getString(R.string.compress), progress, "%"));
    }


    /**
     * A null product only clears the product name. A non-null product fills the form from the AI
     * result and writes media and detail images into the edited product, so this.product and
     * productSetting must already be set.
     */
    public void fillAiProduct(AiProduct product) {
        // Cleared before filling so nothing from a previous AI result remains.
        loadingManager.clearAll();
        ((ActivityCreateProductBinding) binding).addImageView.clearImages();
        ((ActivityCreateProductBinding) binding).sjiSpecification.setSettingText("");
        if (product != null) {
            aiProduct = product;
            List<String> keys = new ArrayList<>();
            // In a Chinese locale the subject list is used as is. Other locales split the
            // translated subject on single spaces. Duplicates are dropped and first-seen order is
            // kept.
            if (LocaleUtils.isChinese()) {
                for (String s : product.getSubjectList()) {
                    if (!keys.contains(s)) {
                        keys.add(s);
                    }
                }

            } else {
                // A null or empty translation yields no keys, so the plain subject is used as the
                // name below.
                if (!TextUtils.isEmpty(product.getSubjectTrans())) {
                    for (String s : product.getSubjectTrans().split(" ")) {
                        if (!keys.contains(s)) {
                            keys.add(s);
                        }
                    }
                }
            }
            // With candidate keys, the name is left for the user to build from tags. Without any,
            // the AI subject becomes the name directly.
            if (!keys.isEmpty()) {
                // Earlier tags are replaced, not appended to.
                aiSubjects.clear();
                for (String key : keys) {
                    String text = LocaleUtils.isChinese() ? key : LocaleUtils.capitalize(key);
                    aiSubjects.add(new AiSubject(text));
                }
                ((ActivityCreateProductBinding) binding).etProductNumber.setText("");
                ((ActivityCreateProductBinding) binding).rlAiSubjects.setVisibility(View.VISIBLE);
                AiSubjectTagAdapter tagAdapter = new AiSubjectTagAdapter(aiSubjects);
                ((ActivityCreateProductBinding) binding).tflSubjects.setAdapter(tagAdapter);
                tagAdapter.setOnTagClickListener(position -> onAiSubjectClick(tagAdapter, position));
                EditTextUtils.moveCursorToEnd(((ActivityCreateProductBinding) binding).etProductName);

            } else {
                ((ActivityCreateProductBinding) binding).etProductName.setText(product.getSubject());
            }
            if (!TextUtils.isEmpty(product.getProductCargoNumber())) {
                ((ActivityCreateProductBinding) binding).etProductNumber.setText("" + product.getProductCargoNumber());
            }

            if (product.getProductAttribute() != null && !product.getProductAttribute().isEmpty()) {
                for (AiProduct.ProductAttributeBean productAttribute : product.getProductAttribute()) {
                    // The brand is matched by either the Chinese or the English attribute name.
                    // Only the first match is applied.
                    if (TextUtils.equals(productAttribute.getAttributeName(), "品牌") || TextUtils.equals(productAttribute.getAttributeName(), "Brand")) {
                        ((AddProductPresenter) presenter).addBrand(productAttribute.getValue());
                        ((ActivityCreateProductBinding) binding).sjBrand.setSettingText(productAttribute.getValue());
                        break;
                    }
                }
            }
            // Categories are loaded only when the session has the super flag.
            if (dataManager.hasSuperFlag()) {
                ((AddProductPresenter) presenter).loadCategoryForProduct(0L);
            }

            List<String> videos = new ArrayList<>();
            if (!TextUtils.isEmpty(product.getMainVideo())) {
                videos.add(product.getMainVideo());
                ((ActivityCreateProductBinding) binding).addImageView.addImages(this.product, videos, true);
            }
            List<String> images = new ArrayList<>();
            if (product.getProductImages() != null && !product.getProductImages().isEmpty()) {
                // The main video, when present, takes one of the maxImageCount slots, so images
                // are capped at maxImageCount minus the video count. For example, 6 slots and one
                // video leave 5, so 8 AI images become the first 5.
                int max = maxImageCount - videos.size();
                int size = Math.min(product.getProductImages().size(), max);
                if (size > 0) {
                    images.addAll(product.getProductImages().subList(0, size));
                }
            }
            ((ActivityCreateProductBinding) binding).addImageView.addImages(this.product, images, false);
            // Old detail images are dropped even when the AI result brings none.
            if (this.product.detailImageList != null) {
                this.product.detailImageList.clear();
            }

            if (product.getRichTexts() != null && !product.getRichTexts().isEmpty()) {
                // The list is created only when there are rich-text images to add.
                if (this.product.detailImageList == null) {
                    this.product.detailImageList = new ArrayList<>();
                }
                for (AiProduct.RichTextsBean bean : product.getRichTexts()) {
                    this.product.detailImageList.add(bean.getUrl());
                }
            }
            // A zero or negative minimum order quantity leaves the field unchanged.
            if (product.getMinOrderQuantity() > 0) {
                ((ActivityCreateProductBinding) binding).etOrderQuantityThreshold.setText("" + product.getMinOrderQuantity());
            }

            // The extra views apply only when bit 8 of the product setting flag is set.
            if ((productSetting.productFlag & 8L) != 0L) {
                applyProductFlagViews();
            }
            ((ActivityCreateProductBinding) binding).multiplePriceView.setProduct(this.product, false);
            ((ActivityCreateProductBinding) binding).tvVolumeUnit.setText(this.product.unitList.get(0).unitName);
            ((ActivityCreateProductBinding) binding).productVolume.etProductLength.setText(product.getLength() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getLength(), 2));
            ((ActivityCreateProductBinding) binding).productVolume.etProductWidth.setText(product.getWidth() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getWidth(), 2));
            ((ActivityCreateProductBinding) binding).productVolume.etProductHeight.setText(product.getHeight() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getHeight(), 2));
            ((ActivityCreateProductBinding) binding).tvWeightUnit
                    .setText(TextUtils.isEmpty(this.product.unitList.get(0).unitName) ? "g" : getString(R.string.weight_unit, this.product.unitList.get(0).unitName));
            ((ActivityCreateProductBinding) binding).etProductWeight.setText(product.getWeight() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getWeight(), getScreenHeight()));
            ((ActivityCreateProductBinding) binding).tvCostUnit
                    .setText(!TextUtils.isEmpty(this.product.unitList.get(0).unitName) ? getString(R.string.unit_format, this.product.unitList.get(0).unitName) : "");

        } else {
            ((ActivityCreateProductBinding) binding).etProductName.setText("");
        }
        // Runs for both null and non-null input, so the AI views always match the current state.
        updateAiViews();
    }

    @Override
    protected void initData() {
        ((ActivityCreateProductBinding) binding).sjiBarcode.getRightIcon().setOnClickListener(this::startBarcodeScan);
        // Rates above 100 only trigger a warning. The text is kept, and the warning repeats on
        // every change while the value stays above 100.
        fixedProportionWatcher = new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    double rate = Double.parseDouble(s.toString().trim());
                    if (rate > 100) {
                        showToastResId(R.string.fixed_proportion_hint);
                    }
                }
            }
        };

        stripLeadingZeros(((ActivityCreateProductBinding) binding).etExpiration);

        ((ActivityCreateProductBinding) binding).seiUnit.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every edit of the main unit name is written straight into unit 0 of the product,
                // and all unit-suffixed labels are refreshed. A label shows empty text when its
                // unit name is empty. The volume label reads the unit at volumeUnit, not unit 0.
                getProduct(AddProductActivity.this).unitList.get(0).unitName = s.toString();
                ((ActivityCreateProductBinding) binding).etStockNumber.bindProduct(getProduct(AddProductActivity.this));
                ((ActivityCreateProductBinding) binding).tvLimitedPriceUnit
                        .setText(TextUtils.isEmpty(getProduct(AddProductActivity.this).unitList.get(0).unitName)
                                ? ""
                                : getString(R.string.unit_format, getProduct(AddProductActivity.this).unitList.get(0).unitName));
                ((ActivityCreateProductBinding) binding).tvFixedAmountUnit
                        .setText(TextUtils.isEmpty(getProduct(AddProductActivity.this).unitList.get(0).unitName)
                                ? ""
                                : getString(R.string.unit_format, getProduct(AddProductActivity.this).unitList.get(0).unitName));
                ((ActivityCreateProductBinding) binding).tvVolumeUnit
                        .setText(TextUtils.isEmpty(getProduct(AddProductActivity.this).unitList.get(getProduct(AddProductActivity.this).volumeUnit).unitName) ?
                                ""
                                : getProduct(AddProductActivity.this).unitList.get(getProduct(AddProductActivity.this).volumeUnit).unitName);
                ((ActivityCreateProductBinding) binding).tvFreightCostUnit.setText(TextUtils.isEmpty(getProduct(AddProductActivity.this).unitList.get(0).unitName) ?
                        ""
                        : getString(R.string.unit_format, getProduct(AddProductActivity.this).unitList.get(0).unitName));
                ((ActivityCreateProductBinding) binding).tvPurchasePriceUnit.setText(TextUtils.isEmpty(getProduct(AddProductActivity.this).unitList.get(0).unitName) ?
                        ""
                        : getString(R.string.unit_format, getProduct(AddProductActivity.this).unitList.get(0).unitName));
                ((ActivityCreateProductBinding) binding).tvCostUnit.setText(TextUtils.isEmpty(getProduct(AddProductActivity.this).unitList.get(0).unitName) ?
                        ""
                        : getString(R.string.unit_format, getProduct(AddProductActivity.this).unitList.get(0).unitName));
                ((ActivityCreateProductBinding) binding).tvStockWarningUnit
                        .setText(!TextUtils.isEmpty(getProduct(AddProductActivity.this).unitList.get(0).unitName) ? getProduct(AddProductActivity.this).unitList.get(0).unitName : "");
                // These run after unit 0's name is updated, so both refreshes see the new name.
                AddProductActivity.updateUnitViews(AddProductActivity.this, getProduct(AddProductActivity.this).productDefaultUnitIndex);
                AddProductActivity.updatePriceUnitViews(AddProductActivity.this, getProduct(AddProductActivity.this).productDefaultUnitIndex);
            }
        });

        ((ActivityCreateProductBinding) binding).seiSubUnit.getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The auxiliary unit name is stored on every keystroke. Clearing it while
                // auxiliary stock is not near zero shows a long warning toast.
                getProduct(AddProductActivity.this).auxiliaryUnitName = s.toString();
                ((ActivityCreateProductBinding) binding).tvSubUnit.setText(getProduct(AddProductActivity.this).auxiliaryUnitName);
                AddProductActivity.refreshSubUnit(AddProductActivity.this);
                ((ActivityCreateProductBinding) binding).etStockNumber.bindProduct(getProduct(AddProductActivity.this));
                if (TextUtils.isEmpty(getProduct(AddProductActivity.this).auxiliaryUnitName)
                        && !NumberUtils.isNearZero(getProduct(AddProductActivity.this).auxiliaryStock, getScreenHeight())) {
                    ToastUtils.showLongRes(R.string.sub_unit_stock_clear_hint);
                }
            }
        });

        //辅助单位数据监听
        ((ActivityCreateProductBinding) binding).etSubUnitStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every edit pushes the parsed stock into the product immediately.
                double stock = NumberUtils.parseDouble(s.toString());
                getProduct(AddProductActivity.this).updateAuxiliaryStock(stock);
            }
        });

        ((ActivityCreateProductBinding) binding).etMinPurchaseMultiple.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A value that parses to 0 is replaced with "1", so the multiple is at least 1.
                // Empty text is left alone. The setText call fires this listener again with "1",
                // which is non-zero, so it does not loop.
                if (!TextUtils.isEmpty(s.toString()) && NumberUtils.parseInt(s.toString()) == 0) {
                    ((ActivityCreateProductBinding) binding).etMinPurchaseMultiple.setText("1");
                    EditTextUtils.moveCursorToEnd(((ActivityCreateProductBinding) binding).etMinPurchaseMultiple);
                }
            }
        });
        ActivityCreateProductBinding views = (ActivityCreateProductBinding) binding;
        // The multiple-price grid is bound from the same root view so that its unit title can take
        // clicks.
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


}
