package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

public class RenewRecordRequest extends PageRequest {

}
