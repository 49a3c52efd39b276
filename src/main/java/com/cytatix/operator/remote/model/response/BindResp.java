/*
 * Public-field result holding company, staff, account and port ids, status, expiry settings,
 * server time, bigToken, staffPassword and a LoginCheckCorpExecResBean.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.CorpServiceErrorRes;

public class BindResp {
    public CorpServiceErrorRes.LoginCheckCorpExecResBean loginCheckCorpExecRes;
    public long serverTime;
    public long corpId;
    public int status;
    public long staffId;
    public String staffPassword;
    public String bigToken;
    public int corpExpireType;
    public long expireTime;
    public long accountId;
    public long portId;
}
