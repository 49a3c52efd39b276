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
import com.cytatix.operator.biz.product.create.TableFullActivity;
import com.cytatix.operator.biz.product.create.price.UnitAdapter;
import com.cytatix.operator.databinding.FragmentOfflineProductDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.ConfigUtils;
import com.cytatix.operator.utils.CorpUtils;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.QtyDialogHelper;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;
import spectable.SpecTableAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfflineProductDetailFragment extends BaseBindingFragment<FragmentOfflineProductDetailBinding> {

    private Activity activity;
    private Product product;
    private int selectedUnit = 0;
    private List<Product.Unit> unitList;
    private UnitAdapter adapter;

    /**
     * Posting defers the focus request until queued layout work has run. It does nothing while the
     * view binding does not exist yet.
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
     * A null product is ignored. A non-null one is stored even when binding is null, and then the
     * views are left untouched. The multi-spec branch relies on unitList and adapter, which
     * onActivityCreated creates.
     */
    public void bindProduct(Product product) {
        if (product == null) {
            return;
        }
        this.product = product;
        ProductSetting productSetting = CorpUtils.getProductSetting();
        // status bit 0x80 marks a product whose specs carry their own prices
        if ((product.productStatus & 0x80L) == 0) {
            if (binding == null) {
                return;
            }
            binding.llMultiSpecDefaultPrice.setVisibility(View.VISIBLE);
            binding.llMultiSpecDiffPrice.setVisibility(View.GONE);
            AuthorityChecker.setVisibilityByAuthority(4, 32L, binding.llCost);

            // 规格控制
            AuthorityChecker.setVisibilityByAuthority(4, 64L, binding.specTableView);
            if (binding.specTableView.getVisibility() == View.VISIBLE) {
                List<ProductSetting.PriceType> priceTypeList = new ArrayList<>();
                List<ProductSetting.PriceType> priceTypes = productSetting.priceTypeAuthorityList();
                for (ProductSetting.PriceType priceType : priceTypes) {
                    if (priceType.priceTypeStatus) {
                        priceTypeList.add(priceType);
                    }
                }
                List<Product.Unit.Price> priceList = new ArrayList<>();
                for (int i = 0; i < product.unitList.size(); i++) {
                    Product.Unit unit = product.unitList.get(i);
                    // Each price is tagged with the index of its owning unit, so the flattened
                    // list can be mapped back. For example, units holding 2 and 3 prices give 5
                    // entries: two tagged 0 and three tagged 1.
                    for (Product.Unit.Price price : unit.priceList) {
                        price.unitIndex = i;
                    }
                    priceList.addAll(unit.priceList);
                }
                binding.specTableView.setPriceData(new ArrayList(priceTypeList), new ArrayList(product.unitList), priceList, screenWidth);
                // The rank title row is hidden only when product-setting bit 4 is clear and there
                // are fewer than two units.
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
            // A single unit hides the unit picker, but unitList is still filled because
            // updateDiffPriceTable reads unitList.get(selectedUnit).
            if (this.product.unitList.size() == 1) {
                binding.rvUnit.setVisibility(View.GONE);
                unitList.clear();
                unitList.addAll(this.product.unitList);
            } else {
                binding.rvUnit.setVisibility(View.VISIBLE);
                unitList.clear();
                unitList.addAll(this.product.unitList);
                // selectedUnit is not reset here, so the previous choice carries over into the new
                // unit list.
                unitList.get(selectedUnit).choose = true;
                adapter.notifyDataSetChanged();
            }
            initSmartTable();
            updateDiffPriceTable();
        }
        // Both branches have already returned if binding is null. This only ever shows the
        // standard price view and never hides it.
        if (CorpUtils.getCorporation().corpTag == 2) {
            binding.sjStandardPrice.setVisibility(View.VISIBLE);
        }
    }

    private void initSmartTable() {
        h0.b_2 rowBackgroundFormat = new h0.b_2() {
            @Override
            public int a(Object t) {
                return defaultColor((e0.b_2) t);
            }

            @Override
            public int c(Object t) {
                return rowColor((e0.b_2) t);
            }

            // odd rows past the spec columns get a tinted background
            public int rowColor(e0.b_2 cellInfo) {
                if (cellInfo.b % 2 == 1 && cellInfo.c >= product.specDetailList.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                }
                return ContextCompat.getColor(activity, R.color.white);
            }

            public int defaultColor(e0.b_2 cellInfo) {
                return super.a(cellInfo);
            }
        };
        binding.smartTable.getConfig()
                .T(rowBackgroundFormat)
                .O(new h0.a_2(getResources().getColor(R.color.color_EBEBEB)))
                .Z(false)
                .b0(false)
                .a0(false)
                .P(new o0.b_2(s0.a_2.a(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)))
                .U(new o0.b_2(s0.a_2.a(activity, 1), ContextCompat.getColor(activity, R.color.color_D4D4D4)))
                .R(new o0.a_2(s0.a_2.b(activity, 14), ContextCompat.getColor(activity, R.color.black)))
                .V(new o0.a_2(s0.a_2.b(activity, 14), ContextCompat.getColor(activity, R.color.black)))
                .Q(s0.a_2.a(activity, 22))
                .S(s0.a_2.a(activity, 12))
                .W(s0.a_2.a(activity, 22))
                .c0(s0.a_2.a(activity, 12));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        KeyboardUtils.disableSoftInput(binding.etEmpty);
        binding.specTableView.setRowTitleLayout(R.layout.price_table_title_row_item);
        binding.specTableView.setRankTitleLayout(R.layout.unit_table_title_rank_item);
        binding.specTableView.setSpecTableAdapter(new SpecTableAdapter(true));

        unitList = new ArrayList<>();
        adapter = new UnitAdapter(R.layout.item_of_product_sku_price_unit, unitList);
        // Three columns match the span of 3 given to the item decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        binding.rvUnit.setLayoutManager(gridLayoutManager);
        binding.rvUnit.setHasFixedSize(true);
        binding.rvUnit.setItemAnimator(new DefaultItemAnimator());
        binding.rvUnit.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_15), 0, 3));
        binding.rvUnit.setAdapter(adapter);
        // The lambda parameter shadows the adapter field. Only taps on tv_unit change the selected
        // unit and rebuild the price table.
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
        // If any SKU lacks a price for the selected unit, nothing is drawn. A toast is shown and
        // the screen is left through back navigation.
        if (!QtyDialogHelper.hasUnitPriceForAllSkus(product.productSkuModels, selectedUnit)) {
            ToastUtils.showShortRes(R.string.error_of_unit);
            activity.onBackPressed();
            return;
        }

        List priceTableData = QtyDialogHelper.buildPriceTableRows(product.productSkuModels,
                CorpUtils.getSaleConfigValue(), selectedUnit, unitList.get(selectedUnit).unitRatio, product.checkProductStatus(2048),
                CorpUtils.getCorpSettingRead().checkOpenCostType(4));

        List headerList = QtyDialogHelper.buildColumnList(activity, product.specDetailList, false, product.checkProductStatus(2048),
                CorpUtils.getCorpSettingRead().checkOpenCostType(4));
        p0.a_2 data = new p0.a_2(getString(R.string.diff_spec_diff_price), priceTableData, headerList);

        ViewGroup.LayoutParams layoutParams = binding.smartTable.getLayoutParams();
        // Below 5 rows, the height is (rows + 1) × 39.5dp, where the extra row is the header. For
        // example, 3 rows give 158dp. From 5 rows on, the height is capped at 237dp, which equals
        // the 6 × 39.5 that 5 rows would give, so the height grows without a jump.
        if (priceTableData.size() < 5) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = KeyboardUtils.dpToPx(activity, (priceTableData.size() + 1) * 39.5f);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = KeyboardUtils.dpToPx(activity, 237f);
        }
        binding.smartTable.setLayoutParams(layoutParams);
        binding.smartTable.setTableData(data);
    }

    private void openTableFull() {
        showToast("");
        // The SKU models go through the big-data store under this key rather than the intent. The
        // full table opens only after the save reports success. On error, the dialog is dismissed
        // and nothing opens.
        addSubscription(DIProvider.getOfflineManager().getBigDataManager().saveBigData("local.big_data.sku_model.to_table_full", product.productSkuModels,
                new ResultCallback<VoidResp>() {
                    @Override
                    public void onResult(VoidResp voidResp) {
                        dismissDialog();
                        Intent intent = new Intent(activity, TableFullActivity.class);
                        // The "product" extra carries only the status bits, not the product
                        // itself.
                        intent.putExtra("product", product.productStatus);
                        intent.putExtra("product_unit_list", ConfigUtils.serialize(product.unitList));
                        intent.putExtra("spec_detail_list", ConfigUtils.serialize(product.specDetailList));
                        if (CorpUtils.getCorpSettingRead().checkOpenCostType(4)) {
                            // Freight cost is passed only while cost type 4 is open. Otherwise the
                            // extra is absent.
                            intent.putExtra("freight_cost", product.getFreightCost(CorpUtils.getSaleConfigValue()));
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
     * The first unit's name is appended after a slash. With no units, or an empty first name, only
     * the formatted cost is shown. For example, a unit named "box" gives the formatted cost
     * followed by "/box".
     */
    private void updateCostText() {
        String unitName = "";
        if (product.unitList != null && product.unitList.size() > 0) {
            if (!TextUtils.isEmpty(product.unitList.get(0).unitName)) {
                unitName = "/" + product.unitList.get(0).unitName;
            }
        }
        binding.tvCost.setText(String.format("%s%s", MoneyFormatter.formatDecimal(product.productCostPrice, screenWidth), unitName));
    }

}
