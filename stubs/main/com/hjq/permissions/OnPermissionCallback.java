package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback: onGranted with the granted permissions (all: every one
 * asked for), onDenied with the refused ones (never: refused for good).
 */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
