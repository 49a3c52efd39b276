package com.cytatix.operator.pojo;

import com.google.gson.JsonObject;

/**
 * One pushed message as the server lists it: its type, its time stamp t, the corporation it is
 * meant for (absent for messages to everyone) and its data. PushManager turns it back into JSON
 * and handles the list in time order.
 */
public class PushMsg implements Comparable<PushMsg> {
    public int type;
    public long t;
    public Long corpId;
    public JsonObject data;

    @Override
    public int compareTo(PushMsg other) {
        return Long.compare(t, other.t);
    }
}
