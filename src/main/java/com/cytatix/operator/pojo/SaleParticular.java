package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class SaleParticular {
    public List saleStatsGroupByDay = new ArrayList<>();
    public SaleSummaryEntity saleStatsOfMonth;
}
