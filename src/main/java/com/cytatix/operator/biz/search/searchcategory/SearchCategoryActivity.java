/*
 * Shows one level of the category tree and lets the user drill down or pick a category. The intent
 * carries a serialized parent (root) category and an optional chosen category; the screen lists
 * the children of the chosen one, or of the parent when none is given, loaded through
 * SearchCategoryPresenter. Tapping a leaf returns it as the result. Tapping a category with
 * children opens another instance for it, and that instance's OK result is relayed upward. Each
 * level closes itself on success, so one pick unwinds the whole stack.
 */
package com.cytatix.operator.biz.search.searchcategory;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySearchCategoryBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryActivity
        extends BaseMvpBindingActivity<ActivitySearchCategoryBinding, SearchCategoryPresenter>{

    private Category parentCategory;
    private Category chooseCategory;
    private SearchCategoryAdapter adapter;
    private List<Category> categories = new ArrayList<>();

    public SearchCategoryActivity() {
    }

    @Override
    protected void onPreInit() {
        // chooseCategory is the level being listed when present. parentCategory is passed
        // unchanged to every deeper level and shown as the subtitle.
        byte[] chooseBytes = getIntent().getByteArrayExtra("choose_category");
        chooseCategory = SerializeUtils.deserialize(chooseBytes);

        byte[] parentBytes = getIntent().getByteArrayExtra("parent_category");
        parentCategory = SerializeUtils.deserialize(parentBytes);
    }

    @Override
    protected void onPostInit() {
        // position indexes categories, which is the same list the adapter displays.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Category tappedCategory = categories.get(position);
            if (tappedCategory.childrenCount == 0) {
                finishWithCategory(tappedCategory);
            } else {
                // Marks only the tapped row as chosen before the child screen opens.
                for (int index = 0; index < categories.size(); index++) {
                    Category category = categories.get(index);
                    category.isChoose = index == position;
                }
                this.adapter.notifyDataSetChanged();
                // The child screen gets the tapped category as its chosen level and the same root,
                // so the subtitle stays the root's name at every depth.
                Intent intent = new Intent(hostActivity, SearchCategoryActivity.class);
                intent.putExtra("choose_category", SerializeUtils.serialize(tappedCategory));
                intent.putExtra("parent_category", SerializeUtils.serialize(parentCategory));
                ActivityLauncher.forSupportActivity(SearchCategoryActivity.this)
                        .startActivityForResult(intent, this::onChooseResult);
            }
        });
        // "All" returns the category this screen is listing: the chosen one, or the root on the
        // first level.
        binding.tvAll.setOnClickListener(v -> finishWithCategory(chooseCategory == null ? parentCategory : chooseCategory));
    }

    /**
     * Only an OK result carrying data is forwarded. A cancelled child leaves this screen open so
     * the user can pick another row.
     */
    private void onChooseResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            onBackPressed();
        }
    }

    @Override
    protected void initData() {

        // The adapter is created and attached before the parentCategory check, so it exists even
        // when the screen closes right away.
        adapter = new SearchCategoryAdapter(R.layout.item_of_simple_list_select, categories);
        binding.rvCategory.setItemAnimator(new DefaultItemAnimator());
        binding.rvCategory.setHasFixedSize(true);
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvCategory.setAdapter(adapter);
        // Without a root category there is nothing to load, so the screen closes at once.
        if (parentCategory == null) {
            onBackPressed();
            return;
        }

        if (chooseCategory != null) {
            binding.topBar.setTitle(chooseCategory.categoryName);
            binding.topBar.setSubTitle(parentCategory.categoryName);
        } else {
            binding.topBar.setTitle(parentCategory.categoryName);
        }
        // The presenter dismisses this dialog in both its success and error callbacks.
        showLoadingDialog(R.string.loading);
        presenter.loadChildCategories(chooseCategory == null ? parentCategory : chooseCategory);
    }

    /**
     * Every exit path here (a pick, a relayed result, a load error) goes through this method, so
     * they all get the same closing animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_close_in_left, R.anim.activity_close_out_right);
    }

    @Override
    protected ActivitySearchCategoryBinding createBinding() {
        return ActivitySearchCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected SearchCategoryPresenter createPresenter() {
        return new SearchCategoryPresenter();
    }

    /**
     * The category is returned under the "choose_category" key. Parent levels forward this intent
     * unchanged, so the first screen's caller receives the leaf that was picked.
     */
    public void finishWithCategory(Category category) {
        Intent intent = new Intent();
        intent.putExtra("choose_category", SerializeUtils.serialize(category));
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    /**
     * Appends instead of replacing, so a second call would list the rows twice.
     */
    public void showCategories(List<Category> data) {
        categories.addAll(data);
        adapter.notifyDataSetChanged();

    }

    public void showLoadError() {
        showToastResId(R.string.load_data_error);
        onBackPressed();
    }

    /**
     * A category with children shows its count, for example "Drinks(3)", and a next arrow; other
     * categories show the plain name with the arrow hidden.
     */
    class SearchCategoryAdapter extends BaseQuickAdapter<Category, BaseViewHolder> {

        SearchCategoryAdapter(int layoutResId, @Nullable List<Category> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            if (item.childrenCount > 0) {
                helper.setText(R.id.tv_title, String.format("%s(%s)", item.categoryName, item.childrenCount));
            } else {
                helper.setText(R.id.tv_title, item.categoryName);
            }
            ImageView ivSelect = helper.getView(R.id.iv_select);
            ivSelect.setImageResource(R.mipmap.next);
            ivSelect.setVisibility(item.childrenCount <= 0 ? View.GONE : View.VISIBLE);
        }
    }
}
