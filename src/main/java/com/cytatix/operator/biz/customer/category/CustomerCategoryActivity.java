/*
 * Lets the user pick a category for one customer and add, rename or delete categories through the
 * presenter. The adapter displays shownCategories, and allCategories keeps the last loaded list
 * with the local noCategory entry at index 0. Every create, update or delete is followed by
 * presenter.loadCategories. onCategoriesLoaded then rebuilds both lists and recomputes the
 * selection from customerInfo.categoryId. Search filters allCategories without touching selection
 * flags. Picking a row returns it serialized under "customer_category" with RESULT_OK and closes
 * the screen.
 */
package com.cytatix.operator.biz.customer.category;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivityCustomerCategoryBinding;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 客户分类
 */
public class CustomerCategoryActivity extends InjectableBaseActivity implements CustomerCategoryView {

    /**
     * Filled through CustomerCategoryActivityMembersInjector when the base class injects, and
     * handed to the base class by createPresenter.
     */
    @Inject
    CustomerCategoryPresenterImpl presenter;

    /**
     * Built in initData; onPostInit registers the click listener on it, so initData must have run
     * first.
     */
    CustomerCategoryAdapter<CustomerCategory> adapter;
    /**
     * Local entry for "no category"; it is never sent to the presenter and is inserted at the head
     * of each list shown.
     */
    CustomerCategory noCategory;
    /**
     * After a load it also contains noCategory at index 0, because addNoCategoryOption inserts
     * into this list itself.
     */
    List<CustomerCategory> allCategories = new ArrayList<>();
    /**
     * The adapter was built on this exact list, so it is cleared and refilled in place rather than
     * replaced.
     */
    List<CustomerCategory> shownCategories = new ArrayList<>();
    CustomerCategory selectedCategory = null;
    /**
     * Its categoryId marks the current selection; values of 0 or below mean no category.
     */
    Customer.CustomerInfo customerInfo = null;

