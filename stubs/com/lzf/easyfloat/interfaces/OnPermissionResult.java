/* Stand-in for EasyFloat's OnPermissionResult (com.lzf.easyfloat, not served): the overlay permission after the user left its settings page. */
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
