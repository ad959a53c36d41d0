/*
 * A preference whose whole row forwards taps to the listener registered with
 * setOnPreferenceClickListener. On each bind, after the base class has bound the holder, it puts a
 * new click listener on the holder's item view.
 */
package com.brarelix.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceViewHolder;

/**
 * A Simplified 'Preference' that forwards clicks on its item view.
 */
public final class Preference extends androidx.preference.Preference {

    public Preference(Context context) {
        super(context);
    }

    public Preference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(21)
    public Preference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // This comes after super.onBindViewHolder, so it replaces any click listener the base
        // binding put on the item view. The preference listener is looked up only at click time,
        // so one must be registered before the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Hand clicks on the whole item back to this preference
                androidx.preference.Preference preference = Preference.this;
                preference.getOnPreferenceClickListener().onPreferenceClick(preference);
            }
        });
    }
}
