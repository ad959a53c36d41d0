/*
 * Bundles the three views of a history item so callers reach them as fields.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of layout_history_item, written as ViewBinding generates it: the card is the
 * root, and name is the text inside it.
 */
public final class HistoryItemBinding implements ViewBinding {
    public final CardView root;
    /**
     * getRoot returns root; card is a separate reference, and nothing here checks whether both
     * name one view.
     */
    public final CardView card;
    public final TextView name;

    public HistoryItemBinding(CardView root, CardView card, TextView name) {
        this.root = root;
        this.card = card;
        this.name = name;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
