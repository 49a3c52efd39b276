/*
 * Builds a two-page column setup screen for a print template: the first page lists columns to
 * check and configure, and the second lists the chosen columns with their widths, which can be
 * reordered by long-press drag. Checking a column on the first page adds it to, or removes it
 * from, the width adapter. Tapping a column opens a bottom-sheet list chosen by the column's raw
 * mode, and the picked option is written to the selected element or to the PrintSettingHelper
 * singleton. The pager and the tab bar drive each other through listeners, and each page switch
 * refreshes the width list. The host calls saveColumns or isColumnsValid to collect the width
 * list, plus a cloned name column when names are combined, and pass it to the presenter.
 */
package com.cytatix.operator.biz.print.template.columnsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.biz.print.PrintElement;
import com.cytatix.operator.biz.print.template.PrintItemAdapter;
import com.cytatix.operator.biz.print.template.SpecificationTemplateActivity;
import com.cytatix.operator.databinding.FragmentColumnSettingBinding;
import com.cytatix.operator.entity.TabBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.print.Template;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.MyBottomSheetDialog;
import com.cytatix.operator.widget.SimpleBottomListDialog;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Desc: Column setting fragment
 */
public class ColumnSettingFragment extends HiltColumnSettingFragmentBase {
    /**
     * Page 0 list; its adapter's items are the source that onColumnChecked and the option dialogs
     * read and change.
     */
    private SwipeRecyclerView columnRecycler;
    /**
     * Page 1 list; drag reordering is enabled on it, and its move listener decides which drops are
     * accepted.
     */
    private SwipeRecyclerView widthRecycler;
    private PrintItemAdapter columnAdapter;
    private ColumnWidthAdapter widthAdapter;
    /**
     * Holds whichever option dialog was built last; each show* helper replaces it, and the
     * selection callbacks dismiss this same instance.
     */
    private SimpleBottomListDialog bottomDialog;
    /**
     * Set together with selectedColumn in onColumnClicked and read by every dialog callback to
     * rebind that one row.
     */
    private int selectedPosition;
    private PrintElement selectedColumn;
    /**
     * True when the template type is 16; the tab bar and pager then have only the choose page, and
     * the remaining-width label stays hidden.
     */
    private boolean widthOnly;
    /**
     * Options for the product dialog, rebuilt in onPreInit; each entry's columnType is what
     * onProductSelected stores.
     */
    private List<ColumnItem> columnItems = new ArrayList<>();
    /**
     * Both page views are inflated once in initData and handed out again by ColumnPagerAdapter
     * each time a page is instantiated.
     */
    private View choosePage;
    private View widthPage;

    /**
     * Injected field that createPresenter returns; initColumnList and initWidthList read it, so it
     * must be set before initData runs.
     */
    @Inject
    ColumnSettingPresenter presenter;

    /**
     * Fills columnItems before initData, so the list already exists when a dialog later needs it.
     */
    @Override
    public void onPreInit() {
        loadPrintItems();
    }

    /**
     * Order matters: both pages are inflated before the pager adapter is set and before
     * initColumnList and initWidthList call findViewById on them. The tab listeners registered by
     * initTabs use widthAdapter, which is only created later by initWidthList, but those listeners
     * fire only on later page events.
     */
    @Override
    public void initData() {
        widthOnly = PrintSettingHelper.getInstance().getTemplateType() == 16;
        // Inflated with no parent; ColumnPagerAdapter attaches each one to the pager's container
        // when its page is instantiated.
        choosePage = LayoutInflater.from(getContext()).inflate(R.layout.view_page_choose_column, null);
        widthPage = LayoutInflater.from(getContext()).inflate(R.layout.view_page_set_column_width, null);
        binding.viewPager.setAdapter(new ColumnPagerAdapter());

        initTabs();
        initColumnList();
        initWidthList();
    }

    @Override
    protected ColumnSettingPresenter createPresenter() {
        return presenter;
    }

    /**
     * Ignores the given inflater and container and inflates with the fragment's own inflater, so
     * the binding root is created without a parent.
     */
    @Override
    protected FragmentColumnSettingBinding createBinding(LayoutInflater inflater,
                                                         @Nullable ViewGroup container,
                                                         @Nullable Bundle savedInstanceState) {
        return FragmentColumnSettingBinding.inflate(getLayoutInflater());
    }