    @Override
    protected void onPreInit() {
        super.onPreInit();
        customerInfo = (Customer.CustomerInfo) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
        noCategory = new CustomerCategory();
        noCategory.setTitle(getString(R.string.no_category));
        noCategory.setSelected(false);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.topBar.setRightOnClickListener(this::onAddClick);
        binding.ivSearch.setOnClickListener(this::showSearchBar);
        binding.ivExitSearch.setOnClickListener(this::hideSearchBar);

        // The adapter routes clicks on the row, edit and delete views through this one listener,
        // so onItemChildClick tells them apart by view id.
        adapter.setOnItemClickListener(this::onItemChildClick);

        binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCategories(s.toString());
            }
        });
    }

    @Override
    protected void initData() {

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setHasFixedSize(true);
        binding.rvList.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        adapter = new CustomerCategoryAdapter<>(R.layout.item_of_customer_category_list_select, shownCategories);
        binding.rvList.setAdapter(adapter);
        // Shows just the noCategory row until the first load answers.
        addNoCategoryOption(new ArrayList<>());
        presenter.loadCategories();

    }


    @Override
    protected ActivityCustomerCategoryBinding createBinding() {
        return ActivityCustomerCategoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CustomerCategoryPresenter createPresenter() {
        return presenter;
    }

    @Override
    public void onCategoriesLoaded(List<CustomerCategory> categories) {
        allCategories.clear();
        allCategories.addAll(categories);
        // noCategory goes into allCategories itself, so an empty search still lists it first.
        addNoCategoryOption(allCategories);
    }

    @Override
    public void onCategoryCreated(CustomerCategory category) {

        // The saved category is not inserted locally; the full reload replaces the list.
        presenter.loadCategories();
    }

    /**
     * A filtered call only swaps the rows; a full call also rebuilds selection flags and
     * selectedCategory.
     */
    private void showCategories(List<CustomerCategory> categories, boolean filtered) {
        shownCategories.clear();
        shownCategories.addAll(categories);

        if (!filtered) {
            // 更新选中的客户分类
            selectedCategory = null;
            noCategory.setSelected(false);
            // Example: categoryId 7 over [noCategory, A(3), B(7)] marks only B and leaves this
            // false. If no row has 7, or categoryId is 0 or below, it stays true and noCategory is
            // selected.
            boolean noCategorySelected = true;
            if (customerInfo.categoryId > 0) {
                for (CustomerCategory category : shownCategories) {
                    boolean selected = customerInfo.categoryId == category.categoryId;
                    noCategorySelected &= !selected;
                    category.setSelected(selected);
                    if (selected) {
                        selectedCategory = category;
                    }
                }
            }

            if (selectedCategory == null) {
                noCategory.setSelected(noCategorySelected);
                selectedCategory = noCategory;
            }
        }

        adapter.notifyDataSetChanged();
    }


    /**
     * Passing null makes the dialog and saveCategory create a new category.
     */
    private void onAddClick(Object o) {
        showCategoryDialog(null);
    }

    private void showSearchBar(View view) {
        binding.llSearch.setVisibility(View.VISIBLE);
        EditTextUtils.showKeyboard(binding.cetSearch);
    }

    private void hideSearchBar(View view) {
        binding.llSearch.setVisibility(View.GONE);
        binding.cetSearch.setText("");
        EditTextUtils.hideKeyboardFor(binding.cetSearch);
    }

    private void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        CustomerCategory item = adapter.getItem(position);
        switch (view.getId()) {
            case R.id.ly_customer_wrap:
                adapter.select(position);
                selectedCategory = item;
                Intent intent = new Intent();
                intent.putExtra("customer_category", SerializeUtils.serialize(selectedCategory));
                setResult(RESULT_OK, intent);
                // Closes the screen, carrying the result set just above.
                onBackPressed();
                break;
            case R.id.tv_delete:
                TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                        .setTitle(getString(R.string.del_customer_category_hint))
                        .setContent(item.categoryName).create(hostActivity);
                // Deletion runs only on the dialog's right button.
                dialog.setListener(new DeleteCategoryListener(item));
                dialog.show();
                break;
            case R.id.tv_edit:
                showCategoryDialog(item);
                break;
            default:
                break;
        }
    }


    /**
     * A blank name shows a toast and leaves the dialog open. An existing category is renamed in
     * place before the server answers, which is why a failed save reloads the list.
     */
    private void saveCategory(CustomerCategory category, EditDialog dialog, String text) {
        text = text.trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShortRes(R.string.input_category_name);
            return;
        }
        if (category == null) {
            category = new CustomerCategory();
        }

        category.categoryName = text;
        presenter.createOrUpdateCustomerCategory(category);
        // Dismissed as soon as the request is sent, without waiting for the save result.
        dialog.dismiss();
    }

    private void filterCategories(String text) {
        List<CustomerCategory> filtered = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            filtered.addAll(allCategories);
        } else if (allCategories.size() > 0) {
            for (CustomerCategory category : allCategories) {
                // Comparison ignores case by upper-casing both sides: "vip" matches "VIP Gold".
                // Entries with a null categoryName are left out of non-empty searches.
                if (category.categoryName != null && category.categoryName.toUpperCase().contains(text.toUpperCase())) {
                    filtered.add(category);
                }
            }
        }
        showCategories(filtered, true);
    }


    @Override
    public void onCategoryDeleted(Boolean res) {
        // Reloads whether the delete reported true or false.
        presenter.loadCategories();
    }

    private void showCategoryDialog(CustomerCategory category) {
        EditDialog dialog = new EditDialog(this,
                category == null ? getString(R.string.add_new_type) : getString(R.string.edit_type),
                getString(R.string.input_category_name), category == null ? "" : category.categoryName);
        dialog.setOnConfirmListener((text) -> saveCategory(category, dialog, text));
        dialog.show();
        // Caps the name at 40 characters, applied after the dialog is shown.
        dialog.setMaxLength(40);
    }

    private void addNoCategoryOption(List<CustomerCategory> categories) {
        // Mutates the given list, putting noCategory first.
        categories.add(0, noCategory);
        showCategories(categories, false);
    }

    // Lifecycle-bound menu providers are ignored by this screen.
    @Override
    public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {}

    /**
     * Holds the row chosen for deletion until the confirm dialog is answered; the left button does
     * nothing here.
     */
    private class DeleteCategoryListener implements TwoButtonDialog.OnButtonClickListener {

        private final CustomerCategory category;

        public DeleteCategoryListener(CustomerCategory category) {
            this.category = category;
        }

        @Override
        public void onLeftClick(View view) {

        }

        @Override
        public void onRightClick(View view) {
            presenter.deleteCustomerCategory(category);
        }
    }
}
