/*
 * Result used when an application-connection call fails: it carries only the given Status, reports
 * no launch, and returns null for application status, metadata and session id.
 * e2_2.createFailedResult builds it, and the call argument is not kept.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class d2_2 implements Cast.ApplicationConnectionResult {
    final Status d;

    d2_2(e2_2 call, Status status) {
        this.d = status;
    }

    @Override
    @androidx.annotation.Nullable
    public final String getApplicationStatus() {
        return null;
    }

    @Override
    @androidx.annotation.Nullable
    public final ApplicationMetadata getApplicationMetadata() {
        return null;
    }

    @Override
    public final Status getStatus() {
        return this.d;
    }

    @Override
    public final boolean getWasLaunched() {
        return false;
    }

    @Override
    @androidx.annotation.Nullable
    public final String getSessionId() {
        return null;
    }
}
