/*
 * Holds extra settings for an express type: its largest allowed custom count.
 */
package com.cytatix.operator.pojo;

/**
 * 快递类型扩展信息
 */
public class ExpressExtendInfo {
    public int maxCustomCount;
}
