/*
 * Holds the five controls exactly as given and is not itself a ViewBinding: it has no root, so it
 * is reached through ActivityCustomizeBinding.richEditor.
 */
package databinding;

import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the rich_editor bar of R.layout.activity_customise: the style buttons and the
 * confirm button.
 */
public final class RichEditorBinding {
    public final ImageButton bold;
    /**
     * go is the only FloatingActionButton; the four style toggles are ImageButtons.
     */
    public final FloatingActionButton go;
    public final ImageButton italics;
    public final ImageButton strike;
    public final ImageButton underline;

    public RichEditorBinding(ImageButton bold, FloatingActionButton go, ImageButton italics,
            ImageButton strike, ImageButton underline) {
        this.bold = bold;
        this.go = go;
        this.italics = italics;
        this.strike = strike;
        this.underline = underline;
    }
}
