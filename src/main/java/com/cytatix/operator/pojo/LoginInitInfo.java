/*
 * Bundles the staff id, the server's login response wrapper and the entered password. They are set
 * together by the three-argument constructor, or one by one after the empty one.
 */
package com.cytatix.operator.pojo;

import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.response.LoginResp;

/**
 * description: 登录请求参数<p>
 */

public class LoginInitInfo {
    public Long staffId;
    public ApiResp<LoginResp> resp;
    public String password;


    public LoginInitInfo() {
    }


    public LoginInitInfo(ApiResp<LoginResp> resp, String password, Long staffId) {
        this.resp = resp;
        this.password = password;
        this.staffId = staffId;
    }
}
