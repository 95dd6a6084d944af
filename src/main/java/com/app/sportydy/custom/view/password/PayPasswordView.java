/*
 * The constructor inflates view_pay_password into this vertical layout and then looks up both
 * children. Callers set the close action on the public ivClose. They hear the full password
 * through setPasswordFullListener, which passes the listener on to the private field.
 */
package com.app.sportydy.custom.view.password;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.sportydy.R;

/**
 * The content of the payment password sheet: a close button and the password field.
 */
public class PayPasswordView extends LinearLayout {

    public ImageView ivClose;
    private final PasswordEditText etPassword;

    public PayPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pay_password, this, true);
        ivClose = findViewById(R.id.iv_close);
        // The field stays private; its listener can only be set through setPasswordFullListener
        // below.
        etPassword = findViewById(R.id.et_password);
    }

    public void setPasswordFullListener(PasswordEditText.PasswordFullListener listener) {
        etPassword.setPasswordFullListener(listener);
    }
}
