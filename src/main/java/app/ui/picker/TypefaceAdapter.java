package app.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.n_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.fi0;
import com.google.android.gms.internal.ads.we;
import com.brarelix.tex.R;

import app.functions.Action2;
import app.result.NoResult;
import app.text.Strings;

/** [RecyclerView.Adapter] for choosing available typefaces */
public final class TypefaceAdapter extends RecyclerView.Adapter<TypefaceAdapter.TypefaceViewHolder> {

	/**
	 * Each entry is used directly as an asset path, and the row count is the array length.
	 */
	public final String[] typefaceNames = n_2.o;

	/** Listener to process the [Typeface] and its name */
	public final Action2<Typeface, String, NoResult> listener;

	public TypefaceAdapter(final Action2<Typeface, String, NoResult> listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return typefaceNames.length;
	}

	@Override
	public void onBindViewHolder(TypefaceViewHolder holder, int position) {
		final Context context = holder.itemView.getContext();
		final String typefaceName = typefaceNames[holder.c()];

		// Loaded from assets again on every bind. A name with no matching asset fails here.
		final Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
		fi0 binding = holder.binding;

		TextView nameView = (TextView) binding.k;
		nameView.setTypeface(typeface);

		// Only the label drops the .otf and .ttf extensions. The listener still receives the full
		// asset name.
		String name = Strings.replace(typefaceName, ".otf", "");
		name = Strings.replace(name, ".ttf", "");
		nameView.setText(name);

		((RelativeLayout) binding.j).setOnClickListener(new TypefaceClickListener(
				TypefaceAdapter.this, typeface, typefaceName
		));
	}

	/**
	 * The root must be a RelativeLayout containing R.id.typeface; otherwise the cast fails or a
	 * NullPointerException names the missing ID.
	 */
	@Override
	public TypefaceViewHolder e(RecyclerView parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_typeface_item, null, false);

		TextView nameView = (TextView) we.b(view, R.id.typeface);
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
