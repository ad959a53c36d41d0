/*
 * Adds no fields or behaviour and only passes the same five views up. Code typed against
 * ActivityCustomizeBinding therefore accepts it unchanged.
 */
package databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.brarelix.acv.AdContainerView;

/**
 * The name CustomizeActivity gives its view binding: the binding of R.layout.activity_customise.
 */
public final class CustomizeBinding extends ActivityCustomizeBinding {
    public CustomizeBinding(CoordinatorLayout root, AdContainerView adView, RelativeLayout container,
            RichEditorBinding richEditor, EditText texEditText) {
        super(root, adView, container, richEditor, texEditText);
    }
}
