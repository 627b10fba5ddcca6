// Stand-in for the obfuscated Google Mobile Ads initializer: does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class j {
    private j() {}

    /** initialize. */
    public static void a(Context context) {}
}
