/*
 * Thin wrapper that builds the base library's permission manager for a set of permissions and
 * relays its granted or denied result to this package's own callback type, so IM code does not
 * depend on the base library's callback.
 */
package com.pelvavex.live.im.util.permission;

import android.app.Activity;

/**
 * IM 的运行时权限申请，交给基础库的 PermissionManager 完成。
 */
public class PermissionManager {
    private final com.jyall.base.permission.PermissionManager mManager;

    /**
     * Private; instances come only from with().
     */
    private PermissionManager(String... permissions) {
        mManager = com.jyall.base.permission.PermissionManager.with(permissions);
    }

    public static PermissionManager with(String... permissions) {
        return new PermissionManager(permissions);
    }

    /**
     * The callback may be null, and then the result is ignored.
     */
    public void perform(Activity activity, final RequestPermissionCallback callback) {
        mManager.perform(activity, new com.jyall.base.permission.RequestPermissionCallback() {
            @Override
            public void onGranted() {
                if (callback != null) callback.onGranted();
            }

            @Override
            public void onDenied() {
                if (callback != null) callback.onDenied();
            }
        });
    }
}
