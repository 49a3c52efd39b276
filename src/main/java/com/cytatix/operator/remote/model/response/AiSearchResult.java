package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

/**
 * Wraps a search outcome: the list of AiProductResult entries, a matchStatus code, a list of
 * product ids, one full AiProduct in firstDetail and a ProductExtend.
 */
public class AiSearchResult {

    private List<AiProductResult> searchResult;
    /**
     * Bare int whose codes are not defined in this class; an unset value reads as 0.
     */
    private int matchStatus;
    private List<Long> productIds;
    private AiProduct firstDetail;
    private ProductExtend productExtend;

    public AiProduct getFirstDetail() {
        return firstDetail;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public ProductExtend getProductExtend() {
        return productExtend;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public List<AiProductResult> getSearchResult() {
        return searchResult;
    }

    public void setFirstDetail(AiProduct firstDetail) {
        this.firstDetail = firstDetail;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setProductExtend(ProductExtend productExtend) {
        this.productExtend = productExtend;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }

    public void setSearchResult(List<AiProductResult> searchResult) {
        this.searchResult = searchResult;
    }
}
