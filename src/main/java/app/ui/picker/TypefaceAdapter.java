/*
 * Lists font asset names from n_2.o in a RecyclerView and previews each row in its own typeface,
 * with the file extension dropped from the label. Tapping a row passes the loaded Typeface and the
 * full asset name to the listener function given at construction.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.fi0;
import com.brarelix.tex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/** [RecyclerView.Adapter] for choosing available typefaces */
public final class TypefaceAdapter extends RecyclerView.Adapter<TypefaceAdapter.TypefaceViewHolder> {

	/**
	 * The item count equals this array's length. Each entry is passed straight to
	 * Typeface.createFromAsset as an asset path.
	 */
	public final String[] typefaceNames = n_2.o;

	/** Listener to process the [Typeface] and its name */
	public final Function2<Typeface, String, Unit> listener;

	public TypefaceAdapter(final Function2<Typeface, String, Unit> listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return typefaceNames.length;
	}

	@Override
	public void onBindViewHolder(TypefaceViewHolder holder, int position) {
		final Context context = holder.itemView.getContext();
		final String typefaceName = typefaceNames[holder.getAdapterPosition()];

		// A fresh Typeface is loaded from assets on every bind, rebinds of recycled rows included.
		final Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
		fi0 binding = holder.binding;

		TextView nameView = (TextView) binding.k;
		nameView.setTypeface(typeface);

		// Only the label is trimmed, so "Sample.ttf" becomes "Sample". Matching is case-sensitive
		// (ignoreCase false) and removes the extension wherever it occurs. The click listener
		// still receives the untrimmed asset name.
		String name = StringsKt.replace(typefaceName, ".otf", "", false);
		name = StringsKt.replace(name, ".ttf", "", false);
		nameView.setText(name);

		((RelativeLayout) binding.j).setOnClickListener(new TypefaceClickListener(
				TypefaceAdapter.this, typeface, typefaceName
		));
	}

	@Override
	public TypefaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The root must be a RelativeLayout that holds a TextView with id typeface. If that view
		// is absent, creation throws a NullPointerException naming the id.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_typeface_item, null, false);

		TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.typeface);
		if (nameView == null) {
			String resourceName = view.getResources().getResourceName(R.id.typeface);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		RelativeLayout wrapperView = (RelativeLayout) view;
		fi0 binding = new fi0(wrapperView, nameView, wrapperView);

		return new TypefaceViewHolder(binding);
	}

	/** [RecyclerView.ViewHolder] for a typeface item */
	public static final class TypefaceViewHolder extends RecyclerView.ViewHolder {
		public final fi0 binding;

		public TypefaceViewHolder(fi0 binding) {
			super((RelativeLayout) binding.j);
			this.binding = binding;
		}
	}
}
