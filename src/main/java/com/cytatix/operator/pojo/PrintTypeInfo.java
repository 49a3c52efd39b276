package com.cytatix.operator.pojo;

public class PrintTypeInfo {
    public String content;
    public int deliverNum;
    public boolean isSelect;
    public String key;
    public boolean shouldShow;

    public String title;

    public PrintTypeInfo(String title, String content, String key) {
        this.title = title;
        this.content = content;
        this.key = key;
    }
}
