/*
 * Lets the user walk a category tree one level per screen and pick up to five leaf categories,
 * returned to the caller as a serialized list under result code 2008. Each screen asks the
 * presenter for the children of its parent category; the presenter answers through
 * onCategoriesLoaded, and refreshSelection marks rows whose id matches a chosen one. Tapping a
 * category with children starts another instance of this activity with the current chosen list and
 * that category as parent. The child's result either finishes this screen as well or replaces the
 * chosen list here. Adding a category goes through EditCategoryDialog and the presenter, which
 * calls back onCategoryAdded or showAddCategoryConfirm.
 */
package com.cytatix.operator.biz.product.create.category;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.product.create.category.search.SearchCategoryActivity;
import com.cytatix.operator.databinding.ActivityChooseCategoryBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.request.RecursiveAddCategoryRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.AuthorityChecker;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.EditCategoryDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import com.cytatix.operator.widget.searchTagView.FlowLayout;
import com.cytatix.operator.widget.searchTagView.TagAdapter;
import com.cytatix.operator.widget.searchTagView.TagView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.category.ChooseCategoryPresenter;

public class ChooseCategoryActivity extends BaseMvpBindingActivity<ActivityChooseCategoryBinding, ChooseCategoryPresenter>
        implements View.OnClickListener {

    /**
     * Category whose children this screen lists; when none is passed, a root with level 0 and id 0
     * is built in onPreInit.
     */
    private Category parentCategory;
    private List<Category> categories;
    /**
     * Current selection, handed from screen to screen through the intent; the tag views read it
     * directly by position.
     */
    private List<Category> chosenCategories;
    /**
     * Created only on the root screen (parent id 0); tapping it returns an empty selection flagged
     * as unclassified.
     */
    private View footerView;

    private TagAdapter<Category> tagAdapter;
    private ChooseCategoryAdapter categoryAdapter;
    private EditCategoryDialog editCategoryDialog;
    /**
     * 0: product category, 1: copy product category setting, 2: blue style product category
     **/
    private int entranceType;
    /**
     * Index in chosenCategories of the tag marked for removal, or -1 for none. Every other change
     * to the list resets it, because removals and replacements shift indexes.
     */
    private int selectedTagPosition = -1;
    /**
     * 1 for the default look, 2 for entrance type 2, which switches tag and row layouts to the
     * blue variants.
     */
    private int colorStyle = 1;

    @Override
    protected ActivityChooseCategoryBinding createBinding() {
        return ActivityChooseCategoryBinding.inflate(getLayoutInflater());
    }

    public void onBackClick() {
        onBackPressed();
    }

    @Override
    protected ChooseCategoryPresenter createPresenter() {
        return new ChooseCategoryPresenter();
    }

    @Override
    protected void onPreInit() {
        entranceType = getIntent().getIntExtra("entrance_type", 0);
        // Both extras are byte arrays produced by SerializeUtils.serialize, as done when this
        // screen starts a child screen.
        chosenCategories = (List<Category>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("choose_category"));
        parentCategory = (Category) SerializeUtils.deserialize(getIntent().getByteArrayExtra("parent_category"));
        if (parentCategory == null) {
            parentCategory = DataManager.getInstance().newCategory();
            parentCategory.categoryLevel = 0;
            parentCategory.categoryId = 0;
        }
        categories = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        // Relies on initData having already created categoryAdapter; otherwise the listener call
        // below has no adapter to attach to.
        setClickListeners(this, binding.ivSearch, binding.tvConfirm, binding.tvOk, binding.tvCancel);
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onTopBarRightClick);
        categoryAdapter.setOnItemClickListener(this::onCategoryItemClick);
    }

    @Override
    protected void initData() {
        // Hidden until the first load; only updateRightButtonVisibility, which acts for entrance
        // type 0 only, can show it again.
        binding.topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
        binding.topBar.setSubTitle(parentCategory.categoryName);
        // Copy mode: no add button, no swipe menus, its own bottom bar, and the search icon gets a
        // 15dp right margin in place of the removed button.
        if (entranceType == 1) {
            binding.topBar.setTitle(R.string.copy_product_category_setting);
            binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
            binding.rvCategory.setItemViewSwipeEnabled(false);
            binding.llProductBottom.setVisibility(View.GONE);
            binding.llCopyProductBottom.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivSearch.getLayoutParams();
            layoutParams.rightMargin = EditTextUtils.dpToPx(this, 15f);
            binding.ivSearch.setLayoutParams(layoutParams);
        } else if (entranceType == 0) {
            binding.llProductBottom.setVisibility(View.VISIBLE);
            binding.llCopyProductBottom.setVisibility(View.GONE);
        }else if (entranceType == 2) {
            colorStyle = 2;
            binding.llProductBottom.setVisibility(View.VISIBLE);
            binding.llCopyProductBottom.setVisibility(View.GONE);
            binding.tvConfirm.setBackgroundResource(R.drawable.selector_blue_radius);
        }
        // The adapter must exist before loading starts, because onCategoriesLoaded ends in
        // categoryAdapter.notifyDataSetChanged.
        initCategoryRecyclerView();
        initTagFlowLayout();
        presenter.loadChildCategories(parentCategory.categoryId);
    }

    private void initTagFlowLayout() {
        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        tagAdapter = new TagAdapter<Category>(chosenCategories) {
            @Override
            public View getView(FlowLayout parent, int position, Category o) {
                return getTagView(parent, position, o);
            }

            @Override
            public boolean setSelected(int position, Category o) {
                return isTagSelected(position, o);
            }

            public View getTagView(FlowLayout parent, int position, Category category) {
                // colorStyle 2 picks the blue tag layout; any other value picks the default one.
                TextView tv = (TextView) inflater.inflate(colorStyle == 2 ? R.layout.item_of_flow_category_blue : R.layout.item_of_flow_category, binding.tagFlowLayout, false);
                // The marked tag shows its name through R.string.x_format; all other tags show the
                // plain name.
                if (selectedTagPosition == position) {
                    tv.setText(String.format(getString(R.string.x_format), chosenCategories.get(position).categoryName));
                } else {
                    tv.setText(category.categoryName);
                }
                return tv;
            }

            public boolean isTagSelected(int position, Category category) {
                return selectedTagPosition == position;
            }
        };

        binding.tagFlowLayout.setAdapter(tagAdapter);
        binding.tagFlowLayout.setOnTagClickListener(this::onTagClick);
    }

    private void initCategoryRecyclerView() {
        categoryAdapter = new ChooseCategoryAdapter(hostActivity, categories, colorStyle);
        binding.rvCategory.setItemAnimator(new DefaultItemAnimator());
        binding.rvCategory.setHasFixedSize(true);
        binding.rvCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCategory.setAdapter(categoryAdapter);
        // Only the root screen gets the footer; it is attached to the list in onCategoriesLoaded,
        // not here.
        if (parentCategory.categoryId == 0) {
            footerView = getLayoutInflater().inflate(R.layout.layout_of_choose_category_foot_view, binding.rvCategory, false);
            footerView.setOnClickListener(this::onFooterClick);
        }
    }

    @Override
    public void onBackPressed() {
        // The level of the first loaded child decides. Below the top level, the current selection
        // goes back with need_finish false, so the parent screen adopts it and stays open. On the
        // top level, or with an empty list, no result is set here.
        if (!categories.isEmpty() && categories.get(0).categoryLevel > 1) {
            Intent intent = new Intent();
            intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
            intent.putExtra("need_finish", false);
            setResult(2008, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Result 2008 with no data: each ancestor's onChildCategoryResult sees null data and
            // finishes too, so the whole chain closes.
            case R.id.tv_cancel:
                setResult(2008);
                hostActivity.finish();
                break;
            // need_finish true makes every ancestor screen forward this same intent and finish, so
            // the selection reaches the first caller.
            case R.id.tv_confirm:
            case R.id.tv_ok:
                Intent intent = new Intent();
                intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
                intent.putExtra("need_finish", true);
                setResult(2008, intent);
                hostActivity.finish();

                break;
            // The search screen gets the current selection, and its result replaces it in
            // onSearchResult.
            case R.id.iv_search:

                ActivityLauncher.forSupportActivity(this)
                        .startActivityForResult(SearchCategoryActivity.createIntent(this, chosenCategories), this::onSearchResult);

                break;
            default:
                break;
        }
    }

    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // The first tap on a tag only marks it. A tap on the already marked position whose view is
        // not checked removes that entry.
        if (!((TagView) view).isChecked() && selectedTagPosition == position) {
            // second click on the marked tag removes it
            selectedTagPosition = -1;
            // remove(int) drops the entry at this index, not by equality.
            chosenCategories.remove(position);
            tagAdapter.notifyDataChanged();
            refreshSelection();
        } else {
            selectedTagPosition = position;
            tagAdapter.notifyDataChanged();
        }
        return true;
    }

    private void onTopBarRightClick(View view) {
        showEditCategoryDialog(null);
    }

    private void onChildCategoryResult(int resultCode, Intent data) {
        // Other result codes, such as a plain back press from the child's top level, leave this
        // screen unchanged.
        if (resultCode == 2008) {
            if (data == null || data.getBooleanExtra("need_finish", true)) {
                setResult(2008, data);
                hostActivity.finish();
            } else {
                selectedTagPosition = -1;
                chosenCategories.clear();
                // The child began with a copy of this list and may have added or removed entries,
                // so its list replaces ours whole instead of being merged.
                chosenCategories.addAll((Collection<? extends Category>) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category")));
                tagAdapter.notifyDataChanged();
                refreshSelection();
            }
        }
    }

    private void onCategoryItemClick(View view, int position) {
        Category category = categories.get(position);
        if (view.getId() == R.id.tv_add_child_category) {
            showEditCategoryDialog(category);
        } else {
            // Only leaves can be selected; rows with children navigate instead.
            if (category.childrenCount == 0) {

                // a leaf category toggles its selection
                for (int i = 0; i < chosenCategories.size(); i++) {
                    // Match by id because the chosen entries come from deserialization and are
                    // never the same objects as the loaded rows.
                    if (chosenCategories.get(i).categoryId == category.categoryId) {
                        selectedTagPosition = -1;
                        chosenCategories.remove(i);
                        tagAdapter.notifyDataChanged();
                        refreshSelection();
                        return;
                    }
                }

                // Five is the cap; a sixth leaf is refused with a toast and nothing changes.
                if (chosenCategories.size() < 5) {
                    chosenCategories.add(categories.get(position));
                    tagAdapter.notifyDataChanged();
                    refreshSelection();
                } else {
                    showToastResId(R.string.choose_five_category);
                }
            }

            // a category with children opens the next level
            else {
                // Only the tapped row keeps isChoose set, until the next refreshSelection
                // recomputes it from the ids.
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).isChoose = i == position;
                }
                categoryAdapter.notifyDataSetChanged();
                Intent intent = new Intent(hostActivity, ChooseCategoryActivity.class);
                intent.putExtra("entrance_type", entranceType);
                // Forwarded so the child screen applies the same rule for hiding the add button.
                intent.putExtra("changeCategory", getIntent().getBooleanExtra("changeCategory", false));
                intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
                intent.putExtra("parent_category", SerializeUtils.serialize(categories.get(position)));
                ActivityLauncher.forSupportActivity(this).startActivityForResult(intent, this::onChildCategoryResult);
            }
        }
    }

    private void onFooterClick(View view) {
        // Choosing unclassified discards any picked categories before returning.
        chosenCategories.clear();
        Intent intent = new Intent();
        intent.putExtra("choose_category", SerializeUtils.serialize(chosenCategories));
        intent.putExtra("need_finish", true);
        intent.putExtra("unclassified", true);
        setResult(2008, intent);
        hostActivity.finish();
    }

    private void onSearchResult(int resultCode, Intent data) {
        if (resultCode == 2008) {
            selectedTagPosition = -1;
            chosenCategories.clear();
            chosenCategories.addAll((Collection<? extends Category>) SerializeUtils.deserialize(data.getByteArrayExtra("choose_category")));
            tagAdapter.notifyDataChanged();
            refreshSelection();
        }
    }

    private void submitAddCategory(Category category, RecursiveAddCategoryRequest request) {
        presenter.checkAndAddCategory(category, request);
    }

    private void showEditCategoryDialog(Category category) {
        // The top bar button passes null, meaning add under this screen's parent.
        if (category == null) {
            category = parentCategory;
        }
        // An effectively final copy for the lambda, since category may have been reassigned above.
        Category categoryForSubmit = category;
        editCategoryDialog = new EditCategoryDialog(hostActivity, category);
        editCategoryDialog.setOnSubmitListener(request -> submitAddCategory(categoryForSubmit, request));
        editCategoryDialog.show();
    }

    /**
     * Rebuilds every row's isChoose from the ids in chosenCategories; with at most five chosen,
     * each row does at most five comparisons.
     */
    private void refreshSelection() {
        for (int i = 0; i < categories.size(); i++) {
            Category category = categories.get(i);
            category.isChoose = false;
            for (int j = 0; j < chosenCategories.size(); j++) {
                Category chosenCategory = chosenCategories.get(j);
                if (category.categoryId == chosenCategory.categoryId) {
                    category.isChoose = true;
                    break;
                }
            }
        }

        categoryAdapter.notifyDataSetChanged();
    }

    public void onCategoriesLoaded(List<Category> list) {
        if (footerView != null) {
            // A new list arrives again after onCategoryAdded; the footer count check keeps the
            // footer from being added twice.
            if (binding.rvCategory.getFooterCount() == 0) {
                binding.rvCategory.addFooterView(footerView);
            }
        }
        categories.clear();
        categories.addAll(list);
        refreshSelection();
        updateRightButtonVisibility();
    }

    private void updateRightButtonVisibility() {
        if (entranceType == 0) {
            // && binds tighter than ||. Example: parent level 1 with 100 children → hidden; level
            // 0 with 499 → shown unless changeCategory is set or authority 2L is missing.
            if (parentCategory.categoryLevel == 0 && categories.size() >= 500
                    || parentCategory.categoryLevel == 1 && categories.size() >= 100
                    || parentCategory.categoryLevel == 2 && categories.size() >= 100
                    || getIntent().getBooleanExtra("changeCategory", false)
                    || !AuthorityChecker.hasProductAuthority(2L)) {
                binding.topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
            } else {
                binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Called once the presenter has added a category; the dialog is dismissed and the list
     * reloaded so the new row appears.
     */
    public void onCategoryAdded(Category category) {
        if (editCategoryDialog != null) {
            editCategoryDialog.dismiss();
        }
        // Example: 4 chosen, one with id 7, new category with parentId 7. The parent is dropped,
        // the new one appended, and the count stays 4. With 5 already chosen, nothing is added
        // even if the parent is among them.
        if (chosenCategories.size() < 5) {
            for (int i = 0; i < chosenCategories.size(); i++) {
                if (chosenCategories.get(i).categoryId == category.parentId) {
                    selectedTagPosition = -1;
                    chosenCategories.remove(i);
                    break;
                }
            }
            chosenCategories.add(category);
            tagAdapter.notifyDataChanged();
        } else {
            showToastResId(R.string.choose_five_category);
        }
        presenter.loadChildCategories(parentCategory.categoryId);
    }

    /**
     * Asks before a recursive add; only the right button sends the request, and the left button
     * just closes the dialog.
     */
    public void showAddCategoryConfirm(String message, RecursiveAddCategoryRequest request) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder().setTitle(message).create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onRightClick(View view) {
                presenter.addRecursiveCategory(request);
            }

            @Override
            public void onLeftClick(View view) {
            }
        });
        dialog.show();
    }
}
