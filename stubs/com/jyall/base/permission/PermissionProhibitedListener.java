/*
 * Stand-in for com.jyall.base.permission.PermissionProhibitedListener (the in-house base library, not
 * served): told of a permission the user denied with "don't ask again".
 */
package com.jyall.base.permission;

public interface PermissionProhibitedListener {
    void onProhibited(String permission);
}
