/*
 * Shows one image in a zoomable view: when the launching intent has a non-empty "url" extra, Glide
 * loads that image into the layout's ScaleImageView, and otherwise the view stays empty.
 */
package com.app.sportydy.custom.view.banner.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.sportydy.custom.view.ScaleImageView;
import com.bumptech.glide.Glide;
import com.app.sportydy.R;

public class ZoomImageActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492985);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))){
            ScaleImageView image = findViewById(R.id.image);
            Glide.with(this).load(getIntent().getStringExtra("url")).into(image);
        }
    }
}
