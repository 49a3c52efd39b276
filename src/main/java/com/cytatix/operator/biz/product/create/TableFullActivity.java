/*
 * Full-screen view of a product's SKU price table for each unit. initData reads the product id,
 * the serialized unit and spec lists and the freight cost from the intent, adds a tab per unit
 * when there is more than one, and loads the SKU rows into tableRows. buildTable turns those rows
 * and the selected unit into a SmartTable, and leaves the screen if any SKU lacks a price for that
 * unit. Edit saves the rows and opens SkuPriceEditActivity. When that returns 10016 the table
 * reloads, and resultOk makes back-press save again and return 10016.
 */
package com.cytatix.operator.biz.product.create;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.base.ResultCallback;

import com.cytatix.operator.base.BaseBindingActivity;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.style.FontStyle;
import com.cytatix.operator.biz.product.create.price.SkuPriceEditActivity;
import com.cytatix.operator.databinding.ActivityTableFullBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.paifa.operator.R;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @PackgeName: com.cytatix.operator.biz.product.create
 * @ClassName: TableFullActivity
 */
public class TableFullActivity extends BaseBindingActivity<ActivityTableFullBinding> implements View.OnClickListener {
    /**
     * Parsed from the local.offline.model setting. When true, Edit is hidden.
     */
    private boolean isOffline = false;
    /**
     * SKU rows from fetchTable. They are cleared and refilled on each load, and dispatchAction
     * saves them.
     */
    private List tableRows;
    private List<Product.Unit> units;
    /**
     * Spec detail list. Its size decides which columns get the striped background, and it feeds
     * column building.
     */
    private List specDetails;
    /**
     * Same object as this, used as the Context inside anonymous callbacks.
     */
    private Activity activity;
    /**
     * Becomes true once SkuPriceEditActivity reports 10016. From then on back-press saves and
     * returns that code instead of just closing.
     */
    private boolean resultOk = false;
    /**
     * Bit 0x800 of this id is passed as a flag to both the row and column builders.
     */
    private long productId;
    private double freightCost;
    /**
     * Index into units of the selected tab. It stays 0 when there is a single unit.
     */
    private int unitIndex = 0;

