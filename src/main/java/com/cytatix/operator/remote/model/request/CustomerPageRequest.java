/*
 * Customer list query that extends the shared paging request. It adds region, manager, category,
 * industry and follow-up filters, a location for distance sorting, and a query type that controls
 * ownership scope. The region, manager, quote and category ids start at -1, sortDirection at DESC,
 * and queryType at NON_HIGH_SEAS.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

import java.util.ArrayList;
import java.util.List;

public class CustomerPageRequest extends PageRequest {
    public int provinceId = -1;// 省份ID
    public int cityId = -1;// 所有城市ID
    public int countryId = -1;// 所有国家ID
    public int districtId = -1;// 所有区域ID
    public long handlerStaffId = -1; // 客户经理ID,默认-1
    public String companyName;//公司名称
    public String customerPhone;//手机号，多手机号后台用-分割
    public String customerName;
    public long quoteId = -1; //报价单ID
    public int union; //union>0表示需要有同心圈经营权的员工才可以查询
    public String sortKey;// 排序：""-默认排序、距离排序distance、销售单数orderNum、销售额（amount）
    public String sortDirection = "DESC"; //排序方式："ASC"、"DESC"
    public double lng;// 排序：距离即顾客地址lng和lat经纬度（目前为APP定位经纬度）
    public double lat;
    public int addressFlag;//顾客分布查询：0：没有地址、>0：有地址
    public boolean showTourist = true;  //是否显示游客
    public boolean customerStatistics = false; //是否是营业员列表中客户数统计
    public long categoryId = -1; //指定客户分类（对应速记客户分类）、未分类：0
    /**
     * Left null by default, and Gson omits null fields unless serializeNulls is enabled, so no
     * unfollowed-days value is sent.
     */
    public Integer unFollowDay = null;  // 未跟进天数升数查询，日
    public List<Long> industryIds = new ArrayList<>(); // 客户行业筛选

    //查询类型，0-默认（自己和下级），1-看全部，2-非公海客户（自己和下级），具体QUERY_TYPE里面定义
    //默认，公海和归属关系全带上，比如自己和下级的条件会加上customersn in [..]
    //看全部（只有在1端才有用），所有客户，没归属是查询不出来的
    //非公海客户（自己和下级），过滤公海客户，自己和下级条件会加上customersn in [..]
    public int queryType = QUERY_TYPE.NON_HIGH_SEAS;

    /**
     * Values for sortKey; sortDirection defaults to DESC.
     */
    public interface SortKey {
        String ORDER_NUM = "orderNum";
        String SALE_AMOUNT = "saleAmount";
        String DISTANCE_FIRST = "distance";
        String CUSTOMER_BALANCE = "customerBalance";
        String LAST_SALE_TIME = "lastSaleTime";
        String CREATE_TIME = "createTime";
        String VISIT_TIME_DESC = "lastFollowTime";//跟进时间
        String TOTAL_SALE_DEBT = "totalSaleDebt";//总欠款
    }

    /**
     * Values for queryType. The field starts at NON_HIGH_SEAS (2), so it needs an explicit change
     * to use DEFAULT or HIGH_SEAS.
     */
    public interface QUERY_TYPE {
        int DEFAULT = 0;
        int HIGH_SEAS = 1;
        int NON_HIGH_SEAS = 2;
    }

}
