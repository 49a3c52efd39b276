/*
 * Public-field holder of a title and a double, both set in the constructor.
 */
package com.cytatix.operator.entity;

//
// 数量合计和金额合计
//
public class SaleTotalBean {
    public String title;
    public double number;//数量或金额

    public SaleTotalBean(String title, double number) {
        this.title = title;
        this.number = number;
    }
}
