/*
 * Lets the user search categories by keyword and toggle up to five of them, starting from a
 * selection passed in through the launching intent and handing the edited selection back as the
 * result on leaving. Typed text goes to the presenter, which calls back into updateResults; that
 * method refills the list backing the adapter and marks hits that are already chosen. A row click
 * flips the row's chosen flag and adds it to or removes it from chosenCategories. onPostInit
 * relies on adapter and categories having been created in initData.
 */
package com.cytatix.operator.biz.product.create.category.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivitySearchNodeCategoryBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SearchCategoryActivity extends BaseMvpBindingActivity<ActivitySearchNodeCategoryBinding, SearchCategoryPresenter> {
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List categories;
    private SearchCategoryAdapter adapter;
    /**
     * Current selection, deserialized from the intent and edited by row clicks; the click handler
     * keeps it at five entries or fewer.
     */
    private List chosenCategories;

    /**
     * Serializes the selection under "choose_category", the same key onPreInit reads back.
     */
    public static Intent createIntent(Context context, List<Category> categories) {
        final Intent i = new Intent(context, SearchCategoryActivity.class);
        i.putExtra("choose_category", SerializeUtils.serialize(categories));
        return i;
    }

    @Override
    protected void onPreInit() {
        chosenCategories = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("choose_category"));
    }

    @Override
    protected void onPostInit() {
        binding.ivExitSearch.setOnClickListener(this::onExitSearchClick);
        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query clears the results and hides the empty view without calling the
                // presenter.
                if (TextUtils.isEmpty(s.toString())) {
                    categories.clear();
                    adapter.notifyDataSetChanged();
                    binding.tvEmpty.setVisibility(View.GONE);
                } else {
                    presenter.searchCategories(s.toString());
                }
            }
        });

        adapter.setOnItemClickListener(this::onCategoryClick);
    }

    @Override
    protected void initData() {
        categories = new ArrayList();
        adapter = new SearchCategoryAdapter(categories);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.listView.setAdapter(adapter);
        binding.cetSearch.requestFocus();
    }

    /**
     * Returns the edited selection with result code 2008 and need_finish set to false, under the
     * same key used to launch.
     */
    @Override
    public void onBackPressed() {
        final Intent i = new Intent();
        i.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
        i.putExtra("need_finish", false);
        setResult(2008, i);
        super.onBackPressed();
    }

    private void onExitSearchClick(View v) {
        onBackPressed();
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        final Category category = this.adapter.getData().get(position);
        // The flag is flipped first; on deselect, the matching selection entry is found by
        // categoryId, because the row object and the stored entry need not be the same instance.
        category.isChoose = !category.isChoose;
        if (!category.isChoose) {
            for (Category chosenCategory : (List<Category>) chosenCategories) {
                if (category.categoryId == chosenCategory.categoryId) {
                    // Breaking right after the removal stops the for-each loop from advancing over
                    // a list it has just modified.
                    chosenCategories.remove(chosenCategory);
                    break;
                }
            }
            this.adapter.notifyDataSetChanged();
            return;
        }

        // With five already chosen, a sixth click undoes the flip and shows a toast instead of
        // adding.
        if (chosenCategories.size() >= 5) {
            category.isChoose = false;
            showToastResId(R.string.choose_five_category);
            this.adapter.notifyDataSetChanged();
            return;
        }

        // A third-level category records the ids of its two ancestors
        if (category.categoryLevel == 3
                && category.parentCategory != null
                && category.parentCategory.parentCategory != null) {
            // Example: with a grandparent id of 10 and a parent id of 25, sourceIds becomes
            // "10,25".
            category.sourceIds = String.format("%s,%s"
                    , category.parentCategory.parentCategory.categoryId
                    , category.parentCategory.categoryId);
        }

        chosenCategories.add(category);

        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected SearchCategoryPresenter createPresenter() {
        return new SearchCategoryPresenter();
    }

    @Override
    protected ActivitySearchNodeCategoryBinding createBinding() {
        return ActivitySearchNodeCategoryBinding.inflate(getLayoutInflater());
    }

    public void updateResults(List<Category> categories) {
        // A response that arrives after the field was emptied is dropped, so it cannot refill a
        // list the user cleared.
        if (TextUtils.isEmpty(binding.cetSearch.getText())) {
            return;
        }
        this.categories.clear();
        this.categories.addAll(categories);

        // Marks each result whose id matches a chosen entry; it only ever sets the flag to true
        // and never resets it.
        for (Category chosenCategory : (List<Category>)chosenCategories) {
            for (Category category : categories) {
                if (chosenCategory.categoryId == category.categoryId) {
                    category.isChoose = true;
                    break;
                }
            }
        }

        adapter.notifyDataSetChanged();
        // The empty view shows only when a non-empty query returned no results.
        binding.tvEmpty.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
