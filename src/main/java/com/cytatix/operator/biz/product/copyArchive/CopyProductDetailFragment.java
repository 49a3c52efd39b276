/*
 * Shows a product's detail read-only for the copy flow. It fills the brand, maker, volume, weight,
 * number, shelf-life, barcode, spec and up to eight attribute rows, then shows prices. Prices
 * appear either as a SKU table for the chosen unit or as one price row per unit. `bindProduct` is
 * the entry point and reads the price index, ratio and attribute titles set just before it. The
 * `units` list is shared with the unit grid adapter, so refilling it and notifying updates the
 * grid. A unit tap re-renders the SKU table, and the full-screen icon opens the multi-spec screen
 * with the same settings.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.style.FontStyle;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.operator.biz.product.create.price.UnitAdapter;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenter;
import com.cytatix.operator.biz.product.productDetail.ProductDetailPresenterContract;
import com.cytatix.operator.biz.product.productDetail.ProductDetailView2;
import com.cytatix.operator.databinding.FragmentCopyProductDetailBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.DoubleUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import spectable.SpecTableAdapter;

/**
 * 商品详情
 */
public class CopyProductDetailFragment extends CopyProductDetailFragmentBase implements ProductDetailView2 {

    @Inject
    ProductDetailPresenter presenter;
    @Inject
    AppManager shopManager;
    @Inject
    ModuleFlagChecker utilHelper;


    /**
     * Set only by `bindProduct`; every refresh method reads it and assumes it is non-null.
     */
    private Product product;
    /**
     * Created in `onPreInit` and handed to `unitAdapter`, so it must be filled in place rather
     * than replaced.
     */
    private List units;
    private UnitAdapter unitAdapter;

    /**
     * Index into `units` of the unit whose SKU prices the table shows. It is passed on as the copy
     * type when the multi-spec screen opens.
     */
    private int selectedUnit = 0;
    /**
     * Selects which entry of each unit's price list is displayed.
     */
    private int priceIndex;
    /**
     * Multiplier applied to shown prices; 1 leaves them as stored.
     */
    private double priceRatio = 1;

    /**
     * Elements are read as `ProductSetting.Attr` and only used to look up attribute titles.
     */
    private List attrList;

