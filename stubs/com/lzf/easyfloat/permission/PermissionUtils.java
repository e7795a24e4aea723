/*
 * Stand-in for EasyFloat's PermissionUtils (com.lzf.easyfloat, not served): checks the "draw over other
 * apps" permission and asks for it on the platform's settings page, reporting back when the user
 * returns (through a headless fragment of the activity).
 */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public final class PermissionUtils {
    private static final int REQUEST_CODE = 0x4546;

    private PermissionUtils() {
    }

    public static boolean checkPermission(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(activity);
    }

    public static void requestPermission(Activity activity, OnPermissionResult result) {
        if (checkPermission(activity) || !(activity instanceof FragmentActivity)) {
            if (result != null) result.permissionResult(checkPermission(activity));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mResult = result;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "easyfloat_permission").commitNowAllowingStateLoss();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    /** Waits for the return from the settings page. */
    public static class RequestFragment extends Fragment {
        OnPermissionResult mResult;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) return;
            Activity activity = getActivity();
            if (mResult != null && activity != null) mResult.permissionResult(checkPermission(activity));
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
