package app.ui2;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.brarelix.tex.R;

import a9.k_2;
import l9.j_2;

/**
 * Points a tap-target prompt at the fragment's btnType button.
 */
public final class ShowTapTargetAction extends l9.k_2 implements k9.a_2 {
    public final SharedPreferences  preferences;
    public final androidx.fragment.app.m_2 fragment;

    public ShowTapTargetAction(androidx.fragment.app.m_2 fragment, SharedPreferences preferences) {
        super(0);
        this.fragment=fragment;
        this.preferences=preferences;
    }

    @Override
    public final Object k() {
        View view = fragment.N;
        y9.h_2 prompt = null;
        View anchorView=view==null?null:view.findViewById(R.id.btnType);
        SharedPreferences preferences = this.preferences;
        // With no fragment view yet, or no btnType in it, there is nothing to point at. The prompt
        // is skipped and shouldShowMaterialTap is turned off.
        if (anchorView==null)   {
            SharedPreferences.Editor editor = preferences.edit();
            j_2.d(editor, "editor");
            editor.putBoolean("shouldShowMaterialTap", false);
            // apply() writes to disk asynchronously, but the in-memory value changes at once.
            editor.apply();
        }
        else    {
            y9.h_2.d_2 builder = new y9.h_2.d_2(fragment);
            builder.c = anchorView;
            builder.b = true;
            builder.i = e0.j_2.f(-12303292, 25);
            y9.m_2 resourceFinder = (y9.m_2) builder.a;
            builder.d_4 = resourceFinder.a.s(R.string.material_tap_target_title);
            String message = builder.e = resourceFinder.a.s(R.string.material_tap_target_message);
            builder.r = new PrefDismissListener(preferences);
            // A prompt is built only when enabled and when a title or message is set. Otherwise
            // prompt stays null and nothing is shown.
            if (builder.b && (builder.d_4 != null || message != null)) {
                prompt = new y9.h_2(builder);
                // When no interpolator is set, AccelerateDecelerate is used; the reveal animation
                // below reads this value.
                if (builder.p == null) {
                    builder.p = new AccelerateDecelerateInterpolator();
                }
                builder.H.v(builder.h);
                int backgroundColor = builder.i;
                ba.a_2 background = builder.I;
                Paint paint = background.c;
                paint.setColor(backgroundColor);
                paint.setAlpha(background.h = Color.alpha(backgroundColor));
                background.b = 150;
                background.a = builder.D;
                background.f = builder.j;
            }
            if (prompt != null) {
                int state = prompt.f;
                // Only show when the prompt is not already in state 1 or 2
                if (!(state == 1 || state == 2)) {
                    y9.h_2.f_2 promptView = prompt.a;
                    ViewGroup container = ((y9.m_2) promptView.p.a).a();
                    if (prompt.f() || container.findViewById(R.id.material_target_prompt_view) != null)
                            prompt.b(prompt.f);
                    container.addView(promptView);
                    ViewGroup viewGroup = (ViewGroup)promptView.getParent();
                    ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
                    // A layout listener is added only while the observer is alive, because adding
                    // one to a dead observer throws IllegalStateException.
                    if (viewTreeObserver.isAlive())
                        viewTreeObserver.addOnGlobalLayoutListener(prompt.i);
                    prompt.g(1);
                    prompt.h();
                    prompt.i(0.0f, 0.0f);
                    prompt.a();
                    // The reveal runs from 0 to 1 over 225 ms.
                    prompt.b = ValueAnimator.ofFloat(0.0f, 1.0f);
                    prompt.b.setInterpolator(promptView.p.p);
                    prompt.b.setDuration(225L);
                    prompt.b.addUpdateListener(new y9.a_2(prompt));
                    prompt.b.addListener(new y9.i_2(prompt));
                    prompt.b.start();
                }
            }
        }
        // Returns Unit whether or not a prompt appeared.
        return k_2.a;
    }
}
