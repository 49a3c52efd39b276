/*
 * Batch label printing screen: hosts a product list fragment whose rows are drawn by
 * BatchPrintLabelAdapter, and keeps the map from product id to selected ProductLabel. onStart
 * builds the page request and adapter on first start and needs the list fragment created in
 * initData. Search, filter changes and select-all clear or fill the map, and spec products come
 * back from BatchPrintLabelActivity through onActivityResult, which replaces their entry. Printing
 * flattens the map into one label per plain product or per SKU with a quantity and hands it, with
 * the summed count, to the presenter.
 */
package com.cytatix.operator.biz.print.label.batchPrintLabel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.print.label.BatchUpdateLabelDialog;
import com.cytatix.operator.biz.print.label.LabelPrintService;
import com.cytatix.operator.biz.print.label.PrintJobCache;
import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.databinding.FragmentBatchPrintLabelBinding;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.floatwindow.FloatWindowManager;
import app.model.CategoryView;

public class BatchPrintLabelFragment extends HiltBatchPrintLabelFragment implements PrintLabelView, CategoryView {

    @Inject
    BatchPrintLabelPresenter presenter;

    /**
     * An entry means the product is selected; the adapter adds and removes entries as quantities
     * are typed.
     */
    private final LongSparseArray selectedLabels = new LongSparseArray<ProductLabel>();
    /**
     * Null until the first onStart, which uses it as a once-only guard; every later search reuses
     * the same request.
     */
    private ProductPageRequest productPageRequest;
    private ProductListFragment productListFragment;
    private BatchPrintLabelAdapter adapter;
    /**
     * Read from the activity's "combo" extra and copied into the page request.
     */
    public int combineType;

    @Override
    protected PrintLabelPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void onPreInit() {
        combineType = getActivity().getIntent().getIntExtra("combo", 0);
    }

