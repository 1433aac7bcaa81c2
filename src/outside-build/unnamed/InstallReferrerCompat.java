/*
 * isPlayStoreCompatible decides by the version code of the package com.android.vending, and
 * returns false instead of throwing on any failure.
 */
package unnamed;

import android.content.pm.PackageInfo;

/**
 * Checks whether the installed Play Store is recent enough for Install Referrer.
 */
public final class InstallReferrerCompat {

    public final com.google.android.gms.measurement.internal.d service;

    public InstallReferrerCompat(com.google.android.gms.measurement.internal.d service) {
        this.service = service;
    }

    public final boolean isPlayStoreCompatible() {
        try {
            PackageManagerWrapper packageManagerWrapper = PackageManagerWrappers.get(service.a);
            // A missing wrapper is logged through service.c().n and treated as incompatible.
            if (packageManagerWrapper == null) {
                service.c().n.a(
                        "Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            PackageInfo packageInfo = packageManagerWrapper.context
                .getPackageManager().getPackageInfo("com.android.vending", 128);
            // Passes only when versionCode is 80837300 or higher; for example, 80837299 yields
            // false.
            return packageInfo.versionCode >= 80837300;
        } catch (Exception e) {
            service.c().n.b(
                    "Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }

}
