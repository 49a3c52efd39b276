/*
 * Paged fund flow query by store, time cap, business and flow types, payment method and confirm
 * status. It also has sort settings and a page mode switch, and newModel defaults to true.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class FundPageRequest extends PageRequest {

    public Long storeId;
    public Long maxTime;//最大的更新时间，second
    public List<Integer> bizTypes; // 业务类型：搜索所有算正类型即可
    public List<Integer> customFlowTypes; // 资金类型，选填
    public Long payTypeId; // 付款方式，选填，当选付款方式：备用金、手持现金、对公账户时
    public Integer confirmStatus; // 是否搜索待确认流水，选填，营业额不用填，其它：0-否，1-是
    public String sortKey; // 排序字段，选填
    public int sortDirection; // 排序方向，0-降序，1-升序
    public List<String> excludeIds;

    /**
     * True only when confirmStatus is 1. Null is checked first, so null returns false without
     * unboxing; 0 also returns false.
     */
    public boolean isConfirmStatus() {
        return confirmStatus != null && confirmStatus == 1;
    }

    public int pageModel; // 调用接口模式， //0：首页情况(总流水)，1：余额流水(不传默认是总流水)，2：员工流水
    public boolean newModel = true; // 默认使用新接口
}
