/*
 * Abstract action bar contract whose members are known only by single letters; the non-abstract
 * ones default to false, null or no action and subclasses may override them. The nested layout
 * params add a gravity value to margin layout params, and VisibilityListener is a one-method
 * callback.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;

public abstract class ActionBarBase {
    public boolean a() {
        return false;
    }

    public abstract boolean b();

    public abstract void c(boolean value);

    public abstract int d();

    public abstract Context e();

    public boolean f() {
        return false;
    }

    public abstract void g();

    public void h() {
    }

    public abstract boolean i(int i, KeyEvent keyEvent);

    public boolean j(KeyEvent keyEvent) {
        return false;
    }

    public boolean k() {
        return false;
    }

    public abstract void l(boolean value);

    public abstract void m(boolean value);

    public abstract void n();

    public abstract void o(boolean value);

    public abstract void p(CharSequence charSequence);

    public ActionMode q(ActionMode.Callback callback) {
        return null;
    }

    public static class ActionBarLayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity;

        public ActionBarLayoutParams() {
            // -2 is WRAP_CONTENT for both width and height; gravity 8388627 is START combined with
            // CENTER_VERTICAL.
            super(-2, -2);
            this.gravity = 8388627;
        }

        public ActionBarLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            this.gravity = 0;
            // Gravity is read from index 0 of the ActionBarLayout styleable, staying 0 when unset,
            // and the TypedArray is recycled as the platform requires after reading.
            TypedArray a = c.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.ActionBarLayout);
            this.gravity = a.getInt(0, 0);
            a.recycle();
        }

        public ActionBarLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.gravity = 0;
        }

        /**
         * Only this copy constructor carries gravity across; the generic one resets it to 0.
         */
        public ActionBarLayoutParams(ActionBarLayoutParams source) {
            super(source);
            this.gravity = 0;
            this.gravity = source.gravity;
        }
    }

    public interface VisibilityListener {
        void a();
    }
}
