/*
 * Receives the outcome of a permission request made through PermissionManager.perform.
 */
package com.pelvavex.live.im.util.permission;

/**
 * 权限申请结果。
 */
public interface RequestPermissionCallback {
    void onGranted();

    void onDenied();
}
