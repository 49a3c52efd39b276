/*
 * Binds ProductExtend rows to ProductViewHolder using a single item layout. The money scale,
 * quantity precision and a user-session flag are read once in the constructor and reused for every
 * row. The search text and slide listener can be set later; they apply to rows bound after the
 * change.
 */
package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.utils.StoreDataUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

public class ProductListAdapter extends BaseQuickAdapter<ProductExtend, ProductViewHolder> {

    private final int mMoneyScale;
    private final int mQtyScale;
    private SwipeMenuLayout.SlideListener onSlideListener;
    private String searchText;
    private final int fromType;
    private final boolean paiFaShoppCart;

    public ProductListAdapter(int fromType) {
        super(R.layout.adapter_productlist_item_noqty);
        this.fromType = fromType;

        mMoneyScale = StoreDataUtils.getMoneyScale();
        mQtyScale = StoreDataUtils.getQuantityPrecision();
        paiFaShoppCart = UserSession.getInstance().hasPaiFaFlag(4);
    }

    public void setOnSlideListener(SwipeMenuLayout.SlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Each bind reconfigures a possibly recycled holder. fromType is set before setData because
     * setData uses it to hide row actions for types 1 and 2.
     */
    @Override
    protected void convert(ProductViewHolder helper, ProductExtend item) {
        helper.setFromType(fromType);
        helper.init(this, null, false,
            false, paiFaShoppCart, 6);
        helper.setData(item, searchText, mMoneyScale, mQtyScale);
        helper.setOnSlideListener(onSlideListener);
    }
}
