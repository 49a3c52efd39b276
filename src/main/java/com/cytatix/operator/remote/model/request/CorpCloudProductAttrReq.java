package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.ProAttrEntity;
import java.util.ArrayList;
import java.util.List;

public class CorpCloudProductAttrReq {
    public List<ProAttrEntity> attrList = new ArrayList<>();
    public long corpId;
}
