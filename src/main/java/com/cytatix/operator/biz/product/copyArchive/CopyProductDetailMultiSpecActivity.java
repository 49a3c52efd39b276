/*
 * Shows a read-only table of one product's multi-spec prices for the copy flow. onPreInit copies
 * the launch parameters into fields. initData first styles the SmartTable and then gives it rows
 * built by ProductUtils from the product's SKUs and spec columns built from its spec details. The
 * return button just finishes the screen.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.databinding.ActivityCopyProductDetailMultiSpecBinding;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.style.FontStyle;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.paifa.operator.R;


import java.util.List;

public class CopyProductDetailMultiSpecActivity extends CopyProductMultiSpecActivityBase {

    private int copyType = 0;
    private double ratio = 1.0;
    private Product product;
    private List specList;
    private int specType;

    @Override
    protected void onPreInit() {
        // The launching intent must carry a MutilSpecIntentParams under "intent_params"; the
        // product and ratio copied here are read later by the cell background format and by
        // fillSpecTable.
        MutilSpecIntentParams params = getIntent().getParcelableExtra("intent_params");
        copyType = params.copyType;
        product = params.product;
        specList = params.specList;
        specType = params.specType;
        ratio = params.ratio;
    }

    @Override
    protected void onPostInit() {
        binding.tvReturn.setOnClickListener(this::onReturnClicked);
    }

    private void onReturnClicked(View view) {
        finish();
    }

    @Override
    protected void initData() {
        setupSmartTable();
        fillSpecTable();
    }

    private void setupSmartTable() {
        // Rows alternate by index: row indexes 1, 3, … are tinted from the last spec column
        // onward, and everything else is white. For example, with 3 spec details, row 1 tints
        // column 2 and every column after it, while columns 0 and 1 stay white.
        BaseCellBackgroundFormat rowBackgroundFormat = new BaseCellBackgroundFormat() {
            @Override
            public int getTextColor(Object cellInfo) {
                // The cast only routes the untyped call to the base CellInfo overload, so text
                // colour stays the library default.
                return super.getTextColor((CellInfo) cellInfo);
            }

            @Override
            public int getBackGroundColor(Object cellInfo) {
                CellInfo info = (CellInfo) cellInfo;
                if (info.row % 2 == 1) {
                    // 奇数行从最后一个规格列起使用浅色背景
                    if (info.col >= product.specDetailList.size() - 1) {
                        return ContextCompat.getColor(hostActivity, R.color.color_F9FAFC);
                    } else {
                        return ContextCompat.getColor(hostActivity, R.color.white);
                    }
                } else {
                    return ContextCompat.getColor(hostActivity, R.color.white);
                }
            }
        };

        // Hides the row and column sequence headers and the table title, and draws 1dp grey grid
        // lines with 14sp black text. The minimum table width is the real screen width, so a table
        // with few columns still fills the screen.
        binding.smartTable.getConfig().setContentCellBackgroundFormat(rowBackgroundFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setShowTableTitle(false)
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(hostActivity, 1.0F), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(hostActivity, 1.0F), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(hostActivity, 14.0F), ContextCompat.getColor(hostActivity, R.color.black)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(hostActivity, 14.0F), ContextCompat.getColor(hostActivity, R.color.black)))
                .setHorizontalPadding(DensityUtils.dp2px(hostActivity, 22.0F))
                .setVerticalPadding(DensityUtils.dp2px(hostActivity, 12.0F))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(hostActivity, 22.0F))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(hostActivity, 12.0F))
                .setMinTableWidth(ScreenUtils2.getRealWidth(this))
        ;
    }

    private void fillSpecTable() {
        // Each row's cost values come from the SKUs, scaled by ratio and rounded to
        // getPriceDecimals(), with copyType and specType choosing how they are built.
        List priceList = ProductUtils.buildCostTableRows(product.productSkuModels, getPriceDecimals(), copyType, specType, ratio);
        List specCols = ProductUtils.buildSpecColumns(hostActivity, product.specDetailList);
        String subtitle = getString(R.string.diff_spec_diff_price);
        // The subtitle becomes the TableData title, but setupSmartTable turned table titles off,
        // so it is not drawn.
        TableData tableData = new TableData(subtitle, priceList, specCols);
        binding.smartTable.setTableData(tableData);
    }

    @Override
    protected ActivityCopyProductDetailMultiSpecBinding createBinding() {
        return ActivityCopyProductDetailMultiSpecBinding.inflate(getLayoutInflater());
    }

}
