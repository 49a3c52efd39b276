package com.cytatix.operator.biz.product.create;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.cytatix.operator.databinding.ActivityCreateProductBinding;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ElementSetUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PriceTypeUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.KpSlidingTabLayout;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.WidgetController;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceView;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import dialog.RemarkDialog;
import app.model.ContentItem;
import app.model.Selectable;
import com.cytatix.operator.widget.multiplePrice.MultiplePriceItemModel;
import app.scanner.KeyLifecycleListener;
import app.base.ThreadManager;

/**
 * 新增商品页面。
 */
public class AddProductActivity extends InjectableMvpActivity implements KeyLifecycleListener.ScanCallback, MultiplePriceView.OnMultiplePriceListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private AiProduct aiProduct;
    private ProductSetting productSetting;
    private CustomAttrAdapter customAttrAdapter;
    private CustomPriceAdapter customPriceAdapter;
    private ComboChildProductListAdapter comboChildAdapter;
    private AiSearchAdapter aiSearchAdapter;//ai商品搜索adapter
    private RemarkDialog pickerDialog;
    private WidgetController widgetController;
    private PriceRatioSettingResp priceRatioSetting;
    private MyBottomSheetDialog aiProductDialog;// AI商品列表弹窗

    private List<Selectable> commissionTypeList;// 销售佣金比例方式选项
    private List<Selectable> deductionOptions;// 抵扣方式
    private List<Selectable> combineSwitchList;// 组合开关
    private List<AiProduct> aiSearchResults;//ai搜索结果
    private List<String> cachedItems = new ArrayList<>();

    private Product product;// 当前操作的商品对象
    private boolean isCombo;// 是否为组合商品
    private boolean hasSpecs = false;

    private boolean autoSaveEnabled = true;
    private long lastSavedTime = 0;

    private long productId;// 当前正在编辑的商品ID
    private long productId2;
    private boolean isAddMode;//是否是新增商品
    private int batchMode;//批量模式

    private void bindAiProductView(ProductEntityVo productEntity) {
        // Only applies in add mode with a non-null entity; otherwise productId and product stay
        // unchanged.
        if (isAddMode && productEntity != null) {
            // AI新增商品：隐藏“保存并复制”，显示AI提示和“保存并上架”，右上角为清空按钮
            ((ActivityCreateProductBinding) binding).tvSaveAndCopy.setVisibility(View.GONE);
            ((ActivityCreateProductBinding) binding).llAiCopyHint.setVisibility(View.VISIBLE);
            ((ActivityCreateProductBinding) binding).tvSaveAndPlacing.setVisibility(View.VISIBLE);
            ((ActivityCreateProductBinding) binding).simpleTextActionBar.setTitle(R.string.ai_add_product);
            ((ActivityCreateProductBinding) binding).simpleTextActionBar.j(R.string.clear, R.color.black);
            ((ActivityCreateProductBinding) binding).simpleTextActionBar.setRightOnClickListener(this::onDisabledOption);

            // productId is taken from the entity before the rest of the entity is copied into
            // product.
            this.productId = productEntity.productId;
            ProductUtils.fillProductFromVo(product, productEntity);
        }
    }

    /**
     * 按字段键把值填入单位或备注
     */
    private void applyLocalField(String key, String value) {
        // Keys other than these two are ignored.
        switch (key) {
            case "local.product.unit":
                setUnitName(value);
                break;
            case "local.product.productRemark":
                ((ActivityCreateProductBinding) binding).etRemark.setText(value);
                // The cursor is moved to the end after setText so typing continues after the
                // restored remark.
                EditTextUtils.moveCursorToEnd(((ActivityCreateProductBinding) binding).etRemark);
                break;
        }
    }

    /**
     * 更新重量单位
     */
    private void updateWeightUnit(int index) {
        // An index past the end falls back to the first unit, so unitList must hold at least one
        // unit.
        if (index >= product.unitList.size()) {
            index = 0;
        }

        product.weightUnit = index;
        Product.Unit unit = product.unitList.get(index);
        String unitName = unit.unitName;

        // 更新UI显示
        ((ActivityCreateProductBinding) binding).tvWeightUnit.setText(TextUtils.isEmpty(unitName) ? "Kg" : getString(R.string.weight_unit, unitName));
    }

    /**
     * 设置商品名称和货号的下拉建议列表与焦点行为
     */
    private void setupNameAndNumberSpinners() {
        // 设置商品名称的下拉建议列表
        ProductSpinnerAdapter nameAdapter = new ProductSpinnerAdapter(context, loadHistory("local.product.name"));
        ((ActivityCreateProductBinding) binding).nameSpinner.setAdapter(nameAdapter);
        ((ActivityCreateProductBinding) binding).etProductName.setOnFocusChangeListener((v, hasFocus) -> onNameFocusChanged(nameAdapter, v, hasFocus));

        // 设置商品货号的下拉建议列表
        ProductSpinnerAdapter numberAdapter = new ProductSpinnerAdapter(context, loadHistory("local.product.number"));
        ((ActivityCreateProductBinding) binding).numberSpinner.setAdapter(numberAdapter);
        ((ActivityCreateProductBinding) binding).etProductNumber.setOnFocusChangeListener((v, hasFocus) -> onProductNumberFocusChanged(numberAdapter, v, hasFocus));
    }

    /**
     * 弹出AI商品搜索结果列表
     */
    private void showAiProductDialog() {
        // The dialog is created once and reused. Its view and adapter are rebuilt on each call, so
        // it always shows the current aiSearchResults.
        if (aiProductDialog == null) {
            aiProductDialog = new MyBottomSheetDialog(this);
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_of_ai_add_product_list, null);
        aiProductDialog.setContentView(view);

        // 绑定关闭按钮点击事件
        view.findViewById(R.id.iv_close).setOnClickListener(this::dismissAiProductDialog);
        RecyclerView rvProducts = view.findViewById(R.id.rv_products);
        // 创建AI商品搜索结果适配器
        aiSearchAdapter = new AiSearchAdapter(aiSearchResults);
        // 添加底部留白的空占位视图
        View emptyView = getLayoutInflater().inflate(R.layout.layout_of_empty_65dp_view, rvProducts, false);
        aiSearchAdapter.addFooterView(emptyView);
        // 设置AI商品列表项点击监听
        aiSearchAdapter.setOnItemClickListener((adapter, v, position) -> onAiItemClick(adapter, v, position));
        // 设置RecyclerView布局管理，使用两列网格布局展示商品
        rvProducts.setLayoutManager(new GridLayoutManager(this, 2));
        // 设置RecyclerView固定大小
        rvProducts.setHasFixedSize(true);
        // 设置RecyclerView动画效果，采用默认动画
        rvProducts.setItemAnimator(new DefaultItemAnimator());
        // 给RecyclerView绑定数据适配器，显示商品列表
        rvProducts.setAdapter(aiSearchAdapter);
        // 绑定“商品不匹配”文本点击事件
        ((TextView) view.findViewById(R.id.tv_product_not_match)).setOnClickListener(v -> onProductNotMatchClick(v));
        // 设置弹窗背景透明
        aiProductDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundColor(Color.TRANSPARENT);
        aiProductDialog.show();
    }

    /**
     * 关闭弹窗，选中输入框文字并延迟弹出软键盘
     */
    private static void dismissAndFocusText(OneButtonDialog dialog, EditText editText, View v) {
        dialog.dismiss();

        if (editText != null) {
            editText.selectAll();
            // The keyboard is requested 100 ms later, after the dialog has been dismissed. With a
            // null editText, the dialog is only dismissed.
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
        ((ActivityCreateProductBinding) binding).kpSlidingTabLayout.setVisibility(View.VISIBLE);
        KpSlidingTabLayout kpSlidingTabLayout = ((ActivityCreateProductBinding) binding).kpSlidingTabLayout;
        // Tab titles follow the order of cachedItems.
        kpSlidingTabLayout.setTitles(cachedItems.toArray(new String[cachedItems.size()]));
        ((ActivityCreateProductBinding) binding).kpSlidingTabLayout.setListener(this::scrollToSection);
    }

    /**
     * 关闭批次管理的确认弹窗
     */
    private void showBatchCloseDialog(final boolean batchFlag) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(getString(R.string.batch_close_hint_title)).setContent(getString(R.string.batch_close_hint_content)).setRightText(getString(R.string.confirm_close1)).create(context);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        dialog.setCancelable(false);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View v) {
                if (!batchFlag) {
                    ((ActivityCreateProductBinding) binding).scBatch.setOnCheckedChangeListener(null);
                    ((ActivityCreateProductBinding) binding).scBatch.setChecked(false);
                    ((ActivityCreateProductBinding) binding).scBatch.setOnCheckedChangeListener(AddProductActivity.this);
                }
                refreshStatus(AddProductActivity.this, false);
            }

            @Override
            public void onLeftClick(View v) {
                if (batchFlag) {
                    ((ActivityCreateProductBinding) binding).scBatch.setChecked(true);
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
        BaseCellBackgroundFormat<CellInfo> bgFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }

            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // When b is odd, only a c at or past the last spec index gets color_F9FAFC; every
                // other cell is white.
                if (cellInfo.row % 2 == 1) {
                    if (cellInfo.col < AddProductActivity.getProduct(AddProductActivity.this).specDetailList.size() - 1) {
                        return ContextCompat.getColor(AddProductActivity.this.context, R.color.white);
                    } else {
                        return ContextCompat.getColor(AddProductActivity.this.context, R.color.color_F9FAFC);
                    }
                }
                return ContextCompat.getColor(AddProductActivity.this.context, R.color.white);
            }
        };

        ((ActivityCreateProductBinding) binding).smartTable.getConfig().setContentCellBackgroundFormat(bgFormat)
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
        boolean isOnlyOnline = product.checkProductStatus(128);
        // Index 0 clears bit 0x80 (128) and index 1 sets it. If the bit is already in the
        // requested state, nothing is refreshed.
        if (paramIndex == 0 && !isOnlyOnline || (paramIndex == 1 && isOnlyOnline)) {
            return;
        }

        showToast("");
        if (paramIndex == 0) {
            product.productStatus &= ~0x80L;
        } else {
            product.productStatus |= 0x80L;
        }

        refreshViews();

        updateVolumeAndFreight();
    }

    /**
     * 显示抵扣方式选择弹窗
     */
    private void showWarehousePopup() {
        // 判断抵扣方式选项控件在屏幕的哪侧
        int[] point = new int[2];
        ((ActivityCreateProductBinding) binding).llDeduction.getLocationOnScreen(point);
        int availableHeight = ScreenUtils2.getAvailableHeight(this);
        // The app bar is collapsed and the page scrolled only when the row lies in the lower half
        // of the screen.
        boolean isBottom = point[1] > (availableHeight / 2);
        if (isBottom) {
            //希望能滚动到的点
            int[] appbarPoint = new int[2];
            ((ActivityCreateProductBinding) binding).appBarLayout.getLocationOnScreen(appbarPoint);
            ((ActivityCreateProductBinding) binding).appBarLayout.setExpanded(false);
            // Scrolls so the deduction row sits near mid-screen. It adds the nested tops,
            // subtracts half the available height, and adds the app bar's screen y and height. For
            // example, tops 400+200+100, height 1600, app bar at 0 and 300 high give 700-800+0+300
            // = 200.
            int scrollY = ((ActivityCreateProductBinding) binding).llSaleInfo.getTop() + ((ActivityCreateProductBinding) binding).llCombo.getTop() + ((ActivityCreateProductBinding) binding).llDeduction.getTop() - (availableHeight / 2) + appbarPoint[1] + ((ActivityCreateProductBinding) binding).appBarLayout.getHeight();
            ((ActivityCreateProductBinding) binding).scrollView.scrollTo(0, scrollY);
        }
        SimpleListPopupWindow popupWindow = new SimpleListPopupWindow(context, deductionOptions);
        // Selection from the deduction list is handled by onCombineSwitchChanged.
        popupWindow.setOnItemSelectListener((position, item) -> onCombineSwitchChanged(position, item));
        popupWindow.show(context, ((ActivityCreateProductBinding) binding).llDeduction);
    }

    public static void applyContentToList(List<ContentItem> exists, ContentItem item) {
        // Public static entry that only delegates to applyContentItems.
        applyContentItems(exists, item);
    }

    /**
     * 验证并收集商品数据
     *
     * @return 返回一个Pair，第一个元素是状态标志(1表示成功，2表示限价错误, 3表示售价校验未通过)<br>
     * ，第二个元素是收集的商品数据
     */
    private Pair<Integer, Product> collectProductForSave() {

        // All edits below go to this copy; product itself is read again only for the bit-128 test
        // and the per-SKU prices in the price region.
        Product newProduct = (Product) SerializeUtils.copyObject(product);
        if (aiProduct != null) {
            newProduct.offerId = aiProduct.getOfferId();
        }

        // Text fields are trimmed. Brand, factory and sub unit are stored as their views return
        // them.
        String productName = ((ActivityCreateProductBinding) binding).etProductName.getText().toString().trim();
        String productNumber = ((ActivityCreateProductBinding) binding).etProductNumber.getText().toString().trim();
        String productBrand = ((ActivityCreateProductBinding) binding).sjBrand.getValue();
        String productFactor = ((ActivityCreateProductBinding) binding).sjFactory.getValue();
        String productLength = ((ActivityCreateProductBinding) binding).productVolume.etProductLength.getText().toString().trim();
        String productWidth = ((ActivityCreateProductBinding) binding).productVolume.etProductWidth.getText().toString().trim();
        String productHeight = ((ActivityCreateProductBinding) binding).productVolume.etProductHeight.getText().toString().trim();
        String productWeight = ((ActivityCreateProductBinding) binding).etProductWeight.getText().toString().trim();
        String subUnit = ((ActivityCreateProductBinding) binding).seiSubUnit.getText();
        String remark = ((ActivityCreateProductBinding) binding).etRemark.getText().toString().trim();
        String cost = ((ActivityCreateProductBinding) binding).etCost.getText().toString().trim();
        String ship = ((ActivityCreateProductBinding) binding).etVolumeFreight.getText().toString().trim();
        String fixedAmount = ((ActivityCreateProductBinding) binding).etFixedAmount.getText().toString().trim();
        String fixedProportion = ((ActivityCreateProductBinding) binding).etFixedProportion.getText().toString().trim();
        String stockWarning = ((ActivityCreateProductBinding) binding).etStockWarning.getText().toString().trim();
        String moqQty = ((ActivityCreateProductBinding) binding).etOrderQuantityThreshold.getText().toString().trim();
        String limitPrice = ((ActivityCreateProductBinding) binding).etLimitedPrice.getText().toString().trim();
        String shelfLife = ((ActivityCreateProductBinding) binding).etExpiration.getText().toString().trim();
        String porchase = ((ActivityCreateProductBinding) binding).etPurchasePrice.getText().toString().trim();
        String miniMultiple = ((ActivityCreateProductBinding) binding).etMinPurchaseMultiple.getText().toString().trim();

        if (isCombo) {
            // For a combo, the sub products are taken as currently listed in the adapter.
            newProduct.subProducts = comboChildAdapter.getData();
        }

        // region 媒体文件（图片、视频）
        {
            newProduct.video = "";
            // Media is rebuilt from the image view on every save, so items removed there do not
            // stay on the product. Only items passing isValidMedia are added.
            newProduct.imageList.clear();
            Stream.of(((ActivityCreateProductBinding) binding).addImageView.getImageBeanList()).filter(AddProductActivity::isValidMedia).forEach(v -> addMediaToProduct(newProduct, v));
        }
        // endregion

        // region 商品单位
        {
            newProduct.unitList.stream().forEach((Product.Unit p) -> {
                // Every unit gets the same purchase price text.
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
            // Zero is stored as 1, so the saved minimum multiple is never 0.
            if (newProduct.miniMultiple == 0) {
                newProduct.miniMultiple = 1;
            }
        }
        // endregion

        // region 自定义属性
        {
            Stream.of(customAttrAdapter.getAttrs()).forEach(v -> applyContentToProduct(newProduct, v));
        }
        // endregion

        // region 销售佣金
        if (!newProduct.checkProductStatus(128)) {
            if (((ActivityCreateProductBinding) binding).cbFixedAmount.isChecked()) {
                newProduct.salesCommissionsType = 1;
                newProduct.salesCommissions = NumberUtils.parseDouble(fixedAmount);
            } else {
                if (commissionTypeList.get(0).getSelected()) {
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
            // batchMode decides which batchStatus bits the switch controls. Mode 3 sets or clears
            // bits 1 and 2 together (3L). Mode 2 sets or clears bits 1 and 4 together (5L). Mode 1
            // takes bit 1 from the switch and bits 2 and 4 from their own checkboxes. Any other
            // mode leaves batchStatus as copied.
            switch (batchMode) {
                case 3:
                    if (((ActivityCreateProductBinding) binding).scBatch.isChecked()) {
                        newProduct.batchStatus |= 3L;
                    } else {
                        newProduct.batchStatus &= ~3L;
                    }
                    break;
                case 2:
                    if (((ActivityCreateProductBinding) binding).scBatch.isChecked()) {
                        newProduct.batchStatus |= 5L;
                    } else {
                        newProduct.batchStatus &= ~5L;
                    }
                    break;
                case 1:
                    if (((ActivityCreateProductBinding) binding).scBatch.isChecked()) {
                        newProduct.batchStatus |= 1L;
                    } else {
                        newProduct.batchStatus &= ~1L;
                    }

                    if (((ActivityCreateProductBinding) binding).cbBatchNumber.isChecked()) {
                        newProduct.batchStatus |= 2L;
                    } else {
                        newProduct.batchStatus &= ~2L;
                    }

                    if (((ActivityCreateProductBinding) binding).cbBatchDate.isChecked()) {
                        newProduct.batchStatus |= 4L;
                    } else {
                        newProduct.batchStatus &= ~4L;
                    }
                    break;
                default:
                    break;
            }
            // Shelf life is stored whatever the batch mode.
            newProduct.shelfLife = NumberUtils.parseInt(shelfLife);
        }
        // endregion

        // region 组合开关
        {
            // Each combine switch item is applied together with its index.
            Stream.of(combineSwitchList).forEachIndexed((index, item) -> applyCombineSwitch(newProduct, index, item));
        }
        //endregion

        // region 特价
        if (((ActivityCreateProductBinding) binding).scSpecialPrice.isChecked()) {
            // Bit 0x400 follows the special-price switch.
            newProduct.productStatus |= 0x400L;
        } else {
            newProduct.productStatus &= ~0x400L;
        }
        // endregion

        // region 线上商城
        if (((ActivityCreateProductBinding) binding).switchStoreOnline.isChecked()) {
            // 线上商城
            newProduct.productStatus |= 1L;
        } else {
            newProduct.productStatus &= ~1L;
        }
        // endregion

        // region 推荐商品
        if (((ActivityCreateProductBinding) binding).scRecommendProduct.isChecked()) {
            // 推荐商品
            newProduct.productStatus |= 2L;

            // recommendType bits 1, 2 and 4 follow their checkboxes only while the product is
            // recommended.
            if (((ActivityCreateProductBinding) binding).cbNewProduct.isChecked()) {
                newProduct.recommendType |= 1;
            } else {
                newProduct.recommendType &= ~1;
            }

            if (((ActivityCreateProductBinding) binding).cbHotProduct.isChecked()) {
                newProduct.recommendType |= 2;
            } else {
                newProduct.recommendType &= ~2;
            }

            if (((ActivityCreateProductBinding) binding).cbPromotionProduct.isChecked()) {
                newProduct.recommendType |= 4;
            } else {
                newProduct.recommendType &= ~4;
            }
        } else {
            // Turning recommendation off clears every recommendType bit along with status bit 2.
            newProduct.recommendType = 0;
            newProduct.productStatus &= ~2L;
        }
        // endregion

        // region 同步状态
        newProduct.syncStatus = ((ActivityCreateProductBinding) binding).scAllowSync.isChecked();
        // endregion

        // region 商品库存
        if (!isCombo && isAddMode
                && !newProduct.stocks.isEmpty()) {
            // 商品库存数据去除为0的数据
            Iterator<ProductStock> iteratorStock = newProduct.stocks.iterator();
            // Warehouses with no details are dropped. So are warehouses whose details all had zero
            // stock once those details were removed; this is why emptiness is checked both before
            // and after.
            while (iteratorStock.hasNext()) {
                ProductStock productStock = iteratorStock.next();
                if (productStock.details.isEmpty()) {
                    iteratorStock.remove();
                    continue;
                }
                Iterator<ProductStock.Detail> iteratorDetail = productStock.details.iterator();
                while (iteratorDetail.hasNext()) {
                    ProductStock.Detail detail = iteratorDetail.next();
                    // Exact comparison: only a stock of exactly 0 is removed.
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
                // Without specs, the SKU list is replaced by one model holding each remaining
                // warehouse's stock.
                newProduct.productSkuModels.clear();
                ProductSkuModel productSkuModel = new ProductSkuModel();
                for (ProductStock productStock : newProduct.stocks) {
                    productSkuModel.stocks.add(new ProductSkuModel.Stocks(productStock.warehouseStock, productStock.auxiliaryStock, productStock.warehouseId));
                }
                newProduct.productSkuModels.add(productSkuModel);
            } else {
                for (ProductStock productStock : newProduct.stocks) {
                    for (ProductStock.Detail detail : productStock.details) {
                        for (ProductSkuModel productSkuModel : newProduct.productSkuModels) {
                            // With specs, each detail goes to the first SKU whose element ids
                            // match. A detail with no matching SKU is not carried over.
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
            // The limit-price check applies only while its row is visible on screen.
            boolean limitPriceEnabled = ((ActivityCreateProductBinding) binding).llLimitedPrice.getVisibility() == View.VISIBLE;
            // Entered prices are applied when there is more than one unit, or for a non-combo
            // product when bit 4 of productFlag is set.
            boolean normalPriceEnabled = newProduct.unitList.size() > 1
                    || (!isCombo && (productSetting.productFlag & 4L) != 0L);

            if (limitPriceEnabled || normalPriceEnabled) {
                for (Product.Unit unit : newProduct.unitList) {
                    for (Product.Unit.Price p : unit.priceList) {
                        if (normalPriceEnabled) {
                            for (MultiplePriceItemModel priceItemModel : ((ActivityCreateProductBinding) binding).multiplePriceView.getMultiplePriceItemModels()) {
                                // A price is matched by both unit id and price type id, and the
                                // first match wins. Prices with no matching item keep the value
                                // copied from product.
                                if (priceItemModel.getUnitId() == unit.getUnitId() && priceItemModel.getPriceTypeId() == p.priceTypeId) {
                                    p.price = NumberUtils.parseDouble(priceItemModel.getPrice());
                                    break;
                                }
                            }
                        }


                        boolean priceTypeEnabled = PriceTypeUtils.isPriceTypeEnabled(p.priceTypeId);
                        // Only the base unit (unitIndex 0) and enabled price types are checked. A
                        // limit above any such price ends the save with status 2 and no product;
                        // for example, limit 10 against a price of 8 fails. Units after the
                        // failing one have not had their prices updated yet.
                        if (limitPriceEnabled && unit.unitIndex == 0 && priceTypeEnabled && NumberUtils.parseDouble(limitPrice) > p.price) {
                            return new Pair<>(2, null);
                        }
                    }
                }
            }

            for (Product.Unit unit : newProduct.unitList) {
                for (Product.Unit.Price p : unit.priceList) {
                    boolean priceTypeEnabled = PriceTypeUtils.isPriceTypeEnabled(p.priceTypeId);
                    // Runs after the prices above were updated, so it checks the values just
                    // entered. Any enabled price type counted as near zero returns status 3 with
                    // the product, so the caller still has the collected data.
                    if (NumberUtils.isNearZero(p.price, getScreenWidth()) && priceTypeEnabled) {
                        return new Pair<>(3, newProduct);
                    }
                }
            }


        } else {
            // With bit 128 set, only the per-SKU price lists of product are checked, and unit
            // prices are not updated from the price view.
            for (ProductSkuModel productSkuModel : product.productSkuModels) {
                for (ProductSkuModel.PriceList priceList : productSkuModel.priceList) {
                    if (NumberUtils.isNearZero(priceList.price, getScreenWidth()) && PriceTypeUtils.isPriceTypeEnabled(priceList.priceTypeId)) {
                        return new Pair<>(3, newProduct);
                    }
                }
            }
        }
        // endregion

        return new Pair<>(1, newProduct);
    }

    private void resetPriceTypeSelection() {
        ((ActivityCreateProductBinding) binding).sjiPriceType.getRightIcon().setSelected(false);
    }
}
