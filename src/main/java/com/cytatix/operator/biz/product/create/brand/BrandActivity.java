/*
 * Lets the user pick, add or delete a product brand and returns the chosen name in the "brand"
 * extra with RESULT_OK. allBrands holds the last list from BrandPresenter. filteredBrands is the
 * adapter's backing list and is rebuilt in place from the search text. The presenter drives the
 * screen through showBrands, confirmDelete, onBrandDeleted, returnBrand and onLoadFailed. Back and
 * a row tap both finish through finishWithSelection.
 */
package com.cytatix.operator.biz.product.create.brand;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.ProAttrConstAdapter;
import com.cytatix.operator.databinding.ActivityBrandBinding;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.widget.EditAndChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BrandActivity extends BrandActivityBase {

    /**
     * Brand name passed in by the caller and preselected on the first load.
     */
    private String initialBrand;
    private ProAttrConstAdapter adapter;
    /**
     * Null means no brand is chosen; finishWithSelection then returns an empty string.
     */
    private ProAttrConstEntity selectedBrand;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled, never
     * replaced.
     */
    private List<ProAttrConstEntity> filteredBrands;
    private List<ProAttrConstEntity> allBrands;

    /**
     * Injected presenter, handed to the base class through createPresenter.
     */
    @Inject
    BrandPresenter brandPresenter;

    @Override
    public void onBackPressed() {
        // Back returns the current selection with RESULT_OK instead of cancelling.
        finishWithSelection();
    }

    @Override
    protected ActivityBrandBinding createBinding() {
        return ActivityBrandBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BrandPresenter createPresenter() {
        return brandPresenter;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        initialBrand = getIntent().getStringExtra("brand");
        filteredBrands = new ArrayList<>();
        allBrands = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();

        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
        binding.cetSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                filterBrands();
            }
        });

        // adapter is assigned in initData, so it must already exist when this runs.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    public static Intent newIntent(Context context, String brand) {
        Intent intent = new Intent(context, BrandActivity.class);
        intent.putExtra("brand", brand);
        return intent;
    }

    private void filterBrands() {
        filteredBrands.clear();
        String brand = binding.cetSearch.getText().toString().trim();
        if (TextUtils.isEmpty(brand)) {
            // An empty query shows every loaded brand.
            filteredBrands.addAll(allBrands);
        } else {
            // Case-sensitive substring match: "Ni" matches "Nike" but not "nike".
            allBrands.stream().forEach(entity -> this.matchBrand(brand, entity));
        }
        // The adapter's list was changed in place, so it has to be told to redraw.
        adapter.notifyDataSetChanged();
    }

    private void matchBrand(String brand, ProAttrConstEntity entity) {
        if (entity.attrConstValue.contains(brand)) {
            filteredBrands.add(entity);
        }
    }

    @Override
    protected void initData() {
        // The adapter shares filteredBrands, so filterBrands updates it without a new adapter.
        adapter = new ProAttrConstAdapter(R.layout.item_of_pro_attr_const, filteredBrands);
        binding.rvBrand.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvBrand.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false));
        binding.rvBrand.setAdapter(adapter);
        // Loading runs asynchronously; the list arrives later in showBrands.
        presenter.loadBrands();
    }

    private void onAddClick(View view) {
        showAddDialog();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the filtered list the adapter shows, not allBrands.
        ProAttrConstEntity brand = filteredBrands.get(position);
        final ProAttrConstEntity entity = brand;
        int id = view.getId();
        // Tapping the row selects the brand and finishes. The delete button lets the presenter
        // check first.
        if (id != R.id.ll_root) {
            if (id == R.id.tv_delete) {
                presenter.checkAndDeleteBrand(entity);
            }
        } else {
            selectedBrand = entity;
            finishWithSelection();
        }
    }

    /**
     * returnResult comes from the dialog. When true, the presenter returns the new name and closes
     * the screen; when false, it reloads the list.
     */
    private void addBrand(String brandName, boolean returnResult) {
        presenter.saveBrand(brandName, returnResult);
    }

    private void finishWithSelection() {
        Intent intent = new Intent();
        // Returns an empty string when nothing is selected.
        intent.putExtra("brand", selectedBrand == null ? "" : selectedBrand.attrConstValue);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showAddDialog() {
        EditAndChooseDialog dialog = new EditAndChooseDialog(hostActivity, getString(R.string.add_brand),
                getString(R.string.input_brand_hint), "", getString(R.string.choose_this_brand));
        dialog.setOnConfirmListener(this::addBrand);
        dialog.show();
    }

    /**
     * Called by the presenter when a delete needs the user's confirmation; the left button
     * triggers nothing here.
     */
    public void confirmDelete(final ProAttrConstEntity entity) {

        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.delete_brand_hint))
                .create(hostActivity);
        twoButtonDialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                presenter.deleteBrand(entity);
            }
        });
        twoButtonDialog.show();
    }

    public void onBrandDeleted(final ProAttrConstEntity entity) {
        // Brands are compared by id. Clearing the selection keeps a deleted brand from being
        // returned.
        if (selectedBrand != null && selectedBrand.attrConstId == entity.attrConstId) {
            selectedBrand = null;
            adapter.setSelect(null);
        }
    }

    /**
     * Used after saving with returnResult, and returns the typed name regardless of the selection.
     */
    public void returnBrand(String brand) {
        Intent intent = new Intent();
        intent.putExtra("brand", brand);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Finishes without calling setResult, so the caller gets RESULT_CANCELED.
     */
    public void onLoadFailed() {
        finish();
    }

    public void showBrands(List<ProAttrConstEntity> list) {
        // preselect the brand passed in, only on the first load
        if (!TextUtils.isEmpty(initialBrand)) {
            // Every matching entry is selected in turn, so with duplicate names the last one wins.
            list.stream().forEach(this::selectIfMatches);
            initialBrand = "";
        }
        // allBrands is refilled in place, then filterBrands reapplies the current search text.
        allBrands.clear();
        allBrands.addAll(list);
        filterBrands();
    }

    private void selectIfMatches(ProAttrConstEntity entity) {
        if (entity.attrConstValue.equals(initialBrand)) {
            selectedBrand = entity;
            adapter.setSelect(entity);
        }
    }
}
