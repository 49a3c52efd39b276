/*
 * Describes a print layout. It holds page-level settings such as paper width, font, copy count and
 * table ordering, plus header, body and footer sections that each hold an ordered list of Field
 * elements. Sections start with empty lists, so callers can append with addField right after
 * construction. Only Body carries extra data, for row merging and spec formatting. Fields are
 * built either directly or through Field.Builder, which copies every property into a fresh Field
 * on build. Two constant sets name the values of templateStyle and elementOrder, and plain getters
 * and setters cover some of the public fields.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class PrintTemplate {
    /**
     * 模板id
     */
    public long templateId;

    public long corpId;
    /**
     * 模板名称
     */
    public String name;
    /**
     * 模板类型（进货单/销售单）进货单:1，销售单:2，拣货单:7，采购单:8，退货单:9
     */
    public int type;
    /**
     * 状态0-非默认（给到客户）、1-默认模板（客户使用）、2-删除（不在前端列表显示）
     */
    public long sysStatus;
    public long sysVersion;
    public long sysSequence;
    public long createTime;
    public long modifyTime;
    /**
     * 热敏纸规格（58/80）
     */
    public int mediaSize;
    /**
     * 对账模式进货单使用
     * 供货商：0-非对账模式，1-对账模式
     * 对账模式
     * 打印模板-进货单/供货商完整版，连续打印纸，分页
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean industryOption;
    /**
     * 字体大小
     */
    public int fontSize;
    /**
     * 字体类型
     */
    public int fontType;
    /**
     * 热敏纸方式 1：横向常用 0-纵向  补充 2-横向节约
     */
    public int mediaPart;
    /**
     * 打印联数
     */
    public int replica;
    /**
     * 模板类型 0-手机打印模板,1-网页直接访问
     */
    public int templateStyle = TemplateStyle.PRINT;
    /**
     * 处理表格间排版，0-顺排，1-竖排
     */
    public int elementOrder;
    /**
     * 模板样式版本, 0-一期模板 1-二期模板
     */
    public int templateType;
    /**
     * wms 是否开启实际配送清单打印
     */
    public int wmsDeliveryOrder;
    /**
     * 0：1维码 1：2维码 2：条形码(小程序码)
     */
    public int miniBarcodeType;
    /**
     * 相关版本号
     */
    public int ver;
    /**
     * 表格上下间隙
     */
    public int tdPadding;
    /**
     * Created eagerly, so a new template already has three empty sections ready for addField.
     */
    public Head head = new Head();
    public Body body = new Body();
    public Foot foot = new Foot();

    /**
     * Header section; its only content is an ordered list of elements.
     */
    public static class Head {
        public List<Field> field = new ArrayList<>();

        /**
         * Appends at the end with no null or duplicate check, so list order follows the order of
         * calls.
         */
        public void addField(Field elementBean) {
            field.add(elementBean);
        }
    }

    /**
     * Table section; besides its element list it carries the row-merge mode and the spec
     * formatting settings.
     */
    public static class Body {
        public int mergeFieldType;      // 0-单排, 1-多排
        public int specsStyle;          // 规格打印样式(1-逗号隔开,0-自由组合)
        /**
         * Has no initializer, so it is null until assigned; readers must check it before
         * iterating.
         */
        public List<Spec> specDetailList;
        public List<Field> field = new ArrayList<>();

        /**
         * Same append-only behaviour as Head.addField.
         */
        public void addField(Field elementBean) {
            field.add(elementBean);
        }
    }

    /**
     * Footer section, shaped like Head.
     */
    public static class Foot {
        public List<Field> field = new ArrayList<>();

        public void addField(Field elementBean) {
            field.add(elementBean);
        }
    }

    /**
     * One printable element; each section holds a list of these.
     */
    public static class Field {
        /**
         * 元素内容
         */
        public String value;
        /**
         * 是否选择（ƒ），对应工作台模板设置勾选项
         */
        public boolean show;
        /**
         * 当前元素排列顺序，0-左，1-居中，2-右
         */
        public int align;
        /**
         * 元素宽度占比
         */
        public int width;
        /**
         * 元素类型
         */
        public int type;
        /**
         * 元素名称
         */
        public String name;
        /**
         * 0-常规，1-加粗
         */
        public int bold;
        /**
         * 追加多行处理（电子秤打印模板 页头、页脚多行）
         */
        public Boolean combo;
        /**
         * 条形码类型
         */
        public int codeType;

        /**
         * Starts from defaults: every int is 0, show is false, and value, name and combo are null
         * until set.
         */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Its fields are public, so they can also be assigned directly; each setter returns the
         * builder so that calls can be chained.
         */
        public static final class Builder {
            public String value;
            /**
             * 是否选择（ƒ），对应工作台模板设置勾选项
             */
            public boolean show;
            /**
             * 当前元素排列顺序，0-左，1-居中，2-右
             */
            public int align;
            /**
             * 元素宽度占比
             */
            public int width;
            /**
             * 元素类型
             */
            public int type;
            /**
             * 元素名称
             */
            public String name;
            /**
             * 0-常规，1-加粗
             */
            public int bold;
            /**
             * 追加多行处理（电子秤打印模板 页头、页脚多行）
             */
            public Boolean combo;
            /**
             * 条形码类型
             */
            public int codeType;

            /**
             * Private, so builders come only from Field.newBuilder().
             */
            private Builder() {
            }

            public Builder setValue(String value) {
                this.value = value;
                return this;
            }

            public Builder setShow(boolean show) {
                this.show = show;
                return this;
            }

            public Builder setAlign(int align) {
                this.align = align;
                return this;
            }

            public Builder setWidth(int width) {
                this.width = width;
                return this;
            }

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setBold(int bold) {
                this.bold = bold;
                return this;
            }

            public Builder setCombo(Boolean combo) {
                this.combo = combo;
                return this;
            }

            public Builder setCodeType(int codeType) {
                this.codeType = codeType;
                return this;
            }

            /**
             * Copies each property into a new Field, so one builder can produce several
             * independent elements, and later setter calls leave elements already built unchanged.
             * For example, build, then setAlign(2), then build again gives two Fields whose align
             * values are 0 and 2.
             */
            public Field build() {
                Field field = new Field();
                field.value = this.value;
                field.show = this.show;
                field.align = this.align;
                field.width = this.width;
                field.type = this.type;
                field.name = this.name;
                field.bold = this.bold;
                // combo is a boxed Boolean, so a builder that never called setCombo yields null,
                // which is distinct from an explicit false.
                field.combo = this.combo;
                field.codeType = this.codeType;
                return field;
            }
        }
    }

    /**
     * 模板类型（进货单/销售单） 外观
     */
    public interface TemplateStyle {
        int PRINT = 0;// 手机模板
        /**
         * templateStyle starts at PRINT through its initializer; ONLINE must be set explicitly.
         */
        int ONLINE = 1;// 网页模板
    }

    /**
     * 表格内容 顺排、竖排 0-顺排，1-竖排
     */
    public interface ElementOrder {
        /**
         * elementOrder has no initializer, so a new template starts at DEFAULT.
         */
        int DEFAULT = 0;
        int REVERSE = 1;
    }

    // region Getter && Setter

    public long getCorpId() {
        return corpId;
    }

    /**
     * The setters in this region store values as given, with no range checks; for example,
     * setReplica accepts 0 or a negative copy count.
     */
    public void setCorpId(long corpId) {
        this.corpId = corpId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getElementOrder() {
        return elementOrder;
    }

    public void setElementOrder(int elementOrder) {
        this.elementOrder = elementOrder;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontType() {
        return fontType;
    }

    public void setFontType(int fontType) {
        this.fontType = fontType;
    }

    public int getMediaPart() {
        return mediaPart;
    }

    public void setMediaPart(int mediaPart) {
        this.mediaPart = mediaPart;
    }

    public int getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(int mediaSize) {
        this.mediaSize = mediaSize;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReplica() {
        return replica;
    }

    public void setReplica(int replica) {
        this.replica = replica;
    }

    public long getSysSequence() {
        return sysSequence;
    }

    public void setSysSequence(long sysSequence) {
        this.sysSequence = sysSequence;
    }

    public long getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(long sysStatus) {
        this.sysStatus = sysStatus;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public int getTemplateStyle() {
        return templateStyle;
    }

    public void setTemplateStyle(int templateStyle) {
        this.templateStyle = templateStyle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }
    // endregion
}
