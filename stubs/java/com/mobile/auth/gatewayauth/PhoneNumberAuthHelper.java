/*
 * Stand-in for the one-key (carrier) login SDK's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth),
 * an SDK not served here and not rebuilt: one-key login is unavailable, so every token request
 * fails and the user signs in with phone number and SMS code. Only the members the app uses.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public class PhoneNumberAuthHelper {

    private final TokenResultListener listener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /**
     * Reports through onTokenFailed that one-key login is unavailable.
     */
    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed("{\"msg\":\"一键登录不可用\"}");
        }
    }
}
