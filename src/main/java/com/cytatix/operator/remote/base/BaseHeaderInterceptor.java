/*
 * Adds the client's identity and session headers to every outgoing request and gives each request
 * a unique id. It also applies per-request timeouts and URL rewrites that callers ask for through
 * marker headers. Subclasses fill the token, language, corporation and id base through the config
 * methods. The id and request URL are also published to BaseApiManager's thread-locals for the
 * current thread.
 */
package com.cytatix.operator.remote.base;

import android.text.TextUtils;

import app.core.OperatorConfig;

import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.LocaleUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseHeaderInterceptor implements Interceptor {

  /**
   * Marker header names a request may carry: timeouts in milliseconds, and a base URL type plus a
   * path for rerouting.
   */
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

  /**
   * Counter for the low 16 bits of the request id; guarded by this instance's lock.
   */
  private long requestSequence = 0;
  protected String uuid;
  protected String token;
  protected long corporationId;
  protected long requestIdBase = 0;
  protected String language;
  protected String configVersion = "";

  /**
   * The uuid must end with at least eight hex characters, which become the default id base; a
   * shorter or non-hex tail throws.
   */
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

  /**
   * Resolved lazily and cached until refreshLanguage clears it.
   */
  private String getLanguage() {
    if (language == null) {
      language = LocaleUtils.getLocaleCode();
    }
    return language;
  }

  /**
   * The id puts the base in bits 32 and up, seconds since the epoch modulo 65536 in bits 16-31,
   * and the sequence in bits 0-15. The sequence runs from 1 to 65535 and then restarts at 1. For
   * example, base 0x1A2B, seconds tail 0x5E10 and sequence 3 give 0x1A2B5E100003. A base at or
   * above 0x80000000 makes the id negative, and it then prints as 16-digit two's-complement hex.
   */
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
    Request request = chain.request();
    // Starts from the chain's configured timeouts; a header value must be a decimal integer, or
    // parseInt throws.
    int connectTimeout = chain.connectTimeoutMillis();
    int readTimeout = chain.readTimeoutMillis();
    int writeTimeout = chain.writeTimeoutMillis();

    String baseUrlType = request.header(BASE_URL_TYPE);
    String newConnectTimeout = request.header(CONNECT_TIMEOUT);
    String newReadTimeout = request.header(READ_TIMEOUT);
    String newWriteTimeout = request.header(WRITE_TIMEOUT);

    if (!TextUtils.isEmpty(newConnectTimeout)) {
      connectTimeout = Integer.parseInt(newConnectTimeout);
    }

    if (!TextUtils.isEmpty(newReadTimeout)) {
      readTimeout = Integer.parseInt(newReadTimeout);
    }

    if (!TextUtils.isEmpty(newWriteTimeout)) {
      writeTimeout = Integer.parseInt(newWriteTimeout);
    }

    // Lowercase hex of the id; the thread-locals are set before the request proceeds so code on
    // this thread can link the call to it.
    String requestId = String.format("%x", getRequestId());
    BaseApiManager.getReqIdThreadLocal().set(requestId);
    BaseApiManager.getReqUrlThreadLocal().set(request.url().toString());
    // set replaces any existing value of each header; the device name is URL-encoded because
    // OkHttp rejects non-ASCII header values.
    request = request.newBuilder().header(KP_REQUEST_ID, requestId)
        .header(KP_VERSION, OperatorConfig.getInstance().getAppKey())
        .header(KP_UUID, uuid).
            header(KP_LANGUAGE, getLanguage())
        .header(KP_SOURCE, String.valueOf(OperatorConfig.getInstance().getProtocolVersion()))
        .header(KP_TOKEN, getToken())
        .header(KP_CORPORATION_ID, getCorporationId()).header(KP_CONFIG_VERSION, configVersion)
        .header(KP_DEVICE_NAME, URLEncoder.encode(DeviceInfo.getDeviceName(), "UTF-8"))
        .header(KP_REGION, OperatorConfig.getInstance().getAppName())
        .build();

    // Replaces the whole URL with the manager's current API base or cluster-config base, followed
    // by the PATH header; any other type value leaves the URL unchanged.
    if (!TextUtils.isEmpty(baseUrlType)) {
      if ("kpmini".equals(baseUrlType)) {
        String kpminiUrl = KpOperatorApiManager.getInstance().getBaseApiUrl() + request.header(PATH);
        request = request.newBuilder().url(kpminiUrl).build();
      } else if ("clusterConfig".equals(baseUrlType)) {
        String clusterConfigUrl =
            KpOperatorApiManager.getInstance().getClusterConfigBaseUrl() + request.header(PATH);
        request = request.newBuilder().url(clusterConfigUrl).build();
      }
    }

    // These timeouts apply only to this call and leave the client's defaults unchanged.
    Response response = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
        .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
        .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
        .proceed(request);

    return response;
  }

  public void refreshLanguage() {
    language = null;
  }
}
