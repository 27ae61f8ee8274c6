// Stand-in for a Google Mobile Ads internal (an ad service; an R8-synthesized helper, not its API): holds only t,
// which the OMID code in app/adsession calls.
package com.google.android.gms.internal.ads;

/**
 * R8 helper called on a dead path (a cast to a class the shrinker removed), always followed at the
 * call site by {@code throw null}; plain body.
 */
public final class RemovedClassCast {

    public static void t(Object value) {
    }
}
