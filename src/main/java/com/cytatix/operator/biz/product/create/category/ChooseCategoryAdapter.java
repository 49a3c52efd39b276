/*
 * Binds the activity's category list to swipeable rows. A row with children shows its name with
 * the child count and a next arrow. A leaf row shows a check icon when isChoose is set. The
 * holder's add-child button reports through the shared item click listener with the row position,
 * and the activity tells the two apart by view id.
 */
package com.cytatix.operator.biz.product.create.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.widget.BaseRvAdapter;
import com.cytatix.operator.widget.SwipeMenuLayout;
import com.paifa.operator.R;

import java.util.List;

public class ChooseCategoryAdapter extends BaseRvAdapter<ChooseCategoryAdapter.CategoryHolder> {

    private Context context;
    /**
     * The very list the activity clears and refills, so the activity's notifyDataSetChanged calls
     * are what refresh the rows.
     */
    private List<Category> categories;
    private int colorStyle;

    ChooseCategoryAdapter(Context context, List<Category> categories, int colorStyle) {
        this.context = context;
        this.categories = categories;
        this.colorStyle = colorStyle;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_choose_category, parent, false);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.bindCategory(context, categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    protected CategoryHolder createViewHolder(View view, int viewType) {
        return new CategoryHolder(view, colorStyle);
    }

    public static class CategoryHolder extends BaseViewHolder {
        TextView titleView;
        TextView addChildView;
        SwipeMenuLayout swipeLayout;
        ImageView selectIcon;
        private Context context;
        private int viewStyle;

        CategoryHolder(View itemView, int viewStyle) {
            super(itemView);
            this.viewStyle = viewStyle;
            titleView = itemView.findViewById(R.id.tv_title);
            selectIcon = itemView.findViewById(R.id.iv_select);
            addChildView = itemView.findViewById(R.id.tv_add_child_category);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
        }

        @Override
        public int getContentId() {
            return R.id.rl_root;
        }

        /**
         * The position is read at click time through getAdapterPosition. The swipe menu is closed
         * after the listener has run.
         */
        private void onChildButtonClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }

            swipeLayout.smoothClose();
        }

        public void bindCategory(Context context, Category category) {
            this.context = context;
            // Rows with children always show the next icon, whatever their isChoose value.
            if (category.childrenCount > 0) {
                String hint = String.format(context.getString(R.string.bracket),
                        category.categoryName,
                        category.childrenCount);
                titleView.setText(hint);
                selectIcon.setVisibility(View.VISIBLE);
                selectIcon.setImageResource(R.mipmap.next);
            } else {
                titleView.setText(category.categoryName);

                if (category.isChoose) {
                    selectIcon.setVisibility(View.VISIBLE);
                    // viewStyle 1 uses the default check icon; any other value uses the blue one.
                    selectIcon.setImageResource(viewStyle==1? R.mipmap.selected: R.mipmap.selected_blue);
                } else {
                    selectIcon.setVisibility(View.GONE);
                }
            }

            // Hidden on level 3 rows or without product authority 2L, so no child can be added
            // under such a row.
            addChildView.setVisibility(category.categoryLevel == 3 || !AuthorityChecker.hasProductAuthority(2L) ? View.GONE : View.VISIBLE);
            // Set on every bind, since holders are recycled across rows.
            addChildView.setOnClickListener(this::onChildButtonClick);
        }
    }


}
