/*
 * Public-field holder for per-company service base URLs, such as API, OSS, static, web view,
 * report, mall, print and agent, together with source id, name, target and configVersion.
 */
package com.cytatix.operator.remote.model.response;

public class ClusterConfigResp {
    public long sourceId;
    public String sourceName;
    public int sourceTarget;
    public int configVersion;
    public long corpId;
    public String ossUrl;
    public String webViewUrl;
    public String staticUrl;
    public String apiUrl;
    public String webHybridUrl;
    public String reportUrl;
    public String thinLaUrl;
    public String mallUrl;
    public String printUrl;
    public String agentUrl;
}
