/*
 * Stand-in for the one-key login SDK's TokenResultListener (com.mobile.auth.gatewayauth), an SDK
 * not served here: the answer to a token request, as the JSON text of a TokenRet.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
