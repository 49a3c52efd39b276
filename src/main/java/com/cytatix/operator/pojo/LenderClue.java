/*
 * Extends LenderBase with a clue id for entries in the clue list; the id is a boxed Long that
 * stays null until set.
 */
package com.cytatix.operator.pojo;

/**
 * 对应线索列表中的线索
 */

public class LenderClue extends LenderBase {

    /** 线索或客户ID */
    private Long clueId;

    public Long getClueId() {
        return clueId;
    }


    public void setClueId(Long clueId) {
        this.clueId = clueId;
    }


}
