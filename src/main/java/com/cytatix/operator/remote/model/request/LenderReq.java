package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class LenderReq extends PageRequest {
    public boolean includeAddress;
}
