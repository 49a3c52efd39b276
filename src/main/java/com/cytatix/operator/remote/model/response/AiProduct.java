/*
 * Holds one product's details: ids, title with its translation, category, package dimensions,
 * minimum order quantity, images, video, attributes, SKU variants and rich-text blocks, with a
 * checked flag for selection in a list. The nested ProductAttributeBean, ProductSkuInfosBean with
 * its SkuAttributesBean, and RichTextsBean hold those lists. Several getters choose between an
 * original and a translated string on each call by asking LocaleUtils.isChinese() and
 * UserSession.getInstance().hasSuperFlag(), so the same object can return different text as the
 * locale or session changes. The translated values can also be read directly through the getters
 * ending in Trans.
 */
package com.cytatix.operator.remote.model.response;

import android.text.TextUtils;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.LocaleUtils;

import java.util.List;

public class AiProduct {

    private long offerId;
    private String subject;
    private String subjectTrans;
    private String categoryName;
    private int batchNumber;
    private String mainVideo;
    private String imageUrl;
    /**
     * Selection state kept on the object itself; isChecked() reads it and only setChecked()
     * changes it.
     */
    private boolean isChecked;
    private String productCargoNumber;
    /**
     * weight, width, length and height are stored as given; this class applies no unit or
     * conversion to them.
     */
    private double weight;
    private double width;
    private double length;
    private double height;
    /**
     * Plain int with no range check in this class; an instance that never had it set holds 0.
     */
    private int minOrderQuantity;
    private List<String> productImages;
    /**
     * Each SKU entry carries its own skuAttributes list, which is separate from the product-level
     * productAttribute list and uses a different bean.
     */
    private List<ProductSkuInfosBean> productSkuInfos;
    private List<ProductAttributeBean> productAttribute;
    private List<String> subjectList;
    private List<RichTextsBean> richTexts;

