/*
 * Stand-in for the one-key (carrier) login SDK's LoginAuthActivity (com.mobile.auth.gatewayauth),
 * an SDK not served here and not rebuilt: one-key login is unavailable, so nothing starts this
 * screen and the user signs in with phone number and SMS code. The app only checks activities
 * against this class.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
