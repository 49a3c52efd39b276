/*
 * Request body that lists product ids for a batch update, together with flag and update-type
 * codes.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class CheckBatchUpdateProduct {

    public int productFlag;
    public List<Long> productIds;
    public int updateType;
}
