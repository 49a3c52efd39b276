/*
 * Extended attribute definition for a company: scalar settings plus a comma-separated typeOptions
 * string that is turned lazily into a list of selectable AttrExpandOption items. getOptionList
 * builds that list on first demand and caches it in optionList. setTypeOptions empties the cache,
 * so the next read rebuilds the list from the new string. The list therefore stays in step with
 * typeOptions only when the string is changed through that setter.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import app.model.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * 扩展属性实体类
 */
public class AttrExpandEntity {
    /**
     * 内容类型
     */
    private int contentType;
    /**
     * 企业id
     */
    private long corpId;
    /**
     * 编辑类型
     */
    private int editType;

    /**
     * 扩展属性id
     */
    private long expandId;
    /**
     * 扩展属性的key
     */
    private String expandKey;
    /**
     * 扩展属性的名称
     */
    private String expandName;
    /**
     * 扩展属性的选项，由typeOptions解析得到
     */
    private List<AttrExpandOption> optionList = new ArrayList<>();

    /**
     * 扩展属性类型
     */
    private int type;
    /**
     * 状态:0-作废;1-启用
     */
    private int status;
    /**
     * 排序
     */
    private int sort;
    /**
     * 备注
     */
    private String remark;
    /**
     * 扩展属性类型对应的选项,多个用逗号","分隔
     */
    private String typeOptions;
    /**
     * 扩展信息
     */
    private String extra;

    public int getContentType() {
        return contentType;
    }

    public long getCorpId() {
        return corpId;
    }

    public int getEditType() {
        return editType;
    }

    public long getExpandId() {
        return expandId;
    }

    public String getExpandKey() {
        return expandKey;
    }

    public String getExpandName() {
        return expandName;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Returns the cached list itself, not a copy, so selection changes made on its options persist
     * between calls until setTypeOptions clears them.
     */
    public List<AttrExpandOption> getOptionList() {
        // Parsing happens only when nothing is cached and typeOptions is neither null nor empty.
        // If every piece is empty, as with ",,", the list stays empty and parsing repeats on each
        // call.
        if (optionList.isEmpty() && !TextUtils.isEmpty(typeOptions)) {
            // Pieces are not trimmed, and String.split drops trailing empty pieces, so "red,
            // blue," gives "red" and " blue".
            String[] optionStrs = typeOptions.split(",");
            for (String str : optionStrs) {
                // Skips empty pieces between adjacent commas, so "a,,b" yields two options, each
                // starting unselected.
                if (!TextUtils.isEmpty(str)) {
                    AttrExpandOption option = new AttrExpandOption(str);
                    optionList.add(option);
                }
            }
        }
        return optionList;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getTypeOptions() {
        return typeOptions;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setExpandId(long expandId) {
        this.expandId = expandId;
    }

    public void setExpandKey(String expandKey) {
        this.expandKey = expandKey;
    }

    public void setExpandName(String expandName) {
        this.expandName = expandName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeOptions(String typeOptions) {
        this.typeOptions = typeOptions;
        // Discards the parsed options along with their selection state, so getOptionList rebuilds
        // them from the new string.
        this.optionList.clear();
    }

    /**
     * 选项
     */
    public static class AttrExpandOption implements Selectable {
        private String title;
        private boolean isSelected;

        /**
         * Selection defaults to false, and the title is the raw comma-separated piece.
         */
        public AttrExpandOption(String title) {
            this.title = title;
        }

        @Override
        public boolean getSelected() {
            return isSelected;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * 状态
     */
    public interface EnableStatus {
        /**
         * 弃用
         */
        int DISABLE = 0;
        /**
         * 启用
         */
        int ENABLE = 1;
    }

}
