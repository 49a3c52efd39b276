/*
 * Shows one level of a product category tree and lets the user add, rename, delete and reorder its
 * child categories. The screen's own category comes from the "parent_category" extra, or is a
 * level 0 root when that extra is absent. Its children are loaded through the presenter into
 * childCategories, the same list the adapter renders, and presenter callbacks such as
 * onCategoriesLoaded, onCategoryAdded and onCategoryDeleted update that list, the title and the
 * add button. Tapping a child opens another instance of this screen for it, and changes set
 * RESULT_OK so the parent reloads on return. Adding and renaming share one EditDialog whose
 * behaviour the addMode and editChild flags choose.
 */
package com.cytatix.operator.biz.more.setting.category;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityGoodsCategoryBinding;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.StatisticsUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductCategoryActivity extends BaseMvpBindingActivity<ActivityGoodsCategoryBinding, ProductCategoryPresenter> implements OnItemMoveListener, OnItemMenuClickListener, OnItemClickListener, SwipeMenuCreator, OnItemStateChangedListener {
    private ProductCategoryAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is only changed in place (clear, add, remove,
     * swap), each change followed by a notify call.
     */
    private List<Category> childCategories;
    /**
     * Category this screen shows: its id is the parent id for loads and new children, and its
     * level (0 to 3) picks the title, the child limits and the request code.
     */
    private Category currentCategory;
    /**
     * Most recently shown edit dialog; saveCategory dismisses it and hiddenRunnable reads its text
     * field.
     */
    private EditDialog editDialog;
    private Handler handler;

    // true while the edit dialog adds a new child category
    private boolean addMode = true;

    // false while the current (parent) category itself is being renamed
    private boolean editChild = true;
    /**
     * Posted by showEditDialog with a 200 ms delay to open the keyboard on the dialog's text
     * field; the null checks cover a dialog that is gone or has no field.
     */
    private final Runnable hiddenRunnable = new Runnable() {
        @Override
        public void run() {
            if (ProductCategoryActivity.this.editDialog != null && ProductCategoryActivity.this.editDialog.getEditText() != null) {
                EditTextUtils.showKeyboard(ProductCategoryActivity.this.editDialog.getEditText());
            }
        }
    };

    private void onAddClick(View view) {
        this.addMode = true;
        // Empty text and a null category: the add path in saveCategory never reads the category
        // argument.
        showEditDialog(getString(R.string.add_new_type), getString(R.string.input_category_name), "", null);
    }

    private void onEditClick(View view) {
        // Renames the screen's own category; editChild false makes onCategoryUpdated refresh the
        // header and currentCategory instead of searching the list.
        this.addMode = false;
        this.editChild = false;
        showEditDialog(getString(R.string.edit_type), getString(R.string.input_category_name), this.currentCategory.categoryName, this.currentCategory);
    }

    private void onEditDismiss(DialogInterface dialogInterface) {
        // Every dismissal returns to add mode; the edit paths set addMode false again just before
        // showing their dialog.
        this.addMode = true;
    }

    /**
     * Runs on dialog confirm. An empty or null name shows a toast and leaves the dialog open;
     * otherwise the dialog is dismissed and addMode decides between an add and a rename request to
     * the presenter.
     */
    private void saveCategory(Category category, String name) {
        if (TextUtils.isEmpty(name)) {
            showToastMessage(getString(R.string.type_name_is_null));
        } else if (this.addMode) {
            this.editDialog.dismiss();
            // The new child sits one level below this screen: adding under a level 1 category
            // gives parentId equal to that category's id and categoryLevel 2.
            Category newCategory = DataManager.getInstance().newCategory();
            Category parentCategory = this.currentCategory;
            newCategory.parentId = parentCategory.categoryId;
            newCategory.categoryName = name;
            newCategory.categoryLevel = parentCategory.categoryLevel + 1;
            this.presenter.addCategory(parentCategory, newCategory);
        } else {
            this.editDialog.dismiss();
            // The new name is set on the object SerializeUtils.copyObject returns, not on the
            // passed category; the list entry is replaced later in onCategoryUpdated, matched by
            // categoryId.
            Category renamedCategory = (Category) SerializeUtils.copyObject(category);
            renamedCategory.categoryName = name;
            this.presenter.updateCategory(renamedCategory);
        }
    }

    /**
     * Confirming with the right button asks the presenter to delete; the left button does nothing
     * here.
     */
    private void showDeleteDialog(final Category category) {
        TwoButtonDialog create = new TwoButtonDialog.Builder().setTitle(getString(R.string.delete_type)).setContent(category.categoryName).create(this.hostActivity);
        create.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                ProductCategoryActivity.this.presenter.deleteCategory(category);
            }
        });
        create.show();
    }

    /**
     * Keeps the dialog in editDialog, sends dismiss to onEditDismiss and confirm to saveCategory
     * with the given category (null when adding), then schedules the keyboard.
     */
    private void showEditDialog(String title, String hint, String text, final Category category) {
        EditDialog editDialog = new EditDialog(this.hostActivity, title, hint, text);
        this.editDialog = editDialog;
        editDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                ProductCategoryActivity.this.onEditDismiss(dialogInterface);
            }
        });
        this.editDialog.setOnConfirmListener(new EditDialog.OnConfirmListener() {
            @Override
            public final void onConfirm(String name) {
                ProductCategoryActivity.this.saveCategory(category, name);
            }
        });
        this.editDialog.show();
        this.handler.postDelayed(this.hiddenRunnable, 200L);
    }

    /**
     * The title is hidden for an empty list; its text is first_category on the root screen and
     * child_type on deeper levels.
     */
    private void updateChildTitle() {
        if (this.childCategories.isEmpty()) {
            this.binding.tvChildCategoryTitle.setVisibility(View.GONE);
        } else {
            this.binding.tvChildCategoryTitle.setVisibility(View.VISIBLE);
        }
        this.binding.tvChildCategoryTitle.setText(this.currentCategory.categoryLevel == 0 ? R.string.first_category : R.string.child_type);
    }

    // Hides the add button once the current level holds its maximum number of categories
    private void updateAddButtonVisibility() {
        Category category = this.currentCategory;
        // Limits are 500 children at level 0 and 100 at levels 1 and 2: a level 1 screen with 100
        // children hides the button, and one with 99 shows it. INVISIBLE keeps the button's space,
        // and level 3 has no limit here.
        if ((category.categoryLevel != 0 || this.childCategories.size() < 500) && ((category.categoryLevel != 1 || this.childCategories.size() < 100) && (category.categoryLevel != 2 || this.childCategories.size() < 100))) {
            this.binding.topBar.getRightRelativeLayout().setVisibility(View.VISIBLE);
        } else {
            this.binding.topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
        }
    }

    private void setupRecyclerView() {
        this.adapter = new ProductCategoryAdapter(this.hostActivity, this.childCategories);
        this.binding.rvGoodsCategory.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        this.binding.rvGoodsCategory.setHasFixedSize(true);
        this.binding.rvGoodsCategory.setItemAnimator(new DefaultItemAnimator());
        this.binding.rvGoodsCategory.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // This activity is the swipe menu creator and the menu click, item click, drag move and
        // drag state listener; a long press starts a drag.
        this.binding.rvGoodsCategory.setSwipeMenuCreator(this);
        this.binding.rvGoodsCategory.setOnItemMenuClickListener(this);
        this.binding.rvGoodsCategory.setOnItemClickListener(this);
        this.binding.rvGoodsCategory.setOnItemMoveListener(this);
        this.binding.rvGoodsCategory.setOnItemStateChangedListener(this);
        this.binding.rvGoodsCategory.setLongPressDragEnabled(true);
        this.binding.rvGoodsCategory.setAdapter(this.adapter);
    }

    @Override
    protected void onRelease() {
        Handler handler = this.handler;
        if (handler != null) {
            // Drops a pending keyboard runnable so it cannot reach a dialog after release.
            handler.removeCallbacks(this.hiddenRunnable);
        }
        super.onRelease();
    }

    @Override
    protected ProductCategoryPresenter createPresenter() {
        return new ProductCategoryPresenter();
    }

    /**
     * Confirm dialog with only a title; the right button passes the category to
     * presenter.confirmCategory, and the left button does nothing here.
     */
    public void showDeleteConfirmDialog(String title, final Category category) {
        TwoButtonDialog create = new TwoButtonDialog.Builder().setTitle(title).create(this.hostActivity);
        create.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                ProductCategoryActivity.this.presenter.confirmCategory(category);
            }
        });
        create.show();
    }

    public void refreshCategories() {
        this.presenter.loadCategories(this.currentCategory.categoryId);
    }

    @Override
    protected void onPreInit() {
        // An absent extra means the root screen: a fresh category with level 0 and id 0 becomes
        // the parent, so loads and new children use parent id 0.
        if ((this.currentCategory = (Category) getIntent().getSerializableExtra("parent_category")) == null) {
            Category category = DataManager.getInstance().newCategory();
            this.currentCategory = category;
            category.categoryLevel = 0;
            category.categoryId = 0L;
        }
        this.childCategories = new ArrayList<>();
        // Main-looper handler, used only to post and remove hiddenRunnable.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onPostInit() {
        this.binding.topBar.getRightRelativeLayout().setOnClickListener(view -> onAddClick(view));
        this.binding.ivEdit.setOnClickListener(view -> onEditClick(view));
    }

    @Override
    protected void initData() {
        // The add button and child title stay hidden until onCategoriesLoaded calls
        // updateAddButtonVisibility and updateChildTitle.
        this.binding.topBar.getRightRelativeLayout().setVisibility(View.INVISIBLE);
        this.binding.tvChildCategoryTitle.setVisibility(View.GONE);
        setupRecyclerView();
        // Level 0 is the root list; levels 1 to 3 also show the parent row with its name; any
        // other level sets no title and loads nothing.
        int categoryLevel = this.currentCategory.categoryLevel;
        if (categoryLevel != 0) {
            if (categoryLevel == 1 || categoryLevel == 2 || categoryLevel == 3) {
                this.binding.topBar.setTitle(R.string.type_setting);
                this.binding.llParentCategory.setVisibility(View.VISIBLE);
                this.binding.tvCategoryName.setText(this.currentCategory.categoryName);
                Category category = this.currentCategory;
                // level 3 categories have no children to load
                if (category.categoryLevel != 3) {
                    this.presenter.loadCategories(category.categoryId);
                }
            }
        } else {
            this.binding.topBar.setTitle(R.string.goods_category);
            this.binding.llParentCategory.setVisibility(View.GONE);
            this.presenter.loadCategories(this.currentCategory.categoryId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Category category = this.currentCategory;
        // The request code is this screen's level, set in onItemClick. RESULT_OK from a child
        // screen means it changed something, so the list is reloaded.
        if (category.categoryLevel == requestCode && resultCode == RESULT_OK) {
            this.presenter.loadCategories(category.categoryId);
        }
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        // The right menu order matters: index 0 is edit and index 1 is delete, matching
        // menuPosition in the menu click handler. MATCH_PARENT height fills the row.
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dp_60);
        rightMenu.addMenuItem(new SwipeMenuItem(this.hostActivity)
                .setBackgroundColor(ContextCompat.getColor(this.hostActivity, R.color.color_FCB606))
                .setText(getString(R.string.edit)).setTextColor(Color.WHITE).setWidth(dimensionPixelSize)
                .setTextSize(17).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        rightMenu.addMenuItem(new SwipeMenuItem(this.hostActivity)
                .setBackgroundColor(ContextCompat.getColor(this.hostActivity, R.color.kpRed))
                .setText(getString(R.string.delete)).setTextColor(Color.WHITE).setTextSize(17)
                .setWidth(dimensionPixelSize).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens another instance of this screen for the tapped child, which reads it back from
        // parent_category in onPreInit.
        Intent intent = new Intent(this.hostActivity, ProductCategoryActivity.class);
        intent.putExtra("parent_category", (Serializable) this.childCategories.get(position));
        startActivityForResult(intent, this.currentCategory.categoryLevel);
    }

    @Override
    public void onItemDismiss(RecyclerView.ViewHolder holder) {
        // Removes the swiped row from the list, with positions offset by the header count; when a
        // header exists, adapter position 0 is never removed.
        int bindingAdapterPosition = holder.getBindingAdapterPosition();
        int position = bindingAdapterPosition - this.binding.rvGoodsCategory.getHeaderCount();
        if (this.binding.rvGoodsCategory.getHeaderCount() <= 0 || bindingAdapterPosition != 0) {
            this.childCategories.remove(position);
            this.adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        // Rows of different view types cannot trade places, so the move is refused.
        if (holder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // Adapter positions become list indexes by subtracting the header count.
        int fromPosition = holder.getBindingAdapterPosition()
                - this.binding.rvGoodsCategory.getHeaderCount();
        int toPosition = target.getBindingAdapterPosition()
                - this.binding.rvGoodsCategory.getHeaderCount();
        Collections.swap(this.childCategories, fromPosition, toPosition);
        this.adapter.notifyItemMoved(fromPosition, toPosition);
        // After the swap the entry at toPosition is the dragged one, so this is the sort value of
        // its old slot.
        int movedSort = this.childCategories.get(toPosition).categorySort;
        // Sort values stay with their positions, so they are shifted along the moved range
        if (fromPosition > toPosition) {
            // Dragging up one row: [A s0, B s1, C s2] with from 2 and to 1 swaps to [A, C, B];
            // movedSort is s2, C takes B's s1 and B gets s2, so the sorts still read s0, s1, s2
            // from top to bottom.
            while (toPosition < fromPosition) {
                Category category = this.childCategories.get(toPosition);
                toPosition++;
                category.categorySort = this.childCategories.get(toPosition).categorySort;
            }
            this.childCategories.get(fromPosition).categorySort = movedSort;
        } else {
            // Dragging down one row, from 0 to 1 on [A s0, B s1]: the swap gives [B, A], movedSort
            // is s0, A takes B's s1 and B gets s0.
            for (; toPosition > fromPosition; toPosition--) {
                this.childCategories.get(toPosition).categorySort = this.childCategories.get(toPosition - 1).categorySort;
            }
            this.childCategories.get(fromPosition).categorySort = movedSort;
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
        // State 2 is ItemTouchHelper's drag state and 0 its idle state; when the row returns to
        // idle, the current order with its shifted sort values is sent to the presenter.
        if (actionState == 2) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else if (actionState == 0) {
            ViewCompat.setBackground(holder.itemView, ContextCompat.getDrawable(this, R.color.white));
            this.presenter.sortCategories(this.childCategories);
        }
    }

    public void onCategoryAdded() {
        // Sets RESULT_OK so the parent screen reloads on return, then reloads this level instead
        // of inserting the new category locally.
        StatisticsUtils.onEvent("Set_ProductManagement_ClassifySubmit");
        setResult(RESULT_OK);
        this.presenter.loadCategories(this.currentCategory.categoryId);
    }

    public void onCategoryUpdated(Category category) {
        StatisticsUtils.onEvent("Set_ProductManagement_ClassifySubmit");
        // When editChild is true, a child row was renamed, so the entry with the same categoryId
        // is replaced and redrawn; no match leaves the list unchanged. When it is false, the
        // screen's own category was renamed, so the header and currentCategory change and
        // RESULT_OK makes the parent reload.
        if (this.editChild) {
            for (int i = 0; i < this.childCategories.size(); i++) {
                if (this.childCategories.get(i).categoryId == category.categoryId) {
                    this.childCategories.set(i, category);
                    this.adapter.notifyItemChanged(i);
                    break;
                }
            }
        } else {
            setResult(RESULT_OK);
            this.currentCategory = category;
            this.binding.tvCategoryName.setText(category.categoryName);
        }
        // Reset to the default so the next update again targets a child.
        this.editChild = true;
    }

    @Override
    protected ActivityGoodsCategoryBinding createBinding() {
        return ActivityGoodsCategoryBinding.inflate(getLayoutInflater());
    }

    public void onCategoryDeleted(Category category) {
        setResult(RESULT_OK);
        StatisticsUtils.onEvent("Set_ProductManagement_ClassifySubmit");
        // The lookup uses indexOf and so depends on Category's equals; a category not in the list
        // (-1) changes nothing, though RESULT_OK is already set.
        int indexOf = this.childCategories.indexOf(category);
        if (indexOf != -1) {
            this.childCategories.remove(indexOf);
            this.adapter.notifyItemRemoved(indexOf);
            // A delete can drop the count below a level limit, so the add button and title are
            // checked again.
            updateAddButtonVisibility();
            updateChildTitle();
        }
    }

    public void onCategoriesLoaded(List<Category> list) {
        // Cleared and refilled in place because the adapter holds this same list instance.
        this.childCategories.clear();
        this.childCategories.addAll(list);
        this.adapter.notifyDataSetChanged();
        updateChildTitle();
        updateAddButtonVisibility();
    }

    @Override
    public void onItemClick(SwipeMenuBridge bridge, int position) {
        bridge.closeMenu();
        int direction = bridge.getDirection();
        int menuPosition = bridge.getPosition();
        // -1 is the right-hand swipe menu
        if (direction == -1) {
            // Index 0 edits a child: addMode false and editChild true, so onCategoryUpdated
            // replaces the row.
            if (menuPosition == 0) {
                this.addMode = false;
                this.editChild = true;
                showEditDialog(getString(R.string.edit_type), getString(R.string.input_category_name),
                        this.childCategories.get(position).categoryName, this.childCategories.get(position));
            } else if (menuPosition == 1) {
                // A category below level 3 that still has children gets a hint instead of a delete
                // dialog; level 3 categories and childless ones go straight to the delete dialog.
                if (this.childCategories.get(position).categoryLevel < 3 && this.childCategories.get(position).childrenCount > 0) {
                    showMessage(getString(R.string.delete_category_hint));
                } else {
                    showDeleteDialog(this.childCategories.get(position));
                }
            }
        }
    }
}
