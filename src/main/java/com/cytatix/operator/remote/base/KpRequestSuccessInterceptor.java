package com.cytatix.operator.remote.base;

import com.cytatix.operator.remote.ApiException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Lets a reply through only when the server reports success: a JSON reply whose code is not 0
 * fails the call with an ApiException carrying the server's code, message, request id and data.
 */
public class KpRequestSuccessInterceptor implements Interceptor {
    private static final int SUCCESS = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        if (!response.isSuccessful() || type == null || !"json".equals(type.subtype())) {
            return response;
        }
        JsonElement json;
        try {
            json = JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string());
        } catch (RuntimeException e) {
            return response;
        }
        if (!json.isJsonObject() || !json.getAsJsonObject().has("code")) {
            return response;
        }
        JsonObject reply = json.getAsJsonObject();
        int code = reply.get("code").getAsInt();
        if (code != SUCCESS) {
            response.close();
            throw new ApiException(code, text(reply, "msg"), text(reply, "requestId"),
                    reply.has("data") ? reply.get("data").toString() : null);
        }
        return response;
    }

    private static String text(JsonObject reply, String name) {
        JsonElement value = reply.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
