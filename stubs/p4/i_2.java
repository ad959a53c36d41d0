// Stand-in for Play Billing internals (its logger, R8 name p4.i_2).
package p4;

import android.util.Log;

public final class i_2 {
    private i_2() {
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
