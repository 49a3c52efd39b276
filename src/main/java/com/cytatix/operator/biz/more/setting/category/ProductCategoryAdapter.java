/*
 * Renders a list of categories as one title per row. It reads the list it was given by reference,
 * so the owner's in-place changes show after its notify calls. Each row shows the plain name, or
 * the name and child count filled into the bracket string resource.
 */
package com.cytatix.operator.biz.more.setting.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.pojo.Category;
import com.paifa.operator.R;

import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.CategoryViewHolder> {
    /**
     * Text of R.string.bracket, read once in the constructor and used as a String.format pattern
     * with the name, then the child count.
     */
    private final String bracketFormat;
    private final List<Category> categories;

    private final LayoutInflater inflater;

    ProductCategoryAdapter(Context context, List<Category> list) {
        this.categories = list;
        this.inflater = LayoutInflater.from(context);
        this.bracketFormat = context.getString(R.string.bracket);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        categoryViewHolder.bind(this.categories.get(i), this.bracketFormat);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(this.inflater.inflate(R.layout.item_of_goods_category, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        CategoryViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        public void bind(Category category, String format) {
            int level = category.categoryLevel;
            int childrenCount = category.childrenCount;
            // Below the last level, show the child count next to the name
            if (level == 3 || childrenCount <= 0) {
                this.titleView.setText(category.categoryName);
                return;
            }
            this.titleView.setText(String.format(format, category.categoryName, Integer.valueOf(childrenCount)));
        }
    }
}
