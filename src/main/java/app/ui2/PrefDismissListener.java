package app.ui2;

import android.content.SharedPreferences;

/**
 * Holds only the preferences it is built with. ShowTapTargetAction stores it in the prompt
 * builder.
 */
public final class PrefDismissListener implements y9.h_2.e_2 {
    public final SharedPreferences  preferences;

    public PrefDismissListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
