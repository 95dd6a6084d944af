package com.miteria.common.baseUI;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment built from template methods: onCreateView inflates getLayoutId and initView runs.
 * loadData, which runs initData, follows the first time the fragment is resumed with its view, so
 * a page of a pager loads when it is first shown.
 */
public abstract class BaseFragment extends Fragment {
    private boolean viewPrepared;
    private boolean dataLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPrepared = true;
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewPrepared && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // A new view loads its data again.
        viewPrepared = false;
        dataLoaded = false;
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
        initData();
    }

    /**
     * True while the fragment has its view.
     */
    public boolean isViewPrepared() {
        return viewPrepared;
    }

    public boolean isViewInitialized() {
        return viewPrepared;
    }

    /**
     * The fragment's own view, to show the load states over.
     */
    public Object getDefaultLoadTarget() {
        return getView();
    }

    /**
     * Asks for the permissions not yet granted. onPermissionGranted follows when all are granted;
     * otherwise onPermissionDenied gets the refused ones, or onPermissionDeniedAgain when the
     * system will not ask for one of them again.
     */
    public void requestPermission(int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionGranted(requireActivity(), requestCode);
        } else {
            requestPermissions(missing.toArray(new String[0]), requestCode);
        }
    }

    public void checkPermission(int requestCode, String... permissions) {
        requestPermission(requestCode, permissions);
    }

    public void checkPermissions(int requestCode, String... permissions) {
        requestPermission(requestCode, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            // The request was interrupted: no answer was given.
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
            onPermissionGranted(requireActivity(), requestCode);
        } else if (askable(refused)) {
            onPermissionDenied(requireActivity(), requestCode, refused);
        } else {
            onPermissionDeniedAgain(requireActivity(), requestCode, refused);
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
     * Explains a refusal and leads to the app's settings; null while the fragment has no activity.
     */
    public PermissionDeniedDialog getPermissionDialog() {
        Activity activity = getActivity();
        return activity == null ? null : new PermissionDeniedDialog(activity);
    }

    private boolean askable(String... permissions) {
        for (String permission : permissions) {
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }
}
