/*
 * Closes the exit dialog, then ends the activity its helper holds.
 */
package ads;

import android.content.DialogInterface;

import ads.appopen.AdDialogHelper;

/**
 * The exit dialog's "Exit" button: closes the dialog and finishes the activity.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final AdDialogHelper dialogHelper;

    public ExitClickListener(AdDialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The dialog is dismissed first so it is not still showing on a window whose activity is
        // finishing.
        dialogInterface.dismiss();
        dialogHelper.getActivity().finish();
    }
}
