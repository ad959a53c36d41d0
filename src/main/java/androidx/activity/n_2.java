/*
 * Lists font file names, extensions included, for use by name as asset paths.
 */
package androidx.activity;

/**
 * The app's font list, which R8 merged into this class: the font files under assets/, listed by
 * the font picker (TypefaceAdapter) and loaded with Typeface.createFromAsset by name.
 */
public final class n_2 {
    public static final String[] o = {
            "Blackjack.otf",
            "DejaVuSans-ExtraLight.ttf",
            "DejaVuSansMono.ttf",
            "DejaVuSerifCondensed.ttf"
    };

    /**
     * No instances are made; the array is reached statically.
     */
    private n_2() {
    }
}