    @Override
    protected ActivityTableFullBinding createBinding() {
        return ActivityTableFullBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvReturn, binding.tvEdit);
    }

    @Override
    protected void initData() {
        productId = getIntent().getLongExtra("product", 0);
        // units must be non-null, because size() is called on it below without a check.
        units = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        specDetails = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        freightCost = getIntent().getDoubleExtra("freight_cost", 0);
        tableRows = new ArrayList<>();
        activity = this;
        // With one unit there are no tabs and unitIndex stays 0. For example, units [box, piece]
        // give two tabs, and selecting tab 1 rebuilds the table with piece's unitRatio.
        if (units.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            String[] tabTitle = new String[units.size()];
            for (int i = 0; i < units.size(); i++) {
                tabTitle[i] = units.get(i).unitName;
            }
            binding.tabLayout.setTabData(tabTitle);
            binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabReselect(int position) {
                }

                @Override
                public void onTabSelect(int position) {
                    // Switching tabs rebuilds from the rows already loaded and does not fetch
                    // again.
                    unitIndex = position;
                    buildTable();
                }
            });
        }
        // Stored as a string. Anything other than case-insensitive "true" parses as false.
        isOffline = Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.offline.model", "false"));
        // Edit is hidden offline or when the intent carries a nonzero pfUpstreamId.
        binding.tvEdit.setVisibility(isOffline || getIntent().getLongExtra("pfUpstreamId", 0) != 0 ? View.GONE : View.VISIBLE);
        // false, so the first load also applies the table styling.
        fetchTable(false);
    }

    /**
     * isNeedTableSet is true on a reload, which skips styling that is already applied.
     */
    private void fetchTable(boolean isNeedTableSet) {
        showLoadingDialog("");
        // The offline and online branches make the same load call with the same key and callbacks.
        if (isOffline) {
            addSubscription(DIProvider.getStockManager().getProductManager().loadSkuModelsAsync("local.big_data.sku_model.to_table_full", (ResultCallback) new ResultCallback<List>() {
                @Override
                public void onSuccess(List data) {
                    dismissDialog();
                    // Clearing and refilling keeps the same list object that dispatchAction later
                    // saves.
                    tableRows.clear();
                    tableRows.addAll(data);
                    if (!isNeedTableSet) {
                        setupSmartTable();
                    }
                    buildTable();
                }

                @Override
                public void onError(Throwable throwable) {
                    // On error only the dialog closes, and tableRows keeps its earlier contents.
                    dismissDialog();
                }
            }));
        } else {
            addSubscription(DIProvider.getStockManager().getProductManager().loadSkuModelsAsync("local.big_data.sku_model.to_table_full", (ResultCallback) new ResultCallback<List>() {
                @Override
                public void onSuccess(List data) {
                    dismissDialog();
                    tableRows.clear();
                    tableRows.addAll(data);
                    if (!isNeedTableSet) {
                        setupSmartTable();
                    }
                    buildTable();
                }

                @Override
                public void onError(Throwable throwable) {
                    dismissDialog();
                }
            }));
        }
    }

    private void setupSmartTable() {
        BaseCellBackgroundFormat<CellInfo> bgFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Odd rows are tinted from column specDetails.size()-1 onward. For example, with 3
                // spec details, columns 2 and up on rows 1, 3, 5 get the F9FAFC color and all
                // other cells are white.
                if (cellInfo.row % 2 == 1 && cellInfo.col >= specDetails.size() - 1) {
                    return ContextCompat.getColor(activity, R.color.color_F9FAFC);
                }
                return ContextCompat.getColor(activity, R.color.white);
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };
        // Hides the sequences and title, and uses the same 1dp grid, 14sp black text and 22dp/12dp
        // padding for column titles and content.
        binding.smartTable.getConfig()
                .setContentCellBackgroundFormat(bgFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setShowTableTitle(false)
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(this, 1f), ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(this, 1f), ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(this, 14f), ContextCompat.getColor(this, R.color.black)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 14f), ContextCompat.getColor(this, R.color.black)))
                .setHorizontalPadding(DensityUtils.dp2px(this, 22f))
                .setVerticalPadding(DensityUtils.dp2px(this, 12f))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(this, 22f))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(this, 12f));
    }

    private void buildTable() {
        // The exit goes through the overridden onBackPressed, so after a successful edit the rows
        // are saved and 10016 is returned rather than the screen just closing.
        if (!ProductUtils.hasUnitPriceForAllSkus(tableRows, unitIndex)) {
            ToastUtils.showShortRes(R.string.error_of_unit);
            activity.onBackPressed();
            return;
        }
        // Rows use the price decimals, the selected unit's ratio, bit 0x800 of productId and the
        // cost type 4 setting. Columns use the spec details with the same two flags.
        TableData tableData = new TableData(getString(R.string.diff_spec_diff_price), ProductUtils.buildPriceTableRows(tableRows, getPriceDecimals(), unitIndex, units.get(unitIndex).unitRatio, (productId & 0x800L) != 0, StoreDataUtils.getCorpSettingRead().checkOpenCostType(4)),
                ProductUtils.buildColumnList(this, specDetails, false, (productId & 0x800L) != 0, StoreDataUtils.getCorpSettingRead().checkOpenCostType(4)));
        binding.smartTable.setTableData(tableData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_return:
                onBackPressed();
                break;
            case R.id.tv_edit:
                // The current rows are saved under the edit key before the editor opens.
                dispatchAction("local.big_data.sku_model.to_sku_price_edit");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After a successful edit, back saves the rows and returns 10016 instead of closing
        // directly.
        if (resultOk) {
            dispatchAction("local.big_data.sku_model.to_add_product");
        } else {
            super.onBackPressed();
        }
    }

    private void dispatchAction(String actionKey) {
        showLoadingDialog("");
        // The key chooses the follow-up step once the save succeeds. On error only the dialog
        // closes and the activity stays open.
        addSubscription(DIProvider.getStockManager().getProductManager().saveListAsync(actionKey, tableRows, new ResultCallback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp data) {
                dismissDialog();
                switch (actionKey) {
                    case "local.big_data.sku_model.to_add_product":
                        // 10016 tells the caller that the SKU price data changed
                        setResult(10016);
                        finish();
                        break;
                    case "local.big_data.sku_model.to_sku_price_edit":
                        // Forwards the intent's original serialized unit and spec bytes unchanged,
                        // together with 67 and the product id.
                        Intent priceEditIntent = SkuPriceEditActivity.newIntent(activity, getIntent().getByteArrayExtra("product_unit_list"), getIntent().getByteArrayExtra("spec_detail_list"), 67, productId);
                        // Freight cost is added only when cost type 4 is enabled.
                        if (StoreDataUtils.getCorpSettingRead().checkOpenCostType(4)) {
                            priceEditIntent.putExtra("freight_cost", freightCost);
                        }
                        ActivityLauncher.forActivity(activity).startActivityForResult(priceEditIntent, (resultCode, resultData) -> {
                            // Only 10016 counts as a change. The reload passes true, so the
                            // existing styling is kept.
                            if (resultCode == 10016) {
                                resultOk = true;
                                fetchTable(true);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }
        }));
    }
}
