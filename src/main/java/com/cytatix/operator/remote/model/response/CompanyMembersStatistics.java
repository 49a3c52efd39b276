package com.cytatix.operator.remote.model.response;

public class CompanyMembersStatistics {
    public Double companyBalance;
    public int companyMembers;
    public Double companyTotalAmount;
}
