/*
 * Shows a full-height side dialog that lists filter rows in a RecyclerView through FilterAdapter,
 * with Clear and Confirm buttons and a tap-outside view that closes it. Items and the three
 * adapter listeners may be set before or after onCreate: each setter stores its value and forwards
 * it to the adapter if one exists, and onCreate hands over whatever was stored. Clear resets every
 * row by its type and calls onClear; Confirm checks each range row and only when all pass gives
 * the list to onConfirm and closes. When DeviceChecks.isVendorBrand is false, ImmersionBar colours
 * the system bars white while the dialog is up and is torn down on dismiss.
 */
package com.cytatix.operator.widget.filter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.DualInputForm;
import app.model.Selectable;

import com.annimon.stream.Stream;
import com.gyf.immersionbar.ImmersionBar;
import com.cytatix.operator.biz.MainActivity;
import com.cytatix.operator.databinding.DialogFilterRightBinding;
import com.cytatix.operator.utils.DeviceProperties.DeviceChecks;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.RecyclerScroller;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.BaseDialog;
import com.paifa.operator.R;

import java.util.List;
import java.util.function.Consumer;

public class FilterRightDialog extends BaseDialog implements View.OnClickListener {
    private final DialogFilterRightBinding binding;

    private List items;
    private final Activity activity;
    /**
     * True while the loading indicator is shown; the first setItems call hides the indicator and
     * clears the flag.
     */
    private boolean loading;

    private FilterResultCallback resultCallback;
    private FilterAdapter.FilterItemSelectListener filterCallback;
    private FilterAdapter adapter;
    private FilterAdapter.PriceCompareListener priceCompareCallback;
    private FilterAdapter.SupplierSearchListener supplierSearchCallback;


    public FilterRightDialog(Activity activity) {
        this(activity, false);
    }

    public FilterRightDialog(Activity activity, boolean loading) {
        this(activity, R.style.RightDialog, loading);
    }

    /**
     * Only the style differs from the other constructors: RightDialogNoAmin is used instead of
     * RightDialog.
     */
    public FilterRightDialog(Activity activity, boolean loading, boolean noAnim) {
        this(activity, R.style.RightDialogNoAmin, loading);
    }

    public FilterRightDialog(Activity activity, int theme, boolean loading) {
        super(activity, theme);

        // Places the window at the end edge of the screen.
        getWindow().setGravity(Gravity.END);
        binding = DialogFilterRightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        this.activity = activity;
        this.loading = loading;

        binding.ivLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.view.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        if (!DeviceChecks.isVendorBrand()) {
            ImmersionBar.with(activity, this)
                    .navigationBarColor(R.color.white)
                    .statusBarColor(R.color.white)
                    .supportActionBar(false)
                    .statusBarDarkFont(true, 1f)
                    .init();
        }
        // On large screens the panel is sized by weight 4 inside its LinearLayout parent instead
        // of by its own width; the width must be 0 for the weight to decide the size.
        if (ScreenUtils2.isLargeScreen(activity)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llRoot.getLayoutParams();
            layoutParams.width = 0;
            layoutParams.weight = 4.0f;
            binding.llRoot.setLayoutParams(layoutParams);
        }
    }

    public void setItems(List items) {
        this.items = items;
        // Before onCreate there is no adapter yet; the stored list is handed to it when it is
        // created.
        if (adapter != null) {
            adapter.setNewData(items);
        }
        if (loading) {
            loading = false;
            binding.ivLoading.setVisibility(View.GONE);
        }
    }

    public void setResultCallback(FilterResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setFilterCallback(FilterAdapter.FilterItemSelectListener filterCallback) {
        this.filterCallback = filterCallback;
        if (adapter != null) {
            adapter.setOnFilterAdapterCallback(filterCallback);
        }
    }

    @Override
    public void dismiss() {
        if (!DeviceChecks.isVendorBrand()) {
            ImmersionBar.destroy(activity, this);
            // After this dialog's bar settings are destroyed, MainActivity applies its own status
            // bar look again.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).setupStatusBar();
            }
        }
        super.dismiss();
    }

    public void setPriceCompareCallback(FilterAdapter.PriceCompareListener priceCompareCallback) {
        this.priceCompareCallback = priceCompareCallback;
        if (adapter != null) {
            adapter.setOnFilterPriceCompareCallback(priceCompareCallback);
        }
    }

    public void setSupplierSearchCallback(FilterAdapter.SupplierSearchListener supplierSearchCallback) {
        this.supplierSearchCallback = supplierSearchCallback;
        if (adapter != null) {
            adapter.setOnSupplierSearchCallback(supplierSearchCallback);
        }
    }

    private void clearFilters() {
        if (items != null) {
            // resetItem casts each entry, so items must hold only FilterItem objects.
            Stream.of(items).forEach(item -> resetItem((FilterItem) item));
        }
        if (resultCallback != null) {
            resultCallback.onClear();
        }
        // Redraws all rows so the reset selections and cleared inputs show.
        adapter.notifyDataSetChanged();
    }

