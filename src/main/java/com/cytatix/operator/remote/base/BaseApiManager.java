/*
 * Builds the Retrofit client for an API interface type T and works out the base URLs of the
 * backend's other web areas for the current environment key. init must run first: it stores the
 * environment that getBaseUrl reads, gets the header interceptor from the subclass, and wires it
 * with logging into an OkHttp client whose Retrofit instance creates the T implementation. Each
 * web-area getter returns the URL given through its setter when that is non-empty, and otherwise
 * derives one from the environment template and a subdomain prefix. isInWhiteUrl checks a URL's
 * host against the fixed domain list plus a comma-separated list supplied at runtime.
 */
package com.cytatix.operator.remote.base;

import app.core.OperatorConfig;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.PfCorpSetting;
import com.cytatix.operator.pojo.UserManual;
import com.cytatix.operator.remote.converter.KpGsonConverterFactory;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.JsonHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

@SuppressLint("NewApi")
public abstract class BaseApiManager<T> {

  /**
   * Log tag, also reused by BaseHeaderInterceptor.
   */
  public static final String TAG = "ApiManager";
  /**
   * Subdomain prefixes that replace the %s in the BASE_URL_MAP templates; each ends with a dot so
   * it joins the rest of the host directly.
   */
  private static final String DOMAIN_API = "api.";
  private static final String DOMAIN_MALL = "mall.";
  private static final String DOMAIN_HOME = "www.";
  private static final String DOMAIN_WEBVIEW = "webview.";
  private static final String DOMAIN_AGENT = "agent.";
  private static final String DOMAIN_REPORT = "newreport.";
  private static final String DOMAIN_H5 = "h5.";
  private static final String DOMAIN_PRINT = "print.";
  /**
   * getCampaignParams fills it with the locale code, the corporation id and the user id, in that
   * order.
   */
  public static final String THINLA_LOGIN_PAGE = "middlePages/sampleapp?lang=%s&source=1&corpId=%s&userId=%s";
  private static final String THINLA_URL = "https://partnersite.example/";
  public static final String JOINT_MALL_URL_FORMAT = "%sunion_mall/index.html";
  public static final String JOINT_MALL_RECRUIT_URL_FORMAT = "%sunion_mall/invite.html";
  public static final String PAYMENT_GUIDE_URL_FORMAT = "%spayment-guide/index.html?staffRole=%s";
  /**
   * Milliseconds, used for the connect, read and write timeouts; a request can override each one
   * through the timeout headers that BaseHeaderInterceptor reads.
   */
  private static final int DEFAULT_TIME_OUT = 30 * 1000;
  /**
   * Environment key set by init; it must match a key of both static maps, otherwise the lookups
   * yield null and URL building fails.
   */
  private String env;
  private T kpApi;
  private Retrofit retrofit;
  private PfCorpSetting pfCorpSetting;
  private UserManual mUserManual;
  private String ossUrl;
  private String miniCustomUrl;
  /**
   * api 地址
   */
  private String apiUrl;
  /**
   * print 地址
   */
  private String printUrl;
  /**
   * 商城地址
   */
  private String mallUrl;
  /**
   * 代理商平台地址
   */
  private String agentUrl;
  /**
   * 报表地址（new）
   */
  private String reportUrl;
  /**
   * h5页面地址
   */
  private String h5Url;

  /**
   * 静态页
   */
  private String staticUrl;
  /**
   * webView页面地址
   */
  private String webviewUrl;
  private String thinLaUrl;
  /**
   * uni商城地址
   */
  private String uniUrl;
  private String superUrl;
  /**
   * vip地址
   */
  private String vipUrl;

  /**
   * Keyed by environment; most values are templates with one %s for the subdomain prefix, while
   * the foreign and Dubai entries are fixed addresses used only for the API subdomain.
   */
  public static final Map<String, String> BASE_URL_MAP = new HashMap<>();
  private static final Map<String, String> CLUSTER_CONFIG_BASE_URL_MAP = new HashMap<>();
  private BaseHeaderInterceptor headerInterceptor;
  public static MediaType sMediaType = MediaType.parse("application/json; charset=utf-8");

  /**
   * The header interceptor fills these on the thread that runs the request, so a reader on that
   * same thread sees the id and URL of the latest request it sent.
   */
  private static final ThreadLocal<String> sReqIdThreadLocal = new ThreadLocal<>();
  private static final ThreadLocal<String> sReqUrlThreadLocal = new ThreadLocal<>();
  /**
   * Host suffixes matched by isInWhiteUrl; static and shared by every manager, unlike
   * otherWhiteUrlList, which each instance replaces as a whole.
   */
  public static final List<String> WHITE_URL_LIST = new ArrayList<>();
  private final List<String> otherWhiteUrlList = new ArrayList<>();

