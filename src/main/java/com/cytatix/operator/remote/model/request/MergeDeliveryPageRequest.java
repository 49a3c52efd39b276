/*
 * Paged query for merging delivery tasks by staff and task ids, with print status and sort
 * filters.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class MergeDeliveryPageRequest extends PageRequest {

    //员工id
    public long staffId;
    public List<Long> taskIds = new ArrayList<>();
    /**
     * Written through JsonHelper.BooleanSerializer rather than Gson's default boolean form.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean forceMerge; //是否强制合单
    public int printStatus;//打印状态  0未打印 1打印
    public String sortKey;//排序字段
    public String sortDirection;//排序方向
}
