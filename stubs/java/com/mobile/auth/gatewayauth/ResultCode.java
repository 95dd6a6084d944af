/*
 * Stand-in for the one-key login SDK's ResultCode (com.mobile.auth.gatewayauth), an SDK not served
 * here: the result codes of a token request.
 */
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_SUCCESS = "600000";

    private ResultCode() {
    }
}
