/*
 * Stand-in for com.jyall.base.permission.PermissionManager (the in-house base library, not served):
 * asks the platform for runtime permissions through a headless fragment of the activity and reports
 * granted, denied, or prohibited (denied with "don't ask again").
 */
package com.jyall.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PermissionManager {
    private static final String FRAGMENT_TAG = "jyall_permission_request";
    private final String[] mPermissions;
    private PermissionProhibitedListener mProhibitedListener;

    private PermissionManager(String[] permissions) {
        mPermissions = permissions;
    }

    public static PermissionManager with(String... permissions) {
        return new PermissionManager(permissions);
    }

    public PermissionManager doOnProhibited(PermissionProhibitedListener listener) {
        mProhibitedListener = listener;
        return this;
    }

    public static boolean checkPermissionsGranted(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void perform(Activity activity, RequestPermissionCallback callback) {
        if (activity == null || activity.isFinishing()) return;
        if (checkPermissionsGranted(activity, mPermissions)) {
            if (callback != null) callback.onGranted();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            if (callback != null) callback.onDenied();
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.mRequest = this;
        fragment.mCallback = callback;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(mPermissions, 0x4a59);
    }

    void onResult(Fragment fragment, String[] permissions, int[] results, RequestPermissionCallback callback) {
        String prohibited = null;
        boolean allGranted = results.length > 0;
        for (int i = 0; i < results.length; i++) {
            if (results[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                if (prohibited == null && !fragment.shouldShowRequestPermissionRationale(permissions[i])) {
                    prohibited = permissions[i];
                }
            }
        }
        if (callback == null) return;
        if (allGranted) {
            callback.onGranted();
        } else if (prohibited != null && mProhibitedListener != null) {
            mProhibitedListener.onProhibited(prohibited);
        } else {
            callback.onDenied();
        }
    }

    /** Receives the platform's answer, hands it on and removes itself. */
    public static class RequestFragment extends Fragment {
        PermissionManager mRequest;
        RequestPermissionCallback mCallback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (mRequest != null) mRequest.onResult(this, permissions, grantResults, mCallback);
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
