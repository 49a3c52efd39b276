/*
 * Shows a product's detail page read-only. The product arrives serialized in the intent, and its
 * detail images become list rows under a header row that shows the title and an image pager. The
 * header is produced by placing null at index 0, which the adapter maps to its title view type and
 * builds from the product given through setProduct. A share action is offered only outside offline
 * mode and when the corp has cloud.
 */
package com.cytatix.operator.biz.product.graphicdetails;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.OperatorConfig;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.product.ShareProductImageActivity;
import com.cytatix.operator.databinding.ActivityGraphicDetailBinding;
import com.cytatix.operator.entity.MediaBean;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品图文详情
 *
 */
public class GraphicDetailsActivity extends BaseBindingActivity<ActivityGraphicDetailBinding> {

    /** 产品 */
    private Product product;

    /** 图片集合 */
    private List<MediaBean> imageList = new ArrayList<>();

    @Override
    protected void onPreInit() {
        product = (Product) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        // A null product finishes the activity before any rows are built.
        if (product == null) {
            finish();
            return;
        }

        // 第一个图片为空则一直把 header 放在 RecyclerView 第一位
        imageList.add(null);
        for (String image : product.detailImageList) {
            imageList.add(new MediaBean(image, false));
        }
    }

    @Override
    protected void initData() {
        // Offline mode or a corp without cloud hides the share button entirely.
        if (OperatorConfig.isOfflineMode() || !StoreDataUtils.getCorpRead().isHasCloud()) {
            binding.simpleTextActionBar.getRightRelativeLayout().setVisibility(View.GONE);
        } else {
            binding.simpleTextActionBar.setRightIcon(R.mipmap.share);
            binding.simpleTextActionBar.setRightOnClickListener(o -> onShareClick(binding.simpleTextActionBar));
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The one-argument constructor leaves the move and delete buttons off. setProduct must run
        // before the adapter is attached, because the header holder receives the product when it
        // is created.
        GraphicDetailsAdapter adapter = new GraphicDetailsAdapter(this);
        adapter.setProduct(product);
        adapter.setData(imageList);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected ActivityGraphicDetailBinding createBinding() {
        return ActivityGraphicDetailBinding.inflate(getLayoutInflater());
    }

    /** 点击分享按钮，跳转到产品分享 */
    private void onShareClick(View view) {
        Intent intent = new Intent(hostActivity, ShareProductImageActivity.class);
        // The share screen receives the whole product, serialized the same way it arrived.
        intent.putExtra("product", SerializeUtils.serialize(product));
        startActivity(intent);
    }
}
