/*
 * Keeps three references exactly as passed, typed only as Object, so every user has to cast them.
 * Nothing is looked up or checked.
 */
package com.google.android.gms.internal.ads;

/**
 * The view binding of activity_settings, which R8 merged into this class: a is the root
 * LinearLayout, b the settings_fragment container and c the toolbar's binding
 * (databinding.ToolbarBinding).
 */
public final class wq2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public wq2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
