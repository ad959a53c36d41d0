/*
 * Install failure carrying its error code in a Status whose message reads like Install Error(5):
 * text, with a documentation anchor appended only when both lookup tables in e6.a_2 hold the code.
 */
package app.install;

import a4.b_2;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

public final class InstallErrorException extends b_2 {
    public InstallErrorException(int errorCode) {
        super(new Status(formatMessage(errorCode), errorCode));
        // The check runs after super, so the message is still built for 0 before the exception is
        // thrown.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String formatMessage(int errorCode) {
        return String.format(
                Locale.getDefault(),
                "Install Error(%d): %s",
                errorCode,
                e6.a_2.a.containsKey(errorCode) && e6.a_2.b.containsKey(errorCode)
                        ? (String) e6.a_2.a.get(errorCode) + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                        + (String) e6.a_2.b.get(errorCode) + ")"
                        : "");
    }
}
