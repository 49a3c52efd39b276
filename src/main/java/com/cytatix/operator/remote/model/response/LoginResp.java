/*
 * Public-field login result holding the session token, expiry type, service URLs, staff and
 * account ids, print and company settings, guide and customer-service config, vip and scan-port
 * options, and a pre-login company check result.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.AppJiaXinInfo;
import com.cytatix.operator.pojo.CorpServiceErrorRes;
import com.cytatix.operator.pojo.PfCorpSetting;
import com.cytatix.operator.pojo.PrintConfig;
import com.cytatix.operator.pojo.UserManual;

import java.util.Map;

public class LoginResp {
    public String token;
    public int expireType;
    public String uniUrl;
    public String miniCustomUrl;
    public int functionFlag;
    public String forceMsg;
    public UserManual operationGuideConf;

    public int whiteSnStatus;

    /**
     * Declares one string constant, OLD_PRINT_TIP, next to the tips map.
     */
    public interface TIPS_TYPE{
        String OLD_PRINT_TIP="old_print_tip";
    }
    /**
     * Raw Map with no type parameters, so keys and values come back as Object and need casting.
     */
    public Map tips;
    /**
     * 佳信信息
     */
    public JiaXinInfo customerConfigMap;
    /**
     * customerConfigMap holds this wrapper, not a Map, and its single field app carries the
     * AppJiaXinInfo.
     */
    public static class JiaXinInfo{
        public AppJiaXinInfo app;
    }

    public String functionConfig;
    public int passwordRemind;
    public int corpExpireType;

    /**
     * 登录前校验企业域服务的表单
     */
    public CorpServiceErrorRes.LoginCheckCorpExecResBean loginCheckCorpExecRes;

    public int paiFaFlag;

    /**
     * 开单的时候是否进行会员提醒
     */
    public boolean vipFlag;
    public String vipUrl;
    public PfCorpSetting pfCorpSetting;
    /**
     * 工作台扫码开单
     */
    public int scanPort;
    /**
     * 扫码开单  起售点选择
     */
    public long portId;
    /**
     * portCode and portStatus are bare ints paired with portId, and this class defines none of
     * their codes.
     */
    public int portCode;
    public int portStatus;

    public long accountId;
    public String agentUrl;
    public String apiUrl;
    public int configVersion;
    public long expireTime;
    public PrintConfig localImagePrintConf;
    public long loginTime;
    public String mallUrl;
    public String openId;
    public String ossUrl;
    public String printUrl;
    public String reportUrl;
    public int requestSize;
    public String showSuperRoles;
    public long staffId;
    public String staffPassword;
    public String staticUrl;
    public String superUrl;
    public String thinLaUrl;
    public String webHybridUrl;
    public String webViewUrl;
    public String wechatName;
}
