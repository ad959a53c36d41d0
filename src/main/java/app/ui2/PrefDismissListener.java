package app.ui2;

import android.content.SharedPreferences;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Holds only the preferences it is built with. ShowTapTargetAction stores it in the prompt
 * builder.
 * Once the prompt is finished or dismissed, shouldShowMaterialTap is turned off, so the hint
 * shows once.
 */
public final class PrefDismissListener implements MaterialTapTargetPrompt.PromptStateChangeListener {
    public final SharedPreferences  preferences;

    public PrefDismissListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
        if (state == MaterialTapTargetPrompt.STATE_FINISHED || state == MaterialTapTargetPrompt.STATE_DISMISSED) {
            preferences.edit().putBoolean("shouldShowMaterialTap", false).apply();
        }
    }
}
