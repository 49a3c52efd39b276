/*
 * Shows one SKU's spec elements as a title, a total-stock string supplied by the caller, and a
 * list of stock entries. onPreInit reads the three Intent extras, deserializing the SKU and the
 * list from byte arrays. initData then binds them to the header and to a vertical RecyclerView
 * using SimpleListSubtitleAdapter.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.adapter.SimpleListSubtitleAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySkuStockDetailBinding;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.List;

public class SkuStockDetailActivity extends BaseBindingActivity<ActivitySkuStockDetailBinding> {

    private ProductSkuModel skuDetail = null;
    private List skuStockList;
    private String totalStock;

    @Override
    protected ActivitySkuStockDetailBinding createBinding() {
        return ActivitySkuStockDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // total_stock arrives as ready-made text and is shown as is.
        totalStock = getIntent().getStringExtra("total_stock");
        skuDetail = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        skuStockList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("sku_stock"));
    }

    @Override
    protected void initData() {
        // Elements are joined with spaces, so an empty list gives a blank title.
        binding.tvTitle.setText(TextUtils.join(" ", skuDetail.elements));
        binding.tvSubtitle.setText(totalStock);
        // 库存信息列表
        SimpleListSubtitleAdapter stockAdapter = new SimpleListSubtitleAdapter(R.layout.item_of_list_subtitle, skuStockList);
        binding.rvSubtitle.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSubtitle.setHasFixedSize(true);
        binding.rvSubtitle.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvSubtitle.setAdapter(stockAdapter);
    }
}
