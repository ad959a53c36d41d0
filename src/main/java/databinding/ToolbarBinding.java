/*
 * Binds an already inflated toolbar container. bind looks up the Toolbar under rootView and keeps
 * both views, failing early if the Toolbar is absent.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.brarelix.tex.R;

/**
 * The view binding of the toolbar container (toolbarContainer in activity_settings): its root
 * and the toolbar inside it.
 */
public final class ToolbarBinding {
    public final View root;
    public final Toolbar toolbar;

    private ToolbarBinding(View rootView, Toolbar toolbar) {
        this.root = rootView;
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View rootView) {
        // findChildViewById searches rootView's children, so the Toolbar has to sit below
        // rootView; rootView itself is not matched.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        return new ToolbarBinding(rootView, toolbar);
    }
}
