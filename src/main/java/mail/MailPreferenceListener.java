/*
 * Handles a click on the settings preference it is attached to by launching a send-to intent
 * through a chooser from the fragment.
 */
package mail;

import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import com.brarelix.tex.R;
import com.brarelix.tex.fragments.SettingsFragment;

/**
 * Opens an e-mail app (through the chooser) with a new message about the app.
 */
public final class MailPreferenceListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public MailPreferenceListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // A mailto URI with no recipient limits targets to mail apps and leaves the address to the
        // user.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
        fragment.startActivity(Intent.createChooser(intent, preference.getTitle()));
        // Returning true tells the preference that the click is handled.
        return true;
    }
}
