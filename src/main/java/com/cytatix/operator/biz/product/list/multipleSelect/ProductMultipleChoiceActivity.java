/*
 * Hosts ProductMultipleChoiceFragment in the fragment container and makes the action bar's right
 * button open SearchActivity with the same module and a widened copy of the product list request
 * from this activity's intent. When any activity launched from here returns RESULT_OK, this screen
 * closes itself.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.app.Activity;
import android.content.Intent;

import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityMultipleChoiceBinding;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.paifa.operator.R;

public class ProductMultipleChoiceActivity extends ProductMultipleChoiceBaseActivity {

    private BaseFragment fragment;

    @Override
    protected ActivityMultipleChoiceBinding createBinding() {
        return ActivityMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so an OK result from search or any other launched
        // screen ends the selection screen too.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void initView() {
        fragment = new ProductMultipleChoiceFragment();

        KpActivityManager.showFragment(getSupportFragmentManager(), fragment, R.id.fragment_container);

        binding.actionBar.setRightOnClickListener(v -> {
            openSearch(v);
        });
    }

    private void openSearch(Object v) {
        Intent intent = new Intent(this, SearchActivity.class);
        // A missing module extra becomes -1, and the same value is passed both in the intent and
        // to start.
        intent.putExtra("module", getIntent().getIntExtra("module", -1));
        ProductPageRequest productPageRequest = buildSearchRequest();
        intent.putExtra("product_list_request", SerializeUtils.serialize(productPageRequest));
        SearchActivity.start(intent, this, SearchActivity.Type.PRODUCT_MULTIPLE, getIntent().getIntExtra("module", -1));
    }

    private ProductPageRequest buildSearchRequest() {
        // The intent keeps only serialized bytes, so resetting filters on this object leaves the
        // stored extra unchanged for the next search.
        ProductPageRequest productPageRequest = (ProductPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_list_request"));
        productPageRequest.enableSearch = true;
        // Category, open and close flags, stock status and search text are reset, and search is
        // enabled, so the search screen starts from the base request without this list's filters.
        productPageRequest.categoryIds.clear();
        productPageRequest.category = 0;
        productPageRequest.openFlag = 0;
        productPageRequest.closeFlag = 0;
        productPageRequest.stockStatus = 0;
        productPageRequest.searchText = null;
        return productPageRequest;
    }

}
