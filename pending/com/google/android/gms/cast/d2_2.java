package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

/**
 * Result that e2_2.k builds from a bare status. Every accessor except getStatus returns null or
 * false.
 */
final class d2_2 implements c_2.a_2 {
    final Status d;

    /**
     * The call argument is not stored; only the status is kept.
     */
    d2_2(e2_2 call, Status status) {
        this.d = status;
    }

    @Override
    @n.p0_2
    public final String t0() {
        return null;
    }

    @Override
    @n.p0_2
    public final ge.b_2 J2() {
        return null;
    }

    @Override
    public final Status getStatus() {
        return this.d;
    }

    @Override
    public final boolean A0() {
        return false;
    }

    @Override
    @n.p0_2
    public final String q2() {
        return null;
    }
}
