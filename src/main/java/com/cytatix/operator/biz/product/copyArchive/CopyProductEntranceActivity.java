/*
 * Entry screen for copying products between corps. initData asks the presenter for trader and
 * product counts, and showTradersAndProducts puts them in a tip and hides the lower-corp entry
 * when the response type is 1. The upper-corp entry opens a multi-select product list, passing a
 * serialized page request. The lower-corp entry opens CopyProductActivity for a result, and this
 * screen closes when that result is RESULT_OK.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.databinding.ActivityCopyProductEntranceBinding;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.paifa.operator.R;

import javax.inject.Inject;

public class CopyProductEntranceActivity extends CopyProductEntranceActivityBase implements CopyProductEntranceView {

    @Inject
    CopyProductEntrancePresenter entrancePresenter;

    private ProductPageRequest pageRequest;

    @Override
    protected CopyProductEntryContract createPresenter() {
        return entrancePresenter;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // The request must exist before onUpperCorpClicked serializes it.
        initPageRequest();
    }

    /**
     * Creates the request only once, but resets combineType to 1 and turns search off on every
     * call.
     */
    private ProductPageRequest initPageRequest() {
        if (pageRequest == null) {
            pageRequest = new ProductPageRequest();
        }
        pageRequest.combineType = 1;
        pageRequest.enableSearch = false;
        return pageRequest;
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.tvUpperCorp.setOnClickListener(this::onUpperCorpClicked);
        binding.tvLowerCorp.setOnClickListener(this::onLowerCorpClicked);
    }

    private void onUpperCorpClicked(View view) {
        Intent intent = new Intent(this, ProductMultipleChoiceActivity.class);
        // The target list reads module 6, a false "Record" flag and the request serialized through
        // SerializeUtils.
        intent.putExtra("module", 6);
        intent.putExtra("Record", false);
        intent.putExtra("product_list_request", SerializeUtils.serialize(pageRequest));
        startActivity(intent);
    }

    private void onLowerCorpClicked(View view) {
        Intent intent = new Intent(this, CopyProductActivity.class);
        // ActivityLauncher sends the result code and data of CopyProductActivity to onCopyResult.
        ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onCopyResult);
    }

    /**
     * Only RESULT_OK closes this screen; any other code leaves it open.
     */
    private void onCopyResult(int code, Intent data) {
        if (code == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void initData() {
        presenter.fetchTradersAndProducts();
    }

    @Override
    protected ActivityCopyProductEntranceBinding createBinding() {
        return ActivityCopyProductEntranceBinding.inflate(getLayoutInflater());
    }


    @Override
    public void showTradersAndProducts(TradersAndProductsResp resp) {
        binding.lyTips.setVisibility(View.VISIBLE);
        // The format string takes the trader count first and then the product count.
        binding.tvTips.setText(String.format(getString(R.string.copy_product_entrance), resp.traders, resp.products));
        binding.tvLowerCorp.setVisibility(resp.type == 1 ? View.GONE : View.VISIBLE);
    }
}
