package com.cytatix.operator.pojo;

public class CorpServiceErrorRes {
    public LoginCheckCorpExecResBean loginCheckCorpExecRes;

    public static class LoginCheckCorpExecResBean {
        public String adminPhone;
        public ServiceFee checkCorpExecRes;
        public Corporation corporationEntity;
        public long staffId;
        public String staffName;
        public String token;
    }
}
