/*
 * Forwards a click on a history card to HistoryAdapter's listener function with the TexModal
 * captured when the card was bound; the clicked view is ignored.
 */
package app.ui.picker;

import android.view.View;

import com.brarelix.tex.database.model.TexModal;

/**
 * Click handler passing a [texModal] to the listener of [HistoryAdapter]
 */

public final class HistoryItemClickListener implements View.OnClickListener {

	public final HistoryAdapter adapter;
	public final TexModal texModal;

	public HistoryItemClickListener(final HistoryAdapter adapter, final TexModal texModal) {
		this.adapter = adapter;
		this.texModal = texModal;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.invoke(texModal);
	}
}
