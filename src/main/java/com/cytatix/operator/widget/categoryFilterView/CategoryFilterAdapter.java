/*
 * Binds one column of the category filter: each row shows the name and child count, and the row
 * whose id equals categoryId is drawn bold and blue with a level-specific background.
 * setCategoryId rebinds all rows to move the highlight, while setCategoryLevel only picks the
 * palette.
 */
package com.cytatix.operator.widget.categoryFilterView;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.Category;
import com.paifa.operator.R;

import java.util.List;

public class CategoryFilterAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

    /**
     * The selected id; -10000 is the value the filter view uses to clear a selection.
     */
    private long categoryId = -10000;
    private int categoryLevel;

    CategoryFilterAdapter(int layoutResId, @Nullable List<Category> data) {
        super(layoutResId, data);
    }

    private void setTitleBold(boolean isBold, TextView... boldViews) {
        for (TextView tvTitle : boldViews) {
            tvTitle.getPaint().setFakeBoldText(isBold);
        }
    }

    private void setTitleColor(int color, TextView... colorViews) {
        for (TextView tvTitle : colorViews) {
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), color));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Category item) {
        TextView tvName = helper.getView(R.id.tv_category_name);
        TextView tvCount = helper.getView(R.id.tv_product_count);
        tvName.setText(item.categoryName);
        int count = item.childrenCount;
        // A count of zero shows nothing rather than 0.
        tvCount.setText(count == 0 ? "" : String.valueOf(count));
        setTitleBold(categoryId == item.categoryId, tvName, tvCount);
        setTitleColor(categoryId == item.categoryId ? R.color.kpBlue : R.color.black, tvName, tvCount);
        LinearLayout llCategory = helper.getView(R.id.ll_category_filter);

        int backgroundId = -1;
        // Levels 1 and 2 tint the selected row differently from the rest, while level 3 uses one
        // color for every row.
        switch (categoryLevel) {
            case 1:
                backgroundId = categoryId != item.categoryId ? R.color.white : R.color.color_FAFAFA;
                break;
            case 2:
                backgroundId = R.color.color_E3E3E3;
                if (categoryId != item.categoryId) {
                    backgroundId = R.color.color_F3F3F3;
                }
                break;
            case 3:
                backgroundId = R.color.color_E3E3E3;
                break;
        }

        llCategory.setBackgroundResource(backgroundId);
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
        notifyDataSetChanged();
    }

    /**
     * Doesn't rebind, so it must be set before rows are bound; the filter view sets it right after
     * creating each adapter.
     */
    public void setCategoryLevel(int level) {
        this.categoryLevel = level;
    }
}
