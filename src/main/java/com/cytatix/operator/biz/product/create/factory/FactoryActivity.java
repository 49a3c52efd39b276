/*
 * Lets the user pick, search, add and delete factory entries loaded through FactoryPresenter, then
 * returns the chosen value to the caller. The caller passes the current value in the "factory"
 * extra, and the first load marks any matching entry as selected. The presenter calls back into
 * the public methods here with loaded data, delete prompts, errors and saved names. allFactories
 * holds the full loaded list; displayedFactories backs the adapter and is refilled from it by
 * filterFactories whenever the data or the search text changes. Back, a row tap and a save made
 * with the dialog's flag finish with RESULT_OK and a "factory" extra; a load error finishes
 * without a result.
 */
package com.cytatix.operator.biz.product.create.factory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.product.create.ProAttrConstAdapter;
import com.cytatix.operator.databinding.ActivityFactoryBinding;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.widget.EditAndChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FactoryActivity extends InjectableBaseActivity {

    @Inject
    FactoryPresenter presenter;
    /**
     * Built in initData over displayedFactories, so it must exist before onPostInit attaches the
     * item-child listener.
     */
    private ProAttrConstAdapter factoryAdapter;
    private String factoryName;
    private List<ProAttrConstEntity> displayedFactories;
    private List<ProAttrConstEntity> allFactories;
    /**
     * Entry reported by returnSelection; null makes it report an empty string.
     */
    private ProAttrConstEntity selectedFactory;

    /**
     * Builds the launch intent; factory is the value to preselect, read back into factoryName in
     * onPreInit.
     */
    public static Intent createIntent(Context context, String factory) {
        Intent intent = new Intent(context, FactoryActivity.class);
        intent.putExtra("factory", factory);
        return intent;
    }

    /**
     * Refills displayedFactories in place because the adapter was built over that same list. The
     * trimmed search text is matched as a case-sensitive substring of attrConstValue: "ab" keeps
     * "cab" but not "AB1". Blank text shows every entry.
     */
    private void filterFactories() {
        displayedFactories.clear();
        String keyword = binding.cetSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            displayedFactories.addAll(allFactories);
        } else {
            allFactories.stream().forEach(factory -> {
                if (factory.attrConstValue.contains(keyword)) {
                    displayedFactories.add(factory);
                }
            });
        }
        factoryAdapter.notifyDataSetChanged();
    }

    private void onAddClicked(View view) {
        showAddDialog();
    }

    /**
     * position indexes displayedFactories, so it refers to the filtered list, not allFactories. A
     * row tap returns that entry at once; the delete view starts the presenter's deletability
     * check.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ProAttrConstEntity factory = displayedFactories.get(position);
        int id = view.getId();
        if (id == R.id.ll_root) {
            selectedFactory = factory;
            returnSelection();
        } else if (id == R.id.tv_delete) {
            presenter.deleteFactory(factory);
        }
    }

    /**
     * Receives the entered name and a flag from the dialog's confirm callback. With the flag set,
     * the presenter finishes this screen with the new name; otherwise it reloads the list.
     */
    private void addFactory(String factory, boolean fromPostProcess) {
        presenter.saveFactory(factory, fromPostProcess);
    }

    private void returnSelection() {
        Intent intent = new Intent();
        // Empty string when nothing is selected, for example after the selected entry was deleted.
        intent.putExtra("factory", selectedFactory == null ? "" : selectedFactory.attrConstValue);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showAddDialog() {
        EditAndChooseDialog dialog = new EditAndChooseDialog(hostActivity,
                getString(R.string.add_factory),
                getString(R.string.input_factory_hint),
                "",
                getString(R.string.choose_this_factory));
        dialog.setOnConfirmListener(this::addFactory);
        dialog.show();
    }

    @Override
    protected ActivityFactoryBinding createBinding() {
        return ActivityFactoryBinding.inflate(getLayoutInflater());
    }

    @Override
    protected FactoryPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        factoryName = getIntent().getStringExtra("factory");
        allFactories = new ArrayList<>();
        displayedFactories = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddClicked);
        binding.cetSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                filterFactories();
            }
        });
        factoryAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    @Override
    protected void initData() {
        factoryAdapter = new ProAttrConstAdapter(R.layout.item_of_pro_attr_const, displayedFactories);
        binding.rvBrand.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvBrand.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false));
        binding.rvBrand.setAdapter(factoryAdapter);
        presenter.loadFactories();
    }

    /**
     * Preselection runs only on the first load that carries a name. factoryName is then cleared,
     * so reloads after an add or delete keep the current selection. If several entries share the
     * name, the last one wins because each match overwrites selectedFactory. The new list replaces
     * allFactories before refiltering, so the current search text still applies.
     */
    public void onFactoriesLoaded(List<ProAttrConstEntity> loadedFactories) {
        if (!TextUtils.isEmpty(factoryName)) {
            loadedFactories.stream().forEach(this::selectIfSameValue);
            factoryName = "";
        }
        allFactories.clear();
        allFactories.addAll(loadedFactories);
        filterFactories();
    }

    private void selectIfSameValue(ProAttrConstEntity factory) {
        if (factory.attrConstValue.equals(factoryName)) {
            selectedFactory = factory;
            factoryAdapter.setSelect(factory);
        }
    }

    /**
     * Finishes without setting a result, so the caller gets no "factory" extra.
     */
    public void closeOnError() {
        finish();
    }

    /**
     * Returns the name as it was typed, not an entry from the list.
     */
    public void returnFactory(String factory) {
        Intent intent = new Intent();
        intent.putExtra("factory", factory);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only the right button acts, calling removeFactory; the left button's handler is empty.
     */
    public void showDeleteConfirm(ProAttrConstEntity factory) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.delete_factory_hint))
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
                               @Override
                               public void onLeftClick(View view) {
                               }

                               @Override
                               public void onRightClick(View view) {
                                   presenter.removeFactory(factory);
                               }
                           }
        );
        dialog.show();
    }

    /**
     * Called after a successful delete so that a removed entry cannot be returned; entries are
     * matched by attrConstId.
     */
    public void removeSelectionIfDeleted(ProAttrConstEntity factory) {
        if (selectedFactory != null
                && selectedFactory.attrConstId == factory.attrConstId) {
            selectedFactory = null;
            factoryAdapter.setSelect(null);
        }
    }

    /**
     * Back does not cancel: it reports the current selection with RESULT_OK and does not call
     * super.
     */
    @Override
    public void onBackPressed() {
        returnSelection();
    }
}
