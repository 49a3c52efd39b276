package com.cytatix.operator.biz.product.productDetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.operator.biz.print.label.LabelPrintHelper;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.biz.product.correction.TranErrorCorrectionActivity;
import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.graphicdetails.GraphicDetailsActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.download.DownloadProductActivity;
import com.cytatix.operator.biz.product.list.multipleSelect.shareNew.ShareProductActivity;
import com.cytatix.operator.biz.supplier.show.SupplierNameShowAdapter;
import com.cytatix.operator.biz.transfer.orderDetail.ItemPopupHelper;
import com.cytatix.operator.biz.transfer.orderDetail.OptionItem;
import com.cytatix.operator.databinding.FragmentProductDetailBinding;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSupplierEntity;
import com.cytatix.operator.pojo.SupplierName;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.ModuleFlagChecker;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductAttrUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.TaxRateHelper;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import spectable.SpecTableAdapter;

/**
 * Read-only detail of one product, hosted by the product detail, order placing, outbound and
 * return spec screens. The host may bind the product before this fragment's views exist, so the
 * product is kept and shown once the views are ready.
 */
public class ProductDetailFragment extends ProductDetailFragmentBase implements ProductDetailView2 {

    @Inject
    BasicDataManager priceSettingsManager;
    @Inject
    AppManager corpManager;
    @Inject
    ReceiptManager shopSettingsManager;
    @Inject
    ProductDetailPresenter productDetailPresenter;
    @Inject
    UserSession accountManager;
    @Inject
    ModuleFlagChecker featureManager;

    private Product product;
    /**
     * 0 for the user's own product; otherwise the upstream supplier the product comes from.
     */
    private long upstreamId;
    private ProductDetailStockFragment stockFragment;

    public void setUpstreamId(long upstreamId) {
        this.upstreamId = upstreamId;
    }

    public void bindProduct(Product product) {
        if (product == null) {
            return;
        }
        this.product = product;
        if (binding != null) {
            showProduct();
        }
    }

