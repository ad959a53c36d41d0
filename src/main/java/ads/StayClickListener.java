/*
 * Keeps the user on the screen: the ad container is cleared and hidden, then the dialog closes.
 */
package ads;

import android.content.DialogInterface;

import com.brarelix.tex.databinding.LayoutBackpressAdBinding;

import ads.appopen.AdDialogHelper;

/**
 * The exit dialog's "Stay" button: empties the ad container and closes the dialog.
 */
public final class StayClickListener implements DialogInterface.OnClickListener {
    public final AdDialogHelper dialogHelper;
    public final LayoutBackpressAdBinding binding;

    public StayClickListener(AdDialogHelper dialogHelper, LayoutBackpressAdBinding binding) {
        this.dialogHelper = dialogHelper;
        this.binding = binding;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Passing false sets GONE, so a dialog shown again starts with no leftover ad views, and
        // the next show sets visibility again.
        AdDialogHelper.clearAdContainer(binding, false);
        dialogInterface.dismiss();
    }
}
