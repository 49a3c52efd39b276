/*
 * One segment of a recognition result, holding its candidate list cw.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class RecognizerWsBean {
    public int bg;
    public List<RecognizerCwBean> cw;
}
