/*
 * Extends Spec with a list of spec groups and keeps group names unique within proSpecGroups,
 * checked by exact, case-sensitive string match before a group is added or renamed.
 * resetElementStatus copies one element's status to every element with the same name in every
 * group.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpecDetail extends Spec {
    public static final int SPEC_NAME_LIMIT = 40;
    public List<SpecGroup> proSpecGroups;

    /**
     * Returns false for a duplicate name and changes nothing. Otherwise it inserts a new group of
     * type 1 at the front, with an empty element list and the current time in milliseconds as
     * modifyTime. proSpecGroups and groupName must be non-null.
     */
    public boolean addNewGroup(String groupName, int specGroupStatus) {
        for (SpecGroup group : proSpecGroups) {
            if (groupName.equals(group.specGroupName)) {
                return false;
            }
        }
        SpecGroup newGroup = new SpecGroup();
        newGroup.specGroupElements = new ArrayList<>();
        newGroup.specGroupName = groupName;
        newGroup.specGroupStatus = specGroupStatus;
        newGroup.specGroupType = 1;
        newGroup.modifyTime = new Date().getTime();
        proSpecGroups.add(0, newGroup);
        return true;
    }

    /**
     * True when any spec in specList has exactly this name. The match is case-sensitive, and name
     * must be non-null.
     */
    public static boolean findSpec(List<Spec> specList, String name) {
        for (Spec spec : specList) {
            if (name.equals(spec.specName)) {
                return true;
            }
        }
        return false;
    }

    public boolean updateGroup(SpecGroup group, String groupName, int specGroupStatus) {
        // Keeping the group's current name skips the duplicate check. Any other name fails,
        // leaving the group unchanged, when another group already uses it.
        if (!groupName.equals(group.specGroupName)) {
            for (SpecGroup otherGroup : proSpecGroups) {
                if (groupName.equals(otherGroup.specGroupName)) {
                    return false;
                }
            }
        }
        group.specGroupName = groupName;
        group.specGroupStatus = specGroupStatus;
        group.modifyTime = new Date().getTime();
        return true;
    }


    /**
     * Elements with the same name share one status across all groups. Groups with no elements and
     * elements with null names are skipped, and nothing happens when proSpecGroups is null or
     * empty.
     */
    public void resetElementStatus(SpecElement editSpecElement) {
        if (proSpecGroups != null && proSpecGroups.size() > 0) {
            for (SpecGroup proSpecGroup : proSpecGroups) {
                List<SpecElement> specGroupElements = proSpecGroup.specGroupElements;
                if (specGroupElements != null && specGroupElements.size() > 0) {
                    for (SpecElement spec : proSpecGroup.specGroupElements) {
                        if (spec.elementName != null && spec.elementName.equals(editSpecElement.elementName)) {
                            spec.elementStatus = editSpecElement.elementStatus;
                        }
                    }
                }
            }
        }
    }
}
