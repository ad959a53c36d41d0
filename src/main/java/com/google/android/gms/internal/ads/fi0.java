/*
 * Holds three views exactly as passed, with no lookup or null checks, and reports j as the root
 * through the ViewBinding contract. k and l may be the same object as j.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of the app that R8 merged into this class: j is the root, k and l two views
 * under it (for layout_typeface_item: the RelativeLayout root, the typeface TextView, the root again).
 */
public final class fi0 implements ViewBinding {
    public final View j;
    public final View k;
    public final View l;

    public fi0(View j, View k, View l) {
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @Override
    public View getRoot() {
        return j;
    }
}
