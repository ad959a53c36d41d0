/*
 * Bottom sheet listing typefaces in a RecyclerView and reporting the one the user picks.
 * onCreateLayoutView inflates a layout whose root is the RecyclerView and stores it in binding.
 * onViewCreated then wraps the handler in a callback, builds a TypefaceAdapter around it, and
 * attaches the adapter together with a vertical list layout. When the adapter reports a choice,
 * the handler receives the typeface and its name, and the sheet closes.
 */
package app.textedit;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewPairBinding;

import kotlin.jvm.functions.Function2;

import com.brarelix.tex.R;
import com.maxkeppeler.sheets.core.Sheet;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.ui2.FontChangeHandler;
import app.ui.picker.TypefaceAdapter;

public final class TypefaceFragment extends Sheet {
    public ViewPairBinding binding;
    public TypefaceAdapter typefaceAdapter;
    public final Function2<Typeface, String, Unit> onTypefaceSelected;

    /**
     * FontChangeHandler is assigned directly to a Function2 field, so it must itself be a
     * Function2 taking a Typeface and a name.
     */
    public TypefaceFragment(FontChangeHandler handler) {
        this.onTypefaceSelected = handler;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Selection callback to dismiss the
        // typeface chooser bottom-sheet
        final class SelectCallback extends Lambda implements Function2 {
            /**
             * The arity of 2 matches the two arguments that invoke unpacks.
             */
            public SelectCallback() {
                super(2);
            }

            @Override
            public final Object invoke(final Object typefaceArg, final Object nameArg) {
                Typeface typeface = (Typeface) typefaceArg;
                String name = (String) nameArg;
                Intrinsics.checkNotNullParameter(typeface, "typeface");
                Intrinsics.checkNotNullParameter(name, "name");

                final TypefaceFragment fragment = TypefaceFragment.this;
                // The handler runs before dismiss, so the choice is passed on before the sheet
                // closes.
                fragment.onTypefaceSelected.invoke(typeface, name);
                fragment.dismiss();
                return Unit.INSTANCE;
            }
        }

        final SelectCallback callback = new SelectCallback();
        typefaceAdapter = new TypefaceAdapter(callback);
        // binding is only assigned in onCreateLayoutView, so that must run before this method;
        // otherwise this throws.
        ViewPairBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) currentBinding.child;
        // LinearLayoutManager lays the typefaces out as a vertical list by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        TypefaceAdapter adapter = typefaceAdapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("typefaceAdapter");
            throw null;
        }
    }

    // The layout xml "layout_typeface_recyclerview"
    // includes only a RecyclerView.
    @Override
    public final View onCreateLayoutView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_typeface_recyclerview, null, false);
        // With no parent given, inflate returns the layout's root view, and the cast below
        // requires that root to be a RecyclerView.
        if (rootView == null) throw new NullPointerException("rootView");

        RecyclerView recyclerView = (RecyclerView) rootView;
        // The same RecyclerView fills both binding slots; onViewCreated reads it back through
        // child.
        binding = new ViewPairBinding(recyclerView, recyclerView);
        return recyclerView;
    }
}
