/*
 * Runs each time the exit dialog appears and prepares its ad container then, so the ad-removed
 * state is read at show time, not when the dialog was built.
 */
package ads;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.brarelix.tex.activities.MainActivity;
import com.brarelix.tex.databinding.LayoutBackpressAdBinding;

import ads.appopen.AdDialogHelper;

/**
 * When the exit dialog shows, its ad container takes the screen's background colour and is shown,
 * unless ads were removed.
 */
public final class AdDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog alertDialog;
    public final LayoutBackpressAdBinding binding;
    public final AdDialogHelper dialogHelper;

    public AdDialogShowListener(AlertDialog alertDialog, LayoutBackpressAdBinding binding, AdDialogHelper dialogHelper) {
        this.alertDialog = alertDialog;
        this.binding = binding;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        MainActivity activity = dialogHelper.getActivity();
        // With ads removed, the container is emptied and set to GONE, so it takes no space in the
        // dialog.
        if (activity.isAdRemoved()) {
            AdDialogHelper.clearAdContainer(binding, false);
            return;
        }
        binding.adContainer.setBackgroundColor(activity.getContainerColor());
        // Emptying first drops any view left from an earlier show before the container becomes
        // visible.
        AdDialogHelper.clearAdContainer(binding, true);
    }
}
