// Stand-in for the Landi POS SDK (com.landicorp.android.eptapi, a proprietary device SDK): base of
// the data structures the SDK exchanges with the terminal as C structs of fixed-size byte buffers.
package com.landicorp.android.eptapi.utils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.Deque;

public class CStruct implements Cloneable {

    /** The struct's image: its byte buffer fields in declaration order, superclass fields first. */
    public byte[] toBytes() {
        Deque<Class<?>> classes = new ArrayDeque<>();
        for (Class<?> c = getClass(); c != CStruct.class; c = c.getSuperclass()) {
            classes.push(c);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == byte[].class && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    try {
                        byte[] buffer = (byte[]) f.get(this);
                        if (buffer != null) {
                            out.write(buffer, 0, buffer.length);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return out.toByteArray();
    }
}
