package com.miteria.common.baseUI;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity built from template methods. Without a root layout, onCreate shows getLayoutId and
 * runs initView and loadData, which runs initData. A subclass that gives getRootLayoutId shows that
 * root instead and gets initView and initEvent; it places its own content and runs initData itself.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int rootLayoutId = getRootLayoutId();
        if (rootLayoutId != 0) {
            setContentView(rootLayoutId);
            initView();
            initEvent();
        } else {
            setContentView(getLayoutId());
            initView();
            loadData();
        }
    }

    public abstract int getLayoutId();

    /**
     * 0 means none: the content is getLayoutId.
     */
    public int getRootLayoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initEvent() {
    }

    public void loadData() {
        initData();
    }

    /**
     * Loads the screen's data again, as after a tap on the error state.
     */
    public void reload() {
        loadData();
    }

    public void reloadData() {
        reload();
    }

    /**
     * Asks for the permissions not yet granted. onPermissionGranted follows when all are granted;
     * otherwise onPermissionDenied gets the refused ones, or onPermissionDeniedAgain when the
     * system will not ask for one of them again.
     */
    public void requestPermission(int requestCode, String... permissions) {
        String[] missing = missingPermissions(permissions);
        if (missing.length == 0) {
            onPermissionGranted(this, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, missing, requestCode);
        }
    }

    public void requestPermissions(int requestCode, String... permissions) {
        requestPermission(requestCode, permissions);
    }

    public void checkPermission(int requestCode, String... permissions) {
        requestPermission(requestCode, permissions);
    }

    public void checkPermissions(int requestCode, String... permissions) {
        requestPermission(requestCode, permissions);
    }

    public void applyPermissions(int requestCode, String... permissions) {
        requestPermission(requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        String[] refused = denied.toArray(new String[0]);
        if (refused.length == 0) {
            onPermissionGranted(this, requestCode);
        } else if (askable(refused)) {
            onPermissionDenied(this, requestCode, refused);
        } else {
            onPermissionDeniedAgain(this, requestCode, refused);
        }
    }

    public void onPermissionGranted(Activity activity, int requestCode) {
    }

    public void onPermissionDenied(Activity activity, int requestCode, String... deniedPermissions) {
    }

    /**
     * A refusal the system will not ask about again; by default handled as onPermissionDenied.
     */
    public void onPermissionDeniedAgain(Activity activity, int requestCode, String... deniedPermissions) {
        onPermissionDenied(activity, requestCode, deniedPermissions);
    }

    /**
     * Explains a refusal and leads to the app's settings.
     */
    public PermissionDeniedDialog getPermissionHelper() {
        return new PermissionDeniedDialog(this);
    }

    private boolean askable(String... permissions) {
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return false;
            }
        }
        return true;
    }

    private String[] missingPermissions(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
