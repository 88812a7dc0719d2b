/*
 * Carries an Android version string and URL, a nullable Boolean is_update and an int renew_force
 * code, which isForceUpgrade reads.
 */
package com.calvetec.lib.network.bean;

public final class VersionBean {
    private final String android_url;
    private final String android_version;
    private final int renew_force;
    private final Boolean is_update;

    public VersionBean(String android_version, String android_url, Boolean is_update, int renew_force) {
        this.android_version = android_version;
        this.android_url = android_url;
        this.is_update = is_update;
        this.renew_force = renew_force;
    }

    public final String getAndroid_url() {
        return this.android_url;
    }

    public final String getAndroid_version() {
        return this.android_version;
    }

    public final int getRenew_force() {
        return this.renew_force;
    }

    public final boolean isForceUpgrade() {
        // Only the value 2 counts as forced; 0, 1 or any other code gives false.
        return this.renew_force == 2;
    }

    /**
     * Returns the boxed Boolean as stored, so callers must handle null before unboxing.
     */
    public final Boolean is_update() {
        return this.is_update;
    }
}
