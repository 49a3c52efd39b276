/*
 * Result holding a conflict flag, a message and a list of task ids.
 */
package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.utils.JsonHelper;

import java.util.List;

import com.google.gson.annotations.JsonAdapter;

public class CheckMergeDeliveryTaskResp {
    /**
     * Gson converts this field through JsonHelper.BooleanSerializer instead of its default boolean
     * handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean conflict;
    public String msg;
    public List<Long> taskIds;
}