    /**
     * `count[0]` counts the attribute slots visited, and it rises even for empty values so the
     * title key matches the slot number. `count[1]` counts rows actually added. Example: attr1
     * empty, attr2 "red" gives [2, 1] and one row titled by key "productAttr2".
     */
    private void addAttrItem(int[] count, String val) {
        count[0] = count[0] + 1;
        if (!TextUtils.isEmpty(val)) {
            SettingJumpItem settingItem = new SettingJumpItem(activity);
            int height50 = EditTextUtils.dpToPx(getContext(), 50);
            settingItem.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height50));
            settingItem.setTitle(getAttrTitle("productAttr" + count[0]));
            settingItem.setSettingText(val);
            settingItem.setRightIconVisibility(View.GONE);
            binding.lyAttrWarp.addView(settingItem);
            count[1] = count[1] + 1;
        }
    }

    /**
     * Matches `attrKey` ignoring case and uses the first hit. With no match, or a null or empty
     * list, the title is empty and only the suffix is returned.
     */
    private String getAttrTitle(String key) {
        String title = "";
        if (key != null && attrList != null && attrList.size() > 0) {
            for (int i = 0; i < attrList.size(); i++) {
                ProductSetting.Attr item = (ProductSetting.Attr) attrList.get(i);
                if (key.equalsIgnoreCase(item.attrKey)) {
                    String attrKeyValue = item.attrKeyValue;
                    title = attrKeyValue;
                    break;
                }
            }
        }
        return title + String.format("(%s)", getString(R.string.product_attr));
    }

    private void setupSmartTable() {
        // Styles SKU table cells: text keeps the library default, and backgrounds alternate by
        // row.
        BaseCellBackgroundFormat<CellInfo> rowFormat = new BaseCellBackgroundFormat<CellInfo>() {

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return getDefaultColor(cellInfo);
            }

            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                return getRowColor(cellInfo);
            }

            private int getRowColor(CellInfo cellInfo) {
                int rowPosition = cellInfo.row;
                int columnPosition = cellInfo.col;
                boolean rowIsOdd = rowPosition % 2 == 1;// 用当前位置来判断是否要换色
                // Only odd rows are shaded, and only in columns from index specDetailList.size()-1
                // on. With two spec entries, columns 1 and up of rows 1, 3, 5 get the light
                // colour.
                if (rowIsOdd && columnPosition >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                } else {
                    return ContextCompat.getColor(activity, R.color.white);
                }
            }

            private int getDefaultColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };

        // Hides sequence and title bars and uses the same 1dp grid and 14sp black text for header
        // and body. The minimum width equals the screen width so a narrow table still fills it.
        binding.smartTable.getConfig()
                .setContentCellBackgroundFormat(rowFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowXSequence(false).setShowYSequence(false)
                .setShowTableTitle(false)
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)))
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(activity, 14), ContextCompat.getColor(activity, R.color.black)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(activity, 14), ContextCompat.getColor(activity, R.color.black)))
                .setHorizontalPadding(DensityUtils.dp2px(activity, 22))
                .setVerticalPadding(DensityUtils.dp2px(activity, 12))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(activity, 22))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(activity, 12))
                .setMinTableWidth(ScreenUtils2.getRealWidth(getActivity()));
    }

    private void onUnitClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the unit label count. The selection flag is set on exactly one unit, then
        // the table is rebuilt so prices follow that unit.
        if (view.getId() == R.id.tv_unit) {
            selectedUnit = position;
            for (int i = 0; i < units.size(); i++) {
                Product.Unit unit = (Product.Unit) units.get(i);
                unit.setSelected(i == selectedUnit);
            }
            unitAdapter.notifyDataSetChanged();
            refreshSpecTable();
        }
    }

    private void openGraphicDetails(View view) {
        Intent intent = new Intent(getContext(), GraphicDetailsActivity.class);
        // The product travels serialized in an extra named "product".
        intent.putExtra("product", SerializeUtils.serialize(product));
        startActivity(intent);
    }

    private void openMultiSpec(View view) {
        Intent intent = new Intent(activity, CopyProductDetailMultiSpecActivity.class);
        MutilSpecIntentParams intentParams = new MutilSpecIntentParams();
        // `selectedUnit` goes out as the copy type and `priceIndex` as the spec type, with the
        // ratio unchanged.
        intentParams.copyType = selectedUnit;
        intentParams.product = product;
        intentParams.specList = units;
        intentParams.specType = priceIndex;
        intentParams.ratio = priceRatio;
        intent.putExtra("intent_params", intentParams);
        startActivity(intent);
    }

    private void refreshSpecTable() {
        // Rows come from the product's SKU models using the store's sale config, selected unit,
        // price index and ratio. Columns come from the spec list.
        int saleConfig = StoreDataUtils.getSaleConfigValue();
        List tableData = ProductUtils.buildCostTableRows(product.productSkuModels, saleConfig, selectedUnit, priceIndex, priceRatio);
        List column = ProductUtils.buildSpecColumns(activity, product.specDetailList);
        TableData tableSmartData = new TableData(getString(R.string.diff_spec_diff_price), tableData, column);
        ViewGroup.LayoutParams params = binding.smartTable.getLayoutParams();
        // Height grows 39.5dp per row plus one header row, e.g. 3 rows give 4 × 39.5 = 158dp. From
        // 5 rows on it is fixed at 237dp, six rows' worth, and the table scrolls.
        if (tableData.size() < 5) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = EditTextUtils.dpToPx(activity, (tableData.size() + 1) * 39.5f);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = EditTextUtils.dpToPx(activity, 237f);
        }
        binding.smartTable.setLayoutParams(params);
        binding.smartTable.setTableData(tableSmartData);
    }

    private void refreshBarcode() {
        long unituCode = 256L;
        long productStatus = product.productStatus;
        // With bit 256 clear, barcodes come from the units; otherwise from the SKU models.
        boolean isProductStatus = (productStatus & unituCode) == 0;
        int barcodeCount = 0;
        String barcode = "";
        if (isProductStatus) {
            for (Product.Unit unit : product.unitList) {
                barcodeCount += unit.barcodeList.size();
                // The count sums every barcode. The text is the first entry of the first list that
                // has one, and the search continues while that value is empty.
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
        // The row is hidden when no barcode text was found, and the title carries the count only
        // when it is above zero, e.g. "(3)".
        binding.sjiBarcode.setVisibility(TextUtils.isEmpty(barcode) ? View.GONE : View.VISIBLE);
        String title = barcodeCount > 0 ? String.format("%s (%s)", getString(R.string.barcode), barcodeCount) : getString(R.string.barcode);
        binding.sjiBarcode.setTitle(title);
        binding.sjiBarcode.setSettingText(barcode);
    }

    private void refreshAttrs() {
        // Cleared first so rebinding does not stack duplicate attribute rows.
        binding.lyAttrWarp.removeAllViews();
        int[] has = new int[2];
        addAttrItem(has, product.productAttr1);
        addAttrItem(has, product.productAttr2);
        addAttrItem(has, product.productAttr3);
        addAttrItem(has, product.productAttr4);
        addAttrItem(has, product.productAttr5);
        addAttrItem(has, product.productAttr6);
        addAttrItem(has, product.productAttr7);
        addAttrItem(has, product.productAttr8);
        // `has[1]` is the number of rows added, so the block hides when all eight attributes are
        // empty.
        binding.lyAttrWarp.setVisibility(has[1] > 0 ? View.VISIBLE : View.GONE);
    }

    private void refreshDetailInfo() {
        binding.sjiBrand.setVisibility(TextUtils.isEmpty(product.productBrand) ? View.GONE : View.VISIBLE);
        binding.sjiBrand.setSettingText(TextUtils.isEmpty(product.productBrand) ? "" : product.productBrand);

        binding.sjiFactory.setVisibility(TextUtils.isEmpty(product.productManufacturer) ? View.GONE : View.VISIBLE);
        binding.sjiFactory.setSettingText(TextUtils.isEmpty(product.productManufacturer) ? "" : product.productManufacturer);

        // Volume shows only when length, width and height are all non-zero.
        binding.sjiVolume.setVisibility(product.productLength == 0d || product.productWidth == 0d || product.productHigh == 0d ? View.GONE : View.VISIBLE);
        if (product.productLength != 0d && product.productWidth != 0d && product.productHigh != 0d) {
            // `volumeUnit` is used as an index into `unitList`, and a blank unit name picks the
            // format without a unit. The volume is L×W×H / 1,000,000, e.g. 100 × 50 × 20 gives
            // 0.1.
            if (TextUtils.isEmpty(product.unitList.get(product.volumeUnit).unitName)) {
                binding.sjiVolume.setSettingText(getString(R.string.volume_format1, product.productLength, product.productWidth, product.productHigh, NumberFormatUtils.formatDecimal(product.productLength * product.productWidth * product.productHigh / 1000_000, this.quantityDecimals)));
            } else {
                binding.sjiVolume.setSettingText(getString(R.string.volume_format2, product.productLength, product.productWidth, product.productHigh, NumberFormatUtils.formatDecimal(product.productLength * product.productWidth * product.productHigh / 1000_000, this.quantityDecimals), product.unitList.get(product.volumeUnit).unitName));
            }
        } else {
            binding.sjiVolume.setSettingText("");
        }

        binding.sjiWeight.setVisibility(product.productWeight == 0d ? View.GONE : View.VISIBLE);
        binding.sjiWeight.setSettingText(product.productWeight == 0d ? "" : getString(R.string.weight_format, NumberFormatUtils.formatDecimal(product.productWeight, this.quantityDecimals)));

        binding.sjiGoodsNumber.setVisibility(TextUtils.isEmpty(product.productNo) ? View.GONE : View.VISIBLE);
        binding.sjiGoodsNumber.setSettingText(product.productNo);

        binding.sjiGraphicDetails.setVisibility(product.detailImageList == null || product.detailImageList.size() == 0 ? View.GONE : View.VISIBLE);

        binding.sjiExpiration.setVisibility(product.shelfLife == 0 ? View.GONE : View.VISIBLE);
        // The shelf-life number is followed by the period name the presenter returns for
        // `shelfLifeType`.
        binding.sjiExpiration.setSettingText(product.shelfLife == 0 ? "" : (product.shelfLife + presenter.getPeriodUnitName(activity, product.shelfLifeType)));

        refreshBarcode();

        // The spec row needs bit 4 set, a non-empty spec list and product authority 2. Its text is
        // set even when it is hidden.
        if ((product.productStatus & 4L) != 0 && !product.specDetailList.isEmpty()
                && AuthorityChecker.hasProductAuthority(2L)) {
            binding.sjiSpecification.setVisibility(View.VISIBLE);
        } else {
            binding.sjiSpecification.setVisibility(View.GONE);
        }
        binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));

        refreshAttrs();
    }

    private void refreshUnits() {
        // Refilled in place so `unitAdapter` keeps the same list. A null `unitList` leaves the
        // previous units.
        if (product.unitList != null) {
            units.clear();
            units.addAll(product.unitList);
        }

        boolean isProductStatus = (product.productStatus & 0x80L) != 0;
        if (isProductStatus) {//多规格
            binding.specTableView.setVisibility(View.GONE);
            binding.rvUnit.setVisibility(View.VISIBLE);
            binding.llSmartTable.setVisibility(View.VISIBLE);
            // A single unit needs no selector. Otherwise the selected unit is flagged so the grid
            // highlights it.
            if (product.unitList.size() == 1) {
                binding.rvUnit.setVisibility(View.GONE);
            } else {
                binding.rvUnit.setVisibility(View.VISIBLE);
                Product.Unit unit = (Product.Unit) units.get(selectedUnit);
                unit.choose = true;
                unitAdapter.notifyDataSetChanged();
            }
            // Table styling reads `specDetailList`, so it is set up after the product is bound.
            setupSmartTable();
            refreshSpecTable();
        } else {//普通规格
            if (units.size() != 0) {
                binding.specTableView.setVisibility(View.VISIBLE);
                // A single price-type row labelled with the price format heads the unit × price
                // table.
                List<ProductSetting.PriceType> priceList = new ArrayList<>();
                String priceName = getString(R.string.price_format);
                ProductSetting.PriceType priceType = new ProductSetting.PriceType();
                priceType.priceTypeName = priceName;
                priceList.add(priceType);

                List<Product.Unit.Price> allPrice = new ArrayList<>();
                for (int i = 0; i < units.size(); i++) {
                    Product.Unit unit = (Product.Unit) units.get(i);
                    // Units lacking an entry at `priceIndex` are left out of the table.
                    if (unit.priceList != null && unit.priceList.size() > priceIndex) {
                        Product.Unit.Price price = unit.priceList.get(priceIndex);
                        price.unitIndex = i;
                        price.name = priceName;
                        // The price object is changed in place: the product's own price list
                        // afterwards holds the value multiplied by the ratio.
                        price.price = DoubleUtils.multiply2(price.price, priceRatio);
                        allPrice.add(price);
                    }
                }
                // The row's type id and unit index come from the first unit that had a price.
                if (allPrice.size() > 0) {
                    Product.Unit.Price price = allPrice.get(0);
                    priceType.priceTypeId = price.priceTypeId;
                    priceType.index = price.unitIndex;
                }
                // Fresh list copies of the price types and units are handed to the table view.
                binding.specTableView.setPriceData(new ArrayList<>(priceList), new ArrayList<>(units), allPrice, this.priceDecimals);
            } else {
                binding.specTableView.setVisibility(View.GONE);
            }
            binding.rvUnit.setVisibility(View.GONE);
            binding.llSmartTable.setVisibility(View.GONE);
        }
    }

    /**
     * The print, search, group and category callbacks do nothing on this screen.
     */
    @Override
    public void showPrinterError(int status) {
    }

    @Override
    public void showSearchResult(List list, boolean fromNetwork) {
    }

    @Override
    public void showPrintInfo(PrintInfo printInfo) {

    }

    @Override
    public void onGroupUpdated(String message) {

    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    protected FragmentCopyProductDetailBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentCopyProductDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void setEnabledState(boolean enabled) {
        // Always shows the save toast; the host screen closes only when `enabled` is true.
        // `requireNonNull` throws if the fragment is detached.
        dismissDialog();
        showToastResId(R.string.save_succeed);
        if (enabled) {
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }

    @Override
    protected ProductDetailPresenterContract createPresenter() {
        return this.presenter;
    }

    @Override
    public void showCategories(List categories) {

    }

    /**
     * Must be called before `bindProduct`, which reads it while building prices.
     */
    public void setPriceIndex(int priceIndex) {
        this.priceIndex = priceIndex;
    }

    public void setPriceRatio(double priceRatio) {
        this.priceRatio = priceRatio;
    }

    public void setAttrList(List attrList) {
        this.attrList = attrList;
    }

    /**
     * Detail rows are filled before the unit and price views; both read `product` directly.
     */
    public void bindProduct(Product product) {
        this.product = product;
        refreshDetailInfo();
        refreshUnits();
    }

    @Override
    protected void onPreInit() {
        // Creates the list that `initData` gives to the unit adapter, so it must exist before that
        // adapter is built.
        units = new ArrayList();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Uses `unitAdapter` from `initData`, so it relies on that having run first.
        unitAdapter.setOnItemChildClickListener((adapter, view, position) -> onUnitClick(adapter, view, position));
        binding.sjiGraphicDetails.setOnClickListener(v -> openGraphicDetails(v));
        binding.ivFull.setOnClickListener(v -> openMultiSpec(v));
    }

    @Override
    protected void initData() {
        // Keeps the soft keyboard from appearing for the hidden edit field.
        EditTextUtils.disableSoftInput(binding.etEmpty);
        binding.specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        binding.specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        binding.specTableView.setSpecTableAdapter(new SpecTableAdapter(true));

        // The adapter wraps the shared `units` list. The grid shows three units per row with 15dp
        // spacing.
        unitAdapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, units);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        binding.rvUnit.setLayoutManager(layoutManager);
        binding.rvUnit.setHasFixedSize(true);
        binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
        binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
        binding.rvUnit.setAdapter(unitAdapter);
    }
}
