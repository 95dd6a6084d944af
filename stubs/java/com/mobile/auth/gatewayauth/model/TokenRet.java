/*
 * Stand-in for the one-key login SDK's TokenRet (com.mobile.auth.gatewayauth.model), an SDK not
 * served here: the result of a token request, read from its JSON text.
 */
package com.mobile.auth.gatewayauth.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class TokenRet {
    private String code;
    private String token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        JSONObject object = JSON.parseObject(json);
        if (object != null) {
            ret.code = object.getString("code");
            ret.token = object.getString("token");
        }
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
