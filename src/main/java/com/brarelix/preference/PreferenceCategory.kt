/*
 * Extends the AndroidX preference category so that its title text is drawn in the theme accent or
 * in an lz_Tint color. The constructors resolve and store that color, and onBindViewHolder applies
 * it to the title view after the base class has bound the row.
 */
package com.brarelix.preference

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.preference.PreferenceViewHolder

/**
 * Material Enhanced PreferenceCategory
 */
class PreferenceCategory : androidx.preference.PreferenceCategory {

    private var textColor = 0
    constructor(context: Context) : super(context) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
        textColor = typedValue.data
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
        textColor = typedValue.data

        val obtainedAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.StyleablePreferences)
        // An lz_Tint value from the XML wins over the theme accent, which is kept as the default.
        textColor = obtainedAttributes.getColor(R.styleable.StyleablePreferences_lz_Tint, typedValue.data)
        obtainedAttributes.recycle()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
        textColor = typedValue.data
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // This runs after super.onBindViewHolder, so the color is set on the title only once the
        // base binding is done.
        val tvTitle = holder.findViewById(android.R.id.title) as TextView
        tvTitle.setTextColor(textColor)
    }

}
