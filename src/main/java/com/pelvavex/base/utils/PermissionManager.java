/*
 * Runs runtime permission requests for either an activity or a fragment. request first finds the
 * permissions not yet granted. If none are missing, it answers at once with onGrant. Otherwise it
 * stores the IResult under the request code and asks the platform. The platform's answer must then
 * be handed to onRequestPermissionsResult on this same instance. That method takes the stored
 * IResult out and reports either all the granted permissions or the denied ones.
 */
package com.pelvavex.base.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for run-time permissions and hands the answer to the request's IResult; the owner passes
 * its onRequestPermissionsResult on to onRequestPermissionsResult here.
 */
public final class PermissionManager {
    public interface IResult {
        void onGrant(List<String> permissions);

        void onDisallow(List<String> permissions);
    }

    private final Activity activity;
    private final Fragment fragment;
    /**
     * Maps request code to callback. A second request with the same code replaces the earlier
     * callback.
     */
    private final SparseArray<IResult> pending = new SparseArray<>();

    private PermissionManager(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PermissionManager create(Activity activity) {
        return new PermissionManager(activity, null);
    }

    public static PermissionManager create(Fragment fragment) {
        return new PermissionManager(null, fragment);
    }

    /**
     * Whether the user may still be asked for one of the permissions (it was denied once, and not
     * for good).
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, List<String> permissions) {
        // Returns true as soon as any one permission qualifies; an empty list gives false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true;
        }
        return false;
    }

    public void request(int requestCode, List<String> permissions, IResult result) {
        // For a fragment host, requireActivity throws if the fragment is not attached.
        Activity host = activity != null ? activity : fragment.requireActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // Called synchronously, before request returns, with the list exactly as passed in.
            result.onGrant(permissions);
            return;
        }
        pending.put(requestCode, result);
        String[] asked = missing.toArray(new String[0]);
        if (fragment != null) {
            // Asking through the fragment sends the answer to the fragment's own
            // onRequestPermissionsResult, which must forward it here.
            fragment.requestPermissions(asked, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, asked, requestCode);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        IResult result = pending.get(requestCode);
        // Codes this instance never stored, or has already answered, are ignored.
        if (result == null) return;
        pending.remove(requestCode);
        // Empty arrays: the request was interrupted, neither granted nor denied.
        if (grantResults.length == 0) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Example: [CAMERA, RECORD_AUDIO] with [GRANTED, DENIED] gives onDisallow([RECORD_AUDIO]),
        // and the granted one is not reported.
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty()) {
            result.onGrant(granted);
        } else {
            result.onDisallow(denied);
        }
    }
}
