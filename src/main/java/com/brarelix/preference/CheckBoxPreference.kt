/*
 * Extends the AndroidX checkbox preference so that its widget uses a custom checkbox layout, with
 * the box tinted by the theme accent or by an lz_Tint attribute. Each constructor stores that
 * color in tintColor and sets the widget layout. onBindViewHolder later applies the color through
 * a two-state ColorStateList, sets the box from default SharedPreferences and leaves clicks to the
 * whole row.
 */
package com.brarelix.preference

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder

/**
 * Material Enhanced CheckBoxPreference
 */
class CheckBoxPreference : androidx.preference.CheckBoxPreference {

    /**
     * Checked-state tint, resolved once at construction and read again at every bind.
     */
    private var tintColor = 0

    constructor(context: Context) : super(context) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
        tintColor = typedValue.data

        widgetLayoutResource = R.layout.material_preference_compat_checkbox
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
        tintColor = typedValue.data

        widgetLayoutResource = R.layout.material_preference_compat_checkbox
        val obtainedAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.StyleablePreferences)
        // An lz_Tint attribute given in the XML overrides the theme accent resolved above, which
        // stays as the fallback.
        tintColor = obtainedAttributes.getColor(R.styleable.StyleablePreferences_lz_Tint, typedValue.data)

        obtainedAttributes.recycle()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        // This constructor uses only the theme accent and does not read lz_Tint.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
        tintColor = typedValue.data

        widgetLayoutResource = R.layout.material_preference_compat_checkbox
    }


    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val checkBox = holder.findViewById(R.id.androidx_checkbox) as AppCompatCheckBox

        val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The checked state comes from default SharedPreferences under this preference's key, and
        // is false when nothing is stored yet.
        val isChecked = sharedPrefs.getBoolean(key, false)

        // ColorStateList matches states in order, so a checked box gets tintColor and any other
        // box gets the second color.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
        )

        val colors = intArrayOf(
                tintColor, -0x777778
        )
        checkBox.buttonTintList = ColorStateList(states, colors)

        checkBox.isChecked = isChecked

        /**
         * We Want the users to click on the entire item not exactly on the CheckBox
         * So, make it un-Clickable
         */
        checkBox.isClickable = false
    }

}
