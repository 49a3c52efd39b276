/*
 * Generic event record: a name, typed properties, company id and distinct_id.
 */
package com.cytatix.operator.pojo;

public class KpEvent<T> {
    public String event = "";

    public T properties;

    public long corpId = 0;

    public long distinct_id = 0;
}
