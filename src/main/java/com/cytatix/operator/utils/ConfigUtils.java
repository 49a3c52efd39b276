package com.cytatix.operator.utils;

import serial.ObjectSerializer;

import serialio.SerialInput;
import serialio.SerialOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 对象序列化
 */
public class ConfigUtils {

  /**
   * One serializer per thread, because each instance is reused across calls. References keep
   * shared and cyclic objects as one instance, and unregistered classes can still be written.
   */
  private static final ThreadLocal serializerHolder = new ThreadLocal() {
    @Override
    protected ObjectSerializer initialValue() {
      ObjectSerializer serializer = new ObjectSerializer();
      serializer.setReferences(true);
      serializer.setRegistrationRequired(false);

      return serializer;
    }
  };

  public static Object copyObject(Object obj) {
    return getSerializer().copy(obj);
  }


  public static ObjectSerializer getSerializer() {
    return (ObjectSerializer) serializerHolder.get();
  }

  public static Object deserialize(byte[] data) {
    if (data == null) {
      // A null input gives null rather than an exception.
      return null;
    }

    ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
    SerialInput in = new SerialInput(byteIn);
    Object obj = getSerializer().readObject(in);
    return obj;
  }

  public static byte[] serialize(Object record) {
    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    SerialOutput out = new SerialOutput(byteOut);
    getSerializer().writeObject(out, record);
    // Flushing pushes the buffered bytes into byteOut before they are copied out.
    out.flush();
    return byteOut.toByteArray();
  }

}