    @Override
    protected FragmentProductDetailBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentProductDetailBinding.inflate(inflater, container, false);
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return productDetailPresenter;
    }

    @Override
    protected void initData() {
        EditTextUtils.disableSoftInput(binding.etEmpty);
        binding.specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        binding.specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        binding.specTableView.setSpecTableAdapter(new SpecTableAdapter(true));
        initSmartTable();
        binding.rvSuppliers.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvSuppliers.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.sjiGraphicDetails.setOnClickListener(v -> openGraphicDetails());

        stockFragment = new ProductDetailStockFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_stock, stockFragment).commitNow();
        if (product != null) {
            showProduct();
        }
    }

    private void showProduct() {
        ProductSetting productSetting = StoreDataUtils.getProductSetting();
        binding.sjiCategory.setSettingText(TextUtils.join(",", product.categoryList));
        binding.sjiBrand.setSettingText(product.productBrand);
        binding.sjiFactory.setSettingText(product.productManufacturer);
        binding.sjiBarcode.setSettingText(firstBarcode());
        binding.sjiSellingPoint.setSettingText(product.sellingPoint);
        binding.sjiSpecification.setSettingText(TextUtils.join(",", product.specDetailList));
        binding.llSpec.setVisibility(product.specDetailList.isEmpty() ? View.GONE : View.VISIBLE);
        binding.sjiVolume.setSettingText(product.getTotalVolume() == 0 ? "" : NumberFormatUtils.formatDecimal(product.getTotalVolume(), 6));
        binding.sjiWeight.setSettingText(product.productWeight == 0 ? "" : NumberFormatUtils.formatDecimal(product.productWeight, 3));

        // 销售信息
        showPrices(productSetting);
        AuthorityChecker.setVisibilityByAuthority(4, 32L, binding.sjiCost, binding.sjiPurchasePrice);
        binding.sjiCost.setSettingText(NumberFormatUtils.formatDecimal(product.productCostPrice, priceDecimals));
        binding.sjiPurchasePrice.setSettingText(product.unitList.isEmpty() ? ""
                : NumberFormatUtils.formatDecimal(product.unitList.get(0).purchasePrice, priceDecimals));
        binding.sjiLimitPrice.setSettingText(product.productLimitPrice == 0 ? "" : NumberFormatUtils.formatDecimal(product.productLimitPrice, priceDecimals));
        binding.sjiOrderQuantityThreshold.setSettingText(product.productMoqQty == 0 ? "" : NumberFormatUtils.formatDecimal(product.productMoqQty, quantityDecimals));
        binding.sjiMinPurchaseMultiple.setSettingText(NumberFormatUtils.formatDecimal(product.miniMultiple, quantityDecimals));
        binding.sjiTax.setSettingText(TaxRateHelper.INSTANCE.findTaxRateById(TaxRateHelper.INSTANCE.getProductTaxRateId(product)) == null ? ""
                : TaxRateHelper.INSTANCE.findTaxRateById(TaxRateHelper.INSTANCE.getProductTaxRateId(product)).getTitle());
        binding.scSalesStatus.setChecked(!ProductAttrUtils.INSTANCE.isSellable(product));
        binding.scSalesStatus.setEnabled(false);
        binding.tvSalesStatus.setText(binding.scSalesStatus.isChecked() ? R.string.product_sale_off : R.string.product_on_sale);

        // 供应商，仅自己的货品显示
        showSuppliers();

        // 库存信息
        binding.sjiStockWarning.setSettingText(product.alarmStockCount == 0 ? "" : NumberFormatUtils.formatDecimal(product.alarmStockCount, quantityDecimals));
        binding.sjiExpiration.setSettingText(product.shelfLife == 0 ? ""
                : product.shelfLife + productDetailPresenter.getPeriodUnitName(activity, product.shelfLifeType));
        binding.sjiBatch.setSettingText((product.batchStatus & 1L) != 0 ? R.string.open1 : R.string.close1);
        AuthorityChecker.setVisibilityByAuthority(4, 16L, binding.llStockInfo);
        stockFragment.loadStock(product);

        // 其它信息
        binding.sjiAllowSync.setSettingText(product.syncStatus ? R.string.open1 : R.string.close1);
        binding.sjiGraphicDetails.setSettingText(product.detailImageList == null ? "" : String.valueOf(product.detailImageList.size()));
    }

    /**
     * Same price views as the offline detail: the unit price table when the specs share one price,
     * the SKU price table when status bit 0x80 gives every spec its own price.
     */
    private void showPrices(ProductSetting productSetting) {
        AuthorityChecker.setVisibilityByAuthority(4, 64L, binding.specTableView);
        if ((product.productStatus & 0x80L) != 0) {
            binding.specTableView.setVisibility(View.GONE);
            AuthorityChecker.setVisibilityByAuthority(4, 64L, binding.llSmartTable);
            if (binding.llSmartTable.getVisibility() == View.VISIBLE) {
                showSkuPrices();
            }
            return;
        }
        binding.llSmartTable.setVisibility(View.GONE);
        if (binding.specTableView.getVisibility() != View.VISIBLE) {
            return;
        }
        List<ProductSetting.PriceType> priceTypeList = new ArrayList<>();
        for (ProductSetting.PriceType priceType : productSetting.priceTypeAuthorityList()) {
            if (priceType.priceTypeStatus) {
                priceTypeList.add(priceType);
            }
        }
        List<Product.Unit.Price> priceList = new ArrayList<>();
        for (int i = 0; i < product.unitList.size(); i++) {
            for (Product.Unit.Price price : product.unitList.get(i).priceList) {
                price.unitIndex = i;
            }
            priceList.addAll(product.unitList.get(i).priceList);
        }
        binding.specTableView.setPriceData(new ArrayList(priceTypeList), new ArrayList(product.unitList), priceList, priceDecimals);
        if ((productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
            binding.specTableView.setRankTitleViewVisibility(View.GONE);
        }
    }

    /**
     * The SKU price table of the first unit, laid out as the offline detail's; a SKU without
     * prices in that unit leaves the table hidden.
     */
    private void showSkuPrices() {
        if (!ProductUtils.hasUnitPriceForAllSkus(product.productSkuModels, 0)) {
            binding.llSmartTable.setVisibility(View.GONE);
            return;
        }
        List rows = ProductUtils.buildPriceTableRows(product.productSkuModels, StoreDataUtils.getSaleConfigValue(), 0,
                product.unitList.get(0).unitRatio, product.checkProductStatus(2048), StoreDataUtils.getCorpSettingRead().checkOpenCostType(4));
        List columns = ProductUtils.buildColumnList(activity, product.specDetailList, false, product.checkProductStatus(2048),
                StoreDataUtils.getCorpSettingRead().checkOpenCostType(4));
        ViewGroup.LayoutParams layoutParams = binding.smartTable.getLayoutParams();
        layoutParams.height = EditTextUtils.dpToPx(activity, Math.min(rows.size() + 1, 6) * 39.5f);
        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(new TableData(getString(R.string.diff_spec_diff_price), rows, columns));
    }

    private void initSmartTable() {
        BaseCellBackgroundFormat<CellInfo> rowFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // odd rows past the spec columns get a tinted background
                if (cellInfo.row % 2 == 1 && cellInfo.col >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                }
                return ContextCompat.getColor(activity, R.color.white);
            }
        };
        int lineColor = ContextCompat.getColor(activity, R.color.color_D4D4D4);
        int textColor = ContextCompat.getColor(activity, R.color.black);
        binding.smartTable.getConfig()
                .setContentCellBackgroundFormat(rowFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(activity, R.color.color_EBEBEB)))
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setShowTableTitle(false)
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(activity, 1), lineColor))
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(activity, 1), lineColor))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(activity, 14), textColor))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(activity, 14), textColor))
                .setHorizontalPadding(DensityUtils.dp2px(activity, 22))
                .setVerticalPadding(DensityUtils.dp2px(activity, 12))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(activity, 22))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(activity, 12));
    }

    private void showSuppliers() {
        List<SupplierName> suppliers = new ArrayList<>();
        if (upstreamId == 0 && product.productSupplierEntities != null) {
            for (ProductSupplierEntity entity : product.productSupplierEntities) {
                SupplierName supplierName = new SupplierName();
                supplierName.supplierId = entity.supplierId;
                supplierName.supplierName = entity.supplierName;
                supplierName.companyName = entity.companyName;
                supplierName.groundingStatus = entity.groundingStatus;
                supplierName.isDefault = entity.primarySupplier == 1;
                suppliers.add(supplierName);
            }
        }
        int visibility = suppliers.isEmpty() ? View.GONE : View.VISIBLE;
        binding.tvSupplierInfos.setVisibility(visibility);
        binding.rvSuppliers.setVisibility(visibility);
        binding.rvSuppliers.setAdapter(new SupplierNameShowAdapter(suppliers));
    }

    private String firstBarcode() {
        for (Product.Unit unit : product.unitList) {
            for (Barcode barcode : unit.barcodeList) {
                return barcode.barcodeValue;
            }
        }
        for (ProductSkuModel sku : product.productSkuModels) {
            for (Barcode barcode : sku.skuBarcodes) {
                return barcode.barcodeValue;
            }
        }
        return "";
    }

    /**
     * The index follows the host's tab titles: the supply section first when it is shown, then
     * base, sale, supplier (when shown), stock and other information.
     */
    public void scrollToSection(int index) {
        if (binding == null) {
            return;
        }
        List<View> sections = new ArrayList<>();
        for (View view : new View[]{binding.tvPaifaInfo, binding.tvBaseInfo, binding.tvSaleInfo,
                binding.tvSupplierInfos, binding.tvStockInfo, binding.tvOtherInfo}) {
            if (view.getVisibility() == View.VISIBLE) {
                sections.add(view);
            }
        }
        if (index >= 0 && index < sections.size()) {
            View section = sections.get(index);
            View parent = (View) section.getParent();
            binding.scrollView.scrollTo(0, parent == binding.scrollView ? section.getTop() : parent.getTop() + section.getTop());
        }
    }

    /**
     * Moves focus to the hidden empty field after layout, so no input field keeps the keyboard.
     */
    public void focusEmptyFieldDelayed() {
        if (binding == null) {
            return;
        }
        binding.etEmpty.post(() -> {
            if (binding != null) {
                binding.etEmpty.requestFocus();
            }
        });
    }

    public void showPopupMenu() {
        if (product == null) {
            return;
        }
        List<OptionItem> items = new ArrayList<>();
        items.add(OptionItem.createWithFilter(getString(R.string.edit), () -> openEditProduct(false),
                () -> upstreamId == 0 && AuthorityChecker.hasProductAuthority(2L)).setItemId(R.mipmap.edit));
        items.add(OptionItem.createWithFilter(getString(R.string.print), this::openLabelPrinter,
                () -> upstreamId == 0).setItemId(R.mipmap.print));
        items.add(OptionItem.createWithFilter(getString(R.string.tran_error_correction), this::openTranErrorCorrection,
                () -> upstreamId == 0 && accountManager.hasPaiFaFlag(16)));
        new ItemPopupHelper(activity, items).show();
    }

    /**
     * Opens the product editor; copy starts a new product prefilled from this one.
     */
    public void openEditProduct(boolean copy) {
        if (product == null) {
            return;
        }
        Intent intent = new Intent(activity, AddProductActivity.class);
        intent.putExtra("product_id", product.productId);
        intent.putExtra("add_product", copy);
        intent.putExtra("combo", product.checkProductStatus(64));
        startActivity(intent);
    }

    /**
     * Setting type 0 prints through the cloud label service, any other value through the label
     * printer, as in the product list.
     */
    public void openLabelPrinter() {
        if (product == null) {
            return;
        }
        LabelPrintHelper.printProductLabel(activity, product, (printProduct, count, unit) -> {
            if (shopSettingsManager.getLabelPrintSettingType() == 0) {
                presenter.printLabelToCloud(unit, printProduct, count);
            } else {
                presenter.printLabel(unit, printProduct, count);
            }
        });
    }

    public void openTranErrorCorrection() {
        if (product != null) {
            TranErrorCorrectionActivity.start(activity, product.productId);
        }
    }

    public void shareProductImage() {
        if (product == null) {
            return;
        }
        Intent intent = new Intent(activity, ShareProductImageActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(product));
        startActivity(intent);
    }

    public void shareProduct() {
        if (product == null) {
            return;
        }
        List<Long> productIds = new ArrayList<>();
        productIds.add(product.productId);
        ShareProductActivity.start(activity, productIds, product.productName);
    }

    public void downloadProduct() {
        if (product != null) {
            DownloadProductActivity.start(activity, product.productId, 0);
        }
    }

    private void openGraphicDetails() {
        if (product == null) {
            return;
        }
        Intent intent = new Intent(activity, GraphicDetailsActivity.class);
        intent.putExtra("product", SerializeUtils.serialize(product));
        startActivity(intent);
    }

    @Override
    public void showError() {
        dismissDialog();
        showToastResId(R.string.save_failure);
    }

    /**
     * Hands the generated label to the label print service, as the product list does.
     */
    @Override
    public void showPrintInfo(PrintInfo printInfo) {
        Intent intent = new Intent(activity, com.cytatix.operator.biz.print.label.LabelPrintService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("handle_type", 2);
        bundle.putLong("print_info_key", com.cytatix.operator.biz.print.label.PrintJobCache.getInstance().cacheInfo(printInfo));
        intent.putExtras(bundle);
        activity.startService(intent);
    }

    @Override
    public void onGroupUpdated(String group) {
    }

    @Override
    public void setEnabledState(boolean enabled) {
    }

    @Override
    public void showSearchResult(List<Product> datas, boolean isShowAll) {
    }

    @Override
    public void showCategories(List datas) {
    }

    /**
     * 1: the saved printer is not a label printer; 0: no cloud label printer is set.
     */
    @Override
    public void showPrinterError(int type) {
        new OneButtonDialog.Builder().setTitle(getString(type == 1 ? R.string.config_label_printer_first
                : R.string.to_bind_cloud_printer)).create(activity).show();
    }
}