    public int getBatchNumber() {
        return batchNumber;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<RichTextsBean> getRichTexts() {
        return richTexts;
    }

    public void setRichTexts(List<RichTextsBean> richTexts) {
        this.richTexts = richTexts;
    }

    public double getLength() {
        return length;
    }

    public String getMainVideo() {
        return mainVideo;
    }

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public long getOfferId() {
        return offerId;
    }

    public List<ProductAttributeBean> getProductAttribute() {
        return productAttribute;
    }

    public String getProductCargoNumber() {
        return productCargoNumber;
    }

    public List<String> getProductImages() {
        return productImages;
    }

    public List<ProductSkuInfosBean> getProductSkuInfos() {
        return productSkuInfos;
    }

    /**
     * Returns subject when LocaleUtils.isChinese() is true or the session has the super flag,
     * otherwise subjectTrans with no fallback. With a non-Chinese locale, no super flag, subject
     * "A" and subjectTrans null, the result is null. Both conditions are re-read on every call, so
     * results can change between calls.
     */
    public String getSubject() {
        if (LocaleUtils.isChinese() || UserSession.getInstance().hasSuperFlag()) {
            return subject;
        }else {
            return subjectTrans;
        }
    }

    public List<String> getSubjectList() {
        return subjectList;
    }

    public String getSubjectTrans() {
        return subjectTrans;
    }

    public double getWeight() {
        return weight;
    }

    public double getWidth() {
        return width;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBatchNumber(int batchNumber) {
        this.batchNumber = batchNumber;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setMainVideo(String mainVideo) {
        this.mainVideo = mainVideo;
    }

    public void setMinOrderQuantity(int minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public void setProductAttribute(List<ProductAttributeBean> productAttribute) {
        this.productAttribute = productAttribute;
    }

    public void setProductCargoNumber(String productCargoNumber) {
        this.productCargoNumber = productCargoNumber;
    }

    public void setProductImages(List<String> productImages) {
        this.productImages = productImages;
    }

    public void setProductSkuInfos(List<ProductSkuInfosBean> productSkuInfos) {
        this.productSkuInfos = productSkuInfos;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectList(List<String> subjectList) {
        this.subjectList = subjectList;
    }

    public void setSubjectTrans(String subjectTrans) {
        this.subjectTrans = subjectTrans;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    /**
     * Product-level attribute with an original and a translated name and value. getAttributeName
     * and getValue make the same locale and super-flag choice as AiProduct.getSubject, and neither
     * falls back when the translated field is empty.
     */
    public static class ProductAttributeBean {

        private long attributeId;
        private String attributeName;
        private String attributeNameTrans;
        private String value;
        private String valueTrans;

        public long getAttributeId() {
            return attributeId;
        }

        public String getAttributeName() {
            if (LocaleUtils.isChinese() || UserSession.getInstance().hasSuperFlag()) {
                return attributeName;
            }else {
                return attributeNameTrans;
            }
        }

        public String getAttributeNameTrans() {
            return attributeNameTrans;
        }

        public String getValue() {
            if (LocaleUtils.isChinese() || UserSession.getInstance().hasSuperFlag()) {
                return value;
            }else {
                return valueTrans;
            }
        }

        public String getValueTrans() {
            return valueTrans;
        }

        public void setAttributeId(long attributeId) {
            this.attributeId = attributeId;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public void setAttributeNameTrans(String attributeNameTrans) {
            this.attributeNameTrans = attributeNameTrans;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValueTrans(String valueTrans) {
            this.valueTrans = valueTrans;
        }
    }

    /**
     * One SKU variant. specId is a String here but a long in SkuAttributesBean, so matching the
     * two needs a conversion.
     */
    public static class ProductSkuInfosBean {

        private long skuId;
        private String specId;
        private List<SkuAttributesBean> skuAttributes;

        public List<SkuAttributesBean> getSkuAttributes() {
            return skuAttributes;
        }

        public long getSkuId() {
            return skuId;
        }

        public String getSpecId() {
            return specId;
        }

        public void setSkuAttributes(List<SkuAttributesBean> skuAttributes) {
            this.skuAttributes = skuAttributes;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        /**
         * Attribute of a single SKU, also used as the element type of AiSpecMatchResp. attributeId
         * is an int here, unlike the long in ProductAttributeBean.
         */
        public static class SkuAttributesBean {

            private String skuImageUrl;
            private String attributeNameTrans;
            private String valueTrans;
            private String attributeName;
            private String value;
            private int attributeId;
            private long elementId;
            private long skuId;
            private long specId;

            public int getAttributeId() {
                return attributeId;
            }

            /**
             * Unlike the other translated getters in this class, a null or empty
             * attributeNameTrans falls back to attributeName. With a non-Chinese locale, no super
             * flag and attributeName "A", attributeNameTrans "" gives "A", while
             * attributeNameTrans "B" gives "B".
             */
            public String getAttributeName() {
                if (LocaleUtils.isChinese() || UserSession.getInstance().hasSuperFlag() || TextUtils.isEmpty(attributeNameTrans)) {
                    return attributeName;
                }else {
                    return attributeNameTrans;
                }
            }

            public String getAttributeNameTrans() {
                return attributeNameTrans;
            }

            public long getElementId() {
                return elementId;
            }

            public long getSkuId() {
                return skuId;
            }

            public String getSkuImageUrl() {
                return skuImageUrl;
            }

            public long getSpecId() {
                return specId;
            }

            /**
             * Returns the original value with no locale switch; the translated text is available
             * only through getValueTrans().
             */
            public String getValue() {
                return value;
            }

            public String getValueTrans() {
                return valueTrans;
            }

            public void setAttributeId(int attributeId) {
                this.attributeId = attributeId;
            }

            public void setAttributeName(String attributeName) {
                this.attributeName = attributeName;
            }

            public void setAttributeNameTrans(String attributeNameTrans) {
                this.attributeNameTrans = attributeNameTrans;
            }

            public void setElementId(long elementId) {
                this.elementId = elementId;
            }

            public void setSkuId(long skuId) {
                this.skuId = skuId;
            }

            public void setSkuImageUrl(String skuImageUrl) {
                this.skuImageUrl = skuImageUrl;
            }

            public void setSpecId(long specId) {
                this.specId = specId;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setValueTrans(String valueTrans) {
                this.valueTrans = valueTrans;
            }
        }
    }

    /**
     * Rich-text block pairing a content string with a url; the class gives neither a meaning and
     * checks neither.
     */
    public static class RichTextsBean {

        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
