/*
 * Describes one entry in a product result list: offer id, image, title with its translation,
 * monthly sales, repurchase rate, trade score, trace info, seller and offer identity tags, a
 * PriceInfo with several price strings and a PromotionModel. getSubject chooses between the
 * original and translated title each time it is called, and isChecked holds selection state set
 * through setChecked. Prices, rates and scores are kept as strings, so any arithmetic or sorting
 * on them needs parsing first.
 */
package com.cytatix.operator.remote.model.response;

import android.text.TextUtils;

import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.utils.LocaleUtils;

import java.util.List;

public class AiProductResult {

    private String imageUrl;
    /**
     * Exposed through getIsJxhy/setIsJxhy rather than isJxhy(); isOnePsale and
     * PromotionModel.hasPromotion follow the same pattern.
     */
    private boolean isJxhy;
    private boolean isOnePsale;
    private int monthSold;
    private long offerId;
    private String repurchaseRate;
    private String subject;
    /**
     * Opaque string passed through unchanged by getTraceInfo and setTraceInfo.
     */
    private String traceInfo;
    private String tradeScore;
    private String subjectTrans;
    private PriceInfo priceInfo;
    private List<String> offerIdentities;
    private List<String> sellerIdentities;
    private PromotionModel promotionModel;
    private boolean isChecked;

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getIsJxhy() {
        return isJxhy;
    }

    public boolean getIsOnePsale() {
        return isOnePsale;
    }

    public int getMonthSold() {
        return monthSold;
    }

    public long getOfferId() {
        return offerId;
    }

    public List<String> getOfferIdentities() {
        return offerIdentities;
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public PromotionModel getPromotionModel() {
        return promotionModel;
    }

    public String getRepurchaseRate() {
        return repurchaseRate;
    }

    public List<String> getSellerIdentities() {
        return sellerIdentities;
    }

    /**
     * Besides the Chinese-locale and super-flag cases, this falls back to subject whenever
     * subjectTrans is null or empty. With a non-Chinese locale, no super flag and subject "A",
     * subjectTrans "" returns "A", while subjectTrans "B" returns "B". Unlike
     * AiProduct.getSubject, a missing translation yields null here only if subject is null too.
     */
    public String getSubject() {
        if (LocaleUtils.isChinese() || UserSession.getInstance().hasSuperFlag() || TextUtils.isEmpty(subjectTrans)) {
            return subject;
        }else {
            return subjectTrans;
        }
    }

    public String getSubjectTrans() {
        return subjectTrans;
    }

    public String getTraceInfo() {
        return traceInfo;
    }

    public String getTradeScore() {
        return tradeScore;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsJxhy(boolean isJxhy) {
        this.isJxhy = isJxhy;
    }

    public void setIsOnePsale(boolean isOnePsale) {
        this.isOnePsale = isOnePsale;
    }

    public void setMonthSold(int monthSold) {
        this.monthSold = monthSold;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public void setOfferIdentities(List<String> offerIdentities) {
        this.offerIdentities = offerIdentities;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setPromotionModel(PromotionModel promotionModel) {
        this.promotionModel = promotionModel;
    }

    public void setRepurchaseRate(String repurchaseRate) {
        this.repurchaseRate = repurchaseRate;
    }

    public void setSellerIdentities(List<String> sellerIdentities) {
        this.sellerIdentities = sellerIdentities;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectTrans(String subjectTrans) {
        this.subjectTrans = subjectTrans;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    public void setTradeScore(String tradeScore) {
        this.tradeScore = tradeScore;
    }

    /**
     * All five prices are strings with no numeric type, so a value such as "12.50" must be parsed
     * before comparison. Each can be null independently, and the class does not say which one
     * applies.
     */
    public static class PriceInfo {

        private String consignPrice;
        private String jxhyPrice;
        private String pfJxhyPrice;
        private String price;
        private String promotionPrice;

        public String getConsignPrice() {
            return consignPrice;
        }

        public String getJxhyPrice() {
            return jxhyPrice;
        }

        public String getPfJxhyPrice() {
            return pfJxhyPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionPrice() {
            return promotionPrice;
        }

        public void setConsignPrice(String consignPrice) {
            this.consignPrice = consignPrice;
        }

        public void setJxhyPrice(String jxhyPrice) {
            this.jxhyPrice = jxhyPrice;
        }

        public void setPfJxhyPrice(String pfJxhyPrice) {
            this.pfJxhyPrice = pfJxhyPrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPromotionPrice(String promotionPrice) {
            this.promotionPrice = promotionPrice;
        }
    }

    /**
     * Promotion marker. hasPromotion is a plain boolean that defaults to false, and promotionType
     * is an untyped string with no listed values.
     */
    public static class PromotionModel {

        private boolean hasPromotion;
        private String promotionType;

        public boolean getHasPromotion() {
            return hasPromotion;
        }

        public String getPromotionType() {
            return promotionType;
        }

        public void setHasPromotion(boolean hasPromotion) {
            this.hasPromotion = hasPromotion;
        }

        public void setPromotionType(String promotionType) {
            this.promotionType = promotionType;
        }
    }
}
