/*
 * Builds the flat row list for the spec group screen and searches it. A row is either the single
 * header carrying the spec or a row for one SpecGroup. Each group carries its own element list,
 * which appendGroups may prune and mark as selected in place. searchElements later walks only the
 * group rows to collect matching elements.
 */
package com.cytatix.operator.biz.product.create.specification;

import android.content.Context;
import android.text.TextUtils;

import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.pojo.SpecGroup;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class SpecListItem {
    public int type;   //类型， 0--父项  1--子项
    public String title;
    public Spec spec; //父项对象
    public SpecGroup group; //子项对象

    /**
     * Puts the header first, then the group rows with shielding on. A null spec leaves the
     * selection empty, so no element is marked.
     */
    public static List<SpecListItem> buildSpecItems(Context context, Spec spec, List<SpecGroup> groups) {
        List<SpecListItem> items = new ArrayList<>();

        SpecListItem mainItem = new SpecListItem();
        mainItem.type = 0;
        mainItem.title = context.getString(R.string.selected_);
        mainItem.spec = spec;
        items.add(mainItem);

        List<SpecElement> elements = new ArrayList<>();
        if (null != spec) {
            elements = spec.specElements;
        }
        return appendGroups(items, elements, groups, true);
    }

    /**
     * Group rows only: there is no header, nothing is removed and nothing is marked selected.
     */
    public static List<SpecListItem> buildGroupItems(List<SpecGroup> groups) {
        List<SpecListItem> items = new ArrayList<>();
        return appendGroups(items, null, groups, false);
    }

    // When existShield is set, disabled groups and elements are skipped/removed;
    // elements found in the given selection are marked as selected.
    public static List<SpecListItem> appendGroups(List<SpecListItem> items, List<SpecElement> elements, List<SpecGroup> groups, boolean existShield) {
        for (SpecGroup group : groups) {
            // A group whose status is anything but 0 gets no row.
            if (existShield && group.specGroupStatus != 0) {
                continue;
            }
            SpecListItem item = new SpecListItem();
            item.type = 1;
            item.title = group.specGroupName;
            item.group = group;

            if (null != group.specGroupElements && group.specGroupElements.size() > 0) {
                // Walks backwards so that removing an element does not shift the ones still to
                // visit. The removal changes the group's own list, so the caller's SpecGroup loses
                // its disabled elements for good.
                for (int i = group.specGroupElements.size() - 1; i >= 0; i--) {
                    SpecElement element = group.specGroupElements.get(i);
                    if (existShield && element.elementStatus != 0) {
                        group.specGroupElements.remove(element);
                        continue;
                    }
                    // Matching is by elementId. A match only sets selected to true, and an element
                    // not in the selection keeps whatever flag it already had.
                    if (null != elements && elements.size() > 0) {
                        for (SpecElement checkedSpec : elements) {
                            if (checkedSpec.elementId == element.elementId) {
                                element.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }
            // The row is added even when every element was removed.
            items.add(item);
        }
        return items;
    }

    public static List<SpecElement> searchElements(List<SpecListItem> items, String search) {
        List<SpecElement> searchElements = new ArrayList<>();
        for (SpecListItem allItem : items) {
            // Skips the header row and any row without a group.
            if (allItem.type != 1 || null == allItem.group) {
                continue;
            }
            if (null != allItem.group.specGroupElements && allItem.group.specGroupElements.size() > 0) {
                for (SpecElement element : allItem.group.specGroupElements) {
                    SpecElement selectElement = element;
                    // An empty or null search keeps every element. Otherwise the search is tried,
                    // case-insensitively, against the initials, then the full pinyin, then the
                    // name; for example, firstPinYin "AB" matches the search "b".
                    if (!TextUtils.isEmpty(search)) {
                        selectElement = null;
                        if (!TextUtils.isEmpty(element.firstPinYin) && element.firstPinYin.toUpperCase().contains(search.toUpperCase())) {
                            selectElement = element;
                        } else if (!TextUtils.isEmpty(element.allPinYin) && element.allPinYin.toUpperCase().contains(search.toUpperCase())) {
                            selectElement = element;
                        } else if (!TextUtils.isEmpty(element.elementName) && element.elementName.toUpperCase().contains(search.toUpperCase())) {
                            selectElement = element;
                        }
                    }
                    if (selectElement != null) {
                        // Drops an element whose elementId has already been collected, so an id
                        // that appears in two groups is returned once, from the first group.
                        boolean isExist = false;
                        for (SpecElement searchElement : searchElements) {
                            if (searchElement.elementId == selectElement.elementId) {
                                isExist = true;
                                break;
                            }
                        }
                        if (!isExist) {
                            searchElements.add(selectElement);
                        }
                    }
                }
            }
        }
        return searchElements;
    }
}
