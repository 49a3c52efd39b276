/*
 * Wraps a single quantity index, set through the constructor.
 */
package com.cytatix.operator.pojo;

public class SpeechInfo {

    public int qtyIndex;

    public SpeechInfo(int qtyIndex) {
        this.qtyIndex = qtyIndex;
    }

}
