/*
 * Loads one product's detail and shows it read-only. The intent supplies the product and corp ids
 * plus a price index and ratio. `loadProduct` asks the injected presenter for the detail, and
 * `showResult` receives the reply. The reply fills the header and is handed to the embedded detail
 * fragment. The fragment's price and attribute setters must run before `bindProduct`.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.databinding.ActivityCopyProductDetailBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.paifa.operator.R;

import image.ImageLoader2;

import java.util.List;

import javax.inject.Inject;

public class CopyProductDetailActivity extends CopyProductDetailActivityBase implements CopyProductRequestView {
    @Inject
    CopyProductSpecPresenter presenter;

    private CopyProductDetailFragment detailFragment;

    private Product product;
    private List extraList;

    private long upperCorpId;
    private long productId;
    private int priceIndex;
    private double priceRatio = 1.0;

    /**
     * Opens the loading dialog that `showResult` later dismisses. The presenter replies through
     * `showResult` with the product and its extra attribute list.
     */
    private void loadProduct() {
        showLoadingDialog(R.string.loading);
        presenter.loadProductDetail(productId, upperCorpId);
    }

    @Override
    public void onSaveSuccess() {
        dismissDialog();
        onBackPressed();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Missing extras fall back to 0 for the ids and the price index. The ratio falls back to
        // 1, so prices are shown unscaled.
        upperCorpId = getIntent().getLongExtra("upper_corp_id", 0);
        productId = getIntent().getLongExtra("product_id", 0);
        priceIndex = getIntent().getIntExtra("price_index", 0);
        priceRatio = getIntent().getDoubleExtra("price_ratio", 1);
    }

    @Override
    protected void initData() {
        // Taken from the layout before `loadProduct`, because `showResult` passes the data
        // straight to this fragment.
        detailFragment = (CopyProductDetailFragment) getSupportFragmentManager().findFragmentById(R.id.product_detail_fragment);
        loadProduct();
    }

    @Override
    public void showResult(ApiRespExt ret) {
        dismissDialog();
        // A null reply leaves the screen instead of showing an empty detail.
        if (null == ret) {
            onBackPressed();
        } else {
            product = (Product) ret.data;
            extraList = (List) ret.extend;
            // combination product
            if ((product.productStatus & 0x40L) != 0) {
                binding.actionbar.setTitle(R.string.combo_detail1);
            }
            binding.tvTitle.setText(product.productName);
            binding.ivVideo.setVisibility(!TextUtils.isEmpty(product.video) ? View.VISIBLE : View.GONE);
            loadFirstImage();
            // These setters run before `bindProduct` because binding reads the price index, ratio
            // and attribute list at once.
            detailFragment.setPriceIndex(priceIndex);
            detailFragment.setPriceRatio(priceRatio);
            detailFragment.setAttrList(extraList);
            detailFragment.bindProduct(product);
        }
    }

    @Override
    protected ActivityCopyProductDetailBinding createBinding() {
        return ActivityCopyProductDetailBinding.inflate(getLayoutInflater());
    }

    public void loadFirstImage() {
        String url = product.getFirstImage();
        ImageLoader2.getInstance().displayImage("product_img_small", url, binding.ivImage);
    }

    @Override
    protected CopyProductHostView createPresenter() {
        return presenter;
    }
}
