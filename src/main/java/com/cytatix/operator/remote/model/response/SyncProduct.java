package com.cytatix.operator.remote.model.response;

import com.cytatix.operator.pojo.Product;

public class SyncProduct extends Product {

}
