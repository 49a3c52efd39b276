package com.cytatix.operator.pojo;

public class Kp6PrintSetting {
    public int mode;
    public String name;
    public int port;
    public int printCodeStyle;
    public int printMediaSize;
    public long saleTemplateId;
    public long stockTemplateId;
    public String uuid;
}
