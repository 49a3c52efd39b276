package com.cytatix.operator.remote.model.request;

public class StartClearDebtRequest {

}
