/*
 * Shows the read-only price details of one offline product, choosing between two layouts from a
 * status bit: a spec price table fed with price types and per-unit prices, or a grid of units
 * driving a SmartTable of per-SKU prices. onActivityCreated must run before bindProduct, because
 * it sets the activity reference and creates the unit list and adapter that the per-SKU path uses.
 * Tapping a unit updates selectedUnit and rebuilds the SKU table, which closes the screen if any
 * SKU lacks a price for that unit. The full-screen button saves the SKU models through the product
 * manager under a fixed key and then opens TableFullActivity with the remaining data serialized
 * into extras.
 */
package com.cytatix.operator.biz.offline.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.ResultCallback;
import com.cytatix.operator.base.BaseBindingFragment;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.style.FontStyle;
import com.cytatix.operator.biz.product.create.TableFullActivity;
import com.cytatix.operator.biz.product.create.price.UnitAdapter;
import com.cytatix.operator.databinding.FragmentOfflineProductDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;
import spectable.SpecTableAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfflineProductDetailFragment extends BaseBindingFragment<FragmentOfflineProductDetailBinding> {

    /**
     * Set in onActivityCreated and used for colours, pixel conversion, the toast-and-back path and
     * launching the full table.
     */
    private Activity activity;
    private Product product;
    /**
     * Index into unitList of the unit whose prices fill the SKU table; it is kept across
     * bindProduct calls, so it has to stay a valid index for the product bound next.
     */
    private int selectedUnit = 0;
    /**
     * The adapter holds this same list, so clear and addAll followed by notifyDataSetChanged is
     * how the unit grid is refreshed.
     */
    private List<Product.Unit> unitList;
    private UnitAdapter adapter;

    /**
     * Posting defers the focus request until the view's queue runs, after pending layout; etEmpty
     * has its soft keyboard disabled, so focus moves there without opening input.
     */
    public void postEmptyFocus() {
        if (binding == null) {
            return;
        }
        binding.etEmpty.post(() -> {
            requestEmptyFocus();
        });
    }

    /**
     * A null product is ignored and leaves the previous product shown; the binding checks sit
     * inside each branch, after product has been stored.
     */
    public void bindProduct(Product product) {
        if (product == null) {
            return;
        }
        this.product = product;
        ProductSetting productSetting = StoreDataUtils.getProductSetting();
        // status bit 0x80 marks a product whose specs carry their own prices
        if ((product.productStatus & 0x80L) == 0) {
            if (binding == null) {
                return;
            }
            binding.llMultiSpecDefaultPrice.setVisibility(View.VISIBLE);
            binding.llMultiSpecDiffPrice.setVisibility(View.GONE);
            // Authority group 4, bit 32 decides whether the cost row is visible; that visibility
            // is read back below to decide whether the cost text is filled.
            AuthorityChecker.setVisibilityByAuthority(4, 32L, binding.llCost);

            // 规格控制
            AuthorityChecker.setVisibilityByAuthority(4, 64L, binding.specTableView);
            // Price data is built only when the authority check left the table visible, and only
            // enabled price types are passed on.
            if (binding.specTableView.getVisibility() == View.VISIBLE) {
                List<ProductSetting.PriceType> priceTypeList = new ArrayList<>();
                List<ProductSetting.PriceType> priceTypes = productSetting.priceTypeAuthorityList();
                for (ProductSetting.PriceType priceType : priceTypes) {
                    if (priceType.priceTypeStatus) {
                        priceTypeList.add(priceType);
                    }
                }
                List<Product.Unit.Price> priceList = new ArrayList<>();
                // Flattens all units' prices into one list, stamping each price with its unit's
                // index so the table can map it back; e.g. two units with two prices each give
                // four prices with unitIndex 0, 0, 1, 1.
                for (int i = 0; i < product.unitList.size(); i++) {
                    Product.Unit unit = product.unitList.get(i);
                    for (Product.Unit.Price price : unit.priceList) {
                        price.unitIndex = i;
                    }
                    priceList.addAll(unit.priceList);
                }
                binding.specTableView.setPriceData(new ArrayList(priceTypeList), new ArrayList(product.unitList), priceList, priceDecimals);
                // The unit title column is hidden only when setting flag bit 4 is off and the
                // product has fewer than two units.
                if ((productSetting.productFlag & 4L) == 0 && product.unitList.size() < 2) {
                    binding.specTableView.setRankTitleViewVisibility(View.GONE);
                }
            }
            if (binding.llCost.getVisibility() == View.VISIBLE) {
                updateCostText();
            }
        } else {
            if (binding == null) {
                return;
            }
            binding.llMultiSpecDefaultPrice.setVisibility(View.GONE);
            binding.llMultiSpecDiffPrice.setVisibility(View.VISIBLE);
            // With one unit the grid is hidden and no item is marked chosen; with more, the entry
            // at selectedUnit is marked chosen before the adapter is told to redraw.
            if (this.product.unitList.size() == 1) {
                binding.rvUnit.setVisibility(View.GONE);
                unitList.clear();
                unitList.addAll(this.product.unitList);
            } else {
                binding.rvUnit.setVisibility(View.VISIBLE);
                unitList.clear();
                unitList.addAll(this.product.unitList);
                unitList.get(selectedUnit).choose = true;
                adapter.notifyDataSetChanged();
            }
            // The table style is configured before the data is set, so the first render already
            // uses it.
            initSmartTable();
            updateDiffPriceTable();
        }
        // Only corporation tag 2 makes the standard price view visible, and nothing here hides it
        // again.
        if (StoreDataUtils.getCorporation().corpTag == 2) {
            binding.sjStandardPrice.setVisibility(View.VISIBLE);
        }
    }

    private void initSmartTable() {
        BaseCellBackgroundFormat rowBackgroundFormat = new BaseCellBackgroundFormat() {
            @Override
            public int getTextColor(Object t) {
                return defaultColor((CellInfo) t);
            }

            @Override
            public int getBackGroundColor(Object t) {
                return rowColor((CellInfo) t);
            }

            // odd rows past the spec columns get a tinted background
            public int rowColor(CellInfo cellInfo) {
                // Columns are compared with specDetailList.size() - 1; e.g. with 2 spec entries,
                // columns 1 and up of rows 1, 3 and 5 get the tint while column 0 stays white.
                if (cellInfo.row % 2 == 1 && cellInfo.col >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                }
                return ContextCompat.getColor(activity, R.color.white);
            }

            public int defaultColor(CellInfo cellInfo) {
                // Keeps the library's default text colour; only the background is customised.
                return super.getTextColor(cellInfo);
            }
        };
        // Titles and content share the same 1dp grey grid lines, 14sp black text and 22dp by 12dp
        // padding so header and body cells line up; the library's sequence rows and table title
        // are turned off.
        binding.smartTable.getConfig()
                .setContentCellBackgroundFormat(rowBackgroundFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setShowTableTitle(false)
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)))
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(activity, 14), ContextCompat.getColor(activity, R.color.black)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(activity, 14), ContextCompat.getColor(activity, R.color.black)))
                .setHorizontalPadding(DensityUtils.dp2px(activity, 22))
                .setVerticalPadding(DensityUtils.dp2px(activity, 12))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(activity, 22))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(activity, 12));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        EditTextUtils.disableSoftInput(binding.etEmpty);
        binding.specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        binding.specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        binding.specTableView.setSpecTableAdapter(new SpecTableAdapter(true));

        unitList = new ArrayList<>();
        adapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, unitList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        binding.rvUnit.setLayoutManager(gridLayoutManager);
        binding.rvUnit.setHasFixedSize(true);
        binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
        binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
        binding.rvUnit.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field. Every unit's selected flag is
        // rewritten so that only the tapped one is selected, then the SKU table is rebuilt for
        // that unit.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_unit) {
                selectedUnit = position;
                for (int i = 0; i < unitList.size(); i++) {
                    unitList.get(i).setSelected(i == selectedUnit ? true : false);
                }
                adapter.notifyDataSetChanged();
                updateDiffPriceTable();
            }
        });

        binding.ivFull.setOnClickListener(v -> {
            openTableFull();
        });
    }

    private void requestEmptyFocus() {
        binding.etEmpty.requestFocus();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected FragmentOfflineProductDetailBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentOfflineProductDetailBinding.inflate(getLayoutInflater());
    }

    private void updateDiffPriceTable() {
        // If any SKU has no price for the selected unit, a toast is shown and the host activity
        // goes back; the early return skips building a table from incomplete data.
        if (!ProductUtils.hasUnitPriceForAllSkus(product.productSkuModels, selectedUnit)) {
            ToastUtils.showShortRes(R.string.error_of_unit);
            activity.onBackPressed();
            return;
        }

        // Rows are built for the selected unit with its unitRatio, the sale config value, product
        // status bit 2048 and whether cost type 4 is open; the same two flags go to the column
        // builder so rows and headers agree.
        List priceTableData = ProductUtils.buildPriceTableRows(product.productSkuModels,
                StoreDataUtils.getSaleConfigValue(), selectedUnit, unitList.get(selectedUnit).unitRatio, product.checkProductStatus(2048),
                StoreDataUtils.getCorpSettingRead().checkOpenCostType(4));

        List headerList = ProductUtils.buildColumnList(activity, product.specDetailList, false, product.checkProductStatus(2048),
                StoreDataUtils.getCorpSettingRead().checkOpenCostType(4));
        TableData data = new TableData(getString(R.string.diff_spec_diff_price), priceTableData, headerList);

        ViewGroup.LayoutParams layoutParams = binding.smartTable.getLayoutParams();
        // Height is (rows + 1) * 39.5dp, the extra row being the header; e.g. 3 rows give 158dp.
        // From 5 rows on it is fixed at 237dp, which is what the formula gives at exactly 5 rows.
        if (priceTableData.size() < 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = EditTextUtils.dpToPx(activity, (priceTableData.size() + 1) * 39.5f);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = EditTextUtils.dpToPx(activity, 237f);
        }
        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(data);
    }

    private void openTableFull() {
        showLoadingDialog("");
        // The SKU models go through saveListAsync under a key instead of the intent, and only the
        // other lists are serialized into extras; the loading dialog is dismissed in both
        // callbacks.
        addSubscription(DIProvider.getStockManager().getProductManager().saveListAsync("local.big_data.sku_model.to_table_full", product.productSkuModels,
                new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp voidResp) {
                        dismissDialog();
                        Intent intent = new Intent(activity, TableFullActivity.class);
                        // The "product" extra carries only productStatus, not the product itself.
                        intent.putExtra("product", product.productStatus);
                        intent.putExtra("product_unit_list", SerializeUtils.serialize(product.unitList));
                        intent.putExtra("spec_detail_list", SerializeUtils.serialize(product.specDetailList));
                        // Freight cost is added only under the same cost type 4 check that adds
                        // cost data to the SKU table here.
                        if (StoreDataUtils.getCorpSettingRead().checkOpenCostType(4)) {
                            intent.putExtra("freight_cost", product.getFreightCost(StoreDataUtils.getSaleConfigValue()));
                        }
                        startActivityForResult(intent, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                }));
    }

    /**
     * The suffix comes from the first unit only: a first unit named "box" gives the formatted cost
     * followed by "/box", while an empty list or empty name leaves just the number, formatted with
     * priceDecimals.
     */
    private void updateCostText() {
        String unitName = "";
        if (product.unitList != null && product.unitList.size() > 0) {
            if (!TextUtils.isEmpty(product.unitList.get(0).unitName)) {
                unitName = "/" + product.unitList.get(0).unitName;
            }
        }
        binding.tvCost.setText(String.format("%s%s", NumberFormatUtils.formatDecimal(product.productCostPrice, priceDecimals), unitName));
    }

}
