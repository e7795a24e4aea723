/* Stand-in for com.jyall.base.permission.RequestPermissionCallback (the in-house base library, not served). */
package com.jyall.base.permission;

public interface RequestPermissionCallback {
    void onGranted();

    void onDenied();
}
