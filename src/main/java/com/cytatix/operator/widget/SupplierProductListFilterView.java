/*
 * Builds the filter panel entries and sort options for a product list that is scoped to one
 * supplier configuration. setPaiFaConfSupplier must run first, because getFilterEntityList and
 * getPfUpstreamId read the stored config without a null check. Filter entries are built lazily
 * into the inherited filterEntities list and reused while that list is non-empty. The
 * price-compare state lives in two fields and is mirrored onto the entry with index 27 through its
 * spanCount and showAll values. The sort list is built once and marks a sort key restored from
 * DataManager as selected.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.core.OperatorConfig;
import app.model.SortableItem;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.CommonSelect;
import com.cytatix.operator.pojo.PaiFaConfSupplier;
import com.cytatix.operator.pojo.ProAttrConstEntity;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.filter.FilterItem;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SupplierProductListFilterView extends ProductListFilterView {

    /**
     * Supplier config that supplies the price types, categories, brands, manufacturers and
     * upstream id; it stays null until setPaiFaConfSupplier is called.
     */
    private PaiFaConfSupplier paiFaConfSupplier;

    /**
     * Copied into the spanCount of filter entry 27; -2 is the value that onFilterReset restores.
     */
    private Integer tempCompareType = -2;
    /**
     * Copied into the showAll flag of filter entry 27; onFilterReset sets it back to true.
     */
    private boolean compareAscending = true;

    public SupplierProductListFilterView(Context context) {
        super(context);
    }

    public SupplierProductListFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left empty because the categories are handed over through setCategoryList inside
     * setPaiFaConfSupplier.
     */
    @Override
    protected void loadCategoryData(boolean resetSelectState) {
    }

    @Override
    protected void onFilterReset() {
        // Reset only acts while the dialog is on screen, so a closed dialog keeps the current
        // compare fields.
        if (null == filterDialog || !filterDialog.isShowing()) {
            return;
        }

        compareAscending = true;
        tempCompareType = -2;

        // Rebuilds the entries if the cache was cleared, so the loop below has an entry 27 to
        // reset.
        if (filterEntities == null || filterEntities.isEmpty()) {
            filterEntities = getFilterEntityList();
        }
        // Only entry 27 is touched, and it gets the same defaults as the fields. The cached list
        // is written here, whereas refreshPriceCompareFilter only edits a copy.
        for (FilterItem entity : filterEntities) {
            if (entity.getIndex() == 27) {
                entity.setShowAll(true);
                entity.setSpanCount(-2);
                break;
            }
        }
        if (null != filterDialog && filterDialog.isShowing()) {
            filterDialog.setItems(filterEntities);
        }
    }

    @Override
    public List<FilterItem> getFilterEntityList() {
        // The entries are built once and then served from the cache until the list is emptied
        // again.
        if (filterEntities == null || filterEntities.isEmpty()) {
            filterEntities = new ArrayList<>();

            // Starts at 1, so the first price type keeps its selected state while every later one
            // is cleared.
            for (int i = 1; i < paiFaConfSupplier.prices.size(); i++) {
                paiFaConfSupplier.prices.get(i).setSelected(false);
            }
            // Entry 0 holds the price types but is built with visible(false).
            FilterItem entity = FilterItem.FilterItemBuilder.create(0)
                    .title(getStringRes(R.string.filter_price_type))
                    .visible(false)
                    .children(paiFaConfSupplier.prices).position(0).build();
            filterEntities.add(entity);

            List<CommonSelect> children = new ArrayList<>();
            // A single CommonSelect carries the labels and error hints for the lowest and highest
            // price of the range input (entry 1, type 1).
            children.add(new CommonSelect(
                    getStringRes(R.string.lowest_price),
                    getStringRes(R.string.highest_price),
                    getStringRes(R.string.lowest_price_error_hint),
                    getStringRes(R.string.highest_price_error_hint)));
            entity = FilterItem.FilterItemBuilder.create(1).title(getStringRes(R.string.price_extent))
                    .type(1).children(children).enabled(false)
                    .searchable(true)
                    .build();
            filterEntities.add(entity);

            // Entry 27 takes the current compare fields at build time; later changes reach the
            // dialog only through refreshPriceCompareFilter.
            entity = FilterItem.FilterItemBuilder.create(27).title(getStringRes(R.string.price_compare_strategy))
                    .type(3)
                    .build();
            entity.setShowAll(compareAscending);
            entity.setSpanCount(tempCompareType);
            filterEntities.add(entity);

            // Yes/no choice with ids 1 and 2 under entry 20, and both may be selected together.
            List<CommonListSelect> supplyLists = new ArrayList<>();
            supplyLists.add(new CommonListSelect(1, getStringRes(R.string.yes)));
            supplyLists.add(new CommonListSelect(2, getStringRes(R.string.deny)));
            entity = FilterItem.FilterItemBuilder.create(20).title(getStringRes(R.string.supply_paifa))
                    .multiSelect(true)
                    .children(supplyLists)
                    .build();
            filterEntities.add(entity);

            List<ProAttrConstEntity> brands = paiFaConfSupplier.brands;
            // Brand (8) and manufacturer (9) entries are added only for non-empty lists, so the
            // panel ends up with four to six entries.
            if (brands != null && !brands.isEmpty()) {
                entity = FilterItem.FilterItemBuilder.create(8).title(getStringRes(R.string.print_prod_brand))
                        .multiSelect(true)
                        .children(paiFaConfSupplier.brands)
                        .build();
                filterEntities.add(entity);
            }

            List<ProAttrConstEntity> manufacturers = paiFaConfSupplier.manufacturers;
            if (manufacturers != null && !manufacturers.isEmpty()) {
                entity = FilterItem.FilterItemBuilder.create(9).title(getStringRes(R.string.manufacturer))
                        .multiSelect(true)
                        .children(paiFaConfSupplier.manufacturers)
                        .build();
                filterEntities.add(entity);
            }
        }
        return filterEntities;
    }

    @Override
    protected long getPfUpstreamId() {
        // Dereferences paiFaConfSupplier, so it needs setPaiFaConfSupplier to have run first.
        return paiFaConfSupplier.pfUpstreamId;
    }

    @Override
    protected List<SortableItem> getSortList() {
        // Defaults are added only when the list is empty; entries appended earlier by
        // setPaiFaConfSupplier make it non-empty.
        if (sortList == null) {
            sortList = new ArrayList<>();
        }
        if (sortList.isEmpty()) {
            // createTime starts with sort type 1 and also serves as the fallback when no key was
            // stored.
            ListSelectBean createTimeSortKey = new ListSelectBean(getStringRes(R.string.create_time), null, "createTime", 0, true);
            ListSelectBean modifyTimeSortKey = new ListSelectBean(getStringRes(R.string.modify_time), null, "modifyTime", 0, false);
            ListSelectBean priceSortKey = new ListSelectBean(getStringRes(R.string.goods_price), null, "price", 0, false);
            createTimeSortKey.setSort(true);
            modifyTimeSortKey.setSort(true);
            priceSortKey.setSort(true);
            createTimeSortKey.setSortType(1);
            sortList.add(createTimeSortKey);
            sortList.add(modifyTimeSortKey);
            sortList.add(priceSortKey);
            // Name and category use the three-argument constructor and get no setSort(true),
            // unlike the time, price and number keys.
            sortList.add(new ListSelectBean(getStringRes(R.string.product_name_), "productName", false));
            sortList.add(new ListSelectBean(getStringRes(R.string.classify), "category", false));
            ListSelectBean sortNoKey = new ListSelectBean(OperatorConfig.getInstance().getResources().getString(R.string.product_number), "productNo", false);
            sortNoKey.setSort(true);
            sortList.add(sortNoKey);

            // 缓存的上次排序项
            lastSortKey = (ListSelectBean) DataManager.getInstance().getObjectWithFlag("local.product.sortKey", ListSelectBean.class, false);
            // A null result means no key was stored under "local.product.sortKey".
            if (lastSortKey == null) {
                // 没有获得就使用默认的
                lastSortKey = createTimeSortKey;
            } else {
                // Set once any list entry matches the stored key.
                boolean defaultSelect = false;
                // 获得了就把对应的筛选项显示被选中
                for (SortableItem sortKey : sortList) {
                    ListSelectBean listSelectBean = (ListSelectBean) sortKey;
                    // Matching is done by sortKey string. For example, a stored "price" key with
                    // sort type 2 selects the price entry with type 2, and every other entry is
                    // unselected with type 0. lastSortKey is then replaced by the list's own
                    // object, so later changes act on the displayed entry.
                    if (listSelectBean.getSortKey().equals(lastSortKey.getSortKey())) {
                        listSelectBean.setSelected(true);
                        listSelectBean.setSortType(lastSortKey.getSortType());
                        lastSortKey = listSelectBean;
                        defaultSelect = true;
                    } else {
                        listSelectBean.setSelected(false);
                        listSelectBean.setSortType(0);
                    }
                }
                // 没有匹配到，默认使用第一个
                if (!defaultSelect) {
                    // Since nothing matched, the loop has already reset every entry to type 0, so
                    // the first entry (create time) is selected with type 0.
                    lastSortKey = (ListSelectBean) sortList.get(0);
                    lastSortKey.setSelected(true);
                }
            }
        }
        return sortList;
    }

    public Integer getTempCompareType() {
        return tempCompareType;
    }

    /**
     * Stores the config and passes its categories to setCategoryList. Brand and manufacturer sort
     * options are appended for non-empty lists, and this happens again on each call rather than
     * replacing earlier entries.
     */
    public void setPaiFaConfSupplier(PaiFaConfSupplier paiFaConfSupplier) {
        sceneType = 9;
        this.paiFaConfSupplier = paiFaConfSupplier;
        setCategoryList(false, paiFaConfSupplier.categories);
        List<ProAttrConstEntity> brands = paiFaConfSupplier.brands;
        if (brands != null && !brands.isEmpty()) {
            sortList.add(new ListSelectBean(
                    OperatorConfig.getInstance().getResources().getString(R.string.brand),
                    "productBrand",
                    false));
        }
        List<ProAttrConstEntity> manufacturers = paiFaConfSupplier.manufacturers;
        if (manufacturers != null && !manufacturers.isEmpty()) {
            sortList.add(new ListSelectBean(
                    OperatorConfig.getInstance().getResources().getString(R.string.manufacturer),
                    "productManufacturer",
                    false));
        }
        // The popup exists only after it has been shown, so the refresh is skipped before then.
        if (sortPopup != null) {
            sortPopup.refresh();
        }
    }

    public void setCompareAscending(boolean compareAscending) {
        // Builds the entries first so that refreshPriceCompareFilter has a list to copy.
        if (filterEntities == null || filterEntities.isEmpty()) {
            filterEntities = getFilterEntityList();
        }
        this.compareAscending = compareAscending;
        refreshPriceCompareFilter();
    }

    public void setTempCompareType(Integer tempCompareType) {
        // Same ordering as setCompareAscending: entries first, then store the value and refresh.
        if (filterEntities == null || filterEntities.isEmpty()) {
            filterEntities = getFilterEntityList();
        }
        this.tempCompareType = tempCompareType;
        refreshPriceCompareFilter();
    }

    private void refreshPriceCompareFilter() {
        // The list returned by SerializeUtils.copyObject is edited and handed to the dialog.
        // filterEntities itself is not written back, and the result is dropped when the dialog is
        // closed.
        List<FilterItem> tmp = (List<FilterItem>) SerializeUtils.copyObject(filterEntities);
        // Only entry 27 of the copy gets the current fields.
        for (FilterItem entity : tmp) {
            if (entity.getIndex() == 27) {
                entity.setSpanCount(tempCompareType);
                entity.setShowAll(compareAscending);
                break;
            }
        }
        // With no dialog on screen, the new values live only in the fields, which
        // getTempCompareType exposes.
        if (null != filterDialog && filterDialog.isShowing()) {
            filterDialog.setItems(tmp);
        }
    }
}
