/*
 * Process-wide map that holds IntentParams under small integer keys, so parameters stored in one
 * place can be fetched by key in another. getModel removes the entry, so each stored object can be
 * fetched only once.
 */
package com.cytatix.operator.pojo;

import android.util.ArrayMap;

import java.util.Map;

public class ModelStorage {
  private Map<Integer, IntentParams> map = new ArrayMap<>();

  public static ModelStorage getInstance() {
    return SingletonHolder.get();
  }

  /**
   * A new object gets the map size as its key, moved past keys still in use. With keys 0 and 2
   * left, the size is 2 and 2 is taken, so 3 is used.
   */
  public int putModel(IntentParams model) {
    if (map.containsValue(model)) {
      for (Map.Entry<Integer, IntentParams> entry : map.entrySet()) {
        if (entry.getValue() == model) {
          return entry.getKey();
        }
      }
    } else {
      int key = map.size();
      // 跳过仍被占用的key，避免覆盖尚未取出的数据
      while (map.containsKey(key)) {
        key++;
      }
      map.put(key, model);
      return key;
    }
    return 0;
  }

  public IntentParams getModel(int key) {
    if (map.size() == 0) {
      return null;
    } else {
      return map.remove(key);
    }
  }

  private static class SingletonHolder {
    private static final ModelStorage instance = new ModelStorage();

    static ModelStorage get() {
      return instance;
    }
  }
}
