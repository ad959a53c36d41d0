/*
 * A plain holder: the caller passes every view already found, and nothing is looked up or checked
 * here. getRoot hands back the CoordinatorLayout. richEditor is a nested holder for the style bar,
 * and texEditText is the field being styled.
 */
package databinding;

import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brarelix.acv.AdContainerView;

/**
 * View binding of R.layout.activity_customise (bound in CustomizeActivity.onCreate).
 */
public class ActivityCustomizeBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AdContainerView adView;
    public final RelativeLayout container;
    public final RichEditorBinding richEditor;
    public final EditText texEditText;

    public ActivityCustomizeBinding(CoordinatorLayout root, AdContainerView adView, RelativeLayout container,
            RichEditorBinding richEditor, EditText texEditText) {
        this.root = root;
        this.adView = adView;
        this.container = container;
        this.richEditor = richEditor;
        this.texEditText = texEditText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
