/*
 * Screen that lists products for a stock module, with search and add-product buttons. launch()
 * starts it with the module number and search extras, and beforeInit reads the module back. The
 * first onStart finds the embedded ProductListFragment and loads it with a page request built from
 * the cart that matches the fragment's module type. The search button opens SearchActivity for
 * products in that module, and the add button opens the product editor.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.biz.product.create.AddProductActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityModuleProductListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityChecker;
import com.paifa.operator.R;

public class ModuleProductListActivity extends Hilt_ModuleProductListActivity implements View.OnClickListener {

    /**
     * Looked up once in initProductList; null until the first onStart.
     */
    private ProductListFragment productListFragment;

    /**
     * Reused across calls to createPageRequest rather than rebuilt.
     */
    private ProductPageRequest productPageRequest;

    /**
     * Module read from the launch intent, or -1 when the extra is absent.
     */
    private int module;

    /**
     * Search is turned off each time. Module type 3 takes the cart id from the transfer cart; type
     * 2 takes the cart id and supplier from the stock cart copy. Any other type leaves cartId and
     * supplierId as they were, which on first creation are the request's defaults.
     */
    private ProductPageRequest createPageRequest() {
        if (this.productPageRequest == null) {
            this.productPageRequest = new ProductPageRequest();
        }

        this.productPageRequest.enableSearch = false;

        int moduleType = productListFragment.getModuleType();
        switch (moduleType) {
            case 3:
                TransferCart transferCart = DIProvider.getStockManager().getTransferManager().getCartOrThrow();
                this.productPageRequest.cartId = transferCart.cartId;
                break;
            case 2:
                StockShoppingCart stockShoppingCart = DIProvider.getStockManager()
                        .getStockManager().getCartCopy();
                this.productPageRequest.cartId = stockShoppingCart.cartId;
                // A default supplier is sent as 0; otherwise the cart's own supplierId, e.g. 17,
                // is sent unchanged.
                this.productPageRequest.supplierId = stockShoppingCart.isDefaultSupplier() ? 0 : stockShoppingCart.supplierId;
                break;
        }

        return this.productPageRequest;
    }

    private void initProductList() {
        // Runs from onStart, so the null check makes the lookup and load happen once per activity
        // instance; returning from search or the editor does not reload. If the layout lacks the
        // fragment, loadData throws NullPointerException.
        if (productListFragment == null) {
            productListFragment = (ProductListFragment) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
            productListFragment.loadData(createPageRequest());
        }
    }

    /**
     * Only module is read back here, in beforeInit; the other two extras are set for whatever
     * reads them on the receiving side.
     */
    public static void launch(Context context, int module) {
        Intent intent = new Intent(context, ModuleProductListActivity.class);
        intent.putExtra("search_type", SearchActivity.Type.SEARCH_PRODUCT);
        intent.putExtra("show_add_qty_view", true);
        intent.putExtra("module", module);
        context.startActivity(intent);
    }

    @Override
    protected ActivityModuleProductListBinding createBinding() {
        return ActivityModuleProductListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void beforeInit() {
        module = getIntent().getIntExtra("module", -1);
    }

    @Override
    protected void afterInit() {
        // This activity is the click listener for both buttons; onClick tells them apart by view
        // id.
        setClickListeners(this, ((ActivityModuleProductListBinding) binding).ivAdd,
                ((ActivityModuleProductListBinding) binding).ivSearch);
    }

    @Override
    protected void initView() {
        // Shows or hides the add button according to the authority check.
        AuthorityChecker.setVisibilityByAuthority(4, 1L, ((ActivityModuleProductListBinding) binding).ivAdd);
        ((ActivityModuleProductListBinding) binding).actionBar.setTitle(getString(R.string.product));
        ((ActivityModuleProductListBinding) binding).actionBar.setLeftIcon(R.mipmap.back);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("show_add_qty_view", true);
            // Search is scoped by the module taken from the intent.
            SearchActivity.start(intent, this, SearchActivity.Type.SEARCH_PRODUCT, module);
        } else if (id == R.id.iv_add) {
            // Unlike search, the editor gets the list fragment's module type rather than the
            // intent's module.
            AddProductActivity.launchProductEditorWithType(this, -1L, "", true, false, productListFragment.getModuleType());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initProductList();
    }
}
