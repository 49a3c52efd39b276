/*
 * Public fields for a product, an untyped spec list, a spec type, a copy type that defaults to 0
 * and a ratio that defaults to 1.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.pojo.IntentParams;
import com.cytatix.operator.pojo.Product;

import java.util.List;

public class MutilSpecIntentParams extends IntentParams {

    public Product product;


    public List specList;

    public int specType;

    public int copyType = 0;

    public double ratio= 1;

}
