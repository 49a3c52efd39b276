/*
 * Compares the element ID lists attached to SKUs. One check counts distinct IDs among three
 * optional elements plus a list, and another tests whether two lists hold the same set of IDs.
 * Private comparators order OrderDetailSku objects by chosen element positions. They read the list
 * size only from the first argument, so both SKUs must carry lists at least that long.
 */
package com.cytatix.operator.utils;

import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.OrderDetailSku;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ElementSetUtils {

    /**
     * 是否有三个元素的ID都不同
     */
    public static boolean hasDistinctElements(List<Element> skuElements, Element element1,
                                              Element element2, Element element3) {
        // An empty list with any non-null element is rejected up front; with all three elements
        // null and an empty list, the placeholders alone give three IDs and the result is true.
        if (skuElements.isEmpty() && (element1 != null || element2 != null || element3 != null)) {
            return false;
        }
        Set<Long> set = new HashSet<>();
        // Missing elements get the separate placeholders 0, -1 and -2, so nulls never merge with
        // each other, though a real ID equal to a placeholder merges with it. Example: IDs 5, 7,
        // null with list [5, 7] give {5, 7, -2}, size 3, true; list [5, 7, 9] gives size 4, false.
        set.add(element1 != null ? element1.elementId : 0L);
        set.add(element2 != null ? element2.elementId : -1L);
        set.add(element3 != null ? element3.elementId : -2L);
        for (Element element : skuElements) {
            set.add(element.elementId);
        }
        return set.size() == 3;
    }

    /**
     * 两个元素列表是否一样
     */
    public static boolean haveSameElementIds(List<Element> elements1, List<Element> elements2) {
        // Lists of different length never match; equal-length lists are compared as sets, so order
        // and repeats are ignored: [1, 1, 2] and [2, 2, 1] both give {1, 2} and match.
        if (elements1.size() != elements2.size()) {
            return false;
        }
        Set<Long> ids = new HashSet<>();
        Set<Long> otherIds = new HashSet<>();
        for (int i = 0; i < elements1.size(); i++) {
            Element element1 = elements1.get(i);
            Element element2 = elements2.get(i);
            ids.add(element1.elementId);
            otherIds.add(element2.elementId);
        }
        return ids.equals(otherIds);
    }

    private static final Comparator<OrderDetailSku> byFirstTwo = (o1, o2) -> compareFirstTwo(o1, o2);
    private static final Comparator<OrderDetailSku> byThirdThenSecond = (o1, o2) -> compareThirdThenSecond(o1, o2);
    private static final Comparator<OrderDetailSku> byLastElement = (o1, o2) -> compareLastElement(o1, o2);


    /**
     * With two or more elements, orders by the first ID, and with exactly three it breaks ties on
     * the second; a one-element list always compares equal. Example: [4, 9, x] against [4, 2, y]
     * returns 1.
     */
    private static int compareFirstTwo(OrderDetailSku o1, OrderDetailSku o2) {
        List<Element> elements1 = o1.elements;
        List<Element> elements2 = o2.elements;
        if (elements1.size() >= 2) {
            if (elements1.get(0).elementId > elements2.get(0).elementId) {
                return 1;
            } else if (elements1.get(0).elementId < elements2.get(0).elementId) {
                return -1;
            }
        }
        if (elements1.size() == 3) {
            if (elements1.get(1).elementId > elements2.get(1).elementId) {
                return 1;
            } else if (elements1.get(1).elementId < elements2.get(1).elementId) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * With three elements, orders by the third ID and then the second; with two, only by the
     * second; with one or none, returns 0.
     */
    private static int compareThirdThenSecond(OrderDetailSku o1, OrderDetailSku o2) {
        List<Element> elements1 = o1.elements;
        List<Element> elements2 = o2.elements;
        if (elements1.size() == 3) {
            if (elements1.get(2).elementId > elements2.get(2).elementId) {
                return 1;
            } else if (elements1.get(2).elementId < elements2.get(2).elementId) {
                return -1;
            }
        }
        if (elements1.size() >= 2) {
            if (elements1.get(1).elementId > elements2.get(1).elementId) {
                return 1;
            } else if (elements1.get(1).elementId < elements2.get(1).elementId) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * 按最后一个属性排序
     */
    private static int compareLastElement(OrderDetailSku o1, OrderDetailSku o2) {
        // Uses o1's size for both lists, so o2 needs at least that many elements, and an empty
        // list throws. Example: [1, 6] against [3, 2] compares 6 with 2 and returns 1.
        int elementSize = o1.elements.size();
        List<Element> elements1 = o1.elements;
        List<Element> elements2 = o2.elements;
        if (elements1.get(elementSize - 1).elementId > elements2.get(elementSize - 1).elementId) {
            return 1;
        } else if (elements1.get(elementSize - 1).elementId < elements2.get(elementSize - 1).elementId) {
            return -1;
        }
        return 0;
    }

}
