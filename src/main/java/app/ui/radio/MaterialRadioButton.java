/*
 * Radio button that wraps its context in a theme overlay, then reads two styled attributes: an
 * optional button tint at index 0 and a material-theme-colors flag at index 1. If the flag is set
 * and no tint exists when the view is attached, it applies a tint list built from theme colors.
 * That tint list covers the four enabled and checked combinations and is cached after the first
 * build.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.v00;
import com.brarelix.tex.R;

import compat.CompoundButtons;

import overlay.ThemeOverlay;

import resources.ResourceColors;

import theme.StyledAttributes;

public final class MaterialRadioButton extends AppCompatRadioButton {
    /**
     * A negative attribute means the state must be absent. ColorStateList uses the first row that
     * matches, and the row order must line up with the colors array indices in
     * getMaterialThemeColorsTintList.
     */
    public static final int[][] STATE_COMBINATIONS = {{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context c, AttributeSet attrs) {
        super(ThemeOverlay.wrap(c, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context c2 = getContext();
        // The indices 0 and 1 read below are positions in the attribute array passed here.
        TypedArray a = StyledAttributes.obtain(c2, attrs, ts.F, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        if (a.hasValue(0)) {
            CompoundButtons.Tint.setButtonTintList(this, ResourceColors.getColorStateList(c2, a, 0));
        }
        this.useMaterialThemeColors = a.getBoolean(1, false);
        // The TypedArray must be recycled after reading and is not used after this call.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so later theme changes do not rebuild it.
        if (this.tintList == null) {
            int colorControlActivated = v00.e(this, R.attr.colorControlActivated);
            int colorOnSurface = v00.e(this, R.attr.colorOnSurface);
            int colorSurface = v00.e(this, R.attr.colorSurface);
            int[] colors = new int[STATE_COMBINATIONS.length];
            // Enabled and checked uses colorControlActivated with factor 1.0, and enabled and
            // unchecked uses colorOnSurface with 0.54. Both disabled rows use colorOnSurface with
            // 0.38, so a disabled button looks the same checked or unchecked.
            colors[0] = v00.g(colorSurface, colorControlActivated, 1.0f);
            colors[1] = v00.g(colorSurface, colorOnSurface, 0.54f);
            colors[2] = v00.g(colorSurface, colorOnSurface, 0.38f);
            colors[3] = v00.g(colorSurface, colorOnSurface, 0.38f);
            this.tintList = new ColorStateList(STATE_COMBINATIONS, colors);
        }
        return this.tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the theme colors only when no tint is set, so a buttonTint read in the
        // constructor is kept.
        if (this.useMaterialThemeColors && CompoundButtons.Tint.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint to null; it does not restore an earlier tint.
        CompoundButtons.Tint.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
