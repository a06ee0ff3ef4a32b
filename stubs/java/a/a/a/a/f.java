package a.a.a.a;

import android.content.Context;

/**
 * Stand-in for Fabric, the crash-reporting host, which is not rebuilt: starting it with its kits
 * does nothing.
 */
public class f {
    /** Fabric.with. */
    public static void a(Context context, Object... kits) {
    }
}
