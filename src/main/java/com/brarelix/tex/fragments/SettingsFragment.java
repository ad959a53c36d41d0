package com.brarelix.tex.fragments;

import a9.g_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import k9.a_2;

import l9.j_2;
import l9.k_2;

import mail.MailPreferenceListener;

import app.settings.TimerPreferenceListener;

/**
 * A {@link PreferenceFragmentCompat} that load our Preferences
 */
public final class SettingsFragment extends androidx.preference.b_2 {

    /**
     * The fragment never reads this constant.
     */
    public static final int INITIAL_VALUE = 0;

    public final g_2 preferences$delegate = new g_2(new SettingsPreferencesProvider());

    /**
     * Builds the settings screen from R.xml.settings, then fills in the summaries and click
     * listeners for "mail", "about" and "auto_time". Must run after super.w has set c0, otherwise
     * it throws.
     */
    @Override
    public final void w(Bundle savedInstanceState) {
        super.w(savedInstanceState);
        if (this.c0 == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            // Inflate the settings screen and attach it to the preference manager
            androidx.preference.e_2 manager = this.c0;
            Context context = this.R();
            PreferenceScreen currentScreen = this.c0.g;
            // The flag on the manager is set only while the XML is inflated, and is cleared once
            // the pending editor has been applied.
            manager.e = true;
            d1.g_2 inflater = new d1.g_2(context, manager);
            XmlResourceParser parser = context.getResources().getXml(com.brarelix.tex.R.xml.settings);
            PreferenceGroup inflated;
            // The parser is closed in finally, so it is released even if inflation throws.
            try {
                inflated = inflater.c(parser, currentScreen);
            } finally {
                parser.close();
            }

            PreferenceScreen screen = (PreferenceScreen) inflated;
            screen.l(manager);
            SharedPreferences.Editor editor = manager.d;
            // Flushes any editor the manager holds. apply writes asynchronously.
            if (editor != null) {
                editor.apply();
            }

            manager.e = false;
            androidx.preference.e_2 preferenceManager = this.c0;
            PreferenceScreen oldScreen = preferenceManager.g;
            // Set only when a different screen was installed, so re-inflating the same screen
            // skips the refresh below.
            boolean whatAboutThis = false;
            if (screen != oldScreen) {
                // The old screen gets o() before it is replaced. It is null on the first install.
                if (oldScreen != null) {
                    oldScreen.o();
                }

                preferenceManager.g = screen;
                whatAboutThis = true;
            }

            if (whatAboutThis) {
                this.e0 = true;
                // At most one message 1 is ever queued, and only while f0 is set.
                if (this.f0) {
                    Handler handler = this.h0;
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1)
                                .sendToTarget();
                    }
                }
            }

            Preference mailPref = this.d("mail");
            Preference aboutPref = this.d("about");
            Preference autoTimePref = this.d("auto_time");

            if (aboutPref != null) {
                aboutPref.w("App Version: 2.23.01.25");
            }

            // A missing key reads as "", which trims to empty and leaves the auto_time summary as
            // it is.
            String autoTime = ((SharedPreferences) this.preferences$delegate.getValue()).getString("auto_time_string", "");
            j_2.b(autoTime);
            int end = autoTime.length() - 1;
            int start = 0;
            boolean startFound = false;

            // Trim whitespace from both ends
            while (start <= end) {
                char current;
                if (!startFound) {
                    current = autoTime.charAt(start);
                } else {
                    current = autoTime.charAt(end);
                }

                boolean isWhitespace = current <= ' ';
                if (!startFound) {
                    if (isWhitespace) {
                        ++start;
                    } else {
                        startFound = true;
                    }
                } else {
                    if (!isWhitespace) {
                        break;
                    }

                    --end;
                }
            }

            String trimmed = autoTime.subSequence(start, end + 1).toString();

            // The summary is set only when the stored text has non-blank content.
            if (!j_2.a(trimmed, "")) {
                j_2.b(autoTimePref);
                autoTimePref.w("Change wallpaper every: ".concat(autoTime));
            }

            // Each listener is attached only if the XML defines that key.
            if (mailPref != null) mailPref.n = new MailPreferenceListener(this);
            if (autoTimePref != null) autoTimePref.n = new TimerPreferenceListener(this, autoTimePref);
        }
    }

    @Override
    public final void W() { }

    /**
     * Supplies the SharedPreferences file named by e_2.a(context), opened with mode 0
     * (MODE_PRIVATE).
     */
    final class SettingsPreferencesProvider extends k_2 implements a_2 {
        SettingsPreferencesProvider() {
            super(0);
        }

        @Override
        public final Object k() {
            Context context = SettingsFragment.this.R();
            return context.getSharedPreferences(androidx.preference.e_2.a(context), 0);
        }
    }
}
