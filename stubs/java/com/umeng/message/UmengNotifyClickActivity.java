/*
 * Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.message), an SDK not served here:
 * the screen a vendor-channel notification click opens; when started with the message JSON in the
 * "body" extra, it hands its intent to onMessage, the app's own handler, once onCreate has run.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent != null && intent.getStringExtra("body") != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onMessage(intent);
                }
            });
        }
    }

    public void onMessage(Intent intent) {
    }
}
