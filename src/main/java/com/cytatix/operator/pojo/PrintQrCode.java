package com.cytatix.operator.pojo;

/**
 * One choice of the code printed on a bill (mini-program code type): its type code and its name.
 */
public class PrintQrCode {
    public String name;
    public int type;

    public PrintQrCode(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
