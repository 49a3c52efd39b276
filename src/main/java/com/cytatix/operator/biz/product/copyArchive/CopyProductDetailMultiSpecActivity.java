package com.cytatix.operator.biz.product.copyArchive;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.databinding.ActivityCopyProductDetailMultiSpecBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;
import com.paifa.operator.R;

import h0.b_2;
import text.canvas.a_2;

import java.util.List;

/**
 * Shows the per-SKU price table of one multi-spec product. All of its input arrives in the launch
 * intent, and nothing here changes it.
 */
public class CopyProductDetailMultiSpecActivity extends CopyProductMultiSpecActivityBase {

    private int copyType = 0;
    private double ratio = 1.0;
    private Product product;
    private List specList;
    private int specType;

    @Override
    protected void onPreInit() {
        // The "intent_params" extra is required. Without it, params is null and this line throws.
        // product must carry specDetailList and productSkuModels, because both table steps read
        // them.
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
        b_2 rowBackgroundFormat = new b_2() {
            @Override
            public int a(Object cellInfo) {
                return super.a((e0.b_2) cellInfo);
            }

            @Override
            public int c(Object cellInfo) {
                e0.b_2 info = (e0.b_2) cellInfo;
                // Only odd values of b get the tinted colour, and only when c is at least
                // specDetailList.size() - 1. For example, with 3 spec levels the tint starts at c
                // = 2. Every other cell is white.
                if (info.b % 2 == 1) {
                    // 奇数行从最后一个规格列起使用浅色背景
                    if (info.c >= product.specDetailList.size() - 1) {
                        return ContextCompat.getColor(hostActivity, R.color.color_F9FAFC);
                    } else {
                        return ContextCompat.getColor(hostActivity, R.color.white);
                    }
                } else {
                    return ContextCompat.getColor(hostActivity, R.color.white);
                }
            }
        };

        binding.smartTable.getConfig().T(rowBackgroundFormat)
                .O(new h0.a_2(getResources().getColor(R.color.color_EBEBEB)))
                .Z(false)
                .b0(false)
                .a0(false)
                .P(new o0.b_2(a_2.a(hostActivity, 1.0F), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .U(new o0.b_2(a_2.a(hostActivity, 1.0F), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .R(new o0.a_2(a_2.b(hostActivity, 14.0F), ContextCompat.getColor(hostActivity, R.color.black)))
                .V(new o0.a_2(a_2.b(hostActivity, 14.0F), ContextCompat.getColor(hostActivity, R.color.black)))
                .Q(a_2.a(hostActivity, 22.0F))
                .S(a_2.a(hostActivity, 12.0F))
                .W(a_2.a(hostActivity, 22.0F))
                .c0(a_2.a(hostActivity, 12.0F))
                .X(ScreenUtils2.getRealWidth(this))
        ;
    }

    private void fillSpecTable() {
        // Rows are priced from the SKU models using the copyType, specType and ratio received in
        // the intent. A ratio of 1.0 leaves prices unscaled.
        List priceList = ProductUtils.buildCostTableRows(product.productSkuModels, getScreenWidth(), copyType, specType, ratio);
        List specCols = ProductUtils.buildSpecColumns(hostActivity, product.specDetailList);
        String subtitle = getString(R.string.diff_spec_diff_price);
        // The subtitle, price rows and spec columns are handed over together as one table data
        // object.
        p0.a_2 tableData = new p0.a_2(subtitle, priceList, specCols);
        binding.smartTable.setTableData(tableData);
    }

    @Override
    protected ActivityCopyProductDetailMultiSpecBinding createBinding() {
        return ActivityCopyProductDetailMultiSpecBinding.inflate(getLayoutInflater());
    }

}
