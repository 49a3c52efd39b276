package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.remote.model.PageRequest;

/**
 * A page of the recommended live exhibitions; the corporation id comes from PageRequest.
 */
public class NearLiveRequest extends PageRequest {
}
