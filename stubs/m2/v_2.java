// Stand-in for Play Billing internals (the library's table of fixed BillingResults (g_2), R8 name m2.v_2).
package m2;

public final class v_2 {
    public static final g_2 c = new g_2(3, "Billing service unavailable on device.");
    public static final g_2 d = new g_2(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 h = new g_2(6, "An internal error occurred.");
    public static final g_2 i = new g_2(0, "");
    public static final g_2 j = new g_2(-1, "Service connection is disconnected.");
    public static final g_2 k = new g_2(-3, "Timeout communicating with service.");
    public static final g_2 l = new g_2(8, "Item is not owned by the user.");

    private v_2() {
    }
}
