/*
 * Pairs a layout's root with the one child read from it; both may be the same view.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a layout whose root holds one child the code reads (for
 * layout_typeface_recyclerview the root and the child are the same RecyclerView).
 */
public final class ViewPairBinding implements ViewBinding {
    public final View root;
    public final View child;

    public ViewPairBinding(View root, View child) {
        this.root = root;
        this.child = child;
    }

    @Override
    public View getRoot() {
        // Returns the root, never the child.
        return root;
    }
}
