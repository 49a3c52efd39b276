/*
 * A named group of spec elements, kept in an order recorded by elementLevel, where 1 is the front.
 * New elements enter at the front through addNewFirst, and resetIndex renumbers the levels from
 * list position. specGroupElements must be non-null before any method is called.
 */
package com.cytatix.operator.pojo;

import java.util.Date;
import java.util.List;

public class SpecGroup {
    public long specGroupId;
    public String specGroupName;
    public List<SpecElement> specGroupElements;
    public int specGroupStatus;//规格组状态
    public static final int SPEC_GROUP_NAME_LIMIT = 40;
    public int specGroupType;
    public long modifyTime;

    /**
     * Returns null when the name is already in the group. Otherwise it builds an element with
     * status 0, sets modifyTime and inserts the element at the front. Only this overload updates
     * modifyTime.
     */
    public SpecElement addNewFirst(String newSpecName) {
        if (nameExist(newSpecName)) {
            return null;
        }
        SpecElement specElement = new SpecElement();
        specElement.elementStatus = 0;
        specElement.elementName = newSpecName;
        specElement.elementLevel = 1;
        modifyTime = new Date().getTime();
        return addNewFirst(specElement);
    }


    /**
     * Renumbers the levels as 1 to n in list order. For example, levels 1, 3, 4 left after a
     * removal become 1, 2, 3.
     */
    public void resetIndex() {
        for (int i = 0; i < specGroupElements.size(); i++) {
            SpecElement specElement = specGroupElements.get(i);
            specElement.elementLevel = i + 1;
        }
    }

    public boolean nameExist(String name) {
        for (SpecElement specElement : specGroupElements) {
            if (name.equals(specElement.elementName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 前面插入
     *
     * @param specElement
     */
    public SpecElement addNewFirst(SpecElement specElement) {
        // Inserts first, then raises every level, including the new element's, then sets the new
        // element to 1. For example, existing levels 1, 2 become 2, 3 and the new element gets 1.
        specGroupElements.add(0, specElement);
        for (SpecElement spec : specGroupElements) {
            spec.elementLevel++;
        }
        specElement.elementLevel = 1;
        specElement.elementStatus = 0;
        return specElement;
    }
}
