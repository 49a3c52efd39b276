/*
 * One candidate in a recognition segment; RecognizerResultBean reads only its w text.
 */
package com.cytatix.operator.pojo;

public class RecognizerCwBean {
    public int sc;
    public String w;
}