    /**
     * Fails only when both bounds are filled in and the start parses larger than the end; for
     * example "10" and "5" fail, while "" and "5" or "5" and "5" pass.
     */
    private boolean isRangeValid(String startRange, String endRange) {
        if (
                (!TextUtils.isEmpty(startRange) && !TextUtils.isEmpty(endRange)
                        && (NumberUtils.parseDouble(startRange) > NumberUtils.parseDouble(endRange)))
        ) {
            return false;
        }
        return true;
    }

    /**
     * Restores one row to its cleared state according to its type; a type other than 0 to 3 is
     * left untouched.
     */
    private static void resetItem(FilterItem item) {
        if (item.getType() == 0) {
            List children = item.getChildren();
            // A position of -1 or one at or past the end of children yields -1, meaning there is
            // no default option to restore; with 5 children and position 2 the result is 2.
            int selectPosition = children.size() > item.getPosition() ? item.getPosition() : -1;
            // A hidden row without a default keeps its current option selections.
            if (item.isVisible() || selectPosition != -1) {
                Stream.of(children).forEach(m -> deselectItem((Selectable) m));
            }

            // The default is selected after the deselect loop, so it is the one option left
            // selected.
            if (selectPosition != -1) {
                ((Selectable) children.get(item.getPosition())).setSelected(true);
            }
            // A selected row ends with all its options selected, overriding the single default.
            if (item.isSelected()) {
                children.forEach((Consumer<Selectable>) FilterRightDialog::selectItem);
            }
        } else if (item.getType() == 1) {
            DualInputForm dualInputForm = (DualInputForm) item.getChildren().get(0);
            dualInputForm.setContent1("");
            dualInputForm.setContent2("");
        } else if (item.getType() == 2) {
            item.setSupplier(null);
        } else if (item.getType() == 3) {
            item.setShowAll(false);
            // spanCount is set to -2 along with turning showAll off.
            item.setSpanCount(-2);
        }
    }

    private static void deselectItem(Selectable selectable) {
        selectable.setSelected(false);
    }

    private static void selectItem(Selectable selectable) {
        selectable.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view:
                dismiss();
                break;
            case R.id.tv_clear:
                clearFilters();
                break;
            case R.id.tv_confirm:
                if (items == null) {
                    break;
                }
                // Checks range rows in list order and stops at the first invalid one, which is
                // flagged to request focus and redrawn; the callback is not called and the dialog
                // stays open.
                for (int i = 0; i < items.size(); i++) {
                    FilterItem item = (FilterItem) items.get(i);
                    if (item.getItemType() == 1) {
                        DualInputForm dualInputForm = (DualInputForm) item.getChildren().get(0);
                        if (!isRangeValid(dualInputForm.getContent1(), dualInputForm.getContent2())) {
                            dualInputForm.setRequestFocus(true);
                            adapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                if (resultCallback != null) {
                    resultCallback.onConfirm(items);
                }
                // Closes after a valid confirm whether or not a result callback is set.
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is built with whatever items were set so far, possibly none, and then
        // receives any listeners registered before creation.
        adapter = new FilterAdapter(getContext(), items);
        if (filterCallback != null) {
            adapter.setOnFilterAdapterCallback(filterCallback);
        }

        if (supplierSearchCallback != null) {
            adapter.setOnSupplierSearchCallback(supplierSearchCallback);
        }

        if (priceCompareCallback != null) {
            adapter.setOnFilterPriceCompareCallback(priceCompareCallback);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        adapter.setRecycleViewViewLocationUtil(new RecyclerScroller(binding.recyclerView, true, activity));

        if (!DeviceChecks.isVendorBrand()) {
            // With ImmersionBar active, the title is pushed down by the status bar height, and the
            // bottom bar is raised by the navigation bar height when that bar sits at the bottom,
            // so neither is drawn under the system bars.
            int statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            layoutParams.setMargins(0, statusBarHeight, 0, 0);
            binding.tvTitle.setLayoutParams(layoutParams);

            if (ImmersionBar.isNavigationAtBottom(activity)) {
                LinearLayout.LayoutParams bottomLl = (LinearLayout.LayoutParams) binding.llBottom.getLayoutParams();
                bottomLl.setMargins(0, 0, 0, ImmersionBar.getNavigationBarHeight(activity));
                binding.llBottom.setLayoutParams(bottomLl);
            }
        }
    }

    @Override
    public void show() {
        setHeight(-1);
        super.show();
    }

    /**
     * onConfirm receives the whole item list after every range row has passed validation; onClear
     * is called after Clear has reset the rows.
     */
    public interface FilterResultCallback {
        void onConfirm(List<FilterItem> items);

        void onClear();
    }
}
