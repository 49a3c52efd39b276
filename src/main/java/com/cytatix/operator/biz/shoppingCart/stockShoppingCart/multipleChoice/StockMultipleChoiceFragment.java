/*
 * Lets the user select several stock-cart products and then delete them or set one quantity for
 * all of them in a single batch request. A child StockCommonFragment shows the list and reports
 * selections through an activity-scoped ChoiceCommonViewModel as a pair of a product map and an
 * integer count; the select-all checkbox is pushed back through the same view model. Category and
 * search changes reset the selection before the list is filtered. Both actions go through
 * submitChoices to the presenter, which calls back into reopenInputDialog, onSaveSucceed or
 * showError.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import app.model.CategoryView;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.ChoiceCommonViewModel;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.databinding.FragmentStockMultipleChoiceBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.DeviceProperties;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.InputDialog;
import com.cytatix.operator.widget.OneButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class StockMultipleChoiceFragment extends BaseMvpBindingFragment<FragmentStockMultipleChoiceBinding,
        StockMultipleChoicePresenter>
        implements CategoryView, View.OnClickListener {

    /**
     * Null means no category filter, and together with an empty searchContent it selects region 1
     * when everything is selected.
     */
    private Category category;
    private String searchContent;
    private StockCommonFragment commonFragment;
    /**
     * Map of the products reported by the view model, keyed by a long id; when select-all is
     * checked it holds the products to exclude.
     */
    private LongSparseArray<ProductExtend> selectedProducts;
    /**
     * Set only by the quantity dialog's confirm handler and sent with every submission that is not
     * the first change-number step, including deletes.
     */
    private double quantity;
    /**
     * Must be set through setRefreshing before initData runs to reach the child fragment.
     */
    private boolean enabled;
    private ChoiceCommonViewModel viewModel;



    @Override
    protected FragmentStockMultipleChoiceBinding createBinding(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return FragmentStockMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        // Scoped to the activity, so the child fragment can share the same instance and exchange
        // selection state through it.
        viewModel = new ViewModelProvider(requireActivity()).get(ChoiceCommonViewModel.class);
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.llAllSelect, binding.tvDel, binding.tvChangeNum);
        binding.cbAllSelect.setOnCheckedChangeListener(this::onAllSelectChanged);
        viewModel.getPairData().observe(this, this::onSelectionChanged);
        // commonFragment is assigned in initData, so this call depends on initData having run
        // first.
        commonFragment.setCommonListener(new StockCommonFragment.OnCommonListener() {
            @Override
            public void onDataLoaded(List<ProductExtend> productExtends) {
                updateEmptyView(productExtends);
            }
        });
    }

    @Override
    protected void initData() {
        commonFragment = new StockCommonFragment();
        commonFragment.setMultiSelect(true);
        commonFragment.setNeedRefresh(enabled);
        KpActivityManager.showFragment(getChildFragmentManager(), commonFragment, R.id.fragment_container);
    }

    private void onAllSelectChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.setBoolData(isChecked);
    }

    private void onSelectionChanged(Pair<LongSparseArray<ProductExtend>, Integer> pair) {
        if (pair == null) {
            return;
        }
        int selectProductCount;
        if (binding.cbAllSelect.isChecked()) {
            // With select-all on, the map lists exclusions, so the count is the total minus them:
            // 10 products with 3 in the map shows 7.
            selectProductCount = pair.second - pair.first.size();
        } else {
            selectProductCount = pair.first.size();
        }
        binding.tvSelectCount.setText(String.valueOf(selectProductCount));
        selectedProducts = pair.first;
    }

    private void updateEmptyView(List<ProductExtend> items) {
        // The bottom action bar is shown only while the list has items; otherwise the empty view
        // replaces it.
        if (items != null && items.size() > 0) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Category getCategory() {
        return category;
    }

    @Override
    public void setCategory(Category category) {
        resetSelection();
        this.category = category;
        // The selection is reset before the filter changes, so no ids from the previous list are
        // carried into the next submission.
        commonFragment.filterByCategory(category);
    }

    @Override
    public void showCategories(List<Category> categories) {

    }

    @Override
    public void search(String searchContent) {
        resetSelection();
        this.searchContent = searchContent;
        commonFragment.searchProduct(searchContent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_all_select) {
            // Toggling fires onAllSelectChanged, which passes the new state to the view model.
            binding.cbAllSelect.toggle();
            return;
        }

        // Delete and change-number are ignored when nothing is selected and select-all is off.
        if (!binding.cbAllSelect.isChecked() && (selectedProducts == null || selectedProducts.size() == 0)) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_change_num:
                // The change-number button first submits with no quantity; when that succeeds the
                // presenter calls reopenInputDialog, and its confirm submits again with the
                // entered quantity.
                submitChoices(2, true);
                break;
            case R.id.tv_del:
                ChooseDialog.createBuilder(getContext())
                        .setMessageRes(R.string.del_choose_stock_product)
                        .setRightText(getString(R.string.delete))
                        .setRightListener(this::onDeleteConfirmed).buildAndShow();
                break;
            default:
                break;
        }
    }

    private void onDeleteConfirmed(Dialog dialog) {
        submitChoices(1, false);
    }

    /**
     * Region is 0 for an explicit selection, 1 for select-all with no search text and no category,
     * and 2 for select-all under a filter. Each selected product's stockOrderProductId goes into
     * excludeIds under select-all and into ids otherwise. With select-all on, search "" and no
     * category, region is 1 and every map entry is excluded.
     */
    private void submitChoices(int operateType, boolean isShowDialog) {
        ArrayList<Long> excludeIds = new ArrayList<>();
        ArrayList<Long> ids = new ArrayList<>();
        int region = 0;
        if (binding.cbAllSelect.isChecked()) {
            if (TextUtils.isEmpty(searchContent) && category == null) {
                region = 1;
            } else {
                region = 2;
            }
        }
        int size = selectedProducts.size();
        for (int i = 0; i < size; i++) {
            if (binding.cbAllSelect.isChecked()) {
                excludeIds.add(selectedProducts.valueAt(i).stockOrderProduct.stockOrderProductId);
            } else {
                ids.add(selectedProducts.valueAt(i).stockOrderProduct.stockOrderProductId);
            }
        }
        // Passing null quantity is what makes the presenter reopen the input dialog instead of
        // finishing.
        if (isShowDialog) {
            presenter.submitStockChoices(operateType, region, excludeIds, ids, null, searchContent, category);
        } else {
            presenter.submitStockChoices(operateType, region, excludeIds, ids, quantity, searchContent, category);
        }
    }

    private void resetSelection() {
        // Unchecking the box already notifies the view model through its listener, so the view
        // model is set directly only when the box is off, and it gets false once in either case.
        if (binding.cbAllSelect.isChecked()) {
            binding.cbAllSelect.setChecked(false);
        } else {
            viewModel.setBoolData(false);
        }
    }

    public void reopenInputDialog() {
        showQuantityInputDialog();
    }

    @Override
    public void setRefreshing(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 显示设置库存数量的dialog
     */
    public void showQuantityInputDialog() {
        InputDialog input = InputDialog.builder(getContext())
                .setTitleRes(R.string.change_number)
                .setHintRes(R.string.input_stock_quantity)
                .setValidator((text) -> TextUtils.isEmpty(text) || NumberUtils.parseDouble(text) == 0.0)
                .setInputListener(StockMultipleChoiceFragment.this::showQuantityEmptyError)
                .setConfirmListener((dialog, numString) -> {
                    quantity = Double.parseDouble(numString);
                    dialog.dismiss();
                    submitChoices(2, false);
                })
                .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .setShowKeyboard(!DeviceProperties.DeviceChecks.isKnownPosDevice()).build();
        EditTextUtils.setDecimalFilter(input.getEditText(), 8, quantityDecimals);
        if (DeviceProperties.DeviceChecks.isKnownPosDevice()) {
            EditTextUtils.disableSoftInput(input.getEditText());
        }
        input.show();
    }

    public void showError(String msg) {
        OneButtonDialog.Builder builder = new OneButtonDialog.Builder();
        builder.setTitle(msg)
                .create(getActivity())
                .show();
    }

    /**
     * 设置数量为空时的错误提示
     */
    private void showQuantityEmptyError(String dialog) {
        showToastResId(R.string.plz_input_stock_num);
    }

    public void onSaveSucceed() {
        showToastResId(R.string.save_succeed);
        // The result is set before the back press, so the hosting activity delivers RESULT_OK to
        // whoever started it.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().onBackPressed();

    }

    @Override
    public void clear() {
        // Searching for "" also resets the selection and leaves searchContent empty.
        search("");
    }

    @Override
    protected StockMultipleChoicePresenter createPresenter() {
        return new StockMultipleChoicePresenter();
    }

}
