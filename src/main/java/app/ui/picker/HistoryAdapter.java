/*
 * Shows saved TexModal entries in a RecyclerView as cards. Each card renders the entry's text from
 * HTML in its own text colour, font and background colour. Tapping a card hands that entry to the
 * listener function given at construction, through a HistoryItemClickListener made for each bind.
 * Callers fill the public items list, and the adapter reads it on every count and bind.
 */
package app.ui.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brarelix.tex.R;
import com.brarelix.tex.database.model.TexModal;

import app.binding.HistoryItemBinding;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * [RecyclerView.Adapter] for showing the history items.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

	/**
	 * Starts empty; the adapter only reads this list and never adds to or removes from it itself.
	 */
	public final ArrayList<TexModal> items;

	/** Listener to process the clicked history item [TexModal] */
	public final Function1<TexModal, Unit> listener;

	public HistoryAdapter(final Function1<TexModal, Unit> listener) {
		this.listener = listener;
		this.items = new ArrayList<>();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(HistoryViewHolder holder, int position) {
		final Context context = holder.itemView.getContext();
		final TexModal texModal = items.get(holder.getBindingAdapterPosition());
		HistoryItemBinding binding = holder.binding;
		TextView nameView = (TextView) binding.name;

		final int textColor = texModal.textColor;
		nameView.setTextColor(textColor);

		String textAsHtml = texModal.text;
		// FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices fall back to the one-argument
		// fromHtml.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			nameView.setText(Html.fromHtml(textAsHtml, Html.FROM_HTML_MODE_LEGACY));
		} else {
			nameView.setText(Html.fromHtml(textAsHtml)); //deprecation
		}

		// An entry flagged colorOnly, or one with empty text, has its rendered HTML replaced by a
		// fixed placeholder label in the Blackjack.otf asset font.
		if (texModal.colorOnly || textAsHtml.length() == 0) {
			nameView.setVisibility(View.VISIBLE);
			final String placeholderName = String.format("Color Only", Arrays.copyOf(new Object[0], 0));

			nameView.setText(placeholderName);
			nameView.setTypeface(
				Typeface.createFromAsset(context.getAssets(), "Blackjack.otf")
			);
		}

		String typefaceName = texModal.font;
		// This runs after the placeholder step. Any font name other than empty or "default" is
		// loaded as an asset path and replaces the Blackjack typeface, even on color-only entries.
		if (!"".equals(typefaceName) && !"default".equals(typefaceName)) {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
			nameView.setTypeface(typeface);
		}

		final CardView wrapper = (CardView) binding.card;
		final int wrapperColor = texModal.backgroundColor;
		wrapper.setCardBackgroundColor(wrapperColor);
		// A new listener is made on each bind and captures this entry, so a recycled card reports
		// the item it now shows.
		wrapper.setOnClickListener(new HistoryItemClickListener(HistoryAdapter.this, texModal));
	}

	@Override
	public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The layout root must be a CardView that contains a TextView with id name. If that view
		// is absent, creation fails with a NullPointerException naming the missing id.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_history_item, null, false);

		CardView wrapperView = (CardView) view;

		int id = R.id.name;
		TextView nameView = (TextView) ViewBindings.findChildViewById(view, id);
		if (nameView == null) {
			String missingId = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The root card is passed as both the binding root and its card, so onBindViewHolder
		// colours the root itself and sets its click listener there.
		return new HistoryViewHolder(
			new HistoryItemBinding(wrapperView, wrapperView, nameView)
		);
	}

	/** [HistoryAdapter] [RecyclerView.ViewHolder] */
	public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
		public final HistoryItemBinding binding;

		public HistoryViewHolder(HistoryItemBinding binding) {
			super((CardView) binding.root);
			this.binding = binding;
		}
	}
}
