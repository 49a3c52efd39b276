/*
 * Models a product spec: its id, name, status, an ordered list of elements and an image flag.
 * Static helpers compare and merge lists of specs. checkSpecChange compares two lists position by
 * position. filterStopSpecs removes specs and elements with status 1 from a working list in place.
 * getNewAllList and resetAllList replace entries of a list with the spec that has the same specId.
 * The pinyin fields are marked so that fastjson skips them in both directions and Gson's Expose
 * handling does not write them.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

import com.google.gson.annotations.Expose;

public class Spec {

    public long specId;
    public String specName;
    public int specStatus;//规格状态
    public List<SpecElement> specElements = new ArrayList<>();
    public int sysVersion;
    public boolean uploadImage;
    public long sysSequence;
    public long productSpecDetailId;
    public long corpId;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public String firstPinYin;
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    public String allPinYin;

    /**
     * @param oldSpecList
     * @param newSpecList
     * @return true代表有改变
     */
    public static boolean checkSpecChange(List<Spec> oldSpecList, List<Spec> newSpecList) {
        // Delegates with needSpecItem set to true, so element ids, names and uris and the
        // uploadImage flag are compared along with the spec ids.
        return checkSpecChange(oldSpecList, newSpecList, true);
    }

    /**
     * @param oldSpecList
     * @param newSpecList
     * @return true代表有改变
     */
    public static boolean checkSpecChange(List<Spec> oldSpecList, List<Spec> newSpecList, boolean needSpecItem) {
        // Both lists must be non-null. A difference in size counts as a change. Specs are compared
        // by index, so the same specs in a different order also count as changed.
        if (oldSpecList.size() != newSpecList.size()) {
            return true;
        }
        for (int i = 0; i < oldSpecList.size(); i++) {
            Spec oldSpec = oldSpecList.get(i);
            Spec newSpec = newSpecList.get(i);
            if (oldSpec.specId != newSpec.specId) {
                return true;
            }
            // When needSpecItem is false, only specIds and their order are compared. specName and
            // specStatus are never compared in either mode.
            if (needSpecItem) {
                if (oldSpec.uploadImage != newSpec.uploadImage || oldSpec.specElements.size() != newSpec.specElements.size()) {
                    return true;
                }

                for (int j = 0; j < oldSpec.specElements.size(); j++) {
                    SpecElement specElement = oldSpec.specElements.get(j);
                    SpecElement specElementNew = newSpec.specElements.get(j);
                    // The old element's name must be non-null because equals is called on it. A
                    // null new name counts as a change.
                    if (specElement.elementId != specElementNew.elementId || !specElement.elementName.equals(specElementNew.elementName)) {
                        return true;
                    }
                    // The uris match when both are null, or when the old uri is non-null and
                    // equals the new one. Any other pair counts as a change, for example an old
                    // null uri with a new uri set.
                    if (specElement.uri == null && specElementNew.uri == null || (specElement.uri != null && specElement.uri.equals(specElementNew.uri))) {
                    } else {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 过滤停用的规格和规格项
     *
     * @param oldAllList 当前列表
     * @param newFullSpecList 商品返回的列表
     */
    public static void filterStopSpecs(List<Spec> oldAllList, List<Spec> newFullSpecList) {
        //先删除规格
        if (oldAllList != null && oldAllList.size() > 0) {
            // Walks backwards so that removing an entry does not shift the entries still to be
            // visited.
            for (int iii = oldAllList.size() - 1; iii >= 0; iii--) {
                Spec oldSpec = oldAllList.get(iii);
                // A spec is dropped only when its status is 1 and no spec with the same specId is
                // in newFullSpecList, which must be non-null. For example, old ids [5, 7], where 7
                // has status 1, and a new list holding only 5 leave [5].
                if (oldSpec.specStatus == 1 && !specExisted(newFullSpecList, oldSpec)) {
                    oldAllList.remove(oldSpec);
                }
            }
        }
        //再删除规格选项
        if (oldAllList != null && oldAllList.size() > 0) {
            // Second pass: each remaining spec loses every element with status 1, whatever
            // newFullSpecList holds for it.
            for (Spec spec : oldAllList) {
                List<SpecElement> specElements = spec.specElements;
                if (specElements != null && specElements.size() > 0) {
                    for (int jjj = spec.specElements.size() - 1; jjj >= 0; jjj--) {
                        SpecElement specElement = spec.specElements.get(jjj);
                        if (specElement.elementStatus == 1) {
                            spec.specElements.remove(specElement);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when any spec in oldList has newSpec's specId. It keeps scanning after a match,
     * and an empty list gives false. filterStopSpecs passes its new list as oldList here.
     */
    public static boolean specExisted(List<Spec> oldList, Spec newSpec) {
        boolean oldExisted = false;
        for (Spec oldSpec : oldList) {
            if (oldSpec.specId == newSpec.specId) {
                oldExisted = true;
            }
        }
        return oldExisted;
    }

    /**
     * 用商品返回的列表中同一规格替换当前列表中的规格
     *
     * @param oldAllList 当前列表
     * @param newSpecs 商品返回的列表
     */
    public static List<Spec> getNewAllList(List<Spec> oldAllList, List<Spec> newSpecs) {
        // Returns a new list in the order of oldAllList. Each entry is the first spec in newSpecs
        // with the same specId, or the old spec when none matches. Specs found only in newSpecs
        // are left out, and a null or empty oldAllList gives an empty list. For example, old
        // [A(1), B(2)] and new [B'(2), C(3)] give [A, B'].
        List<Spec> newAllSpecList = new ArrayList<>();
        if (oldAllList != null && oldAllList.size() > 0) {
            for (Spec oldSpec : oldAllList) {
                Spec fullSpec = oldSpec;
                if (newSpecs != null && newSpecs.size() > 0) {
                    for (Spec spec : newSpecs) {
                        if (oldSpec.specId == spec.specId) {
                            fullSpec = spec;
                            break;
                        }
                    }
                }
                newAllSpecList.add(fullSpec);
            }
        }
        return newAllSpecList;
    }

    /**
     * Replaces the first entry whose specId equals oldSpec's with newFullSpec, in place. When
     * nothing matches, the list is left unchanged.
     */
    public static void resetAllList(List<Spec> allList, Spec oldSpec, Spec newFullSpec) {
        //刷新当前规格位置
        for (int iii = 0; iii < allList.size(); iii++) {
            Spec allSpec = allList.get(iii);
            if (allSpec.specId == oldSpec.specId) {
                allList.set(iii, newFullSpec);
                return;
            }
        }
    }

    /**
     * Builds the full element list for one spec. It starts from a copy of newSpec, then appends
     * those elements of the same-specId spec in newFullSpecList whose elementId the copy lacks.
     * For example, a newSpec holding elements {1, 3} and a full spec holding {1, 2, 3} give {1, 3,
     * 2}.
     */
    private Spec getCurFullSpec(List<Spec> newFullSpecList, Spec newSpec) {
        Spec curFullSpec = (Spec) SerializeUtils.copyObject(newSpec);
        if (newFullSpecList != null && newFullSpecList.size() > 0) {
            for (Spec oldSpec : newFullSpecList) {
                if (oldSpec.specId == curFullSpec.specId) {
                    //确定同一个规格  将未选中的规格项加入
                    List<SpecElement> freshSpecElements = (List<SpecElement>) SerializeUtils.copyObject(oldSpec.specElements);
                    // Each element already in the copy removes at most one fresh element with the
                    // same elementId. Only the elements the copy lacks are left to append.
                    for (SpecElement newSpecElement : curFullSpec.specElements) {
                        Iterator<SpecElement> it = freshSpecElements.iterator();
                        while (it.hasNext()) {
                            SpecElement freshSpecElement = it.next();
                            if (freshSpecElement.elementId == newSpecElement.elementId) {
                                it.remove();
                                break;
                            }
                        }
                    }
                    curFullSpec.specElements.addAll(freshSpecElements);
                }
            }
        }
        return curFullSpec;
    }


    @Override
    public String toString() {
        // Returns specName, which may be null, so list displays show the spec's name.
        return specName;
    }
}
