/*
 * Builds the settings screen in onCreate from R.xml.settings, not in onCreatePreferences. After
 * inflating, it gives "about" a fixed version summary and shows the stored "auto_time_string" as
 * the summary of "auto_time" when that string is not blank. It then attaches click listeners to
 * "mail" and "auto_time". Preferences are read through a lazy default SharedPreferences holder,
 * which calls requireContext and so needs the fragment to be attached.
 */
package com.brarelix.tex.fragments;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mail.MailPreferenceListener;

import app.settings.TimerPreferenceListener;

/**
 * A {@link PreferenceFragmentCompat} that load our Preferences
 */
public final class SettingsFragment extends PreferenceFragmentCompat {

    public static final int INITIAL_VALUE = 0;

    /**
     * Opened on the first getValue call, which happens in onCreate; requireContext there throws if
     * the fragment is not attached.
     */
    public final Lazy preferences$delegate = LazyKt.lazy(new SettingsPreferencesProvider());

    /**
     * Builds the settings screen from R.xml.settings, then fills in the summaries and click
     * listeners for "mail", "about" and "auto_time". Must run after super.onCreate, otherwise
     * it throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPreferenceManager() == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            // Inflate the settings screen and attach it to the preference manager
            PreferenceManager manager = getPreferenceManager();
            Context context = requireContext();
            PreferenceScreen currentScreen = getPreferenceScreen();
            PreferenceGroup inflated;
            inflated = manager.inflateFromResource(context, com.brarelix.tex.R.xml.settings, currentScreen);
            PreferenceScreen screen = (PreferenceScreen) inflated;
            setPreferenceScreen(screen);

            Preference mailPref = this.findPreference("mail");
            Preference aboutPref = this.findPreference("about");
            Preference autoTimePref = this.findPreference("auto_time");

            if (aboutPref != null) {
                aboutPref.setSummary("App Version: 2.23.01.25");
            }

            // A missing key reads as the empty default, which trims to "" below, so no summary is
            // set.
            String autoTime = ((SharedPreferences) this.preferences$delegate.getValue()).getString("auto_time_string", "");
            Intrinsics.checkNotNull(autoTime);
            int end = autoTime.length() - 1;
            int start = 0;
            boolean startFound = false;

            // Trim whitespace from both ends
            while (start <= end) {
                char current;
                // Phase one moves start past leading whitespace; once a non-whitespace character
                // is found, phase two walks end back over trailing whitespace.
                if (!startFound) {
                    current = autoTime.charAt(start);
                } else {
                    current = autoTime.charAt(end);
                }

                // Any character at or below the space character counts as whitespace, control
                // characters included.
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

            // Example: "  2h " gives start 2 and end 3, so the result is "2h"; an empty string
            // gives end -1, the loop never runs and subSequence(0, 0) is empty; "   " ends with
            // start 3, also giving "".
            String trimmed = autoTime.subSequence(start, end + 1).toString();

            // The trimmed text only decides whether the summary is set; the summary itself appends
            // the stored string as read.
            if (!Intrinsics.areEqual(trimmed, "")) {
                // Throws NullPointerException if the screen has no "auto_time" preference while a
                // non-blank string is stored.
                Intrinsics.checkNotNull(autoTimePref);
                autoTimePref.setSummary("Change wallpaper every: ".concat(autoTime));
            }

            // The timer listener also receives the preference itself, not only the fragment.
            if (mailPref != null) mailPref.setOnPreferenceClickListener(new MailPreferenceListener(this));
            if (autoTimePref != null) autoTimePref.setOnPreferenceClickListener(new TimerPreferenceListener(this, autoTimePref));
        }
    }

    /**
     * Left empty because the screen is inflated in onCreate.
     */
    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) { }

    /**
     * Supplies the SharedPreferences file that PreferenceManager.getDefaultSharedPreferences opens,
     * with mode 0
     * (MODE_PRIVATE).
     */
    final class SettingsPreferencesProvider extends Lambda implements Function0 {
        /**
         * The 0 passed to Lambda is the arity, matching the no-argument Function0.invoke.
         */
        SettingsPreferencesProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = SettingsFragment.this.requireContext();
            return PreferenceManager.getDefaultSharedPreferences(context);
        }
    }
}
