/*
 * Generic list response envelope with a status code, message, request id, a data list, and a
 * free-form extension map that is read by key.
 */
package com.cytatix.operator.remote.model;

import com.cytatix.operator.utils.NumberUtils;

import java.util.List;
import java.util.Map;

public class ApiRespList<T> {
    public int code;
    public String msg;
    public String requestId;
    public List<T> data;
    public Map<String, Object> extend;

    public Double getDouble(String key){
        return NumberUtils.parseDouble(getExtend(key));
    }

    /**
     * Returns the extension value as text by concatenating it with an empty string; returns null
     * when the map or that key's value is missing.
     */
    public String getExtend(String key){
        if(extend != null){
            if(extend.get(key) != null){
                return extend.get(key) + "";
            }
        }
        return null;
    }
}
