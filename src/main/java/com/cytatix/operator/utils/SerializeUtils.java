package com.cytatix.operator.utils;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 对象序列化
 */
public class SerializeUtils {

  /**
   * One serializer per thread, because each instance is reused across calls. References keep
   * shared and cyclic objects as one instance, and unregistered classes can still be written.
   */
  private static final ThreadLocal serializerHolder = new ThreadLocal() {
    @Override
    protected Kryo initialValue() {
      Kryo serializer = new Kryo();
      serializer.setReferences(true);
      serializer.setRegistrationRequired(false);

      return serializer;
    }
  };

  @SuppressWarnings("unchecked")
  public static <T> T copyObject(Object obj) {
    return (T) getSerializer().copy(obj);
  }


  public static Kryo getSerializer() {
    return (Kryo) serializerHolder.get();
  }

  @SuppressWarnings("unchecked")
  public static <T> T deserialize(byte[] data) {
    if (data == null) {
      // A null input gives null rather than an exception.
      return null;
    }

    ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
    Input in = new Input(byteIn);
    Object obj = getSerializer().readClassAndObject(in);
    return (T) obj;
  }

  public static byte[] serialize(Object record) {
    ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
    Output out = new Output(byteOut);
    getSerializer().writeClassAndObject(out, record);
    // Flushing pushes the buffered bytes into byteOut before they are copied out.
    out.flush();
    return byteOut.toByteArray();
  }

}