  static {
    BASE_URL_MAP.put("debug", "https://%sdemoapp-dev.example/");
    BASE_URL_MAP.put("_test", "https://%sdemoapp-test.example/");
    BASE_URL_MAP.put("_yun", "https://%ssampleapp.example/");
    BASE_URL_MAP.put("release", "https://%ssampleapp.example/");
    BASE_URL_MAP.put("release_foreign", "https://203.0.113.10/");
    BASE_URL_MAP.put("release_dubai", "https://203.0.113.20/");
    // 集群配置中心地址
    CLUSTER_CONFIG_BASE_URL_MAP.put("debug", "https://config.demoapp-dev.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("_test", "https://config.demoapp-test.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("_yun", "https://config.sampleapp.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("release", "https://config.sampleapp.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("release_foreign", "https://config.sampleapp.example/");
    CLUSTER_CONFIG_BASE_URL_MAP.put("release_dubai", "https://config.sampleapp.example/");

    WHITE_URL_LIST.add("sampleapp.example");
    WHITE_URL_LIST.add("demoapp-test.example");
    WHITE_URL_LIST.add("demoapp-dev.example");
  }

  public static ThreadLocal<String> getReqIdThreadLocal() {
    return sReqIdThreadLocal;
  }

  public static ThreadLocal<String> getReqUrlThreadLocal() {
    return sReqUrlThreadLocal;
  }

  public String getAlbumParams(long id) {
    return "#/album/" + id;
  }

  public void config() {
    // Delegates to the subclass interceptor; init must have created it first, or this throws
    // NullPointerException.
    headerInterceptor.config();
  }

  public void configToken(String token, String language, String corporationId, long requestIdBase) {
    headerInterceptor.config(token, language, corporationId, requestIdBase);
  }

  public String getAgentUrl() {
    if (!TextUtils.isEmpty(agentUrl)) {
      return agentUrl;
    } else {
      return getBaseUrl(DOMAIN_AGENT);
    }
  }

  /**
   * Reflects the latest setApiUrl call, because that call rebuilds retrofit.
   */
  public String getBaseApiUrl() {
    String url = retrofit.baseUrl().toString();
    return url;
  }

  /**
   * A non-null operator.server.url system property wins for every domain. Otherwise the prefix
   * fills the template, so under "_test" the prefix "h5." becomes the first label of the test
   * host. In the foreign and Dubai environments only the API prefix gets the fixed address, and
   * every other prefix uses the "release" template.
   */
  public String getBaseUrl(String domain) {
    if (System.getProperty("operator.server.url") != null) {
      return System.getProperty("operator.server.url");
    }
    String host;
    if (env.equals("release_foreign") || env.equals("release_dubai")) {
      if (domain.equals(DOMAIN_API)) {
        host = BASE_URL_MAP.get(env);
      } else {
        host = String.format(BASE_URL_MAP.get("release"), domain);
      }
    } else {
      host = String.format(BASE_URL_MAP.get(env), domain);
    }
    return host;
  }

  public String getCampaignParams(long corpId, long userId) {
    return String
        .format(THINLA_LOGIN_PAGE, LocaleUtils.getLocaleCode(), corpId + "", userId + "");
  }

  public String getClusterConfigBaseUrl() {
    // Uses the same system-property override as getBaseUrl; otherwise it returns the config-center
    // address for the environment.
    return System.getProperty("operator.server.url", CLUSTER_CONFIG_BASE_URL_MAP.get(env));
  }

  public String getH5Url() {
    if (!TextUtils.isEmpty(h5Url)) {
      return h5Url;
    } else {
      return getBaseUrl(DOMAIN_H5);
    }
  }

  public String getJointMallRecruitUrl() {
    return String.format(JOINT_MALL_RECRUIT_URL_FORMAT, getUniUrl());
  }

  public String getJointMallUrl() {
    return String.format(JOINT_MALL_URL_FORMAT, getUniUrl());
  }

  public T getKpApi() {
    return kpApi;
  }

  public String getMallUrl() {
    if (!TextUtils.isEmpty(mallUrl)) {
      return mallUrl;
    } else {
      return getBaseUrl(DOMAIN_MALL);
    }
  }

  public String getMallUrlParams() {
    // Needs a loaded corporation from the sync manager; v is the current time in milliseconds, so
    // each call gives a different string.
    String sb = "#/" + "?region=" + OperatorConfig.getInstance().getAppName() + "&v="
        + System.currentTimeMillis() +
        "&openSource=" + 0 + "&corpId=" + AppManager.getInstance().getSyncManager().getCorporation()
        .corpId;
    return sb;
  }

  public String getMallUrlParamsShort() {
    String sb = "#/" + "?corpId=" + AppManager.getInstance().getSyncManager().getCorporation().corpId;
    return sb;
  }

  public String getMiniCustomUrl() {
    return miniCustomUrl;
  }

  public String getOssUrl() {
    // Never returns null: a null or empty stored value both become "".
    if (TextUtils.isEmpty(ossUrl)) {
      return "";
    } else {
      return ossUrl;
    }
  }

  /**
   * 开收款引导页
   */
  public String getPaymentGuideUrl() {
    // Needs a staff workable in the session; if no uni URL has been set, String.format writes
    // "null" as the prefix.
    return String.format(PAYMENT_GUIDE_URL_FORMAT, getUniUrl(),
        UserSession.getInstance().getStaffWorkable().role);
  }

  public PfCorpSetting getPfCorpSetting() {
    return pfCorpSetting;
  }

  public String getPrintUrl() {
    if (!TextUtils.isEmpty(printUrl)) {
      return printUrl;
    } else {
      return getBaseUrl(DOMAIN_PRINT);
    }
  }

  public String getReportUrl() {
    if (!TextUtils.isEmpty(reportUrl)) {
      return reportUrl;
    } else {
      return getBaseUrl(DOMAIN_REPORT);
    }
  }

  public String getStaticUrl() {
    if (!TextUtils.isEmpty(staticUrl)) {
      return staticUrl;
    } else {
      return getBaseUrl(DOMAIN_HOME);
    }
  }

  public String getSuperUrl() {
    return superUrl;
  }

  public String getThinLaUrl() {
    // Unlike the other getters, this falls back to a fixed constant rather than an
    // environment-derived URL.
    if (!TextUtils.isEmpty(thinLaUrl)) {
      return thinLaUrl;
    } else {
      return THINLA_URL;
    }
  }

  public String getUniUrl() {
    return uniUrl;
  }

  public UserManual getUserManual() {
    return mUserManual;
  }

  public String getVipUrl() {
    return vipUrl;
  }

  public String getWebviewUrl() {
    if (!TextUtils.isEmpty(webviewUrl)) {
      return webviewUrl;
    } else {
      return getBaseUrl(DOMAIN_WEBVIEW);
    }
  }

  public void init(String env) {
    // The env assignment must come before getBaseUrl, which reads it.
    this.env = env;
    String baseUrl = getBaseUrl(DOMAIN_API);
    Logger.info(TAG, "当前环境：" + env);
    Logger.info(TAG, "当前API地址：" + baseUrl);

    headerInterceptor = getHeaderInterceptor();
    KpHttpLoggingInterceptor logging = new KpHttpLoggingInterceptor(new XLogger());
    logging.setLevel(
        OperatorConfig.getInstance().isDebuggable() ? KpHttpLoggingInterceptor.Level.BODY
            : KpHttpLoggingInterceptor.Level.BASIC);

    // Interceptors run in the order added, so the header interceptor's headers are already on the
    // request when the logging interceptor records it; bodies are logged only in debuggable
    // builds.
    OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder()
        .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
        .readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
        .writeTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
        .addInterceptor(headerInterceptor)
        .addInterceptor(logging)
        .addInterceptor(new KpRequestSuccessInterceptor());

    OkHttpClient client = httpBuilder.build();

    retrofit = new Retrofit.Builder().baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(KpGsonConverterFactory.create(JsonHelper.getInstance().getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    // The subclass supplies the interface class; config then lets the subclass set up the
    // interceptor's header values.
    kpApi = retrofit.create(getKpApiClass());
    config();
  }

  protected abstract BaseHeaderInterceptor getHeaderInterceptor();

  protected abstract Class<T> getKpApiClass();

  /**
   * Returns false when the URL has no parsable host; otherwise returns true if the host equals, or
   * is a subdomain of, any entry in either list.
   */
  public boolean isInWhiteUrl(String baseUrl) {
    String host = getUrlHost(baseUrl);
    if (TextUtils.isEmpty(host)) {
      return false;
    }
    return Stream.of(WHITE_URL_LIST)
        .anyMatch(item -> isHostInDomain(host, item)) ||
        Stream.of(otherWhiteUrlList)
            .anyMatch(item -> isHostInDomain(host, item));
  }

  /**
   * Returns null for null input, a syntax error, or a URL without a host such as a relative path;
   * the host is lowercased with the root locale so comparison ignores case.
   */
  private static String getUrlHost(String url) {
    if (url == null) {
      return null;
    }
    try {
      String host = new URI(url.trim()).getHost();
      return host == null ? null : host.toLowerCase(Locale.ROOT);
    } catch (URISyntaxException e) {
      return null;
    }
  }

  /**
   * Entries may be bare domains or full URLs, and an entry containing "://" is reduced to its
   * host. The dot in the suffix test makes x.a.b match a.b while xa.b does not; blank entries
   * never match.
   */
  private static boolean isHostInDomain(String host, String item) {
    if (item == null) {
      return false;
    }
    String domain = item.trim().toLowerCase(Locale.ROOT);
    if (domain.contains("://")) {
      domain = getUrlHost(domain);
    }
    if (TextUtils.isEmpty(domain)) {
      return false;
    }
    return host.equals(domain) || host.endsWith("." + domain);
  }

  public void refreshLanguage() {
    // Clears the cached language so the interceptor reads the locale again on the next request.
    headerInterceptor.refreshLanguage();
  }

  public void setAgentUrl(String agentUrl) {
    this.agentUrl = agentUrl;
  }

  public void setApiUrl(String url) {
    // In the foreign and Dubai environments the URL is ignored and the IP-based base stays.
    // Otherwise a trailing slash is added when missing, because Retrofit base URLs must end with
    // one.
    if (env.equals("release_foreign") || env.equals("release_dubai")) {
      //海外测试环境跳过API域名，继续使用IP
      Logger.info(TAG, "海外测试环境跳过API域名，继续使用IP：" + getBaseApiUrl());
    } else {
      if (!url.endsWith("/")) {
        url = url + "/";
      }
      apiUrl = url;
      // The rebuilt Retrofit keeps the same OkHttp client and factories; only the base URL
      // changes.
      retrofit = retrofit.newBuilder().baseUrl(url).build();
      // kpApi is replaced, so callers holding the earlier instance keep the old base URL until
      // they call getKpApi again.
      kpApi = retrofit.create(getKpApiClass());
    }
  }

  public void setH5Url(String h5Url) {
    this.h5Url = h5Url;
  }

  public void setMallUrl(String mallUrl) {
    this.mallUrl = mallUrl;
  }

  public void setMiniCustomerUrl(String miniCustomUrl) {
    this.miniCustomUrl = miniCustomUrl;
  }

  public void setOssUrl(String ossUrl) {
    this.ossUrl = ossUrl;
  }

  public void setOtherWhiteUrlList(String otherUrlStr) {
    // Replaces the previous list; the input must be non-null. Items are stored untrimmed,
    // isHostInDomain trims them, and empty items such as those from ",," never match.
    otherWhiteUrlList.clear();
    String[] urlArray = otherUrlStr.split(",");
    otherWhiteUrlList.addAll(Arrays.asList(urlArray));
  }

  public void setPfCorpSetting(PfCorpSetting pfCorpSetting) {
    this.pfCorpSetting = pfCorpSetting;
  }

  public void setPrintUrl(String printUrl) {
    this.printUrl = printUrl;
  }

  public void setReportUrl(String reportUrl) {
    this.reportUrl = reportUrl;
  }

  public void setStaticUrl(String staticUrl) {
    this.staticUrl = staticUrl;
  }

  public void setSuperUrl(String superUrl) {
    this.superUrl = superUrl;
  }

  public void setThinLaUrl(String thinLaUrl) {
    this.thinLaUrl = thinLaUrl;
  }

  public void setUniUrl(String uniUrl) {
    this.uniUrl = uniUrl;
  }

  public void setUserManual(UserManual mUserManual) {
    this.mUserManual = mUserManual;
  }

  public void setVipUrl(String vipUrl) {
    this.vipUrl = vipUrl;
  }

  public void setWebviewUrl(String webviewUrl) {
    this.webviewUrl = webviewUrl;
  }

  /**
   * Routes OkHttp logging output into the app log under the shared tag.
   */
  public class XLogger implements KpHttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
      Logger.info(TAG, message);
    }
  }

}
