/*
 * Binds ProductExtend rows to MultiSelectProductViewHolder in a list whose rows show a check mark
 * instead of a quantity field. The owner pushes selection state in through selectAll,
 * setSearchText and setSelectedProducts, and convert reads those fields on each bind, so after
 * changing them the list must be redrawn for visible rows to update.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import com.cytatix.operator.utils.StoreDataUtils;
import android.util.LongSparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.paifa.operator.R;

public class MultiSelectAdapter extends BaseQuickAdapter<ProductExtend, MultiSelectProductViewHolder> {

    private boolean selectAll;
    private String searchText;
    private int module;
    /**
     * Products keyed by productId; while selectAll is true the view holder treats these as the
     * unticked products, not the ticked ones.
     */
    private LongSparseArray<Product> selectedProducts;

    private int mMoneyScale;
    private int mQtyScale;

    MultiSelectAdapter(int module) {
        super(R.layout.adapter_productlist_item_noqty);
        this.module = module;
        // Both scales are read once here, so a later precision change in store data is not seen by
        // an adapter already built.
        mMoneyScale = StoreDataUtils.getMoneyScale();
        mQtyScale = StoreDataUtils.getQuantityPrecision();
    }

    public void selectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSelectedProducts(LongSparseArray<Product> selectedProducts) {
        this.selectedProducts = selectedProducts;
    }

    @Override
    protected void convert(MultiSelectProductViewHolder helper, ProductExtend item) {
        helper.init(this, null, false, false, false, module);
        helper.setData(item, selectedProducts, selectAll, mMoneyScale, mQtyScale, searchText);
        helper.addOnClickListener(R.id.root);
    }
}
