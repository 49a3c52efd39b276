package com.cytatix.operator.remote.base;

import android.text.TextUtils;

import app.core.OperatorConfig;

import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.DeviceInfo2;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseHeaderInterceptor implements Interceptor {

  public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";
  public static final String READ_TIMEOUT = "READ_TIMEOUT";
  public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
  public static final String BASE_URL_TYPE = "BASE_URL_TYPE";
  public static final String PATH = "PATH";

  private static final String TAG = BaseApiManager.TAG;
  private static final String KP_VERSION = "kp-version";
  private static final String KP_UUID = "kp-uuid";
  private static final String KP_LANGUAGE = "kp-language";
  private static final String KP_SOURCE = "kp-source";
  private static final String KP_TOKEN = "kp-token";
  private static final String KP_CORPORATION_ID = "kp-corporation-id";
  private static final String KP_DEVICE_NAME = "kp-device-name";
  private static final String KP_REGION = "kp-region";
  private static final String KP_REQUEST_ID = "kp-request-id";
  private static final String KP_CONFIG_VERSION = "kp-config-version";

  private long requestSequence = 0;
  protected String uuid;
  protected String token;
  protected long corporationId;
  protected long requestIdBase = 0;
  protected String language;
  protected String configVersion = "";

  public BaseHeaderInterceptor(String uuid) {
    this.uuid = uuid;
    requestIdBase = Long.parseLong(uuid.substring(uuid.length() - 8), 16);
  }

  public abstract void config();

  public abstract void config(String token, String language, String corporationId,
      long requestIdBase);

  private String getCorporationId() {
    return corporationId + "";
  }

  private String getLanguage() {
    if (language == null) {
      language = DeviceInfo2.getLocaleCode();
    }
    return language;
  }

  private long getRequestId() {
    long requestId = 0;
    synchronized (this) {
      if (requestSequence >= 0xFFFF) {
        requestSequence = 0;
      }
      requestSequence++;
      // 高位为uuid派生的基数，中间16位为秒级时间，低16位为序号
      requestId =
          requestIdBase << 32 | (System.currentTimeMillis() / 1000 & 0xFFFF) << 16 | (
              requestSequence & 0xFFFF);
    }
    return requestId;
  }

  private String getToken() {
    if (TextUtils.isEmpty(token)) {
      return "";
    }
    return token;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.A();
    int connectTimeout = chain.h();
    int readTimeout = chain.b();
    int writeTimeout = chain.c();

    String baseUrlType = request.d(BASE_URL_TYPE);
    String newConnectTimeout = request.d(CONNECT_TIMEOUT);
    String newReadTimeout = request.d(READ_TIMEOUT);
    String newWriteTimeout = request.d(WRITE_TIMEOUT);

    if (!TextUtils.isEmpty(newConnectTimeout)) {
      connectTimeout = Integer.parseInt(newConnectTimeout);
    }

    if (!TextUtils.isEmpty(newReadTimeout)) {
      readTimeout = Integer.parseInt(newReadTimeout);
    }

    if (!TextUtils.isEmpty(newWriteTimeout)) {
      writeTimeout = Integer.parseInt(newWriteTimeout);
    }

    String requestId = String.format("%x", getRequestId());
    BaseApiManager.getReqIdThreadLocal().set(requestId);
    BaseApiManager.getReqUrlThreadLocal().set(request.j().toString());
    request = request.h().b(KP_REQUEST_ID, requestId)
        .b(KP_VERSION, OperatorConfig.getInstance().getAppKey())
        .b(KP_UUID, uuid).
            b(KP_LANGUAGE, getLanguage())
        .b(KP_SOURCE, String.valueOf(OperatorConfig.getInstance().getProtocolVersion()))
        .b(KP_TOKEN, getToken())
        .b(KP_CORPORATION_ID, getCorporationId()).b(KP_CONFIG_VERSION, configVersion)
        .b(KP_DEVICE_NAME, URLEncoder.encode(DeviceInfo.getDeviceName(), "UTF-8"))
        .b(KP_REGION, OperatorConfig.getInstance().getAppName())
        .a();

    if (!TextUtils.isEmpty(baseUrlType)) {
      if ("kpmini".equals(baseUrlType)) {
        String kpminiUrl = KpOperatorApiManager.getInstance().getBaseApiUrl() + request.d(PATH);
        request = request.h().h(kpminiUrl).a();
      } else if ("clusterConfig".equals(baseUrlType)) {
        String clusterConfigUrl =
            KpOperatorApiManager.getInstance().getClusterConfigBaseUrl() + request.d(PATH);
        request = request.h().h(clusterConfigUrl).a();
      }
    }

    Response response = chain.d(connectTimeout, TimeUnit.MILLISECONDS)
        .g(readTimeout, TimeUnit.MILLISECONDS)
        .a(writeTimeout, TimeUnit.MILLISECONDS)
        .proceed(request);

    return response;
  }

  public void refreshLanguage() {
    language = null;
  }
}
