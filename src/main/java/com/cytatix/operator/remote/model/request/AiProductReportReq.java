/*
 * Report request holding a list of per-corp counters for AI product actions such as scans, photos,
 * uploads and successful matches.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class AiProductReportReq {

    /**
     * Starts as an empty list, so items can be added without a null check.
     */
    public List<ReportItem> items = new ArrayList<>();

    public static class ReportItem {
        public long corpId;
        public int clear;
        public int scanCode;
        public int photograph;
        public int uploadPic;
        public int successKp;
        public int successAli;
        public int successPhotograph;
        public int switchProduct;
    }
}
