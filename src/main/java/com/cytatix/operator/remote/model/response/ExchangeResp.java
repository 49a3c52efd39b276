/*
 * Public-field result carrying a new token, super URL, print and company settings, request size
 * and several integer flags whose codes are not defined here.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.PfCorpSetting;
import com.cytatix.operator.pojo.PrintConfig;

public class ExchangeResp {

    public String token;
    public String superUrl;
    public PrintConfig localImagePrintConf;
    public int requestSize;
    public String miniCustomUrl;
    public int functionFlag;
    public PfCorpSetting pfCorpSetting;
    public String showSuperRoles;
    public int whiteSnStatus;
    public int paiFaFlag;
}
