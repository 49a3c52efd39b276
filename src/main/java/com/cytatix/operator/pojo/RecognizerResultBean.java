/*
 * Holds one parsed recognition result, whose readable text is rebuilt from its word segments.
 */
package com.cytatix.operator.pojo;

import java.util.List;

/**
 * @Description Json 解析
 */
public class RecognizerResultBean {
    public int bg;
    public int ed;
    public boolean ls;
    public int sn;
    public List<RecognizerWsBean> ws;

    /**
     * 解析结果的输出.
     *
     * @return the string
     */
    @Override
    public String toString() {
        // Joins the first candidate of each segment and skips segments with no candidates.
        // Segments [a,b], [] and [c] give "ac"; a null or empty ws gives "".
        StringBuilder all_result_array = new StringBuilder();
        if (ws != null && ws.size() > 0) {
            for (RecognizerWsBean w : ws) {
                if (w.cw != null && w.cw.size() > 0) {
                    all_result_array.append(w.cw.get(0).w);
                }
            }
        }
        return all_result_array.toString();
    }

}
