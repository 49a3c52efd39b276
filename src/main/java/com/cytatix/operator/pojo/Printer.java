package com.cytatix.operator.pojo;

public class Printer {
    public String addr;
    public int mode;
    public String name;
    public int port;
    public int speed;
    public int type;

    public Printer(int type, String name, int mode, String addr, int port, int speed) {
        this.type = type;
        this.name = name;
        this.mode = mode;
        this.addr = addr;
        this.port = port;
        this.speed = speed;
    }

    public Printer(int type, String name, int mode, String addr, int port) {
        this(type, name, mode, addr, port, 2);
    }

    public Printer(String addr) {
        this.addr = addr;
    }

    public Printer() {
    }
}
