/*
 * Captures the generic type List<? extends DownMediaBean> so Gson can deserialize a JSON array
 * into media beans.
 */
package com.cytatix.operator.utils;

import com.google.gson.reflect.TypeToken;
import com.cytatix.operator.pojo.DownMediaBean;

import java.util.List;

public final class DownloadHelper$mockupdownload$dataList$1 extends TypeToken<List<? extends DownMediaBean>> {
    DownloadHelper$mockupdownload$dataList$1() {}
}