    /**
     * Name is always first, with type 210; brand, manufacturer, volume and weight follow only when
     * their attribute key is enabled. Example: with only brand and custom attribute 2 enabled, the
     * list is [name 210, brand 216, attr2 225].
     */
    private void loadPrintItems() {
        columnItems = new ArrayList<>();
        columnItems.add(new ColumnItem(getString(R.string.print_prod_name), 210));
        if (PrintSettingHelper.isAttrKeyEnabled("productBrand")) {
            columnItems.add(new ColumnItem(getString(R.string.brand), 216));
        }
        if (PrintSettingHelper.isAttrKeyEnabled("productManufacturer")) {
            columnItems.add(new ColumnItem(getString(R.string.manufacturer), 217));
        }

        // Volume (219) is added before weight (218), so the dialog follows the insertion order
        // here, not the type values.
        if (PrintSettingHelper.isAttrKeyEnabled("productVolume")) {
            columnItems.add(new ColumnItem(getString(R.string.volume), 219));
        }
        if (PrintSettingHelper.isAttrKeyEnabled("productWeight")) {
            columnItems.add(new ColumnItem(getString(R.string.weight), 218));
        }

        // Custom attributes 0 to 8 are labelled by their stored value. Index 0 maps to 215, and
        // each index from 1 maps to 220 + 5 × (index − 1); for example, index 3 gives 230 and
        // index 8 gives 255.
        if (PrintSettingHelper.isAttrEnabled(0)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(0), 215));
        }
        if (PrintSettingHelper.isAttrEnabled(1)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(1), 220));
        }
        if (PrintSettingHelper.isAttrEnabled(2)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(2), 225));
        }
        if (PrintSettingHelper.isAttrEnabled(3)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(3), 230));
        }
        if (PrintSettingHelper.isAttrEnabled(4)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(4), 235));
        }
        if (PrintSettingHelper.isAttrEnabled(5)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(5), 240));
        }
        if (PrintSettingHelper.isAttrEnabled(6)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(6), 245));
        }
        if (PrintSettingHelper.isAttrEnabled(7)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(7), 250));
        }
        if (PrintSettingHelper.isAttrEnabled(8)) {
            columnItems.add(new ColumnItem(PrintSettingHelper.getAttrValue(8), 255));
        }
    }

    /**
     * The tab count must match ColumnPagerAdapter.getCount; both derive from widthOnly, giving one
     * tab and page or two of each.
     */
    private void initTabs() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new TabBean(getString(R.string.choose_column)));
        if (!widthOnly) {
            tabs.add(new TabBean(getString(R.string.set_column_width)));
        }
        binding.tabLayout.setTabData(tabs);
        initTabListeners();
    }

    /**
     * Serves the two pre-inflated views. Each page's view object is also its key, which is why
     * isViewFromObject compares by identity.
     */
    class ColumnPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return widthOnly ? 1 : 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaching the view lets it be added again when the pager re-instantiates the page;
            // adding a view that still has a parent throws.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Position 0 is the choose page and any other position is the width page; with
            // widthOnly the count is 1, so only the choose page is ever asked for.
            if (position == 0) {
                container.addView(choosePage);
                return choosePage;
            } else {
                container.addView(widthPage);
                return widthPage;
            }
        }
    }

    /**
     * Loads columns from the presenter and routes check toggles to onColumnChecked and row taps to
     * onColumnClicked.
     */
    private void initColumnList() {
        columnRecycler = (SwipeRecyclerView) choosePage.findViewById(R.id.rv_set_column);
        columnAdapter = new PrintItemAdapter(this);
        columnAdapter.setData(presenter.loadColumns());
        columnRecycler.setAdapter(columnAdapter);
        columnRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        columnAdapter.setCheckListener((position, isChecked) -> onColumnChecked(position, isChecked));
        columnAdapter.setClickListener((position, e) -> onColumnClicked(position, e));
    }

    /**
     * Width rows come from presenter.buildColumnList(widthOnly); the adapter also gets widthOnly.
     * Long-press drag is enabled, and the move listener below decides which drops are allowed.
     */
    private void initWidthList() {
        widthAdapter = new ColumnWidthAdapter(this, widthOnly);
        widthAdapter.setData(presenter.buildColumnList(widthOnly));
        widthRecycler = (SwipeRecyclerView) widthPage.findViewById(R.id.rv_set_width);
        widthRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        widthRecycler.addItemDecoration(new ColumnItemDecoration(getActivity()));
        widthRecycler.setAdapter(widthAdapter);
        widthRecycler.setLongPressDragEnabled(true);

        OnItemMoveListener moveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder scrHolder, RecyclerView.ViewHolder targetHolder) {
                // Positions are read before any swap, so they refer to the list as it was when the
                // drag step began.
                int srcPosition = scrHolder.getAdapterPosition();
                int targetPosition = targetHolder.getAdapterPosition();

                // Rows of view type 1 can be neither moved nor targeted, and rows of type 2 cannot
                // be moved; returning false leaves both lists unchanged.
                if (scrHolder.getItemViewType() == 1 ||
                        targetHolder.getItemViewType() == 1 ||
                        scrHolder.getItemViewType() == 2) {
                    return false;
                }

                // A move within one view type is a plain swap in the backing list, followed by a
                // notify so the animation matches the data.
                if (scrHolder.getItemViewType() == targetHolder.getItemViewType()) {
                    Collections.swap(widthAdapter.getData(), srcPosition, targetPosition);
                    widthAdapter.notifyItemMoved(srcPosition, targetPosition);
                } else {
                    // A move across view types is allowed only when the logo field's underline
                    // flag is set.
                    if (!PrintSettingHelper.getInstance().getLogoField().isUnderline()) {
                        return false;
                    }

                    int delay = 0;
                    PrintElement element = widthAdapter.getData().get(srcPosition);
                    // For attribute-type elements, enabled becomes true unless the dragged row has
                    // view type 3. A type-3 row may only cross when merge is enabled, and the move
                    // then disables it. Example: a type-3 row with merge off returns false and
                    // nothing moves.
                    if (PrintSettingHelper.isAttrType(element.getRawMode())) {
                        boolean enabled = (scrHolder.getItemViewType() != 3);
                        if (enabled || widthAdapter.isMergeEnabled()) {
                            element.setEnabled(enabled);
                            delay = 200;
                        } else {
                            return false;
                        }
                    } else {
                        // A non-attribute element may only cross onto a target that is not
                        // enabled; the refresh then waits 500 ms instead of 200.
                        if (widthAdapter.getData().get(targetPosition).isEnabled()) {
                            return false;
                        }
                        delay = 500;
                    }

                    Collections.swap(widthAdapter.getData(), srcPosition, targetPosition);
                    widthAdapter.notifyItemMoved(srcPosition, targetPosition);

                    // The refresh is posted with the chosen delay rather than run inline, so the
                    // swap and notifyItemMoved take effect first. It is posted through
                    // columnRecycler, but it touches only widthAdapter.
                    columnRecycler.postDelayed(() -> refreshWidthList(), delay);
                }

                // True tells the drag helper the move was applied, so it keeps tracking the row at
                // its new place.
                return true;
            }

            private void refreshWidthList() {
                widthAdapter.refreshAll();
            }

            // Swipe dismissal is not handled; rows are removed only through onColumnChecked.
            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        };

        widthRecycler.setOnItemMoveListener(moveListener);
        // The width adapter reports the remaining width percentage, which updateRemainWidth shows
        // in the label.
        widthAdapter.setListener(i -> updateRemainWidth(i));
    }

    /**
     * Keeps the pager and tab bar in step in both directions. Tapping a tab sets the pager's item,
     * which can also fire onPageSelected, so one tap may refresh the width list twice. The
     * remaining-width label is shown only on page 1 when widthOnly is false.
     */
    private void initTabListeners() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
                widthAdapter.refreshAll();
                int visibility = (position != 0 && !widthOnly) ? View.VISIBLE : View.GONE;
                binding.tvRemainWidth.setVisibility(visibility);
            }
        });

        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                widthAdapter.refreshAll();
                int visibility = (position != 0 && !widthOnly) ? View.VISIBLE : View.GONE;
                binding.tvRemainWidth.setVisibility(visibility);
            }
        });
    }

    /**
     * Picks the dialog by raw mode, and each branch replaces bottomDialog before it is shown.
     * Example: 240 gives the align dialog, -1 the product dialog, and any value not listed, such
     * as 999, the font dialog.
     */
    private void showOptionDialog(int columnType) {
        if (columnType == 280) {
            int style = PrintSettingHelper.getInstance().getMediaSize();
            if (style == 4 || style == 3) {
                // For raw mode 280 on media size 3 or 4, when the launching intent's template_type
                // extra is 0, the spec template screen opens instead, and the early return skips
                // showing a dialog.
                if (requireActivity().getIntent().getIntExtra("template_type", -1) == 0) {
                    openSpecTemplate();
                    return;
                }
            }
            showSpecDialog();
        } else if (columnType == 320) {
            showDecimalDialog();
        } else if (columnType == -1) {
            showProductDialog();
        } else if (columnType == 311) {
            showCurrencyDialog();
        } else if (columnType == 335) {
            showUnitConvDialog();
        } else if (columnType == 210) {
            showCombineDialog();
        } else if (columnType == 305 || columnType == 306) {
            showUnitDialog();
        } else if (columnType == 220 || columnType == 225 || columnType == 230 || columnType == 235
                || columnType == 240 || columnType == 245 || columnType == 250 || columnType == 255) {
            showAlignDialog();
        } else {
            showFontDialog();
        }

        bottomDialog.show();
    }

    /**
     * The picked index (0 or 1) is stored on the selected column as a string by
     * onCurrencySelected.
     */
    private MyBottomSheetDialog showCurrencyDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        List<String> list = Arrays.asList(getString(R.string.currency_type1), getString(R.string.currency_type2));
        bottomDialog.setItems(list, (parent, view, position, id) -> {
            onCurrencySelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * The list order center, left, right must match the position switch in onAlignSelected.
     */
    private MyBottomSheetDialog showAlignDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        List<String> list = Arrays.asList(getString(R.string.center), getString(R.string.left), getString(R.string.right));
        bottomDialog.setItems(list, (parent, view, position, id) -> {
            onAlignSelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * Position 1 (bold) is the only choice that makes onFontSelected set bold to true.
     */
    private MyBottomSheetDialog showFontDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        List<Object> list = Arrays.asList(getString(R.string.regular_font), getString(R.string.bold_font));
        bottomDialog.setItems(list, (parent, view, position, id) -> {
            onFontSelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * Positions 0, 1 and 2 for the three percentage patterns are stored as the strings "0", "1"
     * and "2".
     */
    private MyBottomSheetDialog showDecimalDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        List<String> list = Arrays.asList("0%", "0.0%", "0.00%");
        bottomDialog.setItems(list, (parent, view, position, id) -> {
            onDecimalSelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * Shows columnItems directly; the picked entry's columnType, not its label, is what gets
     * stored.
     */
    private MyBottomSheetDialog showProductDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        bottomDialog.setItems(columnItems, (parent, view, position, id) -> {
            onProductSelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * Entries vary with media size: per-line is always present; sizes 3 and 4 add merge, plus
     * table when the template style is 0; size 2 adds only merge. onSpecSelected maps positions 0,
     * 1 and 2 to styles 1, 2 and 3, so style 3 is only reachable for sizes 3 or 4 with style 0.
     */
    private MyBottomSheetDialog showSpecDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        List<String> specs = new ArrayList<>();
        specs.add(getString(R.string.specs_per_line));
        int size = PrintSettingHelper.getInstance().getMediaSize();
        if (size == 4 || size == 3) {
            specs.add(getString(R.string.merge_specs));
            if (PrintSettingHelper.getInstance().getTemplateStyle() == 0) {
                specs.add(getString(R.string.table_specs));
            }
        } else if (size == 2) {
            specs.add(getString(R.string.merge_specs));
        }

        bottomDialog.setItems(specs, (parent, view, position, id) -> {
            onSpecSelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * Position 0 (not included) or 1 (included) is saved as a string by onCombineSelected.
     */
    private MyBottomSheetDialog showCombineDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        List<String> specs = Arrays.asList(getString(R.string.not_includes_product_combine),
                getString(R.string.includes_product_combine));
        bottomDialog.setItems(specs, (parent, view, position, id) -> {
            onCombineSelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * Same two-choice pattern as the combine dialog; onUnitSelected stores the index as a string.
     */
    private MyBottomSheetDialog showUnitDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        List<String> specs = Arrays.asList(getString(R.string.not_includes_product_unit),
                getString(R.string.includes_product_unit));
        bottomDialog.setItems(specs, (parent, view, position, id) -> {
            onUnitSelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * Two hint entries; onUnitConvSelected stores the picked index as a string.
     */
    private MyBottomSheetDialog showUnitConvDialog() {
        bottomDialog = new SimpleBottomListDialog(requireActivity());
        List<String> specs = Arrays.asList(getString(R.string.unit_conv_hint),
                getString(R.string.unit_conv_hint1));
        bottomDialog.setItems(specs, (parent, view, position, id) -> {
            onUnitConvSelected(parent, view, position, id);
        });
        return bottomDialog;
    }

    /**
     * The result goes to onSpecTemplateResult, which refreshes from the specs style now held by
     * PrintSettingHelper rather than reading the returned intent.
     */
    private void openSpecTemplate() {
        Intent intent = new Intent(getActivity(), SpecificationTemplateActivity.class);
        ActivityLauncher launcher = ActivityLauncher.forSupportActivity(getActivity());
        launcher.startActivityForResult(intent, (resultCode, data) -> onSpecTemplateResult(resultCode, data));
    }

    /**
     * Both adapters get fresh lists from the presenter, and then the full views are rebound; any
     * unsaved edits in either list are replaced.
     */
    public void refreshData() {
        columnAdapter.setData(presenter.loadColumns());
        widthAdapter.setData(presenter.buildColumnList(widthOnly));
        columnAdapter.notifyDataSetChanged();
        widthAdapter.notifyDataSetChanged();
    }

    /**
     * Passes the same list saveColumns would build to presenter.saveColumns, together with
     * widthOnly, and returns the presenter's answer.
     */
    public boolean isColumnsValid() {
        List<PrintElement> columns = getSelectedColumns();
        return presenter.saveColumns(columns, widthOnly);
    }

    /**
     * Copies the width adapter's list into a new ArrayList, so adding the name column below leaves
     * the adapter's data untouched. When names are combined, the first column with raw mode 2050
     * whose underline flag is set is cloned and appended; the break means at most one is appended.
     */
    public List<PrintElement> getSelectedColumns() {
        List<PrintElement> cols = new ArrayList<>(widthAdapter.getData());
        if (!PrintSettingHelper.getInstance().shouldCombineName()) {
            return cols;
        }

        List<PrintElement> nameCols = columnAdapter.getData();
        for (PrintElement nameCol : nameCols) {
            if (nameCol.getRawMode() == 2050 && nameCol.isUnderline()) {
                cols.add(nameCol.clone());
                break;
            }
        }

        return cols;
    }

    /**
     * Preview fields for the Body part are written only when validateWidths accepts the list;
     * otherwise nothing is stored and false is returned.
     */
    public boolean saveColumns() {
        List<PrintElement> columns = getSelectedColumns();

        if (presenter.validateWidths(columns)) {
            PrintSettingHelper.getInstance().setPreviewFields(PrintSettingHelper.Part.Body, columns);
            return true;
        }

        return false;
    }

    /**
     * The dialog position becomes the column's data string, for example position 1 gives "1", and
     * only the selected row is rebound.
     */
    private void onCurrencySelected(AdapterView<?> parent, View view, int position, long id) {
        selectedColumn.setData(position + "");
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        bottomDialog.dismiss();
    }

    /**
     * CENTER is the default, so position 0 and any position not listed in the switch give center
     * alignment.
     */
    private void onAlignSelected(AdapterView<?> parent, View view, int position, long id) {
        Template.Field.Align align = Template.Field.Align.CENTER;
        switch (position) {
            case 1:
                align = Template.Field.Align.LEFT;
                break;
            case 2:
                align = Template.Field.Align.RIGHT;
                break;
        }

        selectedColumn.setAlign(align);
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        bottomDialog.dismiss();
    }

    private void onFontSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedColumn.setBold(position == 1);
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        bottomDialog.dismiss();
    }

    private void onDecimalSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedColumn.setData(position + "");
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        bottomDialog.dismiss();
    }

    /**
     * Stores the picked columnType as text on the column and as the merge field type. Example:
     * choosing brand stores "216" and merge type 216.
     */
    private void onProductSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedColumn.setData(columnItems.get(position).columnType + "");
        PrintSettingHelper.getInstance().setMergeFieldType(columnItems.get(position).columnType);
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        bottomDialog.dismiss();
    }

    /**
     * Positions 0, 1 and 2 map to specs styles 1, 2 and 3.
     */
    private void onSpecSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                PrintSettingHelper.getInstance().setSpecsStyle(1);
                break;
            case 1:
                PrintSettingHelper.getInstance().setSpecsStyle(2);
                break;
            case 2:
                PrintSettingHelper.getInstance().setSpecsStyle(3);
                break;
        }

        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        // The style is read back after it is set: style 3 (table) clears the merge widths, and any
        // other style adds the clicked column to the width list.
        if (PrintSettingHelper.getInstance().getSpecsStyle() == 3) {
            widthAdapter.clearMergeWidths();
        } else {
            widthAdapter.addItem(columnAdapter.getItem(selectedPosition));
        }
        bottomDialog.dismiss();
    }

    /**
     * The combine choice is stored as "0" or "1" on the selected column.
     */
    private void onCombineSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedColumn.setData(position + "");
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        bottomDialog.dismiss();
    }

    /**
     * The unit choice is stored as "0" or "1" on the selected column.
     */
    private void onUnitSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedColumn.setData(position + "");
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        bottomDialog.dismiss();
    }

    /**
     * The unit conversion choice is stored as "0" or "1" on the selected column.
     */
    private void onUnitConvSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedColumn.setData(position + "");
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        bottomDialog.dismiss();
    }

    /**
     * Repeats the tail of onSpecSelected, because the spec template screen changes the specs style
     * itself instead of a dialog position doing so.
     */
    private void onSpecTemplateResult(int resultCode, Intent data) {
        columnAdapter.notifyItemRangeChanged(selectedPosition, 1);
        if (PrintSettingHelper.getInstance().getSpecsStyle() == 3) {
            widthAdapter.clearMergeWidths();
        } else {
            widthAdapter.addItem(columnAdapter.getItem(selectedPosition));
        }
    }

    /**
     * Rows with raw mode 2050 are skipped and never enter the width list; getSelectedColumns picks
     * them up by their underline flag instead.
     */
    private void onColumnChecked(int position, boolean isChecked) {
        PrintElement element = columnAdapter.getItem(position);
        if (element.getRawMode() == 2050) {
            return;
        }

        // Checking hides the linked rows and unchecking shows them again.
        boolean visible = !isChecked;
        if (isChecked) {
            widthAdapter.addItem(element);
        } else {
            widthAdapter.removeItem(columnAdapter.getItem(position));
        }

        // Linked columns: checking one hides or selects its neighbours in the list
        if (PrintSettingHelper.getInstance().getTemplateType() == 0 &&
                AppManager.getInstance().getSyncManager().isTaxEnabled()
                && !AppManager.getInstance().getSyncManager().isTaxHidden()) {
            // The code assumes rows 325, 405, 406 and 408 sit next to each other in that order:
            // 405 looks one row back, 406 two back and 408 three back for the 325 row. Checking
            // 325 hides the other three, clears their underline and drops them from the width
            // list.
            if (element.getRawMode() == 325) {
                columnAdapter.getItem(position + 1).setVisible(visible);
                columnAdapter.getItem(position + 2).setVisible(visible);
                columnAdapter.getItem(position + 3).setVisible(visible);

                if (isChecked) {
                    columnAdapter.getItem(position + 1).setUnderline(false);
                    columnAdapter.getItem(position + 2).setUnderline(false);
                    columnAdapter.getItem(position + 3).setUnderline(false);
                    widthAdapter.removeItem(columnAdapter.getItem(position + 1));
                    widthAdapter.removeItem(columnAdapter.getItem(position + 2));
                    widthAdapter.removeItem(columnAdapter.getItem(position + 3));
                }

                columnAdapter.notifyItemChanged(position + 1);
                columnAdapter.notifyItemChanged(position + 2);
                columnAdapter.notifyItemChanged(position + 3);
            } else if (element.getRawMode() == 405) {
                columnAdapter.getItem(position - 1).setVisible(visible);
                columnAdapter.getItem(position + 1).setUnderline(isChecked);
                columnAdapter.getItem(position + 2).setUnderline(isChecked);

                if (isChecked) {
                    columnAdapter.getItem(position - 1).setUnderline(false);
                    widthAdapter.removeItem(columnAdapter.getItem(position - 1));
                    widthAdapter.addItem(columnAdapter.getItem(position + 1));
                    widthAdapter.addItem(columnAdapter.getItem(position + 2));
                } else {
                    widthAdapter.removeItem(columnAdapter.getItem(position + 1));
                    widthAdapter.removeItem(columnAdapter.getItem(position + 2));
                }

                columnAdapter.notifyItemChanged(position - 1);
                columnAdapter.notifyItemChanged(position + 1);
                columnAdapter.notifyItemChanged(position + 2);
            } else if (element.getRawMode() == 406) {
                columnAdapter.getItem(position - 2).setVisible(visible);
                columnAdapter.getItem(position - 1).setUnderline(isChecked);
                columnAdapter.getItem(position + 1).setUnderline(isChecked);

                if (isChecked) {
                    columnAdapter.getItem(position - 2).setUnderline(false);
                    widthAdapter.removeItem(columnAdapter.getItem(position - 2));
                    widthAdapter.addItem(columnAdapter.getItem(position - 1));
                    widthAdapter.addItem(columnAdapter.getItem(position + 1));
                } else {
                    widthAdapter.removeItem(columnAdapter.getItem(position - 1));
                    widthAdapter.removeItem(columnAdapter.getItem(position + 1));
                }

                columnAdapter.notifyItemChanged(position - 2);
                columnAdapter.notifyItemChanged(position - 1);
                columnAdapter.notifyItemChanged(position + 1);
            } else if (element.getRawMode() == 408) {
                columnAdapter.getItem(position - 3).setVisible(visible);
                columnAdapter.getItem(position - 2).setUnderline(isChecked);
                columnAdapter.getItem(position - 1).setUnderline(isChecked);

                if (isChecked) {
                    columnAdapter.getItem(position - 3).setUnderline(false);
                    widthAdapter.removeItem(columnAdapter.getItem(position - 3));
                    widthAdapter.addItem(columnAdapter.getItem(position - 2));
                    widthAdapter.addItem(columnAdapter.getItem(position - 1));
                } else {
                    widthAdapter.removeItem(columnAdapter.getItem(position - 2));
                    widthAdapter.removeItem(columnAdapter.getItem(position - 1));
                }

                columnAdapter.notifyItemChanged(position - 3);
                columnAdapter.notifyItemChanged(position - 2);
                columnAdapter.notifyItemChanged(position - 1);
            }
        }
    }

    /**
     * The dialog is shown before the fields are set, but its callbacks run only after a user picks
     * an entry, by which time selectedPosition and selectedColumn hold this row.
     */
    private void onColumnClicked(int position, PrintElement element) {
        showOptionDialog(element.getRawMode());
        this.selectedPosition = position;
        this.selectedColumn = element;
    }

    /**
     * A negative remainder, meaning the widths overflow, turns the label red; zero or more stays
     * black. The value is formatted into the remain_width_percentage string.
     */
    private void updateRemainWidth(int remain) {
        if (remain < 0) {
            binding.tvRemainWidth.setTextColor(getResources().getColor(R.color.kpRed));
        } else {
            binding.tvRemainWidth.setTextColor(getResources().getColor(R.color.black));
        }
        binding.tvRemainWidth.setText(String.format(getString(R.string.remain_width_percentage), remain));
    }

    /**
     * A product dialog entry; columnType is copied into the selected column's data as decimal text
     * and into the merge field type.
     */
    public class ColumnItem {
        public String label;
        public int columnType;

        public ColumnItem(String label, int columnType) {
            this.label = label;
            this.columnType = columnType;
        }

        /**
         * Returns only the label, so any list that renders entries through toString shows the
         * label.
         */
        @NonNull
        @Override
        public String toString() {
            return label;
        }
    }
}
