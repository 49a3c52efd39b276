/*
 * Holds the list of product ids returned by a search response.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class GetSearchShareProductIdResp {

    public List<Long> productIds;

}