    @Override
    protected void onPostInit() {
        productListFragment.setStateListener(new ProductListFragment.StateListener() {
            @Override
            public void onDataLoaded() {
            }

            @Override
            public void onFilterChanged(int newFilter) {
                // 取消全选
                binding.cbAllSelect.setChecked(false);
                selectAll(false);
            }

        });
        // A row click toggles the checkbox, whose listener calls selectAll, so both paths share
        // one handler.
        binding.llAllSelect.setOnClickListener(this::onSelectAllRowClicked);
        binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChecked);
        binding.tvVolumeSet.setOnClickListener(this::onVolumeSetClicked);
        binding.tvPrint.setOnClickListener(this::onPrintClicked);
    }

    @Override
    protected void initData() {
        productListFragment = new ProductListFragment();
        productListFragment.initKeyboardListener();
        KpActivityManager.showFragment(getChildFragmentManager(), productListFragment, R.id.fragment_container);
    }

    @Override
    public void showEmpty() {
        // Ignore
    }

    @Override
    public void showProduct(Product productDetail) {
        // Ignore
    }

    @Override
    public void close() {
        // Ignore
    }

    @Override
    public void clear() {
        search("");
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Ignore
    }

    private void onSelectAllRowClicked(View view) {
        binding.cbAllSelect.toggle();
    }

    private void onSelectAllChecked(CompoundButton button, boolean checked) {
        selectAll(checked);
    }

    /**
     * 标签张数统一设置
     */
    private void onVolumeSetClicked(View v) {
        if (getSelectedCount() == 0) {
            showToastResId(R.string.choose_product);
            return;
        }

        // Counts the labels the dialog will affect: one per plain product, one per SKU detail for
        // spec products. Example: a plain product plus a spec label with three details gives 4.
        int totalCount = 0;
        for (int i = 0; i < selectedLabels.size(); ++i) {
            ProductLabel l = (ProductLabel) selectedLabels.valueAt(i);
            if (l.details.isEmpty()) {
                totalCount += 1;
            } else {
                totalCount += l.details.size();
            }
        }

        BatchUpdateLabelDialog dialog = new BatchUpdateLabelDialog(getActivity(), totalCount);
        dialog.setCallback(this::applyTimesToAll);
        dialog.showDialog();
    }

    private void applyTimesToAll(int times) {
        for (int i = 0; i < selectedLabels.size(); ++i) {
            ProductLabel label = (ProductLabel) selectedLabels.valueAt(i);
            // Labels with details, or flagged multiSpecBarcode, get the times written into every
            // detail and totalQty recomputed, so three details at 2 give totalQty 6, and a
            // multiSpecBarcode label without details ends with totalQty 0. Other labels only get
            // times.
            if (!label.details.isEmpty() || label.multiSpecBarcode) {
                label.totalQty = 0;
                for (OrderDetailSku d : label.details) {
                    d.quantity = times;
                    label.totalQty += times;
                }
            } else {
                label.times = times;
            }
        }
        // Rebinds every row so the quantity fields and spec totals show the new values.
        adapter.notifyDataSetChanged();
    }

    private void onPrintClicked(View view) {
        printSelected();
    }

    /**
     * Checking adds a fresh label for each loaded row that is not already selected, keeping
     * existing edits; unchecking drops every entry.
     */
    public void selectAll(boolean checked) {
        if (checked) {
            for (ProductExtend ext : adapter.getData()) {
                ProductLabel selected = (ProductLabel) selectedLabels.get(ext.product.productId);
                if (selected == null) {
                    ProductLabel l = ProductLabel.createProductLabel(ext.product, 0);
                    selectedLabels.put(ext.product.productId, l);
                }
            }
        } else {
            selectedLabels.clear();
        }

        adapter.notifyDataSetChanged();
        updateSelectCount();
    }

    /**
     * Number of selected products, not the number of labels that will print.
     */
    public int getSelectedCount() {
        return selectedLabels.size();
    }

    public void updateSelectCount() {
        binding.tvSelectCount.setText(String.valueOf(getSelectedCount()));
    }

    /**
     * Copies each search key into the request; a null list leaves an empty key list.
     */
    @Override
    public void showCategories(List categoryList) {
        List<String> list = new ArrayList<>();
        if (categoryList != null) {
            for (ProductSearchCategoryList.ProductSearchKey key : (List<ProductSearchCategoryList.ProductSearchKey>) categoryList) {
                list.add(key.searchKey);
            }
        }

        productPageRequest.searchKey = list;
    }

    /**
     * Any new search drops the whole selection and unchecks select-all.
     */
    @Override
    public void search(String filter) {
        selectedLabels.clear();
        updateSelectCount();

        productPageRequest.searchText = filter;
        productListFragment.onSearch(productPageRequest);

        binding.cbAllSelect.setChecked(false);
    }

    /**
     * Toggles the row's entry in the map, so a second click discards any quantity typed for it.
     */
    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        ProductExtend ext = this.adapter.getItem(position);
        if (ext != null) {
            ProductLabel selected = (ProductLabel) selectedLabels.get(ext.product.productId);
            if (selected != null) {
                selectedLabels.remove(ext.product.productId);
            } else {
                ProductLabel l = ProductLabel.createProductLabel(ext.product, 0);
                selectedLabels.put(ext.product.productId, l);
            }

            this.adapter.notifyItemChanged(position);
            updateSelectCount();
        }
    }

    /**
     * Plain labels with times 0 and SKU details with quantity 0 are left out; each non-zero detail
     * becomes a new label with the SKU id, product id, truncated quantity and unit index. Example:
     * a plain label with times 2 plus a spec label with details 3 and 0 give two labels and a
     * count of 5.
     */
    private void printSelected() {
        List<ProductLabel> labels = new ArrayList<>();
        int totalCount = 0;
        for (int i = 0; i < selectedLabels.size(); ++i) {
            ProductLabel label = (ProductLabel) selectedLabels.valueAt(i);
            if (label.details.isEmpty()) {
                if (label.times != 0) {
                    labels.add(label);
                    totalCount += label.times;
                }
            } else {
                for (OrderDetailSku d : label.details) {
                    if (d.quantity != 0) {
                        ProductLabel l = new ProductLabel();
                        l.skuId = d.skuId;
                        l.productId = label.productId;
                        l.times = (int) d.quantity;
                        l.unitIndex = label.unitIndex;
                        labels.add(l);
                        totalCount += l.times;
                    }
                }
            }
        }

        // Called even when nothing qualifies, with an empty list and a count of 0.
        presenter.printLabels(labels, totalCount);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned label replaces any earlier entry for its product whatever the request code;
        // a return without data changes nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            byte[] buf = data.getByteArrayExtra("product_label_data");
            ProductLabel label = (ProductLabel) SerializeUtils.deserialize(buf);
            if (label != null) {
                selectedLabels.put(label.productId, label);
                adapter.notifyDataSetChanged();
                updateSelectCount();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Builds the request and adapter only once, so restarting the fragment keeps the selection
        // and list.
        if (productPageRequest == null) {
            productPageRequest = createRequest();
            productPageRequest.combineType = combineType;

            adapter = new BatchPrintLabelAdapter(R.layout.adapter_batch_print_label, selectedLabels, this);
            adapter.setOnItemChildClickListener(this::onItemChildClicked);

            productListFragment.setAdapter(adapter, false);
            productListFragment.loadData(productPageRequest);
        }
    }

    private ProductPageRequest createRequest() {
        ProductPageRequest request = new ProductPageRequest();
        request.enableSearch = true;

        return request;
    }

    @Override
    public void setCategory(Category category) {
        // Ignore
    }

    @Override
    public Category getCategory() {
        return null;
    }

    @Override
    protected FragmentBatchPrintLabelBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentBatchPrintLabelBinding.inflate(getLayoutInflater());
    }

    @Override
    public void printLabels(List labels, boolean batchPrint) {
        // Same permission gate as the activity's printLabels; requireContext means the fragment
        // must still be attached when the service starts.
        boolean needPermission = batchPrint;
        boolean hasPermission = !needPermission || FloatWindowManager.getInstance().checkAndRequestPermission(getContext(), BatchPrintLabelFragment::ignoreResult);
        if (hasPermission) {
            Intent intent = new Intent(getContext(), LabelPrintService.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("customType", batchPrint);
            bundle.putInt("handle_type", 1);
            bundle.putLong("print_info_key", PrintJobCache.getInstance().cacheList(labels));
            intent.putExtras(bundle);

            requireContext().startService(intent);
        }
    }

    /**
     * Permission callback that ignores its outcome, so a missing permission only ends this print
     * attempt.
     */
    private static void ignoreResult(boolean result) {
        ;
    }
}
