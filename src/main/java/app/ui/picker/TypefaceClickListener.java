/*
 * Keeps one row's Typeface and asset file name, captured at bind time, and on click passes both to
 * the owning TypefaceAdapter's listener; the clicked view itself is not used.
 */
package app.ui.picker;

import android.graphics.Typeface;
import android.view.View;

/** On Item's Click listener to set the typeface and typeface's name */
public final class TypefaceClickListener implements View.OnClickListener {

	public final TypefaceAdapter adapter;
	public final Typeface typeface;
	public final String typefaceName;

	public TypefaceClickListener(final TypefaceAdapter adapter, final Typeface typeface, final String typefaceName) {
		this.adapter = adapter;
		this.typeface = typeface;
		this.typefaceName = typefaceName;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.invoke(typeface, typefaceName);
	}
}
